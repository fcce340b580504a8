package com.calririo.diary;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.database.DatabaseDiary;
import com.database.DatabaseOpenHelper;
import com.database.ManController;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import import_export.export_bd_firebase;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import wheel_lib.OnWheelChangedListener;
import wheel_lib.OnWheelClickedListener;
import wheel_lib.OnWheelScrollListener;
import wheel_lib.WheelView;
import wheel_lib.adapters.NumericWheelAdapter;

/**
 * Screen for one date's diary values. The date comes from intent extras or restored state, and the
 * navigation controls trigger checkIsSaved.
 * It shows the day's entries: the note, the marks, the symptoms and moods with their strengths, and
 * the body measurements converted to the chosen units, plus seven-day line charts of temperature,
 * weight, waist, chest and hip ending the day before the selected date. Each tappable row cycles a
 * marker or opens a dialog (the mood and symptom lists, or wheels for temperature, weight, the other
 * measurements and the parameters), and every committed change ends with DrawUI() so the screen
 * matches the fields; nachkonper drives what LinearLayoutClick2 does. Weight, chest and hip are kept
 * as whole numbers in tenths of a unit (72.5 is held as 725) and the parameters in hundredths, with
 * zero meaning no value; two wheels edit the whole part and the decimal digits.
 * In the mood list, moods, texts and smile share one index per mood, and moodsTEMP maps list
 * positions back to that index; symps holds one strength code per symptom index.
 * Every value shown is held twice: the live field and a *_FromStart copy, which is reset to the
 * saved values after every WriteToBD. checkIsSaved() compares the two to decide whether to prompt
 * before leaving the day. The entry values are also written to the instance-state bundle so they
 * survive the activity being recreated.
 * The root layout, the nineteen row buttons and the previous/next TextViews are recoloured from one
 * saved theme number, and the app locale can be switched from a saved language index.
 * The rows slide in and out with random directions. The activity is its own AnimationListener, but
 * only anim1 is ever registered, so the callbacks follow Button1's animation alone; when that
 * animation ends in mode 1, six buttons are hidden.
 */
public class page_add extends Activity implements Animation.AnimationListener{
	int degrees_unit;//0 - C 1 - F
	/**
	 * Display unit for weight, using code 0 or 1. Stored entries in the other code are converted
	 * before charting.
	 */
	int weight_unit;
	int length_unit;//0 - cm 1 - in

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
	 * String fields start as "0" rather than empty. For symptoms and mood, "0" holds only until the
	 * first state save overwrites them with the joined lists.
	 */
	private String symptoms = "0";
	private String mood = "0";//в строковом формате
	private String tablet = "0";//в строковом формате

	/**
	 * Two padded three-digit numbers, or "0" when unset.
	 */
	private String pressure = "0";//в строковом формате

	// BooleanOnOff in settings
	/**
	 * Also the source of the "degrees_unit", "length_unit" and "weight_unit" codes that replace the
	 * stored unit code 100.
	 */
	private SharedPreferences mSettings;
	boolean turn_off_sexOnOff;

	ImageView nachPer, konPer, imtablet, imagesex;
	TextView TextViewNote;
	/**
	 * For temp, weight, chest, hip and heartrate, 0 means no value entered. After a save temp holds
	 * whole degrees times 10000 plus hundredths times 100, e.g. 36.60 is 366000. weight, chest and
	 * hip are in tenths of a unit. When heartrate is 0 its wheel opens at 80, and button3 clears the
	 * value back to zero.
	 */
	private int sex, orgasm, temp, weight, waist, chest, hip, heartrate;
	int condom;
	/**
	 * Marker cycled 0 to 4 by LinearLayoutMenstruationClick.
	 */
	int menstruation;
	/**
	 * Marker cycled 0 to 2 by LinearLayoutClick14.
	 */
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
	/**
	 * Selected date. The charts cover the seven days before it, not the date itself.
	 */
	int dateDay;
	int dateMonth;
	int dateYear;

	int dateDayExtra;
	int dateMonthExtra;
	int dateYearExtra;

	/**
	 * 1 labels the unit button °F; any other value labels it °C.
	 */
	private int temp_unit_from_bd;
	/**
	 * 1 shows the kilogram label and any other value shows the pound label.
	 */
	private int weight_unit_from_bd;
	private int length_waist_unit_from_bd;
	private int length_chest_unit_from_bd;
	private int length_hip_unit_from_bd;
	/**
	 * Left at the int default of 0 until the back key sets it to 1.
	 */
	int mode;
	/**
	 * dialogButton4_weight is kept as a field so the unit dialog's OK handler can relabel it after
	 * the user picks a unit.
	 */
	Button dialogButton4_temp, dialogButton4_weight, dialogButton4_waist;
	Button dialogButton4_chest, dialogButton4_hip;

	int Ttemp;
	/**
	 * Holds the last weight confirmed with OK, in tenths.
	 */
	int TWeight;
	int Twaist;
	int Tchest;
	/**
	 * Thip and Tpressure hold the value last confirmed with OK, in the same format as hip and
	 * pressure.
	 */
	int Thip;
	int Theartrate;
	String Tpressure;

	/**
	 * Wheel positions last read; these are what the save button encodes.
	 */
	int temp_temp_before_point;
	int temp_temp_after_point;
	/**
	 * Pending wheel values that OK turns into tenths. They are instance fields, so they survive
	 * between openings of the dialog.
	 */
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
	/**
	 * Heart rate held by the wheel while the dialog is open. It is copied into heartrate only when
	 * button1 is pressed.
	 */
	int temp_heartrate_before_point;
	int temp_heartrate_after_point;
	/**
	 * Wheel values for the parameter dialogs, split at the decimal point. They are recombined as
	 * before * 100 + after when confirmed.
	 */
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
	//THEM
	/**
	 * Button theme index. Values 1 to 10 pick a background for the dialog buttons; any other value
	 * leaves the layout's default background.
	 */
     int Them = 1;
	ImageView heart_icon;

	/**
	 * Button1 to Button19, previous, next and root_layout must all be bound to views before set_them
	 * runs, and Button1 to Button19 before animOnStart or animOnEnd runs: these touch every one of
	 * them with no null check, so the first unbound one throws a NullPointerException.
	 */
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
	/**
	 * Starts at 100, the "nothing kept" marker for condom, unlike the other kept values, which use
	 * 0.
	 */
	int condom_turn_screen = 100;

	//-------Вид страницы--при открытии----//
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

	private boolean dayLoaded = false;

	/**
	 * Pending action for checkIsSaved(): 1 closes the screen, 2 moves back one day, 3 moves
	 * forward one day. Any other value only shows the save prompt when data changed and does
	 * nothing otherwise. It stays 0 until the back key sets it to 1 in onKeyDown.
	 */
	int eqit_code = 0;

	/**
	 * Each measured value has its own Changed and Scrolled pair, so one value's flags are
	 * independent of another's.
	 */
	private boolean sexChanged = false;
	private boolean sexScrolled = false; 
	
	private boolean tempChanged = false;
	private boolean tempScrolled = false; 
	
	/**
	 * weightChanged and weightScrolled are shared by all the weight wheel listeners.
	 */
	private boolean weightChanged = false;
	private boolean weightScrolled = false; 
	
	private boolean waistChanged = false;
	private boolean waistScrolled = false; 
	
	/**
	 * Set to true only around the temp updates and reset right after them.
	 */
	private boolean chestChanged = false;
	/**
	 * True while a wheel is being dragged or flung; it makes the changing listener skip
	 * intermediate steps.
	 */
	private boolean chestScrolled = false; 
	
	private boolean hipChanged = false;
	private boolean hipScrolled = false; 
	
	private boolean pressureChanged = false;
	private boolean pressureScrolled = false;
	
	private boolean heartrateChanged = false;
	/**
	 * True while the heart rate wheel is being flung. onChanged skips updates during that time,
	 * and the value is read once when scrolling stops.
	 */
	private boolean heartrateScrolled = false;
	
	
	//others params
	/**
	 * Stored as hundredths: 7250 means 72.50, so before_point shows 72 and after_point shows 50.
	 * Zero means not set.
	 */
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

			// Copies of the shown date; moves and onRestoreInstanceState keep them equal to it.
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
		

		if (dayLoaded) {
			DrawUI();
		} else {
			DrawALL_UI();
			dayLoaded = true;
		}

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
		// The *Extra date follows the shown date, as after every move.
		dateDayExtra = dateDay;
		dateMonthExtra = dateMonth;
		dateYearExtra = dateYear;
	}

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

 /**
  * Reads the saved theme and paints every view with that theme's drawables. mSettings must already
  * be set before this is called. Stored values outside 1 to 11, other than 99, match no branch, so
  * every view keeps the background it already had.
  */
 public void set_them(){
	 
	 // The theme defaults to 1 when nothing has been saved under "them".
	 Them = mSettings.getInt("them", 1);

   
 // 99 means a random theme
 if(Them==99){
	  // A fresh Random is made on each call, so the random choice is not kept. Calling set_them
	  // again, for example when the screen is recreated, can show a different theme.
	  Random myRandom = new Random();
	  // nextInt(11) gives 0 to 10, and the +1 moves it to 1 to 11, matching exactly the branches
	  // below. For example, 0 becomes theme 1 and 10 becomes theme 11. If a theme branch is added
	  // or removed, this bound must change with it.
	  Them=myRandom.nextInt(11)+1;
  
 }
// Each branch sets the root background plus the same drawable on all buttons and both arrows. A
// new view added to the screen needs a line in every one of the eleven branches.
if(Them==1){
	 root_layout.setBackgroundResource(R.drawable.background);
	 
	 Button1.setBackgroundResource(R.drawable.start_butt_bg1);
	 Button2.setBackgroundResource(R.drawable.start_butt_bg1);
	 Button3.setBackgroundResource(R.drawable.start_butt_bg1);
	 Button4.setBackgroundResource(R.drawable.start_butt_bg1);
	 Button5.setBackgroundResource(R.drawable.start_butt_bg1);
	 Button6.setBackgroundResource(R.drawable.start_butt_bg1);
	 Button7.setBackgroundResource(R.drawable.start_butt_bg1);
	 Button8.setBackgroundResource(R.drawable.start_butt_bg1);
	 Button9.setBackgroundResource(R.drawable.start_butt_bg1);
	 Button10.setBackgroundResource(R.drawable.start_butt_bg1);
	 Button11.setBackgroundResource(R.drawable.start_butt_bg1);
	 Button12.setBackgroundResource(R.drawable.start_butt_bg1);
	 Button13.setBackgroundResource(R.drawable.start_butt_bg1);
	 Button14.setBackgroundResource(R.drawable.start_butt_bg1);
	 Button15.setBackgroundResource(R.drawable.start_butt_bg1);
	 Button16.setBackgroundResource(R.drawable.start_butt_bg1);
	 Button17.setBackgroundResource(R.drawable.start_butt_bg1);
	 Button18.setBackgroundResource(R.drawable.start_butt_bg1);
	 Button19.setBackgroundResource(R.drawable.start_butt_bg1);
	 // In theme 1 only, previous and next use start_butt_bg, not start_butt_bg1 like the other
	 // buttons. Every other theme gives the arrows the same drawable as the buttons.
	 previous.setBackgroundResource(R.drawable.start_butt_bg);
	  next.setBackgroundResource(R.drawable.start_butt_bg);
}else
if(Them==2){
	 root_layout.setBackgroundResource(R.drawable.background_blue);
	
	 Button1.setBackgroundResource(R.drawable.start_butt_bg_blue);
	 Button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
	 Button3.setBackgroundResource(R.drawable.start_butt_bg_blue);
	 Button4.setBackgroundResource(R.drawable.start_butt_bg_blue);
	 Button5.setBackgroundResource(R.drawable.start_butt_bg_blue);
	 Button6.setBackgroundResource(R.drawable.start_butt_bg_blue);
	 Button7.setBackgroundResource(R.drawable.start_butt_bg_blue);
	 Button8.setBackgroundResource(R.drawable.start_butt_bg_blue);
	 Button9.setBackgroundResource(R.drawable.start_butt_bg_blue);
	 Button10.setBackgroundResource(R.drawable.start_butt_bg_blue);
	 Button11.setBackgroundResource(R.drawable.start_butt_bg_blue);
	 Button12.setBackgroundResource(R.drawable.start_butt_bg_blue);
	 Button13.setBackgroundResource(R.drawable.start_butt_bg_blue);
	 Button14.setBackgroundResource(R.drawable.start_butt_bg_blue);
	 Button15.setBackgroundResource(R.drawable.start_butt_bg_blue);
	 Button16.setBackgroundResource(R.drawable.start_butt_bg_blue);
	 Button17.setBackgroundResource(R.drawable.start_butt_bg_blue);
	 Button18.setBackgroundResource(R.drawable.start_butt_bg_blue);
	 Button19.setBackgroundResource(R.drawable.start_butt_bg_blue);
	 previous.setBackgroundResource(R.drawable.start_butt_bg_blue);
	  next.setBackgroundResource(R.drawable.start_butt_bg_blue);
}else
if(Them==3){
	 root_layout.setBackgroundResource(R.drawable.background_blue1);
	 Button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	 Button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	 Button3.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	 Button4.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	 Button5.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	 Button6.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	 Button7.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	 Button8.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	 Button9.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	 Button10.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	 Button11.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	 Button12.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	 Button13.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	 Button14.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	 Button15.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	 Button16.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	 Button17.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	 Button18.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	 Button19.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	 previous.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	  next.setBackgroundResource(R.drawable.start_butt_bg_blue1);
}else
if(Them==4){
	 root_layout.setBackgroundResource(R.drawable.background_gray);
	 Button1.setBackgroundResource(R.drawable.start_butt_bg_gray);
	 Button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
	 Button3.setBackgroundResource(R.drawable.start_butt_bg_gray);
	 Button4.setBackgroundResource(R.drawable.start_butt_bg_gray);
	 Button5.setBackgroundResource(R.drawable.start_butt_bg_gray);
	 Button6.setBackgroundResource(R.drawable.start_butt_bg_gray);
	 Button7.setBackgroundResource(R.drawable.start_butt_bg_gray);
	 Button8.setBackgroundResource(R.drawable.start_butt_bg_gray);
	 Button9.setBackgroundResource(R.drawable.start_butt_bg_gray);
	 Button10.setBackgroundResource(R.drawable.start_butt_bg_gray);
	 Button11.setBackgroundResource(R.drawable.start_butt_bg_gray);
	 Button12.setBackgroundResource(R.drawable.start_butt_bg_gray);
	 Button13.setBackgroundResource(R.drawable.start_butt_bg_gray);
	 Button14.setBackgroundResource(R.drawable.start_butt_bg_gray);
	 Button15.setBackgroundResource(R.drawable.start_butt_bg_gray);
	 Button16.setBackgroundResource(R.drawable.start_butt_bg_gray);
	 Button17.setBackgroundResource(R.drawable.start_butt_bg_gray);
	 Button18.setBackgroundResource(R.drawable.start_butt_bg_gray);
	 Button19.setBackgroundResource(R.drawable.start_butt_bg_gray);
	 previous.setBackgroundResource(R.drawable.start_butt_bg_gray);
	  next.setBackgroundResource(R.drawable.start_butt_bg_gray);
}else
if(Them==5){
	 root_layout.setBackgroundResource(R.drawable.background_green);
	 Button1.setBackgroundResource(R.drawable.start_butt_bg_green);
	 Button2.setBackgroundResource(R.drawable.start_butt_bg_green);
	 Button3.setBackgroundResource(R.drawable.start_butt_bg_green);
	 Button4.setBackgroundResource(R.drawable.start_butt_bg_green);
	 Button5.setBackgroundResource(R.drawable.start_butt_bg_green);
	 Button6.setBackgroundResource(R.drawable.start_butt_bg_green);
	 Button7.setBackgroundResource(R.drawable.start_butt_bg_green);
	 Button8.setBackgroundResource(R.drawable.start_butt_bg_green);
	 Button9.setBackgroundResource(R.drawable.start_butt_bg_green);
	 Button10.setBackgroundResource(R.drawable.start_butt_bg_green);
	 Button11.setBackgroundResource(R.drawable.start_butt_bg_green);
	 Button12.setBackgroundResource(R.drawable.start_butt_bg_green);
	 Button13.setBackgroundResource(R.drawable.start_butt_bg_green);
	 Button14.setBackgroundResource(R.drawable.start_butt_bg_green);
	 Button15.setBackgroundResource(R.drawable.start_butt_bg_green);
	 Button16.setBackgroundResource(R.drawable.start_butt_bg_green);
	 Button17.setBackgroundResource(R.drawable.start_butt_bg_green);
	 Button18.setBackgroundResource(R.drawable.start_butt_bg_green);
	 Button19.setBackgroundResource(R.drawable.start_butt_bg_green);
	 previous.setBackgroundResource(R.drawable.start_butt_bg_green);
	  next.setBackgroundResource(R.drawable.start_butt_bg_green);
}else
if(Them==6){
	 root_layout.setBackgroundResource(R.drawable.background_green1);  
	 Button1.setBackgroundResource(R.drawable.start_butt_bg_green1);
	 Button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
	 Button3.setBackgroundResource(R.drawable.start_butt_bg_green1);
	 Button4.setBackgroundResource(R.drawable.start_butt_bg_green1);
	 Button5.setBackgroundResource(R.drawable.start_butt_bg_green1);
	 Button6.setBackgroundResource(R.drawable.start_butt_bg_green1);
	 Button7.setBackgroundResource(R.drawable.start_butt_bg_green1);
	 Button8.setBackgroundResource(R.drawable.start_butt_bg_green1);
	 Button9.setBackgroundResource(R.drawable.start_butt_bg_green1);
	 Button10.setBackgroundResource(R.drawable.start_butt_bg_green1);
	 Button11.setBackgroundResource(R.drawable.start_butt_bg_green1);
	 Button12.setBackgroundResource(R.drawable.start_butt_bg_green1);
	 Button13.setBackgroundResource(R.drawable.start_butt_bg_green1);
	 Button14.setBackgroundResource(R.drawable.start_butt_bg_green1);
	 Button15.setBackgroundResource(R.drawable.start_butt_bg_green1);
	 Button16.setBackgroundResource(R.drawable.start_butt_bg_green1);
	 Button17.setBackgroundResource(R.drawable.start_butt_bg_green1);
	 Button18.setBackgroundResource(R.drawable.start_butt_bg_green1);
	 Button19.setBackgroundResource(R.drawable.start_butt_bg_green1);
	 previous.setBackgroundResource(R.drawable.start_butt_bg_green1);
	  next.setBackgroundResource(R.drawable.start_butt_bg_green1);
}else
if(Them==7){
	 root_layout.setBackgroundResource(R.drawable.background_pink);
	 Button1.setBackgroundResource(R.drawable.start_butt_bg_pink);
	 Button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
	 Button3.setBackgroundResource(R.drawable.start_butt_bg_pink);
	 Button4.setBackgroundResource(R.drawable.start_butt_bg_pink);
	 Button5.setBackgroundResource(R.drawable.start_butt_bg_pink);
	 Button6.setBackgroundResource(R.drawable.start_butt_bg_pink);
	 Button7.setBackgroundResource(R.drawable.start_butt_bg_pink);
	 Button8.setBackgroundResource(R.drawable.start_butt_bg_pink);
	 Button9.setBackgroundResource(R.drawable.start_butt_bg_pink);
	 Button10.setBackgroundResource(R.drawable.start_butt_bg_pink);
	 Button11.setBackgroundResource(R.drawable.start_butt_bg_pink);
	 Button12.setBackgroundResource(R.drawable.start_butt_bg_pink);
	 Button13.setBackgroundResource(R.drawable.start_butt_bg_pink);
	 Button14.setBackgroundResource(R.drawable.start_butt_bg_pink);
	 Button15.setBackgroundResource(R.drawable.start_butt_bg_pink);
	 Button16.setBackgroundResource(R.drawable.start_butt_bg_pink);
	 Button17.setBackgroundResource(R.drawable.start_butt_bg_pink);
	 Button18.setBackgroundResource(R.drawable.start_butt_bg_pink);
	 Button19.setBackgroundResource(R.drawable.start_butt_bg_pink);
	 previous.setBackgroundResource(R.drawable.start_butt_bg_pink);
	  next.setBackgroundResource(R.drawable.start_butt_bg_pink);
}else
if(Them==8){
	 root_layout.setBackgroundResource(R.drawable.background_purple);
	 Button1.setBackgroundResource(R.drawable.start_butt_bg_purple);
	 Button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
	 Button3.setBackgroundResource(R.drawable.start_butt_bg_purple);
	 Button4.setBackgroundResource(R.drawable.start_butt_bg_purple);
	 Button5.setBackgroundResource(R.drawable.start_butt_bg_purple);
	 Button6.setBackgroundResource(R.drawable.start_butt_bg_purple);
	 Button7.setBackgroundResource(R.drawable.start_butt_bg_purple);
	 Button8.setBackgroundResource(R.drawable.start_butt_bg_purple);
	 Button9.setBackgroundResource(R.drawable.start_butt_bg_purple);
	 Button10.setBackgroundResource(R.drawable.start_butt_bg_purple);
	 Button11.setBackgroundResource(R.drawable.start_butt_bg_purple);
	 Button12.setBackgroundResource(R.drawable.start_butt_bg_purple);
	 Button13.setBackgroundResource(R.drawable.start_butt_bg_purple);
	 Button14.setBackgroundResource(R.drawable.start_butt_bg_purple);
	 Button15.setBackgroundResource(R.drawable.start_butt_bg_purple);
	 Button16.setBackgroundResource(R.drawable.start_butt_bg_purple);
	 Button17.setBackgroundResource(R.drawable.start_butt_bg_purple);
	 Button18.setBackgroundResource(R.drawable.start_butt_bg_purple);
	 Button19.setBackgroundResource(R.drawable.start_butt_bg_purple);
	 previous.setBackgroundResource(R.drawable.start_butt_bg_purple);
	  next.setBackgroundResource(R.drawable.start_butt_bg_purple);
}else
if(Them==9){
	 root_layout.setBackgroundResource(R.drawable.background_rad);
	 Button1.setBackgroundResource(R.drawable.start_butt_bg_rad);
	 Button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
	 Button3.setBackgroundResource(R.drawable.start_butt_bg_rad);
	 Button4.setBackgroundResource(R.drawable.start_butt_bg_rad);
	 Button5.setBackgroundResource(R.drawable.start_butt_bg_rad);
	 Button6.setBackgroundResource(R.drawable.start_butt_bg_rad);
	 Button7.setBackgroundResource(R.drawable.start_butt_bg_rad);
	 Button8.setBackgroundResource(R.drawable.start_butt_bg_rad);
	 Button9.setBackgroundResource(R.drawable.start_butt_bg_rad);
	 Button10.setBackgroundResource(R.drawable.start_butt_bg_rad);
	 Button11.setBackgroundResource(R.drawable.start_butt_bg_rad);
	 Button12.setBackgroundResource(R.drawable.start_butt_bg_rad);
	 Button13.setBackgroundResource(R.drawable.start_butt_bg_rad);
	 Button14.setBackgroundResource(R.drawable.start_butt_bg_rad);
	 Button15.setBackgroundResource(R.drawable.start_butt_bg_rad);
	 Button16.setBackgroundResource(R.drawable.start_butt_bg_rad);
	 Button17.setBackgroundResource(R.drawable.start_butt_bg_rad);
	 Button18.setBackgroundResource(R.drawable.start_butt_bg_rad);
	 Button19.setBackgroundResource(R.drawable.start_butt_bg_rad);
	 previous.setBackgroundResource(R.drawable.start_butt_bg_rad);
	  next.setBackgroundResource(R.drawable.start_butt_bg_rad);
	  
	  
}else
if(Them==10){
	 root_layout.setBackgroundResource(R.drawable.background_yellow);
	 Button1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	 Button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	 Button3.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	 Button4.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	 Button5.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	 Button6.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	 Button7.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	 Button8.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	 Button9.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	 Button10.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	 Button11.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	 Button12.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	 Button13.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	 Button14.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	 Button15.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	 Button16.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	 Button17.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	 Button18.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	 Button19.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	 previous.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	  next.setBackgroundResource(R.drawable.start_butt_bg_yellow);
}else
if(Them==11){
 root_layout.setBackgroundResource(R.drawable.background_flower);
 Button1.setBackgroundResource(R.drawable.start_butt_bg_flower);
 Button2.setBackgroundResource(R.drawable.start_butt_bg_flower);
 Button3.setBackgroundResource(R.drawable.start_butt_bg_flower);
 Button4.setBackgroundResource(R.drawable.start_butt_bg_flower);
 Button5.setBackgroundResource(R.drawable.start_butt_bg_flower);
 Button6.setBackgroundResource(R.drawable.start_butt_bg_flower);
 Button7.setBackgroundResource(R.drawable.start_butt_bg_flower);
 Button8.setBackgroundResource(R.drawable.start_butt_bg_flower);
 Button9.setBackgroundResource(R.drawable.start_butt_bg_flower);
 Button10.setBackgroundResource(R.drawable.start_butt_bg_flower);
 Button11.setBackgroundResource(R.drawable.start_butt_bg_flower);
 Button12.setBackgroundResource(R.drawable.start_butt_bg_flower);
 Button13.setBackgroundResource(R.drawable.start_butt_bg_flower);
 Button14.setBackgroundResource(R.drawable.start_butt_bg_flower);
 Button15.setBackgroundResource(R.drawable.start_butt_bg_flower);
 Button16.setBackgroundResource(R.drawable.start_butt_bg_flower);
 Button17.setBackgroundResource(R.drawable.start_butt_bg_flower);
 Button18.setBackgroundResource(R.drawable.start_butt_bg_flower);
 Button19.setBackgroundResource(R.drawable.start_butt_bg_flower);
 previous.setBackgroundResource(R.drawable.start_butt_bg_flower);
  next.setBackgroundResource(R.drawable.start_butt_bg_flower);
}

}

