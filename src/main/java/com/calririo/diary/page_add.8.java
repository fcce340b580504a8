package com.calririo.diary;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

/**
 * Day-entry screen. Every value shown for the selected date is held twice: the live field and a
 * *_FromStart copy. checkIsSaved() compares the two to decide whether to prompt before leaving the
 * day.
 */
public class page_add extends Activity implements Animation.AnimationListener {
	
	ArrayList<Integer> moods;
	ArrayList<Integer> symps;
	int dateDay;
	int dateDayExtra;
	int dateMonth;
	int dateYear;
	int dateYearExtra;
	int dateMonthExtra;
	ViewFlipper viewFlipperAdd;
	private int heartrate;
	private int waist;
	private int chest;
	private int hip;
	int menstruation;

	int condom;
	private int user_par1 = 0;
	private int user_par2 = 0;
	private int user_par3 = 0;

	private int length_waist_unit_from_bd;
	private int length_chest_unit_from_bd;
	private int length_hip_unit_from_bd;
	private int temp_unit_from_bd;
	private int weight_unit_from_bd;

	private int length_unit_hip_from_bd_FromStart;
	private int length_unit_waist_from_bd_FromStart;

	private int length_unit_chest_from_bd_FromStart;
	private int weight_unit_from_bd_FromStart;
	private int temp_unit_from_bd_FromStart;

	private int par1_FromStart;

	private int par2_FromStart;

	private int par3_FromStart;

	int ovul_test;
	
	private SharedPreferences mSettings;
	private String note = "";
	private int sex;
	private int orgasm;
	private int nachkonper;
	private String symptoms = "0";
	private String mood = "0";//в строковом формате
	private String tablet = "0";//в строковом формате
	private String pressure = "0";//в строковом формате
	
	private int temp;
	private int weight;
	
	int NachKonPerFromAnimal = 0;
	int Them=1;
	
	
	//-------Вид страницы--при открытии----//
	String note_FromStart = "";
	String tablet_FromStart;
	int sex_FromStart;
	int orgasm_FromStart;
	int temp_FromStart;
	int weight_FromStart;
	String symptoms_FromStart = "";
	String mood_FromStart = "";
	int nachkonper_FromStart;
	String pressure_FromStart;
	int heartrate_FromStart;
	int waist_FromStart;
	int chest_FromStart;
	int hip_FromStart;
	int menstruation_FromStart;

	int ovul_test_FromStart;
	int condom_FromStart;
	/**
	 * Pending action for checkIsSaved(): 1 closes the screen, 2 moves back one day, 3 moves
	 * forward one day. Any other value only shows the save prompt when data changed and does
	 * nothing otherwise.
	 */
	int eqit_code=0;
	
		

