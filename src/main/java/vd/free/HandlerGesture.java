/*
 * Forwards touch events to a GestureDetector whose listener consumes double taps and ignores long
 * presses; myGestureHandler must be set before onTouchEvent is called.
 */
package vd.free;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class HandlerGesture
{
	GestureDetector myGestureHandler;

	public boolean onTouchEvent(MotionEvent event) {
		//sending onTouch event to onGestureEvent Detected
		return myGestureHandler.onTouchEvent(event);
	}

	class gestureListener extends GestureDetector.SimpleOnGestureListener
	{
		public void onSinglePress(MotionEvent ev)
		{
			// do nothing

		}

		@Override
		public void onLongPress(MotionEvent ev)
		{
			//do nothing


		}

		@Override
		public boolean onDoubleTap(MotionEvent ev) {
			return true;
		}
	}

}
