package com.calririo.diary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.ads.AdView;
import java.util.Random;

import wheel_lib.OnWheelChangedListener;
import wheel_lib.OnWheelClickedListener;
import wheel_lib.OnWheelScrollListener;
import wheel_lib.WheelView;
import wheel_lib.adapters.NumericWheelAdapter;

/**
 * Screen that edits a parameter stored in hundredths, using two wheels for the whole part and the
 * two decimal digits, and hides six buttons when an animation ends in mode 1.
 */
public class page_add extends Activity implements Animation.AnimationListener {

	LinearLayout Button1;

	LinearLayout Button2;
	
	LinearLayout Button3;
	
	LinearLayout Button4;
	
	LinearLayout Button5;
	
	LinearLayout Button6;
	
	private AdView mAdView;
	private SharedPreferences mSettings;
	int mode;
	int Them = 1;
	private ViewGroup m_contentView = null;
	
	/**
	 * Value in hundredths: 12.34 is held as 1234, so before_point shows 12 and after_point shows
	 * 34.
	 */
	private int user_par3;
	private boolean par3Scrolled=false;
	int temp_par3_before_point;
	int temp_par3_after_point;
	
	private boolean par3Changed = false;

	
	/**
	 * Opens the edit dialog for user_par3. Any exception while building it is logged and the
	 * dialog is not shown.
	 */
	public void LinearLayoutClick17(View v) {
		try {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.add_dialog_user_par);
		
		 // Picks one of six window animations at random (nextInt(6) gives 0 to 5), and only when
		 // "swonoff" is on, which it is by default.
		 if (mSettings.getBoolean("swonoff", true)) {
	        Random rnd = new Random();
	        int tmp = rnd.nextInt(6);
                if (tmp == 0) {
                	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
                    } else if (tmp == 1) {
                    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
                    } else if (tmp == 2) {
                    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
                    } else if (tmp == 3) {
                    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
                    } else if (tmp == 4) {
                    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
                    } else if (tmp == 5) {
                    	dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
                    }
        }
		 
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 
		
		//OK
		Button button1 = (Button) dialog.findViewById(R.id.button1);
		//Cancel
		Button button2 = (Button) dialog.findViewById(R.id.button2);
		//Clear
		Button button3 = (Button) dialog.findViewById(R.id.button3);
		
		TextView tv3 = (TextView) dialog.findViewById(R.id.TextViewTitle);
		
		tv3.setText(mSettings.getString("textViewParameter_3String", getString(R.string.parameter_3)));
		  // Values of Them outside 1 to 10 leave the layout's own button backgrounds.
		  if(Them == 1) {
			  button1.setBackgroundResource(R.drawable.start_butt_bg);
			  button2.setBackgroundResource(R.drawable.start_butt_bg);
			  button3.setBackgroundResource(R.drawable.start_butt_bg);
		  } else if (Them == 2){
			  button1.setBackgroundResource(R.drawable.start_butt_bg_blue);
			  button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
			  button3.setBackgroundResource(R.drawable.start_butt_bg_blue);
		  } else if (Them == 3){
			  button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			  button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			  button3.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		  } else if (Them == 4){
			  button1.setBackgroundResource(R.drawable.start_butt_bg_gray);
			  button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
			  button3.setBackgroundResource(R.drawable.start_butt_bg_gray);
		  } else if (Them == 5){
			  button1.setBackgroundResource(R.drawable.start_butt_bg_green);
			  button2.setBackgroundResource(R.drawable.start_butt_bg_green);
			  button3.setBackgroundResource(R.drawable.start_butt_bg_green);
		  } else if (Them == 6){
			  button1.setBackgroundResource(R.drawable.start_butt_bg_green1);
			  button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
			  button3.setBackgroundResource(R.drawable.start_butt_bg_green1);
		  } else if (Them == 7){
			  button1.setBackgroundResource(R.drawable.start_butt_bg_pink);
			  button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
			  button3.setBackgroundResource(R.drawable.start_butt_bg_pink);
		  } else if (Them == 8){
			  button1.setBackgroundResource(R.drawable.start_butt_bg_purple);
			  button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
			  button3.setBackgroundResource(R.drawable.start_butt_bg_purple);
		  } else if (Them == 9){
			  button1.setBackgroundResource(R.drawable.start_butt_bg_rad);
			  button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
			  button3.setBackgroundResource(R.drawable.start_butt_bg_rad);
		  } else if (Them == 10){
			  button1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			  button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			  button3.setBackgroundResource(R.drawable.start_butt_bg_yellow);
		  }
		
		final WheelView before_point = (WheelView) dialog.findViewById(R.id.before_point);
		final WheelView after_point = (WheelView) dialog.findViewById(R.id.after_point);
		
		// The whole part runs 0 to 9999, so the largest value the wheels can produce is 999999,
		// shown as 9999.99.
		before_point.setViewAdapter(new NumericWheelAdapter(page_add.this, 0, 9999));

		// Shows 0 to 99 with a leading point and two digits, so 5 appears as ".05".
		after_point.setViewAdapter(new NumericWheelAdapter(page_add.this, 0, 99, ".%02d"));

		after_point.setCyclic(true);
		
		// With 0 or less, the wheels keep their default positions and the temp fields keep
		// whatever they last held.
		if (user_par3 > 0) {
			before_point.setCurrentItem(user_par3 / 100);
	    	temp_par3_before_point=user_par3 / 100;
	    	// Remainder after whole hundreds: 1234 - 12 * 100 = 34.
	    	int temp = user_par3 - user_par3 / 100 * 100;
	    	after_point.setCurrentItem(temp);
	    	temp_par3_after_point=temp;
		}
		 
		addChangingListener(before_point, "before_point");

		addChangingListener(after_point, "after_point");

		// Reads both wheels whichever one moved. Changes during a scroll are skipped, because
		// onScrollingFinished reads the settled positions.
		OnWheelChangedListener wheelListener_before_point = new OnWheelChangedListener() {
		 @Override
		 public void onChanged(WheelView wheel, int oldValue, int newValue) {
			if (!par3Scrolled) {
		      	  par3Changed = true;
		      	  temp_par3_before_point=before_point.getCurrentItem();
					temp_par3_after_point=after_point.getCurrentItem();
		        	par3Changed = false;
			}
		  }
		};
		  
		before_point.addChangingListener(wheelListener_before_point);
		after_point.addChangingListener(wheelListener_before_point);
		 
		OnWheelClickedListener click = new OnWheelClickedListener() {
		 @Override
		 public void onItemClicked(WheelView wheel, int itemIndex) {
		         // Moves the clicked item to the centre with animation, rather than jumping.
		         wheel.setCurrentItem(itemIndex, true);
		    }
		};
		
		before_point.addClickingListener(click); 
		after_point.addClickingListener(click);
		
		// par3Scrolled is true between start and finish of a scroll, so the change listener stays
		// quiet until the wheel settles.
		OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
		        public void onScrollingStarted(WheelView wheel) {
		        	par3Scrolled = true;
		            
		        }
		        public void onScrollingFinished(WheelView wheel) {
		        	par3Scrolled = false;
		        	par3Changed = true;
		        	temp_par3_before_point=before_point.getCurrentItem();
					temp_par3_after_point=after_point.getCurrentItem();
		        	par3Changed = false;
		        }
		};
		before_point.addScrollingListener(scrolledListener);
		after_point.addScrollingListener(scrolledListener);
		
