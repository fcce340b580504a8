package com.dropboxv2;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.dropbox.core.DbxException;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.FileMetadata;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Downloads a Dropbox file in the background into the app's Downloads folder on external
 * storage (the internal files folder when there is none), under the file's own name, and
 * reports the local file to the callback on the main thread.
 */
public class DownloadFileTask extends AsyncTask<FileMetadata, Void, File> {

	private final Context mContext;
	private final DbxClientV2 mDbxClient;
	private final Callback mCallback;
	private Exception mException;

	public interface Callback {
		void onDownloadComplete(File result);

		void onError(Exception e);
	}

	public DownloadFileTask(Context context, DbxClientV2 dbxClient, Callback callback) {
		mContext = context;
		mDbxClient = dbxClient;
		mCallback = callback;
	}

	@Override
	protected File doInBackground(FileMetadata... params) {
		FileMetadata metadata = params[0];
		File folder = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
		if (folder == null) {
			folder = mContext.getFilesDir();
		}
		folder.mkdirs();
		File file = new File(folder, metadata.getName());
		try {
			OutputStream outputStream = new FileOutputStream(file);
			try {
				mDbxClient.files().download(metadata.getPathLower(), metadata.getRev())
						.download(outputStream);
			} finally {
				outputStream.close();
			}
			return file;
		} catch (DbxException | IOException e) {
			mException = e;
		}
		return null;
	}

	@Override
	protected void onPostExecute(File result) {
		super.onPostExecute(result);
		if (mException != null) {
			mCallback.onError(mException);
		} else {
			mCallback.onDownloadComplete(result);
		}
	}
}
