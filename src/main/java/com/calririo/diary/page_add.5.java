package com.calririo.diary;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.animation.Animation;
import android.widget.TextView;
import com.database.DatabaseOpenHelper;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Activity for entering the diary data of one day. It listens for view animation events.
 */
public class page_add extends Activity implements Animation.AnimationListener {
	
	private SharedPreferences mSettings;
	
	int dateYear;
	int dateMonth;
	int dateDay;

	private int user_par1;
	private int user_par2;
	private int user_par3;

	private String note = "";
	private String symptoms="0";
	private String mood="0";
	private String tablet="0";
	private int sex;
	private int orgasm;
	private int temp;
	private int weight;
	private int waist;
	private int chest;
	private int hip;
	private String pressure = "0";
	private int heartrate;

	int heartrate_FromStart;
	private int temp_unit_from_bd_FromStart;
	private int weight_unit_from_bd_FromStart;
	private int length_unit_waist_from_bd_FromStart;
	private int length_unit_chest_from_bd_FromStart;
	private int length_unit_hip_from_bd_FromStart;
	int ovul_test_FromStart;
	int menstruation_FromStart;
	int condom_FromStart;

	int hip_FromStart;
	int chest_FromStart;
	int waist_FromStart;
	int weight_FromStart;
	int temp_FromStart;
	int orgasm_FromStart;
	int sex_FromStart;
	int nachkonper_FromStart;
	String pressure_FromStart;
	String tablet_FromStart;
	String mood_FromStart = "";
	String symptoms_FromStart = "";
	String note_FromStart="";

	int user_par1_turn_screen = 0;
	int user_par2_turn_screen = 0;
	int user_par3_turn_screen = 0;

	private int par1_FromStart;
	private int par2_FromStart;
	private int par3_FromStart;
	
	private int temp_unit_from_bd;
	private int weight_unit_from_bd;  
	private int length_waist_unit_from_bd;
	private int length_chest_unit_from_bd;
	private int length_hip_unit_from_bd;
	
	int ovul_test;
	int menstruation;
	int condom;
	
	private int nachkonper;
	private int nachkonperFromStart;
	
	int NachKonPerFromAnimal=0;
	
	String note_turn_screen ="";
	int nachkonper_turn_screen = 0;
	String symptoms_turn_screen ="";
	String mood_turn_screen ="";
	String tablet_turn_screen ="";

	int sex_turn_screen = 0;
	int orgasm_turn_screen = 0;
	int temp_turn_screen = 0;
	int weight_turn_screen = 0;
	int waist_turn_screen = 0;
	int chest_turn_screen = 0;
	int hip_turn_screen = 0;
	String pressure_turn_screen ="";
	int heartrate_turn_screen = 0;
	int temp_unit_from_bd_turn_screen = 0;
	int weight_unit_from_bd_turn_screen = 0;
	int length_waist_unit_from_bd_turn_screen = 0;
	int length_chest_unit_from_bd_turn_screen = 0;
	int length_hip_unit_from_bd_turn_screen = 0;
	int ovul_test_turn_screen = 0;
	int menstruation_turn_screen = 0;
	/**
	 * Starts at 100, the "nothing kept" marker for condom, unlike the other kept values, which use
	 * 0.
	 */
	int condom_turn_screen = 100;

	ArrayList<Integer> symps;
	ArrayList<Integer> moods;
	
	TextView tvdate;
	
