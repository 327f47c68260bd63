package vd.free;

public class ImageHandler
{
    /**
     * "cat[[x.png]]" gives "cat". A string starting with "[[" gives "".
     */
    public String imageCheck(String checkTextForImage) {   //First split the text using delim [[]] and save the first element to "actualText"
        String actualText = checkTextForImage.split("\\[\\[|\\]\\]")[0];
        return actualText;
    }
}
