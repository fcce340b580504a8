/*
 * Shows a registration dialog over a page_pref screen and creates a Firebase email/password
 * account from what the user types. The public method builds the dialog, optionally picks a random
 * window animation, and sets button backgrounds from default shared preferences. It then wires two
 * buttons: one validates the three fields and calls FirebaseAuth asynchronously, and the other
 * only closes the dialog. On success the email and trimmed password are saved to the same
 * preferences, and control passes to Firebase_login with Constants.BACKUP. The class is a lazily
 * created singleton, so mSettings, Them and mAuth are reassigned on each call and then read by the
 * callbacks that call created.
 */
package com.MelsaVio;

import com.Constants;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.calririo.diary.R;
import com.calririo.diary.page_pref;

import java.util.Random;

public class Firebase_register {

    /**
     * Created on the first getInstance call and reused afterwards; the check-then-create has no
     * locking, so it expects calls from a single thread such as the UI thread.
     */
    private static Firebase_register FirebaseRegisterInstanse ;
    private SharedPreferences mSettings;
    /**
     * Theme index read from the "them" preference, default 1; only values 1 to 10 change the
     * button backgrounds, and any other value leaves the layout's own backgrounds.
     */
    int Them;
    /**
     * Assigned on every register call and used later inside button1's listener when the user
     * submits.
     */
    private FirebaseAuth mAuth;

    private Firebase_register() {}

    public static Firebase_register getInstance() {
        if (FirebaseRegisterInstanse == null){
            FirebaseRegisterInstanse = new Firebase_register();
        }
        return FirebaseRegisterInstanse;
    }

