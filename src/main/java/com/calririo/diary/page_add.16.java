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
 * Activity holding the chest measurement in tenths, where zero means no value has been entered.
 */
public class page_add extends Activity implements Animation.AnimationListener {
  	int Tchest; 
  	private int chest;
    private SharedPreferences mSettings;
  	Button dialogButton4_chest;
  	private int length_chest_unit_from_bd=0;
  	
  	/**
  	 * Set to true only around the temp updates and reset right after them.
  	 */
  	private boolean chestChanged = false;
  	/**
  	 * True while a wheel is being dragged or flung; it makes the changing listener skip
  	 * intermediate steps.
  	 */
  	private boolean chestScrolled = false;
  	
  	int temp_chest_before_point;
  	int temp_chest_after_point;
  	
  	int Them=1;	



    /**
     * Opens the chest entry dialog. OK stores the value, the second button cancels, the third
     * clears the value, and the fourth picks the length unit.
     */
    public void LinearLayoutClick10(View v) {	
		final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.add_dialog_chest);
        
	    boolean bool;
	    // When the key is missing, the default true turns the random animation on.
	    bool = mSettings.getBoolean("swonoff", true); 	    
	 	if (bool!=false){ 	
	 		int maxi = 6;   
	    	Random r=new Random( );
	    	// nextInt(6) returns 0 to 5, one value per dialog animation style.
	    	int temp = r.nextInt(maxi); 	
       	
	    	if (temp == 0) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
	    	else if (temp == 1) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;   
	    	else if (temp == 2) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
	    	else if (temp == 3) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
	    	else if (temp == 4) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
	    	else if (temp == 5) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;

        }
        // Makes the window background transparent, so only what the layout itself draws is shown.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        
        Button button1 = (Button) dialog.findViewById(R.id.button1);
        Button button2 = (Button) dialog.findViewById(R.id.button2);
        Button button3 = (Button) dialog.findViewById(R.id.button3);
        // Kept in a field so the unit chooser can relabel this button after a new unit is picked.
        dialogButton4_chest = (Button) dialog.findViewById(R.id.button4);   
        // Unit 1 shows the inch label; every other value shows centimetres.
        if (length_chest_unit_from_bd==1){ dialogButton4_chest.setText(getString(R.string.inch));}else{ dialogButton4_chest.setText(getString(R.string.centimetre_short));}
       
		// Them values outside 1 to 10 leave the buttons with the layout's own background.
		if (Them==1) {
			button1.setBackgroundResource(R.drawable.start_butt_bg);
			button2.setBackgroundResource(R.drawable.start_butt_bg);
			button3.setBackgroundResource(R.drawable.start_butt_bg);
			dialogButton4_chest.setBackgroundResource(R.drawable.start_butt_bg);
		}
		else if (Them==2) {
			button1.setBackgroundResource(R.drawable.start_butt_bg_blue);
			button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
			button3.setBackgroundResource(R.drawable.start_butt_bg_blue);
			dialogButton4_chest.setBackgroundResource(R.drawable.start_butt_bg_blue);
		}
		else if (Them==3) {
			button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			button3.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			dialogButton4_chest.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		}
		else if (Them==4) {
			button1.setBackgroundResource(R.drawable.start_butt_bg_gray);
			button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
			button3.setBackgroundResource(R.drawable.start_butt_bg_gray);
			dialogButton4_chest.setBackgroundResource(R.drawable.start_butt_bg_gray);
		}
		else if (Them==5) {
			button1.setBackgroundResource(R.drawable.start_butt_bg_green);
			button2.setBackgroundResource(R.drawable.start_butt_bg_green);
			button3.setBackgroundResource(R.drawable.start_butt_bg_green);
			dialogButton4_chest.setBackgroundResource(R.drawable.start_butt_bg_green);
		}
		else if (Them==6) {
			button1.setBackgroundResource(R.drawable.start_butt_bg_green1);
			button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
			button3.setBackgroundResource(R.drawable.start_butt_bg_green1);
			dialogButton4_chest.setBackgroundResource(R.drawable.start_butt_bg_green1);
		}
		else if (Them==7) {
			button1.setBackgroundResource(R.drawable.start_butt_bg_pink);
			button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
			button3.setBackgroundResource(R.drawable.start_butt_bg_pink);
			dialogButton4_chest.setBackgroundResource(R.drawable.start_butt_bg_pink);
		}
		else if (Them==8) {
			button1.setBackgroundResource(R.drawable.start_butt_bg_purple);
			button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
			button3.setBackgroundResource(R.drawable.start_butt_bg_purple);
			dialogButton4_chest.setBackgroundResource(R.drawable.start_butt_bg_purple);
		}
		else if (Them==9) {
			button1.setBackgroundResource(R.drawable.start_butt_bg_rad);
			button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
			button3.setBackgroundResource(R.drawable.start_butt_bg_rad);
			dialogButton4_chest.setBackgroundResource(R.drawable.start_butt_bg_rad);
		}
		else if (Them==10) {
			button1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			button3.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			dialogButton4_chest.setBackgroundResource(R.drawable.start_butt_bg_yellow);
		}
		
