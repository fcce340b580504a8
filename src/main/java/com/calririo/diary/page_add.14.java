package com.calririo.diary;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.RadioGroup;
import java.util.Random;

import wheel_lib.OnWheelChangedListener;
import wheel_lib.OnWheelClickedListener;
import wheel_lib.OnWheelScrollListener;
import wheel_lib.WheelView;
import wheel_lib.adapters.NumericWheelAdapter;

/**
 * Screen whose weight entry dialog keeps weights as whole numbers in tenths of a unit, so 72.5 is
 * held as 725.
 */
public class page_add extends Activity implements Animation.AnimationListener
{

           /**
            * Kept as a field so the unit dialog's OK handler can relabel this button after the
            * user picks a unit.
            */
           Button dialogButton4_weight;
           /**
            * Theme number from 1 to 10; any other value leaves every dialog button on its layout
            * background.
            */
           int Them = 1;
           /**
            * 1 shows the kilogram label and any other value shows the pound label.
            */
           private int weight_unit_from_bd;
           private SharedPreferences mSettings;
           
           /**
            * Opens the weight dialog with the wheels prefilled, and wires OK, cancel, clear and
            * the unit picker.
            */
           public void LinearLayoutClick8(View v)
               {
                   final Dialog dialog = new Dialog(this);
                   dialog.setContentView(R.layout.add_dialog_weight);
                   {
                	   // Animations are on unless "swonoff" is stored as false. nextInt(6) returns
                	   // 0 to 5, so exactly one of the six styles is always chosen.
                	   if (mSettings.getBoolean("swonoff", true) == true)
                       {
           	        	Random rand = new Random();
           	        	int  n = rand.nextInt(6);
           	        	if (n == 0) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
           	        	else if (n == 1) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
           	        	else if (n == 2) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
           	        	else if (n == 3) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
           	        	else if (n == 4) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
           	        	else if (n == 5) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
                       }
                	  }
                   // A transparent window background lets the layout's own background and corners
                   // show instead of the default dialog frame.
                   dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                   
           final Button dialogButton1 = (Button) dialog.findViewById(R.id.button1);
           final Button dialogButton2 = (Button) dialog.findViewById(R.id.button2);
           final Button dialogButton3 = (Button) dialog.findViewById(R.id.button3);
           dialogButton4_weight = (Button) dialog.findViewById(R.id.button4);
           // Label follows the unit as it is when the dialog opens; the unit dialog updates it
           // later.
           dialogButton4_weight.setText(getString(weight_unit_from_bd == 1 ? R.string.kilogram_short : R.string.pound_short));
           
           {
           	// The unit dialog maps the same theme number to its own set of drawables, so the two
           	// chains have to be edited separately.
           	if (Them == 1)
      		   {
      		   dialogButton1.setBackgroundResource(R.drawable.start_butt_bg);
      		   dialogButton2.setBackgroundResource(R.drawable.start_butt_bg);
      		   dialogButton3.setBackgroundResource(R.drawable.start_butt_bg);
      		   dialogButton4_weight.setBackgroundResource(R.drawable.start_butt_bg);
      		   }
           		   else if (Them == 2)
           		   {
           			   dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_blue);
           			   dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_blue);
           			   dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_blue);
           			   dialogButton4_weight.setBackgroundResource(R.drawable.start_butt_bg_blue);
           		   }
           		   else if (Them == 3)
           		   {
           			   dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
           			   dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
           			   dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_blue1);
           			   dialogButton4_weight.setBackgroundResource(R.drawable.start_butt_bg_blue1);
           		   }
           		   else if (Them == 4)
           		   {
           			   dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_gray);
           			   dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_gray);
           			   dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_gray);
           			   dialogButton4_weight.setBackgroundResource(R.drawable.start_butt_bg_gray);
           		   }
           		   else if (Them == 5)
           		   {
           			   dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_green);
           			   dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_green);
           			   dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_green);
           			   dialogButton4_weight.setBackgroundResource(R.drawable.start_butt_bg_green);
           		   }
           		   else if (Them == 6)
           		   {
           			   dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_green1);
           			   dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_green1);
           			   dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_green1);
           			   dialogButton4_weight.setBackgroundResource(R.drawable.start_butt_bg_green1);
           		   }
           		   else if (Them == 7)
           		   {
           			   dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_pink);
           			   dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_pink);
           			   dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_pink);
           			   dialogButton4_weight.setBackgroundResource(R.drawable.start_butt_bg_pink);
           		   }
           		   else if (Them == 8)
           		   {
           			   dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_purple);
           			   dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_purple);
           			   dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_purple);
           			   dialogButton4_weight.setBackgroundResource(R.drawable.start_butt_bg_purple);
           		   }
           		   else if (Them == 9)
           		   {
           			   dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_rad);
           			   dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_rad);
           			   dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_rad);
           			   dialogButton4_weight.setBackgroundResource(R.drawable.start_butt_bg_rad);
           		   }
           		   else if (Them == 10)
           		   {
           			   dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
           			   dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
           			   dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_yellow);
           			   dialogButton4_weight.setBackgroundResource(R.drawable.start_butt_bg_yellow);
           		   }
           	   
           	   }                   
           
           		final WheelView before_point = (WheelView) dialog.findViewById(R.id.before_point);
           		// 0 to 999 whole units plus one decimal digit limits a weight to 0 to 9999 tenths,
           		// which is 999.9.
           		before_point.setViewAdapter(new NumericWheelAdapter(this, 0, 999));
           		final WheelView after_point = (WheelView) dialog.findViewById(R.id.after_point);
           		// The decimal wheel shows ".0" to ".9" and wraps around, so scrolling past 9
           		// returns to 0.
           		after_point.setViewAdapter(new NumericWheelAdapter(this, 0, 9, ".%1d"));
           		after_point.setCyclic(true);
           		// Splits tenths into wheel positions. For 725, the whole wheel gets 72 and the
           		// decimal wheel gets 725 - 720 = 5.
           		if (weight > 0)
           			{
           			before_point.setCurrentItem(weight/10);
           			temp_weight_before_point = weight/10;
           			int i = weight - (weight/10)*10;
           			after_point.setCurrentItem(i);
           			temp_weight_after_point = i;
           			}
           			else
           			{
           				// With no current weight, the last saved weight is offered. If neither is
           				// positive, the wheels are not positioned here, and the temp fields keep
           				// whatever they held from the last time the dialog was used.
           				int last_weight = mSettings.getInt("LastEnteredWeight", 0);
           				if (last_weight > 0) 
           				{
           					before_point.setCurrentItem(last_weight/10);
           	        		temp_weight_before_point = last_weight/10;
           	    			int i = last_weight - (last_weight/10)*10;
           	    			after_point.setCurrentItem(i);
           	    			temp_weight_after_point = i;
           				}
           			}
           		addChangingListener(before_point, "before_point");
           		addChangingListener(after_point, "after_point");
           		
           	    // Both wheels share this listener and it always reads both of them, so it does not
           	    // matter which wheel fired.
           	    final OnWheelChangedListener weight_changed = new OnWheelChangedListener() 
           	    {
           	        public void onChanged(WheelView wheel, int oldValue, int newValue) 
           	        {
           	            // Changes during a drag or fling are ignored, and onScrollingFinished
           	            // takes the final values, so intermediate positions are never copied.
           	            if (!weightScrolled) 
           	            {
           	                // weightChanged is true only while the two values are being copied.
           	                weightChanged = true;
           	                temp_weight_before_point = before_point.getCurrentItem();
           	        		temp_weight_after_point = after_point.getCurrentItem();
           	                weightChanged = false;
           	            }
           	        }
           	    };
           	    before_point.addChangingListener(weight_changed);
           	    after_point.addChangingListener(weight_changed);
           	    
           	    final OnWheelClickedListener weight_click = new OnWheelClickedListener() 
           	    {
           	        public void onItemClicked(WheelView wheel, int itemIndex) 
           	        {
           	            // Tapping an item scrolls to it with animation; the change and scroll
           	            // listeners then pick up the new value.
           	            wheel.setCurrentItem(itemIndex, true);
           	        }
           	    };
           	    before_point.addClickingListener(weight_click);
           	    after_point.addClickingListener(weight_click);
           	    
           	    // weightScrolled is true from the start of a scroll until it settles.
           	    final OnWheelScrollListener scrolledListener = new OnWheelScrollListener() 
           	    {
           	        public void onScrollingStarted(WheelView wheel) 
           	        {
           	            weightScrolled = true;
           	        }
           	        public void onScrollingFinished(WheelView wheel) 
           	        {
           	            weightScrolled = false;
           	            weightChanged = true;
           	            temp_weight_before_point = before_point.getCurrentItem();
           	    		temp_weight_after_point = after_point.getCurrentItem();
           	    		weightChanged = false;
           	        }
           	    };

           	    before_point.addScrollingListener(scrolledListener);
           	    after_point.addScrollingListener(scrolledListener);
           		

       		  dialogButton1.setOnClickListener(new View.OnClickListener() 
       		  {
         			  
       		          @Override
       		          public void onClick(View v) 
       		          {
       		                dialog.dismiss();
       		        		// Rebuilds tenths from the wheels: 72 and 5 give 725.
       		        		TWeight = temp_weight_before_point*10 + temp_weight_after_point;
       		        		weight = TWeight;
       		    			// DrawUI runs after weight is updated so it shows the new value.
       		    			DrawUI();
       		    			// remember the last entered weight
       		    			SharedPreferences.Editor ed = mSettings.edit();
       		                // Saved even when the value is 0; a stored 0 means the next dialog
       		                // gets no prefill from this key.
       		                ed.putInt("LastEnteredWeight", weight);
       		                // commit() writes synchronously, so the value is stored before the
       		                // handler returns.
       		                ed.commit();
       		          }

       		  });
       		  
       		  // Closes the dialog without touching weight or the saved last weight.
       		  dialogButton2.setOnClickListener(new View.OnClickListener() 
       		  {
			  
       		          @Override
       		          public void onClick(View v) 
       		          {
       		                dialog.dismiss();
       		          }

       		  });
       		  
       		  dialogButton3.setOnClickListener(new View.OnClickListener() 
       		  {

       		          @Override
       		          public void onClick(View v) 
       		          {
       		                // Clears only the current weight. LastEnteredWeight is kept, so the
       		                // next dialog is still prefilled with it.
       		                dialog.dismiss();
       		    			// clear the entered weight
       		    			weight = 0;
       		    			DrawUI();
       		          }

       		  });
       		  
       		  dialogButton4_weight.setOnClickListener(new View.OnClickListener() 
       		  {
       		          @Override
       		          public void onClick(View v) 
       		          {
       		        	  // This local dialog shadows the weight dialog. Inside this listener,
       		        	  // "dialog" is the unit picker, and dismissing it leaves the weight
       		        	  // dialog open.
       		        	  final Dialog dialog = new Dialog(page_add.this);
           		          dialog.setContentView(R.layout.pref_dialog_weight_unit);
           		          // Same animation choice as the weight dialog: on unless "swonoff" is
           		          // false, one of six styles.
           		          if (mSettings.getBoolean("swonoff", true) == true)
           		             {
           		        	Random rand = new Random();
           		        	int  n = rand.nextInt(6);
           		        	if (n == 0) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
           		        	else if (n == 1) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
           		        	else if (n == 2) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
           		        	else if (n == 3) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
           		        	else if (n == 4) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
           		        	else if (n == 5) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
           		             }
           		          dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
       		        final Button dialogButton5 = (Button) dialog.findViewById(R.id.button1);
       		        final Button dialogButton6 = (Button) dialog.findViewById(R.id.button2);
       		        
       		     {
       		    	if (Them == 1)
                  		   {
                  		   dialogButton5.setBackgroundResource(R.drawable.start_butt_bg);
                  		   dialogButton6.setBackgroundResource(R.drawable.start_butt_bg);
                  		   }
                  		   else if (Them == 2)
                  		   {
                  			 dialogButton5.setBackgroundResource(R.drawable.start_butt_bg_blue1);
                  			 dialogButton6.setBackgroundResource(R.drawable.start_butt_bg_blue1);
                  		   }
                  		   else if (Them == 3)
                  		   {
                  			 dialogButton5.setBackgroundResource(R.drawable.start_butt_bg_green);
                  			 dialogButton6.setBackgroundResource(R.drawable.start_butt_bg_green);
                  		   }
                  		   else if (Them == 4)
                  		   {
                  			 dialogButton5.setBackgroundResource(R.drawable.background_gray);
                  			 dialogButton6.setBackgroundResource(R.drawable.background_gray);
                  		   }
                  		   else if (Them == 5)
                  		   {
                  			 dialogButton5.setBackgroundResource(R.drawable.background_green);
                  			 dialogButton6.setBackgroundResource(R.drawable.background_green);
                  		   }
                  		   else if (Them == 6)
                  		   {
                  			 dialogButton5.setBackgroundResource(R.drawable.background_green1);
                  			 dialogButton6.setBackgroundResource(R.drawable.background_green1);
                  		   }
                  		   else if (Them == 7)
                  		   {
                  			 dialogButton5.setBackgroundResource(R.drawable.background_pink);
                  			 dialogButton6.setBackgroundResource(R.drawable.background_pink);
                  		   }
                  		   else if (Them == 8)
                  		   {
                  			 dialogButton5.setBackgroundResource(R.drawable.background_purple);
                  			 dialogButton6.setBackgroundResource(R.drawable.background_purple);
                  		   }
                  		   else if (Them == 9)
                  		   {
                  			 dialogButton5.setBackgroundResource(R.drawable.background_rad);
                  			 dialogButton6.setBackgroundResource(R.drawable.background_rad);
                  		   }
                  		   else if (Them == 10)
                  		   {
                  			 dialogButton5.setBackgroundResource(R.drawable.background_yellow);
                  			 dialogButton6.setBackgroundResource(R.drawable.background_yellow);
                  		   }
       		     }
       		        
       		        final RadioGroup radioButtonGroup = (RadioGroup) dialog.findViewById(R.id.radioButtonGroup);
       		        // Stored 0 checks radio1 and any other value checks radio2.
       		        if (weight_unit_from_bd == 0) radioButtonGroup.check(R.id.radio1);
       				else radioButtonGroup.check(R.id.radio2);
       		          
       		    	  
       		        dialogButton5.setOnClickListener(new View.OnClickListener() {

       		                @Override
       		                public void onClick(View v) 
       		                {
       		                	// The unit is taken from the checked button's position in the
       		                	// group rather than its id. Position 0 means 0 and position 1
       		                	// means 1.
       		                	int selectedId = radioButtonGroup.getCheckedRadioButtonId();

       		                	// find which radioButton is checked by id
       		                	View radioButton = radioButtonGroup.findViewById(selectedId);
       		                	int pos = radioButtonGroup.indexOfChild(radioButton);

       		          			// Any other position, including -1 when no checked child is found,
       		          			// leaves the unit unchanged.
       		          			if (pos == 0) weight_unit_from_bd = 0;
       		          				else
       		          				if (pos == 1) weight_unit_from_bd = 1;
       		          			// Only the unit and the button label change here; the weight
       		          			// number itself is left as it is.
       		          			dialogButton4_weight.setText(getString(weight_unit_from_bd == 1 ? R.string.kilogram_short: R.string.pound_short));
       		          			dialog.dismiss();

       		                }

       		        });

       		        // Closes the unit picker without changing the unit.
       		        dialogButton6.setOnClickListener(new View.OnClickListener() {

       		                @Override
       		                public void onClick(View v) 
       		                {
       		                   dialog.dismiss();
       		                }

       		        });
       		        
       		     dialog.show();
       		          }

       		  });
       		  
       		  
       		  dialog.show();
           }
           
           /**
            * weightChanged and weightScrolled are shared by every wheel listener this activity
            * creates.
            */
           private boolean weightChanged = false;
           private boolean weightScrolled = false;
           /**
            * Holds the last weight confirmed with OK, in tenths.
            */
           int TWeight;
           /**
            * Pending wheel values that OK turns into tenths. They are instance fields, so they
            * survive between openings of the dialog.
            */
           int temp_weight_before_point;
           int temp_weight_after_point;
           /**
            * Current weight in tenths; 0 means none has been entered.
            */
           private int weight;

	
}
