package vd.free;

import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaPlayer;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class HandlerDeck {
	
	private String filePathDeck;
	private BufferedReader br;
	private ArrayList<String> stringBr;
	private String question;
	private String answer;
	private String vdName;
	private String sNoOfRight;
	private String sNoOfWrong;
	/**
	 * Holds line indexes into stringBr, so entries start at 1 and 0 never names a card.
	 */
	private List<Integer> randomCardList = new ArrayList<Integer>();
	private int cardNumber = 0;
	private int cardOrder = 0;
	private int noOfRight;
	private int noOfWrong;
	private String audioDelim = "//";
	
	private int totalAnswerRight;
	private int totalAnswerWrong;
	
	//Media player object to hold the audio file
	MediaPlayer player = new MediaPlayer();

	//empty constructor
	public HandlerDeck(){
		// The deck list stays null here, so setArrayList or LoadNewDeck must run before any method
		// that reads cards.
		filePathDeck = null;
		stringBr = null;
		vdName = "";
		cardNumber = 0;
		cardOrder = 0;
		question = "No question loaded";
		answer = "No answer loaded";
		noOfRight = 0;
		noOfWrong = 0;
		totalAnswerRight = 0;
		totalAnswerWrong = 0;
	}
	
	//constructor
	public HandlerDeck (String filePathIn, ArrayList<String> dataArrayList, String vdNameIn, int newCardNumber ){

		filePathDeck = filePathIn;
		stringBr = dataArrayList;
		vdName = vdNameIn;
		cardNumber = newCardNumber;
		totalAnswerRight = 0;
		totalAnswerWrong = 0;
		
	}
	
	//returns true if the screen is large or xlarge
	public boolean isLargeScreen(Context context){
		boolean LargeScreen=false;
		boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
		boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
		        Configuration.SCREENLAYOUT_SIZE_LARGE);
		if (xlarge == true || large == true) {
			LargeScreen = true;
		}
	return LargeScreen;
	}
		
	
	
	//returns the number of the next card
	public int nextCard(int newNumber, int cardOrder){
		int nextNumber = 0;
		// Sequential order, or a deck of just the header and one card, steps to the next line. The
		// non-short-circuit | still calls stringBr.size(), so the deck must be loaded even in
		// sequential order.
		if (cardOrder==0 | stringBr.size()==2 ){
			nextNumber = newNumber+1;
		}

		if ((cardOrder==1 | cardOrder==2) & stringBr.size()!=2){
			if (randomCardList.size()>=1){
				nextNumber = randomCardList.get(0);
				randomCardList.remove(0);
			}
			else nextNumber=0;
		}
		
		return nextNumber;
	}
	
	//increases the total of right answers by 1
	public void markAsRight(){
		totalAnswerRight++;
	}
	
	public void setMarkAsRight(int newRight){
		totalAnswerRight = newRight;
	}
	public void resetMarkAsRight(){
		totalAnswerRight = 0;
	}

	
	//increases the total of wrong answers by 1
	public void markAsWrong(){
		totalAnswerWrong++;
	}

	public int getMarkedAsRight(){
		return totalAnswerRight;
	}
	
	public int getMarkedAsWrong(){
		return totalAnswerWrong;
	}
	
	public int getTotalRight(){
		return totalAnswerRight;
	}
	
	public void setTotalRight(int newTotalRight){
		totalAnswerRight = newTotalRight;
	}
	


	
	//returns the percentage of right answers from the given right and wrong totals
	public String getPercentage(String noOfRightString, String noOfWrongString, int vdNumberIn){
		double iRight = Integer.parseInt(noOfRightString);
		double iWrong = Integer.parseInt(noOfWrongString);
		// 0 right and 0 wrong gives 0/0 = NaN, and NaN is the only value not equal to itself.
		// Example: 3 right, 1 wrong gives 75.
		double iPercentage = (iRight/(iRight+iWrong))*100;
		if(iPercentage!=iPercentage){
			iPercentage = 0;
		}
		
		// Rounds to a whole number and appends a newline, e.g. 66.67 becomes "67\n".
		String vdPercentage = String.format("%.0f\n", iPercentage);
		return vdPercentage;
	}
	
	//returns the percentage of right answers out of the number of cards
	public int getNewPercentage(int totalRight, int totalCardNumber){
		float totalRightF = totalRight;
		// The cast applies before the division, so this is integer division: 2 of 3 gives 200/3 =
		// 66. A zero card count throws ArithmeticException.
		int newPercentage = (int) (totalRightF*100)/totalCardNumber;
		
		return newPercentage;

	}
	
	/**
	 * Averages the per-card right percentages. Unanswered cards still count in the divisor: cards
	 * at 1/1 and 0/0 give 50/2 = 25. With no matching cards this is 0/0, and casting NaN to int
	 * gives 0.
	 */
	public int getPercentageFromFile(){
		double percentageFromFile = 0;
		int noOfCards = 0;
		
		if(vdName.equals("Study All Cards")){

			for (int i = 1; i<= stringBr.size()-1; i++){
				String line = stringBr.get(i);
				String dataValue[] = line.split(";;");
				String sRight = dataValue[3];
				String sWrong = dataValue[4];
				
				double iRight = Double.parseDouble(sRight);
				double iWrong = Double.parseDouble(sWrong);
				double iPercentage = (iRight/(iRight+iWrong))*100;
				if(iPercentage==iPercentage) //a card never answered adds nothing
				percentageFromFile += iPercentage;
			}
			noOfCards = stringBr.size()-1;
		}
		else {
			
			for (int i = 1; i<= stringBr.size()-1; i++){
				String line = stringBr.get(i);
				String dataValue[] = line.split(";;");
				String myvdName = dataValue[2];
				String sRight = dataValue[3];
				String sWrong = dataValue[4];	
			
				double iRight = Double.parseDouble(sRight);
				double iWrong = Double.parseDouble(sWrong);
				if(myvdName.equals(vdName)){
					double iPercentage = (iRight/(iRight+iWrong))*100;
					if(iPercentage==iPercentage) //a card never answered adds nothing
					percentageFromFile += iPercentage;
					noOfCards++;
				}
			}
		}
		double cal1 = percentageFromFile/noOfCards;
		int newPercentage = (int) cal1;
		return newPercentage;
	}
	  
	//Used In case Virtual deck load, to get the next line in the file that contains the vd

	public int getNextvdnum(int number){
		int newNumber = number;
		int match=0;

		if (vdName.equals("Study All Cards") && number <= stringBr.size()){
			match=1; //no need to run the loop
		} 
		while (newNumber <=  stringBr.size()-1 && match!=1){
			
			String myLine = stringBr.get(newNumber);
			String dataValue[] = myLine.split(";;");	
			String myvdName = dataValue[2];
			if (myvdName.equals(vdName))
				match=1;
			else newNumber++;
		}
		return newNumber;
	}
	
	/**
	 * True for empty or whitespace-only text.
	 */
	public boolean testForWhiteSpaces(String lineToTest){
		if (lineToTest.trim().length() > 0) 
			return false;
		else 
			return true;
	}
	
	//reads the file and creates a Virtual Deck list of all the Virtual Decks
	//"Study All Cards" is always put first
	public ArrayList<String> getVirtualDecks(){
		ArrayList<String> vdNameListTemp = new ArrayList<String>();
		for (int vdi = 1; vdi < stringBr.size(); vdi++){
			String vdNameTest = stringBr.get(vdi).split(";;")[2];
			if (vdNameTest.trim().length() > 0)
			vdNameListTemp.add(vdNameTest);
		}

		// The set drops duplicate names but has no fixed order, so the list is sorted afterwards.
		Set<String> filteredVDHS = new HashSet<String>();
		filteredVDHS.addAll(vdNameListTemp);
		
		vdNameListTemp.clear();

		vdNameListTemp.addAll(filteredVDHS);
		
		Collections.sort(vdNameListTemp);
	    ArrayList<String> newvdNameList = new ArrayList<String>();
	    newvdNameList.add("Study All Cards");
	    newvdNameList.addAll(vdNameListTemp);
	    
	    return newvdNameList;
		
	}
	

	//Sets the vdName
	public void setVDName(String newVDName){
		vdName=newVDName;
	}
	
	//returns the vdname
	public String getVDName(){
		return vdName;
	}

	//returns the vdName of the given Card Number

	public String getVDNameFromLine(int cardNumber){
		String vdNameTest = stringBr.get(cardNumber).split(";;")[2];
		return vdNameTest;
	}
	
	public void setFilePath(String filePathIn){
		filePathDeck = filePathIn;
	}
	
	public String getFilePath(){
		return filePathDeck;
	}

	//set the cardNumber
	public void setCardNumber(int number) {
		cardNumber = number;
	}
	
	//gets the cardNumber
	public int getCardNumber(){
		return cardNumber;
	}
	
	//generates a list of cards to be used for random order and advanced order cases
	public void setRandomCardList(int cardOrder){
		
		//randomize the List
		if(cardOrder==1)
			randomArray();

		if(cardOrder==2){
			randomArray(); //randomize the List
			
			List<Integer> advancedCardList = new ArrayList<Integer>();
		    int tmpCard = 0;
		    int myPossibleNewCard = 0;
		    while (randomCardList.size()>=1){
		    	myPossibleNewCard = 0;
		    	// Keeps the last position whose review total (right + wrong) is not above the next
		    	// entry's, or position 0 if there is none. Removing it each pass empties
		    	// randomCardList.
		    	for (int i=0; i<randomCardList.size()-1; i++){
		    		int randomListCardNumber = randomCardList.get(i); //get card number at position i
		    		int randomListNextCardNumber = randomCardList.get(i+1); //get next card number at position i+1
		    		String dataValue[] = stringBr.get(randomListCardNumber).split(";;"); //gets card data at array position randomListCardNumber
		    		int leastReviewed = Integer.parseInt(dataValue[3])+Integer.parseInt(dataValue[4]);
		    		String dataValue2[] = stringBr.get(randomListNextCardNumber).split(";;");
		    		int compareReviewed = Integer.parseInt(dataValue2[3])+Integer.parseInt(dataValue2[4]);
		    		if(leastReviewed<=compareReviewed){
		    			myPossibleNewCard = i;
		    		}
		    	}
				tmpCard = randomCardList.get(myPossibleNewCard); //card number, not its position
		    	advancedCardList.add(tmpCard);
		    	randomCardList.remove(myPossibleNewCard);
		    }
		    advancedCardList.addAll(randomCardList);
		
		    randomCardList.clear();
		    randomCardList.addAll(advancedCardList);
			
			
		}


	}
	
	//only adds the card if its vdname is equal to the vdName
	public void randomArray(){
		// Appends to randomCardList without clearing it, then shuffles old and new entries
		// together.
		for(int count=1;count<=stringBr.size()-1;count++){
				if(vdName.equals("Study All Cards")){
					randomCardList.add(count);
				}
				else{
					String vdNameFromLine = stringBr.get(count).split(";;")[2];
					if (vdNameFromLine.equals(vdName))
					randomCardList.add(count);	
				}	
		}
		Collections.shuffle(randomCardList);
	}

	/**
	 * Same card selection as randomArray, but it clears the list first and keeps file order.
	 */
	public void lowestCardSetArray(){
		randomCardList.clear();
		for(int count=1;count<=stringBr.size()-1;count++){
			if(vdName.equals("Study All Cards")){
				randomCardList.add(count);
			}

			else{
				String vdNameFromLine = stringBr.get(count).split(";;")[2];
				if (vdNameFromLine.equals(vdName))
				randomCardList.add(count);	
			}
		}	
	}
	
	//rebuilds the card list by least reviewed and returns its first entry
	public int getLowestCard(){
		List<Integer> advancedCardList = new ArrayList<Integer>();
	    int tmpCard = 0;
	    int myPossibleNewCard = 0;
	    	while (randomCardList.size()>=1){
	    		myPossibleNewCard = 0;
	    		int i,compareReviewed;
	    		for (i=0; i<randomCardList.size()-1; i++){
	    			int randomListCardNumber = randomCardList.get(i); //get card number at position i
	    			int randomListNextCardNumber = randomCardList.get(i+1); //get next card number at position i+1
	    			String dataValue[] = stringBr.get(randomListCardNumber).split(";;"); //gets card data at array position randomListCardNumber
					String dataValue2[] = stringBr.get(randomListNextCardNumber).split(";;");

	    			int leastReviewed = Integer.parseInt(dataValue[3])+Integer.parseInt(dataValue[4]);
	    			compareReviewed = Integer.parseInt(dataValue2[3])+Integer.parseInt(dataValue2[4]);
	    			if(leastReviewed<=compareReviewed){
	    				myPossibleNewCard = i;
	    			}
	    		}
	    		// The pairwise loop never lets the last entry win against an earlier one, so it is
	    		// compared separately. A strict < keeps the earlier card on a tie.
	    		if(i==randomCardList.size()-1 & randomCardList.size()>2){// test last card
	    			
	    			String dataValue[] = stringBr.get(randomCardList.get(i)).split(";;");
					String dataValue2[] = stringBr.get(randomCardList.get(myPossibleNewCard)).split(";;");
				
	    			int leastReviewed = Integer.parseInt(dataValue[3])+Integer.parseInt(dataValue[4]);
	    			compareReviewed = Integer.parseInt(dataValue2[3])+Integer.parseInt(dataValue2[4]);
	    			if(leastReviewed<compareReviewed)
	    				myPossibleNewCard = i;
	    		}
				tmpCard = randomCardList.get(myPossibleNewCard); //card number, not its position
		    	advancedCardList.add(tmpCard);
		    	randomCardList.remove(myPossibleNewCard);
	    	}
    	advancedCardList.add(myPossibleNewCard+1);
    	advancedCardList.add(myPossibleNewCard+2);
	
    	randomCardList.clear();
    	randomCardList.addAll(advancedCardList);
		// The rebuilt list always has at least two entries here, so get(0) cannot fail.
		return randomCardList.get(0);
	}

	public int getRandomCard(){
		
		int newCardNumber = 0;
		if (randomCardList.size()>=1){
			newCardNumber = randomCardList.get(0);
			randomCardList.remove(0);
		}
		return newCardNumber;
	}
	

	/**
	 * Returns the live list, so changes made by callers change the draw order.
	 */
	public List<Integer> getRandomCardList(){
		
		return randomCardList;
	}
	
	//returns the question of the card with each '' part on its own line
	public StringBuilder getQuestion(int frontBackInOut) {
		String fileLine;
		fileLine = stringBr.get(frontBackInOut);
			
		String dataValue[] = fileLine.split(";;");
		question = dataValue[0];
		StringBuilder sb = new StringBuilder();
		// '' marks a line break. Each part gets a trailing newline, and split drops trailing empty
		// parts.
		String[] str = question.split("''");
		for (String s : str) {
			sb.append(s + "\n");
		}
		return sb;
	}
	
	//gets the question without the audio part
	public StringBuilder getQuestionWithoutAudio(int frontBackInOut){
		String fileLine;
		fileLine = stringBr.get(frontBackInOut);
		
		String dataValue[] = fileLine.split(";;");
		question = dataValue[0];
		// Cuts from the first // through the end of the last //: "Hi //a.mp3// there" becomes "Hi
		// there". Text without // throws StringIndexOutOfBoundsException.
		int f1 = question.indexOf("//");
		int f2 = question.lastIndexOf("//")+2;
		String part1 = question.substring(0,f1);
		String part2 = question.substring(f2,question.length());
		question = part1+part2;
		StringBuilder sb = new StringBuilder();
		String[] str = question.split("''");
		for (String s : str) {
			sb.append(s + "\n");
		}
		

		return sb;

	}
	
	/**
	 * Same as getQuestionWithoutAudio but for the answer field. The answer must contain //.
	 */
	public StringBuilder getAnswerWithoutAudio(int frontBackInOut){
		String fileLine;
		fileLine = stringBr.get(frontBackInOut);
		
		String dataValue[] = fileLine.split(";;");
		answer = dataValue[1];
		int f1 = answer.indexOf("//");
		int f2 = answer.lastIndexOf("//")+2;
		String part1 = answer.substring(0,f1);
		String part2 = answer.substring(f2,answer.length());
		answer = part1+part2;
		StringBuilder sb = new StringBuilder();
		String[] str = answer.split("''");
		for (String s : str) {
			sb.append(s + "\n");
		}
		

		return sb;

	}
	
	
	//gets the audio part of the question
	public StringBuilder getAudioFileNameWithoutQuestion(int frontBackInOut){
		String fileLine;
		fileLine = stringBr.get(frontBackInOut);
		
		String dataValue[] = fileLine.split(";;");
		question = dataValue[0];
		int f1 = question.indexOf("//");
		int f2 = question.lastIndexOf("//")+2;
		// Keeps the delimiters: "Hi //a.mp3// there" gives "//a.mp3//".
		String part1 = question.substring(f1,f2);
		question = ""+part1;
		StringBuilder sb = new StringBuilder();
		String[] str = question.split("''");
		for (String s : str) {
			sb.append(s + "\n");
		}

		return sb;

	}
	
	//gets the audio part of the answer
	public StringBuilder getAudioFileNameWithoutAnswer(int frontBackInOut){
		String fileLine;
		fileLine = stringBr.get(frontBackInOut);
		
		String dataValue[] = fileLine.split(";;");
		answer = dataValue[1];
		int f1 = answer.indexOf("//");
		int f2 = answer.lastIndexOf("//")+2;
		String part1 = answer.substring(f1,f2);
		answer = ""+part1;
		StringBuilder sb = new StringBuilder();
		String[] str = answer.split("''");
		for (String s : str) {
			sb.append(s + "\n");
		}
		

		return sb;

	}
	
	
	
	//removes the audio from the question and returns the position of the last audio delimiter
	public int getQuestionWithoutAudioTest(int frontBackInOut) {
		String fileLine;
		
		fileLine = stringBr.get(frontBackInOut);
			
		String dataValue[] = fileLine.split(";;");
		question = dataValue[0];
		int f1 = question.indexOf("//");
		int f2 = question.lastIndexOf("//");
		String part1 = question.substring(0,f1);
		String part2 = question.substring(f2,question.length()-2);
		question = part1+part2;
		
		return f2;
	}
	
	/**
	 * qa selects the field: 0 for question, 1 for answer. Both a <<...>> image and a //...// audio
	 * part must be present, or substring throws. The image is cut first, so the audio indexes
	 * refer to the shortened text. The result is also stored in question, even for the answer.
	 */
	public String getQAWithoutImageOrAudio(int frontBackInOut, int qa) {
		String fileLine;
		String delim1 = "<<";
		String delim2 = "//";
		String dataValue[];
		fileLine = stringBr.get(frontBackInOut);
			
		dataValue = fileLine.split(";;");
		question = dataValue[qa];
		int f1 = question.indexOf(delim1);
		int f2 = question.lastIndexOf(">>")+2;
		String part1 = question.substring(0,f1);
		String part2 = question.substring(f2,question.length());
		question = ""+part1+part2;
		
		f1 = question.indexOf(delim2);
		f2 = question.lastIndexOf(delim2)+2;
		part1 = question.substring(0,f1);
		part2 = question.substring(f2,question.length());
		question = ""+part1+part2;
		

		StringBuilder sb = new StringBuilder();
		String[] str = question.split("''");
		for (String s : str) {
			sb.append(s + "\n");
		}
		
		return sb.toString();
	}
	
	
	public StringBuilder getAnswer(int frontBackInOut) {
		
		String fileLine;
		fileLine = stringBr.get(frontBackInOut);
		
		String dataValue[] = fileLine.split(";;");
		answer = dataValue[1];
		StringBuilder sb = new StringBuilder();
		String[] str = answer.split("''");
		for (String s : str) {
			sb.append(s + "\n");
		}

		return sb;
	}
	
	/**
	 * Works on the current cardNumber and removes only the markers that are present.
	 */
	public String getQAOnly(int qa) {
		
		String part1,part2,qaOnlyNew,qaOnly;
		final String delim1 = "<<", delim2 = "//", fileLine, dataValue[] , stringQA;
		fileLine = stringBr.get(cardNumber);
		
		dataValue = fileLine.split(";;");
		stringQA = dataValue[qa];
		StringBuilder sb = new StringBuilder();
		String[] str = stringQA.split("''");
		for (String s : str) {
			sb.append(s + "\n");
		}
		
		qaOnly = ""+sb;
		if(qaOnly.indexOf(delim1)!=-1){
			int f1 = sb.indexOf(delim1);
			int f2 = sb.lastIndexOf(">>")+2;
			part1 = sb.substring(0,f1);
			part2 = sb.substring(f2,sb.length());
			qaOnly = part1+part2; //removes <<image name>>
		}
		if(qaOnly.indexOf(delim2) !=-1){
			int f1 = qaOnly.indexOf(delim2);
			int f2 = qaOnly.lastIndexOf(delim2)+2;
			part1 = qaOnly.substring(0,f1);
			part2 = qaOnly.substring(f2,qaOnly.length());
		
			qaOnly = part1+part2;
		}
		// The split loop always ends the text with "\n", so this drops exactly one character.
		qaOnlyNew = qaOnly.substring(0, qaOnly.length()-1);
		qaOnly = qaOnlyNew;
		return qaOnly; //removes the last line break
	}
	
	//returns the full question of the card
	public String getFullQuestion(int frontBackInOut) {
		String fileLine = stringBr.get(frontBackInOut);
		String dataValue[] = fileLine.split(";;");

		question = dataValue[0];
		return question;
	}

	//returns the full answer of the card
	public String getFullAnswer(int frontBackInOut) {
		String fileLine = stringBr.get(frontBackInOut);
		String dataValue[] = fileLine.split(";;");

		answer = dataValue[1];
		return answer;
	}

	//returns the no of right from the saved deck
	public int getNoOfRight(){
		int noOfRight = Integer.parseInt(sNoOfRight);
		return noOfRight;
	}
	
	//returns the no of wrong from the original saved deck
	public int getNoOfWrong(){
		int noOfWrong = Integer.parseInt(sNoOfWrong);
		return noOfWrong;
	}

	//if used set all the card data values (question, answer, vdname, right and wrong) to the current cardnumber
	public void setCard(){
		String fileLine = stringBr.get(cardNumber);
		String dataValue[] = fileLine.split(";;");

		question = dataValue[0];
		answer = dataValue[1];
		// Overwrites vdName with this card's deck, which changes what later deck filters match.
		vdName  = dataValue[2];
		sNoOfRight  = dataValue[3];
		sNoOfWrong  = dataValue[4];
	}
	
	//get the number of cards in the Virtual Deck
	public int getNumberOfCards(){
		int noOfCards;
		if (vdName.equals("Study All Cards")){
			noOfCards = stringBr.size()-1; //minus one for the header of the deck info
		}

		else {
			int cardsTest = 0;
			for(int count=1;count<=stringBr.size()-1;count++){
				String myvdName = stringBr.get(count).split(";;")[2];
				if (myvdName.equals(vdName))
					cardsTest++;
			}
			noOfCards = cardsTest;
		}
		return noOfCards;
	}
	
	//return the deck's size
	public int getTotalDeckSize(){
		int DeckSize;
		DeckSize = stringBr.size();

		return DeckSize;

	}

	//Sets the arrayList where you input an arrayList and sets the string br with the array information
	public void setArrayList(ArrayList<String> newArrayList){
		stringBr = newArrayList;
	}
	
	//returns the arrayList allowing it to be stored when rotating ect
	public ArrayList<String> getArrayList(){
		
		return stringBr;
	}
	
	
	//Loads the deck contained in the filePath through the BufferedReader br
	//and creates an arrayList with the file contents
	public ArrayList<String> LoadNewDeck(String filePath) throws IOException {
		String sLine="";
		// FileReader uses the platform default charset.
		br = new BufferedReader(new FileReader(filePath));
			stringBr = new ArrayList<String>();
			try {
				while ((sLine = br.readLine()) != null) {
					stringBr.add(sLine);
				}
			} catch (IOException e1) {
				br.close();
				throw e1;
			}
			try {
				br.close();
			} catch (IOException e) {}
		
		return stringBr;
	}
	
	public String imageCheckQuestion(int number){
		// Takes the text between the first << and >>: "see <<cat.png>>" gives "cat.png". Without a
		// marker, index 1 throws ArrayIndexOutOfBoundsException.
		String getImageName[] = stringBr.get(number).split(";;")[0].split("<<|>>");
		String imageName = ""+getImageName[1];
		return imageName;
	}
	
	public String imageCheckAnswer(int number){
		String dataValue[] = stringBr.get(number).split(";;");
		String getImageName[] = dataValue[1].split("<<|>>");
		String imageName = ""+getImageName[1];
		return imageName;
	}
	
	//checks the current loaded question for where the image needs to be
	public int checkQuestionForImage(){
		String imageIndex = "<<";
		question = stringBr.get(cardNumber).split(";;")[0];
		int questionTest = question.indexOf(imageIndex);
		return questionTest;
	}
	
	//checks the current loaded answer for where the image needs to be
	public int checkAnswerForImage(){
		String imageIndex = "<<";
		answer = stringBr.get(cardNumber).split(";;")[1];
		int answerTest = answer.indexOf(imageIndex);
		return answerTest;
	}
	
	public boolean checkQuestionForAudio(){
		question = stringBr.get(cardNumber).split(";;")[0];
		int questionAudioTest = question.indexOf("//");
		boolean isThereAudio = false;
		if(questionAudioTest !=-1){
			isThereAudio = true;
		}
		return isThereAudio;
	}
	
	public boolean checkAnswerForAudio(){
		answer = stringBr.get(cardNumber).split(";;")[1];
		int answerAudioTest = answer.indexOf(audioDelim);
		boolean isThereAudio = false;
		if(answerAudioTest !=-1){
			isThereAudio = true;
		}
		return isThereAudio;
	}
	
	//used to get the audio file name from a string of the file name
	public String getAudioFileFromQA(int qa){
		String dataValue[] = stringBr.get(cardNumber).split(";;");
		// Both alternatives are the same, so this splits on //: "//a.mp3//" gives "" and "a.mp3".
		String getAudioName[] = dataValue[qa].split("//|//");
		String audioName = ""+getAudioName[1];
		return audioName;
	}
	
	public String getImageFileFromQA(int qa){
		String dataValue[] = stringBr.get(cardNumber).split(";;");
		String getImageName[] = dataValue[qa].split("<<|>>");
		String imageName = ""+getImageName[1];
		return imageName;
	}
	public String getAudioFileFromAnswer(){
		String dataValue[] = stringBr.get(cardNumber).split(";;");
		String getAudioName[] = dataValue[1].split("//|//");
		String audioName = ""+getAudioName[1];
		return audioName;
	}
	
	/**
	 * MediaPlayer accepts setDataSource only in its idle state, so resetAudio must run between
	 * files. Any failure is printed, and playback is skipped.
	 */
	public void playAudioFile(String audioFilePath){
		try {
			player.setDataSource(audioFilePath);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			return;
		} catch (SecurityException e) {
			e.printStackTrace();
			return;
		} catch (IllegalStateException e) {
			e.printStackTrace();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		try {
			// prepare() is synchronous and blocks the calling thread until the file is ready.
			player.prepare();
		} catch (IllegalStateException e) {
			e.printStackTrace();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		player.start();
	}
	
	public void resetAudio(){
		player.reset();
	}
}
