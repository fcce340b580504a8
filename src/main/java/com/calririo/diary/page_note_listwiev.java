/*
 * Lists every diary note with non-blank text as a Message that pairs its formatted date with the
 * note text. onCreate picks a date formatter from the "date_format" preference and reads all notes
 * through ManController. It converts each kept note and hands the list to AwesomeAdapter, then
 * selects the last item.
 */
package com.calririo.diary;

import android.app.ListActivity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.database.DatabaseDiary;
import com.database.ManController;
import com.note.listwiev.AwesomeAdapter;
import com.note.listwiev.Message;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class page_note_listwiev extends ListActivity {
	
	static Random rand = new Random();
    AwesomeAdapter adapter;
    ArrayList<Message> messages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);        
        setContentView(R.layout.page_note_listwiev);
        
        int date_format_kind = 1;
		// 1 - system date format
		// 2 - dd.MM.yyyy
		// 3 - MM.dd.yyyy
		// 4 - yyyy.MM.dd

		SharedPreferences mSettings = PreferenceManager
				.getDefaultSharedPreferences(this);

		date_format_kind = mSettings.getInt("date_format", 1);
		
		DateFormat dateFormat = null;
		
		// Only values 1 to 4 assign a formatter. Value 1 follows the device's date setting; the
		// others are fixed patterns, with 2 putting the day first and 4 the year first.
		if (date_format_kind == 1) {
			dateFormat = android.text.format.DateFormat
					.getDateFormat(getApplicationContext());
		}
		if (date_format_kind == 2) {
			dateFormat = new SimpleDateFormat("dd.MM.yyyy");
		}
		if (date_format_kind == 3) {
			dateFormat = new SimpleDateFormat("MM.dd.yyyy");

		}
		if (date_format_kind == 4) {
			dateFormat = new SimpleDateFormat("yyyy.MM.dd");

		}
        
        
         
        messages = new ArrayList<Message>();
        
        ArrayList<DatabaseDiary.WoDieryNote> mWoDieryNote = null;
		mWoDieryNote = ManController.readALLWoDieryNote(this);

		if (mWoDieryNote != null && mWoDieryNote.size() > 0) {
			for (int i = 0; i < mWoDieryNote.size() - 0; i++) {
				// Notes whose text is empty after trimming are skipped, so blank days produce no
				// row.
				if (!mWoDieryNote.get(i).getNote().trim().equals("")){
                    // A fresh Calendar starts at the current moment, and only its day, month and
                    // year are replaced. Calendar.MONTH counts from 0, and the stored month is
                    // passed in unchanged as that index.
                    Calendar c = Calendar.getInstance();
                    c.set(Calendar.DAY_OF_MONTH, mWoDieryNote.get(i).getDay());
                    c.set(Calendar.MONTH, mWoDieryNote.get(i).getMonth());
                    c.set(Calendar.YEAR, mWoDieryNote.get(i).getYear());
                    Date date = c.getTime();
                	
                    messages.add(new Message(dateFormat.format(date), mWoDieryNote.get(i).getNote()));
				}
			}
		}

        setListAdapter(adapter = new AwesomeAdapter(this, messages));
        adapter.notifyDataSetChanged();
        // Selects the last message so the list opens at the end of the read order rather than at
        // the top.
        getListView().setSelection(messages.size() - 1);
    }

}
