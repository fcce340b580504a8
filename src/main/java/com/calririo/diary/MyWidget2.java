package com.calririo.diary;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import com.database.ManController;

import java.util.Arrays;

/**
 * Shows the days to the next period (or the delay) and the days to the next ovulation, from the
 * same forecast array that MyWidget1 and MyWidget3 read.
 */
public class MyWidget2 extends AppWidgetProvider {

	final String LOG_TAG = "myLogs";

	/**
	 * Broadcasts the update action to all placed instances of this provider; nothing is sent when
	 * there are none.
	 */
	public static void update(Context context) {
	    AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
	    int widgetIds[] = widgetManager.getAppWidgetIds(new ComponentName(
	            context, MyWidget2.class));
	    if (widgetIds.length > 0) {
	        Intent intent = new Intent(context, MyWidget2.class);
	        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
	        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
	        context.sendBroadcast(intent);
	    }
	}


	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);

		Log.d(LOG_TAG, "onUpdate " + Arrays.toString(appWidgetIds));

		// Create array calendar month
        CalendarArray.CalendarDay[] year_month_day = CalendarCreateArray.CreateCalendarDays(context, ManController.readALLWoDieryForecast(context));
        int[] days_of_forecast = days_forecast.cycle_forecast(context, year_month_day);

		for (int widgetID : appWidgetIds) {
			RemoteViews widgetView = new RemoteViews(context.getPackageName(),
													 R.layout.widget2);

			widgetView.setCharSequence(R.id.textView2, "setText", "");
			widgetView.setCharSequence(R.id.textView4, "setText", "");

			// Period: a positive count with its day.month date, or a negative count shown negated
			// as the delay, as in MyWidget1.
			if (days_of_forecast[0] != -5555 && days_of_forecast[0] > 0) {
					widgetView.setCharSequence(R.id.textView1, "setText", "" + context.getString(R.string.nach_cicle));
					widgetView.setCharSequence(R.id.textView2, "setText", days_forecast.days_to_string(context, days_of_forecast[0])+" ("+day_month(days_of_forecast[1], days_of_forecast[2])+")");
			} else if (days_of_forecast[0] != -5555 && days_of_forecast[0] < 0) {
					widgetView.setCharSequence(R.id.textView1, "setText", ""+context.getString(R.string.zaderjka_cicle));
					widgetView.setCharSequence(R.id.textView2, "setText", days_forecast.days_to_string(context, days_of_forecast[0] * -1));
			}

			// Ovulation: indices 3 to 5 hold the days to its start with its day and month; shown
			// only when positive.
			if (days_of_forecast[3] != -5555 && days_of_forecast[3] > 0) {
					widgetView.setCharSequence(R.id.textView3, "setText", "" + context.getString(R.string.nach_ovul));
					widgetView.setCharSequence(R.id.textView4, "setText", days_forecast.days_to_string(context, days_of_forecast[3])+" ("+day_month(days_of_forecast[4], days_of_forecast[5])+")");
			}

			Intent intent = new Intent(context, WomanDiary.class);
			intent.setAction(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			// The widget id as request code keeps a separate PendingIntent per widget.
			final PendingIntent pIntent = PendingIntent.getActivity(context, widgetID,
			                  intent, PendingIntent.FLAG_IMMUTABLE);

			widgetView.setOnClickPendingIntent(R.id.widget_root1, pIntent);

			// Обновляем текущий виджет
			appWidgetManager.updateAppWidget(widgetID, widgetView);
		}
	}

	/**
	 * Day and month padded to two digits, day first: day 7 of month 3 gives "07.03".
	 */
	static String day_month(int day, int month) {
		String d = day < 10 ? "0" + day : "" + day;
		String m = month < 10 ? "0" + month : "" + month;
		return d + "." + m;
	}

	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
		Log.d(LOG_TAG, "onDeleted " + Arrays.toString(appWidgetIds));
	}

	public void onEnabled(Context context) {
		super.onEnabled(context);
		Log.d(LOG_TAG, "onEnabled");
	}

	public void onDisabled(Context context) {
		super.onDisabled(context);
		Log.d(LOG_TAG, "onDisabled");
	}

}
