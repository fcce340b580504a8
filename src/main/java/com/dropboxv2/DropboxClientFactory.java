package com.dropboxv2;

import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.v2.DbxClientV2;

import java.io.File;

import dropboxlocal.LocalDropboxRequestor;

/**
 * Holds the one Dropbox client of the app. When the system property dropbox.local.dir names a
 * folder, the client talks to the local replacement of the Dropbox servers, which keeps the
 * files under that folder; otherwise it uses the SDK's own HTTP requestor.
 */
public class DropboxClientFactory {

	private static DbxClientV2 sDbxClient;

	public static void init(String accessToken) {
		DbxRequestConfig.Builder config = DbxRequestConfig.newBuilder("com.calririo.diary");
		String localDir = System.getProperty("dropbox.local.dir");
		if (localDir != null) {
			config.withHttpRequestor(new LocalDropboxRequestor(new File(localDir)));
		}
		sDbxClient = new DbxClientV2(config.build(), accessToken);
	}

	public static DbxClientV2 getClient() {
		if (sDbxClient == null) {
			throw new IllegalStateException("Client not initialized.");
		}
		return sDbxClient;
	}
}
