/*
 * Offers path-string helpers that split on "/", recursive deletion, a channel-based file copy,
 * directory listings for a file picker, and a save that writes to a temporary file and renames it
 * over the original. Saving needs SetFileName, setOutputFile and SetArrayList first, then
 * WriteArrayList writes myArrayList line by line to outputFile, and OverwriteFile renames
 * outputFile onto myInputFile. getLastLoadedFile reads back the final line of a stream.
 */
package vd.free;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;

class HandlerFile {
	String path;
	ArrayList<String> myArrayList;
	BufferedWriter out;
	String myInputFile;
	String outputFile;
	private int string;

	public String getDatax(String datax)
	{
		String newFolderName = datax;
		return newFolderName;
	}

	public String getFolderPath(String filepath)
	{   /*---------gets only the FOLDER PATH ie NO FILENAME-------*/

		// With no "/" lastIndexOf gives -1, so charIndex is 0 and the result is empty;
		// "/a/b/c.txt" gives "/a/b/".
		int charIndex = filepath.lastIndexOf("/") + 1;
		String folderPath = filepath.substring(0, charIndex);
		return folderPath;
	}

	public String getPreviousFolder(String filePath)
	{
		// Expects a folder path ending in "/": for "/a/b/c/" lastIndex is 6, temp is "/a/b/c",
		// nextIndex is 4 and "/a/b/" is returned; with no "/" at all, substring(0, -1) throws
		// StringIndexOutOfBoundsException.
		int lastIndex = filePath.lastIndexOf("/");//location of last "/"
		String temp = filePath.substring(0, lastIndex);//remove current folder
		int nextIndex = temp.lastIndexOf("/");
		return temp.substring(0, nextIndex + 1);
	}

	public String getCurrentFolderName(String filePath)
	{
		int lastIndex = filePath.lastIndexOf("/");//location of last "/"
		String temp = filePath.substring(0, lastIndex);//remove current folder
		int nextIndex = temp.lastIndexOf("/");
		// The end index equals temp's length, so for "/a/b/c/" this takes substring(5, 6) of
		// "/a/b/c", giving "c".
		String folderName = temp.substring(nextIndex + 1, lastIndex);//to extract folder name
		return folderName;
	}

	public static void removeFolder(File inputFile)
	{
		// Children are removed depth-first before the directory itself, because File.delete fails
		// on a directory that is not empty.
		if (inputFile.isDirectory())
		{//Check if folder contains files:
			File[] files = inputFile.listFiles();
			for (int i = 0; i < files.length; i++)
			{
				removeFolder(files[i]);
			}
			inputFile.delete();
		} else
		{
			inputFile.delete();
		}
	}


	public void copyImagetoFolder(String InputImageLocation, String OutputImageLocation)	throws IOException
	{
		File ImageFile = new File(InputImageLocation);
		File outputPath = new File(OutputImageLocation);

		// Comparing canonical paths stops a file being copied onto itself; opening the
		// FileOutputStream would truncate the destination, which would then also be the source.
		if (ImageFile.exists() && !ImageFile.getCanonicalPath().equals(outputPath.getCanonicalPath()))
		{ // a file already in place is not copied onto itself
			if (!outputPath.exists()) { outputPath.createNewFile(); }

			FileChannel source = new FileInputStream(ImageFile).getChannel();
			FileChannel destination = new FileOutputStream(outputPath).getChannel();
			if (destination != null && source != null) {
				// Copies source.size() bytes from the start of the source into the destination
				// starting at position 0.
				destination.transferFrom(source, 0, source.size());
			}
			if (source != null) {
				source.close();
			}
			if (destination != null) {
				destination.close();
			}
		}
	}

	public String getImageNameFromFolderPath(String filepath)
	{
		// "/a/b/c.png" gives "c.png"; with no "/" the whole string is returned.
		int charIndex = filepath.lastIndexOf("/")+1;
		int lastIndex = filepath.length();
		String imageName = filepath.substring(charIndex, lastIndex);
		return imageName;
	}

	public String getDestinationImagePath(String filepath, String imageName)
	{
		// Plain concatenation, so filepath must already end in "/", as the result of getFolderPath
		// does.
		String newImagePath = filepath + imageName;
		return newImagePath;
	}

	   /*-------save last loaded file SECTION-----*/


