/*
 * Builds and shows a "backup to" chooser dialog over a page_pref screen, with rows for account
 * backup, local storage, external SD card, Dropbox, sharing an exported database file, and cancel.
 * Before building the dialog, it resolves an external SD path with a WomanDiary folder, tries to
 * create that folder, and records whether it exists. That flag drives both the SD status label and
 * whether the SD row acts. Styling uses the same "swonoff" and "them" preference keys as
 * Firebase_register, though the theme-to-drawable mapping differs. Each row's listener delegates
 * to page_pref or another singleton, and the class's own fields are reassigned on every call.
 */
package com.UI;

import com.Constants;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.MelsaVio.Firebase_login;
import com.dropbox.core.android.Auth;
import com.calririo.diary.R;
import com.calririo.diary.page_pref;

import import_export.export_bd;
import import_export.external_SD_card;

import java.io.File;
import java.util.Random;

public class page_pref_export_dialog {

    private static page_pref_export_dialog PagePrefExportDialogUIInstanse ;
    private SharedPreferences mSettings;
    /**
     * Theme index from the "them" preference, default 1; only values 1 to 10 restyle the rows.
     */
    int Them;

    private page_pref_export_dialog() {}

    /**
     * Lazily creates the single shared instance on first use.
     */
    public static page_pref_export_dialog getInstance() {
        if (PagePrefExportDialogUIInstanse == null){
            PagePrefExportDialogUIInstanse = new page_pref_export_dialog();
        }
        return PagePrefExportDialogUIInstanse;
    }

