/*
 * Drives the day-entry screen page_add under Robolectric the way a user would, then checks what
 * reaches the diary database, the screen and the cloud. Launch intents come from tapping through
 * WomanDiary or page_calendar, and open() starts the activity and drains the main looper. The row
 * helpers click the dialogs each row opens, and save() then taps the last view of root_layout.
 * Results are read back per day through ManController, keyed by day of month, zero-based Calendar
 * month and year, with every date taken relative to today by fromToday. NATIVE graphics mode makes
 * views draw real pixels, which drawn() needs.
 */
package com.calririo.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.database.DatabaseDiary;
import com.database.ManController;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;

import wheel_lib.WheelView;

/**
 * Day entry (page_add): reached from the home menu, a calendar day or the pet; each row's dialog,
 * Save into WoDiery, the period fill, the save prompt on leaving a day, the mini charts, the menu
 * and recreation.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PageAddTest {

	/**
	 * Default preferences of the test application. Tests write switches and counters here before
	 * opening the page, so the page reads them when it starts.
	 */
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	@Test
	public void enteringValuesAndSavingWritesTheDay() {
		page_add page = open(fromHome());

		page.findViewById(R.id.button1).performClick(); // note
		// Each row tap opens a dialog, and getLatestDialog picks the one just shown. Its button1
		// confirms it.
		Dialog note = ShadowDialog.getLatestDialog();
		((EditText) note.findViewById(R.id.editText1)).setText("slept badly");
		note.findViewById(R.id.button1).performClick();
		pickFromList(page, R.id.button4, 2);          // symptom 3, strength 1
		pickFromList(page, R.id.button5, 0);          // mood 1, strength 1
		page.findViewById(R.id.button6).performClick(); // pill
		page.findViewById(R.id.button7).performClick(); // sex: twice, one orgasm, protected
		Dialog sex = ShadowDialog.getLatestDialog();
		((WheelView) sex.findViewById(R.id.times)).setCurrentItem(2);
		((WheelView) sex.findViewById(R.id.orgasms)).setCurrentItem(1);
		sex.findViewById(R.id.safe_sex).performClick();
		sex.findViewById(R.id.button1).performClick();
		wheels(page, R.id.button8, 36, 60, 0);        // 36.60 °C
		wheels(page, R.id.button9, 61, 5, 1);         // 61.5 kg
		wheels(page, R.id.button10, 70, 2, 0);        // waist 70.2 cm
		wheels(page, R.id.button11, 90, 0, 0);        // chest 90.0 cm
		wheels(page, R.id.button12, 98, 4, 1);        // hip 98.4 in
		page.findViewById(R.id.button15).performClick(); // ovulation test: positive
		page.findViewById(R.id.button16).performClick(); // flow: two drops
		page.findViewById(R.id.button16).performClick();
		wheels(page, R.id.button17, 12, 34, -1);      // parameter 1: 12.34
		save(page);

		// row(0) is today's row, the day that fromHome opens.
		DatabaseDiary.WoDiery day = row(0);
		assertEquals("slept badly", day.getNote());
		// The tapped list position 2 comes back as the first three characters of the symptoms
		// string, "002".
		assertEquals("002", day.getSymptoms().substring(0, 3));
		assertEquals('2', day.getMood().charAt(0));
		assertEquals("1", day.getTablet());
		assertEquals(2, day.getSex());
		assertEquals(1, day.getOrgasm());
		assertEquals(1, day.getCondom());
		// 36.60 comes back as 366000, the reading times 10000, and unit 0 comes from radio1.
		assertEquals(366000, day.getTemp());
		assertEquals(0, day.getTempUnit());
		// 61.5 is stored as 615 in tenths, and weight unit 1 comes from radio2.
		assertEquals(615, day.getWeight());
		assertEquals(1, day.getWeightUnit());
		assertEquals(702, day.getWaist());
		assertEquals(900, day.getChest());
		assertEquals(984, day.getHip());
		// Waist was picked with unit 0 and hip with unit 1, and the hip's unit is the one checked.
		assertEquals(1, day.getLengthHipUnit());
		assertEquals(1, day.getOvulTest());
		// Two taps on the flow row give 2.
		assertEquals(2, day.getMenstruation());
		// 12.34 is stored as 1234 in hundredths. Passing -1 skipped the unit dialog.
		assertEquals(1234, day.getUserPar1());
		// After saving, the screen's own text shows the note and the parameter as they were
		// entered.
		assertEquals("slept badly", text(page, R.id.note));
		assertEquals("12.34", text(page, R.id.twparameter_1));
	}

	@Test
	public void savingAnExistingDayUpdatesItsRowAndKeepsPressureAndPulse() {
		// Yesterday, so the page has to be reached through the calendar grid.
		Calendar day = fromToday(-1);
		// Seeds one row for that day. Its weight 600, pressure "118  76" and pulse 72 are checked
		// again after saving.
		ManController.addItem(RuntimeEnvironment.getApplication(), 0, "old", 0, "", "", "0", 0, 0, 600, 0, 0, 0,
				"118  76", 72, true, 100, 1, 100, 100, 100, day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.MONTH),
				day.get(Calendar.YEAR), 0, 0, 0, 0, 0, 0, 0);
		page_add page = open(fromCalendar(day));
		// The stored pressure string "118  76" is shown as "118 /  76".
		assertEquals("118 /  76", text(page, R.id.twpressure));

		page.findViewById(R.id.button13).performClick(); // pressure: OK on the values shown
		ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
		page.findViewById(R.id.button14).performClick(); // pulse: OK on the value shown
		ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
		page.findViewById(R.id.button1).performClick();
		Dialog note = ShadowDialog.getLatestDialog();
		((EditText) note.findViewById(R.id.editText1)).setText("new");
		note.findViewById(R.id.button1).performClick();
		save(page);

		ArrayList<DatabaseDiary.WoDiery> rows = ManController.readALLWoDieryForDay(page, day.get(Calendar.DAY_OF_MONTH),
				day.get(Calendar.MONTH), day.get(Calendar.YEAR));
		// A single row shows the save updated the existing row instead of inserting a second one
		// for the same day.
		assertEquals(1, rows.size());
		assertEquals("new", rows.get(0).getNote());
		// Weight, pressure and pulse were only confirmed unchanged, so they must come through the
		// save as they were.
		assertEquals(600, rows.get(0).getWeight());
		assertEquals("118  76", rows.get(0).getPressure());
		assertEquals(72, rows.get(0).getHeartrate());
	}

	@Test
	public void aPeriodStartFillsTheFollowingDaysAndUnmarkingClearsThem() {
		Calendar start = fromToday(-10);
		page_add page = open(fromCalendar(start));

		// button2 marks the shown day as a period start.
		page.findViewById(R.id.button2).performClick();
		save(page);
		// the period lasts 4 days by default: the start, two days in it and the last day
		assertEquals(1, row(-10).getNachkonper());
		assertEquals(3, row(-9).getNachkonper());
		assertEquals(3, row(-8).getNachkonper());
		assertEquals(2, row(-7).getNachkonper());
		// Nothing is written past the fourth day, so six days ago has no row at all.
		assertNull(rows(-6));

		// A second tap on button2 unmarks the start, and saving writes 0 into the filled days.
		// row() would fail if those rows were gone, so they stay, holding 0.
		page.findViewById(R.id.button2).performClick();
		save(page);
		assertEquals(0, row(-10).getNachkonper());
		assertEquals(0, row(-9).getNachkonper());
		assertEquals(0, row(-7).getNachkonper());
	}

	@Test
	public void aPeriodEndNeedsAStartInTheDaysBefore() {
		Calendar end = fromToday(-3);
		page_add page = open(fromCalendar(end));
		page.findViewById(R.id.button3).performClick();
		Dialog info = ShadowDialog.getLatestDialog();
		// With no start in the days before, button3 shows an info dialog with the
		// cicle_not_started text instead of marking the day.
		assertEquals(page.getString(R.string.cicle_not_started), ((TextView) info.findViewById(R.id.info_text)).getText().toString());
		info.findViewById(R.id.button1).performClick();
		save(page);
		// The day is still saved, but with no period code.
		assertEquals(0, row(-3).getNachkonper());

		// a start six days before, the latest mark in the table
		Calendar start = fromToday(-6);
		// Written straight into the table while the page stays open. The next tap on button3 has
		// to find it by reading the table again.
		ManController.addItemNachKonper(page, start.get(Calendar.DAY_OF_MONTH), start.get(Calendar.MONTH), start.get(Calendar.YEAR), 1);
		page.findViewById(R.id.button3).performClick();
		save(page);
		// Counting from the start at -6, the days between it and the end get 3 and the end day
		// gets 2.
		assertEquals(3, row(-5).getNachkonper());
		assertEquals(3, row(-4).getNachkonper());
		assertEquals(2, row(-3).getNachkonper());
	}

	@Test
	public void thePetMarksTodayAsAPeriodStart() {
		// a 28-day cycle that started 29 days ago is a day late: the pet says it starts today
		prefs.edit().putInt("CountsOfStart", 5).commit();
		Calendar last = fromToday(-29);
		ManController.addItemNachKonper(RuntimeEnvironment.getApplication(), last.get(Calendar.DAY_OF_MONTH),
				last.get(Calendar.MONTH), last.get(Calendar.YEAR), 1);
		WomanDiary home = Robolectric.buildActivity(WomanDiary.class).setup().get();
		home.findViewById(R.id.ButtonAnimal).performClick();
		Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
		assertEquals(1, intent.getIntExtra("NachKonPerFromAnimal", 0));

		page_add page = open(intent);
		// The intent alone marks today: the nachper row has a background before anything is
		// tapped.
		assertNotNull(page.findViewById(R.id.nachper).getBackground());
		save(page);
		assertEquals(1, row(0).getNachkonper());
		// The same four-day fill as a manual start: today gets 1, one and two days ahead get 3,
		// and three days ahead gets 2 as the last day.
		assertEquals(2, row(3).getNachkonper());
	}

	@Test
	public void leavingADayWithUnsavedChangesAsksFirst() {
		page_add page = open(fromHome());
		// tvdate holds the shown date, and it is compared as text to tell whether the page moved.
		String today = text(page, R.id.tvdate);

		page.findViewById(R.id.previous).performClick(); // nothing changed: moves at once
		// No dialog has been shown in this test yet, so the latest one is null.
		assertNull(ShadowDialog.getLatestDialog());
		assertFalse(today.equals(text(page, R.id.tvdate)));
		page.findViewById(R.id.next).performClick();
		assertEquals(today, text(page, R.id.tvdate));

		page.findViewById(R.id.button6).performClick(); // pill taken, not saved
		page.findViewById(R.id.next).performClick();
		// The tap on next is held back: the date stays the same and nothing is written until the
		// dialog is answered.
		Dialog ask = ShadowDialog.getLatestDialog();
		assertTrue(ask.isShowing());
		assertEquals(today, text(page, R.id.tvdate));
		assertNull(rows(0));

		ask.findViewById(R.id.button1).performClick(); // Save
		assertEquals("1", row(0).getTablet());
		// After Save, the waiting move goes through to tomorrow. dateText rebuilds the expected
		// line.
		assertEquals(dateText(page, fromToday(1)), text(page, R.id.tvdate));
	}

	@Test
	public void backWithUnsavedChangesOffersToSaveThenCloses() {
		page_add page = open(fromHome());
		page.findViewById(R.id.button6).performClick();

		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The back key only opens the save dialog, and the activity is not finishing while the
		// dialog is up.
		assertFalse(page.isFinishing());
		ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick(); // Don't save
		assertTrue(page.isFinishing());
		// Don't save closes the page and writes nothing for today.
		assertNull(rows(0));
	}

	@Test
	public void withFirebaseCredentialsSavingPushesTheDay() {
		// A new address on every run, so creating the account does not meet one left by an earlier
		// run.
		String email = "day-entry-" + System.nanoTime() + "@example.com";
		FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret12");
		String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
		// Save uses the credentials stored under these two keys, spelled as they stand, to push
		// the day.
		prefs.edit().putString("firebase_account_enail", email).putString("firebase_account_password", "secret12").commit();
		page_add page = open(fromHome());
		page.findViewById(R.id.button1).performClick();
		Dialog note = ShadowDialog.getLatestDialog();
		((EditText) note.findViewById(R.id.editText1)).setText("to the cloud");
		note.findViewById(R.id.button1).performClick();
		save(page);
		// Lets the posted push finish before the test reads it back.
		idle();

		Calendar c = fromToday(0);
		// The day key is day_month_year with the zero-based Calendar month, which is the node the
		// push writes under users/<uid>/DatabaseDiary/Days.
		String key = c.get(Calendar.DAY_OF_MONTH) + "_" + c.get(Calendar.MONTH) + "_" + c.get(Calendar.YEAR);
		final DataSnapshot[] seen = new DataSnapshot[1];
		FirebaseDatabase.getInstance().getReference().child("users/" + uid + "/DatabaseDiary/Days/" + key + "/note")
				.addValueEventListener(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot snapshot) {
						seen[0] = snapshot;
					}

					@Override
					public void onCancelled(DatabaseError error) {
					}
				});
		// seen[0] is read right after the listener is added, so the first onDataChange must
		// already have run. Otherwise seen[0] is null and this line throws.
		assertEquals("to the cloud", seen[0].getValue(String.class));
	}

	@Test
	public void fieldsSwitchedOffInTheSettingsAreHidden() {
		// the settings' item switches: temperature and ovulation test off
		page_pref settings = Robolectric.buildActivity(page_pref.class).setup().get();
		((View) settings.findViewById(R.id.textViewPrefInterfaceText).getParent()).performClick();
		Dialog items = ShadowDialog.getLatestDialog();
		items.findViewById(R.id.button8).performClick();
		items.findViewById(R.id.button3).performClick();
		// buttonOK stores the two switches, and the page reads them when it opens.
		items.findViewById(R.id.buttonOK).performClick();
		// parameter 1 switched on and named
		prefs.edit().putBoolean("interface15", true).putString("textViewParameter_1String", "Sleep").commit();
		page_add page = open(fromHome());

		// A switched-off row is laid out with zero height, and a shown row with more than zero.
		assertEquals(0, page.findViewById(R.id.button8).getHeight());  // temperature
		assertEquals(0, page.findViewById(R.id.button15).getHeight()); // ovulation test
		assertTrue(page.findViewById(R.id.button9).getHeight() > 0);
		assertTrue(page.findViewById(R.id.button17).getHeight() > 0);
		assertEquals("Sleep", text(page, R.id.twparameter_1_title));
		// button18 is not switched on by this test and stays at zero height.
		assertEquals(0, page.findViewById(R.id.button18).getHeight());
	}

	@Test
	public void theMiniChartsDrawTheDaysBefore() {
		for (int i = 1; i <= 3; i++) {
			Calendar c = fromToday(-i);
			// Adds rows for 1 to 3 days back with temperatures 367, 368 and 369 and weight 0.
			ManController.addItem(RuntimeEnvironment.getApplication(), 0, "", 0, "", "", "0", 0, 366 + i, 0, 0, 0, 0,
					"", 0, true, 0, 100, 100, 100, 100, c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH),
					c.get(Calendar.YEAR), 0, 0, 0, 0, 0, 0, 0);
		}
		page_add page = open(fromHome());

		assertTrue(drawn(page.findViewById(R.id.temp_chart)));
		// No weights were stored, so no pixel of the weight chart's bitmap is other than 0.
		assertFalse(drawn(page.findViewById(R.id.weight_chart)));
	}

	@Test
	public void theOptionsMenuOpensTheCalculatorsAndTheUnsavedEntriesWaitForTheReturn() {
		// The controller is kept so the test can drive the lifecycle itself.
		ActivityController<page_add> controller = Robolectric.buildActivity(page_add.class, fromHome()).setup();
		idle();
		page_add page = controller.get();
		page.findViewById(R.id.button6).performClick();
		// clickMenuItem selects the options item as if it were tapped, and the page has to start
		// page_calculations.
		Shadows.shadowOf(page).clickMenuItem(R.id.calculations);
		assertEquals(page_calculations.class.getName(),
				Shadows.shadowOf(page).getNextStartedActivity().getComponent().getClassName());

		// Leaving for the calculator and coming back runs the full stop and restart path, and the
		// unsaved pill mark has to be shown after it.
		controller.pause().stop().restart().start().resume();
		idle();
		assertNotNull(page.findViewById(R.id.imtablet).getBackground());
	}

	@Test
	public void theShownDayAndItsEntriesSurviveRecreation() {
		ActivityController<page_add> controller = Robolectric.buildActivity(page_add.class, fromHome()).setup();
		idle();
		page_add page = controller.get();
		// Moves to tomorrow and marks a pill without saving; recreate has to keep both.
		page.findViewById(R.id.next).performClick();
		page.findViewById(R.id.button6).performClick();

		// recreate() builds a new activity instance, so page is taken again from the controller.
		page = controller.recreate().get();
		idle();
		assertEquals(dateText(page, fromToday(1)), text(page, R.id.tvdate));
		assertNotNull(page.findViewById(R.id.imtablet).getBackground());

		// a period start marked now fills the days after the day shown
		page.findViewById(R.id.button2).performClick();
		save(page);
		// The fill starts at the shown day: tomorrow gets 1 and the day after gets 3.
		assertEquals(1, row(1).getNachkonper());
		assertEquals(3, row(2).getNachkonper());
		// Yesterday has no row, so the fill did not start from today or earlier.
		assertNull(rows(-1));
	}

	// ---------------------------------------------------------------------------------------------

	private Intent fromHome() {
		// A new home screen for each call. Its button1 has to lead to page_add, and the recorded
		// intent is returned for the test to open.
		WomanDiary home = Robolectric.buildActivity(WomanDiary.class).setup().get();
		home.findViewById(R.id.button1).performClick();
		Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
		assertEquals(page_add.class.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Taps the day in page_calendar's month grid, moving the grid to its month first. */
	private Intent fromCalendar(Calendar day) {
		page_calendar calendar = Robolectric.buildActivity(page_calendar.class).setup().get();
		Calendar today = Calendar.getInstance();
		// Counts the months from today's month to the target. For example, a day in November seen
		// in January of the next year gives -12 + 10 - 0 = -2, which means two taps on previous.
		int months = (day.get(Calendar.YEAR) - today.get(Calendar.YEAR)) * 12 + day.get(Calendar.MONTH) - today.get(Calendar.MONTH);
		// Steps back only, so the target must not lie in a later month than today's.
		for (int i = 0; i > months; i--) {
			calendar.findViewById(R.id.previous).performClick();
		}
		GridView grid = calendar.findViewById(R.id.gridview);
		// Cells are built from the adapter rather than taken from the grid's children, so cells
		// off screen are checked too. The first cell whose text equals the day number is clicked.
		for (int position = 0; position < grid.getAdapter().getCount(); position++) {
			View cell = grid.getAdapter().getView(position, null, grid);
			if (((TextView) cell.findViewById(R.id.date)).getText().toString().equals("" + day.get(Calendar.DAY_OF_MONTH))) {
				grid.performItemClick(cell, position, position);
				Intent intent = Shadows.shadowOf(calendar).getNextStartedActivity();
				// The grid can show days of neighbouring months with the same number. This check
				// fails if the clicked cell belonged to another month.
				assertEquals(day.get(Calendar.MONTH), intent.getIntExtra("dateMonth", -1));
				return intent;
			}
		}
		// No cell carried the day's number.
		throw new AssertionError("no cell for " + day.getTime());
	}

	private page_add open(Intent intent) {
		// setup() runs create, start and resume and makes the activity visible. idle() then runs
		// what the page posted to the main looper.
		page_add page = Robolectric.buildActivity(page_add.class, intent).setup().get();
		idle();
		return page;
	}

	private void idle() {
		// Runs every task queued on the main looper up to the current clock, such as posted UI
		// work and listener callbacks.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the row's dialog list at position, then the dialog's button. */
	private void pickFromList(page_add page, int rowId, int position) {
		page.findViewById(rowId).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView list = dialog.findViewById(R.id.list);
		// getView builds a fresh row for the item so that performItemClick has a view to pass on.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		dialog.findViewById(R.id.button1).performClick();
	}

	/** Opens the row's wheel dialog, sets both wheels, picks the unit (radio 0 or 1, -1 none), OK. */
	private void wheels(page_add page, int rowId, int whole, int fraction, int unit) {
		page.findViewById(rowId).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((WheelView) dialog.findViewById(R.id.before_point)).setCurrentItem(whole);
		((WheelView) dialog.findViewById(R.id.after_point)).setCurrentItem(fraction);
		// A negative unit leaves the unit dialog closed.
		if (unit >= 0) {
			dialog.findViewById(R.id.button4).performClick();
			Dialog units = ShadowDialog.getLatestDialog();
			// Unit 0 taps radio1, and any other value taps radio2.
			units.findViewById(unit == 0 ? R.id.radio1 : R.id.radio2).performClick();
			units.findViewById(R.id.button1).performClick();
		}
		// The outer dialog's OK comes last, after the unit dialog has closed.
		dialog.findViewById(R.id.button1).performClick();
	}

	/** The layout's Save button, the last view of the screen. */
	private void save(page_add page) {
		LinearLayout root = page.findViewById(R.id.root_layout);
		// Found by position, so any view added after Save in root_layout would be tapped instead.
		root.getChildAt(root.getChildCount() - 1).performClick();
		idle();
	}

	private static Calendar fromToday(int days) {
		Calendar c = Calendar.getInstance();
		// add on DATE rolls the month and year over, so -10 near the start of a month lands in the
		// previous month.
		c.add(Calendar.DATE, days);
		return c;
	}

	private ArrayList<DatabaseDiary.WoDiery> rows(int daysFromToday) {
		Calendar c = fromToday(daysFromToday);
		// Returns null when the day has no row, which the tests check with assertNull.
		return ManController.readALLWoDieryForDay(RuntimeEnvironment.getApplication(), c.get(Calendar.DAY_OF_MONTH),
				c.get(Calendar.MONTH), c.get(Calendar.YEAR));
	}

	private DatabaseDiary.WoDiery row(int daysFromToday) {
		ArrayList<DatabaseDiary.WoDiery> rows = rows(daysFromToday);
		// A missing row fails with the offset in its message. Only the first row of the day is
		// returned.
		assertNotNull("no row " + daysFromToday + " days from today", rows);
		return rows.get(0);
	}

	private static String text(page_add page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	/** The date line as DrawALL_UI writes it. */
	private static String dateText(page_add page, Calendar c) {
		// Joins, with single spaces, the weekday in the default locale's short form ("E"), the day
		// of month without padding, the full month name and the year.
		return new java.text.SimpleDateFormat("E").format(c.getTime()) + " " + c.get(Calendar.DAY_OF_MONTH) + " "
				+ new java.text.DateFormatSymbols().getMonths()[c.get(Calendar.MONTH)] + " " + c.get(Calendar.YEAR);
	}

	private static boolean drawn(View chart) {
		Bitmap bitmap = ((BitmapDrawable) chart.getBackground()).getBitmap();
		for (int x = 0; x < bitmap.getWidth(); x++) {
			for (int y = 0; y < bitmap.getHeight(); y++) {
				// Any pixel other than 0, which is fully transparent, counts. The scan stops at
				// the first one.
				if (bitmap.getPixel(x, y) != 0) {
					return true;
				}
			}
		}
		return false;
	}
}
