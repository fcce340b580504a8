package com.calririo.diary;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;
import java.util.Random;

import wheel_lib.OnWheelChangedListener;
import wheel_lib.OnWheelClickedListener;
import wheel_lib.OnWheelScrollListener;
import wheel_lib.WheelView;
import wheel_lib.adapters.NumericWheelAdapter;

/**
 * Screen for entering one day's values. Each tappable row cycles a marker or opens a wheel dialog,
 * and every committed change ends with DrawUI() so the screen matches the fields.
 */
public class page_add extends Activity implements Animation.AnimationListener{
	
	/**
	 * Button theme index. Values 1 to 10 pick a background for the dialog buttons; any other value
	 * leaves the layout's default background.
	 */
	int Them = 1;
	
	private SharedPreferences mSettings;
	
	/**
	 * Heart rate held by the wheel while the dialog is open. It is copied into heartrate only when
	 * button1 is pressed.
	 */
	int temp_heartrate_before_point;
	
	/**
	 * Wheel values for the parameter dialogs, split at the decimal point. They are recombined as
	 * before * 100 + after when confirmed.
	 */
	int temp_par1_before_point;
	int temp_par1_after_point;
	int temp_par2_before_point;
	int temp_par2_after_point;
	
	/**
	 * Marker cycled 0 to 4 by LinearLayoutMenstruationClick.
	 */
	int menstruation;
	/**
	 * Marker cycled 0 to 2 by LinearLayoutClick14.
	 */
	int ovul_test;
	private boolean heartrateChanged = false;
	/**
	 * True while the heart rate wheel is being flung. onChanged skips updates during that time,
	 * and the value is read once when scrolling stops.
	 */
	private boolean heartrateScrolled = false;

	
		
	private boolean par1Changed = false;
	private boolean par1Scrolled = false;
	
	private boolean par2Changed = false;
	private boolean par2Scrolled = false;
	
	
	/**
	 * Zero means no heart rate entered. The wheel then opens at 80, and button3 clears the value
	 * back to zero.
	 */
	private int heartrate;
	int Theartrate;
	
	
	
	/**
	 * Opens the heart rate dialog. button1 stores the wheel value, button2 closes without changes,
	 * and button3 clears the value to 0.
	 */
	public void LinearLayoutClick13(View v) {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.add_dialog_puls);

		// Dialog animations are on unless the "swonoff" setting is false. nextInt(6) returns 0 to
		// 5, one index for each of the six animation styles.
		if(mSettings.getBoolean("swonoff",true)){
			Random rand = new Random();
			int rand_nber = rand.nextInt(6);
			if (rand_nber == 0){
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
		        }
			if (rand_nber == 1){
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
		        }
			if (rand_nber == 2){
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
		        }		
			if (rand_nber == 3){
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
		        }
			if (rand_nber == 4){
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
		        }
			if (rand_nber == 5){
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
		        }
		}

		// A colour of 0 is fully transparent ARGB, so only the layout's own background shows
		// around the dialog.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		
		Button button1 = (Button) dialog.findViewById(R.id.button1);
		Button button2 = (Button) dialog.findViewById(R.id.button2);
		Button button3 = (Button) dialog.findViewById(R.id.button3);
		
		
		
//Button Them
		
