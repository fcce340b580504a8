/*
 * Builds a statistics menu screen whose entries open other statistics screens, several of them one
 * shared screen told which statistic to show by an integer "tekStat" extra. onCreate applies the
 * saved language before inflating the layout, then caches the root layout, the eleven entry views
 * and the title views in fields. Each onResume re-reads the default SharedPreferences: it applies
 * the colour theme or a photo background, sets the three custom parameter titles, and collapses or
 * restores each switchable entry. Then it either shows all entries at once or hides them and
 * slides them in 300 ms later. onDestroy walks the saved content view and clears its drawables.
 */
package com.calririo.diary;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.Locale;
import java.util.Random;

/**
 * Implements Animation.AnimationListener so it can register itself on the first entry's animation;
 * the callbacks below are empty.
 */
public class page_menu_statistics extends Activity implements Animation.AnimationListener{
	/**
	 * Root of the inflated layout; set_Them paints its background with the theme image or the
	 * photo.
	 */
	LinearLayout root_layout;
	/**
	 * Theme number, 1 to 11 after set_Them resolves it; the stored value 99 is replaced there by a
	 * random theme, so this field never keeps 99.
	 */
	int Them=1;
	/**
	 * Entry views, found by id in onCreate; set_Them, onResume and the animation methods all
	 * expect them to be non-null, so onCreate must have run first.
	 */
	LinearLayout Button1;
	
	LinearLayout Button2;
	
	LinearLayout Button3;
	
	LinearLayout Button4;
	
	LinearLayout Button5;
	
	LinearLayout Button6;
	
	LinearLayout Button7;
	
	LinearLayout Button8;
	
	LinearLayout Button9;
    
	LinearLayout Button10;
	
	LinearLayout Button11;
    
	/**
	 * Screen title; only its text colour changes, taken from the theme's color value.
	 */
	TextView title;
	
	/**
	 * Label for the first user-defined parameter; onResume fills it from preferences, falling back
	 * to the string resource when nothing is stored.
	 */
	TextView twparameter_1_title;
	
	TextView twparameter_2_title;
	
	TextView twparameter_3_title;
	
	// Layout params each switchable entry had before it was first collapsed, indexed by button number.
	ViewGroup.LayoutParams[] buttonParams = new ViewGroup.LayoutParams[12];
	
	/**
	 * Default shared preferences, assigned in onCreate after set_language has already read its own
	 * copy.
	 */
	private SharedPreferences mSettings;
    
	/**
	 * Slide animations most recently loaded by animOnStart or animOnEnd, one per entry, replaced
	 * on every call.
	 */
	Animation anim1;
    Animation anim2;
	Animation anim3;
    Animation anim4;
    Animation anim5;
    Animation anim6;
	Animation anim7;
    Animation anim8;
    Animation anim9;
    Animation anim10;
	Animation anim11;
    
	/**
	 * Title text colour; each theme branch in set_Them overwrites it, and a theme number outside 1
	 * to 11 leaves the previous value in place.
	 */
	int color=Color.parseColor("#44230d");

	/**
	 * Ad view; onResume and onDestroy only touch it after a null check.
	 */
	private AdView mAdView;
    
    /**
     * Order matters: language first so inflation resolves strings in the chosen locale, then the
     * layout, then preferences and the view lookups that onResume relies on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		set_language();//вызываем перед setContentView()!!!    
		// Goes through the override below, which also stores the inflated root in m_contentView
		// for cleanup in onDestroy.
		setContentView(R.layout.page_menu_statistics);
		
		mSettings = PreferenceManager.getDefaultSharedPreferences(this);
		
		root_layout=(LinearLayout) this.findViewById(R.id.root_layout);
		
		// Casting to LinearLayout means each of these ids must be a LinearLayout in the layout
		// file, otherwise a ClassCastException is thrown here.
		Button1 = (LinearLayout) this.findViewById(R.id.button1);
        
		Button2 = (LinearLayout) this.findViewById(R.id.button2);
		
		Button3 = (LinearLayout) this.findViewById(R.id.button3);
        
		Button4 = (LinearLayout) this.findViewById(R.id.button4);
		
		Button5 = (LinearLayout) this.findViewById(R.id.button5);
		
		Button6 = (LinearLayout) this.findViewById(R.id.button6);
        
		Button7 = (LinearLayout) this.findViewById(R.id.button7);
		
		Button8 = (LinearLayout) this.findViewById(R.id.button8);
		
		Button9 = (LinearLayout) this.findViewById(R.id.button9);
        
		Button10 = (LinearLayout) this.findViewById(R.id.button10);
		
		Button11 = (LinearLayout) this.findViewById(R.id.button11);
 
		twparameter_1_title= (TextView) this.findViewById(R.id.twparameter_1_title);
		
		twparameter_2_title= (TextView) this.findViewById(R.id.twparameter_2_title);
		
		twparameter_3_title= (TextView) this.findViewById(R.id.twparameter_3_title);
		
		title= (TextView) this.findViewById(R.id.title);
		
		
    }//onCreate
   
	
    /**
     * Click handler taking a View, the signature used by android:onClick in layout XML; opens the
     * cycle statistics screen.
     */
    public void cicle(View v){
    	startActivity(new Intent(this, page_statistics.class));
    }
       
