package com.DateSlider;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.Calendar;

/**
 * Dialog that lets the user pick a date. The subclass supplies the pickers; this class adds the
 * cancel and set buttons. Set copies the picks into the date and hands a copy of it to the
 * listener; cancel only closes the dialog.
 */
public abstract class DateSlider extends Dialog {
	public interface OnDateSetListener {
		void onDateSet(DateSlider view, Calendar selectedDate);
	}

	private final OnDateSetListener onDateSetListener;
	/** The picked date; it starts at the date given to the constructor. */
	protected final Calendar mTime;

	public DateSlider(Context context, OnDateSetListener onDateSetListener, Calendar initialTime) {
		super(context);
		this.onDateSetListener = onDateSetListener;
		mTime = (Calendar) initialTime.clone();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LinearLayout root = new LinearLayout(getContext());
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(createPickers(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		LinearLayout buttons = new LinearLayout(getContext());
		buttons.setOrientation(LinearLayout.HORIZONTAL);

		Button cancelButton = new Button(getContext());
		cancelButton.setId(android.R.id.button2);
		cancelButton.setText(android.R.string.cancel);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
		buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

		Button setButton = new Button(getContext());
		setButton.setId(android.R.id.button1);
		setButton.setText(android.R.string.ok);
		setButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				readPickers();
				if (onDateSetListener != null) {
					onDateSetListener.onDateSet(DateSlider.this, (Calendar) mTime.clone());
				}
				dismiss();
			}
		});
		buttons.addView(setButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

		root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(root);
	}

	/**
	 * @return the view with the pickers, set to mTime
	 */
	protected abstract View createPickers();

	/**
	 * Copies the values of the pickers into mTime.
	 */
	protected abstract void readPickers();
}
