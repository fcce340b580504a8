package com.calririo.diary;
import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.UI.page_pref_export_dialog;
import com.UI.page_pref_import_dialog;
import com.UI.page_pref_interface_dialog;
import com.dropboxv2.DropboxActivity;

import import_export.export_bd;
import import_export.export_bd_firebase;
import import_export.external_SD_card;
import import_export.import_bd;
import import_export.import_bd_firebase;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Random;
import java.util.TimeZone;

public class page_pref extends DropboxActivity {

    private SharedPreferences mSettings;

    String textViewParameter_1String;
    String textViewParameter_2String;

    Uri fileToUpload = null; // drop-box

    int Them;

    Button buttonswonoffAutomaticBackap;
    boolean automaticBackap;

    private static page_pref page_prefInstanse;

    /**
     * Each tap flips automaticBackap, swaps the switch image, and stores the new value; commit()
     * writes synchronously before the alarm is changed.
     */
    public void swonoffAutomaticBackapClick(View v) {
        if (automaticBackap == true) {
            buttonswonoffAutomaticBackap.setBackgroundResource(R.drawable.swoff);
            automaticBackap = false;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("automaticBackap", false);
            editor.commit();
            // Turning it off calls CancelAlarmMidNightWeeklyBackup; the on branch below calls
            // SetAlarmMidNightWeeklyBackup, so the stored flag and the alarm change together.
            AlMenBroadcastReceiver alarm = new AlMenBroadcastReceiver();
            alarm.CancelAlarmMidNightWeeklyBackup(this);
        } else {
            buttonswonoffAutomaticBackap.setBackgroundResource(R.drawable.swon);
            automaticBackap = true;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("automaticBackap", true);
            editor.commit();
            AlMenBroadcastReceiver alarm = new AlMenBroadcastReceiver();
            alarm.SetAlarmMidNightWeeklyBackup(this);
        }
    }

