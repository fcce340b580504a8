/*
 * Shows the account dialog used before backing up or restoring the diary database with Firebase
 * email sign-in. One shared instance is created lazily. Each call to Firebase_login_register
 * stores the mode, auth handle, preferences and theme in fields, builds the dialog and attaches
 * its listeners. A successful sign-in saves the credentials to preferences and then hands off to
 * page_pref: importFirebase with the user's uid for a restore, or exportFirebase with the email
 * and password for a backup. Other links open the register dialog or send a password-reset email.
 */
package com.MelsaVio;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.Constants;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.calririo.diary.R;
import com.calririo.diary.page_pref;

import java.util.Random;

public class Firebase_login {
	/**
	 * Created on the first getInstance call and then reused, so the fields below carry over from
	 * one dialog to the next.
	 */
	private static Firebase_login FirebaseLoginInstanse;
	private SharedPreferences mSettings;
	private FirebaseAuth mAuth;
	/**
	 * Read later inside the sign-in callback, so that callback sees the mode set by the most
	 * recent call to Firebase_login_register.
	 */
	String mode1;
	/**
	 * Theme number read from the preferences key "them"; values 1 to 10 pick the button
	 * backgrounds below.
	 */
	int Them;
	private Firebase_login() {
	}
	/**
	 * Returns the same object on every call after the first one creates it.
	 */
	public static Firebase_login getInstance() {
		if (FirebaseLoginInstanse == null) {
			FirebaseLoginInstanse = new Firebase_login();
		}
		return FirebaseLoginInstanse;
	}
	/**
	 * mode must be Constants.BACKUP or Constants.RESTORE; a null mode throws NullPointerException
	 * at the first equals check, and any other string keeps the layout's title and skips both
	 * database actions after sign-in. pagePref is the context for every dialog, toast and string
	 * lookup.
	 */
	public void Firebase_login_register(page_pref pagePref,String mode) {

		final page_pref pagePrefInstanse=pagePref;
		mode1=mode;
		// [START initialize_auth]
		mAuth = FirebaseAuth.getInstance();
		// [END initialize_auth]
		final ProgressDialog progressDialog = new ProgressDialog(pagePrefInstanse);
		progressDialog.setMessage("Connecting...");
		
		mSettings = PreferenceManager.getDefaultSharedPreferences(pagePrefInstanse);
		// 获得用户选择的主题
		Them = mSettings.getInt("them", 1);
		final Dialog dialog = new Dialog(pagePrefInstanse);

		dialog.setContentView(R.layout.pref_dialog_firebabase_login);

		// The entry animation is set only when "swonoff" is true, which is also the value used
		// when the key is unset.
		if (mSettings.getBoolean("swonoff", true)) {

			Random rand = new Random();
			// nextInt(6) returns 0 to 5, so each of the six styles has an equal chance; for
			// example 3 selects dialog_animation4.
			int num = rand.nextInt(6);
			if (num == 0) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
			} else if (num == 1) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
			} else if (num == 2) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
			} else if (num == 3) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
			} else if (num == 4) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
			} else if (num == 5) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
			}

		}
		// A ColorDrawable of 0 is fully transparent, so only the layout's own drawing shows around
		// the content.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		Button button1 = (Button) dialog.findViewById(R.id.button1);
		Button button2 = (Button) dialog.findViewById(R.id.button2);
		// A theme outside 1 to 10 matches no branch and leaves the layout's backgrounds; the
		// default 1 gives start_butt_bg.
		if (Them == 1) {

			button1.setBackgroundResource(R.drawable.start_butt_bg);
			button2.setBackgroundResource(R.drawable.start_butt_bg);

		} else if (Them == 2) {

			button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		} else if (Them == 3) {

			button1.setBackgroundResource(R.drawable.start_butt_bg_green);
			button2.setBackgroundResource(R.drawable.start_butt_bg_green);

		} else if (Them == 4) {

			button1.setBackgroundResource(R.drawable.background_gray);
			button2.setBackgroundResource(R.drawable.background_gray);

		} else if (Them == 5) {

			button1.setBackgroundResource(R.drawable.background_green);
			button2.setBackgroundResource(R.drawable.background_green);

		} else if (Them == 6) {

			button1.setBackgroundResource(R.drawable.background_green1);
			button2.setBackgroundResource(R.drawable.background_green1);

		} else if (Them == 7) {

			button1.setBackgroundResource(R.drawable.background_pink);
			button2.setBackgroundResource(R.drawable.background_pink);

		} else if (Them == 8) {

			button1.setBackgroundResource(R.drawable.background_purple);
			button2.setBackgroundResource(R.drawable.background_purple);

		} else if (Them == 9) {

			button1.setBackgroundResource(R.drawable.background_rad);
			button2.setBackgroundResource(R.drawable.background_rad);
		} else if (Them == 10) {

			button1.setBackgroundResource(R.drawable.background_yellow);
			button2.setBackgroundResource(R.drawable.background_yellow);

		}
		final EditText EditText_email_address = (EditText) dialog.findViewById(R.id.EditText_email_address);
		final EditText EditText_password = (EditText) dialog.findViewById(R.id.EditText_password);
		TextView textView_forgot_password = (TextView) dialog.findViewById(R.id.textView_forgot_password);
		TextView textView_create_an_account = (TextView) dialog.findViewById(R.id.textView_create_an_account);
		TextView Title = (TextView) dialog.findViewById(R.id.textViewTitle);

		// Fills the fields with the credentials saved after the last successful sign-in; both are
		// empty the first time.
		EditText_email_address.setText(mSettings.getString("firebase_account_enail",  ""));
		EditText_password.setText(mSettings.getString( "firebase_account_password", ""));
		
		//判断是备份还是还原界面，显示不同的标题
		if (mode1.equals(Constants.RESTORE))
		{
			Title.setText(pagePrefInstanse.getString(R.string.woman_diary_acc_restore));
		}
		else if (mode1.equals(Constants.BACKUP))
		{
			Title.setText(pagePrefInstanse.getString(R.string.woman_diary_acc_backup));
		}
		textView_create_an_account.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				// Opens the registration dialog, then closes this login dialog.
				Firebase_register.getInstance().Firebase_register(pagePrefInstanse);
				dialog.dismiss();
			}
		});
		textView_forgot_password.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A separate yes/no dialog asks for confirmation before any reset email is sent.
				final Dialog dialog1 = new Dialog(pagePrefInstanse);

				dialog1.setContentView(R.layout.dialog_yes_no);
				TextView txt = (TextView) dialog1.findViewById(R.id.TextView_text);
				txt.setText(pagePrefInstanse.getString(R.string.reset_password));
				Button Yes = (Button) dialog1.findViewById(R.id.button1);
				Button No = (Button) dialog1.findViewById(R.id.button2);
				No.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog1.dismiss();
					}
				});

				Yes.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog1.dismiss();
						progressDialog.show();
						if (EditText_email_address.getText().toString().trim().length() > 3 && EditText_email_address.getText().toString().trim().contains("@")) {
							FirebaseAuth auth=mAuth;
							// The reset request runs asynchronously; the listener closes the
							// progress dialog and reports the outcome with a toast.
							FirebaseAuth.getInstance().sendPasswordResetEmail(EditText_email_address.getText().toString().trim()).addOnCompleteListener(new OnCompleteListener<Void>() {
										@Override
										public void onComplete(Task<Void> task) {
											if (task.isSuccessful()) {
												progressDialog.dismiss();
												Toast.makeText(pagePrefInstanse, pagePrefInstanse.getString(R.string.email_sent), Toast.LENGTH_LONG).show();
												Log.d("TAG", "Email sent.");
											} else {
												progressDialog.dismiss();
												Toast.makeText(pagePrefInstanse, pagePrefInstanse.getString(R.string.email_wrong), Toast.LENGTH_LONG).show();
												Log.d("TAG", "Email not sent.", task.getException());
											}
										}
									});
						} else {
							progressDialog.dismiss();
							Toast.makeText(pagePrefInstanse, pagePrefInstanse.getString(R.string.please_enter_email), Toast.LENGTH_LONG).show();
						}

					}
				});

				dialog1.show();
			}
		});
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The password is checked before the email. A trimmed password needs at least 6
				// characters, so "abc123" passes and "abc12" shows the passwords_not_characters
				// message.
				if (EditText_password.getText().toString().trim().length() > 5) {
					if (EditText_email_address.getText().toString().trim().length() > 3 && EditText_email_address.getText().toString().trim().contains("@")) {
						// The progress dialog appears only after both checks pass, so rejected
						// input never shows it.
						progressDialog.show();
						
						// Passing the activity scopes the listener to it, so the listener is
						// removed if the activity stops before the task completes.
						mAuth.signInWithEmailAndPassword(EditText_email_address.getText().toString().trim(), EditText_password.getText().toString().trim())
								.addOnCompleteListener(pagePrefInstanse, new OnCompleteListener<AuthResult>() {
									@Override
									public void onComplete(Task<AuthResult> task) {
										if (task.isSuccessful()) {
											// commit writes synchronously, so the saved values are
											// stored before the database action starts.
											SharedPreferences.Editor editor = mSettings.edit();
											editor.putString("firebase_account_enail",  EditText_email_address.getText().toString().trim());
											editor.putString("firebase_account_password",  EditText_password.getText().toString().trim());
											editor.commit();
											// 保存邮箱和密码到本地，等用户下次进入的时候好显示在密码框中
											Log.d("TAG", "signInWithEmail:success");
											FirebaseAuth auth = FirebaseAuth.getInstance();
											FirebaseUser user = auth.getCurrentUser();
											// The uid selects the signed-in user's data for a
											// restore; a backup instead receives the email and
											// password.
											String uid = user.getUid();
										
											//判断是备份还是还原数据库，然后执行相对应的代码。
											if (mode1.equals(Constants.RESTORE))
											{
											pagePrefInstanse.importFirebase(uid);
											}
											else if (mode1.equals(Constants.BACKUP))
											{
												pagePrefInstanse.exportFirebase(EditText_email_address.getText().toString().trim(),EditText_password.getText().toString().trim());
												Toast.makeText(pagePrefInstanse, pagePrefInstanse.getString(R.string.database_saved), Toast.LENGTH_LONG).show();
										
											}
										
											// Only the progress dialog closes here; the login
											// dialog stays open after either database action.
											progressDialog.dismiss();
											
										} else {
											progressDialog.dismiss();
											// If sign in fails, display a message to the user.
											Log.w("TAG", "signInWithEmail:failure", task.getException());
											Toast.makeText(pagePrefInstanse, "Authentication failed.", Toast.LENGTH_SHORT).show();
										
										}
									}
								});
					} else {
						Toast.makeText(pagePrefInstanse, pagePrefInstanse.getString(R.string.please_enter_email), Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(pagePrefInstanse, pagePrefInstanse.getString(R.string.passwords_not_characters), Toast.LENGTH_LONG).show();
				}

			}

		});
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Closes the dialog without touching preferences or Firebase.
				dialog.dismiss();
			}
		});

		// The dialog is shown only after all listeners are attached.
		dialog.show();
	}

}
