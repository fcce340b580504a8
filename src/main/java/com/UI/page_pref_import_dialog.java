/*
 * Builds and shows a "restore from" dialog on top of a page_pref activity, offering several backup
 * sources to read from. A lazily created single instance holds the preferences and theme number
 * read on each call. Each call first makes sure a WomanDiary folder exists under the external SD
 * path and notes whether that worked. It then styles the buttons from the theme, labels the SD and
 * Dropbox entries with their current state, and wires click handlers. Those handlers close the
 * dialog and hand the import to page_pref or Firebase_login.
 */
package com.UI;

import com.Constants;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.MelsaVio.Firebase_login;
import com.dropbox.core.android.Auth;
import com.calririo.diary.R;
import com.calririo.diary.page_pref;

import import_export.external_SD_card;

import java.io.File;
import java.util.Random;

/**
 *
 * Singleton
 * page_pref import dialog
 *
 */
public class page_pref_import_dialog {

    /**
     * Holds the one shared instance; it stays null until the first getInstance call creates it.
     */
    private static page_pref_import_dialog PagePrefImportDialogUIInstanse;
    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private page_pref_import_dialog(){}
    /**
     * Returns the same object on every call after the first.
     */
    public static page_pref_import_dialog getInstance() {
        if (PagePrefImportDialogUIInstanse == null) {
            PagePrefImportDialogUIInstanse = new page_pref_import_dialog();
        }
        return PagePrefImportDialogUIInstanse;
    }

    /**
     * Overwritten on every dialog call with the calling activity's default preferences, so it
     * always reflects the latest caller.
     */
    private SharedPreferences mSettings;
    /**
     * Theme number from the "them" preference; values 1 to 10 each pick a button background, and
     * any other value leaves the layout's own backgrounds.
     */
    int Them;

