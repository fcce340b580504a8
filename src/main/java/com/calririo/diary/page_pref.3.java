package com.calririo.diary;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import com.dropboxv2.DropboxActivity;
import java.util.Locale;
import java.util.Random;

/**
 * Settings screen: collapsible sections, the secret question dialog and the app language choice.
 * Each section's open flag starts false, so every section starts collapsed.
 */
public class page_pref extends DropboxActivity {

	private SharedPreferences mSettings;

	/**
	 * In-memory copies of "PrefSecret_Question" and "PrefAnswer". They prefill the secret question
	 * dialog, and the save handler updates them together with the stored values.
	 */
	String secret_Question;
	String answer;

	LinearLayout LLCicleTitle;
	LinearLayout LLPetTitle;
	LinearLayout LLScreenTitle;
	LinearLayout LLTitleLang;
	LinearLayout LLSecurityTitle;
	LinearLayout LLTitleAdditPar, LLTitleData;

	boolean TitlePetOpen = false;
	boolean TitleScreenOpen = false;
	boolean TitleLangOpen = false;
	boolean TitleSecurityOpen = false;
	boolean TitleAdditParOpen = false;
	boolean TitleDataOpen = false;

	/**
	 * Theme number. Values 1 to 10 pick the dialog button backgrounds; any other value leaves the
	 * layout's default background.
	 */
	int Them;

	/**
	 * 0 keeps the system language. 1 to 39 select a language in set_language. The number equals
	 * the child index of the checked radio button in the language dialog, so the radio order, this
	 * mapping and the preset checks in select_lang must stay in step.
	 */
	int selected_lang = 0;

	/**
	 * Applies selected_lang to the default locale and to the base context's resources. Only
	 * resources loaded afterwards use it, so views already on screen keep their old text.
	 */
	public void set_language() {
		// Задаем локаль на основании настроек в приложении
		if (selected_lang != 0) {
			String lang;
			// Any value outside 1 to 39 falls through to "en".
			if (selected_lang == 1) {
				lang = "ar";
			} else if (selected_lang == 2) {
				lang = "bg";
			} else if (selected_lang == 3) {
				lang = "ca";
			} else if (selected_lang == 4) {
				lang = "zh-rCN";
			} else if (selected_lang == 5) {
				lang = "zh-rTW";
			} else if (selected_lang == 6) {
				lang = "hr";
			} else if (selected_lang == 7) {
				lang = "cs";
			} else if (selected_lang == 8) {
				lang = "da";
			} else if (selected_lang == 9) {
				lang = "nl";
			} else if (selected_lang == 10) {
				lang = "en";
			} else if (selected_lang == 11) {
				lang = "et";
			} else if (selected_lang == 12) {
				lang = "fi";
			} else if (selected_lang == 13) {
				lang = "fr";
			} else if (selected_lang == 14) {
				lang = "de";
			} else if (selected_lang == 15) {
				lang = "el";
			} else if (selected_lang == 16) {
				lang = "iw";
			} else if (selected_lang == 17) {
				lang = "hi";
			} else if (selected_lang == 18) {
				lang = "hu";
			} else if (selected_lang == 19) {
				lang = "id";
			} else if (selected_lang == 20) {
				lang = "it";
			} else if (selected_lang == 21) {
				lang = "ja";
			} else if (selected_lang == 22) {
				lang = "ko";
			} else if (selected_lang == 23) {
				lang = "lv";
			} else if (selected_lang == 24) {
				lang = "lt";
			} else if (selected_lang == 25) {
				lang = "no";
			} else if (selected_lang == 26) {
				lang = "pl";
			} else if (selected_lang == 27) {
				lang = "pt";
			} else if (selected_lang == 28) {
				lang = "ro";
			} else if (selected_lang == 29) {
				lang = "ru";
			} else if (selected_lang == 30) {
				lang = "sr";
			} else if (selected_lang == 31) {
				lang = "sk";
			} else if (selected_lang == 32) {
				lang = "sl";
			} else if (selected_lang == 33) {
				lang = "es";
			} else if (selected_lang == 34) {
				lang = "sv";
			} else if (selected_lang == 35) {
				lang = "tl";
			} else if (selected_lang == 36) {
				lang = "th";
			} else if (selected_lang == 37) {
				lang = "tr";
			} else if (selected_lang == 38) {
				lang = "uk";
			} else if (selected_lang == 39) {
				lang = "vi";
			} else {
				lang = "en";
			}
			Locale locale = null;
			// For 4 and 5 the lang string above is not used; the locale comes from the Chinese
			// Locale constants instead.
			if (selected_lang == 4) {
				locale = Locale.SIMPLIFIED_CHINESE;
			} else if (selected_lang == 5) {
				locale = Locale.TRADITIONAL_CHINESE;
			} else {
				locale = new Locale(lang);
			}
			Locale.setDefault(locale);
			Configuration config = new Configuration();
			config.locale = locale;
			getBaseContext().getResources().updateConfiguration(config,
					getBaseContext().getResources().getDisplayMetrics());
		}
	}

