package com.calririo.diary;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.View.OnClickListener;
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
 * Activity whose shown part lets the user enter a temperature through a dialog with two wheels.
 */
public class page_add extends Activity implements Animation.AnimationListener {

	private SharedPreferences mSettings;

	/**
	 * After a save this holds whole degrees times 10000 plus hundredths times 100, e.g. 36.60 is
	 * 366000; 0 means no value entered.
	 */
	private int temp;
	/**
	 * 1 labels the unit button °F; any other value labels it °C.
	 */
	private int temp_unit_from_bd;

	Button dialogButton4_temp;
	
	int Ttemp;
	

	/**
	 * Wheel positions last read; these are what the save button encodes.
	 */
	int temp_temp_before_point;
	int temp_temp_after_point;
	

	private boolean tempChanged = false;
	private boolean tempScrolled = false;
	
	
	int Them = 1;
	
	/**
	 * Opens the temperature dialog, pre-filled from temp or, when that is 0 or less, from the last
	 * saved value.
	 */
	public void LinearLayoutClick7(View v) {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.add_dialog_temp);
		
		
		// A missing "swonoff" preference counts as on. nextInt(6) yields 0 to 5, one branch per
		// animation style.
		if (mSettings.getBoolean("swonoff",true)){
			Random g = new Random(); 
			int s;
			s = g.nextInt(6);
			if (s==0){
		dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1; 
			}else if (s==1){
	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;		
			}else if (s==2){
		dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3; 			
			}else if (s==3){
		dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4; 	
			}else if (s==4){
		dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;		
			}else if (s==5){
		dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6; 			
			}
		}
		// Fully transparent window background, so only the layout's own drawing is visible.
		Drawable d = new ColorDrawable(0x00); 
		dialog.getWindow().setBackgroundDrawable(d);


