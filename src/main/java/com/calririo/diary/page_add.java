package com.calririo.diary;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.database.DatabaseDiary;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.ArrayList;

/**
 * Screen for one date's diary values. The date comes from intent extras or restored state, and the
 * navigation controls trigger checkIsSaved.
 */
public class page_add extends Activity implements Animation.AnimationListener{
	int degrees_unit;
	int weight_unit;
	int length_unit;

	Animation anim1;
	Animation anim2;
	Animation anim3;
	Animation anim4;
	Animation anim5;
	Animation anim6;
	Animation anim7;
	Animation anim8;
	Animation anim9;
	Animation anim10;
	Animation anim11;
	Animation anim12;
	Animation anim13;
	Animation anim14;
	Animation anim15;
	private String note = "";
	private int nachkonper;
	/**
	 * String fields start as "0" rather than empty.
	 */
	private String symptoms = "0";
	private String mood = "0";
	private String tablet = "0";

	private String pressure = "0";

	// BooleanOnOff in settings
	private SharedPreferences mSettings;
	boolean turn_off_sexOnOff;

	ImageView nachPer, konPer, imtablet, imagesex;
	TextView TextViewNote;
	private int sex, orgasm, temp, weight, waist, chest, hip, heartrate;
	int condom;
	int menstruation;
	int ovul_test;
	int Sex_Temp;
	int orgasm_Temp;
	ImageView image_menstruation_1, image_menstruation_2,
			image_menstruation_3, image_menstruation_4, image_ovul_test;

	TextView TextView_ovul_test;

	private int nachkonperFromStart;

	int nachkonper_FromStart;

	TextView tvdate;
	private ViewGroup m_contentView = null;
	int dateDay;
	int dateMonth;
	int dateYear;

	int dateDayExtra;
	int dateMonthExtra;
	int dateYearExtra;

	private int temp_unit_from_bd;
	private int weight_unit_from_bd;
	private int length_waist_unit_from_bd;
	private int length_chest_unit_from_bd;
	private int length_hip_unit_from_bd;
	int mode;
	Button dialogButton4_temp, dialogButton4_weight, dialogButton4_waist;
	Button dialogButton4_chest, dialogButton4_hip;

	int Ttemp;
	int TWeight;
	int Twaist;
	int Tchest;
	int Thip;
	int Theartrate;
	String Tpressure;

	int temp_temp_before_point;
	int temp_temp_after_point;
	int temp_weight_before_point;
	int temp_weight_after_point;
	int temp_waist_before_point;
	int temp_waist_after_point;
	int temp_chest_before_point;
	int temp_chest_after_point;
	int temp_hip_before_point;
	int temp_hip_after_point;
	int temp_pressure_before_point;
	int temp_pressure_after_point;
	int temp_heartrate_before_point;
	int temp_heartrate_after_point;
	int temp_par1_before_point;
	int temp_par1_after_point;
	int temp_par2_before_point;
	int temp_par2_after_point;
	int temp_par3_before_point;
	int temp_par3_after_point;

	int NachKonPerFromAnimal = 0;

	ArrayList<String> texts;
	ArrayList<Integer> smile, symps, sympsTEMP, moods, moodsTEMP;

	TextView twparameter_1, twparameter_2, twparameter_3, twparameter_1_title, twparameter_2_title, twparameter_3_title;

	TextView twwaist, twtemp, twweight, twchest, twhip, twpressure, twpuls;
     int Them = 1;
	ImageView heart_icon;

	LinearLayout Button1, Button2, Button3, Button4, Button5, Button6,
			Button7, Button8, Button9, Button10, Button11, Button12, Button13,
			Button14, Button15, Button16, Button17, Button18, Button19, mood_icons_ll,
			symptoms_icons_ll, root_layout;

	ViewFlipper viewFlipperAdd;
	// SymptomImageViewSmile
	String IVSMILE = "symptomImageViewSmile";
	String TV = "symptomTextView";
	String IV = "symptomImageView";
	String IVSMILE_SYMP = "symptomImageViewSmile";
	String TV_SYMP = "symptomTextView";
	String IV_SYMP = "symptomImageView";

