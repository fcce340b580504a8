package com.calririo.diary;
import android.Manifest;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.ImageView;
import com.dropboxv2.DropboxActivity;
import java.util.Random;

public class page_pref extends DropboxActivity 
{
	int Them;
	
	int mainMenuMode;
	
	private SharedPreferences mSettings;
	
	public void menuClick(View v) 
	{
		try {		 
			 final Dialog dialog = new Dialog(this);
			 dialog.setContentView(R.layout.pref_dialog_menu);
			 boolean swonoff = mSettings.getBoolean("swonoff", true);
			 // Animations are on when the setting has never been stored.
			 if(swonoff)
			 {
				 Random random = new Random();
				 // nextInt(6) yields 0 to 5, one value for each of the six dialog animation
				 // styles.
				 int int_rand = random.nextInt(6);
				 if(int_rand == 0) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
				 else if(int_rand == 1) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
				 else if(int_rand == 2) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
				 else if(int_rand == 3) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
				 else if(int_rand == 4) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
				 else if(int_rand == 5) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
			 }
			 dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			 Button buttonChooseTheme = (Button)dialog.findViewById(R.id.button1);
			 // A theme number outside 1 to 10 leaves the button's layout background.
			 if(Them == 1) {	    						
				 			buttonChooseTheme.setBackgroundResource(R.drawable.start_butt_bg);
			 			   }
				  else if(Them == 2) {	    						
			 	 				buttonChooseTheme.setBackgroundResource(R.drawable.start_butt_bg_blue);
			 			 	}
				  else if(Them == 3) {	    						
								buttonChooseTheme.setBackgroundResource(R.drawable.start_butt_bg_blue1);
				 			 	}
				  else if(Them == 4) {	    						
								buttonChooseTheme.setBackgroundResource(R.drawable.start_butt_bg_gray);
				 			 	}
				  else if(Them == 5) {	    						
								buttonChooseTheme.setBackgroundResource(R.drawable.start_butt_bg_green);
				 			 	}
				  else if(Them == 6) {	    						
								buttonChooseTheme.setBackgroundResource(R.drawable.start_butt_bg_green1);
				 			 	}
				  else if(Them == 7) {	    						
								buttonChooseTheme.setBackgroundResource(R.drawable.start_butt_bg_pink);
				 			 	}
				  else if(Them == 8) {	    						
								buttonChooseTheme.setBackgroundResource(R.drawable.start_butt_bg_purple);
				 			 	}
				  else if(Them == 9) {	    						
								buttonChooseTheme.setBackgroundResource(R.drawable.start_butt_bg_rad);
				 			 	}
				  else if(Them == 10) {	    						
								buttonChooseTheme.setBackgroundResource(R.drawable.start_butt_bg_yellow);
				 			 	}				 					

			 ImageView iv1 = (ImageView) dialog.findViewById(R.id.imageView1);//checkmark
			 ImageView iv2 = (ImageView) dialog.findViewById(R.id.imageView2);//checkmark	 			 
			 
			 // A mode other than 1 or 2 shows neither checkmark.
			 if(mainMenuMode == 1) {				 
				 iv1.setImageResource(R.drawable.checkmark);				 
			 }			 
			 else {				 
				 iv1.setImageResource(0);				 
			 }
			 
			 if(mainMenuMode == 2) {
				 iv2.setImageResource(R.drawable.checkmark);
			 }
			 else {				 
				 iv2.setImageResource(0);				 
			 }
			 
			 Button ed_Button1 = (Button) dialog.findViewById(R.id.petButton1);
			 Button ed_Button2 = (Button) dialog.findViewById(R.id.petButton2);			  
			 
			 ed_Button1.setOnClickListener(new View.OnClickListener() {							
					@Override
					public void onClick(View arg0) {
						ImageView iv1 = (ImageView) dialog.findViewById(R.id.imageView1);
						ImageView iv2 = (ImageView) dialog.findViewById(R.id.imageView2);
						iv1.setImageResource(R.drawable.checkmark);
						iv2.setImageResource(0);
						// The setting is written before the field changes, so both hold the same
						// mode.
						SharedPreferences.Editor editor = mSettings.edit();
						editor.putInt("mainMenuMode", 1);
						editor.commit();
						mainMenuMode = 1;
					}
				});
			  
			  ed_Button2.setOnClickListener(new View.OnClickListener() {							
					@Override
					public void onClick(View arg0) {						
						ImageView iv1 = (ImageView) dialog.findViewById(R.id.imageView1);
						ImageView iv2 = (ImageView) dialog.findViewById(R.id.imageView2);						
						iv1.setImageResource(0);
						iv2.setImageResource(R.drawable.checkmark);
						SharedPreferences.Editor editor = mSettings.edit();
						editor.putInt("mainMenuMode", 2);
						editor.commit();	
						mainMenuMode = 2;						
					}
				});
			  
			  buttonChooseTheme.setOnClickListener(new View.OnClickListener() {							
					@Override
					public void onClick(View arg0) {					 
					// The dialog is dismissed first so it is not left open while the theme is set
					// and the application restarts.
					dialog.dismiss();						 					
					set_Them();
					showUI();
					restartApplication();
										
					}
				});
			          dialog.show();
			 
	 } catch (Exception e) {
			        // Any failure is logged, and then the dialog is never shown.
			        Log.e("Error", "Cannot launch", e);
	 }
}
	
