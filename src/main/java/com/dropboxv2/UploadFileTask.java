/*
 * Handles one upload per execute. doInBackground builds the remote path, streams the content
 * through the content resolver to Dropbox, and on a DbxException or IOException stores the
 * exception and returns null. onPostExecute calls onError if an exception was stored, and
 * otherwise onUploadComplete.
 */
package com.dropboxv2;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.dropbox.core.DbxException;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.WriteMode;

import java.io.IOException;
import java.io.InputStream;

/**
 * Uploads a local file to a Dropbox folder in the background: execute(fileUri, remoteFolder).
 * The file keeps its name and replaces a file of that name in the folder.
 */
public class UploadFileTask extends AsyncTask<String, Void, FileMetadata> {

	private final Context mContext;
	private final DbxClientV2 mDbxClient;
	private final Callback mCallback;
	private Exception mException;

	public interface Callback {
		void onUploadComplete(FileMetadata result);

		void onError(Exception e);
	}

	public UploadFileTask(Context context, DbxClientV2 dbxClient, Callback callback) {
		mContext = context;
		mDbxClient = dbxClient;
		mCallback = callback;
	}

	@Override
	protected FileMetadata doInBackground(String... params) {
		Uri localUri = Uri.parse(params[0]);
		// For example, folder "/backup" and a URI ending in "diary.db" give "/backup/diary.db". A
		// folder given with a trailing slash yields a doubled slash.
		String remotePath = params[1] + "/" + localUri.getLastPathSegment();
		try {
			InputStream inputStream = mContext.getContentResolver().openInputStream(localUri);
			try {
				return mDbxClient.files().uploadBuilder(remotePath)
						.withMode(WriteMode.OVERWRITE)
						.uploadAndFinish(inputStream);
			} finally {
				// Closing in finally releases the stream even when the upload throws; an
				// IOException thrown by close also reaches the catch below.
				inputStream.close();
			}
		} catch (DbxException | IOException e) {
			mException = e;
		}
		return null;
	}

	@Override
	protected void onPostExecute(FileMetadata result) {
		super.onPostExecute(result);
		if (mException != null) {
			mCallback.onError(mException);
		} else {
			mCallback.onUploadComplete(result);
		}
	}
}
