package com.calririo.diary;

import android.app.Activity;
import android.os.Bundle;

/**
 * Opened from page_pref's moreAppsClick. Only shows a short text; it loads nothing.
 */
public class page_more_apps extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_more_apps);
	}

}
