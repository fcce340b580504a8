package com.dropboxv2;

import android.os.AsyncTask;

import com.dropbox.core.DbxException;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.ListFolderResult;

/**
 * Lists the Dropbox folder given to execute (e.g. "/folder") in the background and reports the
 * listing to the callback on the main thread.
 */
public class ListFolderTask extends AsyncTask<String, Void, ListFolderResult> {

	private final DbxClientV2 mDbxClient;
	private final Callback mCallback;
	private Exception mException;

	public interface Callback {
		void onDataLoaded(ListFolderResult result);

		void onError(Exception e);
	}

	public ListFolderTask(DbxClientV2 dbxClient, Callback callback) {
		mDbxClient = dbxClient;
		mCallback = callback;
	}

	@Override
	protected ListFolderResult doInBackground(String... params) {
		try {
			return mDbxClient.files().listFolder(params[0]);
		} catch (DbxException e) {
			mException = e;
		}
		return null;
	}

	@Override
	protected void onPostExecute(ListFolderResult result) {
		super.onPostExecute(result);
		if (mException != null) {
			mCallback.onError(mException);
		} else {
			mCallback.onDataLoaded(result);
		}
	}
}
