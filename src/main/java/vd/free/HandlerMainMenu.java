/*
 * Builds the main menu labels in display order; cardOrder 0, 1 or 2 adds a single card-order
 * label, while any other value adds none, giving five entries instead of six.
 */
package vd.free;

import java.io.BufferedWriter;
import java.util.ArrayList;

class HandlerMainMenu extends MainActivity{

	ArrayList<String> myArrayList;
	String myInputFile;
	BufferedWriter out = null;
	String outputFile;

	public ArrayList<String> GetMenuItems(int cardOrder) {
		ArrayList<String> menuList = new ArrayList<String>();
		menuList.add("Load/New File");
		menuList.add("Continue Studying");

		if (cardOrder == 0 )
		{	menuList.add("Default - Card Order");
		}
		if (cardOrder == 1 )
		{	menuList.add("Random - Card Order");
		}
		if (cardOrder == 2 )
		{	menuList.add("Virtual - Card Order");

		}

		menuList.add("Edit Current Card");
		menuList.add("Create New Card");
		menuList.add("Exit");
		return menuList;}

}
