/*
 * Shows a page whose button opens another app's store listing, themed from the shared "them"
 * setting. onCreate binds the settings and the root layout once; onResume reapplies the theme on
 * every return, so a changed setting shows without recreating the activity.
 */
package com.calririo.diary;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * Opened from page_pref's moreAppsClick: the maker's other app, the Pro version, with a button
 * that opens its store page.
 */
public class page_more_apps extends Activity {

	private SharedPreferences mSettings;
	LinearLayout root_layout;
	int Them = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_more_apps);
		mSettings = PreferenceManager.getDefaultSharedPreferences(this);
		root_layout = (LinearLayout) findViewById(R.id.root_layout);
	}

	@Override
	protected void onResume() {
		super.onResume();
		set_Them();
	}

	/** The "them" setting as the other pages apply it: 1 to 11, 99 for a random one. */
	public void set_Them() {
		Them = mSettings.getInt("them", 1);
		// nextInt(11) gives 0 to 10, so a random theme is 1 to 11, drawn anew on each resume.
		if (Them == 99) Them = new Random().nextInt(11) + 1;
		// Any other value leaves the layout's own background and colours as they are.
		if (Them < 1 || Them > 11) return;
		int[] backgrounds = {R.drawable.background, R.drawable.background_blue, R.drawable.background_blue1,
				R.drawable.background_gray, R.drawable.background_green, R.drawable.background_green1,
				R.drawable.background_pink, R.drawable.background_purple, R.drawable.background_rad,
				R.drawable.background_yellow, R.drawable.background_flower};
		String[] colors = {"#44230d", "#ffffff", "#44230d", "#f6a874", "#44230d", "#ffffff", "#f6a874",
				"#44230d", "#ffffff", "#ffffff", "#44230d"};
		// Theme n takes index n-1 of both arrays, which line up: theme 4 gives the gray background
		// with #f6a874 labels.
		root_layout.setBackgroundResource(backgrounds[Them - 1]);
		// Only direct children are recoloured; buttons are skipped because Button is a TextView
		// too.
		for (int i = 0; i < root_layout.getChildCount(); i++) {
			View child = root_layout.getChildAt(i);
			if (child instanceof TextView && !(child instanceof Button)) {
				((TextView) child).setTextColor(Color.parseColor(colors[Them - 1]));
			}
		}
	}

	public void GetPro(View v) {
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.calririo.diary.pro")));
		} catch (ActivityNotFoundException e) {
			// With no app for the market scheme, startActivity throws, so the same listing opens
			// as a web page.
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=com.calririo.diary.pro")));
		}
	}

}
