/*
 * Forwards touch events to a GestureDetector and defines a listener that marks double taps as
 * handled and ignores long presses.
 */
package vd.free;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class GestureHandler {

	/************************
	 * Variables
	 ************************/
	GestureDetector myGestureHandler;

	/************************
	 * Public Methods
	 ************************/

	public boolean onTouchEvent(MotionEvent event) {
		return myGestureHandler.onTouchEvent(event);
	}

	/************************
	 * Gesture Listener
	 ************************/

	class gestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onDoubleTap(MotionEvent e) {
			// Returning true tells the detector the double tap was consumed.
			return true;
		}

		public void onSinglePress(MotionEvent e) {
		}

		@Override
		public void onLongPress(MotionEvent e) {
		}
	}
}
