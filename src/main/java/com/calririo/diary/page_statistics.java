/*
 * Shows cycle statistics for the diary and computes the cycle, period and luteal lengths that
 * other screens can read through static calls. Each computation reads every forecast entry through
 * ManController and walks the list from its last element to its first. It pairs marks into rows of
 * a long[n][4] table: a start time, an end time, the days in the period counting both ends, and
 * the days from the next row's start to this row's start. onCreate applies the saved language
 * before it inflates the layout. onResume recolours the theme and rebuilds every figure, so
 * settings changed elsewhere show when the user returns. The three static methods fall back to a
 * stored or fixed default when averaging is off or finds no rows, and they clamp their result to a
 * range.
 */
package com.calririo.diary;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.database.DatabaseDiary;
import com.database.ManController;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

/**
 * Activity with summary text fields, a cycle list and a two-page flipper; the static methods below
 * need only a Context.
 */
public class page_statistics extends Activity {
    /**
     * Rows for the cycle list, one map per filled table row, keyed by the four constants below and
     * rebuilt on every ShowUI call.
     */
    private ArrayList<HashMap<String, Object>> cycles;
    ListView cycles_list;
    ViewFlipper viewFlipperStat;
    /**
     * Keys shared by each row map and the SimpleAdapter binding in ShowUI, where their order
     * matches text1 to text4.
     */
    private static final String CYCLE_FROM = "cycle_from";
    private static final String CYCLE_TO = "cycle_to";
	private static final String DAYS_PERIOD = "days_period";
    private static final String DAYS_CYCLE = "days_cycle";
	/**
	 * Theme index from preferences; set_Them resolves the random choice 99 to a value from 1 to
	 * 11.
	 */
	int Them=1;
    LinearLayout root_layout;
    
    TextView title_verage_period,title_average_cycle,title_longest_period,title_longest_cycle,title_next_cikle,
    title_number_cycles,title_shortest_period,title_shortest_cycle,value_verage_period,value_average_cycle,
    value_longest_period,value_longest_cycle,value_next_cikle,value_number_cycles,value_shortest_period,
    value_shortest_cycle,value_shortest_period2,value_shortest_cycle2,MainTitle,value_verage_period2,
    value_average_cycle2,value_longest_period2,value_longest_cycl2,textTitleNach_per,textTitleKon_per,textTitlePeriod,
    textTitleCycle;
    /**
     * Text colour for the current theme; the default matches theme 1 until set_Them runs.
     */
    int color=Color.parseColor("#44230d");
    
    /**
     * Whether page flips animate, read once in onCreate from the swonoff preference, which
     * defaults to true.
     */
    boolean animation;
    /**
     * Date format for the list rows, chosen in ShowUI from the date_format preference.
     */
    DateFormat format;
    private SharedPreferences mSettings;
    private AdView mAdView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The locale must be applied before setContentView so the layout inflates with the chosen
		// language's strings.
		set_language();
		// Goes through the override below, which also keeps the root view so onDestroy can clear
		// it.
		setContentView(R.layout.page_statistics); 
		mSettings = PreferenceManager.getDefaultSharedPreferences(this);
		
		title_verage_period=(TextView) findViewById(R.id.title_verage_period); 
		title_average_cycle=(TextView) findViewById(R.id.title_average_cycle); 
		title_longest_period=(TextView) findViewById(R.id.title_longest_period); 
		title_longest_cycle=(TextView) findViewById(R.id.title_longest_cycle); 
		title_next_cikle=(TextView) findViewById(R.id.title_next_cikle); 
		title_number_cycles=(TextView) findViewById(R.id.title_number_cycles); 
		title_shortest_period=(TextView) findViewById(R.id.title_shortest_period); 
		title_shortest_cycle=(TextView) findViewById(R.id.title_shortest_cycle); 
		value_verage_period=(TextView) findViewById(R.id.value_verage_period); 
		value_average_cycle=(TextView) findViewById(R.id.value_average_cycle); 
		value_longest_period=(TextView) findViewById(R.id.value_longest_period); 
		value_longest_cycle=(TextView) findViewById(R.id.value_longest_cycle); 
		value_next_cikle=(TextView) findViewById(R.id.value_next_cikle); 
		value_number_cycles=(TextView) findViewById(R.id.value_number_cycles); 
		value_shortest_period=(TextView) findViewById(R.id.value_shortest_period); 
		value_shortest_cycle=(TextView) findViewById(R.id.value_shortest_cycle); 
		value_shortest_period2=(TextView) findViewById(R.id.value_shortest_period2); 
		value_shortest_cycle2=(TextView) findViewById(R.id.value_shortest_cycle2); 
		MainTitle=(TextView) findViewById(R.id.MainTitle); 
		value_verage_period2=(TextView) findViewById(R.id.value_verage_period2); 
		value_average_cycle2=(TextView) findViewById(R.id.value_average_cycle2); 
		value_longest_period2=(TextView) findViewById(R.id.value_longest_period2); 
		value_longest_cycl2=(TextView) findViewById(R.id.value_longest_cycl2); 
		textTitleNach_per=(TextView) findViewById(R.id.textTitleNach_per); 
		textTitleKon_per=(TextView) findViewById(R.id.textTitleKon_per); 
		textTitlePeriod=(TextView) findViewById(R.id.textTitlePeriod); 
		textTitleCycle=(TextView) findViewById(R.id.textTitleCycle);
		
		root_layout=(LinearLayout)this.findViewById(R.id.root_layout);
		
		cycles_list=(ListView)this.findViewById(R.id.cycles_list);
		viewFlipperStat=(ViewFlipper)this.findViewById(R.id.viewFlipperStat);
		
