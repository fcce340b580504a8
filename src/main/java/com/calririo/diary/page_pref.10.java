package com.calririo.diary;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;
import com.dropboxv2.DropboxActivity;
import java.util.Random;

/**
 * Settings screen: three on/off switches, a renamable third parameter, and a pet picker. Each
 * choice is written to mSettings as soon as it is made.
 */
public class page_pref extends DropboxActivity {


    int Pet;
    int Them;

    private SharedPreferences mSettings;

    Button button_parameter_1;
    Button button_parameter_2;
    Button button_parameter_3;

    boolean parameter_1_onoff;
    boolean parameter_2_onoff;
    boolean parameter_3_onoff;

    String textViewParameter_3String;




    public void parameter_3_сlick(View v) {
        try {
            final Dialog dialog = new Dialog(page_pref.this);
            dialog.setContentView(R.layout.pref_dialog_parameter_name);
            // Animations are on unless "swonoff" has been stored as false. A missing key counts as
            // on.
            if (mSettings.getBoolean("swonoff", true)) {
                Random r = new Random();
                // nextInt(6) returns 0..5, one value per animation style below, so each style is
                // picked with equal chance.
                int i1 = r.nextInt(6);
                if (i1 == 0) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
                else if (i1 == 1) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
                else if (i1 == 2) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
                else if (i1 == 3) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
                else if (i1 == 4) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
                else if (i1 == 5) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
            }
            // A fully transparent background (ARGB 0) hides the default dialog window fill, so
            // only the layout's own drawing shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

            Button selfDialogButton = (Button) dialog.findViewById(R.id.button1);

            EditText EditText_ = (EditText) dialog.findViewById(R.id.editText1);
            // The field opens with the current name, so confirming without edits saves the same
            // value again.
            EditText_.setText(textViewParameter_3String);

            selfDialogButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    EditText EditText_ = (EditText) dialog.findViewById(R.id.editText1);

                    // Only an exactly empty string is rejected. A name of spaces is accepted and
                    // saved as is.
                    if (!(EditText_.getText().toString()+"").equals("")) {

                        // The field is updated before showUI() runs, so the refresh sees the new
                        // name.
                        textViewParameter_3String = EditText_.getText().toString()+"";

                        SharedPreferences.Editor editor = mSettings.edit();
                        editor.putString("textViewParameter_3String", EditText_.getText().toString()+"");
                        // commit() writes synchronously. Its boolean result is ignored, so a
                        // failed write still updates the screen.
                        editor.commit();

                        showUI();

                        // The dialog closes only after a valid save. On empty input it stays open
                        // and the toast explains why.
                        dialog.dismiss();

                    }
                    else Toast.makeText(page_pref.this, getString(R.string.enter_name_parameter), Toast.LENGTH_LONG).show();

                }
            });

            // Cancel only dismisses. The field and the stored name keep their previous values.
            Button selfDialogButton1 = (Button) dialog.findViewById(R.id.button2);
            selfDialogButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });




            // Them is expected in 1..10. Any other value leaves the buttons with the layout's own
            // background.
            if (Them==1) {
                selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg);
                selfDialogButton1.setBackgroundResource(R.drawable.start_butt_bg);
            }
            else if (Them==2) {
                selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg_blue);
                selfDialogButton1.setBackgroundResource(R.drawable.start_butt_bg_blue);
            }
            else if (Them==3) {
                selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg_blue1);
                selfDialogButton1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
            }
            else if (Them==4) {
                selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg_gray);
                selfDialogButton1.setBackgroundResource(R.drawable.start_butt_bg_gray);
            }
            else if (Them==5) {
                selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg_green);
                selfDialogButton1.setBackgroundResource(R.drawable.start_butt_bg_green);
            }
            else if (Them==6) {
                selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg_green1);
                selfDialogButton1.setBackgroundResource(R.drawable.start_butt_bg_green1);
            }
            else if (Them==7) {
                selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg_pink);
                selfDialogButton1.setBackgroundResource(R.drawable.start_butt_bg_pink);
            }
            else if (Them==8) {
                selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg_purple);
                selfDialogButton1.setBackgroundResource(R.drawable.start_butt_bg_purple);
            }
            else if (Them==9) {
                selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg_rad);
                selfDialogButton1.setBackgroundResource(R.drawable.start_butt_bg_rad);
            }
            else if (Them==10) {
                selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg_yellow);
                selfDialogButton1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
            }

            dialog.show();
        } catch (Exception e) {
            Log.e("Error", "Cannot launch", e);
        }
    }

    /**
     * Flips the in-memory flag, the switch image and two stored keys together. "parameter_1_onoff"
     * and "interface15" are always written with the same value.
     */
    public void swonoffparameter_1 (View v) {
        if (parameter_1_onoff) {

            button_parameter_1.setBackgroundResource(R.drawable.swoff);
            parameter_1_onoff = false;

            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("parameter_1_onoff", false);
            editor.putBoolean("interface15", false);
            editor.commit();
        } else {
            button_parameter_1.setBackgroundResource(R.drawable.swon);
            parameter_1_onoff = true;

            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("parameter_1_onoff", true);
            editor.putBoolean("interface15", true);
            editor.commit();
        }
    }

    /**
     * Same toggle as parameter 1, keeping "parameter_2_onoff" and "interface16" equal.
     */
    public void swonoffparameter_2 (View v) {
        if (parameter_2_onoff) {

            button_parameter_2.setBackgroundResource(R.drawable.swoff);
            parameter_2_onoff = false;

            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("parameter_2_onoff", false);
            editor.putBoolean("interface16", false);
            editor.commit();
        } else {
            button_parameter_2.setBackgroundResource(R.drawable.swon);
            parameter_2_onoff = true;

            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("parameter_2_onoff", true);
            editor.putBoolean("interface16", true);
            editor.commit();
        }
    }

    /**
     * Same toggle as parameter 1, keeping "parameter_3_onoff" and "interface17" equal.
     */
    public void swonoffparameter_3 (View v) {
        if (parameter_3_onoff) {

            button_parameter_3.setBackgroundResource(R.drawable.swoff);
            parameter_3_onoff = false;

            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("parameter_3_onoff", false);
            editor.putBoolean("interface17", false);
            editor.commit();
        } else {
            button_parameter_3.setBackgroundResource(R.drawable.swon);
            parameter_3_onoff = true;

            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("parameter_3_onoff", true);
            editor.putBoolean("interface17", true);
            editor.commit();
        }
    }



    /**
     * Pet picker. Buttons 1..4 select and save a pet. Buttons 5..7 call GetPro(null) and never
     * change Pet.
     */
    public void selAssistantClick(View v) {
        try {
            final Dialog dialog = new Dialog(page_pref.this);
            dialog.setContentView(R.layout.pref_dialog_pet);
            if (mSettings.getBoolean("swonoff", true)) {
                Random r = new Random();
                int i1 = r.nextInt(6);
                if (i1 == 0) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
                else if (i1 == 1) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
                else if (i1 == 2) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
                else if (i1 == 3) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
                else if (i1 == 4) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
                else if (i1 == 5) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
            }
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

            Button selfDialogButton = (Button) dialog.findViewById(R.id.button1);

            // Same Them-to-background mapping as the name dialog. Values outside 1..10 keep the
            // layout default.
            if (Them==1) selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg);
            else if (Them==2) selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg_blue);
            else if (Them==3) selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg_blue1);
            else if (Them==4) selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg_gray);
            else if (Them==5) selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg_green);
            else if (Them==6) selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg_green1);
            else if (Them==7) selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg_pink);
            else if (Them==8) selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg_purple);
            else if (Them==9) selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg_rad);
            else if (Them==10) selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg_yellow);

            ImageView CheckImg1 = (ImageView) dialog.findViewById(R.id.imageView1);
            ImageView CheckImg2 = (ImageView) dialog.findViewById(R.id.imageView2);
            ImageView CheckImg3 = (ImageView) dialog.findViewById(R.id.imageView3);
            ImageView CheckImg4 = (ImageView) dialog.findViewById(R.id.imageView4);

            // Only four check images exist. A Pet outside 1..4 opens the dialog with nothing
            // checked.
            if (Pet==1) CheckImg1.setImageResource(R.drawable.checkmark);
            else CheckImg1.setImageResource(0);

            if (Pet==2) CheckImg2.setImageResource(R.drawable.checkmark);
            else CheckImg2.setImageResource(0);

            if (Pet==3) CheckImg3.setImageResource(R.drawable.checkmark);
            else CheckImg3.setImageResource(0);

            if (Pet==4) CheckImg4.setImageResource(R.drawable.checkmark);
            else CheckImg4.setImageResource(0);


            Button petButton1 = (Button) dialog.findViewById(R.id.petButton1);
            Button petButton2 = (Button) dialog.findViewById(R.id.petButton2);
            Button petButton3 = (Button) dialog.findViewById(R.id.petButton3);
            Button petButton4 = (Button) dialog.findViewById(R.id.petButton4);
            Button petButton5 = (Button) dialog.findViewById(R.id.petButton5);
            Button petButton6 = (Button) dialog.findViewById(R.id.petButton6);
            Button petButton7 = (Button) dialog.findViewById(R.id.petButton7);

            petButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // The views are looked up again from the dialog at click time. After every tap
                    // exactly one checkmark is shown.
                    ImageView CheckImg1 = (ImageView) dialog.findViewById(R.id.imageView1);
                    ImageView CheckImg2 = (ImageView) dialog.findViewById(R.id.imageView2);
                    ImageView CheckImg3 = (ImageView) dialog.findViewById(R.id.imageView3);
                    ImageView CheckImg4 = (ImageView) dialog.findViewById(R.id.imageView4);

                    CheckImg1.setImageResource(R.drawable.checkmark);
                    CheckImg2.setImageResource(0);
                    CheckImg3.setImageResource(0);
                    CheckImg4.setImageResource(0);

                    // The choice is saved on the tap itself, not on close. Leaving the dialog by
                    // back or outside touch still keeps it.
                    SharedPreferences.Editor editor = mSettings.edit();
                    editor.putInt("pet", 1);
                    editor.commit();
                    // The field is set after the stored value, so both agree before the close
                    // button's showUI() runs.
                    Pet =1;

                }
            });

            petButton2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    ImageView CheckImg1 = (ImageView) dialog.findViewById(R.id.imageView1);
                    ImageView CheckImg2 = (ImageView) dialog.findViewById(R.id.imageView2);
                    ImageView CheckImg3 = (ImageView) dialog.findViewById(R.id.imageView3);
                    ImageView CheckImg4 = (ImageView) dialog.findViewById(R.id.imageView4);

                    CheckImg1.setImageResource(0);
                    CheckImg2.setImageResource(R.drawable.checkmark);
                    CheckImg3.setImageResource(0);
                    CheckImg4.setImageResource(0);

                    SharedPreferences.Editor editor = mSettings.edit();
                    editor.putInt("pet", 2);
                    editor.commit();
                    Pet =2;

                }
            });

            petButton3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    ImageView CheckImg1 = (ImageView) dialog.findViewById(R.id.imageView1);
                    ImageView CheckImg2 = (ImageView) dialog.findViewById(R.id.imageView2);
                    ImageView CheckImg3 = (ImageView) dialog.findViewById(R.id.imageView3);
                    ImageView CheckImg4 = (ImageView) dialog.findViewById(R.id.imageView4);

                    CheckImg1.setImageResource(0);
                    CheckImg2.setImageResource(0);
                    CheckImg3.setImageResource(R.drawable.checkmark);
                    CheckImg4.setImageResource(0);

                    SharedPreferences.Editor editor = mSettings.edit();
                    editor.putInt("pet", 3);
                    editor.commit();
                    Pet =3;

                }
            });

            petButton4.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    ImageView CheckImg1 = (ImageView) dialog.findViewById(R.id.imageView1);
                    ImageView CheckImg2 = (ImageView) dialog.findViewById(R.id.imageView2);
                    ImageView CheckImg3 = (ImageView) dialog.findViewById(R.id.imageView3);
                    ImageView CheckImg4 = (ImageView) dialog.findViewById(R.id.imageView4);

                    CheckImg1.setImageResource(0);
                    CheckImg2.setImageResource(0);
                    CheckImg3.setImageResource(0);
                    CheckImg4.setImageResource(R.drawable.checkmark);

                    SharedPreferences.Editor editor = mSettings.edit();
                    editor.putInt("pet", 4);
                    editor.commit();
                    Pet =4;

                }
            });

            petButton5.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // These entries do not select anything. They only call GetPro(null), and the
                    // current checkmark and Pet stay as they were.
                    GetPro(null);
                }
            });

            petButton6.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    GetPro(null);
                }
            });

            petButton7.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    GetPro(null);
                }
            });

            // Dismiss first, then refresh, so the screen reflects the Pet chosen while the dialog
            // was open.
            selfDialogButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                    showUI();
                }
            });
            dialog.show();
        } catch (Exception e) {
            Log.e("Error", "Cannot launch", e);
        }
    }

}
