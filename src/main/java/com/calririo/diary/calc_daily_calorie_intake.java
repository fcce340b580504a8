/*
 * Runs a daily calorie estimate screen: the user sets height, weight, age, sex and activity level
 * through popup dialogs, and the screen shows the resulting daily calories. The inputs live in the
 * activity's fields. Each dialog's OK handler writes one field and calls ShowUI, which reads the
 * unit preferences, converts height to centimetres and weight to kilograms, applies a sex-specific
 * base formula and an activity multiplier, and prints the whole-number result. On creation the
 * language preference is applied before the layout is inflated; on each resume the theme
 * preference picks the background, the text color and, through Them, the dialog button drawables.
 * The setContentView overrides record the root view so that onDestroy can strip drawables from the
 * whole view tree.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.Locale;
import java.util.Random;

import wheel_lib.OnWheelChangedListener;
import wheel_lib.OnWheelClickedListener;
import wheel_lib.WheelView;
import wheel_lib.adapters.ArrayWheelAdapter;
import wheel_lib.adapters.NumericWheelAdapter;

/**
 * Inputs are held only in fields and are not written to preferences or the instance bundle, so
 * every new instance starts with all inputs at zero.
 */
public class calc_daily_calorie_intake extends Activity
{
 TextView MainTitle;
 private AdView mAdView;
 /**
  * Default shared preferences, read by set_Them, ShowUI and every dialog; it is assigned in
  * onCreate only after set_language has already run.
  */
 private SharedPreferences mSettings;
 LinearLayout root_layout;
 /**
  * Theme number resolved by set_Them. After that call a stored 99 has been replaced by a random
  * 1..10, and the dialogs read this resolved value so their buttons match the screen.
  */
 int Them=1;
 /**
  * Text color for all labels. set_Them only changes it for themes 1 to 10, so any other stored
  * theme value keeps the previous color, or this initial one.
  */
 int color=Color.parseColor("#44230d");
    	
 // root layout, kept so its drawables can be released in onDestroy
 private ViewGroup m_contentView = null;
 
 
TextView textViewGenderResult;
TextView textViewGrowth;
TextView textViewWeight;
TextView textViewSex;
TextView textViewYears;
TextView textViewLifestyle;
TextView textViewKgShort;
TextView textViewCentimetreShort;
TextView textViewCentimetreShort1;

Button id_growth;
Button id_sex;
Button id_lifestyle;
Button id_weight;
Button id_years;

/**
 * Height and weight as entered, in the units chosen by the length_unit and weight_unit
 * preferences; ShowUI converts them before the formula. Each is a whole part of 0..300 plus one
 * decimal digit, as the dialogs allow.
 */
float growth,weight;
/**
 * sex_temp is 0 for woman and 1 for man, lifestyle is an activity level 0..3, and years is the age
 * 0..150 taken straight from the wheel index.
 */
int  sex_temp,lifestyle,years;
 
 @Override
 protected void onCreate( Bundle savedInstanceState ) 
 {
  super.onCreate(savedInstanceState);
  // Must run before setContentView so that the layout's strings are resolved with the chosen
  // locale.
  set_language();
  setContentView(R.layout.calc_daily_calorie_intake);
  mSettings = PreferenceManager.getDefaultSharedPreferences(this);  
  	

  MainTitle=(TextView)findViewById(R.id.MainTitle);
  root_layout = (LinearLayout)findViewById(R.id.root_layout);
  textViewGenderResult=(TextView)findViewById(R.id.textViewGenderResult);
  textViewGrowth=(TextView)findViewById(R.id.textViewGrowth);
  textViewSex=(TextView)findViewById(R.id.textViewSex);
  textViewGrowth=(TextView)findViewById(R.id.textViewGrowth);
  textViewWeight=(TextView)findViewById(R.id.textViewWeight);
  textViewYears=(TextView)findViewById(R.id.textViewYears);
  textViewLifestyle=(TextView)findViewById(R.id.textViewLifestyle);
  textViewKgShort=(TextView)findViewById(R.id.textViewKgShort);
  textViewCentimetreShort=(TextView)findViewById(R.id.textViewCentimetreShort);
  textViewCentimetreShort1=(TextView)findViewById(R.id.textViewCentimetreShort1);
  
  id_growth=(Button)findViewById(R.id.id_growth);
  id_sex=(Button)findViewById(R.id.id_sex);
  id_lifestyle=(Button)findViewById(R.id.id_lifestyle);
  id_weight=(Button)findViewById(R.id.id_weight);
  id_years=(Button)findViewById(R.id.id_years);
 
  // Start with empty inputs; years keeps its field default of 0. With these zeros the positivity
  // check in ShowUI fails, so no result is written until every input is set.
  growth=0.0f;
  weight=0.0f;
  sex_temp=0;
  lifestyle=0;
  
 }
 	   
