/*
 * Schedules and handles the app's repeating alarms: a weekly data export, daily weigh and pill
 * reminders, three user-named daily reminders, and daily cycle, pregnancy and ovulation forecast
 * checks. Each Set method registers an RTC_WAKEUP repeating alarm whose broadcast comes back to
 * this receiver with a fixed request code and an int mode under the MidNight key. The matching
 * Cancel method rebuilds a PendingIntent with that request code to remove the alarm. onReceive
 * reads the mode and the default SharedPreferences, then runs the database export, or vibrates,
 * notifies, plays a delayed sound, wakes the screen and may open WomanDiary, as each kind's
 * toggles allow. VibratePuttern and ShowNotification rely on the appContext field that onReceive
 * sets first.
 */
package com.calririo.diary;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.database.DatabaseDiary;
import com.database.ManController;

import import_export.export_bd;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The Set and Cancel methods use only their Context argument and no instance state, so any
 * instance can call them; only onReceive and the two helpers use appContext.
 */
public class AlMenBroadcastReceiver extends BroadcastReceiver{

    /**
     * Key of the int extra that tells onReceive which alarm fired; each Set method stores its mode
     * under this key (6 backup, 7 cycle, 8 pregnancy, 9 ovulation, 2 weigh, 3 pill, 10 to 12 user
     * reminders).
     */
    public static final String MidNight = "midnight";

    /**
     * How long a reminder's screen wake lock keeps the screen on; the lock then lets go by itself.
     * It outlasts the sound, which starts 4000 ms after the alarm.
     */
    private static final long SCREEN_ON_MILLIS = 10000;

    /**
     * Context of the broadcast being handled, stored first thing in onReceive; VibratePuttern and
     * ShowNotification read it, so they work only after onReceive has set it.
     */
    Context appContext;