//LANG
public void set_language(){
	  // The language index comes from the default shared preferences under "selected_lang". The
	  // theme comes from mSettings, so the two settings are read through separate
	  // SharedPreferences references.
	  SharedPreferences prefs_lang = PreferenceManager.getDefaultSharedPreferences(this);
	   /*получаем выбранный язык из настроек
	   по умолчанию язык язык системы
	   0 -язык системы
	   1 -ar
	   2 -bg
	   3 -ca
	   4 -zh-CN
	   5 -zh-TW
	   6 -hr
	   7- cs
	   8 -da
	   9 -nl
	   10-en
	   11 -et
	   12 -fi
	   13 -fr
	   14 -de
	   15 -el
	   16 -iw
	   17 -hi
	   18 -hu
	   19 -id
	   20 -it
	   21 -ja
	   22 -ko
	   23 -lv
	   24 -lt
	   25 -no
	   26 -pl
	   27 -pt
	   28 -ro
	   29 -ru
	   30 -sr
	   31 -sk
	   32 -sl
	   33 -es
	   34 -sv
	   35 -tl
	   36 -th
	   37 -tr
	   38 -uk
	   39 -vi
	   
	   */
	   int selected_lang = prefs_lang.getInt("selected_lang", 0);
	      // Index 0 means keep the system language, so nothing is changed and the current
	      // configuration stays as it is.
	      if (selected_lang != 0)

	      {
	         // "en" is the fallback. Any nonzero index not listed below, such as 40 or a negative
	         // number, ends up as English rather than the system language.
	         String lang = "en";

		      // The chain must stay in step with the numbered list above. The saved index is the
		      // only link between the settings choice and the language code, so reordering either
		      // one silently changes which language a user gets.
		      if (selected_lang == 1) {lang = "ar"; }
		      else if (selected_lang == 2) {lang = "bg";}
		      else if (selected_lang == 3) {lang = "ca";}
		      else if (selected_lang == 4) {lang = "zh-rCN";}
		      else if (selected_lang == 5) {lang = "zh-rTW";}
		      else if (selected_lang == 6) {lang = "hr";}
		      else if (selected_lang == 7) {lang = "cs";}
		      else if (selected_lang == 8) {lang = "da";}
		      else if (selected_lang == 9) {lang = "nl";}
		      else if (selected_lang == 10) {lang = "en";}
		      else if (selected_lang == 11) {lang = "et";}
		      else if (selected_lang == 12) {lang = "fi";}
		      else if (selected_lang == 13) {lang = "fr";}
		      else if (selected_lang == 14) {lang = "de";}
		      else if (selected_lang == 15) {lang = "el";}
		      else if (selected_lang == 16) {lang = "iw";}
		      else if (selected_lang == 17) {lang = "hi";}
		      else if (selected_lang == 18) {lang = "hu";}
		      else if (selected_lang == 19) {lang = "id";}
		      else if (selected_lang == 20) {lang = "it";}
		      else if (selected_lang == 21) {lang = "ja";}
		      else if (selected_lang == 22) {lang = "ko";}
		      else if (selected_lang == 23) {lang = "lv";}
		      else if (selected_lang == 24) {lang = "lt";}
		      else if (selected_lang == 25) {lang = "no";}
		      else if (selected_lang == 26) {lang = "pl";}
		      else if (selected_lang == 27) {lang = "pt";}
		      else if (selected_lang == 28) {lang = "ro";}
		      else if (selected_lang == 29) {lang = "ru";}
		      else if (selected_lang == 30) {lang = "sr";}
		      else if (selected_lang == 31) {lang = "sk";}
		      else if (selected_lang == 32) {lang = "sl";}
		      else if (selected_lang == 33) {lang = "es";}
		      else if (selected_lang == 34) {lang = "sv";}
		      else if (selected_lang == 35) {lang = "tl";}
		      else if (selected_lang == 36) {lang = "th";}
		      else if (selected_lang == 37) {lang = "tr";}
		      else if (selected_lang == 38) {lang = "uk";}
		      else if (selected_lang == 39) {lang = "vi";}
			        	         	        	         
                 // Indexes 4 and 5 get the Locale constants, which carry the country as well as
                 // the language. The remaining indexes build a language-only Locale from the code
                 // picked above.
                 Locale locale;

		        if (selected_lang == 4) { locale = Locale.SIMPLIFIED_CHINESE; } 
		        else { if (selected_lang == 5) {locale = Locale.TRADITIONAL_CHINESE;}
		           else {locale = new Locale(lang);}}
	         // This changes the process-wide default Locale. Formatting elsewhere in the app that
	         // relies on the default, such as dates or numbers, also follows this choice from now
	         // on.
	         Locale.setDefault(locale);
	         // Only the locale field is filled in on this new Configuration before it is applied
	         // to the base context's resources.
	         Configuration config = new Configuration();
	         config.locale = locale;
	         // Only strings and other resources loaded after this call use the new locale. Views
	         // that were already inflated keep their current text, so this must run before the
	         // layout is set up for the whole screen to change.
	         getBaseContext().getResources().updateConfiguration(config,
	            getBaseContext().getResources().getDisplayMetrics());
	      }
}

	/**
	 * Parses a decimal integer and returns 0 for anything Integer.parseInt rejects: null, "",
	 * "abc", " 5" (the space is not trimmed) or "2147483648" (one past Integer.MAX_VALUE). "12"
	 * gives 12 and "-3" gives -3. A stored 0 and a parse failure give the same result, so callers
	 * cannot tell them apart.
	 */
	public static int MyToInt(String str) {
        int ret = 0;
        try {
                ret = Integer.parseInt(str);
        } catch(NumberFormatException e) {
                ret = 0;
        }
        return ret;
}

	/**
	 * Shows every row and starts an entry animation on each one. A direction is drawn separately
	 * for each of anim1 to anim15 on every call, so two calls in a row can move the rows
	 * differently.
	 */
	public void animOnStart() 
	{
		// Rows are made visible before their animations start, so a row that was hidden is on
		// screen when it begins to slide in.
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
		// A new unseeded Random is made on each call. Nothing is kept between calls, and the
		// directions cannot be repeated.
		Random rand = new Random();
		// nextInt(2) returns 0 or 1, so each of these fifteen values is one of those two.
		int set_anim_num1 = rand.nextInt(2);
		int set_anim_num2 = rand.nextInt(2);
		int set_anim_num3 = rand.nextInt(2);
		int set_anim_num4 = rand.nextInt(2);
		int set_anim_num5 = rand.nextInt(2);
		int set_anim_num6 = rand.nextInt(2);
		int set_anim_num7 = rand.nextInt(2);
		int set_anim_num8 = rand.nextInt(2);
		int set_anim_num9 = rand.nextInt(2);
		int set_anim_num10 = rand.nextInt(2);
		int set_anim_num11 = rand.nextInt(2);
		int set_anim_num12 = rand.nextInt(2);
		int set_anim_num13 = rand.nextInt(2);
		int set_anim_num14 = rand.nextInt(2);
		int set_anim_num15 = rand.nextInt(2);
		
		
		// 0 loads from_left and 1 loads from_right. Each animN field is replaced by a freshly
		// loaded Animation on every call, so nothing from an earlier run is reused.
		if (set_anim_num1 == 0)
		{
			anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);
			
		}
		if (set_anim_num1 == 1)
		{
			anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);
		}
		if (set_anim_num1 == 2)
		{
			anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);
		}
		if (set_anim_num1 == 3)
		{
			anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);
		}
		if (set_anim_num2 == 0)
		{
			anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);
		}
		if (set_anim_num2 == 1)
		{
			anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);
		}
		if (set_anim_num2 == 2)
		{
			anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);
		}
		if (set_anim_num2 == 3)
		{
			anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);
		}
		if (set_anim_num3 == 0)
		{
			anim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);
		}
		if (set_anim_num3 == 1)
		{
			anim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);
		}
		if (set_anim_num3 == 2)
		{
			anim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);
		}
		if (set_anim_num3 == 3)
		{
			anim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);
		}
		if (set_anim_num4 == 0)
		{
			anim4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);
		}
		if (set_anim_num4 == 1)
		{
			anim4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);
			
		}
		if (set_anim_num4 == 2)
		{
			anim4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);
		}
		if (set_anim_num4 == 3)
		{
			anim4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);
			
		}
		if (set_anim_num5 == 0)
		{
			anim5 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);
			
		}
		if (set_anim_num5 == 1)
		{
			anim5 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);
		}
		if (set_anim_num5 == 2)
		{
			anim5 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);
		}
		if (set_anim_num5 == 3)
		{
			anim5 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);
		}
		if (set_anim_num6 == 0)
		{
			anim6 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);
		}
		if (set_anim_num6 == 1)
		{
			anim6 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);
		}
		if (set_anim_num6 == 2)
		{
			anim6 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);
		}
		if (set_anim_num6 == 3)
		{
			anim6 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);
		}
		if (set_anim_num7 == 0)
		{
			anim7 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);
		}
		if (set_anim_num7 == 1)
		{
			anim7 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);
		}
		if (set_anim_num7 == 2)
		{
			anim7 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);
		}
		if (set_anim_num7 == 3)
		{
			anim7 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);
		}
		if (set_anim_num8 == 0)
		{
			anim8 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);
			
		}
		if (set_anim_num8 == 1)
		{
			anim8 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);
		}
		if (set_anim_num8 == 2)
		{
			anim8 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);
		}
		if (set_anim_num8 == 3)
		{
			anim8 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);
		}
		if (set_anim_num9 == 0)
		{
			anim9 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);
		}
		if (set_anim_num9 == 1)
		{
			anim9 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);
			
		}
		if (set_anim_num9 == 2)
		{
			anim9 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);
		}
		if (set_anim_num9 == 3)
		{
			anim9 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);
		}
		if (set_anim_num10 == 0)
		{
			anim10 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);
		}
		if (set_anim_num10 == 1)
		{
			anim10 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);
		}
		if (set_anim_num10 == 2)
		{
			anim10 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);
		}
		if (set_anim_num10 == 3)
		{
			anim10 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);
		}
		if (set_anim_num11 == 0)
		{
			anim11 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);
			
		}
		if (set_anim_num11 == 1)
		{
			anim11 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);
		}
		if (set_anim_num11 == 2)
		{
			anim11 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);
		}
		if (set_anim_num11 == 3)
		{
			anim11 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);
		}
		if (set_anim_num12 == 0)
		{
			anim12 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);
			
		}
		if (set_anim_num12 == 1)
		{
			anim12 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);
		}
		if (set_anim_num12 == 2)
		{
			anim12 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);
		}
		if (set_anim_num12 == 3)
		{
			anim12 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);
		}
		if (set_anim_num13 == 0)
		{
			anim13 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);
			
		}
		if (set_anim_num13 == 1)
		{
			anim13 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);
		}
		if (set_anim_num13 == 2)
		{
			anim13 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);
		}
		if (set_anim_num13 == 3)
		{
			anim13 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);
		}
		if (set_anim_num14 == 0)
		{
			anim14 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);
			
		}
		if (set_anim_num14 == 1)
		{
			anim14 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);
		}
		if (set_anim_num14 == 2)
		{
			anim14 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);
		}
		if (set_anim_num14 == 3)
		{
			anim14 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);
		}
		if (set_anim_num15 == 0)
		{
			anim15 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);
			
		}
		if (set_anim_num15 == 1)
		{
			anim15 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);
		}
		if (set_anim_num15 == 2)
		{
			anim15 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);
		}
		if (set_anim_num15 == 3)
		{
			anim15 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);
		}
		
		
		
		// Only anim1 gets this activity as its listener. The other fourteen animations run without
		// reporting start, end or repeat here. Any handling that waits for the slide to finish is
		// therefore tied to Button1's timing.
		anim1.setAnimationListener(this);
		
		// Each startAnimation call replaces whatever animation that row was running, so calling
		// this while an exit animation is still playing cuts it short.
		Button1.startAnimation(anim1);
		Button2.startAnimation(anim2);
		Button3.startAnimation(anim3);
		Button4.startAnimation(anim4);
		Button5.startAnimation(anim5);
		Button6.startAnimation(anim6);
		Button7.startAnimation(anim7);
		Button8.startAnimation(anim8);
		Button9.startAnimation(anim9);
		
		Button10.startAnimation(anim10);
		Button11.startAnimation(anim11);
		Button12.startAnimation(anim12);
		Button13.startAnimation(anim13);
		Button14.startAnimation(anim14);
		Button15.startAnimation(anim15);
		// Button15 to Button19 all start the same anim15 instance, so these five rows always move
		// in the same direction together. Only Button1 to Button14 each get their own independent
		// draw.
		Button16.startAnimation(anim15);
		Button17.startAnimation(anim15);
		Button18.startAnimation(anim15);
		Button19.startAnimation(anim15);
		
	}

	/**
	 * Exit counterpart of animOnStart. It uses the to_* resources in the same per-row pattern,
	 * with 0 loading to_left and 1 loading to_right. Unlike animOnStart it does not change any
	 * row's visibility. Whatever the rows show after the slide depends on the animation resources
	 * and on the listener callbacks.
	 */
	public void animOnEnd() 
	{
		
		// Draws new directions that do not depend on the ones animOnStart chose. A row that came
		// in from the left may leave to either side.
		Random rand = new Random();
		int set_anim_num1 = rand.nextInt(2);
		int set_anim_num2 = rand.nextInt(2);
		int set_anim_num3 = rand.nextInt(2);
		int set_anim_num4 = rand.nextInt(2);
		int set_anim_num5 = rand.nextInt(2);
		int set_anim_num6 = rand.nextInt(2);
		int set_anim_num7 = rand.nextInt(2);
		int set_anim_num8 = rand.nextInt(2);
		int set_anim_num9 = rand.nextInt(2);
		int set_anim_num10 = rand.nextInt(2);
		int set_anim_num11 = rand.nextInt(2);
		int set_anim_num12 = rand.nextInt(2);
		int set_anim_num13 = rand.nextInt(2);
		int set_anim_num14 = rand.nextInt(2);
		int set_anim_num15 = rand.nextInt(2);
		
		
		if (set_anim_num1 == 0)
		{
			anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);
			
		}
		if (set_anim_num1 == 1)
		{
			anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);
		}
		if (set_anim_num1 == 2)
		{
			anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);
		}
		if (set_anim_num1 == 3)
		{
			anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);
		}
		if (set_anim_num2 == 0)
		{
			anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);
		}
		if (set_anim_num2 == 1)
		{
			anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);
		}
		if (set_anim_num2 == 2)
		{
			anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);
		}
		if (set_anim_num2 == 3)
		{
			anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);
		}
		if (set_anim_num3 == 0)
		{
			anim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);
		}
		if (set_anim_num3 == 1)
		{
			anim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);
		}
		if (set_anim_num3 == 2)
		{
			anim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);
		}
		if (set_anim_num3 == 3)
		{
			anim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);
		}
		if (set_anim_num4 == 0)
		{
			anim4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);
		}
		if (set_anim_num4 == 1)
		{
			anim4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);
			
		}
		if (set_anim_num4 == 2)
		{
			anim4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);
		}
		if (set_anim_num4 == 3)
		{
			anim4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);
			
		}
		if (set_anim_num5 == 0)
		{
			anim5 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);
			
		}
		if (set_anim_num5 == 1)
		{
			anim5 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);
		}
		if (set_anim_num5 == 2)
		{
			anim5 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);
		}
		if (set_anim_num5 == 3)
		{
			anim5 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);
		}
		if (set_anim_num6 == 0)
		{
			anim6 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);
		}
		if (set_anim_num6 == 1)
		{
			anim6 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);
		}
		if (set_anim_num6 == 2)
		{
			anim6 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);
		}
		if (set_anim_num6 == 3)
		{
			anim6 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);
		}
		if (set_anim_num7 == 0)
		{
			anim7 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);
		}
		if (set_anim_num7 == 1)
		{
			anim7 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);
		}
		if (set_anim_num7 == 2)
		{
			anim7 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);
		}
		if (set_anim_num7 == 3)
		{
			anim7 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);
		}
		if (set_anim_num8 == 0)
		{
			anim8 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);
			
		}
		if (set_anim_num8 == 1)
		{
			anim8 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);
		}
		if (set_anim_num8 == 2)
		{
			anim8 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);
		}
		if (set_anim_num8 == 3)
		{
			anim8 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);
		}
		if (set_anim_num9 == 0)
		{
			anim9 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);
		}
		if (set_anim_num9 == 1)
		{
			anim9 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);
			
		}
		if (set_anim_num9 == 2)
		{
			anim9 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);
		}
		if (set_anim_num9 == 3)
		{
			anim9 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);
		}
		if (set_anim_num10 == 0)
		{
			anim10 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);
		}
		if (set_anim_num10 == 1)
		{
			anim10 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);
		}
		if (set_anim_num10 == 2)
		{
			anim10 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);
		}
		if (set_anim_num10 == 3)
		{
			anim10 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);
		}
		if (set_anim_num11 == 0)
		{
			anim11 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);
			
		}
		if (set_anim_num11 == 1)
		{
			anim11 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);
		}
		if (set_anim_num11 == 2)
		{
			anim11 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);
		}
		if (set_anim_num11 == 3)
		{
			anim11 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);
		}
		if (set_anim_num12 == 0)
		{
			anim12 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);
			
		}
		if (set_anim_num12 == 1)
		{
			anim12 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);
		}
		if (set_anim_num12 == 2)
		{
			anim12 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);
		}
		if (set_anim_num12 == 3)
		{
			anim12 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);
		}
		if (set_anim_num13 == 0)
		{
			anim13 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);
			
		}
		if (set_anim_num13 == 1)
		{
			anim13 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);
		}
		if (set_anim_num13 == 2)
		{
			anim13 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);
		}
		if (set_anim_num13 == 3)
		{
			anim13 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);
		}
		if (set_anim_num14 == 0)
		{
			anim14 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);
			
		}
		if (set_anim_num14 == 1)
		{
			anim14 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);
		}
		if (set_anim_num14 == 2)
		{
			anim14 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);
		}
		if (set_anim_num14 == 3)
		{
			anim14 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);
		}
		if (set_anim_num15 == 0)
		{
			anim15 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);
			
		}
		if (set_anim_num15 == 1)
		{
			anim15 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);
		}
		if (set_anim_num15 == 2)
		{
			anim15 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);
		}
		if (set_anim_num15 == 3)
		{
			anim15 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);
		}
		
		
		
		// As on entry, only anim1 is wired to the listener. The exit is followed through Button1's
		// animation alone.
		anim1.setAnimationListener(this);
		
		Button1.startAnimation(anim1);
		Button2.startAnimation(anim2);
		Button3.startAnimation(anim3);
		Button4.startAnimation(anim4);
		Button5.startAnimation(anim5);
		Button6.startAnimation(anim6);
		Button7.startAnimation(anim7);
		Button8.startAnimation(anim8);
		Button9.startAnimation(anim9);
		
		Button10.startAnimation(anim10);
		Button11.startAnimation(anim11);
		Button12.startAnimation(anim12);
		Button13.startAnimation(anim13);
		Button14.startAnimation(anim14);
		Button15.startAnimation(anim15);
		// Rows 16 to 19 reuse anim15 here as well, so on exit they move the same way as Button15.
		Button16.startAnimation(anim15);
		Button17.startAnimation(anim15);
		Button18.startAnimation(anim15);
		Button19.startAnimation(anim15);
		
	}

	// For back key listener
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		
		// The back key is consumed, so the default back handling never runs for this activity.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			// mode and eqit_code are both set to 1 before checkIsSaved() is called, so these
			// values are already in place when it runs.
			mode = 1;
			eqit_code = 1;
			checkIsSaved();
			// Returning true marks the event as handled. super.onKeyDown is then skipped for the
			// back key only. Every other key still goes through the default handling in the else
			// branch.
			return true;
		}
		else	
			return super.onKeyDown(keyCode, event);	
	}

	// Loads the entry for the selected day, remembers its initial values and
	// applies any values kept across a screen rotation, then redraws the form.
	public void DrawALL_UI()
	{
		
		// Every field is reset first, so a day with no stored row shows an empty form rather than
		// the previous day's values.
		note="";
		nachkonper=0;
		nachkonperFromStart=0;
		symptoms="";
		mood="";
		tablet="";
		sex = 0;
		orgasm = 0;
		temp = 0;
		weight = 0;
		waist = 0;
		chest = 0;
		hip = 0;
		pressure = "";
		heartrate = 0;

		ovul_test=0;
		menstruation=0;
		condom=0;

		user_par1 = 0;
		user_par2 = 0;
		user_par3 = 0;

		//default units
		temp_unit_from_bd = mSettings.getInt("degrees_unit", 1);
		weight_unit_from_bd = mSettings.getInt("weight_unit", 1);
		length_waist_unit_from_bd = mSettings.getInt("length_unit", 1);
		length_chest_unit_from_bd = mSettings.getInt("length_unit", 1);
		length_hip_unit_from_bd = mSettings.getInt("length_unit", 1);
		
		// "E" gives the short weekday name in the default locale. The month name comes from
		// DateFormatSymbols indexed by the zero-based dateMonth, so 0 selects the first month.
		SimpleDateFormat formatter1 = new SimpleDateFormat("E");
	    Calendar c2 = Calendar.getInstance();
	    c2.set(Calendar.YEAR, dateYear);
	    c2.set(Calendar.MONTH, dateMonth);
	    c2.set(Calendar.DAY_OF_MONTH, dateDay);
	    String dayOfWeek1 = formatter1.format(c2.getTime());

	    DateFormatSymbols dfs = new DateFormatSymbols();
		String[] months ;
		months = dfs.getMonths();
	    
	    	tvdate.setText(dayOfWeek1+" "+dateDay+" "+months[dateMonth]+" "+dateYear);

		DatabaseOpenHelper dbhelper = new DatabaseOpenHelper (this.getBaseContext());
		SQLiteDatabase database= dbhelper.getReadableDatabase();
		// Only the first matching row is read. dateMonth is zero-based as in Calendar, so the
		// stored month column is zero-based too.
		Cursor mCursor = database.query("WoDiery", null, "day="+dateDay+" and month ="+dateMonth+" and year="+dateYear, null,
	                null, null, "year, month, day");
		if (mCursor.moveToFirst()) {
			note = mCursor.getString(mCursor.getColumnIndexOrThrow("note"));
			nachkonper = mCursor.getInt(mCursor.getColumnIndexOrThrow("nachkonper"));
			nachkonperFromStart = mCursor.getInt(mCursor.getColumnIndexOrThrow("nachkonper"));
			symptoms = mCursor.getString(mCursor.getColumnIndexOrThrow("symptoms"));
			mood = mCursor.getString(mCursor.getColumnIndexOrThrow("mood"));
			tablet = mCursor.getString(mCursor.getColumnIndexOrThrow("tablet"));
			
			sex = mCursor.getInt(mCursor.getColumnIndexOrThrow("sex"));
			orgasm = mCursor.getInt(mCursor.getColumnIndexOrThrow("orgasm"));
			temp = mCursor.getInt(mCursor.getColumnIndexOrThrow("temp"));
			weight = mCursor.getInt(mCursor.getColumnIndexOrThrow("weight"));
			waist = mCursor.getInt(mCursor.getColumnIndexOrThrow("waist"));
			chest = mCursor.getInt(mCursor.getColumnIndexOrThrow("chest"));
			hip = mCursor.getInt(mCursor.getColumnIndexOrThrow("hip"));
			pressure = mCursor.getString(mCursor.getColumnIndexOrThrow("pressure"));
			heartrate = mCursor.getInt(mCursor.getColumnIndexOrThrow("heartrate"));
			
			temp_unit_from_bd = mCursor.getInt(mCursor.getColumnIndexOrThrow("temp_unit"));
			weight_unit_from_bd = mCursor.getInt(mCursor.getColumnIndexOrThrow("weight_unit"));
			length_waist_unit_from_bd = mCursor.getInt(mCursor.getColumnIndexOrThrow("length_waist_unit"));
			length_chest_unit_from_bd = mCursor.getInt(mCursor.getColumnIndexOrThrow("length_chest_unit"));
			length_hip_unit_from_bd = mCursor.getInt(mCursor.getColumnIndexOrThrow("length_hip_unit"));	
			
			ovul_test = mCursor.getInt(mCursor.getColumnIndexOrThrow("ovul_test"));
			menstruation = mCursor.getInt(mCursor.getColumnIndexOrThrow("menstruation"));
			condom = mCursor.getInt(mCursor.getColumnIndexOrThrow("condom"));
			
			user_par1 = mCursor.getInt(mCursor.getColumnIndexOrThrow("userpar1"));
			user_par2  = mCursor.getInt(mCursor.getColumnIndexOrThrow("userpar2"));
			user_par3  = mCursor.getInt(mCursor.getColumnIndexOrThrow("userpar3"));

		}
		// A stored value other than 1 or 2, or a day with no row yet, is replaced by
		// NachKonPerFromAnimal when that is nonzero. nachkonperFromStart still holds the raw
		// column value (0 without a row), while nachkonper_FromStart later takes the replaced one.
		if(nachkonper!=1 && nachkonper!=2)
			{if(NachKonPerFromAnimal!=0)nachkonper=NachKonPerFromAnimal;}
		// The cursor is closed before the helper and the database so that no open result set
		// outlives them.
		mCursor.close();
		dbhelper.close();
	    database.close();

	    // A stored unit of 100 means the entry has no unit of its own, so the current setting is
	    // used. When no row exists, the settings defaults loaded above stay in place.
	    if (temp_unit_from_bd==100)temp_unit_from_bd = mSettings.getInt("degrees_unit", 1);
		if (weight_unit_from_bd==100)weight_unit_from_bd = mSettings.getInt("weight_unit", 1);
		if (length_waist_unit_from_bd==100)length_waist_unit_from_bd = mSettings.getInt("length_unit", 1);
		if (length_chest_unit_from_bd==100)length_chest_unit_from_bd = mSettings.getInt("length_unit", 1);
		if (length_hip_unit_from_bd==100)length_hip_unit_from_bd = mSettings.getInt("length_unit", 1);
		
		
		//save from start
		note_FromStart="";
		nachkonper_FromStart=0;
		symptoms_FromStart="";
		mood_FromStart="";
		tablet_FromStart="";
		sex_FromStart=0;
		orgasm_FromStart=0;
		temp_FromStart=0;
		weight_FromStart=0;
		waist_FromStart=0;
		chest_FromStart=0;
		hip_FromStart=0;
		pressure_FromStart="";
		heartrate_FromStart=0;
		temp_unit_from_bd_FromStart=0;
		weight_unit_from_bd_FromStart=0;
		length_unit_waist_from_bd_FromStart=0;
		length_unit_chest_from_bd_FromStart=0;
		length_unit_hip_from_bd_FromStart=0;
		ovul_test_FromStart=0;
		menstruation_FromStart=0;
		condom_FromStart=0;
		
		// The snapshot is taken after the unit fallback but before any rotation values are
		// applied. It therefore holds the entry as loaded from the database, not the values
		// restored after a rotation.
		note_FromStart=note;
		nachkonper_FromStart=nachkonper;
		symptoms_FromStart=symptoms;
		mood_FromStart=mood;
		tablet_FromStart=tablet;
		sex_FromStart=sex;
		orgasm_FromStart=orgasm;
		temp_FromStart = temp;
		weight_FromStart = weight;
		waist_FromStart = waist;
		chest_FromStart = chest;
		hip_FromStart = hip;
		pressure_FromStart = pressure;
		heartrate_FromStart = heartrate;
		temp_unit_from_bd_FromStart = temp_unit_from_bd;
		weight_unit_from_bd_FromStart = weight_unit_from_bd;
		length_unit_waist_from_bd_FromStart = length_waist_unit_from_bd;
		length_unit_chest_from_bd_FromStart = length_chest_unit_from_bd;
		length_unit_hip_from_bd_FromStart=length_hip_unit_from_bd;
		ovul_test_FromStart = ovul_test;
		menstruation_FromStart = menstruation;
		condom_FromStart = condom;
		par1_FromStart = user_par1;
		par2_FromStart = user_par2;
		par3_FromStart = user_par3;
		
 		moods.clear();
		// Each character of the mood string becomes one list entry. A null column leaves the list
		// empty rather than failing.
		if (mood!=null)for(int i=0;i<mood.length();i++)moods.add(MyToInt(mood.substring(i,i+1)));
		symps.clear();
		if (symptoms!=null)for(int i=0;i<symptoms.length();i++)symps.add(MyToInt(symptoms.substring(i,i+1)));
		
		//////////////////////
		//from turn display
		/////////////////////
		if (note_turn_screen!=null)
			if(note_turn_screen.equals("")==false)
				note = note_turn_screen;
		if (nachkonper_turn_screen!=0)nachkonper = nachkonper_turn_screen;
		
		// The symptom list is rebuilt from the kept string so that it matches the restored text.
		if (symptoms_turn_screen!=null)
			if(symptoms_turn_screen.equals("")==false)
			{
				symptoms = symptoms_turn_screen;
				symps.clear();
				if (symptoms!=null)for(int i=0;i<symptoms.length();i++)symps.add(MyToInt(symptoms.substring(i,i+1)));
			}
		
		if (mood_turn_screen!=null)
			if(mood_turn_screen.equals("")==false)
			{
				mood = mood_turn_screen;
				moods.clear();
				if (mood!=null)for(int i=0;i<mood.length();i++)moods.add(MyToInt(mood.substring(i,i+1)));
			}

		if (tablet_turn_screen!=null)
			if(tablet_turn_screen.equals("")==false)
				tablet = tablet_turn_screen;
		
		if (sex_turn_screen!=0)sex = sex_turn_screen;
		if (orgasm_turn_screen!=0)orgasm = orgasm_turn_screen;
		if (temp_turn_screen!=0)temp = temp_turn_screen;
		if (weight_turn_screen!=0)weight = weight_turn_screen;
		if (waist_turn_screen!=0)waist = waist_turn_screen;
		if (chest_turn_screen!=0)chest = chest_turn_screen;
		if (hip_turn_screen!=0)hip = hip_turn_screen;
		if (pressure_turn_screen!=null)
			if(pressure_turn_screen.equals("")==false)
				pressure = pressure_turn_screen;
		if (heartrate_turn_screen!=0)heartrate = heartrate_turn_screen;
		if (temp_unit_from_bd_turn_screen!=0)temp_unit_from_bd = temp_unit_from_bd_turn_screen;
		if (weight_unit_from_bd_turn_screen!=0)weight_unit_from_bd = weight_unit_from_bd_turn_screen;
		if (length_waist_unit_from_bd_turn_screen!=0)length_waist_unit_from_bd = length_waist_unit_from_bd_turn_screen;
		if (length_chest_unit_from_bd_turn_screen!=0)length_chest_unit_from_bd = length_chest_unit_from_bd_turn_screen;
		if (length_hip_unit_from_bd_turn_screen!=0)length_hip_unit_from_bd = length_hip_unit_from_bd_turn_screen;			
		if (ovul_test_turn_screen!=0)ovul_test = ovul_test_turn_screen;
		if (menstruation_turn_screen!=0)menstruation = menstruation_turn_screen;
		// condom uses 100 as its "nothing kept" marker because 0 is a real value for it.
		if (condom_turn_screen!=100)condom = condom_turn_screen;
		if (user_par1_turn_screen!=0)user_par1 = user_par1_turn_screen;
		if (user_par2_turn_screen!=0)user_par2 = user_par2_turn_screen;
		if (user_par3_turn_screen!=0)user_par3 = user_par3_turn_screen;

		// Kept values are cleared once applied, so a later redraw shows the stored entry instead
		// of applying them again.
		note_turn_screen ="";
		nachkonper_turn_screen = 0;
		symptoms_turn_screen ="";
		mood_turn_screen ="";
		tablet_turn_screen ="";
		sex_turn_screen = 0;
		orgasm_turn_screen = 0;
		temp_turn_screen = 0;
		weight_turn_screen = 0;
		waist_turn_screen = 0;
		chest_turn_screen = 0;
		hip_turn_screen = 0;
		pressure_turn_screen ="";
		heartrate_turn_screen = 0;
		temp_unit_from_bd_turn_screen = 0;
		weight_unit_from_bd_turn_screen = 0;
		length_waist_unit_from_bd_turn_screen = 0;
		length_chest_unit_from_bd_turn_screen = 0;
		length_hip_unit_from_bd_turn_screen = 0;			
		ovul_test_turn_screen = 0;
		menstruation_turn_screen = 0;
		condom_turn_screen = 100;
		user_par1_turn_screen = 0;
		user_par2_turn_screen = 0;
		user_par3_turn_screen = 0;
		
		// Redraws only after the loaded, snapshot and restored values have all been settled.
		DrawUI();

	}

	/**
	 * Rebuilds every view on the page from the current field values. It must run after those
	 * fields and units are loaded, and it ends by drawing the charts.
	 */
	public void DrawUI(){

		if(note!=null && !note.equals("")){
			TextViewNote.setText(note);
			// A width of 1 and a height of 0 hide the pencil once a note exists. With no note it
			// returns to 60 by 60.
			ImageViewPencil.getLayoutParams().width=1;
			ImageViewPencil.getLayoutParams().height=0;
		}else{
			TextViewNote.setText("");
			ImageViewPencil.getLayoutParams().width=60;
			ImageViewPencil.getLayoutParams().height=60;
		}

		// 1 checks the first box, 2 checks the second, and any other value clears both.
		if(nachkonper==1){ 
			nachPer.setBackgroundResource(R.drawable.checkmark);
			konPer.setBackgroundResource(0);
		}else if(nachkonper==2){ 
			nachPer.setBackgroundResource(0);
			konPer.setBackgroundResource(R.drawable.checkmark);
		}else{
			nachPer.setBackgroundResource(0);
			konPer.setBackgroundResource(0);
		}


		symptoms_icons_ll.removeAllViews();
		// The list is walked from the end and each pair is inserted at index 0, so icons end up in
		// ascending order, each followed by its strength bar.
		for(int i=symps.size()-1;i>=0;i--){
			if(symps.get(i)>=1){
				int icon_size=(int)getResources().getDimension(R.dimen.page_add4);
				TextView nsymp= new TextView(this);
				// The drawable name is one-based: index 0 uses "sym1".
				nsymp.setBackgroundResource(getResources().getIdentifier("sym"+(i+1), "drawable", getPackageName()));
				RelativeLayout.LayoutParams lp_symp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				lp_symp.height = icon_size;
				lp_symp.width = icon_size;
				nsymp.setLayoutParams(lp_symp);

				TextView slevel= new TextView(this);//ниже создаём сам градиент силы
				// Strength levels start at 1 but drawables start at 0, so level 1 uses
				// "strength_0". Level 0 or below adds no icon.
				slevel.setBackgroundResource(getResources().getIdentifier("strength_"+(symps.get(i)-1), "drawable", getPackageName()));
				RelativeLayout.LayoutParams lp_slevel= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				lp_slevel.height = icon_size;
				lp_slevel.width = (int)(icon_size*0.65f);
				slevel.setLayoutParams(lp_slevel);    


				symptoms_icons_ll.addView(slevel, 0);
				symptoms_icons_ll.addView(nsymp, 0);

			}
		}

		mood_icons_ll.removeAllViews();
		for(int i=moods.size()-1;i>=0;i--){
			if(moods.get(i)>=1){
				int icon_size=(int)getResources().getDimension(R.dimen.page_add4);
				TextView ntmood= new TextView(this);
				ntmood.setBackgroundResource(getResources().getIdentifier("mood"+(i+1), "drawable", getPackageName()));
				RelativeLayout.LayoutParams lp_tmood = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				lp_tmood.height = icon_size;
				lp_tmood.width = icon_size;
				ntmood.setLayoutParams(lp_tmood);

				TextView mlevel= new TextView(this);//ниже создаём сам градиент силы
				mlevel.setBackgroundResource(getResources().getIdentifier("strength_"+(moods.get(i)-1), "drawable", getPackageName()));
				RelativeLayout.LayoutParams lp_mlevel= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				lp_mlevel.height = icon_size;
				lp_mlevel.width = (int)(icon_size*0.65f);
				mlevel.setLayoutParams(lp_mlevel);    

				mood_icons_ll.addView(mlevel, 0);
				mood_icons_ll.addView(ntmood, 0);

			}
		}
		if(tablet!=null && tablet.equals("1")){ 
			imtablet.setBackgroundResource(R.drawable.checkmark);
		}else{
			imtablet.setBackgroundResource(0);
		}
		if(sex>=1){
			imagesex.setBackgroundResource(R.drawable.checkmark);
			// The orgasm count is added on a second line only when sex is at least 1.
			String time = getString(R.string.sex)+": "+sex;
			if(orgasm>=1){
				time=time + "\n"+getString(R.string.orgasm)+": "+orgasm;
			}
			sex_times_text_view.setText(time);
			// The condom value picks the heart icon only when sex is at least 1. Otherwise the
			// plain heart is always shown.
			if(condom==1){
				heart_icon.setBackgroundResource(R.drawable.safe_sex);
			}else if(condom==2){
				heart_icon.setBackgroundResource(R.drawable.not_safe_sex);
			}else{
				heart_icon.setBackgroundResource(R.drawable.heart);
			}
		}else{
			imagesex.setBackgroundResource(0);
			sex_times_text_view.setText(getString(R.string.sex));
			heart_icon.setBackgroundResource(R.drawable.heart);
		}

		if(ovul_test==1){
			image_ovul_test.setBackgroundResource(R.drawable.plus);
			TextView_ovul_test.setText(getString(R.string.positive));
		}else if(ovul_test==2){
			image_ovul_test.setBackgroundResource(R.drawable.minus);
			TextView_ovul_test.setText(getString(R.string.negative));
		}else{
			image_ovul_test.setBackgroundResource(0);
			TextView_ovul_test.setText("");
		}
		// The value sets how many drops are shown, from one to four. Anything outside 1-4 clears
		// all four.
		if(menstruation==1){
			image_menstruation_1.setBackgroundResource(R.drawable.drop);
			image_menstruation_2.setBackgroundResource(0);
			image_menstruation_3.setBackgroundResource(0);
			image_menstruation_4.setBackgroundResource(0);
		}else if(menstruation==2){
			image_menstruation_1.setBackgroundResource(R.drawable.drop);
			image_menstruation_2.setBackgroundResource(R.drawable.drop);
			image_menstruation_3.setBackgroundResource(0);
			image_menstruation_4.setBackgroundResource(0);
		}else if(menstruation==3){
			image_menstruation_1.setBackgroundResource(R.drawable.drop);
			image_menstruation_2.setBackgroundResource(R.drawable.drop);
			image_menstruation_3.setBackgroundResource(R.drawable.drop);
			image_menstruation_4.setBackgroundResource(0);
		}else if(menstruation==4){
			image_menstruation_1.setBackgroundResource(R.drawable.drop);
			image_menstruation_2.setBackgroundResource(R.drawable.drop);
			image_menstruation_3.setBackgroundResource(R.drawable.drop);
			image_menstruation_4.setBackgroundResource(R.drawable.drop);
		}else{
			image_menstruation_1.setBackgroundResource(0);
			image_menstruation_2.setBackgroundResource(0);
			image_menstruation_3.setBackgroundResource(0);
			image_menstruation_4.setBackgroundResource(0);
		}

		//темппература
		//на всякий пожарный проверка на корректность
		if(temp>0){
			float temper=(float)temp;

			// Values above 1000 are read as ten-thousandths and the rest as tenths, so 366000 and
			// 366 both give 36.6.
			if(temper>1000)
				temper=(float)temp/10000;
			else
				temper=(float)temp/10;

			// Conversion runs only when the stored unit differs from the display unit. The result
			// is cut, not rounded, to two decimals, and a negative result shows as 0.
			if(temp_unit_from_bd!=degrees_unit){
				if(temp_unit_from_bd==1 && degrees_unit==0){//фаренгейты в цельсии
					temper=(int)(((temper - 32) * 0.5555556f)*100)/100f;
					if(temper<0) temper=0;
				}else if(temp_unit_from_bd==0 && degrees_unit==1){//цельсии в фаренгейты
					temper=(int)(((temper * 1.8f) + 32)*100)/100f;
					if(temper<0) temper=0;
				}
			}
			twtemp.setText(temper+(degrees_unit==1?"°F":"°C"));



		}else{
			twtemp.setText("");

		}

		//вес
		//на всякий пожарный проверка на корректность
		if(weight>0){
			float wes=(float)weight/10;
			// Weight is stored in tenths: 655 means 65.5. Truncation to one decimal happens only
			// after a unit change, so 65.5 kg shows as 144.4 lb.
			if(weight_unit_from_bd!=weight_unit){
				if(weight_unit_from_bd==1 && weight_unit==0){//килограммы в фунты
					wes=wes*2.2046225f;
				}else if(weight_unit_from_bd==0 && weight_unit==1){//фунты в килограммы
					wes=wes*0.45359236f;
				}
				wes=(int)(wes*10)/10f;
			}

			twweight.setText(""+wes+" "+(weight_unit==1?getString(R.string.kilogram_short):getString(R.string.pound_short)));     

		}else{
			twweight.setText("");

		}     
		//обхват талии
		//на всякий пожарный проверка на корректность
		if(waist>0){
			// Lengths are stored in tenths, and truncation to one decimal happens only when
			// converting between inches and centimetres.
			float width=(float)waist/10;
			if(length_waist_unit_from_bd!=length_unit){
				if(length_waist_unit_from_bd==1 && length_unit==0){//дюймы в сантиметры
					width=width*2.54f;
				}else if(length_waist_unit_from_bd==0 && length_unit==1){//сантиметры в дюймы
					width=width*0.39370078f;
				}
				width=(int)(width*10)/10f;
			}


			twwaist.setText(""+width+" "+(length_unit==1?getString(R.string.inch):getString(R.string.centimetre_short)));
		}else{
			twwaist.setText("");
		}


		//обхват груди
		//на всякий пожарный проверка на корректность
		if(chest>0){
			float width=(float)chest/10;
			if(length_chest_unit_from_bd!=length_unit){
				if(length_chest_unit_from_bd==1 && length_unit==0){//дюймы в сантиметры
					width=width*2.54f;
				}else if(length_chest_unit_from_bd==0 && length_unit==1){//сантиметры в дюймы
					width=width*0.39370078f;
				}
				width=(int)(width*10)/10f;
			}


			twchest.setText(""+width+" "+(length_unit==1?getString(R.string.inch):getString(R.string.centimetre_short)));
		}else{
			twchest.setText("");
		}

		//обхват бёдер
		//на всякий пожарный проверка на корректность
		if(hip>0){
			float width=(float)hip/10;
			if(length_hip_unit_from_bd!=length_unit){
				if(length_hip_unit_from_bd==1 && length_unit==0){//дюймы в сантиметры
					width=width*2.54f;
				}else if(length_hip_unit_from_bd==0 && length_unit==1){//сантиметры в дюймы
					width=width*0.39370078f;
				}
				width=(int)(width*10)/10f;
			}


			twhip.setText(""+width+" "+(length_unit==1?getString(R.string.inch):getString(R.string.centimetre_short)));
		}else{
			twhip.setText("");
		}

		//кровяное давление - чистая текстовка, то что введено, то и выведено, если некорректно введено в БД, плохо дело
		if(pressure!=null && !pressure.equals("") && pressure.length()>=7){ 
			twpressure.setText(pressure.substring(0,3) + " / " + pressure.substring(4,7));
		}else{
			twpressure.setText("");
		}

		if(heartrate>0){ 
			twpuls.setText(""+heartrate);
		}else{
			twpuls.setText("");
		}

		// User parameters are stored in hundredths: 1234 shows as 12.34. Zero or negative values
		// show nothing.
		if(user_par1>0){ 
			twparameter_1.setText(""+(user_par1/100f));
		}else{
			twparameter_1.setText("");
		}

		if(user_par2>0){ 
			twparameter_2.setText(""+(user_par2/100f));
		}else{
			twparameter_2.setText("");
		}

		if(user_par3>0){ 
			twparameter_3.setText(""+(user_par3/100f));
		}else{
			twparameter_3.setText("");
		}


		draw_charts();


	}

	/**
	 * Reads one diary entry per day for the seven days before dateDay/dateMonth/dateYear. Each
	 * reading is converted into the display units held in degrees_unit, weight_unit and
	 * length_unit, scaled to its own min-max range, and drawn into a bitmap that becomes the
	 * background of the matching chart layout.
	 */
	public void draw_charts() {
		
		//Получаем ссылку на View-блоки
				int width_total = 0;
				// Each chart bitmap is a third of the shorter screen side, so the size does not
				// change with orientation. Example: 720x1280 gives 240 px.
				Display display = getWindowManager().getDefaultDisplay();
				if(display.getHeight()<display.getWidth())
					width_total = display.getHeight()/3;
				else
					width_total = display.getWidth()/3;
				
				LinearLayout temp_chart = (LinearLayout)findViewById(R.id.temp_chart);
				LinearLayout weight_chart = (LinearLayout)findViewById(R.id.weight_chart);
				LinearLayout waist_chart = (LinearLayout)findViewById(R.id.waist_chart);
				LinearLayout chest_chart = (LinearLayout)findViewById(R.id.chest_chart);
				LinearLayout hip_chart = (LinearLayout)findViewById(R.id.hip_chart);
				
				// The bitmap height and the vertical scale of all five charts both come from this
				// dimension, so points always fit between 0 and chart_height.
				int chart_height = (int)getResources().getDimension(R.dimen.page_add1);
				
				// units stored in the settings, used for entries saved with the "system" unit (100)
				int system_degrees_unit = mSettings.getInt("degrees_unit",1);
		    	// Without stored settings, every "system" (100) entry is treated as unit 1.
		    	int system_length_unit = mSettings.getInt("length_unit",1);
		    	int system_weight_unit = mSettings.getInt("weight_unit",1);
				
				//***************************
				float temperature_1 = 0;
				float weight_1 = 0;
				float waist_1 = 0;
				float chest_1 = 0;
				float hip_1 = 0;
				
				// dateMonth is passed straight to Calendar.MONTH, so it must be zero-based
				// (January = 0). The time of day stays at the current time, which these day
				// calculations do not use.
				Calendar currentCal = Calendar.getInstance();
				currentCal.set(Calendar.YEAR,dateYear);
				currentCal.set(Calendar.MONTH,dateMonth);
				currentCal.set(Calendar.DAY_OF_MONTH,dateDay);
				
				// The chart never includes the selected date itself. The first sample is one day
				// before it, and six more steps go further back, for seven days in all.
				// DAY_OF_YEAR arithmetic crosses month and year boundaries, so 1 January steps
				// back to 31 December of the previous year.
				currentCal.add(Calendar.DAY_OF_YEAR, -1);//Второй день
				int ty = currentCal.get(Calendar.YEAR);
	        	int tm = currentCal.get(Calendar.MONTH);
	        	int td = currentCal.get(Calendar.DAY_OF_MONTH);
				
	        	//DATA for charts
				ArrayList<DatabaseDiary.WoDiery> ALLMiniWoDiery = ManController.readALLWoDieryForDay(this, td, tm, ty);
				
				// A null or empty result leaves all five values at 0, which every later step reads
				// as "no reading for this day".
				if(ALLMiniWoDiery!=null)
				{
					if(ALLMiniWoDiery.size()>0) 
					{
						// Only the first diary entry of the day is charted. Any further entries
						// for the same date are ignored.
						temperature_1 = ALLMiniWoDiery.get(0).getTemp();
						int temperature_1_units = ALLMiniWoDiery.get(0).getTempUnit();
						// The stored code 100 must be swapped for the settings unit before
						// comparing with degrees_unit. Otherwise 100 never matches 0 or 1, and the
						// value would pass through unconverted.
						if(temperature_1_units == 100)//System
							temperature_1_units = system_degrees_unit;
						// Raw temperatures are normally stored in tenths, but values above 1000
						// are stored in ten-thousandths. Example: raw 366 / 10 = 36.6, and raw
						// 366000 / 10000 = 36.6. Raw 986 stays under the threshold, so 986 / 10 =
						// 98.6. The test runs on the raw value, before dividing.
						float temperature_1_divider = 10;
						if(temperature_1 > 1000) temperature_1_divider = 10000;
						
						temperature_1 = temperature_1/temperature_1_divider;
						// Conversion runs only for a real reading. Without this check a missing 0
						// would become 32 in F, or -17.8 in C, and would count as a data point.
						// Weight and lengths need no such check, because multiplying 0 by a factor
						// stays 0.
						if(temperature_1!=0)
						{
							if(temperature_1_units != degrees_unit)
							{
								if(temperature_1_units==1 && degrees_unit==0)
								{
									//from F to C
									temperature_1 = (temperature_1 - 32)*0.5555556f;
								}													
								if(temperature_1_units==0 && degrees_unit==1)
								{
									//From C to F
									temperature_1 =  temperature_1*1.8f + 32;
								}		
							}
						}				
						
						// Weight is stored in tenths: raw 652 gives 65.2.
						weight_1       = ALLMiniWoDiery.get(0).getWeight()/10.0f;
						int weight_1_units = ALLMiniWoDiery.get(0).getWeightUnit();
						if(weight_1_units == 100)//System
							weight_1_units = system_weight_unit;
						// Weight unit codes follow the same pattern as the other units. A unit-1
						// value is multiplied by 2.2046225 to show in unit 0, and a unit-0 value
						// by 0.45359236 to show in unit 1. Example: 60.0 in unit 1 shows as 132.28
						// in unit 0. Any other pair of codes leaves the value as stored.
						if(weight_1_units != weight_unit)
						{
							if(weight_1_units==1 && weight_unit==0)
							{
								weight_1 = weight_1*2.2046225f;
							}													
							if(weight_1_units==0 && weight_unit==1)
							{
								weight_1 =  weight_1*0.45359236f;
							}		
						}
						
						// Lengths are stored in tenths: raw 705 gives 70.5.
						waist_1       = ALLMiniWoDiery.get(0).getWaist()/10.0f;
						int waist_1_units = ALLMiniWoDiery.get(0).getLengthWaistUnit();
						if(waist_1_units == 100)//System
							waist_1_units = system_length_unit;
						// 0.39370078 is 1/2.54, so the two branches undo each other. Example: 70.0
						// cm becomes 27.56 in, and 27.56 in becomes 70.0 cm.
						if(waist_1_units != length_unit)
						{
							if(waist_1_units==1 && length_unit==0)
							{
								//IN -> CM
								waist_1 = waist_1*2.54f;
							}													
							if(waist_1_units==0 && length_unit==1)
							{
								//CM -> IN
								waist_1 =  waist_1*0.39370078f;
							}		
						}
						
						chest_1       = ALLMiniWoDiery.get(0).getChest()/10.0f;
						int chest_1_units = ALLMiniWoDiery.get(0).getLengthChestUnit();
						if(chest_1_units == 100)//System
							chest_1_units = system_length_unit;
						if(chest_1_units != length_unit)
						{
							if(chest_1_units==1 && length_unit==0)
							{
								//IN -> CM
								chest_1 = chest_1*2.54f;
							}													
							if(chest_1_units==0 && length_unit==1)
							{
								//CM -> IN
								chest_1 =  chest_1*0.39370078f;
							}		
						}
						
						hip_1         = ALLMiniWoDiery.get(0).getHip()/10.0f;
						int hip_1_units = ALLMiniWoDiery.get(0).getLengthHipUnit();
						if(hip_1_units == 100)//System
							hip_1_units = system_length_unit;
						if(hip_1_units != length_unit)
						{
							if(hip_1_units==1 && length_unit==0)
							{
								//IN -> CM
								hip_1 = hip_1*2.54f;
							}													
							if(hip_1_units==0 && length_unit==1)
							{
								//CM -> IN
								hip_1 =  hip_1*0.39370078f;
							}		
						}
						
						
					}
					// The list is emptied and the reference dropped before the variable is reused
					// for the next day's query.
					ALLMiniWoDiery.clear();
					ALLMiniWoDiery = null;
				}
				
				
				//***************************
				currentCal.add(Calendar.DAY_OF_YEAR, -1);//Третий день
				// currentCal keeps moving back one day per block, so the blocks must run in this
				// order. This block reads two days before the selected date, and its values are
				// drawn at x = 5*delta_w.
				ty = currentCal.get(Calendar.YEAR);
	        	tm = currentCal.get(Calendar.MONTH);
	        	td = currentCal.get(Calendar.DAY_OF_MONTH);
				
	        	//DATA for charts
				ALLMiniWoDiery = ManController.readALLWoDieryForDay(this, td, tm, ty);
				
				// These must start at 0, because 0 is the "no reading" marker tested by the min
				// search and by every path branch.
				float temperature_2 = 0;
				float weight_2 = 0;
				float waist_2 = 0;
				float chest_2 = 0;
				float hip_2 = 0;
				
				if(ALLMiniWoDiery!=null)
				{
					if(ALLMiniWoDiery.size()>0) 
					{
						temperature_2 = ALLMiniWoDiery.get(0).getTemp();
						int temperature_2_units = ALLMiniWoDiery.get(0).getTempUnit();
						if(temperature_2_units == 100)//System
							temperature_2_units = system_degrees_unit;
						float temperature_2_divider = 10;
						if(temperature_2 > 1000) temperature_2_divider = 10000;
						
						temperature_2 = temperature_2/temperature_2_divider;
						if(temperature_2!=0)
						{
							if(temperature_2_units != degrees_unit)
							{
								if(temperature_2_units==1 && degrees_unit==0)
								{
									//from F to C
									temperature_2 = (temperature_2 - 32)*0.5555556f;
								}													
								if(temperature_2_units==0 && degrees_unit==1)
								{
									//From C to F
									temperature_2 =  temperature_2*1.8f + 32;
								}		
							}
						}						
						
						weight_2       = ALLMiniWoDiery.get(0).getWeight()/10.0f;
						int weight_2_units = ALLMiniWoDiery.get(0).getWeightUnit();
						if(weight_2_units == 100)//System
							weight_2_units = system_weight_unit;
						if(weight_2_units != weight_unit)
						{
							if(weight_2_units==1 && weight_unit==0)
							{
								weight_2 = weight_2*2.2046225f;
							}													
							if(weight_2_units==0 && weight_unit==1)
							{
								weight_2 =  weight_2*0.45359236f;
							}		
						}
						
						waist_2       = ALLMiniWoDiery.get(0).getWaist()/10.0f;
						int waist_2_units = ALLMiniWoDiery.get(0).getLengthWaistUnit();
						if(waist_2_units == 100)//System
							waist_2_units = system_length_unit;
						if(waist_2_units != length_unit)
						{
							if(waist_2_units==1 && length_unit==0)
							{
								//IN -> CM
								waist_2 = waist_2*2.54f;
							}													
							if(waist_2_units==0 && length_unit==1)
							{
								//CM -> IN
								waist_2 =  waist_2*0.39370078f;
							}		
						}
						
						chest_2       = ALLMiniWoDiery.get(0).getChest()/10.0f;
						int chest_2_units = ALLMiniWoDiery.get(0).getLengthChestUnit();
						if(chest_2_units == 100)//System
							chest_2_units = system_length_unit;
						if(chest_2_units != length_unit)
						{
							if(chest_2_units==1 && length_unit==0)
							{
								//IN -> CM
								chest_2 = chest_2*2.54f;
							}													
							if(chest_2_units==0 && length_unit==1)
							{
								//CM -> IN
								chest_2 =  chest_2*0.39370078f;
							}		
						}
						
						hip_2         = ALLMiniWoDiery.get(0).getHip()/10.0f;
						int hip_2_units = ALLMiniWoDiery.get(0).getLengthHipUnit();
						if(hip_2_units == 100)//System
							hip_2_units = system_length_unit;
						if(hip_2_units != length_unit)
						{
							if(hip_2_units==1 && length_unit==0)
							{
								//IN -> CM
								hip_2 = hip_2*2.54f;
							}													
							if(hip_2_units==0 && length_unit==1)
							{
								//CM -> IN
								hip_2 =  hip_2*0.39370078f;
							}		
						}										
					}
					ALLMiniWoDiery.clear();
					ALLMiniWoDiery = null;
				}				
				
				
				
				//***************************
				currentCal.add(Calendar.DAY_OF_YEAR, -1);//Четвертый день
				// Three days before the selected date; these values are drawn at x = 4*delta_w.
				ty = currentCal.get(Calendar.YEAR);
	        	tm = currentCal.get(Calendar.MONTH);
	        	td = currentCal.get(Calendar.DAY_OF_MONTH);
				
	        	//DATA for charts
				ALLMiniWoDiery = ManController.readALLWoDieryForDay(this, td, tm, ty);
				
				float temperature_3 = 0;
				float weight_3 = 0;
				float waist_3 = 0;
				float chest_3 = 0;
				float hip_3 = 0;
				
				if(ALLMiniWoDiery!=null)
				{
					if(ALLMiniWoDiery.size()>0) 
					{
						temperature_3 = ALLMiniWoDiery.get(0).getTemp();
						int temperature_3_units = ALLMiniWoDiery.get(0).getTempUnit();
						if(temperature_3_units == 100)//System
							temperature_3_units = system_degrees_unit;
						float temperature_3_divider = 10;
						if(temperature_3 > 1000) temperature_3_divider = 10000;
						
						temperature_3 = temperature_3/temperature_3_divider;
						if(temperature_3!=0)
						{
							if(temperature_3_units != degrees_unit)
							{
								if(temperature_3_units==1 && degrees_unit==0)
								{
									//from F to C
									temperature_3 = (temperature_3 - 32)*0.5555556f;
								}													
								if(temperature_3_units==0 && degrees_unit==1)
								{
									//From C to F
									temperature_3 =  temperature_3*1.8f + 32;
								}		
							}
						}						
						
						weight_3       = ALLMiniWoDiery.get(0).getWeight()/10.0f;
						int weight_3_units = ALLMiniWoDiery.get(0).getWeightUnit();
						if(weight_3_units == 100)//System
							weight_3_units = system_weight_unit;
						if(weight_3_units != weight_unit)
						{
							if(weight_3_units==1 && weight_unit==0)
							{
								weight_3 = weight_3*2.2046225f;
							}													
							if(weight_3_units==0 && weight_unit==1)
							{
								weight_3 =  weight_3*0.45359236f;
							}		
						}
						
						waist_3       = ALLMiniWoDiery.get(0).getWaist()/10.0f;
						int waist_3_units = ALLMiniWoDiery.get(0).getLengthWaistUnit();
						if(waist_3_units == 100)//System
							waist_3_units = system_length_unit;
						if(waist_3_units != length_unit)
						{
							if(waist_3_units==1 && length_unit==0)
							{
								//IN -> CM
								waist_3 = waist_3*2.54f;
							}													
							if(waist_3_units==0 && length_unit==1)
							{
								//CM -> IN
								waist_3 =  waist_3*0.39370078f;
							}		
						}
						
						chest_3       = ALLMiniWoDiery.get(0).getChest()/10.0f;
						int chest_3_units = ALLMiniWoDiery.get(0).getLengthChestUnit();
						if(chest_3_units == 100)//System
							chest_3_units = system_length_unit;
						if(chest_3_units != length_unit)
						{
							if(chest_3_units==1 && length_unit==0)
							{
								//IN -> CM
								chest_3 = chest_3*2.54f;
							}													
							if(chest_3_units==0 && length_unit==1)
							{
								//CM -> IN
								chest_3 =  chest_3*0.39370078f;
							}		
						}
						
						hip_3         = ALLMiniWoDiery.get(0).getHip()/10.0f;
						int hip_3_units = ALLMiniWoDiery.get(0).getLengthHipUnit();
						if(hip_3_units == 100)//System
							hip_3_units = system_length_unit;
						if(hip_3_units != length_unit)
						{
							if(hip_3_units==1 && length_unit==0)
							{
								//IN -> CM
								hip_3 = hip_3*2.54f;
							}													
							if(hip_3_units==0 && length_unit==1)
							{
								//CM -> IN
								hip_3 =  hip_3*0.39370078f;
							}		
						}
						
						
					}
					ALLMiniWoDiery.clear();
					ALLMiniWoDiery = null;
				}
				
				
				//***************************
				currentCal.add(Calendar.DAY_OF_YEAR, -1);//Пятый день
				// Four days before the selected date; these values are drawn at x = 3*delta_w.
				ty = currentCal.get(Calendar.YEAR);
	        	tm = currentCal.get(Calendar.MONTH);
	        	td = currentCal.get(Calendar.DAY_OF_MONTH);
				
	        	//DATA for charts
				ALLMiniWoDiery = ManController.readALLWoDieryForDay(this, td, tm, ty);
				
				float temperature_4 = 0;
				float weight_4 = 0;
				float waist_4 = 0;
				float chest_4 = 0;
				float hip_4 = 0;
				
				if(ALLMiniWoDiery!=null)
				{
					if(ALLMiniWoDiery.size()>0) 
					{
						temperature_4 = ALLMiniWoDiery.get(0).getTemp();
						int temperature_4_units = ALLMiniWoDiery.get(0).getTempUnit();
						if(temperature_4_units == 100)//System
							temperature_4_units = system_degrees_unit;
						float temperature_4_divider = 10;
						if(temperature_4 > 1000) temperature_4_divider = 10000;
						
						temperature_4 = temperature_4/temperature_4_divider;
						if(temperature_4!=0)
						{
							if(temperature_4_units != degrees_unit)
							{
								if(temperature_4_units==1 && degrees_unit==0)
								{
									//from F to C
									temperature_4 = (temperature_4 - 32)*0.5555556f;
								}													
								if(temperature_4_units==0 && degrees_unit==1)
								{
									//From C to F
									temperature_4 =  temperature_4*1.8f + 32;
								}		
							}
						}						
						
						weight_4       = ALLMiniWoDiery.get(0).getWeight()/10.0f;
						int weight_4_units = ALLMiniWoDiery.get(0).getWeightUnit();
						if(weight_4_units == 100)//System
							weight_4_units = system_weight_unit;
						if(weight_4_units != weight_unit)
						{
							if(weight_4_units==1 && weight_unit==0)
							{
								weight_4 = weight_4*2.2046225f;
							}													
							if(weight_4_units==0 && weight_unit==1)
							{
								weight_4 =  weight_4*0.45359236f;
							}		
						}
						
						waist_4       = ALLMiniWoDiery.get(0).getWaist()/10.0f;
						int waist_4_units = ALLMiniWoDiery.get(0).getLengthWaistUnit();
						if(waist_4_units == 100)//System
							waist_4_units = system_length_unit;
						if(waist_4_units != length_unit)
						{
							if(waist_4_units==1 && length_unit==0)
							{
								//IN -> CM
								waist_4 = waist_4*2.54f;
							}													
							if(waist_4_units==0 && length_unit==1)
							{
								//CM -> IN
								waist_4 =  waist_4*0.39370078f;
							}		
						}
						
						chest_4       = ALLMiniWoDiery.get(0).getChest()/10.0f;
						int chest_4_units = ALLMiniWoDiery.get(0).getLengthChestUnit();
						if(chest_4_units == 100)//System
							chest_4_units = system_length_unit;
						if(chest_4_units != length_unit)
						{
							if(chest_4_units==1 && length_unit==0)
							{
								//IN -> CM
								chest_4 = chest_4*2.54f;
							}													
							if(chest_4_units==0 && length_unit==1)
							{
								//CM -> IN
								chest_4 =  chest_4*0.39370078f;
							}		
						}
						
						hip_4         = ALLMiniWoDiery.get(0).getHip()/10.0f;
						int hip_4_units = ALLMiniWoDiery.get(0).getLengthHipUnit();
						if(hip_4_units == 100)//System
							hip_4_units = system_length_unit;
						if(hip_4_units != length_unit)
						{
							if(hip_4_units==1 && length_unit==0)
							{
								//IN -> CM
								hip_4 = hip_4*2.54f;
							}													
							if(hip_4_units==0 && length_unit==1)
							{
								//CM -> IN
								hip_4 =  hip_4*0.39370078f;
							}		
						}										
					}
					ALLMiniWoDiery.clear();
					ALLMiniWoDiery = null;
				}
				
				
				
				//***************************
				currentCal.add(Calendar.DAY_OF_YEAR, -1);//Шестой день
				// Five days before the selected date; these values are drawn at x = 2*delta_w.
				ty = currentCal.get(Calendar.YEAR);
	        	tm = currentCal.get(Calendar.MONTH);
	        	td = currentCal.get(Calendar.DAY_OF_MONTH);
				
	        	//DATA for charts
				ALLMiniWoDiery = ManController.readALLWoDieryForDay(this, td, tm, ty);
				
				float temperature_5 = 0;
				float weight_5 = 0;
				float waist_5 = 0;
				float chest_5 = 0;
				float hip_5 = 0;
				
				if(ALLMiniWoDiery!=null)
				{
					if(ALLMiniWoDiery.size()>0) 
					{
						temperature_5 = ALLMiniWoDiery.get(0).getTemp();
						int temperature_5_units = ALLMiniWoDiery.get(0).getTempUnit();
						if(temperature_5_units == 100)//System
							temperature_5_units = system_degrees_unit;
						float temperature_5_divider = 10;
						if(temperature_5 > 1000) temperature_5_divider = 10000;
						
						temperature_5 = temperature_5/temperature_5_divider;
						if(temperature_5!=0)
						{
							if(temperature_5_units != degrees_unit)
							{
								if(temperature_5_units==1 && degrees_unit==0)
								{
									//from F to C
									temperature_5 = (temperature_5 - 32)*0.5555556f;
								}													
								if(temperature_5_units==0 && degrees_unit==1)
								{
									//From C to F
									temperature_5 =  temperature_5*1.8f + 32;
								}		
							}
						}						
						
						weight_5       = ALLMiniWoDiery.get(0).getWeight()/10.0f;
						int weight_5_units = ALLMiniWoDiery.get(0).getWeightUnit();
						if(weight_5_units == 100)//System
							weight_5_units = system_weight_unit;
						if(weight_5_units != weight_unit)
						{
							if(weight_5_units==1 && weight_unit==0)
							{
								weight_5 = weight_5*2.2046225f;
							}													
							if(weight_5_units==0 && weight_unit==1)
							{
								weight_5 =  weight_5*0.45359236f;
							}		
						}
						
						waist_5       = ALLMiniWoDiery.get(0).getWaist()/10.0f;
						int waist_5_units = ALLMiniWoDiery.get(0).getLengthWaistUnit();
						if(waist_5_units == 100)//System
							waist_5_units = system_length_unit;
						if(waist_5_units != length_unit)
						{
							if(waist_5_units==1 && length_unit==0)
							{
								//IN -> CM
								waist_5 = waist_5*2.54f;
							}													
							if(waist_5_units==0 && length_unit==1)
							{
								//CM -> IN
								waist_5 =  waist_5*0.39370078f;
							}		
						}
						
						chest_5       = ALLMiniWoDiery.get(0).getChest()/10.0f;
						int chest_5_units = ALLMiniWoDiery.get(0).getLengthChestUnit();
						if(chest_5_units == 100)//System
							chest_5_units = system_length_unit;
						if(chest_5_units != length_unit)
						{
							if(chest_5_units==1 && length_unit==0)
							{
								//IN -> CM
								chest_5 = chest_5*2.54f;
							}													
							if(chest_5_units==0 && length_unit==1)
							{
								//CM -> IN
								chest_5 =  chest_5*0.39370078f;
							}		
						}
						
						hip_5         = ALLMiniWoDiery.get(0).getHip()/10.0f;
						int hip_5_units = ALLMiniWoDiery.get(0).getLengthHipUnit();
						if(hip_5_units == 100)//System
							hip_5_units = system_length_unit;
						if(hip_5_units != length_unit)
						{
							if(hip_5_units==1 && length_unit==0)
							{
								//IN -> CM
								hip_5 = hip_5*2.54f;
							}													
							if(hip_5_units==0 && length_unit==1)
							{
								//CM -> IN
								hip_5 =  hip_5*0.39370078f;
							}		
						}
						
						
					}
					ALLMiniWoDiery.clear();
					ALLMiniWoDiery = null;
				}
				
				
				//***************************
				currentCal.add(Calendar.DAY_OF_YEAR, -1);//Седьмой день
				// Six days before the selected date; these values are drawn at x = delta_w.
				ty = currentCal.get(Calendar.YEAR);
	        	tm = currentCal.get(Calendar.MONTH);
	        	td = currentCal.get(Calendar.DAY_OF_MONTH);
				
	        	//DATA for charts
				ALLMiniWoDiery = ManController.readALLWoDieryForDay(this, td, tm, ty);
				
				float temperature_6 = 0;
				float weight_6 = 0;
				float waist_6 = 0;
				float chest_6 = 0;
				float hip_6 = 0;
				
				if(ALLMiniWoDiery!=null)
				{
					if(ALLMiniWoDiery.size()>0) 
					{
						temperature_6 = ALLMiniWoDiery.get(0).getTemp();
						int temperature_6_units = ALLMiniWoDiery.get(0).getTempUnit();
						if(temperature_6_units == 100)//System
							temperature_6_units = system_degrees_unit;
						float temperature_6_divider = 10;
						if(temperature_6 > 1000) temperature_6_divider = 10000;
						
						temperature_6 = temperature_6/temperature_6_divider;
						if(temperature_6!=0)
						{
							if(temperature_6_units != degrees_unit)
							{
								if(temperature_6_units==1 && degrees_unit==0)
								{
									//from F to C
									temperature_6 = (temperature_6 - 32)*0.5555556f;
								}													
								if(temperature_6_units==0 && degrees_unit==1)
								{
									//From C to F
									temperature_6 =  temperature_6*1.8f + 32;
								}		
							}
						}						
						
						weight_6       = ALLMiniWoDiery.get(0).getWeight()/10.0f;
						int weight_6_units = ALLMiniWoDiery.get(0).getWeightUnit();
						if(weight_6_units == 100)//System
							weight_6_units = system_weight_unit;
						if(weight_6_units != weight_unit)
						{
							if(weight_6_units==1 && weight_unit==0)
							{
								weight_6 = weight_6*2.2046225f;
							}													
							if(weight_6_units==0 && weight_unit==1)
							{
								weight_6 =  weight_6*0.45359236f;
							}		
						}
						
						waist_6       = ALLMiniWoDiery.get(0).getWaist()/10.0f;
						int waist_6_units = ALLMiniWoDiery.get(0).getLengthWaistUnit();
						if(waist_6_units == 100)//System
							waist_6_units = system_length_unit;
						if(waist_6_units != length_unit)
						{
							if(waist_6_units==1 && length_unit==0)
							{
								//IN -> CM
								waist_6 = waist_6*2.54f;
							}													
							if(waist_6_units==0 && length_unit==1)
							{
								//CM -> IN
								waist_6 =  waist_6*0.39370078f;
							}		
						}
						
						chest_6       = ALLMiniWoDiery.get(0).getChest()/10.0f;
						int chest_6_units = ALLMiniWoDiery.get(0).getLengthChestUnit();
						if(chest_6_units == 100)//System
							chest_6_units = system_length_unit;
						if(chest_6_units != length_unit)
						{
							if(chest_6_units==1 && length_unit==0)
							{
								//IN -> CM
								chest_6 = chest_6*2.54f;
							}													
							if(chest_6_units==0 && length_unit==1)
							{
								//CM -> IN
								chest_6 =  chest_6*0.39370078f;
							}		
						}
						
						hip_6         = ALLMiniWoDiery.get(0).getHip()/10.0f;
						int hip_6_units = ALLMiniWoDiery.get(0).getLengthHipUnit();
						if(hip_6_units == 100)//System
							hip_6_units = system_length_unit;
						if(hip_6_units != length_unit)
						{
							if(hip_6_units==1 && length_unit==0)
							{
								//IN -> CM
								hip_6 = hip_6*2.54f;
							}													
							if(hip_6_units==0 && length_unit==1)
							{
								//CM -> IN
								hip_6 =  hip_6*0.39370078f;
							}		
						}										
					}
					ALLMiniWoDiery.clear();
					ALLMiniWoDiery = null;
				}
				
				
				
				//***************************
				currentCal.add(Calendar.DAY_OF_YEAR, -1);//Восьмой день
				// Seven days before the selected date, the oldest sample. It is drawn at x = 0,
				// the left edge.
				ty = currentCal.get(Calendar.YEAR);
	        	tm = currentCal.get(Calendar.MONTH);
	        	td = currentCal.get(Calendar.DAY_OF_MONTH);
				
	        	//DATA for charts
				ALLMiniWoDiery = ManController.readALLWoDieryForDay(this, td, tm, ty);
				
				float temperature_7 = 0;
				float weight_7 = 0;
				float waist_7 = 0;
				float chest_7 = 0;
				float hip_7 = 0;
				
				if(ALLMiniWoDiery!=null)
				{
					if(ALLMiniWoDiery.size()>0) 
					{
						temperature_7 = ALLMiniWoDiery.get(0).getTemp();
						int temperature_7_units = ALLMiniWoDiery.get(0).getTempUnit();
						if(temperature_7_units == 100)//System
							temperature_7_units = system_degrees_unit;
						float temperature_7_divider = 10;
						if(temperature_7 > 1000) temperature_7_divider = 10000;
						
						temperature_7 = temperature_7/temperature_7_divider;
						if(temperature_7!=0)
						{
							if(temperature_7_units != degrees_unit)
							{
								if(temperature_7_units==1 && degrees_unit==0)
								{
									//from F to C
									temperature_7 = (temperature_7 - 32)*0.5555556f;
								}													
								if(temperature_7_units==0 && degrees_unit==1)
								{
									//From C to F
									temperature_7 =  temperature_7*1.8f + 32;
								}		
							}
						}						
						
						weight_7       = ALLMiniWoDiery.get(0).getWeight()/10.0f;
						int weight_7_units = ALLMiniWoDiery.get(0).getWeightUnit();
						if(weight_7_units == 100)//System
							weight_7_units = system_weight_unit;
						if(weight_7_units != weight_unit)
						{
							if(weight_7_units==1 && weight_unit==0)
							{
								weight_7 = weight_7*2.2046225f;
							}													
							if(weight_7_units==0 && weight_unit==1)
							{
								weight_7 =  weight_7*0.45359236f;
							}		
						}
						
						waist_7       = ALLMiniWoDiery.get(0).getWaist()/10.0f;
						int waist_7_units = ALLMiniWoDiery.get(0).getLengthWaistUnit();
						if(waist_7_units == 100)//System
							waist_7_units = system_length_unit;
						if(waist_7_units != length_unit)
						{
							if(waist_7_units==1 && length_unit==0)
							{
								//IN -> CM
								waist_7 = waist_7*2.54f;
							}													
							if(waist_7_units==0 && length_unit==1)
							{
								//CM -> IN
								waist_7 =  waist_7*0.39370078f;
							}		
						}
						
						chest_7       = ALLMiniWoDiery.get(0).getChest()/10.0f;
						int chest_7_units = ALLMiniWoDiery.get(0).getLengthChestUnit();
						if(chest_7_units == 100)//System
							chest_7_units = system_length_unit;
						if(chest_7_units != length_unit)
						{
							if(chest_7_units==1 && length_unit==0)
							{
								//IN -> CM
								chest_7 = chest_7*2.54f;
							}													
							if(chest_7_units==0 && length_unit==1)
							{
								//CM -> IN
								chest_7 =  chest_7*0.39370078f;
							}		
						}
						
						hip_7         = ALLMiniWoDiery.get(0).getHip()/10.0f;
						int hip_7_units = ALLMiniWoDiery.get(0).getLengthHipUnit();
						if(hip_7_units == 100)//System
							hip_7_units = system_length_unit;
						if(hip_7_units != length_unit)
						{
							if(hip_7_units==1 && length_unit==0)
							{
								//IN -> CM
								hip_7 = hip_7*2.54f;
							}													
							if(hip_7_units==0 && length_unit==1)
							{
								//CM -> IN
								hip_7 =  hip_7*0.39370078f;
							}		
						}										
					}
					ALLMiniWoDiery.clear();
					ALLMiniWoDiery = null;
				}
				
				//******************END DATA********************************************************************
				
				float delta_w = width_total/7;//width of column
				
				float max_for_temp = -100000;
				float min_for_temp = 100000;
				// Zero means no reading for that day, so only positive values can lower the
				// minimum. Otherwise a missing day would pull the scale down to 0 and flatten the
				// line.
				if(temperature_1>0 && temperature_1<min_for_temp)
					min_for_temp = temperature_1;
				if(temperature_2>0 && temperature_2<min_for_temp)
					min_for_temp = temperature_2;
				if(temperature_3>0 && temperature_3<min_for_temp)
					min_for_temp = temperature_3;
				if(temperature_4>0 && temperature_4<min_for_temp)
					min_for_temp = temperature_4;
				if(temperature_5>0 && temperature_5<min_for_temp)
					min_for_temp = temperature_5;
				if(temperature_6>0 && temperature_6<min_for_temp)
					min_for_temp = temperature_6;
				if(temperature_7>0 && temperature_7<min_for_temp)
					min_for_temp = temperature_7;
					
				// The -100000 start value is overwritten here: the maximum is taken over all seven
				// days, zeros included. Any positive reading therefore decides it.
				max_for_temp = Math.max(temperature_1, temperature_2);				
				max_for_temp = Math.max(max_for_temp, temperature_3);
				max_for_temp = Math.max(max_for_temp, temperature_4);
				max_for_temp = Math.max(max_for_temp, temperature_5);
				max_for_temp = Math.max(max_for_temp, temperature_6);
				max_for_temp = Math.max(max_for_temp, temperature_7);
				
				// Maps the value range onto the chart height, so y = (max - value) * delta_h puts
				// the highest reading at y = 0 (top) and the lowest at y = chart_height (bottom).
				// Example: chart_height 100, max 37.0, min 36.0 gives delta_h 100, and a reading
				// of 36.5 is drawn at y = 50.
				float delta_h = (max_for_temp > min_for_temp) ? (chart_height)/(max_for_temp-min_for_temp) : 0;
				
				float max_for_weight = -100000;
				float min_for_weight = 100000;
				if(weight_1>0 && weight_1<min_for_weight)
					min_for_weight = weight_1;
				if(weight_2>0 && weight_2<min_for_weight)
					min_for_weight = weight_2;
				if(weight_3>0 && weight_3<min_for_weight)
					min_for_weight = weight_3;
				if(weight_4>0 && weight_4<min_for_weight)
					min_for_weight = weight_4;
				if(weight_5>0 && weight_5<min_for_weight)
					min_for_weight = weight_5;
				if(weight_6>0 && weight_6<min_for_weight)
					min_for_weight = weight_6;
				if(weight_7>0 && weight_7<min_for_weight)
					min_for_weight = weight_7;
					
				max_for_weight = Math.max(weight_1, weight_2);
				
				max_for_weight = Math.max(max_for_weight, weight_3);
				max_for_weight = Math.max(max_for_weight, weight_4);
				max_for_weight = Math.max(max_for_weight, weight_5);
				max_for_weight = Math.max(max_for_weight, weight_6);
				max_for_weight = Math.max(max_for_weight, weight_7);
				
				// Weight scale, using the same y = (max - value) * scale mapping as the
				// temperature chart.
				float delta_h_w = (max_for_weight > min_for_weight) ? (chart_height)/(max_for_weight-min_for_weight) : 0;
				
				float max_for_waist = -100000;
				float min_for_waist = 100000;
				if(waist_1>0 && waist_1<min_for_waist)
					min_for_waist = waist_1;
				if(waist_2>0 && waist_2<min_for_waist)
					min_for_waist = waist_2;
				if(waist_3>0 && waist_3<min_for_waist)
					min_for_waist = waist_3;
				if(waist_4>0 && waist_4<min_for_waist)
					min_for_waist = waist_4;
				if(waist_5>0 && waist_5<min_for_waist)
					min_for_waist = waist_5;
				if(waist_6>0 && waist_6<min_for_waist)
					min_for_waist = waist_6;
				if(waist_7>0 && waist_7<min_for_waist)
					min_for_waist = waist_7;
					
				max_for_waist = Math.max(waist_1, waist_2);
				
				max_for_waist = Math.max(max_for_waist, waist_3);
				max_for_waist = Math.max(max_for_waist, waist_4);
				max_for_waist = Math.max(max_for_waist, waist_5);
				max_for_waist = Math.max(max_for_waist, waist_6);
				max_for_waist = Math.max(max_for_waist, waist_7);
				
				// Waist scale, with the same mapping.
				float delta_h_wa = (max_for_waist > min_for_waist) ? (chart_height)/(max_for_waist-min_for_waist) : 0;
				
				float max_for_chest = -100000;
				float min_for_chest = 100000;
				if(chest_1>0 && chest_1<min_for_chest)
					min_for_chest = chest_1;
				if(chest_2>0 && chest_2<min_for_chest)
					min_for_chest = chest_2;
				if(chest_3>0 && chest_3<min_for_chest)
					min_for_chest = chest_3;
				if(chest_4>0 && chest_4<min_for_chest)
					min_for_chest = chest_4;
				if(chest_5>0 && chest_5<min_for_chest)
					min_for_chest = chest_5;
				if(chest_6>0 && chest_6<min_for_chest)
					min_for_chest = chest_6;
				if(chest_7>0 && chest_7<min_for_chest)
					min_for_chest = chest_7;
					
				max_for_chest = Math.max(chest_1, chest_2);
				
				max_for_chest = Math.max(max_for_chest, chest_3);
				max_for_chest = Math.max(max_for_chest, chest_4);
				max_for_chest = Math.max(max_for_chest, chest_5);
				max_for_chest = Math.max(max_for_chest, chest_6);
				max_for_chest = Math.max(max_for_chest, chest_7);
				
				
				// Chest scale, with the same mapping.
				float delta_h_c = (max_for_chest > min_for_chest) ? (chart_height)/(max_for_chest-min_for_chest) : 0;
				
				float max_for_hip = -100000;
				float min_for_hip = 100000;
				if(hip_1>0 && hip_1<min_for_hip)
					min_for_hip = hip_1;
				if(hip_2>0 && hip_2<min_for_hip)
					min_for_hip = hip_2;
				if(hip_3>0 && hip_3<min_for_hip)
					min_for_hip = hip_3;
				if(hip_4>0 && hip_4<min_for_hip)
					min_for_hip = hip_4;
				if(hip_5>0 && hip_5<min_for_hip)
					min_for_hip = hip_5;
				if(hip_6>0 && hip_6<min_for_hip)
					min_for_hip = hip_6;
				if(hip_7>0 && hip_7<min_for_hip)
					min_for_hip = hip_7;
					
				max_for_hip = Math.max(hip_1, hip_2);
				
				max_for_hip = Math.max(max_for_hip, hip_3);
				max_for_hip = Math.max(max_for_hip, hip_4);
				max_for_hip = Math.max(max_for_hip, hip_5);
				max_for_hip = Math.max(max_for_hip, hip_6);
				max_for_hip = Math.max(max_for_hip, hip_7);
				
				// One Paint serves all five charts. A change here, such as the 10 px stroke,
				// alters every chart.
				Paint pcharts = new Paint();
			    pcharts.setColor(Color.WHITE);
			    pcharts.setStrokeWidth(10.0f);
			    pcharts.setDither(true); 
				pcharts.setStyle(Paint.Style.STROKE); 
				pcharts.setStrokeJoin(Paint.Join.ROUND); 
				pcharts.setStrokeCap(Paint.Cap.ROUND);
				
				// Hip scale, the same formula as delta_h. It must be computed before the hip path
				// below uses it.
				float delta_h_h = (max_for_hip > min_for_hip) ? (chart_height)/(max_for_hip-min_for_hip) : 0;
				
				// The corner radius matches the 10 px stroke, so sharp turns between days show as
				// curves rather than spikes.
				pcharts.setPathEffect(new CornerPathEffect(10));// скругленность углов
				pcharts.setAntiAlias (true);
				
				// ARGB_8888 bitmaps start fully transparent, so only the white line shows over the
				// layout's own background.
				Bitmap bmp = Bitmap.createBitmap(width_total,chart_height,Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bmp);
						
				Path path = new Path();	
				// The path starts at the oldest day that has a non-zero reading and runs forward
				// in time to the right. Day 7, the earliest, sits at x = 0, and day 1, the day
				// before the selected date, sits at x = 6*delta_w. Later days with no reading are
				// skipped, so the line joins straight across the gap. If only temperature_1 is
				// non-zero, no branch matches, the path stays empty and the chart is blank.
				if(temperature_7!=0)
				{
					// delta_w comes from integer division: width_total / 7 with width_total = 240
					// gives 34, not 34.29. The last point sits at 6 * 34 = 204, leaving 36 px of
					// empty space to its right.
					path.moveTo(0,  (max_for_temp - temperature_7)*delta_h);//1
					
					if(temperature_6>0)
						path.lineTo(delta_w*1,  (max_for_temp - temperature_6)*delta_h);//2
					if(temperature_5>0)
						path.lineTo(delta_w*2,  (max_for_temp - temperature_5)*delta_h);//3
					if(temperature_4>0)
						path.lineTo(delta_w*3,  (max_for_temp - temperature_4)*delta_h);//4						
					if(temperature_3>0)
						path.lineTo(delta_w*4,  (max_for_temp - temperature_3)*delta_h);//5
					if(temperature_2>0)
						path.lineTo(delta_w*5,  (max_for_temp - temperature_2)*delta_h);//6
					if(temperature_1>0)
						path.lineTo(delta_w*6,  (max_for_temp - temperature_1)*delta_h);//7
				}
				else if(temperature_6!=0)
				{
					path.moveTo(delta_w*1,  (max_for_temp - temperature_6)*delta_h);//1
					if(temperature_5>0)
						path.lineTo(delta_w*2,  (max_for_temp - temperature_5)*delta_h);//2
					if(temperature_4>0)
						path.lineTo(delta_w*3,  (max_for_temp - temperature_4)*delta_h);//3
					if(temperature_3>0)
						path.lineTo(delta_w*4,  (max_for_temp - temperature_3)*delta_h);//4						
					if(temperature_2>0)
						path.lineTo(delta_w*5,  (max_for_temp - temperature_2)*delta_h);//5
					if(temperature_1>0)
						path.lineTo(delta_w*6,  (max_for_temp - temperature_1)*delta_h);//6
				}
				else if(temperature_5!=0)
				{
					path.moveTo(delta_w*2,  (max_for_temp - temperature_5)*delta_h);//1
					if(temperature_4>0)
						path.lineTo(delta_w*3,  (max_for_temp - temperature_4)*delta_h);//2
					if(temperature_3>0)
						path.lineTo(delta_w*4,  (max_for_temp - temperature_3)*delta_h);//3						
					if(temperature_2>0)
						path.lineTo(delta_w*5,  (max_for_temp - temperature_2)*delta_h);//4
					if(temperature_1>0)
						path.lineTo(delta_w*6,  (max_for_temp - temperature_1)*delta_h);//5
				}
				else if(temperature_4!=0)
				{
					path.moveTo(delta_w*3,  (max_for_temp - temperature_4)*delta_h);//1
					if(temperature_3>0)
						path.lineTo(delta_w*4,  (max_for_temp - temperature_3)*delta_h);//2						
					if(temperature_2>0)
						path.lineTo(delta_w*5,  (max_for_temp - temperature_2)*delta_h);//3
					if(temperature_1>0)
						path.lineTo(delta_w*6,  (max_for_temp - temperature_1)*delta_h);//4
				}
				else if(temperature_3!=0)
				{
					path.moveTo(delta_w*4,  (max_for_temp - temperature_3)*delta_h);//1						
					if(temperature_2>0)
						path.lineTo(delta_w*5,  (max_for_temp - temperature_2)*delta_h);//2
					if(temperature_1>0)
						path.lineTo(delta_w*6,  (max_for_temp - temperature_1)*delta_h);//3
				}
				else if(temperature_2!=0)
				{
					path.moveTo(delta_w*5,  (max_for_temp - temperature_2)*delta_h);//1
					if(temperature_1>0)
						path.lineTo(delta_w*6,  (max_for_temp - temperature_1)*delta_h);//2
				}
				
				
				// Each chart gets its own bitmap, canvas and path, and these become the view's
				// background. A redraw therefore replaces the chart instead of drawing over the
				// old one.
				canvas.drawPath(path, pcharts);					
				// The finished bitmap becomes the background of temp_chart. Any child views of
				// that layout draw on top of the line.
				temp_chart.setBackgroundDrawable(new BitmapDrawable(bmp));
				
				
				Bitmap bmpw = Bitmap.createBitmap(width_total,chart_height,Bitmap.Config.ARGB_8888);
				Canvas canvasw = new Canvas(bmpw);
						
				Path pathw = new Path();	
				// Same layout as the temperature path: the oldest non-zero day starts the line at
				// its own x position. A weight only on the day before the selected date draws
				// nothing.
				if(weight_7!=0)
				{
					pathw.moveTo(0,  (max_for_weight - weight_7)*delta_h_w);//1
					
					if(weight_6>0)
						pathw.lineTo(delta_w*1,  (max_for_weight - weight_6)*delta_h_w);//2
					if(weight_5>0)
						pathw.lineTo(delta_w*2,  (max_for_weight - weight_5)*delta_h_w);//3
					if(weight_4>0)
						pathw.lineTo(delta_w*3,  (max_for_weight - weight_4)*delta_h_w);//4						
					if(weight_3>0)
						pathw.lineTo(delta_w*4,  (max_for_weight - weight_3)*delta_h_w);//5
					if(weight_2>0)
						pathw.lineTo(delta_w*5,  (max_for_weight - weight_2)*delta_h_w);//6
					if(weight_1>0)
						pathw.lineTo(delta_w*6,  (max_for_weight - weight_1)*delta_h_w);//7
				}
				else if(weight_6!=0)
				{
					pathw.moveTo(delta_w*1,  (max_for_weight - weight_6)*delta_h_w);//1
					if(weight_5>0)
						pathw.lineTo(delta_w*2,  (max_for_weight - weight_5)*delta_h_w);//2
					if(weight_4>0)
						pathw.lineTo(delta_w*3,  (max_for_weight - weight_4)*delta_h_w);//3
					if(weight_3>0)
						pathw.lineTo(delta_w*4,  (max_for_weight - weight_3)*delta_h_w);//4						
					if(weight_2>0)
						pathw.lineTo(delta_w*5,  (max_for_weight - weight_2)*delta_h_w);//5
					if(weight_1>0)
						pathw.lineTo(delta_w*6,  (max_for_weight - weight_1)*delta_h_w);//6
				}
				else if(weight_5!=0)
				{
					pathw.moveTo(delta_w*2,  (max_for_weight - weight_5)*delta_h_w);//1
					if(weight_4>0)
						pathw.lineTo(delta_w*3,  (max_for_weight - weight_4)*delta_h_w);//2
					if(weight_3>0)
						pathw.lineTo(delta_w*4,  (max_for_weight - weight_3)*delta_h_w);//3						
					if(weight_2>0)
						pathw.lineTo(delta_w*5,  (max_for_weight - weight_2)*delta_h_w);//4
					if(weight_1>0)
						pathw.lineTo(delta_w*6,  (max_for_weight - weight_1)*delta_h_w);//5
				}
				else if(weight_4!=0)
				{
					pathw.moveTo(delta_w*3,  (max_for_weight - weight_4)*delta_h_w);//1
					if(weight_3>0)
						pathw.lineTo(delta_w*4,  (max_for_weight - weight_3)*delta_h_w);//2						
					if(weight_2>0)
						pathw.lineTo(delta_w*5,  (max_for_weight - weight_2)*delta_h_w);//3
					if(weight_1>0)
						pathw.lineTo(delta_w*6,  (max_for_weight - weight_1)*delta_h_w);//4
				}
				else if(weight_3!=0)
				{
					pathw.moveTo(delta_w*4,  (max_for_weight - weight_3)*delta_h_w);//1						
					if(weight_2>0)
						pathw.lineTo(delta_w*5,  (max_for_weight - weight_2)*delta_h_w);//2
					if(weight_1>0)
						pathw.lineTo(delta_w*6,  (max_for_weight - weight_1)*delta_h_w);//3
				}
				else if(weight_2!=0)
				{
					pathw.moveTo(delta_w*5,  (max_for_weight - weight_2)*delta_h_w);//1
					if(weight_1>0)
						pathw.lineTo(delta_w*6,  (max_for_weight - weight_1)*delta_h_w);//2
				}
				
				
				canvasw.drawPath(pathw, pcharts);					
				weight_chart.setBackgroundDrawable(new BitmapDrawable(bmpw));
				
				
				Bitmap bmpwa = Bitmap.createBitmap(width_total,chart_height,Bitmap.Config.ARGB_8888);
				Canvas canvaswa = new Canvas(bmpwa);
						
				Path pathwa = new Path();	
				// Same start-at-oldest rule, applied to waist values.
				if(waist_7!=0)
				{
					pathwa.moveTo(0,  (max_for_waist - waist_7)*delta_h_wa);//1
					
					if(waist_6>0)
						pathwa.lineTo(delta_w*1,  (max_for_waist - waist_6)*delta_h_wa);//2
					if(waist_5>0)
						pathwa.lineTo(delta_w*2,  (max_for_waist - waist_5)*delta_h_wa);//3
					if(waist_4>0)
						pathwa.lineTo(delta_w*3,  (max_for_waist - waist_4)*delta_h_wa);//4						
					if(waist_3>0)
						pathwa.lineTo(delta_w*4,  (max_for_waist - waist_3)*delta_h_wa);//5
					if(waist_2>0)
						pathwa.lineTo(delta_w*5,  (max_for_waist - waist_2)*delta_h_wa);//6
					if(waist_1>0)
						pathwa.lineTo(delta_w*6,  (max_for_waist - waist_1)*delta_h_wa);//7
				}
				else if(waist_6!=0)
				{
					pathwa.moveTo(delta_w*1,  (max_for_waist - waist_6)*delta_h_wa);//1
					if(waist_5>0)
						pathwa.lineTo(delta_w*2,  (max_for_waist - waist_5)*delta_h_wa);//2
					if(waist_4>0)
						pathwa.lineTo(delta_w*3,  (max_for_waist - waist_4)*delta_h_wa);//3
					if(waist_3>0)
						pathwa.lineTo(delta_w*4,  (max_for_waist - waist_3)*delta_h_wa);//4						
					if(waist_2>0)
						pathwa.lineTo(delta_w*5,  (max_for_waist - waist_2)*delta_h_wa);//5
					if(waist_1>0)
						pathwa.lineTo(delta_w*6,  (max_for_waist - waist_1)*delta_h_wa);//6
				}
				else if(waist_5!=0)
				{
					pathwa.moveTo(delta_w*2,  (max_for_waist - waist_5)*delta_h_wa);//1
					if(waist_4>0)
						pathwa.lineTo(delta_w*3,  (max_for_waist - waist_4)*delta_h_wa);//2
					if(waist_3>0)
						pathwa.lineTo(delta_w*4,  (max_for_waist - waist_3)*delta_h_wa);//3						
					if(waist_2>0)
						pathwa.lineTo(delta_w*5,  (max_for_waist - waist_2)*delta_h_wa);//4
					if(waist_1>0)
						pathwa.lineTo(delta_w*6,  (max_for_waist - waist_1)*delta_h_wa);//5
				}
				else if(waist_4!=0)
				{
					pathwa.moveTo(delta_w*3,  (max_for_waist - waist_4)*delta_h_wa);//1
					if(waist_3>0)
						pathwa.lineTo(delta_w*4,  (max_for_waist - waist_3)*delta_h_wa);//2						
					if(waist_2>0)
						pathwa.lineTo(delta_w*5,  (max_for_waist - waist_2)*delta_h_wa);//3
					if(waist_1>0)
						pathwa.lineTo(delta_w*6,  (max_for_waist - waist_1)*delta_h_wa);//4
				}
				else if(waist_3!=0)
				{
					pathwa.moveTo(delta_w*4,  (max_for_waist - waist_3)*delta_h_wa);//1						
					if(waist_2>0)
						pathwa.lineTo(delta_w*5,  (max_for_waist - waist_2)*delta_h_wa);//2
					if(waist_1>0)
						pathwa.lineTo(delta_w*6,  (max_for_waist - waist_1)*delta_h_wa);//3
				}
				else if(waist_2!=0)
				{
					pathwa.moveTo(delta_w*5,  (max_for_waist - waist_2)*delta_h_wa);//1
					if(waist_1>0)
						pathwa.lineTo(delta_w*6,  (max_for_waist - waist_1)*delta_h_wa);//2
				}
				
				
				canvaswa.drawPath(pathwa, pcharts);					
				waist_chart.setBackgroundDrawable(new BitmapDrawable(bmpwa));
				
				
				Bitmap bmpc = Bitmap.createBitmap(width_total,chart_height,Bitmap.Config.ARGB_8888);
				Canvas canvasc = new Canvas(bmpc);
						
				Path pathc = new Path();	
				// Same start-at-oldest rule, applied to chest values.
				if(chest_7!=0)
				{
					pathc.moveTo(0,  (max_for_chest - chest_7)*delta_h_c);//1
					
					if(chest_6>0)
						pathc.lineTo(delta_w*1,  (max_for_chest - chest_6)*delta_h_c);//2
					if(chest_5>0)
						pathc.lineTo(delta_w*2,  (max_for_chest - chest_5)*delta_h_c);//3
					if(chest_4>0)
						pathc.lineTo(delta_w*3,  (max_for_chest - chest_4)*delta_h_c);//4						
					if(chest_3>0)
						pathc.lineTo(delta_w*4,  (max_for_chest - chest_3)*delta_h_c);//5
					if(chest_2>0)
						pathc.lineTo(delta_w*5,  (max_for_chest - chest_2)*delta_h_c);//6
					if(chest_1>0)
						pathc.lineTo(delta_w*6,  (max_for_chest - chest_1)*delta_h_c);//7
				}
				else if(chest_6!=0)
				{
					pathc.moveTo(delta_w*1,  (max_for_chest - chest_6)*delta_h_c);//1
					if(chest_5>0)
						pathc.lineTo(delta_w*2,  (max_for_chest - chest_5)*delta_h_c);//2
					if(chest_4>0)
						pathc.lineTo(delta_w*3,  (max_for_chest - chest_4)*delta_h_c);//3
					if(chest_3>0)
						pathc.lineTo(delta_w*4,  (max_for_chest - chest_3)*delta_h_c);//4						
					if(chest_2>0)
						pathc.lineTo(delta_w*5,  (max_for_chest - chest_2)*delta_h_c);//5
					if(chest_1>0)
						pathc.lineTo(delta_w*6,  (max_for_chest - chest_1)*delta_h_c);//6
				}
				else if(chest_5!=0)
				{
					pathc.moveTo(delta_w*2,  (max_for_chest - chest_5)*delta_h_c);//1
					if(chest_4>0)
						pathc.lineTo(delta_w*3,  (max_for_chest - chest_4)*delta_h_c);//2
					if(chest_3>0)
						pathc.lineTo(delta_w*4,  (max_for_chest - chest_3)*delta_h_c);//3						
					if(chest_2>0)
						pathc.lineTo(delta_w*5,  (max_for_chest - chest_2)*delta_h_c);//4
					if(chest_1>0)
						pathc.lineTo(delta_w*6,  (max_for_chest - chest_1)*delta_h_c);//5
				}
				else if(chest_4!=0)
				{
					pathc.moveTo(delta_w*3,  (max_for_chest - chest_4)*delta_h_c);//1
					if(chest_3>0)
						pathc.lineTo(delta_w*4,  (max_for_chest - chest_3)*delta_h_c);//2						
					if(chest_2>0)
						pathc.lineTo(delta_w*5,  (max_for_chest - chest_2)*delta_h_c);//3
					if(chest_1>0)
						pathc.lineTo(delta_w*6,  (max_for_chest - chest_1)*delta_h_c);//4
				}
				else if(chest_3!=0)
				{
					pathc.moveTo(delta_w*4,  (max_for_chest - chest_3)*delta_h_c);//1						
					if(chest_2>0)
						pathc.lineTo(delta_w*5,  (max_for_chest - chest_2)*delta_h_c);//2
					if(chest_1>0)
						pathc.lineTo(delta_w*6,  (max_for_chest - chest_1)*delta_h_c);//3
				}
				else if(chest_2!=0)
				{
					pathc.moveTo(delta_w*5,  (max_for_chest - chest_2)*delta_h_c);//1
					if(chest_1>0)
						pathc.lineTo(delta_w*6,  (max_for_chest - chest_1)*delta_h_c);//2
				}
				
				
				canvasc.drawPath(pathc, pcharts);					
				chest_chart.setBackgroundDrawable(new BitmapDrawable(bmpc));
				
				
				Bitmap bmpwh = Bitmap.createBitmap(width_total,chart_height,Bitmap.Config.ARGB_8888);
				Canvas canvaswh = new Canvas(bmpwh);
						
				Path pathwh = new Path();	
				// Same start-at-oldest rule, applied to hip values.
				if(hip_7!=0)
				{
					pathwh.moveTo(0,  (max_for_hip - hip_7)*delta_h_h);//1
					
					if(hip_6>0)
						pathwh.lineTo(delta_w*1,  (max_for_hip - hip_6)*delta_h_h);//2
					if(hip_5>0)
						pathwh.lineTo(delta_w*2,  (max_for_hip - hip_5)*delta_h_h);//3
					if(hip_4>0)
						pathwh.lineTo(delta_w*3,  (max_for_hip - hip_4)*delta_h_h);//4						
					if(hip_3>0)
						pathwh.lineTo(delta_w*4,  (max_for_hip - hip_3)*delta_h_h);//5
					if(hip_2>0)
						pathwh.lineTo(delta_w*5,  (max_for_hip - hip_2)*delta_h_h);//6
					if(hip_1>0)
						pathwh.lineTo(delta_w*6,  (max_for_hip - hip_1)*delta_h_h);//7
				}
				else if(hip_6!=0)
				{
					pathwh.moveTo(delta_w*1,  (max_for_hip - hip_6)*delta_h_h);//1
					if(hip_5>0)
						pathwh.lineTo(delta_w*2,  (max_for_hip - hip_5)*delta_h_h);//2
					if(hip_4>0)
						pathwh.lineTo(delta_w*3,  (max_for_hip - hip_4)*delta_h_h);//3
					if(hip_3>0)
						pathwh.lineTo(delta_w*4,  (max_for_hip - hip_3)*delta_h_h);//4						
					if(hip_2>0)
						pathwh.lineTo(delta_w*5,  (max_for_hip - hip_2)*delta_h_h);//5
					if(hip_1>0)
						pathwh.lineTo(delta_w*6,  (max_for_hip - hip_1)*delta_h_h);//6
				}
				else if(hip_5!=0)
				{
					pathwh.moveTo(delta_w*2,  (max_for_hip - hip_5)*delta_h_h);//1
					if(hip_4>0)
						pathwh.lineTo(delta_w*3,  (max_for_hip - hip_4)*delta_h_h);//2
					if(hip_3>0)
						pathwh.lineTo(delta_w*4,  (max_for_hip - hip_3)*delta_h_h);//3						
					if(hip_2>0)
						pathwh.lineTo(delta_w*5,  (max_for_hip - hip_2)*delta_h_h);//4
					if(hip_1>0)
						pathwh.lineTo(delta_w*6,  (max_for_hip - hip_1)*delta_h_h);//5
				}
				else if(hip_4!=0)
				{
					pathwh.moveTo(delta_w*3,  (max_for_hip - hip_4)*delta_h_h);//1
					if(hip_3>0)
						pathwh.lineTo(delta_w*4,  (max_for_hip - hip_3)*delta_h_h);//2						
					if(hip_2>0)
						pathwh.lineTo(delta_w*5,  (max_for_hip - hip_2)*delta_h_h);//3
					if(hip_1>0)
						pathwh.lineTo(delta_w*6,  (max_for_hip - hip_1)*delta_h_h);//4
				}
				else if(hip_3!=0)
				{
					pathwh.moveTo(delta_w*4,  (max_for_hip - hip_3)*delta_h_h);//1						
					if(hip_2>0)
						pathwh.lineTo(delta_w*5,  (max_for_hip - hip_2)*delta_h_h);//2
					if(hip_1>0)
						pathwh.lineTo(delta_w*6,  (max_for_hip - hip_1)*delta_h_h);//3
				}
				else if(hip_2!=0)
				{
					pathwh.moveTo(delta_w*5,  (max_for_hip - hip_2)*delta_h_h);//1
					if(hip_1>0)
						pathwh.lineTo(delta_w*6,  (max_for_hip - hip_1)*delta_h_h);//2
				}
				
				
				canvaswh.drawPath(pathwh, pcharts);					
				hip_chart.setBackgroundDrawable(new BitmapDrawable(bmpwh));
				
				//******************************************************************************************				
				HorizontalScrollView Scroll_view_temp_chart = (HorizontalScrollView) findViewById(R.id.Scroll_view_temp_chart);
				// The scroll runs 150 ms later instead of immediately. fullScroll plus a 2000 px
				// smooth scroll moves the view to its right end, where the most recent day is
				// drawn.
				Scroll_view_temp_chart.postDelayed(new Runnable() { public void run() {Scroll_view_temp_chart.fullScroll(ScrollView.FOCUS_RIGHT);Scroll_view_temp_chart.smoothScrollBy(2000,0);} }, 150);
				
				HorizontalScrollView Scroll_view_weight_chart = (HorizontalScrollView) findViewById(R.id.Scroll_view_weight_chart);
				Scroll_view_weight_chart.postDelayed(new Runnable() { public void run() {Scroll_view_weight_chart.fullScroll(ScrollView.FOCUS_RIGHT);Scroll_view_weight_chart.smoothScrollBy(2000,0);} }, 150);
				
				HorizontalScrollView Scroll_view_waist_chart = (HorizontalScrollView) findViewById(R.id.Scroll_view_waist_chart);
				Scroll_view_waist_chart.postDelayed(new Runnable() { public void run() {Scroll_view_waist_chart.fullScroll(ScrollView.FOCUS_RIGHT);Scroll_view_waist_chart.smoothScrollBy(2000,0);} }, 150);
				
				HorizontalScrollView Scroll_view_chest_chart = (HorizontalScrollView) findViewById(R.id.Scroll_view_chest_chart);
				Scroll_view_chest_chart.postDelayed(new Runnable() { public void run() {Scroll_view_chest_chart.fullScroll(ScrollView.FOCUS_RIGHT);Scroll_view_chest_chart.smoothScrollBy(2000,0);} }, 150);
				
				HorizontalScrollView Scroll_view_hip_chart = (HorizontalScrollView) findViewById(R.id.Scroll_view_hip_chart);
				Scroll_view_hip_chart.postDelayed(new Runnable() { public void run() {Scroll_view_hip_chart.fullScroll(ScrollView.FOCUS_RIGHT);Scroll_view_hip_chart.smoothScrollBy(2000,0);} }, 150);
	}

	/////Меняем данные которые были на активити, проверяем или ничего не поменялось(на active..) и вызываем нужное действие///////
	void checkIsSaved(){
		// Rebuilds the symptom and mood strings by joining the list values digit by digit, so they
		// can be compared as strings with the saved copies.
		symptoms = "";
		for(int i = 0; i<symps.size();i++){
			symptoms = symptoms + String.valueOf(symps.get(i));
		}
		// A string of only zeros means nothing is selected, so it becomes "". For example [0,0,0]
		// gives "000" and then "", which equals an empty saved value. [0,1,0] stays "010".
		if ( symptoms.replace("0", "").trim().equals("") ){symptoms = "";}
		
		mood = "";
		for(int i = 0; i<moods.size();i++){
			mood = mood + String.valueOf(moods.get(i));
		}
		if ( mood.replace("0", "").trim().equals("") ){mood = "";}
		
		// Null saved or live strings become "" so the equals() calls below cannot throw. Saved
		// symptoms and mood get the same all-zeros rule as the live ones.
		if(note_FromStart==null){note_FromStart="";}
		if(mood_FromStart==null){mood_FromStart="";}
		if(note_FromStart==null){note_FromStart="";}
		if(note==null){note="";}
		if(tablet_FromStart==null){tablet_FromStart="";}
		if(tablet==null){tablet="";}
		if(pressure_FromStart==null){pressure_FromStart="";}
		if(pressure==null){pressure="";}
		if(symptoms_FromStart==null){symptoms_FromStart="";}
		if ( symptoms_FromStart.replace("0", "").trim().equals("") ){symptoms_FromStart = "";}
		if(mood_FromStart==null){mood_FromStart="";}
		if ( mood_FromStart.replace("0", "").trim().equals("") ){mood_FromStart = "";}
		
		// Every field and measurement unit must match its copy from when the day was opened. A
		// single difference sends the user to the save prompt instead of acting at once.
		if (
				note_FromStart.equals(note)&&nachkonper_FromStart==nachkonper&& 
				symptoms_FromStart.equals(symptoms)&& mood_FromStart.equals(mood)&&tablet_FromStart.equals(tablet)&&
				sex_FromStart==sex&&orgasm_FromStart==orgasm&&temp_FromStart==temp&&weight_FromStart==weight&&waist_FromStart==waist&&
				chest_FromStart==chest&&hip_FromStart==hip&&pressure_FromStart.equals(pressure)&&heartrate_FromStart==heartrate&&
				temp_unit_from_bd_FromStart==temp_unit_from_bd&&weight_unit_from_bd_FromStart==weight_unit_from_bd &&
				length_unit_waist_from_bd_FromStart==length_waist_unit_from_bd &&length_unit_chest_from_bd_FromStart==length_chest_unit_from_bd&&
				length_unit_hip_from_bd_FromStart==length_hip_unit_from_bd &&
				ovul_test_FromStart==ovul_test &&menstruation_FromStart==menstruation&&par1_FromStart==user_par1&&par2_FromStart==user_par2&&par3_FromStart==user_par3&&condom_FromStart==condom 
						){
			if(eqit_code==1){finish();}else
			if(eqit_code==2){//обработка выхода и обработка left and rigth click(check is saved) 
				//----назад--
				Calendar cal = Calendar.getInstance();
				// Month is zero-based. add() rolls over month and year ends. For example day 1,
				// month 0, year 2024 minus one day gives day 31, month 11, year 2023.
				cal.set(Calendar.YEAR , dateYear);
				cal.set(Calendar.MONTH , dateMonth);
				cal.set(Calendar.DAY_OF_MONTH , dateDay);
				cal.add(Calendar.DAY_OF_MONTH,  -1);
				dateYear= cal.get(Calendar.YEAR);
				dateMonth =  cal.get(Calendar.MONTH);
				dateDay =  cal.get(Calendar.DAY_OF_MONTH);
				// The *Extra date is kept equal to the shown date after every move.
				dateYearExtra = dateYear;
				dateMonthExtra = dateMonth;
				dateDayExtra = dateDay;
				// Reset before redrawing so the new day is not drawn with the previous day's
				// value.
				NachKonPerFromAnimal = 0;
				DrawALL_UI();
				
	            // The slide runs only when the "swonoff" setting is on, which is the default.
	            // Otherwise the data is redrawn without animation.
	            if (mSettings.getBoolean("swonoff", true)) {
					viewFlipperAdd.setInAnimation(page_add.this, R.anim.push_right_in1);
					viewFlipperAdd.setOutAnimation(page_add.this, R.anim.push_right_out1);
					viewFlipperAdd.showPrevious();
				}
			}else if(eqit_code==3){//обработка выхода и обработка left and rigth click(check is saved)
				//---вперед--
				Calendar cal = Calendar.getInstance();
				cal.set(Calendar.YEAR , dateYear);
				cal.set(Calendar.MONTH , dateMonth);//отсчет с нуля!
				cal.set(Calendar.DAY_OF_MONTH , dateDay);
				cal.add(Calendar.DAY_OF_MONTH,  +1);
				dateYear= cal.get(Calendar.YEAR);
				dateMonth =  cal.get(Calendar.MONTH);
				dateDay =  cal.get(Calendar.DAY_OF_MONTH);
				dateYearExtra = dateYear;
				dateMonthExtra = dateMonth;
				dateDayExtra = dateDay;
				NachKonPerFromAnimal = 0;
				DrawALL_UI();
				
				if (mSettings.getBoolean("swonoff", true)) {
					viewFlipperAdd.setInAnimation(page_add.this, R.anim.push_left_in1);
					viewFlipperAdd.setOutAnimation(page_add.this, R.anim.push_left_out1);
					viewFlipperAdd.showNext();
				}
				
			}
		}else{
		//если что то в данных изменилось
			final Dialog dialog = new Dialog(page_add.this);
			dialog.setContentView(R.layout.add_dialog_check_save);
			//анимация появления диалогового окна
			if (mSettings.getBoolean("swonoff", true)) {
				// nextInt(6) returns 0 to 5, so each of the six dialog animations can be picked.
				Random rand = new Random();//генератор случайных чисел
				int num_anim = rand.nextInt(6);
				if (num_anim==0){dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;}
					else
				if(num_anim==1){dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;}
					else
				if(num_anim==2){dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;}
					else
				if(num_anim==3){dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;}
					else
				if(num_anim==4){dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;}
					else
				if(num_anim==5){dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;}
				}
			
			//prozr backgr
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			
	        TextView tv = (TextView) dialog.findViewById(R.id.TextView2); 
	        
	        //--Если дата позже чем через сутки от текущего момента - меняем текст---//
	    	  Calendar dateadd = Calendar.getInstance();
	    		// The chosen day is pinned to just after noon. The text changes only when that
	    		// moment is more than 86400000 ms (24 h) after now. Tomorrow's noon seen at 20:00
	    		// today is 16 h ahead, so the text is kept. The day after tomorrow is always more
	    		// than 24 h ahead.
	    		dateadd.set(Calendar.YEAR , dateYear );
	    		dateadd.set(Calendar.MONTH , dateMonth);
	    		dateadd.set(Calendar.DAY_OF_MONTH , dateDay );
	    		dateadd.set(Calendar.HOUR_OF_DAY, 12);
	    		dateadd.set(Calendar.MINUTE, 1);
	    		dateadd.set(Calendar.SECOND, 1);
	    		dateadd.set(Calendar.MILLISECOND, 1);
	    		if ( dateadd.getTimeInMillis()  >   System.currentTimeMillis() +  86400000L   ){
	    			tv.setText(getString(R.string.period_not_started));//отображает не начало!
	    		}
				
			Button btn1 = (Button) dialog.findViewById(R.id.button1); 
			Button btn2 = (Button) dialog.findViewById(R.id.button2);
			
			// Them 1 to 10 selects the button background. Any other value leaves the layout's
			// default.
			if(Them==1){
	    		btn1.setBackgroundResource( R.drawable.start_butt_bg1);
				btn2.setBackgroundResource( R.drawable.start_butt_bg1);
	    	}else if(Them==2){
	    		btn1.setBackgroundResource( R.drawable.start_butt_bg_blue);
				btn2.setBackgroundResource( R.drawable.start_butt_bg_blue);
	    	}else if(Them==3){
	    		btn1.setBackgroundResource( R.drawable.start_butt_bg_blue1);
				btn2.setBackgroundResource( R.drawable.start_butt_bg_blue1);
	    	}else if(Them==4){
	    		btn1.setBackgroundResource( R.drawable.start_butt_bg_gray);
				btn2.setBackgroundResource( R.drawable.start_butt_bg_gray);
	    	}else if(Them==5){
	    		btn1.setBackgroundResource( R.drawable.start_butt_bg_green);
				btn2.setBackgroundResource( R.drawable.start_butt_bg_green);
	    	}else if(Them==6){
	    		btn1.setBackgroundResource( R.drawable.start_butt_bg_green1);
				btn2.setBackgroundResource( R.drawable.start_butt_bg_green1);
	    	}else if(Them==7){
	    		btn1.setBackgroundResource( R.drawable.start_butt_bg_pink);
				btn2.setBackgroundResource( R.drawable.start_butt_bg_pink);
	    	}else if(Them==8){
	    		btn1.setBackgroundResource( R.drawable.start_butt_bg_purple);
				btn2.setBackgroundResource( R.drawable.start_butt_bg_purple);
	    	}else if(Them==9){
	    		btn1.setBackgroundResource( R.drawable.start_butt_bg_rad);
				btn2.setBackgroundResource( R.drawable.start_butt_bg_rad);
	    	}else if(Them==10){
	    		btn1.setBackgroundResource( R.drawable.start_butt_bg_yellow);
				btn2.setBackgroundResource( R.drawable.start_butt_bg_yellow);
	    	}
	        
	        //кнопка сохранить
			btn1.setOnClickListener(new View.OnClickListener(){
			@Override
	        public void onClick(View v) {
					
				// Saves first, and only then runs the pending close or move, so the edited day is
				// written before the shown date changes.
				WriteToBD(null);
				
				dialog.dismiss();
				
				//Если человек хотел нажать назад или впер - то мы исходя из eqit_code даем понять что какое действие вызвать
				if(eqit_code==1){finish();}else
				if(eqit_code==2){
					Calendar cal = Calendar.getInstance();
					cal.set(Calendar.YEAR , dateYear);
					cal.set(Calendar.MONTH , dateMonth);
					cal.set(Calendar.DAY_OF_MONTH , dateDay);
					cal.add(Calendar.DAY_OF_MONTH,  -1);
					dateYear= cal.get(Calendar.YEAR);
					dateMonth =  cal.get(Calendar.MONTH);
					dateDay =  cal.get(Calendar.DAY_OF_MONTH);
					dateYearExtra = dateYear;
					dateMonthExtra = dateMonth;
					dateDayExtra = dateDay;
					NachKonPerFromAnimal = 0;
					DrawALL_UI();
					
		            if (mSettings.getBoolean("swonoff", true)) {
						viewFlipperAdd.setInAnimation(page_add.this, R.anim.push_right_in1);
						viewFlipperAdd.setOutAnimation(page_add.this, R.anim.push_right_out1);
						viewFlipperAdd.showPrevious();
					}
				}else if(eqit_code==3){
					//---вперед--
					Calendar cal = Calendar.getInstance();
					cal.set(Calendar.YEAR , dateYear);
					cal.set(Calendar.MONTH , dateMonth);//отсчет с нуля!
					cal.set(Calendar.DAY_OF_MONTH , dateDay);
					cal.add(Calendar.DAY_OF_MONTH,  +1);
					dateYear= cal.get(Calendar.YEAR);
					dateMonth =  cal.get(Calendar.MONTH);
					dateDay =  cal.get(Calendar.DAY_OF_MONTH);
					dateYearExtra = dateYear;
					dateMonthExtra = dateMonth;
					dateDayExtra = dateDay;
					NachKonPerFromAnimal = 0;
					DrawALL_UI();
					
					if (mSettings.getBoolean("swonoff", true)) {
						viewFlipperAdd.setInAnimation(page_add.this, R.anim.push_left_in1);
						viewFlipperAdd.setOutAnimation(page_add.this, R.anim.push_left_out1);
						viewFlipperAdd.showNext();
					}
					
				}
			}
	        });
			//закрыть диалогове окно
	        btn2.setOnClickListener(new View.OnClickListener(){
			@Override
	        public void onClick(View v) {
				// Discard button: nothing is written, but the pending close or move still runs.
				// Edits to the current day are dropped.
				dialog.dismiss();
				
				//Если человек хотел нажать назад или впер - то мы исходя из eqit_code даем понять что какое действие вызвать
				if(eqit_code==1){finish();}else
				if(eqit_code==2){
					//----назад--
					Calendar cal = Calendar.getInstance();
					cal.set(Calendar.YEAR , dateYear);
					cal.set(Calendar.MONTH , dateMonth);
					cal.set(Calendar.DAY_OF_MONTH , dateDay);
					cal.add(Calendar.DAY_OF_MONTH,  -1);
					dateYear= cal.get(Calendar.YEAR);
					dateMonth =  cal.get(Calendar.MONTH);
					dateDay =  cal.get(Calendar.DAY_OF_MONTH);
					dateYearExtra = dateYear;
					dateMonthExtra = dateMonth;
					dateDayExtra = dateDay;
					NachKonPerFromAnimal = 0;
					DrawALL_UI();
					
		            if (mSettings.getBoolean("swonoff", true)) {
						viewFlipperAdd.setInAnimation(page_add.this, R.anim.push_right_in1);
						viewFlipperAdd.setOutAnimation(page_add.this, R.anim.push_right_out1);
						viewFlipperAdd.showPrevious();
					}
				}else if(eqit_code==3){
					//---вперед--
					Calendar cal = Calendar.getInstance();
					cal.set(Calendar.YEAR , dateYear);
					cal.set(Calendar.MONTH , dateMonth);
					cal.set(Calendar.DAY_OF_MONTH , dateDay);
					cal.add(Calendar.DAY_OF_MONTH,  +1);
					dateYear= cal.get(Calendar.YEAR);
					dateMonth =  cal.get(Calendar.MONTH);
					dateDay =  cal.get(Calendar.DAY_OF_MONTH);
					dateYearExtra = dateYear;
					dateMonthExtra = dateMonth;
					dateDayExtra = dateDay;
					NachKonPerFromAnimal = 0;
					DrawALL_UI();
					
					if (mSettings.getBoolean("swonoff", true)) {
						viewFlipperAdd.setInAnimation(page_add.this, R.anim.push_left_in1);
						viewFlipperAdd.setOutAnimation(page_add.this, R.anim.push_left_out1);
						viewFlipperAdd.showNext();
					}
					
				}
			}
			});
	        dialog.show();
		}
	}

	public void GetPro(View v) {
		try {
			// The market: scheme needs a store app. When none is installed, startActivity throws
			// ActivityNotFoundException and the web page of the same listing is opened instead.
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.calririo.diary.pro"));
			startActivity(intent);
		} catch (ActivityNotFoundException anfe) {
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.calririo.diary.pro"));
			startActivity(intent);
		}
	}

	/**
	 * Saves the day at dateDay/dateMonth/dateYear, updating its row if one exists and inserting
	 * one otherwise. It then spreads nachkonper changes to nearby days, starting from the
	 * dateDayExtra/dateMonthExtra/dateYearExtra date and comparing with nachkonperFromStart.
	 */
	public void WriteToBD(View v){
		
		// Number of days the marked run covers when nachkonper becomes 1.
		int count = page_statistics.GetPeriodLength(this);
		
		symptoms = "";
		for(int i=0;i<symps.size(); i++){
			symptoms = symptoms+String.valueOf(symps.get(i));
		}
		// Each list entry adds its digits to the string, so [0,1,0] is stored as "010". A
		// selection that is all zeros, such as [0,0], or an empty list is stored as "".
		if(symptoms.replace("0", "").trim().equals("")){
			symptoms = "";
		}
		
		mood = "";
		for(int i=0;i<moods.size(); i++){
			mood = mood+String.valueOf(moods.get(i));
		}
		if(mood.replace("0", "").trim().equals("")){
			mood = "";
		}
		
		DatabaseOpenHelper dbOpenHelper = new DatabaseOpenHelper(this.getBaseContext());
		SQLiteDatabase database = dbOpenHelper.getReadableDatabase();
		Cursor cursor = database.query("WoDiery" ,
                null,
                "day="+dateDay+" and month ="+dateMonth+" and year="+dateYear,
                null ,
                null,
                null,
                "year, month, day");
		// An existing row gets the unit fields exactly as they are, even for measurements of zero.
		if(cursor.moveToFirst()){
			ManController.updateItem(this.getBaseContext(), 0, note, nachkonper,
					symptoms, mood, tablet, sex, temp, weight, waist, chest, hip, pressure,
					heartrate, true,
					temp_unit_from_bd, weight_unit_from_bd,
					length_waist_unit_from_bd, length_chest_unit_from_bd,
					length_hip_unit_from_bd, dateDay, dateMonth, dateYear, ovul_test, menstruation,
					 user_par1, user_par2, user_par3, condom, orgasm);
		}else{
			// A new row stores the chosen unit only for a nonzero measurement. A zero measurement
			// keeps unit 100.
			int temper_unit = 100;
			if(temp != 0){
				temper_unit = temp_unit_from_bd;
			}
			
			int weigth_unit = 100;
			if(weight != 0){
				weigth_unit = weight_unit_from_bd;
			}
			
			int waist_unit = 100;
			if(waist != 0){
				waist_unit = length_waist_unit_from_bd;
			}
			
			int chest_unit = 100;
			if(chest != 0){
				chest_unit = length_chest_unit_from_bd;
			}
			
			int hip_unit = 100;
			if(hip != 0){
				hip_unit = length_hip_unit_from_bd;
			}
			
			ManController.addItem(this.getBaseContext(), 0, note, nachkonper,
					symptoms, mood, tablet, sex, temp,  weight, waist, chest, hip, pressure,
					heartrate, true,
					temper_unit, weigth_unit,
					waist_unit, chest_unit,
					hip_unit, dateDay, dateMonth, dateYear, ovul_test, menstruation,
					 user_par1, user_par2, user_par3, condom, orgasm);
		}
				
		// Runs only after the local row for the same date has been written.
		export_bd_firebase.getInstance().write_one_day_to_firebase(this, dateDay, dateMonth, dateYear);

		// The saved values become the new baseline. nachkonperFromStart, which the marking below
		// compares with, follows at the end.
		note_FromStart = note;
		nachkonper_FromStart = nachkonper;
		symptoms_FromStart = symptoms;
		mood_FromStart = mood;
		tablet_FromStart = tablet;
		sex_FromStart = sex;
		orgasm_FromStart = orgasm;
		temp_FromStart = temp;
		weight_FromStart = weight;
		waist_FromStart = waist;
		chest_FromStart = chest;
		hip_FromStart = hip;
		pressure_FromStart = pressure;
		heartrate_FromStart = heartrate;
		temp_unit_from_bd_FromStart = temp_unit_from_bd;
		weight_unit_from_bd_FromStart = weight_unit_from_bd;
		length_unit_waist_from_bd_FromStart = length_waist_unit_from_bd;
		length_unit_chest_from_bd_FromStart = length_chest_unit_from_bd;
		length_unit_hip_from_bd_FromStart = length_hip_unit_from_bd;
		ovul_test_FromStart = ovul_test;
		menstruation_FromStart = menstruation;
		condom_FromStart = condom;
		
		par1_FromStart = user_par1;
		par2_FromStart = user_par2;
		par3_FromStart = user_par3;
			
		// When nachkonper becomes 1, the count-1 days after the Extra date are marked: the last
		// one gets 2 and the others get 3. With count 5, days +1 to +3 get 3 and day +4 gets 2. If
		// count is 1 or less, no day is marked.
		if(nachkonper == 1 && !(nachkonperFromStart == 1)){
			int dayi = dateDayExtra;
			int monthi = dateMonthExtra;
			int yeari = dateYearExtra;
			
			for(int i=1;i<count;i++){
				cursor.close();
				// The date is set and then moved by add, so month and year roll over. Day 31 of
				// month 0 plus one day gives day 1 of month 1. The month comes from Calendar.MONTH
				// and goes into the query unchanged.
				Calendar c = Calendar.getInstance();
				c.set(Calendar.YEAR, yeari);
				c.set(Calendar.MONTH, monthi);
				c.set(Calendar.DAY_OF_MONTH, dayi);
				c.add(Calendar.DATE, 1);
				
				yeari = c.get(c.YEAR);
				monthi = c.get(c.MONTH);
				dayi = c.get(c.DAY_OF_MONTH);
				
				cursor = database.query("WoDiery" ,
		                null,
		                "day="+dayi+" and month ="+monthi+" and year="+yeari,
		                null ,
		                null,
		                null,
		                "year, month, day");

				if(i == count-1){
					if(cursor.moveToFirst()){
						ManController.updateItemNachKonper(this.getBaseContext(), dayi, monthi, yeari,2);
					}else{
						ManController.addItemNachKonper(this.getBaseContext(), dayi, monthi, yeari,2);
					}
				}else{
					if(cursor.moveToFirst()){
						ManController.updateItemNachKonper(this.getBaseContext(), dayi, monthi, yeari,3);
					}else{
						ManController.addItemNachKonper(this.getBaseContext(), dayi, monthi, yeari,3);
					}
				}
			}	
		}
		
		// When 1 is cleared, the walk goes forward for at most 20 days and resets any 2 or 3 to 0.
		// It stops at the first existing row with another value. Days with no row count toward the
		// 20 but do not stop the walk.
		if(nachkonperFromStart == 1 && nachkonper == 0){
			int dayi = dateDayExtra;
			int monthi = dateMonthExtra;
			int yeari = dateYearExtra;
			
			int val = 0;
			
			while(val != 20){
				cursor.close();
				Calendar c = Calendar.getInstance();
				c.set(Calendar.YEAR, yeari);
				c.set(Calendar.MONTH, monthi);
				c.set(Calendar.DAY_OF_MONTH, dayi);
				c.add(Calendar.DATE, 1);
				
				yeari = c.get(c.YEAR);
				monthi = c.get(c.MONTH);
				dayi = c.get(c.DAY_OF_MONTH);
				
				cursor = database.query("WoDiery" ,
		                null,
		                "day="+dayi+" and month ="+monthi+" and year="+yeari,
		                null ,
		                null,
		                null,
		                "year, month, day");
				
				if(cursor.moveToFirst()){
					int Nachkonper_newDiery = cursor.getInt(cursor.getColumnIndexOrThrow("nachkonper"));
					
					if((Nachkonper_newDiery==2)||(Nachkonper_newDiery==3)){
						
						ManController.updateItemNachKonper(this.getBaseContext(), dayi, monthi, yeari,0);
					}else{

						break;
					}
				
				}
				val++;
			}
		}
		 
		 // When nachkonper becomes 2, any 2 or 3 days that follow are cleared first, as when 1 is
		 // cleared. The days before are then marked 3.
		 if(nachkonper == 2 && !(nachkonperFromStart == 2)){
			 // беру инфу по бд
			 
				int dayi = dateDayExtra;
				int monthi = dateMonthExtra;
				int yeari = dateYearExtra;
				
				int val = 0;
				
				while(val != 20){
					cursor.close();
					Calendar c = Calendar.getInstance();
					c.set(Calendar.YEAR, yeari);
					c.set(Calendar.MONTH, monthi);
					c.set(Calendar.DAY_OF_MONTH, dayi);
					c.add(Calendar.DATE, 1);
					
					yeari = c.get(c.YEAR);
					monthi = c.get(c.MONTH);
					dayi = c.get(c.DAY_OF_MONTH);
					
					cursor = database.query("WoDiery" ,
			                null,
			                "day="+dayi+" and month ="+monthi+" and year="+yeari,
			                null ,
			                null,
			                null,
			                "year, month, day");
					
					if(cursor.moveToFirst()){
						int Nachkonper_newDiery = cursor.getInt(cursor.getColumnIndexOrThrow("nachkonper"));
						
						if((Nachkonper_newDiery==2)||(Nachkonper_newDiery==3)){
							
							ManController.updateItemNachKonper(this.getBaseContext(), dayi, monthi, yeari,0);
						}else{

							break;
						}
					
					}
					val++;
				}

				
				int newdayi = dateDayExtra;
				int newmonthi = dateMonthExtra;
				int newyeari = dateYearExtra;
				
				val = 0;
				// The walk goes backward for at most 20 days. Rows holding 0 or 2 become 3, and
				// missing days are added as 3. It stops at the first row with any other value,
				// such as the 1 that started the run.
				while(val != 20){
					cursor.close();
					Calendar c = Calendar.getInstance();
					c.set(Calendar.YEAR, newyeari);
					c.set(Calendar.MONTH, newmonthi);
					c.set(Calendar.DAY_OF_MONTH, newdayi);
					c.add(Calendar.DATE, -1);
					
					newyeari = c.get(c.YEAR);
					newmonthi = c.get(c.MONTH);
					newdayi = c.get(c.DAY_OF_MONTH);
					
					cursor = database.query("WoDiery" ,
			                null,
			                "day="+newdayi+" and month ="+newmonthi+" and year="+newyeari,
			                null ,
			                null,
			                null,
			                "year, month, day");
					
					if(cursor.moveToFirst()){
						int Nachkonper_newDiery = cursor.getInt(cursor.getColumnIndexOrThrow("nachkonper"));
						
						if((Nachkonper_newDiery==0)||(Nachkonper_newDiery==2)){
							
							ManController.updateItemNachKonper(this.getBaseContext(), newdayi, newmonthi, newyeari,3);
						}else{

							break;
						}
						
					}else{
						ManController.addItemNachKonper(this.getBaseContext(), newdayi, newmonthi, newyeari,3);
					}		
					val++;
				}
		}
		 
		 // When 2 is cleared, only the day before is checked. If that day holds 3, it becomes the
		 // new 2. If it holds 1, the edited date itself (dateDay, not the Extra date) is set back
		 // to 2.
		 if(nachkonperFromStart == 2 && nachkonper == 0){
			 int dayi = dateDayExtra;
				int monthi = dateMonthExtra;
				int yeari = dateYearExtra;
				
				Calendar c2 = Calendar.getInstance();
				c2.set(Calendar.YEAR, yeari);
				c2.set(Calendar.MONTH, monthi);
				c2.set(Calendar.DAY_OF_MONTH, dayi);
				c2.add(Calendar.DATE, -1);
				
				yeari = c2.get(c2.YEAR);
				monthi = c2.get(c2.MONTH);
				dayi = c2.get(c2.DAY_OF_MONTH);
				cursor.close();
				
				cursor = database.query("WoDiery" ,
		                null,
		                "day="+dayi+" and month ="+monthi+" and year="+yeari,
		                null ,
		                null,
		                null,
		                "year, month, day");
				if(cursor.moveToFirst()){
					int Nachkonper_newDiery = cursor.getInt(cursor.getColumnIndexOrThrow("nachkonper"));
					
					if((Nachkonper_newDiery==3)){
						ManController.updateItemNachKonper(this.getBaseContext(), dayi, monthi, yeari,2);
					}else if((Nachkonper_newDiery==1)){
						ManController.updateItemNachKonper(this.getBaseContext(), dateDay, dateMonth, dateYear,2);
					}
				}
		 }

		cursor.close();		
		dbOpenHelper.close();
		database.close();
		
		// The day is now stored with this mark, so a later save compares with it.
		nachkonperFromStart = nachkonper;
		mode = 1;
	}

    //note
	public void LinearLayoutClickNote(View v){
		// Edits the note in a dialog. OK changes only the field and the on-screen text. The note
		// is stored only by WriteToBD.
		final Dialog dialog;

			dialog = new Dialog(this);
        dialog.setContentView(R.layout.add_dialog_note);

        // "swonoff" defaults to true. When it is on, one of six animation styles is picked at
        // random.
        if	(mSettings.getBoolean("swonoff", true)){
			Random r = new Random();
        	int val = r.nextInt(6);
        	if  (val == 0)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
        	else if (val == 1)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
        	else if (val == 2)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
        	else if (val == 3)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
        	else if (val == 4)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
        	else if (val == 5)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
        }

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		EditText et1 = (EditText) dialog.findViewById(R.id.editText1);
		et1.setText(note);

        Button dialogButton = (Button) dialog.findViewById(R.id.button1);
		Button dialogButtonCancel = (Button) dialog.findViewById(R.id.button2);

        // Them values 1 to 10 choose the button background. Any other value leaves the layout's
        // own background.
        if(Them == 1){
        	dialogButton.setBackgroundResource(R.drawable.start_butt_bg1);
			dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg1);
        }else if(Them == 2){
        	dialogButton.setBackgroundResource(R.drawable.start_butt_bg_blue);
			dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg_blue);
        }else if(Them == 3){
        	dialogButton.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg_blue1);
        }else if(Them == 4){
        	dialogButton.setBackgroundResource(R.drawable.start_butt_bg_gray);
			dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg_gray);
        }else if(Them == 5){
        	dialogButton.setBackgroundResource(R.drawable.start_butt_bg_green);
			dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg_green);
        }else if(Them == 6){
        	dialogButton.setBackgroundResource(R.drawable.start_butt_bg_green1);
			dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg_green1);
        }else if(Them == 7){
        	dialogButton.setBackgroundResource(R.drawable.start_butt_bg_pink);
			dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg_pink);
        }else if(Them == 8){
        	dialogButton.setBackgroundResource(R.drawable.start_butt_bg_purple);
			dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg_purple);
        }else if(Them == 9){
        	dialogButton.setBackgroundResource(R.drawable.start_butt_bg_rad);
			dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg_rad);
        }else if(Them == 10){
        	dialogButton.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg_yellow);
        }
        
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Adding "" turns the editable text into a String. An empty field gives "".
            	EditText et = (EditText) dialog.findViewById(R.id.editText1);
                note = et.getText()+""; 

        		dialog.dismiss();

        		TextViewNote.setText(note);

				DrawUI();
            }
        });
        
        dialogButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
        		dialog.dismiss();
            }
        });
        dialog.show();

	}

    /**
     * Cycles nachkonper: 0 goes to 1. 1 goes back to 3 if the day started as 3, and to 0
     * otherwise. 3 only shows a notice and stays 3. 2 is ignored and nothing is redrawn.
     */
    public void LinearLayoutClick1(View v){
		if  (nachkonper != 2){
			if  (nachkonper == 1){
				// Restoring 3 keeps the day in a run that an earlier start had marked.
				if(nachkonperFromStart == 3){
					nachkonper = 3;  
				}else{
					nachkonper = 0;
				}
			}else if(nachkonper == 3){

					// This dialog only informs the user. nachkonper stays 3.
					final Dialog dialog;

					dialog = new Dialog(this);
					dialog.setContentView(R.layout.info_dialog);
										if	(mSettings.getBoolean("swonoff", true)){
						Random r = new Random();
						int val = r.nextInt(6);
						if  (val == 0)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
						else if (val == 1)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
						else if (val == 2)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
						else if (val == 3)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
						else if (val == 4)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
						else if (val == 5)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
					}

					((TextView) dialog.findViewById(R.id.title)).setText(getString(R.string.period1));

					((TextView) dialog.findViewById(R.id.info_text)).setText(""+getString(R.string.cicle_not_ended));

					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

							Button dialogButton = (Button) dialog.findViewById(R.id.button1);
					if (Them == 1) {
						dialogButton.setBackgroundResource(R.drawable.start_butt_bg1);
					} else if (Them == 2) {
						dialogButton.setBackgroundResource(R.drawable.start_butt_bg_blue);
					} else if (Them == 3) {
						dialogButton.setBackgroundResource(R.drawable.start_butt_bg_blue1);
					} else if (Them == 4) {
						dialogButton.setBackgroundResource(R.drawable.start_butt_bg_gray);
					} else if (Them == 5) {
						dialogButton.setBackgroundResource(R.drawable.start_butt_bg_green);
					} else if (Them == 6) {
						dialogButton.setBackgroundResource(R.drawable.start_butt_bg_green1);
					} else if (Them == 7) {
						dialogButton.setBackgroundResource(R.drawable.start_butt_bg_pink);
					} else if (Them == 8) {
						dialogButton.setBackgroundResource(R.drawable.start_butt_bg_purple);
					} else if (Them == 9) {
						dialogButton.setBackgroundResource(R.drawable.start_butt_bg_rad);
					} else if (Them == 10) {
						dialogButton.setBackgroundResource(R.drawable.start_butt_bg_yellow);
					}

					dialogButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});

					dialog.show();

			}else{
				      	        	      	 
	   	 nachkonper = 1;	  

			}
       	        	     
       	DrawUI();
		}
	}

	/**
	 * Acts on nachkonper. A value of 2 goes to 3 when nachkonperFromStart is 3, otherwise to 0. A
	 * value of 1 is ignored. Any other value becomes 2 only if a day with getNachKonPer() == 1
	 * lies in the 20 days before the date; otherwise an info dialog is shown and the value stays.
	 */
	public void LinearLayoutClick2(View view) {
		switch (nachkonper) {
		default:
			listALLWoDieryForecast = ManController.readALLWoDieryForecast(this);
			int temnDay = dateDayExtra;
			int temnMonth = dateMonthExtra;
			int temnYear = dateYearExtra;
			boolean show_start_per = false;

			// look back up to 20 days for a day marked as period start
			for (int i = 0; i < 20; i++) {

				Calendar cal = Calendar.getInstance();
				cal.set(Calendar.YEAR, temnYear);
				cal.set(Calendar.MONTH, temnMonth);
				cal.set(Calendar.DAY_OF_MONTH, temnDay);
				// Stepping back through Calendar rolls across month and year ends, so 1 March
				// steps to the last day of February. Months stay zero-based, so stored forecast
				// months are compared in that form.
				cal.add(Calendar.DATE, -1);
				temnYear = cal.get(Calendar.YEAR);
				temnMonth = cal.get(Calendar.MONTH);
				temnDay = cal.get(Calendar.DAY_OF_MONTH);

				// A null or empty forecast list finds no start day, so the dialog is shown.
				if (listALLWoDieryForecast != null
						&& listALLWoDieryForecast.size() > 0) {
					for (int ii = 0; ii < listALLWoDieryForecast.size(); ii++) {
						if (listALLWoDieryForecast.get(ii).getDay() == temnDay) {
							if (listALLWoDieryForecast.get(ii).getMonth() == temnMonth) {
								if (listALLWoDieryForecast.get(ii).getYear() == temnYear) {
									if (listALLWoDieryForecast.get(ii).getNachKonPer() == 1) {
										show_start_per = true;
										// This break leaves only the inner loop; the remaining
										// days are still scanned, but the flag stays set.
										break;
									}
								}
							}
						}
					}
				}
			}
			// DrawUI runs after either branch, so a refused change still repaints.
			if (show_start_per) {
				nachkonper = 2;
			} else {
				final Dialog dialog = new Dialog(this);
				dialog.setContentView(R.layout.info_dialog);
				if (mSettings.getBoolean("swonoff", true)) {

					Random random = new Random();
					// nextInt(6) returns 0 to 5, one per dialog animation style. With swonoff off
					// (unset counts as on), the default animation is used.
					int tmpint = random.nextInt(6);
					if (tmpint == 0) {
						dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
					} else if (tmpint == 1) {
						dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
					} else if (tmpint == 2) {
						dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
					} else if (tmpint == 3) {
						dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
					} else if (tmpint == 4) {
						dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
					} else if (tmpint == 5) {
						dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
					}
				}
				TextView TextViewtitle = (TextView) dialog.findViewById(R.id.title);
				TextViewtitle.setText(getString(R.string.period1));
				TextView tv = (TextView) dialog.findViewById(R.id.info_text);
				tv.setText(getString(R.string.cicle_not_started));
				dialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(android.graphics.Color.TRANSPARENT));
				Button button = (Button) dialog.findViewById(R.id.button1);
				// Them 1 to 10 picks the button background; any other value keeps the layout's own
				// background.
				if (Them == 1) {
					button.setBackgroundResource(R.drawable.start_butt_bg1);
				} else if (Them == 2) {
					button.setBackgroundResource(R.drawable.start_butt_bg_blue);
				} else if (Them == 3) {
					button.setBackgroundResource(R.drawable.start_butt_bg_blue1);
				} else if (Them == 4) {
					button.setBackgroundResource(R.drawable.start_butt_bg_gray);
				} else if (Them == 5) {
					button.setBackgroundResource(R.drawable.start_butt_bg_green);
				} else if (Them == 6) {
					button.setBackgroundResource(R.drawable.start_butt_bg_green1);
				} else if (Them == 7) {
					button.setBackgroundResource(R.drawable.start_butt_bg_pink);
				} else if (Them == 8) {
					button.setBackgroundResource(R.drawable.start_butt_bg_purple);
				} else if (Them == 9) {
					button.setBackgroundResource(R.drawable.start_butt_bg_rad);
				} else if (Them == 10) {
					button.setBackgroundResource(R.drawable.start_butt_bg_yellow);
				}
				button.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

						dialog.dismiss();
					}
				});
				dialog.show();

			}
			DrawUI();

			break;
		case 1:
			// state 1 is left unchanged and the UI is not redrawn
			break;
		case 2:
			if (nachkonperFromStart == 3) {
				nachkonper = 3;
			} else {
				nachkonper = 0;
			}
			DrawUI();

			break;
		}
		// The list is reread on each default-branch click, so it is emptied after use rather than
		// kept.
		if (listALLWoDieryForecast != null) {
			listALLWoDieryForecast.clear();
		}
	}

	public void LinearLayoutClick3(View view) {
		// All three lists are rebuilt on every opening, so symptoms added by the user and
		// visibility changes since the last opening are picked up.
		texts.clear();
		smile.clear();
		sympsTEMP.clear();
		texts.add(getString(R.string.symptom1));
		texts.add(getString(R.string.symptom2));
		texts.add(getString(R.string.symptom3));
		texts.add(getString(R.string.symptom4));
		texts.add(getString(R.string.symptom5));
		texts.add(getString(R.string.symptom6));
		texts.add(getString(R.string.symptom7));
		texts.add(getString(R.string.symptom8));
		texts.add(getString(R.string.symptom9));
		texts.add(getString(R.string.symptom10));
		texts.add(getString(R.string.symptom11));
		texts.add(getString(R.string.symptom12));
		texts.add(getString(R.string.symptom13));
		texts.add(getString(R.string.symptom14));
		texts.add(getString(R.string.symptom15));
		texts.add(getString(R.string.symptom16));
		texts.add(getString(R.string.symptom17));
		texts.add(getString(R.string.symptom18));
		texts.add(getString(R.string.symptom19));
		texts.add(getString(R.string.symptom20));
		texts.add(getString(R.string.symptom21));
		texts.add(getString(R.string.symptom22));
		texts.add(getString(R.string.symptom23));
		texts.add(getString(R.string.symptom24));
		texts.add(getString(R.string.symptom25));
		texts.add(getString(R.string.symptom26));
		texts.add(getString(R.string.symptom27));
		texts.add(getString(R.string.symptom28));
		texts.add(getString(R.string.symptom29));
		texts.add(getString(R.string.symptom30));
		texts.add(getString(R.string.symptom31));
		texts.add(getString(R.string.symptom32));
		texts.add(getString(R.string.symptom33));
		texts.add(getString(R.string.symptom34));
		texts.add(getString(R.string.symptom35));
		texts.add(getString(R.string.symptom36));
		texts.add(getString(R.string.symptom37));
		texts.add(getString(R.string.symptom38));
		texts.add(getString(R.string.symptom39));
		texts.add(getString(R.string.symptom40));
		texts.add(getString(R.string.symptom41));
		texts.add(getString(R.string.symptom42));
		texts.add(getString(R.string.symptom43));
		texts.add(getString(R.string.symptom44));
		texts.add(getString(R.string.symptom45));
		texts.add(getString(R.string.symptom46));
		texts.add(getString(R.string.symptom47));
		texts.add(getString(R.string.symptom48));
		texts.add(getString(R.string.symptom49));
		texts.add(getString(R.string.symptom50));
		texts.add(getString(R.string.symptom51));
		texts.add(getString(R.string.symptom52));
		texts.add(getString(R.string.symptom53));
		texts.add(getString(R.string.symptom54));
		texts.add(getString(R.string.symptom55));
		texts.add(getString(R.string.symptom56));
		texts.add(getString(R.string.symptom57));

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
		final ArrayList<HashMap<String, Object>> mySymps = new ArrayList<HashMap<String, Object>>();

		// User symptoms come from keys string_input_symp_from_user1 up to 99 and stop at the first
		// empty value. They get icon 0 and follow the built-ins, so two user entries take indices
		// 57 and 58.
		for (int i = 1; i < 100; i++) {
			String tmpstr = mSettings.getString("string_input_symp_from_user"
					+ i, "");
			if (tmpstr.equals("")) {
				break;
			} else {
				texts.add(tmpstr);
				smile.add(0);
			}

		}

		// Index i is shared by texts, smile and symps, so the 57 built-in texts and their icons
		// must keep the same order and count. Items with input_symp<i> false are skipped (unset
		// counts as shown), and sympsTEMP records which index each list row stands for: with index
		// 1 hidden, row 1 maps to index 2.
		for (int i = 0; i < texts.size(); i++) {
			if (mSettings.getBoolean("input_symp" + i, true)) {
				HashMap<String, Object> hm = new HashMap<String, Object>();
				hm.put(IVSMILE_SYMP, smile.get(i));
				hm.put(TV_SYMP, texts.get(i));
				if (symps.size() == i) {
					symps.add(0);
				}
				// symps only grows, padded with 0 so every shown index has a code. It is never
				// cleared here, so strengths persist between openings of the dialog.
				while (symps.size() <= i) {
					symps.add(0);
				}
				Log.i("ggg", "symps.size()" + symps.size() 
						+ "i" + i);
				if (symps.get(i) == 2) {
					hm.put(IV_SYMP, R.drawable.strength_1);
				} else if (symps.get(i) == 3) {
					hm.put(IV_SYMP, R.drawable.strength_2);
				} else if (symps.get(i) == 4) {
					hm.put(IV_SYMP, R.drawable.strength_3);
				} else if (symps.get(i) == 5) {
					hm.put(IV_SYMP, R.drawable.strength_4);
				} else if(symps.get(i) == 6 || symps.get(i) == 1){
					hm.put(IV_SYMP, R.drawable.strength_5);
				}
				mySymps.add(hm);
				sympsTEMP.add(i);
			}

		}

		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.add_dialog_symptoms);
		if (mSettings.getBoolean("swonoff", true)) {

			Random random = new Random();
			int tmpint = random.nextInt(6);
			if (tmpint == 0) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
			} else if (tmpint == 1) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
			} else if (tmpint == 2) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
			} else if (tmpint == 3) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
			} else if (tmpint == 4) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
			} else if (tmpint == 5) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
			}
		}
		// Back or an outside tap cancels rather than dismisses, so DrawUI is called here too, to
		// show edited strengths. The button path calls it itself, since dismiss does not fire this
		// listener.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface arg0) {
				DrawUI();
			}
		});
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		ListView lv = (ListView) dialog.findViewById(R.id.list);
		Button button = (Button) dialog.findViewById(R.id.button1);
		if (Them == 1) {
			button.setBackgroundResource(R.drawable.start_butt_bg1);
		} else if (Them == 2) {
			button.setBackgroundResource(R.drawable.start_butt_bg_blue);
		} else if (Them == 3) {
			button.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		} else if (Them == 4) {
			button.setBackgroundResource(R.drawable.start_butt_bg_gray);
		} else if (Them == 5) {
			button.setBackgroundResource(R.drawable.start_butt_bg_green);
		} else if (Them == 6) {
			button.setBackgroundResource(R.drawable.start_butt_bg_green1);
		} else if (Them == 7) {
			button.setBackgroundResource(R.drawable.start_butt_bg_pink);
		} else if (Them == 8) {
			button.setBackgroundResource(R.drawable.start_butt_bg_purple);
		} else if (Them == 9) {
			button.setBackgroundResource(R.drawable.start_butt_bg_rad);
		} else if (Them == 10) {
			button.setBackgroundResource(R.drawable.start_butt_bg_yellow);
		}

		SimpleAdapter sAdapter = new SimpleAdapter(this, mySymps,
				R.layout.single_item_layout_symptoms, new String[] {
						IVSMILE_SYMP, TV_SYMP, IV_SYMP }, new int[] {
						R.id.symptomImageViewSmile, R.id.symptomTextView,
						R.id.symptomImageView });
		lv.setAdapter(sAdapter);
		// each click cycles the symptom strength: none -> 1 -> 2 -> 3 -> 4 -> 5 -> none
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Stored codes: 0 is none, 2 to 6 are strengths 1 to 5, and 1 is drawn and cycled
				// like 6. A click moves 0→2→3→4→5→6→0; any other code leaves the row as it is.
				if (symps.get(sympsTEMP.get(position)) == 0) {
					((ImageView) view.findViewById(R.id.symptomImageView))
							.setImageResource(R.drawable.strength_1);
					HashMap<String, Object> hm = new HashMap<String, Object>();
					hm.put(IVSMILE_SYMP, smile.get(sympsTEMP.get(position)));
					hm.put(TV_SYMP, texts.get(sympsTEMP.get(position)));
					hm.put(IV_SYMP, R.drawable.strength_1);
					// Both the row view and the adapter's map are updated, so the row keeps its
					// new icon when the list rebinds it after scrolling.
					mySymps.set(position, hm);
					symps.set(sympsTEMP.get(position), 2);
				} else if (symps.get(sympsTEMP.get(position)) == 2) {
					((ImageView) view.findViewById(R.id.symptomImageView))
							.setImageResource(R.drawable.strength_2);
					HashMap<String, Object> hm = new HashMap<String, Object>();
					hm.put(IVSMILE_SYMP, smile.get(sympsTEMP.get(position)));
					hm.put(TV_SYMP, texts.get(sympsTEMP.get(position)));
					hm.put(IV_SYMP, R.drawable.strength_2);
					mySymps.set(position, hm);
					symps.set(sympsTEMP.get(position), 3);
				} else if (symps.get(sympsTEMP.get(position)) == 3) {
					((ImageView) view.findViewById(R.id.symptomImageView))
							.setImageResource(R.drawable.strength_3);
					HashMap<String, Object> hm = new HashMap<String, Object>();
					hm.put(IVSMILE_SYMP, smile.get(sympsTEMP.get(position)));
					hm.put(TV_SYMP, texts.get(sympsTEMP.get(position)));
					hm.put(IV_SYMP, R.drawable.strength_3);
					mySymps.set(position, hm);
					symps.set(sympsTEMP.get(position), 4);
				} else if (symps.get(sympsTEMP.get(position)) == 4) {
					((ImageView) view.findViewById(R.id.symptomImageView))
							.setImageResource(R.drawable.strength_4);
					HashMap<String, Object> hm = new HashMap<String, Object>();
					hm.put(IVSMILE_SYMP, smile.get(sympsTEMP.get(position)));
					hm.put(TV_SYMP, texts.get(sympsTEMP.get(position)));
					hm.put(IV_SYMP, R.drawable.strength_4);
					mySymps.set(position, hm);
					symps.set(sympsTEMP.get(position), 5);
				} else if (symps.get(sympsTEMP.get(position)) == 5) {
					((ImageView) view.findViewById(R.id.symptomImageView))
							.setImageResource(R.drawable.strength_5);
					HashMap<String, Object> hm = new HashMap<String, Object>();
					hm.put(IVSMILE_SYMP, smile.get(sympsTEMP.get(position)));
					hm.put(TV_SYMP, texts.get(sympsTEMP.get(position)));
					hm.put(IV_SYMP, R.drawable.strength_5);
					mySymps.set(position, hm);
					symps.set(sympsTEMP.get(position), 6);
				} else if (symps.get(sympsTEMP.get(position)) == 6 || symps.get(sympsTEMP.get(position)) == 1) {
					((ImageView) view.findViewById(R.id.symptomImageView))
							.setImageResource(0);
					HashMap<String, Object> hm = new HashMap<String, Object>();
					hm.put(IVSMILE_SYMP, smile.get(sympsTEMP.get(position)));
					hm.put(TV_SYMP, texts.get(sympsTEMP.get(position)));
					hm.put(IV_SYMP, 0);
					mySymps.set(position, hm);
					symps.set(sympsTEMP.get(position), 0);
				}
			}
		});
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				dialog.dismiss();

				DrawUI();
			}
		});
		dialog.show();
	}

	 /**
	  * Rebuilds the mood list and opens a dialog where each tap cycles a mood's strength. moods is
	  * not cleared here, so strengths chosen earlier stay attached to the same index.
	  */
	 public void LinearLayoutClick4(View v) {
		    // Clearing these three first keeps repeated opens from appending duplicate entries.
		    texts.clear();
		    smile.clear();
		    moodsTEMP.clear();
		  
		    // The 79 built-in moods, in the same order as the drawables below. Index i of texts
		    // must match index i of smile, so add or remove entries in both blocks together.
		    texts.add(getString(R.string.mood1));texts.add(getString(R.string.mood2));texts.add(getString(R.string.mood3));texts.add(getString(R.string.mood4));texts.add(getString(R.string.mood5));
		    texts.add(getString(R.string.mood6));texts.add(getString(R.string.mood7));texts.add(getString(R.string.mood8));texts.add(getString(R.string.mood9));texts.add(getString(R.string.mood10));
			 
		    texts.add(getString(R.string.mood11));texts.add(getString(R.string.mood12));texts.add(getString(R.string.mood13));texts.add(getString(R.string.mood14));texts.add(getString(R.string.mood15));
		    texts.add(getString(R.string.mood16));texts.add(getString(R.string.mood17));texts.add(getString(R.string.mood18));texts.add(getString(R.string.mood19));texts.add(getString(R.string.mood20));
			 
		    texts.add(getString(R.string.mood21));texts.add(getString(R.string.mood22));texts.add(getString(R.string.mood23));texts.add(getString(R.string.mood24));texts.add(getString(R.string.mood25));
		    texts.add(getString(R.string.mood26));texts.add(getString(R.string.mood27));texts.add(getString(R.string.mood28));texts.add(getString(R.string.mood29));texts.add(getString(R.string.mood30));
		   
		    texts.add(getString(R.string.mood31));texts.add(getString(R.string.mood32));texts.add(getString(R.string.mood33));texts.add(getString(R.string.mood34));texts.add(getString(R.string.mood35));
		    texts.add(getString(R.string.mood36));texts.add(getString(R.string.mood37));texts.add(getString(R.string.mood38));texts.add(getString(R.string.mood39));texts.add(getString(R.string.mood40));
		    
		    texts.add(getString(R.string.mood41));texts.add(getString(R.string.mood42));texts.add(getString(R.string.mood43));texts.add(getString(R.string.mood44));texts.add(getString(R.string.mood45));
		    texts.add(getString(R.string.mood46));texts.add(getString(R.string.mood47));texts.add(getString(R.string.mood48));texts.add(getString(R.string.mood49));texts.add(getString(R.string.mood50));
			  
	        texts.add(getString(R.string.mood51));texts.add(getString(R.string.mood52));texts.add(getString(R.string.mood53));texts.add(getString(R.string.mood54));texts.add(getString(R.string.mood55));
	        texts.add(getString(R.string.mood56));texts.add(getString(R.string.mood57));texts.add(getString(R.string.mood58));texts.add(getString(R.string.mood59));texts.add(getString(R.string.mood60));
	        
	        texts.add(getString(R.string.mood61));texts.add(getString(R.string.mood62));texts.add(getString(R.string.mood63));texts.add(getString(R.string.mood64));texts.add(getString(R.string.mood65));
	        texts.add(getString(R.string.mood66));texts.add(getString(R.string.mood67));texts.add(getString(R.string.mood68));texts.add(getString(R.string.mood69));texts.add(getString(R.string.mood70));
	        
	        texts.add(getString(R.string.mood71));texts.add(getString(R.string.mood72));texts.add(getString(R.string.mood73));texts.add(getString(R.string.mood74));texts.add(getString(R.string.mood75));
	        texts.add(getString(R.string.mood76));texts.add(getString(R.string.mood77));texts.add(getString(R.string.mood78));texts.add(getString(R.string.mood79));
	        
		    // Same count and order as the text block above.
		    smile.add(R.drawable.mood1);smile.add(R.drawable.mood2);smile.add(R.drawable.mood3);smile.add(R.drawable.mood4);smile.add(R.drawable.mood5);
		    smile.add(R.drawable.mood6);smile.add(R.drawable.mood7);smile.add(R.drawable.mood8);smile.add(R.drawable.mood9);smile.add(R.drawable.mood10);
		   
		    smile.add(R.drawable.mood11);smile.add(R.drawable.mood12);smile.add(R.drawable.mood13);smile.add(R.drawable.mood14);smile.add(R.drawable.mood15);
		    smile.add(R.drawable.mood16);smile.add(R.drawable.mood17);smile.add(R.drawable.mood18);smile.add(R.drawable.mood19);smile.add(R.drawable.mood20);
		   
		   
		    smile.add(R.drawable.mood21);smile.add(R.drawable.mood22);smile.add(R.drawable.mood23);smile.add(R.drawable.mood24);smile.add(R.drawable.mood25);
		    smile.add(R.drawable.mood26);smile.add(R.drawable.mood27);smile.add(R.drawable.mood28);smile.add(R.drawable.mood29);smile.add(R.drawable.mood30);
		    
		    smile.add(R.drawable.mood31);smile.add(R.drawable.mood32);smile.add(R.drawable.mood33);smile.add(R.drawable.mood34);smile.add(R.drawable.mood35);
		    smile.add(R.drawable.mood36);smile.add(R.drawable.mood37);smile.add(R.drawable.mood38);smile.add(R.drawable.mood39);smile.add(R.drawable.mood40);
		    
		    smile.add(R.drawable.mood41);smile.add(R.drawable.mood42);smile.add(R.drawable.mood43);smile.add(R.drawable.mood44);smile.add(R.drawable.mood45);
		    smile.add(R.drawable.mood46);smile.add(R.drawable.mood47);smile.add(R.drawable.mood48);smile.add(R.drawable.mood49);smile.add(R.drawable.mood50);
		   
		    smile.add(R.drawable.mood51);smile.add(R.drawable.mood52);smile.add(R.drawable.mood53);smile.add(R.drawable.mood54);smile.add(R.drawable.mood55);
		    smile.add(R.drawable.mood56);smile.add(R.drawable.mood57);smile.add(R.drawable.mood58);smile.add(R.drawable.mood59);smile.add(R.drawable.mood60);
		    
		    smile.add(R.drawable.mood61);smile.add(R.drawable.mood62);smile.add(R.drawable.mood63);smile.add(R.drawable.mood64);smile.add(R.drawable.mood65);
		    smile.add(R.drawable.mood66);smile.add(R.drawable.mood67);smile.add(R.drawable.mood68);smile.add(R.drawable.mood69);smile.add(R.drawable.mood70);
		    
		    smile.add(R.drawable.mood71);smile.add(R.drawable.mood72);smile.add(R.drawable.mood73);smile.add(R.drawable.mood74);smile.add(R.drawable.mood75);
		    smile.add(R.drawable.mood76);smile.add(R.drawable.mood77);smile.add(R.drawable.mood78);smile.add(R.drawable.mood79);
		    
		    
		    
	        final ArrayList<HashMap<String, Object>> moodsHash = new ArrayList<HashMap<String, Object>>();		 

		    boolean breakBOOL=false;
		    // User-defined moods are read from keys "string_input_mood_from_user1" upward and
		    // appended after the built-ins. The first user mood therefore lands at index 79.
		    int userMoodNumber=1;
			// Stops at the first missing or empty key, so a gap hides every later user mood.
			// userMoodNumber<100 caps this at 99 user moods.
			do{
				//проверка
				String stringINPUT_MOOD_FROM_USER=mSettings.getString("string_input_mood_from_user"+userMoodNumber, "");
				if(!stringINPUT_MOOD_FROM_USER.equals("")){
					texts.add(mSettings.getString("string_input_mood_from_user"+userMoodNumber, ""));
					// User moods have no icon. 0 keeps smile aligned with texts.
					smile.add(0);
				}
				else breakBOOL=true;
				userMoodNumber++;
			}while(breakBOOL==false && userMoodNumber<100);

	        
	 	
		    //проверка
		    for(int moodIndex=0;moodIndex<texts.size();moodIndex++){
		    	// Visibility keys are zero-based over the combined list, e.g. "input_mood79" is
		    	// the first user mood. A missing key counts as visible.
		    	if(mSettings.getBoolean("input_mood"+moodIndex, true)){
		    		    HashMap<String, Object> hm = new HashMap<String, Object>();
		 	            hm.put(IVSMILE, smile.get(moodIndex));
		 	            hm.put(TV, texts.get(moodIndex));

		 	            // Pads moods with 0 up to this index so get() below is in range. Existing
		 	            // values are left untouched.
		 	            if(moods.size()==moodIndex) moods.add(0);
		 	            else {
		 	            	while(moods.size()<=moodIndex) moods.add(0);
		 	            }
		 	           // Stored values 2..6 show strength_1..strength_5, and 1 shows the same icon
		 	           // as 6. 0, or any other value, leaves the strength icon empty.
		 	           if(moods.get(moodIndex)==2) hm.put(IV, R.drawable.strength_1);
	 	            	else if(moods.get(moodIndex)==3) hm.put(IV, R.drawable.strength_2);
	 	            	else if(moods.get(moodIndex)==4) hm.put(IV, R.drawable.strength_3);
	 	            	else if(moods.get(moodIndex)==5) hm.put(IV, R.drawable.strength_4);
	 	            	else if(moods.get(moodIndex)==6||moods.get(moodIndex)==1) hm.put(IV, R.drawable.strength_5);
	 	            	moodsHash.add(hm);
		 	            // Records which mood index this row came from, because hidden moods make
		 	            // row positions differ from indexes.
		 	            moodsTEMP.add(moodIndex);
		    	}
		    }
		  
		    final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.add_dialog_mood);
			// With animations on, which is the default when the key is missing, one of six dialog
			// animations is picked at random. r.nextInt(6) yields 0..5, one per branch.
			if (mSettings.getBoolean("swonoff", true))  {
				Random r = new Random();
				int Pop=r.nextInt(6);
				if (Pop==0) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;  
				else if (Pop==1) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2; 
				else if (Pop==2) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3; 
				else if (Pop==3) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4; 
				else if (Pop==4) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5; 
				else if (Pop==5) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6; 

			}


		
			
		    // Closing the dialog with back or outside touch redraws the main screen, the same as
		    // the start button does.
		    DialogInterface.OnCancelListener list2 = new DialogInterface.OnCancelListener() {

				  @Override
				  public void onCancel(DialogInterface dialog) {
					DrawUI();
				  }
				};
				  
			dialog.setOnCancelListener(list2);
			 // Transparent window background so the layout's own shape shows instead of the
			 // default dialog frame.
			 dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT)); 
		    ListView lv = (ListView) dialog.findViewById(R.id.list);
		    Button startBUT = (Button) dialog.findViewById(R.id.button1);
		    // Them values 1..10 pick a button background. Any other value leaves the layout's
		    // default.
		    if(Them==1){
				  startBUT.setBackgroundResource(R.drawable.start_butt_bg1);
				}
				else if(Them==2){
					 startBUT.setBackgroundResource(R.drawable.start_butt_bg_blue);
				}
				else  if(Them==3){
					startBUT.setBackgroundResource(R.drawable.start_butt_bg_blue1);
				}
				else if(Them==4){
					 startBUT.setBackgroundResource(R.drawable.start_butt_bg_gray);
				}
				else if(Them==5){
					 startBUT.setBackgroundResource(R.drawable.start_butt_bg_green);
				}
				else if(Them==6){
					 startBUT.setBackgroundResource(R.drawable.start_butt_bg_green1);
				}
				else if(Them==7){
					 startBUT.setBackgroundResource(R.drawable.start_butt_bg_pink);
				}
				else if(Them==8){
					 startBUT.setBackgroundResource(R.drawable.start_butt_bg_purple);
				}
				else if(Them==9){
					 startBUT.setBackgroundResource(R.drawable.start_butt_bg_rad);
				}
				else if(Them==10){
					 startBUT.setBackgroundResource(R.drawable.start_butt_bg_yellow);
				}
		            // массив имен атрибутов, из которых будут читаться данные  
		            String[] from = { IVSMILE, TV,IV};  
		            // массив ID View-компонентов, в которые будут вставлять данные  
		            int[] to = {R.id.moodImageViewSmile,R.id.moodTextView,R.id.moodImageView};  
		            // создаем адаптер  
		            final SimpleAdapter sAdapter = new SimpleAdapter(this, moodsHash,  
		                    R.layout.single_item_layout_mood, from, to);  
		          // Подключение списка	
		            lv.setAdapter(sAdapter);
		            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {//нажатие на элемент

						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							 // Each tap advances the mood one step: 0→2→3→4→5→6→0, shown as none,
							 // strength_1..strength_5, none. A value of 1 also resets to 0. Any
							 // other value makes the tap do nothing.
							 if(moods.get(moodsTEMP.get(position))==0){
								 ((ImageView)view.findViewById(R.id.moodImageView)).setImageResource(R.drawable.strength_1);
								 // The row map is replaced as well as the ImageView, so a recycled
								 // row shows the new strength when it is rebound.
								 HashMap<String, Object> hm = new HashMap<String, Object>();
						    		hm.put(IVSMILE, smile.get(moodsTEMP.get(position)));
						    			hm.put(TV, texts.get(moodsTEMP.get(position)));
						    		hm.put(IV, R.drawable.strength_1);
						    	    moodsHash.set(position, hm);
						    	    moods.set(moodsTEMP.get(position), 2);
							 }
							 else if(moods.get(moodsTEMP.get(position))==2){
								 ((ImageView)view.findViewById(R.id.moodImageView)).setImageResource(R.drawable.strength_2);
								 HashMap<String, Object> hm = new HashMap<String, Object>();
						    		hm.put(IVSMILE, smile.get(moodsTEMP.get(position)));
						    			hm.put(TV, texts.get(moodsTEMP.get(position)));
						    		hm.put(IV, R.drawable.strength_2);
						    	    moodsHash.set(position, hm);
						    	    moods.set(moodsTEMP.get(position), 3);
							 }
							 else if(moods.get(moodsTEMP.get(position))==3){
								 ((ImageView)view.findViewById(R.id.moodImageView)).setImageResource(R.drawable.strength_3);
								 HashMap<String, Object> hm = new HashMap<String, Object>();
						    		hm.put(IVSMILE, smile.get(moodsTEMP.get(position)));
						    			hm.put(TV, texts.get(moodsTEMP.get(position)));
						    		hm.put(IV, R.drawable.strength_3);
						    	    moodsHash.set(position, hm);
						    	    moods.set(moodsTEMP.get(position), 4);
							 }
							 else if(moods.get(moodsTEMP.get(position))==4){
								 ((ImageView)view.findViewById(R.id.moodImageView)).setImageResource(R.drawable.strength_4);
								 HashMap<String, Object> hm = new HashMap<String, Object>();
						    		hm.put(IVSMILE, smile.get(moodsTEMP.get(position)));
						    			hm.put(TV, texts.get(moodsTEMP.get(position)));
						    		hm.put(IV, R.drawable.strength_4);
						    	    moodsHash.set(position, hm);
						    	    moods.set(moodsTEMP.get(position), 5);
							 }
							 else if(moods.get(moodsTEMP.get(position))==5){
								 ((ImageView)view.findViewById(R.id.moodImageView)).setImageResource(R.drawable.strength_5);
								 HashMap<String, Object> hm = new HashMap<String, Object>();
						    		hm.put(IVSMILE, smile.get(moodsTEMP.get(position)));
						    			hm.put(TV, texts.get(moodsTEMP.get(position)));
						    		hm.put(IV, R.drawable.strength_5);
						    	    moodsHash.set(position, hm);
						    	    moods.set(moodsTEMP.get(position), 6);
							 }
							 else if(moods.get(moodsTEMP.get(position))==6||moods.get(moodsTEMP.get(position))==1){
								 ((ImageView)view.findViewById(R.id.moodImageView)).setImageResource(0);
								 // Resource 0 clears the icon in the row map to match the cleared
								 // ImageView above.
								 HashMap<String, Object> hm = new HashMap<String, Object>();
						    		hm.put(IVSMILE, smile.get(moodsTEMP.get(position)));
						    			hm.put(TV, texts.get(moodsTEMP.get(position)));
						    		hm.put(IV, 0);
						    	    moodsHash.set(position, hm);
						    	    moods.set(moodsTEMP.get(position), 0);
							 }
							
							
						}// end method
		  	        	  
		        	 });//end list Item Click
		            
		            
				 // Closing here is the only way the chosen strengths take effect on screen. DrawUI
				 // reads them from moods.
				 startBUT.setOnClickListener(new View.OnClickListener() {
		            	public void onClick(View v) {
		            		 dialog.dismiss();
		            		 DrawUI();
		            }
		      });

		    
			  dialog.show();
			  
	 }

	 /**
	  * Flips the layout mode between "1" and "0" and redraws. A null or any value other than "1"
	  * becomes "1".
	  */
	 public void LinearLayoutClick5(View v) {//изменение внешнего отображения приложения
		    if (tablet !=null && tablet.equals("1")) {
		        tablet="0";
		      } else tablet="1";
		    DrawUI();
	}

		//sex dialog
		
		public void LinearLayoutClick6(View v) {
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.add_dialog_sex);
			if (mSettings.getBoolean("swonoff", true)) {
				Random rand = new Random();
				// nextInt(6) yields 0..5, one value for each of the six dialog animation styles.
				// Animations apply only while "swonoff" is on, which defaults to true.
				int h = rand.nextInt(6);
				if (h==0){
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
				}else if (h==1){
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
				}else if (h==2){
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
				}	
				else if (h==3){
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
				}
				else if (h==4){
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
				}
				else if (h==5){
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
				}
			}
			// A transparent window background lets the dialog layout's own background show at its
			// edges.
			dialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(android.graphics.Color.TRANSPARENT));
			final Button button1 = (Button) dialog.findViewById(R.id.button1);
			final Button button2 = (Button) dialog.findViewById(R.id.button2);
			final Button button3 = (Button) dialog.findViewById(R.id.button3);
			final CheckBox safe_sex = (CheckBox) dialog
					.findViewById(R.id.safe_sex);
			final CheckBox not_safe_sex = (CheckBox) dialog
					.findViewById(R.id.not_safe_sex);
			// set theme
			if (Them == 1) {
				button1.setBackgroundResource(R.drawable.start_butt_bg);
				button2.setBackgroundResource(R.drawable.start_butt_bg);
				button3.setBackgroundResource(R.drawable.start_butt_bg);
			}
			else if (Them == 2) {
				button1.setBackgroundResource(R.drawable.start_butt_bg_blue);
				button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
				button3.setBackgroundResource(R.drawable.start_butt_bg_blue);

			} else if (Them == 3) {
				button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
				button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
				button3.setBackgroundResource(R.drawable.start_butt_bg_blue1);

			} else if (Them == 4) {
				button1.setBackgroundResource(R.drawable.start_butt_bg_gray);
				button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
				button3.setBackgroundResource(R.drawable.start_butt_bg_gray);

			} else if (Them == 5) {
				button1.setBackgroundResource(R.drawable.start_butt_bg_green);
				button2.setBackgroundResource(R.drawable.start_butt_bg_green);
				button3.setBackgroundResource(R.drawable.start_butt_bg_green);

			} else if (Them == 6) {
				button1.setBackgroundResource(R.drawable.start_butt_bg_green1);
				button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
				button3.setBackgroundResource(R.drawable.start_butt_bg_green1);

			} else if (Them == 7) {
				button1.setBackgroundResource(R.drawable.start_butt_bg_pink);
				button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
				button3.setBackgroundResource(R.drawable.start_butt_bg_pink);

			} else if (Them == 8) {
				button1.setBackgroundResource(R.drawable.start_butt_bg_purple);
				button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
				button3.setBackgroundResource(R.drawable.start_butt_bg_purple);

			} else if (Them == 9) {
				button1.setBackgroundResource(R.drawable.start_butt_bg_rad);
				button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
				button3.setBackgroundResource(R.drawable.start_butt_bg_rad);

			} else if (Them == 10) {
				button1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
				button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
				button3.setBackgroundResource(R.drawable.start_butt_bg_yellow);

			}
			// sex set safe
			if (condom == 1) {
				safe_sex.setChecked(true);
				not_safe_sex.setChecked(false);
			} else if (condom == 2) {
				safe_sex.setChecked(false);
				not_safe_sex.setChecked(true);
			}

			// The wheels edit these staged copies. Only button1 copies them back into sex and
			// orgasm, so cancelling or dismissing the dialog leaves the stored values unchanged.
			Sex_Temp = sex;
			orgasm_Temp = orgasm;
			final WheelView sex_times = (WheelView) dialog.findViewById(R.id.times);
			// The adapter starts at 0, so item index equals the stored count. This requires sex to
			// stay within 0..9. Cyclic scrolling wraps 9 back to 0.
			sex_times.setViewAdapter(new NumericWheelAdapter(this, 0, 9));
			sex_times.setCyclic(true);
			sex_times.setCurrentItem(sex);

			final WheelView orgasms = (WheelView) dialog.findViewById(R.id.orgasms);
			orgasms.setViewAdapter(new NumericWheelAdapter(this, 0, 9));
			orgasms.setCyclic(true);
			orgasms.setCurrentItem(orgasm);

			addChangingListener(sex_times, "sex_times");
			addChangingListener(orgasms, "orgasm_times");

			// check on safe sex

			safe_sex.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					// This makes the two boxes mutually exclusive. Checking one clears the other,
					// but unchecking never checks the other, so both may end up unchecked.
					CheckBox safe = (CheckBox) dialog
							.findViewById(R.id.not_safe_sex);
					if (buttonView.isChecked()) {
						safe.setChecked(false);
					}

				}
			});

			not_safe_sex
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							CheckBox safe = (CheckBox) dialog
									.findViewById(R.id.safe_sex);
							if (buttonView.isChecked()) {
								safe.setChecked(false);
							}

						}
					});

			OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
				public void onChanged(WheelView wheel, int oldValue,
						int newValue) {
					// Changes made while a wheel is still scrolling are skipped.
					// onScrollingFinished reads the settled positions once the scroll stops.
					if (!sexScrolled) {
						sexChanged = true;
						Sex_Temp = sex_times.getCurrentItem();

						orgasm_Temp = orgasms.getCurrentItem();

						sexChanged = false;
					}
				}
			};
			sex_times.addChangingListener(wheelListener);
			orgasms.addChangingListener(wheelListener);

			OnWheelClickedListener click = new OnWheelClickedListener() {
				public void onItemClicked(WheelView wheel, int itemIndex) {
					// Tapping an item scrolls the wheel to it with animation. That scroll then
					// reaches the listeners above.
					wheel.setCurrentItem(itemIndex, true);
				}
			};
			sex_times.addClickingListener(click);
			orgasms.addClickingListener(click);

			OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
				public void onScrollingStarted(WheelView wheel) {
					sexScrolled = true;
				}

				public void onScrollingFinished(WheelView wheel) {

					sexScrolled = false;
					sexChanged = true;
					Sex_Temp = sex_times.getCurrentItem();
					orgasm_Temp = orgasms.getCurrentItem();

					sexChanged = false;

				}
			};
			sex_times.addScrollingListener(scrollListener);
			orgasms.addScrollingListener(scrollListener);
			// wheel end

			// button1 listen
			button1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The dialog is dismissed first, but its views are still read afterwards
					// through findViewById on the same dialog.
					dialog.dismiss();

					CheckBox safe_box = (CheckBox) dialog
							.findViewById(R.id.safe_sex);
					CheckBox not_safe_box = (CheckBox) dialog
							.findViewById(R.id.not_safe_sex);
					// Set condom;
					if (safe_box.isChecked()) {
						condom = 1;
						// Choosing either protection option means at least one time. For example,
						// with safe checked and the wheel at 0, sex is saved as 1.
						if (Sex_Temp == 0) {
							Sex_Temp = 1;
						}

					} else if (not_safe_box.isChecked()) {
						condom = 2;
						if (Sex_Temp == 0) {
							Sex_Temp = 1;
						}
					} else {
						// With neither box checked, protection is stored as 0 (not set).
						condom = 0;
					}
					// check for orgasm
					if (orgasm_Temp >= 1) {
						if (Sex_Temp == 0) {
							Sex_Temp = 1;
						}
					}
					orgasm = orgasm_Temp;
					sex = Sex_Temp;
					DrawUI();
				}
			});

			// button2 listen-Cancel
			button2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}

			});
			// button3 listen-Clear
			button3.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
			        // Clear resets all three stored values without reading the wheels or
			        // checkboxes.
			        sex = 0;
			        condom = 0;
			        orgasm = 0;
			        DrawUI();
				}
			});

			dialog.show();
		}

		//Wheel listener
				private void addChangingListener(final WheelView wheel, final String label) {
					wheel.addChangingListener(new OnWheelChangedListener() {
						public void onChanged(WheelView wheel, int oldValue, int newValue) {
						}
					});
				}

	/**
	 * Opens the temperature dialog, pre-filled from temp or, when that is 0 or less, from the last
	 * saved value.
	 */
	public void LinearLayoutClick7(View v) {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.add_dialog_temp);
		
		
		// A missing "swonoff" preference counts as on. nextInt(6) yields 0 to 5, one branch per
		// animation style.
		if (mSettings.getBoolean("swonoff",true)){
			Random g = new Random(); 
			int s;
			s = g.nextInt(6);
			if (s==0){
		dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1; 
			}else if (s==1){
	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;		
			}else if (s==2){
		dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3; 			
			}else if (s==3){
		dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4; 	
			}else if (s==4){
		dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;		
			}else if (s==5){
		dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6; 			
			}
		}
		// Fully transparent window background, so only the layout's own drawing is visible.
		Drawable d = new ColorDrawable(0x00); 
		dialog.getWindow().setBackgroundDrawable(d);


		Button dialogButton1 = (Button) dialog.findViewById(R.id.button1);
		Button dialogButton2 = (Button) dialog.findViewById(R.id.button2);
		Button dialogButton3 = (Button) dialog.findViewById(R.id.button3);
		dialogButton4_temp = (Button) dialog.findViewById(R.id.button4);
		dialogButton4_temp.setText(temp_unit_from_bd == 1 ? "°F" : "°C");
		
		
		// Them values outside 1 to 10 leave the layout's own button backgrounds.
		if (Them == 1) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg);
			dialogButton4_temp.setBackgroundResource(R.drawable.start_butt_bg);
		} else if (Them == 2) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_blue);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_blue);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_blue);
			dialogButton4_temp.setBackgroundResource(R.drawable.start_butt_bg_blue);
		} else if (Them == 3) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			dialogButton4_temp.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		} else if (Them == 4) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_gray);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_gray);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_gray);
			dialogButton4_temp.setBackgroundResource(R.drawable.start_butt_bg_gray);
		} else if (Them == 5) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_green);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_green);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_green);
			dialogButton4_temp.setBackgroundResource(R.drawable.start_butt_bg_green);
		} else if (Them == 6) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_green1);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_green1);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_green1);
			dialogButton4_temp.setBackgroundResource(R.drawable.start_butt_bg_green1);
		} else if (Them == 7) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_pink);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_pink);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_pink);
			dialogButton4_temp.setBackgroundResource(R.drawable.start_butt_bg_pink);
		} else if (Them == 8) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_purple);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_purple);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_purple);
			dialogButton4_temp.setBackgroundResource(R.drawable.start_butt_bg_purple);
		} else if (Them == 9) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_rad);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_rad);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_rad);
			dialogButton4_temp.setBackgroundResource(R.drawable.start_butt_bg_rad);
		} else if (Them == 10) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			dialogButton4_temp.setBackgroundResource(R.drawable.start_butt_bg_yellow);
		}

		final WheelView before_point = (WheelView) dialog.findViewById(R.id.before_point);
		// Whole part from 0 to 999.
		before_point.setViewAdapter(new NumericWheelAdapter(this, 0,999 ));
	
		final WheelView after_point = (WheelView) dialog.findViewById(R.id.after_point);
		// Hundredths 0 to 99, shown with a leading point and two digits, e.g. 5 as ".05". Cyclic,
		// so passing 99 goes back to 0 without changing the whole part.
		after_point.setViewAdapter(new NumericWheelAdapter(this, 0,99, ".%02d"));
		after_point.setCyclic(true);
		
		if (temp > 0){
			// Values above 1000 are in the saved form: 366000 / 10000 = 36, remainder 6000 / 100 =
			// 60, so the wheels show 36 and .60.
			if (temp > 1000) {
				before_point.setCurrentItem(temp / 10000);
				temp_temp_before_point = temp / 10000;
				int temp_drob = temp - temp_temp_before_point * 10000;
				float temp_temp = temp_drob / 100f;
				int a = (int) temp_temp;
				after_point.setCurrentItem(a);
				temp_temp_after_point = a;
			} else {
				// Values of 1000 or less are read as tenths: 366 gives 36 and 6 * 10 = 60.
				before_point.setCurrentItem(temp / 10);
				temp_temp_before_point = temp / 10;
				int temp_drob = temp - temp_temp_before_point * 10;
				float temp_temp = temp_drob * 10f;
				int a = (int) temp_temp;
				after_point.setCurrentItem(a);
				temp_temp_after_point = a;
			}
		}else{
			
			// Same decoding, applied to the last saved value; 0 or less leaves the wheels and
			// fields as they are.
			int temp_last = mSettings.getInt("LastEnteredTemp", 0);
			if (temp_last > 0 ){
				if (temp_last > 1000) {
					int temp_last1 = temp_last/ 10000;
					before_point.setCurrentItem(temp_last1);
					temp_temp_before_point = temp_last1;
					int temp_drob = temp_last - temp_last1 * 10000;
					float temp_temp = temp_drob / 100f;
					int a = (int) temp_temp;
					after_point.setCurrentItem(a);
					temp_temp_after_point = a;
				} else {
					int temp_last1 = temp_last / 10;
					before_point.setCurrentItem(temp_last1);
					temp_temp_before_point = temp_last1;
					int temp_drob = temp_last - temp_last1 * 10;
					float temp_temp = temp_drob * 10f;
					int a = (int) temp_temp;
					after_point.setCurrentItem(a);
					temp_temp_after_point = a;
				}
			}
		}

			// add listeners 
		addChangingListener(before_point, "before_point");
		addChangingListener(after_point, "after_point");

		OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// While a wheel is scrolling, reading is left to onScrollingFinished so
				// intermediate positions are skipped.
				if (!tempScrolled) {
					tempChanged = true;
					temp_temp_before_point = before_point.getCurrentItem();
					temp_temp_after_point = after_point.getCurrentItem();
					tempChanged = false;
				}
			}
		};
		before_point.addChangingListener(wheelListener);
		after_point.addChangingListener(wheelListener);

		OnWheelClickedListener click = new OnWheelClickedListener() {
			public void onItemClicked(WheelView wheel, int itemIndex) {
				// Tapping an item scrolls that wheel to it with animation.
				wheel.setCurrentItem(itemIndex, true);
			}
		};

		before_point.addClickingListener(click);
		after_point.addClickingListener(click);

		OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				tempScrolled = true;
			}

			public void onScrollingFinished(WheelView wheel) {
				// Reads both wheels once the scroll has settled.
				tempScrolled = false;
				tempChanged = true;
				
						temp_temp_before_point = before_point
								.getCurrentItem();
						temp_temp_after_point = after_point
								.getCurrentItem();
						
				
				tempChanged = false;

			}
		};

		before_point.addScrollingListener(scrolledListener);
		after_point.addScrollingListener(scrolledListener);
		
		dialogButton1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();
				
						// Encodes the wheels back into temp: 36 and 60 give 3660, then 366000. The
						// largest, 999 and 99, gives 9999900, inside int range.
						Ttemp = temp_temp_before_point * 100
								+ temp_temp_after_point;
						Ttemp = Ttemp * 100;
						temp = Ttemp;
						DrawUI();
				
						Editor prefEditor = mSettings.edit();
						// The saved value becomes the default for the next dialog opened while
						// temp is 0. commit writes synchronously.
						prefEditor.putInt("LastEnteredTemp", temp);
						prefEditor.commit();
			}
		});
		dialogButton2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();
			}
		});
		dialogButton3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();
				// Clears only temp; LastEnteredTemp stays, so the next dialog still opens on the
				// last saved value.
				temp = 0;
						DrawUI();
			}
		});

		dialogButton4_temp.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// This local dialog shadows the outer one; dismissing it leaves the temperature
				// dialog open.
				final Dialog dialog = new Dialog(page_add.this);
				dialog.setContentView(R.layout.pref_dialog_degrees_unit);
				
				if (mSettings.getBoolean("swonoff",true)){
					Random g = new Random(); 
					int s1;
					s1 = g.nextInt(6);
					if (s1==0){
			dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1; 
					}else if (s1==1){
		dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;		
					}else if (s1==2){
			dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3; 			
					}else if (s1==3){
			dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4; 	
					}else if (s1==4){
			dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;		
					}else if (s1==5){
			dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6; 			
					}
				}
				Drawable d1 = new ColorDrawable(0x00); 
				dialog.getWindow().setBackgroundDrawable(d1);

				Button dialogButton1 = (Button) dialog.findViewById(R.id.button1);
				Button dialogButton2 = (Button) dialog.findViewById(R.id.button2);
				
				
				
				
				
				// This dialog maps Them to its own set of drawables, not the same ones as the
				// temperature dialog.
				if (Them == 1) {
					dialogButton1.setBackgroundResource(R.drawable.start_butt_bg);
					dialogButton2.setBackgroundResource(R.drawable.start_butt_bg);
				} else if (Them == 2) {
					dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
					dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
				} else if (Them == 3) {
					dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_green);
					dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_green);
				} else if (Them == 4) {
					dialogButton1.setBackgroundResource(R.drawable.background_gray);
					dialogButton2.setBackgroundResource(R.drawable.background_gray);
				} else if (Them == 5) {
					dialogButton1.setBackgroundResource(R.drawable.background_green);
					dialogButton2.setBackgroundResource(R.drawable.background_green);
				} else if (Them == 6) {
					dialogButton1.setBackgroundResource(R.drawable.background_green1);
					dialogButton2.setBackgroundResource(R.drawable.background_green1);
				} else if (Them == 7) {
					dialogButton1.setBackgroundResource(R.drawable.background_pink);
					dialogButton2.setBackgroundResource(R.drawable.background_pink);
				} else if (Them == 8) {
					dialogButton1.setBackgroundResource(R.drawable.background_purple);
					dialogButton2.setBackgroundResource(R.drawable.background_purple);
				} else if (Them == 9) {
					dialogButton1.setBackgroundResource(R.drawable.background_rad);
					dialogButton2.setBackgroundResource(R.drawable.background_rad);
				} else if (Them == 10) {
					dialogButton1.setBackgroundResource(R.drawable.background_yellow);
					dialogButton2.setBackgroundResource(R.drawable.background_yellow);
				}

						final RadioGroup radioButtonGroup = (RadioGroup) dialog
								.findViewById(R.id.radioButtonGroup);
						// 0 checks radio1; any other unit value checks radio2.
						if (temp_unit_from_bd == 0) {
							radioButtonGroup.check(R.id.radio1);
						} else {
							radioButtonGroup.check(R.id.radio2);
						}

						dialogButton1.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								int selectedId = radioButtonGroup
										.getCheckedRadioButtonId();

								View currentCheckedChoice = (View) radioButtonGroup
										.findViewById(selectedId);
								int checkedItemPosition = radioButtonGroup
										.indexOfChild(currentCheckedChoice);

								// Only the first two radio positions change the unit; any other
								// position, including none checked, keeps the current one.
								if (checkedItemPosition == 0) {
									temp_unit_from_bd = 0;
								} else if (checkedItemPosition == 1) {
									temp_unit_from_bd = 1;
								}
								// Only the field and label change; the wheel values are not
								// converted and the unit is not written to preferences here.
								dialogButton4_temp
										.setText(temp_unit_from_bd == 1 ? "°F"
												: "°C");

								dialog.dismiss();

							}
						});

						dialogButton2.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								dialog.dismiss();
							}
						});

						dialog.show();
			}
		});

		dialog.show();
	}

           /**
            * Opens the weight dialog with the wheels prefilled, and wires OK, cancel, clear and
            * the unit picker.
            */
           public void LinearLayoutClick8(View v)
               {
                   final Dialog dialog = new Dialog(this);
                   dialog.setContentView(R.layout.add_dialog_weight);
                   {
                	   // Animations are on unless "swonoff" is stored as false. nextInt(6) returns
                	   // 0 to 5, so exactly one of the six styles is always chosen.
                	   if (mSettings.getBoolean("swonoff", true) == true)
                       {
           	        	Random rand = new Random();
           	        	int  n = rand.nextInt(6);
           	        	if (n == 0) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
           	        	else if (n == 1) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
           	        	else if (n == 2) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
           	        	else if (n == 3) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
           	        	else if (n == 4) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
           	        	else if (n == 5) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
                       }
                	  }
                   // A transparent window background lets the layout's own background and corners
                   // show instead of the default dialog frame.
                   dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                   
           final Button dialogButton1 = (Button) dialog.findViewById(R.id.button1);
           final Button dialogButton2 = (Button) dialog.findViewById(R.id.button2);
           final Button dialogButton3 = (Button) dialog.findViewById(R.id.button3);
           dialogButton4_weight = (Button) dialog.findViewById(R.id.button4);
           // Label follows the unit as it is when the dialog opens; the unit dialog updates it
           // later.
           dialogButton4_weight.setText(getString(weight_unit_from_bd == 1 ? R.string.kilogram_short : R.string.pound_short));
           
           {
           	// The unit dialog maps the same theme number to its own set of drawables, so the two
           	// chains have to be edited separately.
           	if (Them == 1)
      		   {
      		   dialogButton1.setBackgroundResource(R.drawable.start_butt_bg);
      		   dialogButton2.setBackgroundResource(R.drawable.start_butt_bg);
      		   dialogButton3.setBackgroundResource(R.drawable.start_butt_bg);
      		   dialogButton4_weight.setBackgroundResource(R.drawable.start_butt_bg);
      		   }
           		   else if (Them == 2)
           		   {
           			   dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_blue);
           			   dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_blue);
           			   dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_blue);
           			   dialogButton4_weight.setBackgroundResource(R.drawable.start_butt_bg_blue);
           		   }
           		   else if (Them == 3)
           		   {
           			   dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
           			   dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
           			   dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_blue1);
           			   dialogButton4_weight.setBackgroundResource(R.drawable.start_butt_bg_blue1);
           		   }
           		   else if (Them == 4)
           		   {
           			   dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_gray);
           			   dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_gray);
           			   dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_gray);
           			   dialogButton4_weight.setBackgroundResource(R.drawable.start_butt_bg_gray);
           		   }
           		   else if (Them == 5)
           		   {
           			   dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_green);
           			   dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_green);
           			   dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_green);
           			   dialogButton4_weight.setBackgroundResource(R.drawable.start_butt_bg_green);
           		   }
           		   else if (Them == 6)
           		   {
           			   dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_green1);
           			   dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_green1);
           			   dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_green1);
           			   dialogButton4_weight.setBackgroundResource(R.drawable.start_butt_bg_green1);
           		   }
           		   else if (Them == 7)
           		   {
           			   dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_pink);
           			   dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_pink);
           			   dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_pink);
           			   dialogButton4_weight.setBackgroundResource(R.drawable.start_butt_bg_pink);
           		   }
           		   else if (Them == 8)
           		   {
           			   dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_purple);
           			   dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_purple);
           			   dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_purple);
           			   dialogButton4_weight.setBackgroundResource(R.drawable.start_butt_bg_purple);
           		   }
           		   else if (Them == 9)
           		   {
           			   dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_rad);
           			   dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_rad);
           			   dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_rad);
           			   dialogButton4_weight.setBackgroundResource(R.drawable.start_butt_bg_rad);
           		   }
           		   else if (Them == 10)
           		   {
           			   dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
           			   dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
           			   dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_yellow);
           			   dialogButton4_weight.setBackgroundResource(R.drawable.start_butt_bg_yellow);
           		   }
           	   
           	   }                   
           
           		final WheelView before_point = (WheelView) dialog.findViewById(R.id.before_point);
           		// 0 to 999 whole units plus one decimal digit limits a weight to 0 to 9999 tenths,
           		// which is 999.9.
           		before_point.setViewAdapter(new NumericWheelAdapter(this, 0, 999));
           		final WheelView after_point = (WheelView) dialog.findViewById(R.id.after_point);
           		// The decimal wheel shows ".0" to ".9" and wraps around, so scrolling past 9
           		// returns to 0.
           		after_point.setViewAdapter(new NumericWheelAdapter(this, 0, 9, ".%1d"));
           		after_point.setCyclic(true);
           		// Splits tenths into wheel positions. For 725, the whole wheel gets 72 and the
           		// decimal wheel gets 725 - 720 = 5.
           		if (weight > 0)
           			{
           			before_point.setCurrentItem(weight/10);
           			temp_weight_before_point = weight/10;
           			int i = weight - (weight/10)*10;
           			after_point.setCurrentItem(i);
           			temp_weight_after_point = i;
           			}
           			else
           			{
           				// With no current weight, the last saved weight is offered. If neither is
           				// positive, the wheels are not positioned here, and the temp fields keep
           				// whatever they held from the last time the dialog was used.
           				int last_weight = mSettings.getInt("LastEnteredWeight", 0);
           				if (last_weight > 0) 
           				{
           					before_point.setCurrentItem(last_weight/10);
           	        		temp_weight_before_point = last_weight/10;
           	    			int i = last_weight - (last_weight/10)*10;
           	    			after_point.setCurrentItem(i);
           	    			temp_weight_after_point = i;
           				}
           			}
           		addChangingListener(before_point, "before_point");
           		addChangingListener(after_point, "after_point");
           		
           	    // Both wheels share this listener and it always reads both of them, so it does not
           	    // matter which wheel fired.
           	    final OnWheelChangedListener weight_changed = new OnWheelChangedListener() 
           	    {
           	        public void onChanged(WheelView wheel, int oldValue, int newValue) 
           	        {
           	            // Changes during a drag or fling are ignored, and onScrollingFinished
           	            // takes the final values, so intermediate positions are never copied.
           	            if (!weightScrolled) 
           	            {
           	                // weightChanged is true only while the two values are being copied.
           	                weightChanged = true;
           	                temp_weight_before_point = before_point.getCurrentItem();
           	        		temp_weight_after_point = after_point.getCurrentItem();
           	                weightChanged = false;
           	            }
           	        }
           	    };
           	    before_point.addChangingListener(weight_changed);
           	    after_point.addChangingListener(weight_changed);
           	    
           	    final OnWheelClickedListener weight_click = new OnWheelClickedListener() 
           	    {
           	        public void onItemClicked(WheelView wheel, int itemIndex) 
           	        {
           	            // Tapping an item scrolls to it with animation; the change and scroll
           	            // listeners then pick up the new value.
           	            wheel.setCurrentItem(itemIndex, true);
           	        }
           	    };
           	    before_point.addClickingListener(weight_click);
           	    after_point.addClickingListener(weight_click);
           	    
           	    // weightScrolled is true from the start of a scroll until it settles.
           	    final OnWheelScrollListener scrolledListener = new OnWheelScrollListener() 
           	    {
           	        public void onScrollingStarted(WheelView wheel) 
           	        {
           	            weightScrolled = true;
           	        }
           	        public void onScrollingFinished(WheelView wheel) 
           	        {
           	            weightScrolled = false;
           	            weightChanged = true;
           	            temp_weight_before_point = before_point.getCurrentItem();
           	    		temp_weight_after_point = after_point.getCurrentItem();
           	    		weightChanged = false;
           	        }
           	    };

           	    before_point.addScrollingListener(scrolledListener);
           	    after_point.addScrollingListener(scrolledListener);
           		

       		  dialogButton1.setOnClickListener(new View.OnClickListener() 
       		  {
         			  
       		          @Override
       		          public void onClick(View v) 
       		          {
       		                dialog.dismiss();
       		        		// Rebuilds tenths from the wheels: 72 and 5 give 725.
       		        		TWeight = temp_weight_before_point*10 + temp_weight_after_point;
       		        		weight = TWeight;
       		    			// DrawUI runs after weight is updated so it shows the new value.
       		    			DrawUI();
       		    			// remember the last entered weight
       		    			SharedPreferences.Editor ed = mSettings.edit();
       		                // Saved even when the value is 0; a stored 0 means the next dialog
       		                // gets no prefill from this key.
       		                ed.putInt("LastEnteredWeight", weight);
       		                // commit() writes synchronously, so the value is stored before the
       		                // handler returns.
       		                ed.commit();
       		          }

       		  });
       		  
       		  // Closes the dialog without touching weight or the saved last weight.
       		  dialogButton2.setOnClickListener(new View.OnClickListener() 
       		  {
			  
       		          @Override
       		          public void onClick(View v) 
       		          {
       		                dialog.dismiss();
       		          }

       		  });
       		  
       		  dialogButton3.setOnClickListener(new View.OnClickListener() 
       		  {

       		          @Override
       		          public void onClick(View v) 
       		          {
       		                // Clears only the current weight. LastEnteredWeight is kept, so the
       		                // next dialog is still prefilled with it.
       		                dialog.dismiss();
       		    			// clear the entered weight
       		    			weight = 0;
       		    			DrawUI();
       		          }

       		  });
       		  
       		  dialogButton4_weight.setOnClickListener(new View.OnClickListener() 
       		  {
       		          @Override
       		          public void onClick(View v) 
       		          {
       		        	  // This local dialog shadows the weight dialog. Inside this listener,
       		        	  // "dialog" is the unit picker, and dismissing it leaves the weight
       		        	  // dialog open.
       		        	  final Dialog dialog = new Dialog(page_add.this);
           		          dialog.setContentView(R.layout.pref_dialog_weight_unit);
           		          // Same animation choice as the weight dialog: on unless "swonoff" is
           		          // false, one of six styles.
           		          if (mSettings.getBoolean("swonoff", true) == true)
           		             {
           		        	Random rand = new Random();
           		        	int  n = rand.nextInt(6);
           		        	if (n == 0) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
           		        	else if (n == 1) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
           		        	else if (n == 2) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
           		        	else if (n == 3) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
           		        	else if (n == 4) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
           		        	else if (n == 5) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
           		             }
           		          dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
       		        final Button dialogButton5 = (Button) dialog.findViewById(R.id.button1);
       		        final Button dialogButton6 = (Button) dialog.findViewById(R.id.button2);
       		        
       		     {
       		    	if (Them == 1)
                  		   {
                  		   dialogButton5.setBackgroundResource(R.drawable.start_butt_bg);
                  		   dialogButton6.setBackgroundResource(R.drawable.start_butt_bg);
                  		   }
                  		   else if (Them == 2)
                  		   {
                  			 dialogButton5.setBackgroundResource(R.drawable.start_butt_bg_blue1);
                  			 dialogButton6.setBackgroundResource(R.drawable.start_butt_bg_blue1);
                  		   }
                  		   else if (Them == 3)
                  		   {
                  			 dialogButton5.setBackgroundResource(R.drawable.start_butt_bg_green);
                  			 dialogButton6.setBackgroundResource(R.drawable.start_butt_bg_green);
                  		   }
                  		   else if (Them == 4)
                  		   {
                  			 dialogButton5.setBackgroundResource(R.drawable.background_gray);
                  			 dialogButton6.setBackgroundResource(R.drawable.background_gray);
                  		   }
                  		   else if (Them == 5)
                  		   {
                  			 dialogButton5.setBackgroundResource(R.drawable.background_green);
                  			 dialogButton6.setBackgroundResource(R.drawable.background_green);
                  		   }
                  		   else if (Them == 6)
                  		   {
                  			 dialogButton5.setBackgroundResource(R.drawable.background_green1);
                  			 dialogButton6.setBackgroundResource(R.drawable.background_green1);
                  		   }
                  		   else if (Them == 7)
                  		   {
                  			 dialogButton5.setBackgroundResource(R.drawable.background_pink);
                  			 dialogButton6.setBackgroundResource(R.drawable.background_pink);
                  		   }
                  		   else if (Them == 8)
                  		   {
                  			 dialogButton5.setBackgroundResource(R.drawable.background_purple);
                  			 dialogButton6.setBackgroundResource(R.drawable.background_purple);
                  		   }
                  		   else if (Them == 9)
                  		   {
                  			 dialogButton5.setBackgroundResource(R.drawable.background_rad);
                  			 dialogButton6.setBackgroundResource(R.drawable.background_rad);
                  		   }
                  		   else if (Them == 10)
                  		   {
                  			 dialogButton5.setBackgroundResource(R.drawable.background_yellow);
                  			 dialogButton6.setBackgroundResource(R.drawable.background_yellow);
                  		   }
       		     }
       		        
       		        final RadioGroup radioButtonGroup = (RadioGroup) dialog.findViewById(R.id.radioButtonGroup);
       		        // Stored 0 checks radio1 and any other value checks radio2.
       		        if (weight_unit_from_bd == 0) radioButtonGroup.check(R.id.radio1);
       				else radioButtonGroup.check(R.id.radio2);
       		          
       		    	  
       		        dialogButton5.setOnClickListener(new View.OnClickListener() {

       		                @Override
       		                public void onClick(View v) 
       		                {
       		                	// The unit is taken from the checked button's position in the
       		                	// group rather than its id. Position 0 means 0 and position 1
       		                	// means 1.
       		                	int selectedId = radioButtonGroup.getCheckedRadioButtonId();

       		                	// find which radioButton is checked by id
       		                	View radioButton = radioButtonGroup.findViewById(selectedId);
       		                	int pos = radioButtonGroup.indexOfChild(radioButton);

       		          			// Any other position, including -1 when no checked child is found,
       		          			// leaves the unit unchanged.
       		          			if (pos == 0) weight_unit_from_bd = 0;
       		          				else
       		          				if (pos == 1) weight_unit_from_bd = 1;
       		          			// Only the unit and the button label change here; the weight
       		          			// number itself is left as it is.
       		          			dialogButton4_weight.setText(getString(weight_unit_from_bd == 1 ? R.string.kilogram_short: R.string.pound_short));
       		          			dialog.dismiss();

       		                }

       		        });

       		        // Closes the unit picker without changing the unit.
       		        dialogButton6.setOnClickListener(new View.OnClickListener() {

       		                @Override
       		                public void onClick(View v) 
       		                {
       		                   dialog.dismiss();
       		                }

       		        });
       		        
       		     dialog.show();
       		          }

       		  });
       		  
       		  
       		  dialog.show();
           }

	/**
	 * Opens the waist entry dialog. Confirm saves the wheel value, Reset clears it, and the fourth
	 * button switches the length unit.
	 */
	public void LinearLayoutClick9(View view) {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.add_dialog_waist);
		// Animations are on unless swonoff is stored as false. One of six styles is picked at
		// random on each opening.
		if (mSettings.getBoolean("swonoff", true)) {
			Random r = new Random();
			int animationIndex = r.nextInt(6);
			if (animationIndex == 0) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
			} else if (animationIndex == 1) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
			} else if (animationIndex == 2) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
			} else if (animationIndex == 3) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
			} else if (animationIndex == 4) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
			} else if (animationIndex == 5) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
			}
		}
		// Color 0 is fully transparent, so only the layout's own background is drawn.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		final Button dialogButton1 = (Button) dialog.findViewById(R.id.button1);
		final Button dialogButton2 = (Button) dialog.findViewById(R.id.button2);
		final Button dialogButton3 = (Button) dialog.findViewById(R.id.button3);
		dialogButton4_waist = (Button) dialog.findViewById(R.id.button4);

		// Button change length unit
		if (length_waist_unit_from_bd == 1) {
			dialogButton4_waist.setText(getString(R.string.inch));
		} else {
			dialogButton4_waist.setText(getString(R.string.centimetre_short));
		}

		// Them 1 to 10 picks the button drawable. Any other value leaves the layout's own
		// backgrounds.
		if (Them == 1) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg);
			dialogButton4_waist.setBackgroundResource(R.drawable.start_butt_bg);
		} else if (Them == 2) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_blue);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_blue);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_blue);
			dialogButton4_waist.setBackgroundResource(R.drawable.start_butt_bg_blue);
		} else if (Them == 3) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			dialogButton4_waist.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		} else if (Them == 4) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_gray);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_gray);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_gray);
			dialogButton4_waist.setBackgroundResource(R.drawable.start_butt_bg_gray);
		} else if (Them == 5) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_green);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_green);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_green);
			dialogButton4_waist.setBackgroundResource(R.drawable.start_butt_bg_green);
		} else if (Them == 6) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_green1);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_green1);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_green1);
			dialogButton4_waist.setBackgroundResource(R.drawable.start_butt_bg_green1);
		} else if (Them == 7) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_pink);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_pink);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_pink);
			dialogButton4_waist.setBackgroundResource(R.drawable.start_butt_bg_pink);
		} else if (Them == 8) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_purple);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_purple);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_purple);
			dialogButton4_waist.setBackgroundResource(R.drawable.start_butt_bg_purple);
		} else if (Them == 9) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_rad);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_rad);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_rad);
			dialogButton4_waist.setBackgroundResource(R.drawable.start_butt_bg_rad);
		} else if (Them == 10) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			dialogButton4_waist.setBackgroundResource(R.drawable.start_butt_bg_yellow);
		}

		final WheelView before_point = (WheelView) dialog.findViewById(R.id.before_point);
		// Whole part runs from 0 to 999. The decimal wheel is cyclic over 0 to 9 and shows as ".4"
		// and so on.
		before_point.setViewAdapter(new NumericWheelAdapter(this, 0, 999));

		final WheelView after_point = (WheelView) dialog.findViewById(R.id.after_point);
		after_point.setViewAdapter(new NumericWheelAdapter(this, 0, 9, ".%1d"));
		after_point.setCyclic(true);

		// Waist is stored in tenths: whole part on one wheel, decimal digit on the other
		if (waist > 0) {
			// Waist is held in tenths, so 734 puts 73 on the whole wheel and 4 on the decimal
			// wheel.
			before_point.setCurrentItem(waist / 10);
			temp_waist_before_point = waist / 10;
			// Same as waist % 10, for example 734 - 730 = 4.
			int tt = waist - (waist / 10 * 10);
			after_point.setCurrentItem(tt);
			temp_waist_after_point = tt;
		} else {
			// With no current waist, the wheels start from the last confirmed value. If that is
			// also 0, the wheels keep their default items and the temp fields keep whatever an
			// earlier opening of the dialog left in them.
			int temp_last_entered_waist = mSettings.getInt("LastEnteredWaist", 0);
			if (temp_last_entered_waist > 0) {
				before_point.setCurrentItem(temp_last_entered_waist / 10);
				temp_waist_before_point = temp_last_entered_waist / 10;
				int tt = temp_last_entered_waist - (temp_last_entered_waist / 10 * 10);
				after_point.setCurrentItem(tt);
				temp_waist_after_point = tt;
			}
		}

		addChangingListener(before_point, "before_point");
		addChangingListener(after_point, "after_point");

		OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// While a fling or drag is running, intermediate positions are ignored.
				// onScrollingFinished reads the final wheel positions instead.
				if (!waistScrolled) {
					waistChanged = true;
					temp_waist_before_point = before_point.getCurrentItem();
					temp_waist_after_point = after_point.getCurrentItem();
					waistChanged = false;
				}
			}
		};

		before_point.addChangingListener(wheelListener);
		after_point.addChangingListener(wheelListener);

		OnWheelClickedListener click = new OnWheelClickedListener() {
			public void onItemClicked(WheelView wheel, int itemIndex) {
				// A tapped item is scrolled to with animation and becomes the current item.
				wheel.setCurrentItem(itemIndex, true);
			}
		};
		before_point.addClickingListener(click);
		after_point.addClickingListener(click);

		OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				waistScrolled = true;
			}

			// Both wheels are read, whichever one stopped, so the temp pair always matches what is
			// on screen.
			public void onScrollingFinished(WheelView wheel) {
				waistScrolled = false;
				waistChanged = true;
				temp_waist_before_point = before_point.getCurrentItem();
				temp_waist_after_point = after_point.getCurrentItem();
				waistChanged = false;
			}
		};

		before_point.addScrollingListener(scrollListener);
		after_point.addScrollingListener(scrollListener);

		dialogButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();

				// Rebuilds the tenths value from the wheels, for example 73 * 10 + 4 = 734. The
				// whole wheel tops out at 999, so the largest value is 9999.
				Twaist = temp_waist_before_point * 10 + temp_waist_after_point;
				waist = Twaist;
				DrawUI();

				SharedPreferences.Editor ed1 = mSettings.edit();
				// Stored so the next opening with an empty waist preselects this value. commit
				// writes synchronously.
				ed1.putInt("LastEnteredWaist", waist);
				ed1.commit();
			}
		});

		dialogButton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel discards the new positions for waist, though the temp fields still hold
				// them until the next opening overwrites them.
				dialog.dismiss();
			}
		});

		dialogButton3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				// Reset clears only the in-memory waist. LastEnteredWaist is kept, so the next
				// opening still preselects it.
				waist = 0;
				DrawUI();
			}
		});

		dialogButton4_waist.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// This shadows the waist dialog, so dismissing it returns to the waist dialog,
				// which stays open.
				final Dialog dialog = new Dialog(page_add.this);
				dialog.setContentView(R.layout.pref_dialog_length_unit);
				if (mSettings.getBoolean("swonoff", true)) {
					Random r = new Random();
					int animationIndex = r.nextInt(6);
					if (animationIndex == 0) {
						dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
					} else if (animationIndex == 1) {
						dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
					} else if (animationIndex == 2) {
						dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
					} else if (animationIndex == 3) {
						dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
					} else if (animationIndex == 4) {
						dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
					} else if (animationIndex == 5) {
						dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
					}
				}
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

				final Button dialogButton1 = (Button) dialog.findViewById(R.id.button1);
				final Button dialogButton2 = (Button) dialog.findViewById(R.id.button2);

				// Each Them value maps to its own drawables here, and these differ from the waist
				// dialog's mapping for the same value.
				if (Them == 1) {
					dialogButton1.setBackgroundResource(R.drawable.start_butt_bg);
					dialogButton2.setBackgroundResource(R.drawable.start_butt_bg);
				} else if (Them == 2) {
					dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
					dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
				} else if (Them == 3) {
					dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_green);
					dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_green);
				} else if (Them == 4) {
					dialogButton1.setBackgroundResource(R.drawable.background_gray);
					dialogButton2.setBackgroundResource(R.drawable.background_gray);
				} else if (Them == 5) {
					dialogButton1.setBackgroundResource(R.drawable.background_green);
					dialogButton2.setBackgroundResource(R.drawable.background_green);
				} else if (Them == 6) {
					dialogButton1.setBackgroundResource(R.drawable.background_green1);
					dialogButton2.setBackgroundResource(R.drawable.background_green1);
				} else if (Them == 7) {
					dialogButton1.setBackgroundResource(R.drawable.background_pink);
					dialogButton2.setBackgroundResource(R.drawable.background_pink);
				} else if (Them == 8) {
					dialogButton1.setBackgroundResource(R.drawable.background_purple);
					dialogButton2.setBackgroundResource(R.drawable.background_purple);
				} else if (Them == 9) {
					dialogButton1.setBackgroundResource(R.drawable.background_rad);
					dialogButton2.setBackgroundResource(R.drawable.background_rad);
				} else if (Them == 10) {
					dialogButton1.setBackgroundResource(R.drawable.background_yellow);
					dialogButton2.setBackgroundResource(R.drawable.background_yellow);
				}

				final RadioGroup radioButtonGroup = (RadioGroup) dialog.findViewById(R.id.radioButtonGroup);

				// The initial check comes from length_waist_unit_from_bd: 0 selects radio1, and any
				// other value selects radio2.
				if (length_waist_unit_from_bd == 0) {
					radioButtonGroup.check(R.id.radio1);
				} else {
					radioButtonGroup.check(R.id.radio2);
				}

				dialogButton1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						int selectedId = radioButtonGroup.getCheckedRadioButtonId();
						View radioButton = radioButtonGroup.findViewById(selectedId);
						// The choice is read by child position rather than by id, so the meaning
						// depends on the order of the radio buttons in the layout. With nothing
						// checked, the lookup yields no view and idx is -1, which leaves the unit
						// unchanged.
						int idx = radioButtonGroup.indexOfChild(radioButton);

						if (idx == 0) {
							// Only the field and the button label change. The wheel values and
							// waist are not converted between units.
							length_waist_unit_from_bd = 0;
						} else if (idx == 1) {
							length_waist_unit_from_bd = 1;
						}

						if (length_waist_unit_from_bd == 1) {
							dialogButton4_waist.setText(getString(R.string.inch));
						} else {
							dialogButton4_waist.setText(getString(R.string.centimetre_short));
						}

						dialog.dismiss();
					}
				});

				dialogButton2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});

				dialog.show();
			}
		});

		dialog.show();
	}

    /**
     * Opens the chest entry dialog. OK stores the value, the second button cancels, the third
     * clears the value, and the fourth picks the length unit.
     */
    public void LinearLayoutClick10(View v) {	
		final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.add_dialog_chest);
        
	    boolean bool;
	    // When the key is missing, the default true turns the random animation on.
	    bool = mSettings.getBoolean("swonoff", true); 	    
	 	if (bool!=false){ 	
	 		int maxi = 6;   
	    	Random r=new Random( );
	    	// nextInt(6) returns 0 to 5, one value per dialog animation style.
	    	int temp = r.nextInt(maxi); 	
       	
	    	if (temp == 0) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
	    	else if (temp == 1) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;   
	    	else if (temp == 2) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
	    	else if (temp == 3) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
	    	else if (temp == 4) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
	    	else if (temp == 5) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;

        }
        // Makes the window background transparent, so only what the layout itself draws is shown.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        
        Button button1 = (Button) dialog.findViewById(R.id.button1);
        Button button2 = (Button) dialog.findViewById(R.id.button2);
        Button button3 = (Button) dialog.findViewById(R.id.button3);
        // Kept in a field so the unit chooser can relabel this button after a new unit is picked.
        dialogButton4_chest = (Button) dialog.findViewById(R.id.button4);   
        // Unit 1 shows the inch label; every other value shows centimetres.
        if (length_chest_unit_from_bd==1){ dialogButton4_chest.setText(getString(R.string.inch));}else{ dialogButton4_chest.setText(getString(R.string.centimetre_short));}
       
		// Them values outside 1 to 10 leave the buttons with the layout's own background.
		if (Them==1) {
			button1.setBackgroundResource(R.drawable.start_butt_bg);
			button2.setBackgroundResource(R.drawable.start_butt_bg);
			button3.setBackgroundResource(R.drawable.start_butt_bg);
			dialogButton4_chest.setBackgroundResource(R.drawable.start_butt_bg);
		}
		else if (Them==2) {
			button1.setBackgroundResource(R.drawable.start_butt_bg_blue);
			button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
			button3.setBackgroundResource(R.drawable.start_butt_bg_blue);
			dialogButton4_chest.setBackgroundResource(R.drawable.start_butt_bg_blue);
		}
		else if (Them==3) {
			button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			button3.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			dialogButton4_chest.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		}
		else if (Them==4) {
			button1.setBackgroundResource(R.drawable.start_butt_bg_gray);
			button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
			button3.setBackgroundResource(R.drawable.start_butt_bg_gray);
			dialogButton4_chest.setBackgroundResource(R.drawable.start_butt_bg_gray);
		}
		else if (Them==5) {
			button1.setBackgroundResource(R.drawable.start_butt_bg_green);
			button2.setBackgroundResource(R.drawable.start_butt_bg_green);
			button3.setBackgroundResource(R.drawable.start_butt_bg_green);
			dialogButton4_chest.setBackgroundResource(R.drawable.start_butt_bg_green);
		}
		else if (Them==6) {
			button1.setBackgroundResource(R.drawable.start_butt_bg_green1);
			button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
			button3.setBackgroundResource(R.drawable.start_butt_bg_green1);
			dialogButton4_chest.setBackgroundResource(R.drawable.start_butt_bg_green1);
		}
		else if (Them==7) {
			button1.setBackgroundResource(R.drawable.start_butt_bg_pink);
			button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
			button3.setBackgroundResource(R.drawable.start_butt_bg_pink);
			dialogButton4_chest.setBackgroundResource(R.drawable.start_butt_bg_pink);
		}
		else if (Them==8) {
			button1.setBackgroundResource(R.drawable.start_butt_bg_purple);
			button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
			button3.setBackgroundResource(R.drawable.start_butt_bg_purple);
			dialogButton4_chest.setBackgroundResource(R.drawable.start_butt_bg_purple);
		}
		else if (Them==9) {
			button1.setBackgroundResource(R.drawable.start_butt_bg_rad);
			button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
			button3.setBackgroundResource(R.drawable.start_butt_bg_rad);
			dialogButton4_chest.setBackgroundResource(R.drawable.start_butt_bg_rad);
		}
		else if (Them==10) {
			button1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			button3.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			dialogButton4_chest.setBackgroundResource(R.drawable.start_butt_bg_yellow);
		}
		
        final WheelView before_point = (WheelView) dialog.findViewById(R.id.before_point);
        // The whole part runs from 0 to 999.
        before_point.setViewAdapter(new NumericWheelAdapter(this, 0, 999));
        
        final WheelView after_point = (WheelView) dialog.findViewById(R.id.after_point);
        // The tenth digit is shown as ".5"; being cyclic, scrolling past 9 wraps around to 0.
        after_point.setViewAdapter(new NumericWheelAdapter(this, 0, 9, ".%1d"));
        after_point.setCyclic(true);
        
		// Zero means no chest value yet, so the wheels start from the last saved entry instead. If
		// that is zero too, the wheels keep their initial position and the temp fields keep
		// whatever they held before.
		if (chest > 0) {
			before_point.setCurrentItem(chest/10);
			temp_chest_before_point = chest/10;
			// The stored value keeps one decimal as an integer in tenths, so 375 splits into 37 on
			// the left wheel and 5 on the right one.
			int pos = chest-(chest/10*10);
			after_point.setCurrentItem(pos);
			temp_chest_after_point = pos;
		} else {
			
			  
	        int tmp = mSettings.getInt("LastEnteredChest", 0);
	        if (tmp > 0 ) {
	        	before_point.setCurrentItem(tmp/10);
	        	temp_chest_before_point = tmp/10;
	        	int tmp2 = tmp-tmp/10*10;
	        	after_point.setCurrentItem(tmp2);
	        	temp_chest_after_point = tmp2;
	        }	
		}
		
		addChangingListener(before_point, "before_point");
		addChangingListener(after_point, "after_point");


		OnWheelChangedListener listener1 = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// While a wheel is moving, each step is ignored; the final position is read once
				// in onScrollingFinished.
				if (!chestScrolled) {
					chestChanged = true;
					temp_chest_before_point = before_point.getCurrentItem();
					temp_chest_after_point = after_point.getCurrentItem();
					chestChanged = false;
				}
			}
		};
		
		before_point.addChangingListener(listener1);
		after_point.addChangingListener(listener1);
	

		OnWheelClickedListener click = new OnWheelClickedListener() {
			public void onItemClicked(WheelView wheel, int itemIndex) {
				// Animates to the tapped item; the change and scroll listeners then pick up the
				// new position.
				wheel.setCurrentItem(itemIndex, true);
			}
		};
		before_point.addClickingListener(click);
		after_point.addClickingListener(click);

		OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				chestScrolled = true;
			}

			public void onScrollingFinished(WheelView wheel) {
				chestScrolled = false;
				chestChanged = true;
				temp_chest_before_point = before_point.getCurrentItem();
				temp_chest_after_point = after_point.getCurrentItem();			
				chestChanged = false;
			}
		};
		before_point.addScrollingListener(scrollListener);
		after_point.addScrollingListener(scrollListener);
		
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
					public void onClick(View v) {	
						dialog.dismiss();
						// Rebuilds the tenths value from both wheels, so 37 and 5 give 375; the
						// largest possible is 999 * 10 + 9 = 9999.
						Tchest = temp_chest_before_point * 10 + temp_chest_after_point;
							chest = Tchest;
							DrawUI();
							SharedPreferences.Editor editor = mSettings.edit();
							// Remembered so the next dialog opens at this value when chest is
							// zero.
							editor.putInt("LastEnteredChest", chest);
							editor.commit();		
					}
				});	
		
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
					public void onClick(View v) {	
						dialog.dismiss();	
					}
				});	
		
		button3.setOnClickListener(new View.OnClickListener() {
			@Override
					public void onClick(View v) {	
						dialog.dismiss();
						// Clears only the current value. LastEnteredChest is left as is, so the
						// next dialog still starts at the last saved number.
						chest = 0;
						DrawUI();	
					}
				});	
		
		dialogButton4_chest.setOnClickListener(new View.OnClickListener() {
			@Override
					public void onClick(View v) {	
					
						// This local dialog hides the outer one, so the dismiss calls below close
						// only the unit chooser and the chest dialog stays open.
						final Dialog dialog = new Dialog(page_add.this);
				        dialog.setContentView(R.layout.pref_dialog_length_unit);
					    
				        boolean bool;
					    bool = mSettings.getBoolean("swonoff", true); 	    
					 	if (bool!=false){ 	
					 		int maxi = 6;   
					    	Random r=new Random( );
					    	int temp = r.nextInt(maxi); 	
				       	
					    	if (temp == 0) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
					    	else if (temp == 1) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;   
					    	else if (temp == 2) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
					    	else if (temp == 3) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
					    	else if (temp == 4) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
					    	else if (temp == 5) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;

				        }
					    
				        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				
				        final Button button1 = (Button) dialog.findViewById(R.id.button1);
				        final Button button2 = (Button) dialog.findViewById(R.id.button2);
						
				        // Uses the same theme numbers, but maps them to a different set of
				        // drawables than the chest dialog.
				        if (Them==1) {
							button1.setBackgroundResource(R.drawable.start_butt_bg);
							button2.setBackgroundResource(R.drawable.start_butt_bg);
						}
						else if (Them==2) {
							button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
							button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
						}
						else if (Them==3) {
							button1.setBackgroundResource(R.drawable.start_butt_bg_green);
							button2.setBackgroundResource(R.drawable.start_butt_bg_green);
						}
						else if (Them==4) {
							button1.setBackgroundResource(R.drawable.background_gray);
							button2.setBackgroundResource(R.drawable.background_gray);
						}
						else if (Them==5) {
							button1.setBackgroundResource(R.drawable.background_green);
							button2.setBackgroundResource(R.drawable.background_green);
						}
						else if (Them==6) {
							button1.setBackgroundResource(R.drawable.background_green1);
							button2.setBackgroundResource(R.drawable.background_green1);
						}
						else if (Them==7) {
							button1.setBackgroundResource(R.drawable.background_pink);
							button2.setBackgroundResource(R.drawable.background_pink);
						}
						else if (Them==8) {
							button1.setBackgroundResource(R.drawable.background_purple);
							button2.setBackgroundResource(R.drawable.background_purple);
						}
						else if (Them==9) {
							button1.setBackgroundResource(R.drawable.background_rad);
							button2.setBackgroundResource(R.drawable.background_rad);
						}
						else if (Them==10) {
							button1.setBackgroundResource(R.drawable.background_yellow);
							button2.setBackgroundResource(R.drawable.background_yellow);
						}
				        
						final RadioGroup radioButtonGroup = (RadioGroup) dialog.findViewById(R.id.radioButtonGroup);
						
						// Unit 0 checks radio1; any other value checks radio2.
						if (length_chest_unit_from_bd==0) radioButtonGroup.check(R.id.radio1); else radioButtonGroup.check(R.id.radio2);
						
						button1.setOnClickListener(new View.OnClickListener() {
							@Override
									public void onClick(View v) {	
										
										int selectedId = radioButtonGroup.getCheckedRadioButtonId();
										View radioButton = radioButtonGroup.findViewById(selectedId);
										// The unit follows the child position, not the view id:
										// index 0 is centimetres, index 1 is inches, and any other
										// index keeps the previous unit.
										int idx = radioButtonGroup.indexOfChild(radioButton);

										if (idx == 0) { length_chest_unit_from_bd=0;}
										else if (idx == 1) { length_chest_unit_from_bd=1;}
										
										// Only the button label changes; the stored chest number
										// is not converted between units.
										if (length_chest_unit_from_bd==1) dialogButton4_chest.setText(getString(R.string.inch));else dialogButton4_chest.setText(getString(R.string.centimetre_short));
										dialog.dismiss();
										
									}
								});	
				
						button2.setOnClickListener(new View.OnClickListener() {
							@Override
									public void onClick(View v) {	
										dialog.dismiss();				
									}
								});	
						
						dialog.show();			
					}	
						
				});	
        
	
		
        dialog.show();
    }

	public void LinearLayoutClick11 (View v)
	{

		final Dialog dialog = new Dialog(page_add.this);
		dialog.setContentView(R.layout.add_dialog_hip);

		if(mSettings.getBoolean("swonoff", true))
		{
			Random rand = new Random();
			// nextInt(6) returns 0 to 5, so exactly one of the six window animations is chosen.
			// The preference defaults to on when it has never been set.
			int randomAnim = rand.nextInt(6); 
			if(randomAnim==0)
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
			else
				if (randomAnim==1)
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
				else
					if (randomAnim==2)
						dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
					else
						if (randomAnim==3)
							dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
						else
							if (randomAnim==4)
								dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
							else
								if (randomAnim==5)
									dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
		}

		// A transparent window background lets the layout's own shape show instead of the default
		// dialog frame.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

		Button dialogButton1 = (Button) dialog.findViewById(R.id.button1); // OK
		Button dialogButton2 = (Button) dialog.findViewById(R.id.button2); // отмена
		Button dialogButton3 = (Button) dialog.findViewById(R.id.button3); // сброс
		dialogButton4_hip = (Button) dialog.findViewById(R.id.button4); // единицы измерения

		if(length_hip_unit_from_bd==1)
			dialogButton4_hip.setText(getString(R.string.inch));
		else
			dialogButton4_hip.setText(getString(R.string.centimetre_short));


		// Them values 1 to 10 pick a button style. Any other value leaves the layout's default
		// backgrounds.
		if(Them==1)
		{
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg);
			dialogButton4_hip.setBackgroundResource(R.drawable.start_butt_bg);
		}
		else
			if(Them==2)
			{
				dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_blue);
				dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_blue);
				dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_blue);
				dialogButton4_hip.setBackgroundResource(R.drawable.start_butt_bg_blue);
			}
			else
				if(Them==3)
				{
					dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
					dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
					dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_blue1);
					dialogButton4_hip.setBackgroundResource(R.drawable.start_butt_bg_blue1);
				}
				else
					if(Them==4)
					{
						dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_gray);
						dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_gray);
						dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_gray);
						dialogButton4_hip.setBackgroundResource(R.drawable.start_butt_bg_gray);
					}
					else
						if(Them==5)
						{
							dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_green);
							dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_green);
							dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_green);
							dialogButton4_hip.setBackgroundResource(R.drawable.start_butt_bg_green);
						}
						else
							if(Them==6)
							{
								dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_green1);
								dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_green1);
								dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_green1);
								dialogButton4_hip.setBackgroundResource(R.drawable.start_butt_bg_green1);
							}
							else
								if(Them==7)
								{
									dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_pink);
									dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_pink);
									dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_pink);
									dialogButton4_hip.setBackgroundResource(R.drawable.start_butt_bg_pink);
								}
								else
									if(Them==8)
									{
										dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_purple);
										dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_purple);
										dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_purple);
										dialogButton4_hip.setBackgroundResource(R.drawable.start_butt_bg_purple);
									}
									else
										if(Them==9)
										{
											dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_rad);
											dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_rad);
											dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_rad);
											dialogButton4_hip.setBackgroundResource(R.drawable.start_butt_bg_rad);
										}
										else
											if(Them==10)
											{
												dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
												dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
												dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_yellow);
												dialogButton4_hip.setBackgroundResource(R.drawable.start_butt_bg_yellow);
											}


		final WheelView w_hip_before_point = (WheelView) dialog.findViewById(R.id.before_point);
		// The whole part goes up to 999, so the largest hip is 9999 tenths.
		w_hip_before_point.setViewAdapter(new NumericWheelAdapter(this, 0, 999));

		final WheelView w_hip_after_point = (WheelView) dialog.findViewById(R.id.after_point);
		// The second wheel holds one decimal digit, 0 to 9, shown with a leading point such as
		// ".3". It is cyclic, so 9 wraps to 0.
		w_hip_after_point.setViewAdapter(new NumericWheelAdapter(this, 0, 9, ".%1d"));
		w_hip_after_point.setCyclic(true);

		if(hip>0)
		{
			// Split the stored tenths back into the two wheels. For example, 853 gives 85 on the
			// first wheel and 853 - 850 = 3 on the second.
			w_hip_before_point.setCurrentItem(hip/10);
			// The temp fields are set together with the wheels so that pressing OK without
			// touching a wheel keeps the value shown.
			temp_hip_before_point = hip/10;
			int temp_temp_hip = hip - temp_hip_before_point*10;
			w_hip_after_point.setCurrentItem(temp_temp_hip);
			temp_hip_after_point = temp_temp_hip;
		}
		else
		{
			// With no hip yet, the wheels start at the last confirmed hip. If that is 0 or was
			// never saved, the wheels and temp fields are left as they are.
			int lastEnteredHip = mSettings.getInt("LastEnteredHip", 0);	
			if(lastEnteredHip > 0)
			{
				temp_hip_before_point = lastEnteredHip/10;
				w_hip_before_point.setCurrentItem(temp_hip_before_point);

				int t = lastEnteredHip - temp_hip_before_point*10;
				w_hip_after_point.setCurrentItem(t);
				temp_hip_after_point = t;
			}
		}

		addChangingListener(w_hip_before_point, "before_point");
		addChangingListener(w_hip_after_point, "after_point");

		OnWheelChangedListener listener_hip = new OnWheelChangedListener() {	       
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Changes that arrive during a scroll are skipped. The scroll listener reads both
				// wheels once the scroll finishes.
				if (!hipScrolled) 
				{
					hipChanged = true;
					temp_hip_before_point = w_hip_before_point.getCurrentItem();
					temp_hip_after_point = w_hip_after_point.getCurrentItem();
					hipChanged = false;
				}
			}
		};
		w_hip_before_point.addChangingListener(listener_hip);
		w_hip_after_point.addChangingListener(listener_hip);

		OnWheelClickedListener click_hip = new OnWheelClickedListener() {
			public void onItemClicked(WheelView wheel, int itemIndex) {
				wheel.setCurrentItem(itemIndex, true);
			}
		};
		w_hip_before_point.addClickingListener(click_hip);
		w_hip_after_point.addClickingListener(click_hip);

		OnWheelScrollListener scrolledListener_hip = new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				hipScrolled = true;
			}
			// Both wheels are read, not just the one that scrolled, so the pair of temp values
			// always matches what the dialog shows.
			public void onScrollingFinished(WheelView wheel) {
				hipScrolled = false;	       	
				hipChanged = true;
				temp_hip_before_point =w_hip_before_point.getCurrentItem();
				temp_hip_after_point = w_hip_after_point.getCurrentItem();
				hipChanged = false;
			}
		};
		w_hip_before_point.addScrollingListener(scrolledListener_hip);
		w_hip_after_point.addScrollingListener(scrolledListener_hip);

		dialogButton1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {        			
				// The dialog is dismissed first. The temp fields are plain members, so they can
				// still be read after that.
				dialog.dismiss();

				// Hip is kept as an integer count of tenths: the whole part from the first wheel
				// times ten plus the single digit from the second. For example, 85 and 3 give 853,
				// which stands for 85.3.
				Thip = temp_hip_before_point*10+temp_hip_after_point;

				hip = Thip;	
				DrawUI();

				// сохранение последнего введенного окружность бедер
				SharedPreferences.Editor editor = mSettings.edit();
				// Only a confirmed value is remembered as the next starting point. Reset and
				// cancel leave it unchanged.
				editor.putInt("LastEnteredHip", hip);
				// commit writes synchronously on the UI thread and returns once the value is
				// stored.
				editor.commit();			
			}
		});

		dialogButton2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {        			
				dialog.dismiss();

			}
		});

		dialogButton3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {        			
				dialog.dismiss();

				// Zero means no hip value. The hip > 0 check above relies on it when the dialog
				// reopens.
				hip = 0;
				DrawUI();
			}
		});

		dialogButton4_hip.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {        			

				// This local dialog hides the outer hip dialog, so dismissing it here closes only
				// the unit picker. The hip dialog stays open behind it.
				final Dialog dialog = new Dialog(page_add.this);
				dialog.setContentView(R.layout.pref_dialog_length_unit);

				if(mSettings.getBoolean("swonoff", true))
				{
					Random rand1 = new Random();
					int randomAnim = rand1.nextInt(6); 
					if(randomAnim==0)
						dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
					else
						if (randomAnim==1)
							dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
						else
							if (randomAnim==2)
								dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
							else
								if (randomAnim==3)
									dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
								else
									if (randomAnim==4)
										dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
									else
										if (randomAnim==5)
											dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
				}

				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

				Button dialogButton1 = (Button) dialog.findViewById(R.id.button1); // OK
				Button dialogButton2 = (Button) dialog.findViewById(R.id.button2); // отмена

				// The unit picker uses its own mapping from Them to drawables, separate from the
				// one used for the hip dialog buttons.
				if(Them==1)
				{
					dialogButton1.setBackgroundResource(R.drawable.start_butt_bg);
					dialogButton2.setBackgroundResource(R.drawable.start_butt_bg);
				}
				else
					if(Them==2)
					{
						dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
						dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
					}
					else
						if(Them==3)
						{
							dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_green);
							dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_green);
						}
						else
							if(Them==4)
							{
								dialogButton1.setBackgroundResource(R.drawable.background_gray);
								dialogButton2.setBackgroundResource(R.drawable.background_gray);
							}
							else
								if(Them==5)
								{
									dialogButton1.setBackgroundResource(R.drawable.background_green);
									dialogButton2.setBackgroundResource(R.drawable.background_green);
								}
								else
									if(Them==6)
									{
										dialogButton1.setBackgroundResource(R.drawable.background_green1);
										dialogButton2.setBackgroundResource(R.drawable.background_green1);
									}
									else
										if(Them==7)
										{
											dialogButton1.setBackgroundResource(R.drawable.background_pink);
											dialogButton2.setBackgroundResource(R.drawable.background_pink);
										}
										else
											if(Them==8)
											{
												dialogButton1.setBackgroundResource(R.drawable.background_purple);
												dialogButton2.setBackgroundResource(R.drawable.background_purple);
											}
											else
												if(Them==9)
												{
													dialogButton1.setBackgroundResource(R.drawable.background_rad);
													dialogButton2.setBackgroundResource(R.drawable.background_rad);
												}
												else
													if(Them==10)
													{
														dialogButton1.setBackgroundResource(R.drawable.background_yellow);
														dialogButton2.setBackgroundResource(R.drawable.background_yellow);
													}


				final RadioGroup radioButtonGroup = (RadioGroup) dialog.findViewById(R.id.radioButtonGroup);
				// радио кнопка см\дюйм
				if(length_hip_unit_from_bd == 0)
					radioButtonGroup.check(R.id.radio1);
				else
					radioButtonGroup.check(R.id.radio2);

				dialogButton1.setOnClickListener(new View.OnClickListener() 
				{
					public void onClick(View v) 
					{   
						int selectedId = radioButtonGroup.getCheckedRadioButtonId();
						final View radioButton = radioButtonGroup.findViewById(selectedId);
						// The unit is taken from the child's position in the group, not from its
						// id. If neither of the first two positions is checked, the previous unit
						// is kept.
						int idx = radioButtonGroup.indexOfChild(radioButton);

						if(idx==0)
						{
							length_hip_unit_from_bd = 0;
						}
						else
							if(idx==1)
							{
								length_hip_unit_from_bd = 1;
							}
						// Only the field and the button label change. The hip number on the wheels
						// is not recalculated for the new unit.
						if(length_hip_unit_from_bd == 1)
							dialogButton4_hip.setText(getString(R.string.inch));
						else
							dialogButton4_hip.setText(getString(R.string.centimetre_short));
						dialog.dismiss();
					}
				});

				dialogButton2.setOnClickListener(new View.OnClickListener() 
				{
					public void onClick(View v) 
					{ 				
						dialog.dismiss();
					}
				}); 
				dialog.show();
			}
		});

		dialog.show();	

	}

	public void LinearLayoutClick12 (View v)
	{

		final Dialog dialog = new Dialog(page_add.this);
		dialog.setContentView(R.layout.add_dialog_pressure);

		if(mSettings.getBoolean("swonoff", true))
		{
			Random rand = new Random();
			int randomAnim = rand.nextInt(6); 
			if(randomAnim==0)
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
			else
				if (randomAnim==1)
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
				else
					if (randomAnim==2)
						dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
					else
						if (randomAnim==3)
							dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
						else
							if (randomAnim==4)
								dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
							else
								if (randomAnim==5)
									dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
		}

		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

		Button dialogButton1 = (Button) dialog.findViewById(R.id.button1); // OK
		Button dialogButton2 = (Button) dialog.findViewById(R.id.button2); // отмена
		Button dialogButton3 = (Button) dialog.findViewById(R.id.button3); // сброс

		if(Them==1)
		{
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg);
		}
		else
			if(Them==2)
			{
				dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_blue);
				dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_blue);
				dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_blue);
			}
			else
				if(Them==3)
				{
					dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
					dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
					dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_blue1);
				}
				else
					if(Them==4)
					{
						dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_gray);
						dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_gray);
						dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_gray);
					}
					else
						if(Them==5)
						{
							dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_green);
							dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_green);
							dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_green);
						}
						else
							if(Them==6)
							{
								dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_green1);
								dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_green1);
								dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_green1);
							}
							else
								if(Them==7)
								{
									dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_pink);
									dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_pink);
									dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_pink);
								}
								else
									if(Them==8)
									{
										dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_purple);
										dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_purple);
										dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_purple);
									}
									else
										if(Them==9)
										{
											dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_rad);
											dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_rad);
											dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_rad);
										}
										else
											if(Them==10)
											{
												dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
												dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
												dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_yellow);
											}


		final WheelView before_point = (WheelView) dialog.findViewById(R.id.before_point);
		before_point.setViewAdapter(new NumericWheelAdapter(this, 0, 999));

		final WheelView after_point = (WheelView) dialog.findViewById(R.id.after_point);
		// Unlike the hip dialog, both pressure wheels run from 0 to 999 and hold whole numbers.
		after_point.setViewAdapter(new NumericWheelAdapter(this,  0, 999));
		after_point.setCyclic(true);

		// The reset value "0" and any string shorter than six characters fall through to a
		// starting position of 120 over 80. A longer string is read as the fixed layout written by
		// the OK button.
		if(pressure==null||pressure.equals("")||pressure.length()<6)
		{
			before_point.setCurrentItem(120);
			after_point.setCurrentItem(80);
		}
		else
		{
			// Characters 0 to 2 hold the first number and characters 4 to 6 hold the second. trim
			// removes the padding spaces before parsing.
			before_point.setCurrentItem(Integer.parseInt(pressure.substring(0,3).trim()));
			after_point.setCurrentItem(Integer.parseInt(pressure.substring(4,7).trim()));
		}	
		// OK stores the values shown, also when the wheels are not moved.
		temp_pressure_before_point = before_point.getCurrentItem();
		temp_pressure_after_point = after_point.getCurrentItem();

		addChangingListener(before_point, "before_point");
		addChangingListener(after_point, "after_point");

		OnWheelChangedListener listener_pressure = new OnWheelChangedListener() {	       
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Same rule as the hip wheels: mid-scroll changes are skipped and the final
				// position is read when scrolling finishes.
				if (!pressureScrolled) 
				{
					pressureChanged = true;
					// The pressure temp fields are set only here and in the scroll listener.
					// Opening the dialog does not copy the starting wheel positions into them.
					temp_pressure_before_point = before_point.getCurrentItem();
					temp_pressure_after_point = after_point.getCurrentItem();
					pressureChanged = false;
				}
			}
		};
		before_point.addChangingListener(listener_pressure);
		after_point.addChangingListener(listener_pressure);

		OnWheelClickedListener click_pressure = new OnWheelClickedListener() {
			public void onItemClicked(WheelView wheel, int itemIndex) {
				wheel.setCurrentItem(itemIndex, true);
			}
		};
		before_point.addClickingListener(click_pressure);
		after_point.addClickingListener(click_pressure);

		OnWheelScrollListener scrolledListener_pressure = new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				pressureScrolled = true;
			}
			public void onScrollingFinished(WheelView wheel) {
				pressureScrolled = false;	       	
				pressureChanged = true;
				temp_pressure_before_point =before_point.getCurrentItem();
				temp_pressure_after_point = after_point.getCurrentItem();
				pressureChanged = false;
			}
		};
		before_point.addScrollingListener(scrolledListener_pressure);
		after_point.addScrollingListener(scrolledListener_pressure);

		dialogButton1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {        			
				dialog.dismiss();

				// The stored pressure is always seven characters: two right-aligned three-digit
				// fields split by one space. For example, 120 and 80 give "120  80". The parser
				// below relies on this layout.
				Tpressure = String.format("%3d", temp_pressure_before_point) + " " +  String.format("%3d", temp_pressure_after_point);

				pressure = Tpressure;	

				DrawUI();
			}
		});

		dialogButton2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {        			
				dialog.dismiss();

			}
		});

		dialogButton3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {        			
				dialog.dismiss();

				// "0" marks pressure as unset. Because it is shorter than six characters, the next
				// dialog opens at the default 120 over 80.
				pressure = "0";
				DrawUI();
			}
		});

		dialog.show();	

	}

	/**
	 * Opens the heart rate dialog. button1 stores the wheel value, button2 closes without changes,
	 * and button3 clears the value to 0.
	 */
	public void LinearLayoutClick13(View v) {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.add_dialog_puls);

		// Dialog animations are on unless the "swonoff" setting is false. nextInt(6) returns 0 to
		// 5, one index for each of the six animation styles.
		if(mSettings.getBoolean("swonoff",true)){
			Random rand = new Random();
			int rand_nber = rand.nextInt(6);
			if (rand_nber == 0){
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
		        }
			if (rand_nber == 1){
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
		        }
			if (rand_nber == 2){
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
		        }		
			if (rand_nber == 3){
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
		        }
			if (rand_nber == 4){
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
		        }
			if (rand_nber == 5){
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
		        }
		}

		// A colour of 0 is fully transparent ARGB, so only the layout's own background shows
		// around the dialog.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		
		Button button1 = (Button) dialog.findViewById(R.id.button1);
		Button button2 = (Button) dialog.findViewById(R.id.button2);
		Button button3 = (Button) dialog.findViewById(R.id.button3);
		
		
		