	       if(Them==1){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg);
	         }
	         else if(Them==2){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_blue);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_blue);
	         }
	         else if(Them==3){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	         }
	         else if(Them==4){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_gray);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_gray);
	         }
	         else if(Them==5){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_green);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_green);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_green);
	         }
	         else if(Them==6){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_green1);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_green1);
	         }
	         else if(Them==7){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_pink);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_pink);
	         }
	         else if(Them==8){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_purple);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_purple);
	         }
	         else if(Them==9){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_rad);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_rad);
	         }
	         else if(Them==10){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	         }
		
																									
		//*********Wheel	
		
		
		final WheelView before_point = (WheelView) dialog.findViewById(R.id.before_point);
		// The adapter starts at 0, so a wheel index equals the value it shows. That lets heartrate
		// be passed straight to setCurrentItem.
		before_point.setViewAdapter(new NumericWheelAdapter(this, 0, 999));
		if(heartrate > 0){
			before_point.setCurrentItem(heartrate);
		}
		else{
			before_point.setCurrentItem(80);
		}
		
		
		addChangingListener(before_point, "before_point");
		
		// Registered after setCurrentItem, so the initial positioning does not reach this
		// listener.
		before_point.addChangingListener(new OnWheelChangedListener() {
			   public void onChanged(WheelView wheel, int oldValue, int newValue) {
		        if (!heartrateScrolled) {
		        	heartrateChanged = true;
		        	temp_heartrate_before_point = before_point.getCurrentItem();
		        	heartrateChanged = false;
		        }
			   }
					       }); 

			   before_point.addClickingListener(new OnWheelClickedListener() {
					           public void onItemClicked(WheelView wheel, int itemIndex) {
					          // Tapping an item animates the wheel to it; the scroll listener then
					          // records the value when the animation ends.
					          wheel.setCurrentItem(itemIndex, true);
		        			   }
					       });

					       before_point.addScrollingListener(new OnWheelScrollListener() {
					           public void onScrollingStarted(WheelView wheel) {
					        	   heartrateScrolled = true;	           
					           }
	           // The final position is read here, because onChanged ignored every step while
	           // scrolling was in progress.
	           public void onScrollingFinished(WheelView wheel) {
	        	   heartrateScrolled = false;	        	   
		        	   heartrateChanged = true;
		        	   temp_heartrate_before_point = before_point.getCurrentItem();
	        		   heartrateChanged = false;	           
							   }
					       });

		
		//*********Wheel	
  	  	
		
	  button1.setOnClickListener(new View.OnClickListener() {
       	 @Override
           public void onClick(View v) {
       		 // Dismissing first is harmless here, because the fields are plain members that stay
       		 // readable after the dialog closes.
       		 dialog.dismiss();
       		 Theartrate = temp_heartrate_before_point;
				heartrate = Theartrate;	
    			DrawUI();
           }
       });

  	  button2.setOnClickListener(new View.OnClickListener() {
       	 @Override
           public void onClick(View v) {
       		 dialog.dismiss();
           }
       });

  	  button3.setOnClickListener(new View.OnClickListener() {
       	 @Override
           public void onClick(View v) {
       		 dialog.dismiss();
       		 heartrate = 0;	
    			DrawUI();
           }
       });
		
		dialog.show();
		
	}


	        /**
	         * Cycles 0 → 1 → 2 → 0. Any value other than 0 or 1 resets to 0.
	         */
	        public void LinearLayoutClick14(View v){
	        	if(ovul_test == 0){
		        	ovul_test = 1;
		        }
		        else
		        	if(ovul_test == 1){
			        	ovul_test = 2;
			        }
		        	else{
		        		ovul_test = 0;
		        	}
	        	DrawUI();
	        }
	        
	        /**
	         * Cycles 0 → 1 → 2 → 3 → 4 → 0. A value outside 0 to 4 matches no branch and stays
	         * unchanged.
	         */
	        public void LinearLayoutMenstruationClick(View v){
	        	if(menstruation == 0){
	        		menstruation = 1;
		        }
		        else
		        	if(menstruation == 1){
		        		menstruation = 2;
			        }
		        	else
		        		if(menstruation == 2){
		        			menstruation = 3;
		        		}
		        		else
		        			if(menstruation == 3){
		        				menstruation = 4;
		        			}
		        			else if(menstruation == 4){
		        				menstruation = 0;
		        			}
	        	DrawUI();
	        }

	        /**
	         * Stored as hundredths: 7250 means 72.50. Zero means not set.
	         */
	        private int user_par1;
	        private int user_par2;
	        
	        /**
	         * Opens the dialog for parameter 1, whose title comes from settings. Any exception
	         * while building it is logged, and the dialog is not shown.
	         */
	        public void LinearLayoutClick15(View v) {
	        	
						try {
						final Dialog dialog = new Dialog(this);
						dialog.setContentView(R.layout.add_dialog_user_par);

						if(mSettings.getBoolean("swonoff",true)){
							Random rand = new Random();
							int rand_nber = rand.nextInt(6);
							if (rand_nber == 0){
								dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
						        }
							if (rand_nber == 1){
								dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
						        }
							if (rand_nber == 2){
								dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
						        }		
							if (rand_nber == 3){
								dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
						        }
							if (rand_nber == 4){
								dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
						        }
							if (rand_nber == 5){
								dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
						        }
						}

						dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
						
						Button button1 = (Button) dialog.findViewById(R.id.button1);
						Button button2 = (Button) dialog.findViewById(R.id.button2);
						Button button3 = (Button) dialog.findViewById(R.id.button3);
						
      TextView textViewReminder = (TextView) dialog.findViewById(R.id.TextViewTitle);
						
						// A title the user renamed is kept under this key; otherwise the string
						// resource is used.
						textViewReminder.setText(mSettings.getString("textViewParameter_1String", getString(R.string.parameter_1)));
						
//Button Them
						
	     
	       if(Them==1){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg);
	         }
	         else if(Them==2){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_blue);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_blue);
	         }
	         else if(Them==3){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	         }
	         else if(Them==4){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_gray);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_gray);
	         }
	         else if(Them==5){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_green);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_green);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_green);
	         }
	         else if(Them==6){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_green1);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_green1);
	         }
	         else if(Them==7){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_pink);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_pink);
	         }
	         else if(Them==8){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_purple);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_purple);
	         }
	         else if(Them==9){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_rad);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_rad);
	         }
	         else if(Them==10){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	         }
						
																									
						//*********Wheel	
						
						
						final WheelView before_point = (WheelView) dialog.findViewById(R.id.before_point);
						// Integer part from 0 to 9999, so the largest value that can be stored is
						// 999999 (9999.99).
						before_point.setViewAdapter(new NumericWheelAdapter(this, 0, 9999));

						final WheelView after_point = (WheelView) dialog.findViewById(R.id.after_point);	
						// The fraction wheel shows two digits after a dot, for example ".05" for
						// index 5. Cyclic lets a scroll past .99 wrap round to .00.
						after_point.setViewAdapter(new NumericWheelAdapter(this, 0, 99, ".%02d"));
						after_point.setCyclic(true);
						// Splits the stored hundredths back into two wheels. For 7250: 7250/100 =
						// 72, and 7250 - 72*100 = 50. When the value is 0, the wheels keep their
						// default position and the temp fields keep what they held before.
						if(user_par1 > 0){
							before_point.setCurrentItem(user_par1/100);
							temp_par1_before_point = user_par1/100;
							final int temp_a = user_par1 - (user_par1/100)*100;
							
							after_point.setCurrentItem(temp_a);
							temp_par1_after_point = temp_a;
						}
						
						addChangingListener(before_point, "before_point");
						
						
						addChangingListener(after_point, "after_point");
						
						
						// attach listeners
						
					    OnWheelChangedListener changed1 = new OnWheelChangedListener() {
					           public void onChanged(WheelView wheel, int oldValue, int newValue) {
				        // Steps reported during a fling are skipped. onScrollingFinished captures
				        // the settled value instead.
				        if (!par1Scrolled) {
				        	par1Changed = true;
				        	
				        	temp_par1_before_point = before_point.getCurrentItem();
				        	temp_par1_after_point = after_point.getCurrentItem();
				        	
				        	par1Changed = false;
				        }
					       }
					   };
					   
					   before_point.addChangingListener(changed1);
					   after_point.addChangingListener(changed1);

					   // attach listeners			    
					  OnWheelClickedListener click1 = new OnWheelClickedListener() {
					           public void onItemClicked(WheelView wheel, int itemIndex) {
					               wheel.setCurrentItem(itemIndex, true);
					           }
					       };
					                
					       before_point.addClickingListener(click1);
					       after_point.addClickingListener(click1);

					    // attach listeners	
					       OnWheelScrollListener scrolled1 = new OnWheelScrollListener() {
					           public void onScrollingStarted(WheelView wheel) {
					        	   par1Scrolled = true;
					           }
					           public void onScrollingFinished(WheelView wheel) {
					        	   par1Scrolled = false;
					        	   par1Changed = true;
					        	   temp_par1_before_point = before_point.getCurrentItem();
					        	   temp_par1_after_point = after_point.getCurrentItem();
					        	   par1Changed = false;
					           }
					       };
					       before_point.addScrollingListener(scrolled1);
					       after_point.addScrollingListener(scrolled1);
						
						//*********Wheel	
				  	  	
						
					  button1.setOnClickListener(new View.OnClickListener() {
				       	 @Override
				           public void onClick(View v) {
				       		 dialog.dismiss();
				       		 // Recombines the halves. Before 72 and after 50 give 72*100 + 50 =
				       		 // 7250.
				       		 user_par1 = temp_par1_before_point*100+temp_par1_after_point;
				    			DrawUI();
				           }
				       });

				  	  button2.setOnClickListener(new View.OnClickListener() {
				       	 @Override
				           public void onClick(View v) {
				       		 dialog.dismiss();
				           }
				       });

				  	  button3.setOnClickListener(new View.OnClickListener() {
				       	 @Override
				           public void onClick(View v) {
				       		 dialog.dismiss();
				       		 // Clearing to 0 makes the next dialog skip the pre-positioning above.
				       		 user_par1 = 0;
				    			DrawUI();
				           }
				       });
						
						dialog.show();
												

			        } catch (Exception e) {
			            Log.e("Error", "Cannot launch", e);
			        }
						
}
			      	
			        
			        /**
			         * Same as LinearLayoutClick15, but for parameter 2. It uses its own fields and
			         * flags, so the two parameters never share in-progress wheel values.
			         */
			        public void LinearLayoutClick16(View v) {
	        	
						try {
						final Dialog dialog = new Dialog(this);
						dialog.setContentView(R.layout.add_dialog_user_par);

						if(mSettings.getBoolean("swonoff",true)){
							Random rand = new Random();
							int rand_nber = rand.nextInt(6);
							if (rand_nber == 0){
								dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
						        }
							if (rand_nber == 1){
								dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
						        }
							if (rand_nber == 2){
								dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
						        }		
							if (rand_nber == 3){
								dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
						        }
							if (rand_nber == 4){
								dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
						        }
							if (rand_nber == 5){
								dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
						        }
						}

						dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
						
						Button button1 = (Button) dialog.findViewById(R.id.button1);
						Button button2 = (Button) dialog.findViewById(R.id.button2);
						Button button3 = (Button) dialog.findViewById(R.id.button3);
						

      TextView textViewReminder = (TextView) dialog.findViewById(R.id.TextViewTitle);
						
						textViewReminder.setText(mSettings.getString("textViewParameter_2String", getString(R.string.parameter_2)));
						
//Button Them
						
	     
	       if(Them==1){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg);
	         }
	         else if(Them==2){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_blue);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_blue);
	         }
	         else if(Them==3){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	         }
	         else if(Them==4){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_gray);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_gray);
	         }
	         else if(Them==5){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_green);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_green);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_green);
	         }
	         else if(Them==6){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_green1);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_green1);
	         }
	         else if(Them==7){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_pink);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_pink);
	         }
	         else if(Them==8){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_purple);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_purple);
	         }
	         else if(Them==9){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_rad);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_rad);
	         }
	         else if(Them==10){
		         	
	         	button1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	         	button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	         	button3.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	         }
						
																									
						//*********Wheel	
						
						
						final WheelView before_point = (WheelView) dialog.findViewById(R.id.before_point);
						before_point.setViewAdapter(new NumericWheelAdapter(this, 0, 9999));

						final WheelView after_point = (WheelView) dialog.findViewById(R.id.after_point);	
						after_point.setViewAdapter(new NumericWheelAdapter(this, 0, 99, ".%02d"));
						after_point.setCyclic(true);
						// Same split as for parameter 1. For 1205: 12 and 1205 - 1200 = 5, shown
						// as ".05".
						if(user_par2 > 0){
							before_point.setCurrentItem(user_par2/100);
							temp_par2_before_point = user_par2/100;
							final int temp_a = user_par2 - (user_par2/100)*100;
							
							after_point.setCurrentItem(temp_a);
							temp_par2_after_point = temp_a;
						}
						
						addChangingListener(before_point, "before_point");
						
						
						addChangingListener(after_point, "after_point");
						
						
						// attach listeners
						
					    OnWheelChangedListener changed1 = new OnWheelChangedListener() {
					           public void onChanged(WheelView wheel, int oldValue, int newValue) {
				        if (!par2Scrolled) {
				        	par2Changed = true;
				        	
				        	temp_par2_before_point = before_point.getCurrentItem();
				        	temp_par2_after_point = after_point.getCurrentItem();
				        	par2Changed = false;
				        }
					       }
					   };
					   
					   before_point.addChangingListener(changed1);
					   after_point.addChangingListener(changed1);

					   // attach listeners			    
					  OnWheelClickedListener click1 = new OnWheelClickedListener() {
					           public void onItemClicked(WheelView wheel, int itemIndex) {
					               wheel.setCurrentItem(itemIndex, true);
					           }
					       };
					                
					       before_point.addClickingListener(click1);
					       after_point.addClickingListener(click1);

					    // attach listeners	
					       OnWheelScrollListener scrolled1 = new OnWheelScrollListener() {
					           public void onScrollingStarted(WheelView wheel) {
					        	   par2Scrolled = true;
					           }
					           public void onScrollingFinished(WheelView wheel) {
					        	   par2Scrolled = false;
					        	   par2Changed = true;
					        	   temp_par2_before_point = before_point.getCurrentItem();
					        	   temp_par2_after_point = after_point.getCurrentItem();
					        	   par2Changed = false;
					           }
					       };
					       before_point.addScrollingListener(scrolled1);
					       after_point.addScrollingListener(scrolled1);
						
						//*********Wheel	
				  	  	
						
					  button1.setOnClickListener(new View.OnClickListener() {
				       	 @Override
				           public void onClick(View v) {
				       		 dialog.dismiss();
				       		 // Hundredths encoding, matching user_par1: before * 100 + after.
				       		 user_par2 = temp_par2_before_point*100+temp_par2_after_point;
				    			DrawUI();
				           }
				       });

				  	  button2.setOnClickListener(new View.OnClickListener() {
				       	 @Override
				           public void onClick(View v) {
				       		 dialog.dismiss();
				           }
				       });

				  	  button3.setOnClickListener(new View.OnClickListener() {
				       	 @Override
				           public void onClick(View v) {
				       		 dialog.dismiss();
				       		 user_par2 = 0;
				    			DrawUI();
				           }
				       });
						
						dialog.show();
												

			        } catch (Exception e) {
			            Log.e("Error", "Cannot launch", e);
			        }
						
}
			        
}
