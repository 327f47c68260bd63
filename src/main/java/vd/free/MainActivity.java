/*
 * Runs a flash-card review screen over a deck whose cards are held as ";;"-separated lines in a
 * string list, with index 0 reserved as an empty entry so card numbers start at 1. onCreate picks
 * the deck and position from the launching Intent and default SharedPreferences, or hands off to
 * the file-loading or virtual-deck screens when either is missing. Touch events go through a
 * GestureDetector: double tap advances to the next card, horizontal flings flip between question
 * and answer, vertical flings grade the card, and long press returns to the main menu. The fields
 * x, corrected and the per-card check counters are shared state that every gesture handler reads
 * and rewrites, and grading results are written back into the list and saved to the deck file at
 * the end of the deck.
 */
package vd.free;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the deck list in stringBr and the current card in x; HandlerDeck holds a second reference
 * to the same list and does the parsing, ordering, audio and percentage work.
 */
public class MainActivity extends Activity {
	EditText inputFileName;
	/**
	 * Deck lines exactly as passed in or loaded; grading rewrites entries in place, and the whole
	 * list is written back to filePath when the deck ends.
	 */
	ArrayList<String> stringBr;
	BufferedReader br;
	String filePath;

	TextView display;
	TextView display1;
	TextView message;
	String answer;
	StringBuilder question;
	String line;
	/**
	 * Current card number, used directly as an index into stringBr; 0 means no card is shown yet,
	 * and loadQuestion draws nothing for it.
	 */
	int x = 0;
	int y = 1;
	int test;
	String fileNameValue;
	/**
	 * 1 when the current card has been graded or there is nothing to grade, 0 while a shown card
	 * still waits for an up or down swipe; double tap only advances when this is 1.
	 */
	int corrected = 1;
	/**
	 * Count how many times the current card was marked wrong or right; a nonzero value in one
	 * blocks the opposite mark, and both are reset to 0 each time a new card is loaded.
	 */
	int downCorrectedCheck = 0;
	int upCorrectedCheck = 0;
	/**
	 * Set to 2 after a right mark and 3 after a wrong mark, and cleared on every double tap, so
	 * the same mark cannot be counted twice on one card.
	 */
	int thisCheck = 0;
	/**
	 * Lets the very first double tap from card 0 advance even though corrected may already be 0
	 * from onCreate.
	 */
	int firstRun = 0;
	/**
	 * Once set to 1 nothing in this class clears it, so later double taps do nothing until the
	 * activity is created again.
	 */
	int endOfDeckReached = 0;
	int vV = 0;
	int localPercentageCount = 0;
	String vdRunTest = "";
	int editCardCheck;
	String thisEditCardCheck;

	/**
	 * Shares the card number set through setCardNumber with loadQuestion and the gesture handlers,
	 * so it must be updated before any question or answer lookup.
	 */
	HandlerDeck newDeck = new HandlerDeck();
	HandlerImage myImage = new HandlerImage();

	/**
	 * 0 is the default sequential order; 1 and 2 are the random orders, which rebuild the random
	 * card list on start.
	 */
	int cardOrder = 0;
	/**
	 * Number of cards marked right in the current review, saved to preferences and used for the
	 * end-of-deck grade.
	 */
	int markedAsRight = 0;
	String myStringArray;
	private List<Integer> randomCardList = new ArrayList<Integer>();
	/**
	 * A question or answer containing this marker is shown as an image plus caption instead of
	 * plain text.
	 */
	String imageIndex = "<<";
	String audioIndex = "//";
	String ImageName;
	GestureDetector newGestureDetector;
	// largest size images are scaled down to
	int maxImageWidth = 1024;
	int maxImageHeight = 768;

	// sensitivities for gesture detector
	private int SWIPE_MIN_DISTANCE = 90;
	private int SWIPE_MAX_OFF_PATH = 350;
	private int SWIPE_THRESHOLD_VELOCITY = 80;

