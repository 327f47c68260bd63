/*
 * Keeps the paths used for browsing and saving decks. getFileList lists the folder set by
 * setFilePath. Saving needs setOutputFile and SetArrayList first; WriteArrayList then writes the
 * lines to the output file, and OverwriteFile renames that file onto the name given to
 * SetFileName. getLastLoadedFile reads a remembered name from a stream.
 */
package vd.free;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

class FileHandler {

	String path, myInputFile, outputFile;
	BufferedWriter out;
	ArrayList<String> myArrayList;

	/**
	 * Keeps only the final line, so a stream holding "a\nb" returns "b"; an empty stream gives
	 * null, and on a read error the last line read so far is returned.
	 */
	public String getLastLoadedFile(InputStream fileLocation) {
		BufferedReader br = new BufferedReader(new InputStreamReader(fileLocation));

		String folderName = null;

		try {
			String line;
			while(( line = br.readLine()) != null) {
				folderName = line;
			}

			fileLocation.close();
			br.close();

			return folderName;
		} catch (IOException e) {
			e.printStackTrace();
		}

		return folderName;
	}
	
	public void saveLastLoadedFile(String newFolder, InputStream fileLocation) throws java.io.IOException {

	}



	public void setFilePath(String newFilePath) {
		path = newFilePath;
	}

	public String getFilePath() {
		return path;
	}

	public ArrayList<String> getFileList() {
		// A null path lists the current directory.
		if(path == null)
			path = ".";

		ArrayList<String> uListOfFiles = new ArrayList<String>();
		File folder = new File(path);
		File[] listOfFiles = folder.listFiles();
		if (listOfFiles == null)
			listOfFiles = new File[0];

		for(int i = 0; i < listOfFiles.length; i++) {
			// The entry is added only when the folder has at least one item, so an empty or
			// unreadable folder yields an empty list.
			if(i == 0)
				uListOfFiles.add("Up One Directory");

			if (listOfFiles[i].isFile()) {
				//The extension check is case sensitive.
				String files = listOfFiles[i].getName();

				//Only txt and csv files are listed.
				if(files.endsWith(".txt") || files.endsWith(".csv")) {
					uListOfFiles.add(files);
				}
			} 

			if (listOfFiles[i].isDirectory()) {
				String files = listOfFiles[i].getName();
				// Brackets mark folders, which HandlerCustomArray shows with the folder icon.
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
		String test = myInputFile;
		return test;
	}


	public void SetArrayList(ArrayList<String> stringBr)
	{
		myArrayList = stringBr;
	}

	public ArrayList<String> getArrayList()
	{
		return myArrayList;
	}

	public void WriteArrayList() throws IOException
	{
		BufferedWriter out = new BufferedWriter(new FileWriter(outputFile));

		for(int counter = 0; counter < myArrayList.size(); counter++)
		{
			String outputfilestring = myArrayList.get(counter);

			out.write(outputfilestring);
			// newLine writes the platform line separator, so each entry, the last included, ends
			// with one.
			out.newLine();
		}

		out.close();
	}

	public void OverwriteFile()
	{
		File newFile = new File(myInputFile);
		File oldFile = new File(outputFile);
		oldFile.renameTo(newFile);
	}

	public void setOutputFile(String of)
	{
		outputFile = of;
	}

	public String getOutputFile()
	{
		return outputFile;
	}
}
