package com.calririo.diary;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import com.database.DatabaseOpenHelper;
import com.database.ManController;

import import_export.export_bd_firebase;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

/**
 * Screen for editing one diary day. Each value has a _FromStart copy that is reset to the saved
 * values after every WriteToBD, so later changes can be compared with what is stored.
 */
public class page_add extends Activity implements  Animation.AnimationListener  {
	
	private String note = "";
	private int nachkonper;
	private String symptoms = "0";
	private String mood = "0";
	private String tablet = "0";
	private int sex;
	private int temp;
	private int heartrate;
	private String pressure = "0";
	private int weight;
	private int waist;
	private int chest;
	private int hip;
	
	private int temp_unit_from_bd;
	private int length_waist_unit_from_bd;
	private int length_chest_unit_from_bd;
	private int length_hip_unit_from_bd;
	private int weight_unit_from_bd;
	
    int dateDay;
    int dateMonth;
    int dateYear;
    
    int dateDayExtra;
    int dateMonthExtra;
    int dateYearExtra;
    
    TextView TextViewNote;
    
	int Them = 1;
	
	ArrayList<Integer> symps;
	ArrayList<Integer> moods;
	
	String note_FromStart = "";
	int nachkonper_FromStart;
	String symptoms_FromStart = "";
	String mood_FromStart = "";
	String tablet_FromStart;
	int sex_FromStart;
	private int orgasm;
	int orgasm_FromStart;
	int temp_FromStart;
	int weight_FromStart;
	int waist_FromStart;
	int chest_FromStart;
	int hip_FromStart;
	String pressure_FromStart;
	int heartrate_FromStart;
	
	private int temp_unit_from_bd_FromStart;
	private int length_unit_waist_from_bd_FromStart;
	private int length_unit_chest_from_bd_FromStart;
	private int length_unit_hip_from_bd_FromStart;
	private int weight_unit_from_bd_FromStart;
	
	private int nachkonperFromStart;
	
	int ovul_test;
	int ovul_test_FromStart;
	int menstruation;
	int menstruation_FromStart;
	int mode;
	
	private SharedPreferences mSettings;
	
	private int user_par1;
	private int user_par2;
	private int user_par3;
	
	private int par1_FromStart;
	private int par2_FromStart;
	private int par3_FromStart;

	int condom;
	int condom_FromStart;
	
