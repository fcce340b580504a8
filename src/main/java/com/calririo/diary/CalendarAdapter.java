/*
 * Supplies the day cells of a one-month calendar grid. The constructor scales the entry icons and
 * reads the unit, week-start and display preferences into static fields. It builds the per-day
 * forecast records, resets the given month to its first day and calls refreshDays, which fills
 * days with blank leading cells followed by day numbers. getView then styles each cell with a
 * frame for today or the selected date, a background and cycle-day count from the matching
 * forecast record, and an overlay bitmap from DrawCalendarItem. Because the icons and preference
 * values are static, each new adapter overwrites the values left by the previous one.
 */
package com.calririo.diary;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.database.ManController;

import java.util.ArrayList;
import java.util.Calendar;

public class CalendarAdapter extends BaseAdapter {
   	/**
   	 * Display switches read in the constructor from preference keys of the same names; 1 to 14
   	 * default to true and 15 to 17 default to false when the key is missing.
   	 */
   	public static boolean interface1;
	public static boolean interface2;
	public static boolean interface3;
	public static boolean interface4;
	public static boolean interface5;
	public static boolean interface6;
	public static boolean interface7;
	public static boolean interface8;
	public static boolean interface9;
	public static boolean interface10;
	public static boolean interface11;
	public static boolean interface12;
	public static boolean interface13;
	public static boolean interface14;
	public static boolean interface15;
	public static boolean interface16;
	public static boolean interface17;

	/**
	 * Week-start offset that refreshDays uses to size and fill the leading blanks; it starts as
	 * Calendar.SUNDAY (1) and is replaced on every construction by the "first_day_week"
	 * preference, whose default is 1.
	 */
	static int FIRST_DAY_OF_WEEK = Calendar.SUNDAY;

    /**
     * One string per grid cell, "" for a leading blank and otherwise the day number as text;
     * getCount and getView index it by position.
     */
    public String[] days;
    private Context mContext;
    private Calendar month;
    private Calendar selectedDate;
    private ArrayList<String> items;
    /**
     * Unit suffixes chosen from the unit preferences in the constructor.
     */
    public static String TempShort="";
    public static String WeightShot="";
    public static String LengthShort="";
    public static int weight_unit_from_pref;
    public static int length_unit_from_pref;
    public static int degrees_unit_from_pref;
    Bitmap bitmap;
    /**
     * Entry icons, scaled in the constructor to a third of the computed cell width.
     */
    public static Bitmap BGsymptoms;
    public static Bitmap BGmood;
    public static Bitmap BGtablet;
    public static Bitmap BGheart;
    public static Bitmap BGovul_test_plus;
    public static Bitmap BGovul_test_minus;
    public static Bitmap BGpencil;
    public static Bitmap BGsafe_sex;
    public static Bitmap BGnot_safe_sex;
    /**
     * Forecast records for dated days; getView searches them for the record whose day, month and
     * year equal the cell's.
     */
    CalendarArray.CalendarDay[] CreateCalendarDays = null;
    int ThemT = 1;
    /**
     * Today's date, captured once in the constructor, so the today frame compares against the date
     * at construction and not at draw time.
     */
    int yy_today;
    int mm_today;
    int dd_today;