	// Нажатие на кнопку заголовка "Период цикла"
	boolean CicleTitleOpen = false;

	/**
	 * The open flag and the arrow drawable change together on each tap, so the arrow always points
	 * the way the next tap will move the section.
	 */
	public void TitleCicleClick(View v) {
		TextView TitleArrow = (TextView) findViewById(R.id.textViewCicleTitleArrow);
		if (CicleTitleOpen) {
			TitleArrow.setBackgroundResource(R.drawable.arrow_down);
			collapse(LLCicleTitle);
			CicleTitleOpen = false;
		} else {
			TitleArrow.setBackgroundResource(R.drawable.arrow_up);
			expand(LLCicleTitle);
			CicleTitleOpen = true;
		}
	}

	// Нажатие на кнопку заголовка "Питомец"
	public void TitlePetClick(View v) {
		TextView TitlePetArrow = (TextView) findViewById(R.id.textViewPetTitleArrow);
		if (TitlePetOpen) {
			TitlePetArrow.setBackgroundResource(R.drawable.arrow_down);
			collapse(LLPetTitle);
			TitlePetOpen = false;
		} else {
			TitlePetArrow.setBackgroundResource(R.drawable.arrow_up);
			expand(LLPetTitle);
			TitlePetOpen = true;
		}
	}

	// Нажатие на кнопку заголовка "Экран заставка"
	public void TitleScreenClick(View v) {
		TextView TitleScreenArrow = (TextView) findViewById(R.id.textViewScreenTitleArrow);
		if (TitleScreenOpen) {
			TitleScreenArrow.setBackgroundResource(R.drawable.arrow_down);
			collapse(LLScreenTitle);
			TitleScreenOpen = false;
		} else {
			TitleScreenArrow.setBackgroundResource(R.drawable.arrow_up);
			expand(LLScreenTitle);
			TitleScreenOpen = true;
		}
	}

	// Нажатие на кнопку заголовка "Язык приложения"
	public void TitleLangClick(View v) {
		TextView TitleLangArrow = (TextView) findViewById(R.id.textViewlangTitleArrow);
		if (TitleLangOpen) {
			TitleLangArrow.setBackgroundResource(R.drawable.arrow_down);
			collapse(LLTitleLang);
			TitleLangOpen = false;
		} else {
			TitleLangArrow.setBackgroundResource(R.drawable.arrow_up);
			expand(LLTitleLang);
			TitleLangOpen = true;
		}
	}

	// Нажатие на кнопку заголовка "Защита паролем и секритный вопрос"
	public void TitleSecurityClick(View v) {
		TextView TitleSecurityArrow = (TextView) findViewById(R.id.textViewSecurityTitleArrow);
		if (TitleSecurityOpen) {
			TitleSecurityArrow.setBackgroundResource(R.drawable.arrow_down);
			collapse(LLSecurityTitle);
			TitleSecurityOpen = false;
		} else {
			TitleSecurityArrow.setBackgroundResource(R.drawable.arrow_up);
			expand(LLSecurityTitle);
			TitleSecurityOpen = true;
		}
	}

