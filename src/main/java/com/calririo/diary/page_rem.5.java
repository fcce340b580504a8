package com.calririo.diary;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import java.util.Random;

import wheel_lib.OnWheelChangedListener;
import wheel_lib.OnWheelClickedListener;
import wheel_lib.OnWheelScrollListener;
import wheel_lib.WheelView;
import wheel_lib.adapters.NumericWheelAdapter;

/**
 * Activity holding three hour/minute pairs (Tabl, Rem1, Rem2). Each click handler opens the same
 * time-picker dialog for its own pair and saves the result to SharedPreferences under keys named
 * like the fields.
 */
public class page_rem extends Activity{
  /**
   * Must be assigned before any click handler runs, because every dialog reads "swonoff" from it
   * and every OK button writes through it.
   */
  private SharedPreferences mSettings;

  int timeHourTabl;	
  int timeMinuteTabl;	
  int timeHourRem1;	
  int timeMinuteRem1;
  int timeHourRem2;	
  int timeMinuteRem2;
  /**
   * Scratch value shared by all three dialogs. Each handler reseeds it from its own pair on open,
   * so a value left over from another dialog never reaches OK.
   */
  int timeHourTEMP;	
  int timeMinuteTEMP;

  /**
   * Button theme; values 1 to 10 pick a background drawable, and any other value leaves the
   * layout's own button background.
   */
  int Them = 1;
  private boolean MyTimeChanged = false;
	/**
	 * True between scroll start and scroll end. Per-step change events are ignored during that
	 * time, and the final value is read once when scrolling finishes.
	 */
	private boolean MyTimeScrolled = false;
	
