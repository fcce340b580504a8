package com.calririo.diary;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.Locale;
import java.util.Random;

// Reminder settings screen: loads the saved reminder, cycle, ovulation and pregnancy
// settings, binds the views, applies the chosen theme and language, and handles the store link.
public class page_rem extends Activity {

	private SharedPreferences mSettings;
	private AlMenBroadcastReceiver alarm;
	//Для рекламы
	private AdView mAdView;
	boolean swonoffcicle, swonoffpregnant, swonoffovulation,  swonoffreminder, swonoffTablreminder, swonoffRem1reminder, swonoffRem2reminder, swonoffRem3reminder;
	int daiscicle, daispregnant, daisovulation, daiscicleTEMP, daispregnantTEMP,daisovulationTEMP, timeHour, timeHourTEMP,
	timeMinute, timeMinuteTEMP, timeHourTabl, timeMinuteTabl,timeHourRem1, timeMinuteRem1, timeHourRem2, timeMinuteRem2, timeHourRem3, timeMinuteRem3, cicleTimeHour, cicleTimeMinute, pregnantTimeHour, pregnantTimeMinute, ovulationTimeHour, ovulationTimeMinute;
	boolean ciclePrefVibro, ciclePrefNotification, ciclePrefSound, ciclePrefScreenOn,  pregnantPrefVibro, pregnantPrefNotification, pregnantPrefSound, pregnantPrefScreenOn, ovulationPrefVibro, ovulationPrefNotification, ovulationPrefSound, ovulationPrefScreenOn;
	boolean reminderTablPrefVibro, reminderTablPrefNotification, reminderTablPrefSound, reminderTablPrefScreenOn, reminderTablPrefStartApp;
	boolean reminderPrefVibro, reminderPrefNotification, reminderPrefSound, reminderPrefScreenOn, reminderPrefStartApp;
	boolean reminderRem1PrefVibro, reminderRem1PrefNotification, reminderRem1PrefSound, reminderRem1PrefScreenOn, reminderRem1PrefStartApp;
	boolean reminderRem2PrefVibro, reminderRem2PrefNotification, reminderRem2PrefSound, reminderRem2PrefScreenOn, reminderRem2PrefStartApp;
	boolean reminderRem3PrefVibro, reminderRem3PrefNotification, reminderRem3PrefSound, reminderRem3PrefScreenOn, reminderRem3PrefStartApp;
	Button buttonswonoffcicle, buttonswonoffpregnant, buttonswonoffovulation, buttonswonoffreminder, buttonswonoffTablreminder,buttonswonoffRem1reminder, buttonswonoffRem2reminder, buttonswonoffRem3reminder;
	Button buttoncicle, buttonpregnant, buttonovulation, buttonreminder, buttonreminderRem1, buttonreminderRem2, buttonreminderRem3, buttonreminderTabl, buttoncicleTime, buttonpregnantTime, buttonovulationTime, NameRem1, NameRem2, NameRem3;
	LinearLayout root_layout;
	TextView textView1, textView2, textView3, textView4, textView5, textView6;
	String StrNameRem1, StrNameRem2, StrNameRem3; 	
	private ViewGroup m_contentView = null;
	private boolean DaysCicleChanged = false;
	private boolean DaysCicleScrolled = false;
	private boolean DaisPregnantChanged = false;
	private boolean DaisPregnantScrolled = false;
	private boolean DaysOvulationChanged = false;
	private boolean daysOvulationScrolled = false;
	private boolean MyTimeChanged = false;
	private boolean MyTimeScrolled = false;
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		set_language();
		// The language is applied before the layout is inflated, so the views and the string
		// defaults below are resolved with the chosen locale. Swapping these two calls would show
		// the first screen in the system language.
		setContentView(R.layout.page_rem);
		
		alarm = new AlMenBroadcastReceiver();
			  
		mSettings = PreferenceManager.getDefaultSharedPreferences(this);
			  
		// Every reminder switch starts off until the user turns it on, while the delivery options
		// below (vibration, notification, sound, screen on, start app) all default to true.
		swonoffcicle = mSettings.getBoolean("swonoffcicle", false);
		swonoffpregnant = mSettings.getBoolean("swonoffpregnant", false);
		swonoffovulation = mSettings.getBoolean("swonoffovulation", false);
		swonoffreminder = mSettings.getBoolean("swonoffreminder", false);
		swonoffTablreminder = mSettings.getBoolean("swonoffTablreminder", false);
		swonoffRem1reminder = mSettings.getBoolean("swonoffRem1reminder", false);
		swonoffRem2reminder = mSettings.getBoolean("swonoffRem2reminder", false);
		swonoffRem3reminder = mSettings.getBoolean("swonoffRem3reminder", false);
	  	
