/*
 * Shows one month as a grid of days and opens page_add for a tapped day. The user can change the
 * month with the previous and next buttons, a horizontal swipe or a month-year picker. The
 * Calendar field month is the shared cursor: onCreate sets it to today through onNewIntent, the
 * navigation methods and the picker listener move it in place, and refreshCalendar makes the
 * adapter rebuild its days and rewrites the title. onResume rebuilds the weekday header, theme and
 * adapter from preferences on every return to the screen. A banner and one interstitial ad are
 * loaded in onCreate, and the back key shows the interstitial when it is ready or otherwise opens
 * WomanDiary.
 */
package com.calririo.diary;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.DateSlider.DateSlider;
import com.DateSlider.MonthYearDateSlider;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

/**
 * Most screen state lives in instance fields set up in onCreate; font scale and screen size are
 * static and so outlive any single instance.
 */
public class page_calendar extends Activity {

    /**
     * Default shared preferences; the keys read here are font_size_koef, first_day_week, them,
     * swonoff and, in set_language, selected_lang.
     */
    private SharedPreferences mSettings;

    /**
     * Month being shown. The same object is passed to CalendarAdapter and is changed in place by
     * navigation, the picker and grid taps, never replaced.
     */
    public Calendar month;
    public CalendarAdapter adapter;
    public Handler handler;
    public ArrayList<String> items;
    TextView next,previous;

    GridView gridview;
    int first_day_week;
    /**
     * Checked in onResume: a nonzero value skips the grid layout animation for one resume, after
     * which onResume resets it to 0.
     */
    public static int FromAdd=0;

    ViewFlipper viewFlipperCal;

    TextView textViewDay1,textViewDay2,textViewDay3,textViewDay4,textViewDay5,textViewDay6,textViewDay7;
    /**
     * Font scale value persisted under font_size_koef; enlarge_font and decrease_font keep it
     * between 0.5 and 1.5 times the width-based base size.
     */
    public static float font_size_koef;
    /**
     * Display size in pixels multiplied by density, computed in onCreate and reused by the font
     * limits in enlarge_font and decrease_font.
     */
    public static float ScreenSizeWidthFloat,ScreenSizeHeightFloat;
    LinearLayout root_layout;
    /**
     * Theme index read from the them preference: 1 to 11 pick a background set in set_Them, and 99
     * is replaced there by a random one of those.
     */
    int Them;

    final int MENU_BMI = 1;
    final int MENU_ENLARGR_FONT = 2;
    final int MENU_DECREASE_FONT = 3;

