package com.calririo.diary;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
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
 * Preferences screen. Each handler opens a dialog for one setting, holds the edit in a pending
 * field, and writes it to mSettings only when OK is pressed.
 */
public class page_pref extends DropboxActivity {
	
	int Them, Period, Luteal, date_format; 
	/**
	 * Index of the averaging range radio: 0, 1, 2 or 3 for the 1, 3, 6 and all-month choices.
	 */
	int average_period_time = 0, average_luteal_time = 0;
	/**
	 * 0 while the manual pane is showing, 1 while the average pane is showing. This value is
	 * written along with the day count on OK.
	 */
	int manually_on_average_period=0, manually_on_average_luteal=0;
	boolean swonoff;

	private SharedPreferences mSettings;
	
	private boolean PeriodChanged = false;
	private boolean PeriodScrolled = false;
	/**
	 * Pending day count from the wheel, copied to Period only on OK.
	 */
	int PeriodTEMP;
	
	private boolean LutealChanged = false;
	private boolean LutealScrolled = false;
	/**
	 * Pending day count from the wheel, copied to Luteal only on OK.
	 */
	int LutealTEMP;
	
    /**
     * Opens the period-length dialog with a wheel for manual days and radios for the averaging
     * range.
     */
    public void Period(View v) {
    	 
    	final Dialog dialog1 = new Dialog(this);
    	dialog1.setContentView(R.layout.pref_dialog_period);
  		
        if (swonoff) {
        	Random randomGenerator = new Random();
        	// nextInt(6) yields 0..5, picking one of six window animations each time the dialog
        	// opens.
        	int LaunchAT = randomGenerator.nextInt(6);
        	
        	if (LaunchAT == 0) {
      	     dialog1.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
        	}
        	else if (LaunchAT == 1) {
      	     dialog1.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
        	}
        	else if (LaunchAT == 2) {
            dialog1.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
        	}
           	else if (LaunchAT == 3) {
            dialog1.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
        	}
           	else if (LaunchAT == 4) {
            dialog1.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
        	}	
           	else if (LaunchAT == 5) {
            dialog1.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
        	}	
       	}		
        
        // Color 0 is fully transparent, so only the layout's own background is drawn.
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        
	    Button ok = (Button) dialog1.findViewById(R.id.button1);
	    Button cancel = (Button) dialog1.findViewById(R.id.button2);
	 	Button manuallyButt = (Button) dialog1.findViewById(R.id.manuallyButt);
	 	Button on_averageButt = (Button) dialog1.findViewById(R.id.on_averageButt); 	
	 		 	
	    final RadioGroup radioPeriod = (RadioGroup) dialog1.findViewById(R.id.radioPeriod);
	    
	    if (average_period_time == 0) {
			radioPeriod.check(R.id.radio1month);
		}
	    else if (average_period_time == 1) {
			radioPeriod.check(R.id.radio3month);
		}
	    else if (average_period_time == 2) {
			radioPeriod.check(R.id.radio6month);
		}
	    else if (average_period_time == 3) {
			radioPeriod.check(R.id.radioallmonth);
		}
	    
	    // Them values 1..10 pick the button background. Any other value keeps the layout default.
	    if (Them == 1) {
	      	ok.setBackgroundResource(R.drawable.start_butt_bg);  
	      	cancel.setBackgroundResource(R.drawable.start_butt_bg);
		}
	      if (Them == 2) {
	      	ok.setBackgroundResource(R.drawable.start_butt_bg_blue);
	      	cancel.setBackgroundResource(R.drawable.start_butt_bg_blue);
	        }
	      if (Them == 3) {
		  	ok.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		  	cancel.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		  	}
		  if (Them == 4) {
		  	ok.setBackgroundResource(R.drawable.start_butt_bg_gray);
		  	cancel.setBackgroundResource(R.drawable.start_butt_bg_gray);
		  	}
		  if (Them == 5) {
		  	ok.setBackgroundResource(R.drawable.start_butt_bg_green);
		  	cancel.setBackgroundResource(R.drawable.start_butt_bg_green);
		  	}
		  
		  if (Them == 6) {
		  	ok.setBackgroundResource(R.drawable.start_butt_bg_green1);
		  	cancel.setBackgroundResource(R.drawable.start_butt_bg_green1);
		  	}
		  
		  if (Them == 7) {
		  	ok.setBackgroundResource(R.drawable.start_butt_bg_pink);
		  	cancel.setBackgroundResource(R.drawable.start_butt_bg_pink);
		  	}
		  
		  if (Them == 8) {
		  	ok.setBackgroundResource(R.drawable.start_butt_bg_purple);
		  	cancel.setBackgroundResource(R.drawable.start_butt_bg_purple);
		  	}
		  
		  if (Them == 9) {
		  	ok.setBackgroundResource(R.drawable.start_butt_bg_rad);
		  	cancel.setBackgroundResource(R.drawable.start_butt_bg_rad);
		  	}
		    
		  if (Them == 10) {
		  	ok.setBackgroundResource(R.drawable.start_butt_bg_yellow);
		  	cancel.setBackgroundResource(R.drawable.start_butt_bg_yellow);
		  	}
	    
	    final WheelView WVdaysPeriod = (WheelView) dialog1.findViewById(R.id.days);
	    WVdaysPeriod.setViewAdapter(new NumericWheelAdapter(this, 2, 20));
		// The wheel shows 2 to 20 days, so item index is Period - 2. For example, Period 5 selects
		// index 3. A Period outside 2..20 gives an index outside the adapter.
		WVdaysPeriod.setCurrentItem(Period - 2);
		
		// Seeds the pending value with the saved one, so pressing OK without touching the wheel
		// keeps Period as it was.
		PeriodTEMP = Period;
		
		addChangingListener(WVdaysPeriod, "WVdaysPeriod");
		
		WVdaysPeriod.addChangingListener(new OnWheelChangedListener() {
	        	public void onChanged(WheelView wheel, int oldValue, int newValue) {
					// While a fling or drag is in progress, intermediate changes are ignored. The
					// final value is taken in onScrollingFinished instead.
					if (!PeriodScrolled) {
						PeriodChanged = true;
						// Converts the index back to days: index 0 is 2 days and index 18 is 20
						// days.
						PeriodTEMP = (WVdaysPeriod.getCurrentItem() + 2);
						PeriodChanged = false;
					}
				}
		});
		
		WVdaysPeriod.addClickingListener(new OnWheelClickedListener() {
			public void onItemClicked(WheelView wheel, int itemIndex) {
				// A tapped item is scrolled to the centre with animation rather than selected in a
				// jump.
				wheel.setCurrentItem(itemIndex, true);
			}
		});

		WVdaysPeriod.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				PeriodScrolled = true;
			}
			// Scrolling has settled, so the centred item is taken as the pending value.
			public void onScrollingFinished(WheelView wheel) {
				PeriodScrolled = false;
				PeriodChanged = true;
				PeriodTEMP = (WVdaysPeriod.getCurrentItem() + 2);
				PeriodChanged = false;
			}
		});

		final ViewFlipper flipper = (ViewFlipper) dialog1.findViewById(R.id.viewFlipperPeriod);

        // определяем поведение ViewFlipper при клике по кнопке
	 	manuallyButt.setOnClickListener(new View.OnClickListener() {
	 	    public void onClick(View v) {
	 	 		
	 	 		// Only flips back when the average pane is showing. Repeated taps on the manual
	 	 		// button therefore never step the flipper past its first child.
	 	 		if (manually_on_average_period ==1) {

	 	 		if (swonoff) {
	 	 			flipper.setInAnimation(AnimationUtils.loadAnimation(v.getContext(),
	 	 	                    R.anim.view_transition_in_right));
	 	 			flipper.setOutAnimation(AnimationUtils.loadAnimation(v.getContext(),
	 	 	                    R.anim.view_transition_out_right));  
	 	 	     }
	 	 		else {
	 	 			// With animations switched off, the animations are cleared explicitly so none
	 	 			// set on an earlier tap is reused.
	 	 			flipper.setInAnimation(null);
	 	 			flipper.setOutAnimation(null);
	 	 	     }
	 	 		flipper.showPrevious();
	 	 		
	 			manually_on_average_period = 0;

	 	 		}
	 	    }
	 	});
	 	
	 	on_averageButt.setOnClickListener(new View.OnClickListener() {
	 	    public void onClick(View v) {
	 	 		// Only flips forward from the manual pane. Repeated taps therefore never step past
	 	 		// the second child.
	 	 		if (manually_on_average_period ==0) {
	 	 		
	 	 		if (swonoff) {
	 	 			flipper.setInAnimation(AnimationUtils.loadAnimation(v.getContext(),
	 	 	                    R.anim.view_transition_in_left));
	 	 			flipper.setOutAnimation(AnimationUtils.loadAnimation(v.getContext(),
	 	 	                    R.anim.view_transition_out_left));
	 	 	     }
	 	 		else {
	 	 			flipper.setInAnimation(null);
	 	 			flipper.setOutAnimation(null);
	 	 	     }
	 	 		flipper.showNext();
	 	 		
	 			manually_on_average_period = 1;
	 	 		
	 	 		}
	 	 	}
	 	});
	 
	    ok.setOnClickListener(new View.OnClickListener() {
      		public void onClick(View v) {
      			
      			dialog1.dismiss();
          	 	
          	 	int selectedId = radioPeriod.getCheckedRadioButtonId();
          	 	View radioButton = radioPeriod.findViewById(selectedId);
          	 	int idx2 = radioPeriod.indexOfChild(radioButton);
          	 	
          	 	// Stores the child position of the checked radio. The radio order in the layout
          	 	// must match the 0..3 mapping used when the dialog opens.
          	 	average_period_time = idx2;
          	 	// The wheel value reaches Period only here. Cancel leaves Period untouched.
          	 	Period = PeriodTEMP;
          	 	
          	 	SharedPreferences.Editor editor = mSettings.edit();
          	 	editor.putInt("period", Period);
          	 	editor.putInt("average_period_time", average_period_time);
      	 		editor.putInt("manually_on_average_period", manually_on_average_period);
      	 		// commit() writes synchronously, so the stored values are on disk before showUI()
      	 		// runs.
      	 		editor.commit();	
          	 	
          	 	showUI();	
      				 
      		}
      	});
      	
      	cancel.setOnClickListener(new View.OnClickListener() {
      		public void onClick(View v) {
      			dialog1.dismiss();
      			showUI();	
      		}
      	});
      	
        // The flipper opens on its first child, the manual pane. When the saved mode is on
        // average, advance once before showing so the visible pane matches the flag.
        if (manually_on_average_period == 1) {
        	flipper.showNext();
      	 }
        
        dialog1.show();	
    }

    
    /**
     * Opens the date format dialog, pre-checked from date_format, and saves the chosen format on
     * OK.
     */
    public void dateFormatClick(View v) {
    	
    	// Any exception while building or showing this dialog is logged, and the screen stays as
    	// it was.
    	try {
		
    	final Dialog dialog2 = new Dialog(this);
    	dialog2.setContentView(R.layout.pref_dialog_date_format);

    	if (swonoff) {
    		Random randomGenerator = new Random();
        	int LaunchAT = randomGenerator.nextInt(6);
        	
        	if (LaunchAT == 0) {
      	     dialog2.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
        	}
        	else if (LaunchAT == 1) {
      	     dialog2.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
        	}
        	else if (LaunchAT == 2) {
            dialog2.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
        	}
           	else if (LaunchAT == 3) {
            dialog2.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
        	}
           	else if (LaunchAT == 4) {
            dialog2.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
        	}	
           	else if (LaunchAT == 5) {
            dialog2.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
        	}	
       	}
    	
    	dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    	
      	Button ok = (Button) dialog2.findViewById(R.id.button1);
      	Button cancel = (Button) dialog2.findViewById(R.id.button2);
      	
      		if (Them == 1) {
      	      	ok.setBackgroundResource(R.drawable.start_butt_bg);
      	      	cancel.setBackgroundResource(R.drawable.start_butt_bg);
      		  }
      		  if (Them == 2) {
      	      	ok.setBackgroundResource(R.drawable.start_butt_bg_blue);
      	      	cancel.setBackgroundResource(R.drawable.start_butt_bg_blue);
      		  }
      		  if (Them == 3) {
      	      	ok.setBackgroundResource(R.drawable.start_butt_bg_blue1);
      	      	cancel.setBackgroundResource(R.drawable.start_butt_bg_blue1);
      		  }
      		  if (Them == 4) {
      	      	ok.setBackgroundResource(R.drawable.start_butt_bg_gray);
      	      	cancel.setBackgroundResource(R.drawable.start_butt_bg_gray);
      		  }
      		  if (Them == 5) {
      	      	ok.setBackgroundResource(R.drawable.start_butt_bg_green);
      	      	cancel.setBackgroundResource(R.drawable.start_butt_bg_green);
      		  }
      		  if (Them == 6) {
      	      	ok.setBackgroundResource(R.drawable.start_butt_bg_green1);
      	      	cancel.setBackgroundResource(R.drawable.start_butt_bg_green1);
      		  }
        	  if (Them == 7) {
        	      	ok.setBackgroundResource(R.drawable.start_butt_bg_pink);
        	      	cancel.setBackgroundResource(R.drawable.start_butt_bg_pink);
        	  }
        	  if (Them == 8) {
        	      	ok.setBackgroundResource(R.drawable.start_butt_bg_purple);
        	      	cancel.setBackgroundResource(R.drawable.start_butt_bg_purple);
        	  }
        	  if (Them == 9) {
        	      	ok.setBackgroundResource(R.drawable.start_butt_bg_rad);
        	      	cancel.setBackgroundResource(R.drawable.start_butt_bg_rad);
        	  }
        	  if (Them == 10) {
        	      	ok.setBackgroundResource(R.drawable.start_butt_bg_yellow);
        	      	cancel.setBackgroundResource(R.drawable.start_butt_bg_yellow);
        	  }

      	 	final RadioGroup radioButtonGroup = (RadioGroup) dialog2.findViewById(R.id.radioButtonGroup);
  			
      		// date_format 2..4 selects the matching radio. Every other value, including 0 and 1,
      		// falls back to the first radio.
      		if (date_format == 2) {
      			radioButtonGroup.check(R.id.radio2);
      		}
      		else if (date_format == 3) {
      			radioButtonGroup.check(R.id.radio3);
      		}
      		else if (date_format == 4) {
      			radioButtonGroup.check(R.id.radio4);
      		}
      		else {
      			radioButtonGroup.check(R.id.radio1);
      		}
      	    
      	    ok.setOnClickListener(new View.OnClickListener() {
          		public void onClick(View v) {
          			int selectedId = radioButtonGroup.getCheckedRadioButtonId();
          			View radioButton = radioButtonGroup.findViewById(selectedId);
              	 	int idx = radioButtonGroup.indexOfChild(radioButton);
              	 	
              	 	// Radio position 0..3 becomes date_format 1..4. If the position matches none
              	 	// of these, nothing is saved, but the dialog still closes and the UI is
              	 	// refreshed.
              	 	if (idx == 0) {
              	 		date_format = 1;
              	 		
              	 		SharedPreferences.Editor editor = mSettings.edit();
              	 		editor.putInt("date_format", date_format);
              	 		editor.commit();
              	 	}
              	 	else if (idx == 1) {
              	 		date_format = 2;
              	 		
              	 		SharedPreferences.Editor editor = mSettings.edit();
              	 		editor.putInt("date_format", date_format);
              	 		editor.commit();
              	 	}
              	 	else if (idx == 2) {
              	 		date_format = 3;
              	 		
              	 		SharedPreferences.Editor editor = mSettings.edit();
              	 		editor.putInt("date_format", date_format);
              	 		editor.commit();
              	 	}
              	 	else if (idx == 3) {
              	 		date_format = 4;
              	 		
              	 		SharedPreferences.Editor editor = mSettings.edit();
              	 		editor.putInt("date_format", date_format);
              	 		editor.commit();
              	 	}	
              	 
              	 	dialog2.dismiss();
              	 	
              	 	showUI();
          				 
          		}
          	});
      	    
      	    cancel.setOnClickListener(new View.OnClickListener() {
          		public void onClick(View v) {
          			// Nothing is changed before OK here, so cancel closes the dialog without
          			// refreshing the UI.
          			dialog2.dismiss();
          		}
          	});

      	 	dialog2.show();
    	}
    	catch(Exception ex) {
    		Log.e("Error", "Cannot launch", ex);
      	}
    
    }
    
    /**
     * Opens the luteal-length dialog. It mirrors Period() with a 10..30 day wheel and its own
     * preference keys.
     */
    public void Luteal(View v) {
    	
    	final Dialog dialog3 = new Dialog(this);
    	dialog3.setContentView(R.layout.pref_dialog_luteal);
  		
        if (swonoff) {
        	Random randomGenerator = new Random();
        	int LaunchAT = randomGenerator.nextInt(6);
        	
        	if (LaunchAT == 0) {
      	     dialog3.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
        	}
        	else if (LaunchAT == 1) {
      	     dialog3.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
        	}
        	else if (LaunchAT == 2) {
            dialog3.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
        	}
           	else if (LaunchAT == 3) {
            dialog3.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
        	}
           	else if (LaunchAT == 4) {
            dialog3.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
        	}	
           	else if (LaunchAT == 5) {
            dialog3.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
        	}	
       	}
        
        dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        
	    Button ok = (Button) dialog3.findViewById(R.id.button1);
	    Button cancel = (Button) dialog3.findViewById(R.id.button2);
	    Button manuallyButt = (Button) dialog3.findViewById(R.id.manuallyButt);
	 	Button on_averageButt = (Button) dialog3.findViewById(R.id.on_averageButt);
	 	
	 	final RadioGroup radioLuteal = (RadioGroup) dialog3.findViewById(R.id.radioLuteal);
		
		if (average_luteal_time == 0) {
			radioLuteal.check(R.id.radio1month);
		}
	    else if (average_luteal_time == 1) {
			radioLuteal.check(R.id.radio3month);
		}
	    else if (average_luteal_time == 2) {
			radioLuteal.check(R.id.radio6month);
		}
	    else if (average_luteal_time == 3) {
			radioLuteal.check(R.id.radioallmonth);
		}
        
      	if (Them == 1) {
      	ok.setBackgroundResource(R.drawable.start_butt_bg);
      	cancel.setBackgroundResource(R.drawable.start_butt_bg);
      	}
      	if (Them == 2) {
      	ok.setBackgroundResource(R.drawable.start_butt_bg_blue);
      	cancel.setBackgroundResource(R.drawable.start_butt_bg_blue);
      	}
     	if (Them == 3) {
      	ok.setBackgroundResource(R.drawable.start_butt_bg_blue1);
      	cancel.setBackgroundResource(R.drawable.start_butt_bg_blue1);
      	}
     	if (Them == 4) {
      	ok.setBackgroundResource(R.drawable.start_butt_bg_gray);
      	cancel.setBackgroundResource(R.drawable.start_butt_bg_gray);
      	}
     	if (Them == 5) {
      	ok.setBackgroundResource(R.drawable.start_butt_bg_green);
      	cancel.setBackgroundResource(R.drawable.start_butt_bg_green);
      	}
	  	if (Them == 6) {
	  	ok.setBackgroundResource(R.drawable.start_butt_bg_green1);
	  	cancel.setBackgroundResource(R.drawable.start_butt_bg_green1);
	  	}
	  	if (Them == 7) {
	  	ok.setBackgroundResource(R.drawable.start_butt_bg_pink);
	  	cancel.setBackgroundResource(R.drawable.start_butt_bg_pink);
	  	}
	  	if (Them == 8) {
	  	ok.setBackgroundResource(R.drawable.start_butt_bg_purple);
	  	cancel.setBackgroundResource(R.drawable.start_butt_bg_purple);
	  	}
	  	if (Them == 9) {
	  	ok.setBackgroundResource(R.drawable.start_butt_bg_rad);
	  	cancel.setBackgroundResource(R.drawable.start_butt_bg_rad);
	  	}
	  	if (Them == 10) {
	  	ok.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	  	cancel.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	  	}
     	
      	final WheelView WVdaysLuteal = (WheelView) dialog3.findViewById(R.id.days);
     	WVdaysLuteal.setViewAdapter(new NumericWheelAdapter(this, 10, 30));
     	// The wheel shows 10 to 30 days, so item index is Luteal - 10. For example, Luteal 14
     	// selects index 4. A Luteal outside 10..30 gives an index outside the adapter.
     	WVdaysLuteal.setCurrentItem(Luteal - 10);
     	
     	// Seeds the pending value with the saved one, so pressing OK without touching the wheel
     	// keeps Luteal as it was.
     	LutealTEMP = Luteal;

     	addChangingListener(WVdaysLuteal, "WVdaysLuteal");
      	
      	WVdaysLuteal.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				if (!LutealScrolled) {
					LutealChanged = true;
					// Converts the index back to days: index 0 is 10 days and index 20 is 30 days.
					LutealTEMP = (WVdaysLuteal.getCurrentItem() + 10);
					LutealChanged = false;
				}
			}
		});
		
		WVdaysLuteal.addClickingListener(new OnWheelClickedListener() {
			public void onItemClicked(WheelView wheel, int itemIndex) {
				wheel.setCurrentItem(itemIndex, true);
			}
		});

		WVdaysLuteal.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				LutealScrolled = true;
			}
			// Scrolling has settled, so the centred item is taken as the pending value.
			public void onScrollingFinished(WheelView wheel) {
				LutealScrolled = false;
				LutealChanged = true;
				LutealTEMP = (WVdaysLuteal.getCurrentItem() + 10);
				LutealChanged = false;
			}
		});

		final ViewFlipper flipper = (ViewFlipper) dialog3.findViewById(R.id.viewFlipperLuteal);
		
	 	manuallyButt.setOnClickListener(new View.OnClickListener() {
	 	    public void onClick(View v) {
	 	 		
	 	 		// Only flips back when the average pane is showing, so repeated taps never step
	 	 		// below the first child.
	 	 		if (manually_on_average_luteal ==1) {
	 	 		 
	 	 		if (swonoff) {
	 	 			flipper.setInAnimation(AnimationUtils.loadAnimation(v.getContext(),
	 	 	                    R.anim.view_transition_in_right));
	 	 			flipper.setOutAnimation(AnimationUtils.loadAnimation(v.getContext(),
	 	 	                    R.anim.view_transition_out_right));
	 	 	     }
	 	 		else {
	 	 			flipper.setInAnimation(null);
	 	 			flipper.setOutAnimation(null);
	 	 	     }
	 	 		flipper.showPrevious();
	 	 		
	 			manually_on_average_luteal = 0;
	 			
	 	 		}
	 	    	}
	 	});
	 	
	 	on_averageButt.setOnClickListener(new View.OnClickListener() {
	 	    public void onClick(View v) {
	 	 		// Only flips forward from the manual pane, so repeated taps never step past the
	 	 		// second child.
	 	 		if (manually_on_average_luteal ==0) {
		 	 	
		 	 		if (swonoff) {
		 	 			flipper.setInAnimation(AnimationUtils.loadAnimation(v.getContext(),
		 	 	                    R.anim.view_transition_in_left));
		 	 			flipper.setOutAnimation(AnimationUtils.loadAnimation(v.getContext(),
		 	 	                    R.anim.view_transition_out_left));
		 	 	     }
		 	 		else {
		 	 			flipper.setInAnimation(null);
		 	 			flipper.setOutAnimation(null);
		 	 	     }
		 	 		flipper.showNext();
		 	 		
		 			manually_on_average_luteal = 1;
	 	 		 
		 	 		}
	 	 	}
	 	});

	 
	    ok.setOnClickListener(new View.OnClickListener() {
      		public void onClick(View v) {
      			
      			dialog3.dismiss();
          	 	
          	 	int selectedId = radioLuteal.getCheckedRadioButtonId();
          	 	View radioButton = radioLuteal.findViewById(selectedId);
          	 	int idx2 = radioLuteal.indexOfChild(radioButton);
          	 	
          	 	// Stores the child position of the checked radio. The radio order in the layout
          	 	// must match the 0..3 mapping used when the dialog opens.
          	 	average_luteal_time = idx2;
          	 	// The wheel value reaches Luteal only here. Cancel leaves Luteal untouched.
          	 	Luteal = LutealTEMP;
          	 	
          	 	SharedPreferences.Editor editor = mSettings.edit();
          	 	editor.putInt("luteal", Luteal);
          	 	editor.putInt("average_luteal_time", average_luteal_time);
      	 		editor.putInt("manually_on_average_luteal", manually_on_average_luteal);
      	 		editor.commit();	
          	 	
          	 	showUI();
      				 
      		}
      	});
      	
      	cancel.setOnClickListener(new View.OnClickListener() {
      		public void onClick(View v) {
      			dialog3.dismiss();
      			showUI();
      		}
      	});
      	
        // The flipper opens on its first child, the manual pane. When the saved mode is on
        // average, advance once before showing so the visible pane matches the flag.
        if (manually_on_average_luteal == 1) {
        	flipper.showNext();
      	 }
        
        dialog3.show();

    }
}
