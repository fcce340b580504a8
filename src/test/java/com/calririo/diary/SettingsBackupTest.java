/*
 * Drives the settings activity page_pref under Robolectric through each way the diary leaves the
 * database and comes back: a folder on external storage, a picked text file, a share chooser, an
 * account sign-in and Dropbox. It also covers the settings that change other screens. Each
 * round-trip test seeds rows through ManController, takes a snapshot with rows(), exports, deletes
 * every row with clearRows(), imports, and compares the two snapshots. Each click opens the next
 * dialog, which is reached through ShadowDialog, so the order of the clicks matters. Work that
 * reports back later is awaited by idling the main looper in idle() and waitFor(), and storage
 * permission prompts are answered by grantAtThePrompt().
 */
package com.calririo.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.database.DatabaseDiary;
import com.database.ManController;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import wheel_lib.WheelView;

/**
 * Settings (page_pref), and the ways the diary goes out and comes back in: local storage, a file
 * from another app, sharing, the Firebase account and Dropbox.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsBackupTest {

	/**
	 * A fresh folder for each test; the Dropbox tests point the dropbox.local.dir property at it
	 * and look for the uploaded backups there.
	 */
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	/**
	 * The application context that every helper hands to ManController, so seeded rows and the
	 * activities share one database.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void exportToLocalStorageThenImportGivesTheRowsBack() throws Exception {
		// The snapshot is taken before the page is built, so it holds exactly the two seeded rows.
		addRows();
		List<String> before = rows();
		page_pref page = Robolectric.buildActivity(page_pref.class).setup().get();

		// Export opens a dialog of destinations; the local button writes one backup file into
		// WomanDiary on external storage, and the count of one checks that.
		clickRow(page, R.id.textViewExportText);
		ShadowDialog.getLatestDialog().findViewById(R.id.button_local_storage).performClick();
		File folder = new File(Environment.getExternalStorageDirectory(), "WomanDiary");
		assertEquals(1, folder.list().length);

		// Every row is deleted, so only the import can bring the values back.
		clearRows();
		clickRow(page, R.id.textViewImporttText);
		ShadowDialog.getLatestDialog().findViewById(R.id.button_local_storage).performClick();
		// The import lists that folder's files, in the same order, as the items of an alert
		// dialog; choosing item 0, the only file, reads it back.
		AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(Arrays.asList(folder.list()), Arrays.asList(Shadows.shadowOf(list).getItems()));
		Shadows.shadowOf(list).clickOnItem(0);

		// Equal snapshots mean every getter value except the id and the date stamp survived the
		// round trip.
		assertEquals(before, rows());
	}

	@Test
	public void aTextFileFromAnotherAppIsImportedAndANonBackupFileRefused() throws Exception {
		page_pref page = Robolectric.buildActivity(page_pref.class).setup().get();
		clickRow(page, R.id.textViewImporttText);
		// On import the cloud button starts a chooser for a result, and its inner intent asks for
		// any text content; the test keeps that request so it can answer it twice.
		ShadowDialog.getLatestDialog().findViewById(R.id.button_cloud_storage).performClick();
		ShadowActivity.IntentForResult pick = Shadows.shadowOf(page).getNextStartedActivityForResult();
		Intent getContent = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, getContent.getAction());
		assertEquals("text/*", getContent.getType());

		// a text that is no backup: no version in its first line, so no line is taken
		pickFile(page, pick, "content://com.example.files/list.txt", "shopping list\r\nmilk;bread;\r\n");
		// The toast ends with the count of imported lines, here zero.
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith(context.getString(R.string.lines_imported) + 0));
		assertEquals(Collections.emptyList(), rows());

		// A backup starts with a version line and a mode line, followed by one semicolon-separated
		// row per line.
		pickFile(page, pick, "content://com.example.files/backup.csv", "dbver:4\r\nmode:1\r\n"
				+ "2025-03-05;1;1,0;0,2;1;1;36.6;61.5;70.0;90.0;100.0;120/80;70;1;1;1;1;1;1;2;12.5;0.0;0.0;1;0;a note;\r\n");
		// Values come back scaled as they are stored: 36.6 is read as 366000 and 12.5 as 1250.
		ArrayList<DatabaseDiary.WoDiery> imported = ManController.readALLWoDiery(context);
		assertEquals(1, imported.size());
		assertEquals("a note", imported.get(0).getNote());
		assertEquals(366000, imported.get(0).getTemp());
		assertEquals(1250, imported.get(0).getUserPar1());
		// the copy made for the import is removed afterwards
		assertFalse(new File(Environment.getExternalStorageDirectory(), "WomanDiary/temp_bd.csv").exists());
	}

	@Test
	public void shareHandsTheBackupToAnotherAppThroughTheFileProvider() {
		addRows();
		page_pref page = Robolectric.buildActivity(page_pref.class).setup().get();
		clickRow(page, R.id.textViewExportText);
		// On export the cloud button shares the backup instead of only saving it.
		ShadowDialog.getLatestDialog().findViewById(R.id.button_cloud_storage).performClick();

		// The chooser wraps an ACTION_SEND whose stream is a content URI from the app's file
		// provider.
		Intent chooser = Shadows.shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content", uri.getScheme());
		assertEquals("com.calririo.diary.provider", uri.getAuthority());
		String[] files = new File(Environment.getExternalStorageDirectory(), "WomanDiary").list();
		// The URI names the one backup file in WomanDiary, so sharing also leaves a copy in that
		// folder.
		assertEquals(uri.getLastPathSegment(), files[0]);
	}

	@Test
	public void registerSignInExportAndImportThroughTheAccountGivesTheRowsBack() throws Exception {
		addRows();
		List<String> before = rows();
		page_pref page = Robolectric.buildActivity(page_pref.class).setup().get();

		// backup: the sign-in dialog, then "create an account"
		clickRow(page, R.id.textViewExportText);
		ShadowDialog.getLatestDialog().findViewById(R.id.button_woman_diary_acc).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.textView_create_an_account).performClick();
		Dialog register = ShadowDialog.getLatestDialog();
		// The nanoTime suffix gives each run an address that has not been registered before, so
		// the create step never meets an existing account.
		String email = "user" + System.nanoTime() + "@diary.example";
		setText(register, R.id.EditText_email_address, email);
		setText(register, R.id.EditText_password, "secret1");
		setText(register, R.id.EditText_repeat_password, "secret1");
		register.findViewById(R.id.button1).performClick();
		// Registration reports back through the main looper; idling runs the callback that opens
		// the next dialog.
		idle();
		// registering opens the sign-in dialog again, filled in; signing in backs up
		Dialog signIn = ShadowDialog.getLatestDialog();
		assertEquals(email, ((TextView) signIn.findViewById(R.id.EditText_email_address)).getText().toString());
		signIn.findViewById(R.id.button1).performClick();
		idle();
		// Signing in from the export path uploads the rows, and the saved toast confirms the
		// upload.
		assertEquals(context.getString(R.string.database_saved), ShadowToast.getTextOfLatestToast());

		clearRows();
		clickRow(page, R.id.textViewImporttText);
		// On import the sign-in dialog comes up with the account still filled in, so pressing its
		// button straight away signs in and restores.
		ShadowDialog.getLatestDialog().findViewById(R.id.button_woman_diary_acc).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
		idle();

		assertEquals(before, rows());
	}

	@Test
	public void signingInWithAWrongPasswordRestoresNothing() throws Exception {
		addRows();
		page_pref page = Robolectric.buildActivity(page_pref.class).setup().get();
		String email = "user" + System.nanoTime() + "@diary.example";
		clickRow(page, R.id.textViewExportText);
		ShadowDialog.getLatestDialog().findViewById(R.id.button_woman_diary_acc).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.textView_create_an_account).performClick();
		Dialog register = ShadowDialog.getLatestDialog();
		setText(register, R.id.EditText_email_address, email);
		setText(register, R.id.EditText_password, "secret1");
		setText(register, R.id.EditText_repeat_password, "secret1");
		register.findViewById(R.id.button1).performClick();
		idle();
		// Signing in right after registering backs up the seeded rows, so the account holds data
		// that a wrong password must not bring back.
		ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
		idle();

		clearRows();
		clickRow(page, R.id.textViewImporttText);
		ShadowDialog.getLatestDialog().findViewById(R.id.button_woman_diary_acc).performClick();
		Dialog signIn = ShadowDialog.getLatestDialog();
		// Only the password is changed; the address stays as the dialog fills it in.
		setText(signIn, R.id.EditText_password, "wrong12");
		signIn.findViewById(R.id.button1).performClick();
		idle();

		assertEquals("Authentication failed.", ShadowToast.getTextOfLatestToast());
		// The failed sign-in leaves the database as clearRows() emptied it.
		assertEquals(Collections.emptyList(), rows());
	}

	@Test
	public void dropboxExportThenImportGivesTheRowsBack() throws Exception {
		System.setProperty("dropbox.local.dir", temp.getRoot().getPath());
		try {
			// A stored access token lets the Dropbox button go straight to the transfer instead of
			// the sign-in.
			context.getSharedPreferences("dropbox", Context.MODE_PRIVATE).edit().putString("access-token", "token").commit();
			addRows();
			List<String> before = rows();
			final page_pref page = Robolectric.buildActivity(page_pref.class).setup().get();

			clickRow(page, R.id.textViewExportText);
			ShadowDialog.getLatestDialog().findViewById(R.id.button_dropbox).performClick();
			// The export waits on the storage permission request, and granting it lets the
			// transfer go on.
			grantAtThePrompt(page);
			final File remote = new File(temp.getRoot(), "WomanDiary");
			// The upload reports back from the background, so the test polls until the remote
			// WomanDiary folder holds one file.
			waitFor(() -> remote.list() != null && remote.list().length == 1);

			clearRows();
			clickRow(page, R.id.textViewImporttText);
			ShadowDialog.getLatestDialog().findViewById(R.id.button_dropbox).performClick();
			// the spinner shows first, then the list of backups
			waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
					&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
			AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
			// The items of the list match the remote folder listing in order.
			assertEquals(Arrays.asList(remote.list()), Arrays.asList(Shadows.shadowOf(list).getItems()));
			Shadows.shadowOf(list).clickOnItem(0);
			// The restore passes through the permission prompt as well, and the rows are then
			// written in the background.
			grantAtThePrompt(page);
			waitFor(() -> ManController.readALLWoDiery(context) != null);

			assertEquals(before, rows());
		} finally {
			// Cleared even when an assertion fails, so later tests see no redirect.
			System.clearProperty("dropbox.local.dir");
		}
	}

	@Test
	public void dropboxWithoutATokenStartsTheSignIn() {
		page_pref page = Robolectric.buildActivity(page_pref.class).setup().get();
		clickRow(page, R.id.textViewExportText);
		ShadowDialog.getLatestDialog().findViewById(R.id.button_dropbox).performClick();

		Intent started = Shadows.shadowOf(page).getNextStartedActivity();
		// With no token stored, the button launches the Dropbox SDK's AuthActivity.
		assertEquals("com.dropbox.core.android.AuthActivity", started.getComponent().getClassName());

		// signed in, Disconnect in the backup and the restore dialog forgets the token: the label
		// asks to log in and the next Dropbox press starts the sign-in again
		System.setProperty("dropbox.local.dir", temp.getRoot().getPath());
		try {
			// Runs the same check from the export row and then the import row; the token is stored
			// again and the page rebuilt each time, so both start connected.
			for (int row : new int[] {R.id.textViewExportText, R.id.textViewImporttText}) {
				context.getSharedPreferences("dropbox", Context.MODE_PRIVATE).edit().putString("access-token", "token").commit();
				page = Robolectric.buildActivity(page_pref.class).setup().get();
				clickRow(page, row);
				Dialog dialog = ShadowDialog.getLatestDialog();
				dialog.findViewById(R.id.button_disconnekt_dropbox).performClick();
				assertFalse(page.hasToken());
				// The label of the Dropbox button ends in LOGIN once the token is gone.
				assertTrue(((TextView) dialog.findViewById(R.id.text_dropbox)).getText().toString().endsWith("LOGIN"));
				dialog.findViewById(R.id.button_dropbox).performClick();
				started = Shadows.shadowOf(page).getNextStartedActivity();
				assertEquals("com.dropbox.core.android.AuthActivity", started.getComponent().getClassName());
			}
		} finally {
			System.clearProperty("dropbox.local.dir");
		}
	}

	@Test
	public void theCycleLengthSetInSettingsMovesTheHomeForecast() {
		// starts 40 and 12 days ago: with the default 28-day cycle the next one is 16 days away
		addStart(-40);
		addStart(-12);
		page_pref page = Robolectric.buildActivity(page_pref.class).setup().get();
		clickRow(page, R.id.textViewCickleText);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// the wheel lists 15..100 days
		((WheelView) dialog.findViewById(R.id.days)).setCurrentItem(35 - 15);
		dialog.findViewById(R.id.button1).performClick();
		// Non-digits are stripped because the label wraps the number in words.
		assertEquals("35", ((TextView) page.findViewById(R.id.textViewCicle)).getText().toString().replaceAll("\\D", ""));

		WomanDiary home = Robolectric.buildActivity(WomanDiary.class).setup().get();
		// Two seconds of looper time let delayed startup work finish before the forecast is read.
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		// With 35 days, the next start is the last start plus 35: -12 + 35 = 23 days ahead, and
		// the label ends with that date as (dd.MM).
		Calendar next = Calendar.getInstance();
		next.add(Calendar.DATE, 23);
		String date = String.format(Locale.ROOT, "(%02d.%02d)", next.get(Calendar.DAY_OF_MONTH), next.get(Calendar.MONTH) + 1);
		String shown = ((TextView) home.findViewById(R.id.textViewCicle1)).getText().toString();
		assertTrue(shown, shown.endsWith(date));
	}

	@Test
	public void aFieldSwitchedOffInTheEntryScreenItemsIsHiddenInTheDayEntry() {
		page_pref page = Robolectric.buildActivity(page_pref.class).setup().get();
		clickRow(page, R.id.textViewPrefInterfaceText);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// the first switch is the note
		dialog.findViewById(R.id.button1).performClick();
		dialog.findViewById(R.id.buttonOK).performClick();

		page_add entry = Robolectric.buildActivity(page_add.class).setup().get();
		// A switched-off field keeps its view but has it collapsed to zero height.
		assertEquals(0, entry.findViewById(R.id.button1).getLayoutParams().height);
	}

	@Test
	public void theBackupHelpShowsItsTwoPages() {
		page_pref page = Robolectric.buildActivity(page_pref.class).setup().get();
		clickRow(page, R.id.textViewmove_to_new_device);
		Intent intent = Shadows.shadowOf(page).getNextStartedActivity();
		// The started intent is reused, so the help activity gets the same extras as the real
		// launch.
		page_backup_help help = Robolectric.buildActivity(page_backup_help.class, intent).setup().get();
		ViewFlipper pages = help.findViewById(R.id.view_flipper);

		// The SD button flips to page 1 and the Dropbox button back to page 0.
		help.findViewById(R.id.buttonSD).performClick();
		assertEquals(1, pages.getDisplayedChild());
		help.findViewById(R.id.buttonDropbox).performClick();
		assertEquals(0, pages.getDisplayedChild());
	}

	@Test
	public void shareFeedbackRateProAndMoreAppsOpenTheirScreens() {
		page_pref page = Robolectric.buildActivity(page_pref.class).setup().get();
		ShadowActivity shadow = Shadows.shadowOf(page);

		clickRow(page, R.id.textViewShareFriendsText);
		// Share and feedback go through choosers, so the payload to check is the intent inside
		// EXTRA_INTENT.
		Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.calririo.diary"));

		clickRow(page, R.id.textViewFeedbackText);
		Intent mail = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("message/rfc822", mail.getType());
		assertEquals("feedback@diary.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

		clickRow(page, R.id.textViewRateUsText);
		// Rate and Pro start their store intents directly, with no chooser around them.
		assertEquals("market://details?id=com.calririo.diary", shadow.getNextStartedActivity().getDataString());

		clickRow(page, R.id.textViewGetPro);
		assertEquals("market://details?id=com.calririo.diary.pro", shadow.getNextStartedActivity().getDataString());

		clickRow(page, R.id.textView_more_apps);
		Intent more = shadow.getNextStartedActivity();
		assertEquals(page_more_apps.class.getName(), more.getComponent().getClassName());
		// The more-apps screen is built from the intent the settings page started.
		page_more_apps moreApps = Robolectric.buildActivity(page_more_apps.class, more).setup().get();
		moreApps.findViewById(R.id.buttonGetPro).performClick();
		assertEquals("market://details?id=com.calririo.diary.pro", Shadows.shadowOf(moreApps).getNextStartedActivity().getDataString());
	}

	/** Clicks the settings row (its android:onClick) that holds the given text. */
	private static void clickRow(Activity page, int textId) {
		((View) page.findViewById(textId).getParent()).performClick();
	}

	/**
	 * Fills a field of the given dialog, which must contain an EditText with that id.
	 */
	private static void setText(Dialog dialog, int id, String text) {
		((EditText) dialog.findViewById(id)).setText(text);
	}

	/** The storage prompt: with no earlier refusal the request comes at once, and the user allows it. */
	private static void grantAtThePrompt(page_pref page) {
		// Idling first lets the pending request post, so getLastRequestedPermission sees it.
		idle();
		ShadowActivity.PermissionsRequest request = Shadows.shadowOf(page).getLastRequestedPermission();
		// Grants every requested permission by passing a result array of the same length to the
		// activity's own callback.
		int[] granted = new int[request.requestedPermissions.length];
		Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
		page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
		// Resetting forgets earlier alert dialogs, so a later getLatestAlertDialog check waits for
		// a new one instead of finding a stale one.
		ShadowAlertDialog.reset();
	}

	private static void pickFile(page_pref page, ShadowActivity.IntentForResult pick, String uri, String text) {
		Uri picked = Uri.parse(uri);
		// The content resolver returns these bytes for the URI, and receiving RESULT_OK with that
		// data plays the part of the picking app.
		Shadows.shadowOf(page.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(text.getBytes()));
		Shadows.shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
	}

	private void addRows() {
		// Two rows: one with every measurement filled in and one mostly empty, so the round trips
		// cover both.
		ManController.addItem(context, 0, "first note", 1, "1,0", "0,2", "1", 1, 361700, 615, 700, 900, 1000,
				"120/80", 70, false, 1, 1, 1, 1, 1, 5, 2, 2025, 1, 2, 1234, 105, 0, 1, 0);
		ManController.addItem(context, 0, "second note", 0, "", "", "", 0, 0, 0, 0, 0, 0,
				"", 0, false, 1, 1, 1, 1, 1, 28, 11, 2024, 0, 0, 0, 0, 700, 0, 1);
	}

	private void addStart(int daysFromToday) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, daysFromToday);
		// The month is passed zero-based, as Calendar gives it; the final 1 is the flag that
		// StatisticsTest.period uses for a start day.
		ManController.addItemNachKonper(context, c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH), c.get(Calendar.YEAR), 1);
	}

	private void clearRows() {
		// A null read means an empty table, so there is nothing to delete.
		ArrayList<DatabaseDiary.WoDiery> all = ManController.readALLWoDiery(context);
		if (all != null) {
			for (DatabaseDiary.WoDiery row : all) {
				ManController.delete(context, row.getId());
			}
		}
	}

	/** Every row as the text of its values (all but the row id and the date stamp), sorted. */
	private List<String> rows() throws Exception {
		List<String> out = new ArrayList<>();
		ArrayList<DatabaseDiary.WoDiery> all = ManController.readALLWoDiery(context);
		// A null read gives an empty list, which compares equal to Collections.emptyList().
		if (all == null) {
			return out;
		}
		// Collects every no-argument getter except getClass, getId and getDate; the id and the
		// date stamp can differ after a reimport.
		List<Method> getters = new ArrayList<>();
		for (Method m : DatabaseDiary.WoDiery.class.getMethods()) {
			if (m.getName().startsWith("get") && m.getParameterCount() == 0 && !m.getName().equals("getClass")
					&& !m.getName().equals("getId") && !m.getName().equals("getDate")) {
				getters.add(m);
			}
		}
		// Sorting the getters by name fixes the field order, because getMethods gives no defined
		// order.
		getters.sort(Comparator.comparing(Method::getName));
		for (DatabaseDiary.WoDiery row : all) {
			StringBuilder text = new StringBuilder();
			for (Method m : getters) {
				// Each field is written as name=value without the get prefix, for example
				// Note=first note.
				text.append(m.getName().substring(3)).append('=').append(m.invoke(row)).append(' ');
			}
			out.add(text.toString());
		}
		// Sorting the rows makes the snapshot independent of the order the database returns them
		// in.
		Collections.sort(out);
		return out;
	}

	private static void idle() {
		// Runs every task due now on the main looper without moving the clock forward.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the background work has reported back. */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Polls up to 400 times with 25 ms pauses, about ten seconds in all, idling between checks
		// so results posted from background threads are handled; a last idle and an assertion fail
		// the test if the result never arrives.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			idle();
			Thread.sleep(25);
		}
		idle();
		assertTrue(done.getAsBoolean());
	}
}
