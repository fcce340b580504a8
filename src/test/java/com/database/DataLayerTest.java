/*
 * Tests the data layer through ManController's static calls on the app's SQLite database. One test
 * writes, reads, updates and deletes a day; one turns saved starts into a forecast through
 * CalendarCreateArray and days_forecast; one builds a version 3 database file by hand and reads it
 * back through the current code.
 */
package com.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.calririo.diary.CalendarArray;
import com.calririo.diary.CalendarCreateArray;
import com.calririo.diary.days_forecast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void aDayIsWrittenReadUpdatedAndDeleted() {
		// The day is keyed by day 5, month 2, year 2025, the same three values every later read
		// passes.
		ManController.addItem(context, 0, "note one", 0, "1,0", "0,2", "1", 1, 3665, 615, 700, 900, 1000,
				"120/80", 70, false, 100, 100, 100, 100, 100, 5, 2, 2025, 1, 2, 150, 0, 0, 1, 0);

		ArrayList<DatabaseDiary.WoDiery> day = ManController.readALLWoDieryForDay(context, 5, 2, 2025);
		assertEquals(1, day.size());
		DatabaseDiary.WoDiery row = day.get(0);
		assertEquals("note one", row.getNote());
		assertEquals(615, row.getWeight());
		assertEquals("120/80", row.getPressure());
		assertEquals(150, row.getUserPar1());
		assertEquals(1, row.getCondom());

		// Same arguments except the note and weight; the total of one row below shows the day was
		// changed in place, not added a second time.
		ManController.updateItem(context, 0, "note two", 0, "1,0", "0,2", "1", 1, 3665, 620, 700, 900, 1000,
				"120/80", 70, false, 100, 100, 100, 100, 100, 5, 2, 2025, 1, 2, 150, 0, 0, 1, 0);
		row = ManController.readALLWoDieryForDay(context, 5, 2, 2025).get(0);
		assertEquals("note two", row.getNote());
		assertEquals(620, row.getWeight());
		assertEquals(1, ManController.readALLWoDiery(context).size());

		ManController.delete(context, row.getId());
		// A day with no rows reads as null, not as an empty list.
		assertNull(ManController.readALLWoDieryForDay(context, 5, 2, 2025));
	}

	@Test
	public void periodStartsGiveTheNextPeriodDate() {
		// two starts 40 and 12 days ago, cycle length 28 (the default setting): the next period
		// is due 16 days from today
		addStart(-40);
		addStart(-12);

		// The forecast rows are first turned into calendar days, and cycle_forecast works from
		// those days.
		CalendarArray.CalendarDay[] days = CalendarCreateArray.CreateCalendarDays(context,
				ManController.readALLWoDieryForecast(context));
		int[] forecast = days_forecast.cycle_forecast(context, days);

		Calendar next = Calendar.getInstance();
		next.add(Calendar.DATE, 16);
		// The latest start was 12 days ago, so 28 minus 12 gives 16 days to the next period.
		assertEquals(16, forecast[0]);
		assertEquals(next.get(Calendar.DAY_OF_MONTH), forecast[1]);
		// The forecast's month is 1-based, so it is compared with Calendar.MONTH plus one.
		assertEquals(next.get(Calendar.MONTH) + 1, forecast[2]);
		assertEquals(13, forecast[9]);
	}

	private void addStart(int daysFromToday) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, daysFromToday);
		// Calendar.MONTH is passed unchanged, so the month is 0-based.
		ManController.addItemNachKonper(context, c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH), c.get(Calendar.YEAR), 1);
	}

	@Test
	public void aDiaryKeptByTheVersion3DatabaseIsReadAfterTheUpgrade() {
		// The file is made under the name the app opens, so its own open finds this old database.
		File file = context.getDatabasePath("db.woman.diary");
		file.getParentFile().mkdirs();
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
		// The old table has no orgasm column.
		old.execSQL("CREATE TABLE WoDiery (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, date LONG, note TEXT, nachkonper INTEGER, "
				+ "symptoms TEXT, mood TEXT, tablet TEXT, sex INTEGER, temp INTEGER, weight INTEGER, waist INTEGER, chest INTEGER, "
				+ "hip INTEGER, pressure TEXT, heartrate INTEGER, temp_unit INTEGER DEFAULT 100, weight_unit INTEGER DEFAULT 100, "
				+ "length_waist_unit INTEGER DEFAULT 100, length_chest_unit INTEGER DEFAULT 100, length_hip_unit INTEGER DEFAULT 100, "
				+ "day INTEGER, month INTEGER, year INTEGER, ovul_test INTEGER)");
		ContentValues row = new ContentValues();
		row.put("note", "kept");
		row.put("day", 5);
		row.put("month", 2);
		row.put("year", 2020);
		old.insert("WoDiery", null, row);
		// Setting version 3 makes the app's first open run its upgrade on this file.
		old.setVersion(3);
		old.close();

		ArrayList<DatabaseDiary.WoDiery> rows = ManController.readALLWoDiery(context);
		assertEquals(1, rows.size());
		assertEquals("kept", rows.get(0).getNote());
		// After the upgrade the row's orgasm value reads as 0.
		assertEquals(0, rows.get(0).getOrgasm());
	}
}
