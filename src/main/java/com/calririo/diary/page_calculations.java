/*
 * Hub screen for the calculators: each public method taking a View opens one calculator activity.
 * Creation order matters: the language from preferences is applied before the layout is inflated,
 * and the root layout and title are looked up afterwards. onResume re-reads the theme preference
 * each time, recolors the background and title, then calls ShowUI. The setContentView overrides
 * remember the layout root, and onDestroy walks it to detach every view's drawables.
 */
package com.calririo.diary;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.Locale;
import java.util.Random;

public class page_calculations extends Activity {

	/**
	 * Default preferences, assigned in onCreate; set_Them reads "them" and "background_photo" from
	 * it, so set_Them only works after onCreate.
	 */
	private SharedPreferences mSettings;
	LinearLayout root_layout;
	TextView MainTitle;
	private AdView mAdView;
	/**
	 * Theme number last applied; the stored value 99 picks a random theme on each resume.
	 */
	int Them = 1;
	/**
	 * Title text color; it stays unchanged when the stored theme is none of 1 to 11.
	 */
	int color = Color.parseColor("#44230d");
	/**
	 * Layout root captured in setContentView for the cleanup in onDestroy.
	 */
	private ViewGroup m_contentView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs before setContentView so the layout's localized strings come from the chosen
		// language.
		set_language();

		setContentView(R.layout.page_calculations);

		mSettings = PreferenceManager.getDefaultSharedPreferences(this);

		MainTitle = (TextView) findViewById(R.id.MainTitle);

