package com.calririo.diary;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import com.dropboxv2.DropboxActivity;
import java.util.Random;

import wheel_lib.OnWheelChangedListener;
import wheel_lib.OnWheelClickedListener;
import wheel_lib.OnWheelScrollListener;
import wheel_lib.WheelView;
import wheel_lib.adapters.NumericWheelAdapter;

public class page_pref extends DropboxActivity{
	
	private SharedPreferences mSettings;
	String Name;
	Dialog pref_dialog_cicle;
	//тема оформления
	int Them;
	private boolean PeriodChanged = false;
	private boolean DayChanged = false; 
	private boolean DayScrolled = false ;
	boolean  ignore_cycles_less_than = true, ignore_cycles_more_than = true;  
	/**
	 * The defaults of 10 and 60 lie inside the wheel ranges of 5..15 and 50..100.
	 */
	int  ignore_cycles_less_than_days = 10, ignore_cycles_more_than_days = 60;
	/**
	 * Holds the pending wheel choice until OK is pressed. Both day dialogs share this one field.
	 */
	int DayTEMP;
	
	
	/**
	 * Shows a wheel for the upper cycle-length limit (50 to 100 days). OK stores the choice under
	 * "ignore_cycles_more_than_days".
	 */
	public void cycles_more_day_dialog(){
		final Dialog dialog = new Dialog(this);
	    dialog.setContentView(R.layout.pref_dialog_select_day);
	 // анимация диалогов и тостов (true - включить, false - вЫключить)
		if (mSettings.getBoolean("swonoff", true) == true){
			// nextInt(6) returns 0 to 5, so each of the six animations below can be picked. When
			// "swonoff" is false, the dialog keeps its default animation.
			Random random = new Random(); int rand = random.nextInt(6);
		    if (rand == 0){ dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;  }
		    else if (rand == 1){ dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2; }
		    else if (rand == 2){ dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;	    }
		    else if (rand == 3){ dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;	    }
		    else if (rand == 4){ dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;  }
		    else if (rand == 5){ dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6; 	}
	    }
		
	    // прозрачный фон
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
	    final Button button = (Button) dialog.findViewById(R.id.button1); // Ok
        final Button butt2 = (Button) dialog.findViewById(R.id.button2); // Close
   	 
        // Theme numbers outside 1 to 10 leave the buttons with their layout background.
        if (Them == 1){ button.setBackgroundResource(R.drawable.start_butt_bg); butt2.setBackgroundResource(R.drawable.start_butt_bg);}
        else if (Them == 2){ button.setBackgroundResource(R.drawable.start_butt_bg_blue); butt2.setBackgroundResource(R.drawable.start_butt_bg_blue);}
        else if (Them == 3){ button.setBackgroundResource(R.drawable.start_butt_bg_blue1); butt2.setBackgroundResource(R.drawable.start_butt_bg_blue1);}
        else if (Them == 4){ button.setBackgroundResource(R.drawable.start_butt_bg_gray); butt2.setBackgroundResource(R.drawable.start_butt_bg_gray);}
        else if (Them == 5){ button.setBackgroundResource(R.drawable.start_butt_bg_green); butt2.setBackgroundResource(R.drawable.start_butt_bg_green);}
        else if (Them == 6){ button.setBackgroundResource(R.drawable.start_butt_bg_green1); butt2.setBackgroundResource(R.drawable.start_butt_bg_green1);}
        else if (Them == 7){ button.setBackgroundResource(R.drawable.start_butt_bg_pink); butt2.setBackgroundResource(R.drawable.start_butt_bg_pink);}
        else if (Them == 8){ button.setBackgroundResource(R.drawable.start_butt_bg_purple); butt2.setBackgroundResource(R.drawable.start_butt_bg_purple);}
        else if (Them == 9){ button.setBackgroundResource(R.drawable.start_butt_bg_rad); butt2.setBackgroundResource(R.drawable.start_butt_bg_rad);}
        else if (Them == 10){ button.setBackgroundResource(R.drawable.start_butt_bg_yellow); butt2.setBackgroundResource(R.drawable.start_butt_bg_yellow);}
	    
	          
	    final WheelView WVdaysPeriod = (WheelView)dialog.findViewById(R.id.days);
	    WVdaysPeriod.setViewAdapter(new NumericWheelAdapter(this, 50, 100));
        // The wheel lists 50 to 100, so the item index is days minus 50. For example, the default
        // of 60 days selects item 10. A stored value outside 50..100 gives an index outside the
        // wheel.
        WVdaysPeriod.setCurrentItem(ignore_cycles_more_than_days-50);
        // Seeds the pending value with the stored one, so pressing OK without touching the wheel
        // keeps the current setting.
        DayTEMP = ignore_cycles_more_than_days;
        addChangingListener(WVdaysPeriod, "WVdaysPeriod");
	    // Запоминаем выбранное число дней
	    WVdaysPeriod.addChangingListener(new OnWheelChangedListener() {
		    	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		    			// While a drag or fling is in progress, intermediate changes are ignored.
		    			// The final value is taken in onScrollingFinished instead.
		    			if (DayScrolled == false) {
		    			DayChanged = true;
		    			// Adds back the offset of 50 to turn the index into days, so item 10
		    			// becomes 60.
		    			DayTEMP = WVdaysPeriod.getCurrentItem()+50;
		    			DayChanged = false;
		    			}
		    		}
		    	});
	    // Прокрутка к нажатому значению
	    WVdaysPeriod.addClickingListener(new OnWheelClickedListener() {
	            public void onItemClicked(WheelView wheel, int itemIndex) {
	                    // Tapping an item animates the wheel to it instead of jumping there.
	                    wheel.setCurrentItem(itemIndex, true);
	            }
	    });
	    // Start End scrolling
	    WVdaysPeriod.addScrollingListener(new OnWheelScrollListener() {
	                    public void onScrollingStarted(WheelView wheel) {
	                            DayScrolled = true;
	                    }
	                    public void onScrollingFinished(WheelView wheel) {
	                            DayScrolled = false;
	                            PeriodChanged = true;

	                            // Reads the position where scrolling stopped. This is the value
	                            // that OK will save.
	                            DayTEMP = WVdaysPeriod.getCurrentItem()+50;
	                            DayChanged = false;
	                    }
	    });
	                    
