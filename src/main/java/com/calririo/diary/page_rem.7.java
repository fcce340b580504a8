package com.calririo.diary;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import java.util.Random;

import wheel_lib.OnWheelChangedListener;
import wheel_lib.OnWheelClickedListener;
import wheel_lib.OnWheelScrollListener;
import wheel_lib.WheelView;
import wheel_lib.adapters.NumericWheelAdapter;

/**
 * Reminder settings screen. Each click handler builds a dialog and keeps the matching field and
 * stored preference in step.
 */
public class page_rem extends Activity {
private SharedPreferences mSettings;
	
	/**
	 * Theme index used to pick button backgrounds. The starting value is 1.
	 */
	int Them = 1;
	
	int ovulationTimeHour;
	int ovulationTimeMinute;
	/**
	 * Staged wheel values. They are copied into ovulationTimeHour and ovulationTimeMinute only
	 * when OK is pressed.
	 */
	int timeHourTEMP;
	int timeMinuteTEMP;
	
	private boolean MyTimeChanged = false;
	/**
	 * True while a wheel is being scrolled. It is set and cleared by the scroll listener.
	 */
	private boolean MyTimeScrolled = false;
	
	/**
	 * Cycle reminder options, each stored under a key with the same name.
	 */
	boolean ciclePrefVibro;
	boolean ciclePrefNotification;
	boolean ciclePrefSound;
	boolean ciclePrefScreenOn;
	
	/**
	 * Pregnancy reminder options, each stored under a key with the same name.
	 */
	boolean pregnantPrefVibro;
	boolean pregnantPrefNotification;
	boolean pregnantPrefSound;
	boolean pregnantPrefScreenOn;
	
