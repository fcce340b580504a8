package com.calririo.diary;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;
import java.util.Random;

import wheel_lib.OnWheelChangedListener;
import wheel_lib.OnWheelClickedListener;
import wheel_lib.OnWheelScrollListener;
import wheel_lib.WheelView;
import wheel_lib.adapters.NumericWheelAdapter;

/**
 * Settings screen for the reminders. Each switch handler saves its flag under a preference key
 * spelled exactly like its field, schedules or cancels the matching alarm through alarm, then
 * calls ShowUI to redraw.
 */
public class page_rem extends Activity
{
    private AlMenBroadcastReceiver alarm;
    boolean swonoffcicle;
    boolean swonoffpregnant;
    boolean swonoffovulation;
    boolean swonoffreminder;
    boolean swonoffTablreminder;
  boolean swonoffRem3reminder;
   boolean swonoffRem2reminder;
    boolean swonoffRem1reminder;

   String StrNameRem3;
   int Them=1;
    private SharedPreferences mSettings;
  int daiscicle;
 int daiscicleTEMP;
    private boolean DaysCicleChanged = false;
   private boolean DaysCicleScrolled = false;






    /**
     * Opens a dialog to rename the third custom reminder and saves the result under "StrNameRem3".
     * Cancel closes it without changing the stored name.
     */
    public void reminderRem3Nameclick(View v)
    {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.input_name_dialog);
        // The entrance animation is used only when the "swonoff" preference is on, and it counts
        // as on when the key is missing.
        boolean Swonoff = mSettings.getBoolean("swonoff", true);
        if(Swonoff==true)
        {
            Random randomGenerator = new Random();
            // nextInt(6) returns 0 to 5 and each value has its own branch below, so every draw
            // sets one of the six styles.
            int Ran = randomGenerator.nextInt(6);
            if (Ran == 0)
            {
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
            } else if (Ran == 1) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
            } else if (Ran == 2) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
            } else if (Ran == 3) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
            } else if (Ran == 4) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
            } else if (Ran == 5) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
            }
        }
        // A transparent window background lets the dialog layout draw its own background instead
        // of the default frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Button OKButton = (Button)dialog.findViewById(R.id.button1);
        Button CancelButton = (Button)dialog.findViewById(R.id.button2);
        EditText et = (EditText) dialog.findViewById(R.id.editText1);
        // The field starts with the current name so the user edits it rather than retyping it.
        et.setText(StrNameRem3);
        // Them picks the button drawables for values 1 to 10. Any other value leaves the
        // backgrounds set in the layout.
        if (Them == 1) {
            OKButton.setBackgroundResource(R.drawable.start_butt_bg);
            CancelButton.setBackgroundResource(R.drawable.start_butt_bg);
        } else if (Them == 2) {
            OKButton.setBackgroundResource(R.drawable.start_butt_bg_blue);
            CancelButton.setBackgroundResource(R.drawable.start_butt_bg_blue);
        } else if (Them == 3) {
            OKButton.setBackgroundResource(R.drawable.start_butt_bg_blue1);
            CancelButton.setBackgroundResource(R.drawable.start_butt_bg_blue1);
        } else if (Them == 4) {
            OKButton.setBackgroundResource(R.drawable.start_butt_bg_gray);
            CancelButton.setBackgroundResource(R.drawable.start_butt_bg_gray);
        } else if (Them == 5) {
            OKButton.setBackgroundResource(R.drawable.start_butt_bg_green);
            CancelButton.setBackgroundResource(R.drawable.start_butt_bg_green);
        } else if (Them == 6) {
            OKButton.setBackgroundResource(R.drawable.start_butt_bg_green1);
            CancelButton.setBackgroundResource(R.drawable.start_butt_bg_green1);
        } else if (Them == 7) {
            OKButton.setBackgroundResource(R.drawable.start_butt_bg_pink);
            CancelButton.setBackgroundResource(R.drawable.start_butt_bg_pink);
        } else if (Them == 8) {
            OKButton.setBackgroundResource(R.drawable.start_butt_bg_purple);
            CancelButton.setBackgroundResource(R.drawable.start_butt_bg_purple);
        } else if (Them == 9) {
            OKButton.setBackgroundResource(R.drawable.start_butt_bg_rad);
            CancelButton.setBackgroundResource(R.drawable.start_butt_bg_rad);
        } else if (Them == 10) {
            OKButton.setBackgroundResource(R.drawable.start_butt_bg_yellow);
            CancelButton.setBackgroundResource(R.drawable.start_butt_bg_yellow);
        }
        OKButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                EditText et = (EditText) dialog.findViewById(R.id.editText1);
                // Concatenating with "" turns the Editable into a String. Only a zero-length
                // result counts as empty, so a name of spaces is saved as typed.
                String EditTExttemp = ""+et.getText();
                if(EditTExttemp.equals("")) {
                    // an empty name falls back to the default reminder title
                    StrNameRem3 = getString(R.string.reminder_3_text);
                    SharedPreferences.Editor editor = mSettings.edit();
                    editor.putString("StrNameRem3", StrNameRem3);
                    editor.commit();
                }
                else
                {
                    StrNameRem3 = EditTExttemp;
                    SharedPreferences.Editor editor = mSettings.edit();
                    editor.putString("StrNameRem3", StrNameRem3);
                    editor.commit();
                }

                // The name is saved before ShowUI, so the refreshed screen shows the new title.
                ShowUI();
                dialog.dismiss();
            }
        });
        CancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Turns the cycle reminder on or off. The same steps are repeated in every switch handler
     * below.
     */
    public void swonoffcicle(View v)
    {
        if (swonoffcicle)
        {
            swonoffcicle = false;
            // commit() writes the flag synchronously, so it is stored before the alarm is changed.
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("swonoffcicle", swonoffcicle);
            editor.commit();
            // When alarm is null only the stored flag changes. No alarm is scheduled or cancelled,
            // and no toast appears.
            if (alarm != null) {
                alarm.CancelAlarmCicle(this);
            }
        }
        else
        {
            swonoffcicle = true;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("swonoffcicle", swonoffcicle);
            editor.commit();
            if(alarm != null) {
                alarm.SetAlarmCicle(this);
                // Duration 1 is Toast.LENGTH_LONG. The confirmation appears only when an alarm was
                // really set.
                Toast.makeText(this, (new StringBuilder()).append("").append(getString(R.string.rem_on)).toString(), 1).show();
            }
        }
        ShowUI();
    }

    /**
     * Turns the pregnancy reminder on or off and saves it under "swonoffpregnant".
     */
    public void swonoffpregnant(View v)
    {
        if(swonoffpregnant)
        {
            swonoffpregnant = false;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("swonoffpregnant", swonoffpregnant);
            editor.commit();
            if(alarm != null)
                alarm.CancelAlarmPregnant(this);
        } else
        {
            swonoffpregnant = true;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("swonoffpregnant", swonoffpregnant);
            editor.commit();
            if(alarm != null)
            {
                alarm.SetAlarmPregnant(this);
                Toast.makeText(this, (new StringBuilder()).append("").append(getString(R.string.rem_on)).toString(), 1).show();
            }
        }
        ShowUI();
    }

    /**
     * Turns the ovulation reminder on or off and saves it under "swonoffovulation".
     */
    public void swonoffovulation(View v)
    {
        if(swonoffovulation)
        {
            swonoffovulation = false;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("swonoffovulation", swonoffovulation);
            editor.commit();
            if(alarm != null)
                alarm.CancelAlarmOvulation(this);
        } else
        {
            swonoffovulation = true;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("swonoffovulation", swonoffovulation);
            editor.commit();
            if(alarm != null)
            {
                alarm.SetAlarmOvulation(this);
                Toast.makeText(this, (new StringBuilder()).append("").append(getString(R.string.rem_on)).toString(), 1).show();
            }
        }
        ShowUI();
    }

    /**
     * Turns the general reminder on or off and saves it under "swonoffreminder".
     */
    public void swonoffreminder(View v)
    {
        if(swonoffreminder)
        {
            swonoffreminder = false;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("swonoffreminder", swonoffreminder);
            editor.commit();
            if(alarm != null)
                alarm.CancelAlarmRem(this);
        } else
        {
            swonoffreminder = true;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("swonoffreminder", swonoffreminder);
            editor.commit();
            if(alarm != null)
            {
                alarm.SetAlarmRem(this);
                Toast.makeText(this, (new StringBuilder()).append("").append(getString(R.string.rem_on)).toString(), 1).show();
            }
        }
        ShowUI();
    }

    /**
     * Turns the reminder paired with SetAlarmRemTabl and CancelAlarmRemTabl on or off, saved under
     * "swonoffTablreminder".
     */
    public void swonoffTablreminder(View v)
    {
        if(swonoffTablreminder)
        {
            swonoffTablreminder = false;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("swonoffTablreminder", swonoffTablreminder);
            editor.commit();
            if(alarm != null)
                alarm.CancelAlarmRemTabl(this);
        } else
        {
            swonoffTablreminder = true;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("swonoffTablreminder", swonoffTablreminder);
            editor.commit();
            if(alarm != null)
            {
                alarm.SetAlarmRemTabl(this);
                Toast.makeText(this, (new StringBuilder()).append("").append(getString(R.string.rem_on)).toString(), 1).show();
            }
        }
        ShowUI();
    }


    /**
     * Turns custom reminder 1 on or off and saves it under "swonoffRem1reminder".
     */
    public void swonoffRem1reminder(View v)
    {
        if(swonoffRem1reminder)
        {
            swonoffRem1reminder = false;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("swonoffRem1reminder", swonoffRem1reminder);
            editor.commit();
            if(alarm != null)
                alarm.CancelAlarmRemRem1(this);
        } else
        {
            swonoffRem1reminder = true;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("swonoffRem1reminder", swonoffRem1reminder);
            editor.commit();
            if(alarm != null)
            {
                alarm.SetAlarmRemRem1(this);
                Toast.makeText(this, (new StringBuilder()).append("").append(getString(R.string.rem_on)).toString(), 1).show();
            }
        }
        ShowUI();
    }

    /**
     * Turns custom reminder 2 on or off and saves it under "swonoffRem2reminder".
     */
    public void swonoffRem2reminder(View v)
    {
        if(swonoffRem2reminder)
        {
            swonoffRem2reminder = false;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("swonoffRem2reminder", swonoffRem2reminder);
            editor.commit();
            if(alarm != null)
                alarm.CancelAlarmRemRem2(this);
        } else
        {
            swonoffRem2reminder = true;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("swonoffRem2reminder", swonoffRem2reminder);
            editor.commit();
            if(alarm != null)
            {
                alarm.SetAlarmRemRem2(this);
                Toast.makeText(this, (new StringBuilder()).append("").append(getString(R.string.rem_on)).toString(), 1).show();
            }
        }
        ShowUI();
    }

    /**
     * Turns custom reminder 3 on or off and saves it under "swonoffRem3reminder".
     */
    public void swonoffRem3reminder(View v)
    {
        if(swonoffRem3reminder)
        {
            swonoffRem3reminder = false;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("swonoffRem3reminder", swonoffRem3reminder);
            editor.commit();
            if(alarm != null)
                alarm.CancelAlarmRemRem3(this);
        } else
        {
            swonoffRem3reminder = true;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("swonoffRem3reminder", swonoffRem3reminder);
            editor.commit();
            if(alarm != null)
            {
                alarm.SetAlarmRemRem3(this);
                Toast.makeText(this, (new StringBuilder()).append("").append(getString(R.string.rem_on)).toString(), 1).show();
            }
        }
        ShowUI();
    }

    /**
     * Opens a wheel dialog to choose daiscicle, from 0 to 4, and saves it under "daiscicle" when
     * OK is pressed.
     */
    public void cicleclick(View v)
    {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.rem_dialog_days);
            boolean Swonoff = mSettings.getBoolean("swonoff", true);
            if (Swonoff == true) {
                Random randomGenerator = new Random();
                int Ran = randomGenerator.nextInt(6);
                if (Ran == 0) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
                } else if (Ran == 1) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
                } else if (Ran == 2) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
                } else if (Ran == 3) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
                } else if (Ran == 4) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
                } else if (Ran == 5) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
                }
            }
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            Button OKButton = (Button) dialog.findViewById(R.id.button1);
            Button CancelButton = (Button) dialog.findViewById(R.id.button2);
            // This dialog uses the background_* drawables for themes 2 to 10, while the name
            // dialog uses start_butt_bg_*. Theme 1 uses start_butt_bg in both.
            if (Them == 1) {
                OKButton.setBackgroundResource(R.drawable.start_butt_bg);
                CancelButton.setBackgroundResource(R.drawable.start_butt_bg);
            } else if (Them == 2) {
                OKButton.setBackgroundResource(R.drawable.background_blue);
                CancelButton.setBackgroundResource(R.drawable.background_blue);
            } else if (Them == 3) {
                OKButton.setBackgroundResource(R.drawable.background_blue1);
                CancelButton.setBackgroundResource(R.drawable.background_blue1);
            } else if (Them == 4) {
                OKButton.setBackgroundResource(R.drawable.background_gray);
                CancelButton.setBackgroundResource(R.drawable.background_gray);
            } else if (Them == 5) {
                OKButton.setBackgroundResource(R.drawable.background_green);
                CancelButton.setBackgroundResource(R.drawable.background_green);
            } else if (Them == 6) {
                OKButton.setBackgroundResource(R.drawable.background_green1);
                CancelButton.setBackgroundResource(R.drawable.background_green1);
            } else if (Them == 7) {
                OKButton.setBackgroundResource(R.drawable.background_pink);
                CancelButton.setBackgroundResource(R.drawable.background_pink);
            } else if (Them == 8) {
                OKButton.setBackgroundResource(R.drawable.background_purple);
                CancelButton.setBackgroundResource(R.drawable.background_purple);
            } else if (Them == 9) {
                OKButton.setBackgroundResource(R.drawable.background_rad);
                CancelButton.setBackgroundResource(R.drawable.background_rad);
            } else if (Them == 10) {
                OKButton.setBackgroundResource(R.drawable.background_yellow);
                CancelButton.setBackgroundResource(R.drawable.background_yellow);
            }
            final WheelView WVdaysCicle = (WheelView) dialog.findViewById(R.id.days);
            // The adapter's lowest value is 0, so a wheel index and its shown number are the same.
            // For example, index 3 shows 3.
            NumericWheelAdapter WVdaysCicleAdapter = new NumericWheelAdapter(this, 0, 4);
            WVdaysCicle.setViewAdapter(WVdaysCicleAdapter);
            WVdaysCicle.setCurrentItem(daiscicle);
            addChangingListener(WVdaysCicle, "WVdaysCicle");

            // This updates daiscicleTEMP for changes made without a drag, such as a tap that moves
            // the wheel.
            WVdaysCicle.addChangingListener(new OnWheelChangedListener() {
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    // while scrolling, the value is taken when scrolling finishes
                    if (!DaysCicleScrolled) {
                        DaysCicleChanged = true;
                        daiscicleTEMP = WVdaysCicle.getCurrentItem();
                        DaysCicleChanged = false;
                    }
                }
            });

            WVdaysCicle.addClickingListener(new OnWheelClickedListener() {
                public void onItemClicked(WheelView wheel, int itemIndex) {
                    // Passing true animates the wheel to the tapped item instead of jumping there.
                    wheel.setCurrentItem(itemIndex, true);
                }
            });

            // DaysCicleScrolled is true only between scroll start and scroll finish. During that
            // time the change listener above does nothing.
            WVdaysCicle.addScrollingListener(new OnWheelScrollListener() {
                public void onScrollingStarted(WheelView wheel) {
                    DaysCicleScrolled = true;
                }

                public void onScrollingFinished(WheelView wheel) {
                    DaysCicleScrolled = false;
                    DaysCicleChanged = true;
                    // When a drag ends, the item the wheel stops on becomes the pending value.
                    daiscicleTEMP = WVdaysCicle.getCurrentItem();
                    DaysCicleChanged = false;

                }
            });
            OKButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                    // OK copies daiscicleTEMP, which only the wheel listeners update. If the wheel
                    // was never moved, the value saved is whatever daiscicleTEMP held before the
                    // dialog opened.
                    daiscicle = daiscicleTEMP;
                    SharedPreferences.Editor editor = mSettings.edit();
                    editor.putInt("daiscicle", daiscicle);
                    editor.commit();
                    ShowUI();
                }
            });
            CancelButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });


            dialog.show();
        }
        catch (Exception e) {
            Log.e("Error", "Cannot launch" , e);
        }
    }


    private void addChangingListener(final WheelView wheel, final String label)
    {
        wheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
            }
        });
    }
}