	// Loads the entry for the selected day, remembers its initial values and
	// applies any values kept across a screen rotation, then redraws the form.
	public void DrawALL_UI()
	{
		
		// Every field is reset first, so a day with no stored row shows an empty form rather than
		// the previous day's values.
		note="";
		nachkonper=0;
		nachkonperFromStart=0;
		symptoms="";
		mood="";
		tablet="";
		sex = 0;
		orgasm = 0;
		temp = 0;
		weight = 0;
		waist = 0;
		chest = 0;
		hip = 0;
		pressure = "";
		heartrate = 0;

		ovul_test=0;
		menstruation=0;
		condom=0;

		user_par1 = 0;
		user_par2 = 0;
		user_par3 = 0;

		//default units
		temp_unit_from_bd = mSettings.getInt("degrees_unit", 1);
		weight_unit_from_bd = mSettings.getInt("weight_unit", 1);
		length_waist_unit_from_bd = mSettings.getInt("length_unit", 1);
		length_chest_unit_from_bd = mSettings.getInt("length_unit", 1);
		length_hip_unit_from_bd = mSettings.getInt("length_unit", 1);
		
		// "E" gives the short weekday name in the default locale. The month name comes from
		// DateFormatSymbols indexed by the zero-based dateMonth, so 0 selects the first month.
		SimpleDateFormat formatter1 = new SimpleDateFormat("E");
	    Calendar c2 = Calendar.getInstance();
	    c2.set(Calendar.YEAR, dateYear);
	    c2.set(Calendar.MONTH, dateMonth);
	    c2.set(Calendar.DAY_OF_MONTH, dateDay);
	    String dayOfWeek1 = formatter1.format(c2.getTime());

	    DateFormatSymbols dfs = new DateFormatSymbols();
		String[] months ;
		months = dfs.getMonths();
	    
	    	tvdate.setText(dayOfWeek1+" "+dateDay+" "+months[dateMonth]+" "+dateYear);

		DatabaseOpenHelper dbhelper = new DatabaseOpenHelper (this.getBaseContext());
		SQLiteDatabase database= dbhelper.getReadableDatabase();
		// Only the first matching row is read. dateMonth is zero-based as in Calendar, so the
		// stored month column is zero-based too.
		Cursor mCursor = database.query("WoDiery", null, "day="+dateDay+" and month ="+dateMonth+" and year="+dateYear, null,
	                null, null, "year, month, day");
		if (mCursor.moveToFirst()) {
			note = mCursor.getString(mCursor.getColumnIndexOrThrow("note"));
			nachkonper = mCursor.getInt(mCursor.getColumnIndexOrThrow("nachkonper"));
			// A stored value other than 1 or 2 is replaced by NachKonPerFromAnimal when that is
			// nonzero. nachkonperFromStart below still takes the raw column value, while
			// nachkonper_FromStart later takes the replaced one.
			if(nachkonper!=1 && nachkonper!=2)
				{if(NachKonPerFromAnimal!=0)nachkonper=NachKonPerFromAnimal;}
			nachkonperFromStart = mCursor.getInt(mCursor.getColumnIndexOrThrow("nachkonper"));
			symptoms = mCursor.getString(mCursor.getColumnIndexOrThrow("symptoms"));
			mood = mCursor.getString(mCursor.getColumnIndexOrThrow("mood"));
			tablet = mCursor.getString(mCursor.getColumnIndexOrThrow("tablet"));
			
			sex = mCursor.getInt(mCursor.getColumnIndexOrThrow("sex"));
			orgasm = mCursor.getInt(mCursor.getColumnIndexOrThrow("orgasm"));
			temp = mCursor.getInt(mCursor.getColumnIndexOrThrow("temp"));
			weight = mCursor.getInt(mCursor.getColumnIndexOrThrow("weight"));
			waist = mCursor.getInt(mCursor.getColumnIndexOrThrow("waist"));
			chest = mCursor.getInt(mCursor.getColumnIndexOrThrow("chest"));
			hip = mCursor.getInt(mCursor.getColumnIndexOrThrow("hip"));
			pressure = mCursor.getString(mCursor.getColumnIndexOrThrow("pressure"));
			heartrate = mCursor.getInt(mCursor.getColumnIndexOrThrow("heartrate"));
			
			temp_unit_from_bd = mCursor.getInt(mCursor.getColumnIndexOrThrow("temp_unit"));
			weight_unit_from_bd = mCursor.getInt(mCursor.getColumnIndexOrThrow("weight_unit"));
			length_waist_unit_from_bd = mCursor.getInt(mCursor.getColumnIndexOrThrow("length_waist_unit"));
			length_chest_unit_from_bd = mCursor.getInt(mCursor.getColumnIndexOrThrow("length_chest_unit"));
			length_hip_unit_from_bd = mCursor.getInt(mCursor.getColumnIndexOrThrow("length_hip_unit"));	
			
			ovul_test = mCursor.getInt(mCursor.getColumnIndexOrThrow("ovul_test"));
			menstruation = mCursor.getInt(mCursor.getColumnIndexOrThrow("menstruation"));
			condom = mCursor.getInt(mCursor.getColumnIndexOrThrow("condom"));
			
			user_par1 = mCursor.getInt(mCursor.getColumnIndexOrThrow("userpar1"));
			user_par2  = mCursor.getInt(mCursor.getColumnIndexOrThrow("userpar2"));
			user_par3  = mCursor.getInt(mCursor.getColumnIndexOrThrow("userpar3"));

		}
		// The cursor is closed before the helper and the database so that no open result set
		// outlives them.
		mCursor.close();
		dbhelper.close();
	    database.close();

	    // A stored unit of 100 means the entry has no unit of its own, so the current setting is
	    // used. When no row exists, the settings defaults loaded above stay in place.
	    if (temp_unit_from_bd==100)temp_unit_from_bd = mSettings.getInt("degrees_unit", 1);
		if (weight_unit_from_bd==100)weight_unit_from_bd = mSettings.getInt("weight_unit", 1);
		if (length_waist_unit_from_bd==100)length_waist_unit_from_bd = mSettings.getInt("length_unit", 1);
		if (length_chest_unit_from_bd==100)length_chest_unit_from_bd = mSettings.getInt("length_unit", 1);
		if (length_hip_unit_from_bd==100)length_hip_unit_from_bd = mSettings.getInt("length_unit", 1);
		
		
		//save from start
		note_FromStart="";
		nachkonper_FromStart=0;
		symptoms_FromStart="";
		mood_FromStart="";
		tablet_FromStart="";
		sex_FromStart=0;
		orgasm_FromStart=0;
		temp_FromStart=0;
		weight_FromStart=0;
		waist_FromStart=0;
		chest_FromStart=0;
		hip_FromStart=0;
		pressure_FromStart="";
		heartrate_FromStart=0;
		temp_unit_from_bd_FromStart=0;
		weight_unit_from_bd_FromStart=0;
		length_unit_waist_from_bd_FromStart=0;
		length_unit_chest_from_bd_FromStart=0;
		length_unit_hip_from_bd_FromStart=0;
		ovul_test_FromStart=0;
		menstruation_FromStart=0;
		condom_FromStart=0;
		
		// The snapshot is taken after the unit fallback but before any rotation values are
		// applied. It therefore holds the entry as loaded from the database, not the values
		// restored after a rotation.
		note_FromStart=note;
		nachkonper_FromStart=nachkonper;
		symptoms_FromStart=symptoms;
		mood_FromStart=mood;
		tablet_FromStart=tablet;
		sex_FromStart=sex;
		orgasm_FromStart=orgasm;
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
		length_unit_hip_from_bd_FromStart=length_hip_unit_from_bd;
		ovul_test_FromStart = ovul_test;
		menstruation_FromStart = menstruation;
		condom_FromStart = condom;
		par1_FromStart = user_par1;
		par2_FromStart = user_par2;
		par3_FromStart = user_par3;
		
 		moods.clear();
		// Each character of the mood string becomes one list entry. A null column leaves the list
		// empty rather than failing.
		if (mood!=null)for(int i=0;i<mood.length();i++)moods.add(MyToInt(mood.substring(i,i+1)));
		symps.clear();
		if (symptoms!=null)for(int i=0;i<symptoms.length();i++)symps.add(MyToInt(symptoms.substring(i,i+1)));
		
		//////////////////////
		//from turn display
		/////////////////////
		if (note_turn_screen!=null)
			if(note_turn_screen.equals("")==false)
				note = note_turn_screen;
		if (nachkonper_turn_screen!=0)nachkonper = nachkonper_turn_screen;
		
		// The symptom list is rebuilt from the kept string so that it matches the restored text.
		if (symptoms_turn_screen!=null)
			if(symptoms_turn_screen.equals("")==false)
			{
				symptoms = symptoms_turn_screen;
				symps.clear();
				if (symptoms!=null)for(int i=0;i<symptoms.length();i++)symps.add(MyToInt(symptoms.substring(i,i+1)));
			}
		
		if (mood_turn_screen!=null)
			if(mood_turn_screen.equals("")==false)
			{
				mood = mood_turn_screen;
				moods.clear();
				if (mood!=null)for(int i=0;i<mood.length();i++)moods.add(MyToInt(mood.substring(i,i+1)));
			}

		if (tablet_turn_screen!=null)
			if(tablet_turn_screen.equals("")==false)
				tablet = tablet_turn_screen;
		
		if (sex_turn_screen!=0)sex = sex_turn_screen;
		if (orgasm_turn_screen!=0)orgasm = orgasm_turn_screen;
		if (temp_turn_screen!=0)temp = temp_turn_screen;
		if (weight_turn_screen!=0)weight = weight_turn_screen;
		if (waist_turn_screen!=0)waist = waist_turn_screen;
		if (chest_turn_screen!=0)chest = chest_turn_screen;
		if (hip_turn_screen!=0)hip = hip_turn_screen;
		if (pressure_turn_screen!=null)
			if(pressure_turn_screen.equals("")==false)
				pressure = pressure_turn_screen;
		if (heartrate_turn_screen!=0)heartrate = heartrate_turn_screen;
		if (temp_unit_from_bd_turn_screen!=0)temp_unit_from_bd = temp_unit_from_bd_turn_screen;
		if (weight_unit_from_bd_turn_screen!=0)weight_unit_from_bd = weight_unit_from_bd_turn_screen;
		if (length_waist_unit_from_bd_turn_screen!=0)length_waist_unit_from_bd = length_waist_unit_from_bd_turn_screen;
		if (length_chest_unit_from_bd_turn_screen!=0)length_chest_unit_from_bd = length_chest_unit_from_bd_turn_screen;
		if (length_hip_unit_from_bd_turn_screen!=0)length_hip_unit_from_bd = length_hip_unit_from_bd_turn_screen;			
		if (ovul_test_turn_screen!=0)ovul_test = ovul_test_turn_screen;
		if (menstruation_turn_screen!=0)menstruation = menstruation_turn_screen;
		// condom uses 100 as its "nothing kept" marker because 0 is a real value for it.
		if (condom_turn_screen!=100)condom = condom_turn_screen;
		if (user_par1_turn_screen!=0)user_par1 = user_par1_turn_screen;
		if (user_par2_turn_screen!=0)user_par2 = user_par2_turn_screen;
		if (user_par3_turn_screen!=0)user_par3 = user_par3_turn_screen;

		// Kept values are cleared once applied, so a later redraw shows the stored entry instead
		// of applying them again.
		note_turn_screen ="";
		nachkonper_turn_screen = 0;
		symptoms_turn_screen ="";
		mood_turn_screen ="";
		tablet_turn_screen ="";
		sex_turn_screen = 0;
		orgasm_turn_screen = 0;
		temp_turn_screen = 0;
		weight_turn_screen = 0;
		waist_turn_screen = 0;
		chest_turn_screen = 0;
		hip_turn_screen = 0;
		pressure_turn_screen ="";
		heartrate_turn_screen = 0;
		temp_unit_from_bd_turn_screen = 0;
		weight_unit_from_bd_turn_screen = 0;
		length_waist_unit_from_bd_turn_screen = 0;
		length_chest_unit_from_bd_turn_screen = 0;
		length_hip_unit_from_bd_turn_screen = 0;			
		ovul_test_turn_screen = 0;
		menstruation_turn_screen = 0;
		condom_turn_screen = 100;
		user_par1_turn_screen = 0;
		user_par2_turn_screen = 0;
		user_par3_turn_screen = 0;
		
		// Redraws only after the loaded, snapshot and restored values have all been settled.
		DrawUI();

	}

}
