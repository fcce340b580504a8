/*
 * Runs the diary's main screen: a menu of eight entries shown as tiles or as a circle, a pet with
 * a speech text, the next-cycle and ovulation forecast, and a strip that draws the current cycle.
 * onCreate applies the stored language, runs two one-time database migrations, picks the layout,
 * loads a banner and one interstitial ad, counts launches, reschedules reminders and may show a
 * rating prompt and a lock dialog. onResume applies the theme, rebuilds the calendar days and
 * forecast array from the database and redraws the pet text, the forecast texts and the strip from
 * them. onPause stops the pet timers and drops that data again. Every menu choice stores a page
 * number in InterstitialMode and then calls displayInterstitial, which opens the page at once or
 * when the ad closes.
 */
package com.calririo.diary;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.circlemenu.CircleImageView;
import com.circlemenu.CircleLayout;
import com.database.DatabaseDiary;
import com.database.DatabaseOpenHelper;
import com.database.ManController;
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
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import wheel_lib.OnWheelChangedListener;
import wheel_lib.OnWheelScrollListener;
import wheel_lib.WheelView;
import wheel_lib.adapters.NumericWheelAdapter;

public class WomanDiary extends Activity  implements Animation.AnimationListener, CircleLayout.OnItemSelectedListener, CircleLayout.OnItemClickListener {

	// =============================== АНИМАЦИЯ ============================================================
		Animation anim1, anim2, anim3, anim4, anim5, anim6, anim7, anim8;
			
	// =============================== ТИП МЕНЮ ============================================================
		int mainMenuMode;	
			
	// =============================== МАССИВ ДНЕЙ КАЛЕНДАРЯ ============================================================
		CalendarArray.CalendarDay[] CreateCalendarDays;	
			
	// =============================== ДНИ ОТ НАЧАЛА ЦИКЛА ============================================================
		int Days_from_last_cycle=1000000;
		/**
		 * Set in onResume from cycle_forecast[10]. AnimalText adds the pregnancy-chance line or
		 * message while it is true, so it must be refreshed before AnimalText runs.
		 */
		boolean high_chance_of_getting_pregnant=false;
		
		int ShowInterstitialAd = 0;
	
	// =============================== ЭКЗЕМПЛЯР И КОРНЕВОЙ VIEW ============================================================
		   private static WomanDiary WomanDiaryInstance;
		   /**
		    * Root view of whatever layout the setContentView overrides installed. It is kept only
		    * so onDestroy can walk the tree and drop its drawables.
		    */
		   private ViewGroup m_contentView = null;

		// =============================== ТАЙМЕРЫ ДЛЯ СМЕНЫ КАРТИНОК============================================================
			  private final Handler mHandler1 = new Handler();
			  /**
			   * Drives the short tap animation of the pet: each run of mTimer2 reposts itself on
			   * this handler every 50 ms until 15 frames have been shown.
			   */
			  private final Handler mHandler2 = new Handler();
			  /**
			   * Its callbacks are removed in onPause, together with those of the other two
			   * handlers, using mTimer3 as the key.
			   */
			  private final Handler mHandler3 = new Handler();
			  
			  /**
			   * Self-rescheduling frame swap for the pet, created in each onResume. onPause
			   * removes it, so it only runs while the screen is in the foreground.
			   */
			  private Runnable mTimer1;
			  private Runnable mTimer2;
			  private Runnable mTimer3;
			  
	// =============================== ВИБРО И МУЗЫКА ============================================================
		Vibrator vibe;
		/**
		 * Sound from the raw resource that plays while pet 3, 4 or 5 is held down and pauses on
		 * release. Created in onCreate and released in onDestroy.
		 */
		MediaPlayer mediaPlayerMRR;
		
	// =============================== ПОДЧЕТ КОЛИЧЕСТВА ЗАПУСКОВ ============================================================
		int CountsOfStart=0;
				
	// =============================== ПРОГНОЗ ЦИКЛА И ОВУЛЯЦИИ ============================================================
		TextView textViewCicle;
		/**
		 * Second line of the next-cycle block: the days until the start with its date, or the
		 * length of a delay.
		 */
		TextView textViewCicle1;
		/**
		 * Label of the ovulation block. It stays empty when no positive ovulation count exists.
		 */
		TextView textViewOvul;
		TextView textViewOvul1;
		/**
		 * Result of days_forecast.cycle_forecast, rebuilt on every onResume. ShowTextBelow reads
		 * indices 1 and 2 as the day and month of the next start, 3 as the days to ovulation, and
		 * 4 and 5 as the ovulation day and month.
		 */
		int [] cycle_forecast;
		
	// =============================== ПАРАМЕТРЫ ============================================================
		int weight_unit;
				
	// =============================== КРУГОВОЕ МЕНЮ ============================================================
		TextView selectedTextView;
		private ImageButton ibAnimationMenuMainBtn2;
		
	// =============================== ПРОВЕРКА ПАРОЛЯ ============================================================
		
		Dialog dialogCheckPass;
		
		/**
		 * Digit 0 to 9 on the first wheel of the digital lock. With wheelPass2 to wheelPass4 it
		 * forms the four-character code that is compared with the stored password. As int fields
		 * they start at 0, so confirming without touching any wheel enters "0000".
		 */
		int wheelPass1;
		int wheelPass2;
		int wheelPass3;
		int wheelPass4;
		
		/**
		 * True from scroll start to scroll finish, so onChanged does not copy the wheel positions
		 * passed through during a fling. The final digits are read once in onScrollingFinished.
		 */
		boolean passWheelScrolled = false;
		
		int ImageViewTemp=0;
			
	// =============================== ИНТЕРСТИЦИАЛЬНОЕ ОБЪЯВЛЕНИЕ ============================================================
		int InterstitialMode;
		
	// =============================== КНОПКИ НА ЭКРАНЕ============================================================
		LinearLayout Button1;
		/**
		 * The eight tiles exist only in the button layout (mainMenuMode 1). In the round menu they
		 * are never looked up and stay null, which is why every access to them is guarded by
		 * mainMenuMode==1.
		 */
		LinearLayout Button2;
		LinearLayout Button3;
		LinearLayout Button4;
		LinearLayout Button5;
		LinearLayout Button6;
		LinearLayout Button7;
		LinearLayout Button8;
		
	// =============================== НАСТРОЙКИ ============================================================	
	private SharedPreferences mSettings;
	
	// =============================== ПАРАМЕТРЫ ЭКРАНА ============================================================	
			    int orientation=1;
			    /**
			     * Measured once in onCreate, in pixels. ShowCycleBlock sizes its strip bitmap as
			     * the full width by one fifteenth of this height, e.g. 1080 by 128 on a 1080x1920
			     * screen.
			     */
			    int heightOfScreen;
			    int widthOfScreen;
	// =============================== ПЕТ И ТЕМЫ ГРАФИКА============================================================		    
	    int Pet;
		/**
		 * Speech text beside the pet. AnimalText fills it, and a tap on it replaces it with a
		 * random quote.
		 */
		TextView animalTextView;
	    /**
	     * Receives the theme background in set_Them.
	     */
	    LinearLayout root_layout;
	    /**
	     * Frame around the next-cycle text. ShowTextBelow clears it first and gives it a
	     * background only when there is something to show; LinearLayout5 does the same for
	     * ovulation.
	     */
	    LinearLayout LinearLayout4;
	    LinearLayout LinearLayout5;
	    /**
	     * Which of the pet's two frames comes next. ShowAnimal flips it between 1 and 0 on every
	     * call.
	     */
	    int animalMode = 1;
	    /**
	     * Pet image button. Its background holds the current frame, and what its click does
	     * depends on animalClickMode.
	     */
	    Button ButtonAnimal;
	    /**
	     * Theme number. set_Them resolves 99 to a random value from 1 to 11, and the dialogs pick
	     * their button backgrounds from it.
	     */
	    int Them;
	 // =============================== ИНТЕРСТИЦИАЛЬНОЕ ОБЪЯВЛЕНИЕ ============================================================	    
	    private InterstitialAd mInterstitialAd;
	   
	 // =============================== БАНЕРНОЕ ОБЪЯВЛЕНИЕ ============================================================	    
		private AdView mAdView;
		
	 // =============================== ПЕРЕМЕННЫЕ АНИМАЦИИ ============================================================	    
	    	int animalFrameCount=0;

	    /**
	     * Slot 1 to 8 of the round-menu item last reported as selected. onItemSelected sets it and
	     * activeButtonTextViewClick acts on it.
	     */
	    int activeButton=1;
	    /**
	     * What a tap on the pet does: 0 plays the frame animation, while 1 and 2 open the add page
	     * for today with that value as NachKonPerFromAnimal. AnimalText resets it to 0 before
	     * choosing its text.
	     */
	    int animalClickMode=0;

	 // =============================== ПРОВЕРКА НА РАЗРЕШЕНИЯ ============================================================	    
	    String[] permissions = new String[]{
				Manifest.permission.INTERNET,
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.VIBRATE,
				Manifest.permission.WAKE_LOCK,
				Manifest.permission.ACCESS_NETWORK_STATE,
				Manifest.permission.RECEIVE_BOOT_COMPLETED,
				};

