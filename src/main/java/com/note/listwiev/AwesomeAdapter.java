/*
 * Turns a list of messages into list rows, each a vertical layout with a bold date above the note.
 * A row is built in code only when no old row is offered; its holder is kept in the row's tag, so
 * a reused row only gets its two texts set again.
 */
package com.note.listwiev;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each message as a row with its date in bold above its note.
 */
public class AwesomeAdapter extends BaseAdapter {
	private final Context mContext;
	/**
	 * The caller's list itself, not a copy, read again on every call.
	 */
	private final ArrayList<Message> mMessages;

	public AwesomeAdapter(Context context, ArrayList<Message> messages) {
		mContext = context;
		mMessages = messages;
	}

	@Override
	public int getCount() {
		return mMessages.size();
	}

	@Override
	public Object getItem(int position) {
		return mMessages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow order, not the message.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// 8 dp in pixels for this screen, e.g. 16 px at density 2.
			int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, mContext.getResources().getDisplayMetrics());

			LinearLayout row = new LinearLayout(mContext);
			row.setOrientation(LinearLayout.VERTICAL);
			row.setPadding(padding, padding, padding, padding);

			holder = new ViewHolder();
			holder.date = new TextView(mContext);
			holder.date.setTypeface(Typeface.DEFAULT_BOLD);
			row.addView(holder.date);
			holder.note = new TextView(mContext);
			row.addView(holder.note);

			row.setTag(holder);
			convertView = row;
		} else {
			// Relies on every row made above carrying its holder as tag.
			holder = (ViewHolder) convertView.getTag();
		}

		// Runs on both paths, so a reused row always shows its new position's message.
		Message message = mMessages.get(position);
		holder.date.setText(message.getDate());
		holder.note.setText(message.getNote());
		return convertView;
	}

	private static class ViewHolder {
		TextView date;
		TextView note;
	}
}
