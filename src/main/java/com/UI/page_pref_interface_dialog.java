/*
 * Shows a dialog over a page_pref in which each of seventeen switch buttons flips one boolean key,
 * "interface1" to "interface17", in the default SharedPreferences and redraws itself as swon or
 * swoff. dialogIU reads the stored theme number, three row labels with their visibility flags and
 * the switch states. It then builds the dialog from R.layout.pref_dialog_interface, styles it,
 * attaches the click listeners and shows it last. The listeners reread mSettings at tap time, so
 * the stored value, not the value read when the dialog opened, decides each toggle. Pressing OK
 * dismisses the dialog and then calls showUI on the page_pref that opened it.
 */
package com.UI;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calririo.diary.R;
import com.calririo.diary.page_pref;

import java.util.Random;

/**
 * Holds the state for one dialog build: dialogIU fills the fields below from preferences, and the
 * listeners it creates read mSettings again whenever a switch is tapped.
 */
public class page_pref_interface_dialog {
	
	/**
	 * There is one shared instance for the whole process. Its fields are overwritten by the next
	 * dialogIU call.
	 */
	private static page_pref_interface_dialog pageprefinterfacedialogInstanse=null;
	
	/**
	 * Theme number from the "them" key, defaulting to 1. Values 1 to 10 each pick one OK-button
	 * drawable; any other value leaves the button with the background its layout gives it.
	 */
	int Them;
	/**
	 * Default SharedPreferences of the page_pref given to the latest dialogIU call. The listeners
	 * read this field when tapped, so they use whatever store it refers to at that moment.
	 */
	private SharedPreferences mSettings;
	