	/**
	 * Order matters: the language is applied before any layout is inflated, so resources resolve
	 * in the chosen locale. The preferences object is created before the migrations and counters
	 * that read it, and the layout is set before any findViewById. Drawing that depends on data is
	 * left to onResume, which runs after this.
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        
			// Published through getInstance. Nothing here clears it, so it keeps pointing at the
			// most recently created instance.
			WomanDiaryInstance = this;
			
	        // Must run before setContentView: it changes the resource configuration, and the
	        // layout inflated below then picks up strings in the selected language.
	        set_language();

	        mSettings = PreferenceManager.getDefaultSharedPreferences(this);
	        
	        // Both migrations run before any forecast is built. Each is guarded by its own
	        // preference flag, so it does real work only until that flag is stored.
	        ConvertBaseTimeZone();
	        
	        ConvertBase1();
		    
		    // Zero matches no page in ShowInterstitialThoughtMode, so an ad callback arriving
		    // before any menu choice opens nothing.
		    InterstitialMode = 0;
	        
	        DisplayMetrics displayMetrics_first = new DisplayMetrics();
	        // Uses the default display metrics. The height and width are later used only to size
	        // the cycle strip.
	        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics_first);
	        heightOfScreen = displayMetrics_first.heightPixels;
	        widthOfScreen = displayMetrics_first.widthPixels;
	        
	     
	        mainMenuMode = mSettings.getInt("mainMenuMode", 1); // 1-кнопки 2-круговое меню
	        
	        // Mode 1 is the eight-tile layout with button1 to button8. Mode 2 is the circular
	        // menu.
	        if(mainMenuMode==1)
	        {
		        setContentView(R.layout.activity_main);	
				Button1 = findViewById(R.id.button1);
				Button2 = findViewById(R.id.button2);
				Button3 = findViewById(R.id.button3);
				Button4 = findViewById(R.id.button4);
				Button5 = findViewById(R.id.button5);
				Button6 = findViewById(R.id.button6);
				Button7 = findViewById(R.id.button7);
				Button8 = findViewById(R.id.button8);
	        }
	        else if(mainMenuMode==2)
			{
	        	setContentView(R.layout.activity_main_round_menu);
	        	
	        	final CircleLayout circleLayout = (CircleLayout) findViewById(R.id.main_circle_layout);
            	// Both callbacks go to this activity: a selection updates the label and
            	// activeButton, and a click navigates at once.
            	circleLayout.setOnItemSelectedListener(WomanDiary.this);
            	circleLayout.setOnItemClickListener(WomanDiary.this);
                  
                selectedTextView = (TextView) findViewById(R.id.main_selected_textView);
                
                // The label starts with the name of whatever item the circle reports as selected.
                // Its colour is the one onItemSelected gives the first tile.
                CircleImageView currentItem = (CircleImageView) circleLayout.getSelectedItem();
                selectedTextView.setText(currentItem.getName());
                  	
                selectedTextView.setBackgroundColor(Color.parseColor("#d94d6a"));
			}
	             
        	// ============================== РЕКЛАМА===============================================
	        MobileAds.initialize(this, new OnInitializationCompleteListener() {
	            @Override
	            public void onInitializationComplete(InitializationStatus initializationStatus) {}
	        });
	        
	        // Both layouts must contain ad_view, because the banner is looked up and loaded
	        // without a null check.
	        mAdView = findViewById(R.id.ad_view);
	        AdRequest adRequest = new AdRequest.Builder().build();
	        mAdView.loadAd(adRequest);
	        
			// ============================== ИНТЕРСТИЦИАЛЬНОЕ ОБЪЯВЛЕНИЕ===============================================
	        AdRequest adRequest_interst = new AdRequest.Builder().build();

			// Loaded once per onCreate. Until onAdLoaded runs the field is null and
			// displayInterstitial navigates directly. The reference is cleared after one showing
			// and nothing here loads another, so later menu choices in the same instance also
			// navigate without an ad.
			InterstitialAd.load(WomanDiary.this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest_interst,
					new InterstitialAdLoadCallback() {
						@Override
						public void onAdLoaded(InterstitialAd interstitialAd) {
							// The mInterstitialAd reference will be null until
							// an ad is loaded.
							mInterstitialAd = interstitialAd;
							Log.i("InterstitialAd", "onAdLoaded");
							mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
								@Override
								public void onAdDismissedFullScreenContent() {
									// Called when fullscreen content is dismissed.
									// Make sure to set your reference to null so you don't
									// show it a second time.
									Log.d("InterstitialAd", "Ad dismissed fullscreen content.");
									mInterstitialAd = null;

									// Navigation waits until the ad is closed. The page chosen by
									// InterstitialMode, which was set before show, is opened here.
									ShowInterstitialThoughtMode();
								}

								@Override
								public void onAdFailedToShowFullScreenContent(AdError adError) {
									// Called when fullscreen content failed to show.
									// Make sure to set your reference to null so you don't
									// show it a second time.
									Log.e("InterstitialAd", "Ad failed to show fullscreen content.");
									mInterstitialAd = null;
									// A failed showing takes the same route, so the user still
									// reaches the requested page.
									ShowInterstitialThoughtMode();
								}

								@Override
								public void onAdShowedFullScreenContent() {
									// Called when fullscreen content is shown.
									Log.d("InterstitialAd", "Ad showed fullscreen content.");
								}

								@Override
								public void onAdClicked() {
									// Called when a click is recorded for an ad.
									Log.d("InterstitialAd", "Ad was clicked.");
								}

								@Override
								public void onAdImpression() {
									// Called when an impression is recorded for an ad.
									Log.d("InterstitialAd", "Ad recorded an impression.");
								}
							});

						}

						@Override
						public void onAdFailedToLoad(LoadAdError loadAdError) {
							// Handle the error
							Log.d("InterstitialAd", loadAdError.toString());
							// No retry follows. Every later menu choice goes straight to
							// ShowInterstitialThoughtMode.
							mInterstitialAd = null;
						}
					});
			
	        // ================================================================================
	        
	        animalTextView= findViewById(R.id.animalTextView); 
	        
	        // These views are looked up after setContentView in either menu mode, so both layouts
	        // need them with the same ids.
	        textViewCicle = findViewById(R.id.textViewCicle);
	        textViewOvul= findViewById(R.id.textViewOvul);
	        textViewCicle1 = findViewById(R.id.textViewCicle1);
	        textViewOvul1= findViewById(R.id.textViewOvul1);
	    	ButtonAnimal=findViewById(R.id.ButtonAnimal);
	    	root_layout= findViewById(R.id.root_layout);
	    	LinearLayout4= findViewById(R.id.LinearLayout4);
	    	LinearLayout5=findViewById(R.id.LinearLayout5);
			
		  	// ================================вибро================================================
			  
			vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
	        
	        // ============================подсчет количества запусков==================================		
			CountsOfStart = mSettings.getInt("CountsOfStart", 0);
			// Incremented on every onCreate and committed at once. AnimalText and reviewDialog act
			// on exact counts such as 1, 2, 30 or 50.
			CountsOfStart=CountsOfStart+1;
			SharedPreferences.Editor editor = mSettings .edit();
   			editor.putInt("CountsOfStart", CountsOfStart);				   						
   			editor.commit();	
   			
   			// The first-launch time is written only while the stored value is still 0, so later
   			// launches keep the original value.
   			long FirstLonch = Long.valueOf(mSettings.getLong("FirstLonch", 0));
			if(FirstLonch==0)
			{
				editor.putLong("FirstLonch", System.currentTimeMillis());				   						
				editor.commit();	
			}
			
			// Unit and week-start defaults are written only on the very first launch, based on the
			// language in effect after set_language. Russian gets first_day_week 1, weight_unit 1,
			// length_unit 0 and degrees_unit 0, and every other language gets the opposite values.
			// Later changes by the user are never overwritten here.
			if(CountsOfStart==1)																
			{
				if(Locale.getDefault().getLanguage().equals("ru"))
				{
					editor.putInt("first_day_week", 1);				   						
					editor.putInt("weight_unit", 1);
					editor.putInt("length_unit", 0);				   						
					editor.putInt("degrees_unit", 0);
					editor.commit();															   	
				}
				else
				{
					editor.putInt("first_day_week", 0);				   						
					editor.putInt("weight_unit", 0);
					editor.putInt("length_unit", 1);				   						
					editor.putInt("degrees_unit", 1);
					editor.commit();	
				}
			}
			
			// Asks for any permission from the list that is not yet granted. The answer is not
			// awaited, and start-up continues.
			checkPermissions();
			
	        // Registers again the alarms of every reminder that is switched on, on each creation
	        // of this screen.
	        resrartNotifications(this);
			
			// Created once here and released in onDestroy. The pet's touch listener starts and
			// pauses it.
			mediaPlayerMRR = MediaPlayer.create(this, R.raw.mrr); 
	        // Both dialogs are built during onCreate, before onResume reads the theme. Them is
	        // still 0 at this point, so neither dialog applies a theme background to its buttons.
	        reviewDialog();
	        // Shows the lock dialog when a password is enabled. The lock cannot be cancelled, so
	        // the screen stays covered until the password or the secret answer matches.
	        PassCheck();
	        
	    	ButtonAnimal.setOnClickListener(new View.OnClickListener() 
	    	{
	    		@Override
				public void onClick(View view) 
				{
	    			// Mode 1 is set by AnimalText when it announces a cycle start. Modes 1 and 2
	    			// both open the add page for today's date and pass the mode as
	    			// NachKonPerFromAnimal.
	    			if(animalClickMode==1)
	    			{		
						Intent intent = new Intent(WomanDiary.this, page_add.class);
						intent.putExtra("NachKonPerFromAnimal", 1);
						Calendar calendar = Calendar.getInstance();
						intent.putExtra("dateDay", calendar.get(Calendar.DAY_OF_MONTH));
						intent.putExtra("dateMonth", calendar.get(Calendar.MONTH));
						intent.putExtra("dateYear", calendar.get(Calendar.YEAR));
						startActivity(intent);
	    			}
	    			else if(animalClickMode==2)
	    			{											
						Intent intent = new Intent(WomanDiary.this, page_add.class);
						intent.putExtra("NachKonPerFromAnimal", 2);
						Calendar calendar = Calendar.getInstance();
						intent.putExtra("dateDay", calendar.get(Calendar.DAY_OF_MONTH));
						intent.putExtra("dateMonth", calendar.get(Calendar.MONTH));
						intent.putExtra("dateYear", calendar.get(Calendar.YEAR));
						startActivity(intent);
	    			}	    			
	    			else if(animalClickMode==0)
	    			{													    					 
	    				 // ================= анимация питомца: 15 кадров через каждые 50 мс ==================================
	        			mTimer2 = new Runnable() {
	        				public void run() {
	        					   
	        					ShowAnimal();
		        					
	        					animalFrameCount=animalFrameCount+1;
		        					// Fifteen toggles is an odd number, so the pet ends on the
		        					// frame other than the one it started on.
		        					if(animalFrameCount==15)
		        					{
		        						animalFrameCount=0;
		        						return;
		        					}
		        					
		        					mHandler2.postDelayed(mTimer2, 50);
	        					} 
	        				}; 
	        									
	        			mHandler2.postDelayed(mTimer2, 50);
	        		// =========================================================
	    			}
	    		}
			});				    	
	    	
	    	animalTextView.setOnClickListener(new View.OnClickListener()	{					    				
				@Override
				public void onClick(View view) 
				{
					// GetQuotes returns an empty string when no quote language is enabled, so this
					// tap can clear the text.
					animalTextView.setText(GetQuotes());
				}					    						
			});	   
	        
	    	// Adds sound and vibration while the pet is pressed and dragged, alongside the click
	    	// listener above.
	    	ButtonAnimal. setOnTouchListener(new View.OnTouchListener() {

	    	      @Override
	    	      public boolean onTouch(View v, MotionEvent event) {
	    	          int eventaction = event.getAction();
	    	          
	    	          float X,deltaX = 0 ;
	    	      	  float Y,deltaY = 0;
	    	          float tmpX = 0,tmpY = 0;
	    	          
	    	          // Masking strips the pointer-index bits, so multi-touch actions match their
	    	          // base constants.
	    	          switch (eventaction & MotionEvent.ACTION_MASK ) {
	    	          case MotionEvent.ACTION_DOWN:

	    	        	  // when the user first touches the screen
	    	              // we record the x,y coordinates
	    	        	  tmpX = event.getRawX();
	    	      	      tmpY = event.getRawY();
	    	      	    

	    	      	      // Pets 3 to 5 play the sound while pressed. ACTION_UP and ACTION_CANCEL
	    	      	      // pause it, so the next press resumes where the sound stopped.
	    	      	      if(Pet==3 || Pet==4 || Pet==5)
	    	      	      {
	    	      	    	  mediaPlayerMRR.start();
	    	      	      }
	    	          
	    	              break;
	    	              
	    	          case MotionEvent.ACTION_POINTER_UP:	    	              
	    	             break;
	    	             
	    	          case MotionEvent.ACTION_POINTER_DOWN:

	    	              break;
	    	              
	    	          case MotionEvent.ACTION_MOVE:
	    	        		
	    	        	  	X = event.getRawX();
	    				    Y = event.getRawY();
	    				    // The deltas are measured from the screen origin, not from the
	    				    // touch-down point, so any move event more than 3 px from the top-left
	    				    // corner qualifies. For example, a finger at raw x 200 gives deltaX
	    				    // -200.
	    				    deltaX = 0 - X;
	    				    deltaY = 0 - Y;
	    				    
	    				   if(Math.abs(deltaX)>3 || Math.abs(deltaY)>3 )
	    				   {
	    					   // Each qualifying move starts a 100 ms vibration, except for pet 4.
	    					   // ACTION_UP cancels it.
	    					   if(Pet!=4)vibe.vibrate(100);
	    				   }

	    				   tmpX = event.getRawX();
	    				   tmpY = event.getRawY();
	    					
	    	              break;
	    	              
	    	          case MotionEvent.ACTION_UP:
	    	        	  vibe.cancel();
	    	        	  
	    	        	  if(Pet==3 || Pet==4 || Pet==5)
		    	      	      {
		    	      	    	  mediaPlayerMRR.pause();
		    	      	      }
	    	              break;
	    	              
	    	          // CANCEL pauses the sound like UP, then falls through to OUTSIDE with no
	    	          // break.
	    	          case MotionEvent.ACTION_CANCEL:
	    	        	  if(Pet==3 || Pet==4 || Pet==5)
	    	        	  {
	    	        		  mediaPlayerMRR.pause();
	    	        	  }
	    	        	  
	    		       
	    	          case MotionEvent.ACTION_OUTSIDE:
	    	              break;
	    	              
	    	          }
	    	          // Returning false leaves the event unconsumed, so the button's own pressed
	    	          // state and click handling still run.
	    	          return false;
	    	      }
	    	  });     
	  
    } // END onCreate()
	
		// ================================ ЭКЗЕМПЛЯР================================
 		public static WomanDiary getInstance()
 		{
 			// Returns null before the first onCreate and the most recently created instance after
 			// it.
 			return WomanDiaryInstance;
 		}  //
	
	// ================================ РАЗРЕШЕНИЯ================================
	public boolean checkPermissions() {
		// Only permissions that are still missing are collected. When all are granted, the user
		// sees no toast and no request.
		List<String> permissionsList = new ArrayList<>();

		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
				permissionsList.add(permission);
			}
		}
		if (!permissionsList.isEmpty()) {
			Toast.makeText(this, "Permission is required for the backup database.", Toast.LENGTH_LONG).show();
			// Request code 100 is the value that onRequestPermissionsResult switches on.
			ActivityCompat.requestPermissions(this,
					permissionsList.toArray(new String[permissionsList.size()]),
					100);

			// False means a request was started, not that it was refused. The answer arrives
			// later.
			return false;
		}

		return true;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[],
										   int[] grantResults) {
		switch (requestCode) {
			case 100: {
				// результат запроса разрешений не обрабатывается
				return;

			}
		}
	}
	
	/**
	 * Handler for a tap on the round menu's label. It acts on the item last reported by
	 * onItemSelected: item 6 closes the activity directly, and the others store their number and
	 * go through the interstitial.
	 */
	public void activeButtonTextViewClick(View view){
		switch(activeButton){
			case 1: InterstitialMode=1;	
			displayInterstitial();
				break;
			case 2: InterstitialMode=2;	
			displayInterstitial();
				break;
			case 3: InterstitialMode=3;	
			displayInterstitial();
				break;
			case 4: InterstitialMode=4;	
			displayInterstitial();
				break;
			case 5: InterstitialMode=5;	
			displayInterstitial();
				break;
			case 6:
				finish();	
				break;
			case 7: InterstitialMode=7;	
			displayInterstitial();
				break;
			case 8: InterstitialMode=8;	
			displayInterstitial();
				break;
		}
	}

	 // ================================ СТАНДАРТНЫЕ ФУНКЦИИ================================	
	@Override
	public void onItemSelected(View view, int position, long id, String name) 
	{
		// The label shows the item's name with a colour chosen per tile id, and activeButton
		// records the slot so a tap on the label can open it. An id missing from the list changes
		// the text but keeps the previous colour and slot.
		selectedTextView.setText(name);
		
		  switch (view.getId())
          {
              case R.id.button1:
            	  selectedTextView.setBackgroundColor(Color.parseColor("#d94d6a"));
            	  activeButton=1;
                  break;
              case R.id.button2:
                  selectedTextView.setBackgroundColor(Color.parseColor("#66a3c6"));
                  activeButton=2;
                  break;
              case R.id.button3:
                  selectedTextView.setBackgroundColor(Color.parseColor("#6abfae"));
                  activeButton=3;
                  break;
              case R.id.button4:
                  selectedTextView.setBackgroundColor(Color.parseColor("#fec200"));
                  activeButton=4;
                  break;
              case R.id.button5:
            	  selectedTextView.setBackgroundColor(Color.parseColor("#8dcb5f"));
            	  activeButton=5;
                  break;
              case R.id.button6:
            	  selectedTextView.setBackgroundColor(Color.parseColor("#ea6e32"));
            	  activeButton=6;
                  break;
              case R.id.button7:
            	  selectedTextView.setBackgroundColor(Color.parseColor("#964fad"));
            	  activeButton=7;
                  break;
              case R.id.button8:
            	  selectedTextView.setBackgroundColor(Color.parseColor("#53b363"));
            	  activeButton=8;
                  break;  
          }     
	}

	@Override
	public void onItemClick(View view, int position, long id, String name) {
		  
		  // A direct click on an item acts like a tap on the label: tile 6 finishes, and the
		  // others set InterstitialMode to their tile number and go through displayInterstitial.
		  switch (view.getId())
          {
              case R.id.button1:                                       
					 InterstitialMode=1;	
					 displayInterstitial();
                  break;
              case R.id.button2:                  
					 InterstitialMode=2;	
					 displayInterstitial();
                  break;
              case R.id.button3:                
					 InterstitialMode=3;	
					 displayInterstitial();
                  break;
              case R.id.button4:               
            	  	 InterstitialMode=4;	
            	  	 displayInterstitial();
                  break;
              case R.id.button5:                  
            	  	 InterstitialMode=5;	
            	  	 displayInterstitial();
                  break;
              case R.id.button6:                  
            	  finish();
                  break;
              case R.id.button7:                  
            	  InterstitialMode=7;	
            	  displayInterstitial();
                  break;
              case R.id.button8:                  
            	  InterstitialMode=8;	
            	  displayInterstitial();
                  break;  
          } 
	}
	
	/**
	 * Spins the given view one full turn about its centre in 250 ms. The pivot is half the view's
	 * width and height, in its own coordinates.
	 */
	public void onRotationFinished(View view, String name) {
		RotateAnimation rotate = new RotateAnimation(0, 360, view.getWidth()/2, view.getHeight()/2);
		rotate.setDuration(250);
		view.startAnimation(rotate);

	}
	
    /**
     * The caller must set InterstitialMode first. A loaded ad is shown, and navigation then
     * happens in its dismiss or failure callback. With no ad loaded, or for mode 8,
     * ShowInterstitialThoughtMode navigates at once.
     */
    public void displayInterstitial() {

    	Calendar CalendarEnd = Calendar.getInstance();
		long TimeInMillisEnd = CalendarEnd.getTimeInMillis();  
		long Interstitial_last_start= Long.valueOf(mSettings.getLong("Interstitial_last_start", 0));
		
		// Mode 8 never shows an ad. In button mode page8 therefore closes the screen immediately,
		// and in round mode item 8 opens statistics immediately.
		if (mInterstitialAd != null && InterstitialMode!=8) {
			mInterstitialAd.show(WomanDiary.this);
		} else {
			Log.d("TAG", "The interstitial ad wasn't ready yet.");
			ShowInterstitialThoughtMode();
		}
	}
    
    /**
     * Maps InterstitialMode to a page. The two menu modes differ for 6 and 8: in button mode 6
     * opens statistics and 8 finishes, while in round mode 6 finishes and 8 opens statistics. Any
     * other value, including 0, does nothing.
     */
    void ShowInterstitialThoughtMode(){
	    if(mainMenuMode==1){
	    	if(InterstitialMode==1){
	    		// The add page is opened for today. Calendar.MONTH is zero-based, so January is
	    		// sent as 0.
	    		Intent intent = new Intent(WomanDiary.this, page_add.class);
	    		Calendar calendar = Calendar.getInstance();
	    		intent.putExtra("dateDay", calendar.get(Calendar.DAY_OF_MONTH));
	    		intent.putExtra("dateMonth", calendar.get(Calendar.MONTH));
	    		intent.putExtra("dateYear", calendar.get(Calendar.YEAR));
	    		startActivity(intent);
		    }else if(InterstitialMode==2){
		    	 startActivity(new Intent(WomanDiary.this,page_calendar.class));
			  }else if(InterstitialMode==3){
				  startActivity(new Intent(WomanDiary.this,page_graph.class));
			  }else if(InterstitialMode==4){
				  startActivity(new Intent(WomanDiary.this,page_pref.class));
			  }else if(InterstitialMode==5){
				  startActivity(new Intent(WomanDiary.this,page_rem.class));
			  }else if(InterstitialMode==6){
				  startActivity(new Intent(WomanDiary.this,page_menu_statistics.class));
			  }else if(InterstitialMode==7){
				  startActivity(new Intent(WomanDiary.this,page_calculations.class));
			  }else if(InterstitialMode==8){
				   finish();
			  }
		  }else if(mainMenuMode==2){			  
				  // Same add-page intent as in button mode, prefilled with today's day, zero-based
				  // month and year.
				  if(InterstitialMode==1){
					  Intent intent = new Intent(WomanDiary.this, page_add.class);
					  Calendar calendar = Calendar.getInstance();
					  intent.putExtra("dateDay", calendar.get(Calendar.DAY_OF_MONTH));
					  intent.putExtra("dateMonth", calendar.get(Calendar.MONTH));
					  intent.putExtra("dateYear", calendar.get(Calendar.YEAR));
					  startActivity(intent);
			    }else if(InterstitialMode==2){
			    	startActivity(new Intent(WomanDiary.this,page_calendar.class));
				  }else if(InterstitialMode==3){
					  startActivity(new Intent(WomanDiary.this,page_graph.class));
				  }else if(InterstitialMode==4){
					  startActivity(new Intent(WomanDiary.this,page_pref.class));
				  }else if(InterstitialMode==5){
					  startActivity(new Intent(WomanDiary.this,page_rem.class));
				  }else if(InterstitialMode==6){
					  finish();
				  }else if(InterstitialMode==7){
					  startActivity(new Intent(WomanDiary.this,page_calculations.class));
				  }else if(InterstitialMode==8){
					   startActivity(new Intent(WomanDiary.this,page_menu_statistics.class));
				  }
		  }			
	}
	