	// onCreate is first function run
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mGestureDetector = new GestureDetector(this, new gestureListener());
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Get all extras and put it into variables, at the end stringBr must
		// have a valid value (an array list loaded from file) or you can't do
		// anything..
		stringBr = getIntent().getStringArrayListExtra("stringBr");
		// the full path file name...like /storage/sdcard0/folderName/file.txt
		filePath = getIntent().getStringExtra("filePath");
		// The Intent value is only a fallback: a saved "x" in preferences replaces it a few lines
		// below.
		x = getIntent().getIntExtra("x", x);
		vdRunTest = getIntent().getStringExtra("studyVd");

		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		// Order and progress survive restarts through default SharedPreferences; missing keys keep
		// the field defaults.
		cardOrder = settings.getInt("cardOrder", cardOrder);
		markedAsRight = settings.getInt("markedAsRight", markedAsRight);
		x = settings.getInt("x", x);

		setContentView(R.layout.activity_main);
		TextView imageTextNew = (TextView) findViewById(R.id.imageText1);
		ImageView imageView = (ImageView) findViewById(R.id.imageView1);
		display = (TextView) findViewById(R.id.textDisplay);
		// hide these boxes for now...
		imageTextNew.setVisibility(View.GONE);
		display.setVisibility(View.GONE);
		imageView.setVisibility(View.GONE);

		// Large screens use shorter distances and lower speeds, so a smaller finger movement
		// counts as a swipe.
		if (newDeck.isLargeScreen(this)) {
			SWIPE_MIN_DISTANCE = 30;
			SWIPE_MAX_OFF_PATH = 250;
			SWIPE_THRESHOLD_VELOCITY = 50;
		}
		// if a file has been loaded stringBr will have a value
		if (stringBr != null) {
			// A deck list was handed over by the caller, so review resumes directly without
			// reading the file.
			display.setVisibility(View.VISIBLE);
			message = (TextView) findViewById(R.id.messageText);

			newDeck.setFilePath(filePath);
			newDeck.setArrayList(stringBr);
			// set the virtual deck
			newDeck.setVDName(vdRunTest);

			// in default card order with no card yet, start at the first card
			// of the virtual deck
			if (x == 0 & cardOrder == 0) {
				// getNextvdnum(1) finds the first card of the virtual deck at or after card 1,
				// giving the starting card in default order.
				x = newDeck.getNextvdnum(1);
				newDeck.setCardNumber(x);
			}

			// With zero cards in the chosen virtual deck, no question is loaded and corrected
			// stays 1, so the next double tap simply advances.
			if (newDeck.getNumberOfCards() == 0) {
				Toast.makeText(
						getBaseContext(),
						"You have just removed the last card with that virtual deck name...Virtual Deck set to Study All Cards",
						Toast.LENGTH_SHORT).show();
				vdRunTest = "Study All Cards";
				newDeck.setVDName(vdRunTest);
			} else {

				// if cardOrder is random then fill the array with the correct
				// number
				if (cardOrder == 1 | cardOrder == 2) {
					// Any random order restarts the review: the random list is rebuilt and the
					// right-mark count is cleared and saved.
					newDeck.setRandomCardList(cardOrder);
					Toast.makeText(
							getBaseContext(),
							"Deck has been modified...Restarting review. Switch to DEFAULT card order to avoid this. ",
							Toast.LENGTH_LONG).show();
					SharedPreferences.Editor editor = settings.edit();
					markedAsRight = 0;
					editor.putInt("markedAsRight", markedAsRight);
					editor.commit();

					// With a single card there is nothing to shuffle, so card 1 is used directly.
					if (newDeck.getNumberOfCards() == 1) {
						x = 1;
					} else {
						x = newDeck.nextCard(x, cardOrder);
					}
				}

				newDeck.setCardNumber(x);

				// -1 to go from array index to actual lines in text file...
				message
						.setText("Question" + " " + x + "/"
								+ (stringBr.size() - 1));
				// called to get the question from the string or array
				loadQuestion();
				// The shown card must now be graded before a double tap moves on.
				corrected = 0;
			}

		}

