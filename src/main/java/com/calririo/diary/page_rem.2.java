package com.calririo.diary;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import java.util.Random;

/**
 * Reminder settings screen. ShowUI redraws every switch, name and time label from the fields, so
 * callers change a field first and then call ShowUI.
 */
public class page_rem extends Activity{
	private SharedPreferences mSettings;
	boolean swonoffcicle;
	boolean swonoffpregnant;
	boolean swonoffovulation;
	boolean swonoffreminder;
	boolean swonoffTablreminder;
	boolean swonoffRem1reminder;
	boolean swonoffRem2reminder;
	boolean swonoffRem3reminder;
	int timeHour;
	int timeMinute;
	int timeHourTabl;
	int timeMinuteTabl;
	int timeHourRem1;
	int timeMinuteRem1;
	int timeHourRem2;
	int timeMinuteRem2;
	int timeHourRem3;
	int timeMinuteRem3;
	int daiscicle;
	int daispregnant;
	int daisovulation;
	Button NameRem1;
	Button NameRem2;
	Button NameRem3;
	Button buttonreminder;
	Button buttonswonoffreminder;
	Button buttonreminderTabl;
	Button buttonswonoffTablreminder;
	Button buttonreminderRem1;
	Button buttonswonoffRem1reminder;
	Button buttonreminderRem2;
	Button buttonswonoffRem2reminder;
	Button buttonreminderRem3;
	Button buttonswonoffRem3reminder;
	Button buttoncicle;
	Button buttonswonoffcicle;
	Button buttonpregnant;
	Button buttonswonoffpregnant;
	Button buttonovulation;
	Button buttonswonoffovulation;
	Button buttoncicleTime;
	Button buttonpregnantTime;
	Button buttonovulationTime;
	String StrNameRem1;
	String StrNameRem2;
	String StrNameRem3;
	int cicleTimeHour;
	int cicleTimeMinute;
	int pregnantTimeHour;
	int pregnantTimeMinute;
	int ovulationTimeHour;
	int ovulationTimeMinute;
	
	int Them = 1;
	
