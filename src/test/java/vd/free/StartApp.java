package vd.free;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric hosts the app as Android would.
 * mvn -q test -Dtest=StartApp prints the screen that waits for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	/**
	 * Asserts nothing, so it passes unless starting or reading the screen throws.
	 */
	@Test
	public void run() {
		Activity screen = Drive.start();
		// The class name shows which screen came up first.
		System.out.println(screen.getClass().getSimpleName() + ": " + Drive.text(screen, R.id.imageText1));
		for (String row : Drive.rows(screen))
			System.out.println("  " + row);
	}
}
