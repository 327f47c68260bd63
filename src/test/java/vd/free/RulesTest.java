/*
 * Calls the helpers directly, without screens. HandlerDeck and HandlerFileErrors work over
 * in-memory line lists. HandlerFile, FileHandler, Deck, ImageHandler and HandlerImage work over
 * real folders under external storage. The builders give each object its lines, and deckOf also
 * its virtual deck, before any query. The expected values trace the deck rules the screen tests
 * depend on: line numbering from the blank first line, per-card percentages, delimiter detection
 * and the folder listing filter.
 */
package vd.free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static vd.free.Drive.*;

import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that the jobs rest on: HandlerDeck, HandlerFileErrors, HandlerFile, and their older twins. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	/**
	 * Copied into an ArrayList, the type setArrayList and loadArrayForErrorCheck take.
	 */
	static ArrayList<String> list(String... lines) {
		return new ArrayList<String>(Arrays.asList(lines));
	}

	static HandlerDeck deckOf(String vd, String... lines) {
		HandlerDeck deck = new HandlerDeck();
		deck.setArrayList(list(lines));
		deck.setVDName(vd);
		return deck;
	}

	static HandlerFileErrors errors(String... lines) {
		HandlerFileErrors chk = new HandlerFileErrors();
		chk.loadArrayForErrorCheck(list(lines));
		return chk;
	}

	@Test
	public void deckFindsItsVirtualDecksAndNextCards() {
		HandlerDeck deck = deckOf("Verbs", "", "q;;a;;Verbs;;0;;0", "q;;a;;Nouns;;0;;0", "q;;a;;;;0;;0",
				"q;;a;;Verbs;;0;;0", "q;;a;;Nouns;;0;;0");
		// blank names left out, each name once, sorted after "Study All Cards"
		assertEquals(list("Study All Cards", "Nouns", "Verbs"), deck.getVirtualDecks());
		assertEquals(1, deck.getNextvdnum(1));
		assertEquals(4, deck.getNextvdnum(2));
		assertEquals(6, deck.getNextvdnum(5)); // none left: past the end of the deck
		deck.setVDName("Study All Cards");
		assertEquals(3, deck.getNextvdnum(3));
		assertEquals(3, deck.nextCard(2, 0));

		deck.setVDName("Nouns");
		// Order 1 draws the Nouns lines, 2 and 5, in either order.
		deck.setRandomCardList(1);
		assertEquals(new HashSet<Integer>(Arrays.asList(2, 5)),
				new HashSet<Integer>(Arrays.asList(deck.nextCard(0, 1), deck.nextCard(0, 1))));
		assertEquals(0, deck.nextCard(0, 1)); // all shown: back to the blank line
	}

	@Test
	public void percentagesOfRightAnswers() {
		HandlerDeck deck = deckOf("Verbs", "", "q;;a;;Verbs;;1;;1", "q;;a;;Nouns;;3;;1", "q;;a;;Verbs;;0;;2");
		// The string form keeps a trailing newline; 1 and 3 give 25, one of four.
		assertEquals("0\n", deck.getPercentage("0", "0", 3));
		assertEquals("25\n", deck.getPercentage("1", "3", 3));
		// One of three, truncated to 33.
		assertEquals(33, deck.getNewPercentage(1, 3));
		// Each card scores rights over rights plus wrongs, and the virtual deck averages them:
		// Verbs has 1 of 2 = 50 and 0 of 2 = 0, mean 25.
		assertEquals(25, deck.getPercentageFromFile());
		deck.setVDName("Study All Cards");
		// All three cards: 50, 3 of 4 = 75 and 0, mean 125/3 truncated to 41.
		assertEquals(41, deck.getPercentageFromFile());
		// a card never answered counts as none right
		assertEquals(25, deckOf("Verbs", "", "q;;a;;Verbs;;1;;1", "q;;a;;Verbs;;0;;0").getPercentageFromFile());
	}

	// cardOrder 2: each card of the virtual deck once, the least reviewed first
	@Test
	public void advancedOrderGoesByTheReviews() {
		HandlerDeck deck = deckOf("A", "", "q;;a;;A;;3;;0", "q;;a;;B;;0;;0", "q;;a;;A;;0;;0", "q;;a;;A;;2;;3");
		deck.setRandomCardList(2);
		assertEquals(3, deck.getRandomCardList().size());
		assertEquals(new HashSet<Integer>(Arrays.asList(1, 3, 4)), new HashSet<Integer>(deck.getRandomCardList()));
		deck.lowestCardSetArray();
		assertEquals(3, deck.getLowestCard());
	}

	@Test
	public void picturesSoundsAndMissingDecksInTheOlderHelpers() throws Exception {
		// Both image helpers drop a [[name]] tag and keep the text before it, trailing space
		// included.
		assertEquals("Where? ", new HandlerImage().imageCheck("Where? [[big.png]]"));
		assertEquals("Where? ", new ImageHandler().imageCheck("Where? [[big.png]]"));
		// Only the question's audio tag is returned, followed by a newline.
		assertEquals("//hola.mp3//\n",
				deckOf("A", "", "hola//hola.mp3//;;hello;;A;;0;;0").getAudioFileNameWithoutQuestion(1).toString());
		assertThrows(FileNotFoundException.class, () -> new Deck().LoadNewDeck(storage("none.csv").getPath()));
	}

	@Test
	public void firstLineNamesTheDelimiter() {
		// Four or eight equal characters pass; a mixed line or one of two characters fails.
		assertTrue(errors("||||").checkFirstLine4Delim());
		assertTrue(errors("########").checkFirstLine4Delim());
		assertFalse(errors("|||#").checkFirstLine4Delim());
		assertFalse(errors("||").checkFirstLine4Delim());
		// The two-delimiter check wants exactly two equal characters.
		assertTrue(errors("||").checkFirstLine2Delim());
		assertFalse(errors("|#").checkFirstLine2Delim());
		assertFalse(errors("||||").checkFirstLine2Delim());
		// From eight characters the delimiter is the first two; from four or two it is the first
		// one.
		assertEquals("##", errors("########").getDelim(4));
		assertEquals("|", errors("||||").getDelim(4));
		assertEquals("|", errors("||").getDelim(2));
		// An empty first line counts as all alike, having nothing to differ.
		assertTrue(errors("").delimsAreTheSame());
		assertTrue(errors("####").delimsAreTheSame());
		assertFalse(errors("#|##").delimsAreTheSame());
	}

	@Test
	public void customDelimitersAreReplaced() {
		// One line has only four fields, so the five-field check fails.
		assertFalse(errors("||||", "a|b|c|0|0", "a|b|c|0").checkCustomDelim("|"));
		HandlerFileErrors four = errors("||||", "a|b|c|0|0", "d|e|f|1|2");
		assertTrue(four.checkCustomDelim("|"));
		// Replacement rewrites each card line with ';;' and leaves the first line as read. The
		// screen test shows the saved file gets a blank one.
		assertTrue(four.replaceCustomDelim("|"));
		assertEquals(list("||||", "a;;b;;c;;0;;0", "d;;e;;f;;1;;2"), four.getArrayList());

		HandlerFileErrors two = errors("##", "a#b#c", "d#e#", "g#h#");
		assertTrue(two.checkCustomDelim2("#"));
		// Each three-field line gains ';;0;;0' for the two counts.
		assertTrue(two.replaceCustomDelimQAVDFormat("#"));
		// Two lines had no virtual deck. Each takes the name from the line above, so the chain
		// gives both 'c'.
		assertEquals(2, two.replaceBlankvd());
		assertEquals(list("##", "a;;b;;c;;0;;0", "d;;e;;c;;0;;0", "g;;h;;c;;0;;0"), two.getArrayList());
	}

	@Test
	public void linesWithoutEightSemicolonsAreListed() {
		assertEquals("", errors("", "a;;b;;c;;0;;0").checkDelimFindError());
		assertEquals("2, 4, 5", errors("", "a;;b", "a;;b;;c;;0;;0", "a;b;;c;;0;;0", "a;;b;;c;;0;;0;;").checkDelimFindError());
	}

	@Test
	public void bigPicturesAreScaledDown() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.outWidth = 4096;
		options.outHeight = 3072;
		// 4096/1024 and 3072/768 are both 4, so the decoder keeps one pixel in four along each
		// side.
		assertEquals(4, HandlerFileErrors.calculateInSampleSize(options, 1024, 768));
		options.outHeight = 500;
		assertEquals(1, HandlerFileErrors.calculateInSampleSize(options, 1024, 768)); // the smaller ratio
		options.outWidth = 800;
		// A width of 800 is already under 1024, so no sampling is done.
		assertEquals(1, HandlerFileErrors.calculateInSampleSize(options, 1024, 768));
	}

	@Test
	public void filesAreListedSortedAndFiltered() throws Exception {
		// Only .csv and .txt files are listed, and no folder with '.' or '_' in its name. Rows run
		// by code point: A.csv, [Sub], b.txt.
		file("Decks/b.txt", "");
		file("Decks/A.csv", "");
		file("Decks/notes.doc", "");
		storage("Decks/Sub").mkdirs();
		storage("Decks/.hidden").mkdirs();
		storage("Decks/old_decks").mkdirs();
		storage("Decks/v1.0").mkdirs();
		assertEquals(list("Create New Deck", "Up One Dir", "A.csv", "[Sub]", "b.txt"),
				new HandlerFile().getFileListFromFile(storage("Decks").getPath()));
		FileHandler older = new FileHandler();
		older.setFilePath(storage("Decks/Sub").getPath());
		file("Decks/Sub/c.csv", "");
		// The older FileHandler lists 'Up One Directory' and has no create row.
		assertEquals(list("Up One Directory", "c.csv"), older.getFileList());
		older.setFilePath(storage("None").getPath());
		// A folder that doesn't exist yields an empty list.
		assertEquals(list(), older.getFileList());
		HandlerFile.removeFolder(storage("")); // the storage is gone
		assertEquals(list(), new HandlerFile().getFileList());
	}

	@Test
	public void pathsCopiesAndRemoval() throws Exception {
		HandlerFile files = new HandlerFile();
		// The folder path keeps its trailing slash; the image name is everything after the last
		// one.
		assertEquals("/sdcard/Decks/", files.getFolderPath("/sdcard/Decks/Verbs.csv"));
		assertEquals("cat.png", files.getImageNameFromFolderPath("/sdcard/DCIM/cat.png"));

		File cat = picture("DCIM/cat.png", 3, 2);
		File copy = storage("Decks/cat.png");
		// The destination folder is made first so the copy has somewhere to go.
		copy.getParentFile().mkdirs();
		files.copyImagetoFolder(cat.getPath(), copy.getPath());
		assertArrayEquals(Files.readAllBytes(cat.toPath()), Files.readAllBytes(copy.toPath()));
		// A missing source leaves no destination file and throws nothing out of the call.
		files.copyImagetoFolder(storage("DCIM/none.png").getPath(), storage("Decks/none.png").getPath());
		assertFalse(storage("Decks/none.png").exists());

		file("Decks/Sub/Deeper/deck.csv", "");
		// removeFolder deletes the nested folders and their files along with the folder.
		HandlerFile.removeFolder(storage("Decks"));
		assertFalse(storage("Decks").exists());
	}
}