    /**
     * Entry point for every alarm of this class. The mode tests form a single else-if chain, so at
     * most one branch runs. A mode with no branch, such as the default 0 when the extra is absent,
     * does nothing beyond taking and releasing the partial wake lock.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        // Stored before any branch runs, because the helper methods take no Context parameter.
        appContext = context;

        // A partial wake lock keeps the CPU running while the branches below read preferences and
        // the database, and it is released at the end of onReceive. It does not turn the screen
        // on; each kind does that separately with its own lock.
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "myapp:mywakelocktag");
        wakeLock.acquire();

        Bundle extras = intent.getExtras();

        // Without extras there is no mode to read, so every branch is skipped.
        if (extras != null) {

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

            // The master switches for the three forecast checks default to off, so the cycle,
            // pregnancy and ovulation alarms stay silent until the user enables them.
            boolean bOnOffCicle = prefs.getBoolean("swonoffcicle", false);
            boolean bOnOffPregnant = prefs.getBoolean("swonoffpregnant", false);
            boolean bOnOffOvulation = prefs.getBoolean("swonoffovulation", false);

            // The per-kind output toggles all default to on. Each kind has its own vibration,
            // notification, sound and screen-on flag, and the weigh and pill kinds also have a
            // start-app flag.
            boolean bVibroCicle = prefs.getBoolean("ciclePrefVibro", true);
            boolean bNotificationCicle = prefs.getBoolean("ciclePrefNotification", true);
            boolean bSoundCicle = prefs.getBoolean("ciclePrefSound", true);
            boolean bScreenOnCicle = prefs.getBoolean("ciclePrefScreenOn", true);

            boolean bVibroPregnant = prefs.getBoolean("pregnantPrefVibro", true);
            boolean bNotificationPregnant = prefs.getBoolean("pregnantPrefNotification", true);
            boolean bSoundPregnant = prefs.getBoolean("pregnantPrefSound", true);
            boolean bScreenOnPregnant = prefs.getBoolean("pregnantPrefScreenOn", true);

            boolean bVibroOvulation = prefs.getBoolean("ovulationPrefVibro", true);
            boolean bNotificationOvulation = prefs.getBoolean("ovulationPrefNotification", true);
            boolean bSoundOvulation = prefs.getBoolean("ovulationPrefSound", true);
            boolean bScreenOnOvulation = prefs.getBoolean("ovulationPrefScreenOn", true);

            boolean bVibroReminder = prefs.getBoolean("reminderPrefVibro", true);
            boolean bNotificationReminder = prefs.getBoolean("reminderPrefNotification", true);
            boolean bSoundReminder = prefs.getBoolean("reminderPrefSound", true);
            boolean bScreenOnReminder = prefs.getBoolean("reminderPrefScreenOn", true);
            boolean bStartOnReminder = prefs.getBoolean("reminderPrefStartApp", true);

            boolean bVibroTabl = prefs.getBoolean("reminderTablPrefVibro", true);
            boolean bNotificationTabl = prefs.getBoolean("reminderTablPrefNotification", true);
            boolean bSoundTabl = prefs.getBoolean("reminderTablPrefSound", true);
            boolean bScreenOnTabl = prefs.getBoolean("reminderTablPrefScreenOn", true);
            boolean bStartOnTabl = prefs.getBoolean("reminderTablPrefStartApp", true);

            // Lead value for each forecast alert, default 2: the matching branch alerts only when
            // the forecast value for that kind equals this number exactly.
            int int_cicle_row = prefs.getInt("daiscicle", 2);
            int int_pregnant_row = prefs.getInt("daispregnant", 2);
            int int_ovulation_row = prefs.getInt("daisovulation", 2);

            int NextCicleLength = page_statistics.GetCycleLength(context);
            int NextOvulationLength = page_statistics.GetLutealLength(context);

            //gets todays date
            Calendar todayCal = Calendar.getInstance();
            todayCal.set(Calendar.HOUR_OF_DAY, 12);
            todayCal.set(Calendar.MINUTE, 1);
            todayCal.set(Calendar.SECOND, 1);
            todayCal.set(Calendar.MILLISECOND, 1);
            long TodayDateMilliSeconds = todayCal.getTimeInMillis();

            int c_d = 0;
            int c_m = 0;
            int c_y = 0;

            ArrayList<DatabaseDiary.WoDieryForecast> Wodieryforecast = ManController.readALLWoDieryForecast(context);
            if (Wodieryforecast != null) {
                if (Wodieryforecast.size() > 0) {
                    for (int n = Wodieryforecast.size() - 1; n >= 0; n--) {

                        if (Wodieryforecast.get(n).getNachKonPer() == 1) {
                            c_d = Wodieryforecast.get(n).getDay();
                            c_m = Wodieryforecast.get(n).getMonth();
                            c_y = Wodieryforecast.get(n).getYear();
                            break;
                        }

                    }
                }
            }

            Calendar LastPeriodDateCal = Calendar.getInstance();
            LastPeriodDateCal.set(Calendar.YEAR, c_y);
            LastPeriodDateCal.set(Calendar.MONTH, c_m);
            LastPeriodDateCal.set(Calendar.DAY_OF_MONTH, c_d);
            LastPeriodDateCal.set(Calendar.HOUR_OF_DAY, 12);
            LastPeriodDateCal.set(Calendar.MINUTE, 1);
            LastPeriodDateCal.set(Calendar.SECOND, 1);
            LastPeriodDateCal.set(Calendar.MILLISECOND, 1);
            long LastPeriodDateMilliSeconds = LastPeriodDateCal.getTimeInMillis();

            // Mode codes for the reminder branches; they match the values stored by SetAlarmRem
            // (2), SetAlarmRemTabl (3) and SetAlarmRemRem1 to 3 (10 to 12).
            int int_weigh_reminder_for_alarm = 2;
            int int_pill_reminder_for_alarm = 3;
            int int_pill_reminder_custom_for_alarm_1 = 10;
            int int_pill_reminder_custom_for_alarm_2 = 11;
            int int_pill_reminder_custom_for_alarm_3 = 12;

            // Defaults to 0, which matches no branch.
            int alarm_time_mode = extras.getInt(MidNight, 0);

            // Weigh reminder: each output runs only if its own toggle is on, and the toggles are
            // independent, so any mix of them can fire.
            if (alarm_time_mode == int_weigh_reminder_for_alarm) {

                // The player is created before the toggles are checked and held in a final local
                // so that the delayed runnable can capture it.
                final MediaPlayer mp = MediaPlayer.create(context, R.raw.reminder_sound);

                if (bVibroReminder) {
                    VibratePuttern();
                }

                if (bNotificationReminder) {
                    // Notification ID 222 belongs only to this kind, so a new weigh reminder
                    // replaces the previous one without touching the other kinds' notifications.
                    // The localized message is passed as the title and the app name as the text.
                    ShowNotification(222, "weigh_reminder", "Weigh reminder", context.getString(R.string.time_to_weigh), context.getString(R.string.app_name));
                }

                if (bSoundReminder) {
                    // The Handler is bound to the looper of the thread running onReceive. The
                    // sound starts 4000 ms later, after the 1000 ms vibration pattern has ended.
                    Handler mHandler = new Handler();
                    mHandler.postDelayed(new Runnable() {
                        public void run() {
                            mp.start();
                        }
                    }, 4000);
                }

                // SCREEN_BRIGHT_WAKE_LOCK together with ACQUIRE_CAUSES_WAKEUP turns the screen on
                // when the lock is taken. This lock is a separate object from the partial lock
                // released at the end of onReceive, and lets go after SCREEN_ON_MILLIS.
                if (bScreenOnReminder) {
                    PowerManager pm_screen = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                    PowerManager.WakeLock wakeLock_screen = pm_screen.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "myapp:mywakelocktag");
                    wakeLock_screen.acquire(SCREEN_ON_MILLIS);
                }

                if (bStartOnReminder) {
                    // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a
                    // receiver Context rather than from an Activity.
                    Intent startAppIntent = new Intent(context, WomanDiary.class);
                    startAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // Today's date goes into the extras with a zero-based month, as Calendar.MONTH
                    // returns it; on 5 March the extras are dateDay 5 and dateMonth 2, plus the
                    // current year.
                    Calendar currentDate = Calendar.getInstance();
                    int day = currentDate.get(Calendar.DAY_OF_MONTH);
                    int month = currentDate.get(Calendar.MONTH);
                    int year = currentDate.get(Calendar.YEAR);

                    startAppIntent.putExtra("dateDay", day);
                    startAppIntent.putExtra("dateMonth", month);
                    startAppIntent.putExtra("dateYear", year);

                    context.startActivity(startAppIntent);
                }

            } else

            if (alarm_time_mode == int_pill_reminder_for_alarm) {

                final MediaPlayer mp = MediaPlayer.create(context, R.raw.reminder_sound);

                if (bVibroTabl) {
                    VibratePuttern();
                }

                if (bNotificationTabl) {
                    ShowNotification(333, "pill_reminder", "Pill reminder", context.getString(R.string.time_to_take_pill), context.getString(R.string.app_name));
                }

                if (bSoundTabl) {
                    Handler mHandler = new Handler();
                    mHandler.postDelayed(new Runnable() {
                        public void run() {
                            mp.start();
                        }
                    }, 4000);
                }

                if (bScreenOnTabl) {
                    PowerManager pm_screen = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                    PowerManager.WakeLock wakeLock_screen = pm_screen.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "myapp:mywakelocktag");
                    wakeLock_screen.acquire(SCREEN_ON_MILLIS);
                }

                // As in the weigh branch, the opened activity receives today's day, zero-based
                // month and year.
                if (bStartOnTabl) {
                    Intent startAppIntent = new Intent(context, WomanDiary.class);
                    startAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    Calendar currentDate = Calendar.getInstance();
                    int day = currentDate.get(Calendar.DAY_OF_MONTH);
                    int month = currentDate.get(Calendar.MONTH);
                    int year = currentDate.get(Calendar.YEAR);

                    startAppIntent.putExtra("dateDay", day);
                    startAppIntent.putExtra("dateMonth", month);
                    startAppIntent.putExtra("dateYear", year);

                    context.startActivity(startAppIntent);
                }

            } else
            if (alarm_time_mode == int_pill_reminder_custom_for_alarm_1) {

                boolean bVibroRegminder1 = prefs.getBoolean("reminderRem1PrefVibro", true);
                boolean bNotificationRegminder1 = prefs.getBoolean("reminderRem1PrefNotification", true);
                boolean bSoundRegminder1  = prefs.getBoolean("reminderRem1PrefSound", true);
                boolean bScreenOnRegminder1 = prefs.getBoolean("reminderRem1PrefScreenOn", true);
                boolean bStartOnRegminder1 = prefs.getBoolean("reminderRem1PrefStartApp", true);

                final MediaPlayer mp = MediaPlayer.create(context, R.raw.reminder_sound);

                if (bVibroRegminder1) {
                    VibratePuttern();
                }

                if (bNotificationRegminder1) {

                    // The notification shows the user's own label stored under StrNameRem1, or the
                    // reminder_1_text resource when none is saved.
                    String reminderText = prefs.getString("StrNameRem1", context.getString(R.string.reminder_1_text));

                    // All three user reminders share the UserReminder channel but use different
                    // notification IDs (101010, 111111, 121212), so all three can be shown at the
                    // same time.
                    ShowNotification(101010, "UserReminder", "Reminder", reminderText, context.getString(R.string.app_name));
                }

                if (bSoundRegminder1) {
                    Handler mHandler = new Handler();
                    mHandler.postDelayed(new Runnable() {
                        public void run() {
                            mp.start();
                        }
                    }, 4000);
                }

                if (bScreenOnRegminder1) {
                    PowerManager pm_screen = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                    PowerManager.WakeLock wakeLock_screen = pm_screen.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "myapp:mywakelocktag");
                    wakeLock_screen.acquire(SCREEN_ON_MILLIS);
                }

                // Unlike the weigh and pill branches, this start-app intent carries no date
                // extras.
                if (bStartOnRegminder1) {
                    Intent startAppIntent = new Intent(context, WomanDiary.class);
                    startAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    context.startActivity(startAppIntent);
                }

            } else
            if (alarm_time_mode == int_pill_reminder_custom_for_alarm_2) {

                boolean bVibroRegminder2 = prefs.getBoolean("reminderRem2PrefVibro", true);
                boolean bNotificationRegminder2 = prefs.getBoolean("reminderRem2PrefNotification", true);
                boolean bSoundRegminder2  = prefs.getBoolean("reminderRem2PrefSound", true);
                boolean bScreenOnRegminder2 = prefs.getBoolean("reminderRem2PrefScreenOn", true);
                boolean bStartOnRegminder2 = prefs.getBoolean("reminderRem2PrefStartApp", true);

                final MediaPlayer mp = MediaPlayer.create(context, R.raw.reminder_sound);

                if (bVibroRegminder2) {
                    VibratePuttern();
                }

                if (bNotificationRegminder2) {

                    String reminderText = prefs.getString("StrNameRem2", context.getString(R.string.reminder_2_text));

                    ShowNotification(111111, "UserReminder", "Reminder", reminderText, context.getString(R.string.app_name));
                }

                if (bSoundRegminder2) {
                    Handler mHandler = new Handler();
                    mHandler.postDelayed(new Runnable() {
                        public void run() {
                            mp.start();
                        }
                    }, 4000);
                }

                if (bScreenOnRegminder2) {
                    PowerManager pm_screen = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                    PowerManager.WakeLock wakeLock_screen = pm_screen.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "myapp:mywakelocktag");
                    wakeLock_screen.acquire(SCREEN_ON_MILLIS);
                }

                if (bStartOnRegminder2) {
                    Intent startAppIntent = new Intent(context, WomanDiary.class);
                    startAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    context.startActivity(startAppIntent);
                }

            } else
            if (alarm_time_mode == int_pill_reminder_custom_for_alarm_3) {

                boolean bVibroRegminder3 = prefs.getBoolean("reminderRem3PrefVibro", true);
                boolean bNotificationRegminder3 = prefs.getBoolean("reminderRem3PrefNotification", true);
                boolean bSoundRegminder3  = prefs.getBoolean("reminderRem3PrefSound", true);
                boolean bScreenOnRegminder3 = prefs.getBoolean("reminderRem3PrefScreenOn", true);
                boolean bStartOnRegminder3 = prefs.getBoolean("reminderRem3PrefStartApp", true);

                final MediaPlayer mp = MediaPlayer.create(context, R.raw.reminder_sound);

                if (bVibroRegminder3) {
                    VibratePuttern();
                }

                if (bNotificationRegminder3) {

                    String reminderText = prefs.getString("StrNameRem3", context.getString(R.string.reminder_3_text));

                    ShowNotification(121212, "UserReminder", "Reminder", reminderText, context.getString(R.string.app_name));
                }

                if (bSoundRegminder3) {
                    Handler mHandler = new Handler();
                    mHandler.postDelayed(new Runnable() {
                        public void run() {
                            mp.start();
                        }
                    }, 4000);
                }

                if (bScreenOnRegminder3) {
                    PowerManager pm_screen = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                    PowerManager.WakeLock wakeLock_screen = pm_screen.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "myapp:mywakelocktag");
                    wakeLock_screen.acquire(SCREEN_ON_MILLIS);
                }

                if (bStartOnRegminder3) {
                    Intent startAppIntent = new Intent(context, WomanDiary.class);
                    startAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    context.startActivity(startAppIntent);
                }

            } else
            if (alarm_time_mode == 6) {
                export_bd.getInstance().export_bd_to_file(1, appContext);
            } else
            if (alarm_time_mode == 7) {

                final MediaPlayer mp = MediaPlayer.create(context, R.raw.reminder_sound);

                if (bOnOffCicle) {

                    // The forecast table is read again here, turned into calendar days and passed
                    // to cycle_forecast. Slot 0 of the result drives this cycle check; the
                    // pregnancy and ovulation branches read slots 3 and 6 of the same kind of
                    // result.
                    ArrayList<DatabaseDiary.WoDieryForecast> fullCalendar = ManController.readALLWoDieryForecast(context);
                    int[] int_my_row;
                    int_my_row = days_forecast.cycle_forecast(context, CalendarCreateArray.CreateCalendarDays(context,fullCalendar));
                    // A slot-0 value of -1 is treated as 0, so it can match a lead of 0; other
                    // negative values still fail the tests below.
                    if (int_my_row[0]==-1)
                        int_my_row[0]=0;

                    String strTextToShowNotification = "";

                    // The text is built only when the slot is not -5555, is zero or above, and
                    // equals int_cicle_row. With the default lead 2, a slot value of 2 gives a
                    // leading space, days_to_string for 2, a space and nach_cicle1; a value of 3
                    // leaves the text empty.
                    if (int_my_row[0] != -5555) {
                        if (int_my_row[0] >= 0) {
                            if (int_cicle_row==int_my_row[0]) {
                                strTextToShowNotification = " "+days_forecast.days_to_string(context,int_cicle_row)+" "+context.getString(R.string.nach_cicle1);
                            }
                        }
                    }

                    // An empty text means no match today, and then no vibration, notification,
                    // sound or screen wake happens; this branch never starts the app.
                    if (!strTextToShowNotification.equals("")) {

                        if (bVibroCicle) {
                            VibratePuttern();
                        }

                        if (bNotificationCicle) {
                            // ID 777 is the cycle check's own notification slot.
                            ShowNotification(777, "cicle", "Cicle", strTextToShowNotification, context.getString(R.string.app_name));
                        }

                        if (bSoundCicle) {
                            Handler mHandler = new Handler();
                            mHandler.postDelayed(new Runnable() {
                                public void run() {
                                    mp.start();
                                }
                            }, 4000);
                        }

                        if (bScreenOnCicle) {
                            PowerManager pm_screen = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                            PowerManager.WakeLock wakeLock_screen = pm_screen.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "myapp:mywakelocktag");
                            wakeLock_screen.acquire(SCREEN_ON_MILLIS);
                        }
                    }
                }

            } else
            if (alarm_time_mode == 8) {

                final MediaPlayer mp = MediaPlayer.create(context, R.raw.reminder_sound);

                if (bOnOffPregnant) {

                    ArrayList<DatabaseDiary.WoDieryForecast> fullCalendar = ManController.readALLWoDieryForecast(context);
                    int[] int_my_row;
                    int_my_row = days_forecast.cycle_forecast(context,CalendarCreateArray.CreateCalendarDays(context,fullCalendar));

                    String strTextToShowNotification = "";

                    // The same three tests as the cycle check: not -5555, not negative, and equal
                    // to the chosen lead. A match builds the text from days_to_string and
                    // nach_ovul2.
                    if (int_my_row[3]!= -5555) {
                        if (int_my_row[3] >= 0) {
                            if (int_pregnant_row == int_my_row[3]) {
                                strTextToShowNotification = " "+days_forecast.days_to_string(context,int_pregnant_row)+" "+context.getString(R.string.nach_ovul2);
                            }
                        }
                    }

                    if (!strTextToShowNotification.equals("")) {

                        if (bVibroPregnant) {
                            VibratePuttern();
                        }

                        if (bNotificationPregnant) {
                            ShowNotification(888, "pregnancy", "Pregnancy", strTextToShowNotification, context.getString(R.string.app_name));
                        }

                        if (bSoundPregnant) {
                            Handler mHandler = new Handler();
                            mHandler.postDelayed(new Runnable() {
                                public void run() {
                                    mp.start();
                                }
                            }, 4000);
                        }

                        if (bScreenOnPregnant) {
                            PowerManager pm_screen = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                            PowerManager.WakeLock wakeLock_screen = pm_screen.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "myapp:mywakelocktag");
                            wakeLock_screen.acquire(SCREEN_ON_MILLIS);
                        }
                    }
                }

            } else
            if (alarm_time_mode == 9) {

                final MediaPlayer mp = MediaPlayer.create(context, R.raw.reminder_sound);

                if (bOnOffOvulation) {

                    ArrayList<DatabaseDiary.WoDieryForecast> fullCalendar = ManController.readALLWoDieryForecast(context);
                    int[] int_my_row;
                    int_my_row = days_forecast.cycle_forecast(context, CalendarCreateArray.CreateCalendarDays(context,fullCalendar));

                    String strTextToShowNotification = "";

                    if (int_my_row[6] != -5555) {
                        if (int_my_row[6] >= 0) {
                            if (int_ovulation_row==int_my_row[6]) {
                                strTextToShowNotification = " "+days_forecast.days_to_string(context,int_ovulation_row)+" "+context.getString(R.string.nach_ovul1);
                            }
                        }
                    }

                    if (!strTextToShowNotification.equals("")) {

                        if (bVibroOvulation) {
                            VibratePuttern();
                        }

                        if (bNotificationOvulation) {
                            ShowNotification(999, "ovulation", "Ovulation", strTextToShowNotification, context.getString(R.string.app_name));
                        }

                        if (bSoundOvulation) {
                            Handler mHandler = new Handler();
                            mHandler.postDelayed(new Runnable() {
                                public void run() {
                                    mp.start();
                                }
                            }, 4000);
                        }

                        if (bScreenOnOvulation) {
                            PowerManager pm_screen = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                            PowerManager.WakeLock wakeLock_screen = pm_screen.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "myapp:mywakelocktag");
                            wakeLock_screen.acquire(SCREEN_ON_MILLIS);
                        }
                    }
                }

            }
        }

        // Reached after whichever branch ran, including the null-extras and unmatched-mode cases.
        // The screen locks are separate objects that time out on their own.
        wakeLock.release();
    }

    //android.permission.VIBRATE
    public void VibratePuttern() {
        // Call only after onReceive has set appContext. The pattern plays once and gives three 200
        // ms pulses separated by two 200 ms pauses, 1000 ms in total.
        Vibrator v = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);

        // Start without a delay
        // Each element then alternates between vibrate, sleep, vibrate, sleep...
        long[] pattern = {0, 200, 200, 200, 200, 200};

        // The '-1' here means to vibrate once, as '-1' is out of bounds in the pattern array
        v.vibrate(pattern, -1);
    }

    /**
     * Posts one notification that opens WomanDiary when tapped and clears itself. Callers pass the
     * message as contentTitle and the app name as ContentText, so the message shows as the title.
     * Relies on appContext having been set by onReceive.
     */
    public void ShowNotification(int notificationManagerID,String channel_ID,String channel_name,String contentTitle,String ContentText) {

        NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // On Android 8.0 and later a notification needs a channel. Creating a channel whose ID
        // already exists is allowed and keeps the user's settings for it, so this can run on every
        // alarm.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            NotificationChannel mChannel = new NotificationChannel(channel_ID,channel_name, NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(mChannel);

        }
        // On Android 8.0 and later the channel's settings govern lights, so setLights here only
        // has an effect on older versions.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(appContext,channel_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(contentTitle)
                .setContentText(ContentText)
                .setAutoCancel(true)
                .setLights(Color.BLUE,300,1000);

