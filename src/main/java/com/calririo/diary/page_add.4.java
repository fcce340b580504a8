package com.calririo.diary;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import java.util.Random;

/**
 * Activity that slides up to nineteen row layouts in and out with random directions. It is its own
 * AnimationListener, but only anim1 is ever registered, so the callbacks follow Button1's
 * animation alone.
 */
public class page_add extends Activity implements Animation.AnimationListener
{
	/**
	 * Stays 0 until the back key sets it to 1 in onKeyDown.
	 */
	int eqit_code = 0;
	/**
	 * Left at the int default of 0 until the back key sets it to 1.
	 */
	int mode;
	
	/**
	 * Button1 to Button19 must all be bound to views before animOnStart or animOnEnd runs, or the
	 * first call on an unbound field throws NullPointerException.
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
	LinearLayout Button12;
	LinearLayout Button13;
	LinearLayout Button14;
	LinearLayout Button15;
	LinearLayout Button16;
	LinearLayout Button17;
	LinearLayout Button18;
	LinearLayout Button19;
	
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
	Animation anim12;
	
	Animation anim13;
	Animation anim14;
	Animation anim15;
	
	/**
	 * Parses a decimal integer and returns 0 for anything Integer.parseInt rejects: null, "",
	 * "abc", " 5" (the space is not trimmed) or "2147483648" (one past Integer.MAX_VALUE). "12"
	 * gives 12 and "-3" gives -3. A stored 0 and a parse failure give the same result, so callers
	 * cannot tell them apart.
	 */
	public static int MyToInt(String str) {
        int ret = 0;
        try {
                ret = Integer.parseInt(str);
        } catch(NumberFormatException e) {
                ret = 0;
        }
        return ret;
}
	/**
	 * Shows every row and starts an entry animation on each one. A direction is drawn separately
	 * for each of anim1 to anim15 on every call, so two calls in a row can move the rows
	 * differently.
	 */
	public void animOnStart() 
	{
		// Rows are made visible before their animations start, so a row that was hidden is on
		// screen when it begins to slide in.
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
		Button12.setVisibility(View.VISIBLE);
		Button13.setVisibility(View.VISIBLE);
		Button14.setVisibility(View.VISIBLE);
		Button15.setVisibility(View.VISIBLE);
		Button16.setVisibility(View.VISIBLE);
		Button17.setVisibility(View.VISIBLE);
		Button18.setVisibility(View.VISIBLE);
		Button19.setVisibility(View.VISIBLE);
		// A new unseeded Random is made on each call. Nothing is kept between calls, and the
		// directions cannot be repeated.
		Random rand = new Random();
		// nextInt(2) returns 0 or 1, so each of these fifteen values is one of those two.
		int set_anim_num1 = rand.nextInt(2);
		int set_anim_num2 = rand.nextInt(2);
		int set_anim_num3 = rand.nextInt(2);
		int set_anim_num4 = rand.nextInt(2);
		int set_anim_num5 = rand.nextInt(2);
		int set_anim_num6 = rand.nextInt(2);
		int set_anim_num7 = rand.nextInt(2);
		int set_anim_num8 = rand.nextInt(2);
		int set_anim_num9 = rand.nextInt(2);
		int set_anim_num10 = rand.nextInt(2);
		int set_anim_num11 = rand.nextInt(2);
		int set_anim_num12 = rand.nextInt(2);
		int set_anim_num13 = rand.nextInt(2);
		int set_anim_num14 = rand.nextInt(2);
		int set_anim_num15 = rand.nextInt(2);
		
		
		// 0 loads from_left and 1 loads from_right. Each animN field is replaced by a freshly
		// loaded Animation on every call, so nothing from an earlier run is reused.
		if (set_anim_num1 == 0)
		{
			anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);
			
		}
		if (set_anim_num1 == 1)
		{
			anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);
		}
		if (set_anim_num1 == 2)
		{
			anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);
		}
		if (set_anim_num1 == 3)
		{
			anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);
		}
		if (set_anim_num2 == 0)
		{
			anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);
		}
		if (set_anim_num2 == 1)
		{
			anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);
		}
		if (set_anim_num2 == 2)
		{
			anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);
		}
		if (set_anim_num2 == 3)
		{
			anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);
		}
		if (set_anim_num3 == 0)
		{
			anim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);
		}
		if (set_anim_num3 == 1)
		{
			anim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);
		}
		if (set_anim_num3 == 2)
		{
			anim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);
		}
		if (set_anim_num3 == 3)
		{
			anim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);
		}
		if (set_anim_num4 == 0)
		{
			anim4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);
		}
		if (set_anim_num4 == 1)
		{
			anim4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);
			
		}
		if (set_anim_num4 == 2)
		{
			anim4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);
		}
		if (set_anim_num4 == 3)
		{
			anim4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);
			
		}
		if (set_anim_num5 == 0)
		{
			anim5 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);
			
		}
		if (set_anim_num5 == 1)
		{
			anim5 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);
		}
		if (set_anim_num5 == 2)
		{
			anim5 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);
		}
		if (set_anim_num5 == 3)
		{
			anim5 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);
		}
		if (set_anim_num6 == 0)
		{
			anim6 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);
		}
		if (set_anim_num6 == 1)
		{
			anim6 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);
		}
		if (set_anim_num6 == 2)
		{
			anim6 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);
		}
		if (set_anim_num6 == 3)
		{
			anim6 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);
		}
		if (set_anim_num7 == 0)
		{
			anim7 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);
		}
		if (set_anim_num7 == 1)
		{
			anim7 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);
		}
		if (set_anim_num7 == 2)
		{
			anim7 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);
		}
		if (set_anim_num7 == 3)
		{
			anim7 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);
		}
		if (set_anim_num8 == 0)
		{
			anim8 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);
			
		}
		if (set_anim_num8 == 1)
		{
			anim8 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);
		}
		if (set_anim_num8 == 2)
		{
			anim8 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);
		}
		if (set_anim_num8 == 3)
		{
			anim8 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);
		}
		if (set_anim_num9 == 0)
		{
			anim9 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);
		}
		if (set_anim_num9 == 1)
		{
			anim9 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);
			
		}
		if (set_anim_num9 == 2)
		{
			anim9 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);
		}
		if (set_anim_num9 == 3)
		{
			anim9 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);
		}
		if (set_anim_num10 == 0)
		{
			anim10 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);
		}
		if (set_anim_num10 == 1)
		{
			anim10 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);
		}
		if (set_anim_num10 == 2)
		{
			anim10 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);
		}
		if (set_anim_num10 == 3)
		{
			anim10 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);
		}
		if (set_anim_num11 == 0)
		{
			anim11 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);
			
		}
		if (set_anim_num11 == 1)
		{
			anim11 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);
		}
		if (set_anim_num11 == 2)
		{
			anim11 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);
		}
		if (set_anim_num11 == 3)
		{
			anim11 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);
		}
		if (set_anim_num12 == 0)
		{
			anim12 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);
			
		}
		if (set_anim_num12 == 1)
		{
			anim12 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);
		}
		if (set_anim_num12 == 2)
		{
			anim12 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);
		}
		if (set_anim_num12 == 3)
		{
			anim12 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);
		}
		if (set_anim_num13 == 0)
		{
			anim13 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);
			
		}
		if (set_anim_num13 == 1)
		{
			anim13 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);
		}
		if (set_anim_num13 == 2)
		{
			anim13 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);
		}
		if (set_anim_num13 == 3)
		{
			anim13 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);
		}
		if (set_anim_num14 == 0)
		{
			anim14 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);
			
		}
		if (set_anim_num14 == 1)
		{
			anim14 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);
		}
		if (set_anim_num14 == 2)
		{
			anim14 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);
		}
		if (set_anim_num14 == 3)
		{
			anim14 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);
		}
		if (set_anim_num15 == 0)
		{
			anim15 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_left);
			
		}
		if (set_anim_num15 == 1)
		{
			anim15 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_right);
		}
		if (set_anim_num15 == 2)
		{
			anim15 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_top);
		}
		if (set_anim_num15 == 3)
		{
			anim15 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.from_bottom);
		}
		
		
		
		// Only anim1 gets this activity as its listener. The other fourteen animations run without
		// reporting start, end or repeat here. Any handling that waits for the slide to finish is
		// therefore tied to Button1's timing.
		anim1.setAnimationListener(this);
		
		// Each startAnimation call replaces whatever animation that row was running, so calling
		// this while an exit animation is still playing cuts it short.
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
		Button12.startAnimation(anim12);
		Button13.startAnimation(anim13);
		Button14.startAnimation(anim14);
		Button15.startAnimation(anim15);
		// Button15 to Button19 all start the same anim15 instance, so these five rows always move
		// in the same direction together. Only Button1 to Button14 each get their own independent
		// draw.
		Button16.startAnimation(anim15);
		Button17.startAnimation(anim15);
		Button18.startAnimation(anim15);
		Button19.startAnimation(anim15);
		
	}
	
	/**
	 * Exit counterpart of animOnStart. It uses the to_* resources in the same per-row pattern,
	 * with 0 loading to_left and 1 loading to_right. Unlike animOnStart it does not change any
	 * row's visibility. Whatever the rows show after the slide depends on the animation resources
	 * and on the listener callbacks.
	 */
	public void animOnEnd() 
	{
		
		// Draws new directions that do not depend on the ones animOnStart chose. A row that came
		// in from the left may leave to either side.
		Random rand = new Random();
		int set_anim_num1 = rand.nextInt(2);
		int set_anim_num2 = rand.nextInt(2);
		int set_anim_num3 = rand.nextInt(2);
		int set_anim_num4 = rand.nextInt(2);
		int set_anim_num5 = rand.nextInt(2);
		int set_anim_num6 = rand.nextInt(2);
		int set_anim_num7 = rand.nextInt(2);
		int set_anim_num8 = rand.nextInt(2);
		int set_anim_num9 = rand.nextInt(2);
		int set_anim_num10 = rand.nextInt(2);
		int set_anim_num11 = rand.nextInt(2);
		int set_anim_num12 = rand.nextInt(2);
		int set_anim_num13 = rand.nextInt(2);
		int set_anim_num14 = rand.nextInt(2);
		int set_anim_num15 = rand.nextInt(2);
		
		
		if (set_anim_num1 == 0)
		{
			anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);
			
		}
		if (set_anim_num1 == 1)
		{
			anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);
		}
		if (set_anim_num1 == 2)
		{
			anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);
		}
		if (set_anim_num1 == 3)
		{
			anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);
		}
		if (set_anim_num2 == 0)
		{
			anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);
		}
		if (set_anim_num2 == 1)
		{
			anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);
		}
		if (set_anim_num2 == 2)
		{
			anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);
		}
		if (set_anim_num2 == 3)
		{
			anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);
		}
		if (set_anim_num3 == 0)
		{
			anim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);
		}
		if (set_anim_num3 == 1)
		{
			anim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);
		}
		if (set_anim_num3 == 2)
		{
			anim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);
		}
		if (set_anim_num3 == 3)
		{
			anim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);
		}
		if (set_anim_num4 == 0)
		{
			anim4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);
		}
		if (set_anim_num4 == 1)
		{
			anim4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);
			
		}
		if (set_anim_num4 == 2)
		{
			anim4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);
		}
		if (set_anim_num4 == 3)
		{
			anim4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);
			
		}
		if (set_anim_num5 == 0)
		{
			anim5 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);
			
		}
		if (set_anim_num5 == 1)
		{
			anim5 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);
		}
		if (set_anim_num5 == 2)
		{
			anim5 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);
		}
		if (set_anim_num5 == 3)
		{
			anim5 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);
		}
		if (set_anim_num6 == 0)
		{
			anim6 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);
		}
		if (set_anim_num6 == 1)
		{
			anim6 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);
		}
		if (set_anim_num6 == 2)
		{
			anim6 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);
		}
		if (set_anim_num6 == 3)
		{
			anim6 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);
		}
		if (set_anim_num7 == 0)
		{
			anim7 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);
		}
		if (set_anim_num7 == 1)
		{
			anim7 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);
		}
		if (set_anim_num7 == 2)
		{
			anim7 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);
		}
		if (set_anim_num7 == 3)
		{
			anim7 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);
		}
		if (set_anim_num8 == 0)
		{
			anim8 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);
			
		}
		if (set_anim_num8 == 1)
		{
			anim8 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);
		}
		if (set_anim_num8 == 2)
		{
			anim8 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);
		}
		if (set_anim_num8 == 3)
		{
			anim8 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);
		}
		if (set_anim_num9 == 0)
		{
			anim9 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);
		}
		if (set_anim_num9 == 1)
		{
			anim9 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);
			
		}
		if (set_anim_num9 == 2)
		{
			anim9 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);
		}
		if (set_anim_num9 == 3)
		{
			anim9 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);
		}
		if (set_anim_num10 == 0)
		{
			anim10 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);
		}
		if (set_anim_num10 == 1)
		{
			anim10 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);
		}
		if (set_anim_num10 == 2)
		{
			anim10 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);
		}
		if (set_anim_num10 == 3)
		{
			anim10 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);
		}
		if (set_anim_num11 == 0)
		{
			anim11 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);
			
		}
		if (set_anim_num11 == 1)
		{
			anim11 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);
		}
		if (set_anim_num11 == 2)
		{
			anim11 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);
		}
		if (set_anim_num11 == 3)
		{
			anim11 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);
		}
		if (set_anim_num12 == 0)
		{
			anim12 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);
			
		}
		if (set_anim_num12 == 1)
		{
			anim12 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);
		}
		if (set_anim_num12 == 2)
		{
			anim12 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);
		}
		if (set_anim_num12 == 3)
		{
			anim12 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);
		}
		if (set_anim_num13 == 0)
		{
			anim13 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);
			
		}
		if (set_anim_num13 == 1)
		{
			anim13 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);
		}
		if (set_anim_num13 == 2)
		{
			anim13 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);
		}
		if (set_anim_num13 == 3)
		{
			anim13 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);
		}
		if (set_anim_num14 == 0)
		{
			anim14 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);
			
		}
		if (set_anim_num14 == 1)
		{
			anim14 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);
		}
		if (set_anim_num14 == 2)
		{
			anim14 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);
		}
		if (set_anim_num14 == 3)
		{
			anim14 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);
		}
		if (set_anim_num15 == 0)
		{
			anim15 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left);
			
		}
		if (set_anim_num15 == 1)
		{
			anim15 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right);
		}
		if (set_anim_num15 == 2)
		{
			anim15 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_top);
		}
		if (set_anim_num15 == 3)
		{
			anim15 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_bottom);
		}
		
		
		
		// As on entry, only anim1 is wired to the listener. The exit is followed through Button1's
		// animation alone.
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
		Button12.startAnimation(anim12);
		Button13.startAnimation(anim13);
		Button14.startAnimation(anim14);
		Button15.startAnimation(anim15);
		// Rows 16 to 19 reuse anim15 here as well, so on exit they move the same way as Button15.
		Button16.startAnimation(anim15);
		Button17.startAnimation(anim15);
		Button18.startAnimation(anim15);
		Button19.startAnimation(anim15);
		
	}

	// For back key listener
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		
		// The back key is consumed, so the default back handling never runs for this activity.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			// mode and eqit_code are both set to 1 before checkIsSaved() is called, so these
			// values are already in place when it runs.
			mode = 1;
			eqit_code = 1;
			checkIsSaved();
			// Returning true marks the event as handled. super.onKeyDown is then skipped for the
			// back key only. Every other key still goes through the default handling in the else
			// branch.
			return true;
		}
		else	
			return super.onKeyDown(keyCode, event);	
	}
}
