/*
 * Builds the option labels for a menu. GetMenuItems returns a new list on each call.
 */
package vd.free;

import java.io.BufferedWriter;
import java.util.ArrayList;

class MyMenu extends MainActivity {

	String myInputFile;
	String outputFile;
	ArrayList<String> myArrayList;
	BufferedWriter out;

	public ArrayList<String> GetMenuItems(){

		ArrayList<String> menuList = new ArrayList<String>();
		// These will be the option values in the menu
		menuList.add("Load File");
		// The labels keep a fixed order, so a list position always maps to the same option.
		menuList.add("Continue Studying");
		menuList.add("Edit Current Card");
		menuList.add("Create New Card");
		menuList.add("Settings");
		menuList.add("Exit");
		return menuList;

	}


}
