package com.calririo.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.database.ManController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * The home-screen widgets: what they show for the rows in the diary, how the app refreshes them,
 * and that a tap opens the app.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

	private final Application context = RuntimeEnvironment.getApplication();
	private final ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(context));

	@Test
	public void periodWidgetShowsTheDaysToTheNextPeriodAfterTheAppRefreshesItAndATapOpensTheApp() {
		int id = widgets.createWidget(MyWidget1.class, R.layout.widget1);
		assertEquals("", text(id, R.id.textView2));

		// a period started 10 days ago; with the default 28-day cycle the next is in 18 days
		addStart(-10);
		MyWidget1.update(context);
		Intent refresh = null;
		for (Intent sent : Shadows.shadowOf(context).getBroadcastIntents())
			if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(sent.getAction())) refresh = sent;
		assertNotNull(refresh);
		assertEquals(MyWidget1.class.getName(), refresh.getComponent().getClassName());
		assertTrue(Arrays.equals(new int[] {id}, refresh.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)));
		// the system hands the explicit broadcast to the provider
		new MyWidget1().onReceive(context, refresh);

		assertEquals(context.getString(R.string.nach_cicle), text(id, R.id.textView1));
		assertEquals(" 18 days (" + dayMonth(18) + ")", text(id, R.id.textView2));

		widgets.getViewFor(id).findViewById(R.id.widget_root1).performClick();
		Intent started = Shadows.shadowOf(context).getNextStartedActivity();
		assertEquals(WomanDiary.class.getName(), started.getComponent().getClassName());
		assertEquals(Intent.ACTION_MAIN, started.getAction());
	}

	@Test
	public void periodWidgetShowsTheDelayWhenThePeriodIsLate() {
		// 30 days since the start of a 28-day cycle: the period was due 2 days ago, and today
		// counts as the third day of delay, as on the home screen
		addStart(-30);
		int id = widgets.createWidget(MyWidget1.class, R.layout.widget1);

		assertEquals(context.getString(R.string.zaderjka_cicle), text(id, R.id.textView1));
		assertEquals(" 3 days", text(id, R.id.textView2));
	}

	@Test
	public void largerWidgetsShowOvulationAndTheCycleDay() {
		// start 10 days ago, 28-day cycle with a 14-day luteal phase: ovulation peaks in 4 days,
		// the fertile window opens in 1, and today is day 11
		addStart(-10);
		int id3 = widgets.createWidget(MyWidget3.class, R.layout.widget3);
		int id2 = widgets.createWidget(MyWidget2.class, R.layout.widget2);

		assertEquals(" 18 days (" + dayMonth(18) + ")", text(id3, R.id.textView4));
		assertEquals(" 1 day (" + dayMonth(1) + ")", text(id3, R.id.textView6));
		assertEquals(" 4 days (" + dayMonth(4) + ")", text(id3, R.id.textView8));
		assertEquals(" 11 days", text(id3, R.id.textView2));

		assertEquals(" 18 days (" + dayMonth(18) + ")", text(id2, R.id.textView2));
		assertEquals(context.getString(R.string.nach_ovul), text(id2, R.id.textView3));
		assertEquals(" 1 day (" + dayMonth(1) + ")", text(id2, R.id.textView4));
	}

	private String text(int widgetId, int viewId) {
		View root = widgets.getViewFor(widgetId);
		return ((TextView) root.findViewById(viewId)).getText().toString();
	}

	private static String dayMonth(int daysFromToday) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, daysFromToday);
		return String.format(Locale.ROOT, "%02d.%02d", c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH) + 1);
	}

	private void addStart(int daysFromToday) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, daysFromToday);
		ManController.addItemNachKonper(context, c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH), c.get(Calendar.YEAR), 1);
	}
}
