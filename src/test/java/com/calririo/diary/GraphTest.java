/*
 * Drives page_graph under Robolectric and checks what its graph view draws. Each test writes rows
 * through ManController and flags into the default SharedPreferences, then opens the page, either
 * from the home screen's graph button or straight from an Intent. It then walks the series with
 * previous and next, changes the range through the options dialog, or turns the device. The texts
 * helper renders the graph's first child onto a fresh bitmap canvas and returns the drawn strings
 * in order, and the assertions index into that list. The number and parse helpers build and read
 * those labels with the default locale's NumberFormat.
 */
package com.calririo.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * page_graph, opened from the home screen: every series, the range from its options dialog, and
 * turning the device.
 */
@RunWith(RobolectricTestRunner.class)
public class GraphTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void everySeriesShowsItsValues() {
		// The three parameter switches add the parameter series to the rotation. Without them the
		// loop below would reach waist straight after the period series, and the titles would not
		// line up.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("parameter_1_onoff", true)
				.putBoolean("parameter_2_onoff", true).putBoolean("parameter_3_onoff", true).commit();
		// today: waist 70, temperature 36.6, chest 90, hip 100, weight 61.5, parameters 1.5, 2.5, 3.75
		Calendar today = Calendar.getInstance();
		// The arguments are stored scaled, as the expected values in the loop show. Body measures
		// are in tenths (615 becomes 61.5, 366 becomes 36.6, 700 becomes 70) and the parameters in
		// hundredths (150 becomes 1.5, 375 becomes 3.75). The rest are filler zeros and 100s that
		// leave other columns at fixed values.
		ManController.addItem(context, 0, "", 0, "0", "0", "0", 0, 366, 615, 700, 900, 1000, "", 0, false,
				100, 100, 100, 100, 100, today.get(Calendar.DAY_OF_MONTH), today.get(Calendar.MONTH), today.get(Calendar.YEAR),
				0, 0, 150, 250, 375, 0, 0);
		// two periods of 4 and 5 days, 28 days apart
		mark(-60, 1);
		// Counted inclusively, days -60 to -57 span 4 days and -32 to -28 span 5. The starts at
		// -60 and -32 lie 28 days apart, which is the cycle length asserted below.
		mark(-57, 2);
		mark(-32, 1);
		mark(-28, 2);

		// The page is opened through the home screen so that its first start stores the unit
		// preferences read next.
		page_graph graph = openFromHome();
		// the units the home screen set on the first start
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
		// The expected titles are built from the stored units with the same default of 1 when a
		// key is missing. A stored 1 picks the first resource of each pair, so weight_unit 1 gives
		// the kilogram label.
		String weight = context.getString(R.string.weight) + " ("
				+ context.getString(settings.getInt("weight_unit", 1) == 1 ? R.string.kilogram_short : R.string.pound_short) + ")";
		String length = " (" + context.getString(settings.getInt("length_unit", 1) == 1 ? R.string.inch : R.string.centimetre_short) + ")";
		String degrees = settings.getInt("degrees_unit", 1) == 1 ? " (°F)" : " (°C)";
		TextView title = graph.findViewById(R.id.title);
		// the weight graph comes first
		assertEquals(weight, title.getText().toString());
		// Index 2 is the middle of the five value labels. With only one value on the graph, the
		// middle label equals that value.
		assertEquals(number(61.5), texts(graph).get(2));

		// From the first series, previous wraps round to the cycle series, then to the period
		// series, then through the parameters and measures.
		View previous = graph.findViewById(R.id.previous);
		previous.performClick();
		assertEquals(context.getString(R.string.cicle), title.getText().toString());
		// "28" is the gap between the two marked starts. The date label is the later start, 32
		// days back.
		assertTrue(texts(graph).contains("28"));
		assertTrue(texts(graph).contains(new SimpleDateFormat("dd MMM yy").format(day(-32).getTime())));

		previous.performClick();
		assertEquals(context.getString(R.string.period1), title.getText().toString());
		// "4" and "5" are the two period lengths. The date label is the earlier start, 60 days
		// back.
		assertTrue(texts(graph).contains("4"));
		assertTrue(texts(graph).contains("5"));
		assertTrue(texts(graph).contains(new SimpleDateFormat("dd MMM yy").format(day(-60).getTime())));

