package com.calririo.diary;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;
import com.dropboxv2.DropboxActivity;
import java.util.Random;

import wheel_lib.OnWheelChangedListener;
import wheel_lib.OnWheelScrollListener;
import wheel_lib.WheelView;
import wheel_lib.adapters.NumericWheelAdapter;

public class page_pref extends DropboxActivity {
	int Them;
	private SharedPreferences mSettings;
	Button buttonswonoffassistant;
	Button buttonswonoffquotes;
	
	boolean passOnOff;
	int digitalPass = 0;
	boolean passWheelScrolled = false;
	boolean swonoff;
	boolean assistantOnOff;
	boolean quotesOnOff;
	int wheelPass1;
	int wheelPass2;
	int wheelPass3;
	int wheelPass4;
	int wheelPass5;
	int wheelPass6;
	int wheelPass7;
	int wheelPass8;
	
    public void swonoffpass(View view) {

  	  digitalPass = 0;
  	  if(passOnOff)
  	  {
  		  passOnOff = false;
  		  SharedPreferences.Editor editor = mSettings.edit();
  		  editor.putBoolean("passOnOff", passOnOff);
  		  editor.commit();
  		  showUI();
  	  }
  	  else
  	  {
  		  
  			try {

  		    final Dialog dialog = new Dialog(this);

  		    dialog.setContentView(R.layout.add_dialog_password);
  		    
  			if(swonoff)
  			{
  				Random rand = new Random();
  				int anim = rand.nextInt(6);
  				
  				if(anim == 0)
  				{
  					Window window = dialog.getWindow();
  					WindowManager.LayoutParams wlp = window.getAttributes();
  					wlp.windowAnimations = R.style.dialog_animation1;
  				}
  				else if(anim == 1)
  				{
  					Window window = dialog.getWindow();
  					WindowManager.LayoutParams wlp = window.getAttributes();
  					wlp.windowAnimations = R.style.dialog_animation2;
  				}
  				else if(anim == 2)
  				{
  					Window window = dialog.getWindow();
  					WindowManager.LayoutParams wlp = window.getAttributes();
  					wlp.windowAnimations = R.style.dialog_animation3;
  				}
  				else if(anim == 3)
  				{
  					Window window = dialog.getWindow();
  					WindowManager.LayoutParams wlp = window.getAttributes();
  					wlp.windowAnimations = R.style.dialog_animation4;
  				}
  				else if(anim == 4)
  				{
  					Window window = dialog.getWindow();
  					WindowManager.LayoutParams wlp = window.getAttributes();
  					wlp.windowAnimations = R.style.dialog_animation5;
  				}
  				else if(anim == 5)
  				{
  					Window window = dialog.getWindow();
  					WindowManager.LayoutParams wlp = window.getAttributes();
  					wlp.windowAnimations = R.style.dialog_animation6;
  				}
  			}

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));	
  		    Button button1 = (Button) dialog.findViewById(R.id.button1);
  		    Button button2 = (Button) dialog.findViewById(R.id.button2);
  		    
  		    Button anyPassButt = (Button) dialog.findViewById(R.id.anyPassButt);
  		    Button digitalPassButt = (Button) dialog.findViewById(R.id.digitalPassButt);
  		    
  		    final WheelView wheel_passw_1 = (WheelView) dialog.findViewById(R.id.passw_1);
  			final WheelView wheel_passw_2 = (WheelView) dialog.findViewById(R.id.passw_2);
  			final WheelView wheel_passw_3 = (WheelView) dialog.findViewById(R.id.passw_3);
  			final WheelView wheel_passw_4 = (WheelView) dialog.findViewById(R.id.passw_4);
  			final WheelView wheel_passw_5 = (WheelView) dialog.findViewById(R.id.passw_5);
  			final WheelView wheel_passw_6 = (WheelView) dialog.findViewById(R.id.passw_6);
  			final WheelView wheel_passw_7 = (WheelView) dialog.findViewById(R.id.passw_7);
  			final WheelView wheel_passw_8 = (WheelView) dialog.findViewById(R.id.passw_8);

  			// Wheel scrolled listener
  			OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
  				public void onScrollingStarted(WheelView wheel) {
  					passWheelScrolled = true;
  				}
  				public void onScrollingFinished(WheelView wheel) {
  					passWheelScrolled = false;
  					wheelPass1 = wheel_passw_1.getCurrentItem();
  					wheelPass2 = wheel_passw_2.getCurrentItem();
  					wheelPass3 = wheel_passw_3.getCurrentItem();
  					wheelPass4 = wheel_passw_4.getCurrentItem();
  					wheelPass5 = wheel_passw_5.getCurrentItem();
  					wheelPass6 = wheel_passw_6.getCurrentItem();
  					wheelPass7 = wheel_passw_7.getCurrentItem();
  					wheelPass8 = wheel_passw_8.getCurrentItem();
  				}
  			};

