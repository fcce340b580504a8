/*
 * Lets the user configure eight reminders on one screen: all eight have an on/off switch, a time
 * and option flags, three also have a day offset, and three have an editable title. onCreate
 * copies every value from the default SharedPreferences into fields once. After that, each handler
 * updates a field together with its same-named key. Each click builds a new dialog, seeds it from
 * the fields, and drops it on dismiss. Call order is fixed: set_language before the layout is
 * inflated, set_Them before ShowUI on every resume, and the recorded content root loses its
 * drawables in onDestroy.
 */
package com.calririo.diary;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.Locale;
import java.util.Random;

import wheel_lib.OnWheelChangedListener;
import wheel_lib.OnWheelClickedListener;
import wheel_lib.OnWheelScrollListener;
import wheel_lib.WheelView;
import wheel_lib.adapters.NumericWheelAdapter;

// Reminder settings screen: loads the saved reminder, cycle, ovulation and pregnancy
// settings, binds the views, applies the chosen theme and language, and handles the store link.
//
// ShowUI redraws every switch, name and time label from the fields, so callers change a field
// first and then call ShowUI. Each switch handler saves its flag under a preference key spelled
// exactly like its field, schedules or cancels the matching alarm through alarm, then calls
// ShowUI to redraw.
// Each click handler builds a dialog and keeps the matching field and stored preference in step.
// The day-count and time dialogs (days pregnant, days ovulation, the reminder times) edit a
// working copy and save each value to mSettings, under keys named like the fields, only when the
// first (OK) button is pressed. The option dialogs show the boolean flags as checkmarks and save
// every toggle to mSettings under a key spelled the same as the field.
// View drawables are cleared when the activity is destroyed.
public class page_rem extends Activity {

	/**
	 * Stores every value this screen keeps: the reminder flags, "swonoff" for the dialog animation
	 * and one hour/minute key pair per reminder. Each toggle and OK button writes back here. It must
	 * be assigned before any click handler runs; otherwise the handler throws NullPointerException,
	 * or, in the option dialogs, the exception is caught and logged and no dialog appears.
	 */
	private SharedPreferences mSettings;
	/**
	 * Created in onCreate and used only by the eight switch handlers, which pass this activity as
	 * the context to its set and cancel methods. Each handler checks it for null first. If it is
	 * null, the flag is still committed and the screen redrawn, but no alarm call and no toast
	 * happen.
	 */
	private AlMenBroadcastReceiver alarm;
	//Для рекламы
	private AdView mAdView;
	/**
	 * Loaded in onCreate with a default of false, so every reminder starts switched off on a fresh
	 * store. ShowUI reads these flags to pick the swon or swoff drawable. It also makes the
	 * matching day and time buttons non-clickable while a reminder is on, so a reminder's day
	 * offset and time can only be edited with its switch off.
	 */
	boolean swonoffcicle, swonoffpregnant, swonoffovulation,  swonoffreminder, swonoffTablreminder, swonoffRem1reminder, swonoffRem2reminder, swonoffRem3reminder;
	///SETTINGS
	/**
	 * The *TEMP fields are working copies written by the wheel listeners while a dialog is open;
	 * they reach the saved fields only through that dialog's OK button. timeHourTEMP and
	 * timeMinuteTEMP are one scratch pair shared by all the time dialogs: it holds the wheel
	 * position of whichever dialog last moved a wheel, and each handler reseeds it from its own
	 * pair on open, so a value left over from another dialog never reaches OK.
	 */
	int daiscicle, daispregnant, daisovulation, daiscicleTEMP, daispregnantTEMP,daisovulationTEMP, timeHour, timeHourTEMP,
	timeMinute, timeMinuteTEMP, timeHourTabl, timeMinuteTabl,timeHourRem1, timeMinuteRem1, timeHourRem2, timeMinuteRem2, timeHourRem3, timeMinuteRem3, cicleTimeHour, cicleTimeMinute, pregnantTimeHour, pregnantTimeMinute, ovulationTimeHour, ovulationTimeMinute;
	/**
	 * Cycle, pregnancy and ovulation reminder options, each stored under a key with the same name.
	 */
	boolean ciclePrefVibro, ciclePrefNotification, ciclePrefSound, ciclePrefScreenOn,  pregnantPrefVibro, pregnantPrefNotification, pregnantPrefSound, pregnantPrefScreenOn, ovulationPrefVibro, ovulationPrefNotification, ovulationPrefSound, ovulationPrefScreenOn;
	/**
	 * Five option flags for the Tabl reminder, all defaulting to true. They are drawn as five
	 * checkmarks in the rem_dialog_pref1 layout, whose fifth row is the StartApp flag that the
	 * cycle, pregnancy and ovulation option dialogs do not have.
	 */
	boolean reminderTablPrefVibro, reminderTablPrefNotification, reminderTablPrefSound, reminderTablPrefScreenOn, reminderTablPrefStartApp;
	/**
	 * Options for the main reminder, shown in the same five-row layout as the Tabl options. The
	 * layout is opened by reminderPrefclick and each row is written through on every tap.
	 */
	boolean reminderPrefVibro, reminderPrefNotification, reminderPrefSound, reminderPrefScreenOn, reminderPrefStartApp;
	/**
	 * Options for the first custom reminder. reminderRem1Prefclick draws and toggles them. Their
	 * keys follow the same pattern as the Tabl and main reminder flags, with Rem1 in the middle.
	 */
	boolean reminderRem1PrefVibro, reminderRem1PrefNotification, reminderRem1PrefSound, reminderRem1PrefScreenOn, reminderRem1PrefStartApp;
	/**
	 * Each Rem2 and Rem3 flag mirrors the SharedPreferences key with the identical name. The
	 * dialogs draw from these fields and write both the field and the key.
	 */
	boolean reminderRem2PrefVibro, reminderRem2PrefNotification, reminderRem2PrefSound, reminderRem2PrefScreenOn, reminderRem2PrefStartApp;
	boolean reminderRem3PrefVibro, reminderRem3PrefNotification, reminderRem3PrefSound, reminderRem3PrefScreenOn, reminderRem3PrefStartApp;
	/**
	 * One switch button per reminder. ShowUI is the only code here that changes their look, and it
	 * only ever sets the swon or swoff background on them.
	 */
	Button buttonswonoffcicle, buttonswonoffpregnant, buttonswonoffovulation, buttonswonoffreminder, buttonswonoffTablreminder,buttonswonoffRem1reminder, buttonswonoffRem2reminder, buttonswonoffRem3reminder;
	/**
	 * Buttons whose text shows a current setting. buttoncicle, buttonpregnant and buttonovulation
	 * show the day offset, the *Time and buttonreminder* buttons show a time, and NameRem1..3 show
	 * the custom titles. ShowUI rewrites every one of these texts from the fields, so any text set
	 * elsewhere lasts only until the next redraw.
	 */
	Button buttoncicle, buttonpregnant, buttonovulation, buttonreminder, buttonreminderRem1, buttonreminderRem2, buttonreminderRem3, buttonreminderTabl, buttoncicleTime, buttonpregnantTime, buttonovulationTime, NameRem1, NameRem2, NameRem3;
	/**
	 * Receives the theme background in set_Them. When the photo option is on and the file exists,
	 * it receives the decoded photo instead.
	 */
	LinearLayout root_layout;
	/**
	 * The six labels that set_Them recolours with the theme's text colour. Nothing else here
	 * changes their colour.
	 */
	TextView textView1, textView2, textView3, textView4, textView5, textView6;
	/**
	 * Custom reminder titles. onCreate uses the localized default title when a key is missing. The
	 * name dialogs never store an empty string, and ShowUI still falls back to the default title
	 * for an empty one.
	 */
	String StrNameRem1, StrNameRem2, StrNameRem3; 	
	/**
	 * Root of the inflated content, captured by the setContentView overrides. onDestroy walks it
	 * to strip drawables, then sets it to null. It stays null if no content view was ever set, and
	 * the walk then does nothing.
	 */
	private ViewGroup m_contentView = null;
	private boolean DaysCicleChanged = false;
	/**
	 * Plays the role of MyTimeScrolled for the cycle day wheel only. It is set on scroll start and
	 * cleared on scroll finish in cicleclick.
	 */
	private boolean DaysCicleScrolled = false;
	private boolean DaisPregnantChanged = false;
	/**
	 * Drag flag for the pregnancy day wheel, kept separate from the cycle flag. pregnantclick's
	 * listeners set and clear it.
	 */
	private boolean DaisPregnantScrolled = false;
	private boolean DaysOvulationChanged = false;
	/**
	 * Drag flag for the ovulation day wheel. Only the listeners built in ovulationclick read or
	 * write it.
	 */
	private boolean daysOvulationScrolled = false;
	private boolean MyTimeChanged = false;
	/**
	 * True while a wheel is being scrolled, from scroll start to scroll finish; the scroll listener
	 * sets and clears it. Per-step change events are ignored during that time, so the value is read
	 * once, at the resting position, when scrolling finishes.
	 */
	private boolean MyTimeScrolled = false;
	
	/**
	 * set_language runs first, so the base context's configuration already carries the chosen
	 * locale when setContentView inflates the layout and when the default titles are fetched with
	 * getString. After that, every stored value is read once with its default, and every view is
	 * looked up. Nothing is drawn here: onResume calls set_Them and ShowUI, which also covers the
	 * first display.
	 */
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must stay before setContentView. Moving it after would inflate the layout with the
		// previous locale's strings until the activity is recreated.
		set_language();
		setContentView(R.layout.page_rem);
		
		// Instantiated directly with new and not registered with the system in this code. The
		// switch handlers use this instance only to call its set and cancel methods.
		alarm = new AlMenBroadcastReceiver();
			  
		// set_language opens this same default store separately, because it runs before this field
		// is assigned.
		mSettings = PreferenceManager.getDefaultSharedPreferences(this);
			  
		// A missing key reads as false, so on a fresh store every switch shows swoff and all day
		// and time buttons stay clickable.
		swonoffcicle = mSettings.getBoolean("swonoffcicle", false);
		swonoffpregnant = mSettings.getBoolean("swonoffpregnant", false);
		swonoffovulation = mSettings.getBoolean("swonoffovulation", false);
		swonoffreminder = mSettings.getBoolean("swonoffreminder", false);
		swonoffTablreminder = mSettings.getBoolean("swonoffTablreminder", false);
		swonoffRem1reminder = mSettings.getBoolean("swonoffRem1reminder", false);
		swonoffRem2reminder = mSettings.getBoolean("swonoffRem2reminder", false);
		swonoffRem3reminder = mSettings.getBoolean("swonoffRem3reminder", false);
	  	
		// When the key is missing, the localized default title goes into the field only. The key
		// is written for the first time when the name dialog's OK is pressed.
		StrNameRem1	= mSettings.getString("StrNameRem1", getString(R.string.reminder_1_text));
		StrNameRem2	= mSettings.getString("StrNameRem2", getString(R.string.reminder_2_text));
		StrNameRem3	= mSettings.getString("StrNameRem3", getString(R.string.reminder_3_text));

		// Day offsets default to 2. The day dialogs offer 0 to 4, and ShowUI renders 0 as the
		// same-day text, 1 with the singular day word and any other value with the plural one. For
		// example, the default 2 reads as before, 2, then the plural word.
		daiscicle = mSettings.getInt("daiscicle", 2);
		daispregnant = mSettings.getInt("daispregnant", 2);
		daisovulation = mSettings.getInt("daisovulation", 2);
		
		// The main reminder defaults to 10:00 and the Tabl reminder to 11:00. Hours and minutes
		// are stored as separate int keys rather than as one time value.
		timeHour = mSettings.getInt("timeHour", 10);
		timeMinute = mSettings.getInt("timeMinute", 0);
		timeHourTabl = mSettings.getInt("timeHourTabl", 11);
		timeMinuteTabl = mSettings.getInt("timeMinuteTabl", 0);
		
		// The defaults are staggered: Rem1 at 11:30, Rem2 at 12:00 and Rem3 at 12:30. The time
		// dialogs later keep hours in 0..23 and minutes in 0..59 because those are the wheel
		// ranges.
		timeHourRem1 = mSettings.getInt("timeHourRem1", 11);
		timeMinuteRem1 = mSettings.getInt("timeMinuteRem1", 30);
		timeHourRem2 = mSettings.getInt("timeHourRem2", 12);
		timeMinuteRem2 = mSettings.getInt("timeMinuteRem2", 0);
		timeHourRem3 = mSettings.getInt("timeHourRem3", 12);
		timeMinuteRem3 = mSettings.getInt("timeMinuteRem3", 30);
		
		// All option flags default to true, so on a fresh store every row of every option dialog
		// starts with a checkmark.
		ciclePrefVibro = mSettings.getBoolean("ciclePrefVibro", true);
		ciclePrefNotification = mSettings.getBoolean("ciclePrefNotification", true);
		ciclePrefSound = mSettings.getBoolean("ciclePrefSound", true);
		ciclePrefScreenOn = mSettings.getBoolean("ciclePrefScreenOn", true);
		
		pregnantPrefVibro = mSettings.getBoolean("pregnantPrefVibro", true);
		pregnantPrefNotification = mSettings.getBoolean("pregnantPrefNotification", true);
		pregnantPrefSound = mSettings.getBoolean("pregnantPrefSound", true);
		pregnantPrefScreenOn = mSettings.getBoolean("pregnantPrefScreenOn", true);
		
		ovulationPrefVibro = mSettings.getBoolean("ovulationPrefVibro", true);
		ovulationPrefNotification = mSettings.getBoolean("ovulationPrefNotification", true);
		ovulationPrefSound = mSettings.getBoolean("ovulationPrefSound", true);
		ovulationPrefScreenOn = mSettings.getBoolean("ovulationPrefScreenOn", true);
		
		// The main reminder carries a fifth flag, StartApp. It is drawn in the fifth row of
		// rem_dialog_pref1, which the four-row cycle, pregnancy and ovulation dialogs lack.
		reminderPrefVibro = mSettings.getBoolean("reminderPrefVibro", true);
		reminderPrefNotification = mSettings.getBoolean("reminderPrefNotification", true);
		reminderPrefSound = mSettings.getBoolean("reminderPrefSound", true);
		reminderPrefScreenOn = mSettings.getBoolean("reminderPrefScreenOn", true);
		reminderPrefStartApp = mSettings.getBoolean("reminderPrefStartApp", true);
		
		reminderTablPrefVibro = mSettings.getBoolean("reminderTablPrefVibro", true);
		reminderTablPrefNotification = mSettings.getBoolean("reminderTablPrefNotification", true);
		reminderTablPrefSound = mSettings.getBoolean("reminderTablPrefSound", true);
		reminderTablPrefScreenOn = mSettings.getBoolean("reminderTablPrefScreenOn", true);
		reminderTablPrefStartApp = mSettings.getBoolean("reminderTablPrefStartApp", true);
		
        reminderRem1PrefVibro = mSettings.getBoolean("reminderRem1PrefVibro", true);
        reminderRem1PrefNotification = mSettings.getBoolean("reminderRem1PrefNotification", true);
        reminderRem1PrefSound = mSettings.getBoolean("reminderRem1PrefSound", true);
        reminderRem1PrefScreenOn = mSettings.getBoolean("reminderRem1PrefScreenOn", true);
        reminderRem1PrefStartApp = mSettings.getBoolean("reminderRem1PrefStartApp", true);
        
        reminderRem2PrefVibro = mSettings.getBoolean("reminderRem2PrefVibro", true);
        reminderRem2PrefNotification = mSettings.getBoolean("reminderRem2PrefNotification", true);
        reminderRem2PrefSound = mSettings.getBoolean("reminderRem2PrefSound", true);
        reminderRem2PrefScreenOn = mSettings.getBoolean("reminderRem2PrefScreenOn", true);
        reminderRem2PrefStartApp = mSettings.getBoolean("reminderRem2PrefStartApp", true);
        
        reminderRem3PrefVibro = mSettings.getBoolean("reminderRem3PrefVibro", true);
        reminderRem3PrefNotification = mSettings.getBoolean("reminderRem3PrefNotification", true);
        reminderRem3PrefSound = mSettings.getBoolean("reminderRem3PrefSound", true);
        reminderRem3PrefScreenOn = mSettings.getBoolean("reminderRem3PrefScreenOn", true);
        reminderRem3PrefStartApp = mSettings.getBoolean("reminderRem3PrefStartApp", true);	
		
		// Times for the cycle, pregnancy and ovulation reminders all default to 09:00. They are
		// shown on the *Time buttons and edited by the matching *Timeclick dialogs.
		cicleTimeHour = mSettings.getInt("cicleTimeHour", 9);
		cicleTimeMinute = mSettings.getInt("cicleTimeMinute", 0);
		
		pregnantTimeHour = mSettings.getInt("pregnantTimeHour", 9);
		pregnantTimeMinute = mSettings.getInt("pregnantTimeMinute", 0);
		
		ovulationTimeHour = mSettings.getInt("ovulationTimeHour", 9);
		ovulationTimeMinute = mSettings.getInt("ovulationTimeMinute", 0);
        
        // Every id looked up here must exist in the page_rem layout. A null result would surface
        // later as a NullPointerException in ShowUI or set_Them, not at this line.
        buttonswonoffcicle = (Button) findViewById(R.id.buttonswonoffcicle);
		buttonswonoffpregnant = (Button) findViewById(R.id.buttonswonoffpregnant);
		buttonswonoffovulation = (Button) findViewById(R.id.buttonswonoffovulation);
		buttonswonoffreminder = (Button) findViewById(R.id.buttonswonoffreminder);
		buttonswonoffTablreminder = (Button) findViewById(R.id.buttonswonoffTablreminder);
		
		buttonswonoffRem1reminder = (Button) findViewById(R.id.buttonswonoffRem1reminder);
		buttonswonoffRem2reminder = (Button) findViewById(R.id.buttonswonoffRem2reminder);
		buttonswonoffRem3reminder = (Button) findViewById(R.id.buttonswonoffRem3reminder);
		
		buttoncicle = (Button) findViewById(R.id.buttoncicle);
		buttonpregnant = (Button) findViewById(R.id.buttonpregnant);
		buttonovulation = (Button) findViewById(R.id.buttonovulation);
		buttonreminder = (Button) findViewById(R.id.buttonreminder);
		buttonreminderTabl = (Button) findViewById(R.id.buttonreminderTabl);
		
		buttonreminderRem1 = (Button) findViewById(R.id.buttonreminderRem1);
		buttonreminderRem2 = (Button) findViewById(R.id.buttonreminderRem2);
		buttonreminderRem3 = (Button) findViewById(R.id.buttonreminderRem3);
		
		// These are the targets of set_Them: the root layout gets the background and the six
		// labels get the text colour.
		root_layout = (LinearLayout) findViewById (R.id.root_layout);
		textView1 = (TextView) findViewById(R.id.textView1);
		textView2 = (TextView) findViewById(R.id.textView2);
		textView3 = (TextView) findViewById(R.id.textView3);
		textView4 = (TextView) findViewById(R.id.textView4);
		textView5 = (TextView) findViewById(R.id.textView5);
		textView6 = (TextView) findViewById(R.id.textView6);
		
		// Time buttons for the three day-offset reminders. ShowUI locks them together with the day
		// buttons when the matching switch is on.
		buttoncicleTime = (Button) findViewById(R.id.buttoncicleTime);
		buttonpregnantTime = (Button) findViewById(R.id.buttonpregnantTime);
		buttonovulationTime = (Button) findViewById(R.id.buttonovulationTime);
		