        final WheelView before_point = (WheelView) dialog.findViewById(R.id.before_point);
        // The whole part runs from 0 to 999.
        before_point.setViewAdapter(new NumericWheelAdapter(this, 0, 999));
        
        final WheelView after_point = (WheelView) dialog.findViewById(R.id.after_point);
        // The tenth digit is shown as ".5"; being cyclic, scrolling past 9 wraps around to 0.
        after_point.setViewAdapter(new NumericWheelAdapter(this, 0, 9, ".%1d"));
        after_point.setCyclic(true);
        
		// Zero means no chest value yet, so the wheels start from the last saved entry instead. If
		// that is zero too, the wheels keep their initial position and the temp fields keep
		// whatever they held before.
		if (chest > 0) {
			before_point.setCurrentItem(chest/10);
			temp_chest_before_point = chest/10;
			// The stored value keeps one decimal as an integer in tenths, so 375 splits into 37 on
			// the left wheel and 5 on the right one.
			int pos = chest-(chest/10*10);
			after_point.setCurrentItem(pos);
			temp_chest_after_point = pos;
		} else {
			
			  
	        int tmp = mSettings.getInt("LastEnteredChest", 0);
	        if (tmp > 0 ) {
	        	before_point.setCurrentItem(tmp/10);
	        	temp_chest_before_point = tmp/10;
	        	int tmp2 = tmp-tmp/10*10;
	        	after_point.setCurrentItem(tmp2);
	        	temp_chest_after_point = tmp2;
	        }	
		}
		
		addChangingListener(before_point, "before_point");
		addChangingListener(after_point, "after_point");


