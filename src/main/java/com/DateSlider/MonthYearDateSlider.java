package com.DateSlider;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Picks a month and a year: a month picker and a year picker side by side. The title shows the
 * current pick. The listener gets the given date moved to the picked month and year; a day that
 * the picked month does not have becomes the month's last day.
 */
public class MonthYearDateSlider extends DateSlider {
	private static final int MIN_YEAR = 1970;
	private static final int MAX_YEAR = 2100;

	private final SimpleDateFormat titleFormat = new SimpleDateFormat("LLLL yyyy");
	/** Day of the given date, kept whatever month is picked. */
	private final int day;
	private NumberPicker monthPicker;
	private NumberPicker yearPicker;

	public MonthYearDateSlider(Context context, OnDateSetListener onDateSetListener, Calendar initialTime) {
		super(context, onDateSetListener, initialTime);
		day = initialTime.get(Calendar.DAY_OF_MONTH);
	}

	@Override
	protected View createPickers() {
		LinearLayout pickers = new LinearLayout(getContext());
		pickers.setOrientation(LinearLayout.HORIZONTAL);
		pickers.setGravity(Gravity.CENTER_HORIZONTAL);

		String[] months = new String[12];
		System.arraycopy(new DateFormatSymbols().getShortMonths(), 0, months, 0, 12);
		monthPicker = new NumberPicker(getContext());
		monthPicker.setMinValue(0);
		monthPicker.setMaxValue(11);
		monthPicker.setDisplayedValues(months);
		monthPicker.setValue(mTime.get(Calendar.MONTH));
		pickers.addView(monthPicker);

		int year = mTime.get(Calendar.YEAR);
		yearPicker = new NumberPicker(getContext());
		yearPicker.setMinValue(Math.min(MIN_YEAR, year));
		yearPicker.setMaxValue(Math.max(MAX_YEAR, year));
		yearPicker.setWrapSelectorWheel(false);
		yearPicker.setValue(year);
		pickers.addView(yearPicker);

		NumberPicker.OnValueChangeListener showPick = new NumberPicker.OnValueChangeListener() {
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				readPickers();
			}
		};
		monthPicker.setOnValueChangedListener(showPick);
		yearPicker.setOnValueChangedListener(showPick);

		setTitle(titleFormat.format(mTime.getTime()));
		return pickers;
	}

	@Override
	protected void readPickers() {
		// day 1 first, so that e.g. 31 January moved to February does not roll into March
		mTime.set(Calendar.DAY_OF_MONTH, 1);
		mTime.set(Calendar.YEAR, yearPicker.getValue());
		mTime.set(Calendar.MONTH, monthPicker.getValue());
		mTime.set(Calendar.DAY_OF_MONTH, Math.min(day, mTime.getActualMaximum(Calendar.DAY_OF_MONTH)));
		setTitle(titleFormat.format(mTime.getTime()));
	}
}
