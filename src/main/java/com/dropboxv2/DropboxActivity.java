package com.dropboxv2;

import android.app.Activity;
import android.content.SharedPreferences;

import com.dropbox.core.android.Auth;
import com.dropbox.core.android.AuthActivity;

/**
 * Base for screens that talk to Dropbox. The access token is kept in the SharedPreferences file
 * "dropbox" under "access-token". Until one is stored, each resume asks Auth for the token of a
 * sign-in that has just finished. With a token the client is set up and loadData is called.
 */
public abstract class DropboxActivity extends Activity {

	private static final String PREFS_NAME = "dropbox";
	private static final String ACCESS_TOKEN = "access-token";

	@Override
	protected void onResume() {
		super.onResume();

		SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		String accessToken = prefs.getString(ACCESS_TOKEN, null);
		if (accessToken == null) {
			accessToken = Auth.getOAuth2Token();
			if (accessToken != null) {
				prefs.edit().putString(ACCESS_TOKEN, accessToken).apply();
			}
		}
		if (accessToken != null) {
			DropboxClientFactory.init(accessToken);
			loadData();
		}
	}

	/** Called on resume once the Dropbox client is ready. */
	protected abstract void loadData();

	public boolean hasToken() {
		SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		return prefs.getString(ACCESS_TOKEN, null) != null;
	}

	/** Disconnect: forgets the stored token and the last sign-in's result, so the next sign-in starts anew. */
	public void forgetToken() {
		getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit().remove(ACCESS_TOKEN).apply();
		AuthActivity.result = null;
	}
}