	TextView previous, next, sex_times_text_view, ImageViewPencil;

	// for turn screen
	String note_turn_screen = "";
	/**
	 * Values read back in onRestoreInstanceState, kept apart from the working fields.
	 */
	int nachkonper_turn_screen = 0;
	String symptoms_turn_screen = "";
	String mood_turn_screen = "";
	String tablet_turn_screen = "";
	int sex_turn_screen = 0;
	int orgasm_turn_screen = 0;
	int temp_turn_screen = 0;
	int weight_turn_screen = 0;
	int waist_turn_screen = 0;
	int chest_turn_screen = 0;
	int hip_turn_screen = 0;
	String pressure_turn_screen = "";
	int heartrate_turn_screen = 0;
	int temp_unit_from_bd_turn_screen = 0;
	int weight_unit_from_bd_turn_screen = 0;
	int length_waist_unit_from_bd_turn_screen = 0;
	int length_chest_unit_from_bd_turn_screen = 0;
	int length_hip_unit_from_bd_turn_screen = 0;
	int ovul_test_turn_screen = 0;
	int menstruation_turn_screen = 0;
	int condom_turn_screen = 100;

	/**
	 * The *_FromStart fields form a separate set from the working fields and the *_turn_screen
	 * set.
	 */
	String note_FromStart = "";
	String symptoms_FromStart = "";
	String mood_FromStart = "";
	String tablet_FromStart;
	int sex_FromStart;
	int orgasm_FromStart;
	int temp_FromStart;
	int weight_FromStart;
	int waist_FromStart;
	int chest_FromStart;
	int hip_FromStart;
	String pressure_FromStart;
	int heartrate_FromStart;
	private int temp_unit_from_bd_FromStart;
	private int weight_unit_from_bd_FromStart;
	private int length_unit_waist_from_bd_FromStart;
	private int length_unit_chest_from_bd_FromStart;
	private int length_unit_hip_from_bd_FromStart;
	int menstruation_FromStart;
	int condom_FromStart;
	int ovul_test_FromStart;

	ArrayList<DatabaseDiary.WoDieryForecast> listALLWoDieryForecast;

	private AdView mAdView;

	int eqit_code = 0;

	/**
	 * Each measured value has its own Changed and Scrolled pair, so one value's flags are
	 * independent of another's.
	 */
	private boolean sexChanged = false;
	private boolean sexScrolled = false; 
	
	private boolean tempChanged = false;
	private boolean tempScrolled = false; 
	
	private boolean weightChanged = false;
	private boolean weightScrolled = false; 
	
	private boolean waistChanged = false;
	private boolean waistScrolled = false; 
	
	private boolean chestChanged = false;
	private boolean chestScrolled = false; 
	
	private boolean hipChanged = false;
	private boolean hipScrolled = false; 
	
	private boolean pressureChanged = false;
	private boolean pressureScrolled = false;
	
	private boolean heartrateChanged = false;
	private boolean heartrateScrolled = false;
	
	
	//others params
	private int user_par1, user_par2, user_par3;
	private int par1_FromStart, par2_FromStart, par3_FromStart;
	int user_par1_turn_screen = 0;
	int user_par2_turn_screen = 0;
	int user_par3_turn_screen = 0;
	
	private boolean par1Changed = false;
	private boolean par1Scrolled = false;
	
	private boolean par2Changed = false;
	private boolean par2Scrolled = false;
	
	private boolean par3Changed = false;
	private boolean par3Scrolled = false;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Called before setContentView, ahead of any view lookup.
		set_language();

		setContentView(R.layout.page_add);

		//SharedPreferences
		mSettings = PreferenceManager.getDefaultSharedPreferences(page_add.this);