		button1.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	dialog.dismiss(); 
		    	// Rebuilds hundredths from the last captured wheel positions: 12 and 34 give 1234.
		    	user_par3 = (temp_par3_before_point * 100) + temp_par3_after_point;
			    DrawUI();
		    }
		});
		button2.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	// Leaves user_par3 unchanged; the temp fields may still hold the wheel positions
		    	// from this dialog.
		    	dialog.dismiss(); 
		    }
		});
		button3.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	dialog.dismiss(); 
		    	// Zero is the value that makes the next dialog skip presetting the wheels.
		    	user_par3 = 0;
			    DrawUI();
		    }
		});
		
		dialog.show();
		} catch (Exception e) {
		    Log.e("Error", "Cannot launch", e);
		}
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		 if(mode == 1){
			 // 4 is View.INVISIBLE: the buttons keep their space in the layout.
			 Button1.setVisibility(4);
				Button2.setVisibility(4);
				Button3.setVisibility(4);
				Button4.setVisibility(4);
				Button5.setVisibility(4);
				Button6.setVisibility(4);
			 }
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}
	 
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.page_add, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.calculations) {
			Intent intent = new Intent(this, page_calculations.class);
    		startActivity(intent); 
		}
		// Returns true for every item, not only the calculations entry.
		return true;
	}

	@Override
	  protected void onPause() {
	      super.onPause();
	      System.gc();
	  }
	 
	@Override
	public void setContentView(int layoutResID) {
        // Inflated with no parent so the root can be kept in m_contentView. The layout root must
        // be a ViewGroup or the cast throws.
        ViewGroup contentView = (ViewGroup)LayoutInflater.from(this).inflate(layoutResID, null);
        setContentView(contentView);
    }
     
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Kept so onDestroy can strip drawables from the whole tree.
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
		    if (mAdView != null) {
		        mAdView.destroy();
		    }
		    // Runs after super.onDestroy and the ad view teardown. Clears backgrounds and images
		    // throughout the view tree.
		    nullViewDrawablesRecursive(m_contentView);
	        m_contentView = null;
	        System.gc();
		}
		
		private void nullViewDrawablesRecursive(View view) {
	        if (view != null) {
	            try {
	                // Throws for a leaf view. The empty catch lets leaves fall through to
	                // nullViewDrawable.
	                final ViewGroup viewGroup = (ViewGroup) view;
	                final int childCount = viewGroup.getChildCount();
	                for (int index = 0; index < childCount; ++index) {
	                    final View child = viewGroup.getChildAt(index);
	                    nullViewDrawablesRecursive(child);
	                }
	            } catch (Exception e) {}
	             
	            // Children are cleared before their parent.
	            nullViewDrawable(view);
	        }
	    }
	     
	    private void nullViewDrawable(View view) {
	        try {
	            view.setBackgroundDrawable(null);
	        } catch (Exception e) {}
	         
	        // The cast throws for views that are not ImageViews, and the catch skips them.
	        try {
	            ((ImageView) view).setImageDrawable(null);
	            ((ImageView) view).setBackgroundDrawable(null);
	        } catch (Exception e) {}
	    }
	
}