	    button.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {
	    		dialog.dismiss();
	    		// Only OK copies the pending value into the setting. Close discards it.
	    		ignore_cycles_more_than_days = DayTEMP;
	    		SharedPreferences.Editor editor = mSettings.edit();
        		editor.putInt("ignore_cycles_more_than_days", ignore_cycles_more_than_days);
        		// commit writes synchronously, so the new value is already stored when showUI
        		// runs.
        		editor.commit(); showUI();
	    	    
        		// Expects pref_dialog_cicle to be the settings dialog that contains this checkbox,
        		// so its label can show the new day count.
        		CheckBox check_cycles_more = (CheckBox) pref_dialog_cicle.findViewById(R.id.checkBox_cycles_more);
           	    check_cycles_more.setText(
    			getString(R.string.ignore_cycles_more_than) + " " + ignore_cycles_more_than_days + " " + getString(R.string.days));
	    	}
	    });
	    butt2.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {dialog.dismiss();	}
	    });
	    dialog.show();
		 
	}
		
	/**
	 * Shows a wheel for the lower cycle-length limit (5 to 15 days). OK stores the choice under
	 * "ignore_cycles_less_than_days".
	 */
	public void cycles_less_day_dialog(){
		final Dialog dialog = new Dialog(this);
	    dialog.setContentView(R.layout.pref_dialog_select_day);
	 // анимация диалогов и тостов (true - включить, false - вЫключить)
		if (mSettings.getBoolean("swonoff", true) == true){
			// nextInt(6) returns 0 to 5, so each of the six animations below can be picked. When
			// "swonoff" is false, the dialog keeps its default animation.
			Random random = new Random(); int rand = random.nextInt(6);
		    if (rand == 0){ dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;  }
		    else if (rand == 1){ dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2; }
		    else if (rand == 2){ dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;	    }
		    else if (rand == 3){ dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;	    }
		    else if (rand == 4){ dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;  }
		    else if (rand == 5){ dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6; 	}
	    }
		
	    // прозрачный фон
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
	    final Button button = (Button) dialog.findViewById(R.id.button1); // Ok
        final Button butt2 = (Button) dialog.findViewById(R.id.button2); // Close
   	 
        // Theme numbers outside 1 to 10 leave the buttons with their layout background.
        if (Them == 1){ button.setBackgroundResource(R.drawable.start_butt_bg); butt2.setBackgroundResource(R.drawable.start_butt_bg);}
        else if (Them == 2){ button.setBackgroundResource(R.drawable.start_butt_bg_blue); butt2.setBackgroundResource(R.drawable.start_butt_bg_blue);}
        else if (Them == 3){ button.setBackgroundResource(R.drawable.start_butt_bg_blue1); butt2.setBackgroundResource(R.drawable.start_butt_bg_blue1);}
        else if (Them == 4){ button.setBackgroundResource(R.drawable.start_butt_bg_gray); butt2.setBackgroundResource(R.drawable.start_butt_bg_gray);}
        else if (Them == 5){ button.setBackgroundResource(R.drawable.start_butt_bg_green); butt2.setBackgroundResource(R.drawable.start_butt_bg_green);}
        else if (Them == 6){ button.setBackgroundResource(R.drawable.start_butt_bg_green1); butt2.setBackgroundResource(R.drawable.start_butt_bg_green1);}
        else if (Them == 7){ button.setBackgroundResource(R.drawable.start_butt_bg_pink); butt2.setBackgroundResource(R.drawable.start_butt_bg_pink);}
        else if (Them == 8){ button.setBackgroundResource(R.drawable.start_butt_bg_purple); butt2.setBackgroundResource(R.drawable.start_butt_bg_purple);}
        else if (Them == 9){ button.setBackgroundResource(R.drawable.start_butt_bg_rad); butt2.setBackgroundResource(R.drawable.start_butt_bg_rad);}
        else if (Them == 10){ button.setBackgroundResource(R.drawable.start_butt_bg_yellow); butt2.setBackgroundResource(R.drawable.start_butt_bg_yellow);}
	    
	          
	    final WheelView WVdaysPeriod = (WheelView)dialog.findViewById(R.id.days);
	    WVdaysPeriod.setViewAdapter(new NumericWheelAdapter(this, 5, 15));
        // The wheel lists 5 to 15, so the item index is days minus 5. For example, the default of
        // 10 days selects item 5. A stored value outside 5..15 gives an index outside the wheel.
        WVdaysPeriod.setCurrentItem(ignore_cycles_less_than_days-5);
        // Seeds the pending value with the stored one, so pressing OK without touching the wheel
        // keeps the current setting.
        DayTEMP = ignore_cycles_less_than_days;
        addChangingListener(WVdaysPeriod, "WVdaysPeriod");
	    // Запоминаем выбранное число дней
	    WVdaysPeriod.addChangingListener(new OnWheelChangedListener() {
		    	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		    			if (DayScrolled == false) {
		    			DayChanged = true;
		    			// Adds back the offset of 5 to turn the index into days, so item 5 becomes
		    			// 10.
		    			DayTEMP = WVdaysPeriod.getCurrentItem()+5;
		    			DayChanged = false;
		    			}
		    		}
		    	});
	    // Прокрутка к нажатому значению
	    WVdaysPeriod.addClickingListener(new OnWheelClickedListener() {
	            public void onItemClicked(WheelView wheel, int itemIndex) {
	                    // Tapping an item animates the wheel to it instead of jumping there.
	                    wheel.setCurrentItem(itemIndex, true);
	            }
	    });
	    // Start End scrolling
	    WVdaysPeriod.addScrollingListener(new OnWheelScrollListener() {
	                    public void onScrollingStarted(WheelView wheel) {
	                            DayScrolled = true;
	                    }
	                    public void onScrollingFinished(WheelView wheel) {
	                            DayScrolled = false;
	                            PeriodChanged = true;

	                            DayTEMP = WVdaysPeriod.getCurrentItem()+5;
	                            DayChanged = false;
	                    }
	    });
	                    
	    button.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {
	    		dialog.dismiss();
	    		ignore_cycles_less_than_days = DayTEMP;
	    		SharedPreferences.Editor editor = mSettings.edit();
        		editor.putInt("ignore_cycles_less_than_days", ignore_cycles_less_than_days);
        		// commit writes synchronously, so the new value is already stored when showUI
        		// runs.
        		editor.commit(); showUI();
	    	    
        		// Expects pref_dialog_cicle to be the settings dialog that contains this checkbox,
        		// so its label can show the new day count.
        		CheckBox check_cycles_less = (CheckBox) pref_dialog_cicle.findViewById(R.id.checkBox_cycles_less);
        		check_cycles_less.setText(
    			getString(R.string.ignore_cycles_less_than) + " " + ignore_cycles_less_than_days + " " + getString(R.string.days));
	    	}
	    });
	    butt2.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {dialog.dismiss();	}
	    });
	    dialog.show();
	 	}
		
		
	