	/**
	 * Saves the day at dateDay/dateMonth/dateYear, updating its row if one exists and inserting
	 * one otherwise. It then spreads nachkonper changes to nearby days, starting from the
	 * dateDayExtra/dateMonthExtra/dateYearExtra date and comparing with nachkonperFromStart.
	 */
	public void WriteToBD(View v){
		
		// Number of days the marked run covers when nachkonper becomes 1.
		int count = page_statistics.GetPeriodLength(this);
		
		symptoms = "";
		for(int i=0;i<symps.size(); i++){
			symptoms = symptoms+String.valueOf(symps.get(i));
		}
		// Each list entry adds its digits to the string, so [0,1,0] is stored as "010". A
		// selection that is all zeros, such as [0,0], or an empty list is stored as "".
		if(symptoms.replace("0", "").trim().equals("")){
			symptoms = "";
		}
		
		mood = "";
		for(int i=0;i<moods.size(); i++){
			mood = mood+String.valueOf(moods.get(i));
		}
		if(mood.replace("0", "").trim().equals("")){
			mood = "";
		}
		
		DatabaseOpenHelper dbOpenHelper = new DatabaseOpenHelper(this.getBaseContext());
		SQLiteDatabase database = dbOpenHelper.getReadableDatabase();
		Cursor cursor = database.query("WoDiery" ,
                null,
                "day="+dateDay+" and month ="+dateMonth+" and year="+dateYear,
                null ,
                null,
                null,
                "year, month, day");
		// An existing row gets the unit fields exactly as they are, even for measurements of zero.
		if(cursor.moveToFirst()){
			ManController.updateItem(this.getBaseContext(), 0, note, nachkonper,
					symptoms, mood, tablet, sex, temp, weight, waist, chest, hip, pressure,
					heartrate, true,
					temp_unit_from_bd, weight_unit_from_bd,
					length_waist_unit_from_bd, length_chest_unit_from_bd,
					length_hip_unit_from_bd, dateDay, dateMonth, dateYear, ovul_test, menstruation,
					 user_par1, user_par2, user_par3, condom, orgasm);
		}else{
			// A new row stores the chosen unit only for a nonzero measurement. A zero measurement
			// keeps unit 100.
			int temper_unit = 100;
			if(temp != 0){
				temper_unit = temp_unit_from_bd;
			}
			
			int weigth_unit = 100;
			if(weight != 0){
				weigth_unit = weight_unit_from_bd;
			}
			
			int waist_unit = 100;
			if(waist != 0){
				waist_unit = length_waist_unit_from_bd;
			}
			
			int chest_unit = 100;
			if(chest != 0){
				chest_unit = length_chest_unit_from_bd;
			}
			
			int hip_unit = 100;
			if(hip != 0){
				hip_unit = length_hip_unit_from_bd;
			}
			
			ManController.addItem(this.getBaseContext(), 0, note, nachkonper,
					symptoms, mood, tablet, sex, temp,  weight, waist, chest, hip, pressure,
					heartrate, true,
					temper_unit, weigth_unit,
					waist_unit, chest_unit,
					hip_unit, dateDay, dateMonth, dateYear, ovul_test, menstruation,
					 user_par1, user_par2, user_par3, condom, orgasm);
		}
				
		// Runs only after the local row for the same date has been written.
		export_bd_firebase.getInstance().write_one_day_to_firebase(this, dateDay, dateMonth, dateYear);

		// The saved values become the new baseline. nachkonperFromStart is a separate field and is
		// not reset here.
		note_FromStart = note;
		nachkonper_FromStart = nachkonper;
		symptoms_FromStart = symptoms;
		mood_FromStart = mood;
		tablet_FromStart = tablet;
		sex_FromStart = sex;
		orgasm_FromStart = orgasm;
		temp_FromStart = temp;
		weight_FromStart = weight;
		waist_FromStart = waist;
		chest_FromStart = chest;
		hip_FromStart = hip;
		pressure_FromStart = pressure;
		heartrate_FromStart = heartrate;
		temp_unit_from_bd_FromStart = temp_unit_from_bd;
		weight_unit_from_bd_FromStart = weight_unit_from_bd;
		length_unit_waist_from_bd_FromStart = length_waist_unit_from_bd;
		length_unit_chest_from_bd_FromStart = length_chest_unit_from_bd;
		length_unit_hip_from_bd_FromStart = length_hip_unit_from_bd;
		ovul_test_FromStart = ovul_test;
		menstruation_FromStart = menstruation;
		condom_FromStart = condom;
		
		par1_FromStart = user_par1;
		par2_FromStart = user_par2;
		par3_FromStart = user_par3;
			
		// When nachkonper becomes 1, the count-1 days after the Extra date are marked: the last
		// one gets 2 and the others get 3. With count 5, days +1 to +3 get 3 and day +4 gets 2. If
		// count is 1 or less, no day is marked.
		if(nachkonper == 1 && !(nachkonperFromStart == 1)){
			int dayi = dateDayExtra;
			int monthi = dateMonthExtra;
			int yeari = dateYearExtra;
			
			for(int i=1;i<count;i++){
				// The date is set and then moved by add, so month and year roll over. Day 31 of
				// month 0 plus one day gives day 1 of month 1. The month comes from Calendar.MONTH
				// and goes into the query unchanged.
				Calendar c = Calendar.getInstance();
				c.set(Calendar.YEAR, yeari);
				c.set(Calendar.MONTH, monthi);
				c.set(Calendar.DAY_OF_MONTH, dayi);
				c.add(Calendar.DATE, 1);
				
				yeari = c.get(c.YEAR);
				monthi = c.get(c.MONTH);
				dayi = c.get(c.DAY_OF_MONTH);
				
				cursor = database.query("WoDiery" ,
		                null,
		                "day="+dayi+" and month ="+monthi+" and year="+yeari,
		                null ,
		                null,
		                null,
		                "year, month, day");

				if(i == count-1){
					if(cursor.moveToFirst()){
						ManController.updateItemNachKonper(this.getBaseContext(), dayi, monthi, yeari,2);
					}else{
						ManController.addItemNachKonper(this.getBaseContext(), dayi, monthi, yeari,2);
					}
				}else{
					if(cursor.moveToFirst()){
						ManController.updateItemNachKonper(this.getBaseContext(), dayi, monthi, yeari,3);
					}else{
						ManController.addItemNachKonper(this.getBaseContext(), dayi, monthi, yeari,3);
					}
				}
			}	
		}
		
		// When 1 is cleared, the walk goes forward for at most 20 days and resets any 2 or 3 to 0.
		// It stops at the first existing row with another value. Days with no row count toward the
		// 20 but do not stop the walk.
		if(nachkonperFromStart == 1 && nachkonper == 0){
			int dayi = dateDayExtra;
			int monthi = dateMonthExtra;
			int yeari = dateYearExtra;
			
			int val = 0;
			
			while(val != 20){
				Calendar c = Calendar.getInstance();
				c.set(Calendar.YEAR, yeari);
				c.set(Calendar.MONTH, monthi);
				c.set(Calendar.DAY_OF_MONTH, dayi);
				c.add(Calendar.DATE, 1);
				
				yeari = c.get(c.YEAR);
				monthi = c.get(c.MONTH);
				dayi = c.get(c.DAY_OF_MONTH);
				
				cursor = database.query("WoDiery" ,
		                null,
		                "day="+dayi+" and month ="+monthi+" and year="+yeari,
		                null ,
		                null,
		                null,
		                "year, month, day");
				
				if(cursor.moveToFirst()){
					int Nachkonper_newDiery = cursor.getInt(cursor.getColumnIndexOrThrow("nachkonper"));
					
					if((Nachkonper_newDiery==2)||(Nachkonper_newDiery==3)){
						
						ManController.updateItemNachKonper(this.getBaseContext(), dayi, monthi, yeari,0);
					}else{

						break;
					}
				
				}
				val++;
			}
		}
		 
		 // When nachkonper becomes 2, any 2 or 3 days that follow are cleared first, as when 1 is
		 // cleared. The days before are then marked 3.
		 if(nachkonper == 2 && !(nachkonperFromStart == 2)){
			 // беру инфу по бд
			 
				int dayi = dateDayExtra;
				int monthi = dateMonthExtra;
				int yeari = dateYearExtra;
				
				int val = 0;
				
				while(val != 20){
					Calendar c = Calendar.getInstance();
					c.set(Calendar.YEAR, yeari);
					c.set(Calendar.MONTH, monthi);
					c.set(Calendar.DAY_OF_MONTH, dayi);
					c.add(Calendar.DATE, 1);
					
					yeari = c.get(c.YEAR);
					monthi = c.get(c.MONTH);
					dayi = c.get(c.DAY_OF_MONTH);
					
					cursor = database.query("WoDiery" ,
			                null,
			                "day="+dayi+" and month ="+monthi+" and year="+yeari,
			                null ,
			                null,
			                null,
			                "year, month, day");
					
					if(cursor.moveToFirst()){
						int Nachkonper_newDiery = cursor.getInt(cursor.getColumnIndexOrThrow("nachkonper"));
						
						if((Nachkonper_newDiery==2)||(Nachkonper_newDiery==3)){
							
							ManController.updateItemNachKonper(this.getBaseContext(), dayi, monthi, yeari,0);
						}else{

							break;
						}
					
					}
					val++;
				}

				
				int newdayi = dateDayExtra;
				int newmonthi = dateMonthExtra;
				int newyeari = dateYearExtra;
				
				val = 0;
				// The walk goes backward for at most 20 days. Rows holding 0 or 2 become 3, and
				// missing days are added as 3. It stops at the first row with any other value,
				// such as the 1 that started the run.
				while(val != 20){
					Calendar c = Calendar.getInstance();
					c.set(Calendar.YEAR, newyeari);
					c.set(Calendar.MONTH, newmonthi);
					c.set(Calendar.DAY_OF_MONTH, newdayi);
					c.add(Calendar.DATE, -1);
					
					newyeari = c.get(c.YEAR);
					newmonthi = c.get(c.MONTH);
					newdayi = c.get(c.DAY_OF_MONTH);
					
					cursor = database.query("WoDiery" ,
			                null,
			                "day="+newdayi+" and month ="+newmonthi+" and year="+newyeari,
			                null ,
			                null,
			                null,
			                "year, month, day");
					
					if(cursor.moveToFirst()){
						int Nachkonper_newDiery = cursor.getInt(cursor.getColumnIndexOrThrow("nachkonper"));
						
						if((Nachkonper_newDiery==0)||(Nachkonper_newDiery==2)){
							
							ManController.updateItemNachKonper(this.getBaseContext(), newdayi, newmonthi, newyeari,3);
						}else{

							break;
						}
						
					}else{
						ManController.addItemNachKonper(this.getBaseContext(), newdayi, newmonthi, newyeari,3);
					}		
					val++;
				}
		}
		 
		 // When 2 is cleared, only the day before is checked. If that day holds 3, it becomes the
		 // new 2. If it holds 1, the edited date itself (dateDay, not the Extra date) is set back
		 // to 2.
		 if(nachkonperFromStart == 2 && nachkonper == 0){
			 int dayi = dateDayExtra;
				int monthi = dateMonthExtra;
				int yeari = dateYearExtra;
				
				Calendar c2 = Calendar.getInstance();
				c2.set(Calendar.YEAR, yeari);
				c2.set(Calendar.MONTH, monthi);
				c2.set(Calendar.DAY_OF_MONTH, dayi);
				c2.add(Calendar.DATE, -1);
				
				yeari = c2.get(c2.YEAR);
				monthi = c2.get(c2.MONTH);
				dayi = c2.get(c2.DAY_OF_MONTH);
				
				cursor = database.query("WoDiery" ,
		                null,
		                "day="+dayi+" and month ="+monthi+" and year="+yeari,
		                null ,
		                null,
		                null,
		                "year, month, day");
				if(cursor.moveToFirst()){
					int Nachkonper_newDiery = cursor.getInt(cursor.getColumnIndexOrThrow("nachkonper"));
					
					if((Nachkonper_newDiery==3)){
						ManController.updateItemNachKonper(this.getBaseContext(), dayi, monthi, yeari,2);
					}else if((Nachkonper_newDiery==1)){
						ManController.updateItemNachKonper(this.getBaseContext(), dateDay, dateMonth, dateYear,2);
					}
				}
		 }

		cursor.close();		
		dbOpenHelper.close();
		database.close();
		
		mode = 1;
	}
	
