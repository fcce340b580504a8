package com.calririo.diary;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import java.util.Random;

import wheel_lib.OnWheelChangedListener;
import wheel_lib.OnWheelClickedListener;
import wheel_lib.OnWheelScrollListener;
import wheel_lib.WheelView;
import wheel_lib.adapters.NumericWheelAdapter;

public class page_add extends Activity implements
		Animation.AnimationListener {
	private SharedPreferences mSettings;
	int condom;
	private int sex, orgasm;
	int Sex_Temp, orgasm_Temp;
	int Them = 1;
	private boolean sexChanged = false;
	private boolean sexScrolled = false;
		//sex dialog
		
		public void LinearLayoutClick6(View v) {
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.add_dialog_sex);
			if (mSettings.getBoolean("swonoff", true)) {
				Random rand = new Random();
				// nextInt(6) yields 0..5, one value for each of the six dialog animation styles.
				// Animations apply only while "swonoff" is on, which defaults to true.
				int h = rand.nextInt(6);
				if (h==0){
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
				}else if (h==1){
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
				}else if (h==2){
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
				}	
				else if (h==3){
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
				}
				else if (h==4){
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
				}
				else if (h==5){
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
				}
			}
			// A transparent window background lets the dialog layout's own background show at its
			// edges.
			dialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(android.graphics.Color.TRANSPARENT));
			final Button button1 = (Button) dialog.findViewById(R.id.button1);
			final Button button2 = (Button) dialog.findViewById(R.id.button2);
			final Button button3 = (Button) dialog.findViewById(R.id.button3);
			final CheckBox safe_sex = (CheckBox) dialog
					.findViewById(R.id.safe_sex);
			final CheckBox not_safe_sex = (CheckBox) dialog
					.findViewById(R.id.not_safe_sex);
			// set theme
			if (Them == 1) {
				button1.setBackgroundResource(R.drawable.start_butt_bg);
				button2.setBackgroundResource(R.drawable.start_butt_bg);
				button3.setBackgroundResource(R.drawable.start_butt_bg);
			}
			else if (Them == 2) {
				button1.setBackgroundResource(R.drawable.start_butt_bg_blue);
				button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
				button3.setBackgroundResource(R.drawable.start_butt_bg_blue);

			} else if (Them == 3) {
				button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
				button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
				button3.setBackgroundResource(R.drawable.start_butt_bg_blue1);

			} else if (Them == 4) {
				button1.setBackgroundResource(R.drawable.start_butt_bg_gray);
				button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
				button3.setBackgroundResource(R.drawable.start_butt_bg_gray);

			} else if (Them == 5) {
				button1.setBackgroundResource(R.drawable.start_butt_bg_green);
				button2.setBackgroundResource(R.drawable.start_butt_bg_green);
				button3.setBackgroundResource(R.drawable.start_butt_bg_green);

			} else if (Them == 6) {
				button1.setBackgroundResource(R.drawable.start_butt_bg_green1);
				button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
				button3.setBackgroundResource(R.drawable.start_butt_bg_green1);

			} else if (Them == 7) {
				button1.setBackgroundResource(R.drawable.start_butt_bg_pink);
				button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
				button3.setBackgroundResource(R.drawable.start_butt_bg_pink);

			} else if (Them == 8) {
				button1.setBackgroundResource(R.drawable.start_butt_bg_purple);
				button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
				button3.setBackgroundResource(R.drawable.start_butt_bg_purple);

			} else if (Them == 9) {
				button1.setBackgroundResource(R.drawable.start_butt_bg_rad);
				button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
				button3.setBackgroundResource(R.drawable.start_butt_bg_rad);

			} else if (Them == 10) {
				button1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
				button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
				button3.setBackgroundResource(R.drawable.start_butt_bg_yellow);

			}
			// sex set safe
			if (condom == 1) {
				safe_sex.setChecked(true);
				not_safe_sex.setChecked(false);
			} else if (condom == 2) {
				safe_sex.setChecked(false);
				not_safe_sex.setChecked(true);
			}

			// The wheels edit these staged copies. Only button1 copies them back into sex and
			// orgasm, so cancelling or dismissing the dialog leaves the stored values unchanged.
			Sex_Temp = sex;
			orgasm_Temp = orgasm;
			final WheelView sex_times = (WheelView) dialog.findViewById(R.id.times);
			// The adapter starts at 0, so item index equals the stored count. This requires sex to
			// stay within 0..9. Cyclic scrolling wraps 9 back to 0.
			sex_times.setViewAdapter(new NumericWheelAdapter(this, 0, 9));
			sex_times.setCyclic(true);
			sex_times.setCurrentItem(sex);

			final WheelView orgasms = (WheelView) dialog.findViewById(R.id.orgasms);
			orgasms.setViewAdapter(new NumericWheelAdapter(this, 0, 9));
			orgasms.setCyclic(true);
			orgasms.setCurrentItem(orgasm);

			addChangingListener(sex_times, "sex_times");
			addChangingListener(orgasms, "orgasm_times");

			// check on safe sex

			safe_sex.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					// This makes the two boxes mutually exclusive. Checking one clears the other,
					// but unchecking never checks the other, so both may end up unchecked.
					CheckBox safe = (CheckBox) dialog
							.findViewById(R.id.not_safe_sex);
					if (buttonView.isChecked()) {
						safe.setChecked(false);
					}

				}
			});

			not_safe_sex
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							CheckBox safe = (CheckBox) dialog
									.findViewById(R.id.safe_sex);
							if (buttonView.isChecked()) {
								safe.setChecked(false);
							}

						}
					});

			OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
				public void onChanged(WheelView wheel, int oldValue,
						int newValue) {
					// Changes made while a wheel is still scrolling are skipped.
					// onScrollingFinished reads the settled positions once the scroll stops.
					if (!sexScrolled) {
						sexChanged = true;
						Sex_Temp = sex_times.getCurrentItem();

						orgasm_Temp = orgasms.getCurrentItem();

						sexChanged = false;
					}
				}
			};
			sex_times.addChangingListener(wheelListener);
			orgasms.addChangingListener(wheelListener);

			OnWheelClickedListener click = new OnWheelClickedListener() {
				public void onItemClicked(WheelView wheel, int itemIndex) {
					// Tapping an item scrolls the wheel to it with animation. That scroll then
					// reaches the listeners above.
					wheel.setCurrentItem(itemIndex, true);
				}
			};
			sex_times.addClickingListener(click);
			orgasms.addClickingListener(click);

			OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
				public void onScrollingStarted(WheelView wheel) {
					sexScrolled = true;
				}

				public void onScrollingFinished(WheelView wheel) {

					sexScrolled = false;
					sexChanged = true;
					Sex_Temp = sex_times.getCurrentItem();
					orgasm_Temp = orgasms.getCurrentItem();

					sexChanged = false;

				}
			};
			sex_times.addScrollingListener(scrollListener);
			orgasms.addScrollingListener(scrollListener);
			// wheel end

			// button1 listen
			button1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The dialog is dismissed first, but its views are still read afterwards
					// through findViewById on the same dialog.
					dialog.dismiss();

					CheckBox safe_box = (CheckBox) dialog
							.findViewById(R.id.safe_sex);
					CheckBox not_safe_box = (CheckBox) dialog
							.findViewById(R.id.not_safe_sex);
					// Set condom;
					if (safe_box.isChecked()) {
						condom = 1;
						// Choosing either protection option means at least one time. For example,
						// with safe checked and the wheel at 0, sex is saved as 1.
						if (Sex_Temp == 0) {
							Sex_Temp = 1;
						}

					} else if (not_safe_box.isChecked()) {
						condom = 2;
						if (Sex_Temp == 0) {
							Sex_Temp = 1;
						}
					} else {
						// With neither box checked, protection is stored as 0 (not set).
						condom = 0;
					}
					// check for orgasm
					if (orgasm_Temp >= 1) {
						if (Sex_Temp == 0) {
							Sex_Temp = 1;
						}
						orgasm = orgasm_Temp;
					}
					sex = Sex_Temp;
					DrawUI();
				}
			});

			// button2 listen-Cancel
			button2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}

			});
			// button3 listen-Clear
			button3.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
			        // Clear resets all three stored values without reading the wheels or
			        // checkboxes.
			        sex = 0;
			        condom = 0;
			        orgasm = 0;
			        DrawUI();
				}
			});

			dialog.show();
		}
		//Wheel listener
				private void addChangingListener(final WheelView wheel, final String label) {
					wheel.addChangingListener(new OnWheelChangedListener() {
						public void onChanged(WheelView wheel, int oldValue, int newValue) {
						}
					});
				}
}
