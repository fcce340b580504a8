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

public class page_rem extends Activity {
	/**
	 * Stores every value this screen keeps: "swonoff" for the dialog animation and one hour/minute
	 * key pair per reminder. Each OK button writes its pair back here.
	 */
	private SharedPreferences mSettings ;  

	/**
	 * Values 1 to 10 pick a button background in the dialogs. Any other value keeps the background
	 * the layout defines.
	 */
	int Them = 1;

	///SETTINGS
	int timeHourRem3;
	int timeMinuteRem3;
	int cicleTimeHour;
	int cicleTimeMinute;
	int pregnantTimeHour;
	int pregnantTimeMinute;

	/**
	 * One scratch pair shared by all three dialogs. It holds the wheel position of whichever
	 * dialog last moved a wheel, and it reaches a reminder field only when that dialog's OK is
	 * pressed.
	 */
	int timeHourTEMP;
	int timeMinuteTEMP;
	private boolean MyTimeChanged = false;
	/**
	 * Set for either wheel from scroll start to scroll finish. Per-step changes are ignored while
	 * it is set, so only the resting position is captured.
	 */
	private boolean MyTimeScrolled = false;

	/**
	 * Opens the hour/minute picker for the Rem3 reminder. Unlike the other two pickers it has no
	 * try/catch, so any failure while building the dialog propagates to the caller.
	 */
	public void reminderRem3click(View view){
		final Dialog dialog = new Dialog(page_rem.this);
		dialog.setContentView(R.layout.rem_dialog_time);
		// A missing "swonoff" key counts as on, so animations run until the setting is stored as
		// false.
		if(mSettings.getBoolean("swonoff", true)==true){
			// The bound is exclusive, so rndR is 0 to 5 and always matches one of the six styles.
			// The style is set before show(), so it applies to the dialog as it opens.
			int rndR = new Random().nextInt(6);
			if (rndR == 0) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
			} else if (rndR == 1) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
			} else if (rndR == 2) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
			} else if (rndR == 3) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
			} else if (rndR == 4) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
			} else if (rndR == 5) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
			}
		}
		// Replaces the default dialog window background so that only the layout's own background
		// shows.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT)); 


		Button but1=(Button) dialog.findViewById(R.id.button1);
		Button but2=(Button) dialog.findViewById(R.id.button2);
		// button backgrounds follow the selected theme
		if (Them == 1) {
			but1.setBackgroundResource(R.drawable.start_butt_bg);
			but2.setBackgroundResource(R.drawable.start_butt_bg);
		}else if (Them == 2) {
			but1.setBackgroundResource(R.drawable.start_butt_bg_blue);
			but2.setBackgroundResource(R.drawable.start_butt_bg_blue);
		} else if (Them == 3) {
			but1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			but2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		}else if (Them == 4) {
			but1.setBackgroundResource(R.drawable.start_butt_bg_gray);
			but2.setBackgroundResource(R.drawable.start_butt_bg_gray);
		}else if (Them == 5) {
			but1.setBackgroundResource(R.drawable.start_butt_bg_green);
			but2.setBackgroundResource(R.drawable.start_butt_bg_green);
		}else if (Them == 6) {
			but1.setBackgroundResource(R.drawable.start_butt_bg_green1);
			but2.setBackgroundResource(R.drawable.start_butt_bg_green1);
		}else if (Them == 7) {
			but1.setBackgroundResource(R.drawable.start_butt_bg_pink);
			but2.setBackgroundResource(R.drawable.start_butt_bg_pink);
		}else if (Them == 8) {
			but1.setBackgroundResource(R.drawable.start_butt_bg_purple);
			but2.setBackgroundResource(R.drawable.start_butt_bg_purple);
		}else if (Them == 9) {
			but1.setBackgroundResource(R.drawable.start_butt_bg_rad);
			but2.setBackgroundResource(R.drawable.start_butt_bg_rad);
		}else if (Them == 10) {
			but1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			but2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
		} 

		WheelView hours = (WheelView) dialog.findViewById(R.id.hour);
		// Item index equals the hour, 0 to 23, so stored hours go in and come out unchanged.
		hours.setViewAdapter(new NumericWheelAdapter(this, 0, 23));

		WheelView mins = (WheelView) dialog.findViewById(R.id.mins);
		// The minute index equals the minute, and "%02d" shows 5 as "05". Cyclic lets the wheel
		// scroll from 59 straight to 0.
		mins.setViewAdapter(new NumericWheelAdapter(this, 0, 59, "%02d"));
		mins.setCyclic(true);

		hours.setCurrentItem(timeHourRem3);
		mins.setCurrentItem(timeMinuteRem3);
		// start from the shown time so OK without scrolling keeps it
		timeHourTEMP=timeHourRem3;
		timeMinuteTEMP=timeMinuteRem3;

		// add listeners
		addChangingListener(mins, "min");
		addChangingListener(hours, "hour");

		// Changes that are not part of a scroll update the scratch pair directly. During a scroll
		// they are skipped and the finish callback reads both wheels once.
		OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				if (!MyTimeScrolled) {
					MyTimeChanged = true;
					timeHourTEMP=hours.getCurrentItem();
					timeMinuteTEMP=mins.getCurrentItem();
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

		OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				MyTimeScrolled = true;
			}
			// Reads both wheels, not only the one that scrolled, so the scratch pair always holds
			// a matching hour and minute.
			public void onScrollingFinished(WheelView wheel) {
				MyTimeScrolled = false;
				MyTimeChanged = true;
				timeHourTEMP=hours.getCurrentItem();
				timeMinuteTEMP=mins.getCurrentItem();
				MyTimeChanged = false;
			}
		};
		hours.addScrollingListener(scrollListener);
		mins.addScrollingListener(scrollListener);

		// OK copies the scratch pair into the reminder fields and persists them. Cancel leaves
		// both the fields and the stored keys as they were.
		but1.setOnClickListener(new View.OnClickListener() {             
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				timeHourRem3=timeHourTEMP;
				timeMinuteRem3=timeMinuteTEMP;
				SharedPreferences.Editor ed = mSettings.edit();   
				ed.putInt("timeHourRem3", timeHourRem3); 
				ed.putInt("timeMinuteRem3", timeMinuteRem3); 
				// commit() writes synchronously, so the keys are stored before ShowUI() runs.
				ed.commit();  
				ShowUI();	
			}


		});


		// Cancel only closes the dialog. The scratch pair keeps the abandoned values until the
		// next dialog resets it.
		but2.setOnClickListener(new View.OnClickListener() {             
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();

	}	

	/**
	 * Same picker as reminderRem3click, but it edits cicleTimeHour/cicleTimeMinute and their keys.
	 * The theme branches here use the background_* drawables instead of start_butt_bg_*, except
	 * for theme 1.
	 */
	public void cicleTimeclick(View view){
		try{
			final Dialog dialog = new Dialog(page_rem.this);
			dialog.setContentView(R.layout.rem_dialog_time);
			if(mSettings.getBoolean("swonoff", true)==true){
				int rndR = new Random().nextInt(6);
				if (rndR == 0) {
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
				} else if (rndR == 1) {
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
				} else if (rndR == 2) {
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
				} else if (rndR == 3) {
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
				} else if (rndR == 4) {
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
				} else if (rndR == 5) {
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
				}
			}
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT)); 


			Button but1=(Button) dialog.findViewById(R.id.button1);
			Button but2=(Button) dialog.findViewById(R.id.button2);
			// button backgrounds follow the selected theme
			if (Them == 1) {
				but1.setBackgroundResource(R.drawable.start_butt_bg);
				but2.setBackgroundResource(R.drawable.start_butt_bg);
			}else if (Them == 2) {
				but1.setBackgroundResource(R.drawable.background_blue);
				but2.setBackgroundResource(R.drawable.background_blue);
			} else if (Them == 3) {
				but1.setBackgroundResource(R.drawable.background_blue1);
				but2.setBackgroundResource(R.drawable.background_blue1);
			}else if (Them == 4) {
				but1.setBackgroundResource(R.drawable.background_gray);
				but2.setBackgroundResource(R.drawable.background_gray);
			}else if (Them == 5) {
				but1.setBackgroundResource(R.drawable.background_green);
				but2.setBackgroundResource(R.drawable.background_green);
			}else if (Them == 6) {
				but1.setBackgroundResource(R.drawable.background_green1);
				but2.setBackgroundResource(R.drawable.background_green1);
			}else if (Them == 7) {
				but1.setBackgroundResource(R.drawable.background_pink);
				but2.setBackgroundResource(R.drawable.background_pink);
			}else if (Them == 8) {
				but1.setBackgroundResource(R.drawable.background_purple);
				but2.setBackgroundResource(R.drawable.background_purple);
			}else if (Them == 9) {
				but1.setBackgroundResource(R.drawable.background_rad);
				but2.setBackgroundResource(R.drawable.background_rad);
			}else if (Them == 10) {
				but1.setBackgroundResource(R.drawable.background_yellow);
				but2.setBackgroundResource(R.drawable.background_yellow);
			} 

			WheelView hours = (WheelView) dialog.findViewById(R.id.hour);
			hours.setViewAdapter(new NumericWheelAdapter(this, 0, 23));

			WheelView mins = (WheelView) dialog.findViewById(R.id.mins);
			mins.setViewAdapter(new NumericWheelAdapter(this, 0, 59, "%02d"));
			mins.setCyclic(true);

			// Positions come from the fields, not from preferences, so the fields must already
			// hold the saved values when this runs.
			hours.setCurrentItem(cicleTimeHour);
			mins.setCurrentItem(cicleTimeMinute);
			// start from the shown time so OK without scrolling keeps it
			timeHourTEMP=cicleTimeHour;
			timeMinuteTEMP=cicleTimeMinute;

			// add listeners
			addChangingListener(mins, "min");
			addChangingListener(hours, "hour");

			OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
				public void onChanged(WheelView wheel, int oldValue, int newValue) {
					if (!MyTimeScrolled) {
						MyTimeChanged = true;
						timeHourTEMP=hours.getCurrentItem();
						timeMinuteTEMP=mins.getCurrentItem();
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

			OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
				public void onScrollingStarted(WheelView wheel) {
					MyTimeScrolled = true;
				}
				public void onScrollingFinished(WheelView wheel) {
					MyTimeScrolled = false;
					MyTimeChanged = true;
					timeHourTEMP=hours.getCurrentItem();
					timeMinuteTEMP=mins.getCurrentItem();
					MyTimeChanged = false;
				}
			};
			hours.addScrollingListener(scrollListener);
			mins.addScrollingListener(scrollListener);

			but1.setOnClickListener(new View.OnClickListener() {             
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					cicleTimeHour=timeHourTEMP;
					cicleTimeMinute=timeMinuteTEMP;
					SharedPreferences.Editor ed = mSettings.edit();   
					ed.putInt("cicleTimeHour", cicleTimeHour); 
					ed.putInt("cicleTimeMinute", cicleTimeMinute); 
					ed.commit();  
					ShowUI();	
				}


			});

	       	
			but2.setOnClickListener(new View.OnClickListener() {             
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			dialog.show();

		}catch(Exception e){
			// Any failure while building the dialog is logged and no dialog is shown. The scratch
			// pair may already have been reset at that point.
			Log.e("Error", "Cannot launch", e);
		}
	}



	/**
	 * Same picker as cicleTimeclick, editing pregnantTimeHour/pregnantTimeMinute and their keys,
	 * with the same background_* theme drawables.
	 */
	public void pregnantTimeclick(View view){
		try{
			final Dialog dialog = new Dialog(page_rem.this);
			dialog.setContentView(R.layout.rem_dialog_time);
			if(mSettings.getBoolean("swonoff", true)==true){
				int rndR = new Random().nextInt(6);
				if (rndR == 0) {
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
				} else if (rndR == 1) {
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
				} else if (rndR == 2) {
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
				} else if (rndR == 3) {
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
				} else if (rndR == 4) {
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
				} else if (rndR == 5) {
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
				}
			}
			
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT)); 


			Button but1=(Button) dialog.findViewById(R.id.button1);
			Button but2=(Button) dialog.findViewById(R.id.button2);
			// button backgrounds follow the selected theme
			if (Them == 1) {
				but1.setBackgroundResource(R.drawable.start_butt_bg);
				but2.setBackgroundResource(R.drawable.start_butt_bg);
			}else if (Them == 2) {
				but1.setBackgroundResource(R.drawable.background_blue);
				but2.setBackgroundResource(R.drawable.background_blue);
			} else if (Them == 3) {
				but1.setBackgroundResource(R.drawable.background_blue1);
				but2.setBackgroundResource(R.drawable.background_blue1);
			}else if (Them == 4) {
				but1.setBackgroundResource(R.drawable.background_gray);
				but2.setBackgroundResource(R.drawable.background_gray);
			}else if (Them == 5) {
				but1.setBackgroundResource(R.drawable.background_green);
				but2.setBackgroundResource(R.drawable.background_green);
			}else if (Them == 6) {
				but1.setBackgroundResource(R.drawable.background_green1);
				but2.setBackgroundResource(R.drawable.background_green1);
			}else if (Them == 7) {
				but1.setBackgroundResource(R.drawable.background_pink);
				but2.setBackgroundResource(R.drawable.background_pink);
			}else if (Them == 8) {
				but1.setBackgroundResource(R.drawable.background_purple);
				but2.setBackgroundResource(R.drawable.background_purple);
			}else if (Them == 9) {
				but1.setBackgroundResource(R.drawable.background_rad);
				but2.setBackgroundResource(R.drawable.background_rad);
			}else if (Them == 10) {
				but1.setBackgroundResource(R.drawable.background_yellow);
				but2.setBackgroundResource(R.drawable.background_yellow);
			} 

			WheelView hours = (WheelView) dialog.findViewById(R.id.hour);
			hours.setViewAdapter(new NumericWheelAdapter(this, 0, 23));

			WheelView mins = (WheelView) dialog.findViewById(R.id.mins);
			mins.setViewAdapter(new NumericWheelAdapter(this, 0, 59, "%02d"));
			mins.setCyclic(true);

			hours.setCurrentItem(pregnantTimeHour);
			mins.setCurrentItem(pregnantTimeMinute);
			// start from the shown time so OK without scrolling keeps it
			timeHourTEMP=pregnantTimeHour;
			timeMinuteTEMP=pregnantTimeMinute;

			// add listeners
			addChangingListener(mins, "min");
			addChangingListener(hours, "hour");

			OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
				public void onChanged(WheelView wheel, int oldValue, int newValue) {
					if (!MyTimeScrolled) {
						MyTimeChanged = true;
						timeHourTEMP=hours.getCurrentItem();
						timeMinuteTEMP=mins.getCurrentItem();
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

			OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
				public void onScrollingStarted(WheelView wheel) {
					MyTimeScrolled = true;
				}
				public void onScrollingFinished(WheelView wheel) {
					MyTimeScrolled = false;
					MyTimeChanged = true;
					timeHourTEMP=hours.getCurrentItem();
					timeMinuteTEMP=mins.getCurrentItem();
					MyTimeChanged = false;
				}
			};
			hours.addScrollingListener(scrollListener);
			mins.addScrollingListener(scrollListener);

			but1.setOnClickListener(new View.OnClickListener() {             
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					// Writes only the pregnant pair. The other reminders' fields and keys are
					// untouched.
					pregnantTimeHour=timeHourTEMP;
					pregnantTimeMinute=timeMinuteTEMP;
					SharedPreferences.Editor ed = mSettings.edit();   
					ed.putInt("pregnantTimeHour", pregnantTimeHour); 
					ed.putInt("pregnantTimeMinute", pregnantTimeMinute); 
					ed.commit();  
					ShowUI();	
				}


			});

			
			but2.setOnClickListener(new View.OnClickListener() {             
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			dialog.show();



		}catch(Exception e){
			// As in cicleTimeclick, a failure is logged and nothing is shown.
			Log.e("Error", "Cannot launch", e);
		}
	}

}