    //note
	public void LinearLayoutClickNote(View v){
		// Edits the note in a dialog. OK changes only the field and the on-screen text. The note
		// is stored only by WriteToBD.
		final Dialog dialog;

			dialog = new Dialog(this);
        dialog.setContentView(R.layout.add_dialog_note);

        // "swonoff" defaults to true. When it is on, one of six animation styles is picked at
        // random.
        if	(mSettings.getBoolean("swonoff", true)){
			Random r = new Random();
        	int val = r.nextInt(6);
        	if  (val == 0)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
        	else if (val == 1)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
        	else if (val == 2)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
        	else if (val == 3)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
        	else if (val == 4)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
        	else if (val == 5)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
        }

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		EditText et1 = (EditText) dialog.findViewById(R.id.editText1);
		et1.setText(note);

        Button dialogButton = (Button) dialog.findViewById(R.id.button1);
		Button dialogButtonCancel = (Button) dialog.findViewById(R.id.button2);

        // Them values 1 to 10 choose the button background. Any other value leaves the layout's
        // own background.
        if(Them == 1){
        	dialogButton.setBackgroundResource(R.drawable.start_butt_bg1);
			dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg1);
        }else if(Them == 2){
        	dialogButton.setBackgroundResource(R.drawable.start_butt_bg_blue);
			dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg_blue);
        }else if(Them == 3){
        	dialogButton.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg_blue1);
        }else if(Them == 4){
        	dialogButton.setBackgroundResource(R.drawable.start_butt_bg_gray);
			dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg_gray);
        }else if(Them == 5){
        	dialogButton.setBackgroundResource(R.drawable.start_butt_bg_green);
			dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg_green);
        }else if(Them == 6){
        	dialogButton.setBackgroundResource(R.drawable.start_butt_bg_green1);
			dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg_green1);
        }else if(Them == 7){
        	dialogButton.setBackgroundResource(R.drawable.start_butt_bg_pink);
			dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg_pink);
        }else if(Them == 8){
        	dialogButton.setBackgroundResource(R.drawable.start_butt_bg_purple);
			dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg_purple);
        }else if(Them == 9){
        	dialogButton.setBackgroundResource(R.drawable.start_butt_bg_rad);
			dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg_rad);
        }else if(Them == 10){
        	dialogButton.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			dialogButtonCancel.setBackgroundResource(R.drawable.start_butt_bg_yellow);
        }
        
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Adding "" turns the editable text into a String. An empty field gives "".
            	EditText et = (EditText) dialog.findViewById(R.id.editText1);
                note = et.getText()+""; 

        		dialog.dismiss();

        		TextViewNote.setText(note);

				DrawUI();
            }
        });
        
        dialogButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
        		dialog.dismiss();
            }
        });
        dialog.show();

	}
	
    /**
     * Cycles nachkonper: 0 goes to 1. 1 goes back to 3 if the day started as 3, and to 0
     * otherwise. 3 only shows a notice and stays 3. 2 is ignored and nothing is redrawn.
     */
    public void LinearLayoutClick1(View v){
		if  (nachkonper != 2){
			if  (nachkonper == 1){
				// Restoring 3 keeps the day in a run that an earlier start had marked.
				if(nachkonperFromStart == 3){
					nachkonper = 3;  
				}else{
					nachkonper = 0;
				}
			}else if(nachkonper == 3){

					// This dialog only informs the user. nachkonper stays 3.
					final Dialog dialog;

					dialog = new Dialog(this);
					dialog.setContentView(R.layout.info_dialog);
										if	(mSettings.getBoolean("swonoff", true)){
						Random r = new Random();
						int val = r.nextInt(6);
						if  (val == 0)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
						else if (val == 1)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
						else if (val == 2)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
						else if (val == 3)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
						else if (val == 4)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
						else if (val == 5)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
					}

					((TextView) dialog.findViewById(R.id.title)).setText(getString(R.string.period1));

					((TextView) dialog.findViewById(R.id.info_text)).setText(""+getString(R.string.cicle_not_ended));

					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

							Button dialogButton = (Button) dialog.findViewById(R.id.button1);
					if (Them == 1) {
						dialogButton.setBackgroundResource(R.drawable.start_butt_bg1);
					} else if (Them == 2) {
						dialogButton.setBackgroundResource(R.drawable.start_butt_bg_blue);
					} else if (Them == 3) {
						dialogButton.setBackgroundResource(R.drawable.start_butt_bg_blue1);
					} else if (Them == 4) {
						dialogButton.setBackgroundResource(R.drawable.start_butt_bg_gray);
					} else if (Them == 5) {
						dialogButton.setBackgroundResource(R.drawable.start_butt_bg_green);
					} else if (Them == 6) {
						dialogButton.setBackgroundResource(R.drawable.start_butt_bg_green1);
					} else if (Them == 7) {
						dialogButton.setBackgroundResource(R.drawable.start_butt_bg_pink);
					} else if (Them == 8) {
						dialogButton.setBackgroundResource(R.drawable.start_butt_bg_purple);
					} else if (Them == 9) {
						dialogButton.setBackgroundResource(R.drawable.start_butt_bg_rad);
					} else if (Them == 10) {
						dialogButton.setBackgroundResource(R.drawable.start_butt_bg_yellow);
					}

					dialogButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});

					dialog.show();

			}else{
				      	        	      	 
	   	 nachkonper = 1;	  

			}
       	        	     
       	DrawUI();
		}
	}
}
