/*
 * Shows a dated list of one diary measurement, with its minimum, average and maximum, for a time
 * window the user picks. onCreate loads the unit, period and date-format settings and then calls
 * showUI. showUI turns the stored period choice into a window in milliseconds and calls one ShowUI
 * method, chosen by tekStat. That method reads rows through ManController, keeps the non-zero
 * values dated inside the window, converts them to the display unit and binds them to the list.
 * The Period dialog rewrites period_time and calls showUI again, onResume applies the colour
 * theme, and onDestroy strips drawables from the view tree recorded by the setContentView
 * overrides.
 */
package com.calririo.diary;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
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

/**
 * Methods share state through fields. The settings read in onCreate, the window set by showUI and
 * the row list rebuilt by each ShowUI method are all read later by other methods, so showUI must
 * not run before onCreate has filled them.
 */
public class page_common_statistics extends Activity { 
	
	/**
	 * Chosen in onCreate from the date_format setting. It prints each row's date and the dates
	 * shown beside the minimum and maximum.
	 */
	DateFormat format;
	TextView title;
	TextView value;
	LinearLayout root_layout;
	/**
	 * When true, Period gives its dialog one of six window animations, picked at random each time.
	 */
	boolean swonoff;
	ListView values_list;
	/**
	 * Rows for the list. Each map holds a running number, a formatted date and the converted value
	 * under the three keys below, and every ShowUI call replaces the whole list.
	 */
	private ArrayList<HashMap<String,Object>> values;
	/**
	 * These keys are shared by the row maps and the SimpleAdapter, which binds them in this order
	 * to text0, text1 and text2 of the row layout.
	 */
	private static final String NAMBER_P_P = "namber_p_p";
	private static final String VALUE_DATE = "value_date";
	private static final String VALUE = "value";
	private SharedPreferences mSettings;
	/**
	 * Theme number, 1 to 11 once set_Them has resolved it; a stored 99 means a random theme.
	 * Period also reads it to pick its button backgrounds.
	 */
	int Them=1;
    /**
     * Root view recorded by the setContentView overrides, so onDestroy can walk the whole tree.
     */
    private ViewGroup m_contentView = null;
	/**
	 * Index 0 to 4 for one month, three months, six months, a year and all time. It must equal the
	 * position of the matching radio button in the period dialog.
	 */
	int period_time=0;
	/**
	 * A value of 1 labels inches, kilograms and °F, and any other value labels centimetres, pounds
	 * and °C. The conversions in the ShowUI methods act only on 0 and 1.
	 */
	int weight_unit,length_unit,degrees_unit;
	/**
	 * Window length in milliseconds, set by showUI. An entry is listed only if its date, taken at
	 * midday, is later than now minus this length.
	 */
	long temp_period_time=0;
    Button period_button;
    TextView minimum;
    TextView average;
    TextView maximum;
    TextView textView1;
    TextView textView2;
    TextView textView3;
    TextView textView4;
    /**
     * Text colour that set_Them applies to every label. It starts as the first theme's colour.
     */
    int color=Color.parseColor("#44230d");
    private AdView mAdView;
    /**
     * Measurement to show: 1 temperature, 2 weight, 3 waist, 4 chest, 5 hip, and 6 to 8 the three
     * user-named parameters.
     */
    int tekStat=1;
    
    @SuppressWarnings("deprecation")
	@Override 
	protected void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because the locale change only affects resources loaded
        // after it.
        set_language();
        // This goes through the override below, which also records the root view for onDestroy.
        setContentView(R.layout.page_common_statistics);
        // Get an instance of the SharedPreferences class
        mSettings = PreferenceManager.getDefaultSharedPreferences(this);
        root_layout= (LinearLayout)findViewById(R.id.root_layout);
        values_list= (ListView)findViewById(R.id.values_list);
        value= (TextView)findViewById(R.id.value);
        title= (TextView)findViewById(R.id.title);
        textView1= (TextView)findViewById(R.id.textView1);
        textView2= (TextView)findViewById(R.id.textView2);
        textView3= (TextView)findViewById(R.id.textView3);
        textView4= (TextView)findViewById(R.id.textView4);
        period_button = (Button) findViewById(R.id.period_button);
        minimum= (TextView)findViewById(R.id.minimum);
        average= (TextView)findViewById(R.id.average);
        maximum= (TextView)findViewById(R.id.maximum);
        
        // The defaults apply on first run: animations on, a one-month period and unit flag 1 for
        // all three measures.
        swonoff = mSettings.getBoolean("swonoff", true);
        period_time= mSettings.getInt("period_time",0);
        weight_unit= mSettings.getInt("weight_unit",1);
        length_unit= mSettings.getInt("length_unit",1);
        degrees_unit= mSettings.getInt("degrees_unit",1);
        // A value of 1 follows the device's short date format. Values 2 to 4 are fixed
        // day-month-year, month-day-year and year-month-day patterns.
        int date_format= mSettings.getInt("date_format",1);
        if (date_format==1) format = android.text.format.DateFormat.getDateFormat(this);
		else if (date_format==2) format = new SimpleDateFormat("dd.MM.yyyy");
		else if (date_format==3) format = new SimpleDateFormat("MM.dd.yyyy");
		else if (date_format==4) format = new SimpleDateFormat("yyyy.MM.dd");
        