	/////Меняем данные которые были на активити, проверяем или ничего не поменялось(на active..) и вызываем нужное действие///////
	void checkIsSaved(){
		// Rebuilds the symptom and mood strings by joining the list values digit by digit, so they
		// can be compared as strings with the saved copies.
		symptoms = "";
		for(int i = 0; i<symps.size();i++){
			symptoms = symptoms + String.valueOf(symps.get(i));
		}
		// A string of only zeros means nothing is selected, so it becomes "". For example [0,0,0]
		// gives "000" and then "", which equals an empty saved value. [0,1,0] stays "010".
		if ( symptoms.replace("0", "").trim().equals("") ){symptoms = "";}
		
		mood = "";
		for(int i = 0; i<moods.size();i++){
			mood = mood + String.valueOf(moods.get(i));
		}
		if ( mood.replace("0", "").trim().equals("") ){mood = "";}
		
		// Null saved or live strings become "" so the equals() calls below cannot throw. Saved
		// symptoms and mood get the same all-zeros rule as the live ones.
		if(note_FromStart==null){note_FromStart="";}
		if(mood_FromStart==null){mood_FromStart="";}
		if(note_FromStart==null){note_FromStart="";}
		if(note==null){note="";}
		if(tablet_FromStart==null){tablet_FromStart="";}
		if(tablet==null){tablet="";}
		if(pressure_FromStart==null){pressure_FromStart="";}
		if(pressure==null){pressure="";}
		if(symptoms_FromStart==null){symptoms_FromStart="";}
		if ( symptoms_FromStart.replace("0", "").trim().equals("") ){symptoms_FromStart = "";}
		if(mood_FromStart==null){mood_FromStart="";}
		if ( mood_FromStart.replace("0", "").trim().equals("") ){mood_FromStart = "";}
		
		// Every field and measurement unit must match its copy from when the day was opened. A
		// single difference sends the user to the save prompt instead of acting at once.
		if (
				note_FromStart.equals(note)&&nachkonper_FromStart==nachkonper&& 
				symptoms_FromStart.equals(symptoms)&& mood_FromStart.equals(mood)&&tablet_FromStart.equals(tablet)&&
				sex_FromStart==sex&&orgasm_FromStart==orgasm&&temp_FromStart==temp&&weight_FromStart==weight&&waist_FromStart==waist&&
				chest_FromStart==chest&&hip_FromStart==hip&&pressure_FromStart.equals(pressure)&&heartrate_FromStart==heartrate&&
				temp_unit_from_bd_FromStart==temp_unit_from_bd&&weight_unit_from_bd_FromStart==weight_unit_from_bd &&
				length_unit_waist_from_bd_FromStart==length_waist_unit_from_bd &&length_unit_chest_from_bd_FromStart==length_chest_unit_from_bd&&
				length_unit_hip_from_bd_FromStart==length_hip_unit_from_bd &&
				ovul_test_FromStart==ovul_test &&menstruation_FromStart==menstruation&&par1_FromStart==user_par1&&par2_FromStart==user_par2&&par3_FromStart==user_par3&&condom_FromStart==condom 
						){
			if(eqit_code==1){finish();}else
			if(eqit_code==2){//обработка выхода и обработка left and rigth click(check is saved) 
				//----назад--
				Calendar cal = Calendar.getInstance();
				// Month is zero-based. add() rolls over month and year ends. For example day 1,
				// month 0, year 2024 minus one day gives day 31, month 11, year 2023.
				cal.set(Calendar.YEAR , dateYear);
				cal.set(Calendar.MONTH , dateMonth);
				cal.set(Calendar.DAY_OF_MONTH , dateDay);
				cal.add(Calendar.DAY_OF_MONTH,  -1);
				dateYear= cal.get(Calendar.YEAR);
				dateMonth =  cal.get(Calendar.MONTH);
				dateDay =  cal.get(Calendar.DAY_OF_MONTH);
				// The *Extra date is kept equal to the shown date after every move.
				dateYearExtra = dateYear;
				dateMonthExtra = dateMonth;
				dateDayExtra = dateDay;
				// Reset before redrawing so the new day is not drawn with the previous day's
				// value.
				NachKonPerFromAnimal = 0;
				DrawALL_UI();
				
	            // The slide runs only when the "swonoff" setting is on, which is the default.
	            // Otherwise the data is redrawn without animation.
	            if (mSettings.getBoolean("swonoff", true)) {
					viewFlipperAdd.setInAnimation(page_add.this, R.anim.push_right_in1);
					viewFlipperAdd.setOutAnimation(page_add.this, R.anim.push_right_out1);
					viewFlipperAdd.showPrevious();
				}
			}else if(eqit_code==3){//обработка выхода и обработка left and rigth click(check is saved)
				//---вперед--
				Calendar cal = Calendar.getInstance();
				cal.set(Calendar.YEAR , dateYear);
				cal.set(Calendar.MONTH , dateMonth);//отсчет с нуля!
				cal.set(Calendar.DAY_OF_MONTH , dateDay);
				cal.add(Calendar.DAY_OF_MONTH,  +1);
				dateYear= cal.get(Calendar.YEAR);
				dateMonth =  cal.get(Calendar.MONTH);
				dateDay =  cal.get(Calendar.DAY_OF_MONTH);
				dateYearExtra = dateYear;
				dateMonthExtra = dateMonth;
				dateDayExtra = dateDay;
				NachKonPerFromAnimal = 0;
				DrawALL_UI();
				
				if (mSettings.getBoolean("swonoff", true)) {
					viewFlipperAdd.setInAnimation(page_add.this, R.anim.push_left_in1);
					viewFlipperAdd.setOutAnimation(page_add.this, R.anim.push_left_out1);
					viewFlipperAdd.showNext();
				}
				
			}
		}else{
		//если что то в данных изменилось
			final Dialog dialog = new Dialog(page_add.this);
			dialog.setContentView(R.layout.add_dialog_check_save);
			//анимация появления диалогового окна
			if (mSettings.getBoolean("swonoff", true)) {
				// nextInt(6) returns 0 to 5, so each of the six dialog animations can be picked.
				Random rand = new Random();//генератор случайных чисел
				int num_anim = rand.nextInt(6);
				if (num_anim==0){dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;}
					else
				if(num_anim==1){dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;}
					else
				if(num_anim==2){dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;}
					else
				if(num_anim==3){dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;}
					else
				if(num_anim==4){dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;}
					else
				if(num_anim==5){dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;}
				}
			
			//prozr backgr
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			
	        TextView tv = (TextView) dialog.findViewById(R.id.TextView2); 
	        
	        //--Если дата позже чем через сутки от текущего момента - меняем текст---//
	    	  Calendar dateadd = Calendar.getInstance();
	    		// The chosen day is pinned to just after noon. The text changes only when that
	    		// moment is more than 86400000 ms (24 h) after now. Tomorrow's noon seen at 20:00
	    		// today is 16 h ahead, so the text is kept. The day after tomorrow is always more
	    		// than 24 h ahead.
	    		dateadd.set(Calendar.YEAR , dateYear );
	    		dateadd.set(Calendar.MONTH , dateMonth);
	    		dateadd.set(Calendar.DAY_OF_MONTH , dateDay );
	    		dateadd.set(Calendar.HOUR_OF_DAY, 12);
	    		dateadd.set(Calendar.MINUTE, 1);
	    		dateadd.set(Calendar.SECOND, 1);
	    		dateadd.set(Calendar.MILLISECOND, 1);
	    		if ( dateadd.getTimeInMillis()  >   System.currentTimeMillis() +  86400000L   ){
	    			tv.setText(getString(R.string.period_not_started));//отображает не начало!
	    		}
				
			Button btn1 = (Button) dialog.findViewById(R.id.button1); 
			Button btn2 = (Button) dialog.findViewById(R.id.button2);
			
			// Them 1 to 10 selects the button background. Any other value leaves the layout's
			// default.
			if(Them==1){
	    		btn1.setBackgroundResource( R.drawable.start_butt_bg1);
				btn2.setBackgroundResource( R.drawable.start_butt_bg1);
	    	}else if(Them==2){
	    		btn1.setBackgroundResource( R.drawable.start_butt_bg_blue);
				btn2.setBackgroundResource( R.drawable.start_butt_bg_blue);
	    	}else if(Them==3){
	    		btn1.setBackgroundResource( R.drawable.start_butt_bg_blue1);
				btn2.setBackgroundResource( R.drawable.start_butt_bg_blue1);
	    	}else if(Them==4){
	    		btn1.setBackgroundResource( R.drawable.start_butt_bg_gray);
				btn2.setBackgroundResource( R.drawable.start_butt_bg_gray);
	    	}else if(Them==5){
	    		btn1.setBackgroundResource( R.drawable.start_butt_bg_green);
				btn2.setBackgroundResource( R.drawable.start_butt_bg_green);
	    	}else if(Them==6){
	    		btn1.setBackgroundResource( R.drawable.start_butt_bg_green1);
				btn2.setBackgroundResource( R.drawable.start_butt_bg_green1);
	    	}else if(Them==7){
	    		btn1.setBackgroundResource( R.drawable.start_butt_bg_pink);
				btn2.setBackgroundResource( R.drawable.start_butt_bg_pink);
	    	}else if(Them==8){
	    		btn1.setBackgroundResource( R.drawable.start_butt_bg_purple);
				btn2.setBackgroundResource( R.drawable.start_butt_bg_purple);
	    	}else if(Them==9){
	    		btn1.setBackgroundResource( R.drawable.start_butt_bg_rad);
				btn2.setBackgroundResource( R.drawable.start_butt_bg_rad);
	    	}else if(Them==10){
	    		btn1.setBackgroundResource( R.drawable.start_butt_bg_yellow);
				btn2.setBackgroundResource( R.drawable.start_butt_bg_yellow);
	    	}
	        
	        //кнопка сохранить
			btn1.setOnClickListener(new View.OnClickListener(){
			@Override
	        public void onClick(View v) {
					
				// Saves first, and only then runs the pending close or move, so the edited day is
				// written before the shown date changes.
				WriteToBD(null);
				
				dialog.dismiss();
				
				//Если человек хотел нажать назад или впер - то мы исходя из eqit_code даем понять что какое действие вызвать
				if(eqit_code==1){finish();}else
				if(eqit_code==2){
					Calendar cal = Calendar.getInstance();
					cal.set(Calendar.YEAR , dateYear);
					cal.set(Calendar.MONTH , dateMonth);
					cal.set(Calendar.DAY_OF_MONTH , dateDay);
					cal.add(Calendar.DAY_OF_MONTH,  -1);
					dateYear= cal.get(Calendar.YEAR);
					dateMonth =  cal.get(Calendar.MONTH);
					dateDay =  cal.get(Calendar.DAY_OF_MONTH);
					dateYearExtra = dateYear;
					dateMonthExtra = dateMonth;
					dateDayExtra = dateDay;
					NachKonPerFromAnimal = 0;
					DrawALL_UI();
					
		            if (mSettings.getBoolean("swonoff", true)) {
						viewFlipperAdd.setInAnimation(page_add.this, R.anim.push_right_in1);
						viewFlipperAdd.setOutAnimation(page_add.this, R.anim.push_right_out1);
						viewFlipperAdd.showPrevious();
					}
				}else if(eqit_code==3){
					//---вперед--
					Calendar cal = Calendar.getInstance();
					cal.set(Calendar.YEAR , dateYear);
					cal.set(Calendar.MONTH , dateMonth);//отсчет с нуля!
					cal.set(Calendar.DAY_OF_MONTH , dateDay);
					cal.add(Calendar.DAY_OF_MONTH,  +1);
					dateYear= cal.get(Calendar.YEAR);
					dateMonth =  cal.get(Calendar.MONTH);
					dateDay =  cal.get(Calendar.DAY_OF_MONTH);
					dateYearExtra = dateYear;
					dateMonthExtra = dateMonth;
					dateDayExtra = dateDay;
					NachKonPerFromAnimal = 0;
					DrawALL_UI();
					
					if (mSettings.getBoolean("swonoff", true)) {
						viewFlipperAdd.setInAnimation(page_add.this, R.anim.push_left_in1);
						viewFlipperAdd.setOutAnimation(page_add.this, R.anim.push_left_out1);
						viewFlipperAdd.showNext();
					}
					
				}
			}
	        });
			//закрыть диалогове окно
	        btn2.setOnClickListener(new View.OnClickListener(){
			@Override
	        public void onClick(View v) {
				// Discard button: nothing is written, but the pending close or move still runs.
				// Edits to the current day are dropped.
				dialog.dismiss();
				
				//Если человек хотел нажать назад или впер - то мы исходя из eqit_code даем понять что какое действие вызвать
				if(eqit_code==1){finish();}else
				if(eqit_code==2){
					//----назад--
					Calendar cal = Calendar.getInstance();
					cal.set(Calendar.YEAR , dateYear);
					cal.set(Calendar.MONTH , dateMonth);
					cal.set(Calendar.DAY_OF_MONTH , dateDay);
					cal.add(Calendar.DAY_OF_MONTH,  -1);
					dateYear= cal.get(Calendar.YEAR);
					dateMonth =  cal.get(Calendar.MONTH);
					dateDay =  cal.get(Calendar.DAY_OF_MONTH);
					dateYearExtra = dateYear;
					dateMonthExtra = dateMonth;
					dateDayExtra = dateDay;
					NachKonPerFromAnimal = 0;
					DrawALL_UI();
					
		            if (mSettings.getBoolean("swonoff", true)) {
						viewFlipperAdd.setInAnimation(page_add.this, R.anim.push_right_in1);
						viewFlipperAdd.setOutAnimation(page_add.this, R.anim.push_right_out1);
						viewFlipperAdd.showPrevious();
					}
				}else if(eqit_code==3){
					//---вперед--
					Calendar cal = Calendar.getInstance();
					cal.set(Calendar.YEAR , dateYear);
					cal.set(Calendar.MONTH , dateMonth);
					cal.set(Calendar.DAY_OF_MONTH , dateDay);
					cal.add(Calendar.DAY_OF_MONTH,  +1);
					dateYear= cal.get(Calendar.YEAR);
					dateMonth =  cal.get(Calendar.MONTH);
					dateDay =  cal.get(Calendar.DAY_OF_MONTH);
					dateYearExtra = dateYear;
					dateMonthExtra = dateMonth;
					dateDayExtra = dateDay;
					NachKonPerFromAnimal = 0;
					DrawALL_UI();
					
					if (mSettings.getBoolean("swonoff", true)) {
						viewFlipperAdd.setInAnimation(page_add.this, R.anim.push_left_in1);
						viewFlipperAdd.setOutAnimation(page_add.this, R.anim.push_left_out1);
						viewFlipperAdd.showNext();
					}
					
				}
			}
			});
	        dialog.show();
		}
	}
	
	public void GetPro(View v) {
		try {
			// The market: scheme needs a store app. When none is installed, startActivity throws
			// ActivityNotFoundException and the web page of the same listing is opened instead.
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.calririo.diary.pro"));
			startActivity(intent);
		} catch (ActivityNotFoundException anfe) {
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.calririo.diary.pro"));
			startActivity(intent);
		}
	}

}
