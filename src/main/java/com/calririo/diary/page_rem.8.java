package com.calririo.diary;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import java.util.Random;

/**
 * Settings screen for the two reminders. Each dialog shows a set of boolean fields as checkmarks
 * and saves every toggle to mSettings under a key spelled the same as the field.
 */
public class page_rem extends Activity {
	
	/**
	 * Java starts these at false. The dialogs draw their checkmarks from these fields and never
	 * reread mSettings, so the fields must hold the stored values before a dialog opens.
	 */
	boolean reminderPrefVibro, reminderPrefNotification,reminderPrefSound,reminderPrefScreenOn, reminderPrefStartApp;
	boolean ovulationPrefVibro, ovulationPrefNotification,ovulationPrefSound,ovulationPrefScreenOn;
	
	/**
	 * Only 1 to 10 pick an OK button background below. Any other value leaves the background the
	 * layout gives it.
	 */
	int Them =1; // номер темы по умолчанию
	
	/**
	 * Both dialogs and every toggle read this. If it is null when a dialog opens, the
	 * NullPointerException is caught and logged, and no dialog appears.
	 */
	private SharedPreferences mSettings;
	
	// Dialog reminderPref для нажатия на кнопку настройки остновного напоминания	
	public void reminderPrefclick(View view) {
		// Builds and shows the five-option dialog for the main reminder. show() is the last step,
		// so an exception anywhere earlier means the dialog never appears.
		try
		{
		
				// Final so the anonymous click listeners below can still reach the dialog after
				// this method returns.
				final Dialog dialog = new Dialog(page_rem.this);	
				dialog.setContentView(R.layout.rem_dialog_pref1);
				
				// Boolean для включения Анимации перехода диалогового окна
				Boolean anim = mSettings.getBoolean("swonoff", true);		
					// If "swonoff" was never stored, getBoolean returns true, so the animation is
					// on by default.
					if (anim == true) // следующий код запустится только, если будет включена анимация перехода
					    {
				
						// nextInt(6) returns 0 to 5, so the chain below always picks exactly one
						// of the six styles, each equally likely. The style is set before show()
						// so that it applies to the opening.
						Random r = new Random();
						
						int randomInt = r.nextInt(6);
						
						if (randomInt==0) // для каждого типа анимации задан свой стиль в файле styles.xml
						{
							dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;							
						}
						else if (randomInt==1)
						{
							dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
						}
						else if (randomInt==2)
						{
							dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
						}
						else if (randomInt==3)
						{
							dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
						}
						else if (randomInt==4)
						{
							dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
						}
						else if (randomInt==5)
						{
							dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
						}
					
					    }
				
							
				// With a transparent window background, only the layout's own background is
				// visible.
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
				
				// button1 here and Button1 below differ only in case. They are separate ids, one
				// for OK and one for the first toggle.
				Button dialogButtonOK = (Button) dialog.findViewById(R.id.button1); // находим кнопку ОК
				
		        // установка картинки для кнопки ОК в зависимости от выбранной цветовой темы 
		        if (Them == 1) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg);
		        if (Them == 2) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg_blue);
		        if (Them == 3) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		        if (Them == 4) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg_gray);
		        if (Them == 5) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg_green);
		        if (Them == 6) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg_green1);
		        if (Them == 7) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg_pink);
		        if (Them == 8) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg_purple);
		        if (Them == 9) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg_rad);
		        if (Them == 10) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg_yellow);
				    
		        final ImageView ImageView1 = (ImageView) dialog.findViewById(R.id.imageView1);
		        final ImageView ImageView2 = (ImageView) dialog.findViewById(R.id.imageView2);
		        final ImageView ImageView3 = (ImageView) dialog.findViewById(R.id.imageView3);
		        final ImageView ImageView4 = (ImageView) dialog.findViewById(R.id.imageView4);
		        final ImageView ImageView5 = (ImageView) dialog.findViewById(R.id.imageView5);

		        // setImageResource(0) removes the image, so an option that is off shows no mark.
		        if (reminderPrefVibro == true)
		        {
		        	ImageView1.setImageResource(R.drawable.checkmark);
		        }
		        else ImageView1.setImageResource(0);
		        
		        if (reminderPrefNotification == true)
		        {
		        	ImageView2.setImageResource(R.drawable.checkmark);
		        }
		        else ImageView2.setImageResource(0);
		        
		        if (reminderPrefSound == true)
		        {
		        	ImageView3.setImageResource(R.drawable.checkmark);
		        }
		        else ImageView3.setImageResource(0);
		        
		        if (reminderPrefScreenOn == true)
		        {
		        	ImageView4.setImageResource(R.drawable.checkmark);
		        }
		        else ImageView4.setImageResource(0);
		        
		        if (reminderPrefStartApp == true)
		        {
		        	ImageView5.setImageResource(R.drawable.checkmark);
		        }
		        else ImageView5.setImageResource(0);
		        
		         // Button1 to Button5 toggle the options whose marks are imageView1 to imageView5,
		         // in the same order. If the layout lacks one of these ids, findViewById returns
		         // null, setOnClickListener throws and the dialog is not shown.
		         Button butt1 = (Button) dialog.findViewById(R.id.Button1);
		         Button butt2 = (Button) dialog.findViewById(R.id.Button2);
		         Button butt3 = (Button) dialog.findViewById(R.id.Button3);
		         Button butt4 = (Button) dialog.findViewById(R.id.Button4);
		         Button butt5 = (Button) dialog.findViewById(R.id.Button5);
		         
		         butt1.setOnClickListener(new OnClickListener() {   
   
						public void onClick(View arg0) {
						// Each toggle changes the mark, saves the new value, then updates the
						// field. commit() writes synchronously, but its result is ignored, so the
						// field and the mark change even when the write fails.
						if (reminderPrefVibro == true) // если Vibro включен
						{
							final ImageView ImageView11 = (ImageView) dialog.findViewById(R.id.imageView1);
							ImageView11.setImageResource(0);			
							
							SharedPreferences.Editor editor = mSettings.edit();
							editor.putBoolean("reminderPrefVibro", false);
							editor.commit();
							reminderPrefVibro = false;
						}
						else // если Vibro выключен
						{
							final ImageView ImageView11 = (ImageView) dialog.findViewById(R.id.imageView1);
							ImageView11.setImageResource(R.drawable.checkmark);
							
							SharedPreferences.Editor editor = mSettings.edit();
							editor.putBoolean("reminderPrefVibro", true);
							editor.commit();
							reminderPrefVibro = true;
						}
												
					}
				});
		         
		         butt2.setOnClickListener(new OnClickListener() {   
		   
						public void onClick(View arg0) {
							if (reminderPrefNotification == true)
							{	
								final ImageView ImageView22 = (ImageView) dialog.findViewById(R.id.imageView2);
								ImageView22.setImageResource(0);			    
								
								SharedPreferences.Editor editor = mSettings.edit();
								editor.putBoolean("reminderPrefNotification", false);
								editor.commit();
								reminderPrefNotification = false;
								}
								else
								{
									final ImageView ImageView22 = (ImageView) dialog.findViewById(R.id.imageView2);
									ImageView22.setImageResource(R.drawable.checkmark);
									
									SharedPreferences.Editor editor = mSettings.edit();
									editor.putBoolean("reminderPrefNotification", true);
									editor.commit();
									reminderPrefNotification = true;
								}
						}
					});
		         
		         butt3.setOnClickListener(new OnClickListener() {   
		   
						public void onClick(View arg0) {
							if (reminderPrefSound == true)
							{	
								final ImageView ImageView33 = (ImageView) dialog.findViewById(R.id.imageView3);
								ImageView33.setImageResource(0);
								
								SharedPreferences.Editor editor = mSettings.edit();
								editor.putBoolean("reminderPrefSound", false);
								editor.commit();
								reminderPrefSound = false;								
							}
							else
							{
								final ImageView ImageView33 = (ImageView) dialog.findViewById(R.id.imageView3);
								ImageView33.setImageResource(R.drawable.checkmark);
								
								SharedPreferences.Editor editor = mSettings.edit();
								editor.putBoolean("reminderPrefSound", true);
								editor.commit();
								reminderPrefSound = true;
							}
						}
					});
		         
		         butt4.setOnClickListener(new OnClickListener() {   
			   
						public void onClick(View arg0) {
								if (reminderPrefScreenOn == true)
								{	
									final ImageView ImageView44 = (ImageView) dialog.findViewById(R.id.imageView4);
									ImageView44.setImageResource(0);	
									
									SharedPreferences.Editor editor = mSettings.edit();
									editor.putBoolean("reminderPrefScreenOn", false);
									editor.commit();
									reminderPrefScreenOn = false;
								}
								else
								{
									final ImageView ImageView44 = (ImageView) dialog.findViewById(R.id.imageView4);
									ImageView44.setImageResource(R.drawable.checkmark);
									
									SharedPreferences.Editor editor = mSettings.edit();
									editor.putBoolean("reminderPrefScreenOn", true);
									editor.commit();
									reminderPrefScreenOn = true;
								}
						}
		         });
		         
		         butt5.setOnClickListener(new OnClickListener() {   
					   
						public void onClick(View arg0) {
								if (reminderPrefStartApp == true)
								{	
									final ImageView ImageView55 = (ImageView) dialog.findViewById(R.id.imageView5);
									ImageView55.setImageResource(0);	
									
									SharedPreferences.Editor editor = mSettings.edit();
									editor.putBoolean("reminderPrefStartApp", false);
									editor.commit();
									reminderPrefStartApp = false;
								}
								else
								{
									final ImageView ImageView55 = (ImageView) dialog.findViewById(R.id.imageView5);
									ImageView55.setImageResource(R.drawable.checkmark);
									
									SharedPreferences.Editor editor = mSettings.edit();
									editor.putBoolean("reminderPrefStartApp", true);
									editor.commit();
									reminderPrefStartApp = true;
								}
						}
		         });
				
				// OK only closes the dialog. Each toggle was already saved when it was tapped, so
				// there is nothing to undo or apply here.
				dialogButtonOK.setOnClickListener(new OnClickListener() {		
	
				public void onClick(View v) {													
					dialog.dismiss();
				}
				});
				
				dialog.show();
				}
				catch (Exception e) {
				   // Failures are only logged; the user gets no message.
				   Log.e("Error", "Cannot launch", e);
				}	
	}

	
	// Dialog ovulationPref для нажатия на кнопку настройки напоминания об овуляции
	public void ovulationPrefclick(View view) {
		// Same flow as reminderPrefclick, but for the ovulation reminder. It uses the four-option
		// layout rem_dialog_pref and the ovulationPref keys, and has no start-app option.
		try
		{
		
				final Dialog dialog = new Dialog(page_rem.this);	
				dialog.setContentView(R.layout.rem_dialog_pref);
				
				// Boolean для включения Анимации перехода диалогового окна
				Boolean anim = mSettings.getBoolean("swonoff", true);		
					if (anim == true) // следующий код запустится только, если будет включена анимация перехода
					    {
				
						// Same random choice of one of six opening animations as in the main
						// reminder dialog.
						Random r = new Random();
						
						int randomInt = r.nextInt(6);
						
						if (randomInt==0) // для каждого типа анимации задан свой стиль в файле styles.xml
						{
							dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;							
						}
						else if (randomInt==1)
						{
							dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
						}
						else if (randomInt==2)
						{
							dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
						}
						else if (randomInt==3)
						{
							dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
						}
						else if (randomInt==4)
						{
							dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
						}
						else if (randomInt==5)
						{
							dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
						}
					
					    }
				
							
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
				
				Button dialogButtonOK = (Button) dialog.findViewById(R.id.button1); // находим кнопку ОК
				
		        // установка картинки для кнопки ОК в зависимости от выбранной цветовой темы 
		        if (Them == 1) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg);
		        if (Them == 2) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg_blue);
		        if (Them == 3) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		        if (Them == 4) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg_gray);
		        if (Them == 5) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg_green);
		        if (Them == 6) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg_green1);
		        if (Them == 7) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg_pink);
		        if (Them == 8) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg_purple);
		        if (Them == 9) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg_rad);
		        if (Them == 10) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg_yellow);
		        		        
		        final ImageView ImageView1 = (ImageView) dialog.findViewById(R.id.imageView1);
		        final ImageView ImageView2 = (ImageView) dialog.findViewById(R.id.imageView2);
		        final ImageView ImageView3 = (ImageView) dialog.findViewById(R.id.imageView3);
		        final ImageView ImageView4 = (ImageView) dialog.findViewById(R.id.imageView4);

		        if (ovulationPrefVibro == true)
		        {
		        	ImageView1.setImageResource(R.drawable.checkmark);
		        }
		        else ImageView1.setImageResource(0);
		        
		        if (ovulationPrefNotification == true)
		        {
		        	ImageView2.setImageResource(R.drawable.checkmark);
		        }
		        else ImageView2.setImageResource(0);
		        
		        if (ovulationPrefSound == true)
		        {
		        	ImageView3.setImageResource(R.drawable.checkmark);
		        }
		        else ImageView3.setImageResource(0);
		        
		        if (ovulationPrefScreenOn == true)
		        {
		        	ImageView4.setImageResource(R.drawable.checkmark);
		        }
		        else ImageView4.setImageResource(0);
		        
		        // Button1 to Button4 match imageView1 to imageView4. A missing id gives null, and
		        // the exception skips show().
		        Button butt1 = (Button) dialog.findViewById(R.id.Button1);
		        Button butt2 = (Button) dialog.findViewById(R.id.Button2);
		        Button butt3 = (Button) dialog.findViewById(R.id.Button3);
		        Button butt4 = (Button) dialog.findViewById(R.id.Button4);
		        
		        butt1.setOnClickListener(new OnClickListener() {   
	   
						public void onClick(View arg0) {
							
						// Same order as the main dialog: mark, stored value, then field.
						if (ovulationPrefVibro == true) // если Vibro включен
						{
							final ImageView ImageView11 = (ImageView) dialog.findViewById(R.id.imageView1);
							ImageView11.setImageResource(0);	 
							
							SharedPreferences.Editor editor = mSettings.edit();
							editor.putBoolean("ovulationPrefVibro", false);
							editor.commit();
							ovulationPrefVibro = false;
							
						}
						else // если Vibro выключен
						{
							final ImageView ImageView11 = (ImageView) dialog.findViewById(R.id.imageView1);
							ImageView11.setImageResource(R.drawable.checkmark);
							
							SharedPreferences.Editor editor = mSettings.edit();
							editor.putBoolean("ovulationPrefVibro", true);
							editor.commit();
							ovulationPrefVibro = true;
						}
												
					}
				});
		        
		        butt2.setOnClickListener(new OnClickListener() {   
			   
					public void onClick(View arg0) {
						if (ovulationPrefNotification == true)
						{	
							final ImageView ImageView22 = (ImageView) dialog.findViewById(R.id.imageView2);
							ImageView22.setImageResource(0);	
							
							SharedPreferences.Editor editor = mSettings.edit();
							editor.putBoolean("ovulationPrefNotification", false);
							editor.commit();
							ovulationPrefNotification = false;
						}
						else
						{
							final ImageView ImageView22 = (ImageView) dialog.findViewById(R.id.imageView2);
							ImageView22.setImageResource(R.drawable.checkmark);
							
							SharedPreferences.Editor editor = mSettings.edit();
							editor.putBoolean("ovulationPrefNotification", true);
							editor.commit();
							ovulationPrefNotification = true;
						}
					}
				});
		        
		        butt3.setOnClickListener(new OnClickListener() {   
					   
						public void onClick(View arg0) {
								if (ovulationPrefSound == true)
								{	
									final ImageView ImageView33 = (ImageView) dialog.findViewById(R.id.imageView3);
									ImageView33.setImageResource(0);	
									
									SharedPreferences.Editor editor = mSettings.edit();
									editor.putBoolean("ovulationPrefSound", false);
									editor.commit();
									ovulationPrefSound = false;
								}
								else
								{
									final ImageView ImageView33 = (ImageView) dialog.findViewById(R.id.imageView3);
									ImageView33.setImageResource(R.drawable.checkmark);
									
									SharedPreferences.Editor editor = mSettings.edit();
									editor.putBoolean("ovulationPrefSound", true);
									editor.commit();
									ovulationPrefSound = true;
								}
						}
				});
		        
		        butt4.setOnClickListener(new OnClickListener() {   
					   
					public void onClick(View arg0) {
							if (ovulationPrefScreenOn == true)
							{	
								final ImageView ImageView44 = (ImageView) dialog.findViewById(R.id.imageView4);
								ImageView44.setImageResource(0);	
								
								SharedPreferences.Editor editor = mSettings.edit();
								editor.putBoolean("ovulationPrefScreenOn", false);
								editor.commit();
								ovulationPrefScreenOn = false;
							}
							else
							{
								final ImageView ImageView44 = (ImageView) dialog.findViewById(R.id.imageView4);
								ImageView44.setImageResource(R.drawable.checkmark);
								
								SharedPreferences.Editor editor = mSettings.edit();
								editor.putBoolean("ovulationPrefScreenOn", true);
								editor.commit();
								ovulationPrefScreenOn = true;
							}
					}
			 });
							    
		        // Closing reverts nothing, because every change is already committed.
		        dialogButtonOK.setOnClickListener(new OnClickListener() {		
		
				public void onClick(View v) {													
					dialog.dismiss();
				}
				});	    
			
				dialog.show();
				}
				catch (Exception e) {
				   Log.e("Error", "Cannot launch", e);
				}	
	}
	
	
		
}