	@Override
	protected void onResume() {
		// Runs on every return to the screen. The theme is read again, the tile entrance is
		// replayed, the pet timer is restarted and the whole forecast is rebuilt, because onPause
		// throws the forecast data away.
		super.onResume();

		if (mAdView != null) mAdView.resume();
		
		System.gc();
		
		   // The theme is applied before the tiles are shown, so they appear with the right
		   // background.
		   set_Them();
			      
			      if(mainMenuMode==1)
			      {
				      // With animations on (swonoff, default true), the tiles are hidden now and
				      // animOnStart reveals them 500 ms later with slide-in animations. With
				      // animations off they are shown at once.
				      if(mSettings.getBoolean("swonoff", true) == true)
					  {
						        Button1.setVisibility(View.INVISIBLE);
								Button2.setVisibility(View.INVISIBLE);
								Button3.setVisibility(View.INVISIBLE);
								Button4.setVisibility(View.INVISIBLE);
								Button5.setVisibility(View.INVISIBLE);
								Button6.setVisibility(View.INVISIBLE);
								Button7.setVisibility(View.INVISIBLE);
								Button8.setVisibility(View.INVISIBLE);
								
								new Handler().postDelayed(new Runnable() {

					                @Override
					                public void run() {
					                	animOnStart();

					                }
					            }, 500);
					  }
					  else
					  {
						  	Button1.setVisibility(View.VISIBLE);
							Button2.setVisibility(View.VISIBLE);
							Button3.setVisibility(View.VISIBLE);
							Button4.setVisibility(View.VISIBLE);
							Button5.setVisibility(View.VISIBLE);
							Button6.setVisibility(View.VISIBLE);
							Button7.setVisibility(View.VISIBLE);
							Button8.setVisibility(View.VISIBLE);
					  }
			      }
				  // = смена картинки питомца через случайные 1-10 сек =========================================
    			mTimer1 = new Runnable() {
    				public void run() {
    						ShowAnimal();
    							       
        					Random randomGenerator = new Random();
        			        int temp = randomGenerator.nextInt(10);
        			        
        					// nextInt(10) gives 0 to 9, so the next swap comes 1 to 10 s later.
        					// For example, temp 4 schedules it in 5000 ms.
        					mHandler1.postDelayed(mTimer1, 1000+temp*1000);
        					} 
        				};
        								
    			// The first swap comes 2 s after resuming. onPause removes the pending run.
    			mHandler1.postDelayed(mTimer1, 2000);            		        	
        	// =========================================================
    			 weight_unit = mSettings.getInt("weight_unit", 1);
    			 // Pets 1 to 3 have two image frames each, and any other value shows no image.
    			 // Pets 3 to 5 get the touch sound.
    			 Pet =mSettings.getInt("pet", 1);
	        	 
	        	 // The forecast rows are read again and the day array rebuilt on every resume,
	        	 // because onPause clears and drops both. cycle_forecast is derived from the day
	        	 // array, so these three steps must keep this order.
	        	 readALLWoDieryForecast = ManController.readALLWoDieryForecast(this);
	             CreateCalendarDays=CalendarCreateArray.CreateCalendarDays(WomanDiary.this, readALLWoDieryForecast); 
			        // ================================calculate_forecast=================================== 
	             int [] cycle_forecast_temp=days_forecast.cycle_forecast(WomanDiary.this, CreateCalendarDays); 
    			 cycle_forecast=cycle_forecast_temp;
    			 // cycle_forecast uses -5555 for "no value". Index 0 is days to the next cycle,
    			 // negative when late. Index 9 is days since the last start. Index 10 equals 1 on
    			 // a high-chance day. When neither branch applies, Days_from_last_cycle stays at
    			 // 1000000, as on a fresh start.
    			 Days_from_last_cycle=1000000;
    			 // Example: cycle_forecast[0] = 12 and [9] = 16 give 16. [0] = -3 gives -3, which
    			 // AnimalText treats as a start that is due, and [0] = -15 gives -15, shown as a
    			 // 15-day delay.
    			 if(cycle_forecast[0]!=-5555 && cycle_forecast[0]>0 && cycle_forecast[9]!=-5555 && cycle_forecast[9]>0)
     			{
     				Days_from_last_cycle=cycle_forecast[9];     				
     			}     			
     			else if(cycle_forecast[0]!=-5555 && cycle_forecast[0]<0)
     			{
     				Days_from_last_cycle=(cycle_forecast[0]);
     			}
     			    			
     			high_chance_of_getting_pregnant=false;
     			// Exactly 1 marks a high-chance day. Any other value, including -5555, leaves the
     			// flag false.
     			if(cycle_forecast[10]==1)
     			{
     				high_chance_of_getting_pregnant=true;
     			}
     					
     			// These four calls read the fields set just above, so they must come after the
     			// forecast is computed.
     			ShowAnimal();
		        AnimalText();
		        ShowTextBelow();
		        ShowCycleBlock();

	}
    
    
	@Override
    public void onStart() { 
		super.onStart();
    	
    }
 

    @Override
    public void onStop() {
        super.onStop();
       
    }
    
    
    /**
     * Static, so it can be called with any Context. It reads nine switches from the default
     * preferences and, for each one that is on, asks AlMenBroadcastReceiver to set that alarm.
     * Switches that are off are left alone, so nothing is cancelled here.
     */
    public static void resrartNotifications(Context context)
    {
    	Context CurContext;
		CurContext=context;
		
    	SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(CurContext);

		boolean swon=false,swonPregnant=false,swonOvulation=false,swonReminder=false,automaticBackap=false,swonTablReminder=false,swonRem1=false,swonRem2=false,swonRem3=false;
		// Backup defaults to on, so a fresh install schedules the weekly backup alarm. Every other
		// reminder defaults to off.
		automaticBackap = preferences.getBoolean("automaticBackap",true);
		swon = preferences.getBoolean("swonoffcicle", false);
		swonPregnant = preferences.getBoolean("swonoffpregnant", false);
		swonOvulation = preferences.getBoolean("swonoffovulation", false);
		swonReminder = preferences.getBoolean("swonoffreminder", false);
		swonTablReminder = preferences.getBoolean("swonoffTablreminder", false);
		swonRem1 = preferences.getBoolean("swonoffRem1reminder", false);
		swonRem2 = preferences.getBoolean("swonoffRem2reminder", false);
		swonRem3 = preferences.getBoolean("swonoffRem3reminder", false);
		
		AlMenBroadcastReceiver mMan = new AlMenBroadcastReceiver();
		
		if(automaticBackap==true)mMan.SetAlarmMidNightWeeklyBackup(CurContext);
		if(swon==true)mMan.SetAlarmCicle(CurContext);
		if(swonPregnant==true)mMan.SetAlarmPregnant(CurContext);
		if(swonOvulation==true)mMan.SetAlarmOvulation(CurContext);
        if(swonReminder==true)mMan.SetAlarmRem(CurContext);
        if(swonTablReminder==true)mMan.SetAlarmRemTabl(CurContext);
        if(swonRem1==true)mMan.SetAlarmRemRem1(CurContext);
        if(swonRem2==true)mMan.SetAlarmRemRem2(CurContext);
        if(swonRem3==true)mMan.SetAlarmRemRem3(CurContext);
        
    } 
    
    /**
     * Read again on every resume, so a theme picked in settings applies on return. Value 99 means
     * random: nextInt(11) gives 0 to 10, plus 1 gives 1 to 11, and a new pick is made each time.
     * Values outside 1 to 11 change nothing and leave the previous backgrounds.
     */
    public void set_Them() {
    	 Them = mSettings.getInt("them", 1); 
   		
         if(Them==99){

               	Random randomGenerator = new Random();
       	        int temp = randomGenerator.nextInt(11);
       	         Them=temp+1;
            }
         
         // Each theme pairs a root background with a matching tile drawable. Only mode 1 has
         // tiles, so in the round menu just the root changes.
         if(Them==1)
         {
	    	    root_layout.setBackgroundResource(R.drawable.background);
	    	    
	    	    if(mainMenuMode==1){
		    	    Button1.setBackgroundResource(R.drawable.start_butt_bg);
		    	    Button2.setBackgroundResource(R.drawable.start_butt_bg);
		    	    Button3.setBackgroundResource(R.drawable.start_butt_bg);
		    	    Button4.setBackgroundResource(R.drawable.start_butt_bg);
		    	    Button5.setBackgroundResource(R.drawable.start_butt_bg);
		    	    Button6.setBackgroundResource(R.drawable.start_butt_bg);
		    	    Button7.setBackgroundResource(R.drawable.start_butt_bg);
		    	    Button8.setBackgroundResource(R.drawable.start_butt_bg);
	    	    }
         }
       else if(Them==2)
         {
	    	    root_layout.setBackgroundResource(R.drawable.background_blue);
	    	    
	    	    if(mainMenuMode==1){
	    	   
		    	    Button1.setBackgroundResource(R.drawable.start_butt_bg_blue);
		    	    Button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
		    	    Button3.setBackgroundResource(R.drawable.start_butt_bg_blue);
		    	    Button4.setBackgroundResource(R.drawable.start_butt_bg_blue);
		    	    Button5.setBackgroundResource(R.drawable.start_butt_bg_blue);
		    	    Button6.setBackgroundResource(R.drawable.start_butt_bg_blue);
		    	    Button7.setBackgroundResource(R.drawable.start_butt_bg_blue);
		    	    Button8.setBackgroundResource(R.drawable.start_butt_bg_blue);
	    	    }
         }      
         else if(Them==3)
         {
	    	    root_layout.setBackgroundResource(R.drawable.background_blue1);
	    	    
	    	    if(mainMenuMode==1){
	    	    	 
		    	    Button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		    	    Button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		    	    Button3.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		    	    Button4.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		    	    Button5.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		    	    Button6.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		    	    Button7.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		    	    Button8.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	    	    }
         }   
         else if(Them==4)
         {
	    	    root_layout.setBackgroundResource(R.drawable.background_gray);
	    	    
	    	    if(mainMenuMode==1){
		    	    Button1.setBackgroundResource(R.drawable.start_butt_bg_gray);
		    	    Button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
		    	    Button3.setBackgroundResource(R.drawable.start_butt_bg_gray);
		    	    Button4.setBackgroundResource(R.drawable.start_butt_bg_gray);
		    	    Button5.setBackgroundResource(R.drawable.start_butt_bg_gray);
		    	    Button6.setBackgroundResource(R.drawable.start_butt_bg_gray);
		    	    Button7.setBackgroundResource(R.drawable.start_butt_bg_gray);
		    	    Button8.setBackgroundResource(R.drawable.start_butt_bg_gray);
	    	    }
         }                   
         else if(Them==5)
         {
	    	    root_layout.setBackgroundResource(R.drawable.background_green);
	    	    
	    	    if(mainMenuMode==1){
	    	    
		    	    Button1.setBackgroundResource(R.drawable.start_butt_bg_green);
		    	    Button2.setBackgroundResource(R.drawable.start_butt_bg_green);
		    	    Button3.setBackgroundResource(R.drawable.start_butt_bg_green);
		    	    Button4.setBackgroundResource(R.drawable.start_butt_bg_green);
		    	    Button5.setBackgroundResource(R.drawable.start_butt_bg_green);
		    	    Button6.setBackgroundResource(R.drawable.start_butt_bg_green);
		    	    Button7.setBackgroundResource(R.drawable.start_butt_bg_green);
		    	    Button8.setBackgroundResource(R.drawable.start_butt_bg_green);
	    	    }
         }  
         else if(Them==6)
         {
	    	    root_layout.setBackgroundResource(R.drawable.background_green1);
	    	    
	    	    if(mainMenuMode==1){
	    	    
		    	    Button1.setBackgroundResource(R.drawable.start_butt_bg_green1);
		    	    Button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
		    	    Button3.setBackgroundResource(R.drawable.start_butt_bg_green1);
		    	    Button4.setBackgroundResource(R.drawable.start_butt_bg_green1);
		    	    Button5.setBackgroundResource(R.drawable.start_butt_bg_green1);
		    	    Button6.setBackgroundResource(R.drawable.start_butt_bg_green1);
		    	    Button7.setBackgroundResource(R.drawable.start_butt_bg_green1);
		    	    Button8.setBackgroundResource(R.drawable.start_butt_bg_green1);
	    	    }
         }   
         else if(Them==7)
         {
	    	    root_layout.setBackgroundResource(R.drawable.background_pink);
	    	    
	    	    if(mainMenuMode==1){
	    	    
		    	    Button1.setBackgroundResource(R.drawable.start_butt_bg_pink);
		    	    Button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
		    	    Button3.setBackgroundResource(R.drawable.start_butt_bg_pink);
		    	    Button4.setBackgroundResource(R.drawable.start_butt_bg_pink);
		    	    Button5.setBackgroundResource(R.drawable.start_butt_bg_pink);
		    	    Button6.setBackgroundResource(R.drawable.start_butt_bg_pink);
		    	    Button7.setBackgroundResource(R.drawable.start_butt_bg_pink);
		    	    Button8.setBackgroundResource(R.drawable.start_butt_bg_pink);
	    	    }
         }  
         else if(Them==8)
         {
	    	    root_layout.setBackgroundResource(R.drawable.background_purple);
	    	    
	    	    if(mainMenuMode==1){
	    	    
		    	    Button1.setBackgroundResource(R.drawable.start_butt_bg_purple);
		    	    Button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
		    	    Button3.setBackgroundResource(R.drawable.start_butt_bg_purple);
		    	    Button4.setBackgroundResource(R.drawable.start_butt_bg_purple);
		    	    Button5.setBackgroundResource(R.drawable.start_butt_bg_purple);
		    	    Button6.setBackgroundResource(R.drawable.start_butt_bg_purple);
		    	    Button7.setBackgroundResource(R.drawable.start_butt_bg_purple);
		    	    Button8.setBackgroundResource(R.drawable.start_butt_bg_purple);
	    	    }
         } 
         else if(Them==9)
         {
	    	    root_layout.setBackgroundResource(R.drawable.background_rad);
	    	    
	    	    if(mainMenuMode==1){
	    	    
		    	    Button1.setBackgroundResource(R.drawable.start_butt_bg_rad);
		    	    Button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
		    	    Button3.setBackgroundResource(R.drawable.start_butt_bg_rad);
		    	    Button4.setBackgroundResource(R.drawable.start_butt_bg_rad);
		    	    Button5.setBackgroundResource(R.drawable.start_butt_bg_rad);
		    	    Button6.setBackgroundResource(R.drawable.start_butt_bg_rad);
		    	    Button7.setBackgroundResource(R.drawable.start_butt_bg_rad);
		    	    Button8.setBackgroundResource(R.drawable.start_butt_bg_rad);
	    	    }
         } 
         else if(Them==10)
         {
	    	    root_layout.setBackgroundResource(R.drawable.background_yellow);
	    	    
	    	    if(mainMenuMode==1){
	    
		    	    Button1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
		    	    Button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
		    	    Button3.setBackgroundResource(R.drawable.start_butt_bg_yellow);
		    	    Button4.setBackgroundResource(R.drawable.start_butt_bg_yellow);
		    	    Button5.setBackgroundResource(R.drawable.start_butt_bg_yellow);
		    	    Button6.setBackgroundResource(R.drawable.start_butt_bg_yellow);
		    	    Button7.setBackgroundResource(R.drawable.start_butt_bg_yellow);
		    	    Button8.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	    	    }
         }
         else if(Them==11)
         {
	    	    root_layout.setBackgroundResource(R.drawable.background_flower);
	    	    
	    	    if(mainMenuMode==1){
	    	    
		    	    Button1.setBackgroundResource(R.drawable.start_butt_bg_flower);
		    	    Button2.setBackgroundResource(R.drawable.start_butt_bg_flower);
		    	    Button3.setBackgroundResource(R.drawable.start_butt_bg_flower);
		    	    Button4.setBackgroundResource(R.drawable.start_butt_bg_flower);
		    	    Button5.setBackgroundResource(R.drawable.start_butt_bg_flower);
		    	    Button6.setBackgroundResource(R.drawable.start_butt_bg_flower);
		    	    Button7.setBackgroundResource(R.drawable.start_butt_bg_flower);
		    	    Button8.setBackgroundResource(R.drawable.start_butt_bg_flower);
	    	    }
         }         
         
    	// ================================================================================
    	}
    