		// The default reminder names come from string resources. Because set_language already ran,
		// a user who never renamed a reminder sees the name in the selected language.
		StrNameRem1	= mSettings.getString("StrNameRem1", getString(R.string.reminder_1_text));
		StrNameRem2	= mSettings.getString("StrNameRem2", getString(R.string.reminder_2_text));
		StrNameRem3	= mSettings.getString("StrNameRem3", getString(R.string.reminder_3_text));

		// A day count of 2 and the times below (9:00, 10:00, 11:00, 11:30, 12:00, 12:30) are only
		// fallbacks for keys that were never saved.
		daiscicle = mSettings.getInt("daiscicle", 2);
		daispregnant = mSettings.getInt("daispregnant", 2);
		daisovulation = mSettings.getInt("daisovulation", 2);
		
		timeHour = mSettings.getInt("timeHour", 10);
		timeMinute = mSettings.getInt("timeMinute", 0);
		timeHourTabl = mSettings.getInt("timeHourTabl", 11);
		timeMinuteTabl = mSettings.getInt("timeMinuteTabl", 0);
		
		timeHourRem1 = mSettings.getInt("timeHourRem1", 11);
		timeMinuteRem1 = mSettings.getInt("timeMinuteRem1", 30);
		timeHourRem2 = mSettings.getInt("timeHourRem2", 12);
		timeMinuteRem2 = mSettings.getInt("timeMinuteRem2", 0);
		timeHourRem3 = mSettings.getInt("timeHourRem3", 12);
		timeMinuteRem3 = mSettings.getInt("timeMinuteRem3", 30);
		
		ciclePrefVibro = mSettings.getBoolean("ciclePrefVibro", true);
		ciclePrefNotification = mSettings.getBoolean("ciclePrefNotification", true);
		ciclePrefSound = mSettings.getBoolean("ciclePrefSound", true);
		ciclePrefScreenOn = mSettings.getBoolean("ciclePrefScreenOn", true);
		
		pregnantPrefVibro = mSettings.getBoolean("pregnantPrefVibro", true);
		pregnantPrefNotification = mSettings.getBoolean("pregnantPrefNotification", true);
		pregnantPrefSound = mSettings.getBoolean("pregnantPrefSound", true);
		pregnantPrefScreenOn = mSettings.getBoolean("pregnantPrefScreenOn", true);
		
		ovulationPrefVibro = mSettings.getBoolean("ovulationPrefVibro", true);
		ovulationPrefNotification = mSettings.getBoolean("ovulationPrefNotification", true);
		ovulationPrefSound = mSettings.getBoolean("ovulationPrefSound", true);
		ovulationPrefScreenOn = mSettings.getBoolean("ovulationPrefScreenOn", true);
		
		reminderPrefVibro = mSettings.getBoolean("reminderPrefVibro", true);
		reminderPrefNotification = mSettings.getBoolean("reminderPrefNotification", true);
		reminderPrefSound = mSettings.getBoolean("reminderPrefSound", true);
		reminderPrefScreenOn = mSettings.getBoolean("reminderPrefScreenOn", true);
		reminderPrefStartApp = mSettings.getBoolean("reminderPrefStartApp", true);
		
		reminderTablPrefVibro = mSettings.getBoolean("reminderTablPrefVibro", true);
		reminderTablPrefNotification = mSettings.getBoolean("reminderTablPrefNotification", true);
		reminderTablPrefSound = mSettings.getBoolean("reminderTablPrefSound", true);
		reminderTablPrefScreenOn = mSettings.getBoolean("reminderTablPrefScreenOn", true);
		reminderTablPrefStartApp = mSettings.getBoolean("reminderTablPrefStartApp", true);
		