	 /**
	  * Labels for the three parameter rows. When a key is not stored, the app's parameter_1,
	  * parameter_2 or parameter_3 string resource is used instead.
	  */
	 String textViewParameter_1String;
	 String textViewParameter_2String;
     String textViewParameter_3String;
     /**
      * Visibility flags for the three rows. Each defaults to false, and a false flag collapses its
      * row to zero height.
      */
     boolean parameter_1_onoff;
     boolean parameter_2_onoff;
     boolean parameter_3_onoff;
	
/**
 * Private, so getInstance is the only way to obtain an object of this class.
 */
private page_pref_interface_dialog(){}
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static page_pref_interface_dialog getInstance(){
		if(pageprefinterfacedialogInstanse==null)pageprefinterfacedialogInstanse= new page_pref_interface_dialog();
		return pageprefinterfacedialogInstanse;
	}

	
	/**
	 * pageinstanse is the Context for both the preferences and the Dialog, and it is also the
	 * object whose showUI runs when OK is pressed.
	 */
	public void dialogIU(page_pref pageinstanse) {
		// Final so the anonymous OK listener can capture it and call showUI after the dialog
		// closes.
		final page_pref pagePrefInstanse=pageinstanse;
		// Reads and writes go to the package's default preferences file, so the "interfaceN"
		// values written here are the same ones any other code reading that default store will
		// see.
		mSettings= PreferenceManager.getDefaultSharedPreferences(pagePrefInstanse);
		// With no stored "them" this gives 1, which selects start_butt_bg for the OK button below.
		Them=mSettings.getInt("them", 1);
		 // Считываем значения из памяти
		 textViewParameter_1String=mSettings.getString("textViewParameter_1String"  ,pagePrefInstanse.getString(R.string.parameter_1));
		 textViewParameter_2String=mSettings.getString("textViewParameter_2String"  ,pagePrefInstanse.getString(R.string.parameter_2));
		 textViewParameter_3String=mSettings.getString("textViewParameter_3String"  ,pagePrefInstanse.getString(R.string.parameter_3));
	     // All three flags default to false, so with nothing stored every parameter row starts
	     // collapsed, whatever its label says.
	     parameter_1_onoff=mSettings.getBoolean("parameter_1_onoff" ,false);
	     parameter_2_onoff=mSettings.getBoolean("parameter_2_onoff", false );
	     parameter_3_onoff=mSettings.getBoolean("parameter_3_onoff" ,false);
	
		// Final because every listener captures it: OK dismisses it, and each switch listener
		// finds its button through it.
		final Dialog pref_dialog_interface=new Dialog(pagePrefInstanse);
		// The content has to be set before the findViewById calls below, because they search the
		// views of this layout.
		pref_dialog_interface.setContentView(R.layout.pref_dialog_interface);
		//анимация при закрытии и открытии диалога
		if(mSettings.getBoolean("swonoff", true)){
			Random random = new Random(); 					
			// nextInt(6) returns 0 to 5 inclusive, so the six branches below cover every outcome;
			// for example, l = 3 selects dialog_animation4. The style is written into the window
			// attributes before show(), so it applies when the window first appears.
			int l = 0+random.nextInt(6-0);                                   // генератор случайного числа от 0 до 5
			if(l==0)pref_dialog_interface.getWindow().getAttributes().windowAnimations =R.style.dialog_animation1;
		    else if(l==1)pref_dialog_interface.getWindow().getAttributes().windowAnimations =R.style.dialog_animation2;
		    else if(l==2)pref_dialog_interface.getWindow().getAttributes().windowAnimations =R.style.dialog_animation3;
		    else if(l==3)pref_dialog_interface.getWindow().getAttributes().windowAnimations =R.style.dialog_animation4;
		    else if(l==4)pref_dialog_interface.getWindow().getAttributes().windowAnimations =R.style.dialog_animation5;
		    else if(l==5)pref_dialog_interface.getWindow().getAttributes().windowAnimations =R.style.dialog_animation6;
		}
	    // Replaces the window's default background with a transparent drawable, so only what the
	    // layout itself draws is visible.
	    pref_dialog_interface.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));// прозрачный бэкграунд окна диалога
				
				// The OK button's background follows the theme number; for example, a stored
				// "them" of 4 gives start_butt_bg_gray.
				Button ok_butt=(Button)pref_dialog_interface.findViewById(R.id.buttonOK);
				if (Them==1){
                	ok_butt.setBackgroundResource(R.drawable.start_butt_bg);	
                }else if (Them==2){
                	ok_butt.setBackgroundResource(R.drawable.start_butt_bg_blue);	
                } else if (Them==3){
                	ok_butt.setBackgroundResource(R.drawable.start_butt_bg_blue1);	
                } else if (Them==4){
                	ok_butt.setBackgroundResource(R.drawable.start_butt_bg_gray);	
                } else if (Them==5){
                	ok_butt.setBackgroundResource(R.drawable.start_butt_bg_green);	
                } else if (Them==6){
                	ok_butt.setBackgroundResource(R.drawable.start_butt_bg_green1);	
                } else if (Them==7){
                	ok_butt.setBackgroundResource(R.drawable.start_butt_bg_pink);	
                } else if (Them==8){
                	ok_butt.setBackgroundResource(R.drawable.start_butt_bg_purple);	
                } else if (Them==9){
                	ok_butt.setBackgroundResource(R.drawable.start_butt_bg_rad);	
                }else if (Them==10){
                	ok_butt.setBackgroundResource(R.drawable.start_butt_bg_yellow);	
                }
				// Each row label is set from the string read at the start of dialogIU, even for
				// rows that the checks below then collapse.
				TextView parameter_1=(TextView)pref_dialog_interface.findViewById(R.id.TextView_parameter_1);
				TextView parameter_2=(TextView)pref_dialog_interface.findViewById(R.id.TextView_parameter_2);
				TextView parameter_3=(TextView)pref_dialog_interface.findViewById(R.id.TextView_parameter_3);
				parameter_1.setText(textViewParameter_1String);
			    parameter_2.setText(textViewParameter_2String);
			    parameter_3.setText(textViewParameter_3String);
			    // A false flag sets the height in the row's existing LayoutParams object to 0.
			    // This happens before show(), so the first layout already measures the row as
			    // collapsed.
			    if(parameter_1_onoff==false){
			    	LinearLayout Linearlayout=(LinearLayout)pref_dialog_interface.findViewById(R.id.LinearLayout_parameter_1);
			        android.widget.LinearLayout.LayoutParams lp = (android.widget.LinearLayout.LayoutParams) Linearlayout.getLayoutParams();
			        lp.height = 0;
			    }
			    // Same zero-height rule for the second row, driven by parameter_2_onoff.
			    if(parameter_2_onoff==false){
			    	LinearLayout Linearlayout=(LinearLayout)pref_dialog_interface.findViewById(R.id.LinearLayout_parameter_2);
			        android.widget.LinearLayout.LayoutParams lp = (android.widget.LinearLayout.LayoutParams) Linearlayout.getLayoutParams();
			        lp.height = 0;
			    }
			    // Same rule for the third row, driven by parameter_3_onoff.
			    if(parameter_3_onoff==false){
			    	LinearLayout Linearlayout=(LinearLayout)pref_dialog_interface.findViewById(R.id.LinearLayout_parameter_3);
			        android.widget.LinearLayout.LayoutParams lp = (android.widget.LinearLayout.LayoutParams) Linearlayout.getLayoutParams();
			        lp.height = 0;
			    }
		        // Button N is paired with preference key "interfaceN", both for its first drawable
		        // below and in its listener.
		        Button button1=(Button)pref_dialog_interface.findViewById(R.id.button1);
		        Button button2=(Button)pref_dialog_interface.findViewById(R.id.button2);
		        Button button3=(Button)pref_dialog_interface.findViewById(R.id.button3);
		        Button button4=(Button)pref_dialog_interface.findViewById(R.id.button4);
		        Button button5=(Button)pref_dialog_interface.findViewById(R.id.button5);
		        Button button6=(Button)pref_dialog_interface.findViewById(R.id.button6);
		        Button button7=(Button)pref_dialog_interface.findViewById(R.id.button7);
		        Button button8=(Button)pref_dialog_interface.findViewById(R.id.button8);
		        Button button9=(Button)pref_dialog_interface.findViewById(R.id.button9);
		        Button button10=(Button)pref_dialog_interface.findViewById(R.id.button10);
		        Button button11=(Button)pref_dialog_interface.findViewById(R.id.button11);
		        Button button12=(Button)pref_dialog_interface.findViewById(R.id.button12);
		        Button button13=(Button)pref_dialog_interface.findViewById(R.id.button13);
		        Button button14=(Button)pref_dialog_interface.findViewById(R.id.button14);
		        Button button15=(Button)pref_dialog_interface.findViewById(R.id.button15);
		        Button button16=(Button)pref_dialog_interface.findViewById(R.id.button16);
		        Button button17=(Button)pref_dialog_interface.findViewById(R.id.button17);
				
		        // Keys 1 to 14 default to true and keys 15 to 17 default to false. With nothing
		        // stored, the first fourteen switches therefore show swon and the last three show
		        // swoff.
		        boolean interface1=mSettings.getBoolean("interface1", true);
		        boolean interface2=mSettings.getBoolean("interface2", true);
		        boolean interface3=mSettings.getBoolean("interface3", true);
		        boolean interface4=mSettings.getBoolean("interface4", true);
		        boolean interface5=mSettings.getBoolean("interface5", true);
		        boolean interface6=mSettings.getBoolean("interface6", true);
		        boolean interface7=mSettings.getBoolean("interface7", true);
		        boolean interface8=mSettings.getBoolean("interface8", true);
		        boolean interface9=mSettings.getBoolean("interface9", true);
		        boolean interface10=mSettings.getBoolean("interface10", true);
		        boolean interface11=mSettings.getBoolean("interface11", true);
		        boolean interface12=mSettings.getBoolean("interface12", true);
		        boolean interface13=mSettings.getBoolean("interface13", true);
		        boolean interface14=mSettings.getBoolean("interface14", true);
		        boolean interface15=mSettings.getBoolean("interface15", false);
		        boolean interface16=mSettings.getBoolean("interface16", false);
		        boolean interface17=mSettings.getBoolean("interface17", false);
		        
		        // This sets the starting look only: swon for true, swoff for false. From here on,
		        // each listener changes the drawable and the stored value together.
		        if(interface1)button1.setBackgroundResource(R.drawable.swon);
		        else button1.setBackgroundResource(R.drawable.swoff);
		        
		        if(interface2)button2.setBackgroundResource(R.drawable.swon);
		        else button2.setBackgroundResource(R.drawable.swoff);
		        
		        if(interface3)button3.setBackgroundResource(R.drawable.swon);
		        else button3.setBackgroundResource(R.drawable.swoff);

		        if(interface4)button4.setBackgroundResource(R.drawable.swon);
		        else button4.setBackgroundResource(R.drawable.swoff);
		        
		        if(interface5)button5.setBackgroundResource(R.drawable.swon);
		        else button5.setBackgroundResource(R.drawable.swoff);
		        
		        if(interface6)button6.setBackgroundResource(R.drawable.swon);
		        else button6.setBackgroundResource(R.drawable.swoff);
		        
		        if(interface7)button7.setBackgroundResource(R.drawable.swon);
		        else button7.setBackgroundResource(R.drawable.swoff); 
		        
		        if(interface8)button8.setBackgroundResource(R.drawable.swon);
		        else button8.setBackgroundResource(R.drawable.swoff);
		        
		        if(interface9)button9.setBackgroundResource(R.drawable.swon);
		        else button9.setBackgroundResource(R.drawable.swoff);
		        
		        if(interface10)button10.setBackgroundResource(R.drawable.swon);
		        else button10.setBackgroundResource(R.drawable.swoff);
		        
		        if(interface11)button11.setBackgroundResource(R.drawable.swon);
		        else button11.setBackgroundResource(R.drawable.swoff);
		        
		        if(interface12)button12.setBackgroundResource(R.drawable.swon);
		        else button12.setBackgroundResource(R.drawable.swoff);
		        
		        if(interface13)button13.setBackgroundResource(R.drawable.swon);
		        else button13.setBackgroundResource(R.drawable.swoff);    
		        
		        if(interface14)button14.setBackgroundResource(R.drawable.swon);
		        else button14.setBackgroundResource(R.drawable.swoff);   
		        
		        if(interface15)button15.setBackgroundResource(R.drawable.swon);
		        else button15.setBackgroundResource(R.drawable.swoff);
		        
		        if(interface16)button16.setBackgroundResource(R.drawable.swon);
		        else button16.setBackgroundResource(R.drawable.swoff);
		        
		        if(interface17)button17.setBackgroundResource(R.drawable.swon);
		        else button17.setBackgroundResource(R.drawable.swoff);
		        
		        // Dismisses first, then calls showUI on the page_pref. Each switch has already
		        // committed its value on its own tap, so nothing is saved here.
		        ok_butt.setOnClickListener(new OnClickListener() {
	         		public void onClick(View v) {
	         			pref_dialog_interface.dismiss();// закрываем диалог         			
	         			pagePrefInstanse.showUI();  	         		
	         		}
	         	});
		        
		        // Each tap rereads "interface1" instead of using the value read when the dialog
		        // opened, so repeated taps keep alternating. If the key is absent it reads true,
		        // so the first tap shows swoff and writes false; the next tap reads false, shows
		        // swon and writes true.
		        button1.setOnClickListener(new OnClickListener() {
	         		public void onClick(View v) {
	         			
	         			boolean interface1=mSettings.getBoolean("interface1", true);
	         			
	         			// Finds the same view as button1 through the dialog, so the listener needs
	         			// no reference to the outer button variable.
	         			Button button=(Button)pref_dialog_interface.findViewById(R.id.button1);
	         			
	         			if(interface1==true){
	         				button.setBackgroundResource(R.drawable.swoff);
	         				// commit() stores the change before returning, unlike apply(), which
	         				// writes to disk in the background.
	         				SharedPreferences.Editor editor = mSettings.edit();
						    editor.putBoolean("interface1", false);
						    editor.commit();	
	         			}else{
	         				button.setBackgroundResource(R.drawable.swon);
	         				SharedPreferences.Editor editor = mSettings.edit();
						    editor.putBoolean("interface1",true );
						    editor.commit();
	         			}
	         		}
	         	});
		        
		        // Same toggle for "interface2" with a default of true: an absent key reads as
		        // true, so the first tap writes false and shows swoff.
		        button2.setOnClickListener(new OnClickListener() {
	         		public void onClick(View v) {
	         			
	         			boolean interface2=mSettings.getBoolean("interface2", true);
	         			
	         			Button button=(Button)pref_dialog_interface.findViewById(R.id.button2);
	         			
	         			if(interface2==true){
	         				button.setBackgroundResource(R.drawable.swoff);
	         				SharedPreferences.Editor editor = mSettings.edit();
						    editor.putBoolean("interface2", false);
						    editor.commit();	
	         			}else{
	         				button.setBackgroundResource(R.drawable.swon);
	         				SharedPreferences.Editor editor = mSettings.edit();
						    editor.putBoolean("interface2",true );
						    editor.commit();
	         			}
	         		}
	         	});
		        
		        // Same toggle for "interface3"; the drawable is changed before the write, so the
		        // switch changes look even before the value is stored.
		        button3.setOnClickListener(new OnClickListener() {
	         		public void onClick(View v) {
	         			
	         			boolean interface3=mSettings.getBoolean("interface3", true);
	         			
	         			Button button=(Button)pref_dialog_interface.findViewById(R.id.button3);
	         			
	         			if(interface3==true){
	         				button.setBackgroundResource(R.drawable.swoff);
	         				SharedPreferences.Editor editor = mSettings.edit();
						    editor.putBoolean("interface3", false);
						    editor.commit();	
	         			}else{
	         				button.setBackgroundResource(R.drawable.swon);
	         				SharedPreferences.Editor editor = mSettings.edit();
						    editor.putBoolean("interface3",true );
						    editor.commit();
	         			}
	         		}
	         	});
		        
		        // Same toggle for "interface4" and button4, with a default of true.
		        button4.setOnClickListener(new OnClickListener() {
	         		public void onClick(View v) {
	         			
	         			boolean interface4=mSettings.getBoolean("interface4", true);
	         			
	         			Button button=(Button)pref_dialog_interface.findViewById(R.id.button4);
	         			
	         			if(interface4==true){
	         				button.setBackgroundResource(R.drawable.swoff);
	         				SharedPreferences.Editor editor = mSettings.edit();
						    editor.putBoolean("interface4", false);
						    editor.commit();	
	         			}else{
	         				button.setBackgroundResource(R.drawable.swon);
	         				SharedPreferences.Editor editor = mSettings.edit();
						    editor.putBoolean("interface4",true );
						    editor.commit();
	         			}
	         		}
	         	});
		        
		        // Same toggle for "interface5" and button5, with a default of true.
		        button5.setOnClickListener(new OnClickListener() {
	         		public void onClick(View v) {
	         			
	         			boolean interface5=mSettings.getBoolean("interface5", true);
	         			
	         			Button button=(Button)pref_dialog_interface.findViewById(R.id.button5);
	         			
	         			if(interface5==true){
	         				button.setBackgroundResource(R.drawable.swoff);
	         				SharedPreferences.Editor editor = mSettings.edit();
						    editor.putBoolean("interface5", false);
						    editor.commit();	
	         			}else{
	         				button.setBackgroundResource(R.drawable.swon);
	         				SharedPreferences.Editor editor = mSettings.edit();
						    editor.putBoolean("interface5",true );
						    editor.commit();
	         			}
	         		}
	         	});
		        
		        // Same toggle for "interface6" and button6, with a default of true.
		        button6.setOnClickListener(new OnClickListener() {
	         		public void onClick(View v) {
	         			
	         			boolean interface6=mSettings.getBoolean("interface6", true);
	         			
	         			Button button=(Button)pref_dialog_interface.findViewById(R.id.button6);
	         			
	         			if(interface6==true){
	         				button.setBackgroundResource(R.drawable.swoff);
	         				SharedPreferences.Editor editor = mSettings.edit();
						    editor.putBoolean("interface6", false);
						    editor.commit();	
	         			}else{
	         				button.setBackgroundResource(R.drawable.swon);
	         				SharedPreferences.Editor editor = mSettings.edit();
						    editor.putBoolean("interface6",true );
						    editor.commit();
	         			}
	         		}
	         	});
		        
		        // Same toggle for "interface7" and button7, with a default of true.
		        button7.setOnClickListener(new OnClickListener() {
	         		public void onClick(View v) {
	         			
	         			boolean interface7=mSettings.getBoolean("interface7", true);
	         			
	         			Button button=(Button)pref_dialog_interface.findViewById(R.id.button7);
	         			
	         			if(interface7==true){
	         				button.setBackgroundResource(R.drawable.swoff);
	         				SharedPreferences.Editor editor = mSettings.edit();
						    editor.putBoolean("interface7", false);
						    editor.commit();	
	         			}else{
	         				button.setBackgroundResource(R.drawable.swon);
	         				SharedPreferences.Editor editor = mSettings.edit();
						    editor.putBoolean("interface7",true );
						    editor.commit();
	         			}
	         		}
	         	});
		        
		        // Same toggle for "interface8" and button8, with a default of true.
		        button8.setOnClickListener(new OnClickListener() {
	         		public void onClick(View v) {
	         			
	         			boolean interface8=mSettings.getBoolean("interface8", true);
	         			
	         			Button button=(Button)pref_dialog_interface.findViewById(R.id.button8);
	         			
	         			if(interface8==true){
	         				button.setBackgroundResource(R.drawable.swoff);
	         				SharedPreferences.Editor editor = mSettings.edit();
						    editor.putBoolean("interface8", false);
						    editor.commit();	
	         			}else{
	         				button.setBackgroundResource(R.drawable.swon);
	         				SharedPreferences.Editor editor = mSettings.edit();
						    editor.putBoolean("interface8",true );
						    editor.commit();
	         			}
	         		}
	         	});
		        
		        // Same toggle for "interface9" and button9, with a default of true.
		        button9.setOnClickListener(new OnClickListener() {
	         		public void onClick(View v) {
	         			
	         			boolean interface9=mSettings.getBoolean("interface9", true);
	         			
	         			Button button=(Button)pref_dialog_interface.findViewById(R.id.button9);
	         			
	         			if(interface9==true){
	         				button.setBackgroundResource(R.drawable.swoff);
	         				SharedPreferences.Editor editor = mSettings.edit();
						    editor.putBoolean("interface9", false);
						    editor.commit();	
	         			}else{
	         				button.setBackgroundResource(R.drawable.swon);
	         				SharedPreferences.Editor editor = mSettings.edit();
						    editor.putBoolean("interface9",true );
						    editor.commit();
	         			}
	         		}
	         	});
		        
		        // Same toggle for "interface10" and button10, with a default of true; the key name
		        // and the button id must both change together if this switch is renumbered.
		        button10.setOnClickListener(new OnClickListener() {
	         		public void onClick(View v) {
	         			
	         			boolean interface10=mSettings.getBoolean("interface10", true);
	         			
	         			Button button=(Button)pref_dialog_interface.findViewById(R.id.button10);
	         			
	         			if(interface10==true){
	         				button.setBackgroundResource(R.drawable.swoff);
	         				SharedPreferences.Editor editor = mSettings.edit();
						    editor.putBoolean("interface10", false);
						    editor.commit();	
	         			}else{
	         				button.setBackgroundResource(R.drawable.swon);
	         				SharedPreferences.Editor editor = mSettings.edit();
						    editor.putBoolean("interface10",true );
						    editor.commit();
	         			}
	         		}
	         	});
		        
		        // Same toggle for "interface11" and button11, with a default of true.
		        button11.setOnClickListener(new OnClickListener() {
	         		public void onClick(View v) {
	         			
	         			boolean interface11=mSettings.getBoolean("interface11", true);
	         			
	         			Button button=(Button)pref_dialog_interface.findViewById(R.id.button11);
	         			
	         			if(interface11==true){
	         				button.setBackgroundResource(R.drawable.swoff);
	         				SharedPreferences.Editor editor = mSettings.edit();
						    editor.putBoolean("interface11", false);
						    editor.commit();	
	         			}else{
	         				button.setBackgroundResource(R.drawable.swon);
	         				SharedPreferences.Editor editor = mSettings.edit();
						    editor.putBoolean("interface11",true );
						    editor.commit();
	         			}
	         		}
	         	});
		        
		        // Same toggle for "interface12" and button12, with a default of true.
		        button12.setOnClickListener(new OnClickListener() {
	         		public void onClick(View v) {
	         			
	         			boolean interface12=mSettings.getBoolean("interface12", true);
	         			
	         			Button button=(Button)pref_dialog_interface.findViewById(R.id.button12);
	         			
	         			if(interface12==true){
	         				button.setBackgroundResource(R.drawable.swoff);
	         				SharedPreferences.Editor editor = mSettings.edit();
						    editor.putBoolean("interface12", false);
						    editor.commit();	
	         			}else{
	         				button.setBackgroundResource(R.drawable.swon);
	         				SharedPreferences.Editor editor = mSettings.edit();
						    editor.putBoolean("interface12",true );
						    editor.commit();
	         			}
	         		}
	         	});
		        
		        // Same toggle for "interface13" and button13, with a default of true.
		        button13.setOnClickListener(new OnClickListener() {
	         		public void onClick(View v) {
	         			
	         			boolean interface13=mSettings.getBoolean("interface13", true);
	         			
	         			Button button=(Button)pref_dialog_interface.findViewById(R.id.button13);
	         			
	         			if(interface13==true){
	         				button.setBackgroundResource(R.drawable.swoff);
	         				SharedPreferences.Editor editor = mSettings.edit();
						    editor.putBoolean("interface13", false);
						    editor.commit();	
	         			}else{
	         				button.setBackgroundResource(R.drawable.swon);
	         				SharedPreferences.Editor editor = mSettings.edit();
						    editor.putBoolean("interface13",true );
						    editor.commit();
	         			}
	         		}
	         	});
		        
		        // Same toggle for "interface14", the last switch whose default is true.
		        button14.setOnClickListener(new OnClickListener() {
	         		public void onClick(View v) {
	         			
	         			boolean interface14=mSettings.getBoolean("interface14", true);
	         			
	         			Button button=(Button)pref_dialog_interface.findViewById(R.id.button14);
	         			
	         			if(interface14==true){
	         				button.setBackgroundResource(R.drawable.swoff);
	         				SharedPreferences.Editor editor = mSettings.edit();
						    editor.putBoolean("interface14", false);
						    editor.commit();	
	         			}else{
	         				button.setBackgroundResource(R.drawable.swon);
	         				SharedPreferences.Editor editor = mSettings.edit();
						    editor.putBoolean("interface14",true );
						    editor.commit();
	         			}
	         		}
	         	});
		        
		        // Unlike buttons 1 to 14, this listener rereads with a default of false. An absent
		        // "interface15" therefore reads false, so the first tap shows swon and stores
		        // true.
		        button15.setOnClickListener(new OnClickListener() {
	         		public void onClick(View v) {
	         			
	         			// This default must equal the one used when button15's first drawable was
	         			// chosen. If the two differed, the first tap would write the value the
	         			// switch already showed.
	         			boolean interface15=mSettings.getBoolean("interface15", false);
	         			
	         			Button button=(Button)pref_dialog_interface.findViewById(R.id.button15);
	         			
	         			if(interface15==true){
	         				button.setBackgroundResource(R.drawable.swoff);
	         				SharedPreferences.Editor editor = mSettings.edit();
						    editor.putBoolean("interface15", false);
						    editor.commit();	
	         			}else{
	         				button.setBackgroundResource(R.drawable.swon);
	         				SharedPreferences.Editor editor = mSettings.edit();
						    editor.putBoolean("interface15",true );
						    editor.commit();
	         			}
	         		}
	         	});
		        
		        // Same false-default toggle for "interface16": absent reads false, so the first
		        // tap stores true and shows swon.
		        button16.setOnClickListener(new OnClickListener() {
	         		public void onClick(View v) {
	         			
	         			boolean interface16=mSettings.getBoolean("interface16", false);
	         			
	         			Button button=(Button)pref_dialog_interface.findViewById(R.id.button16);
	         			
	         			if(interface16==true){
	         				button.setBackgroundResource(R.drawable.swoff);
	         				SharedPreferences.Editor editor = mSettings.edit();
						    editor.putBoolean("interface16", false);
						    editor.commit();	
	         			}else{
	         				button.setBackgroundResource(R.drawable.swon);
	         				SharedPreferences.Editor editor = mSettings.edit();
						    editor.putBoolean("interface16",true );
						    editor.commit();
	         			}
	         		}
	         	});
		        
		        // Same false-default toggle for "interface17", the last of the seventeen switches.
		        button17.setOnClickListener(new OnClickListener() {
	         		public void onClick(View v) {
	         			
	         			// Matches the false default used for button17's first drawable, so the
	         			// switch's look and its stored value agree from the first tap.
	         			boolean interface17=mSettings.getBoolean("interface17", false);
	         			
	         			Button button=(Button)pref_dialog_interface.findViewById(R.id.button17);
	         			
	         			if(interface17==true){
	         				button.setBackgroundResource(R.drawable.swoff);
	         				SharedPreferences.Editor editor = mSettings.edit();
						    editor.putBoolean("interface17", false);
						    editor.commit();	
	         			}else{
	         				button.setBackgroundResource(R.drawable.swon);
	         				SharedPreferences.Editor editor = mSettings.edit();
						    editor.putBoolean("interface17",true );
						    editor.commit();
	         			}
	         		}
	         	});


		// show() comes after the content, animation, background, row heights and listeners are all
		// set, so the dialog first appears in its final state.
		pref_dialog_interface.show();// показ диалогового окна
	}
	
}
