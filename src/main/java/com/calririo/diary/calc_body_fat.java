/*
 * Runs a body-fat calculator screen. Height, weight, waist, neck and hip are picked on wheel
 * dialogs and sex on a two-item wheel, and each value is stored in a field of the activity. Every
 * confirmed dialog calls ShowUI, which reads the unit preferences, converts inches and pounds to
 * centimetres and kilograms, and applies a logarithmic formula that differs by sex to show the
 * percentage and the fat mass. onCreate applies the chosen language before inflating the layout,
 * and onResume reapplies the theme from preferences and redraws. onDestroy walks the layout kept
 * by the setContentView overrides and clears its drawables.
 */
package com.calririo.diary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.Locale;
import java.util.Random;

import wheel_lib.OnWheelChangedListener;
import wheel_lib.WheelView;
import wheel_lib.adapters.ArrayWheelAdapter;
import wheel_lib.adapters.NumericWheelAdapter;

/**
 * Each measurement lives only in fields of this activity and is never written to preferences or
 * the saved-instance bundle, so a new instance starts with every value at zero.
 */
public class calc_body_fat extends Activity {

    /**
     * Active theme number from 1 to 10, set in set_Them. The picker dialogs read it again to
     * choose matching button backgrounds, so they follow whichever theme the last onResume chose,
     * including a randomly drawn one.
     */
    int Them = 1;
    TextView textViewGenderResult, textViewGrowth, textViewSex, textViewWeight, textViewWaist, textViewNeck, textViewHip, textViewCentimetreShort, textViewCentimetreShort2, textViewCentimetreShort3, textViewCentimetreShort1, textViewKgShort;
    TextView MainTitle;
    LinearLayout root_layout;
    /**
     * Text colour applied by set_Them. If the stored theme is outside 1 to 10 and is not 99, no
     * branch runs and this keeps its current value, which on the first resume is this initial one.
     */
    int color = Color.parseColor("#44230d");
    private SharedPreferences mSettings;
    private AdView mAdView;
    Button id_growth, id_sex, id_weight, id_waist, id_neck, id_hip;
    /**
     * Measurements in the units selected by the length_unit and weight_unit preferences, not
     * necessarily centimetres and kilograms; ShowUI converts them only for the calculation. Each
     * dialog sets its value as a whole number plus tenths.
     */
    float growth, by_Devine, by_Brock, by_Robinson, by_Lorentz, weight, waist, hip, neck;
    /**
     * 0 is shown and computed as woman and 1 as man. It is also the item index in the sex wheel.
     */
    int sex_temp;

    //Activity Cycle Runtime>
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView so that the inflated layout and later getString
        // calls use the updated locale configuration.
        set_language();
        // Goes through the override further down, which keeps the inflated root in m_contentView
        // for the drawable cleanup in onDestroy.
        setContentView (R.layout.calc_body_fat);
        //Saved Settings>
        SharedPreferences myPreferences= PreferenceManager.getDefaultSharedPreferences(this); mSettings = myPreferences;

        //Find Views by ID>
        MainTitle = (TextView) findViewById(R.id.MainTitle);
        // These lookups depend on the layout set above and would return null if they ran before
        // setContentView.
        root_layout = (LinearLayout) findViewById(R.id.root_layout);
        textViewGenderResult = (TextView) findViewById(R.id.textViewGenderResult);
        textViewGrowth = (TextView) findViewById(R.id.textViewGrowth);
        textViewSex = (TextView) findViewById(R.id.textViewSex);
        textViewGrowth = (TextView) findViewById(R.id.textViewGrowth);
        textViewWeight = (TextView) findViewById(R.id.textViewWeight);
        textViewWaist = (TextView) findViewById(R.id.textViewWaist);
        textViewNeck = (TextView) findViewById(R.id.textViewNeck);
        textViewHip = (TextView) findViewById(R.id.textViewHip);
        textViewKgShort = (TextView) findViewById(R.id.textViewKgShort);
        textViewCentimetreShort = (TextView) findViewById(R.id.textViewCentimetreShort);
        textViewCentimetreShort1 = (TextView) findViewById(R.id.textViewCentimetreShort1);
        textViewCentimetreShort2 = (TextView) findViewById(R.id.textViewCentimetreShort2);
        textViewCentimetreShort3 = (TextView) findViewById(R.id.textViewCentimetreShort3);

        // ShowUI writes the stored values onto these buttons, so each one shows what its dialog
        // last confirmed.
        id_growth = (Button) findViewById(R.id.id_growth);
        id_sex = (Button) findViewById(R.id.id_sex);
        id_weight = (Button) findViewById(R.id.id_weight);
        id_waist = (Button) findViewById(R.id.id_waist);
        id_neck = (Button) findViewById(R.id.id_neck);
        id_hip = (Button) findViewById(R.id.id_hip);

