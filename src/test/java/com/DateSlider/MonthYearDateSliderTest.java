/*
 * Checks that MonthYearDateSlider, shown as a dialog over a Robolectric activity, passes the month
 * and year turned on its two NumberPickers to its OnDateSetListener once the positive button is
 * pressed, and then closes. The listener only records each date it receives in a list, so the test
 * can count the calls and read the date back.
 */
package com.DateSlider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MonthYearDateSliderTest {

	/** 31 January 2024 moved to February 2023 reaches the listener as 28 February 2023. */
	@Test
	public void setHandsTheListenerThePickedMonthAndYear() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Final so the anonymous listener can add to it; it gets one entry per onDateSet call.
		final List<Calendar> set = new ArrayList<Calendar>();
		MonthYearDateSlider slider = new MonthYearDateSlider(activity, new DateSlider.OnDateSetListener() {
			public void onDateSet(DateSlider view, Calendar selectedDate) {
				set.add(selectedDate);
			}
		}, new GregorianCalendar(2024, Calendar.JANUARY, 31));
		// The dialog's views exist only once it is shown, so show comes before the picker search.
		slider.show();

		List<NumberPicker> pickers = new ArrayList<NumberPicker>();
		findPickers(slider.getWindow().getDecorView(), pickers);
		// Depth-first order puts the month picker first; its values are taken as Calendar month
		// numbers, where FEBRUARY is 1.
		pickers.get(0).setValue(Calendar.FEBRUARY);
		pickers.get(1).setValue(2023);
		// button1 is the positive button of the dialog.
		slider.findViewById(android.R.id.button1).performClick();

		assertEquals(1, set.size());
		assertEquals(2023, set.get(0).get(Calendar.YEAR));
		assertEquals(Calendar.FEBRUARY, set.get(0).get(Calendar.MONTH));
		// 2023 is no leap year, so the 31st does not exist in February and the day is held to the
		// month's last day, 28.
		assertEquals(28, set.get(0).get(Calendar.DAY_OF_MONTH));
		assertFalse(slider.isShowing());
	}

	/**
	 * Depth-first walk; a NumberPicker is added without descending into it, so its inner views are
	 * never collected.
	 */
	private static void findPickers(View view, List<NumberPicker> pickers) {
		if (view instanceof NumberPicker) {
			pickers.add((NumberPicker) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				findPickers(((ViewGroup) view).getChildAt(i), pickers);
			}
		}
	}
}