	/**
	 * Opens the time picker for the ovulation reminder, starting at the current hour and minute.
	 */
	public void ovulationTimeclick(View view){    	
		try{
	    	final Dialog dialog = new Dialog(page_rem.this);
	    	dialog.setContentView(R.layout.rem_dialog_time);
	    	
	        if (mSettings.getBoolean("swonoff", true)){	    		
	    		Random r = new Random();
	    		// nextInt(6) gives 0 to 5, one case per animation style. With no stored "swonoff"
	    		// the default is true, so an animation is picked.
	    		switch (r.nextInt(6)) {
	    		case 0:
	    	    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
	    			break;
	    		case 1:
	    	    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
	    			break;
	    		case 2:
	    	    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
	    			break;
	    		case 3:
	    	    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
	    			break;
	    		case 4:
	    	    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
	    			break;
	    		case 5:
	    	    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
	    			break;    			
	    		    		
	    		}
	    	}
	        
	        // A transparent window background replaces the default dialog frame, so only the
	        // layout's own drawing shows.
	        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	        
	        Button btn_OK		= (Button)dialog.findViewById(R.id.button1);
	        Button btn_Cancel	= (Button)dialog.findViewById(R.id.button2);
	        
	        // Them selects the button drawable for values 1 to 10. Any other value leaves the
	        // layout's own background.
	        if(Them == 1){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg);
	        	btn_Cancel.setBackgroundResource(R.drawable.start_butt_bg);
	        }
	        else if(Them == 2){
	        	btn_OK.setBackgroundResource(R.drawable.background_blue);
	        	btn_Cancel.setBackgroundResource(R.drawable.background_blue);
	        }
	        else if(Them == 3){
	        	btn_OK.setBackgroundResource(R.drawable.background_blue1);
	        	btn_Cancel.setBackgroundResource(R.drawable.background_blue1);
	        }
	        else if(Them == 4){
	        	btn_OK.setBackgroundResource(R.drawable.background_gray);
	        	btn_Cancel.setBackgroundResource(R.drawable.background_gray);
	        }
	        else if(Them == 5){
	        	btn_OK.setBackgroundResource(R.drawable.background_green);
	        	btn_Cancel.setBackgroundResource(R.drawable.background_green);
	        }
	        else if(Them == 6){
	        	btn_OK.setBackgroundResource(R.drawable.background_green1);
	        	btn_Cancel.setBackgroundResource(R.drawable.background_green1);
	        }
	        else if(Them == 7){
	        	btn_OK.setBackgroundResource(R.drawable.background_pink);	
	        	btn_Cancel.setBackgroundResource(R.drawable.background_pink);
	        }
	        else if(Them == 8){
	        	btn_OK.setBackgroundResource(R.drawable.background_purple);
	        	btn_Cancel.setBackgroundResource(R.drawable.background_purple);
	        }
	        else if(Them == 9){
	        	btn_OK.setBackgroundResource(R.drawable.background_rad);
	        	btn_Cancel.setBackgroundResource(R.drawable.background_rad);
	        }
	        else if(Them == 10){
	        	btn_OK.setBackgroundResource(R.drawable.background_yellow);
	        	btn_Cancel.setBackgroundResource(R.drawable.background_yellow);
	        }
	        
	        final WheelView hours = (WheelView) dialog.findViewById(R.id.hour);
			hours.setViewAdapter(new NumericWheelAdapter(this, 0, 23));

			final WheelView mins = (WheelView) dialog.findViewById(R.id.mins);
			// Minutes are shown as two digits, so 5 reads as "05". Being cyclic, scrolling past 59
			// wraps to 0. Hours run 0 to 23 and do not wrap.
			mins.setViewAdapter(new NumericWheelAdapter(this, 0, 59, "%02d"));
			mins.setCyclic(true);
			
			// Both adapters start at 0, so an item index equals its value: hour 14 is item 14 and
			// minute 5 is item 5.
			hours.setCurrentItem(ovulationTimeHour);
			mins.setCurrentItem(ovulationTimeMinute);

			// These are the class's own helper, called with a label before the local listeners are
			// attached.
			addChangingListener(mins, "min");
			addChangingListener(hours, "hour");
			
			// ignore changes while the wheel is still scrolling
			OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
				public void onChanged(WheelView wheel, int oldValue, int newValue) {
					// A change that arrives mid-scroll is skipped here; onScrollingFinished below
					// reads the settled position instead, so the staged values only ever hold
					// where a wheel came to rest.
					if (!MyTimeScrolled) {
						MyTimeChanged = true;
						timeHourTEMP = hours.getCurrentItem();
						timeMinuteTEMP = mins.getCurrentItem();
						MyTimeChanged = false;
					}
				}
			};
			hours.addChangingListener(wheelListener);
			mins.addChangingListener(wheelListener);

			OnWheelClickedListener click = new OnWheelClickedListener() {
				public void onItemClicked(WheelView wheel, int itemIndex) {
					// Tapping an item scrolls the wheel to that item with animation, and the
					// scroll listener then records the new value.
					wheel.setCurrentItem(itemIndex, true);
				}
			};
			hours.addClickingListener(click);
			mins.addClickingListener(click);

			OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
				public void onScrollingStarted(WheelView wheel) {
					MyTimeScrolled = true;
				}