    public void shareFriendsClick(View v) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, (getString(R.string.share_friends_text) + " http://play.google.com/store/apps/details?id=com.calririo.diary"));
        startActivity(Intent.createChooser(send, getString(R.string.share)));
    }

    public void feedbackClick(View v) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("message/rfc822");

        send.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@diary.example"});
        send.putExtra(Intent.EXTRA_SUBJECT, "Woman diary");

        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The version name goes into the mail body so feedback can be matched to a build.
        String version = pInfo.versionName;

        String timeZoneName = TimeZone.getDefault().getID();
        TimeZone timeZone = TimeZone.getTimeZone(timeZoneName);
        // The short standard-time name of the default zone is used, with no daylight-saving
        // variant.
        String zoneName = timeZone.getDisplayName(false, TimeZone.SHORT);

        send.putExtra(Intent.EXTRA_TEXT, "System info( Model:" + Build.MODEL + getResources().getConfiguration().locale.getCountry() + " " + zoneName + "  OS:" + Build.VERSION.RELEASE + " App v:" + version + "). Hello.");
        // If no app can take the mail intent, the exception is swallowed and nothing is shown to
        // the user.
        try {
            startActivity(Intent.createChooser(send, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
        }
    }

    public void rateUsClick(View v) {
        Intent intent = null;
        try {
            intent = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.calririo.diary")
            );
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=com.calririo.diary")
            ));
        }
    }

    public void moreAppsClick(View v) {
        Intent intent = new Intent(this, page_more_apps.class);
        startActivity(intent);
    }

    /**
     * Same store-app-first, web-fallback order as rateUsClick, but for the com.calririo.diary.pro
     * listing.
     */
    public void GetPro(View v) {
        Intent intent = null;
        try {
            intent = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.calririo.diary.pro")
            );
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=com.calririo.diary.pro")
            ));
        }
    }

    public void importClick(View v) {
        // The dialog receives the static page_prefInstanse, not this.
        page_pref_import_dialog.getInstance().page_pref_import_dialog(page_prefInstanse);
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Rebuilds the text line by line, so every line ends in "\r\n", including the last one; "a\nb"
     * becomes "a\r\nb\r\n", and an empty source gives "".
     */
    private String readTextFromUri(Uri uri) throws IOException {
        InputStream inputStream = getContentResolver().openInputStream(uri);
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                inputStream));
        StringBuilder stringBuilder = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            stringBuilder.append(line);
            stringBuilder
                    .append("\r\n");
        }
        inputStream.close();
        return stringBuilder.toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        super.onActivityResult(requestCode, resultCode, returnIntent);

        // Only a successful result for request code 5 is handled; cancelled results and other
        // codes go to the superclass alone.
        if (resultCode == RESULT_OK && requestCode == 5) {
            String path = Environment.getExternalStorageDirectory()+ File.separator + "WomanDiary";
            File appFolder = new File(path);
            if(!appFolder.exists()){appFolder.mkdir();}

            // The picked content is copied into WomanDiary/temp_bd.csv so that import_bd can read
            // it as a plain File.
            File file = new File(appFolder, "temp_bd.csv");
            if (returnIntent != null) {
                Uri uri = returnIntent.getData();
                Log.i("TAG", "Uri: " + uri.toString());
                try {
                    file.createNewFile();
                    FileOutputStream fOut = new FileOutputStream(file);
                    OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
                    myOutWriter.append(readTextFromUri(uri));

                    // The writer is closed before the import so all text is written to temp_bd.csv
                    // by the time import_bd reads it.
                    myOutWriter.close();

                    fOut.flush();
                    fOut.close();

                    import_bd.getInstance().import_bd_from_file(this, file);
                    // The temporary copy is deleted only after an import that did not throw; if
                    // writing throws an IOException, temp_bd.csv stays in the folder.
                    file.delete();
                } catch (IOException e) {
                    e.printStackTrace();

                    Log.e("Exception", "File write failed: " + e.toString());
                }
            }
        }
    }

    public void importLocalStorage(View v) {

        ArrayList<String> folderList = new ArrayList<String>();

        // путь к папке
        try {
            File yourDir = new File("/sdcard/WomanDiary");
            // If the folder is missing, listFiles returns null and the loop throws; the catch
            // shows a toast and the dialog still opens with an empty list.
            for (File f : yourDir.listFiles()) {
                String name = f.getName();
                if (name.endsWith(".csv") == true) {
                    folderList.add(name);
                }
            }

        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        // Only names ending in ".csv" are listed, and the name shown is the one joined back onto
        // the folder path when tapped.
        final CharSequence items[] = folderList.toArray(new CharSequence[folderList.size()]);  // преобразуем массив строк в массив CharSequence[]

        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setTitle(getString(R.string.select_import_file));  // заголовок
        ad.setItems(items, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                // путь к папке
                File file = new File("/sdcard/WomanDiary", "" + items[which]);

                import_bd.getInstance().import_bd_from_file(page_pref.this, file);
            }

        });

        ad.create().show();
    }

    public void import_external_SD(View v) {

        ArrayList<String> folderList = new ArrayList<String>();

        // путь к папке
        try {
            external_SD_card.getInstance();
            // The external card path is read again in the click handler below, so the file is
            // resolved against the path current at tap time.
            String targetLocation = external_SD_card.getExternalSdCardPath() + File.separator + "WomanDiary";
            File yourDir = new File(targetLocation);
            // A missing or unreadable folder ends up in the catch below, which leaves an empty
            // list and shows the exception text as a toast.
            for (File f : yourDir.listFiles()) {
                String name = f.getName();
                if (name.endsWith(".csv") == true) {
                    folderList.add(name);
                }
            }

        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        final CharSequence items[] = folderList.toArray(new CharSequence[folderList.size()]);  // преобразуем массив строк в массив CharSequence[]

        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setTitle(getString(R.string.select_import_file));  // заголовок
        ad.setItems(items, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                // путь к папке
                external_SD_card.getInstance();
                String targetLocation = external_SD_card.getExternalSdCardPath() + File.separator + "WomanDiary";
                File file = new File(targetLocation, "" + items[which]);

                import_bd.getInstance().import_bd_from_file(page_pref.this, file);
            }

        });

        ad.create().show();
    }

    /**
     * Returns 0 for any text Float.valueOf cannot parse, so "0" and "abc" give the same result;
     * surrounding spaces are trimmed, so " 1.5 " gives 1.5.
     */
    public static float toFloat(String my_text) {
        try {
            return Float.valueOf(my_text);
        } catch (NumberFormatException mynfe) {
            return (float) 0;
        }
    }

    /**
     * Returns 0 for unparseable text, null, or values outside the int range, so "2147483648" gives
     * 0; unlike toFloat, spaces are not trimmed and " 5" gives 0.
     */
    public static int toInt(String my_text) {
        try {
            return Integer.parseInt(my_text);
        } catch (NumberFormatException mynfe) {
            return 0;
        }
    }

    public void exportClick(View v) {

        page_pref_export_dialog.getInstance().page_pref_export_dialog(page_prefInstanse);

    }

    public void move_to_new_deviceClick(View v) {
        Intent intent = new Intent(this, page_backup_help.class);
        startActivity(intent);
    }


    //DropBox

    private enum FileAction {
        DOWNLOAD(Manifest.permission.WRITE_EXTERNAL_STORAGE),
        UPLOAD(Manifest.permission.READ_EXTERNAL_STORAGE);

        private final String[] permissions;
        /**
         * Cached once because values() returns a fresh array copy on every call.
         */
        private static final FileAction[] values = values();

        FileAction(String... permissions) {
            this.permissions = permissions;
        }

        public int getCode() {
            return ordinal();
        }

        public String[] getPermissions() {
            return permissions;
        }

        /**
         * Codes come from ordinal(), so DOWNLOAD is 0 and UPLOAD is 1; reordering or inserting
         * constants changes every code and breaks round trips through fromCode.
         */
        public static FileAction fromCode(int code) {
            // Any code outside 0..values.length-1 is rejected with an exception rather than mapped
            // to a default action.
            if (code < 0 || code >= values.length) {
                throw new IllegalArgumentException("Invalid FileAction code: " + code);
            }
            return values[code];
        }
    }

    public void ExportDropBox() {

        // The file returned by export_bd_to_file with mode 2 becomes fileToUpload before the
        // permission request for UPLOAD is made.
        File fileBackup = export_bd.getInstance().export_bd_to_file(2, this);

        fileToUpload = Uri.fromFile(fileBackup);

        performWithPermissions(FileAction.UPLOAD);
    }

    //Firebase
    public void exportFirebase(String UserEmail, String UserPassword) {
        export_bd_firebase.getInstance().export_bd_to_firebase(this, UserEmail, UserPassword);
    }

    public void importFirebase(String userId) {
        import_bd_firebase.getInstance().import_bd_from_firebase(this, userId);
    }


    public void exportLocalStorage(View v) {
        // Mode 0 here and mode 3 below go to export_bd_to_file without using the returned file.
        export_bd.getInstance().export_bd_to_file(0, this);
    }

    public void export_external_SD(View v) {

        export_bd.getInstance().export_bd_to_file(3, this);
    }

    public void Interface(View v) {

        page_pref_interface_dialog.getInstance().dialogIU(this);

    }

    public void Interface_sysms(View v) {
        Intent intent = new Intent(this, input_sysms.class);
        startActivity(intent);
    }

    public void Interface_mood(View v) {
        Intent intent = new Intent(this, input_mood.class);
        startActivity(intent);
    }

    /**
     * Opens a dialog to rename parameter 1; on save the name goes into the field and into
     * preference "textViewParameter_1String", then the screen is redrawn.
     */
    public void parameter_1_сlick(View v) {

        try {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.pref_dialog_parameter_name);
            // "swonoff" defaults to true, so animations are on unless explicitly stored as false.
            if(mSettings.getBoolean("swonoff", true))
            {
                Random rand = new Random();
                // nextInt(6) yields 0..5, so exactly one of the six animation styles is always
                // picked.
                int  n = rand.nextInt(6) ;
                if(n == 0){dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;}
                else if(n == 1){dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;}
                else if(n == 2){dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;}
                else if(n == 3){dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;}
                else if(n == 4){dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;}
                else if(n == 5){dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;}
            }
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            Button button = (Button) dialog.findViewById(R.id.button1);
            EditText editText = (EditText) dialog.findViewById(R.id.editText1);

            editText.setText(textViewParameter_1String);

            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // сохранить название параметра и обновить экран
                    EditText editText1 = (EditText) dialog.findViewById(R.id.editText1);
                    String ist_rimtar = "" + editText1.getText();
                    // An empty name is refused with a toast and the dialog stays open.
                    if (ist_rimtar.equals("") == false) {
                        textViewParameter_1String = "" + editText1.getText();

                        SharedPreferences.Editor editor = mSettings.edit();
                        editor.putString("textViewParameter_1String", "" + editText1.getText());
                        editor.commit();

                        // showUI runs after the new name is stored, so the screen shows the saved
                        // value.
                        showUI();

                        dialog.dismiss();
                    } else
                        Toast.makeText(page_pref.this, getString(R.string.enter_name_parameter),
                                Toast.LENGTH_LONG).show();
                }
            });

            Button button2 = (Button) dialog.findViewById(R.id.button2);
            button2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            //цвет Them
            if(Them == 1){ button.setBackgroundResource(R.drawable.start_butt_bg);
                // Them values 1..10 choose the button background; any other value keeps the
                // layout's own background.
                button2.setBackgroundResource(R.drawable.start_butt_bg);}//1
            else if(Them == 2){ button.setBackgroundResource(R.drawable.start_butt_bg_blue);
                button2.setBackgroundResource(R.drawable.start_butt_bg_blue);}//2
            else if(Them == 3){ button.setBackgroundResource(R.drawable.start_butt_bg_blue1);
                button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);}//3
            else if(Them == 4){ button.setBackgroundResource(R.drawable.start_butt_bg_gray);
                button2.setBackgroundResource(R.drawable.start_butt_bg_gray);}//4
            else if(Them == 5){ button.setBackgroundResource(R.drawable.start_butt_bg_green);
                button2.setBackgroundResource(R.drawable.start_butt_bg_green);}//5
            else if(Them == 6){ button.setBackgroundResource(R.drawable.start_butt_bg_green1);
                button2.setBackgroundResource(R.drawable.start_butt_bg_green1);}//6
            else if(Them == 7){ button.setBackgroundResource(R.drawable.start_butt_bg_pink);
                button2.setBackgroundResource(R.drawable.start_butt_bg_pink);}//7
            else if(Them == 8){ button.setBackgroundResource(R.drawable.start_butt_bg_purple);
                button2.setBackgroundResource(R.drawable.start_butt_bg_purple);}//8
            else if(Them == 9){ button.setBackgroundResource(R.drawable.start_butt_bg_rad);
                button2.setBackgroundResource(R.drawable.start_butt_bg_rad);}//9
            else if(Them == 10){button.setBackgroundResource(R.drawable.start_butt_bg_yellow);
                button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);}//10

            dialog.show();

        } catch (Exception e) {
            // Any failure while building the dialog is logged only; the user sees no dialog and no
            // message.
            Log.e("Error", "Cannot launch", e);
        }
    }


    /**
     * Same flow as parameter_1_сlick, but stores the name under "textViewParameter_2String".
     */
    public void parameter_2_сlick(View v) {

        try {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.pref_dialog_parameter_name);
            if(mSettings.getBoolean("swonoff", true))
            {
                Random rand = new Random();
                int  n = rand.nextInt(6) ;
                if(n == 0){dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;}
                else if(n == 1){dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;}
                else if(n == 2){dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;}
                else if(n == 3){dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;}
                else if(n == 4){dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;}
                else if(n == 5){dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;}
            }
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            Button button = (Button) dialog.findViewById(R.id.button1);
            EditText editText = (EditText) dialog.findViewById(R.id.editText1);

            editText.setText(textViewParameter_2String);

            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // сохранить название параметра и обновить экран
                    EditText editText1 = (EditText) dialog.findViewById(R.id.editText1);
                    String ist_rimtar = "" + editText1.getText();
                    // As for parameter 1, an empty name is refused and nothing is stored.
                    if (ist_rimtar.equals("") == false) {
                        textViewParameter_2String = "" + editText1.getText();

                        SharedPreferences.Editor editor = mSettings.edit();
                        editor.putString("textViewParameter_2String", "" + editText1.getText());
                        editor.commit();

                        showUI();

                        dialog.dismiss();
                    } else
                        Toast.makeText(page_pref.this, getString(R.string.enter_name_parameter),
                                Toast.LENGTH_LONG).show();
                }
            });

            Button button2 = (Button) dialog.findViewById(R.id.button2);
            button2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            //цвет Them
            if(Them == 1){ button.setBackgroundResource(R.drawable.start_butt_bg);
                button2.setBackgroundResource(R.drawable.start_butt_bg);}//1
            else if(Them == 2){ button.setBackgroundResource(R.drawable.start_butt_bg_blue);
                button2.setBackgroundResource(R.drawable.start_butt_bg_blue);}//2
            else if(Them == 3){ button.setBackgroundResource(R.drawable.start_butt_bg_blue1);
                button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);}//3
            else if(Them == 4){ button.setBackgroundResource(R.drawable.start_butt_bg_gray);
                button2.setBackgroundResource(R.drawable.start_butt_bg_gray);}//4
            else if(Them == 5){ button.setBackgroundResource(R.drawable.start_butt_bg_green);
                button2.setBackgroundResource(R.drawable.start_butt_bg_green);}//5
            else if(Them == 6){ button.setBackgroundResource(R.drawable.start_butt_bg_green1);
                button2.setBackgroundResource(R.drawable.start_butt_bg_green1);}//6
            else if(Them == 7){ button.setBackgroundResource(R.drawable.start_butt_bg_pink);
                button2.setBackgroundResource(R.drawable.start_butt_bg_pink);}//7
            else if(Them == 8){ button.setBackgroundResource(R.drawable.start_butt_bg_purple);
                button2.setBackgroundResource(R.drawable.start_butt_bg_purple);}//8
            else if(Them == 9){ button.setBackgroundResource(R.drawable.start_butt_bg_rad);
                button2.setBackgroundResource(R.drawable.start_butt_bg_rad);}//9
            else if(Them == 10){button.setBackgroundResource(R.drawable.start_butt_bg_yellow);
                button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);}//10

            dialog.show();

        } catch (Exception e) {
            Log.e("Error", "Cannot launch", e);
        }
    }

}
