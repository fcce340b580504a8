/*
 * Ideal-weight calculator screen. The user picks height, wrist size, an age band and sex from
 * wheel dialogs, and four formulas turn those inputs into ideal-weight estimates shown in one text
 * view. onCreate applies the saved language before inflating the layout and sets the starting
 * inputs. onResume applies the saved theme and then calls ShowUI, which reads the unit settings,
 * converts inputs to centimetres, and computes and formats each estimate. Each click handler opens
 * a dialog; on OK it writes the chosen value into the shared input fields and calls ShowUI again,
 * while Cancel leaves the fields unchanged. The root view stored by the setContentView overrides
 * has its drawables cleared in onDestroy.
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
 * All inputs and results live in instance fields, so the dialogs' click listeners and ShowUI read
 * and write the same state on the UI thread.
 */
public class calc_ideal_weight extends Activity {
    TextView MainTitle;
    /**
     * Receives either the theme background from set_Them or the background photo when that option
     * is on.
     */
    LinearLayout root_layout;
    /**
     * Holds the resolved theme number after set_Them runs, which replaces a stored 99 with a
     * random pick from 1 to 10. The picker dialogs read it to style their buttons, so the buttons
     * match the background chosen in that same pass.
     */
    int Them = 1;
    
    /**
     * Text colour applied by set_Them. Its initial value equals the theme-1 colour, and a theme
     * number outside 1 to 10 keeps whatever value was set last.
     */
    int color = Color.parseColor("#44230d"); 
          
    /**
     * Root of the inflated layout, recorded by the setContentView overrides so onDestroy can walk
     * the whole view tree.
     */
    private ViewGroup m_contentView = null;
    
    private AdView mAdView;

    private SharedPreferences mSettings;
    
    /**
     * growth and wrist_size hold the values as entered: inches when the length_unit setting is 1,
     * centimetres otherwise. Switching the unit does not rescale them; the same number is simply
     * read in the other unit. The by_ fields are the results, rewritten on every ShowUI call and
     * cut to one decimal when positive.
     */
    float growth, wrist_size, by_Brock, by_Lorentz, by_Robinson, by_Devine;   
    /**
     * age_temp is a band index: 0 is "< 20", 1 is "20 - 40", 2 is "> 40". sex_temp is 0 for woman
     * and 1 for man, matching the order of the wheel entries in ageClick and sexClick.
     */
    int age_temp, sex_temp;
    
    /**
     * Text views recoloured by set_Them. textViewGenderResult also receives the combined text of
     * all four estimates from ShowUI.
     */
    TextView textViewGenderResult, textViewGrowth, textViewAge, 
	     textViewWristSize, textViewCentimetreShort, textViewCentimetreShort1, textViewSex;
    
    /**
     * Buttons that display the current inputs. ShowUI rewrites their text after every change.
     */
    Button id_growth, id_age, id_wrist_size, id_sex;

	
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Must run before setContentView so the strings inflated into the layout come from the
        // chosen locale's resources.
        set_language();
        
        setContentView(R.layout.calc_ideal_weight);  
        
        // Default preferences, read later by set_Them, ShowUI and the dialogs for the theme,
        // units, photo and animation flags.
        mSettings = PreferenceManager.getDefaultSharedPreferences(this);
        
        MainTitle = (TextView)findViewById(R.id.MainTitle);         
        root_layout = (LinearLayout)findViewById(R.id.root_layout);
        
        
        textViewGenderResult = (TextView)findViewById(R.id.textViewGenderResult);   
        textViewGrowth = (TextView)findViewById(R.id.textViewGrowth);
        textViewAge = (TextView)findViewById(R.id.textViewAge);
        textViewWristSize = (TextView)findViewById(R.id.textViewWristSize);
        textViewCentimetreShort = (TextView)findViewById(R.id.textViewCentimetreShort);
        textViewCentimetreShort1 = (TextView)findViewById(R.id.textViewCentimetreShort1);
        textViewSex = (TextView)findViewById(R.id.textViewSex);
        
        id_growth = (Button)findViewById(R.id.id_growth);
        id_age = (Button)findViewById(R.id.id_age);
        id_wrist_size = (Button)findViewById(R.id.id_wrist_size);
        id_sex = (Button)findViewById(R.id.id_sex);
        
