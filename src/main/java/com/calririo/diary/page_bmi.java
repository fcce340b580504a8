/*
 * Shows a BMI calculator screen where four wheels pick height and weight, each as a main part plus
 * a fractional or secondary part, and displays the result truncated to one decimal. Height can be
 * in centimetres or feet and inches, and weight in kilograms, pounds, or stones and pounds; the
 * chosen units and the last wheel positions for each unit are kept in default shared preferences.
 * onCreate applies the stored language before inflating the layout. drawTexts then labels the
 * units, and DrawDrams builds the wheels, restores their positions and hooks listeners that copy
 * positions into the temp_bmi fields and call calculateBMI. The unit dialogs and onPause write
 * those fields back under per-unit keys, and onResume applies the background chosen by the stored
 * "them" value.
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
import wheel_lib.OnWheelScrollListener;
import wheel_lib.WheelView;
import wheel_lib.adapters.NumericWheelAdapter;

public class page_bmi extends Activity {
	
	/**
	 * Loaded from the "them" preference; values 1 to 11 select backgrounds and button styles,
	 * while 99 is replaced in set_Them by a random value, and values with no matching branch leave
	 * the layout defaults.
	 */
	int Them=1;
	private SharedPreferences mSettings;
	LinearLayout root_layout;
     private AdView mAdView;
     
     
     /**
      * Inflates with a null parent and routes through the View overload, so the root is captured
      * in m_contentView for cleanup in onDestroy; the layout's root must be a ViewGroup or the
      * cast throws.
      */
     @Override
	public void setContentView(int layoutResID) {
         setContentView((ViewGroup) LayoutInflater.from(this).inflate(layoutResID, null));
     }
     
     @Override
     public void setContentView(View view) {
         super.setContentView(view);
         m_contentView = (ViewGroup) view;
     }
     
     /**
      * Records the root like the other overloads; callers must pass LinearLayout.LayoutParams for
      * this version to be chosen over the Activity one.
      */
     public void setContentView(View view, LinearLayout.LayoutParams params) {
         super.setContentView(view, params);
         m_contentView = (ViewGroup) view;
     }    
     
	 /**
	  * Root of the inflated layout, set by the setContentView overloads and cleared in onDestroy
	  * after its drawables are released.
	  */
	 private ViewGroup m_contentView = null;
     
	 /**
	  * Releases the ad view when one is assigned, then strips drawables from the whole view tree
	  * and drops the root reference so the bitmaps behind backgrounds can be collected; System.gc
	  * only requests a collection.
	  */
	 @Override
		protected void onDestroy() {
		    super.onDestroy();
			// Destroy the AdView.
			if (mAdView != null) {
				mAdView.destroy();
			}
			nullViewDrawablesRecursive(m_contentView);
			m_contentView = null;
			System.gc();
		}
		
	    /**
	     * Walks depth first: the cast to ViewGroup throws ClassCastException for leaf views, which
	     * skips the child loop silently, and the view's own drawables are cleared after its
	     * children either way.
	     */
	    private void nullViewDrawablesRecursive(View view) {
	    	if (view != null) {
		    	try {
					ViewGroup viewGroup = (ViewGroup) view;
					int childCount = viewGroup.getChildCount();
					for (int index = 0; index < childCount; ++index) {
						nullViewDrawablesRecursive(viewGroup.getChildAt(index));
					}
		    	} catch (Exception e) {
		    	}
				nullViewDrawable(view);
	    	}
	    }
	    
	    /**
	     * Clears the background of any view; the second block only gets past its cast for
	     * ImageView instances, clearing both image and background, and every other view throws
	     * there and is ignored.
	     */
	    private void nullViewDrawable(View view) {
        	try {
    	    	view.setBackgroundDrawable(null);
        	} catch (Exception e) {
        	}
	    	try {
    	    	ImageView imageView = (ImageView) view;
    	    	imageView.setImageDrawable (null);
    	    	imageView.setBackgroundDrawable (null);
        	} catch (Exception e) {
        	}
	    }
     
     /**
      * set_language must run before setContentView so the inflated layout and the getString calls
      * in drawTexts resolve against the chosen locale; the views and preferences are fetched
      * before drawTexts and DrawDrams, which dereference them.
      */
     @Override
	  protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	 
	    set_language();
	    
	    setContentView(R.layout.page_bmi);
	    

	    mSettings = PreferenceManager.getDefaultSharedPreferences(this);
	    root_layout=(LinearLayout)findViewById(R.id.root_layout);
	    TextViewGrowth=(Button)findViewById(R.id.TextViewGrowth);
	    TextViewWeight=(Button)findViewById(R.id.TextViewWeight);
	    TextView1=(TextView)findViewById(R.id.TextView1);
	    TextView2=(TextView)findViewById(R.id.TextView2);
	    TextView3=(TextView)findViewById(R.id.TextView3);
	    TextView4=(TextView)findViewById(R.id.TextView4);

	    TextViewBMI=(TextView)findViewById(R.id.TextViewBMI);
	    

	    // Raw stored value, possibly 99; onResume calls set_Them, which resolves 99 to a concrete
	    // number before a dialog can read Them.
	    Them=mSettings.getInt("them", 1);
	    
	    // Both units default to 0 when never saved, which means centimetres and kilograms.
	    GrowthUnit = mSettings.getInt("GrowthUnit",0);
	    WeightUnit = mSettings.getInt("WeightUnit",0);
	    
	    drawTexts();
	    DrawDrams();
	 
	  }
     
     /**
      * Opens a dialog with radio choices for the height unit; any exception while building it is
      * logged rather than thrown, so the screen stays as it was.
      */
     public void SelectGrowthUnit(View view) {
    	 try {

     		final Dialog dialog = new Dialog(this);

     		dialog.setContentView(R.layout.bmi_growth_unit);
     		
     		// With the "swonoff" preference on (default true), nextInt(6) yields 0 to 5 and picks
     		// one of six window animation styles; with it off the dialog keeps its default
     		// animation.
     		if(mSettings.getBoolean("swonoff", true))
     		{
     	        int random = new Random().nextInt(6);

     	        if(random==0)
     	            dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1; 
     	        else if(random==1)
     	        	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2; 
     	        else if(random==2)
     	        	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
     	        else if(random==3)
     	        	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
     	        else if(random==4)
     	        	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
     	        else if(random==5)
     	        	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;

     		}
     		
     		// Replaces the default dialog window background with a transparent one.
     		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
     		
     		Button button1=(Button)dialog.findViewById(R.id.button1);
     		Button button2=(Button)dialog.findViewById(R.id.button2);
     		
     		// Them 1 to 10 each pick a matching button background; 11 and any other value keep the
     		// buttons' layout background.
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
     		
         	final RadioGroup radioButtonGroup = (RadioGroup) dialog.findViewById(R.id.radioButtonGroup);

         	// Preselects the stored unit: 0 checks radio1 and any other value checks radio2.
         	if(GrowthUnit==0)
         		radioButtonGroup.check(R.id.radio1);
         	else
         		radioButtonGroup.check(R.id.radio2);
         	
         	button1.setOnClickListener(new View.OnClickListener() {
         	      @Override
         	        public void onClick(View v) {

         	            // get selected radio button from radioGroup
         	            int selectedId = radioButtonGroup.getCheckedRadioButtonId();
         	 
         	            // find the radiobutton by returned id
         	          View radioButton = radioButtonGroup.findViewById(selectedId);

         	            // The choice depends on the checked button's position among the group's
         	            // children, not on its id; if nothing is checked the id is -1, no view is
         	            // found, idx is -1 and the unit stays as it was.
         	            int idx = radioButtonGroup.indexOfChild(radioButton);
         	            // Saves the current wheel positions under the key of the unit in force
         	            // before GrowthUnit changes, so returning to that unit later restores
         	            // them; doing this after the change would file them under the new unit.
         	            SharedPreferences.Editor posEditor = mSettings.edit();
         	            posEditor.putInt("last_growth_" + GrowthUnit, temp_bmi_growth);
         	            posEditor.putInt("last_growth1_" + GrowthUnit, temp_bmi_growth1);
         	            posEditor.commit();
         	            
         	            if(idx==0)
         	            {
         	            	GrowthUnit=0;
     						SharedPreferences.Editor editor = mSettings.edit();
     						editor.putInt("GrowthUnit", GrowthUnit);
     						editor.commit();
         	            }
         	            else if(idx==1)
         	            {
         	            	GrowthUnit=1;
     						SharedPreferences.Editor editor = mSettings.edit();
     						editor.putInt("GrowthUnit", GrowthUnit);
     						editor.commit();
         	            }

         	            // Dismisses first, then drawTexts relabels and DrawDrams rebuilds the
         	            // adapters, loads the positions saved for the new unit and recalculates.
         	            dialog.dismiss();
         	            
        		    	drawTexts();
        		    	DrawDrams();
         	            
         	        }
         	    });

 				button2.setOnClickListener(new View.OnClickListener() {
 				      @Override
 				        public void onClick(View v) {
 				            dialog.dismiss();
 				        }
 				    });

     		dialog.show();
     		
     	} catch (Exception e) {
     		Log.e("Error", "Cannot launch", e);
     	}
     }

     /**
      * Same flow as SelectGrowthUnit for three weight units, with the same random animation,
      * button styling by Them and exception logging.
      */
     public void SelectWeightUnit(View view) {
    	 try {

     		final Dialog dialog = new Dialog(this);

     		dialog.setContentView(R.layout.bmi_weight_unit);
     		
     		if(mSettings.getBoolean("swonoff", true))
     		{
     	        int random = new Random().nextInt(6);

     	        if(random==0)
     	            dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1; 
     	        else if(random==1)
     	        	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2; 
     	        else if(random==2)
     	        	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
     	        else if(random==3)
     	        	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
     	        else if(random==4)
     	        	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
     	        else if(random==5)
     	        	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;

     		}
     		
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
     		
         	final RadioGroup radioButtonGroup = (RadioGroup) dialog.findViewById(R.id.radioButtonGroup);

         	// Preselects radio1, radio2 or radio3 for unit 0, unit 1 and anything else.
         	if(WeightUnit==0)
         		radioButtonGroup.check(R.id.radio1);
         	else if(WeightUnit==1)
         		radioButtonGroup.check(R.id.radio2);
         	else
         		radioButtonGroup.check(R.id.radio3);
         	
         	button1.setOnClickListener(new View.OnClickListener() {
         	      @Override
         	        public void onClick(View v) {

         	            // get selected radio button from radioGroup
         	            int selectedId = radioButtonGroup.getCheckedRadioButtonId();
         	 
         	            // find the radiobutton by returned id
         	          View radioButton = radioButtonGroup.findViewById(selectedId);

         	            // As in the growth dialog, child position 0, 1 or 2 selects the unit and
         	            // -1 keeps the current one.
         	            int idx = radioButtonGroup.indexOfChild(radioButton);
         	            // Stores the wheel positions under the outgoing WeightUnit key before the
         	            // unit is replaced.
         	            SharedPreferences.Editor posEditor = mSettings.edit();
         	            posEditor.putInt("last_weight_" + WeightUnit, temp_bmi_weight);
         	            posEditor.putInt("last_weight1_" + WeightUnit, temp_bmi_weight1);
         	            posEditor.commit();
         	            
         	            if(idx==0)
         	            {
         	            	WeightUnit=0;
     						SharedPreferences.Editor editor = mSettings.edit();
     						editor.putInt("WeightUnit", WeightUnit);
     						editor.commit();
         	            }
         	            else if(idx==1)
         	            {
         	            	WeightUnit=1;
     						SharedPreferences.Editor editor = mSettings.edit();
     						editor.putInt("WeightUnit", WeightUnit);
     						editor.commit();
         	            }
         	            else if(idx==2)
         	            {
         	            	WeightUnit=2;
     						SharedPreferences.Editor editor = mSettings.edit();
     						editor.putInt("WeightUnit", WeightUnit);
     						editor.commit();
         	            }

         	            dialog.dismiss();
         	            
        		    	drawTexts();
        		    	DrawDrams();
         	            
         	        }
         	    });

 				button2.setOnClickListener(new View.OnClickListener() {
 				      @Override
 				        public void onClick(View v) {
 				            dialog.dismiss();
 				        }
 				    });

     		dialog.show();
     		
     	} catch (Exception e) {
     		Log.e("Error", "Cannot launch", e);
     	}
     }
     
     /**
      * Rebuilds all four wheel adapters for the current units, restores each wheel from the
      * per-unit preference keys, copies the positions into the temp_bmi fields and computes BMI,
      * then attaches change, click and scroll listeners. It reads GrowthUnit and WeightUnit, so
      * callers must set them first.
      */
     public void DrawDrams()  {

		 final WheelView WVgrowth = (WheelView) findViewById(R.id.growth);

		 // Unit 0 uses a plain 0 to 999 adapter for whole centimetres; unit 1 passes an extra 10
		 // to the adapter, and calculateBMI divides this wheel's index by 10 to get feet.
		 if(GrowthUnit==0)
			 WVgrowth.setViewAdapter(new NumericWheelAdapter(this, 0, 999));
		 else
			 WVgrowth.setViewAdapter(new NumericWheelAdapter(this, 0, 999,10));

    	 final WheelView WVgrowth1 = (WheelView) findViewById(R.id.growth1);
		 // For unit 0 the second wheel has ten items, 0 to 9, which calculateBMI reads as tenths
		 // of a centimetre; for unit 1 it holds inches, its index again divided by 10.
		 if(GrowthUnit==0)
			 WVgrowth1.setViewAdapter(new NumericWheelAdapter(this, 0, 9,".%2d"));
		 else
			 WVgrowth1.setViewAdapter(new NumericWheelAdapter(this, 0, 999,10));


    	 
    	 final WheelView WVweight = (WheelView) findViewById(R.id.weight);
		 // Kilograms and pounds share the same adapters, whole units plus tenths; stones and
		 // pounds use the adapter with the extra 10 on both wheels.
		 if(WeightUnit==0)
			 WVweight.setViewAdapter(new NumericWheelAdapter(this, 0, 999));
		 else if(WeightUnit==1)
			 WVweight.setViewAdapter(new NumericWheelAdapter(this, 0, 999));
		 else
			 WVweight.setViewAdapter(new NumericWheelAdapter(this, 0, 999,10));

    	 final WheelView WVweight1 = (WheelView) findViewById(R.id.weight1);
		 if(WeightUnit==0)
			 WVweight1.setViewAdapter(new NumericWheelAdapter(this, 0, 9,".%2d"));
		 else if(WeightUnit==1)
			 WVweight1.setViewAdapter(new NumericWheelAdapter(this, 0, 9,".%2d"));
		 else
			 WVweight1.setViewAdapter(new NumericWheelAdapter(this, 0, 999,10));


		 // Defaults when nothing is saved: 170 and 0 give 170.0 cm, and for unit 1, 50 and 70 give
		 // 5 ft and 7 in once calculateBMI divides each by 10.
		 if(GrowthUnit==0)
		 {
	    	 WVgrowth.setCurrentItem(mSettings.getInt("last_growth_0", 170)); 
	    	 WVgrowth1.setCurrentItem(mSettings.getInt("last_growth1_0", 0)); 
		 }
		 else if(GrowthUnit==1)
		 {
	    	 WVgrowth.setCurrentItem(mSettings.getInt("last_growth_1", 50)); 
	    	 WVgrowth1.setCurrentItem(mSettings.getInt("last_growth1_1", 70)); 
		 }

		 // Weight defaults: 50 kg, 110 lb, or index 70, which calculateBMI reads as 7 st; in each
		 // case the second wheel starts at 0.
		 if(WeightUnit==0)
		 {
	    	 WVweight.setCurrentItem(mSettings.getInt("last_weight_0", 50)); 
	    	 WVweight1.setCurrentItem(mSettings.getInt("last_weight1_0", 0)); 
		 }
		 else if(WeightUnit==1)
		 {
	    	 WVweight.setCurrentItem(mSettings.getInt("last_weight_1", 110)); 
	    	 WVweight1.setCurrentItem(mSettings.getInt("last_weight1_1", 0)); 
		 }
		 else if(WeightUnit==2) 
		 {
	    	 WVweight.setCurrentItem(mSettings.getInt("last_weight_2", 70)); 
	    	 WVweight1.setCurrentItem(mSettings.getInt("last_weight1_2", 0)); 
		 }

		 // keep the stored values in sync with the wheels so onPause saves them unchanged
		 temp_bmi_growth = WVgrowth.getCurrentItem();
		 temp_bmi_growth1 = WVgrowth1.getCurrentItem();
		 temp_bmi_weight = WVweight.getCurrentItem();
		 temp_bmi_weight1 = WVweight1.getCurrentItem();
		 calculateBMI();

		 
		 addChangingListener(WVgrowth, "WVgrowth");
		 addChangingListener(WVgrowth1, "WVgrowth1");
		 addChangingListener(WVweight, "WVweight");
		 addChangingListener(WVweight1, "WVweight1");

		 // Recomputes on changes that happen outside a finger scroll, such as setCurrentItem after
		 // a click; during a drag bmiScrolled suppresses it so the recompute happens once in
		 // onScrollingFinished.
		 OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
			 public void onChanged(WheelView wheel, int oldValue, int newValue) {
				 if (!bmiScrolled) {
					 bmiChanged = true;
			    	 
					 temp_bmi_growth = WVgrowth.getCurrentItem();
					 temp_bmi_growth1 = WVgrowth1.getCurrentItem();
			    	 temp_bmi_weight = WVweight.getCurrentItem();
			    	 temp_bmi_weight1 = WVweight1.getCurrentItem();
			    	 
			    	 calculateBMI();
			    	 
			    	 bmiChanged = false;
				 }
			 }
		 };

		 WVgrowth.addChangingListener(wheelListener);
		 WVgrowth1.addChangingListener(wheelListener);
		 WVweight.addChangingListener(wheelListener);
		 WVweight1.addChangingListener(wheelListener);

		 
		 // Tapping an item moves the wheel to it with animation, and the resulting change reaches
		 // the listeners above for the recompute.
		 OnWheelClickedListener click = new OnWheelClickedListener() {
			 public void onItemClicked(WheelView wheel, int itemIndex) {
				 wheel.setCurrentItem(itemIndex, true);
			 }
		 };
		 
		 WVgrowth.addClickingListener(click);
		 WVgrowth1.addClickingListener(click);
		 WVweight.addClickingListener(click);
		 WVweight1.addClickingListener(click);
		 		 		 
		 // Sets bmiScrolled for the length of a drag and, when the drag ends, captures all four
		 // positions and recomputes once.
		 OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
			 public void onScrollingStarted(WheelView wheel) {
				 bmiScrolled = true;
			 }
			 public void onScrollingFinished(WheelView wheel) {
				 bmiScrolled = false;
				 bmiChanged = true;

		    	 temp_bmi_growth = WVgrowth.getCurrentItem();
		    	 temp_bmi_growth1 = WVgrowth1.getCurrentItem();
		    	 temp_bmi_weight = WVweight.getCurrentItem();
		    	 temp_bmi_weight1 = WVweight1.getCurrentItem();
		    	 
		    	 calculateBMI();
		    	 
				 bmiChanged = false;
			 }
		 };
		 
		 WVgrowth.addScrollingListener(scrolledListener);
		 WVgrowth1.addScrollingListener(scrolledListener);
		 WVweight.addScrollingListener(scrolledListener);
		 WVweight1.addScrollingListener(scrolledListener);

		 
    }
	private void addChangingListener(final WheelView wheel, final String label) {
		wheel.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
			}
		});
	}

	  /**
	   * Re-reads "them" each time the screen returns, so a style changed elsewhere while paused
	   * takes effect, and a stored 99 draws a new random background on every resume.
	   */
	  @Override
	  protected void onResume() {
	    super.onResume();
	    
		if (mAdView != null) {
			mAdView.resume();
		}

	    System.gc();
		Them=mSettings.getInt("them", 1);
	    set_Them();
	  }
	  
	  /**
	   * Writes the current wheel positions under the keys of the active units, the same keys
	   * DrawDrams reads, so the wheels reopen where they were left.
	   */
	  @Override
	  protected void onPause() {
	    super.onPause();
	    
	    if(GrowthUnit==0)
	    {
	    	SharedPreferences.Editor editor = mSettings.edit();
	    	editor.putInt("last_growth_0", temp_bmi_growth);
	    	editor.putInt("last_growth1_0", temp_bmi_growth1);
	    	editor.commit();
	    }
	    else if(GrowthUnit==1)
	    {
	    	SharedPreferences.Editor editor = mSettings.edit();
	    	editor.putInt("last_growth_1", temp_bmi_growth);
	    	editor.putInt("last_growth1_1", temp_bmi_growth1);
	    	editor.commit();
	    }
	    
	    if(WeightUnit==0)
	    {
	    	SharedPreferences.Editor editor = mSettings.edit();
	    	editor.putInt("last_weight_0", temp_bmi_weight);
	    	editor.putInt("last_weight1_0", temp_bmi_weight1);
	    	editor.commit();
	    }
	    else if(WeightUnit==1)
	    {
	    	SharedPreferences.Editor editor = mSettings.edit();
	    	editor.putInt("last_weight_1", temp_bmi_weight);
	    	editor.putInt("last_weight1_1", temp_bmi_weight1);
	    	editor.commit();
	    }
	    else if(WeightUnit==2)
	    {
	    	SharedPreferences.Editor editor = mSettings.edit();
	    	editor.putInt("last_weight_2", temp_bmi_weight);
	    	editor.putInt("last_weight1_2", temp_bmi_weight1);
	    	editor.commit();
	    }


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
		 * Current wheel item indices, not measurements; calculateBMI converts them per unit, and
		 * the unit dialogs and onPause persist them.
		 */
		int temp_bmi_growth;
		int temp_bmi_growth1;
		int temp_bmi_weight;
		int temp_bmi_weight1;
		
		/**
		 * bmiScrolled is true from scroll start to finish and gates the change listener;
		 * bmiChanged is set only around each recompute.
		 */
		private boolean bmiChanged = false;
		private boolean bmiScrolled = false;
     
	    /**
	     * Show the active unit names; TextView1 and TextView2 label feet and inches, TextView3 and
	     * TextView4 label stones and pounds, and drawTexts blanks them for single-part units.
	     */
	    Button TextViewGrowth;
	    Button TextViewWeight;

	    TextView TextView1;
	    TextView TextView2;
	    TextView TextView3;
	    TextView TextView4;
		
		TextView TextViewBMI;

		
		int GrowthUnit=0; // 0-cm, 1-ft/in
		int WeightUnit=0; // 0-kg, 1-lb, 2-st/lb

	    /**
	     * Converts height to metres and weight to kilograms from the wheel indices and shows
	     * weight over height squared, truncated to one decimal. Example: 170 and 5 in centimetres
	     * give 1.705 m; 60 and 0 in kilograms give 60 kg; 60 / 2.907 is about 20.64, times 10 is
	     * 206 after the int cast, shown as "20.6".
	     */
	    public void calculateBMI() {
	 	    
 		   float temp_bmi_growth_mt;
 		   
 		   // Feet and inches example: indices 50 and 70 give 5 × 0.3048 + 7 × 0.0254 = 1.524 +
 		   // 0.1778 = 1.7018 m.
 		   if(GrowthUnit==0)
 			   temp_bmi_growth_mt = ((float)temp_bmi_growth+((float)temp_bmi_growth1/10))/100;            	        	        
 		   else
 			   temp_bmi_growth_mt = ((float)temp_bmi_growth/10)*(float)0.3048+((float)temp_bmi_growth1/10)*(float)0.0254;

 		   float temp_bmi_weight_kg;
 		   
 		   // Pounds: indices 110 and 5 give 110.5 × 0.45359242, about 50.12 kg; stones and pounds:
 		   // 70 and 30 give 7 × 6.350293 + 3 × 0.45359242, about 45.81 kg.
 		   if(WeightUnit==0)
 			   temp_bmi_weight_kg = (float)temp_bmi_weight+((float)temp_bmi_weight1/10);            	        	        
 		   else if(WeightUnit==1)
 			   temp_bmi_weight_kg = ((float)temp_bmi_weight*(float)0.45359242)+(((float)temp_bmi_weight1/10)*(float)0.45359242);            	        	        
 		   else
 			   temp_bmi_weight_kg = ((float)6.350293*((float)temp_bmi_weight/10))+(((float)temp_bmi_weight1/10)*(float)0.45359242);            	        	        

 		   // A zero height gives Infinity, whose int cast is Integer.MAX_VALUE and so shows "100";
 		   // zero height with zero weight gives NaN, whose cast is 0 and shows "0.0".
 		   float tempf = temp_bmi_weight_kg / (temp_bmi_growth_mt * temp_bmi_growth_mt);
 		   
 	       // Results above 1000 tenths are shown as "100"; otherwise dividing by a float 10 turns
 	       // 206 back into 20.6 for display.
 	       int temp_BMI=(int)(tempf*10);
 	       if(temp_BMI>1000) // BMI = 100
 	    	  TextViewBMI.setText("100");
 	       else
 	    	  TextViewBMI.setText((temp_BMI/(float)10)+"");
	    }
	
     /**
      * Sets the unit button captions from string resources and shows or blanks the secondary
      * labels; a unit outside the known values leaves the previous text.
      */
     public void drawTexts() {
	    if(GrowthUnit==0)
	    {
	    	TextViewGrowth.setText(getString(R.string.sm)); 
	    	TextView1.setText("");
	    	TextView2.setText("");
	    }
	    else if(GrowthUnit==1)
	    {
	    	TextViewGrowth.setText(getString(R.string.ft_in));
	    	TextView1.setText(getString(R.string.ft));
	    	TextView2.setText(getString(R.string.in));

	    }
	    
	    if(WeightUnit==0)
	    {
	    	TextViewWeight.setText(getString(R.string.kg));
	    	TextView3.setText("");
	    	TextView4.setText("");
	    }
	    else if(WeightUnit==1)
	    {
		    TextViewWeight.setText(getString(R.string.lb));
	    	TextView3.setText("");
	    	TextView4.setText("");
	    }
	    else if(WeightUnit==2)
	    {
		    TextViewWeight.setText(getString(R.string.st_lb));
	    	TextView3.setText(getString(R.string.st));
	    	TextView4.setText(getString(R.string.lb));
	    }
    }

    
/**
 * Applies the root background for Them and overwrites Them, so after this runs the dialogs see a
 * resolved value. A stored 99 becomes nextInt(11) + 1, a number from 1 to 11, and values with no
 * branch keep the layout background.
 */
public void set_Them() {
	
	Them=mSettings.getInt("them", 1);

	if (Them==99)
    {
		Random rand = new Random();
	    int  n = rand.nextInt(11) + 1;
	    Them=n;
    }

	if(Them==1)
		root_layout.setBackgroundResource(R.drawable.background);
	else if(Them==2)
		root_layout.setBackgroundResource(R.drawable.background_blue);
	else if(Them==3)
		root_layout.setBackgroundResource(R.drawable.background_blue1);
	else if(Them==4)
		root_layout.setBackgroundResource(R.drawable.background_gray);
	else if(Them==5)
		root_layout.setBackgroundResource(R.drawable.background_green);
	else if(Them==6)
		root_layout.setBackgroundResource(R.drawable.background_green1);
	else if(Them==7)
		root_layout.setBackgroundResource(R.drawable.background_pink);
	else if(Them==8)
		root_layout.setBackgroundResource(R.drawable.background_purple);
	else if(Them==9)
		root_layout.setBackgroundResource(R.drawable.background_rad);
	else if(Them==10)
		root_layout.setBackgroundResource(R.drawable.background_yellow);
	else if(Them==11)
		root_layout.setBackgroundResource(R.drawable.background_flower);

	 // When the "background_photo" preference is on and the photo file exists on external storage,
	 // it replaces the background chosen above; otherwise that background stays.
	 boolean checksd=mSettings.getBoolean("background_photo", false);
     if(checksd==true)
     {
        File tempFile = new File("/sdcard/WomanDiaryPro/bg.jpg");
        boolean fileExists = tempFile.exists();

        if(fileExists)
        {
     	   BitmapDrawable d = new BitmapDrawable("/sdcard/WomanDiaryPro/bg.jpg");
     	   root_layout.setBackgroundDrawable(d);
        }

     }
     
     
}


	/**
	 * Maps the stored "selected_lang" index to a locale and pushes it into the base context's
	 * resources; 0 keeps the device locale, and indices above 39 fall back to "en".
	 */
	public void set_language() {
		
		SharedPreferences mSettings2 = PreferenceManager.getDefaultSharedPreferences(page_bmi.this);
		
		int language=mSettings2.getInt("selected_lang", 0);

		if(language==0)
			return;
		
		String lang = "en";

		if (language == 1)
			lang = "ar";
		else if (language == 2)
			lang = "bg";
		else if (language == 3)
			lang = "ca";
		else if (language == 4)
			lang = "zh-rCN";
		else if (language == 5)
			lang = "zh-rTW";
		else if (language == 6)
			lang = "hr";
		else if (language == 7)
			lang = "cs";
		else if (language == 8)
			lang = "da";
		else if (language == 9)
			lang = "nl";
		else if (language == 10)
			lang = "en";
		else if (language == 11)
			lang = "et";
		else if (language == 12)
			lang = "fi";
		else if (language == 13)
			lang = "fr";
		else if (language == 14)
			lang = "de";
		else if (language == 15)
			lang = "el";
		else if (language == 16)
			lang = "iw";
		else if (language == 17)
			lang = "hi";
		else if (language == 18)
			lang = "hu";
		else if (language == 19)
			lang = "id";
		else if (language == 20)
			lang = "it";
		else if (language == 21)
			lang = "ja";
		else if (language == 22)
			lang = "ko";
		else if (language == 23)
			lang = "lv";
		else if (language == 24)
			lang = "lt";
		else if (language == 25)
			lang = "no";
		else if (language == 26)
			lang = "pl";
		else if (language == 27)
			lang = "pt";
		else if (language == 28)
			lang = "ro";
		else if (language == 29)
			lang = "ru";
		else if (language == 30)
			lang = "sr";
		else if (language == 31)
			lang = "sk";
		else if (language == 32)
			lang = "sl";
		else if (language == 33)
			lang = "es";
		else if (language == 34)
			lang = "sv";
		else if (language == 35)
			lang = "tl";
		else if (language == 36)
			lang = "th";
		else if (language == 37)
			lang = "tr";
		else if (language == 38)
			lang = "uk";
		else if (language == 39)
			lang = "vi";
		
        Locale myLocale;
        
        // Indices 4 and 5 use the built-in Chinese locales instead of new Locale, which would take
        // their strings as a single language code, so the lang values set for them are not used.
        if(language==4)
            myLocale = Locale.SIMPLIFIED_CHINESE;
        else if(language==5)
            myLocale = Locale.TRADITIONAL_CHINESE;
        else
            myLocale = new Locale(lang); 
        
        // Setting the default locale and updating the base context's configuration together make
        // later resource lookups through this context use the chosen language.
        Locale.setDefault(myLocale);
 
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(
                config, getBaseContext().getResources()
                        .getDisplayMetrics());
    }   
	
}
