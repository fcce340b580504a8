/*
 * Creates and versions the SQLite file db.woman.diary, which holds a single table, WoDiery, with
 * one row per diary entry. SQLiteOpenHelper compares the file's stored version with
 * DATABASE_VERSION. A new file gets the full current schema from onCreate, and an older file goes
 * through onUpgrade, which adds the columns its version lacks. dropTables removes the table, and
 * neither of the other two methods calls it.
 */
package com.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseOpenHelper extends SQLiteOpenHelper {
	private static final boolean LOGV = false;
	private static final String DEBUG_TAG = DatabaseOpenHelper.class.getSimpleName();
	/**
	 * Raising this makes the helper run onUpgrade on existing files, so onCreate and onUpgrade
	 * have to be extended together to match it.
	 */
	private static final int DATABASE_VERSION = 5;
    private static final String DATABASE_NAME = "db.woman.diary";
  	public DatabaseOpenHelper(Context context) {	
		super(context, DATABASE_NAME, null, DATABASE_VERSION);	
	}	
	@Override	
	public void onCreate(SQLiteDatabase db) {
		 // A fresh install gets every column the upgrade path adds, so new and upgraded files have
		 // the same column set. Only the five unit columns carry defaults here, while the upgrade
		 // path gives day, month, year and the later flag columns DEFAULT 0. An insert that omits
		 // those columns therefore stores NULL in a fresh file but 0 in an upgraded one. The LONG
		 // type name falls under SQLite's numeric affinity.
		 db.execSQL("CREATE TABLE WoDiery (" +
		 			"_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , "+
	                "date LONG, " +
	                "note TEXT, " +
	                "nachkonper INTEGER, "+
	                "symptoms TEXT, "+
	                "mood TEXT, "+	
	                "tablet TEXT, "+	
	                "sex INTEGER, "+	
	                "temp INTEGER, "+	
	                "weight INTEGER, " +	
	                "waist INTEGER, " +
	                "chest INTEGER, " +
	                "hip INTEGER, " +
	                "pressure TEXT, "+
	                "heartrate INTEGER, "+
	                "temp_unit INTEGER DEFAULT 100, "+
                    "weight_unit INTEGER DEFAULT 100, "+
                    "length_waist_unit INTEGER DEFAULT 100, "+
                    "length_chest_unit INTEGER DEFAULT 100, "+
                    "length_hip_unit INTEGER DEFAULT 100, "+
                    "day INTEGER, "+
                    "month INTEGER, "+
                    "year INTEGER, "+
                    "ovul_test INTEGER, "+
                    "menstruation INTEGER, "+
                    "userpar1 INTEGER, "+
                    "userpar2 INTEGER, "+
                    "userpar3 INTEGER, "+
                    "condom INTEGER, "+
                     "orgasm INTEGER "+
	                ");"
	                );
	}	
	/**
	 * Each branch matches one oldVersion and a target newVersion. The else-if chain runs at most
	 * one of them, and the version 5 branch then runs on its own after it. SQLite rejects ADD
	 * COLUMN for a column that already exists, so a branch
	 * adds only the columns its starting version lacks.
	 */
	@Override	
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        //Обновляем с версии 1 до версии 2
        if(newVersion == 2 && oldVersion == 1){
            // Reached only when the target is exactly 2, which cannot happen while
            // DATABASE_VERSION is 5, and the same holds for both exact-3 branches below. This
            // branch adds the five unit columns with the same default of 100 as onCreate.
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN temp_unit INTEGER DEFAULT 100");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN weight_unit INTEGER DEFAULT 100");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN length_waist_unit INTEGER DEFAULT 100");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN length_chest_unit INTEGER DEFAULT 100");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN length_hip_unit INTEGER DEFAULT 100");

        }else



        //Обновляем с версии 1 до версии 3
        if(newVersion == 3 && oldVersion == 1){
            // From 1 to 3: the unit columns plus day, month, year and ovul_test.
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN temp_unit INTEGER DEFAULT 100");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN weight_unit INTEGER DEFAULT 100");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN length_waist_unit INTEGER DEFAULT 100");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN length_chest_unit INTEGER DEFAULT 100");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN length_hip_unit INTEGER DEFAULT 100");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN day INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN month INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN year INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN ovul_test INTEGER DEFAULT 0");
        }else

        //Обновляем с версии 2 до версии 3
        if(newVersion == 3 && oldVersion == 2){
            // From 2 to 3: only the date parts and ovul_test, since version 2 already has the unit
            // columns.
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN day INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN month INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN year INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN ovul_test INTEGER DEFAULT 0");
        }else

        //Обновляем с версии 3 до версии 4
        if(newVersion >= 4 && oldVersion == 3){
            // With oldVersion 3 and newVersion 5, this branch adds menstruation, userpar1 to
            // userpar3 and condom, and the version 5 check below then adds orgasm.
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN menstruation INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN userpar1 INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN userpar2 INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN userpar3 INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN condom INTEGER DEFAULT 0");
        }else

        //Обновляем с версии 2 до версии 4
        if(newVersion >= 4 && oldVersion == 2){
            // From 2: the version 3 columns followed by the version 4 ones.
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN day INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN month INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN year INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN ovul_test INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN menstruation INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN userpar1 INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN userpar2 INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN userpar3 INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN condom INTEGER DEFAULT 0");
        }else

        //Обновляем с версии 1 до версии 4
        if(newVersion >= 4 && oldVersion == 1){
            // From 1 to 5, every earlier test fails, this branch adds all fourteen columns missing
            // since version 1, and orgasm follows. From 4, nothing in the chain matches and only
            // orgasm is added.
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN temp_unit INTEGER DEFAULT 100");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN weight_unit INTEGER DEFAULT 100");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN length_waist_unit INTEGER DEFAULT 100");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN length_chest_unit INTEGER DEFAULT 100");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN length_hip_unit INTEGER DEFAULT 100");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN day INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN month INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN year INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN ovul_test INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN menstruation INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN userpar1 INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN userpar2 INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN userpar3 INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN condom INTEGER DEFAULT 0");
        }

        //Обновляем с версии 4 до версии 5
        if(newVersion == 5 && oldVersion <= 4) {
            // This is the only branch that adds orgasm, and it runs after any earlier branch
            // when upgrading to version 5.
            db.execSQL("ALTER TABLE WoDiery ADD COLUMN orgasm INTEGER DEFAULT 0");
        }
        // Logged after every upgrade, whichever branches ran.
        Log.d(DEBUG_TAG, "onUpgrade called");
	}

	/**
	 * Drops WoDiery only; nothing here recreates it, so the file has no diary table until a caller
	 * runs onCreate on it.
	 */
	public void dropTables(SQLiteDatabase db ){
		db.execSQL("DROP TABLE IF EXISTS WoDiery");
	}

}
