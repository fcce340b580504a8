package com.calririo.diary;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import com.dropboxv2.DropboxActivity;
import java.util.Random;

/**
 * Activity that offers a theme picker dialog through themeClick. The choice is kept in the "them"
 * preference and in the Them field.
 */
public class page_pref extends DropboxActivity {
   
    /**
     * Theme number, kept in step with the "them" preference by every picker button: 1 to 11 for
     * the numbered buttons, 99 for petButton99. themeClick reads it to choose the apply button's
     * background and the initial check mark.
     */
    int Them;

    /**
     * Must be assigned before themeClick runs. If it is null, the first getBoolean throws, and the
     * catch below only logs it.
     */
    private SharedPreferences mSettings;

	
	//***************************
	//  тема

	public void themeClick(View v) {
    	
   	 // Builds and shows the theme dialog: an optional random open animation, one check mark for
   	 // the current theme, one listener per theme button, and an apply button. The view v passed in
   	 // is not used.
   	 try {
   	 
      // Final so the anonymous listeners below can capture it and look up views in it after this
      // method returns.
      final Dialog dialog = new Dialog(this);  
      dialog.setContentView(R.layout.pref_dialog_them);
        
      

      // Animations are on unless "swonoff" has been stored as false. A missing key counts as on.
      if (mSettings.getBoolean("swonoff", true)) {
    	  
			Random r = new Random();
			// nextInt(6) returns 0 to 5, and each value maps to exactly one of the six
			// dialog_animation styles. To add a style, raise this bound and add a matching branch.
			int rr  = r.nextInt(6);
			
			// The branches are mutually exclusive because rr takes a single value.
			// windowAnimations is set on the window's attributes before show() is called.
			if (rr==0)
			dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;

			if (rr==1)
			dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;

			if (rr==2)
			dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;

			if (rr==3)
			dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;

			if (rr==4)
			dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;

			if (rr==5)
			dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;

		}
    	 

			// Colour 0 is fully transparent, so the window's default background is replaced and
			// only the layout's own drawing shows.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		 
			
        
	        // This button closes the dialog and applies the choice. Its background follows the
	        // current theme.
	        Button b;		

			b = (Button)dialog.findViewById(R.id.button1);

			// Only values 1 to 10 change this button's background. For 11, 99 or any other value
			// it keeps the background from the layout.
			if (Them==1) b.setBackgroundResource(R.drawable.start_butt_bg);
	        if (Them==2) b.setBackgroundResource(R.drawable.start_butt_bg_blue);
	        if (Them==3) b.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	        if (Them==4) b.setBackgroundResource(R.drawable.start_butt_bg_gray);
	        if (Them==5) b.setBackgroundResource(R.drawable.start_butt_bg_green);
	        if (Them==6) b.setBackgroundResource(R.drawable.start_butt_bg_green1);
	        if (Them==7) b.setBackgroundResource(R.drawable.start_butt_bg_pink);
	        if (Them==8) b.setBackgroundResource(R.drawable.start_butt_bg_purple);
	        if (Them==9) b.setBackgroundResource(R.drawable.start_butt_bg_rad);
	        if (Them==10) b.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			
			
	        ImageView photoImageView;	
			// Each imageViewN holds the check mark for petButtonN. The numbers in the ids match
			// the values stored under "them".
			photoImageView = (ImageView) dialog.findViewById(R.id.imageView1);
			ImageView photoImageView2 = (ImageView) dialog.findViewById(R.id.imageView2);
			ImageView photoImageView3 = (ImageView) dialog.findViewById(R.id.imageView3);
			ImageView photoImageView4 = (ImageView) dialog.findViewById(R.id.imageView4);
			ImageView photoImageView5 = (ImageView) dialog.findViewById(R.id.imageView5);
			ImageView photoImageView6 = (ImageView) dialog.findViewById(R.id.imageView6);
			ImageView photoImageView7 = (ImageView) dialog.findViewById(R.id.imageView7);
			ImageView photoImageView8 = (ImageView) dialog.findViewById(R.id.imageView8);
			ImageView photoImageView9 = (ImageView) dialog.findViewById(R.id.imageView9);
			ImageView photoImageView10 = (ImageView) dialog.findViewById(R.id.imageView10);
			ImageView photoImageView11 = (ImageView) dialog.findViewById(R.id.imageView11);
			ImageView photoImageView99 = (ImageView) dialog.findViewById(R.id.imageView99);
			
			
			
			// This test reads the stored "them" value, while the branches below read the Them
			// field. If the stored value is 99, every mark is cleared and only imageView99 is
			// marked, whatever Them holds. Otherwise Them alone decides, and an absent key counts
			// as 1 here. Nothing is marked when Them is outside 1 to 11.
			if (mSettings.getInt("them", 1)!=99) {
				// Every view is explicitly set or cleared, so exactly one mark shows when Them is
				// 1 to 11. Resource 0 clears the image.
				if (Them==1) photoImageView.setImageResource(R.drawable.checkmark); else photoImageView.setImageResource(0);	
				if (Them==2) photoImageView2.setImageResource(R.drawable.checkmark); else photoImageView2.setImageResource(0);
				if (Them==3) photoImageView3.setImageResource(R.drawable.checkmark); else photoImageView3.setImageResource(0);
				if (Them==4) photoImageView4.setImageResource(R.drawable.checkmark); else photoImageView4.setImageResource(0);
				if (Them==5) photoImageView5.setImageResource(R.drawable.checkmark); else photoImageView5.setImageResource(0);
				if (Them==6) photoImageView6.setImageResource(R.drawable.checkmark); else photoImageView6.setImageResource(0);
				if (Them==7) photoImageView7.setImageResource(R.drawable.checkmark); else photoImageView7.setImageResource(0);
				if (Them==8) photoImageView8.setImageResource(R.drawable.checkmark); else photoImageView8.setImageResource(0);
				if (Them==9) photoImageView9.setImageResource(R.drawable.checkmark); else photoImageView9.setImageResource(0);
				if (Them==10) photoImageView10.setImageResource(R.drawable.checkmark); else photoImageView10.setImageResource(0);
				if (Them==11) photoImageView11.setImageResource(R.drawable.checkmark); else photoImageView11.setImageResource(0);
	    	} else { 
	    		photoImageView.setImageResource(0);	
	    		photoImageView2.setImageResource(0);
	    		photoImageView3.setImageResource(0);
	    		photoImageView4.setImageResource(0);
	    		photoImageView5.setImageResource(0);
	    		photoImageView6.setImageResource(0);
	    		photoImageView7.setImageResource(0);
	    		photoImageView8.setImageResource(0);
	    		photoImageView9.setImageResource(0);
	    		photoImageView10.setImageResource(0);
	    		photoImageView11.setImageResource(0);
	    		photoImageView99.setImageResource(R.drawable.checkmark);
	    	}
			

			
			
			// petButtonN stores N under "them", with N being 1 to 11 or 99. The button number, the
			// mark view and the stored value must stay in step when a theme is added.
			Button b1;
	        b1 = (Button)dialog.findViewById(R.id.petButton1);	

	        Button b2;
	        b2 = (Button)dialog.findViewById(R.id.petButton2);	

	        Button b3;
	        b3 = (Button)dialog.findViewById(R.id.petButton3);	

	        Button b4;
	        b4 = (Button)dialog.findViewById(R.id.petButton4);	

	        Button b5;
	        b5 = (Button)dialog.findViewById(R.id.petButton5);	

	        Button b6;
	        b6 = (Button)dialog.findViewById(R.id.petButton6);	

	        Button b7;
	        b7 = (Button)dialog.findViewById(R.id.petButton7);	

	        Button b8;
	        b8 = (Button)dialog.findViewById(R.id.petButton8);	

	        Button b9;
	        b9 = (Button)dialog.findViewById(R.id.petButton9);	

	        Button b10;
	        b10 = (Button)dialog.findViewById(R.id.petButton10);	

	        Button b11;
	        b11 = (Button)dialog.findViewById(R.id.petButton11);	
	        
	        Button b99;
	        b99 = (Button)dialog.findViewById(R.id.petButton99);	

	    
	        b1.setOnClickListener(new View.OnClickListener() { 
	        	public void onClick(View v) {

	      // The listener looks the views up again in the dialog instead of reusing the outer
	      // locals. It finds the same views as long as the dialog's content is not replaced.
	      ImageView photoImageView = (ImageView) dialog.findViewById(R.id.imageView1);
	      ImageView photoImageView2 = (ImageView) dialog.findViewById(R.id.imageView2);
	      ImageView photoImageView3 = (ImageView) dialog.findViewById(R.id.imageView3);
	      ImageView photoImageView4 = (ImageView) dialog.findViewById(R.id.imageView4);
	      ImageView photoImageView5 = (ImageView) dialog.findViewById(R.id.imageView5);
	      ImageView photoImageView6 = (ImageView) dialog.findViewById(R.id.imageView6);
	      ImageView photoImageView7 = (ImageView) dialog.findViewById(R.id.imageView7);
	      ImageView photoImageView8 = (ImageView) dialog.findViewById(R.id.imageView8);
	      ImageView photoImageView9 = (ImageView) dialog.findViewById(R.id.imageView9);
	      ImageView photoImageView10 = (ImageView) dialog.findViewById(R.id.imageView10);
	      ImageView photoImageView11 = (ImageView) dialog.findViewById(R.id.imageView11);
	      ImageView photoImageView99 = (ImageView) dialog.findViewById(R.id.imageView99);
	      
				
	          // All twelve marks are rewritten on every tap, so the previous selection is cleared
	          // whichever one it was.
	          photoImageView.setImageResource(R.drawable.checkmark);
	          photoImageView2.setImageResource(0);
	          photoImageView3.setImageResource(0);
	          photoImageView4.setImageResource(0);
	          photoImageView5.setImageResource(0);
	          photoImageView6.setImageResource(0);
	          photoImageView7.setImageResource(0);
	          photoImageView8.setImageResource(0);	      
	          photoImageView9.setImageResource(0);
	          photoImageView10.setImageResource(0);
	          photoImageView11.setImageResource(0);
	          photoImageView99.setImageResource(0);
	          
			
			// запишем и сохраним
			  SharedPreferences.Editor editor = mSettings.edit();
	        	 
			    // Tapping a theme button saves it at once, before the apply button is pressed.
			    // Closing the dialog any other way skips set_Them and showUI, so the stored value
			    // and Them change but those two calls do not run.
			    editor.putInt("them", 1);
			    // commit writes synchronously on the UI thread and its boolean result is ignored
			    // here. The field is updated only after the write.
			    editor.commit();
			
			// Later code in this activity reads the Them field, not the preference, when the apply
			// button's handler runs set_Them.
			Them=1;
			
	           
	        	}
	        });        

	        b2.setOnClickListener(new View.OnClickListener() { 
	        	public void onClick(View v) {

	      ImageView photoImageView = (ImageView) dialog.findViewById(R.id.imageView1);
	      ImageView photoImageView2 = (ImageView) dialog.findViewById(R.id.imageView2);
	      ImageView photoImageView3 = (ImageView) dialog.findViewById(R.id.imageView3);
	      ImageView photoImageView4 = (ImageView) dialog.findViewById(R.id.imageView4);
	      ImageView photoImageView5 = (ImageView) dialog.findViewById(R.id.imageView5);
	      ImageView photoImageView6 = (ImageView) dialog.findViewById(R.id.imageView6);
	      ImageView photoImageView7 = (ImageView) dialog.findViewById(R.id.imageView7);
	      ImageView photoImageView8 = (ImageView) dialog.findViewById(R.id.imageView8);	      
	      ImageView photoImageView9 = (ImageView) dialog.findViewById(R.id.imageView9);
	      ImageView photoImageView10 = (ImageView) dialog.findViewById(R.id.imageView10);
	      ImageView photoImageView11 = (ImageView) dialog.findViewById(R.id.imageView11);
	      ImageView photoImageView99 = (ImageView) dialog.findViewById(R.id.imageView99);
	      
	          photoImageView.setImageResource(0);
	          photoImageView2.setImageResource(R.drawable.checkmark);
	          photoImageView3.setImageResource(0);
	          photoImageView4.setImageResource(0);
	          photoImageView5.setImageResource(0);
	          photoImageView6.setImageResource(0);
	          photoImageView7.setImageResource(0);
	          photoImageView8.setImageResource(0);
	          photoImageView9.setImageResource(0);
	          photoImageView10.setImageResource(0); 
	          photoImageView11.setImageResource(0);
	          photoImageView99.setImageResource(0);
			
			
			// запишем и сохраним
			  SharedPreferences.Editor editor = mSettings.edit();
			    // Same pattern as the first button: clear all marks, mark this one, store 2, then
			    // update Them.
			    editor.putInt("them", 2);
			    editor.commit();
			
			Them=2;
	           
	        	}
	        });        

	        b3.setOnClickListener(new View.OnClickListener() { 
	        	public void onClick(View v) {

	      ImageView photoImageView = (ImageView) dialog.findViewById(R.id.imageView1);
	      ImageView photoImageView2 = (ImageView) dialog.findViewById(R.id.imageView2);
	      ImageView photoImageView3 = (ImageView) dialog.findViewById(R.id.imageView3);
	      ImageView photoImageView4 = (ImageView) dialog.findViewById(R.id.imageView4);
	      ImageView photoImageView5 = (ImageView) dialog.findViewById(R.id.imageView5);
	      ImageView photoImageView6 = (ImageView) dialog.findViewById(R.id.imageView6);
	      ImageView photoImageView7 = (ImageView) dialog.findViewById(R.id.imageView7);
	      ImageView photoImageView8 = (ImageView) dialog.findViewById(R.id.imageView8);
	      ImageView photoImageView9 = (ImageView) dialog.findViewById(R.id.imageView9);
	      ImageView photoImageView10 = (ImageView) dialog.findViewById(R.id.imageView10);
	      ImageView photoImageView11 = (ImageView) dialog.findViewById(R.id.imageView11);
	      ImageView photoImageView99 = (ImageView) dialog.findViewById(R.id.imageView99);
	      
	          photoImageView.setImageResource(0);
	          photoImageView2.setImageResource(0);
	          photoImageView3.setImageResource(R.drawable.checkmark);
	          photoImageView4.setImageResource(0);
	          photoImageView5.setImageResource(0);
	          photoImageView6.setImageResource(0);
	          photoImageView7.setImageResource(0);
	          photoImageView8.setImageResource(0);
	          photoImageView9.setImageResource(0);
	          photoImageView10.setImageResource(0); 
	          photoImageView11.setImageResource(0);
	          photoImageView99.setImageResource(0);
	          
			
			// запишем и сохраним
			  SharedPreferences.Editor editor = mSettings.edit();
			    editor.putInt("them", 3);
			    editor.commit();
			
			Them=3;
	           
	        	}
	        });  

	        b4.setOnClickListener(new View.OnClickListener() { 
	        	public void onClick(View v) {

	      ImageView photoImageView = (ImageView) dialog.findViewById(R.id.imageView1);
	      ImageView photoImageView2 = (ImageView) dialog.findViewById(R.id.imageView2);
	      ImageView photoImageView3 = (ImageView) dialog.findViewById(R.id.imageView3);
	      ImageView photoImageView4 = (ImageView) dialog.findViewById(R.id.imageView4);
	      ImageView photoImageView5 = (ImageView) dialog.findViewById(R.id.imageView5);
	      ImageView photoImageView6 = (ImageView) dialog.findViewById(R.id.imageView6);
	      ImageView photoImageView7 = (ImageView) dialog.findViewById(R.id.imageView7);
	      ImageView photoImageView8 = (ImageView) dialog.findViewById(R.id.imageView8);	      
	      ImageView photoImageView9 = (ImageView) dialog.findViewById(R.id.imageView9);
	      ImageView photoImageView10 = (ImageView) dialog.findViewById(R.id.imageView10);
	      ImageView photoImageView11 = (ImageView) dialog.findViewById(R.id.imageView11);
	      ImageView photoImageView99 = (ImageView) dialog.findViewById(R.id.imageView99);
	      
	          photoImageView.setImageResource(0);
	          photoImageView2.setImageResource(0);
	          photoImageView3.setImageResource(0);
	          photoImageView4.setImageResource(R.drawable.checkmark);
	          photoImageView5.setImageResource(0);
	          photoImageView6.setImageResource(0);
	          photoImageView7.setImageResource(0);
	          photoImageView8.setImageResource(0);
	          photoImageView9.setImageResource(0);
	          photoImageView10.setImageResource(0); 
	          photoImageView11.setImageResource(0);
	          photoImageView99.setImageResource(0);
			
			
			// запишем и сохраним
			  SharedPreferences.Editor editor = mSettings.edit();
			    editor.putInt("them", 4);
			    editor.commit();
			
			Them=4;
	           
	        	}
	        });  

	        b5.setOnClickListener(new View.OnClickListener() { 
	        	public void onClick(View v) {

	      ImageView photoImageView = (ImageView) dialog.findViewById(R.id.imageView1);
	      ImageView photoImageView2 = (ImageView) dialog.findViewById(R.id.imageView2);
	      ImageView photoImageView3 = (ImageView) dialog.findViewById(R.id.imageView3);
	      ImageView photoImageView4 = (ImageView) dialog.findViewById(R.id.imageView4);
	      ImageView photoImageView5 = (ImageView) dialog.findViewById(R.id.imageView5);
	      ImageView photoImageView6 = (ImageView) dialog.findViewById(R.id.imageView6);
	      ImageView photoImageView7 = (ImageView) dialog.findViewById(R.id.imageView7);
	      ImageView photoImageView8 = (ImageView) dialog.findViewById(R.id.imageView8);	      
	      ImageView photoImageView9 = (ImageView) dialog.findViewById(R.id.imageView9);
	      ImageView photoImageView10 = (ImageView) dialog.findViewById(R.id.imageView10);
	      ImageView photoImageView11 = (ImageView) dialog.findViewById(R.id.imageView11);
	      ImageView photoImageView99 = (ImageView) dialog.findViewById(R.id.imageView99);
	      
	          photoImageView.setImageResource(0);
	          photoImageView2.setImageResource(0);
	          photoImageView3.setImageResource(0);
	          photoImageView4.setImageResource(0);
	          photoImageView5.setImageResource(R.drawable.checkmark);
	          photoImageView6.setImageResource(0);
	          photoImageView7.setImageResource(0);
	          photoImageView8.setImageResource(0);
	          photoImageView9.setImageResource(0);
	          photoImageView10.setImageResource(0); 
	          photoImageView11.setImageResource(0);
	          photoImageView99.setImageResource(0);
			
			
			// запишем и сохраним
			  SharedPreferences.Editor editor = mSettings.edit();
			    editor.putInt("them", 5);
			    editor.commit();
			
			Them=5;
	           
	        	}
	        });                   

	        b6.setOnClickListener(new View.OnClickListener() { 
	        	public void onClick(View v) {

	      ImageView photoImageView = (ImageView) dialog.findViewById(R.id.imageView1);
	      ImageView photoImageView2 = (ImageView) dialog.findViewById(R.id.imageView2);
	      ImageView photoImageView3 = (ImageView) dialog.findViewById(R.id.imageView3);
	      ImageView photoImageView4 = (ImageView) dialog.findViewById(R.id.imageView4);
	      ImageView photoImageView5 = (ImageView) dialog.findViewById(R.id.imageView5);
	      ImageView photoImageView6 = (ImageView) dialog.findViewById(R.id.imageView6);
	      ImageView photoImageView7 = (ImageView) dialog.findViewById(R.id.imageView7);
	      ImageView photoImageView8 = (ImageView) dialog.findViewById(R.id.imageView8);	      
	      ImageView photoImageView9 = (ImageView) dialog.findViewById(R.id.imageView9);
	      ImageView photoImageView10 = (ImageView) dialog.findViewById(R.id.imageView10);
	      ImageView photoImageView11 = (ImageView) dialog.findViewById(R.id.imageView11);
	      ImageView photoImageView99 = (ImageView) dialog.findViewById(R.id.imageView99);
	      
	          photoImageView.setImageResource(0);
	          photoImageView2.setImageResource(0);
	          photoImageView3.setImageResource(0);
	          photoImageView4.setImageResource(0);
	          photoImageView5.setImageResource(0);
	          photoImageView6.setImageResource(R.drawable.checkmark);
	          photoImageView7.setImageResource(0);
	          photoImageView8.setImageResource(0);
	          photoImageView9.setImageResource(0);
	          photoImageView10.setImageResource(0); 
	          photoImageView11.setImageResource(0);
	          photoImageView99.setImageResource(0);
			
			
			// запишем и сохраним
			  SharedPreferences.Editor editor = mSettings.edit();
			    editor.putInt("them", 6);
			    editor.commit();
			
			Them=6;
	           
	        	}
	        });                   

	        b7.setOnClickListener(new View.OnClickListener() { 
	        	public void onClick(View v) {
	          

	      ImageView photoImageView = (ImageView) dialog.findViewById(R.id.imageView1);
	      ImageView photoImageView2 = (ImageView) dialog.findViewById(R.id.imageView2);
	      ImageView photoImageView3 = (ImageView) dialog.findViewById(R.id.imageView3);
	      ImageView photoImageView4 = (ImageView) dialog.findViewById(R.id.imageView4);
	      ImageView photoImageView5 = (ImageView) dialog.findViewById(R.id.imageView5);
	      ImageView photoImageView6 = (ImageView) dialog.findViewById(R.id.imageView6);
	      ImageView photoImageView7 = (ImageView) dialog.findViewById(R.id.imageView7);
	      ImageView photoImageView8 = (ImageView) dialog.findViewById(R.id.imageView8);	      
	      ImageView photoImageView9 = (ImageView) dialog.findViewById(R.id.imageView9);
	      ImageView photoImageView10 = (ImageView) dialog.findViewById(R.id.imageView10);
	      ImageView photoImageView11 = (ImageView) dialog.findViewById(R.id.imageView11);
	      ImageView photoImageView99 = (ImageView) dialog.findViewById(R.id.imageView99);
	      
	          photoImageView.setImageResource(0);
	          photoImageView2.setImageResource(0);
	          photoImageView3.setImageResource(0);
	          photoImageView4.setImageResource(0);
	          photoImageView5.setImageResource(0);
	          photoImageView6.setImageResource(0);
	          photoImageView7.setImageResource(R.drawable.checkmark);
	          photoImageView8.setImageResource(0);
	          photoImageView9.setImageResource(0);
	          photoImageView10.setImageResource(0); 
	          photoImageView11.setImageResource(0);
	          photoImageView99.setImageResource(0);
			
	        
			
			// запишем и сохраним
			  SharedPreferences.Editor editor = mSettings.edit();
			    editor.putInt("them", 7);
			    editor.commit();
			
			Them=7;
	           
	        	}
	        });                   

	        b8.setOnClickListener(new View.OnClickListener() { 
	        	public void onClick(View v) {
	          

	      ImageView photoImageView = (ImageView) dialog.findViewById(R.id.imageView1);
	      ImageView photoImageView2 = (ImageView) dialog.findViewById(R.id.imageView2);
	      ImageView photoImageView3 = (ImageView) dialog.findViewById(R.id.imageView3);
	      ImageView photoImageView4 = (ImageView) dialog.findViewById(R.id.imageView4);
	      ImageView photoImageView5 = (ImageView) dialog.findViewById(R.id.imageView5);
	      ImageView photoImageView6 = (ImageView) dialog.findViewById(R.id.imageView6);
	      ImageView photoImageView7 = (ImageView) dialog.findViewById(R.id.imageView7);
	      ImageView photoImageView8 = (ImageView) dialog.findViewById(R.id.imageView8);	      
	      ImageView photoImageView9 = (ImageView) dialog.findViewById(R.id.imageView9);
	      ImageView photoImageView10 = (ImageView) dialog.findViewById(R.id.imageView10);
	      ImageView photoImageView11 = (ImageView) dialog.findViewById(R.id.imageView11);
	      ImageView photoImageView99 = (ImageView) dialog.findViewById(R.id.imageView99);
	      
	          photoImageView.setImageResource(0);
	          photoImageView2.setImageResource(0);
	          photoImageView3.setImageResource(0);
	          photoImageView4.setImageResource(0);
	          photoImageView5.setImageResource(0);
	          photoImageView6.setImageResource(0);
	          photoImageView7.setImageResource(0);
	          photoImageView8.setImageResource(R.drawable.checkmark);
	          photoImageView9.setImageResource(0);
	          photoImageView10.setImageResource(0); 
	          photoImageView11.setImageResource(0);
	          photoImageView99.setImageResource(0);
			
			
			// запишем и сохраним
			  SharedPreferences.Editor editor = mSettings.edit();
			    editor.putInt("them", 8);
			    editor.commit();
			
			Them=8;
	           
	        	}
	        });                   

	        b9.setOnClickListener(new View.OnClickListener() { 
	        	public void onClick(View v) {
	          
	      ImageView photoImageView = (ImageView) dialog.findViewById(R.id.imageView1);
	      ImageView photoImageView2 = (ImageView) dialog.findViewById(R.id.imageView2);
	      ImageView photoImageView3 = (ImageView) dialog.findViewById(R.id.imageView3);
	      ImageView photoImageView4 = (ImageView) dialog.findViewById(R.id.imageView4);
	      ImageView photoImageView5 = (ImageView) dialog.findViewById(R.id.imageView5);
	      ImageView photoImageView6 = (ImageView) dialog.findViewById(R.id.imageView6);
	      ImageView photoImageView7 = (ImageView) dialog.findViewById(R.id.imageView7);
	      ImageView photoImageView8 = (ImageView) dialog.findViewById(R.id.imageView8);	      
	      ImageView photoImageView9 = (ImageView) dialog.findViewById(R.id.imageView9);
	      ImageView photoImageView10 = (ImageView) dialog.findViewById(R.id.imageView10);
	      ImageView photoImageView11 = (ImageView) dialog.findViewById(R.id.imageView11);
	      ImageView photoImageView99 = (ImageView) dialog.findViewById(R.id.imageView99);
	      
	          photoImageView.setImageResource(0);
	          photoImageView2.setImageResource(0);
	          photoImageView3.setImageResource(0);
	          photoImageView4.setImageResource(0);
	          photoImageView5.setImageResource(0);
	          photoImageView6.setImageResource(0);
	          photoImageView7.setImageResource(0);
	          photoImageView8.setImageResource(0);
	          photoImageView9.setImageResource(R.drawable.checkmark);
	          photoImageView10.setImageResource(0); 
	          photoImageView11.setImageResource(0);
	          photoImageView99.setImageResource(0);
			
			
			// запишем и сохраним
			  SharedPreferences.Editor editor = mSettings.edit();
			    editor.putInt("them", 9);
			    editor.commit();
			
			Them=9;
	           
	        	}
	        });                   

	        b10.setOnClickListener(new View.OnClickListener() { 
	        	public void onClick(View v) {
	          

	      ImageView photoImageView = (ImageView) dialog.findViewById(R.id.imageView1);
	      ImageView photoImageView2 = (ImageView) dialog.findViewById(R.id.imageView2);
	      ImageView photoImageView3 = (ImageView) dialog.findViewById(R.id.imageView3);
	      ImageView photoImageView4 = (ImageView) dialog.findViewById(R.id.imageView4);
	      ImageView photoImageView5 = (ImageView) dialog.findViewById(R.id.imageView5);
	      ImageView photoImageView6 = (ImageView) dialog.findViewById(R.id.imageView6);
	      ImageView photoImageView7 = (ImageView) dialog.findViewById(R.id.imageView7);
	      ImageView photoImageView8 = (ImageView) dialog.findViewById(R.id.imageView8);	      
	      ImageView photoImageView9 = (ImageView) dialog.findViewById(R.id.imageView9);
	      ImageView photoImageView10 = (ImageView) dialog.findViewById(R.id.imageView10);
	      ImageView photoImageView11 = (ImageView) dialog.findViewById(R.id.imageView11);
	      ImageView photoImageView99 = (ImageView) dialog.findViewById(R.id.imageView99);
	      
	          photoImageView.setImageResource(0);
	          photoImageView2.setImageResource(0);
	          photoImageView3.setImageResource(0);
	          photoImageView4.setImageResource(0);
	          photoImageView5.setImageResource(0);
	          photoImageView6.setImageResource(0);
	          photoImageView7.setImageResource(0);
	          photoImageView8.setImageResource(0);
	          photoImageView9.setImageResource(0);
	          photoImageView10.setImageResource(R.drawable.checkmark); 
	          photoImageView11.setImageResource(0);
	          photoImageView99.setImageResource(0);
			
			
			// запишем и сохраним
			  SharedPreferences.Editor editor = mSettings.edit();
			    editor.putInt("them", 10);
			    editor.commit();
			
			Them=10;
	           
	        	}
	        });  
	        

	        b11.setOnClickListener(new View.OnClickListener() { 
	        	public void onClick(View v) {
	          

	      ImageView photoImageView = (ImageView) dialog.findViewById(R.id.imageView1);
	      ImageView photoImageView2 = (ImageView) dialog.findViewById(R.id.imageView2);
	      ImageView photoImageView3 = (ImageView) dialog.findViewById(R.id.imageView3);
	      ImageView photoImageView4 = (ImageView) dialog.findViewById(R.id.imageView4);
	      ImageView photoImageView5 = (ImageView) dialog.findViewById(R.id.imageView5);
	      ImageView photoImageView6 = (ImageView) dialog.findViewById(R.id.imageView6);
	      ImageView photoImageView7 = (ImageView) dialog.findViewById(R.id.imageView7);
	      ImageView photoImageView8 = (ImageView) dialog.findViewById(R.id.imageView8);	      
	      ImageView photoImageView9 = (ImageView) dialog.findViewById(R.id.imageView9);
	      ImageView photoImageView10 = (ImageView) dialog.findViewById(R.id.imageView10);
	      ImageView photoImageView11 = (ImageView) dialog.findViewById(R.id.imageView11);
	      ImageView photoImageView99 = (ImageView) dialog.findViewById(R.id.imageView99);
	      
	          photoImageView.setImageResource(0);
	          photoImageView2.setImageResource(0);
	          photoImageView3.setImageResource(0);
	          photoImageView4.setImageResource(0);
	          photoImageView5.setImageResource(0);
	          photoImageView6.setImageResource(0);
	          photoImageView7.setImageResource(0);
	          photoImageView8.setImageResource(0);
	          photoImageView9.setImageResource(0);
	          photoImageView10.setImageResource(0); 
	          photoImageView11.setImageResource(R.drawable.checkmark);
	          photoImageView99.setImageResource(0);
			
			
			// запишем и сохраним
			  SharedPreferences.Editor editor = mSettings.edit();
			    editor.putInt("them", 11);
			    editor.commit();
			
			Them=11;
	           
	        	}
	        });  
	        

	        b99.setOnClickListener(new View.OnClickListener() { 
	        	public void onClick(View v) {
	          

	      ImageView photoImageView = (ImageView) dialog.findViewById(R.id.imageView1);
	      ImageView photoImageView2 = (ImageView) dialog.findViewById(R.id.imageView2);
	      ImageView photoImageView3 = (ImageView) dialog.findViewById(R.id.imageView3);
	      ImageView photoImageView4 = (ImageView) dialog.findViewById(R.id.imageView4);
	      ImageView photoImageView5 = (ImageView) dialog.findViewById(R.id.imageView5);
	      ImageView photoImageView6 = (ImageView) dialog.findViewById(R.id.imageView6);
	      ImageView photoImageView7 = (ImageView) dialog.findViewById(R.id.imageView7);
	      ImageView photoImageView8 = (ImageView) dialog.findViewById(R.id.imageView8);	      
	      ImageView photoImageView9 = (ImageView) dialog.findViewById(R.id.imageView9);
	      ImageView photoImageView10 = (ImageView) dialog.findViewById(R.id.imageView10);
	      ImageView photoImageView11 = (ImageView) dialog.findViewById(R.id.imageView11);
	      ImageView photoImageView99 = (ImageView) dialog.findViewById(R.id.imageView99);
	      
	          photoImageView.setImageResource(0);
	          photoImageView2.setImageResource(0);
	          photoImageView3.setImageResource(0);
	          photoImageView4.setImageResource(0);
	          photoImageView5.setImageResource(0);
	          photoImageView6.setImageResource(0);
	          photoImageView7.setImageResource(0);
	          photoImageView8.setImageResource(0);
	          photoImageView9.setImageResource(0);
	          photoImageView10.setImageResource(0); 
	          photoImageView11.setImageResource(0);
	          photoImageView99.setImageResource(R.drawable.checkmark);
			
			
			// запишем и сохраним
			  SharedPreferences.Editor editor = mSettings.edit();
			    // 99 is stored and handled like any other choice. The initial marking above also
			    // treats it as the one value that clears imageView1 to imageView11.
			    editor.putInt("them", 99);
			    editor.commit();
			
			Them=99;
	           
	        	}
	        });  
	        
	        
			// Registered after the picker buttons, but order does not matter here: every listener
			// only takes effect once show() is called.
			b.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					// The dialog is closed first, then set_Them and showUI run with the Them value
					// left by the last picker tap. If no picker was tapped, Them keeps the value
					// it had when the dialog opened.
					dialog.dismiss();
					
					set_Them();
					showUI();

				}
			});
      
                // Shown only after the animation, background, marks and all listeners are in
                // place. An exception anywhere above prevents the dialog from appearing.
                dialog.show();
        }catch (Exception e) {
        	 // Only failures while the dialog is being built land here, such as a null mSettings
        	 // or a view id missing from pref_dialog_them. The error is logged and the dialog is
        	 // not shown. The click listeners run later, after themeClick has returned, so
        	 // exceptions thrown inside them are not caught by this block.
        	 Log.e("Error","Cannot launch", e);
        }
    }
	
	//конец темы
	//************************

	
}