		else {
			// No deck list was handed over; the next step depends on whether a file and a virtual
			// deck are already chosen.
			Intent intentLoadFile = new Intent(MainActivity.this,
					IntentLoadFile.class);

			// Without a file path the file loader is started, and it receives the same four extras
			// every screen here passes around.
			if (filePath == null) {
				// no file loaded yet: send everything currently loaded to the
				// file loader
				intentLoadFile.putExtra("filePath", filePath);
				intentLoadFile.putExtra("x", x);
				intentLoadFile.putStringArrayListExtra("stringBr", stringBr);
				intentLoadFile.putExtra("studyVd", vdRunTest);
				startActivity(intentLoadFile);
				overridePendingTransition(R.anim.fadein, R.anim.fadeout);
			}

			else {
				// A file is known but no virtual deck is chosen, so the virtual deck picker is
				// started; this and the next branch exclude each other.
				if (vdRunTest == null) {
					Intent intentvd = new Intent(MainActivity.this,
							IntentLoadVD.class);
					intentvd.putExtra("filePath", filePath);
					intentvd.putExtra("x", x);
					intentvd.putStringArrayListExtra("stringBr", stringBr);
					intentvd.putExtra("studyVd", vdRunTest);
					startActivity(intentvd);

					overridePendingTransition(R.anim.fadein, R.anim.fadeout);
				}
				if (vdRunTest != null) { // else load the vd
					newDeck.setFilePath(filePath);
					newDeck.setVDName(vdRunTest);
					// The deck is read from filePath only when no list came with the Intent; if
					// reading throws, a toast is shown and stringBr stays null.
					if (stringBr == null) {
						try {
							stringBr = newDeck.LoadNewDeck(filePath);
						} catch (IOException e) {
							Toast.makeText(getBaseContext(),
									"Error loading line in array...seems to be empty.",
									Toast.LENGTH_LONG).show();
						}
					}
					// The random list is rebuilt for whatever cardOrder is stored, including the
					// default order 0.
					newDeck.setArrayList(stringBr);
					newDeck.setRandomCardList(cardOrder);
					overridePendingTransition(R.anim.fadein, R.anim.fadeout);
					display.setVisibility(View.VISIBLE);
					message = (TextView) findViewById(R.id.messageText);
					// At card 0 only a start banner is shown, and the next double tap (through
					// firstRun) moves to the first card.
					if (x == 0) {
						display.setText("BEGIN REVIEW OF "
								+ newDeck.getNumberOfCards() + " CARDS.");
						Toast.makeText(getBaseContext(),
								"Double tap to begin review.",
								Toast.LENGTH_LONG).show();

						// Starting fresh clears the deck's right marks and saves x as 0 along with
						// markedAsRight.
						newDeck.resetMarkAsRight();
						corrected = 0;
						x = 0;

						SharedPreferences.Editor editor = settings.edit();
						editor.putInt("markedAsRight", markedAsRight);
						editor.putInt("x", x);
						editor.commit();
					} else {
						message.setText("Question" + " " + x + "/"
								+ (stringBr.size() - 1));
						corrected = 0;
						upCorrectedCheck = 0;
						downCorrectedCheck = 0;

						newDeck.setCardNumber(x);
						loadQuestion();
					}
				}
			}
		}
	}

	/**
	 * Gesture callbacks that read and change the activity's card state; they assume onCreate has
	 * set display and message.
	 */
	class gestureListener extends
			SimpleOnGestureListener {
		public void onSinglePress(MotionEvent e) {

		}

		/**
		 * Stops any playing audio and opens the main menu with the current file, position, list
		 * and virtual deck name so they can be handed back later.
		 */
		@Override
		public void onLongPress(MotionEvent e) {
			newDeck.resetAudio();
			Intent intent = new Intent(MainActivity.this, IntentMainMenu.class);
			intent.putExtra("filePath", filePath);
			intent.putExtra("x", x);
			intent.putStringArrayListExtra("stringBr", stringBr);
			intent.putExtra("studyVd", vdRunTest);
			startActivity(intent);

			overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		}

		/**
		 * Advances to the next card when the current one is graded, or repeats the current
		 * question with a reminder when it is not.
		 */
		@Override
		public boolean onDoubleTap(MotionEvent e) {

			// Only the first double tap at card 0 is forced to advance; firstRun keeps this from
			// repeating later.
			if (x == 0 && firstRun == 0) {
				corrected = 1;
				firstRun = 1;
			}

			thisCheck = 0;
			// After the end of the deck this branch is skipped, and because corrected is then 1
			// the else branch is skipped too.
			if (corrected == 1 && endOfDeckReached != 1) {

				display = (TextView) findViewById(R.id.textDisplay);
				ImageView imageView = (ImageView) findViewById(R.id.imageView1);
				message = (TextView) findViewById(R.id.messageText);
				TextView imageTextNew = (TextView) findViewById(R.id.imageText1);

				display.setVisibility(View.GONE);
				imageView.setVisibility(View.GONE);
				imageTextNew.setVisibility(View.GONE);

				// set the card of the current X (X is card number)
				x = newDeck.nextCard(x, cardOrder);
				newDeck.setCardNumber(x);

				// The saved x is the value from nextCard, before the virtual deck adjustment
				// below.
				SharedPreferences settings = PreferenceManager
						.getDefaultSharedPreferences(getApplicationContext());

				SharedPreferences.Editor editor = settings.edit();
				// keeps track where you are only if you close program
				editor.putInt("x", x);
				editor.commit();

				// in default card order, move on to the next card of the
				// virtual deck
				if (cardOrder == 0) {
					// In default order the card from nextCard is moved forward to the next card
					// that belongs to the virtual deck, and x is read back from the deck.
					int vd = newDeck.getNextvdnum(x);
					newDeck.setCardNumber(vd);
					x = newDeck.getCardNumber();

				}

				// key part for
				// looking through the card...you have to have first object in
				// array list be an empty string
				if (x <= newDeck.getArrayList().size() - 1
						&& stringBr.get(x).equals("") != true) {
					// Reached only while x is still a valid index and its line is not empty; for
					// example, with 11 entries card 10 is shown as "Question 10/10" and card 11
					// ends the deck.
					message
							.setText("Question" + " " + x + "/"
									+ (stringBr.size() - 1));
					loadQuestion();
					corrected = 0;
					upCorrectedCheck = 0;
					downCorrectedCheck = 0;

				} else {
					// End of deck: shows this review's grade and the all-reviews percentage, saves
					// the updated counts to the deck file, then resets progress.
					endOfDeckReached = 1;
					display.setVisibility(View.VISIBLE);
					message.setVisibility(View.VISIBLE);
					message.setText("End of Deck");
					newDeck.resetAudio();

					int percentage = newDeck.getNewPercentage(markedAsRight,
							newDeck.getNumberOfCards());
					// More right marks than cards can arise when graded cards were later deleted,
					// so the grade is capped at 100.
					if (percentage > 100) {
						percentage = 100;
						Toast.makeText(
								getBaseContext(),
								"Percentage may not be acccurate...it appears you marked cards as correct and then deleted them.",
								Toast.LENGTH_LONG).show();
					}
					display.setText("GRADE: %" + percentage + "\n");
					display.append("ALL REVIEWS: %"
							+ newDeck.getPercentageFromFile());

					// Writes the whole list, including the right and wrong counts changed by
					// grading, back to the deck's own path.
					HandlerFile gradeFile = new HandlerFile();
					gradeFile.SetFileName(filePath);
					gradeFile.setOutputFile(filePath);
					gradeFile.SetArrayList(stringBr);
					try {
						gradeFile.WriteArrayList();
					} catch (IOException e1) {
						Toast.makeText(getBaseContext(),
								"Error writing to file", Toast.LENGTH_LONG)
								.show();
					}

					Toast.makeText(getBaseContext(),
							"Long press on the screen and load a new deck.",
							Toast.LENGTH_LONG).show();

					// Saving x and markedAsRight as 0 makes the next launch start the review from
					// the beginning.
					x = 0;
					markedAsRight = 0;
					editor.putInt("markedAsRight", markedAsRight);
					editor.putInt("x", x);
					editor.commit();
				}

			} else if (corrected == 0) {
				// The current card is still ungraded, so the same question is shown again and the
				// position is not changed.
				display = (TextView) findViewById(R.id.textDisplay);
				ImageView imageView = (ImageView) findViewById(R.id.imageView1);
				message = (TextView) findViewById(R.id.messageText);

				newDeck.setCardNumber(x);
				display.setVisibility(View.GONE);
				imageView.setVisibility(View.GONE);

				message
						.setText("Question" + " " + x + "/"
								+ (stringBr.size() - 1));
				Toast
						.makeText(
								getBaseContext(),
								"You have to mark your card as right or wrong by swiping up or down respectively.",
								Toast.LENGTH_LONG).show();
				loadQuestion();

			}

			// Always reports the double tap as handled.
			return true;
		}

		/**
		 * Horizontal flings flip between question and answer and vertical flings grade the card;
		 * any exception in here, such as a line with fewer than five fields or a non-numeric
		 * count, is caught and ignored.
		 */
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			try {
				// A fling that drifts vertically more than SWIPE_MAX_OFF_PATH is rejected before
				// any direction is tested.
				if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
					return false;

				// left to right swipe: show the question
				if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					// Left to right redraws the question; this test stands on its own, so the up
					// and down tests below hang only off the right-to-left test.
					if (x == 0) {
						Toast.makeText(getBaseContext(),
								"Long press on the screen to go back to the menu",
								Toast.LENGTH_SHORT).show();
					}

					if (x != 0) {
						// if not on Question mark
						message.setText("Question" + " " + x + "/"
								+ (stringBr.size() - 1));
					}

					loadQuestion();

				}
				// right to left swipe: show the answer
				if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

					// Right to left shows the answer for card x, as an image with caption when the
					// answer contains the image marker, or as text otherwise.
					if (x == 0) {
						Toast.makeText(getBaseContext(),
								"Long press on the screen to go back to the menu",
								Toast.LENGTH_SHORT).show();
					}
					if (x != 0) {
						message.setText("Answer" + " " + x + "/"
								+ (stringBr.size() - 1));
					}

					// indexOf gives -1 when the answer has no image marker, which chooses the text
					// branch.
					String newA = newDeck.getFullAnswer(x);
					int answerTest = newA.indexOf(imageIndex);

					newDeck.resetAudio();
					if (answerTest == -1 && x != 0) {

						ImageView imageView = (ImageView) findViewById(R.id.imageView1);
						TextView imageTextNew = (TextView) findViewById(R.id.imageText1);

						imageView.setVisibility(View.GONE);
						imageTextNew.setVisibility(View.GONE);
						display.setVisibility(View.VISIBLE);
						// With audio in the answer, the audio file is taken from the deck's folder
						// and the answer text is shown without the audio part.
						if (newDeck.checkAnswerForAudio()) {
							String audioFilePath = filePath.substring(0,
									filePath.lastIndexOf("/"))
									+ "/"
									+ newDeck.getAudioFileFromAnswer();
							newDeck.playAudioFile(audioFilePath);
							display.setText(newDeck
									.getAnswerWithoutAudio(x));
						} else {
							display.setText(newDeck.getAnswer(x)
									+ "");
						}
					}

					if (answerTest != -1 && x != 0) {

						display.setVisibility(View.GONE);

						// Images live beside the deck file: for a deck at /sd/decks/a.txt and an
						// image name b.png the path is /sd/decks/b.png.
						String imageFilePath = filePath.substring(0,
								filePath.lastIndexOf("/"))
								+ "/"
								+ newDeck.imageCheckAnswer(x);
						File imgFile = new File(imageFilePath);

						ImageView imageView = (ImageView) findViewById(R.id.imageView1);
						TextView imageTextNew = (TextView) findViewById(R.id.imageText1);

						if (imgFile.exists()) {

							imageView.setVisibility(View.VISIBLE);
							imageTextNew.setVisibility(View.VISIBLE);

							// First pass reads only the image size; calculateInSampleSize then
							// picks a sample size so the second, real decode fits within 1024 by
							// 768.
							final BitmapFactory.Options options = new BitmapFactory.Options();
							options.inJustDecodeBounds = true;
							BitmapFactory.decodeFile(imgFile.getAbsolutePath(),
									options);
							options.inSampleSize = HandlerFileErrors
									.calculateInSampleSize(options,
											maxImageWidth, maxImageHeight);

							options.inJustDecodeBounds = false;
							Bitmap myAnsImage = BitmapFactory.decodeFile(
									imgFile.getAbsolutePath(), options);

							imageView.setImageBitmap(myAnsImage);

							if (newDeck.checkAnswerForAudio()) {
								String audioFilePath = filePath.substring(0,
										filePath.lastIndexOf("/"))
										+ "/"
										+ newDeck.getAudioFileFromQA(1);
								newDeck.playAudioFile(audioFilePath);
								imageTextNew.setText(""
										+ newDeck.getQAOnly(1));

							} else {
								imageTextNew.setText(""
										+ newDeck.getQAOnly(1));

							}
						} else {
							imageView.setVisibility(View.GONE);
							imageTextNew.setVisibility(View.GONE);
							display.setVisibility(View.VISIBLE);
							display
									.setText("There should be an image here, but there is problem loading it...try to edit this question and make sure that the image name is correct and includes the file extension, and also make sure that the original image is stored in the same folder as the deck that you are loading.");
						}
					}
				}
				// upward swipe: mark as right
				else if (e1.getY() - e2.getY() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {

					// Swipe up marks the card right, unless it is card 0 or was already marked
					// wrong.
					display = (TextView) findViewById(R.id.textDisplay);
					message = (TextView) findViewById(R.id.messageText);

					if (x != 0) { // if not question mark
						// A card marked wrong can never be switched to right; the message says so
						// and nothing changes.
						if (downCorrectedCheck >= 1) {
							message
									.setText("Already marked as WRONG...can not change answer.");
						} else {
							message.setText("Marked as Right!" + "\n");

							// A card line needs at least five ";;" fields, with the right count at
							// index 3 and the wrong count at index 4.
							String line = stringBr.get(x);
							// fields of a card are separated by ";;"
							String[] dataValue = line.split(";;");

							// && binds tighter than ||, so this reads corrected == 0 || (not
							// marked wrong && thisCheck != 2); a second upward swipe on a graded
							// card therefore adds nothing.
							if (corrected == 0 || (downCorrectedCheck < 1)
									&& (thisCheck != 2)) {
								// Example: "q;;a;;n;;2;;1" becomes "q;;a;;n;;3;;1"; the line is
								// rebuilt from exactly five fields, so fields past index 4 are
								// dropped.
								String noOfRight = dataValue[3];
								int rightCount = Integer.parseInt(noOfRight);
								rightCount = rightCount + 1;
								dataValue[3] = "" + rightCount + "";

								String newLine = dataValue[0] + ";;"
										+ dataValue[1] + ";;" + dataValue[2]
										+ ";;" + dataValue[3] + ";;"
										+ dataValue[4];
								stringBr.set(x, newLine);
								corrected = 1;
								thisCheck = 2;

								// Only right marks also update markedAsRight and save it at once,
								// so the end-of-deck grade survives a restart.
								newDeck.markAsRight();
								upCorrectedCheck = upCorrectedCheck + 1;

								SharedPreferences settings = PreferenceManager
										.getDefaultSharedPreferences(getApplicationContext());
								SharedPreferences.Editor editor = settings
										.edit();
								markedAsRight = markedAsRight + 1;
								editor.putInt("markedAsRight", markedAsRight);
								editor.commit();
							}

							// The percentage is taken from the counts just updated, or from the
							// unchanged counts when the mark was refused.
							message.append("This Card: %"
									+ newDeck
											.getPercentage(
													dataValue[3],
													dataValue[4],
													3));

						}

					}

				}
				// downward swipe: mark as wrong
				else if (e2.getY() - e1.getY() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {

					// Swipe down marks the card wrong, unless it is card 0 or was already marked
					// right.
					display = (TextView) findViewById(R.id.textDisplay);
					message = (TextView) findViewById(R.id.messageText);

					if (x != 0) { // if not question mark
						if (upCorrectedCheck >= 1) {
							message
									.setText("Already marked as RIGHT...can not change answer.");
						} else {

							message.setText("Marked as Wrong!" + "\n");

							String line = stringBr.get(x);
							// fields of a card are separated by ";;"
							String[] dataValue = line.split(";;");

							// Same precedence as the right-mark test: corrected == 0 || (not
							// marked right && thisCheck != 3).
							if (corrected == 0 || (upCorrectedCheck < 1)
									&& (thisCheck != 3)) {

								// Raises the wrong count at index 4, for example "q;;a;;n;;2;;1"
								// becomes "q;;a;;n;;2;;2".
								String noOfWrong = dataValue[4];
								int wrongCount = Integer.parseInt(noOfWrong);
								wrongCount = wrongCount + 1;
								dataValue[4] = "" + wrongCount + "";

								String newLine = dataValue[0] + ";;"
										+ dataValue[1] + ";;" + dataValue[2]
										+ ";;" + dataValue[3] + ";;"
										+ dataValue[4];
								stringBr.set(x, newLine);
								corrected = 1;
								thisCheck = 3;

								// A wrong mark updates the deck and this card's counters but does
								// not change markedAsRight or preferences.
								newDeck.markAsWrong();
								downCorrectedCheck = downCorrectedCheck + 1;
							}

							// Shows this card's percentage from its current right and wrong
							// counts.
							message.append("This Card: %"
									+ newDeck
											.getPercentage(
													dataValue[3],
													dataValue[4],
													4));
						}
					}
				}
			} catch (Exception e) {

			}
			return true;
		}
	}

	private void SwipeRight() {

	}

	private void SwipeLeft() {
	}

	/**
	 * Built in onCreate with gestureListener and fed every touch event of the activity.
	 */
	GestureDetector mGestureDetector;

	// just to catch gesture detector for this current main class
	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		// The detector's result becomes the activity's result, so it decides whether each touch
		// event counts as handled.
		return mGestureDetector.onTouchEvent(ev);
	}

	/**
	 * Shows the question side of card x as text or as an image with caption, playing its audio if
	 * it has any; for card 0 only the audio is stopped.
	 */
	public void loadQuestion() {
		String newQ = newDeck.getFullQuestion(x);
		int questionTest = newQ.indexOf(imageIndex);

		newDeck.resetAudio();
		// Text questions hide the image views; when the question has audio, the file is taken from
		// the deck's folder and the audio part is removed from the shown text.
		if (questionTest == -1 && x != 0) {

			ImageView imageView = (ImageView) findViewById(R.id.imageView1);
			TextView imageTextNew = (TextView) findViewById(R.id.imageText1);

			imageView.setVisibility(View.GONE);
			imageTextNew.setVisibility(View.GONE);
			display.setVisibility(View.VISIBLE);
			overridePendingTransition(R.anim.fadein, R.anim.fadeout);
			if (newDeck.checkQuestionForAudio()) {
				String audioFilePath = filePath.substring(0,
						filePath.lastIndexOf("/"))
						+ "/" + newDeck.getAudioFileFromQA(0);
				newDeck.playAudioFile(audioFilePath);
				display.setText(newDeck.getQuestionWithoutAudio(x));
			} else {
				display.setText((newDeck.getQuestion(x))
						+ "");

			}
		}

		// Image questions hide the text view and load the named image from the deck's folder,
		// falling back to an error text if the file is missing.
		if (questionTest != -1 && x != 0) {

			display.setVisibility(View.GONE);

			String imageFilePath = filePath.substring(0,
					filePath.lastIndexOf("/"))
					+ "/" + newDeck.imageCheckQuestion(x);
			File imgFile = new File(imageFilePath);

			ImageView imageView = (ImageView) findViewById(R.id.imageView1);
			TextView imageTextNew = (TextView) findViewById(R.id.imageText1);

			if (imgFile.exists()) {
				imageView.setVisibility(View.VISIBLE);
				imageTextNew.setVisibility(View.VISIBLE);

				// Same two-pass decode as the answer side, scaled to at most 1024 by 768; audio
				// and caption use index 0 here and 1 on the answer side.
				final BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				BitmapFactory
						.decodeFile(imgFile.getAbsolutePath(), options);
				options.inSampleSize = HandlerFileErrors
						.calculateInSampleSize(options, maxImageWidth,
								maxImageHeight);

				options.inJustDecodeBounds = false;
				Bitmap myImage = BitmapFactory.decodeFile(
						imgFile.getAbsolutePath(), options);

				imageView.setImageBitmap(myImage);

				if (newDeck.checkQuestionForAudio()) {
					String audioFilePath = filePath.substring(0,
							filePath.lastIndexOf("/"))
							+ "/" + newDeck.getAudioFileFromQA(0);
					newDeck.playAudioFile(audioFilePath);
					imageTextNew.setText(""
							+ newDeck.getQAOnly(0));

				} else {
					imageTextNew.setText(""
							+ newDeck.getQAOnly(0));

				}
			} else {
				imageView.setVisibility(View.GONE);
				imageTextNew.setVisibility(View.GONE);
				display.setVisibility(View.VISIBLE);
				display
						.setText("There should be an image here, but there is problem loading it...try to edit this question and make sure that the image name is correct and includes the file extension, and also make sure that the original image is stored in the same folder as the deck that you are loading.");
			}
		}
	}

	/**
	 * Back is ignored; leaving this screen goes through a long press to the main menu.
	 */
	@Override
	public void onBackPressed() {
		// Do Nothing if the back button is pressed
	}

	// onSaveInstanceState is used when exiting the program and coming back into
	// program (run on the same launch of program)...like going to another menu
	@Override
	// and save it if program quits
	public void onSaveInstanceState(Bundle savedInstanceState) {
		// Audio is stopped before state is saved, so sound does not continue while the activity is
		// away.
		newDeck.resetAudio();
		// Save UI state changes to the savedInstanceState.
		// This bundle will be passed to onCreate if the process is
		// killed and restarted.
		savedInstanceState.putStringArrayList("stringBr", stringBr);
		savedInstanceState.putString("filePath", filePath);
		savedInstanceState.putString("studyVd", vdRunTest);
		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	// retrieve bundle whenever you return to activity after rotating screen
	// this allows you to keep same x number after rotating screen
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		// onCreate reads these values from the launching Intent rather than from this bundle; they
		// are put back here, after onCreate, so the deck and virtual deck survive a rotation.
		super.onRestoreInstanceState(savedInstanceState);
		// Restore UI state from the savedInstanceState.
		// This bundle has also been passed to onCreate.
		filePath = savedInstanceState.getString("filePath");
		stringBr = savedInstanceState.getStringArrayList("stringBr");
		vdRunTest = savedInstanceState.getString("studyVd");
	}
}