		OnWheelChangedListener listener1 = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// While a wheel is moving, each step is ignored; the final position is read once
				// in onScrollingFinished.
				if (!chestScrolled) {
					chestChanged = true;
					temp_chest_before_point = before_point.getCurrentItem();
					temp_chest_after_point = after_point.getCurrentItem();
					chestChanged = false;
				}
			}
		};
		
		before_point.addChangingListener(listener1);
		after_point.addChangingListener(listener1);
	

		OnWheelClickedListener click = new OnWheelClickedListener() {
			public void onItemClicked(WheelView wheel, int itemIndex) {
				// Animates to the tapped item; the change and scroll listeners then pick up the
				// new position.
				wheel.setCurrentItem(itemIndex, true);
			}
		};
		before_point.addClickingListener(click);
		after_point.addClickingListener(click);

		OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				chestScrolled = true;
			}

			public void onScrollingFinished(WheelView wheel) {
				chestScrolled = false;
				chestChanged = true;
				temp_chest_before_point = before_point.getCurrentItem();
				temp_chest_after_point = after_point.getCurrentItem();			
				chestChanged = false;
			}
		};
		before_point.addScrollingListener(scrollListener);
		after_point.addScrollingListener(scrollListener);
		
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
					public void onClick(View v) {	
						dialog.dismiss();
						// Rebuilds the tenths value from both wheels, so 37 and 5 give 375; the
						// largest possible is 999 * 10 + 9 = 9999.
						Tchest = temp_chest_before_point * 10 + temp_chest_after_point;
							chest = Tchest;
							DrawUI();
							SharedPreferences.Editor editor = mSettings.edit();
							// Remembered so the next dialog opens at this value when chest is
							// zero.
							editor.putInt("LastEnteredChest", chest);
							editor.commit();		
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
						// Clears only the current value. LastEnteredChest is left as is, so the
						// next dialog still starts at the last saved number.
						chest = 0;
						DrawUI();	
					}
				});	
		
		dialogButton4_chest.setOnClickListener(new View.OnClickListener() {
			@Override
					public void onClick(View v) {	
					
						// This local dialog hides the outer one, so the dismiss calls below close
						// only the unit chooser and the chest dialog stays open.
						final Dialog dialog = new Dialog(page_add.this);
				        dialog.setContentView(R.layout.pref_dialog_length_unit);
					    
				        boolean bool;
					    bool = mSettings.getBoolean("swonoff", true); 	    
					 	if (bool!=false){ 	
					 		int maxi = 6;   
					    	Random r=new Random( );
					    	int temp = r.nextInt(maxi); 	
				       	
					    	if (temp == 0) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
					    	else if (temp == 1) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;   
					    	else if (temp == 2) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
					    	else if (temp == 3) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
					    	else if (temp == 4) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
					    	else if (temp == 5) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;

				        }
					    
				        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				
				        final Button button1 = (Button) dialog.findViewById(R.id.button1);
				        final Button button2 = (Button) dialog.findViewById(R.id.button2);
						
				        // Uses the same theme numbers, but maps them to a different set of
				        // drawables than the chest dialog.
				        if (Them==1) {
							button1.setBackgroundResource(R.drawable.start_butt_bg);
							button2.setBackgroundResource(R.drawable.start_butt_bg);
						}
						else if (Them==2) {
							button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
							button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
						}
						else if (Them==3) {
							button1.setBackgroundResource(R.drawable.start_butt_bg_green);
							button2.setBackgroundResource(R.drawable.start_butt_bg_green);
						}
						else if (Them==4) {
							button1.setBackgroundResource(R.drawable.background_gray);
							button2.setBackgroundResource(R.drawable.background_gray);
						}
						else if (Them==5) {
							button1.setBackgroundResource(R.drawable.background_green);
							button2.setBackgroundResource(R.drawable.background_green);
						}
						else if (Them==6) {
							button1.setBackgroundResource(R.drawable.background_green1);
							button2.setBackgroundResource(R.drawable.background_green1);
						}
						else if (Them==7) {
							button1.setBackgroundResource(R.drawable.background_pink);
							button2.setBackgroundResource(R.drawable.background_pink);
						}
						else if (Them==8) {
							button1.setBackgroundResource(R.drawable.background_purple);
							button2.setBackgroundResource(R.drawable.background_purple);
						}
						else if (Them==9) {
							button1.setBackgroundResource(R.drawable.background_rad);
							button2.setBackgroundResource(R.drawable.background_rad);
						}
						else if (Them==10) {
							button1.setBackgroundResource(R.drawable.background_yellow);
							button2.setBackgroundResource(R.drawable.background_yellow);
						}
				        
						final RadioGroup radioButtonGroup = (RadioGroup) dialog.findViewById(R.id.radioButtonGroup);
						
						// Unit 0 checks radio1; any other value checks radio2.
						if (length_chest_unit_from_bd==0) radioButtonGroup.check(R.id.radio1); else radioButtonGroup.check(R.id.radio2);
						
						button1.setOnClickListener(new View.OnClickListener() {
							@Override
									public void onClick(View v) {	
										
										int selectedId = radioButtonGroup.getCheckedRadioButtonId();
										View radioButton = radioButtonGroup.findViewById(selectedId);
										// The unit follows the child position, not the view id:
										// index 0 is centimetres, index 1 is inches, and any other
										// index keeps the previous unit.
										int idx = radioButtonGroup.indexOfChild(radioButton);

										if (idx == 0) { length_chest_unit_from_bd=0;}
										else if (idx == 1) { length_chest_unit_from_bd=1;}
										
										// Only the button label changes; the stored chest number
										// is not converted between units.
										if (length_chest_unit_from_bd==1) dialogButton4_chest.setText(getString(R.string.inch));else dialogButton4_chest.setText(getString(R.string.centimetre_short));
										dialog.dismiss();
										
									}
								});	
				
						button2.setOnClickListener(new View.OnClickListener() {
							@Override
									public void onClick(View v) {	
										dialog.dismiss();				
									}
								});	
						
						dialog.show();			
					}	
						
				});	
        
	
		
        dialog.show();
    }
     
}