        reminderRem1PrefVibro = mSettings.getBoolean("reminderRem1PrefVibro", true);
        reminderRem1PrefNotification = mSettings.getBoolean("reminderRem1PrefNotification", true);
        reminderRem1PrefSound = mSettings.getBoolean("reminderRem1PrefSound", true);
        reminderRem1PrefScreenOn = mSettings.getBoolean("reminderRem1PrefScreenOn", true);
        reminderRem1PrefStartApp = mSettings.getBoolean("reminderRem1PrefStartApp", true);
        
        reminderRem2PrefVibro = mSettings.getBoolean("reminderRem2PrefVibro", true);
        reminderRem2PrefNotification = mSettings.getBoolean("reminderRem2PrefNotification", true);
        reminderRem2PrefSound = mSettings.getBoolean("reminderRem2PrefSound", true);
        reminderRem2PrefScreenOn = mSettings.getBoolean("reminderRem2PrefScreenOn", true);
        reminderRem2PrefStartApp = mSettings.getBoolean("reminderRem2PrefStartApp", true);
        
        reminderRem3PrefVibro = mSettings.getBoolean("reminderRem3PrefVibro", true);
        reminderRem3PrefNotification = mSettings.getBoolean("reminderRem3PrefNotification", true);
        reminderRem3PrefSound = mSettings.getBoolean("reminderRem3PrefSound", true);
        reminderRem3PrefScreenOn = mSettings.getBoolean("reminderRem3PrefScreenOn", true);
        reminderRem3PrefStartApp = mSettings.getBoolean("reminderRem3PrefStartApp", true);	
		
		cicleTimeHour = mSettings.getInt("cicleTimeHour", 9);
		cicleTimeMinute = mSettings.getInt("cicleTimeMinute", 0);
		
		pregnantTimeHour = mSettings.getInt("pregnantTimeHour", 9);
		pregnantTimeMinute = mSettings.getInt("pregnantTimeMinute", 0);
		
		ovulationTimeHour = mSettings.getInt("ovulationTimeHour", 9);
		ovulationTimeMinute = mSettings.getInt("ovulationTimeMinute", 0);
        
        buttonswonoffcicle = (Button) findViewById(R.id.buttonswonoffcicle);
		buttonswonoffpregnant = (Button) findViewById(R.id.buttonswonoffpregnant);
		buttonswonoffovulation = (Button) findViewById(R.id.buttonswonoffovulation);
		buttonswonoffreminder = (Button) findViewById(R.id.buttonswonoffreminder);
		buttonswonoffTablreminder = (Button) findViewById(R.id.buttonswonoffTablreminder);
		
		buttonswonoffRem1reminder = (Button) findViewById(R.id.buttonswonoffRem1reminder);
		buttonswonoffRem2reminder = (Button) findViewById(R.id.buttonswonoffRem2reminder);
		buttonswonoffRem3reminder = (Button) findViewById(R.id.buttonswonoffRem3reminder);
		
		buttoncicle = (Button) findViewById(R.id.buttoncicle);
		buttonpregnant = (Button) findViewById(R.id.buttonpregnant);
		buttonovulation = (Button) findViewById(R.id.buttonovulation);
		buttonreminder = (Button) findViewById(R.id.buttonreminder);
		buttonreminderTabl = (Button) findViewById(R.id.buttonreminderTabl);
		
		buttonreminderRem1 = (Button) findViewById(R.id.buttonreminderRem1);
		buttonreminderRem2 = (Button) findViewById(R.id.buttonreminderRem2);
		buttonreminderRem3 = (Button) findViewById(R.id.buttonreminderRem3);
		
		root_layout = (LinearLayout) findViewById (R.id.root_layout);
		textView1 = (TextView) findViewById(R.id.textView1);
		textView2 = (TextView) findViewById(R.id.textView2);
		textView3 = (TextView) findViewById(R.id.textView3);
		textView4 = (TextView) findViewById(R.id.textView4);
		textView5 = (TextView) findViewById(R.id.textView5);
		textView6 = (TextView) findViewById(R.id.textView6);
		
		buttoncicleTime = (Button) findViewById(R.id.buttoncicleTime);
		buttonpregnantTime = (Button) findViewById(R.id.buttonpregnantTime);
		buttonovulationTime = (Button) findViewById(R.id.buttonovulationTime);
		
