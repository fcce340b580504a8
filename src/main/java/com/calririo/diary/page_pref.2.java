package com.calririo.diary;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropboxv2.DownloadFileTask;
import com.dropboxv2.DropboxActivity;
import com.dropboxv2.DropboxClientFactory;
import import_export.import_bd;
import java.io.File;
import java.util.Random;

public class page_pref extends DropboxActivity {
	
	LinearLayout root_layout;
	/**
	 * These defaults equal theme 1's colors. If Them matches no branch in set_Them, the labels get
	 * theme-1 colors on the first call.
	 */
	int color = Color.parseColor("#44230d");
	int color1 = Color.parseColor("#613b9e");
	/**
	 * 0 shows the manually entered day count and 1 shows the averaging window. The same applies to
	 * the period and luteal fields below.
	 */
	int manually_on_average_cycle = 0;
	int manually_on_average_period = 0;
	int manually_on_average_luteal = 0;
	/**
	 * 0 to 3 select the last 1, 3 or 6 months, or all time. Other values leave the label
	 * unchanged.
	 */
	int average_cycle_time = 0;
	int average_period_time = 0;
	int average_luteal_time = 0;
	
	private SharedPreferences mSettings;
	
    TextView textViewAcaunt, textViewCickleText, textViewPerText, textViewLutealText, textViewAssistantText, textViewQuotesText, textViewSelAssistantText,
	textViewThemeText, textViewBackgroundPhotoText, textViewInputSysmsText, textViewInputMoodText, textViewAnimText,
	textViewWeekBegenText, textViewWeightText, textViewLengthText, textViewDegreeText, textViewtranslate1Text, textViewPassText, 
	textViewSecretQuestion, textViewImporttText, textViewExportText, textViewmove_to_new_device, textViewShareFriendsText, 
	textViewFeedbackText, textViewRateUsText, textViewDateFormatText, textViewautomaticBackkapText, textViewlangTitle,

	textViewCicleTitle, textViewPetTitle, textViewScreenTitle, textViewSecurityTitle, textViewDataTitle,
	textViewMenuText, textViewParameter_1Text, textViewParameter_2Text, textViewParameter_3Text,
	textViewPrefInterfaceText, textView_additional_parameters_Title,  PregnancyTextView,  textViewLang,
	textViewVersion, textView_more_apps, textViewDateFormat, textViewWeightUnit, textViewlengthUnit, 
	textViewDegreesUnit, textViewFirstDayWeek, textViewSets, textViewGetPro;
	
	    String textViewParameter_1String, textViewParameter_2String, textViewParameter_3String;
	    
	    String Name;
	    String secret_Question;
	    String answer;
	    
	    TextView textViewName, textViewPeriod, textViewCicle, textViewLuteal;
	    
		Button buttonswonoff;
		boolean swonoff;
		
		Button buttonswonoffpass;
		boolean passOnOff;
		Button buttonswonoffassistant;
		boolean assistantOnOff;
		Button buttonswonoffquotes;
		boolean quotesOnOff;
		Button buttonswonoffAutomaticBackap;
		boolean automaticBackap;
		Button SecretQuestion_entered;
		
		Button button_parameter_1, button_parameter_2, button_parameter_3;
		boolean parameter_1_onoff, parameter_2_onoff, parameter_3_onoff;
		
		ImageView sel_assistant_view;
		ImageView them_view;
		ImageView menu_view;
		
	    int Them, weight_unit, Pet, Cicle, Period, Luteal, mainMenuMode,
	    date_format, length_unit, degrees_unit, first_day_week;
	    
	    /**
	     * Each constant's ordinal is also its permission request code. Reordering or inserting
	     * constants changes which code maps to which action, so requests already in flight would
	     * resolve to the wrong action.
	     */
	    private enum FileAction {
	        DOWNLOAD("android.permission.WRITE_EXTERNAL_STORAGE"),
	        UPLOAD("android.permission.READ_EXTERNAL_STORAGE");