		// Title buttons for the custom reminders. ShowUI never makes them non-clickable, so titles
		// stay editable even while a reminder is on.
		NameRem1 = (Button) findViewById(R.id.NameRem1);
		NameRem2 = (Button) findViewById(R.id.NameRem2);
		NameRem3 = (Button) findViewById(R.id.NameRem3);
		

}
	/**
	 * Runs on every return to the screen, not only after creation, so a theme saved on another
	 * screen takes effect on return. ShowUI draws from the fields loaded in onCreate, not from the
	 * store, so values changed elsewhere appear here only after the activity is recreated.
	 */
	@Override protected void onResume() {
	   	 super.onResume();
	   	 
	   	if (mAdView != null) {
			mAdView.resume();
		}
	   	 
	   	// Runs before ShowUI and before any dialog can open, so Them is already set when a dialog
	   	// reads it for button backgrounds.
	   	set_Them();
	   	
	   	// The first full draw of switches, names, offsets and times also happens here, since
	   	// onCreate only loads the fields.
	   	ShowUI();
	}	
	
	public void onStart(){
        super.onStart();
        
      
		
    }
	public void onStop(){
        super.onStop();
       
    }
	
	/**
	 * Text colour for the six labels. set_Them overwrites it for themes 1 to 11. For any other
	 * theme value the branch leaves it unchanged, so the labels keep this initial value or the
	 * previous theme's colour.
	 */
	int color = Color.parseColor("#44230d");
	/**
	 * Theme index, starting at 1. In the dialogs, values 1 to 10 pick a background drawable for the
	 * buttons (OK, close); any other value keeps the layout's own background.
	 */
	int Them = 1; // номер темы по умолчанию
	/**
	 * Reads the theme index fresh on every call, then sets the root background and one shared text
	 * colour. The value 99 means a random theme. Any other value outside 1 to 11 leaves the root
	 * background and the colour as they were. The gallery-photo option is checked last, so a
	 * present photo overrides the theme drawable, while the labels still use the theme's text
	 * colour.
	 */
	public void set_Them(){
		Them = mSettings.getInt("them", 1);
		
		//Случайная тема
		if(Them==99){
			Random rnd = new Random();
			// nextInt(11) yields 0 to 10, and adding 1 shifts this to 1 to 11: 0 becomes theme 1
			// and 10 becomes theme 11. The pick is kept only in Them, not stored, so each resume
			// can roll a new theme while dialogs opened meanwhile use the current pick.
			Them=rnd.nextInt(11) + 1;
		}
	    
    	// Each branch pairs a background drawable with a text colour. Only one pair applies,
    	// because Them holds a single value.
    	if (Them==1){
    		root_layout.setBackgroundResource(R.drawable.background);
    		color = Color.parseColor("#44230d");
        } else if (Them==2){
        	root_layout.setBackgroundResource(R.drawable.background_blue);
      		color = Color.parseColor("#ffffff");
        } else if (Them==3){
        	root_layout.setBackgroundResource(R.drawable.background_blue1);
      		color = Color.parseColor("#44230d");
        } else if (Them==4){
        	root_layout.setBackgroundResource(R.drawable.background_gray);
      		color = Color.parseColor("#f6a874");
        } else if (Them==5){
        	root_layout.setBackgroundResource(R.drawable.background_green);
      		color = Color.parseColor("#44230d");
        } else if (Them==6){
        	root_layout.setBackgroundResource(R.drawable.background_green1);
      		color = Color.parseColor("#ffffff");
        } else if (Them==7){
        	root_layout.setBackgroundResource(R.drawable.background_pink);
      		color = Color.parseColor("#f6a874");
        } else if (Them==8){
        	root_layout.setBackgroundResource(R.drawable.background_purple);
      		color = Color.parseColor("#44230d");
        } else if (Them==9){
        	root_layout.setBackgroundResource(R.drawable.background_rad);
      		color = Color.parseColor("#ffffff");
        } else if (Them==10){
        	root_layout.setBackgroundResource(R.drawable.background_yellow);
      		color = Color.parseColor("#ffffff");
        } else if (Them==11){
        	root_layout.setBackgroundResource(R.drawable.background_flower);
      		color = Color.parseColor("#44230d");
        }
    	// Applied after the branch for every Them value, so all six labels always end with the
    	// same colour, even when the branch matched nothing.
    	textView1.setTextColor(color);
		textView2.setTextColor(color);
		textView3.setTextColor(color);
		textView4.setTextColor(color);
		textView5.setTextColor(color);
		textView6.setTextColor(color);
    	
    	
    	//Выбрано фото из галереи - свое
    	boolean background_photo = mSettings.getBoolean("background_photo", false);
    	// The photo option is independent of the theme index and is re-checked on every resume.
    	if(background_photo){
    		// Fixed location on external storage. It is read only when the option above is
    		// enabled.
    		String path = "/sdcard/WomanDiaryPro/bg.jpg";
        	File file = new File(path);
            // A missing file leaves the theme background from above in place, and no message is
            // shown.
            if(file.exists()){ 
            	// The String constructor decodes the image from the path. This happens on every
            	// resume while the option is on, replacing the drawable set by the theme branch.
            	BitmapDrawable mDrawable = new BitmapDrawable(path);
            	root_layout.setBackgroundDrawable(mDrawable);
            }
    	}
    	
    	
	}


	
	
	/**
	 * Opens the pro package's store page through the market: scheme. When no installed activity
	 * handles that scheme, startActivity throws ActivityNotFoundException, and the catch retries
	 * with the store's web URL for the same package id.
	 */
	public void GetPro(View v){
		try {
    		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.calririo.diary.pro")));
    	} catch (ActivityNotFoundException anfe) {
    		// The fallback points to the same package id through an http URL, so it opens in
    		// whatever app handles web links.
    		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.calririo.diary.pro")));
    	}
    }
	
	//для смены языка
	public void set_language(){
			// Turns the saved language index into a Locale and applies it to both the JVM default
			// and the base context's Resources. Index 0 leaves everything as the system set it.
			// Indices 4 and 5 use Locale constants instead of the code string, and any index above
			// 39 falls back to en. Only resources loaded after this call use the new locale, which
			// is why onCreate calls it before inflating the layout.
			SharedPreferences adPrefs = PreferenceManager.getDefaultSharedPreferences(this); 
		    int selected_lang = adPrefs.getInt("selected_lang", 0);
		    
		    // 0 is the follow-the-system value. With it, neither the default Locale nor the
		    // configuration is touched.
		    if(selected_lang!=0){
		    	
		    	String language;
		    	// A plain if-else chain from index to language code. For example, 29 gives ru, 14
		    	// gives de and 16 gives iw. The chain only picks the code; the Locale is built
		    	// after it.
		    	if(selected_lang==1){
		    		language = "ar";
			    } else
			    if(selected_lang==2){
			    	language = "bg";
			    } else
			        if(selected_lang==3){
			        	language = "ca";	
				    } else
				    if(selected_lang==4){
				       	language = "zh-rCN";
				    } else
				        if(selected_lang==5) {
				        	language = "zh-rTW";
				        } else
					    if(selected_lang==6){
					        language = "hr";	
					    } else
				        if(selected_lang==7) {
				        	language = "cs";	
				        } else
				        if(selected_lang==8) {
				        	language = "da";
				        } else
				        if(selected_lang==9) {
				        	language = "nl";
				    	} else
						if(selected_lang==10){
							language = "en";	
						} else
						if(selected_lang==11) {
							language = "et";	
						} else
						if(selected_lang==12){
							language = "fi";
						} else
						if(selected_lang==13){
							language = "fr";	
						} else
						if(selected_lang==14){
							language = "de";	
						} else
						if(selected_lang==15){
							language = "el";	
						} else
						if(selected_lang==16){
							language = "iw";
						} else
						if(selected_lang==17) {
							language = "hi";	
						} else
						if(selected_lang==18){
							language = "hu";
						} else	
						if(selected_lang==19){
							language = "id";
						} else
						if(selected_lang==20) {
							language = "it";
						} else
						if(selected_lang==21) {
							language = "ja";
						} else
						if(selected_lang==22) {
							language = "ko";	
						} else
						if(selected_lang==23) {
							language = "lv";
						} else
						if(selected_lang==24) {
							language = "lt";	
						} else
						if(selected_lang==25) {
							language = "no";	
						} else
						if(selected_lang==26){
						    language = "pl";	
						} else        
						if(selected_lang==27){
							language = "pt";
						} else        
						if(selected_lang==28) {
							language = "ro";	
						} else
						if(selected_lang==29) {
							language = "ru";
						} else 
						if(selected_lang==30) {
							language = "sr";	
						} else
						if(selected_lang==31) {
							language = "sk";	
						} else
						if(selected_lang==32) {
							language = "sl";	
						} else
						if(selected_lang==33) {
							language = "es";
						} else
						if(selected_lang==34) {
							language = "sv";	
						} else					
						if(selected_lang==35) {
							language = "tl";	
						} else
						if(selected_lang==36) {
							language = "th";	
						} else
						if(selected_lang==37) {
							language = "tr";
						} else
						if(selected_lang==38) {
							language = "uk";	
						} else
						if(selected_lang==39) {
							language = "vi";	
						} else				
							language = "en";    	
				    
		    	// For the two Chinese variants a bare language code is not enough, so these
		    	// indices take Locale.SIMPLIFIED_CHINESE or Locale.TRADITIONAL_CHINESE rather than
		    	// new Locale(code).
		    	if (selected_lang==4) {
		    		Locale locale_CN = Locale.SIMPLIFIED_CHINESE;
		    		Locale.setDefault(locale_CN); 
		    		Configuration config_CN = new Configuration(); 
		    		config_CN.locale = locale_CN;    	
		    		getBaseContext().getResources().updateConfiguration(config_CN, getBaseContext().getResources().getDisplayMetrics());
		    		
		    	} else
		    	if (selected_lang==5) {
		    		// Same three steps as the simplified branch: set the default, build a fresh
		    		// Configuration with only the locale set, and push it into the base resources.
		    		Locale locale_TW = Locale.TRADITIONAL_CHINESE;
		    		Locale.setDefault(locale_TW); 
		    		Configuration config_TW = new Configuration(); 
		    		config_TW.locale = locale_TW;    	
		    		getBaseContext().getResources().updateConfiguration(config_TW, getBaseContext().getResources().getDisplayMetrics());
		    		
		    	} else {	
		    		// Every other index builds a language-only Locale from the code, for example
		    		// new Locale("fr") for 13. Locale.setDefault changes the default for the whole
		    		// process, not just this screen.
		    		Locale locale = new Locale(language); 
		    		Locale.setDefault(locale); 
		    		Configuration config = new Configuration(); 
					config.locale = locale;    	
					// The Configuration is new, so only its locale field is filled in before
					// updateConfiguration applies it to the base context's Resources. Later
					// getString calls and any layout inflated after this point use the new locale.
					getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		    	};
		    }
		
		    

	}

	/**
	 * Pure redraw from fields: it reads no preferences and calls no alarm methods, so calling it
	 * after every change is cheap and repeat calls give the same result. For each reminder it sets
	 * the switch drawable and locks the related setting buttons while the reminder is on. It then
	 * writes the titles, the day-offset wording and the zero-padded times. It needs every view
	 * bound and every String field loaded, as onCreate does.
	 */
	public void ShowUI(){
		if(swonoffcicle){
			buttonswonoffcicle.setBackgroundResource(R.drawable.swon);
			// With the cycle reminder on, both its day-offset button and its time button stop
			// accepting clicks. No other button is changed by this switch.
			buttoncicle.setClickable(false);buttoncicleTime.setClickable(false);
		}else{
			buttonswonoffcicle.setBackgroundResource(R.drawable.swoff);
			buttoncicle.setClickable(true);buttoncicleTime.setClickable(true);
		}
		if(swonoffpregnant){
			buttonswonoffpregnant.setBackgroundResource(R.drawable.swon);
			buttonpregnant.setClickable(false);buttonpregnantTime.setClickable(false);
		}else{
			buttonswonoffpregnant.setBackgroundResource(R.drawable.swoff);
			buttonpregnant.setClickable(true);buttonpregnantTime.setClickable(true);
		}
		if(swonoffovulation){
			buttonswonoffovulation.setBackgroundResource(R.drawable.swon);
			buttonovulation.setClickable(false);buttonovulationTime.setClickable(false);
		}else{
			buttonswonoffovulation.setBackgroundResource(R.drawable.swoff);
			buttonovulation.setClickable(true);buttonovulationTime.setClickable(true);
		}
		
		// The main reminder has only a time button, so that is the only button locked while it is
		// on.
		if(swonoffreminder){
			buttonswonoffreminder.setBackgroundResource(R.drawable.swon);
			buttonreminder.setClickable(false);
		}else{
			buttonswonoffreminder.setBackgroundResource(R.drawable.swoff);
			buttonreminder.setClickable(true);
		}

		// The Tabl and custom reminders follow the same pattern: the switch locks just the one
		// time button.
		if(swonoffTablreminder){
			buttonswonoffTablreminder.setBackgroundResource(R.drawable.swon);
			buttonreminderTabl.setClickable(false);
		}else{
			buttonswonoffTablreminder.setBackgroundResource(R.drawable.swoff);
			buttonreminderTabl.setClickable(true);
		}	
		if(swonoffRem1reminder){
			buttonswonoffRem1reminder.setBackgroundResource(R.drawable.swon);
			buttonreminderRem1.setClickable(false);
		}else{
			buttonswonoffRem1reminder.setBackgroundResource(R.drawable.swoff);
			buttonreminderRem1.setClickable(true);
		}	
		if(swonoffRem2reminder){
			buttonswonoffRem2reminder.setBackgroundResource(R.drawable.swon);
			buttonreminderRem2.setClickable(false);
		}else{
			buttonswonoffRem2reminder.setBackgroundResource(R.drawable.swoff);
			buttonreminderRem2.setClickable(true);
		}	
		if(swonoffRem3reminder){
			buttonswonoffRem3reminder.setBackgroundResource(R.drawable.swon);
			buttonreminderRem3.setClickable(false);
		}else{
			buttonswonoffRem3reminder.setBackgroundResource(R.drawable.swoff);
			buttonreminderRem3.setClickable(true);
		}	
		
		// An empty title shows the default text on the button without changing the field or the
		// stored key. A title made only of spaces is not empty here and is shown as stored.
		if(StrNameRem1.equals("")){
			NameRem1.setText(getString(R.string.reminder_1_text));
		}else{
			NameRem1.setText(StrNameRem1);
		}
		if(StrNameRem2.equals("")){
			NameRem2.setText(getString(R.string.reminder_2_text));
		}else{
			NameRem2.setText(StrNameRem2);
		}
		if(StrNameRem3.equals("")){
			NameRem3.setText(getString(R.string.reminder_3_text));
		}else{
			NameRem3.setText(StrNameRem3);
		}
		
		// Three-way wording: 0 gets the same-day string, 1 gets the singular day word, and any
		// other value gets the plural word. For example, 3 becomes the before text, a space, 3, a
		// space and the plural word. The pregnancy and ovulation buttons below repeat the same
		// rule.
		if(daiscicle == 0){
			buttoncicle.setText(getString(R.string.in_that_day));
		}else if(daiscicle == 1){
			buttoncicle.setText(getString(R.string.before)+" "+ 1 +" "+getString(R.string.dayss));
		}else
			buttoncicle.setText(getString(R.string.before)+" "+daiscicle +" "+getString(R.string.dayss1));
			
		if(daispregnant == 0){
			buttonpregnant.setText(getString(R.string.in_that_day));
		}else if(daispregnant == 1){
			buttonpregnant.setText(getString(R.string.before)+" "+ 1 +" "+getString(R.string.dayss));
		}else
			buttonpregnant.setText(getString(R.string.before)+" "+daispregnant +" "+getString(R.string.dayss1));
			
		if(daisovulation == 0){
			buttonovulation.setText(getString(R.string.in_that_day));
		}else if(daisovulation == 1){
			buttonovulation.setText(getString(R.string.before)+" "+ 1 +" "+getString(R.string.dayss));
		}else
			buttonovulation.setText(getString(R.string.before)+" "+daisovulation +" "+getString(R.string.dayss1));
		
		// REMINDERS
		buttonreminder.setText((timeHour < 10? "0"+timeHour : timeHour)+":"+(timeMinute < 10? "0"+timeMinute : timeMinute));
		// Times are padded by hand: a part below 10 gets a leading "0" string. For example, hour 9
		// and minute 5 give 09:05, while 11 and 0 give 11:00. The ternary mixes String and int, so
		// each side is boxed and then joined with the colon.
		buttonreminderTabl.setText((timeHourTabl < 10? "0"+timeHourTabl : timeHourTabl)+":"+(timeMinuteTabl < 10? "0"+timeMinuteTabl : timeMinuteTabl));
		buttonreminderRem1.setText((timeHourRem1 < 10? "0"+timeHourRem1 : timeHourRem1)+":"+(timeMinuteRem1 < 10? "0"+timeMinuteRem1 : timeMinuteRem1));
		buttonreminderRem2.setText((timeHourRem2 < 10? "0"+timeHourRem2 : timeHourRem2)+":"+(timeMinuteRem2 < 10? "0"+timeMinuteRem2 : timeMinuteRem2));
		buttonreminderRem3.setText((timeHourRem3 < 10? "0"+timeHourRem3 : timeHourRem3)+":"+(timeMinuteRem3 < 10? "0"+timeMinuteRem3 : timeMinuteRem3));
		
		
		// The cycle, pregnancy and ovulation times use the same padding. The dialogs only produce
		// hours 0..23 and minutes 0..59, so the result is always five characters.
		buttoncicleTime.setText((cicleTimeHour < 10? "0"+cicleTimeHour : cicleTimeHour)+":"+(cicleTimeMinute < 10? "0"+cicleTimeMinute : cicleTimeMinute));
		buttonpregnantTime.setText((pregnantTimeHour < 10? "0"+pregnantTimeHour : pregnantTimeHour)+":"+(pregnantTimeMinute < 10? "0"+pregnantTimeMinute : pregnantTimeMinute));
		buttonovulationTime.setText((ovulationTimeHour < 10? "0"+ovulationTimeHour : ovulationTimeHour)+":"+(ovulationTimeMinute < 10? "0"+ovulationTimeMinute : ovulationTimeMinute));
		
	}

	/**
	 * Opens a text dialog prefilled with the first custom title. OK stores the typed text, or the
	 * default title when the field is empty, commits it under StrNameRem1 and redraws. The second
	 * button closes without saving. This method has no try/catch, so a missing view in
	 * input_name_dialog throws out of the click.
	 */
	public void reminderRem1Nameclick(View view) {
		final Dialog dialog = new Dialog(page_rem.this);
		dialog.setContentView(R.layout.input_name_dialog); 
		// random dialog animation
		if(mSettings.getBoolean("swonoff", true)){
			// The swonoff flag, which defaults to true, gates the entrance animation. When it is
			// on, nextInt(6) gives 0 to 5, mapped in order to animation styles 1 to 6; for
			// example, 3 picks dialog_animation4. When it is off, the window keeps its default
			// animation.
			Random random = new Random();
			int mRandomInteger = random.nextInt(6);
			if(mRandomInteger == 0){
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
			}else if(mRandomInteger == 1){
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
			}else if(mRandomInteger == 2){
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
			}else if(mRandomInteger == 3){
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
			}else if(mRandomInteger == 4){
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
			}else if(mRandomInteger == 5){
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
			}
		}
		// ColorDrawable(0) is fully transparent. The window frame disappears and only the layout's
		// own background is visible.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		// button1 acts as OK and button2 as cancel, as the listeners below show.
		Button button1 = (Button) dialog.findViewById(R.id.button1);
		Button button2 = (Button) dialog.findViewById(R.id.button2);
		EditText editText1 = (EditText)dialog.findViewById(R.id.editText1);
		
		// Name dialogs use the start_butt_bg family of drawables. The day dialogs and the cycle,
		// pregnancy and ovulation time dialogs use the screen background drawables for themes 2 to
		// 10 instead.
		if(Them == 1){
			button1.setBackgroundResource(R.drawable.start_butt_bg);
			button2.setBackgroundResource(R.drawable.start_butt_bg);
		}else if(Them == 2){
			button1.setBackgroundResource(R.drawable.start_butt_bg_blue);
			button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
		}else if(Them == 3){
			button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		}else if(Them == 4){
			button1.setBackgroundResource(R.drawable.start_butt_bg_gray);
			button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
		}else if(Them == 5){
			button1.setBackgroundResource(R.drawable.start_butt_bg_green);
			button2.setBackgroundResource(R.drawable.start_butt_bg_green);
		}else if(Them == 6){
			button1.setBackgroundResource(R.drawable.start_butt_bg_green1);
			button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
		}else if(Them == 7){
			button1.setBackgroundResource(R.drawable.start_butt_bg_pink);
			button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
		}else if(Them == 8){
			button1.setBackgroundResource(R.drawable.start_butt_bg_purple);
			button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
		}else if(Them == 9){
			button1.setBackgroundResource(R.drawable.start_butt_bg_rad);
			button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
		}else if(Them == 10){
			button1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
		}
		

		// Prefilling with the current title means OK without edits stores the same title again.
		editText1.setText(StrNameRem1);//вставка текста в дайлог
		// КНОПКИ
		// Нажатие на первую кнопку.
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//текст из диалога
				String mStrNameRem1 = "" + ((EditText) dialog.findViewById(R.id.editText1)).getText();
				
				// Only an exactly empty string triggers the default. The default text itself is
				// then stored, so this path never leaves the key empty.
				if(mStrNameRem1.equals("")){
					StrNameRem1 = getString(R.string.reminder_1_text);
					SharedPreferences.Editor e = mSettings.edit();
				    e.putString("StrNameRem1", StrNameRem1);
				    e.commit();
				}else{
					StrNameRem1 = mStrNameRem1;
					SharedPreferences.Editor e = mSettings.edit();
				    e.putString("StrNameRem1", StrNameRem1);
				    e.commit();
				}
				// The title button is updated before the dialog is dismissed, so the new name is
				// already visible as the dialog closes.
				ShowUI();
				dialog.dismiss();
			}
		});
		//Нажатие на вторую кнопку.
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Discards the typed text. StrNameRem1 and its key keep their previous values.
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Same flow as the first name dialog, applied to StrNameRem2 and its key. The reminder_2_text
	 * default is used for an empty entry.
	 */
	public void reminderRem2Nameclick(View view) {
		final Dialog dialog = new Dialog(page_rem.this);
		dialog.setContentView(R.layout.input_name_dialog); 
		// random dialog animation
		if(mSettings.getBoolean("swonoff", true)){
			Random random = new Random();
			int mRandomInteger = random.nextInt(6);
			if(mRandomInteger == 0){
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
			}else if(mRandomInteger == 1){
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
			}else if(mRandomInteger == 2){
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
			}else if(mRandomInteger == 3){
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
			}else if(mRandomInteger == 4){
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
			}else if(mRandomInteger == 5){
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
			}
		}
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		Button button1 = (Button) dialog.findViewById(R.id.button1);
		Button button2 = (Button) dialog.findViewById(R.id.button2);
		EditText editText1 = (EditText)dialog.findViewById(R.id.editText1);
		
		if(Them == 1){
			button1.setBackgroundResource(R.drawable.start_butt_bg);
			button2.setBackgroundResource(R.drawable.start_butt_bg);
		}else if(Them == 2){
			button1.setBackgroundResource(R.drawable.start_butt_bg_blue);
			button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
		}else if(Them == 3){
			button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		}else if(Them == 4){
			button1.setBackgroundResource(R.drawable.start_butt_bg_gray);
			button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
		}else if(Them == 5){
			button1.setBackgroundResource(R.drawable.start_butt_bg_green);
			button2.setBackgroundResource(R.drawable.start_butt_bg_green);
		}else if(Them == 6){
			button1.setBackgroundResource(R.drawable.start_butt_bg_green1);
			button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
		}else if(Them == 7){
			button1.setBackgroundResource(R.drawable.start_butt_bg_pink);
			button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
		}else if(Them == 8){
			button1.setBackgroundResource(R.drawable.start_butt_bg_purple);
			button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
		}else if(Them == 9){
			button1.setBackgroundResource(R.drawable.start_butt_bg_rad);
			button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
		}else if(Them == 10){
			button1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
		}

		// Prefills the second title, so pressing OK without edits keeps it as it is.
		editText1.setText(StrNameRem2);//вставка текста в дайлог
		// КНОПКИ
		// Нажатие на первую кнопку.
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//текст из диалога
				String mStrNameRem2 = "" + ((EditText) dialog.findViewById(R.id.editText1)).getText();
				
				// An empty entry stores the localized second default, not an empty string. A later
				// ShowUI therefore takes the non-empty branch.
				if(mStrNameRem2.equals("")){
					StrNameRem2 = getString(R.string.reminder_2_text);
					SharedPreferences.Editor e = mSettings.edit();
				    e.putString("StrNameRem2", StrNameRem2);
				    e.commit();
				}else{
					StrNameRem2 = mStrNameRem2;
					SharedPreferences.Editor e = mSettings.edit();
				    e.putString("StrNameRem2", StrNameRem2);
				    e.commit();
				}
				ShowUI();
				dialog.dismiss();
			}
		});
		//Нажатие на вторую кнопку.
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				dialog.dismiss();
			}
		});
		dialog.show();
	}

    /**
     * Same flow for the third title, with the prefill set before the theme step. The key is
     * StrNameRem3 and the fallback is reminder_3_text.
     */
    public void reminderRem3Nameclick(View v)
    {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.input_name_dialog);
        boolean Swonoff = mSettings.getBoolean("swonoff", true);
        if(Swonoff==true)
        {
            Random randomGenerator = new Random();
            int Ran = randomGenerator.nextInt(6);
            if (Ran == 0)
            {
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
            } else if (Ran == 1) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
            } else if (Ran == 2) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
            } else if (Ran == 3) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
            } else if (Ran == 4) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
            } else if (Ran == 5) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
            }
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Button OKButton = (Button)dialog.findViewById(R.id.button1);
        Button CancelButton = (Button)dialog.findViewById(R.id.button2);
        EditText et = (EditText) dialog.findViewById(R.id.editText1);
        // Sets the current third title as the starting text. Pressing OK with it unchanged stores
        // the same string again.
        et.setText(StrNameRem3);
        if (Them == 1) {
            OKButton.setBackgroundResource(R.drawable.start_butt_bg);
            CancelButton.setBackgroundResource(R.drawable.start_butt_bg);
        } else if (Them == 2) {
            OKButton.setBackgroundResource(R.drawable.start_butt_bg_blue);
            CancelButton.setBackgroundResource(R.drawable.start_butt_bg_blue);
        } else if (Them == 3) {
            OKButton.setBackgroundResource(R.drawable.start_butt_bg_blue1);
            CancelButton.setBackgroundResource(R.drawable.start_butt_bg_blue1);
        } else if (Them == 4) {
            OKButton.setBackgroundResource(R.drawable.start_butt_bg_gray);
            CancelButton.setBackgroundResource(R.drawable.start_butt_bg_gray);
        } else if (Them == 5) {
            OKButton.setBackgroundResource(R.drawable.start_butt_bg_green);
            CancelButton.setBackgroundResource(R.drawable.start_butt_bg_green);
        } else if (Them == 6) {
            OKButton.setBackgroundResource(R.drawable.start_butt_bg_green1);
            CancelButton.setBackgroundResource(R.drawable.start_butt_bg_green1);
        } else if (Them == 7) {
            OKButton.setBackgroundResource(R.drawable.start_butt_bg_pink);
            CancelButton.setBackgroundResource(R.drawable.start_butt_bg_pink);
        } else if (Them == 8) {
            OKButton.setBackgroundResource(R.drawable.start_butt_bg_purple);
            CancelButton.setBackgroundResource(R.drawable.start_butt_bg_purple);
        } else if (Them == 9) {
            OKButton.setBackgroundResource(R.drawable.start_butt_bg_rad);
            CancelButton.setBackgroundResource(R.drawable.start_butt_bg_rad);
        } else if (Them == 10) {
            OKButton.setBackgroundResource(R.drawable.start_butt_bg_yellow);
            CancelButton.setBackgroundResource(R.drawable.start_butt_bg_yellow);
        }
        OKButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Looks the EditText up again inside the listener. It is the same view as et, so
                // it holds whatever the user typed.
                EditText et = (EditText) dialog.findViewById(R.id.editText1);
                String EditTExttemp = ""+et.getText();
                if(EditTExttemp.equals("")) {
                    // an empty name falls back to the default reminder title
                    StrNameRem3 = getString(R.string.reminder_3_text);
                    SharedPreferences.Editor editor = mSettings.edit();
                    editor.putString("StrNameRem3", StrNameRem3);
                    editor.commit();
                }
                else
                {
                    StrNameRem3 = EditTExttemp;
                    SharedPreferences.Editor editor = mSettings.edit();
                    editor.putString("StrNameRem3", StrNameRem3);
                    editor.commit();
                }

                // Redraws first so NameRem3 shows the stored title, then closes the dialog.
                ShowUI();
                dialog.dismiss();
            }
        });
        CancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Flips the cycle reminder. The new state is committed before the alarm call, so the store
     * already holds it when SetAlarmCicle or CancelAlarmCicle runs. Switching on also shows the
     * rem_on toast, but only inside the alarm null check; switching off shows nothing. ShowUI then
     * swaps the drawable and locks or unlocks the day and time buttons.
     */
    public void swonoffcicle(View v)
    {
        if (swonoffcicle)
        {
            swonoffcicle = false;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("swonoffcicle", swonoffcicle);
            // commit writes synchronously and returns only after the store is updated, unlike
            // apply.
            editor.commit();
            // Cancels only when the helper exists. Without it, the saved flag and the scheduled
            // alarm can differ.
            if (alarm != null) {
                alarm.CancelAlarmCicle(this);
            }
        }
        else
        {
            swonoffcicle = true;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("swonoffcicle", swonoffcicle);
            editor.commit();
            if(alarm != null) {
                alarm.SetAlarmCicle(this);
                // The confirmation toast appears only when the alarm was actually set. Both the
                // toast and the set call sit inside the same null check.
                Toast.makeText(this, getString(R.string.rem_on), Toast.LENGTH_LONG).show();
            }
        }
        // Redraws in both branches, so the switch image and the lock on buttoncicle and
        // buttoncicleTime always match the new flag.
        ShowUI();
    }

    /**
     * Pregnancy variant of the toggle: the key is swonoffpregnant and the alarm calls are
     * SetAlarmPregnant and CancelAlarmPregnant. Turning it on locks buttonpregnant and
     * buttonpregnantTime through ShowUI.
     */
    public void swonoffpregnant(View v)
    {
        if(swonoffpregnant)
        {
            swonoffpregnant = false;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("swonoffpregnant", swonoffpregnant);
            editor.commit();
            // Without braces, only the cancel call is guarded. The commit above has already run
            // either way.
            if(alarm != null)
                alarm.CancelAlarmPregnant(this);
        } else
        {
            swonoffpregnant = true;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("swonoffpregnant", swonoffpregnant);
            editor.commit();
            if(alarm != null)
            {
                alarm.SetAlarmPregnant(this);
                Toast.makeText(this, getString(R.string.rem_on), Toast.LENGTH_LONG).show();
            }
        }
        ShowUI();
    }

    /**
     * Ovulation variant: the key is swonoffovulation and the calls are SetAlarmOvulation and
     * CancelAlarmOvulation. ShowUI locks or unlocks buttonovulation and buttonovulationTime.
     */
    public void swonoffovulation(View v)
    {
        if(swonoffovulation)
        {
            swonoffovulation = false;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("swonoffovulation", swonoffovulation);
            editor.commit();
            if(alarm != null)
                alarm.CancelAlarmOvulation(this);
        } else
        {
            swonoffovulation = true;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("swonoffovulation", swonoffovulation);
            editor.commit();
            if(alarm != null)
            {
                alarm.SetAlarmOvulation(this);
                Toast.makeText(this, getString(R.string.rem_on), Toast.LENGTH_LONG).show();
            }
        }
        ShowUI();
    }

    /**
     * Main reminder toggle: the key is swonoffreminder and the calls are SetAlarmRem and
     * CancelAlarmRem. Only buttonreminder is locked while it is on.
     */
    public void swonoffreminder(View v)
    {
        if(swonoffreminder)
        {
            swonoffreminder = false;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("swonoffreminder", swonoffreminder);
            editor.commit();
            if(alarm != null)
                alarm.CancelAlarmRem(this);
        } else
        {
            swonoffreminder = true;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("swonoffreminder", swonoffreminder);
            editor.commit();
            if(alarm != null)
            {
                alarm.SetAlarmRem(this);
                Toast.makeText(this, getString(R.string.rem_on), Toast.LENGTH_LONG).show();
            }
        }
        ShowUI();
    }

    /**
     * Tabl reminder toggle using SetAlarmRemTabl and CancelAlarmRemTabl. The switch locks
     * buttonreminderTabl.
     */
    public void swonoffTablreminder(View v)
    {
        if(swonoffTablreminder)
        {
            swonoffTablreminder = false;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("swonoffTablreminder", swonoffTablreminder);
            editor.commit();
            if(alarm != null)
                alarm.CancelAlarmRemTabl(this);
        } else
        {
            swonoffTablreminder = true;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("swonoffTablreminder", swonoffTablreminder);
            editor.commit();
            if(alarm != null)
            {
                alarm.SetAlarmRemTabl(this);
                Toast.makeText(this, getString(R.string.rem_on), Toast.LENGTH_LONG).show();
            }
        }
        ShowUI();
    }

    /**
     * First custom reminder toggle, calling SetAlarmRemRem1 or CancelAlarmRemRem1. The title
     * button NameRem1 stays clickable in both states.
     */
    public void swonoffRem1reminder(View v)
    {
        if(swonoffRem1reminder)
        {
            swonoffRem1reminder = false;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("swonoffRem1reminder", swonoffRem1reminder);
            editor.commit();
            if(alarm != null)
                alarm.CancelAlarmRemRem1(this);
        } else
        {
            swonoffRem1reminder = true;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("swonoffRem1reminder", swonoffRem1reminder);
            editor.commit();
            if(alarm != null)
            {
                alarm.SetAlarmRemRem1(this);
                Toast.makeText(this, getString(R.string.rem_on), Toast.LENGTH_LONG).show();
            }
        }
        ShowUI();
    }

    /**
     * Second custom reminder toggle, using the RemRem2 pair of alarm methods. buttonreminderRem2
     * is locked while it is on.
     */
    public void swonoffRem2reminder(View v)
    {
        if(swonoffRem2reminder)
        {
            swonoffRem2reminder = false;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("swonoffRem2reminder", swonoffRem2reminder);
            editor.commit();
            if(alarm != null)
                alarm.CancelAlarmRemRem2(this);
        } else
        {
            swonoffRem2reminder = true;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("swonoffRem2reminder", swonoffRem2reminder);
            editor.commit();
            if(alarm != null)
            {
                alarm.SetAlarmRemRem2(this);
                Toast.makeText(this, getString(R.string.rem_on), Toast.LENGTH_LONG).show();
            }
        }
        ShowUI();
    }

    /**
     * Third custom reminder toggle, using the RemRem3 pair of alarm methods. It commits, then
     * calls the alarm, then redraws, the same order as the other seven toggles.
     */
    public void swonoffRem3reminder(View v)
    {
        if(swonoffRem3reminder)
        {
            swonoffRem3reminder = false;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("swonoffRem3reminder", swonoffRem3reminder);
            editor.commit();
            if(alarm != null)
                alarm.CancelAlarmRemRem3(this);
        } else
        {
            swonoffRem3reminder = true;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("swonoffRem3reminder", swonoffRem3reminder);
            editor.commit();
            if(alarm != null)
            {
                alarm.SetAlarmRemRem3(this);
                Toast.makeText(this, getString(R.string.rem_on), Toast.LENGTH_LONG).show();
            }
        }
        ShowUI();
    }

    /**
     * Builds the cycle day-offset dialog around a wheel of 0 to 4 that opens at the saved offset.
     * The wheel listeners keep daiscicleTEMP current; OK copies it into daiscicle, commits and
     * redraws. Any exception while building, for example a missing view in rem_dialog_days, is
     * caught and logged, so the dialog simply does not appear.
     */
    public void cicleclick(View v)
    {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.rem_dialog_days);
            boolean Swonoff = mSettings.getBoolean("swonoff", true);
            if (Swonoff == true) {
                Random randomGenerator = new Random();
                int Ran = randomGenerator.nextInt(6);
                if (Ran == 0) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
                } else if (Ran == 1) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
                } else if (Ran == 2) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
                } else if (Ran == 3) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
                } else if (Ran == 4) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
                } else if (Ran == 5) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
                }
            }
            // Transparent window background, so the rounded layout shows without the default
            // frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            Button OKButton = (Button) dialog.findViewById(R.id.button1);
            Button CancelButton = (Button) dialog.findViewById(R.id.button2);
            // For the day dialogs, theme 1 uses start_butt_bg while themes 2 to 10 reuse the
            // screen background drawables. Theme 11 falls through and keeps the layout's own
            // button style.
            if (Them == 1) {
                OKButton.setBackgroundResource(R.drawable.start_butt_bg);
                CancelButton.setBackgroundResource(R.drawable.start_butt_bg);
            } else if (Them == 2) {
                OKButton.setBackgroundResource(R.drawable.background_blue);
                CancelButton.setBackgroundResource(R.drawable.background_blue);
            } else if (Them == 3) {
                OKButton.setBackgroundResource(R.drawable.background_blue1);
                CancelButton.setBackgroundResource(R.drawable.background_blue1);
            } else if (Them == 4) {
                OKButton.setBackgroundResource(R.drawable.background_gray);
                CancelButton.setBackgroundResource(R.drawable.background_gray);
            } else if (Them == 5) {
                OKButton.setBackgroundResource(R.drawable.background_green);
                CancelButton.setBackgroundResource(R.drawable.background_green);
            } else if (Them == 6) {
                OKButton.setBackgroundResource(R.drawable.background_green1);
                CancelButton.setBackgroundResource(R.drawable.background_green1);
            } else if (Them == 7) {
                OKButton.setBackgroundResource(R.drawable.background_pink);
                CancelButton.setBackgroundResource(R.drawable.background_pink);
            } else if (Them == 8) {
                OKButton.setBackgroundResource(R.drawable.background_purple);
                CancelButton.setBackgroundResource(R.drawable.background_purple);
            } else if (Them == 9) {
                OKButton.setBackgroundResource(R.drawable.background_rad);
                CancelButton.setBackgroundResource(R.drawable.background_rad);
            } else if (Them == 10) {
                OKButton.setBackgroundResource(R.drawable.background_yellow);
                CancelButton.setBackgroundResource(R.drawable.background_yellow);
            }
            // One layout id, days, is shared by all three day dialogs. Each dialog wraps it in its
            // own final local so its listeners can read it.
            final WheelView WVdaysCicle = (WheelView) dialog.findViewById(R.id.days);
            // Five items, 0 to 4, and the range starts at 0, so the item index equals the number
            // of days. setCurrentItem and getCurrentItem therefore convert between index and value
            // with no offset.
            NumericWheelAdapter WVdaysCicleAdapter = new NumericWheelAdapter(this, 0, 4);
            WVdaysCicle.setViewAdapter(WVdaysCicleAdapter);
            // Positions the wheel on the saved offset. For example, the default 2 opens on the
            // third item.
            WVdaysCicle.setCurrentItem(daiscicle);
            // start from the shown value so OK without scrolling keeps it
            daiscicleTEMP = daiscicle;
            addChangingListener(WVdaysCicle, "WVdaysCicle");

            // Records changes that happen outside a drag. During a drag the flag is true and the
            // scroll-finished listener records the resting value instead.
            WVdaysCicle.addChangingListener(new OnWheelChangedListener() {
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    // while scrolling, the value is taken when scrolling finishes
                    if (!DaysCicleScrolled) {
                        DaysCicleChanged = true;
                        daiscicleTEMP = WVdaysCicle.getCurrentItem();
                        DaysCicleChanged = false;
                    }
                }
            });

            // A tap on an item scrolls the wheel to it with animation, the second argument being
            // true. The change or scroll listeners then capture the new value.
            WVdaysCicle.addClickingListener(new OnWheelClickedListener() {
                public void onItemClicked(WheelView wheel, int itemIndex) {
                    wheel.setCurrentItem(itemIndex, true);
                }
            });

            // Brackets each drag: the flag is raised on start and cleared on finish, so per-step
            // change events in between are ignored.
            WVdaysCicle.addScrollingListener(new OnWheelScrollListener() {
                public void onScrollingStarted(WheelView wheel) {
                    DaysCicleScrolled = true;
                }

                // Clears the flag before reading, then reads the resting item. For example, a drag
                // that stops on item 4 leaves daiscicleTEMP at 4, and OK will store 4.
                public void onScrollingFinished(WheelView wheel) {
                    DaysCicleScrolled = false;
                    DaysCicleChanged = true;
                    daiscicleTEMP = WVdaysCicle.getCurrentItem();
                    DaysCicleChanged = false;

                }
            });
            OKButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Dismissing first does not lose the value: daiscicleTEMP is a field, so it
                    // outlives the dialog's views.
                    dialog.dismiss();
                    // OK copies daiscicleTEMP, seeded when the dialog opened and then updated by
                    // the wheel listeners.
                    daiscicle = daiscicleTEMP;
                    SharedPreferences.Editor editor = mSettings.edit();
                    editor.putInt("daiscicle", daiscicle);
                    editor.commit();
                    // Redraws the cycle button text. For example, an offset of 1 now reads with
                    // the singular day word.
                    ShowUI();
                }
            });
            CancelButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Cancel leaves daiscicle and the stored key unchanged. The TEMP value is
                    // simply overwritten the next time the dialog opens.
                    dialog.dismiss();
                }
            });


            dialog.show();
        }
        catch (Exception e) {
            // Logged with the tag Error and the stack trace. Nothing is shown to the user.
            Log.e("Error", "Cannot launch" , e);
        }
    }

    private void addChangingListener(final WheelView wheel, final String label)
    {
        wheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
            }
        });
    }

	/**
	 * Pregnancy copy of the day dialog, writing daispregnant. It has its own drag flag, so
	 * scrolling here never affects the cycle or ovulation wheels. Exceptions during setup are
	 * caught and logged, as in the cycle dialog.
	 */
	public void pregnantclick(View v) {
		try {
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.rem_dialog_days);
			  
			  if (mSettings.getBoolean("swonoff", true)) {
				  Random rand = new Random();
				  int rand_int1 = rand.nextInt(6);
				  if (rand_int1 == 0) {dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;}
				  else if (rand_int1 == 1) {dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;}
				  else if (rand_int1 == 2) {dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;}
				  else if (rand_int1 == 3) {dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;}
				  else if (rand_int1 == 4) {dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;}
				  else if (rand_int1 == 5) {dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;}
			  }
			  
			  dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

			  Button b1 = (Button) dialog.findViewById(R.id.button1);
			  Button b2 = (Button) dialog.findViewById(R.id.button2);
			  if (Them == 1) {b1.setBackgroundResource(R.drawable.start_butt_bg);
								b2.setBackgroundResource(R.drawable.start_butt_bg);}
				 else if (Them == 2) {b1.setBackgroundResource(R.drawable.background_blue);
										b2.setBackgroundResource(R.drawable.background_blue);}
				 else if (Them == 3) {b1.setBackgroundResource(R.drawable.background_blue1);
										b2.setBackgroundResource(R.drawable.background_blue1);}
				 else if (Them == 4) {b1.setBackgroundResource(R.drawable.background_gray);
										b2.setBackgroundResource(R.drawable.background_gray);}
				 else if (Them == 5) {b1.setBackgroundResource(R.drawable.background_green);
										b2.setBackgroundResource(R.drawable.background_green);}
				 else if (Them == 6) {b1.setBackgroundResource(R.drawable.background_green1);
										b2.setBackgroundResource(R.drawable.background_green1);}
				 else if (Them == 7) {b1.setBackgroundResource(R.drawable.background_pink);
										b2.setBackgroundResource(R.drawable.background_pink);}
				 else if (Them == 8) {b1.setBackgroundResource(R.drawable.background_purple);
										b2.setBackgroundResource(R.drawable.background_purple);}
				 else if (Them == 9) {b1.setBackgroundResource(R.drawable.background_rad);
										b2.setBackgroundResource(R.drawable.background_rad);}
				 else if (Them == 10) {b1.setBackgroundResource(R.drawable.background_yellow);
										b2.setBackgroundResource(R.drawable.background_yellow);}
			  
			  // Same 0 to 4 wheel as the cycle dialog. The adapter is created inline rather than
			  // kept in a local.
			  final WheelView WVdaysPregnant = (WheelView) dialog.findViewById(R.id.days);
			  WVdaysPregnant.setViewAdapter(new NumericWheelAdapter(this, 0, 4));
			  
			  WVdaysPregnant.setCurrentItem(daispregnant);
			  // start from the shown value so OK without scrolling keeps it
			  daispregnantTEMP = daispregnant;
			  addChangingListener(WVdaysPregnant, "WVdaysPregnant");
			  // Skips updates while DaisPregnantScrolled is true and otherwise copies the current
			  // item into daispregnantTEMP.
			  WVdaysPregnant.addChangingListener(new OnWheelChangedListener() {
			  public void onChanged(WheelView wheel, int oldValue,
						int newValue) {

					if (!DaisPregnantScrolled) {
						DaisPregnantChanged = true;
						daispregnantTEMP = WVdaysPregnant.getCurrentItem();
						DaisPregnantChanged = false;
					}
				}
				});

				WVdaysPregnant.addClickingListener(new OnWheelClickedListener() {
					public void onItemClicked(WheelView wheel, int itemIndex) {
						wheel.setCurrentItem(itemIndex, true);
					}
				});

				// Raises the pregnancy drag flag on start. On finish it lowers the flag and takes
				// the resting item.
				WVdaysPregnant.addScrollingListener(new OnWheelScrollListener() {
					public void onScrollingStarted(WheelView wheel) {
						DaisPregnantScrolled = true;
					}

					public void onScrollingFinished(WheelView wheel) {
						DaisPregnantScrolled = false;
						DaisPregnantChanged = true;
						daispregnantTEMP = WVdaysPregnant.getCurrentItem();
						DaisPregnantChanged = false;
					}
				});

			  
			  b1.setOnClickListener(new View.OnClickListener() {
					  @Override
					  public void onClick(View v) {
						  dialog.dismiss();
						    // Copies the working value and commits it under daispregnant before
						    // redrawing, so the button text and the store agree.
						    daispregnant = daispregnantTEMP;
							SharedPreferences.Editor editor = mSettings.edit();
							editor.putInt("daispregnant", daispregnant);
							editor.commit();
							ShowUI();
					  }
				  });
			  b2.setOnClickListener(new View.OnClickListener() {
					  @Override
					  public void onClick(View v) {
						  dialog.dismiss();
					  }
				  });
				dialog.show();
		} catch (Exception e) {
		    Log.e("Error", "Cannot launch", e);
		}
	}

	/**
	 * Ovulation copy of the day dialog, writing daisovulation through daisovulationTEMP. It has
	 * its own drag flag, daysOvulationScrolled, spelled with a lower-case d.
	 */
	public void ovulationclick(View v) {
		try {
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.rem_dialog_days);
			  
			  if (mSettings.getBoolean("swonoff", true)) {
				  Random rand = new Random();
				  int rand_int1 = rand.nextInt(6);
				  if (rand_int1 == 0) {dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;}
				  else if (rand_int1 == 1) {dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;}
				  else if (rand_int1 == 2) {dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;}
				  else if (rand_int1 == 3) {dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;}
				  else if (rand_int1 == 4) {dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;}
				  else if (rand_int1 == 5) {dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;}
			  }
			  
			  dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

			  Button b1 = (Button) dialog.findViewById(R.id.button1);
			  Button b2 = (Button) dialog.findViewById(R.id.button2);
			  if (Them == 1) {b1.setBackgroundResource(R.drawable.start_butt_bg);
								b2.setBackgroundResource(R.drawable.start_butt_bg);}
				 else if (Them == 2) {b1.setBackgroundResource(R.drawable.background_blue);
										b2.setBackgroundResource(R.drawable.background_blue);}
				 else if (Them == 3) {b1.setBackgroundResource(R.drawable.background_blue1);
										b2.setBackgroundResource(R.drawable.background_blue1);}
				 else if (Them == 4) {b1.setBackgroundResource(R.drawable.background_gray);
										b2.setBackgroundResource(R.drawable.background_gray);}
				 else if (Them == 5) {b1.setBackgroundResource(R.drawable.background_green);
										b2.setBackgroundResource(R.drawable.background_green);}
				 else if (Them == 6) {b1.setBackgroundResource(R.drawable.background_green1);
										b2.setBackgroundResource(R.drawable.background_green1);}
				 else if (Them == 7) {b1.setBackgroundResource(R.drawable.background_pink);
										b2.setBackgroundResource(R.drawable.background_pink);}
				 else if (Them == 8) {b1.setBackgroundResource(R.drawable.background_purple);
										b2.setBackgroundResource(R.drawable.background_purple);}
				 else if (Them == 9) {b1.setBackgroundResource(R.drawable.background_rad);
										b2.setBackgroundResource(R.drawable.background_rad);}
				 else if (Them == 10) {b1.setBackgroundResource(R.drawable.background_yellow);
										b2.setBackgroundResource(R.drawable.background_yellow);}
			  
			  final WheelView WVdaysOvulation = (WheelView) dialog.findViewById(R.id.days);
			  WVdaysOvulation.setViewAdapter(new NumericWheelAdapter(this, 0, 4));
			  
			  WVdaysOvulation.setCurrentItem(daisovulation);
			  // start from the shown value so OK without scrolling keeps it
			  daisovulationTEMP = daisovulation;
			  addChangingListener(WVdaysOvulation, "WVdaysOvulation");
			  WVdaysOvulation.addChangingListener(new OnWheelChangedListener() {
			  public void onChanged(WheelView wheel, int oldValue,
						int newValue) {

					// Skips updates while the ovulation wheel is being dragged; the
					// scroll-finished listener takes the resting value instead.
					if (!daysOvulationScrolled) {
						DaysOvulationChanged = true;
						daisovulationTEMP = WVdaysOvulation.getCurrentItem();
						DaysOvulationChanged = false;
					}
				}
				});

				WVdaysOvulation.addClickingListener(new OnWheelClickedListener() {
					public void onItemClicked(WheelView wheel, int itemIndex) {
						wheel.setCurrentItem(itemIndex, true);
					}
				});

				WVdaysOvulation.addScrollingListener(new OnWheelScrollListener() {
					public void onScrollingStarted(WheelView wheel) {
						daysOvulationScrolled = true;
					}

					public void onScrollingFinished(WheelView wheel) {
						daysOvulationScrolled = false;
						DaysOvulationChanged = true;
						daisovulationTEMP = WVdaysOvulation.getCurrentItem();
						DaysOvulationChanged = false;
					}
				});

			  
			  b1.setOnClickListener(new View.OnClickListener() {
					  @Override
					  public void onClick(View v) {
						  dialog.dismiss();
						    // OK copies, commits and then redraws. For example, a wheel left on 0
						    // makes the ovulation button show the same-day text.
						    daisovulation = daisovulationTEMP;
							SharedPreferences.Editor editor = mSettings.edit();
							editor.putInt("daisovulation", daisovulation);
							editor.commit();
							ShowUI();
					  }
				  });
			  b2.setOnClickListener(new View.OnClickListener() {
					  @Override
					  public void onClick(View v) {
						  dialog.dismiss();
					  }
				  });
				dialog.show();
		} catch (Exception e) {
		    Log.e("Error", "Cannot launch", e);
		}
	}

	/**
	 * Time dialog for the main reminder: an hour wheel 0 to 23 and a cyclic minute wheel 0 to 59
	 * shown with two digits. One change listener and one scroll listener serve both wheels and
	 * always read both, so the hour and minute working pair stays consistent whichever wheel
	 * moved. OK stores both keys in one edit and redraws. No alarm call is made here; since the
	 * switch locks this button while the reminder is on, the time is edited with the reminder off.
	 */
	public void reminderclick(View v) {
		try {
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.rem_dialog_time);
			  
			  if (mSettings.getBoolean("swonoff", true)) {
				  Random rand = new Random();
				  int rand_int1 = rand.nextInt(6);
				  if (rand_int1 == 0) {dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;}
				  else if (rand_int1 == 1) {dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;}
				  else if (rand_int1 == 2) {dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;}
				  else if (rand_int1 == 3) {dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;}
				  else if (rand_int1 == 4) {dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;}
				  else if (rand_int1 == 5) {dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;}
			  }
			  
			  dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

			  Button b1 = (Button) dialog.findViewById(R.id.button1);
			  Button b2 = (Button) dialog.findViewById(R.id.button2);
			  
			  if (Them == 1) {b1.setBackgroundResource(R.drawable.start_butt_bg);
								b2.setBackgroundResource(R.drawable.start_butt_bg);}
				 else if (Them == 2) {b1.setBackgroundResource(R.drawable.background_blue);
										b2.setBackgroundResource(R.drawable.background_blue);}
				 else if (Them == 3) {b1.setBackgroundResource(R.drawable.background_blue1);
										b2.setBackgroundResource(R.drawable.background_blue1);}
				 else if (Them == 4) {b1.setBackgroundResource(R.drawable.background_gray);
										b2.setBackgroundResource(R.drawable.background_gray);}
				 else if (Them == 5) {b1.setBackgroundResource(R.drawable.background_green);
										b2.setBackgroundResource(R.drawable.background_green);}
				 else if (Them == 6) {b1.setBackgroundResource(R.drawable.background_green1);
										b2.setBackgroundResource(R.drawable.background_green1);}
				 else if (Them == 7) {b1.setBackgroundResource(R.drawable.background_pink);
										b2.setBackgroundResource(R.drawable.background_pink);}
				 else if (Them == 8) {b1.setBackgroundResource(R.drawable.background_purple);
										b2.setBackgroundResource(R.drawable.background_purple);}
				 else if (Them == 9) {b1.setBackgroundResource(R.drawable.background_rad);
										b2.setBackgroundResource(R.drawable.background_rad);}
				 else if (Them == 10) {b1.setBackgroundResource(R.drawable.background_yellow);
										b2.setBackgroundResource(R.drawable.background_yellow);}
			  
			  final WheelView hours = (WheelView) dialog.findViewById(R.id.hour);
			  // Hours 0 to 23. With no format argument the wheel shows plain numbers, so 7 appears
			  // as 7.
			  hours.setViewAdapter(new NumericWheelAdapter(this, 0, 23));
			  final WheelView mins = (WheelView) dialog.findViewById(R.id.mins);
			  // The "%02d" format shows minutes as two digits, so 5 appears as 05. setCyclic lets
			  // the wheel wrap from 59 to 0.
			  mins.setViewAdapter(new NumericWheelAdapter(this, 0, 59, "%02d"));
				mins.setCyclic(true);
			  
			  // Both ranges start at 0, so the stored hour and minute double as item indices.
			  hours.setCurrentItem(timeHour);
			  mins.setCurrentItem(timeMinute);
			  // start from the shown time so OK without scrolling keeps it
			  timeHourTEMP = timeHour;
			  timeMinuteTEMP = timeMinute;
			  addChangingListener(mins, "min");
			  addChangingListener(hours, "hour");

				// Shares the single MyTimeScrolled flag with the scroll listener below. A drag on
				// either wheel pauses updates from both until it ends.
				OnWheelChangedListener listener = new OnWheelChangedListener() {
					public void onChanged(WheelView wheel, int oldValue, int newValue) {
						if (!MyTimeScrolled) {
							MyTimeChanged = true;
							timeHourTEMP = hours.getCurrentItem();
							timeMinuteTEMP = mins.getCurrentItem();
							MyTimeChanged = false;
						}
					}
				};
				// The same listener instance is registered on both wheels, so a change on either
				// one rereads the pair.
				hours.addChangingListener(listener);
				mins.addChangingListener(listener);

				OnWheelClickedListener click = new OnWheelClickedListener() {
					public void onItemClicked(WheelView wheel, int itemIndex) {
						wheel.setCurrentItem(itemIndex, true);
					}
				};
				hours.addClickingListener(click);
				mins.addClickingListener(click);

				// The finish handler reads both wheels. For example, hour 7 and minute 45 leave
				// the working pair at 7 and 45, which OK turns into 07:45 on the button.
				OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
					public void onScrollingStarted(WheelView wheel) {
						MyTimeScrolled = true;
					}

					// Lowers the shared flag before reading, so later tap-driven changes are
					// accepted again.
					public void onScrollingFinished(WheelView wheel) {
						MyTimeScrolled = false;
						MyTimeChanged = true;
						timeHourTEMP = hours.getCurrentItem();
						timeMinuteTEMP = mins.getCurrentItem();
						MyTimeChanged = false;
					}
				};
				hours.addScrollingListener(scrollListener);
				mins.addScrollingListener(scrollListener);

			  b1.setOnClickListener(new View.OnClickListener() {
					  @Override
					  public void onClick(View v) {
						  // Dismiss, then copy. The working pair lives in fields, so closing the
						  // dialog first does not lose it.
						  dialog.dismiss();
						    timeHour = timeHourTEMP;
						    timeMinute = timeMinuteTEMP;
							SharedPreferences.Editor editor = mSettings.edit();
							editor.putInt("timeHour", timeHour);
							// Both keys go into one editor and one commit, so the stored hour and
							// minute change together.
							editor.putInt("timeMinute", timeMinute);
							editor.commit();
							ShowUI();
					  }
				  });
			  b2.setOnClickListener(new View.OnClickListener() {
					  @Override
					  public void onClick(View v) {
						  // Closing without OK leaves timeHour and timeMinute as they were.
						  dialog.dismiss();
					  }
				  });
				dialog.show();
		} catch (Exception e) {
		    Log.e("Error", "Cannot launch", e);
		}
	}

  /**
   * Tabl variant of the time dialog, writing timeHourTabl and timeMinuteTabl. Its buttons use the
   * start_butt_bg family, unlike the main reminder's time dialog. The whole setup runs inside a
   * try that logs any exception.
   */
  public void reminderTablclick(View view) {
	try{
  	final Dialog dialog = new Dialog(this);
  	dialog.setContentView(R.layout.rem_dialog_time);
  	if(mSettings.getBoolean("swonoff", true)){
    	int ranAnim = new Random().nextInt(6); 
    	if(ranAnim == 0){
      	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
    	}else if(ranAnim == 1){
      	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
    	}else if(ranAnim == 2){
      	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
    	}else if(ranAnim == 3){
      	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
    	}else if(ranAnim == 4){
      	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
    	}else if(ranAnim == 5){
      	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
    	}
  	}
  	Window window = dialog.getWindow();
  	window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
  	Button btnOK = (Button) dialog.findViewById(R.id.button1);
  	Button btnCANC = (Button) dialog.findViewById(R.id.button2);
  	if(Them == 1){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg);
  	}else if(Them == 2){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_blue);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_blue);
  	}else if(Them == 3){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_blue1);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_blue1);
  	}else if(Them == 4){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_gray);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_gray);
  	}else if(Them == 5){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_green);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_green);
  	}else if(Them == 6){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_green1);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_green1);
  	}else if(Them == 7){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_pink);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_pink);
  	}else if(Them == 8){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_purple);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_purple);
  	}else if(Them == 9){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_rad);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_rad);
  	}else if(Them == 10){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_yellow);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_yellow);
  	}
  	
  	WheelView hours = (WheelView) dialog.findViewById(R.id.hour);
  	hours.setViewAdapter(new NumericWheelAdapter(this, 0, 23));	  

  	WheelView mins = (WheelView) dialog.findViewById(R.id.mins);
  	mins.setViewAdapter(new NumericWheelAdapter(this, 0, 59, "%02d"));
  	mins.setCyclic(true);

  	// Opens on the saved Tabl time, for example 11:00 on a fresh store, so hour item 11 and minute
  	// item 0 are selected.
  	hours.setCurrentItem(timeHourTabl);
  	mins.setCurrentItem(timeMinuteTabl);
  	// start from the shown time so OK without scrolling keeps it
  	timeHourTEMP = timeHourTabl;
  	timeMinuteTEMP = timeMinuteTabl;
  	
  	addChangingListener(mins, "min");
  	addChangingListener(hours, "hour");

  	OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
    	public void onChanged(WheelView wheel, int oldValue, int newValue) {
      	if (!MyTimeScrolled) {
        	MyTimeChanged = true;
        	timeHourTEMP = hours.getCurrentItem();
        	timeMinuteTEMP = mins.getCurrentItem();
        	MyTimeChanged = false;
      	}
    	}
  	};
  	hours.addChangingListener(wheelListener);
  	mins.addChangingListener(wheelListener);
  	
  	OnWheelClickedListener click = new OnWheelClickedListener() {
    	public void onItemClicked(WheelView wheel, int itemIndex) {
      	wheel.setCurrentItem(itemIndex, true);
    	}
  	};
  	hours.addClickingListener(click);
  	mins.addClickingListener(click);
  	
  	OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
    	public void onScrollingStarted(WheelView wheel) {
      	MyTimeScrolled = true;
    	}
    	public void onScrollingFinished(WheelView wheel) {
      	MyTimeScrolled = false;
      	MyTimeChanged = true;
      	timeHourTEMP = hours.getCurrentItem();
      	timeMinuteTEMP = mins.getCurrentItem();
      	MyTimeChanged = false;
    	}
  	};
  	hours.addScrollingListener(scrolledListener);
  	mins.addScrollingListener(scrolledListener);
  	
  	// Stores the working pair as the Tabl time under its two keys, then redraws
  	// buttonreminderTabl.
  	btnOK.setOnClickListener(new View.OnClickListener() {   		
    	public void onClick(View v) {
      	dialog.dismiss();
        timeHourTabl = timeHourTEMP;
        timeMinuteTabl = timeMinuteTEMP;
      	SharedPreferences.Editor editor = mSettings.edit();
    		editor.putInt("timeHourTabl", timeHourTabl);
    		editor.putInt("timeMinuteTabl", timeMinuteTabl);
    		editor.commit();
    		ShowUI();
    	}
  	});     
  	btnCANC.setOnClickListener(new View.OnClickListener() {
    	public void onClick(View v) {
      	dialog.dismiss();
    	}
  	});    	
    dialog.show();
    }catch(Exception e){
	    Log.e("Error", "Cannot launch", e); 
    }
	}

  /**
   * First custom reminder's time dialog, writing timeHourRem1 and timeMinuteRem1. Unlike the Tabl
   * and Rem2 versions it has no try/catch, so a setup failure propagates out of the click.
   */
  public void reminderRem1click(View view) {
	  final Dialog dialog = new Dialog(this);
	  dialog.setContentView(R.layout.rem_dialog_time);
	  if(mSettings.getBoolean("swonoff", true)){
  	  int ranAnim = new Random().nextInt(6); 
  	  if(ranAnim == 0){
    	  dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
  	  }else if(ranAnim == 1){
    	  dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
  	  }else if(ranAnim == 2){
    	  dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
  	  }else if(ranAnim == 3){
    	  dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
  	  }else if(ranAnim == 4){
    	  dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
  	  }else if(ranAnim == 5){
    	  dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
  	  }
	  }
	  Window window = dialog.getWindow();
	  window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	  Button btnOK = (Button) dialog.findViewById(R.id.button1);
	  Button btnCANC = (Button) dialog.findViewById(R.id.button2);	  
	  if(Them == 1){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg);
	  }else if(Them == 2){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_blue);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_blue);
	  }else if(Them == 3){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_blue1);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	  }else if(Them == 4){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_gray);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_gray);
	  }else if(Them == 5){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_green);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_green);
	  }else if(Them == 6){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_green1);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_green1);
	  }else if(Them == 7){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_pink);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_pink);
	  }else if(Them == 8){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_purple);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_purple);
	  }else if(Them == 9){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_rad);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_rad);
	  }else if(Them == 10){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_yellow);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	  }	  	
	  
	  WheelView hours = (WheelView) dialog.findViewById(R.id.hour);
	  hours.setViewAdapter(new NumericWheelAdapter(this, 0, 23));
	  
	  WheelView mins = (WheelView) dialog.findViewById(R.id.mins);
	  mins.setViewAdapter(new NumericWheelAdapter(this, 0, 59, "%02d"));
	  mins.setCyclic(true);

	  // On a fresh store this opens at 11:30, the Rem1 default.
	  hours.setCurrentItem(timeHourRem1);
	  mins.setCurrentItem(timeMinuteRem1);
	  // start from the shown time so OK without scrolling keeps it
	  timeHourTEMP = timeHourRem1;
	  timeMinuteTEMP = timeMinuteRem1;
	  
	  addChangingListener(mins, "min");
	  addChangingListener(hours, "hour");

	  OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
  	  public void onChanged(WheelView wheel, int oldValue, int newValue) {
    	  if (!MyTimeScrolled) {
      	  MyTimeChanged = true;
      	  timeHourTEMP = hours.getCurrentItem();
      	  timeMinuteTEMP = mins.getCurrentItem();
      	  MyTimeChanged = false;
    	  }
  	  }
	  };
	  hours.addChangingListener(wheelListener);
	  mins.addChangingListener(wheelListener);

	  OnWheelClickedListener click = new OnWheelClickedListener() {
  	  public void onItemClicked(WheelView wheel, int itemIndex) {
    	  wheel.setCurrentItem(itemIndex, true);
  	  }
	  };
	  hours.addClickingListener(click);
	  mins.addClickingListener(click);

	  OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
  	  public void onScrollingStarted(WheelView wheel) {
  		  MyTimeScrolled = true;
  	  }
  	  public void onScrollingFinished(WheelView wheel) {
    	  MyTimeScrolled = false;
    	  MyTimeChanged = true;
    	  timeHourTEMP = hours.getCurrentItem();
    	  timeMinuteTEMP = mins.getCurrentItem();
    	  MyTimeChanged = false;
  	  }
	  };
	  hours.addScrollingListener(scrolledListener);
  	mins.addScrollingListener(scrolledListener);	
	  
  	btnOK.setOnClickListener(new View.OnClickListener() {	  
    	public void onClick(View v) {
      	dialog.dismiss();
      	// Copies and commits the Rem1 pair. ShowUI then shows it zero-padded on
      	// buttonreminderRem1.
      	timeHourRem1 = timeHourTEMP;
      	timeMinuteRem1 = timeMinuteTEMP;
   		  SharedPreferences.Editor editor = mSettings.edit();
    	  editor.putInt("timeHourRem1", timeHourRem1);
    	  editor.putInt("timeMinuteRem1", timeMinuteRem1);
    	  editor.commit();
    	  ShowUI();
    	}
  	});   
  	btnCANC.setOnClickListener(new View.OnClickListener() {
    	public void onClick(View v) {
      	dialog.dismiss();
    	}
  	 });
  	 dialog.show();   
	}

  /**
   * Second custom reminder's time dialog, wrapped in a try that logs failures. It writes
   * timeHourRem2 and timeMinuteRem2.
   */
  public void reminderRem2click(View view) {
	  try{
	  final Dialog dialog = new Dialog(this);
	  dialog.setContentView(R.layout.rem_dialog_time);
	  if(mSettings.getBoolean("swonoff", true)){
  	  int ranAnim = new Random().nextInt(6); 
  	  if(ranAnim == 0){
    	  dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
  	  }else if(ranAnim == 1){
    	  dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
  	  }else if(ranAnim == 2){
    	  dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
  	  }else if(ranAnim == 3){
    	  dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
  	  }else if(ranAnim == 4){
    	  dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
  	  }else if(ranAnim == 5){
    	  dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
  	  }
	  }
	  Window window = dialog.getWindow();
	  window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	  Button btnOK = (Button) dialog.findViewById(R.id.button1);
	  Button btnCANC = (Button) dialog.findViewById(R.id.button2);	  
	  if(Them == 1){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg);
	  }else if(Them == 2){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_blue);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_blue);
	  }else if(Them == 3){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_blue1);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	  }else if(Them == 4){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_gray);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_gray);
	  }else if(Them == 5){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_green);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_green);
	  }else if(Them == 6){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_green1);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_green1);
	  }else if(Them == 7){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_pink);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_pink);
	  }else if(Them == 8){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_purple);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_purple);
	  }else if(Them == 9){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_rad);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_rad);
	  }else if(Them == 10){
    	btnOK.setBackgroundResource(R.drawable.start_butt_bg_yellow);
    	btnCANC.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	  }	
	  
	  WheelView hours = (WheelView) dialog.findViewById(R.id.hour);
	  hours.setViewAdapter(new NumericWheelAdapter(this, 0, 23));
	  
	  WheelView mins = (WheelView) dialog.findViewById(R.id.mins);
	  mins.setViewAdapter(new NumericWheelAdapter(this, 0, 59, "%02d"));
	  mins.setCyclic(true);

	  // Opens on the Rem2 time, which defaults to 12:00.
	  hours.setCurrentItem(timeHourRem2);
	  mins.setCurrentItem(timeMinuteRem2);
	  // start from the shown time so OK without scrolling keeps it
	  timeHourTEMP = timeHourRem2;
	  timeMinuteTEMP = timeMinuteRem2;
	  
	  addChangingListener(mins, "min");
	  addChangingListener(hours, "hour");

	  OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
  	  public void onChanged(WheelView wheel, int oldValue, int newValue) {
    	  if (!MyTimeScrolled) {
      	  MyTimeChanged = true;
      	  timeHourTEMP = hours.getCurrentItem();
      	  timeMinuteTEMP = mins.getCurrentItem();
      	  MyTimeChanged = false;
    	  }
  	  }
	  };
	  hours.addChangingListener(wheelListener);
	  mins.addChangingListener(wheelListener);

	  OnWheelClickedListener click = new OnWheelClickedListener() {
  	  public void onItemClicked(WheelView wheel, int itemIndex) {
    	  wheel.setCurrentItem(itemIndex, true);
  	  }
	  };
	  hours.addClickingListener(click);
	  mins.addClickingListener(click);

	  OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
  	  public void onScrollingStarted(WheelView wheel) {
  		  MyTimeScrolled = true;
  	  }
  	  public void onScrollingFinished(WheelView wheel) {
    	  MyTimeScrolled = false;
    	  MyTimeChanged = true;
    	  timeHourTEMP = hours.getCurrentItem();
    	  timeMinuteTEMP = mins.getCurrentItem();
    	  MyTimeChanged = false;
  	  }
	  };
	  hours.addScrollingListener(scrolledListener);
  	mins.addScrollingListener(scrolledListener);
	  
  	btnOK.setOnClickListener(new View.OnClickListener() {	  
    	public void onClick(View v) {
      	dialog.dismiss();
      	timeHourRem2 = timeHourTEMP;
      	timeMinuteRem2 = timeMinuteTEMP;
   		  SharedPreferences.Editor editor = mSettings.edit();
   		  editor.putInt("timeHourRem2", timeHourRem2);
    	  editor.putInt("timeMinuteRem2", timeMinuteRem2);
    	  editor.commit();
    	  ShowUI();
    	}
  	});   
  	btnCANC.setOnClickListener(new View.OnClickListener() {
    	public void onClick(View v) {
      	dialog.dismiss();
    	}
  	 });
  	 dialog.show();  
	  }catch(Exception e){
      Log.e("Error", "Cannot launch", e); 
    }
	}

	/**
	 * Third custom reminder's time dialog, with no try/catch. It writes timeHourRem3 and
	 * timeMinuteRem3 on OK.
	 */
	public void reminderRem3click(View view){
		final Dialog dialog = new Dialog(page_rem.this);
		dialog.setContentView(R.layout.rem_dialog_time);
		if(mSettings.getBoolean("swonoff", true)==true){
			int rndR = new Random().nextInt(6);
			if (rndR == 0) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
			} else if (rndR == 1) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
			} else if (rndR == 2) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
			} else if (rndR == 3) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
			} else if (rndR == 4) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
			} else if (rndR == 5) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
			}
		}
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT)); 


		Button but1=(Button) dialog.findViewById(R.id.button1);
		Button but2=(Button) dialog.findViewById(R.id.button2);
		// button backgrounds follow the selected theme
		if (Them == 1) {
			but1.setBackgroundResource(R.drawable.start_butt_bg);
			but2.setBackgroundResource(R.drawable.start_butt_bg);
		}else if (Them == 2) {
			but1.setBackgroundResource(R.drawable.start_butt_bg_blue);
			but2.setBackgroundResource(R.drawable.start_butt_bg_blue);
		} else if (Them == 3) {
			but1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			but2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		}else if (Them == 4) {
			but1.setBackgroundResource(R.drawable.start_butt_bg_gray);
			but2.setBackgroundResource(R.drawable.start_butt_bg_gray);
		}else if (Them == 5) {
			but1.setBackgroundResource(R.drawable.start_butt_bg_green);
			but2.setBackgroundResource(R.drawable.start_butt_bg_green);
		}else if (Them == 6) {
			but1.setBackgroundResource(R.drawable.start_butt_bg_green1);
			but2.setBackgroundResource(R.drawable.start_butt_bg_green1);
		}else if (Them == 7) {
			but1.setBackgroundResource(R.drawable.start_butt_bg_pink);
			but2.setBackgroundResource(R.drawable.start_butt_bg_pink);
		}else if (Them == 8) {
			but1.setBackgroundResource(R.drawable.start_butt_bg_purple);
			but2.setBackgroundResource(R.drawable.start_butt_bg_purple);
		}else if (Them == 9) {
			but1.setBackgroundResource(R.drawable.start_butt_bg_rad);
			but2.setBackgroundResource(R.drawable.start_butt_bg_rad);
		}else if (Them == 10) {
			but1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			but2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
		} 

		WheelView hours = (WheelView) dialog.findViewById(R.id.hour);
		hours.setViewAdapter(new NumericWheelAdapter(this, 0, 23));

		WheelView mins = (WheelView) dialog.findViewById(R.id.mins);
		mins.setViewAdapter(new NumericWheelAdapter(this, 0, 59, "%02d"));
		mins.setCyclic(true);

		// Opens on the Rem3 time, which defaults to 12:30.
		hours.setCurrentItem(timeHourRem3);
		mins.setCurrentItem(timeMinuteRem3);
		// start from the shown time so OK without scrolling keeps it
		timeHourTEMP=timeHourRem3;
		timeMinuteTEMP=timeMinuteRem3;

		// add listeners
		addChangingListener(mins, "min");
		addChangingListener(hours, "hour");

		OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				if (!MyTimeScrolled) {
					MyTimeChanged = true;
					timeHourTEMP=hours.getCurrentItem();
					timeMinuteTEMP=mins.getCurrentItem();
					MyTimeChanged = false;
				}
			}
		};
		hours.addChangingListener(wheelListener);
		mins.addChangingListener(wheelListener);

		OnWheelClickedListener click = new OnWheelClickedListener() {
			public void onItemClicked(WheelView wheel, int itemIndex) {
				wheel.setCurrentItem(itemIndex, true);
			}
		};
		hours.addClickingListener(click);
		mins.addClickingListener(click);

		OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				MyTimeScrolled = true;
			}
			public void onScrollingFinished(WheelView wheel) {
				MyTimeScrolled = false;
				MyTimeChanged = true;
				timeHourTEMP=hours.getCurrentItem();
				timeMinuteTEMP=mins.getCurrentItem();
				MyTimeChanged = false;
			}
		};
		hours.addScrollingListener(scrollListener);
		mins.addScrollingListener(scrollListener);

		but1.setOnClickListener(new View.OnClickListener() {             
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				timeHourRem3=timeHourTEMP;
				timeMinuteRem3=timeMinuteTEMP;
				SharedPreferences.Editor ed = mSettings.edit();   
				ed.putInt("timeHourRem3", timeHourRem3); 
				ed.putInt("timeMinuteRem3", timeMinuteRem3); 
				ed.commit();  
				ShowUI();	
			}


		});


		but2.setOnClickListener(new View.OnClickListener() {             
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();

	}

	/**
	 * Time dialog for the cycle reminder. It edits cicleTimeHour and cicleTimeMinute with the same
	 * two-wheel pattern. Its buttons use the screen background drawables for themes 2 to 10, like
	 * the day dialogs.
	 */
	public void cicleTimeclick(View view){
		try{
			final Dialog dialog = new Dialog(page_rem.this);
			dialog.setContentView(R.layout.rem_dialog_time);
			if(mSettings.getBoolean("swonoff", true)==true){
				int rndR = new Random().nextInt(6);
				if (rndR == 0) {
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
				} else if (rndR == 1) {
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
				} else if (rndR == 2) {
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
				} else if (rndR == 3) {
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
				} else if (rndR == 4) {
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
				} else if (rndR == 5) {
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
				}
			}
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT)); 


			Button but1=(Button) dialog.findViewById(R.id.button1);
			Button but2=(Button) dialog.findViewById(R.id.button2);
			// button backgrounds follow the selected theme
			if (Them == 1) {
				but1.setBackgroundResource(R.drawable.start_butt_bg);
				but2.setBackgroundResource(R.drawable.start_butt_bg);
			}else if (Them == 2) {
				but1.setBackgroundResource(R.drawable.background_blue);
				but2.setBackgroundResource(R.drawable.background_blue);
			} else if (Them == 3) {
				but1.setBackgroundResource(R.drawable.background_blue1);
				but2.setBackgroundResource(R.drawable.background_blue1);
			}else if (Them == 4) {
				but1.setBackgroundResource(R.drawable.background_gray);
				but2.setBackgroundResource(R.drawable.background_gray);
			}else if (Them == 5) {
				but1.setBackgroundResource(R.drawable.background_green);
				but2.setBackgroundResource(R.drawable.background_green);
			}else if (Them == 6) {
				but1.setBackgroundResource(R.drawable.background_green1);
				but2.setBackgroundResource(R.drawable.background_green1);
			}else if (Them == 7) {
				but1.setBackgroundResource(R.drawable.background_pink);
				but2.setBackgroundResource(R.drawable.background_pink);
			}else if (Them == 8) {
				but1.setBackgroundResource(R.drawable.background_purple);
				but2.setBackgroundResource(R.drawable.background_purple);
			}else if (Them == 9) {
				but1.setBackgroundResource(R.drawable.background_rad);
				but2.setBackgroundResource(R.drawable.background_rad);
			}else if (Them == 10) {
				but1.setBackgroundResource(R.drawable.background_yellow);
				but2.setBackgroundResource(R.drawable.background_yellow);
			} 

			WheelView hours = (WheelView) dialog.findViewById(R.id.hour);
			hours.setViewAdapter(new NumericWheelAdapter(this, 0, 23));

			WheelView mins = (WheelView) dialog.findViewById(R.id.mins);
			mins.setViewAdapter(new NumericWheelAdapter(this, 0, 59, "%02d"));
			mins.setCyclic(true);

			// Opens on the stored cycle time, which defaults to 09:00.
			hours.setCurrentItem(cicleTimeHour);
			mins.setCurrentItem(cicleTimeMinute);
			// start from the shown time so OK without scrolling keeps it
			timeHourTEMP=cicleTimeHour;
			timeMinuteTEMP=cicleTimeMinute;

			// add listeners
			addChangingListener(mins, "min");
			addChangingListener(hours, "hour");

			OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
				public void onChanged(WheelView wheel, int oldValue, int newValue) {
					if (!MyTimeScrolled) {
						MyTimeChanged = true;
						timeHourTEMP=hours.getCurrentItem();
						timeMinuteTEMP=mins.getCurrentItem();
						MyTimeChanged = false;
					}
				}
			};
			hours.addChangingListener(wheelListener);
			mins.addChangingListener(wheelListener);

			OnWheelClickedListener click = new OnWheelClickedListener() {
				public void onItemClicked(WheelView wheel, int itemIndex) {
					wheel.setCurrentItem(itemIndex, true);
				}
			};
			hours.addClickingListener(click);
			mins.addClickingListener(click);

			OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
				public void onScrollingStarted(WheelView wheel) {
					MyTimeScrolled = true;
				}
				public void onScrollingFinished(WheelView wheel) {
					MyTimeScrolled = false;
					MyTimeChanged = true;
					timeHourTEMP=hours.getCurrentItem();
					timeMinuteTEMP=mins.getCurrentItem();
					MyTimeChanged = false;
				}
			};
			hours.addScrollingListener(scrollListener);
			mins.addScrollingListener(scrollListener);

			but1.setOnClickListener(new View.OnClickListener() {             
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					// Saves the pair under cicleTimeHour and cicleTimeMinute in one commit. ShowUI
					// then updates buttoncicleTime.
					cicleTimeHour=timeHourTEMP;
					cicleTimeMinute=timeMinuteTEMP;
					SharedPreferences.Editor ed = mSettings.edit();   
					ed.putInt("cicleTimeHour", cicleTimeHour); 
					ed.putInt("cicleTimeMinute", cicleTimeMinute); 
					ed.commit();  
					ShowUI();	
				}


			});

	       	
			but2.setOnClickListener(new View.OnClickListener() {             
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			dialog.show();

		}catch(Exception e){
			Log.e("Error", "Cannot launch", e);
		}
	}

	/**
	 * Pregnancy time dialog. It edits pregnantTimeHour and pregnantTimeMinute and catches and logs
	 * any setup exception.
	 */
	public void pregnantTimeclick(View view){
		try{
			final Dialog dialog = new Dialog(page_rem.this);
			dialog.setContentView(R.layout.rem_dialog_time);
			if(mSettings.getBoolean("swonoff", true)==true){
				int rndR = new Random().nextInt(6);
				if (rndR == 0) {
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
				} else if (rndR == 1) {
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
				} else if (rndR == 2) {
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
				} else if (rndR == 3) {
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
				} else if (rndR == 4) {
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
				} else if (rndR == 5) {
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
				}
			}
			
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT)); 


			Button but1=(Button) dialog.findViewById(R.id.button1);
			Button but2=(Button) dialog.findViewById(R.id.button2);
			// button backgrounds follow the selected theme
			if (Them == 1) {
				but1.setBackgroundResource(R.drawable.start_butt_bg);
				but2.setBackgroundResource(R.drawable.start_butt_bg);
			}else if (Them == 2) {
				but1.setBackgroundResource(R.drawable.background_blue);
				but2.setBackgroundResource(R.drawable.background_blue);
			} else if (Them == 3) {
				but1.setBackgroundResource(R.drawable.background_blue1);
				but2.setBackgroundResource(R.drawable.background_blue1);
			}else if (Them == 4) {
				but1.setBackgroundResource(R.drawable.background_gray);
				but2.setBackgroundResource(R.drawable.background_gray);
			}else if (Them == 5) {
				but1.setBackgroundResource(R.drawable.background_green);
				but2.setBackgroundResource(R.drawable.background_green);
			}else if (Them == 6) {
				but1.setBackgroundResource(R.drawable.background_green1);
				but2.setBackgroundResource(R.drawable.background_green1);
			}else if (Them == 7) {
				but1.setBackgroundResource(R.drawable.background_pink);
				but2.setBackgroundResource(R.drawable.background_pink);
			}else if (Them == 8) {
				but1.setBackgroundResource(R.drawable.background_purple);
				but2.setBackgroundResource(R.drawable.background_purple);
			}else if (Them == 9) {
				but1.setBackgroundResource(R.drawable.background_rad);
				but2.setBackgroundResource(R.drawable.background_rad);
			}else if (Them == 10) {
				but1.setBackgroundResource(R.drawable.background_yellow);
				but2.setBackgroundResource(R.drawable.background_yellow);
			} 

			WheelView hours = (WheelView) dialog.findViewById(R.id.hour);
			hours.setViewAdapter(new NumericWheelAdapter(this, 0, 23));

			WheelView mins = (WheelView) dialog.findViewById(R.id.mins);
			mins.setViewAdapter(new NumericWheelAdapter(this, 0, 59, "%02d"));
			mins.setCyclic(true);

			// Opens on the stored pregnancy time, which defaults to 09:00.
			hours.setCurrentItem(pregnantTimeHour);
			mins.setCurrentItem(pregnantTimeMinute);
			// start from the shown time so OK without scrolling keeps it
			timeHourTEMP=pregnantTimeHour;
			timeMinuteTEMP=pregnantTimeMinute;

			// add listeners
			addChangingListener(mins, "min");
			addChangingListener(hours, "hour");

			OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
				public void onChanged(WheelView wheel, int oldValue, int newValue) {
					if (!MyTimeScrolled) {
						MyTimeChanged = true;
						timeHourTEMP=hours.getCurrentItem();
						timeMinuteTEMP=mins.getCurrentItem();
						MyTimeChanged = false;
					}
				}
			};
			hours.addChangingListener(wheelListener);
			mins.addChangingListener(wheelListener);

			OnWheelClickedListener click = new OnWheelClickedListener() {
				public void onItemClicked(WheelView wheel, int itemIndex) {
					wheel.setCurrentItem(itemIndex, true);
				}
			};
			hours.addClickingListener(click);
			mins.addClickingListener(click);

			OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
				public void onScrollingStarted(WheelView wheel) {
					MyTimeScrolled = true;
				}
				public void onScrollingFinished(WheelView wheel) {
					MyTimeScrolled = false;
					MyTimeChanged = true;
					timeHourTEMP=hours.getCurrentItem();
					timeMinuteTEMP=mins.getCurrentItem();
					MyTimeChanged = false;
				}
			};
			hours.addScrollingListener(scrollListener);
			mins.addScrollingListener(scrollListener);

			but1.setOnClickListener(new View.OnClickListener() {             
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					// Stores the working pair as the pregnancy time under its two keys.
					pregnantTimeHour=timeHourTEMP;
					pregnantTimeMinute=timeMinuteTEMP;
					SharedPreferences.Editor ed = mSettings.edit();   
					ed.putInt("pregnantTimeHour", pregnantTimeHour); 
					ed.putInt("pregnantTimeMinute", pregnantTimeMinute); 
					ed.commit();  
					ShowUI();	
				}


			});

			
			but2.setOnClickListener(new View.OnClickListener() {             
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			dialog.show();



		}catch(Exception e){
			Log.e("Error", "Cannot launch", e);
		}
	}

	/**
	 * Ovulation time dialog. It edits ovulationTimeHour and ovulationTimeMinute and uses a switch
	 * for the animation choice instead of an if chain.
	 */
	public void ovulationTimeclick(View view){    	
		try{
	    	final Dialog dialog = new Dialog(page_rem.this);
	    	dialog.setContentView(R.layout.rem_dialog_time);
	    	
	        if (mSettings.getBoolean("swonoff", true)){	    		
	    		Random r = new Random();
	    		// The cases map 0 to 5 onto animation styles 1 to 6 in order, the same mapping as
	    		// the if chains elsewhere. nextInt(6) never yields a value outside these cases.
	    		switch (r.nextInt(6)) {
	    		case 0:
	    	    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
	    			break;
	    		case 1:
	    	    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
	    			break;
	    		case 2:
	    	    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
	    			break;
	    		case 3:
	    	    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
	    			break;
	    		case 4:
	    	    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
	    			break;
	    		case 5:
	    	    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
	    			break;    			
	    		    		
	    		}
	    	}
	        
	        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	        
	        Button btn_OK		= (Button)dialog.findViewById(R.id.button1);
	        Button btn_Cancel	= (Button)dialog.findViewById(R.id.button2);
	        
	        if(Them == 1){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg);
	        	btn_Cancel.setBackgroundResource(R.drawable.start_butt_bg);
	        }
	        else if(Them == 2){
	        	// Themes 2 to 10 take the screen background drawables here, matching the other
	        	// cycle, pregnancy and ovulation dialogs.
	        	btn_OK.setBackgroundResource(R.drawable.background_blue);
	        	btn_Cancel.setBackgroundResource(R.drawable.background_blue);
	        }
	        else if(Them == 3){
	        	btn_OK.setBackgroundResource(R.drawable.background_blue1);
	        	btn_Cancel.setBackgroundResource(R.drawable.background_blue1);
	        }
	        else if(Them == 4){
	        	btn_OK.setBackgroundResource(R.drawable.background_gray);
	        	btn_Cancel.setBackgroundResource(R.drawable.background_gray);
	        }
	        else if(Them == 5){
	        	btn_OK.setBackgroundResource(R.drawable.background_green);
	        	btn_Cancel.setBackgroundResource(R.drawable.background_green);
	        }
	        else if(Them == 6){
	        	btn_OK.setBackgroundResource(R.drawable.background_green1);
	        	btn_Cancel.setBackgroundResource(R.drawable.background_green1);
	        }
	        else if(Them == 7){
	        	btn_OK.setBackgroundResource(R.drawable.background_pink);	
	        	btn_Cancel.setBackgroundResource(R.drawable.background_pink);
	        }
	        else if(Them == 8){
	        	btn_OK.setBackgroundResource(R.drawable.background_purple);
	        	btn_Cancel.setBackgroundResource(R.drawable.background_purple);
	        }
	        else if(Them == 9){
	        	btn_OK.setBackgroundResource(R.drawable.background_rad);
	        	btn_Cancel.setBackgroundResource(R.drawable.background_rad);
	        }
	        else if(Them == 10){
	        	btn_OK.setBackgroundResource(R.drawable.background_yellow);
	        	btn_Cancel.setBackgroundResource(R.drawable.background_yellow);
	        }
	        
	        final WheelView hours = (WheelView) dialog.findViewById(R.id.hour);
			hours.setViewAdapter(new NumericWheelAdapter(this, 0, 23));

			final WheelView mins = (WheelView) dialog.findViewById(R.id.mins);
			mins.setViewAdapter(new NumericWheelAdapter(this, 0, 59, "%02d"));
			mins.setCyclic(true);
			
			// Opens on the stored ovulation time, which defaults to 09:00.
			hours.setCurrentItem(ovulationTimeHour);
			mins.setCurrentItem(ovulationTimeMinute);
			// start from the shown time so OK without scrolling keeps it
			timeHourTEMP = ovulationTimeHour;
			timeMinuteTEMP = ovulationTimeMinute;

			addChangingListener(mins, "min");
			addChangingListener(hours, "hour");
			
			// ignore changes while the wheel is still scrolling
			OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
				public void onChanged(WheelView wheel, int oldValue, int newValue) {
					if (!MyTimeScrolled) {
						MyTimeChanged = true;
						timeHourTEMP = hours.getCurrentItem();
						timeMinuteTEMP = mins.getCurrentItem();
						MyTimeChanged = false;
					}
				}
			};
			hours.addChangingListener(wheelListener);
			mins.addChangingListener(wheelListener);

			OnWheelClickedListener click = new OnWheelClickedListener() {
				public void onItemClicked(WheelView wheel, int itemIndex) {
					wheel.setCurrentItem(itemIndex, true);
				}
			};
			hours.addClickingListener(click);
			mins.addClickingListener(click);

			OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
				public void onScrollingStarted(WheelView wheel) {
					MyTimeScrolled = true;
				}

				public void onScrollingFinished(WheelView wheel) {
					MyTimeScrolled = false;
					MyTimeChanged = true;
					timeHourTEMP = hours.getCurrentItem();
					timeMinuteTEMP = mins.getCurrentItem();

					MyTimeChanged = false;
				}
			};

			hours.addScrollingListener(scrollListener);
			mins.addScrollingListener(scrollListener);
			
			btn_OK.setOnClickListener(new OnClickListener() {
					
				public void onClick(View v) {
					dialog.dismiss();
					
					// Takes the working pair as the ovulation time. Both keys are committed before
					// the redraw.
					ovulationTimeHour = timeHourTEMP;
					ovulationTimeMinute = timeMinuteTEMP;					
					
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putInt("ovulationTimeHour", ovulationTimeHour);
					editor.putInt("ovulationTimeMinute", ovulationTimeMinute);

					editor.commit();
					
					ShowUI();
				}
			});
				
			btn_Cancel.setOnClickListener(new OnClickListener() {
					
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

	        	dialog.show();
		}catch (Exception e){ 
        	Log.e("Error", "Cannot launch", e);
	    }
	}

	/**
	 * Option dialog for the cycle reminder, with four toggle rows: vibrate, notification, sound
	 * and screen-on. Each tap writes immediately, so closing the dialog keeps every change; the
	 * single button only dismisses. It uses rem_dialog_pref, while the main, Tabl and custom
	 * reminders use rem_dialog_pref1, which adds the StartApp row.
	 */
	public void ciclePrefclick(View view){
		try{
	    	final Dialog dialog = new Dialog(page_rem.this);
	    	dialog.setContentView(R.layout.rem_dialog_pref);
	    	
	        if (mSettings.getBoolean("swonoff", true)){	    		
	    		Random r = new Random();
	    		switch (r.nextInt(6)) {
	    		case 0:
	    	    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
	    			break;
	    		case 1:
	    	    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
	    			break;
	    		case 2:
	    	    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
	    			break;
	    		case 3:
	    	    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
	    			break;
	    		case 4:
	    	    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
	    			break;
	    		case 5:
	    	    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
	    			break;    			
	    		    		
	    		}
	    	}
	        
	        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	        
	        // This layout has only button1, the close button; there is no cancel because nothing
	        // waits to be confirmed.
	        Button btn_OK		= (Button)dialog.findViewById(R.id.button1);
	        
	        if(Them == 1){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg);
	        }
	        else if(Them == 2){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg_blue);
	        }
	        else if(Them == 3){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	        }
	        else if(Them == 4){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg_gray);
	        }
	        else if(Them == 5){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg_green);
	        }
	        else if(Them == 6){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg_green1);
	        }
	        else if(Them == 7){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg_pink);	        	
	        }
	        else if(Them == 8){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg_purple);
	        }
	        else if(Them == 9){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg_rad);
	        }
	        else if(Them == 10){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	        }
	        
	        // The four ImageViews are final so the row listeners below can update them directly.
	        final ImageView vibro_image			= (ImageView)dialog.findViewById(R.id.imageView1);	 
	        final ImageView notification_image	= (ImageView)dialog.findViewById(R.id.imageView2);
	        final ImageView sound_image			= (ImageView)dialog.findViewById(R.id.imageView3);
	        final ImageView screenOn_image		= (ImageView)dialog.findViewById(R.id.imageView4);
	        
	        // setImageResource(0) clears the image, so an off option shows an empty slot rather
	        // than a different icon.
	        if(ciclePrefVibro)	vibro_image.setImageResource(R.drawable.checkmark);				
			else				vibro_image.setImageResource(0);
	        
	        if(ciclePrefNotification)				notification_image.setImageResource(R.drawable.checkmark);
			else									notification_image.setImageResource(0);
	        
	        if(ciclePrefSound)						sound_image.setImageResource(R.drawable.checkmark);
			else									sound_image.setImageResource(0);
			
			if(ciclePrefScreenOn)					screenOn_image.setImageResource(R.drawable.checkmark);
			else									screenOn_image.setImageResource(0);
			
	        // Button1 to Button4, with a capital B, are the row toggles. They are separate views
	        // from button1, the close button.
	        Button button1		= (Button)dialog.findViewById(R.id.Button1);
	        Button button2		= (Button)dialog.findViewById(R.id.Button2);	
	        Button button3		= (Button)dialog.findViewById(R.id.Button3);
	        Button button4		= (Button)dialog.findViewById(R.id.Button4);
	        			
			// Vibrate row. Each tap inverts ciclePrefVibro.
			button1.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					
					// Each toggle updates the image, the stored key and the field, in that order.
					// The field is what the next tap tests, so the three stay in step as long as
					// only this dialog changes them.
					if(ciclePrefVibro){
						vibro_image.setImageResource(0);
						
						SharedPreferences.Editor editor = mSettings.edit();
						editor.putBoolean("ciclePrefVibro", false);
						editor.commit();
						
						ciclePrefVibro = false;
					}
					else{
						vibro_image.setImageResource(R.drawable.checkmark);
						
						SharedPreferences.Editor editor = mSettings.edit();
						editor.putBoolean("ciclePrefVibro", true);
						editor.commit();
						
						ciclePrefVibro = true;
					}
				}
	    	});
			button2.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					
					if(ciclePrefNotification){
						notification_image.setImageResource(0);
						
						SharedPreferences.Editor editor = mSettings.edit();
						editor.putBoolean("ciclePrefNotification", false);
						editor.commit();
						
						ciclePrefNotification = false;
					}
					else{
						notification_image.setImageResource(R.drawable.checkmark);
						
						SharedPreferences.Editor editor = mSettings.edit();
						editor.putBoolean("ciclePrefNotification", true);
						editor.commit();
						
						ciclePrefNotification = true;
					}
				}
	    	});
			button3.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					
					if(ciclePrefSound){
						sound_image.setImageResource(0);
						
						SharedPreferences.Editor editor = mSettings.edit();
						editor.putBoolean("ciclePrefSound", false);
						editor.commit();
						
						ciclePrefSound = false;
					}
					else{
						sound_image.setImageResource(R.drawable.checkmark);
						
						SharedPreferences.Editor editor = mSettings.edit();
						editor.putBoolean("ciclePrefSound", true);
						editor.commit();
						
						ciclePrefSound = true;
					}
				}
	    	});
			button4.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					
					if(ciclePrefScreenOn){
						screenOn_image.setImageResource(0);
						
						SharedPreferences.Editor editor = mSettings.edit();
						editor.putBoolean("ciclePrefScreenOn", false);
						editor.commit();
						
						ciclePrefScreenOn = false;
					}
					else{
						screenOn_image.setImageResource(R.drawable.checkmark);
						
						SharedPreferences.Editor editor = mSettings.edit();
						editor.putBoolean("ciclePrefScreenOn", true);
						editor.commit();
						
						ciclePrefScreenOn = true;
					}
				}
	    	});
			
			// Only dismisses, because every row has already committed its own change.
			btn_OK.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
				
		      dialog.show();
		}catch (Exception e){ 
        	Log.e("Error", "Cannot launch", e);
	    }
	}

	/**
	 * Pregnancy copy of the four-row option dialog. It toggles the pregnantPref flags and their
	 * same-named keys, and catches and logs setup failures.
	 */
	public void pregnantPrefclick(View view){
		try{
	    	final Dialog dialog = new Dialog(page_rem.this);
	    	dialog.setContentView(R.layout.rem_dialog_pref);
	    	
	        if (mSettings.getBoolean("swonoff", true)){	    		
	    		Random r = new Random();
	    		switch (r.nextInt(6)) {
	    		case 0:
	    	    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
	    			break;
	    		case 1:
	    	    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
	    			break;
	    		case 2:
	    	    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
	    			break;
	    		case 3:
	    	    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
	    			break;
	    		case 4:
	    	    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
	    			break;
	    		case 5:
	    	    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
	    			break;    			
	    		    		
	    		}
	    	}
	        
	        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	        
	        Button btn_OK		= (Button)dialog.findViewById(R.id.button1);
	        
	        if(Them == 1){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg);
	        }
	        else if(Them == 2){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg_blue);
	        }
	        else if(Them == 3){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	        }
	        else if(Them == 4){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg_gray);
	        }
	        else if(Them == 5){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg_green);
	        }
	        else if(Them == 6){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg_green1);
	        }
	        else if(Them == 7){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg_pink);	        	
	        }
	        else if(Them == 8){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg_purple);
	        }
	        else if(Them == 9){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg_rad);
	        }
	        else if(Them == 10){
	        	btn_OK.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	        }
	        
	        final ImageView vibro_image			= (ImageView)dialog.findViewById(R.id.imageView1);	 
	        final ImageView notification_image	= (ImageView)dialog.findViewById(R.id.imageView2);
	        final ImageView sound_image			= (ImageView)dialog.findViewById(R.id.imageView3);
	        final ImageView screenOn_image		= (ImageView)dialog.findViewById(R.id.imageView4);
	        
	        // The initial checkmarks come from the fields loaded in onCreate or changed by earlier
	        // taps in this session.
	        if(pregnantPrefVibro)	vibro_image.setImageResource(R.drawable.checkmark);				
			else					vibro_image.setImageResource(0);
	        
	        if(pregnantPrefNotification)			notification_image.setImageResource(R.drawable.checkmark);
			else									notification_image.setImageResource(0);
	        
	        if(pregnantPrefSound)					sound_image.setImageResource(R.drawable.checkmark);
			else									sound_image.setImageResource(0);
			
			if(pregnantPrefScreenOn)				screenOn_image.setImageResource(R.drawable.checkmark);
			else									screenOn_image.setImageResource(0);
			
	        Button button1		= (Button)dialog.findViewById(R.id.Button1);
	        Button button2		= (Button)dialog.findViewById(R.id.Button2);	
	        Button button3		= (Button)dialog.findViewById(R.id.Button3);
	        Button button4		= (Button)dialog.findViewById(R.id.Button4);
	        			
			// Vibrate row for pregnancy. It writes false or true to pregnantPrefVibro and mirrors
			// the result in the field.
			button1.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					
					if(pregnantPrefVibro){
						vibro_image.setImageResource(0);
						
						SharedPreferences.Editor editor = mSettings.edit();
						editor.putBoolean("pregnantPrefVibro", false);
						editor.commit();
						
						pregnantPrefVibro = false;
					}
					else{
						vibro_image.setImageResource(R.drawable.checkmark);
						
						SharedPreferences.Editor editor = mSettings.edit();
						editor.putBoolean("pregnantPrefVibro", true);
						editor.commit();
						
						pregnantPrefVibro = true;
					}
				}
	    	});
			button2.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					
					if(pregnantPrefNotification){
						notification_image.setImageResource(0);
						
						SharedPreferences.Editor editor = mSettings.edit();
						editor.putBoolean("pregnantPrefNotification", false);							
						editor.commit();
						
						pregnantPrefNotification = false;
					}
					else{
						notification_image.setImageResource(R.drawable.checkmark);
						
						SharedPreferences.Editor editor = mSettings.edit();
						editor.putBoolean("pregnantPrefNotification", true);
						editor.commit();
						
						pregnantPrefNotification = true;
					}
				}
	    	});
			button3.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					
					if(pregnantPrefSound){
						sound_image.setImageResource(0);
						
						SharedPreferences.Editor editor = mSettings.edit();
						editor.putBoolean("pregnantPrefSound", false);
						editor.commit();
						
						pregnantPrefSound = false;
					}
					else{
						sound_image.setImageResource(R.drawable.checkmark);
						
						SharedPreferences.Editor editor = mSettings.edit();
						editor.putBoolean("pregnantPrefSound", true);
						editor.commit();
						
						pregnantPrefSound = true;
					}
				}
	    	});
			button4.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					
					if(pregnantPrefScreenOn){
						screenOn_image.setImageResource(0);
						
						SharedPreferences.Editor editor = mSettings.edit();
						editor.putBoolean("pregnantPrefScreenOn", false);							
						editor.commit();
						
						pregnantPrefScreenOn = false;
					}
					else{
						screenOn_image.setImageResource(R.drawable.checkmark);
						
						SharedPreferences.Editor editor = mSettings.edit();
						editor.putBoolean("pregnantPrefScreenOn", true);							
						editor.commit();
						
						pregnantPrefScreenOn = true;
					}
				}
	    	});
			
			btn_OK.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
				
		      dialog.show();
		}catch (Exception e){ 
        	Log.e("Error", "Cannot launch", e);
	    }
	}

	// Dialog reminderPref для нажатия на кнопку настройки остновного напоминания	
	public void reminderPrefclick(View view) {
		// Five-row option dialog for the main reminder, built from rem_dialog_pref1. The fifth row
		// toggles reminderPrefStartApp. As in the other option dialogs, taps write immediately and
		// the OK button only closes.
		try
		{
		
				final Dialog dialog = new Dialog(page_rem.this);	
				// rem_dialog_pref1 is the five-row variant. It must contain imageView5 and
				// Button5, which this handler looks up.
				dialog.setContentView(R.layout.rem_dialog_pref1);
				
				// Boolean для включения Анимации перехода диалогового окна
				Boolean anim = mSettings.getBoolean("swonoff", true);		
					if (anim == true) // следующий код запустится только, если будет включена анимация перехода
					    {
				
						Random r = new Random();
						
						int randomInt = r.nextInt(6);
						
						if (randomInt==0) // для каждого типа анимации задан свой стиль в файле styles.xml
						{
							dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;							
						}
						else if (randomInt==1)
						{
							dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
						}
						else if (randomInt==2)
						{
							dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
						}
						else if (randomInt==3)
						{
							dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
						}
						else if (randomInt==4)
						{
							dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
						}
						else if (randomInt==5)
						{
							dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
						}
					
					    }
				
							
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
				
				// button1, with a lower-case b, is the close button. The toggle rows are Button1
				// to Button5.
				Button dialogButtonOK = (Button) dialog.findViewById(R.id.button1); // находим кнопку ОК
				
		        // установка картинки для кнопки ОК в зависимости от выбранной цветовой темы 
		        if (Them == 1) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg);
		        // These are separate ifs rather than an else-if chain. At most one matches, since
		        // Them holds a single value.
		        if (Them == 2) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg_blue);
		        if (Them == 3) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		        if (Them == 4) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg_gray);
		        if (Them == 5) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg_green);
		        if (Them == 6) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg_green1);
		        if (Them == 7) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg_pink);
		        if (Them == 8) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg_purple);
		        if (Them == 9) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg_rad);
		        if (Them == 10) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg_yellow);
				    
		        // Final locals so the listeners could use them, although each listener looks its
		        // image up again by id.
		        final ImageView ImageView1 = (ImageView) dialog.findViewById(R.id.imageView1);
		        final ImageView ImageView2 = (ImageView) dialog.findViewById(R.id.imageView2);
		        final ImageView ImageView3 = (ImageView) dialog.findViewById(R.id.imageView3);
		        final ImageView ImageView4 = (ImageView) dialog.findViewById(R.id.imageView4);
		        final ImageView ImageView5 = (ImageView) dialog.findViewById(R.id.imageView5);

		        if (reminderPrefVibro == true)
		        {
		        	ImageView1.setImageResource(R.drawable.checkmark);
		        }
		        else ImageView1.setImageResource(0);
		        
		        if (reminderPrefNotification == true)
		        {
		        	ImageView2.setImageResource(R.drawable.checkmark);
		        }
		        else ImageView2.setImageResource(0);
		        
		        if (reminderPrefSound == true)
		        {
		        	ImageView3.setImageResource(R.drawable.checkmark);
		        }
		        else ImageView3.setImageResource(0);
		        
		        if (reminderPrefScreenOn == true)
		        {
		        	ImageView4.setImageResource(R.drawable.checkmark);
		        }
		        else ImageView4.setImageResource(0);
		        
		        // The fifth checkmark reflects reminderPrefStartApp, which defaults to true.
		        if (reminderPrefStartApp == true)
		        {
		        	ImageView5.setImageResource(R.drawable.checkmark);
		        }
		        else ImageView5.setImageResource(0);
		        
		         Button butt1 = (Button) dialog.findViewById(R.id.Button1);
		         Button butt2 = (Button) dialog.findViewById(R.id.Button2);
		         Button butt3 = (Button) dialog.findViewById(R.id.Button3);
		         Button butt4 = (Button) dialog.findViewById(R.id.Button4);
		         Button butt5 = (Button) dialog.findViewById(R.id.Button5);
		         
		         // Vibrate row for the main reminder. It inverts reminderPrefVibro and stores the
		         // result.
		         butt1.setOnClickListener(new OnClickListener() {   
   
						public void onClick(View arg0) {
						if (reminderPrefVibro == true) // если Vibro включен
						{
							// The same view as ImageView1, found again by id inside the listener.
							final ImageView ImageView11 = (ImageView) dialog.findViewById(R.id.imageView1);
							ImageView11.setImageResource(0);			
							
							SharedPreferences.Editor editor = mSettings.edit();
							editor.putBoolean("reminderPrefVibro", false);
							editor.commit();
							reminderPrefVibro = false;
						}
						else // если Vibro выключен
						{
							final ImageView ImageView11 = (ImageView) dialog.findViewById(R.id.imageView1);
							ImageView11.setImageResource(R.drawable.checkmark);
							
							SharedPreferences.Editor editor = mSettings.edit();
							editor.putBoolean("reminderPrefVibro", true);
							editor.commit();
							reminderPrefVibro = true;
						}
												
					}
				});
		         
		         butt2.setOnClickListener(new OnClickListener() {   
		   
						public void onClick(View arg0) {
							if (reminderPrefNotification == true)
							{	
								final ImageView ImageView22 = (ImageView) dialog.findViewById(R.id.imageView2);
								ImageView22.setImageResource(0);			    
								
								SharedPreferences.Editor editor = mSettings.edit();
								editor.putBoolean("reminderPrefNotification", false);
								editor.commit();
								reminderPrefNotification = false;
								}
								else
								{
									final ImageView ImageView22 = (ImageView) dialog.findViewById(R.id.imageView2);
									ImageView22.setImageResource(R.drawable.checkmark);
									
									SharedPreferences.Editor editor = mSettings.edit();
									editor.putBoolean("reminderPrefNotification", true);
									editor.commit();
									reminderPrefNotification = true;
								}
						}
					});
		         
		         butt3.setOnClickListener(new OnClickListener() {   
		   
						public void onClick(View arg0) {
							if (reminderPrefSound == true)
							{	
								final ImageView ImageView33 = (ImageView) dialog.findViewById(R.id.imageView3);
								ImageView33.setImageResource(0);
								
								SharedPreferences.Editor editor = mSettings.edit();
								editor.putBoolean("reminderPrefSound", false);
								editor.commit();
								reminderPrefSound = false;								
							}
							else
							{
								final ImageView ImageView33 = (ImageView) dialog.findViewById(R.id.imageView3);
								ImageView33.setImageResource(R.drawable.checkmark);
								
								SharedPreferences.Editor editor = mSettings.edit();
								editor.putBoolean("reminderPrefSound", true);
								editor.commit();
								reminderPrefSound = true;
							}
						}
					});
		         
		         butt4.setOnClickListener(new OnClickListener() {   
			   
						public void onClick(View arg0) {
								if (reminderPrefScreenOn == true)
								{	
									final ImageView ImageView44 = (ImageView) dialog.findViewById(R.id.imageView4);
									ImageView44.setImageResource(0);	
									
									SharedPreferences.Editor editor = mSettings.edit();
									editor.putBoolean("reminderPrefScreenOn", false);
									editor.commit();
									reminderPrefScreenOn = false;
								}
								else
								{
									final ImageView ImageView44 = (ImageView) dialog.findViewById(R.id.imageView4);
									ImageView44.setImageResource(R.drawable.checkmark);
									
									SharedPreferences.Editor editor = mSettings.edit();
									editor.putBoolean("reminderPrefScreenOn", true);
									editor.commit();
									reminderPrefScreenOn = true;
								}
						}
		         });
		         
		         // StartApp row. It inverts reminderPrefStartApp and writes it under the
		         // same-named key.
		         butt5.setOnClickListener(new OnClickListener() {   
					   
						public void onClick(View arg0) {
								// When the flag is on, the tap clears the checkmark and stores
								// false; otherwise it shows the checkmark and stores true.
								if (reminderPrefStartApp == true)
								{	
									final ImageView ImageView55 = (ImageView) dialog.findViewById(R.id.imageView5);
									ImageView55.setImageResource(0);	
									
									SharedPreferences.Editor editor = mSettings.edit();
									editor.putBoolean("reminderPrefStartApp", false);
									editor.commit();
									reminderPrefStartApp = false;
								}
								else
								{
									final ImageView ImageView55 = (ImageView) dialog.findViewById(R.id.imageView5);
									ImageView55.setImageResource(R.drawable.checkmark);
									
									SharedPreferences.Editor editor = mSettings.edit();
									editor.putBoolean("reminderPrefStartApp", true);
									editor.commit();
									reminderPrefStartApp = true;
								}
						}
		         });
				
				// Closing keeps every toggle already made, since each tap committed on its own.
				dialogButtonOK.setOnClickListener(new OnClickListener() {		
	
				public void onClick(View v) {													
					dialog.dismiss();
				}
				});
				
				dialog.show();
				}
				catch (Exception e) {
				   Log.e("Error", "Cannot launch", e);
				}	
	}

	// Dialog ovulationPref для нажатия на кнопку настройки напоминания об овуляции
	public void ovulationPrefclick(View view) {
		// Ovulation copy of the four-row option dialog. It toggles the ovulationPref flags and
		// keys, and catches and logs any setup exception.
		try
		{
		
				final Dialog dialog = new Dialog(page_rem.this);	
				// Uses the four-row layout, so only imageView1 to imageView4 and Button1 to
				// Button4 are looked up.
				dialog.setContentView(R.layout.rem_dialog_pref);
				
				// Boolean для включения Анимации перехода диалогового окна
				Boolean anim = mSettings.getBoolean("swonoff", true);		
					if (anim == true) // следующий код запустится только, если будет включена анимация перехода
					    {
				
						Random r = new Random();
						
						int randomInt = r.nextInt(6);
						
						if (randomInt==0) // для каждого типа анимации задан свой стиль в файле styles.xml
						{
							dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;							
						}
						else if (randomInt==1)
						{
							dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
						}
						else if (randomInt==2)
						{
							dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
						}
						else if (randomInt==3)
						{
							dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
						}
						else if (randomInt==4)
						{
							dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
						}
						else if (randomInt==5)
						{
							dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
						}
					
					    }
				
							
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
				
				Button dialogButtonOK = (Button) dialog.findViewById(R.id.button1); // находим кнопку ОК
				
		        // установка картинки для кнопки ОК в зависимости от выбранной цветовой темы 
		        if (Them == 1) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg);
		        if (Them == 2) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg_blue);
		        if (Them == 3) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		        if (Them == 4) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg_gray);
		        if (Them == 5) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg_green);
		        if (Them == 6) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg_green1);
		        if (Them == 7) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg_pink);
		        if (Them == 8) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg_purple);
		        if (Them == 9) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg_rad);
		        if (Them == 10) dialogButtonOK.setBackgroundResource(R.drawable.start_butt_bg_yellow);
		        		        
		        final ImageView ImageView1 = (ImageView) dialog.findViewById(R.id.imageView1);
		        final ImageView ImageView2 = (ImageView) dialog.findViewById(R.id.imageView2);
		        final ImageView ImageView3 = (ImageView) dialog.findViewById(R.id.imageView3);
		        final ImageView ImageView4 = (ImageView) dialog.findViewById(R.id.imageView4);

		        // Each row's initial checkmark follows its field: true shows the checkmark, false
		        // clears the image.
		        if (ovulationPrefVibro == true)
		        {
		        	ImageView1.setImageResource(R.drawable.checkmark);
		        }
		        else ImageView1.setImageResource(0);
		        
		        if (ovulationPrefNotification == true)
		        {
		        	ImageView2.setImageResource(R.drawable.checkmark);
		        }
		        else ImageView2.setImageResource(0);
		        
		        if (ovulationPrefSound == true)
		        {
		        	ImageView3.setImageResource(R.drawable.checkmark);
		        }
		        else ImageView3.setImageResource(0);
		        
		        if (ovulationPrefScreenOn == true)
		        {
		        	ImageView4.setImageResource(R.drawable.checkmark);
		        }
		        else ImageView4.setImageResource(0);
		        
		        Button butt1 = (Button) dialog.findViewById(R.id.Button1);
		        Button butt2 = (Button) dialog.findViewById(R.id.Button2);
		        Button butt3 = (Button) dialog.findViewById(R.id.Button3);
		        Button butt4 = (Button) dialog.findViewById(R.id.Button4);
		        
		        butt1.setOnClickListener(new OnClickListener() {   
	   
						public void onClick(View arg0) {
							
						if (ovulationPrefVibro == true) // если Vibro включен
						{
							final ImageView ImageView11 = (ImageView) dialog.findViewById(R.id.imageView1);
							ImageView11.setImageResource(0);	 
							
							SharedPreferences.Editor editor = mSettings.edit();
							editor.putBoolean("ovulationPrefVibro", false);
							editor.commit();
							ovulationPrefVibro = false;
							
						}
						else // если Vibro выключен
						{
							final ImageView ImageView11 = (ImageView) dialog.findViewById(R.id.imageView1);
							ImageView11.setImageResource(R.drawable.checkmark);
							
							SharedPreferences.Editor editor = mSettings.edit();
							editor.putBoolean("ovulationPrefVibro", true);
							editor.commit();
							ovulationPrefVibro = true;
						}
												
					}
				});
		        
		        butt2.setOnClickListener(new OnClickListener() {   
			   
					public void onClick(View arg0) {
						if (ovulationPrefNotification == true)
						{	
							final ImageView ImageView22 = (ImageView) dialog.findViewById(R.id.imageView2);
							ImageView22.setImageResource(0);	
							
							SharedPreferences.Editor editor = mSettings.edit();
							editor.putBoolean("ovulationPrefNotification", false);
							editor.commit();
							ovulationPrefNotification = false;
						}
						else
						{
							final ImageView ImageView22 = (ImageView) dialog.findViewById(R.id.imageView2);
							ImageView22.setImageResource(R.drawable.checkmark);
							
							SharedPreferences.Editor editor = mSettings.edit();
							editor.putBoolean("ovulationPrefNotification", true);
							editor.commit();
							ovulationPrefNotification = true;
						}
					}
				});
		        
		        butt3.setOnClickListener(new OnClickListener() {   
					   
						public void onClick(View arg0) {
								if (ovulationPrefSound == true)
								{	
									final ImageView ImageView33 = (ImageView) dialog.findViewById(R.id.imageView3);
									ImageView33.setImageResource(0);	
									
									SharedPreferences.Editor editor = mSettings.edit();
									editor.putBoolean("ovulationPrefSound", false);
									editor.commit();
									ovulationPrefSound = false;
								}
								else
								{
									final ImageView ImageView33 = (ImageView) dialog.findViewById(R.id.imageView3);
									ImageView33.setImageResource(R.drawable.checkmark);
									
									SharedPreferences.Editor editor = mSettings.edit();
									editor.putBoolean("ovulationPrefSound", true);
									editor.commit();
									ovulationPrefSound = true;
								}
						}
				});
		        
		        butt4.setOnClickListener(new OnClickListener() {   
					   
					public void onClick(View arg0) {
							if (ovulationPrefScreenOn == true)
							{	
								final ImageView ImageView44 = (ImageView) dialog.findViewById(R.id.imageView4);
								ImageView44.setImageResource(0);	
								
								SharedPreferences.Editor editor = mSettings.edit();
								editor.putBoolean("ovulationPrefScreenOn", false);
								editor.commit();
								ovulationPrefScreenOn = false;
							}
							else
							{
								final ImageView ImageView44 = (ImageView) dialog.findViewById(R.id.imageView4);
								ImageView44.setImageResource(R.drawable.checkmark);
								
								SharedPreferences.Editor editor = mSettings.edit();
								editor.putBoolean("ovulationPrefScreenOn", true);
								editor.commit();
								ovulationPrefScreenOn = true;
							}
					}
			 });
							    
		        dialogButtonOK.setOnClickListener(new OnClickListener() {		
		
				public void onClick(View v) {													
					dialog.dismiss();
				}
				});	    
			
				dialog.show();
				}
				catch (Exception e) {
				   Log.e("Error", "Cannot launch", e);
				}	
	}

	/**
	 * Five-row option dialog for the Tabl reminder. It has no try/catch, so a missing view in
	 * rem_dialog_pref1 throws out of the click. It toggles the reminderTablPref flags and their
	 * same-named keys.
	 */
	public void reminderTablPrefclick(View v) {    
		
		final Dialog dialog = new Dialog(this);
		// Five rows, so the layout must provide imageView5 and Button5.
		dialog.setContentView(R.layout.rem_dialog_pref1);               
		
        if (mSettings.getBoolean("swonoff", true))
      	{
          int a = (new Random()).nextInt(6);
          if (a == 0)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;  
          else if (a == 1)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;  
          else if (a == 2)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;  
          else if (a == 3)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;  
          else if (a == 4)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;  
          else if (a == 5)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;  
      	}     
        
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        Button btnThem = (Button)dialog.findViewById(R.id.button1);
        
        if(Them == 1){btnThem.setBackgroundResource(R.drawable.start_butt_bg);}
        else if(Them == 2){btnThem.setBackgroundResource(R.drawable.start_butt_bg_blue);}
        else if(Them == 3){btnThem.setBackgroundResource(R.drawable.start_butt_bg_blue1);}
        else if(Them == 4){btnThem.setBackgroundResource(R.drawable.start_butt_bg_gray);}
        else if(Them == 5){btnThem.setBackgroundResource(R.drawable.start_butt_bg_green);}
        else if(Them == 6){btnThem.setBackgroundResource(R.drawable.start_butt_bg_green1);}
        else if(Them == 7){btnThem.setBackgroundResource(R.drawable.start_butt_bg_pink);}
        else if(Them == 8){btnThem.setBackgroundResource(R.drawable.start_butt_bg_purple);}
        else if(Them == 9){btnThem.setBackgroundResource(R.drawable.start_butt_bg_rad);}
        else if(Them == 10){btnThem.setBackgroundResource(R.drawable.start_butt_bg_yellow);}
     
        
        // Audio1 to Audio5 only set the initial checkmarks. Each listener below fetches its image
        // again by id.
        ImageView Audio1 = (ImageView)dialog.findViewById(R.id.imageView1);
        ImageView Audio2 = (ImageView)dialog.findViewById(R.id.imageView2);
        ImageView Audio3 = (ImageView)dialog.findViewById(R.id.imageView3);
        ImageView Audio4 = (ImageView)dialog.findViewById(R.id.imageView4);
        ImageView Audio5 = (ImageView)dialog.findViewById(R.id.imageView5);
        
        if(reminderTablPrefVibro == true)Audio1.setImageResource(R.drawable.checkmark);
        else Audio1.setImageResource(0);
        if(reminderTablPrefNotification == true)Audio2.setImageResource(R.drawable.checkmark);
        else Audio2.setImageResource(0);
        if(reminderTablPrefSound == true)Audio3.setImageResource(R.drawable.checkmark);
        else Audio3.setImageResource(0);
        if(reminderTablPrefScreenOn == true)Audio4.setImageResource(R.drawable.checkmark);
        else Audio4.setImageResource(0);
        if(reminderTablPrefStartApp == true)Audio5.setImageResource(R.drawable.checkmark);
        else Audio5.setImageResource(0); 
		
        Button btn1 = (Button)dialog.findViewById(R.id.Button1);
        Button btn2 = (Button)dialog.findViewById(R.id.Button2);
        Button btn3 = (Button)dialog.findViewById(R.id.Button3);
        Button btn4 = (Button)dialog.findViewById(R.id.Button4);
        Button btn5 = (Button)dialog.findViewById(R.id.Button5);
        
        // The first row toggles reminderTablPrefVibro. Both branches commit before updating the
        // field.
        btn1.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View v) {
	    	if(reminderTablPrefVibro == true){
        		((ImageView)dialog.findViewById(R.id.imageView1)).setImageResource(0); 
        		SharedPreferences.Editor e = mSettings.edit();
        		e.putBoolean("reminderTablPrefVibro", false); e.commit();
        		reminderTablPrefVibro = false;
        	}else{
        		((ImageView)dialog.findViewById(R.id.imageView1)).setImageResource(R.drawable.checkmark);
        		SharedPreferences.Editor e = mSettings.edit();
        		e.putBoolean("reminderTablPrefVibro", true); e.commit();
        		reminderTablPrefVibro = true;
        	}			
	    	
	    }
	    });
        btn2.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View v) {
	    	if(reminderTablPrefNotification == true){
        		((ImageView)dialog.findViewById(R.id.imageView2)).setImageResource(0); 
        		SharedPreferences.Editor e = mSettings.edit();
        		e.putBoolean("reminderTablPrefNotification", false); e.commit();
        		reminderTablPrefNotification = false;
        	}else{
        		((ImageView)dialog.findViewById(R.id.imageView2)).setImageResource(R.drawable.checkmark);
        		SharedPreferences.Editor e = mSettings.edit();
        		e.putBoolean("reminderTablPrefNotification", true); e.commit();
        		reminderTablPrefNotification = true;
        	}			
	    	
	    }
	    });
        btn3.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View v) {
	    	if(reminderTablPrefSound == true){
        		((ImageView)dialog.findViewById(R.id.imageView3)).setImageResource(0); 
        		SharedPreferences.Editor e = mSettings.edit();
        		e.putBoolean("reminderTablPrefSound", false); e.commit();
        		reminderTablPrefSound = false;
        	}else{
        		((ImageView)dialog.findViewById(R.id.imageView3)).setImageResource(R.drawable.checkmark);
        		SharedPreferences.Editor e = mSettings.edit();
        		e.putBoolean("reminderTablPrefSound", true); e.commit();
        		reminderTablPrefSound = true;
        	}			
	    	
	    }
	    });
        btn4.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View v) {
	    	if(reminderTablPrefScreenOn == true){
        		((ImageView)dialog.findViewById(R.id.imageView4)).setImageResource(0); 
        		SharedPreferences.Editor e = mSettings.edit();
        		e.putBoolean("reminderTablPrefScreenOn", false); e.commit();
        		reminderTablPrefScreenOn = false;
        	}else{
        		((ImageView)dialog.findViewById(R.id.imageView4)).setImageResource(R.drawable.checkmark);
        		SharedPreferences.Editor e = mSettings.edit();
        		e.putBoolean("reminderTablPrefScreenOn", true); e.commit();
        		reminderTablPrefScreenOn = true;
        	}			
	    	
	    }
	    });
        // The StartApp row for the Tabl reminder, using the key reminderTablPrefStartApp.
        btn5.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View v) {
	    	if(reminderTablPrefStartApp == true){
        		((ImageView)dialog.findViewById(R.id.imageView5)).setImageResource(0); 
        		SharedPreferences.Editor e = mSettings.edit();
        		e.putBoolean("reminderTablPrefStartApp", false); e.commit();
        		reminderTablPrefStartApp = false;
        	}else{
        		((ImageView)dialog.findViewById(R.id.imageView5)).setImageResource(R.drawable.checkmark);
        		SharedPreferences.Editor e = mSettings.edit();
        		e.putBoolean("reminderTablPrefStartApp", true); e.commit();
        		reminderTablPrefStartApp = true;
        	}			
	    	
	    }
	    });
        
        
        // btnThem is the themed close button. It only dismisses, because every row has already
        // committed its change.
        btnThem.setOnClickListener(new View.OnClickListener() {
    	    public void onClick(View v) {
    	    	dialog.dismiss();
    	    }
    	    });       
		
		dialog.show();
	}

	///рем 1
	public void reminderRem1Prefclick(View v) {    
		
		// Five-row option dialog for the first custom reminder, with no try/catch. It toggles the
		// reminderRem1Pref flags and keys exactly as the Tabl version does.
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.rem_dialog_pref1);               
		
        if (mSettings.getBoolean("swonoff", true))
      	{
          int a = (new Random()).nextInt(6);
          if (a == 0)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;  
          else if (a == 1)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;  
          else if (a == 2)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;  
          else if (a == 3)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;  
          else if (a == 4)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;  
          else if (a == 5)dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;  
      	}     
        
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        Button btnThem = (Button)dialog.findViewById(R.id.button1);
        
        if(Them == 1){btnThem.setBackgroundResource(R.drawable.start_butt_bg);}
        else if(Them == 2){btnThem.setBackgroundResource(R.drawable.start_butt_bg_blue);}
        else if(Them == 3){btnThem.setBackgroundResource(R.drawable.start_butt_bg_blue1);}
        else if(Them == 4){btnThem.setBackgroundResource(R.drawable.start_butt_bg_gray);}
        else if(Them == 5){btnThem.setBackgroundResource(R.drawable.start_butt_bg_green);}
        else if(Them == 6){btnThem.setBackgroundResource(R.drawable.start_butt_bg_green1);}
        else if(Them == 7){btnThem.setBackgroundResource(R.drawable.start_butt_bg_pink);}
        else if(Them == 8){btnThem.setBackgroundResource(R.drawable.start_butt_bg_purple);}
        else if(Them == 9){btnThem.setBackgroundResource(R.drawable.start_butt_bg_rad);}
        else if(Them == 10){btnThem.setBackgroundResource(R.drawable.start_butt_bg_yellow);}
     
        
        ImageView Audio1 = (ImageView)dialog.findViewById(R.id.imageView1);
        ImageView Audio2 = (ImageView)dialog.findViewById(R.id.imageView2);
        ImageView Audio3 = (ImageView)dialog.findViewById(R.id.imageView3);
        ImageView Audio4 = (ImageView)dialog.findViewById(R.id.imageView4);
        ImageView Audio5 = (ImageView)dialog.findViewById(R.id.imageView5);
        
        if(reminderRem1PrefVibro == true)Audio1.setImageResource(R.drawable.checkmark);
        else Audio1.setImageResource(0);
        if(reminderRem1PrefNotification == true)Audio2.setImageResource(R.drawable.checkmark);
        else Audio2.setImageResource(0);
        if(reminderRem1PrefSound == true)Audio3.setImageResource(R.drawable.checkmark);
        else Audio3.setImageResource(0);
        if(reminderRem1PrefScreenOn == true)Audio4.setImageResource(R.drawable.checkmark);
        else Audio4.setImageResource(0);
        if(reminderRem1PrefStartApp == true)Audio5.setImageResource(R.drawable.checkmark);
        else Audio5.setImageResource(0); 
		
        Button btn1 = (Button)dialog.findViewById(R.id.Button1);
        Button btn2 = (Button)dialog.findViewById(R.id.Button2);
        Button btn3 = (Button)dialog.findViewById(R.id.Button3);
        Button btn4 = (Button)dialog.findViewById(R.id.Button4);
        Button btn5 = (Button)dialog.findViewById(R.id.Button5);
        
        // The vibrate toggle for Rem1. It clears or shows the checkmark, commits the opposite
        // value and updates the field.
        btn1.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View v) {
	    	if(reminderRem1PrefVibro == true){
        		((ImageView)dialog.findViewById(R.id.imageView1)).setImageResource(0); 
        		SharedPreferences.Editor e = mSettings.edit();
        		e.putBoolean("reminderRem1PrefVibro", false); e.commit();
        		reminderRem1PrefVibro = false;
        	}else{
        		((ImageView)dialog.findViewById(R.id.imageView1)).setImageResource(R.drawable.checkmark);
        		SharedPreferences.Editor e = mSettings.edit();
        		e.putBoolean("reminderRem1PrefVibro", true); e.commit();
        		reminderRem1PrefVibro = true;
        	}			
	    	
	    }
	    });
        btn2.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View v) {
	    	if(reminderRem1PrefNotification == true){
        		((ImageView)dialog.findViewById(R.id.imageView2)).setImageResource(0); 
        		SharedPreferences.Editor e = mSettings.edit();
        		e.putBoolean("reminderRem1PrefNotification", false); e.commit();
        		reminderRem1PrefNotification = false;
        	}else{
        		((ImageView)dialog.findViewById(R.id.imageView2)).setImageResource(R.drawable.checkmark);
        		SharedPreferences.Editor e = mSettings.edit();
        		e.putBoolean("reminderRem1PrefNotification", true); e.commit();
        		reminderRem1PrefNotification = true;
        	}			
	    	
	    }
	    });
        btn3.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View v) {
	    	if(reminderRem1PrefSound == true){
        		((ImageView)dialog.findViewById(R.id.imageView3)).setImageResource(0); 
        		SharedPreferences.Editor e = mSettings.edit();
        		e.putBoolean("reminderRem1PrefSound", false); e.commit();
        		reminderRem1PrefSound = false;
        	}else{
        		((ImageView)dialog.findViewById(R.id.imageView3)).setImageResource(R.drawable.checkmark);
        		SharedPreferences.Editor e = mSettings.edit();
        		e.putBoolean("reminderRem1PrefSound", true); e.commit();
        		reminderRem1PrefSound = true;
        	}			
	    	
	    }
	    });
        btn4.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View v) {
	    	if(reminderRem1PrefScreenOn == true){
        		((ImageView)dialog.findViewById(R.id.imageView4)).setImageResource(0); 
        		SharedPreferences.Editor e = mSettings.edit();
        		e.putBoolean("reminderRem1PrefScreenOn", false); e.commit();
        		reminderRem1PrefScreenOn = false;
        	}else{
        		((ImageView)dialog.findViewById(R.id.imageView4)).setImageResource(R.drawable.checkmark);
        		SharedPreferences.Editor e = mSettings.edit();
        		e.putBoolean("reminderRem1PrefScreenOn", true); e.commit();
        		reminderRem1PrefScreenOn = true;
        	}			
	    	
	    }
	    });
        btn5.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View v) {
	    	if(reminderRem1PrefStartApp == true){
        		((ImageView)dialog.findViewById(R.id.imageView5)).setImageResource(0); 
        		SharedPreferences.Editor e = mSettings.edit();
        		e.putBoolean("reminderRem1PrefStartApp", false); e.commit();
        		reminderRem1PrefStartApp = false;
        	}else{
        		((ImageView)dialog.findViewById(R.id.imageView5)).setImageResource(R.drawable.checkmark);
        		SharedPreferences.Editor e = mSettings.edit();
        		e.putBoolean("reminderRem1PrefStartApp", true); e.commit();
        		reminderRem1PrefStartApp = true;
        	}			
	    	
	    }
	    });
        
        
        btnThem.setOnClickListener(new View.OnClickListener() {
    	    public void onClick(View v) {
    	    	dialog.dismiss();
    	    }
    	    });    
		
		dialog.show();
	}

	/**
	 * Five-row option dialog for the second custom reminder. Its listeners follow the same image,
	 * key, field order as the other option dialogs.
	 */
	public void reminderRem2Prefclick(View v) {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.rem_dialog_pref1);
		if (mSettings.getBoolean("swonoff", true)) {
			Random rand = new Random();
			int u = rand.nextInt(6);

			if (u == 0)
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
			else if (u == 1)
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
			else if (u == 2)
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
			else if (u == 3)
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
			else if (u == 4)
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
			else if (u == 5)
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
		}
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		Button dialogButton = (Button) dialog.findViewById(R.id.button1);

		if (Them == 1)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg);
		else if (Them == 2)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg_blue);
		else if (Them == 3)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		else if (Them == 4)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg_gray);
		else if (Them == 5)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg_green);
		else if (Them == 6)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg_green1);
		else if (Them == 7)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg_pink);
		else if (Them == 8)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg_purple);
		else if (Them == 9)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg_rad);
		else if (Them == 10)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg_yellow);

		ImageView im1 = (ImageView) dialog.findViewById(R.id.imageView1);
		ImageView im2 = (ImageView) dialog.findViewById(R.id.imageView2);
		ImageView im3 = (ImageView) dialog.findViewById(R.id.imageView3);
		ImageView im4 = (ImageView) dialog.findViewById(R.id.imageView4);
		ImageView im5 = (ImageView) dialog.findViewById(R.id.imageView5);

		if (reminderRem2PrefVibro)
			im1.setImageResource(R.drawable.checkmark);
		else
			im1.setImageResource(0);
		if (reminderRem2PrefNotification)
			im2.setImageResource(R.drawable.checkmark);
		else
			im2.setImageResource(0);
		if (reminderRem2PrefSound)
			im3.setImageResource(R.drawable.checkmark);
		else
			im3.setImageResource(0);
		if (reminderRem2PrefScreenOn)
			im4.setImageResource(R.drawable.checkmark);
		else
			im4.setImageResource(0);
		if (reminderRem2PrefStartApp)
			im5.setImageResource(R.drawable.checkmark);
		else
			im5.setImageResource(0);

		Button b1 = (Button) dialog.findViewById(R.id.Button1);
		Button b2 = (Button) dialog.findViewById(R.id.Button2);
		Button b3 = (Button) dialog.findViewById(R.id.Button3);
		Button b4 = (Button) dialog.findViewById(R.id.Button4);
		Button b5 = (Button) dialog.findViewById(R.id.Button5);
		// Inside each listener, a new local im1 shadows the outer one while pointing to the same
		// view.
		b1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (reminderRem2PrefVibro) {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView1);
					im1.setImageResource(0);

					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem2PrefVibro", false);
					editor.commit();
					reminderRem2PrefVibro = false;
				} else {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView1);
					im1.setImageResource(R.drawable.checkmark);
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem2PrefVibro", true);
					editor.commit();
					reminderRem2PrefVibro = true;
				}

			}
		});
		b2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (reminderRem2PrefNotification) {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView2);
					im1.setImageResource(0);
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem2PrefNotification", false);
					editor.commit();
					reminderRem2PrefNotification = false;
				} else {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView2);
					im1.setImageResource(R.drawable.checkmark);
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem2PrefNotification", true);
					editor.commit();
					reminderRem2PrefNotification = true;
				}
			}
		});
		b3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (reminderRem2PrefSound) {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView3);
					im1.setImageResource(0);
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem2PrefSound", false);
					editor.commit();
					reminderRem2PrefSound = false;
				} else {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView3);
					im1.setImageResource(R.drawable.checkmark);
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem2PrefSound", true);
					editor.commit();
					reminderRem2PrefSound = true;
				}

			}
		});
		b4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (reminderRem2PrefScreenOn) {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView4);
					im1.setImageResource(0);
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem2PrefScreenOn", false);
					editor.commit();
					reminderRem2PrefScreenOn = false;
				} else {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView4);
					im1.setImageResource(R.drawable.checkmark);
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem2PrefScreenOn", true);
					editor.commit();
					reminderRem2PrefScreenOn = true;
				}

			}
		});
		b5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (reminderRem2PrefStartApp) {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView5);
					im1.setImageResource(0);
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem2PrefStartApp", false);
					editor.commit();
					reminderRem2PrefStartApp = false;
				} else {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView5);
					im1.setImageResource(R.drawable.checkmark);
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem2PrefStartApp", true);
					editor.commit();
					reminderRem2PrefStartApp = true;
				}
			}
		});
		dialogButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Five-row option dialog for the third custom reminder. It toggles the reminderRem3Pref flags
	 * and keys, with no try/catch around the setup.
	 */
	public void reminderRem3Prefclick(View v) {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.rem_dialog_pref1);
		if (mSettings.getBoolean("swonoff", true)) {
			Random rand = new Random();
			int u = rand.nextInt(6);

			if (u == 0)
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
			else if (u == 1)
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
			else if (u == 2)
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
			else if (u == 3)
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
			else if (u == 4)
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
			else if (u == 5)
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
		}
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		Button dialogButton = (Button) dialog.findViewById(R.id.button1);

		if (Them == 1)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg);
		else if (Them == 2)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg_blue);
		else if (Them == 3)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		else if (Them == 4)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg_gray);
		else if (Them == 5)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg_green);
		else if (Them == 6)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg_green1);
		else if (Them == 7)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg_pink);
		else if (Them == 8)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg_purple);
		else if (Them == 9)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg_rad);
		else if (Them == 10)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg_yellow);

		ImageView im1 = (ImageView) dialog.findViewById(R.id.imageView1);
		ImageView im2 = (ImageView) dialog.findViewById(R.id.imageView2);
		ImageView im3 = (ImageView) dialog.findViewById(R.id.imageView3);
		ImageView im4 = (ImageView) dialog.findViewById(R.id.imageView4);
		ImageView im5 = (ImageView) dialog.findViewById(R.id.imageView5);

		if (reminderRem3PrefVibro)
			im1.setImageResource(R.drawable.checkmark);
		else
			im1.setImageResource(0);
		if (reminderRem3PrefNotification)
			im2.setImageResource(R.drawable.checkmark);
		else
			im2.setImageResource(0);
		if (reminderRem3PrefSound)
			im3.setImageResource(R.drawable.checkmark);
		else
			im3.setImageResource(0);
		if (reminderRem3PrefScreenOn)
			im4.setImageResource(R.drawable.checkmark);
		else
			im4.setImageResource(0);
		if (reminderRem3PrefStartApp)
			im5.setImageResource(R.drawable.checkmark);
		else
			im5.setImageResource(0);

		Button b1 = (Button) dialog.findViewById(R.id.Button1);
		Button b2 = (Button) dialog.findViewById(R.id.Button2);
		Button b3 = (Button) dialog.findViewById(R.id.Button3);
		Button b4 = (Button) dialog.findViewById(R.id.Button4);
		Button b5 = (Button) dialog.findViewById(R.id.Button5);
		// The first row toggles reminderRem3PrefVibro. The write happens on every tap, without
		// waiting for the close button.
		b1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (reminderRem3PrefVibro) {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView1);
					im1.setImageResource(0);

					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem3PrefVibro", false);
					editor.commit();
					reminderRem3PrefVibro = false;
				} else {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView1);
					im1.setImageResource(R.drawable.checkmark);
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem3PrefVibro", true);
					editor.commit();
					reminderRem3PrefVibro = true;
				}

			}
		});
		b2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (reminderRem3PrefNotification) {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView2);
					im1.setImageResource(0);
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem3PrefNotification", false);
					editor.commit();
					reminderRem3PrefNotification = false;
				} else {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView2);
					im1.setImageResource(R.drawable.checkmark);
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem3PrefNotification", true);
					editor.commit();
					reminderRem3PrefNotification = true;
				}
			}
		});
		b3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (reminderRem3PrefSound) {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView3);
					im1.setImageResource(0);
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem3PrefSound", false);
					editor.commit();
					reminderRem3PrefSound = false;
				} else {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView3);
					im1.setImageResource(R.drawable.checkmark);
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem3PrefSound", true);
					editor.commit();
					reminderRem3PrefSound = true;
				}

			}
		});
		b4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (reminderRem3PrefScreenOn) {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView4);
					im1.setImageResource(0);
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem3PrefScreenOn", false);
					editor.commit();
					reminderRem3PrefScreenOn = false;
				} else {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView4);
					im1.setImageResource(R.drawable.checkmark);
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem3PrefScreenOn", true);
					editor.commit();
					reminderRem3PrefScreenOn = true;
				}

			}
		});
		b5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (reminderRem3PrefStartApp) {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView5);
					im1.setImageResource(0);
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem3PrefStartApp", false);
					editor.commit();
					reminderRem3PrefStartApp = false;
				} else {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView5);
					im1.setImageResource(R.drawable.checkmark);
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem3PrefStartApp", true);
					editor.commit();
					reminderRem3PrefStartApp = true;
				}
			}
		});
		// Only dismisses. The five Rem3 flags were already stored by the row taps.
		dialogButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Requests a garbage collection whenever the screen leaves the foreground. System.gc is only a
	 * hint to the runtime.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		System.gc();
	}

	/**
	 * Keeps a reference to the top-level View of this Activity so that its
	 * drawables can be released in onDestroy.
	 */
	@Override
	public void setContentView(int layoutResId) {
		// Inflates the layout here and hands the View to the overload below, which records it as
		// m_contentView. The cast assumes the layout root is a ViewGroup.
		LayoutInflater inflater = LayoutInflater.from(this);
		m_contentView = (ViewGroup) inflater.inflate(layoutResId, null);

		// Calls this class's own View overload, which passes the view to super and records the
		// root.
		setContentView(m_contentView);
	}

	@Override
	public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
		// Records the root after the framework has attached it, so views set with layout params
		// are tracked too.
		super.setContentView(view, params);
		m_contentView = (ViewGroup) view;
	}

	@Override
	public void setContentView(View view) {
		// Also records views passed in directly, not only those inflated by the int overload.
		super.setContentView(view);
		m_contentView = (ViewGroup) view;
	}

	@Override
	protected void onDestroy() {
		// super.onDestroy runs first. Then the recorded tree is stripped of background and image
		// drawables, the root reference is dropped, and a collection is requested.
		super.onDestroy();

		if (mAdView != null) {
			mAdView.destroy();
		}

		// With a null root the walk returns at once, so a destroy before any content was set does
		// nothing.
		nullViewDrawablesRecursive(m_contentView);
		m_contentView = null;
		System.gc();
	}

	/**
	 * Walks depth first: children are cleared before their parent. A view that is not a ViewGroup
	 * makes the cast throw, and the catch treats it as a leaf. A null view ends that branch.
	 */
	private void nullViewDrawablesRecursive(View v) {
		if (v != null) {
			try {
				// Every view is cast to ViewGroup. For leaf views the ClassCastException lands in
				// the catch below, and the walk continues with nullViewDrawable.
				ViewGroup viewGroup = ((ViewGroup) v);
				int childCount = viewGroup.getChildCount();
				for (int index = 0; index < childCount; index++) {
					View child = viewGroup.getChildAt(index);
					nullViewDrawablesRecursive(child);
				}
			} catch (Exception e) {
				// not a ViewGroup
			}
			// Runs for both groups and leaves, after any children, so each node's own drawables
			// are cleared last.
			nullViewDrawable(v);
		}
	}

	/**
	 * Clears the background of any view, then, if the view is an ImageView, its image and
	 * background too. The two steps sit in separate try blocks, so a failed cast does not undo or
	 * skip the first step.
	 */
	private void nullViewDrawable(View v) {
		try {
			// Passing null detaches the background drawable from the view.
			v.setBackgroundDrawable(null);
		} catch (Exception e) {
			// ignored
		}

		try {
			// The cast fails for views that are not ImageViews, and the catch skips the image step
			// for them.
			ImageView imageView = ((ImageView) v);
			imageView.setImageDrawable(null);
			imageView.setBackgroundDrawable(null);
		} catch (Exception e) {
			// not an ImageView
		}
	}
}