  			// Wheel changed listener
  			OnWheelChangedListener changedListener = new OnWheelChangedListener() {
  				public void onChanged(WheelView wheel, int oldValue, int newValue) {
  					if (!passWheelScrolled) {
  						wheelPass1 = wheel_passw_1.getCurrentItem();
  						wheelPass2 = wheel_passw_2.getCurrentItem();
  						wheelPass3 = wheel_passw_3.getCurrentItem();
  						wheelPass4 = wheel_passw_4.getCurrentItem();
  						wheelPass5 = wheel_passw_5.getCurrentItem();
  						wheelPass6 = wheel_passw_6.getCurrentItem();
  						wheelPass7 = wheel_passw_7.getCurrentItem();
  						wheelPass8 = wheel_passw_8.getCurrentItem();
  					}
  				}
  			};
  			
  			{
  				 NumericWheelAdapter meterAdapter3 = new NumericWheelAdapter(16, page_pref.this, 0, 9);
  				 wheel_passw_1.setViewAdapter(meterAdapter3);  	 	 
  				 wheel_passw_1.setCurrentItem(0);
  				 wheel_passw_1.addChangingListener(changedListener);
  				 wheel_passw_1.addScrollingListener(scrolledListener);
  				 wheel_passw_1.setCyclic(true);
  				 wheel_passw_1.setInterpolator(new AnticipateOvershootInterpolator());
  			}
  			{
  				 NumericWheelAdapter meterAdapter3 = new NumericWheelAdapter(16, page_pref.this, 0, 9);
  				 wheel_passw_2.setViewAdapter(meterAdapter3);  	 	 
  				 wheel_passw_2.setCurrentItem(0);
  				 wheel_passw_2.addChangingListener(changedListener);
  				 wheel_passw_2.addScrollingListener(scrolledListener);
  				 wheel_passw_2.setCyclic(true);
  				 wheel_passw_2.setInterpolator(new AnticipateOvershootInterpolator());
  			}
  			{
  				 NumericWheelAdapter meterAdapter3 = new NumericWheelAdapter(16, page_pref.this, 0, 9);
  				 wheel_passw_3.setViewAdapter(meterAdapter3);  	 	 
  				 wheel_passw_3.setCurrentItem(0);
  				 wheel_passw_3.addChangingListener(changedListener);
  				 wheel_passw_3.addScrollingListener(scrolledListener);
  				 wheel_passw_3.setCyclic(true);
  				 wheel_passw_3.setInterpolator(new AnticipateOvershootInterpolator());
  			}
  			{
  				 NumericWheelAdapter meterAdapter3 = new NumericWheelAdapter(16, page_pref.this, 0, 9);
  				 wheel_passw_4.setViewAdapter(meterAdapter3);  	 	 
  				 wheel_passw_4.setCurrentItem(0);
  				 wheel_passw_4.addChangingListener(changedListener);
  				 wheel_passw_4.addScrollingListener(scrolledListener);
  				 wheel_passw_4.setCyclic(true);
  				 wheel_passw_4.setInterpolator(new AnticipateOvershootInterpolator());
  				 }
  			{
  				 NumericWheelAdapter meterAdapter3 = new NumericWheelAdapter(16, page_pref.this, 0, 9);
  				 wheel_passw_5.setViewAdapter(meterAdapter3);  	 	 
  				 wheel_passw_5.setCurrentItem(0);
  				 wheel_passw_5.addChangingListener(changedListener);
  				 wheel_passw_5.addScrollingListener(scrolledListener);
  				 wheel_passw_5.setCyclic(true);
  				 wheel_passw_5.setInterpolator(new AnticipateOvershootInterpolator());
  			}
  			{
  				 NumericWheelAdapter meterAdapter3 = new NumericWheelAdapter(16, page_pref.this, 0, 9);
  				 wheel_passw_6.setViewAdapter(meterAdapter3);  	 	 
  				 wheel_passw_6.setCurrentItem(0);
  				 wheel_passw_6.addChangingListener(changedListener);
  				 wheel_passw_6.addScrollingListener(scrolledListener);
  				 wheel_passw_6.setCyclic(true);
  				 wheel_passw_6.setInterpolator(new AnticipateOvershootInterpolator());
  			}
  			{
  				 NumericWheelAdapter meterAdapter3 = new NumericWheelAdapter(16, page_pref.this, 0, 9);
  				 wheel_passw_7.setViewAdapter(meterAdapter3);  	 	 
  				 wheel_passw_7.setCurrentItem(0);
  				 wheel_passw_7.addChangingListener(changedListener);
  				 wheel_passw_7.addScrollingListener(scrolledListener);
  				 wheel_passw_7.setCyclic(true);
  				 wheel_passw_7.setInterpolator(new AnticipateOvershootInterpolator());
  			}
  			{
  				 NumericWheelAdapter meterAdapter3 = new NumericWheelAdapter(16, page_pref.this, 0, 9);
  				 wheel_passw_8.setViewAdapter(meterAdapter3);  	 	 
  				 wheel_passw_8.setCurrentItem(0);
  				 wheel_passw_8.addChangingListener(changedListener);
  				 wheel_passw_8.addScrollingListener(scrolledListener);
  				 wheel_passw_8.setCyclic(true);
  				 wheel_passw_8.setInterpolator(new AnticipateOvershootInterpolator());
  			}
  			
