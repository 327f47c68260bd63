/*
 * Loads the deck file whose path arrives in the launching intent, checks its delimiters, and can
 * repair a file that declares a custom delimiter on its first line, saving it back through
 * saveToFile. If the deck passes or is repaired, its virtual deck names fill a list. Tapping one
 * starts MainActivity with that name as the studyVd extra. Otherwise MainActivity is started with
 * a null path, position 0 and no card list. Back returns to IntentLoadFile with the extras this
 * activity received.
 */
package vd.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import java.io.IOException;
import java.util.ArrayList;

public class IntentLoadVD extends Activity{
	
	String line;
	TextView display;
	ArrayList<String> stringBr;
	String filePath, question, answer, fileNameValue, vdRunTest;
	private int x;
	int corrected;
	ViewFlipper page;
	int vV=0;
	/**
	 * Animation resources used for every screen transition this activity starts, so all of them
	 * fade the same way.
	 */
	final int fadeInAnimation=R.anim.fadein;
	final int fadeOutAnimation=R.anim.fadeout;
	GestureDetector mGestureDetector;
	
	/**
	 * Deck handler shared by onCreate and the list click listener; it is filled once in onCreate
	 * and queried again when a row is tapped.
	 */
	HandlerDeck d = new HandlerDeck();
	boolean reloadIntent = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mGestureDetector = new GestureDetector(this, new gestureListener());
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	
	    // The incoming extras are kept in fields so they can be forwarded to whichever activity
	    // comes next; x falls back to the field's initial 0 when the extra is missing.
	    stringBr = getIntent().getStringArrayListExtra("stringBr");
		filePath = getIntent().getStringExtra("filePath");
		x = getIntent().getIntExtra("x", x);
		vdRunTest = getIntent().getStringExtra("studyVd");
		
		setContentView(R.layout.menu_main);
		TextView menuDisplay = (TextView) findViewById(R.id.imageText1);
		
		d.setFilePath(filePath);
		
		try {
			// If loading throws, only a toast is shown, and the error check below still runs on
			// whatever d.getArrayList() returns.
			d.setArrayList(d.LoadNewDeck(filePath));
		} catch (IOException e) {
			Toast.makeText(getBaseContext(), "Error loading deck, file not formatted correctly!!", Toast.LENGTH_SHORT).show();
		}
		
		// Error checking works on the lines loaded into d, and checkForBlank chooses between the
		// normal path and the manual-edit repair path.
		HandlerFileErrors chk = new HandlerFileErrors();
		chk.loadArrayForErrorCheck(d.getArrayList());	
		ArrayList<String> br = new ArrayList<String>();
		boolean loadTheDeck = false;
		
		// On the normal path the deck loads only when checkDelimFindError returns an empty string;
		// a non-empty result is shown to the user as the line with the delimiter problem.
		if (chk.checkForBlank() == true){
			if (chk.checkDelimFindError().equals("")){
				loadTheDeck = true;
			}
			if (!chk.checkDelimFindError().equals("")){
				Toast.makeText(getBaseContext(), "ERROR LOADING FILE - There is a problem with the delimiters in this file", Toast.LENGTH_SHORT).show();
				Toast.makeText(getBaseContext(), "The error is on line: " + chk.checkDelimFindError(), Toast.LENGTH_LONG).show();
			}
		}
		else if(chk.checkForBlank() == false){
			Toast.makeText(getBaseContext(), "The file has been manually edited.", Toast.LENGTH_SHORT).show();
			// The repair path tries the four-delimiter form first and then the two-delimiter form.
			// Each check must pass before the next step runs, and only a successful save sets
			// loadTheDeck.
			if (chk.checkFirstLine4Delim() == true){
				Toast.makeText(getBaseContext(), "You are using a custom delim: " + chk.getDelim(4), Toast.LENGTH_SHORT).show();
				if (chk.checkCustomDelim(chk.getDelim(4)) == true){
					Toast.makeText(getBaseContext(), "Delim check passed, you have the right number of delim per line to autocorrect the file", Toast.LENGTH_SHORT).show();
					if (chk.replaceCustomDelim(chk.getDelim(4)) == true){
						Toast.makeText(getBaseContext(), "Delim have been changed", Toast.LENGTH_SHORT).show();
						chk.blankFirstLine();
						Toast.makeText(getBaseContext(), "Blanking out first line", Toast.LENGTH_SHORT).show();
						// The repaired lines replace stringBr and are written over filePath.
						// loadTheDeck takes saveToFile's result, so a failed write sends the user
						// back to MainActivity instead of showing the list.
						stringBr = chk.getArrayList();
						loadTheDeck = saveToFile(stringBr);
					}
				}
			} else if (chk.checkFirstLine2Delim() == true){
				Toast.makeText(getBaseContext(), "You are using a custom delim: " + chk.getDelim(2), Toast.LENGTH_SHORT).show();
				if (chk.checkCustomDelim2(chk.getDelim(2)) == true){
					Toast.makeText(getBaseContext(), "Delim check passed, you have the right number of delim per line to autocorrect the file", Toast.LENGTH_SHORT).show();
					if (chk.replaceCustomDelimQAVDFormat(chk.getDelim(2)) == true){
						Toast.makeText(getBaseContext(), "Delim have been changed", Toast.LENGTH_SHORT).show();
						chk.blankFirstLine();
						Toast.makeText(getBaseContext(), "Blanking out first line", Toast.LENGTH_SHORT).show();
						// This form also fills in blank virtual deck names, and the number of
						// changed cards is reported only when it is not zero.
						int correctedvdCards = chk.replaceBlankvd();
						if (correctedvdCards != 0){
							Toast.makeText(getBaseContext(), "Autocorrected Virtual Deck names of " + correctedvdCards + " cards.", Toast.LENGTH_SHORT).show();
						}
						stringBr = chk.getArrayList();
						loadTheDeck = saveToFile(stringBr);
					}
				}
			} else{
				// Neither custom delimiter form was found on the first line, so the deck is not
				// loaded.
				loadTheDeck = false;
			}
		}
		if(loadTheDeck == true){
		// The virtual deck names from d become the list rows, so a row's position is also its
		// index into getVirtualDecks, which the click handler reads again.
		ArrayList<String> listItem = d.getVirtualDecks();
		String[] arrayString = listItem.toArray(new String[listItem.size()]);
		
		menuDisplay.setText("Choose a Virtual Deck:");
		HandlerCustomArray adapter = new HandlerCustomArray(IntentLoadVD.this, arrayString);
		ListView listView = (ListView) findViewById(R.id.listView1);
		
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
			
			ArrayList<String> listItems = d.getVirtualDecks();
			
			TextView menuDisplay = (TextView) findViewById(R.id.imageText1);
			String itemClicked = listItems.get(position);
			
			TextView item = (TextView) findViewById(R.id.imageText1);
			
			// stringBr is set to null before forwarding, so MainActivity receives the file path,
			// position and chosen virtual deck name but no card list.
			stringBr = null;
			setContentView(R.layout.activity_main);
			
			Intent goback = new Intent(IntentLoadVD.this, MainActivity.class);
			goback.putExtra("filePath", filePath);
			goback.putExtra("x", x);
			goback.putStringArrayListExtra("stringBr", stringBr);
			goback.putExtra("studyVd", itemClicked);
			IntentLoadVD.this.startActivity(goback);
			overridePendingTransition(fadeInAnimation, fadeOutAnimation);
			finish();
			}

