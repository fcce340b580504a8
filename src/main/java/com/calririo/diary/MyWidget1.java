/*
 * Home screen widget that shows either the next expected cycle start or the current delay.
 * update() asks the system to refresh every placed instance by broadcasting
 * ACTION_APPWIDGET_UPDATE, which ends in onUpdate. onUpdate loads all forecast records, builds the
 * calendar day array, gets a forecast array from days_forecast.cycle_forecast and fills two text
 * views per widget. Tapping the widget root opens WomanDiary; the other lifecycle callbacks only
 * log.
 */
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

public class MyWidget1 extends AppWidgetProvider {

	final String LOG_TAG = "myLogs";

	/**
	 * Sends nothing when no instance of this widget is placed.
	 */
	public static void update(Context context) {
	    AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
	    int widgetIds[] = widgetManager.getAppWidgetIds(new ComponentName(
	            context, MyWidget1.class));
	    if (widgetIds.length > 0) {
	        Intent intent = new Intent(context, MyWidget1.class);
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
        // Index 0 is a day count, with -5555 meaning no forecast. Indices 1 and 2 hold the month
        // and day of the forecast date.
        int[] days_of_forecast = days_forecast.cycle_forecast(context, year_month_day);

		for (int widgetID : appWidgetIds) {
			RemoteViews widgetView = new RemoteViews(context.getPackageName(),
													 R.layout.widget1);
			
			// textView2 is cleared first, so it stays empty when the count is zero or -5555.
			// textView1 then keeps whatever the layout gives it.
			widgetView.setCharSequence(R.id.textView2, "setText", "");
			
			// A positive count is the number of days until the next start and is shown with the
			// date as MM.DD; month 3 and day 7 become "03.07".
			if (days_of_forecast[0] != -5555 && days_of_forecast[0] > 0) {
				// дата следующего цикла
					widgetView.setCharSequence(R.id.textView1, "setText", "" + context.getString(R.string.nach_cicle));
					
			        String month = "";
					String day = "";
					if (days_of_forecast[1] < 10) {
						month = "0" + days_of_forecast[1];
					}else {
						month = "" + days_of_forecast[1];
					}
					if (days_of_forecast[2] < 10) {
						day = "0" + days_of_forecast[2];
					}else {
						day = "" + days_of_forecast[2];
					}
			        String data = month+"."+day;
					widgetView.setCharSequence(R.id.textView2, "setText", days_forecast.days_to_string(context, days_of_forecast[0])+" ("+data+")");
			} else if (days_of_forecast[0] != -5555 && days_of_forecast[0] < 0) {
					// A negative count is a delay, shown as its absolute value with no date.
					widgetView.setCharSequence(R.id.textView1, "setText", ""+context.getString(R.string.zaderjka_cicle));
					widgetView.setCharSequence(R.id.textView2, "setText", days_forecast.days_to_string(context, days_of_forecast[0] * -1));
			}

			Intent intent = new Intent(context, WomanDiary.class);
			intent.setAction(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			// Using the widget id as the request code gives each widget its own PendingIntent
			// rather than one shared entry.
			final PendingIntent pIntent = PendingIntent.getActivity(context, widgetID,
			                  intent, 0);
			
			widgetView.setOnClickPendingIntent(R.id.widget_root1, pIntent);
			
			// Обновляем текущий виджет
			appWidgetManager.updateAppWidget(widgetID, widgetView);
		}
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
