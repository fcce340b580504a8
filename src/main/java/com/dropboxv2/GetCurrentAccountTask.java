/*
 * doInBackground either returns the account or stores the DbxException and returns null;
 * onPostExecute then calls onError when an exception was stored and onComplete otherwise.
 */
package com.dropboxv2;

import android.os.AsyncTask;

import com.dropbox.core.DbxException;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.users.FullAccount;

/**
 * Fetches the signed-in account in the background and reports it to the callback on the main
 * thread.
 */
public class GetCurrentAccountTask extends AsyncTask<Void, Void, FullAccount> {

	private final DbxClientV2 mDbxClient;
	private final Callback mCallback;
	/**
	 * Written on the background thread and read only in onPostExecute, which the framework runs
	 * after doInBackground has returned.
	 */
	private Exception mException;

	public interface Callback {
		void onComplete(FullAccount result);

		void onError(Exception e);
	}

	public GetCurrentAccountTask(DbxClientV2 dbxClient, Callback callback) {
		mDbxClient = dbxClient;
		mCallback = callback;
	}

	@Override
	protected FullAccount doInBackground(Void... params) {
		try {
			return mDbxClient.users().getCurrentAccount();
		} catch (DbxException e) {
			mException = e;
		}
		return null;
	}

	@Override
	protected void onPostExecute(FullAccount account) {
		super.onPostExecute(account);
		if (mException != null) {
			mCallback.onError(mException);
		} else {
			mCallback.onComplete(account);
		}
	}
}