/**
     * Диалог отображения/редактирования имени
     */
    public void Name(View v) {
    	
    	// Only exceptions thrown while building and showing the dialog are caught here. The click
    	// handlers run later, outside this try.
    	try {
    		
    		
		final Dialog dialog = new Dialog(this);
	    dialog.setContentView(R.layout.add_dialog_name);
		    if (mSettings.getBoolean("swonoff", true) == true){
		    	Random random = new Random(); int rand = random.nextInt(6);
		    	if (rand == 0){ dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;  }
			    else if (rand == 1){ dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2; }
			    else if (rand == 2){ dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;	    }
			    else if (rand == 3){ dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;	    }
			    else if (rand == 4){ dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;  }
			    else if (rand == 5){ dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6; 	}
		    }
		    
		  // прозрачный фон
		    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		    		     
		    final EditText name = (EditText) dialog.findViewById(R.id.editText1);
		    // Prefills the field with the name currently held in memory.
		    name.setText( Name);
		    
		    final Button button = (Button) dialog.findViewById(R.id.button1); // Ok
	        final Button butt2 = (Button) dialog.findViewById(R.id.button2); // Close
	   	 
	        // This dialog maps theme numbers to a different set of drawables than the day dialogs
	        // do. For example, theme 2 here uses start_butt_bg_blue1, not start_butt_bg_blue.
	        if (Them == 1){ button.setBackgroundResource(R.drawable.start_butt_bg); butt2.setBackgroundResource(R.drawable.start_butt_bg);}
	        else if (Them == 2){ button.setBackgroundResource(R.drawable.start_butt_bg_blue1); butt2.setBackgroundResource(R.drawable.start_butt_bg_blue1);}
	        else if (Them == 3){ button.setBackgroundResource(R.drawable.start_butt_bg_green); butt2.setBackgroundResource(R.drawable.start_butt_bg_green);}
	        else if (Them == 4){ button.setBackgroundResource(R.drawable.background_gray); butt2.setBackgroundResource(R.drawable.background_gray);}
	        else if (Them == 5){ button.setBackgroundResource(R.drawable.background_green); butt2.setBackgroundResource(R.drawable.background_green);}
	        else if (Them == 6){ button.setBackgroundResource(R.drawable.background_green1); butt2.setBackgroundResource(R.drawable.background_green1);}
	        else if (Them == 7){ button.setBackgroundResource(R.drawable.background_pink); butt2.setBackgroundResource(R.drawable.background_pink);}
	        else if (Them == 8){ button.setBackgroundResource(R.drawable.background_purple); butt2.setBackgroundResource(R.drawable.background_purple);}
	        else if (Them == 9){ button.setBackgroundResource(R.drawable.background_rad); butt2.setBackgroundResource(R.drawable.background_rad);}
	        else if (Them == 10){ button.setBackgroundResource(R.drawable.background_yellow); butt2.setBackgroundResource(R.drawable.background_yellow);}
	        
		    button.setOnClickListener(new View.OnClickListener() {
		    	public void onClick(View v) {
		    		EditText name = (EditText) dialog.findViewById(R.id.editText1);	
		    		// Appending an empty string turns the Editable into a String. Empty input is
		    		// stored as an empty name.
		    		Name = name.getText()+"";
		    		// Сохраняем имя в настройках
		    		SharedPreferences.Editor editor = mSettings.edit();
		    		editor.putString("name", Name);
		    		// commit writes synchronously, so the new name is already stored when showUI
		    		// runs.
		    		editor.commit(); showUI();
		    	    
		    	    dialog.dismiss();
		    	}
		    });
		    butt2.setOnClickListener(new View.OnClickListener() {
		    	public void onClick(View v) {dialog.dismiss();	}
		    });
		    dialog.show();
    } catch (Exception Er) {
        // Ошибку пишем в лог
        Log.e("Error", "Cannot launch", Er);
    }
    }
}
