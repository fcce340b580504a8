package com.calririo.diary;

import android.app.Activity;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.util.ArrayList;

/**
 * Shows a single day's entries: the note, the marks, the symptoms and moods with their strengths,
 * and the body measurements converted to the chosen units.
 */
public class page_add extends Activity implements   Animation.AnimationListener
{


	private String note = "";

	private int nachkonper = 0;
	private String tablet = "0";
	private String pressure = "0";

	private int sex = 0;
	private int weight = 0;
	private int temp = 0;
	private int waist = 0;
	private int chest = 0;
	private int hip = 0;

	private int weight_unit_from_bd = 0;
	private int temp_unit_from_bd = 0;
	private int length_waist_unit_from_bd = 0;
	private int length_chest_unit_from_bd = 0;
	private int length_hip_unit_from_bd = 0;

	private int heartrate = 0;

	private int orgasm = 0;
	private int user_par1 = 0;
	private int user_par2 = 0;
	private int user_par3 = 0;

	TextView ImageViewPencil;
	LinearLayout symptoms_icons_ll; 
	LinearLayout mood_icons_ll; 
	ImageView imtablet;
	TextView TextViewNote;
	ImageView heart_icon;
	ImageView nachPer;
	ImageView konPer;
	ImageView imagesex;
	ImageView image_ovul_test;
	ImageView image_menstruation_1;
	ImageView image_menstruation_2;
	ImageView image_menstruation_3;
	ImageView image_menstruation_4;
	
	ArrayList<Integer> symps;
	ArrayList<Integer> moods;

	int ovul_test;
	int menstruation;
	int degrees_unit;
	int weight_unit;
	int length_unit;
	int condom;
	TextView TextView_ovul_test;

	TextView sex_times_text_view;

	TextView twtemp;
	TextView twweight;
	TextView twwaist;
	TextView twchest;
	TextView twhip;
	TextView twparameter_1;
	TextView twparameter_2;
	TextView twparameter_3;
	TextView twpressure;
	TextView twpuls;