    public void sexual_activity(View v){
    	startActivity(new Intent(this, page_statistics_of_sexual_activity.class));
    }
    
	
    /**
     * Opens the shared statistics screen with tekStat 1; the handlers below differ only in this
     * number, weight 2, waist 3, chest 4, hip 5 and the three custom parameters 6, 7 and 8.
     */
    public void temp(View v){
		Intent loadpage = new Intent(getApplicationContext(),page_common_statistics.class);
		loadpage.putExtra("tekStat", 1);
		startActivity(loadpage);		
    }
    
    public void weight(View v){
		Intent loadpage = new Intent(getApplicationContext(),page_common_statistics.class);
		loadpage.putExtra("tekStat", 2);
		startActivity(loadpage);		 	
    }
    
	public void waist(View v){
		Intent loadpage = new Intent(getApplicationContext(),page_common_statistics.class);
		loadpage.putExtra("tekStat", 3);
		startActivity(loadpage);		 
    }
	
	public void chest(View v){
		Intent loadpage = new Intent(getApplicationContext(),page_common_statistics.class);
		loadpage.putExtra("tekStat", 4);
		startActivity(loadpage);		 
    }
	
	public void hip(View v){
		Intent loadpage = new Intent(getApplicationContext(),page_common_statistics.class);
		loadpage.putExtra("tekStat", 5);
		startActivity(loadpage);		 
    }
	
	/**
	 * Custom parameter 1 maps to tekStat 6; its visible name is the preference-backed text in
	 * twparameter_1_title.
	 */
	public void par1(View v){
		Intent loadpage = new Intent(getApplicationContext(),page_common_statistics.class);
		loadpage.putExtra("tekStat", 6);
		startActivity(loadpage);		 
    }
	
	public void par2(View v){
		Intent loadpage = new Intent(getApplicationContext(),page_common_statistics.class);
		loadpage.putExtra("tekStat", 7);
		startActivity(loadpage);		 
    }
	
	public void par3(View v){
		Intent loadpage = new Intent(getApplicationContext(),page_common_statistics.class);
		loadpage.putExtra("tekStat", 8);
		startActivity(loadpage);		 
    }
	
	/**
	 * Opens the note list screen directly, with no extra.
	 */
	public void note(View v){
        startActivity(new Intent(this, page_note_listwiev.class));
    }  

	    
	/**
	 * Runs each time the screen returns to the front, so preference changes made on other screens
	 * show up without recreating the activity.
	 */
	@Override
	protected void onResume() {
		super.onResume();
        //adv  
	   if (mAdView != null) {
		      mAdView.resume();
		    }
		    
		System.gc();
        //adv
		
		//Loading Preferences
		Them=mSettings.getInt("them", 1);
		// Applies backgrounds and title colour; with theme 99 a new random theme is drawn on every
		// resume.
		set_Them();
		

		// Preference keys for the entries that are shown by default (true when unset).
		boolean interface1=mSettings.getBoolean("interface1", true);
		boolean interface7=mSettings.getBoolean("interface7", true);
		boolean interface8=mSettings.getBoolean("interface8", true);
		boolean interface9=mSettings.getBoolean("interface9", true);
		boolean interface10=mSettings.getBoolean("interface10", true);
		boolean interface11=mSettings.getBoolean("interface11", true);
		boolean interface12=mSettings.getBoolean("interface12", true);
		
		// These three entries are hidden unless the user has turned them on (false when unset).
		boolean interface15=mSettings.getBoolean("interface15", false);
		boolean interface16=mSettings.getBoolean("interface16", false);
		boolean interface17=mSettings.getBoolean("interface17", false);
		
		// Second argument is the fallback used when the key has never been written.
		String twparameter_1_titleS=mSettings.getString("textViewParameter_1String", getString(R.string.parameter_1));
		twparameter_1_title.setText(twparameter_1_titleS);
		String twparameter_2_titleS=mSettings.getString("textViewParameter_2String", getString(R.string.parameter_2));
		twparameter_2_title.setText(twparameter_2_titleS);
		String twparameter_3_titleS=mSettings.getString("textViewParameter_3String", getString(R.string.parameter_3));
		twparameter_3_title.setText(twparameter_3_titleS);
		
        // Button numbers are array indexes into buttonParams; index 1 is absent because Button1
        // has no switch and always keeps its layout params.
        setEntry(Button3, 3, interface1);
        setEntry(Button2, 2, interface7);
        setEntry(Button4, 4, interface8);
        setEntry(Button5, 5, interface9);
        setEntry(Button6, 6, interface10);
        setEntry(Button7, 7, interface11);
        setEntry(Button8, 8, interface12);
		
        // Buttons 9 to 11 follow keys interface15 to interface17.
        setEntry(Button9, 9, interface15);
        setEntry(Button10, 10, interface16);
        setEntry(Button11, 11, interface17);
        
        
        
        // When the animation switch is on (the default) entries start hidden and animate in; when
        // off they simply appear.
        boolean interface_swonoff=mSettings.getBoolean("swonoff", true);
        if(interface_swonoff==true){
        	
        	// INVISIBLE rather than GONE keeps each entry's space, so the layout does not shift
        	// when they become visible and start sliding in.
        	Button1.setVisibility(View.INVISIBLE);
        	Button2.setVisibility(View.INVISIBLE);
        	Button3.setVisibility(View.INVISIBLE);
        	Button4.setVisibility(View.INVISIBLE);
        	Button5.setVisibility(View.INVISIBLE);
        	Button6.setVisibility(View.INVISIBLE);
        	Button7.setVisibility(View.INVISIBLE);
        	Button8.setVisibility(View.INVISIBLE);
        	Button9.setVisibility(View.INVISIBLE);
        	Button10.setVisibility(View.INVISIBLE);
        	Button11.setVisibility(View.INVISIBLE);
        	// Handler created on the main thread posts back to it, so animOnStart touches the
        	// views on the UI thread after a 300 ms delay, once the screen is laid out.
        	final Handler handler = new Handler();
        	handler.postDelayed(new Runnable() {
        	  @Override
        	  public void run() {
        	    animOnStart();  
        	  }
        	}, 300);
        	
        }else{
        	// Visibility does not undo setEntry: a collapsed entry stays at 0 by 0 and takes no
        	// space even when VISIBLE.
        	Button1.setVisibility(View.VISIBLE);
        	Button2.setVisibility(View.VISIBLE);
        	Button3.setVisibility(View.VISIBLE);
        	Button4.setVisibility(View.VISIBLE);
        	Button5.setVisibility(View.VISIBLE);
        	Button6.setVisibility(View.VISIBLE);
        	Button7.setVisibility(View.VISIBLE);
        	Button8.setVisibility(View.VISIBLE);
        	Button9.setVisibility(View.VISIBLE);
        	Button10.setVisibility(View.VISIBLE);
        	Button11.setVisibility(View.VISIBLE);
        }

		
	}//onResume

