/*
 * Builds a day-by-day cycle calendar from diary entries: one static method turns the entry list
 * into an array of CalendarDay cells. The array starts three days before the first entry and holds
 * 372 more cells than the days the entries span. The method fills that array in passes: first
 * dates and entry links, then ovulation marks counted back from each recorded period start, then
 * period and ovulation predictions after the last recorded start, and last, overrides around days
 * whose ovulation test value is 1. Cycle, period and luteal lengths come from page_statistics
 * using the given context.
 */
package com.calririo.diary;

import android.content.Context;

import com.database.DatabaseDiary;

import java.util.ArrayList;
import java.util.Calendar;

public class CalendarCreateArray
{	
	/**
	 * Returns null when the list is null or empty. Only the first and last entries set the span,
	 * so every cell date is derived from those two dates plus day steps.
	 */
	static public CalendarArray.CalendarDay[] CreateCalendarDays( Context context, final ArrayList<DatabaseDiary.WoDieryForecast> listALLWoDiery )
	{
		int cont_days_from_first = 0;
		boolean find_first_ovul_test_note = false;
		CalendarArray.CalendarDay [] mCalendar____Days = null;
		
		if( listALLWoDiery != null && listALLWoDiery.size() > 0 )
		{
			int current_index=0;
			
			Calendar mCalendar = Calendar.getInstance();
			mCalendar.set( Calendar.MONTH, listALLWoDiery.get(current_index).getMonth() );
			mCalendar.set( Calendar.YEAR, listALLWoDiery.get(current_index).getYear() );
			mCalendar.set( Calendar.DAY_OF_MONTH, listALLWoDiery.get(current_index).getDay() );
		    // Both ends are set to the same time near noon, so an hour lost or gained to daylight
		    // saving is removed when the day division below rounds to the nearest whole day.
		    mCalendar.set( Calendar.HOUR_OF_DAY, 12 );
			mCalendar.set( Calendar.MINUTE, 01 );
			mCalendar.set( Calendar.SECOND, 01 );
			mCalendar.set( Calendar.MILLISECOND, 01 );
			
			long milisecond_from_first = mCalendar.getTimeInMillis();
			
			Calendar mCalendar_last_day = Calendar.getInstance();
			mCalendar_last_day.set( Calendar.MONTH, listALLWoDiery.get(listALLWoDiery.size()-1).getMonth() );
			mCalendar_last_day.set( Calendar.YEAR, listALLWoDiery.get(listALLWoDiery.size()-1).getYear() );
			mCalendar_last_day.set( Calendar.DAY_OF_MONTH, listALLWoDiery.get(listALLWoDiery.size()-1).getDay() );
		    mCalendar_last_day.set( Calendar.HOUR_OF_DAY, 12 );
			mCalendar_last_day.set( Calendar.MINUTE, 01 );
			mCalendar_last_day.set( Calendar.SECOND, 01 );
			mCalendar_last_day.set( Calendar.MILLISECOND, 01 );
			
			long milisecond_from_last = mCalendar_last_day.getTimeInMillis();

			// Example: a first entry on 1 March and a last on 10 March differ by 9 days, giving 10
			// days inclusive.
			cont_days_from_first = (int) Math.round( (milisecond_from_last - milisecond_from_first)/(  1000.0*60*60*24 ) ) + 1;
		}
		
		if( cont_days_from_first > 0 )
		{
			int predict_for_6_month = ( 7 * 1 ) + 365;
			// With 10 spanned days the array holds 382 cells: index 0 is three days before the
			// first entry, index 12 is the last entry's date, and index 381 lies 369 days after
			// it.
			final int defoult_days_predict = cont_days_from_first + predict_for_6_month;
			mCalendar____Days = new CalendarArray.CalendarDay[ defoult_days_predict ];
			
			int day_first   = listALLWoDiery.get(0).getDay();
			int month_first = listALLWoDiery.get(0).getMonth(); 
			int year_first  = listALLWoDiery.get(0).getYear();
			Calendar mCalendar = Calendar.getInstance();
			mCalendar.set( Calendar.DAY_OF_MONTH , day_first   );
    		mCalendar.set( Calendar.MONTH        , month_first );
			mCalendar.set( Calendar.YEAR         , year_first  );
			int first_day_with_past_days = -3;
			mCalendar.add( Calendar.DAY_OF_YEAR, first_day_with_past_days );
			// -1 means no period start has been seen yet, so cells before the first start get no
			// days-since-cycle value; after a start the cells that follow count 2, 3 and so on.
			short days_from_last_cycle = -1;
			
			for(int i=0;i<defoult_days_predict;i++)
			{
				final CalendarArray.CalendarDay mCalendarDay = new CalendarArray.CalendarDay();
				mCalendarDay.setDay((byte) mCalendar.get( Calendar.DATE ));
				mCalendarDay.setMonth((byte) mCalendar.get( Calendar.MONTH ));
				mCalendarDay.setYear((short) mCalendar.get( Calendar.YEAR ));
				
				if( days_from_last_cycle != -1 ) 
				{ days_from_last_cycle++; mCalendarDay.setDays_from_last_cycle( days_from_last_cycle ); }
				
				int note_number = 0;
				boolean find_note = false;
				
				// Linear search over all entries for one with this cell's date, where the first
				// match wins. Months are compared directly with Calendar.MONTH, so entries must
				// store months on its zero-based scale.
				for(int j=0;j < listALLWoDiery.size()+note_number;j++)
				{
					if(   listALLWoDiery.get(j).getDay()   == mCalendar.get( Calendar.DATE  )
				       && listALLWoDiery.get(j).getMonth() == mCalendar.get( Calendar.MONTH )
				       && listALLWoDiery.get(j).getYear()  == mCalendar.get( Calendar.YEAR  ) )
					{
						mCalendarDay.setNach_Kon_per((byte) listALLWoDiery.get(j).getNachKonPer());
						mCalendarDay.setNom_in_arrayList((short) j);
						
						if( listALLWoDiery.get(j).getOvulTest() == 1 )
						{
							mCalendarDay.setOvul_test((byte) 1);
							find_first_ovul_test_note = true;
						}
						if( listALLWoDiery.get(j).getNachKonPer() == 1 )
						{
							// A value of 1 restarts the count at 1 here, replacing the increment
							// done above for this cell.
							mCalendarDay.setDays_from_last_cycle((short) 1);
							days_from_last_cycle = 1;
						}
						
						find_note = true;
						break;
					}
				}
				if( find_note == false )
				{
					// -1 marks a cell with no diary entry.
					mCalendarDay.setNom_in_arrayList((short) -1);
				}
				mCalendar____Days[i]  = mCalendarDay;
				
				int day_schet = 1;
				// Adding to the day of year also rolls over month and year ends.
				mCalendar.add(Calendar.DAY_OF_YEAR, day_schet);
			}
			
			final int lutealLength = page_statistics.GetLutealLength(context);
			
			{
				// counts days backwards from each first period day
				int start_from_lutealLength = 0;
				
				for(int i=(defoult_days_predict-1);i>=0;i--)
				{
					if( mCalendar____Days[i].getNach_Kon_per() == 1 )
					{
						start_from_lutealLength = 1;
					}
							
					if( start_from_lutealLength != 0 )
					{
						// Counter 1 is the period start itself, so counter L+1 lies L days before
						// it. With L=14, the cell 14 days before is marked 1, and cells 12, 13,
						// 15, 16 and 17 days before are marked 2. Cells after the last period
						// start keep the counter at 0 and get no mark here.
						if( start_from_lutealLength == lutealLength-1
						    || start_from_lutealLength == lutealLength+0
						    || start_from_lutealLength == lutealLength+2
						    || start_from_lutealLength == lutealLength+3
						    || start_from_lutealLength == lutealLength+4
						  )
						{
							mCalendar____Days[i].setOvul_forecast((byte) 2); // day around ovulation
						}

						if( start_from_lutealLength == lutealLength+1 )
						{ 
							mCalendar____Days[i].setOvul_forecast((byte) 1); // ovulation day
						}
					}
							
					if( start_from_lutealLength != 0 )
					{
						start_from_lutealLength++;
					}
				}
						
				int cycleDays  = page_statistics.GetCycleLength(context);
				int menstrualDays = page_statistics.GetPeriodLength(context);
				
				// locate the last first day of a period in the calendar
				int last_period_start = defoult_days_predict-1;
				// Scans back from the end for the latest cell whose value is 1. If there is none,
				// the index is clamped to 0, which the test below treats as nothing to predict; a
				// start at index 0 is skipped the same way.
				while( true )
				{
					if( last_period_start < 0 )
					{
						last_period_start = 0;
						break;
					}
					if( mCalendar____Days[last_period_start].getNach_Kon_per() == 1 )
					{
						break;
					}
					last_period_start--;
				}
				
				if( last_period_start > 0 )
				{
					int krivoi____Day_Of_Cycle = 0;
					int krivoi_____days_from_last_cycle = 0;
					int second_notes_left = 0;

					// The day-of-cycle count is 1 on the last recorded start and keeps growing
					// through all later predicted cycles rather than restarting.
					for(int i=last_period_start;i<defoult_days_predict;i++)
					{
						krivoi____Day_Of_Cycle++;
						krivoi_____days_from_last_cycle++;

						if( second_notes_left != 0 )
						{
							mCalendar____Days[i].setOvul_forecast((byte) 7);
							second_notes_left--;
						}
						
						for(int o=0;o<=5;o++)
						{
							// Covers cycles 1 to 6 and 7 to 12 after the start. With cycleDays 28
							// and menstrualDays 5, cycle days 29 to 33 and 57 to 61 are marked 5.
							if(    ( krivoi____Day_Of_Cycle >                      ( cycleDays*(o+1) )
									 && krivoi____Day_Of_Cycle <= menstrualDays  + ( cycleDays*(o+1) ) )
									|| ( krivoi____Day_Of_Cycle >                      ( cycleDays*(o+7) )
									 && krivoi____Day_Of_Cycle <= menstrualDays  + ( cycleDays*(o+7) ) ) )
							{
								mCalendar____Days[i].setNach_Kon_per((byte) 5); // predicted period day
								
								int us = i-1;
								
								// The days-since-cycle count restarts at 1 only where the previous
								// cell holds 0, which is the first predicted day. The remaining
								// predicted days count on from there.
								if( mCalendar____Days[us].getNach_Kon_per() == 0 )
								{
									krivoi_____days_from_last_cycle = 1;
								}
								break;
							}

						}

						// Requiring lutealLength + 4 < cycleDays puts the predicted ovulation on
						// cycle day 6 or later, so the three cells marked before it stay at or
						// after the last period start. With 28 and 14, ovulation falls on cycle
						// days 15, 43, 71 and so on, which is 14 days before each predicted start.
						if( lutealLength + 4 < cycleDays )
						if( krivoi____Day_Of_Cycle == ( cycleDays*0 + ( cycleDays-lutealLength+1 ) )
								|| krivoi____Day_Of_Cycle == ( cycleDays*1 + ( cycleDays-lutealLength+1 ) )
								|| krivoi____Day_Of_Cycle == ( cycleDays*2 + ( cycleDays-lutealLength+1 ) )
								|| krivoi____Day_Of_Cycle == ( cycleDays*3 + ( cycleDays-lutealLength+1 ) )
								|| krivoi____Day_Of_Cycle == ( cycleDays*4 + ( cycleDays-lutealLength+1 ) )
								|| krivoi____Day_Of_Cycle == ( cycleDays*5 + ( cycleDays-lutealLength+1 ) )
								|| krivoi____Day_Of_Cycle == ( cycleDays*6 + ( cycleDays-lutealLength+1 ) )
								|| krivoi____Day_Of_Cycle == ( cycleDays*7 + ( cycleDays-lutealLength+1 ) )
								|| krivoi____Day_Of_Cycle == ( cycleDays*8 + ( cycleDays-lutealLength+1 ) )
								|| krivoi____Day_Of_Cycle == ( cycleDays*9 + ( cycleDays-lutealLength+1 ) )
								|| krivoi____Day_Of_Cycle == ( cycleDays*10 + ( cycleDays-lutealLength+1 ) )
								|| krivoi____Day_Of_Cycle == ( cycleDays*11 + ( cycleDays-lutealLength+1 ) )

								)
						{
							// predicted ovulation day, the three days before and the two after are marked too
							mCalendar____Days[i].setOvul_forecast((byte) 8);
							mCalendar____Days[i-1].setOvul_forecast((byte) 7);
							mCalendar____Days[i-2].setOvul_forecast((byte) 7);
							mCalendar____Days[i-3].setOvul_forecast((byte) 7);
							// The two following cells are marked 7 at the top of the next two
							// iterations through second_notes_left.
							second_notes_left = 2;
							
						}

						// Overwrites the counts from the first pass for every cell from the last
						// period start onward.
						mCalendar____Days[i].setDays_from_last_cycle( (short) krivoi_____days_from_last_cycle );
					}
				}
			}
			
			// Only runs when at least one matched entry had ovulation test value 1. Each such day
			// then replaces the calculated forecasts around it.
			if( find_first_ovul_test_note )
			{
				for(int i=0;i<defoult_days_predict+0;i++)
				{
					if(    mCalendar____Days[i].getOvul_test() != 1 )
					{ continue; }

					
					// Clears forecasts from the test day forward for up to 40 cells. It stops
					// before the last cell or at the first cell whose value is 1, 2 or 5, and that
					// stopping cell keeps its forecast.
					for(int j=0;j<40;j++)
					{
						int us = i+j;
						if( us == defoult_days_predict-1
						    || mCalendar____Days[us].getNach_Kon_per() == 1
						    || mCalendar____Days[us].getNach_Kon_per() == 2
						    || mCalendar____Days[us].getNach_Kon_per() == 5
						   )
						{ break; }
						mCalendar____Days[us].setOvul_forecast((byte) 0);
					}
					// Runs the same clearing backwards and stops before index 0, so cell 0 is
					// never cleared.
					for(int j=0;j<40;j++)
					{
						int us = i-j;
						if( us == 0
						    || mCalendar____Days[us].getNach_Kon_per() == 1
						    || mCalendar____Days[us].getNach_Kon_per() == 2
						    || mCalendar____Days[us].getNach_Kon_per() == 5
						   )
						{ break; }
						mCalendar____Days[us].setOvul_forecast((byte) 0);
					}
					
					// The test day becomes 1 and the three days before and two days after become
					// 2. Each of these is set only on cells whose value is not 1, 2 or 5.
					if(   ( mCalendar____Days[i].getNach_Kon_per() != 1
					     && mCalendar____Days[i].getNach_Kon_per() != 2
						   && mCalendar____Days[i].getNach_Kon_per() != 5 )
						)
					{
						mCalendar____Days[i].setOvul_forecast((byte) 1);
					}
					
					if(   ( mCalendar____Days[i-1].getNach_Kon_per() != 1
					     && mCalendar____Days[i-1].getNach_Kon_per() != 2
						   && mCalendar____Days[i-1].getNach_Kon_per() != 5 )
						)
					{
						mCalendar____Days[i-1].setOvul_forecast((byte) 2);
					}
					if(   ( mCalendar____Days[i-2].getNach_Kon_per() != 1
					     && mCalendar____Days[i-2].getNach_Kon_per() != 2
						   && mCalendar____Days[i-2].getNach_Kon_per() != 5 )
						)
					{
						mCalendar____Days[i-2].setOvul_forecast((byte) 2);
					}
					
					if(   ( mCalendar____Days[i-3].getNach_Kon_per() != 1
					     && mCalendar____Days[i-3].getNach_Kon_per() != 2
						   && mCalendar____Days[i-3].getNach_Kon_per() != 5 )
						)
					{
						mCalendar____Days[i-3].setOvul_forecast((byte) 2);
					}
					
					if(   ( mCalendar____Days[i+1].getNach_Kon_per() != 1
					     && mCalendar____Days[i+1].getNach_Kon_per() != 2
						   && mCalendar____Days[i+1].getNach_Kon_per() != 5 )
						)
					{
						mCalendar____Days[i+1].setOvul_forecast((byte) 2);
					}
					
					if(   ( mCalendar____Days[i+2].getNach_Kon_per() != 1
					     && mCalendar____Days[i+2].getNach_Kon_per() != 2
						   && mCalendar____Days[i+2].getNach_Kon_per() != 5 )
						)
					{
						mCalendar____Days[i+2].setOvul_forecast((byte) 2);
					}
				}
			}
		}


		return mCalendar____Days;
	}


}
