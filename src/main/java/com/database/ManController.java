/*
 * Reads and writes day-by-day diary rows in one SQLite table, "WoDiery", where each row is
 * identified for writing by its day, month and year columns. Every method builds its own
 * DatabaseOpenHelper, opens a database, does one query, insert, update or delete, and closes it
 * again, so callers hold no connection between calls. The readers turn cursor rows into a full
 * WoDiery or into small per-measure objects (weight, waist, temperature, chest, hip, three user
 * parameters, notes, forecast data), sorted by year, then month, then day, and return null instead
 * of an empty list when nothing matches. On the write side, addItem inserts and updateItem
 * overwrites by date, writeALLWoDiery picks one or the other for each entry, and the two
 * NachKonper methods touch only the date and nachkonper columns. The only state kept between calls
 * is the static maxRowsInNames value.
 */
package com.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.Toast;

import com.database.DatabaseDiary.WoDiery;
import com.database.DatabaseDiary.WoDieryChest;
import com.database.DatabaseDiary.WoDieryForecast;
import com.database.DatabaseDiary.WoDieryHip;
import com.database.DatabaseDiary.WoDieryNote;
import com.database.DatabaseDiary.WoDieryPar1;
import com.database.DatabaseDiary.WoDieryPar2;
import com.database.DatabaseDiary.WoDieryPar3;
import com.database.DatabaseDiary.WoDieryTemp;
import com.database.DatabaseDiary.WoDieryWaist;
import com.database.DatabaseDiary.WoDieryWeight;
import com.calririo.diary.R;

import java.util.ArrayList;

/**
 * Holds only static methods; the private constructor below stops instances from being made, so
 * every call goes through the class name.
 */
public class ManController {
    /**
     * Tag for the Log.e calls in the read-for-day method and in every write method that catches
     * its own exceptions.
     */
    private static final String TAG = "ManController";
    /**
     * Process-wide value that starts at -1 and changes only through setMaxRowsInNames. Because it
     * is static, every caller in the process sees the same number.
     */
    private static int maxRowsInNames = -1;
    /**
     * Private so the class cannot be instantiated; all access goes through the static methods.
     */
    private ManController() {

    }

