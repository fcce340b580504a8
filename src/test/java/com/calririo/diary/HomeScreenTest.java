/*
 * Runs the home screen, WomanDiary, under Robolectric with native graphics, from the package's
 * launch Intent. setUp stores a launch count and the cycle lengths in the default
 * SharedPreferences, and tests add period starts through ManController before start() builds the
 * activity. Tests then read back its texts, the pixels of the cycle strip, the dialogs it shows,
 * the intents it starts, the alarms it schedules and the broadcasts it sends. start() keeps the
 * controller in home so a test can pause and resume the same activity, and restoreLocale undoes
 * any language change.
 */
package com.calririo.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.circlemenu.CircleLayout;
import com.database.ManController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import wheel_lib.WheelView;

/**
 * The home screen's jobs, each started from WomanDiary as the launcher starts it: rows put in
 * with ManController, settings in the default SharedPreferences, then the views, dialogs,
 * started intents, alarms and broadcasts read back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenTest {

	/**
	 * The Robolectric application is set again in each setUp. Its started activities, toasts and
	 * broadcasts are what many tests read.
	 */
	private Application app;
	private SharedPreferences prefs;
	/**
	 * The JVM default locale as it was before the test, restored after it.
	 */
	private Locale locale;
	/** The home screen that start() built, to pause and resume it. */
	private ActivityController<WomanDiary> home;

	@Before
	public void setUp() {
		// The locale must be saved before any start, because the language setting changes it.
		locale = Locale.getDefault();
		app = RuntimeEnvironment.getApplication();
		prefs = PreferenceManager.getDefaultSharedPreferences(app);
		// past the first two launches, whose greetings are fixed texts
		prefs.edit().putInt("CountsOfStart", 5).putInt("cicle", 28).putInt("period", 5).putInt("luteal", 14).commit();
	}

	@After
	public void restoreLocale() {
		// the language setting changes the JVM's default locale
		Locale.setDefault(locale);
	}

	// ---------------------------------------------------------------- overview and pet

	@Test
	public void overviewShowsNextPeriodOvulationAndCycleStrip() {
		// A start 10 days ago makes today day 11 of the cycle.
		markPeriodStart(-10);

		WomanDiary activity = start();

		// a 28-day cycle begun 10 days ago: the next period in 18 days, the fertile window from
		// tomorrow (ovulation day 15 and the three days before it)
		assertEquals(app.getString(R.string.nach_cicle), text(activity, R.id.textViewCicle));
		// The next period is due in 28 - 10 = 18 days. ddMM gives the day and month of that date.
		assertEquals(" 18 days (" + ddMM(18) + ")", text(activity, R.id.textViewCicle1));
		assertEquals(app.getString(R.string.nach_ovul) + " ", text(activity, R.id.textViewOvul));
		// With the window starting on day 12, it opens one day after today's day 11.
		assertEquals(" 1 day (" + ddMM(1) + ")", text(activity, R.id.textViewOvul1));
		// the pet greets (by the hour) and tells the day of the cycle
		String pet = text(activity, R.id.animalTextView);
		assertTrue(pet, pet.endsWith(" " + prefs.getString("name", "") + "\nToday is the 11th day of your cycle"));

		// the strip: 28 slots, the start red, today (slot 10) framed green, ovulation day 15 purple
		Bitmap strip = ((BitmapDrawable) activity.findViewById(R.id.LinearLayoutCycleBlock).getBackground()).getBitmap();
		// The strip is split into 28 equal slots, and slot i is sampled at its centre, (i + 0.5)
		// times the slot width. The middle row reads a slot's fill, and row 0 reads today's frame.
		float slot = strip.getWidth() / 28f;
		int middle = strip.getHeight() / 2;
		assertEquals(Color.parseColor("#FF0000"), strip.getPixel((int) (slot * 0.5f), middle));
		assertEquals(Color.parseColor("#00FF00"), strip.getPixel((int) (slot * 10.5f), 0));
		assertEquals(Color.WHITE, strip.getPixel((int) (slot * 10.5f), middle));
		assertEquals(Color.parseColor("#955ABB"), strip.getPixel((int) (slot * 14.5f), middle));
		// Slot 13 is day 14, a fertile day before ovulation, and its colour differs from the
		// ovulation slot.
		assertEquals(Color.parseColor("#FA90F6"), strip.getPixel((int) (slot * 13.5f), middle));
	}

	@Test
	public void overviewShowsTheDelay() {
		// begun 40 days ago: the period expected on day 29 is 13 days late
		markPeriodStart(-40);

		WomanDiary activity = start();

		assertEquals(app.getString(R.string.zaderjka_cicle), text(activity, R.id.textViewCicle));
		assertEquals(" 13 days", text(activity, R.id.textViewCicle1));
		// During a delay the ovulation line is left empty.
		assertEquals("", text(activity, R.id.textViewOvul1));
		assertEquals(app.getString(R.string.delay) + " 13 " + app.getString(R.string.delay1), text(activity, R.id.animalTextView));
	}

	@Test
	public void petWarnsOfTheFertileDays() {
		// day 13 of a 28-day cycle lies in the fertile window (days 12 to 17)
		markPeriodStart(-12);

		// The first start of the day gives the greeting, the cycle day and then the pregnancy
		// warning.
		String first = text(start(), R.id.animalTextView);
		assertTrue(first, first.endsWith("\nToday is the 13th day of your cycle\n" + app.getString(R.string.chance_of_getting_pregnant)));
		// greeted once a day: the next start only warns
		assertEquals(app.getString(R.string.chance_of_getting_pregnant), text(start(), R.id.animalTextView));
	}

	@Test
	public void petCountsTheCycleDayInRussian() {
		markPeriodStart(-10);
		// The test name pairs the value 29 with Russian. The expected text uses the Russian
		// ordinal ending after the number.
		prefs.edit().putInt("selected_lang", 29).commit();

		String pet = text(start(), R.id.animalTextView);

		assertTrue(pet, pet.endsWith(" 11-\u0439 " + app.getString(R.string.day_cycle)));
	}

	@Test
	public void tappingThePetWhenThePeriodIsDueOpensTodaysPage() {
		// begun 29 days ago: today is the second day of the expected period
		markPeriodStart(-29);

		// A start 29 days ago makes today day 30, past the 28-day cycle.
		WomanDiary activity = start();
		assertEquals(app.getString(R.string.cicle_start_today), text(activity, R.id.animalTextView));
		activity.findViewById(R.id.ButtonAnimal).performClick();

		Intent add = Shadows.shadowOf(activity).getNextStartedActivity();
		assertOpens(page_add.class, add);
		// The extra 1 asks page_add to mark a period start.
		assertEquals(1, add.getIntExtra("NachKonPerFromAnimal", 0));
		assertIsToday(add);

		// the start saved on that page: back on the home screen a tap opens nothing
		page_add page = Robolectric.buildActivity(page_add.class, add).setup().get();
		// The last child of the page's root is clicked to save the start. The home screen is then
		// cycled through its lifecycle so it reads the new row.
		LinearLayout root = page.findViewById(R.id.root_layout);
		root.getChildAt(root.getChildCount() - 1).performClick();
		home.pause().stop().restart().start().resume();
		idle(1);
		// Older started intents are cleared, so only what the second tap starts can be read.
		Shadows.shadowOf(activity).clearNextStartedActivities();
		activity.findViewById(R.id.ButtonAnimal).performClick();
		idle(1);
		// With today's start saved, the due-period state no longer applies and the tap starts
		// nothing.
		assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void tappingThePetOtherwiseOpensNothing() {
		markPeriodStart(-10);

		WomanDiary activity = start();
		activity.findViewById(R.id.ButtonAnimal).performClick();
		// Any delayed start would show up during the idle, so the null check covers work queued
		// after the tap.
		idle(1);

		assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void petShowsAQuoteWhenGreetedTodayAndQuotesAreOn() {
		markPeriodStart(-10);
		// start_torday set to today's key marks the greeting as given today, so the pet falls
		// through to a quote.
		prefs.edit().putBoolean("show_quotes", true).putLong("start_torday", todayKey()).commit();

		WomanDiary activity = start();

		// Every quote name from 1 to 899 has to exist in the English set, so the shown text can be
		// checked for membership.
		Set<String> quotes = quotes(activity, "en", 899);
		assertTrue(text(activity, R.id.animalTextView), quotes.contains(text(activity, R.id.animalTextView)));
		// a tap on the text draws another quote
		activity.findViewById(R.id.animalTextView).performClick();
		assertTrue(quotes.contains(text(activity, R.id.animalTextView)));

		// English off, the other three sets on: every tap draws from those sets
		prefs.edit().putBoolean("show_en_quotes", false).putBoolean("show_ru_quotes", true)
				.putBoolean("show_de_quotes", true).putBoolean("show_fr_quotes", true).commit();
		Set<String> others = quotes(activity, "ru", 999);
		others.addAll(quotes(activity, "de", 999));
		others.addAll(quotes(activity, "fr", 2499));
		for (int i = 0; i < 10; i++) {
			activity.findViewById(R.id.animalTextView).performClick();
			assertTrue(text(activity, R.id.animalTextView), others.contains(text(activity, R.id.animalTextView)));
		}
	}

	@Test
	public void petShowsTheFixedTextsOnFirstLaunchAndWhenSwitchedOff() {
		// A launch count of 0 is the first launch, which shows the fixed first text.
		prefs.edit().putInt("CountsOfStart", 0).commit();
		WomanDiary first = start();
		assertEquals(app.getString(R.string.first_text), text(first, R.id.animalTextView));

		// With the assistant off, the app name shows even though quotes are on.
		prefs.edit().putBoolean("assistantOnOff", false).putBoolean("show_quotes", true).commit();
		WomanDiary off = start();
		assertEquals(app.getString(R.string.app_name), text(off, R.id.animalTextView));
	}

	// ---------------------------------------------------------------- menus

	@Test
	public void buttonMenuOpensEachPage() {
		// The slide-in has run during start's idle, so the buttons are visible and take clicks.
		WomanDiary activity = start();
		ShadowActivity shadow = Shadows.shadowOf(activity);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.button1).getVisibility());

		activity.findViewById(R.id.button1).performClick();
		Intent add = shadow.getNextStartedActivity();
		assertOpens(page_add.class, add);
		assertIsToday(add);
		// The pages and buttons are paired by index: button2 opens the calendar, and so on up to
		// button7 for the calculators.
		Class<?>[] pages = {page_calendar.class, page_graph.class, page_pref.class, page_rem.class, page_menu_statistics.class, page_calculations.class};
		int[] buttons = {R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6, R.id.button7};
		for (int i = 0; i < buttons.length; i++) {
			activity.findViewById(buttons[i]).performClick();
			assertOpens(pages[i], shadow.getNextStartedActivity());
		}
		assertFalse(activity.isFinishing());

		// button8 starts nothing and finishes the home screen.
		activity.findViewById(R.id.button8).performClick();
		assertNull(shadow.getNextStartedActivity());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void roundMenuOpensEachPage() {
		// Menu mode 2 shows the round menu. Its items reuse the button ids, but the order differs
		// from the button menu.
		prefs.edit().putInt("mainMenuMode", 2).commit();
		WomanDiary activity = start();
		ShadowActivity shadow = Shadows.shadowOf(activity);
		CircleLayout circle = activity.findViewById(R.id.main_circle_layout);
		TextView selected = activity.findViewById(R.id.main_selected_textView);
		assertEquals("Today", selected.getText().toString());

		tap(circle, activity.findViewById(R.id.button1));
		Intent add = shadow.getNextStartedActivity();
		assertOpens(page_add.class, add);
		assertIsToday(add);
		Class<?>[] pages = {page_calendar.class, page_graph.class, page_pref.class, page_rem.class, page_calculations.class, page_menu_statistics.class};
		// Here button7 opens the calculators and button8 the statistics, the reverse of the button
		// menu.
		int[] items = {R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button7, R.id.button8};
		for (int i = 0; i < items.length; i++) {
			tap(circle, activity.findViewById(items[i]));
			assertOpens(pages[i], shadow.getNextStartedActivity());
		}

		// turning the circle by one item brings Calendar to the top; its label opens it
		turnOneItemBack(circle);
		assertEquals("Calendar", selected.getText().toString());
		selected.performClick();
		assertOpens(page_calendar.class, shadow.getNextStartedActivity());
		assertFalse(activity.isFinishing());

		// In this menu button6 is the item that finishes the home screen.
		tap(circle, activity.findViewById(R.id.button6));
		assertNull(shadow.getNextStartedActivity());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void optionsMenuOpensTheCalculators() {
		WomanDiary activity = start();
		// clickMenuItem returns true only when the item exists and is handled.
		assertTrue(Shadows.shadowOf(activity).clickMenuItem(R.id.calculations));
		assertOpens(page_calculations.class, Shadows.shadowOf(activity).getNextStartedActivity());
	}

	// ---------------------------------------------------------------- start-up password

	@Test
	public void rightPasswordLetsTheUserIn() {
		// When the password switch is on, the lock dialog is the latest dialog after start.
		prefs.edit().putBoolean("passOnOff", true).putString("PasswordText", "rose").commit();
		start();
		Dialog lock = ShadowDialog.getLatestDialog();
		assertTrue(lock.isShowing());

		((EditText) lock.findViewById(R.id.Password1)).setText("rose");
		lock.findViewById(R.id.button1).performClick();

		assertFalse(lock.isShowing());
	}

	@Test
	public void wrongPasswordKeepsTheLock() {
		prefs.edit().putBoolean("passOnOff", true).putString("PasswordText", "rose").commit();
		start();
		Dialog lock = ShadowDialog.getLatestDialog();

		((EditText) lock.findViewById(R.id.Password1)).setText("Rose");
		lock.findViewById(R.id.button1).performClick();

		assertTrue(lock.isShowing());
		assertEquals(app.getString(R.string.incorrect_password), ShadowToast.getTextOfLatestToast());
		// Back does not close it either
		lock.onBackPressed();
		assertTrue(lock.isShowing());
	}

	@Test
	public void digitalPasswordIsReadFromTheWheels() {
		// With digitalPass set to 1, the lock reads four wheels instead of the text field.
		prefs.edit().putBoolean("passOnOff", true).putInt("digitalPass", 1).putString("PasswordText", "1047").commit();
		start();
		Dialog lock = ShadowDialog.getLatestDialog();
		int[] wheels = {R.id.passw_1, R.id.passw_2, R.id.passw_3, R.id.passw_4};

		// untouched wheels read 0000
		lock.findViewById(R.id.button1).performClick();
		assertTrue(lock.isShowing());

		int[] digits = {1, 0, 4, 7};
		// Each wheel's item index is its digit, so items 1, 0, 4 and 7 give "1047".
		for (int i = 0; i < 4; i++) {
			((WheelView) lock.findViewById(wheels[i])).setCurrentItem(digits[i]);
		}
		lock.findViewById(R.id.button1).performClick();
		assertFalse(lock.isShowing());
	}

	@Test
	public void secretAnswerOpensTheLock() {
		prefs.edit().putBoolean("passOnOff", true).putString("PasswordText", "rose")
				.putString("PrefSecret_Question", "First pet?").putString("PrefAnswer", "Rex").commit();
		start();
		Dialog lock = ShadowDialog.getLatestDialog();

		// Tapping the question text opens a second dialog over the lock, showing the stored
		// question.
		lock.findViewById(R.id.textView_secret_Question).performClick();
		Dialog question = ShadowDialog.getLatestDialog();
		assertTrue(question != lock && question.isShowing());
		assertEquals("First pet?", ((TextView) question.findViewById(R.id.TextViewSecret_Question)).getText().toString());

		((EditText) question.findViewById(R.id.EditTextAnswer)).setText("Max");
		// A wrong answer keeps both dialogs open.
		question.findViewById(R.id.button1).performClick();
		assertTrue(question.isShowing());
		assertTrue(lock.isShowing());

		((EditText) question.findViewById(R.id.EditTextAnswer)).setText(" Rex ");
		question.findViewById(R.id.button1).performClick();
		assertFalse(question.isShowing());
		assertFalse(lock.isShowing());
	}

	@Test
	public void secretQuestionNotSetKeepsTheLock() {
		prefs.edit().putBoolean("passOnOff", true).putString("PasswordText", "rose").commit();
		start();
		Dialog lock = ShadowDialog.getLatestDialog();

		lock.findViewById(R.id.textView_secret_Question).performClick();

		// No question is stored, so no new dialog opens and only the toast tells the user.
		assertEquals(lock, ShadowDialog.getLatestDialog());
		assertTrue(lock.isShowing());
		assertEquals(app.getString(R.string.secret_question_not_set), ShadowToast.getTextOfLatestToast());
	}

	// ---------------------------------------------------------------- launch housekeeping

	@Test
	public void ratingPromptComesAtTheCountedLaunchAndYesOpensTheStore() {
		// The count goes up by one on each start, so 29 becomes the 30th launch, which shows the
		// prompt.
		prefs.edit().putInt("CountsOfStart", 29).commit();
		start();
		assertEquals(30, prefs.getInt("CountsOfStart", 0));
		Dialog like = ShadowDialog.getLatestDialog();
		assertEquals(app.getString(R.string.do_you_like_our_program), ((TextView) like.findViewById(R.id.TextView_text)).getText().toString());

		// Yes leads to a second dialog asking for a review, and its yes stores review_ok and opens
		// the store page.
		like.findViewById(R.id.button1).performClick();
		Dialog review = ShadowDialog.getLatestDialog();
		assertEquals(app.getString(R.string.leave_good_review), ((TextView) review.findViewById(R.id.TextView_text)).getText().toString());
		review.findViewById(R.id.button1).performClick();

		assertEquals(1, prefs.getInt("review_ok", 0));
		Intent store = Shadows.shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.calririo.diary", store.getDataString());
	}

	@Test
	public void ratingPromptNoOffersMail() {
		// The 50th launch also prompts. Its no leads to the mail dialog, whose yes stores
		// review_no_senks.
		prefs.edit().putInt("CountsOfStart", 49).commit();
		start();
		ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
		Dialog mail = ShadowDialog.getLatestDialog();
		assertEquals(app.getString(R.string.write_comments_suggestions_by_email), ((TextView) mail.findViewById(R.id.TextView_text)).getText().toString());
		mail.findViewById(R.id.button1).performClick();

		assertEquals(1, prefs.getInt("review_no_senks", 0));
		// The mail goes out through a chooser that wraps a send intent addressed to the support
		// address.
		Intent chooser = Shadows.shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("support@diary.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}

	@Test
	public void ratingPromptSkipsOtherLaunchesAndAnsweredUsers() {
		// The 31st launch is not a prompting launch, so no dialog appears.
		prefs.edit().putInt("CountsOfStart", 30).commit();
		start();
		assertNull(ShadowDialog.getLatestDialog());

		// A stored review_ok suppresses the prompt on the 100th launch.
		prefs.edit().putInt("CountsOfStart", 99).putInt("review_ok", 1).commit();
		start();
		assertNull(ShadowDialog.getLatestDialog());

		// offline at a counted launch
		prefs.edit().putInt("CountsOfStart", 149).putInt("review_ok", 0).commit();
		// With no active network, the 150th launch still counts but shows no prompt.
		Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		start();
		assertEquals(150, prefs.getInt("CountsOfStart", 0));
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void missingPermissionsAreRequestedOnStart() {
		WomanDiary activity = start();

		// The request uses code 100 and includes storage write. The toast explains why storage is
		// needed.
		ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
		assertNotNull(request);
		assertEquals(100, request.requestCode);
		assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
		assertEquals("Permission is required for the backup database.", ShadowToast.getTextOfLatestToast());

		// once all are granted, nothing is asked
		Shadows.shadowOf(app).grantPermissions(activity.permissions);
		WomanDiary granted = start();
		assertNull(Shadows.shadowOf(granted).getLastRequestedPermission());
	}

	@Test
	public void startReArmsTheAlarmsSwitchedOn() {
		// These three switches, together with the backup that is on by default, give the four
		// request codes expected below.
		prefs.edit().putBoolean("swonoffcicle", true).putBoolean("swonoffTablreminder", true).putBoolean("swonoffRem2reminder", true).commit();

		start();

		// weekly backup (on by default), cycle warning, pill and second custom reminder
		assertEquals(new HashSet<>(Arrays.asList(1112223334, 888851111, 333344444, 333344411)), alarmCodes());
	}

	@Test
	public void startArmsNothingWhenAllAlarmsAreOff() {
		// With the backup switched off and no reminder switch set, start schedules no alarm.
		prefs.edit().putBoolean("automaticBackap", false).commit();

		start();

		assertTrue(alarmCodes().isEmpty());
	}

	@Test
	public void leavingRefreshesTheThreeWidgets() {
		AppWidgetManager widgets = AppWidgetManager.getInstance(app);
		// Each widget class gets one widget, so each class can receive an update.
		Shadows.shadowOf(widgets).createWidget(MyWidget1.class, R.layout.widget1);
		Shadows.shadowOf(widgets).createWidget(MyWidget2.class, R.layout.widget2);
		Shadows.shadowOf(widgets).createWidget(MyWidget3.class, R.layout.widget3);
		ActivityController<WomanDiary> controller = Robolectric.buildActivity(WomanDiary.class, launchIntent()).setup();
		// Broadcasts sent during setup are cleared, so only those sent on leaving are counted.
		Shadows.shadowOf(app).clearBroadcastIntents();

		// The activity is taken through pause, stop and destroy. The update broadcasts come from
		// somewhere in that sequence.
		controller.pause().stop().destroy();

		Set<String> updated = new HashSet<>();
		for (Intent sent : Shadows.shadowOf(app).getBroadcastIntents()) {
			if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(sent.getAction())) {
				updated.add(sent.getComponent().getClassName());
			}
		}
		// All three widget classes get APPWIDGET_UPDATE, and no update goes to any other class.
		assertEquals(new HashSet<>(Arrays.asList(MyWidget1.class.getName(), MyWidget2.class.getName(), MyWidget3.class.getName())), updated);
	}

	// ---------------------------------------------------------------- helpers

	private Intent launchIntent() {
		// The package manager's launch Intent is what a launcher uses, so the activity starts as
		// it would from the home screen.
		return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
	}

	private WomanDiary start() {
		// The controller is kept in home so tests can take the same activity through its lifecycle
		// later.
		home = Robolectric.buildActivity(WomanDiary.class, launchIntent()).setup();
		WomanDiary activity = home.get();
		// the buttons slide in half a second after the start
		idle(1);
		// drop the permission request, so only what the user starts is read
		Shadows.shadowOf(activity).clearNextStartedActivities();
		return activity;
	}

	private static void idle(int seconds) {
		// Runs the main looper's tasks due within the given seconds of simulated time.
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private void markPeriodStart(int daysFromToday) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, daysFromToday);
		// The flag 1 is the same value page_add receives as NachKonPerFromAnimal when a start is
		// marked.
		ManController.addItemNachKonper(app, day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.MONTH), day.get(Calendar.YEAR), 1);
	}

	private static String ddMM(int daysFromToday) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, daysFromToday);
		// Gives the day and month with two digits each. Calendar's month is zero-based, hence the
		// +1: day 5 of month index 2 gives "05.03".
		return String.format("%02d.%02d", day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.MONTH) + 1);
	}

	/** The per-day key AnimalText stores in start_torday: today at 12:01:01.001. */
	private static long todayKey() {
		// Every start on the same calendar day yields the same key, whatever the hour.
		Calendar day = Calendar.getInstance();
		day.set(Calendar.HOUR_OF_DAY, 12);
		day.set(Calendar.MINUTE, 1);
		day.set(Calendar.SECOND, 1);
		day.set(Calendar.MILLISECOND, 1);
		return day.getTimeInMillis();
	}

	private static String text(WomanDiary activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Every name from 1 to last resolves to a non-empty quote. */
	private static Set<String> quotes(Context context, String language, int last) {
		Set<String> quotes = new HashSet<>();
		for (int i = 1; i <= last; i++) {
			// getIdentifier returns 0 for a missing name, and the assertion reports which name
			// that was.
			int id = context.getResources().getIdentifier(language + "_quote_" + i, "string", context.getPackageName());
			assertNotEquals(language + "_quote_" + i, 0, id);
			assertFalse(context.getString(id).isEmpty());
			quotes.add(context.getString(id));
		}
		return quotes;
	}

	private void assertOpens(Class<?> page, Intent intent) {
		// The message names the expected page, so a missing intent shows which click failed.
		assertNotNull("nothing started for " + page.getSimpleName(), intent);
		assertEquals(page.getName(), intent.getComponent().getClassName());
		// the page is declared, so the system can start it
		assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
	}

	private static void assertIsToday(Intent intent) {
		Calendar today = Calendar.getInstance();
		// The month is compared zero-based on both sides. -1 as the default means a missing extra
		// fails.
		assertEquals(today.get(Calendar.DAY_OF_MONTH), intent.getIntExtra("dateDay", -1));
		assertEquals(today.get(Calendar.MONTH), intent.getIntExtra("dateMonth", -1));
		assertEquals(today.get(Calendar.YEAR), intent.getIntExtra("dateYear", -1));
	}

	private Set<Integer> alarmCodes() {
		ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		Set<Integer> codes = new HashSet<>();
		// Each scheduled alarm's PendingIntent request code is collected. Two alarms with the same
		// code count once.
		List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
		for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
			codes.add(Shadows.shadowOf(alarm.operation).getRequestCode());
		}
		return codes;
	}

	/** A finger down and up on the item, as a tap on the circle. */
	private static void tap(CircleLayout circle, View item) {
		// Down and up are sent at the item's centre, 50 ms apart and at the same point, so the
		// circle sees a tap, not a drag.
		float x = (item.getLeft() + item.getRight()) / 2f;
		float y = (item.getTop() + item.getBottom()) / 2f;
		long now = SystemClock.uptimeMillis();
		circle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		circle.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Drags a finger a little more than an eighth of a turn anticlockwise round the centre. */
	private static void turnOneItemBack(CircleLayout circle) {
		// The finger runs on a circle of radius half the smaller half-size, so it stays inside the
		// layout.
		float cx = circle.getWidth() / 2f;
		float cy = circle.getHeight() / 2f;
		float r = Math.min(cx, cy) / 2f;
		long now = SystemClock.uptimeMillis();
		// The drag starts to the right of the centre, at 0 degrees.
		circle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, cx + r, cy, 0));
		// Screen y grows downward, so negative angles move the finger upward, which is
		// anticlockwise on screen. The steps go 5 degrees at a time to -50 degrees, just past 45,
		// which is one item out of the eight the menu's ids name.
		for (int degrees = 5; degrees <= 50; degrees += 5) {
			double a = Math.toRadians(-degrees);
			circle.dispatchTouchEvent(MotionEvent.obtain(now, now + degrees, MotionEvent.ACTION_MOVE,
					cx + r * (float) Math.cos(a), cy + r * (float) Math.sin(a), 0));
		}
		// The finger lifts at the last angle, -50 degrees, so the release does not add a further
		// turn.
		double a = Math.toRadians(-50);
		circle.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP,
				cx + r * (float) Math.cos(a), cy + r * (float) Math.sin(a), 0));
	}
}