		// The completion listener is empty, and loadAd below runs without waiting for
		// initialization to finish.
		MobileAds.initialize(this,
				new OnInitializationCompleteListener() {
					@Override
					public void onInitializationComplete(InitializationStatus initializationStatus) {
					}
				});
		mAdView = (AdView) findViewById(R.id.ad_view);
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		mAdView.loadAd(adRequest);

		Button1 = (LinearLayout) findViewById(R.id.button1);
		Button2 = (LinearLayout) findViewById(R.id.button2);
		Button3 = (LinearLayout) findViewById(R.id.button3);
		Button4 = (LinearLayout) findViewById(R.id.button4);
		Button5 = (LinearLayout) findViewById(R.id.button5);
		Button6 = (LinearLayout) findViewById(R.id.button6);
		Button7 = (LinearLayout) findViewById(R.id.button7);
		Button8 = (LinearLayout) findViewById(R.id.button8);
		Button9 = (LinearLayout) findViewById(R.id.button9);
		Button10 = (LinearLayout) findViewById(R.id.button10);
		Button11 = (LinearLayout) findViewById(R.id.button11);
		Button12 = (LinearLayout) findViewById(R.id.button12);
		Button13 = (LinearLayout) findViewById(R.id.button13);
		Button14 = (LinearLayout) findViewById(R.id.button14);
		Button15 = (LinearLayout) findViewById(R.id.button15);
		Button16 = (LinearLayout) findViewById(R.id.button16);
		Button17 = (LinearLayout) findViewById(R.id.button17);
		Button18 = (LinearLayout) findViewById(R.id.button18);
		Button19 = (LinearLayout) findViewById(R.id.button19);
		
		// BooleanOnOff in settings
		turn_off_sexOnOff = mSettings.getBoolean("turn_off_sexOnOff", true);

		symptoms_icons_ll = (LinearLayout) findViewById(R.id.symptoms_icons_ll);
		mood_icons_ll = (LinearLayout) findViewById(R.id.mood_icons_ll);
		root_layout = (LinearLayout) findViewById(R.id.root_layout);

		sex_times_text_view = (TextView) findViewById(R.id.sex_times_text_view);

		nachPer = (ImageView) findViewById(R.id.nachper);
		konPer = (ImageView) findViewById(R.id.konper);
		imtablet = (ImageView) findViewById(R.id.imtablet);
		imagesex = (ImageView) findViewById(R.id.imagesex);

		twtemp = (TextView) findViewById(R.id.twtemp);
		twweight = (TextView) findViewById(R.id.twweight);
		twwaist = (TextView) findViewById(R.id.twwaist);
		twchest = (TextView) findViewById(R.id.twchest);
		twhip = (TextView) findViewById(R.id.twhip);

		twpressure = (TextView) findViewById(R.id.twpressure);
		twpuls = (TextView) findViewById(R.id.twpuls);

		tvdate = (TextView) findViewById(R.id.tvdate);
		TextViewNote = (TextView) findViewById(R.id.note);
		heart_icon = (ImageView) findViewById(R.id.heart_icon);

        //add params
		twparameter_1 = (TextView) findViewById(R.id.twparameter_1);
		twparameter_2 = (TextView) findViewById(R.id.twparameter_2);
		twparameter_3 = (TextView) findViewById(R.id.twparameter_3);
		twparameter_1_title = (TextView) findViewById(R.id.twparameter_1_title);
		twparameter_2_title = (TextView) findViewById(R.id.twparameter_2_title);
		twparameter_3_title = (TextView) findViewById(R.id.twparameter_3_title);

		// Created empty on every onCreate; nothing in this file fills them.
		texts = new ArrayList<String>();
		smile = new ArrayList<Integer>();
		symps = new ArrayList<Integer>();
		sympsTEMP = new ArrayList<Integer>();
		moods = new ArrayList<Integer>();
		moodsTEMP = new ArrayList<Integer>();

