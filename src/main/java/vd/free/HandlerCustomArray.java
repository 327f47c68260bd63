/*
 * Adapts a string array to list rows built from the aligned_right layout, each showing the text
 * beside an icon picked by its prefix. It serves both menu entries and folder listings, where the
 * "[name]" and "Up One Directory" entries from FileHandler get the folder and up icons.
 */
package vd.free;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class HandlerCustomArray extends ArrayAdapter<String> {
	private final Context context;
	private final String[] values;

	public HandlerCustomArray(Context context, String[] values) {
		// The base adapter takes the array for its item count, and the same array is kept in
		// values for getView.
		super(context, R.layout.aligned_right, values);
		this.context = context;
		this.values = values;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call; convertView is not reused.
		View rowView = inflater.inflate(R.layout.aligned_right, parent, false);
		TextView textView = (TextView) rowView.findViewById(R.id.mynewtext);
		ImageView imageView = (ImageView) rowView.findViewById(R.id.icon);
		textView.setText(values[position]);

		//Pick the icon by the entry's prefix; matching is case sensitive.
		String s = values[position];
		// The first matching prefix wins and anything else gets the vd icon, so "notes.txt" shows
		// vd while a file named "Exit.txt" shows the exit icon.
		if (s.startsWith("[")) {
			imageView.setImageResource(R.drawable.folder);
		} else if (s.startsWith("Up One Dir")) {
			imageView.setImageResource(R.drawable.up_one_dir);
		} else if (s.startsWith("Create New Deck")) {
			imageView.setImageResource(R.drawable.create_new_deck);
		} else if (s.startsWith("Load/New File")) {
			imageView.setImageResource(R.drawable.load_new_deck);
		} else if (s.startsWith("Continue Studying")) {
			imageView.setImageResource(R.drawable.continue_studying);
		} else if (s.startsWith("Edit Current Card")) {
			imageView.setImageResource(R.drawable.edit_current_card);
		} else if (s.startsWith("Create New Card")) {
			imageView.setImageResource(R.drawable.create_new_card);
		} else if (s.startsWith("Exit")) {
			imageView.setImageResource(R.drawable.xit);
		} else if (s.startsWith("Default - Card Order")) {
			imageView.setImageResource(R.drawable.order_default);
		} else if (s.startsWith("Random - Card Order")) {
			imageView.setImageResource(R.drawable.order_random);
		} else if (s.startsWith("Virtual - Card Order")) {
			imageView.setImageResource(R.drawable.order_virtual);
		} else {
			imageView.setImageResource(R.drawable.vd);
		}
		
		return rowView; 
	}
}