    public void page_pref_export_dialog (page_pref pagePref) {
        final page_pref pagePrefInstanse = pagePref;
        mSettings = PreferenceManager.getDefaultSharedPreferences(pagePrefInstanse);
        Them = mSettings.getInt("them", 1);
        // The returned instance is discarded; only the static path lookup on the next line
        // produces a value here.
        external_SD_card.getInstance();
        String path = external_SD_card.getExternalSdCardPath() + "/WomanDiary";
        final File dir;
        dir = new File(path);
        // mkdir creates only the last path component, so if the parent SD path does not exist the
        // folder is not created and the flag below ends up false.
        if (!dir.exists()) {
            dir.mkdir();
        }
        // Captured once when the dialog is built; it is true if the folder already existed or was
        // just created, and it is not rechecked while the dialog stays open.
        final boolean Boolean_external_SD = dir.exists();

        final Dialog dialog = new Dialog(pagePrefInstanse);
        dialog.setContentView(R.layout.pref_dialog_beckap_restore);
        Boolean Boolean_swonoff = mSettings.getBoolean("swonoff",true);
        if (Boolean_swonoff){
            Random r = new Random();
            // nextInt(6) gives 0 to 5, choosing one of six animation styles; for example z=0 uses
            // dialog_animation1.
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
        // A fully transparent window background lets only the layout's own shapes show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        TextView TextViewTitle = (TextView) dialog.findViewById(R.id.TextViewTitle);
        LinearLayout button_woman_diary_acc = (LinearLayout) dialog.findViewById(R.id.button_woman_diary_acc);
        LinearLayout button_local_storage = (LinearLayout) dialog.findViewById(R.id.button_local_storage);
        LinearLayout external_SD_ = (LinearLayout) dialog.findViewById(R.id.external_SD);
        LinearLayout button_dropbox = (LinearLayout) dialog.findViewById(R.id.button_dropbox);
        LinearLayout button_cloud_storage = (LinearLayout) dialog.findViewById(R.id.button_cloud_storage);
        LinearLayout button_Cancel = (LinearLayout) dialog.findViewById(R.id.button_Cancel);

        TextView text_dropbox = (TextView) dialog.findViewById(R.id.text_dropbox);
        TextView text_dropbox_external_SD = (TextView) dialog.findViewById(R.id.text_dropbox_external_SD);
        TextView button_disconnekt_dropbox = (TextView) dialog.findViewById(R.id.button_disconnekt_dropbox);

        // The title text is set in code rather than taken from the layout.
        TextViewTitle.setText(pagePrefInstanse.getString(R.string.backup_to));

        // All six rows, including Cancel, get the same drawable; for example Them==2 maps to
        // start_butt_bg_blue here, while Firebase_register maps 2 to start_butt_bg_blue1.
        if (Them==1){
            button_woman_diary_acc.setBackgroundResource(R.drawable.start_butt_bg);
            button_local_storage.setBackgroundResource(R.drawable.start_butt_bg);
            external_SD_.setBackgroundResource(R.drawable.start_butt_bg);
            button_dropbox.setBackgroundResource(R.drawable.start_butt_bg);
            button_cloud_storage.setBackgroundResource(R.drawable.start_butt_bg);
            button_Cancel.setBackgroundResource(R.drawable.start_butt_bg);
        }else if (Them==2){
            button_woman_diary_acc.setBackgroundResource(R.drawable.start_butt_bg_blue);
            button_local_storage.setBackgroundResource(R.drawable.start_butt_bg_blue);
            external_SD_.setBackgroundResource(R.drawable.start_butt_bg_blue);
            button_dropbox.setBackgroundResource(R.drawable.start_butt_bg_blue);
            button_cloud_storage.setBackgroundResource(R.drawable.start_butt_bg_blue);
            button_Cancel.setBackgroundResource(R.drawable.start_butt_bg_blue);
        }else if (Them==3){
            button_woman_diary_acc.setBackgroundResource(R.drawable.start_butt_bg_blue1);
            button_local_storage.setBackgroundResource(R.drawable.start_butt_bg_blue1);
            external_SD_.setBackgroundResource(R.drawable.start_butt_bg_blue1);
            button_dropbox.setBackgroundResource(R.drawable.start_butt_bg_blue1);
            button_cloud_storage.setBackgroundResource(R.drawable.start_butt_bg_blue1);
            button_Cancel.setBackgroundResource(R.drawable.start_butt_bg_blue1);
        }else if (Them==4){
            button_woman_diary_acc.setBackgroundResource(R.drawable.start_butt_bg_gray);
            button_local_storage.setBackgroundResource(R.drawable.start_butt_bg_gray);
            external_SD_.setBackgroundResource(R.drawable.start_butt_bg_gray);
            button_dropbox.setBackgroundResource(R.drawable.start_butt_bg_gray);
            button_cloud_storage.setBackgroundResource(R.drawable.start_butt_bg_gray);
            button_Cancel.setBackgroundResource(R.drawable.start_butt_bg_gray);
        }else if (Them==5){
            button_woman_diary_acc.setBackgroundResource(R.drawable.start_butt_bg_green);
            button_local_storage.setBackgroundResource(R.drawable.start_butt_bg_green);
            external_SD_.setBackgroundResource(R.drawable.start_butt_bg_green);
            button_dropbox.setBackgroundResource(R.drawable.start_butt_bg_green);
            button_cloud_storage.setBackgroundResource(R.drawable.start_butt_bg_green);
            button_Cancel.setBackgroundResource(R.drawable.start_butt_bg_green);
        }else if (Them==6){
            button_woman_diary_acc.setBackgroundResource(R.drawable.start_butt_bg_green1);
            button_local_storage.setBackgroundResource(R.drawable.start_butt_bg_green1);
            external_SD_.setBackgroundResource(R.drawable.start_butt_bg_green1);
            button_dropbox.setBackgroundResource(R.drawable.start_butt_bg_green1);
            button_cloud_storage.setBackgroundResource(R.drawable.start_butt_bg_green1);
            button_Cancel.setBackgroundResource(R.drawable.start_butt_bg_green1);
        }else if (Them==7){
            button_woman_diary_acc.setBackgroundResource(R.drawable.start_butt_bg_pink);
            button_local_storage.setBackgroundResource(R.drawable.start_butt_bg_pink);
            external_SD_.setBackgroundResource(R.drawable.start_butt_bg_pink);
            button_dropbox.setBackgroundResource(R.drawable.start_butt_bg_pink);
            button_cloud_storage.setBackgroundResource(R.drawable.start_butt_bg_pink);
            button_Cancel.setBackgroundResource(R.drawable.start_butt_bg_pink);
        }else if (Them==8){
            button_woman_diary_acc.setBackgroundResource(R.drawable.start_butt_bg_purple);
            button_local_storage.setBackgroundResource(R.drawable.start_butt_bg_purple);
            external_SD_.setBackgroundResource(R.drawable.start_butt_bg_purple);
            button_dropbox.setBackgroundResource(R.drawable.start_butt_bg_purple);
            button_cloud_storage.setBackgroundResource(R.drawable.start_butt_bg_purple);
            button_Cancel.setBackgroundResource(R.drawable.start_butt_bg_purple);
        }else if (Them==9){
            button_woman_diary_acc.setBackgroundResource(R.drawable.start_butt_bg_rad);
            button_local_storage.setBackgroundResource(R.drawable.start_butt_bg_rad);
            external_SD_.setBackgroundResource(R.drawable.start_butt_bg_rad);
            button_dropbox.setBackgroundResource(R.drawable.start_butt_bg_rad);
            button_cloud_storage.setBackgroundResource(R.drawable.start_butt_bg_rad);
            button_Cancel.setBackgroundResource(R.drawable.start_butt_bg_rad);
        }else if (Them==10){
            button_woman_diary_acc.setBackgroundResource(R.drawable.start_butt_bg_yellow);
            button_local_storage.setBackgroundResource(R.drawable.start_butt_bg_yellow);
            external_SD_.setBackgroundResource(R.drawable.start_butt_bg_yellow);
            button_dropbox.setBackgroundResource(R.drawable.start_butt_bg_yellow);
            button_cloud_storage.setBackgroundResource(R.drawable.start_butt_bg_yellow);
            button_Cancel.setBackgroundResource(R.drawable.start_butt_bg_yellow);
        }

        // The label takes two lines: the external SD string, then mounted or not mounted according
        // to the flag captured above.
        if (Boolean_external_SD) {
            text_dropbox_external_SD.setText(pagePrefInstanse.getString(R.string.external_SD) + "\n" + pagePrefInstanse.getString(R.string.mounted));
        } else {
            text_dropbox_external_SD.setText(pagePrefInstanse.getString(R.string.external_SD) + "\n" + pagePrefInstanse.getString(R.string.not_mounted));
        }

        // The Dropbox label shows the stored DropboxEmail when a token is held, and otherwise the
        // literal "LOGIN".
        if (pagePrefInstanse.hasToken()){
            text_dropbox.setText(pagePrefInstanse.getString(R.string.dropbox)+"\n"+pagePrefInstanse.DropboxEmail);
        }else text_dropbox.setText(pagePrefInstanse.getString(R.string.dropbox)+"\n"+ "LOGIN");

        // Closes this chooser first, then hands off to Firebase_login with Constants.BACKUP, the
        // same call made after a successful registration.
        button_woman_diary_acc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Firebase_login.getInstance().Firebase_login_register(pagePrefInstanse,Constants.BACKUP);
            }});

        // Dismisses the chooser before starting the local-storage export on the page.
        button_local_storage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                pagePrefInstanse.exportLocalStorage(null);
            }});

        external_SD_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the flag captured at build time; when it is false, the dialog stays open
                // and only a toast is shown.
                if (Boolean_external_SD) {
                    dialog.dismiss();
                    pagePrefInstanse.export_external_SD(null);
                } else {
                    Toast.makeText(pagePrefInstanse, pagePrefInstanse.getString(R.string.external_SD_not_mounted), Toast.LENGTH_LONG).show();
                }
            }});

        // Clears the token and resets the label to "LOGIN" without closing the dialog, so the next
        // tap on the Dropbox row takes the OAuth branch.
        button_disconnekt_dropbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pagePrefInstanse.forgetToken();
                text_dropbox.setText(pagePrefInstanse.getString(R.string.dropbox)+"\n"+ "LOGIN");
            }});

        button_dropbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a token, the row exports and then closes the dialog; without one, it starts
                // Dropbox OAuth using the app_key string resource and leaves the dialog open. The
                // label is not updated after OAuth, because it is only set when the dialog is
                // built or on disconnect.
                if (pagePrefInstanse.hasToken()){
                    pagePrefInstanse.ExportDropBox();
                    dialog.dismiss();
                }else {
                    Auth.startOAuth2Authentication(pagePrefInstanse,pagePrefInstanse.getString(R.string.app_key));
                }
            }});

        button_cloud_storage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The export returns a File or null; on null nothing is sent and the dialog stays
                // open.
                File file = export_bd.getInstance().export_bd_to_file(0,pagePrefInstanse);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // The wildcard MIME type lets the chooser offer any app that accepts a generic
                // stream.
                intent.setType("*/*");
                if (file != null){
                    // The authority string must match a FileProvider declared by the app.
                    // getUriForFile throws IllegalArgumentException if the file lies outside the
                    // provider's configured paths. The resulting content URI replaces a raw file
                    // path.
                    Uri uri = FileProvider.getUriForFile(pagePrefInstanse,
                            "com.calririo.diary.provider",file);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    // Opens a chooser with an empty title; this row does not dismiss the dialog,
                    // so it is still showing when the user returns.
                    pagePrefInstanse.startActivity(Intent.createChooser(intent, ""));
                }
            }});

        button_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the chooser without starting any export.
                dialog.dismiss();
            }});
        // Shown only after every row listener and label is set.
        dialog.show();

    }
}