	// Нажатие на кнопку "Секретный вопрос"
	public void TitleSecretQuestionClick(View v) {
		// Dialog for entering the secret question and its answer. Both fields are prefilled from
		// the cached fields.
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.pref_dialog_secret_question);
		// Блок для назначения случайной анимации для окна
		if (mSettings.getBoolean("swonoff", true)) {
			Random randomGenerator = new Random();
			int randomInt = randomGenerator.nextInt(6);
			if (randomInt == 0) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
			} else if (randomInt == 1) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
			} else if (randomInt == 2) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
			} else if (randomInt == 3) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
			} else if (randomInt == 4) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
			} else if (randomInt == 5) {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
			}
		}
		// Colour value 0 is fully transparent, so the window adds no background of its own behind
		// the layout.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

		Button buttonOK = (Button) dialog.findViewById(R.id.button1);
		final EditText EditTextSecret_Question = (EditText) dialog
				.findViewById(R.id.EditTextSecret_Question);
		final EditText EditTextAnswer = (EditText) dialog
				.findViewById(R.id.EditTextAnswer);

		EditTextSecret_Question.setText(secret_Question);
		EditTextAnswer.setText(answer);

		buttonOK.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				EditText EditTextSecret_Question = (EditText) dialog
						.findViewById(R.id.EditTextSecret_Question);
				EditText EditTextAnswer = (EditText) dialog
						.findViewById(R.id.EditTextAnswer);

				// Both fields must be non-blank after trimming. Whitespace alone shows the same
				// toast as empty input, and nothing is saved.
				if (EditTextSecret_Question.getText().toString().trim()
						.equals("")) {
					Toast.makeText(page_pref.this,
							getString(R.string.enter_the_data),
							Toast.LENGTH_LONG).show();
				} else if (EditTextAnswer.getText().toString().trim()
						.equals("")) {
					Toast.makeText(page_pref.this,
							getString(R.string.enter_the_data),
							Toast.LENGTH_LONG).show();
				} else {
					// The trimmed texts are stored. commit writes synchronously, so the values are
					// on disk before the dialog closes.
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putString("PrefSecret_Question",
							EditTextSecret_Question.getText().toString().trim());
					editor.putString("PrefAnswer", EditTextAnswer.getText()
							.toString().trim());
					editor.commit();

					// The cached fields are updated too, so reopening the dialog shows the saved
					// text instead of the old values.
					secret_Question = EditTextSecret_Question.getText()
							.toString().trim();
					answer = EditTextAnswer.getText().toString().trim();

					dialog.dismiss();

					showUI();
				}

			}
		});
		Button buttonCancel = (Button) dialog.findViewById(R.id.button2);
		// При включенном пароле кнопка отмены скрыта
		if (mSettings.getBoolean("passOnOff", false)) {
			buttonCancel.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
		}
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		// The same theme mapping is used in select_lang; a new theme must be added in both places.
		if (Them == 1) {
			buttonOK.setBackgroundResource(R.drawable.start_butt_bg);
			buttonCancel.setBackgroundResource(R.drawable.start_butt_bg);
		} else if (Them == 2) {
			buttonOK.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			buttonCancel.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		} else if (Them == 3) {
			buttonOK.setBackgroundResource(R.drawable.start_butt_bg_green);
			buttonCancel.setBackgroundResource(R.drawable.start_butt_bg_green);
		} else if (Them == 4) {
			buttonOK.setBackgroundResource(R.drawable.background_gray);
			buttonCancel.setBackgroundResource(R.drawable.background_gray);
		} else if (Them == 5) {
			buttonOK.setBackgroundResource(R.drawable.background_green);
			buttonCancel.setBackgroundResource(R.drawable.background_green);
		} else if (Them == 6) {
			buttonOK.setBackgroundResource(R.drawable.background_green1);
			buttonCancel.setBackgroundResource(R.drawable.background_green1);
		} else if (Them == 7) {
			buttonOK.setBackgroundResource(R.drawable.background_pink);
			buttonCancel.setBackgroundResource(R.drawable.background_pink);
		} else if (Them == 8) {
			buttonOK.setBackgroundResource(R.drawable.background_purple);
			buttonCancel.setBackgroundResource(R.drawable.background_purple);
		} else if (Them == 9) {
			buttonOK.setBackgroundResource(R.drawable.background_rad);
			buttonCancel.setBackgroundResource(R.drawable.background_rad);
		} else if (Them == 10) {
			buttonOK.setBackgroundResource(R.drawable.background_yellow);
			buttonCancel.setBackgroundResource(R.drawable.background_yellow);
		}
		dialog.show();
	}

	// Нажатие на кнопку заголовка "Доп. Параметры"
	public void TitleAdditParClick(View v) {
		TextView TitleAdditParArrow = (TextView) findViewById(R.id.textView_additional_parameters_TitleArrow);
		if (TitleAdditParOpen) {
			TitleAdditParArrow.setBackgroundResource(R.drawable.arrow_down);
			collapse(LLTitleAdditPar);
			TitleAdditParOpen = false;
		} else {
			TitleAdditParArrow.setBackgroundResource(R.drawable.arrow_up);
			expand(LLTitleAdditPar);
			TitleAdditParOpen = true;
		}
	}

	// Нажатие на кнопку заголовка "Работа с данными"
	public void TitleDataClick(View v) {
		TextView TitleDataArrow = (TextView) findViewById(R.id.textViewDataTitleArrow);
		if (TitleDataOpen) {
			TitleDataArrow.setBackgroundResource(R.drawable.arrow_down);
			collapse(LLTitleData);
			TitleDataOpen = false;
		} else {
			TitleDataArrow.setBackgroundResource(R.drawable.arrow_up);
			expand(LLTitleData);
			TitleDataOpen = true;
		}
	}

	// Диалоговое окно при выборе языка приложения
	public void select_lang(View v) {
		try {
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.pref_dialog_langs);
			// Блок для назначения случайной анимации для окна
			if (mSettings.getBoolean("swonoff", true)) {
				Random randomGenerator = new Random();
				int randomInt = randomGenerator.nextInt(6);
				if (randomInt == 0) {
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
				} else if (randomInt == 1) {
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
				} else if (randomInt == 2) {
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
				} else if (randomInt == 3) {
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
				} else if (randomInt == 4) {
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
				} else if (randomInt == 5) {
					dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
				}
			}
			dialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(0));

			Button buttonOK = (Button) dialog.findViewById(R.id.button1);
			final RadioGroup radioButtonGroup = (RadioGroup) dialog
					.findViewById(R.id.radioButtonGroup);

			// Prechecks the radio button for the stored value (0 maps to radio1, 39 to radio40).
			// For these values a button is always checked when OK is pressed.
			if (selected_lang == 0) {
				radioButtonGroup.check(R.id.radio1);
			} else if (selected_lang == 1) {
				radioButtonGroup.check(R.id.radio2);
			} else if (selected_lang == 2) {
				radioButtonGroup.check(R.id.radio3);
			} else if (selected_lang == 3) {
				radioButtonGroup.check(R.id.radio4);
			} else if (selected_lang == 4) {
				radioButtonGroup.check(R.id.radio5);
			} else if (selected_lang == 5) {
				radioButtonGroup.check(R.id.radio6);
			} else if (selected_lang == 6) {
				radioButtonGroup.check(R.id.radio7);
			} else if (selected_lang == 7) {
				radioButtonGroup.check(R.id.radio8);
			} else if (selected_lang == 8) {
				radioButtonGroup.check(R.id.radio9);
			} else if (selected_lang == 9) {
				radioButtonGroup.check(R.id.radio10);
			} else if (selected_lang == 10) {
				radioButtonGroup.check(R.id.radio11);
			} else if (selected_lang == 11) {
				radioButtonGroup.check(R.id.radio12);
			} else if (selected_lang == 12) {
				radioButtonGroup.check(R.id.radio13);
			} else if (selected_lang == 13) {
				radioButtonGroup.check(R.id.radio14);
			} else if (selected_lang == 14) {
				radioButtonGroup.check(R.id.radio15);
			} else if (selected_lang == 15) {
				radioButtonGroup.check(R.id.radio16);
			} else if (selected_lang == 16) {
				radioButtonGroup.check(R.id.radio17);
			} else if (selected_lang == 17) {
				radioButtonGroup.check(R.id.radio18);
			} else if (selected_lang == 18) {
				radioButtonGroup.check(R.id.radio19);
			} else if (selected_lang == 19) {
				radioButtonGroup.check(R.id.radio20);
			} else if (selected_lang == 20) {
				radioButtonGroup.check(R.id.radio21);
			} else if (selected_lang == 21) {
				radioButtonGroup.check(R.id.radio22);
			} else if (selected_lang == 22) {
				radioButtonGroup.check(R.id.radio23);
			} else if (selected_lang == 23) {
				radioButtonGroup.check(R.id.radio24);
			} else if (selected_lang == 24) {
				radioButtonGroup.check(R.id.radio25);
			} else if (selected_lang == 25) {
				radioButtonGroup.check(R.id.radio26);
			} else if (selected_lang == 26) {
				radioButtonGroup.check(R.id.radio27);
			} else if (selected_lang == 27) {
				radioButtonGroup.check(R.id.radio28);
			} else if (selected_lang == 28) {
				radioButtonGroup.check(R.id.radio29);
			} else if (selected_lang == 29) {
				radioButtonGroup.check(R.id.radio30);
			} else if (selected_lang == 30) {
				radioButtonGroup.check(R.id.radio31);
			} else if (selected_lang == 31) {
				radioButtonGroup.check(R.id.radio32);
			} else if (selected_lang == 32) {
				radioButtonGroup.check(R.id.radio33);
			} else if (selected_lang == 33) {
				radioButtonGroup.check(R.id.radio34);
			} else if (selected_lang == 34) {
				radioButtonGroup.check(R.id.radio35);
			} else if (selected_lang == 35) {
				radioButtonGroup.check(R.id.radio36);
			} else if (selected_lang == 36) {
				radioButtonGroup.check(R.id.radio37);
			} else if (selected_lang == 37) {
				radioButtonGroup.check(R.id.radio38);
			} else if (selected_lang == 38) {
				radioButtonGroup.check(R.id.radio39);
			} else if (selected_lang == 39) {
				radioButtonGroup.check(R.id.radio40);
			}

			buttonOK.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
					// Проверяем какой язык выбран в диалоговом окне
					int selectedId = radioButtonGroup.getCheckedRadioButtonId();
					View radioButton = radioButtonGroup
							.findViewById(selectedId);
					int selectedIndex = radioButtonGroup
							.indexOfChild(radioButton);

					selected_lang = selectedIndex;

					// commit, not apply: the write must finish before restartApplication ends the
					// process.
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putInt("selected_lang", selected_lang);
					editor.commit();

					set_lang_text();
					set_language();

					// Restarting reloads every screen with the new locale; set_language alone
					// affects only resources loaded afterwards.
					restartApplication();
				}
			});
			Button buttonCancel = (Button) dialog.findViewById(R.id.button2);
			buttonCancel.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			if (Them == 1) {
				buttonOK.setBackgroundResource(R.drawable.start_butt_bg);
				buttonCancel.setBackgroundResource(R.drawable.start_butt_bg);
			} else if (Them == 2) {
				buttonOK.setBackgroundResource(R.drawable.start_butt_bg_blue1);
				buttonCancel
						.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			} else if (Them == 3) {
				buttonOK.setBackgroundResource(R.drawable.start_butt_bg_green);
				buttonCancel
						.setBackgroundResource(R.drawable.start_butt_bg_green);
			} else if (Them == 4) {
				buttonOK.setBackgroundResource(R.drawable.background_gray);
				buttonCancel.setBackgroundResource(R.drawable.background_gray);
			} else if (Them == 5) {
				buttonOK.setBackgroundResource(R.drawable.background_green);
				buttonCancel.setBackgroundResource(R.drawable.background_green);
			} else if (Them == 6) {
				buttonOK.setBackgroundResource(R.drawable.background_green1);
				buttonCancel.setBackgroundResource(R.drawable.background_green1);
			} else if (Them == 7) {
				buttonOK.setBackgroundResource(R.drawable.background_pink);
				buttonCancel.setBackgroundResource(R.drawable.background_pink);
			} else if (Them == 8) {
				buttonOK.setBackgroundResource(R.drawable.background_purple);
				buttonCancel.setBackgroundResource(R.drawable.background_purple);
			} else if (Them == 9) {
				buttonOK.setBackgroundResource(R.drawable.background_rad);
				buttonCancel.setBackgroundResource(R.drawable.background_rad);
			} else if (Them == 10) {
				buttonOK.setBackgroundResource(R.drawable.background_yellow);
				buttonCancel
						.setBackgroundResource(R.drawable.background_yellow);
			}
			dialog.show();
		} catch (Exception e) {
			Log.e("Error", "Cannot launch", e);
		}
	}

	/**
	 * Relaunches the app: an RTC alarm fires this activity's intent 1000 ms from now, then
	 * System.exit(2) ends the process. Everything that must survive, such as the preferences
	 * written just before, has to be saved before this call.
	 */
	public void restartApplication() {
		try {
			// Request code 0 with a copy of the intent that started this activity, so the relaunch
			// opens the same screen.
			PendingIntent mPendingIntent = PendingIntent.getActivity(
					getBaseContext(), 0, new Intent(getIntent()),
					getIntent().getFlags());
			AlarmManager mgr = (AlarmManager) getSystemService(ALARM_SERVICE);
			mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000,
					mPendingIntent);
			System.exit(2);
		} catch (Exception e) {
			Log.e("Error", "Cannot launch", e);
			Toast.makeText(this, "RESTART APPLICATION", Toast.LENGTH_LONG)
					.show();
		}
	}
}