	        /**
	         * Cached once because values() returns a new array on every call. fromCode relies on
	         * this array's order matching the ordinals.
	         */
	        private static final FileAction[] values = values();
	        private final String[] permissions;

	        FileAction(String... permissions) {
	            this.permissions = permissions;
	        }

	        public int getCode() {
	            return ordinal();
	        }

	        public String[] getPermissions() {
	            return this.permissions;
	        }

	        /**
	         * Only 0 to values.length-1 is valid. Any other code throws instead of falling back to
	         * a default action.
	         */
	        public static FileAction fromCode(int code) {
	            if (code >= 0 && code < values.length) {
	                return values[code];
	            }
	            throw new IllegalArgumentException("Invalid FileAction code: " + code);
	        }
	    }
	    
	    /**
	     * requestCode goes straight to FileAction.fromCode. Every permission request from this
	     * activity must therefore use a FileAction code, or this callback throws.
	     */
	    @Override
	    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	        boolean granted = true;

	        FileAction action = FileAction.fromCode(requestCode);
	        int i = 0;
	        // Stops at the first denial, so the log names only that permission. One denial is
	        // enough to block the action.
	        for (; i < grantResults.length; i++) {
	            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
	                granted = false;
	                Log.w("TAG", "User denied " + permissions[i] + " permission to perform file action: " + action);
	                break;
	            }
	        }
	        if (granted) {
	            performAction(action);
	        } else {
	            // Each constant has its own message. A new FileAction constant needs its own case
	            // here, or a denial shows nothing.
	            switch (action) {
	                case UPLOAD:
	                    Toast.makeText(this, "Can't upload file: read access denied. " +
	                            "Please grant storage permissions to use this functionality.", Toast.LENGTH_LONG)
	                            .show();
	                    break;
	                case DOWNLOAD:
	                    Toast.makeText(this, "Can't download file: write access denied. " +
	                            "Please grant storage permissions to use this functionality.", Toast.LENGTH_LONG)
	                            .show();
	                    break;
	            }
	        }
	    }
	    
	    /**
	     * With every permission already granted, the action runs at once and no dialog or request
	     * is shown.
	     */
	    private void performWithPermissions(final FileAction action) {
	        if (hasPermissionsForAction(action)) {
	            performAction(action);
	            return;
	        }
	        if (shouldDisplayRationaleForAction(action)) {
	            new androidx.appcompat.app.AlertDialog.Builder(this)
	                    .setMessage("This app requires storage access to download and upload files.")
	                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
	                        @Override
	                        public void onClick(DialogInterface dialog, int which) {
	                            // The request is made only when the user presses OK. Cancel
	                            // dismisses the dialog and the action never runs.
	                            requestPermissionsForAction(action);
	                        }
	                    })
	                    .setNegativeButton("Cancel", null)
	                    .create()
	                    .show();
	        } else {
	            requestPermissionsForAction(action);
	        }
	    }

	    /**
	     * Every listed permission must be granted. A single PERMISSION_DENIED returns false.
	     */
	    private boolean hasPermissionsForAction(FileAction action) {
	        for (String permission: action.getPermissions()) {
	            int result = ContextCompat.checkSelfPermission(this, permission);
	            if (result == PackageManager.PERMISSION_DENIED) {
	                return false;
	            }
	        }
	        return true;
	    }

	    private boolean shouldDisplayRationaleForAction(FileAction action) {
	        for (String permission: action.getPermissions()) {
	            boolean should = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
	            if (!should) {
	                return true;
	            }
	        }
	        return false;
	    }

	    private void requestPermissionsForAction(FileAction action) {
	        // The ordinal is passed as the request code, which is how onRequestPermissionsResult
	        // recovers the action.
	        ActivityCompat.requestPermissions(this, action.getPermissions(), action.getCode());
	    }

	    private void downloadFile(FileMetadata file) {
	    	// The spinner cannot be cancelled. Only the two callbacks below dismiss it, so each
	    	// path must call dismiss().
	    	final ProgressDialog dialog = new ProgressDialog(this);
	        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	        dialog.setCancelable(false);
	        dialog.setMessage("Downloading");
	        dialog.show();
	    	
	    	new DownloadFileTask(page_pref.this, DropboxClientFactory.getClient(), new DownloadFileTask.Callback() {
	            @Override
	            public void onDownloadComplete(File result) {
	                dialog.dismiss();
	                
	                // A null result closes the dialog without importing and without showing any
	                // message.
	                if (result != null) {
			        	// The downloaded file is handed to the importer together with this
			        	// activity.
			        	import_bd.getInstance().import_bd_from_file(page_pref.this, result);
	                }
	            }

	            @Override
	            public void onError(Exception e) {
	            	dialog.dismiss();
	                Log.e("TAG", "Failed to download file.", e);
	                Toast.makeText(page_pref.this, "An error has occurred", Toast.LENGTH_SHORT).show();
	            }
	        }).execute(file);
	    }

	    /**
	     * Applies the background and two text colors. color is used for headings and labels,
	     * color1 for the values the user chose. Every TextView used below must be bound before
	     * this runs.
	     */
	    public void set_Them(){

			 // 99 means a random theme
			 if (Them ==99){
				 Random rnd = new Random();
				  // nextInt(11) gives 0 to 10, so the result is 1 to 11 and always matches a theme
				  // branch.
				  int result = rnd.nextInt(11)+1;
				 // Them is overwritten, so a later showUI previews the theme that was drawn, not
				 // 99.
				 Them = result;
			 }

			// A value outside 1 to 11 leaves the background and both colors as they were.
			if(Them == 1){
				root_layout.setBackgroundResource(R.drawable.background);
				color = Color.parseColor("#44230d");
				color1 = Color.parseColor("#613b9e");
			}else if(Them == 2){
				root_layout.setBackgroundResource(R.drawable.background_blue);
				color = Color.parseColor("#ffffff");
				color1 = Color.parseColor("#613b9e");
			}else if(Them == 3){
				root_layout.setBackgroundResource(R.drawable.background_blue1);
				color = Color.parseColor("#44230d");
				color1 = Color.parseColor("#613b9e");
			}else if(Them == 4){
				root_layout.setBackgroundResource(R.drawable.background_gray);
				color = Color.parseColor("#44230d");
				color1 = Color.parseColor("#03fc1a");
			}else if(Them == 5){
				root_layout.setBackgroundResource(R.drawable.background_green);
				color = Color.parseColor("#44230d");
				color1 = Color.parseColor("#613b9e");
			}else if(Them == 6){
				root_layout.setBackgroundResource(R.drawable.background_green1);
				color = Color.parseColor("#ffffff");
				color1 = Color.parseColor("#f1fbfe");
			}else if(Them == 7){
				root_layout.setBackgroundResource(R.drawable.background_pink);
				color = Color.parseColor("#f6a874");
				color1 = Color.parseColor("#ab7bf8");
			}else if(Them == 8){
				root_layout.setBackgroundResource(R.drawable.background_purple);
				color = Color.parseColor("#44230d");
				color1 = Color.parseColor("#ffffff");
			}else if(Them == 9){
				root_layout.setBackgroundResource(R.drawable.background_rad);
				color = Color.parseColor("#ffffff");
				color1 = Color.parseColor("#f1fbfe");
			}else if(Them == 10){
				root_layout.setBackgroundResource(R.drawable.background_yellow);
				color = Color.parseColor("#44230d");
				color1 = Color.parseColor("#613b9e");
			}else if(Them == 11){
				root_layout.setBackgroundResource(R.drawable.background_flower);
				color = Color.parseColor("#44230d");
				color1 = Color.parseColor("#613b9e");
			}
			
			textViewSets.setTextColor(color);
			textViewAcaunt.setTextColor(color);
			textViewCickleText.setTextColor(color);
			textViewGetPro.setTextColor(color);
			textViewPerText.setTextColor(color);
			textViewLutealText.setTextColor(color);
			textViewAssistantText.setTextColor(color);
			textViewQuotesText.setTextColor(color);
			textViewSelAssistantText.setTextColor(color);
			textViewThemeText.setTextColor(color);
			textViewMenuText.setTextColor(color);
			textViewBackgroundPhotoText.setTextColor(color);
			textViewPrefInterfaceText.setTextColor(color);
			textViewInputSysmsText.setTextColor(color);
			textViewInputMoodText.setTextColor(color);
			textViewAnimText.setTextColor(color);
			textViewWeekBegenText.setTextColor(color);
			textViewWeightText.setTextColor(color);
			textViewLengthText.setTextColor(color);
			textViewDegreeText.setTextColor(color);
			textViewtranslate1Text.setTextColor(color);
			textViewPassText.setTextColor(color);
			textViewSecretQuestion.setTextColor(color);
			textViewImporttText.setTextColor(color);
			textViewExportText.setTextColor(color);
			textViewmove_to_new_device.setTextColor(color);
			textViewShareFriendsText.setTextColor(color);
			textViewFeedbackText.setTextColor(color);
			textViewRateUsText.setTextColor(color);
	
			textViewCicleTitle.setTextColor(color);
			textViewPetTitle.setTextColor(color);
			textViewScreenTitle.setTextColor(color);
			textViewlangTitle.setTextColor(color);
			textViewSecurityTitle.setTextColor(color);
			textViewDataTitle.setTextColor(color);
			
			PregnancyTextView.setTextColor(color);
			textViewLang.setTextColor(color);
			textViewVersion.setTextColor(color);
			textView_more_apps.setTextColor(color);
			textViewDateFormatText.setTextColor(color);
			textViewautomaticBackkapText.setTextColor(color);
			
			textViewParameter_1Text.setTextColor(color);
			textViewParameter_2Text.setTextColor(color);
			textViewParameter_3Text.setTextColor(color);
			textView_additional_parameters_Title.setTextColor(color);
			
			textViewName.setTextColor(color1);
			textViewCicle.setTextColor(color1);
			textViewPeriod.setTextColor(color1);
			textViewLuteal.setTextColor(color1);
			textViewFirstDayWeek.setTextColor(color1);
			textViewWeightUnit.setTextColor(color1);
			textViewlengthUnit.setTextColor(color1);
			textViewDegreesUnit.setTextColor(color1);
			textViewDateFormat.setTextColor(color1);
		}
	    
	    /**
	     * Writes the current field values into the views without reading them back. Fields must be
	     * loaded before this is called.
	     */
	    public void showUI(){
	    	
	    	// Only 1 selects Monday. Any other value shows Sunday.
	    	if(first_day_week == 1){
	    		textViewFirstDayWeek.setText(getString(R.string.monday));
	    	}else{
	    		textViewFirstDayWeek.setText(getString(R.string.sunday));
	    	}
			 
			 if(swonoff){
					buttonswonoff.setBackgroundResource(R.drawable.swon);
			 }else{
				 buttonswonoff.setBackgroundResource(R.drawable.swoff);
			 }
			 
			 // Zero or negative leaves the label unchanged. Example: Cicle 28 in manual mode shows
			 // the manual label, a line break, then "28" and the days label.
			 if(Cicle > 0){
				 // A mode other than 0 or 1 leaves the text as it was.
				 if(manually_on_average_cycle == 0){
					 textViewCicle.setText(getString(R.string.manually) + ":\n" + String.valueOf(Cicle) + " " + getString(R.string.days1));
				 }else if(manually_on_average_cycle == 1){
					 if(average_cycle_time == 0){
						 textViewCicle.setText(getString(R.string.on_average)+ ":\n" + getString(R.string.last_1_month));
					 }else if(average_cycle_time == 1){
						 textViewCicle.setText(getString(R.string.on_average)+ ":\n" + getString(R.string.last_3_month));
					 }else if(average_cycle_time == 2){
						 textViewCicle.setText(getString(R.string.on_average)+ ":\n" + getString(R.string.last_6_month));
					 }else if(average_cycle_time == 3){
						 textViewCicle.setText(getString(R.string.on_average)+ ":\n" + getString(R.string.all_time));
					 }
				 }
			 }
			 if(Period > 0){
				 if(manually_on_average_period == 0){
					 textViewPeriod.setText(getString(R.string.manually) + ":\n" + String.valueOf(Period) + " " + getString(R.string.days1));
				 }else if(manually_on_average_period == 1){
					 if(average_period_time == 0){
						 textViewPeriod.setText(getString(R.string.on_average)+ ":\n" + getString(R.string.last_1_month));
					 }else if(average_period_time == 1){
						 textViewPeriod.setText(getString(R.string.on_average)+ ":\n" + getString(R.string.last_3_month));
					 }else if(average_period_time == 2){
						 textViewPeriod.setText(getString(R.string.on_average)+ ":\n" + getString(R.string.last_6_month));
					 }else if(average_period_time == 3){
						 textViewPeriod.setText(getString(R.string.on_average)+ ":\n" + getString(R.string.all_time));
					 }
				 }
			 }
			 if(Luteal > 0){
				 if(manually_on_average_luteal == 0){
					 textViewLuteal.setText(getString(R.string.manually) + ":\n" + String.valueOf(Luteal) + " " + getString(R.string.days1));
				 }else if(manually_on_average_luteal == 1){
					 if(average_luteal_time == 0){
						 textViewLuteal.setText(getString(R.string.on_average)+ ":\n" + getString(R.string.last_1_month));
					 }else if(average_luteal_time == 1){
						 textViewLuteal.setText(getString(R.string.on_average)+ ":\n" + getString(R.string.last_3_month));
					 }else if(average_luteal_time == 2){
						 textViewLuteal.setText(getString(R.string.on_average)+ ":\n" + getString(R.string.last_6_month));
					 }else if(average_luteal_time == 3){
						 textViewLuteal.setText(getString(R.string.on_average)+ ":\n" + getString(R.string.all_time));
					 }
				 }
			 }
			 textViewName.setText(Name);
			 
			 // Only 1 means kilograms. Any other value, including 0, shows pounds.
			 if(weight_unit == 1){
				 textViewWeightUnit.setText(getString(R.string.kilogram));
			 }else{
				 textViewWeightUnit.setText(getString(R.string.pound));
			 }
			 
			 // Here 1 means inches. Any other value shows centimetres.
			 if(length_unit == 1){
				 textViewlengthUnit.setText(getString(R.string.inch));
			 }else{
				 textViewlengthUnit.setText(getString(R.string.centimetre));
			 }
			 
			 // Only 1 means Fahrenheit. Any other value shows Celsius.
			 if(degrees_unit == 1){
				 textViewDegreesUnit.setText(getString(R.string.fahrenheit));
			 }else{
				 textViewDegreesUnit.setText(getString(R.string.celsius));
			 }
			 
			 if(passOnOff){
					buttonswonoffpass.setBackgroundResource(R.drawable.swon);								
			 }else{
				 buttonswonoffpass.setBackgroundResource(R.drawable.swoff);
			 }
			 if(assistantOnOff){
					buttonswonoffassistant.setBackgroundResource(R.drawable.swon);								
			 }else{
				 buttonswonoffassistant.setBackgroundResource(R.drawable.swoff);
			 }
			 if(quotesOnOff){
					buttonswonoffquotes.setBackgroundResource(R.drawable.swon);								
			 }else{
				 buttonswonoffquotes.setBackgroundResource(R.drawable.swoff);
			 }
			 if(automaticBackap){
					buttonswonoffAutomaticBackap.setBackgroundResource(R.drawable.swon);								
			 }else{
				 buttonswonoffAutomaticBackap.setBackgroundResource(R.drawable.swoff);
			 }
			 
			 // Values outside 1 to 4 keep whatever image is already shown.
			 if(Pet == 1){
				 sel_assistant_view.setImageResource(R.drawable.hare);
			 }else if(Pet == 2){
				 sel_assistant_view.setImageResource(R.drawable.puppy);
			 }else if(Pet == 3){
				 sel_assistant_view.setImageResource(R.drawable.kot);
			 }else if(Pet == 4){
				 // Resource 0 clears the image, so no assistant is shown.
				 sel_assistant_view.setImageResource(0);
			 }
			 
			 // Only 2 to 4 name an explicit pattern. Every other value, including 0 and 1, shows
			 // the system format.
			 if(date_format == 2){
				 textViewDateFormat.setText(getString(R.string.dd_mm_yyyy));
			 }else if(date_format == 3){
				 textViewDateFormat.setText(getString(R.string.mm_dd_yyyy));
			 }else if(date_format == 4){
				 textViewDateFormat.setText(getString(R.string.yyyy_mm_dd));
			 }else{
				 textViewDateFormat.setText(getString(R.string.system));
			 }
			 
   		     // Read fresh on every call so a question saved elsewhere is reflected. The "" default
   		     // keeps trim() below from seeing null.
   		     secret_Question = mSettings.getString("PrefSecret_Question", "");
   		     answer = mSettings.getString("PrefAnswer", "");
   		     
			 // A blank or whitespace-only question counts as not set and clears the checkmark.
			 if(secret_Question.trim().equals("")){
				 SecretQuestion_entered.setBackgroundResource(0);
			 }else{
				 SecretQuestion_entered.setBackgroundResource(R.drawable.checkmark); 
			 }
			 
			 // Mirrors the branches in set_Them. Adding a theme means updating both places.
			 if (Them ==1){
				 them_view.setBackgroundResource(R.drawable.background);
			 }else if (Them ==2){
				 them_view.setBackgroundResource(R.drawable.background_blue);
			 }else if (Them ==3){
				 them_view.setBackgroundResource(R.drawable.background_blue1);
			 }else if (Them ==4){
				 them_view.setBackgroundResource(R.drawable.background_gray);
			 }else if (Them ==5){
				 them_view.setBackgroundResource(R.drawable.background_green);
			 }else if (Them ==6){
				 them_view.setBackgroundResource(R.drawable.background_green1);
			 }else if (Them ==7){
				 them_view.setBackgroundResource(R.drawable.background_pink);
			 }else if (Them ==8){
				 them_view.setBackgroundResource(R.drawable.background_purple);
			 }else if (Them ==9){
				 them_view.setBackgroundResource(R.drawable.background_rad);
			 }else if (Them ==10){
				 them_view.setBackgroundResource(R.drawable.background_yellow);
			 }else if (Them ==11){
				 them_view.setBackgroundResource(R.drawable.background_flower);
			 }

			 // Values other than 1 and 2 leave the preview unchanged.
			 if(mainMenuMode == 1){
				 menu_view.setBackgroundResource(R.drawable.button_menu);
			 }else if(mainMenuMode == 2){
				 menu_view.setBackgroundResource(R.drawable.cycle_menu);
			 }
			 
			 if(parameter_1_onoff){
				 button_parameter_1.setBackgroundResource(R.drawable.swon);
			 }else{
				 button_parameter_1.setBackgroundResource(R.drawable.swoff);
			 }
			 if(parameter_2_onoff){
				 button_parameter_2.setBackgroundResource(R.drawable.swon);
			 }else{
				 button_parameter_2.setBackgroundResource(R.drawable.swoff);
			 }
			 if(parameter_3_onoff){
				 button_parameter_3.setBackgroundResource(R.drawable.swon);
			 }else{
				 button_parameter_3.setBackgroundResource(R.drawable.swoff);
			 }
			 textViewParameter_1Text.setText(textViewParameter_1String);
			 textViewParameter_2Text.setText(textViewParameter_2String);
			 textViewParameter_3Text.setText(textViewParameter_3String);
	    }

}
