/*
 * Walks each job through the app's real activities with Drive's helpers. Each test writes decks,
 * pictures and sounds under external storage and opens a screen with a built intent, or follows
 * the screen the last action started. It then checks list rows, toasts, text views, preferences
 * and the deck file's lines afterwards. Deck files start with a blank line, then one card a line
 * in five ';;'-separated fields: question, answer, virtual deck and two counts. Several tests
 * check that what the screens write back keeps this form.
 */
package vd.free;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static vd.free.Drive.*;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** One test a job of ../shared/JOBS.md, through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	// job 1
	@Test
	public void startReachesTheFileListWithTheTutorial() throws Exception {
		// The intro's completion is fired by hand and every started screen is followed, so the
		// last screen reached is where the launch settles.
		Activity screen = start();
		assertTrue(screen instanceof IntentLoadFile);
		// On empty storage only the two fixed rows and the tutorial are listed, so launching must
		// write the tutorial deck.
		assertEquals(Arrays.asList("Create New Deck", "Up One Dir", "Quick Start Tutorial.csv"), rows(screen));
		assertTrue(lines(storage("VDFlashcards/Quick Start Tutorial.csv")).size() > 1);
		assertTrue(storage("VDFlashcards/mainMenu.png").isFile());
	}

	// job 2: the folder is there already, the tutorial joins the user's deck
	@Test
	public void firstRunCopiesTheTutorialBesideTheDecks() throws Exception {
		// The deck folder already holds a deck before the list opens, and the tutorial and its
		// picture are still copied in beside it.
		deck("VDFlashcards/Mine.csv", "q;;a;;A;;0;;0");
		Activity files = open(IntentLoadFile.class, new Intent());
		assertEquals(Arrays.asList("Create New Deck", "Up One Dir", "Mine.csv", "Quick Start Tutorial.csv"), rows(files));
		// The copied tutorial begins with the blank first line that the other decks here have.
		assertEquals("", lines(storage("VDFlashcards/Quick Start Tutorial.csv")).get(0));
		assertTrue(storage("VDFlashcards/mainMenu.png").length() > 0);
	}

	// job 3
	@Test
	public void browseFoldersKeepsTheFolderAndStopsAtTheRoot() throws Exception {
		// The list is expected to leave out notes.doc, the folder starting with '.' and the folder
		// with '_' in its name. Rows run in code-point order, so 'Q' sorts before '['.
		deck("VDFlashcards/French/Verbs.txt", "q;;a;;A;;0;;0");
		file("VDFlashcards/French/notes.doc", "not a deck");
		storage("VDFlashcards/.hidden").mkdirs();
		storage("VDFlashcards/my_old").mkdirs();
		storage("VDFlashcards/Zoo").mkdirs();
		Activity files = open(IntentLoadFile.class, new Intent());
		assertEquals(Arrays.asList("Create New Deck", "Up One Dir", "Quick Start Tutorial.csv", "[French]", "[Zoo]"),
				rows(files));
		// Clicking a folder row starts a new list screen; files is reassigned so later clicks go
		// to it.
		click(files, "[French]");
		files = next(files);
		assertEquals(Arrays.asList("Create New Deck", "Up One Dir", "Verbs.txt"), rows(files));
		// the kept folder is gone: the list still opens, to go up from
		HandlerFile.removeFolder(storage("VDFlashcards/French"));
		assertEquals(Arrays.asList("Create New Deck", "Up One Dir"), rows(open(IntentLoadFile.class, new Intent())));
		// The folder is made again so the earlier screen, which still shows it, has a folder to go
		// up from.
		storage("VDFlashcards/French").mkdirs();
		click(files, "Up One Dir");
		files = next(files);
		assertTrue(rows(files).contains("[French]"));
		click(files, "Up One Dir");
		files = next(files);
		// Two levels above French is the storage root, which lists VDFlashcards as a folder.
		assertTrue(rows(files).contains("[VDFlashcards]"));
		// Going up from the root is refused by toast, and the root list is started again.
		click(files, "Up One Dir");
		assertTrue(ShadowToast.showedToast("You can't go back any further!"));
		assertTrue(rows(next(files)).contains("[VDFlashcards]"));
	}

	// job 4
	@Test
	public void createDeckMakesItsFolderAndAsksForCards() throws Exception {
		Activity files = open(IntentLoadFile.class, new Intent());
		click(files, "Create New Deck");
		// Create with no name typed is refused by toast.
		press(files, R.id.createDeck);
		assertEquals("Enter a file name!", toast());
		// When a folder of the typed name already exists, nothing is made and no screen starts.
		storage("VDFlashcards/Old").mkdirs();
		type(files, R.id.enterfilename, "Old");
		press(files, R.id.createDeck);
		assertEquals("Could not create dir", toast());
		assertNull(next(files));
		// A typed extension is dropped. 'Verbs.txt' yields folder Verbs holding Verbs.csv, and
		// that path is handed to the new-card screen as filePath.
		type(files, R.id.enterfilename, "Verbs.txt");
		press(files, R.id.createDeck);
		Activity cards = next(files);
		assertTrue(cards instanceof IntentNewCard);
		assertEquals(storage("VDFlashcards/Verbs/Verbs.csv").getPath(), cards.getIntent().getStringExtra("filePath"));
		assertTrue(storage("VDFlashcards/Verbs").isDirectory());
	}

	// job 5
	@Test
	public void deleteAsksFirstAndRefusesTheFixedEntries() throws Exception {
		File old = deck("VDFlashcards/Old.csv", "q;;a;;A;;0;;0");
		deck("VDFlashcards/French/Verbs.txt", "q;;a;;A;;0;;0");
		Activity files = open(IntentLoadFile.class, new Intent());
		// A fixed row answers the long press with a toast.
		longClick(files, "Up One Dir");
		assertEquals("Really!?!...You can't delete this...stoops!", toast());
		// A true result means the long press was consumed. The negative button then leaves the
		// file in place.
		assertTrue(longClick(files, "Old.csv"));
		dialog(BUTTON_NEGATIVE);
		assertTrue(old.exists());
		longClick(files, "Old.csv");
		dialog(BUTTON_POSITIVE);
		assertFalse(old.exists());
		// Deleting starts the list again, so that new screen is followed before the next long
		// press.
		files = next(files);
		// A folder row is deleted together with the deck inside it.
		longClick(files, "[French]");
		dialog(BUTTON_POSITIVE);
		assertFalse(storage("VDFlashcards/French").exists());
		assertEquals(Arrays.asList("Create New Deck", "Up One Dir", "Quick Start Tutorial.csv"), rows(next(files)));
	}

	// job 6
	@Test
	public void openDeckListsItsVirtualDecksAndRefusesBadFiles() throws Exception {
		// Virtual deck names come from the third field. Good has Verbs twice and Animals once.
		deck("VDFlashcards/Good.csv", "q1;;a1;;Verbs;;0;;0", "q2;;a2;;Animals;;0;;0", "q3;;a3;;Verbs;;0;;0");
		deck("VDFlashcards/Bad.csv", "q1;;a1;;V;;0;;0", "q2;;a2;;V;;0", "q3;;a3;;V;;0;;0", "q4;a4;;V;;0;;0");
		file("VDFlashcards/Empty.csv");
		// '|#|#' mixes two characters, so no delimiter can be read from the first line.
		file("VDFlashcards/Mixed.csv", "|#|#", "q|a|v|0|0");
		File gone = deck("VDFlashcards/Gone.csv", "q1;;a1;;V;;0;;0");
		Activity files = open(IntentLoadFile.class, new Intent());
		// Deleted after the list is built, so the row is still there to click but the file is
		// gone.
		gone.delete();
		click(files, "Gone.csv");
		assertEquals("There are no cards...I can't correct this! Reload a new deck!", toast());
		files = next(files);
		click(files, "Empty.csv");
		assertEquals("There are no cards...I can't correct this! Reload a new deck!", toast());
		files = next(files);
		click(files, "Mixed.csv");
		assertEquals("The first line in the file should have the delimiters on it...I can't find them.", toast());
		files = next(files);
		click(files, "Bad.csv");
		Activity decks = next(files);
		assertEquals("The error is on line: 3, 5", toast());
		// From a bad deck the app leads, two screens on, back to the file list.
		assertTrue(next(next(decks)) instanceof IntentLoadFile);
		files = open(IntentLoadFile.class, new Intent());
		click(files, "Good.csv");
		// 'Study All Cards' comes first, then each virtual deck name once, sorted.
		assertEquals(Arrays.asList("Study All Cards", "Animals", "Verbs"), rows(next(files)));
	}

	// job 7
	@Test
	public void repairTurnsHandMadeDelimitersIntoTheAppsOwn() throws Exception {
		// Four equal characters on the first line name a one-character delimiter between five
		// fields.
		File four = file("VDFlashcards/Four.csv", "||||", "q1|a1|Verbs|0|0", "q2|a2|Nouns|1|2");
		// Two equal characters name the three-field form: question, answer and virtual deck.
		File two = file("VDFlashcards/Two.txt", "##", "q1#a1#Verbs", "q2#a2#", "q3#a3#Nouns");
		Activity decks = open(IntentLoadVD.class, new Intent().putExtra("filePath", four.getPath()));
		assertEquals(Arrays.asList("Study All Cards", "Nouns", "Verbs"), rows(decks));
		// The file is rewritten in place with a blank first line and ';;' between fields.
		assertEquals(Arrays.asList("", "q1;;a1;;Verbs;;0;;0", "q2;;a2;;Nouns;;1;;2"), lines(four));
		// Eight equal characters name a two-character delimiter, here '##'.
		File eight = file("VDFlashcards/Eight.csv", "########", "q1##a1##Verbs##0##0");
		open(IntentLoadVD.class, new Intent().putExtra("filePath", eight.getPath()));
		assertEquals(Arrays.asList("", "q1;;a1;;Verbs;;0;;0"), lines(eight));
		open(IntentLoadVD.class, new Intent().putExtra("filePath", two.getPath()));
		// In the three-field form, a blank virtual deck takes the name from the card before it,
		// and both counts are added as 0.
		assertEquals(Arrays.asList("", "q1;;a1;;Verbs;;0;;0", "q2;;a2;;Verbs;;0;;0", "q3;;a3;;Nouns;;0;;0"),
				lines(two));
	}

	// job 8
	@Test
	public void studyMarksTheCardsAndGradesTheVirtualDeck() throws Exception {
		// Virtual deck A holds uno and tres; dos, in B, is skipped.
		File deck = deck("VDFlashcards/Words.csv", "uno;;one;;A;;0;;0", "dos;;two;;B;;0;;0", "tres;;three;;A;;2;;0");
		MainActivity screen = study(deck, "A");
		// Before the first card, the screen shows how many cards the virtual deck holds.
		assertEquals("BEGIN REVIEW OF 2 CARDS.", text(screen, R.id.textDisplay));
		doubleTap(screen);
		assertEquals("uno\n", text(screen, R.id.textDisplay));
		swipe(screen, -200, 0);
		assertEquals("one\n", text(screen, R.id.textDisplay));
		swipe(screen, 200, 0);
		assertEquals("uno\n", text(screen, R.id.textDisplay));
		// Moving on before the shown card is marked is refused by toast.
		doubleTap(screen);
		assertEquals("You have to mark your card as right or wrong by swiping up or down respectively.", toast());
		swipe(screen, 0, -200);
		// A marked card can't be marked again, so the downward swipe is turned away with a
		// message.
		swipe(screen, 20, 200);
		assertEquals("Already marked as RIGHT...can not change answer.", text(screen, R.id.messageText));
		doubleTap(screen);
		// The position counts all three cards of the file, not the two in A: tres is the third.
		assertEquals("Question 3/3", text(screen, R.id.messageText));
		assertEquals("tres\n", text(screen, R.id.textDisplay));
		swipe(screen, 0, 200);
		doubleTap(screen);
		assertEquals("End of Deck", text(screen, R.id.messageText));
		// GRADE is right marks over cards in this review: 1 of 2 gives 50. ALL REVIEWS averages
		// each card's rights over rights plus wrongs from the file: uno 1 of 1 is 100, tres 2 of 3
		// is 66, mean 83.
		assertEquals("GRADE: %50\nALL REVIEWS: %83", text(screen, R.id.textDisplay));
		// A right mark adds one to the fourth field and a wrong mark to the fifth. dos, never
		// shown, keeps its counts.
		assertEquals(Arrays.asList("", "uno;;one;;A;;1;;0", "dos;;two;;B;;0;;0", "tres;;three;;A;;2;;1"), lines(deck));
	}

	// job 9, pictures (sounds: AudioCardTest)
	@Test
	public void cardsShowScaledPicturesOrSayTheyAreMissing() throws Exception {
		// The question's picture is written; the answer's picture never is.
		File deck = deck("VDFlashcards/Pics/Pics.csv", "<<big.png>>Where?;;<<gone.png>>There;;A;;0;;0");
		picture("VDFlashcards/Pics/big.png", 4096, 3072);
		MainActivity screen = study(deck, "Study All Cards");
		doubleTap(screen);
		ImageView image = (ImageView) screen.findViewById(R.id.imageView1);
		assertEquals(View.VISIBLE, image.getVisibility());
		// A 4096 by 3072 picture is decoded at a quarter size, 1024 wide, the sample size that
		// calculateInSampleSize gives against 1024 by 768.
		assertEquals(1024, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
		// The question text after the picture tag is shown in imageText1.
		assertEquals("Where?", text(screen, R.id.imageText1));
		swipe(screen, -200, 0);
		// For a missing picture, the image view is hidden and a notice is put in the main text.
		assertEquals(View.GONE, image.getVisibility());
		assertTrue(text(screen, R.id.textDisplay).startsWith("There should be an image here"));
	}

	// job 10
	@Test
	public void mainMenuTogglesTheCardOrderAndLeadsOn() throws Exception {
		// longPress holds the touch for a second, long enough to open the main menu.
		MainActivity screen = study(deck("VDFlashcards/Words.csv", "uno;;one;;A;;0;;0"), "A");
		longPress(screen);
		Activity menu = next(screen);
		assertEquals(Arrays.asList("Load/New File", "Continue Studying", "Default - Card Order", "Edit Current Card",
				"Create New Card", "Exit"), rows(menu));
		// The third row toggles the order and relabels itself; cardOrder holds 1 for random.
		click(menu, "Default - Card Order");
		assertEquals("Card Order set to Random", toast());
		menu = next(menu);
		assertEquals("Random - Card Order", rows(menu).get(2));
		assertEquals(1, PreferenceManager.getDefaultSharedPreferences(menu).getInt("cardOrder", 0));
		click(menu, "Random - Card Order");
		menu = next(menu);
		assertEquals("Default - Card Order", rows(menu).get(2));
		// Continue Studying returns to the card that was in view.
		click(menu, "Continue Studying");
		screen = (MainActivity) next(menu);
		assertEquals("uno\n", text(screen, R.id.textDisplay));
		longPress(screen);
		menu = next(screen);
		// Load/New File leads to the file list.
		click(menu, "Load/New File");
		assertTrue(next(menu) instanceof IntentLoadFile);
	}

	// job 11: the menu's toggle writes cardOrder 1
	@Test
	public void randomOrderShowsEachCardOfTheDeckOnce() throws Exception {
		// Three cards are in A with b1 of B between them, so the random order must skip b1.
		File deck = deck("VDFlashcards/Words.csv", "c1;;a;;A;;0;;0", "b1;;a;;B;;0;;0", "c2;;a;;A;;0;;0", "c3;;a;;A;;0;;0");
		// Written before the study screen opens, so the order applies from the first card.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("cardOrder", 1).commit();
		MainActivity screen = study(deck, "A");
		Set<String> seen = new HashSet<String>();
		for (int i = 0; i < 3; i++) {
			doubleTap(screen);
			seen.add(text(screen, R.id.textDisplay));
			// Each card is marked right so the following double tap may move on.
			swipe(screen, 20, -200);
		}
		// With three draws matching three distinct cards, each A card appeared exactly once, in
		// whatever order.
		assertEquals(new HashSet<String>(Arrays.asList("c1\n", "c2\n", "c3\n")), seen);
		doubleTap(screen);
		assertEquals("End of Deck", text(screen, R.id.messageText));
	}

	// job 12
	@Test
	public void editCardSavesClearsTheCountsAndReturnsToTheCard() throws Exception {
		// '' inside a field stands for a line break. The counts 3 and 1 are there so clearing them
		// can be seen.
		File deck = deck("VDFlashcards/Words.csv", "line one''line two;;one;;A;;3;;1", "dos;;two;;A;;0;;0");
		MainActivity screen = study(deck, "A");
		longPress(screen);
		Activity menu = next(screen);
		// Before any card is shown, editing is refused by toast, and the user is sent on to the
		// file list.
		click(menu, "Edit Current Card");
		Activity edit = next(menu);
		assertEquals("Please Load a New Deck", toast());
		assertTrue(next(next(edit)) instanceof IntentLoadFile);
		// The double tap shows the first card, so the menu's edit has a card to open.
		doubleTap(screen);
		longPress(screen);
		menu = next(screen);
		click(menu, "Edit Current Card");
		edit = next(menu);
		// The edit box shows each '' as a newline, with a newline after the last part too.
		assertEquals("line one\nline two\n", text(edit, R.id.edQuestion));
		// This picture button toasts and starts no picker.
		press(edit, R.id.bQuestionImage);
		assertEquals("Adding images or audio is not supported in the free edition...please upgrade! ", toast());
		assertNull(next(edit));
		// edClearData makes the save write both counts as 0.
		press(edit, R.id.edClearData);
		type(edit, R.id.edAnswer, "uno");
		press(edit, R.id.saveCard);
		// The trailing newline in the box is saved as an extra '' at the end of the question.
		assertEquals("line one''line two'';;uno;;A;;0;;0", lines(deck).get(1));
		screen = (MainActivity) next(edit);
		// Saving returns to study on the edited card, the first of two.
		assertEquals("Question 1/2", text(screen, R.id.messageText));
		assertEquals("line one\nline two\n", text(screen, R.id.textDisplay));
	}

	// job 12: deleting and audio
	@Test
	public void editCardDeletesAllButTheLastCardAndAddsAudio() throws Exception {
		// The deck has its own folder, where picked media is copied.
		File deck = deck("VDFlashcards/Words/Words.csv", "uno;;one;;A;;0;;0", "dos;;two;;A;;0;;0");
		File sound = file("Music/ding.mp3", "a sound");
		Activity edit = open(IntentEditCard.class, loaded(deck, 1));
		press(edit, R.id.bAnswerAudio);
		// After the pick, the file is copied beside the deck, and its name between '//' marks goes
		// on a new line of the answer.
		pick(edit, sound);
		assertEquals("one\n//ding.mp3//", text(edit, R.id.edAnswer));
		assertEquals("a sound", lines(storage("VDFlashcards/Words/ding.mp3")).get(0));
		// newCard on this screen removes the shown card from the file and goes back to study.
		press(edit, R.id.newCard);
		assertEquals(Arrays.asList("", "dos;;two;;A;;0;;0"), lines(deck));
		assertTrue(next(edit) instanceof MainActivity);
		edit = open(IntentEditCard.class, loaded(deck, 1));
		// With one card left, deleting is refused and the file is unchanged.
		press(edit, R.id.newCard);
		assertTrue(toast().startsWith("This is the last card in the deck"));
		assertEquals(Arrays.asList("", "dos;;two;;A;;0;;0"), lines(deck));
	}

	// the edit screen's templates save the first card that they show
	@Test
	public void templatesSaveTheFirstCardThatTheyShow() throws Exception {
		// Both template screens are held to the same rule.
		for (Class<? extends Activity> template : Arrays.asList(IntentTemplate.class, TempIntentTemplate.class)) {
			// Fields here are separated by tabs, and the deck sits at the storage root.
			File deck = file("Template.txt", "", "uno\tone\tA\t0\t0");
			Activity edit = open(template, loaded(deck, 0));
			type(edit, R.id.edAnswer, "eins");
			press(edit, R.id.saveCard);
			// Only the answer changes; the other fields and the tabs are kept.
			assertEquals(Arrays.asList("", "uno\teins\tA\t0\t0"), lines(deck));
		}
	}

	// job 13
	@Test
	public void newCardsAreAddedToANewDeckAndStudied() throws Exception {
		Activity files = open(IntentLoadFile.class, new Intent());
		click(files, "Create New Deck");
		type(files, R.id.enterfilename, "Verbs");
		press(files, R.id.createDeck);
		Activity add = next(files);
		// Saving with no card entered yet is refused.
		press(add, R.id.saveCard);
		assertEquals("You must enter at least one card!", toast());
		// A blank card is refused rather than added.
		press(add, R.id.newCard);
		assertEquals("The card is blank...I'm not saving this.", toast());
		type(add, R.id.edQuestion, "ser");
		type(add, R.id.edAnswer, "to be");
		type(add, R.id.edvd, "Irregular");
		// Adding a card starts a fresh new-card screen, which add follows.
		press(add, R.id.newCard);
		add = next(add);
		type(add, R.id.edQuestion, "hablar");
		type(add, R.id.edAnswer, "to speak");
		press(add, R.id.saveCard);
		File deck = storage("VDFlashcards/Verbs/Verbs.csv");
		// hablar, left with no virtual deck, is saved with an empty third field. Both new cards
		// get counts of 0.
		assertEquals(Arrays.asList("", "ser;;to be;;Irregular;;0;;0", "hablar;;to speak;;;;0;;0"), lines(deck));
		// The final save opens the study screen on the new deck's first card.
		assertEquals("ser\n", text(next(add), R.id.textDisplay));
	}

	// job 13: the last card's deck name and pictures
	@Test
	public void newCardTakesTheLastDeckNameAndPicksPictures() throws Exception {
		File deck = deck("VDFlashcards/Words/Words.csv", "uno;;one;;A;;0;;0", "dos;;two;;B;;0;;0");
		File cat = picture("DCIM/cat.png", 10, 10);
		Activity add = open(IntentNewCard.class, loaded(deck, 2));
		// A new card's virtual deck starts as that of the card at x, here B, the last.
		assertEquals("B", text(add, R.id.edvd));
		press(add, R.id.bAnswerImage);
		pick(add, cat);
		// A picked picture becomes a '<<name>>' tag, and the file is copied beside the deck byte
		// for byte.
		assertEquals("<<cat.png>>", text(add, R.id.edAnswer));
		assertEquals(cat.length(), storage("VDFlashcards/Words/cat.png").length());
		// a picture already in the deck's folder stays whole
		press(add, R.id.bQuestionImage);
		// Picking the copy already beside the deck means copying a file onto itself, and its
		// length must survive.
		pick(add, storage("VDFlashcards/Words/cat.png"));
		assertEquals(cat.length(), storage("VDFlashcards/Words/cat.png").length());
	}

	// job 14
	@Test
	public void backLeadsToTheMenuOrIsRefused() throws Exception {
		// With no deck loaded, back on the file list is refused by toast and starts nothing.
		Activity files = open(IntentLoadFile.class, new Intent());
		files.onBackPressed();
		assertEquals("You have to load a deck first.", toast());
		assertNull(next(files));
		// The extras from loaded let each screen be opened directly, as if reached with a deck at
		// card 1.
		Intent deck = loaded(deck("VDFlashcards/Words.csv", "uno;;one;;A;;0;;0"), 1);
		assertTrue(back(open(IntentLoadFile.class, deck)) instanceof IntentMainMenu);
		assertTrue(back(open(IntentLoadVD.class, deck)) instanceof IntentLoadFile);
		assertTrue(back(open(IntentEditCard.class, deck)) instanceof IntentMainMenu);
		assertTrue(back(open(IntentNewCard.class, deck)) instanceof IntentMainMenu);
		// Back on the study screen and on the menu leaves no screen in the started list.
		assertNull(back(open(MainActivity.class, deck)));
		assertNull(back(open(IntentMainMenu.class, deck)));
	}

	/**
	 * Presses back and returns the screen that the press started, or null.
	 */
	static Activity back(Activity screen) {
		screen.onBackPressed();
		return next(screen);
	}

	// job 15
	@Test
	public void comingBackResumesTheCard() throws Exception {
		File deck = deck("VDFlashcards/Words.csv", "uno;;one;;A;;0;;0", "dos;;two;;A;;0;;0", "tres;;three;;A;;0;;0");
		MainActivity screen = study(deck, "A");
		// One card is marked right and the next is shown, so the saved place is card 2.
		doubleTap(screen);
		swipe(screen, 20, -200);
		doubleTap(screen);
		// The study screen stores its place and its right count in the default preferences.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(screen);
		assertEquals(2, prefs.getInt("x", 0));
		assertEquals(1, prefs.getInt("markedAsRight", 0));
		longPress(screen);
		Activity menu = next(screen);
		click(menu, "Continue Studying");
		screen = (MainActivity) next(menu);
		// Continuing resumes at the stored place rather than at the start.
		assertEquals("Question 2/3", text(screen, R.id.messageText));
		assertEquals("dos\n", text(screen, R.id.textDisplay));
		// in random order the review starts again
		prefs.edit().putInt("cardOrder", 1).commit();
		// Reopened under random order, the study screen restarts the review and clears the right
		// count.
		open(MainActivity.class, screen.getIntent());
		assertTrue(toast().startsWith("Deck has been modified...Restarting review."));
		assertEquals(0, prefs.getInt("markedAsRight", 1));
	}
}