				// Fires when the wheel settles. The flag is cleared first, so later single changes
				// are recorded again by the change listener.
				public void onScrollingFinished(WheelView wheel) {
					MyTimeScrolled = false;
					MyTimeChanged = true;
					timeHourTEMP = hours.getCurrentItem();
					timeMinuteTEMP = mins.getCurrentItem();

					MyTimeChanged = false;
				}
			};

			hours.addScrollingListener(scrollListener);
			mins.addScrollingListener(scrollListener);
			
			btn_OK.setOnClickListener(new OnClickListener() {
					
				public void onClick(View v) {
					dialog.dismiss();
					
					// The wheels write only the staged timeHourTEMP and timeMinuteTEMP; the saved
					// time changes only here, so Cancel or dismissing the dialog leaves the stored
					// time as it was.
					ovulationTimeHour = timeHourTEMP;
					ovulationTimeMinute = timeMinuteTEMP;					
					
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putInt("ovulationTimeHour", ovulationTimeHour);
					editor.putInt("ovulationTimeMinute", ovulationTimeMinute);

					// commit() writes synchronously before ShowUI runs.
					editor.commit();
					
					ShowUI();
				}
			});
				
			btn_Cancel.setOnClickListener(new OnClickListener() {
					
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

	        	dialog.show();
		}catch (Exception e){ 
        	Log.e("Error", "Cannot launch", e);
	    }
	}
	
	/**
	 * Shows the cycle reminder options in rem_dialog_pref. pregnantPrefclick reuses the same
	 * layout with different fields.
	 */
	public void ciclePrefclick(View view){
		try{
	    	final Dialog dialog = new Dialog(page_rem.this);
	    	dialog.setContentView(R.layout.rem_dialog_pref);
	    	
	        if (mSettings.getBoolean("swonoff", true)){	    		
	    		Random r = new Random();
	    		switch (r.nextInt(6)) {
	    		case 0:
	    	    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
	    			break;
	    		case 1:
	    	    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
	    			break;
	    		case 2:
	    	    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
	    			break;
	    		case 3:
	    	    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
	    			break;
	    		case 4:
	    	    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
	    			break;
	    		case 5:
	    	    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
	    			break;    			
	    		    		
	    		}
	    	}
	        
	        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	        
	        Button btn_OK		= (Button)dialog.findViewById(R.id.button1);
	        
	        // This dialog has only one button, and it uses the start_butt_bg_* set rather than the
	        // plain background_* set used by the time dialog.
	        if(Them == 1){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg);
	        }
	        else if(Them == 2){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg_blue);
	        }
	        else if(Them == 3){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	        }
	        else if(Them == 4){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg_gray);
	        }
	        else if(Them == 5){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg_green);
	        }
	        else if(Them == 6){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg_green1);
	        }
	        else if(Them == 7){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg_pink);	        	
	        }
	        else if(Them == 8){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg_purple);
	        }
	        else if(Them == 9){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg_rad);
	        }
	        else if(Them == 10){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	        }
	        
	        final ImageView vibro_image			= (ImageView)dialog.findViewById(R.id.imageView1);	 
	        final ImageView notification_image	= (ImageView)dialog.findViewById(R.id.imageView2);
	        final ImageView sound_image			= (ImageView)dialog.findViewById(R.id.imageView3);
	        final ImageView screenOn_image		= (ImageView)dialog.findViewById(R.id.imageView4);
	        
	        // setImageResource(0) clears the image, so an unset option shows no checkmark.
	        if(ciclePrefVibro)	vibro_image.setImageResource(R.drawable.checkmark);				
			else				vibro_image.setImageResource(0);
	        
	        if(ciclePrefNotification)				notification_image.setImageResource(R.drawable.checkmark);
			else									notification_image.setImageResource(0);
	        
	        if(ciclePrefSound)						sound_image.setImageResource(R.drawable.checkmark);
			else									sound_image.setImageResource(0);
			
			if(ciclePrefScreenOn)					screenOn_image.setImageResource(R.drawable.checkmark);
			else									screenOn_image.setImageResource(0);
			
	        Button button1		= (Button)dialog.findViewById(R.id.Button1);
	        Button button2		= (Button)dialog.findViewById(R.id.Button2);	
	        Button button3		= (Button)dialog.findViewById(R.id.Button3);
	        Button button4		= (Button)dialog.findViewById(R.id.Button4);
	        			
			button1.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					
					// The field, not the image, decides the direction of the toggle, so the field
					// and the stored "ciclePrefVibro" must stay in step. Each tap is committed at
					// once rather than on OK.
					if(ciclePrefVibro){
						vibro_image.setImageResource(0);
						
						SharedPreferences.Editor editor = mSettings.edit();
						editor.putBoolean("ciclePrefVibro", false);
						editor.commit();
						
						ciclePrefVibro = false;
					}
					else{
						vibro_image.setImageResource(R.drawable.checkmark);
						
						SharedPreferences.Editor editor = mSettings.edit();
						editor.putBoolean("ciclePrefVibro", true);
						editor.commit();
						
						ciclePrefVibro = true;
					}
				}
	    	});
			button2.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					
					if(ciclePrefNotification){
						notification_image.setImageResource(0);
						
						SharedPreferences.Editor editor = mSettings.edit();
						editor.putBoolean("ciclePrefNotification", false);
						editor.commit();
						
						ciclePrefNotification = false;
					}
					else{
						notification_image.setImageResource(R.drawable.checkmark);
						
						SharedPreferences.Editor editor = mSettings.edit();
						editor.putBoolean("ciclePrefNotification", true);
						editor.commit();
						
						ciclePrefNotification = true;
					}
				}
	    	});
			button3.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					
					if(ciclePrefSound){
						sound_image.setImageResource(0);
						
						SharedPreferences.Editor editor = mSettings.edit();
						editor.putBoolean("ciclePrefSound", false);
						editor.commit();
						
						ciclePrefSound = false;
					}
					else{
						sound_image.setImageResource(R.drawable.checkmark);
						
						SharedPreferences.Editor editor = mSettings.edit();
						editor.putBoolean("ciclePrefSound", true);
						editor.commit();
						
						ciclePrefSound = true;
					}
				}
	    	});
			button4.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					
					if(ciclePrefScreenOn){
						screenOn_image.setImageResource(0);
						
						SharedPreferences.Editor editor = mSettings.edit();
						editor.putBoolean("ciclePrefScreenOn", false);
						editor.commit();
						
						ciclePrefScreenOn = false;
					}
					else{
						screenOn_image.setImageResource(R.drawable.checkmark);
						
						SharedPreferences.Editor editor = mSettings.edit();
						editor.putBoolean("ciclePrefScreenOn", true);
						editor.commit();
						
						ciclePrefScreenOn = true;
					}
				}
	    	});
			
			// OK only dismisses, because every toggle was already committed when it was tapped.
			btn_OK.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
				
		      dialog.show();
		}catch (Exception e){ 
        	Log.e("Error", "Cannot launch", e);
	    }
	}
	
	/**
	 * Same dialog as ciclePrefclick, but backed by the pregnant* fields and preference keys.
	 */
	public void pregnantPrefclick(View view){
		try{
	    	final Dialog dialog = new Dialog(page_rem.this);
	    	dialog.setContentView(R.layout.rem_dialog_pref);
	    	
	        if (mSettings.getBoolean("swonoff", true)){	    		
	    		Random r = new Random();
	    		switch (r.nextInt(6)) {
	    		case 0:
	    	    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
	    			break;
	    		case 1:
	    	    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
	    			break;
	    		case 2:
	    	    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
	    			break;
	    		case 3:
	    	    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
	    			break;
	    		case 4:
	    	    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
	    			break;
	    		case 5:
	    	    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
	    			break;    			
	    		    		
	    		}
	    	}
	        
	        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	        
	        Button btn_OK		= (Button)dialog.findViewById(R.id.button1);
	        
	        if(Them == 1){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg);
	        }
	        else if(Them == 2){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg_blue);
	        }
	        else if(Them == 3){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	        }
	        else if(Them == 4){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg_gray);
	        }
	        else if(Them == 5){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg_green);
	        }
	        else if(Them == 6){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg_green1);
	        }
	        else if(Them == 7){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg_pink);	        	
	        }
	        else if(Them == 8){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg_purple);
	        }
	        else if(Them == 9){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg_rad);
	        }
	        else if(Them == 10){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	        }
	        
	        final ImageView vibro_image			= (ImageView)dialog.findViewById(R.id.imageView1);	 
	        final ImageView notification_image	= (ImageView)dialog.findViewById(R.id.imageView2);
	        final ImageView sound_image			= (ImageView)dialog.findViewById(R.id.imageView3);
	        final ImageView screenOn_image		= (ImageView)dialog.findViewById(R.id.imageView4);
	        
	        // setImageResource(0) clears the image, so an unset option shows no checkmark.
	        if(pregnantPrefVibro)	vibro_image.setImageResource(R.drawable.checkmark);				
			else					vibro_image.setImageResource(0);
	        
	        if(pregnantPrefNotification)			notification_image.setImageResource(R.drawable.checkmark);
			else									notification_image.setImageResource(0);
	        
	        if(pregnantPrefSound)					sound_image.setImageResource(R.drawable.checkmark);
			else									sound_image.setImageResource(0);
			
			if(pregnantPrefScreenOn)				screenOn_image.setImageResource(R.drawable.checkmark);
			else									screenOn_image.setImageResource(0);
			
	        Button button1		= (Button)dialog.findViewById(R.id.Button1);
	        Button button2		= (Button)dialog.findViewById(R.id.Button2);	
	        Button button3		= (Button)dialog.findViewById(R.id.Button3);
	        Button button4		= (Button)dialog.findViewById(R.id.Button4);
	        			
			button1.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					
					// Same toggle rule as the cycle dialog, but on the pregnant fields and keys.
					// Each key string matches its field name.
					if(pregnantPrefVibro){
						vibro_image.setImageResource(0);
						
						SharedPreferences.Editor editor = mSettings.edit();
						editor.putBoolean("pregnantPrefVibro", false);
						editor.commit();
						
						pregnantPrefVibro = false;
					}
					else{
						vibro_image.setImageResource(R.drawable.checkmark);
						
						SharedPreferences.Editor editor = mSettings.edit();
						editor.putBoolean("pregnantPrefVibro", true);
						editor.commit();
						
						pregnantPrefVibro = true;
					}
				}
	    	});
			button2.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					
					if(pregnantPrefNotification){
						notification_image.setImageResource(0);
						
						SharedPreferences.Editor editor = mSettings.edit();
						editor.putBoolean("pregnantPrefNotification", false);							
						editor.commit();
						
						pregnantPrefNotification = false;
					}
					else{
						notification_image.setImageResource(R.drawable.checkmark);
						
						SharedPreferences.Editor editor = mSettings.edit();
						editor.putBoolean("pregnantPrefNotification", true);
						editor.commit();
						
						pregnantPrefNotification = true;
					}
				}
	    	});
			button3.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					
					if(pregnantPrefSound){
						sound_image.setImageResource(0);
						
						SharedPreferences.Editor editor = mSettings.edit();
						editor.putBoolean("pregnantPrefSound", false);
						editor.commit();
						
						pregnantPrefSound = false;
					}
					else{
						sound_image.setImageResource(R.drawable.checkmark);
						
						SharedPreferences.Editor editor = mSettings.edit();
						editor.putBoolean("pregnantPrefSound", true);
						editor.commit();
						
						pregnantPrefSound = true;
					}
				}
	    	});
			button4.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					
					if(pregnantPrefScreenOn){
						screenOn_image.setImageResource(0);
						
						SharedPreferences.Editor editor = mSettings.edit();
						editor.putBoolean("pregnantPrefScreenOn", false);							
						editor.commit();
						
						pregnantPrefScreenOn = false;
					}
					else{
						screenOn_image.setImageResource(R.drawable.checkmark);
						
						SharedPreferences.Editor editor = mSettings.edit();
						editor.putBoolean("pregnantPrefScreenOn", true);							
						editor.commit();
						
						pregnantPrefScreenOn = true;
					}
				}
	    	});
			
			// OK only dismisses, because every toggle was already committed when it was tapped.
			btn_OK.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
				
		      dialog.show();
		}catch (Exception e){ 
        	Log.e("Error", "Cannot launch", e);
	    }
	}
}
