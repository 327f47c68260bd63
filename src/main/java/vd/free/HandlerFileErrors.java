/*
 * Checks and repairs a deck held as a list of lines: index 0 is a header of repeated delimiter
 * characters and every later line is a record. A valid record has five fields (question, answer,
 * name, righta, wronga) separated by ";;". The list is supplied through loadArrayForErrorCheck,
 * and the replace methods change that same list in place, so the caller sees the repairs through
 * its own reference or through getArrayList. calculateInSampleSize is a standalone helper for
 * downscaling bitmaps.
 */
package vd.free;

import android.graphics.BitmapFactory;

import java.io.BufferedWriter;
import java.util.ArrayList;

public class HandlerFileErrors {
	String testLine, path, outputFile;
	String filePath = null;
	BufferedWriter out = null;
	ArrayList<String> readArray = null;

	public ArrayList<String> getArrayList() {
		return readArray;
	}

	public void setFilePath(String inputFilePath) {
		filePath = inputFilePath;
	}

	public void loadArrayForErrorCheck(ArrayList<String> inputArray) {
		readArray = inputArray;
	}

	public int replaceBlankvd() {
		int cardsCorrected = 0;
		// Starts at index 2 because the previous line must itself be a record, not the header at
		// index 0.
		for (int i = 2; i <= readArray.size() - 1; i++) {
			String line = readArray.get(i);
			// split drops trailing empty strings, so a record whose last fields are empty has
			// fewer than five elements and indexing throws ArrayIndexOutOfBoundsException.
			String previousLinevdName = readArray.get(i - 1).split(";;")[2];

			String[] dataValues = line.split(";;");
			String question = dataValues[0];
			String answer = dataValues[1];
			String currentLinevdName = dataValues[2];
			String righta = dataValues[3];
			String wronga = dataValues[4];


			// The filled line is written back before the next iteration, so one name carries down
			// a run of blank names: "Q;;A;;Set1;;0;;0" followed by "Q2;;A2;;;;0;;0" turns the
			// second line into "Q2;;A2;;Set1;;0;;0".
			if (!previousLinevdName.equals("") && currentLinevdName.equals("")) {
				String newLine = question + ";;" + answer + ";;" + previousLinevdName + ";;" + righta + ";;" + wronga;
				readArray.set(i, newLine);
				cardsCorrected++;
			}

		}
		return cardsCorrected;
	}

	public boolean checkForBlank() {
		boolean blankTest = true;
		testLine = readArray.get(0);
		if (!testLine.equals("")) {
			blankTest = false;
		}
		return blankTest;
	}


	public void blankFirstLine() {
		readArray.set(0, "");
	}

	public boolean checkSecondLineForBlank() {
		boolean blankTest = true;
		testLine = readArray.get(1);
		if (!testLine.equals("")) {
			blankTest = false;
		}
		return blankTest;
	}


	public boolean checkFirstLine4Delim() {
		boolean thereAre4Delim = false;
		String testLine = readArray.get(0);
		// Only a header of 4 or 8 identical characters passes, so "||||" passes and "|;|;" fails
		// at index 1; 8 characters means a two-character delimiter such as "##" written four
		// times.
		if (testLine.length() == 4 || testLine.length() == 8) { //4 or 8 is valid but how to determine difference?
			char baseline = testLine.charAt(0);

			for (int count = 1; count <= testLine.length() - 1; count++) {
				char testThisChar = testLine.charAt(count);

				if (baseline != testThisChar) {
					return false;
				}

				thereAre4Delim = true;
			}
		}
		return thereAre4Delim;
	}

	public boolean checkFirstLine2Delim() {
		boolean thereAre2Delim = false;
		String testLine = readArray.get(0);
		// Passes only two identical characters, such as "||".
		if (testLine.length() == 2) {
			char baseline = testLine.charAt(0);

			for (int count = 1; count <= testLine.length() - 1; count++) {
				char testThisChar = testLine.charAt(count);

				if (baseline != testThisChar) {
					return false;
				}

				thereAre2Delim = true;
			}
		}
		return thereAre2Delim;
	}

	public boolean delimsAreTheSame() {
		boolean delimsAreTheSame = false;
		String testLine = readArray.get(0);

		// An empty header counts as matching; a single-character header returns false because the
		// loop never runs to set the flag.
		if (!testLine.equals("")) {
			char baseline = testLine.charAt(0);

			for (int count = 1; count <= testLine.length() - 1; count++) {
				char testThisChar = testLine.charAt(count);

				if (baseline != testThisChar) {
					return false;
				}

				delimsAreTheSame = true;
			}
		} else {
			return true;
		}

		return delimsAreTheSame;
	}


	public String getDelim(int noOfExpectedDelims) {

		String myTestLine = readArray.get(0);
		// Takes the first length/4 characters, or length/2 when two delimiters are expected:
		// "########" with 4 gives "##", and "::::" with 2 gives "::".
		int lengthOfDelim = (myTestLine.length() / 4);
		if (noOfExpectedDelims == 2) {
			lengthOfDelim = (myTestLine.length() / 2);
		}
		String newDelim = "";

		for (int i = 0; i < lengthOfDelim; i++) {
			newDelim = newDelim + myTestLine.charAt(i);
		}
		return newDelim;
	}

