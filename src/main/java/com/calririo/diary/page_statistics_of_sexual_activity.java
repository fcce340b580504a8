/*
 * Shows statistics from diary entries that record sex. For a chosen look-back period it lists each
 * qualifying entry with its date, count, condom mark and orgasm count, and prints an orgasm ratio
 * and average frequencies. onCreate applies the saved language before inflating the layout, binds
 * the views and picks a date format. onResume reapplies the theme and rebuilds everything through
 * ShowUI. The period dialog stores its choice in shared preferences and calls ShowUI again, so
 * period_time is the state linking the dialog, the button label and the time window. onDestroy
 * walks the stored root view and clears its drawables.
 */
package com.calririo.diary;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.database.DatabaseDiary;
import com.database.DatabaseOpenHelper;
import com.database.ManController;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

public class page_statistics_of_sexual_activity extends Activity {
	
	/**
	 * Read from the same "swonoff" preference key as swonoff below, so after onCreate both hold
	 * the same value.
	 */
	boolean animation;
	
	TextView MainTitle;
	
	TextView sex_average;
	TextView orgasm_average;
	TextView probability_of_orgasm;
	
	TextView TextView1;
	TextView TextView2;
	TextView TextView3;
	TextView TextView4;
	TextView TextView5;
	
	// ListView
	ListView values_list;
	
	/**
	 * Theme index. set_Them replaces it from the "them" preference, turning 99 into a random 1 to
	 * 11, and Period reads it to style its dialog buttons.
	 */
	int Them = 1;
	/**
	 * Text colour for the title and statistics labels, overwritten by set_Them for each theme from
	 * 1 to 11. Any other index keeps the previous value, which on first use is this initial
	 * colour.
	 */
	int color = Color.parseColor("#44230d");
	
	/**
	 * Root view stored by the setContentView overrides so that onDestroy can clear drawables
	 * across the whole tree.
	 */
	private ViewGroup m_contentView = null;
	
	private SharedPreferences mSettings;
	/**
	 * Chosen in onCreate from the "date_format" preference and used for the date column of each
	 * list row.
	 */
	DateFormat format;
	
	// period button
	Button period_button;
	int screen_now = 1;
	/**
	 * Period index 0 to 4 (1, 3 and 6 months, year, all time), persisted under "period_time" and
	 * matched to the dialog's radio buttons by their position.
	 */
	int period_time = 0;
	/**
	 * Look-back window in milliseconds, derived from period_time by ShowUI.
	 */
	long temp_period_time = 0;
	LinearLayout root_layout;
	
	// Show date in listView
	private static final String VALUE_DATE = "value_date";
    private static final String NAMBER_P_P = "namber_p_p";
    
    private static final String SEX = "sex";
    private static final String CONDOM = "condom";
    private static final String ORGASM = "orgasm";
    
    /**
     * Row maps for the list, replaced by a new list on every ShowUI call.
     */
    private ArrayList<HashMap<String, Object>> values;
    
    /**
     * When true, Period gives its dialog a randomly chosen window animation.
     */
    boolean swonoff; 
	
    private AdView mAdView;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The locale must be set before the layout is inflated, or the views would be built with
		// strings from the old configuration.
		set_language();
		// Goes through the override below, which keeps the inflated root in m_contentView.
		setContentView(R.layout.page_statistics_of_sexual_activity);
		
		mSettings = PreferenceManager.getDefaultSharedPreferences(page_statistics_of_sexual_activity.this);
		
		MainTitle = (TextView)findViewById(R.id.MainTitle);
		
		sex_average = (TextView)findViewById(R.id.sex_average);
		orgasm_average = (TextView)findViewById(R.id.orgasm_average);
		probability_of_orgasm = (TextView)findViewById(R.id.probability_of_orgasm);
		TextView1 = (TextView)findViewById(R.id.TextView1);
		TextView2= (TextView)findViewById(R.id.TextView2);
		TextView3= (TextView)findViewById(R.id.TextView3);
		TextView4= (TextView)findViewById(R.id.TextView4);
		TextView5= (TextView)findViewById(R.id.TextView5);
		
	    period_time = mSettings.getInt("period_time", 0);
		root_layout = (LinearLayout)findViewById(R.id.root_layout);
		period_button = (Button)findViewById(R.id.period_button);
		
		animation = mSettings.getBoolean("swonoff", true);
		
