/*
 * Lets the user browse deck folders on external storage, then open, create or delete decks. The
 * current folder path is kept in the private file settings.dat. onCreate reads it, or falls back
 * to a default folder that it creates and seeds with a tutorial deck. It then lists that folder's
 * entries, with bracketed names treated as folders. Taps move into a folder, move up one level,
 * open the new-deck form, or check a deck file and launch IntentLoadVD. Long presses delete an
 * entry after a confirmation dialog. Every change of folder writes the new path to settings.dat
 * and calls restartIntent, so the next onCreate rebuilds the list from that path.
 */
package vd.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.GestureDetector;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

/**
 * This is the main screen for the deck loads. A listview is populated from
 * files found on the sdcard.
 * 
 * @name IntentLoadFile
 */

public class IntentLoadFile extends Activity {

	// Variable Declaration
	int x = 0;

	int y = 1;

	int corrected = 1;

	int downCorrectedCheck = 0, upCorrectedCheck = 0, thisCheck = 0;

	int vV = 0;

	int test;

	int folderTest = 0, newDeckTest = 1;

	double localPercentageCount = 0;

	/**
	 * Deck data handed between screens as an intent extra; null means this screen was started
	 * without a loaded deck, which onBackPressed checks.
	 */
	ArrayList<String> stringBr;

	BufferedReader br;

	/**
	 * datax holds the folder being listed, normally ending in "/"; newFolderName holds the path to
	 * write to settings.dat before a restart.
	 */
	String line, fileNameValue, myStringArray, ItemClicked, question, answer,
			filePath, editedFolderName, datax = "", test1 = "/mnt/sdcard/",
			defaultFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/VDFlashcards/",
			newFolderName = "/mnt/sdcard/", vdRunTest = "";

	GestureDetector mGestureDetector, newGestureDetector;

	ArrayList<String> listItems;

	EditText etfilename, inputFileName;

	TextView message, display, display1;

	ViewFlipper vf;

	/**
	 * Lists the entries of datax in onCreate; the long-press handler builds its own instance.
	 */
	HandlerFile gf = new HandlerFile();

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// These extras are not used to pick files here; they are carried unchanged to the next
		// activity.
		stringBr = getIntent().getStringArrayListExtra("stringBr");
		filePath = getIntent().getStringExtra("filePath");
		x = getIntent().getIntExtra("x", x);
		vdRunTest = getIntent().getStringExtra("studyVd");

		final Animation shake = AnimationUtils.loadAnimation(this,
				R.anim.slowshake);

		// settings.dat holds one path. Its lines are joined with no separator, so a path split
		// across lines would be glued back together. A missing file surfaces as
		// FileNotFoundException, an IOException, so datax stays empty and the default folder is
		// used.
		try {

			FileInputStream fIn = openFileInput("settings.dat");

			InputStreamReader isr = new InputStreamReader(fIn);

			BufferedReader buffreader = new BufferedReader(isr);

			/* Grab the data from the file */

			String readString = buffreader.readLine();

			while (readString != null) {

				datax += readString;

				readString = buffreader.readLine();
			}

			isr.close();

		} catch (IOException e) {
			Toast.makeText(getBaseContext(),
					"No previous file to load, resetting to default directory.",
					Toast.LENGTH_LONG).show();
		}// catch