	public CalendarAdapter(Context c, Calendar monthCalendar, int Them1) {


        SharedPreferences preferences;

        ThemT = Them1;

        Calendar c1 = Calendar.getInstance();
        yy_today = c1.get(Calendar.YEAR);
        mm_today = c1.get(Calendar.MONTH);
        dd_today = c1.get(Calendar.DATE);



        Bitmap tmp;

        // icon size: a third of the day cell
        int cell = (int) ((page_calendar.ScreenSizeWidthFloat / 7 - 10) / 1.1f);

        // The cell width is one of seven columns less 10, divided by 1.1. For a screen width of
        // 1080 that is (154.29 - 10) / 1.1 = 131.17, truncated to 131, so each icon is 131 / 3 =
        // 43 pixels square.
        int size = cell / 3;


        // Each icon is decoded at full size and scaled without filtering to size by size. The
        // full-size decode is then recycled so that only the scaled copy is kept.
        tmp = BitmapFactory.decodeResource(c.getResources(), R.drawable.symptoms);
        BGsymptoms = Bitmap.createScaledBitmap(tmp, size, size, false);
        tmp.recycle();
        tmp = BitmapFactory.decodeResource(c.getResources(), R.drawable.mood);
        BGmood = Bitmap.createScaledBitmap(tmp, size, size, false);
        tmp.recycle();
        tmp = BitmapFactory.decodeResource(c.getResources(), R.drawable.tablet);
        BGtablet = Bitmap.createScaledBitmap(tmp, size, size, false);
        tmp.recycle();
        tmp = BitmapFactory.decodeResource(c.getResources(), R.drawable.heart);
        BGheart = Bitmap.createScaledBitmap(tmp, size, size, false);
        tmp.recycle();
        tmp = BitmapFactory.decodeResource(c.getResources(), R.drawable.ovul_plus);
        BGovul_test_plus = Bitmap.createScaledBitmap(tmp, size, size, false);
        tmp.recycle();
        tmp = BitmapFactory.decodeResource(c.getResources(), R.drawable.ovul_minus);
        BGovul_test_minus = Bitmap.createScaledBitmap(tmp, size, size, false);
        tmp.recycle();


        tmp = BitmapFactory.decodeResource(c.getResources(), R.drawable.pencil);
        BGpencil = Bitmap.createScaledBitmap(tmp, size, size, false);
        tmp.recycle();
        tmp = BitmapFactory.decodeResource(c.getResources(), R.drawable.safe_sex);
        BGsafe_sex = Bitmap.createScaledBitmap(tmp, size, size, false);
        tmp.recycle();
        tmp = BitmapFactory.decodeResource(c.getResources(), R.drawable.not_safe_sex);
        BGnot_safe_sex = Bitmap.createScaledBitmap(tmp, size, size, false);
        tmp.recycle();


        preferences = PreferenceManager.getDefaultSharedPreferences(c);
        interface1 = preferences.getBoolean("interface1",true);
        interface2 = preferences.getBoolean("interface2",true);
        interface3 = preferences.getBoolean("interface3",true);
        interface4 = preferences.getBoolean("interface4",true);
        interface5 = preferences.getBoolean("interface5",true);
        interface6 = preferences.getBoolean("interface6",true);
        interface7 = preferences.getBoolean("interface7",true);
        interface8 = preferences.getBoolean("interface8",true);
        interface9 = preferences.getBoolean("interface9",true);
        interface10 = preferences.getBoolean("interface10",true);
        interface11 = preferences.getBoolean("interface11",true);
        interface12 = preferences.getBoolean("interface12",true);
        interface13 = preferences.getBoolean("interface13",true);
        interface14 = preferences.getBoolean("interface14",true);
        interface15 = preferences.getBoolean("interface15",false);
        interface16 = preferences.getBoolean("interface16",false);
        interface17 = preferences.getBoolean("interface17",false);


		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(c);
        FIRST_DAY_OF_WEEK = pref.getInt("first_day_week", 1);

        // A value of 1, the default, selects the Fahrenheit suffix and any other value selects
        // Celsius; in the same way, 1 selects kilogram for weight and inch for length, and any
        // other value selects pound and centimetre.
        int Temp = pref.getInt("degrees_unit", 1);
        if(Temp == 1){
            TempShort = "°F";
        }else TempShort = "°C";

        int Weight = pref.getInt("weight_unit", 1);
        if(Weight == 1){
            WeightShot = c.getString(R.string.kilogram_short);
        }else WeightShot = c.getString(R.string.pound_short);

        int Length = pref.getInt("length_unit", 1);
        if(Length == 1){
            LengthShort = c.getString(R.string.inch_short);
        }else LengthShort = c.getString(R.string.centimetre_short);

        // The raw unit codes are also kept as ints, with the same default of 1, alongside the
        // suffix strings.
        weight_unit_from_pref = pref.getInt("weight_unit", 1);
        length_unit_from_pref = pref.getInt("length_unit", 1);
        degrees_unit_from_pref = pref.getInt("degrees_unit", 1);


        // Builds the forecast records from every diary row ManController reads; this happens only
        // at construction, so changed entries appear only in a new adapter.
        CreateCalendarDays = CalendarCreateArray.CreateCalendarDays(c,ManController.readALLWoDieryForecast(c));


        
		this.month = monthCalendar;
		// selectedDate is cloned before month is reset to day 1, so it keeps the caller's day for
		// the selection frame. month is the caller's Calendar itself and is changed in place.
		selectedDate = (Calendar) monthCalendar.clone();
		mContext = c;
		month.set(Calendar.DAY_OF_MONTH, 1);
		this.items = new ArrayList<String>();
		// refreshDays reads month, items and FIRST_DAY_OF_WEEK, so it has to run after they are
		// set.
		refreshDays();
	}

