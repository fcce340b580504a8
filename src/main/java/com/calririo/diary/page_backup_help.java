/*
 * Shows a two-page picture help screen that two buttons switch between, in the user's chosen
 * language and color theme. onCreate first applies the saved language, so both the inflated layout
 * and the locale-based picture lookup use it. It then fills each help ImageView with a drawable
 * for that language, falling back to the English set. The two click methods flip a ViewFlipper
 * between child 0 and child 1 and restyle the buttons as tabs. onResume reapplies the theme from
 * shared preferences each time the screen returns, and onDestroy walks the stored content tree to
 * detach drawables.
 */
package com.calririo.diary;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.Locale;
import java.util.Random;

public class page_backup_help extends Activity {

	/**
	 * Default shared preferences, read for the theme number and the background photo flag;
	 * assigned in onCreate, so set_Them cannot run before it.
	 */
	private SharedPreferences mSettings;
	ScrollView ScrollView1;
	LinearLayout root_layout;
	TextView textView1, textView2;
	Button buttonDropbox, buttonSD;
	View include_help_layout_1, include_help_layout_2;
	ImageView help_image_1, help_image_2, help_image_3;
	ImageView help_image_1_1, help_image_2_1, help_image_3_1;
	private AdView mAdView;
	/**
	 * Theme number from the "them" preference; the stored value 99 means set_Them picks a theme at
	 * random on each call.
	 */
	int Them = 1;
	/**
	 * Text color for the current theme; it keeps its previous value when the theme number matches
	 * no branch in set_Them.
	 */
	int color = Color.parseColor("#44230d");

	/**
	 * Root of the inflated layout, captured by the setContentView overrides so onDestroy can clear
	 * its drawables.
	 */
	private ViewGroup m_contentView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView: the locale set here decides which localized resources
		// the layout inflates with and which help drawables the lookups below find.
		set_language();

		setContentView(R.layout.page_backup_help);

		mSettings = PreferenceManager.getDefaultSharedPreferences(this);

		root_layout = (LinearLayout) findViewById(R.id.root_layout);

		buttonDropbox = (Button) findViewById(R.id.buttonDropbox);
		buttonSD = (Button) findViewById(R.id.buttonSD);

		textView1 = (TextView) findViewById(R.id.textView1);
		textView2 = (TextView) findViewById(R.id.textView2);

		ScrollView1 = (ScrollView) findViewById(R.id.ScrollView1);

		Them = mSettings.getInt("them", 1);

		// panel from image help
		mViewFlipper = (ViewFlipper) findViewById(R.id.view_flipper);
		// Each included help layout holds its own ImageViews, so the pictures are looked up inside
		// each include rather than on the activity; the first page shows pictures 1 and 2, the
		// second shows 1, 2 and 3.
		include_help_layout_1 = (View) findViewById(R.id.include_help_layout_1);
		include_help_layout_2 = (View) findViewById(R.id.include_help_layout_2);
		help_image_1 = (ImageView) include_help_layout_1
				.findViewById(R.id.help_image_1);
		help_image_2 = (ImageView) include_help_layout_1
				.findViewById(R.id.help_image_2);

		help_image_1_1 = (ImageView) include_help_layout_2
				.findViewById(R.id.help_image_1_1);
		help_image_3 = (ImageView) include_help_layout_2
				.findViewById(R.id.help_image_3);
		help_image_2_1 = (ImageView) include_help_layout_2
				.findViewById(R.id.help_image_2_1);
		help_image_3_1 = (ImageView) include_help_layout_2
				.findViewById(R.id.help_image_3_1);

		// Builds a drawable name from the current language code, for example "de" gives
		// "help_de_1"; getIdentifier returns 0 when no drawable of that name exists.
		int resId_1 = getResources().getIdentifier(
				"help_" + Locale.getDefault().getLanguage() + "_1", "drawable",
				getPackageName());

		int resId_2 = getResources().getIdentifier(
				"help_" + Locale.getDefault().getLanguage() + "_2", "drawable",
				getPackageName());

		int resId_3 = getResources().getIdentifier(
				"help_" + Locale.getDefault().getLanguage() + "_3", "drawable",
				getPackageName());

		// A zero id means this language has no such picture, so both views showing picture 1 use
		// the English drawable. Pictures 2 and 3 below follow the same rule, each on its own, so
		// one language can mix its own pictures with English ones.
		if (resId_1 != 0) {
			help_image_1.setBackgroundResource(resId_1);
			help_image_1_1.setBackgroundResource(resId_1);
		} else {
			help_image_1.setBackgroundResource(R.drawable.help_en_1);
			help_image_1_1.setBackgroundResource(R.drawable.help_en_1);
		}

		if (resId_2 != 0) {
			help_image_2.setBackgroundResource(resId_2);
			help_image_2_1.setBackgroundResource(resId_2);
		} else {
			help_image_2.setBackgroundResource(R.drawable.help_en_2);
			help_image_2_1.setBackgroundResource(R.drawable.help_en_2);
		}

