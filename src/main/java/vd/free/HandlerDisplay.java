/*
 * Extends the main activity to put fixed text in its inherited display field.
 */
package vd.free;

public class HandlerDisplay extends MainActivity
{

	public void showTextQuestion(){
		display.setText("test");
	}

}
