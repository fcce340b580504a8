/*
 * Shows a selectable list of moods: 79 built-in entries from string and drawable resources, then
 * user-made moods stored in shared preferences. Each row carries an on/off switch image whose
 * state lives in the preference "input_mood" plus the row position. A tap flips that switch, a
 * long press on a user mood opens an edit dialog, and add_mood appends a new user mood. onResume
 * rebuilds the three parallel lists and the adapter from preferences, and onPause empties them
 * again, so the list is rebuilt from scratch on each resume.
 */
package com.calririo.diary;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

public class input_mood extends Activity {
	LinearLayout root_layout;
	private SharedPreferences mSettings;
	/**
	 * Theme index read from the "them" preference in onResume; set_Them turns 99 into a random
	 * value from 1 to 10 and stores it here, so the dialogs later colour their buttons with the
	 * same pick as the background.
	 */
	int Them;
	/**
	 * These three keys name the entries of every row map; the adapter binds them in this order to
	 * the smile image, the text and the switch image of a row.
	 */
	String IVSMILE = "symptomImageViewSmile";
	String TV = "symptomTextView";
	String IV = "symptomImageView";
	/**
	 * Shared by Create_List, add_mood and onPause; it refers to the row map most recently built or
	 * added.
	 */
	HashMap<String, Object> hm;
	/**
	 * Backing list of the adapter; an index here equals the list position and also the suffix of
	 * that row's "input_mood" preference key.
	 */
	ArrayList<HashMap<String, Object>> myMoods;
	/**
	 * texts and smile are kept parallel to myMoods: entry i of each belongs to row i, and the
	 * click handlers look rows up by position in all three.
	 */
	ArrayList<String> texts;
	ArrayList<Integer> smile;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before setContentView so that the layout is inflated and strings are resolved with
		// the chosen locale.
		set_language();
		setContentView(R.layout.input_mood);
		
		mSettings = PreferenceManager.getDefaultSharedPreferences(this);
		root_layout = (LinearLayout) findViewById(R.id.root_layout);

		// Created once only; onResume fills them and onPause empties them, so repeated resumes
		// never append a second copy of the 79 built-in rows.
		myMoods = new ArrayList<HashMap<String, Object>>();
		texts = new ArrayList<String>();
		smile = new ArrayList<Integer>();
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Missing preference gives theme 1.
		Them = mSettings.getInt("them", 1);
    	set_Them();
		