		Button dialogButton1 = (Button) dialog.findViewById(R.id.button1);
		Button dialogButton2 = (Button) dialog.findViewById(R.id.button2);
		Button dialogButton3 = (Button) dialog.findViewById(R.id.button3);
		dialogButton4_temp = (Button) dialog.findViewById(R.id.button4);
		dialogButton4_temp.setText(temp_unit_from_bd == 1 ? "°F" : "°C");
		
		
		// Them values outside 1 to 10 leave the layout's own button backgrounds.
		if (Them == 1) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg);
			dialogButton4_temp.setBackgroundResource(R.drawable.start_butt_bg);
		} else if (Them == 2) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_blue);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_blue);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_blue);
			dialogButton4_temp.setBackgroundResource(R.drawable.start_butt_bg_blue);
		} else if (Them == 3) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			dialogButton4_temp.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		} else if (Them == 4) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_gray);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_gray);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_gray);
			dialogButton4_temp.setBackgroundResource(R.drawable.start_butt_bg_gray);
		} else if (Them == 5) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_green);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_green);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_green);
			dialogButton4_temp.setBackgroundResource(R.drawable.start_butt_bg_green);
		} else if (Them == 6) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_green1);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_green1);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_green1);
			dialogButton4_temp.setBackgroundResource(R.drawable.start_butt_bg_green1);
		} else if (Them == 7) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_pink);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_pink);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_pink);
			dialogButton4_temp.setBackgroundResource(R.drawable.start_butt_bg_pink);
		} else if (Them == 8) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_purple);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_purple);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_purple);
			dialogButton4_temp.setBackgroundResource(R.drawable.start_butt_bg_purple);
		} else if (Them == 9) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_rad);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_rad);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_rad);
			dialogButton4_temp.setBackgroundResource(R.drawable.start_butt_bg_rad);
		} else if (Them == 10) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			dialogButton4_temp.setBackgroundResource(R.drawable.start_butt_bg_yellow);
		}

		final WheelView before_point = (WheelView) dialog.findViewById(R.id.before_point);
		// Whole part from 0 to 999.
		before_point.setViewAdapter(new NumericWheelAdapter(this, 0,999 ));
	
		final WheelView after_point = (WheelView) dialog.findViewById(R.id.after_point);
		// Hundredths 0 to 99, shown with a leading point and two digits, e.g. 5 as ".05". Cyclic,
		// so passing 99 goes back to 0 without changing the whole part.
		after_point.setViewAdapter(new NumericWheelAdapter(this, 0,99, ".%02d"));
		after_point.setCyclic(true);
		
		if (temp > 0){
			// Values above 1000 are in the saved form: 366000 / 10000 = 36, remainder 6000 / 100 =
			// 60, so the wheels show 36 and .60.
			if (temp > 1000) {
				before_point.setCurrentItem(temp / 10000);
				temp_temp_before_point = temp / 10000;
				int temp_drob = temp - temp_temp_before_point * 10000;
				float temp_temp = temp_drob / 100f;
				int a = (int) temp_temp;
				after_point.setCurrentItem(a);
				temp_temp_after_point = a;
			} else {
				// Values of 1000 or less are read as tenths: 366 gives 36 and 6 * 10 = 60.
				before_point.setCurrentItem(temp / 10);
				temp_temp_before_point = temp / 10;
				int temp_drob = temp - temp_temp_before_point * 10;
				float temp_temp = temp_drob * 10f;
				int a = (int) temp_temp;
				after_point.setCurrentItem(a);
				temp_temp_after_point = a;
			}
		}else{
			
			// Same decoding, applied to the last saved value; 0 or less leaves the wheels and
			// fields as they are.
			int temp_last = mSettings.getInt("LastEnteredTemp", 0);
			if (temp_last > 0 ){
				if (temp_last > 1000) {
					int temp_last1 = temp_last/ 10000;
					before_point.setCurrentItem(temp_last1);
					temp_temp_before_point = temp_last1;
					int temp_drob = temp_last - temp_last1 * 10000;
					float temp_temp = temp_drob / 100f;
					int a = (int) temp_temp;
					after_point.setCurrentItem(a);
					temp_temp_after_point = a;
				} else {
					int temp_last1 = temp_last / 10;
					before_point.setCurrentItem(temp_last1);
					temp_temp_before_point = temp_last1;
					int temp_drob = temp_last - temp_last1 * 10;
					float temp_temp = temp_drob * 10f;
					int a = (int) temp_temp;
					after_point.setCurrentItem(a);
					temp_temp_after_point = a;
				}
			}
		}

			// add listeners 
		addChangingListener(before_point, "before_point");
		addChangingListener(after_point, "after_point");

		OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// While a wheel is scrolling, reading is left to onScrollingFinished so
				// intermediate positions are skipped.
				if (!tempScrolled) {
					tempChanged = true;
					temp_temp_before_point = before_point.getCurrentItem();
					temp_temp_after_point = after_point.getCurrentItem();
					tempChanged = false;
				}
			}
		};
		before_point.addChangingListener(wheelListener);
		after_point.addChangingListener(wheelListener);

		OnWheelClickedListener click = new OnWheelClickedListener() {
			public void onItemClicked(WheelView wheel, int itemIndex) {
				// Tapping an item scrolls that wheel to it with animation.
				wheel.setCurrentItem(itemIndex, true);
			}
		};

		before_point.addClickingListener(click);
		after_point.addClickingListener(click);

		OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				tempScrolled = true;
			}

			public void onScrollingFinished(WheelView wheel) {
				// Reads both wheels once the scroll has settled.
				tempScrolled = false;
				tempChanged = true;
				
						temp_temp_before_point = before_point
								.getCurrentItem();
						temp_temp_after_point = after_point
								.getCurrentItem();
						
				
				tempChanged = false;

			}
		};

		before_point.addScrollingListener(scrolledListener);
		after_point.addScrollingListener(scrolledListener);
		
		dialogButton1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();
				
						// Encodes the wheels back into temp: 36 and 60 give 3660, then 366000. The
						// largest, 999 and 99, gives 9999900, inside int range.
						Ttemp = temp_temp_before_point * 100
								+ temp_temp_after_point;
						Ttemp = Ttemp * 100;
						temp = Ttemp;
						DrawUI();
				
						Editor prefEditor = mSettings.edit();
						// The saved value becomes the default for the next dialog opened while
						// temp is 0. commit writes synchronously.
						prefEditor.putInt("LastEnteredTemp", temp);
						prefEditor.commit();
			}
		});
		dialogButton2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();
			}
		});
		dialogButton3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();
				// Clears only temp; LastEnteredTemp stays, so the next dialog still opens on the
				// last saved value.
				temp = 0;
						DrawUI();
			}
		});

		dialogButton4_temp.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// This local dialog shadows the outer one; dismissing it leaves the temperature
				// dialog open.
				final Dialog dialog = new Dialog(page_add.this);
				dialog.setContentView(R.layout.pref_dialog_degrees_unit);
				
				if (mSettings.getBoolean("swonoff",true)){
					Random g = new Random(); 
					int s1;
					s1 = g.nextInt(6);
					if (s1==0){
			dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1; 
					}else if (s1==1){
		dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;		
					}else if (s1==2){
			dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3; 			
					}else if (s1==3){
			dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4; 	
					}else if (s1==4){
			dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;		
					}else if (s1==5){
			dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6; 			
					}
				}
				Drawable d1 = new ColorDrawable(0x00); 
				dialog.getWindow().setBackgroundDrawable(d1);

				Button dialogButton1 = (Button) dialog.findViewById(R.id.button1);
				Button dialogButton2 = (Button) dialog.findViewById(R.id.button2);
				
				
				
				
				
				// This dialog maps Them to its own set of drawables, not the same ones as the
				// temperature dialog.
				if (Them == 1) {
					dialogButton1.setBackgroundResource(R.drawable.start_butt_bg);
					dialogButton2.setBackgroundResource(R.drawable.start_butt_bg);
				} else if (Them == 2) {
					dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
					dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
				} else if (Them == 3) {
					dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_green);
					dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_green);
				} else if (Them == 4) {
					dialogButton1.setBackgroundResource(R.drawable.background_gray);
					dialogButton2.setBackgroundResource(R.drawable.background_gray);
				} else if (Them == 5) {
					dialogButton1.setBackgroundResource(R.drawable.background_green);
					dialogButton2.setBackgroundResource(R.drawable.background_green);
				} else if (Them == 6) {
					dialogButton1.setBackgroundResource(R.drawable.background_green1);
					dialogButton2.setBackgroundResource(R.drawable.background_green1);
				} else if (Them == 7) {
					dialogButton1.setBackgroundResource(R.drawable.background_pink);
					dialogButton2.setBackgroundResource(R.drawable.background_pink);
				} else if (Them == 8) {
					dialogButton1.setBackgroundResource(R.drawable.background_purple);
					dialogButton2.setBackgroundResource(R.drawable.background_purple);
				} else if (Them == 9) {
					dialogButton1.setBackgroundResource(R.drawable.background_rad);
					dialogButton2.setBackgroundResource(R.drawable.background_rad);
				} else if (Them == 10) {
					dialogButton1.setBackgroundResource(R.drawable.background_yellow);
					dialogButton2.setBackgroundResource(R.drawable.background_yellow);
				}

						final RadioGroup radioButtonGroup = (RadioGroup) dialog
								.findViewById(R.id.radioButtonGroup);
						// 0 checks radio1; any other unit value checks radio2.
						if (temp_unit_from_bd == 0) {
							radioButtonGroup.check(R.id.radio1);
						} else {
							radioButtonGroup.check(R.id.radio2);
						}

						dialogButton1.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								int selectedId = radioButtonGroup
										.getCheckedRadioButtonId();

								View currentCheckedChoice = (View) radioButtonGroup
										.findViewById(selectedId);
								int checkedItemPosition = radioButtonGroup
										.indexOfChild(currentCheckedChoice);

								// Only the first two radio positions change the unit; any other
								// position, including none checked, keeps the current one.
								if (checkedItemPosition == 0) {
									temp_unit_from_bd = 0;
								} else if (checkedItemPosition == 1) {
									temp_unit_from_bd = 1;
								}
								// Only the field and label change; the wheel values are not
								// converted and the unit is not written to preferences here.
								dialogButton4_temp
										.setText(temp_unit_from_bd == 1 ? "°F"
												: "°C");

								dialog.dismiss();

							}
						});

						dialogButton2.setOnClickListener(new OnClickListener() {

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
