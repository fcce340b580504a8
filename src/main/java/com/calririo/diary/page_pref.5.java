package com.calririo.diary;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.ViewFlipper;
import com.dropboxv2.DropboxActivity;
import java.util.Random;

import wheel_lib.OnWheelChangedListener;
import wheel_lib.OnWheelClickedListener;
import wheel_lib.OnWheelScrollListener;
import wheel_lib.WheelView;
import wheel_lib.adapters.NumericWheelAdapter;

/**
 * Preferences screen. Each setting is edited in its own dialog, and the confirmed choice is
 * written to mSettings and kept in the matching field.
 */
public class page_pref extends DropboxActivity {
	
	Dialog pref_dialog_cicle;
	
	/**
	 * Cycle length in days, limited by the wheel to 15..100. CicleTEMP is the not yet confirmed
	 * value.
	 */
	int Cicle, CicleTEMP;
	private boolean CicleChanged = false;
	private boolean CicleScrolled = false;
	
	/**
	 * Which page of the cycle dialog is active: 0 for manual, 1 for average.
	 */
	int manually_on_average_cycle = 0;
	int Them, length_unit, degrees_unit;
    private SharedPreferences mSettings;
    boolean swonoff;
    
    /**
     * Defaults used for the cycle filters: shorter than 10 or longer than 60 days.
     */
    boolean ignore_cycles_less_than = true, ignore_cycles_more_than = true;
    int ignore_cycles_less_than_days =10, ignore_cycles_more_than_days= 60;
    /**
     * 0..3 select the 1, 3, 6 and all months radio buttons in the cycle dialog.
     */
    int average_cycle_time = 0;
    

    /**
     * Opens the length unit dialog. Any exception while building it is logged and the dialog is
     * not shown.
     */
    public void lengthUnitClick(View v){
    	try{
    		final Dialog dialog = new Dialog(this);
    		dialog.setContentView(R.layout.pref_dialog_length_unit);
    		// This dialog reads the animation switch from preferences each time, defaulting to on.
    		// The cycle dialog uses the swonoff field instead.
    		if (mSettings.getBoolean("swonoff", true)) {
    			Random r = new Random();
    			// nextInt(6) yields 0..5, one value for each of the six animation styles.
    			int RANDOM1 = r.nextInt(6);
    			if (RANDOM1==0){
    				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
    			}
    			else if (RANDOM1==1){
    				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
    			}
    			else if (RANDOM1==2){
    				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
    			}
    			else if (RANDOM1==3){
    				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
    			}
    			else if (RANDOM1==4){
    				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
    			}
    			else if (RANDOM1==5){
    				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
    			}
    		}
    		// A transparent window background, so only the layout's own background is drawn.
    		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    		
    		Button start = (Button) dialog.findViewById(R.id.button1);
    		Button no_start = (Button) dialog.findViewById(R.id.button2);
    		
    		// Them values 1..10 pick the button drawables. Any other value keeps the layout's
    		// default.
    		if (Them==1){
				start.setBackgroundResource(R.drawable.start_butt_bg);
				no_start.setBackgroundResource(R.drawable.start_butt_bg);
				
			}
			else if (Them==2){
				start.setBackgroundResource(R.drawable.start_butt_bg_blue1);
				no_start.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			}
			else if (Them==3){
				start.setBackgroundResource(R.drawable.start_butt_bg_green);
				no_start.setBackgroundResource(R.drawable.start_butt_bg_green);
			}
			else if (Them==4){
				start.setBackgroundResource(R.drawable.background_gray);
				no_start.setBackgroundResource(R.drawable.background_gray);
			}
			else if (Them==5){
				start.setBackgroundResource(R.drawable.background_green);
				no_start.setBackgroundResource(R.drawable.background_green);
			}
			else if (Them==6){
				start.setBackgroundResource(R.drawable.background_green1);
				no_start.setBackgroundResource(R.drawable.background_green1);
			}
			else if (Them==7){
				start.setBackgroundResource(R.drawable.background_pink);
				no_start.setBackgroundResource(R.drawable.background_pink);
			}
			else if (Them==8){
				start.setBackgroundResource(R.drawable.background_purple);
				no_start.setBackgroundResource(R.drawable.background_purple);
			}
			else if (Them==9){
				start.setBackgroundResource(R.drawable.background_rad);
				no_start.setBackgroundResource(R.drawable.background_rad);
			}
			else if (Them==10){
				start.setBackgroundResource(R.drawable.background_yellow);
				no_start.setBackgroundResource(R.drawable.background_yellow);
			}
    		
    		final RadioGroup radioButtonGroup = (RadioGroup) dialog.findViewById(R.id.radioButtonGroup);
    		
    		// Any non-zero length_unit shows the second option.
    		if (length_unit==0) radioButtonGroup.check( R.id.radio1 ); else radioButtonGroup.check( R.id.radio2 );
    		
    		start.setOnClickListener(new View.OnClickListener() {
    			public void onClick(View v) {
    				int selectedId = radioButtonGroup.getCheckedRadioButtonId();
    				View radioByIdButton = radioButtonGroup.findViewById(selectedId);
    				int idx = radioButtonGroup.indexOfChild(radioByIdButton);
    				// Index 0 and 1 are radio1 and radio2. Any other index leaves the unit
    				// unchanged, but the dialog still closes and the screen is redrawn.
    				if (idx==0) {
    					length_unit = 0;    					
				    	SharedPreferences.Editor editor = mSettings.edit();
				    	editor.putInt("length_unit",0);		    	
				    	editor.commit(); 					
    				}
    				else if (idx==1) {
    					length_unit = 1;
    					SharedPreferences.Editor editor = mSettings.edit();
				    	editor.putInt("length_unit",1);		  
				    	editor.commit();
    				}    					    
    				dialog.dismiss();
    				// Redraws the screen so it shows the newly stored unit.
    				showUI();
    			}
    		});
    		
    		no_start.setOnClickListener(new View.OnClickListener() {
    			public void onClick(View v) {
    			dialog.dismiss();
    			}
    		});
			dialog.show();
		}
		catch (Exception e) { Log.e("Error", "Cannot launch", e); }
    }    
    