        //init Values>
        growth = 0;
        // Waist, neck and hip are not reset here and keep the float default of 0. ShowUI's guard
        // treats 0 as not yet entered.
        weight = 0;
        sex_temp = 0;
    }
    //Activity Cycle Runtime>
    @Override
    protected void onResume() {
        super.onResume();
        //Resume Ad on Activity>
        if (mAdView != null) {
            // The banner is resumed only when one has been assigned.
            mAdView.resume();
        }
        System.gc();

        //Set UI Them>
        set_Them();

        // Redraws after the theme is applied, so the unit labels and the result follow the current
        // preferences each time the screen comes back.
        ShowUI();
    }
    //Activity Cycle Runtime>
    @Override
    public void onStart() {
        super.onStart();
    }
    //Activity Cycle Runtime>
    @Override
    public void onStop() {
        super.onStop();
    }

    //Set UI Them>
    public void set_Them(){
        // The default of 1 selects the first theme when nothing has been stored.
        Them = mSettings.getInt("them", 1);
        // Value 99 stands for a random theme that is drawn again on every resume. nextInt(10)
        // gives 0 to 9, so adding 1 yields 1 to 10.
        if (Them == 99){ Random rand = new Random(); Them = rand.nextInt(10) + 1;}

        // Each theme sets a background, a text colour and a shadow on the result view. Themes
        // whose colour is "#ffffff" or "#f6a874" get a black shadow, and those with "#44230d" get
        // a white one.
        if (Them == 1){
            root_layout.setBackgroundResource(R.drawable.background);
            color = Color.parseColor("#44230d");
            textViewGenderResult.setShadowLayer(7f, 0, 0, Color.WHITE);
        }else if (Them == 2){
            root_layout.setBackgroundResource(R.drawable.background_blue);
            color = Color.parseColor("#ffffff");
            textViewGenderResult.setShadowLayer(7f, 0, 0, Color.BLACK);
        }else if (Them == 3){
            root_layout.setBackgroundResource(R.drawable.background_blue1);
            color = Color.parseColor("#44230d");
            textViewGenderResult.setShadowLayer(7f, 0, 0, Color.WHITE);
        }else if (Them == 4){
            root_layout.setBackgroundResource(R.drawable.background_gray);
            color = Color.parseColor("#f6a874");
            textViewGenderResult.setShadowLayer(7f, 0, 0, Color.BLACK);
        }else if (Them == 5){
            root_layout.setBackgroundResource(R.drawable.background_green);
            color = Color.parseColor("#44230d");
            textViewGenderResult.setShadowLayer(7f, 0, 0, Color.WHITE);
        }else if (Them == 6){
            root_layout.setBackgroundResource(R.drawable.background_green1);
            color = Color.parseColor("#ffffff");
            textViewGenderResult.setShadowLayer(7f, 0, 0, Color.BLACK);
        }else if (Them == 7){
            root_layout.setBackgroundResource(R.drawable.background_pink);
            color = Color.parseColor("#f6a874");
            textViewGenderResult.setShadowLayer(7f, 0, 0, Color.BLACK);
        }else if (Them == 8){
            root_layout.setBackgroundResource(R.drawable.background_purple);
            color = Color.parseColor("#44230d");
            textViewGenderResult.setShadowLayer(7f, 0, 0, Color.WHITE);
        }else if (Them == 9){
            root_layout.setBackgroundResource(R.drawable.background_rad);
            color = Color.parseColor("#ffffff");
            textViewGenderResult.setShadowLayer(7f, 0, 0, Color.BLACK);
        }else if (Them == 10){
            root_layout.setBackgroundResource(R.drawable.background_yellow);
            color = Color.parseColor("#ffffff");
            textViewGenderResult.setShadowLayer(7f, 0, 0, Color.BLACK);
        }

        // The colour is applied after the branch chain, so every label gets it even when no branch
        // matched; in that case the previous colour is reused.
        MainTitle.setTextColor(color);
        textViewGenderResult.setTextColor(color);
        textViewGrowth.setTextColor(color);
        textViewSex.setTextColor(color);
        textViewGrowth.setTextColor(color);
        textViewWeight.setTextColor(color);
        textViewWaist.setTextColor(color);
        textViewNeck.setTextColor(color);
        textViewHip.setTextColor(color);
        textViewKgShort.setTextColor(color);
        textViewCentimetreShort.setTextColor(color);
        textViewCentimetreShort1.setTextColor(color);
        textViewCentimetreShort2.setTextColor(color);
        textViewCentimetreShort3.setTextColor(color);

        // When the option is on and a file exists at this fixed path, the photo replaces the theme
        // background, while the text colour chosen above still applies.
        if (mSettings.getBoolean("background_photo", false)) {
            String filename = "/sdcard/WomanDiaryPro/bg.jpg";
            File myDir = new File(filename);
            if (myDir.exists()) {
                BitmapDrawable d = new BitmapDrawable(filename);
                root_layout.setBackgroundDrawable(d);
            }
        }

    }

    //Set language>
    public void set_language(){
        Locale locale = null;
        // This is the fallback for any index above 39, which matches no branch below. Index 0
        // skips the whole block and leaves the device language unchanged.
        String lang = "en";
        int selected_lang = PreferenceManager.getDefaultSharedPreferences(this).getInt("selected_lang", 0);

        if (selected_lang != 0){
            if (selected_lang == 1) lang = "ar";
            else if (selected_lang == 2) lang = "bg";
            else if (selected_lang == 3) lang = "ca";
            else if (selected_lang == 4) lang = "zh-rCN";
            else if (selected_lang == 5) lang = "zh-rTW";
            else if (selected_lang == 6) lang = "hr";
            else if (selected_lang == 7) lang = "cs";
            else if (selected_lang == 8) lang = "da";
            else if (selected_lang == 9) lang = "nl";
            else if (selected_lang == 10) lang = "en";
            else if (selected_lang == 11) lang = "et";
            else if (selected_lang == 12) lang = "fi";
            else if (selected_lang == 13) lang = "fr";
            else if (selected_lang == 14) lang = "de";
            else if (selected_lang == 15) lang = "el";
            else if (selected_lang == 16) lang = "iw";
            else if (selected_lang == 17) lang = "hi";
            else if (selected_lang == 18) lang = "hu";
            else if (selected_lang == 19) lang = "id";
            else if (selected_lang == 20) lang = "it";
            else if (selected_lang == 21) lang = "ja";
            else if (selected_lang == 22) lang = "ko";
            else if (selected_lang == 23) lang = "lv";
            else if (selected_lang == 24) lang = "lt";
            else if (selected_lang == 25) lang = "no";
            else if (selected_lang == 26) lang = "pl";
            else if (selected_lang == 27) lang = "pt";
            else if (selected_lang == 28) lang = "ro";
            else if (selected_lang == 29) lang = "ru";
            else if (selected_lang == 30) lang = "sr";
            else if (selected_lang == 31) lang = "sk";
            else if (selected_lang == 32) lang = "sl";
            else if (selected_lang == 33) lang = "es";
            else if (selected_lang == 34) lang = "sv";
            else if (selected_lang == 35) lang = "tl";
            else if (selected_lang == 36) lang = "th";
            else if (selected_lang == 37) lang = "tr";
            else if (selected_lang == 38) lang = "uk";
            else if (selected_lang == 39) lang = "vi";

            // Indexes 4 and 5 use the Chinese Locale constants instead of new Locale(lang), so the
            // strings assigned to them above never reach a Locale.
            if (selected_lang == 4) {
                locale = Locale.SIMPLIFIED_CHINESE;
            }else if (selected_lang == 5) {
                locale = Locale.TRADITIONAL_CHINESE;
            }else {
                locale = new Locale(lang);
            }

            // Setting both the JVM default and the base context's resource configuration makes
            // later string lookups in this activity return the chosen language.
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        }
    }

    //Show UI>
    public void ShowUI(){
        // Both unit preferences default to 1. For length, 1 means inches and any other value
        // centimetres. For weight, 1 shows the kilogram label and any other value the pound label,
        // while the conversion below applies only to 0.
        int length_unit = mSettings.getInt("length_unit", 1);
        int weight_unit = mSettings.getInt("weight_unit", 1);

        if (weight_unit == 1) {textViewKgShort.setText(getString(R.string.kilogram_short));}
        else {textViewKgShort.setText(getString(R.string.pound_short));}

        // All four length labels follow the same length_unit rule.
        if (length_unit == 1) {textViewCentimetreShort.setText(getString(R.string.inch));  } else {textViewCentimetreShort.setText(getString(R.string.centimetre_short)); }
        if (length_unit == 1) {textViewCentimetreShort1.setText(getString(R.string.inch));} else {textViewCentimetreShort1.setText(getString(R.string.centimetre_short));}
        if (length_unit == 1) {textViewCentimetreShort2.setText(getString(R.string.inch));}else {textViewCentimetreShort2.setText(getString(R.string.centimetre_short));}
        if (length_unit == 1) {textViewCentimetreShort3.setText(getString(R.string.inch));}else {textViewCentimetreShort3.setText(getString(R.string.centimetre_short));}

        // Only indexes 0 and 1 are handled, which are the two entries sexClick's wheel can store.
        if (sex_temp == 0) id_sex.setText(getString(R.string.woman));
        if (sex_temp == 1) id_sex.setText(getString(R.string.man));

        // Concatenating a float always yields at least one decimal, so a value not yet entered
        // appears as "0.0".
        id_growth.setText("" + growth);
        id_weight.setText("" + weight);
        id_waist.setText("" + waist);
        id_neck.setText("" + neck);
        id_hip.setText("" + hip);

        float growth_cm = 0, waist_cm=0, neck_cm=0, hip_cm=0, weight_kg = 0;

        // Inches convert at 2.54 cm each; for example, 70 in becomes 177.8 cm.
        if (length_unit == 1) {
            growth_cm = growth * 2.54f;
            waist_cm = waist * 2.54f;
            neck_cm = neck * 2.54f;
            hip_cm = hip * 2.54f;
        }else { growth_cm = growth;  waist_cm = waist; neck_cm = neck;  hip_cm = hip;   }

        // Pounds convert at 0.45359236 kg each, so 176 lb gives about 79.83 kg.
        if (weight_unit == 0) {weight_kg = weight * 0.45359236f; } else {weight_kg = weight;  }


        // The else branch for a man drops the hip and uses its own constants. For 177.8 cm, waist
        // 86.36 and neck 38.1, log10(48.26) ≈ 1.6836 and log10(177.8) ≈ 2.2499, giving a
        // denominator near 1.0590 and 467.44 − 450, which truncates to 17.4.
        double fat_percentage = 0; double fat_result = 0;
        // For a woman, the first log term uses waist plus hip minus neck, all in centimetres. 495
        // divided by the denominator, minus 450, gives the percentage, which is cut (not rounded)
        // to one decimal. For example, 165 cm, waist 70, hip 95 and neck 33 give a denominator of
        // about 1.0436, then 474.33 − 450 = 24.33, stored as 24.3.
        if (sex_temp == 0) { fat_percentage = (495.0 / (1.29579f - (0.35004f * Math.log10(waist_cm + hip_cm - neck_cm)) + (0.22100f *Math.log10(growth_cm))) ) - 450.0;  fat_percentage = (double) ((int) (fat_percentage * 10.0)) / 10.0;}
        else { fat_percentage = (495.0 / (1.03240f - (0.19077f * Math.log10(waist_cm - neck_cm)) + (0.15456f *Math.log10(growth_cm))) ) - 450.0;   fat_percentage = (double) ((int) (fat_percentage * 10.0)) / 10.0;}
        // Fat mass uses the already truncated percentage. For example, 80 kg at 17.4 % gives
        // 13.92.
        fat_result = (weight_kg) * ((fat_percentage) / 100.0);
        // Dividing by the pound factor returns the mass in pounds: 176 lb at 17.4 % gives 13.891
        // kg, then 30.624, which is cut to 30.6. The final truncation applies in both units, so
        // 13.92 kg shows as 13.9.
        if (weight_unit == 0) {  fat_result =  fat_result / 0.45359236001968384;  } fat_result = (double) ((int) (fat_result * 10.0)) / 10.0;

        // The result is written only when height, weight, waist, neck and, for a woman, hip are
        // nonzero and the percentage is positive. Otherwise textViewGenderResult is left empty.
        // The else below binds to the inner unit check, not to the percentage check.
        textViewGenderResult.setText("");
        // Hip counts only for a woman: with sex_temp 1 this check passes even while hip is still
        // 0.
        if (growth_cm != 0 && waist_cm != 0 && neck_cm != 0 && (hip_cm != 0 || sex_temp != 0) && weight_kg != 0) {
            // A log argument of zero makes the percentage −450.0. A negative argument, such as a
            // neck larger than waist plus hip, yields NaN, which the int cast turns into 0, so the
            // value is exactly 0.0. Both fail this test and show nothing.
            if (fat_percentage > 0)
                if (weight_unit == 1) {textViewGenderResult.setText(fat_percentage + " % \n"  +  fat_result + " " + getString(R.string.kilogram_short));
                }else {textViewGenderResult.setText(fat_percentage + " % \n" + fat_result + " " + getString(R.string.pound_short));}
        }

    }

    //Growth choose Dialog>
    public void growthClick (View v){

        // A fresh dialog is built on each tap. The wheels start at the stored height, and only the
        // confirm button writes a value back.
        final Dialog dialog = new Dialog(this);
        // The shared float layout supplies the title, the two buttons and the whole and tenths
        // wheels looked up below.
        dialog.setContentView(R.layout.calc_dialog_enter_float_num);

        // Animations stay on unless the swonoff preference is false. nextInt(6) returns 0 to 5, so
        // any of the six styles can be chosen.
        if (mSettings.getBoolean("swonoff", true)){
            Random rand = new Random(); int randomNum = rand.nextInt(6);
            if (randomNum == 0) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
            else if (randomNum == 1) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
            else if (randomNum == 2) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
            else if (randomNum == 3) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
            else if (randomNum == 4) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
            else if (randomNum == 5) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
        }
        // A colour value of 0 is fully transparent, so the default dialog window background does
        // not show behind the layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        final Button button1 = (Button) dialog.findViewById(R.id.button1);
        final Button button2 = (Button) dialog.findViewById(R.id.button2);
        TextView title = (TextView) dialog.findViewById(R.id.title); title.setText(getString(R.string.growth));

        // Button backgrounds follow the same theme numbering as set_Them; for a value outside 1 to
        // 10 the layout's own backgrounds stay.
        if (Them == 1) {button1.setBackgroundResource(R.drawable.start_butt_bg);button2.setBackgroundResource(R.drawable.start_butt_bg);
        }else if (Them == 2)  {button1.setBackgroundResource(R.drawable.start_butt_bg_blue);button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
        }else if (Them == 3)  {button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
        }else if (Them == 4)  {button1.setBackgroundResource(R.drawable.start_butt_bg_gray);button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
        }else if (Them == 5)  {button1.setBackgroundResource(R.drawable.start_butt_bg_green);button2.setBackgroundResource(R.drawable.start_butt_bg_green);
        }else if (Them == 6)  {button1.setBackgroundResource(R.drawable.start_butt_bg_green1);button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
        }else if (Them == 7)  {button1.setBackgroundResource(R.drawable.start_butt_bg_pink);button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
        }else if (Them == 8)  {button1.setBackgroundResource(R.drawable.start_butt_bg_purple);button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
        }else if (Them == 9)  {button1.setBackgroundResource(R.drawable.start_butt_bg_rad);button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
        }else if (Them == 10) {button1.setBackgroundResource(R.drawable.start_butt_bg_yellow);button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);}

        final WheelView num1 = (WheelView) dialog.findViewById(R.id.num1);
        final WheelView num2 = (WheelView) dialog.findViewById(R.id.num2);

        // The listener does nothing, because the values are read from the wheels only when the
        // user confirms.
        OnWheelChangedListener listener = new OnWheelChangedListener() { public void onChanged(WheelView wheel, int oldValue, int newValue) {    }   };

        String[] nums = new String[]{".0", ".1", ".2", ".3", ".4", ".5", ".6", ".7", ".8", ".9"};

        // Because the range starts at 0, index equals value: the whole-number wheel covers 0 to
        // 300 and setCurrentItem can take the integer part directly. The final 0 makes the adapter
        // highlight index 0 rather than the stored value.
        num1.setViewAdapter(new DateNumericAdapter(this, 0, 300, 0));
        int currentitem = (int) growth;
        num1.setCurrentItem(currentitem);
        num1.addChangingListener(listener);

        // This is the tenths digit: for 65.7, 657 − 650 gives 7, which selects ".7". The same
        // index is passed to the adapter, so that entry is highlighted.
        currentitem = (int) (growth * 10 - (((int) growth) * 10));
        num2.setViewAdapter(new DateArrayAdapter(this, nums, currentitem));
        num2.setCurrentItem(currentitem);
        num2.addChangingListener(listener);

        button1.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                dialog.dismiss();
                // Rebuilds the value from the two indexes, so 65 and 7 give 65.7; ShowUI then
                // refreshes the button texts and the result.
                growth = num1.getCurrentItem() + num2.getCurrentItem() / 10f;
                ShowUI();
            }
        });
        // Cancel closes the dialog without touching the field, so the previous height remains.
        button2.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    public void growthClic11k (View v){   }

    //Weight choose Dialog>
    public void weightClick (View v){

        // Same wheel dialog as for height, writing weight in whatever unit weight_unit selects.
        // The 0 to 300 range applies to kilograms and pounds alike.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.calc_dialog_enter_float_num);

        if (mSettings.getBoolean("swonoff", true)){
            Random rand = new Random(); int randomNum = rand.nextInt(6);
            if (randomNum == 0) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
            else if (randomNum == 1) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
            else if (randomNum == 2) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
            else if (randomNum == 3) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
            else if (randomNum == 4) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
            else if (randomNum == 5) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        final Button button1 = (Button) dialog.findViewById(R.id.button1);
        final Button button2 = (Button) dialog.findViewById(R.id.button2);
        TextView title = (TextView) dialog.findViewById(R.id.title); title.setText(getString(R.string.weight));

        if (Them == 1) {button1.setBackgroundResource(R.drawable.start_butt_bg);button2.setBackgroundResource(R.drawable.start_butt_bg);
        }else if (Them == 2)  {button1.setBackgroundResource(R.drawable.start_butt_bg_blue);button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
        }else if (Them == 3)  {button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
        }else if (Them == 4)  {button1.setBackgroundResource(R.drawable.start_butt_bg_gray);button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
        }else if (Them == 5)  {button1.setBackgroundResource(R.drawable.start_butt_bg_green);button2.setBackgroundResource(R.drawable.start_butt_bg_green);
        }else if (Them == 6)  {button1.setBackgroundResource(R.drawable.start_butt_bg_green1);button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
        }else if (Them == 7)  {button1.setBackgroundResource(R.drawable.start_butt_bg_pink);button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
        }else if (Them == 8)  {button1.setBackgroundResource(R.drawable.start_butt_bg_purple);button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
        }else if (Them == 9)  {button1.setBackgroundResource(R.drawable.start_butt_bg_rad);button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
        }else if (Them == 10) {button1.setBackgroundResource(R.drawable.start_butt_bg_yellow);button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);}

        final WheelView num1 = (WheelView) dialog.findViewById(R.id.num1);
        final WheelView num2 = (WheelView) dialog.findViewById(R.id.num2);

        OnWheelChangedListener listener = new OnWheelChangedListener() { public void onChanged(WheelView wheel, int oldValue, int newValue) { }   };

        String[] nums = new String[]{".0", ".1", ".2", ".3", ".4", ".5", ".6", ".7", ".8", ".9"};

        num1.setViewAdapter(new DateNumericAdapter(this, 0, 300, 0));
        int currentitem = (int) weight;
        num1.setCurrentItem(currentitem);
        num1.addChangingListener(listener);

        // For 58.3, 583 − 580 gives tenths index 3.
        currentitem = (int) (weight * 10 - (((int) weight) * 10));
        num2.setViewAdapter(new DateArrayAdapter(this, nums, currentitem));
        num2.setCurrentItem(currentitem);
        num2.addChangingListener(listener);

        button1.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                dialog.dismiss();
                // The new weight is stored before ShowUI runs, so the fat mass is recomputed with
                // it.
                weight = num1.getCurrentItem() + num2.getCurrentItem() / 10f;
                ShowUI();
            }
        });
        // Cancel leaves the stored weight as it was.
        button2.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //Waist choose Dialog>
    public void waistClick (View v){

        // Waist entry follows the same pattern. Waist enters both formulas, so a change here
        // alters the percentage for either sex.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.calc_dialog_enter_float_num);

        if (mSettings.getBoolean("swonoff", true)){
            Random rand = new Random(); int randomNum = rand.nextInt(6);
            if (randomNum == 0) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
            else if (randomNum == 1) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
            else if (randomNum == 2) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
            else if (randomNum == 3) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
            else if (randomNum == 4) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
            else if (randomNum == 5) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        final Button button1 = (Button) dialog.findViewById(R.id.button1);
        final Button button2 = (Button) dialog.findViewById(R.id.button2);
        TextView title = (TextView) dialog.findViewById(R.id.title); title.setText(getString(R.string.waist));

        if (Them == 1) {button1.setBackgroundResource(R.drawable.start_butt_bg);button2.setBackgroundResource(R.drawable.start_butt_bg);
        }else if (Them == 2)  {button1.setBackgroundResource(R.drawable.start_butt_bg_blue);button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
        }else if (Them == 3)  {button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
        }else if (Them == 4)  {button1.setBackgroundResource(R.drawable.start_butt_bg_gray);button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
        }else if (Them == 5)  {button1.setBackgroundResource(R.drawable.start_butt_bg_green);button2.setBackgroundResource(R.drawable.start_butt_bg_green);
        }else if (Them == 6)  {button1.setBackgroundResource(R.drawable.start_butt_bg_green1);button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
        }else if (Them == 7)  {button1.setBackgroundResource(R.drawable.start_butt_bg_pink);button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
        }else if (Them == 8)  {button1.setBackgroundResource(R.drawable.start_butt_bg_purple);button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
        }else if (Them == 9)  {button1.setBackgroundResource(R.drawable.start_butt_bg_rad);button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
        }else if (Them == 10) {button1.setBackgroundResource(R.drawable.start_butt_bg_yellow);button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);}

        final WheelView num1 = (WheelView) dialog.findViewById(R.id.num1);
        final WheelView num2 = (WheelView) dialog.findViewById(R.id.num2);

        OnWheelChangedListener listener = new OnWheelChangedListener() { public void onChanged(WheelView wheel, int oldValue, int newValue) {   }   };

        String[] nums = new String[]{".0", ".1", ".2", ".3", ".4", ".5", ".6", ".7", ".8", ".9"};

        num1.setViewAdapter(new DateNumericAdapter(this, 0, 300, 0));
        // The int cast truncates, so 80.9 selects 80 on the whole-number wheel and the remainder
        // goes to the tenths wheel.
        int currentitem = (int) waist;  num1.setCurrentItem(currentitem);
        num1.addChangingListener(listener);
        currentitem = (int) (waist * 10 - (((int) waist) * 10));
        num2.setViewAdapter(new DateArrayAdapter(this, nums, currentitem));
        num2.setCurrentItem(currentitem);
        num2.addChangingListener(listener);

        button1.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                dialog.dismiss();
                // Waist is stored in the length unit; ShowUI multiplies it by 2.54 only when
                // length_unit is 1.
                waist = num1.getCurrentItem() + num2.getCurrentItem() / 10f;
                ShowUI();
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //Neck choose Dialog>
    public void neckClick (View v){

        // Neck entry. Neck is subtracted inside both log terms, so a neck close to the waist, or
        // to waist plus hip for a woman, drives the argument toward zero.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.calc_dialog_enter_float_num);

        if (mSettings.getBoolean("swonoff", true)){
            Random rand = new Random(); int randomNum = rand.nextInt(6);
            if (randomNum == 0) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
            else if (randomNum == 1) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
            else if (randomNum == 2) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
            else if (randomNum == 3) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
            else if (randomNum == 4) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
            else if (randomNum == 5) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        final Button button1 = (Button) dialog.findViewById(R.id.button1);
        final Button button2 = (Button) dialog.findViewById(R.id.button2);
        TextView title = (TextView) dialog.findViewById(R.id.title); title.setText(getString(R.string.neck));

        if (Them == 1) {button1.setBackgroundResource(R.drawable.start_butt_bg);button2.setBackgroundResource(R.drawable.start_butt_bg);
        }else if (Them == 2)  {button1.setBackgroundResource(R.drawable.start_butt_bg_blue);button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
        }else if (Them == 3)  {button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
        }else if (Them == 4)  {button1.setBackgroundResource(R.drawable.start_butt_bg_gray);button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
        }else if (Them == 5)  {button1.setBackgroundResource(R.drawable.start_butt_bg_green);button2.setBackgroundResource(R.drawable.start_butt_bg_green);
        }else if (Them == 6)  {button1.setBackgroundResource(R.drawable.start_butt_bg_green1);button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
        }else if (Them == 7)  {button1.setBackgroundResource(R.drawable.start_butt_bg_pink);button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
        }else if (Them == 8)  {button1.setBackgroundResource(R.drawable.start_butt_bg_purple);button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
        }else if (Them == 9)  {button1.setBackgroundResource(R.drawable.start_butt_bg_rad);button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
        }else if (Them == 10) {button1.setBackgroundResource(R.drawable.start_butt_bg_yellow);button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);}

        final WheelView num1 = (WheelView) dialog.findViewById(R.id.num1);
        final WheelView num2 = (WheelView) dialog.findViewById(R.id.num2);

        OnWheelChangedListener listener = new OnWheelChangedListener() { public void onChanged(WheelView wheel, int oldValue, int newValue) {  }  };

        String[] nums = new String[]{".0", ".1", ".2", ".3", ".4", ".5", ".6", ".7", ".8", ".9"};

        num1.setViewAdapter(new DateNumericAdapter(this, 0, 300, 0));
        // Same order as in the other dialogs: adapter first, then position, then listener.
        int currentitem = (int) neck;   num1.setCurrentItem(currentitem);  num1.addChangingListener(listener);
        currentitem = (int) (neck * 10 - (((int) neck) * 10));
        num2.setViewAdapter(new DateArrayAdapter(this, nums, currentitem));
        num2.setCurrentItem(currentitem);
        num2.addChangingListener(listener);

        button1.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                dialog.dismiss();
                // Stores the neck, and ShowUI recomputes with it at once.
                neck = num1.getCurrentItem() + num2.getCurrentItem() / 10f;
                ShowUI();
            }
        });
        // Cancel leaves the stored neck unchanged.
        button2.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //Hip choose Dialog>
    public void hipClick (View v){

        // Hip entry. The formula uses hip only when sex_temp is 0, so for a man a stored hip shows
        // on its button but does not affect the result.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.calc_dialog_enter_float_num);

        if (mSettings.getBoolean("swonoff", true)){
            Random rand = new Random(); int randomNum = rand.nextInt(6);
            if (randomNum == 0) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
            else if (randomNum == 1) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
            else if (randomNum == 2) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
            else if (randomNum == 3) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
            else if (randomNum == 4) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
            else if (randomNum == 5) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        final Button button1 = (Button) dialog.findViewById(R.id.button1);
        final Button button2 = (Button) dialog.findViewById(R.id.button2);
        TextView title = (TextView) dialog.findViewById(R.id.title); title.setText(getString(R.string.hip));

        if (Them == 1) {button1.setBackgroundResource(R.drawable.start_butt_bg);button2.setBackgroundResource(R.drawable.start_butt_bg);
        }else if (Them == 2)  {button1.setBackgroundResource(R.drawable.start_butt_bg_blue);button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
        }else if (Them == 3)  {button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
        }else if (Them == 4)  {button1.setBackgroundResource(R.drawable.start_butt_bg_gray);button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
        }else if (Them == 5)  {button1.setBackgroundResource(R.drawable.start_butt_bg_green);button2.setBackgroundResource(R.drawable.start_butt_bg_green);
        }else if (Them == 6)  {button1.setBackgroundResource(R.drawable.start_butt_bg_green1);button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
        }else if (Them == 7)  {button1.setBackgroundResource(R.drawable.start_butt_bg_pink);button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
        }else if (Them == 8)  {button1.setBackgroundResource(R.drawable.start_butt_bg_purple);button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
        }else if (Them == 9)  {button1.setBackgroundResource(R.drawable.start_butt_bg_rad);button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
        }else if (Them == 10) {button1.setBackgroundResource(R.drawable.start_butt_bg_yellow);button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);}

        final WheelView num1 = (WheelView) dialog.findViewById(R.id.num1);
        final WheelView num2 = (WheelView) dialog.findViewById(R.id.num2);

        OnWheelChangedListener listener = new OnWheelChangedListener() { public void onChanged(WheelView wheel, int oldValue, int newValue) { }  };

        String[] nums = new String[]{".0", ".1", ".2", ".3", ".4", ".5", ".6", ".7", ".8", ".9"};

        num1.setViewAdapter(new DateNumericAdapter(this, 0, 300, 0));
        int currentitem = (int) hip;   num1.setCurrentItem(currentitem); num1.addChangingListener(listener);
        currentitem = (int) (hip * 10 - (((int) hip) * 10));
        num2.setViewAdapter(new DateArrayAdapter(this, nums, currentitem));
        num2.setCurrentItem(currentitem);
        num2.addChangingListener(listener);

        button1.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                dialog.dismiss();
                // The value is kept across sex changes, so switching back to woman reuses it.
                hip = num1.getCurrentItem() + num2.getCurrentItem() / 10f;
                ShowUI();
            }
        });
        // Cancel keeps the previous hip.
        button2.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //Sex choose Dialog>
    public void sexClick (View v){

        final Dialog dialog = new Dialog(this);
        // Uses the single-wheel layout, where the wheel's id is times.
        dialog.setContentView(R.layout.calc_dialog_enter_num);

        if (mSettings.getBoolean("swonoff", true)){
            Random rand = new Random(); int randomNum = rand.nextInt(6);
            if (randomNum == 0) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
            else if (randomNum == 1) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
            else if (randomNum == 2) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
            else if (randomNum == 3) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
            else if (randomNum == 4) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
            else if (randomNum == 5) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        final Button button1 = (Button) dialog.findViewById(R.id.button1);
        final Button button2 = (Button) dialog.findViewById(R.id.button2);
        TextView title = (TextView) dialog.findViewById(R.id.title); title.setText(getString(R.string.sex));

        if (Them == 1) {button1.setBackgroundResource(R.drawable.start_butt_bg);button2.setBackgroundResource(R.drawable.start_butt_bg);
        }else if (Them == 2)  {button1.setBackgroundResource(R.drawable.start_butt_bg_blue);button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
        }else if (Them == 3)  {button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
        }else if (Them == 4)  {button1.setBackgroundResource(R.drawable.start_butt_bg_gray);button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
        }else if (Them == 5)  {button1.setBackgroundResource(R.drawable.start_butt_bg_green);button2.setBackgroundResource(R.drawable.start_butt_bg_green);
        }else if (Them == 6)  {button1.setBackgroundResource(R.drawable.start_butt_bg_green1);button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
        }else if (Them == 7)  {button1.setBackgroundResource(R.drawable.start_butt_bg_pink);button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
        }else if (Them == 8)  {button1.setBackgroundResource(R.drawable.start_butt_bg_purple);button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
        }else if (Them == 9)  {button1.setBackgroundResource(R.drawable.start_butt_bg_rad);button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
        }else if (Them == 10) {button1.setBackgroundResource(R.drawable.start_butt_bg_yellow);button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);}

        final WheelView num1 = (WheelView) dialog.findViewById(R.id.times);

        OnWheelChangedListener listener = new OnWheelChangedListener() { public void onChanged(WheelView wheel, int oldValue, int newValue) {  }  };

        // Order matters: index 0 is woman and 1 is man, matching how ShowUI reads sex_temp.
        String[] nums = new String[]{getString(R.string.woman), getString(R.string.man),};

        // Passing sex_temp as the current value highlights the stored choice.
        num1.setViewAdapter(new DateArrayAdapter(this, nums, sex_temp));
        num1.setCurrentItem(sex_temp); num1.addChangingListener(listener);

        button1.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                dialog.dismiss();
                // The wheel index becomes sex_temp directly, and ShowUI then switches the formula
                // and the hip requirement.
                sex_temp = num1.getCurrentItem();
                ShowUI();
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    //// DateTime Adapters>
    private class DateNumericAdapter extends NumericWheelAdapter {
        /**
         * currentItem is the index being built and currentValue the index to highlight. getItem
         * overwrites currentItem each time.
         */
        int currentItem; int currentValue;
        public DateNumericAdapter(Context context, int minValue, int maxValue, int current) {
            // Text size is set once at construction and applies to every item.
            super(context, minValue, maxValue); currentValue = current; setTextSize(20);    }
        @Override protected void configureTextView(TextView view) {
            // Highlighting depends on getItem having set currentItem before the base class calls
            // configureTextView for that item.
            super.configureTextView(view);  if (currentItem == currentValue) {  view.setTextColor(0xFF0000F0); }
            view.setTypeface(Typeface.SANS_SERIF);    }
        @Override public View getItem(int index, View cachedView, ViewGroup parent) {
            // Records the index and then delegates item creation to the base adapter.
            currentItem = index;    return super.getItem(index, cachedView, parent);    }    }
    private class DateArrayAdapter extends ArrayWheelAdapter<String> {
        int currentItem; int currentValue;
        public DateArrayAdapter(Context context, String[] items, int current) {
            super(context, items); currentValue = current; setTextSize(20);   }
        @Override protected void configureTextView(TextView view) {
            // Unlike the numeric adapter, the highlighted entry is also bold. The typeface is
            // reset to plain sans-serif on every call first, so only the matching entry ends up
            // bold.
            super.configureTextView(view);  view.setTypeface(Typeface.SANS_SERIF);  if (currentItem == currentValue) {   view.setTextColor(0xFF0000F0);    view.setTypeface(view.getTypeface(), Typeface.BOLD);   }
            }
        /**
         * Records the index, as in the numeric adapter, before delegating.
         */
        @Override public View getItem(int index, View cachedView, ViewGroup parent) { currentItem = index;  return super.getItem(index, cachedView, parent);}   }

    //Activity Cycle Runtime>
    @Override
    protected void onPause() {
        super.onPause();
        System.gc();
    }
    //Activity Cycle Runtime>
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroy Ad on Activity>
        if (mAdView != null) {
            // The banner is destroyed only when one has been assigned.
            mAdView.destroy();
        }

        // Clears drawables across the whole layout tree, then drops the root so the activity holds
        // no view reference.
        nullViewDrawablesRecursive(m_contentView); m_contentView = null; System.gc();
    }

    /**
     * Root of the current layout, kept by every setContentView override here. It is null until the
     * first call and again after onDestroy.
     */
    private ViewGroup m_contentView = null;

    @Override
    public void setContentView(int layoutResID) {
        // Inflates with a null parent and passes the root to the View overload, which records it.
        // The root must be a ViewGroup or the cast throws ClassCastException.
        m_contentView = (ViewGroup) LayoutInflater.from(this).inflate(layoutResID, null); setContentView(m_contentView);
    }

    @Override
    public void setContentView(View view) {
        // Records the view after handing it to the framework; onDestroy walks the tree from it.
        super.setContentView(view); m_contentView = (ViewGroup) view;
    }

    /**
     * An overload rather than an override, taking LinearLayout parameters; it records the root
     * like the others.
     */
    public void setContentView(View view, LinearLayout.LayoutParams params) {
        super.setContentView(view, params); m_contentView = (ViewGroup) view;
    }

    /**
     * Depth-first: children are cleared before their parent. For a leaf, the ViewGroup cast
     * throws, and the empty catch absorbs it before the leaf's own drawables are cleared.
     */
    private void nullViewDrawablesRecursive(View view) {
        if (view != null) {
            try {
                ViewGroup viewGroup = (ViewGroup) view;int childCount = viewGroup.getChildCount(); for (int index = 0; index < childCount; index++) {nullViewDrawablesRecursive(viewGroup.getChildAt(index));}
            } catch (Exception e) {}
            nullViewDrawable(view);
        }
    }
    private void nullViewDrawable(View view) {
        // Every view loses its background. The next block succeeds only for an ImageView; for
        // other views the cast throws and is ignored.
        try {view.setBackgroundDrawable(null);} catch (Exception e) {}
        try {ImageView imageView = (ImageView) view;imageView.setImageDrawable(null);imageView.setBackgroundDrawable(null); } catch (Exception e) {}
    }

}
