package com.calririo.diary;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Mood-picking screen. moods, texts and smile all share one index per mood, and moodsTEMP maps
 * list positions back to that index.
 */
public class page_add extends Activity
        implements Animation.AnimationListener   { 
	
	private SharedPreferences mSettings;
	
	private String tablet="0";


	ArrayList<Integer> moods;
	ArrayList<Integer> moodsTEMP;
	ArrayList<Integer> smile;
	ArrayList<String> texts;

	int Them=1;
	String IVSMILE="symptomImageViewSmile";
	String TV="symptomTextView";
	String IV="symptomImageView";



	 /**
	  * Rebuilds the mood list and opens a dialog where each tap cycles a mood's strength. moods is
	  * not cleared here, so strengths chosen earlier stay attached to the same index.
	  */
	 public void LinearLayoutClick4(View v) {
		    // Clearing these three first keeps repeated opens from appending duplicate entries.
		    texts.clear();
		    smile.clear();
		    moodsTEMP.clear();
		  
		    // The 79 built-in moods, in the same order as the drawables below. Index i of texts
		    // must match index i of smile, so add or remove entries in both blocks together.
		    texts.add(getString(R.string.mood1));texts.add(getString(R.string.mood2));texts.add(getString(R.string.mood3));texts.add(getString(R.string.mood4));texts.add(getString(R.string.mood5));
		    texts.add(getString(R.string.mood6));texts.add(getString(R.string.mood7));texts.add(getString(R.string.mood8));texts.add(getString(R.string.mood9));texts.add(getString(R.string.mood10));
			 
		    texts.add(getString(R.string.mood11));texts.add(getString(R.string.mood12));texts.add(getString(R.string.mood13));texts.add(getString(R.string.mood14));texts.add(getString(R.string.mood15));
		    texts.add(getString(R.string.mood16));texts.add(getString(R.string.mood17));texts.add(getString(R.string.mood18));texts.add(getString(R.string.mood19));texts.add(getString(R.string.mood20));
			 
		    texts.add(getString(R.string.mood21));texts.add(getString(R.string.mood22));texts.add(getString(R.string.mood23));texts.add(getString(R.string.mood24));texts.add(getString(R.string.mood25));
		    texts.add(getString(R.string.mood26));texts.add(getString(R.string.mood27));texts.add(getString(R.string.mood28));texts.add(getString(R.string.mood29));texts.add(getString(R.string.mood30));
		   
		    texts.add(getString(R.string.mood31));texts.add(getString(R.string.mood32));texts.add(getString(R.string.mood33));texts.add(getString(R.string.mood34));texts.add(getString(R.string.mood35));
		    texts.add(getString(R.string.mood36));texts.add(getString(R.string.mood37));texts.add(getString(R.string.mood38));texts.add(getString(R.string.mood39));texts.add(getString(R.string.mood40));
		    
		    texts.add(getString(R.string.mood41));texts.add(getString(R.string.mood42));texts.add(getString(R.string.mood43));texts.add(getString(R.string.mood44));texts.add(getString(R.string.mood45));
		    texts.add(getString(R.string.mood46));texts.add(getString(R.string.mood47));texts.add(getString(R.string.mood48));texts.add(getString(R.string.mood49));texts.add(getString(R.string.mood50));
			  
	        texts.add(getString(R.string.mood51));texts.add(getString(R.string.mood52));texts.add(getString(R.string.mood53));texts.add(getString(R.string.mood54));texts.add(getString(R.string.mood55));
	        texts.add(getString(R.string.mood56));texts.add(getString(R.string.mood57));texts.add(getString(R.string.mood58));texts.add(getString(R.string.mood59));texts.add(getString(R.string.mood60));
	        
	        texts.add(getString(R.string.mood61));texts.add(getString(R.string.mood62));texts.add(getString(R.string.mood63));texts.add(getString(R.string.mood64));texts.add(getString(R.string.mood65));
	        texts.add(getString(R.string.mood66));texts.add(getString(R.string.mood67));texts.add(getString(R.string.mood68));texts.add(getString(R.string.mood69));texts.add(getString(R.string.mood70));
	        
	        texts.add(getString(R.string.mood71));texts.add(getString(R.string.mood72));texts.add(getString(R.string.mood73));texts.add(getString(R.string.mood74));texts.add(getString(R.string.mood75));
	        texts.add(getString(R.string.mood76));texts.add(getString(R.string.mood77));texts.add(getString(R.string.mood78));texts.add(getString(R.string.mood79));
	        
		    // Same count and order as the text block above.
		    smile.add(R.drawable.mood1);smile.add(R.drawable.mood2);smile.add(R.drawable.mood3);smile.add(R.drawable.mood4);smile.add(R.drawable.mood5);
		    smile.add(R.drawable.mood6);smile.add(R.drawable.mood7);smile.add(R.drawable.mood8);smile.add(R.drawable.mood9);smile.add(R.drawable.mood10);
		   
		    smile.add(R.drawable.mood11);smile.add(R.drawable.mood12);smile.add(R.drawable.mood13);smile.add(R.drawable.mood14);smile.add(R.drawable.mood15);
		    smile.add(R.drawable.mood16);smile.add(R.drawable.mood17);smile.add(R.drawable.mood18);smile.add(R.drawable.mood19);smile.add(R.drawable.mood20);
		   
		   
		    smile.add(R.drawable.mood21);smile.add(R.drawable.mood22);smile.add(R.drawable.mood23);smile.add(R.drawable.mood24);smile.add(R.drawable.mood25);
		    smile.add(R.drawable.mood26);smile.add(R.drawable.mood27);smile.add(R.drawable.mood28);smile.add(R.drawable.mood29);smile.add(R.drawable.mood30);
		    
		    smile.add(R.drawable.mood31);smile.add(R.drawable.mood32);smile.add(R.drawable.mood33);smile.add(R.drawable.mood34);smile.add(R.drawable.mood35);
		    smile.add(R.drawable.mood36);smile.add(R.drawable.mood37);smile.add(R.drawable.mood38);smile.add(R.drawable.mood39);smile.add(R.drawable.mood40);
		    
		    smile.add(R.drawable.mood41);smile.add(R.drawable.mood42);smile.add(R.drawable.mood43);smile.add(R.drawable.mood44);smile.add(R.drawable.mood45);
		    smile.add(R.drawable.mood46);smile.add(R.drawable.mood47);smile.add(R.drawable.mood48);smile.add(R.drawable.mood49);smile.add(R.drawable.mood50);
		   
		    smile.add(R.drawable.mood51);smile.add(R.drawable.mood52);smile.add(R.drawable.mood53);smile.add(R.drawable.mood54);smile.add(R.drawable.mood55);
		    smile.add(R.drawable.mood56);smile.add(R.drawable.mood57);smile.add(R.drawable.mood58);smile.add(R.drawable.mood59);smile.add(R.drawable.mood60);
		    
		    smile.add(R.drawable.mood61);smile.add(R.drawable.mood62);smile.add(R.drawable.mood63);smile.add(R.drawable.mood64);smile.add(R.drawable.mood65);
		    smile.add(R.drawable.mood66);smile.add(R.drawable.mood67);smile.add(R.drawable.mood68);smile.add(R.drawable.mood69);smile.add(R.drawable.mood70);
		    
		    smile.add(R.drawable.mood71);smile.add(R.drawable.mood72);smile.add(R.drawable.mood73);smile.add(R.drawable.mood74);smile.add(R.drawable.mood75);
		    smile.add(R.drawable.mood76);smile.add(R.drawable.mood77);smile.add(R.drawable.mood78);smile.add(R.drawable.mood79);
		    
		    
		    
	        final ArrayList<HashMap<String, Object>> moodsHash = new ArrayList<HashMap<String, Object>>();		 

		    boolean breakBOOL=false;
		    // User-defined moods are read from keys "string_input_mood_from_user1" upward and
		    // appended after the built-ins. The first user mood therefore lands at index 79.
		    int popa=1;
			// Stops at the first missing or empty key, so a gap hides every later user mood.
			// popa<100 caps this at 99 user moods.
			do{
				//проверка
				String stringINPUT_MOOD_FROM_USER=mSettings.getString("string_input_mood_from_user"+popa, "");
				if(!stringINPUT_MOOD_FROM_USER.equals("")){
					texts.add(mSettings.getString("string_input_mood_from_user"+popa, ""));
					// User moods have no icon. 0 keeps smile aligned with texts.
					smile.add(0);
				}
				else breakBOOL=true;
				popa++;
			}while(breakBOOL==false && popa<100);

	        
	 	
		    //проверка
		    for(int popa22=0;popa22<texts.size();popa22++){
		    	// Visibility keys are zero-based over the combined list, e.g. "input_mood79" is
		    	// the first user mood. A missing key counts as visible.
		    	if(mSettings.getBoolean("input_mood"+popa22, true)){
		    		    HashMap<String, Object> hm = new HashMap<String, Object>();
		 	            hm.put(IVSMILE, smile.get(popa22));
		 	            hm.put(TV, texts.get(popa22));

		 	            // Pads moods with 0 up to this index so get() below is in range. Existing
		 	            // values are left untouched.
		 	            if(moods.size()==popa22) moods.add(0);
		 	            else {
		 	            	while(moods.size()<=popa22) moods.add(0);
		 	            }
		 	           // Stored values 2..6 show strength_1..strength_5, and 1 shows the same icon
		 	           // as 6. 0, or any other value, leaves the strength icon empty.
		 	           if(moods.get(popa22)==2) hm.put(IV, R.drawable.strength_1);
	 	            	else if(moods.get(popa22)==3) hm.put(IV, R.drawable.strength_2);
	 	            	else if(moods.get(popa22)==4) hm.put(IV, R.drawable.strength_3);
	 	            	else if(moods.get(popa22)==5) hm.put(IV, R.drawable.strength_4);
	 	            	else if(moods.get(popa22)==6||moods.get(popa22)==1) hm.put(IV, R.drawable.strength_5);
	 	            	moodsHash.add(hm);
		 	            // Records which mood index this row came from, because hidden moods make
		 	            // row positions differ from indexes.
		 	            moodsTEMP.add(popa22);
		    	}
		    }
		  
		    final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.add_dialog_mood);
			// With animations on, which is the default when the key is missing, one of six dialog
			// animations is picked at random. r.nextInt(6) yields 0..5, one per branch.
			if (mSettings.getBoolean("swonoff", true))  {
				Random r = new Random();
				int Pop=r.nextInt(6);
				if (Pop==0) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;  
				else if (Pop==1) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2; 
				else if (Pop==2) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3; 
				else if (Pop==3) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4; 
				else if (Pop==4) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5; 
				else if (Pop==5) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6; 

			}


		
			
		    // Closing the dialog with back or outside touch redraws the main screen, the same as
		    // the start button does.
		    DialogInterface.OnCancelListener list2 = new DialogInterface.OnCancelListener() {

				  @Override
				  public void onCancel(DialogInterface dialog) {
					DrawUI();
				  }
				};
				  
			dialog.setOnCancelListener(list2);
			 // Transparent window background so the layout's own shape shows instead of the
			 // default dialog frame.
			 dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT)); 
		    ListView lv = (ListView) dialog.findViewById(R.id.list);
		    Button startBUT = (Button) dialog.findViewById(R.id.button1);
		    // Them values 1..10 pick a button background. Any other value leaves the layout's
		    // default.
		    if(Them==1){
				  startBUT.setBackgroundResource(R.drawable.start_butt_bg1);
				}
				else if(Them==2){
					 startBUT.setBackgroundResource(R.drawable.start_butt_bg_blue);
				}
				else  if(Them==3){
					startBUT.setBackgroundResource(R.drawable.start_butt_bg_blue1);
				}
				else if(Them==4){
					 startBUT.setBackgroundResource(R.drawable.start_butt_bg_gray);
				}
				else if(Them==5){
					 startBUT.setBackgroundResource(R.drawable.start_butt_bg_green);
				}
				else if(Them==6){
					 startBUT.setBackgroundResource(R.drawable.start_butt_bg_green1);
				}
				else if(Them==7){
					 startBUT.setBackgroundResource(R.drawable.start_butt_bg_pink);
				}
				else if(Them==8){
					 startBUT.setBackgroundResource(R.drawable.start_butt_bg_purple);
				}
				else if(Them==9){
					 startBUT.setBackgroundResource(R.drawable.start_butt_bg_rad);
				}
				else if(Them==10){
					 startBUT.setBackgroundResource(R.drawable.start_butt_bg_yellow);
				}
		            // массив имен атрибутов, из которых будут читаться данные  
		            String[] from = { IVSMILE, TV,IV};  
		            // массив ID View-компонентов, в которые будут вставлять данные  
		            int[] to = {R.id.moodImageViewSmile,R.id.moodTextView,R.id.moodImageView};  
		            // создаем адаптер  
		            final SimpleAdapter sAdapter = new SimpleAdapter(this, moodsHash,  
		                    R.layout.single_item_layout_mood, from, to);  
		          // Подключение списка	
		            lv.setAdapter(sAdapter);
		            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {//нажатие на элемент

						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							 // Each tap advances the mood one step: 0→2→3→4→5→6→0, shown as none,
							 // strength_1..strength_5, none. A value of 1 also resets to 0. Any
							 // other value makes the tap do nothing.
							 if(moods.get(moodsTEMP.get(position))==0){
								 ((ImageView)view.findViewById(R.id.moodImageView)).setImageResource(R.drawable.strength_1);
								 // The row map is replaced as well as the ImageView, so a recycled
								 // row shows the new strength when it is rebound.
								 HashMap<String, Object> hm = new HashMap<String, Object>();
						    		hm.put(IVSMILE, smile.get(moodsTEMP.get(position)));
						    			hm.put(TV, texts.get(moodsTEMP.get(position)));
						    		hm.put(IV, R.drawable.strength_1);
						    	    moodsHash.set(position, hm);
						    	    moods.set(moodsTEMP.get(position), 2);
							 }
							 else if(moods.get(moodsTEMP.get(position))==2){
								 ((ImageView)view.findViewById(R.id.moodImageView)).setImageResource(R.drawable.strength_2);
								 HashMap<String, Object> hm = new HashMap<String, Object>();
						    		hm.put(IVSMILE, smile.get(moodsTEMP.get(position)));
						    			hm.put(TV, texts.get(moodsTEMP.get(position)));
						    		hm.put(IV, R.drawable.strength_2);
						    	    moodsHash.set(position, hm);
						    	    moods.set(moodsTEMP.get(position), 3);
							 }
							 else if(moods.get(moodsTEMP.get(position))==3){
								 ((ImageView)view.findViewById(R.id.moodImageView)).setImageResource(R.drawable.strength_3);
								 HashMap<String, Object> hm = new HashMap<String, Object>();
						    		hm.put(IVSMILE, smile.get(moodsTEMP.get(position)));
						    			hm.put(TV, texts.get(moodsTEMP.get(position)));
						    		hm.put(IV, R.drawable.strength_3);
						    	    moodsHash.set(position, hm);
						    	    moods.set(moodsTEMP.get(position), 4);
							 }
							 else if(moods.get(moodsTEMP.get(position))==4){
								 ((ImageView)view.findViewById(R.id.moodImageView)).setImageResource(R.drawable.strength_4);
								 HashMap<String, Object> hm = new HashMap<String, Object>();
						    		hm.put(IVSMILE, smile.get(moodsTEMP.get(position)));
						    			hm.put(TV, texts.get(moodsTEMP.get(position)));
						    		hm.put(IV, R.drawable.strength_4);
						    	    moodsHash.set(position, hm);
						    	    moods.set(moodsTEMP.get(position), 5);
							 }
							 else if(moods.get(moodsTEMP.get(position))==5){
								 ((ImageView)view.findViewById(R.id.moodImageView)).setImageResource(R.drawable.strength_5);
								 HashMap<String, Object> hm = new HashMap<String, Object>();
						    		hm.put(IVSMILE, smile.get(moodsTEMP.get(position)));
						    			hm.put(TV, texts.get(moodsTEMP.get(position)));
						    		hm.put(IV, R.drawable.strength_5);
						    	    moodsHash.set(position, hm);
						    	    moods.set(moodsTEMP.get(position), 6);
							 }
							 else if(moods.get(moodsTEMP.get(position))==6||moods.get(moodsTEMP.get(position))==1){
								 ((ImageView)view.findViewById(R.id.moodImageView)).setImageResource(0);
								 // Resource 0 clears the icon in the row map to match the cleared
								 // ImageView above.
								 HashMap<String, Object> hm = new HashMap<String, Object>();
						    		hm.put(IVSMILE, smile.get(moodsTEMP.get(position)));
						    			hm.put(TV, texts.get(moodsTEMP.get(position)));
						    		hm.put(IV, 0);
						    	    moodsHash.set(position, hm);
						    	    moods.set(moodsTEMP.get(position), 0);
							 }
							
							
						}// end method
		  	        	  
		        	 });//end list Item Click
		            
		            
				 // Closing here is the only way the chosen strengths take effect on screen. DrawUI
				 // reads them from moods.
				 startBUT.setOnClickListener(new View.OnClickListener() {
		            	public void onClick(View v) {
		            		 dialog.dismiss();
		            		 DrawUI();
		            }
		      });

		    
			  dialog.show();
			  
	 }
	
	 
	 
	 /**
	  * Flips the layout mode between "1" and "0" and redraws. A null or any value other than "1"
	  * becomes "1".
	  */
	 public void LinearLayoutClick5(View v) {//изменение внешнего отображения приложения
		    if (tablet !=null && tablet.equals("1")) {
		        tablet="0";
		      } else tablet="1";
		    DrawUI();
	}
	
	 
}
