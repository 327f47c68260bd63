package vd.free;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Drives the app as a user would: screens, gestures, list rows, files. */
class Drive {

	// starts the launcher activity, lets the intro end and follows each screen it opens
	static Activity start() {
		Activity screen = Robolectric.buildActivity(IntentIntro.class).setup().get();
		// the intro moves on only when its video ends; the listener gets no player
		shadowOf((VideoView) screen.findViewById(R.id.video)).getOnCompletionListener().onCompletion(null);
		// follows each started screen until none is left
		for (Activity next = next(screen); next != null; next = next(screen))
			screen = next;
		return screen;
	}

	// the next screen started, or null (Robolectric keeps one list for the whole app)
	@SuppressWarnings("unchecked")
	static Activity next(Activity screen) {
		Intent intent = shadowOf(screen).getNextStartedActivity();
		if (intent == null)
			return null;
		try {
			// each screen is built anew from the intent's class; the one that started it stays
			// open
			return open((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	static <T extends Activity> T open(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	static List<String> rows(Activity screen) {
		ListView list = (ListView) screen.findViewById(R.id.listView1);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			rows.add((String) list.getAdapter().getItem(i));
		return rows;
	}

	static void click(Activity screen, String row) {
		ListView list = (ListView) screen.findViewById(R.id.listView1);
		// the row must be listed: a missing one gives position -1
		int pos = rows(screen).indexOf(row);
		list.performItemClick(null, pos, pos);
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static void touch(Activity screen, long down, int action, float x, float y) {
		// every event of one gesture shares its down time, so they read as one gesture
		screen.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0));
	}

	static void doubleTap(Activity screen) {
		// each tap's down and up share one time; 100 ms between the taps keeps them within the 300
		// ms double-tap timeout
		for (int i = 0; i < 2; i++) {
			long down = SystemClock.uptimeMillis();
			touch(screen, down, MotionEvent.ACTION_DOWN, 100, 100);
			touch(screen, down, MotionEvent.ACTION_UP, 100, 100);
			ShadowLooper.idleMainLooper(100, MILLISECONDS);
		}
		// the extra 400 ms lets the delayed work after the second tap run
		ShadowLooper.idleMainLooper(400, MILLISECONDS);
	}

	// right to left: answer, left to right: question, up (0, -200): right, down: wrong
	static void swipe(Activity screen, float dx, float dy) {
		long down = SystemClock.uptimeMillis();
		// start at (300, 400), move halfway, then end: a dx of -200 goes 300, 200, 100 in 20 ms,
		// fast enough to fling
		touch(screen, down, MotionEvent.ACTION_DOWN, 300, 400);
		ShadowLooper.idleMainLooper(10, MILLISECONDS);
		touch(screen, down, MotionEvent.ACTION_MOVE, 300 + dx / 2, 400 + dy / 2);
		ShadowLooper.idleMainLooper(10, MILLISECONDS);
		touch(screen, down, MotionEvent.ACTION_UP, 300 + dx, 400 + dy);
		ShadowLooper.idleMainLooper(400, MILLISECONDS);
	}

	static void longPress(Activity screen) {
		long down = SystemClock.uptimeMillis();
		touch(screen, down, MotionEvent.ACTION_DOWN, 100, 100);
		// held 1000 ms, past the 500 ms long-press timeout, before it is let go
		ShadowLooper.idleMainLooper(1000, MILLISECONDS);
		touch(screen, down, MotionEvent.ACTION_UP, 100, 100);
	}

	static File storage(String path) {
		return new File(Environment.getExternalStorageDirectory(), path);
	}

	// a text file of these lines, its folders made
	static File file(String path, String... lines) throws IOException {
		File file = storage(path);
		file.getParentFile().mkdirs();
		// each line gets a line separator, the last one too, in UTF-8
		Files.write(file.toPath(), Arrays.asList(lines));
		return file;
	}

	// a deck file: first line blank, then one card a line
	static File deck(String path, String... cards) throws IOException {
		List<String> lines = new ArrayList<String>(Arrays.asList(cards));
		lines.add(0, "");
		return file(path, lines.toArray(new String[0]));
	}

	// what the screens hand on for a loaded deck at card x
	static Intent loaded(File deck, int x) throws IOException {
		// x is the card's line; stringBr holds every line of the file, the blank one too
		return new Intent().putExtra("filePath", deck.getAbsolutePath()).putExtra("x", x)
				.putStringArrayListExtra("stringBr", new ArrayList<String>(lines(deck)))
				.putExtra("studyVd", "Study All Cards");
	}

	// answers the picker that the screen started with that file, as the media app would
	static void pick(Activity screen, File picked) {
		// registered under the authority "media", which the picked URI names
		Robolectric.setupContentProvider(Media.class, "media");
		// the picked path follows the authority, so the provider hands it back as the file's path
		shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media" + picked.getAbsolutePath())));
	}

	// the media app's provider: the DATA column holds the file's path
	public static class Media extends ContentProvider {
		public boolean onCreate() { return true; }
		public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(columns);
			// one value a row: the screen must ask for exactly one column, or MatrixCursor throws
			cursor.addRow(new Object[] { uri.getPath() });
			return cursor;
		}
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String where, String[] args) { return 0; }
		public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
	}

	// true when the long press is taken, so no click follows it
	static boolean longClick(Activity screen, String row) {
		ListView list = (ListView) screen.findViewById(R.id.listView1);
		int pos = rows(screen).indexOf(row);
		// calls the listener itself with no view, so no touch and no click reach the list
		return list.getOnItemLongClickListener().onItemLongClick(list, null, pos, pos);
	}

	static void dialog(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// runs what the button posted
		ShadowLooper.idleMainLooper();
	}

	static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	static void press(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	// a picture of that size in PNG
	static File picture(String path, int width, int height) throws IOException {
		File file = storage(path);
		file.getParentFile().mkdirs();
		// an all-black RGB picture; only its size matters
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
		return file;
	}

	// opens the deck as the file list does and picks that virtual deck: the study screen
	static MainActivity study(File deck, String virtualDeck) {
		// only the path, as the file list hands it on
		Intent intent = new Intent().putExtra("filePath", deck.getAbsolutePath());
		Activity decks = open(IntentLoadVD.class, intent);
		click(decks, virtualDeck);
		// the virtual deck's row starts the study screen
		return (MainActivity) next(decks);
	}

	static List<String> lines(File file) throws IOException {
		return Files.readAllLines(file.toPath());
	}
}