		// An empty datax means nothing was saved yet. The default folder is created if unreadable,
		// and the tutorial files are copied in even when the folder already existed.
		// FileOutputStream truncates, so any files of those names there are rewritten. datax is
		// not written to settings.dat here.
		if (datax.equals("")) {
			datax = defaultFolder;

			File dir = new File(datax);

			newFolderName = datax;

			if (!dir.canRead()) {
				Toast.makeText(getBaseContext(),
						"Can't access default folder...going to create it.",
						Toast.LENGTH_SHORT).show();

				boolean success = (new File(newFolderName)).mkdirs();
				
				if (!success) {
					Toast.makeText(getBaseContext(), "Could not create default dir",
							Toast.LENGTH_LONG).show();
				}// if

				if (success) {
					Toast.makeText(getBaseContext(),
							"New Directory Created:" + newFolderName,
							Toast.LENGTH_LONG).show();
				}// if
			}// if
			try {
				// Copy csv tutorial deck to a new default folder.
				CopyTutorialDeck(R.raw.quick_start_tutorial, "Quick Start Tutorial.csv");
				// Copy main menu image to a new default folder.
				CopyTutorialDeck(R.raw.main_menu, "mainMenu.png");
			} catch (IOException e) {
				Toast.makeText(
						getBaseContext(),
						"I'm having a hard time trying to load the Quick Start Tutorial...please let the developer know.",
						Toast.LENGTH_LONG).show();
			}
		}// if

		setContentView(R.layout.load_file);

		// The adapter is built from the same list, so a list position indexes listItems directly
		// in the click handler.
		listItems = gf.getFileListFromFile(datax);/* Has the current list of files */

		final String[] arrayString = listItems
				.toArray(new String[listItems.size()]); /*
														 * Read the list and
														 * store it to an array
														 * that can be used by
														 * the CustomList
														 * Adapter
														 */

		HandlerCustomArray adapter = new HandlerCustomArray(this, arrayString);

		TextView tvMainMenu = (TextView) findViewById(R.id.imageText1);
		tvMainMenu.setText("Choose a File:");

		final ListView listView = (ListView) findViewById(R.id.listView1);

		listView.setAdapter(adapter);