//Button Them
		
	       if(Them==1){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg);
	         }
	         else if(Them==2){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_blue);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_blue);
	         }
	         else if(Them==3){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	         }
	         else if(Them==4){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_gray);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_gray);
	         }
	         else if(Them==5){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_green);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_green);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_green);
	         }
	         else if(Them==6){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_green1);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_green1);
	         }
	         else if(Them==7){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_pink);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_pink);
	         }
	         else if(Them==8){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_purple);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_purple);
	         }
	         else if(Them==9){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_rad);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_rad);
	         }
	         else if(Them==10){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	         }
		
																									
		//*********Wheel	
		
		
		final WheelView before_point = (WheelView) dialog.findViewById(R.id.before_point);
		// The adapter starts at 0, so a wheel index equals the value it shows. That lets heartrate
		// be passed straight to setCurrentItem.
		before_point.setViewAdapter(new NumericWheelAdapter(this, 0, 999));
		if(heartrate > 0){
			before_point.setCurrentItem(heartrate);
		}
		else{
			before_point.setCurrentItem(80);
		}
		// OK stores the value shown, also when the wheel is not moved.
		temp_heartrate_before_point = before_point.getCurrentItem();
		
		
		addChangingListener(before_point, "before_point");
		
		// Registered after setCurrentItem, so the initial positioning does not reach this
		// listener.
		before_point.addChangingListener(new OnWheelChangedListener() {
			   public void onChanged(WheelView wheel, int oldValue, int newValue) {
		        if (!heartrateScrolled) {
		        	heartrateChanged = true;
		        	temp_heartrate_before_point = before_point.getCurrentItem();
		        	heartrateChanged = false;
		        }
			   }
					       }); 

			   before_point.addClickingListener(new OnWheelClickedListener() {
					           public void onItemClicked(WheelView wheel, int itemIndex) {
					          // Tapping an item animates the wheel to it; the scroll listener then
					          // records the value when the animation ends.
					          wheel.setCurrentItem(itemIndex, true);
		        			   }
					       });

					       before_point.addScrollingListener(new OnWheelScrollListener() {
					           public void onScrollingStarted(WheelView wheel) {
					        	   heartrateScrolled = true;	           
					           }
	           // The final position is read here, because onChanged ignored every step while
	           // scrolling was in progress.
	           public void onScrollingFinished(WheelView wheel) {
	        	   heartrateScrolled = false;	        	   
		        	   heartrateChanged = true;
		        	   temp_heartrate_before_point = before_point.getCurrentItem();
	        		   heartrateChanged = false;	           
							   }
					       });

		
		//*********Wheel	
  	  	
		
	  button1.setOnClickListener(new View.OnClickListener() {
       	 @Override
           public void onClick(View v) {
       		 // Dismissing first is harmless here, because the fields are plain members that stay
       		 // readable after the dialog closes.
       		 dialog.dismiss();
       		 Theartrate = temp_heartrate_before_point;
				heartrate = Theartrate;	
    			DrawUI();
           }
       });

  	  button2.setOnClickListener(new View.OnClickListener() {
       	 @Override
           public void onClick(View v) {
       		 dialog.dismiss();
           }
       });

  	  button3.setOnClickListener(new View.OnClickListener() {
       	 @Override
           public void onClick(View v) {
       		 dialog.dismiss();
       		 heartrate = 0;	
    			DrawUI();
           }
       });
		
		dialog.show();
		
	}

	        /**
	         * Cycles 0 → 1 → 2 → 0. Any value other than 0 or 1 resets to 0.
	         */
	        public void LinearLayoutClick14(View v){
	        	if(ovul_test == 0){
		        	ovul_test = 1;
		        }
		        else
		        	if(ovul_test == 1){
			        	ovul_test = 2;
			        }
		        	else{
		        		ovul_test = 0;
		        	}
	        	DrawUI();
	        }

	        /**
	         * Cycles 0 → 1 → 2 → 3 → 4 → 0. A value outside 0 to 4 matches no branch and stays
	         * unchanged.
	         */
	        public void LinearLayoutMenstruationClick(View v){
	        	if(menstruation == 0){
	        		menstruation = 1;
		        }
		        else
		        	if(menstruation == 1){
		        		menstruation = 2;
			        }
		        	else
		        		if(menstruation == 2){
		        			menstruation = 3;
		        		}
		        		else
		        			if(menstruation == 3){
		        				menstruation = 4;
		        			}
		        			else if(menstruation == 4){
		        				menstruation = 0;
		        			}
	        	DrawUI();
	        }

	        /**
	         * Opens the dialog for parameter 1, whose title comes from settings. Any exception
	         * while building it is logged, and the dialog is not shown.
	         */
	        public void LinearLayoutClick15(View v) {
	        	
						try {
						final Dialog dialog = new Dialog(this);
						dialog.setContentView(R.layout.add_dialog_user_par);

						if(mSettings.getBoolean("swonoff",true)){
							Random rand = new Random();
							int rand_nber = rand.nextInt(6);
							if (rand_nber == 0){
								dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
						        }
							if (rand_nber == 1){
								dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
						        }
							if (rand_nber == 2){
								dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
						        }		
							if (rand_nber == 3){
								dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
						        }
							if (rand_nber == 4){
								dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
						        }
							if (rand_nber == 5){
								dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
						        }
						}

						dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
						
						Button button1 = (Button) dialog.findViewById(R.id.button1);
						Button button2 = (Button) dialog.findViewById(R.id.button2);
						Button button3 = (Button) dialog.findViewById(R.id.button3);
						
      TextView textViewReminder = (TextView) dialog.findViewById(R.id.TextViewTitle);
						
						// A title the user renamed is kept under this key; otherwise the string
						// resource is used.
						textViewReminder.setText(mSettings.getString("textViewParameter_1String", getString(R.string.parameter_1)));
						
//Button Them
						
	     
	       if(Them==1){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg);
	         }
	         else if(Them==2){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_blue);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_blue);
	         }
	         else if(Them==3){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	         }
	         else if(Them==4){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_gray);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_gray);
	         }
	         else if(Them==5){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_green);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_green);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_green);
	         }
	         else if(Them==6){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_green1);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_green1);
	         }
	         else if(Them==7){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_pink);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_pink);
	         }
	         else if(Them==8){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_purple);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_purple);
	         }
	         else if(Them==9){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_rad);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_rad);
	         }
	         else if(Them==10){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	         }
						
																									
						//*********Wheel	
						
						
						final WheelView before_point = (WheelView) dialog.findViewById(R.id.before_point);
						// Integer part from 0 to 9999, so the largest value that can be stored is
						// 999999 (9999.99).
						before_point.setViewAdapter(new NumericWheelAdapter(this, 0, 9999));

						final WheelView after_point = (WheelView) dialog.findViewById(R.id.after_point);	
						// The fraction wheel shows two digits after a dot, for example ".05" for
						// index 5. Cyclic lets a scroll past .99 wrap round to .00.
						after_point.setViewAdapter(new NumericWheelAdapter(this, 0, 99, ".%02d"));
						after_point.setCyclic(true);
						// Splits the stored hundredths back into two wheels. For 7250: 7250/100 =
						// 72, and 7250 - 72*100 = 50. When the value is 0, the wheels keep their
						// default position and the temp fields take that position.
						if(user_par1 > 0){
							before_point.setCurrentItem(user_par1/100);
							temp_par1_before_point = user_par1/100;
							final int temp_a = user_par1 - (user_par1/100)*100;
							
							after_point.setCurrentItem(temp_a);
							temp_par1_after_point = temp_a;
						}else{
							temp_par1_before_point = before_point.getCurrentItem();
							temp_par1_after_point = after_point.getCurrentItem();
						}
						
						addChangingListener(before_point, "before_point");
						
						
						addChangingListener(after_point, "after_point");
						
						
						// attach listeners
						
					    OnWheelChangedListener changed1 = new OnWheelChangedListener() {
					           public void onChanged(WheelView wheel, int oldValue, int newValue) {
				        // Steps reported during a fling are skipped. onScrollingFinished captures
				        // the settled value instead.
				        if (!par1Scrolled) {
				        	par1Changed = true;
				        	
				        	temp_par1_before_point = before_point.getCurrentItem();
				        	temp_par1_after_point = after_point.getCurrentItem();
				        	
				        	par1Changed = false;
				        }
					       }
					   };
					   
					   before_point.addChangingListener(changed1);
					   after_point.addChangingListener(changed1);

					   // attach listeners			    
					  OnWheelClickedListener click1 = new OnWheelClickedListener() {
					           public void onItemClicked(WheelView wheel, int itemIndex) {
					               wheel.setCurrentItem(itemIndex, true);
					           }
					       };
					                
					       before_point.addClickingListener(click1);
					       after_point.addClickingListener(click1);

					    // attach listeners	
					       OnWheelScrollListener scrolled1 = new OnWheelScrollListener() {
					           public void onScrollingStarted(WheelView wheel) {
					        	   par1Scrolled = true;
					           }
					           public void onScrollingFinished(WheelView wheel) {
					        	   par1Scrolled = false;
					        	   par1Changed = true;
					        	   temp_par1_before_point = before_point.getCurrentItem();
					        	   temp_par1_after_point = after_point.getCurrentItem();
					        	   par1Changed = false;
					           }
					       };
					       before_point.addScrollingListener(scrolled1);
					       after_point.addScrollingListener(scrolled1);
						
						//*********Wheel	
				  	  	
						
					  button1.setOnClickListener(new View.OnClickListener() {
				       	 @Override
				           public void onClick(View v) {
				       		 dialog.dismiss();
				       		 // Recombines the halves. Before 72 and after 50 give 72*100 + 50 =
				       		 // 7250.
				       		 user_par1 = temp_par1_before_point*100+temp_par1_after_point;
				    			DrawUI();
				           }
				       });

				  	  button2.setOnClickListener(new View.OnClickListener() {
				       	 @Override
				           public void onClick(View v) {
				       		 dialog.dismiss();
				           }
				       });

				  	  button3.setOnClickListener(new View.OnClickListener() {
				       	 @Override
				           public void onClick(View v) {
				       		 dialog.dismiss();
				       		 // Clearing to 0 makes the next dialog skip the pre-positioning above.
				       		 user_par1 = 0;
				    			DrawUI();
				           }
				       });
						
						dialog.show();
												

			        } catch (Exception e) {
			            Log.e("Error", "Cannot launch", e);
			        }
						
}

			        /**
			         * Same as LinearLayoutClick15, but for parameter 2. It uses its own fields and
			         * flags, so the two parameters never share in-progress wheel values.
			         */
			        public void LinearLayoutClick16(View v) {
	        	
						try {
						final Dialog dialog = new Dialog(this);
						dialog.setContentView(R.layout.add_dialog_user_par);

						if(mSettings.getBoolean("swonoff",true)){
							Random rand = new Random();
							int rand_nber = rand.nextInt(6);
							if (rand_nber == 0){
								dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
						        }
							if (rand_nber == 1){
								dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
						        }
							if (rand_nber == 2){
								dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
						        }		
							if (rand_nber == 3){
								dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
						        }
							if (rand_nber == 4){
								dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
						        }
							if (rand_nber == 5){
								dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
						        }
						}

						dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
						
						Button button1 = (Button) dialog.findViewById(R.id.button1);
						Button button2 = (Button) dialog.findViewById(R.id.button2);
						Button button3 = (Button) dialog.findViewById(R.id.button3);
						

      TextView textViewReminder = (TextView) dialog.findViewById(R.id.TextViewTitle);
						
						textViewReminder.setText(mSettings.getString("textViewParameter_2String", getString(R.string.parameter_2)));
						
//Button Them
						
	     
	       if(Them==1){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg);
	         }
	         else if(Them==2){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_blue);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_blue);
	         }
	         else if(Them==3){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	         }
	         else if(Them==4){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_gray);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_gray);
	         }
	         else if(Them==5){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_green);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_green);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_green);
	         }
	         else if(Them==6){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_green1);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_green1);
	         }
	         else if(Them==7){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_pink);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_pink);
	         }
	         else if(Them==8){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_purple);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_purple);
	         }
	         else if(Them==9){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_rad);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_rad);
	         }
	         else if(Them==10){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	         }
						
																									
						//*********Wheel	
						
						
						final WheelView before_point = (WheelView) dialog.findViewById(R.id.before_point);
						before_point.setViewAdapter(new NumericWheelAdapter(this, 0, 9999));

						final WheelView after_point = (WheelView) dialog.findViewById(R.id.after_point);	
						after_point.setViewAdapter(new NumericWheelAdapter(this, 0, 99, ".%02d"));
						after_point.setCyclic(true);
						// Same split as for parameter 1. For 1205: 12 and 1205 - 1200 = 5, shown
						// as ".05".
						if(user_par2 > 0){
							before_point.setCurrentItem(user_par2/100);
							temp_par2_before_point = user_par2/100;
							final int temp_a = user_par2 - (user_par2/100)*100;
							
							after_point.setCurrentItem(temp_a);
							temp_par2_after_point = temp_a;
						}else{
							temp_par2_before_point = before_point.getCurrentItem();
							temp_par2_after_point = after_point.getCurrentItem();
						}
						
						addChangingListener(before_point, "before_point");
						
						
						addChangingListener(after_point, "after_point");
						
						
						// attach listeners
						
					    OnWheelChangedListener changed1 = new OnWheelChangedListener() {
					           public void onChanged(WheelView wheel, int oldValue, int newValue) {
				        if (!par2Scrolled) {
				        	par2Changed = true;
				        	
				        	temp_par2_before_point = before_point.getCurrentItem();
				        	temp_par2_after_point = after_point.getCurrentItem();
				        	par2Changed = false;
				        }
					       }
					   };
					   
					   before_point.addChangingListener(changed1);
					   after_point.addChangingListener(changed1);

					   // attach listeners			    
					  OnWheelClickedListener click1 = new OnWheelClickedListener() {
					           public void onItemClicked(WheelView wheel, int itemIndex) {
					               wheel.setCurrentItem(itemIndex, true);
					           }
					       };
					                
					       before_point.addClickingListener(click1);
					       after_point.addClickingListener(click1);

					    // attach listeners	
					       OnWheelScrollListener scrolled1 = new OnWheelScrollListener() {
					           public void onScrollingStarted(WheelView wheel) {
					        	   par2Scrolled = true;
					           }
					           public void onScrollingFinished(WheelView wheel) {
					        	   par2Scrolled = false;
					        	   par2Changed = true;
					        	   temp_par2_before_point = before_point.getCurrentItem();
					        	   temp_par2_after_point = after_point.getCurrentItem();
					        	   par2Changed = false;
					           }
					       };
					       before_point.addScrollingListener(scrolled1);
					       after_point.addScrollingListener(scrolled1);
						
						//*********Wheel	
				  	  	
						
					  button1.setOnClickListener(new View.OnClickListener() {
				       	 @Override
				           public void onClick(View v) {
				       		 dialog.dismiss();
				       		 // Hundredths encoding, matching user_par1: before * 100 + after.
				       		 user_par2 = temp_par2_before_point*100+temp_par2_after_point;
				    			DrawUI();
				           }
				       });

				  	  button2.setOnClickListener(new View.OnClickListener() {
				       	 @Override
				           public void onClick(View v) {
				       		 dialog.dismiss();
				           }
				       });

				  	  button3.setOnClickListener(new View.OnClickListener() {
				       	 @Override
				           public void onClick(View v) {
				       		 dialog.dismiss();
				       		 user_par2 = 0;
				    			DrawUI();
				           }
				       });
						
						dialog.show();
												

			        } catch (Exception e) {
			            Log.e("Error", "Cannot launch", e);
			        }
						
}

	/**
	 * Opens the edit dialog for user_par3. Any exception while building it is logged and the
	 * dialog is not shown.
	 */
	public void LinearLayoutClick17(View v) {
		try {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.add_dialog_user_par);
		
		 // Picks one of six window animations at random (nextInt(6) gives 0 to 5), and only when
		 // "swonoff" is on, which it is by default.
		 if (mSettings.getBoolean("swonoff", true)) {
	        Random rnd = new Random();
	        int tmp = rnd.nextInt(6);
                if (tmp == 0) {
                	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
                    } else if (tmp == 1) {
                    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
                    } else if (tmp == 2) {
                    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
                    } else if (tmp == 3) {
                    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
                    } else if (tmp == 4) {
                    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
                    } else if (tmp == 5) {
                    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
                    }
        }
		 
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 
		
		//OK
		Button button1 = (Button) dialog.findViewById(R.id.button1);
		//Cancel
		Button button2 = (Button) dialog.findViewById(R.id.button2);
		//Clear
		Button button3 = (Button) dialog.findViewById(R.id.button3);
		
		TextView tv3 = (TextView) dialog.findViewById(R.id.TextViewTitle);
		
		tv3.setText(mSettings.getString("textViewParameter_3String", getString(R.string.parameter_3)));
		  // Values of Them outside 1 to 10 leave the layout's own button backgrounds.
		  if(Them == 1) {
			  button1.setBackgroundResource(R.drawable.start_butt_bg);
			  button2.setBackgroundResource(R.drawable.start_butt_bg);
			  button3.setBackgroundResource(R.drawable.start_butt_bg);
		  } else if (Them == 2){
			  button1.setBackgroundResource(R.drawable.start_butt_bg_blue);
			  button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
			  button3.setBackgroundResource(R.drawable.start_butt_bg_blue);
		  } else if (Them == 3){
			  button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			  button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			  button3.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		  } else if (Them == 4){
			  button1.setBackgroundResource(R.drawable.start_butt_bg_gray);
			  button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
			  button3.setBackgroundResource(R.drawable.start_butt_bg_gray);
		  } else if (Them == 5){
			  button1.setBackgroundResource(R.drawable.start_butt_bg_green);
			  button2.setBackgroundResource(R.drawable.start_butt_bg_green);
			  button3.setBackgroundResource(R.drawable.start_butt_bg_green);
		  } else if (Them == 6){
			  button1.setBackgroundResource(R.drawable.start_butt_bg_green1);
			  button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
			  button3.setBackgroundResource(R.drawable.start_butt_bg_green1);
		  } else if (Them == 7){
			  button1.setBackgroundResource(R.drawable.start_butt_bg_pink);
			  button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
			  button3.setBackgroundResource(R.drawable.start_butt_bg_pink);
		  } else if (Them == 8){
			  button1.setBackgroundResource(R.drawable.start_butt_bg_purple);
			  button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
			  button3.setBackgroundResource(R.drawable.start_butt_bg_purple);
		  } else if (Them == 9){
			  button1.setBackgroundResource(R.drawable.start_butt_bg_rad);
			  button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
			  button3.setBackgroundResource(R.drawable.start_butt_bg_rad);
		  } else if (Them == 10){
			  button1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			  button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			  button3.setBackgroundResource(R.drawable.start_butt_bg_yellow);
		  }
		
		final WheelView before_point = (WheelView) dialog.findViewById(R.id.before_point);
		final WheelView after_point = (WheelView) dialog.findViewById(R.id.after_point);
		
		// The whole part runs 0 to 9999, so the largest value the wheels can produce is 999999,
		// shown as 9999.99.
		before_point.setViewAdapter(new NumericWheelAdapter(page_add.this, 0, 9999));

		// Shows 0 to 99 with a leading point and two digits, so 5 appears as ".05".
		after_point.setViewAdapter(new NumericWheelAdapter(page_add.this, 0, 99, ".%02d"));

		after_point.setCyclic(true);
		
		// With 0 or less, the wheels keep their default positions and the temp fields keep
		// whatever they last held.
		if (user_par3 > 0) {
			before_point.setCurrentItem(user_par3 / 100);
	    	temp_par3_before_point=user_par3 / 100;
	    	// Remainder after whole hundreds: 1234 - 12 * 100 = 34.
	    	int temp = user_par3 - user_par3 / 100 * 100;
	    	after_point.setCurrentItem(temp);
	    	temp_par3_after_point=temp;
		}
		 
		addChangingListener(before_point, "before_point");

		addChangingListener(after_point, "after_point");

		// Reads both wheels whichever one moved. Changes during a scroll are skipped, because
		// onScrollingFinished reads the settled positions.
		OnWheelChangedListener wheelListener_before_point = new OnWheelChangedListener() {
		 @Override
		 public void onChanged(WheelView wheel, int oldValue, int newValue) {
			if (!par3Scrolled) {
		      	  par3Changed = true;
		      	  temp_par3_before_point=before_point.getCurrentItem();
					temp_par3_after_point=after_point.getCurrentItem();
		        	par3Changed = false;
			}
		  }
		};
		  
		before_point.addChangingListener(wheelListener_before_point);
		after_point.addChangingListener(wheelListener_before_point);
		 
		OnWheelClickedListener click = new OnWheelClickedListener() {
		 @Override
		 public void onItemClicked(WheelView wheel, int itemIndex) {
		         // Moves the clicked item to the centre with animation, rather than jumping.
		         wheel.setCurrentItem(itemIndex, true);
		    }
		};
		
		before_point.addClickingListener(click); 
		after_point.addClickingListener(click);
		
		// par3Scrolled is true between start and finish of a scroll, so the change listener stays
		// quiet until the wheel settles.
		OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
		        public void onScrollingStarted(WheelView wheel) {
		        	par3Scrolled = true;
		            
		        }
		        public void onScrollingFinished(WheelView wheel) {
		        	par3Scrolled = false;
		        	par3Changed = true;
		        	temp_par3_before_point=before_point.getCurrentItem();
					temp_par3_after_point=after_point.getCurrentItem();
		        	par3Changed = false;
		        }
		};
		before_point.addScrollingListener(scrolledListener);
		after_point.addScrollingListener(scrolledListener);
		
		button1.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	dialog.dismiss(); 
		    	// Rebuilds hundredths from the last captured wheel positions: 12 and 34 give 1234.
		    	user_par3 = (temp_par3_before_point * 100) + temp_par3_after_point;
			    DrawUI();
		    }
		});
		button2.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	// Leaves user_par3 unchanged; the temp fields may still hold the wheel positions
		    	// from this dialog.
		    	dialog.dismiss(); 
		    }
		});
		button3.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	dialog.dismiss(); 
		    	// Zero is the value that makes the next dialog skip presetting the wheels.
		    	user_par3 = 0;
			    DrawUI();
		    }
		});
		
		dialog.show();
		} catch (Exception e) {
		    Log.e("Error", "Cannot launch", e);
		}
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		 if(mode == 1){
			 // 4 is View.INVISIBLE: the buttons keep their space in the layout.
			 Button1.setVisibility(View.INVISIBLE);
				Button2.setVisibility(View.INVISIBLE);
				Button3.setVisibility(View.INVISIBLE);
				Button4.setVisibility(View.INVISIBLE);
				Button5.setVisibility(View.INVISIBLE);
				Button6.setVisibility(View.INVISIBLE);
			 }
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.page_add, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.calculations) {
			Intent intent = new Intent(this, page_calculations.class);
    		startActivity(intent); 
		}
		// Returns true for every item, not only the calculations entry.
		return true;
	}

	@Override
	  protected void onPause() {
	      super.onPause();
	      System.gc();
	  }

	@Override
	public void setContentView(int layoutResID) {
        // Inflated with no parent so the root can be kept in m_contentView. The layout root must
        // be a ViewGroup or the cast throws.
        ViewGroup contentView = (ViewGroup)LayoutInflater.from(this).inflate(layoutResID, null);
        setContentView(contentView);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Kept so onDestroy can strip drawables from the whole tree.
        m_contentView = (ViewGroup) view;
    }

    @Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        m_contentView = (ViewGroup) view;
    }

	@Override
	  protected void onDestroy() {
		    super.onDestroy();
		    if (mAdView != null) {
		        mAdView.destroy();
		    }
		    // Runs after super.onDestroy and the ad view teardown. Clears backgrounds and images
		    // throughout the view tree.
		    nullViewDrawablesRecursive(m_contentView);
	        m_contentView = null;
	        System.gc();
		}

		private void nullViewDrawablesRecursive(View view) {
	        if (view != null) {
	            try {
	                // Throws for a leaf view. The empty catch lets leaves fall through to
	                // nullViewDrawable.
	                final ViewGroup viewGroup = (ViewGroup) view;
	                final int childCount = viewGroup.getChildCount();
	                for (int index = 0; index < childCount; ++index) {
	                    final View child = viewGroup.getChildAt(index);
	                    nullViewDrawablesRecursive(child);
	                }
	            } catch (Exception e) {}
	             
	            // Children are cleared before their parent.
	            nullViewDrawable(view);
	        }
	    }

	    private void nullViewDrawable(View view) {
	        try {
	            view.setBackgroundDrawable(null);
	        } catch (Exception e) {}
	         
	        // The cast throws for views that are not ImageViews, and the catch skips them.
	        try {
	            ((ImageView) view).setImageDrawable(null);
	            ((ImageView) view).setBackgroundDrawable(null);
	        } catch (Exception e) {}
	    }
}
