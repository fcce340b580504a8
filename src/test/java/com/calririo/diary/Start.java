/*
 * Resolves the launcher activity from the package manager's launch intent, checks that it is
 * WomanDiary and builds it with that intent. After two seconds of looper time for the delayed
 * menu, it draws the decor view into a bitmap saved as target/screens/start.png. It then checks
 * that the eight home buttons are visible and the pet text is not empty.
 */
package com.calririo.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;
import android.os.Looper;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;

/**
 * The start: the launcher activity, resolved from the manifest, run through
 * create/start/resume as the host does; writes target/screens/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void startsTheLauncherActivityAndShowsTheHomeScreen() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertNotNull(launch);
		// asSubclass throws if the manifest names a class that is not an Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		assertEquals(WomanDiary.class, launcher);

		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		// the menu slides in half a second after the start
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		View root = activity.getWindow().getDecorView();
		// The native graphics mode gives a laid-out decor view with a real size, so the bitmap has
		// the screen's dimensions.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		// The mkdirs result is ignored; a folder that already exists is fine.
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, "start.png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		// the home menu and the pet's greeting are on the screen
		for (int id : new int[] {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6, R.id.button7, R.id.button8}) {
			assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
		}
		TextView pet = activity.findViewById(R.id.animalTextView);
		assertTrue(pet.getText().length() > 0);
	}
}