    /**
     * Same flow as lengthUnitClick, applied to degrees_unit.
     */
    public void degreesUnitClick(View v){
    	try{
    		final Dialog dialog = new Dialog(this);
    		dialog.setContentView(R.layout.pref_dialog_degrees_unit);
    		if (mSettings.getBoolean("swonoff", true)) {
    			Random r = new Random();
    			int RANDOM1 = r.nextInt(6);
    			if (RANDOM1==0){
    				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
    			}
    			else if (RANDOM1==1){
    				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
    			}
    			else if (RANDOM1==2){
    				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
    			}
    			else if (RANDOM1==3){
    				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
    			}
    			else if (RANDOM1==4){
    				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
    			}
    			else if (RANDOM1==5){
    				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
    			}
    		}
    		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    		
    		Button start = (Button) dialog.findViewById(R.id.button1);
    		Button no_start = (Button) dialog.findViewById(R.id.button2);
    		
    		if (Them==1){
				start.setBackgroundResource(R.drawable.start_butt_bg);
				no_start.setBackgroundResource(R.drawable.start_butt_bg);
				
			}
			else if (Them==2){
				start.setBackgroundResource(R.drawable.start_butt_bg_blue1);
				no_start.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			}
			else if (Them==3){
				start.setBackgroundResource(R.drawable.start_butt_bg_green);
				no_start.setBackgroundResource(R.drawable.start_butt_bg_green);
			}
			else if (Them==4){
				start.setBackgroundResource(R.drawable.background_gray);
				no_start.setBackgroundResource(R.drawable.background_gray);
			}
			else if (Them==5){
				start.setBackgroundResource(R.drawable.background_green);
				no_start.setBackgroundResource(R.drawable.background_green);
			}
			else if (Them==6){
				start.setBackgroundResource(R.drawable.background_green1);
				no_start.setBackgroundResource(R.drawable.background_green1);
			}
			else if (Them==7){
				start.setBackgroundResource(R.drawable.background_pink);
				no_start.setBackgroundResource(R.drawable.background_pink);
			}
			else if (Them==8){
				start.setBackgroundResource(R.drawable.background_purple);
				no_start.setBackgroundResource(R.drawable.background_purple);
			}
			else if (Them==9){
				start.setBackgroundResource(R.drawable.background_rad);
				no_start.setBackgroundResource(R.drawable.background_rad);
			}
			else if (Them==10){
				start.setBackgroundResource(R.drawable.background_yellow);
				no_start.setBackgroundResource(R.drawable.background_yellow);
			}
    		
    		final RadioGroup radioButtonGroup = (RadioGroup) dialog.findViewById(R.id.radioButtonGroup);
    		
    		// Any non-zero degrees_unit shows the second option.
    		if (degrees_unit==0) radioButtonGroup.check( R.id.radio1 ); else radioButtonGroup.check( R.id.radio2 );
    		
    		start.setOnClickListener(new View.OnClickListener() {
    			public void onClick(View v) {
    				int selectedId = radioButtonGroup.getCheckedRadioButtonId();
    				View radioByIdButton = radioButtonGroup.findViewById(selectedId);
    				int idx = radioButtonGroup.indexOfChild(radioByIdButton);
    				// Index 0 and 1 are radio1 and radio2. Any other index stores nothing.
    				if (idx==0) {
    					degrees_unit = 0;    					
				    	SharedPreferences.Editor editor = mSettings.edit();
				    	editor.putInt("degrees_unit",0);		    	
				    	editor.commit(); 					
    				}
    				else if (idx==1) {
    					degrees_unit = 1;
    					SharedPreferences.Editor editor = mSettings.edit();
				    	editor.putInt("degrees_unit",1);		  
				    	editor.commit();
    				}     
    				dialog.dismiss();
    				showUI();
    			}
    		});
    		
    		no_start.setOnClickListener(new View.OnClickListener() {
    			public void onClick(View v) {
    			dialog.dismiss();
    			}
    		});
			dialog.show();
		}
		catch (Exception e) { Log.e("Error", "Cannot launch", e); }
    }    
    
