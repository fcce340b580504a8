/*
 * Checks reminders end to end: page_rem's switches and dialogs write default preferences and arm
 * alarms, AlMenBroadcastReceiver acts on a fired alarm, and the boot broadcast arms the alarms
 * again. Robolectric's shadow AlarmManager and NotificationManager record what was scheduled and
 * posted. armedModes reads each alarm's MidNight extra back out of its PendingIntent. fire() calls
 * onReceive directly with a chosen mode, so each test chooses which reminder runs and what the
 * preferences and the diary table hold beforehand.
 */
package com.calririo.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.database.ManController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import import_export.import_bd;
import wheel_lib.WheelView;

/**
 * Reminders: the switches and dialogs of page_rem, the alarms they arm, what the receiver does
 * when an alarm fires, and the boot receiver that arms them again.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

	/**
	 * The test application, used for preferences, system services, the database and the receiver
	 * calls.
	 */
	private final Application context = RuntimeEnvironment.getApplication();

	@Test
	public void eachSwitchArmsItsAlarmAndOffCancelsIt() {
		page_rem page = openRemindersFromHome();
		// the home screen arms the weekly backup at every start
		assertEquals(Arrays.asList(6), armedModes());
		int[] switches = {R.id.buttonswonoffcicle, R.id.buttonswonoffpregnant, R.id.buttonswonoffovulation,
				R.id.buttonswonoffreminder, R.id.buttonswonoffTablreminder, R.id.buttonswonoffRem1reminder,
				R.id.buttonswonoffRem2reminder, R.id.buttonswonoffRem3reminder};
		// The mode of each switch, in the same order: cycle 7, fertile window 8, ovulation 9,
		// buttonswonoffreminder 2, pill 3, and custom reminders 10 to 12.
		int[] modes = {7, 8, 9, 2, 3, 10, 11, 12};

		page.findViewById(R.id.buttonswonoffTablreminder).performClick();
		assertTrue(prefs().getBoolean("swonoffTablreminder", false));
		// Alarms are listed in the order they were set, so the pill alarm follows the backup at
		// index 1.
		assertEquals(Arrays.asList(6, 3), armedModes());
		ShadowAlarmManager.ScheduledAlarm pill = alarms().getScheduledAlarms().get(1);
		assertEquals(AlarmManager.RTC_WAKEUP, pill.type);
		assertEquals(AlarmManager.INTERVAL_DAY, pill.interval);
		// getSavedIntent is the intent wrapped by the PendingIntent, and it has to target the
		// receiver.
		Intent fired = Shadows.shadowOf(pill.operation).getSavedIntent();
		assertEquals(AlMenBroadcastReceiver.class.getName(), fired.getComponent().getClassName());
		// the first time is 11:00, the pill default, within the next day
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(pill.triggerAtTime);
		assertEquals(11, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(0, at.get(Calendar.MINUTE));
		// The first time is strictly in the future and no more than a day plus an hour of slack
		// ahead.
		assertTrue(pill.triggerAtTime > System.currentTimeMillis());
		assertTrue(pill.triggerAtTime <= System.currentTimeMillis() + AlarmManager.INTERVAL_DAY + AlarmManager.INTERVAL_HOUR);

		page.findViewById(R.id.buttonswonoffTablreminder).performClick();
		assertFalse(prefs().getBoolean("swonoffTablreminder", true));
		assertEquals(Arrays.asList(6), armedModes());

		// every switch arms its own alarm with its own mode, and switching each off cancels it
		for (int id : switches) page.findViewById(id).performClick();
		List<Integer> armed = armedModes();
		// Eight switch alarms plus the backup.
		assertEquals(modes.length + 1, armed.size());
		for (int mode : modes) assertTrue("mode " + mode, armed.contains(mode));
		// Tapping each switch again turns it off and leaves only the backup.
		for (int id : switches) page.findViewById(id).performClick();
		assertEquals(Arrays.asList(6), armedModes());
	}

	@Test
	public void timeAndDaysDialogsStoreTheChosenValueAndOkAloneKeepsIt() {
		page_rem page = openRemindersFromHome();

		// pill time: wheels to 8:45, OK
		page.findViewById(R.id.buttonreminderTabl).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((WheelView) dialog.findViewById(R.id.hour)).setCurrentItem(8);
		((WheelView) dialog.findViewById(R.id.mins)).setCurrentItem(45);
		// OK stores the wheel items as hour and minute, and the button shows them zero-padded.
		dialog.findViewById(R.id.button1).performClick();
		assertEquals(8, prefs().getInt("timeHourTabl", -1));
		assertEquals(45, prefs().getInt("timeMinuteTabl", -1));
		assertEquals("08:45", ((Button) page.findViewById(R.id.buttonreminderTabl)).getText().toString());

		// weigh and ovulation times: OK without touching the wheels keeps the shown time
		page.findViewById(R.id.buttonreminder).performClick();
		// OK alone stores the time the dialog opened with: 10:00 here, and 9:00 for ovulation
		// below.
		ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
		assertEquals(10, prefs().getInt("timeHour", -1));
		assertEquals(0, prefs().getInt("timeMinute", -1));
		page.findViewById(R.id.buttonovulationTime).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
		assertEquals(9, prefs().getInt("ovulationTimeHour", -1));
		assertEquals(0, prefs().getInt("ovulationTimeMinute", -1));

		// days before the period: wheel to 3, OK; then OK alone keeps 3
		page.findViewById(R.id.buttoncicle).performClick();
		((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.days)).setCurrentItem(3);
		ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
		assertEquals(3, prefs().getInt("daiscicle", -1));
		page.findViewById(R.id.buttoncicle).performClick();
		// Reopening shows the stored 3, and OK alone keeps it.
		ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
		assertEquals(3, prefs().getInt("daiscicle", -1));
		page.findViewById(R.id.buttonpregnant).performClick();
		// The fertile-window days are stored as 2 when OK is pressed without touching the wheel.
		ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
		assertEquals(2, prefs().getInt("daispregnant", -1));
	}

	@Test
	public void pillReminderPostsItsNotificationAndOpensTheApp() {
		// Mode 3 is the pill reminder.
		fire(3);
		// the screen it turns on is let go after a while
		PowerManager.WakeLock screen = ShadowPowerManager.getLatestWakeLock();
		assertTrue(screen.isHeld());
		// A minute of clock time is enough for the wake lock to be released.
		ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
		assertFalse(screen.isHeld());

		// 333 is the pill notification's id.
		Notification n = notifications().getNotification(333);
		assertNotNull(n);
		assertEquals(context.getString(R.string.time_to_take_pill), n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("pill_reminder", n.getChannelId());
		// The channel has to exist in the manager, not only be named on the notification.
		assertNotNull(((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel("pill_reminder"));
		// The receiver also starts the home screen.
		Intent started = Shadows.shadowOf(context).getNextStartedActivity();
		assertEquals(WomanDiary.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void howToNotifyAndTheNameChosenInPageRemReachTheReminders() {
		page_rem page = openRemindersFromHome();

		// pill reminder: switch "notification" off in its options dialog
		// (the Options button sits next to the pill time)
		((ViewGroup) page.findViewById(R.id.buttonreminderTabl).getParent()).getChildAt(1).performClick();
		// Button2 flips the notification switch, which is stored as false.
		ShadowDialog.getLatestDialog().findViewById(R.id.Button2).performClick();
		assertFalse(prefs().getBoolean("reminderTablPrefNotification", true));

		// custom reminder 1: rename it
		page.findViewById(R.id.NameRem1).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.editText1)).setText("Vitamins");
		dialog.findViewById(R.id.button1).performClick();
		assertEquals("Vitamins", prefs().getString("StrNameRem1", ""));
		// The new name is shown on the button and saved under StrNameRem1.
		assertEquals("Vitamins", ((Button) page.findViewById(R.id.NameRem1)).getText().toString());

		// With notification off, mode 3 posts nothing under 333. Mode 10 posts custom reminder 1
		// under 101010, titled with the chosen name.
		fire(3);
		fire(10);
		assertNull(notifications().getNotification(333));
		Notification custom = notifications().getNotification(101010);
		assertEquals("Vitamins", custom.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("UserReminder", custom.getChannelId());
	}

	@Test
	public void nextPeriodReminderPostsOnlyWhenTheDaysLeftEqualTheSetting() {
		// one period start 26 days ago and the default 28-day cycle: the next one is 2 days away
		addStart(-26);
		prefs().edit().putInt("daiscicle", 2).commit();
		fire(7);
		// the reminder is switched off
		assertNull(notifications().getNotification(777));

		// Switched on but set to 3 days: 28 - 26 = 2 days are left, which does not equal 3, so
		// there is still no notification.
		prefs().edit().putBoolean("swonoffcicle", true).putInt("daiscicle", 3).commit();
		fire(7);
		assertNull(notifications().getNotification(777));

		// A setting of 2 matches the days left, so 777 is posted with " 2 " and the nach_cicle1
		// text in its title.
		prefs().edit().putInt("daiscicle", 2).commit();
		fire(7);
		Notification n = notifications().getNotification(777);
		assertNotNull(n);
		assertTrue(n.extras.getString(Notification.EXTRA_TITLE).contains(context.getString(R.string.nach_cicle1)));
		assertTrue(n.extras.getString(Notification.EXTRA_TITLE).contains(" 2 "));
		assertNotNull(((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel("cicle"));
	}

	@Test
	public void fertileWindowAndOvulationRemindersEachCountToTheirOwnDay() {
		// start 10 days ago, 28-day cycle: the fertile window opens in 1 day, ovulation peaks in 4
		addStart(-10);
		prefs().edit().putBoolean("swonoffpregnant", true).putBoolean("swonoffovulation", true)
				.putInt("daispregnant", 4).putInt("daisovulation", 1).commit();
		// Each mode compares its own days left with its own setting. 1 is not 4 and 4 is not 1, so
		// neither posts.
		fire(8);
		fire(9);
		assertNull(notifications().getNotification(888));
		assertNull(notifications().getNotification(999));

		// Swapped so they match: mode 8 posts 888 with " 1 " and mode 9 posts 999 with " 4 ".
		prefs().edit().putInt("daispregnant", 1).putInt("daisovulation", 4).commit();
		fire(8);
		fire(9);
		assertTrue(notifications().getNotification(888).extras.getString(Notification.EXTRA_TITLE).contains(" 1 "));
		assertTrue(notifications().getNotification(999).extras.getString(Notification.EXTRA_TITLE).contains(" 4 "));
	}

	@Test
	public void bootArmsAgainWhatIsOn() {
		prefs().edit().putBoolean("swonoffcicle", true).putBoolean("swonoffRem2reminder", true).commit();

		// The broadcast reaches the boot receiver, and idling the main looper runs it.
		context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		Shadows.shadowOf(Looper.getMainLooper()).idle();

		List<Integer> armed = armedModes();
		// the cycle check, custom reminder 2 and the weekly backup (on unless switched off)
		assertEquals(3, armed.size());
		assertTrue(armed.contains(7));
		assertTrue(armed.contains(11));
		assertTrue(armed.contains(6));
	}

	@Test
	public void weeklyBackupWritesACsvThatImportReadsBack() {
		addStart(-10);
		// Mode 6 is the weekly backup, and it writes avto.csv under WomanDiary on external
		// storage.
		fire(6);

		File csv = new File(Environment.getExternalStorageDirectory(), "WomanDiary/avto.csv");
		assertTrue(csv.exists());
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, -10);
		// The start row is the only row in the table, so deleting index 0 empties that day.
		ManController.delete(context, ManController.readALLWoDiery(context).get(0).getId());
		assertNull(ManController.readALLWoDieryForDay(context, c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH), c.get(Calendar.YEAR)));

		// Importing the file has to bring back start code 1 for that day.
		import_bd.getInstance().import_bd_from_file(context, csv);
		assertEquals(1, ManController.readALLWoDieryForDay(context, c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH), c.get(Calendar.YEAR)).get(0).getNachkonper());
	}

	/** The home screen's Reminders button (page5) opens page_rem. */
	private page_rem openRemindersFromHome() {
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		WomanDiary home = Robolectric.buildActivity(WomanDiary.class, launch).setup().get();
		// Lets what the home screen posts, up to two seconds ahead, run before the tap.
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		home.findViewById(R.id.button5).performClick();
		Intent next = Shadows.shadowOf(home).getNextStartedActivity();
		assertEquals(page_rem.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(page_rem.class, next).setup().get();
	}

	/** The mode extra of each alarm, in the order they were set. */
	private List<Integer> armedModes() {
		List<Integer> modes = new ArrayList<>();
		for (ShadowAlarmManager.ScheduledAlarm a : alarms().getScheduledAlarms())
			modes.add(Shadows.shadowOf(a.operation).getSavedIntent().getIntExtra(AlMenBroadcastReceiver.MidNight, 0));
		return modes;
	}

	private void fire(int mode) {
		Intent alarm = new Intent(context, AlMenBroadcastReceiver.class);
		alarm.putExtra(AlMenBroadcastReceiver.MidNight, mode);
		// onReceive runs synchronously on a new receiver, with no broadcast or alarm in between.
		new AlMenBroadcastReceiver().onReceive(context, alarm);
	}

	private void addStart(int daysFromToday) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, daysFromToday);
		// Code 1 marks that day as a period start.
		ManController.addItemNachKonper(context, c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH), c.get(Calendar.YEAR), 1);
	}

	private SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	private ShadowAlarmManager alarms() {
		return Shadows.shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
	}

	private ShadowNotificationManager notifications() {
		return Shadows.shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
	}
}
