package com.calririo.diary;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import java.util.Random;

/**
 * Activity for the reminder settings dialogs. It keeps two sets of five on/off flags, Tabl and
 * Rem1, each mirrored to a SharedPreferences key with the same name as the field.
 */
public class page_rem extends Activity {
	
	/**
	 * Every dialog and toggle handler reads or writes through this, so it must be set before
	 * either click method runs, or they throw NullPointerException.
	 */
	private SharedPreferences mSettings;
	
	/**
	 * Tabl flags. The in-memory value, not the stored one, decides what the dialog shows and which
	 * way a click flips, so it must agree with its stored key.
	 */
	boolean reminderTablPrefVibro;
	boolean reminderTablPrefNotification;
	boolean reminderTablPrefSound;
	boolean reminderTablPrefScreenOn;
	boolean reminderTablPrefStartApp;
	
	/**
	 * Rem1 flags, with the same rules as the Tabl set but their own keys, so the two sets never
	 * affect each other.
	 */
	boolean reminderRem1PrefVibro;
	boolean reminderRem1PrefNotification;
	boolean reminderRem1PrefSound;
	boolean reminderRem1PrefScreenOn;
	boolean reminderRem1PrefStartApp;
	
	/**
	 * Selects the close button's background. Only 1 to 10 map to a drawable; any other value keeps
	 * the background from the layout.
	 */
	int Them = 1;
	
	/**
	 * Opens a new settings dialog for the Tabl flags on each call. Each of the five rows toggles
	 * one flag and saves it right away, so there is nothing to save on close.
	 */
	public void reminderTablPrefclick(View v) {    
		
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.rem_dialog_pref1);               
		
        // A missing "swonoff" key counts as on, so a fresh install gets the random animation.
        if (mSettings.getBoolean("swonoff", true))
      	{
          // nextInt(6) returns 0 to 5, one value for each of the six animation styles, so every
          // branch below can be taken and one is always chosen.
          int a = (new Random()).nextInt(6);
          if (a == 0)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;  
          else if (a == 1)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;  
          else if (a == 2)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;  
          else if (a == 3)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;  
          else if (a == 4)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;  
          else if (a == 5)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;  
      	}     
        
		// A transparent background removes the default dialog frame, so only the layout's own
		// shapes are visible.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Lower-case button1 is the close button. Button1 to Button5 below are separate ids for
        // the toggles, and the ids differ only in case.
        Button btnThem = (Button)dialog.findViewById(R.id.button1);
        
        if(Them == 1){btnThem.setBackgroundResource(R.drawable.start_butt_bg);}
        else if(Them == 2){btnThem.setBackgroundResource(R.drawable.start_butt_bg_blue);}
        else if(Them == 3){btnThem.setBackgroundResource(R.drawable.start_butt_bg_blue1);}
        else if(Them == 4){btnThem.setBackgroundResource(R.drawable.start_butt_bg_gray);}
        else if(Them == 5){btnThem.setBackgroundResource(R.drawable.start_butt_bg_green);}
        else if(Them == 6){btnThem.setBackgroundResource(R.drawable.start_butt_bg_green1);}
        else if(Them == 7){btnThem.setBackgroundResource(R.drawable.start_butt_bg_pink);}
        else if(Them == 8){btnThem.setBackgroundResource(R.drawable.start_butt_bg_purple);}
        else if(Them == 9){btnThem.setBackgroundResource(R.drawable.start_butt_bg_rad);}
        else if(Them == 10){btnThem.setBackgroundResource(R.drawable.start_butt_bg_yellow);}
     
        
        // The images are matched by position: imageView1 to imageView5 pair with Button1 to
        // Button5 and with Vibro, Notification, Sound, ScreenOn and StartApp.
        ImageView Audio1 = (ImageView)dialog.findViewById(R.id.imageView1);
        ImageView Audio2 = (ImageView)dialog.findViewById(R.id.imageView2);
        ImageView Audio3 = (ImageView)dialog.findViewById(R.id.imageView3);
        ImageView Audio4 = (ImageView)dialog.findViewById(R.id.imageView4);
        ImageView Audio5 = (ImageView)dialog.findViewById(R.id.imageView5);
        