	/**
	 * Expects all buttons to be bound and StrNameRem1 to StrNameRem3 to be non-null, since equals
	 * is called on each name. While a switch is on, its day and time buttons are not clickable, so
	 * a reminder that is on cannot be edited until it is switched off.
	 */
	public void ShowUI(){
		if(swonoffcicle){
			buttonswonoffcicle.setBackgroundResource(R.drawable.swon);
			buttoncicle.setClickable(false);buttoncicleTime.setClickable(false);
		}else{
			buttonswonoffcicle.setBackgroundResource(R.drawable.swoff);
			buttoncicle.setClickable(true);buttoncicleTime.setClickable(true);
		}
		if(swonoffpregnant){
			buttonswonoffpregnant.setBackgroundResource(R.drawable.swon);
			buttonpregnant.setClickable(false);buttonpregnantTime.setClickable(false);
		}else{
			buttonswonoffpregnant.setBackgroundResource(R.drawable.swoff);
			buttonpregnant.setClickable(true);buttonpregnantTime.setClickable(true);
		}
		if(swonoffovulation){
			buttonswonoffovulation.setBackgroundResource(R.drawable.swon);
			buttonovulation.setClickable(false);buttonovulationTime.setClickable(false);
		}else{
			buttonswonoffovulation.setBackgroundResource(R.drawable.swoff);
			buttonovulation.setClickable(true);buttonovulationTime.setClickable(true);
		}
		
		if(swonoffreminder){
			buttonswonoffreminder.setBackgroundResource(R.drawable.swon);
			buttonreminder.setClickable(false);
		}else{
			buttonswonoffreminder.setBackgroundResource(R.drawable.swoff);
			buttonreminder.setClickable(true);
		}

		if(swonoffTablreminder){
			buttonswonoffTablreminder.setBackgroundResource(R.drawable.swon);
			buttonreminderTabl.setClickable(false);
		}else{
			buttonswonoffTablreminder.setBackgroundResource(R.drawable.swoff);
			buttonreminderTabl.setClickable(true);
		}	
		if(swonoffRem1reminder){
			buttonswonoffRem1reminder.setBackgroundResource(R.drawable.swon);
			buttonreminderRem1.setClickable(false);
		}else{
			buttonswonoffRem1reminder.setBackgroundResource(R.drawable.swoff);
			buttonreminderRem1.setClickable(true);
		}	
		if(swonoffRem2reminder){
			buttonswonoffRem2reminder.setBackgroundResource(R.drawable.swon);
			buttonreminderRem2.setClickable(false);
		}else{
			buttonswonoffRem2reminder.setBackgroundResource(R.drawable.swoff);
			buttonreminderRem2.setClickable(true);
		}	
		if(swonoffRem3reminder){
			buttonswonoffRem3reminder.setBackgroundResource(R.drawable.swon);
			buttonreminderRem3.setClickable(false);
		}else{
			buttonswonoffRem3reminder.setBackgroundResource(R.drawable.swoff);
			buttonreminderRem3.setClickable(true);
		}	
		
		// An empty stored name shows the default label instead of a blank button.
		if(StrNameRem1.equals("")){
			NameRem1.setText(getString(R.string.reminder_1_text));
		}else{
			NameRem1.setText(StrNameRem1);
		}
		if(StrNameRem2.equals("")){
			NameRem2.setText(getString(R.string.reminder_2_text));
		}else{
			NameRem2.setText(StrNameRem2);
		}
		if(StrNameRem3.equals("")){
			NameRem3.setText(getString(R.string.reminder_3_text));
		}else{
			NameRem3.setText(StrNameRem3);
		}
		
		// 0 means the event day itself. 1 uses the singular dayss string. Every other count,
		// negatives included, uses dayss1.
		if(daiscicle == 0){
			buttoncicle.setText(getString(R.string.in_that_day));
		}else if(daiscicle == 1){
			buttoncicle.setText(getString(R.string.before)+" "+ 1 +" "+getString(R.string.dayss));
		}else
			buttoncicle.setText(getString(R.string.before)+" "+daiscicle +" "+getString(R.string.dayss1));
			
		if(daispregnant == 0){
			buttonpregnant.setText(getString(R.string.in_that_day));
		}else if(daispregnant == 1){
			buttonpregnant.setText(getString(R.string.before)+" "+ 1 +" "+getString(R.string.dayss));
		}else
			buttonpregnant.setText(getString(R.string.before)+" "+daispregnant +" "+getString(R.string.dayss1));
			
		if(daisovulation == 0){
			buttonovulation.setText(getString(R.string.in_that_day));
		}else if(daisovulation == 1){
			buttonovulation.setText(getString(R.string.before)+" "+ 1 +" "+getString(R.string.dayss));
		}else
			buttonovulation.setText(getString(R.string.before)+" "+daisovulation +" "+getString(R.string.dayss1));
		
		// REMINDERS
		buttonreminder.setText((timeHour < 10? "0"+timeHour : timeHour)+":"+(timeMinute < 10? "0"+timeMinute : timeMinute));
		// Each time part is zero-padded to two digits, e.g. hour 7 and minute 5 give "07:05".
		// Parts are assumed non-negative, because -1 would print as "0-1".
		buttonreminderTabl.setText((timeHourTabl < 10? "0"+timeHourTabl : timeHourTabl)+":"+(timeMinuteTabl < 10? "0"+timeMinuteTabl : timeMinuteTabl));
		buttonreminderRem1.setText((timeHourRem1 < 10? "0"+timeHourRem1 : timeHourRem1)+":"+(timeMinuteRem1 < 10? "0"+timeMinuteRem1 : timeMinuteRem1));
		buttonreminderRem2.setText((timeHourRem2 < 10? "0"+timeHourRem2 : timeHourRem2)+":"+(timeMinuteRem2 < 10? "0"+timeMinuteRem2 : timeMinuteRem2));
		buttonreminderRem3.setText((timeHourRem3 < 10? "0"+timeHourRem3 : timeHourRem3)+":"+(timeMinuteRem3 < 10? "0"+timeMinuteRem3 : timeMinuteRem3));
		
		
		buttoncicleTime.setText((cicleTimeHour < 10? "0"+cicleTimeHour : cicleTimeHour)+":"+(cicleTimeMinute < 10? "0"+cicleTimeMinute : cicleTimeMinute));
		buttonpregnantTime.setText((pregnantTimeHour < 10? "0"+pregnantTimeHour : pregnantTimeHour)+":"+(pregnantTimeMinute < 10? "0"+pregnantTimeMinute : pregnantTimeMinute));
		buttonovulationTime.setText((ovulationTimeHour < 10? "0"+ovulationTimeHour : ovulationTimeHour)+":"+(ovulationTimeMinute < 10? "0"+ovulationTimeMinute : ovulationTimeMinute));
		
	}
	
