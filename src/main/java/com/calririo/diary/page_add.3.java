package com.calririo.diary;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.Locale;
import java.util.Random;

/**
 * Screen whose root layout, nineteen LinearLayout buttons and the previous/next TextViews are all
 * recoloured from one saved theme number. It can also switch the app locale from a saved language
 * index.
 */
public class page_add extends Activity implements Animation.AnimationListener{
 private SharedPreferences mSettings; 
 TextView previous,next;
 LinearLayout root_layout;
 /**
  * set_them touches every one of these fields with no null check. All nineteen buttons, previous,
  * next and root_layout must be bound before it runs, or the first unbound one throws a
  * NullPointerException.
  */
 LinearLayout  Button1,Button2,Button3,Button4,Button5,Button6,Button7,Button8,Button9,Button10,Button11,Button12,Button13,Button14,Button15,Button16,Button17,Button18,Button19;

   //THEM
 int Them=1;
 /**
  * Reads the saved theme and paints every view with that theme's drawables. mSettings must already
  * be set before this is called. Stored values outside 1 to 11, other than 99, match no branch, so
  * every view keeps the background it already had.
  */
 public void set_them(){
	 
	 // The theme defaults to 1 when nothing has been saved under "them".
	 Them = mSettings.getInt("them", 1);

   
 // 99 means a random theme
 if(Them==99){
	  // A fresh Random is made on each call, so the random choice is not kept. Calling set_them
	  // again, for example when the screen is recreated, can show a different theme.
	  Random myRandom = new Random();
	  // nextInt(11) gives 0 to 10, and the +1 moves it to 1 to 11, matching exactly the branches
	  // below. For example, 0 becomes theme 1 and 10 becomes theme 11. If a theme branch is added
	  // or removed, this bound must change with it.
	  Them=myRandom.nextInt(11)+1;
  
 }
// Each branch sets the root background plus the same drawable on all buttons and both arrows. A
// new view added to the screen needs a line in every one of the eleven branches.
if(Them==1){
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
	 Button12.setBackgroundResource(R.drawable.start_butt_bg1);
	 Button13.setBackgroundResource(R.drawable.start_butt_bg1);
	 Button14.setBackgroundResource(R.drawable.start_butt_bg1);
	 Button15.setBackgroundResource(R.drawable.start_butt_bg1);
	 Button16.setBackgroundResource(R.drawable.start_butt_bg1);
	 Button17.setBackgroundResource(R.drawable.start_butt_bg1);
	 Button18.setBackgroundResource(R.drawable.start_butt_bg1);
	 Button19.setBackgroundResource(R.drawable.start_butt_bg1);
	 // In theme 1 only, previous and next use start_butt_bg, not start_butt_bg1 like the other
	 // buttons. Every other theme gives the arrows the same drawable as the buttons.
	 previous.setBackgroundResource(R.drawable.start_butt_bg);
	  next.setBackgroundResource(R.drawable.start_butt_bg);
}else
if(Them==2){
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
	 Button12.setBackgroundResource(R.drawable.start_butt_bg_blue);
	 Button13.setBackgroundResource(R.drawable.start_butt_bg_blue);
	 Button14.setBackgroundResource(R.drawable.start_butt_bg_blue);
	 Button15.setBackgroundResource(R.drawable.start_butt_bg_blue);
	 Button16.setBackgroundResource(R.drawable.start_butt_bg_blue);
	 Button17.setBackgroundResource(R.drawable.start_butt_bg_blue);
	 Button18.setBackgroundResource(R.drawable.start_butt_bg_blue);
	 Button19.setBackgroundResource(R.drawable.start_butt_bg_blue);
	 previous.setBackgroundResource(R.drawable.start_butt_bg_blue);
	  next.setBackgroundResource(R.drawable.start_butt_bg_blue);
}else
if(Them==3){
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
	 Button12.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	 Button13.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	 Button14.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	 Button15.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	 Button16.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	 Button17.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	 Button18.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	 Button19.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	 previous.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	  next.setBackgroundResource(R.drawable.start_butt_bg_blue1);
}else
if(Them==4){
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
	 Button12.setBackgroundResource(R.drawable.start_butt_bg_gray);
	 Button13.setBackgroundResource(R.drawable.start_butt_bg_gray);
	 Button14.setBackgroundResource(R.drawable.start_butt_bg_gray);
	 Button15.setBackgroundResource(R.drawable.start_butt_bg_gray);
	 Button16.setBackgroundResource(R.drawable.start_butt_bg_gray);
	 Button17.setBackgroundResource(R.drawable.start_butt_bg_gray);
	 Button18.setBackgroundResource(R.drawable.start_butt_bg_gray);
	 Button19.setBackgroundResource(R.drawable.start_butt_bg_gray);
	 previous.setBackgroundResource(R.drawable.start_butt_bg_gray);
	  next.setBackgroundResource(R.drawable.start_butt_bg_gray);
}else
if(Them==5){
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
	 Button12.setBackgroundResource(R.drawable.start_butt_bg_green);
	 Button13.setBackgroundResource(R.drawable.start_butt_bg_green);
	 Button14.setBackgroundResource(R.drawable.start_butt_bg_green);
	 Button15.setBackgroundResource(R.drawable.start_butt_bg_green);
	 Button16.setBackgroundResource(R.drawable.start_butt_bg_green);
	 Button17.setBackgroundResource(R.drawable.start_butt_bg_green);
	 Button18.setBackgroundResource(R.drawable.start_butt_bg_green);
	 Button19.setBackgroundResource(R.drawable.start_butt_bg_green);
	 previous.setBackgroundResource(R.drawable.start_butt_bg_green);
	  next.setBackgroundResource(R.drawable.start_butt_bg_green);
}else
if(Them==6){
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
	 Button12.setBackgroundResource(R.drawable.start_butt_bg_green1);
	 Button13.setBackgroundResource(R.drawable.start_butt_bg_green1);
	 Button14.setBackgroundResource(R.drawable.start_butt_bg_green1);
	 Button15.setBackgroundResource(R.drawable.start_butt_bg_green1);
	 Button16.setBackgroundResource(R.drawable.start_butt_bg_green1);
	 Button17.setBackgroundResource(R.drawable.start_butt_bg_green1);
	 Button18.setBackgroundResource(R.drawable.start_butt_bg_green1);
	 Button19.setBackgroundResource(R.drawable.start_butt_bg_green1);
	 previous.setBackgroundResource(R.drawable.start_butt_bg_green1);
	  next.setBackgroundResource(R.drawable.start_butt_bg_green1);
}else
if(Them==7){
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
	 Button12.setBackgroundResource(R.drawable.start_butt_bg_pink);
	 Button13.setBackgroundResource(R.drawable.start_butt_bg_pink);
	 Button14.setBackgroundResource(R.drawable.start_butt_bg_pink);
	 Button15.setBackgroundResource(R.drawable.start_butt_bg_pink);
	 Button16.setBackgroundResource(R.drawable.start_butt_bg_pink);
	 Button17.setBackgroundResource(R.drawable.start_butt_bg_pink);
	 Button18.setBackgroundResource(R.drawable.start_butt_bg_pink);
	 Button19.setBackgroundResource(R.drawable.start_butt_bg_pink);
	 previous.setBackgroundResource(R.drawable.start_butt_bg_pink);
	  next.setBackgroundResource(R.drawable.start_butt_bg_pink);
}else
if(Them==8){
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
	 Button12.setBackgroundResource(R.drawable.start_butt_bg_purple);
	 Button13.setBackgroundResource(R.drawable.start_butt_bg_purple);
	 Button14.setBackgroundResource(R.drawable.start_butt_bg_purple);
	 Button15.setBackgroundResource(R.drawable.start_butt_bg_purple);
	 Button16.setBackgroundResource(R.drawable.start_butt_bg_purple);
	 Button17.setBackgroundResource(R.drawable.start_butt_bg_purple);
	 Button18.setBackgroundResource(R.drawable.start_butt_bg_purple);
	 Button19.setBackgroundResource(R.drawable.start_butt_bg_purple);
	 previous.setBackgroundResource(R.drawable.start_butt_bg_purple);
	  next.setBackgroundResource(R.drawable.start_butt_bg_purple);
}else
if(Them==9){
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
	 Button12.setBackgroundResource(R.drawable.start_butt_bg_rad);
	 Button13.setBackgroundResource(R.drawable.start_butt_bg_rad);
	 Button14.setBackgroundResource(R.drawable.start_butt_bg_rad);
	 Button15.setBackgroundResource(R.drawable.start_butt_bg_rad);
	 Button16.setBackgroundResource(R.drawable.start_butt_bg_rad);
	 Button17.setBackgroundResource(R.drawable.start_butt_bg_rad);
	 Button18.setBackgroundResource(R.drawable.start_butt_bg_rad);
	 Button19.setBackgroundResource(R.drawable.start_butt_bg_rad);
	 previous.setBackgroundResource(R.drawable.start_butt_bg_rad);
	  next.setBackgroundResource(R.drawable.start_butt_bg_rad);
	  
	  
}else
if(Them==10){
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
	 Button12.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	 Button13.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	 Button14.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	 Button15.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	 Button16.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	 Button17.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	 Button18.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	 Button19.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	 previous.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	  next.setBackgroundResource(R.drawable.start_butt_bg_yellow);
}else
if(Them==11){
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
 Button12.setBackgroundResource(R.drawable.start_butt_bg_flower);
 Button13.setBackgroundResource(R.drawable.start_butt_bg_flower);
 Button14.setBackgroundResource(R.drawable.start_butt_bg_flower);
 Button15.setBackgroundResource(R.drawable.start_butt_bg_flower);
 Button16.setBackgroundResource(R.drawable.start_butt_bg_flower);
 Button17.setBackgroundResource(R.drawable.start_butt_bg_flower);
 Button18.setBackgroundResource(R.drawable.start_butt_bg_flower);
 Button19.setBackgroundResource(R.drawable.start_butt_bg_flower);
 previous.setBackgroundResource(R.drawable.start_butt_bg_flower);
  next.setBackgroundResource(R.drawable.start_butt_bg_flower);
}

}

//LANG
public void set_language(){
	  // The language index comes from the default shared preferences under "selected_lang". The
	  // theme comes from mSettings, so the two settings are read through separate
	  // SharedPreferences references.
	  SharedPreferences prefs_lang = PreferenceManager.getDefaultSharedPreferences(this);
	   /*получаем выбранный язык из настроек
	   по умолчанию язык язык системы
	   0 -язык системы
	   1 -ar
	   2 -bg
	   3 -ca
	   4 -zh-CN
	   5 -zh-TW
	   6 -hr
	   7- cs
	   8 -da
	   9 -nl
	   10-en
	   11 -et
	   12 -fi
	   13 -fr
	   14 -de
	   15 -el
	   16 -iw
	   17 -hi
	   18 -hu
	   19 -id
	   20 -it
	   21 -ja
	   22 -ko
	   23 -lv
	   24 -lt
	   25 -no
	   26 -pl
	   27 -pt
	   28 -ro
	   29 -ru
	   30 -sr
	   31 -sk
	   32 -sl
	   33 -es
	   34 -sv
	   35 -tl
	   36 -th
	   37 -tr
	   38 -uk
	   39 -vi
	   
	   */
	   int selected_lang = prefs_lang.getInt("selected_lang", 0);
	      // Index 0 means keep the system language, so nothing is changed and the current
	      // configuration stays as it is.
	      if (selected_lang != 0)

	      {
	         // "en" is the fallback. Any nonzero index not listed below, such as 40 or a negative
	         // number, ends up as English rather than the system language.
	         String lang = "en";

		      // The chain must stay in step with the numbered list above. The saved index is the
		      // only link between the settings choice and the language code, so reordering either
		      // one silently changes which language a user gets.
		      if (selected_lang == 1) {lang = "ar"; }
		      else if (selected_lang == 2) {lang = "bg";}
		      else if (selected_lang == 3) {lang = "ca";}
		      else if (selected_lang == 4) {lang = "zh-rCN";}
		      else if (selected_lang == 5) {lang = "zh-rTW";}
		      else if (selected_lang == 6) {lang = "hr";}
		      else if (selected_lang == 7) {lang = "cs";}
		      else if (selected_lang == 8) {lang = "da";}
		      else if (selected_lang == 9) {lang = "nl";}
		      else if (selected_lang == 10) {lang = "en";}
		      else if (selected_lang == 11) {lang = "et";}
		      else if (selected_lang == 12) {lang = "fi";}
		      else if (selected_lang == 13) {lang = "fr";}
		      else if (selected_lang == 14) {lang = "de";}
		      else if (selected_lang == 15) {lang = "el";}
		      else if (selected_lang == 16) {lang = "iw";}
		      else if (selected_lang == 17) {lang = "hi";}
		      else if (selected_lang == 18) {lang = "hu";}
		      else if (selected_lang == 19) {lang = "id";}
		      else if (selected_lang == 20) {lang = "it";}
		      else if (selected_lang == 21) {lang = "ja";}
		      else if (selected_lang == 22) {lang = "ko";}
		      else if (selected_lang == 23) {lang = "lv";}
		      else if (selected_lang == 24) {lang = "lt";}
		      else if (selected_lang == 25) {lang = "no";}
		      else if (selected_lang == 26) {lang = "pl";}
		      else if (selected_lang == 27) {lang = "pt";}
		      else if (selected_lang == 28) {lang = "ro";}
		      else if (selected_lang == 29) {lang = "ru";}
		      else if (selected_lang == 30) {lang = "sr";}
		      else if (selected_lang == 31) {lang = "sk";}
		      else if (selected_lang == 32) {lang = "sl";}
		      else if (selected_lang == 33) {lang = "es";}
		      else if (selected_lang == 34) {lang = "sv";}
		      else if (selected_lang == 35) {lang = "tl";}
		      else if (selected_lang == 36) {lang = "th";}
		      else if (selected_lang == 37) {lang = "tr";}
		      else if (selected_lang == 38) {lang = "uk";}
		      else if (selected_lang == 39) {lang = "vi";}
			        	         	        	         
                 // Indexes 4 and 5 get the Locale constants, which carry the country as well as
                 // the language. The remaining indexes build a language-only Locale from the code
                 // picked above.
                 Locale locale;

		        if (selected_lang == 4) { locale = Locale.SIMPLIFIED_CHINESE; } 
		        else { if (selected_lang == 5) {locale = Locale.TRADITIONAL_CHINESE;}
		           else {locale = new Locale(lang);}}
	         // This changes the process-wide default Locale. Formatting elsewhere in the app that
	         // relies on the default, such as dates or numbers, also follows this choice from now
	         // on.
	         Locale.setDefault(locale);
	         // Only the locale field is filled in on this new Configuration before it is applied
	         // to the base context's resources.
	         Configuration config = new Configuration();
	         config.locale = locale;
	         // Only strings and other resources loaded after this call use the new locale. Views
	         // that were already inflated keep their current text, so this must run before the
	         // layout is set up for the whole screen to change.
	         getBaseContext().getResources().updateConfiguration(config,
	            getBaseContext().getResources().getDisplayMetrics());
	      }
}
}
