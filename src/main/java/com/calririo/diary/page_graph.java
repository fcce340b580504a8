/*
 * Shows one diary chart at a time, chosen by the integer tekGraph, inside a ViewFlipper. The
 * previous and next buttons move tekGraph around a ring that includes charts 8 to 10 only when
 * their parameter switches are on. DrawGraph then calls the matching builder and animates the
 * flipper. Line-chart builders read all records through ManController and lay out one point per
 * day, ending no earlier than this month's end; they convert values to the preferred unit and
 * replace the chart container's content. Two bar-chart builders instead count days between event
 * records. onPause saves tekGraph, and onResume restores it, reloads settings, draws and applies
 * the theme.
 */
package com.calririo.diary;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.database.DatabaseDiary.WoDieryChest;
import com.database.DatabaseDiary.WoDieryForecast;
import com.database.DatabaseDiary.WoDieryHip;
import com.database.DatabaseDiary.WoDieryPar1;
import com.database.DatabaseDiary.WoDieryPar2;
import com.database.DatabaseDiary.WoDieryPar3;
import com.database.DatabaseDiary.WoDieryTemp;
import com.database.DatabaseDiary.WoDieryWaist;
import com.database.DatabaseDiary.WoDieryWeight;
import com.database.ManController;
import com.google.android.gms.ads.AdView;
import com.graph.GraphView.GraphViewData;
import com.graph.GraphViewSeries;
import com.graph.LineGraphView;

import graphBar.BarGraphViewBar;
import graphBar.GraphViewBar.GraphViewDataBar;
import graphBar.GraphViewSeriesBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

/**
 * Activity whose fields are shared by the click handlers, the lifecycle callbacks and the draw
 * methods, so every draw reads the current tekGraph, DaysNumber and unit settings at the moment it
 * runs.
 */
public class page_graph extends Activity {
		Calendar CalNachManth;	
		private SharedPreferences mSettings;
		LinearLayout root_layout;
		TextView title;
		SimpleDateFormat dateFormat;
		/**
		 * Days laid out by the last line chart, never below DaysNumber; every line-chart builder
		 * overwrites it.
		 */
		int numDays=0;
		/**
		 * Range ends in epoch milliseconds at 12:01:01.001 local time. As fields they survive
		 * between draws, so LastDayOfLastManthLong can still hold an end set by an earlier chart
		 * when the next one takes its max.
		 */
		long FirstDayOfFirstManthLong=0,LastDayOfLastManthLong=0;
		TextView next, previous;
		/**
		 * Current chart: 1 waist, 2 temperature, 3 chest, 4 hip, 5 weight, 6 cycle bars, 7 period
		 * bars, 8 to 10 the user parameters, as dispatched in DrawGraph; 5 is the default restored
		 * in onResume.
		 */
		int tekGraph=5;
		/**
		 * Direction of the last button press: 1 after previous, any other value after next;
		 * DrawGraph uses it to choose the flipper animation and whether to show the previous or
		 * the next child.
		 */
		int leftRight=1;
		/**
		 * Minimum number of days a line chart lays out and the width of its viewport; the period
		 * dialog sets it to 7, 31, 93, 183 or 365, and it starts at 31.
		 */
		int DaysNumber=31;
		/**
		 * Unit codes read in onResume: weight 1 is kilograms and anything else pounds, length 1 is
		 * inches and anything else centimetres, degrees 1 is Fahrenheit and anything else Celsius,
		 * as the title labels show.
		 */
		int weight_unit,length_unit,degrees_unit;
		ViewFlipper viewFlipperGraph;
		/**
		 * Theme index 1 to 11 set by set_Them; being static, the options dialog reads the value
		 * chosen by the most recent set_Them call, including a random pick made for the stored
		 * value 99.
		 */
		public static int Them=1; 
		/**
		 * Whether charts 8, 9 and 10 join the navigation ring and may stay selected after
		 * onResume; reloaded from preferences on every resume.
		 */
		boolean parameter_1_onoff,parameter_2_onoff,parameter_3_onoff;
		/**
		 * When nonzero, replaces the saved chart on the next onResume and is then reset to 0, so
		 * it applies once; static, so it is shared across all instances of this activity.
		 */
		static int graphFromOut=0;
		/**
		 * Points of the last waist, temperature, chest, hip or parameter chart; each of those
		 * builders assigns a new array here, while the weight chart keeps its points in a local
		 * array.
		 */
		public static GraphViewData[] data;
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
		
			// Runs before setContentView so the layout is inflated with the resources of the
			// chosen locale.
			set_language();
			setContentView(R.layout.page_graph);

			// Must be assigned here: onResume, set_Them and every draw method read preferences
			// through this field, and Android calls onCreate before onResume.
			mSettings = PreferenceManager.getDefaultSharedPreferences(this);
			viewFlipperGraph = (ViewFlipper)  this.findViewById(R.id.viewFlipperGraph);
			
			title=(TextView)findViewById(R.id.title);
			root_layout=(LinearLayout) findViewById(R.id.root_layout);
			
			// System short date pattern; the two bar-chart builders declare their own local "dd
			// MMM yy" format, which hides this field inside them.
			dateFormat = (SimpleDateFormat)DateFormat.getDateFormat(this);
			