  /**
   * Opens the picker for the Tabl pair. OK stores and persists the pair, while Cancel leaves it
   * untouched. Any exception while building the dialog is logged and no dialog is shown.
   */
  public void reminderTablclick(View view) {
	try{
  	final Dialog dialog = new Dialog(this);
  	dialog.setContentView(R.layout.rem_dialog_time);
  	// A missing "swonoff" key counts as on, so animations are used by default.
  	if(mSettings.getBoolean("swonoff", true)){
    	// nextInt(6) returns 0 to 5, so exactly one of the six animation styles below is always
    	// chosen.
    	int ranAnim = new Random().nextInt(6); 
    	if(ranAnim == 0){
      	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
    	}else if(ranAnim == 1){
      	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
    	}else if(ranAnim == 2){
      	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
    	}else if(ranAnim == 3){
      	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
    	}else if(ranAnim == 4){
      	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
    	}else if(ranAnim == 5){
      	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
    	}
  	}
  	Window window = dialog.getWindow();
  	// Replaces the default dialog window background so only the layout's own drawing is visible.
  	window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
  	Button btnOK = (Button) dialog.findViewById(R.id.button1);
  	Button btnCANC = (Button) dialog.findViewById(R.id.button2);
  	if(Them == 1){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg);
  	}else if(Them == 2){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_blue);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_blue);
  	}else if(Them == 3){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_blue1);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_blue1);
  	}else if(Them == 4){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_gray);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_gray);
  	}else if(Them == 5){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_green);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_green);
  	}else if(Them == 6){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_green1);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_green1);
  	}else if(Them == 7){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_pink);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_pink);
  	}else if(Them == 8){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_purple);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_purple);
  	}else if(Them == 9){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_rad);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_rad);
  	}else if(Them == 10){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_yellow);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_yellow);
  	}
  	
  	WheelView hours = (WheelView) dialog.findViewById(R.id.hour);
  	// Hours are not cyclic, so scrolling stops at 0 and 23 instead of wrapping.
  	hours.setViewAdapter(new NumericWheelAdapter(this, 0, 23));	  

  	WheelView mins = (WheelView) dialog.findViewById(R.id.mins);
  	// Minutes wrap from 59 back to 0, and "%02d" shows 5 as "05".
  	mins.setViewAdapter(new NumericWheelAdapter(this, 0, 59, "%02d"));
  	mins.setCyclic(true);

  	// Both adapters start at 0, so an item index equals the hour or minute value. An hour outside
  	// 0 to 23 or a minute outside 0 to 59 would not match any item.
  	hours.setCurrentItem(timeHourTabl);
  	mins.setCurrentItem(timeMinuteTabl);
  	// start from the shown time so OK without scrolling keeps it
  	timeHourTEMP = timeHourTabl;
  	timeMinuteTEMP = timeMinuteTabl;
  	
  	addChangingListener(mins, "min");
  	addChangingListener(hours, "hour");

  	// Covers changes that do not come from a drag. During a drag, the scroll listener below
  	// records the value instead.
  	OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
    	public void onChanged(WheelView wheel, int oldValue, int newValue) {
      	// Skipped while a drag is in progress, so intermediate positions are not copied on every
      	// step.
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
  	
  	// Tapping a visible item scrolls the wheel to it with animation instead of jumping.
  	OnWheelClickedListener click = new OnWheelClickedListener() {
    	public void onItemClicked(WheelView wheel, int itemIndex) {
      	wheel.setCurrentItem(itemIndex, true);
    	}
  	};
  	hours.addClickingListener(click);
  	mins.addClickingListener(click);
  	
  	// Records both wheels once a drag settles. Both wheels are read, not just the one that moved,
  	// so the pair stays consistent.
  	OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
    	public void onScrollingStarted(WheelView wheel) {
      	MyTimeScrolled = true;
    	}
    	public void onScrollingFinished(WheelView wheel) {
      	MyTimeScrolled = false;
      	MyTimeChanged = true;
      	timeHourTEMP = hours.getCurrentItem();
      	timeMinuteTEMP = mins.getCurrentItem();
      	MyTimeChanged = false;
    	}
  	};
  	hours.addScrollingListener(scrolledListener);
  	mins.addScrollingListener(scrolledListener);
  	
  	// OK copies the scratch values into this dialog's pair. If the wheels were never moved, the
  	// seeded values are kept.
  	btnOK.setOnClickListener(new View.OnClickListener() {   		
    	public void onClick(View v) {
      	dialog.dismiss();
        timeHourTabl = timeHourTEMP;
        timeMinuteTabl = timeMinuteTEMP;
      	// Keys match the field names. The same keys are expected wherever these pairs are read
      	// back.
      	SharedPreferences.Editor editor = mSettings.edit();
    		editor.putInt("timeHourTabl", timeHourTabl);
    		editor.putInt("timeMinuteTabl", timeMinuteTabl);
    		// commit() writes synchronously, so the values are stored before ShowUI() refreshes
    		// the screen.
    		editor.commit();
    		// Redraws the screen so the newly chosen time is visible.
    		ShowUI();
    	}
  	});     
  	// Cancel only closes the dialog. Scratch values may have changed, but the stored pair does
  	// not.
  	btnCANC.setOnClickListener(new View.OnClickListener() {
    	public void onClick(View v) {
      	dialog.dismiss();
    	}
  	});    	
    dialog.show();
    }catch(Exception e){
	    // Failures are only logged, so the user sees nothing happen on the click.
	    Log.e("Error", "Cannot launch", e); 
    }
	}

  /**
   * Same picker as reminderTablclick, but for the Rem1 pair under the keys "timeHourRem1" and
   * "timeMinuteRem1". This handler has no catch, so an exception goes to the caller.
   */
  public void reminderRem1click(View view) {
	  final Dialog dialog = new Dialog(this);
	  dialog.setContentView(R.layout.rem_dialog_time);
	  if(mSettings.getBoolean("swonoff", true)){
  	  int ranAnim = new Random().nextInt(6); 
  	  if(ranAnim == 0){
    	  dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
  	  }else if(ranAnim == 1){
    	  dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
  	  }else if(ranAnim == 2){
    	  dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
  	  }else if(ranAnim == 3){
    	  dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
  	  }else if(ranAnim == 4){
    	  dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
  	  }else if(ranAnim == 5){
    	  dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
  	  }
	  }
	  Window window = dialog.getWindow();
	  window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	  Button btnOK = (Button) dialog.findViewById(R.id.button1);
	  Button btnCANC = (Button) dialog.findViewById(R.id.button2);	  
	  if(Them == 1){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg);
	  }else if(Them == 2){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_blue);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_blue);
	  }else if(Them == 3){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_blue1);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	  }else if(Them == 4){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_gray);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_gray);
	  }else if(Them == 5){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_green);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_green);
	  }else if(Them == 6){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_green1);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_green1);
	  }else if(Them == 7){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_pink);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_pink);
	  }else if(Them == 8){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_purple);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_purple);
	  }else if(Them == 9){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_rad);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_rad);
	  }else if(Them == 10){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_yellow);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	  }	  	
	  
	  WheelView hours = (WheelView) dialog.findViewById(R.id.hour);
	  hours.setViewAdapter(new NumericWheelAdapter(this, 0, 23));
	  
	  WheelView mins = (WheelView) dialog.findViewById(R.id.mins);
	  mins.setViewAdapter(new NumericWheelAdapter(this, 0, 59, "%02d"));
	  mins.setCyclic(true);

	  hours.setCurrentItem(timeHourRem1);
	  mins.setCurrentItem(timeMinuteRem1);
	  // start from the shown time so OK without scrolling keeps it
	  timeHourTEMP = timeHourRem1;
	  timeMinuteTEMP = timeMinuteRem1;
	  
	  addChangingListener(mins, "min");
	  addChangingListener(hours, "hour");

	  OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
  	  public void onChanged(WheelView wheel, int oldValue, int newValue) {
    	  // Skipped during a drag, as in reminderTablclick. The scroll-finished callback records
    	  // the settled value.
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
    	  wheel.setCurrentItem(itemIndex, true);
  	  }
	  };
	  hours.addClickingListener(click);
	  mins.addClickingListener(click);

	  OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
  	  public void onScrollingStarted(WheelView wheel) {
  		  MyTimeScrolled = true;
  	  }
  	  public void onScrollingFinished(WheelView wheel) {
    	  MyTimeScrolled = false;
    	  MyTimeChanged = true;
    	  timeHourTEMP = hours.getCurrentItem();
    	  timeMinuteTEMP = mins.getCurrentItem();
    	  MyTimeChanged = false;
  	  }
	  };
	  hours.addScrollingListener(scrolledListener);
  	mins.addScrollingListener(scrolledListener);	
	  
  	btnOK.setOnClickListener(new View.OnClickListener() {	  
    	public void onClick(View v) {
      	dialog.dismiss();
      	// Only the Rem1 pair changes here; the Tabl and Rem2 pairs stay as they were.
      	timeHourRem1 = timeHourTEMP;
      	timeMinuteRem1 = timeMinuteTEMP;
   		  SharedPreferences.Editor editor = mSettings.edit();
    	  editor.putInt("timeHourRem1", timeHourRem1);
    	  editor.putInt("timeMinuteRem1", timeMinuteRem1);
    	  editor.commit();
    	  ShowUI();
    	}
  	});   
  	btnCANC.setOnClickListener(new View.OnClickListener() {
    	public void onClick(View v) {
      	dialog.dismiss();
    	}
  	 });
  	 dialog.show();   
	}  
	
  /**
   * Same picker as reminderTablclick, but for the Rem2 pair under the keys "timeHourRem2" and
   * "timeMinuteRem2". Failures are logged the same way.
   */
  public void reminderRem2click(View view) {
	  try{
	  final Dialog dialog = new Dialog(this);
	  dialog.setContentView(R.layout.rem_dialog_time);
	  if(mSettings.getBoolean("swonoff", true)){
  	  int ranAnim = new Random().nextInt(6); 
  	  if(ranAnim == 0){
    	  dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
  	  }else if(ranAnim == 1){
    	  dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
  	  }else if(ranAnim == 2){
    	  dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
  	  }else if(ranAnim == 3){
    	  dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
  	  }else if(ranAnim == 4){
    	  dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
  	  }else if(ranAnim == 5){
    	  dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
  	  }
	  }
	  Window window = dialog.getWindow();
	  window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	  Button btnOK = (Button) dialog.findViewById(R.id.button1);
	  Button btnCANC = (Button) dialog.findViewById(R.id.button2);	  
	  if(Them == 1){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg);
	  }else if(Them == 2){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_blue);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_blue);
	  }else if(Them == 3){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_blue1);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	  }else if(Them == 4){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_gray);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_gray);
	  }else if(Them == 5){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_green);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_green);
	  }else if(Them == 6){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_green1);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_green1);
	  }else if(Them == 7){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_pink);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_pink);
	  }else if(Them == 8){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_purple);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_purple);
	  }else if(Them == 9){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_rad);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_rad);
	  }else if(Them == 10){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_yellow);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	  }	
	  
	  WheelView hours = (WheelView) dialog.findViewById(R.id.hour);
	  hours.setViewAdapter(new NumericWheelAdapter(this, 0, 23));
	  
	  WheelView mins = (WheelView) dialog.findViewById(R.id.mins);
	  mins.setViewAdapter(new NumericWheelAdapter(this, 0, 59, "%02d"));
	  mins.setCyclic(true);

	  hours.setCurrentItem(timeHourRem2);
	  mins.setCurrentItem(timeMinuteRem2);
	  // start from the shown time so OK without scrolling keeps it
	  timeHourTEMP = timeHourRem2;
	  timeMinuteTEMP = timeMinuteRem2;
	  
	  addChangingListener(mins, "min");
	  addChangingListener(hours, "hour");

	  OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
  	  public void onChanged(WheelView wheel, int oldValue, int newValue) {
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
    	  wheel.setCurrentItem(itemIndex, true);
  	  }
	  };
	  hours.addClickingListener(click);
	  mins.addClickingListener(click);

	  OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
  	  public void onScrollingStarted(WheelView wheel) {
  		  MyTimeScrolled = true;
  	  }
  	  public void onScrollingFinished(WheelView wheel) {
    	  MyTimeScrolled = false;
    	  MyTimeChanged = true;
    	  timeHourTEMP = hours.getCurrentItem();
    	  timeMinuteTEMP = mins.getCurrentItem();
    	  MyTimeChanged = false;
  	  }
	  };
	  hours.addScrollingListener(scrolledListener);
  	mins.addScrollingListener(scrolledListener);
	  
  	btnOK.setOnClickListener(new View.OnClickListener() {	  
    	public void onClick(View v) {
      	dialog.dismiss();
      	// Only the Rem2 pair changes here; the Tabl and Rem1 pairs stay as they were.
      	timeHourRem2 = timeHourTEMP;
      	timeMinuteRem2 = timeMinuteTEMP;
   		  SharedPreferences.Editor editor = mSettings.edit();
   		  editor.putInt("timeHourRem2", timeHourRem2);
    	  editor.putInt("timeMinuteRem2", timeMinuteRem2);
    	  editor.commit();
    	  ShowUI();
    	}
  	});   
  	btnCANC.setOnClickListener(new View.OnClickListener() {
    	public void onClick(View v) {
      	dialog.dismiss();
    	}
  	 });
  	 dialog.show();  
	  }catch(Exception e){
      Log.e("Error", "Cannot launch", e); 
    }
	}
}