        // If the extras lack tekStat, Bundle.getInt returns 0, which matches no measurement, so
        // the list stays empty. With no extras at all, tekStat keeps its default of 1.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
        	tekStat= extras.getInt("tekStat");
        }

        // Fills the screen now. onResume later lays the theme colours over it.
        showUI();

        
	}


	/**
	 * Rebuilds the whole screen from period_time and tekStat. It runs at start and after either
	 * button of the period dialog.
	 */
	public void showUI() {
		
		// The button caption names the active window, so it must stay in step with the millisecond
		// choice below.
		if (period_time==0) period_button.setText(getString(R.string.last_1_month));
		else if (period_time==1) period_button.setText(getString(R.string.last_3_month));
		else if (period_time==2) period_button.setText(getString(R.string.last_6_month));
		else if (period_time==3) period_button.setText(getString(R.string.last_year));
		else if (period_time==4) period_button.setText(getString(R.string.all_time));
		
		// The windows are 30, 90, 180 and 360 days; for example 2592000000 is 30 × 86,400,000 ms.
		// The all-time value is 36,000 days, so only dates about 98 years or more in the past fall
		// outside it.
		if (period_time==0) temp_period_time=2592000000L;//1M
		else if (period_time==1) temp_period_time=7776000000L;//3M
		else if (period_time==2) temp_period_time=15552000000L;//6M
		else if (period_time==3) temp_period_time=31104000000L;//1Y
		else if (period_time==4) temp_period_time=3110400000000L;//All
		
		// temp_period_time must be set above before any of these run, because each one filters its
		// entries by it. tekStat 1 to 8 picks one measurement; any other value leaves the list
		// unfilled and the figures at 0.
		minimum.setText("0");
		average.setText("0");
		maximum.setText("0");
		// Each ShowUI method overwrites the three figures only when at least one entry passes its
		// filter.
		if      (tekStat==1)      ShowUITemp();
		else if (tekStat==2)      ShowUIWeight();
		else if (tekStat==3)      ShowUIWaist();
		else if (tekStat==4)      ShowUIChest();
		else if (tekStat==5)      ShowUIHip();
		else if (tekStat==6)      ShowUIPar1();
		else if (tekStat==7)      ShowUIPar2();
		else if (tekStat==8)      ShowUIPar3();
	}

	/**
	 * Builds a dialog with five period radio buttons and pre-checks the current choice. OK saves
	 * the checked choice and redraws; Cancel only redraws.
	 */
	public void Period(View v) {
	   	
	   	final Dialog stat_dialog_period = new Dialog(this);
   		stat_dialog_period.setContentView(R.layout.stat_dialog_period);
   		if (swonoff){
   			// nextInt(6) gives 0 to 5, one value for each of the six animation styles below.
   			Random r = new Random();
   			int animation_rand = r.nextInt(6);
	   		if (animation_rand==0)       stat_dialog_period.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
	   		else if (animation_rand==1)  stat_dialog_period.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
	   		else if (animation_rand==2)  stat_dialog_period.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
	   		else if (animation_rand==3)  stat_dialog_period.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
	   		else if (animation_rand==4)  stat_dialog_period.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
	   		else if (animation_rand==5)  stat_dialog_period.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
   		}
   		// A transparent window background leaves only the dialog layout's own drawing visible.
   		stat_dialog_period.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
   		
	    Button okButton = (Button) stat_dialog_period.findViewById(R.id.button1);
	    Button cancelButton = (Button) stat_dialog_period.findViewById(R.id.button2);
	    final RadioGroup radioPeriod = (RadioGroup) stat_dialog_period.findViewById(R.id.radioPeriod);
	    
	    // Pre-checks the button whose position matches period_time, so OK without any change keeps
	    // the same period.
	    if (period_time==0) radioPeriod.check(R.id.radio1month);
	    else if (period_time==1) radioPeriod.check(R.id.radio3month);
	    else if (period_time==2) radioPeriod.check(R.id.radio6month);
	    else if (period_time==3) radioPeriod.check(R.id.radioyearmonth);
	    else if (period_time==4) radioPeriod.check(R.id.radioallmonth);
	    
	    // Uses the theme that set_Them resolved, so a random theme (99) gives the dialog the same
	    // button style as the screen. Theme 11 has no case here, so its buttons keep the layout's
	    // background.
	    int tekThem=this.Them;
    	if      (tekThem==1)     {okButton.setBackgroundResource(R.drawable.start_butt_bg);         cancelButton.setBackgroundResource(R.drawable.start_butt_bg);}
    	else if (tekThem==2)     {okButton.setBackgroundResource(R.drawable.start_butt_bg_blue);    cancelButton.setBackgroundResource(R.drawable.start_butt_bg_blue);}
    	else if (tekThem==3)     {okButton.setBackgroundResource(R.drawable.start_butt_bg_blue1);   cancelButton.setBackgroundResource(R.drawable.start_butt_bg_blue1);}
    	else if (tekThem==4)     {okButton.setBackgroundResource(R.drawable.start_butt_bg_gray);    cancelButton.setBackgroundResource(R.drawable.start_butt_bg_gray);}
    	else if (tekThem==5)     {okButton.setBackgroundResource(R.drawable.start_butt_bg_green);   cancelButton.setBackgroundResource(R.drawable.start_butt_bg_green);}
    	else if (tekThem==6)     {okButton.setBackgroundResource(R.drawable.start_butt_bg_green1);  cancelButton.setBackgroundResource(R.drawable.start_butt_bg_green1);}
    	else if (tekThem==7)     {okButton.setBackgroundResource(R.drawable.start_butt_bg_pink);    cancelButton.setBackgroundResource(R.drawable.start_butt_bg_pink);}
    	else if (tekThem==8)     {okButton.setBackgroundResource(R.drawable.start_butt_bg_purple);  cancelButton.setBackgroundResource(R.drawable.start_butt_bg_purple);}
    	else if (tekThem==9)     {okButton.setBackgroundResource(R.drawable.start_butt_bg_rad);     cancelButton.setBackgroundResource(R.drawable.start_butt_bg_rad);}
    	else if (tekThem==10)    {okButton.setBackgroundResource(R.drawable.start_butt_bg_yellow);  cancelButton.setBackgroundResource(R.drawable.start_butt_bg_yellow);}
 
		okButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				// get selected radio button from radioGroup
				int selectedId = radioPeriod.getCheckedRadioButtonId();
				// find the radiobutton by returned id
				View radioButton = radioPeriod.findViewById(selectedId);
				// The child index becomes the period. The radio buttons must therefore sit
				// directly in the group, in the same order as the 0 to 4 cases; any child placed
				// before them would shift every period.
				int idx = radioPeriod.indexOfChild(radioButton);
				period_time=idx;
		
				// The dialog closes before the redraw, so the screen behind it shows the new list.
				stat_dialog_period.dismiss();
				
		        SharedPreferences.Editor editor = mSettings.edit();
		        editor.putInt("period_time", period_time);
		        // commit writes synchronously, so any later read of period_time, here or elsewhere
		        // in the app, sees the new value.
		        editor.commit();
		        // Recomputes the window from the new period_time and reloads the list and figures.
		        showUI();
			}
		});
      
		cancelButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				stat_dialog_period.dismiss();
				// period_time is unchanged, so this redraws with the same window.
				showUI();
			}
		});
		stat_dialog_period.show(); 
	}

	/**
	 * Lists the third user parameter. Its title is the name the user saved under
	 * textViewParameter_3String, or the default string if none was saved. Stored values are
	 * hundredths, so 1234 shows as 12.34, and no unit conversion applies.
	 */
	public void ShowUIPar3() {
		   
			value.setText(""+getString(R.string.value));
			title.setText(""+mSettings.getString("textViewParameter_3String", getString(R.string.parameter_3)));
	        // Reads every stored row for this parameter. The filtering by value and date happens
	        // in the loop below.
	        ArrayList<DatabaseDiary.WoDieryPar3> results= ManController.readALLWoDieryGraphPar3(this);
	        // A fresh list on each call keeps rows from an earlier period or measurement from
	        // carrying over.
	        values=new ArrayList<HashMap<String, Object>>();
	        // On a null or empty result the adapter gets the empty list and the three figures keep
	        // the "0" set by showUI.
	        if (results!=null&&results.size()>0) {
	        	int time=0;
	        	
	        	float temp=0;
	        	String mini_date="";
	        	String maxi_date="";
	        	// Sentinels: the minimum starts above any expected value and the maximum at 0. A
	        	// minimum still at 100000 after the loop means no positive value was seen.
	        	float mini_temp=(float)100000;
	        	float maxi_temp=(float)0;
	        	// Rows are kept in the order returned, so the running numbers follow that order.
	        	for (int i=0+(0); i<results.size()+(0); i++){
	        		// A zero value means nothing was recorded, and the row is skipped entirely: it
	        		// is neither listed, counted nor averaged.
	        		if (results.get(i).getUserPar3()!=0){
		        		// Starts from now and overwrites the date and time of day. Calendar
		        		// resolves the set fields together on the next read, and every entry is
		        		// compared at 12:01:01.001 local time.
		        		Calendar calendar = Calendar.getInstance();
		        		calendar.set(Calendar.MONTH, results.get(i).getMonth());
		        		calendar.set(Calendar.YEAR, results.get(i).getYear());
		        		calendar.set(Calendar.DAY_OF_MONTH, results.get(i).getDay());
		        		calendar.set(Calendar.HOUR_OF_DAY, 12);
		        		calendar.set(Calendar.MINUTE, 01);
		        		calendar.set(Calendar.SECOND, 01);
		        		calendar.set(Calendar.MILLISECOND, 01);
		        		// With the one-month window, an entry dated 29 days back passes and one
		        		// dated 31 days back does not.
		        		if (calendar.getTimeInMillis() > Calendar.getInstance().getTimeInMillis() - temp_period_time){
			        		// Example: a stored 1250 becomes 12.5.
			        		float temper = results.get(i).getUserPar3()/(float)100;
			        		// Counts the listed entries. The count numbers the rows and divides
			        		// the sum for the average.
			        		time++;
			            	
				    		HashMap<String,Object> hm = new HashMap<String,Object>();
				    		// Gives labels "1. ", "2. " and so on, counting only the entries that
				    		// passed both filters.
				    		hm.put(NAMBER_P_P,time+". ");
				    		hm.put(VALUE_DATE, ""+format.format(calendar.getTime()));
				    		// Stored as a Float; SimpleAdapter shows its text form, so 12.5
				    		// appears as "12.5".
				    		hm.put(VALUE, temper);
				    		values.add(hm); 
				    		 
				    		temp=temp+temper;
			    			
				    		// Only positive values compete for the minimum. A negative value is
				    		// still listed and averaged but never becomes the minimum or maximum.
				    		if (mini_temp>temper&&temper>0) {
				    			mini_temp=temper;
				    			mini_date=(format.format(calendar.getTime())).toString();
				    		}
				    		// Both comparisons are strict, so when values tie the earliest entry
				    		// in list order keeps its date.
				    		if (maxi_temp<temper) {
				    			maxi_temp=temper;
				    			maxi_date=(format.format(calendar.getTime())).toString();
				    		}
		        		}
	        		}
	        	}
	        	// Example: 60.0, 61.0 and 62.5 give 183.5 / 3 = 61.166…, which times ten and cast
	        	// to int is 611, shown as 61.1. The cast truncates rather than rounds.
	        	if (time>0){
	        		temp=temp/time;
	        		temp=(int)(temp*10);
	        		temp=temp/10;
	        		// The minimum and maximum show the value with its date in parentheses on a
	        		// second line, or "0" when no positive value was found.
	        		if (mini_temp!=100000){
	        			minimum.setText(""+mini_temp+"\n"+"("+mini_date+")");
	        		} else minimum.setText("0");
	        		average.setText(""+temp);
	        		if (maxi_temp!=0){
	        			maximum.setText(""+maxi_temp+"\n"+"("+maxi_date+")");
	        		} else maximum.setText("0");
	        	}
	        	
	    	}
			   
			// Binds the rows built above to the list, one row layout per map.
			SimpleAdapter adapter = new SimpleAdapter(this,values,R.layout.values_list,
	        new String[] {NAMBER_P_P,VALUE_DATE,VALUE},
	        new int[] {R.id.text0,R.id.text1,R.id.text2});
	
			values_list.setAdapter(adapter);
			values_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	        values_list.setOnItemClickListener(new ListView.OnItemClickListener() {
	        public void onItemClick(AdapterView<?> parent, View view,
	                              int position, long id) {
	        	  
	        
	
	        	}
	        });
	}


	/**
	 * Same flow as ShowUIPar3 for the second user parameter. The title comes from
	 * textViewParameter_2String, and values are stored in hundredths with no unit conversion.
	 */
	public void ShowUIPar2() {
		   
			value.setText(""+getString(R.string.value));
			title.setText(""+mSettings.getString("textViewParameter_2String", getString(R.string.parameter_2)));
	        ArrayList<DatabaseDiary.WoDieryPar2> results= ManController.readALLWoDieryGraphPar2(this);
	        values=new ArrayList<HashMap<String, Object>>();
	        // Without rows the list is emptied and the figures stay at "0".
	        if (results!=null&&results.size()>0) {
	        	int time=0;
	        	
	        	float temp=0;
	        	String mini_date="";
	        	String maxi_date="";
	        	float mini_temp=(float)100000;
	        	float maxi_temp=(float)0;
	        	for (int i=0+(0); i<results.size()+(0); i++){
	        		// Rows with a zero value are left out of the list, the count and the average.
	        		if (results.get(i).getUserPar2()!=0){
		        		Calendar calendar = Calendar.getInstance();
		        		calendar.set(Calendar.MONTH, results.get(i).getMonth());
		        		calendar.set(Calendar.YEAR, results.get(i).getYear());
		        		calendar.set(Calendar.DAY_OF_MONTH, results.get(i).getDay());
		        		calendar.set(Calendar.HOUR_OF_DAY, 12);
		        		calendar.set(Calendar.MINUTE, 01);
		        		calendar.set(Calendar.SECOND, 01);
		        		calendar.set(Calendar.MILLISECOND, 01);
		        		// The entry's date at midday must lie after now minus the chosen window.
		        		if (calendar.getTimeInMillis() > Calendar.getInstance().getTimeInMillis() - temp_period_time){
			        		float temper = results.get(i).getUserPar2()/(float)100;
			        		time++;
			            	
				    		HashMap<String,Object> hm = new HashMap<String,Object>();
				    		hm.put(NAMBER_P_P,time+". ");
				    		hm.put(VALUE_DATE, ""+format.format(calendar.getTime()));
				    		hm.put(VALUE, temper);
				    		values.add(hm); 
				    		 
				    		temp=temp+temper;
			    			
				    		if (mini_temp>temper&&temper>0) {
				    			mini_temp=temper;
				    			mini_date=(format.format(calendar.getTime())).toString();
				    		}
				    		if (maxi_temp<temper) {
				    			maxi_temp=temper;
				    			maxi_date=(format.format(calendar.getTime())).toString();
				    		}
		        		}
	        		}
	        	}
	        	// The average is cut, not rounded, to one decimal: 10.27 becomes 10.2.
	        	if (time>0){
	        		temp=temp/time;
	        		temp=(int)(temp*10);
	        		temp=temp/10;
	        		if (mini_temp!=100000){
	        			minimum.setText(""+mini_temp+"\n"+"("+mini_date+")");
	        		} else minimum.setText("0");
	        		average.setText(""+temp);
	        		if (maxi_temp!=0){
	        			maximum.setText(""+maxi_temp+"\n"+"("+maxi_date+")");
	        		} else maximum.setText("0");
	        	}
	        	
	    	}
			   
			SimpleAdapter adapter = new SimpleAdapter(this,values,R.layout.values_list,
	        new String[] {NAMBER_P_P,VALUE_DATE,VALUE},
	        new int[] {R.id.text0,R.id.text1,R.id.text2});
	
			values_list.setAdapter(adapter);
			values_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	        values_list.setOnItemClickListener(new ListView.OnItemClickListener() {
	        public void onItemClick(AdapterView<?> parent, View view,
	                              int position, long id) {
	        	  
	        
	
	        	}
	        });
	}


	/**
	 * Same flow as ShowUIPar3 for the first user parameter, titled from textViewParameter_1String.
	 * Values are stored in hundredths and are not converted.
	 */
	public void ShowUIPar1() {
		   
			value.setText(""+getString(R.string.value));
			title.setText(""+mSettings.getString("textViewParameter_1String", getString(R.string.parameter_1)));
	        ArrayList<DatabaseDiary.WoDieryPar1> results= ManController.readALLWoDieryGraphPar1(this);
	        values=new ArrayList<HashMap<String, Object>>();
	        // Null or empty results leave an empty list and the "0" figures from showUI.
	        if (results!=null&&results.size()>0) {
	        	int time=0;
	        	
	        	float temp=0;
	        	String mini_date="";
	        	String maxi_date="";
	        	float mini_temp=(float)100000;
	        	float maxi_temp=(float)0;
	        	for (int i=0+(0); i<results.size()+(0); i++){
	        		// Only non-zero values are taken.
	        		if (results.get(i).getUserPar1()!=0){
		        		Calendar calendar = Calendar.getInstance();
		        		calendar.set(Calendar.MONTH, results.get(i).getMonth());
		        		calendar.set(Calendar.YEAR, results.get(i).getYear());
		        		calendar.set(Calendar.DAY_OF_MONTH, results.get(i).getDay());
		        		calendar.set(Calendar.HOUR_OF_DAY, 12);
		        		calendar.set(Calendar.MINUTE, 01);
		        		calendar.set(Calendar.SECOND, 01);
		        		calendar.set(Calendar.MILLISECOND, 01);
		        		// Dates before the window are skipped but the loop continues, so order in
		        		// the results does not matter for filtering.
		        		if (calendar.getTimeInMillis() > Calendar.getInstance().getTimeInMillis() - temp_period_time){
			        		float temper = results.get(i).getUserPar1()/(float)100;
			        		time++;
			            	
				    		HashMap<String,Object> hm = new HashMap<String,Object>();
				    		hm.put(NAMBER_P_P,time+". ");
				    		hm.put(VALUE_DATE, ""+format.format(calendar.getTime()));
				    		hm.put(VALUE, temper);
				    		values.add(hm); 
				    		 
				    		temp=temp+temper;
			    			
				    		if (mini_temp>temper&&temper>0) {
				    			mini_temp=temper;
				    			mini_date=(format.format(calendar.getTime())).toString();
				    		}
				    		if (maxi_temp<temper) {
				    			maxi_temp=temper;
				    			maxi_date=(format.format(calendar.getTime())).toString();
				    		}
		        		}
	        		}
	        	}
	        	// When no entry passed the filters, time is 0 and this block is skipped, which
	        	// avoids a division by zero.
	        	if (time>0){
	        		temp=temp/time;
	        		temp=(int)(temp*10);
	        		temp=temp/10;
	        		if (mini_temp!=100000){
	        			minimum.setText(""+mini_temp+"\n"+"("+mini_date+")");
	        		} else minimum.setText("0");
	        		average.setText(""+temp);
	        		if (maxi_temp!=0){
	        			maximum.setText(""+maxi_temp+"\n"+"("+maxi_date+")");
	        		} else maximum.setText("0");
	        	}
	        	
	    	}
			   
			SimpleAdapter adapter = new SimpleAdapter(this,values,R.layout.values_list,
	        new String[] {NAMBER_P_P,VALUE_DATE,VALUE},
	        new int[] {R.id.text0,R.id.text1,R.id.text2});
	
			values_list.setAdapter(adapter);
			values_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	        values_list.setOnItemClickListener(new ListView.OnItemClickListener() {
	        public void onItemClick(AdapterView<?> parent, View view,
	                              int position, long id) {
	        	  
	        
	
	        	}
	        });
	}


	/**
	 * Lists hip size, stored in tenths, and converts each row from its own saved unit to the
	 * display unit chosen by length_unit.
	 */
	public void ShowUIHip() {
		   
			title.setText(""+getString(R.string.hip));
			value.setText(""+getString((length_unit==1)?R.string.inch:R.string.centimetre_short));
	        // Every row carries its own length unit, read through getLengthHipUnit below.
	        ArrayList<DatabaseDiary.WoDieryHip> results= ManController.readALLWoDieryGraphHip(this);
	        values=new ArrayList<HashMap<String, Object>>();
	        if (results!=null&&results.size()>0) {
	        	int time=0;
	        	
	        	float temp=0;
	        	String mini_date="";
	        	String maxi_date="";
	        	float mini_temp=(float)100000;
	        	float maxi_temp=(float)0;
	        	for (int i=0+(0); i<results.size()+(0); i++){
	        		if (results.get(i).getHip()!=0){
		        		Calendar calendar = Calendar.getInstance();
		        		calendar.set(Calendar.MONTH, results.get(i).getMonth());
		        		calendar.set(Calendar.YEAR, results.get(i).getYear());
		        		calendar.set(Calendar.DAY_OF_MONTH, results.get(i).getDay());
		        		calendar.set(Calendar.HOUR_OF_DAY, 12);
		        		calendar.set(Calendar.MINUTE, 01);
		        		calendar.set(Calendar.SECOND, 01);
		        		calendar.set(Calendar.MILLISECOND, 01);
		        		if (calendar.getTimeInMillis() > Calendar.getInstance().getTimeInMillis() - temp_period_time){
			        		// Example: a stored 955 becomes 95.5 in the row's saved unit.
			        		float temper = results.get(i).getHip()/(float)10;
			        		int temper_unit = results.get(i).getLengthHipUnit();
		        			// A saved unit of 100 counts as already in the display unit, so the
		        			// value is shown unconverted.
		        			if (temper_unit==100) temper_unit=length_unit;
		        			// Only the pairs 1 to 0 and 0 to 1 convert; any other saved unit
		        			// passes through unchanged. Example: 20 cm shown in inches is 20 ×
		        			// 0.39370078 = 7.874…, truncated to 7.8.
		        			if (temper_unit!=length_unit){
			        			if (temper_unit==1&&length_unit==0) {temper=temper*(float)2.54;temper=(int)(temper * 10); temper = temper/10;}
			        			else if (temper_unit==0&&length_unit==1) {temper=temper*(float)0.39370078;temper=(int)(temper * 10); temper = temper/10;}
			        		}
			        		time++;
			            	
				    		HashMap<String,Object> hm = new HashMap<String,Object>();
				    		hm.put(NAMBER_P_P,time+". ");
				    		hm.put(VALUE_DATE, ""+format.format(calendar.getTime()));
				    		hm.put(VALUE, temper);
				    		values.add(hm); 
				    		 
				    		temp=temp+temper;
			    			
				    		if (mini_temp>temper&&temper>0) {
				    			mini_temp=temper;
				    			mini_date=(format.format(calendar.getTime())).toString();
				    		}
				    		if (maxi_temp<temper) {
				    			maxi_temp=temper;
				    			maxi_date=(format.format(calendar.getTime())).toString();
				    		}
		        		}
	        		}
	        	}
	        	// The average comes from the converted values, so all entries are averaged in one
	        	// unit.
	        	if (time>0){
	        		temp=temp/time;
	        		temp=(int)(temp*10);
	        		temp=temp/10;
	        		if (mini_temp!=100000){
	        			minimum.setText(""+mini_temp+"\n"+"("+mini_date+")");
	        		} else minimum.setText("0");
	        		average.setText(""+temp);
	        		if (maxi_temp!=0){
	        			maximum.setText(""+maxi_temp+"\n"+"("+maxi_date+")");
	        		} else maximum.setText("0");
	        	}
	        	
	    	}
			   
			SimpleAdapter adapter = new SimpleAdapter(this,values,R.layout.values_list,
	        new String[] {NAMBER_P_P,VALUE_DATE,VALUE},
	        new int[] {R.id.text0,R.id.text1,R.id.text2});
	
			values_list.setAdapter(adapter);
			values_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	        values_list.setOnItemClickListener(new ListView.OnItemClickListener() {
	        public void onItemClick(AdapterView<?> parent, View view,
	                              int position, long id) {
	        	  
	        
	
	        	}
	        });
	}


	/**
	 * Lists chest size, stored in tenths, with each row converted from its own saved length unit
	 * to the display unit chosen by length_unit.
	 */
	public void ShowUIChest() {
		   
			title.setText(""+getString(R.string.chest));
			value.setText(""+getString((length_unit==1)?R.string.inch:R.string.centimetre_short));
	        ArrayList<DatabaseDiary.WoDieryChest> results= ManController.readALLWoDieryGraphChest(this);
	        values=new ArrayList<HashMap<String, Object>>();
	        if (results!=null&&results.size()>0) {
	        	int time=0;
	        	
	        	float temp=0;
	        	String mini_date="";
	        	String maxi_date="";
	        	float mini_temp=(float)100000;
	        	float maxi_temp=(float)0;
	        	for (int i=0+(0); i<results.size()+(0); i++){
	        		if (results.get(i).getChest()!=0){
		        		Calendar calendar = Calendar.getInstance();
		        		calendar.set(Calendar.MONTH, results.get(i).getMonth());
		        		calendar.set(Calendar.YEAR, results.get(i).getYear());
		        		calendar.set(Calendar.DAY_OF_MONTH, results.get(i).getDay());
		        		calendar.set(Calendar.HOUR_OF_DAY, 12);
		        		calendar.set(Calendar.MINUTE, 01);
		        		calendar.set(Calendar.SECOND, 01);
		        		calendar.set(Calendar.MILLISECOND, 01);
		        		if (calendar.getTimeInMillis() > Calendar.getInstance().getTimeInMillis() - temp_period_time){
			        		float temper = results.get(i).getChest()/(float)10;
			        		int temper_unit = results.get(i).getLengthChestUnit();
		        			// A saved unit of 100 is treated as the display unit and is not
		        			// converted.
		        			if (temper_unit==100) temper_unit=length_unit;
		        			if (temper_unit!=length_unit){
			        			// Inches to centimetres multiplies by 2.54, and centimetres to
			        			// inches by 0.39370078. Each result is truncated to one decimal
			        			// before the minimum, maximum and sum use it.
			        			if (temper_unit==1&&length_unit==0) {temper=temper*(float)2.54;temper=(int)(temper * 10); temper = temper/10;}
			        			else if (temper_unit==0&&length_unit==1) {temper=temper*(float)0.39370078;temper=(int)(temper * 10); temper = temper/10;}
			        		}
			        		time++;
			            	
				    		HashMap<String,Object> hm = new HashMap<String,Object>();
				    		hm.put(NAMBER_P_P,time+". ");
				    		hm.put(VALUE_DATE, ""+format.format(calendar.getTime()));
				    		hm.put(VALUE, temper);
				    		values.add(hm); 
				    		 
				    		temp=temp+temper;
			    			
				    		if (mini_temp>temper&&temper>0) {
				    			mini_temp=temper;
				    			mini_date=(format.format(calendar.getTime())).toString();
				    		}
				    		if (maxi_temp<temper) {
				    			maxi_temp=temper;
				    			maxi_date=(format.format(calendar.getTime())).toString();
				    		}
		        		}
	        		}
	        	}
	        	// Runs only when at least one chest value passed, so a division by zero cannot
	        	// occur.
	        	if (time>0){
	        		temp=temp/time;
	        		temp=(int)(temp*10);
	        		temp=temp/10;
	        		if (mini_temp!=100000){
	        			minimum.setText(""+mini_temp+"\n"+"("+mini_date+")");
	        		} else minimum.setText("0");
	        		average.setText(""+temp);
	        		if (maxi_temp!=0){
	        			maximum.setText(""+maxi_temp+"\n"+"("+maxi_date+")");
	        		} else maximum.setText("0");
	        	}
	        	
	    	}
			   
			SimpleAdapter adapter = new SimpleAdapter(this,values,R.layout.values_list,
	        new String[] {NAMBER_P_P,VALUE_DATE,VALUE},
	        new int[] {R.id.text0,R.id.text1,R.id.text2});
	
			values_list.setAdapter(adapter);
			values_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	        values_list.setOnItemClickListener(new ListView.OnItemClickListener() {
	        public void onItemClick(AdapterView<?> parent, View view,
	                              int position, long id) {
	        	  
	        
	
	        	}
	        });
	}


	/**
	 * Lists waist size, stored in tenths, with the same per-row length conversion as the hip and
	 * chest lists.
	 */
	public void ShowUIWaist() {
		   
			title.setText(""+getString(R.string.waist));
			value.setText(""+getString((length_unit==1)?R.string.inch:R.string.centimetre_short));
	        // Rows come from readALLWoDieryWaist, and each carries the unit read by
	        // getLengthWaistUnit below.
	        ArrayList<DatabaseDiary.WoDieryWaist> results= ManController.readALLWoDieryWaist(this);
	        values=new ArrayList<HashMap<String, Object>>();
	        if (results!=null&&results.size()>0) {
	        	int time=0;
	        	
	        	float temp=0;
	        	String mini_date="";
	        	String maxi_date="";
	        	float mini_temp=(float)100000;
	        	float maxi_temp=(float)0;
	        	for (int i=0+(0); i<results.size()+(0); i++){
	        		if (results.get(i).getWaist()!=0){
		        		Calendar calendar = Calendar.getInstance();
		        		calendar.set(Calendar.MONTH, results.get(i).getMonth());
		        		calendar.set(Calendar.YEAR, results.get(i).getYear());
		        		calendar.set(Calendar.DAY_OF_MONTH, results.get(i).getDay());
		        		calendar.set(Calendar.HOUR_OF_DAY, 12);
		        		calendar.set(Calendar.MINUTE, 01);
		        		calendar.set(Calendar.SECOND, 01);
		        		calendar.set(Calendar.MILLISECOND, 01);
		        		if (calendar.getTimeInMillis() > Calendar.getInstance().getTimeInMillis() - temp_period_time){
			        		float temper = results.get(i).getWaist()/(float)10;
			        		int temper_unit = results.get(i).getLengthWaistUnit();
		        			// A saved unit of 100 counts as the current display unit.
		        			if (temper_unit==100) temper_unit=length_unit;
		        			if (temper_unit!=length_unit){
			        			// Example: 30.0 inches with centimetres selected is 76.2;
			        			// truncation can drop the last tenth when the float product lands
			        			// just under it.
			        			if (temper_unit==1&&length_unit==0) {temper=temper*(float)2.54;temper=(int)(temper * 10); temper = temper/10;}
			        			else if (temper_unit==0&&length_unit==1) {temper=temper*(float)0.39370078;temper=(int)(temper * 10); temper = temper/10;}
			        		}
			        		time++;
			            	
				    		HashMap<String,Object> hm = new HashMap<String,Object>();
				    		hm.put(NAMBER_P_P,time+". ");
				    		hm.put(VALUE_DATE, ""+format.format(calendar.getTime()));
				    		hm.put(VALUE, temper);
				    		values.add(hm); 
				    		 
				    		temp=temp+temper;
			    			
				    		if (mini_temp>temper&&temper>0) {
				    			mini_temp=temper;
				    			mini_date=(format.format(calendar.getTime())).toString();
				    		}
				    		if (maxi_temp<temper) {
				    			maxi_temp=temper;
				    			maxi_date=(format.format(calendar.getTime())).toString();
				    		}
		        		}
	        		}
	        	}
	        	// The figures are filled only when an entry passed; otherwise they keep "0".
	        	if (time>0){
	        		temp=temp/time;
	        		temp=(int)(temp*10);
	        		temp=temp/10;
	        		if (mini_temp!=100000){
	        			minimum.setText(""+mini_temp+"\n"+"("+mini_date+")");
	        		} else minimum.setText("0");
	        		average.setText(""+temp);
	        		if (maxi_temp!=0){
	        			maximum.setText(""+maxi_temp+"\n"+"("+maxi_date+")");
	        		} else maximum.setText("0");
	        	}
	        	
	    	}
			   
			SimpleAdapter adapter = new SimpleAdapter(this,values,R.layout.values_list,
	        new String[] {NAMBER_P_P,VALUE_DATE,VALUE},
	        new int[] {R.id.text0,R.id.text1,R.id.text2});
	
			values_list.setAdapter(adapter);
			values_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	        values_list.setOnItemClickListener(new ListView.OnItemClickListener() {
	        public void onItemClick(AdapterView<?> parent, View view,
	                              int position, long id) {
	        	  
	        
	
	        	}
	        });
	}


	/**
	 * Lists weight, stored in tenths. Each row is converted from its own saved unit to
	 * weight_unit, where 1 is kilograms and 0 pounds.
	 */
	public void ShowUIWeight() {
		   
			title.setText(""+getString(R.string.weight));
			value.setText(""+getString((weight_unit==1)?R.string.kilogram_short:R.string.pound_short));
	        ArrayList<DatabaseDiary.WoDieryWeight> results= ManController.readALLWoDieryGraphWeight(this);
	        values=new ArrayList<HashMap<String, Object>>();
	        
	        if (results!=null&&results.size()>0) {
	        	int time=0;
	        	
	        	float temp=0;
	        	String mini_date="";
	        	String maxi_date="";
	        	float mini_temp=(float)100000;
	        	float maxi_temp=(float)0;
	        	for (int i=0+(0); i<results.size()+(0); i++){
	        		if (results.get(i).getWeight()!=0){
		        		Calendar calendar = Calendar.getInstance();
		        		calendar.set(Calendar.MONTH, results.get(i).getMonth());
		        		calendar.set(Calendar.YEAR, results.get(i).getYear());
		        		calendar.set(Calendar.DAY_OF_MONTH, results.get(i).getDay());
		        		calendar.set(Calendar.HOUR_OF_DAY, 12);
		        		calendar.set(Calendar.MINUTE, 01);
		        		calendar.set(Calendar.SECOND, 01);
		        		calendar.set(Calendar.MILLISECOND, 01);
		        		if (calendar.getTimeInMillis() > Calendar.getInstance().getTimeInMillis() - temp_period_time){
			        		float temper = results.get(i).getWeight()/(float)10;
			        		// A saved unit of 100 is shown as the display unit without conversion.
			        		int temper_unit = results.get(i).getWeightUnit();
		        			if (temper_unit==100) temper_unit=weight_unit;
		        			if (temper_unit!=weight_unit){
			        			// Example: 50 kg shown in pounds is 50 × 2.2046225 = 110.23…,
			        			// truncated to 110.2. The reverse multiplies by 0.45359236.
			        			if (temper_unit==1&&weight_unit==0) {temper=temper*(float)2.2046225;temper=(int)(temper * 10); temper = temper/10;}
			        			else if (temper_unit==0&&weight_unit==1) {temper=temper*(float)0.45359236;temper=(int)(temper * 10); temper = temper/10;}
			        		}
			        		time++;
			            	
				    		HashMap<String,Object> hm = new HashMap<String,Object>();
				    		hm.put(NAMBER_P_P,time+". ");
				    		hm.put(VALUE_DATE, ""+format.format(calendar.getTime()));
				    		hm.put(VALUE, temper);
				    		values.add(hm); 
				    		 
				    		temp=temp+temper;
			    			
				    		if (mini_temp>temper&&temper>0) {
				    			mini_temp=temper;
				    			mini_date=(format.format(calendar.getTime())).toString();
				    		}
				    		if (maxi_temp<temper) {
				    			maxi_temp=temper;
				    			maxi_date=(format.format(calendar.getTime())).toString();
				    		}
		        		}
	        		}
	        	}
	        	// The average is taken over converted weights and cut to one decimal.
	        	if (time>0){
	        		temp=temp/time;
	        		temp=(int)(temp*10);
	        		temp=temp/10;
	        		if (mini_temp!=100000){
	        			minimum.setText(""+mini_temp+"\n"+"("+mini_date+")");
	        		} else minimum.setText("0");
	        		average.setText(""+temp);
	        		if (maxi_temp!=0){
	        			maximum.setText(""+maxi_temp+"\n"+"("+maxi_date+")");
	        		} else maximum.setText("0");
	        	}
	        	
	    	}
			   
			SimpleAdapter adapter = new SimpleAdapter(this,values,R.layout.values_list,
	        new String[] {NAMBER_P_P,VALUE_DATE,VALUE},
	        new int[] {R.id.text0,R.id.text1,R.id.text2});
	
			values_list.setAdapter(adapter);
			values_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	        values_list.setOnItemClickListener(new ListView.OnItemClickListener() {
	        public void onItemClick(AdapterView<?> parent, View view,
	                              int position, long id) {
	        	  
	        
	
	        	}
	        });
	}


	/**
	 * Lists temperature. The label shows °F when degrees_unit is 1 and °C otherwise, and each row
	 * is converted from its saved unit.
	 */
	public void ShowUITemp() {
		   
			value.setText(""+((degrees_unit==1)?"°F":"°C"));
			
			title.setText(""+getString(R.string.temp));
			
	        
	        ArrayList<DatabaseDiary.WoDieryTemp> results= ManController.readALLWoDieryGraphTemp(this);
	        values=new ArrayList<HashMap<String, Object>>();
	        if (results!=null&&results.size()>0) {
	        	int time=0;
	        	
	        	float temp=0;
	        	String mini_date="";
	        	String maxi_date="";
	        	float mini_temp=(float)100000;
	        	float maxi_temp=(float)0;
	        	for (int i=0+(0); i<results.size()+(0); i++){
	        		// A raw zero means no reading and is skipped before any scaling.
	        		if (results.get(i).getTemp()!=0){
		        		Calendar calendar = Calendar.getInstance();
		        		calendar.set(Calendar.MONTH, results.get(i).getMonth());
		        		calendar.set(Calendar.YEAR, results.get(i).getYear());
		        		calendar.set(Calendar.DAY_OF_MONTH, results.get(i).getDay());
		        		calendar.set(Calendar.HOUR_OF_DAY, 12);
		        		calendar.set(Calendar.MINUTE, 01);
		        		calendar.set(Calendar.SECOND, 01);
		        		calendar.set(Calendar.MILLISECOND, 01);
		        		if (calendar.getTimeInMillis() > Calendar.getInstance().getTimeInMillis() - temp_period_time){
		        			float temper = 0;
		        			// Two stored scales exist: values above 1000 are divided by 10000 and
		        			// smaller ones by 10, so 366000 and 366 both give 36.6.
		        			if (results.get(i).getTemp()>1000) temper = results.get(i).getTemp()/(float)10000;
		        			else temper = results.get(i).getTemp()/(float)10;
		        			int temper_unit = results.get(i).getTempUnit();
		        			// A saved unit of 100 counts as already in degrees_unit.
		        			if (temper_unit==100) temper_unit=degrees_unit;
		        			// Conversions keep two decimals, unlike the one decimal used for
		        			// lengths and weights. Example: 40 °C with °F selected is 40 × 1.8 +
		        			// 32 = 104.0.
		        			if (temper!=0&&  temper_unit!=degrees_unit){
			        			if (temper_unit==1&&degrees_unit==0) {temper=(temper-32)*(float)0.5555556;temper=(int)(temper * 100); temper = temper/100;}
			        			else if (temper_unit==0&&degrees_unit==1) {temper=temper*(float)1.8+32;temper=(int)(temper * 100); temper = temper/100;}
			        		}
			        		time++;
			            	
				    		HashMap<String,Object> hm = new HashMap<String,Object>();
				    		hm.put(NAMBER_P_P,time+". ");
				    		hm.put(VALUE_DATE, ""+format.format(calendar.getTime()));
				    		hm.put(VALUE, temper);
				    		values.add(hm); 
				    		 
				    		temp=temp+temper;
			    			
				    		if (mini_temp>temper&&temper>0) {
				    			mini_temp=temper;
				    			mini_date=(format.format(calendar.getTime())).toString();
				    		}
				    		if (maxi_temp<temper) {
				    			maxi_temp=temper;
				    			maxi_date=(format.format(calendar.getTime())).toString();
				    		}
		        		}
	        		}
	        	}
	        	if (time>0){
	        		temp=temp/time;
	        		// The average is cut to one decimal even though the converted temperatures in
	        		// the list keep two.
	        		temp=(int)(temp*10);
	        		temp=temp/10;
	        		if (mini_temp!=100000){
	        			minimum.setText(""+mini_temp+"\n"+"("+mini_date+")");
	        		} else minimum.setText("0");
	        		average.setText(""+temp);
	        		if (maxi_temp!=0){
	        			maximum.setText(""+maxi_temp+"\n"+"("+maxi_date+")");
	        		} else maximum.setText("0");
	        	}
	        	
	    	}
			   
			SimpleAdapter adapter = new SimpleAdapter(this,values,R.layout.values_list,
	        new String[] {NAMBER_P_P,VALUE_DATE,VALUE},
	        new int[] {R.id.text0,R.id.text1,R.id.text2});
	
			values_list.setAdapter(adapter);
			values_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	        values_list.setOnItemClickListener(new ListView.OnItemClickListener() {
	        public void onItemClick(AdapterView<?> parent, View view,
	                              int position, long id) {
	        	  
	        
	
	        	}
	        });
	}






	/**
	 * Runs each time the screen comes to the front, so a theme changed on another screen shows
	 * without recreating this one.
	 */
	@Override
    protected void onResume() {
		
		super.onResume();

		if (mAdView!=null)mAdView.resume();
	    System.gc();

		// set_Them reads the setting again itself, so this value is replaced there. With theme 99
		// a new random theme is drawn on every resume.
		Them=mSettings.getInt("them", 1);
		set_Them();
		
	}


	@Override
	protected void onPause() {
		super.onPause();
	    System.gc();
	}


	@Override
	  public void onStart() {
	    super.onStart();
	  }

	  @Override
	  public void onStop() {
	    super.onStop();
	  }
	
	/**
	 * Sets the screen background, the period button background and the text colour for the current
	 * theme, then lets an optional photo replace the background.
	 */
	public void set_Them() {
    	Them=mSettings.getInt("them", 1);
    	// For theme 99, r.nextInt(11) + 1 gives 1 to 11, covering every case below.
    	if (Them==99){
    		Random r = new Random();
			Them = r.nextInt(11)+1;
    	}
		// Each theme sets three things together: the root background, the matching button drawable
		// and a text colour that contrasts with that background.
		if      (Them==1)  {root_layout.setBackgroundResource(R.drawable.background);              period_button.setBackgroundResource(R.drawable.start_butt_bg);       color=Color.parseColor("#44230d");}
		else if (Them==2)  {root_layout.setBackgroundResource(R.drawable.background_blue);         period_button.setBackgroundResource(R.drawable.start_butt_bg_blue);  color=Color.parseColor("#ffffff");}
		else if (Them==3)  {root_layout.setBackgroundResource(R.drawable.background_blue1);        period_button.setBackgroundResource(R.drawable.start_butt_bg_blue1); color=Color.parseColor("#44230d");}
		else if (Them==4)  {root_layout.setBackgroundResource(R.drawable.background_gray);         period_button.setBackgroundResource(R.drawable.start_butt_bg_gray);  color=Color.parseColor("#f6a874");}
		else if (Them==5)  {root_layout.setBackgroundResource(R.drawable.background_green);        period_button.setBackgroundResource(R.drawable.start_butt_bg_green); color=Color.parseColor("#44230d");}
		else if (Them==6)  {root_layout.setBackgroundResource(R.drawable.background_green1);       period_button.setBackgroundResource(R.drawable.start_butt_bg_green1);color=Color.parseColor("#ffffff");}
		else if (Them==7)  {root_layout.setBackgroundResource(R.drawable.background_pink);         period_button.setBackgroundResource(R.drawable.start_butt_bg_pink);  color=Color.parseColor("#f6a874");}
		else if (Them==8)  {root_layout.setBackgroundResource(R.drawable.background_purple);       period_button.setBackgroundResource(R.drawable.start_butt_bg_purple);color=Color.parseColor("#44230d");}
		else if (Them==9)  {root_layout.setBackgroundResource(R.drawable.background_rad);          period_button.setBackgroundResource(R.drawable.start_butt_bg_rad);   color=Color.parseColor("#ffffff");}
		else if (Them==10) {root_layout.setBackgroundResource(R.drawable.background_yellow);       period_button.setBackgroundResource(R.drawable.start_butt_bg_yellow);color=Color.parseColor("#ffffff");}
		else if (Them==11) {root_layout.setBackgroundResource(R.drawable.background_flower);       period_button.setBackgroundResource(R.drawable.start_butt_bg_flower);color=Color.parseColor("#ffffff");}
		// Applies the chosen colour to every label, including the figures filled by the ShowUI
		// methods.
		title.setTextColor(color);
		
		textView1.setTextColor(color);
		textView2.setTextColor(color);
		textView3.setTextColor(color);
		textView4.setTextColor(color);
		
		value.setTextColor(color);
		minimum.setTextColor(color);
		average.setTextColor(color);
		maximum.setTextColor(color);
		
		
		// When background_photo is on and the image file exists, the photo replaces the theme
		// background, while the button and text colours still follow the theme.
		boolean wallpaper = mSettings.getBoolean("background_photo", false);
		if (wallpaper)	{	
    		File imgFile = new  File("/sdcard/WomanDiaryPro/bg.jpg");
	    	if(imgFile.exists()){
	    		BitmapDrawable wallpaperDrawable = new BitmapDrawable("/sdcard/WomanDiaryPro/bg.jpg");
	    	    root_layout.setBackgroundDrawable(wallpaperDrawable);
	    	}
		}

	}
	
	/**
	 * A selected_lang of 0 keeps the device locale. Values 1 to 39 map to language codes, and any
	 * other non-zero value falls back to "en".
	 */
	public void set_language() {
		
		SharedPreferences mSettings = PreferenceManager.getDefaultSharedPreferences(this);
		int selected_lang= mSettings.getInt("selected_lang", 0);
        
		if (selected_lang!=0){
		    String lang="en";
			if      (selected_lang==1)  {lang="ar";}
		    else if (selected_lang==2)  {lang="bg";}
		    else if (selected_lang==3)  {lang="ca";}
		    else if (selected_lang==4)  {lang="zh-rCN";}
		    else if (selected_lang==5)  {lang="zh-rTW";}
		    else if (selected_lang==6)  {lang="hr";}
		    else if (selected_lang==7)  {lang="cs";}
		    else if (selected_lang==8)  {lang="da";}
		    else if (selected_lang==9)  {lang="nl";}
		    else if (selected_lang==10)  {lang="en";}
		    else if (selected_lang==11) {lang="et";}
		    else if (selected_lang==12) {lang="fi";}
		    else if (selected_lang==13) {lang="fr";}
		    else if (selected_lang==14) {lang="de";}
		    else if (selected_lang==15) {lang="el";}
		    else if (selected_lang==16) {lang="iw";}
		    else if (selected_lang==17) {lang="hi";}
		    else if (selected_lang==18) {lang="hu";}
		    else if (selected_lang==19) {lang="id";}
		    else if (selected_lang==20) {lang="it";}
		    else if (selected_lang==21) {lang="ja";}
		    else if (selected_lang==22) {lang="ko";}
		    else if (selected_lang==23) {lang="lv";}
		    else if (selected_lang==24) {lang="lt";}
		    else if (selected_lang==25) {lang="no";}
		    else if (selected_lang==26) {lang="pl";}
		    else if (selected_lang==27) {lang="pt";}
		    else if (selected_lang==28) {lang="ro";}
		    else if (selected_lang==29) {lang="ru";}
		    else if (selected_lang==30) {lang="sr";}
		    else if (selected_lang==31) {lang="sk";}
		    else if (selected_lang==32) {lang="sl";}
		    else if (selected_lang==33) {lang="es";}
		    else if (selected_lang==34) {lang="sv";}
		    else if (selected_lang==35) {lang="tl";}
		    else if (selected_lang==36) {lang="th";}
		    else if (selected_lang==37) {lang="tr";}
		    else if (selected_lang==38) {lang="uk";}
		    else if (selected_lang==39) {lang="vi";}
		
		    Locale locale ;
		    // Values 4 and 5 use the Locale constants for simplified and traditional Chinese, so
		    // the codes set for them above are not used.
		    if (selected_lang==4) {locale = Locale.SIMPLIFIED_CHINESE;}
		    else if (selected_lang==5) {locale = Locale.TRADITIONAL_CHINESE;}
		    else locale = new Locale(lang);

		    // Changes the process default locale and this context's resources, so strings loaded
		    // afterwards, including the layout inflated in onCreate, use the chosen language.
		    Locale.setDefault(locale);
		    Configuration config = new Configuration();
		    config.locale = locale;
		    getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

		}
	}    
	/**
	 * Inflates the layout with no parent and passes it to the View overload, so this path also
	 * records the root.
	 */
	@Override
	public void setContentView(int layoutResID) {
	    ViewGroup contentView = (ViewGroup) LayoutInflater.from(this).inflate(layoutResID, null);
	    setContentView(contentView);
	}
	 
	@Override
	public void setContentView(View view) {
		super.setContentView(view);
	    // The cast requires the root view to be a ViewGroup. The recorded view is what onDestroy
	    // later clears.
	    this.m_contentView = (ViewGroup) view;
	}
	 
	/**
	 * Records the root like the other overloads, so every way of setting the content leaves
	 * m_contentView ready for onDestroy.
	 */
	public void setContentView(View view, LinearLayout.LayoutParams params) {
		super.setContentView(view, params);
	    this.m_contentView = (ViewGroup) view;
	}

	
	/**
	 * Clears drawables on every view under the recorded root, then drops the reference so the tree
	 * is not kept by this activity.
	 */
	@Override
        protected void onDestroy() {
	    super.onDestroy();
		if (mAdView!=null)mAdView.destroy();
	    unbindDrawables(m_contentView);
	    this.m_contentView = null;
	    System.gc();
    }
	 
	/**
	 * Goes depth first, children before the view itself. For a leaf view the ViewGroup cast
	 * throws, the exception is caught, and the view still falls through to unbindDrawable.
	 */
	private void unbindDrawables(View view) {
	    if (view!=null) {
	        try{
	        	ViewGroup viewGroup = (ViewGroup) view; 
	            int childCount = viewGroup.getChildCount();
	            for (int index = 0; index < childCount; index++) {
	                View child = viewGroup.getChildAt(index);
	                unbindDrawables(child);
	            }
	        }catch (Exception e) {
	    	}
	        unbindDrawable(view);
	      }
	    }
	 
	/**
	 * Clears the background of any view. For an ImageView it also clears the image; for other
	 * views the cast throws and the exception is ignored.
	 */
	private void unbindDrawable(View view) {
        try{
    		view.setBackgroundDrawable(null);
    	}catch (Exception e) {
	    }
		try{
			ImageView imageView = (ImageView) view;
			imageView.setImageDrawable(null);
			imageView.setBackgroundDrawable(null);
    	}catch (Exception e) {
	    }
	}

}
