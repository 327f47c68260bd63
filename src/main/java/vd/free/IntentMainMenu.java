/*
 * Shows the main menu and routes each tapped row to another screen, forwarding the file path, card
 * position, card list and studyVd values this activity received. The row labels come from
 * HandlerMainMenu for the card order stored in default shared preferences under cardOrder. Row 2
 * toggles that stored value and restarts the menu with the same intent, so the labels are rebuilt.
 * Row 5 ends the process. Touches go to a gesture detector, and back presses are ignored.
 */
package vd.free;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import java.util.ArrayList;

public class IntentMainMenu extends Activity{
	
	String line;
	TextView display;
	ArrayList<String> stringBr;
	String filePath, question, answer, fileNameValue, vdRunTest;
	private int x;
	int corrected;
	ViewFlipper page;
	GestureDetector mGestureDetector;
	
	 HandlerFile gf = new HandlerFile();
	 
	 /**
	  * Card order preference, where 0 is default order and 1 is random; it is read from shared
	  * preferences in onCreate and again when toggled.
	  */
	 int cardOrder = 0;
	 public static final String SETTINGS = "stored_Settings";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mGestureDetector = new GestureDetector(this, new gestureListener());
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	
	    stringBr = getIntent().getStringArrayListExtra("stringBr");
		filePath = getIntent().getStringExtra("filePath");
		// x falls back to 0, the field's initial value, when the extra is absent.
		x = getIntent().getIntExtra("x", x);
		vdRunTest = getIntent().getStringExtra("studyVd");
		
		setContentView(R.layout.menu_main);
		
		TextView menuDisplay = (TextView) findViewById(R.id.imageText1);
		menuDisplay.setText("Main Menu:");
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// The stored order is passed to GetMenuItems, so the menu text can depend on the current
		// order.
		cardOrder = prefs.getInt("cardOrder", cardOrder);
		
		HandlerMainMenu loadMenu = new HandlerMainMenu();
		ArrayList<String> listItem = loadMenu.GetMenuItems(cardOrder);
		String[] arrayString = listItem.toArray(new String[listItem.size()]);
		HandlerCustomArray adapter = new HandlerCustomArray(IntentMainMenu.this, arrayString);
		
		ListView listView = (ListView) findViewById(R.id.listView1);
		listView.setAdapter(adapter);

		// item click listener for List
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		

		// Each position is tested with its own if. Positions 0, 1, 3 and 4 start another activity
		// without finishing this one.
		public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
			setContentView(R.layout.menu_main);
			
			HandlerFile gf = new HandlerFile();
			gf.SetFileName(filePath);
			
			gf.getFileList();
			
			TextView item = (TextView) findViewById(R.id.imageText1);
			
			// Position 0 opens the file picker with all the current extras.
			if(position == 0){
				Intent fileGet = new Intent(IntentMainMenu.this, IntentLoadFile.class);
				fileGet.putExtra("filePath", filePath);
				fileGet.putExtra("x", x);
				fileGet.putStringArrayListExtra("stringBr", stringBr);
				fileGet.putExtra("studyVd", vdRunTest);
				IntentMainMenu.this.startActivity(fileGet);
				overridePendingTransition(R.anim.fadein, R.anim.fadeout);
			}
			
			// Position 1 resumes study in MainActivity with the same file, card position, card
			// list and virtual deck.
			if(position == 1){
				Intent resume = new Intent(IntentMainMenu.this, MainActivity.class);
				resume.putExtra("filePath", filePath);
				resume.putExtra("x", x);
				resume.putStringArrayListExtra("stringBr", stringBr);
				resume.putExtra("studyVd", vdRunTest);
				IntentMainMenu.this.startActivity(resume);
				overridePendingTransition(R.anim.fadein, R.anim.fadeout);
			}
	
			if(position == 2){

				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
				// The preference is read again here, so the toggle starts from the value actually
				// stored.
				cardOrder = prefs.getInt("cardOrder", cardOrder);
				
				// toggle between default (0) and random (1) order
				int newCardOrder = 0;
				// Example: a stored 0 becomes 1 (random) and a stored 1 becomes 0. Any other
				// stored value matches neither check and is replaced by 0 without a toast.
				if (cardOrder==0){
					newCardOrder = 1; Toast.makeText (getBaseContext(), "Card Order set to Random", Toast.LENGTH_SHORT).show();
				}
				if (cardOrder==1){
					newCardOrder = 0; Toast.makeText (getBaseContext(), "Card Order set to Default", Toast.LENGTH_SHORT).show();
				}
			
				SharedPreferences.Editor editOrder = prefs.edit();
				editOrder.putInt("cardOrder", newCardOrder);
				// commit writes synchronously, so the restarted menu below reads the new order.
				editOrder.commit();
				
				// finish followed by starting getIntent() recreates the menu with the same extras,
				// rebuilding its rows for the new order.
				finish();
				IntentMainMenu.this.startActivity(getIntent());
				overridePendingTransition(R.anim.fadein, R.anim.fadeout);

			}
			
			if(position == 3){
				// Positions 3 and 4 open the card editor and the new-card screen, each with the
				// same extras.
				Intent editCard = new Intent(IntentMainMenu.this, IntentEditCard.class);
				editCard.putExtra("filePath", filePath);
				editCard.putExtra("x", x);
				editCard.putStringArrayListExtra("stringBr", stringBr);
				editCard.putExtra("studyVd", vdRunTest);
				IntentMainMenu.this.startActivity(editCard);
				overridePendingTransition(R.anim.fadein, R.anim.fadeout);
			}
			
			if(position == 4){
				Intent newCard = new Intent(IntentMainMenu.this, IntentNewCard.class);
				newCard.putExtra("filePath", filePath);
				newCard.putExtra("x", x);
				newCard.putStringArrayListExtra("stringBr", stringBr);
				newCard.putExtra("studyVd", vdRunTest);
				IntentMainMenu.this.startActivity(newCard);
				overridePendingTransition(R.anim.fadein, R.anim.fadeout);
			}
			
			if(position == 5){
				// Exit moves the task to the back and then terminates the whole process with
				// System.exit(0).
				moveTaskToBack(true);
				System.exit(0);
			}
			
			}

		public void onNothingSelected(AdapterView arg0) {

				
			}	


		});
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
		//listener on screen swipe gesture
		return mGestureDetector.onTouchEvent(event);
	}
	
	// back is ignored on the main menu
	@Override
	public void onBackPressed() {
	}
}