    /**
     * This is an ordinary void method that shares the class name, not a constructor. Each call
     * builds and shows a new Dialog and overwrites mSettings on the shared instance.
     */
    public void page_pref_import_dialog (final page_pref pagePrefInstanse) {
        mSettings = PreferenceManager.getDefaultSharedPreferences(pagePrefInstanse);
        // A missing "them" key falls back to theme 1.
        Them = mSettings.getInt("them", 1);
        // The target folder is the SD card path returned by external_SD_card plus "/WomanDiary";
        // getInstance is called first on the same line before the static path lookup.
        external_SD_card.getInstance(); String destination = external_SD_card.getExternalSdCardPath() + "/WomanDiary";
        File Dir0 = new File(destination);
        // mkdir creates only the last folder and its boolean result is ignored, so success is
        // judged afterwards by checking existence again.
        if (!Dir0.exists()) {
            Dir0.mkdir();
        }
        // Treats the card as mounted exactly when the folder exists after the create attempt. The
        // value is final so the SD click handler can read it, and it is not rechecked later.
        final boolean external_SD_mounted = Dir0.exists();


        // A fresh Dialog is created per call, so nothing carries over from an earlier dialog
        // except the singleton's fields.
        final Dialog dialog = new Dialog(pagePrefInstanse);
        dialog.setContentView(R.layout.pref_dialog_beckap_restore);
        // When the "swonoff" preference is on, which is the default, one of six window animations
        // is chosen at random.
        if (mSettings.getBoolean("swonoff", true)) {
            Random r = new Random();
            // nextInt(6) yields 0 to 5, and each value maps to one style; for example 3 selects
            // dialog_animation4.
            int rNumber = r.nextInt(6);
            if (rNumber == 0) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
            } else if (rNumber == 1) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
            } else if (rNumber == 2) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
            } else if (rNumber == 3) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
            } else if (rNumber == 4) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
            } else if (rNumber == 5) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
            }
        }
        // A transparent window background lets the layout's own drawables define the dialog's
        // visible shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Each view is looked up by id in pref_dialog_beckap_restore. An id missing from that
        // layout gives null and a NullPointerException at its first use below.
        TextView TextViewTitle = (TextView) dialog.findViewById(R.id.TextViewTitle);
        LinearLayout button_woman_diary_acc = (LinearLayout) dialog.findViewById(R.id.button_woman_diary_acc);
        LinearLayout button_local_storage = (LinearLayout) dialog.findViewById(R.id.button_local_storage);
        LinearLayout button_external_SD = (LinearLayout) dialog.findViewById(R.id.external_SD);
        LinearLayout button_dropbox = (LinearLayout) dialog.findViewById(R.id.button_dropbox);
        LinearLayout button_cloud_storage = (LinearLayout) dialog.findViewById(R.id.button_cloud_storage);
        LinearLayout button_cancel = (LinearLayout) dialog.findViewById(R.id.button_Cancel);
        TextView text_dropbox = (TextView) dialog.findViewById(R.id.text_dropbox);
        TextView text_dropbox_external_SD = (TextView) dialog.findViewById(R.id.text_dropbox_external_SD);
        TextView disconnectDropbox = (TextView) dialog.findViewById(R.id.button_disconnekt_dropbox);

        TextViewTitle.setText(pagePrefInstanse.getString(R.string.restore_from));
        // All six buttons get the same background; for example Them 4 gives every button
        // start_butt_bg_gray.
        if (Them == 1) {
            button_woman_diary_acc.setBackgroundResource(R.drawable.start_butt_bg);
            button_local_storage.setBackgroundResource(R.drawable.start_butt_bg);
            button_external_SD.setBackgroundResource(R.drawable.start_butt_bg);
            button_dropbox.setBackgroundResource(R.drawable.start_butt_bg);
            button_cloud_storage.setBackgroundResource(R.drawable.start_butt_bg);
            button_cancel.setBackgroundResource(R.drawable.start_butt_bg);
        } else if (Them == 2) {
            button_woman_diary_acc.setBackgroundResource(R.drawable.start_butt_bg_blue);
            button_local_storage.setBackgroundResource(R.drawable.start_butt_bg_blue);
            button_external_SD.setBackgroundResource(R.drawable.start_butt_bg_blue);
            button_dropbox.setBackgroundResource(R.drawable.start_butt_bg_blue);
            button_cloud_storage.setBackgroundResource(R.drawable.start_butt_bg_blue);
            button_cancel.setBackgroundResource(R.drawable.start_butt_bg_blue);
        } else if (Them == 3) {
            button_woman_diary_acc.setBackgroundResource(R.drawable.start_butt_bg_blue1);
            button_local_storage.setBackgroundResource(R.drawable.start_butt_bg_blue1);
            button_external_SD.setBackgroundResource(R.drawable.start_butt_bg_blue1);
            button_dropbox.setBackgroundResource(R.drawable.start_butt_bg_blue1);
            button_cloud_storage.setBackgroundResource(R.drawable.start_butt_bg_blue1);
            button_cancel.setBackgroundResource(R.drawable.start_butt_bg_blue1);
        } else if (Them == 4) {
            button_woman_diary_acc.setBackgroundResource(R.drawable.start_butt_bg_gray);
            button_local_storage.setBackgroundResource(R.drawable.start_butt_bg_gray);
            button_external_SD.setBackgroundResource(R.drawable.start_butt_bg_gray);
            button_dropbox.setBackgroundResource(R.drawable.start_butt_bg_gray);
            button_cloud_storage.setBackgroundResource(R.drawable.start_butt_bg_gray);
            button_cancel.setBackgroundResource(R.drawable.start_butt_bg_gray);
        } else if (Them == 5) {
            button_woman_diary_acc.setBackgroundResource(R.drawable.start_butt_bg_green);
            button_local_storage.setBackgroundResource(R.drawable.start_butt_bg_green);
            button_external_SD.setBackgroundResource(R.drawable.start_butt_bg_green);
            button_dropbox.setBackgroundResource(R.drawable.start_butt_bg_green);
            button_cloud_storage.setBackgroundResource(R.drawable.start_butt_bg_green);
            button_cancel.setBackgroundResource(R.drawable.start_butt_bg_green);
        } else if (Them == 6) {
            button_woman_diary_acc.setBackgroundResource(R.drawable.start_butt_bg_green1);
            button_local_storage.setBackgroundResource(R.drawable.start_butt_bg_green1);
            button_external_SD.setBackgroundResource(R.drawable.start_butt_bg_green1);
            button_dropbox.setBackgroundResource(R.drawable.start_butt_bg_green1);
            button_cloud_storage.setBackgroundResource(R.drawable.start_butt_bg_green1);
            button_cancel.setBackgroundResource(R.drawable.start_butt_bg_green1);
        } else if (Them == 7) {
            button_woman_diary_acc.setBackgroundResource(R.drawable.start_butt_bg_pink);
            button_local_storage.setBackgroundResource(R.drawable.start_butt_bg_pink);
            button_external_SD.setBackgroundResource(R.drawable.start_butt_bg_pink);
            button_dropbox.setBackgroundResource(R.drawable.start_butt_bg_pink);
            button_cloud_storage.setBackgroundResource(R.drawable.start_butt_bg_pink);
            button_cancel.setBackgroundResource(R.drawable.start_butt_bg_pink);
        } else if (Them == 8) {
            button_woman_diary_acc.setBackgroundResource(R.drawable.start_butt_bg_purple);
            button_local_storage.setBackgroundResource(R.drawable.start_butt_bg_purple);
            button_external_SD.setBackgroundResource(R.drawable.start_butt_bg_purple);
            button_dropbox.setBackgroundResource(R.drawable.start_butt_bg_purple);
            button_cloud_storage.setBackgroundResource(R.drawable.start_butt_bg_purple);
            button_cancel.setBackgroundResource(R.drawable.start_butt_bg_purple);
        } else if (Them == 9) {
            button_woman_diary_acc.setBackgroundResource(R.drawable.start_butt_bg_rad);
            button_local_storage.setBackgroundResource(R.drawable.start_butt_bg_rad);
            button_external_SD.setBackgroundResource(R.drawable.start_butt_bg_rad);
            button_dropbox.setBackgroundResource(R.drawable.start_butt_bg_rad);
            button_cloud_storage.setBackgroundResource(R.drawable.start_butt_bg_rad);
            button_cancel.setBackgroundResource(R.drawable.start_butt_bg_rad);
        } else if (Them == 10) {
            button_woman_diary_acc.setBackgroundResource(R.drawable.start_butt_bg_yellow);
            button_local_storage.setBackgroundResource(R.drawable.start_butt_bg_yellow);
            button_external_SD.setBackgroundResource(R.drawable.start_butt_bg_yellow);
            button_dropbox.setBackgroundResource(R.drawable.start_butt_bg_yellow);
            button_cloud_storage.setBackgroundResource(R.drawable.start_butt_bg_yellow);
            button_cancel.setBackgroundResource(R.drawable.start_butt_bg_yellow);
        }

        // The second line of the SD label reports the mounted state computed above.
        if (external_SD_mounted) {
            text_dropbox_external_SD.setText(pagePrefInstanse.getString(R.string.external_SD) + "\n" + pagePrefInstanse.getString(R.string.mounted));
        } else {
            text_dropbox_external_SD.setText(pagePrefInstanse.getString(R.string.external_SD) + "\n" + pagePrefInstanse.getString(R.string.not_mounted));
        }
        // With a stored Dropbox token the label shows the account email from page_pref; otherwise
        // it shows LOGIN.
        if (pagePrefInstanse.hasToken()) {
            text_dropbox.setText(pagePrefInstanse.getString(R.string.dropbox) + "\n" + pagePrefInstanse.DropboxEmail);
        } else {
            text_dropbox.setText(pagePrefInstanse.getString(R.string.dropbox) + "\n" + "LOGIN");
        }
        // The click handlers act on the page_pref that opened this dialog.
        button_woman_diary_acc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the Firebase flow starts so it does not stay on
                // screen behind it.
                dialog.dismiss();
                // Constants.RESTORE tells Firebase_login that it was opened for restoring rather
                // than another mode.
                Firebase_login.getInstance().Firebase_login_register(pagePrefInstanse,Constants.RESTORE);
            }
        });
        button_local_storage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Local import is started with a null argument.
                pagePrefInstanse.importLocalStorage(null);
            }
        });
        button_external_SD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the mounted flag captured when the dialog was built. If the folder was
                // missing then, a toast is shown and the dialog stays open.
                if (external_SD_mounted) {
                    dialog.dismiss();
                    pagePrefInstanse.import_external_SD(null);
                } else {
                    Toast.makeText(pagePrefInstanse, pagePrefInstanse.getString(R.string.external_SD_not_mounted), Toast.LENGTH_LONG).show();
                }
            }
        });
        disconnectDropbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forgets the token and relabels the entry, but keeps the dialog open. The Dropbox
                // button re-checks hasToken at click time, so its next tap takes the login branch
                // if the token is now gone.
                pagePrefInstanse.forgetToken();
                text_dropbox.setText(pagePrefInstanse.getString(R.string.dropbox) + "\n" + "LOGIN");
            }
        });
        button_dropbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a token, the Dropbox file list is loaded and the dialog closes. Without
                // one, Dropbox OAuth2 authentication starts with the app key from resources, and
                // the dialog stays open.
                if (pagePrefInstanse.hasToken()) {
                    pagePrefInstanse.loadFilesListFromDropbox();
                    dialog.dismiss();
                }else {
                    Auth.startOAuth2Authentication(pagePrefInstanse, pagePrefInstanse.getString(R.string.app_key));
                }
            }
        });
        button_cloud_storage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a system picker for openable text files. The choice comes back to
                // page_pref's activity result under PICKFILE_RESULT_CODE, and this dialog is not
                // dismissed here.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("text/*");
                pagePrefInstanse.startActivityForResult(Intent.createChooser(intent, "Open CSV"), page_pref.PICKFILE_RESULT_CODE);
            }
        });
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog; no preference or file is touched.
                dialog.dismiss();
            }
        });

        // Shown last, after every view is styled and every listener is attached.
        dialog.show();
    }

}