    /**
     * pagePref serves as the Context for both dialogs and the preferences, and as the activity
     * scope of the auth completion listener, so it should be a live activity while the dialog is
     * up.
     */
    public void Firebase_register (page_pref pagePref) {
        final page_pref pagePrefInstanse = pagePref;
        mAuth = FirebaseAuth.getInstance();

        // Created hidden; it is shown only after all checks pass and dismissed in both the success
        // and failure branches of the completion callback.
        final ProgressDialog progressDialog = new ProgressDialog(pagePrefInstanse);
        progressDialog.setMessage("Connecting...");

        mSettings = PreferenceManager.getDefaultSharedPreferences(pagePrefInstanse);
        Them = mSettings.getInt("them", 1);
        final Dialog dialog = new Dialog(pagePrefInstanse);
        dialog.setContentView(R.layout.pref_dialog_firebabase_register);
        // When "swonoff" is true (the default), nextInt(6) yields 0 to 5 and picks one of six
        // animation styles; for example z=3 selects dialog_animation4.
        Boolean Boolean_swonoff = mSettings.getBoolean("swonoff",true);
        if (Boolean_swonoff){
            Random r = new Random();
            int z = r.nextInt(6);
            if (z==0){
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
            }else if (z==1){
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
            }else if (z==2){
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
            }else if (z==3){
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
            }else if (z==4){
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
            }else if (z==5){
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
            }
        }
        // ColorDrawable(0) is fully transparent, so the window draws no frame behind the layout's
        // own shapes.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        Button button1 = (Button) dialog.findViewById(R.id.button1);
        Button button2 = (Button) dialog.findViewById(R.id.button2);

        // Both buttons get the same drawable; for example Them==2 gives start_butt_bg_blue1, which
        // differs from the export dialog's mapping for the same index.
        if (Them==1){
            button1.setBackgroundResource(R.drawable.start_butt_bg);
            button2.setBackgroundResource(R.drawable.start_butt_bg);
        }else if (Them==2){
            button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
            button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
        }else if (Them==3){
            button1.setBackgroundResource(R.drawable.start_butt_bg_green);
            button2.setBackgroundResource(R.drawable.start_butt_bg_green);
        }else if (Them==4){
            button1.setBackgroundResource(R.drawable.background_gray);
            button2.setBackgroundResource(R.drawable.background_gray);
        }else if (Them==5){
            button1.setBackgroundResource(R.drawable.background_green);
            button2.setBackgroundResource(R.drawable.background_green);
        }else if (Them==6){
            button1.setBackgroundResource(R.drawable.background_green1);
            button2.setBackgroundResource(R.drawable.background_green1);
        }else if (Them==7){
            button1.setBackgroundResource(R.drawable.background_pink);
            button2.setBackgroundResource(R.drawable.background_pink);
        }else if (Them==8){
            button1.setBackgroundResource(R.drawable.background_purple);
            button2.setBackgroundResource(R.drawable.background_purple);
        }else if (Them==9){
            button1.setBackgroundResource(R.drawable.background_rad);
            button2.setBackgroundResource(R.drawable.background_rad);
        }else if (Them==10){
            button1.setBackgroundResource(R.drawable.background_yellow);
            button2.setBackgroundResource(R.drawable.background_yellow);
        }

        // The fields are read only when a button is clicked, so each submission sees the current
        // text.
        final EditText EditText_email_address = (EditText) dialog.findViewById(R.id.EditText_email_address);
        final EditText EditText_password = (EditText) dialog.findViewById(R.id.EditText_password);
        final EditText EditText_repeat_password = (EditText) dialog.findViewById(R.id.EditText_repeat_password);

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: the raw passwords must match, then the trimmed password
                // must exceed 5 characters (at least 6), then the email must be longer than 3
                // characters and contain "@". For example, "  pass1 " typed twice matches, but it
                // trims to "pass1" with length 5 and is rejected.
                if (EditText_password.getText().toString().equals(EditText_repeat_password.getText().toString())){

                    if (EditText_password.getText().toString().trim().length()>5) {
                        if (EditText_email_address.getText().toString().length()>3 && EditText_email_address.getText().toString().contains("@")){
                            progressDialog.show();
                            // The email is sent as typed, but the password is trimmed, and the
                            // same trimmed value is stored on success, so the saved password
                            // matches the account.
                            mAuth.createUserWithEmailAndPassword(EditText_email_address.getText().toString(), EditText_password.getText().toString().trim())
                                    .addOnCompleteListener(pagePrefInstanse, new OnCompleteListener<AuthResult>() {
                                        @Override
                                        public void onComplete(Task<AuthResult> task) {
                                            // The result arrives asynchronously after the click
                                            // handler has returned; only this branch closes the
                                            // registration dialog.
                                            if (task.isSuccessful()) {
                                                progressDialog.dismiss();
                                                Toast.makeText(pagePrefInstanse, "Registration successful!", Toast.LENGTH_LONG).show();
                                                // commit() writes synchronously, so both values are
                                                // persisted before the dialog closes and the login
                                                // step starts; the key "firebase_account_enail" must
                                                // be spelled exactly as is by any code that reads
                                                // it.
                                                SharedPreferences.Editor editor = mSettings.edit();
                                                editor.putString("firebase_account_enail",EditText_email_address.getText().toString());
                                                editor.putString("firebase_account_password",EditText_password.getText().toString().trim());
                                                editor.commit();
                                                dialog.dismiss();
                                                // Passes the same activity and Constants.BACKUP, the
                                                // same entry point the export dialog uses for
                                                // account backup.
                                                Firebase_login.getInstance().Firebase_login_register(pagePrefInstanse,Constants.BACKUP);

                                            } else {
                                                progressDialog.dismiss();
                                                // On failure the registration dialog stays open so
                                                // the user can correct the fields and retry; the
                                                // exception goes to the log under the tag "TAG".
                                                Log.w("TAG", "createUserWithEmail:failure", task.getException());
                                                Toast.makeText(pagePrefInstanse, "Registration failed. Please try again later", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                        }else {
                            // Each validation failure shows a toast and leaves the dialog open
                            // without contacting Firebase.
                            Toast.makeText(pagePrefInstanse, pagePrefInstanse.getString(R.string.please_enter_email), Toast.LENGTH_LONG).show();
                        }
                    }else {
                        Toast.makeText(pagePrefInstanse, pagePrefInstanse.getString(R.string.passwords_not_characters), Toast.LENGTH_LONG).show();
                    }

                }else {
                    Toast.makeText(pagePrefInstanse, pagePrefInstanse.getString(R.string.passwords_not_same), Toast.LENGTH_LONG).show();
                }

            }});

        // Closes the dialog without touching preferences or starting any auth request.
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }});
        // Shown only after both listeners are attached.
        dialog.show();
    }
}
