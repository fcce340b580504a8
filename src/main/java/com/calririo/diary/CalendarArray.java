package com.calririo.diary;

/**
 * Holder of the per-day forecast cell that CalendarCreateArray.CreateCalendarDays builds.
 * nach_Kon_per: 1 period start, 2 period end, 5 predicted period day.
 * ovul_forecast: 1 ovulation (test) day, 2 around it, 8 predicted ovulation, 7 around the prediction.
 * nom_in_arrayList: index of the day's row in the forecast list, -1 for none.
 */
public class CalendarArray {

	public static class CalendarDay {
		private byte day;
		private byte month;
		private short year;
		private short days_from_last_cycle;
		private byte nach_Kon_per;
		private short nom_in_arrayList;
		private byte ovul_test;
		private byte ovul_forecast;

		public byte getDay() { return day; }
		public void setDay(byte day) { this.day = day; }
		public byte getMonth() { return month; }
		public void setMonth(byte month) { this.month = month; }
		public short getYear() { return year; }
		public void setYear(short year) { this.year = year; }
		public short getDays_from_last_cycle() { return days_from_last_cycle; }
		public void setDays_from_last_cycle(short days_from_last_cycle) { this.days_from_last_cycle = days_from_last_cycle; }
		public byte getNach_Kon_per() { return nach_Kon_per; }
		public void setNach_Kon_per(byte nach_Kon_per) { this.nach_Kon_per = nach_Kon_per; }
		public short getNom_in_arrayList() { return nom_in_arrayList; }
		public void setNom_in_arrayList(short nom_in_arrayList) { this.nom_in_arrayList = nom_in_arrayList; }
		public byte getOvul_test() { return ovul_test; }
		public void setOvul_test(byte ovul_test) { this.ovul_test = ovul_test; }
		public byte getOvul_forecast() { return ovul_forecast; }
		public void setOvul_forecast(byte ovul_forecast) { this.ovul_forecast = ovul_forecast; }
	}
}
