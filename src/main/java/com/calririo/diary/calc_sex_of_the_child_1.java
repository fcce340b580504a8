package com.calririo.diary;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.icu.util.ChineseCalendar;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Random;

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
	}

	@Override
	protected void onResume() {
		super.onResume();
		set_Them(this);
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
		DateFormat formatter = formatter(this);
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

	/**
	 * The "them" setting as calc_birthday applies it: themes 1 to 10 (99 picks one at random) give
	 * the root layout its background and its labels their text colour.
	 */
	static void set_Them(Activity activity) {
		int Them = PreferenceManager.getDefaultSharedPreferences(activity).getInt("them", 1);
		if (Them == 99) Them = new Random().nextInt(10) + 1;
		if (Them < 1 || Them > 10) return;
		int[] backgrounds = {R.drawable.background, R.drawable.background_blue, R.drawable.background_blue1,
				R.drawable.background_gray, R.drawable.background_green, R.drawable.background_green1,
				R.drawable.background_pink, R.drawable.background_purple, R.drawable.background_rad,
				R.drawable.background_yellow};
		String[] colors = {"#44230d", "#ffffff", "#44230d", "#f6a874", "#44230d", "#ffffff", "#f6a874",
				"#44230d", "#ffffff", "#ffffff"};
		ViewGroup root_layout = (ViewGroup) activity.findViewById(R.id.root_layout);
		root_layout.setBackgroundResource(backgrounds[Them - 1]);
		ViewGroup labels = (ViewGroup) root_layout.getChildAt(0);
		for (int i = 0; i < labels.getChildCount(); i++) {
			View child = labels.getChildAt(i);
			if (child instanceof TextView && !(child instanceof Button)) {
				((TextView) child).setTextColor(Color.parseColor(colors[Them - 1]));
			}
		}
	}

	/**
	 * The "date_format" setting as calc_birthday reads it: 1 the system's short date, 2 to 4 fixed
	 * patterns.
	 */
	static DateFormat formatter(Context context) {
		int date_format = PreferenceManager.getDefaultSharedPreferences(context).getInt("date_format", 1);
		if (date_format == 2) return new SimpleDateFormat("dd.MM.yyyy");
		if (date_format == 3) return new SimpleDateFormat("MM.dd.yyyy");
		if (date_format == 4) return new SimpleDateFormat("yyyy.MM.dd");
		return android.text.format.DateFormat.getDateFormat(context);
	}

	private static ChineseCalendar chinese(int year, int month, int day) {
		// Noon, so the local date is the same day whatever the hour offsets.
		return new ChineseCalendar(new GregorianCalendar(year, month, day, 12, 0).getTime());
	}

}
