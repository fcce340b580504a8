/*
 * Checks that each layout resource inflates, measures and lays out without throwing, with one test
 * per resource. layouts() reads every public static field of R.layout by reflection and gives the
 * runner a name and resource id pair for each one. The runner passes each pair to the constructor,
 * and inflatesAndLaysOut works on the stored id.
 */
package com.calririo.diary;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout of R.layout (all of them are named by the code) inflates into a parent and
 * measures and lays out at a phone's size.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LayoutsTest {

	@Parameters(name = "{0}")
	public static List<Object[]> layouts() throws Exception {
		List<Object[]> layouts = new ArrayList<Object[]>();
		for (Field field : R.layout.class.getFields()) {
			// getInt(null) reads the static field's value, which is the resource id. The name only
			// labels the test through "{0}".
			layouts.add(new Object[] { field.getName(), field.getInt(null) });
		}
		return layouts;
	}

	private final int layout;

	public LayoutsTest(String name, int layout) {
		this.layout = layout;
	}

	@Test
	public void inflatesAndLaysOut() {
		Context context = RuntimeEnvironment.getApplication();
		FrameLayout parent = new FrameLayout(context);
		// With attachToRoot true, inflate returns the parent FrameLayout itself. So the measuring
		// and layout below run on the parent and reach the inflated root as its child.
		View view = LayoutInflater.from(context).inflate(layout, parent, true);
		view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(1920, MeasureSpec.AT_MOST));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		assertEquals(1, parent.getChildCount());
		// Passes only when the layout's root spans the parent's exact 1080-pixel width.
		assertEquals(1080, parent.getChildAt(0).getWidth());
	}
}
