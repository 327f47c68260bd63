package vd.free;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Edits the card at index x of the deck list stringBr and writes the whole list back to filePath.
 * An x of 0 means no card is chosen, so index 0 is never edited here.
 */
public class IntentEditCard extends Activity {
	private ArrayList<String> stringBr = new ArrayList<String>();
	private boolean answerImage = false; //flag to tell app whether question or Answer image is being added
	private boolean answerAudio = false; //flag to tell app whether question or Answer audio is being added
	private boolean audioSellected = false;
	private boolean freeEdition = true; // blocks adding images and audio in the free edition
	//request codes for the picker intents
	private static final int PICK_FROM_GALLERY=2;
	/**
	 * Both request codes are 1, so an audio pick also passes the SELLECTED_IMAGE test in
	 * onActivityResult, and audioSellected is what tells the two apart. Changing only one of the
	 * values would stop audio results from being handled.
	 */
	private static int SELLECTED_IMAGE=1; 
	private static int SELLECTED_AUDIO=1; 
	private String filePath;
	private int x;
	private String vdRunTest;
	private GestureDetector mGestureDetector;

	HandlerFile gf  = new HandlerFile(); 
	String noOfRight, noOfWrong;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.edit_deck);
		
		mGestureDetector = new GestureDetector(this, new gestureListener()); //to override swipe and tap functions
		
		stringBr = getIntent().getStringArrayListExtra("stringBr");
		filePath = getIntent().getStringExtra("filePath");
		// The fallback is the field's starting value, 0, which is treated below as no card chosen.
		x = getIntent().getIntExtra("x", x);
		vdRunTest = getIntent().getStringExtra("studyVd");
		// Without a deck list the layout is shown, but no buttons are wired and only this hint
		// appears.
		if(stringBr==null){
			Toast toast=  Toast.makeText(getBaseContext(), "Long press on the screen to return to the menu.", Toast.LENGTH_SHORT); 
	 		toast.show(); 
		}
		else{
			setContentView(R.layout.edit_deck);//open the edit deck screen
			final EditText editQuestionView = (EditText)findViewById(R.id.edQuestion);
			final EditText editAnswerView = (EditText)findViewById(R.id.edAnswer);
			final EditText editvdView = (EditText)findViewById(R.id.edvd);
			Button bNewCard = (Button)findViewById(R.id.newCard);
			bNewCard.setText("Delete Card");
			//if no card is selected, go back to the main screen
			if (x==0){
				Toast toast=  
						Toast.makeText(getBaseContext(), 
								"Please Load a New Deck", Toast.LENGTH_SHORT); 
				toast.show();
				// State is cleared before it is passed on, so MainActivity receives a null path
				// and list and index 0.
				filePath = null;
				x = 0;
				stringBr = (null);
				vdRunTest = null;
				//use an intent to transfer information to the next screen
				Intent intent = new Intent(this, MainActivity.class);
				intent.putExtra("filePath", filePath);
				intent.putExtra("x", x);
				intent.putStringArrayListExtra("stringBr", stringBr);
				intent.putExtra("studyVd", vdRunTest);
				startActivity(intent);
			}
			else{
				String editString = (stringBr.get(x)); //read in the vocabulary card as a string
				// Each entry must hold at least five ";;" fields: question, answer, comment, right
				// count and wrong count. split drops trailing empty fields, so an empty wrong
				// count leaves dv too short and dv[4] throws.
				String[] dv = editString.split(";;");//split the string at the flag to seperate the question and answer of the card
				String editQuestion = (dv[0]);//get question from first part of the split array.
				String editAnswer = (dv[1]);//answer is second part of split array
				String editvd = (dv[2]);//random comments associated with the card
				noOfRight = dv[3];
				noOfWrong = dv[4];
				
				final StringBuilder builder = new StringBuilder();//use string builder to take the string apart
				// Line breaks are stored as ''. For example, "a''b''" splits into a and b and is
				// shown as "a\nb\n". Saving turns that back into "a''b''", so the round trip
				// leaves the stored text unchanged.
				String[] newQuestion = editQuestion.split("''");//this split function also allows us to create multi lne cards
				for (String s1 : newQuestion) {
				        builder.append(s1 + "\n");//recreate the string exactly as it was before
				        editQuestionView.setText(builder.toString());//set the text in the question area to the question section
				}
				final StringBuilder builder2 = new StringBuilder();
				String[] newAnswer = editAnswer.split("''");
				for (String s2 : newAnswer) {
				    builder2.append(s2 + "\n");
					    editAnswerView.setText(builder2.toString());
				}
				editvdView.setText("" + editvd + ""); //set the text in the comment area to the vd section
				//declare the buttons for this screen
				Button bDeleteCard = (Button)findViewById(R.id.newCard);
				bDeleteCard.setOnClickListener(deleteCard);
				Button bSaveStudy = (Button)findViewById(R.id.saveCard);
				bSaveStudy.setOnClickListener(saveAndStudy);
				Button bQImage = (Button)findViewById(R.id.bQuestionImage);
				bQImage.setOnClickListener(loadQuestionImage);
				Button bAImage = (Button)findViewById(R.id.bAnswerImage);
				bAImage.setOnClickListener(loadAnswerImage);
				CheckBox box = (CheckBox) findViewById(R.id.edClearData);
				box.setOnClickListener(boxChecked);
				Button bQAudio = (Button)findViewById(R.id.bQuestionAudio);
				bQAudio.setOnClickListener(loadQuestionAudio);
				Button bAAudio = (Button)findViewById(R.id.bAnswerAudio);
				bAAudio.setOnClickListener(loadAnswerAudio);
			}
		}
	}
	/**
	 * Resets the counters in memory on every click, whether the box ends up checked or not. The
	 * reset reaches the file only when the card is saved.
	 */
	public OnClickListener boxChecked = new OnClickListener() {
		public void onClick(View v) {//reset the right and wrong counters of the card
			Toast toast1 = Toast.makeText(getBaseContext(), "Data values reset", Toast.LENGTH_LONG);
			toast1.show();
			noOfRight = ("0");
			noOfWrong = ("0");
		}
    };
	private OnClickListener loadQuestionAudio =new OnClickListener() {
		public void onClick(View v) {
			audioSellected = true;
			// answerAudio decides which field gets the //name// marker once the pick returns.
			answerAudio = false;
			Intent getAudioIntent = new Intent(Intent.ACTION_PICK, 
					MediaStore.Audio.Media.EXTERNAL_CONTENT_URI); 
			startActivityForResult(getAudioIntent, SELLECTED_AUDIO);
		}
	};
	private OnClickListener loadAnswerAudio =new OnClickListener() {
		public void onClick(View v) {
			audioSellected = true;
			answerAudio = true;
			Intent getAudioIntent = new Intent(Intent.ACTION_PICK, 
					MediaStore.Audio.Media.EXTERNAL_CONTENT_URI); 
			startActivityForResult(getAudioIntent, SELLECTED_AUDIO);
		}
	};
	/**
	 * Rebuilds the card from the three fields and the current counters, replaces entry x in place,
	 * writes the whole list, then opens MainActivity at the same index.
	 */
	private OnClickListener saveAndStudy = new OnClickListener() {
		public void onClick(View v) {
			EditText editQuestionView = (EditText)findViewById(R.id.edQuestion);
			EditText editAnswerView = (EditText)findViewById(R.id.edAnswer);
			EditText editvdView = (EditText)findViewById(R.id.edvd);
			
			StringBuilder builder = new StringBuilder();
			String questionSaveString = editQuestionView.getText().toString();
			String newQuestion =questionSaveString.replaceAll("\n", "''"); //change line breaks to flagged charecters
			String answerSaveString = editAnswerView.getText().toString();
			String newAnswer =answerSaveString.replaceAll("\n", "''");//change line breaks to flagged charecters
			String vdSaveString = editvdView.getText().toString();
			// The comment field has no line-break marker, so its line breaks are dropped instead
			// of being flagged.
			String newvd =vdSaveString.replaceAll("\n", "");
			
			String newCard = ("" + newQuestion + ";;" + newAnswer 
					+ ";;" + newvd + ";;" + noOfRight + ";;" + noOfWrong + ""); //create the card string in the format needed
			stringBr.set(x, newCard); //set the stringbuffer so that it fits the new parametres
			HandlerFile gf  = new HandlerFile(); //write the changes to the file
		
			gf.SetFileName(filePath); 
			gf.setOutputFile(filePath);
			gf.SetArrayList(stringBr);
			try
			{
				gf.WriteArrayList(); 
			}
			catch (IOException e)
			{
				e.printStackTrace();
				Toast toast1 = Toast.makeText(getBaseContext(),"Error writing to file", Toast.LENGTH_LONG);
				toast1.show();
			}
				// A failed write only shows a message. Navigation still goes ahead with the edited
				// list, which then differs from the file.
				Intent intent = new Intent(IntentEditCard.this, MainActivity.class);
				intent.putExtra("filePath", filePath);
				intent.putExtra("x", x);
				intent.putStringArrayListExtra("stringBr", stringBr);
				intent.putExtra("studyVd", vdRunTest);
				startActivity(intent);
				overridePendingTransition(R.anim.fadein, R.anim.fadeout);
			}

	};
	
	private OnClickListener deleteCard = new OnClickListener() {
		public void onClick(View v) {
			boolean removedCard = false;
			//if there is more than one card in the deck, you can delete a card, otherwise you can't
			if (((x-1!=0)|(stringBr.size()>1))&&(stringBr.size()!=2)){
				stringBr.remove(x);
				HandlerFile gf  = new HandlerFile(); //write the changes to the file
				
				gf.SetFileName(filePath); 
				gf.setOutputFile(filePath);
				gf.SetArrayList(stringBr);
				try
				{
					gf.WriteArrayList(); 
				}
				catch (IOException e)
				{
					e.printStackTrace();
					Toast toast1 = Toast.makeText(getBaseContext(),"Error writing to file", Toast.LENGTH_LONG);
					toast1.show();
				}
				removedCard = true;
			}
			//If this is the last card in the deck, just warn them not to delete unless the want to delete the whole deck
			if(x==1&&stringBr.size()==2 && removedCard == false){

				x=1;
				Toast toast=  
						Toast.makeText(getBaseContext(), 
								"This is the last card in the deck, " +
								"you can not delete it...delete the deck from the Load/New File " +
								"menu by long pressing on the deck name instead.", Toast.LENGTH_LONG); 
				toast.show();
				//save the card number to the preferences
				SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
				SharedPreferences.Editor edit = settings.edit();
				edit.putInt("x", x);
				edit.commit();
			}
			else if (x>=stringBr.size()-1&&x!=1){//This is to deal with a problem where the value of x is too high
				x=stringBr.size()-1;
				//update preferences to fit the card you are now working on
				SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
				SharedPreferences.Editor edit = settings.edit();
				edit.putInt("x", x);
				edit.commit();
			

				//use an intent to transfer information to the next screen
				Intent intent = new Intent(IntentEditCard.this, MainActivity.class);
				intent.putExtra("filePath", filePath);
				intent.putExtra("x", x);
				intent.putStringArrayListExtra("stringBr", stringBr);
				intent.putExtra("studyVd", vdRunTest);
				startActivity(intent);
				overridePendingTransition(R.anim.fadein, R.anim.fadeout);
			
			}
			else{ //This should take care of all other edge cases
				Intent intent = new Intent(IntentEditCard.this, MainActivity.class);
				intent.putExtra("filePath", filePath);
				intent.putExtra("x", x);
				intent.putStringArrayListExtra("stringBr", stringBr);
				intent.putExtra("studyVd", vdRunTest);
				startActivity(intent);
				overridePendingTransition(R.anim.fadein, R.anim.fadeout);
			}
		}
	};
	public OnClickListener loadQuestionImage = new OnClickListener() {
		public void onClick(View v) {
			if(freeEdition ==true)
				Toast.makeText(getBaseContext(), "Adding images or audio is not supported in the free edition...please upgrade! ", Toast.LENGTH_LONG).show();
			else{
					answerImage = false;
					audioSellected = false;
					Intent getImageIntent = new Intent(Intent.ACTION_PICK, 
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI); 
					startActivityForResult(getImageIntent, SELLECTED_IMAGE);
				}
			}
		};
	public OnClickListener loadAnswerImage = new OnClickListener() {
			public void onClick(View v) {
				if(freeEdition ==true)
					Toast.makeText(getBaseContext(), "Adding images or audio is not supported in the free edition...please upgrade! ", Toast.LENGTH_LONG).show();
				else{
					answerImage = true;
					audioSellected = false;
					Intent getImageIntent = new Intent(Intent.ACTION_PICK, 
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI); 
					startActivityForResult(getImageIntent, SELLECTED_IMAGE);
				}
				
			}
	 };
	 //When the image or audio requesting intent comes to an end, this section takes over
	 @Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		 EditText editQuestionView = (EditText)findViewById(R.id.edQuestion);
		 EditText editAnswerView = (EditText)findViewById(R.id.edAnswer);
		 EditText editvdView = (EditText)findViewById(R.id.edvd);
		 
		 	super.onActivityResult(requestCode, resultCode, data);
		 	// Also true for audio picks, since both request codes are 1. A cancelled pick or
		 	// missing data leaves the fields untouched.
		 	if((requestCode==SELLECTED_IMAGE)&&(resultCode==RESULT_OK)&&(data!=null)){
		 		if(audioSellected == false){
		 			//translate into actual file path from context data
			 		Uri selectedImageUri = data.getData();
			 		// The DATA column gives the on-disk file path that the copy reads from.
			 		String[] imageIndex = {MediaStore.Images.Media.DATA};
			 		Cursor touchSellect = getContentResolver().query(selectedImageUri, imageIndex, null, null, null);
			 		touchSellect.moveToFirst();
			 		int touchIndex = touchSellect.getColumnIndex(imageIndex[0]);
			 		String picturePath = touchSellect.getString(touchIndex);
			 		touchSellect.close();
			 		Toast.makeText(getBaseContext(), "Image Path: " + picturePath, Toast.LENGTH_LONG).show();
			 		Toast.makeText(getBaseContext(), "File Path: " + filePath, Toast.LENGTH_LONG).show();
			 		String imageName = gf.getImageNameFromFolderPath(picturePath);
			 		String folderpathWithoutFileName = gf.getFolderPath(filePath);
			 		String destImagePath = gf.getDestinationImagePath(folderpathWithoutFileName, imageName);
			 		try {
			 			gf.copyImagetoFolder(picturePath, destImagePath);
			 			//on completion copy is successful
			 			Toast.makeText(getBaseContext(), "Image copied to: " + destImagePath, Toast.LENGTH_LONG).show();
			 		} catch (IOException e) {
			 			Toast.makeText(getBaseContext(), "Error copying Image", Toast.LENGTH_LONG).show();
			 			// Returning before the marker is appended means a field never names a file
			 			// whose copy failed.
			 			return;
					}
			 		if(answerImage == true){
			 			// Images are marked as <<name>> and audio as //name//, holding the file
			 			// name only, not the full path.
			 			editAnswerView.append("<<" + imageName + ">>"); //add the image location to the field
			 		}
			 		else{
			 		editQuestionView.append("<<" + imageName + ">>"); //add the image location to the field
			 		}
			 	}
				if(audioSellected == true){
					// Cleared here so the flag applies only to the pick that set it.
					audioSellected = false;
		 			//translate into actual file path from context data
			 		Uri selectedAudioUri = data.getData();
			 		String[] audioIndex = {MediaStore.Audio.Media.DATA};
					Cursor touchSellect = getContentResolver().query(selectedAudioUri, audioIndex, null, null, null);
			 		touchSellect.moveToFirst();
			 		int touchIndex = touchSellect.getColumnIndex(audioIndex[0]);
			 		String audioPath = touchSellect.getString(touchIndex);
			 		touchSellect.close();
			 		Toast.makeText(getBaseContext(), "Audio Path: " + audioPath, Toast.LENGTH_LONG).show();
			 		Toast.makeText(getBaseContext(), "File Path: " + filePath, Toast.LENGTH_LONG).show();
			 		String audioName = gf.getImageNameFromFolderPath(audioPath);
			 		String folderpathWithoutFileName = gf.getFolderPath(filePath);
			 		String destAudioPath = gf.getDestinationImagePath(folderpathWithoutFileName, audioName);
			 		try {
			 			gf.copyImagetoFolder(audioPath, destAudioPath);
			 			//on completion copy is successful
			 			Toast.makeText(getBaseContext(), "Audio copied to: " + destAudioPath, Toast.LENGTH_LONG).show();
			 		} catch (IOException e) {
			 			Toast.makeText(getBaseContext(), "Error copying Audio", Toast.LENGTH_LONG).show();
			 			return;
					}
			 		if(answerAudio == true){
			 			editAnswerView.append("//" + audioName + "//"); //add the audio location to the field
			 		}
			 		else{
			 			editQuestionView.append("//" + audioName + "//"); //add the audio location to the field
			 		}
				}
		 	}
	 }
		@Override
	    public boolean onTouchEvent(MotionEvent event) {
	        // Touches go only to the detector, and its double-tap handler returns true to consume
	        // the tap.
	        return mGestureDetector.onTouchEvent(event);
	    }
		@Override
		public void onBackPressed(){
			//use an intent to transfer information to the next screen
			Intent menuIntent = new Intent(this, IntentMainMenu.class);
			menuIntent.putExtra("filePath", filePath);
			menuIntent.putExtra("x", x);
			menuIntent.putStringArrayListExtra("stringBr", stringBr);
			menuIntent.putExtra("studyVd", vdRunTest);
			startActivity(menuIntent);
			overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		}
		class gestureListener extends GestureDetector.SimpleOnGestureListener {
		    @Override
		    public boolean onDoubleTap(MotionEvent ev) {
		    	return true;
		    }
		    @Override
			public void onLongPress(MotionEvent ev){
		    }
		    public void onSinglePress(MotionEvent ev) {
		    }   
		}
}
