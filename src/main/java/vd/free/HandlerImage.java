package vd.free;

public class HandlerImage
{
	public String imageCheck(String checkTextForImage)
	{   //Split the text using delim [[]] and keep the first element
		// "cat[[x.png]]" gives "cat". Text with no brackets comes back whole. A leading "[[" gives
		// "".
		String imageName = checkTextForImage.split("\\[\\[|\\]\\]")[0];
		return imageName;
	}
}
