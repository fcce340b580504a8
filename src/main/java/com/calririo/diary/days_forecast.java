package com.calririo.diary;

import android.content.Context;

import java.util.Calendar;

public class days_forecast {

	/**
	 * Only static helpers; instances are not meant to be created.
	 */
	private days_forecast() {
		
	}	
	
	// Возвращает массив прогноза (-5555 - нет данных):
	// [0..2] смещение, день и месяц начала месячных (или -дней цикла на сегодня),
	// [3..5] смещение, день и месяц начала овуляции, [6..8] смещение, день и месяц пика овуляции,
	// [9] дней от последней отметки начала на сегодня, [10] 1 если сегодня день овуляции
	public static int[] cycle_forecast(Context con, CalendarArray.CalendarDay[] CreateCalendarDays){
		// Eleven slots, all starting at -5555 ("no data"), which is returned as is for a null or
		// empty array.
		int forecast[] = {-5555,-5555,-5555,-5555,-5555,-5555,-5555,-5555,-5555,-5555,-5555};
		if (CreateCalendarDays != null && CreateCalendarDays.length > 0) {
		    int before_today = 1; //сегодняшний день еще не найден
		    int loop = -1; //смещение от сегодняшнего дня, -1 пока сегодня не найдено
		    int period_check = 0;
		    int period_start = -10000;
		    int ovul_check = -1;
		    int ovul_peak_check = -1;
		    byte periodS_day = 0;
		    byte ovulS_day = 0;
		    byte ovulS_dayPeak = 0;
		    int ovulS_month = 0;
		    int periodS_month = 0;
		    int ovulS_monthPeak = 0;
		    int days_after_today = 0;
			int period_today = -1; //определение расчетов по циклу
		    int period_day = 0;
		    int days_after = -1;
		    int ovulation_day = 0;
		    

			// Today is taken once, so every day in the array is compared against the same date.
			Calendar cur = Calendar.getInstance();						
		    int itest = CreateCalendarDays.length;
			for (int i = 0; i < itest; i++){
				
				   //до сегодняшнего дня отметка 5 запускает подсчет дней цикла
				  if (CreateCalendarDays[i].getNach_Kon_per() == 5 && before_today == 1) period_check = 1;
				  
				  if (period_check == 1) period_day++; 
				  if (CreateCalendarDays[i].getNach_Kon_per() == 1){days_after = 0;}
				  // The day marked 1 itself counts as 1, so the count restarts at every later mark
				  // 1.
				  if (days_after !=-1) days_after++;
				  if (CreateCalendarDays[i].getDay() == cur.get(Calendar.DAY_OF_MONTH) && 
				      CreateCalendarDays[i].getMonth() == cur.get(Calendar.MONTH) &&
				      CreateCalendarDays[i].getYear() == cur.get(Calendar.YEAR))
				       {
				      // period_day counts from the first mark-5 day before today, including that
				      // day.
				      if (period_day > 0)period_today = period_day;
				      if (days_after !=-1) days_after_today = days_after;
				      if (CreateCalendarDays[i].getOvul_forecast() == 1 || CreateCalendarDays[i].getOvul_forecast() == 2 ||
				       	CreateCalendarDays[i].getOvul_forecast() == 7 || CreateCalendarDays[i].getOvul_forecast() == 8
				       	)ovulation_day = 1;
				      loop = 0;
				      before_today = 0;
				      }
				  
				// Once today is reached with a cycle count running (period_today set), the future
				// search is skipped. Slots 0..8 then keep -5555, except slot 0.
				if (loop != -1 && period_today == -1)
				{ // начиная с сегодняшнего дня ищем ближайшие точки в будущем
				    	
				            if ((CreateCalendarDays[i].getNach_Kon_per() == 1) && (period_start == -10000)){
				      		//мы нашли начало и тогда устанавливаем эту стартовую точку
				        	periodS_day = CreateCalendarDays[i].getDay();
				        	periodS_month = CreateCalendarDays[i].getMonth();
				        	// The month is compared with Calendar.MONTH, which is zero-based, so
				        	// +1 reports it as 1..12.
				        	periodS_month++;
				        	period_start = loop; 
				    	
				      }  
				     else  if ((CreateCalendarDays[i].getNach_Kon_per() == 5) && (period_start == -10000)){
				      		//мы нашли начало и тогда устанавливаем эту стартовую точку
				        	periodS_day = CreateCalendarDays[i].getDay();
				        	periodS_month = CreateCalendarDays[i].getMonth();
				        	periodS_month++;;
				        	period_start = loop; 
				      } 
				      //если день отмечен как овуляция и начало овуляции еще не найдено
				      if ((CreateCalendarDays[i].getOvul_forecast() == 1 || CreateCalendarDays[i].getOvul_forecast() == 2 ||
				       	CreateCalendarDays[i].getOvul_forecast() == 7 || CreateCalendarDays[i].getOvul_forecast() == 8)
				       	&& (ovul_check == -1)){
				    	  
				    	  //сегодняшний день: проверяем, началась ли овуляция раньше
				    	  if (loop == 0)
				    	  {
				    		  // Guards the read of the previous day at i-1.
				    		  if (i >= 1)
				    			   {
						    		  if ((CreateCalendarDays[i-1].getOvul_forecast() == 0))
						    		  { //если текущий день под отметку объявления о начале овуляции, а предыдущий нет
						    		  //значит данный день и есть точно стартовый день
						    	       ovulS_day = CreateCalendarDays[i].getDay();
						    	       ovulS_month = CreateCalendarDays[i].getMonth(); 
						    	       ovulS_month++;
						    		   ovul_check = loop;
						    		  }
						    		  else //овуляция началась раньше сегодняшнего дня
						    		  {
						    		  ovulS_day = CreateCalendarDays[i].getDay();
						    		  ovulS_month = CreateCalendarDays[i].getMonth();
						    		  ovulS_month++;
						    		  // -5555 means ovulation had already begun before today. It
						    		  // stops the search for a start, but slots 3..5 stay empty
						    		  // because ovul_check is not >= 0.
						    		  ovul_check = -5555;
						    		  }
				    			   } 
				    		  else { // первый день в таблице, начало овуляции неизвестно
						             ovulS_day = CreateCalendarDays[i].getDay();
						             ovulS_month = CreateCalendarDays[i].getMonth();
						             ovulS_month++;
								     ovul_check = -5555;
				    		  }
				    	  } else
				    		{
					    		  ovulS_day = CreateCalendarDays[i].getDay();
					    		  ovulS_month = CreateCalendarDays[i].getMonth();
					    		  ovulS_month++;;
					        	  ovul_check = loop;
					      }
				    	  
				      } 
				      //если отмечен пик овуляции и пик еще не найден
					  if (( CreateCalendarDays[i].getOvul_forecast() == 1 || 
					    CreateCalendarDays[i].getOvul_forecast() == 8) && (ovul_peak_check == -1)){
			  
						  ovulS_dayPeak = CreateCalendarDays[i].getDay();
						  ovulS_monthPeak = CreateCalendarDays[i].getMonth();
						  ovulS_monthPeak++;;
						  ovul_peak_check = loop; 
				     }
				     
				      	 // The offset grows after the checks, so today has offset 0 and the next
				      	 // day has offset 1.
				      	 loop++;      
						    
					}
				//все точки найдены
				if ((period_start != -10000 || period_today != -1) && ovul_check != -1 && ovul_peak_check != -1)
					break;
			}

		            // A start found today (offset 0) is not reported; only a start strictly after
		            // today fills slots 0..2.
		            if ((period_start != -10000) && (period_start > 0))
		            {
		            	forecast[0] = period_start;
		                forecast[1] = periodS_day; 
		                forecast[2] = periodS_month;         		
		            }  
		            else if ((period_today >0))
		                	  {forecast[0] = period_today*-1;
		                	}
		            
		            if ((ovul_check >=0) && period_today <0)
		            { forecast[3] = ovul_check;
		              forecast[4] = ovulS_day;
		              forecast[5] = ovulS_month; 
		            }      
		           if ((ovul_peak_check != -1) && period_today <0)
		            { 
		              forecast[6] = ovul_peak_check;
		              forecast[7] = ovulS_dayPeak; 
		              forecast[8] = ovulS_monthPeak; 
		            }        
		           if (days_after_today > 0)
		           {
		                forecast[9] = days_after_today; 
		           }
		           if (ovulation_day > 0)
		           {
		                forecast[10] = ovulation_day; 
		           }
		           
		    	   return forecast;
	            }
		          else   
		        	  return forecast; 
		 
	 }
	 