 @Override
 protected void onResume()
 { 
  super.onResume();
  // Guarded so that the activity works with no ad view set; onDestroy uses the same check.
  if (mAdView != null)
  {
      mAdView.resume();
  }
  // System.gc only asks the runtime to collect garbage; it does not force a collection.
  System.gc();			  
  // Theme first, so labels have their color before ShowUI fills them. Both rerun on every resume,
  // so preference changes made on other screens apply when the user returns.
  set_Them();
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
   
/**
 * Reads the theme preference, sets the root background and one text color for all labels, and
 * gives the result label a shadow that contrasts with that color. Must run after onCreate has
 * looked up the views, since it uses them directly.
 */
public void set_Them()
{
 Them=mSettings.getInt("them", 1);
 	    
 // 99 means a random theme
 if(Them==99)
	{
 	// nextInt(10) returns 0..9, so the random theme is 1..10; the choice is kept in Them until the
 	// next resume picks again.
 	Them=new Random().nextInt(10) + 1;
	}

 // Each theme pairs a background drawable with a text color and a white or black shadow of radius
 // 7 with no offset. A value outside 1..10 matches no branch and leaves the layout's background in
 // place.
 if(Them==1)
 {
  root_layout.setBackgroundResource(R.drawable.background);
  color=Color.parseColor("#44230d");                
  textViewGenderResult.setShadowLayer(7, 0, 0, Color.WHITE);
 }
 else if(Them==2)
 {
  root_layout.setBackgroundResource(R.drawable.background_blue);
  color=Color.parseColor("#ffffff");                
  textViewGenderResult.setShadowLayer(7, 0, 0, Color.BLACK); 
 }
 else if(Them==3)
 {
  root_layout.setBackgroundResource(R.drawable.background_blue1);    
  color=Color.parseColor("#44230d");                
  textViewGenderResult.setShadowLayer(7, 0, 0, Color.WHITE);
 }
 else if(Them==4)
 {
  root_layout.setBackgroundResource(R.drawable.background_gray);    
  color=Color.parseColor("#f6a874");                
  textViewGenderResult.setShadowLayer(7, 0, 0, Color.BLACK);
 }
 else if(Them==5)
 {
  root_layout.setBackgroundResource(R.drawable.background_green);    
  color=Color.parseColor("#44230d");                
  textViewGenderResult.setShadowLayer(7, 0, 0, Color.WHITE);
 }
 else if(Them==6)
 {
  root_layout.setBackgroundResource(R.drawable.background_green1);    
  color=Color.parseColor("#ffffff");                
  textViewGenderResult.setShadowLayer(7, 0, 0, Color.BLACK);
 }
 else if(Them==7)
 {
  root_layout.setBackgroundResource(R.drawable.background_pink);    
  color=Color.parseColor("#f6a874");                
  textViewGenderResult.setShadowLayer(7, 0, 0, Color.BLACK);
 }
 else if(Them==8)
 {
  root_layout.setBackgroundResource(R.drawable.background_purple);    
  color=Color.parseColor("#44230d");                
  textViewGenderResult.setShadowLayer(7, 0, 0, Color.WHITE);
 }
 else if(Them==9)
 {
  root_layout.setBackgroundResource(R.drawable.background_rad);    
  color=Color.parseColor("#ffffff");                
  textViewGenderResult.setShadowLayer(7, 0, 0, Color.BLACK);
 }
 else if(Them==10)
 {
  root_layout.setBackgroundResource(R.drawable.background_yellow);    
  color=Color.parseColor("#ffffff");                
  textViewGenderResult.setShadowLayer(7, 0, 0, Color.BLACK);
 }		

// Applied after the branch, so the color chosen above, or the one kept from before, reaches every
// label.
MainTitle.setTextColor(color);	
textViewGenderResult.setTextColor(color);
textViewGrowth.setTextColor(color);
textViewSex.setTextColor(color);
textViewGrowth.setTextColor(color);
textViewWeight.setTextColor(color);
textViewYears.setTextColor(color);
textViewLifestyle.setTextColor(color);
textViewKgShort.setTextColor(color);
textViewCentimetreShort.setTextColor(color);
textViewCentimetreShort1.setTextColor(color);

   
 // user photo as background, if enabled and present
 if (mSettings.getBoolean("background_photo", false)&& new File("/sdcard/WomanDiaryPro/bg.jpg").exists()) 	
 {
  // Replaces the theme background set above, so the photo wins whenever the option is on and the
  // file exists; the theme's text colors still apply over it.
  BitmapDrawable  imageBack = new BitmapDrawable("/sdcard/WomanDiaryPro/bg.jpg");
  root_layout.setBackgroundDrawable(imageBack);				
 }
}


  /**
   * Maps the stored selected_lang index to a locale and pushes it into the resources
   * configuration. An index of 0 keeps the device language and changes nothing.
   */
  public void set_language() {
      // A local preferences instance is needed here because onCreate calls this method before the
      // mSettings field is assigned.
      SharedPreferences mSettings = PreferenceManager.getDefaultSharedPreferences(this);
      int selected_lang = mSettings.getInt("selected_lang", 0);
      if (selected_lang != 0) {
          // Indexes 1..39 each set a code below; any other nonzero index matches no case and keeps
          // this English default.
          String lang = "en";
          switch(selected_lang) {
          case 1://arabic
              lang = "ar"; break;
          case 2://bulgarian
              lang = "bg"; break;          
          case 3://catalan
              lang = "ca"; break;
          case 4:// chinese rCN
              lang = "zh-rCN"; break;
          case 5:// chinese rTW
              lang = "zh-rTW"; break;                            
          case 6:// croatian
              lang = "hr"; break;
          case 7:// czech
              lang = "cs"; break;
          case 8:// danish
              lang = "da"; break;
          case 9:// dutch
              lang = "nl"; break;
          case 10:// english
              lang = "en"; break;
          case 11:// estonian
              lang = "et"; break;
          case 12:// finnish
              lang = "fi"; break;
          case 13:// french
              lang = "fr"; break;
          case 14:// german
              lang = "de"; break;
          case 15:// greek
              lang = "el"; break;
          case 16:// hebrew
              lang = "iw"; break;
          case 17:// hindi
              lang = "hi"; break;
          case 18:// hungarian
              lang = "hu"; break;
          case 19:// indonesian
              lang = "id"; break;
          case 20:// italian
              lang = "it"; break;
          case 21:// japanese
              lang = "ja"; break;
          case 22:// korean
              lang = "ko"; break;
          case 23:// latvian
              lang = "lv"; break;
          case 24:// lithuanian
              lang = "lt"; break;
          case 25:// norwegian
              lang = "no"; break;
          case 26:// polish
              lang = "pl"; break;
          case 27:// portuguese
              lang = "pt"; break;
          case 28:// romanian
              lang = "ro"; break;
          case 29:// russian
              lang = "ru"; break;
          case 30:// serbian
              lang = "sr"; break;
          case 31:// slovak
              lang = "sk"; break;
          case 32:// slovenian
              lang = "sl"; break;
          case 33:// spanish
              lang = "es"; break; 
          case 34:// swedish
              lang = "sv"; break;
          case 35:// tagalog
              lang = "tl"; break;
          case 36:// thai
              lang = "th"; break;
          case 37:// turkish
              lang = "tr"; break;
          case 38:// ukrainian
              lang = "uk"; break;
          case 39:// vietnamese
              lang = "vi"; break;              
          } //switch
          
          Locale myLocale = null;
          // Indexes 4 and 5 take the predefined Chinese locales, which carry a country as well as
          // a language; all other indexes build a locale from the language code alone.
          if ( selected_lang == 4) { 
              myLocale = Locale.SIMPLIFIED_CHINESE;  
          } else if (selected_lang == 5) { 
              myLocale = Locale.TRADITIONAL_CHINESE;              
          } else {
              myLocale = new Locale( lang); 
          }              

              // Sets the process default locale and updates the base context's resources, so later
              // getString calls and layout inflation use the new language.
              Locale.setDefault(myLocale);
              Configuration config = new Configuration();
              config.locale = myLocale;
              getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());                          
      }
  }
//--------------------------------------------------

       
 public void ShowUI()
    {
  // Recomputes everything from the fields on each call: unit labels, button captions, then the
  // calorie figure. onResume and each dialog's OK handler call it, so the screen follows the
  // latest input. Both preferences default to 1, which here means inches and kilograms.
  int length_unit = mSettings.getInt("length_unit", 1);
  int weight_unit = mSettings.getInt("weight_unit", 1);	

  // kilogram_short, pound_short
  if (weight_unit == 1) {
   textViewKgShort.setText(getString(R.string.kilogram_short));
  } else {
      textViewKgShort.setText(getString(R.string.pound_short));
  }

  // inch, centimetre_short
  if (length_unit == 1) {
      textViewCentimetreShort.setText(getString(R.string.inch));
  } else {
      textViewCentimetreShort.setText(getString(R.string.centimetre_short));
  }
  // Values of sex_temp other than 0 or 1 leave the caption as it was.
  if(sex_temp==0)
  {
   id_sex.setText(getString(R.string.woman));
  }
  else if(sex_temp==1)
  {
   id_sex.setText(getString(R.string.man));					
  }
  
  // Plain string concatenation, so a float shows with at least one decimal, such as 72.5 or 0.0,
  // and the age shows as a whole number.
  id_growth.setText(growth+"");
  id_weight.setText(weight+"");
  id_years.setText(years+"");
  
  // Both start at 0 and are only overwritten by the conversions below, so they stay 0 until the
  // user enters a value.
  float heightCM=0f,weightKG=0f;
  
  // length_unit 1 means the entry is in inches: 65 inches becomes 65 × 2.54 = 165.1 cm. Any other
  // value takes the entry as centimetres.
  if(length_unit==1)
	  heightCM=growth*2.54f;    // 1 inch = 2.54 centimetre
  else
	  heightCM=growth;
  
  // Only weight_unit 0 is treated as pounds: 150 lb becomes 150 × 0.45359236 ≈ 68.04 kg. Any other
  // value takes the entry as kilograms.
  if(weight_unit==0)
   weightKG=weight*0.45359236f;    // 1 pound = 0.45359236 kilogram
  else
   weightKG=	weight;
  
  // physical_activity1_shot, physical_activity2_shot
  // physical_activity3_shot, physical_activity4_shot
  
  if(lifestyle==0)
  {
	  id_lifestyle.setText(getString(R.string.physical_activity1_shot));			
  }
  else if(lifestyle==1)
  {
	  id_lifestyle.setText(getString(R.string.physical_activity2_shot));			
  }
  else if(lifestyle==2)
  {
	  id_lifestyle.setText(getString(R.string.physical_activity3_shot));			
  }
  else if(lifestyle==3)
  {
	  id_lifestyle.setText(getString(R.string.physical_activity4_shot));			
  }
  
  // The base value is computed first and then scaled; a lifestyle outside 0..3 matches no
  // multiplier below and leaves the base value unscaled.
  float result_calorie=0.0f; 
  
  // formula
  if(sex_temp==0)//woman
  {
   //BMR = (10 x weight in kg) + (6.25 x height in cm) - (5 x age in years) + K
   // where K is +5 for men and -161 for women
   
   result_calorie=(10*weightKG+6.25f*heightCM-5*years-161.0f);
  }
  else //man
  {
   // Any sex_temp other than 0 takes this branch, which differs from the woman branch only in the
   // constant, +5 instead of −161, a gap of 166 before the multiplier.
   result_calorie=(10*weightKG+6.25f*heightCM-5*years+5.0f);
  }
  
  // Activity multiplier, 1.2 up to 1.9. Worked example: a woman of 165 cm, 60 kg and 30 years
  // gives 600 + 1031.25 − 150 − 161 = 1320.25; lifestyle 0 multiplies that by 1.2 to 1584.3, which
  // is shown as 1584.
  if(lifestyle==0)
  {
	  result_calorie*=1.2f;
  }
  else if(lifestyle==1)	  
  {
	  result_calorie*=1.37f;
  }          
  else if(lifestyle==2)	  
  {
	  result_calorie*=1.55f;
  }
  else if(lifestyle==3)
  {
	  result_calorie*=1.9f;
  }  


   
  // The result is written only when every input and the result itself are positive; otherwise the
  // label is left unchanged rather than cleared.
  if(heightCM>0&&weightKG>0&&years>0&&result_calorie>0)
  {
   // The int cast truncates toward zero, so 1584.9 shows as 1584.
   textViewGenderResult.setText(""+(int)(result_calorie));
  }
    }
    