  			if(Them == 1)
  			{
  				button1.setBackgroundResource(R.drawable.start_butt_bg);
  				button2.setBackgroundResource(R.drawable.start_butt_bg);
  			}
  			else if(Them == 2)
  			{
  				button1.setBackgroundResource(R.drawable.start_butt_bg_blue);
  				button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
  			}
  			else if(Them == 3)
  			{
  				button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
  				button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
  			}
  			else if(Them == 4)
  			{
  				button1.setBackgroundResource(R.drawable.start_butt_bg_gray);
  				button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
  			}
  			else if(Them == 5)
  			{
  				button1.setBackgroundResource(R.drawable.start_butt_bg_green);
  				button2.setBackgroundResource(R.drawable.start_butt_bg_green);
  			}
  			else if(Them == 6)
  			{
  				button1.setBackgroundResource(R.drawable.start_butt_bg_green1);
  				button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
  			}
  			else if(Them == 7)
  			{
  				button1.setBackgroundResource(R.drawable.start_butt_bg_pink);
  				button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
  			}
  			else if(Them == 8)
  			{
  				button1.setBackgroundResource(R.drawable.start_butt_bg_purple);
  				button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
  			}
  			else if(Them == 9)
  			{
  				button1.setBackgroundResource(R.drawable.start_butt_bg_rad);
  				button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
  			}
  			else if(Them == 10)
  			{
  				button1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
  				button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
  			}
  			
