/*
 * Carries diary data as objects made only of fields and getter and setter pairs, with no logic, so
 * a getter returns exactly what its setter last stored and nothing checks ranges or converts
 * units. WoDiery mirrors a whole row. Each narrow class extends WoDieryDay, which holds the date
 * parts and nachkonper, and adds one measured value, most of them with its unit. WoDieryNote
 * stands outside that hierarchy, so it has no nachkonper.
 */
package com.database;

/**
 * Plain holders for the rows of the WoDiery table (schema in DatabaseOpenHelper).
 * Month is zero-based as in Calendar.MONTH; weight, waist, chest and hip are stored x10,
 * user parameters x100, unit columns default to 100.
 */
public class DatabaseDiary {

	/** One whole day (every column of WoDiery). */
	public static class WoDiery {
		/**
		 * Row key. It stays 0 until setId is called, because the constructor leaves every field at
		 * its Java default.
		 */
		private long id;
		/**
		 * Held next to day, month and year, and nothing here keeps the two forms in step, so each
		 * must be set on its own.
		 */
		private long date;
		private String note;
		/**
		 * The narrow classes keep this value in a field of their own, set through
		 * WoDieryDay.setNachkonper, so it has to be copied across to them explicitly.
		 */
		private int nachkonper;
		/**
		 * The free-text fields are stored as given and are null until set, so callers that read an
		 * object not fully filled must allow for null.
		 */
		private String symptoms;
		private String mood;
		private String tablet;
		private int sex;
		private int temp;
		private int weight;
		private int waist;
		private int chest;
		private int hip;
		/**
		 * Kept as a String, unlike the other measurements, so no number form is imposed on it
		 * here.
		 */
		private String pressure;
		private int heartrate;
		/**
		 * Each unit field sits beside its value: temp with tempUnit, weight with weightUnit, and
		 * waist, chest and hip each with its own length unit.
		 */
		private int tempUnit;
		private int weightUnit;
		private int lengthWaistUnit;
		private int lengthChestUnit;
		private int lengthHipUnit;
		/**
		 * No unit field goes with the three user parameters, either here or in WoDieryPar1 to
		 * WoDieryPar3.
		 */
		private int userPar1;
		private int userPar2;
		private int userPar3;
		private int ovulTest;
		private int day;
		private int month;
		private int year;
		/**
		 * Stored as plain ints with no limit checked here, so what each value means is left to the
		 * callers.
		 */
		private int menstruation;
		private int condom;
		private int orgasm;

		/**
		 * Leaves ints and longs at 0 and strings at null, so a measurement of 0 cannot be told
		 * apart here from one that was never set.
		 */
		public WoDiery() {}

		public long getId() { return id; }
		public void setId(long id) { this.id = id; }
		public long getDate() { return date; }
		public void setDate(long date) { this.date = date; }
		public String getNote() { return note; }
		public void setNote(String note) { this.note = note; }
		public int getNachkonper() { return nachkonper; }
		public void setNachkonper(int nachkonper) { this.nachkonper = nachkonper; }
		public String getSymptoms() { return symptoms; }
		public void setSymptoms(String symptoms) { this.symptoms = symptoms; }
		public String getMood() { return mood; }
		public void setMood(String mood) { this.mood = mood; }
		public String getTablet() { return tablet; }
		public void setTablet(String tablet) { this.tablet = tablet; }
		public int getSex() { return sex; }
		public void setSex(int sex) { this.sex = sex; }
		public int getTemp() { return temp; }
		public void setTemp(int temp) { this.temp = temp; }
		public int getWeight() { return weight; }
		public void setWeight(int weight) { this.weight = weight; }
		public int getWaist() { return waist; }
		public void setWaist(int waist) { this.waist = waist; }
		public int getChest() { return chest; }
		public void setChest(int chest) { this.chest = chest; }
		public int getHip() { return hip; }
		public void setHip(int hip) { this.hip = hip; }
		public String getPressure() { return pressure; }
		public void setPressure(String pressure) { this.pressure = pressure; }
		public int getHeartrate() { return heartrate; }
		public void setHeartrate(int heartrate) { this.heartrate = heartrate; }
		public int getTempUnit() { return tempUnit; }
		public void setTempUnit(int tempUnit) { this.tempUnit = tempUnit; }
		public int getWeightUnit() { return weightUnit; }
		public void setWeightUnit(int weightUnit) { this.weightUnit = weightUnit; }
		public int getLengthWaistUnit() { return lengthWaistUnit; }
		public void setLengthWaistUnit(int lengthWaistUnit) { this.lengthWaistUnit = lengthWaistUnit; }
		public int getLengthChestUnit() { return lengthChestUnit; }
		public void setLengthChestUnit(int lengthChestUnit) { this.lengthChestUnit = lengthChestUnit; }
		public int getLengthHipUnit() { return lengthHipUnit; }
		public void setLengthHipUnit(int lengthHipUnit) { this.lengthHipUnit = lengthHipUnit; }
		public int getUserPar1() { return userPar1; }
		/**
		 * Both setPar1 and setUserPar1 write userPar1, so either name works. The same pair exists
		 * for userPar2 and userPar3, and the setPar names match those of WoDieryPar1 to
		 * WoDieryPar3.
		 */
		public void setPar1(int userPar1) { this.userPar1 = userPar1; }
		public void setUserPar1(int userPar1) { this.userPar1 = userPar1; }
		public int getUserPar2() { return userPar2; }
		public void setPar2(int userPar2) { this.userPar2 = userPar2; }
		public void setUserPar2(int userPar2) { this.userPar2 = userPar2; }
		public int getUserPar3() { return userPar3; }
		public void setPar3(int userPar3) { this.userPar3 = userPar3; }
		public void setUserPar3(int userPar3) { this.userPar3 = userPar3; }
		public int getOvulTest() { return ovulTest; }
		public void setOvulTest(int ovulTest) { this.ovulTest = ovulTest; }
		/**
		 * The date parts are set separately and not validated, so an impossible combination such
		 * as day 31 of a short month is stored as given.
		 */
		public int getDay() { return day; }
		public void setDay(int day) { this.day = day; }
		public int getMonth() { return month; }
		public void setMonth(int month) { this.month = month; }
		public int getYear() { return year; }
		public void setYear(int year) { this.year = year; }
		public int getMenstruation() { return menstruation; }
		public void setMenstruation(int menstruation) { this.menstruation = menstruation; }
		public int getCondom() { return condom; }
		public void setCondom(int condom) { this.condom = condom; }
		public int getOrgasm() { return orgasm; }
		public void setOrgasm(int orgasm) { this.orgasm = orgasm; }
	}

