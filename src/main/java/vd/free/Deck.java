/*
 * Parses flashcards out of raw text lines supplied by LoadNewDeck or setArrayList. Each line packs
 * fields split by ";;" in the order question, answer, deck name, right count, wrong count, and
 * within question and answer "''" marks a line break. setCard copies the fields of the line at
 * cardNumber into the cached values read by getVDName and the count getters, and nextCard advances
 * that cursor.
 */
package vd.free;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

class Deck
{
	/******************
	 * Variables
	 ******************/
	private BufferedReader br;
	private String question, answer, vdName, sNoOfRight, sNoOfWrong, filePath;
	private int cardNumber = 0, noOfRight, noOfWrong;
	private ArrayList<String> stringBr;


	/*****
	 * Constructors
	 *****/
	public Deck() {
		super();
		this.filePath = null;
		this.stringBr = null;
		this.cardNumber = 0;
		this.question = "No question loaded";
		this.answer = "No answer loaded";
		this.vdName = "No Virtual Deck Name loaded";
		this.noOfRight = 0;
		this.noOfWrong = 0;
	}

	/**
	 * Leaves question, answer, deck name and the count strings null until setCard runs.
	 */
	public Deck(String filePath, ArrayList<String> stringBr)
	{
		this.filePath = filePath;
		this.stringBr = stringBr;


	}

	public void setFilePath(String filePath)
	{
		this.filePath = filePath;
	}

	public String getFilePath()
	{
		return filePath;
	}

	public void setCardNumber(int x)
	{
		this.cardNumber = x;
	}

	public int getCardNumber()
	{
		return this.cardNumber;
	}

	/**
	 * Example: the line "What is''2+2;;4" yields "What is\n2+2\n", so every piece, the last
	 * included, gets a trailing newline; the cached question is overwritten too.
	 */
	public StringBuilder getQuestion(int cardNumber)
	{
		this.question = stringBr.get(cardNumber).split(";;")[0];
		StringBuilder builder = new StringBuilder();
		String [] result = question.split("''");

		for(String s: result)
		{
			builder.append(s + "\n");
		}
		return builder;
	}

	public StringBuilder getAnswer(int cardNumber)
	{
		this.answer = stringBr.get(cardNumber).split(";;")[1];
		StringBuilder builder = new StringBuilder();
		String [] result = answer.split("''");

		for(String s: result)
		{
			builder.append(s + "\n");
		}

		return builder;
	}

	public String getFullQuestion(int cardNumber)
	{
		this.question = stringBr.get(cardNumber).split(";;")[0];
		return question;
	}

	public String getFullAnswer(int cardNumber)
	{
		this.answer = stringBr.get(cardNumber).split(";;")[1];
		return answer;
	}

	public String getVDName()
	{
		return vdName;
	}

	public int getNoOfRight()
	{
		// sNoOfRight is filled only by setCard; before that parseInt(null) throws
		// NumberFormatException.
		int noOfRight = Integer.parseInt(sNoOfRight);
		return noOfRight;
	}

	public int getNoOfWrong()
	{
		int noOfWrong = Integer.parseInt(sNoOfWrong);
		return noOfWrong;
	}

	public void nextCard()
	{
		this.cardNumber++;


	}

    //This will be used to set/update the current card, ie: noOfRight, Question, Answer, etc.
	public void setCard()
	{
		// The line needs five ";;" fields; with fewer, ArrayIndexOutOfBoundsException is thrown
		// after the earlier fields are already assigned.
		String [] dataValue = stringBr.get(this.cardNumber).split(";;");
		this.question = dataValue[0];
		this.answer = dataValue[1];
		this.vdName = dataValue[2];
		this.sNoOfRight = dataValue[3];
		this.sNoOfWrong = dataValue[4];
	}

    //One less than the number of lines in the deck.
	public int getNumberOfCards()
	{
		int noOfCards = stringBr.size() - 1;
		return noOfCards;
	}

	public int getTotalDeckSize()
	{
		int DeckSize = stringBr.size();
		return DeckSize;
	}

	public void setArrayList(ArrayList<String> newStringBr)
	{
		this.stringBr = newStringBr;
	}

	/**
	 * Replaces stringBr with a fresh list of the file's lines and leaves cardNumber unchanged. A
	 * missing file is printed and rethrown, a read error closes the reader and rethrows, and a
	 * failure on the final close is only printed, so the lines are still returned.
	 */
	public ArrayList<String>LoadNewDeck(String filePath) throws java.io.IOException
	{
		try {
			br = new BufferedReader(new FileReader(filePath));

		} catch (FileNotFoundException e3) {
			e3.printStackTrace();
			throw e3;
		}
        stringBr = new ArrayList<String>();
		try
		{
			String sLine;

			while ( (sLine = br.readLine()) != null)
			{

				stringBr.add(sLine);


			}
		}
		catch (IOException e)
		{
			br.close();
			throw e;
		}

		try {
			br.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return stringBr;
	}

	public String imageCheckQuestion(int index)
	{

		// Splitting on "<<" or ">>" puts the text of the first marker at index 1: "see <<cat.png>>
		// now" gives "see ", "cat.png", " now". Without a marker, index 1 throws
		// ArrayIndexOutOfBoundsException.
		String[] getImageName = stringBr.get(index).split(";;")[0].split("<<|>>");


		String imageName = "" + getImageName[1];
		return imageName;

	}

	public String imageCheckAnswer(int index)
	{

		String [] dV = stringBr.get(index).split(";;");
		String[] getImageName = dV[1].split("<<|>>");


		String imageName = "" + getImageName[1];
		return imageName;

	}
}
