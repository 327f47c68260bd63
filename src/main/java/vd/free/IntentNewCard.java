package vd.free;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

/**
 * This class allows the user to add new cards to the current deck
 */
public class IntentNewCard extends Activity {

    /**
     * Holds one record per entry. Position 0 is not a card, so "size() - 1" below is the number of
     * cards.
     */
    private ArrayList<String> stringBr = new ArrayList<String>();
    private String filePath;
    private int x;
    private GestureDetector mGestureDetector;
    private String vdRunTest;

    /**
     * File handler used to copy selected images into the deck's folder.
     */
    HandlerFile gf = new HandlerFile();

    /**
     * SELLECTED IMAGE is an integer that is compared in the onActivityResult
     * method to ensure the code is performing an action based on the
     * correct onClickListener and not another one.
     */
    private static int SELLECTED_IMAGE = 1;

    /**
     * At the time the user inserts an image, we need to be able to
     * distinguish whether the image was added to the Question
     * (i.e. the front of the card) or the Answer (the back of the card)
     * This boolean is used to keep track.  false = Question.
     */
    private boolean answerImage = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.edit_deck);

        // Set up the gesture detector (both single and double tap)
        mGestureDetector = new GestureDetector(this, new gestureListener());

        stringBr = getIntent().getStringArrayListExtra("stringBr");
        filePath = getIntent().getStringExtra("filePath");
        // The default is the field's initial 0, used when the intent carries no "x" extra.
        x = getIntent().getIntExtra("x", x);
        vdRunTest = getIntent().getStringExtra("studyVd");
        EditText editQuestionView = (EditText) findViewById(R.id.edQuestion);
        editQuestionView.requestFocus();
        EditText text = (EditText) findViewById(R.id.edAnswer);
        EditText editvdView = (EditText) findViewById(R.id.edvd);
        CheckBox checkBox = (CheckBox) findViewById(R.id.edClearData);
        // The edit_deck layout is shared with the edit screens, so the clear-data option is hidden
        // here.
        checkBox.setVisibility(View.GONE);
        /**
         * Set the default vd of each new card to be
         * equal to the vd of the last card in the deck.
         */
        String editvd = "";
        // Make sure there's more than one card in the deck...so we don't grab an empty vd_1 below...
        if (x >= 2) {
            // Reads the last entry of the list, not position x. Records are
            // "question;;answer;;vd;;0;;0", so field 2 is the vd: "Q;;A;;7;;0;;0" gives "7". The
            // trailing ";;0;;0" keeps an empty vd as field 2, so "Q;;A;;;;0;;0" gives "".
            int veryLastCardNo = stringBr.size() - 1;
            editvd = stringBr.get(veryLastCardNo).split(";;")[2];
            editvdView.setText("" + editvd);
        } else {
            editvdView.setText("");
        }

        /**
         * Get a reference to the "Save and load new card" button
         * and set its onClickListener
         */
        Button bNewCard = (Button) findViewById(R.id.newCard);
        // The shared layout needs its label and visibility set for adding cards.
        bNewCard.setText("Save & Next Card");
        bNewCard.setVisibility(View.VISIBLE);
        bNewCard.setOnClickListener(saveAndLoadNewCard);

        Button bSaveStudy = (Button) findViewById(R.id.saveCard);
        bSaveStudy.setOnClickListener(saveAndStudy);

        /**
         * Get a reference to the "Load Question Image" button
         * and set its onClickListener to the
         * parameters found in the class that implements
         * the interface below
         */
        Button bQImage = (Button) findViewById(R.id.bQuestionImage);
        bQImage.setOnClickListener(loadQuestionImage);

        /**
         * Get a reference to the "Load Answer Image" button
         * and set its onClickListener to the
         * parameters found in the class that implements
         * the interface below
         */
        Button bAImage = (Button) findViewById(R.id.bAnswerImage);
        bAImage.setOnClickListener(loadAnswerImage);

    }

    /**
     * Adds the form as a card if either side has text. It then writes the list to filePath and
     * opens MainActivity with the updated list. While no card exists beyond position 0, nothing is
     * written and this screen stays open.
     */
    private View.OnClickListener saveAndStudy = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {

            EditText editQuestionView = (EditText) findViewById(R.id.edQuestion);
            EditText editAnswerView = (EditText) findViewById(R.id.edAnswer);
            EditText editvdView = (EditText) findViewById(R.id.edvd);

            // Line breaks become two single quotes rather than vanishing, so each card stays on
            // one line: "a\nb" is stored as "a''b". The vd field has its line breaks removed
            // outright.
            String newQuestion = new String();
            String newAnswer = new String();
            //Strip the new lines from the string
            newQuestion = editQuestionView.getText().toString().replaceAll("\n", "''");
            newAnswer = editAnswerView.getText().toString().replaceAll("\n", "''");

            String newvd = editvdView.getText().toString().replaceAll("\n", "");


            // A new card always starts with its last two fields at 0.
            String newCard = newQuestion + ";;" + newAnswer + ";;"
                    + newvd + ";;0;;0";

            // A blank form is dropped. The warning appears only when the list holds no card yet.
            if (!(editQuestionView.getText().toString().equals("")) || !(editAnswerView.getText().toString().equals(""))) {
                stringBr.add(newCard);
            } else if (stringBr.size() - 1 == 0) {
                Toast.makeText(getBaseContext(), "You must enter at least one card!", Toast.LENGTH_LONG).show();
            }

            //Ensuring that there is at least one card in the deck to start studying
            if (stringBr.size() - 1 != 0) {
                Toast.makeText(getBaseContext(), "Saving File", Toast.LENGTH_LONG).show();
                HandlerFile gf = new HandlerFile();
                gf.SetFileName(filePath);
                gf.setOutputFile(filePath);
                gf.SetArrayList(stringBr);

                try {
                    gf.WriteArrayList();
                } catch (IOException e) {
                    // A failed write is only reported. The navigation below still runs, and the
                    // in-memory list keeps the new card.
                    e.printStackTrace();
                    Toast.makeText(getBaseContext(), "Error writing to file", Toast.LENGTH_LONG).show();
                }

                // The next screen receives the updated list, along with the unchanged path,
                // position and studyVd.
                Intent intent = new Intent(IntentNewCard.this, MainActivity.class);
                intent.putExtra("filePath", filePath);
                intent.putExtra("x", x);
                intent.putStringArrayListExtra("stringBr", stringBr);
                intent.putExtra("studyVd", vdRunTest);
                startActivity(intent);
            }
        }
    };

    /**
     * If the user has added some information to editQuestionView & editAnswerView, then it saves and
     * loads a new card.
     */
    private View.OnClickListener saveAndLoadNewCard = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {

            EditText editQuestionView = (EditText) findViewById(R.id.edQuestion);
            EditText editAnswerView = (EditText) findViewById(R.id.edAnswer);
            EditText editvdView = (EditText) findViewById(R.id.edvd);

            String newQuestion = new String();
            String newAnswer = new String();
            //Strip the new lines from the string
            newQuestion = editQuestionView.getText().toString().replaceAll("\n", "''");
            newAnswer = editAnswerView.getText().toString().replaceAll("\n", "''");

            String newvd = editvdView.getText().toString().replaceAll("\n", "");

            String newCard = newQuestion + ";;" + newAnswer + ";;"
                    + newvd + ";;0;;0";

            //Refuse to save a blank card
            if ((editQuestionView.getText().toString().equals("")) && (editAnswerView.getText().toString().equals("")))
                Toast.makeText(getBaseContext(), "The card is blank...I'm not saving this.", Toast.LENGTH_LONG).show();
            else {
                stringBr.add(newCard);
                Toast.makeText(getBaseContext(), "Saving File", Toast.LENGTH_LONG).show();
                HandlerFile gf = new HandlerFile();
                gf.SetFileName(filePath);
                gf.setOutputFile(filePath);
                gf.SetArrayList(stringBr);

                try {
                    gf.WriteArrayList();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getBaseContext(), "Error writing to file", Toast.LENGTH_LONG).show();
                }
                // Restarts this screen with its original intent to present an empty form. The fade
                // replaces the default transition.
                finish();
                startActivity(getIntent());
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        }
    };

    /**
     * This method is responsible for searching the device for images that the
     * user can load and save in the current deck.
     */
    public View.OnClickListener loadQuestionImage = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both pickers share one request code, so this flag alone routes the result to the
            // question field.
            answerImage = false;
            Intent getImageIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(getImageIntent, SELLECTED_IMAGE);
        }
    };

    /**
     * This method is responsible for searching the device for images that the
     * user can load and save in the current deck.
     */
    public View.OnClickListener loadAnswerImage = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // true sends the picked image's reference to the answer field.
            answerImage = true;
            Intent getImageIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(getImageIntent, SELLECTED_IMAGE);
        }
    };

    /**
     * This method is responsible for performing an action based on
     * the user's choice in the search for an Image they would like to use.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        String imageName;

        EditText editQuestionView = (EditText) findViewById(R.id.edQuestion);
        EditText editAnswerView = (EditText) findViewById(R.id.edAnswer);
        EditText editvdView = (EditText) findViewById(R.id.edvd);

        // Only handle a successful image pick (RESULT_OK) that returned data.
        // The picked image comes back as a content URI; its file path is
        // looked up through the content resolver (MediaStore.Images.Media.DATA column).
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick, missing data or another request code leaves both fields unchanged.
        if (requestCode == SELLECTED_IMAGE && resultCode == RESULT_OK && null != data) {
            Uri selectedImageUri = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};


            Cursor touchSellect = getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);

            // move the cursor to the first row
            touchSellect.moveToFirst();

            // read the image path from the data column
            int touchIndex = touchSellect.getColumnIndex(filePathColumn[0]);
            String picturePath = touchSellect.getString(touchIndex);

            //close the cursor
            touchSellect.close();

            // output the image path in the toast message
            Toast.makeText(getBaseContext(), "Image Path: " + picturePath, Toast.LENGTH_LONG).show();
            Toast.makeText(getBaseContext(), "File Path: " + filePath, Toast.LENGTH_LONG).show();

            //First, get the image name from the path
            imageName = gf.getImageNameFromFolderPath(picturePath);

            //Now get the end folder path based on the current deck
            String folderpathWithoutFileName = gf.getFolderPath(filePath);

            //Now that we know the current deck directory and the image name, we need to append
            //the two strings to get a destination path with the actual file name of the image
            //we're shoving into the folder.
            String destImagePath = gf.getDestinationImagePath(folderpathWithoutFileName, imageName);


            //copy the image into the deck folder
            try {
                gf.copyImagetoFolder(picturePath, destImagePath);
                Toast.makeText(getBaseContext(), "Image copied to: " + destImagePath, Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                Toast.makeText(getBaseContext(), "Error copying Image", Toast.LENGTH_LONG).show();
                // Returns before the "<<name>>" reference is appended, so the card text never
                // names an image whose copy failed.
                return;
            }

            // insert an image reference into the question or answer text
            if (answerImage)
                editAnswerView.append("<<" + imageName + ">>");
            else
                editQuestionView.append("<<" + imageName + ">>");
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches not consumed by a child view go to the gesture detector. Its result says whether
        // the event was consumed.
        return mGestureDetector.onTouchEvent(event);
    }

    /**
     * Returns to the main menu, passing along the current deck path,
     * the card position, the deck contents and the study vd,
     * using the fade in fade out transition.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so this activity is not finished. The menu is
        // started over it with the list as saved so far, and unsaved form text is not included.
        Intent menuIntent = new Intent(IntentNewCard.this, IntentMainMenu.class);
        menuIntent.putExtra("filePath", filePath);
        menuIntent.putExtra("x", x);
        menuIntent.putStringArrayListExtra("stringBr", stringBr);
        menuIntent.putExtra("studyVd", vdRunTest);
        startActivity(menuIntent);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    /**
     * Gesture listener for this screen; double taps are consumed and
     * other gestures do nothing.
     */
    class gestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent ev) {
            // Consumes the double tap; nothing else happens.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent ev) {

        }

        public void onSinglePress(MotionEvent ev) {

        }
    }

}
