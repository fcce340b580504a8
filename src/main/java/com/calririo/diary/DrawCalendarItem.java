/*
 * Builds the small marker image drawn inside one calendar day cell. getBitmap sizes the bitmap
 * from the screen width and the static CalendarAdapter display flags, then reads that date's row
 * from the WoDiery table. It draws up to two icon rows (notes, symptoms, mood, pills, sex,
 * ovulation test) and then one text line per enabled measurement. Unit codes saved with the row
 * are converted into the preferred units held in CalendarAdapter before values are drawn. The
 * flags, unit preferences and icon bitmaps are read from CalendarAdapter, so they must be set
 * before this is called.
 */
package com.calririo.diary;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.database.DatabaseOpenHelper;

public class DrawCalendarItem {
	/**
	 * The bitmap height depends only on the flags and v, not on the day's data, so cells with and
	 * without records get the same height.
	 */
	public static Bitmap getBitmap(Context context, 
									int YEAR, 
									int MONTH, 
									int DAY){
		
		// Cell width is one seventh of the screen minus 10 pixels, divided by 1.1. For a 1080
		// pixel screen: 1080/7 = 154.3, minus 10 = 144.3, divided by 1.1 = 131.2, so w = 131,
		// row_h = 43, row1_h = 44.3 and x = 16.
		int w = (int) (((page_calendar.ScreenSizeWidthFloat / 7.0f) - 10.0f) / 1.1f);
		
		int row_h = w/3;
		float row1_h = row_h + 1.3f;
		int x = w/8;

		float h_v = 0;
		
		// Each icon row adds row1_h only when at least one of its three flags is on. The same flag
		// groups decide row2_y and text_y below, so all three places must be changed together.
		if (CalendarAdapter.interface1 ||
				CalendarAdapter.interface4 ||
				CalendarAdapter.interface5 ){h_v = h_v + row1_h;}
		if (CalendarAdapter.interface3 ||
				CalendarAdapter.interface6 ||
				CalendarAdapter.interface7 ){h_v = h_v + row1_h;}
		
		// v is both the text size and the height of one text line, truncated to an int. Each of
		// the ten measurement flags adds one line.
		int v = (int)page_calendar.font_size_koef;
		if (CalendarAdapter.interface8) {h_v = h_v + v;}
		if (CalendarAdapter.interface9) {h_v = h_v + v;}
		if (CalendarAdapter.interface10) {h_v = h_v + v;}
		if (CalendarAdapter.interface11) {h_v = h_v + v;}
		if (CalendarAdapter.interface12) {h_v = h_v + v;}
		if (CalendarAdapter.interface13) {h_v = h_v + v;}
		if (CalendarAdapter.interface14) {h_v = h_v + v;}
		if (CalendarAdapter.interface15) {h_v = h_v + v;}
		if (CalendarAdapter.interface16) {h_v = h_v + v;}
		if (CalendarAdapter.interface17) {h_v = h_v + v;}
		
		// Defaults for when no row matches. The unit defaults come from the current preferences.
		String note = "";
		String symptoms = "0";
        String mood = "0";
        String tablet = "0";
        String pressure = "0";

		int hr = 0;
        int sex = 0; int condom = 0;
        int ovul_test = 0;
        int temp = 0;
        int weight = 0;
        int waist = 0;
        int chest = 0;
        int hip= 0;
        int userpar1= 0;
        int userpar2= 0;  
        int userpar3= 0;
        
        int temp_unit = CalendarAdapter.degrees_unit_from_pref;
        int weight_unit = CalendarAdapter.weight_unit_from_pref;
        int length_unit_waist = CalendarAdapter.length_unit_from_pref;
        int length_unit_chest = CalendarAdapter.length_unit_from_pref;
        int length_unit_hip = CalendarAdapter.length_unit_from_pref;
        
        DatabaseOpenHelper other_db_create = new DatabaseOpenHelper(context);
        SQLiteDatabase other_database = other_db_create.getReadableDatabase();
        // Only the first returned row is read; any further rows for the same date are ignored.
        Cursor cursor2 = other_database.query("WoDiery", null,
                "day=" + DAY +" and month =" + MONTH + " and year=" + YEAR,
                null, null, null, "year, month, day");
        boolean znajdeno = false;
	 	 if (cursor2.moveToFirst()) {
	 		znajdeno = true;
		 	note = cursor2.getString(cursor2
		             .getColumnIndexOrThrow("note"));
		 	  sex = cursor2.getInt(cursor2
		             .getColumnIndexOrThrow("nachkonper"));
		 	 symptoms = cursor2.getString(cursor2
		        .getColumnIndexOrThrow("symptoms"));
		 	 mood = cursor2.getString(cursor2
		        .getColumnIndexOrThrow("mood"));
		 	 tablet = cursor2.getString(cursor2
                     .getColumnIndexOrThrow("tablet"));
		 	 sex = cursor2.getInt(cursor2
                     .getColumnIndexOrThrow("sex"));
		 	 temp = cursor2.getInt(cursor2
                     .getColumnIndexOrThrow("temp"));
			 weight = cursor2.getInt(cursor2
	                     .getColumnIndexOrThrow("weight"));
			 waist = cursor2.getInt(cursor2
	                     .getColumnIndexOrThrow("waist"));
			 chest = cursor2.getInt(cursor2
	                     .getColumnIndexOrThrow("chest"));
			 hip = cursor2.getInt(cursor2
	                     .getColumnIndexOrThrow("hip"));
			 pressure = cursor2.getString(cursor2
     				.getColumnIndexOrThrow("pressure"));
			 hr = cursor2.getInt(cursor2
	                     .getColumnIndexOrThrow("heartrate"));
			 // Each record carries its own unit codes, so a value is shown converted from the unit
			 // it was saved in.
			 temp_unit = cursor2.getInt(cursor2
	                     .getColumnIndexOrThrow("temp_unit"));
			 weight_unit = cursor2.getInt(cursor2
	                     .getColumnIndexOrThrow("weight_unit"));
			 length_unit_waist = cursor2.getInt(cursor2
	                     .getColumnIndexOrThrow("length_waist_unit"));
			 length_unit_chest = cursor2.getInt(cursor2
	                     .getColumnIndexOrThrow("length_chest_unit"));
			 length_unit_hip = cursor2.getInt(cursor2
	                     .getColumnIndexOrThrow("length_hip_unit"));
			 ovul_test = cursor2.getInt(cursor2
	                     .getColumnIndexOrThrow("ovul_test"));
	 		 userpar1 = cursor2.getInt(cursor2
 				 .getColumnIndexOrThrow("userpar1"));
	 		 userpar2 = cursor2.getInt(cursor2
 				 .getColumnIndexOrThrow("userpar2"));
	 		 userpar3 = cursor2.getInt(cursor2
 				 .getColumnIndexOrThrow("userpar3"));
			 condom = cursor2.getInt(cursor2
                     .getColumnIndexOrThrow("condom"));
	 	 }
		 // Every column is copied into locals first, which lets the cursor and database be closed
		 // before any drawing starts.
		 cursor2.close();
		 other_db_create.close();
		 other_database.close();

		 // A stored unit code of 100 is replaced by the current preference, which turns the
		 // conversion below into a no-op for that value.
		 if(temp_unit == 100) {temp_unit = CalendarAdapter.degrees_unit_from_pref;}
		 if(weight_unit == 100) {weight_unit = CalendarAdapter.weight_unit_from_pref;}
		 if(length_unit_waist == 100) {length_unit_waist = CalendarAdapter.length_unit_from_pref;}
		 if(length_unit_chest == 100) {length_unit_chest = CalendarAdapter.length_unit_from_pref;}
		 if(length_unit_hip == 100) {length_unit_hip = CalendarAdapter.length_unit_from_pref;}
		
		Bitmap image;
		if (DAY == 0 || znajdeno == false) { // no markers for day 0 or a day without a record: return an empty 1 pixel wide bitmap
			// Same height as a drawn cell, only 1 pixel wide.
			image =	Bitmap.createBitmap(1, (int) (h_v + v), Bitmap.Config.ARGB_8888);

		} else {

		// Height is the icon rows plus the text lines, plus one more v below them.
		image = Bitmap.createBitmap(w, (int)(h_v + v), Bitmap.Config.ARGB_8888);
		
	    Canvas canvas = new Canvas(image);
	    

	    Paint paint = new Paint();
	    
	    paint.setTextSize(v);
	    paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

		if(CalendarAdapter.interface4) {
	    	if(symptoms != null) {
	    		// The icon is drawn when the stored string contains any digit from 1 to 6
	    		// anywhere. The default "0" or an empty string draws nothing.
	    		if(symptoms.contains("1") ||
	    				symptoms.contains("2") ||
	    				symptoms.contains("3") ||
	    				symptoms.contains("4") ||
	    				symptoms.contains("5") ||
	    				symptoms.contains("6")){
	    			// Icons sit at three fixed x slots per row. For w = 131 these are x/8 = 2,
	    			// row_h = 43 and w*2/3 = 87.
	    			canvas.drawBitmap(CalendarAdapter.BGsymptoms, x/8, 1, paint);
	    		}
	    	}
		}
		if(CalendarAdapter.interface5) {
			if(mood != null) {
	    		if(mood.contains("1") ||
	    				mood.contains("2") ||
	    				mood.contains("3") ||
	    				mood.contains("4") ||
	    				mood.contains("5") ||
	    				mood.contains("6")){
	    			canvas.drawBitmap(CalendarAdapter.BGmood, row_h, 1, paint);
	    		}
			}
		}
		if(CalendarAdapter.interface1) {
			if(note != null) {
	    		if(note.length() > 0){
	    			canvas.drawBitmap(CalendarAdapter.BGpencil, w*2/3, 1, paint);
	    		}
			}
		}
		
		// top of the second icon row
		float row2_y = 1;
		// When no first-row flag is on, the second row moves up to y = 1 instead of leaving a gap.
		if (CalendarAdapter.interface4 ||
			CalendarAdapter.interface5 ||
			CalendarAdapter.interface1) { row2_y = row1_h;}
		
		if(CalendarAdapter.interface6) {
			if(tablet != null) {
	    		if(tablet.equals("1")){
	    			canvas.drawBitmap(CalendarAdapter.BGtablet, x/8, row2_y, paint);
	    		}
			}
		}
		
		if(CalendarAdapter.interface7) {
			// The icon is chosen by condom: 0, 1 and 2 each have their own icon. Any other condom
			// value draws nothing, even when sex is set.
			if(sex >= 1 && condom == 0) {
			     canvas.drawBitmap(CalendarAdapter.BGheart, row_h, row2_y, paint);
			}else if(sex >= 1 && condom == 1){
				canvas.drawBitmap(CalendarAdapter.BGsafe_sex, row_h, row2_y, paint);
			}else if(sex >= 1 && condom == 2){
				canvas.drawBitmap(CalendarAdapter.BGnot_safe_sex, row_h, row2_y, paint);
			}
		}
		
		if(CalendarAdapter.interface3) {
			// 1 draws the plus icon and 2 the minus icon; any other value draws nothing.
			if(ovul_test == 1){
			     canvas.drawBitmap(CalendarAdapter.BGovul_test_plus, w*2/3, row2_y, paint);
			}else if(ovul_test == 2){
				canvas.drawBitmap(CalendarAdapter.BGovul_test_minus, w*2/3, row2_y, paint);
			}
		}
		
		// baseline of the text rows below the icon rows
		float text_y = 0;
		if (CalendarAdapter.interface4 ||
				CalendarAdapter.interface5 ||
				CalendarAdapter.interface1) { text_y = text_y + row1_h;}
		if (CalendarAdapter.interface6 ||
				CalendarAdapter.interface7 ||
				CalendarAdapter.interface3) { text_y = text_y + row1_h;}
		
		// Every enabled line advances text_y even when its value is missing, so each measurement
		// keeps the same line in every cell. text_y is the baseline, the bottom of the line just
		// added.
		if(CalendarAdapter.interface8) {
    		text_y = text_y + v;
			if(temp > 0) {
				float temp_new = 0f;
				// Temperatures above 1000 are divided by 10000 and smaller ones by 10, so both 366
				// and 366000 give 36.6.
				if(temp > 1000) {
					temp_new = (((float)temp/10000f));
				}else {
					temp_new = (((float)temp/10f));
				}
				// Only the unit pairs 1 to 0 and 0 to 1 convert. The result is truncated, not
				// rounded, to two decimals, and negatives are clamped to 0. Example: 100 with unit
				// 1 and preference 0 gives 68 / 1.8 = 37.7778, shown as 37.77.
				if (temp_unit != CalendarAdapter.degrees_unit_from_pref) {
					  if (temp_unit == 1 && CalendarAdapter.degrees_unit_from_pref == 0) {
						  //temperature F in C
						  temp_new -= 32;
						  temp_new *= (1f / (1.8f));
						  temp_new = ((int)(temp_new*100)) / 100f;
						  if (temp_new < 0f) {
							  temp_new = 0f;
						  }
					  } else if (temp_unit == 0 && CalendarAdapter.degrees_unit_from_pref == 1) {
						  //temperature C in F
						  temp_new *= 1.8f;
						  temp_new += 32;
						  temp_new = ((int)(temp_new*100)) / 100f;
						  if (temp_new < 0f) {
							  temp_new = 0f;
						  }
					  }
			    }
				canvas.drawText(temp_new+" "+CalendarAdapter.TempShort, x, text_y, paint);
			}
		}
		if(CalendarAdapter.interface9) {
    		text_y = text_y + v;
			if(weight > 0) {
				// Weight, waist, chest and hip are divided by 10, so 600 means 60.0. They are
				// truncated to one decimal only when a conversion happened. Example: 60.0 with
				// unit 1 and preference 0 becomes 132.27735, shown as 132.2.
				float weight_new = (((float)weight/10f));
				if (weight_unit != CalendarAdapter.weight_unit_from_pref) {
					  if (weight_unit == 1 && CalendarAdapter.weight_unit_from_pref == 0) {
						  weight_new *=  2.2046225f;
					  } else if (weight_unit == 0 && CalendarAdapter.weight_unit_from_pref == 1) {
						  weight_new *=  0.45359236f;
					  }
					  weight_new = ((int)(weight_new*10)) / 10f;
			    }
				canvas.drawText(weight_new+" "+CalendarAdapter.WeightShot, x, text_y, paint);
			}
		}					
		if(CalendarAdapter.interface10) {
    		text_y = text_y + v;
			if(waist > 0) {
				// Same scheme as weight, using the factors 2.54 and 0.39370078.
				float waist_new = (((float)waist/10f));
				if (length_unit_waist != CalendarAdapter.length_unit_from_pref) {
					  if (length_unit_waist == 1 && CalendarAdapter.length_unit_from_pref == 0) {
						  //length inches to cm
						  waist_new *=  2.54f;
					  } else if (length_unit_waist == 0 && CalendarAdapter.length_unit_from_pref == 1) {
						  //length cm to inches
						  waist_new *=  0.39370078f;
					  }
					  waist_new = ((int)(waist_new*10)) / 10f;
			    }
				canvas.drawText(waist_new+" "+CalendarAdapter.LengthShort, x, text_y, paint);
			}
		}
		if(CalendarAdapter.interface11) {
    		text_y = text_y + v;
			if(chest > 0) {
				float chest_new = (((float)chest/10f));
				if (length_unit_chest != CalendarAdapter.length_unit_from_pref) {
					  if (length_unit_chest == 1 && CalendarAdapter.length_unit_from_pref == 0) {
						  //length inches to cm
						  chest_new *=  2.54f;
					  } else if (length_unit_chest == 0 && CalendarAdapter.length_unit_from_pref == 1) {
						  //length cm to inches
						  chest_new *=  0.39370078f;
					  }
					  chest_new = ((int)(chest_new*10)) / 10f;
			    }
				canvas.drawText(chest_new+" "+CalendarAdapter.LengthShort, x, text_y, paint);
			}
		}							
		if(CalendarAdapter.interface12) {
    		text_y = text_y + v;
			if(hip > 0) {
				float hip_new = (((float)hip/10f));
				if (length_unit_hip != CalendarAdapter.length_unit_from_pref) {
					  if (length_unit_hip == 1 && CalendarAdapter.length_unit_from_pref == 0) {
						  //length inches to cm
						  hip_new *=  2.54f;
					  } else if (length_unit_hip == 0 && CalendarAdapter.length_unit_from_pref == 1) {
						  //length cm to inches
						  hip_new *=  0.39370078f;
					  }
					  hip_new = ((int)(hip_new*10)) / 10f;
			    }
				canvas.drawText(hip_new+" "+CalendarAdapter.LengthShort, x, text_y, paint);
			}
		}	
		if(CalendarAdapter.interface13) {
    		text_y = text_y + v;
			if(pressure != null) {
				// Pressure is drawn exactly as stored, and only when the string has at least seven
				// characters.
				if(pressure.length() >= 7) {
					canvas.drawText(pressure+" ", x, text_y, paint);
				}
			}
		}
		if(CalendarAdapter.interface14) {
    		text_y = text_y + v;
			if(hr > 0) {
				// Heart rate is drawn as a whole number with a trailing space.
				canvas.drawText(hr+" ", x, text_y, paint);
			}
		}
		if(CalendarAdapter.interface15) {
    		text_y = text_y + v;
			if(userpar1 > 0) {
				// User parameters are divided by 100, so 1250 is drawn as 12.5.
				canvas.drawText(""+((float)userpar1/100f), x, text_y, paint);
			}
		}
		if(CalendarAdapter.interface16) {
    		text_y = text_y + v;
			if(userpar2 > 0) {
				canvas.drawText(""+((float)userpar2/100f), x, text_y, paint);
			}
		}
		if(CalendarAdapter.interface17) {
    		text_y = text_y + v;
			if(userpar3 > 0) {
				canvas.drawText(""+((float)userpar3/100f), x, text_y, paint);
			}
		}
		
		}
		
		return image;
	}
}
