/*
 * Robolectric tests that run the symptom and mood settings screens, change their lists there, and
 * then open the day page (page_add) to check that its dialogs follow those changes.
 * openFromSettings taps a row in page_pref and builds the activity from the intent that tap
 * started; add, click and save then work that screen the way a user would. All state passes
 * between screens through the app's default SharedPreferences and, after a save, the diary
 * database, which todaysRow reads back. After every step that can post work, idle is called so
 * queued main-thread tasks run before the next assertion.
 */
package com.calririo.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.database.ManController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/**
 * The user's own symptoms and moods: input_sysms and input_mood, opened from the settings, keep
 * names and switches that page_add's lists then follow.
 */
@RunWith(RobolectricTestRunner.class)
public class SymptomAndMoodListsTest {

	/**
	 * The same default preferences store the screens read and write, so the test can check the
	 * switches and names they keep; Robolectric gives each test a fresh application, so keys set
	 * in one test are not seen by the next.
	 */
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	@Test
	public void aSymptomAddedInTheSettingsIsListedAndSavedInTheDay() {
		input_sysms symptoms = (input_sysms) openFromSettings(R.id.textViewInputSysmsText, input_sysms.class);
		add(symptoms, "Backache");
		ListView list = symptoms.findViewById(R.id.list);
		// 57 built-in symptoms plus the one just added gives 58 rows, with Backache last at
		// position 57.
		assertEquals(58, list.getAdapter().getCount());
		assertEquals(58, list.getCount()); // the list was told, so its next layout does not throw
		click(list, 0); // the first built-in symptom is switched off
		// The read defaults to true, so false shows the click actually wrote the key for position
		// 0.
		assertFalse(prefs.getBoolean("input_symp0", true));

		page_add page = openDay();
		page.findViewById(R.id.button4).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView dayList = dialog.findViewById(R.id.list);
		// The day dialog leaves out the switched-off symptom: 58 minus 1 gives 57 rows, and every
		// later row moves up one, so Backache is shown at 56, not 57.
		assertEquals(57, dayList.getAdapter().getCount());
		assertEquals(page.getString(R.string.symptom2), rowText(dayList, 0, R.id.symptomTextView));
		assertEquals("Backache", rowText(dayList, 56, R.id.symptomTextView));
		// Backache is ticked by its shown position, the dialog is confirmed with button1, and the
		// day is saved.
		click(dayList, 56);
		dialog.findViewById(R.id.button1).performClick();
		save(page);

		// The stored symptoms text is read at index 57, Backache's place in the full list of 58
		// rather than its shown position 56, which tells the two numberings apart.
		assertEquals('2', todaysRow().getSymptoms().charAt(57));
	}

	@Test
	public void aUserSymptomIsRenamedByALongPress() {
		// Putting the name under the first user key before the screen opens gives one user symptom
		// at position 57 without going through add.
		prefs.edit().putString("string_input_symp_from_user1", "Backache").commit();
		input_sysms symptoms = (input_sysms) openFromSettings(R.id.textViewInputSysmsText, input_sysms.class);
		ListView list = symptoms.findViewById(R.id.list);

		// The listener is called directly with position 57 and a null view, skipping touch
		// handling.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 57, 57);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Backache", ((EditText) dialog.findViewById(R.id.editText1)).getText().toString());
		((EditText) dialog.findViewById(R.id.editText1)).setText("Back pain");
		dialog.findViewById(R.id.button1).performClick();

		assertEquals("Back pain", prefs.getString("string_input_symp_from_user1", ""));
		// Settings rows use the view id symptomsTextView, not the day dialog's symptomTextView,
		// and the row is rendered again so it shows the stored name.
		assertEquals("Back pain", rowText(list, 57, R.id.symptomsTextView));
	}