	 /**
	  * Picks one of three string resources by the number's ending. Only 1..94 are listed: 21 uses
	  * dayss, 23 uses dayss1, and 25 uses days1. 0, negatives, 11..14 and anything above 94 all
	  * fall to days1.
	  */
	 public static String days_to_string(Context con, int days)
	 {
		 String result;
		 if ((days == 1) || (days == 21) || (days == 31) || (days == 41) || (days == 51) ||
	   		    (days == 61) || (days == 71) || (days == 81) || (days == 91) ) result = " "+days+" "+con.getString(R.string.dayss); else
			 if ((days == 2) || (days == 3) || (days == 4) || (days == 22) || (days == 23) ||
			   		(days == 24) || (days == 32) || (days == 33) || (days == 34) || (days == 42) ||
			   		(days == 43)|| (days == 44) || (days == 52)|| (days == 53)|| (days == 54)|| (days == 62)|| 
			   		(days == 63)|| (days == 64)|| (days == 72)|| (days == 73)|| (days == 74)|| (days == 82)||
			   		(days == 83)|| (days == 84)|| (days == 92)|| (days == 93)|| (days == 94))
			
		   	 result = " "+days+" "+con.getString(R.string.dayss1); else
		   	 result = " "+days+" "+con.getString(R.string.days1);
		 return result;
	 }

}