        // CLEAR_TOP closes any activities above an existing WomanDiary in its task instead of
        // stacking a new one on top.
        Intent i = new Intent(appContext, WomanDiary.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Every notification uses request code 0 with FLAG_UPDATE_CURRENT, so they all share one
        // PendingIntent. Android 12 and later require a mutability flag, which FLAG_IMMUTABLE
        // provides.
        PendingIntent intent = PendingIntent.getActivity(appContext, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setContentIntent(intent);

        // Notifying with an ID that is already showing replaces that notification.
        notificationManager.notify(notificationManagerID, mBuilder.build());
    }

    /**
     * Schedules the weekly export (mode 6). It first asks the running WomanDiary, if there is one,
     * to check permissions; any exception there is printed and scheduling continues.
     */
    public void SetAlarmMidNightWeeklyBackup(Context _context) {
        try {
            if (WomanDiary.getInstance()!=null)
                WomanDiary.getInstance().checkPermissions();
        }
        catch(Exception ex) {
            System.out.println("Error "+ex.getMessage());
        }

        AlarmManager alarmManager = (AlarmManager) _context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(_context, AlMenBroadcastReceiver.class);
        // Mode 6 makes onReceive run export_bd_to_file.
        alarmIntent.putExtra(AlMenBroadcastReceiver.MidNight, 6);
        //Unique cod 1112223334
        PendingIntent pi = PendingIntent.getBroadcast(_context, 1112223334, alarmIntent, PendingIntent.FLAG_IMMUTABLE);

        // The date moves to the Sunday of the current calendar week at 03:00:00.001. Which Sunday
        // that is follows the locale's first day of the week: the Sunday on or before today when
        // weeks start on Sunday, the next one when they start on Monday.
        Calendar currentCal = Calendar.getInstance();
        currentCal.setTimeInMillis(System.currentTimeMillis());

        currentCal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        currentCal.set(Calendar.HOUR_OF_DAY, 3);
        currentCal.set(Calendar.MINUTE, 0);
        currentCal.set(Calendar.SECOND, 0);
        currentCal.set(Calendar.MILLISECOND, 1);

        // 1000*60*60*24*7 = 604,800,000, which fits in int arithmetic before it is widened to
        // long.
        long weekInMilliseconds = 1000 * 60 * 60 * 24 * 7; // one week

        // Set the alarm to start every sunday at 3 am
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, currentCal.getTimeInMillis(), weekInMilliseconds, pi);
    }

