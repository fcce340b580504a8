package com.calririo.diary;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.icu.util.ChineseCalendar;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Chinese-calendar child-sex chart: the mother's lunar age at conception and the lunar month of
 * conception give boy or girl. Months in this class are zero-based, as Calendar.MONTH.
 */
public class calc_sex_of_the_child_1 extends Activity {

	static final int NO_ANSWER = 0;
	static final int BOY = 1;
	static final int GIRL = 2;

	static final int FIRST_AGE = 18;
	// One row per lunar age from 18 to 45, one letter per lunar month from 1 to 12.
	static final String[] CHART = {
			"GBGBBBBBBBBB", // 18
			"BGBGGBBBBBGG", // 19
			"GBGBBBBBBGBB", // 20
			"BGGGGGGGGGGG", // 21
			"GBBGBGGBGGGG", // 22
			"BBBGBBGGGBBG", // 23
			"BGBBGBBGGGGG", // 24
			"GBBGGBGBBBBB", // 25
			"BGBGGBGBGGGG", // 26
			"GBGBGGBBBBGB", // 27
			"BGBGGGBBBBGG", // 28
			"GBGGBBBBBGGG", // 29
			"BGGGGGGGGGBB", // 30
			"BGBGGGGGGGGB", // 31
			"BGBGGGGGGGGB", // 32
			"GBGBGGGBGGGB", // 33
			"BGBGGGGGGGBB", // 34
			"BBGBGGGBGGBB", // 35
			"BGBBBGBBGGGG", // 36
			"GGBGGGBGGBBB", // 37
			"BGBGGGBGBGBG", // 38
			"GBBGGGBGBBGB", // 39
			"BGBGBGGBGBGB", // 40
			"GBGBGBGGBGBG", // 41
			"BGBGBGBGGBGB", // 42
			"GBGBGBGBGGGG", // 43
			"BBGBBGBGBGGB", // 44
			"GBBGGGBGBGBB"  // 45
	};

	TextView textViewLunarAge, textViewLunarMonth, textViewResult;
	Button buttonMotherBirth, buttonConception;
	int day_of_mother_birth, month_of_mother_birth, year_of_mother_birth;
	int day_of_conception, month_of_conception, year_of_conception;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calc_sex_of_the_child_1);

		buttonMotherBirth = (Button) findViewById(R.id.buttonMotherBirth);
		buttonConception = (Button) findViewById(R.id.buttonConception);
		textViewLunarAge = (TextView) findViewById(R.id.textViewLunarAge);
		textViewLunarMonth = (TextView) findViewById(R.id.textViewLunarMonth);
		textViewResult = (TextView) findViewById(R.id.textViewResult);

		// Starts with conception today and the mother born 25 years earlier.
		Calendar cal = Calendar.getInstance();
		day_of_conception = cal.get(Calendar.DAY_OF_MONTH);
		month_of_conception = cal.get(Calendar.MONTH);
		year_of_conception = cal.get(Calendar.YEAR);
		cal.add(Calendar.YEAR, -25);
		day_of_mother_birth = cal.get(Calendar.DAY_OF_MONTH);
		month_of_mother_birth = cal.get(Calendar.MONTH);
		year_of_mother_birth = cal.get(Calendar.YEAR);

		ShowUI();
	}

	public void mother_birth_click(View view) {
		new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker picker, int year, int month, int day) {
				year_of_mother_birth = year;
				month_of_mother_birth = month;
				day_of_mother_birth = day;
				ShowUI();
			}
		}, year_of_mother_birth, month_of_mother_birth, day_of_mother_birth).show();
	}

	public void conception_click(View view) {
		new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker picker, int year, int month, int day) {
				year_of_conception = year;
				month_of_conception = month;
				day_of_conception = day;
				ShowUI();
			}
		}, year_of_conception, month_of_conception, day_of_conception).show();
	}

	public void ShowUI() {
		DateFormat formatter = android.text.format.DateFormat.getDateFormat(getApplicationContext());
		buttonMotherBirth.setText(formatter.format(new GregorianCalendar(year_of_mother_birth, month_of_mother_birth, day_of_mother_birth).getTime()));
		buttonConception.setText(formatter.format(new GregorianCalendar(year_of_conception, month_of_conception, day_of_conception).getTime()));

		int lunar_age = lunarAge(year_of_mother_birth, month_of_mother_birth, day_of_mother_birth,
				year_of_conception, month_of_conception, day_of_conception);
		int lunar_month = lunarMonth(year_of_conception, month_of_conception, day_of_conception);
		textViewLunarAge.setText(getString(R.string.sex_child_lunar_age, lunar_age));
		textViewLunarMonth.setText(getString(R.string.sex_child_lunar_month, lunar_month));

		int sex = sexOfTheChild(lunar_age, lunar_month);
		if (sex == BOY) {
			textViewResult.setText(getString(R.string.sex_child_boy));
		} else if (sex == GIRL) {
			textViewResult.setText(getString(R.string.sex_child_girl));
		} else {
			textViewResult.setText(getString(R.string.sex_child_out_of_chart));
		}
	}

	/**
	 * BOY or GIRL from the chart, or NO_ANSWER for a lunar age outside 18..45 or a month outside
	 * 1..12.
	 */
	static int sexOfTheChild(int lunarAge, int lunarMonth) {
		if (lunarAge < FIRST_AGE || lunarAge >= FIRST_AGE + CHART.length || lunarMonth < 1 || lunarMonth > 12) {
			return NO_ANSWER;
		}
		return CHART[lunarAge - FIRST_AGE].charAt(lunarMonth - 1) == 'B' ? BOY : GIRL;
	}

	/**
	 * Lunar (nominal) age at conception: 1 in the Chinese year of birth, one more at each Chinese
	 * New Year.
	 */
	static int lunarAge(int birthYear, int birthMonth, int birthDay, int year, int month, int day) {
		return chinese(year, month, day).get(ChineseCalendar.EXTENDED_YEAR)
				- chinese(birthYear, birthMonth, birthDay).get(ChineseCalendar.EXTENDED_YEAR) + 1;
	}

	/**
	 * Lunar month (1..12) of the date; a leap month counts as the month it repeats.
	 */
	static int lunarMonth(int year, int month, int day) {
		return chinese(year, month, day).get(ChineseCalendar.MONTH) + 1;
	}

	private static ChineseCalendar chinese(int year, int month, int day) {
		// Noon, so the local date is the same day whatever the hour offsets.
		return new ChineseCalendar(new GregorianCalendar(year, month, day, 12, 0).getTime());
	}

}
