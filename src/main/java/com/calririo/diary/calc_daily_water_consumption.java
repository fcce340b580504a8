/*
 * Activity that estimates a daily water intake in liters from sex, body weight and minutes of
 * physical activity, and shows it as text plus a bottle view scaled vertically to the amount. The
 * three inputs live in fields that start at zero (woman, no weight, no minutes). Each input button
 * opens a dialog with wheel pickers; confirming writes the field and calls ShowUI, which
 * recomputes the result and animates the bottle from its previous level. onCreate applies the
 * saved language before inflating the layout, onResume collapses the bottle and then redraws, and
 * onDestroy strips drawables from the view tree that the setContentView overrides record.
 */
package com.calririo.diary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.Locale;
import java.util.Random;

import wheel_lib.OnWheelChangedListener;
import wheel_lib.WheelView;
import wheel_lib.adapters.ArrayWheelAdapter;
import wheel_lib.adapters.NumericWheelAdapter;

public class calc_daily_water_consumption extends Activity {

	TextView MainTitle, textViewResult,textViewKgShort,textViewtime_of_physical_activity,textViewSex,textViewmin,textViewWeight;
	Button id_sex,id_time_of_physical_activity,id_weight;
	
	/**
	 * time_of_physical_activity is in whole minutes (0 to 500, from the wheel), and weight is in
	 * the unit chosen by the weight_unit preference, with one decimal place.
	 */
	float time_of_physical_activity,weight,by_Devine,by_Brock,by_Robinson,by_Lorentz;
	/**
	 * sex_temp is 0 for woman and 1 for man; it is both the wheel index in sexClick and the
	 * formula selector in ShowUI.
	 */
	int sex_temp;

	
	/**
	 * LinearLayoutBottle is the view scaled vertically to picture the amount; it is found by the
	 * LinearLayoutWater id.
	 */
	LinearLayout LinearLayoutBottle;
	
    private SharedPreferences mSettings;
	/**
	 * Them picks, for values 1 to 10, the background drawable of both dialog buttons; any other
	 * value keeps the dialog layout's own backgrounds.
	 */
	int Them=1,color= Color.parseColor("#44230d");//“еплый коричневый
	private AdView mAdView;

	
    /**
     * m_contentView holds the root view set by setContentView so that onDestroy can walk the whole
     * tree.
     */
    private ViewGroup m_contentView = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // The locale must be changed before setContentView, or the layout would inflate its
        // strings in the previous language.
        set_language();
        
        setContentView(R.layout.calc_daily_water_consumption);

 
        // mSettings supplies weight_unit to ShowUI and swonoff to the three dialogs.
        mSettings = PreferenceManager.getDefaultSharedPreferences(
        		calc_daily_water_consumption.this);

        MainTitle = (TextView)findViewById(R.id.MainTitle);
        textViewResult = (TextView)findViewById(R.id.textViewResult);
        LinearLayoutBottle = (LinearLayout)findViewById(R.id.LinearLayoutWater);
        textViewtime_of_physical_activity = (TextView)findViewById(R.id.textViewtime_of_physical_activity);
        textViewSex = (TextView)findViewById(R.id.textViewSex);
        textViewWeight= (TextView)findViewById(R.id.textViewWeight);
        textViewKgShort = (TextView)findViewById(R.id.textViewKgShort);
        textViewmin = (TextView)findViewById(R.id.textViewmin);
       
        
        id_time_of_physical_activity = (Button)findViewById(R.id.id_time_of_physical_activity);
        id_sex = (Button)findViewById(R.id.id_sex); 
        id_weight = (Button)findViewById(R.id.id_weight); 
        
        
        