		// These are the series in the order previous reaches them after the period graph, ending
		// back on weight. With the two cycle graphs that makes ten series in a loop, matching the
		// ten distinct titles checked in withNoRowsEveryGraphOpens.
		String[] titles = {
				context.getString(R.string.parameter_1), context.getString(R.string.parameter_2), context.getString(R.string.parameter_3),
				context.getString(R.string.waist) + length, context.getString(R.string.temp) + degrees,
				context.getString(R.string.chest) + length, context.getString(R.string.hip) + length, weight };
		double[] values = { 1.5, 2.5, 3.75, 70, 36.6, 90, 100, 61.5 };
		// Each step checks the title and the middle value label. The title is the assertion
		// message, so a failure names the series.
		for (int i = 0; i < titles.length; i++) {
			previous.performClick();
			assertEquals(titles[i], title.getText().toString());
			// one value: the middle of the five value labels
			assertEquals(titles[i], number(values[i]), texts(graph).get(2));
		}

		// next goes back the same way
		graph.findViewById(R.id.next).performClick();
		// The loop ended on weight, the last entry, so one next steps back to hip.
		assertEquals(titles[6], title.getText().toString());
	}

	@Test
	public void theRangeDialogSetsTheDaysShown() {
		Calendar today = Calendar.getInstance();
		// Today's weight is 61.5. The second weight, 59.5, lies 200 days back, outside a month's
		// range but inside a year's.
		addWeight(today, 615);
		addWeight(day(-200), 595);

		// Opened straight from an Intent, so the default range applies. The month assertions below
		// expect that default to be a month.
		page_graph graph = Robolectric.buildActivity(page_graph.class, new Intent(context, page_graph.class)).setup().get();
		Calendar end = Calendar.getInstance();
		// The last date label is expected on the last day of the current month, not on today.
		end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
		SimpleDateFormat label = new SimpleDateFormat("d MMM");
		// a month up to the end of this one: only today's weight
		List<String> month = texts(graph);
		// The old weight is out of range, so the middle value label still shows only today's
		// value.
		assertEquals(number(61.5), month.get(2));
		assertEquals(label.format(end.getTime()), month.get(9));

		// the menu key opens the range dialog (none shows before it): a year
		assertNull(ShadowDialog.getLatestDialog());
		// No dialog exists before the menu key, so the dialog returned next is the range dialog.
		graph.openOptionsMenu();
		Dialog range = ShadowDialog.getLatestDialog();
		RadioGroup group = range.findViewById(R.id.radioButtonGroup);
		assertNotNull(group);
		// Per the test's own comment, radio5 stands for a year. The click on button1 then applies
		// the choice.
		group.check(R.id.radio5);
		range.findViewById(R.id.button1).performClick();

		List<String> year = texts(graph);
		// The first date label is 364 days before the month's end. Counting both ends, the year
		// view spans 365 days.
		Calendar first = (Calendar) end.clone();
		first.add(Calendar.DATE, -364);
		assertEquals(label.format(first.getTime()), year.get(5));
		assertEquals(label.format(end.getTime()), year.get(9));
		// the old weight is in view now: the lowest value label is under it
		assertTrue(year.get(4), parse(year.get(4)) < 59.5);
	}

	@Test
	public void turningTheDeviceKeepsTheScreenAndFlipsTheGraph() {
		// The controller is kept so the configuration change goes to this same instance.
		ActivityController<page_graph> controller = Robolectric.buildActivity(page_graph.class, new Intent(context, page_graph.class)).setup();
		page_graph graph = controller.get();
		ViewFlipper flipper = graph.findViewById(R.id.viewFlipperGraph);
		Animation before = flipper.getInAnimation();

		// "+land" keeps every other qualifier and switches only the orientation, so only a
		// rotation is simulated.
		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange();

		// the manifest's configChanges: the same activity gets onConfigurationChanged
		assertSame(graph, controller.get());
		// The flipper's in-animation is a different object after the change. So
		// onConfigurationChanged sets new animations rather than keeping the old ones.
		assertNotSame(before, flipper.getInAnimation());
		// No unit is stored on a direct open, and the test expects the kilogram label for weight.
		assertEquals(context.getString(R.string.weight) + " (" + context.getString(R.string.kilogram_short) + ")",
				((TextView) graph.findViewById(R.id.title)).getText().toString());
	}

	@Test
	public void withNoRowsEveryGraphOpens() {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("parameter_1_onoff", true)
				.putBoolean("parameter_2_onoff", true).putBoolean("parameter_3_onoff", true).commit();
		// No rows are written, so every graph has to open and draw with empty data.
		page_graph graph = Robolectric.buildActivity(page_graph.class, new Intent(context, page_graph.class)).setup().get();
		TextView title = graph.findViewById(R.id.title);
		ArrayList<String> seen = new ArrayList<String>();
		// texts draws each graph on every step, so a graph that throws while drawing empty data
		// fails the test here.
		for (int i = 0; i < 10; i++) {
			graph.findViewById(R.id.next).performClick();
			texts(graph);
			seen.add(title.getText().toString());
		}
		// Ten distinct titles in ten clicks means next visits ten different series before any
		// repeats.
		assertEquals(10, new java.util.HashSet<String>(seen).size());
	}

	/**
	 * Builds the home screen, lets it settle, taps its graph button and builds the page from the
	 * Intent it started. Because of that, any extras the home screen adds reach the page.
	 */
	private page_graph openFromHome() {
		WomanDiary home = Robolectric.buildActivity(WomanDiary.class, new Intent(context, WomanDiary.class)).setup().get();
		// Two seconds covers the home buttons' slide-in, which starts half a second after launch,
		// so button3 can take the click.
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		home.findViewById(R.id.button3).performClick();
		Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
		// This fails early if button3 ever starts another page.
		assertEquals(page_graph.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(page_graph.class, intent).setup().get();
	}

	/** The texts the graph draws: five value labels, five date labels, then bar texts. */
	private static List<String> texts(page_graph graph) {
		// Pending main-looper work, such as layout, runs first. Without it the view could still
		// have zero size, and Bitmap.createBitmap throws on a zero width or height.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		View view = ((LinearLayout) graph.findViewById(R.id.graph)).getChildAt(0);
		// A new canvas on every call means the shadow's text history holds only this draw.
		Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
		view.draw(canvas);
		ShadowCanvas shadow = Shadows.shadowOf(canvas);
		ArrayList<String> texts = new ArrayList<String>();
		// The drawn texts keep their drawing order, which the callers rely on: slots 0 to 4 are
		// value labels and 5 to 9 are date labels.
		for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
			texts.add(shadow.getDrawnTextEvent(i).text.toString());
		}
		return texts;
	}

	/**
	 * The label format keeps at most two fraction digits in the default locale. So 3.75 gives
	 * "3.75", 70 gives "70" and 36.6 gives "36.6" in an English locale.
	 */
	private static String number(double value) {
		NumberFormat format = NumberFormat.getInstance();
		format.setMaximumFractionDigits(2);
		return format.format(value);
	}

	private static double parse(String text) {
		try {
			// A label that does not parse becomes an AssertionError carrying the text, so the
			// failure shows what was drawn.
			return NumberFormat.getInstance().parse(text).doubleValue();
		} catch (java.text.ParseException e) {
			throw new AssertionError(text);
		}
	}

	/**
	 * Shifts the current moment by whole days, so the time of day is kept and a negative count
	 * goes back.
	 */
	private static Calendar day(int fromToday) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, fromToday);
		return c;
	}

	private void mark(int fromToday, int nachKonPer) {
		Calendar c = day(fromToday);
		// The month goes through zero-based, as Calendar gives it, and the flag is passed
		// unchanged.
		ManController.addItemNachKonper(context, c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH), c.get(Calendar.YEAR), nachKonPer);
	}

	private void addWeight(Calendar c, int weight) {
		// Only the weight column is set. The other measures stay 0, and only the weight series is
		// checked with these rows.
		ManController.addItem(context, 0, "", 0, "0", "0", "0", 0, 0, weight, 0, 0, 0, "", 0, false,
				100, 100, 100, 100, 100, c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH), c.get(Calendar.YEAR),
				0, 0, 0, 0, 0, 0, 0);
	}
}
