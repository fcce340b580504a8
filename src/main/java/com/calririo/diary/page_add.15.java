package com.calririo.diary;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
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

public class page_add extends Activity implements Animation.AnimationListener {

	private SharedPreferences mSettings;

	private int waist;
	private int length_waist_unit_from_bd;
	int Twaist;

	int length_unit;

	Button dialogButton4_waist;

	int Them = 1;

	int temp_waist_before_point;
	int temp_waist_after_point;

	private boolean waistChanged = false;
	private boolean waistScrolled = false;

	/**
	 * Opens the waist entry dialog. Confirm saves the wheel value, Reset clears it, and the fourth
	 * button switches the length unit.
	 */
	public void LinearLayoutClick9(View view) {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.add_dialog_waist);
		// Animations are on unless swonoff is stored as false. One of six styles is picked at
		// random on each opening.
		if (mSettings.getBoolean("swonoff", true)) {
			Random r = new Random();
			int animationIndex = r.nextInt(6);
			if (animationIndex == 0) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
			} else if (animationIndex == 1) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
			} else if (animationIndex == 2) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
			} else if (animationIndex == 3) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
			} else if (animationIndex == 4) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
			} else if (animationIndex == 5) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
			}
		}
		// Color 0 is fully transparent, so only the layout's own background is drawn.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		final Button dialogButton1 = (Button) dialog.findViewById(R.id.button1);
		final Button dialogButton2 = (Button) dialog.findViewById(R.id.button2);
		final Button dialogButton3 = (Button) dialog.findViewById(R.id.button3);
		dialogButton4_waist = (Button) dialog.findViewById(R.id.button4);

		// Button change length unit
		if (length_waist_unit_from_bd == 1) {
			dialogButton4_waist.setText(getString(R.string.inch));
		} else {
			dialogButton4_waist.setText(getString(R.string.centimetre_short));
		}

		// Them 1 to 10 picks the button drawable. Any other value leaves the layout's own
		// backgrounds.
		if (Them == 1) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg);
			dialogButton4_waist.setBackgroundResource(R.drawable.start_butt_bg);
		} else if (Them == 2) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_blue);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_blue);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_blue);
			dialogButton4_waist.setBackgroundResource(R.drawable.start_butt_bg_blue);
		} else if (Them == 3) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			dialogButton4_waist.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		} else if (Them == 4) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_gray);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_gray);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_gray);
			dialogButton4_waist.setBackgroundResource(R.drawable.start_butt_bg_gray);
		} else if (Them == 5) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_green);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_green);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_green);
			dialogButton4_waist.setBackgroundResource(R.drawable.start_butt_bg_green);
		} else if (Them == 6) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_green1);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_green1);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_green1);
			dialogButton4_waist.setBackgroundResource(R.drawable.start_butt_bg_green1);
		} else if (Them == 7) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_pink);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_pink);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_pink);
			dialogButton4_waist.setBackgroundResource(R.drawable.start_butt_bg_pink);
		} else if (Them == 8) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_purple);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_purple);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_purple);
			dialogButton4_waist.setBackgroundResource(R.drawable.start_butt_bg_purple);
		} else if (Them == 9) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_rad);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_rad);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_rad);
			dialogButton4_waist.setBackgroundResource(R.drawable.start_butt_bg_rad);
		} else if (Them == 10) {
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			dialogButton4_waist.setBackgroundResource(R.drawable.start_butt_bg_yellow);
		}

		final WheelView before_point = (WheelView) dialog.findViewById(R.id.before_point);
		// Whole part runs from 0 to 999. The decimal wheel is cyclic over 0 to 9 and shows as ".4"
		// and so on.
		before_point.setViewAdapter(new NumericWheelAdapter(this, 0, 999));

		final WheelView after_point = (WheelView) dialog.findViewById(R.id.after_point);
		after_point.setViewAdapter(new NumericWheelAdapter(this, 0, 9, ".%1d"));
		after_point.setCyclic(true);

		// Waist is stored in tenths: whole part on one wheel, decimal digit on the other
		if (waist > 0) {
			// Waist is held in tenths, so 734 puts 73 on the whole wheel and 4 on the decimal
			// wheel.
			before_point.setCurrentItem(waist / 10);
			temp_waist_before_point = waist / 10;
			// Same as waist % 10, for example 734 - 730 = 4.
			int tt = waist - (waist / 10 * 10);
			after_point.setCurrentItem(tt);
			temp_waist_after_point = tt;
		} else {
			// With no current waist, the wheels start from the last confirmed value. If that is
			// also 0, the wheels keep their default items and the temp fields keep whatever an
			// earlier opening of the dialog left in them.
			int temp_last_entered_waist = mSettings.getInt("LastEnteredWaist", 0);
			if (temp_last_entered_waist > 0) {
				before_point.setCurrentItem(temp_last_entered_waist / 10);
				temp_waist_before_point = temp_last_entered_waist / 10;
				int tt = temp_last_entered_waist - (temp_last_entered_waist / 10 * 10);
				after_point.setCurrentItem(tt);
				temp_waist_after_point = tt;
			}
		}

		addChangingListener(before_point, "before_point");
		addChangingListener(after_point, "after_point");

		OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// While a fling or drag is running, intermediate positions are ignored.
				// onScrollingFinished reads the final wheel positions instead.
				if (!waistScrolled) {
					waistChanged = true;
					temp_waist_before_point = before_point.getCurrentItem();
					temp_waist_after_point = after_point.getCurrentItem();
					waistChanged = false;
				}
			}
		};

		before_point.addChangingListener(wheelListener);
		after_point.addChangingListener(wheelListener);

		OnWheelClickedListener click = new OnWheelClickedListener() {
			public void onItemClicked(WheelView wheel, int itemIndex) {
				// A tapped item is scrolled to with animation and becomes the current item.
				wheel.setCurrentItem(itemIndex, true);
			}
		};
		before_point.addClickingListener(click);
		after_point.addClickingListener(click);

		OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				waistScrolled = true;
			}

			// Both wheels are read, whichever one stopped, so the temp pair always matches what is
			// on screen.
			public void onScrollingFinished(WheelView wheel) {
				waistScrolled = false;
				waistChanged = true;
				temp_waist_before_point = before_point.getCurrentItem();
				temp_waist_after_point = after_point.getCurrentItem();
				waistChanged = false;
			}
		};

		before_point.addScrollingListener(scrollListener);
		after_point.addScrollingListener(scrollListener);

		dialogButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();

				// Rebuilds the tenths value from the wheels, for example 73 * 10 + 4 = 734. The
				// whole wheel tops out at 999, so the largest value is 9999.
				Twaist = temp_waist_before_point * 10 + temp_waist_after_point;
				waist = Twaist;
				DrawUI();

				SharedPreferences.Editor ed1 = mSettings.edit();
				// Stored so the next opening with an empty waist preselects this value. commit
				// writes synchronously.
				ed1.putInt("LastEnteredWaist", waist);
				ed1.commit();
			}
		});

		dialogButton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel discards the new positions for waist, though the temp fields still hold
				// them until the next opening overwrites them.
				dialog.dismiss();
			}
		});

		dialogButton3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				// Reset clears only the in-memory waist. LastEnteredWaist is kept, so the next
				// opening still preselects it.
				waist = 0;
				DrawUI();
			}
		});

		dialogButton4_waist.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// This shadows the waist dialog, so dismissing it returns to the waist dialog,
				// which stays open.
				final Dialog dialog = new Dialog(page_add.this);
				dialog.setContentView(R.layout.pref_dialog_length_unit);
				if (mSettings.getBoolean("swonoff", true)) {
					Random r = new Random();
					int animationIndex = r.nextInt(6);
					if (animationIndex == 0) {
						dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
					} else if (animationIndex == 1) {
						dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
					} else if (animationIndex == 2) {
						dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
					} else if (animationIndex == 3) {
						dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
					} else if (animationIndex == 4) {
						dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
					} else if (animationIndex == 5) {
						dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
					}
				}
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

				final Button dialogButton1 = (Button) dialog.findViewById(R.id.button1);
				final Button dialogButton2 = (Button) dialog.findViewById(R.id.button2);

				// Each Them value maps to its own drawables here, and these differ from the waist
				// dialog's mapping for the same value.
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

				final RadioGroup radioButtonGroup = (RadioGroup) dialog.findViewById(R.id.radioButtonGroup);

				// The initial check comes from length_unit: 0 selects radio1, and any other value
				// selects radio2.
				if (length_unit == 0) {
					radioButtonGroup.check(R.id.radio1);
				} else {
					radioButtonGroup.check(R.id.radio2);
				}

				dialogButton1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						int selectedId = radioButtonGroup.getCheckedRadioButtonId();
						View radioButton = radioButtonGroup.findViewById(selectedId);
						// The choice is read by child position rather than by id, so the meaning
						// depends on the order of the radio buttons in the layout. With nothing
						// checked, the lookup yields no view and idx is -1, which leaves the unit
						// unchanged.
						int idx = radioButtonGroup.indexOfChild(radioButton);

						if (idx == 0) {
							// Only the field and the button label change. The wheel values and
							// waist are not converted between units.
							length_waist_unit_from_bd = 0;
						} else if (idx == 1) {
							length_waist_unit_from_bd = 1;
						}

						if (length_waist_unit_from_bd == 1) {
							dialogButton4_waist.setText(getString(R.string.inch));
						} else {
							dialogButton4_waist.setText(getString(R.string.centimetre_short));
						}

						dialog.dismiss();
					}
				});

				dialogButton2.setOnClickListener(new View.OnClickListener() {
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