    private void addChangingListener(final WheelView wheel, final String label) {
	        wheel.addChangingListener(new OnWheelChangedListener() {
	            public void onChanged(WheelView wheel, int oldValue, int newValue) {
	            }
	        });
	 }
    
    /**
     * Opens the cycle settings dialog. The wheel, checkboxes and page buttons only change memory
     * fields or single flags, and back_butt writes the cycle values.
     */
    public void Cicle(View v){
		// Kept in a field so the listeners created below can reach the same dialog.
		pref_dialog_cicle = new Dialog(this);
		pref_dialog_cicle.setContentView(R.layout.pref_dialog_cicle);
		if (swonoff) {
			Random r = new Random();
			int RANDOM1 = r.nextInt(6);
			if (RANDOM1==0){
				pref_dialog_cicle.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
			}
			else if (RANDOM1==1){
				pref_dialog_cicle.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
			}
			else if (RANDOM1==2){
				pref_dialog_cicle.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
			}
			else if (RANDOM1==3){
				pref_dialog_cicle.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
			}
			else if (RANDOM1==4){
				pref_dialog_cicle.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
			}
			else if (RANDOM1==5){
				pref_dialog_cicle.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
			}
		}
		pref_dialog_cicle.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		
		Button back_butt = (Button) pref_dialog_cicle.findViewById(R.id.button1);
		Button cancel_butt = (Button) pref_dialog_cicle.findViewById(R.id.button2);
		Button manually_butt = (Button) pref_dialog_cicle.findViewById(R.id.manuallyButt);
		Button on_average_butt = (Button) pref_dialog_cicle.findViewById(R.id.on_averageButt);
		
		final CheckBox checkBox_cycles_less = (CheckBox) pref_dialog_cicle.findViewById(R.id.checkBox_cycles_less);
		final CheckBox checkBox_cycles_more = (CheckBox) pref_dialog_cicle.findViewById(R.id.checkBox_cycles_more);
		
		final RadioGroup radioCycle = (RadioGroup) pref_dialog_cicle.findViewById(R.id.radioCycle);
		
		checkBox_cycles_less.setChecked(ignore_cycles_less_than);
		checkBox_cycles_more.setChecked(ignore_cycles_more_than);
		
		// The labels show the current day limits, for example 10 and 60 with the defaults.
		checkBox_cycles_less.setText(getString(R.string.ignore_cycles_less_than) +" "+ignore_cycles_less_than_days+" "+getString(R.string.days));
		checkBox_cycles_more.setText(getString(R.string.ignore_cycles_more_than) +" "+ignore_cycles_more_than_days+" "+getString(R.string.days));
		
		// Values outside 0..3 leave the radio group as the layout defines it.
		if(average_cycle_time == 0){
			radioCycle.check( R.id.radio1month );
		}else if(average_cycle_time == 1){
			radioCycle.check( R.id.radio3month );
		}else if(average_cycle_time == 2){
			radioCycle.check( R.id.radio6month );
		}else if(average_cycle_time == 3){
			radioCycle.check( R.id.radioallmonth );
		}
		
		if (Them==1){
			back_butt.setBackgroundResource(R.drawable.start_butt_bg);
			cancel_butt.setBackgroundResource(R.drawable.start_butt_bg);
			
		}
		else if (Them==2){
			back_butt.setBackgroundResource(R.drawable.start_butt_bg_blue);
			cancel_butt.setBackgroundResource(R.drawable.start_butt_bg_blue);
		}
		else if (Them==3){
			back_butt.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			cancel_butt.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		}
		else if (Them==4){
			back_butt.setBackgroundResource(R.drawable.start_butt_bg_gray);
			cancel_butt.setBackgroundResource(R.drawable.start_butt_bg_gray);
		}
		else if (Them==5){
			back_butt.setBackgroundResource(R.drawable.start_butt_bg_green);
			cancel_butt.setBackgroundResource(R.drawable.start_butt_bg_green);
		}
		else if (Them==6){
			back_butt.setBackgroundResource(R.drawable.start_butt_bg_green1);
			cancel_butt.setBackgroundResource(R.drawable.start_butt_bg_green1);
		}
		else if (Them==7){
			back_butt.setBackgroundResource(R.drawable.start_butt_bg_pink);
			cancel_butt.setBackgroundResource(R.drawable.start_butt_bg_pink);
		}
		else if (Them==8){
			back_butt.setBackgroundResource(R.drawable.start_butt_bg_purple);
			cancel_butt.setBackgroundResource(R.drawable.start_butt_bg_purple);
		}
		else if (Them==9){
			back_butt.setBackgroundResource(R.drawable.start_butt_bg_rad);
			cancel_butt.setBackgroundResource(R.drawable.start_butt_bg_rad);
		}
		else if (Them==10){
			back_butt.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			cancel_butt.setBackgroundResource(R.drawable.start_butt_bg_yellow);
		}
		
        // the wheel lists 15..100 days, so item index = days - 15
        final WheelView WVdaysCicle = (WheelView) pref_dialog_cicle.findViewById(R.id.days);
	 	WVdaysCicle.setViewAdapter(new NumericWheelAdapter(this, 15, 100));
	 	// Worked example: a stored cycle of 28 days selects item 13; a cycle of 100 selects the
	 	// last item, 85.
	 	WVdaysCicle.setCurrentItem(Cicle - 15);
	 	
	 	// CicleTEMP holds the pending wheel value. Only back_butt copies it into Cicle, so
	 	// cancelling keeps the saved cycle length.
	 	CicleTEMP = Cicle;
         
        addChangingListener(WVdaysCicle, "WVdaysCicle");
        WVdaysCicle.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                
                // While the wheel is being dragged this fires for every item passed. Those updates
                // are skipped, and onScrollingFinished records the final position once instead.
                if (!CicleScrolled) {
                    CicleChanged = true;
                    CicleTEMP = WVdaysCicle.getCurrentItem() + 15;
                    CicleChanged = false;
                }
            }
        });
 
        WVdaysCicle.addClickingListener(new OnWheelClickedListener() {
            public void onItemClicked(WheelView wheel, int itemIndex) {
                // Tapping an item animates the wheel to it, and the changing and scrolling
                // listeners then pick up the new value.
                wheel.setCurrentItem(itemIndex, true);
            }
        });
 
        WVdaysCicle.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
                CicleScrolled = true;
            }
            public void onScrollingFinished(WheelView wheel) {
                CicleScrolled = false;
                CicleChanged = true;
                // Converts the resting item back to days, for example item 13 gives 28.
                CicleTEMP = WVdaysCicle.getCurrentItem() + 15;
                CicleChanged = false;
            }
        });
        
        checkBox_cycles_less.setOnClickListener(new View.OnClickListener() {				
			public void onClick(View v) {
				if(checkBox_cycles_less.isChecked()){
					ignore_cycles_less_than = true;
					SharedPreferences.Editor editor = mSettings.edit();
	    			editor.putBoolean("ignore_cycles_less_than", ignore_cycles_less_than);   			
	    			editor.commit();
					// The checked flag is committed before cycles_less_day_dialog opens, so it is
					// already stored whatever that dialog does.
					cycles_less_day_dialog();
				}else{
					ignore_cycles_less_than = false;
					SharedPreferences.Editor editor = mSettings.edit();
	    			editor.putBoolean("ignore_cycles_less_than", ignore_cycles_less_than);   			
	    			editor.commit();                                         
				}	
			}
		});
        
        checkBox_cycles_more.setOnClickListener(new View.OnClickListener() {				
			public void onClick(View v) {
				if(checkBox_cycles_more.isChecked()){
					ignore_cycles_more_than = true;
					SharedPreferences.Editor editor = mSettings.edit();
	    			editor.putBoolean("ignore_cycles_more_than", ignore_cycles_more_than);   			
	    			editor.commit();
					// Same order as the lower limit: the flag is saved first, then
					// cycles_more_day_dialog opens.
					cycles_more_day_dialog();  
				}else{
					ignore_cycles_more_than = false;
					SharedPreferences.Editor editor = mSettings.edit();
	    			editor.putBoolean("ignore_cycles_more_than", ignore_cycles_more_than);   			
	    			editor.commit();                                         
				}
			}
		});
        
        manually_butt.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
			// The guard keeps a second tap from flipping past the manual page. 0 means the manual
			// page is shown and 1 means the average page.
			if (manually_on_average_cycle==1){
				ViewFlipper viewFlipper = (ViewFlipper) pref_dialog_cicle.findViewById(R.id.viewFlipperCycle);
				if (swonoff) {
					viewFlipper.setInAnimation(AnimationUtils.loadAnimation(v.getContext(),R.anim.view_transition_in_right));
					viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(v.getContext(),R.anim.view_transition_out_right));
				} else {
					viewFlipper.setInAnimation(null);
					viewFlipper.setOutAnimation(null);
				}
				// showPrevious returns to the manual page. The right-hand animations are used only
				// when animations are on, and they are cleared otherwise so the flip is instant.
				viewFlipper.showPrevious();
				manually_on_average_cycle=0;
			}	
			}				
		});
        
        on_average_butt.setOnClickListener(new View.OnClickListener() {				
			public void onClick(View v) {
			// Flips only from manual mode, so repeated taps cannot move beyond the average page.
			if (manually_on_average_cycle==0){
				ViewFlipper viewFlipper = (ViewFlipper) pref_dialog_cicle.findViewById(R.id.viewFlipperCycle);
				if (swonoff) {
					viewFlipper.setInAnimation(AnimationUtils.loadAnimation(v.getContext(),R.anim.view_transition_in_left));
					viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(v.getContext(),R.anim.view_transition_out_left));
				} else {
					viewFlipper.setInAnimation(null);
					viewFlipper.setOutAnimation(null);
				}
				viewFlipper.showNext();
				manually_on_average_cycle=1;
			}
			}
		});
                                             
      back_butt.setOnClickListener(new View.OnClickListener() {				
			public void onClick(View v) {
    			int checkedId = radioCycle.getCheckedRadioButtonId();
    			View radioButton = radioCycle.findViewById(checkedId);
    			int idx = radioCycle.indexOfChild(radioButton);
    			
    			// The index maps to average_cycle_time only while the four radio buttons are
    			// direct children of radioCycle, in the order 1, 3, 6 and all months, matching the
    			// checks made when the dialog opens.
    			average_cycle_time = idx;
    			                      
    			pref_dialog_cicle.dismiss();
    			// Cicle is updated only on confirm, and all four values go into one editor, so
    			// they are committed together.
    			Cicle = CicleTEMP;
    			SharedPreferences.Editor editor = mSettings.edit();
    			editor.putInt("average_cycle_time", average_cycle_time);
    			editor.putInt("cicle", Cicle);   			
    			editor.putInt("manually_on_average_cycle", manually_on_average_cycle);   			
    			editor.commit();
    			showUI();
            }				
		});
        
        cancel_butt.setOnClickListener(new View.OnClickListener() {				
			public void onClick(View v) {
				// Nothing is written on cancel. A page switch made with the manual and average
				// buttons still stays in manually_on_average_cycle, so the next open starts on
				// that page.
				pref_dialog_cicle.dismiss();
				showUI();
            }
		});
      // A fresh dialog starts on the flipper's first page, so the saved average mode is shown by
      // advancing once. No animation is set on the flipper at this point, so the switch is
      // instant.
      if (manually_on_average_cycle==1){
    	  ViewFlipper viewFlipper = (ViewFlipper) pref_dialog_cicle.findViewById(R.id.viewFlipperCycle);
			viewFlipper.showNext();
    	  }
		pref_dialog_cicle.show();
}
    
}