		image_menstruation_1 = (ImageView) findViewById(R.id.image_menstruation_1);
		image_menstruation_2 = (ImageView) findViewById(R.id.image_menstruation_2);
		image_menstruation_3 = (ImageView) findViewById(R.id.image_menstruation_3);
		image_menstruation_4 = (ImageView) findViewById(R.id.image_menstruation_4);
		TextView_ovul_test = (TextView) findViewById(R.id.TextView_ovul_test);
		ImageViewPencil = (TextView) findViewById(R.id.ImageViewPencil);
		image_ovul_test = (ImageView) findViewById(R.id.image_ovul_test);

		viewFlipperAdd = (ViewFlipper) findViewById(R.id.viewFlipperAdd);

		// getInt returns 0 for an absent key, so an intent missing one of these keys yields 0 for
		// that field instead of failing.
		if (getIntent().getExtras() != null) { // date passed with the intent
			dateDay = getIntent().getExtras().getInt("dateDay");
			dateMonth = getIntent().getExtras().getInt("dateMonth");
			dateYear = getIntent().getExtras().getInt("dateYear");

			// Copies of the intent date that onRestoreInstanceState does not overwrite.
			dateDayExtra = dateDay;
			dateMonthExtra = dateMonth;
			dateYearExtra = dateYear;

			// Stays 0 when the intent has no such extra.
			NachKonPerFromAnimal = getIntent().getExtras().getInt(
					"NachKonPerFromAnimal");
		}

		// next/prev move screen
		previous = (TextView) findViewById(R.id.previous);
		previous.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Set before checkIsSaved so that call sees 2 for the previous control; the next
				// control uses 3.
				eqit_code = 2;

