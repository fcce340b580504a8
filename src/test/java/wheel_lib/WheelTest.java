/*
 * Robolectric tests for the wheel library: one drags a WheelView over a numeric adapter and checks
 * the item it settles on and the change events it sends; the other reads item texts from
 * NumericWheelAdapter in each of its four constructor forms.
 */
package wheel_lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import wheel_lib.adapters.NumericWheelAdapter;
import wheel_lib.adapters.WheelTextAdapter;

@RunWith(RobolectricTestRunner.class)
public class WheelTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/** A wheel of 15..100 (page_pref's cycle length) dragged up by two rows settles on item 15 (30 days). */
	@Test
	public void draggedWheelReportsOldAndNewItemAndKeepsTheNewOne() {
		WheelView wheel = new WheelView(context);
		wheel.setViewAdapter(new NumericWheelAdapter(context, 15, 100));
		// Item 13 of 15..100 is the value 28, so settling on item 15 means 30.
		wheel.setCurrentItem(13);
		final List<int[]> changes = new ArrayList<int[]>();
		wheel.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView w, int oldValue, int newValue) {
				changes.add(new int[] { oldValue, newValue });
			}
		});
		wheel.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		wheel.layout(0, 0, wheel.getMeasuredWidth(), wheel.getMeasuredHeight());
		// One row is taken as a fifth of the wheel's measured height.
		int row = wheel.getMeasuredHeight() / 5;

		// drag two rows up, slowly enough not to fling, then let the wheel settle
		long down = SystemClock.uptimeMillis();
		float y = wheel.getHeight() / 2f;
		wheel.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 150, y, 0));
		for (int i = 1; i <= 10; i++) {
			// Ten moves, each a fifth of a row higher, add up to two rows over one second, slow
			// enough not to fling.
			wheel.onTouchEvent(MotionEvent.obtain(down, down + i * 100, MotionEvent.ACTION_MOVE, 150, y - i * row / 5f, 0));
		}
		wheel.onTouchEvent(MotionEvent.obtain(down, down + 1100, MotionEvent.ACTION_UP, 150, y - 2 * row, 0));
		// One second on the main looper lets the wheel finish its settling scroll before the
		// check.
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		assertEquals(15, wheel.getCurrentItem());
		// One change is reported for each row crossed: 13 to 14, then 14 to 15.
		assertEquals(2, changes.size());
		assertArrayEquals(new int[] { 13, 14 }, changes.get(0));
		assertArrayEquals(new int[] { 14, 15 }, changes.get(1));
	}

	/** The item texts of the four forms, as the wheel reads them through getItem. */
	@Test
	public void adaptersShowTheirNumbers() {
		NumericWheelAdapter plain = new NumericWheelAdapter(context, 0, 23);
		// Both ends are included, so 0..23 gives 24 items.
		assertEquals(24, plain.getItemsCount());
		assertEquals("0", text(plain, 0));
		assertEquals("23", text(plain, 23));

		NumericWheelAdapter minutes = new NumericWheelAdapter(context, 0, 59, "%02d");
		assertEquals("05", text(minutes, 5));
		// Each value is passed through the given format string.
		assertEquals(".7", text(new NumericWheelAdapter(context, 0, 9, ".%1d"), 7));

		// page_bmi: 0..999 shown in tenths
		NumericWheelAdapter tenths = new NumericWheelAdapter(context, 0, 999, 10);
		// 0..999 gives 1000 items, each value shown divided by the last argument, so 57 becomes
		// 5.7 and 0 becomes 0.0.
		assertEquals(1000, tenths.getItemsCount());
		assertEquals("5.7", text(tenths, 57));
		assertEquals("0.0", text(tenths, 0));

		// page_pref: text size 16 sp, plain numbers
		NumericWheelAdapter small = new NumericWheelAdapter(16, context, 0, 9);
		TextView item = (TextView) small.getItem(3, null, null);
		assertEquals("3", item.getText().toString());
		float sp = context.getResources().getDisplayMetrics().scaledDensity;
		// The size is given in sp, so the pixel size is 16 times the scaled density.
		assertEquals(16 * sp, item.getTextSize(), 0.01);

		// outside the items there is no view
		assertEquals(null, small.getItem(10, null, null));
	}

	private static String text(WheelTextAdapter adapter, int index) {
		// A null convert view and parent are passed, so the adapter makes a new view each time.
		return ((TextView) adapter.getItem(index, null, null)).getText().toString();
	}
}
