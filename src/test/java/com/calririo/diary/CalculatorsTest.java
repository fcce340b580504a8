package com.calririo.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import wheel_lib.WheelView;

/**
 * The calculators, driven as the user does: open one from page_calculations, tap a field, turn the
 * dialog's wheels, press OK, read the result. Lengths in cm and weights in kg unless told.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

	@Before
	public void metricUnits() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("length_unit", 0).putInt("weight_unit", 1).putInt("date_format", 2).commit();
	}

	@Test
	public void dueDateFollowsFromConceptionAndPregnancyDays() {
		Activity a = open("Date of birth", calc_birthday.class);

		// conception 10 Jan 2024 + 280 days: 21 days to 31 Jan, 29 in Feb (leap) = 50, then
		// Mar..Sep 31+30+31+30+31+31+30 = 214 -> 264 on 30 Sep, 16 more -> 16 Oct 2024, a
		// Wednesday in quarter 4, autumn, Libra (Oct 1..23), 2024 % 12 = 8 -> Dragon
		click(a, R.id.date_of_conception);
		Dialog d = ShadowDialog.getLatestDialog();
		wheel(d, R.id.year).setCurrentItem(2024 - 1900);
		wheel(d, R.id.month).setCurrentItem(0);
		wheel(d, R.id.day).setCurrentItem(10 - 1);
		ok(d);
		assertEquals("10.01.2024", text(a, R.id.date_of_conception));
		assertEquals("16.10.2024", text(a, R.id.date_of_birthday));
		assertEquals("280", text(a, R.id.pregnancy_days));
		assertEquals("Wednesday", text(a, R.id.textViewDayOfWeekText));
		assertEquals("4", text(a, R.id.textViewQuarterText));
		assertEquals(a.getString(R.string.autumn), text(a, R.id.textViewTimeOfYearText));
		assertEquals(a.getString(R.string.Libra), text(a, R.id.textViewZodiacalSignText));
		assertEquals(a.getString(R.string.Dragon), text(a, R.id.textViewChineseCalendarText));

		// 266 days instead: conception stays (set last), birth = 30 Sep + 2 = 2 Oct 2024
		click(a, R.id.pregnancy_days);
		d = ShadowDialog.getLatestDialog();
		wheel(d, R.id.times).setCurrentItem(266 - 200);
		ok(d);
		assertEquals("10.01.2024", text(a, R.id.date_of_conception));
		assertEquals("02.10.2024", text(a, R.id.date_of_birthday));
		assertEquals("266", text(a, R.id.pregnancy_days));

		// then a birth date: 2 Oct 2024 is kept, conception moves to 266 days before it; a day
		// past the month's end is held to its last day (31 Feb 2025 -> 28 Feb 2025), and the
		// wheel takes no count under 200 days
		click(a, R.id.date_of_birthday);
		d = ShadowDialog.getLatestDialog();
		wheel(d, R.id.year).setCurrentItem(2025 - 1900);
		wheel(d, R.id.month).setCurrentItem(0);
		wheel(d, R.id.day).setCurrentItem(31 - 1);
		wheel(d, R.id.month).setCurrentItem(1);
		ok(d);
		assertEquals("28.02.2025", text(a, R.id.date_of_birthday));
		click(a, R.id.pregnancy_days);
		d = ShadowDialog.getLatestDialog();
		wheel(d, R.id.times).setCurrentItem(100 - 200);
		ok(d);
		// 28 Feb 2025 - 200 days: 28 + 31 = 59 back to 31 Dec 2024; Dec 31, Nov 30, Oct 31,
		// Sep 30 = 122 more -> 181 on 31 Aug; 19 more -> 12 Aug 2024
		assertEquals("200", text(a, R.id.pregnancy_days));
		assertEquals("12.08.2024", text(a, R.id.date_of_conception));
	}

	@Test
	public void idealWeightByFourFormulas() {
		Activity a = open("Ideal weight", calc_ideal_weight.class);
		setWheel(a, R.id.id_sex, R.id.times, 1); // man
		setWheel(a, R.id.id_age, R.id.times, 2); // > 40
		setWheels(a, R.id.id_growth, 170, 0);

		// no wrist size yet: Broca is left out
		String[] lines = text(a, R.id.textViewGenderResult).split("\n");
		assertEquals(a.getString(R.string.by_Brock) + " - ", lines[0]);

		setWheels(a, R.id.id_wrist_size, 16, 0);
		// Broca: 170 cm is 165..175 -> 170 - 105 = 65; wrist 16 in 14..18 keeps it; > 40 adds
		// 5% -> 68.25; a man takes off nothing -> 68.2 (tenths cut)
		// Lorentz: (170 - 100) - (170 - 150) / 2 = 60.0
		// Devine (man): 170 * 0.394 = 66.98 in; 50 + 6.98 * 2.3 = 66.054 -> 66.0
		// Robinson (man): 52 + 6.98 * 1.9 = 65.262 -> 65.2
		String kg = " " + a.getString(R.string.kilogram_short);
		assertEquals(a.getString(R.string.by_Brock) + ": 68.2" + kg + "\n"
				+ a.getString(R.string.by_Lorentz) + ": 60.0" + kg + "\n"
				+ a.getString(R.string.by_Devine) + ": 66.0" + kg + "\n"
				+ a.getString(R.string.by_Robinson) + ": 65.2" + kg,
				text(a, R.id.textViewGenderResult));
	}

	@Test
	public void bodyFatByNavyFormula() {
		Activity a = open("Body fat percentage", calc_body_fat.class);
		// woman (the default): height 165, waist 70, neck 32, weight 70; hip not given yet
		setWheels(a, R.id.id_growth, 165, 0);
		setWheels(a, R.id.id_waist, 70, 0);
		setWheels(a, R.id.id_neck, 32, 0);
		setWheels(a, R.id.id_weight, 70, 0);
		assertEquals("", text(a, R.id.textViewGenderResult));

		setWheels(a, R.id.id_hip, 95, 0);
		// 495 / (1.29579 - 0.35004 * log10(70 + 95 - 32 = 133) + 0.22100 * log10(165)) - 450
		// = 495 / (1.29579 - 0.35004 * 2.12385 + 0.221 * 2.21748) - 450
		// = 495 / 1.04242 - 450 = 24.856 -> 24.8 %; fat mass 70 * 0.248 = 17.36 -> 17.3 kg
		assertEquals("24.8 % \n17.3 " + a.getString(R.string.kilogram_short),
				text(a, R.id.textViewGenderResult));

		// hip cleared: the old result goes; a man needs no hip
		setWheels(a, R.id.id_hip, 0, 0);
		assertEquals("", text(a, R.id.textViewGenderResult));
		setWheel(a, R.id.id_sex, R.id.times, 1);
		// 495 / (1.0324 - 0.19077 * log10(70 - 32 = 38) + 0.15456 * log10(165)) - 450
		// = 495 / (1.0324 - 0.30138 + 0.34273) - 450 = 495 / 1.07376 - 450 = 10.997 -> 10.9 %;
		// fat mass 70 * 0.109 = 7.63 -> 7.6 kg
		assertEquals("10.9 % \n7.6 " + a.getString(R.string.kilogram_short),
				text(a, R.id.textViewGenderResult));
	}

	@Test
	public void dailyCaloriesByMifflinStJeor() {
		Activity a = open("Daily calorie intake", calc_daily_calorie_intake.class);
		// woman (the default), 165 cm, 60 kg; no age yet
		setWheels(a, R.id.id_growth, 165, 0);
		setWheels(a, R.id.id_weight, 60, 0);
		assertEquals("", text(a, R.id.textViewGenderResult));

		setWheel(a, R.id.id_years, R.id.times, 30);
		click(a, R.id.id_lifestyle);
		Dialog d = ShadowDialog.getLatestDialog();
		((RadioGroup) d.findViewById(R.id.radioButtonGroup)).check(R.id.radio2);
		ok(d);
		// 10 * 60 + 6.25 * 165 - 5 * 30 - 161 = 600 + 1031.25 - 150 - 161 = 1320.25;
		// light exercise * 1.37 = 1808.74 -> 1808
		assertEquals("1808", text(a, R.id.textViewGenderResult));

		// an age turned to 60 and cancelled is not used by the next result
		click(a, R.id.id_years);
		d = ShadowDialog.getLatestDialog();
		wheel(d, R.id.times).setCurrentItem(60);
		d.findViewById(R.id.button2).performClick();
		setWheels(a, R.id.id_weight, 60, 0);
		assertEquals("30", text(a, R.id.id_years));
		assertEquals("1808", text(a, R.id.textViewGenderResult));
	}

	@Test
	public void dailyWaterBySexWeightAndActivity() {
		Activity a = open("Daily water consumption", calc_daily_water_consumption.class);
		setWheel(a, R.id.id_sex, R.id.times, 1); // man
		// nothing to drink worked out yet (0 kg, 0 min)
		assertEquals("", text(a, R.id.textViewResult));

		setWheels(a, R.id.id_weight, 72, 0);
		setWheel(a, R.id.id_time_of_physical_activity, R.id.times, 20);
		// man: 0.04 * 72 + 0.6 * 20 / 60 = 2.88 + 0.2 = 3.08 -> 3.0 litres
		assertEquals("3.0\n" + a.getString(R.string.liters_of_water), text(a, R.id.textViewResult));

		// after leaving and coming back the bottle still ends filled to 3.0 of 9 litres
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
		Animation fill = a.findViewById(R.id.LinearLayoutWater).getAnimation();
		fill.initialize(1, 90, 1, 90);
		fill.setStartTime(0);
		Transformation end = new Transformation();
		fill.getTransformation(10000, end);
		float[] scale = new float[9];
		end.getMatrix().getValues(scale);
		assertEquals(3.0f / 9, scale[Matrix.MSCALE_Y], 0.001f);
	}

	@Test
	public void bmiFromWheelsInEachUnit() {
		Activity a = open("Body mass index", page_bmi.class);
		// 70 kg / (1.75 m)^2 = 70 / 3.0625 = 22.857 -> 22.8
		wheel(a, R.id.growth).setCurrentItem(175);
		wheel(a, R.id.growth1).setCurrentItem(0);
		wheel(a, R.id.weight).setCurrentItem(70);
		wheel(a, R.id.weight1).setCurrentItem(0);
		assertEquals("22.8", text(a, R.id.TextViewBMI));

		// its own units: feet and inches, pounds
		click(a, R.id.TextViewGrowth);
		Dialog d = ShadowDialog.getLatestDialog();
		((RadioGroup) d.findViewById(R.id.radioButtonGroup)).check(R.id.radio2);
		ok(d);
		click(a, R.id.TextViewWeight);
		d = ShadowDialog.getLatestDialog();
		((RadioGroup) d.findViewById(R.id.radioButtonGroup)).check(R.id.radio2);
		ok(d);
		assertEquals(a.getString(R.string.ft_in), text(a, R.id.TextViewGrowth));
		assertEquals(a.getString(R.string.lb), text(a, R.id.TextViewWeight));
		// 5 ft 9 in = 5 * 0.3048 + 9 * 0.0254 = 1.7526 m; 160 lb = 72.575 kg;
		// 72.575 / 3.07161 = 23.627 -> 23.6
		wheel(a, R.id.growth).setCurrentItem(50);
		wheel(a, R.id.growth1).setCurrentItem(90);
		wheel(a, R.id.weight).setCurrentItem(160);
		wheel(a, R.id.weight1).setCurrentItem(0);
		assertEquals("23.6", text(a, R.id.TextViewBMI));

		// a zero height divides by zero: the shown BMI is held at its cap, 100
		wheel(a, R.id.growth).setCurrentItem(0);
		wheel(a, R.id.growth1).setCurrentItem(0);
		assertEquals("100", text(a, R.id.TextViewBMI));
	}

	@Test
	public void childSexByChineseCalendar() {
		// the theme comes from the settings, as in the other calculators (the date format is 2)
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("them", 2).commit();
		Activity a = open("Baby's sex by the Chinese calendar", calc_sex_of_the_child_1.class);
		assertEquals(R.drawable.background_blue, Shadows.shadowOf(a.findViewById(R.id.root_layout).getBackground()).getCreatedFromResId());
		// mother born 15 Jun 1995: after Chinese New Year 1995 (31 Jan), so Chinese year 1995;
		// conception 20 Mar 2024: after New Year 2024 (10 Feb) and the new moon of 10 Mar, so
		// Chinese year 2024, 2nd month. Lunar age 2024 - 1995 + 1 = 30; chart row 30, month 2: girl
		pickDate(a, R.id.buttonMotherBirth, 1995, 5, 15);
		pickDate(a, R.id.buttonConception, 2024, 2, 20);
		assertEquals("20.03.2024", text(a, R.id.buttonConception));
		assertEquals(a.getString(R.string.sex_child_lunar_age, 30), text(a, R.id.textViewLunarAge));
		assertEquals(a.getString(R.string.sex_child_lunar_month, 2), text(a, R.id.textViewLunarMonth));
		assertEquals(a.getString(R.string.sex_child_girl), text(a, R.id.textViewResult));

		// mother born 15 Jun 2010: lunar age 2024 - 2010 + 1 = 15, under the chart's 18
		pickDate(a, R.id.buttonMotherBirth, 2010, 5, 15);
		assertEquals(a.getString(R.string.sex_child_out_of_chart), text(a, R.id.textViewResult));
	}

	@Test
	public void childSexByBloodRenewal() {
		Activity a = open("Baby's sex by blood renewal", calc_sex_of_the_child_2.class);
		// conception 20 Mar 2024. Mother born 15 Jun 1995, renews every 3 years: last on
		// 15 Jun 2022 (2025 is after); to 15 Jun 2023 365 days, to 15 Mar 2024
		// 30+31+31+30+31+30+31+31+29 = 274, +5 -> 644 days. Father born 1 Feb 1992, every
		// 4 years: 1 Feb 2024; 29 days in Feb 2024 + 19 -> 48 days. The father's is younger: boy
		pickDate(a, R.id.buttonConception, 2024, 2, 20);
		pickDate(a, R.id.buttonMotherBirth, 1995, 5, 15);
		pickDate(a, R.id.buttonFatherBirth, 1992, 1, 1);
		assertEquals("01.02.1992", text(a, R.id.buttonFatherBirth));
		assertEquals(a.getString(R.string.sex_child_mother_blood, 644), text(a, R.id.textViewMotherBlood));
		assertEquals(a.getString(R.string.sex_child_father_blood, 48), text(a, R.id.textViewFatherBlood));
		assertEquals(a.getString(R.string.sex_child_boy), text(a, R.id.textViewResult));

		// a mother born after the conception gives no answer
		pickDate(a, R.id.buttonMotherBirth, 2025, 0, 1);
		assertEquals(a.getString(R.string.sex_child_conception_before_birth), text(a, R.id.textViewResult));
		assertEquals("", text(a, R.id.textViewMotherBlood));
	}

	// ---------------------------------------------------------------- helpers

	/** Opens page_calculations, taps the row with this label and starts the intent it sent. */
	private static Activity open(String row, Class<? extends Activity> expected) {
		Activity menu = Robolectric.buildActivity(page_calculations.class).setup().get();
		Button button = findButton(menu.getWindow().getDecorView(), row);
		assertNotNull(row, button);
		button.performClick();
		Intent started = Shadows.shadowOf(menu).getNextStartedActivity();
		assertNotNull(started);
		assertEquals(expected.getName(), started.getComponent().getClassName());
		Activity calc = Robolectric.buildActivity(expected, started).setup().get();
		idle();
		return calc;
	}

	private static Button findButton(View view, String text) {
		if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
			return (Button) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				Button found = findButton(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Taps a field, sets the dialog's whole-number and tenths wheels, presses OK. */
	private static void setWheels(Activity a, int field, int whole, int tenths) {
		click(a, field);
		Dialog d = ShadowDialog.getLatestDialog();
		wheel(d, R.id.num1).setCurrentItem(whole);
		wheel(d, R.id.num2).setCurrentItem(tenths);
		ok(d);
	}

	/** Taps a field, sets the dialog's one wheel, presses OK. */
	private static void setWheel(Activity a, int field, int wheelId, int item) {
		click(a, field);
		Dialog d = ShadowDialog.getLatestDialog();
		wheel(d, wheelId).setCurrentItem(item);
		ok(d);
	}

	private static void pickDate(Activity a, int field, int year, int month, int day) {
		click(a, field);
		DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
		d.updateDate(year, month, day);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		idle();
	}

	private static void ok(Dialog d) {
		d.findViewById(R.id.button1).performClick();
		idle();
	}

	private static WheelView wheel(Dialog d, int id) {
		return (WheelView) d.findViewById(id);
	}

	private static WheelView wheel(Activity a, int id) {
		return (WheelView) a.findViewById(id);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void idle() {
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}
}
