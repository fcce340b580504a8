package com.calririo.diary;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.database.DatabaseDiary;
import com.database.ManController;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;

/**
 * Screen for the date in dateDayExtra, dateMonthExtra and dateYearExtra; symps holds one strength
 * code per symptom index, and nachkonper drives what LinearLayoutClick2 does.
 */
public class page_add extends Activity implements Animation.AnimationListener {

	private SharedPreferences mSettings;

	ArrayList<Integer> symps;
	ArrayList<Integer> sympsTEMP;
	ArrayList<Integer> smile;
	ArrayList<String> texts;
	ArrayList<DatabaseDiary.WoDieryForecast> listALLWoDieryForecast;
	int dateDayExtra;
	int dateMonthExtra;
	int dateYearExtra;
	int Them = 1;
	private int nachkonper;
	private int nachkonperFromStart;
	String IVSMILE_SYMP = "symptomImageViewSmile";
	String TV_SYMP = "symptomTextView";
	String IV_SYMP = "symptomImageView";

	/**
	 * Acts on nachkonper. A value of 2 goes to 3 when nachkonperFromStart is 3, otherwise to 0. A
	 * value of 1 is ignored. Any other value becomes 2 only if a day with getNachKonPer() == 1
	 * lies in the 20 days before the date; otherwise an info dialog is shown and the value stays.
	 */
	public void LinearLayoutClick2(View view) {
		switch (nachkonper) {
		default:
			listALLWoDieryForecast = ManController.readALLWoDieryForecast(this);
			int temnDay = dateDayExtra;
			int temnMonth = dateMonthExtra;
			int temnYear = dateYearExtra;
			boolean show_start_per = false;

			// look back up to 20 days for a day marked as period start
			for (int i = 0; i < 20; i++) {

				Calendar cal = Calendar.getInstance();
				cal.set(Calendar.YEAR, temnYear);
				cal.set(Calendar.MONTH, temnMonth);
				cal.set(Calendar.DAY_OF_MONTH, temnDay);
				// Stepping back through Calendar rolls across month and year ends, so 1 March
				// steps to the last day of February. Months stay zero-based, so stored forecast
				// months are compared in that form.
				cal.add(Calendar.DATE, -1);
				temnYear = cal.get(Calendar.YEAR);
				temnMonth = cal.get(Calendar.MONTH);
				temnDay = cal.get(Calendar.DAY_OF_MONTH);

				// A null or empty forecast list finds no start day, so the dialog is shown.
				if (listALLWoDieryForecast != null
						&& listALLWoDieryForecast.size() > 0) {
					for (int ii = 0; ii < listALLWoDieryForecast.size() - 1; ii++) {
						if (listALLWoDieryForecast.get(ii).getDay() == temnDay) {
							if (listALLWoDieryForecast.get(ii).getMonth() == temnMonth) {
								if (listALLWoDieryForecast.get(ii).getYear() == temnYear) {
									if (listALLWoDieryForecast.get(ii).getNachKonPer() == 1) {
										show_start_per = true;
										// This break leaves only the inner loop; the remaining
										// days are still scanned, but the flag stays set.
										break;
									}
								}
							}
						}
					}
				}
			}
			// DrawUI runs after either branch, so a refused change still repaints.
			if (show_start_per) {
				nachkonper = 2;
			} else {
				final Dialog dialog = new Dialog(this);
				dialog.setContentView(R.layout.info_dialog);
				if (mSettings.getBoolean("swonoff", true)) {

					Random random = new Random();
					// nextInt(6) returns 0 to 5, one per dialog animation style. With swonoff off
					// (unset counts as on), the default animation is used.
					int tmpint = random.nextInt(6);
					if (tmpint == 0) {
						dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
					} else if (tmpint == 1) {
						dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
					} else if (tmpint == 2) {
						dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
					} else if (tmpint == 3) {
						dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
					} else if (tmpint == 4) {
						dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
					} else if (tmpint == 5) {
						dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
					}
				}
				TextView TextViewtitle = (TextView) dialog.findViewById(R.id.title);
				TextViewtitle.setText(getString(R.string.period1));
				TextView tv = (TextView) dialog.findViewById(R.id.info_text);
				tv.setText(getString(R.string.cicle_not_started));
				dialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(android.graphics.Color.TRANSPARENT));
				Button button = (Button) dialog.findViewById(R.id.button1);
				// Them 1 to 10 picks the button background; any other value keeps the layout's own
				// background.
				if (Them == 1) {
					button.setBackgroundResource(R.drawable.start_butt_bg1);
				} else if (Them == 2) {
					button.setBackgroundResource(R.drawable.start_butt_bg_blue);
				} else if (Them == 3) {
					button.setBackgroundResource(R.drawable.start_butt_bg_blue1);
				} else if (Them == 4) {
					button.setBackgroundResource(R.drawable.start_butt_bg_gray);
				} else if (Them == 5) {
					button.setBackgroundResource(R.drawable.start_butt_bg_green);
				} else if (Them == 6) {
					button.setBackgroundResource(R.drawable.start_butt_bg_green1);
				} else if (Them == 7) {
					button.setBackgroundResource(R.drawable.start_butt_bg_pink);
				} else if (Them == 8) {
					button.setBackgroundResource(R.drawable.start_butt_bg_purple);
				} else if (Them == 9) {
					button.setBackgroundResource(R.drawable.start_butt_bg_rad);
				} else if (Them == 10) {
					button.setBackgroundResource(R.drawable.start_butt_bg_yellow);
				}
				button.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

						dialog.dismiss();
					}
				});
				dialog.show();

			}
			DrawUI();

			break;
		case 1:
			// state 1 is left unchanged and the UI is not redrawn
			break;
		case 2:
			if (nachkonperFromStart == 3) {
				nachkonper = 3;
			} else {
				nachkonper = 0;
			}
			DrawUI();

			break;
		}
		// The list is reread on each default-branch click, so it is emptied after use rather than
		// kept.
		if (listALLWoDieryForecast != null) {
			listALLWoDieryForecast.clear();
		}
	}

	public void LinearLayoutClick3(View view) {
		// All three lists are rebuilt on every opening, so symptoms added by the user and
		// visibility changes since the last opening are picked up.
		texts.clear();
		smile.clear();
		sympsTEMP.clear();
		texts.add(getString(R.string.symptom1));
		texts.add(getString(R.string.symptom2));
		texts.add(getString(R.string.symptom3));
		texts.add(getString(R.string.symptom4));
		texts.add(getString(R.string.symptom5));
		texts.add(getString(R.string.symptom6));
		texts.add(getString(R.string.symptom7));
		texts.add(getString(R.string.symptom8));
		texts.add(getString(R.string.symptom9));
		texts.add(getString(R.string.symptom10));
		texts.add(getString(R.string.symptom11));
		texts.add(getString(R.string.symptom12));
		texts.add(getString(R.string.symptom13));
		texts.add(getString(R.string.symptom14));
		texts.add(getString(R.string.symptom15));
		texts.add(getString(R.string.symptom16));
		texts.add(getString(R.string.symptom17));
		texts.add(getString(R.string.symptom18));
		texts.add(getString(R.string.symptom19));
		texts.add(getString(R.string.symptom20));
		texts.add(getString(R.string.symptom21));
		texts.add(getString(R.string.symptom22));
		texts.add(getString(R.string.symptom23));
		texts.add(getString(R.string.symptom24));
		texts.add(getString(R.string.symptom25));
		texts.add(getString(R.string.symptom26));
		texts.add(getString(R.string.symptom27));
		texts.add(getString(R.string.symptom28));
		texts.add(getString(R.string.symptom29));
		texts.add(getString(R.string.symptom30));
		texts.add(getString(R.string.symptom31));
		texts.add(getString(R.string.symptom32));
		texts.add(getString(R.string.symptom33));
		texts.add(getString(R.string.symptom34));
		texts.add(getString(R.string.symptom35));
		texts.add(getString(R.string.symptom36));
		texts.add(getString(R.string.symptom37));
		texts.add(getString(R.string.symptom38));
		texts.add(getString(R.string.symptom39));
		texts.add(getString(R.string.symptom40));
		texts.add(getString(R.string.symptom41));
		texts.add(getString(R.string.symptom42));
		texts.add(getString(R.string.symptom43));
		texts.add(getString(R.string.symptom44));
		texts.add(getString(R.string.symptom45));
		texts.add(getString(R.string.symptom46));
		texts.add(getString(R.string.symptom47));
		texts.add(getString(R.string.symptom48));
		texts.add(getString(R.string.symptom49));
		texts.add(getString(R.string.symptom50));
		texts.add(getString(R.string.symptom51));
		texts.add(getString(R.string.symptom52));
		texts.add(getString(R.string.symptom53));
		texts.add(getString(R.string.symptom54));
		texts.add(getString(R.string.symptom55));
		texts.add(getString(R.string.symptom56));
		texts.add(getString(R.string.symptom57));

		smile.add(R.drawable.sym1);
		smile.add(R.drawable.sym2);
		smile.add(R.drawable.sym3);
		smile.add(R.drawable.sym4);
		smile.add(R.drawable.sym5);
		smile.add(R.drawable.sym6);
		smile.add(R.drawable.sym7);
		smile.add(R.drawable.sym8);
		smile.add(R.drawable.sym9);
		smile.add(R.drawable.sym10);
		smile.add(R.drawable.sym11);
		smile.add(R.drawable.sym12);
		smile.add(R.drawable.sym13);
		smile.add(R.drawable.sym14);
		smile.add(R.drawable.sym15);
		smile.add(R.drawable.sym16);
		smile.add(R.drawable.sym17);
		smile.add(R.drawable.sym18);
		smile.add(R.drawable.sym19);
		smile.add(R.drawable.sym20);
		smile.add(R.drawable.sym21);
		smile.add(R.drawable.sym22);
		smile.add(R.drawable.sym23);
		smile.add(R.drawable.sym24);
		smile.add(R.drawable.sym25);
		smile.add(R.drawable.sym26);
		smile.add(R.drawable.sym27);
		smile.add(R.drawable.sym28);
		smile.add(R.drawable.sym29);
		smile.add(R.drawable.sym30);
		smile.add(R.drawable.sym31);
		smile.add(R.drawable.sym32);
		smile.add(R.drawable.sym33);
		smile.add(R.drawable.sym34);
		smile.add(R.drawable.sym35);
		smile.add(R.drawable.sym36);
		smile.add(R.drawable.sym37);
		smile.add(R.drawable.sym38);
		smile.add(R.drawable.sym39);
		smile.add(R.drawable.sym40);
		smile.add(R.drawable.sym41);
		smile.add(R.drawable.sym42);
		smile.add(R.drawable.sym43);
		smile.add(R.drawable.sym44);
		smile.add(R.drawable.sym45);
		smile.add(R.drawable.sym46);
		smile.add(R.drawable.sym47);
		smile.add(R.drawable.sym48);
		smile.add(R.drawable.sym49);
		smile.add(R.drawable.sym50);
		smile.add(R.drawable.sym51);
		smile.add(R.drawable.sym52);
		smile.add(R.drawable.sym53);
		smile.add(R.drawable.sym54);
		smile.add(R.drawable.sym55);
		smile.add(R.drawable.sym56);
		smile.add(R.drawable.sym57);
		final ArrayList<HashMap<String, Object>> mySymps = new ArrayList<HashMap<String, Object>>();

		// User symptoms come from keys string_input_symp_from_user1 up to 99 and stop at the first
		// empty value. They get icon 0 and follow the built-ins, so two user entries take indices
		// 57 and 58.
		for (int i = 1; i < 100; i++) {
			String tmpstr = mSettings.getString("string_input_symp_from_user"
					+ i, "");
			if (tmpstr.equals("")) {
				break;
			} else {
				texts.add(tmpstr);
				smile.add(0);
			}

		}

		// Index i is shared by texts, smile and symps, so the 57 built-in texts and their icons
		// must keep the same order and count. Items with input_symp<i> false are skipped (unset
		// counts as shown), and sympsTEMP records which index each list row stands for: with index
		// 1 hidden, row 1 maps to index 2.
		for (int i = 0; i < texts.size(); i++) {
			if (mSettings.getBoolean("input_symp" + i, true)) {
				HashMap<String, Object> hm = new HashMap<String, Object>();
				hm.put(IVSMILE_SYMP, smile.get(i));
				hm.put(TV_SYMP, texts.get(i));
				if (symps.size() == i) {
					symps.add(0);
				}
				// symps only grows, padded with 0 so every shown index has a code. It is never
				// cleared here, so strengths persist between openings of the dialog.
				while (symps.size() <= i) {
					symps.add(0);
				}
				Log.i("ggg", "symps.size()" + symps.size() 
						+ "i" + i);
				if (symps.get(i) == 2) {
					hm.put(IV_SYMP, R.drawable.strength_1);
				} else if (symps.get(i) == 3) {
					hm.put(IV_SYMP, R.drawable.strength_2);
				} else if (symps.get(i) == 4) {
					hm.put(IV_SYMP, R.drawable.strength_3);
				} else if (symps.get(i) == 5) {
					hm.put(IV_SYMP, R.drawable.strength_4);
				} else if(symps.get(i) == 6 || symps.get(i) == 1){
					hm.put(IV_SYMP, R.drawable.strength_5);
				}
				mySymps.add(hm);
				sympsTEMP.add(i);
			}

		}

		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.add_dialog_symptoms);
		if (mSettings.getBoolean("swonoff", true)) {

			Random random = new Random();
			int tmpint = random.nextInt(6);
			if (tmpint == 0) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
			} else if (tmpint == 1) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
			} else if (tmpint == 2) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
			} else if (tmpint == 3) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
			} else if (tmpint == 4) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
			} else if (tmpint == 5) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
			}
		}
		// Back or an outside tap cancels rather than dismisses, so DrawUI is called here too, to
		// show edited strengths. The button path calls it itself, since dismiss does not fire this
		// listener.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface arg0) {
				DrawUI();
			}
		});
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		ListView lv = (ListView) dialog.findViewById(R.id.list);
		Button button = (Button) dialog.findViewById(R.id.button1);
		if (Them == 1) {
			button.setBackgroundResource(R.drawable.start_butt_bg1);
		} else if (Them == 2) {
			button.setBackgroundResource(R.drawable.start_butt_bg_blue);
		} else if (Them == 3) {
			button.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		} else if (Them == 4) {
			button.setBackgroundResource(R.drawable.start_butt_bg_gray);
		} else if (Them == 5) {
			button.setBackgroundResource(R.drawable.start_butt_bg_green);
		} else if (Them == 6) {
			button.setBackgroundResource(R.drawable.start_butt_bg_green1);
		} else if (Them == 7) {
			button.setBackgroundResource(R.drawable.start_butt_bg_pink);
		} else if (Them == 8) {
			button.setBackgroundResource(R.drawable.start_butt_bg_purple);
		} else if (Them == 9) {
			button.setBackgroundResource(R.drawable.start_butt_bg_rad);
		} else if (Them == 10) {
			button.setBackgroundResource(R.drawable.start_butt_bg_yellow);
		}

		SimpleAdapter sAdapter = new SimpleAdapter(this, mySymps,
				R.layout.single_item_layout_symptoms, new String[] {
						IVSMILE_SYMP, TV_SYMP, IV_SYMP }, new int[] {
						R.id.symptomImageViewSmile, R.id.symptomTextView,
						R.id.symptomImageView });
		lv.setAdapter(sAdapter);
		// each click cycles the symptom strength: none -> 1 -> 2 -> 3 -> 4 -> 5 -> none
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Stored codes: 0 is none, 2 to 6 are strengths 1 to 5, and 1 is drawn and cycled
				// like 6. A click moves 0→2→3→4→5→6→0; any other code leaves the row as it is.
				if (symps.get(sympsTEMP.get(position)) == 0) {
					((ImageView) view.findViewById(R.id.symptomImageView))
							.setImageResource(R.drawable.strength_1);
					HashMap<String, Object> hm = new HashMap<String, Object>();
					hm.put(IVSMILE_SYMP, smile.get(sympsTEMP.get(position)));
					hm.put(TV_SYMP, texts.get(sympsTEMP.get(position)));
					hm.put(IV_SYMP, R.drawable.strength_1);
					// Both the row view and the adapter's map are updated, so the row keeps its
					// new icon when the list rebinds it after scrolling.
					mySymps.set(position, hm);
					symps.set(sympsTEMP.get(position), 2);
				} else if (symps.get(sympsTEMP.get(position)) == 2) {
					((ImageView) view.findViewById(R.id.symptomImageView))
							.setImageResource(R.drawable.strength_2);
					HashMap<String, Object> hm = new HashMap<String, Object>();
					hm.put(IVSMILE_SYMP, smile.get(sympsTEMP.get(position)));
					hm.put(TV_SYMP, texts.get(sympsTEMP.get(position)));
					hm.put(IV_SYMP, R.drawable.strength_2);
					mySymps.set(position, hm);
					symps.set(sympsTEMP.get(position), 3);
				} else if (symps.get(sympsTEMP.get(position)) == 3) {
					((ImageView) view.findViewById(R.id.symptomImageView))
							.setImageResource(R.drawable.strength_3);
					HashMap<String, Object> hm = new HashMap<String, Object>();
					hm.put(IVSMILE_SYMP, smile.get(sympsTEMP.get(position)));
					hm.put(TV_SYMP, texts.get(sympsTEMP.get(position)));
					hm.put(IV_SYMP, R.drawable.strength_3);
					mySymps.set(position, hm);
					symps.set(sympsTEMP.get(position), 4);
				} else if (symps.get(sympsTEMP.get(position)) == 4) {
					((ImageView) view.findViewById(R.id.symptomImageView))
							.setImageResource(R.drawable.strength_4);
					HashMap<String, Object> hm = new HashMap<String, Object>();
					hm.put(IVSMILE_SYMP, smile.get(sympsTEMP.get(position)));
					hm.put(TV_SYMP, texts.get(sympsTEMP.get(position)));
					hm.put(IV_SYMP, R.drawable.strength_4);
					mySymps.set(position, hm);
					symps.set(sympsTEMP.get(position), 5);
				} else if (symps.get(sympsTEMP.get(position)) == 5) {
					((ImageView) view.findViewById(R.id.symptomImageView))
							.setImageResource(R.drawable.strength_5);
					HashMap<String, Object> hm = new HashMap<String, Object>();
					hm.put(IVSMILE_SYMP, smile.get(sympsTEMP.get(position)));
					hm.put(TV_SYMP, texts.get(sympsTEMP.get(position)));
					hm.put(IV_SYMP, R.drawable.strength_5);
					mySymps.set(position, hm);
					symps.set(sympsTEMP.get(position), 6);
				} else if (symps.get(sympsTEMP.get(position)) == 6 || symps.get(sympsTEMP.get(position)) == 1) {
					((ImageView) view.findViewById(R.id.symptomImageView))
							.setImageResource(0);
					HashMap<String, Object> hm = new HashMap<String, Object>();
					hm.put(IVSMILE_SYMP, smile.get(sympsTEMP.get(position)));
					hm.put(TV_SYMP, texts.get(sympsTEMP.get(position)));
					hm.put(IV_SYMP, 0);
					mySymps.set(position, hm);
					symps.set(sympsTEMP.get(position), 0);
				}
			}
		});
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				dialog.dismiss();

				DrawUI();
			}
		});
		dialog.show();
	}

}