	public boolean checkDelim() {
		boolean checkPassed = true;

		for (int i = 1; i <= readArray.size() - 1; i++) {
			String line = readArray.get(i);
			int match = 0;
			for (int charIndex = 0; charIndex < line.length(); charIndex++) {

				if (line.charAt(charIndex) == ';') {
					match++;
				}
			}
			// Four ";;" separators make eight ';', so an empty line or a ';' inside a field fails;
			// with only the header present the check passes.
			if (match != 8) {
				checkPassed = false;
			}
		}
		return checkPassed;
	}

	public boolean checkCustomDelim(String customDelim) {
		boolean checkPassed = true;
		char cDelim = customDelim.charAt(0);

		for (int i = 1; i <= readArray.size() - 1; i++) {
			String line = readArray.get(i);
			int match = 0;
			for (int charIndex = 0; charIndex < line.length(); charIndex++) {

				if (line.charAt(charIndex) == cDelim) {
					match++;
				}
			}
			// Counts only the first character of customDelim, so "||" needs eight '|' per record,
			// four times the delimiter length.
			if (match != 4 * customDelim.length()) {
				checkPassed = false;
			}
		}
		return checkPassed;
	}

	public boolean checkCustomDelim2(String customDelim) {
		boolean checkPassed = false;
		char cDelim = customDelim.charAt(0);

		for (int i = 1; i <= readArray.size() - 1; i++) {
			String line = readArray.get(i);
			int match = 0;
			for (int charIndex = 0; charIndex < line.length(); charIndex++) {

				if (line.charAt(charIndex) == cDelim) {
					match++;
				}
			}
			// Passes as soon as any one record has exactly two occurrences, the three-field layout
			// that replaceCustomDelimQAVDFormat expects; it does not require every record to
			// match.
			if (match == 2) {
				checkPassed = true;
			}
		}
		return checkPassed;
	}

	public boolean replaceCustomDelim(String customDelim) {
		boolean checkPassed = true;
		char cDelim = customDelim.charAt(0);

		for (int i = 1; i <= readArray.size() - 1; i++) {
			String line = readArray.get(i);
			int match = 0;
			for (int charIndex = 0; charIndex < line.length(); charIndex++) {

				if (line.charAt(charIndex) == cDelim) {
					// replace always works from the unchanged line, so repeating it once per
					// delimiter character gives the same result: "Q|A|S|0|0" with "|" becomes
					// "Q;;A;;S;;0;;0" and match reaches 4.
					String newS = line.replace(customDelim, ";;");
					readArray.set(i, newS);
					match++;
				}
			}
			if (match != 4 * customDelim.length()) {
				checkPassed = false;
			}
		}
		return checkPassed;
	}

	public boolean replaceCustomDelimQAVDFormat(String customDelim) {
		boolean checkPassed = false;
		char cDelim = customDelim.charAt(0);

		for (int i = 1; i <= readArray.size() - 1; i++) {
			String line = readArray.get(i);
			int match = 0;
			for (int charIndex = 0; charIndex < line.length(); charIndex++) {

				if (line.charAt(charIndex) == cDelim) {
					String newS = line.replace(customDelim, ";;");
					// Pads a three-field line to the five-field layout with zero counters: "Q|A|S"
					// becomes "Q;;A;;S;;0;;0"; lines without the delimiter are left unchanged.
					String updatedNewS = newS + ";;0;;0";
					readArray.set(i, updatedNewS);
					match++;
				}
			}
			if (match == 2) {
				checkPassed = true;
			}
		}
		return checkPassed;
	}

	public String checkDelimFindError() {
		String checkPassed = "";

		for (int i = 1; i <= readArray.size() - 1; i++) {
			String line = readArray.get(i);
			int match = 0;
			for (int charIndex = 0; charIndex < line.length(); charIndex++) {

				if (line.charAt(charIndex) == ';') {
					match++;
				}
			}
			if (match != 8) {
				boolean appended = false;

				if (i == 1 || checkPassed.equals("")) {
					checkPassed += i + 1;
					appended = true;
				}
				if (i > 1 && !checkPassed.equals("")) {
					if (appended != true) {
						checkPassed += ", " + (i + 1);
					}
				}
			}
		}
		return checkPassed;
	}

	/**
	 * outHeight and outWidth must already be filled in, as happens after a decode with
	 * inJustDecodeBounds set.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		if (height > reqHeight || width > reqWidth) {

			// Calculate ratios of height and width to requested height and width
			final int heightRatio = Math.round((float) height / reqHeight);
			final int widthRatio = Math.round((float) width / reqWidth);

			// Choose the smallest ratio as inSampleSize value
			inSampleSize = (heightRatio < widthRatio) ? heightRatio : widthRatio;
		}
		return inSampleSize;

	}


}