  			anyPassButt.setOnClickListener(new OnClickListener() {
			    @Override
			    public void onClick(View v) {
			    	if(digitalPass == 1)
			    	{
	  		    	  	ViewFlipper v1 = (ViewFlipper) dialog.findViewById(R.id.viewFlipperPass);
	  		    	    
				    	 if(swonoff)
				    	 {
				    		 Animation in = AnimationUtils.loadAnimation(v.getContext(), R.anim.view_transition_in_right);
				    		 v1.setInAnimation(in);		
					    	 Animation out = AnimationUtils.loadAnimation(v.getContext(), R.anim.view_transition_out_right);
					    	 v1.setOutAnimation(out);
				    	 }
				    	 else
				    	 {
				    		 v1.setInAnimation(null);		
					    	 v1.setOutAnimation(null);
				    	 }
						 v1.showPrevious();
				    	 digitalPass = 0;
			    	}

			    }
			});
  			
  			digitalPassButt.setOnClickListener(new OnClickListener() {
			    @Override
			    public void onClick(View v) {
			    	
			    	if(digitalPass == 0)
			    	{
	  		    	  	ViewFlipper v1 = (ViewFlipper) dialog.findViewById(R.id.viewFlipperPass);

				    	 if(swonoff)
				    	 {
				    		 Animation in = AnimationUtils.loadAnimation(v.getContext(), R.anim.view_transition_in_left);
				    		 v1.setInAnimation(in);		
					    	 Animation out = AnimationUtils.loadAnimation(v.getContext(), R.anim.view_transition_out_left);
					    	 v1.setOutAnimation(out);
				    	 }
				    	 else
				    	 {
				    		 v1.setInAnimation(null);		
					    	 v1.setOutAnimation(null);
				    	 }
						 v1.showNext();
				    	 
				    	 digitalPass = 1;
			    	}
			    	
			    }
			});
  			
  			
  				  		      
  			button1.setOnClickListener(new OnClickListener() {
			    @Override
			    public void onClick(View v) {
			    	
			    	if(digitalPass == 0)
			    	{
				    	final TextView text = (TextView) dialog.findViewById(R.id.textView2);

				    	EditText Password1 = (EditText) dialog.findViewById(R.id.Password1);
				    	EditText Password2 = (EditText) dialog.findViewById(R.id.Password2);

				    	String pass1 = Password1.getText().toString();
				    	String pass2 = Password2.getText().toString();

				    	if(pass1.equals(pass2))
				    	{
				    		dialog.dismiss();

				            SharedPreferences.Editor editor = mSettings.edit();
				            editor.putString("PasswordText", pass1);
				            editor.putBoolean("passOnOff", true);
				            editor.putInt("digitalPass", digitalPass);
				            editor.commit();  

				            passOnOff = true;
				            showUI();
				            
				            TitleSecretQuestionClick(null);
				    	}
				    	else
				    	{
				    		text.setText(getText(R.string.passwords_do_not_match));
    		    			Toast.makeText(page_pref.this, R.string.passwords_do_not_match, Toast.LENGTH_LONG).show();
				    	}
			    	}
			    	else
			    	{
				    	final TextView text = (TextView) dialog.findViewById(R.id.textView2);
				    	

				    	if((wheelPass1 == wheelPass5)&&(wheelPass2 == wheelPass6)&&(wheelPass3 == wheelPass7)&&(wheelPass4 == wheelPass8))
				    	{
				    		dialog.dismiss();

				            SharedPreferences.Editor editor = mSettings.edit();
				            editor.putString("PasswordText", ""+wheelPass1+wheelPass2+wheelPass3+wheelPass4);
				            editor.putBoolean("passOnOff", true);
				            editor.putInt("digitalPass", digitalPass);
				            editor.commit();

				            passOnOff = true;
				            showUI();
				            
				            TitleSecretQuestionClick(null);
				    	}
				    	else
				    	{
				    		text.setText(getText(R.string.passwords_do_not_match));
    		    			Toast.makeText(page_pref.this, R.string.passwords_do_not_match, Toast.LENGTH_LONG).show();
				    	}
			    	}

			    }
			});

