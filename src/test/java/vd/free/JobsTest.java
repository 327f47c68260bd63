package vd.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vd.free.Drive.*;

import android.app.Activity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One test a job of ../shared/JOBS.md, through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	@Test
	public void startReachesTheFileListWithTheTutorial() throws Exception {
		Activity screen = start();
		assertTrue(screen instanceof IntentLoadFile);
		assertEquals(Arrays.asList("Create New Deck", "Up One Dir", "Quick Start Tutorial.csv"), rows(screen));
		assertTrue(lines(storage("VDFlashcards/Quick Start Tutorial.csv")).size() > 1);
		assertTrue(storage("VDFlashcards/mainMenu.png").isFile());
	}
}