		values_list = (ListView)findViewById(R.id.values_list);
		
		// Value 1 uses the device's own date format, and 2 to 4 use fixed orders of day, month and
		// year.
		int date_format = mSettings.getInt("date_format", 1);
		swonoff = mSettings.getBoolean("swonoff", true);
		
		if(date_format == 1){
			format = android.text.format.DateFormat.getDateFormat(this);
		} else if (date_format == 2){
			format = new SimpleDateFormat("dd.MM.yyyy");
		} else if (date_format == 3){
			format = new SimpleDateFormat("MM.dd.yyyy");
		} else if (date_format == 4){
			format = new SimpleDateFormat("yyyy.MM.dd");
		}
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (mAdView != null) {
		    mAdView.resume();
		}
		
		System.gc();
		
		// Theme and statistics are rebuilt on every resume, so changes made on other screens show
		// when the user returns.
		set_Them();
		
		ShowUI();
	}
	
	public void onStart() {
		super.onStart();
		
	}

	public void onStop() {
		super.onStop();
		
	}
	
	public void set_Them(){
		
		Them = mSettings.getInt("them", 1);
		// 99 means a random theme
		if(Them == 99){
			Random generator = new Random();
			int Them_index = 11;
			// nextInt(11) yields 0 to 10, so adding one gives a theme from 1 to 11.
			Them_index = generator.nextInt(Them_index);
			Them = Them_index + 1;
		}
	   	
	   	// Select Them 
	   	if(Them == 1){
	   		root_layout.setBackgroundResource(R.drawable.background);
	   		
	   		period_button.setBackgroundResource(R.drawable.start_butt_bg);
	   		
	   		color = Color.parseColor("#44230d");
	   		
	   	} else if(Them == 2){
	   		root_layout.setBackgroundResource(R.drawable.background_blue);
	   		
	   		period_button.setBackgroundResource(R.drawable.start_butt_bg_blue);
	   		
	   		color = Color.parseColor("#ffffff");
	   		
	   	}  else if(Them == 3){
	   		root_layout.setBackgroundResource(R.drawable.background_blue1);
	   		
	   		period_button.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	   		
	   		color = Color.parseColor("#44230d");
	   		
	   	} else if(Them == 4){
	   		root_layout.setBackgroundResource(R.drawable.background_gray);
	   		
	   		period_button.setBackgroundResource(R.drawable.start_butt_bg_gray);
	   		
	   		color = Color.parseColor("#f6a874");
	   		
	   	} else if(Them == 5){
	   		root_layout.setBackgroundResource(R.drawable.background_green);
	   		
	   		period_button.setBackgroundResource(R.drawable.start_butt_bg_green);
	   		
	   		color = Color.parseColor("#44230d");
	   		
	   	} else if(Them == 6){
	   		root_layout.setBackgroundResource(R.drawable.background_green1);
	   		
	   		period_button.setBackgroundResource(R.drawable.start_butt_bg_green1);
	   		
	   		color = Color.parseColor("#ffffff");
	   		
	   	} else if(Them == 7){
	   		root_layout.setBackgroundResource(R.drawable.background_pink);
	   		
	   		period_button.setBackgroundResource(R.drawable.start_butt_bg_pink);
	   		
	   		color = Color.parseColor("#f6a874");
	   		
	   	} else if(Them == 8){
	   		root_layout.setBackgroundResource(R.drawable.background_purple);
	   		
	   		period_button.setBackgroundResource(R.drawable.start_butt_bg_purple);
	   		
	   		color = Color.parseColor("#44230d");
	   		
	   	} else if(Them == 9){
	   		root_layout.setBackgroundResource(R.drawable.background_rad);
	   		
	   		period_button.setBackgroundResource(R.drawable.start_butt_bg_rad);
	   		
	   		color = Color.parseColor("#ffffff");
	   		
	   	} else if(Them == 10){
	   		root_layout.setBackgroundResource(R.drawable.background_yellow);
	   		
	   		period_button.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	   		
	   		color = Color.parseColor("#ffffff");
	   		
	   	} else if(Them == 11){
	   		root_layout.setBackgroundResource(R.drawable.background_flower);
	   		
	   		period_button.setBackgroundResource(R.drawable.start_butt_bg_flower);
	   		
	   		color = Color.parseColor("#ffffff");
	   		
	   	}
	   	
		// Applied after the branch, so the colour of the matched theme reaches every label.
		MainTitle.setTextColor(color);
		
		sex_average.setTextColor(color);
		sex_average.setTextColor(color);
		orgasm_average.setTextColor(color);
		probability_of_orgasm.setTextColor(color);
		TextView1.setTextColor(color);
		TextView2.setTextColor(color);
		TextView3.setTextColor(color);
		TextView4.setTextColor(color);
		TextView5.setTextColor(color);
		
		// Photo background
		if(mSettings.getBoolean("background_photo", false) == true){
			File imgBack = new File("/sdcard/WomanDiaryPro/bg.jpg");
		    if(imgBack.exists()){
		    	BitmapDrawable background = new BitmapDrawable("/sdcard/WomanDiaryPro/bg.jpg");
		    	root_layout.setBackgroundDrawable(background);	   
		    }
		}
	   	// End
	   	
	}
	
	public void set_language(){
	    // Index 0 keeps the device language and skips the locale change entirely.
	    int lang_index = PreferenceManager.getDefaultSharedPreferences(page_statistics_of_sexual_activity.this).getInt("selected_lang", 0);
       
		if(lang_index != 0){

			// Stays the language for index 10 and for any index above 39.
			String lang = "en";
			
			if(lang_index == 1){
				lang = "ar";
			} else if(lang_index == 2){
				lang = "bg";
			} else if(lang_index == 3){
				lang = "ca";
			} else if(lang_index == 4){
				lang = "zh-rCN";
			} else if(lang_index == 5){
				lang = "zh-rTW";
			} else if(lang_index == 6){
				lang = "hr";
			} else if(lang_index == 7){
				lang = "cs";
			} else if(lang_index == 8){
				lang = "da";
			} else if(lang_index == 9){
				lang = "nl";
			} else if(lang_index == 10){
				// keeps "en"
			} else if(lang_index == 11){
				lang = "et";
			} else if(lang_index == 12){
				lang = "fi";
			} else if(lang_index == 13){
				lang = "fr";
			} else if(lang_index == 14){
				lang = "de";
			} else if(lang_index == 15){
				lang = "el";
			} else if(lang_index == 16){
				lang = "iw";
			} else if(lang_index == 17){
				lang = "hi";
			} else if(lang_index == 18){
				lang = "hu";
			} else if(lang_index == 19){
				lang = "id";
			} else if(lang_index == 20){
				lang = "it";
			} else if(lang_index == 21){
				lang = "ja";
			} else if(lang_index == 22){
				lang = "ko";
			} else if(lang_index == 23){
				lang = "lv";
			} else if(lang_index == 24){
				lang = "lt";
			} else if(lang_index == 25){
				lang = "no";
			} else if(lang_index == 26){
				lang = "pl";
			} else if(lang_index == 27){
				lang = "pt";
			} else if(lang_index == 28){
				lang = "ro";
			} else if(lang_index == 29){
				lang = "ru";
			} else if(lang_index == 30){
				lang = "sr";
			} else if(lang_index == 31){
				lang = "sk";
			} else if(lang_index == 32){
				lang = "sl";
			} else if(lang_index == 33){	
				lang = "es";
			} else if(lang_index == 34){
				lang = "sv";
			} else if(lang_index == 35){
				lang = "tl";
			} else if(lang_index == 36){
				lang = "th";
			} else if(lang_index == 37){
				lang = "tr";
			} else if(lang_index == 38){
				lang = "uk";
			} else if(lang_index == 39){
				lang = "vi";
			} 
			
			// Indexes 4 and 5 use the predefined Chinese locales with a country part instead of
			// building a Locale from the lang string.
			if(lang_index == 4){
				Locale locale = Locale.SIMPLIFIED_CHINESE;
				Locale.setDefault(locale);
				Configuration config = new Configuration();
				config.locale = locale;
				getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
			} else if(lang_index == 5){
				Locale locale = Locale.TRADITIONAL_CHINESE;
				Locale.setDefault(locale);
				Configuration config = new Configuration();
				config.locale = locale;
				getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
			} else {
				Locale locale = new Locale(lang);
				Locale.setDefault(locale);
				Configuration config = new Configuration();
				config.locale = locale;
				// Updating the base context's resources makes the inflated layout and later
				// getString calls use the chosen language.
				getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
			}	
		}
		
	}
	
	// Period Choice
	public void Period(View v){
	   	
		// Builds the period dialog. Confirming stores the chosen index and refreshes the page,
		// while cancelling only refreshes.
		final Dialog stat_dialog_period = new Dialog(page_statistics_of_sexual_activity.this);
   		stat_dialog_period.setContentView(R.layout.stat_dialog_period);
   		
   		if(swonoff){
   			Random rand = new Random();
   			// nextInt(6) gives 0 to 5, one value for each of the six dialog animation styles.
   			int anim_int = rand.nextInt(6);
   			if(anim_int == 0){
   				stat_dialog_period.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
   			} else if(anim_int == 1){
   				stat_dialog_period.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
   			} else if(anim_int == 2){
   				stat_dialog_period.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
   			} else if(anim_int == 3){
   				stat_dialog_period.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
   			} else if(anim_int == 4){
   				stat_dialog_period.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
   			} else if(anim_int == 5){
   				stat_dialog_period.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
   			}
   		}
   		
   		// A transparent window background lets the dialog layout's own shapes show without the
   		// default frame.
   		stat_dialog_period.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
	   	
		Button button1 = (Button)stat_dialog_period.findViewById(R.id.button1);
		Button button2 = (Button)stat_dialog_period.findViewById(R.id.button2);
		
		// Edit period time
		final RadioGroup radioPeriod = (RadioGroup)stat_dialog_period.findViewById(R.id.radioPeriod);
		
		if(period_time == 0){
			// Pre-checks the button for the current period, so confirming without a change keeps
			// the same value.
			radioPeriod.check(R.id.radio1month);
		} else if(period_time == 1){
			radioPeriod.check(R.id.radio3month);
		} else if(period_time == 2){
			radioPeriod.check(R.id.radio6month);
		} else if(period_time == 3){
			radioPeriod.check(R.id.radioyearmonth);
		} else if(period_time == 4){
			radioPeriod.check(R.id.radioallmonth);
		}
		
		// Them
		// standart
		if(Them == 1){
			// Dialog buttons get the theme's button drawable. This chain covers themes 1 to 10, so
			// theme 11 leaves the layout's own button background.
			button1.setBackgroundResource(R.drawable.start_butt_bg);
			button2.setBackgroundResource(R.drawable.start_butt_bg);
		} else if(Them == 2) {// Blue
			button1.setBackgroundResource(R.drawable.start_butt_bg_blue);
			button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
		} else if(Them == 3) {// Blue1
			button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		} else if(Them == 4) {// Gray
			button1.setBackgroundResource(R.drawable.start_butt_bg_gray);
			button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
		} else if(Them == 5) {// Green
			button1.setBackgroundResource(R.drawable.start_butt_bg_green);
			button2.setBackgroundResource(R.drawable.start_butt_bg_green);
		} else if(Them == 6) {// Green1
			button1.setBackgroundResource(R.drawable.start_butt_bg_green1);
			button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
		} else if(Them == 7) {// Pink
			button1.setBackgroundResource(R.drawable.start_butt_bg_pink);
			button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
		} else if(Them == 8) {// Purple
			button1.setBackgroundResource(R.drawable.start_butt_bg_purple);
			button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
		} else if(Them == 9) {// Rad
			button1.setBackgroundResource(R.drawable.start_butt_bg_rad);
			button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
		} else if(Them == 10) {// Yellow
			button1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
		}
		
		button1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				int radioButtonId = radioPeriod.getCheckedRadioButtonId();

			    // find which radioButton is checked by id
			    View radioButton = radioPeriod.findViewById(radioButtonId);
			    // The checked button's position inside the group becomes the period. The radio
			    // buttons must therefore sit in the group in the order 1, 3 and 6 months, year,
			    // all time, matching ShowUI's mapping.
			    int radio_choise = radioPeriod.indexOfChild(radioButton);
			    
			    period_time = radio_choise;
				
				stat_dialog_period.dismiss();
				
	    		SharedPreferences.Editor ed = mSettings.edit();
	  		    ed.putInt("period_time", period_time);
	  		    // commit writes synchronously, so onCreate on a later launch reads the new value.
	  		    ed.commit();
	  		    
	  		    // Runs after dismissal and relabels the button and rebuilds the list for the new
	  		    // window.
	  		    ShowUI();
			}
		});
		button2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				stat_dialog_period.dismiss();
				
				// Cancelling leaves period_time unchanged, so this refresh recomputes the same
				// data.
				ShowUI();	
			}
		});
		
		stat_dialog_period.show();
	}
	
	/**
	 * Rebuilds the button label, time window, list rows and averages from every diary entry on
	 * each call. It reads period_time and format, so onCreate must have run first.
	 */
	public void ShowUI(){
		
		if(period_time == 0){
			period_button.setText(getString(R.string.last_1_month));
		} else if(period_time == 1){
			period_button.setText(getString(R.string.last_3_month));
		} else if(period_time == 2){
			period_button.setText(getString(R.string.last_6_month));
		} else if(period_time == 3){
			period_button.setText(getString(R.string.last_year));
		} else if(period_time == 4){
			period_button.setText(getString(R.string.all_time));
		}
		
		if(period_time == 0){ 
			
			// 86400000 ms is one day. The L suffix keeps the product in long range, since 86400000
			// * 30 = 2,592,000,000 already exceeds the int maximum of 2,147,483,647.
			temp_period_time = 86400000L * 30;//1month
			
		} else if(period_time == 1){
			
			temp_period_time = 86400000L * 90;//3months
			
		} else if(period_time == 2){
			
			temp_period_time = 86400000L * 180;//6months
			
		} else if(period_time == 3){
			
			temp_period_time = 86400000L * 360;//1year
			
		} else if(period_time == 4){
			
			// 36000 days is about 98 years, wide enough for practically every stored entry to pass
			// the date test.
			temp_period_time = 86400000L * 36000;//All time
		}
		
		values = new ArrayList<HashMap<String, Object>>();
		
		DatabaseOpenHelper openHelper = new DatabaseOpenHelper(getBaseContext());
		SQLiteDatabase database = openHelper.getReadableDatabase();
		int sex_int = 0;
		int orgasm_int = 0;
		int average_days = 0;
		// Read DB
		ArrayList<DatabaseDiary.WoDiery> items_wo = ManController.readALLWoDiery(page_statistics_of_sexual_activity.this);
		
		// With no entries the counts stay zero, so the list is empty and all three statistics
		// texts are cleared below.
		if(items_wo != null && items_wo.size() > 0){
			Calendar WoCalendar = Calendar.getInstance();
			// The first element of the returned list supplies the start date for the all-time
			// average. Its month value is passed straight to Calendar.MONTH.
			WoCalendar.set(Calendar.MONTH, items_wo.get(0).getMonth());
			WoCalendar.set(Calendar.YEAR, items_wo.get(0).getYear());
			WoCalendar.set(Calendar.DATE, items_wo.get(0).getDay());
			// Entry dates and today are both pinned to 12:01:01.001, so the time of day at which
			// the page opens does not change the day difference.
			WoCalendar.set(Calendar.HOUR_OF_DAY, 12);
			WoCalendar.set(Calendar.MINUTE, 1);
			WoCalendar.set(Calendar.SECOND, 1);
			WoCalendar.set(Calendar.MILLISECOND, 1);
			long first_day_sex = WoCalendar.getTimeInMillis();
			
			Calendar A_calendar = Calendar.getInstance();
			A_calendar.set(Calendar.HOUR_OF_DAY, 12);
			A_calendar.set(Calendar.MINUTE, 1);
			A_calendar.set(Calendar.SECOND, 1);
			A_calendar.set(Calendar.MILLISECOND, 1);
			long last_day_sex = A_calendar.getTimeInMillis();
			
			// Averages divide by the window length in days, not by the span actually covered by
			// entries.
			if(period_time == 0){ 
				average_days = 30;
			} else if(period_time == 1){
				average_days = 90;
			} else if(period_time == 2){
				average_days = 180;
			} else if(period_time == 3){
				average_days = 360;
			} else if(period_time == 4){
				// falls back to 30 days when the first entry is not in the past
				average_days = 30;
				// For example, a first entry 45 days before today gives 45, so 9 events come out
				// as one every 5 days.
				long days_between = (last_day_sex - first_day_sex) / 86400000L;
				if(days_between > 0){
					average_days = (int) days_between;
				}
			}
		
			int cikle = 0;
			for(int a = 0; a <= (items_wo.size()-1); a++) {
				// Date 
				Calendar temp_calendar = Calendar.getInstance();
				temp_calendar.set(Calendar.MONTH, items_wo.get(a).getMonth());
				temp_calendar.set(Calendar.YEAR, items_wo.get(a).getYear());
				temp_calendar.set(Calendar.DATE, items_wo.get(a).getDay());
		    	temp_calendar.set(Calendar.HOUR_OF_DAY, 12);
		        temp_calendar.set(Calendar.MINUTE, 1);
		        temp_calendar.set(Calendar.SECOND, 1);
		        temp_calendar.set(Calendar.MILLISECOND, 1);
				long temp_day_sex = temp_calendar.getTimeInMillis();
				//End Date
				
				//Second
				
				Calendar A_first_calendar = Calendar.getInstance();
				
				// The current time is read again for each entry. An entry counts when its noon
				// timestamp is later than now minus the window.
				long first_day_user = A_first_calendar.getTimeInMillis();
				
				// End second 
				
				if(temp_day_sex > first_day_user - temp_period_time){
					// Only entries with a positive sex count become rows. sex_int sums the counts,
					// so an entry with count 2 adds 2, while cikle counts rows for the running
					// number.
					if(items_wo.get(a).getSex() > 0){
						cikle = cikle + 1;	
						sex_int = sex_int + items_wo.get(a).getSex();
						orgasm_int = orgasm_int + items_wo.get(a).getOrgasm();
						HashMap<String, Object> map = new HashMap<String, Object>();
					    map.put(NAMBER_P_P, cikle + ". ");
					    map.put(VALUE_DATE, format.format(temp_calendar.getTime()));
					    map.put(SEX, items_wo.get(a).getSex());
					    
					    String condom_value = "";
					    // Condom code 1 shows "+", 2 shows "-", and any other value leaves the
					    // column blank.
					    if(items_wo.get(a).getCondom() == 1){
					    	condom_value = "+";
					    } else if(items_wo.get(a).getCondom() == 2){
					    	condom_value = "-";
					    }
					    
					    map.put(CONDOM, condom_value);
					    map.put(ORGASM, items_wo.get(a).getOrgasm());
					    
					    values.add(map);
					}
				}
			}
		}
		
		// Probability of orgasm
		float sex_flat = sex_int * 1.00f;
		float orgasm_flat = orgasm_int * 1.00f;
		// Orgasm count over sex count, capped at 100%. For example, 3 of 4 gives 75%. With no sex
		// entries 0/0 is NaN, both tests fail and the text is cleared. Zero orgasms also clears
		// the text.
		if((orgasm_flat / sex_flat) * 100 >= 100){
			probability_of_orgasm.setText(getString(R.string.orgasm_probability) + " 100%");
		} else if((orgasm_flat / sex_flat) * 100 > 0){
			// The cast truncates, so 2 orgasms over 3 shows 66%, not 67%.
			probability_of_orgasm.setText(getString(R.string.orgasm_probability) + " " + (int)((orgasm_flat / sex_flat) * 100) + "%");
		} else {
			probability_of_orgasm.setText("");
		}
		// End probability of orgasm
		
		// Sex average
		if(sex_int > 0){
			// Example: 12 events over 30 days give 0.4 per day and a gap of 2.5 days. That falls
			// in the 2.2 to 2.8 band, so the text shows 0.4 * 7 = 2.8, rounded to 3 times a week.
			float sex_float = sex_int / (average_days * 1.00f);// times per day
			float day_int_float = 1 / sex_float;// days between
			
			// Check for formatting
			if(day_int_float > 1.2f && day_int_float < 1.8f
					|| day_int_float > 2.2f && day_int_float < 2.8f
					|| day_int_float > 3.2f && day_int_float < 3.8f){
				// Inside these bands the gap lies far from a whole number of days, so a weekly
				// count is shown instead of a truncated day count.
				sex_float = sex_float * 7.0f; // to the week
				sex_average.setText(getString(R.string.sexual_intimacy)
						+ " " + Math.round(sex_float) 
						+ " " + getString(R.string.times_a_week));
			} else {
				// Otherwise the gap is cast to int. 10 events over 30 days give 3.0 days, while 40
				// over 30 give 0.75, which truncates to 0 before it reaches
				// days_forecast.days_to_string.
				sex_average.setText(getString(R.string.sexual_intimacy)
						+ " " + getString(R.string.every)
						+ " " + days_forecast.days_to_string(page_statistics_of_sexual_activity.this, (int) day_int_float));
			}
			// End
		} else {
			sex_average.setText("");
		}
		// End sex average
		
		// Orgasm average
		if(orgasm_int > 0){
			// Same computation and banding as the sex average, applied to the summed orgasm counts
			// over the same number of days.
			float orgasm_float = orgasm_int / (average_days * 1.00f);// times per day
			float o_day_int_float = 1 / orgasm_float;// days between
			
			// Check for formatting
			if(o_day_int_float > 1.2f && o_day_int_float < 1.8f
					|| o_day_int_float > 2.2f && o_day_int_float < 2.8f
					|| o_day_int_float > 3.2f && o_day_int_float < 3.8f){
				orgasm_float = orgasm_float * 7.0f; // to the week
		        orgasm_average.setText(getString(R.string.orgasm)
		        		+ " " + Math.round(orgasm_float) 
	        			+ " " + getString(R.string.times_a_week));
			} else {
		        orgasm_average.setText(getString(R.string.orgasm)
		        		+ " " + getString(R.string.every)
		        		+ " " + days_forecast.days_to_string(page_statistics_of_sexual_activity.this, (int) o_day_int_float));
			}
			// End
		} else {
			orgasm_average.setText("");
		}
		// End orgasm average
		
		SimpleAdapter adapter = new SimpleAdapter(page_statistics_of_sexual_activity.this, 
				values, R.layout.values_sex_list, 
				new String[] 
						{
						NAMBER_P_P, 
						VALUE_DATE, 
						SEX,
						CONDOM,
						ORGASM,
						},
				new int[] 
						{
						R.id.text1, 
						R.id.text2,
						R.id.text3,
						R.id.text4,
						R.id.text5, 
						});
        // Each key's value is bound as text into the view with the matching id in values_sex_list.
        values_list.setAdapter(adapter);
        values_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        values_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    		public void onItemClick(AdapterView<?> parent, View view,
    				int position, long id) {

			}
        });
		
		// The entries themselves were read through ManController. This closes the database opened
		// from the helper at the start of the method.
		database.close();
		openHelper.close();
		if(items_wo != null){
			// Clearing removes only the list's references. The row maps built above keep the
			// values they were given.
			items_wo.clear();
		}
	}
	
	@Override
    protected void onPause() {
        super.onPause();
        
        System.gc();
    }
	
    @Override
	public void setContentView(int layoutResID) {
		// Inflating with a null parent and passing the result to setContentView(View) routes every
		// layout id through the override that records the root.
		setContentView((ViewGroup) LayoutInflater.from(page_statistics_of_sexual_activity.this).inflate(
				layoutResID, null));
	}

	@Override
	public void setContentView(View cnt) {
		super.setContentView(cnt);
		m_contentView = (ViewGroup) cnt;
	}

	/**
	 * Same as the one-argument override, but also passes layout parameters to the framework.
	 */
	public void setContentView(View cnt, LinearLayout.LayoutParams lp) {
		super.setContentView(cnt, lp);
		m_contentView = (ViewGroup) cnt;
	}

	protected void onDestroy() {
		super.onDestroy();
		
    	// Destroy the AdView.
	  	if (mAdView != null) {
	    	mAdView.destroy();
	  	}
	  	
		// Clears drawables throughout the stored tree after super.onDestroy, then drops the
		// reference.
		nullViewDrawablesRecursive(m_contentView);
		m_contentView = null;
		System.gc();
	}
	
	/**
	 * Works depth-first, clearing children before their parent. For a view that is not a ViewGroup
	 * the cast throws, the exception is ignored, and only that view's own drawables are cleared.
	 */
	private void nullViewDrawablesRecursive(View v) {
		if (v != null) {

			try {
				ViewGroup viewGroup = ((ViewGroup) v);
				for (int i = 0; i < viewGroup.getChildCount(); ++i) {
					nullViewDrawablesRecursive(viewGroup.getChildAt(i));
				}
			} catch (Exception e) { // ignore

			}

			nullViewDrawable(v);
		}
	}
	
	/**
	 * Clears the background of any view. The ImageView cast throws for other view types and is
	 * ignored, so image content is cleared only for image views.
	 */
	private void nullViewDrawable(View v) {
		try {
			v.setBackgroundDrawable(null);
		} catch (Exception e) { // ignore
		}
		try {
			ImageView imageView = (ImageView) v;
			imageView.setImageDrawable(null);
			imageView.setBackgroundDrawable(null);
		} catch (Exception e) { // ignore

		}
	}
   
}