	public String getLastLoadedFile(InputStream inputStream) {

		BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));

		String folderName = null;

		try
		{
			// keep the last line of the stream
			String line;
			while ((line = br.readLine()) != null)
			{
				// Each line overwrites the last, so the result is the stream's final line, or null
				// for an empty stream or an IOException before any line was read.
				folderName = line;
			}
			// The streams are closed only when reading completes; after an IOException they stay
			// open.
			inputStream.close();
			br.close();

		} catch (IOException ex) {
			//error not handled
		}

		return folderName;
	}


	public void saveLastLoadedFile(String newFolder, InputStream inputFolder) throws IOException {

	}

	/*--------end save last loaded file section------*/


	public void setFilePath(String newFilePath) {
		path = newFilePath;
	}

	public ArrayList<String> getFileListFromFile(String folderPath)
	{
		if (path == null) path = ".";

		ArrayList<String> uListOfFiles = new ArrayList<>();
		ArrayList<String> finalList = new ArrayList<>();


		File folder = new File(folderPath);
		// listFiles returns null for a path that is not a readable directory; the empty array then
		// yields only the two fixed entries.
		File[] listOfFiles = folder.listFiles();
		if (listOfFiles == null) listOfFiles = new File[0];

		for (int i = 0; i < listOfFiles.length; i++)
		{


			if (listOfFiles[i].isFile())
			{
				String files = listOfFiles[i].getName();
				if (files.endsWith(".txt") || files.endsWith(".csv"))
				{
					uListOfFiles.add(files);
				}
			}
			// Directories whose names contain '.' or '_' are left out; the rest are wrapped in
			// brackets so the caller can tell them from files.
			if (listOfFiles[i].isDirectory())
			{
				String files = listOfFiles[i].getName();
				int invalidCharacterFound = 0;
				for (int k = 0; k < files.length(); k++) {
					if (files.charAt(k) == '.') {
						invalidCharacterFound = 1;
					}
					if (files.charAt(k) == '_') {
						invalidCharacterFound = 1;
					}
				}

				if (invalidCharacterFound == 0) {
					uListOfFiles.add("[" + files + "]");
				}
			}
		}
		// Sorting happens before the fixed entries are added, so "Create New Deck" and "Up One
		// Dir" stay at indices 0 and 1; String order is case-sensitive, so "[" sorts after
		// capitals and before lower-case letters.
		Collections.sort(uListOfFiles);
		finalList.add(0, "Create New Deck");
		finalList.add(1, "Up One Dir");
		finalList.addAll(uListOfFiles);

		return finalList;
	}

	private String getString(int t) {

		return null;
	}

	public String getFilePath() {
		return path;
	}

	public ArrayList<String> getFileList()
	{
		if (path == null) path = ".";

		ArrayList<String> uListOfFiles = new ArrayList<>();

		// Lists the external storage root regardless of path, unsorted, and brackets every
		// directory without the name filter used in getFileListFromFile.
		File folder = Environment.getExternalStorageDirectory();
		File[] listOfFiles = folder.listFiles();
		if (listOfFiles == null) listOfFiles = new File[0];

		for (int i = 0; i < listOfFiles.length; i++)
		{
			// "Up One Dir" is added on the first iteration, so an empty or unreadable root yields
			// an empty list.
			if (i == 0)
			{
				uListOfFiles.add("Up One Dir");
			}
			if (listOfFiles[i].isFile())
			{
				String files = listOfFiles[i].getName();
				if (files.endsWith(".txt") || files.endsWith(".csv"))
				{
					uListOfFiles.add(files);
				}
			}

			if (listOfFiles[i].isDirectory())
			{
				String files = listOfFiles[i].getName();
				uListOfFiles.add("[" + files + "]");
			}
		}

		return uListOfFiles;
	}


	public void SetFileName(String filePath)
	{
		myInputFile = filePath;

	}

	public String getFileName()
	{

		String fileName = myInputFile;
		return fileName;
	}

	public void SetArrayList(ArrayList<String> stringBr)
	{

		myArrayList = stringBr;

	}

	public ArrayList<String> getArrayList()
	{
		return myArrayList;
	}

	public void WriteArrayList() throws IOException {

		// The BufferedWriter is local; the out field is not used here.
		BufferedWriter out = new BufferedWriter(new FileWriter(outputFile));
		for (int counter = 0; counter < myArrayList.size(); counter++)
		{ // Write the data from the array into the text file as strings. Seperate each item by a new line.
			String outputfilestring = myArrayList.get(counter);
			out.write(outputfilestring);
			out.newLine();
		}
		out.close();

	}

	public void OverwriteFile() {
		File newFile = new File(myInputFile);
		File oldFile = new File(outputFile);
		// Moves the freshly written outputFile onto myInputFile, so WriteArrayList must run first;
		// renameTo reports failure only through its boolean result, which is ignored.
		oldFile.renameTo(newFile);
	}

	public void setOutputFile(String filePath) {
		outputFile = filePath;
	}

	public String getOutputFile() {
		return outputFile;
	}
}


/*---------------End class handler file------------*/
