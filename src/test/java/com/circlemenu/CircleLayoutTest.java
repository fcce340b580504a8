/*
 * Inflates the home screen's round menu, lays it out at 1080 by 1920 so its children get real
 * positions, and sends a down and an up at the centre of the Graphs child. The listener records
 * what CircleLayout reports, and the test checks the view, its index 2, its id and the name
 * "Graphs".
 */
package com.circlemenu;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;

import com.calririo.diary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CircleLayoutTest {

	/** A tap on "Graphs" of the home screen's round menu reports that child, its index, id and name. */
	@Test
	public void tapReportsTheTappedChild() {
		Context context = RuntimeEnvironment.getApplication();
		View menu = LayoutInflater.from(context).inflate(R.layout.activity_main_round_menu, null);
		// Measuring and laying out are needed: until then every child's bounds are zero and the
		// touch point could not find the Graphs child.
		menu.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
		menu.layout(0, 0, 1080, 1920);
		CircleLayout circle = menu.findViewById(R.id.main_circle_layout);
		final List<Object> clicked = new ArrayList<Object>();
		circle.setOnItemClickListener(new CircleLayout.OnItemClickListener() {
			public void onItemClick(View view, int position, long id, String name) {
				clicked.add(view);
				clicked.add(position);
				clicked.add(id);
				clicked.add(name);
			}
		});

		View graphs = circle.findViewById(R.id.button3);
		// The centre of the child's bounds, in the circle's coordinates, is where both events
		// land.
		float x = (graphs.getLeft() + graphs.getRight()) / 2f;
		float y = (graphs.getTop() + graphs.getBottom()) / 2f;
		long down = SystemClock.uptimeMillis();
		// The events go to the circle itself, not the button, so the circle's own touch handling
		// has to work out which child was hit.
		circle.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		circle.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));

		assertEquals(4, clicked.size());
		assertEquals(graphs, clicked.get(0));
		// 2 is the Graphs child's index among the circle's children.
		assertEquals(2, clicked.get(1));
		assertEquals((long) R.id.button3, clicked.get(2));
		assertEquals("Graphs", clicked.get(3));
	}
}