	/**
	 * Rebuilds every view on the page from the current field values. It must run after those
	 * fields and units are loaded, and it ends by drawing the charts.
	 */
	public void DrawUI(){

		if(note!=null && !note.equals("")){
			TextViewNote.setText(note);
			// A width of 1 and a height of 0 hide the pencil once a note exists. With no note it
			// returns to 60 by 60.
			ImageViewPencil.getLayoutParams().width=1;
			ImageViewPencil.getLayoutParams().height=0;
		}else{
			TextViewNote.setText("");
			ImageViewPencil.getLayoutParams().width=60;
			ImageViewPencil.getLayoutParams().height=60;
		}

		// 1 checks the first box, 2 checks the second, and any other value clears both.
		if(nachkonper==1){ 
			nachPer.setBackgroundResource(R.drawable.checkmark);
			konPer.setBackgroundResource(0);
		}else if(nachkonper==2){ 
			nachPer.setBackgroundResource(0);
			konPer.setBackgroundResource(R.drawable.checkmark);
		}else{
			nachPer.setBackgroundResource(0);
			konPer.setBackgroundResource(0);
		}


		symptoms_icons_ll.removeAllViews();
		// The list is walked from the end and each pair is inserted at index 0, so icons end up in
		// ascending order, each followed by its strength bar.
		for(int i=symps.size()-1;i>=0;i--){
			if(symps.get(i)>=1){
				int icon_size=(int)getResources().getDimension(R.dimen.page_add4);
				TextView nsymp= new TextView(this);
				// The drawable name is one-based: index 0 uses "sym1".
				nsymp.setBackgroundResource(getResources().getIdentifier("sym"+(i+1), "drawable", getPackageName()));
				RelativeLayout.LayoutParams lp_symp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				lp_symp.height = icon_size;
				lp_symp.width = icon_size;
				nsymp.setLayoutParams(lp_symp);

				TextView slevel= new TextView(this);//ниже создаём сам градиент силы
				// Strength levels start at 1 but drawables start at 0, so level 1 uses
				// "strength_0". Level 0 or below adds no icon.
				slevel.setBackgroundResource(getResources().getIdentifier("strength_"+(symps.get(i)-1), "drawable", getPackageName()));
				RelativeLayout.LayoutParams lp_slevel= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				lp_slevel.height = icon_size;
				lp_slevel.width = (int)(icon_size*0.65f);
				slevel.setLayoutParams(lp_slevel);    


				symptoms_icons_ll.addView(slevel, 0);
				symptoms_icons_ll.addView(nsymp, 0);

			}
		}

		mood_icons_ll.removeAllViews();
		for(int i=moods.size()-1;i>=0;i--){
			if(moods.get(i)>=1){
				int icon_size=(int)getResources().getDimension(R.dimen.page_add4);
				TextView ntmood= new TextView(this);
				ntmood.setBackgroundResource(getResources().getIdentifier("mood"+(i+1), "drawable", getPackageName()));
				RelativeLayout.LayoutParams lp_tmood = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				lp_tmood.height = icon_size;
				lp_tmood.width = icon_size;
				ntmood.setLayoutParams(lp_tmood);

				TextView mlevel= new TextView(this);//ниже создаём сам градиент силы
				mlevel.setBackgroundResource(getResources().getIdentifier("strength_"+(moods.get(i)-1), "drawable", getPackageName()));
				RelativeLayout.LayoutParams lp_mlevel= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				lp_mlevel.height = icon_size;
				lp_mlevel.width = (int)(icon_size*0.65f);
				mlevel.setLayoutParams(lp_mlevel);    

				mood_icons_ll.addView(mlevel, 0);
				mood_icons_ll.addView(ntmood, 0);

			}
		}
		if(tablet!=null && tablet.equals("1")){ 
			imtablet.setBackgroundResource(R.drawable.checkmark);
		}else{
			imtablet.setBackgroundResource(0);
		}
		if(sex>=1){
			imagesex.setBackgroundResource(R.drawable.checkmark);
			// The orgasm count is added on a second line only when sex is at least 1.
			String time = getString(R.string.sex)+": "+sex;
			if(orgasm>=1){
				time=time + "\n"+getString(R.string.orgasm)+": "+orgasm;
			}
			sex_times_text_view.setText(time);
			// The condom value picks the heart icon only when sex is at least 1. Otherwise the
			// plain heart is always shown.
			if(condom==1){
				heart_icon.setBackgroundResource(R.drawable.safe_sex);
			}else if(condom==2){
				heart_icon.setBackgroundResource(R.drawable.not_safe_sex);
			}else{
				heart_icon.setBackgroundResource(R.drawable.heart);
			}
		}else{
			imagesex.setBackgroundResource(0);
			sex_times_text_view.setText(getString(R.string.sex));
			heart_icon.setBackgroundResource(R.drawable.heart);
		}

		if(ovul_test==1){
			image_ovul_test.setBackgroundResource(R.drawable.plus);
			TextView_ovul_test.setText(getString(R.string.positive));
		}else if(ovul_test==2){
			image_ovul_test.setBackgroundResource(R.drawable.minus);
			TextView_ovul_test.setText(getString(R.string.negative));
		}else{
			image_ovul_test.setBackgroundResource(0);
			TextView_ovul_test.setText("");
		}
		// The value sets how many drops are shown, from one to four. Anything outside 1-4 clears
		// all four.
		if(menstruation==1){
			image_menstruation_1.setBackgroundResource(R.drawable.drop);
			image_menstruation_2.setBackgroundResource(0);
			image_menstruation_3.setBackgroundResource(0);
			image_menstruation_4.setBackgroundResource(0);
		}else if(menstruation==2){
			image_menstruation_1.setBackgroundResource(R.drawable.drop);
			image_menstruation_2.setBackgroundResource(R.drawable.drop);
			image_menstruation_3.setBackgroundResource(0);
			image_menstruation_4.setBackgroundResource(0);
		}else if(menstruation==3){
			image_menstruation_1.setBackgroundResource(R.drawable.drop);
			image_menstruation_2.setBackgroundResource(R.drawable.drop);
			image_menstruation_3.setBackgroundResource(R.drawable.drop);
			image_menstruation_4.setBackgroundResource(0);
		}else if(menstruation==4){
			image_menstruation_1.setBackgroundResource(R.drawable.drop);
			image_menstruation_2.setBackgroundResource(R.drawable.drop);
			image_menstruation_3.setBackgroundResource(R.drawable.drop);
			image_menstruation_4.setBackgroundResource(R.drawable.drop);
		}else{
			image_menstruation_1.setBackgroundResource(0);
			image_menstruation_2.setBackgroundResource(0);
			image_menstruation_3.setBackgroundResource(0);
			image_menstruation_4.setBackgroundResource(0);
		}

		//темппература
		//на всякий пожарный проверка на корректность
		if(temp>0){
			float temper=(float)temp;

			// Values above 1000 are read as ten-thousandths and the rest as tenths, so 366000 and
			// 366 both give 36.6.
			if(temper>1000)
				temper=(float)temp/10000;
			else
				temper=(float)temp/10;

			// Conversion runs only when the stored unit differs from the display unit. The result
			// is cut, not rounded, to two decimals, and a negative result shows as 0.
			if(temp_unit_from_bd!=degrees_unit){
				if(temp_unit_from_bd==1 && degrees_unit==0){//фаренгейты в цельсии
					temper=(int)(((temper - 32) * 0.5555556f)*100)/100f;
					if(temper<0) temper=0;
				}else if(temp_unit_from_bd==0 && degrees_unit==1){//цельсии в фаренгейты
					temper=(int)(((temper * 1.8f) + 32)*100)/100f;
					if(temper<0) temper=0;
				}
			}
			twtemp.setText(temper+(degrees_unit==1?"°F":"°C"));



		}else{
			twtemp.setText("");

		}

		//вес
		//на всякий пожарный проверка на корректность
		if(weight>0){
			float wes=(float)weight/10;
			// Weight is stored in tenths: 655 means 65.5. Truncation to one decimal happens only
			// after a unit change, so 65.5 kg shows as 144.4 lb.
			if(weight_unit_from_bd!=weight_unit){
				if(weight_unit_from_bd==1 && weight_unit==0){//килограммы в фунты
					wes=wes*2.2046225f;
				}else if(weight_unit_from_bd==0 && weight_unit==1){//фунты в килограммы
					wes=wes*0.45359236f;
				}
				wes=(int)(wes*10)/10f;
			}

			twweight.setText(""+wes+" "+(weight_unit==1?getString(R.string.kilogram_short):getString(R.string.pound_short)));     

		}else{
			twweight.setText("");

		}     
		//обхват талии
		//на всякий пожарный проверка на корректность
		if(waist>0){
			// Lengths are stored in tenths, and truncation to one decimal happens only when
			// converting between inches and centimetres.
			float width=(float)waist/10;
			if(length_waist_unit_from_bd!=length_unit){
				if(length_waist_unit_from_bd==1 && length_unit==0){//дюймы в сантиметры
					width=width*2.54f;
				}else if(length_waist_unit_from_bd==0 && length_unit==1){//сантиметры в дюймы
					width=width*0.39370078f;
				}
				width=(int)(width*10)/10f;
			}


			twwaist.setText(""+width+" "+(length_unit==1?getString(R.string.inch):getString(R.string.centimetre_short)));
		}else{
			twwaist.setText("");
		}


		//обхват груди
		//на всякий пожарный проверка на корректность
		if(chest>0){
			float width=(float)chest/10;
			if(length_chest_unit_from_bd!=length_unit){
				if(length_chest_unit_from_bd==1 && length_unit==0){//дюймы в сантиметры
					width=width*2.54f;
				}else if(length_chest_unit_from_bd==0 && length_unit==1){//сантиметры в дюймы
					width=width*0.39370078f;
				}
				width=(int)(width*10)/10f;
			}


			twchest.setText(""+width+" "+(length_unit==1?getString(R.string.inch):getString(R.string.centimetre_short)));
		}else{
			twchest.setText("");
		}

		//обхват бёдер
		//на всякий пожарный проверка на корректность
		if(hip>0){
			float width=(float)hip/10;
			if(length_hip_unit_from_bd!=length_unit){
				if(length_hip_unit_from_bd==1 && length_unit==0){//дюймы в сантиметры
					width=width*2.54f;
				}else if(length_hip_unit_from_bd==0 && length_unit==1){//сантиметры в дюймы
					width=width*0.39370078f;
				}
				width=(int)(width*10)/10f;
			}


			twhip.setText(""+width+" "+(length_unit==1?getString(R.string.inch):getString(R.string.centimetre_short)));
		}else{
			twhip.setText("");
		}

		//кровяное давление - чистая текстовка, то что введено, то и выведено, если некорректно введено в БД, плохо дело
		if(pressure!=null && !pressure.equals("") && pressure.length()>=7){ 
			twpressure.setText(pressure.substring(0,3) + " / " + pressure.substring(4,7));
		}else{
			twpressure.setText("");
		}

		if(heartrate>0){ 
			twpuls.setText(""+heartrate);
		}else{
			twpuls.setText("");
		}

		// User parameters are stored in hundredths: 1234 shows as 12.34. Zero or negative values
		// show nothing.
		if(user_par1>0){ 
			twparameter_1.setText(""+(user_par1/100f));
		}else{
			twparameter_1.setText("");
		}

		if(user_par2>0){ 
			twparameter_2.setText(""+(user_par2/100f));
		}else{
			twparameter_2.setText("");
		}

		if(user_par3>0){ 
			twparameter_3.setText(""+(user_par3/100f));
		}else{
			twparameter_3.setText("");
		}


		draw_charts();


	}



}
