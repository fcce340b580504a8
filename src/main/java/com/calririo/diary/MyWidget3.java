/*
 * Larger widget variant that fills four forecast lines from the same days_forecast.cycle_forecast
 * array that MyWidget1 uses. These are the next cycle start or delay, a dated forecast from
 * indices 3 to 5, a plain day count from index 9 and another dated forecast from indices 6 to 8.
 * update() broadcasts ACTION_APPWIDGET_UPDATE for all placed instances, which leads to onUpdate.
 * onUpdate reads the forecast once and reuses it for every widget id. Tapping the root view opens
 * WomanDiary, and the other callbacks only log.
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

import com.database.DatabaseDiary;
import com.database.ManController;

import java.util.ArrayList;
import java.util.Arrays;

public class MyWidget3 extends AppWidgetProvider {

	/**
	 * Holds the forecast records loaded by the latest onUpdate; it is replaced on each update.
	 */
	ArrayList<DatabaseDiary.WoDieryForecast> listALLWoDieryForecast;
	final String LOG_TAG = "myLogs";
	int Last_Start_Of_Per_Day = 0;
	int Last_Start_Of_Per_Month = 0;
	int Last_Start_Of_Per_Year = 0;

	public static void update(Context context) {
	    AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
	    int widgetIds[] = widgetManager.getAppWidgetIds(new ComponentName(
	            context, MyWidget3.class));
	    if (widgetIds.length > 0) {
	        Intent intent = new Intent(context, MyWidget3.class);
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
        listALLWoDieryForecast = ManController.readALLWoDieryForecast(context);
        CalendarArray.CalendarDay[] year_month_day = CalendarCreateArray.CreateCalendarDays(context, listALLWoDieryForecast);
        // Every value slot uses -5555 for no value, and each dated slot is followed by its month
        // and day.
        int[] days_of_forecast = days_forecast.cycle_forecast(context, year_month_day);

		for (int widgetID : appWidgetIds) {
			RemoteViews widgetView = new RemoteViews(context.getPackageName(),
													 R.layout.widget3);
			
			// The four value fields are cleared so that each stays empty unless its forecast value
			// below is positive. The label textView3 is not reset.
			widgetView.setCharSequence(R.id.textView4, "setText", "");
			widgetView.setCharSequence(R.id.textView6, "setText", "");
			widgetView.setCharSequence(R.id.textView2, "setText", "");
			widgetView.setCharSequence(R.id.textView8, "setText", "");
			
			// A positive index 0 is the number of days until the next start, shown with its date
			// zero-padded as MM.DD, for example "03.07".
			if (days_of_forecast[0] != -5555 && days_of_forecast[0] > 0) {
					widgetView.setCharSequence(R.id.textView3, "setText", "" + context.getString(R.string.nach_cicle));
					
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
					
					widgetView.setCharSequence(R.id.textView4, "setText", days_forecast.days_to_string(context, days_of_forecast[0])+" ("+data+")");
			} else if (days_of_forecast[0] != -5555 && days_of_forecast[0] < 0) {
					// A negative index 0 is a delay, shown as a positive day count with no date.
					widgetView.setCharSequence(R.id.textView3, "setText", ""+context.getString(R.string.zaderjka_cicle));
					widgetView.setCharSequence(R.id.textView4, "setText", days_forecast.days_to_string(context, days_of_forecast[0] * -1));
			}
			
			
			// Index 3 fills textView6 with its date from indices 4 and 5. A value of zero, a
			// negative value or -5555 leaves the field empty.
			if (days_of_forecast[3] != -5555 && days_of_forecast[3] > 0) {
					String month = "";
					String day = "";
					if (days_of_forecast[4] < 10) {
						month = "0" + days_of_forecast[4];
					}else {
						month = "" + days_of_forecast[4];
					}
					if (days_of_forecast[5] < 10) {
						day = "0" + days_of_forecast[5];
					}else {
						day = "" + days_of_forecast[5];
					}
					String data = month+"."+day;
					
					widgetView.setCharSequence(R.id.textView6, "setText", days_forecast.days_to_string(context, days_of_forecast[3])+" ("+data+")");
			}
			
			// Index 9 is shown only as a day count, with no date.
			if (days_of_forecast[9] != -5555 && days_of_forecast[9] > 0) {
					widgetView.setCharSequence(R.id.textView2, "setText", ""+days_forecast.days_to_string(context, days_of_forecast[9]));
			}
			
			// Index 6 fills textView8, dated from indices 7 and 8 and padded like the others.
			if (days_of_forecast[6] != -5555 && days_of_forecast[6] > 0) {
					String month = "";
					String day = "";
					if (days_of_forecast[7] < 10) {
						month = "0" + days_of_forecast[7];
					}else {
						month = "" + days_of_forecast[7];
					}
					if (days_of_forecast[8] < 10) {
						day = "0" + days_of_forecast[8];
					}else {
						day = "" + days_of_forecast[8];
					}
					String data = month+"."+day;
					
					widgetView.setCharSequence(R.id.textView8, "setText", days_forecast.days_to_string(context, days_of_forecast[6])+" ("+data+")");
			}

			Intent intent = new Intent(context, WomanDiary.class);
			intent.setAction(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			// The widget id as request code keeps one PendingIntent per widget.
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
