package com.calririo.diary;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.Animation;
import java.util.ArrayList;

/**
 * Activity whose entry values are written to the instance-state bundle so they survive the
 * activity being recreated.
 */
public class page_add extends Activity implements Animation.AnimationListener{

    ArrayList<Integer> symps;
    ArrayList<Integer> moods;
    private String note = "";
    /**
     * "0" holds only until the first state save overwrites symptoms and mood with the joined
     * lists.
     */
    private String symptoms="0";
    private String mood="0";
    private String tablet="0";
    private String pressure="0";
    private int nachkonper;
    private int heartrate;
	private int weight;
	private int sex;
	private int orgasm;

    private int temp;
	private int chest;

    private int hip;
    private int waist;

    private int temp_unit_from_bd;
    private int weight_unit_from_bd;
    private int length_waist_unit_from_bd;
    private int length_chest_unit_from_bd;
    private int length_hip_unit_from_bd;

    int ovul_test;

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // The framework's own state goes in first, and the entries below are added to the same
        // bundle.
        super.onSaveInstanceState(savedInstanceState);

        savedInstanceState.putString("note", note);
        savedInstanceState.putInt("nachkonper", nachkonper);

        // build symptoms string from symps list
        symptoms = "";
        // Ids are joined with no separator, so [1, 3, 5] becomes "135". An empty list stores ""
        // rather than the "0" default. symps must be non-null here.
        for(int i=0; i<symps.size();i++)
        {
            symptoms += String.valueOf(symps.get(i));
        }


        // build mood string from moods list
        mood = "";
        // Same joining as for symptoms: moods must be non-null, and an empty list stores "".
        for(int i=0; i<moods.size();i++)
        {
            mood += String.valueOf(moods.get(i));
        }

        savedInstanceState.putString("symptoms", symptoms);

        savedInstanceState.putString("mood", mood);
        savedInstanceState.putString("tablet", tablet);
        savedInstanceState.putInt("sex", sex);
        savedInstanceState.putInt("orgasm", orgasm);
        savedInstanceState.putInt("temp", temp);
        savedInstanceState.putInt("weight", weight);
        savedInstanceState.putInt("waist", waist);
        savedInstanceState.putInt("chest", chest);
        savedInstanceState.putInt("hip", hip);
        savedInstanceState.putString("pressure", pressure);
        savedInstanceState.putInt("heartrate", heartrate);
        // These keys, and the user_par keys, end in "_turn_screen" unlike their field names.
        // Reading back must use these exact strings.
        savedInstanceState.putInt("temp_unit_from_bd_turn_screen", temp_unit_from_bd);
        savedInstanceState.putInt("weight_unit_from_bd_turn_screen", weight_unit_from_bd);
        savedInstanceState.putInt("length_waist_unit_from_bd_turn_screen", length_waist_unit_from_bd);
        savedInstanceState.putInt("length_chest_unit_from_bd_turn_screen", length_chest_unit_from_bd);
        savedInstanceState.putInt("length_hip_unit_from_bd_turn_screen", length_hip_unit_from_bd);
        savedInstanceState.putInt("ovul_test", ovul_test);
        savedInstanceState.putInt("menstruation", menstruation);
        savedInstanceState.putInt("condom", condom);
        savedInstanceState.putInt("user_par1_turn_screen", user_par1);
        savedInstanceState.putInt("user_par2_turn_screen", user_par2);
        savedInstanceState.putInt("user_par3_turn_screen", user_par3);

        savedInstanceState.putInt("dateDay", dateDay);
        savedInstanceState.putInt("dateMonth", dateMonth);
        savedInstanceState.putInt("dateYear", dateYear);
    }

    int dateDay;
    int dateMonth;
    int dateYear;


    int menstruation;
    int condom;
    private int user_par1;
    private int user_par2;
    private int user_par3;
}
