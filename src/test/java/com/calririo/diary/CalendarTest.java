/*
 * Drives page_calendar under Robolectric. One test stores a diary entry through ManController and
 * opens the calendar from the WomanDiary home screen. The others build it straight from an Intent.
 * Assertions read the month title, the CalendarAdapter's day strings, cell views, shadowed
 * drawables, the saved font factor and started intents. The helpers find a day's cell, laying the
 * grid out tall enough first, tap and swipe the grid, and collect the NumberPickers of the
 * month/year dialog.
 */
package com.calririo.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.database.ManController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * page_calendar, opened from the home screen: the month grid with entries and forecast, moving
 * between months, tapping a day, help and font size, and Back.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

	/**
	 * The application context used for the database, the preferences and the intents.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void theMonthShowsEntriesAndTheForecastAndATappedDayOpensThatDay() {
		// a period starts today, with a note and protected sex
		Calendar today = Calendar.getInstance();
		// Dated today: day of month, zero-based Calendar month and year go in as the later
		// positional values.
		ManController.addItem(context, 0, "a note", 1, "0", "0", "0", 1, 0, 0, 0, 0, 0, "", 0, false,
				100, 100, 100, 100, 100, today.get(Calendar.DAY_OF_MONTH), today.get(Calendar.MONTH), today.get(Calendar.YEAR),
				0, 0, 0, 0, 0, 1, 0);

		// Opened through the home screen, so the intent used is the one the home screen sent.
		page_calendar calendar = openFromHome();
		assertEquals(title(today), ((TextView) calendar.findViewById(R.id.title)).getText().toString());

		// If today were not in the shown month, cell would press Next once.
		View cell = cell(calendar, today);
		assertEquals("(1)", ((TextView) cell.findViewById(R.id.period_days)).getText().toString());
		assertEquals(R.drawable.bg_cicle, background(cell));
		// Robolectric's bitmap shadow keeps a description of what was drawn into the bitmap, so
		// the icons' drawable names appear in that text.
		String icons = Shadows.shadowOf(((BitmapDrawable) cell.findViewById(R.id.linear_layout1).getBackground()).getBitmap()).getDescription();
		assertTrue(icons, icons.contains("drawable/pencil"));
		assertTrue(icons, icons.contains("drawable/safe_sex"));

		// a day without an entry shows no icons
		Calendar other = (Calendar) today.clone();
		// A neighbour in the same month: yesterday, or the 2nd when today is the 1st.
		other.add(Calendar.DATE, today.get(Calendar.DAY_OF_MONTH) > 1 ? -1 : 1);
		// A 1-pixel-wide icon bitmap stands for a day with nothing drawn.
		assertEquals(1, ((BitmapDrawable) cell(calendar, other).findViewById(R.id.linear_layout1).getBackground()).getBitmap().getWidth());

		// with the default cycle of 28 days the next period is forecast 28 days on
		Calendar next = (Calendar) today.clone();
		// Can fall in the next month, e.g. 15 March plus 28 days is 12 April; cell then moves on
		// one month.
		next.add(Calendar.DATE, 28);
		View nextCell = cell(calendar, next);
		assertEquals(R.drawable.bg_cicle_next, background(nextCell));
		assertEquals("(1)", ((TextView) nextCell.findViewById(R.id.period_days)).getText().toString());

		// tapping that day opens the day entry for it
		tap(calendar, nextCell);
		// The most recently started intent, taken from the shadow's queue.
		Intent day = Shadows.shadowOf(calendar).getNextStartedActivity();
		assertEquals(page_add.class.getName(), day.getComponent().getClassName());
		// The extras carry the day, the zero-based month and the year of the tapped cell.
		assertEquals(next.get(Calendar.DAY_OF_MONTH), day.getIntExtra("dateDay", -1));
		assertEquals(next.get(Calendar.MONTH), day.getIntExtra("dateMonth", -1));
		assertEquals(next.get(Calendar.YEAR), day.getIntExtra("dateYear", -1));
	}

	@Test
	public void monthsChangeWithTheArrowsTheSwipeAndThePicker() {
		// Built directly, without the home screen.
		page_calendar calendar = Robolectric.buildActivity(page_calendar.class, new Intent(context, page_calendar.class)).setup().get();
		Calendar month = Calendar.getInstance();
		// Day 1 keeps each later add on the first of a month, so the expected title never depends
		// on month lengths.
		month.set(Calendar.DAY_OF_MONTH, 1);
		TextView title = calendar.findViewById(R.id.title);

		calendar.findViewById(R.id.next).performClick();
		month.add(Calendar.MONTH, 1);
		assertEquals(title(month), title.getText().toString());
		calendar.findViewById(R.id.previous).performClick();
		// One Next and two Previous end one month before the start.
		calendar.findViewById(R.id.previous).performClick();
		month.add(Calendar.MONTH, -2);
		assertEquals(title(month), title.getText().toString());

		// a drag over more than a third of the screen to the left shows the next month, to the
		// right the previous one
		GridView grid = calendar.findViewById(R.id.gridview);
		// A drag from 90% to 10% of the screen covers 80% of its width, well past the third
		// needed.
		int width = calendar.getWindowManager().getDefaultDisplay().getWidth();
		// Leftward drag expects the next month, the rightward one below the previous month.
		swipe(grid, width * 0.9f, width * 0.1f);
		month.add(Calendar.MONTH, 1);
		assertEquals(title(month), title.getText().toString());
		swipe(grid, width * 0.1f, width * 0.9f);
		month.add(Calendar.MONTH, -1);
		assertEquals(title(month), title.getText().toString());

		// the title opens the month/year picker; February 2024 has 29 days
		title.performClick();
		Dialog picker = ShadowDialog.getLatestDialog();
		// Depth-first order: index 0 is the month picker, 1 the year picker.
		NumberPicker monthPicker = findPicker((ViewGroup) picker.getWindow().getDecorView(), 0);
		NumberPicker yearPicker = findPicker((ViewGroup) picker.getWindow().getDecorView(), 1);
		monthPicker.setValue(Calendar.FEBRUARY);
		yearPicker.setValue(2024);
		// button1 is the dialog's positive button.
		picker.findViewById(android.R.id.button1).performClick();
		month.set(2024, Calendar.FEBRUARY, 1);
		assertEquals(title(month), title.getText().toString());
		// The adapter's last entry is expected to be the month's last day, 29 in leap February
		// 2024.
		assertEquals("29", days(grid).get(days(grid).size() - 1));
	}

	@Test
	public void helpAndTheFontSizeSteps() {
		page_calendar calendar = Robolectric.buildActivity(page_calendar.class, new Intent(context, page_calendar.class)).setup().get();
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
		// The static factor before any change; every expected value below is a multiple of it.
		float start = page_calendar.font_size_koef;

		// the help button: calendar help, backup help, larger and smaller font
		View help = helpButton(calendar);
		help.performClick();
		Dialog menu = ShadowDialog.getLatestDialog();
		// button1 of the help menu opens the calendar help text, whose own button1 closes it.
		menu.findViewById(R.id.button1).performClick();
		Dialog text = ShadowDialog.getLatestDialog();
		assertTrue(text.isShowing());
		assertNotNull(text.findViewById(R.id.button1));
		((Button) text.findViewById(R.id.button1)).performClick();
		assertFalse(text.isShowing());

		help.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
		assertEquals(page_backup_help.class.getName(), Shadows.shadowOf(calendar).getNextStartedActivity().getComponent().getClassName());

		help.performClick();
		// button3 enlarges the font by 5% and saves the factor under "font_size_koef".
		ShadowDialog.getLatestDialog().findViewById(R.id.button3).performClick();
		assertEquals(start * 1.05f, settings.getFloat("font_size_koef", 0), 0.001f);

		// the same from the options menu
		Shadows.shadowOf(calendar).clickMenuItem(R.id.decrease_font);
		assertEquals(start * 1.05f * 0.95f, settings.getFloat("font_size_koef", 0), 0.001f);

		// the size stops at one and a half times the default, with a message, and the next
		// smaller step goes down from there
		for (int i = 0; i < 20; i++) {
			Shadows.shadowOf(calendar).clickMenuItem(R.id.enlarge_font);
		}
		float largest = settings.getFloat("font_size_koef", 0);
		assertTrue(largest < start * 1.5f);
		assertTrue(largest > start * 1.4f);
		// A refused step shows this toast.
		assertEquals(context.getString(R.string.font_is_too_large), ShadowToast.getTextOfLatestToast());
		Shadows.shadowOf(calendar).clickMenuItem(R.id.decrease_font);
		// The smaller step goes down from where the enlarging stopped.
		assertEquals(largest * 0.95f, settings.getFloat("font_size_koef", 0), 0.001f);
	}

	@Test
	public void backReturnsToTheHomeScreen() {
		page_calendar calendar = Robolectric.buildActivity(page_calendar.class, new Intent(context, page_calendar.class)).setup().get();
		// True means the activity handled Back itself.
		assertTrue(calendar.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(WomanDiary.class.getName(), Shadows.shadowOf(calendar).getNextStartedActivity().getComponent().getClassName());
	}

	private page_calendar openFromHome() {
		WomanDiary home = Robolectric.buildActivity(WomanDiary.class, new Intent(context, WomanDiary.class)).setup().get();
		// Advances the main looper two seconds, so tasks the home screen posts with a delay run
		// before its button is pressed.
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		home.findViewById(R.id.button2).performClick();
		Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
		assertEquals(page_calendar.class.getName(), intent.getComponent().getClassName());
		page_calendar calendar = Robolectric.buildActivity(page_calendar.class, intent).setup().get();
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		return calendar;
	}

	private static String title(Calendar month) {
		// Formatted with the default locale, as the title is expected to be.
		return android.text.format.DateFormat.format("MMMM yyyy", month).toString();
	}

	/**
	 * The cell of a day, going to the next month first when the day is not in the month shown.
	 */
	private View cell(page_calendar calendar, Calendar day) {
		TextView title = calendar.findViewById(R.id.title);
		// Only one Next press, so the day must lie in the shown month or the next.
		if (!title.getText().toString().equals(title(day))) {
			calendar.findViewById(R.id.next).performClick();
			assertEquals(title(day), title.getText().toString());
		}
		GridView grid = calendar.findViewById(R.id.gridview);
		// First entry equal to the day number; the text check below confirms the cell found.
		int position = days(grid).indexOf("" + day.get(Calendar.DAY_OF_MONTH));
		// lay the grid out tall enough for every row
		grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
		// 5000 px tall so every row gets a child view; otherwise lower rows have none and
		// getChildAt returns null.
		grid.layout(0, 0, grid.getWidth(), 5000);
		// Child indexes count from the first visible position, not from the adapter start.
		View cell = grid.getChildAt(position - grid.getFirstVisiblePosition());
		assertEquals("" + day.get(Calendar.DAY_OF_MONTH), ((TextView) cell.findViewById(R.id.date)).getText().toString());
		return cell;
	}

	private static ArrayList<String> days(GridView grid) {
		ArrayList<String> days = new ArrayList<String>();
		// Reads the adapter's days field directly, in grid order.
		for (String d : ((CalendarAdapter) grid.getAdapter()).days) {
			days.add(d);
		}
		return days;
	}

	private static int background(View cell) {
		// The resource id the background drawable was created from, as recorded by Robolectric's
		// drawable shadow.
		return Shadows.shadowOf(cell.findViewById(R.id.linear_layout_bg).getBackground()).getCreatedFromResId();
	}

	private static void tap(page_calendar calendar, View cell) {
		GridView grid = calendar.findViewById(R.id.gridview);
		// performItemClick calls the grid's item click listener as a tap would, with no touch
		// events.
		int position = grid.getPositionForView(cell);
		grid.performItemClick(cell, position, grid.getAdapter().getItemId(position));
	}

	private static void swipe(View view, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		// Only a down and an up, 100 ms apart at y 50, with no move events between them.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 50, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 50, 0));
	}

	private static NumberPicker findPicker(ViewGroup group, int index) {
		ArrayList<NumberPicker> found = new ArrayList<NumberPicker>();
		collectPickers(group, found);
		return found.get(index);
	}

	/**
	 * Depth-first from the group's children; pickers are collected without searching inside them.
	 */
	private static void collectPickers(ViewGroup group, ArrayList<NumberPicker> found) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof NumberPicker) {
				found.add((NumberPicker) child);
			} else if (child instanceof ViewGroup) {
				collectPickers((ViewGroup) child, found);
			}
		}
	}

	/** The layout's Help button, wired with android:onClick="help_calendar_Click". */
	private static View helpButton(page_calendar calendar) {
		ArrayList<View> found = new ArrayList<View>();
		// Matches views whose text contains "Help", ignoring case; the first match in layout order
		// is taken.
		calendar.getWindow().getDecorView().findViewsWithText(found, "Help", View.FIND_VIEWS_WITH_TEXT);
		return found.get(0);
	}
}
