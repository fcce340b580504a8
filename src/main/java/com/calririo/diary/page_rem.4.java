package com.calririo.diary;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import java.util.Random;

import wheel_lib.OnWheelChangedListener;
import wheel_lib.OnWheelClickedListener;
import wheel_lib.OnWheelScrollListener;
import wheel_lib.WheelView;
import wheel_lib.adapters.NumericWheelAdapter;

/**
 * Activity with three dialogs that edit the days-pregnant count, the days-ovulation count and a
 * reminder time, saving each to mSettings only when the first button is pressed.
 */
public class page_rem extends Activity{
	
	private boolean DaisPregnantChanged = false;
	private boolean DaisPregnantScrolled = false;
	
	private boolean DaysOvulationChanged = false;
	private boolean daysOvulationScrolled = false;
	
	
	private boolean MyTimeChanged = false;
	private boolean MyTimeScrolled = false;
	
	
	
	private SharedPreferences mSettings;
	/**
	 * Working copies written by the wheel listeners while a dialog is open; they reach the saved
	 * fields only through the confirm button.
	 */
	int daispregnantTEMP, daisovulationTEMP, timeHourTEMP, timeMinuteTEMP;
	/**
	 * Them picks the button background in each dialog; 1 to 10 map to a drawable, and any other
	 * value leaves the layout's own background.
	 */
	int daispregnant, daisovulation, timeHour, timeMinute, Them=1;
	
	
	public void pregnantclick(View v) {
		try {
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.rem_dialog_days);
			  
			  // Dialog animation is on unless "swonoff" is stored as false; nextInt(6) yields 0 to
			  // 5, so each of the six styles can be picked.
			  if (mSettings.getBoolean("swonoff", true)) {
				  Random rand = new Random();
				  int rand_int1 = rand.nextInt(6);
				  if (rand_int1 == 0) {dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;}
				  else if (rand_int1 == 1) {dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;}
				  else if (rand_int1 == 2) {dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;}
				  else if (rand_int1 == 3) {dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;}
				  else if (rand_int1 == 4) {dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;}
				  else if (rand_int1 == 5) {dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;}
			  }
			  
			  // Color 0 is fully transparent, so only the layout's own drawing shows behind the
			  // content.
			  dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

			  Button b1 = (Button) dialog.findViewById(R.id.button1);
			  Button b2 = (Button) dialog.findViewById(R.id.button2);
			  if (Them == 1) {b1.setBackgroundResource(R.drawable.start_butt_bg);
								b2.setBackgroundResource(R.drawable.start_butt_bg);}
				 else if (Them == 2) {b1.setBackgroundResource(R.drawable.background_blue);
										b2.setBackgroundResource(R.drawable.background_blue);}
				 else if (Them == 3) {b1.setBackgroundResource(R.drawable.background_blue1);
										b2.setBackgroundResource(R.drawable.background_blue1);}
				 else if (Them == 4) {b1.setBackgroundResource(R.drawable.background_gray);
										b2.setBackgroundResource(R.drawable.background_gray);}
				 else if (Them == 5) {b1.setBackgroundResource(R.drawable.background_green);
										b2.setBackgroundResource(R.drawable.background_green);}
				 else if (Them == 6) {b1.setBackgroundResource(R.drawable.background_green1);
										b2.setBackgroundResource(R.drawable.background_green1);}
				 else if (Them == 7) {b1.setBackgroundResource(R.drawable.background_pink);
										b2.setBackgroundResource(R.drawable.background_pink);}
				 else if (Them == 8) {b1.setBackgroundResource(R.drawable.background_purple);
										b2.setBackgroundResource(R.drawable.background_purple);}
				 else if (Them == 9) {b1.setBackgroundResource(R.drawable.background_rad);
										b2.setBackgroundResource(R.drawable.background_rad);}
				 else if (Them == 10) {b1.setBackgroundResource(R.drawable.background_yellow);
										b2.setBackgroundResource(R.drawable.background_yellow);}
			  
			  final WheelView WVdaysPregnant = (WheelView) dialog.findViewById(R.id.days);
			  // The range starts at 0, so the wheel index equals the day count; stored values must
			  // stay within 0 to 4 to map onto an item.
			  WVdaysPregnant.setViewAdapter(new NumericWheelAdapter(this, 0, 4));
			  
			  // This runs before the listeners below are attached, so placing the wheel on the
			  // stored value does not write daispregnantTEMP.
			  WVdaysPregnant.setCurrentItem(daispregnant);
			  addChangingListener(WVdaysPregnant, "WVdaysPregnant");
			  WVdaysPregnant.addChangingListener(new OnWheelChangedListener() {
			  public void onChanged(WheelView wheel, int oldValue,
						int newValue) {

					// Changes are ignored while a scroll is in progress, so the intermediate
					// values of a fling are not recorded; onScrollingFinished reads the final item
					// instead.
					if (!DaisPregnantScrolled) {
						DaisPregnantChanged = true;
						daispregnantTEMP = WVdaysPregnant.getCurrentItem();
						DaisPregnantChanged = false;
					}
				}
				});

				WVdaysPregnant.addClickingListener(new OnWheelClickedListener() {
					public void onItemClicked(WheelView wheel, int itemIndex) {
						// A tapped item is scrolled to with animation instead of jumping.
						wheel.setCurrentItem(itemIndex, true);
					}
				});

				WVdaysPregnant.addScrollingListener(new OnWheelScrollListener() {
					public void onScrollingStarted(WheelView wheel) {
						DaisPregnantScrolled = true;
					}

					public void onScrollingFinished(WheelView wheel) {
						DaisPregnantScrolled = false;
						DaisPregnantChanged = true;
						daispregnantTEMP = WVdaysPregnant.getCurrentItem();
						DaisPregnantChanged = false;
					}
				});

			  
			  b1.setOnClickListener(new View.OnClickListener() {
					  @Override
					  public void onClick(View v) {
						  // The stored value is replaced by the working copy, written with the
						  // synchronous commit(), and ShowUI runs only after that write.
						  dialog.dismiss();
						    daispregnant = daispregnantTEMP;
							SharedPreferences.Editor editor = mSettings.edit();
							editor.putInt("daispregnant", daispregnant);
							editor.commit();
							ShowUI();
					  }
				  });
			  b2.setOnClickListener(new View.OnClickListener() {
					  @Override
					  public void onClick(View v) {
						  // Cancel closes without touching daispregnant; the working copy keeps
						  // whatever was scrolled.
						  dialog.dismiss();
					  }
				  });
				// Any exception while building the dialog is logged and no dialog is shown.
				dialog.show();
		} catch (Exception e) {
		    Log.e("Error", "Cannot launch", e);
		}
	}
	
	
	
	/**
	 * Same flow as pregnantclick, on the same layout and wheel id, but reading and saving the
	 * "daisovulation" value.
	 */
	public void ovulationclick(View v) {
		try {
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.rem_dialog_days);
			  
			  if (mSettings.getBoolean("swonoff", true)) {
				  Random rand = new Random();
				  int rand_int1 = rand.nextInt(6);
				  if (rand_int1 == 0) {dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;}
				  else if (rand_int1 == 1) {dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;}
				  else if (rand_int1 == 2) {dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;}
				  else if (rand_int1 == 3) {dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;}
				  else if (rand_int1 == 4) {dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;}
				  else if (rand_int1 == 5) {dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;}
			  }
			  
			  dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

			  Button b1 = (Button) dialog.findViewById(R.id.button1);
			  Button b2 = (Button) dialog.findViewById(R.id.button2);
			  if (Them == 1) {b1.setBackgroundResource(R.drawable.start_butt_bg);
								b2.setBackgroundResource(R.drawable.start_butt_bg);}
				 else if (Them == 2) {b1.setBackgroundResource(R.drawable.background_blue);
										b2.setBackgroundResource(R.drawable.background_blue);}
				 else if (Them == 3) {b1.setBackgroundResource(R.drawable.background_blue1);
										b2.setBackgroundResource(R.drawable.background_blue1);}
				 else if (Them == 4) {b1.setBackgroundResource(R.drawable.background_gray);
										b2.setBackgroundResource(R.drawable.background_gray);}
				 else if (Them == 5) {b1.setBackgroundResource(R.drawable.background_green);
										b2.setBackgroundResource(R.drawable.background_green);}
				 else if (Them == 6) {b1.setBackgroundResource(R.drawable.background_green1);
										b2.setBackgroundResource(R.drawable.background_green1);}
				 else if (Them == 7) {b1.setBackgroundResource(R.drawable.background_pink);
										b2.setBackgroundResource(R.drawable.background_pink);}
				 else if (Them == 8) {b1.setBackgroundResource(R.drawable.background_purple);
										b2.setBackgroundResource(R.drawable.background_purple);}
				 else if (Them == 9) {b1.setBackgroundResource(R.drawable.background_rad);
										b2.setBackgroundResource(R.drawable.background_rad);}
				 else if (Them == 10) {b1.setBackgroundResource(R.drawable.background_yellow);
										b2.setBackgroundResource(R.drawable.background_yellow);}
			  
			  final WheelView WVdaysOvulation = (WheelView) dialog.findViewById(R.id.days);
			  WVdaysOvulation.setViewAdapter(new NumericWheelAdapter(this, 0, 4));
			  
			  // Set before the listeners are attached, so this does not write daisovulationTEMP.
			  WVdaysOvulation.setCurrentItem(daisovulation);
			  addChangingListener(WVdaysOvulation, "WVdaysOvulation");
			  WVdaysOvulation.addChangingListener(new OnWheelChangedListener() {
			  public void onChanged(WheelView wheel, int oldValue,
						int newValue) {

					if (!daysOvulationScrolled) {
						DaysOvulationChanged = true;
						daisovulationTEMP = WVdaysOvulation.getCurrentItem();
						DaysOvulationChanged = false;
					}
				}
				});

				WVdaysOvulation.addClickingListener(new OnWheelClickedListener() {
					public void onItemClicked(WheelView wheel, int itemIndex) {
						wheel.setCurrentItem(itemIndex, true);
					}
				});

				WVdaysOvulation.addScrollingListener(new OnWheelScrollListener() {
					public void onScrollingStarted(WheelView wheel) {
						daysOvulationScrolled = true;
					}

					public void onScrollingFinished(WheelView wheel) {
						daysOvulationScrolled = false;
						DaysOvulationChanged = true;
						daisovulationTEMP = WVdaysOvulation.getCurrentItem();
						DaysOvulationChanged = false;
					}
				});

			  
			  b1.setOnClickListener(new View.OnClickListener() {
					  @Override
					  public void onClick(View v) {
						  dialog.dismiss();
						    // Saved under "daisovulation" with commit(), then ShowUI runs.
						    daisovulation = daisovulationTEMP;
							SharedPreferences.Editor editor = mSettings.edit();
							editor.putInt("daisovulation", daisovulation);
							editor.commit();
							ShowUI();
					  }
				  });
			  b2.setOnClickListener(new View.OnClickListener() {
					  @Override
					  public void onClick(View v) {
						  dialog.dismiss();
					  }
				  });
				dialog.show();
		} catch (Exception e) {
		    Log.e("Error", "Cannot launch", e);
		}
	}
	
	
	/**
	 * Time dialog with an hour wheel and a minute wheel; both values are saved together when
	 * confirmed.
	 */
	public void reminderclick(View v) {
		try {
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.rem_dialog_time);
			  
			  if (mSettings.getBoolean("swonoff", true)) {
				  Random rand = new Random();
				  int rand_int1 = rand.nextInt(6);
				  if (rand_int1 == 0) {dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;}
				  else if (rand_int1 == 1) {dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;}
				  else if (rand_int1 == 2) {dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;}
				  else if (rand_int1 == 3) {dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;}
				  else if (rand_int1 == 4) {dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;}
				  else if (rand_int1 == 5) {dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;}
			  }
			  
			  dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

			  Button b1 = (Button) dialog.findViewById(R.id.button1);
			  Button b2 = (Button) dialog.findViewById(R.id.button2);
			  
			  if (Them == 1) {b1.setBackgroundResource(R.drawable.start_butt_bg);
								b2.setBackgroundResource(R.drawable.start_butt_bg);}
				 else if (Them == 2) {b1.setBackgroundResource(R.drawable.background_blue);
										b2.setBackgroundResource(R.drawable.background_blue);}
				 else if (Them == 3) {b1.setBackgroundResource(R.drawable.background_blue1);
										b2.setBackgroundResource(R.drawable.background_blue1);}
				 else if (Them == 4) {b1.setBackgroundResource(R.drawable.background_gray);
										b2.setBackgroundResource(R.drawable.background_gray);}
				 else if (Them == 5) {b1.setBackgroundResource(R.drawable.background_green);
										b2.setBackgroundResource(R.drawable.background_green);}
				 else if (Them == 6) {b1.setBackgroundResource(R.drawable.background_green1);
										b2.setBackgroundResource(R.drawable.background_green1);}
				 else if (Them == 7) {b1.setBackgroundResource(R.drawable.background_pink);
										b2.setBackgroundResource(R.drawable.background_pink);}
				 else if (Them == 8) {b1.setBackgroundResource(R.drawable.background_purple);
										b2.setBackgroundResource(R.drawable.background_purple);}
				 else if (Them == 9) {b1.setBackgroundResource(R.drawable.background_rad);
										b2.setBackgroundResource(R.drawable.background_rad);}
				 else if (Them == 10) {b1.setBackgroundResource(R.drawable.background_yellow);
										b2.setBackgroundResource(R.drawable.background_yellow);}
			  
			  final WheelView hours = (WheelView) dialog.findViewById(R.id.hour);
			  // Hours 0 to 23 with index equal to the hour; the hour wheel is not cyclic, so it
			  // stops at 0 and 23.
			  hours.setViewAdapter(new NumericWheelAdapter(this, 0, 23));
			  final WheelView mins = (WheelView) dialog.findViewById(R.id.mins);
			  // Minutes are shown two digits wide, so 5 appears as "05"; the cyclic wheel lets 59
			  // roll on to 00.
			  mins.setViewAdapter(new NumericWheelAdapter(this, 0, 59, "%02d"));
				mins.setCyclic(true);
			  
			  // Both wheels are positioned before any listener is attached, so this does not
			  // overwrite the TEMP fields.
			  hours.setCurrentItem(timeHour);
			  mins.setCurrentItem(timeMinute);
			  addChangingListener(mins, "min");
			  addChangingListener(hours, "hour");

				// One listener serves both wheels and always reads both, so the hour and minute
				// working copies are captured as a pair whichever wheel moved.
				OnWheelChangedListener listener = new OnWheelChangedListener() {
					public void onChanged(WheelView wheel, int oldValue, int newValue) {
						if (!MyTimeScrolled) {
							MyTimeChanged = true;
							timeHourTEMP = hours.getCurrentItem();
							timeMinuteTEMP = mins.getCurrentItem();
							MyTimeChanged = false;
						}
					}
				};
				hours.addChangingListener(listener);
				mins.addChangingListener(listener);

				OnWheelClickedListener click = new OnWheelClickedListener() {
					public void onItemClicked(WheelView wheel, int itemIndex) {
						wheel.setCurrentItem(itemIndex, true);
					}
				};
				hours.addClickingListener(click);
				mins.addClickingListener(click);

				// The scrolling flag is shared, so turning either wheel suppresses change updates
				// from both until that scroll finishes.
				OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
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
				hours.addScrollingListener(scrollListener);
				mins.addScrollingListener(scrollListener);

			  b1.setOnClickListener(new View.OnClickListener() {
					  @Override
					  public void onClick(View v) {
						  dialog.dismiss();
						    // Hour and minute are copied and written in the same edit, so the two
						    // keys are never saved separately.
						    timeHour = timeHourTEMP;
						    timeMinute = timeMinuteTEMP;
							SharedPreferences.Editor editor = mSettings.edit();
							editor.putInt("timeHour", timeHour);
							editor.putInt("timeMinute", timeMinute);
							editor.commit();
							ShowUI();
					  }
				  });
			  b2.setOnClickListener(new View.OnClickListener() {
					  @Override
					  public void onClick(View v) {
						  dialog.dismiss();
					  }
				  });
				dialog.show();
		} catch (Exception e) {
		    Log.e("Error", "Cannot launch", e);
		}
	}
}