  /**
   * Opens a two-wheel dialog for height: the first wheel holds the whole part 0..300 and the
   * second the tenths digit. Only button1 writes growth and refreshes the screen. The single View
   * parameter is the signature Android uses for click handlers named in a layout.
   */
  public void growthClick(View view)
  {  		
   final Dialog dialog = new Dialog(this);
   dialog.setContentView(R.layout.calc_dialog_enter_float_num);
   
   // random dialog animation, if animations are enabled
   if(mSettings.getBoolean("swonoff", true))
   {
    // nextInt(6) returns 0..5, one value for each of the six animation styles; when swonoff is
    // false the dialog keeps its default animation.
    int razmer=new Random().nextInt(6);
   
    if(razmer==0)
     dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
    else if(razmer==1)
     dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
    else if(razmer==2)
     dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
    else if(razmer==3)
     dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
    else if(razmer==4)
     dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
    else if(razmer==5)
     dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
   }
   
   // transparent dialog background
   dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

   // In every dialog here, button1 confirms and button2 cancels, as their handlers below show.
   Button button1=(Button)dialog.findViewById(R.id.button1);
   Button button2=(Button)dialog.findViewById(R.id.button2);
   
   TextView title= (TextView)dialog.findViewById(R.id.title);
   
   title.setText(getString(R.string.growth));

   
   // Uses the Them value resolved in set_Them, so under a random theme the buttons match the
   // screen's current theme; values outside 1..10 keep the layout's own button backgrounds.
   if(Them==1)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg);
    button2.setBackgroundResource(R.drawable.start_butt_bg);
   }
   else if(Them==2)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_blue);
    button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
   }
   else if(Them==3)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
    button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
   }
   else if(Them==4)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_gray);
    button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
   }
   else if(Them==5)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_green);
    button2.setBackgroundResource(R.drawable.start_butt_bg_green);
   }
   else if(Them==6)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_green1);
    button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
   }
   else if(Them==7)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_pink);
    button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
   }
   else if(Them==8)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_purple);
    button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
   }
   else if(Them==9)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_rad);
    button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
   }
   else if(Them==10)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
    button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
   }
 
   final WheelView num1 = (WheelView) dialog.findViewById(R.id.num1);
   final WheelView num2 = (WheelView) dialog.findViewById(R.id.num2);

   // The wheels are read only when button1 is pressed, so this change listener needs no body.
   OnWheelChangedListener listener = new OnWheelChangedListener() 
      {
         public void onChanged(WheelView wheel, int oldValue, int newValue) 
         {
         }
      };
   
   
   // Labels for the tenths wheel: item index i displays as .i, so the index itself is the tenths
   // digit.
   String digitsf [] = new String[]{".0", ".1", ".2", ".3", ".4", ".5", ".6", ".7", ".8", ".9"	};	
  
  // Whole-number wheel from 0 to 300. With a minimum of 0 the item index equals the value, so
  // setCurrentItem and getCurrentItem work with growth's whole part directly. The last argument
  // makes index 0 the highlighted item.
  DateNumericAdapter adapter = new DateNumericAdapter(this, 0, 300, 0);

  
   num1.setViewAdapter(adapter);
   num1.setCurrentItem((int)growth);  
   num1.addChangingListener(listener);

   // integer part on the first wheel, tenths on the second
   int number=(int)growth;
   
   // Tenths digit of the current height, used both for the highlight and the starting position:
   // for growth 72.5, number is 72 and 10 × 72.5 − 720 = 5.
   DateArrayAdapter adapter1 = new DateArrayAdapter(this,digitsf,(int)(10*growth-number*10));

  
  num2.setViewAdapter(adapter1);
  num2.setCurrentItem((int)(10*growth-number*10));  
  num2.addChangingListener(listener);

   
   button1.setOnClickListener(new View.OnClickListener() {
    public void onClick(View view) {
     dialog.dismiss();
     
     // Rebuilds the value from both wheels: indexes 72 and 5 give 72 + 5/10 = 72.5. The float cast
     // keeps the division from being integer division, which would drop the tenths.
     growth=num1.getCurrentItem()+(float)num2.getCurrentItem()/10;  
     
     ShowUI(); 		 		
    }
   });	
  
   button2.setOnClickListener(new View.OnClickListener() {
    public void onClick(View view) {
     // Cancel only closes the dialog; growth and the screen stay as they were.
     dialog.dismiss();		 		
    }
   });	
   
   dialog.show();  
  }   
  
  /**
   * Same two-wheel dialog as growthClick, here for weight: a whole part of 0..300 and a tenths
   * digit, written back to weight only when button1 is pressed.
   */
  public void weightClick(View view)
  {  		
   final Dialog dialog = new Dialog(this);
   dialog.setContentView(R.layout.calc_dialog_enter_float_num);
   
   // random dialog animation, if animations are enabled
   if(mSettings.getBoolean("swonoff", true))
   {
    int razmer=new Random().nextInt(6);
   
    if(razmer==0)
     dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
    else if(razmer==1)
     dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
    else if(razmer==2)
     dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
    else if(razmer==3)
     dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
    else if(razmer==4)
     dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
    else if(razmer==5)
     dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
   }
   
   // transparent dialog background
   dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

   Button button1=(Button)dialog.findViewById(R.id.button1);
   Button button2=(Button)dialog.findViewById(R.id.button2);

   TextView title= (TextView)dialog.findViewById(R.id.title);
   
   title.setText(getString(R.string.weight));

   
   if(Them==1)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg);
    button2.setBackgroundResource(R.drawable.start_butt_bg);
   }
   else if(Them==2)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_blue);
    button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
   }
   else if(Them==3)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
    button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
   }
   else if(Them==4)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_gray);
    button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
   }
   else if(Them==5)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_green);
    button2.setBackgroundResource(R.drawable.start_butt_bg_green);
   }
   else if(Them==6)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_green1);
    button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
   }
   else if(Them==7)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_pink);
    button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
   }
   else if(Them==8)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_purple);
    button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
   }
   else if(Them==9)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_rad);
    button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
   }
   else if(Them==10)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
    button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
   }
 
   final WheelView num1 = (WheelView) dialog.findViewById(R.id.num1);
   final WheelView num2 = (WheelView) dialog.findViewById(R.id.num2);

   OnWheelChangedListener listener = new OnWheelChangedListener() 
      {
         public void onChanged(WheelView wheel, int oldValue, int newValue) 
         {
         }
      };
   
   
   String digitsf [] = new String[]{".0", ".1", ".2", ".3", ".4", ".5", ".6", ".7", ".8", ".9"	};	
  
  DateNumericAdapter adapter = new DateNumericAdapter(this, 0, 300, 0);

  
   num1.setViewAdapter(adapter);
   num1.setCurrentItem((int)weight);  
   num1.addChangingListener(listener);

   // integer part on the first wheel, tenths on the second
   int number=(int)weight;
   
   // Example: weight 60.5 gives number 60 and tenths 10 × 60.5 − 600 = 5, so the second wheel
   // starts on .5 and that item is highlighted.
   DateArrayAdapter adapter1 = new DateArrayAdapter(this,digitsf,(int)(10*weight-number*10));

  num2.setViewAdapter(adapter1);
  num2.setCurrentItem((int)(10*weight-number*10));  
  num2.addChangingListener(listener);

   
   button1.setOnClickListener(new View.OnClickListener() {
    public void onClick(View view) {
     dialog.dismiss();
     
     // Indexes 60 and 5 give 60.5, kept in the unit chosen by weight_unit; conversion to kilograms
     // happens only in ShowUI.
     weight=num1.getCurrentItem()+(float)num2.getCurrentItem()/10;  
     
     ShowUI(); 		 		
    }
   });	
  
   button2.setOnClickListener(new View.OnClickListener() {
    public void onClick(View view) {
     dialog.dismiss();		 		
    }
   });	
   
   dialog.show();  
  } 
    

  /**
   * Single-wheel dialog for age, using the calc_dialog_enter_num layout, whose wheel has the id
   * times. Unlike the height and weight dialogs it uses the plain NumericWheelAdapter, so no item
   * is highlighted.
   */
  public void yearsClick(View view)
  {  		
     
   final Dialog dialog = new Dialog(this);
   dialog.setContentView(R.layout.calc_dialog_enter_num);
   
   // random dialog animation, if animations are enabled
   if(mSettings.getBoolean("swonoff", true))
   {
    int razmer=new Random().nextInt(6);
   
    if(razmer==0)
     dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
    else if(razmer==1)
     dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
    else if(razmer==2)
     dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
    else if(razmer==3)
     dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
    else if(razmer==4)
     dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
    else if(razmer==5)
     dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
   }
   
   // transparent dialog background
   dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

   Button button1=(Button)dialog.findViewById(R.id.button1);
   Button button2=(Button)dialog.findViewById(R.id.button2);
   
   TextView title= (TextView)dialog.findViewById(R.id.title);
   
   title.setText(getString(R.string.years));

   if(Them==1)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg);
    button2.setBackgroundResource(R.drawable.start_butt_bg);
   }
   else if(Them==2)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_blue);
    button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
   }
   else if(Them==3)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
    button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
   }
   else if(Them==4)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_gray);
    button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
   }
   else if(Them==5)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_green);
    button2.setBackgroundResource(R.drawable.start_butt_bg_green);
   }
   else if(Them==6)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_green1);
    button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
   }
   else if(Them==7)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_pink);
    button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
   }
   else if(Them==8)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_purple);
    button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
   }
   else if(Them==9)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_rad);
    button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
   }
   else if(Them==10)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
    button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
   }
   
   
   final WheelView pragnansy_days = (WheelView) dialog.findViewById(R.id.times);
   // Minimum 0 makes the item index equal the age, so years can be set and read back with no
   // offset; ages above 150 cannot be chosen.
   NumericWheelAdapter adapter1=new NumericWheelAdapter(this,0,150);
   
   pragnansy_days.setViewAdapter(adapter1);
   pragnansy_days.setCurrentItem(years);
   pragnansy_days.addChangingListener(new OnWheelChangedListener() 
   {
       public void onChanged(WheelView wheel, int oldValue, int newValue) 
       {
       }
   });
         
   pragnansy_days.addClickingListener(new OnWheelClickedListener() 
      {
         public void onItemClicked(WheelView wheel, int itemIndex) 
         {
          // Tapping an item scrolls to it, so OK then takes the tapped age.
          wheel.setCurrentItem(itemIndex, true);
         }
      });
   
   button1.setOnClickListener(new View.OnClickListener() {
    public void onClick(View view) {
     dialog.dismiss();
     
     // The wheel index is the new age; button2 leaves it as it was.
     years=pragnansy_days.getCurrentItem();
     
     // Recomputes the result; while the age is 0 the result label is not updated.
     ShowUI(); 		 		
    }
   });	
  
   button2.setOnClickListener(new View.OnClickListener() {
    public void onClick(View view) {
     dialog.dismiss();		 		
    }
   });	
   
   dialog.show();  
  } 
  
  /**
   * Shows four radio buttons for the activity level, preselects the one matching lifestyle, and on
   * OK stores the checked button's position as the new level before refreshing the screen.
   */
  public void LifestyleClick(View view)
  {  		
     
   final Dialog dialog = new Dialog(this);
   dialog.setContentView(R.layout.calc_dialog_lifestyle);
   
   // random dialog animation, if animations are enabled
   if(mSettings.getBoolean("swonoff", true))
   {
    int razmer=new Random().nextInt(6);
   
    if(razmer==0)
     dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
    else if(razmer==1)
     dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
    else if(razmer==2)
     dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
    else if(razmer==3)
     dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
    else if(razmer==4)
     dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
    else if(razmer==5)
     dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
   }
   
   // transparent dialog background
   dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

   Button button1=(Button)dialog.findViewById(R.id.button1);
   Button button2=(Button)dialog.findViewById(R.id.button2);
   
   if(Them==1)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg);
    button2.setBackgroundResource(R.drawable.start_butt_bg);
   }
   else if(Them==2)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_blue);
    button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
   }
   else if(Them==3)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
    button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
   }
   else if(Them==4)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_gray);
    button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
   }
   else if(Them==5)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_green);
    button2.setBackgroundResource(R.drawable.start_butt_bg_green);
   }
   else if(Them==6)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_green1);
    button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
   }
   else if(Them==7)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_pink);
    button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
   }
   else if(Them==8)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_purple);
    button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
   }
   else if(Them==9)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_rad);
    button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
   }
   else if(Them==10)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
    button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
   }
	   
   	final RadioGroup radioButtonGroup=(RadioGroup)dialog.findViewById(R.id.radioButtonGroup);
	   
   
	   // radio1 to radio4 stand for lifestyle 0 to 3; a lifestyle outside that range checks
	   // nothing here and leaves the group as the layout defines it.
	   if(lifestyle==0)
	   { 
	   	radioButtonGroup.check(R.id.radio1);			
	   }
	   else if(lifestyle==1)
	   {
	   	radioButtonGroup.check(R.id.radio2);			
	   }
	   else if(lifestyle==2)
	   {
	   	radioButtonGroup.check(R.id.radio3);			
	   }
	   else if(lifestyle==3)
	   {
	   	radioButtonGroup.check(R.id.radio4);			
	   }	   
   	button1.setOnClickListener(new View.OnClickListener() {
   	public void onClick(View view) {
   	 	
   		// The level comes from the checked button's position among the group's children, not from
   		// its id, so the buttons must be direct children of the group, in order radio1 to radio4,
   		// with nothing placed before them.
   		int selectedId = radioButtonGroup.getCheckedRadioButtonId();
   		View radioButton = radioButtonGroup.findViewById(selectedId);	
   	 	
   		int number= radioButtonGroup.indexOfChild(radioButton);
   		
	   	// Only positions 0..3 change lifestyle; any other result leaves it as it was, while the
	   	// dialog still closes and ShowUI still runs.
	   	if(number==0)
	   	{
	            lifestyle=0;								
	   	}
	   	else if(number==1)
	   	{
	          lifestyle=1;								
	   	}	   			   			   			   			   			 
	   	else if(number==2)
	   	{
	          lifestyle=2;								
	   	}	   			   			   			   			   			 
	   	else if(number==3)
	   	{
	          lifestyle=3;								
	   	}	   			   			   			   			   		  
	   	
	     
	     dialog.dismiss();
	     	       
	    ShowUI(); 		 		
	   	}
	   });
   	
    button2.setOnClickListener(new View.OnClickListener() {
     public void onClick(View view) {
      
      dialog.dismiss();		 		
     }
    });	
       
   dialog.show();  
  } 
  
  /**
   * Reuses the single-wheel number dialog with a two-item string wheel in place of numbers, so the
   * wheel index is the sex code.
   */
  public void sexClick(View view)
  {  		
     
   final Dialog dialog = new Dialog(this);
   dialog.setContentView(R.layout.calc_dialog_enter_num);
   
   // random dialog animation, if animations are enabled
   if(mSettings.getBoolean("swonoff", true))
   {
    int razmer=new Random().nextInt(6);
   
    if(razmer==0)
     dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
    else if(razmer==1)
     dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
    else if(razmer==2)
     dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
    else if(razmer==3)
     dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
    else if(razmer==4)
     dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
    else if(razmer==5)
     dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
   }
   
   // transparent dialog background
   dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

   Button button1=(Button)dialog.findViewById(R.id.button1);
   Button button2=(Button)dialog.findViewById(R.id.button2);
   
   TextView title= (TextView)dialog.findViewById(R.id.title);
   
   title.setText(getString(R.string.sex));

   
   if(Them==1)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg);
    button2.setBackgroundResource(R.drawable.start_butt_bg);
   }
   else if(Them==2)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_blue);
    button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
   }
   else if(Them==3)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
    button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
   }
   else if(Them==4)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_gray);
    button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
   }
   else if(Them==5)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_green);
    button2.setBackgroundResource(R.drawable.start_butt_bg_green);
   }
   else if(Them==6)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_green1);
    button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
   }
   else if(Them==7)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_pink);
    button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
   }
   else if(Them==8)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_purple);
    button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
   }
   else if(Them==9)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_rad);
    button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
   }
   else if(Them==10)
   {
    button1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
    button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
   }
   
   final WheelView num1 = (WheelView) dialog.findViewById(R.id.times);

   OnWheelChangedListener listener = new OnWheelChangedListener() 
   {
       public void onChanged(WheelView wheel, int oldValue, int newValue) 
       {
       }
   };
   
   // Order must match sex_temp: index 0 is woman and index 1 is man, as ShowUI and the formula
   // expect.
   String digitsf [] = new String[]{getString(R.string.woman), getString(R.string.man)};	

   // The third argument highlights the sex stored when the dialog opens.
   DateArrayAdapter adapter = new DateArrayAdapter(this, digitsf, sex_temp);

   num1.setViewAdapter(adapter);
   num1.setCurrentItem(sex_temp);  
   num1.addChangingListener(listener);
   
   button1.setOnClickListener(new View.OnClickListener() {
    public void onClick(View view) {
     dialog.dismiss();
     
     sex_temp=num1.getCurrentItem();
     
     ShowUI(); 		 		
    }
   });	
  
   button2.setOnClickListener(new View.OnClickListener() {
    public void onClick(View view) {
     dialog.dismiss();		 		
    }
   });	
   
   dialog.show();  
  } 
  
  
  /**
   * String wheel adapter that styles items as they are built: sans-serif text at size 20, with the
   * item whose index equals currentValue shown highlighted and bold. currentValue is fixed at
   * construction, so the highlight marks the value stored when the dialog opened, not the wheel's
   * live position.
   */
  private class DateArrayAdapter extends ArrayWheelAdapter<String> 
     {
        // index of the item currently being built
       int currentItem;
          
       // index of the item to highlight
          int currentValue;

          public DateArrayAdapter(Context context, String[] items, int current) 
          {
             super(context, items);
             this.currentValue = current;
             setTextSize(20);
          }

       // remember the index so configureTextView, called from getItem, knows which item it styles
       @Override
       public View getItem(int index, View cachedView, ViewGroup parent) 
       {
        currentItem=index;
       
        View view = super.getItem(index, cachedView, parent);
        return view;
       }
        
          @Override
       protected void configureTextView(TextView view) 
       {
          super.configureTextView(view);
              // The sans-serif face is set before the bold check so that the bold style is applied
              // on top of it; reversing the order would replace the bold face with the plain one.
              view.setTypeface(Typeface.SANS_SERIF);
              // highlight the current value in blue and bold
              if (currentItem == currentValue) 
              {
                 view.setTextColor(0xFF0000F0);
                 view.setTypeface(view.getTypeface(), Typeface.BOLD);
              }         
          }
     }
  
  /**
   * Numeric counterpart of DateArrayAdapter with the same size and highlight rule, but a
   * highlighted item only changes color. current is compared with the item index, not the
   * displayed number; the two agree only because callers pass a minimum of 0.
   */
  private class DateNumericAdapter extends NumericWheelAdapter 
  {
     // index of the item currently being built
    int currentItem;
       
    // index of the item to highlight
       int currentValue;

       public DateNumericAdapter(Context context, int minValue, int maxValue, int current) 
       {
          super(context, minValue, maxValue);
          this.currentValue=current;
          setTextSize(20);
       }

    // remember the index so configureTextView, called from getItem, knows which item it styles
    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) 
    {
     currentItem=index;
    
     View view = super.getItem(index, cachedView, parent);
     return view;
    }
     
       @Override
    protected void configureTextView(TextView view) 
    {
       super.configureTextView(view);
           // highlight the current value in blue
           if (currentItem == currentValue) 
           {
              view.setTextColor(0xFF0000F0);
           }         
           // Set after the color and with no style argument, so items from this adapter are never
           // bold.
           view.setTypeface(Typeface.SANS_SERIF);
       }
  }
  
    public void growthClic11k(View view)
    {}  
  
   @Override
   protected void onPause() 
   {
      super.onPause();
      // Again only a request to collect; onResume makes the same request.
      System.gc();        
   }
   
   
   /*
    *  The setContentView overrides keep the root view, so that its drawables
    *  can be released when the activity is destroyed.
    */
    
   @Override
   public void setContentView( int layoutResID ) 
   {
      // Inflates with no parent and routes through setContentView(View), so m_contentView is
      // recorded however the layout is supplied. The layout's root must be a ViewGroup, or the
      // cast throws ClassCastException.
      setContentView( ( ViewGroup )LayoutInflater.from( this ).inflate( layoutResID, null ) );
   }
   
   @Override
   public void setContentView( View view )
   {
      super.setContentView( view );
      // The cast runs after the super call, so a plain View is already set as content when the
      // ClassCastException is thrown.
      m_contentView = ( ViewGroup )view;
    }
        
   /**
    * An overload, not an override: it is chosen only when the caller's params are statically
    * LinearLayout.LayoutParams; calls with other params types go straight to Activity and do not
    * update m_contentView.
    */
   public void setContentView( View view, LinearLayout.LayoutParams params ) 
   {
      super.setContentView( view, params );     
      m_contentView = ( ViewGroup) view;
   }

   /*
    *  Releases the ad view and the drawables of the whole view tree.
    */
   @Override
   protected void onDestroy() 
   {     
      super.onDestroy();
      if (mAdView != null)
      {
       mAdView.destroy();
      }      
      // The walk accepts a null root, so this is harmless when no content was set. Dropping the
      // reference afterwards lets the stripped tree be collected; the gc call below is only a
      // request.
      nullViewDrawablesRecursive(m_contentView);   	
      m_contentView=null;   
      System.gc();      
   }
    
   /**
    * Depth-first walk in which children are cleared before their parent. A leaf view fails the
    * ViewGroup cast, the exception is caught, and the walk goes on to clear the leaf itself.
    */
   private void nullViewDrawablesRecursive(View view) 
   {
      if (view != null) 
      {
 try 
   {
             ViewGroup viewGroup = ( ViewGroup ) view;
             int childCount = viewGroup.getChildCount();
             for (int index = 0; index < childCount; index++) 
          {
                nullViewDrawablesRecursive(viewGroup.getChildAt(index));
             }
          }
       catch( Exception e ) 
       {}
         nullViewDrawable(view);
      }
   }
    
   /**
    * Clears the background of any view, then both the image and the background of ImageViews. The
    * two steps sit in separate try blocks, so a failure in the first does not skip the second, and
    * for non-image views the failed cast simply ends the second step.
    */
   private void nullViewDrawable( View view ) 
   {
      try
      {   
       view.setBackgroundDrawable(null);
      }
      catch( Exception e ) 
      {}
    
      try 
      {
         ImageView imageView = (ImageView) view;
         imageView.setImageDrawable( null );
         imageView.setBackgroundDrawable(null);
      }
      catch( Exception e ) 
      {}
   }
	
}