  			button2.setOnClickListener(new OnClickListener() {
  					    @Override
  					    public void onClick(View v) {


  					    	dialog.dismiss();
  					    	passOnOff = false;
  					    	showUI();
  					    }
  					});

  		    dialog.show();

  		} catch (Exception e) {
  		  Log.e("Error", "Cannot launch", e);
  		}
  		  
  	  }
    }
    
    public void swonoffassistantClick(View view)
    {
    	if(assistantOnOff)
    	{
    		buttonswonoffassistant.setBackgroundResource(R.drawable.swoff);
    		assistantOnOff = false;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("assistantOnOff", assistantOnOff);
            editor.commit();
    	}
    	else
    	{
    		buttonswonoffassistant.setBackgroundResource(R.drawable.swon);
    		assistantOnOff = true;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("assistantOnOff", assistantOnOff);
            editor.commit();
    	}
    }
    public void swonoffquotesClick(View view)
    {
    	if(quotesOnOff)
    	{
    		buttonswonoffquotes.setBackgroundResource(R.drawable.swoff);
    		quotesOnOff = false;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("show_quotes", quotesOnOff);
            editor.commit();
    	}
    	else
    	{
    		buttonswonoffquotes.setBackgroundResource(R.drawable.swon);
    		quotesOnOff = true;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("show_quotes", quotesOnOff);
            editor.commit();
            
            pref_dialog_langs_quotes();
    	}
    }
    
    
    public void dialog_langs_quotes(View view)
    {
    	if(quotesOnOff)
    	{
    		pref_dialog_langs_quotes();
    	}
    }
    
    void pref_dialog_langs_quotes()
    {
				    final Dialog dialog = new Dialog(this);

		  		    dialog.setContentView(R.layout.pref_dialog_langs_quotes);
		  		    
		  			if(mSettings.getBoolean("swonoff", true))
		  			{
		  				Random rand = new Random();
		  				int anim = rand.nextInt(6);
		  				
		  				if(anim == 0)
		  				{
		  					Window window = dialog.getWindow();
		  					WindowManager.LayoutParams wlp = window.getAttributes();
		  					wlp.windowAnimations = R.style.dialog_animation1;
		  				}
		  				else if(anim == 1)
		  				{
		  					Window window = dialog.getWindow();
		  					WindowManager.LayoutParams wlp = window.getAttributes();
		  					wlp.windowAnimations = R.style.dialog_animation2;
		  				}
		  				else if(anim == 2)
		  				{
		  					Window window = dialog.getWindow();
		  					WindowManager.LayoutParams wlp = window.getAttributes();
		  					wlp.windowAnimations = R.style.dialog_animation3;
		  				}
		  				else if(anim == 3)
		  				{
		  					Window window = dialog.getWindow();
		  					WindowManager.LayoutParams wlp = window.getAttributes();
		  					wlp.windowAnimations = R.style.dialog_animation4;
		  				}
		  				else if(anim == 4)
		  				{
		  					Window window = dialog.getWindow();
		  					WindowManager.LayoutParams wlp = window.getAttributes();
		  					wlp.windowAnimations = R.style.dialog_animation5;
		  				}
		  				else if(anim == 5)
		  				{
		  					Window window = dialog.getWindow();
		  					WindowManager.LayoutParams wlp = window.getAttributes();
		  					wlp.windowAnimations = R.style.dialog_animation6;
		  				}
		  			}
		  			
		            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));	

		            Button button1 = (Button) dialog.findViewById(R.id.button1);

		            CheckBox checkBox_en = (CheckBox) dialog.findViewById(R.id.checkBox_en);
		            CheckBox checkBox_ru = (CheckBox) dialog.findViewById(R.id.checkBox_ru);
		            CheckBox checkBox_de = (CheckBox) dialog.findViewById(R.id.checkBox_de);
		            CheckBox checkBox_fr = (CheckBox) dialog.findViewById(R.id.checkBox_fr);

		            checkBox_en.setChecked(mSettings.getBoolean("show_en_quotes", true));
		            checkBox_ru.setChecked(mSettings.getBoolean("show_ru_quotes", false));
		            checkBox_de.setChecked(mSettings.getBoolean("show_de_quotes", false));
		            checkBox_fr.setChecked(mSettings.getBoolean("show_fr_quotes", false));

		            checkBox_en.setOnClickListener(new OnClickListener() {
					    @Override
					    public void onClick(View v) {
					    	CheckBox checkBox_en = (CheckBox) dialog.findViewById(R.id.checkBox_en);
				            SharedPreferences.Editor editor = mSettings.edit();
				            editor.putBoolean("show_en_quotes", checkBox_en.isChecked());
				            editor.commit();		
					    }
					});
		            
		            checkBox_ru.setOnClickListener(new OnClickListener() {
					    @Override
					    public void onClick(View v) {
					    	CheckBox checkBox_ru = (CheckBox) dialog.findViewById(R.id.checkBox_ru);
				            SharedPreferences.Editor editor = mSettings.edit();
				            editor.putBoolean("show_ru_quotes", checkBox_ru.isChecked());
				            editor.commit();
					    }
					});
		            
		            checkBox_de.setOnClickListener(new OnClickListener() {
					    @Override
					    public void onClick(View v) {
					    	CheckBox checkBox_de = (CheckBox) dialog.findViewById(R.id.checkBox_de);
				            SharedPreferences.Editor editor = mSettings.edit();
				            editor.putBoolean("show_de_quotes", checkBox_de.isChecked());
				            editor.commit();		
					    }
					});
		            
		            checkBox_fr.setOnClickListener(new OnClickListener() {
					    @Override
					    public void onClick(View v) {
					    	CheckBox checkBox_fr = (CheckBox) dialog.findViewById(R.id.checkBox_fr);
				            SharedPreferences.Editor editor = mSettings.edit();
				            editor.putBoolean("show_fr_quotes", checkBox_fr.isChecked());
				            editor.commit();
					    }
					});
					      
		    			button1.setOnClickListener(new OnClickListener() {
					    @Override
					    public void onClick(View v) {
                            dialog.dismiss();
					    }
					    
					});
		    			
		            Button button2 = (Button) dialog.findViewById(R.id.button2);		            
		            button2.setOnClickListener(new OnClickListener() {
							    @Override
					    		public void onClick(View v) {
					    			dialog.dismiss();
					    		}
					});
		            
	            	if(Them == 1)
	            	{
	            		button1.setBackgroundResource(R.drawable.start_butt_bg);
	            		button2.setBackgroundResource(R.drawable.start_butt_bg);
	            	}
	            	else if(Them == 2)
	            	{
	            		button1.setBackgroundResource(R.drawable.start_butt_bg_blue);
	            		button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
	            	}
	            	else if(Them == 3)
	            	{
	            		button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	            		button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	            	}
	            	else if(Them == 4)
	            	{
	            		button1.setBackgroundResource(R.drawable.start_butt_bg_gray);
	            		button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
	            	}
	            	else if(Them == 5)
	            	{
	            		button1.setBackgroundResource(R.drawable.start_butt_bg_green);
	            		button2.setBackgroundResource(R.drawable.start_butt_bg_green);
	            	}
	            	else if(Them == 6)
	            	{
	            		button1.setBackgroundResource(R.drawable.start_butt_bg_green1);
	            		button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
	            	}
	            	else if(Them == 7)
	            	{
	            		button1.setBackgroundResource(R.drawable.start_butt_bg_pink);
	            		button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
	            	}
	            	else if(Them == 8)
	            	{
	            		button1.setBackgroundResource(R.drawable.start_butt_bg_purple);
	            		button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
	            	}
	            	else if(Them == 9)
	            	{
	            		button1.setBackgroundResource(R.drawable.start_butt_bg_rad);
	            		button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
	            	}
	            	else if(Them == 10)
	            	{
	            		button1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	            		button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	            	}
		            
		    	    dialog.show();	    	
    }
}