        // With zero weight and zero minutes ShowUI computes 0, so no result is shown and the
        // bottle stays collapsed until the user enters a value.
        time_of_physical_activity=0;
        weight=0;
        sex_temp=0;

    }
 	
    @Override
    protected void onResume() {
        super.onResume();
		
		// The ad view is resumed only if one exists, so the null check keeps onResume working
		// without it.
		if (mAdView != null) {
		    mAdView.resume();
		}

        // System.gc only asks for a collection; the runtime may ignore it.
        System.gc();
    	 
 			
		// The Y scale goes from 1 to 0, pivoting on the bottom edge. With fill-after the bottle
		// stays collapsed to its bottom edge, unless ShowUI, called after it, has a result and
		// starts its own animation in its place.
		Animation scaleAnimation = new ScaleAnimation(1.0F, 1.0F, 1.0F,0.0F,Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 1F); 
		scaleAnimation.setFillAfter(true);
		scaleAnimation.setDuration(2000);
		scaleAnimation.setStartOffset(500);
		scaleAnimation.setInterpolator(new OvershootInterpolator(2.0f));

		
		LinearLayoutBottle.startAnimation(scaleAnimation);

		// ShowUI must run after the collapse animation starts, so that a positive result's
		// animation replaces it on the same view.
		ShowUI();

    }
    
    @Override
    public void onStart()
    {
      super.onStart();

    }   
    
  
    @Override
    public void onStop()
    {
      super.onStop();

    }	 


    

	/**
	 * now_water_temp is the bottle's last Y scale, so each new animation starts from where the
	 * previous one ended; it starts at 0, an empty bottle.
	 */
	float now_water_temp=0;
    
    

	/**
	 * Maps the stored selected_lang index to a Locale and pushes it into the process default and
	 * the base context's resources.
	 */
	public void set_language()
	{
		int num = PreferenceManager.getDefaultSharedPreferences(this).getInt("selected_lang", 0);
		// Index 0 means no change, so the device locale stays in effect.
		if(num!=0)
		{
			// English is the fallback, so an index outside 1 to 39 also ends up in English.
			Locale locale=new Locale("en");
            
			if(num==1) 		locale=new Locale("ar");
			if(num==2) 		locale=new Locale("bg");
			if(num==3) 		locale=new Locale("ca");
			if(num==4) 		locale=Locale.SIMPLIFIED_CHINESE;
			if(num==5) 		locale=Locale.TRADITIONAL_CHINESE;
			if(num==6) 		locale=new Locale("hr");
			if(num==7) 		locale=new Locale("cs");
			if(num==8) 		locale=new Locale("da");
			if(num==9) 		locale=new Locale("nl");
			if(num==10) 	locale=new Locale("en");
			if(num==11) 	locale=new Locale("et");
			if(num==12) 	locale=new Locale("fi");
			if(num==13) 	locale=Locale.FRENCH;
			if(num==14) 	locale=Locale.GERMAN;
			if(num==15) 	locale=new Locale("el");
			if(num==16) 	locale=new Locale("iw");
			if(num==17) 	locale=new Locale("hi");
			if(num==18) 	locale=new Locale("hu");
			if(num==19) 	locale=new Locale("id");
			if(num==20) 	locale=Locale.ITALIAN;
			if(num==21) 	locale=Locale.JAPANESE;
			if(num==22) 	locale=Locale.KOREAN;
			if(num==23) 	locale=new Locale("lv");
			if(num==24) 	locale=new Locale("lt");
			if(num==25) 	locale=new Locale("no");
			if(num==26) 	locale=new Locale("pl");
			if(num==27) 	locale=new Locale("pt");
			if(num==28) 	locale=new Locale("ro");
			if(num==29) 	locale=new Locale("ru");
			if(num==30) 	locale=new Locale("sr");
			if(num==31) 	locale=new Locale("sk");
			if(num==32) 	locale=new Locale("sl");
			if(num==33) 	locale=new Locale("es");
			if(num==34) 	locale=new Locale("sv");
			if(num==35) 	locale=new Locale("tl");
			if(num==36) 	locale=new Locale("th");
			if(num==37) 	locale=new Locale("tr");
			if(num==38) 	locale=new Locale("uk");
			if(num==39) 	locale=new Locale("vi");
				

			// Both steps are needed: setDefault affects locale-sensitive formatting, while
			// updateConfiguration makes getString and inflated layouts pick the matching
			// resources.
			Locale.setDefault(locale);
			Configuration config = new Configuration();
			config.locale = locale;
			getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        }			
	}

    /**
     * Recomputes the water amount from the current fields, refreshes the button labels and, for a
     * positive result, animates the bottle to the new level.
     */
    public void ShowUI()
	{
		// weight_unit defaults to 1, kilograms; 0 means pounds, which are converted to kilograms
		// below before the formula.
		int WeightType=mSettings.getInt("weight_unit", 1);
		
		if(WeightType==1)
			textViewKgShort.setText(getString(R.string.kilogram_short));
		else 
			textViewKgShort.setText(getString(R.string.pound_short));

		if(sex_temp==0) id_sex.setText(getString(R.string.woman));
		if(sex_temp==1) id_sex.setText(getString(R.string.man));
		// Concatenating a float gives text such as 0.0 or 72.5, so the buttons show the raw stored
		// values.
		id_time_of_physical_activity.setText(""+time_of_physical_activity);
		id_weight.setText(""+weight);

		float         mas = weight;
		 
		double result=0;
		
		// pounds to kilograms
		if(WeightType==0)
		{
			mas=mas*0.45359236f;
		}
		
		
		float time=time_of_physical_activity;
		float result2=0;
		// Minutes become hours, for example 90 minutes gives 1.5.
		time= time/60;
		 
		 
		// Women use 0.03 liters per kilogram plus 0.4 per hour of activity, men 0.04 and 0.6; for
		// example a woman of 70 kg with 60 minutes gets 2.1 + 0.4 = 2.5 liters.
		if(sex_temp==0)
		{
			result2 = 0.03f * mas + 0.4f * time;
			// Multiplying by 10, casting to int and dividing by 10 truncates to one decimal rather
			// than rounding: 2.57 becomes 25 and then 2.5.
			result = (int)(result2*10.0);
			result=result/10;
		}else
		{
			result2 = 0.04f * mas + 0.6f * time;
			result = (int) (result2 * 10.0);
			result = result / 10;
		}
		
		
		if(time>=0&&mas>=0)
		{
			// Only a positive result updates the text and the bottle; a result of 0 leaves the
			// previous text and bottle level on screen.
			if(result>0) 
			{
				
				textViewResult.setText(result+"\n"+getString(R.string.liters_of_water));
				// max is the amount in liters that maps to full bottle height.
				float max=9f;

				
				// For 2.5 liters the scale is 2.5 / 9, about 0.28 of full height; results above 9
				// liters give a scale above 1.
				float new_water_temp=(float)result/max; 
				scaleView(LinearLayoutBottle,now_water_temp,new_water_temp);
				
				// Saving the new scale makes the next call animate from this level instead of from
				// empty.
				now_water_temp=new_water_temp;

			}
			
		}
	}
 
 
	/**
	 * Animates only the Y scale of v from startScaleDown to endScaleDown, pivoting on the bottom
	 * edge so the level rises or falls from the base.
	 */
	public void scaleView(View v, float startScaleDown,float endScaleDown) {
		Animation anim = new ScaleAnimation(
		        1.0f, 1.0f, // Start and end values for the X axis scaling
		        startScaleDown,endScaleDown, // Start and end values for the Y axis scaling
		        Animation.RELATIVE_TO_SELF, 0f, // Pivot point of X scaling
		        Animation.RELATIVE_TO_SELF, 1f); // Pivot point of Y scaling
		// Fill-after keeps the final scale; without it the view would jump back to full layout
		// height when the animation ends.
		anim.setFillAfter(true); 
		anim.setDuration(1000);
		anim.setStartOffset(300);

		// The overshoot interpolator pushes past the target level briefly before settling on it.
		anim.setInterpolator(new OvershootInterpolator(2.0f));

		v.startAnimation(anim);
	}    
	
	
    
    /**
     * Opens a one-wheel dialog for minutes of activity; only the OK button writes the choice back
     * and redraws.
     */
    public void time_of_physical_activityClick(View view) {

    	final Dialog dialog = new Dialog(this);
    	dialog.setContentView(R.layout.calc_dialog_enter_num);
    	
    	// swonoff defaults to true; when on, each dialog opens with a randomly picked window
    	// animation.
    	if(mSettings.getBoolean("swonoff", true))
        {

        	// анимаци¤ по умолчанию
        	Random f1 = new Random();
        	int r=6;
        	// nextInt(6) returns 0 to 5, and each value selects exactly one of the six animation
        	// styles.
        	int l = f1.nextInt(r);
        	if(l==0) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
        	if(l==1) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
        	if(l==2) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
        	if(l==3) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
        	if(l==4) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
        	if(l==5) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;

        }
    	
    	
	    // A transparent window background lets the dialog layout's own shape show without the
	    // default frame.
	    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	    
		Button button = (Button) dialog.findViewById(R.id.button1);
		Button button2 = (Button) dialog.findViewById(R.id.button2);
		
		TextView textView = (TextView) dialog.findViewById(R.id.title);
		textView.setText(getString(R.string.time_of_physical_activity));

		if(Them==1){
			button.setBackgroundResource(R.drawable.start_butt_bg);
			button2.setBackgroundResource(R.drawable.start_butt_bg);
		}
		if(Them==2){
			button.setBackgroundResource(R.drawable.start_butt_bg_blue);
			button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
		}
		if(Them==3){
			button.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		}
		if(Them==4){
			button.setBackgroundResource(R.drawable.start_butt_bg_gray);
			button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
		}
		if(Them==5){
			button.setBackgroundResource(R.drawable.start_butt_bg_green);
			button2.setBackgroundResource(R.drawable.start_butt_bg_green);
		}
		if(Them==6){
			button.setBackgroundResource(R.drawable.start_butt_bg_green1);
			button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
		}
		if(Them==7){
			button.setBackgroundResource(R.drawable.start_butt_bg_pink);
			button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
		}
		if(Them==8){
			button.setBackgroundResource(R.drawable.start_butt_bg_purple);
			button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
		}
		if(Them==9){
			button.setBackgroundResource(R.drawable.start_butt_bg_rad);
			button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
		}
		if(Them==10){
			button.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
		}
		
		final WheelView num1 = (WheelView) dialog.findViewById(R.id.times);

	    
	    // The listener does nothing; the selection is read from the wheel only when OK is pressed.
	    OnWheelChangedListener listener = new OnWheelChangedListener() {
	        @Override
	        public void onChanged(WheelView wheel, int oldValue, int newValue) {
	        }
	    };
	    
		// The wheel offers 0 to 500 minutes, and the adapter highlights index 0, the 0-minute row.
		num1.setViewAdapter(new DateNumericAdapter(this,0,500,0));
		// Because the numeric wheel starts at 0, a minute value is also its index, so the current
		// time preselects its own row.
		num1.setCurrentItem((int)time_of_physical_activity);
	    num1.addChangingListener(listener);
		
		
		// OK closes the dialog, stores the picked minutes and recomputes, so the result and bottle
		// follow at once.
		button.setOnClickListener(new View.OnClickListener() {

		    @Override
		    public void onClick(View v) {
		    dialog.dismiss();
		    	
		    	
			    time_of_physical_activity = (float)num1.getCurrentItem();
			    
			    ShowUI();
				  
		    }
		});
		
		// Cancel only closes the dialog; the stored value and display stay unchanged.
		button2.setOnClickListener(new View.OnClickListener() {

		    @Override
		    public void onClick(View v) {
		    dialog.dismiss();

		    }
		});
	
		dialog.show();   	    	
    }



    
    /**
     * Opens a two-wheel dialog for weight, one wheel for the whole part and one for the tenths,
     * combined on OK.
     */
    public void weightClick(View view) {

    	final Dialog dialog = new Dialog(this);
    	dialog.setContentView(R.layout.calc_dialog_enter_float_num);
    	
    	
    	if(mSettings.getBoolean("swonoff", true))
        {

        	// анимаци¤ по умолчанию
        	Random f1 = new Random();
        	int r=6;
        	int l = f1.nextInt(r);
        	if(l==0) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
        	if(l==1) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
        	if(l==2) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
        	if(l==3) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
        	if(l==4) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
        	if(l==5) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;

        }
	    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	    
		Button button = (Button) dialog.findViewById(R.id.button1);
		Button button2 = (Button) dialog.findViewById(R.id.button2);
		
		TextView textView = (TextView) dialog.findViewById(R.id.title);
		textView.setText(getString(R.string.weight));

		if(Them==1){
			button.setBackgroundResource(R.drawable.start_butt_bg);
			button2.setBackgroundResource(R.drawable.start_butt_bg);
		}
		if(Them==2){
			button.setBackgroundResource(R.drawable.start_butt_bg_blue);
			button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
		}
		if(Them==3){
			button.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		}
		if(Them==4){
			button.setBackgroundResource(R.drawable.start_butt_bg_gray);
			button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
		}
		if(Them==5){
			button.setBackgroundResource(R.drawable.start_butt_bg_green);
			button2.setBackgroundResource(R.drawable.start_butt_bg_green);
		}
		if(Them==6){
			button.setBackgroundResource(R.drawable.start_butt_bg_green1);
			button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
		}
		if(Them==7){
			button.setBackgroundResource(R.drawable.start_butt_bg_pink);
			button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
		}
		if(Them==8){
			button.setBackgroundResource(R.drawable.start_butt_bg_purple);
			button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
		}
		if(Them==9){
			button.setBackgroundResource(R.drawable.start_butt_bg_rad);
			button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
		}
		if(Them==10){
			button.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
		}
		
		final WheelView num1 = (WheelView) dialog.findViewById(R.id.num1);
		final WheelView num2 = (WheelView) dialog.findViewById(R.id.num2);
	    
	    OnWheelChangedListener listener = new OnWheelChangedListener() {
	        @Override
	        public void onChanged(WheelView wheel, int oldValue, int newValue) {
	        }
	    };
	    
	    // The tenths labels sit at indices 0 to 9, so a wheel index equals the tenths digit.
	    String OC[] = {".0", ".1",".2",".3",".4",".5",".6",".7",".8",".9" };
	    
		// The whole-number wheel covers 0 to 300 in the current unit; the cast preselects the
		// integer part of the weight.
		num1.setViewAdapter(new DateNumericAdapter(this,0,300,0));
		num1.setCurrentItem((int)weight);
	    num1.addChangingListener(listener);

	    
	    // Extracts the tenths digit: for 72.5, 725 minus 720 gives 5, which selects .5.
	    int num2_current=(int)(weight*10)-(((int)weight)*10);

	    // The adapter highlights the row of the current tenths digit in blue and bold.
	    num2.setViewAdapter(new DateArrayAdapter(this, OC, num2_current));
	    num2.setCurrentItem(num2_current);
	    num2.addChangingListener(listener);
		
		
		button.setOnClickListener(new View.OnClickListener() {

		    @Override
		    public void onClick(View v) {
		    dialog.dismiss();
		    	
		    	
		    	// Rebuilds the weight from both wheels, for example index 72 and index 5 give 72 +
		    	// 0.5 = 72.5.
		    	weight = num1.getCurrentItem()+((float)num2.getCurrentItem())/(float)10;			    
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
     * Opens the same one-wheel dialog layout used for minutes, but fills the wheel with the two
     * sex labels.
     */
    public void sexClick(View view) {

    	final Dialog dialog = new Dialog(this);
    	dialog.setContentView(R.layout.calc_dialog_enter_num);
    	
    	if(mSettings.getBoolean("swonoff", true))
        {

        	// анимаци¤ по умолчанию
        	Random f1 = new Random();
        	int r=6;
        	int l = f1.nextInt(r);
        	if(l==0) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
        	if(l==1) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
        	if(l==2) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
        	if(l==3) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
        	if(l==4) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
        	if(l==5) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;

        }
	    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	    
		Button button = (Button) dialog.findViewById(R.id.button1);
		Button button2 = (Button) dialog.findViewById(R.id.button2);
		
		TextView textView = (TextView) dialog.findViewById(R.id.title);
		textView.setText(getString(R.string.sex));

		if(Them==1){
			button.setBackgroundResource(R.drawable.start_butt_bg);
			button2.setBackgroundResource(R.drawable.start_butt_bg);
		}
		if(Them==2){
			button.setBackgroundResource(R.drawable.start_butt_bg_blue);
			button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
		}
		if(Them==3){
			button.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		}
		if(Them==4){
			button.setBackgroundResource(R.drawable.start_butt_bg_gray);
			button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
		}
		if(Them==5){
			button.setBackgroundResource(R.drawable.start_butt_bg_green);
			button2.setBackgroundResource(R.drawable.start_butt_bg_green);
		}
		if(Them==6){
			button.setBackgroundResource(R.drawable.start_butt_bg_green1);
			button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
		}
		if(Them==7){
			button.setBackgroundResource(R.drawable.start_butt_bg_pink);
			button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
		}
		if(Them==8){
			button.setBackgroundResource(R.drawable.start_butt_bg_purple);
			button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
		}
		if(Them==9){
			button.setBackgroundResource(R.drawable.start_butt_bg_rad);
			button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
		}
		if(Them==10){
			button.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
		}
		
		final WheelView num1 = (WheelView) dialog.findViewById(R.id.times);

	    
	    OnWheelChangedListener listener = new OnWheelChangedListener() {
	        @Override
	        public void onChanged(WheelView wheel, int oldValue, int newValue) {
	        }
	    };
	    
	    // The order woman then man matches sex_temp, so a wheel index can be stored directly.
	    String months[] = {getString(R.string.woman), getString(R.string.man) };
	 
	    // The current sex is both highlighted and preselected.
	    num1.setViewAdapter(new DateArrayAdapter(this, months, sex_temp));
	    num1.setCurrentItem(sex_temp);

	    num1.addChangingListener(listener);
		
		
		button.setOnClickListener(new View.OnClickListener() {

		    @Override
		    public void onClick(View v) {
		    dialog.dismiss();
		    	
			    // The index 0 or 1 becomes sex_temp and drives the formula choice in ShowUI.
			    sex_temp = num1.getCurrentItem();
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
	 * Text wheel adapter that draws items in sans-serif at size 20 and marks the row whose index
	 * equals currentValue in bold blue.
	 */
	private class DateArrayAdapter extends ArrayWheelAdapter<String> {
	    // Index of current item
	    int currentItem;
	    // Index of item to be highlighted
	    int currentValue;

	    public DateArrayAdapter(Context context, String[] items, int current) {
	        super(context, items);
	        this.currentValue = current;
	        setTextSize(20);
	    }

	    @Override
	    protected void configureTextView(TextView view) {
	        super.configureTextView(view);
	        view.setTypeface(Typeface.SANS_SERIF);
	        // The highlight is chosen per row by comparing the index last passed to getItem with
	        // the index given at construction.
	        if (currentItem == currentValue) {
	            view.setTextColor(0xFF0000F0);
	            view.setTypeface(view.getTypeface(), Typeface.BOLD);
	        }
	    }

	    @Override
	    public View getItem(int index, View cachedView, ViewGroup parent) {
	        // Recording the index before delegating lets configureTextView tell which row it is
	        // styling.
	        currentItem = index;
	        return super.getItem(index, cachedView, parent);
	    }
	}
	
	/**
	 * Numeric Wheel adapter.
	 */
	private class DateNumericAdapter extends NumericWheelAdapter {
	    // Index of current item
	    int currentItem;
	    // Index of item to be highlighted
	    int currentValue;

	    /**
	     * Numeric wheel adapter with the same row highlighting, but in blue only, without bold.
	     */
	    public DateNumericAdapter(Context context, int minValue, int maxValue, int current) {
	        super(context, minValue, maxValue);
	        this.currentValue = current;
	        setTextSize(20);
	    }

	    @Override
	    protected void configureTextView(TextView view) {
	        super.configureTextView(view);
	        // The colour is set before the typeface, and the typeface call does not reset it, so
	        // highlighted rows stay blue.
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

    /**
     * Inflates the layout with no parent and routes it through the View overload, so the root is
     * always recorded in m_contentView.
     */
    @Override
    public void setContentView(int layoutResID) {
        ViewGroup contentView = (ViewGroup) LayoutInflater.from(this).inflate(
                layoutResID, null);
        setContentView(contentView);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // The root is stored as a ViewGroup; a non-group root passed here would fail the cast.
        m_contentView = (ViewGroup) view;
    }

    /**
     * This overload takes LinearLayout.LayoutParams, so calls with that parameter type land here
     * and also record the root.
     */
    public void setContentView(View view, LinearLayout.LayoutParams params) {
        super.setContentView(view, params);
        m_contentView = (ViewGroup) view;
    }

    @Override
    protected void onDestroy() {
		super.onDestroy();
		if (mAdView != null)
        {
            mAdView.destroy();
        }
        // Drawables are cleared after the ad view is destroyed, and the root reference is dropped
        // so the tree can be collected.
        nullViewDrawablesRecursive(m_contentView);
		m_contentView = null;
		System.gc();
    }

    /**
     * Walks the tree depth first, clearing each child's drawables before its parent's.
     */
    private void nullViewDrawablesRecursive(View view) {
        if (view != null) {
            try {
                // For a view that is not a ViewGroup the cast throws ClassCastException, which the
                // empty catch swallows, so leaf views skip the loop.
                ViewGroup viewGroup = (ViewGroup) view;
                int childCount = viewGroup.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    nullViewDrawablesRecursive(viewGroup.getChildAt(index));
                }
            } catch (Exception e) {}

            // Runs for every non-null view, whether or not it had children.
            nullViewDrawable(view);
        }
    }

    /**
     * Detaches the background of any view and, for image views, also the image drawable, so the
     * drawables no longer hold references to the views.
     */
    private void nullViewDrawable(View view) {
        try {
            view.setBackgroundDrawable(null);
        } catch (Exception e) {}

        try {
            // For views that are not ImageView the cast throws, and the empty catch leaves only
            // the background cleared.
            ImageView imageView = (ImageView) view;
            imageView.setImageDrawable(null);
            imageView.setBackgroundDrawable(null);
        } catch (Exception e) {}
    }	

}