	public static void expand(final View v) {  
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targtetHeight = v.getMeasuredHeight();        
        
        // The height is zeroed before the view is made visible, so the first frame does not flash
        // at full size.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
               // On the last frame the height goes back to WRAP_CONTENT instead of a fixed pixel
               // value, so the view can still resize to later content.
               v.getLayoutParams().height = interpolatedTime == 1
                       ? ViewGroup.LayoutParams.WRAP_CONTENT
                       : (int)(targtetHeight * interpolatedTime);
               v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
               return true;
            }
        };

        // Expansion speed of 1dp/ms
         a.setDuration((int)(targtetHeight / v.getContext().getResources().getDisplayMetrics().density));
        
         // Duration is height divided by density: 300 px at density 2.0 runs 150 ms, and a zero
         // height gives a zero duration.
         v.startAnimation(a);
         
     }


	public static void collapse(final View v) {  
	    // Uses the last measured height, so the view must already have been measured.
	    final int initialHeight =  v.getMeasuredHeight();  
	    Animation a = new Animation()
	     {
	         @Override
	         protected void applyTransformation(float interpolatedTime, Transformation t) {
	             // The final frame hides the view with GONE and leaves its height parameter at the
	             // last partial value.
	             if(interpolatedTime == 1){
	                 v.setVisibility(View.GONE);
	             }else{
	                 // Height shrinks linearly: 200 px at interpolatedTime 0.25 gives 150 px.
	                 v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
	                 v.requestLayout();
	             }
	         }

	         @Override
	         public boolean willChangeBounds() {
	             return true;
	         }
	     };

	     // Collapse speed of 1dp/ms 
	     a.setDuration((int)(initialHeight / v.getContext().getResources().getDisplayMetrics().density));
	     v.startAnimation(a);
	}
	
	
	/**
	 * Each file action carries the storage permission it needs.
	 */
	private enum FileAction
	{
		DOWNLOAD(Manifest.permission.WRITE_EXTERNAL_STORAGE),
		UPLOAD(Manifest.permission.READ_EXTERNAL_STORAGE);

		/**
		 * values() is cached here because every call to it returns a new array.
		 */
		private static final FileAction[] values=values();

		/**
		 * Codes are ordinals, so reordering the constants changes which action a code maps to.
		 */
		public static FileAction fromCode(int code)
		{
			if(code>=0 && code<values.length)
			{
				return values[code];
			}
			else
			{
				// Negative or too-large codes are rejected rather than clamped.
				throw new IllegalArgumentException("Invalid FileAction code: "+code);
			}
		}

		private final String[] permissions;

		FileAction(String...permissions)
		{
			this.permissions=permissions;
		}

		public int getCode()
		{
			return ordinal();
		}

		public String[] getPermissions()
		{
			return permissions;
		}
	}

	private void ImportDropBox() {	
		
	}
}