    /**
     * Cancels the weekly export. The rebuilt intent has no extras, which does not matter:
     * PendingIntent matching ignores extras and compares the intent's component with the request
     * code, so this finds the alarm set by SetAlarmMidNightWeeklyBackup.
     */
    public void CancelAlarmMidNightWeeklyBackup(Context _context) {
        //Unique cod 1112223334
        PendingIntent pi = PendingIntent.getBroadcast(_context, 1112223334, new Intent(_context, AlMenBroadcastReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) _context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pi);

    }

    /**
     * Schedules the daily cycle check (mode 7) at the hour and minute saved under cicleTimeHour
     * and cicleTimeMinute, default 09:00. Calling it again with the same request code replaces the
     * earlier alarm, so a changed time takes effect by calling this once more.
     */
    public void SetAlarmCicle(Context _context) {

        AlarmManager alarmManager = (AlarmManager) _context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(_context, AlMenBroadcastReceiver.class);
        alarmIntent.putExtra(AlMenBroadcastReceiver.MidNight, 7);
        //Unique cod 888851111 for cicle
        PendingIntent pi = PendingIntent.getBroadcast(_context, 888851111, alarmIntent, PendingIntent.FLAG_IMMUTABLE);

        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(_context);

        int hour = shared.getInt("cicleTimeHour", 9);
        int minute = shared.getInt("cicleTimeMinute", 0);

        // calendar starts as now and alarmStartCalendar as today at the chosen time, both with
        // seconds and milliseconds cleared.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        Calendar alarmStartCalendar = Calendar.getInstance();
        alarmStartCalendar.setTimeInMillis(System.currentTimeMillis());
        alarmStartCalendar.set(Calendar.HOUR_OF_DAY,hour);
        alarmStartCalendar.set(Calendar.MINUTE,minute);
        alarmStartCalendar.set(Calendar.SECOND,0);
        alarmStartCalendar.set(Calendar.MILLISECOND,0);


        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // If the chosen time has already been reached today, the first alarm moves to tomorrow.
        // With 09:00 set: at 08:30 the first alarm is today at 09:00, and at 10:15 it is tomorrow
        // at 09:00. At 09:00:40 the seconds are cleared, so 09:00:00 equals the target and it also
        // moves to tomorrow.
        if (calendar.getTimeInMillis() >= alarmStartCalendar.getTimeInMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        //86400000 - 1 day
        long delay = 86400000;

        // The chosen hour and minute then replace the current ones on the possibly shifted day,
        // giving the first trigger time.
        calendar.set(Calendar.HOUR_OF_DAY,hour);
        calendar.set(Calendar.MINUTE,minute);
        calendar.set(Calendar.SECOND, 0);

        // Repeat the alarm once a day
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), delay, pi);
    }

    /**
     * Cancels the cycle alarm by request code; extras are not part of PendingIntent matching, so
     * the bare intent still matches.
     */
    public void CancelAlarmCicle(Context _context) {
        //Unique cod 888851111 for cicle
        PendingIntent pi = PendingIntent.getBroadcast(_context, 888851111, new Intent(_context, AlMenBroadcastReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) _context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pi);
    }

    /**
     * Schedules the daily pregnancy check (mode 8) the same way as SetAlarmCicle, using
     * pregnantTimeHour and pregnantTimeMinute, default 09:00.
     */
    public void SetAlarmPregnant(Context _context) {

        AlarmManager alarmManager = (AlarmManager) _context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(_context, AlMenBroadcastReceiver.class);
        alarmIntent.putExtra(AlMenBroadcastReceiver.MidNight, 8);
        //Unique cod 888851112 for pregnancy
        PendingIntent pi = PendingIntent.getBroadcast(_context, 888851112, alarmIntent, PendingIntent.FLAG_IMMUTABLE);

        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(_context);

        int hour = shared.getInt("pregnantTimeHour", 9);
        int minute = shared.getInt("pregnantTimeMinute", 0);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        Calendar alarmStartCalendar = Calendar.getInstance();
        alarmStartCalendar.setTimeInMillis(System.currentTimeMillis());
        alarmStartCalendar.set(Calendar.HOUR_OF_DAY,hour);
        alarmStartCalendar.set(Calendar.MINUTE,minute);
        alarmStartCalendar.set(Calendar.SECOND,0);
        alarmStartCalendar.set(Calendar.MILLISECOND,0);


        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Same rule as the cycle alarm: a target time already reached today starts the repeats
        // tomorrow.
        if (calendar.getTimeInMillis() >= alarmStartCalendar.getTimeInMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        //86400000 - 1 day
        long delay = 86400000;

        calendar.set(Calendar.HOUR_OF_DAY,hour);
        calendar.set(Calendar.MINUTE,minute);
        calendar.set(Calendar.SECOND, 0);

        // Repeat the alarm once a day
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), delay, pi);
    }

    /**
     * Cancels the pregnancy alarm; matching uses the component and request code, not the extras.
     */
    public void CancelAlarmPregnant(Context _context) {
        //Unique cod 888851112 for pregnancy
        PendingIntent pi = PendingIntent.getBroadcast(_context, 888851112, new Intent(_context, AlMenBroadcastReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) _context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pi);
    }

    /**
     * Schedules the daily ovulation check (mode 9) the same way as SetAlarmCicle, using
     * ovulationTimeHour and ovulationTimeMinute, default 09:00.
     */
    public void SetAlarmOvulation(Context _context) {

        AlarmManager alarmManager = (AlarmManager) _context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(_context, AlMenBroadcastReceiver.class);
        alarmIntent.putExtra(AlMenBroadcastReceiver.MidNight, 9);
        //Unique cod 888851113 for ovulation
        PendingIntent pi = PendingIntent.getBroadcast(_context, 888851113, alarmIntent, PendingIntent.FLAG_IMMUTABLE);

        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(_context);

        int hour = shared.getInt("ovulationTimeHour", 9);
        int minute = shared.getInt("ovulationTimeMinute", 0);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        Calendar alarmStartCalendar = Calendar.getInstance();
        alarmStartCalendar.setTimeInMillis(System.currentTimeMillis());
        alarmStartCalendar.set(Calendar.HOUR_OF_DAY,hour);
        alarmStartCalendar.set(Calendar.MINUTE,minute);
        alarmStartCalendar.set(Calendar.SECOND,0);
        alarmStartCalendar.set(Calendar.MILLISECOND,0);


        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar.getTimeInMillis() >= alarmStartCalendar.getTimeInMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        //86400000 - 1 day
        long delay = 86400000;

        calendar.set(Calendar.HOUR_OF_DAY,hour);
        calendar.set(Calendar.MINUTE,minute);
        calendar.set(Calendar.SECOND, 0);

        // Repeat the alarm once a day
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), delay, pi);
    }

    /**
     * Cancels the ovulation alarm by its request code.
     */
    public void CancelAlarmOvulation(Context _context) {
        //Unique cod 888851113 for ovulation
        PendingIntent pi = PendingIntent.getBroadcast(_context, 888851113, new Intent(_context, AlMenBroadcastReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) _context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pi);
    }

    /**
     * Schedules the daily weigh reminder (mode 2) at timeHour and timeMinute, default 10:00, using
     * the same first-trigger rule as SetAlarmCicle.
     */
    public void SetAlarmRem(Context _context) {

        AlarmManager alarmManager = (AlarmManager) _context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(_context, AlMenBroadcastReceiver.class);
        alarmIntent.putExtra(AlMenBroadcastReceiver.MidNight, 2);
        //Unique cod 888899999
        PendingIntent pi = PendingIntent.getBroadcast(_context, 888899999, alarmIntent, PendingIntent.FLAG_IMMUTABLE);

        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(_context);

        int hour = shared.getInt("timeHour", 10);
        int minute = shared.getInt("timeMinute", 0);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        Calendar alarmStartCalendar = Calendar.getInstance();
        alarmStartCalendar.setTimeInMillis(System.currentTimeMillis());
        alarmStartCalendar.set(Calendar.HOUR_OF_DAY,hour);
        alarmStartCalendar.set(Calendar.MINUTE,minute);
        alarmStartCalendar.set(Calendar.SECOND,0);
        alarmStartCalendar.set(Calendar.MILLISECOND,0);


        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // With the default 10:00, a call at 12:00 sets the first reminder for 10:00 the next day.
        if (calendar.getTimeInMillis() >= alarmStartCalendar.getTimeInMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        //86400000 - 1 day
        long delay = 86400000;

        calendar.set(Calendar.HOUR_OF_DAY,hour);
        calendar.set(Calendar.MINUTE,minute);
        calendar.set(Calendar.SECOND, 0);

        // Repeat the alarm once a day
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), delay, pi);

    }

    /**
     * Cancels the weigh reminder by its request code.
     */
    public void CancelAlarmRem(Context _context) {

        //Unique cod 888899999
        PendingIntent pi = PendingIntent.getBroadcast(_context, 888899999, new Intent(_context, AlMenBroadcastReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) _context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pi);

    }

    /**
     * Schedules the daily pill reminder (mode 3) at timeHourTabl and timeMinuteTabl, default
     * 11:00, with the same first-trigger rule.
     */
    public void SetAlarmRemTabl(Context _context) {

        AlarmManager alarmManager = (AlarmManager) _context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(_context, AlMenBroadcastReceiver.class);
        alarmIntent.putExtra(AlMenBroadcastReceiver.MidNight, 3);
        // Unique cod 333344444
        PendingIntent pi = PendingIntent.getBroadcast(_context, 333344444, alarmIntent, PendingIntent.FLAG_IMMUTABLE);

        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(_context);

        int hour = shared.getInt("timeHourTabl", 11);
        int minute = shared.getInt("timeMinuteTabl", 0);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        Calendar alarmStartCalendar = Calendar.getInstance();
        alarmStartCalendar.setTimeInMillis(System.currentTimeMillis());
        alarmStartCalendar.set(Calendar.HOUR_OF_DAY,hour);
        alarmStartCalendar.set(Calendar.MINUTE,minute);
        alarmStartCalendar.set(Calendar.SECOND,0);
        alarmStartCalendar.set(Calendar.MILLISECOND,0);


        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar.getTimeInMillis() >= alarmStartCalendar.getTimeInMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        //86400000 - 1 day
        long delay = 86400000;

        calendar.set(Calendar.HOUR_OF_DAY,hour);
        calendar.set(Calendar.MINUTE,minute);
        calendar.set(Calendar.SECOND, 0);

        // Repeat the alarm once a day
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), delay, pi);

    }

    /**
     * Cancels the pill reminder by its request code.
     */
    public void CancelAlarmRemTabl(Context _context) {

        // Unique cod 333344444
        PendingIntent pi = PendingIntent.getBroadcast(_context, 333344444, new Intent(_context, AlMenBroadcastReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) _context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pi);

    }

    /**
     * Schedules the first user reminder (mode 10) at timeHourRem1 and timeMinuteRem1, default
     * 11:30.
     */
    public void SetAlarmRemRem1(Context _context) {

        AlarmManager alarmManager = (AlarmManager) _context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(_context, AlMenBroadcastReceiver.class);
        alarmIntent.putExtra(AlMenBroadcastReceiver.MidNight, 10);
        // Unique cod 333344410
        PendingIntent pi = PendingIntent.getBroadcast(_context, 333344410, alarmIntent, PendingIntent.FLAG_IMMUTABLE);

        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(_context);

        int hour = shared.getInt("timeHourRem1", 11);
        int minute = shared.getInt("timeMinuteRem1", 30);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        Calendar alarmStartCalendar = Calendar.getInstance();
        alarmStartCalendar.setTimeInMillis(System.currentTimeMillis());
        alarmStartCalendar.set(Calendar.HOUR_OF_DAY,hour);
        alarmStartCalendar.set(Calendar.MINUTE,minute);
        alarmStartCalendar.set(Calendar.SECOND,0);
        alarmStartCalendar.set(Calendar.MILLISECOND,0);


        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // With the default 11:30, a call at 11:29 fires today at 11:30, while a call at 11:30
        // waits until tomorrow.
        if (calendar.getTimeInMillis() >= alarmStartCalendar.getTimeInMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        //86400000 - 1 day
        long delay = 86400000;

        calendar.set(Calendar.HOUR_OF_DAY,hour);
        calendar.set(Calendar.MINUTE,minute);
        calendar.set(Calendar.SECOND, 0);

        // Repeat the alarm once a day
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), delay, pi);

    }

    /**
     * Cancels the first user reminder by its request code.
     */
    public void CancelAlarmRemRem1(Context _context) {

        // Unique cod 333344410
        PendingIntent pi = PendingIntent.getBroadcast(_context, 333344410, new Intent(_context, AlMenBroadcastReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) _context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pi);

    }

    /**
     * Schedules the second user reminder (mode 11) at timeHourRem2 and timeMinuteRem2, default
     * 12:00.
     */
    public void SetAlarmRemRem2(Context _context) {

        AlarmManager alarmManager = (AlarmManager) _context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(_context, AlMenBroadcastReceiver.class);
        alarmIntent.putExtra(AlMenBroadcastReceiver.MidNight, 11);
        // Unique cod 333344411
        PendingIntent pi = PendingIntent.getBroadcast(_context, 333344411, alarmIntent, PendingIntent.FLAG_IMMUTABLE);

        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(_context);

        int hour = shared.getInt("timeHourRem2", 12);
        int minute = shared.getInt("timeMinuteRem2", 0);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        Calendar alarmStartCalendar = Calendar.getInstance();
        alarmStartCalendar.setTimeInMillis(System.currentTimeMillis());
        alarmStartCalendar.set(Calendar.HOUR_OF_DAY,hour);
        alarmStartCalendar.set(Calendar.MINUTE,minute);
        alarmStartCalendar.set(Calendar.SECOND,0);
        alarmStartCalendar.set(Calendar.MILLISECOND,0);


        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar.getTimeInMillis() >= alarmStartCalendar.getTimeInMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        //86400000 - 1 day
        long delay = 86400000;

        calendar.set(Calendar.HOUR_OF_DAY,hour);
        calendar.set(Calendar.MINUTE,minute);
        calendar.set(Calendar.SECOND, 0);

        // Repeat the alarm once a day
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), delay, pi);

    }

    /**
     * Cancels the second user reminder by its request code.
     */
    public void CancelAlarmRemRem2(Context _context) {

        // Unique cod 333344411
        PendingIntent pi = PendingIntent.getBroadcast(_context, 333344411, new Intent(_context, AlMenBroadcastReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) _context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pi);

    }

    /**
     * Schedules the third user reminder (mode 12) at timeHourRem3 and timeMinuteRem3, default
     * 12:30.
     */
    public void SetAlarmRemRem3(Context _context) {

        AlarmManager alarmManager = (AlarmManager) _context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(_context, AlMenBroadcastReceiver.class);
        alarmIntent.putExtra(AlMenBroadcastReceiver.MidNight, 12);
        // Unique cod 333344412
        PendingIntent pi = PendingIntent.getBroadcast(_context, 333344412, alarmIntent, PendingIntent.FLAG_IMMUTABLE);

        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(_context);

        int hour = shared.getInt("timeHourRem3", 12);
        int minute = shared.getInt("timeMinuteRem3", 30);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        Calendar alarmStartCalendar = Calendar.getInstance();
        alarmStartCalendar.setTimeInMillis(System.currentTimeMillis());
        alarmStartCalendar.set(Calendar.HOUR_OF_DAY,hour);
        alarmStartCalendar.set(Calendar.MINUTE,minute);
        alarmStartCalendar.set(Calendar.SECOND,0);
        alarmStartCalendar.set(Calendar.MILLISECOND,0);


        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // With the default 12:30, a call at 13:00 sets the first reminder for 12:30 the next day.
        if (calendar.getTimeInMillis() >= alarmStartCalendar.getTimeInMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        //86400000 - 1 day
        long delay = 86400000;

        calendar.set(Calendar.HOUR_OF_DAY,hour);
        calendar.set(Calendar.MINUTE,minute);
        calendar.set(Calendar.SECOND, 0);

        // Repeat the alarm once a day
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), delay, pi);

    }

    /**
     * Cancels the third user reminder; cancelling when no such alarm is set has no effect.
     */
    public void CancelAlarmRemRem3(Context _context) {

        // Unique cod 333344412
        PendingIntent pi = PendingIntent.getBroadcast(_context, 333344412, new Intent(_context, AlMenBroadcastReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) _context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pi);

    }

}