    /**
     * Null until the load callback fires, and set back to null after the ad is dismissed or fails
     * to show; onKeyDown uses it to choose between the ad and navigation.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale must be applied before setContentView so the inflated layout and the strings
        // it loads come from the chosen language.
        set_language();
        // Goes through the override below, which keeps the inflated root in m_contentView for the
        // drawable cleanup in onDestroy.
        setContentView(R.layout.page_calendar);

        mSettings = PreferenceManager.getDefaultSharedPreferences(this);

        // The completion listener is empty, so nothing here waits for initialization before the ad
        // requests below are made.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = (AdView) findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        AdRequest adRequest1 = new AdRequest.Builder().build();

        // Only this load is made for the activity's lifetime, so at most one interstitial can be
        // shown per instance.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest1,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i("InterstitialAd", "onAdLoaded");
                        // Every outcome that ends the ad's use clears mInterstitialAd, which makes
                        // the next back press in onKeyDown start WomanDiary instead.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                Log.d("InterstitialAd", "Ad was clicked.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                // Set the ad reference to null so you don't show the ad a second time.
                                Log.d("InterstitialAd", "Ad dismissed fullscreen content.");
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                Log.e("InterstitialAd", "Ad failed to show fullscreen content.");
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                                Log.d("InterstitialAd", "Ad recorded an impression.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d("InterstitialAd", "Ad showed fullscreen content.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.d("InterstitialAd", loadAdError.toString());
                        // A failed load leaves the field null, so the back key navigates at once.
                        mInterstitialAd = null;
                    }
                });


        NotificationManager nm = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes any notification posted under id 555 whenever this screen is created.
        nm.cancel(555);


        Display display = getWindowManager().getDefaultDisplay();
        int ScreenSizeWidth = display.getWidth();
        int ScreenSizeHeight = display.getHeight();




        viewFlipperCal = (ViewFlipper) findViewById(R.id.viewFlipperCal);

        root_layout = (LinearLayout)findViewById(R.id.root_layout);




        final float scale = getResources().getDisplayMetrics().density;

        // For example a width of 1080 pixels at density 3 gives 3240.
        ScreenSizeWidthFloat = ((float)ScreenSizeWidth * scale);
        ScreenSizeHeightFloat = ((float)ScreenSizeHeight * scale);

        month = Calendar.getInstance();
        // Called directly rather than through the system; month must already be created on the
        // line above, because onNewIntent writes into it.
        onNewIntent(getIntent());

        items = new ArrayList<String>();

        gridview = (GridView) findViewById(R.id.gridview);

        TextView title = (TextView) findViewById(R.id.title);
        // Format gives the full month name and four-digit year, such as "March 2024".
        title.setText(android.text.format.DateFormat.format("MMMM yyyy", month));



        textViewDay1 = (TextView) findViewById(R.id.textViewDay1);
        textViewDay2 = (TextView) findViewById(R.id.textViewDay2);
        textViewDay3 = (TextView) findViewById(R.id.textViewDay3);
        textViewDay4 = (TextView) findViewById(R.id.textViewDay4);
        textViewDay5 = (TextView) findViewById(R.id.textViewDay5);
        textViewDay6 = (TextView) findViewById(R.id.textViewDay6);
        textViewDay7 = (TextView) findViewById(R.id.textViewDay7);


        // Base font size from the width: 3240 / 7 = 462.86, minus 10 is 452.86, / 1.1 is 411.69, /
        // 5 is 82.34, times 0.7 is 57.64, truncated to 57.
        int font_size = (int)((ScreenSizeWidthFloat/7-10)/1.1f / 5 * 0.7f);
        // The stored scale wins when present; otherwise the base size just computed becomes the
        // starting value.
        font_size_koef = mSettings.getFloat("font_size_koef", font_size);


        previous = (TextView) findViewById(R.id.previous);
        previous.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                previousMonth();
            }
        });

        next = (TextView) findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                nextMonth();
            }
        });

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                TextView date = (TextView) v.findViewById(R.id.date);
                // Only cells whose date text is non-empty open an entry, so blank padding cells in
                // the grid are ignored; the text must parse as an integer.
                if (date instanceof TextView && !date.getText().equals("")) {


                  // c is the same object as month, so this also moves the shown month's day of
                  // month, which later month steps start from.
                  Calendar c = month;
                  c.set(Calendar.DAY_OF_MONTH, Integer.parseInt("" +date.getText()));

                      Intent i = new Intent(page_calendar.this, page_add.class);
                      // Tapping "15" while March 2024 is shown sends dateDay 15, dateMonth 2
                      // (Calendar months start at 0) and dateYear 2024.
                      i.putExtra("dateDay", c.get(Calendar.DAY_OF_MONTH));
                      i.putExtra("dateMonth", c.get(Calendar.MONTH));
                      i.putExtra("dateYear", c.get(Calendar.YEAR));

                    startActivity(i);
                }
            }
        });
        gridview.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Records where the finger went down; the decision is made only on ACTION_UP by
                // comparing against this x.
                if(event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    X_DOWN = (int)event.getX();
                }
                if(event.getAction() == MotionEvent.ACTION_UP)
                {
                    // A drag must cover more than a third of the screen width. With width 1080 the
                    // threshold is 360: down at 900 and up at 400 gives 500, so the next month is
                    // shown; down at 200 and up at 1000 gives -800, so the previous month is
                    // shown.
                    if(((X_DOWN - event.getX()) > 0) && ((X_DOWN - event.getX()) > (ScreenSizeWidth/3)))
                    {
                        nextMonth();
                        return true;
                    }
                    if(((X_DOWN - event.getX()) < 0) && ((X_DOWN - event.getX()) < ((ScreenSizeWidth/3) * -1)))
                    {
                        previousMonth();
                        return true;
                    }
                }

                // Returning false for shorter moves and other actions lets the GridView handle the
                // touch itself, so taps still reach the item click listener.
                return false;
            }
        });


              title.setOnClickListener(new View.OnClickListener() {
        
                  @Override
                  public void onClick(View view) {
                      // Managed dialog: the id is routed to onCreateDialog, which builds the
                      // month-year picker.
                      showDialog(DEFAULTDATESELECTOR_ID);
                  }
              });
        
    }

    static final int DEFAULTDATESELECTOR_ID = 0;



    public void onStart()
    {
        super.onStart();
    }

    public void onStop()
    {
        super.onStop();
    }



        public void set_language()
        {
            SharedPreferences mSettings = PreferenceManager.getDefaultSharedPreferences(this);

            // Position 0, the default, keeps the system locale and skips all of the code below.
            int selected_language_position=mSettings.getInt("selected_lang", 0);

            if((selected_language_position!=0))
            {

                // Positions 1 to 39 map to language codes; any larger position keeps the "en"
                // start value.
                String language = "en";
                if(selected_language_position==1)language = "ar";
                if(selected_language_position==2)language = "bg";
                if(selected_language_position==3)language = "ca";
                if(selected_language_position==4)language = "zh-rCN";
                if(selected_language_position==5)language = "zh-rTW";
                if(selected_language_position==6)language = "hr";
                if(selected_language_position==7)language = "cs";
                if(selected_language_position==8)language = "da";
                if(selected_language_position==9)language = "nl";
                if(selected_language_position==10)language = "en";
                if(selected_language_position==11)language = "et";
                if(selected_language_position==12)language = "fi";
                if(selected_language_position==13)language = "fr";
                if(selected_language_position==14)language = "de";
                if(selected_language_position==15)language = "el";
                if(selected_language_position==16)language = "iw";
                if(selected_language_position==17)language = "hi";
                if(selected_language_position==18)language = "hu";
                if(selected_language_position==19)language = "id";
                if(selected_language_position==20)language = "it";
                if(selected_language_position==21)language = "ja";
                if(selected_language_position==22)language = "ko";
                if(selected_language_position==23)language = "lv";
                if(selected_language_position==24)language = "lt";
                if(selected_language_position==25)language = "no";
                if(selected_language_position==26)language = "pl";
                if(selected_language_position==27)language = "pt";
                if(selected_language_position==28)language = "ro";
                if(selected_language_position==29)language = "ru";
                if(selected_language_position==30)language = "sr";
                if(selected_language_position==31)language = "sk";
                if(selected_language_position==32)language = "sl";
                if(selected_language_position==33)language = "es";
                if(selected_language_position==34)language = "sv";
                if(selected_language_position==35)language = "tl";
                if(selected_language_position==36)language = "th";
                if(selected_language_position==37)language = "tr";
                if(selected_language_position==38)language = "uk";
                if(selected_language_position==39)language = "vi";

                Locale locale;

                // Positions 4 and 5 use the predefined Chinese locales instead of the strings set
                // above.
                if(selected_language_position==4) {
                    locale = Locale.SIMPLIFIED_CHINESE;
                }
                else if(selected_language_position==5){
                    locale = Locale.TRADITIONAL_CHINESE;
                }else{
                    locale = new Locale(language);
                }


                // Changing the default locale also affects date formats such as the "MMMM yyyy"
                // title and the "EEE" weekday names.
                Locale.setDefault(locale);

                Configuration config = new Configuration();
                config.locale = locale;
                // Writes the new locale into the base context's resources so later resource
                // lookups in this activity use it.
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

            }

        }



    /**
     * The Activity calls this only the first time an id is shown and then reuses the dialog, so
     * the picker's start date is the date of its first opening.
     */
    protected Dialog onCreateDialog(int id) {
        final Calendar c = Calendar.getInstance();
        switch (id) {
            case DEFAULTDATESELECTOR_ID:
                // The picker starts at the current date, not at the month being shown, and reports
                // its choice to mMonthYearSetListener.
                return new MonthYearDateSlider(page_calendar.this, mMonthYearSetListener, c);
            default:
                break;
        }
        // Ids other than DEFAULTDATESELECTOR_ID produce no dialog.
        return null;
    }