	//Animation	
	// Collapses a disabled entry to 0x0, or gives an enabled one back its original layout params.
	private void setEntry(LinearLayout b, int i, boolean on){
		// Caches the entry's original params on its first call, while they are still those from
		// the layout XML. Example: first resume with interface15 false stores Button9's XML params
		// in slot 9 and collapses it; once the user enables it, a later resume restores those
		// stored params. Without the cache, getLayoutParams would return the 0 by 0 params and the
		// entry could never reappear.
		if(buttonParams[i]==null){buttonParams[i]=b.getLayoutParams();}
		// Zero width and height collapse the entry while leaving it in the view tree and clickable
		// handlers intact.
		b.setLayoutParams(on ? buttonParams[i] : new LinearLayout.LayoutParams(0, 0));
	}

	/**
	 * Makes every entry visible and gives each one an independently chosen slide-in animation, so
	 * the entries arrive from mixed sides.
	 */
	public void animOnStart(){
		   	Button1.setVisibility(View.VISIBLE);
        	Button2.setVisibility(View.VISIBLE);
        	Button3.setVisibility(View.VISIBLE);
        	Button4.setVisibility(View.VISIBLE);
        	Button5.setVisibility(View.VISIBLE);
        	Button6.setVisibility(View.VISIBLE);
        	Button7.setVisibility(View.VISIBLE);
        	Button8.setVisibility(View.VISIBLE);
        	Button9.setVisibility(View.VISIBLE);
        	Button10.setVisibility(View.VISIBLE);
        	Button11.setVisibility(View.VISIBLE);
		//случайность
        Random rand = new Random();
        // nextInt(2) returns 0 or 1; below, 0 selects the from_left animation and 1 selects
        // from_right.
        int direction1 = rand.nextInt(2);
        int direction2 = rand.nextInt(2);
        int direction3 = rand.nextInt(2);
        int direction4 = rand.nextInt(2);
        int direction5 = rand.nextInt(2);
        int direction6 = rand.nextInt(2);
        int direction7 = rand.nextInt(2);
        int direction8 = rand.nextInt(2);
        int direction9 = rand.nextInt(2);
        int direction10 = rand.nextInt(2);
        int direction11 = rand.nextInt(2);
        
        rand.nextInt(2);
        rand.nextInt(2);
        rand.nextInt(2);
        rand.nextInt(2);
        
        // Each entry's animation field is reloaded, so every call gets a fresh Animation object.
        if(direction1==0){anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);}
        if(direction1==1){anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);}
        if(direction1==2){anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);}
        if(direction1==3){anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);}
        if(direction2==0){anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);}
        if(direction2==1){anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);}
        if(direction2==2){anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);}
        if(direction2==3){anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);}
        if(direction3==0){anim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);}
        if(direction3==1){anim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);}
        if(direction3==2){anim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);}
        if(direction3==3){anim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);}
        if(direction4==0){anim4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);}
        if(direction4==1){anim4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);}
        if(direction4==2){anim4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);}
        if(direction4==3){anim4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);}
        if(direction5==0){anim5 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);}
        if(direction5==1){anim5 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);}
        if(direction5==2){anim5 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);}
        if(direction5==3){anim5 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);}
        if(direction6==0){anim6 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);}
        if(direction6==1){anim6 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);}
        if(direction6==2){anim6 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);}
        if(direction6==3){anim6 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);}
        if(direction7==0){anim7 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);}
        if(direction7==1){anim7 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);}
        if(direction7==2){anim7 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);}
        if(direction7==3){anim7 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);}
        if(direction8==0){anim8= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);}
        if(direction8==1){anim8= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);}
        if(direction8==2){anim8= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);}
        if(direction8==3){anim8= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);}
        if(direction9==0){anim9= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);}
        if(direction9==1){anim9= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);}
        if(direction9==2){anim9= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);}
        if(direction9==3){anim9= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);}        
        if(direction10==0){anim10= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);}
        if(direction10==1){anim10= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);}
        if(direction10==2){anim10= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);}
        if(direction10==3){anim10= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);} 
        if(direction11==0){anim11= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);}
        if(direction11==1){anim11= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);}
        if(direction11==2){anim11= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);}
        if(direction11==3){anim11= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);}
        
        // Only the first entry's animation has this activity as listener.
        anim1.setAnimationListener(this);
        // startAnimation on a 0 by 0 collapsed entry has nothing visible to move.
        Button1.startAnimation(anim1);
        
        Button2.startAnimation(anim2);
        
        Button3.startAnimation(anim3);
	    
        Button4.startAnimation(anim4);
        
        Button5.startAnimation(anim5);
        
        Button6.startAnimation(anim6);
        
        Button7.startAnimation(anim7);
        
        Button8.startAnimation(anim8);
        
        Button9.startAnimation(anim9);
        
        Button10.startAnimation(anim10);
        
        Button11.startAnimation(anim11);
        
	}//animOnStart
	
	/**
	 * Mirror of animOnStart using the to_ animations, sliding entries out; it leaves visibility
	 * unchanged, so the visibility after the slide depends on the animation resources.
	 */
	public void animOnEnd(){
		 //случайность
        Random rand = new Random();
        // Same 0 or 1 choice as in animOnStart: 0 loads to_left and 1 loads to_right.
        int direction1 = rand.nextInt(2);
        int direction2 = rand.nextInt(2);
        int direction3 = rand.nextInt(2);
        int direction4 = rand.nextInt(2);
        int direction5 = rand.nextInt(2);
        int direction6 = rand.nextInt(2);
        int direction7 = rand.nextInt(2);
        int direction8 = rand.nextInt(2);
        int direction9 = rand.nextInt(2);
        int direction10 = rand.nextInt(2);
        int direction11 = rand.nextInt(2);
        
        rand.nextInt(2);
        rand.nextInt(2);
        rand.nextInt(2);
        rand.nextInt(2);
        
        if(direction1==0){anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);}
        if(direction1==1){anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);}
        if(direction1==2){anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);}
        if(direction1==3){anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);}
        if(direction2==0){anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);}
        if(direction2==1){anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);}
        if(direction2==2){anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);}
        if(direction2==3){anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);}
        if(direction3==0){anim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);}
        if(direction3==1){anim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);}
        if(direction3==2){anim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);}
        if(direction3==3){anim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);}
        if(direction4==0){anim4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);}
        if(direction4==1){anim4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);}
        if(direction4==2){anim4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);}
        if(direction4==3){anim4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);}
        if(direction5==0){anim5 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);}
        if(direction5==1){anim5 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);}
        if(direction5==2){anim5 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);}
        if(direction5==3){anim5 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);}
        if(direction6==0){anim6 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);}
        if(direction6==1){anim6 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);}
        if(direction6==2){anim6 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);}
        if(direction6==3){anim6 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);}
        if(direction7==0){anim7 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);}
        if(direction7==1){anim7 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);}
        if(direction7==2){anim7 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);}
        if(direction7==3){anim7 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);}
        if(direction8==0){anim8= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);}
        if(direction8==1){anim8= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);}
        if(direction8==2){anim8= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);}
        if(direction8==3){anim8= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);}
        if(direction9==0){anim9= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);}
        if(direction9==1){anim9= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);}
        if(direction9==2){anim9= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);}
        if(direction9==3){anim9= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);}        
        if(direction10==0){anim10= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);}
        if(direction10==1){anim10= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);}
        if(direction10==2){anim10= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);}
        if(direction10==3){anim10= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);} 
        if(direction11==0){anim11= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);}
        if(direction11==1){anim11= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);}
        if(direction11==2){anim11= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);}
        if(direction11==3){anim11= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);}
        
        // As in animOnStart, only anim1 reports to this activity.
        anim1.setAnimationListener(this);
        Button1.startAnimation(anim1);
        
        Button2.startAnimation(anim2);
        
        Button3.startAnimation(anim3);
	    
        Button4.startAnimation(anim4);
        
        Button5.startAnimation(anim5);
        
        Button6.startAnimation(anim6);
        
        Button7.startAnimation(anim7);
        
        Button8.startAnimation(anim8);
        
        Button9.startAnimation(anim9);
        
        Button10.startAnimation(anim10);
        
        Button11.startAnimation(anim11);
	}//animOnEnd



	@Override
	public void onAnimationEnd(Animation animation) {
		
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}
    
	@Override
	protected void onPause() {
		   super.onPause();		    
		   // Requests a garbage collection each time the screen goes to the background.
		   System.gc();
	}//onPause()
	    
	@Override
	public void onStart() {
		   super.onStart();
	}
	    
	@Override
	public void onStop() {
		   super.onStop();
	}    
	 
	//Функция установки оформления
	public void set_Them(){
		// Read again here, so set_Them uses the stored theme no matter what Them held before.
		Them=mSettings.getInt("them", 1);
		// 99 stands for a random theme chosen on each call.
		if(Them==99){
			//случайность
	        Random rand11 = new Random();
	        // nextInt(11) gives 0 to 10, so adding 1 gives 1 to 11, every defined theme. Example:
	        // a draw of 4 gives theme 5, the green branch.
	        int Them22 = rand11.nextInt(11)+1;	        
	        Them=Them22;
		}
		//***************************************************************************************************************
		//COFFEE THEM
		if (Them==1){
			// Each branch sets the root background, gives all eleven entries the same matching
			// button background and picks the title colour.
			root_layout.setBackgroundResource(R.drawable.background);
			
			Button1.setBackgroundResource(R.drawable.start_butt_bg1);
			
			Button2.setBackgroundResource(R.drawable.start_butt_bg1);
			Button3.setBackgroundResource(R.drawable.start_butt_bg1);
			Button4.setBackgroundResource(R.drawable.start_butt_bg1);
			Button5.setBackgroundResource(R.drawable.start_butt_bg1);
			Button6.setBackgroundResource(R.drawable.start_butt_bg1);
			Button7.setBackgroundResource(R.drawable.start_butt_bg1);
			Button8.setBackgroundResource(R.drawable.start_butt_bg1);
			
			Button9.setBackgroundResource(R.drawable.start_butt_bg1);
			Button10.setBackgroundResource(R.drawable.start_butt_bg1);
			Button11.setBackgroundResource(R.drawable.start_butt_bg1);			
				
			// Themes 1, 3, 5 and 8 use this title colour; 2, 6, 9, 10 and 11 use #ffffff; 4 and 7
			// use #f6a874.
			color=Color.parseColor("#44230d");
		}
		//***************************************************************************************************************
		//BLUE THEM
		else if (Them==2){
			root_layout.setBackgroundResource(R.drawable.background_blue);
			
			Button1.setBackgroundResource(R.drawable.start_butt_bg_blue);
			
			Button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
			Button3.setBackgroundResource(R.drawable.start_butt_bg_blue);
			Button4.setBackgroundResource(R.drawable.start_butt_bg_blue);
			Button5.setBackgroundResource(R.drawable.start_butt_bg_blue);
			Button6.setBackgroundResource(R.drawable.start_butt_bg_blue);
			Button7.setBackgroundResource(R.drawable.start_butt_bg_blue);
			Button8.setBackgroundResource(R.drawable.start_butt_bg_blue);
			
			Button9.setBackgroundResource(R.drawable.start_butt_bg_blue);
			Button10.setBackgroundResource(R.drawable.start_butt_bg_blue);
			Button11.setBackgroundResource(R.drawable.start_butt_bg_blue);			
				
			color=Color.parseColor("#ffffff");
		}
		//***************************************************************************************************************
		//BLUE THEM2
		else if (Them==3){
			root_layout.setBackgroundResource(R.drawable.background_blue1);
			
			Button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			
			Button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			Button3.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			Button4.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			Button5.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			Button6.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			Button7.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			Button8.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			
			Button9.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			Button10.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			Button11.setBackgroundResource(R.drawable.start_butt_bg_blue1);			
				
			color=Color.parseColor("#44230d");
		}
		//***************************************************************************************************************
		//GRAY THEM
		else if (Them==4){
			root_layout.setBackgroundResource(R.drawable.background_gray);
			
			Button1.setBackgroundResource(R.drawable.start_butt_bg_gray);
			
			Button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
			Button3.setBackgroundResource(R.drawable.start_butt_bg_gray);
			Button4.setBackgroundResource(R.drawable.start_butt_bg_gray);
			Button5.setBackgroundResource(R.drawable.start_butt_bg_gray);
			Button6.setBackgroundResource(R.drawable.start_butt_bg_gray);
			Button7.setBackgroundResource(R.drawable.start_butt_bg_gray);
			Button8.setBackgroundResource(R.drawable.start_butt_bg_gray);
			
			Button9.setBackgroundResource(R.drawable.start_butt_bg_gray);
			Button10.setBackgroundResource(R.drawable.start_butt_bg_gray);
			Button11.setBackgroundResource(R.drawable.start_butt_bg_gray);			
				
			color=Color.parseColor("#f6a874");
		}
		//***************************************************************************************************************
		//GREEN THEM
		else if (Them==5){
			root_layout.setBackgroundResource(R.drawable.background_green);
			
			Button1.setBackgroundResource(R.drawable.start_butt_bg_green);
			
			Button2.setBackgroundResource(R.drawable.start_butt_bg_green);
			Button3.setBackgroundResource(R.drawable.start_butt_bg_green);
			Button4.setBackgroundResource(R.drawable.start_butt_bg_green);
			Button5.setBackgroundResource(R.drawable.start_butt_bg_green);
			Button6.setBackgroundResource(R.drawable.start_butt_bg_green);
			Button7.setBackgroundResource(R.drawable.start_butt_bg_green);
			Button8.setBackgroundResource(R.drawable.start_butt_bg_green);
			
			Button9.setBackgroundResource(R.drawable.start_butt_bg_green);
			Button10.setBackgroundResource(R.drawable.start_butt_bg_green);
			Button11.setBackgroundResource(R.drawable.start_butt_bg_green);			
				
			color=Color.parseColor("#44230d");
		}
		//***************************************************************************************************************
		//GREEN THEM2
		else if (Them==6){
			root_layout.setBackgroundResource(R.drawable.background_green1);
			
			Button1.setBackgroundResource(R.drawable.start_butt_bg_green1);
			
			Button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
			Button3.setBackgroundResource(R.drawable.start_butt_bg_green1);
			Button4.setBackgroundResource(R.drawable.start_butt_bg_green1);
			Button5.setBackgroundResource(R.drawable.start_butt_bg_green1);
			Button6.setBackgroundResource(R.drawable.start_butt_bg_green1);
			Button7.setBackgroundResource(R.drawable.start_butt_bg_green1);
			Button8.setBackgroundResource(R.drawable.start_butt_bg_green1);
			
			Button9.setBackgroundResource(R.drawable.start_butt_bg_green1);
			Button10.setBackgroundResource(R.drawable.start_butt_bg_green1);
			Button11.setBackgroundResource(R.drawable.start_butt_bg_green1);			
				
			color=Color.parseColor("#ffffff");
		}
		//***************************************************************************************************************
		//PINK THEM
		else if (Them==7){
			root_layout.setBackgroundResource(R.drawable.background_pink);
			
			Button1.setBackgroundResource(R.drawable.start_butt_bg_pink);
			
			Button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
			Button3.setBackgroundResource(R.drawable.start_butt_bg_pink);
			Button4.setBackgroundResource(R.drawable.start_butt_bg_pink);
			Button5.setBackgroundResource(R.drawable.start_butt_bg_pink);
			Button6.setBackgroundResource(R.drawable.start_butt_bg_pink);
			Button7.setBackgroundResource(R.drawable.start_butt_bg_pink);
			Button8.setBackgroundResource(R.drawable.start_butt_bg_pink);
			
			Button9.setBackgroundResource(R.drawable.start_butt_bg_pink);
			Button10.setBackgroundResource(R.drawable.start_butt_bg_pink);
			Button11.setBackgroundResource(R.drawable.start_butt_bg_pink);			
				
			color=Color.parseColor("#f6a874");
		}
		//***************************************************************************************************************
		//PURPLE THEM
		else if (Them==8){
			root_layout.setBackgroundResource(R.drawable.background_purple);
			
			Button1.setBackgroundResource(R.drawable.start_butt_bg_purple);
			
			Button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
			Button3.setBackgroundResource(R.drawable.start_butt_bg_purple);
			Button4.setBackgroundResource(R.drawable.start_butt_bg_purple);
			Button5.setBackgroundResource(R.drawable.start_butt_bg_purple);
			Button6.setBackgroundResource(R.drawable.start_butt_bg_purple);
			Button7.setBackgroundResource(R.drawable.start_butt_bg_purple);
			Button8.setBackgroundResource(R.drawable.start_butt_bg_purple);
			
			Button9.setBackgroundResource(R.drawable.start_butt_bg_purple);
			Button10.setBackgroundResource(R.drawable.start_butt_bg_purple);
			Button11.setBackgroundResource(R.drawable.start_butt_bg_purple);
			
			color=Color.parseColor("#44230d");
		}
		//***************************************************************************************************************
		//RAD THEM
		else if (Them==9){
			root_layout.setBackgroundResource(R.drawable.background_rad);
			
			Button1.setBackgroundResource(R.drawable.start_butt_bg_rad);
			
			Button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
			Button3.setBackgroundResource(R.drawable.start_butt_bg_rad);
			Button4.setBackgroundResource(R.drawable.start_butt_bg_rad);
			Button5.setBackgroundResource(R.drawable.start_butt_bg_rad);
			Button6.setBackgroundResource(R.drawable.start_butt_bg_rad);
			Button7.setBackgroundResource(R.drawable.start_butt_bg_rad);
			Button8.setBackgroundResource(R.drawable.start_butt_bg_rad);
			
			Button9.setBackgroundResource(R.drawable.start_butt_bg_rad);
			Button10.setBackgroundResource(R.drawable.start_butt_bg_rad);
			Button11.setBackgroundResource(R.drawable.start_butt_bg_rad);
			
			color=Color.parseColor("#ffffff");
		}
		//***************************************************************************************************************
		//YELLOW THEM
		else if (Them==10){
			root_layout.setBackgroundResource(R.drawable.background_yellow);
			
			Button1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			
			Button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			Button3.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			Button4.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			Button5.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			Button6.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			Button7.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			Button8.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			
			Button9.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			Button10.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			Button11.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			
			color=Color.parseColor("#ffffff");
		}
		//***************************************************************************************************************
		//FLOWER THEM
		else if (Them==11){
			root_layout.setBackgroundResource(R.drawable.background_flower);
			
			Button1.setBackgroundResource(R.drawable.start_butt_bg_flower);
			
			Button2.setBackgroundResource(R.drawable.start_butt_bg_flower);
			Button3.setBackgroundResource(R.drawable.start_butt_bg_flower);
			Button4.setBackgroundResource(R.drawable.start_butt_bg_flower);
			Button5.setBackgroundResource(R.drawable.start_butt_bg_flower);
			Button6.setBackgroundResource(R.drawable.start_butt_bg_flower);
			Button7.setBackgroundResource(R.drawable.start_butt_bg_flower);
			Button8.setBackgroundResource(R.drawable.start_butt_bg_flower);
			
			Button9.setBackgroundResource(R.drawable.start_butt_bg_flower);
			Button10.setBackgroundResource(R.drawable.start_butt_bg_flower);
			Button11.setBackgroundResource(R.drawable.start_butt_bg_flower);
			
			color=Color.parseColor("#ffffff");
		}
		//***************************************************************************************************************
	    //TITLE
	    title.setTextColor(color);

	    //Картинка
	    boolean background_photo=mSettings.getBoolean("background_photo", false);
	    // Fixed path on external storage; the photo replaces the theme background only if the
	    // option is on and the file is present.
	    File imgFileCh = new  File("/sdcard/WomanDiaryPro/bg.jpg");
	    // Checked after the theme branch so the photo overrides the theme's root background, while
	    // the entries keep their themed backgrounds and the title keeps the theme colour.
	    if(background_photo==true&&imgFileCh.exists()){
			// Decodes the image from the file path into a drawable for the root layout.
			BitmapDrawable background= new BitmapDrawable("/sdcard/WomanDiaryPro/bg.jpg");
			root_layout.setBackgroundDrawable(background);
		}
		
		
		
		
	}// set_Them
    
	
	 //Язык приложения
	   public void set_language(){
	      // Local preferences lookup, because set_language runs before onCreate assigns the
	      // mSettings field.
	      SharedPreferences mSettings = PreferenceManager.getDefaultSharedPreferences(this); 
		  // 0 (also the default when unset) means keep the device locale: the whole block below is
		  // skipped and nothing is changed.
		  int selectedLang=mSettings.getInt("selected_lang", 0);
			// Fallback for a stored number with no mapping: 40, for example, matches no branch and
			// English is applied.
			String lang="en";//стандартная локаль
			if(selectedLang!=0){
			    if(selectedLang==1){lang="ar";}
			    if(selectedLang==2){lang="bg";}
			    if(selectedLang==3){lang="ca";}
			    // Placeholder only; selections 4 and 5 are replaced by the Locale constants below,
			    // since this string is not a plain language code.
			    if(selectedLang==4){lang="zh-rCN";}
			    if(selectedLang==5){lang="zh-rTW";}
			    if(selectedLang==6){lang="hr";}
			    if(selectedLang==7){lang="cs";}
			    if(selectedLang==8){lang="da";}
			    if(selectedLang==9){lang="nl";}
			    if(selectedLang==10){lang="en";}
			    if(selectedLang==11){lang="et";}
			    if(selectedLang==12){lang="fi";}
			    if(selectedLang==13){lang="fr";}
			    if(selectedLang==14){lang="de";}
			    if(selectedLang==15){lang="el";}
			    if(selectedLang==16){lang="iw";}
			    if(selectedLang==17){lang="hi";}
			    if(selectedLang==18){lang="hu";}
			    if(selectedLang==19){lang="id";}
			    if(selectedLang==20){lang="it";}
			    if(selectedLang==21){lang="ja";}
			    if(selectedLang==22){lang="ko";}
			    if(selectedLang==23){lang="lv";}
			    if(selectedLang==24){lang="lt";}
			    if(selectedLang==25){lang="no";}
			    if(selectedLang==26){lang="pl";}
			    if(selectedLang==27){lang="pt";}
			    if(selectedLang==28){lang="ro";}
			    if(selectedLang==29){lang="ru";}
			    if(selectedLang==30){lang="sr";}
			    if(selectedLang==31){lang="sk";}
			    if(selectedLang==32){lang="sl";}
			    if(selectedLang==33){lang="es";}
			    if(selectedLang==34){lang="sv";}
			    if(selectedLang==35){lang="tl";}
			    if(selectedLang==36){lang="th";}
			    if(selectedLang==37){lang="tr";}
			    if(selectedLang==38){lang="uk";}
			    if(selectedLang==39){lang="vi";}
			    
			   	// Resolves the chosen code to a Locale; 4 and 5 use the simplified and traditional
			   	// Chinese constants, every other value builds a Locale from the language code.
			   	Locale loc;
			    if(selectedLang==4){loc=java.util.Locale.SIMPLIFIED_CHINESE;}
			    else if(selectedLang==5){loc=java.util.Locale.TRADITIONAL_CHINESE;}
			    else{loc=new Locale(lang);}
						
				// Sets the JVM default locale as well, so locale-dependent formatting in this
				// process follows the same choice.
				Locale.setDefault(loc);
				Configuration config = new Configuration();
				config.locale=loc;
				// Updates the base context's resources so later getString calls and layout
				// inflation resolve strings for the new locale.
				getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
			}
	   }//set_language()
	   
	   
	   
	   
       
   	
       /**
        * Root view of the content, captured by the setContentView overrides and released in
        * onDestroy after its drawables are cleared.
        */
       private ViewGroup m_contentView = null;

   	/**
   	 * Inflates the layout without a parent and hands it to setContentView(View), so the root
   	 * reference is captured by a single path.
   	 */
   	@Override
   	public void setContentView(int id) {
	      
   		int layout_id = id;
   		LayoutInflater inflater = LayoutInflater.from(this);
   		// The cast requires the layout root to be a ViewGroup; a plain View root would throw
   		// ClassCastException here.
   		ViewGroup contentview = (ViewGroup)inflater.inflate(layout_id, null);
	      
   		setContentView(contentview);
   	}
	
   	/**
   	 * Stores the view after handing it to the framework, as the root for onDestroy's recursive
   	 * cleanup.
   	 */
   	@Override
   	public void setContentView(View view) {
   		super.setContentView(view);
		
   		m_contentView = (ViewGroup)view;
   	}
	
   	/**
   	 * Has a narrower parameter type than Activity's setContentView(View, ViewGroup.LayoutParams),
   	 * so it is an overload and catches only calls whose params argument is statically typed
   	 * LinearLayout.LayoutParams.
   	 */
   	public void setContentView(View view, LinearLayout.LayoutParams params) {
   		super.setContentView(view, params);
		
   		m_contentView = (ViewGroup)view;
   	}
	
   	/**
   	 * Tears down the ad view if present, then clears drawables across the saved view tree and
   	 * drops the reference.
   	 */
   	@Override
   	protected void onDestroy(){
   		super.onDestroy();
   		
        if (mAdView != null) {
          mAdView.destroy();
        }
        
   		//------------------------------------------------------------------------------------------
   		nullViewDrawablesRecursive(m_contentView);
   		// Cleared after the walk so the activity no longer holds the view tree.
   		m_contentView = null;
   		//-------------------------------------------------------------------------------------------
        
   		System.gc();
   	}
   	
   	/**
   	 * Depth-first walk that clears children before their parent; a null view is ignored.
   	 */
   	private void nullViewDrawablesRecursive(View view) {
   		if(view != null) {
   			try {
   				// For a leaf view this cast throws ClassCastException, which the empty catch
   				// swallows, so only the child loop is skipped and the view itself is still cleared
   				// below.
   				ViewGroup viewGroup = (ViewGroup)view;
   				int childCount = viewGroup.getChildCount();
   				// childCount is read once before the loop; the walk does not add or remove
   				// children, so indexes stay valid.
   				for (int index = 0; index < childCount; index++) {
   					View child = viewGroup.getChildAt(index);
   					nullViewDrawablesRecursive(child);
   				}
   			} 
   			catch(Exception e) {}
   			//-----------------------------------------------------------------------------------
   			nullViewDrawable(view);
   		}
   	}
   	
   	/**
   	 * Drops the background drawable of any view and, for ImageViews, the image as well; each step
   	 * has its own catch so one failure does not skip the other.
   	 */
   	private void nullViewDrawable(View view) {
   		try {
   			// Works on every View, so this clears the background for leaves and containers alike.
   			view.setBackgroundDrawable(null);
   		} 
   		catch(Exception e) {}
   		
   		try {
   			// Non-ImageViews fail this cast and fall into the empty catch, so only ImageViews lose
   			// their image drawable.
   			ImageView imageView = (ImageView)view;
   			imageView.setImageDrawable(null);
   			imageView.setBackgroundDrawable(null);
   		}
		catch(Exception e) {}
	}
}
