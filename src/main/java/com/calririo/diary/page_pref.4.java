package com.calririo.diary;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import com.dropboxv2.DropboxActivity;
import java.util.Random;

// Preference screen: translation feedback dialog, dialog animation switch,
// first day of week and weight unit selection, and the language label.
public class page_pref extends DropboxActivity {

    /**
     * All handlers read or write settings through this. It must be assigned before any of them
     * runs.
     */
    private SharedPreferences mSettings;
    Button buttonswonoff;
    TextView textViewLang;
    boolean swonoff;
    /**
     * Both fields start at 0 as Java int fields. The explicit 0 only restates that for
     * selected_lang.
     */
    int Them, selected_lang = 0;
    int first_day_week;
    int weight_unit;

    public void Translate(View v) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.pref_dialog_translate);

        // The default of true means dialog animations are on until the swonoff handler has stored
        // false under the same key.
        if (mSettings.getBoolean("swonoff", true) == true) {
            Random i = new Random();
            // nextInt(6) returns 0 to 5, one value per animation style below. Adding or removing a
            // style needs this bound changed too, or a style is never picked.
            int n = i.nextInt(6);
            if (n == 0) {
                // The animation style is set before show(), so it applies when this dialog window
                // appears.
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
            } else if (n == 1) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
            } else if (n == 2) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
            } else if (n == 3) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
            } else if (n == 4) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
            } else if (n == 5) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
            }
        }

        // The default window background is made transparent, so only the layout's own drawn area
        // shows around the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Button yesBtn = (Button) dialog.findViewById(R.id.button1);
        yesBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismissing first does not lose the input. The dialog keeps its content views, so
                // the two fields are still found and read below.
                dialog.dismiss();

                EditText editText1 = (EditText) dialog.findViewById(R.id.editText1);
                EditText editText2 = (EditText) dialog.findViewById(R.id.editText2);


                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                // The message/rfc822 type limits the chooser to apps that handle email messages.
                intent.setType("message/rfc822");
                // EXTRA_EMAIL takes a String array of recipients, even for a single address.
                intent.putExtra(android.content.Intent.EXTRA_EMAIL,
                        new String[]{"translations@mail.example"});
                // The body joins these parts with single spaces: greeting, the
                // incorrect-translation phrase, the trimmed first field, the your-variant label,
                // then the trimmed second field. Empty fields leave runs of spaces but still send.
                intent.putExtra(android.content.Intent.EXTRA_TEXT,
                        getString(R.string.hi)
                                + " "
                                + getString(R.string.incorrect_translation)
                                + " "
                                + editText1.getText().toString().trim()
                                + " " + getString(R.string.your_variant)
                                + " "
                                + editText2.getText().toString().trim());

                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.translate1));
                try {
                    // The chooser lets the user pick a mail app. If none can handle the intent,
                    // the catch below shows a toast instead of crashing.
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(page_pref.this,
                            "There are no email clients installed.",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        Button nobtn = (Button) dialog.findViewById(R.id.button2);
        nobtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Them values 1 to 10 each pick a button background. Any other value, including 0, leaves
        // the backgrounds from the layout.
        if (Them == 1) {
            yesBtn.setBackgroundResource(R.drawable.start_butt_bg);
            nobtn.setBackgroundResource(R.drawable.start_butt_bg);
        } else if (Them == 2) {
            yesBtn.setBackgroundResource(R.drawable.start_butt_bg_blue1);
            nobtn.setBackgroundResource(R.drawable.start_butt_bg_blue1);
        } else if (Them == 3) {
            yesBtn.setBackgroundResource(R.drawable.start_butt_bg_green);
            nobtn.setBackgroundResource(R.drawable.start_butt_bg_green);
        } else if (Them == 4) {
            yesBtn.setBackgroundResource(R.drawable.background_gray);
            nobtn.setBackgroundResource(R.drawable.background_gray);
        } else if (Them == 5) {
            yesBtn.setBackgroundResource(R.drawable.background_green);
            nobtn.setBackgroundResource(R.drawable.background_green);
        } else if (Them == 6) {
            yesBtn.setBackgroundResource(R.drawable.background_green1);
            nobtn.setBackgroundResource(R.drawable.background_green1);
        } else if (Them == 7) {
            yesBtn.setBackgroundResource(R.drawable.background_pink);
            nobtn.setBackgroundResource(R.drawable.background_pink);
        } else if (Them == 8) {
            yesBtn.setBackgroundResource(R.drawable.background_purple);
            nobtn.setBackgroundResource(R.drawable.background_purple);
        } else if (Them == 9) {
            yesBtn.setBackgroundResource(R.drawable.background_rad);
            nobtn.setBackgroundResource(R.drawable.background_rad);
        } else if (Them == 10) {
            yesBtn.setBackgroundResource(R.drawable.background_yellow);
            nobtn.setBackgroundResource(R.drawable.background_yellow);
        }
        dialog.show();
    }


    /**
     * Shows the language label as "<lang> : <name>". The name is offset by one: selected_lang 0
     * uses lang1, and 39 uses lang40. Values outside 0 to 39 leave the label text unchanged.
     */
    public void set_lang_text()
    {
        if (selected_lang == 0) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang1));
        } else if (selected_lang == 1) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang2));
        } else if (selected_lang == 2) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang3));
        } else if (selected_lang == 3) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang4));
        } else if (selected_lang == 4) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang5));
        } else if (selected_lang == 5) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang6));
        } else if (selected_lang == 6) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang7));
        } else if (selected_lang == 7) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang8));
        } else if (selected_lang == 8) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang9));
        } else if (selected_lang == 9) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang10));
        } else if (selected_lang == 10) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang11));
        } else if (selected_lang == 11) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang12));
        } else if (selected_lang == 12) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang13));
        } else if (selected_lang == 13) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang14));
        } else if (selected_lang == 14) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang15));
        } else if (selected_lang == 15) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang16));
        } else if (selected_lang == 16) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang17));
        } else if (selected_lang == 17) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang18));
        } else if (selected_lang == 18) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang19));
        } else if (selected_lang == 19) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang20));
        } else if (selected_lang == 20) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang21));
        } else if (selected_lang == 21) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang22));
        } else if (selected_lang == 22) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang23));
        } else if (selected_lang == 23) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang24));
        } else if (selected_lang == 24) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang25));
        } else if (selected_lang == 25) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang26));
        } else if (selected_lang == 26) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang27));
        } else if (selected_lang == 27) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang28));
        } else if (selected_lang == 28) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang29));
        } else if (selected_lang == 29) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang30));
        } else if (selected_lang == 30) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang31));
        } else if (selected_lang == 31) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang32));
        } else if (selected_lang == 32) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang33));
        } else if (selected_lang == 33) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang34));
        } else if (selected_lang == 34) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang35));
        } else if (selected_lang == 35) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang36));
        } else if (selected_lang == 36) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang37));
        } else if (selected_lang == 37) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang38));
        } else if (selected_lang == 38) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang39));
        } else if (selected_lang == 39) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang40));
        }
    }

    /**
     * Flips the field, the button image and the stored "swonoff" key together. The next tap reads
     * the field, not the preference, so both must stay in step.
     */
    public void swonoff(View v) {
        if (swonoff == true) {
            buttonswonoff.setBackgroundResource(R.drawable.swoff);
            swonoff = false;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("swonoff", false);
            // commit() writes synchronously, so the next dialog opened right away reads the new
            // value.
            editor.commit();
        } else {
            buttonswonoff.setBackgroundResource(R.drawable.swon);
            swonoff = true;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("swonoff", true);
            editor.commit();
        }
    }

    /**
     * Lets the user choose the first day of the week: 0 for the first radio button, 1 for the
     * second.
     */
    public void FirstDayWeek(View v) {

        // Any exception while building or showing the dialog is logged, and no dialog appears. The
        // stored setting is left as it was.
        try {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.pref_dialog_week);


            if (mSettings.getBoolean("swonoff", true) == true) {
                Random i = new Random();
                int n = i.nextInt(6);
                if (n == 0) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
                } else if (n == 1) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
                } else if (n == 2) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
                } else if (n == 3) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
                } else if (n == 4) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
                } else if (n == 5) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
                }
            }

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            Button yesBtn =(Button) dialog.findViewById(R.id.button1);
            Button nobtn = (Button) dialog.findViewById(R.id.button2);

            if (Them == 1) {
                yesBtn.setBackgroundResource(R.drawable.start_butt_bg);
                nobtn.setBackgroundResource(R.drawable.start_butt_bg);
            } else if (Them == 2) {
                yesBtn.setBackgroundResource(R.drawable.start_butt_bg_blue1);
                nobtn.setBackgroundResource(R.drawable.start_butt_bg_blue1);
            } else if (Them == 3) {
                yesBtn.setBackgroundResource(R.drawable.start_butt_bg_green);
                nobtn.setBackgroundResource(R.drawable.start_butt_bg_green);
            } else if (Them == 4) {
                yesBtn.setBackgroundResource(R.drawable.background_gray);
                nobtn.setBackgroundResource(R.drawable.background_gray);
            } else if (Them == 5) {
                yesBtn.setBackgroundResource(R.drawable.background_green);
                nobtn.setBackgroundResource(R.drawable.background_green);
            } else if (Them == 6) {
                yesBtn.setBackgroundResource(R.drawable.background_green1);
                nobtn.setBackgroundResource(R.drawable.background_green1);
            } else if (Them == 7) {
                yesBtn.setBackgroundResource(R.drawable.background_pink);
                nobtn.setBackgroundResource(R.drawable.background_pink);
            } else if (Them == 8) {
                yesBtn.setBackgroundResource(R.drawable.background_purple);
                nobtn.setBackgroundResource(R.drawable.background_purple);
            } else if (Them == 9) {
                yesBtn.setBackgroundResource(R.drawable.background_rad);
                nobtn.setBackgroundResource(R.drawable.background_rad);
            } else if (Them == 10) {
                yesBtn.setBackgroundResource(R.drawable.background_yellow);
                nobtn.setBackgroundResource(R.drawable.background_yellow);
            }

            final RadioGroup radioButtonGroup = (RadioGroup) dialog.findViewById(R.id.radioButtonGroup);
            // Only 0 selects radio1. Any other stored value shows radio2 as checked.
            if (first_day_week == 0) radioButtonGroup.check(R.id.radio1);
            else radioButtonGroup.check(R.id.radio2);

            yesBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The choice is found by its position in the group, not by its view id. A view
                    // placed before the radio buttons in the layout would shift these indexes and
                    // change what gets stored.
                    int radioButtonID = radioButtonGroup.getCheckedRadioButtonId();
                    View radioButton = radioButtonGroup.findViewById(radioButtonID);
                    // If nothing is checked, the id is -1, the lookup gives null and the index is
                    // -1. In that case neither branch below stores anything, but the dialog still
                    // closes.
                    int idx = radioButtonGroup.indexOfChild(radioButton);

                    if (idx == 0) {
                        // The field and the stored "first_day_week" value are set together, so
                        // this screen and later reads agree.
                        first_day_week = 0;
                        SharedPreferences.Editor editor = mSettings.edit();
                        editor.putInt("first_day_week", 0);
                        editor.commit();
                    } else if (idx == 1) {
                        first_day_week = 1;
                        SharedPreferences.Editor editor = mSettings.edit();
                        editor.putInt("first_day_week", 1);
                        editor.commit();
                    }
                    dialog.dismiss();
                    // showUI() runs only after the field and the preference hold the new value.
                    showUI();
                }
            });

            nobtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Cancel closes the dialog without touching first_day_week or its stored
                    // value.
                    dialog.dismiss();


                }
            });
            dialog.show();

        } catch (Exception e) {
            Log.e("Error", "Cannot launch", e);
        }

    }

    /**
     * Lets the user choose the weight unit, stored under "weight_unit" as 0 for the first radio
     * button and 1 for the second. It follows the same steps and edge cases as FirstDayWeek.
     */
    public void weightUnitClick(View v) {

        try {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.pref_dialog_weight_unit);


            if (mSettings.getBoolean("swonoff", true) == true) {
                Random i = new Random();
                int n = i.nextInt(6);
                if (n == 0) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
                } else if (n == 1) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
                } else if (n == 2) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
                } else if (n == 3) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
                } else if (n == 4) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
                } else if (n == 5) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
                }
            }

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            Button yesBtn = (Button) dialog.findViewById(R.id.button1);
            Button nobtn = (Button) dialog.findViewById(R.id.button2);

            if (Them == 1) {
                yesBtn.setBackgroundResource(R.drawable.start_butt_bg);
                nobtn.setBackgroundResource(R.drawable.start_butt_bg);
            } else if (Them == 2) {
                yesBtn.setBackgroundResource(R.drawable.start_butt_bg_blue1);
                nobtn.setBackgroundResource(R.drawable.start_butt_bg_blue1);
            } else if (Them == 3) {
                yesBtn.setBackgroundResource(R.drawable.start_butt_bg_green);
                nobtn.setBackgroundResource(R.drawable.start_butt_bg_green);
            } else if (Them == 4) {
                yesBtn.setBackgroundResource(R.drawable.background_gray);
                nobtn.setBackgroundResource(R.drawable.background_gray);
            } else if (Them == 5) {
                yesBtn.setBackgroundResource(R.drawable.background_green);
                nobtn.setBackgroundResource(R.drawable.background_green);
            } else if (Them == 6) {
                yesBtn.setBackgroundResource(R.drawable.background_green1);
                nobtn.setBackgroundResource(R.drawable.background_green1);
            } else if (Them == 7) {
                yesBtn.setBackgroundResource(R.drawable.background_pink);
                nobtn.setBackgroundResource(R.drawable.background_pink);
            } else if (Them == 8) {
                yesBtn.setBackgroundResource(R.drawable.background_purple);
                nobtn.setBackgroundResource(R.drawable.background_purple);
            } else if (Them == 9) {
                yesBtn.setBackgroundResource(R.drawable.background_rad);
                nobtn.setBackgroundResource(R.drawable.background_rad);
            } else if (Them == 10) {
                yesBtn.setBackgroundResource(R.drawable.background_yellow);
                nobtn.setBackgroundResource(R.drawable.background_yellow);
            }

            final RadioGroup radioButtonGroup = (RadioGroup) dialog.findViewById(R.id.radioButtonGroup);
            // Only 0 selects radio1. Any other stored value shows radio2 as checked.
            if (weight_unit == 0) radioButtonGroup.check(R.id.radio1);
            else radioButtonGroup.check(R.id.radio2);

            yesBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The same position-based lookup as in FirstDayWeek. With nothing checked the
                    // index is -1, and no unit is saved.
                    int radioButtonID = radioButtonGroup.getCheckedRadioButtonId();
                    View radioButton = radioButtonGroup.findViewById(radioButtonID);
                    int idx = radioButtonGroup.indexOfChild(radioButton);

                    if (idx == 0) {
                        weight_unit = 0;
                        SharedPreferences.Editor editor = mSettings.edit();
                        editor.putInt("weight_unit", 0);
                        editor.commit();
                    } else if (idx == 1) {
                        weight_unit = 1;
                        SharedPreferences.Editor editor = mSettings.edit();
                        editor.putInt("weight_unit", 1);
                        editor.commit();
                    }
                    dialog.dismiss();
                    // showUI() runs after weight_unit and its preference are both updated.
                    showUI();
                }
            });

            nobtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Cancel leaves weight_unit and its stored value unchanged.
                    dialog.dismiss();


                }
            });
            dialog.show();

        } catch (Exception e) {
            // A failure anywhere in building this dialog is only logged, and the screen stays as
            // it was.
            Log.e("Error", "Cannot launch", e);
        }


    }

}