    /**
     * Applies a month picked in the slider: the year and month are copied into the shared month,
     * then the view is refreshed.
     */
    private DateSlider.OnDateSetListener mMonthYearSetListener = new DateSlider.OnDateSetListener() {
        public void onDateSet(DateSlider view, Calendar selectedDate) {
            month.set(Calendar.YEAR, selectedDate.get(Calendar.YEAR));
            month.set(Calendar.MONTH, selectedDate.get(Calendar.MONTH));
            // Day 1 is set last, so the day from the earlier state can never overflow the new
            // month.
            month.set(Calendar.DAY_OF_MONTH, 1);

            refreshCalendar();
            if(mSettings.getBoolean("swonoff", true)==true) {
                viewFlipperCal.setInAnimation(page_calendar.this, R.anim.push_left_in1);
                viewFlipperCal.setOutAnimation(page_calendar.this, R.anim.push_left_out1);
                // With swonoff off, the content is still refreshed but the flipper is not moved.
                viewFlipperCal.showNext();
            }

        }
    };



    private AdView mAdView;
    @Override
    protected void onResume() {
        super.onResume();

        // Resume the AdView.
        if (mAdView != null) {
            mAdView.resume();
        }


        Runtime.getRuntime().gc();
        // 1, the default, starts the week on Monday; any other value starts it on Sunday.
        first_day_week = mSettings.getInt("first_day_week", 1);
        if(first_day_week == 1)//monday
        {
            Calendar cal1 = Calendar.getInstance();
            // Calendar is lenient, so month 12 of 2013 rolls to January 2014; 6 January 2014 is a
            // Monday, and the seven dates 6 to 12 give Monday to Sunday names in the current
            // locale.
            cal1.set(2013,12,6,1,1,1);
            String day11;
            CharSequence x1  = DateFormat.format("EEE", cal1.getTime());
            day11 = x1.toString();
            textViewDay1.setText(day11);

            Calendar cal2 = Calendar.getInstance();
            cal2.set(2013,12,7,0,0,0);
            String day22;
            CharSequence x2  = DateFormat.format("EEE", cal2.getTime());
            day22 = x2.toString();
            textViewDay2.setText(day22);

            Calendar cal3 = Calendar.getInstance();
            cal3.set(2013,12,8,0,0,0);
            String day33;
            CharSequence x3  = DateFormat.format("EEE", cal3.getTime());
            day33 = x3.toString();
            textViewDay3.setText(day33);

            Calendar cal4 = Calendar.getInstance();
            cal4.set(2013,12,9,0,0,0);
            String day44;
            CharSequence x4  = DateFormat.format("EEE", cal4.getTime());
            day44 = x4.toString();
            textViewDay4.setText(day44);

            Calendar cal5 = Calendar.getInstance();
            cal5.set(2013,12,10,0,0,0);
            String day55;
            CharSequence x5  = DateFormat.format("EEE", cal5.getTime());
            day55 = x5.toString();
            textViewDay5.setText(day55);

            Calendar cal6 = Calendar.getInstance();
            cal6.set(2013,12,11,0,0,0);
            String day66;
            CharSequence x6  = DateFormat.format("EEE", cal6.getTime());
            day66 = x6.toString();
            textViewDay6.setText(day66);

            Calendar cal7 = Calendar.getInstance();
            cal7.set(2013,12,12,0,0,0);
            String day77;
            CharSequence x7  = (android.text.format.DateFormat.format("EEE", cal7.getTime()));
            day77 = x7.toString();
            textViewDay7.setText(day77);
        }
        else
        {
            Calendar cal1 = Calendar.getInstance();
            // The same January 2014 dates shifted back by one, 5 to 11, give Sunday to Saturday.
            cal1.set(2013,12,5,0,0,0);
            String day11;
            CharSequence x1  = DateFormat.format("EEE", cal1.getTime());
            day11 = x1.toString();
            textViewDay1.setText(day11);

            Calendar cal2 = Calendar.getInstance();
            cal2.set(2013,12,6,0,0,0);
            String day22;
            CharSequence x2  = DateFormat.format("EEE", cal2.getTime());
            day22 = x2.toString();
            textViewDay2.setText(day22);

            Calendar cal3 = Calendar.getInstance();
            cal3.set(2013,12,7,0,0,0);
            String day33;
            CharSequence x3  = DateFormat.format("EEE", cal3.getTime());
            day33 = x3.toString();
            textViewDay3.setText(day33);

            Calendar cal4 = Calendar.getInstance();
            cal4.set(2013,12,8,0,0,0);
            String day44;
            CharSequence x4  = DateFormat.format("EEE", cal4.getTime());
            day44 = x4.toString();
            textViewDay4.setText(day44);

            Calendar cal5 = Calendar.getInstance();
            cal5.set(2013,12,9,0,0,0);
            String day55;
            CharSequence x5  = DateFormat.format("EEE", cal5.getTime());
            day55 = x5.toString();
            textViewDay5.setText(day55);

            Calendar cal6 = Calendar.getInstance();
            cal6.set(2013,12,10,0,0,0);
            String day66;
            CharSequence x6  = DateFormat.format("EEE", cal6.getTime());
            day66 = x6.toString();
            textViewDay6.setText(day66);

            Calendar cal7 = Calendar.getInstance();
            cal7.set(2013,12,11,0,0,0);
            String day77;
            CharSequence x7  = (android.text.format.DateFormat.format("EEE", cal7.getTime()));
            day77 = x7.toString();
            textViewDay7.setText(day77);


        }


        Them = mSettings.getInt("them", 1);
        // Must run before the adapter is built, because set_Them replaces 99 with a concrete theme
        // and the adapter receives that value.
        set_Them();


        // A new adapter is made on every resume, so theme and font changes made elsewhere show up
        // when the screen returns.
        adapter = new CalendarAdapter(this, month, Them);
        gridview.setAdapter(adapter);

        if(mSettings.getBoolean("swonoff", true)==true && FromAdd==0) {
            // nextInt(4) gives 0 to 3, picking entry from left, right, bottom or top.
            int anim_num = new Random().nextInt(4);
            if (anim_num == 0) {
                LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_from_left);
                gridview.setLayoutAnimation(controller);
                controller.start();
            } else if (anim_num == 1) {
                LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_from_right);
                gridview.setLayoutAnimation(controller);
                controller.start();
            }else if (anim_num == 2){
                LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_from_bottom);
                gridview.setLayoutAnimation(controller);
                controller.start();
            }else{
                LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_from_top);
                gridview.setLayoutAnimation(controller);
                controller.start();
            }
        }
        FromAdd=0;

    }

    /**
     * Sets the root and both navigation button backgrounds from Them. Values outside 1 to 11,
     * other than 99, leave the current backgrounds unchanged.
     */
    public void set_Them()
    {
        // nextInt(11) + 1 gives 1 to 11, so a random theme is chosen on every resume and stored
        // only in the field, not in preferences.
        if(Them==99)Them = new Random().nextInt(11)+1;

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

        }
        else if(Them==11)
        {
            root_layout.setBackgroundResource(R.drawable.background_flower);
            previous.setBackgroundResource(R.drawable.start_butt_bg_flower);
            next.setBackgroundResource(R.drawable.start_butt_bg_flower);

        }

    }




    int X_DOWN= 0;//X координата нажатия на экран
    public void previousMonth() {
        // For Gregorian calendars the minimum month is January, index 0.
        if (month.get(Calendar.MONTH) == month
                .getActualMinimum(Calendar.MONTH)) {
            // From January the year is decreased and the maximum month, December, is set with day
            // 1; January 2024 becomes 1 December 2023.
            month.set((month.get(Calendar.YEAR) - 1),
                    month.getActualMaximum(Calendar.MONTH), 1);
        } else {
            // Outside January the month is decremented with the current day of month left as it
            // is, or clamped to the last day of the earlier month when that month is shorter.
            month.add(Calendar.MONTH, -1);
        }
        refreshCalendar();
        if(mSettings.getBoolean("swonoff", true)==true) {
            viewFlipperCal.setInAnimation(page_calendar.this, R.anim.push_right_in1);
            viewFlipperCal.setOutAnimation(page_calendar.this, R.anim.push_right_out1);
            viewFlipperCal.showPrevious();
        }
    }

    public void nextMonth() {
        // Mirrors previousMonth: the year only rolls over from December.
        if (month.get(Calendar.MONTH) == month
                .getActualMaximum(Calendar.MONTH)) {
            // December 2024 becomes 1 January 2025.
            month.set((month.get(Calendar.YEAR) + 1),
                    month.getActualMinimum(Calendar.MONTH), 1);
        } else {
            // Adding a month clamps the day, so 31 January 2024 becomes 29 February 2024.
            month.add(Calendar.MONTH, 1);
        }
        refreshCalendar();
        if(mSettings.getBoolean("swonoff", true)==true) {
            viewFlipperCal.setInAnimation(page_calendar.this, R.anim.push_left_in1);
            viewFlipperCal.setOutAnimation(page_calendar.this, R.anim.push_left_out1);
            viewFlipperCal.showNext();
        }
    }

    /**
     * Shared by both month steps and the picker; the adapter must already exist, which onResume
     * ensures.
     */
    public void refreshCalendar() {
        TextView title = (TextView) findViewById(R.id.title);

        // refreshDays rebuilds the adapter's day list and notifyDataSetChanged makes the GridView
        // redraw it.
        adapter.refreshDays();
        adapter.notifyDataSetChanged();
        title.setText(android.text.format.DateFormat.format("MMMM yyyy", month));
    }

    @Override
    public void onNewIntent(Intent intent) {
                Calendar date = Calendar.getInstance();
                int day = date.get(Calendar.DAY_OF_MONTH);
                int month1 = date.get(Calendar.MONTH);
                int year = date.get(Calendar.YEAR);

                month.set(year,month1,day);
    }



         /**
          * Opens a help menu dialog with four choices: detailed help, the backup help screen, and
          * a larger or smaller font.
          */
         public void help_calendar_Click(View view)
         {
             final Dialog dialog = new Dialog(page_calendar.this);
             dialog.setContentView(R.layout.dialog_help_calendar);
         
             if(mSettings.getBoolean("swonoff", true)==true)
             {
               // nextInt(6) gives 0 to 5, each mapping to one of six window animation styles; with
               // swonoff off, the dialog uses its default animation.
               int anim_num = new Random().nextInt(6);
             
               if(anim_num==0)
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
               
                else if(anim_num==1)
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
               
                else if(anim_num==2)
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
                    
               else if(anim_num==3)
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
             	  	 
               else if(anim_num==4)
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
                    
               else if(anim_num==5)
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;

             }

         
             // Transparent window background, so only the layout's own shapes are visible.
             dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
         
            LinearLayout button1 = (LinearLayout) dialog.findViewById(R.id.button1);
            
             
            button1.setOnClickListener(new View.OnClickListener() {
                
                
                 @Override
                 public void onClick(View arg0)
                 {
                     // The menu is closed before the second dialog opens, so the two are never
                     // shown together.
                     dialog.dismiss();
         
                     // 2 help open
                     final Dialog dialog = new Dialog(page_calendar.this);
                     // This inner dialog hides the outer one of the same name, so the dismiss
                     // below closes only the help text dialog.
                     dialog.setContentView(R.layout.help_dialog_calendar);
                 
                     if(mSettings.getBoolean("swonoff", true)==true)
                     {
                   int anim_num = new Random().nextInt(6);
                 
                   if(anim_num==0)
                        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
                   
                    else if(anim_num==1)
                        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
                   
                    else if(anim_num==2)
                        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
                        
                   else if(anim_num==3)
                        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
                     	  	 
                   else if(anim_num==4)
                        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
                        
                   else if(anim_num==5)
                        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
         
                     }
         
                
                     dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                
                    Button button1 = (Button) dialog.findViewById(R.id.button1);
                    
                     
                    button1.setOnClickListener(new View.OnClickListener() {
                        
                         @Override
                         public void onClick(View arg0)
                         {
                             dialog.dismiss();
                            
                         }
                     });
                
                    dialog.show();
                
                 }
             });		
         
             LinearLayout button2 = (LinearLayout) dialog.findViewById(R.id.button2);
            
             
            button2.setOnClickListener(new View.OnClickListener() {
                
                
                 @Override
                 public void onClick(View arg0)
                 {
                     dialog.dismiss();
                     // Closes the menu and opens the backup help screen on top of this activity.
                     Intent i = new Intent(page_calendar.this, page_backup_help.class);
                     startActivity(i);
                 }
             });
            
            LinearLayout button_font_big = (LinearLayout) dialog.findViewById(R.id.button3);
            button_font_big.setOnClickListener(new View.OnClickListener() {
                
                
                 @Override
                 public void onClick(View arg0)
                 {
                     dialog.dismiss();
                     // Same scaling path as the options menu item, including its limit check.
                     enlarge_font();
                 }
             });
            
            LinearLayout button_font_small = (LinearLayout) dialog.findViewById(R.id.button4);
            button_font_small.setOnClickListener(new View.OnClickListener() {
                
                
                 @Override
                 public void onClick(View arg0)
                 {
                     dialog.dismiss();
                     decrease_font();
                 }
             });
             
        
            dialog.show();
        
         }



    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.page_calendar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        // Every branch ends with returning true, so the event is consumed even for item ids not
        // listed here.
        switch (item.getItemId())
        {
            case R.id.help:
                try
                {

                    final Dialog dialog = new Dialog(page_calendar.this);
                    dialog.setContentView(R.layout.help_dialog_calendar);

                    if(mSettings.getBoolean("swonoff", true)==true)
                    {
                        int anim_num = new Random().nextInt(6);

                        if(anim_num==0)
                            dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
                        else if(anim_num==1)
                            dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
                        else if(anim_num==2)
                            dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
                        else if(anim_num==3)
                            dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
                        else if(anim_num==4)
                            dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
                        else if(anim_num==5)
                            dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
                    }

                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    Button button1 = (Button) dialog.findViewById(R.id.button1);


                    button1.setOnClickListener(new View.OnClickListener() {


                        @Override
                        public void onClick(View arg0)
                        {

                            dialog.dismiss();

                        }
                    });

                    dialog.show();
                }
                catch(Exception e)
                {
                    // Any failure while building the help dialog is only logged, and the screen
                    // stays as it was.
                    Log.e("Error", "Cannot launch", e);

                }
                break;

            case R.id.enlarge_font:
                enlarge_font();
                break;

            case R.id.decrease_font:
                decrease_font();
                break;

            case R.id.calculations:
                Intent i = new Intent(page_calendar.this, page_calculations.class);
                startActivity(i);
                break;
        }

        return true;
    }

    public void enlarge_font()
    {
        // The field is scaled before the limit check. Only a value under the limit is written to
        // preferences and redrawn; otherwise the step is undone and the toast is shown.
        font_size_koef*=1.05f;

        // Same base as in onCreate: with 3240 it is 57, so the scale may grow only while it stays
        // under 85.5.
        int font_size = (int)((ScreenSizeWidthFloat/7-10)/1.1f / 5 * 0.7f);

        if(font_size_koef < ((float)font_size * 1.5f))
        {
            SharedPreferences.Editor ed = mSettings.edit();
            ed.putFloat("font_size_koef", font_size_koef);
            ed.commit();

            refreshCalendar();
        }
        else
        {
            // Dividing by the same factor undoes the step, up to float rounding, so the stored
            // value stays the last accepted one.
            font_size_koef/=1.05f;
            Toast toast = Toast.makeText(page_calendar.this, getString((R.string.font_is_too_large)), Toast.LENGTH_LONG);
            toast.show();
        }



    }

    public void decrease_font()
    {
        // Each call shrinks by 5 percent. With base 57 the scale must stay above 28.5, about a
        // dozen steps from 57.
        font_size_koef*=0.95f;

        int font_size = (int)((ScreenSizeWidthFloat/7-10)/1.1f / 5 * 0.7f);

        if(font_size_koef>(float)font_size * 0.5f)
        {
            SharedPreferences.Editor ed = mSettings.edit();
            ed.putFloat("font_size_koef", font_size_koef);
            ed.commit();

            refreshCalendar();
        }
        else
        {
            // Undoes the rejected step and keeps the last saved value, as enlarge_font does.
            font_size_koef/=0.95f;
            Toast toast = Toast.makeText(page_calendar.this, getString((R.string.font_is_too_small)), Toast.LENGTH_LONG);
            toast.show();
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true for back in both branches means the default back action, finishing the
        // activity, never runs here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // When the ad is ready, only the ad is shown and no screen is opened; after it is
            // dismissed the field is null, so the next back press opens WomanDiary.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(this);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                Intent i = new Intent(this,WomanDiary.class);
                startActivity(i);
            }
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause()
    {
        super.onPause();



        System.gc();

    }



    private ViewGroup m_contentView = null;

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null parent makes this view the root, so it can be kept for cleanup;
        // layout parameters written on the layout's root element are not applied without a parent.
        ViewGroup contentView = (ViewGroup) LayoutInflater.from(this).inflate(layoutResID, null);
        setContentView(contentView);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // The view must be a ViewGroup, or this cast throws ClassCastException.
        m_contentView = (ViewGroup) view;
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        m_contentView = (ViewGroup) view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The banner is destroyed before the view tree is stripped.
        if (mAdView != null) {
            mAdView.destroy();
        }

        // Зачищаем неосвобожденные ресурсы из памяти
        nullViewDrawablesRecursive(m_contentView);
        // Cleared so the stripped tree is no longer referenced from this activity.
        m_contentView = null;

        System.gc();

    }

    /**
     * Walks the tree depth first, clearing each child's drawables before its parent's. A null
     * view, such as when setContentView never ran, does nothing.
     */
    private void nullViewDrawablesRecursive(View view) {

        if (view != null) {

            try {
                // For views that are not groups, this cast throws and the catch skips the child
                // loop, so leaf views go straight to nullViewDrawable.
                ViewGroup viewGroup = (ViewGroup) view;
                int childCount = viewGroup.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    View child = viewGroup.getChildAt(index);
                    nullViewDrawablesRecursive(child);
                }
            } catch (Exception e) {
                /* не ViewGroup – простой элемент */
            }

            // Runs for every non-null view, group or leaf, after its children.
            nullViewDrawable(view);

        }

    }

    /**
     * Removes drawables from one view; each step swallows its own exception so a failure in one
     * does not stop the other.
     */
    private void nullViewDrawable(View view) {

        try {
            // Every view loses its background.
            view.setBackgroundDrawable(null);
        } catch (Exception e) {
            // ignored
        }

        try {
            // Only an ImageView passes this cast; for other views it throws, is ignored, and the
            // image step is skipped.
            ImageView imageView = (ImageView) view;
            imageView.setImageDrawable(null);
            imageView.setBackgroundDrawable(null);
        } catch (Exception e) {
            // ignored
        }

    }

}
