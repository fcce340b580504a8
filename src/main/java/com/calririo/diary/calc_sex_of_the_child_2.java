package com.calririo.diary;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Sex of the child by blood renewal: the mother's blood renews every 3 years and the father's
 * every 4 years, counted from birth. The parent whose blood renewed more recently before
 * conception decides: the father gives a boy, the mother a girl. Months in this class are
 * zero-based, as Calendar.MONTH.
 */
public class calc_sex_of_the_child_2 extends Activity {

	static final int NO_ANSWER = 0;
	static final int BOY = 1;
	static final int GIRL = 2;

	static final int MOTHER_RENEWAL_YEARS = 3;
	static final int FATHER_RENEWAL_YEARS = 4;

	TextView textViewMotherBlood, textViewFatherBlood, textViewResult;
	Button buttonMotherBirth, buttonFatherBirth, buttonConception;
	int day_of_mother_birth, month_of_mother_birth, year_of_mother_birth;
	int day_of_father_birth, month_of_father_birth, year_of_father_birth;
	int day_of_conception, month_of_conception, year_of_conception;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calc_sex_of_the_child_2);

		buttonMotherBirth = (Button) findViewById(R.id.buttonMotherBirth);
		buttonFatherBirth = (Button) findViewById(R.id.buttonFatherBirth);
		buttonConception = (Button) findViewById(R.id.buttonConception);
		textViewMotherBlood = (TextView) findViewById(R.id.textViewMotherBlood);
		textViewFatherBlood = (TextView) findViewById(R.id.textViewFatherBlood);
		textViewResult = (TextView) findViewById(R.id.textViewResult);

		// Starts with conception today, the mother born 25 and the father 28 years earlier.
		Calendar cal = Calendar.getInstance();
		day_of_conception = cal.get(Calendar.DAY_OF_MONTH);
		month_of_conception = cal.get(Calendar.MONTH);
		year_of_conception = cal.get(Calendar.YEAR);
		day_of_mother_birth = day_of_conception;
		month_of_mother_birth = month_of_conception;
		year_of_mother_birth = year_of_conception - 25;
		day_of_father_birth = day_of_conception;
		month_of_father_birth = month_of_conception;
		year_of_father_birth = year_of_conception - 28;
		// 29 February moves to 28 February in a year that has none.
		if (month_of_conception == Calendar.FEBRUARY && day_of_conception == 29) {
			day_of_mother_birth = 28;
			day_of_father_birth = 28;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		calc_sex_of_the_child_1.set_Them(this);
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

	public void father_birth_click(View view) {
		new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker picker, int year, int month, int day) {
				year_of_father_birth = year;
				month_of_father_birth = month;
				day_of_father_birth = day;
				ShowUI();
			}
		}, year_of_father_birth, month_of_father_birth, day_of_father_birth).show();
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
		DateFormat formatter = calc_sex_of_the_child_1.formatter(this);
		buttonMotherBirth.setText(formatter.format(new GregorianCalendar(year_of_mother_birth, month_of_mother_birth, day_of_mother_birth).getTime()));
		buttonFatherBirth.setText(formatter.format(new GregorianCalendar(year_of_father_birth, month_of_father_birth, day_of_father_birth).getTime()));
		buttonConception.setText(formatter.format(new GregorianCalendar(year_of_conception, month_of_conception, day_of_conception).getTime()));

		int mother_days = daysSinceRenewal(year_of_mother_birth, month_of_mother_birth, day_of_mother_birth,
				year_of_conception, month_of_conception, day_of_conception, MOTHER_RENEWAL_YEARS);
		int father_days = daysSinceRenewal(year_of_father_birth, month_of_father_birth, day_of_father_birth,
				year_of_conception, month_of_conception, day_of_conception, FATHER_RENEWAL_YEARS);

		if (mother_days < 0 || father_days < 0) {
			textViewMotherBlood.setText("");
			textViewFatherBlood.setText("");
			textViewResult.setText(getString(R.string.sex_child_conception_before_birth));
			return;
		}
		textViewMotherBlood.setText(getString(R.string.sex_child_mother_blood, mother_days));
		textViewFatherBlood.setText(getString(R.string.sex_child_father_blood, father_days));

		int sex = sexOfTheChild(mother_days, father_days);
		if (sex == BOY) {
			textViewResult.setText(getString(R.string.sex_child_boy));
		} else if (sex == GIRL) {
			textViewResult.setText(getString(R.string.sex_child_girl));
		} else {
			textViewResult.setText(getString(R.string.sex_child_same_age));
		}
	}

	/**
	 * BOY when the father's blood is younger (fewer days since its last renewal), GIRL when the
	 * mother's is, NO_ANSWER when both are equal or either count is negative.
	 */
	static int sexOfTheChild(int motherDaysSinceRenewal, int fatherDaysSinceRenewal) {
		if (motherDaysSinceRenewal < 0 || fatherDaysSinceRenewal < 0) {
			return NO_ANSWER;
		}
		if (fatherDaysSinceRenewal < motherDaysSinceRenewal) {
			return BOY;
		} else if (motherDaysSinceRenewal < fatherDaysSinceRenewal) {
			return GIRL;
		}
		return NO_ANSWER;
	}

	/**
	 * Days from the last renewal (birth plus a whole multiple of everyYears years) to the given
	 * date, or -1 when the date is before birth.
	 */
	static int daysSinceRenewal(int birthYear, int birthMonth, int birthDay, int year, int month, int day, int everyYears) {
		Calendar date = utcDate(year, month, day);
		Calendar renewal = utcDate(birthYear, birthMonth, birthDay);
		if (date.before(renewal)) {
			return -1;
		}
		// Each renewal is counted from the birth date itself, so 29 February stays on the
		// calendar's rule for that year.
		int renewals = 0;
		while (true) {
			Calendar next = utcDate(birthYear, birthMonth, birthDay);
			next.add(Calendar.YEAR, (renewals + 1) * everyYears);
			if (next.after(date)) {
				break;
			}
			renewal = next;
			renewals++;
		}
		return (int) ((date.getTimeInMillis() - renewal.getTimeInMillis()) / (24L * 60 * 60 * 1000));
	}

	// UTC has no daylight saving, so the difference of two dates is whole days.
	private static Calendar utcDate(int year, int month, int day) {
		Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		cal.clear();
		cal.set(year, month, day);
		return cal;
	}

}