	/**
	 * Counts every cell, leading blanks included.
	 */
	public int getCount() {
		return days.length;
	}

	/**
	 * Cells are addressed only by position; no item object or stable id is offered.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {



		// A recycled view keeps the previous cell's background, margins and texts, so the branches
		// below set each of them again.
		View v = convertView;

		if (v == null) {
			LayoutInflater vi = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.calendar_item, null);

		}

		TextView dayView = (TextView) v.findViewById(R.id.date);
        TextView dayViewDays = (TextView) v.findViewById(R.id.period_days);
        LinearLayout linear_layoutPainter = (LinearLayout) v.findViewById(R.id.linear_layout1);
        LinearLayout linear_layout = (LinearLayout) v.findViewById(R.id.linear_layout_bg);

		// Leading blank: no count text and a transparent inner background.
		if (days[position].equals("")) {
			dayView.setClickable(false);
			dayView.setFocusable(false);
            v.setBackgroundResource(0);
            dayViewDays.setText("");
            linear_layout.setBackgroundResource(R.drawable.transparent_bg);

		} else {

            // Today takes precedence over the selected date when both fall on this cell. Both
            // framed states inset the inner layout by 5 pixels on every side so the frame
            // background shows around it.
            if (month.get(Calendar.YEAR) == yy_today && month.get(Calendar.MONTH) == mm_today && days[position].equals("" + dd_today)) {
                v.setBackgroundResource(R.drawable.bg_today);
                ViewGroup.MarginLayoutParams paramsL = (ViewGroup.MarginLayoutParams) linear_layout.getLayoutParams();
                paramsL.leftMargin = 5;
                paramsL.rightMargin = 5;
                paramsL.topMargin = 5;
                paramsL.bottomMargin = 5;
                linear_layout.setLayoutParams(paramsL);
            } else

			if ((month.get(Calendar.YEAR) == selectedDate.get(Calendar.YEAR))
					&& (month.get(Calendar.MONTH) == selectedDate.get(Calendar.MONTH))
					&& (days[position].equals("" + selectedDate.get(Calendar.DAY_OF_MONTH)))) {

                v.setBackgroundResource(R.drawable.bg_focused);
                ViewGroup.MarginLayoutParams paramsL = (ViewGroup.MarginLayoutParams) linear_layout.getLayoutParams();
                paramsL.leftMargin = 5;
                paramsL.rightMargin = 5;
                paramsL.topMargin = 5;
                paramsL.bottomMargin = 5;
                linear_layout.setLayoutParams(paramsL);

			} else {
				// Ordinary days reset the margins to 0, which undoes an inset left behind by a
				// recycled today or selected cell.
				v.setBackgroundResource(0);
                ViewGroup.MarginLayoutParams paramsL = (ViewGroup.MarginLayoutParams) linear_layout.getLayoutParams();
                paramsL.leftMargin = 0;
                paramsL.rightMargin = 0;
                paramsL.topMargin = 0;
                paramsL.bottomMargin = 0;
                linear_layout.setLayoutParams(paramsL);
			}






            int SelectDay = 0;
            // Blanks never reach this branch, so SelectDay is the cell's day number here.
            if(days[position].length() > 0) SelectDay = Integer.parseInt(days[position]);

            boolean isFind = false;
            // Linear scan over all records; the first record whose day, month and year match sets
            // the count and background and ends the loop.
            if(CreateCalendarDays != null && CreateCalendarDays.length > 0)
            for(int i=0; i< (CreateCalendarDays.length-0); i++) {

                if (CreateCalendarDays[i].getDay() == SelectDay && CreateCalendarDays[i].getMonth() == month.get(Calendar.MONTH) && CreateCalendarDays[i].getYear() == month.get(Calendar.YEAR)) {

                    isFind = true;

                    // The count appears in parentheses, truncated by the int cast, only when it is
                    // positive; for 12 the cell shows "(12)", and for 0 or less the text is
                    // cleared.
                    if(CreateCalendarDays[i].getDays_from_last_cycle()>0) {
                        dayViewDays.setText("(" + (int) CreateCalendarDays[i].getDays_from_last_cycle() + ")");
                    }else{
                        dayViewDays.setText("");
                    }


                      // Background priority: Nach_Kon_per 1, 2 or 3 gives bg_cicle. Otherwise
                      // Ovul_forecast 1 or 8 gives bg_ovul, and then 2 or 7 gives bg_fertil.
                      // Otherwise Nach_Kon_per 5 gives bg_cicle_next, and anything else falls back
                      // to the plain day background.
                      if(CreateCalendarDays[i].getNach_Kon_per() == 1 || CreateCalendarDays[i].getNach_Kon_per() == 2 || CreateCalendarDays[i].getNach_Kon_per() == 3) {
                            linear_layout.setBackgroundResource(R.drawable.bg_cicle);
                        }else{
                          if(CreateCalendarDays[i].getOvul_forecast() == 1) {
                              linear_layout.setBackgroundResource(R.drawable.bg_ovul);
                          }else{
                              if(CreateCalendarDays[i].getOvul_forecast() == 8) {
                                  linear_layout.setBackgroundResource(R.drawable.bg_ovul);
                              }else {
                                  if(CreateCalendarDays[i].getOvul_forecast() == 2) {
                                      linear_layout.setBackgroundResource(R.drawable.bg_fertil);
                                  }else{
                                      if(CreateCalendarDays[i].getOvul_forecast() == 7) {
                                          linear_layout.setBackgroundResource(R.drawable.bg_fertil);
                                      }else{


                                        if(CreateCalendarDays[i].getNach_Kon_per() == 5) {
                                            linear_layout.setBackgroundResource(R.drawable.bg_cicle_next);
                                        }else {
                                            linear_layout.setBackgroundResource(R.drawable.bg_cal_jast_day);
                                        }
                                      }
                                  }
                              }
                        }

                    }

                    if(isFind){ break;}
                }
            }

            // A day with no record gets an empty count and the plain background, which clears
            // whatever a recycled view showed.
            if(!isFind){
                dayViewDays.setText("");
                linear_layout.setBackgroundResource(R.drawable.bg_cal_jast_day);

            }


        }
		// Blank cells get "", which clears a recycled day number.
		dayView.setText(days[position]);




	    // The overlay for the date is fetched on every call, and blank cells pass day 0. Each
	    // Integer.parseInt("" + n) wrapper returns n unchanged.
	    bitmap = DrawCalendarItem.getBitmap(mContext,
                                            Integer.parseInt(""+month.get(Calendar.YEAR)),
                                            Integer.parseInt(""+month.get(Calendar.MONTH)),
                                            days[position].length()>0 ? Integer.parseInt(days[position]):0);

        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        linear_layoutPainter.setBackgroundDrawable(bitmapDrawable);

		return v;
	}


    /**
     * Rebuilds days for the month held in month. The weekday of the 1st sets the number of leading
     * blanks: FIRST_DAY_OF_WEEK * 6 when it is Sunday, otherwise firstDay - FIRST_DAY_OF_WEEK - 1.
     * items is cleared here but never filled.
     */
    public void refreshDays() {
		items.clear();
		month.set(Calendar.DAY_OF_MONTH, 1);

		int lastDay = month.getActualMaximum(Calendar.DAY_OF_MONTH);
		int firstDay = month.get(Calendar.DAY_OF_WEEK);


        if(firstDay == Calendar.SUNDAY){
            // With FIRST_DAY_OF_WEEK 1, a 31-day month starting on Sunday needs 31 + 6 = 37 cells.
            days = new String[lastDay + (FIRST_DAY_OF_WEEK * 6)];
        }else {
            // With FIRST_DAY_OF_WEEK 1, a 31-day month whose 1st has DAY_OF_WEEK 4 needs 31 + (4 -
            // 2) = 33 cells.
            days = new String[lastDay + (firstDay - (FIRST_DAY_OF_WEEK + 1))];
        }


		// leading empty cells before the first day of the month
		int i = 0;

		// DAY_OF_WEEK is never below Calendar.SUNDAY (1), so this is the Sunday case. i is left
		// one past the last blank so that numbering starts right after it.
		if (firstDay <= Calendar.SUNDAY) {
			for (; i < FIRST_DAY_OF_WEEK * 6; i++) {
			    days[i] = "";
			}
			i = FIRST_DAY_OF_WEEK * 6 + 1;
		} else { 
			// This loop blanks one index more than the array reserves for blanks, and the
			// numbering loop starts at i - 1 and overwrites it. In the 33-cell example, indices 0
			// to 2 are blanked and then days 1 to 31 fill indices 2 to 32.
			for (; i < (firstDay-FIRST_DAY_OF_WEEK); i++) {
			    days[i] = "";

			}
		}


		int j = 1;

		// Numbering runs to the end of the array, so the last cell holds lastDay; in the Sunday
		// example, 6 blanks are followed by days 1 to 31 at indices 6 to 36.
		for (int k = i - 1; k < days.length; k++) {
			days[k] = "" + j++;

		}
	}
}