    	// Rebuilt on every resume, so changes made to the stored moods while this screen was
    	// hidden show up.
    	Create_List();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Needed because Create_List only appends; without clearing, the next onResume would add
		// every row again after the old ones.
		myMoods.clear();
		hm.clear();
		texts.clear();
		smile.clear();
	}
	
	@Override
    public void onStart() {
        super.onStart();            
    }
	
	@Override
    public void onStop() {
        super.onStop();
    }
	
	public void set_language() {
        int i = PreferenceManager.getDefaultSharedPreferences(this).getInt("selected_lang", 0);//0-system,1-ar,2-bg,3-ca,4-zh-rCN,5-zh-rTW,6-hr,7-cs,8-da,9-nl,10-en,11-et,12-fi,13-fr,
        int j = 0;														   		 			//14-de,15-el,16-iw,17-hi,18-hu,19-id,20-it,21-ja,22-ko,23-lv,24-lt,25-no,26-pl,27-pt,28-ro,
        // Index 0 leaves the locale untouched, so the system language applies.
        if (i != j) {																			//29-ru,30-sr,31-sk,32-sl,33-es,34-sv,35-tl,36-th,37-tr,38-uk,39-vi		
            String s1;
            if(i == 1){
            	s1 = "ar";
            }else if(i == 2){
            	s1 = "bg";
            }else if(i == 3){
            	s1 = "ca";
            }else if(i == 4){
            	s1 = "zh-rCN";
            }else if(i == 5){
            	s1 = "zh-rTW";
            }else if(i == 6){
            	s1 = "hr";
            }else if(i == 7){
            	s1 = "cs";
            }else if(i == 8){
            	s1 = "da";
            }else if(i == 9){
            	s1 = "nl";
            }else if(i == 10){
            	s1 = "en";
            }else if(i == 11){
            	s1 = "et";
            }else if(i == 12){
            	s1 = "fi";
            }else if(i == 13){
            	s1 = "fr";
            }else if(i == 14){
            	s1 = "de";
            }else if(i == 15){
            	s1 = "el";
            }else if(i == 16){
            	s1 = "iw";
            }else if(i == 17){
            	s1 = "hi";
            }else if(i == 18){
            	s1 = "hu";
            }else if(i == 19){
            	s1 = "id";
            }else if(i == 20){
            	s1 = "it";
            }else if(i == 21){
            	s1 = "ja";
            }else if(i == 22){
            	s1 = "ko";
            }else if(i == 23){
            	s1 = "lv";
            }else if(i == 24){
            	s1 = "lt";
            }else if(i == 25){
            	s1 = "no";
            }else if(i == 26){
            	s1 = "pl";
            }else if(i == 27){
            	s1 = "pt";
            }else if(i == 28){
            	s1 = "ro";
            }else if(i == 29){
            	s1 = "ru";
            }else if(i == 30){
            	s1 = "sr";
            }else if(i == 31){
            	s1 = "sk";
            }else if(i == 32){
            	s1 = "sl";
            }else if(i == 33){
            	s1 = "es";
            }else if(i == 34){
            	s1 = "sv";
            }else if(i == 35){
            	s1 = "tl";
            }else if(i == 36){
            	s1 = "th";
            }else if(i == 37){
            	s1 = "tr";
            }else if(i == 38){
            	s1 = "uk";
            }else if(i == 39){
            	s1 = "vi";
            }else{
            	s1 = "en";
            }
            
            Locale localeA;
            
            // For 4 and 5 the string codes above are not used; the Locale constants carry both
            // language and region.
            if(i == 4){
            	localeA = Locale.SIMPLIFIED_CHINESE;
            }else if(i == 5){
            	localeA = Locale.TRADITIONAL_CHINESE;
            }else{
            	localeA =  new Locale(s1);
            }
            
            // Sets both the JVM default and this activity's resource configuration, so later
            // getString calls here return text in the chosen language.
            Locale.setDefault(localeA);
            Configuration config = new Configuration();
            config.locale = localeA;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        }
    }
	
	/**
	 * Fills texts and smile, builds one row map per text, attaches the adapter to the list and
	 * installs the tap and long-press handlers; it expects all three lists and myMoods to be empty
	 * when called.
	 */
	private void Create_List() {
		
		// Built-in moods come first, so positions 0..78 are always built-in and any position of 79
		// or more is a user mood, which the long-press handler and the preference key arithmetic
		// depend on.
		texts.add(getString(R.string.mood1));
		texts.add(getString(R.string.mood2));
		texts.add(getString(R.string.mood3));
		texts.add(getString(R.string.mood4));
		texts.add(getString(R.string.mood5));
		texts.add(getString(R.string.mood6));
		texts.add(getString(R.string.mood7));
		texts.add(getString(R.string.mood8));
		texts.add(getString(R.string.mood9));
		texts.add(getString(R.string.mood10));
		texts.add(getString(R.string.mood11));
		texts.add(getString(R.string.mood12));
		texts.add(getString(R.string.mood13));
		texts.add(getString(R.string.mood14));
		texts.add(getString(R.string.mood15));
		texts.add(getString(R.string.mood16));
		texts.add(getString(R.string.mood17));
		texts.add(getString(R.string.mood18));
		texts.add(getString(R.string.mood19));
		texts.add(getString(R.string.mood20));
		texts.add(getString(R.string.mood21));
		texts.add(getString(R.string.mood22));
		texts.add(getString(R.string.mood23));
		texts.add(getString(R.string.mood24));
		texts.add(getString(R.string.mood25));
		texts.add(getString(R.string.mood26));
		texts.add(getString(R.string.mood27));
		texts.add(getString(R.string.mood28));
		texts.add(getString(R.string.mood29));
		texts.add(getString(R.string.mood30));
		texts.add(getString(R.string.mood31));
		texts.add(getString(R.string.mood32));
		texts.add(getString(R.string.mood33));
		texts.add(getString(R.string.mood34));
		texts.add(getString(R.string.mood35));
		texts.add(getString(R.string.mood36));
		texts.add(getString(R.string.mood37));
		texts.add(getString(R.string.mood38));
		texts.add(getString(R.string.mood39));
		texts.add(getString(R.string.mood40));
		texts.add(getString(R.string.mood41));
		texts.add(getString(R.string.mood42));
		texts.add(getString(R.string.mood43));
		texts.add(getString(R.string.mood44));
		texts.add(getString(R.string.mood45));
		texts.add(getString(R.string.mood46));
		texts.add(getString(R.string.mood47));
		texts.add(getString(R.string.mood48));
		texts.add(getString(R.string.mood49));
		texts.add(getString(R.string.mood50));
		texts.add(getString(R.string.mood51));
		texts.add(getString(R.string.mood52));
		texts.add(getString(R.string.mood53));
		texts.add(getString(R.string.mood54));
		texts.add(getString(R.string.mood55));
		texts.add(getString(R.string.mood56));
		texts.add(getString(R.string.mood57));
		texts.add(getString(R.string.mood58));
		texts.add(getString(R.string.mood59));
		texts.add(getString(R.string.mood60));
		texts.add(getString(R.string.mood61));
		texts.add(getString(R.string.mood62));
		texts.add(getString(R.string.mood63));
		texts.add(getString(R.string.mood64));
		texts.add(getString(R.string.mood65));
		texts.add(getString(R.string.mood66));
		texts.add(getString(R.string.mood67));
		texts.add(getString(R.string.mood68));
		texts.add(getString(R.string.mood69));
		texts.add(getString(R.string.mood70));
		texts.add(getString(R.string.mood71));
		texts.add(getString(R.string.mood72));
		texts.add(getString(R.string.mood73));
		texts.add(getString(R.string.mood74));
		texts.add(getString(R.string.mood75));
		texts.add(getString(R.string.mood76));
		texts.add(getString(R.string.mood77));
		texts.add(getString(R.string.mood78));
		texts.add(getString(R.string.mood79));
		
		// Must stay the same length and order as the texts above, because smile.get(i) supplies
		// the image of the row that shows texts.get(i).
		smile.add(R.drawable.mood1);
		smile.add(R.drawable.mood2);
		smile.add(R.drawable.mood3);
		smile.add(R.drawable.mood4);
		smile.add(R.drawable.mood5);
		smile.add(R.drawable.mood6);
		smile.add(R.drawable.mood7);
		smile.add(R.drawable.mood8);
		smile.add(R.drawable.mood9);
		smile.add(R.drawable.mood10);
		smile.add(R.drawable.mood11);
		smile.add(R.drawable.mood12);
		smile.add(R.drawable.mood13);
		smile.add(R.drawable.mood14);
		smile.add(R.drawable.mood15);
		smile.add(R.drawable.mood16);
		smile.add(R.drawable.mood17);
		smile.add(R.drawable.mood18);
		smile.add(R.drawable.mood19);
		smile.add(R.drawable.mood20);
		smile.add(R.drawable.mood21);
		smile.add(R.drawable.mood22);
		smile.add(R.drawable.mood23);
		smile.add(R.drawable.mood24);
		smile.add(R.drawable.mood25);
		smile.add(R.drawable.mood26);
		smile.add(R.drawable.mood27);
		smile.add(R.drawable.mood28);
		smile.add(R.drawable.mood29);
		smile.add(R.drawable.mood30);
		smile.add(R.drawable.mood31);
		smile.add(R.drawable.mood32);
		smile.add(R.drawable.mood33);
		smile.add(R.drawable.mood34);
		smile.add(R.drawable.mood35);
		smile.add(R.drawable.mood36);
		smile.add(R.drawable.mood37);
		smile.add(R.drawable.mood38);
		smile.add(R.drawable.mood39);
		smile.add(R.drawable.mood40);
		smile.add(R.drawable.mood41);
		smile.add(R.drawable.mood42);
		smile.add(R.drawable.mood43);
		smile.add(R.drawable.mood44);
		smile.add(R.drawable.mood45);
		smile.add(R.drawable.mood46);
		smile.add(R.drawable.mood47);
		smile.add(R.drawable.mood48);
		smile.add(R.drawable.mood49);
		smile.add(R.drawable.mood50);
		smile.add(R.drawable.mood51);
		smile.add(R.drawable.mood52);
		smile.add(R.drawable.mood53);
		smile.add(R.drawable.mood54);
		smile.add(R.drawable.mood55);
		smile.add(R.drawable.mood56);
		smile.add(R.drawable.mood57);
		smile.add(R.drawable.mood58);
		smile.add(R.drawable.mood59);
		smile.add(R.drawable.mood60);
		smile.add(R.drawable.mood61);
		smile.add(R.drawable.mood62);
		smile.add(R.drawable.mood63);
		smile.add(R.drawable.mood64);
		smile.add(R.drawable.mood65);
		smile.add(R.drawable.mood66);
		smile.add(R.drawable.mood67);
		smile.add(R.drawable.mood68);
		smile.add(R.drawable.mood69);
		smile.add(R.drawable.mood70);
		smile.add(R.drawable.mood71);
		smile.add(R.drawable.mood72);
		smile.add(R.drawable.mood73);
		smile.add(R.drawable.mood74);
		smile.add(R.drawable.mood75);
		smile.add(R.drawable.mood76);
		smile.add(R.drawable.mood77);
		smile.add(R.drawable.mood78);
		smile.add(R.drawable.mood79);
		
		// Reads user moods from keys numbered 1 to 99 and stops at the first empty or missing one,
		// so a mood stored after a gap is not shown. Each user mood gets 0 instead of a drawable
		// id, which keeps smile aligned with texts.
		for(int i=1; i<100; i++){
			String mood = mSettings.getString("string_input_mood_from_user"+i, "");
			if(!mood.equals("")){
				texts.add(mood);
				smile.add(0);
			}else{
				break;
			}
		}
		
		for (int i=0; i < texts.size(); i++) {
			 hm = new HashMap<String, Object>();
			 hm.put(IVSMILE, smile.get(i));
			 hm.put(TV, texts.get(i));
			 // The switch state defaults to on, so a row whose key was never written starts
			 // switched on.
			 if (mSettings.getBoolean("input_mood"+i, true)) {
			   hm.put(IV, R.drawable.swon);
			 } else {
			   hm.put(IV, R.drawable.swoff);
			 }
			 myMoods.add(hm);
		}
		
		 // The adapter pairs the key array with the id array position by position: IVSMILE to the
		 // smile view, TV to the text view, IV to the switch view.
		 ListView lv= (ListView) findViewById(R.id.list);
         // создаем адаптер
         SimpleAdapter myMoodsUseAdapter = new SimpleAdapter(this, myMoods,
           R.layout.single_item_layout_mood_input, new String[] { IVSMILE, TV,
               IV }, new int[] { R.id.moodImageViewSmile, R.id.moodTextView,
               R.id.moodImageView });
         // устанавливаем адаптер
         lv.setAdapter(myMoodsUseAdapter);
         
         // A tap flips the stored switch of the tapped row and mirrors it in both the visible view
         // and the row map.
         lv.setOnItemClickListener(new AdapterView.OnItemClickListener () {

		   @Override
		   public void onItemClick(AdapterView<?> parent, View view,
		       int position, long id) {
		     
		     // The preference, not the row map, decides the current state. The clicked view is
		     // changed directly because no notifyDataSetChanged is called here, and the map is
		     // replaced so that a recycled row view is later bound with the new image too.
		     if (mSettings.getBoolean("input_mood"+position, true)) {
			   ImageView ch = (ImageView) view.findViewById(R.id.moodImageView);
			   ch.setImageResource(R.drawable.swoff);
			   HashMap<String, Object> hm = new HashMap<String, Object>();
			   hm.put(IVSMILE, smile.get(position));
			   hm.put(TV, texts.get(position));
			   hm.put(IV, R.drawable.swoff);
			   myMoods.set(position, hm);
			   SharedPreferences.Editor editor = mSettings.edit();
			   
			   
			   // commit writes synchronously, so the next tap on the same row reads the new value.
			   editor.putBoolean("input_mood"+position, false);
			   editor.commit();
			 } else {
			   ImageView ch = (ImageView) view.findViewById(R.id.moodImageView);
			   ch.setImageResource(R.drawable.swon);
			   HashMap<String, Object> hm = new HashMap<String, Object>();
			   hm.put(IVSMILE, smile.get(position));
			   hm.put(TV, texts.get(position));
			   hm.put(IV, R.drawable.swon);
			   myMoods.set(position, hm);
			   SharedPreferences.Editor editor = mSettings.edit();
			   editor.putBoolean("input_mood"+position, true);
			   editor.commit();
			 }
		   }
         });
         
         lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener () {

 		   	@Override
 		   	public boolean onItemLongClick(AdapterView<?> parent, View view,
 		   		final int positionT, long id) {
 		   		
 		   		// Only user moods can be edited; 79 is the count of built-in entries added in
 		   		// Create_List.
 		   		if(positionT>=79){///////не дефолтные
 		   			
 		    		final Dialog dialog = new Dialog(input_mood.this);
 		    		dialog.setContentView(R.layout.input_mood_dialog);
 		    		
 		    		// With animations enabled, one of six window animation styles is picked at
 		    		// random; nextInt(6) gives 0..5, so exactly one branch runs.
 		    		if(mSettings.getBoolean("swonoff", true)){///////анимация
 		    			
 		    			int to = new Random().nextInt(6);
 		    			
 		    			if(to == 0){
 		    				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
 		    			}else if(to == 1){
 		    				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
 		    			}else if(to == 2){
 		    				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
 		    			}else if(to == 3){
 		    				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
 		    			}else if(to == 4){
 		    				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
 		    			}else if(to == 5){
 		    				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
 		    			}
 		    		}
 		    		
 		    		// Clears the dialog window's own background so only the look drawn by the
 		    		// dialog layout remains.
 		    		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
 		    		
 		    		Button BtOk = (Button) dialog.findViewById(R.id.button1);
 		    		Button BtCancel = (Button) dialog.findViewById(R.id.button2);
 		    		
 		    		// Button backgrounds follow the theme; set_Them has already replaced 99, and
 		    		// any other value outside 1..10 leaves the layout's default background.
 		    		if (Them == 1) {
 		    			BtOk.setBackgroundResource(R.drawable.start_butt_bg);
 		    			BtCancel.setBackgroundResource(R.drawable.start_butt_bg);
 		    		} else if (Them == 2) {
 		    			BtOk.setBackgroundResource(R.drawable.start_butt_bg_blue);
 		    			BtCancel.setBackgroundResource(R.drawable.start_butt_bg_blue);
 		    		} else if (Them == 3) {
 		    			BtOk.setBackgroundResource(R.drawable.start_butt_bg_blue1);
 		    			BtCancel.setBackgroundResource(R.drawable.start_butt_bg_blue1);
 		    		} else if (Them == 4) {
 		    			BtOk.setBackgroundResource(R.drawable.start_butt_bg_gray);
 		    			BtCancel.setBackgroundResource(R.drawable.start_butt_bg_gray);
 		    		} else if (Them == 5) {
 		    			BtOk.setBackgroundResource(R.drawable.start_butt_bg_green);
 		    			BtCancel.setBackgroundResource(R.drawable.start_butt_bg_green);
 		    		} else if (Them == 6) {
 		    			BtOk.setBackgroundResource(R.drawable.start_butt_bg_green1);
 		    			BtCancel.setBackgroundResource(R.drawable.start_butt_bg_green1);
 		    		} else if (Them == 7) {
 		    			BtOk.setBackgroundResource(R.drawable.start_butt_bg_pink);
 		    			BtCancel.setBackgroundResource(R.drawable.start_butt_bg_pink);
 		    		} else if (Them == 8) {
 		    			BtOk.setBackgroundResource(R.drawable.start_butt_bg_purple);
 		    			BtCancel.setBackgroundResource(R.drawable.start_butt_bg_purple);
 		    		} else if (Them == 9) {
 		    			BtOk.setBackgroundResource(R.drawable.start_butt_bg_rad);
 		    			BtCancel.setBackgroundResource(R.drawable.start_butt_bg_rad);
 		    		} else if (Them == 10) {
 		    			BtOk.setBackgroundResource(R.drawable.start_butt_bg_yellow);
 		    			BtCancel.setBackgroundResource(R.drawable.start_butt_bg_yellow);
 		    		}
 		    		
 		    		((EditText) dialog.findViewById(R.id.editText1)).setText(texts.get(positionT));
 		    		
 		    		BtOk.setOnClickListener(new View.OnClickListener() {
 		    			@Override
 		    			public void onClick(View v) {
 		    				
 		    				// Prefixing an empty string turns the Editable into a String so it can
 		    				// be compared and stored.
 		    				String str = ""+ ((EditText) dialog.findViewById(R.id.editText1)).getText();
 		    				
 		    				if(str.equals("")){
 		    					Toast.makeText(input_mood.this, getString(R.string.enter_mood), Toast.LENGTH_LONG).show();
 		    				}else{//////пишем в массив и сохраняем
 		    					
 		    					SharedPreferences.Editor editor = mSettings.edit();
 					    		// User mood n sits at position 78 + n, so its key suffix is
 					    		// positionT - 79 + 1; e.g. positionT 80 writes key suffix 2.
 					    		editor.putString("string_input_mood_from_user"+(positionT-79+1), str);
 					    		editor.commit();
 					    		
 					    		HashMap<String, Object> hm = new HashMap<String, Object>();
 								hm.put(IVSMILE, smile.get(positionT));
 								hm.put(TV, str);
 								// Keeps the row's current switch state instead of resetting it.
 								if (mSettings.getBoolean("input_mood"+positionT, true)) {
 								  hm.put(IV, R.drawable.swon);
 								} else {
 								  hm.put(IV, R.drawable.swoff);
 								}
 								myMoods.set(positionT, hm);
 								
 								// texts must change too, since later taps and long presses rebuild
 								// this row from texts.get(position).
 								texts.set(positionT, str);
 								((SimpleAdapter) ((ListView) findViewById(R.id.list)).getAdapter()).notifyDataSetChanged();
 								
 		    					dialog.dismiss();
 		    					
 		    				}
 		    			}
 		    		});
 		    		
 		    		BtCancel.setOnClickListener(new View.OnClickListener() {
 		    			@Override
 		    			public void onClick(View v) {
 		    				dialog.dismiss();
 		    			}
 		    		});
 		    		
 		    		dialog.show();
 		   		
 		   		}
 		   		
 		   		return true;
 		   	}
 		   	
         });
         
	}
	
	public void set_Them(){
		// 99 selects a random theme: nextInt(10) gives 0..9 and adding 1 gives 1..10. The stored
		// preference stays 99, so each resume picks again.
		if (Them == 99) {
			Random rand = new Random();
			int n = rand.nextInt(10) + 1;
			Them = n;
		}
		if (Them == 1) {
			root_layout.setBackgroundResource(R.drawable.background);
		} else if (Them == 2) {
			root_layout.setBackgroundResource(R.drawable.background_blue);
		} else if (Them == 3) {
			root_layout.setBackgroundResource(R.drawable.background_blue1);
		} else if (Them == 4) {
			root_layout.setBackgroundResource(R.drawable.background_gray);
		} else if (Them == 5) {
			root_layout.setBackgroundResource(R.drawable.background_green);
		} else if (Them == 6) {
			root_layout.setBackgroundResource(R.drawable.background_green1);
		} else if (Them == 7) {
			root_layout.setBackgroundResource(R.drawable.background_pink);
		} else if (Them == 8) {
			root_layout.setBackgroundResource(R.drawable.background_purple);
		} else if (Them == 9) {
			root_layout.setBackgroundResource(R.drawable.background_rad);
		} else if (Them == 10) {
			root_layout.setBackgroundResource(R.drawable.background_yellow);
		}
		
    	// When enabled and the file exists, the photo replaces the theme background just set;
    	// otherwise the theme background stays.
    	if(mSettings.getBoolean("background_photo", false)){// user's own background photo
    		File bgF = new File("/sdcard/WomanDiaryPro/bg.jpg");
    		if(bgF.exists()){
    			BitmapDrawable d2 = new BitmapDrawable("/sdcard/WomanDiaryPro/bg.jpg");
    			root_layout.setBackgroundDrawable(d2);
    		}
    	}
	}
	
	
	/**
	 * Public with a single View parameter, the form Android needs for a method named in a layout's
	 * onClick attribute. It opens the same dialog as the long-press edit, but starts with an empty
	 * field and appends instead of replacing.
	 */
	public void add_mood(View v){
		try {
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.input_mood_dialog);
			
			// Same random choice among six dialog animations as in the long-press dialog.
			if(mSettings.getBoolean("swonoff", true)){///////анимация
    			
    			Random rand = new Random();
	   			int to = rand.nextInt(6);
	   			
	   			if(to == 0){
	   				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
	   			}else if(to == 1){
	   				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
	   			}else if(to == 2){
	   				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
	   			}else if(to == 3){
	   				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
	   			}else if(to == 4){
	   				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
	   			}else if(to == 5){
	   				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
	   			}
			}
			
			// Removes the dialog window's own background, as in the edit dialog.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
			Button BtOk = (Button) dialog.findViewById(R.id.button1);
			Button BtCancel = (Button) dialog.findViewById(R.id.button2);
			
			//Dialog button / Кнопка диалога
			if (Them == 1) {
				BtOk.setBackgroundResource(R.drawable.start_butt_bg);
				BtCancel.setBackgroundResource(R.drawable.start_butt_bg);
			} else if (Them == 2) {
				BtOk.setBackgroundResource(R.drawable.start_butt_bg_blue);
				BtCancel.setBackgroundResource(R.drawable.start_butt_bg_blue);
			} else if (Them == 3) {
				BtOk.setBackgroundResource(R.drawable.start_butt_bg_blue1);
				BtCancel.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			} else if (Them == 4) {
				BtOk.setBackgroundResource(R.drawable.start_butt_bg_gray);
				BtCancel.setBackgroundResource(R.drawable.start_butt_bg_gray);
			} else if (Them == 5) {
				BtOk.setBackgroundResource(R.drawable.start_butt_bg_green);
				BtCancel.setBackgroundResource(R.drawable.start_butt_bg_green);
			} else if (Them == 6) {
				BtOk.setBackgroundResource(R.drawable.start_butt_bg_green1);
				BtCancel.setBackgroundResource(R.drawable.start_butt_bg_green1);
			} else if (Them == 7) {
				BtOk.setBackgroundResource(R.drawable.start_butt_bg_pink);
				BtCancel.setBackgroundResource(R.drawable.start_butt_bg_pink);
			} else if (Them == 8) {
				BtOk.setBackgroundResource(R.drawable.start_butt_bg_purple);
				BtCancel.setBackgroundResource(R.drawable.start_butt_bg_purple);
			} else if (Them == 9) {
				BtOk.setBackgroundResource(R.drawable.start_butt_bg_rad);
				BtCancel.setBackgroundResource(R.drawable.start_butt_bg_rad);
			} else if (Them == 10) {
				BtOk.setBackgroundResource(R.drawable.start_butt_bg_yellow);
				BtCancel.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			}
			
			BtOk.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
					// Converts the Editable to a String, as in the edit dialog.
					String str = ""+ ((EditText) dialog.findViewById(R.id.editText1)).getText();
					
					// Empty input only shows a hint; the dialog stays open so the user can type
					// again.
					if(str.equals("")){
						Toast.makeText(input_mood.this, getString(R.string.enter_mood), Toast.LENGTH_LONG).show();
					}else{///пишем в prefs
						
						// Writes into the first free key from 1 to 99, matching how Create_List
						// stops at the first empty key, so the new mood lands at the end of the
						// list; e.g. with keys 1 and 2 in use it writes key 3, and the row appears
						// at position 81. If all 99 keys are taken nothing is stored, yet the
						// dialog still closes.
						for(int i=1; i<100; i++){
							String mood = mSettings.getString("string_input_mood_from_user"+i, "");
							if(mood.equals("")){
								SharedPreferences.Editor editor = mSettings.edit();
								editor.putString("string_input_mood_from_user"+i, str);
								editor.commit();
								
								// The new row is appended to all three parallel lists and to
								// myMoods in step, so its index matches the position the adapter
								// shows. It starts with the switch image on.
								hm = new HashMap<String, Object>();
								hm.put(IVSMILE, 0);
								hm.put(TV, str);
								hm.put(IV, R.drawable.swon);
								myMoods.add(hm);
								
								texts.add(str);
								smile.add(0);
								((SimpleAdapter) ((ListView) findViewById(R.id.list)).getAdapter()).notifyDataSetChanged();
								
								break;
							}
						}
						
						dialog.dismiss();
					}
				}
			});
			
			BtCancel.setOnClickListener(new View.OnClickListener() {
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

}
