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

	/**
	 * Thip and Tpressure hold the value last confirmed with OK, in the same format as hip and
	 * pressure.
	 */
	int Thip;
	String Tpressure;
	/**
	 * Hip in tenths of a unit. 0 means no value.
	 */
	private int hip;
	/**
	 * Two padded three-digit numbers, or "0" when unset.
	 */
	private String pressure = "0";

	int Them = 1;

	Button dialogButton4_hip; 

	private int length_hip_unit_from_bd;
	int temp_hip_before_point, temp_hip_after_point;
	private boolean hipChanged = false;
	private boolean hipScrolled = false;

	int temp_pressure_before_point, temp_pressure_after_point;
	private boolean pressureChanged = false;
	private boolean pressureScrolled = false;
	private SharedPreferences mSettings;

	public void LinearLayoutClick11 (View v)
	{

		final Dialog dialog = new Dialog(page_add.this);
		dialog.setContentView(R.layout.add_dialog_hip);

		if(mSettings.getBoolean("swonoff", true))
		{
			Random rand = new Random();
			// nextInt(6) returns 0 to 5, so exactly one of the six window animations is chosen.
			// The preference defaults to on when it has never been set.
			int randomAnim = rand.nextInt(6); 
			if(randomAnim==0)
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
			else
				if (randomAnim==1)
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
				else
					if (randomAnim==2)
						dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
					else
						if (randomAnim==3)
							dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
						else
							if (randomAnim==4)
								dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
							else
								if (randomAnim==5)
									dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
		}

		// A transparent window background lets the layout's own shape show instead of the default
		// dialog frame.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

		Button dialogButton1 = (Button) dialog.findViewById(R.id.button1); // OK
		Button dialogButton2 = (Button) dialog.findViewById(R.id.button2); // отмена
		Button dialogButton3 = (Button) dialog.findViewById(R.id.button3); // сброс
		dialogButton4_hip = (Button) dialog.findViewById(R.id.button4); // единицы измерения

		if(length_hip_unit_from_bd==1)
			dialogButton4_hip.setText(getString(R.string.inch));
		else
			dialogButton4_hip.setText(getString(R.string.centimetre_short));


		// Them values 1 to 10 pick a button style. Any other value leaves the layout's default
		// backgrounds.
		if(Them==1)
		{
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg);
			dialogButton4_hip.setBackgroundResource(R.drawable.start_butt_bg);
		}
		else
			if(Them==2)
			{
				dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_blue);
				dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_blue);
				dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_blue);
				dialogButton4_hip.setBackgroundResource(R.drawable.start_butt_bg_blue);
			}
			else
				if(Them==3)
				{
					dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
					dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
					dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_blue1);
					dialogButton4_hip.setBackgroundResource(R.drawable.start_butt_bg_blue1);
				}
				else
					if(Them==4)
					{
						dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_gray);
						dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_gray);
						dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_gray);
						dialogButton4_hip.setBackgroundResource(R.drawable.start_butt_bg_gray);
					}
					else
						if(Them==5)
						{
							dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_green);
							dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_green);
							dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_green);
							dialogButton4_hip.setBackgroundResource(R.drawable.start_butt_bg_green);
						}
						else
							if(Them==6)
							{
								dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_green1);
								dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_green1);
								dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_green1);
								dialogButton4_hip.setBackgroundResource(R.drawable.start_butt_bg_green1);
							}
							else
								if(Them==7)
								{
									dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_pink);
									dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_pink);
									dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_pink);
									dialogButton4_hip.setBackgroundResource(R.drawable.start_butt_bg_pink);
								}
								else
									if(Them==8)
									{
										dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_purple);
										dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_purple);
										dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_purple);
										dialogButton4_hip.setBackgroundResource(R.drawable.start_butt_bg_purple);
									}
									else
										if(Them==9)
										{
											dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_rad);
											dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_rad);
											dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_rad);
											dialogButton4_hip.setBackgroundResource(R.drawable.start_butt_bg_rad);
										}
										else
											if(Them==10)
											{
												dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
												dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
												dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_yellow);
												dialogButton4_hip.setBackgroundResource(R.drawable.start_butt_bg_yellow);
											}


		final WheelView w_hip_before_point = (WheelView) dialog.findViewById(R.id.before_point);
		// The whole part goes up to 999, so the largest hip is 9999 tenths.
		w_hip_before_point.setViewAdapter(new NumericWheelAdapter(this, 0, 999));

		final WheelView w_hip_after_point = (WheelView) dialog.findViewById(R.id.after_point);
		// The second wheel holds one decimal digit, 0 to 9, shown with a leading point such as
		// ".3". It is cyclic, so 9 wraps to 0.
		w_hip_after_point.setViewAdapter(new NumericWheelAdapter(this, 0, 9, ".%1d"));
		w_hip_after_point.setCyclic(true);

		if(hip>0)
		{
			// Split the stored tenths back into the two wheels. For example, 853 gives 85 on the
			// first wheel and 853 - 850 = 3 on the second.
			w_hip_before_point.setCurrentItem(hip/10);
			// The temp fields are set together with the wheels so that pressing OK without
			// touching a wheel keeps the value shown.
			temp_hip_before_point = hip/10;
			int temp_temp_hip = hip - temp_hip_before_point*10;
			w_hip_after_point.setCurrentItem(temp_temp_hip);
			temp_hip_after_point = temp_temp_hip;
		}
		else
		{
			// With no hip yet, the wheels start at the last confirmed hip. If that is 0 or was
			// never saved, the wheels and temp fields are left as they are.
			int lastEnteredHip = mSettings.getInt("LastEnteredHip", 0);	
			if(lastEnteredHip > 0)
			{
				temp_hip_before_point = lastEnteredHip/10;
				w_hip_before_point.setCurrentItem(temp_hip_before_point);

				int t = lastEnteredHip - temp_hip_before_point*10;
				w_hip_after_point.setCurrentItem(t);
				temp_hip_after_point = t;
			}
		}

		addChangingListener(w_hip_before_point, "before_point");
		addChangingListener(w_hip_after_point, "after_point");

		OnWheelChangedListener listener_hip = new OnWheelChangedListener() {	       
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Changes that arrive during a scroll are skipped. The scroll listener reads both
				// wheels once the scroll finishes.
				if (!hipScrolled) 
				{
					hipChanged = true;
					temp_hip_before_point = w_hip_before_point.getCurrentItem();
					temp_hip_after_point = w_hip_after_point.getCurrentItem();
					hipChanged = false;
				}
			}
		};
		w_hip_before_point.addChangingListener(listener_hip);
		w_hip_after_point.addChangingListener(listener_hip);

		OnWheelClickedListener click_hip = new OnWheelClickedListener() {
			public void onItemClicked(WheelView wheel, int itemIndex) {
				wheel.setCurrentItem(itemIndex, true);
			}
		};
		w_hip_before_point.addClickingListener(click_hip);
		w_hip_after_point.addClickingListener(click_hip);

		OnWheelScrollListener scrolledListener_hip = new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				hipScrolled = true;
			}
			// Both wheels are read, not just the one that scrolled, so the pair of temp values
			// always matches what the dialog shows.
			public void onScrollingFinished(WheelView wheel) {
				hipScrolled = false;	       	
				hipChanged = true;
				temp_hip_before_point =w_hip_before_point.getCurrentItem();
				temp_hip_after_point = w_hip_after_point.getCurrentItem();
				hipChanged = false;
			}
		};
		w_hip_before_point.addScrollingListener(scrolledListener_hip);
		w_hip_after_point.addScrollingListener(scrolledListener_hip);

		dialogButton1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {        			
				// The dialog is dismissed first. The temp fields are plain members, so they can
				// still be read after that.
				dialog.dismiss();

				// Hip is kept as an integer count of tenths: the whole part from the first wheel
				// times ten plus the single digit from the second. For example, 85 and 3 give 853,
				// which stands for 85.3.
				Thip = temp_hip_before_point*10+temp_hip_after_point;

				hip = Thip;	
				DrawUI();

				// сохранение последнего введенного окружность бедер
				SharedPreferences.Editor editor = mSettings.edit();
				// Only a confirmed value is remembered as the next starting point. Reset and
				// cancel leave it unchanged.
				editor.putInt("LastEnteredHip", hip);
				// commit writes synchronously on the UI thread and returns once the value is
				// stored.
				editor.commit();			
			}
		});

		dialogButton2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {        			
				dialog.dismiss();

			}
		});

		dialogButton3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {        			
				dialog.dismiss();

				// Zero means no hip value. The hip > 0 check above relies on it when the dialog
				// reopens.
				hip = 0;
				DrawUI();
			}
		});

		dialogButton4_hip.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {        			

				// This local dialog hides the outer hip dialog, so dismissing it here closes only
				// the unit picker. The hip dialog stays open behind it.
				final Dialog dialog = new Dialog(page_add.this);
				dialog.setContentView(R.layout.pref_dialog_length_unit);

				if(mSettings.getBoolean("swonoff", true))
				{
					Random rand1 = new Random();
					int randomAnim = rand1.nextInt(6); 
					if(randomAnim==0)
						dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
					else
						if (randomAnim==1)
							dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
						else
							if (randomAnim==2)
								dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
							else
								if (randomAnim==3)
									dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
								else
									if (randomAnim==4)
										dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
									else
										if (randomAnim==5)
											dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
				}

				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

				Button dialogButton1 = (Button) dialog.findViewById(R.id.button1); // OK
				Button dialogButton2 = (Button) dialog.findViewById(R.id.button2); // отмена

				// The unit picker uses its own mapping from Them to drawables, separate from the
				// one used for the hip dialog buttons.
				if(Them==1)
				{
					dialogButton1.setBackgroundResource(R.drawable.start_butt_bg);
					dialogButton2.setBackgroundResource(R.drawable.start_butt_bg);
				}
				else
					if(Them==2)
					{
						dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
						dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
					}
					else
						if(Them==3)
						{
							dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_green);
							dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_green);
						}
						else
							if(Them==4)
							{
								dialogButton1.setBackgroundResource(R.drawable.background_gray);
								dialogButton2.setBackgroundResource(R.drawable.background_gray);
							}
							else
								if(Them==5)
								{
									dialogButton1.setBackgroundResource(R.drawable.background_green);
									dialogButton2.setBackgroundResource(R.drawable.background_green);
								}
								else
									if(Them==6)
									{
										dialogButton1.setBackgroundResource(R.drawable.background_green1);
										dialogButton2.setBackgroundResource(R.drawable.background_green1);
									}
									else
										if(Them==7)
										{
											dialogButton1.setBackgroundResource(R.drawable.background_pink);
											dialogButton2.setBackgroundResource(R.drawable.background_pink);
										}
										else
											if(Them==8)
											{
												dialogButton1.setBackgroundResource(R.drawable.background_purple);
												dialogButton2.setBackgroundResource(R.drawable.background_purple);
											}
											else
												if(Them==9)
												{
													dialogButton1.setBackgroundResource(R.drawable.background_rad);
													dialogButton2.setBackgroundResource(R.drawable.background_rad);
												}
												else
													if(Them==10)
													{
														dialogButton1.setBackgroundResource(R.drawable.background_yellow);
														dialogButton2.setBackgroundResource(R.drawable.background_yellow);
													}


				final RadioGroup radioButtonGroup = (RadioGroup) dialog.findViewById(R.id.radioButtonGroup);
				// радио кнопка см\дюйм
				if(length_hip_unit_from_bd == 0)
					radioButtonGroup.check(R.id.radio1);
				else
					radioButtonGroup.check(R.id.radio2);

				dialogButton1.setOnClickListener(new View.OnClickListener() 
				{
					public void onClick(View v) 
					{   
						int selectedId = radioButtonGroup.getCheckedRadioButtonId();
						final View radioButton = radioButtonGroup.findViewById(selectedId);
						// The unit is taken from the child's position in the group, not from its
						// id. If neither of the first two positions is checked, the previous unit
						// is kept.
						int idx = radioButtonGroup.indexOfChild(radioButton);

						if(idx==0)
						{
							length_hip_unit_from_bd = 0;
						}
						else
							if(idx==1)
							{
								length_hip_unit_from_bd = 1;
							}
						// Only the field and the button label change. The hip number on the wheels
						// is not recalculated for the new unit.
						if(length_hip_unit_from_bd == 1)
							dialogButton4_hip.setText(getString(R.string.inch));
						else
							dialogButton4_hip.setText(getString(R.string.centimetre_short));
						dialog.dismiss();
					}
				});

				dialogButton2.setOnClickListener(new View.OnClickListener() 
				{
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


	public void LinearLayoutClick12 (View v)
	{

		final Dialog dialog = new Dialog(page_add.this);
		dialog.setContentView(R.layout.add_dialog_pressure);

		if(mSettings.getBoolean("swonoff", true))
		{
			Random rand = new Random();
			int randomAnim = rand.nextInt(6); 
			if(randomAnim==0)
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
			else
				if (randomAnim==1)
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
				else
					if (randomAnim==2)
						dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
					else
						if (randomAnim==3)
							dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
						else
							if (randomAnim==4)
								dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
							else
								if (randomAnim==5)
									dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
		}

		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

		Button dialogButton1 = (Button) dialog.findViewById(R.id.button1); // OK
		Button dialogButton2 = (Button) dialog.findViewById(R.id.button2); // отмена
		Button dialogButton3 = (Button) dialog.findViewById(R.id.button3); // сброс

		if(Them==1)
		{
			dialogButton1.setBackgroundResource(R.drawable.start_butt_bg);
			dialogButton2.setBackgroundResource(R.drawable.start_butt_bg);
			dialogButton3.setBackgroundResource(R.drawable.start_butt_bg);
		}
		else
			if(Them==2)
			{
				dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_blue);
				dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_blue);
				dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_blue);
			}
			else
				if(Them==3)
				{
					dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
					dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
					dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_blue1);
				}
				else
					if(Them==4)
					{
						dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_gray);
						dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_gray);
						dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_gray);
					}
					else
						if(Them==5)
						{
							dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_green);
							dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_green);
							dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_green);
						}
						else
							if(Them==6)
							{
								dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_green1);
								dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_green1);
								dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_green1);
							}
							else
								if(Them==7)
								{
									dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_pink);
									dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_pink);
									dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_pink);
								}
								else
									if(Them==8)
									{
										dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_purple);
										dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_purple);
										dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_purple);
									}
									else
										if(Them==9)
										{
											dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_rad);
											dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_rad);
											dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_rad);
										}
										else
											if(Them==10)
											{
												dialogButton1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
												dialogButton2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
												dialogButton3.setBackgroundResource(R.drawable.start_butt_bg_yellow);
											}


		final WheelView before_point = (WheelView) dialog.findViewById(R.id.before_point);
		before_point.setViewAdapter(new NumericWheelAdapter(this, 0, 999));

		final WheelView after_point = (WheelView) dialog.findViewById(R.id.after_point);
		// Unlike the hip dialog, both pressure wheels run from 0 to 999 and hold whole numbers.
		after_point.setViewAdapter(new NumericWheelAdapter(this,  0, 999));
		after_point.setCyclic(true);

		// The reset value "0" and any string shorter than six characters fall through to a
		// starting position of 120 over 80. A longer string is read as the fixed layout written by
		// the OK button.
		if(pressure==null||pressure.equals("")||pressure.length()<6)
		{
			before_point.setCurrentItem(120);
			after_point.setCurrentItem(80);
		}
		else
		{
			// Characters 0 to 2 hold the first number and characters 4 to 6 hold the second. trim
			// removes the padding spaces before parsing.
			before_point.setCurrentItem(Integer.parseInt(pressure.substring(0,3).trim()));
			after_point.setCurrentItem(Integer.parseInt(pressure.substring(4,7).trim()));
		}	

		addChangingListener(before_point, "before_point");
		addChangingListener(after_point, "after_point");

		OnWheelChangedListener listener_pressure = new OnWheelChangedListener() {	       
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Same rule as the hip wheels: mid-scroll changes are skipped and the final
				// position is read when scrolling finishes.
				if (!pressureScrolled) 
				{
					pressureChanged = true;
					// The pressure temp fields are set only here and in the scroll listener.
					// Opening the dialog does not copy the starting wheel positions into them.
					temp_pressure_before_point = before_point.getCurrentItem();
					temp_pressure_after_point = after_point.getCurrentItem();
					pressureChanged = false;
				}
			}
		};
		before_point.addChangingListener(listener_pressure);
		after_point.addChangingListener(listener_pressure);

		OnWheelClickedListener click_pressure = new OnWheelClickedListener() {
			public void onItemClicked(WheelView wheel, int itemIndex) {
				wheel.setCurrentItem(itemIndex, true);
			}
		};
		before_point.addClickingListener(click_pressure);
		after_point.addClickingListener(click_pressure);

		OnWheelScrollListener scrolledListener_pressure = new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				pressureScrolled = true;
			}
			public void onScrollingFinished(WheelView wheel) {
				pressureScrolled = false;	       	
				pressureChanged = true;
				temp_pressure_before_point =before_point.getCurrentItem();
				temp_pressure_after_point = after_point.getCurrentItem();
				pressureChanged = false;
			}
		};
		before_point.addScrollingListener(scrolledListener_pressure);
		after_point.addScrollingListener(scrolledListener_pressure);

		dialogButton1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {        			
				dialog.dismiss();

				// The stored pressure is always seven characters: two right-aligned three-digit
				// fields split by one space. For example, 120 and 80 give "120  80". The parser
				// below relies on this layout.
				Tpressure = String.format("%3d", temp_pressure_before_point) + " " +  String.format("%3d", temp_pressure_after_point);

				pressure = Tpressure;	

				DrawUI();
			}
		});

		dialogButton2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {        			
				dialog.dismiss();

			}
		});

		dialogButton3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {        			
				dialog.dismiss();

				// "0" marks pressure as unset. Because it is shorter than six characters, the next
				// dialog opens at the default 120 over 80.
				pressure = "0";
				DrawUI();
			}
		});

		dialog.show();	

	}

}
