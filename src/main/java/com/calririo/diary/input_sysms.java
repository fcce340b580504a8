/*
 * Shows a switchable list of symptoms: 57 built-in entries with icons, followed by user-defined
 * entries read from the default SharedPreferences. Each entry's on/off state is stored under
 * "input_symp" plus its list position. onResume applies the saved theme or background photo and
 * calls Create_List, which fills the parallel lists texts and smile, builds one row map per entry
 * into mySyms, and binds them to the ListView through a SimpleAdapter. onPause empties those lists
 * so the next resume rebuilds them instead of appending duplicates. Tapping a row flips and saves
 * its state, long-pressing a user row opens a rename dialog, and add_symptoms uses the same dialog
 * layout to store a new entry in the first free preference slot.
 */
package com.calririo.diary;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

public class input_sysms extends Activity {

    /**
     * These three keys name the entries of every row map; Create_List passes them in this order to
     * the SimpleAdapter, which binds them to the icon, label and switch image views of each row.
     */
    String IVSMILE = "symptomImageViewSmile";
    String TV = "symptomTextView";
    String IV = "symptomImageView";
    LinearLayout root_layout;

    /**
     * Refers to the most recently built row map; Create_List and add_symptoms reassign it, so
     * after a build it is the map of the last row added to mySyms.
     */
    HashMap<String, Object> hm;
    /**
     * Backing list of the adapter, where index i belongs with texts index i and smile index i; the
     * click handlers replace entries by position, so the three lists must stay the same length and
     * order.
     */
    ArrayList<HashMap<String, Object>> mySyms;

    private SharedPreferences mSettings;

    /**
     * Theme number used for the screen background and the dialog button styles; only 1 to 10 have
     * a style, and any other value leaves the layouts' own defaults.
     */
    int Them;

    /**
     * Label of each list position, built-in labels first and user labels after them.
     */
    ArrayList<String> texts;
    /**
     * Drawable id of the icon for each position; user-added entries hold 0.
     */
    ArrayList<Integer> smile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the layout and its strings are inflated with the chosen
        // locale rather than the device one.
        set_language();
        setContentView(R.layout.input_sysms);
        mSettings = PreferenceManager.getDefaultSharedPreferences(this);
        root_layout = (LinearLayout) findViewById(R.id.root_layout);

