/*
 * Edits one card of a deck passed in the starting intent: the deck lines come from the "stringBr"
 * extra, the deck file path from "filePath" and the card index from "x". onCreate splits line x on
 * tabs into the question, answer and vd fields. The save button joins the fields back, replaces
 * line x and writes the whole list to filePath. Touches go through a gesture detector whose double
 * tap and long press only show a toast.
 */
package vd.free;

import android.app.Activity;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

public class IntentTemplate extends Activity {

    ArrayList<String> stringBr = new ArrayList<String>();
    String filePath;
    FileHandler gf = new FileHandler();
    GestureDetector mGestureDetector;
    /**
     * Index of the card being edited in stringBr; onCreate turns 0 into 1, and the save listener
     * writes back to this same index.
     */
    private int x;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_deck);

        // Set up the gesture detector (both single and double tap)
        mGestureDetector = new GestureDetector(IntentTemplate.this, new gestureListener());
        Toast.makeText(getBaseContext(), "Long press on the screen to return to the menu...or " +
                "doubletap to continue studying.", Toast.LENGTH_LONG).show();

        stringBr = getIntent().getStringArrayListExtra("stringBr");
        filePath = getIntent().getStringExtra("filePath");
        // The default passed is the field itself, still 0 at this point, so a missing extra is
        // treated like index 0.
        x = getIntent().getIntExtra("x", x);

        //Check to make sure that the file has something to edit before trying to edit it
        if (stringBr == null) {
            // With no deck list, no field is filled and no save listener is attached, so the save
            // button does nothing.
            Toast.makeText(getBaseContext(), "Long press on the screen to return to the menu.", Toast.LENGTH_SHORT).show();
        } else {
            setContentView(R.layout.edit_deck);

            EditText editQuestionView = (EditText) findViewById(R.id.edQuestion);
            EditText editAnswerView = (EditText) findViewById(R.id.edAnswer);
            EditText editvdView = (EditText) findViewById(R.id.edvd);

            String editQuestion;
            String editAnswer;
            String editvd;


            if (x == 0) { //position 0 is not a card, so show and save the card at position 1
                x = 1;
                // Each line needs at least three tab-separated fields, e.g. "Cat\tGato\t3\t0\t0"
                // gives question Cat, answer Gato and vd 3; split drops trailing empty fields, so
                // a line ending in blank fields can yield fewer than three.
                String dv[] = stringBr.get(1).split("\t");
                editQuestion = dv[0];
                editAnswer = dv[1];
                editvd = dv[2];

                editQuestionView.setText("" + editQuestion);
                editAnswerView.setText("" + editAnswer);
                editvdView.setText("" + editvd);

                Toast.makeText(getBaseContext(), "Hold your finger down on the screen to go back to the main menu.", Toast.LENGTH_SHORT).show();
            } else {
                //Parse out current card x into pieces to put into text screen.
                String dv[] = stringBr.get(x).split("\t");
                // The same three-field rule applies here, and x must also be below
                // stringBr.size().
                editQuestion = dv[0];
                editAnswer = dv[1];
                editvd = dv[2];


                editQuestionView.setText("" + editQuestion);
                editAnswerView.setText("" + editAnswer);
                editvdView.setText("" + editvd);
                Toast.makeText(getBaseContext(), "Hold your finger down on the screen to go back to the main menu.", Toast.LENGTH_SHORT).show();
            }

                //Get a reference to the saveCard button and save the edited card when it is clicked
                Button saveEditedNew = (Button) findViewById(R.id.saveCard);
                saveEditedNew.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {

                        EditText editQuestionView = (EditText) findViewById(R.id.edQuestion);
                        EditText editAnswerView = (EditText) findViewById(R.id.edAnswer);
                        EditText editvdView = (EditText) findViewById(R.id.edvd);

                        // The last two fields are always written as 0 whatever the line held
                        // before, and a tab typed into a field would shift the fields on the next
                        // split.
                        String newCard = editQuestionView.getText().toString() + "\t" +
                                editAnswerView.getText().toString() + "\t" + editvdView.getText().toString() + "\t0\t0";
                        // The line is replaced rather than appended, so the deck keeps its size
                        // and order.
                        stringBr.set(x, newCard);


                        FileHandler gf = new FileHandler();
                        // The same deck path from the intent is given as both file name and output
                        // file before the list is set and written.
                        gf.SetFileName(filePath);
                        gf.setOutputFile(filePath);
                        gf.SetArrayList(stringBr);

                        try {
                            gf.WriteArrayList();
                        } catch (IOException e) {
                            // A failed write is only logged and shown in a toast; the edit still
                            // stays in stringBr for this screen.
                            e.printStackTrace();
                            Toast.makeText(getBaseContext(), "Error writing to file", Toast.LENGTH_LONG).show();
                        }

                    }
                });


        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The activity only receives touches that no child view consumed, such as taps outside the
        // text fields, and hands them to the detector.
        return mGestureDetector.onTouchEvent(event);
    }

    class gestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent ev) {
            Toast.makeText(getBaseContext(), "Doubletap registered.", Toast.LENGTH_LONG).show();
            return true;

        }

        @Override
        public void onLongPress(MotionEvent ev) {
            Toast.makeText(getBaseContext(), "Long press Registered", Toast.LENGTH_LONG).show();
        }

        public void onSinglePress(MotionEvent ev) {
        }
    }
}