		if (resId_3 != 0) {
			help_image_3.setBackgroundResource(resId_3);
			help_image_3_1.setBackgroundResource(resId_3);
		} else {
			help_image_3.setBackgroundResource(R.drawable.help_en_3);
			help_image_3_1.setBackgroundResource(R.drawable.help_en_3);
		}

	}

	// show the first help page
	public void method1Сlick(View v) {

		// Shows the first page. The buttons are styled as if the left tab is selected on every
		// call, but the flip happens only when child 1 is showing, so tapping the current page
		// changes nothing else. The View argument is not read.
		buttonDropbox
				.setBackgroundResource(R.drawable.start_butt_bg_help_1_left);
		buttonSD.setBackgroundResource(R.drawable.start_butt_bg_help_2);

		if (mViewFlipper.getDisplayedChild() == 1) {
			// Scrolls to the top before flipping so the new page starts at its beginning, not at
			// the old page's scroll offset.
			ScrollView1.fullScroll(ScrollView.FOCUS_UP);
			// The animations are set on every flip because the two directions use opposite pairs:
			// from_left/to_right here, from_right/to_left in method2Сlick.
			mViewFlipper.setInAnimation(this, R.anim.from_left);
			mViewFlipper.setOutAnimation(this, R.anim.to_right);
			mViewFlipper.showPrevious();
		}
	}

	// show the second help page
	public void method2Сlick(View v) {

		// Mirror of method1Сlick: it marks the right tab selected and moves from child 0 to child
		// 1 only when child 0 is showing.
		buttonDropbox.setBackgroundResource(R.drawable.start_butt_bg_help_2);
		buttonSD.setBackgroundResource(R.drawable.start_butt_bg_help_1_right);

		if (mViewFlipper.getDisplayedChild() == 0) {
			ScrollView1.fullScroll(ScrollView.FOCUS_UP);
			mViewFlipper.setInAnimation(this, R.anim.from_right);
			mViewFlipper.setOutAnimation(this, R.anim.to_left);
			mViewFlipper.showNext();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mAdView != null) {
			mAdView.resume();
		}

		// Asks the VM to run garbage collection; the VM may ignore the request.
		System.gc();

		Them = mSettings.getInt("them", 1);
		// The theme is reapplied on every resume, so a change made on another screen shows when
		// the user comes back.
		set_Them();
	}

	@Override
	protected void onPause() {
		super.onPause();
		System.gc();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	public void set_Them() {

		// Reads the preference again on each call, so whatever the caller stored in Them
		// beforehand does not affect the result.
		Them = mSettings.getInt("them", 1);

		// nextInt(11) yields 0 to 10, so adding 1 gives one of the themes 1 to 11; for example 0
		// becomes theme 1 and 10 becomes theme 11.
		if (Them == 99) {
			Them = new Random().nextInt(11) + 1;
		}

		// Each theme pairs a background drawable with a text color. A number outside 1 to 11
		// matches no branch and leaves the background and the color as they were.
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

		// Applied after the branches, so both texts get the theme color even when the photo below
		// replaces the background.
		textView1.setTextColor(color);
		textView2.setTextColor(color);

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
	 * Maps the stored "selected_lang" index to a locale and applies it to both the JVM default and
	 * the base context's resources. The value 0 keeps the system language, 1 to 39 each pick a
	 * language, and any other nonzero value falls back to English; for example 14 gives "de" and
	 * new Locale("de").
	 */
	public void set_language() {
		// Uses its own preferences lookup because onCreate calls this before mSettings is
		// assigned.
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

			// Indices 4 and 5 use the predefined Chinese locales, so the strings assigned to lang
			// for them go unused.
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
			// Setting the default as well makes Locale.getDefault() return the chosen language,
			// which the help drawable lookup in onCreate depends on.
			Locale.setDefault(locale);
			config.locale = locale;
			getBaseContext().getResources().updateConfiguration(config,
					getBaseContext().getResources().getDisplayMetrics());
		}
	}

	@Override
	public void setContentView(final int layoutResID) {
		// Inflating with a null parent returns the layout root itself, which is then cast to
		// ViewGroup, so the layout's root must be a ViewGroup.
		setContentView((ViewGroup) LayoutInflater.from(this).inflate(
				layoutResID, null));
	}

	@Override
	public void setContentView(final View view) {
		super.setContentView(view);
		// Keeps the root so onDestroy can walk every view under it.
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

		// Clears drawables on the whole tree, then drops the reference so the views can be
		// collected.
		nullViewDrawablesRecursive(m_contentView);
		m_contentView = null;

		System.gc();
	}

	/**
	 * Walks the tree depth-first, clearing children before their parent. For a leaf view the
	 * ViewGroup cast throws; the exception is swallowed and the view's own drawable is still
	 * cleared.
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
	 * Clears the background of any view, and for an ImageView also its image. The cast throws for
	 * other view types and the exception is ignored, so one method serves every view.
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
	
	 /**
	  * Flipper holding the two help pages: child 0 is the first page and child 1 the second, as
	  * both click methods assume.
	  */
	 private ViewFlipper mViewFlipper;

}
