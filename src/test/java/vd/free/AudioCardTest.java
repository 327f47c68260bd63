/*
 * Drives a study session over a three-card deck to check that a question's sound is loaded into
 * the study screen's player and started, that a picture card shows its image, and that a sound
 * file which fails to load leaves the card's text showing. The shadow media player's registered
 * info and exceptions are keyed by data source. Each one must be added before the card that plays
 * it appears.
 */
package vd.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vd.free.Drive.*;

import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileNotFoundException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Job 9's audio: a card with a sound in its question, one with a picture and a sound, one whose sound is missing. */
@RunWith(RobolectricTestRunner.class)
public class AudioCardTest {

	@Test
	public void studyPlaysTheQuestionsSoundAndShowsThePicture() throws Exception {
		// Card questions put a sound between '//' marks and a picture between '<<' and '>>'. The
		// second card's answer holds only a sound.
		File deck = deck("VDFlashcards/Spanish/Spanish.csv",
				"hola//hola.mp3//;;hello;;greet;;0;;0",
				"<<pic.png>>Name it;;//cat.mp3//;;greet;;0;;0",
				"adios//gone.mp3//;;bye;;greet;;0;;0");
		String hola = new File(deck.getParentFile(), "hola.mp3").getAbsolutePath();
		// Registers hola.mp3 as 1000 ms long with no preparing delay, so the shadow player can
		// prepare and start it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(hola), new ShadowMediaPlayer.MediaInfo(1000, 0));
		picture("VDFlashcards/Spanish/pic.png", 40, 30);

		MainActivity screen = study(deck, "Study All Cards");
		doubleTap(screen);
		assertEquals("hola\n", text(screen, R.id.textDisplay));
		assertEquals(DataSource.toDataSource(hola), shadowOf(screen.newDeck.player).getDataSource());
		assertTrue(screen.newDeck.player.isPlaying());

		// Marking the card right with an upward swipe lets the next double tap move on.
		swipe(screen, 20, -200);
		doubleTap(screen);
		ImageView image = (ImageView) screen.findViewById(R.id.imageView1);
		assertEquals(View.VISIBLE, image.getVisibility());
		assertNotNull(image.getDrawable());

		// a sound that is missing: the player, as strict as a device's, is not started
		String gone = new File(deck.getParentFile(), "gone.mp3").getAbsolutePath();
		ShadowMediaPlayer.addException(DataSource.toDataSource(gone), new FileNotFoundException(gone));
		// ASSERT makes the shadow throw on any call made in the wrong state, so starting a player
		// that never loaded its file fails the test.
		shadowOf(screen.newDeck.player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
		swipe(screen, 20, -200);
		doubleTap(screen);
		// The card's text still appears although its sound failed to load.
		assertEquals("adios\n", text(screen, R.id.textDisplay));
	}
}
