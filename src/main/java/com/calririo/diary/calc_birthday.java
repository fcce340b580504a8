/*
 * Lets the user pick a conception date or a birth date and derives the other by adding or
 * subtracting a stored pregnancy length. It then shows facts about the birth date: weekday, leap
 * year, day and week of the year, quarter, season, zodiac sign and Chinese year animal. onCreate
 * reads the saved length and seeds the birth date with today, and onResume applies the theme and
 * calls ShowUI. Each of the three click handlers opens a wheel dialog whose confirm button updates
 * the shared date fields and calls ShowUI again. last_pressed remembers which date was set last,
 * so a new pregnancy length recomputes only the other one, and setContentView keeps the root view
 * so onDestroy can strip drawables from the whole tree.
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
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Random;

import wheel_lib.OnWheelChangedListener;
import wheel_lib.OnWheelClickedListener;
import wheel_lib.WheelView;
import wheel_lib.adapters.ArrayWheelAdapter;
import wheel_lib.adapters.NumericWheelAdapter;

public class calc_birthday extends Activity {
	
	/**
	 * Default shared preferences, read for the theme, language, date format, pregnancy length,
	 * background photo and dialog animation flag. onCreate must assign it before onResume and the
	 * dialogs use it.
	 */
	private SharedPreferences mSettings;
	
	TextView MainTitle;
	private AdView mAdView;	
	LinearLayout root_layout; //главный лейаут
	int Them=1;//тема 
	/**
	 * Text colour picked by set_Them and applied to every caption and value view. It keeps its
	 * earlier value when the stored theme matches no branch.
	 */
	int color= Color.parseColor("#44230d"); 
	
	/**
	 * Value fields for the conception date, birth date and pregnancy length. ShowUI fills them,
	 * and their click handlers open the input dialogs.
	 */
	TextView date_of_conception, date_of_birthday, pregnancy_days;
	/**
	 * Views ending in Text receive values computed by ShowUI and a theme shadow. The others are
	 * captions that only take the theme colour.
	 */
	TextView textViewDayOfWeek,textViewDayOfWeekText,textViewLeapYear,textViewLeapYearText,textViewDayOfYear,textViewDayOfYearText,textViewNumberOfTheWeek,textViewNumberOfTheWeekText,textViewQuarter,
			textViewQuarterText,textViewTimeOfYear,textViewTimeOfYearText,textViewZodiacalSign,textViewZodiacalSignText,textViewChineseCalendar,textViewChineseCalendarText,
			textViewDateOfConception,textViewPregnancyDays,textViewbirthday;
	/**
	 * Each date is held as a 1-based day of month, a 0-based month as Calendar uses it, and a full
	 * year. The confirm handlers keep birth equal to conception plus
	 * days_of_pragnansy_calc_birthday days.
	 */
	int day_of_conception,month_of_conception,year_of_conception,day_of_birth,month_of_birth,year_of_birth,days_of_pragnansy_calc_birthday;
	/**
	 * Date format choice from 1 to 4, read again from preferences on every ShowUI call.
	 */
	int date_format;
	/**
	 * Root view recorded by the setContentView overrides, so onDestroy can walk and clear the
	 * whole view tree.
	 */
	private ViewGroup m_contentView = null;
	/**
	 * Pregnancy wheel index while the dialog is open, that is the number of days minus 200. It
	 * only becomes the real length when the dialog is confirmed.
	 */
	int days_of_pragnansy_calc_birthday_Temp;
	/**
	 * pragnansyDaysScrolled gates the copy in the pregnancy wheel listener, and
	 * pragnansyDaysChanged is set and cleared around that copy.
	 */
	private boolean pragnansyDaysChanged = false;
	private boolean pragnansyDaysScrolled = false;
	/**
	 * Which date the user confirmed last: 1 for conception, 2 for birth. The default 2 matches
	 * onCreate, which treats today as the birth date. The pregnancy-length dialog keeps this date
	 * fixed and recomputes the other one.
	 */
	int last_pressed=2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Runs before setContentView so the layout and its strings are inflated with the locale
		// chosen in settings.
		set_language();
		
		setContentView(R.layout.calc_birthday);
		
		mSettings = PreferenceManager.getDefaultSharedPreferences(this);
		
		MainTitle = (TextView) findViewById(R.id.MainTitle);
		root_layout=(LinearLayout)findViewById(R.id.root_layout);
		date_of_conception = (TextView)findViewById(R.id.date_of_conception);
		date_of_birthday = (TextView)findViewById(R.id.date_of_birthday);
		pregnancy_days = (TextView)findViewById(R.id.pregnancy_days);
		textViewDayOfWeek = (TextView)findViewById(R.id.textViewDayOfWeek);
		textViewDayOfWeekText = (TextView)findViewById(R.id.textViewDayOfWeekText);
		textViewLeapYear = (TextView)findViewById(R.id.textViewLeapYear);
		textViewLeapYearText = (TextView)findViewById(R.id.textViewLeapYearText);
		textViewDayOfYear = (TextView)findViewById(R.id.textViewDayOfYear);
		textViewDayOfYearText = (TextView)findViewById(R.id.textViewDayOfYearText);
		textViewNumberOfTheWeek = (TextView)findViewById(R.id.textViewNumberOfTheWeek);
		textViewNumberOfTheWeekText = (TextView)findViewById(R.id.textViewNumberOfTheWeekText);
		textViewQuarter = (TextView)findViewById(R.id.textViewQuarter);
		textViewQuarterText = (TextView)findViewById(R.id.textViewQuarterText);
		textViewTimeOfYear = (TextView)findViewById(R.id.textViewTimeOfYear);
		textViewTimeOfYearText = (TextView)findViewById(R.id.textViewTimeOfYearText);
		textViewZodiacalSign = (TextView)findViewById(R.id.textViewZodiacalSign);
		textViewZodiacalSignText = (TextView)findViewById(R.id.textViewZodiacalSignText);
		textViewChineseCalendar = (TextView)findViewById(R.id.textViewChineseCalendar);
		textViewChineseCalendarText = (TextView)findViewById(R.id.textViewChineseCalendarText);
		textViewDateOfConception = (TextView)findViewById(R.id.textViewDateOfConception);
		textViewPregnancyDays = (TextView)findViewById(R.id.textViewPregnancyDays);
		textViewbirthday = (TextView)findViewById(R.id.textViewbirthday);
		
		// Pregnancy length in days, 280 when nothing has been saved yet. The pregnancy dialog
		// writes this same key back.
		days_of_pragnansy_calc_birthday = mSettings.getInt("days_of_pragnansy_calc_birthday", 280);
		
		// Seeds the pair from today: today becomes the birth date and conception is that day minus
		// the stored length. With 280 days, conception lands 280 days earlier, and Calendar
		// carries the borrow across month and year boundaries.
		Calendar cal = Calendar.getInstance();
		day_of_birth=cal.get(Calendar.DAY_OF_MONTH);
    	month_of_birth=cal.get(Calendar.MONTH);  
    	year_of_birth=cal.get(Calendar.YEAR);
    	cal.add(Calendar.DAY_OF_MONTH, -1*days_of_pragnansy_calc_birthday);
    	day_of_conception=cal.get(Calendar.DAY_OF_MONTH);
    	month_of_conception=cal.get(Calendar.MONTH);  
    	year_of_conception=cal.get(Calendar.YEAR);
    	
	}
	
	
    protected void onResume() {
    	super.onResume();
    	
    	System.gc();
    	
    	// Theme and background are applied again on every resume, so a theme changed in settings
    	// while this screen was paused shows on return. ShowUI likewise picks up a changed date
    	// format.
    	set_Them();
    	
    	// The ad view is resumed only when one has been assigned.
    	if (mAdView != null) {
    		mAdView.resume();
    	}
    	
    	ShowUI();
    }
	
    
    public void onStart() {
        super.onStart();
    }

    public void onStop() {
        super.onStop();
    }
    
    /**
     * Reads the stored theme and sets the root background, the text colour and a radius-7 shadow
     * on the value views. A stored 99 draws a random theme: nextInt(10)+1 gives 1 to 10, so the
     * choice can differ on each resume. Themes with the dark brown text get a white shadow and the
     * rest get a black one. The result stays in Them because the dialog handlers reuse it to pick
     * button backgrounds.
     */
    public void set_Them(){
    	Them=mSettings.getInt("them", 1);
    	if (Them==99){
    		Random random = new Random();
        	    Them=random.nextInt(10)+1;
    	}
    	if (Them==1){
    		root_layout.setBackgroundResource(R.drawable.background);
    		color= Color.parseColor("#44230d"); 
    		textViewDayOfWeekText.setShadowLayer(7, 0, 0, Color.WHITE);
    		textViewLeapYearText.setShadowLayer(7, 0, 0, Color.WHITE);
    		textViewDayOfYearText.setShadowLayer(7, 0, 0, Color.WHITE);
    		textViewNumberOfTheWeekText.setShadowLayer(7, 0, 0, Color.WHITE);
    		textViewQuarterText.setShadowLayer(7, 0, 0, Color.WHITE);
    		textViewTimeOfYearText.setShadowLayer(7, 0, 0, Color.WHITE);
    		textViewZodiacalSignText.setShadowLayer(7, 0, 0, Color.WHITE);
    		textViewChineseCalendarText.setShadowLayer(7, 0, 0, Color.WHITE);
    	} else if (Them==2){
    		root_layout.setBackgroundResource(R.drawable.background_blue);
    		color= Color.parseColor("#ffffff");
    		textViewDayOfWeekText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewLeapYearText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewDayOfYearText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewNumberOfTheWeekText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewQuarterText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewTimeOfYearText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewZodiacalSignText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewChineseCalendarText.setShadowLayer(7, 0, 0, Color.BLACK);
    	} else if (Them==3){
    		root_layout.setBackgroundResource(R.drawable.background_blue1);
    		color= Color.parseColor("#44230d"); 
    		textViewDayOfWeekText.setShadowLayer(7, 0, 0, Color.WHITE);
    		textViewLeapYearText.setShadowLayer(7, 0, 0, Color.WHITE);
    		textViewDayOfYearText.setShadowLayer(7, 0, 0, Color.WHITE);
    		textViewNumberOfTheWeekText.setShadowLayer(7, 0, 0, Color.WHITE);
    		textViewQuarterText.setShadowLayer(7, 0, 0, Color.WHITE);
    		textViewTimeOfYearText.setShadowLayer(7, 0, 0, Color.WHITE);
    		textViewZodiacalSignText.setShadowLayer(7, 0, 0, Color.WHITE);
    		textViewChineseCalendarText.setShadowLayer(7, 0, 0, Color.WHITE);
    	} else if (Them==4){
    		root_layout.setBackgroundResource(R.drawable.background_gray);
    		color= Color.parseColor("#f6a874"); 
    		textViewDayOfWeekText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewLeapYearText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewDayOfYearText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewNumberOfTheWeekText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewQuarterText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewTimeOfYearText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewZodiacalSignText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewChineseCalendarText.setShadowLayer(7, 0, 0, Color.BLACK);
    	} else if (Them==5){
    		root_layout.setBackgroundResource(R.drawable.background_green);
    		color= Color.parseColor("#44230d");
    		textViewDayOfWeekText.setShadowLayer(7, 0, 0, Color.WHITE);
    		textViewLeapYearText.setShadowLayer(7, 0, 0, Color.WHITE);
    		textViewDayOfYearText.setShadowLayer(7, 0, 0, Color.WHITE);
    		textViewNumberOfTheWeekText.setShadowLayer(7, 0, 0, Color.WHITE);
    		textViewQuarterText.setShadowLayer(7, 0, 0, Color.WHITE);
    		textViewTimeOfYearText.setShadowLayer(7, 0, 0, Color.WHITE);
    		textViewZodiacalSignText.setShadowLayer(7, 0, 0, Color.WHITE);
    		textViewChineseCalendarText.setShadowLayer(7, 0, 0, Color.WHITE);
    	} else if (Them==6){
    		root_layout.setBackgroundResource(R.drawable.background_green1);
    		color= Color.parseColor("#ffffff");
    		textViewDayOfWeekText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewLeapYearText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewDayOfYearText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewNumberOfTheWeekText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewQuarterText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewTimeOfYearText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewZodiacalSignText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewChineseCalendarText.setShadowLayer(7, 0, 0, Color.BLACK);
    	} else if (Them==7){
    		root_layout.setBackgroundResource(R.drawable.background_pink);
    		color= Color.parseColor("#f6a874"); 
    		textViewDayOfWeekText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewLeapYearText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewDayOfYearText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewNumberOfTheWeekText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewQuarterText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewTimeOfYearText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewZodiacalSignText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewChineseCalendarText.setShadowLayer(7, 0, 0, Color.BLACK);
    	} else if (Them==8){
    		root_layout.setBackgroundResource(R.drawable.background_purple);
    		color= Color.parseColor("#44230d");
    		textViewDayOfWeekText.setShadowLayer(7, 0, 0, Color.WHITE);
    		textViewLeapYearText.setShadowLayer(7, 0, 0, Color.WHITE);
    		textViewDayOfYearText.setShadowLayer(7, 0, 0, Color.WHITE);
    		textViewNumberOfTheWeekText.setShadowLayer(7, 0, 0, Color.WHITE);
    		textViewQuarterText.setShadowLayer(7, 0, 0, Color.WHITE);
    		textViewTimeOfYearText.setShadowLayer(7, 0, 0, Color.WHITE);
    		textViewZodiacalSignText.setShadowLayer(7, 0, 0, Color.WHITE);
    		textViewChineseCalendarText.setShadowLayer(7, 0, 0, Color.WHITE);
    	} else if (Them==9){
    		root_layout.setBackgroundResource(R.drawable.background_rad);
    		color= Color.parseColor("#ffffff");
    		textViewDayOfWeekText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewLeapYearText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewDayOfYearText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewNumberOfTheWeekText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewQuarterText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewTimeOfYearText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewZodiacalSignText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewChineseCalendarText.setShadowLayer(7, 0, 0, Color.BLACK);
    	} else if (Them==10){
    		root_layout.setBackgroundResource(R.drawable.background_yellow);
    		color= Color.parseColor("#ffffff");
    		textViewDayOfWeekText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewLeapYearText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewDayOfYearText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewNumberOfTheWeekText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewQuarterText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewTimeOfYearText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewZodiacalSignText.setShadowLayer(7, 0, 0, Color.BLACK);
    		textViewChineseCalendarText.setShadowLayer(7, 0, 0, Color.BLACK);
    	}
    	
    	// Applied after the branches so every caption and value view shares one colour. A theme
    	// outside 1 to 10 leaves color as it was before.
    	MainTitle.setTextColor(color);
    	textViewDayOfWeek.setTextColor(color);
    	textViewDayOfWeekText.setTextColor(color);
    	textViewLeapYear.setTextColor(color);
    	textViewLeapYearText.setTextColor(color);
    	textViewDayOfYear.setTextColor(color);
    	textViewDayOfYearText.setTextColor(color);
    	textViewNumberOfTheWeek.setTextColor(color);
    	textViewNumberOfTheWeekText.setTextColor(color);
    	textViewQuarter.setTextColor(color);
    	textViewQuarterText.setTextColor(color);
    	textViewTimeOfYear.setTextColor(color);
    	textViewTimeOfYearText.setTextColor(color);
    	textViewZodiacalSign.setTextColor(color);
    	textViewZodiacalSignText.setTextColor(color);
    	textViewChineseCalendar.setTextColor(color);
    	textViewChineseCalendarText.setTextColor(color);
    	textViewDateOfConception.setTextColor(color);
    	textViewPregnancyDays.setTextColor(color);
    	textViewbirthday.setTextColor(color);
    	
    	//устанавливаем фото
		if (mSettings.getBoolean("background_photo", false)){
			// When the background photo option is on and the image file exists, the photo replaces
			// the theme background set above, so this step must stay after the theme branches. A
			// missing file leaves the theme background in place.
			File imgFile = new  File("/sdcard/WomanDiaryPro/bg.jpg");
			if (imgFile.exists()){
				BitmapDrawable myImage = new BitmapDrawable("/sdcard/WomanDiaryPro/bg.jpg");
				root_layout.setBackgroundDrawable(myImage);
			}

		}
		
    }
    
    /**
     * Maps the stored language index to a language code, then makes it both the process default
     * and the resources' configuration. Index 0 leaves the system language untouched.
     */
    public void set_language(){
    	SharedPreferences mSettings = null;
    	mSettings = PreferenceManager.getDefaultSharedPreferences(this);
    	
    	int selected_lang = mSettings.getInt("selected_lang", 0);
    	if (selected_lang!=0){
    		
    		// Any nonzero index without a branch below, such as 10 or a value above 39, keeps en.
    		String get_lang="en";
    	    
    		if(selected_lang==1) get_lang="ar";
    	    else if(selected_lang==2) get_lang="bg";
    	    else if(selected_lang==3) get_lang="ca";
    	    else if(selected_lang==4) get_lang="zh-rCN";
    	    else if(selected_lang==5) get_lang="zh-rTW";
    	    else if(selected_lang==6) get_lang="hr";
    	    else if(selected_lang==7) get_lang="cs";
    	    else if(selected_lang==8) get_lang="da";
    	    else if(selected_lang==9) get_lang="nl";
    	    else if(selected_lang==11) get_lang="et";
    	    else if(selected_lang==12) get_lang="fi";
    	    else if(selected_lang==13) get_lang="fr";
    	    else if(selected_lang==14) get_lang="de";
    	    else if(selected_lang==15) get_lang="el";
    	    else if(selected_lang==16) get_lang="iw";
    	    else if(selected_lang==17) get_lang="hi";
    	    else if(selected_lang==18) get_lang="hu";
    	    else if(selected_lang==19) get_lang="id";
    	    else if(selected_lang==20) get_lang="it";
    	    else if(selected_lang==21) get_lang="ja";
    	    else if(selected_lang==22) get_lang="ko";
    	    else if(selected_lang==23) get_lang="lv";
    	    else if(selected_lang==24) get_lang="lt";
    	    else if(selected_lang==25) get_lang="no";
    	    else if(selected_lang==26) get_lang="pl";
    	    else if(selected_lang==27) get_lang="pt";
    	    else if(selected_lang==28) get_lang="ro";
    	    else if(selected_lang==29) get_lang="ru";
    	    else if(selected_lang==30) get_lang="sr";
    	    else if(selected_lang==31) get_lang="sk";
    	    else if(selected_lang==32) get_lang="sl";
    	    else if(selected_lang==33) get_lang="es";
    	    else if(selected_lang==34) get_lang="sv";
    	    else if(selected_lang==35) get_lang="tl";
    	    else if(selected_lang==36) get_lang="th";
    	    else if(selected_lang==37) get_lang="tr";
    	    else if(selected_lang==38) get_lang="uk";
    	    else if(selected_lang==39) get_lang="vi";
    	    
    	    Locale locale;
    	    // Indexes 4 and 5 use the predefined Chinese locales, which carry a country, instead
    	    // of building a locale from the code string.
    	    if (selected_lang==4){
    	    	locale = Locale.SIMPLIFIED_CHINESE;
    	    } else if(selected_lang==5){
    	    	locale = Locale.TRADITIONAL_CHINESE;
    	    } else { locale = new Locale(get_lang); }
    		
    		Locale.setDefault(locale);
    		
    		Configuration config = new Configuration();
    		config.locale = locale;
    		// Updating the base context resources is what makes later getString calls and layout
    		// inflation in this activity use the new locale.
    		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    	}

    }
    
    /**
     * Formats both dates and recomputes every fact about the birth date from the date fields. It
     * never changes those fields, so each handler updates them first and then calls this method.
     */
    public void ShowUI(){
    	
    	date_format = mSettings.getInt("date_format", 1);
    	
    	DateFormat formatter = null;
    	 
		// The calendar starts at the current moment and only year, month and day are replaced, so
		// the conception Date keeps today's time of day. The formatter shows only the date part.
		Calendar calendar = Calendar.getInstance();
		 
		calendar.set(Calendar.YEAR, year_of_conception);
		calendar.set(Calendar.MONTH, month_of_conception);
		calendar.set(Calendar.DAY_OF_MONTH, day_of_conception);
		Date date = calendar.getTime();
		
		// Format 1 follows the device's date setting, while 2 to 4 fix the field order. For
		// example, day 5 of month index 2 prints as 05.03 followed by the year under format 2, and
		// as 03.05 followed by the year under format 3.
		if (date_format==1){
			formatter = android.text.format.DateFormat.getDateFormat(getApplicationContext());
		} else if (date_format==2){
			formatter = new SimpleDateFormat("dd.MM.yyyy");
		} else if (date_format==3){
			formatter = new SimpleDateFormat("MM.dd.yyyy"); 
		} else if (date_format==4){
			formatter = new SimpleDateFormat("yyyy.MM.dd");
		}
		 
		date_of_conception.setText(formatter.format(date));
		 
		// clear resets every field including the time of day. The birth Date and the DAY_OF_YEAR
		// and WEEK_OF_YEAR reads below therefore come from the birth date at midnight.
		calendar.clear();
		calendar.set(Calendar.YEAR, year_of_birth);
		calendar.set(Calendar.MONTH, month_of_birth);
		calendar.set(Calendar.DAY_OF_MONTH, day_of_birth);
		date = calendar.getTime();
		// Uses the same formatter as the conception date, so both dates always follow one format
		// choice.
		date_of_birthday.setText(formatter.format(date));
		
		pregnancy_days.setText(days_of_pragnansy_calc_birthday+"");

    	
    	// date now holds the birth date, so the weekday shown is the birth weekday, named in the
    	// default locale.
    	SimpleDateFormat format2 = new SimpleDateFormat("EEEE");
    	
    	String strDayOfWeekWeek = format2.format(date);
    	textViewDayOfWeekText.setText(strDayOfWeekWeek);
    	
    	// The leap year check uses the birth year only.
    	if (new GregorianCalendar().isLeapYear(year_of_birth)==true){
    		textViewLeapYearText.setText(getString(R.string.yes));
    	} else { textViewLeapYearText.setText(getString(R.string.no)); }
    	
    	// Read from the calendar still set to the birth date; for example, day 1 of month index 1
    	// gives 32. The week number follows the calendar's locale-dependent first-day and
    	// minimal-days rules.
    	int DayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
    	textViewDayOfYearText.setText(DayOfYear+"");
    	
    	int WeekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);
    	textViewNumberOfTheWeekText.setText(WeekOfYear+"");
    	
    	// The quarter comes from the 0-based month: indexes 0 to 2 give 1, 3 to 5 give 2, and so
    	// on.
    	if (month_of_birth==0 || month_of_birth==1 || month_of_birth==2){
    		textViewQuarterText.setText("1");
    	} else if (month_of_birth==3 || month_of_birth==4 || month_of_birth==5){
    		textViewQuarterText.setText("2");
    	} else if (month_of_birth==6 || month_of_birth==7 || month_of_birth==8){
    		textViewQuarterText.setText("3");
    	} else if (month_of_birth==9 || month_of_birth==10 || month_of_birth==11){
    		textViewQuarterText.setText("4");
    	}
    	
    	// Seasons start with December, so month index 11 joins 0 and 1 as winter, and each later
    	// group shifts by one month.
    	if (month_of_birth==11 || month_of_birth==0 || month_of_birth==1){
    		textViewTimeOfYearText.setText(getString(R.string.winter));
    	} else if (month_of_birth==2 || month_of_birth==3 || month_of_birth==4){
    		textViewTimeOfYearText.setText(getString(R.string.spring));
    	} else if (month_of_birth==5 || month_of_birth==6 || month_of_birth==7){
    		textViewTimeOfYearText.setText(getString(R.string.summer));
    	} else if (month_of_birth==8 || month_of_birth==9 || month_of_birth==10){
    		textViewTimeOfYearText.setText(getString(R.string.autumn));
    	}
    	
    	// Each month splits at a fixed cutoff day: on or before it gives the sign ending in that
    	// month, after it the next sign. Cutoffs are 20 for indexes 0 to 4, 21 for 5, 22 for 6, 23
    	// for 7 to 9, 22 for 10 and 21 for 11. For example, month index 6 day 22 shows Cancer and
    	// day 23 shows Leo.
    	if (month_of_birth==0){
    		if (day_of_birth<=20){
    			textViewZodiacalSignText.setText(getString(R.string.Capricorn));
    		} else { textViewZodiacalSignText.setText(getString(R.string.Aquarius)); }
    	} else if (month_of_birth==1){
    		if (day_of_birth<=20){
    			textViewZodiacalSignText.setText(getString(R.string.Aquarius));
    		} else { textViewZodiacalSignText.setText(getString(R.string.Pisces)); }
    	} else if (month_of_birth==2){
    		if (day_of_birth<=20){
    			textViewZodiacalSignText.setText(getString(R.string.Pisces));
    		} else { textViewZodiacalSignText.setText(getString(R.string.Aries)); }
    	} else if (month_of_birth==3){
    		if (day_of_birth<=20){
    			textViewZodiacalSignText.setText(getString(R.string.Aries));
    		} else { textViewZodiacalSignText.setText(getString(R.string.Taurus)); }
    	} else if (month_of_birth==4){
    		if (day_of_birth<=20){
    			textViewZodiacalSignText.setText(getString(R.string.Taurus));
    		} else { textViewZodiacalSignText.setText(getString(R.string.Gemini)); }
    	} else if (month_of_birth==5){
    		if (day_of_birth<=21){
    			textViewZodiacalSignText.setText(getString(R.string.Gemini));
    		} else { textViewZodiacalSignText.setText(getString(R.string.Cancer)); }
    	} else if (month_of_birth==6){
    		if (day_of_birth<=22){
    			textViewZodiacalSignText.setText(getString(R.string.Cancer));
    		} else { textViewZodiacalSignText.setText(getString(R.string.Leo)); }
    	} else if (month_of_birth==7){
    		if (day_of_birth<=23){
    			textViewZodiacalSignText.setText(getString(R.string.Leo));
    		} else { textViewZodiacalSignText.setText(getString(R.string.Virgo)); }
    	} else if (month_of_birth==8){
    		if (day_of_birth<=23){
    			textViewZodiacalSignText.setText(getString(R.string.Virgo));
    		} else { textViewZodiacalSignText.setText(getString(R.string.Libra)); }
    	} else if (month_of_birth==9){
    		if (day_of_birth<=23){
    			textViewZodiacalSignText.setText(getString(R.string.Libra));
    		} else { textViewZodiacalSignText.setText(getString(R.string.Scorpio)); }
    	} else if (month_of_birth==10){
    		if (day_of_birth<=22){
    			textViewZodiacalSignText.setText(getString(R.string.Scorpio));
    		} else { textViewZodiacalSignText.setText(getString(R.string.Sagittarius)); }
    	} else if (month_of_birth==11){
    		if (day_of_birth<=21){
    			textViewZodiacalSignText.setText(getString(R.string.Sagittarius));
    		} else { textViewZodiacalSignText.setText(getString(R.string.Capricorn)); }
    	}
    	
    	// The animal depends only on the year number modulo 12, not on the day within the year. A
    	// remainder of 0 shows Monkey and each step moves to the next animal in order, so a
    	// remainder of 4 shows Rat.
    	int YearNumber = year_of_birth%12;
    	
    	if (YearNumber==0){
    		textViewChineseCalendarText.setText(getString(R.string.Monkey));
    	} else if (YearNumber==1){
    		textViewChineseCalendarText.setText(getString(R.string.Rooster));
    	} else if (YearNumber==2){
    		textViewChineseCalendarText.setText(getString(R.string.Dog));
    	} else if (YearNumber==3){
    		textViewChineseCalendarText.setText(getString(R.string.Pig));
    	} else if (YearNumber==4){
    		textViewChineseCalendarText.setText(getString(R.string.Rat));
    	} else if (YearNumber==5){
    		textViewChineseCalendarText.setText(getString(R.string.Ox));
    	} else if (YearNumber==6){
    		textViewChineseCalendarText.setText(getString(R.string.Tiger));
    	} else if (YearNumber==7){
    		textViewChineseCalendarText.setText(getString(R.string.Hare));
    	} else if (YearNumber==8){
    		textViewChineseCalendarText.setText(getString(R.string.Dragon));
    	} else if (YearNumber==9){
    		textViewChineseCalendarText.setText(getString(R.string.Snake));
    	} else if (YearNumber==10){
    		textViewChineseCalendarText.setText(getString(R.string.Horse));
    	} else if (YearNumber==11){
    		textViewChineseCalendarText.setText(getString(R.string.Sheep));
    	}
    	
    }
    
    /**
     * Opens the wheel dialog for the conception date, starting from the stored conception fields.
     * Confirming derives the birth date by adding the pregnancy length and redraws the screen;
     * cancelling leaves everything unchanged.
     */
    public void date_of_conception_click(View view) {
    	final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialog_date);
		
		// With the animation flag on, which is its default, one of six window animations is picked
		// at random; nextInt(6) gives 0 to 5.
		if (mSettings.getBoolean("swonoff", true)==true){
    		Random random = new Random();
    	    int add_swonoff=random.nextInt(6);
    	    if (add_swonoff==0) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
    	    else if (add_swonoff==1) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
    	    else if (add_swonoff==2) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
    	    else if (add_swonoff==3) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
    	    else if (add_swonoff==4) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
    	    else if (add_swonoff==5) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
    	}
    	
		// A transparent window background means only the dialog layout's own background shows.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));	
		Button button1 = (Button) dialog.findViewById(R.id.button1);
		Button button2 = (Button) dialog.findViewById(R.id.button2);
		TextView titleDate = (TextView)dialog.findViewById(R.id.titleDate);
		titleDate.setText(getString(R.string.date_of_conception));
		
		// Button backgrounds follow the current Them, so set_Them must already have run, and a
		// random theme drawn there is reused here.
		if (Them==1){
			button1.setBackgroundResource(R.drawable.start_butt_bg);
			button2.setBackgroundResource(R.drawable.start_butt_bg);
	    } else if (Them==2){
	    	button1.setBackgroundResource(R.drawable.start_butt_bg_blue);
	    	button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
	    } else if (Them==3){
	    	button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	    	button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	    } else if (Them==4){
	    	button1.setBackgroundResource(R.drawable.start_butt_bg_gray);
	    	button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
	    } else if (Them==5){
	    	button1.setBackgroundResource(R.drawable.start_butt_bg_green);
	    	button2.setBackgroundResource(R.drawable.start_butt_bg_green);
	    } else if (Them==6){
	    	button1.setBackgroundResource(R.drawable.start_butt_bg_green1);
	    	button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
	    } else if (Them==7){
	    	button1.setBackgroundResource(R.drawable.start_butt_bg_pink);
	    	button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
	    } else if (Them==8){
	    	button1.setBackgroundResource(R.drawable.start_butt_bg_purple);
	    	button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
	    } else if (Them==9){
	    	button1.setBackgroundResource(R.drawable.start_butt_bg_rad);
	    	button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
	    } else if (Them==10){
	    	button1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	    	button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	    }
		
		final WheelView month = (WheelView) dialog.findViewById(R.id.month);
    	final WheelView year = (WheelView) dialog.findViewById(R.id.year);
    	final WheelView day = (WheelView) dialog.findViewById(R.id.day);
    	 
    	// Any month or year change rebuilds the day wheel so its length fits the chosen month.
    	OnWheelChangedListener listener = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				updateDays(year,month,day);
			}
		};
    	 
    	   // month
    	int curMonth = month_of_conception;
    	// Month names come from DateFormatSymbols for the default locale, which set_language may
    	// have changed. Index i is Calendar month i.
    	String months[] = new String[] {
    			new DateFormatSymbols().getMonths()[0],
    			new DateFormatSymbols().getMonths()[1],
    			new DateFormatSymbols().getMonths()[2],
    			new DateFormatSymbols().getMonths()[3],
    			new DateFormatSymbols().getMonths()[4],
    			new DateFormatSymbols().getMonths()[5], 
    			new DateFormatSymbols().getMonths()[6],
    			new DateFormatSymbols().getMonths()[7],
    			new DateFormatSymbols().getMonths()[8],
    			new DateFormatSymbols().getMonths()[9],
    			new DateFormatSymbols().getMonths()[10],
    			new DateFormatSymbols().getMonths()[11]
    	};
    	// The adapter highlights the stored month, and setCurrentItem scrolls the wheel to it.
    	month.setViewAdapter(new DateArrayAdapter(this, months, curMonth));
    	month.setCurrentItem(curMonth);
    	month.addChangingListener(listener);
    	 
    	    // year
    	int curYear = year_of_conception;
    	// The year wheel covers 1900 to 2050, so the item index is the year minus 1900, and the
    	// confirm handler adds 1900 back.
    	year.setViewAdapter(new DateNumericAdapter(this, 1900, 2050, 0));
    	year.setCurrentItem(curYear - 1900);
    	year.addChangingListener(listener);
    	 
    	    // day
    	updateDays(year,month,day);
    	// updateDays must run first so the day wheel has an adapter sized for the stored month.
    	// The day index is the day minus 1.
    	day.setCurrentItem(day_of_conception - 1);
    	 
    	button1.setOnClickListener(new View.OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			dialog.dismiss();
    			
    			// Reads the three wheels back into the conception fields and undoes the offsets:
    			// day index plus 1 and year index plus 1900.
    			day_of_conception=day.getCurrentItem()+1;
    			month_of_conception=month.getCurrentItem();
    			year_of_conception=year.getCurrentItem()+1900;
    			
    			// The birth date is conception plus the pregnancy length. With 280 days, a
    			// conception on day 1 of month index 0 in a non-leap year lands on day 8 of month
    			// index 9, because Calendar rolls over month ends.
    			Calendar cal = Calendar.getInstance(); 
    	    	cal.set(Calendar.YEAR, year_of_conception);
    	    	cal.set(Calendar.MONTH, month_of_conception);
    	    	cal.set(Calendar.DAY_OF_MONTH, day_of_conception);
    	    	cal.add(Calendar.DAY_OF_MONTH, days_of_pragnansy_calc_birthday);
    	    	day_of_birth=cal.get(Calendar.DAY_OF_MONTH);
    	    	month_of_birth=cal.get(Calendar.MONTH);  
    	    	year_of_birth=cal.get(Calendar.YEAR);
    	    	
    	    	// Makes conception the date held fixed when the pregnancy length changes later.
    	    	last_pressed=1;
    	    	
    	    	ShowUI();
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
    
    /**
     * Opens a wheel of pregnancy lengths from 200 to 500 days. Confirming saves the value and
     * recomputes whichever date was not set last.
     */
    public void pregnancy_days_click(View view) {
    	final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.calc_dialog_enter_num);
		
		if (mSettings.getBoolean("swonoff", true)==true){
    		Random random = new Random();
    	    int add_swonoff=random.nextInt(6);
    	    if (add_swonoff==0) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
    	    else if (add_swonoff==1) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
    	    else if (add_swonoff==2) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
    	    else if (add_swonoff==3) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
    	    else if (add_swonoff==4) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
    	    else if (add_swonoff==5) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
    	}
    	
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));	
		Button button1 = (Button) dialog.findViewById(R.id.button1);
		Button button2 = (Button) dialog.findViewById(R.id.button2);
		TextView title = (TextView)dialog.findViewById(R.id.title);
		title.setText(getString(R.string.pregnancy_days));
		TextView title1 = (TextView)dialog.findViewById(R.id.title1);
		title1.setText(getString(R.string.pregnancy_usually));
		
		if (Them==1){
			button1.setBackgroundResource(R.drawable.start_butt_bg);
			button2.setBackgroundResource(R.drawable.start_butt_bg);
	    } else if (Them==2){
	    	button1.setBackgroundResource(R.drawable.start_butt_bg_blue);
	    	button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
	    } else if (Them==3){
	    	button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	    	button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	    } else if (Them==4){
	    	button1.setBackgroundResource(R.drawable.start_butt_bg_gray);
	    	button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
	    } else if (Them==5){
	    	button1.setBackgroundResource(R.drawable.start_butt_bg_green);
	    	button2.setBackgroundResource(R.drawable.start_butt_bg_green);
	    } else if (Them==6){
	    	button1.setBackgroundResource(R.drawable.start_butt_bg_green1);
	    	button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
	    } else if (Them==7){
	    	button1.setBackgroundResource(R.drawable.start_butt_bg_pink);
	    	button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
	    } else if (Them==8){
	    	button1.setBackgroundResource(R.drawable.start_butt_bg_purple);
	    	button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
	    } else if (Them==9){
	    	button1.setBackgroundResource(R.drawable.start_butt_bg_rad);
	    	button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
	    } else if (Them==10){
	    	button1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	    	button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	    }
		
		final WheelView pragnansy_days = (WheelView) dialog.findViewById(R.id.times);
		// The numeric wheel starts at 200, so the item index is the number of days minus 200; the
		// default of 280 days is index 80.
		pragnansy_days.setViewAdapter(new NumericWheelAdapter(this, 200, 500));

		pragnansy_days.setCurrentItem(days_of_pragnansy_calc_birthday-200);
		// start from the shown value so confirming without scrolling keeps it
		days_of_pragnansy_calc_birthday_Temp=days_of_pragnansy_calc_birthday-200;
		addChangingListener(pragnansy_days, "pragnansy_days");
		// While pragnansyDaysScrolled is false, each change copies the wheel's current index into
		// the temporary value, so confirming uses the position where the wheel stopped.
		pragnansy_days.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
					if (!pragnansyDaysScrolled) {
						pragnansyDaysChanged = true;
						days_of_pragnansy_calc_birthday_Temp=pragnansy_days.getCurrentItem();
						pragnansyDaysChanged = false;
					}
			}
		});
		// Tapping an item scrolls the wheel to it with animation, so the user does not have to
		// drag.
		pragnansy_days.addClickingListener(new OnWheelClickedListener() {
			public void onItemClicked(WheelView wheel, int itemIndex) {
				wheel.setCurrentItem(itemIndex, true);
			}
		});
			 
    		
    	button1.setOnClickListener(new View.OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			dialog.dismiss();
    			// Converts the stored index back to days and saves it under the same key onCreate
    			// reads, so the next visit starts with this length.
    			days_of_pragnansy_calc_birthday=days_of_pragnansy_calc_birthday_Temp+200;
    			SharedPreferences.Editor editor = mSettings.edit();
    			editor.putInt("days_of_pragnansy_calc_birthday", days_of_pragnansy_calc_birthday);
    			editor.commit();
    			// The date set last stays fixed. After a conception pick the birth date moves to
    			// conception plus the days; otherwise conception moves to birth minus the days.
    			// For example, raising 280 to 290 with birth fixed moves conception 10 days
    			// earlier.
    			if (last_pressed==1){
    				Calendar cal = Calendar.getInstance(); 
    		    	cal.set(Calendar.YEAR, year_of_conception);
    		    	cal.set(Calendar.MONTH, month_of_conception);
    		    	cal.set(Calendar.DAY_OF_MONTH, day_of_conception);
    		    	cal.add(Calendar.DAY_OF_MONTH, days_of_pragnansy_calc_birthday);
    		    	day_of_birth=cal.get(Calendar.DAY_OF_MONTH);
    		    	month_of_birth=cal.get(Calendar.MONTH);  
    		    	year_of_birth=cal.get(Calendar.YEAR);
    			} else {
    				Calendar cal = Calendar.getInstance(); 
    		    	cal.set(Calendar.YEAR, year_of_birth);
    		    	cal.set(Calendar.MONTH, month_of_birth);
    		    	cal.set(Calendar.DAY_OF_MONTH, day_of_birth);
    		    	cal.add(Calendar.DAY_OF_MONTH, -1*days_of_pragnansy_calc_birthday);
    		    	day_of_conception=cal.get(Calendar.DAY_OF_MONTH);
    		    	month_of_conception=cal.get(Calendar.MONTH);  
    		    	year_of_conception=cal.get(Calendar.YEAR);
    			}
    			ShowUI();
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
    
    private void addChangingListener(final WheelView wheel, final String label) {
    	wheel.addChangingListener(new OnWheelChangedListener() {
    		public void onChanged(WheelView wheel, int oldValue, int newValue) {
    		}
    	});
    }
    
    /**
     * Works like the conception dialog but for the birth date. Confirming derives conception by
     * subtracting the pregnancy length, sets last_pressed to 2 and redraws the screen.
     */
    public void date_of_birthday(View view) {
    	final Dialog dialog = new Dialog(this);
    	dialog.setContentView(R.layout.dialog_date);
    	
    	if (mSettings.getBoolean("swonoff", true)==true){
    		Random random = new Random();
    	    int add_swonoff=random.nextInt(6);
    	    if (add_swonoff==0) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
    	    else if (add_swonoff==1) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
    	    else if (add_swonoff==2) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
    	    else if (add_swonoff==3) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
    	    else if (add_swonoff==4) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
    	    else if (add_swonoff==5) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
    	}
    		
    	dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));	
    	Button button1 = (Button) dialog.findViewById(R.id.button1);
    	Button button2 = (Button) dialog.findViewById(R.id.button2);
    	TextView titleDate = (TextView)dialog.findViewById(R.id.titleDate);
    	titleDate.setText(getString(R.string.birthday));
    		
    	if (Them==1){
    		button1.setBackgroundResource(R.drawable.start_butt_bg);
    		button2.setBackgroundResource(R.drawable.start_butt_bg);
    	} else if (Them==2){
    		button1.setBackgroundResource(R.drawable.start_butt_bg_blue);
    		button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
    	} else if (Them==3){
    		button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
    		button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
    	} else if (Them==4){
    		button1.setBackgroundResource(R.drawable.start_butt_bg_gray);
    		button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
    	} else if (Them==5){
    		button1.setBackgroundResource(R.drawable.start_butt_bg_green);
    		button2.setBackgroundResource(R.drawable.start_butt_bg_green);
    	} else if (Them==6){
    		button1.setBackgroundResource(R.drawable.start_butt_bg_green1);
    	    button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
    	} else if (Them==7){
    		button1.setBackgroundResource(R.drawable.start_butt_bg_pink);
    	   	button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
    	} else if (Them==8){
    		button1.setBackgroundResource(R.drawable.start_butt_bg_purple);
    	    button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
    	} else if (Them==9){
    		button1.setBackgroundResource(R.drawable.start_butt_bg_rad);
    	   	button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
    	} else if (Them==10){
    		button1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
    	   	button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
    	}
    	
    	Calendar calendar = Calendar.getInstance();
    		
    	final WheelView month = (WheelView) dialog.findViewById(R.id.month);
    	final WheelView year = (WheelView) dialog.findViewById(R.id.year);
    	final WheelView day = (WheelView) dialog.findViewById(R.id.day);
        
    	OnWheelChangedListener listener = new OnWheelChangedListener() {
    		public void onChanged(WheelView wheel, int oldValue, int newValue) {
    			updateDays(year,month,day);
    		}
    	};
    		
    	    // month
    	int curMonth = month_of_birth;
    	String months[] = new String[] {
    			new DateFormatSymbols().getMonths()[0],
    			new DateFormatSymbols().getMonths()[1],
    			new DateFormatSymbols().getMonths()[2],
    			new DateFormatSymbols().getMonths()[3],
    			new DateFormatSymbols().getMonths()[4],
    			new DateFormatSymbols().getMonths()[5], 
    			new DateFormatSymbols().getMonths()[6],
    			new DateFormatSymbols().getMonths()[7],
    			new DateFormatSymbols().getMonths()[8],
    			new DateFormatSymbols().getMonths()[9],
    			new DateFormatSymbols().getMonths()[10],
    			new DateFormatSymbols().getMonths()[11]
    		};
    	month.setViewAdapter(new DateArrayAdapter(this, months, curMonth));
    	month.setCurrentItem(curMonth);
    	month.addChangingListener(listener);
    		 
    	    // year
    	int curYear = year_of_birth;
    	year.setViewAdapter(new DateNumericAdapter(this, 1900, 2050, 0));
    	year.setCurrentItem(curYear - 1900);
    	year.addChangingListener(listener);
    		 
    	    // day
    	updateDays(year,month,day);
    	day.setCurrentItem(day_of_birth - 1);
    	 
    	button1.setOnClickListener(new View.OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			dialog.dismiss();
    			
    			// Reads the wheels back with the same offsets as the conception dialog: day index
    			// plus 1 and year index plus 1900.
    			day_of_birth=day.getCurrentItem()+1;
    			month_of_birth=month.getCurrentItem();
    			year_of_birth=year.getCurrentItem()+1900;
    			
    			// Conception is the birth date minus the stored days. With 280 days, a birth on
    			// day 8 of month index 9 goes back to day 1 of month index 0 in a non-leap year.
    			Calendar cal = Calendar.getInstance(); 
    	    	cal.set(Calendar.YEAR, year_of_birth);
    	    	cal.set(Calendar.MONTH, month_of_birth);
    	    	cal.set(Calendar.DAY_OF_MONTH, day_of_birth);
    	    	cal.add(Calendar.DAY_OF_MONTH, -1*days_of_pragnansy_calc_birthday);
    	    	day_of_conception=cal.get(Calendar.DAY_OF_MONTH);
    	    	month_of_conception=cal.get(Calendar.MONTH);  
    	    	year_of_conception=cal.get(Calendar.YEAR);
    	    	
    	    	// Makes the birth date the one held fixed when the pregnancy length changes.
    	    	last_pressed=2;
    	    	
    	    	ShowUI();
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
    
    /**
     * Rebuilds the day wheel for the month and year currently shown on the other two wheels, and
     * keeps the chosen day within that month's length.
     */
    void updateDays(WheelView year, WheelView month, WheelView day) {
    	Calendar calendar = Calendar.getInstance();
    	int today = calendar.get(Calendar.DAY_OF_MONTH);
    	// The day is set to 1 before year and month so that a current day such as 31 cannot roll a
    	// 30-day month or February into the next month when the fields are recomputed.
    	calendar.set(Calendar.DAY_OF_MONTH, 1);
    	// the year wheel starts at 1900
    	calendar.set(Calendar.YEAR, 1900 + year.getCurrentItem());
    	calendar.set(Calendar.MONTH, month.getCurrentItem());
    		
    	// For example, month index 1 gives 29 in a leap year and 28 in other years.
    	int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    	// The highlighted entry is today's day of month as a 0-based index, whatever month the
    	// wheels show.
    	day.setViewAdapter(new DateNumericAdapter(this, 1, maxDays, today - 1));
    	// Clamps the previous selection: if day 31 is selected and the month changes to one with
    	// 30 days, the day becomes 30, which is index 29.
    	int curDay = Math.min(maxDays, day.getCurrentItem() + 1);
    	day.setCurrentItem(curDay - 1, true);
    }
    
    /**
     * Адаптер 4 месяцев
     */
    private class DateArrayAdapter extends ArrayWheelAdapter<String> {
    	// Index of current item
    	int currentItem;
    	// Index of item to be highlighted
    	int currentValue;

    	/**
    	 * Constructor
    	 */
    	public DateArrayAdapter(Context context, String[] items, int current) {
    		// current is the item index to highlight; the date dialogs pass the month that was
    		// stored when the dialog opened.
    		super(context, items);
    		this.currentValue = current;
    		setTextSize(20);
    	}

    	/**
    	 * Every item view gets a sans-serif face. The one whose index equals currentValue also
    	 * gets a fixed highlight colour and bold.
    	 */
    	@Override
    	protected void configureTextView(TextView view) {
    		super.configureTextView(view);
    		view.setTypeface(Typeface.SANS_SERIF);
    		if (currentItem == currentValue) {
    			view.setTextColor(0xFF0000F0);
    			view.setTypeface(view.getTypeface(), Typeface.BOLD);
    		}
    	}

    	/**
    	 * Records the index before delegating, so configureTextView can compare it with
    	 * currentValue while styling that item.
    	 */
    	@Override
    	public View getItem(int index, View cachedView, ViewGroup parent) {
    		currentItem = index;
    		return super.getItem(index, cachedView, parent);
    	}
    }
    
    /**
     * Адаптер  время, год
     */
    private class DateNumericAdapter extends NumericWheelAdapter {
    	// Index of current item
    	int currentItem;
    	// Index of item to be highlighted
    	int currentValue;
    	
    	/**
    	 * Covers minValue to maxValue. current is a 0-based item index to highlight: 0 for the
    	 * year wheels, which is 1900, and today's day minus 1 for the day wheels.
    	 */
    	public DateNumericAdapter(Context context, int minValue, int maxValue, int current) {
    		super(context, minValue, maxValue);
    		this.currentValue = current;
    		setTextSize(20);
    	}
    	
    	@Override
    	protected void configureTextView(TextView view) {
    		super.configureTextView(view);
    		// Here only the colour marks the highlighted item; unlike the month adapter, it is not
    		// made bold.
    		if (currentItem == currentValue) {
    			view.setTextColor(0xFF0000F0);
    		}
    		view.setTypeface(Typeface.SANS_SERIF);
    	}
	
    	@Override
    	public View getItem(int index, View cachedView, ViewGroup parent) {
    		currentItem = index;
    		return super.getItem(index, cachedView, parent);
    	}
    }
    
    @Override
	protected void onPause() {
		super.onPause();
		System.gc();
	}
   
    
    //************************************************************************************************************
  	@Override
  	public void setContentView(int layoutResID) {
  		// Inflates without a parent and passes the result through the View overload, so the root
  		// is recorded in m_contentView.
  		setContentView((ViewGroup) LayoutInflater.from(this).inflate(
  				layoutResID, null));

  	}

  	@Override
  	public void setContentView(View view) {
  		super.setContentView(view);
  		// The root must be a ViewGroup for this cast. It is kept for the drawable clearing in
  		// onDestroy.
  		m_contentView = (ViewGroup) view;

  	}

  	public void setContentView(View view, LinearLayout.LayoutParams params) {
  		super.setContentView(view, params);
  		m_contentView = (ViewGroup) view;

  	}

  	/**
  	 * Destroys the ad view if there is one, then clears drawables from the stored tree and drops
  	 * the reference, so bitmaps such as the background photo can be collected.
  	 */
  	@Override
  	protected void onDestroy() {
  		super.onDestroy();
  		
  		if (mAdView != null) {
        	mAdView.destroy();
        }

  		nullViewDrawablesRecursive(m_contentView);
  		m_contentView = null;
  		System.gc();
  	}

  	/**
  	 * Walks the tree depth-first, clearing children before their parent. For a view that is not a
  	 * ViewGroup the cast throws, the exception is swallowed, and only that view's own drawables
  	 * are cleared.
  	 */
  	private void nullViewDrawablesRecursive(View view) {
  		if (view != null) {

  			try {
  				ViewGroup viewGroup = (ViewGroup) view;
  				int childCount = viewGroup.getChildCount();
  				for (int index = 0; index < childCount; index++) {
  					View child = viewGroup.getChildAt(index);
  					nullViewDrawablesRecursive(child);
  				}

  			} catch (Exception e) {

  			}
  			nullViewDrawable(view);
  		}
  	}

  	/**
  	 * Clears the background of any view, and for an ImageView also its image. For other views the
  	 * ImageView cast throws and is ignored, which is why each step sits in its own try block.
  	 */
  	private void nullViewDrawable(View view) {
  		try {
  			view.setBackgroundDrawable(null);
  		} catch (Exception e) {

  		}
  		try {
  			ImageView imageView = (ImageView) view;
  			imageView.setImageDrawable(null);
  			imageView.setBackgroundDrawable(null);
  		} catch (Exception e) {

  		}
  	}
  	//************************************************************************************************************
}