        // The lists are created once here; onResume fills them through Create_List and onPause
        // empties them.
        mySyms   = new ArrayList<>();
        texts    = new ArrayList<>();
        smile    = new ArrayList<>();


    }


    @Override
    protected void onResume() {
        super.onResume();

        // Defaults to theme 1 when nothing is saved; 99 picks a random theme on every resume,
        // since nextInt(10) gives 0 to 9 and the +1 shifts that to 1 to 10.
        Them = mSettings.getInt("them", 1);
        if (Them==99) Them=new Random().nextInt(10)+1;

            // A value outside 1 to 10 matches no branch and keeps the background from the layout.
            if      (Them == 1) root_layout.setBackgroundResource(R.drawable.background);
            else if (Them == 2) root_layout.setBackgroundResource(R.drawable.background_blue);
            else if (Them == 3) root_layout.setBackgroundResource(R.drawable.background_blue1);
            else if (Them == 4) root_layout.setBackgroundResource(R.drawable.background_gray);
            else if (Them == 5) root_layout.setBackgroundResource(R.drawable.background_green);
            else if (Them == 6) root_layout.setBackgroundResource(R.drawable.background_green1);
            else if (Them == 7) root_layout.setBackgroundResource(R.drawable.background_pink);
            else if (Them == 8) root_layout.setBackgroundResource(R.drawable.background_purple);
            else if (Them == 9) root_layout.setBackgroundResource(R.drawable.background_rad);
            else if (Them == 10)root_layout.setBackgroundResource(R.drawable.background_yellow);


        // The photo replaces the theme background, but only when the option is on and the file
        // exists at that fixed path; otherwise the theme background stays.
        if (mSettings.getBoolean("background_photo", false) && new File("/sdcard/WomanDiaryPro/bg.jpg").exists()) {
            BitmapDrawable bitmap = new BitmapDrawable("/sdcard/WomanDiaryPro/bg.jpg");
            root_layout.setBackgroundDrawable(bitmap);
        }


        // Create_List appends to texts, smile and mySyms, so it relies on onPause having emptied
        // them; without that, each resume would add another set of 57 or more rows.
        Create_List();

    }



    @Override
    protected void onPause() {
        super.onPause();
        // Emptied here so the next onResume starts from empty lists; hm still points at a row map
        // from the last build, and that map is cleared too.
        mySyms.clear();
        hm.clear();
        texts.clear();
        smile.clear();
    }


    @Override
    public void onStart() {super.onStart();}
    @Override
    public void onStop() {super.onStop();}




    /**
     * Maps the stored "selected_lang" index to a locale and applies it to the base context's
     * resources; 0 keeps the device locale and changes nothing.
     */
    public void set_language() {
        SharedPreferences mySettings = PreferenceManager.getDefaultSharedPreferences(this);
        int selected_lang = mySettings.getInt("selected_lang", 0);

        if (selected_lang != 0) {
            // Any index outside 1 to 39 keeps this "en" default; for example 13 gives "fr" and 29
            // gives "ru".
            String lang = "en";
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

            // For indexes 4 and 5 the Chinese variants come from the Locale constants, so the lang
            // string picked above is not used for them.
            Locale locale;
            if (selected_lang == 4) locale = Locale.SIMPLIFIED_CHINESE;
            else if (selected_lang == 5) locale = Locale.TRADITIONAL_CHINESE;
            else locale = new Locale(lang);

            // Changes the process-wide default locale as well as the resource configuration below.
            Locale.setDefault(locale);
            // A fresh Configuration with only the locale set is handed to updateConfiguration
            // together with the current display metrics.
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        }
    }








    /**
     * Fills the parallel label and icon lists, turns each position into a row map with its saved
     * switch state, binds them to the ListView, and installs the tap handler that toggles entries
     * and the long-press handler that renames user entries.
     */
    private void Create_List() {

        // The 57 built-in labels; the trailing numbers are their list positions, which are also
        // the suffixes of their "input_symp" preference keys.
        texts.add(getString(R.string.symptom1));//0
        texts.add(getString(R.string.symptom2));//1
        texts.add(getString(R.string.symptom3));//2
        texts.add(getString(R.string.symptom4));//3
        texts.add(getString(R.string.symptom5));//4
        texts.add(getString(R.string.symptom6));//5
        texts.add(getString(R.string.symptom7));//6
        texts.add(getString(R.string.symptom8));//7
        texts.add(getString(R.string.symptom9));//8
        texts.add(getString(R.string.symptom10));//9
        texts.add(getString(R.string.symptom11));//10
        texts.add(getString(R.string.symptom12));//11
        texts.add(getString(R.string.symptom13));//12
        texts.add(getString(R.string.symptom14));//13
        texts.add(getString(R.string.symptom15));//14
        texts.add(getString(R.string.symptom16));//15
        texts.add(getString(R.string.symptom17));//16
        texts.add(getString(R.string.symptom18));//17
        texts.add(getString(R.string.symptom19));//18
        texts.add(getString(R.string.symptom20));//19
        texts.add(getString(R.string.symptom21));//20
        texts.add(getString(R.string.symptom22));//21
        texts.add(getString(R.string.symptom23));//22
        texts.add(getString(R.string.symptom24));//23
        texts.add(getString(R.string.symptom25));//24
        texts.add(getString(R.string.symptom26));//25
        texts.add(getString(R.string.symptom27));//26
        texts.add(getString(R.string.symptom28));//27
        texts.add(getString(R.string.symptom29));//28
        texts.add(getString(R.string.symptom30));//29
        texts.add(getString(R.string.symptom31));//30
        texts.add(getString(R.string.symptom32));//31
        texts.add(getString(R.string.symptom33));//32
        texts.add(getString(R.string.symptom34));//33
        texts.add(getString(R.string.symptom35));//34
        texts.add(getString(R.string.symptom36));//35
        texts.add(getString(R.string.symptom37));//36
        texts.add(getString(R.string.symptom38));//37
        texts.add(getString(R.string.symptom39));//38
        texts.add(getString(R.string.symptom40));//39
        texts.add(getString(R.string.symptom41));//40
        texts.add(getString(R.string.symptom42));//41
        texts.add(getString(R.string.symptom43));//42
        texts.add(getString(R.string.symptom44));//43
        texts.add(getString(R.string.symptom45));//44
        texts.add(getString(R.string.symptom46));//45
        texts.add(getString(R.string.symptom47));//46
        texts.add(getString(R.string.symptom48));//47
        texts.add(getString(R.string.symptom49));//48
        texts.add(getString(R.string.symptom50));//49
        texts.add(getString(R.string.symptom51));//50
        texts.add(getString(R.string.symptom52));//51
        texts.add(getString(R.string.symptom53));//52
        texts.add(getString(R.string.symptom54));//53
        texts.add(getString(R.string.symptom55));//54
        texts.add(getString(R.string.symptom56));//55
        texts.add(getString(R.string.symptom57));//56

        // Icons in the same order as the labels, so smile.get(i) belongs with texts.get(i) for
        // every built-in position.
        smile.add(R.drawable.sym1);
        smile.add(R.drawable.sym2);
        smile.add(R.drawable.sym3);
        smile.add(R.drawable.sym4);
        smile.add(R.drawable.sym5);
        smile.add(R.drawable.sym6);
        smile.add(R.drawable.sym7);
        smile.add(R.drawable.sym8);
        smile.add(R.drawable.sym9);
        smile.add(R.drawable.sym10);
        smile.add(R.drawable.sym11);
        smile.add(R.drawable.sym12);
        smile.add(R.drawable.sym13);
        smile.add(R.drawable.sym14);
        smile.add(R.drawable.sym15);
        smile.add(R.drawable.sym16);
        smile.add(R.drawable.sym17);
        smile.add(R.drawable.sym18);
        smile.add(R.drawable.sym19);
        smile.add(R.drawable.sym20);
        smile.add(R.drawable.sym21);
        smile.add(R.drawable.sym22);
        smile.add(R.drawable.sym23);
        smile.add(R.drawable.sym24);
        smile.add(R.drawable.sym25);
        smile.add(R.drawable.sym26);
        smile.add(R.drawable.sym27);
        smile.add(R.drawable.sym28);
        smile.add(R.drawable.sym29);
        smile.add(R.drawable.sym30);
        smile.add(R.drawable.sym31);
        smile.add(R.drawable.sym32);
        smile.add(R.drawable.sym33);
        smile.add(R.drawable.sym34);
        smile.add(R.drawable.sym35);
        smile.add(R.drawable.sym36);
        smile.add(R.drawable.sym37);
        smile.add(R.drawable.sym38);
        smile.add(R.drawable.sym39);
        smile.add(R.drawable.sym40);
        smile.add(R.drawable.sym41);
        smile.add(R.drawable.sym42);
        smile.add(R.drawable.sym43);
        smile.add(R.drawable.sym44);
        smile.add(R.drawable.sym45);
        smile.add(R.drawable.sym46);
        smile.add(R.drawable.sym47);
        smile.add(R.drawable.sym48);
        smile.add(R.drawable.sym49);
        smile.add(R.drawable.sym50);
        smile.add(R.drawable.sym51);
        smile.add(R.drawable.sym52);
        smile.add(R.drawable.sym53);
        smile.add(R.drawable.sym54);
        smile.add(R.drawable.sym55);
        smile.add(R.drawable.sym56);
        smile.add(R.drawable.sym57);

        // Loads user symptoms from slots 1 to 99 and stops at the first empty or missing slot; for
        // example, with slots 1 and 2 filled and slot 3 empty they appear at positions 57 and 58,
        // and any slot after the gap is not shown.
        int k = 1;
        while(true) {
            if (k < 100) {
                if (!mSettings.getString("string_input_symp_from_user"+k, "").equals(""))  {
                    texts.add(mSettings.getString("string_input_symp_from_user"+k, ""));
                    // 0 keeps smile the same length as texts, since user entries have no icon of
                    // their own.
                    smile.add(0);
                    k = k + 1;
                    continue;
                }
            } break;
        }


        // One row map per entry; the switch image comes from "input_symp"+i with a default of
        // true, so an entry that was never toggled shows as on.
        for (int i = 0; i < texts.size(); i++) {
            hm = new HashMap<>();
            hm.put(IVSMILE, smile.get(i));
            hm.put(TV, texts.get(i));
            if (mSettings.getBoolean("input_symp"+i, true)) hm.put(IV, R.drawable.swon);
            else hm.put(IV, R.drawable.swoff);
            mySyms.add(hm);
        }
            final ListView lvSimple = (ListView) findViewById(R.id.list);
            // The adapter reads the three keys of each map in mySyms and binds them, in the same
            // order, to the three view ids of the row layout.
            SimpleAdapter adapter = new SimpleAdapter(this, mySyms, R.layout.single_item_layout_symptoms_input,
                    new String[]{IVSMILE, TV, IV},
                    new int[]{R.id.symptomsImageViewSmile, R.id.symptomsTextView, R.id.symptomsImageView});

            lvSimple.setAdapter(adapter);

            lvSimple.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View itemClicked, int position, long id) {
                    // Reads the saved state for this position and writes the opposite. The clicked
                    // row's image is changed directly, and its map in mySyms is replaced, so the
                    // row keeps the new image when the list redraws it, even though the adapter is
                    // not notified.
                    if (mSettings.getBoolean("input_symp"+position, true)) {
                        // input_sysms switch
                        ImageView iv = (ImageView) itemClicked.findViewById(R.id.symptomsImageView);
                        iv.setImageResource(R.drawable.swoff);
                        HashMap<String, Object> hm=new HashMap<>();
                        hm.put(IVSMILE,smile.get(position));
                        hm.put(TV,texts.get(position));
                        hm.put(IV,R.drawable.swoff);
                        mySyms.set(position, hm);
                        SharedPreferences.Editor editor1 = mSettings.edit();
                        editor1.putBoolean("input_symp"+position, false);
                        // commit writes the preference synchronously before the handler returns.
                        editor1.commit();
                    } else {
                        ImageView iv = (ImageView) itemClicked.findViewById(R.id.symptomsImageView);
                        iv.setImageResource(R.drawable.swon);
                        HashMap<String, Object> hm=new HashMap<>();
                        hm.put(IVSMILE,smile.get(position));
                        hm.put(TV,texts.get(position));
                        hm.put(IV,R.drawable.swon);
                        mySyms.set(position, hm);
                        SharedPreferences.Editor editor2 = mSettings.edit();
                        editor2.putBoolean("input_symp"+position, true);
                        editor2.commit();
                    }
                }
            });



        // Long presses rename entries; positionT is the list position, which for user rows maps to
        // a preference slot.
        lvSimple.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view2, final int positionT, long id) {

                // only user-added symptoms (after the 57 built-in ones) can be edited
                if (positionT >=57) {

                    // Same dialog layout as add_symptoms, here prefilled with the current label of
                    // the pressed row.
                    final Dialog dialog = new Dialog(input_sysms.this);
                    dialog.setContentView(R.layout.input_sysms_dialog);


                    // animation on/off
                    if (mSettings.getBoolean("swonoff", true)) {
                        // When "swonoff" is on, which is its default, one of six window animations
                        // is picked at random; nextInt(6) returns 0 to 5, so each branch can
                        // occur.
                        Random random_number_animation = new Random();
                        int number_animation = random_number_animation.nextInt(6);
                        if      (number_animation == 0)  dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
                        else if (number_animation == 1)  dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
                        else if (number_animation == 2)  dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
                        else if (number_animation == 3)  dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
                        else if (number_animation == 4)  dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
                        else if (number_animation == 5)  dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
                    }

                    // Replaces the dialog window's default background with a transparent one.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    Button dialogButtonCreate = (Button) dialog.findViewById(R.id.button1);
                    Button dialogButtonCancel = (Button) dialog.findViewById(R.id.button2);


                    // Both buttons follow the current theme; with a theme outside 1 to 10 they
                    // keep the style from the dialog layout.
                    if (Them == 1) {
                        dialogButtonCreate.setBackgroundResource(R.drawable.start_butt_bg);
                        dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg);
                    } else if (Them == 2) {
                        dialogButtonCreate.setBackgroundResource(R.drawable.start_butt_bg_blue);
                        dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg_blue);
                    } else if (Them == 3) {
                        dialogButtonCreate.setBackgroundResource(R.drawable.start_butt_bg_blue1);
                        dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg_blue1);
                    } else if (Them == 4) {
                        dialogButtonCreate.setBackgroundResource(R.drawable.start_butt_bg_gray);
                        dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg_gray);
                    } else if (Them == 5) {
                        dialogButtonCreate.setBackgroundResource(R.drawable.start_butt_bg_green);
                        dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg_green);
                    } else if (Them == 6) {
                        dialogButtonCreate.setBackgroundResource(R.drawable.start_butt_bg_green1);
                        dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg_green1);
                    } else if (Them == 7) {
                        dialogButtonCreate.setBackgroundResource(R.drawable.start_butt_bg_pink);
                        dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg_pink);
                    } else if (Them == 8) {
                        dialogButtonCreate.setBackgroundResource(R.drawable.start_butt_bg_purple);
                        dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg_purple);
                    } else if (Them == 9) {
                        dialogButtonCreate.setBackgroundResource(R.drawable.start_butt_bg_rad);
                        dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg_rad);
                    } else if (Them == 10) {
                        dialogButtonCreate.setBackgroundResource(R.drawable.start_butt_bg_yellow);
                        dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg_yellow);
                    }


                    EditText TextEdit = (EditText) dialog.findViewById(R.id.editText1);

                    // Starting from the existing label lets the user edit it rather than retype
                    // it.
                    TextEdit.setText(texts.get(positionT));

                    dialogButtonCreate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Concatenation turns the Editable into a String; an empty entry only
                            // shows a toast and leaves the dialog open.
                            String a = TextEdit.getText() + "";

                            if (a.equals("")) Toast.makeText(input_sysms.this, getString(R.string.enter_symp), Toast.LENGTH_LONG).show();
                            else {
                                SharedPreferences.Editor editor7 = mSettings.edit();
                                // Slot number from position: position 57 is slot 1, so a long
                                // press on position 60 writes "string_input_symp_from_user4".
                                editor7.putString("string_input_symp_from_user" + (((positionT - 57) + 1)), a);
                                editor7.commit();

                                // The new row map keeps the icon and the current switch state and
                                // changes only the label; texts is updated as well, so a later tap
                                // rebuilds the row with the new label.
                                HashMap<String, Object> hm=new HashMap<>();
                                hm.put(IVSMILE,smile.get(positionT));
                                hm.put(TV,a);
                                if (mSettings.getBoolean("input_symp"+positionT, true)) hm.put(IV, R.drawable.swon);
                                else hm.put(IV, R.drawable.swoff);
                                mySyms.set(positionT, hm);
                                texts.set(positionT, a);
                                ((SimpleAdapter) lvSimple.getAdapter()).notifyDataSetChanged();
                                // The dialog closes only after a non-empty label has been saved.
                                dialog.dismiss();
                            }

                        }
                    });


                    dialogButtonCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {dialog.dismiss();}
                    });

                    dialog.show();
                }

                // Returns true for every position, so the long press is consumed even on built-in
                // rows, where no dialog opens.
                return true;
            }
        });


    }








    /**
     * Takes a View so it can serve as a click handler; it builds and shows the add dialog, and any
     * exception raised while setting it up is logged rather than thrown.
     */
    public void add_symptoms(View v) {
        try {
            // Same layout, animation and theming as the rename dialog in Create_List, but the text
            // field starts out empty.
            final Dialog dialog = new Dialog(input_sysms.this);
            dialog.setContentView(R.layout.input_sysms_dialog);

            // animation on/off
            if (mSettings.getBoolean("swonoff", true)) {
                Random random_number_animation = new Random();
                // nextInt(6) gives 0 to 5, one value per animation style below.
                int number_animation = random_number_animation.nextInt(6);
                if      (number_animation == 0)  dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
                else if (number_animation == 1)  dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
                else if (number_animation == 2)  dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
                else if (number_animation == 3)  dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
                else if (number_animation == 4)  dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
                else if (number_animation == 5)  dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
            }


            // Replaces the default dialog window background with a transparent one.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            Button dialogButtonCreate = (Button) dialog.findViewById(R.id.button1);
            Button dialogButtonCancel = (Button) dialog.findViewById(R.id.button2);

            // Button backgrounds follow the theme read in onResume; any other value keeps the
            // layout style.
            if (Them==1) {
                dialogButtonCreate.setBackgroundResource(R.drawable.start_butt_bg);
                dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg);
            }
            else if (Them==2) {
                dialogButtonCreate.setBackgroundResource(R.drawable.start_butt_bg_blue);
                dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg_blue);
            }
            else if (Them==3) {
                dialogButtonCreate.setBackgroundResource(R.drawable.start_butt_bg_blue1);
                dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg_blue1);
            }
            else if (Them==4) {
                dialogButtonCreate.setBackgroundResource(R.drawable.start_butt_bg_gray);
                dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg_gray);
            }
            else if (Them==5) {
                dialogButtonCreate.setBackgroundResource(R.drawable.start_butt_bg_green);
                dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg_green);
            }
            else if (Them==6) {
                dialogButtonCreate.setBackgroundResource(R.drawable.start_butt_bg_green1);
                dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg_green1);
            }
            else if (Them==7) {
                dialogButtonCreate.setBackgroundResource(R.drawable.start_butt_bg_pink);
                dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg_pink);
            }
            else if (Them==8) {
                dialogButtonCreate.setBackgroundResource(R.drawable.start_butt_bg_purple);
                dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg_purple);
            }
            else if (Them==9) {
                dialogButtonCreate.setBackgroundResource(R.drawable.start_butt_bg_rad);
                dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg_rad);
            }
            else if (Them==10) {
                dialogButtonCreate.setBackgroundResource(R.drawable.start_butt_bg_yellow);
                dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg_yellow);
            }


            dialogButtonCreate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The text is read when Create is pressed, not when the dialog opens.
                    EditText TextEdit = (EditText) dialog.findViewById(R.id.editText1);
                    String a = TextEdit.getText()+"";

                    if (a.equals("")) Toast.makeText(input_sysms.this, getString(R.string.enter_symp), Toast.LENGTH_LONG).show();
                    else {
                        // store the symptom in the first free user slot
                        int k = 1;
                        // Looks for the first empty slot from 1 to 99. With slots 1 and 2 used,
                        // k=3 is written and the row is appended at position 59, which the
                        // long-press handler maps back to slot 59-57+1=3. If all 99 slots are
                        // filled nothing is stored, but the dialog still closes.
                        while (k < 100) {
                            if (mSettings.getString("string_input_symp_from_user" + k, "").equals("")) {

                                SharedPreferences.Editor editor0 = mSettings.edit();
                                editor0.putString("string_input_symp_from_user" + k, a);
                                editor0.commit();

                                // Appends to mySyms, texts and smile together to keep the three
                                // lists aligned; the new row starts with the on switch and no
                                // icon.
                                hm = new HashMap<>();
                                hm.put(IVSMILE, 0);
                                hm.put(TV, a);
                                hm.put(IV, R.drawable.swon);
                                mySyms.add(hm);
                                texts.add(a);
                                smile.add(0);
                                ((SimpleAdapter) ((ListView) findViewById(R.id.list)).getAdapter()).notifyDataSetChanged();
                                // Stops after the first free slot so that one label fills exactly
                                // one slot.
                                break;
                            }
                            else {
                                // Slot k is taken, so the next one is tried.
                                k = k + 1;
                            }
                        } dialog.dismiss();

                    }
                }
            });


            // Cancel closes the dialog without writing anything.
            dialogButtonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {dialog.dismiss();}
            });

            // Once shown, the dialog stays up until Create succeeds or Cancel is pressed.
            dialog.show();

        } catch (Exception e) {Log.e("Error", "Cannot launch", e);}

    }







}