		// Returning true consumes the long press, so onItemClick does not also fire for it. The
		// list is rebuilt from datax here and indexed by position, so it must come back in the
		// same order as the displayed one.
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long arg3) {

				/* Delete a file if indicated */

				HandlerFile gf = new HandlerFile();

				ArrayList<String> longListItems = gf.getFileListFromFile(datax);

				String LongItemClicked = longListItems.get(position);
				
				// The two navigation entries are matched by literal text and refused, so they
				// cannot be deleted.
				if (LongItemClicked.equals("Create New Deck")) {
					Toast.makeText(getBaseContext(), "What are you doing?", Toast.LENGTH_LONG).show();
				}//if

				else if (LongItemClicked.equals("Up One Dir")) {
					Toast.makeText(getBaseContext(),
							"Really!?!...You can't delete this...stoops!",
							Toast.LENGTH_LONG).show();
				}//if

				else if (LongItemClicked.startsWith("[")) {

					// Strips the surrounding brackets, e.g. "[Spanish]" becomes "Spanish".
					editedFolderName = LongItemClicked.substring(1,
							LongItemClicked.length() - 1);

					// datax already ends in "/", so this path has a doubled slash, which
					// java.io.File collapses when it normalises the path.
					final File dir = new File(datax + "/" + editedFolderName);

					// Saving the current folder, not the deleted one, makes the restart reopen the
					// same listing without the removed entry.
					newFolderName = datax;

					if (!dir.canRead()) {
						Toast.makeText(getBaseContext(),
								"Can't access dir...try another perhaps.",
								Toast.LENGTH_SHORT).show();
					}// if
					else {

						TextView tvMainMenu = (TextView) findViewById(R.id.imageText1);

						tvMainMenu.setText(LongItemClicked);

						// The title keeps shaking until the user answers the dialog; both buttons
						// clear the animation.
						tvMainMenu.startAnimation(shake);

						AlertDialog.Builder builder = new  AlertDialog.Builder(IntentLoadFile.this);

						builder.setMessage("Delete Folder?");
						

						builder.setPositiveButton("YES",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {

										TextView tvMainMenu = (TextView) findViewById(R.id.imageText1);

										tvMainMenu.clearAnimation();

										
										// Also used below for single files, so removeFolder is
										// handed both directories and plain files.
										HandlerFile.removeFolder(dir);
										
										Toast.makeText(getBaseContext(),
												"Removed Directory: "
														+ editedFolderName,
												Toast.LENGTH_SHORT).show();

										Toast.makeText(getBaseContext(),
												newFolderName,
												Toast.LENGTH_SHORT).show();

										// Rewrites settings.dat with the current folder before
										// restartIntent, so onCreate reads it back.
										try {
											FileOutputStream fOut = openFileOutput(
													"settings.dat",
													MODE_PRIVATE);

											OutputStreamWriter osw = new OutputStreamWriter(
													fOut);

											osw.write(newFolderName);
											osw.flush();
											osw.close();
										}// try
										catch (FileNotFoundException e1) {
											Toast.makeText(getBaseContext(),
													"File not found while trying to save file dir!!",
													Toast.LENGTH_LONG).show();
										}// catch
										catch (IOException e1) {
											Toast.makeText(
													getBaseContext(),
													"Input/Output Exception while trying to save file dir",
													Toast.LENGTH_LONG).show();
										}// catch

										// restartIntent finishes this activity and starts it again
										// with the same intent, re-running onCreate.
										restartIntent();

										overridePendingTransition(
												R.anim.fadein, R.anim.fadeout);

									}// onClick
								});
						builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								
								TextView tvMainMenu = (TextView) findViewById(R.id.imageText1);
							
							tvMainMenu.clearAnimation();
							
							
							Toast.makeText(getBaseContext(), "Well that was a close one!",
							Toast.LENGTH_SHORT).show();
							
							dialog.cancel();
							
							tvMainMenu.setText("Choose a File:");                                                            
							
							}// onClick
							});
						
						builder.create().show();
						
					}//else
					
				}// if
				else {

					TextView tvMainMenu = (TextView) findViewById(R.id.imageText1);

					tvMainMenu.setText(LongItemClicked);
					
					tvMainMenu.startAnimation(shake);

					AlertDialog.Builder builder = new  AlertDialog.Builder(IntentLoadFile.this);

					builder.setMessage("Delete File?");
					

					builder.setPositiveButton("YES",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {

									TextView tvMainMenu = (TextView) findViewById(R.id.imageText1);

									tvMainMenu.clearAnimation();
									
									Toast.makeText(IntentLoadFile.this, "View Reset",
											Toast.LENGTH_SHORT).show();

									// Entries without brackets are file names inside datax. The
									// final LongItemClicked is captured by this listener.
									File fileToRemove = new File(datax + "/"+ LongItemClicked);
									
									HandlerFile.removeFolder(fileToRemove);

										Toast.makeText(getBaseContext(),
												"Removed File: "
														+ LongItemClicked,
												Toast.LENGTH_SHORT).show();

									restartIntent();

									overridePendingTransition(R.anim.fadein, R.anim.fadeout);
									
								}//onClick
								});
					
					builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							
							TextView tvMainMenu = (TextView) findViewById(R.id.imageText1);
						
						tvMainMenu.clearAnimation();
						
						
						Toast.makeText(getBaseContext(), "Well that was a close one!",
						Toast.LENGTH_SHORT).show();
						
						dialog.cancel();
						
						tvMainMenu.setText("Choose a File:");                                                            
						
						}// onClick
						});
					
					builder.create().show();
					
				}// else

				return true;

			}// onLongItemClick

		});//listView.setOnItemLongClickListener

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long arg3) {

				// Shadows the field of the same name; only this local is used in this handler.
				String ItemClicked = listItems.get(position);

				if (ItemClicked.startsWith("[")) {

					String folderName = listItems.get(position);

					editedFolderName = folderName.substring(1,
							folderName.length() - 1);

					File dir = new File(datax + "/" + editedFolderName);

					// On an unreadable folder newFolderName is set but not saved, and the listing
					// stays as it is.
					if (!dir.canRead()) {
						newFolderName = datax + "/";
						Toast.makeText(getBaseContext(),
								"Can't access dir...try another perhaps.",
								Toast.LENGTH_LONG).show();
						return;
					}// if
					else {

						// Keeps the trailing-slash rule, e.g. "/storage/VDFlashcards/" plus
						// "[Spanish]" gives "/storage/VDFlashcards/Spanish/".
						newFolderName = datax + editedFolderName + "/";

						Toast.makeText(getBaseContext(), newFolderName,
								Toast.LENGTH_SHORT).show();

						try {
							// Do the housekeeping to save the data of where we
							// are so we can get back.
							FileOutputStream fOut = openFileOutput(
									"settings.dat", MODE_PRIVATE);

							OutputStreamWriter osw = new OutputStreamWriter(
									fOut);

							osw.write(newFolderName);
							osw.flush();
							osw.close();
						}// try
						catch (FileNotFoundException e) {
							Toast.makeText(getBaseContext(),
									"File not found while trying to save file dir!!",
									Toast.LENGTH_LONG).show();
						}// catch
						catch (IOException e) {
							Toast.makeText(
									getBaseContext(),
									"Input/Output Exception while trying to save file dir",
									Toast.LENGTH_LONG).show();
						}// catch

						filePath = null;

						restartIntent();

					}// else

				}// if
				else if (ItemClicked.equals(getString(R.string.createnewdeck))) {// Add a new file and name
						
						// The comparison includes the trailing slash, so only the storage root
						// itself is refused.
						if (datax.equals(Environment.getExternalStorageDirectory().getAbsolutePath() + "/")) {
							Toast.makeText(
									getBaseContext(),
									"You can not create a file in the root dir...please select an appropriate folder.",
									Toast.LENGTH_LONG).show();
						}//if
						else {

					// Swaps in the name form inside this same activity. newDeckTest = 1 keeps the
					// study launch at the end of this handler from running. folderTest = 1 makes a
					// later list tap restart the screen instead of loading a file.
					setContentView(R.layout.new_deck_name);
					etfilename = (EditText) findViewById(R.id.enterfilename);

					newDeckTest = 1;
					
					folderTest = 1;

					Button bCreateDeck = (Button) findViewById(R.id.createDeck);
					bCreateDeck.setOnClickListener(createNewDeck);

				}//else
				} // else if
				else if (ItemClicked.equals(getString(R.string.uponefolder))) {// Go up one folder
					
					
					// Needs datax to end in "/". Trace: "/storage/VDFlashcards/Spanish/" loses its
					// last char, the cut after the last "/" gives "/storage/VDFlashcards/". At the
					// storage root the path is kept unchanged.
					String newFilePath = datax;
					
					TextView view1 = (TextView) findViewById(R.id.imageText1);					
						
					String nFilePath = newFilePath.substring(0,newFilePath.length()-1);
					
			        int lastSlash = nFilePath.lastIndexOf("/")+1;
			        
			        String upOneFilePath = nFilePath.substring(0,lastSlash);

					if ((newFilePath).equals(Environment.getExternalStorageDirectory().getAbsolutePath() + "/")) {
						upOneFilePath = datax;
						Toast.makeText(getBaseContext(), "You can't go back any further!",
								Toast.LENGTH_SHORT).show();
					}//if
					
					Toast.makeText(getBaseContext(), upOneFilePath,
							Toast.LENGTH_SHORT).show();
					

				try {
					
					newFolderName = upOneFilePath;
					
					FileOutputStream fOut = openFileOutput("settings.dat",
							MODE_PRIVATE);
					
					OutputStreamWriter osw = new OutputStreamWriter(
							fOut);
					
					osw.write(newFolderName);
					osw.flush();
					osw.close();
				}// try
				catch (FileNotFoundException e) {
					Toast.makeText(getBaseContext(),
							"File not found!!",
							Toast.LENGTH_LONG).show();
				}// catch
				catch (IOException e) {
					Toast.makeText(
							getBaseContext(),
							"Input/Output Exception while trying to load file",
							Toast.LENGTH_LONG).show();
				}// catch
				
					restartIntent();
					
				} // else if
				else if (folderTest == 1) {
					restartIntent();// Create new deck screen is created on this single screen
				}// else if
				else {
					// Load the existing file if one was selected.

					filePath = datax + listItems.get(position);

					Toast.makeText(getBaseContext(),
							"Loading File: " + filePath, Toast.LENGTH_SHORT)
							.show();

					HandlerDeck d = new HandlerDeck();

					// Stays null if LoadNewDeck throws, which the size check below then treats as
					// an empty deck.
					ArrayList<String> testArray = null;
					try {
						testArray = d.LoadNewDeck(filePath);
					} catch (IOException e) {

						Toast.makeText(getBaseContext(),
								"Error trying to load array in IntentLoadFile",
								Toast.LENGTH_SHORT).show();
					}// catch

					// A result of at most one entry is rejected as holding no cards; the screen
					// restarts and nothing is launched.
					if (testArray == null || testArray.size() <= 1) {
						Toast.makeText(
								getBaseContext(),
								"There are no cards...I can't correct this! Reload a new deck!",
								Toast.LENGTH_LONG).show();
						restartIntent();
						return;
					}// if

					HandlerFileErrors chk = new HandlerFileErrors();

					chk.loadArrayForErrorCheck(testArray);

					// When the delimiter check fails, the file is rejected and the screen restarts
					// before any preferences are touched.
					if (!(chk.delimsAreTheSame())) {
						Toast.makeText(
								getBaseContext(),
								"The first line in the file should have the delimiters on it...I can't find them.",
								Toast.LENGTH_LONG).show();

						restartIntent();
						return;
					}// if

					// Only this path sets newDeckTest to 0, so only a deck that passed both checks
					// reaches the launch below.
					newDeckTest = 0;
				}// else

				// A deck was loaded, so go study it
				if (newDeckTest == 0) {

					// Resets the card position and the right-answer count in the default shared
					// preferences, so study starts at the first card; commit writes synchronously.
					x = 0;

					SharedPreferences prefs = PreferenceManager
							.getDefaultSharedPreferences(getApplicationContext());

					int markedAsRight = 0;

					SharedPreferences.Editor edit = prefs.edit();

					edit.putInt("markedAsRight", markedAsRight);

					edit.putInt("x", x);

					edit.commit();

					/* Lets go to the IntentLoadVD class right here */

					Intent intent1 = new Intent(IntentLoadFile.this,
							IntentLoadVD.class);

					// finish() after startActivity removes this screen from the back stack, so
					// Back from the study screen does not return here.
					intent1.putExtra("filePath", filePath);
					intent1.putExtra("x", x);
					intent1.putStringArrayListExtra("stringBr", stringBr);
					intent1.putExtra("studyVd", vdRunTest);
					startActivity(intent1);
					finish();

					overridePendingTransition(R.anim.fadein, R.anim.fadeout);

				}// newDeckTest == 0
			}// onItemClick

			public void onNothingSelected(AdapterView parentView) {

			}// nothingSelected

			// New folder or deck screen
			public View.OnClickListener createNewDeck = new View.OnClickListener() {
				// Bound to the create button when the name form is shown. The name is trimmed and
				// cut at its first ".", e.g. "French.csv" becomes "French" and "a.b.c" becomes
				// "a".
				public void onClick(View v) {

					String editt = etfilename.getText().toString();
					
					String trimmedString = editt.trim();
					
					editt = trimmedString;

					if (!(editt.equals(""))) {
				
														
						if (editt.indexOf(".") != -1) {
							Toast.makeText(getBaseContext(), "Do not use a file extention.", Toast.LENGTH_SHORT).show();
							String newFileName = editt.substring(0,editt.indexOf("."));
							editt = newFileName;
						}//if
						
// mkdirs returns false when the folder already exists, so an existing name is refused. A name that
// is empty after the cut, such as ".csv", points at datax itself and fails the same way.
boolean success = (new File(datax + "/" +editt)).mkdirs();
						
						if (!success) {
							Toast.makeText(getBaseContext(), "Could not create dir",
									Toast.LENGTH_LONG).show();
							return;
						}// if

						if (success) {
							Toast.makeText(getBaseContext(),
									"New Directory Created:" + datax + editt,
									Toast.LENGTH_LONG).show();

							// e.g. datax "/storage/VDFlashcards/" and "French" give
							// "/storage/VDFlashcards/French/French.csv". No file is written here;
							// the path is only passed on to IntentNewCard.
							filePath = datax + editt + "/" + editt + ".csv";

							Toast.makeText(getBaseContext(),
									"New file created: " + filePath,
									Toast.LENGTH_LONG).show();

							
						}//if
						//Begin Loading
						
						setContentView(R.layout.menu_main);
						
						
						// The new deck starts with a one-entry list holding an empty string, in
						// place of the incoming deck data.
						ArrayList<String> newStringBr = new ArrayList<String>();
						
						newStringBr.add(0, "");
						
						x = 0;
						
						stringBr = newStringBr;
						
						vdRunTest = "Study All Cards";
						
						Intent intent3 = new Intent(IntentLoadFile.this,
								IntentNewCard.class);
						
						intent3.putExtra("filePath", filePath);
						intent3.putExtra("x", x);
						intent3.putStringArrayListExtra("stringBr", stringBr);
						intent3.putExtra("studyVd", vdRunTest);
						startActivity(intent3);
						finish();
						
						overridePendingTransition(R.anim.fadein, R.anim.fadeout);
						
					}//if
					
					// Reached only for an empty name, since a non-empty one either returns or
					// finishes the activity above.
					if (editt.equals("")) {
						Toast.makeText(getBaseContext(), "Enter a file name!",
								Toast.LENGTH_LONG).show();
					}//if

				}//onClick
			};// createNewDeck

		}// OnItemClickListener

		);//listView.setOnItemClickListener

	}// onCreate

	/**
	 * Without deck data there is no screen to go back to, so Back only shows a message. Otherwise
	 * it returns to IntentMainMenu with the same extras this screen received.
	 */
	@Override
	public void onBackPressed() {

		if (stringBr == null) {
			Toast.makeText(getBaseContext(),
					"You have to load a deck first.", Toast.LENGTH_LONG)
					.show();
		}// if
		else {
			setContentView(R.layout.activity_main);
			
			Intent intent2 = new Intent(IntentLoadFile.this,
					IntentMainMenu.class);
			
			/* grab information to pass to next class */
			
			intent2.putExtra("filePath", filePath);
			intent2.putExtra("x", x);
			intent2.putStringArrayListExtra("stringBr", stringBr);
			intent2.putExtra("studyVd", vdRunTest);
			startActivity(intent2);
			finish();
			
			overridePendingTransition(R.anim.fadein, R.anim.fadeout);
			
		}// else

	}// onBackPressed

	/**
	 * Clears filePath and relaunches with the original intent, so the incoming extras are reused.
	 * The folder shown comes from settings.dat, not from the intent.
	 */
	public void restartIntent() {
		// reset current screen

		filePath = null;

		Intent intent = getIntent();
		finish();
		startActivity(intent);
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
	}// restartIntent
	
/**
 * Copies a raw resource into defaultFolder, not datax, using a 1024-byte buffer. read returns -1
 * at end of stream, which ends the loop. IOExceptions pass to the caller in onCreate, which shows
 * a toast.
 */
private void CopyTutorialDeck(int raw, String filename) throws IOException {
		
		// open the input stream to the raw resource
		InputStream inStream = getResources().openRawResource(raw);
	       
		// open the output stream to the default location
		String outFileName = defaultFolder + filename;
		OutputStream outStream = new FileOutputStream(outFileName);
		
	       
		// copy from one to the other
		byte[] buffer = new byte[1024];
		int length;
		while ((length = inStream.read(buffer)) > 0) {
		    outStream.write(buffer, 0, length);
		}//while
	       
		// close the streams
		outStream.flush();
		outStream.close();
		inStream.close();
	       
}//CopyTutorialDeck

	

}// IntentLoadFile