		NameRem1 = (Button) findViewById(R.id.NameRem1);
		NameRem2 = (Button) findViewById(R.id.NameRem2);
		NameRem3 = (Button) findViewById(R.id.NameRem3);
		

}
	@Override protected void onResume() {
	   	 super.onResume();
	   	 
	   	// The ad view is optional here and is resumed only when one has been set.
	   	if (mAdView != null) {
			mAdView.resume();
		}
	   	 
	   	// Theme and UI are reapplied on every resume, not just once in onCreate. That way a theme
	   	// or setting changed on another screen shows up after returning here.
	   	set_Them();
	   	
	   	ShowUI();
	}	
	
	public void onStart(){
        super.onStart();
        
      
		
    }
	public void onStop(){
        super.onStop();
       
    }
	
	/**
	 * The starting color matches theme 1. It stays in effect if the stored theme number is outside
	 * 1 to 11.
	 */
	int color = Color.parseColor("#44230d");
	int Them = 1;
	public void set_Them(){
		// 1 to 11 pick a fixed theme and 99 means random. Any other value leaves the layout's own
		// background and the last color unchanged.
		Them = mSettings.getInt("them", 1);
		
		//Случайная тема
		if(Them==99){
			Random rnd = new Random();
			// nextInt(11) yields 0 to 10, so adding 1 gives 1 to 11, which covers every theme
			// below. Since this runs on each resume, a random theme can change every time the
			// screen comes back.
			Them=rnd.nextInt(11) + 1;
		}
	    
    	if (Them==1){
    		root_layout.setBackgroundResource(R.drawable.background);
    		color = Color.parseColor("#44230d");
        } else if (Them==2){
        	root_layout.setBackgroundResource(R.drawable.background_blue);
      		color = Color.parseColor("#ffffff");
        } else if (Them==3){
        	root_layout.setBackgroundResource(R.drawable.background_blue1);
      		color = Color.parseColor("#44230d");
        } else if (Them==4){
        	root_layout.setBackgroundResource(R.drawable.background_gray);
      		color = Color.parseColor("#f6a874");
        } else if (Them==5){
        	root_layout.setBackgroundResource(R.drawable.background_green);
      		color = Color.parseColor("#44230d");
        } else if (Them==6){
        	root_layout.setBackgroundResource(R.drawable.background_green1);
      		color = Color.parseColor("#ffffff");
        } else if (Them==7){
        	root_layout.setBackgroundResource(R.drawable.background_pink);
      		color = Color.parseColor("#f6a874");
        } else if (Them==8){
        	root_layout.setBackgroundResource(R.drawable.background_purple);
      		color = Color.parseColor("#44230d");
        } else if (Them==9){
        	root_layout.setBackgroundResource(R.drawable.background_rad);
      		color = Color.parseColor("#ffffff");
        } else if (Them==10){
        	root_layout.setBackgroundResource(R.drawable.background_yellow);
      		color = Color.parseColor("#ffffff");
        } else if (Them==11){
        	root_layout.setBackgroundResource(R.drawable.background_flower);
      		color = Color.parseColor("#44230d");
        }
    	// All six labels take the theme's text color so they stay readable on that background.
    	textView1.setTextColor(color);
		textView2.setTextColor(color);
		textView3.setTextColor(color);
		textView4.setTextColor(color);
		textView5.setTextColor(color);
		textView6.setTextColor(color);
    	
    	
    	//Выбрано фото из галереи - свое
    	boolean background_photo = mSettings.getBoolean("background_photo", false);
    	// A custom photo replaces only the theme background, and only if the file exists.
    	// Otherwise the theme background from above stays. The text color is always the theme's,
    	// even over a photo.
    	if(background_photo){
    		String path = "/sdcard/WomanDiaryPro/bg.jpg";
        	File file = new File(path);
            if(file.exists()){ 
            	BitmapDrawable mDrawable = new BitmapDrawable(path);
            	root_layout.setBackgroundDrawable(mDrawable);
            }
    	}
    	
    	
	}


	
	
	/**
	 * The store app link is tried first. When no activity handles the market scheme, the same
	 * listing opens through the web URL instead.
	 */
	public void GetPro(View v){
		try {
    		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.calririo.diary.pro")));
    	} catch (ActivityNotFoundException anfe) {
    		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.calririo.diary.pro")));
    	}
    }
	
	//для смены языка
	public void set_language(){
			SharedPreferences adPrefs = PreferenceManager.getDefaultSharedPreferences(this); 
		    // 0 means no choice was made, and the system locale is left untouched.
		    int selected_lang = adPrefs.getInt("selected_lang", 0);
		    
		    if(selected_lang!=0){
		    	
		    	String language;
		    	// Values 1 to 39 map to language codes. Any other nonzero value falls back to
		    	// English.
		    	if(selected_lang==1){
		    		language = "ar";
			    } else
			    if(selected_lang==2){
			    	language = "bg";
			    } else
			        if(selected_lang==3){
			        	language = "ca";	
				    } else
				    if(selected_lang==4){
				       	language = "zh-rCN";
				    } else
				        if(selected_lang==5) {
				        	language = "zh-rTW";
				        } else
					    if(selected_lang==6){
					        language = "hr";	
					    } else
				        if(selected_lang==7) {
				        	language = "cs";	
				        } else
				        if(selected_lang==8) {
				        	language = "da";
				        } else
				        if(selected_lang==9) {
				        	language = "nl";
				    	} else
						if(selected_lang==10){
							language = "en";	
						} else
						if(selected_lang==11) {
							language = "et";	
						} else
						if(selected_lang==12){
							language = "fi";
						} else
						if(selected_lang==13){
							language = "fr";	
						} else
						if(selected_lang==14){
							language = "de";	
						} else
						if(selected_lang==15){
							language = "el";	
						} else
						if(selected_lang==16){
							language = "iw";
						} else
						if(selected_lang==17) {
							language = "hi";	
						} else
						if(selected_lang==18){
							language = "hu";
						} else	
						if(selected_lang==19){
							language = "id";
						} else
						if(selected_lang==20) {
							language = "it";
						} else
						if(selected_lang==21) {
							language = "ja";
						} else
						if(selected_lang==22) {
							language = "ko";	
						} else
						if(selected_lang==23) {
							language = "lv";
						} else
						if(selected_lang==24) {
							language = "lt";	
						} else
						if(selected_lang==25) {
							language = "no";	
						} else
						if(selected_lang==26){
						    language = "pl";	
						} else        
						if(selected_lang==27){
							language = "pt";
						} else        
						if(selected_lang==28) {
							language = "ro";	
						} else
						if(selected_lang==29) {
							language = "ru";
						} else 
						if(selected_lang==30) {
							language = "sr";	
						} else
						if(selected_lang==31) {
							language = "sk";	
						} else
						if(selected_lang==32) {
							language = "sl";	
						} else
						if(selected_lang==33) {
							language = "es";
						} else
						if(selected_lang==34) {
							language = "sv";	
						} else					
						if(selected_lang==35) {
							language = "tl";	
						} else
						if(selected_lang==36) {
							language = "th";	
						} else
						if(selected_lang==37) {
							language = "tr";
						} else
						if(selected_lang==38) {
							language = "uk";	
						} else
						if(selected_lang==39) {
							language = "vi";	
						} else				
							language = "en";    	
				    
		    	// Chinese variants use the platform Locale constants instead of the strings set
		    	// above. The strings for 4 and 5 are never passed to a Locale.
		    	if (selected_lang==4) {
		    		Locale locale_CN = Locale.SIMPLIFIED_CHINESE;
		    		// Locale.setDefault changes the default for the whole process, not just this
		    		// activity.
		    		Locale.setDefault(locale_CN); 
		    		Configuration config_CN = new Configuration(); 
		    		config_CN.locale = locale_CN;    	
		    		getBaseContext().getResources().updateConfiguration(config_CN, getBaseContext().getResources().getDisplayMetrics());
		    		
		    	} else
		    	if (selected_lang==5) {
		    		Locale locale_TW = Locale.TRADITIONAL_CHINESE;
		    		Locale.setDefault(locale_TW); 
		    		Configuration config_TW = new Configuration(); 
		    		config_TW.locale = locale_TW;    	
		    		getBaseContext().getResources().updateConfiguration(config_TW, getBaseContext().getResources().getDisplayMetrics());
		    		
		    	} else {	
		    		// The other choices build the locale from the language code alone, with no
		    		// country, so only language-level resources are selected.
		    		Locale locale = new Locale(language); 
		    		Locale.setDefault(locale); 
		    		Configuration config = new Configuration(); 
					config.locale = locale;    	
					// The configuration update is applied to the base context's resources. It
					// affects resources loaded after this call, which is why it must run before
					// setContentView.
					getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		    	};
		    }
		
		    

	}
}