	@Test
	public void anEmptySymptomNameIsRefused() {
		input_sysms symptoms = (input_sysms) openFromSettings(R.id.textViewInputSysmsText, input_sysms.class);
		// OK with an empty name must leave a toast, keep the dialog open and store nothing under
		// the first user key.
		add(symptoms, "");

		assertEquals(symptoms.getString(R.string.enter_symp), ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("", prefs.getString("string_input_symp_from_user1", ""));
	}

	@Test
	public void aMoodAddedInTheSettingsIsListedInTheDay() {
		input_mood moods = (input_mood) openFromSettings(R.id.textViewInputMoodText, input_mood.class);
		add(moods, "Hopeful");
		ListView list = moods.findViewById(R.id.list);
		// 79 built-in moods plus Hopeful gives 80, with Hopeful at position 79.
		assertEquals(80, list.getCount());
		click(list, 79); // the new mood can be switched off and on again at once
		click(list, 79);
		// Read with a default of false, so true shows the second click wrote the key back on.
		assertTrue(prefs.getBoolean("input_mood79", false));
		assertEquals("Hopeful", prefs.getString("string_input_mood_from_user1", ""));

		page_add page = openDay();
		page.findViewById(R.id.button5).performClick();
		ListView dayList = ShadowDialog.getLatestDialog().findViewById(R.id.list);
		// Nothing is switched off here, so the day dialog shows all 80 moods.
		assertEquals(80, dayList.getAdapter().getCount());
		assertEquals("Hopeful", rowText(dayList, 79, R.id.moodTextView));
	}

	// ---------------------------------------------------------------------------------------------

	/** Settings (page_pref) row whose text is textId, tapped; the started screen is run. */
	private Activity openFromSettings(int textId, Class<? extends Activity> expected) {
		// The settings screen is built and taken through its full setup, so its rows have their
		// click handlers.
		page_pref settings = Robolectric.buildActivity(page_pref.class).setup().get();
		((View) settings.findViewById(textId).getParent()).performClick();
		// The tap only records the started intent; the test asserts its target class and then
		// builds that activity from the same intent, so any extras reach it.
		Intent intent = Shadows.shadowOf(settings).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		Activity screen = Robolectric.buildActivity(expected, intent).setup().get();
		idle();
		return screen;
	}

	/** The screen's add button (its last view), the name typed, OK. */
	private void add(Activity screen, String name) {
		LinearLayout root = screen.findViewById(R.id.root_layout);
		root.getChildAt(root.getChildCount() - 1).performClick();
		// The latest dialog is the one the add button just opened.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.editText1)).setText(name);
		dialog.findViewById(R.id.button1).performClick();
		idle();
	}

	private page_add openDay() {
		// The home screen's button1 starts page_add for today, the same day todaysRow reads back.
		WomanDiary home = Robolectric.buildActivity(WomanDiary.class).setup().get();
		home.findViewById(R.id.button1).performClick();
		page_add page = Robolectric.buildActivity(page_add.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
		idle();
		return page;
	}

	private void save(page_add page) {
		LinearLayout root = page.findViewById(R.id.root_layout);
		// The last child of page_add's root layout is the button that saves the day.
		root.getChildAt(root.getChildCount() - 1).performClick();
		idle();
	}

	private static com.database.DatabaseDiary.WoDiery todaysRow() {
		Calendar c = Calendar.getInstance();
		// Calendar.MONTH is passed as it is, 0-based, and get(0) takes the first row; with no
		// saved row the read gives null and this throws.
		return ManController.readALLWoDieryForDay(RuntimeEnvironment.getApplication(), c.get(Calendar.DAY_OF_MONTH),
				c.get(Calendar.MONTH), c.get(Calendar.YEAR)).get(0);
	}

	private static void click(ListView list, int position) {
		// A fresh row view from the adapter is passed as the clicked view, and the position is
		// also used as the id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		idle();
	}

	private static String rowText(ListView list, int position, int textId) {
		// The row is rendered through the adapter, not taken from the ListView's children, so any
		// position works even without a layout pass.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(textId)).getText().toString();
	}

	private static void idle() {
		// Runs everything queued on the main looper now, so posted updates land before the caller
		// checks them.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}
}