		animation = mSettings.getBoolean("swonoff" , true);
	}
	
	@Override
	protected void onResume() { 
		super.onResume();
		if (mAdView != null) {
            mAdView.resume();
          }
		System.gc();
		// The theme is applied before ShowUI on every resume, so a theme or photo change made on
		// another screen appears on return.
		set_Them();
		ShowUI();
	}
	public void onStart()
	{
		super.onStart();
		
	}
	public void onStop()
	{
		super.onStop();
		
	}
	
	
	public void set_Them()
	{
		// Value 99 asks for a random theme: nextInt(11) gives 0 to 10 and the increment shifts it
		// to 1 to 11, so a new theme is picked on each resume. Any other value outside 1 to 11
		// matches no branch and leaves the background and colour as they were.
		Them=mSettings.getInt("them", 1);
		if(Them==99)
		{
			Random randomGenerator = new Random();
			Them=randomGenerator.nextInt(11);
			Them++;
		}
		if(Them==1)
		{  
			root_layout.setBackgroundResource(R.drawable.background); 
			color=Color.parseColor("#44230d");  
		}
		else if(Them==2)
		{ 
			root_layout.setBackgroundResource(R.drawable.background_blue); 
			color=Color.parseColor("#ffffff");  
		}
		else if(Them==3)
		{ 
			root_layout.setBackgroundResource(R.drawable.background_blue1); 
			color=Color.parseColor("#44230d");  
		}
		else if(Them==4)
		{ 
		   root_layout.setBackgroundResource(R.drawable.background_gray); 
		   color=Color.parseColor("#f6a874");  
		}
		else if(Them==5)
		{
		    root_layout.setBackgroundResource(R.drawable.background_green);
		    color=Color.parseColor("#44230d");
		}
		else if(Them==6)
		{
			root_layout.setBackgroundResource(R.drawable.background_green1);
			color=Color.parseColor("#ffffff");
		}
		else if(Them==7)
		{
			root_layout.setBackgroundResource(R.drawable.background_pink);
			color=Color.parseColor("#f6a874");
		}
		else if(Them==8)
		{
			root_layout.setBackgroundResource(R.drawable.background_purple);
			color=Color.parseColor("#44230d");
		}
		else if(Them==9)
		{
			root_layout.setBackgroundResource(R.drawable.background_rad);
			color=Color.parseColor("#ffffff");
		}
		else if(Them==10)
		{
			root_layout.setBackgroundResource(R.drawable.background_yellow);
			color=Color.parseColor("#ffffff"); 
		}
		else if(Them==11)
		{
			root_layout.setBackgroundResource(R.drawable.background_flower);
			color=Color.parseColor("#44230d");  
		}  
		// Only the titles and the second set of value fields take the theme colour; the main value
		// fields keep their layout colour.
		title_verage_period.setTextColor(color);
		title_average_cycle.setTextColor(color);
		title_longest_period.setTextColor(color);
		title_longest_cycle.setTextColor(color);
		title_next_cikle.setTextColor(color);
		title_number_cycles.setTextColor(color);
		title_shortest_period.setTextColor(color);
		title_shortest_cycle.setTextColor(color);
		value_verage_period2.setTextColor(color);
		value_average_cycle2.setTextColor(color);
		value_longest_period2.setTextColor(color);
		value_longest_cycl2.setTextColor(color);
		value_shortest_period2.setTextColor(color);
		value_shortest_cycle2.setTextColor(color);
		MainTitle.setTextColor(color);
		textTitleNach_per.setTextColor(color);
		textTitleKon_per.setTextColor(color);
		textTitlePeriod.setTextColor(color);
		textTitleCycle.setTextColor(color);
		
		// A custom photo, when enabled and present on external storage, replaces the theme
		// background but keeps the text colour chosen above.
		if(mSettings.getBoolean("background_photo", false))
		{
			File file = new File("/sdcard/WomanDiaryPro/bg.jpg");
			if(file.exists())
			{
				BitmapDrawable bd= new BitmapDrawable("/sdcard/WomanDiaryPro/bg.jpg");
				root_layout.setBackgroundDrawable(bd);
			}
		}
	}
	
	public void set_language() 
	{
		// Reads its own preferences handle because it runs in onCreate before mSettings is
		// assigned.
		SharedPreferences  mSettings = PreferenceManager.getDefaultSharedPreferences(this);  
	    int sel=mSettings.getInt("selected_lang", 0);
	    // Zero keeps the system locale, and any number above 39 falls through to English.
	    if(sel!=0)
	    {
	    	String lang="en";
		    if(sel==1)
		    	lang="ar";
		    else if(sel==2)
		    	lang="bg";
		    else if(sel==3)
		    	lang="ca";
		    else if(sel==4)
		    	lang="zh-rCN";
		    else if(sel==5)
		    	lang="zh-rTW";
		    else if(sel==6)
		    	lang="hr";
		    else if(sel==7)
		    	lang="cs";
		    else if(sel==8)
		    	lang="da";
		    else if(sel==9)
		    	lang="nl";
		    else if(sel==10)
		    	lang="en";
		    else if(sel==11)
		    	lang="et";
		    else if(sel==12)
		    	lang="fi";
		    else if(sel==13)
		    	lang="fr";
		    else if(sel==14)
		    	lang="de";
		    else if(sel==15)
		    	lang="el";
		    else if(sel==16)
		    	lang="iw";
		    else if(sel==17)
		    	lang="hi";
		    else if(sel==18)
		    	lang="hu";
		    else if(sel==19)
		    	lang="id";
		    else if(sel==20)
		    	lang="it";
		    else if(sel==21)
		    	lang="ja";
		    else if(sel==22)
		    	lang="ko";
		    else if(sel==23)
		    	lang="lv";
		    else if(sel==24)
		    	lang="lt";
		    else if(sel==25)
		    	lang="no";
		    else if(sel==26)
		    	lang="pl";
		    else if(sel==27)
		    	lang="pt";
		    else if(sel==28)
		    	lang="ro";
		    else if(sel==29)
		    	lang="ru";
		    else if(sel==30)
		    	lang="sr";
		    else if(sel==31)
		    	lang="sk";
		    else if(sel==32)
		    	lang="sl";
		    else if(sel==33)
		    	lang="es";
		    else if(sel==34)
		    	lang="sv";
		    else if(sel==35)
		    	lang="tl";
		    else if(sel==36)
		    	lang="th";
		    else if(sel==37)
		    	lang="tr";
		    else if(sel==38)
		    	lang="uk";
		    else if(sel==39)
		    	lang="vi";
		    
		    Locale locale =null;
			
		 	// The Chinese variants use the Locale constants, so the zh-rCN and zh-rTW strings set
		 	// above are never used to build a locale.
		 	if(sel==4)
				locale =  Locale.SIMPLIFIED_CHINESE;//CHINESES
			else if(sel==5)
				locale =  Locale.TRADITIONAL_CHINESE;
			else
				locale = new Locale(lang);
			Locale.setDefault(locale);
		
			// A new Configuration carries only the locale, and updating the base context resources
			// makes later string lookups in this activity use it.
			Configuration config = new Configuration();
			config.locale = locale;
			getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		  
	    }
	}
	
	
	/**
	 * Flips from the second page back to the first; screen_now stops repeated taps from flipping
	 * past either end.
	 */
	public void statClick (View v)
	{
		if (screen_now == 2) {
			screen_now = 1;
			if (animation) {
				viewFlipperStat.setInAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.view_transition_in_right));
				viewFlipperStat.setOutAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.view_transition_out_right));
			}
			else {
				// The animations must be cleared here because the flipper keeps whichever ones the
				// last flip set.
				viewFlipperStat.setInAnimation(null);
				viewFlipperStat.setOutAnimation(null);

			}
			viewFlipperStat.showPrevious();
		}
	}
	
	/**
	 * Mirror of statClick: moves from page 1 to page 2 with the left-side transitions.
	 */
	public void listClick (View v)
	{
		if (screen_now == 1) {
			screen_now = 2;
			if (animation) {
				viewFlipperStat.setInAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.view_transition_in_left));
				viewFlipperStat.setOutAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.view_transition_out_left));
			}
			else {
				viewFlipperStat.setInAnimation(null);
				viewFlipperStat.setOutAnimation(null);
			}
			viewFlipperStat.showNext();
		}
		
	}
     
	
   /**
    * The flipper child now showing, 1 or 2; the two click handlers are the only code here that
    * changes it.
    */
   int screen_now = 1 ;
	
	/**
	 * Rebuilds the table of cycles from the stored entries, fills the summary fields and the list,
	 * then shows the forecast for the next cycle.
	 */
	public void ShowUI( ) 
	{  
			
	    	//date is started , date is ended , count days in period, count in cycle
	    	ArrayList<DatabaseDiary.WoDieryForecast> list=ManController.readALLWoDieryForecast(this);
	    	 
	    	cycles = new ArrayList<HashMap<String, Object>>();
	    	// One row per start mark: at least 100 rows, or one per entry when there are more than
	    	// 100. A row needs a start mark, so there are never more rows than entries.
	    	long[][] current_cicle_period=new long[list!=null&&list.size()>100?list.size():100][4];
	    	   
	    	//countNotNull
	    	int cN=0;
	    	   // Ends as the number of filled rows minus one, which is the number of rows that
	    	   // carry a cycle length.
	    	   int current_i=-1;
				 
	    		  
	    	// Values other than 1 to 4 leave format as an earlier call set it.
	    	int dateF=mSettings.getInt("date_format", 1);
	    	if(dateF==1)
    	    {
    	       	format=android.text.format.DateFormat.getDateFormat(this);
    	    }
    	    else if(dateF==2)
    	    {
    	    	format=new SimpleDateFormat("dd.MM.yyyy");
    	    }
    	    else if(dateF==3)
    	    {
    	    	format=new SimpleDateFormat("MM.dd.yyyy");
    	    }
    	    else if(dateF==4)
    	    {
    	    	format=new SimpleDateFormat("yyyy.MM.dd");
    	    }	
	    	
	    	if( list!=null&&list.size()>0)
    		{
	    		       long temp_first=0; 
	    			// Walks from the last entry back, so an end mark is stored on the current row
	    			// before its start mark arrives. Each row's end is the end mark nearest after
	    			// its start in list order, up to the previously handled start; a second end in
	    			// that span overwrites the first.
	    			for(int j=list.size()-1;j>=0;j--)
	    			{
	    		      if(list.get(j).getNachKonPer()==2)
	    		      {
	    		    	 Calendar mydate = Calendar.getInstance();  
	    		    	 mydate.set(Calendar.MONTH, list.get(j).getMonth());           // 0 - 11
	    		    	 mydate.set(Calendar.YEAR, list.get(j).getYear());
	    		    	 mydate.set(Calendar.DAY_OF_MONTH, list.get(j).getDay());          // 1 - 31
	    		    	 // Noon keeps daylight-saving hour shifts well away from a day boundary,
	    		    	 // so the rounded differences count whole days.
	    		    	 mydate.set(Calendar.HOUR_OF_DAY, 12);
	    		    	 mydate.set(Calendar.MINUTE,1);
	    		    	 mydate.set(Calendar.SECOND, 1);
	    		    	 mydate.set(Calendar.MILLISECOND, 1);
	    		    	 long mill_sec=mydate.getTimeInMillis();
	    		    	 current_cicle_period[cN][1]=mill_sec;
	    		      }
	    			else if(list.get(j).getNachKonPer()==1)
	    		    {
	    		    	 Calendar mydate = Calendar.getInstance();  
		    		     mydate.set(Calendar.MONTH, list.get(j).getMonth());           // 0 - 11
		    		     mydate.set(Calendar.YEAR, list.get(j).getYear());
		    		     mydate.set(Calendar.DAY_OF_MONTH, list.get(j).getDay());          // 1 - 31
		    		     mydate.set(Calendar.HOUR_OF_DAY, 12);
		    		     mydate.set(Calendar.MINUTE,1);
		    		     mydate.set(Calendar.SECOND, 1);
		    		     mydate.set(Calendar.MILLISECOND, 1);
		    		     long mill_sec=mydate.getTimeInMillis();
	    		    	 current_cicle_period[cN][0]=mill_sec;
	    		    	 long c_p=0;
	    		    	 // With no end mark the period stays 0. Example: a start on the 1st and an
	    		    	 // end on the 5th, both at noon, differ by 4 days, and the added 1 counts
	    		    	 // both ends for a total of 5.
	    		    	 if(current_cicle_period[cN][1]!=0)
	    		    		 c_p=Math.round((current_cicle_period[cN][1]-current_cicle_period[cN][0])/86400000.0)+1;
	    		    	 current_cicle_period[cN][2]=c_p;

	    		    	 // temp_first is the start of the row filled just before, and the gap to
	    		    	 // this start is written back to that row. The last row filled therefore
	    		    	 // never gets a cycle length. Example: starts 28 days apart put 28 on the
	    		    	 // earlier-filled row.
	    		    	 if(temp_first!=0)
	    		    	 {
	    		    		 long res=Math.round((temp_first-current_cicle_period[cN][0])/86400000.0);
	    		    		 current_cicle_period[cN-1][3]=res; 
	    		    	 }
	    		    	 
	    		    	 // cN advances only on start marks, so rows fill from index 0 with no
	    		    	 // gaps.
	    		    	 cN++; 
	    		    	 temp_first=mill_sec;
	    		    }
	    		}
    		}
	    	
	    	long aver_period=0;
	    	// 1000 is a sentinel larger than any real length; it is reported as 0 when no row sets
	    	// it.
	    	int min_per=1000;
	    	int max_per=0;
	    	int per_n=0;
	    	
	    	long aver_cicle=0;
	    	int min_cicle=1000;
	    	int max_cicle=0;
	    	
	    	// Rows without a start are empty, so only the filled prefix contributes, and current_i
	    	// counts those rows starting from -1.
	    	for(int i=0;i<current_cicle_period.length;i++)
	    	{
	    		if(current_cicle_period[i][0]!=0)
	    		{
	    		  current_i++;
	    		  if(max_cicle<current_cicle_period[i][3]) 
	    			  max_cicle=(int) current_cicle_period[i][3];
		    	  // Zero cycle lengths, such as the last row's, are kept out of the minimum;
		    	  // adding them to the sum changes nothing.
		    	  if(min_cicle>current_cicle_period[i][3]&&current_cicle_period[i][3]!=0) 
		    		  min_cicle=(int) current_cicle_period[i][3];
		    	  aver_cicle+=current_cicle_period[i][3];
		    	  
		    	  
		    	  
		    	  if(max_per<current_cicle_period[i][2]) 
		    		  max_per=(int) current_cicle_period[i][2];
		    	  // Rows without an end mark have a period of 0 and are left out of the minimum,
		    	  // the average and the count.
		    	  if(min_per>current_cicle_period[i][2]&&current_cicle_period[i][2]>0) 
		    		  min_per=(int) current_cicle_period[i][2];
		    	  if(current_cicle_period[i][2]>0)
		    	  {
		    		  aver_period+=current_cicle_period[i][2];
		    		  per_n++;
		    	  }
		    	  
		    	  
		    	  Calendar d_v= Calendar.getInstance();
		    	  d_v.setTimeInMillis(current_cicle_period[i][0]);
		    	  Calendar d_k= Calendar.getInstance();
		    	  d_k.setTimeInMillis(current_cicle_period[i][1]);
		    	  
		    	  String d1=format.format(d_v.getTime());
		    	  String d2=format.format(d_k.getTime());
		    	  
		    	  
		    	  
		    	  HashMap< String, Object > m = new HashMap< String, Object >();
					m.put(CYCLE_FROM, d1);
		 			m.put(CYCLE_TO, d2);
		 			m.put(DAYS_PERIOD, current_cicle_period[i][2]+"");
		 			
		 			String days_min="";
		 			// Rows without a cycle length show an empty cell rather than 0.
		 			if(current_cicle_period[i][3]>0)
		 			{
		 				days_min=current_cicle_period[i][3]+"";
		 			}
		 			else
		 			{
		 				days_min="";
		 			}
		 			m.put(DAYS_CYCLE, days_min);
		 			cycles.add(m);
	    		}
	    	}
	    	
	    	// -1 means no rows and 0 means one row with no cycle length; both show zeros here,
	    	// while longest and shortest below still come from a single row.
	    	if(current_i==-1||current_i==0)
	    	{
	    		value_verage_period.setText("0");
		    	value_average_cycle.setText("0");
		    	value_number_cycles.setText("0");
	    	}
	    	else
	    	{
	    		// Periods are averaged over the rows that have an end mark, but cycles over current_i,
	    		// because one row carries no cycle length. Example: periods 5, 4, 6 and cycles 28,
	    		// 30, 0 give 15/3 = 5 and 58/2 = 29.
	    		value_verage_period.setText((int) (per_n>0?aver_period/per_n:0)+"");
		    	value_average_cycle.setText((int) (aver_cicle/current_i)+"");
		    	value_number_cycles.setText(current_i+"");
	    	}
	    	value_longest_period.setText(max_per+"");
	    	value_longest_cycle.setText(max_cicle+"");
	    	// A sentinel still at 1000 means no row gave a value.
	    	if(min_per!=1000) 
	    		value_shortest_period.setText(min_per+""); 
	    	else
	    		value_shortest_period.setText("0");
	    	if(min_cicle!=1000) 
	    		value_shortest_cycle.setText(min_cicle+""); 
	    	else
	    		value_shortest_cycle.setText("0");
	    	
	    	
	    	// Binds each map's four keys, in order, to text1 through text4 of the cycles_list row
	    	// layout.
	    	SimpleAdapter adapter= new SimpleAdapter(this, cycles, R.layout.cycles_list, new String[]{ CYCLE_FROM, CYCLE_TO, DAYS_PERIOD, DAYS_CYCLE},
					new int[]{R.id.text1, R.id.text2, R.id.text3, R.id.text4});
	    	cycles_list.setAdapter(adapter);
	    	
	    	cycles_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			
			cycles_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick (AdapterView<?> parent, final
							View itemClicked, int position, long id) 
				{	
					
				}});
		
	
		    	// The forecast is built from a calendar array of the same entries, and the check
		    	// for a value above 0 also rules out -5555. The two other elements are zero-padded
		    	// and joined with a dot, so 5 and 12 show as 05.12.
		    	int[] cicle_r = days_forecast.cycle_forecast(this,CalendarCreateArray.CreateCalendarDays(this, list));
		    	if (cicle_r[0] != -5555 && cicle_r[0] > 0) {

		    		String den_str = "";
		    		if (cicle_r[1] < 10) den_str = "0" + cicle_r[1];
		    		else den_str = ""+ cicle_r[1];
		    		den_str +=".";
		    		if (cicle_r[2] < 10) den_str += "0" + cicle_r[2];
		    		else den_str += ""+ cicle_r[2];
		    		value_next_cikle.setText(days_forecast.days_to_string(this, cicle_r[0]) + " (" + den_str +")");
				}
	}
	
	/**
	 * Returns the cycle length without needing the activity: the cicle preference when averaging
	 * is off, otherwise an average of recent cycle lengths from the entries. The result is limited
	 * to 5 to 100 days, with 28 as the fallback.
	 */
	public static int GetCycleLength(Context context)
	{
		SharedPreferences mSettings = PreferenceManager.getDefaultSharedPreferences(context);
		// Up to 200 rows; the loop stops once every row is used, so any further start marks are
		// ignored.
		long[][] current_cicle_period=new long[200][4];
    	   
    	//countNotNull
    	int cN=0;
    	
    	ArrayList<DatabaseDiary.WoDieryForecast>list=ManController.readALLWoDieryForecast(context);
    	if( list!=null&&list.size()>0)
		{
    		       long temp_first=0; 
    			for(int j=list.size()-1;j>=0;j--)
    			{
    		      if(list.get(j).getNachKonPer()==2)
    		      {
    		    	 Calendar mydate = Calendar.getInstance();  
    		    	 mydate.set(Calendar.MONTH, list.get(j).getMonth());           // 0 - 11
    		    	 mydate.set(Calendar.YEAR, list.get(j).getYear());
    		    	 mydate.set(Calendar.DAY_OF_MONTH, list.get(j).getDay());          // 1 - 31
    		    	 mydate.set(Calendar.HOUR_OF_DAY, 12);
    		    	 mydate.set(Calendar.MINUTE,1);
    		    	 mydate.set(Calendar.SECOND, 1);
    		    	 mydate.set(Calendar.MILLISECOND, 1);
    		    	 long mill_sec=mydate.getTimeInMillis();
    		    	 current_cicle_period[cN][1]=mill_sec;
    		      }
    			else if(list.get(j).getNachKonPer()==1)
    		    {
    		    	 Calendar mydate = Calendar.getInstance();  
	    		     mydate.set(Calendar.MONTH, list.get(j).getMonth());           // 0 - 11
	    		     mydate.set(Calendar.YEAR, list.get(j).getYear());
	    		     mydate.set(Calendar.DAY_OF_MONTH, list.get(j).getDay());          // 1 - 31
	    		     mydate.set(Calendar.HOUR_OF_DAY, 12);
	    		     mydate.set(Calendar.MINUTE,1);
	    		     mydate.set(Calendar.SECOND, 1);
	    		     mydate.set(Calendar.MILLISECOND, 1);
	    		     long mill_sec=mydate.getTimeInMillis();
    		    	 current_cicle_period[cN][0]=mill_sec;
    		    	 // Only the cycle column of this table feeds the result, so the period value
    		    	 // computed here is never read.
    		    	 long c_p=(current_cicle_period[cN][1]-current_cicle_period[cN][0])/86400000+1;
    		    	 current_cicle_period[cN][2]=c_p;

    		    	 if(temp_first!=0)
    		    	 {
    		    		 long res=Math.round((temp_first-current_cicle_period[cN][0])/86400000.0);
    		    		 current_cicle_period[cN-1][3]=res; 
    		    	 }
    		    	 
    		    	 cN++; 
    		    	 if(cN==current_cicle_period.length) break;
    		    	 temp_first=mill_sec;
    		    }
    		}
		}
    	// A manually_on_average_cycle value of 0 uses the stored length; any other value averages
    	// from the entries.
    	int temp_cicle=28;
    	int manually_on_average_cycle=mSettings.getInt("manually_on_average_cycle", 0);
    	if(manually_on_average_cycle==0) temp_cicle=mSettings.getInt("cicle", 28);
    	else
    	{
    		int average_cycle_time=mSettings.getInt("average_cycle_time", 0);
    		boolean ignore_cycles_less_than=mSettings.getBoolean("ignore_cycles_less_than", true);
    		boolean ignore_cycles_more_than=mSettings.getBoolean("ignore_cycles_more_than", true);
    		int ignore_cycles_less_than_days=mSettings.getInt("ignore_cycles_less_than_days", 10);
    		int ignore_cycles_more_than_days=mSettings.getInt("ignore_cycles_more_than_days", 60);
    		long time_av_c=0;
    		
    		Calendar mydate = Calendar.getInstance();
    		// The window starts 60, 120 or 210 days before now for settings 0, 1 and 2. Any other
    		// setting leaves the cut-off at 0, so every dated row qualifies.
    		if(average_cycle_time==0)
    		{
    			mydate.add(Calendar.DATE,-60);
    			time_av_c=mydate.getTimeInMillis();
    		}
    		else if(average_cycle_time==1)
    		{
    			mydate.add(Calendar.DATE,-120);
    			time_av_c=mydate.getTimeInMillis();
    		}
    		else if(average_cycle_time==2)
    		{
    			mydate.add(Calendar.DATE,-210);
    			time_av_c=mydate.getTimeInMillis();
    		}
    		
    		int c=0;
    		long temp_av=0;
    		
    		for(int i=0;i<current_cicle_period.length;i++)
        	{
        		if(current_cicle_period[i][0]!=0)
        		{
        			// A row counts when its cycle is over 5 days, it started after the cut-off,
        			// and an enabled lower or upper limit does not drop it; those limits are 10
        			// and 60 days by default.
        			if(current_cicle_period[i][3]>5)
        			if(time_av_c<current_cicle_period[i][0])
        			{
        				if(ignore_cycles_less_than&&current_cicle_period[i][3]<ignore_cycles_less_than_days)
        				{}
        				else if(ignore_cycles_more_than&&current_cicle_period[i][3]>ignore_cycles_more_than_days)
        				{}
        				else
        				{
        					// With the 60-day window only the first qualifying row in table order
        					// is taken; the longer windows average all of them.
        					if(average_cycle_time==0)
        					{
        						if(c==0)
        					    {
	    	    				  	c++;
			    	        	    temp_av=current_cicle_period[i][3];
        					    }
        					    else
        					    continue;
        					}
        					else
        					{
    				    	 	c++;
    				    	    temp_av+=current_cicle_period[i][3];
        					}
        				}
        			} 	    
        			
        		}
        	}
    		// Example: qualifying cycles of 27, 30 and 29 give 86 / 3 = 28 after integer division.
    		// With no qualifying row the result is 28.
    		if(current_cicle_period[0][0]==0||c==0)
	    	{
    			temp_cicle=28;
	    	}
	    	else
	    	{
	    		temp_cicle=(int) (temp_av/c);
	    	}
    		
    		
    	}
    	if(list!=null)
    	list.clear();
    	
    	// The stored value and the averaged value both pass this range check, so a stored 3 also
    	// comes back as 28.
    	if(temp_cicle>=5&&temp_cicle<=100) return temp_cicle;
    	else return 28;
    	
	}
	
	/**
	 * Uses the same table and window rules as GetCycleLength but averages the period column; it
	 * returns 4 by default and is limited to 2 to 20 days.
	 */
	public static int GetPeriodLength(Context context)
	{
		SharedPreferences sett = PreferenceManager.getDefaultSharedPreferences(context);
		int manually_on_average_period=sett.getInt("manually_on_average_period", 0);
		
		// Only 99 rows are ever filled, because the loop stops when cN reaches 99.
		long[][] current_cicle_period=new long[100][4];
    	   
    	//countNotNull
    	int cN=0;
    	 
    	ArrayList<DatabaseDiary.WoDieryForecast>list=ManController.readALLWoDieryForecast(context);
    	if( list!=null&&list.size()>0)
		{
    		       long temp_first=0; 
    			for(int j=list.size()-1;j>=0;j--)
    			{
    		      if(list.get(j).getNachKonPer()==2)
    		      {
    		    	 Calendar mydate = Calendar.getInstance();  
    		    	 mydate.set(Calendar.MONTH, list.get(j).getMonth());           // 0 - 11
    		    	 mydate.set(Calendar.YEAR, list.get(j).getYear());
    		    	 mydate.set(Calendar.DAY_OF_MONTH, list.get(j).getDay());          // 1 - 31
    		    	 mydate.set(Calendar.HOUR_OF_DAY, 12);
    		    	 mydate.set(Calendar.MINUTE,1);
    		    	 mydate.set(Calendar.SECOND, 1);
    		    	 mydate.set(Calendar.MILLISECOND, 1);
    		    	 long mill_sec=mydate.getTimeInMillis();
    		    	 current_cicle_period[cN][1]=mill_sec;
    		      }
    			else if(list.get(j).getNachKonPer()==1)
    		    {
    		    	 Calendar mydate = Calendar.getInstance();  
	    		     mydate.set(Calendar.MONTH, list.get(j).getMonth());           // 0 - 11
	    		     mydate.set(Calendar.YEAR, list.get(j).getYear());
	    		     mydate.set(Calendar.DAY_OF_MONTH, list.get(j).getDay());          // 1 - 31
	    		     mydate.set(Calendar.HOUR_OF_DAY, 12);
	    		     mydate.set(Calendar.MINUTE,1);
	    		     mydate.set(Calendar.SECOND, 1);
	    		     mydate.set(Calendar.MILLISECOND, 1);
	    		     long mill_sec=mydate.getTimeInMillis();
    		    	 current_cicle_period[cN][0]=mill_sec;
    		    	 // This is the inclusive day count used in ShowUI. A row without an end mark
    		    	 // gets a negative value here, and the filter below drops it by requiring more
    		    	 // than 1.
    		    	 long c_p=Math.round((current_cicle_period[cN][1]-current_cicle_period[cN][0])/86400000.0)+1;
    		    	 current_cicle_period[cN][2]=c_p;

    		    	 if(temp_first!=0)
    		    	 {
    		    		 long res=(temp_first-current_cicle_period[cN][0])/86400000;
    		    		 current_cicle_period[cN-1][3]=res; 
    		    	 }
    		    	 cN++; 
    		    	 if(cN==99) break;
    		    	 temp_first=mill_sec;
    		    }
    		}
		}
    	int temp_period=4;
    	// A zero flag returns the period preference, which defaults to 4.
    	if(manually_on_average_period==0) temp_period=sett.getInt("period", 4);
    	else
    	{
    		int average_period_time=sett.getInt("average_period_time", 0);
    		
    		long time_av_c=0;
    		
    		Calendar mydate = Calendar.getInstance();
    		if(average_period_time==0)
    		{
    			mydate.add(Calendar.DATE,-60);
    			time_av_c=mydate.getTimeInMillis();
    		}
    		else if(average_period_time==1)
    		{
    			mydate.add(Calendar.DATE,-120);
    			time_av_c=mydate.getTimeInMillis();
    		}
    		else if(average_period_time==2)
    		{
    			mydate.add(Calendar.DATE,-210);
    			time_av_c=mydate.getTimeInMillis();
    		}
    		
    		int c=0;
    		long temp_av=0;
    		
    		for(int i=0;i<current_cicle_period.length;i++)
        	{
        		if(current_cicle_period[i][0]!=0)
        		{
        			// Rows need a period above 1 day and a start after the cut-off; unlike the
        			// cycle method, no ignore limits apply.
        			if(current_cicle_period[i][2]>1)
        			if(time_av_c<current_cicle_period[i][0])
        			{
        				{
        					// The 60-day window again takes only the first qualifying row.
        					if(average_period_time==0)
        					{
        						if(c==0)
        					    {
	    	    				  	c++;
			    	        	    temp_av=current_cicle_period[i][2];
        					    }
        					    else
        					    continue;
        					}
        					else
        					{
    				    	 	c++;
    				    	    temp_av+=current_cicle_period[i][2];
        					}
        				}
        			} 	    
        			
        		}
        	}
    		// Example: periods of 5, 4 and 6 in the window give 15 / 3 = 5.
    		if(current_cicle_period[0][0]==0||c==0)
	    	{
	    		temp_period=4;
	    	}
	    	else
	    	{
	    		temp_period=(int) (temp_av/c);
	    	}
    		
    		
    	}
    	if(list!=null) list.clear();
    	if(temp_period>=2&&temp_period<=20) return temp_period;
    	else return 4; 
    	
	}
	
	/**
	 * Luteal length: pairs each ovulation test mark with a period start and averages the days
	 * between them, counting both ends. It returns 14 by default and is limited to 0 to 30.
	 */
	public static int GetLutealLength(Context context)
	{
		SharedPreferences sett = PreferenceManager.getDefaultSharedPreferences(context);
		int manually_on_average_luteal=sett.getInt("manually_on_average_luteal", 0);
		
		// The columns differ here: 0 is the ovulation test time, 1 the period start it pairs with,
		// and 2 the inclusive day count. Column 3 is filled but never read.
		long[][] OT=new long[100][4];
    	   
    	//countNotNull
    	int cN=0;
    	
    	ArrayList<DatabaseDiary.WoDieryForecast>list=ManController.readALLWoDieryForecast(context);
    	if( list!=null&&list.size()>0)
		{
    		long temp_first=0; 
    			for(int j=list.size()-1;j>=0;j--)
    			{
    			  // Walking from the end, each period start overwrites column 1 until a test mark
    			  // closes the row. A test therefore pairs with the nearest start after it in list
    			  // order, up to the previously handled test. An entry that is a period start is
    			  // never read as a test.
    			  if(list.get(j).getNachKonPer()==1)
    			  {
    				  Calendar mydate = Calendar.getInstance();  
    		    	 mydate.set(Calendar.MONTH, list.get(j).getMonth());           // 0 - 11
    		    	 mydate.set(Calendar.YEAR, list.get(j).getYear());
    		    	 mydate.set(Calendar.DAY_OF_MONTH, list.get(j).getDay());          // 1 - 31
    		    	 mydate.set(Calendar.HOUR_OF_DAY, 12);
    		    	 mydate.set(Calendar.MINUTE,1);
    		    	 mydate.set(Calendar.SECOND, 1);
    		    	 mydate.set(Calendar.MILLISECOND, 1);
    		    	 long mill_sec=mydate.getTimeInMillis();
    		    	 OT[cN][1]=mill_sec;
    			  }
    		    else if(list.get(j).getOvulTest()==1)
    		    {
    		    	Calendar mydate = Calendar.getInstance();  
	    		     mydate.set(Calendar.MONTH, list.get(j).getMonth());           // 0 - 11
	    		     mydate.set(Calendar.YEAR, list.get(j).getYear());
	    		     mydate.set(Calendar.DAY_OF_MONTH, list.get(j).getDay());          // 1 - 31
	    		     mydate.set(Calendar.HOUR_OF_DAY, 12);
	    		     mydate.set(Calendar.MINUTE,1);
	    		     mydate.set(Calendar.SECOND, 1);
	    		     mydate.set(Calendar.MILLISECOND, 1);
	    		     long mill_sec=mydate.getTimeInMillis();
	    		     
    		    	 OT[cN][0]=mill_sec;
    		    	 // Example: a test on the 14th and a start on the 28th give 14 + 1 = 15. With
    		    	 // no start yet, column 1 is 0 and the value is negative; the averaging loop
    		    	 // skips such rows.
    		    	 long c_p=Math.round((OT[cN][1]-OT[cN][0])/86400000.0)+1;
    		    	 OT[cN][2]=c_p;
    		    	 if(temp_first!=0)
    		    	 {
    		    		 long res=(temp_first-OT[cN][0])/86400000;
    		    		 OT[cN-1][3]=res; 
    		    	 }
    		    	 cN++; 
    		    	 // Stops once all 100 rows are used.
    		    	 if(cN==OT.length) break;
    		    	 temp_first=mill_sec;
    		    }
    		}
		}
    	int temp_luteal=14;
    	if(manually_on_average_luteal==0) temp_luteal=sett.getInt("luteal", 14);
    	else
    	{
    		
    		int average_luteal_time=sett.getInt("average_luteal_time", 0);
    		
    		long time_av_c=0;
    		
    		Calendar mydate = Calendar.getInstance();
    		if(average_luteal_time==0)
    		{
    			mydate.add(Calendar.DATE,-60);
    			time_av_c=mydate.getTimeInMillis();
    		}
    		else if(average_luteal_time==1)
    		{
    			mydate.add(Calendar.DATE,-120);
    			time_av_c=mydate.getTimeInMillis();
    		}
    		else if(average_luteal_time==2)
    		{
    			mydate.add(Calendar.DATE,-210);
    			time_av_c=mydate.getTimeInMillis();
    		}
    		
    		int c=0;
    		long temp_av=0;
    		
    		for(int i=0;i<OT.length;i++)
        	{
        		if(OT[i][0]!=0)
        		{
        			// Every test after the cut-off that has a paired start counts; unlike the
        			// other two methods, the 60-day setting also averages all such rows.
        			if(time_av_c<OT[i][0]&&OT[i][1]!=0)
        			{
        				{
        					{
	    				    	 	c++;
	    				    	    temp_av+=OT[i][2];
        					}
        				}
        			} 	    
        			
        		}
        	}
    		// OT[0][0] at 0 means no test mark was found at all.
    		if(OT[0][0]==0||c==0)
	    	{
    			temp_luteal=14;
	    	}
	    	else
	    	{
	    		temp_luteal=(int) (temp_av/c);
	    	}
    		
    		
    	}
    	if(list!=null) list.clear();
    	// The clamp covers both the stored value and the averaged value.
    	if(temp_luteal>=0&&temp_luteal<=30) return temp_luteal;
    	else return 14;
    	
	}
	
		
	@Override
	protected void onPause() { 
		super.onPause();
		System.gc();	
	}	
	
	/**
	 * Root view recorded by the setContentView overrides so onDestroy can clear its drawables.
	 */
	private ViewGroup m_contentView = null;  

	@Override
	public void setContentView(int layoutResID) 
	{ 
	    // Inflates with no parent and passes the view to the overload below, which records it.
	    setContentView((ViewGroup)LayoutInflater.from(this).inflate(layoutResID, null));  
	}
	@Override
	public void setContentView(View view) 
	{ 
	    super.setContentView(view); 
	    m_contentView = (ViewGroup)view;
	}
	public void setContentView(View view, LinearLayout.LayoutParams params) { 
	    super.setContentView(view, params); 
	    m_contentView = (ViewGroup)view;
	}
	  
	@Override
	protected void onDestroy() { 
		super.onDestroy();
		if (mAdView != null) {
            mAdView.destroy();
          } 
	  // Dropping the drawables from the whole tree lets their bitmaps, such as a photo background,
	  // be freed with the activity.
	  nullViewDrawablesRecursive(m_contentView ); 
	  m_contentView = null; 
	  System.gc();
	}

	/**
	 * Depth first: children are cleared before their parent. Casting a plain view to ViewGroup
	 * throws, and the empty catch turns that into the leaf case.
	 */
	private void nullViewDrawablesRecursive(View view) { 
		
		if (view != null) { 
			try{ 
				  ViewGroup viewGroup = (ViewGroup) view; 
				  int childCount = viewGroup.getChildCount(); 
				  for (int index = 0; index < childCount; index++) { 
					  View child = viewGroup.getChildAt(index); 
					  nullViewDrawablesRecursive(child); } 
			} catch 
				(Exception e) { 
				}
			
			nullViewDrawable(view);
		} 
		}
	
	private void nullViewDrawable(View view) { 
		try { 
			view.setBackgroundDrawable(null); 
			} catch (Exception e) { 
			} 
		// The same cast trick applies here: only an ImageView gets past the cast and has its image
		// cleared.
		try { 
			ImageView imageView = (ImageView) view; 
			imageView.setImageDrawable(null); 
			imageView.setBackgroundDrawable(null); 
			} catch (Exception e) { 
			} 
			}
}