	/** The date of a day that holds something, as the graph and forecast readers see it. */
	public static class WoDieryDay {
		private int nachkonper;
		private int day;
		private int month;
		private int year;

		/**
		 * Spelled getNachKonPer, unlike WoDiery.getNachkonper, while the setter keeps the name
		 * setNachkonper; code that copies between the two classes must use these exact names.
		 */
		public int getNachKonPer() { return nachkonper; }
		public void setNachkonper(int nachkonper) { this.nachkonper = nachkonper; }
		public int getDay() { return day; }
		public void setDay(int day) { this.day = day; }
		public int getMonth() { return month; }
		public void setMonth(int month) { this.month = month; }
		public int getYear() { return year; }
		public void setYear(int year) { this.year = year; }
	}

	/** A period start or end (nachkonper != 0) with its ovulation test. */
	public static class WoDieryForecast extends WoDieryDay {
		/**
		 * Adds only the ovulation test value; the date parts and nachkonper come from WoDieryDay.
		 */
		private int ovulTest;

		public int getOvulTest() { return ovulTest; }
		public void setOvulTest(int ovulTest) { this.ovulTest = ovulTest; }
	}

	/**
	 * Pairs a day's weight with its unit. Like the waist, temp, chest and hip classes below, it
	 * reuses the WoDiery field names, so values move across one to one.
	 */
	public static class WoDieryWeight extends WoDieryDay {
		private int weight;
		private int weightUnit;

		public int getWeight() { return weight; }
		public void setWeight(int weight) { this.weight = weight; }
		public int getWeightUnit() { return weightUnit; }
		public void setWeightUnit(int weightUnit) { this.weightUnit = weightUnit; }
	}

	public static class WoDieryWaist extends WoDieryDay {
		private int waist;
		private int lengthWaistUnit;

		public int getWaist() { return waist; }
		public void setWaist(int waist) { this.waist = waist; }
		public int getLengthWaistUnit() { return lengthWaistUnit; }
		public void setLengthWaistUnit(int lengthWaistUnit) { this.lengthWaistUnit = lengthWaistUnit; }
	}

	/**
	 * Holds the temperature together with its unit, plus the inherited date and nachkonper.
	 */
	public static class WoDieryTemp extends WoDieryDay {
		private int temp;
		private int tempUnit;

		public int getTemp() { return temp; }
		public void setTemp(int temp) { this.temp = temp; }
		public int getTempUnit() { return tempUnit; }
		public void setTempUnit(int tempUnit) { this.tempUnit = tempUnit; }
	}

	public static class WoDieryChest extends WoDieryDay {
		private int chest;
		private int lengthChestUnit;

		public int getChest() { return chest; }
		public void setChest(int chest) { this.chest = chest; }
		public int getLengthChestUnit() { return lengthChestUnit; }
		public void setLengthChestUnit(int lengthChestUnit) { this.lengthChestUnit = lengthChestUnit; }
	}

	/**
	 * Same shape as WoDieryChest: one length value with its own unit field.
	 */
	public static class WoDieryHip extends WoDieryDay {
		private int hip;
		private int lengthHipUnit;

		public int getHip() { return hip; }
		public void setHip(int hip) { this.hip = hip; }
		public int getLengthHipUnit() { return lengthHipUnit; }
		public void setLengthHipUnit(int lengthHipUnit) { this.lengthHipUnit = lengthHipUnit; }
	}

	/**
	 * Carries one user parameter without a unit. Its setter is named setPar1 only, so the longer
	 * setUserPar1 that WoDiery offers does not exist here.
	 */
	public static class WoDieryPar1 extends WoDieryDay {
		private int userPar1;

		public int getUserPar1() { return userPar1; }
		public void setPar1(int userPar1) { this.userPar1 = userPar1; }
	}

	public static class WoDieryPar2 extends WoDieryDay {
		private int userPar2;

		public int getUserPar2() { return userPar2; }
		public void setPar2(int userPar2) { this.userPar2 = userPar2; }
	}

	public static class WoDieryPar3 extends WoDieryDay {
		private int userPar3;

		public int getUserPar3() { return userPar3; }
		public void setPar3(int userPar3) { this.userPar3 = userPar3; }
	}

	/** A day's note with its date. */
	public static class WoDieryNote {
		/**
		 * Not a WoDieryDay, so a note holder has no nachkonper field; it shares only the date
		 * parts and the note with WoDiery.
		 */
		private int day;
		private int month;
		private int year;
		private String note;

		public int getDay() { return day; }
		public void setDay(int day) { this.day = day; }
		public int getMonth() { return month; }
		public void setMonth(int month) { this.month = month; }
		public int getYear() { return year; }
		public void setYear(int year) { this.year = year; }
		public String getNote() { return note; }
		/**
		 * Returns the note as stored, which may be null if it was never set.
		 */
		public void setNote(String note) { this.note = note; }
	}
}
