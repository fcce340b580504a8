/*
 * Builds AwesomeAdapter over two Message objects and checks that getView puts each message's date
 * into the row's first child and its note into the second, both for a new row and when a used row
 * is passed back in.
 */
package com.note.listwiev;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AwesomeAdapterTest {

	/** A row shows its message's date and note, also when the list hands it a used row. */
	@Test
	public void rowShowsTheMessagesDateAndNote() {
		ArrayList<Message> messages = new ArrayList<Message>();
		messages.add(new Message("01.03.2024", "headache"));
		messages.add(new Message("02.03.2024", "better"));
		AwesomeAdapter adapter = new AwesomeAdapter(RuntimeEnvironment.getApplication(), messages);
		ListView list = new ListView(RuntimeEnvironment.getApplication());

		ViewGroup row = (ViewGroup) adapter.getView(0, null, list);
		assertEquals("01.03.2024", text(row, 0));
		assertEquals("headache", text(row, 1));

		// Passing the first row back as the convert view must give that same row, now refilled
		// with the second message.
		View reused = adapter.getView(1, row, list);
		assertEquals(row, reused);
		assertEquals("02.03.2024", text(row, 0));
		assertEquals("better", text(row, 1));
	}

	private static String text(ViewGroup row, int child) {
		// Assumes the row's children at these indexes are TextViews.
		return ((TextView) row.getChildAt(child)).getText().toString();
	}
}