        // An empty resource (0) clears the checkmark, so each row always shows the current state,
        // even when the view is reused.
        if(reminderTablPrefVibro == true)Audio1.setImageResource(R.drawable.checkmark);
        else Audio1.setImageResource(0);
        if(reminderTablPrefNotification == true)Audio2.setImageResource(R.drawable.checkmark);
        else Audio2.setImageResource(0);
        if(reminderTablPrefSound == true)Audio3.setImageResource(R.drawable.checkmark);
        else Audio3.setImageResource(0);
        if(reminderTablPrefScreenOn == true)Audio4.setImageResource(R.drawable.checkmark);
        else Audio4.setImageResource(0);
        if(reminderTablPrefStartApp == true)Audio5.setImageResource(R.drawable.checkmark);
        else Audio5.setImageResource(0); 
		
        Button btn1 = (Button)dialog.findViewById(R.id.Button1);
        Button btn2 = (Button)dialog.findViewById(R.id.Button2);
        Button btn3 = (Button)dialog.findViewById(R.id.Button3);
        Button btn4 = (Button)dialog.findViewById(R.id.Button4);
        Button btn5 = (Button)dialog.findViewById(R.id.Button5);
        
        btn1.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View v) {
	    	// The order is: update the image, commit the new value, then flip the field. commit
	    	// writes synchronously, so the stored key already holds the new value when the field
	    	// changes.
	    	if(reminderTablPrefVibro == true){
        		((ImageView)dialog.findViewById(R.id.imageView1)).setImageResource(0); 
        		SharedPreferences.Editor e = mSettings.edit();
        		// This key must stay spelled like the field, because the stored value and the
        		// field are treated as the same setting.
        		e.putBoolean("reminderTablPrefVibro", false); e.commit();
        		reminderTablPrefVibro = false;
        	}else{
        		((ImageView)dialog.findViewById(R.id.imageView1)).setImageResource(R.drawable.checkmark);
        		SharedPreferences.Editor e = mSettings.edit();
        		e.putBoolean("reminderTablPrefVibro", true); e.commit();
        		reminderTablPrefVibro = true;
        	}			
	    	
	    }
	    });
        btn2.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View v) {
	    	if(reminderTablPrefNotification == true){
        		((ImageView)dialog.findViewById(R.id.imageView2)).setImageResource(0); 
        		SharedPreferences.Editor e = mSettings.edit();
        		e.putBoolean("reminderTablPrefNotification", false); e.commit();
        		reminderTablPrefNotification = false;
        	}else{
        		((ImageView)dialog.findViewById(R.id.imageView2)).setImageResource(R.drawable.checkmark);
        		SharedPreferences.Editor e = mSettings.edit();
        		e.putBoolean("reminderTablPrefNotification", true); e.commit();
        		reminderTablPrefNotification = true;
        	}			
	    	
	    }
	    });
        btn3.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View v) {
	    	if(reminderTablPrefSound == true){
        		((ImageView)dialog.findViewById(R.id.imageView3)).setImageResource(0); 
        		SharedPreferences.Editor e = mSettings.edit();
        		e.putBoolean("reminderTablPrefSound", false); e.commit();
        		reminderTablPrefSound = false;
        	}else{
        		((ImageView)dialog.findViewById(R.id.imageView3)).setImageResource(R.drawable.checkmark);
        		SharedPreferences.Editor e = mSettings.edit();
        		e.putBoolean("reminderTablPrefSound", true); e.commit();
        		reminderTablPrefSound = true;
        	}			
	    	
	    }
	    });
        btn4.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View v) {
	    	if(reminderTablPrefScreenOn == true){
        		((ImageView)dialog.findViewById(R.id.imageView4)).setImageResource(0); 
        		SharedPreferences.Editor e = mSettings.edit();
        		e.putBoolean("reminderTablPrefScreenOn", false); e.commit();
        		reminderTablPrefScreenOn = false;
        	}else{
        		((ImageView)dialog.findViewById(R.id.imageView4)).setImageResource(R.drawable.checkmark);
        		SharedPreferences.Editor e = mSettings.edit();
        		e.putBoolean("reminderTablPrefScreenOn", true); e.commit();
        		reminderTablPrefScreenOn = true;
        	}			
	    	
	    }
	    });
        btn5.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View v) {
	    	if(reminderTablPrefStartApp == true){
        		((ImageView)dialog.findViewById(R.id.imageView5)).setImageResource(0); 
        		SharedPreferences.Editor e = mSettings.edit();
        		e.putBoolean("reminderTablPrefStartApp", false); e.commit();
        		reminderTablPrefStartApp = false;
        	}else{
        		((ImageView)dialog.findViewById(R.id.imageView5)).setImageResource(R.drawable.checkmark);
        		SharedPreferences.Editor e = mSettings.edit();
        		e.putBoolean("reminderTablPrefStartApp", true); e.commit();
        		reminderTablPrefStartApp = true;
        	}			
	    	
	    }
	    });
        
        
        // Closing only dismisses the dialog. Every toggle was already committed when it was
        // clicked.
        btnThem.setOnClickListener(new View.OnClickListener() {
    	    public void onClick(View v) {
    	    	dialog.dismiss();
    	    }
    	    });       
		
		// A new Dialog is built on every call. Listeners hold this instance through the final
		// local, so a click never reaches an older dialog.
		dialog.show();
	}
	
	///рем 1
	public void reminderRem1Prefclick(View v) {    
		
		// Builds the same layout with the same view ids as the Tabl dialog. Only the fields and
		// keys behind the five rows are different.
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.rem_dialog_pref1);               
		
        // Same animation choice as the Tabl dialog: random only while "swonoff" is on or absent.
        if (mSettings.getBoolean("swonoff", true))
      	{
          int a = (new Random()).nextInt(6);
          if (a == 0)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;  
          else if (a == 1)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;  
          else if (a == 2)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;  
          else if (a == 3)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;  
          else if (a == 4)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;  
          else if (a == 5)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;  
      	}     
        
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        Button btnThem = (Button)dialog.findViewById(R.id.button1);
        
        if(Them == 1){btnThem.setBackgroundResource(R.drawable.start_butt_bg);}
        else if(Them == 2){btnThem.setBackgroundResource(R.drawable.start_butt_bg_blue);}
        else if(Them == 3){btnThem.setBackgroundResource(R.drawable.start_butt_bg_blue1);}
        else if(Them == 4){btnThem.setBackgroundResource(R.drawable.start_butt_bg_gray);}
        else if(Them == 5){btnThem.setBackgroundResource(R.drawable.start_butt_bg_green);}
        else if(Them == 6){btnThem.setBackgroundResource(R.drawable.start_butt_bg_green1);}
        else if(Them == 7){btnThem.setBackgroundResource(R.drawable.start_butt_bg_pink);}
        else if(Them == 8){btnThem.setBackgroundResource(R.drawable.start_butt_bg_purple);}
        else if(Them == 9){btnThem.setBackgroundResource(R.drawable.start_butt_bg_rad);}
        else if(Them == 10){btnThem.setBackgroundResource(R.drawable.start_butt_bg_yellow);}
     
        
        ImageView Audio1 = (ImageView)dialog.findViewById(R.id.imageView1);
        ImageView Audio2 = (ImageView)dialog.findViewById(R.id.imageView2);
        ImageView Audio3 = (ImageView)dialog.findViewById(R.id.imageView3);
        ImageView Audio4 = (ImageView)dialog.findViewById(R.id.imageView4);
        ImageView Audio5 = (ImageView)dialog.findViewById(R.id.imageView5);
        
        // The initial checkmarks come from the Rem1 fields, so the stored Rem1 keys only show up
        // here if those fields were loaded from them.
        if(reminderRem1PrefVibro == true)Audio1.setImageResource(R.drawable.checkmark);
        else Audio1.setImageResource(0);
        if(reminderRem1PrefNotification == true)Audio2.setImageResource(R.drawable.checkmark);
        else Audio2.setImageResource(0);
        if(reminderRem1PrefSound == true)Audio3.setImageResource(R.drawable.checkmark);
        else Audio3.setImageResource(0);
        if(reminderRem1PrefScreenOn == true)Audio4.setImageResource(R.drawable.checkmark);
        else Audio4.setImageResource(0);
        if(reminderRem1PrefStartApp == true)Audio5.setImageResource(R.drawable.checkmark);
        else Audio5.setImageResource(0); 
		
        Button btn1 = (Button)dialog.findViewById(R.id.Button1);
        Button btn2 = (Button)dialog.findViewById(R.id.Button2);
        Button btn3 = (Button)dialog.findViewById(R.id.Button3);
        Button btn4 = (Button)dialog.findViewById(R.id.Button4);
        Button btn5 = (Button)dialog.findViewById(R.id.Button5);
        
        btn1.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View v) {
	    	// Same order as the Tabl handlers, but on the reminderRem1Pref keys. Copying a handler
	    	// without renaming both the key and the field would mix the two sets.
	    	if(reminderRem1PrefVibro == true){
        		((ImageView)dialog.findViewById(R.id.imageView1)).setImageResource(0); 
        		SharedPreferences.Editor e = mSettings.edit();
        		e.putBoolean("reminderRem1PrefVibro", false); e.commit();
        		reminderRem1PrefVibro = false;
        	}else{
        		((ImageView)dialog.findViewById(R.id.imageView1)).setImageResource(R.drawable.checkmark);
        		SharedPreferences.Editor e = mSettings.edit();
        		e.putBoolean("reminderRem1PrefVibro", true); e.commit();
        		reminderRem1PrefVibro = true;
        	}			
	    	
	    }
	    });
        btn2.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View v) {
	    	if(reminderRem1PrefNotification == true){
        		((ImageView)dialog.findViewById(R.id.imageView2)).setImageResource(0); 
        		SharedPreferences.Editor e = mSettings.edit();
        		e.putBoolean("reminderRem1PrefNotification", false); e.commit();
        		reminderRem1PrefNotification = false;
        	}else{
        		((ImageView)dialog.findViewById(R.id.imageView2)).setImageResource(R.drawable.checkmark);
        		SharedPreferences.Editor e = mSettings.edit();
        		e.putBoolean("reminderRem1PrefNotification", true); e.commit();
        		reminderRem1PrefNotification = true;
        	}			
	    	
	    }
	    });
        btn3.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View v) {
	    	if(reminderRem1PrefSound == true){
        		((ImageView)dialog.findViewById(R.id.imageView3)).setImageResource(0); 
        		SharedPreferences.Editor e = mSettings.edit();
        		e.putBoolean("reminderRem1PrefSound", false); e.commit();
        		reminderRem1PrefSound = false;
        	}else{
        		((ImageView)dialog.findViewById(R.id.imageView3)).setImageResource(R.drawable.checkmark);
        		SharedPreferences.Editor e = mSettings.edit();
        		e.putBoolean("reminderRem1PrefSound", true); e.commit();
        		reminderRem1PrefSound = true;
        	}			
	    	
	    }
	    });
        btn4.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View v) {
	    	if(reminderRem1PrefScreenOn == true){
        		((ImageView)dialog.findViewById(R.id.imageView4)).setImageResource(0); 
        		SharedPreferences.Editor e = mSettings.edit();
        		e.putBoolean("reminderRem1PrefScreenOn", false); e.commit();
        		reminderRem1PrefScreenOn = false;
        	}else{
        		((ImageView)dialog.findViewById(R.id.imageView4)).setImageResource(R.drawable.checkmark);
        		SharedPreferences.Editor e = mSettings.edit();
        		e.putBoolean("reminderRem1PrefScreenOn", true); e.commit();
        		reminderRem1PrefScreenOn = true;
        	}			
	    	
	    }
	    });
        btn5.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View v) {
	    	if(reminderRem1PrefStartApp == true){
        		((ImageView)dialog.findViewById(R.id.imageView5)).setImageResource(0); 
        		SharedPreferences.Editor e = mSettings.edit();
        		e.putBoolean("reminderRem1PrefStartApp", false); e.commit();
        		reminderRem1PrefStartApp = false;
        	}else{
        		((ImageView)dialog.findViewById(R.id.imageView5)).setImageResource(R.drawable.checkmark);
        		SharedPreferences.Editor e = mSettings.edit();
        		e.putBoolean("reminderRem1PrefStartApp", true); e.commit();
        		reminderRem1PrefStartApp = true;
        	}			
	    	
	    }
	    });
        
        
        // Dismissing drops nothing, because each Rem1 toggle is saved as soon as it is clicked.
        btnThem.setOnClickListener(new View.OnClickListener() {
    	    public void onClick(View v) {
    	    	dialog.dismiss();
    	    }
    	    });    
		
		dialog.show();
	}
	
}