    /**
     * selected_lang 0 keeps the system language. Numbers 1 to 39 map to language codes, and 4 and
     * 5 use the built-in simplified and traditional Chinese locales instead of building a locale
     * from the code string. Any number above 39 falls back to English.
     */
    public void set_language()
	{
	int selected_lang=0;
		SharedPreferences mSettinga = PreferenceManager.getDefaultSharedPreferences(this);
	  	selected_lang = mSettinga.getInt("selected_lang", 0);
	  			 	
		  	if(selected_lang!=0)
		  	{	
			  	String lang="en";
			  	if(selected_lang==1){lang="ar";}
			  	else if(selected_lang==2){lang="bg";}
			  	else if(selected_lang==3){lang="ca";}
			  	else if(selected_lang==4){lang="zh-rCN";}
			  	else if(selected_lang==5){lang="zh-rTW";}
			  	else if(selected_lang==6){lang="hr";}
			  	else if(selected_lang==7){lang="cs";}
			  	else if(selected_lang==8){lang="da";}
			  	else if(selected_lang==9){lang="nl";}
			  	else if(selected_lang==10){lang="en";}
			  	else if(selected_lang==11){lang="et";}
			  	else if(selected_lang==12){lang="fi";}
			  	else if(selected_lang==13){lang="fr";}
			  	else if(selected_lang==14){lang="de";}
			  	else if(selected_lang==15){lang="el";}
			  	else if(selected_lang==16){lang="iw";}
			  	else if(selected_lang==17){lang="hi";}
			  	else if(selected_lang==18){lang="hu";}
			  	else if(selected_lang==19){lang="id";}
			  	else if(selected_lang==20){lang="it";}
			  	else if(selected_lang==21){lang="ja";}
			  	else if(selected_lang==22){lang="ko";}
			  	else if(selected_lang==23){lang="lv";}
			  	else if(selected_lang==24){lang="lt";}
			  	else if(selected_lang==25){lang="no";}
			  	else if(selected_lang==26){lang="pl";}
			  	else if(selected_lang==27){lang="pt";}
			  	else if(selected_lang==28){lang="ro";}
			  	else if(selected_lang==29){lang="ru";}
			  	else if(selected_lang==30){lang="sr";}
			  	else if(selected_lang==31){lang="sk";}
			  	else if(selected_lang==32){lang="sl";}
			  	else if(selected_lang==33){lang="es";}
			  	else if(selected_lang==34){lang="sv";}
			  	else if(selected_lang==35){lang="tl";}
			  	else if(selected_lang==36){lang="th";}
			  	else if(selected_lang==37){lang="tr";}
			  	else if(selected_lang==38){lang="uk";}
			  	else if(selected_lang==39){lang="vi";}
			  	
			  	Locale myLocale=null;
			  	
			  	if(selected_lang == 4){
			     myLocale = Locale.SIMPLIFIED_CHINESE;
			  	}
			  	else if(selected_lang == 5){
			     myLocale = Locale.TRADITIONAL_CHINESE;
			  	}  	
			  	else{
			  myLocale = new Locale(lang); //Set Selected Locale
			  	}
			  // The default Locale is changed too, so later checks of Locale.getDefault(), such as
			  // the first-run units and the Russian and English text branches, see the chosen
			  // language.
			  Locale.setDefault(myLocale);//set new locale as default
			    Configuration config = new Configuration(); //get Configuration
			    config.locale = myLocale;  //set config locale as selected locale
			    // Updates the base context's resources in place. It must run before setContentView
			    // so that inflated strings use the new configuration.
			    getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources()
			  .getDisplayMetrics()); //Update the config
			  
			  	}	
		  	
		 
	}
	    
    /**
     * Picks the pet's message in priority order. Assistant off shows the app name, and the first
     * and second launches show intro texts. After that come a start that is due, a long delay, a
     * once-a-day greeting, the pregnancy-chance note, a quote, and finally the app name. It relies
     * on CountsOfStart from onCreate and on Days_from_last_cycle and
     * high_chance_of_getting_pregnant from onResume.
     */
    public void AnimalText()
    {
    	
    	String AnimalText=null;
    	// Reset first, so a tap on the pet opens the add page only while the start-today message
    	// is showing.
    	animalClickMode=0;
  	  	
    	if(mSettings.getBoolean("assistantOnOff", true) == false)
		  {
			  AnimalText = getString(R.string.app_name);
    		  // The plain app-name text also gets the framed background and padding. The other
    		  // messages keep whatever styling the view already has.
    		  animalTextView.setTextColor(-12311795);
  	    		animalTextView.setBackgroundResource(R.drawable.background_text_below);
  	    		animalTextView.setPadding(5, 5, 5,5);
		  }
    	else
    	{
	    	// Builds today's date at 12:01:01.001 local time. The value is the same for every call
	    	// on one day and changes after midnight, so it serves as the key for the once-a-day
	    	// greeting.
	    	Calendar calendar3 = Calendar.getInstance();
	    	calendar3.set(Calendar.HOUR_OF_DAY, 12);
		    calendar3.set(Calendar.MINUTE, 1);
		    calendar3.set(Calendar.SECOND, 1);
		    calendar3.set(Calendar.MILLISECOND, 1);
		    long date2 = calendar3.getTimeInMillis();
	
		    if(CountsOfStart==1)
			{
	    		AnimalText = getString(R.string.first_text);
			}
		    else if(CountsOfStart==2)
			{
	    		AnimalText = getString(R.string.assistant_text);
			}
		    else
		    {
		    	// Values -1 to -4 mean the expected start is one to four days late. The text then
		    	// announces a start, and the pet becomes a shortcut for recording it.
		    	if(Days_from_last_cycle==-1 || Days_from_last_cycle==-2 || Days_from_last_cycle==-3 || Days_from_last_cycle==-4)
		    	{
		    		AnimalText = getString(R.string.cicle_start_today);
		    		animalClickMode=1;
		    	}
		    	else if(Days_from_last_cycle<=-10)
		    	{	
		    		// ============================Отображение задержки======================================================================
		    		if(Days_from_last_cycle==-1 ||
		    				Days_from_last_cycle==-21 || Days_from_last_cycle==-31 ||Days_from_last_cycle==-41 || Days_from_last_cycle==-51)        		
		    		{
		    			// Only values of -10 or below reach here. The word after the number
		    			// depends on it: -21, -31, -41 and -51 take delay2, -22 to -24 and -32 to
		    			// -34 take delay3, and everything else takes delay1. For example, -25
		    			// gives delay, 25, delay1. Values from -5 to -9 skip this branch and reach
		    			// the greeting check.
		    			AnimalText= getString(R.string.delay)+" "+Days_from_last_cycle*-1+" "+getString(R.string.delay2);
		    		}
		    		else if (Days_from_last_cycle==-2 || Days_from_last_cycle==-3 || Days_from_last_cycle==-4 ||
		    				Days_from_last_cycle==-22 ||Days_from_last_cycle==-23 ||Days_from_last_cycle==-24||
		    				Days_from_last_cycle==-32 ||Days_from_last_cycle==-33 ||Days_from_last_cycle==-34)        		
		    		{
		    			AnimalText= getString(R.string.delay)+" "+Days_from_last_cycle*-1+" "+getString(R.string.delay3);
		    		}
		    		else
		    		{
		    			AnimalText= getString(R.string.delay)+" "+Days_from_last_cycle*-1+" "+getString(R.string.delay1);
		    		}
		    		// ================================================================================================================
		    	}
		    	else if(date2!=Long.valueOf(mSettings.getLong("start_torday", 0)))
				{		
			    		// Storing today's key means the greeting appears on the first AnimalText
			    		// call of each day. Later calls that day fall through to the pregnancy
			    		// note, a quote or the app name.
			    		SharedPreferences.Editor editor = mSettings .edit();					// сохраняем сегодняшнюю дату
						editor.putLong("start_torday", date2);
			            editor.commit();
			            
			            Calendar calendar_now = Calendar.getInstance();      
			 	        // Hours run from 0 to 23: 7 to 9 give the morning text, 13 and 14 the
			 	        // afternoon, 18 to 20 the evening, and every other hour a plain greeting.
			 	        // The stored name follows, or an empty string.
			 	        int hour =calendar_now.get(Calendar.HOUR_OF_DAY);
			 	
			 	        if(hour>6 && hour<10)
			 	        {
			 	        	AnimalText = getString(R.string.good_morning) + " " + mSettings.getString("name", "");
			 	        }
			 	        else if(hour>12 && hour<15)
			 	        {
			 	        	AnimalText = getString(R.string.good_afternoon) + " " + mSettings.getString("name", "");
			 	        }
			 	        else if(hour>17 && hour<21)
			 	        {
			 	        	AnimalText = getString(R.string.good_evening) + " " + mSettings.getString("name", "");
			 	        }
			 	        else
			 	        {
			 	        	AnimalText = getString(R.string.hi) + " " + mSettings.getString("name", "");
			 	        }
			 	        // The cycle-day line is added only for values from 1 to 49999, so the
			 	        // 1000000 starting value and negative delays get none. Only Russian and
			 	        // English add this line.
			 	        if(Days_from_last_cycle<50000 && Days_from_last_cycle>0)
			 	        {
			 	         	if(Locale.getDefault().getLanguage().equals("ru"))
					 		{
			 	        		// Russian puts a fixed suffix after the number, whatever the
			 	        		// number is.
			 	        		AnimalText = AnimalText +
								"\n"+getString(R.string.today)+" "+Days_from_last_cycle+"-\u0439 "+getString(R.string.day_cycle);
					 		}
			 	        	else if(Locale.getDefault().getLanguage().equals("en"))
					 		{
			 	        		// The English ordinal comes from explicit lists: 1 and 21 to 91 in
			 	        		// steps of ten get st, 2 and 22 to 92 get nd, 3 and 23 to 93 get
			 	        		// rd, and everything else gets th. So 12 gives 12th, 42 gives 42nd
			 	        		// and 23 gives 23rd.
			 	        		String en_th="th ";
		 	    					if (Days_from_last_cycle==1 || Days_from_last_cycle==21 || Days_from_last_cycle==31 || Days_from_last_cycle==41 || Days_from_last_cycle==51 || 
		 	    						Days_from_last_cycle==61 || Days_from_last_cycle==71 || Days_from_last_cycle==81 || Days_from_last_cycle==91)
		 	    	        		{
		 	    						en_th="st ";
		 	    	        		}
		 	    					else if (Days_from_last_cycle==2 || Days_from_last_cycle==22 || Days_from_last_cycle==32 || Days_from_last_cycle==42 || Days_from_last_cycle==52 || 
		 	    						Days_from_last_cycle==62 || Days_from_last_cycle==72 || Days_from_last_cycle==82 || Days_from_last_cycle==92)
		 	    	        		{
		 	    						en_th="nd ";
		 	    	        		}
		 	    					else if (Days_from_last_cycle==3 || Days_from_last_cycle==23 || Days_from_last_cycle==33 || Days_from_last_cycle==43 || Days_from_last_cycle==53 || 
		 	    						Days_from_last_cycle==63 || Days_from_last_cycle==73 || Days_from_last_cycle==83 || Days_from_last_cycle==93)
		 	    	        		{
		 	    						en_th="rd ";
		 	    	        		}
		 	    					
		 	    	   		
			 	        		AnimalText = AnimalText +
								"\n"+getString(R.string.today)+" the "+Days_from_last_cycle+en_th+getString(R.string.day_cycle);
					 		}
			 	        }
			 	        // On the greeting call the pregnancy note is appended and does not replace
			 	        // the greeting.
			 	        if(high_chance_of_getting_pregnant)
			 	        {
			 	        	AnimalText = AnimalText+"\n"+getString(R.string.chance_of_getting_pregnant);
			 	        }	
			 	}
		    	else if(high_chance_of_getting_pregnant)
		    	{
		    		// On later calls the same day the note is the whole message.
		    		AnimalText = getString(R.string.chance_of_getting_pregnant);
		    	}
		    	else if(mSettings.getBoolean("show_quotes", false) == true)
		    	{
		    		// Quotes appear only when show_quotes is on. GetQuotes may still return an
		    		// empty string.
		    		AnimalText = GetQuotes();			 	
		    	}
		    	else
		    	{
		    		AnimalText = getString(R.string.app_name);
		    		animalTextView.setTextColor(-12311795);
		    		animalTextView.setBackgroundResource(R.drawable.background_text_below);
		    		animalTextView.setPadding(5, 5, 5,5);		  		    	      		      				
		    	}
		    }
		}
		
		// Every branch above assigns AnimalText, so the view always receives a fresh value.
		animalTextView.setText(AnimalText);
		
    }
    
    /**
     * Each enabled language draws one random number and looks up the string resource named with
     * its prefix and that number. A failed lookup leaves that language's quote empty. One enabled
     * language is then chosen at random by position, so with all four enabled each has a
     * one-in-four chance. English is on by default and the others are off.
     */
    public String GetQuotes()
    {
	 	String result="";
	 	String enQuote="";
	 	String ruQuote="";
	 	String deQuote="";
	 	String frQuote="";
	 	int rnum=0;
	 	
	 	if(mSettings.getBoolean("show_en_quotes", true))
	 	{		
		 	// nextInt(899) + 1 gives numbers 1 to 899. Russian and German below use 1 to 999 and
		 	// French 1 to 2499.
		 	int randomNum = (new Random()).nextInt(899)+1;
		 	try{
		 		// getIdentifier returns 0 for a missing name, and getString(0) then throws
		 		// Resources.NotFoundException. The exception is caught here, so the quote stays
		 		// "".
		 		enQuote=getString(getResources().getIdentifier("en_quote_"+randomNum, "string",
		 				  getPackageName()));  
		 	}
		 	catch (Resources.NotFoundException exc) {          
		 	}
		 	
		 	// rnum counts enabled languages, not quotes found, and it sets the range of the random
		 	// pick below.
		 	rnum=rnum+1;
	 	}
	 	
	 	if(mSettings.getBoolean("show_ru_quotes", false))
	 	{		
	 		int randomNum = (new Random()).nextInt(999)+1;
		 	try{
		 		ruQuote=getString(getResources().getIdentifier("ru_quote_"+randomNum, "string",
		 				  getPackageName()));  
		 	}
		 	catch (Resources.NotFoundException exc) {          
		 	}
		 	
		 	rnum=rnum+1;
	 	}
	 	
	 	if(mSettings.getBoolean("show_de_quotes", false))
	 	{		
	 		int randomNum = (new Random()).nextInt(999)+1;
		 	try{
		 		deQuote=getString(getResources().getIdentifier("de_quote_"+randomNum, "string",
		 				  getPackageName()));  
		 	}
		 	catch (Resources.NotFoundException exc) {          
		 	}
		 	rnum=rnum+1;
	 	}
	 	
	 	if(mSettings.getBoolean("show_fr_quotes", false))
	 	{		
	 		int randomNum = (new Random()).nextInt(2499)+1;
		 	try{
		 		frQuote=getString(getResources().getIdentifier("fr_quote_"+randomNum, "string",
		 				  getPackageName()));  
		 	}
		 	catch (Resources.NotFoundException exc) {          
		 	}
		 	rnum=rnum+1;
	 	}
	 	
	 	if(rnum>0)
	 	{
		 	Random randomGenerator = new Random();
	        // temp picks a position among the enabled languages, from 0 to rnum-1.
	        int temp = randomGenerator.nextInt(rnum);
	        
	        // порядковый номер последней найденной цитаты
	        int index=0;
	        
	        // index tracks the position of the last language counted. It is -1 when English has no
	        // quote, so that the next quote found takes position 0. English is kept only when temp
	        // is 0.
	        if(enQuote.equals(""))
	        {
	        	index=-1;
	        }
	        else if(temp!=0)
	        {
	        	enQuote="";
	        }
	        
	        result=enQuote;
	        // The pre-increment runs only when the quote is non-empty, because && short-circuits,
	        // so each quote found advances the position by one. Example: English and Russian both
	        // enabled and found, so rnum is 2. With temp 1, English is blanked and Russian's
	        // ++index becomes 1, so Russian wins. With temp 0, English stays.
	        if(!ruQuote.equals("") && ++index==temp) result=ruQuote;
	        if(!deQuote.equals("") && ++index==temp) result=deQuote;
	        // French compares index+1 without storing it, because no language follows it.
	        if(!frQuote.equals("") && index+1==temp) result=frQuote;
	 	}
		// Empty when no language is enabled, or when no quote that was found sits at the chosen
		// position.
		return result;
    }
    
	/**
	 * Clears all four texts and both frames first, so a forecast that has disappeared leaves
	 * nothing behind from the previous resume.
	 */
	public void ShowTextBelow()
	{		
		textViewCicle.setText("");
		textViewCicle1.setText("");
		textViewOvul.setText("");
		textViewOvul1.setText("");
		LinearLayout4.setBackgroundResource(0);
		LinearLayout5.setBackgroundResource(0);
		
		// A positive count of days to the start shows the countdown with the start date. -5555 and
		// 0 match neither this branch nor the delay branch, and both leave the block empty.
		if(cycle_forecast[0]!=-5555 && cycle_forecast[0]>0)
		{
			textViewCicle.setText(""+getString(R.string.nach_cicle));
			
			// Day and month are padded to two digits, e.g. day 5 and month 3 give "05.03".
			String mDay = cycle_forecast[1]<10 ? "0"+cycle_forecast[1] : ""+cycle_forecast[1];
			String mMonth = cycle_forecast[2]<10 ? "0"+cycle_forecast[2] : ""+cycle_forecast[2];
			
			String date = ""+mDay+"."+mMonth+"";
			
			// Only Russian and English get a worded day count from days_forecast.days_to_string.
			// Other languages show the bare number.
			if(Locale.getDefault().getLanguage().equals("ru") || Locale.getDefault().getLanguage().equals("en"))
    		{
				textViewCicle1.setText(days_forecast.days_to_string(WomanDiary.this,cycle_forecast[0]) + " (" + date +")");
    		}
			else
			{
				textViewCicle1.setText(cycle_forecast[0] + " (" + date +")");
			}
				
			LinearLayout4.setBackgroundResource(R.drawable.background_text_below);
	    	LinearLayout4.setPadding(5, 5, 5,5);
		}
		else if(cycle_forecast[0]!=-5555 && cycle_forecast[0]<0)
		{
			// A negative count is a delay, and its sign is flipped for display, so -6 shows as 6.
			textViewCicle.setText(""+getString(R.string.zaderjka_cicle));
			if(Locale.getDefault().getLanguage().equals("ru") || Locale.getDefault().getLanguage().equals("en"))
    		{
				textViewCicle1.setText("" + days_forecast.days_to_string(WomanDiary.this,cycle_forecast[0]*-1) + "");
    		}
			else
			{
				textViewCicle1.setText("" + cycle_forecast[0]*-1 + "");
			}			
			
			LinearLayout4.setBackgroundResource(R.drawable.background_text_below);
	    	LinearLayout4.setPadding(5, 5, 5,5);
		}		
		//---------------------------------------------------------------------------------------------------------------------------------------------------------------
			if(cycle_forecast[3]!=-5555 && cycle_forecast[3]>0)
			{
				// Ovulation is shown only for a positive count. Zero, negative values and -5555
				// leave that block empty.
				textViewOvul.setText(""+getString(R.string.nach_ovul)+" ");
				
				String mDay = cycle_forecast[4]<10 ? "0"+cycle_forecast[4] : ""+cycle_forecast[4];
				String mMonth = cycle_forecast[5]<10 ? "0"+cycle_forecast[5] : ""+cycle_forecast[5];
				
				String date = ""+mDay+"."+mMonth+"";
				
				if(Locale.getDefault().getLanguage().equals("ru") || Locale.getDefault().getLanguage().equals("en"))
	    		{
					textViewOvul1.setText(days_forecast.days_to_string(WomanDiary.this,cycle_forecast[3]) + " (" + date +")");
	    		}
				else
				{
					textViewOvul1.setText(cycle_forecast[3] + " (" + date +")");
				}
			
				LinearLayout5.setBackgroundResource(R.drawable.background_text_below);
		    	LinearLayout5.setPadding(5, 5, 5,5);
			}
	  

	}
	
	/**
	 * Draws a strip for the cycle that contains today. The loop walks the calendar days and
	 * restarts its buffer at each cycle start until today has been passed. The first start after
	 * today ends the walk, and the days collected give both the number of slots and their codes.
	 * Column 0 holds the day's period code, plus 10 for today, and column 1 its ovulation forecast
	 * code.
	 */
	public void ShowCycleBlock(){
		 // ================================рисуем блок текущего цикла==================================
 	   int count=-1;
 	   int count_if=0;
 	   // Slot count used when no later start follows today, or when the length found exceeds 100.
 	   int slotCount=28;
 	   boolean nextCycleFound=false;
 	   // Up to 1000 days per cycle are recorded. Reaching that number stops the walk.
 	   int[][] SymbolMassiv = new int [1000][2];

		 if(CreateCalendarDays != null && CreateCalendarDays.length>0)
		 {
				for(int i=0;i<CreateCalendarDays.length;i++)
	   			{                   
		   			// A day begins a cycle when its code is 1, or when it is 5 and the previous
		   			// day's code is not 5. A run of 5s therefore counts once, at its first day.
		   			if(CreateCalendarDays[i].getNach_Kon_per()==1 || (CreateCalendarDays[i].getNach_Kon_per()==5 && CreateCalendarDays[i-1].getNach_Kon_per()!=5))
		   			{        					   			
		   				// Before today (count_if 0), each new start discards what was collected,
		   				// so only the latest start on or before today survives.
		   				if(count_if==0)
		   				{  
		   					SymbolMassiv = new int [1000][2];    					   				
		   					count=0;
		   				}
		   				else
		   				{
		   					nextCycleFound=true;
		   					break;
		   				}
		   			}
		   			
		   			if(count!=-1)
		   			{
		   			// A period code takes priority. Only a day without one records its ovulation
		   			// code.
		   			if(CreateCalendarDays[i].getNach_Kon_per()!=0)SymbolMassiv[count][0]=CreateCalendarDays[i].getNach_Kon_per();
					else if(CreateCalendarDays[i].getOvul_forecast()!=0)SymbolMassiv[count][1]=CreateCalendarDays[i].getOvul_forecast();  
	   				count++;
	   				if(count==1000)break;
		   			}
		   			Calendar calendar3 = Calendar.getInstance();
					// Today is matched on day, month and year. The mark goes on slot count-1,
					// because count has already been advanced for this day.
					if(CreateCalendarDays[i].getDay()==calendar3.get(Calendar.DATE) && CreateCalendarDays[i].getMonth()==calendar3.get(Calendar.MONTH) && CreateCalendarDays[i].getYear()==calendar3.get(Calendar.YEAR))
					{
						if(count>=1)
		    			{
		    				// Adding 10 flags today without losing the code, and the drawing loop
		    				// subtracts it again. For example, a period day stored as 1 becomes
		    				// 11.
		    				SymbolMassiv[count-1][0]=SymbolMassiv[count-1][0]+10;
		    			}
						
						// From here on, the next start found ends the walk instead of resetting
						// the buffer.
						count_if=1;
					}
				}
		 }
		 
		 // длина цикла берется только если после сегодняшнего дня найдено начало следующего цикла
		 if(!nextCycleFound) count=28;
		 
	  	   // A found length above 100 keeps the default 28 slots. Only the first 28 entries are
	  	   // drawn in that case. If today came before any start, the loop ends with count -1,
	  	   // slotCount becomes -1 and no slot is drawn.
	  	   if(count<=100)
	 	   {
	  		 // Example: a start on the 1st and the next start, after today, on the 29th leave
	  		 // count at 28, which gives 28 slots.
	  		 slotCount=count;
	 	   }
	        
	        Paint paint = new Paint();
	        paint.setColor(Color.parseColor("#CD5C5C")); // This determines the color of rect

	        // ARGB_8888 bitmap as wide as the screen and one fifteenth of its height. It is drawn
	        // off-screen and then set as the strip's background.
	        Bitmap bg = Bitmap.createBitmap(widthOfScreen,heightOfScreen/15,Bitmap.Config.ARGB_8888);
	        Canvas canvasd= new Canvas(bg);

	        float Width_bitmap=widthOfScreen;
	        float Width_day,left;
	        float Width_day_relative_to_width_screen=0.9f;
	        
	        // Each slot gets an equal share of the width, and the day box fills 90% of it,
	        // centred. With 1080 px and 28 slots, a slot is about 38.6 px, the box 34.7 px and
	        // each side margin about 1.9 px.
	        float Width_line_width_screen=Width_bitmap/slotCount;
				      
	        Width_day=Width_day_relative_to_width_screen*Width_line_width_screen;
	        left=(Width_line_width_screen-Width_day)/2;
	        
	        float top=2;
	        float bottom=heightOfScreen/15;
	             	       
	        for (int r=0;r<slotCount;r++){
		        
		        if(SymbolMassiv[r][0]>=10)
		        {
		        	// Today first gets a wider green box, from 2 px left of its slot to 3 px past
		        	// it. The day box is drawn over it, so a green edge remains.
		        	paint.setColor(Color.parseColor("#00FF00"));
		        	Rect rect = new Rect((int)(Width_line_width_screen*r-2),
			        		0,
							(int) (Width_line_width_screen*r+Width_line_width_screen+3),
							(int) (bottom));
		        	 canvasd.drawRoundRect(new RectF(rect),5,5, paint);
		        	// Restores the plain code, so the colour tests below see 1, 2, 3 or 5.
		        	SymbolMassiv[r][0]=SymbolMassiv[r][0]-10;
		        }
		        
		        // Codes 1 to 3 draw a solid colour and 5 draws a mirrored gradient. Otherwise the
		        // ovulation column picks the colour: 1 or 8 gives one shade, 2 or 7 another, and
		        // anything else white.
		        if(SymbolMassiv[r][0]==1 || SymbolMassiv[r][0]==2 || SymbolMassiv[r][0]==3)
		        {
		        	paint.setColor(Color.parseColor("#FF0000"));
		        }
		        else if(SymbolMassiv[r][0]==5)
		        {
		        	// TileMode.MIRROR reflects the gradient beyond its tiny 5 by 3 span, so it
		        	// repeats every few pixels and gives a striped box.
		        	Shader shader = new LinearGradient(0, 0, 5, 3, new int[]{-65536,-1}, null, Shader.TileMode.MIRROR);
		        	paint.setShader(shader);
		        }
		        else if(SymbolMassiv[r][1]==1 || SymbolMassiv[r][1]==8)
		        {
		        	paint.setColor(Color.parseColor("#955ABB"));
		        }
		        else if(SymbolMassiv[r][1]==2 || SymbolMassiv[r][1]==7)
		        {
		        	paint.setColor(Color.parseColor("#FA90F6"));
		        }
		        else paint.setColor(Color.parseColor("#FFFFFF"));
		        
	        	Rect rect = new Rect((int)(Width_line_width_screen*r+left),
	        		(int) top,
					(int) (Width_line_width_screen*r+left+Width_day),
					(int) (bottom)-2);
	        	
	        	 canvasd.drawRoundRect(new RectF(rect),5,5, paint);	        	 
	        	 // A shader overrides the paint colour, so it is cleared after every box. Without
	        	 // this step every later box would be striped too.
	        	 paint.setShader(null);
	        }			       
	        
	        LinearLayout mLayout = (LinearLayout) this.findViewById(R.id.LinearLayoutCycleBlock);
	        
	        // The strip becomes the background of LinearLayoutCycleBlock and is stretched to that
	        // view's bounds.
	        BitmapDrawable ob = new BitmapDrawable(bg);  
	        mLayout.setBackgroundDrawable(ob);
	        
	}
	
	/**
	 * Shows a full-screen lock when passOnOff is set: digitalPass 0 uses a text field and any
	 * other value four digit wheels. Both variants are non-cancellable and dim the screen
	 * completely. dialogCheckPass is dismissed only by a matching password or a correct secret
	 * answer. Errors while building the dialog are logged.
	 */
	public void PassCheck()
    {
    	if(mSettings.getBoolean("passOnOff", false) == true)
    	{
    		if(mSettings.getInt("digitalPass", 0) == 0)//simple
    		{
    			
    			try{
    		        
    		        dialogCheckPass = new Dialog(WomanDiary.this);
    		        dialogCheckPass.setContentView(R.layout.check_password_on_start);
    		        
    		        // With animations on, one of six window animations is picked at random:
    		        // nextInt(6) gives 0 to 5.
    		        if(mSettings.getBoolean("swonoff", true) == true)
  			        {
    		        	Random randomGenerator = new Random();
  		 				int temp = randomGenerator.nextInt(6);
  		        
  		        		if(temp==0)
  		   				{
  		        			dialogCheckPass.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
  		   	        			
  		   				}
  		   				else if(temp==1)
  		   				{
  		   					dialogCheckPass.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
  		   	        		
  		   				}
  		   				else if(temp==2)
  		   				{
  		   					dialogCheckPass.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
  		   	        			
  		   				}
  		   				else if(temp==3)
  		   				{
  		   					dialogCheckPass.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
  		   	        		
  		   				}
  		   				else if(temp==4)
  		   				{
  		   					dialogCheckPass.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
  		   	        			
  		   				}
  		   				else if(temp==5)
  		   				{    
  		   					dialogCheckPass.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
  		   	        			    						
  		   				}
    		        }
    		        
    		        // The Back key and outside taps cannot close it.
    		        dialogCheckPass.setCancelable(false);
    		        
    		        // A transparent window background lets the layout's own shape show instead of
    		        // the default dialog frame.
    		        dialogCheckPass.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    		             
    		             Button PassOkBtn = (Button) dialogCheckPass.findViewById(R.id.button1);
    		             TextView TextViewSecret_Question = (TextView) dialogCheckPass.findViewById(R.id.textView_secret_Question);
    		             
    		             // Theme 11, and the 0 that Them still holds during onCreate, match none
    		             // of these branches and keep the layout's own button background.
    		             if(Them==1)
  			        	{
	    		            PassOkBtn.setBackgroundResource(R.drawable.start_butt_bg);}
  			        	else if(Them==2)
  			        	{
	    		            PassOkBtn.setBackgroundResource(R.drawable.start_butt_bg_blue);}
  			        	else if(Them==3)
  			        	{
	    		            PassOkBtn.setBackgroundResource(R.drawable.start_butt_bg_blue1);}
  			        	else if(Them==4)
  			        	{
	    		            PassOkBtn.setBackgroundResource(R.drawable.start_butt_bg_gray);}
  			        	else if(Them==5)
  			        	{
	    		            PassOkBtn.setBackgroundResource(R.drawable.start_butt_bg_green);}
  			        	else if(Them==6)
  			        	{
	    		            PassOkBtn.setBackgroundResource(R.drawable.start_butt_bg_green1);}
  			        	else if(Them==7)
  			        	{
	    		            PassOkBtn.setBackgroundResource(R.drawable.start_butt_bg_pink);}
  			        	else if(Them==8)
  			        	{
	    		            PassOkBtn.setBackgroundResource(R.drawable.start_butt_bg_purple);}
  			        	else if(Them==9)
  			        	{
	    		            PassOkBtn.setBackgroundResource(R.drawable.start_butt_bg_rad);}
  			        	else if(Them==10)
  			        	{
	    		            PassOkBtn.setBackgroundResource(R.drawable.start_butt_bg_yellow);}
    		             
    		                       PassOkBtn.setOnClickListener(new View.OnClickListener() {
    		                               @Override
    		                               public void onClick(View v) {

    		                            	   // The entered text is compared exactly, without
    		                            	   // trimming, with the stored PasswordText. A mismatch
    		                            	   // only shows a toast and keeps the dialog open.
    		                            	   String passwordPref = mSettings.getString("PasswordText", "");
	    		            	   				
    		                            	   EditText editText_dialog = (EditText) dialogCheckPass.findViewById(R.id.Password1);
    		                            	   String entered_password = editText_dialog.getText().toString();
	    			                               
    		                            	   if( entered_password.equals(passwordPref) )
    		                                       {
	    		                                    
    		                                       dialogCheckPass.dismiss();
    		                                       }
    		                                       else Toast.makeText(WomanDiary.this, getString(R.string.incorrect_password),Toast.LENGTH_SHORT).show();
    		                  
    		                               }
    		                       });
    		                       
    		                       TextViewSecret_Question.setOnClickListener(new View.OnClickListener() {
    		                           @Override
    		                           public void onClick(View v) {
    		                        	   // With no stored question, recovery is unavailable and
    		                        	   // only a toast appears.
    		                        	   String PrefText = mSettings.getString("PrefSecret_Question", "");
    		    		        	       if(PrefText.equals(""))
    		                        	   {

    		    		        	    	  Toast.makeText(WomanDiary.this, getString(R.string.secret_question_not_set),Toast.LENGTH_SHORT).show();
    		                        	   }
    		                        	   else
    		                        	   {
    		                        		   // ======================ask_secret_question========================
    		                        		 	final Dialog dialog = new Dialog(WomanDiary.this);
    		                            		// This second dialog keeps the default cancellable
    		                            		// behaviour and has a Cancel button. Both close only
    		                            		// this dialog and leave the lock in place.
    		                            		dialog.setContentView(R.layout.pref_dialog_ask_secret_question);
    		                            		
    		                            		if(mSettings.getBoolean("swonoff", true) == true)
    		      							  {
    		                            			Random randomGenerator = new Random();
    		      	 								int temp = randomGenerator.nextInt(6);
    		                            		 
    		                            			if(temp==0)
       		      				                    {
    		                            				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
    		      	                        			
       		      				                    }
       		      				                else if(temp==1)
       		      				                    {
    		      	                            		dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
    		                            		 
       		      				                    }
       		      				                else if(temp==2)
       		      				                    {
    		      	                            		dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
    		      	                        			
       		      				                    }
       		      				            	else if(temp==3)
       		      				                    {
    		      	                        			dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
       		      				                    	
       		      				                    }
       		      				                else if(temp==4)
       		      				                    {
    		      	                        			dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
    		      	                        			
       		      				                    }
       		      				                else if(temp==5)
       		      				                    {
    		      	                        			dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
    		      	                        		   	
       		      				                    }
    		      							  }
    		                            		
    		                                   dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    		                                    
    		                                	Button OkBtn = (Button) dialog.findViewById(R.id.button1);
    		                                	TextView TextViewSecret_Question = (TextView) dialog.findViewById(R.id.TextViewSecret_Question);
    		                                	
    		                                	TextViewSecret_Question.setText(mSettings.getString("PrefSecret_Question", ""));
    		                                	
    		                                	OkBtn.setOnClickListener(new View.OnClickListener() {
    		     								
    		     								@Override
    		     								public void onClick(View v) {
    		    	    		                    
    		     									EditText EditTextAnswer = (EditText) dialog.findViewById(R.id.EditTextAnswer);
    		     	                            	// The answer is trimmed before comparison, unlike
    		     	                            	// the password, so leading or trailing spaces do not
    		     	                            	// matter. A match closes both dialogs.
    		     	                            	String AnswerText = EditTextAnswer.getText().toString().trim();
    		    	    		                    
    		     	                            	String PrefAnswer = mSettings.getString("PrefAnswer", "");
    		     	                            	      	                         	
    		     											if( AnswerText.equals(PrefAnswer))
    		     											{
    		     													dialog.dismiss();
    		     													dialogCheckPass.dismiss();
    		     											}
    		     	                            	       else
    		     	                            	       {
    		     												Toast.makeText(WomanDiary.this, getString(R.string.incorrect_password),Toast.LENGTH_SHORT).show();
    		     	                            	       }
    		     								}
    		     								});
    		                                	
    		                                	Button CancelBtn = (Button) dialog.findViewById(R.id.button2);
    		                        			CancelBtn.setOnClickListener(new View.OnClickListener() {
    		         								
    		         								@Override
    		         								public void onClick(View v) {
    		     	    		                    
    		         									dialog.dismiss();	                            	       
    		         								}
    		         								});
    		                                	
    		                                	
    		                                	// This dialog's button backgrounds follow a mapping
    		                                	// of their own, which from theme 4 on uses the
    		                                	// screen background drawables rather than button
    		                                	// drawables.
    		                                	if(Them==1)
    				                            	{
    			                                	OkBtn.setBackgroundResource(R.drawable.start_butt_bg);
    			                                	CancelBtn.setBackgroundResource(R.drawable.start_butt_bg);
    				                            	}
    				                            	else if(Them==2)
    				                            	{
    				                            		OkBtn.setBackgroundResource(R.drawable.start_butt_bg_blue1);
    				                            		CancelBtn.setBackgroundResource(R.drawable.start_butt_bg_blue1);
    				                            	}
    				                            	else if(Them==3)
    				                            	{
    				                            		OkBtn.setBackgroundResource(R.drawable.start_butt_bg_green);
    				                            		CancelBtn.setBackgroundResource(R.drawable.start_butt_bg_green);
    				                            	}
    				                            	else if(Them==4)
    				                            	{
	    			                                	OkBtn.setBackgroundResource(R.drawable.background_gray);
	    			                                	CancelBtn.setBackgroundResource(R.drawable.background_gray);
    				                            	}
    				                            	else if(Them==5)
    				                            	{
    				                            		OkBtn.setBackgroundResource(R.drawable.background_green);
    				                            		CancelBtn.setBackgroundResource(R.drawable.background_green);	
    				                            	}
    				                            	else if(Them==6)
    				                            	{
    				                            		OkBtn.setBackgroundResource(R.drawable.background_green1);
    				                            		CancelBtn.setBackgroundResource(R.drawable.background_green1);
    				                            	}		                            				                            	
    				                            	else if(Them==7)
    				                            	{
    				                            		OkBtn.setBackgroundResource(R.drawable.background_pink);
    				                            		CancelBtn.setBackgroundResource(R.drawable.background_pink);
    				                            	}
    				                            	else if(Them==8)
    				                            	{
    				                            		OkBtn.setBackgroundResource(R.drawable.background_purple);
    				                            		CancelBtn.setBackgroundResource(R.drawable.background_purple);
    				                            	}
    				                            	else if(Them==9)
    				                            	{
    				                            		OkBtn.setBackgroundResource(R.drawable.background_rad);
    				                            		CancelBtn.setBackgroundResource(R.drawable.background_rad);
    				                            	}
    				                            	else if(Them==10)
    				                            	{
    				                            		OkBtn.setBackgroundResource(R.drawable.background_yellow);
    				                            		CancelBtn.setBackgroundResource(R.drawable.background_yellow);
    				                            	}
				    							    
    		                                	
    		                                    // A dimAmount of 1 with FLAG_DIM_BEHIND blacks out
    		                                    // everything behind the dialog.
    		                                    dialog.getWindow().getAttributes().dimAmount = 1f;
    		                            		   dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    		                            		   dialog.show();
    		                        	   }

    		                           }
    		                       });
    		                         
    		                       // The lock is shown last, after all its listeners are attached,
    		                       // and it fully dims the screen behind it.
    		                       dialogCheckPass.getWindow().getAttributes().dimAmount = 1f;
    		                      	dialogCheckPass.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    		                      	dialogCheckPass.show();
    		            
    		        		   
    		        		}  
    		        	    catch (Exception exception) {									
    		        	        Log.e("Error", "Cannot launch", exception);
    		        	    }
    		        }
    		    else//digital
	        		{
    		    		try{
							
				        // Same lock flow as above, with four digit wheels instead of a text field.
				        dialogCheckPass = new Dialog(WomanDiary.this);
				        dialogCheckPass.setContentView(R.layout.check_password_on_start_digital);
				        
				        if(mSettings.getBoolean("swonoff", true) == true)
						{
							Random randomGenerator = new Random();
							int temp = randomGenerator.nextInt(6);
						
							if(temp==0)
							{
								dialogCheckPass.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
								
							}
							else if(temp==1)
							{
								dialogCheckPass.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
							
							}
							else if(temp==2)
							{
								dialogCheckPass.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
								
							}
							else if(temp==3)
							{
								dialogCheckPass.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
							
							}
							else if(temp==4)
							{
								dialogCheckPass.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
								
							}
							else if(temp==5)
							{    
								dialogCheckPass.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
								
							}
						}
				        
				        dialogCheckPass.setCancelable(false);
				        
						dialogCheckPass.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				             
				             Button PassOkBtn = (Button) dialogCheckPass.findViewById(R.id.button1);
				             final TextView TextViewSecret_Question = (TextView) dialogCheckPass.findViewById(R.id.textView_secret_Question);
				             final WheelView PrefPasswTwoSymb1 = (WheelView) dialogCheckPass.findViewById(R.id.passw_1);
				             final WheelView PrefPasswTwoSymb2 = (WheelView) dialogCheckPass.findViewById(R.id.passw_2);
				             final WheelView PrefPasswTwoSymb3 = (WheelView) dialogCheckPass.findViewById(R.id.passw_3);
				             final WheelView PrefPasswTwoSymb4 = (WheelView) dialogCheckPass.findViewById(R.id.passw_4);	
				             
				             // The scroll listener records the digits when a fling stops. The
				             // change listener records them for changes outside a scroll, such as
				             // a tap that moves the wheel by one step.
				             OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
				            	 @Override
				            	 public void onScrollingStarted(WheelView wheel) {
				            		 passWheelScrolled = true;
				            	 }

				            	 @Override
				            	 public void onScrollingFinished(WheelView wheel) {
				            		 passWheelScrolled = false;
				            		 
				            		 wheelPass1 = PrefPasswTwoSymb1.getCurrentItem();
				            		 wheelPass2 = PrefPasswTwoSymb2.getCurrentItem();
				            		 wheelPass3 = PrefPasswTwoSymb3.getCurrentItem();
				            		 wheelPass4 = PrefPasswTwoSymb4.getCurrentItem();
				            	 }
				             };
				             
				             OnWheelChangedListener changeListener = new OnWheelChangedListener() {
				            	 @Override
				            	 public void onChanged(WheelView wheel, int oldValue, int newValue) {
				            		 if (!passWheelScrolled) {
				            			 wheelPass1 = PrefPasswTwoSymb1.getCurrentItem();
				            			 wheelPass2 = PrefPasswTwoSymb2.getCurrentItem();
				            			 wheelPass3 = PrefPasswTwoSymb3.getCurrentItem();
				            			 wheelPass4 = PrefPasswTwoSymb4.getCurrentItem();
				            		 }
				            	 }
				             };
				             
				             // Each wheel gets its own adapter for digits 0 to 9, starts at 0 and
				             // wraps around, so scrolling past 9 returns to 0.
				             NumericWheelAdapter adapter1 = new NumericWheelAdapter(WomanDiary.this, 0, 9);
				             PrefPasswTwoSymb1.setViewAdapter(adapter1);					             
				             PrefPasswTwoSymb1.setCurrentItem(0);
				             PrefPasswTwoSymb1.addChangingListener(changeListener);
				             PrefPasswTwoSymb1.addScrollingListener(scrollListener);
				             PrefPasswTwoSymb1.setCyclic(true);
				             PrefPasswTwoSymb1.setInterpolator(new AnticipateOvershootInterpolator());
				             
				             adapter1 = new NumericWheelAdapter(WomanDiary.this, 0, 9);
				             PrefPasswTwoSymb2.setViewAdapter(adapter1);					             
				             PrefPasswTwoSymb2.setCurrentItem(0);
				             PrefPasswTwoSymb2.addChangingListener(changeListener);
				             PrefPasswTwoSymb2.addScrollingListener(scrollListener);
				             PrefPasswTwoSymb2.setCyclic(true);
				             PrefPasswTwoSymb2.setInterpolator(new AnticipateOvershootInterpolator());
				             
				             adapter1 = new NumericWheelAdapter(WomanDiary.this, 0, 9);
				             PrefPasswTwoSymb3.setViewAdapter(adapter1);					             
				             PrefPasswTwoSymb3.setCurrentItem(0);
				             PrefPasswTwoSymb3.addChangingListener(changeListener);
				             PrefPasswTwoSymb3.addScrollingListener(scrollListener);
				             PrefPasswTwoSymb3.setCyclic(true);
				             PrefPasswTwoSymb3.setInterpolator(new AnticipateOvershootInterpolator());
				             
				             adapter1 = new NumericWheelAdapter(WomanDiary.this, 0, 9);
				             PrefPasswTwoSymb4.setViewAdapter(adapter1);					             
				             PrefPasswTwoSymb4.setCurrentItem(0);
				             PrefPasswTwoSymb4.addChangingListener(changeListener);
				             PrefPasswTwoSymb4.addScrollingListener(scrollListener);
				             PrefPasswTwoSymb4.setCyclic(true);
				             PrefPasswTwoSymb4.setInterpolator(new AnticipateOvershootInterpolator());
				             
				             if(Them==1)
  				        	{
    				            PassOkBtn.setBackgroundResource(R.drawable.start_butt_bg);
  				        		}
  				        	else if(Them==2)
  				        	{
    				            PassOkBtn.setBackgroundResource(R.drawable.start_butt_bg_blue);
  				        		}
  				        	else if(Them==3)
  				        	{
    				            PassOkBtn.setBackgroundResource(R.drawable.start_butt_bg_blue1);
  				        		}
  				        	else if(Them==4)
  				        	{
    				            PassOkBtn.setBackgroundResource(R.drawable.start_butt_bg_gray);
  				        		}
  				        	else if(Them==5)
  				        	{
    				            PassOkBtn.setBackgroundResource(R.drawable.start_butt_bg_green);
  				        		}
  				        	else if(Them==6)
  				        	{
    				            PassOkBtn.setBackgroundResource(R.drawable.start_butt_bg_green1);
  				        		}
  				        	else if(Them==7)
  				        	{
    				            PassOkBtn.setBackgroundResource(R.drawable.start_butt_bg_pink);
  				        		}
  				        	else if(Them==8)
  				        	{
    				            PassOkBtn.setBackgroundResource(R.drawable.start_butt_bg_purple);
  				        		}
  				        	else if(Them==9)
  				        	{
    				            PassOkBtn.setBackgroundResource(R.drawable.start_butt_bg_rad);
  				        		}
  				        	else if(Them==10)
  				        	{
    				            PassOkBtn.setBackgroundResource(R.drawable.start_butt_bg_yellow);
  				        		}
				             
				                       PassOkBtn.setOnClickListener(new View.OnClickListener() {
				                               @Override
				                               public void onClick(View v) {

				                            	   String passwordPref = mSettings.getString("PasswordText", "");
				            	   				
				                            	   // The four digits are concatenated, e.g. 0, 4, 2 and
				                            	   // 7 give "0427". A match needs the stored password
				                            	   // to be exactly these four characters.
				                            	   String entered_password = ""+wheelPass1+""+wheelPass2+""+wheelPass3+""+wheelPass4+"";
			    			                               
				                            	   if( entered_password.equals(passwordPref) )
				                                       {
			    		                                   
				                                       dialogCheckPass.dismiss();
				                                       }
				                                       else Toast.makeText(WomanDiary.this, getString(R.string.incorrect_password),Toast.LENGTH_SHORT).show();
				                  
				                               }
				                       });
				                       
				                       TextViewSecret_Question.setOnClickListener(new View.OnClickListener() {
				                           @Override
				                           public void onClick(View v) {
				                        	   String PrefText = mSettings.getString("PrefSecret_Question", "");
				    		        	       if(PrefText.equals(""))
				                        	   {

				    		        	    	  Toast.makeText(WomanDiary.this, getString(R.string.secret_question_not_set),Toast.LENGTH_SHORT).show();
				                        	   }
				                        	   else
				                        	   {
				                        		   // ======================ask_secret_question========================
				                        		 	final Dialog dialog = new Dialog(WomanDiary.this);
				                            		// Same cancellable secret-question dialog as in the
				                            		// text variant.
				                            		dialog.setContentView(R.layout.pref_dialog_ask_secret_question);
				                            		
				                            		if(mSettings.getBoolean("swonoff", true) == true)
				      							  {
				                            			Random randomGenerator = new Random();
				      	 								int temp = randomGenerator.nextInt(6);
				                            		 
				                            			if(temp==0)
				       		      				                    {
				                            				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
				      	                        			
				       		      				                    }
				       		      				                else if(temp==1)
				       		      				                    {
				      	                            		dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
				                            		 
				       		      				                    }
				       		      				                else if(temp==2)
				       		      				                    {
				      	                            		dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
				      	                        			
				       		      				                    }
				       		      				            	else if(temp==3)
				       		      				                    {
				      	                        			dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
				       		      				                    	
				       		      				                    }
				       		      				                else if(temp==4)
				       		      				                    {
				      	                        			dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
				      	                        			
				       		      				                    }
				       		      				                else if(temp==5)
				       		      				                    {
				      	                        			dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
				      	                        		   	
				       		      				                    }
				      							  }
				                            		
				                                   dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				                                    
				                                	Button OkBtn = (Button) dialog.findViewById(R.id.button1);
				                                	TextView TextViewSecret_Question = (TextView) dialog.findViewById(R.id.TextViewSecret_Question);
				                                	
				                                	TextViewSecret_Question.setText(mSettings.getString("PrefSecret_Question", ""));
				                                	
				                                	OkBtn.setOnClickListener(new View.OnClickListener() {
				     								
				     								@Override
				     								public void onClick(View v) {
				    	    		                    
				     									EditText EditTextAnswer = (EditText) dialog.findViewById(R.id.EditTextAnswer);
				     	                            	String AnswerText = EditTextAnswer.getText().toString().trim();
				    	    		                    
				     	                            	String PrefAnswer = mSettings.getString("PrefAnswer", "");
				     	                            	      	                         	
				     											// A trimmed answer that matches closes both the
				     											// question and the lock.
				     											if( AnswerText.equals(PrefAnswer))
				     											{
				     													dialog.dismiss();
				     													dialogCheckPass.dismiss();
				     											}
				     	                            	       else
				     	                            	       {
				     												Toast.makeText(WomanDiary.this, getString(R.string.incorrect_password),Toast.LENGTH_SHORT).show();
				     	                            	       }
				     								}
				     								});
				                                	
				                                	Button CancelBtn = (Button) dialog.findViewById(R.id.button2);
				                        			CancelBtn.setOnClickListener(new View.OnClickListener() {
				         								
				         								@Override
				         								public void onClick(View v) {
				     	    		                    
				         									dialog.dismiss();	                            	       
				         								}
				         								});
				                                	
				                                	
				                                	if(Them==1)
						                            {
						                            	OkBtn.setBackgroundResource(R.drawable.start_butt_bg);
						                            	CancelBtn.setBackgroundResource(R.drawable.start_butt_bg);
						                            	}
						                            else if(Them==2)
						                            {
						                            	OkBtn.setBackgroundResource(R.drawable.start_butt_bg_blue1);
						                            	CancelBtn.setBackgroundResource(R.drawable.start_butt_bg_blue1);
						                            }
						                            else if(Them==3)
						                            {
						                            	OkBtn.setBackgroundResource(R.drawable.start_butt_bg_green);
						                            	CancelBtn.setBackgroundResource(R.drawable.start_butt_bg_green);
						                            }
						                            else if(Them==4)
						                            {
						                            	OkBtn.setBackgroundResource(R.drawable.background_gray);
						                            	CancelBtn.setBackgroundResource(R.drawable.background_gray);
						                            }
						                            else if(Them==5)
						                            {
						                            	OkBtn.setBackgroundResource(R.drawable.background_green);
						                            	CancelBtn.setBackgroundResource(R.drawable.background_green);	
						                            }
						                            else if(Them==6)
						                            {
						                            	OkBtn.setBackgroundResource(R.drawable.background_green1);
						                            	CancelBtn.setBackgroundResource(R.drawable.background_green1);	
						                            }						                            				                            	
						                            else if(Them==7)
						                            {
						                            	OkBtn.setBackgroundResource(R.drawable.background_pink);
						                            	CancelBtn.setBackgroundResource(R.drawable.background_pink);
						                            }
						                            else if(Them==8)
						                            {
						                            	OkBtn.setBackgroundResource(R.drawable.background_purple);
						                            	CancelBtn.setBackgroundResource(R.drawable.background_purple);
						                            }
						                            else if(Them==9)
						                            {
						                            	OkBtn.setBackgroundResource(R.drawable.background_rad);
						                            	CancelBtn.setBackgroundResource(R.drawable.background_rad);
						                            }
						                            else if(Them==10)
						                            {
						                            	OkBtn.setBackgroundResource(R.drawable.background_yellow);
						                            	CancelBtn.setBackgroundResource(R.drawable.background_yellow);
						                            }					    							    
				                                	
				                                    dialog.getWindow().getAttributes().dimAmount = 1f;
				                            		   dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				                            		   dialog.show();
				                        	   }

				                           }
				                       });
				                         
				                       dialogCheckPass.getWindow().getAttributes().dimAmount = 1f;
				                      	dialogCheckPass.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				                      	dialogCheckPass.show();
				                      	
				            
				        		   
				        		}  
				        	    catch (Exception exception) {									
				        	        Log.e("Error", "Cannot launch", exception);
				        	    }
			        		
	        			}
    			
    		}
    }
	
    /**
     * Stops the three frame timers so no pet updates run while the screen is hidden, and releases
     * the forecast list and day array. onResume must rebuild both before anything reads them.
     */
    @Override
    protected void onPause() {
		super.onPause();
		
		 System.gc();
			
			mHandler1.removeCallbacks(mTimer1);
			mHandler2.removeCallbacks(mTimer2);
			mHandler3.removeCallbacks(mTimer3);
			
	        if(readALLWoDieryForecast!=null)
	        {
	        	readALLWoDieryForecast.clear();
	        }            	            
	          if(CreateCalendarDays!=null)CreateCalendarDays=null;
		
	}
    
    /**
     * The tiles are made visible before the animations start, so they are drawn while sliding in.
     * Portrait and landscape use different entry directions, and tiles 7 and 8 come from the
     * bottom in both.
     */
    public void animOnStart()
    {
    	 Button1.setVisibility(View.VISIBLE);
			Button2.setVisibility(View.VISIBLE);
			Button3.setVisibility(View.VISIBLE);
			Button4.setVisibility(View.VISIBLE);
			Button5.setVisibility(View.VISIBLE);
			Button6.setVisibility(View.VISIBLE);
			Button7.setVisibility(View.VISIBLE);
			Button8.setVisibility(View.VISIBLE);
			
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left_top);
			anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right_top);
			anim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);
			anim4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);
			anim5 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left_bottom);
			anim6 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right_bottom);
			anim7 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);
			anim8 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);
			
			Button1.startAnimation(anim1);
			Button2.startAnimation(anim2);
			Button3.startAnimation(anim3);
			Button4.startAnimation(anim4);		
			Button5.startAnimation(anim5);
			Button6.startAnimation(anim6);
			Button7.startAnimation(anim7);
			Button8.startAnimation(anim8);
			
			// Only anim1 reports to this activity, and its callbacks do nothing.
			anim1.setAnimationListener(this);
		} else {
			anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left_top);
			anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);
			anim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right_top);
			anim4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left_bottom);
			anim5 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);
			anim6 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right_bottom);
			anim7 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);
			anim8 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);
			
			Button1.startAnimation(anim1);
			Button2.startAnimation(anim2);
			Button3.startAnimation(anim3);
			Button4.startAnimation(anim4);		
			Button5.startAnimation(anim5);
			Button6.startAnimation(anim6);
			Button7.startAnimation(anim7);
			Button8.startAnimation(anim8);
			
			
			anim1.setAnimationListener(this);
		}
    }
    
    /**
     * Alternates between the two frames of pets 1 to 3 on each call, while any other pet clears
     * the image. It is called by the 1 to 10 s timer, by the 15-step tap animation and once on
     * each resume.
     */
    public void ShowAnimal(){        	        			
		if(animalMode==1)
		{
			animalMode=0;
			
			if(Pet==1)ButtonAnimal.setBackgroundDrawable(getResources().getDrawable(R.drawable.hare));   
        	else if(Pet==2)ButtonAnimal.setBackgroundDrawable(getResources().getDrawable(R.drawable.puppy));
        	else if(Pet==3)ButtonAnimal.setBackgroundDrawable(getResources().getDrawable(R.drawable.kot));
        	else ButtonAnimal.setBackgroundDrawable(null);
		}
		else
		{
			animalMode=1;
			
			if(Pet==1)ButtonAnimal.setBackgroundDrawable(getResources().getDrawable(R.drawable.hare1));   
        	else if(Pet==2)ButtonAnimal.setBackgroundDrawable(getResources().getDrawable(R.drawable.puppy1));
        	else if(Pet==3)ButtonAnimal.setBackgroundDrawable(getResources().getDrawable(R.drawable.kot1));
        	else ButtonAnimal.setBackgroundDrawable(null);
		}  
		
        	}

	/**
	 * Forecast rows read from the database on each resume and turned into CreateCalendarDays.
	 * onPause and onDestroy clear them.
	 */
	ArrayList<DatabaseDiary.WoDieryForecast> readALLWoDieryForecast;
	 	  

	
	/**
	 * Required by Animation.AnimationListener. Nothing reacts to the end, repeat or start of the
	 * tile animation.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}
	
	/**
	 * Click handlers for the eight tiles in button mode. Each stores the tile number before going
	 * through the interstitial, and page8 never shows an ad because displayInterstitial skips mode
	 * 8.
	 */
	public void page1(View v){
		InterstitialMode=1;	
		displayInterstitial();
	}
	public void page2(View v){
		InterstitialMode=2;	
		displayInterstitial();
	}
	public void page3(View v){
		InterstitialMode=3;	
		displayInterstitial();
	}
	public void page4(View v){
		InterstitialMode=4;	
		displayInterstitial();
	}
	public void page5(View v){
		InterstitialMode=5;	
		displayInterstitial();
	}
	/**
	 * In button mode 6 leads to statistics, while in the round menu the sixth item closes the
	 * screen.
	 */
	public void page6(View v){
		InterstitialMode=6;	
		displayInterstitial();
	}
	public void page7(View v){
		InterstitialMode=7;	
		displayInterstitial();
	}
	public void page8(View v){
		InterstitialMode=8;	
		displayInterstitial();
	}
	
	/**
	 * Passes every key on unchanged, so Back keeps its default behaviour.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Inflates the page_main menu, and returning true lets it be shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.page_main, menu);
		return true;
	}
	
	/**
	 * Only the calculations item is handled, and it routes like tile 7. Returning true reports
	 * every item as handled.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {	
		int itemId = item.getItemId();
		if (itemId == R.id.calculations) {
			InterstitialMode=7;	
			displayInterstitial();
		}
		return true;
	}
 
    
    /**
     * Asks for a rating at fixed launch counts, only while neither review_ok nor review_no_senks
     * is 1 and a network connection is active or being set up. Yes leads to a rating prompt and no
     * to a feedback-by-email prompt. Only confirming either second prompt stores the flag that
     * stops future asks.
     */
    public void  reviewDialog()
    {
    	ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		
			if((mSettings.getInt("review_ok", 0) != 1 && mSettings.getInt("review_no_senks", 0) != 1))
			{
				// Matches exact launch numbers only: launch 30 or 50 asks and launch 31 does not.
				// The list jumps from 800 to 950.
				if(CountsOfStart==30 || CountsOfStart==50 || CountsOfStart==100 || CountsOfStart==150 || CountsOfStart==200 || CountsOfStart==250 || CountsOfStart==300
				|| CountsOfStart==350 || CountsOfStart==400 || CountsOfStart==450 || CountsOfStart==500 || CountsOfStart==550 || CountsOfStart==600 || CountsOfStart==650 || CountsOfStart==700 || CountsOfStart==750
				|| CountsOfStart==800 || CountsOfStart==950 || CountsOfStart==1000 || CountsOfStart==1500 || CountsOfStart==2000)
				{
					// getActiveNetworkInfo returns null when no network is active, so that is
					// checked before isConnectedOrConnecting is called.
					if(connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()){
						try{
							
						final Dialog dialog = new Dialog(this);
						dialog.setContentView(R.layout.dialog_yes_no);
						
						
						if(mSettings.getBoolean("swonoff", true) == true)
                        {
							Random randomGenerator = new Random();
							int temp = randomGenerator.nextInt(6);
						
							if(temp==0)
							{
								dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
								
							}
							else if(temp==1)
							{
								dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
							
							}
							else if(temp==2)
							{
								dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
								
							}
							else if(temp==3)
							{
								dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
							
							}
							else if(temp==4)
							{
								dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
								
							}
							else if(temp==5)
							{    
								dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
								
							}
                        }
						
						// The first question cannot be dismissed with Back, so one of its two
						// buttons must be chosen.
						dialog.setCancelable(false);
						
						dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
						
						final Button OkBtn = (Button) dialog.findViewById(R.id.button1);
						final Button CancelBtn = (Button) dialog.findViewById(R.id.button2);
						final TextView TextView_text = (TextView) dialog.findViewById(R.id.TextView_text);
						
						TextView_text.setText(getString(R.string.do_you_like_our_program));
						
						// Theme handling as in the other dialogs. During onCreate Them is still 0,
						// so no branch applies.
						if(Them==1)
						{
							OkBtn.setBackgroundResource(R.drawable.start_butt_bg);
							CancelBtn.setBackgroundResource(R.drawable.start_butt_bg);
							}
						else if(Them==2)
						{
							OkBtn.setBackgroundResource(R.drawable.start_butt_bg_blue);
							CancelBtn.setBackgroundResource(R.drawable.start_butt_bg_blue);
						}
						else if(Them==3)
						{
							OkBtn.setBackgroundResource(R.drawable.start_butt_bg_blue1);
							CancelBtn.setBackgroundResource(R.drawable.start_butt_bg_blue1);
						}
						else if(Them==4)
						{
							OkBtn.setBackgroundResource(R.drawable.start_butt_bg_gray);
							CancelBtn.setBackgroundResource(R.drawable.start_butt_bg_gray);
						}
						else if(Them==5)
						{
							OkBtn.setBackgroundResource(R.drawable.start_butt_bg_green);
							CancelBtn.setBackgroundResource(R.drawable.start_butt_bg_green);	
						}
						else if(Them==6)
						{
							OkBtn.setBackgroundResource(R.drawable.start_butt_bg_green1);
							CancelBtn.setBackgroundResource(R.drawable.start_butt_bg_green1);	
						}						                            				                            	
						else if(Them==7)
						{
							OkBtn.setBackgroundResource(R.drawable.start_butt_bg_pink);
							CancelBtn.setBackgroundResource(R.drawable.start_butt_bg_pink);
						}
						else if(Them==8)
						{
							OkBtn.setBackgroundResource(R.drawable.start_butt_bg_purple);
							CancelBtn.setBackgroundResource(R.drawable.start_butt_bg_purple);
						}
						else if(Them==9)
						{
							OkBtn.setBackgroundResource(R.drawable.start_butt_bg_rad);
							CancelBtn.setBackgroundResource(R.drawable.start_butt_bg_rad);
						}
						else if(Them==10)
						{
							OkBtn.setBackgroundResource(R.drawable.start_butt_bg_yellow);
							CancelBtn.setBackgroundResource(R.drawable.start_butt_bg_yellow);
						}					    							    
				    	

						OkBtn.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								
								// Here dialog still means the first question. The new local of the
								// same name, declared inside the try block below, hides it only
								// from that declaration on.
								dialog.dismiss();
								
								try{									 
									final Dialog dialog = new Dialog(WomanDiary.this);
									dialog.setContentView(R.layout.dialog_yes_no);
									
									
									if(mSettings.getBoolean("swonoff", true) == true)
		                        	{
										 Random randomGenerator = new Random();
		 								 int temp = randomGenerator.nextInt(6);
		 						
		 								if(temp==0)
		        						{
		 	                       			dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
		 	                       			
		        						}
		        						else if(temp==1)
		        						{
		 	                        		dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
		 	                        		
		        						}
		        						else if(temp==2)
		        						{
		 	                        		dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
		 	                        		
		        						}
		        						else if(temp==3)
		        						{
		 	                        		dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
		 	                        		
		        						}
		        						else if(temp==4)
		        						{
		 	                        		dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
		 	                        		
		        						}
		        						else if(temp==5)
		        						{    
		 	                        		dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
		 	                        			    						
		        						}
		                           }
									
									dialog.setCancelable(false);
									
									dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
									
									final Button OkBtn = (Button) dialog.findViewById(R.id.button1);
									final Button CancelBtn = (Button) dialog.findViewById(R.id.button2);
									final TextView TextView_text = (TextView) dialog.findViewById(R.id.TextView_text);
									
									TextView_text.setText(getString(R.string.leave_good_review));
									
									if(Them==1)
									{
										OkBtn.setBackgroundResource(R.drawable.start_butt_bg);
										CancelBtn.setBackgroundResource(R.drawable.start_butt_bg);
										}
									else if(Them==2)
									{
										OkBtn.setBackgroundResource(R.drawable.start_butt_bg_blue);
										CancelBtn.setBackgroundResource(R.drawable.start_butt_bg_blue);
									}
									else if(Them==3)
									{
										OkBtn.setBackgroundResource(R.drawable.start_butt_bg_blue1);
										CancelBtn.setBackgroundResource(R.drawable.start_butt_bg_blue1);
									}
									else if(Them==4)
									{
										OkBtn.setBackgroundResource(R.drawable.start_butt_bg_gray);
										CancelBtn.setBackgroundResource(R.drawable.start_butt_bg_gray);
									}
									else if(Them==5)
									{
										OkBtn.setBackgroundResource(R.drawable.start_butt_bg_green);
										CancelBtn.setBackgroundResource(R.drawable.start_butt_bg_green);	
									}
									else if(Them==6)
									{
										OkBtn.setBackgroundResource(R.drawable.start_butt_bg_green1);
										CancelBtn.setBackgroundResource(R.drawable.start_butt_bg_green1);	
									}						                            				                            	
									else if(Them==7)
									{
										OkBtn.setBackgroundResource(R.drawable.start_butt_bg_pink);
										CancelBtn.setBackgroundResource(R.drawable.start_butt_bg_pink);
									}
									else if(Them==8)
									{
										OkBtn.setBackgroundResource(R.drawable.start_butt_bg_purple);
										CancelBtn.setBackgroundResource(R.drawable.start_butt_bg_purple);
									}
									else if(Them==9)
									{
										OkBtn.setBackgroundResource(R.drawable.start_butt_bg_rad);
										CancelBtn.setBackgroundResource(R.drawable.start_butt_bg_rad);
									}
									else if(Them==10)
									{
										OkBtn.setBackgroundResource(R.drawable.start_butt_bg_yellow);
										CancelBtn.setBackgroundResource(R.drawable.start_butt_bg_yellow);
									}					    							    
							    	

									// Confirming stores review_ok, so the prompt never returns,
									// and then opens the app's listing through the market scheme.
									// When no app handles that scheme, a web address is opened
									// instead.
									OkBtn.setOnClickListener(new View.OnClickListener() {
										
										@Override
										public void onClick(View v) {
											SharedPreferences.Editor editor = mSettings
													.edit();
											editor.putInt("review_ok", 1);
											editor.commit();
											dialog.dismiss();	
											try {
												startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.calririo.diary")));
												} catch (ActivityNotFoundException anfe) {
													startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.calririo.diary")));
												}
										}
										});
									
									// Declining only closes the dialog and stores no flag, so the
									// question returns at the next milestone launch.
									CancelBtn.setOnClickListener(new View.OnClickListener() {
										
										@Override
										public void onClick(View v) {
											dialog.dismiss();	
										}
										});
									dialog.show();
									
								}
					            catch (Exception exception) {									
					            Log.e("Error", "Cannot launch", exception);
					            }	
							}
							});
						
							// Declining the first question leads to an offer to send feedback by
							// email.
							CancelBtn.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								
								// As in the yes branch, this dismisses the first question before
								// the local of the same name is declared.
								dialog.dismiss();
								
								try{									 
									final Dialog dialog = new Dialog(WomanDiary.this);
									dialog.setContentView(R.layout.dialog_yes_no);
									
									
									if(mSettings.getBoolean("swonoff", true) == true)
		                            {
										Random randomGenerator = new Random();
		 								int temp = randomGenerator.nextInt(6);
		 						
		 								if(temp==0)
		        						{
		 									dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
		 	                       			
		        						}
		        						else if(temp==1)
		        						{
		        							dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
		 	                        		
		        						}
		        						else if(temp==2)
		        						{
		        							dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
		 	                        		
		        						}
		        						else if(temp==3)
		        						{
		        							dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
		 	                        		
		        						}
		        						else if(temp==4)
		        						{
		        							dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
		 	                        		
		        						}
		        						else if(temp==5)
		        						{   
		        							dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
		 	                        			    						
		        						}
		                            }
									
									dialog.setCancelable(false);
									
									dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
									
									final Button OkBtn = (Button) dialog.findViewById(R.id.button1);
									final Button CancelBtn = (Button) dialog.findViewById(R.id.button2);
									final TextView TextView_text = (TextView) dialog.findViewById(R.id.TextView_text);
									
									TextView_text.setText(getString(R.string.write_comments_suggestions_by_email));
									
									if(Them==1)
									{
										OkBtn.setBackgroundResource(R.drawable.start_butt_bg);
										CancelBtn.setBackgroundResource(R.drawable.start_butt_bg);
										}
									else if(Them==2)
									{
										OkBtn.setBackgroundResource(R.drawable.start_butt_bg_blue);
										CancelBtn.setBackgroundResource(R.drawable.start_butt_bg_blue);
									}
									else if(Them==3)
									{
										OkBtn.setBackgroundResource(R.drawable.start_butt_bg_blue1);
										CancelBtn.setBackgroundResource(R.drawable.start_butt_bg_blue1);
									}
									else if(Them==4)
									{
										OkBtn.setBackgroundResource(R.drawable.start_butt_bg_gray);
										CancelBtn.setBackgroundResource(R.drawable.start_butt_bg_gray);
									}
									else if(Them==5)
									{
										OkBtn.setBackgroundResource(R.drawable.start_butt_bg_green);
										CancelBtn.setBackgroundResource(R.drawable.start_butt_bg_green);	
									}
									else if(Them==6)
									{
										OkBtn.setBackgroundResource(R.drawable.start_butt_bg_green1);
										CancelBtn.setBackgroundResource(R.drawable.start_butt_bg_green1);	
									}						                            				                            	
									else if(Them==7)
									{
										OkBtn.setBackgroundResource(R.drawable.start_butt_bg_pink);
										CancelBtn.setBackgroundResource(R.drawable.start_butt_bg_pink);
									}
									else if(Them==8)
									{
										OkBtn.setBackgroundResource(R.drawable.start_butt_bg_purple);
										CancelBtn.setBackgroundResource(R.drawable.start_butt_bg_purple);
									}
									else if(Them==9)
									{
										OkBtn.setBackgroundResource(R.drawable.start_butt_bg_rad);
										CancelBtn.setBackgroundResource(R.drawable.start_butt_bg_rad);
									}
									else if(Them==10)
									{
										OkBtn.setBackgroundResource(R.drawable.start_butt_bg_yellow);
										CancelBtn.setBackgroundResource(R.drawable.start_butt_bg_yellow);
									}					    							    
							    	

									OkBtn.setOnClickListener(new View.OnClickListener() {
										
										@Override
										public void onClick(View v) {
											
											// Stores review_no_senks so the prompt stops, then
											// builds a message intent to the support address. Its
											// body holds the device model, country, short
											// time-zone name, OS release and app version.
											SharedPreferences.Editor editor = mSettings
													.edit();
											editor.putInt("review_no_senks", 1);
											editor.commit();
											
											dialog.dismiss();	
											
											 
												 Intent emailIntent = new Intent(Intent.ACTION_SEND);
												 emailIntent.setType("message/rfc822");
												 emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {"support@diary.example"});
												 emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Woman diary");

												 PackageInfo pInfo = null;
												try {
													pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
												} catch (PackageManager.NameNotFoundException e) {
													e.printStackTrace();
												}
												 // versionName comes from this package's own
												 // PackageInfo.
												 String version = pInfo.versionName;
												    
												 String name= TimeZone.getDefault().getID();
												 TimeZone tz = TimeZone.getTimeZone(name);
												 // Short display name of the default zone, without
												 // daylight time.
												 String timeZone = tz.getDisplayName(false, TimeZone.SHORT);
										
												 emailIntent.putExtra(Intent.EXTRA_TEXT,"System info( "
												 + "Model:"+Build.MODEL+getResources().getConfiguration().locale.getCountry()
												 +" "+timeZone+
												 "  OS:"+ Build.VERSION.RELEASE
												 +" App v:"+version+"). Hello.");
												 
												 try {
													 // A chooser lets the user pick a mail app. If none
													 // exists, the exception is caught and nothing opens.
													 startActivity(Intent.createChooser(emailIntent, "Send mail..."));
												 } catch (ActivityNotFoundException ex) {

													 }
											 
										
										}
										});
									
									CancelBtn.setOnClickListener(new View.OnClickListener() {
										
										@Override
										public void onClick(View v) {
											dialog.dismiss();	
										}
										});
									dialog.show();
									
								}
					            catch (Exception exception) {									
					            Log.e("Error", "Cannot launch", exception);
					            }	
							}
							});
					dialog.show();	
				}             
		    	catch (Exception exception) {									
		        Log.e("Error", "Cannot launch", exception);
		        }	
				
					}
				}
			}

	}
	
	/**
	 * One-time migration guarded by ConvertBase. Each WoDiery row whose date still holds a
	 * millisecond timestamp gets its day, month and year from that instant in the device's current
	 * time zone, and date is set to 0. Rows are matched by their old date value. The flag is
	 * stored even when there are no rows, so the migration runs once.
	 */
	public void ConvertBaseTimeZone()
	{
		  int ConvertBase = mSettings.getInt("ConvertBase", 0);// одноразовая конвертация базы событий
			
			if(ConvertBase==0){
				   
				   	DatabaseOpenHelper databaseOpenHelper = new DatabaseOpenHelper(getBaseContext());
	       			SQLiteDatabase database = databaseOpenHelper.getReadableDatabase();

		       		ArrayList<DatabaseDiary.WoDiery> readALL= ManController.readALLWoDiery(WomanDiary.this);
		        		
		        	if(readALL != null && readALL.size()>0)
		       		{
		        		for(int i=0; i<= readALL.size() - 1; i++) {
		        		
			       			// Rows with date 0 are already in day, month and year form and are
			       			// skipped.
			       			if(readALL.get(i).getDate()!=0)
			   				{   
			   				Calendar middleStart = Calendar.getInstance();										
			   				middleStart.setTimeInMillis(readALL.get(i).getDate());
			   				
			   				int mDayStartCicle = middleStart.get(Calendar.DAY_OF_MONTH);
		    				// Calendar.MONTH is zero-based, so January is stored as 0.
		    				int mMonthStartCicle = middleStart.get(Calendar.MONTH);
		    				int mYearStartCicle = middleStart.get(Calendar.YEAR);
			   							
			   				ContentValues values = new ContentValues();			   					
			   				values.put("date", 0);
			   				values.put("day", mDayStartCicle);
			   				values.put("month", mMonthStartCicle);
			   				values.put("year", mYearStartCicle);
					                    									
			   				// The where clause is built from the numeric timestamp, so every row
			   				// holding that exact value is rewritten together.
			   				database.update("WoDiery", 
			                           values,
			                           "date="+readALL.get(i).getDate(), 
			                           null);	
			              
			   				}
		       			} 
		       		}
		  			
		  			if(readALL!=null)readALL.clear();
		  			database.close();
		  			databaseOpenHelper.close();
		  	        
		  			// The flag is written only after the loop. If the loop throws, the flag stays
		  			// 0 and the migration runs again on the next start.
		  			SharedPreferences.Editor editor = mSettings .edit();
		  			editor.putInt("ConvertBase", 1);
		  			editor.commit();
		  			
		 }
	}
	
	/**
	 * One-time clean-up guarded by ConvertBase1. It acts only when there are more than four rows
	 * and the second-to-last row has code 3 and a date more than 30 days ahead. After each row
	 * with code 1, the tenth row with code 3 is set to 2. Every later row with code 3 or 2, up to
	 * the next code 1, is then deleted when dated in the future or reset to 0 otherwise.
	 */
	public void ConvertBase1()
	{
		  int ConvertBase = mSettings.getInt("ConvertBase1", 0);// одноразовая конвертация базы событий
			boolean needCheckDublesky=false;
			
			if(ConvertBase==0){
				    Calendar calendar = Calendar.getInstance();				
					long current_data_long = calendar.getTimeInMillis();  
					
				   	DatabaseOpenHelper databaseOpenHelper = new DatabaseOpenHelper(getBaseContext());
	       			SQLiteDatabase database = databaseOpenHelper.getReadableDatabase();

		       		ArrayList<DatabaseDiary.WoDiery> readALL= ManController.readALLWoDiery(WomanDiary.this);
		        		
		        	if(readALL != null && readALL.size()>0)
		       		{
		        		
		        		if(readALL.size() > 4 && readALL.get(readALL.size()-2).getNachkonper()==3)
		    	   		{
		    	        	Calendar calendar1 = Calendar.getInstance();
		    	        	calendar1.set(Calendar.DATE, readALL.get(readALL.size()-2).getDay());
		    	        	calendar1.set(Calendar.MONTH, readALL.get(readALL.size()-2).getMonth());
		    	        	calendar1.set(Calendar.YEAR, readALL.get(readALL.size()-2).getYear());
		    	            
		    	            long start_data_long = calendar1.getTimeInMillis();
		    	            
		    	            long diff = start_data_long - current_data_long;           
		    	            // Calendar.getInstance keeps the current time of day, so both instants
		    	            // share roughly the same clock time and the difference is in days of
		    	            // 86,400,000 ms. Integer division truncates, so a difference of 30
		    	            // days and 20 hours counts as 30 and does not qualify.
		    	            long days = diff / (24 * 60 * 60 * 1000);       
		    	           
		    	            if(days > 30)
		    	        	{
		    	            	needCheckDublesky=true;
		    	        	}
		    	   		}
		        		
		        		if(needCheckDublesky)
			       		{
		        		int count=0;
		        		
			       		for(int i=0; i<= readALL.size() - 1; i++) {	        		
				        	
			       		// A start row (code 1) resets the counter, which also ends the -1 phase.
			       		if(readALL.get(i).getNachkonper()==1)
			       		{
			       			count=0;
			       		}
			       		
			       		// The count!=-1 test freezes the counter once the tenth row has been
			       		// handled.
			       		if(readALL.get(i).getNachkonper()==3 && count!=-1)
			       		{
			       			count=count+1;
			       		}
			       		
			       		// Example: a 1 followed by ten rows with code 3 turns the tenth into 2. An
			       		// eleventh row with code 3 is deleted when it lies in the future and
			       		// becomes 0 when it lies in the past.
			       		if(count==10)
			       		{
			       			ContentValues values = new ContentValues();
			                values.put("nachkonper", 2);							                    									
			                database.update("WoDiery", 
			            		   values,
			                       "day="+readALL.get(i).getDay()+" and month ="+readALL.get(i).getMonth()+" and year="+readALL.get(i).getYear(), 
			                       null);
			                
			                count=-1;
			       		}
			       		else if(count==-1 && (readALL.get(i).getNachkonper()==3 || readALL.get(i).getNachkonper()==2))
			       		{
			       			Calendar calendar1 = Calendar.getInstance();
			    	        	calendar1.set(Calendar.DATE, readALL.get(i).getDay());
			    	        	calendar1.set(Calendar.MONTH, readALL.get(i).getMonth());
			    	        	calendar1.set(Calendar.YEAR, readALL.get(i).getYear());
			    	        	
			    	            long start_data_long = calendar1.getTimeInMillis();
			    	        	
			      	            // Compared in milliseconds against the time taken at the start of
			      	            // the method.
			      	            if(start_data_long>current_data_long)
			      			{        
				    	        	database.delete("WoDiery",
									         "day="+readALL.get(i).getDay()+" and month ="+readALL.get(i).getMonth()+" and year="+readALL.get(i).getYear(), null);	
			      			}
			      	            else
			      	            {
			      	            	ContentValues values = new ContentValues();
						                values.put("nachkonper", 0);							                    									
						                database.update("WoDiery", 
						            		   values,
						                       "day="+readALL.get(i).getDay()+" and month ="+readALL.get(i).getMonth()+" and year="+readALL.get(i).getYear(), 
						                       null);
			      	            }
			       		}
			       		} 
			       		}
		       		}
		  			
		  			if(readALL!=null)readALL.clear();
		  			database.close();
		  			databaseOpenHelper.close();
		  	        
		  			// Stored whether or not the condition was met, so the check never repeats.
		  			SharedPreferences.Editor editor = mSettings .edit();
		  			editor.putInt("ConvertBase1", 1);
		  			editor.commit();
		  			
		 }
	}
	
	/**
	 * Inflating with a null parent means the root element's layout_ attributes are not applied.
	 * The view is then passed to the View overload, so m_contentView gets recorded.
	 */
	@Override
	public void setContentView(int layoutResID) 
	{
		final LayoutInflater inflater = LayoutInflater.from(this);
		setContentView((ViewGroup) inflater.inflate(layoutResID, null));
	}

	@Override
	public void setContentView(View view) 
	{
		super.setContentView(view);
		// The cast requires every layout passed here to have a ViewGroup root.
		m_contentView = (ViewGroup) view;
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) 
	{
		super.setContentView(view, params);
		m_contentView = (ViewGroup) view;
	}
	
	/**
	 * Calls update on the three widget classes, destroys the banner, releases the sound player and
	 * strips drawables from the whole view tree recorded by setContentView. m_contentView is
	 * walked before it is cleared.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		MyWidget1.update(this);
		MyWidget2.update(this);
		MyWidget3.update(this);
		
		if (mAdView != null) mAdView.destroy();
		if (mediaPlayerMRR != null) mediaPlayerMRR.release();
		
		if(readALLWoDieryForecast!=null)readALLWoDieryForecast.clear();
		
		nullViewDrawablesRecursive(m_contentView);
		m_contentView = null;
		System.gc();
	}
	
	/**
	 * Post-order walk: children are cleared before their parent. For a leaf view the ViewGroup
	 * cast throws ClassCastException, which is caught, so recursion stops there and the leaf
	 * itself is still cleared.
	 */
	private void nullViewDrawablesRecursive(View view) {
	    if (view != null) {
	    	try
			{
	    		ViewGroup group = (ViewGroup) view;
	            int childCount = group.getChildCount();
	            for (int i = 0; i < childCount; i++) {
	                nullViewDrawablesRecursive(group.getChildAt(i));
	            }
			}
			catch(Exception ex){}
	    	
	    	nullViewDrawable(view);
	    }
	}

	/**
	 * Each step has its own try, so a failure in one does not skip the other. For a view that is
	 * not an ImageView the cast throws, and only its background is cleared.
	 */
	private void nullViewDrawable(View view) {
		try
		{
			view.setBackgroundDrawable(null);
		}
		catch(Exception ex){}
		
		try
		{
			ImageView imageView = (ImageView) view;
	        imageView.setImageDrawable(null);
	        imageView.setBackgroundDrawable(null);
		}
		catch(Exception ex){}
	}

}