    /**
     * Returns -1 until setMaxRowsInNames has been called at least once.
     */
    public static int getMaxRowsInNames() { return maxRowsInNames; }
    /**
     * Reads the diary row for one calendar day and returns it as a one-element list. Only the
     * first matching row is mapped, so a day with several rows still gives a list of at most one
     * entry, and a day with no row gives null. The whole body is inside a try block, so a failure
     * to open the database or a missing column is logged and the method returns whatever list it
     * had built by then, null if none.
     */
    public static ArrayList<WoDiery> readALLWoDieryForDay(Context context, int day, int month, int year) {
        DatabaseOpenHelper database;
        SQLiteDatabase db;

        // Stays null unless the cursor has at least one row, so callers must check for null before
        // using the result.
        ArrayList<WoDiery> ArrayReadWoDiery = null;
        WoDiery ReadWoDiery;
        Cursor cursor = null;
        try {
            // A new helper is created on every call; the connection lasts only for this method.
            database = new DatabaseOpenHelper(context);
            db = database.getReadableDatabase();

            // The where clause is built by string concatenation from the three int arguments, so
            // it always has the form "day = D and month = M and year = Y". The order-by has no
            // effect when a single day is selected. The columns are read below by name, not by
            // position, so the order of this projection does not need to match the setter calls.
            cursor = db.query("WoDiery", new String[]{
                    "_id",
                    "date",
                    "note",
                    "nachkonper",
                    "symptoms",
                    "mood",
                    "tablet",
                    "sex",
                    "temp",
                    "weight",
                    "waist",
                    "chest",
                    "hip",
                    "pressure",
                    "heartrate",
                    "temp_unit",
                    "weight_unit",
                    "length_waist_unit",
                    "length_chest_unit",
                    "length_hip_unit",
                    "userpar1",
                    "userpar2",
                    "userpar3",
                    "ovul_test",
                    "day",
                    "month",
                    "year",
                    "menstruation",
                    "condom",
                    "orgasm",
                    }, "day = " + day + " and month = " +  month + " and year = " + year
                    , null,null,null,"year, month, day");
            // moveToFirst returns false on an empty result, which leaves the list null. Here there
            // is no later moveToNext loop, so any rows after the first are ignored.
            if (cursor.moveToFirst()) {
                // The list is created only once a row is known to exist, which is why an empty day
                // gives null rather than an empty list.
                ArrayReadWoDiery = new ArrayList<>();
                ReadWoDiery = new WoDiery();
                // getColumnIndexOrThrow throws IllegalArgumentException when a named column is not
                // in the projection. In this method that exception is caught and logged by the
                // catch below.
                ReadWoDiery.setId(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
                ReadWoDiery.setDate(cursor.getLong(cursor.getColumnIndexOrThrow("date")));
                ReadWoDiery.setNote(cursor.getString(cursor.getColumnIndexOrThrow("note")));
                ReadWoDiery.setNachkonper(cursor.getInt(cursor.getColumnIndexOrThrow("nachkonper")));
                ReadWoDiery.setSymptoms(cursor.getString(cursor.getColumnIndexOrThrow("symptoms")));
                ReadWoDiery.setMood(cursor.getString(cursor.getColumnIndexOrThrow("mood")));
                ReadWoDiery.setTablet(cursor.getString(cursor.getColumnIndexOrThrow("tablet")));
                ReadWoDiery.setSex(cursor.getInt(cursor.getColumnIndexOrThrow("sex")));
                ReadWoDiery.setTemp(cursor.getInt(cursor.getColumnIndexOrThrow("temp")));
                ReadWoDiery.setWeight(cursor.getInt(cursor.getColumnIndexOrThrow("weight")));
                ReadWoDiery.setWaist(cursor.getInt(cursor.getColumnIndexOrThrow("waist")));
                ReadWoDiery.setChest(cursor.getInt(cursor.getColumnIndexOrThrow("chest")));
                ReadWoDiery.setHip(cursor.getInt(cursor.getColumnIndexOrThrow("hip")));
                // Pressure, like note, symptoms, mood and tablet, is read as a string, while the
                // other measures are read as ints.
                ReadWoDiery.setPressure(cursor.getString(cursor.getColumnIndexOrThrow("pressure")));
                ReadWoDiery.setHeartrate(cursor.getInt(cursor.getColumnIndexOrThrow("heartrate")));
                ReadWoDiery.setTempUnit(cursor.getInt(cursor.getColumnIndexOrThrow("temp_unit")));
                ReadWoDiery.setWeightUnit(cursor.getInt(cursor.getColumnIndexOrThrow("weight_unit")));
                ReadWoDiery.setLengthWaistUnit(cursor.getInt(cursor.getColumnIndexOrThrow("length_waist_unit")));
                ReadWoDiery.setLengthChestUnit(cursor.getInt(cursor.getColumnIndexOrThrow("length_chest_unit")));
                ReadWoDiery.setLengthHipUnit(cursor.getInt(cursor.getColumnIndexOrThrow("length_hip_unit")));
                ReadWoDiery.setPar1(cursor.getInt(cursor.getColumnIndexOrThrow("userpar1")));
                ReadWoDiery.setPar2(cursor.getInt(cursor.getColumnIndexOrThrow("userpar2")));
                ReadWoDiery.setPar3(cursor.getInt(cursor.getColumnIndexOrThrow("userpar3")));
                ReadWoDiery.setOvulTest(cursor.getInt(cursor.getColumnIndexOrThrow("ovul_test")));
                ReadWoDiery.setDay(cursor.getInt(cursor.getColumnIndexOrThrow("day")));
                ReadWoDiery.setMonth(cursor.getInt(cursor.getColumnIndexOrThrow("month")));
                ReadWoDiery.setYear(cursor.getInt(cursor.getColumnIndexOrThrow("year")));
                ReadWoDiery.setMenstruation(cursor.getInt(cursor.getColumnIndexOrThrow("menstruation")));
                ReadWoDiery.setCondom(cursor.getInt(cursor.getColumnIndexOrThrow("condom")));
                ReadWoDiery.setOrgasm(cursor.getInt(cursor.getColumnIndexOrThrow("orgasm")));
                // One populated WoDiery is added for the first cursor row only.
                ArrayReadWoDiery.add(ReadWoDiery);
            }
            // This close order is kept only on the success path. If an exception is thrown
            // earlier, the catch below logs it and none of these close calls runs.
            cursor.close();
            database.close();
            db.close();
        }
        catch (Exception e) {
            // Logs any exception with its stack trace and swallows it, so the caller gets a null
            // or partial result and no exception.
            Log.e (TAG, "Failed to select Names.", e);
        }
        // null means either that no row exists for that day or that the read failed; the return
        // value does not tell the two apart.
        return ArrayReadWoDiery;
    }
    /**
     * Saves each given entry by its day, month and year. If a row for that date already exists it
     * is overwritten through updateItem, otherwise a new row is added through addItem. Both calls
     * pass 0 as the date and false for the toast flag, so the stored date column becomes 0 and no
     * toast appears. The entry's id is not passed on, so an inserted row gets a fresh _id. A null
     * or empty list writes nothing but still opens and closes the database.
     */
    public static void writeALLWoDiery(Context context, ArrayList<WoDiery> WriteWoDiery) {
        DatabaseOpenHelper database;
        database = new DatabaseOpenHelper(context);
        // This connection is used only for the existence check. addItem and updateItem each open
        // their own connection for the actual write.
        SQLiteDatabase db = database.getReadableDatabase();

        // Guards against a null or empty list. Without the null test, size() would throw a
        // NullPointerException.
        if (WriteWoDiery != null && WriteWoDiery.size() > 0) {
            // Entries are handled strictly in list order, one lookup and one write at a time.
            // Because of this, a date that appears twice in the list is first inserted and then
            // updated. For example, two entries with the same day, month and year give a single
            // row holding the second entry's values.
            for (int i = 0; i < WriteWoDiery.size() + 0; i++) {

                // an existing entry for the same date is updated, otherwise a new one is inserted
                Cursor cursor = db.query("WoDiery", null,
                        "day=" +  WriteWoDiery.get(i).getDay() + " and " +
                        "month =" + WriteWoDiery.get(i).getMonth() + " and " +
                        "year=" + WriteWoDiery.get(i).getYear()
                        , null,null,null,"year, month, day");
                // The cursor is used only for its row count. moveToFirst is true as soon as one
                // row matches, and the cursor is closed right away because its data is never read.
                boolean exists = cursor.moveToFirst();
                cursor.close();
                if (exists) {
                    // updateItem matches on day, month and year. Every row with that date is
                    // overwritten with this entry's values, including its note, units and
                    // parameters.
                    ManController.updateItem(
                            context,
                            0,
                            WriteWoDiery.get(i).getNote(),
                            WriteWoDiery.get(i).getNachkonper(),
                            WriteWoDiery.get(i).getSymptoms(),
                            WriteWoDiery.get(i).getMood(),
                            WriteWoDiery.get(i).getTablet(),
                            WriteWoDiery.get(i).getSex(),
                            WriteWoDiery.get(i).getTemp(),
                            WriteWoDiery.get(i).getWeight(),
                            WriteWoDiery.get(i).getWaist(),
                            WriteWoDiery.get(i).getChest(),
                            WriteWoDiery.get(i).getHip(),
                            WriteWoDiery.get(i).getPressure(),
                            WriteWoDiery.get(i).getHeartrate(),
                            false,
                            WriteWoDiery.get(i).getTempUnit(),
                            WriteWoDiery.get(i).getWeightUnit(),
                            WriteWoDiery.get(i).getLengthWaistUnit(),
                            WriteWoDiery.get(i).getLengthChestUnit(),
                            WriteWoDiery.get(i).getLengthHipUnit(),
                            WriteWoDiery.get(i).getDay(),
                            WriteWoDiery.get(i).getMonth(),
                            WriteWoDiery.get(i).getYear(),
                            WriteWoDiery.get(i).getOvulTest(),
                            WriteWoDiery.get(i).getMenstruation(),

                            WriteWoDiery.get(i).getUserPar1(),
                            WriteWoDiery.get(i).getUserPar2(),
                            WriteWoDiery.get(i).getUserPar3(),
                            WriteWoDiery.get(i).getCondom(),
                            WriteWoDiery.get(i).getOrgasm()
                    );
                }
                else {
                    // addItem inserts a new row and reports failure only through its own log and
                    // toast. The loop goes on to the next entry whatever the outcome.
                    ManController.addItem(
                            context,
                            0,
                            WriteWoDiery.get(i).getNote(),
                            WriteWoDiery.get(i).getNachkonper(),
                            WriteWoDiery.get(i).getSymptoms(),
                            WriteWoDiery.get(i).getMood(),
                            WriteWoDiery.get(i).getTablet(),
                            WriteWoDiery.get(i).getSex(),
                            WriteWoDiery.get(i).getTemp(),
                            WriteWoDiery.get(i).getWeight(),
                            WriteWoDiery.get(i).getWaist(),
                            WriteWoDiery.get(i).getChest(),
                            WriteWoDiery.get(i).getHip(),
                            WriteWoDiery.get(i).getPressure(),
                            WriteWoDiery.get(i).getHeartrate(),
                            false,
                            WriteWoDiery.get(i).getTempUnit(),
                            WriteWoDiery.get(i).getWeightUnit(),
                            WriteWoDiery.get(i).getLengthWaistUnit(),
                            WriteWoDiery.get(i).getLengthChestUnit(),
                            WriteWoDiery.get(i).getLengthHipUnit(),
                            WriteWoDiery.get(i).getDay(),
                            WriteWoDiery.get(i).getMonth(),
                            WriteWoDiery.get(i).getYear(),
                            WriteWoDiery.get(i).getOvulTest(),
                            WriteWoDiery.get(i).getMenstruation(),
                            WriteWoDiery.get(i).getUserPar1(),
                            WriteWoDiery.get(i).getUserPar2(),
                            WriteWoDiery.get(i).getUserPar3(),
                            WriteWoDiery.get(i).getCondom(),
                            WriteWoDiery.get(i).getOrgasm()
                    );
                }
            }
        }
        // The lookup connection is closed only after every entry has been written.
        db.close();
        database.close();
    }
    /**
     * Reads every diary row, sorted by year, then month, then day. Returns null when the table is
     * empty. Unlike the read-for-day method there is no try block here, so a database or column
     * error is thrown out to the caller.
     */
    public static ArrayList<WoDiery> readALLWoDiery(Context context) {
        DatabaseOpenHelper database;
        SQLiteDatabase db;

        // Still null at return time when the query gives no rows.
        ArrayList<WoDiery> ArrayReadWoDiery = null;
        WoDiery ReadWoDiery;
        Cursor cursor = null;

        database = new DatabaseOpenHelper(context);
        db = database.getReadableDatabase();

            // With no selection, every row is returned. Sorting by year first, then month, then
            // day gives chronological order when these columns hold plain numbers. For example, a
            // row with month 2 sorts before one with month 3 in the same year, whatever their days
            // are.
            cursor = db.query("WoDiery", new String[] {
                    "_id",
                    "date",
                    "note",
                    "nachkonper",
                    "symptoms",
                    "mood",
                    "tablet",
                    "sex",
                    "temp",
                    "weight",
                    "waist",
                    "chest",
                    "hip",
                    "pressure",
                    "heartrate",
                    "temp_unit",
                    "weight_unit",
                    "length_waist_unit",
                    "length_chest_unit",
                    "length_hip_unit",
                    "day",
                    "month",
                    "year",
                    "ovul_test",
                    "menstruation",
                    "userpar1",
                    "userpar2",
                    "userpar3",
                    "condom",
                    "orgasm"
            } ,null,null,null,null,"year, month, day");
            // The first row is handled on its own so the list can be created only when there is
            // data. The while loop below then continues from this row.
            if (cursor.moveToFirst()) {
                ArrayReadWoDiery = new ArrayList<> ();
                ReadWoDiery = new WoDiery();
                ReadWoDiery.setId(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
                ReadWoDiery.setDate(cursor.getLong(cursor.getColumnIndexOrThrow("date")));
                ReadWoDiery.setNote(cursor.getString(cursor.getColumnIndexOrThrow("note")));
                ReadWoDiery.setNachkonper(cursor.getInt(cursor.getColumnIndexOrThrow("nachkonper")));
                ReadWoDiery.setSymptoms(cursor.getString(cursor.getColumnIndexOrThrow("symptoms")));
                ReadWoDiery.setMood(cursor.getString(cursor.getColumnIndexOrThrow("mood")));
                ReadWoDiery.setTablet(cursor.getString(cursor.getColumnIndexOrThrow("tablet")));
                ReadWoDiery.setSex(cursor.getInt(cursor.getColumnIndexOrThrow("sex")));
                ReadWoDiery.setTemp(cursor.getInt(cursor.getColumnIndexOrThrow("temp")));
                ReadWoDiery.setWeight(cursor.getInt(cursor.getColumnIndexOrThrow("weight")));
                ReadWoDiery.setWaist(cursor.getInt(cursor.getColumnIndexOrThrow("waist")));
                ReadWoDiery.setChest(cursor.getInt(cursor.getColumnIndexOrThrow("chest")));
                ReadWoDiery.setHip(cursor.getInt(cursor.getColumnIndexOrThrow("hip")));
                ReadWoDiery.setPressure(cursor.getString(cursor.getColumnIndexOrThrow("pressure")));
                ReadWoDiery.setHeartrate(cursor.getInt(cursor.getColumnIndexOrThrow("heartrate")));
                ReadWoDiery.setTempUnit(cursor.getInt(cursor.getColumnIndexOrThrow("temp_unit")));
                ReadWoDiery.setWeightUnit(cursor.getInt(cursor.getColumnIndexOrThrow("weight_unit")));
                ReadWoDiery.setLengthWaistUnit(cursor.getInt(cursor.getColumnIndexOrThrow("length_waist_unit")));
                ReadWoDiery.setLengthChestUnit(cursor.getInt(cursor.getColumnIndexOrThrow("length_chest_unit")));
                ReadWoDiery.setLengthHipUnit(cursor.getInt(cursor.getColumnIndexOrThrow("length_hip_unit")));
                ReadWoDiery.setDay(cursor.getInt(cursor.getColumnIndexOrThrow("day")));
                ReadWoDiery.setMonth(cursor.getInt(cursor.getColumnIndexOrThrow("month")));
                ReadWoDiery.setYear(cursor.getInt(cursor.getColumnIndexOrThrow("year")));
                ReadWoDiery.setOvulTest(cursor.getInt(cursor.getColumnIndexOrThrow("ovul_test")));
                ReadWoDiery.setMenstruation(cursor.getInt(cursor.getColumnIndexOrThrow("menstruation")));
                ReadWoDiery.setPar1(cursor.getInt(cursor.getColumnIndexOrThrow("userpar1")));
                ReadWoDiery.setPar2(cursor.getInt(cursor.getColumnIndexOrThrow("userpar2")));
                ReadWoDiery.setPar3(cursor.getInt(cursor.getColumnIndexOrThrow("userpar3")));
                ReadWoDiery.setCondom(cursor.getInt(cursor.getColumnIndexOrThrow("condom")));
                ReadWoDiery.setOrgasm(cursor.getInt(cursor.getColumnIndexOrThrow("orgasm")));
                ArrayReadWoDiery.add(ReadWoDiery);
            }
            // moveToNext moves on from the current row. After a successful moveToFirst it starts
            // at the second row. After a failed moveToFirst, on an empty cursor, it returns false
            // at once, so the loop never adds to the null list.
            while (cursor.moveToNext()) {
                ReadWoDiery = new WoDiery();
                ReadWoDiery.setId(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
                ReadWoDiery.setDate(cursor.getLong(cursor.getColumnIndexOrThrow("date")));
                ReadWoDiery.setNote(cursor.getString(cursor.getColumnIndexOrThrow("note")));
                ReadWoDiery.setNachkonper(cursor.getInt(cursor.getColumnIndexOrThrow("nachkonper")));
                ReadWoDiery.setSymptoms(cursor.getString(cursor.getColumnIndexOrThrow("symptoms")));
                ReadWoDiery.setMood(cursor.getString(cursor.getColumnIndexOrThrow("mood")));
                ReadWoDiery.setTablet(cursor.getString(cursor.getColumnIndexOrThrow("tablet")));
                ReadWoDiery.setSex(cursor.getInt(cursor.getColumnIndexOrThrow("sex")));
                ReadWoDiery.setTemp(cursor.getInt(cursor.getColumnIndexOrThrow("temp")));
                ReadWoDiery.setWeight(cursor.getInt(cursor.getColumnIndexOrThrow("weight")));
                ReadWoDiery.setWaist(cursor.getInt(cursor.getColumnIndexOrThrow("waist")));
                ReadWoDiery.setChest(cursor.getInt(cursor.getColumnIndexOrThrow("chest")));
                ReadWoDiery.setHip(cursor.getInt(cursor.getColumnIndexOrThrow("hip")));
                ReadWoDiery.setPressure(cursor.getString(cursor.getColumnIndexOrThrow("pressure")));
                ReadWoDiery.setHeartrate(cursor.getInt(cursor.getColumnIndexOrThrow("heartrate")));
                ReadWoDiery.setTempUnit(cursor.getInt(cursor.getColumnIndexOrThrow("temp_unit")));
                ReadWoDiery.setWeightUnit(cursor.getInt(cursor.getColumnIndexOrThrow("weight_unit")));
                ReadWoDiery.setLengthWaistUnit(cursor.getInt(cursor.getColumnIndexOrThrow("length_waist_unit")));
                ReadWoDiery.setLengthChestUnit(cursor.getInt(cursor.getColumnIndexOrThrow("length_chest_unit")));
                ReadWoDiery.setLengthHipUnit(cursor.getInt(cursor.getColumnIndexOrThrow("length_hip_unit")));
                ReadWoDiery.setDay(cursor.getInt(cursor.getColumnIndexOrThrow("day")));
                ReadWoDiery.setMonth(cursor.getInt(cursor.getColumnIndexOrThrow("month")));
                ReadWoDiery.setYear(cursor.getInt(cursor.getColumnIndexOrThrow("year")));
                ReadWoDiery.setOvulTest(cursor.getInt(cursor.getColumnIndexOrThrow("ovul_test")));
                ReadWoDiery.setMenstruation(cursor.getInt(cursor.getColumnIndexOrThrow("menstruation")));
                ReadWoDiery.setPar1(cursor.getInt(cursor.getColumnIndexOrThrow("userpar1")));
                ReadWoDiery.setPar2(cursor.getInt(cursor.getColumnIndexOrThrow("userpar2")));
                ReadWoDiery.setPar3(cursor.getInt(cursor.getColumnIndexOrThrow("userpar3")));
                ReadWoDiery.setCondom(cursor.getInt(cursor.getColumnIndexOrThrow("condom")));
                ReadWoDiery.setOrgasm(cursor.getInt(cursor.getColumnIndexOrThrow("orgasm")));
                ArrayReadWoDiery.add(ReadWoDiery);
            }
            // The cursor and both database objects are closed before returning. The WoDiery
            // objects already hold copies of every value they need, so the list stays usable after
            // this point.
            cursor.close();
            database.close();
            db.close();
        // A list with one WoDiery per row in date order, or null if there are no rows.
        return ArrayReadWoDiery;
    }


    /**
     * Returns only the rows whose nachkonper is non-zero, carrying just nachkonper, the date parts
     * and ovul_test. As with the other readers, an empty result gives null, and errors are thrown
     * to the caller.
     */
    public static ArrayList<WoDieryForecast> readALLWoDieryForecast(Context context) {
        DatabaseOpenHelper database;
        SQLiteDatabase db;

        ArrayList<WoDieryForecast> ArrayReadWoDieryForecast = null;
        WoDieryForecast ReadWoDiery;
        Cursor cursor = null;

        database = new DatabaseOpenHelper(context);
        db = database.getReadableDatabase();

        // Rows whose nachkonper is NULL are left out as well, because in SQL a comparison with
        // NULL is never true.
        cursor = db.query("WoDiery", new String[]{
                        "nachkonper",
                        "day",
                        "month",
                        "year",
                        "ovul_test"
                }, "nachkonper != 0", null, null, null, "year, month, day");
        // Same pattern as the other readers: moveToFirst creates the list and maps the first row,
        // then the while loop maps the rest.
        if (cursor.moveToFirst()) {
            ArrayReadWoDieryForecast = new ArrayList<>();
            ReadWoDiery = new WoDieryForecast();
            ReadWoDiery.setNachkonper(cursor.getInt(cursor.getColumnIndexOrThrow("nachkonper")));
            ReadWoDiery.setDay(cursor.getInt(cursor.getColumnIndexOrThrow("day")));
            ReadWoDiery.setMonth(cursor.getInt(cursor.getColumnIndexOrThrow("month")));
            ReadWoDiery.setYear(cursor.getInt(cursor.getColumnIndexOrThrow("year")));
            ReadWoDiery.setOvulTest(cursor.getInt(cursor.getColumnIndexOrThrow("ovul_test")));
            ArrayReadWoDieryForecast.add(ReadWoDiery);
        }
        while (cursor.moveToNext()) {
            ReadWoDiery = new WoDieryForecast();
            ReadWoDiery.setNachkonper(cursor.getInt(cursor.getColumnIndexOrThrow("nachkonper")));
            ReadWoDiery.setDay(cursor.getInt(cursor.getColumnIndexOrThrow("day")));
            ReadWoDiery.setMonth(cursor.getInt(cursor.getColumnIndexOrThrow("month")));
            ReadWoDiery.setYear(cursor.getInt(cursor.getColumnIndexOrThrow("year")));
            ReadWoDiery.setOvulTest(cursor.getInt(cursor.getColumnIndexOrThrow("ovul_test")));
            ArrayReadWoDieryForecast.add(ReadWoDiery);
        }
        cursor.close();
        database.close();
        db.close();
        // null when no row has a non-zero nachkonper.
        return ArrayReadWoDieryForecast;
    }

    /**
     * Supplies the weight series, together with the unit of each row, in date order. A row is
     * included when either weight or nachkonper is non-zero. This means a row with weight 0 and
     * nachkonper 3 is still returned, with a weight of 0, so users of the list must not treat
     * every entry as a real measurement.
     */
    public static ArrayList<WoDieryWeight> readALLWoDieryGraphWeight(Context context) {
        DatabaseOpenHelper database;
        SQLiteDatabase db;

        ArrayList<WoDieryWeight> ArrayReadWoDiery = null;
        WoDieryWeight ReadWoDiery;
        Cursor cursor = null;
        database = new DatabaseOpenHelper(context);
        db = database.getReadableDatabase();

            // The OR filter keeps the rows with nachkonper set so they appear in the same
            // date-ordered list as the measurements.
            cursor = db.query("WoDiery", new String[]{
                            "nachkonper",
                            "weight",
                            "weight_unit",
                            "day",
                            "month",
                            "year"
                    }, "weight != 0 or nachkonper != 0", null, null, null, "year, month, day");
            // The list is created only here, on the first row, so a table with no matching rows
            // gives null.
            if (cursor.moveToFirst()) {
                ArrayReadWoDiery = new ArrayList<>();
                ReadWoDiery = new WoDieryWeight();
                ReadWoDiery.setNachkonper(cursor.getInt(cursor.getColumnIndexOrThrow("nachkonper")));
                ReadWoDiery.setWeight(cursor.getInt(cursor.getColumnIndexOrThrow("weight")));
                ReadWoDiery.setWeightUnit(cursor.getInt(cursor.getColumnIndexOrThrow("weight_unit")));
                ReadWoDiery.setDay(cursor.getInt(cursor.getColumnIndexOrThrow("day")));
                ReadWoDiery.setMonth(cursor.getInt(cursor.getColumnIndexOrThrow("month")));
                ReadWoDiery.setYear(cursor.getInt(cursor.getColumnIndexOrThrow("year")));
                ArrayReadWoDiery.add(ReadWoDiery);
            }
            // Maps the second and later rows; on an empty cursor it never runs.
            while (cursor.moveToNext()) {
                ReadWoDiery = new WoDieryWeight();
                ReadWoDiery.setNachkonper(cursor.getInt(cursor.getColumnIndexOrThrow("nachkonper")));
                ReadWoDiery.setWeight(cursor.getInt(cursor.getColumnIndexOrThrow("weight")));
                ReadWoDiery.setWeightUnit(cursor.getInt(cursor.getColumnIndexOrThrow("weight_unit")));
                ReadWoDiery.setDay(cursor.getInt(cursor.getColumnIndexOrThrow("day")));
                ReadWoDiery.setMonth(cursor.getInt(cursor.getColumnIndexOrThrow("month")));
                ReadWoDiery.setYear(cursor.getInt(cursor.getColumnIndexOrThrow("year")));
                ArrayReadWoDiery.add(ReadWoDiery);
            }
            cursor.close();
            database.close();
            db.close();

        // null when no row matches the filter. Otherwise the list holds one entry per matching
        // row, oldest first.
        return ArrayReadWoDiery;
    }

    /**
     * Works like the weight reader but for waist and length_waist_unit. A row is included when
     * either waist or nachkonper is non-zero, and the result is null when nothing matches.
     */
    public static ArrayList<WoDieryWaist> readALLWoDieryWaist(Context context) {
        DatabaseOpenHelper database;
        SQLiteDatabase db;

        ArrayList<WoDieryWaist> ArrayReadWoDiery = null;
        WoDieryWaist ReadWoDiery;
        Cursor cursor = null;
        database = new DatabaseOpenHelper(context);
        db = database.getReadableDatabase();

        // Rows whose waist is 0 but whose nachkonper is set are included, and they carry a waist
        // of 0.
        cursor = db.query("WoDiery", new String[]{
                        "nachkonper",
                        "waist",
                        "length_waist_unit",
                        "day",
                        "month",
                        "year"
                }, "waist != 0 or nachkonper != 0", null, null, null, "year, month, day");
        if (cursor.moveToFirst()) {
            ArrayReadWoDiery = new ArrayList<>();
            ReadWoDiery = new WoDieryWaist();
            ReadWoDiery.setNachkonper(cursor.getInt(cursor.getColumnIndexOrThrow("nachkonper")));
            ReadWoDiery.setWaist(cursor.getInt(cursor.getColumnIndexOrThrow("waist")));
            ReadWoDiery.setLengthWaistUnit(cursor.getInt(cursor.getColumnIndexOrThrow("length_waist_unit")));
            ReadWoDiery.setDay(cursor.getInt(cursor.getColumnIndexOrThrow("day")));
            ReadWoDiery.setMonth(cursor.getInt(cursor.getColumnIndexOrThrow("month")));
            ReadWoDiery.setYear(cursor.getInt(cursor.getColumnIndexOrThrow("year")));
            ArrayReadWoDiery.add(ReadWoDiery);
        }
        while (cursor.moveToNext()) {
            ReadWoDiery = new WoDieryWaist();
            ReadWoDiery.setNachkonper(cursor.getInt(cursor.getColumnIndexOrThrow("nachkonper")));
            ReadWoDiery.setWaist(cursor.getInt(cursor.getColumnIndexOrThrow("waist")));
            ReadWoDiery.setLengthWaistUnit(cursor.getInt(cursor.getColumnIndexOrThrow("length_waist_unit")));
            ReadWoDiery.setDay(cursor.getInt(cursor.getColumnIndexOrThrow("day")));
            ReadWoDiery.setMonth(cursor.getInt(cursor.getColumnIndexOrThrow("month")));
            ReadWoDiery.setYear(cursor.getInt(cursor.getColumnIndexOrThrow("year")));
            ArrayReadWoDiery.add(ReadWoDiery);
        }
        cursor.close();
        database.close();
        db.close();

        return ArrayReadWoDiery;
    }

    /**
     * Temperature series reader with the same filter, ordering and null-on-empty rules as the
     * weight reader. Temperature is read as an int, so a value is returned exactly as it is stored
     * in the column.
     */
    public static ArrayList<WoDieryTemp> readALLWoDieryGraphTemp(Context context) {
        DatabaseOpenHelper database;
        SQLiteDatabase db;
        ArrayList<WoDieryTemp> ArrayReadWoDiery = null;
        WoDieryTemp ReadWoDiery;
        Cursor cursor = null;
        database = new DatabaseOpenHelper(context);
        db = database.getReadableDatabase();
        // A row is kept when temp or nachkonper is non-zero. Rows where both are NULL or 0 are
        // dropped.
        cursor = db.query("WoDiery", new String[]{
                        "nachkonper",
                        "temp",
                        "temp_unit",
                        "day",
                        "month",
                        "year"
                }, "temp != 0 or nachkonper != 0", null, null, null, "year, month, day");
        if (cursor.moveToFirst()) {
            ArrayReadWoDiery = new ArrayList<>();
            ReadWoDiery = new WoDieryTemp();
            ReadWoDiery.setNachkonper(cursor.getInt(cursor.getColumnIndexOrThrow("nachkonper")));
            ReadWoDiery.setTemp(cursor.getInt(cursor.getColumnIndexOrThrow("temp")));
            ReadWoDiery.setTempUnit(cursor.getInt(cursor.getColumnIndexOrThrow("temp_unit")));
            ReadWoDiery.setDay(cursor.getInt(cursor.getColumnIndexOrThrow("day")));
            ReadWoDiery.setMonth(cursor.getInt(cursor.getColumnIndexOrThrow("month")));
            ReadWoDiery.setYear(cursor.getInt(cursor.getColumnIndexOrThrow("year")));
            ArrayReadWoDiery.add(ReadWoDiery);
        }

        while (cursor.moveToNext()) {
            ReadWoDiery = new WoDieryTemp();
            ReadWoDiery.setNachkonper(cursor.getInt(cursor.getColumnIndexOrThrow("nachkonper")));
            ReadWoDiery.setTemp(cursor.getInt(cursor.getColumnIndexOrThrow("temp")));
            ReadWoDiery.setTempUnit(cursor.getInt(cursor.getColumnIndexOrThrow("temp_unit")));
            ReadWoDiery.setDay(cursor.getInt(cursor.getColumnIndexOrThrow("day")));
            ReadWoDiery.setMonth(cursor.getInt(cursor.getColumnIndexOrThrow("month")));
            ReadWoDiery.setYear(cursor.getInt(cursor.getColumnIndexOrThrow("year")));
            ArrayReadWoDiery.add(ReadWoDiery);
        }
        cursor.close();
        database.close();
        db.close();

        return ArrayReadWoDiery;
    }

    /**
     * Chest series reader, built the same way as the other graph readers, with length_chest_unit
     * returned for each row.
     */
    public static ArrayList<WoDieryChest> readALLWoDieryGraphChest(Context context) {
        DatabaseOpenHelper database;
        SQLiteDatabase db;
        ArrayList<WoDieryChest> ArrayReadWoDiery = null;
        WoDieryChest ReadWoDiery;
        Cursor cursor = null;
        database = new DatabaseOpenHelper(context);
        db = database.getReadableDatabase();
        // A row is kept when chest or nachkonper is non-zero. A row with only nachkonper set comes
        // back with a chest value of 0.
        cursor = db.query("WoDiery", new String[]{
                        "nachkonper",
                        "chest",
                        "length_chest_unit",
                        "day",
                        "month",
                        "year"
                }, "chest != 0 or nachkonper != 0", null, null, null, "year, month, day");
        if (cursor.moveToFirst()) {
            ArrayReadWoDiery = new ArrayList<>();
            ReadWoDiery = new WoDieryChest();
            ReadWoDiery.setNachkonper(cursor.getInt(cursor.getColumnIndexOrThrow("nachkonper")));
            ReadWoDiery.setChest(cursor.getInt(cursor.getColumnIndexOrThrow("chest")));
            ReadWoDiery.setLengthChestUnit(cursor.getInt(cursor.getColumnIndexOrThrow("length_chest_unit")));
            ReadWoDiery.setDay(cursor.getInt(cursor.getColumnIndexOrThrow("day")));
            ReadWoDiery.setMonth(cursor.getInt(cursor.getColumnIndexOrThrow("month")));
            ReadWoDiery.setYear(cursor.getInt(cursor.getColumnIndexOrThrow("year")));
            ArrayReadWoDiery.add(ReadWoDiery);
        }

        while (cursor.moveToNext()) {
            ReadWoDiery = new WoDieryChest();
            ReadWoDiery.setNachkonper(cursor.getInt(cursor.getColumnIndexOrThrow("nachkonper")));
            ReadWoDiery.setChest(cursor.getInt(cursor.getColumnIndexOrThrow("chest")));
            ReadWoDiery.setLengthChestUnit(cursor.getInt(cursor.getColumnIndexOrThrow("length_chest_unit")));
            ReadWoDiery.setDay(cursor.getInt(cursor.getColumnIndexOrThrow("day")));
            ReadWoDiery.setMonth(cursor.getInt(cursor.getColumnIndexOrThrow("month")));
            ReadWoDiery.setYear(cursor.getInt(cursor.getColumnIndexOrThrow("year")));
            ArrayReadWoDiery.add(ReadWoDiery);
        }
        cursor.close();
        database.close();
        db.close();

        return ArrayReadWoDiery;
    }

    /**
     * Hip series reader, built the same way as the other graph readers, with length_hip_unit
     * returned for each row.
     */
    public static ArrayList<WoDieryHip> readALLWoDieryGraphHip(Context context) {
        DatabaseOpenHelper database;
        SQLiteDatabase db;
        ArrayList<WoDieryHip> ArrayReadWoDiery = null;
        WoDieryHip ReadWoDiery;
        Cursor cursor = null;
        database = new DatabaseOpenHelper(context);
        db = database.getReadableDatabase();
        // A row is kept when hip or nachkonper is non-zero. The rows are sorted by date, oldest
        // first.
        cursor = db.query("WoDiery", new String[]{
                        "nachkonper",
                        "hip",
                        "length_hip_unit",
                        "day",
                        "month",
                        "year"
                }, "hip != 0 or nachkonper != 0", null, null, null, "year, month, day");
        if (cursor.moveToFirst()) {
            ArrayReadWoDiery = new ArrayList<>();
            ReadWoDiery = new WoDieryHip();
            ReadWoDiery.setNachkonper(cursor.getInt(cursor.getColumnIndexOrThrow("nachkonper")));
            ReadWoDiery.setHip(cursor.getInt(cursor.getColumnIndexOrThrow("hip")));
            ReadWoDiery.setLengthHipUnit(cursor.getInt(cursor.getColumnIndexOrThrow("length_hip_unit")));
            ReadWoDiery.setDay(cursor.getInt(cursor.getColumnIndexOrThrow("day")));
            ReadWoDiery.setMonth(cursor.getInt(cursor.getColumnIndexOrThrow("month")));
            ReadWoDiery.setYear(cursor.getInt(cursor.getColumnIndexOrThrow("year")));
            ArrayReadWoDiery.add(ReadWoDiery);
        }

        while (cursor.moveToNext()) {
            ReadWoDiery = new WoDieryHip();
            ReadWoDiery.setNachkonper(cursor.getInt(cursor.getColumnIndexOrThrow("nachkonper")));
            ReadWoDiery.setHip(cursor.getInt(cursor.getColumnIndexOrThrow("hip")));
            ReadWoDiery.setLengthHipUnit(cursor.getInt(cursor.getColumnIndexOrThrow("length_hip_unit")));
            ReadWoDiery.setDay(cursor.getInt(cursor.getColumnIndexOrThrow("day")));
            ReadWoDiery.setMonth(cursor.getInt(cursor.getColumnIndexOrThrow("month")));
            ReadWoDiery.setYear(cursor.getInt(cursor.getColumnIndexOrThrow("year")));
            ArrayReadWoDiery.add(ReadWoDiery);
        }
        cursor.close();
        database.close();
        db.close();

        return ArrayReadWoDiery;
    }

    /**
     * Reads the first user parameter series. No unit column is read, only the date parts,
     * nachkonper and userpar1. The result is null when nothing matches.
     */
    public static ArrayList<WoDieryPar1> readALLWoDieryGraphPar1(Context context) {
        DatabaseOpenHelper database;
        SQLiteDatabase db;

        ArrayList<WoDieryPar1> ArrayReadWoDiery = null;
        WoDieryPar1 ReadWoDiery;
        Cursor cursor = null;
        database = new DatabaseOpenHelper(context);
        db = database.getReadableDatabase();

        // A row is kept when userpar1 or nachkonper is non-zero. A zero value for the parameter is
        // therefore dropped unless nachkonper is set on that row.
        cursor = db.query("WoDiery", new String[]{
                        "nachkonper",
                        "day",
                        "month",
                        "year",
                        "userpar1"
                }, "userpar1 != 0 or nachkonper != 0", null, null, null, "year, month, day");
        if (cursor.moveToFirst()) {
            ArrayReadWoDiery = new ArrayList<>();
            ReadWoDiery = new WoDieryPar1();
            ReadWoDiery.setNachkonper(cursor.getInt(cursor.getColumnIndexOrThrow("nachkonper")));
            ReadWoDiery.setDay(cursor.getInt(cursor.getColumnIndexOrThrow("day")));
            ReadWoDiery.setMonth(cursor.getInt(cursor.getColumnIndexOrThrow("month")));
            ReadWoDiery.setYear(cursor.getInt(cursor.getColumnIndexOrThrow("year")));
            ReadWoDiery.setPar1(cursor.getInt(cursor.getColumnIndexOrThrow("userpar1")));
            ArrayReadWoDiery.add(ReadWoDiery);
        }
        while (cursor.moveToNext()) {
            ReadWoDiery = new WoDieryPar1();
            ReadWoDiery.setNachkonper(cursor.getInt(cursor.getColumnIndexOrThrow("nachkonper")));
            ReadWoDiery.setDay(cursor.getInt(cursor.getColumnIndexOrThrow("day")));
            ReadWoDiery.setMonth(cursor.getInt(cursor.getColumnIndexOrThrow("month")));
            ReadWoDiery.setYear(cursor.getInt(cursor.getColumnIndexOrThrow("year")));
            ReadWoDiery.setPar1(cursor.getInt(cursor.getColumnIndexOrThrow("userpar1")));
            ArrayReadWoDiery.add(ReadWoDiery);
        }
        cursor.close();
        database.close();
        db.close();
        return ArrayReadWoDiery;
    }

    /**
     * Reads the second user parameter series. It is the same as the first but uses the userpar2
     * column.
     */
    public static ArrayList<WoDieryPar2> readALLWoDieryGraphPar2(Context context) {
        DatabaseOpenHelper database;
        SQLiteDatabase db;

        ArrayList<WoDieryPar2> ArrayReadWoDiery = null;
        WoDieryPar2 ReadWoDiery;
        Cursor cursor = null;
        database = new DatabaseOpenHelper(context);
        db = database.getReadableDatabase();

            // A row is kept when userpar2 or nachkonper is non-zero, sorted by year, month and
            // day.
            cursor = db.query("WoDiery", new String[]{
                            "nachkonper",
                            "day",
                            "month",
                            "year",
                            "userpar2"
                    }, "userpar2 != 0 or nachkonper != 0", null, null, null, "year, month, day");
            if (cursor.moveToFirst()) {
                ArrayReadWoDiery = new ArrayList<>();
                ReadWoDiery = new WoDieryPar2();
                ReadWoDiery.setNachkonper(cursor.getInt(cursor.getColumnIndexOrThrow("nachkonper")));
                ReadWoDiery.setDay(cursor.getInt(cursor.getColumnIndexOrThrow("day")));
                ReadWoDiery.setMonth(cursor.getInt(cursor.getColumnIndexOrThrow("month")));
                ReadWoDiery.setYear(cursor.getInt(cursor.getColumnIndexOrThrow("year")));
                ReadWoDiery.setPar2(cursor.getInt(cursor.getColumnIndexOrThrow("userpar2")));
                ArrayReadWoDiery.add(ReadWoDiery);
            }
            while (cursor.moveToNext()) {
                ReadWoDiery = new WoDieryPar2();
                ReadWoDiery.setNachkonper(cursor.getInt(cursor.getColumnIndexOrThrow("nachkonper")));
                ReadWoDiery.setDay(cursor.getInt(cursor.getColumnIndexOrThrow("day")));
                ReadWoDiery.setMonth(cursor.getInt(cursor.getColumnIndexOrThrow("month")));
                ReadWoDiery.setYear(cursor.getInt(cursor.getColumnIndexOrThrow("year")));
                ReadWoDiery.setPar2(cursor.getInt(cursor.getColumnIndexOrThrow("userpar2")));
                ArrayReadWoDiery.add(ReadWoDiery);
            }
            cursor.close();
            database.close();
            db.close();

        return ArrayReadWoDiery;
    }

    /**
     * Reads the third user parameter series, using the userpar3 column, with the same filter and
     * null-on-empty rule as the other two.
     */
    public static ArrayList<WoDieryPar3> readALLWoDieryGraphPar3(Context context) {
        DatabaseOpenHelper database;
        SQLiteDatabase db;

        ArrayList<WoDieryPar3> ArrayReadWoDiery = null;
        WoDieryPar3 ReadWoDiery;
        Cursor cursor = null;
        database = new DatabaseOpenHelper(context);
        db = database.getReadableDatabase();

            // A row is kept when userpar3 or nachkonper is non-zero.
            cursor = db.query("WoDiery", new String[]{
                            "nachkonper",
                            "day",
                            "month",
                            "year",
                            "userpar3"
                    }, "userpar3 != 0 or nachkonper != 0", null, null, null, "year, month, day");
            if (cursor.moveToFirst()) {
                ArrayReadWoDiery = new ArrayList<>();
                ReadWoDiery = new WoDieryPar3();
                ReadWoDiery.setNachkonper(cursor.getInt(cursor.getColumnIndexOrThrow("nachkonper")));
                ReadWoDiery.setDay(cursor.getInt(cursor.getColumnIndexOrThrow("day")));
                ReadWoDiery.setMonth(cursor.getInt(cursor.getColumnIndexOrThrow("month")));
                ReadWoDiery.setYear(cursor.getInt(cursor.getColumnIndexOrThrow("year")));
                ReadWoDiery.setPar3(cursor.getInt(cursor.getColumnIndexOrThrow("userpar3")));
                ArrayReadWoDiery.add(ReadWoDiery);
            }
            while (cursor.moveToNext()) {
                ReadWoDiery = new WoDieryPar3();
                ReadWoDiery.setNachkonper(cursor.getInt(cursor.getColumnIndexOrThrow("nachkonper")));
                ReadWoDiery.setDay(cursor.getInt(cursor.getColumnIndexOrThrow("day")));
                ReadWoDiery.setMonth(cursor.getInt(cursor.getColumnIndexOrThrow("month")));
                ReadWoDiery.setYear(cursor.getInt(cursor.getColumnIndexOrThrow("year")));
                ReadWoDiery.setPar3(cursor.getInt(cursor.getColumnIndexOrThrow("userpar3")));
                ArrayReadWoDiery.add(ReadWoDiery);
            }
            cursor.close();
            database.close();
            db.close();

        return ArrayReadWoDiery;
    }

    /**
     * Returns the date parts and note text for rows that pass the note filter, oldest first. The
     * result is null when none pass, and any error is thrown to the caller.
     */
    public static ArrayList<WoDieryNote> readALLWoDieryNote(Context context) {
        DatabaseOpenHelper database;
        SQLiteDatabase db;

        ArrayList<WoDieryNote> ArrayReadWoDiery = null;
        WoDieryNote ReadWoDiery;
        Cursor cursor = null;
        database = new DatabaseOpenHelper(context);
        db = database.getReadableDatabase();
            // A row whose note is NULL never passes "note != 0", because a comparison with NULL is
            // not true. Only rows with some stored note value can reach the result.
            cursor = db.query("WoDiery", new String[]{
                            "day",
                            "month",
                            "year",
                            "note"
                    }, "note != 0", null, null, null, "year, month, day");
            if (cursor.moveToFirst()) {
                ArrayReadWoDiery = new ArrayList<>();
                ReadWoDiery = new WoDieryNote();
                ReadWoDiery.setDay(cursor.getInt(cursor.getColumnIndexOrThrow("day")));
                ReadWoDiery.setMonth(cursor.getInt(cursor.getColumnIndexOrThrow("month")));
                ReadWoDiery.setYear(cursor.getInt(cursor.getColumnIndexOrThrow("year")));
                // The note is read as a string, so it is returned exactly as stored.
                ReadWoDiery.setNote(cursor.getString(cursor.getColumnIndexOrThrow("note")));
                ArrayReadWoDiery.add(ReadWoDiery);
            }
            while (cursor.moveToNext()) {
                ReadWoDiery = new WoDieryNote();
                ReadWoDiery.setDay(cursor.getInt(cursor.getColumnIndexOrThrow("day")));
                ReadWoDiery.setMonth(cursor.getInt(cursor.getColumnIndexOrThrow("month")));
                ReadWoDiery.setYear(cursor.getInt(cursor.getColumnIndexOrThrow("year")));
                ReadWoDiery.setNote(cursor.getString(cursor.getColumnIndexOrThrow("note")));
                ArrayReadWoDiery.add(ReadWoDiery);
            }
            cursor.close();
            database.close();
            db.close();

        // null when no row passes the note filter.
        return ArrayReadWoDiery;
    }

    /**
     * Overwrites the shared static value. Because it is static, the new value is seen by every
     * later call to getMaxRowsInNames in the process.
     */
    public static void setMaxRowsInNames(int maxRowsInNames) { ManController.maxRowsInNames = maxRowsInNames; }

    /**
     * Deletes by primary key. The id is the _id that the readers store through setId. If no row
     * has that id, nothing is removed and no error is raised. There is no try block, so a database
     * failure is thrown to the caller.
     */
    public static void delete(Context context, long id) {
        DatabaseOpenHelper database;
        SQLiteDatabase db;
        database = new DatabaseOpenHelper(context);
        db = database.getWritableDatabase();
        // The id is a long concatenated into the where clause, so the clause always has the form
        // "_id = N".
        db.delete("WoDiery", "_id = " + id, null);
        db.close();
        database.close();
    }
    /**
     * Inserts one complete diary row built from the arguments. It does not check whether a row for
     * the same day, month and year already exists; writeALLWoDiery does that check before calling.
     * Any exception is caught, logged and shown as a toast with the exception text, so callers
     * never see it thrown.
     */
    public static void addItem(Context context, long Date, String Note, int NachKonper, String Symptoms, String Mood, String Tablet, int Sex, int Temp, int Weight, int Waist, int Chest, int Hip,
                           String Pressure, int Heartrate, boolean ShowToast, int temp_unit, int weight_unit, int length_waist_unit, int length_chest_unit, int length_hip_unit, int day, int month, int year,
                           int ovul_test, int menstruation, int Par1, int Par2, int Par3, int condom, int orgasm) {

        try {
            // Every column is given a value taken from the arguments. Nothing in this row is left
            // to the table's defaults.
            ContentValues values = new ContentValues();
            values.put("date", Date);
            values.put("note", Note);
            values.put("nachkonper", NachKonper);
            values.put("symptoms", Symptoms);
            values.put("mood", Mood);
            values.put("tablet", Tablet);
            values.put("sex", Sex);
            values.put("temp", Temp);
            values.put("weight", Weight);
            values.put("waist", Waist);
            values.put("chest", Chest);
            values.put("hip", Hip);
            // Pressure is stored as text, while the other measures are stored as ints.
            values.put("pressure", Pressure);
            values.put("heartrate", Heartrate);
            values.put("temp_unit", temp_unit);
            values.put("weight_unit", weight_unit);
            values.put("length_waist_unit", length_waist_unit);
            values.put("length_chest_unit", length_chest_unit);
            values.put("length_hip_unit", length_hip_unit);
            // These three values decide which day the row belongs to. updateItem and
            // writeALLWoDiery later use them to find the row again.
            values.put("day", day);
            values.put("month", month);
            values.put("year", year);
            values.put("ovul_test", ovul_test);
            values.put("menstruation", menstruation);
            values.put("userpar1", Par1);
            values.put("userpar2", Par2);
            values.put("userpar3", Par3);
            values.put("condom", condom);
            values.put("orgasm", orgasm);

            DatabaseOpenHelper database;
            SQLiteDatabase db;
            database = new DatabaseOpenHelper(context);
            db = database.getWritableDatabase();
            // insert returns the new row id, or -1 when the insert fails without throwing an
            // exception.
            long id = db.insert("WoDiery", null, values);
            db.close();
            database.close();
            // The success toast appears only when the insert worked and the caller asked for
            // feedback. writeALLWoDiery passes false, so saving a list in bulk shows no success
            // toasts.
            if (id != -1 && ShowToast)
                Toast.makeText(context, ""+context.getString(R.string.WriteToBD), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            // Error path: the exception is logged with its stack trace and its text is shown to
            // the user. Because Toast is used here, the method must run where toasts can be shown.
            Log.e(TAG, "ERROR -" + e, e);
            Toast.makeText(context, ""+e, Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Overwrites every column of all rows that have the given day, month and year, using the
     * argument values. If no row has that date, nothing is written and no error is raised; only
     * the missing success toast shows it. Exceptions are logged and shown as a toast, as in
     * addItem.
     */
    public static void updateItem(Context context, long Date, String Note, int NachKonper, String Symptoms, String Mood, String Tablet, int Sex, int Temp, int Weight, int Waist, int Chest, int Hip,
                           String Pressure, int Heartrate, boolean ShowToast, int temp_unit, int weight_unit, int length_waist_unit, int length_chest_unit, int length_hip_unit, int day, int month, int year,
                           int ovul_test, int menstruation, int Par1, int Par2, int Par3, int condom, int orgasm) {
        try {
            ContentValues values = new ContentValues();
            values.put("date", Date);
            values.put("note", Note);
            values.put("nachkonper", NachKonper);
            values.put("symptoms", Symptoms);
            values.put("mood", Mood);
            values.put("tablet", Tablet);
            values.put("sex", Sex);
            values.put("temp", Temp);
            values.put("weight", Weight);
            values.put("waist", Waist);
            values.put("chest", Chest);
            values.put("hip", Hip);
            values.put("pressure", Pressure);
            values.put("heartrate", Heartrate);
            values.put("temp_unit", temp_unit);
            values.put("weight_unit", weight_unit);
            values.put("length_waist_unit", length_waist_unit);
            values.put("length_chest_unit", length_chest_unit);
            values.put("length_hip_unit", length_hip_unit);
            values.put("day", day);
            values.put("month", month);
            values.put("year", year);
            values.put("ovul_test", ovul_test);
            values.put("menstruation", menstruation);
            values.put("userpar1", Par1);
            values.put("userpar2", Par2);
            values.put("userpar3", Par3);
            values.put("condom", condom);
            values.put("orgasm", orgasm);
            DatabaseOpenHelper database;
            SQLiteDatabase db;
            database = new DatabaseOpenHelper(context);
            db = database.getWritableDatabase();
            // update returns how many rows changed, not a row id. The where clause is built from
            // three ints, so it always has the form "day=D and month =M and year=Y".
            long id = db.update("WoDiery", values, "day=" + day + " and month =" + month + " and year=" + year, null);

            db.close();
            database.close();
            // A count of 0 means no row has that date. In that case no success toast is shown even
            // when ShowToast is true.
            if (id != 0 && ShowToast)
               Toast.makeText(context, ""+context.getString(R.string.WriteToBD), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Log.e(TAG, "ERROR -" + e, e);
            Toast.makeText(context, ""+e, Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Sets nachkonper on the rows with the given day, month and year. The date column is reset to
     * 0, and the three date columns are rewritten with the same values they already match. Every
     * other column keeps its stored value. If no row has that date, nothing happens and nothing is
     * reported.
     */
    public static void updateItemNachKonper(Context context, int day, int month, int year, int NachKonper) {
        try {
            ContentValues values = new ContentValues();
            // date is written as 0 on every call, the same value writeALLWoDiery passes through
            // addItem and updateItem.
            values.put("date", 0);
            values.put("day", day);
            values.put("month", month);
            values.put("year", year);
            values.put("nachkonper", NachKonper);

            DatabaseOpenHelper database;
            SQLiteDatabase db;
            database = new DatabaseOpenHelper(context);
            db = database.getWritableDatabase();
            // The number of changed rows is not checked, so the caller cannot tell whether any row
            // matched.
            db.update("WoDiery", values, "day=" + day + " and month =" + month + " and year=" + year, null);

            db.close();
            database.close();

        } catch (Exception e) {
            Log.e(TAG, "ERROR -" + e, e);
            Toast.makeText(context, ""+e, Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Inserts a small row holding only the date, the five unit columns and nachkonper. Every other
     * column is left to the table's defaults. It does not check for an existing row with the same
     * date, so the caller must decide between this method and updateItemNachKonper.
     */
    public static void addItemNachKonper(Context context, int day, int month, int year, int NachKonper) {

        try {
            ContentValues values = new ContentValues();

            // As in the other NachKonper method, date is stored as 0.
            values.put("date", 0);
            values.put("day", day);
            values.put("month", month);
            values.put("year", year);

            // Each of the five unit columns is given the value 100 when this small row is created.
            // Rows made through addItem use the units passed in by the caller instead.
            values.put("temp_unit", 100);
            values.put("weight_unit", 100);
            values.put("length_waist_unit", 100);
            values.put("length_chest_unit", 100);
            values.put("length_hip_unit", 100);

            // nachkonper is the only data value this method stores for the day.
            values.put("nachkonper", NachKonper);

            DatabaseOpenHelper database;
            SQLiteDatabase db;
            database = new DatabaseOpenHelper(context);
            db = database.getWritableDatabase();
            // The return value of insert is ignored, so a failed insert that does not throw an
            // exception goes unreported. Only exceptions reach the log and toast below.
            db.insert("WoDiery", null, values);
            db.close();
            database.close();
        } catch (Exception e) {
            Log.e(TAG, "ERROR -" + e, e);
            Toast.makeText(context, ""+e, Toast.LENGTH_LONG).show();
        }
    }
}
