// Stand-in for androidx.appcompat.app.AlertDialog (androidx.appcompat: served, but its resources
// cannot be linked with this build's aapt). Only the Builder calls the app chains; each one is
// handed on to the platform android.app.AlertDialog.Builder, and create() gives the platform dialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog {

	private AlertDialog() {
	}

	public static class Builder {

		private final android.app.AlertDialog.Builder builder;

		public Builder(Context context) {
			builder = new android.app.AlertDialog.Builder(context);
		}

		public Builder setMessage(CharSequence message) {
			builder.setMessage(message);
			return this;
		}

		public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
			builder.setPositiveButton(text, listener);
			return this;
		}

		public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
			builder.setNegativeButton(text, listener);
			return this;
		}

		public android.app.AlertDialog create() {
			return builder.create();
		}
	}
}