			previous=(TextView) findViewById(R.id.previous);
			// Previous moves up the ring 1, 2, ..., 7, then to the lowest enabled parameter chart
			// among 8, 9 and 10, and wraps to 1 after the last one. With only parameter 2 on: 7
			// goes to 9 and 9 goes to 1.
			previous.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v)
			{
				if(tekGraph==1)
				{
				tekGraph=2;
				}
				else if(tekGraph==2)
				{
				tekGraph=3;
				}
				else if(tekGraph==3)
				{
				tekGraph=4;
				}
				else if(tekGraph==4)
				{
				tekGraph=5;	
				}
				else if(tekGraph==5)
				{
				tekGraph=6;	
				}
				else if(tekGraph==6)
				{
				tekGraph=7;	
				}
				else if(tekGraph==7)
				{
					// From 7 the ring continues with the first enabled parameter in the order 1,
					// 2, 3; with none enabled it wraps straight to 1.
					if(parameter_1_onoff==true)
					{
						tekGraph=8;	
					}
					else if(parameter_2_onoff==true)
					{
						tekGraph=9;
					}
					else if(parameter_3_onoff==true)
					{
						tekGraph=10;
					}
					else
					{
						tekGraph=1;
					}
				}
				else if(tekGraph==8)
				{
					if(parameter_2_onoff==true)
					{
						tekGraph=9;
					}
					else if(parameter_3_onoff==true)
					{
						tekGraph=10;
					}
					else
					{
						tekGraph=1;
					}
										
				}else if(tekGraph==9)
				{
					if(parameter_3_onoff==true)
					{
						tekGraph=10;
					}
					else
					{
						tekGraph=1;
					}					
				}else if(tekGraph==10)
				{				
					tekGraph=1;				
				}
				
				// Direction is set before drawing because DrawGraph reads it to pick the
				// right-push animation and showPrevious.
				leftRight=1;
				DrawGraph();
				
				}});
			next=(TextView) findViewById(R.id.next);
			// Next walks the same ring backwards: 1 goes to the highest enabled parameter chart
			// (10, then 9, then 8) or to 7 if none is on, and each parameter chart steps to the
			// next lower enabled one. With parameters 1 and 3 on: 1, 10, 8, 7, 6.
			next.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v) {	
					
					if(tekGraph==1)
					{
						if(parameter_3_onoff==true)
						{
							tekGraph=10;
						}
						else if(parameter_2_onoff==true)
						{
							tekGraph=9;
						}
						else if(parameter_1_onoff==true)
						{
							tekGraph=8;
						}
						else
						{
							tekGraph=7;
						}
					}
					else if(tekGraph==2)
					{
					tekGraph=1;
					}
					else if(tekGraph==3)
					{
					tekGraph=2;
					}
					else if(tekGraph==4)
					{
					tekGraph=3;
					}
					else if(tekGraph==5)
					{
					tekGraph=4;	
					}
					else if(tekGraph==6)
					{
					tekGraph=5;	
					}
					else if(tekGraph==7)
					{
					tekGraph=6;	
					}
					else if(tekGraph==8)
					{
						tekGraph=7;	
					}
					else if(tekGraph==9)
					{
						// From 9 the only lower parameter chart is 8, so it is used when parameter
						// 1 is on; otherwise the ring drops to 7.
						if(parameter_1_onoff==true)
						{
							tekGraph=8;	
						}
						else
						{
							tekGraph=7;	
						}
										
					}else if(tekGraph==10)
					{				
						if(parameter_2_onoff==true)
						{
							tekGraph=9;	
						}else if(parameter_1_onoff==true)
						{
							tekGraph=8;	
						}
						else
						{
							tekGraph=7;	
						}
					}
					
					// Any value other than 1 makes DrawGraph use the left-push animation and
					// showNext.
					leftRight=2;
					DrawGraph();
					
				}});
				
		}
		
		@Override
		protected void onPause()
		{
			super.onPause();
			
			System.gc();
			
			
			// Stores the current chart so the next onResume reopens it; commit writes
			// synchronously, so the value is saved before onPause returns.
			SharedPreferences.Editor ed = mSettings.edit();
			ed.putInt("tekGraphPref", tekGraph );	
			ed.commit();
		}
		
		@Override
		protected void onResume()
		{
			super.onResume();
				
			// The ad view is resumed only when the field holds one; onDestroy applies the same
			// check before destroying it.
			if (mAdView != null) {
			      mAdView.resume();
			}
			System.gc();
			
			
			// Switch states are reloaded on every resume, so a change made while this screen was
			// paused takes effect in the ring and in the fallback check below.
			parameter_1_onoff=mSettings.getBoolean("parameter_1_onoff", false);
			parameter_2_onoff=mSettings.getBoolean("parameter_2_onoff", false);
			parameter_3_onoff=mSettings.getBoolean("parameter_3_onoff", false);
			
			
			// Restores the saved chart with 5 as the default; a nonzero graphFromOut takes
			// precedence once and is cleared, so later resumes go back to the saved value.
			tekGraph=mSettings.getInt("tekGraphPref", 5);
			if(graphFromOut!=0)
			{
				tekGraph=graphFromOut;
				graphFromOut=0;
			}
			
			// A saved parameter chart whose switch is now off falls back to chart 5; only one
			// branch can match because tekGraph holds one value.
			if(parameter_1_onoff==false&&tekGraph==8)
			{
				tekGraph=5;
			}
			else if(parameter_2_onoff==false&&tekGraph==9)
			{
				tekGraph=5;
			}
			else if(parameter_3_onoff==false&&tekGraph==10)
			{
				tekGraph=5;
			}
			 
			// Units default to 1 and must be loaded before DrawGraph, because every line-chart
			// builder converts each record to these units as it lays out points.
			weight_unit=mSettings.getInt("weight_unit", 1);
			length_unit=mSettings.getInt("length_unit", 1);
			degrees_unit=mSettings.getInt("degrees_unit", 1);
						
			// Drawing comes first and applies the flipper animation when animations are on;
			// set_Them then restyles the screen background and both buttons.
			DrawGraph();
			set_Them();
		}
		@Override
		public void onStart()
		{
			super.onStart();

		}
		@Override
		public void onStop()
		{
			super.onStop();
		}
		
		public void set_Them()
		{		
			// Stored value 99 picks a theme at random on every call: nextInt(11) returns 0 to 10,
			// so adding 1 gives 1 to 11. Any other value outside 1 to 11 matches no branch and
			// leaves the backgrounds as they are.
			Them=mSettings.getInt("them", 1);
			if(Them==99)
			{
				Random r = new Random();
				int Less_99 =r.nextInt(11)+1;
				Them=Less_99;
			}
				
			// Each theme sets one pair of drawables: a background for the root layout and a button
			// background shared by previous and next.
			if(Them==1)
			{
				root_layout.setBackgroundResource(R.drawable.background);	
				previous.setBackgroundResource(R.drawable.start_butt_bg);
				next.setBackgroundResource(R.drawable.start_butt_bg);
			}
			else if(Them==2)
			{
				root_layout.setBackgroundResource(R.drawable.background_blue);	
				previous.setBackgroundResource(R.drawable.start_butt_bg_blue);
				next.setBackgroundResource(R.drawable.start_butt_bg_blue);
			}
			else if(Them==3)
			{
				root_layout.setBackgroundResource(R.drawable.background_blue1);	
				previous.setBackgroundResource(R.drawable.start_butt_bg_blue1);
				next.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			}
			else if(Them==4)
			{
				root_layout.setBackgroundResource(R.drawable.background_gray);	
				previous.setBackgroundResource(R.drawable.start_butt_bg_gray);
				next.setBackgroundResource(R.drawable.start_butt_bg_gray);
			}
			else if(Them==5)
			{
				root_layout.setBackgroundResource(R.drawable.background_green);	
				previous.setBackgroundResource(R.drawable.start_butt_bg_green);
				next.setBackgroundResource(R.drawable.start_butt_bg_green);
			}
			else if(Them==6)
			{
				root_layout.setBackgroundResource(R.drawable.background_green1);	
				previous.setBackgroundResource(R.drawable.start_butt_bg_green1);
				next.setBackgroundResource(R.drawable.start_butt_bg_green1);
			}
			else if(Them==7)
			{
				root_layout.setBackgroundResource(R.drawable.background_pink);	
				previous.setBackgroundResource(R.drawable.start_butt_bg_pink);
				next.setBackgroundResource(R.drawable.start_butt_bg_pink);
			}
			else if(Them==8)
			{
				root_layout.setBackgroundResource(R.drawable.background_purple);	
				previous.setBackgroundResource(R.drawable.start_butt_bg_purple);
				next.setBackgroundResource(R.drawable.start_butt_bg_purple);
			}
			else if(Them==9)
			{
				root_layout.setBackgroundResource(R.drawable.background_rad);	
				previous.setBackgroundResource(R.drawable.start_butt_bg_rad);
				next.setBackgroundResource(R.drawable.start_butt_bg_rad);
			}
			else if(Them==10)
			{
				root_layout.setBackgroundResource(R.drawable.background_yellow);	
				previous.setBackgroundResource(R.drawable.start_butt_bg_yellow);
				next.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			}else if(Them==11)
			{
				
				root_layout.setBackgroundResource(R.drawable.background_flower);	
				previous.setBackgroundResource(R.drawable.start_butt_bg_flower);
				next.setBackgroundResource(R.drawable.start_butt_bg_flower);
			}
			
			
		}
		
		public void set_language()
		{
			
			// Reads preferences directly rather than through mSettings, because onCreate calls
			// this method before that field is assigned.
			SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
			int count_lang=sharedPrefs.getInt("selected_lang",0); 
			// Index 0 keeps the device locale. Any other index selects a code; 10 and every
			// unlisted index, such as 40, keep the "en" default.
			if(count_lang!=0)
			{
				String languageToLoad  = "en";
				if(count_lang==1)
				{
					languageToLoad  = "ar";
				}
				else if(count_lang==2)
				{	
					languageToLoad  = "bg";
				}
				else if(count_lang==3)
				{	
					languageToLoad  = "ca";
				}
				else if(count_lang==4)
				{	
					languageToLoad  = "zh-rCN";
				}
				else if(count_lang==5)
				{	
					languageToLoad  = "zh-rTW";
				}
				else if(count_lang==6)
				{	
					languageToLoad  = "hr";
				}
				else if(count_lang==7)
				{	
					languageToLoad  = "cs";
				}
				else if(count_lang==8)
				{	
					languageToLoad  = "da";
				}
				else if(count_lang==9)
				{	
					languageToLoad  = "nl";
				}
				else if(count_lang==10)
				{	
					languageToLoad  = "en";
				}
				else if(count_lang==11)
				{	
					languageToLoad  = "et";
				}
				else if(count_lang==12)
				{	
					languageToLoad  = "fi";
				}
				else if(count_lang==13)
				{	
					languageToLoad  = "fr";
				}
				else if(count_lang==14)
				{	
					languageToLoad  = "de";
				}
				else if(count_lang==15)
				{	
					languageToLoad  = "el";
				}
				else if(count_lang==16)
				{	
					languageToLoad  = "iw";
				}
				else if(count_lang==17)
				{	
					languageToLoad  = "hi";
				}
				else if(count_lang==18)
				{	
					languageToLoad  = "hu";
				}
				else if(count_lang==19)
				{	
					languageToLoad  = "id";
				}
				else if(count_lang==20)
				{	
					languageToLoad  = "it";
				}
				else if(count_lang==21)
				{	
					languageToLoad  = "ja";
				}
				else if(count_lang==22)
				{	
					languageToLoad  = "ko";
				}
				else if(count_lang==23)
				{	
					languageToLoad  = "lv";
				}
				else if(count_lang==24)
				{	
					languageToLoad  = "lt";
				}
				else if(count_lang==25)
				{	
					languageToLoad  = "no";
				}
				else if(count_lang==26)
				{	
					languageToLoad  = "pl";
				}
				else if(count_lang==27)
				{	
					languageToLoad  = "pt";
				}
				else if(count_lang==28)
				{	
					languageToLoad  = "ro";
				}
				else if(count_lang==29)
				{	
					languageToLoad  = "ru";
				}
				else if(count_lang==30)
				{	
					languageToLoad  = "sr";
				}
				else if(count_lang==31)
				{	
					languageToLoad  = "sk";
				}
				else if(count_lang==32)
				{	
					languageToLoad  = "sl";
				}
				else if(count_lang==33)
				{	
					languageToLoad  = "es";
				}
				else if(count_lang==34)
				{	
					languageToLoad  = "sv";
				}
				else if(count_lang==35)
				{	
					languageToLoad  = "tl";
				}
				else if(count_lang==36)
				{	
					languageToLoad  = "th";
				}
				else if(count_lang==37)
				{	
					languageToLoad  = "tr";
				}
				else if(count_lang==38)
				{	
					languageToLoad  = "uk";
				}
				else if(count_lang==39)
				{	
					languageToLoad  = "vi";
				}
				
				// For indexes 4 and 5 the code strings chosen above are not used; the Locale
				// constants for simplified and traditional Chinese are applied instead.
				Locale locale = null;
				if(count_lang==4)
				{	
					 locale = Locale.SIMPLIFIED_CHINESE;  
				}
				else if(count_lang==5)
				{	
					locale = Locale.TRADITIONAL_CHINESE;  
				}
				else
				{
					 locale = new Locale(languageToLoad);  
				}
		        	// Sets the process default locale and pushes a Configuration carrying it into
		        	// the base context's resources, so later getString calls and layout inflation
		        	// use the chosen language.
		        	Locale.setDefault(locale);
		        	Configuration config = new Configuration();
		    		config.locale = locale;
		    		getBaseContext().getResources().updateConfiguration(config,
		    		getBaseContext().getResources().getDisplayMetrics());
			}
		}
		
		@Override
		public void onConfigurationChanged(Configuration newConfig) {
			super.onConfigurationChanged(newConfig);
			// Orientation 2 is Configuration.ORIENTATION_LANDSCAPE and 1 is ORIENTATION_PORTRAIT:
			// turning to landscape shows the next flipper child with a left push, and turning to
			// portrait shows the previous one with a right push. Other values change nothing.
			if (newConfig.orientation == 2) 
			{
				viewFlipperGraph.setInAnimation(this, R.anim.push_left_in1);
				viewFlipperGraph.setOutAnimation(this,  R.anim.push_left_out1 );
				viewFlipperGraph.showNext();
				
				
			} else if (newConfig.orientation == 1) 
			{	
				viewFlipperGraph.setInAnimation(this, R.anim.push_right_in1);
				viewFlipperGraph.setOutAnimation(this,  R.anim.push_right_out1 );
				viewFlipperGraph.showPrevious();
			   
			
			} 
		}
		
		
			public void DrawGraph()
			{
				// Each builder replaces whatever R.id.graph holds with a new chart; a tekGraph
				// outside 1 to 10 builds nothing, but the flipper animation below still runs.
				if(tekGraph==1)
				{
					DrawGraphWaist();
				}
				else if(tekGraph==2)
				{
					DrawGraphTemp();
				}
				else if(tekGraph==3)
				{
					DrawGraphChest();
				}
				else if(tekGraph==4)
				{
					DrawGraphHip();
				}
				else if(tekGraph==5)
				{
					DrawGraphWeight();
				}
				else if(tekGraph==6)
				{
					DrawGraphCicle();
				}
				else if(tekGraph==7)
				{
					DrawGraphPeriod();
				}
				else if(tekGraph==8)
				{
					DrawGraphPar1();
				}
				else if(tekGraph==9)
				{
					DrawGraphPar2();
				}
				else if(tekGraph==10)
				{
					DrawGraphPar3();
				}
				// The "swonoff" preference, default true, controls animation; when it is false the
				// flipper keeps its current child and only the chart content changes.
				boolean swonoff=mSettings.getBoolean("swonoff", true);
				if(swonoff==true)
				{
					// ViewFlipper wraps around at both ends, so repeated showPrevious or showNext
					// calls keep cycling through its children in one direction.
					if (leftRight==1) 
					{
						viewFlipperGraph.setInAnimation(this,R.anim.push_right_in1);
						viewFlipperGraph.setOutAnimation(this,R.anim.push_right_out1) ;
						viewFlipperGraph.showPrevious();
					} else 
					{
						viewFlipperGraph.setInAnimation(this,R.anim.push_left_in1);
						viewFlipperGraph.setOutAnimation(this,R.anim.push_left_out1);
					    viewFlipperGraph.showNext();
					}
				}
			}
			
			/**
			 * Bar chart of the day gaps between successive records whose getNachKonPer() is 1.
			 * Each bar consumes the next such record after lastVal, measures the gap from the one
			 * consumed before, and stores the result with a date label.
			 */
			public void DrawGraphCicle()
			{
				title.setText(getString(R.string.cicle));
				
				ArrayList<WoDieryForecast> readForecast=ManController.readALLWoDieryForecast(this);
				
				SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yy");
				
				// numVal counts the type-1 records, which sets how many bars at the right end of
				// the chart can carry values.
				int numVal=0;
				if(readForecast!=null&&readForecast.size()>0)
				{
					for(int i=0;i<readForecast.size()-0;i++)
					{
						if(readForecast.get(i).getNachKonPer()==1)
						{
							numVal++;
						}
					}
				}
				
				
				// With 3 such records numBars is 12 and only the last 3 slots are filled; with 15
				// records numBars is 15 and none are padding.
				int numBars=Math.max(numVal, 12);
				GraphViewDataBar[] series=new GraphViewDataBar[numBars];
				
				
				// State carried across bars: lastVal is the list index of the last record
				// consumed, DateFor its time and cicle the gap for the current bar. Each bar
				// rescans from index 0 and stops at the first type-1 record after lastVal.
				int lastVal=-1;
				long DateFor=0;
				long cicle=0;
				for(int i=0;i<numBars;i++)
				{
					
					// leading empty bars pad the chart up to at least 12 entries
					if(i<numBars-numVal)
					{
						series[i]=new GraphViewDataBar(i,0, "" ,0);
						
					}else
					{
							
						if(readForecast!=null&&readForecast.size()>0)
						{
							for(int k=0;k<readForecast.size()-0;k++)
							{
								if(readForecast.get(k).getNachKonPer()==1)
								{
									if(lastVal<k)
									{
										// The first record found has nothing earlier to measure
										// from, so its bar gets cicle 0 and is drawn blank.
										// Records at indexes 0, 2 and 4 with 12 bars give a blank
										// bar 9 and gaps in bars 10 and 11.
										if(DateFor==0)
										{
											// Noon anchoring: 12:01:01.001 local time on the
											// record's date keeps the later millisecond difference
											// close to whole days, which the rounding below then
											// snaps.
											Calendar calendar = Calendar.getInstance();
											calendar.set(Calendar.MONTH, readForecast.get(k).getMonth()); 
											calendar.set(Calendar.YEAR, readForecast.get(k).getYear()); 
											calendar.set(Calendar.DAY_OF_MONTH, readForecast.get(k).getDay()); 
											calendar.set(Calendar.HOUR_OF_DAY, 12); 
											calendar.set(Calendar.MINUTE, 1); 
											calendar.set(Calendar.SECOND, 1); 
											calendar.set(Calendar.MILLISECOND, 1); 
											DateFor=calendar.getTimeInMillis();
											
											cicle=0;
											lastVal=k;
											
											break;
										}
										else
										{
											Calendar calendar = Calendar.getInstance();
											calendar.set(Calendar.MONTH, readForecast.get(k).getMonth()); 
											calendar.set(Calendar.YEAR, readForecast.get(k).getYear()); 
											calendar.set(Calendar.DAY_OF_MONTH, readForecast.get(k).getDay()); 
											calendar.set(Calendar.HOUR_OF_DAY, 12); 
											calendar.set(Calendar.MINUTE, 1); 
											calendar.set(Calendar.SECOND, 1); 
											calendar.set(Calendar.MILLISECOND, 1); 
											
											long newDateFor=calendar.getTimeInMillis();
											
											// Whole days from the previous cycle start to this
											// one, rounded past daylight saving: starts on 1 and 29
											// March at the same clock time give 28. The label uses
											// DateFor, which is moved to this later start a few
											// lines down, so each bar carries the date of the
											// start that closes the interval.
											cicle=newDateFor-DateFor;
											
										
											cicle=Math.round(cicle/86400000.0);
											
											
											calendar = Calendar.getInstance();
											calendar.set(Calendar.MONTH, readForecast.get(k).getMonth()); 
											calendar.set(Calendar.YEAR, readForecast.get(k).getYear()); 
											calendar.set(Calendar.DAY_OF_MONTH, readForecast.get(k).getDay()); 
											calendar.set(Calendar.HOUR_OF_DAY, 12); 
											calendar.set(Calendar.MINUTE, 1); 
											calendar.set(Calendar.SECOND, 1); 
											calendar.set(Calendar.MILLISECOND, 1); 
											DateFor=calendar.getTimeInMillis();
											
											lastVal=k;
											
											break;
										}	
									}
								}
								// Runs for each record that does not end the scan with a break, so
								// when no further type-1 record exists the bar is left with cicle
								// 0.
								cicle=0;
							}
						}
						
						// A zero gap, either the first record or none found, produces an
						// unlabelled bar of height 0.
						if(cicle>0)
						{
							series[i]=new GraphViewDataBar(i,cicle, dateFormat.format(DateFor) ,0);	
						}
						else
						{
							series[i] = new GraphViewDataBar(i, 0, "",0);
						}
					}
				}
				
				
				
				// The bar-chart classes come from the graphBar package; one series holding every
				// bar is added to a fresh chart each time this method runs.
				BarGraphViewBar graphViewBar=new BarGraphViewBar(this,"");
				
				GraphViewSeriesBar exampleSeriesBar = new GraphViewSeriesBar(series);
				graphViewBar.addSeries(exampleSeriesBar);
				
				// The viewport start is numBars minus 11, so it moves right as bars are added: 1
				// for 12 bars and 9 for 20 bars, with a width of 10.
				graphViewBar.setViewPort(numBars-12+1, 10);
				graphViewBar.setScrollable(true);
				
				
				LinearLayout layout = (LinearLayout) findViewById(R.id.graph);
				// Clearing the container first leaves exactly one chart in it after each draw.
				layout.removeAllViews();
				layout.addView(graphViewBar);
				
				
				// The record list is emptied once all bars are built; nothing in this method reads
				// it afterwards.
				if(readForecast!=null)
				{
					readForecast.clear();
				}
			}
			
			/**
			 * Bar chart of the inclusive day count from a record with getNachKonPer() 1 to the
			 * following record with getNachKonPer() 2, with one bar slot for each type-1 record.
			 */
			public void DrawGraphPeriod()
			{
				title.setText(getString(R.string.period1));
				
				ArrayList<WoDieryForecast> readForecast=ManController.readALLWoDieryForecast(this);
				
				SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yy");
				
				int numVal=0;
				if(readForecast!=null&&readForecast.size()>0)
				{
					for(int i=0;i<readForecast.size()-0;i++)
					{
						if(readForecast.get(i).getNachKonPer()==1)
						{
							numVal++;
						}
					}
				}
				
				
				int numBars=Math.max(numVal, 12);
				GraphViewDataBar[] series=new GraphViewDataBar[numBars];
				
				
				// lastVal advances only when a type-2 record is used, so each bar rescans the
				// type-1 records before it; DateFor ends up holding the last type-1 record between
				// lastVal and the type-2 record that ends the scan.
				int lastVal=-1;
				long DateFor=0;
				for(int i=0;i<numBars;i++)
				{
					
					// leading empty bars pad the chart up to at least 12 entries
					if(i<numBars-numVal)
					{
						series[i]=new GraphViewDataBar(i,0, "" ,0);
						
					}else
					{
						// Reset for every bar, so a bar whose scan finds no further type-2 record
						// stays at 0.
						long period=0;	
						if(readForecast!=null&&readForecast.size()>0)
						{
							for(int k=0;k<readForecast.size()-0;k++)
							{
								// Every type-1 record past lastVal overwrites DateFor, so when two
								// of them come before one type-2 record, the later one is
								// measured.
								if(readForecast.get(k).getNachKonPer()==1)
								{
									if(lastVal<k)
									{
										Calendar calendar = Calendar.getInstance();
										calendar.set(Calendar.MONTH, readForecast.get(k).getMonth()); 
										calendar.set(Calendar.YEAR, readForecast.get(k).getYear()); 
										calendar.set(Calendar.DAY_OF_MONTH, readForecast.get(k).getDay()); 
										calendar.set(Calendar.HOUR_OF_DAY, 12); 
										calendar.set(Calendar.MINUTE, 1); 
										calendar.set(Calendar.SECOND, 1); 
										calendar.set(Calendar.MILLISECOND, 1); 
										DateFor=calendar.getTimeInMillis();
										
									}
								}
								else if(readForecast.get(k).getNachKonPer()==2)
								{
									if(lastVal<k)
									{
										Calendar calendar = Calendar.getInstance();
										calendar.set(Calendar.MONTH, readForecast.get(k).getMonth()); 
										calendar.set(Calendar.YEAR, readForecast.get(k).getYear()); 
										calendar.set(Calendar.DAY_OF_MONTH, readForecast.get(k).getDay()); 
										calendar.set(Calendar.HOUR_OF_DAY, 12); 
										calendar.set(Calendar.MINUTE, 1); 
										calendar.set(Calendar.SECOND, 1); 
										calendar.set(Calendar.MILLISECOND, 1); 
										long newDateFor=calendar.getTimeInMillis();
										
										// Rounded to whole days like the cycle chart, so a
										// one-hour daylight-saving shift does not drop or add a
										// day.
										period=newDateFor-DateFor;
										
										lastVal=k;
										period=Math.round(period/86400000.0);
										break;
										
									}
								}
							}
						}
						// A gap of 0 or less, from no type-2 record remaining or one on the same
						// day as its start, gives a blank bar. Since slots are counted from type-1
						// records, a trailing start with no matching end leaves the last slot
						// blank.
						if(period>0)
						{
							// Plus one counts both end days: a start on the 3rd and an end on the
							// 7th give a gap of 4 and a bar of 5, labelled with the start date.
							series[i]=new GraphViewDataBar(i,period+1, dateFormat.format(DateFor) ,0);	
						}
						else
						{
							series[i] = new GraphViewDataBar(i, 0, "",0);
						}
					}
				}
				

				BarGraphViewBar graphViewBar=new BarGraphViewBar(this,"");
				
				GraphViewSeriesBar exampleSeriesBar = new GraphViewSeriesBar(series);
				graphViewBar.addSeries(exampleSeriesBar);
				
				// Same viewport arithmetic as the cycle chart: the start is numBars minus 11 and
				// the width 10.
				graphViewBar.setViewPort(numBars-12+1, 10);
				graphViewBar.setScrollable(true);
				
				
				LinearLayout layout = (LinearLayout) findViewById(R.id.graph);
				layout.removeAllViews();
				layout.addView(graphViewBar);
				
				
				if(readForecast!=null)
				{
					readForecast.clear();
				}
				
			}
			
			
			/**
			 * Line chart of weight, one point per day. Unlike the other line charts it builds its
			 * points in a local array and does not stop at the first record that matches a day.
			 */
			public void DrawGraphWeight()
			{
				// Label follows weight_unit: 1 shows kilograms and any other value pounds, which
				// is also the unit every record is converted to below.
				String unit="";
				if(weight_unit==1)
				{
					unit=getString(R.string.kilogram_short);
				}
				else
				{
					unit=getString(R.string.pound_short);
				}
				title.setText(getString(R.string.weight)+" ("+unit+")");
				
				ArrayList<WoDieryWeight> readWoDieryWeight=ManController.readALLWoDieryGraphWeight(this);
				
				CalNachManth=Calendar.getInstance();
				
				// End of the current month at 12:01:01.001 local time. The noon anchor means each
				// later 24-hour step back still lands on the intended date when a daylight-saving
				// hour is gained or lost.
				Calendar calendar = Calendar.getInstance();
				int nowDay = calendar.getActualMaximum(Calendar.DATE);
				calendar.set(Calendar.DAY_OF_MONTH, nowDay); 
				calendar.set(Calendar.HOUR_OF_DAY, 12); 
				calendar.set(Calendar.MINUTE, 1); 
				calendar.set(Calendar.SECOND, 1); 
				calendar.set(Calendar.MILLISECOND, 1); 
				
				long LastDayOfLastManthLongTemp=calendar.getTimeInMillis();
								
				// The range comes from the first and last list entries, so it covers every record
				// only when ManController returns them oldest first; it starts on day 1 of the
				// first record's month.
				if(readWoDieryWeight!=null&&readWoDieryWeight.size()>0)
				{	
					calendar = Calendar.getInstance();
					
					// getMonth is compared directly with Calendar.MONTH further down, so records
					// hold the zero-based month that Calendar uses.
					calendar.set(Calendar.MONTH, readWoDieryWeight.get(0).getMonth()); 
					calendar.set(Calendar.YEAR, readWoDieryWeight.get(0).getYear()); 
					calendar.set(Calendar.DAY_OF_MONTH, 1); 
					calendar.set(Calendar.HOUR_OF_DAY, 12); 
					calendar.set(Calendar.MINUTE, 1); 
					calendar.set(Calendar.SECOND, 1); 
					calendar.set(Calendar.MILLISECOND, 1); 
					
					FirstDayOfFirstManthLong = calendar.getTimeInMillis();
					
					calendar = Calendar.getInstance();
					
					calendar.set(Calendar.MONTH, readWoDieryWeight.get(readWoDieryWeight.size()-1).getMonth()); 
					calendar.set(Calendar.YEAR, readWoDieryWeight.get(readWoDieryWeight.size()-1).getYear()); 
					// getActualMaximum uses the month and year just set, giving 29 for a leap-year
					// February and 31 for January.
					nowDay = calendar.getActualMaximum(Calendar.DATE);
					
					calendar.set(Calendar.DAY_OF_MONTH, nowDay); 
					calendar.set(Calendar.HOUR_OF_DAY, 12); 
					calendar.set(Calendar.MINUTE, 1); 
					calendar.set(Calendar.SECOND, 1); 
					calendar.set(Calendar.MILLISECOND, 1); 
					
					
					LastDayOfLastManthLong = calendar.getTimeInMillis();
				}
				else
				{
					// With no records, the range is the 30 days (2592000000 ms) before the end of
					// this month.
					FirstDayOfFirstManthLong=LastDayOfLastManthLongTemp-2592000000L;	
				}
								
				// The chart always reaches at least the end of the current month; the field may
				// instead keep a later end set by an earlier draw.
				LastDayOfLastManthLong=Math.max(LastDayOfLastManthLongTemp, LastDayOfLastManthLong);
				
				// Truncating division gives whole days: 1 January to 31 January is 30, which the
				// max below then raises to DaysNumber, 31 by default.
				numDays=(int) ((LastDayOfLastManthLong-FirstDayOfFirstManthLong) / 86400000);
				
				// An empty span moves the end back to this month's end; numDays is still raised to
				// DaysNumber below, so the array is never empty.
				if(numDays==0)
				{
					LastDayOfLastManthLong=LastDayOfLastManthLongTemp;
				}
				
				float MinValue=100000,MaxValue=0;
								
				numDays=Math.max(numDays, DaysNumber);
				
				// One slot per day: the last index is the end date and the loop fills toward index
				// 0.
				GraphViewData[] series=new GraphViewData[numDays];
				
				
				long dateCalSMillis=LastDayOfLastManthLong;
				calendar = Calendar.getInstance();
		    	calendar.setTimeInMillis(dateCalSMillis);
		    	
		    	// Walks back one day per pass from the end date. Each slot's x is the day count
		    	// since the epoch, millis divided by 86400000, so neighbouring slots differ by
		    	// exactly 1.
		    	for(int i=numDays-1;i>=0;i--)
				{
		    		
		    		float WeightTemp=0;
		    		int nachKonPer=0;
					
		    		if(readWoDieryWeight!=null&&readWoDieryWeight.size()>0)
					{
		    			// With no break in this scan, when several records share a date the last
		    			// one in the list decides the value and its getNachKonPer.
		    			for(int k=0;k<readWoDieryWeight.size()-0;k++)
						{
		    				if(readWoDieryWeight.get(k).getDay()==calendar.get(Calendar.DAY_OF_MONTH)&&readWoDieryWeight.get(k).getMonth()==calendar.get(Calendar.MONTH)&&readWoDieryWeight.get(k).getYear()==calendar.get(Calendar.YEAR))
		    				{
		    					nachKonPer=readWoDieryWeight.get(k).getNachKonPer();
		    					// Weights are stored in tenths: 705 becomes 70.5.
		    					WeightTemp=readWoDieryWeight.get(k).getWeight()/10f;
		    					
		    					int weightUnitTempForeach=readWoDieryWeight.get(k).getWeightUnit();
		    					// Unit code 100 is read as already being in the display unit, so
		    					// no conversion runs for that record.
		    					if(weightUnitTempForeach==100)weightUnitTempForeach=weight_unit;
		    					
		    					if(weightUnitTempForeach!=weight_unit)
		    					{
		    						// Kilograms to pounds, then truncated, not rounded, to one
		    						// decimal: 70.5 times 2.2046225 is 155.43, and (int)(1554.3)
		    						// divided by 10 is 155.4.
		    						if(weightUnitTempForeach==1&&weight_unit==0)
		    						{
		    							WeightTemp=WeightTemp*2.2046225f;
		    							WeightTemp=(int)(WeightTemp*10)/10f;
		    							
		    						}else if(weightUnitTempForeach==0&&weight_unit==1)
		    						{
		    							// Pounds to kilograms with the same truncation: 155.4
		    							// times 0.45359236 is 70.488, stored as 70.4.
		    							WeightTemp=WeightTemp*0.45359236f;
		    							WeightTemp=(int)(WeightTemp*10)/10f;
		    							
		    						}
		    					}
		    					
		    					if(MinValue>WeightTemp&&WeightTemp>0)
		    					{
		    						MinValue=WeightTemp;
		    					}
		    					if(MaxValue<WeightTemp)
		    					{
		    						
		    						MaxValue=WeightTemp;
		    					}
		    				}	
		    				
						}
					
					}
						    		
		    		// Days with no positive weight are plotted at y 0, but the third argument
		    		// still carries the getNachKonPer of any record that matched the date.
		    		if(WeightTemp>0)
		    		{
		    			series[i] = new GraphViewData((int) (dateCalSMillis/ 86400000), WeightTemp,nachKonPer);
		    		}
		    		else
		    		{
		    			series[i] = new GraphViewData((int) (dateCalSMillis/ 86400000), 0,nachKonPer);	
		    		}
		    		
		    		// Stepping exactly 24 hours and re-reading the calendar keeps day, month and
		    		// year in step with the slot index for the date comparison above.
		    		dateCalSMillis -= 86400000L; 
		    		calendar.setTimeInMillis(dateCalSMillis);
		    		
		    		
				}
		    	
		    	
		    	LineGraphView graphViewLine=new LineGraphView(this,"");
		    	graphViewLine.setDrawDataPoints(true);
		    	
				
				GraphViewSeries exampleSeriesTitle = new GraphViewSeries(series);
				graphViewLine.addSeries(exampleSeriesTitle);
				
				// The viewport starts DaysNumber slots before the end and spans DaysNumber minus 1
				// days: 60 slots with 31 visible start at index 29. Because numDays is at least
				// DaysNumber, the index is never negative.
				graphViewLine.setViewPort(series[series.length-DaysNumber].getX(), DaysNumber-1);
				graphViewLine.setScalable(true);
				
				LinearLayout layout = (LinearLayout) findViewById(R.id.graph);
				layout.removeAllViews();
				layout.addView(graphViewLine);
							
				
				if(readWoDieryWeight!=null)
				{
					readWoDieryWeight.clear();
				}
			}
			
			
			/**
			 * Line chart of waist size with the same daily layout as the weight chart, written
			 * into the static data array and taking only the first record that matches each day.
			 */
			public void DrawGraphWaist()
			{
				String unit="";
				// Label follows length_unit: 1 shows inches and any other value centimetres; the
				// chest and hip charts use the same rule.
				if(length_unit==1)
				{
					unit=getString(R.string.inch);
				}
				else
				{
					unit=getString(R.string.centimetre_short);
				}
				
				title.setText(getString(R.string.waist)+" ("+unit+")");
				
				ArrayList<WoDieryWaist> readWoDieryWaist=ManController.readALLWoDieryWaist(this);
				
				CalNachManth=Calendar.getInstance();
				
				Calendar calendar = Calendar.getInstance();
				int nowDay = calendar.getActualMaximum(Calendar.DATE);
				calendar.set(Calendar.DAY_OF_MONTH, nowDay); 
				calendar.set(Calendar.HOUR_OF_DAY, 12); 
				calendar.set(Calendar.MINUTE, 1); 
				calendar.set(Calendar.SECOND, 1); 
				calendar.set(Calendar.MILLISECOND, 1); 
				
				long LastDayOfLastManthLongTemp=calendar.getTimeInMillis();
								
				if(readWoDieryWaist!=null&&readWoDieryWaist.size()>0)
				{	
					calendar = Calendar.getInstance();
					
					calendar.set(Calendar.MONTH, readWoDieryWaist.get(0).getMonth()); 
					calendar.set(Calendar.YEAR, readWoDieryWaist.get(0).getYear()); 
					calendar.set(Calendar.DAY_OF_MONTH, 1); 
					calendar.set(Calendar.HOUR_OF_DAY, 12); 
					calendar.set(Calendar.MINUTE, 1); 
					calendar.set(Calendar.SECOND, 1); 
					calendar.set(Calendar.MILLISECOND, 1); 
					
					FirstDayOfFirstManthLong = calendar.getTimeInMillis();
					
					calendar = Calendar.getInstance();
					
					calendar.set(Calendar.MONTH, readWoDieryWaist.get(readWoDieryWaist.size()-1).getMonth()); 
					calendar.set(Calendar.YEAR, readWoDieryWaist.get(readWoDieryWaist.size()-1).getYear()); 
					nowDay = calendar.getActualMaximum(Calendar.DATE);
					
					calendar.set(Calendar.DAY_OF_MONTH, nowDay); 
					calendar.set(Calendar.HOUR_OF_DAY, 12); 
					calendar.set(Calendar.MINUTE, 1); 
					calendar.set(Calendar.SECOND, 1); 
					calendar.set(Calendar.MILLISECOND, 1); 
					
					
					LastDayOfLastManthLong = calendar.getTimeInMillis();
				}
				else
				{
					FirstDayOfFirstManthLong=LastDayOfLastManthLongTemp-2592000000L;	
				}
								
				LastDayOfLastManthLong=Math.max(LastDayOfLastManthLongTemp, LastDayOfLastManthLong);
				
				numDays=(int) ((LastDayOfLastManthLong-FirstDayOfFirstManthLong) / 86400000);
				
				if(numDays==0)
				{
					LastDayOfLastManthLong=LastDayOfLastManthLongTemp;
				}
				
				float MinValue=100000,MaxValue=0;
								
				numDays=Math.max(numDays, DaysNumber);
				
				// The new array replaces whatever data held before, so afterwards it holds only
				// waist points until the next builder that assigns it.
				data = new GraphViewData[numDays];
				
				
				long dateCalSMillis=LastDayOfLastManthLong;
				calendar = Calendar.getInstance();
		    	calendar.setTimeInMillis(dateCalSMillis);
		    	
		    	for(int i=numDays-1;i>=0;i--)
				{
		    		
		    		float WaistTemp=0;
		    		int nachKonPer=0;
					
		    		if(readWoDieryWaist!=null&&readWoDieryWaist.size()>0)
					{
		    			for(int k=0;k<readWoDieryWaist.size()-0;k++)
						{
		    				// The break below stops at the first record for this date, so
		    				// duplicates later in the list are ignored.
		    				if(readWoDieryWaist.get(k).getDay()==calendar.get(Calendar.DAY_OF_MONTH)&&readWoDieryWaist.get(k).getMonth()==calendar.get(Calendar.MONTH)&&readWoDieryWaist.get(k).getYear()==calendar.get(Calendar.YEAR))
		    				{
		    					nachKonPer=readWoDieryWaist.get(k).getNachKonPer();
		    					// Stored in tenths: 325 becomes 32.5.
		    					WaistTemp=readWoDieryWaist.get(k).getWaist()/10f;
		    					
		    					int lengthWaistUnit=readWoDieryWaist.get(k).getLengthWaistUnit();
		    					if(lengthWaistUnit==100)lengthWaistUnit=length_unit;
		    					
		    					if(lengthWaistUnit!=length_unit)
		    					{
		    						if(lengthWaistUnit==1&&length_unit==0)
		    						{
		    							// Inches to centimetres, truncated to one decimal: 32.5
		    							// times 2.54 is 82.55, stored as 82.5.
		    							WaistTemp=WaistTemp*2.54f;
		    							WaistTemp=(int)(WaistTemp*10)/10f;
		    							
		    						}else if(lengthWaistUnit==0&&length_unit==1)
		    						{
		    							// Centimetres to inches with the same truncation: 82.5
		    							// times 0.39370078 is 32.48, stored as 32.4.
		    							WaistTemp=WaistTemp*0.39370078f;
		    							WaistTemp=(int)(WaistTemp*10)/10f;
		    							
		    						}
		    					}
		    					
		    					
		    					if(MinValue>WaistTemp&&WaistTemp>0)
		    					{
		    						MinValue=WaistTemp;
		    					}
		    					if(MaxValue<WaistTemp)
		    					{
		    						
		    						MaxValue=WaistTemp;
		    					}
		    					
		    					break;
		    				}	
		    				
						}
					
					}
						    		
		    		if(WaistTemp>0)
		    		{
		    			data[i] = new GraphViewData((int) (dateCalSMillis/ 86400000), WaistTemp,nachKonPer);
		    		}
		    		else
		    		{
		    			data[i] = new GraphViewData((int) (dateCalSMillis/ 86400000), 0,nachKonPer);	
		    		}
		    		
		    		// Same 24-hour step as the weight chart, with the calendar re-read so the next
		    		// date comparison uses the previous day.
		    		dateCalSMillis -= 86400000L; 
		    		calendar.setTimeInMillis(dateCalSMillis);
		    		
		    		
				}
		    	
		    	
		    	LineGraphView graphViewLine=new LineGraphView(this,"");
		    	graphViewLine.setDrawDataPoints(true);
		    	
				
				GraphViewSeries exampleSeriesTitle = new GraphViewSeries(data);
				graphViewLine.addSeries(exampleSeriesTitle);
				
				// Same viewport rule as the weight chart: the last DaysNumber slots, starting at
				// index data.length minus DaysNumber.
				graphViewLine.setViewPort(data[data.length-DaysNumber].getX(), DaysNumber-1);
				graphViewLine.setScalable(true);
				
				LinearLayout layout = (LinearLayout) findViewById(R.id.graph);
				layout.removeAllViews();
				layout.addView(graphViewLine);
							
				
				if(readWoDieryWaist!=null)
				{
					readWoDieryWaist.clear();
				}
		    
			}
			
			/**
			 * Line chart of temperature with the same daily layout, written into data. Stored
			 * values come in two scales and are converted between Fahrenheit and Celsius,
			 * truncated to two decimals.
			 */
			public void DrawGraphTemp()
	    	{
	    		String unit="";
				// degrees_unit 1 shows the Fahrenheit label and any other value Celsius; the
				// escape is the degree sign.
				if(degrees_unit==1)
				{
					unit="\u00b0F";
				}else
				{
					unit="\u00b0C";
				}
				title.setText(getString(R.string.temp)+" ("+unit+")");
				
	    		ArrayList<WoDieryTemp> readWoDieryTemp=ManController.readALLWoDieryGraphTemp(this);
					    		
	    		CalNachManth=Calendar.getInstance();
				
				Calendar calendar = Calendar.getInstance();
				int nowDay = calendar.getActualMaximum(Calendar.DATE);
				calendar.set(Calendar.DAY_OF_MONTH, nowDay); 
				calendar.set(Calendar.HOUR_OF_DAY, 12); 
				calendar.set(Calendar.MINUTE, 1); 
				calendar.set(Calendar.SECOND, 1); 
				calendar.set(Calendar.MILLISECOND, 1); 
				
				long LastDayOfLastManthLongTemp=calendar.getTimeInMillis();
								
				if(readWoDieryTemp!=null&&readWoDieryTemp.size()>0)
				{	
					calendar = Calendar.getInstance();
					
					calendar.set(Calendar.MONTH, readWoDieryTemp.get(0).getMonth()); 
					calendar.set(Calendar.YEAR, readWoDieryTemp.get(0).getYear()); 
					calendar.set(Calendar.DAY_OF_MONTH, 1); 
					calendar.set(Calendar.HOUR_OF_DAY, 12); 
					calendar.set(Calendar.MINUTE, 1); 
					calendar.set(Calendar.SECOND, 1); 
					calendar.set(Calendar.MILLISECOND, 1); 
					
					FirstDayOfFirstManthLong = calendar.getTimeInMillis();
					
					calendar = Calendar.getInstance();
					
					calendar.set(Calendar.MONTH, readWoDieryTemp.get(readWoDieryTemp.size()-1).getMonth()); 
					calendar.set(Calendar.YEAR, readWoDieryTemp.get(readWoDieryTemp.size()-1).getYear()); 
					nowDay = calendar.getActualMaximum(Calendar.DATE);
					
					calendar.set(Calendar.DAY_OF_MONTH, nowDay); 
					calendar.set(Calendar.HOUR_OF_DAY, 12); 
					calendar.set(Calendar.MINUTE, 1); 
					calendar.set(Calendar.SECOND, 1); 
					calendar.set(Calendar.MILLISECOND, 1); 
					
					
					LastDayOfLastManthLong = calendar.getTimeInMillis();
				}
				else
				{
					FirstDayOfFirstManthLong=LastDayOfLastManthLongTemp-2592000000L;	
				}
								
				LastDayOfLastManthLong=Math.max(LastDayOfLastManthLongTemp, LastDayOfLastManthLong);
				
				numDays=(int) ((LastDayOfLastManthLong-FirstDayOfFirstManthLong) / 86400000);
				
				if(numDays==0)
				{
					LastDayOfLastManthLong=LastDayOfLastManthLongTemp;
				}
				
				float MinValue=100000,MaxValue=0;
				
				
				
				numDays=Math.max(numDays, DaysNumber);
				
				data = new GraphViewData[numDays];
				
				
				long dateCalSMillis=LastDayOfLastManthLong;
				calendar = Calendar.getInstance();
		    	calendar.setTimeInMillis(dateCalSMillis);
		    	
		    	
		    	for(int i=numDays-1;i>=0;i--)
				{
		    		
		    		float TemperatureTemp=0;
		    		int nachKonPer=0;
										
		    		if(readWoDieryTemp!=null&&readWoDieryTemp.size()>0)
					{	
		    			for(int k=0;k<readWoDieryTemp.size()-0;k++)
						{
		    				if(readWoDieryTemp.get(k).getDay()==calendar.get(Calendar.DAY_OF_MONTH)&&readWoDieryTemp.get(k).getMonth()==calendar.get(Calendar.MONTH)&&readWoDieryTemp.get(k).getYear()==calendar.get(Calendar.YEAR))
		    				{
		    					nachKonPer=readWoDieryTemp.get(k).getNachKonPer();
		    					
		    					int temp_unit=readWoDieryTemp.get(k).getTempUnit();	
		    					if(temp_unit==100)temp_unit=degrees_unit;
		    					
		    					// Values above 1000 are divided by 10000 and the rest by 10, so
		    					// 366 and 366000 both give 36.6.
		    					if(readWoDieryTemp.get(k).getTemp()>1000)
		    					{
		    						TemperatureTemp=readWoDieryTemp.get(k).getTemp()/10000f;
		    					}
		    					else
		    					{
		    						TemperatureTemp=readWoDieryTemp.get(k).getTemp()/10f;
		    					}
		    				
		    					
		    					// A zero reading skips conversion, so it stays 0 and is plotted as
		    					// an empty point instead of turning negative.
		    					if(TemperatureTemp!=0)
		    					{
			    					if(temp_unit!=degrees_unit)
			    					{
			    						if(temp_unit==1&&degrees_unit==0)
			    						{
			    							// Fahrenheit to Celsius, truncated to two decimals:
			    							// 212 gives 180 times 0.5555556, which is 100.0.
			    							TemperatureTemp=(TemperatureTemp-32)*0.5555556f;
			    							TemperatureTemp=(int)(TemperatureTemp*100)/100f;
			    							
			    						}else if(temp_unit==0&&degrees_unit==1)
			    						{
			    							// Celsius to Fahrenheit with the same truncation: 100
			    							// times 1.8 plus 32 gives 212.0.
			    							TemperatureTemp=TemperatureTemp*1.8f+32;
			    							TemperatureTemp=(int)(TemperatureTemp*100)/100f;
			    						}
			    					}
		    					}
		    					
		    					if(MinValue>TemperatureTemp&&TemperatureTemp>0)
		    					{
		    						MinValue=TemperatureTemp;
		    					}
		    					if(MaxValue<TemperatureTemp)
		    					{
		    						
		    						MaxValue=TemperatureTemp;
		    					}
		    					
		    					break;
		    				}	    			
				    		
						}
					
					}
						    		
		    		// Only positive temperatures are plotted as values; zero, or a converted
		    		// reading below 0, appears as 0.
		    		if(TemperatureTemp>0)
		    		{
		    			data[i] = new GraphViewData((int) (dateCalSMillis/ 86400000), TemperatureTemp,nachKonPer);
		    		}
		    		else
		    		{
		    			data[i] = new GraphViewData((int) (dateCalSMillis/ 86400000), 0,nachKonPer);	
		    		}
		    		
		    		dateCalSMillis -= 86400000L; 
		    		calendar.setTimeInMillis(dateCalSMillis);
		    		
		    		
				}
		    	
		    	
		    	LineGraphView graphViewLine=new LineGraphView(this,"");
		    	graphViewLine.setDrawDataPoints(true);
		    	
				
				GraphViewSeries exampleSeriesTitle = new GraphViewSeries(data);
				graphViewLine.addSeries(exampleSeriesTitle);
				
				// The viewport covers the last DaysNumber slots, as in the other line charts.
				graphViewLine.setViewPort(data[data.length-DaysNumber].getX(), DaysNumber-1);
				graphViewLine.setScalable(true);
				
				LinearLayout layout = (LinearLayout) findViewById(R.id.graph);
				layout.removeAllViews();
				layout.addView(graphViewLine);
							
				
				if(readWoDieryTemp!=null)
				{
					readWoDieryTemp.clear();
				}
	    		
	    	}
			
		/**
		 * Line chart of chest size with the same daily layout, length conversion and first-match
		 * rule as the waist chart, written into data.
		 */
		public void DrawGraphChest()
		{
			String unit="";
			if(length_unit==1)
			{
				unit=getString(R.string.inch);
			}
			else
			{
				unit=getString(R.string.centimetre_short);
			}
			
			title.setText(getString(R.string.chest)+" ("+unit+")");
			
			ArrayList<WoDieryChest> readWoDieryChest=ManController.readALLWoDieryGraphChest(this);
			
			CalNachManth=Calendar.getInstance();
			
			Calendar calendar = Calendar.getInstance();
			int nowDay = calendar.getActualMaximum(Calendar.DATE);
			calendar.set(Calendar.DAY_OF_MONTH, nowDay); 
			calendar.set(Calendar.HOUR_OF_DAY, 12); 
			calendar.set(Calendar.MINUTE, 1); 
			calendar.set(Calendar.SECOND, 1); 
			calendar.set(Calendar.MILLISECOND, 1); 
			
			long LastDayOfLastManthLongTemp=calendar.getTimeInMillis();
							
			// The range runs from day 1 of the first record's month to the last record's month
			// end, then is stretched to this month's end; it relies on the list being oldest
			// first.
			if(readWoDieryChest!=null&&readWoDieryChest.size()>0)
			{	
				calendar = Calendar.getInstance();
				
				calendar.set(Calendar.MONTH, readWoDieryChest.get(0).getMonth()); 
				calendar.set(Calendar.YEAR, readWoDieryChest.get(0).getYear()); 
				calendar.set(Calendar.DAY_OF_MONTH, 1); 
				calendar.set(Calendar.HOUR_OF_DAY, 12); 
				calendar.set(Calendar.MINUTE, 1); 
				calendar.set(Calendar.SECOND, 1); 
				calendar.set(Calendar.MILLISECOND, 1); 
				
				FirstDayOfFirstManthLong = calendar.getTimeInMillis();
				
				calendar = Calendar.getInstance();
				
				calendar.set(Calendar.MONTH, readWoDieryChest.get(readWoDieryChest.size()-1).getMonth()); 
				calendar.set(Calendar.YEAR, readWoDieryChest.get(readWoDieryChest.size()-1).getYear()); 
				nowDay = calendar.getActualMaximum(Calendar.DATE);
				
				calendar.set(Calendar.DAY_OF_MONTH, nowDay); 
				calendar.set(Calendar.HOUR_OF_DAY, 12); 
				calendar.set(Calendar.MINUTE, 1); 
				calendar.set(Calendar.SECOND, 1); 
				calendar.set(Calendar.MILLISECOND, 1); 
				
				
				LastDayOfLastManthLong = calendar.getTimeInMillis();
			}
			else
			{
				FirstDayOfFirstManthLong=LastDayOfLastManthLongTemp-2592000000L;	
			}
							
			LastDayOfLastManthLong=Math.max(LastDayOfLastManthLongTemp, LastDayOfLastManthLong);
			
			numDays=(int) ((LastDayOfLastManthLong-FirstDayOfFirstManthLong) / 86400000);
			
			if(numDays==0)
			{
				LastDayOfLastManthLong=LastDayOfLastManthLongTemp;
			}
			
			float MinValue=100000,MaxValue=0;
							
			numDays=Math.max(numDays, DaysNumber);
			
			// Replaces the points left in data by the previous line chart.
			data = new GraphViewData[numDays];
			
			
			long dateCalSMillis=LastDayOfLastManthLong;
			calendar = Calendar.getInstance();
	    	calendar.setTimeInMillis(dateCalSMillis);
	    	
	    	for(int i=numDays-1;i>=0;i--)
			{
	    		
	    		float ChestTemp=0;
	    		int nachKonPer=0;
				
	    		if(readWoDieryChest!=null&&readWoDieryChest.size()>0)
				{
	    			for(int k=0;k<readWoDieryChest.size()-0;k++)
					{
	    				if(readWoDieryChest.get(k).getDay()==calendar.get(Calendar.DAY_OF_MONTH)&&readWoDieryChest.get(k).getMonth()==calendar.get(Calendar.MONTH)&&readWoDieryChest.get(k).getYear()==calendar.get(Calendar.YEAR))
	    				{
	    					nachKonPer=readWoDieryChest.get(k).getNachKonPer();
	    					// Tenths again: 950 becomes 95.0 before any unit conversion.
	    					ChestTemp=readWoDieryChest.get(k).getChest()/10f;
	    				
	    					int lengthChestUnit=readWoDieryChest.get(k).getLengthChestUnit();
	    					// Unit code 100 is taken as the display unit, so the record is shown
	    					// unconverted.
	    					if(lengthChestUnit==100)lengthChestUnit=length_unit;
	    					
	    					if(lengthChestUnit!=length_unit)
	    					{
	    						if(lengthChestUnit==1&&length_unit==0)
	    						{
	    							// Inches to centimetres with truncation: 37.5 times 2.54 is
	    							// 95.25, stored as 95.2.
	    							ChestTemp=ChestTemp*2.54f;
	    							ChestTemp=(int)(ChestTemp*10)/10f;
	    							
	    						}else if(lengthChestUnit==0&&length_unit==1)
	    						{
	    							ChestTemp=ChestTemp*0.39370078f;
	    							ChestTemp=(int)(ChestTemp*10)/10f;
	    							
	    						}
	    					}
	    					
	    					if(MinValue>ChestTemp&&ChestTemp>0)
	    					{
	    						MinValue=ChestTemp;
	    					}
	    					if(MaxValue<ChestTemp)
	    					{
	    						
	    						MaxValue=ChestTemp;
	    					}
	    					
	    					break;
	    				}	
	    				
					}
				
				}
					    		
	    		if(ChestTemp>0)
	    		{
	    			data[i] = new GraphViewData((int) (dateCalSMillis/ 86400000), ChestTemp,nachKonPer);
	    		}
	    		else
	    		{
	    			data[i] = new GraphViewData((int) (dateCalSMillis/ 86400000), 0,nachKonPer);	
	    		}
	    		
	    		dateCalSMillis -= 86400000L; 
	    		calendar.setTimeInMillis(dateCalSMillis);
	    		
	    		
			}
	    	
	    	
	    	LineGraphView graphViewLine=new LineGraphView(this,"");
	    	graphViewLine.setDrawDataPoints(true);
	    	
			
			GraphViewSeries exampleSeriesTitle = new GraphViewSeries(data);
			graphViewLine.addSeries(exampleSeriesTitle);
			
			// The viewport covers the last DaysNumber slots, as in the other line charts.
			graphViewLine.setViewPort(data[data.length-DaysNumber].getX(), DaysNumber-1);
			graphViewLine.setScalable(true);
			
			LinearLayout layout = (LinearLayout) findViewById(R.id.graph);
			layout.removeAllViews();
			layout.addView(graphViewLine);
						
			
			if(readWoDieryChest!=null)
			{
					readWoDieryChest.clear();
			}
			
		}
		
		/**
		 * Line chart of hip size with the same daily layout, length conversion and first-match
		 * rule as the waist and chest charts, written into data.
		 */
		public void DrawGraphHip()
		{
			String unit="";
			if(length_unit==1)
			{
				unit=getString(R.string.inch);
			}
			else
			{
				unit=getString(R.string.centimetre_short);
			}
			
			title.setText(getString(R.string.hip)+" ("+unit+")");
			
			ArrayList<WoDieryHip> readWoDieryHip=ManController.readALLWoDieryGraphHip(this);
	
			CalNachManth=Calendar.getInstance();
			
			Calendar calendar = Calendar.getInstance();
			int nowDay = calendar.getActualMaximum(Calendar.DATE);
			calendar.set(Calendar.DAY_OF_MONTH, nowDay); 
			calendar.set(Calendar.HOUR_OF_DAY, 12); 
			calendar.set(Calendar.MINUTE, 1); 
			calendar.set(Calendar.SECOND, 1); 
			calendar.set(Calendar.MILLISECOND, 1); 
			
			long LastDayOfLastManthLongTemp=calendar.getTimeInMillis();
							
			if(readWoDieryHip!=null&&readWoDieryHip.size()>0)
			{	
				calendar = Calendar.getInstance();
				
				calendar.set(Calendar.MONTH, readWoDieryHip.get(0).getMonth()); 
				calendar.set(Calendar.YEAR, readWoDieryHip.get(0).getYear()); 
				calendar.set(Calendar.DAY_OF_MONTH, 1); 
				calendar.set(Calendar.HOUR_OF_DAY, 12); 
				calendar.set(Calendar.MINUTE, 1); 
				calendar.set(Calendar.SECOND, 1); 
				calendar.set(Calendar.MILLISECOND, 1); 
				
				FirstDayOfFirstManthLong = calendar.getTimeInMillis();
				
				calendar = Calendar.getInstance();
				
				calendar.set(Calendar.MONTH, readWoDieryHip.get(readWoDieryHip.size()-1).getMonth()); 
				calendar.set(Calendar.YEAR, readWoDieryHip.get(readWoDieryHip.size()-1).getYear()); 
				nowDay = calendar.getActualMaximum(Calendar.DATE);
				
				calendar.set(Calendar.DAY_OF_MONTH, nowDay); 
				calendar.set(Calendar.HOUR_OF_DAY, 12); 
				calendar.set(Calendar.MINUTE, 1); 
				calendar.set(Calendar.SECOND, 1); 
				calendar.set(Calendar.MILLISECOND, 1); 
				
				
				LastDayOfLastManthLong = calendar.getTimeInMillis();
			}
			else
			{
				FirstDayOfFirstManthLong=LastDayOfLastManthLongTemp-2592000000L;	
			}
							
			LastDayOfLastManthLong=Math.max(LastDayOfLastManthLongTemp, LastDayOfLastManthLong);
			
			numDays=(int) ((LastDayOfLastManthLong-FirstDayOfFirstManthLong) / 86400000);
			
			// When the span works out to zero days, the end resets to the current month's end;
			// DaysNumber still sets the minimum length.
			if(numDays==0)
			{
				LastDayOfLastManthLong=LastDayOfLastManthLongTemp;
			}
			
			float MinValue=100000,MaxValue=0;
							
			numDays=Math.max(numDays, DaysNumber);
			
			data = new GraphViewData[numDays];
			
			
			long dateCalSMillis=LastDayOfLastManthLong;
			calendar = Calendar.getInstance();
	    	calendar.setTimeInMillis(dateCalSMillis);
	    	
	    	for(int i=numDays-1;i>=0;i--)
			{
	    		float HipTemp=0;
	    		int nachKonPer=0;
			
	    		if(readWoDieryHip!=null&&readWoDieryHip.size()>0)
				{
	    			for(int k=0;k<readWoDieryHip.size()-0;k++)
					{
	    				if(readWoDieryHip.get(k).getDay()==calendar.get(Calendar.DAY_OF_MONTH)&&readWoDieryHip.get(k).getMonth()==calendar.get(Calendar.MONTH)&&readWoDieryHip.get(k).getYear()==calendar.get(Calendar.YEAR))
	    				{
	    					nachKonPer=readWoDieryHip.get(k).getNachKonPer();
	    					// Tenths again: 1005 becomes 100.5.
	    					HipTemp=readWoDieryHip.get(k).getHip()/10f;
	    					
	    					int lengthHipUnit=readWoDieryHip.get(k).getLengthHipUnit();
	    					if(lengthHipUnit==100)lengthHipUnit=length_unit;
	    					
	    					if(lengthHipUnit!=length_unit)
	    					{
	    						if(lengthHipUnit==1&&length_unit==0)
	    						{
	    							// Inches to centimetres with truncation: 40.0 times 2.54 is
	    							// 101.6, stored as 101.6.
	    							HipTemp=HipTemp*2.54f;
	    							HipTemp=(int)(HipTemp*10)/10f;
	    							
	    						}else if(lengthHipUnit==0&&length_unit==1)
	    						{
	    							// Centimetres to inches with truncation: 101.6 times
	    							// 0.39370078 is 40.0, stored as 40.0.
	    							HipTemp=HipTemp*0.39370078f;
	    							HipTemp=(int)(HipTemp*10)/10f;
	    							
	    						}
	    					}
	    					
	    					if(MinValue>HipTemp&&HipTemp>0)
	    					{
	    						MinValue=HipTemp;
	    					}
	    					if(MaxValue<HipTemp)
	    					{
	    						
	    						MaxValue=HipTemp;
	    					}
	    					
	    					break;
	    				}	
	    				
					}
				
				}
					    		
	    		if(HipTemp>0)
	    		{
	    			data[i] = new GraphViewData((int) (dateCalSMillis/ 86400000), HipTemp,nachKonPer);
	    		}
	    		else
	    		{
	    			data[i] = new GraphViewData((int) (dateCalSMillis/ 86400000), 0,nachKonPer);	
	    		}
	    		
	    		dateCalSMillis -= 86400000L; 
	    		calendar.setTimeInMillis(dateCalSMillis);
	    		
	    		
			}
	    	
	    	
	    	LineGraphView graphViewLine=new LineGraphView(this,"");
	    	graphViewLine.setDrawDataPoints(true);
	    	
			
			GraphViewSeries exampleSeriesTitle = new GraphViewSeries(data);
			graphViewLine.addSeries(exampleSeriesTitle);
			
			// The viewport covers the last DaysNumber slots, as in the other line charts.
			graphViewLine.setViewPort(data[data.length-DaysNumber].getX(), DaysNumber-1);
			graphViewLine.setScalable(true);
			
			LinearLayout layout = (LinearLayout) findViewById(R.id.graph);
			layout.removeAllViews();
			layout.addView(graphViewLine);
			
			if(readWoDieryHip!=null)
			{
				readWoDieryHip.clear();
			}
		}
		
		/**
		 * Line chart of the first user parameter, with the same daily layout and first-match rule,
		 * written into data; values need no unit conversion.
		 */
		public void DrawGraphPar1()
		{
			// The title is the user's stored name for the parameter, or the default resource
			// string when none has been saved.
			title.setText(mSettings.getString("textViewParameter_1String",getString(R.string.parameter_1)));
			
			ArrayList<WoDieryPar1> readWoDieryPar1=ManController.readALLWoDieryGraphPar1(this);
			
			CalNachManth=Calendar.getInstance();
			
			Calendar calendar = Calendar.getInstance();
			int nowDay = calendar.getActualMaximum(Calendar.DATE);
			calendar.set(Calendar.DAY_OF_MONTH, nowDay); 
			calendar.set(Calendar.HOUR_OF_DAY, 12); 
			calendar.set(Calendar.MINUTE, 1); 
			calendar.set(Calendar.SECOND, 1); 
			calendar.set(Calendar.MILLISECOND, 1); 
			
			long LastDayOfLastManthLongTemp=calendar.getTimeInMillis();
							
			if(readWoDieryPar1!=null&&readWoDieryPar1.size()>0)
			{	
				calendar = Calendar.getInstance();
				
				calendar.set(Calendar.MONTH, readWoDieryPar1.get(0).getMonth()); 
				calendar.set(Calendar.YEAR, readWoDieryPar1.get(0).getYear()); 
				calendar.set(Calendar.DAY_OF_MONTH, 1); 
				calendar.set(Calendar.HOUR_OF_DAY, 12); 
				calendar.set(Calendar.MINUTE, 1); 
				calendar.set(Calendar.SECOND, 1); 
				calendar.set(Calendar.MILLISECOND, 1); 
				
				FirstDayOfFirstManthLong = calendar.getTimeInMillis();
				
				calendar = Calendar.getInstance();
				
				calendar.set(Calendar.MONTH, readWoDieryPar1.get(readWoDieryPar1.size()-1).getMonth()); 
				calendar.set(Calendar.YEAR, readWoDieryPar1.get(readWoDieryPar1.size()-1).getYear()); 
				nowDay = calendar.getActualMaximum(Calendar.DATE);
				
				calendar.set(Calendar.DAY_OF_MONTH, nowDay); 
				calendar.set(Calendar.HOUR_OF_DAY, 12); 
				calendar.set(Calendar.MINUTE, 1); 
				calendar.set(Calendar.SECOND, 1); 
				calendar.set(Calendar.MILLISECOND, 1); 
				
				
				LastDayOfLastManthLong = calendar.getTimeInMillis();
			}
			else
			{
				FirstDayOfFirstManthLong=LastDayOfLastManthLongTemp-2592000000L;	
			}
							
			LastDayOfLastManthLong=Math.max(LastDayOfLastManthLongTemp, LastDayOfLastManthLong);
			
			numDays=(int) ((LastDayOfLastManthLong-FirstDayOfFirstManthLong) / 86400000);
			
			if(numDays==0)
			{
				LastDayOfLastManthLong=LastDayOfLastManthLongTemp;
			}
			
			float MinValue=100000,MaxValue=0;
							
			numDays=Math.max(numDays, DaysNumber);
			
			data = new GraphViewData[numDays];
			
			
			long dateCalSMillis=LastDayOfLastManthLong;
			calendar = Calendar.getInstance();
	    	calendar.setTimeInMillis(dateCalSMillis);
	    	
	    	for(int i=numDays-1;i>=0;i--)
			{
	    		
	    		float Par1Temp=0;
	    		int nachKonPer=0;
				
	    		if(readWoDieryPar1!=null&&readWoDieryPar1.size()>0)
				{
	    			for(int k=0;k<readWoDieryPar1.size()-0;k++)
					{
	    				if(readWoDieryPar1.get(k).getDay()==calendar.get(Calendar.DAY_OF_MONTH)&&readWoDieryPar1.get(k).getMonth()==calendar.get(Calendar.MONTH)&&readWoDieryPar1.get(k).getYear()==calendar.get(Calendar.YEAR))
	    				{
	    					nachKonPer=readWoDieryPar1.get(k).getNachKonPer();
	    					// Stored in hundredths: 1250 becomes 12.5. A value of 0 or below is
	    					// plotted as 0, so negative entries do not appear as values.
	    					Par1Temp=readWoDieryPar1.get(k).getUserPar1()/100f;
	    					
	    					if(MinValue>Par1Temp&&Par1Temp>0)
	    					{
	    						MinValue=Par1Temp;
	    					}
	    					if(MaxValue<Par1Temp)
	    					{
	    						
	    						MaxValue=Par1Temp;
	    					}
	    					
	    					break;
	    				}	
	    				
					}
				
				}
					    		
	    		if(Par1Temp>0)
	    		{
	    			data[i] = new GraphViewData((int) (dateCalSMillis/ 86400000), Par1Temp,nachKonPer);
	    		}
	    		else
	    		{
	    			data[i] = new GraphViewData((int) (dateCalSMillis/ 86400000), 0,nachKonPer);	
	    		}
	    		
	    		dateCalSMillis -= 86400000L; 
	    		calendar.setTimeInMillis(dateCalSMillis);
	    		
	    		
			}
	    	
	    	
	    	LineGraphView graphViewLine=new LineGraphView(this,"");
	    	graphViewLine.setDrawDataPoints(true);
	    	
			
			GraphViewSeries exampleSeriesTitle = new GraphViewSeries(data);
			graphViewLine.addSeries(exampleSeriesTitle);
			
			// The viewport covers the last DaysNumber slots, as in the other line charts.
			graphViewLine.setViewPort(data[data.length-DaysNumber].getX(), DaysNumber-1);
			graphViewLine.setScalable(true);
			
			LinearLayout layout = (LinearLayout) findViewById(R.id.graph);
			layout.removeAllViews();
			layout.addView(graphViewLine);
						
			
			if(readWoDieryPar1!=null)
			{
				readWoDieryPar1.clear();
			}
			
		}
		
		/**
		 * Line chart of the second user parameter, the same as the first apart from its preference
		 * key, title default and record accessor.
		 */
		public void DrawGraphPar2()
		{
			title.setText(mSettings.getString("textViewParameter_2String",getString(R.string.parameter_2)));
			
			ArrayList<WoDieryPar2> readWoDieryPar2=ManController.readALLWoDieryGraphPar2(this);
		
			CalNachManth=Calendar.getInstance();
			
			Calendar calendar = Calendar.getInstance();
			int nowDay = calendar.getActualMaximum(Calendar.DATE);
			calendar.set(Calendar.DAY_OF_MONTH, nowDay); 
			calendar.set(Calendar.HOUR_OF_DAY, 12); 
			calendar.set(Calendar.MINUTE, 1); 
			calendar.set(Calendar.SECOND, 1); 
			calendar.set(Calendar.MILLISECOND, 1); 
			
			long LastDayOfLastManthLongTemp=calendar.getTimeInMillis();
							
			if(readWoDieryPar2!=null&&readWoDieryPar2.size()>0)
			{	
				calendar = Calendar.getInstance();
				
				calendar.set(Calendar.MONTH, readWoDieryPar2.get(0).getMonth()); 
				calendar.set(Calendar.YEAR, readWoDieryPar2.get(0).getYear()); 
				calendar.set(Calendar.DAY_OF_MONTH, 1); 
				calendar.set(Calendar.HOUR_OF_DAY, 12); 
				calendar.set(Calendar.MINUTE, 1); 
				calendar.set(Calendar.SECOND, 1); 
				calendar.set(Calendar.MILLISECOND, 1); 
				
				FirstDayOfFirstManthLong = calendar.getTimeInMillis();
				
				calendar = Calendar.getInstance();
				
				calendar.set(Calendar.MONTH, readWoDieryPar2.get(readWoDieryPar2.size()-1).getMonth()); 
				calendar.set(Calendar.YEAR, readWoDieryPar2.get(readWoDieryPar2.size()-1).getYear()); 
				nowDay = calendar.getActualMaximum(Calendar.DATE);
				
				calendar.set(Calendar.DAY_OF_MONTH, nowDay); 
				calendar.set(Calendar.HOUR_OF_DAY, 12); 
				calendar.set(Calendar.MINUTE, 1); 
				calendar.set(Calendar.SECOND, 1); 
				calendar.set(Calendar.MILLISECOND, 1); 
				
				
				LastDayOfLastManthLong = calendar.getTimeInMillis();
			}
			else
			{
				FirstDayOfFirstManthLong=LastDayOfLastManthLongTemp-2592000000L;	
			}
							
			LastDayOfLastManthLong=Math.max(LastDayOfLastManthLongTemp, LastDayOfLastManthLong);
			
			numDays=(int) ((LastDayOfLastManthLong-FirstDayOfFirstManthLong) / 86400000);
			
			if(numDays==0)
			{
				LastDayOfLastManthLong=LastDayOfLastManthLongTemp;
			}
			
			float MinValue=100000,MaxValue=0;
							
			numDays=Math.max(numDays, DaysNumber);
			
			data = new GraphViewData[numDays];
			
			
			long dateCalSMillis=LastDayOfLastManthLong;
			calendar = Calendar.getInstance();
	    	calendar.setTimeInMillis(dateCalSMillis);
	    	
	    	for(int i=numDays-1;i>=0;i--)
			{
	    		
	    		float Par2Temp=0;
	    		int nachKonPer=0;
				
	    		if(readWoDieryPar2!=null&&readWoDieryPar2.size()>0)
				{
	    			for(int k=0;k<readWoDieryPar2.size()-0;k++)
					{
	    				if(readWoDieryPar2.get(k).getDay()==calendar.get(Calendar.DAY_OF_MONTH)&&readWoDieryPar2.get(k).getMonth()==calendar.get(Calendar.MONTH)&&readWoDieryPar2.get(k).getYear()==calendar.get(Calendar.YEAR))
	    				{
	    					nachKonPer=readWoDieryPar2.get(k).getNachKonPer();
	    					// Stored in hundredths, like parameter 1: 375 becomes 3.75, and values
	    					// of 0 or below are plotted as 0.
	    					Par2Temp=readWoDieryPar2.get(k).getUserPar2()/100f;
	    					
	    					if(MinValue>Par2Temp&&Par2Temp>0)
	    					{
	    						MinValue=Par2Temp;
	    					}
	    					if(MaxValue<Par2Temp)
	    					{
	    						
	    						MaxValue=Par2Temp;
	    					}
	    					
	    					break;
	    				}	
	    				
					}
				
				}
					    		
	    		if(Par2Temp>0)
	    		{
	    			data[i] = new GraphViewData((int) (dateCalSMillis/ 86400000), Par2Temp,nachKonPer);
	    		}
	    		else
	    		{
	    			data[i] = new GraphViewData((int) (dateCalSMillis/ 86400000), 0,nachKonPer);	
	    		}
	    		
	    		dateCalSMillis -= 86400000L; 
	    		calendar.setTimeInMillis(dateCalSMillis);
	    		
	    		
			}
	    	
	    	
	    	LineGraphView graphViewLine=new LineGraphView(this,"");
	    	graphViewLine.setDrawDataPoints(true);
	    	
			
			GraphViewSeries exampleSeriesTitle = new GraphViewSeries(data);
			graphViewLine.addSeries(exampleSeriesTitle);
			
			// The viewport covers the last DaysNumber slots, as in the other line charts.
			graphViewLine.setViewPort(data[data.length-DaysNumber].getX(), DaysNumber-1);
			graphViewLine.setScalable(true);

			LinearLayout layout = (LinearLayout) findViewById(R.id.graph);
			layout.removeAllViews();
			layout.addView(graphViewLine);
			
			
			if(readWoDieryPar2!=null)
			{
				readWoDieryPar2.clear();
			}
			
			
			
		}		
		
		/**
		 * Line chart of the third user parameter, the same as the first two apart from its
		 * preference key, title default and record accessor.
		 */
		public void DrawGraphPar3()
		{
			title.setText(mSettings.getString("textViewParameter_3String",getString(R.string.parameter_3)));
			
			ArrayList<WoDieryPar3> readWoDieryPar3=ManController.readALLWoDieryGraphPar3(this);
		
			CalNachManth=Calendar.getInstance();
			
			Calendar calendar = Calendar.getInstance();
			int nowDay = calendar.getActualMaximum(Calendar.DATE);
			calendar.set(Calendar.DAY_OF_MONTH, nowDay); 
			calendar.set(Calendar.HOUR_OF_DAY, 12); 
			calendar.set(Calendar.MINUTE, 1); 
			calendar.set(Calendar.SECOND, 1); 
			calendar.set(Calendar.MILLISECOND, 1); 
			
			long LastDayOfLastManthLongTemp=calendar.getTimeInMillis();
							
			if(readWoDieryPar3!=null&&readWoDieryPar3.size()>0)
			{	
				calendar = Calendar.getInstance();
				
				calendar.set(Calendar.MONTH, readWoDieryPar3.get(0).getMonth()); 
				calendar.set(Calendar.YEAR, readWoDieryPar3.get(0).getYear()); 
				calendar.set(Calendar.DAY_OF_MONTH, 1); 
				calendar.set(Calendar.HOUR_OF_DAY, 12); 
				calendar.set(Calendar.MINUTE, 1); 
				calendar.set(Calendar.SECOND, 1); 
				calendar.set(Calendar.MILLISECOND, 1); 
				
				FirstDayOfFirstManthLong = calendar.getTimeInMillis();
				
				calendar = Calendar.getInstance();
				
				calendar.set(Calendar.MONTH, readWoDieryPar3.get(readWoDieryPar3.size()-1).getMonth()); 
				calendar.set(Calendar.YEAR, readWoDieryPar3.get(readWoDieryPar3.size()-1).getYear()); 
				nowDay = calendar.getActualMaximum(Calendar.DATE);
				
				calendar.set(Calendar.DAY_OF_MONTH, nowDay); 
				calendar.set(Calendar.HOUR_OF_DAY, 12); 
				calendar.set(Calendar.MINUTE, 1); 
				calendar.set(Calendar.SECOND, 1); 
				calendar.set(Calendar.MILLISECOND, 1); 
				
				
				LastDayOfLastManthLong = calendar.getTimeInMillis();
			}
			else
			{
				FirstDayOfFirstManthLong=LastDayOfLastManthLongTemp-2592000000L;	
			}
							
			LastDayOfLastManthLong=Math.max(LastDayOfLastManthLongTemp, LastDayOfLastManthLong);
			
			numDays=(int) ((LastDayOfLastManthLong-FirstDayOfFirstManthLong) / 86400000);
			
			if(numDays==0)
			{
				LastDayOfLastManthLong=LastDayOfLastManthLongTemp;
			}
			
			float MinValue=100000,MaxValue=0;
							
			numDays=Math.max(numDays, DaysNumber);
			
			data = new GraphViewData[numDays];
			
			
			long dateCalSMillis=LastDayOfLastManthLong;
			calendar = Calendar.getInstance();
	    	calendar.setTimeInMillis(dateCalSMillis);
	    	
	    	for(int i=numDays-1;i>=0;i--)
			{
	    		
	    		float Par3Temp=0;
	    		int nachKonPer=0;
				
	    		if(readWoDieryPar3!=null&&readWoDieryPar3.size()>0)
				{
	    			for(int k=0;k<readWoDieryPar3.size()-0;k++)
					{
	    				if(readWoDieryPar3.get(k).getDay()==calendar.get(Calendar.DAY_OF_MONTH)&&readWoDieryPar3.get(k).getMonth()==calendar.get(Calendar.MONTH)&&readWoDieryPar3.get(k).getYear()==calendar.get(Calendar.YEAR))
	    				{
	    					nachKonPer=readWoDieryPar3.get(k).getNachKonPer();
	    					// Stored in hundredths: 5000 becomes 50.0, and values of 0 or below
	    					// are plotted as 0.
	    					Par3Temp=readWoDieryPar3.get(k).getUserPar3()/100f;
	    					
	    					if(MinValue>Par3Temp&&Par3Temp>0)
	    					{
	    						MinValue=Par3Temp;
	    					}
	    					if(MaxValue<Par3Temp)
	    					{
	    						
	    						MaxValue=Par3Temp;
	    					}
	    					
	    					break;
	    				}	
	    				
					}
				
				}
					    		
	    		if(Par3Temp>0)
	    		{
	    			data[i] = new GraphViewData((int) (dateCalSMillis/ 86400000), Par3Temp,nachKonPer);
	    		}
	    		else
	    		{
	    			data[i] = new GraphViewData((int) (dateCalSMillis/ 86400000), 0,nachKonPer);	
	    		}
	    		
	    		dateCalSMillis -= 86400000L; 
	    		calendar.setTimeInMillis(dateCalSMillis);
	    		
	    		
			}
	    	
	    	
	    	LineGraphView graphViewLine=new LineGraphView(this,"");
	    	graphViewLine.setDrawDataPoints(true);
	    	
			
			GraphViewSeries exampleSeriesTitle = new GraphViewSeries(data);
			graphViewLine.addSeries(exampleSeriesTitle);
			
			// The viewport covers the last DaysNumber slots, as in the other line charts.
			graphViewLine.setViewPort(data[data.length-DaysNumber].getX(), DaysNumber-1);
			graphViewLine.setScalable(true);

			LinearLayout layout = (LinearLayout) findViewById(R.id.graph);
			layout.removeAllViews();
			layout.addView(graphViewLine);
			
		
			if(readWoDieryPar3!=null)
			{
				readWoDieryPar3.clear();
			}
			
			
			
		}
	
	/**
	 * Opens the period dialog each time the system asks for the options menu, then returns false
	 * so no menu is shown. Any exception while building the dialog is logged and swallowed.
	 */
	@Override
  	public boolean onCreateOptionsMenu(Menu menu)
  	{
		try
		{
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.graph_dialog_period);
			 
			boolean swonoff=mSettings.getBoolean("swonoff", true);
			// With animations on, one of six window animation styles is chosen at random for this
			// dialog; with them off, the default window animation is kept.
			if(swonoff==true)
			{
				 Random r = new Random();
				 int Less_99 =r.nextInt(6);
				 if(Less_99==0)
				 {
				 dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
				 }
				 else if(Less_99==1)
				 {
				 dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
				 }
				 else if(Less_99==2)
				 {
				  dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
				 }
				 else if(Less_99==3)
				 {
				 dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
				 }
				 else if(Less_99==4)
				 {
				 dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
				 }
				 else if(Less_99==5)
				 {
				 dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
				 }
				 
			}
			 
			// Replaces the dialog window's background with a transparent one.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			
			Button button1=(Button)dialog.findViewById(R.id.button1);
			Button button2=(Button)dialog.findViewById(R.id.button2);
						
			// Button styling follows the static Them from the last set_Them call; theme 11 and any
			// other value outside 1 to 10 keep the layout's own backgrounds.
			if(Them==1)
			{
				button1.setBackgroundResource(R.drawable.start_butt_bg);	
				button2.setBackgroundResource(R.drawable.start_butt_bg);
			}
			else if(Them==2)
			{
				button1.setBackgroundResource(R.drawable.start_butt_bg_blue);	
				button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
			}
			else if(Them==3)
			{
				button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);	
				button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			}
			else if(Them==4)
			{
				button1.setBackgroundResource(R.drawable.start_butt_bg_gray);	
				button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
			}
			else if(Them==5)
			{
				button1.setBackgroundResource(R.drawable.start_butt_bg_green);	
				button2.setBackgroundResource(R.drawable.start_butt_bg_green);
			}
			else if(Them==6)
			{
				button1.setBackgroundResource(R.drawable.start_butt_bg_green1);	
				button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
			}
			else if(Them==7)
			{
				button1.setBackgroundResource(R.drawable.start_butt_bg_pink);	
				button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
			}
			else if(Them==8)
			{
				button1.setBackgroundResource(R.drawable.start_butt_bg_purple);	
				button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
			}
			else if(Them==9)
			{
				button1.setBackgroundResource(R.drawable.start_butt_bg_rad);	
				button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
			}
			else if(Them==10)
			{
				button1.setBackgroundResource(R.drawable.start_butt_bg_yellow);	
				button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			}
			
			
			final RadioGroup radioButtonGroup=(RadioGroup)dialog.findViewById(R.id.radioButtonGroup);				
			// The dialog always opens with radio2 checked, whatever DaysNumber is at that moment.
			radioButtonGroup.check(R.id.radio2);
							
			button1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {	
			
				// The checked button's position in the group maps to a day count; a position
				// outside 0 to 4 leaves DaysNumber unchanged.
				int SeletedItemID=radioButtonGroup.getCheckedRadioButtonId();
				View SeletedItem=radioButtonGroup.findViewById(SeletedItemID);
				int indexChild = radioButtonGroup.indexOfChild(SeletedItem);
				
				if(indexChild==0)
				{
					DaysNumber=7;	
				}
				else if(indexChild==1)
				{
					DaysNumber=31;
				}
				else if(indexChild==2)
				{
					DaysNumber=93;
				}
				else if(indexChild==3)
				{
					DaysNumber=183;
				}
				else if(indexChild==4)
				{
					DaysNumber=365;
				}
						
				// Redraws the current chart with the new day window; the cycle and period bar
				// charts do not read DaysNumber, so for them only the animation changes.
				DrawGraph();
				dialog.dismiss();
				
			}});
			button2.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {	
							dialog.dismiss();
						}});
			
			dialog.show();
			
			
		}
		
		catch (Exception e) {
			Log.e("Error", "Cannot launch", e);
		}
		
		return false;
	}
	
	 @Override
	    public void setContentView(int layoutResID) {
	        // Inflating with a null root and then calling setContentView(View) sends every layout
	        // through the override below, which records the root for the cleanup in onDestroy.
	        final ViewGroup view = (ViewGroup) LayoutInflater.from(this).inflate(layoutResID, null);
	        setContentView(view);
	    }
	 @Override
	    public void setContentView(View view) {
	        super.setContentView(view);
	        // The content root must be a ViewGroup, or this cast throws.
	        m_contentView = (ViewGroup) view;
	    }
	 
 @Override
	    public void setContentView(View view, ViewGroup.LayoutParams params) {
	        // Same bookkeeping as the one-argument overload, so onDestroy can find the root
	        // whichever overload set the content.
	        super.setContentView(view, params);
	        m_contentView = (ViewGroup) view;
	    }
	 @Override
	    protected void onDestroy() {
	        // After the ad view is destroyed if present, every view's background and image
	        // drawables are cleared from the leaves upward, and the root reference is released.
	        super.onDestroy();
	        if (mAdView != null) {
	              mAdView.destroy();
	        }
	        nullViewDrawablesRecursive(m_contentView);
	        m_contentView = null;
	      
	        System.gc();
	    }
	
	 /**
	  * Post-order walk: children are handled before their parent. For a view that is not a
	  * ViewGroup the cast throws, the empty catch skips the loop, and only its own drawables are
	  * cleared.
	  */
	 private void nullViewDrawablesRecursive(View view)
	 {
	        if (view!= null)
	        {
	            try
	            {
	                ViewGroup viewGroup = (ViewGroup) view;
	                int childCount = viewGroup.getChildCount();
	                for (int index = 0; index < childCount; index++) {
	                    nullViewDrawablesRecursive(viewGroup.getChildAt(index));
	                }
	            }
	            catch (Exception e)
	            {
	            }

	            nullViewDrawable(view);
	        }
	    }

	    /**
	     * Clears the background of any view, then the image and background of an ImageView; for
	     * every other view the cast throws and the empty catch ignores it.
	     */
	    private void nullViewDrawable(View view)
	    {
	        try
	        {
	            view.setBackgroundDrawable(null);
	        }
	        catch (Exception e)
	        {

	        }

	        try
	        {
	            ImageView imageView = (ImageView) view;
	            imageView.setImageDrawable(null);
	            imageView.setBackgroundDrawable(null);
	        }
	        catch (Exception e)
	        {

	        }
	    }
	    
	   
	    /**
	     * Root of the inflated layout, set by the setContentView overrides and cleared to null in
	     * onDestroy after its drawables have been released.
	     */
	    private ViewGroup m_contentView = null;

	    private AdView mAdView;

}
