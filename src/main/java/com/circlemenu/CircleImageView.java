package com.circlemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image item of a CircleLayout. Its name is its content description (android:contentDescription
 * in the layout).
 */
public class CircleImageView extends ImageView {

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * @return the content description as text, or null when there is none
	 */
	public String getName() {
		CharSequence name = getContentDescription();
		return name == null ? null : name.toString();
	}
}
