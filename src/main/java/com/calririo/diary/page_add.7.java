package com.calririo.diary;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.animation.Animation;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.database.DatabaseDiary;
import com.database.ManController;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Activity screen that draws seven-day line charts of temperature, weight, waist, chest and hip,
 * ending the day before the selected date.
 */
public class page_add extends Activity implements Animation.AnimationListener {

	/**
	 * Source of the "degrees_unit", "length_unit" and "weight_unit" codes that replace the stored
	 * unit code 100.
	 */
	private SharedPreferences mSettings;
	
	/**
	 * Display unit for weight, using code 0 or 1. Stored entries in the other code are converted
	 * before charting.
	 */
	int weight_unit;
	int degrees_unit;//0 - C 1 - F
	int length_unit;//0 - cm 1 - in
	
	/**
	 * Selected date. The charts cover the seven days before it, not the date itself.
	 */
	int dateDay;
	int dateMonth;
	int dateYear;
	
	/**
	 * Reads one diary entry per day for the seven days before dateDay/dateMonth/dateYear. Each
	 * reading is converted into the display units held in degrees_unit, weight_unit and
	 * length_unit, scaled to its own min-max range, and drawn into a bitmap that becomes the
	 * background of the matching chart layout.
	 */
	public void draw_charts() {
		
		//Получаем ссылку на View-блоки
				int width_total = 0;
				// Each chart bitmap is a third of the shorter screen side, so the size does not
				// change with orientation. Example: 720x1280 gives 240 px.
				Display display = getWindowManager().getDefaultDisplay();
				if(display.getHeight()<display.getWidth())
					width_total = (int)(display.getHeight()/3);
				else
					width_total = (int)(display.getWidth()/3);
				
				LinearLayout temp_chart = (LinearLayout)findViewById(R.id.temp_chart);
				LinearLayout weight_chart = (LinearLayout)findViewById(R.id.weight_chart);
				LinearLayout waist_chart = (LinearLayout)findViewById(R.id.waist_chart);
				LinearLayout chest_chart = (LinearLayout)findViewById(R.id.chest_chart);
				LinearLayout hip_chart = (LinearLayout)findViewById(R.id.hip_chart);
				
				// The bitmap height and the vertical scale of all five charts both come from this
				// dimension, so points always fit between 0 and chart_height.
				int chart_height = (int)getResources().getDimension(R.dimen.page_add1);
				
				// units stored in the settings, used for entries saved with the "system" unit (100)
				int system_degrees_unit = mSettings.getInt("degrees_unit",1);
		    	// Without stored settings, every "system" (100) entry is treated as unit 1.
		    	int system_length_unit = mSettings.getInt("length_unit",1);
		    	int system_weight_unit = mSettings.getInt("weight_unit",1);
				
				//***************************
				float temperature_1 = 0;
				float weight_1 = 0;
				float waist_1 = 0;
				float chest_1 = 0;
				float hip_1 = 0;
				
				// dateMonth is passed straight to Calendar.MONTH, so it must be zero-based
				// (January = 0). The time of day stays at the current time, which these day
				// calculations do not use.
				Calendar currentCal = Calendar.getInstance();
				currentCal.set(Calendar.YEAR,dateYear);
				currentCal.set(Calendar.MONTH,dateMonth);
				currentCal.set(Calendar.DAY_OF_MONTH,dateDay);
				
				// The chart never includes the selected date itself. The first sample is one day
				// before it, and six more steps go further back, for seven days in all.
				// DAY_OF_YEAR arithmetic crosses month and year boundaries, so 1 January steps
				// back to 31 December of the previous year.
				currentCal.add(Calendar.DAY_OF_YEAR, -1);//Второй день
				int ty = currentCal.get(Calendar.YEAR);
	        	int tm = currentCal.get(Calendar.MONTH);
	        	int td = currentCal.get(Calendar.DAY_OF_MONTH);
				
	        	//DATA for charts
				ArrayList<DatabaseDiary.WoDiery> ALLMiniWoDiery = ManController.readALLWoDieryForDay(this, td, tm, ty);
				
				// A null or empty result leaves all five values at 0, which every later step reads
				// as "no reading for this day".
				if(ALLMiniWoDiery!=null)
				{
					if(ALLMiniWoDiery.size()>0) 
					{
						// Only the first diary entry of the day is charted. Any further entries
						// for the same date are ignored.
						temperature_1 = ALLMiniWoDiery.get(0).getTemp();
						int temperature_1_units = ALLMiniWoDiery.get(0).getTempUnit();
						// The stored code 100 must be swapped for the settings unit before
						// comparing with degrees_unit. Otherwise 100 never matches 0 or 1, and the
						// value would pass through unconverted.
						if(temperature_1_units == 100)//System
							temperature_1_units = system_degrees_unit;
						// Raw temperatures are normally stored in tenths, but values above 1000
						// are stored in ten-thousandths. Example: raw 366 / 10 = 36.6, and raw
						// 366000 / 10000 = 36.6. Raw 986 stays under the threshold, so 986 / 10 =
						// 98.6. The test runs on the raw value, before dividing.
						float temperature_1_divider = 10;
						if(temperature_1 > 1000) temperature_1_divider = 10000;
						
						temperature_1 = temperature_1/temperature_1_divider;
						// Conversion runs only for a real reading. Without this check a missing 0
						// would become 32 in F, or -17.8 in C, and would count as a data point.
						// Weight and lengths need no such check, because multiplying 0 by a factor
						// stays 0.
						if(temperature_1!=0)
						{
							if(temperature_1_units != degrees_unit)
							{
								if(temperature_1_units==1 && degrees_unit==0)
								{
									//from F to C
									temperature_1 = (temperature_1 - 32)*0.5555556f;
								}													
								if(temperature_1_units==0 && degrees_unit==1)
								{
									//From C to F
									temperature_1 =  temperature_1*1.8f + 32;
								}		
							}
						}				
						
						// Weight is stored in tenths: raw 652 gives 65.2.
						weight_1       = ALLMiniWoDiery.get(0).getWeight()/10.0f;
						int weight_1_units = ALLMiniWoDiery.get(0).getWeightUnit();
						if(weight_1_units == 100)//System
							weight_1_units = system_weight_unit;
						// Weight unit codes follow the same pattern as the other units. A unit-1
						// value is multiplied by 2.2046225 to show in unit 0, and a unit-0 value
						// by 0.45359236 to show in unit 1. Example: 60.0 in unit 1 shows as 132.28
						// in unit 0. Any other pair of codes leaves the value as stored.
						if(weight_1_units != weight_unit)
						{
							if(weight_1_units==1 && weight_unit==0)
							{
								weight_1 = weight_1*2.2046225f;
							}													
							if(weight_1_units==0 && weight_unit==1)
							{
								weight_1 =  weight_1*0.45359236f;
							}		
						}
						
						// Lengths are stored in tenths: raw 705 gives 70.5.
						waist_1       = ALLMiniWoDiery.get(0).getWaist()/10.0f;
						int waist_1_units = ALLMiniWoDiery.get(0).getLengthWaistUnit();
						if(waist_1_units == 100)//System
							waist_1_units = system_length_unit;
						// 0.39370078 is 1/2.54, so the two branches undo each other. Example: 70.0
						// cm becomes 27.56 in, and 27.56 in becomes 70.0 cm.
						if(waist_1_units != length_unit)
						{
							if(waist_1_units==1 && length_unit==0)
							{
								//IN -> CM
								waist_1 = waist_1*2.54f;
							}													
							if(waist_1_units==0 && length_unit==1)
							{
								//CM -> IN
								waist_1 =  waist_1*0.39370078f;
							}		
						}
						
						chest_1       = ALLMiniWoDiery.get(0).getChest()/10.0f;
						int chest_1_units = ALLMiniWoDiery.get(0).getLengthChestUnit();
						if(chest_1_units == 100)//System
							chest_1_units = system_length_unit;
						if(chest_1_units != length_unit)
						{
							if(chest_1_units==1 && length_unit==0)
							{
								//IN -> CM
								chest_1 = chest_1*2.54f;
							}													
							if(chest_1_units==0 && length_unit==1)
							{
								//CM -> IN
								chest_1 =  chest_1*0.39370078f;
							}		
						}
						
						hip_1         = ALLMiniWoDiery.get(0).getHip()/10.0f;
						int hip_1_units = ALLMiniWoDiery.get(0).getLengthHipUnit();
						if(hip_1_units == 100)//System
							hip_1_units = system_length_unit;
						if(hip_1_units != length_unit)
						{
							if(hip_1_units==1 && length_unit==0)
							{
								//IN -> CM
								hip_1 = hip_1*2.54f;
							}													
							if(hip_1_units==0 && length_unit==1)
							{
								//CM -> IN
								hip_1 =  hip_1*0.39370078f;
							}		
						}
						
						
					}
					// The list is emptied and the reference dropped before the variable is reused
					// for the next day's query.
					ALLMiniWoDiery.clear();
					ALLMiniWoDiery = null;
				}
				
				
				//***************************
				currentCal.add(Calendar.DAY_OF_YEAR, -1);//Третий день
				// currentCal keeps moving back one day per block, so the blocks must run in this
				// order. This block reads two days before the selected date, and its values are
				// drawn at x = 5*delta_w.
				ty = currentCal.get(Calendar.YEAR);
	        	tm = currentCal.get(Calendar.MONTH);
	        	td = currentCal.get(Calendar.DAY_OF_MONTH);
				
	        	//DATA for charts
				ALLMiniWoDiery = ManController.readALLWoDieryForDay(this, td, tm, ty);
				
				// These must start at 0, because 0 is the "no reading" marker tested by the min
				// search and by every path branch.
				float temperature_2 = 0;
				float weight_2 = 0;
				float waist_2 = 0;
				float chest_2 = 0;
				float hip_2 = 0;
				
				if(ALLMiniWoDiery!=null)
				{
					if(ALLMiniWoDiery.size()>0) 
					{
						temperature_2 = ALLMiniWoDiery.get(0).getTemp();
						int temperature_2_units = ALLMiniWoDiery.get(0).getTempUnit();
						if(temperature_2_units == 100)//System
							temperature_2_units = system_degrees_unit;
						float temperature_2_divider = 10;
						if(temperature_2 > 1000) temperature_2_divider = 10000;
						
						temperature_2 = temperature_2/temperature_2_divider;
						if(temperature_2!=0)
						{
							if(temperature_2_units != degrees_unit)
							{
								if(temperature_2_units==1 && degrees_unit==0)
								{
									//from F to C
									temperature_2 = (temperature_2 - 32)*0.5555556f;
								}													
								if(temperature_2_units==0 && degrees_unit==1)
								{
									//From C to F
									temperature_2 =  temperature_2*1.8f + 32;
								}		
							}
						}						
						
						weight_2       = ALLMiniWoDiery.get(0).getWeight()/10.0f;
						int weight_2_units = ALLMiniWoDiery.get(0).getWeightUnit();
						if(weight_2_units == 100)//System
							weight_2_units = system_weight_unit;
						if(weight_2_units != weight_unit)
						{
							if(weight_2_units==1 && weight_unit==0)
							{
								weight_2 = weight_2*2.2046225f;
							}													
							if(weight_2_units==0 && weight_unit==1)
							{
								weight_2 =  weight_2*0.45359236f;
							}		
						}
						
						waist_2       = ALLMiniWoDiery.get(0).getWaist()/10.0f;
						int waist_2_units = ALLMiniWoDiery.get(0).getLengthWaistUnit();
						if(waist_2_units == 100)//System
							waist_2_units = system_length_unit;
						if(waist_2_units != length_unit)
						{
							if(waist_2_units==1 && length_unit==0)
							{
								//IN -> CM
								waist_2 = waist_2*2.54f;
							}													
							if(waist_2_units==0 && length_unit==1)
							{
								//CM -> IN
								waist_2 =  waist_2*0.39370078f;
							}		
						}
						
						chest_2       = ALLMiniWoDiery.get(0).getChest()/10.0f;
						int chest_2_units = ALLMiniWoDiery.get(0).getLengthChestUnit();
						if(chest_2_units == 100)//System
							chest_2_units = system_length_unit;
						if(chest_2_units != length_unit)
						{
							if(chest_2_units==1 && length_unit==0)
							{
								//IN -> CM
								chest_2 = chest_2*2.54f;
							}													
							if(chest_2_units==0 && length_unit==1)
							{
								//CM -> IN
								chest_2 =  chest_2*0.39370078f;
							}		
						}
						
						hip_2         = ALLMiniWoDiery.get(0).getHip()/10.0f;
						int hip_2_units = ALLMiniWoDiery.get(0).getLengthHipUnit();
						if(hip_2_units == 100)//System
							hip_2_units = system_length_unit;
						if(hip_2_units != length_unit)
						{
							if(hip_2_units==1 && length_unit==0)
							{
								//IN -> CM
								hip_2 = hip_2*2.54f;
							}													
							if(hip_2_units==0 && length_unit==1)
							{
								//CM -> IN
								hip_2 =  hip_2*0.39370078f;
							}		
						}										
					}
					ALLMiniWoDiery.clear();
					ALLMiniWoDiery = null;
				}				
				
				
				
				//***************************
				currentCal.add(Calendar.DAY_OF_YEAR, -1);//Четвертый день
				// Three days before the selected date; these values are drawn at x = 4*delta_w.
				ty = currentCal.get(Calendar.YEAR);
	        	tm = currentCal.get(Calendar.MONTH);
	        	td = currentCal.get(Calendar.DAY_OF_MONTH);
				
	        	//DATA for charts
				ALLMiniWoDiery = ManController.readALLWoDieryForDay(this, td, tm, ty);
				
				float temperature_3 = 0;
				float weight_3 = 0;
				float waist_3 = 0;
				float chest_3 = 0;
				float hip_3 = 0;
				
				if(ALLMiniWoDiery!=null)
				{
					if(ALLMiniWoDiery.size()>0) 
					{
						temperature_3 = ALLMiniWoDiery.get(0).getTemp();
						int temperature_3_units = ALLMiniWoDiery.get(0).getTempUnit();
						if(temperature_3_units == 100)//System
							temperature_3_units = system_degrees_unit;
						float temperature_3_divider = 10;
						if(temperature_3 > 1000) temperature_3_divider = 10000;
						
						temperature_3 = temperature_3/temperature_3_divider;
						if(temperature_3!=0)
						{
							if(temperature_3_units != degrees_unit)
							{
								if(temperature_3_units==1 && degrees_unit==0)
								{
									//from F to C
									temperature_3 = (temperature_3 - 32)*0.5555556f;
								}													
								if(temperature_3_units==0 && degrees_unit==1)
								{
									//From C to F
									temperature_3 =  temperature_3*1.8f + 32;
								}		
							}
						}						
						
						weight_3       = ALLMiniWoDiery.get(0).getWeight()/10.0f;
						int weight_3_units = ALLMiniWoDiery.get(0).getWeightUnit();
						if(weight_3_units == 100)//System
							weight_3_units = system_weight_unit;
						if(weight_3_units != weight_unit)
						{
							if(weight_3_units==1 && weight_unit==0)
							{
								weight_3 = weight_3*2.2046225f;
							}													
							if(weight_3_units==0 && weight_unit==1)
							{
								weight_3 =  weight_3*0.45359236f;
							}		
						}
						
						waist_3       = ALLMiniWoDiery.get(0).getWaist()/10.0f;
						int waist_3_units = ALLMiniWoDiery.get(0).getLengthWaistUnit();
						if(waist_3_units == 100)//System
							waist_3_units = system_length_unit;
						if(waist_3_units != length_unit)
						{
							if(waist_3_units==1 && length_unit==0)
							{
								//IN -> CM
								waist_3 = waist_3*2.54f;
							}													
							if(waist_3_units==0 && length_unit==1)
							{
								//CM -> IN
								waist_3 =  waist_3*0.39370078f;
							}		
						}
						
						chest_3       = ALLMiniWoDiery.get(0).getChest()/10.0f;
						int chest_3_units = ALLMiniWoDiery.get(0).getLengthChestUnit();
						if(chest_3_units == 100)//System
							chest_3_units = system_length_unit;
						if(chest_3_units != length_unit)
						{
							if(chest_3_units==1 && length_unit==0)
							{
								//IN -> CM
								chest_3 = chest_3*2.54f;
							}													
							if(chest_3_units==0 && length_unit==1)
							{
								//CM -> IN
								chest_3 =  chest_3*0.39370078f;
							}		
						}
						
						hip_3         = ALLMiniWoDiery.get(0).getHip()/10.0f;
						int hip_3_units = ALLMiniWoDiery.get(0).getLengthHipUnit();
						if(hip_3_units == 100)//System
							hip_3_units = system_length_unit;
						if(hip_3_units != length_unit)
						{
							if(hip_3_units==1 && length_unit==0)
							{
								//IN -> CM
								hip_3 = hip_3*2.54f;
							}													
							if(hip_3_units==0 && length_unit==1)
							{
								//CM -> IN
								hip_3 =  hip_3*0.39370078f;
							}		
						}
						
						
					}
					ALLMiniWoDiery.clear();
					ALLMiniWoDiery = null;
				}
				
				
				//***************************
				currentCal.add(Calendar.DAY_OF_YEAR, -1);//Пятый день
				// Four days before the selected date; these values are drawn at x = 3*delta_w.
				ty = currentCal.get(Calendar.YEAR);
	        	tm = currentCal.get(Calendar.MONTH);
	        	td = currentCal.get(Calendar.DAY_OF_MONTH);
				
	        	//DATA for charts
				ALLMiniWoDiery = ManController.readALLWoDieryForDay(this, td, tm, ty);
				
				float temperature_4 = 0;
				float weight_4 = 0;
				float waist_4 = 0;
				float chest_4 = 0;
				float hip_4 = 0;
				
				if(ALLMiniWoDiery!=null)
				{
					if(ALLMiniWoDiery.size()>0) 
					{
						temperature_4 = ALLMiniWoDiery.get(0).getTemp();
						int temperature_4_units = ALLMiniWoDiery.get(0).getTempUnit();
						if(temperature_4_units == 100)//System
							temperature_4_units = system_degrees_unit;
						float temperature_4_divider = 10;
						if(temperature_4 > 1000) temperature_4_divider = 10000;
						
						temperature_4 = temperature_4/temperature_4_divider;
						if(temperature_4!=0)
						{
							if(temperature_4_units != degrees_unit)
							{
								if(temperature_4_units==1 && degrees_unit==0)
								{
									//from F to C
									temperature_4 = (temperature_4 - 32)*0.5555556f;
								}													
								if(temperature_4_units==0 && degrees_unit==1)
								{
									//From C to F
									temperature_4 =  temperature_4*1.8f + 32;
								}		
							}
						}						
						
						weight_4       = ALLMiniWoDiery.get(0).getWeight()/10.0f;
						int weight_4_units = ALLMiniWoDiery.get(0).getWeightUnit();
						if(weight_4_units == 100)//System
							weight_4_units = system_weight_unit;
						if(weight_4_units != weight_unit)
						{
							if(weight_4_units==1 && weight_unit==0)
							{
								weight_4 = weight_4*2.2046225f;
							}													
							if(weight_4_units==0 && weight_unit==1)
							{
								weight_4 =  weight_4*0.45359236f;
							}		
						}
						
						waist_4       = ALLMiniWoDiery.get(0).getWaist()/10.0f;
						int waist_4_units = ALLMiniWoDiery.get(0).getLengthWaistUnit();
						if(waist_4_units == 100)//System
							waist_4_units = system_length_unit;
						if(waist_4_units != length_unit)
						{
							if(waist_4_units==1 && length_unit==0)
							{
								//IN -> CM
								waist_4 = waist_4*2.54f;
							}													
							if(waist_4_units==0 && length_unit==1)
							{
								//CM -> IN
								waist_4 =  waist_4*0.39370078f;
							}		
						}
						
						chest_4       = ALLMiniWoDiery.get(0).getChest()/10.0f;
						int chest_4_units = ALLMiniWoDiery.get(0).getLengthChestUnit();
						if(chest_4_units == 100)//System
							chest_4_units = system_length_unit;
						if(chest_4_units != length_unit)
						{
							if(chest_4_units==1 && length_unit==0)
							{
								//IN -> CM
								chest_4 = chest_4*2.54f;
							}													
							if(chest_4_units==0 && length_unit==1)
							{
								//CM -> IN
								chest_4 =  chest_4*0.39370078f;
							}		
						}
						
						hip_4         = ALLMiniWoDiery.get(0).getHip()/10.0f;
						int hip_4_units = ALLMiniWoDiery.get(0).getLengthHipUnit();
						if(hip_4_units == 100)//System
							hip_4_units = system_length_unit;
						if(hip_4_units != length_unit)
						{
							if(hip_4_units==1 && length_unit==0)
							{
								//IN -> CM
								hip_4 = hip_4*2.54f;
							}													
							if(hip_4_units==0 && length_unit==1)
							{
								//CM -> IN
								hip_4 =  hip_4*0.39370078f;
							}		
						}										
					}
					ALLMiniWoDiery.clear();
					ALLMiniWoDiery = null;
				}
				
				
				
				//***************************
				currentCal.add(Calendar.DAY_OF_YEAR, -1);//Шестой день
				// Five days before the selected date; these values are drawn at x = 2*delta_w.
				ty = currentCal.get(Calendar.YEAR);
	        	tm = currentCal.get(Calendar.MONTH);
	        	td = currentCal.get(Calendar.DAY_OF_MONTH);
				
	        	//DATA for charts
				ALLMiniWoDiery = ManController.readALLWoDieryForDay(this, td, tm, ty);
				
				float temperature_5 = 0;
				float weight_5 = 0;
				float waist_5 = 0;
				float chest_5 = 0;
				float hip_5 = 0;
				
				if(ALLMiniWoDiery!=null)
				{
					if(ALLMiniWoDiery.size()>0) 
					{
						temperature_5 = ALLMiniWoDiery.get(0).getTemp();
						int temperature_5_units = ALLMiniWoDiery.get(0).getTempUnit();
						if(temperature_5_units == 100)//System
							temperature_5_units = system_degrees_unit;
						float temperature_5_divider = 10;
						if(temperature_5 > 1000) temperature_5_divider = 10000;
						
						temperature_5 = temperature_5/temperature_5_divider;
						if(temperature_5!=0)
						{
							if(temperature_5_units != degrees_unit)
							{
								if(temperature_5_units==1 && degrees_unit==0)
								{
									//from F to C
									temperature_5 = (temperature_5 - 32)*0.5555556f;
								}													
								if(temperature_5_units==0 && degrees_unit==1)
								{
									//From C to F
									temperature_5 =  temperature_5*1.8f + 32;
								}		
							}
						}						
						
						weight_5       = ALLMiniWoDiery.get(0).getWeight()/10.0f;
						int weight_5_units = ALLMiniWoDiery.get(0).getWeightUnit();
						if(weight_5_units == 100)//System
							weight_5_units = system_weight_unit;
						if(weight_5_units != weight_unit)
						{
							if(weight_5_units==1 && weight_unit==0)
							{
								weight_5 = weight_5*2.2046225f;
							}													
							if(weight_5_units==0 && weight_unit==1)
							{
								weight_5 =  weight_5*0.45359236f;
							}		
						}
						
						waist_5       = ALLMiniWoDiery.get(0).getWaist()/10.0f;
						int waist_5_units = ALLMiniWoDiery.get(0).getLengthWaistUnit();
						if(waist_5_units == 100)//System
							waist_5_units = system_length_unit;
						if(waist_5_units != length_unit)
						{
							if(waist_5_units==1 && length_unit==0)
							{
								//IN -> CM
								waist_5 = waist_5*2.54f;
							}													
							if(waist_5_units==0 && length_unit==1)
							{
								//CM -> IN
								waist_5 =  waist_5*0.39370078f;
							}		
						}
						
						chest_5       = ALLMiniWoDiery.get(0).getChest()/10.0f;
						int chest_5_units = ALLMiniWoDiery.get(0).getLengthChestUnit();
						if(chest_5_units == 100)//System
							chest_5_units = system_length_unit;
						if(chest_5_units != length_unit)
						{
							if(chest_5_units==1 && length_unit==0)
							{
								//IN -> CM
								chest_5 = chest_5*2.54f;
							}													
							if(chest_5_units==0 && length_unit==1)
							{
								//CM -> IN
								chest_5 =  chest_5*0.39370078f;
							}		
						}
						
						hip_5         = ALLMiniWoDiery.get(0).getHip()/10.0f;
						int hip_5_units = ALLMiniWoDiery.get(0).getLengthHipUnit();
						if(hip_5_units == 100)//System
							hip_5_units = system_length_unit;
						if(hip_5_units != length_unit)
						{
							if(hip_5_units==1 && length_unit==0)
							{
								//IN -> CM
								hip_5 = hip_5*2.54f;
							}													
							if(hip_5_units==0 && length_unit==1)
							{
								//CM -> IN
								hip_5 =  hip_5*0.39370078f;
							}		
						}
						
						
					}
					ALLMiniWoDiery.clear();
					ALLMiniWoDiery = null;
				}
				
				
				//***************************
				currentCal.add(Calendar.DAY_OF_YEAR, -1);//Седьмой день
				// Six days before the selected date; these values are drawn at x = delta_w.
				ty = currentCal.get(Calendar.YEAR);
	        	tm = currentCal.get(Calendar.MONTH);
	        	td = currentCal.get(Calendar.DAY_OF_MONTH);
				
	        	//DATA for charts
				ALLMiniWoDiery = ManController.readALLWoDieryForDay(this, td, tm, ty);
				
				float temperature_6 = 0;
				float weight_6 = 0;
				float waist_6 = 0;
				float chest_6 = 0;
				float hip_6 = 0;
				
				if(ALLMiniWoDiery!=null)
				{
					if(ALLMiniWoDiery.size()>0) 
					{
						temperature_6 = ALLMiniWoDiery.get(0).getTemp();
						int temperature_6_units = ALLMiniWoDiery.get(0).getTempUnit();
						if(temperature_6_units == 100)//System
							temperature_6_units = system_degrees_unit;
						float temperature_6_divider = 10;
						if(temperature_6 > 1000) temperature_6_divider = 10000;
						
						temperature_6 = temperature_6/temperature_6_divider;
						if(temperature_6!=0)
						{
							if(temperature_6_units != degrees_unit)
							{
								if(temperature_6_units==1 && degrees_unit==0)
								{
									//from F to C
									temperature_6 = (temperature_6 - 32)*0.5555556f;
								}													
								if(temperature_6_units==0 && degrees_unit==1)
								{
									//From C to F
									temperature_6 =  temperature_6*1.8f + 32;
								}		
							}
						}						
						
						weight_6       = ALLMiniWoDiery.get(0).getWeight()/10.0f;
						int weight_6_units = ALLMiniWoDiery.get(0).getWeightUnit();
						if(weight_6_units == 100)//System
							weight_6_units = system_weight_unit;
						if(weight_6_units != weight_unit)
						{
							if(weight_6_units==1 && weight_unit==0)
							{
								weight_6 = weight_6*2.2046225f;
							}													
							if(weight_6_units==0 && weight_unit==1)
							{
								weight_6 =  weight_6*0.45359236f;
							}		
						}
						
						waist_6       = ALLMiniWoDiery.get(0).getWaist()/10.0f;
						int waist_6_units = ALLMiniWoDiery.get(0).getLengthWaistUnit();
						if(waist_6_units == 100)//System
							waist_6_units = system_length_unit;
						if(waist_6_units != length_unit)
						{
							if(waist_6_units==1 && length_unit==0)
							{
								//IN -> CM
								waist_6 = waist_6*2.54f;
							}													
							if(waist_6_units==0 && length_unit==1)
							{
								//CM -> IN
								waist_6 =  waist_6*0.39370078f;
							}		
						}
						
						chest_6       = ALLMiniWoDiery.get(0).getChest()/10.0f;
						int chest_6_units = ALLMiniWoDiery.get(0).getLengthChestUnit();
						if(chest_6_units == 100)//System
							chest_6_units = system_length_unit;
						if(chest_6_units != length_unit)
						{
							if(chest_6_units==1 && length_unit==0)
							{
								//IN -> CM
								chest_6 = chest_6*2.54f;
							}													
							if(chest_6_units==0 && length_unit==1)
							{
								//CM -> IN
								chest_6 =  chest_6*0.39370078f;
							}		
						}
						
						hip_6         = ALLMiniWoDiery.get(0).getHip()/10.0f;
						int hip_6_units = ALLMiniWoDiery.get(0).getLengthHipUnit();
						if(hip_6_units == 100)//System
							hip_6_units = system_length_unit;
						if(hip_6_units != length_unit)
						{
							if(hip_6_units==1 && length_unit==0)
							{
								//IN -> CM
								hip_6 = hip_6*2.54f;
							}													
							if(hip_6_units==0 && length_unit==1)
							{
								//CM -> IN
								hip_6 =  hip_6*0.39370078f;
							}		
						}										
					}
					ALLMiniWoDiery.clear();
					ALLMiniWoDiery = null;
				}
				
				
				
				//***************************
				currentCal.add(Calendar.DAY_OF_YEAR, -1);//Восьмой день
				// Seven days before the selected date, the oldest sample. It is drawn at x = 0,
				// the left edge.
				ty = currentCal.get(Calendar.YEAR);
	        	tm = currentCal.get(Calendar.MONTH);
	        	td = currentCal.get(Calendar.DAY_OF_MONTH);
				
	        	//DATA for charts
				ALLMiniWoDiery = ManController.readALLWoDieryForDay(this, td, tm, ty);
				
				float temperature_7 = 0;
				float weight_7 = 0;
				float waist_7 = 0;
				float chest_7 = 0;
				float hip_7 = 0;
				
				if(ALLMiniWoDiery!=null)
				{
					if(ALLMiniWoDiery.size()>0) 
					{
						temperature_7 = ALLMiniWoDiery.get(0).getTemp();
						int temperature_7_units = ALLMiniWoDiery.get(0).getTempUnit();
						if(temperature_7_units == 100)//System
							temperature_7_units = system_degrees_unit;
						float temperature_7_divider = 10;
						if(temperature_7 > 1000) temperature_7_divider = 10000;
						
						temperature_7 = temperature_7/temperature_7_divider;
						if(temperature_7!=0)
						{
							if(temperature_7_units != degrees_unit)
							{
								if(temperature_7_units==1 && degrees_unit==0)
								{
									//from F to C
									temperature_7 = (temperature_7 - 32)*0.5555556f;
								}													
								if(temperature_7_units==0 && degrees_unit==1)
								{
									//From C to F
									temperature_7 =  temperature_7*1.8f + 32;
								}		
							}
						}						
						
						weight_7       = ALLMiniWoDiery.get(0).getWeight()/10.0f;
						int weight_7_units = ALLMiniWoDiery.get(0).getWeightUnit();
						if(weight_7_units == 100)//System
							weight_7_units = system_weight_unit;
						if(weight_7_units != weight_unit)
						{
							if(weight_7_units==1 && weight_unit==0)
							{
								weight_7 = weight_7*2.2046225f;
							}													
							if(weight_7_units==0 && weight_unit==1)
							{
								weight_7 =  weight_7*0.45359236f;
							}		
						}
						
						waist_7       = ALLMiniWoDiery.get(0).getWaist()/10.0f;
						int waist_7_units = ALLMiniWoDiery.get(0).getLengthWaistUnit();
						if(waist_7_units == 100)//System
							waist_7_units = system_length_unit;
						if(waist_7_units != length_unit)
						{
							if(waist_7_units==1 && length_unit==0)
							{
								//IN -> CM
								waist_7 = waist_7*2.54f;
							}													
							if(waist_7_units==0 && length_unit==1)
							{
								//CM -> IN
								waist_7 =  waist_7*0.39370078f;
							}		
						}
						
						chest_7       = ALLMiniWoDiery.get(0).getChest()/10.0f;
						int chest_7_units = ALLMiniWoDiery.get(0).getLengthChestUnit();
						if(chest_7_units == 100)//System
							chest_7_units = system_length_unit;
						if(chest_7_units != length_unit)
						{
							if(chest_7_units==1 && length_unit==0)
							{
								//IN -> CM
								chest_7 = chest_7*2.54f;
							}													
							if(chest_7_units==0 && length_unit==1)
							{
								//CM -> IN
								chest_7 =  chest_7*0.39370078f;
							}		
						}
						
						hip_7         = ALLMiniWoDiery.get(0).getHip()/10.0f;
						int hip_7_units = ALLMiniWoDiery.get(0).getLengthHipUnit();
						if(hip_7_units == 100)//System
							hip_7_units = system_length_unit;
						if(hip_7_units != length_unit)
						{
							if(hip_7_units==1 && length_unit==0)
							{
								//IN -> CM
								hip_7 = hip_7*2.54f;
							}													
							if(hip_7_units==0 && length_unit==1)
							{
								//CM -> IN
								hip_7 =  hip_7*0.39370078f;
							}		
						}										
					}
					ALLMiniWoDiery.clear();
					ALLMiniWoDiery = null;
				}
				
				//******************END DATA********************************************************************
				
				float delta_w = width_total/7;//width of column
				
				float max_for_temp = -100000;
				float min_for_temp = 100000;
				// Zero means no reading for that day, so only positive values can lower the
				// minimum. Otherwise a missing day would pull the scale down to 0 and flatten the
				// line.
				if(temperature_1>0 && temperature_1<min_for_temp)
					min_for_temp = temperature_1;
				if(temperature_2>0 && temperature_2<min_for_temp)
					min_for_temp = temperature_2;
				if(temperature_3>0 && temperature_3<min_for_temp)
					min_for_temp = temperature_3;
				if(temperature_4>0 && temperature_4<min_for_temp)
					min_for_temp = temperature_4;
				if(temperature_5>0 && temperature_5<min_for_temp)
					min_for_temp = temperature_5;
				if(temperature_6>0 && temperature_6<min_for_temp)
					min_for_temp = temperature_6;
				if(temperature_7>0 && temperature_7<min_for_temp)
					min_for_temp = temperature_7;
					
				// The -100000 start value is overwritten here: the maximum is taken over all seven
				// days, zeros included. Any positive reading therefore decides it.
				max_for_temp = Math.max(temperature_1, temperature_2);				
				max_for_temp = Math.max(max_for_temp, temperature_3);
				max_for_temp = Math.max(max_for_temp, temperature_4);
				max_for_temp = Math.max(max_for_temp, temperature_5);
				max_for_temp = Math.max(max_for_temp, temperature_6);
				max_for_temp = Math.max(max_for_temp, temperature_7);
				
				// Maps the value range onto the chart height, so y = (max - value) * delta_h puts
				// the highest reading at y = 0 (top) and the lowest at y = chart_height (bottom).
				// Example: chart_height 100, max 37.0, min 36.0 gives delta_h 100, and a reading
				// of 36.5 is drawn at y = 50.
				float delta_h = (chart_height)/(max_for_temp-min_for_temp);
				
				float max_for_weight = -100000;
				float min_for_weight = 100000;
				if(weight_1>0 && weight_1<min_for_weight)
					min_for_weight = weight_1;
				if(weight_2>0 && weight_2<min_for_weight)
					min_for_weight = weight_2;
				if(weight_3>0 && weight_3<min_for_weight)
					min_for_weight = weight_3;
				if(weight_4>0 && weight_4<min_for_weight)
					min_for_weight = weight_4;
				if(weight_5>0 && weight_5<min_for_weight)
					min_for_weight = weight_5;
				if(weight_6>0 && weight_6<min_for_weight)
					min_for_weight = weight_6;
				if(weight_7>0 && weight_7<min_for_weight)
					min_for_weight = weight_7;
					
				max_for_weight = Math.max(weight_1, weight_2);
				
				max_for_weight = Math.max(max_for_weight, weight_3);
				max_for_weight = Math.max(max_for_weight, weight_4);
				max_for_weight = Math.max(max_for_weight, weight_5);
				max_for_weight = Math.max(max_for_weight, weight_6);
				max_for_weight = Math.max(max_for_weight, weight_7);
				
				// Weight scale, using the same y = (max - value) * scale mapping as the
				// temperature chart.
				float delta_h_w = (chart_height)/(max_for_weight-min_for_weight);
				
				float max_for_waist = -100000;
				float min_for_waist = 100000;
				if(waist_1>0 && waist_1<min_for_waist)
					min_for_waist = waist_1;
				if(waist_2>0 && waist_2<min_for_waist)
					min_for_waist = waist_2;
				if(waist_3>0 && waist_3<min_for_waist)
					min_for_waist = waist_3;
				if(waist_4>0 && waist_4<min_for_waist)
					min_for_waist = waist_4;
				if(waist_5>0 && waist_5<min_for_waist)
					min_for_waist = waist_5;
				if(waist_6>0 && waist_6<min_for_waist)
					min_for_waist = waist_6;
				if(waist_7>0 && waist_7<min_for_waist)
					min_for_waist = waist_7;
					
				max_for_waist = Math.max(waist_1, waist_2);
				
				max_for_waist = Math.max(max_for_waist, waist_3);
				max_for_waist = Math.max(max_for_waist, waist_4);
				max_for_waist = Math.max(max_for_waist, waist_5);
				max_for_waist = Math.max(max_for_waist, waist_6);
				max_for_waist = Math.max(max_for_waist, waist_7);
				
				// Waist scale, with the same mapping.
				float delta_h_wa = (chart_height)/(max_for_waist-min_for_waist);
				
				float max_for_chest = -100000;
				float min_for_chest = 100000;
				if(chest_1>0 && chest_1<min_for_chest)
					min_for_chest = chest_1;
				if(chest_2>0 && chest_2<min_for_chest)
					min_for_chest = chest_2;
				if(chest_3>0 && chest_3<min_for_chest)
					min_for_chest = chest_3;
				if(chest_4>0 && chest_4<min_for_chest)
					min_for_chest = chest_4;
				if(chest_5>0 && chest_5<min_for_chest)
					min_for_chest = chest_5;
				if(chest_6>0 && chest_6<min_for_chest)
					min_for_chest = chest_6;
				if(chest_7>0 && chest_7<min_for_chest)
					min_for_chest = chest_7;
					
				max_for_chest = Math.max(chest_1, chest_2);
				
				max_for_chest = Math.max(max_for_chest, chest_3);
				max_for_chest = Math.max(max_for_chest, chest_4);
				max_for_chest = Math.max(max_for_chest, chest_5);
				max_for_chest = Math.max(max_for_chest, chest_6);
				max_for_chest = Math.max(max_for_chest, chest_7);
				
				
				// Chest scale, with the same mapping.
				float delta_h_c = (chart_height)/(max_for_chest-min_for_chest);
				
				float max_for_hip = -100000;
				float min_for_hip = 100000;
				if(hip_1>0 && hip_1<min_for_hip)
					min_for_hip = hip_1;
				if(hip_2>0 && hip_2<min_for_hip)
					min_for_hip = hip_2;
				if(hip_3>0 && hip_3<min_for_hip)
					min_for_hip = hip_3;
				if(hip_4>0 && hip_4<min_for_hip)
					min_for_hip = hip_4;
				if(hip_5>0 && hip_5<min_for_hip)
					min_for_hip = hip_5;
				if(hip_6>0 && hip_6<min_for_hip)
					min_for_hip = hip_6;
				if(hip_7>0 && hip_7<min_for_hip)
					min_for_hip = hip_7;
					
				max_for_hip = Math.max(hip_1, hip_2);
				
				max_for_hip = Math.max(max_for_hip, hip_3);
				max_for_hip = Math.max(max_for_hip, hip_4);
				max_for_hip = Math.max(max_for_hip, hip_5);
				max_for_hip = Math.max(max_for_hip, hip_6);
				max_for_hip = Math.max(max_for_hip, hip_7);
				
				// One Paint serves all five charts. A change here, such as the 10 px stroke,
				// alters every chart.
				Paint pcharts = new Paint();
			    pcharts.setColor(Color.WHITE);
			    pcharts.setStrokeWidth(10.0f);
			    pcharts.setDither(true); 
				pcharts.setStyle(Paint.Style.STROKE); 
				pcharts.setStrokeJoin(Paint.Join.ROUND); 
				pcharts.setStrokeCap(Paint.Cap.ROUND);
				
				// Hip scale, the same formula as delta_h. It must be computed before the hip path
				// below uses it.
				float delta_h_h = (chart_height)/(max_for_hip-min_for_hip);
				
				// The corner radius matches the 10 px stroke, so sharp turns between days show as
				// curves rather than spikes.
				pcharts.setPathEffect(new CornerPathEffect(10));// скругленность углов
				pcharts.setAntiAlias (true);
				
				// ARGB_8888 bitmaps start fully transparent, so only the white line shows over the
				// layout's own background.
				Bitmap bmp = Bitmap.createBitmap(width_total,chart_height,Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bmp);
						
				Path path = new Path();	
				// The path starts at the oldest day that has a non-zero reading and runs forward
				// in time to the right. Day 7, the earliest, sits at x = 0, and day 1, the day
				// before the selected date, sits at x = 6*delta_w. Later days with no reading are
				// skipped, so the line joins straight across the gap. If only temperature_1 is
				// non-zero, no branch matches, the path stays empty and the chart is blank.
				if(temperature_7!=0)
				{
					// delta_w comes from integer division: width_total / 7 with width_total = 240
					// gives 34, not 34.29. The last point sits at 6 * 34 = 204, leaving 36 px of
					// empty space to its right.
					path.moveTo(0,  (max_for_temp - temperature_7)*delta_h);//1
					
					if(temperature_6>0)
						path.lineTo(delta_w*1,  (max_for_temp - temperature_6)*delta_h);//2
					if(temperature_5>0)
						path.lineTo(delta_w*2,  (max_for_temp - temperature_5)*delta_h);//3
					if(temperature_4>0)
						path.lineTo(delta_w*3,  (max_for_temp - temperature_4)*delta_h);//4						
					if(temperature_3>0)
						path.lineTo(delta_w*4,  (max_for_temp - temperature_3)*delta_h);//5
					if(temperature_2>0)
						path.lineTo(delta_w*5,  (max_for_temp - temperature_2)*delta_h);//6
					if(temperature_1>0)
						path.lineTo(delta_w*6,  (max_for_temp - temperature_1)*delta_h);//7
				}
				else if(temperature_6!=0)
				{
					path.moveTo(delta_w*1,  (max_for_temp - temperature_6)*delta_h);//1
					if(temperature_5>0)
						path.lineTo(delta_w*2,  (max_for_temp - temperature_5)*delta_h);//2
					if(temperature_4>0)
						path.lineTo(delta_w*3,  (max_for_temp - temperature_4)*delta_h);//3
					if(temperature_3>0)
						path.lineTo(delta_w*4,  (max_for_temp - temperature_3)*delta_h);//4						
					if(temperature_2>0)
						path.lineTo(delta_w*5,  (max_for_temp - temperature_2)*delta_h);//5
					if(temperature_1>0)
						path.lineTo(delta_w*6,  (max_for_temp - temperature_1)*delta_h);//6
				}
				else if(temperature_5!=0)
				{
					path.moveTo(delta_w*2,  (max_for_temp - temperature_5)*delta_h);//1
					if(temperature_4>0)
						path.lineTo(delta_w*3,  (max_for_temp - temperature_4)*delta_h);//2
					if(temperature_3>0)
						path.lineTo(delta_w*4,  (max_for_temp - temperature_3)*delta_h);//3						
					if(temperature_2>0)
						path.lineTo(delta_w*5,  (max_for_temp - temperature_2)*delta_h);//4
					if(temperature_1>0)
						path.lineTo(delta_w*6,  (max_for_temp - temperature_1)*delta_h);//5
				}
				else if(temperature_4!=0)
				{
					path.moveTo(delta_w*3,  (max_for_temp - temperature_4)*delta_h);//1
					if(temperature_3>0)
						path.lineTo(delta_w*4,  (max_for_temp - temperature_3)*delta_h);//2						
					if(temperature_2>0)
						path.lineTo(delta_w*5,  (max_for_temp - temperature_2)*delta_h);//3
					if(temperature_1>0)
						path.lineTo(delta_w*6,  (max_for_temp - temperature_1)*delta_h);//4
				}
				else if(temperature_3!=0)
				{
					path.moveTo(delta_w*4,  (max_for_temp - temperature_3)*delta_h);//1						
					if(temperature_2>0)
						path.lineTo(delta_w*5,  (max_for_temp - temperature_2)*delta_h);//2
					if(temperature_1>0)
						path.lineTo(delta_w*6,  (max_for_temp - temperature_1)*delta_h);//3
				}
				else if(temperature_2!=0)
				{
					path.moveTo(delta_w*5,  (max_for_temp - temperature_2)*delta_h);//1
					if(temperature_1>0)
						path.lineTo(delta_w*6,  (max_for_temp - temperature_1)*delta_h);//2
				}
				
				
				// Each chart gets its own bitmap, canvas and path, and these become the view's
				// background. A redraw therefore replaces the chart instead of drawing over the
				// old one.
				canvas.drawPath(path, pcharts);					
				// The finished bitmap becomes the background of temp_chart. Any child views of
				// that layout draw on top of the line.
				temp_chart.setBackgroundDrawable(new BitmapDrawable(bmp));
				
				
				Bitmap bmpw = Bitmap.createBitmap(width_total,chart_height,Bitmap.Config.ARGB_8888);
				Canvas canvasw = new Canvas(bmpw);
						
				Path pathw = new Path();	
				// Same layout as the temperature path: the oldest non-zero day starts the line at
				// its own x position. A weight only on the day before the selected date draws
				// nothing.
				if(weight_7!=0)
				{
					pathw.moveTo(0,  (max_for_weight - weight_7)*delta_h_w);//1
					
					if(weight_6>0)
						pathw.lineTo(delta_w*1,  (max_for_weight - weight_6)*delta_h_w);//2
					if(weight_5>0)
						pathw.lineTo(delta_w*2,  (max_for_weight - weight_5)*delta_h_w);//3
					if(weight_4>0)
						pathw.lineTo(delta_w*3,  (max_for_weight - weight_4)*delta_h_w);//4						
					if(weight_3>0)
						pathw.lineTo(delta_w*4,  (max_for_weight - weight_3)*delta_h_w);//5
					if(weight_2>0)
						pathw.lineTo(delta_w*5,  (max_for_weight - weight_2)*delta_h_w);//6
					if(weight_1>0)
						pathw.lineTo(delta_w*6,  (max_for_weight - weight_1)*delta_h_w);//7
				}
				else if(weight_6!=0)
				{
					pathw.moveTo(delta_w*1,  (max_for_weight - weight_6)*delta_h_w);//1
					if(weight_5>0)
						pathw.lineTo(delta_w*2,  (max_for_weight - weight_5)*delta_h_w);//2
					if(weight_4>0)
						pathw.lineTo(delta_w*3,  (max_for_weight - weight_4)*delta_h_w);//3
					if(weight_3>0)
						pathw.lineTo(delta_w*4,  (max_for_weight - weight_3)*delta_h_w);//4						
					if(weight_2>0)
						pathw.lineTo(delta_w*5,  (max_for_weight - weight_2)*delta_h_w);//5
					if(weight_1>0)
						pathw.lineTo(delta_w*6,  (max_for_weight - weight_1)*delta_h_w);//6
				}
				else if(weight_5!=0)
				{
					pathw.moveTo(delta_w*2,  (max_for_weight - weight_5)*delta_h_w);//1
					if(weight_4>0)
						pathw.lineTo(delta_w*3,  (max_for_weight - weight_4)*delta_h_w);//2
					if(weight_3>0)
						pathw.lineTo(delta_w*4,  (max_for_weight - weight_3)*delta_h_w);//3						
					if(weight_2>0)
						pathw.lineTo(delta_w*5,  (max_for_weight - weight_2)*delta_h_w);//4
					if(weight_1>0)
						pathw.lineTo(delta_w*6,  (max_for_weight - weight_1)*delta_h_w);//5
				}
				else if(weight_4!=0)
				{
					pathw.moveTo(delta_w*3,  (max_for_weight - weight_4)*delta_h_w);//1
					if(weight_3>0)
						pathw.lineTo(delta_w*4,  (max_for_weight - weight_3)*delta_h_w);//2						
					if(weight_2>0)
						pathw.lineTo(delta_w*5,  (max_for_weight - weight_2)*delta_h_w);//3
					if(weight_1>0)
						pathw.lineTo(delta_w*6,  (max_for_weight - weight_1)*delta_h_w);//4
				}
				else if(weight_3!=0)
				{
					pathw.moveTo(delta_w*4,  (max_for_weight - weight_3)*delta_h_w);//1						
					if(weight_2>0)
						pathw.lineTo(delta_w*5,  (max_for_weight - weight_2)*delta_h_w);//2
					if(weight_1>0)
						pathw.lineTo(delta_w*6,  (max_for_weight - weight_1)*delta_h_w);//3
				}
				else if(weight_2!=0)
				{
					pathw.moveTo(delta_w*5,  (max_for_weight - weight_2)*delta_h_w);//1
					if(weight_1>0)
						pathw.lineTo(delta_w*6,  (max_for_weight - weight_1)*delta_h_w);//2
				}
				
				
				canvasw.drawPath(pathw, pcharts);					
				weight_chart.setBackgroundDrawable(new BitmapDrawable(bmpw));
				
				
				Bitmap bmpwa = Bitmap.createBitmap(width_total,chart_height,Bitmap.Config.ARGB_8888);
				Canvas canvaswa = new Canvas(bmpwa);
						
				Path pathwa = new Path();	
				// Same start-at-oldest rule, applied to waist values.
				if(waist_7!=0)
				{
					pathwa.moveTo(0,  (max_for_waist - waist_7)*delta_h_wa);//1
					
					if(waist_6>0)
						pathwa.lineTo(delta_w*1,  (max_for_waist - waist_6)*delta_h_wa);//2
					if(waist_5>0)
						pathwa.lineTo(delta_w*2,  (max_for_waist - waist_5)*delta_h_wa);//3
					if(waist_4>0)
						pathwa.lineTo(delta_w*3,  (max_for_waist - waist_4)*delta_h_wa);//4						
					if(waist_3>0)
						pathwa.lineTo(delta_w*4,  (max_for_waist - waist_3)*delta_h_wa);//5
					if(waist_2>0)
						pathwa.lineTo(delta_w*5,  (max_for_waist - waist_2)*delta_h_wa);//6
					if(waist_1>0)
						pathwa.lineTo(delta_w*6,  (max_for_waist - waist_1)*delta_h_wa);//7
				}
				else if(waist_6!=0)
				{
					pathwa.moveTo(delta_w*1,  (max_for_waist - waist_6)*delta_h_wa);//1
					if(waist_5>0)
						pathwa.lineTo(delta_w*2,  (max_for_waist - waist_5)*delta_h_wa);//2
					if(waist_4>0)
						pathwa.lineTo(delta_w*3,  (max_for_waist - waist_4)*delta_h_wa);//3
					if(waist_3>0)
						pathwa.lineTo(delta_w*4,  (max_for_waist - waist_3)*delta_h_wa);//4						
					if(waist_2>0)
						pathwa.lineTo(delta_w*5,  (max_for_waist - waist_2)*delta_h_wa);//5
					if(waist_1>0)
						pathwa.lineTo(delta_w*6,  (max_for_waist - waist_1)*delta_h_wa);//6
				}
				else if(waist_5!=0)
				{
					pathwa.moveTo(delta_w*2,  (max_for_waist - waist_5)*delta_h_wa);//1
					if(waist_4>0)
						pathwa.lineTo(delta_w*3,  (max_for_waist - waist_4)*delta_h_wa);//2
					if(waist_3>0)
						pathwa.lineTo(delta_w*4,  (max_for_waist - waist_3)*delta_h_wa);//3						
					if(waist_2>0)
						pathwa.lineTo(delta_w*5,  (max_for_waist - waist_2)*delta_h_wa);//4
					if(waist_1>0)
						pathwa.lineTo(delta_w*6,  (max_for_waist - waist_1)*delta_h_wa);//5
				}
				else if(waist_4!=0)
				{
					pathwa.moveTo(delta_w*3,  (max_for_waist - waist_4)*delta_h_wa);//1
					if(waist_3>0)
						pathwa.lineTo(delta_w*4,  (max_for_waist - waist_3)*delta_h_wa);//2						
					if(waist_2>0)
						pathwa.lineTo(delta_w*5,  (max_for_waist - waist_2)*delta_h_wa);//3
					if(waist_1>0)
						pathwa.lineTo(delta_w*6,  (max_for_waist - waist_1)*delta_h_wa);//4
				}
				else if(waist_3!=0)
				{
					pathwa.moveTo(delta_w*4,  (max_for_waist - waist_3)*delta_h_wa);//1						
					if(waist_2>0)
						pathwa.lineTo(delta_w*5,  (max_for_waist - waist_2)*delta_h_wa);//2
					if(waist_1>0)
						pathwa.lineTo(delta_w*6,  (max_for_waist - waist_1)*delta_h_wa);//3
				}
				else if(waist_2!=0)
				{
					pathwa.moveTo(delta_w*5,  (max_for_waist - waist_2)*delta_h_wa);//1
					if(waist_1>0)
						pathwa.lineTo(delta_w*6,  (max_for_waist - waist_1)*delta_h_wa);//2
				}
				
				
				canvaswa.drawPath(pathwa, pcharts);					
				waist_chart.setBackgroundDrawable(new BitmapDrawable(bmpwa));
				
				
				Bitmap bmpc = Bitmap.createBitmap(width_total,chart_height,Bitmap.Config.ARGB_8888);
				Canvas canvasc = new Canvas(bmpc);
						
				Path pathc = new Path();	
				// Same start-at-oldest rule, applied to chest values.
				if(chest_7!=0)
				{
					pathc.moveTo(0,  (max_for_chest - chest_7)*delta_h_c);//1
					
					if(chest_6>0)
						pathc.lineTo(delta_w*1,  (max_for_chest - chest_6)*delta_h_c);//2
					if(chest_5>0)
						pathc.lineTo(delta_w*2,  (max_for_chest - chest_5)*delta_h_c);//3
					if(chest_4>0)
						pathc.lineTo(delta_w*3,  (max_for_chest - chest_4)*delta_h_c);//4						
					if(chest_3>0)
						pathc.lineTo(delta_w*4,  (max_for_chest - chest_3)*delta_h_c);//5
					if(chest_2>0)
						pathc.lineTo(delta_w*5,  (max_for_chest - chest_2)*delta_h_c);//6
					if(chest_1>0)
						pathc.lineTo(delta_w*6,  (max_for_chest - chest_1)*delta_h_c);//7
				}
				else if(chest_6!=0)
				{
					pathc.moveTo(delta_w*1,  (max_for_chest - chest_6)*delta_h_c);//1
					if(chest_5>0)
						pathc.lineTo(delta_w*2,  (max_for_chest - chest_5)*delta_h_c);//2
					if(chest_4>0)
						pathc.lineTo(delta_w*3,  (max_for_chest - chest_4)*delta_h_c);//3
					if(chest_3>0)
						pathc.lineTo(delta_w*4,  (max_for_chest - chest_3)*delta_h_c);//4						
					if(chest_2>0)
						pathc.lineTo(delta_w*5,  (max_for_chest - chest_2)*delta_h_c);//5
					if(chest_1>0)
						pathc.lineTo(delta_w*6,  (max_for_chest - chest_1)*delta_h_c);//6
				}
				else if(chest_5!=0)
				{
					pathc.moveTo(delta_w*2,  (max_for_chest - chest_5)*delta_h_c);//1
					if(chest_4>0)
						pathc.lineTo(delta_w*3,  (max_for_chest - chest_4)*delta_h_c);//2
					if(chest_3>0)
						pathc.lineTo(delta_w*4,  (max_for_chest - chest_3)*delta_h_c);//3						
					if(chest_2>0)
						pathc.lineTo(delta_w*5,  (max_for_chest - chest_2)*delta_h_c);//4
					if(chest_1>0)
						pathc.lineTo(delta_w*6,  (max_for_chest - chest_1)*delta_h_c);//5
				}
				else if(chest_4!=0)
				{
					pathc.moveTo(delta_w*3,  (max_for_chest - chest_4)*delta_h_c);//1
					if(chest_3>0)
						pathc.lineTo(delta_w*4,  (max_for_chest - chest_3)*delta_h_c);//2						
					if(chest_2>0)
						pathc.lineTo(delta_w*5,  (max_for_chest - chest_2)*delta_h_c);//3
					if(chest_1>0)
						pathc.lineTo(delta_w*6,  (max_for_chest - chest_1)*delta_h_c);//4
				}
				else if(chest_3!=0)
				{
					pathc.moveTo(delta_w*4,  (max_for_chest - chest_3)*delta_h_c);//1						
					if(chest_2>0)
						pathc.lineTo(delta_w*5,  (max_for_chest - chest_2)*delta_h_c);//2
					if(chest_1>0)
						pathc.lineTo(delta_w*6,  (max_for_chest - chest_1)*delta_h_c);//3
				}
				else if(chest_2!=0)
				{
					pathc.moveTo(delta_w*5,  (max_for_chest - chest_2)*delta_h_c);//1
					if(chest_1>0)
						pathc.lineTo(delta_w*6,  (max_for_chest - chest_1)*delta_h_c);//2
				}
				
				
				canvasc.drawPath(pathc, pcharts);					
				chest_chart.setBackgroundDrawable(new BitmapDrawable(bmpc));
				
				
				Bitmap bmpwh = Bitmap.createBitmap(width_total,chart_height,Bitmap.Config.ARGB_8888);
				Canvas canvaswh = new Canvas(bmpwh);
						
				Path pathwh = new Path();	
				// Same start-at-oldest rule, applied to hip values.
				if(hip_7!=0)
				{
					pathwh.moveTo(0,  (max_for_hip - hip_7)*delta_h_h);//1
					
					if(hip_6>0)
						pathwh.lineTo(delta_w*1,  (max_for_hip - hip_6)*delta_h_h);//2
					if(hip_5>0)
						pathwh.lineTo(delta_w*2,  (max_for_hip - hip_5)*delta_h_h);//3
					if(hip_4>0)
						pathwh.lineTo(delta_w*3,  (max_for_hip - hip_4)*delta_h_h);//4						
					if(hip_3>0)
						pathwh.lineTo(delta_w*4,  (max_for_hip - hip_3)*delta_h_h);//5
					if(hip_2>0)
						pathwh.lineTo(delta_w*5,  (max_for_hip - hip_2)*delta_h_h);//6
					if(hip_1>0)
						pathwh.lineTo(delta_w*6,  (max_for_hip - hip_1)*delta_h_h);//7
				}
				else if(hip_6!=0)
				{
					pathwh.moveTo(delta_w*1,  (max_for_hip - hip_6)*delta_h_h);//1
					if(hip_5>0)
						pathwh.lineTo(delta_w*2,  (max_for_hip - hip_5)*delta_h_h);//2
					if(hip_4>0)
						pathwh.lineTo(delta_w*3,  (max_for_hip - hip_4)*delta_h_h);//3
					if(hip_3>0)
						pathwh.lineTo(delta_w*4,  (max_for_hip - hip_3)*delta_h_h);//4						
					if(hip_2>0)
						pathwh.lineTo(delta_w*5,  (max_for_hip - hip_2)*delta_h_h);//5
					if(hip_1>0)
						pathwh.lineTo(delta_w*6,  (max_for_hip - hip_1)*delta_h_h);//6
				}
				else if(hip_5!=0)
				{
					pathwh.moveTo(delta_w*2,  (max_for_hip - hip_5)*delta_h_h);//1
					if(hip_4>0)
						pathwh.lineTo(delta_w*3,  (max_for_hip - hip_4)*delta_h_h);//2
					if(hip_3>0)
						pathwh.lineTo(delta_w*4,  (max_for_hip - hip_3)*delta_h_h);//3						
					if(hip_2>0)
						pathwh.lineTo(delta_w*5,  (max_for_hip - hip_2)*delta_h_h);//4
					if(hip_1>0)
						pathwh.lineTo(delta_w*6,  (max_for_hip - hip_1)*delta_h_h);//5
				}
				else if(hip_4!=0)
				{
					pathwh.moveTo(delta_w*3,  (max_for_hip - hip_4)*delta_h_h);//1
					if(hip_3>0)
						pathwh.lineTo(delta_w*4,  (max_for_hip - hip_3)*delta_h_h);//2						
					if(hip_2>0)
						pathwh.lineTo(delta_w*5,  (max_for_hip - hip_2)*delta_h_h);//3
					if(hip_1>0)
						pathwh.lineTo(delta_w*6,  (max_for_hip - hip_1)*delta_h_h);//4
				}
				else if(hip_3!=0)
				{
					pathwh.moveTo(delta_w*4,  (max_for_hip - hip_3)*delta_h_h);//1						
					if(hip_2>0)
						pathwh.lineTo(delta_w*5,  (max_for_hip - hip_2)*delta_h_h);//2
					if(hip_1>0)
						pathwh.lineTo(delta_w*6,  (max_for_hip - hip_1)*delta_h_h);//3
				}
				else if(hip_2!=0)
				{
					pathwh.moveTo(delta_w*5,  (max_for_hip - hip_2)*delta_h_h);//1
					if(hip_1>0)
						pathwh.lineTo(delta_w*6,  (max_for_hip - hip_1)*delta_h_h);//2
				}
				
				
				canvaswh.drawPath(pathwh, pcharts);					
				hip_chart.setBackgroundDrawable(new BitmapDrawable(bmpwh));
				
				//******************************************************************************************				
				HorizontalScrollView Scroll_view_temp_chart = (HorizontalScrollView) findViewById(R.id.Scroll_view_temp_chart);
				// The scroll runs 150 ms later instead of immediately. fullScroll plus a 2000 px
				// smooth scroll moves the view to its right end, where the most recent day is
				// drawn.
				Scroll_view_temp_chart.postDelayed(new Runnable() { public void run() {Scroll_view_temp_chart.fullScroll(ScrollView.FOCUS_RIGHT);Scroll_view_temp_chart.smoothScrollBy(2000,0);} }, 150);
				
				HorizontalScrollView Scroll_view_weight_chart = (HorizontalScrollView) findViewById(R.id.Scroll_view_weight_chart);
				Scroll_view_weight_chart.postDelayed(new Runnable() { public void run() {Scroll_view_weight_chart.fullScroll(ScrollView.FOCUS_RIGHT);Scroll_view_weight_chart.smoothScrollBy(2000,0);} }, 150);
				
				HorizontalScrollView Scroll_view_waist_chart = (HorizontalScrollView) findViewById(R.id.Scroll_view_waist_chart);
				Scroll_view_waist_chart.postDelayed(new Runnable() { public void run() {Scroll_view_waist_chart.fullScroll(ScrollView.FOCUS_RIGHT);Scroll_view_waist_chart.smoothScrollBy(2000,0);} }, 150);
				
				HorizontalScrollView Scroll_view_chest_chart = (HorizontalScrollView) findViewById(R.id.Scroll_view_chest_chart);
				Scroll_view_chest_chart.postDelayed(new Runnable() { public void run() {Scroll_view_chest_chart.fullScroll(ScrollView.FOCUS_RIGHT);Scroll_view_chest_chart.smoothScrollBy(2000,0);} }, 150);
				
				HorizontalScrollView Scroll_view_hip_chart = (HorizontalScrollView) findViewById(R.id.Scroll_view_hip_chart);
				Scroll_view_hip_chart.postDelayed(new Runnable() { public void run() {Scroll_view_hip_chart.fullScroll(ScrollView.FOCUS_RIGHT);Scroll_view_hip_chart.smoothScrollBy(2000,0);} }, 150);
	}
}