	/**
	 * Opens a dialog to rename reminder 1. It is public and takes one View, so the layout can bind
	 * it as an onClick handler. Confirming saves the name under "StrNameRem1". Cancelling changes
	 * nothing.
	 */
	public void reminderRem1Nameclick(View view) {
		final Dialog dialog = new Dialog(page_rem.this);
		dialog.setContentView(R.layout.input_name_dialog); 
		// random dialog animation
		if(mSettings.getBoolean("swonoff", true)){
			Random random = new Random();
			// nextInt(6) returns 0 to 5, so exactly one of the six styles is always picked.
			int mRandomInteger = random.nextInt(6);
			if(mRandomInteger == 0){
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
			}else if(mRandomInteger == 1){
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
			}else if(mRandomInteger == 2){
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
			}else if(mRandomInteger == 3){
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
			}else if(mRandomInteger == 4){
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
			}else if(mRandomInteger == 5){
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
			}
		}
		// Colour 0 is fully transparent, so only the dialog layout's own background shows.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		Button button1 = (Button) dialog.findViewById(R.id.button1);
		Button button2 = (Button) dialog.findViewById(R.id.button2);
		EditText editText1 = (EditText)dialog.findViewById(R.id.editText1);
		
		// Them values 1 to 10 pick matching button backgrounds. Any other value leaves the
		// layout's default.
		if(Them == 1){
			button1.setBackgroundResource(R.drawable.start_butt_bg);
			button2.setBackgroundResource(R.drawable.start_butt_bg);
		}else if(Them == 2){
			button1.setBackgroundResource(R.drawable.start_butt_bg_blue);
			button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
		}else if(Them == 3){
			button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		}else if(Them == 4){
			button1.setBackgroundResource(R.drawable.start_butt_bg_gray);
			button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
		}else if(Them == 5){
			button1.setBackgroundResource(R.drawable.start_butt_bg_green);
			button2.setBackgroundResource(R.drawable.start_butt_bg_green);
		}else if(Them == 6){
			button1.setBackgroundResource(R.drawable.start_butt_bg_green1);
			button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
		}else if(Them == 7){
			button1.setBackgroundResource(R.drawable.start_butt_bg_pink);
			button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
		}else if(Them == 8){
			button1.setBackgroundResource(R.drawable.start_butt_bg_purple);
			button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
		}else if(Them == 9){
			button1.setBackgroundResource(R.drawable.start_butt_bg_rad);
			button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
		}else if(Them == 10){
			button1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
		}
		

		// Prefilled with the current name, so confirming without editing keeps it.
		editText1.setText(StrNameRem1);//вставка текста в дайлог
		// КНОПКИ
		// Нажатие на первую кнопку.
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//текст из диалога
				String mStrNameRem1 = "" + ((EditText) dialog.findViewById(R.id.editText1)).getText();
				
				// An empty entry is saved as the default reminder 1 label rather than "", so the
				// stored name is non-empty after confirming. Whitespace-only text does not count
				// as empty.
				if(mStrNameRem1.equals("")){
					StrNameRem1 = getString(R.string.reminder_1_text);
					SharedPreferences.Editor e = mSettings.edit();
				    e.putString("StrNameRem1", StrNameRem1);
				    // commit writes synchronously, so the name is persisted before the screen
				    // refreshes.
				    e.commit();
				}else{
					StrNameRem1 = mStrNameRem1;
					SharedPreferences.Editor e = mSettings.edit();
				    e.putString("StrNameRem1", StrNameRem1);
				    e.commit();
				}
				// Refresh before dismissing so the button already shows the new name.
				ShowUI();
				dialog.dismiss();
			}
		});
		//Нажатие на вторую кнопку.
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Same flow as reminderRem1Nameclick, for reminder 2. It reads and writes StrNameRem2 under
	 * the key "StrNameRem2" and falls back to the reminder 2 default label.
	 */
	public void reminderRem2Nameclick(View view) {
		final Dialog dialog = new Dialog(page_rem.this);
		dialog.setContentView(R.layout.input_name_dialog); 
		// random dialog animation
		if(mSettings.getBoolean("swonoff", true)){
			Random random = new Random();
			int mRandomInteger = random.nextInt(6);
			if(mRandomInteger == 0){
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
			}else if(mRandomInteger == 1){
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
			}else if(mRandomInteger == 2){
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
			}else if(mRandomInteger == 3){
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
			}else if(mRandomInteger == 4){
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
			}else if(mRandomInteger == 5){
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
			}
		}
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		Button button1 = (Button) dialog.findViewById(R.id.button1);
		Button button2 = (Button) dialog.findViewById(R.id.button2);
		EditText editText1 = (EditText)dialog.findViewById(R.id.editText1);
		
		if(Them == 1){
			button1.setBackgroundResource(R.drawable.start_butt_bg);
			button2.setBackgroundResource(R.drawable.start_butt_bg);
		}else if(Them == 2){
			button1.setBackgroundResource(R.drawable.start_butt_bg_blue);
			button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
		}else if(Them == 3){
			button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		}else if(Them == 4){
			button1.setBackgroundResource(R.drawable.start_butt_bg_gray);
			button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
		}else if(Them == 5){
			button1.setBackgroundResource(R.drawable.start_butt_bg_green);
			button2.setBackgroundResource(R.drawable.start_butt_bg_green);
		}else if(Them == 6){
			button1.setBackgroundResource(R.drawable.start_butt_bg_green1);
			button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
		}else if(Them == 7){
			button1.setBackgroundResource(R.drawable.start_butt_bg_pink);
			button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
		}else if(Them == 8){
			button1.setBackgroundResource(R.drawable.start_butt_bg_purple);
			button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
		}else if(Them == 9){
			button1.setBackgroundResource(R.drawable.start_butt_bg_rad);
			button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
		}else if(Them == 10){
			button1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
		}

		editText1.setText(StrNameRem2);//вставка текста в дайлог
		// КНОПКИ
		// Нажатие на первую кнопку.
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//текст из диалога
				String mStrNameRem2 = "" + ((EditText) dialog.findViewById(R.id.editText1)).getText();
				
				// An empty entry is saved as the default reminder 2 label.
				if(mStrNameRem2.equals("")){
					StrNameRem2 = getString(R.string.reminder_2_text);
					SharedPreferences.Editor e = mSettings.edit();
				    e.putString("StrNameRem2", StrNameRem2);
				    e.commit();
				}else{
					StrNameRem2 = mStrNameRem2;
					SharedPreferences.Editor e = mSettings.edit();
				    e.putString("StrNameRem2", StrNameRem2);
				    e.commit();
				}
				ShowUI();
				dialog.dismiss();
			}
		});
		//Нажатие на вторую кнопку.
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				dialog.dismiss();
			}
		});
		dialog.show();
	}
}