				checkIsSaved();
			}
		});

		next = (TextView) findViewById(R.id.next);

		next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

                 eqit_code = 3;

				checkIsSaved();

			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();

		// mAdView is assigned in onCreate. The null check only matters if findViewById found no
		// ad_view in the layout.
		if (mAdView != null) {
			mAdView.resume();
		}

		// Only a request to the runtime; no collection is guaranteed to happen.
		System.gc();

		// Read on every resume so unit changes made in settings apply when the user returns. Each
		// defaults to 1.
		weight_unit = mSettings.getInt("weight_unit", 1);
		length_unit = mSettings.getInt("length_unit", 1);
		degrees_unit = mSettings.getInt("degrees_unit", 1);

		set_them();
		
		//for hide ui
		boolean pichnote = mSettings.getBoolean("interface1", true);
		boolean pichtemp = mSettings.getBoolean("interface2", true);
		boolean pichweight = mSettings.getBoolean("interface3", true);
		boolean pichhart = mSettings.getBoolean("interface4", true);
		boolean pichsympt = mSettings.getBoolean("interface5", true);
		boolean pichnachper = mSettings.getBoolean("interface6", true);
		boolean pichexias = mSettings.getBoolean("interface7", true);
		boolean pichcondom = mSettings.getBoolean("interface8", true);
		boolean pichpill = mSettings.getBoolean("interface9", true);
		boolean pichpresure = mSettings.getBoolean("interface10", true);
		boolean pichmood = mSettings.getBoolean("interface11", true);
		boolean pichwaist = mSettings.getBoolean("interface12", true);
		boolean pichchest = mSettings.getBoolean("interface13", true);
		boolean pichhip = mSettings.getBoolean("interface14", true);
		// The three user parameters default to false, so Button17 to Button19 stay hidden until
		// enabled. Every other section defaults to shown.
		boolean pich1 = mSettings.getBoolean("interface15", false);
		boolean pich2 = mSettings.getBoolean("interface16", false);
		boolean pich3 = mSettings.getBoolean("interface17", false);


		//Add new parameters user
		twparameter_1_title.setText(mSettings.getString("textViewParameter_1String", getString(R.string.parameter_1)));
		twparameter_2_title.setText(mSettings.getString("textViewParameter_2String", getString(R.string.parameter_2)));
		twparameter_3_title.setText(mSettings.getString("textViewParameter_3String", getString(R.string.parameter_3)));

		// if is not, hide the elements of Interface
		if (pichnote == false) {

			// Button1
			Button1.getLayoutParams().width = 1;
			Button1.getLayoutParams().height = 0;
		}

		if (pichtemp == false) {

			// Button16
			Button16.getLayoutParams().width = 1;
			Button16.getLayoutParams().height = 0;
		}

		if (pichweight == false) {

			// Button15
			Button15.getLayoutParams().width = 1;
			Button15.getLayoutParams().height = 0;
		}

		if (pichhart == false) {

			// Button4
			Button4.getLayoutParams().width = 1;
			Button4.getLayoutParams().height = 0;
		}

		if (pichsympt == false) {

			// Button5
			Button5.getLayoutParams().width = 1;
			Button5.getLayoutParams().height = 0;
		}

		if (pichnachper == false) {

			// Button6
			Button6.getLayoutParams().width = 1;
			Button6.getLayoutParams().height = 0;
		}

		if (pichexias == false) {

			// Button7
			Button7.getLayoutParams().width = 1;
			Button7.getLayoutParams().height = 0;
		}

		if (pichcondom == false) {

			// Button8
			Button8.getLayoutParams().width = 1;
			Button8.getLayoutParams().height = 0;
		}

		if (pichpill == false) {

			// Button9
			Button9.getLayoutParams().width = 1;
			Button9.getLayoutParams().height = 0;
		}

		if (pichpresure == false) {

			// Button10
			Button10.getLayoutParams().width = 1;
			Button10.getLayoutParams().height = 0;
		}

		if (pichmood == false) {

			// Button11
			Button11.getLayoutParams().width = 1;
			Button11.getLayoutParams().height = 0;
		}

		if (pichwaist == false) {

			// Button12
			Button12.getLayoutParams().width = 1;
			Button12.getLayoutParams().height = 0;
		}

		if (pichchest == false) {

			// Button13
			Button13.getLayoutParams().width = 1;
			Button13.getLayoutParams().height = 0;
		}

		if (pichhip == false) {

			// Button14
			Button14.getLayoutParams().width = 1;
			Button14.getLayoutParams().height = 0;
		}

		if (pich1 == false) {

			// Button17
			Button17.getLayoutParams().width = 1;
			Button17.getLayoutParams().height = 0;
		}

		if (pich2 == false) {

			// Button18
			Button18.getLayoutParams().width = 1;
			Button18.getLayoutParams().height = 0;
		}
		
		if (pich3 == false) {

			// Button19
			Button19.getLayoutParams().width = 1;
			Button19.getLayoutParams().height = 0;
		}
		

		DrawALL_UI();

		// sex option turned off in settings: hide it
		if (!turn_off_sexOnOff) {
			Button7.getLayoutParams().width = 1;
			Button7.getLayoutParams().height = 0;
		}

		// Reset on every resume, before the animation branch.
		mode=0;
		// set animation if on/off true
		boolean swonoff = mSettings.getBoolean("swonoff", true);
		// INVISIBLE keeps each element's space in the layout, so the delayed animation can reveal
		// them without the page reflowing. Elements already shrunk to 1x0 stay that size either
		// way.
		if (swonoff) {

			Button1.setVisibility(View.INVISIBLE);
			Button2.setVisibility(View.INVISIBLE);
			Button3.setVisibility(View.INVISIBLE);
			Button4.setVisibility(View.INVISIBLE);
			Button5.setVisibility(View.INVISIBLE);
			Button6.setVisibility(View.INVISIBLE);
			Button7.setVisibility(View.INVISIBLE);
			Button8.setVisibility(View.INVISIBLE);
			Button9.setVisibility(View.INVISIBLE);
			Button10.setVisibility(View.INVISIBLE);
			Button11.setVisibility(View.INVISIBLE);
			Button12.setVisibility(View.INVISIBLE);
			Button13.setVisibility(View.INVISIBLE);
			Button14.setVisibility(View.INVISIBLE);
			Button15.setVisibility(View.INVISIBLE);
			Button16.setVisibility(View.INVISIBLE);
			Button17.setVisibility(View.INVISIBLE);
			Button18.setVisibility(View.INVISIBLE);
			Button19.setVisibility(View.INVISIBLE);

			// start animation after a short delay
			new Handler().postDelayed(new Runnable() {

				public void run() {

					animOnStart();

				}
			}, 300);

		} else {

			Button1.setVisibility(View.VISIBLE);
			Button2.setVisibility(View.VISIBLE);
			Button3.setVisibility(View.VISIBLE);
			Button4.setVisibility(View.VISIBLE);
			Button5.setVisibility(View.VISIBLE);
			Button6.setVisibility(View.VISIBLE);
			Button7.setVisibility(View.VISIBLE);
			Button8.setVisibility(View.VISIBLE);
			Button9.setVisibility(View.VISIBLE);
			Button10.setVisibility(View.VISIBLE);
			Button11.setVisibility(View.VISIBLE);
			Button12.setVisibility(View.VISIBLE);
			Button13.setVisibility(View.VISIBLE);
			Button14.setVisibility(View.VISIBLE);
			Button15.setVisibility(View.VISIBLE);
			Button16.setVisibility(View.VISIBLE);
			Button17.setVisibility(View.VISIBLE);
			Button18.setVisibility(View.VISIBLE);
			Button19.setVisibility(View.VISIBLE);

		}

	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		// getString returns null for a missing key, so any of the "" initial values for note,
		// symptoms, mood, tablet and pressure can become null here.
		note_turn_screen = savedInstanceState.getString("note");

		nachkonper_turn_screen = savedInstanceState.getInt("nachkonper");

		symptoms_turn_screen = savedInstanceState.getString("symptoms");

		mood_turn_screen = savedInstanceState.getString("mood");

		tablet_turn_screen = savedInstanceState.getString("tablet");

		sex_turn_screen = savedInstanceState.getInt("sex");

		orgasm_turn_screen = savedInstanceState.getInt("orgasm");

		temp_turn_screen = savedInstanceState.getInt("temp");
		weight_turn_screen = savedInstanceState.getInt("weight");
		waist_turn_screen = savedInstanceState.getInt("waist");
		chest_turn_screen = savedInstanceState.getInt("chest");
		hip_turn_screen = savedInstanceState.getInt("hip");

		pressure_turn_screen = savedInstanceState.getString("pressure");

		heartrate_turn_screen = savedInstanceState.getInt("heartrate");

		temp_unit_from_bd_turn_screen = savedInstanceState
				.getInt("temp_unit_from_bd_turn_screen");
		weight_unit_from_bd_turn_screen = savedInstanceState
				.getInt("weight_unit_from_bd_turn_screen");
		length_waist_unit_from_bd_turn_screen = savedInstanceState
				.getInt("length_waist_unit_from_bd_turn_screen");
		length_chest_unit_from_bd_turn_screen = savedInstanceState
				.getInt("length_chest_unit_from_bd_turn_screen");
		length_hip_unit_from_bd_turn_screen = savedInstanceState
				.getInt("length_hip_unit_from_bd_turn_screen");

		ovul_test_turn_screen = savedInstanceState.getInt("ovul_test");

		menstruation_turn_screen = savedInstanceState.getInt("menstruation");

		// getInt returns 0 for a missing key, so the initial 100 of condom_turn_screen only lasts
		// until a restore; after that it is 0 unless "condom" was stored.
		condom_turn_screen = savedInstanceState.getInt("condom");

		//add params
		user_par1_turn_screen = savedInstanceState.getInt("user_par1_turn_screen");
		user_par2_turn_screen = savedInstanceState.getInt("user_par2_turn_screen");
		user_par3_turn_screen = savedInstanceState.getInt("user_par3_turn_screen");

		// date
		dateDay = savedInstanceState.getInt("dateDay");
		dateMonth = savedInstanceState.getInt("dateMonth");
		dateYear = savedInstanceState.getInt("dateYear");
	}

}