        // Starting inputs. Zero height and wrist make every formula come out zero or negative, so
        // the first ShowUI shows a dash for all four. Age starts in the middle band and sex starts
        // as woman.
        growth = 0;
        wrist_size = 0;
        age_temp = 1;
        sex_temp = 0;
    }


    @Override
    protected void onResume() { 
	    super.onResume();
	 
        if (mAdView != null) {
            mAdView.resume();
        }
        
        System.gc();
        
        // Theme and results are refreshed on every resume, so theme, unit and photo settings
        // changed elsewhere show up on return. The inputs entered on this screen are kept.
        set_Them(); // set theme
        
        ShowUI();       
    } 
    
    
    
    
    @Override
    public void onStart() {
	    super.onStart(); 
    }

    
    @Override
    public void onStop() {
	    super.onStop(); 
    }
    
    public void set_Them(){  
          
	    
	    // A stored 99 picks a random theme from 1 to 10 on every call, so each resume can show a
	    // different background. The picked number replaces Them, and the dialog buttons then use
	    // it.
	    Them = mSettings.getInt("them", 1);     
		  
	    if(Them == 99){
	    	Random rand_x = new Random(); 
	    	Them = rand_x.nextInt(10) + 1;
	    }
	    
    	// Each branch sets the background, the text colour and an opaque white or black shadow on
    	// the result text. A number outside 1 to 10 matches no branch and leaves the previous
    	// background and colour in place.
    	if(Them == 1){
    	  root_layout.setBackgroundResource(R.drawable.background);
    	  
    	  color = Color.parseColor("#44230d");   	 
          
 	      textViewGenderResult.setShadowLayer(7, 0, 0, 0xFFFFFFFF); 
      
    	}else if(Them == 2){
    	  root_layout.setBackgroundResource(R.drawable.background_blue);
    	  
    	  color = Color.parseColor("#ffffff");
    	  
    	  textViewGenderResult.setShadowLayer(7, 0, 0, 0xFF000000);  
      
    	}else if(Them == 3){
    	  root_layout.setBackgroundResource(R.drawable.background_blue1);
    	  
     	  color = Color.parseColor("#44230d");
     	  
    	  textViewGenderResult.setShadowLayer(7, 0, 0, 0xFFFFFFFF); 
    	  
        }else if(Them == 4){    		
    	  root_layout.setBackgroundResource(R.drawable.background_gray); 
    	  
     	  color = Color.parseColor("#f6a874");
     	  
    	  textViewGenderResult.setShadowLayer(7, 0, 0, 0xFF000000); 
    	  
    	}else if(Them == 5){
    	  root_layout.setBackgroundResource(R.drawable.background_green);   
    	  
    	  color = Color.parseColor("#44230d");
    	   
    	  textViewGenderResult.setShadowLayer(7, 0, 0, 0xFFFFFFFF); 
    	}else if(Them == 6){
    	  root_layout.setBackgroundResource(R.drawable.background_green1); 
    	  
    	  color = Color.parseColor("#ffffff");
    	  
    	  textViewGenderResult.setShadowLayer(7, 0, 0, 0xFF000000); 
    	  
    	}else if(Them == 7){
      	  root_layout.setBackgroundResource(R.drawable.background_pink); 
      	  
          color = Color.parseColor("#f6a874");
          
          textViewGenderResult.setShadowLayer(7, 0, 0, 0xFF000000); 
          
      	}else if(Them == 8){
      	  root_layout.setBackgroundResource(R.drawable.background_purple); 
      	  
          color = Color.parseColor("#44230d");
                    
          textViewGenderResult.setShadowLayer(7, 0, 0, 0xFFFFFFFF); 
      	}else if(Them == 9){
        	  root_layout.setBackgroundResource(R.drawable.background_rad);  
        	  
              color = Color.parseColor("#ffffff");
              
              textViewGenderResult.setShadowLayer(7, 0, 0, 0xFF000000); 
        }else if(Them == 10){
      	  root_layout.setBackgroundResource(R.drawable.background_yellow);   
      	  
          color = Color.parseColor("#ffffff");
          textViewGenderResult.setShadowLayer(7, 0, 0, 0xFF000000); 
      	}
    	
    	

        // Applied after the branches so every labelled text view takes the colour chosen above,
        // including the unit labels.
        MainTitle.setTextColor(color);   
        textViewGenderResult.setTextColor(color);
	    textViewGrowth.setTextColor(color);
	    textViewAge.setTextColor(color);
	    textViewWristSize.setTextColor(color);
	    textViewCentimetreShort.setTextColor(color);
	    textViewCentimetreShort1.setTextColor(color);
	    textViewSex.setTextColor(color);
  
	     	    
	    //background_photo
	    Boolean background_photo = false;
	    // When the photo option is on and the file exists, the image replaces the theme background
	    // while the theme text colour still applies. If the file is absent, the theme background
	    // set above stays.
	    background_photo = mSettings.getBoolean("background_photo", false);
	    if (background_photo) {
	    	File file_back = new File("/sdcard/WomanDiaryPro/bg.jpg");
		    	
	    	if (file_back.exists()){
		
				BitmapDrawable bg_image = new BitmapDrawable("/sdcard/WomanDiaryPro/bg.jpg");
				        
				root_layout.setBackgroundDrawable(bg_image); 
				 	
					
		 	}
	    }
 	     	    
    }
    
    /**
     * Reads selected_lang, the position in the language list, and switches the app locale. A value
     * of 0 leaves the device locale in place and skips the configuration update entirely.
     */
    public void set_language(){
    	Locale locale = null;
    	
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this); 
        
        int sel_language = settings.getInt("selected_lang", 0);
  
    
        // Indices 1 to 39 map to the language codes below. Any other non-zero index keeps this
        // default, so the locale becomes English.
        String string_lang = "en"; // default language - english
        
        if(sel_language != 0){ // selected language
                 	
                //sel_language - number of language in spinner 
        	    if (sel_language == 1){ 
        		   string_lang = "ar"; // arabic
        		   
        	    }else if (sel_language == 2){ 
        		   string_lang = "bg"; // bulgarian
        		   
        	    }else if (sel_language == 3){ 
        		   string_lang = "ca"; // Catalan
        		   
        	    }else if (sel_language == 4){ 
        		   string_lang = "zh-rCN";// Chinese Simplified
        		   
        	    }else if (sel_language == 5){ 
        		   string_lang = "zh-rTW"; // Chinese Traditional
        		   
        	    }else if (sel_language == 6){ 
        		   string_lang = "hr"; //Croatian
        		      
        	    }else if (sel_language == 7){ 
        		   string_lang = "cs"; //Czech
        		      
        	    }else if (sel_language == 8){ 
        		   string_lang = "da"; //Danish
        		      
        	    }else if (sel_language == 9){ 
        		   string_lang = "nl"; //Dutch
        		      
        	    }else if (sel_language == 10){ 
        		   string_lang = "en"; //English
        		      
        	    }else if (sel_language == 11){ 
        		   string_lang = "et"; // Estonian
        		      
        	    }else if (sel_language == 12){ 
        		   string_lang = "fi"; //Finnish
        		      
        	    }else if (sel_language == 13){ 
        		   string_lang = "fr"; //French
        		      
        	    }else if (sel_language == 14){ 
        		   string_lang = "de"; //German
        		      
        	    }else if (sel_language == 15){ 
        		   string_lang = "el"; //Greek
        		      
        	    }else if (sel_language == 16){ 
        		   string_lang = "iw"; //Hebrew
        		      
        	    }else if (sel_language == 17){ 
        		   string_lang = "hi"; //Hindi
        		      
        	    }else if (sel_language == 18){ 
        		   string_lang = "hu"; //Hungarian
        		      
        	    }else if (sel_language == 19){ 
        		   string_lang = "id"; //Indonesian
        		      
        	    }else if (sel_language == 20){ 
        		   string_lang = "it"; //Italian
        		      
        	    }else if (sel_language == 21){ 
        		   string_lang = "ja"; //Japanese
        		      
        	    }else if (sel_language == 22){ 
        		   string_lang = "ko"; //Korean
        		      
        	    }else if (sel_language == 23){ 
        		   string_lang = "lv"; //Latvian       		      
        		      
        	    }else if (sel_language == 24){ 
        		   string_lang = "lt"; //Lithuanian
        		      
        	    }else if (sel_language == 25){ 
        		   string_lang = "no"; //Norwegian (no = Norwegian Bokmål)
        		      
        	    }else if (sel_language == 26){ 
        		   string_lang = "pl"; //Polish
        		      
        	    }else if (sel_language == 27){ 
        		   string_lang = "pt"; //Portuguese
        		      
        	    }else if (sel_language == 28){ 
        		   string_lang = "ro"; //Romanian
        		      
        	    }else if (sel_language == 29){ 
        		   string_lang = "ru"; //Russian
        		      
        	    }else if (sel_language == 30){ 
        		   string_lang = "sr"; //Serbian
        		      
        	    }else if (sel_language == 31){ 
        		   string_lang = "sk"; //Slovak
        		      
        	    }else if (sel_language == 32){ 
        		   string_lang = "sl"; //Slovenian
        		      
        	    }else if (sel_language == 33){ 
        		   string_lang = "es"; //Spanish
        		      
        	    }else if (sel_language == 34){ 
        		   string_lang = "sv"; //Swedish
        		      
        	    }else if (sel_language == 35){ 
        		   string_lang = "tl"; //Tagalog
        		      
        	    }else if (sel_language == 36){ 
        		   string_lang = "th"; //Thai
        		      
        	    }else if (sel_language == 37){ 
        		   string_lang = "tr"; //Turkish
        		      
        	    }else if (sel_language == 38){ 
        		   string_lang = "uk"; //Ukrainian
        		      
        	    }else if (sel_language == 39){ 
        		   string_lang = "vi"; //Vietnamese
        	    }	
        	    
        	    
        	    // The two Chinese entries use the predefined locales that carry a region, instead
        	    // of the codes held in string_lang, which every other index passes straight to the
        	    // Locale constructor.
        	    if (sel_language == 4 ) { // Chinese Simplified
            	   
           	          locale = Locale.SIMPLIFIED_CHINESE;
           	                          	    
            	} else if (sel_language == 5 ) { // Chinese Traditional
            	    
            	      locale = Locale.TRADITIONAL_CHINESE;
            	                       
            	} else {        	                  
            	       locale = new Locale(string_lang);
            	}        	
        	

            // Both the JVM default locale and the base context's resource configuration are
            // updated, so getString calls and later inflation resolve in the selected language.
            Locale.setDefault(locale); // set new locale as default
            
            Configuration config = new Configuration();
            
            config.locale = locale; // set config locale as selected locale
            
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        	
        	
        }
 	        	
        
    }

    
    /**
     * Rebuilds the whole screen from the fields: unit labels, button texts, then all four
     * estimates joined into one multi-line string. Called on resume and after each OK in a dialog.
     */
    public void ShowUI(){
	   
        // length_unit 1 (the default) means inches. weight_unit 1 (the default) means kilograms,
        // and only 0 triggers the conversion to pounds below.
        int length_unit = 1;
        length_unit = mSettings.getInt("length_unit", 1);
        
        int weight_unit = 1;
        weight_unit = mSettings.getInt("weight_unit", 1);

        
        // Both unit labels follow length_unit, so height and wrist size are always shown in the
        // same unit.
        textViewCentimetreShort.setText(length_unit == 1 ? getString(R.string.inch) : getString(R.string.centimetre_short) );
        textViewCentimetreShort1.setText(length_unit == 1 ? getString(R.string.inch) : getString(R.string.centimetre_short) );
 
        // Button texts show the raw stored floats, for example "0.0" at start or "170.5" after
        // picking 170 and .5.
        id_growth.setText(growth + ""); 
        id_wrist_size.setText(wrist_size + ""); 
	    
        // The age and sex labels cover exactly the indices the dialogs can produce.
        if(age_temp == 0){	    
            id_age.setText("< 20"); 
        }else if(age_temp == 1){	    
            id_age.setText("20 - 40"); 
        }else if(age_temp == 2){	    
            id_age.setText("> 40"); 	
        }
        
        if(sex_temp == 0){
            id_sex.setText(getString(R.string.woman) );
        }else if(sex_temp == 1){
            id_sex.setText(getString(R.string.man) );	
        }
	    

        
        //start calculation    
        float wrist_size_ = 0;    // cm
        float growth_ = 0;        // cm
        
        // All formulas work in centimetres, so inch input is scaled by 2.54 first. For example, 67
        // in becomes 170.18 cm.
        if (length_unit == 1) {
        	
        	wrist_size_ = wrist_size * 2.54f;  // inch => cm
        	growth_ = growth * 2.54f;          // inch => cm
       
        }else{
    
        	wrist_size_ = wrist_size;    // cm     
        	growth_ = growth;            // cm 	
        }
        
        
        
       //by_Brock
	   if (growth_ < 165){
		   // Brock base is height minus 100 below 165 cm, minus 105 from 165 to 175 inclusive, and
		   // minus 110 above. The three tests cover every height, so 170 cm gives 65.
		   by_Brock = growth_ - 100;
  
	   }else if (growth_ >= 165 && growth_ <= 175){
		   by_Brock = growth_ - 105;
		
	   }else if (growth_ > 175 ){
		   by_Brock = growth_ - 110;  
		   
	   }
	   
	   // Wrist adjustment: under 14 cm takes 5 percent off, 14 to 18 cm leaves the value as is,
	   // and over 18 cm adds 5 percent.
	   if (wrist_size_ < 14){
		   by_Brock = by_Brock  - by_Brock * 0.05f;
		  
	   }else if ((wrist_size_ >= 14) && (wrist_size_ <= 18) ){
		   by_Brock = by_Brock;
		   
	   }else if (wrist_size_ > 18 ){
		   by_Brock = by_Brock  + by_Brock * 0.05f; 
		   
	   }
	   
	   
	   // A zero wrist forces Brock to 0. The later percentage steps keep it at 0, so the output
	   // shows a dash until a wrist size is entered.
	   if (wrist_size_ == 0){
		   by_Brock = 0;
	   }
	   
	   
	   
	   // The age band adds 0, 2 or 5 percent, and the woman setting then takes 1 percent off.
	   // Worked example with 170 cm, a 16 cm wrist, band 1 and woman: 65 × 1.02 = 66.3, then ×
	   // 0.99 ≈ 65.64, shown as 65.6 kg.
	   if (age_temp == 0){
		   by_Brock = by_Brock;
	   }else if (age_temp == 1){
		   by_Brock = by_Brock + by_Brock * 0.02f ;
	   }else if (age_temp == 2){
		   by_Brock = by_Brock + by_Brock * 0.05f ;
	   }
	   
	   
	   if (sex_temp == 0){
		   by_Brock = by_Brock - by_Brock * 0.01f ;
	   }
	   
	   
	   
	   // Results are computed in kilograms, and dividing by the kilogram mass of one pound gives
	   // pounds. For example, 60 kg becomes about 132.28 lb before the one-decimal cut.
	   if (weight_unit == 0){ // convert weight to pound
		   by_Brock = by_Brock / 0.45359236f;
	   }
	   
        
       //by_Lorentz
	   by_Lorentz = (growth_ - 100) - ((growth_ - 150)/2f); 
	   
	   // The Lorentz value computed above is height − 100 − (height − 150)/2 and ignores wrist,
	   // age and sex. At 170 cm it is 70 − 10 = 60 kg before this unit step.
	   if (weight_unit == 0){ // convert weight to pound
		   by_Lorentz = by_Lorentz / 0.45359236f;
	   }
	   
	   
       //by_Devine

	   // growth in inches (1 cm = 0.394 inch) above 60 inches (5 feet)
	   if (sex_temp == 0){
		   
		   // Devine turns centimetres into inches with 0.394 and adds a fixed amount per inch over
		   // 60 to a base. At 170 cm the excess is 66.98 − 60 = 6.98, so the woman value is 45.5 +
		   // 6.98 × 2.3 ≈ 61.55. Only sex_temp 0 or 1 assigns a new value.
		   by_Devine = 45.5f + ((growth_ * 0.394f) - 60) * 2.3f ; // woman
		   
	   }else if (sex_temp == 1){
		   
		   by_Devine = 50 + ((growth_ * 0.394f) - 60) * 2.3f ; // man
		   
	   }
	   
	   
	   if (weight_unit == 0){ // convert weight to pound
		   by_Devine = by_Devine / 0.45359236f;
	   }
	   
	   
	   
       //by_Robinson 	
	   if (sex_temp == 0){
		   
		   // Robinson uses the same inch excess with its own base and slope per sex. At 170 cm a
		   // woman gets 49 + 6.98 × 1.7 ≈ 60.87, and a man gets 52 + 6.98 × 1.9 ≈ 65.26.
		   by_Robinson = 49 + ((growth_ * 0.394f) - 60) * 1.7f ; // woman
		   
	   }else if (sex_temp == 1){
		   
		   by_Robinson = 52 + ((growth_ * 0.394f) - 60) * 1.9f ; // man
		   
	   }	   
	   
	   
	   if (weight_unit == 0){ // convert weight to pound
		   by_Robinson = by_Robinson / 0.45359236f;
	   } 
	   
	   String kg_or_lb;
	   
	   // The unit label uses the weight_unit test for 1, while the conversions above test for 0.
	   if (weight_unit == 1){
		   kg_or_lb = getString(R.string.kilogram_short);
	   }else{
		   kg_or_lb = getString(R.string.pound_short);
	   }
	   

       
       
       String string_result;
       
       // Each positive estimate is cut, not rounded, to one decimal by multiplying by 10, casting
       // to int and dividing back, for example 61.554 → 615 → 61.5. Zero or negative estimates,
       // such as all four at the starting inputs, print only the label and a dash.
       if(by_Brock > 0){

    	   by_Brock = (int)(by_Brock * 10);
    	   by_Brock = by_Brock / 10f;
    	   
		   string_result = getString(R.string.by_Brock) +  ": " + by_Brock + " " + kg_or_lb;
       }else{

		   string_result = getString(R.string.by_Brock) + " - ";
       }
       
       if(by_Lorentz > 0){

    	   by_Lorentz = (int)(by_Lorentz * 10);
    	   by_Lorentz = by_Lorentz / 10f;
    	   
		   string_result = string_result + "\n" + 
				   getString(R.string.by_Lorentz) +  ": " + by_Lorentz + " " + kg_or_lb;
       }else{
    	   
		   string_result = string_result + "\n" + getString(R.string.by_Lorentz) + " - ";
       }
       
       
       
       if(by_Devine > 0){
    	   
    	   by_Devine = (int)(by_Devine * 10);
    	   by_Devine = by_Devine / 10f;     	   
    	   
		   string_result = string_result + "\n" + getString(R.string.by_Devine) + ": " + by_Devine + " " + kg_or_lb;
       }else{
    	   
		   string_result = string_result + "\n" + getString(R.string.by_Devine) + " - ";
       }
       
       
       if(by_Robinson > 0){

    	   by_Robinson = (int)(by_Robinson * 10);
    	   by_Robinson = by_Robinson / 10f;
    	   
		   string_result = string_result + "\n" + 
				   getString(R.string.by_Robinson) +  ": " + by_Robinson + " " + kg_or_lb;
       }else{
    	   
		   string_result = string_result + "\n" + getString(R.string.by_Robinson) + " - ";
       }
       
 
	   // One text view holds all four lines, in the order Brock, Lorentz, Devine, Robinson.
	   textViewGenderResult.setText(string_result);
	    
    }
    
    
    /**
     * Opens the two-wheel number dialog for height. The left wheel gives the whole part from 0 to
     * 300 and the right wheel gives the first decimal. OK stores whole + decimal/10 and
     * recomputes; Cancel only closes the dialog.
     */
    public void growthClick(View v) {

		final Dialog dialog = new Dialog(calc_ideal_weight.this);
		
		dialog.setContentView(R.layout.calc_dialog_enter_float_num);
		
		Boolean swonoff = false;
		// Dialog animations default to on. nextInt(6) yields 0 to 5, which picks one of the six
		// animation styles at random.
		swonoff = mSettings.getBoolean("swonoff", true);
		
		
		
		
		if(swonoff){
                
                Random rand_x = new Random();     
		        int i = rand_x.nextInt(6) + 0; 
		        if (i == 0){ 
		            dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1; 
		        }else if (i == 1){ 
		        	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2; 
		        }else if (i == 2){ 
		        	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3; 
		        }else if (i == 3){ 
		        	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4; 
		        }else if (i == 4){ 
		        	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5; 
		        }else if (i == 5){ 
		        	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6; 
		        }    
	      
		} 
		
		// The transparent window background leaves only the dialog layout's own drawing visible.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		

		Button button1 = (Button) dialog.findViewById(R.id.button1);
		Button button2 = (Button) dialog.findViewById(R.id.button2);
		TextView title = (TextView) dialog.findViewById(R.id.title);
		
		
		title.setText(getString(R.string.growth));
		
		// Them here is the resolved number from the last set_Them, so the buttons match the
		// background even when the setting is random.
		if (Them == 1){
			button1.setBackgroundResource(R.drawable.start_butt_bg); 
			button2.setBackgroundResource(R.drawable.start_butt_bg);
		}else if (Them == 2){
			button1.setBackgroundResource(R.drawable.start_butt_bg_blue); 
			button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
		}else if (Them == 3){
			button1.setBackgroundResource(R.drawable.start_butt_bg_blue1); 
			button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		}else if (Them == 4){
			button1.setBackgroundResource(R.drawable.start_butt_bg_gray); 
			button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
		}else if (Them == 5){
			button1.setBackgroundResource(R.drawable.start_butt_bg_green); 
			button2.setBackgroundResource(R.drawable.start_butt_bg_green);
		}else if (Them == 6){
			button1.setBackgroundResource(R.drawable.start_butt_bg_green1); 
			button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
		}else if (Them == 7){
			button1.setBackgroundResource(R.drawable.start_butt_bg_pink); 
			button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
		}else if (Them == 8){
			button1.setBackgroundResource(R.drawable.start_butt_bg_purple); 
			button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
		}else if (Them == 9){
			button1.setBackgroundResource(R.drawable.start_butt_bg_rad); 
			button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
		}else if (Them == 10){
			button1.setBackgroundResource(R.drawable.start_butt_bg_yellow); 
			button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
		}
		
		
		final WheelView num1 = (WheelView) dialog.findViewById(R.id.num1);
		final WheelView num2 = (WheelView) dialog.findViewById(R.id.num2);
	
		
		// setting listener	
		OnWheelChangedListener changeListener = new OnWheelChangedListener() {			
				@Override
				public void onChanged(WheelView wheel, int oldValue, int newValue) {
					
				}
			}; 
			
			
		// Labels for the decimal wheel. Index i shows ".i", so the selected index is itself the
		// tenths digit.
		String[] str_values = {".0", ".1", ".2",".3",".4",".5",".6",".7",".8",".9"};
		 
 
		// The adapter starts at 0, so a wheel index equals the whole value. The highlight value
		// passed is 0, so only the 0 row gets the highlight colour.
		num1.setViewAdapter(new DateNumericAdapter(calc_ideal_weight.this, 0, 300, 0)); 
			
		
		// set current value (whole part)
		int curArrayIndex = 0;
		// The whole part comes from truncation, so 170.5 selects row 170.
		curArrayIndex = (int) growth;

		num1.setCurrentItem(curArrayIndex);
			
		num1.addChangingListener(changeListener); 
			
		// set current value (first decimal)
		curArrayIndex = 0;
		// Tenths digit is value × 10 minus whole × 10. For example, 170.5 → 1705 − 1700 = 5, which
		// selects ".5"; the decimal adapter also highlights that starting digit.
		float float_num = growth;
		float_num = float_num * 10;
		int full_num = (int) growth; 
		float_num = float_num - (full_num * 10); 
	  
		curArrayIndex = (int) (float_num);
		
			
			
		num2.setViewAdapter(new DateArrayAdapter(calc_ideal_weight.this, str_values, curArrayIndex));
		num2.setCurrentItem(curArrayIndex);
			
		num2.addChangingListener(changeListener); 
				
		// set click button OK
		button1.setOnClickListener(new View.OnClickListener() { 
				@Override 
				public void onClick(View v) {
					dialog.dismiss(); 	
			
					// Wheel values are read only here, so scrolling without pressing OK never
					// changes the inputs. Rows 170 and 5 give 170.5.
					growth = num1.getCurrentItem() + num2.getCurrentItem() / 10f;
	
						
				    ShowUI();
						          
				}		 
		});
			
			
			
		// set click button Cancel
		button2.setOnClickListener(new View.OnClickListener() { 
				@Override 
				public void onClick(View v) {
					dialog.dismiss();
							
				}		 
		});
			
			
		dialog.show(); 
			
		
	}
    
    
	/**
	 * Same dialog flow as growthClick, but it reads and writes wrist_size, whose unit also follows
	 * length_unit.
	 */
	public void wristSizeClick(View v) {
		
		final Dialog dialog = new Dialog(calc_ideal_weight.this);
		
		dialog.setContentView(R.layout.calc_dialog_enter_float_num);
		
		Boolean swonoff = false;
		swonoff = mSettings.getBoolean("swonoff", true);
		
		if(swonoff){
                
                Random rand_x = new Random();     
		        int i = rand_x.nextInt(6) + 0; 
		        if (i == 0){ 
		            dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1; 
		        }else if (i == 1){ 
		        	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2; 
		        }else if (i == 2){ 
		        	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3; 
		        }else if (i == 3){ 
		        	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4; 
		        }else if (i == 4){ 
		        	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5; 
		        }else if (i == 5){ 
		        	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6; 
		        }    
	      
		} 
		
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		

		Button button1 = (Button) dialog.findViewById(R.id.button1);
		Button button2 = (Button) dialog.findViewById(R.id.button2);
		TextView title = (TextView) dialog.findViewById(R.id.title);
		
		
		title.setText(getString(R.string.wrist_size));
		
		if (Them == 1){
			button1.setBackgroundResource(R.drawable.start_butt_bg); 
			button2.setBackgroundResource(R.drawable.start_butt_bg);
		}else if (Them == 2){
			button1.setBackgroundResource(R.drawable.start_butt_bg_blue); 
			button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
		}else if (Them == 3){
			button1.setBackgroundResource(R.drawable.start_butt_bg_blue1); 
			button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		}else if (Them == 4){
			button1.setBackgroundResource(R.drawable.start_butt_bg_gray); 
			button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
		}else if (Them == 5){
			button1.setBackgroundResource(R.drawable.start_butt_bg_green); 
			button2.setBackgroundResource(R.drawable.start_butt_bg_green);
		}else if (Them == 6){
			button1.setBackgroundResource(R.drawable.start_butt_bg_green1); 
			button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
		}else if (Them == 7){
			button1.setBackgroundResource(R.drawable.start_butt_bg_pink); 
			button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
		}else if (Them == 8){
			button1.setBackgroundResource(R.drawable.start_butt_bg_purple); 
			button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
		}else if (Them == 9){
			button1.setBackgroundResource(R.drawable.start_butt_bg_rad); 
			button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
		}else if (Them == 10){
			button1.setBackgroundResource(R.drawable.start_butt_bg_yellow); 
			button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
		}
		
		
		final WheelView num1 = (WheelView) dialog.findViewById(R.id.num1);
		final WheelView num2 = (WheelView) dialog.findViewById(R.id.num2);
	
		
		// setting listener	
		OnWheelChangedListener changeListener = new OnWheelChangedListener() {			
				@Override
				public void onChanged(WheelView wheel, int oldValue, int newValue) {
					
				}
			}; 
			
			
		String[] str_values = {".0", ".1", ".2",".3",".4",".5",".6",".7",".8",".9"};
		 
 
		num1.setViewAdapter(new DateNumericAdapter(calc_ideal_weight.this, 0, 300, 0)); 
			

		// set current value (whole part)
		int curArrayIndex = 0;
		// The whole part and tenths are derived exactly as for height, so 16.5 selects rows 16 and
		// 5.
		curArrayIndex = (int) wrist_size;
	
		num1.setCurrentItem(curArrayIndex);
			
		num1.addChangingListener(changeListener); 
			
		// set current value (first decimal)
		curArrayIndex = 0;
		float float_num = wrist_size;
		float_num = float_num * 10;
		int full_num = (int) wrist_size; 
		float_num = float_num - (full_num * 10); 
	  
		curArrayIndex = (int) (float_num);
		
			
			
		num2.setViewAdapter(new DateArrayAdapter(calc_ideal_weight.this, str_values, curArrayIndex));
		num2.setCurrentItem(curArrayIndex);
			
		num2.addChangingListener(changeListener); 
			
			
		// set click button OK
		button1.setOnClickListener(new View.OnClickListener() { 
				@Override 
				public void onClick(View v) {
					dialog.dismiss(); 	
			
					// The stored value has at most one decimal. Rows 16 and 5 give 16.5, which
					// ShowUI then converts if the unit is inches.
					wrist_size = num1.getCurrentItem() + num2.getCurrentItem() / 10f;    
	
				    
				    ShowUI();
						          
				}		 
		});
			
			
			
		// set click button Cancel
		button2.setOnClickListener(new View.OnClickListener() { 
				@Override 
				public void onClick(View v) {
					dialog.dismiss();
						
				}		 
		});
			
			
		dialog.show(); 
		
	}
	
	
	
	/**
	 * Single-wheel dialog listing the three age bands. The wheel index goes straight into
	 * age_temp, which ShowUI uses for both the button label and the Brock age factor.
	 */
	public void ageClick(View v) {
		
		final Dialog dialog = new Dialog(calc_ideal_weight.this);
		
		dialog.setContentView(R.layout.calc_dialog_enter_num);
		
		Boolean swonoff = false;
		swonoff = mSettings.getBoolean("swonoff", true);
		
		if(swonoff){
                
                Random rand_x = new Random();     
		        int i = rand_x.nextInt(6) + 0; 
		        if (i == 0){ 
		            dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1; 
		        }else if (i == 1){ 
		        	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2; 
		        }else if (i == 2){ 
		        	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3; 
		        }else if (i == 3){ 
		        	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4; 
		        }else if (i == 4){ 
		        	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5; 
		        }else if (i == 5){ 
		        	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6; 
		        }    
	      
		} 
		
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		

		Button button1 = (Button) dialog.findViewById(R.id.button1);
		Button button2 = (Button) dialog.findViewById(R.id.button2);
		TextView title = (TextView) dialog.findViewById(R.id.title);
		
		
		title.setText(getString(R.string.age));
		
		if (Them == 1){
			button1.setBackgroundResource(R.drawable.start_butt_bg); 
			button2.setBackgroundResource(R.drawable.start_butt_bg);
		}else if (Them == 2){
			button1.setBackgroundResource(R.drawable.start_butt_bg_blue); 
			button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
		}else if (Them == 3){
			button1.setBackgroundResource(R.drawable.start_butt_bg_blue1); 
			button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		}else if (Them == 4){
			button1.setBackgroundResource(R.drawable.start_butt_bg_gray); 
			button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
		}else if (Them == 5){
			button1.setBackgroundResource(R.drawable.start_butt_bg_green); 
			button2.setBackgroundResource(R.drawable.start_butt_bg_green);
		}else if (Them == 6){
			button1.setBackgroundResource(R.drawable.start_butt_bg_green1); 
			button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
		}else if (Them == 7){
			button1.setBackgroundResource(R.drawable.start_butt_bg_pink); 
			button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
		}else if (Them == 8){
			button1.setBackgroundResource(R.drawable.start_butt_bg_purple); 
			button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
		}else if (Them == 9){
			button1.setBackgroundResource(R.drawable.start_butt_bg_rad); 
			button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
		}else if (Them == 10){
			button1.setBackgroundResource(R.drawable.start_butt_bg_yellow); 
			button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
		}
		
		
		final WheelView num1 = (WheelView) dialog.findViewById(R.id.times);
	
	
		
		// setting listener	
		OnWheelChangedListener changeListener = new OnWheelChangedListener() {			
				@Override
				public void onChanged(WheelView wheel, int oldValue, int newValue) {
					
				}
			}; 
			
			
		String[] str_values = {"< 20", "20 - 40", "> 40"};
		 
		
		// The stored band is both highlighted and preselected, so the dialog opens on the current
		// choice.
		num1.setViewAdapter(new DateArrayAdapter(calc_ideal_weight.this, str_values, age_temp));
		num1.setCurrentItem(age_temp);
		num1.addChangingListener(changeListener); 
			
		// set click button OK
		button1.setOnClickListener(new View.OnClickListener() { 
				@Override 
				public void onClick(View v) {
					dialog.dismiss(); 	
						
					// The index is stored as is, with no conversion, and matches ShowUI's band
					// numbering.
					age_temp = num1.getCurrentItem();    
							
						
				    ShowUI();
						          
				}		 
		});
			
			
			
		// set click button Cancel
		button2.setOnClickListener(new View.OnClickListener() { 
				@Override 
				public void onClick(View v) {
					dialog.dismiss();
						
				}		 
		});
			
			
		dialog.show(); 
		
	}
	
	
	/**
	 * Single-wheel dialog with woman at index 0 and man at index 1, the encoding ShowUI expects.
	 * OK stores the index and recomputes all four estimates.
	 */
	public void sexClick(View v) {
		
		final Dialog dialog = new Dialog(calc_ideal_weight.this);
		
		dialog.setContentView(R.layout.calc_dialog_enter_num);
		
		Boolean swonoff = false;
		swonoff = mSettings.getBoolean("swonoff", true);
		
		if(swonoff){
                
                Random rand_x = new Random();     
		        int i = rand_x.nextInt(6) + 0; 
		        if (i == 0){ 
		            dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1; 
		        }else if (i == 1){ 
		        	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2; 
		        }else if (i == 2){ 
		        	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3; 
		        }else if (i == 3){ 
		        	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4; 
		        }else if (i == 4){ 
		        	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5; 
		        }else if (i == 5){ 
		        	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6; 
		        }    
	      
		} 
		
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		

		Button button1 = (Button) dialog.findViewById(R.id.button1);
		Button button2 = (Button) dialog.findViewById(R.id.button2);
		TextView title = (TextView) dialog.findViewById(R.id.title);
		
		
		title.setText(getString(R.string.sex));
		
		if (Them == 1){
			button1.setBackgroundResource(R.drawable.start_butt_bg); 
			button2.setBackgroundResource(R.drawable.start_butt_bg);
		}else if (Them == 2){
			button1.setBackgroundResource(R.drawable.start_butt_bg_blue); 
			button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
		}else if (Them == 3){
			button1.setBackgroundResource(R.drawable.start_butt_bg_blue1); 
			button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		}else if (Them == 4){
			button1.setBackgroundResource(R.drawable.start_butt_bg_gray); 
			button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
		}else if (Them == 5){
			button1.setBackgroundResource(R.drawable.start_butt_bg_green); 
			button2.setBackgroundResource(R.drawable.start_butt_bg_green);
		}else if (Them == 6){
			button1.setBackgroundResource(R.drawable.start_butt_bg_green1); 
			button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
		}else if (Them == 7){
			button1.setBackgroundResource(R.drawable.start_butt_bg_pink); 
			button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
		}else if (Them == 8){
			button1.setBackgroundResource(R.drawable.start_butt_bg_purple); 
			button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
		}else if (Them == 9){
			button1.setBackgroundResource(R.drawable.start_butt_bg_rad); 
			button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
		}else if (Them == 10){
			button1.setBackgroundResource(R.drawable.start_butt_bg_yellow); 
			button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
		}
		
		
		final WheelView num1 = (WheelView) dialog.findViewById(R.id.times);
	
		
		// setting listener	
		OnWheelChangedListener changeListener = new OnWheelChangedListener() {			
				@Override
				public void onChanged(WheelView wheel, int oldValue, int newValue) {
					
				}
			}; 
			
			
		// Order matters: swapping these entries would invert the woman/man meaning of sex_temp in
		// every formula.
		String[] str_values = {getString(R.string.woman), getString(R.string.man)};
		 
		
		num1.setViewAdapter(new DateArrayAdapter(calc_ideal_weight.this, str_values, sex_temp));
		num1.setCurrentItem(sex_temp);
		num1.addChangingListener(changeListener); 
			
		// set click button OK
		button1.setOnClickListener(new View.OnClickListener() { 
				@Override 
				public void onClick(View v) {
					dialog.dismiss(); 	
						
					sex_temp = num1.getCurrentItem();    
							
						
				    ShowUI();
				      			          
				}		 
		});
			
		// set click button Cancel
		button2.setOnClickListener(new View.OnClickListener() { 
				@Override 
				public void onClick(View v) {
					dialog.dismiss();
						
				}		 
		});
			
			
		dialog.show(); 
		
	}
	
 
	 @Override
	 protected void onPause() {
        super.onPause();
     
    	 System.gc();
	 }
	
    
    
    
    /**
     * Inflates with no parent so the returned root can be kept. The call is then routed to the
     * View overload, which stores it in m_contentView.
     */
    @Override
    public void setContentView(int layoutResID) {
	    
    	ViewGroup contentView = (ViewGroup) LayoutInflater.from(this).inflate(layoutResID,
		    	null);
    	
    	setContentView(contentView);
		
	
	}
	
	@Override
	public void setContentView(View view) {
		
		super.setContentView(view);
		m_contentView = (ViewGroup) view;
		
	}

	/**
	 * Stores the root the same way as the single-argument overload, for callers that pass layout
	 * params.
	 */
	public void setContentView(View view, LinearLayout.LayoutParams params) {
		
		super.setContentView(view, params);
		m_contentView = (ViewGroup) view;
		
	}
	
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		
		if (mAdView != null) {
			mAdView.destroy();
		}
		
		
		// Drawables are released from every view under the stored root before the reference is
		// dropped.
		nullViewDrawablesRecursive(m_contentView);
		
		m_contentView = null;
		
		System.gc();
		
	}
	
	
	/**
	 * Visits children before the view itself. Casting a leaf to ViewGroup throws, and the empty
	 * catch turns that into the no-children case, so every view in the tree still reaches
	 * nullViewDrawable.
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
			} catch (Exception e) {}
			
			nullViewDrawable(view);
		}
		
	}
	
	/**
	 * The first block clears the background of any view. The second also clears the image and
	 * background of ImageViews; other views fail the cast and fall through without effect.
	 */
	private void nullViewDrawable(View view) {
		
		try {
			view.setBackgroundDrawable(null);
		} catch (Exception e) {}
		
		try {
			ImageView imageView = (ImageView) view;
			imageView.setImageDrawable(null);
			imageView.setBackgroundDrawable(null);			
		} catch (Exception e) {}
		
	}
    
    /**
     * Text wheel adapter that draws items in sans-serif and colours and bolds the item whose index
     * equals the value given at construction.
     */
    private class DateArrayAdapter extends ArrayWheelAdapter<String> {
        // Index of current item
        int currentItem;
        // Index of item to be highlighted
        int currentValue;
       
        
        
        /**
         * current is the index to highlight; here it is the stored choice, so the starting row
         * stands out.
         */
        public DateArrayAdapter(Context context, String[] items, int current) {
            super(context, items); 
            this.currentValue = current;
            setTextSize(20);
            
        }
       
        @Override
        protected void configureTextView(TextView view) {
            super.configureTextView(view);
            view.setTypeface(Typeface.SANS_SERIF);
            // currentItem was set by getItem for the row being built, so only the row at
            // currentValue gets the highlight colour and bold style.
            if (currentItem == currentValue) {
                view.setTextColor(0xFF0000F0); 
                view.setTypeface(view.getTypeface(), Typeface.BOLD);
            }
        }
       
        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            // Recorded before delegating, because configureTextView reads it to tell which row it
            // is styling.
            currentItem = index;
            return super.getItem(index, cachedView, parent);
        }
    }
    
    
        
    /**
     * Numeric wheel adapter for whole numbers. It highlights with colour only and keeps the normal
     * weight, using the same currentItem tracking as the text adapter.
     */
    private class DateNumericAdapter extends NumericWheelAdapter {        
    	
        // Index of current item
        int currentItem;
        // Index of item to be highlighted
        int currentValue;
       
        
        
        public DateNumericAdapter(Context context, int minValue, int maxValue, int current) {
            super(context, minValue, maxValue); 
            this.currentValue = current;
            setTextSize(20);
            
        }
       
        @Override
        protected void configureTextView(TextView view) {
            super.configureTextView(view);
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
    
	public void growthClic11k(View v) {
		
	}
}