			public void onNothingSelected(AdapterView arg0) {

			}	
		});
		} else if(loadTheDeck == false){
			// On failure every forwarded value is cleared, so MainActivity starts with no file,
			// position 0, no card list and no virtual deck.
			filePath = null;
			x = 0;
			stringBr = null;
			String itemClicked = null;
			
			Intent goBack = new Intent(IntentLoadVD.this, MainActivity.class);
			goBack.putExtra("filePath", filePath);
			goBack.putExtra("x", x);
			goBack.putStringArrayListExtra("stringBr", stringBr);
			goBack.putExtra("studyVd", itemClicked);
			IntentLoadVD.this.startActivity(goBack);
			overridePendingTransition(fadeInAnimation, fadeOutAnimation);
			finish();
		}
		else{
			Toast.makeText(getBaseContext(), "What is hidden remains to be seen.", Toast.LENGTH_SHORT).show();
	}
	}
	
	private boolean checkFirstLine2Delim() {
		return false;
	}

	//this is for the swipe gestures
	class gestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		
		public boolean onDoubleTap(MotionEvent ev) {
			return true;
		}


		
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			
			float sensitvity = 50;
			
			// A fling counts only when the horizontal travel exceeds 50 pixels: e1 minus e2 for a
			// leftward swipe, e2 minus e1 for a rightward one.
			if((e1.getX() - e2.getX()) > sensitvity){

				} else if ((e2.getX() - e1.getX()) > sensitvity){
			}

			return true;

		}
		
		public void onSinglePress(MotionEvent ev) {

		}
		
		@Override
		public void onLongPress(MotionEvent ev) {

		}
	
	}

	@Override
	public boolean onTouchEvent(MotionEvent event){

		// Every touch goes to the gesture detector, whose listener consumes double taps and
		// flings.
		return mGestureDetector.onTouchEvent(event);
	}
	
	@Override
	public void onBackPressed() {
		
		// Back returns to the file picker with the extras this activity received, including the
		// original studyVd value rather than any deck chosen here.
		Intent goBack = new Intent(IntentLoadVD.this, IntentLoadFile.class);
		goBack.putExtra("filePath", filePath);
		goBack.putExtra("x", x);
		goBack.putStringArrayListExtra("stringBr", stringBr);
		goBack.putExtra("studyVd", vdRunTest);
		startActivity(goBack);
		overridePendingTransition(fadeInAnimation, fadeOutAnimation);
		finish();
	}
	
	/**
	 * Writes the given lines over the deck file at filePath. It returns false after an error toast
	 * if writing throws and true otherwise, and onCreate uses that result to decide whether to
	 * show the list.
	 */
	public boolean saveToFile(ArrayList<String> stringBr){
		
		HandlerFile gf = new HandlerFile();
		gf.SetFileName(filePath);
		gf.setOutputFile(filePath);
		gf.SetArrayList(stringBr);
		
		
		try {
			gf.WriteArrayList();
			Toast.makeText (getBaseContext(), "Saving File", Toast.LENGTH_SHORT).show();
		}	catch (IOException e) {
			Toast.makeText (getBaseContext(), "Error writing to file (From VD Intent)", Toast.LENGTH_LONG).show();
			return false;
		}
		
		Toast.makeText (getBaseContext(), "File autocorrection complete.", Toast.LENGTH_SHORT).show();
		return true;

	}
	
}
