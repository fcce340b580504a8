/*
 * Builds the statistics activities with Robolectric against rows seeded through ManController and
 * checks the numbers and lists they show. The helpers period, sex, measure and note write rows
 * dated relative to today, so the expected dates and day counts come from day() and format() at
 * run time. Settings in the default shared preferences pick the date format, the averaging window,
 * the temperature unit and the visible fields, and they are written before each activity is built
 * so it reads them on creation. The menu test follows the intents from the home screen down to
 * each screen.
 */
package com.calririo.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.database.ManController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

/**
 * The statistics menu and its screens: cycles, sexual activity, the measurements and the notes.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

	/**
	 * Rows are written with this context, so the activities built in the test read the same
	 * database.
	 */
	private final Context context = RuntimeEnvironment.getApplication();
	private final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
	/**
	 * The tests that compare dates set date_format to 2 and check against this pattern.
	 */
	private final SimpleDateFormat date = new SimpleDateFormat("dd.MM.yyyy");

	@Test
	public void theMenuOpensEveryStatisticsScreen() {
		// the three user parameters switched on, so their entries show
		settings.edit().putBoolean("interface15", true).putBoolean("interface16", true).putBoolean("interface17", true).commit();
		WomanDiary home = Robolectric.buildActivity(WomanDiary.class, new Intent(context, WomanDiary.class)).setup().get();
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		home.findViewById(R.id.button6).performClick();
		Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
		assertEquals(page_menu_statistics.class.getName(), intent.getComponent().getClassName());
		page_menu_statistics menu = Robolectric.buildActivity(page_menu_statistics.class, intent).setup().get();
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.VISIBLE, menu.findViewById(R.id.button11).getVisibility());
		// The entry has a real height as well as being visible.
		assertTrue(menu.findViewById(R.id.button11).getLayoutParams().height != 0);

		assertEquals(page_statistics.class.getName(), click(menu, R.id.button1).getComponent().getClassName());
		assertEquals(page_statistics_of_sexual_activity.class.getName(), click(menu, R.id.button2).getComponent().getClassName());
		assertEquals(page_note_listwiev.class.getName(), click(menu, R.id.button3).getComponent().getClassName());
		int[] buttons = { R.id.button4, R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9, R.id.button10, R.id.button11 };
		for (int i = 0; i < buttons.length; i++) {
			// Buttons 4 to 11 open one shared screen and differ only in the tekStat extra, 1 to 8
			// in order.
			Intent common = click(menu, buttons[i]);
			assertEquals(page_common_statistics.class.getName(), common.getComponent().getClassName());
			assertEquals(i + 1, common.getIntExtra("tekStat", 0));
		}
	}

	@Test
	public void cyclesOf28And30DaysGiveTheAverageAndTheNextPeriod() {
		settings.edit().putInt("date_format", 2).commit();
		// the cycle length from the average of all cycles
		settings.edit().putInt("manually_on_average_cycle", 1).putInt("average_cycle_time", 3).commit();
		// Periods cover 5, 4 and 4 days counting both ends, and the starts are 28 and 30 days
		// apart: an average cycle of 29, a period average of 13 / 3 shown as 4, and a next start
		// of -4 + 29 = 25 days ahead.
		period(-62, -58);
		period(-34, -31);
		period(-4, -1);

		page_statistics stats = Robolectric.buildActivity(page_statistics.class, new Intent(context, page_statistics.class)).setup().get();
		assertEquals("2", text(stats, R.id.value_number_cycles));
		assertEquals("29", text(stats, R.id.value_average_cycle));
		assertEquals("30", text(stats, R.id.value_longest_cycle));
		assertEquals("28", text(stats, R.id.value_shortest_cycle));
		assertEquals("4", text(stats, R.id.value_verage_period));
		assertEquals("5", text(stats, R.id.value_longest_period));
		assertEquals("4", text(stats, R.id.value_shortest_period));
		assertEquals(next(25), text(stats, R.id.value_next_cikle));

		// the list, newest first: from, to, period days, and the days since the start before
		button(stats, "Cycles").performClick();
		assertEquals(1, ((ViewFlipper) stats.findViewById(R.id.viewFlipperStat)).getDisplayedChild());
		// Row 0 is the newest period, so row 1 is the one from 34 days ago; its start is 28 days
		// after the one 62 days ago.
		View row = row((ListView) stats.findViewById(R.id.cycles_list), 1);
		assertEquals(format(-34), ((TextView) row.findViewById(R.id.text1)).getText().toString());
		assertEquals(format(-31), ((TextView) row.findViewById(R.id.text2)).getText().toString());
		assertEquals("4", ((TextView) row.findViewById(R.id.text3)).getText().toString());
		assertEquals("28", ((TextView) row.findViewById(R.id.text4)).getText().toString());
	}

	@Test
	public void theThreeMonthAverageTakesOnlyTheCyclesInItsWindow() {
		// Averaging window 1, with the assertions showing that it covers about three months.
		settings.edit().putInt("manually_on_average_cycle", 1).putInt("average_cycle_time", 1).commit();
		// cycles of 45 and 45 days that ended more than 120 days ago, then 30, 30, 28 and 30 days
		int[] starts = { -213, -168, -123, -93, -63, -35, -5 };
		for (int start : starts) {
			period(start, start + 3);
		}
		assertEquals(29, page_statistics.GetCycleLength(context));
		page_statistics stats = Robolectric.buildActivity(page_statistics.class, new Intent(context, page_statistics.class)).setup().get();
		assertEquals(next(24), text(stats, R.id.value_next_cikle));
	}

	@Test
	public void moreThanAHundredPeriodsAndAnOngoingOneGiveThePeriodLength() {
		// 101 five-day periods, 28 days apart, oldest first.
		for (int i = 101; i >= 1; i--) {
			period(-28 * i, -28 * i + 4);
		}
		// the newest period has begun today and has no end yet
		Calendar today = day(0);
		ManController.addItemNachKonper(context, today.get(Calendar.DAY_OF_MONTH), today.get(Calendar.MONTH), today.get(Calendar.YEAR), 1);

		page_statistics stats = Robolectric.buildActivity(page_statistics.class, new Intent(context, page_statistics.class)).setup().get();
		// The open-ended period today does not pull the shortest period below 5.
		assertEquals("5", text(stats, R.id.value_verage_period));
		assertEquals("5", text(stats, R.id.value_shortest_period));
		// The last closed start to today is also 28 days, so the longest cycle stays 28.
		assertEquals("28", text(stats, R.id.value_longest_cycle));
	}

	@Test
	public void sexualActivityInTheChosenWindow() {
		settings.edit().putInt("date_format", 2).commit();
		// The arguments are the day, then the count, orgasm and condom values: two times 5 days
		// ago and one 10 days ago fall in the month, giving 3 times, 2 orgasms and 2 / 3 cut to
		// 66%.
		sex(-5, 2, 1, 1);
		sex(-10, 1, 1, 2);
		sex(-60, 1, 0, 0);

		page_statistics_of_sexual_activity stats = Robolectric.buildActivity(page_statistics_of_sexual_activity.class,
				new Intent(context, page_statistics_of_sexual_activity.class)).setup().get();
		// the last month: 3 times in 30 days, 2 orgasms
		ListView list = stats.findViewById(R.id.values_list);
		// Only the two rows from the last 30 days are listed.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(context.getString(R.string.orgasm_probability) + " 66%", text(stats, R.id.probability_of_orgasm));
		// 30 days over 3 times gives once every 10 days.
		assertEquals(context.getString(R.string.sexual_intimacy) + " " + context.getString(R.string.every) + " " + days_forecast.days_to_string(context, 10),
				text(stats, R.id.sex_average));
		View row = row(list, 0);
		// Row 0 is the older entry, 10 days ago, so the list is oldest first; its condom argument
		// of 2 shows as a dash.
		assertEquals(format(-10), ((TextView) row.findViewById(R.id.text2)).getText().toString());
		assertEquals("-", ((TextView) row.findViewById(R.id.text4)).getText().toString());

		// three months
		choosePeriod(stats, R.id.radio3month);
		// Three months is stored as period_time 1 and adds the row from 60 days ago: 4 times and 2
		// orgasms give 50%.
		assertEquals(1, settings.getInt("period_time", 0));
		assertEquals(context.getString(R.string.last_3_month), text(stats, R.id.period_button));
		assertEquals(3, list.getAdapter().getCount());
		assertEquals(context.getString(R.string.orgasm_probability) + " 50%", text(stats, R.id.probability_of_orgasm));
	}

	@Test
	public void eachMeasurementGivesItsMinimumAverageAndMaximum() {
		settings.edit().putInt("date_format", 2).commit();
		// Arguments in order: temperature, weight, waist, chest, hip and the three user
		// parameters, with weight and the sizes in tenths and the parameters in hundredths.
		measure(-2, 365, 605, 700, 900, 1000, 150, 1025, 375);
		measure(-1, 375, 625, 710, 920, 1010, 250, 1075, 425);
		String[][] expected = {
				{ "36.5", "37.0", "37.5" }, { "60.5", "61.5", "62.5" }, { "70.0", "70.5", "71.0" }, { "90.0", "91.0", "92.0" },
				{ "100.0", "100.5", "101.0" }, { "1.5", "2.0", "2.5" }, { "10.25", "10.5", "10.75" }, { "3.75", "4.0", "4.25" } };
		int[] titles = { R.string.temp, R.string.weight, R.string.waist, R.string.chest, R.string.hip, R.string.parameter_1, R.string.parameter_2,
				R.string.parameter_3 };
		for (int tekStat = 1; tekStat <= 8; tekStat++) {
			page_common_statistics stats = common(tekStat);
			String[] e = expected[tekStat - 1];
			assertEquals(context.getString(titles[tekStat - 1]), text(stats, R.id.title));
			// Minimum and maximum carry the day they were measured on a second line, here the
			// first and the second row.
			assertEquals(e[0] + "\n(" + format(-2) + ")", text(stats, R.id.minimum));
			assertEquals(e[1], text(stats, R.id.average));
			assertEquals(e[2] + "\n(" + format(-1) + ")", text(stats, R.id.maximum));
			assertEquals(2, ((ListView) stats.findViewById(R.id.values_list)).getAdapter().getCount());
		}
	}

	@Test
	public void weightsOfTheChosenWindow() {
		settings.edit().putInt("date_format", 2).commit();
		// The weight from 100 days ago lies outside the default one-month window.
		measure(-100, 0, 580, 0, 0, 0, 0, 0, 0);
		measure(-3, 0, 605, 0, 0, 0, 0, 0, 0);
		measure(-2, 0, 620, 0, 0, 0, 0, 0, 0);
		measure(-1, 0, 610, 0, 0, 0, 0, 0, 0);

		page_common_statistics stats = common(2);
		// the last month
		assertEquals("60.5\n(" + format(-3) + ")", text(stats, R.id.minimum));
		// (60.5 + 62.0 + 61.0) / 3 = 61.17, shown cut to one decimal place as 61.1.
		assertEquals("61.1", text(stats, R.id.average));
		assertEquals("62.0\n(" + format(-2) + ")", text(stats, R.id.maximum));

		choosePeriod(stats, R.id.radioallmonth);
		// The all-time choice is stored as period_time 4 and brings in the 58.0 from 100 days ago
		// as the minimum and a fourth row.
		assertEquals(4, settings.getInt("period_time", 0));
		assertEquals("58.0\n(" + format(-100) + ")", text(stats, R.id.minimum));
		assertEquals(4, ((ListView) stats.findViewById(R.id.values_list)).getAdapter().getCount());
	}

	@Test
	public void withNoValueAboveZeroMinimumAndMaximumShowZero() {
		// 20 °F shown in °C is below zero
		settings.edit().putInt("degrees_unit", 0).commit();
		Calendar c = day(-1);
		// Temperature 200 is the 20 °F of the note above.
		ManController.addItem(context, 0, "", 0, "0", "0", "0", 0, 200, 0, 0, 0, 0, "", 0, false,
				1, 100, 100, 100, 100, c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH), c.get(Calendar.YEAR), 0, 0, 0, 0, 0, 0, 0);

		page_common_statistics stats = common(1);
		assertEquals("0", text(stats, R.id.minimum));
		// (20 - 32) × 5 / 9 = -6.67, shown as -6.6, while the minimum and maximum fall back to 0.
		assertEquals("-6.6", text(stats, R.id.average));
		assertEquals("0", text(stats, R.id.maximum));
	}

	@Test
	public void theNotesListShowsEveryNoteWithItsDate() {
		settings.edit().putInt("date_format", 2).commit();
		note(-3, "first note");
		// A note of only spaces does not appear in the list, so three rows give two entries.
		note(-2, "   ");
		note(-1, "second note");

		page_note_listwiev notes = Robolectric.buildActivity(page_note_listwiev.class, new Intent(context, page_note_listwiev.class)).setup().get();
		ListView list = notes.getListView();
		assertEquals(2, list.getAdapter().getCount());
		ViewGroup first = (ViewGroup) row(list, 0);
		// Each row holds the date in its first child and the note text in its second, oldest
		// first.
		assertEquals(format(-3), ((TextView) first.getChildAt(0)).getText().toString());
		assertEquals("first note", ((TextView) first.getChildAt(1)).getText().toString());
		ViewGroup second = (ViewGroup) row(list, 1);
		assertEquals(format(-1), ((TextView) second.getChildAt(0)).getText().toString());
		assertEquals("second note", ((TextView) second.getChildAt(1)).getText().toString());
	}

	@Test
	public void withNoRowsEveryScreenOpens() {
		// Only setup is run: the menu must build without throwing on an empty table.
		Robolectric.buildActivity(page_menu_statistics.class, new Intent(context, page_menu_statistics.class)).setup();
		page_statistics stats = Robolectric.buildActivity(page_statistics.class, new Intent(context, page_statistics.class)).setup().get();
		assertEquals("0", text(stats, R.id.value_number_cycles));
		assertEquals("0", text(stats, R.id.value_average_cycle));
		page_statistics_of_sexual_activity sex = Robolectric.buildActivity(page_statistics_of_sexual_activity.class,
				new Intent(context, page_statistics_of_sexual_activity.class)).setup().get();
		assertEquals(0, ((ListView) sex.findViewById(R.id.values_list)).getAdapter().getCount());
		for (int tekStat = 1; tekStat <= 8; tekStat++) {
			assertEquals(0, ((ListView) common(tekStat).findViewById(R.id.values_list)).getAdapter().getCount());
		}
		page_note_listwiev notes = Robolectric.buildActivity(page_note_listwiev.class, new Intent(context, page_note_listwiev.class)).setup().get();
		assertEquals(0, notes.getListView().getAdapter().getCount());
		// The notes screen stays open even when there is nothing to list.
		assertFalse(notes.isFinishing());
	}

	private Intent click(Activity activity, int id) {
		// Clicks the view and returns the intent it started, or null if it started none.
		activity.findViewById(id).performClick();
		return Shadows.shadowOf(activity).getNextStartedActivity();
	}

	private page_common_statistics common(int tekStat) {
		Intent intent = new Intent(context, page_common_statistics.class);
		intent.putExtra("tekStat", tekStat);
		// Builds the shared statistics screen for one measure, with 1 for temperature up to 8 for
		// the third user parameter.
		return Robolectric.buildActivity(page_common_statistics.class, intent).setup().get();
	}

	private static void choosePeriod(Activity stats, int radio) {
		stats.findViewById(R.id.period_button).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((RadioGroup) dialog.findViewById(R.id.radioPeriod)).check(radio);
		dialog.findViewById(R.id.button1).performClick();
	}

	/** A button of the layout by its label (the two page buttons have no id). */
	private static View button(Activity activity, String label) {
		java.util.ArrayList<View> found = new java.util.ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		// Takes the first view whose text matches the label, so the label must be unique on the
		// screen.
		return found.get(0);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static View row(ListView list, int position) {
		Adapter adapter = list.getAdapter();
		// A null convertView makes the adapter build a fresh row view for the position.
		return adapter.getView(position, null, list);
	}

	/** The next-period text: days from today and the date as dd.MM. */
	private String next(int days) {
		// Matches the forecast label, for example the text for 25 days followed by the date 25
		// days ahead as (dd.MM).
		return days_forecast.days_to_string(context, days) + " (" + new SimpleDateFormat("dd.MM").format(day(days).getTime()) + ")";
	}

	private String format(int fromToday) {
		return date.format(day(fromToday).getTime());
	}

	private static Calendar day(int fromToday) {
		// Today's date moved by whole days, so dates from the helpers line up with format() and
		// next().
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, fromToday);
		return c;
	}

	private void period(int start, int end) {
		Calendar s = day(start);
		// The start day is stored with flag 1 and the end day with flag 2, both with zero-based
		// months as Calendar gives them.
		ManController.addItemNachKonper(context, s.get(Calendar.DAY_OF_MONTH), s.get(Calendar.MONTH), s.get(Calendar.YEAR), 1);
		Calendar e = day(end);
		ManController.addItemNachKonper(context, e.get(Calendar.DAY_OF_MONTH), e.get(Calendar.MONTH), e.get(Calendar.YEAR), 2);
	}

	private void sex(int fromToday, int sex, int orgasm, int condom) {
		Calendar c = day(fromToday);
		// Writes one row for the day that carries only the sex count, condom and orgasm values.
		ManController.addItem(context, 0, "", 0, "0", "0", "0", sex, 0, 0, 0, 0, 0, "", 0, false,
				100, 100, 100, 100, 100, c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH), c.get(Calendar.YEAR), 0, 0, 0, 0, 0, condom, orgasm);
	}

	private void measure(int fromToday, int temp, int weight, int waist, int chest, int hip, int par1, int par2, int par3) {
		Calendar c = day(fromToday);
		// Writes one row for the day that carries only the measurements given; the fixed 100
		// arguments match the other helpers.
		ManController.addItem(context, 0, "", 0, "0", "0", "0", 0, temp, weight, waist, chest, hip, "", 0, false,
				100, 100, 100, 100, 100, c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH), c.get(Calendar.YEAR), 0, 0, par1, par2, par3, 0, 0);
	}

	private void note(int fromToday, String note) {
		Calendar c = day(fromToday);
		// Writes one row for the day with only the note text set.
		ManController.addItem(context, 0, note, 0, "0", "0", "0", 0, 0, 0, 0, 0, 0, "", 0, false,
				100, 100, 100, 100, 100, c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH), c.get(Calendar.YEAR), 0, 0, 0, 0, 0, 0, 0);
	}
}
