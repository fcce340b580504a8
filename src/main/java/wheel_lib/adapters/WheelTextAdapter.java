package wheel_lib.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Base of the wheel adapters: gives the wheel one TextView per item.
 * Subclasses say how many items there are and what text each one shows.
 */
public abstract class WheelTextAdapter {
	/** Text size in sp */
	public static final int DEFAULT_TEXT_SIZE = 24;
	public static final int DEFAULT_TEXT_COLOR = 0xFF101010;
	/** Vertical padding of an item in dp */
	private static final int ITEM_PADDING = 4;

	protected Context context;
	private int textSize = DEFAULT_TEXT_SIZE;

	protected WheelTextAdapter(Context context) {
		this.context = context;
	}

	/**
	 * @return the number of items
	 */
	public abstract int getItemsCount();

	/**
	 * @return the text shown for the item at index
	 */
	protected abstract CharSequence getItemText(int index);

	/**
	 * Sets the text size of the items, in sp.
	 */
	public void setTextSize(int size) {
		textSize = size;
	}

	/**
	 * Returns the view of the item at index, reusing cachedView when it is a TextView.
	 * Returns null for an index outside the items.
	 */
	public View getItem(int index, View cachedView, ViewGroup parent) {
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		TextView view;
		if (cachedView instanceof TextView) {
			view = (TextView) cachedView;
		} else {
			view = new TextView(context);
			// setText on a laid out TextView reads its layout params
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_PADDING,
					context.getResources().getDisplayMetrics());
			view.setPadding(0, padding, 0, padding);
		}
		view.setText(getItemText(index));
		configureTextView(view);
		return view;
	}

	/**
	 * Styles an item view. Called from getItem for every item, after its text is set; it sets
	 * every property it touches, so a reused view loses the style of its previous item.
	 */
	protected void configureTextView(TextView view) {
		view.setTextColor(DEFAULT_TEXT_COLOR);
		view.setGravity(Gravity.CENTER);
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		view.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
		view.setMaxLines(1);
	}
}