		root_layout = (LinearLayout) findViewById(R.id.root_layout);

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mAdView != null) {
			mAdView.resume();
		}

		System.gc();

		// The theme is reapplied on every resume, so a theme picked on another screen takes effect
		// when the user returns here.
		set_Them();
		ShowUI();
	}

	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	public void onStop() {
		super.onStop();
	}

	public void ShowUI() {

	}

	public void set_Them() {

		// Reads the preference on each call, so the result depends only on the stored value, not
		// on the field's previous value.
		Them = mSettings.getInt("them", 1);

		if (Them == 99) {
			// nextInt(11) returns 0 to 10, and adding 1 maps that onto themes 1 to 11; for example
			// 4 becomes theme 5.
			Them = new Random().nextInt(11) + 1;
		}

		if (Them == 1) {
			root_layout.setBackgroundResource(R.drawable.background);
			color = Color.parseColor("#44230d");
		}

		else if (Them == 2) {
			root_layout.setBackgroundResource(R.drawable.background_blue);
			color = Color.parseColor("#ffffff");
		}

		else if (Them == 3) {
			root_layout.setBackgroundResource(R.drawable.background_blue1);
			color = Color.parseColor("#44230d");
		}

		else if (Them == 4) {
			root_layout.setBackgroundResource(R.drawable.background_gray);
			color = Color.parseColor("#f6a874");
		}

		else if (Them == 5) {
			root_layout.setBackgroundResource(R.drawable.background_green);
			color = Color.parseColor("#44230d");
		}

		else if (Them == 6) {
			root_layout.setBackgroundResource(R.drawable.background_green1);
			color = Color.parseColor("#ffffff");
		}

		else if (Them == 7) {
			root_layout.setBackgroundResource(R.drawable.background_pink);
			color = Color.parseColor("#f6a874");
		}

		else if (Them == 8) {
			root_layout.setBackgroundResource(R.drawable.background_purple);
			color = Color.parseColor("#44230d");
		}

		else if (Them == 9) {
			root_layout.setBackgroundResource(R.drawable.background_rad);
			color = Color.parseColor("#ffffff");
		}

		else if (Them == 10) {
			root_layout.setBackgroundResource(R.drawable.background_yellow);
			color = Color.parseColor("#ffffff");
		}

		else if (Them == 11) {
			root_layout.setBackgroundResource(R.drawable.background_flower);
			color = Color.parseColor("#44230d");
		}

		// Only the title is recolored here, after the branches, so it keeps the theme color even
		// if the photo below replaces the background.
		MainTitle.setTextColor(color);

		// //////////////////////background_photo begin
		if (mSettings.getBoolean("background_photo", false)) {
			File file = new File("/sdcard/WomanDiaryPro/bg.jpg");
			if (file.exists()) {
				BitmapDrawable bg = new BitmapDrawable("/sdcard/WomanDiaryPro/bg.jpg");
				root_layout.setBackgroundDrawable(bg);
			}

		}
		// //////////////////////background_photo end

	}

	/**
	 * Maps "selected_lang" to a locale: 0 keeps the system language, 1 to 39 are fixed languages,
	 * and any other nonzero value falls back to English; for example 29 yields "ru". Indices 4 and
	 * 5 use the predefined Chinese locales instead of the lang string.
	 */
	public void set_language() {
		SharedPreferences sPref = PreferenceManager
				.getDefaultSharedPreferences(this);
		int selected_lang = sPref.getInt("selected_lang", 0);

		if (selected_lang != 0) {
			Configuration config = new Configuration();
			String lang;

			if (selected_lang == 1) {
				lang = "ar";
			} else if (selected_lang == 2)

			{
				lang = "bg";
			} else if (selected_lang == 3)

			{
				lang = "ca";
			} else if (selected_lang == 4)

			{
				lang = "zh-rCN";
			} else if (selected_lang == 5)

			{
				lang = "zh-rTW";
			} else if (selected_lang == 6)

			{
				lang = "hr";
			} else if (selected_lang == 7)

			{
				lang = "cs";
			} else if (selected_lang == 8)

			{
				lang = "da";
			} else if (selected_lang == 9)

			{
				lang = "nl";
			} else if (selected_lang == 10)

			{
				lang = "en";
			} else if (selected_lang == 11)

			{
				lang = "et";
			} else if (selected_lang == 12)

			{
				lang = "fi";
			} else if (selected_lang == 13)

			{
				lang = "fr";
			} else if (selected_lang == 14)

			{
				lang = "de";
			} else if (selected_lang == 15)

			{
				lang = "el";
			} else if (selected_lang == 16)

			{
				lang = "iw";
			} else if (selected_lang == 17)

			{
				lang = "hi";
			} else if (selected_lang == 18)

			{
				lang = "hu";
			} else if (selected_lang == 19)

			{
				lang = "id";
			} else if (selected_lang == 20)

			{
				lang = "it";
			} else if (selected_lang == 21)

			{
				lang = "ja";
			} else if (selected_lang == 22)

			{
				lang = "ko";
			} else if (selected_lang == 23)

			{
				lang = "lv";
			} else if (selected_lang == 24)

			{
				lang = "lt";
			} else if (selected_lang == 25)

			{
				lang = "no";
			} else if (selected_lang == 26)

			{
				lang = "pl";
			} else if (selected_lang == 27)

			{
				lang = "pt";
			} else if (selected_lang == 28)

			{
				lang = "ro";
			} else if (selected_lang == 29)

			{
				lang = "ru";
			} else if (selected_lang == 30)

			{
				lang = "sr";
			} else if (selected_lang == 31)

			{
				lang = "sk";
			} else if (selected_lang == 32)

			{
				lang = "sl";
			} else if (selected_lang == 33)

			{
				lang = "es";
			} else if (selected_lang == 34)

			{
				lang = "sv";
			} else if (selected_lang == 35)

			{
				lang = "tl";
			} else if (selected_lang == 36)

			{
				lang = "th";
			} else if (selected_lang == 37)

			{
				lang = "tr";
			} else if (selected_lang == 38)

			{
				lang = "uk";
			} else if (selected_lang == 39)

			{
				lang = "vi";
			} else

			{
				lang = "en";
			}

			Locale locale = null;

			if (selected_lang == 4)

			{
				locale = Locale.SIMPLIFIED_CHINESE;

			}

			else if (selected_lang == 5)

			{
				locale = Locale.TRADITIONAL_CHINESE;
			} else

			{
				locale = new Locale(lang);
			}
			// Updates both the JVM default locale and the base context's resource configuration,
			// so later resource lookups and Locale.getDefault() agree.
			Locale.setDefault(locale);
			config.locale = locale;
			getBaseContext().getResources().updateConfiguration(config,
					getBaseContext().getResources().getDisplayMetrics());
		}
	}

	// go to activity
	public void birthday(View v) {

		// Each handler like this one starts one calculator screen on top of this one without
		// finishing it, so Back returns here. The View argument is not read.
		startActivity(new Intent(page_calculations.this, calc_birthday.class));

	}

	// go to activity
	public void Chinese_calendar_to_know_baby_gender(View v) {

		startActivity(new Intent(page_calculations.this,
				calc_sex_of_the_child_1.class));

	}

	// go to activity
	public void prediction_sex_on_updating_blood(View v) {

		startActivity(new Intent(page_calculations.this,
				calc_sex_of_the_child_2.class));

	}

	// go to activity
	public void ideal_weight(View v) {

		startActivity(new Intent(page_calculations.this,
				calc_ideal_weight.class));

	}

	// go to activity
	public void percentage_of_body_fat(View v) {

		startActivity(new Intent(page_calculations.this,
				calc_body_fat.class));

	}

	// go to activity
	public void daily_calorie_intake(View v) {

		startActivity(new Intent(page_calculations.this,
				calc_daily_calorie_intake.class));

	}

	// go to activity
	public void bmi(View v) {

		startActivity(new Intent(page_calculations.this,
				page_bmi.class));

	}

	// go to activity
	public void daily_water_consumption(View v) {

		startActivity(new Intent(page_calculations.this,
				calc_daily_water_consumption.class));

	}

	@Override
	protected void onPause() {
		super.onPause();
		System.gc();
	}

	@Override
	public void setContentView(final int layoutResID) {
		// Inflates with a null parent so the returned view is the layout root; the cast requires
		// that root to be a ViewGroup.
		setContentView((ViewGroup) LayoutInflater.from(this).inflate(
				layoutResID, null));
	}

	@Override
	public void setContentView(final View view) {
		super.setContentView(view);
		// Stores the root for the recursive cleanup in onDestroy.
		m_contentView = (ViewGroup) view;

	}

	public void setContentView(final View view,
			final LinearLayout.LayoutParams layoutParams) {
		super.setContentView(view, layoutParams);
		m_contentView = (ViewGroup) view;
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();

		if (mAdView != null) {
			mAdView.destroy();
		}

		// Detaches drawables from every view in the stored tree, then drops the reference.
		nullViewDrawablesRecursive(m_contentView);
		m_contentView = null;

		System.gc();
	}

	/**
	 * Visits children before their parent. For a view that is not a group the cast throws, the
	 * loop is skipped, and the view's own drawable is still cleared.
	 */
	private void nullViewDrawablesRecursive(final View view) {
		if (view != null) {
			try {
				final ViewGroup viewGroup = (ViewGroup) view;
				final int childCount = viewGroup.getChildCount();
				for (int index = 0; index < childCount; index++) {
					final View child = viewGroup.getChildAt(index);
					nullViewDrawablesRecursive(child);
				}
			} catch (final Exception e) {
			}
			nullViewDrawable(view);
		}
	}

	/**
	 * Clears the background on every view, and the image and background on ImageViews only; the
	 * failed cast on other views is ignored.
	 */
	private void nullViewDrawable(final View view) {
		try {
			view.setBackgroundDrawable(null);
		} catch (final Exception e) {
		}

		try {
			final ImageView imageView = (ImageView) view;
			imageView.setImageDrawable(null);
			imageView.setBackgroundDrawable(null);
		} catch (final Exception e) {
		}

	}

}
