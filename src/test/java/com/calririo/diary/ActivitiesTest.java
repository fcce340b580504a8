/*
 * Reads the app's declared activities from the PackageManager and starts each one through
 * Robolectric. It keeps the stack trace of any that throws instead of stopping at the first, so
 * one run reports every failing screen.
 */
package com.calririo.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Every activity of the manifest but Dropbox's own starts (create, start, resume) without an
 * exception, so no screen misses a view or resource it looks up.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {

	@Test
	public void everyDeclaredActivityStarts() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		ActivityInfo[] activities = context.getPackageManager()
				.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
		List<String> failures = new ArrayList<String>();
		int started = 0;
		for (ActivityInfo info : activities) {
			// The only activity left out.
			if (info.name.equals("com.dropbox.core.android.AuthActivity")) {
				continue;
			}
			try {
				// asSubclass throws if a declared name is not an Activity, and that is caught and
				// counted as a failure.
				Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class)).setup();
				// Runs tasks the activity posted to the main looper, so errors in that work land
				// inside this try.
				Shadows.shadowOf(Looper.getMainLooper()).idle();
				started++;
			} catch (Throwable e) {
				StringWriter trace = new StringWriter();
				e.printStackTrace(new PrintWriter(trace));
				failures.add(info.name + ": " + trace);
			}
		}
		// The message joins every trace, so a failure shows all broken screens at once.
		assertEquals(String.join("\n", failures), 0, failures.size());
		// Guards against passing with an empty or shrunken activity list.
		assertTrue(started > 20);
	}
}
