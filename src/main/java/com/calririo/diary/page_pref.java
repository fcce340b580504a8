/*
 * Backs a settings screen. onCreate reads every stored setting from the default SharedPreferences
 * into fields and applies the saved locale before the layout is inflated; onResume reloads the
 * theme number, repaints colours with set_Them and refreshes labels and switches with showUI. Most
 * setting handlers either flip a field and commit it at once, or open a Dialog whose OK handler
 * writes the field and the preference and calls showUI, so fields and mSettings are kept in step
 * by hand. Dropbox file actions pass through performWithPermissions, which checks or requests the
 * storage permission of a FileAction and resumes in onRequestPermissionsResult, using the enum
 * ordinal as the request code. Language and main-menu changes end in restartApplication, which
 * schedules a relaunch and exits the process.
 */
package com.calririo.diary;
import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.UI.page_pref_export_dialog;
import com.UI.page_pref_import_dialog;
import com.UI.page_pref_interface_dialog;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.ListFolderResult;
import com.dropbox.core.v2.files.Metadata;
import com.dropbox.core.v2.users.FullAccount;
import com.dropboxv2.DownloadFileTask;
import com.dropboxv2.DropboxActivity;
import com.dropboxv2.DropboxClientFactory;
import com.dropboxv2.GetCurrentAccountTask;
import com.dropboxv2.ListFolderTask;
import com.dropboxv2.UploadFileTask;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import import_export.export_bd;
import import_export.export_bd_firebase;
import import_export.external_SD_card;
import import_export.import_bd;
import import_export.import_bd_firebase;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import wheel_lib.OnWheelChangedListener;
import wheel_lib.OnWheelClickedListener;
import wheel_lib.OnWheelScrollListener;
import wheel_lib.WheelView;
import wheel_lib.adapters.NumericWheelAdapter;

/**
 * Settings screen with collapsible sections, the secret question dialog, the app language choice
 * and its label, the translation feedback dialog, the dialog animation switch, the first day of
 * week and unit selections, the three additional parameters (renamable, each with an on/off
 * switch), a pet picker and a theme picker (themeClick). Each section's open flag starts false,
 * so every section starts collapsed.
 * Most settings are edited in their own dialog, which holds the edit in a pending field and
 * writes the confirmed choice to mSettings, keeping it in the matching field, only when OK is
 * pressed. The on/off switches and the pet picker write each choice to mSettings as soon as it is
 * made; the theme choice is kept in the "them" preference and in the Them field.
 */
public class page_pref extends DropboxActivity {
    /**
     * secret_Question and answer are in-memory copies of "PrefSecret_Question" and "PrefAnswer".
     * They prefill the secret question dialog, and the save handler updates them together with the
     * stored values.
     */
    String secret_Question;

    /**
     * All handlers read or write settings through this. It must be assigned before any of them
     * runs. If it is null when themeClick runs, the first getBoolean throws, and the catch there
     * only logs it.
     */
    private SharedPreferences mSettings;

    /**
     * color is the text colour that set_Them gives to captions and section titles, and color1 the
     * colour for value labels. set_Then assigns both for each theme 1 to 11, so these starting
     * values stay in use only while no theme in that range has been applied.
     */
    int color = Color.parseColor("#44230d");
    int color1 = Color.parseColor("#613b9e");

    /**
     * assistantOnOff mirrors "assistantOnOff" and automaticBackap mirrors "automaticBackap", both
     * defaulting to true. Their switch handlers flip the field, repaint the button and commit the
     * new value together.
     */
    boolean assistantOnOff;
    boolean automaticBackap;
    /**
     * Switch buttons whose background showUI sets to swon or swoff from the matching boolean
     * field. SecretQuestion_entered works differently: it shows a checkmark when a non-blank
     * secret question is stored, and no background otherwise.
     */
    Button buttonswonoff,
            buttonswonoffpass,
            buttonswonoffassistant,
            buttonswonoffquotes,
            button_parameter_1,
            button_parameter_2,
            button_parameter_3,
            SecretQuestion_entered;

    Button buttonswonoffAutomaticBackap;
    /**
     * sel_assistant_view shows the chosen pet image, them_view previews the current theme
     * background, and menu_view shows the chosen main menu style; showUI sets all three from Pet,
     * Them and mainMenuMode.
     */
    ImageView sel_assistant_view,them_view ,menu_view;
    /**
     * Root view of the screen; set_Them replaces its background for each theme.
     */
    LinearLayout root_layout;
    /**
     * Banner ad view. onCreate loads a request into it, and onResume resumes it when it exists.
     */
    private AdView mAdView;
    /**
     * 0 keeps the system language. 1 to 39 select a language in set_language. The number equals
     * the child index of the checked radio button in the language dialog, so the radio order, this
     * mapping and the preset checks in select_lang must stay in step. The explicit 0 only restates
     * the Java default for an int field.
     */
    int selected_lang = 0;
    int AfterLogged = 0;
    /**
     * Tells which pane of the password dialog is active: 0 for the typed text password, 1 for the
     * four-digit wheels. swonoffpass resets it to 0 on every call, and it is committed to
     * "digitalPass" together with a newly set password.
     */
    int digitalPass = 0;

    /**
     * True while any of the eight password wheels is being dragged. The shared change listener
     * skips its reads while it is set, and the scroll-finished listener then reads all eight
     * wheels at once.
     */
    boolean passWheelScrolled = false;

    /**
     * Kept in a field rather than a local because the two ignore-days dialogs, opened from this
     * dialog's checkboxes, reach back into it after OK to rewrite the checkbox captions with the
     * new limits.
     */
    Dialog pref_dialog_cicle;
    /**
     * List1 keeps the Dropbox folder entries from the last listing, so the picker's click handler
     * can map a chosen name back to its Metadata. myList holds the .csv names shown in that
     * picker, in the same order as its items.
     */
    List<Metadata> List1;
    /**
     * Bodies of the collapsible sections. onCreate sets each height to 0 so they start closed, and
     * the Title click handlers expand or collapse them with the static expand and collapse
     * animations.
     */
    LinearLayout LLCicleTitle,LLScreenTitle,LLTitleLang,LLSecurityTitle,LLTitleAdditPar,LLTitleData, LLPetTitle;


    /**
     * Cicle is the cycle length in days, limited by the wheel to 15..100; Period and Luteal are day
     * counts too. CicleTEMP, PeriodTEMP and LutealTEMP hold the pending, not yet confirmed day
     * count from the wheel, copied to Cicle, Period and Luteal only on OK.
     * Them is the theme number (тема оформления), starting at 0 as a Java int field. Every theme
     * picker button keeps it in step with the "them" preference: 1 to 11 for the numbered buttons,
     * 99 for petButton99. themeClick reads it to choose the apply button's background and the
     * initial check mark; in the other dialogs values 1 to 10 pick the button backgrounds, and any
     * other value leaves the layout's default background.
     */
    int Cicle, CicleTEMP,Period,PeriodTEMP,Luteal, LutealTEMP,Them,first_day_week;
    /**
     * Mirrors "show_quotes" (default false). Switching it on also opens the quote language picker.
     */
    boolean quotesOnOff;

    /**
     * Chosen pet, 1 to 4 from the picker. showUI shows the hare, puppy or kot image for 1 to 3 and
     * clears the image for 4.
     */
    int Pet;

    /**
     * Main menu style, 1 or 2, set in menuClick. showUI shows the button_menu or cycle_menu
     * preview for it.
     */
    int mainMenuMode;
    /**
     * Small codes for units and date format. weight_unit 1 shows kilogram and other values pound;
     * length_unit 1 shows inch and others centimetre; degrees_unit 1 shows fahrenheit and others
     * celsius. date_format 2, 3 and 4 pick the dd_mm_yyyy, mm_dd_yyyy and yyyy_mm_dd labels, and
     * any other value the system label.
     */
    int weight_unit;
    int length_unit;
    int degrees_unit;
    int date_format;

    /**
     * Captions and value labels of the screen. set_Them colours the captions and section titles
     * with color, and the value labels (name, cycle, period, luteal, first day, units, date
     * format) with color1.
     */
    TextView PregnancyTextView,
            textViewCicle,
            textViewPeriod,
            textViewLuteal,
            textViewName,
            textViewWeightUnit,
            textViewlengthUnit,
            textViewDegreesUnit,
            textViewDateFormat,
            textViewDateFormatText,

            textViewCicleTitle,
            textViewScreenTitle,
            textViewlangTitle,
            textViewSecurityTitle,
            textViewDataTitle,
            textViewAnimText,
            textViewPetTitle,

            textViewSets,
            textViewAcaunt,
            textViewGetPro,
            textViewCickleText,
            textViewPerText,
            textViewLutealText,
            textViewAssistantText,
            textViewQuotesText,
            textViewSelAssistantText,
            textViewThemeText,
            textViewMenuText,
            textViewBackgroundPhotoText,
            textViewPrefInterfaceText,
            textViewInputSysmsText,
            textViewInputMoodText,
            textViewautomaticBackkapText,
            textViewWeekBegenText,
            textViewWeightText,
            textViewLengthText,
            textViewDegreeText,

            textView_more_apps,
            textViewtranslate1Text,
            textViewmove_to_new_device,
            textViewRateUsText,
            textViewFeedbackText,
            textViewShareFriendsText,
            textViewPassText,
            textViewSecretQuestion,
            textViewImporttText,
            textViewExportText,
            textViewFirstDayWeek,
            textViewVersion;

    /**
     * Each parameter_N_onoff mirrors "parameter_N_onoff" (default false). Its switch handler
     * writes it together with the matching "interface15", "interface16" or "interface17" key,
     * holding the same value.
     */
    boolean parameter_1_onoff, parameter_2_onoff, parameter_3_onoff;

    /**
     * Display names of the three additional parameters. They are read from
     * "textViewParameter_NString" with the parameter_N string resources as defaults and changed by
     * the rename dialogs; showUI copies them into the TextViews declared next.
     */
    String textViewParameter_1String,textViewParameter_2String,textViewParameter_3String;
    TextView textViewParameter_1Text,textViewParameter_2Text,textViewParameter_3Text,
    textView_additional_parameters_Title,textViewLang;

    /**
     * Mirrors "swonoff" (default true), the dialog animation switch. Some dialogs read this field
     * and others read the preference; swonoff() updates both at once so they agree.
     */
    boolean swonoff;
    /**
     * Mirrors "passOnOff" (default false); showUI draws buttonswonoffpass from it.
     */
    boolean passOnOff;

    String answer;
    private ViewGroup m_contentView = null;
    /**
     * Static handle to the running instance. It is set at the start of onCreate and passed to the
     * import and export dialog helpers.
     */
    private static page_pref page_prefInstanse;

    /**
     * Per-wheel flags for the cycle, period, luteal and ignore-days pickers. A Scrolled flag is
     * true between scroll start and scroll finish, and the change listeners skip their update
     * while it is set, so the pending value is taken once when the wheel settles.
     */
    private boolean CicleChanged = false, CicleScrolled = false;
    private boolean PeriodChanged = false, PeriodScrolled = false;
    private boolean LutealChanged = false, LutealScrolled = false;
    private boolean DayChanged=false, DayScrolled = false;

    /**
     * Pending day count of whichever ignore-days dialog is open. Both dialogs share it, and each
     * sets it from its stored limit when it opens.
     */
    int DayTEMP;
    /**
     * Mirrors "name" (default empty) and is shown by showUI.
     */
    String Name;
    ArrayList<String> myList;

    /**
     * Open flags of the collapsible sections, each paired with one LL* body and one arrow
     * TextView. The Title handlers flip the flag after starting the animation, and the flag alone
     * decides the direction of the next click.
     */
    boolean CicleTitleOpen = false, TitlePetOpen = false,
            TitleScreenOpen = false, TitleLangOpen = false,
            TitleSecurityOpen = false, TitleAdditParOpen = false,
            TitleDataOpen = false;

    /**
     * Request code that onActivityResult answers to; results with any other code are ignored.
     */
    public static final int PICKFILE_RESULT_CODE = 5;
    public static final String BACKUP_DIR = "/WomanDiary";

    /**
     * Which pane of the cycle, period or luteal dialog is active: 0 for manual, showing the manually
     * entered day count, and 1 for average, showing the averaging window. For period and luteal the
     * value is written along with the day count on OK.
     */
    int manually_on_average_cycle = 0,
            manually_on_average_period = 0,
            manually_on_average_luteal = 0;
    /**
     * The two booleans mirror the cycle dialog's checkboxes (both default true). The day limits
     * next to them default to 10 and 60, and are picked from 5..15 by cycles_less_day_dialog and
     * from 50..100 by cycles_more_day_dialog.
     */
    boolean ignore_cycles_less_than = true, ignore_cycles_more_than = true;
    int ignore_cycles_less_than_days = 10, ignore_cycles_more_than_days = 60;
    /**
     * This and average_period_time and average_luteal_time below are the index of the averaging
     * range radio: 0 to 3 select the last 1, 3 or 6 months, or all time (the 1, 3, 6 and all months
     * radio buttons). Other values leave the label unchanged.
     */
    int average_cycle_time = 0;
    int	average_period_time = 0;
    int average_luteal_time = 0;

    /**
     * E-mail of the linked Dropbox account, filled asynchronously by loadData. It stays empty
     * until that call succeeds.
     */
    public String DropboxEmail="";
    /**
     * File chosen for upload. ExportDropBox sets it before the permission check, and performAction
     * reads it for UPLOAD, so it has to be set before UPLOAD can run.
     */
    Uri fileToUpload = null; // drop-box

    /**
     * Each file action carries the storage permission it needs. Each constant's ordinal is also its
     * permission request code. Reordering or inserting constants changes which code maps to which
     * action, so requests already in flight would resolve to the wrong action.
     */
    private enum FileAction {
        /**
         * Ordinal 0, so request code 0. The download task produces a local File, which is why this
         * action asks for write access.
         */
        DOWNLOAD("android.permission.WRITE_EXTERNAL_STORAGE"),
        /**
         * Ordinal 1, so request code 1. It asks for read access to the exported backup file before
         * uploading it.
         */
        UPLOAD("android.permission.READ_EXTERNAL_STORAGE");

        /**
         * Cached copy of values(), because each values() call builds a new array; fromCode indexes
         * into this copy.
         */
        private static final FileAction[] values = values();

        /**
         * Permissions that all have to be granted before the action runs; each constant here lists
         * one.
         */
        private final String[] permissions;

        FileAction(String... permissions) {
            this.permissions = permissions;
        }

        /**
         * Used as the request code in requestPermissionsForAction, so that
         * onRequestPermissionsResult can turn it back into the same action with fromCode.
         */
        public int getCode() {
            return ordinal();
        }

        public String[] getPermissions() {
            return permissions;
        }

        /**
         * Inverse of getCode: 0 gives DOWNLOAD and 1 gives UPLOAD. Any other code, such as one
         * from a permission request not made through FileAction, throws IllegalArgumentException.
         */
        public static FileAction fromCode(int code) {
            if (code < 0 || code >= values.length) {
                throw new IllegalArgumentException("Invalid FileAction code: " + code);
            }
            return values[code];
        }
    }

    /**
     * Dropbox file chosen in the picker of loadFilesListFromDropbox. performAction downloads it
     * for DOWNLOAD, and logs an error instead when it is still null.
     */
    private FileMetadata mSelectedFile;
    /**
     * The order of steps matters here. mSettings has to be assigned first because every later read
     * uses it, and set_language has to run before setContentView so the layout is inflated with
     * the chosen locale's strings. After the views are found, the saved settings are loaded into
     * fields. showUI is not called here; onResume, which follows onCreate, calls it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        page_prefInstanse = this;
        mSettings = PreferenceManager.getDefaultSharedPreferences(this);
        // selected_lang is read before set_language because set_language picks the locale from it.
        selected_lang = mSettings.getInt("selected_lang", 0);
        mainMenuMode = mSettings.getInt("mainMenuMode", 1);
        set_language();
        setContentView(R.layout.page_pref);
        // The initialization callback is empty, and the banner request below is built and loaded
        // right away without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Set AdView.
        mAdView = (AdView) findViewById(R.id.ad_view);
        // Request for Ads
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Load ads into Banner Ads
        mAdView.loadAd(adRequest);
        buttonswonoff= findViewById(R.id.buttonswonoff);
        buttonswonoffpass= findViewById(R.id.buttonswonoffpass);
        buttonswonoffassistant= findViewById(R.id.buttonswonoffassistant);
        buttonswonoffquotes= findViewById(R.id.buttonswonoffquotes);

        root_layout=findViewById(R.id.root_layout);
        buttonswonoffAutomaticBackap = (Button) findViewById(R.id.buttonswonoffAutomaticBackap);

        // Loads the stored settings with their defaults. A fresh install, for example, gets a
        // 28-day cycle, a 4-day period, a 14-day luteal phase, and first_day_week 1, which showUI
        // shows as Monday.
        swonoff = mSettings.getBoolean("swonoff", true);
        first_day_week = mSettings.getInt("first_day_week", 1);
        Cicle = mSettings.getInt("cicle", 28);
        Period=mSettings.getInt("period", 4);
        Luteal= mSettings.getInt("luteal", 14);
        digitalPass= mSettings.getInt("digitalPass", 0);
        Name= mSettings.getString("name", "");

        Pet = mSettings.getInt("pet", 1);

        weight_unit = mSettings.getInt("weight_unit",1);
        length_unit = mSettings.getInt("length_unit",1);
        degrees_unit = mSettings.getInt("degrees_unit",1);
        date_format = mSettings.getInt("date_format",1);
        passOnOff=mSettings.getBoolean("passOnOff", false);
        assistantOnOff=mSettings.getBoolean("assistantOnOff", true);
        quotesOnOff=mSettings.getBoolean("show_quotes", false);
        LLCicleTitle = (LinearLayout) findViewById(R.id.LLCicleTitle);
        LLScreenTitle = (LinearLayout) findViewById(R.id.LLScreenTitle);
        LLTitleLang = (LinearLayout) findViewById(R.id.LLTitleLang);
        LLSecurityTitle = (LinearLayout) findViewById(R.id.LLSecurityTitle);
        LLTitleAdditPar = (LinearLayout) findViewById(R.id.LLTitleAdditPar);
        LLTitleData = (LinearLayout) findViewById(R.id.LLTitleData);
        LLPetTitle = (LinearLayout) findViewById(R.id.LLPetTitle);

        // Averaging settings of the cycle, period and luteal dialogs. The defaults are manual
        // mode, the 1-month window, and both ignore checks on with limits of 10 and 60 days.
        manually_on_average_cycle =  mSettings.getInt("manually_on_average_cycle", 0);
        manually_on_average_period =  mSettings.getInt("manually_on_average_period", 0);
        manually_on_average_luteal =  mSettings.getInt("manually_on_average_luteal", 0);
        ignore_cycles_less_than =  mSettings.getBoolean("ignore_cycles_less_than", true);
        ignore_cycles_more_than =  mSettings.getBoolean("ignore_cycles_more_than", true);
        ignore_cycles_less_than_days = mSettings.getInt("ignore_cycles_less_than_days", 10);
        ignore_cycles_more_than_days = mSettings.getInt("ignore_cycles_more_than_days", 60);
        average_cycle_time = mSettings.getInt("average_cycle_time", 0);
        average_period_time = mSettings.getInt("average_period_time", 0);
        average_luteal_time = mSettings.getInt("average_luteal_time", 0);

        automaticBackap= mSettings.getBoolean("automaticBackap", true);

        textViewFirstDayWeek=(TextView)findViewById(R.id.textViewFirstDayWeek);
        textViewCicle=(TextView)findViewById(R.id.textViewCicle);
        textViewPeriod=(TextView)findViewById(R.id.textViewPeriod);
        textViewLuteal=(TextView)findViewById(R.id.textViewLuteal);
        textViewName=(TextView)findViewById(R.id.textViewName);
        textViewWeightUnit=(TextView)findViewById(R.id.textViewWeightUnit);
        textViewlengthUnit=(TextView)findViewById(R.id.textViewlengthUnit);
        textViewDegreesUnit=(TextView)findViewById(R.id.textViewDegreesUnit);
        textViewVersion=(TextView)findViewById(R.id.textViewVersion);
        textView_more_apps=(TextView)findViewById(R.id.textView_more_apps);
        textViewDateFormatText=(TextView)findViewById(R.id.textViewDateFormatText);
        textViewDateFormat=(TextView)findViewById(R.id.textViewDateFormat);
        sel_assistant_view = (ImageView) findViewById(R.id.sel_assistant_view);
        them_view = (ImageView) findViewById(R.id.them_view);

        menu_view = (ImageView) findViewById(R.id.menu_view);


        // The height is set on the existing LayoutParams objects. The first layout pass happens
        // after onCreate, so it picks up the 0 and every section body starts closed; expand later
        // measures the real height.
        LinearLayout.LayoutParams param0 =
                (LinearLayout.LayoutParams) LLCicleTitle.getLayoutParams();
        param0.height = 0;
        param0 = (LinearLayout.LayoutParams) LLScreenTitle.getLayoutParams();
        param0.height = 0;
        param0 = (LinearLayout.LayoutParams) LLTitleLang.getLayoutParams();
        param0.height = 0;
        param0 = (LinearLayout.LayoutParams) LLSecurityTitle.getLayoutParams();
        param0.height = 0;
        param0 = (LinearLayout.LayoutParams) LLTitleAdditPar.getLayoutParams();
        param0.height = 0;
        param0 = (LinearLayout.LayoutParams) LLTitleData.getLayoutParams();
        param0.height = 0;
        param0 = (LinearLayout.LayoutParams) LLPetTitle.getLayoutParams();
        param0.height = 0;

        textViewGetPro = (TextView) findViewById(R.id.textViewGetPro);
        textViewSets = (TextView) findViewById(R.id.textViewSets);
        textViewAcaunt = (TextView) findViewById(R.id.textViewAcaunt);
        textViewCickleText = (TextView) findViewById(R.id.textViewCickleText);
        textViewPerText= (TextView) findViewById(R.id.textViewPerText);
        textViewLutealText = (TextView) findViewById(R.id.textViewLutealText);
        textViewAssistantText = (TextView) findViewById(R.id.textViewAssistantText);
        textViewQuotesText = (TextView) findViewById(R.id.textViewQuotesText);
        textViewSelAssistantText = (TextView) findViewById(R.id.textViewSelAssistantText);
        textViewThemeText = (TextView) findViewById(R.id.textViewThemeText);
        textViewMenuText  = (TextView) findViewById(R.id.textViewMenuText);
        textViewBackgroundPhotoText = (TextView) findViewById(R.id.textViewBackgroundPhotoText);
        textViewPrefInterfaceText = (TextView) findViewById(R.id.textViewPrefInterfaceText);
        textViewInputSysmsText = (TextView) findViewById(R.id.textViewInputSysmsText);
        textViewInputMoodText = (TextView) findViewById(R.id.textViewInputMoodText);
        textViewAnimText = (TextView) findViewById(R.id.textViewAnimText);
        textViewWeekBegenText = (TextView) findViewById(R.id.textViewWeekBegenText);
        textViewWeightText = (TextView) findViewById(R.id.textViewWeightText);
        textViewLengthText = (TextView) findViewById(R.id.textViewLengthText);
        textViewDegreeText = (TextView) findViewById(R.id.textViewDegreeText);
        textViewtranslate1Text = (TextView) findViewById(R.id.textViewtranslate1Text);
        textViewPassText = (TextView) findViewById(R.id.textViewPassText);
        textViewSecretQuestion = (TextView) findViewById(R.id.textViewSecretQuestion);
        textViewImporttText = (TextView) findViewById(R.id.textViewImporttText);
        textViewExportText = (TextView) findViewById(R.id.textViewExportText);
        textViewmove_to_new_device = (TextView) findViewById(R.id.textViewmove_to_new_device);
        textViewShareFriendsText = (TextView) findViewById(R.id.textViewShareFriendsText);
        textViewFeedbackText = (TextView) findViewById(R.id.textViewFeedbackText);
        textViewRateUsText = (TextView) findViewById(R.id.textViewRateUsText);
        textViewautomaticBackkapText = (TextView) findViewById(R.id.textViewautomaticBackkapText);
        PregnancyTextView=findViewById(R.id.PregnancyTextView);

        textViewCicleTitle = (TextView) findViewById(R.id.textViewCicleTitle);
        textViewScreenTitle = (TextView) findViewById(R.id.textViewScreenTitle);
        textViewlangTitle = (TextView) findViewById(R.id.textViewlangTitle);
        textViewSecurityTitle = (TextView) findViewById(R.id.textViewSecurityTitle);
        textViewDataTitle = (TextView) findViewById(R.id.textViewDataTitle);
        textViewPetTitle = (TextView) findViewById(R.id.textViewPetTitle);

        textViewParameter_1Text = (TextView) findViewById(R.id.textViewParameter_1Text);
        textViewParameter_2Text = (TextView) findViewById(R.id.textViewParameter_2Text);
        textViewParameter_3Text = (TextView) findViewById(R.id.textViewParameter_3Text);
        textView_additional_parameters_Title = (TextView) findViewById(R.id.textView_additional_parameters_Title);
        button_parameter_1 = (Button) findViewById(R.id.button_parameter_1);
        button_parameter_2 = (Button) findViewById(R.id.button_parameter_2);
        button_parameter_3 = (Button) findViewById(R.id.button_parameter_3);
        SecretQuestion_entered = (Button) findViewById(R.id.SecretQuestion_entered);

        // The parameter names fall back to the localized parameter_N strings. They are read after
        // set_language, so the fallbacks come in the chosen language.
        textViewParameter_1String = mSettings.getString("textViewParameter_1String", getString(R.string.parameter_1));
        textViewParameter_2String = mSettings.getString("textViewParameter_2String", getString(R.string.parameter_2));
        textViewParameter_3String = mSettings.getString("textViewParameter_3String", getString(R.string.parameter_3));

        textViewLang = (TextView) findViewById(R.id.textViewLang);

        parameter_1_onoff = mSettings.getBoolean("parameter_1_onoff", false);
        parameter_2_onoff = mSettings.getBoolean("parameter_2_onoff", false);
        parameter_3_onoff = mSettings.getBoolean("parameter_3_onoff", false);

        // Reads this package's versionName for the version label.
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = pInfo.versionName;

        textViewVersion.setText(getString(R.string.version)+": "+version);
        // Runs last because it needs textViewLang, found above, and selected_lang, read at the
        // top.
        set_lang_text();
    }

    /**
     * Runs after onCreate and on every return to the screen, so a theme chosen on another screen
     * is picked up. Them is reread from "them" (default 1) before set_Them. set_Them runs before
     * showUI because for 99 it replaces Them with a random 1..11, which showUI then uses for the
     * theme preview.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if( mAdView != null ) {
            mAdView.resume();
        }
        Them = mSettings.getInt("them",1);

        set_Them();
        showUI();
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    /**
     * Fetches the linked Dropbox account in the background and stores its e-mail in DropboxEmail.
     * On failure the error is only logged, and DropboxEmail keeps its previous value. uploadFile
     * calls this again after a successful upload.
     */
    @Override
    protected void loadData()
    {
        new GetCurrentAccountTask(DropboxClientFactory.getClient(), new GetCurrentAccountTask.Callback()
        {
            @Override
            public void onComplete(FullAccount result)
            {
                DropboxEmail = result.getEmail();
            }

            @Override
            public void onError(Exception e)
            {
                Log.e(this.getClass().getName(), "Failed to get account details.", e);
            }
        }).execute();
    }

    int wheelPass1,wheelPass2,wheelPass3,wheelPass4,wheelPass5,wheelPass6,wheelPass7,wheelPass8;

    /**
     * Lists the Dropbox folder "/womandiary" behind a non-cancelable spinner, then offers its .csv
     * files in a picker. Choosing one stores its FileMetadata in mSelectedFile and starts DOWNLOAD
     * through the permission check. The download then hands the file to import_bd. On a listing
     * error the spinner closes and a generic toast is shown.
     */
    public void loadFilesListFromDropbox() {

        final ProgressDialog dialog = new ProgressDialog(page_pref.this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(false);
        dialog.setMessage("Loading");
        dialog.show();

        new ListFolderTask(DropboxClientFactory.getClient(), new ListFolderTask.Callback() {
            @Override
            public void onDataLoaded(ListFolderResult result) {
                dialog.dismiss();

                // myList is created before the try. If reading the entries throws, the error
                // message is toasted and the picker still opens, with no items.
                myList = new ArrayList<>();
                try {
                    List1 = result.getEntries();
                    // Only names ending in ".csv" are offered. For example, entries "a.csv",
                    // "notes.txt" and "b.csv" give the items "a.csv" and "b.csv" at positions 0
                    // and 1.
                    for (int i=0; i < List1.size(); ++i)
                        if(List1.get(i).getName().endsWith(".csv"))
                        {
                            myList.add(List1.get(i).getName());
                        }
                } catch (Exception error) {
                    Toast.makeText(page_pref.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                }
                final CharSequence[] charSequenceItems = myList.toArray(new CharSequence[myList.size()]);


                final AlertDialog.Builder build = new AlertDialog.Builder(page_pref.this);

                build.setTitle(getString(R.string.select_import_file));

                build.setItems(charSequenceItems, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        // The item position indexes myList, not List1, so the chosen name is
                        // looked up again in List1. The loop does not stop at the first match, and
                        // only entries that are FileMetadata start a download.
                        for (int i=0; i < List1.size(); ++i)
                        {
                            if(List1.get(i).getName().equals(myList.get(item)))
                            {
                                Metadata metadata = List1.get(i);
                                if (metadata instanceof FileMetadata) {
                                    mSelectedFile = (FileMetadata) metadata;
                                    performWithPermissions(FileAction.DOWNLOAD);
                                }
                            }
                        }
                    }
                });

                AlertDialog alert = build.create();
                alert.show();
            }

            @Override
            public void onError(Exception e) {
                dialog.dismiss();

                Log.e("TAG", "Failed to list folder.", e);
                Toast.makeText(page_pref.this,
                        "An error has occurred",
                        Toast.LENGTH_SHORT)
                        .show();
            }
        }).execute("/womandiary");
    }

    /**
     * Uploads the file behind fileUri into the Dropbox folder "/WomanDiary" behind a
     * non-cancelable spinner. On success it toasts the name, size and client-modified time, then
     * refreshes the account with loadData. On failure it logs the exception and shows a generic
     * toast.
     */
    void uploadFile(String fileUri)
    {

        final ProgressDialog dialog = new ProgressDialog(page_pref.this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(false);
        dialog.setMessage("Uploading");
        dialog.show();

        new UploadFileTask(page_pref.this, DropboxClientFactory.getClient(), new UploadFileTask.Callback() {
            @Override
            public void onUploadComplete(FileMetadata result) {
                dialog.dismiss();

                // Produces, for example, "backup.csv size 2048 modified " followed by the
                // client-modified time in the default locale's date-time format.
                String message = result.getName() + " size " + result.getSize() + " modified " +
                        DateFormat.getDateTimeInstance().format(result.getClientModified());
                Toast.makeText(page_pref.this, message, Toast.LENGTH_SHORT).show();

                loadData();
            }

            @Override
            public void onError(Exception e) {
                dialog.dismiss();

                Log.e("TAG", "Failed to upload file.", e);
                Toast.makeText(page_pref.this,
                        "An error has occurred",
                        Toast.LENGTH_SHORT)
                        .show();
            }
        }).execute(fileUri, "/WomanDiary");
    }
    /**
     * Runs an action once its permissions are in place. UPLOAD relies on fileToUpload, set by
     * ExportDropBox, and passes its string form, a file URI, to uploadFile. DOWNLOAD downloads
     * mSelectedFile, or only logs when no file was chosen.
     */
    private void performAction(FileAction action) {
        switch (action) {
            case UPLOAD:
               uploadFile(fileToUpload.toString());
                break;
            case DOWNLOAD:
                if (mSelectedFile != null) {
                    downloadFile(mSelectedFile);
                } else {
                    Log.e("TAG", "No file selected to download.");
                }
                break;
            default:
                Log.e("TAG", "Can't perform unhandled file action: " + action);
        }
    }

	    /**
	     * Completes a request started by requestPermissionsForAction. The request code is turned
	     * back into a FileAction, and the grant results are scanned up to the first denial. The
	     * action runs only if nothing was denied; otherwise a long toast names the missing read or
	     * write access. A request code outside 0..1 makes fromCode throw.
	     */
	    @Override
	    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	        boolean granted = true;

	        FileAction action = FileAction.fromCode(requestCode);
	        int i = 0;
	        // An empty grantResults array leaves granted true, so the action is attempted in that
	        // case.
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
	     * Entry point for Dropbox file actions. If all permissions are already held, the action
	     * runs at once. If the system says a rationale should be shown, a dialog explains the
	     * need: its OK requests the permissions and its Cancel drops the action. Otherwise the
	     * request goes out directly, and the answer arrives in onRequestPermissionsResult.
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
	     * Returns false at the first denied permission and true otherwise, which includes an
	     * action with no permissions.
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

	    /**
	     * Returns true as soon as any permission of the action wants a rationale shown.
	     */
	    private boolean shouldDisplayRationaleForAction(FileAction action) {
	        for (String permission: action.getPermissions()) {
	            boolean should = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
	            if (should) {
	                return true;
	            }
	        }
	        return false;
	    }

	    /**
	     * Passes the ordinal-based code, so the result can be mapped back to the same action.
	     */
	    private void requestPermissionsForAction(FileAction action) {
	        ActivityCompat.requestPermissions(this, action.getPermissions(), action.getCode());
	    }

	    /**
	     * Downloads the chosen Dropbox file behind a non-cancelable spinner and imports it with
	     * import_bd when the task returns a file. A null result closes the spinner with no
	     * message. Errors are logged and shown as a generic toast.
	     */
	    private void downloadFile(FileMetadata file) {
	    	final ProgressDialog dialog = new ProgressDialog(this);
	        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	        dialog.setCancelable(false);
	        dialog.setMessage("Downloading");
	        dialog.show();
	    	
	    	new DownloadFileTask(page_pref.this, DropboxClientFactory.getClient(), new DownloadFileTask.Callback() {
	            @Override
	            public void onDownloadComplete(File result) {
	                dialog.dismiss();
	                
	                if (result != null) {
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
	     * Paints the screen for the theme in Them: the root background and the two text colours,
	     * which it then applies to the captions, section titles and value labels. For a Them
	     * outside 1..11 (after the 99 case below), the background is left as it is and the
	     * previous colours are reused.
	     */
	    public void set_Them(){

			 // 99 means a random theme
			 if (Them ==99){
				 // nextInt(11) returns 0..10, so the result is 1..11; a draw of 6, for example,
				 // gives theme 7. Them is overwritten with the drawn number while "them" keeps 99,
				 // so the draw lasts until onResume rereads the preference and draws again.
				 Random rnd = new Random();
				  int result = rnd.nextInt(11)+1;
				 Them = result;
			 }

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
	     * Rewrites value labels and switches from the fields; most dialog handlers call it after
	     * storing a change. The secret question and answer work differently: they are reread from
	     * mSettings here, which also refreshes the secret_Question and answer fields from storage.
	     */
	    public void showUI(){
	    	
	    	// first_day_week 1 shows Monday, and any other value (the dialog stores 0) shows
	    	// Sunday.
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
			 
			 // The cycle, period and luteal labels are written only for a positive day count. In
			 // manual mode a label reads the manually string, a colon, a line break, then for
			 // example "28 " and days1. In average mode it names the averaging window instead, and
			 // a window index outside 0..3 leaves the old text.
			 if(Cicle > 0){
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
			 
			 if(weight_unit == 1){
				 textViewWeightUnit.setText(getString(R.string.kilogram));
			 }else{
				 textViewWeightUnit.setText(getString(R.string.pound));
			 }
			 
			 if(length_unit == 1){
				 textViewlengthUnit.setText(getString(R.string.inch));
			 }else{
				 textViewlengthUnit.setText(getString(R.string.centimetre));
			 }
			 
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
			 
			 // Pet 4 clears the image; a value outside 1..4 leaves whatever image was there
			 // before.
			 if(Pet == 1){
				 sel_assistant_view.setImageResource(R.drawable.hare);
			 }else if(Pet == 2){
				 sel_assistant_view.setImageResource(R.drawable.puppy);
			 }else if(Pet == 3){
				 sel_assistant_view.setImageResource(R.drawable.kot);
			 }else if(Pet == 4){
				 sel_assistant_view.setImageResource(0);
			 }
			 
			 if(date_format == 2){
				 textViewDateFormat.setText(getString(R.string.dd_mm_yyyy));
			 }else if(date_format == 3){
				 textViewDateFormat.setText(getString(R.string.mm_dd_yyyy));
			 }else if(date_format == 4){
				 textViewDateFormat.setText(getString(R.string.yyyy_mm_dd));
			 }else{
				 textViewDateFormat.setText(getString(R.string.system));
			 }
			 
   		     // Reread from storage rather than taken from the fields, so the check mark reflects
   		     // what is saved. A question made only of spaces counts as not set.
   		     secret_Question = mSettings.getString("PrefSecret_Question", "");
   		     answer = mSettings.getString("PrefAnswer", "");
   		     
			 if(secret_Question.trim().equals("")){
				 SecretQuestion_entered.setBackgroundResource(0);
			 }else{
				 SecretQuestion_entered.setBackgroundResource(R.drawable.checkmark); 
			 }
			 
			 // The preview follows Them after set_Them has run, so for a stored 99 it shows the
			 // randomly drawn theme. Values outside 1..11 keep the previous preview.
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

			 // mainMenuMode values other than 1 and 2 leave the preview unchanged.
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

	/**
	 * Applies selected_lang as the process default locale and to the base context's resources. 0
	 * does nothing, which keeps the system language. 4 and 5 use the simplified and traditional
	 * Chinese Locale constants, and any other value outside 1..39 falls back to "en". New strings
	 * appear only in views inflated afterwards, which is why onCreate calls this before
	 * setContentView and select_lang restarts the app after calling it.
	 */
	public void set_language() {
		// Задаем локаль на основании настроек в приложении
		if (selected_lang != 0) {
			String lang;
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
			// Example: selected_lang 13 gives "fr" and new Locale("fr"). selected_lang 4 gives
			// Locale.SIMPLIFIED_CHINESE, and the "zh-rCN" string picked above goes unused.
			Locale locale = null;
			if (selected_lang == 4) {
				locale = Locale.SIMPLIFIED_CHINESE;
			} else if (selected_lang == 5) {
				locale = Locale.TRADITIONAL_CHINESE;
			} else {
				locale = new Locale(lang);
			}
			Locale.setDefault(locale);
			// A fresh Configuration carrying only the locale is passed to updateConfiguration
			// together with the current display metrics.
			Configuration config = new Configuration();
			config.locale = locale;
			getBaseContext().getResources().updateConfiguration(config,
					getBaseContext().getResources().getDisplayMetrics());
		}
	}

	// Нажатие на кнопку заголовка "Период цикла"
	public void TitleCicleClick(View v) {
		// Toggles the cycle section. When it is open, the arrow turns down and the body collapses;
		// otherwise the arrow turns up and the body expands. The flag is flipped after the
		// animation starts, and the next click reads it to choose the direction.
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
		// Same toggle for the pet section, driven by TitlePetOpen and LLPetTitle.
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
		// Same toggle for the screen section, driven by TitleScreenOpen and LLScreenTitle.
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
		// Same toggle for the language section, driven by TitleLangOpen and LLTitleLang.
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
		// Same toggle for the security section, driven by TitleSecurityOpen and LLSecurityTitle.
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
		// Opens the secret question dialog, prefilled from secret_Question and answer. OK saves
		// only when both fields are non-blank after trimming. The trimmed texts go to
		// "PrefSecret_Question" and "PrefAnswer" with commit, then to the fields, and showUI
		// redraws the check mark. v is never read, so swonoffpass calls this with null right after
		// a password is set.
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.pref_dialog_secret_question);
		// Блок для назначения случайной анимации для окна
		if (mSettings.getBoolean("swonoff", true)) {
			// When "swonoff" is true, one of six window animations is picked at random: nextInt(6)
			// gives 0..5, and 3, for example, selects dialog_animation4. With the switch off, no
			// animation style is assigned. The other dialogs below repeat this pick.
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
		// ColorDrawable(0) is fully transparent, so the window behind the dialog layout shows
		// nothing of its own.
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
				// Looked up again from the dialog; these are the same EditTexts captured above.
				EditText EditTextSecret_Question = (EditText) dialog
						.findViewById(R.id.EditTextSecret_Question);
				EditText EditTextAnswer = (EditText) dialog
						.findViewById(R.id.EditTextAnswer);

				// A blank question or a blank answer shows the enter_the_data toast and keeps the
				// dialog open.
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
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putString("PrefSecret_Question",
							EditTextSecret_Question.getText().toString().trim());
					editor.putString("PrefAnswer", EditTextAnswer.getText()
							.toString().trim());
					// commit writes synchronously, so the values are stored before showUI rereads
					// them a few steps later.
					editor.commit();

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
			// With a password switched on, Cancel is shrunk to zero size, which leaves OK with
			// both fields filled as the button that closes the dialog. swonoffpass relies on this
			// after saving a new password.
			buttonCancel.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
		}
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
		// Shows the language list with the current choice checked. On OK it saves the index of the
		// checked radio button as the new selected_lang and restarts the app, so every screen is
		// rebuilt in the new language. Any exception while building the dialog is logged, and no
		// dialog appears.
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

			// selected_lang n checks radio(n+1): 0, the system language, checks radio1, and 13
			// checks radio14. A value outside 0..39 checks nothing.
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
					// The dialog is dismissed first; the radio group can still be read afterwards.
					dialog.dismiss();
					// Проверяем какой язык выбран в диалоговом окне
					int selectedId = radioButtonGroup.getCheckedRadioButtonId();
					View radioButton = radioButtonGroup
							.findViewById(selectedId);
					// indexOfChild gives the position among the group's children, so it equals the
					// language number only while the radio buttons are the group's direct children
					// in list order. Example: tapping the fourteenth button gives 13, which
					// set_language maps to "fr".
					int selectedIndex = radioButtonGroup
							.indexOfChild(radioButton);

					selected_lang = selectedIndex;

					SharedPreferences.Editor editor = mSettings.edit();
					editor.putInt("selected_lang", selected_lang);
					// commit rather than apply, so the choice is on disk before restartApplication
					// ends the process.
					editor.commit();

					// The label and locale are updated before the restart. If restartApplication
					// fails, it only shows a toast, and the label already names the new choice.
					set_lang_text();
					set_language();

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
	 * Schedules this activity's launching intent for one second from now through AlarmManager,
	 * then exits the process with System.exit(2). The alarm relaunches the activity in a new
	 * process, where onCreate reads the saved settings again, so anything meant to survive has to
	 * be committed beforehand. If scheduling throws, the error is logged, a toast asks for a
	 * manual restart, and the process keeps running.
	 */
	public void restartApplication() {
		try {
			// FLAG_CANCEL_CURRENT replaces a pending intent left from an earlier restart.
			// FLAG_IMMUTABLE supplies the mutability flag that recent Android releases demand for
			// PendingIntents.
			PendingIntent mPendingIntent = PendingIntent.getActivity(
					getBaseContext(), 0, new Intent(getIntent()),
					PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			AlarmManager mgr = (AlarmManager) getSystemService(ALARM_SERVICE);
			// RTC uses wall-clock time and does not wake the device; the alarm fires at the first
			// moment the device is awake at or after the set time.
			mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000,
					mPendingIntent);
			System.exit(2);
		} catch (Exception e) {
			Log.e("Error", "Cannot launch", e);
			Toast.makeText(this, "RESTART APPLICATION", Toast.LENGTH_LONG)
					.show();
		}
	}

    /**
     * Opens the translation feedback dialog. Send dismisses it, reads and trims the wrong text and
     * the suggested text, and builds an e-mail with the translate1 subject. The body is hi,
     * incorrect_translation, the first text, your_variant and the second text, joined by spaces.
     * The chooser lets the user pick a mail app, and a missing one gives a short toast.
     */
    public void Translate(View v) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.pref_dialog_translate);

        if (mSettings.getBoolean("swonoff", true) == true) {
            Random i = new Random();
            int n = i.nextInt(6);
            if (n == 0) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
            } else if (n == 1) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
            } else if (n == 2) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
            } else if (n == 3) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
            } else if (n == 4) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
            } else if (n == 5) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
            }
        }

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Button yesBtn = (Button) dialog.findViewById(R.id.button1);
        yesBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // The EditTexts are read after dismiss; dismissing does not discard their
                // contents.
                EditText editText1 = (EditText) dialog.findViewById(R.id.editText1);
                EditText editText2 = (EditText) dialog.findViewById(R.id.editText2);


                // The message/rfc822 type offers the intent to apps that declare that type, which
                // are normally mail apps.
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("message/rfc822");
                intent.putExtra(android.content.Intent.EXTRA_EMAIL,
                        new String[]{"translations@mail.example"});
                intent.putExtra(android.content.Intent.EXTRA_TEXT,
                        getString(R.string.hi)
                                + " "
                                + getString(R.string.incorrect_translation)
                                + " "
                                + editText1.getText().toString().trim()
                                + " " + getString(R.string.your_variant)
                                + " "
                                + editText2.getText().toString().trim());

                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.translate1));
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(page_pref.this,
                            "There are no email clients installed.",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        Button nobtn = (Button) dialog.findViewById(R.id.button2);
        nobtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (Them == 1) {
            yesBtn.setBackgroundResource(R.drawable.start_butt_bg);
            nobtn.setBackgroundResource(R.drawable.start_butt_bg);
        } else if (Them == 2) {
            yesBtn.setBackgroundResource(R.drawable.start_butt_bg_blue1);
            nobtn.setBackgroundResource(R.drawable.start_butt_bg_blue1);
        } else if (Them == 3) {
            yesBtn.setBackgroundResource(R.drawable.start_butt_bg_green);
            nobtn.setBackgroundResource(R.drawable.start_butt_bg_green);
        } else if (Them == 4) {
            yesBtn.setBackgroundResource(R.drawable.background_gray);
            nobtn.setBackgroundResource(R.drawable.background_gray);
        } else if (Them == 5) {
            yesBtn.setBackgroundResource(R.drawable.background_green);
            nobtn.setBackgroundResource(R.drawable.background_green);
        } else if (Them == 6) {
            yesBtn.setBackgroundResource(R.drawable.background_green1);
            nobtn.setBackgroundResource(R.drawable.background_green1);
        } else if (Them == 7) {
            yesBtn.setBackgroundResource(R.drawable.background_pink);
            nobtn.setBackgroundResource(R.drawable.background_pink);
        } else if (Them == 8) {
            yesBtn.setBackgroundResource(R.drawable.background_purple);
            nobtn.setBackgroundResource(R.drawable.background_purple);
        } else if (Them == 9) {
            yesBtn.setBackgroundResource(R.drawable.background_rad);
            nobtn.setBackgroundResource(R.drawable.background_rad);
        } else if (Them == 10) {
            yesBtn.setBackgroundResource(R.drawable.background_yellow);
            nobtn.setBackgroundResource(R.drawable.background_yellow);
        }
        dialog.show();
    }

    /**
     * Shows the chosen language as the lang string, " : " and langN, where N is selected_lang + 1:
     * 0 gives lang1 and 39 gives lang40. A value outside 0..39 leaves the label unchanged. The
     * lang strings have to follow the same order as the radio list in select_lang.
     */
    public void set_lang_text()
    {
        if (selected_lang == 0) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang1));
        } else if (selected_lang == 1) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang2));
        } else if (selected_lang == 2) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang3));
        } else if (selected_lang == 3) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang4));
        } else if (selected_lang == 4) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang5));
        } else if (selected_lang == 5) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang6));
        } else if (selected_lang == 6) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang7));
        } else if (selected_lang == 7) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang8));
        } else if (selected_lang == 8) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang9));
        } else if (selected_lang == 9) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang10));
        } else if (selected_lang == 10) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang11));
        } else if (selected_lang == 11) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang12));
        } else if (selected_lang == 12) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang13));
        } else if (selected_lang == 13) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang14));
        } else if (selected_lang == 14) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang15));
        } else if (selected_lang == 15) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang16));
        } else if (selected_lang == 16) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang17));
        } else if (selected_lang == 17) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang18));
        } else if (selected_lang == 18) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang19));
        } else if (selected_lang == 19) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang20));
        } else if (selected_lang == 20) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang21));
        } else if (selected_lang == 21) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang22));
        } else if (selected_lang == 22) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang23));
        } else if (selected_lang == 23) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang24));
        } else if (selected_lang == 24) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang25));
        } else if (selected_lang == 25) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang26));
        } else if (selected_lang == 26) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang27));
        } else if (selected_lang == 27) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang28));
        } else if (selected_lang == 28) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang29));
        } else if (selected_lang == 29) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang30));
        } else if (selected_lang == 30) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang31));
        } else if (selected_lang == 31) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang32));
        } else if (selected_lang == 32) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang33));
        } else if (selected_lang == 33) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang34));
        } else if (selected_lang == 34) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang35));
        } else if (selected_lang == 35) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang36));
        } else if (selected_lang == 36) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang37));
        } else if (selected_lang == 37) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang38));
        } else if (selected_lang == 38) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang39));
        } else if (selected_lang == 39) {
            textViewLang.setText(getString(R.string.lang) + " : " + getString(R.string.lang40));
        }
    }

    /**
     * Flips the dialog animation switch: the button is repainted, the field flipped and the new
     * value committed to "swonoff". Dialogs that read the field and dialogs that read the
     * preference agree because both change here together.
     */
    public void swonoff(View v) {
        if (swonoff == true) {
            buttonswonoff.setBackgroundResource(R.drawable.swoff);
            swonoff = false;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("swonoff", false);
            editor.commit();
        } else {
            buttonswonoff.setBackgroundResource(R.drawable.swon);
            swonoff = true;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("swonoff", true);
            editor.commit();
        }
    }

    /**
     * Two-option dialog for the first day of the week. OK stores the checked child index, 0 or 1,
     * as first_day_week, which showUI shows as Sunday for 0 and Monday for 1, then refreshes the
     * screen. Exceptions while building the dialog are logged.
     */
    public void FirstDayWeek(View v) {

        try {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.pref_dialog_week);


            if (mSettings.getBoolean("swonoff", true) == true) {
                Random i = new Random();
                int n = i.nextInt(6);
                if (n == 0) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
                } else if (n == 1) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
                } else if (n == 2) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
                } else if (n == 3) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
                } else if (n == 4) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
                } else if (n == 5) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
                }
            }

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            Button yesBtn =(Button) dialog.findViewById(R.id.button1);
            Button nobtn = (Button) dialog.findViewById(R.id.button2);

            if (Them == 1) {
                yesBtn.setBackgroundResource(R.drawable.start_butt_bg);
                nobtn.setBackgroundResource(R.drawable.start_butt_bg);
            } else if (Them == 2) {
                yesBtn.setBackgroundResource(R.drawable.start_butt_bg_blue1);
                nobtn.setBackgroundResource(R.drawable.start_butt_bg_blue1);
            } else if (Them == 3) {
                yesBtn.setBackgroundResource(R.drawable.start_butt_bg_green);
                nobtn.setBackgroundResource(R.drawable.start_butt_bg_green);
            } else if (Them == 4) {
                yesBtn.setBackgroundResource(R.drawable.background_gray);
                nobtn.setBackgroundResource(R.drawable.background_gray);
            } else if (Them == 5) {
                yesBtn.setBackgroundResource(R.drawable.background_green);
                nobtn.setBackgroundResource(R.drawable.background_green);
            } else if (Them == 6) {
                yesBtn.setBackgroundResource(R.drawable.background_green1);
                nobtn.setBackgroundResource(R.drawable.background_green1);
            } else if (Them == 7) {
                yesBtn.setBackgroundResource(R.drawable.background_pink);
                nobtn.setBackgroundResource(R.drawable.background_pink);
            } else if (Them == 8) {
                yesBtn.setBackgroundResource(R.drawable.background_purple);
                nobtn.setBackgroundResource(R.drawable.background_purple);
            } else if (Them == 9) {
                yesBtn.setBackgroundResource(R.drawable.background_rad);
                nobtn.setBackgroundResource(R.drawable.background_rad);
            } else if (Them == 10) {
                yesBtn.setBackgroundResource(R.drawable.background_yellow);
                nobtn.setBackgroundResource(R.drawable.background_yellow);
            }

            final RadioGroup radioButtonGroup = (RadioGroup) dialog.findViewById(R.id.radioButtonGroup);
            // A stored 0 checks the first button, and any other value the second. A fresh install
            // has 1, so the second (Monday) button starts checked.
            if (first_day_week == 0) radioButtonGroup.check(R.id.radio1);
            else radioButtonGroup.check(R.id.radio2);

            yesBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    int radioButtonID = radioButtonGroup.getCheckedRadioButtonId();
                    View radioButton = radioButtonGroup.findViewById(radioButtonID);
                    // An index other than 0 or 1 leaves first_day_week as it was, though the
                    // dialog still closes and the screen refreshes.
                    int idx = radioButtonGroup.indexOfChild(radioButton);

                    if (idx == 0) {
                        first_day_week = 0;
                        SharedPreferences.Editor editor = mSettings.edit();
                        editor.putInt("first_day_week", 0);
                        editor.commit();
                    } else if (idx == 1) {
                        first_day_week = 1;
                        SharedPreferences.Editor editor = mSettings.edit();
                        editor.putInt("first_day_week", 1);
                        editor.commit();
                    }
                    dialog.dismiss();
                    showUI();
                }
            });

            nobtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();


                }
            });
            dialog.show();

        } catch (Exception e) {
            Log.e("Error", "Cannot launch", e);
        }

    }

    /**
     * Same two-option pattern for the weight unit. The first button stores 0, shown as pound; the
     * second stores 1, shown as kilogram. Exceptions while building the dialog are logged.
     */
    public void weightUnitClick(View v) {

        try {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.pref_dialog_weight_unit);


            if (mSettings.getBoolean("swonoff", true) == true) {
                Random i = new Random();
                int n = i.nextInt(6);
                if (n == 0) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
                } else if (n == 1) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
                } else if (n == 2) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
                } else if (n == 3) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
                } else if (n == 4) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
                } else if (n == 5) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
                }
            }

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            Button yesBtn = (Button) dialog.findViewById(R.id.button1);
            Button nobtn = (Button) dialog.findViewById(R.id.button2);

            if (Them == 1) {
                yesBtn.setBackgroundResource(R.drawable.start_butt_bg);
                nobtn.setBackgroundResource(R.drawable.start_butt_bg);
            } else if (Them == 2) {
                yesBtn.setBackgroundResource(R.drawable.start_butt_bg_blue1);
                nobtn.setBackgroundResource(R.drawable.start_butt_bg_blue1);
            } else if (Them == 3) {
                yesBtn.setBackgroundResource(R.drawable.start_butt_bg_green);
                nobtn.setBackgroundResource(R.drawable.start_butt_bg_green);
            } else if (Them == 4) {
                yesBtn.setBackgroundResource(R.drawable.background_gray);
                nobtn.setBackgroundResource(R.drawable.background_gray);
            } else if (Them == 5) {
                yesBtn.setBackgroundResource(R.drawable.background_green);
                nobtn.setBackgroundResource(R.drawable.background_green);
            } else if (Them == 6) {
                yesBtn.setBackgroundResource(R.drawable.background_green1);
                nobtn.setBackgroundResource(R.drawable.background_green1);
            } else if (Them == 7) {
                yesBtn.setBackgroundResource(R.drawable.background_pink);
                nobtn.setBackgroundResource(R.drawable.background_pink);
            } else if (Them == 8) {
                yesBtn.setBackgroundResource(R.drawable.background_purple);
                nobtn.setBackgroundResource(R.drawable.background_purple);
            } else if (Them == 9) {
                yesBtn.setBackgroundResource(R.drawable.background_rad);
                nobtn.setBackgroundResource(R.drawable.background_rad);
            } else if (Them == 10) {
                yesBtn.setBackgroundResource(R.drawable.background_yellow);
                nobtn.setBackgroundResource(R.drawable.background_yellow);
            }

            final RadioGroup radioButtonGroup = (RadioGroup) dialog.findViewById(R.id.radioButtonGroup);
            // The preset tests for 0 while onCreate's default is 1, so a fresh install starts with
            // the second (kilogram) button checked.
            if (weight_unit == 0) radioButtonGroup.check(R.id.radio1);
            else radioButtonGroup.check(R.id.radio2);

            yesBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    int radioButtonID = radioButtonGroup.getCheckedRadioButtonId();
                    View radioButton = radioButtonGroup.findViewById(radioButtonID);
                    int idx = radioButtonGroup.indexOfChild(radioButton);

                    if (idx == 0) {
                        weight_unit = 0;
                        SharedPreferences.Editor editor = mSettings.edit();
                        editor.putInt("weight_unit", 0);
                        editor.commit();
                    } else if (idx == 1) {
                        weight_unit = 1;
                        SharedPreferences.Editor editor = mSettings.edit();
                        editor.putInt("weight_unit", 1);
                        editor.commit();
                    }
                    dialog.dismiss();
                    showUI();
                }
            });

            nobtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();


                }
            });
            dialog.show();

        } catch (Exception e) {
            Log.e("Error", "Cannot launch", e);
        }


    }

    /**
     * Same two-option pattern for the length unit. The first button stores 0, shown as centimetre;
     * the second stores 1, shown as inch.
     */
    public void lengthUnitClick(View v){
    	try{
    		final Dialog dialog = new Dialog(this);
    		dialog.setContentView(R.layout.pref_dialog_length_unit);
    		if (mSettings.getBoolean("swonoff", true)) {
    			Random r = new Random();
    			int RANDOM1 = r.nextInt(6);
    			if (RANDOM1==0){
    				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
    			}
    			else if (RANDOM1==1){
    				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
    			}
    			else if (RANDOM1==2){
    				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
    			}
    			else if (RANDOM1==3){
    				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
    			}
    			else if (RANDOM1==4){
    				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
    			}
    			else if (RANDOM1==5){
    				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
    			}
    		}
    		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    		
    		Button start = (Button) dialog.findViewById(R.id.button1);
    		Button no_start = (Button) dialog.findViewById(R.id.button2);
    		
    		if (Them==1){
				start.setBackgroundResource(R.drawable.start_butt_bg);
				no_start.setBackgroundResource(R.drawable.start_butt_bg);
				
			}
			else if (Them==2){
				start.setBackgroundResource(R.drawable.start_butt_bg_blue1);
				no_start.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			}
			else if (Them==3){
				start.setBackgroundResource(R.drawable.start_butt_bg_green);
				no_start.setBackgroundResource(R.drawable.start_butt_bg_green);
			}
			else if (Them==4){
				start.setBackgroundResource(R.drawable.background_gray);
				no_start.setBackgroundResource(R.drawable.background_gray);
			}
			else if (Them==5){
				start.setBackgroundResource(R.drawable.background_green);
				no_start.setBackgroundResource(R.drawable.background_green);
			}
			else if (Them==6){
				start.setBackgroundResource(R.drawable.background_green1);
				no_start.setBackgroundResource(R.drawable.background_green1);
			}
			else if (Them==7){
				start.setBackgroundResource(R.drawable.background_pink);
				no_start.setBackgroundResource(R.drawable.background_pink);
			}
			else if (Them==8){
				start.setBackgroundResource(R.drawable.background_purple);
				no_start.setBackgroundResource(R.drawable.background_purple);
			}
			else if (Them==9){
				start.setBackgroundResource(R.drawable.background_rad);
				no_start.setBackgroundResource(R.drawable.background_rad);
			}
			else if (Them==10){
				start.setBackgroundResource(R.drawable.background_yellow);
				no_start.setBackgroundResource(R.drawable.background_yellow);
			}
    		
    		final RadioGroup radioButtonGroup = (RadioGroup) dialog.findViewById(R.id.radioButtonGroup);
    		
    		// A fresh install has length_unit 1, so the second button, shown as inch, starts
    		// checked.
    		if (length_unit==0) radioButtonGroup.check( R.id.radio1 ); else radioButtonGroup.check( R.id.radio2 );
    		
    		start.setOnClickListener(new View.OnClickListener() {
    			public void onClick(View v) {
    				int selectedId = radioButtonGroup.getCheckedRadioButtonId();
    				View radioByIdButton = radioButtonGroup.findViewById(selectedId);
    				int idx = radioButtonGroup.indexOfChild(radioByIdButton);
    				if (idx==0) {
    					length_unit = 0;    					
				    	SharedPreferences.Editor editor = mSettings.edit();
				    	editor.putInt("length_unit",0);		    	
				    	editor.commit(); 					
    				}
    				else if (idx==1) {
    					length_unit = 1;
    					SharedPreferences.Editor editor = mSettings.edit();
				    	editor.putInt("length_unit",1);		  
				    	editor.commit();
    				}    					    
    				dialog.dismiss();
    				showUI();
    			}
    		});
    		
    		no_start.setOnClickListener(new View.OnClickListener() {
    			public void onClick(View v) {
    			dialog.dismiss();
    			}
    		});
			dialog.show();
		}
		catch (Exception e) { Log.e("Error", "Cannot launch", e); }
    }

    /**
     * Same two-option pattern for temperature. The first button stores 0, shown as celsius; the
     * second stores 1, shown as fahrenheit.
     */
    public void degreesUnitClick(View v){
    	try{
    		final Dialog dialog = new Dialog(this);
    		dialog.setContentView(R.layout.pref_dialog_degrees_unit);
    		if (mSettings.getBoolean("swonoff", true)) {
    			Random r = new Random();
    			int RANDOM1 = r.nextInt(6);
    			if (RANDOM1==0){
    				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
    			}
    			else if (RANDOM1==1){
    				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
    			}
    			else if (RANDOM1==2){
    				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
    			}
    			else if (RANDOM1==3){
    				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
    			}
    			else if (RANDOM1==4){
    				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
    			}
    			else if (RANDOM1==5){
    				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
    			}
    		}
    		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    		
    		Button start = (Button) dialog.findViewById(R.id.button1);
    		Button no_start = (Button) dialog.findViewById(R.id.button2);
    		
    		if (Them==1){
				start.setBackgroundResource(R.drawable.start_butt_bg);
				no_start.setBackgroundResource(R.drawable.start_butt_bg);
				
			}
			else if (Them==2){
				start.setBackgroundResource(R.drawable.start_butt_bg_blue1);
				no_start.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			}
			else if (Them==3){
				start.setBackgroundResource(R.drawable.start_butt_bg_green);
				no_start.setBackgroundResource(R.drawable.start_butt_bg_green);
			}
			else if (Them==4){
				start.setBackgroundResource(R.drawable.background_gray);
				no_start.setBackgroundResource(R.drawable.background_gray);
			}
			else if (Them==5){
				start.setBackgroundResource(R.drawable.background_green);
				no_start.setBackgroundResource(R.drawable.background_green);
			}
			else if (Them==6){
				start.setBackgroundResource(R.drawable.background_green1);
				no_start.setBackgroundResource(R.drawable.background_green1);
			}
			else if (Them==7){
				start.setBackgroundResource(R.drawable.background_pink);
				no_start.setBackgroundResource(R.drawable.background_pink);
			}
			else if (Them==8){
				start.setBackgroundResource(R.drawable.background_purple);
				no_start.setBackgroundResource(R.drawable.background_purple);
			}
			else if (Them==9){
				start.setBackgroundResource(R.drawable.background_rad);
				no_start.setBackgroundResource(R.drawable.background_rad);
			}
			else if (Them==10){
				start.setBackgroundResource(R.drawable.background_yellow);
				no_start.setBackgroundResource(R.drawable.background_yellow);
			}
    		
    		final RadioGroup radioButtonGroup = (RadioGroup) dialog.findViewById(R.id.radioButtonGroup);
    		
    		// A fresh install has degrees_unit 1, so the second (fahrenheit) button starts
    		// checked.
    		if (degrees_unit==0) radioButtonGroup.check( R.id.radio1 ); else radioButtonGroup.check( R.id.radio2 );
    		
    		start.setOnClickListener(new View.OnClickListener() {
    			public void onClick(View v) {
    				int selectedId = radioButtonGroup.getCheckedRadioButtonId();
    				View radioByIdButton = radioButtonGroup.findViewById(selectedId);
    				int idx = radioButtonGroup.indexOfChild(radioByIdButton);
    				if (idx==0) {
    					degrees_unit = 0;    					
				    	SharedPreferences.Editor editor = mSettings.edit();
				    	editor.putInt("degrees_unit",0);		    	
				    	editor.commit(); 					
    				}
    				else if (idx==1) {
    					degrees_unit = 1;
    					SharedPreferences.Editor editor = mSettings.edit();
				    	editor.putInt("degrees_unit",1);		  
				    	editor.commit();
    				}     
    				dialog.dismiss();
    				showUI();
    			}
    		});
    		
    		no_start.setOnClickListener(new View.OnClickListener() {
    			public void onClick(View v) {
    			dialog.dismiss();
    			}
    		});
			dialog.show();
		}
		catch (Exception e) { Log.e("Error", "Cannot launch", e); }
    }

    private void addChangingListener(final WheelView wheel, final String label) {
	        wheel.addChangingListener(new OnWheelChangedListener() {
	            public void onChanged(WheelView wheel, int oldValue, int newValue) {
	            }
	        });
	 }

    /**
     * Opens the cycle-length dialog, a ViewFlipper whose first pane is the manual one and whose
     * second is the average one. Wheel moves only change CicleTEMP, and the pane buttons only
     * change manually_on_average_cycle. OK copies CicleTEMP to Cicle and commits the length, the
     * averaging window and the mode together, while Cancel closes without storing them. The two
     * ignore checkboxes work differently: they are stored the moment they are clicked.
     */
    public void Cicle(View v){
		pref_dialog_cicle = new Dialog(this);
		pref_dialog_cicle.setContentView(R.layout.pref_dialog_cicle);
		// Reads the swonoff field rather than the preference; swonoff() keeps both equal.
		if (swonoff) {
			Random r = new Random();
			int RANDOM1 = r.nextInt(6);
			if (RANDOM1==0){
				pref_dialog_cicle.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
			}
			else if (RANDOM1==1){
				pref_dialog_cicle.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
			}
			else if (RANDOM1==2){
				pref_dialog_cicle.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
			}
			else if (RANDOM1==3){
				pref_dialog_cicle.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
			}
			else if (RANDOM1==4){
				pref_dialog_cicle.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
			}
			else if (RANDOM1==5){
				pref_dialog_cicle.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
			}
		}
		pref_dialog_cicle.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		
		Button back_butt = (Button) pref_dialog_cicle.findViewById(R.id.button1);
		Button cancel_butt = (Button) pref_dialog_cicle.findViewById(R.id.button2);
		Button manually_butt = (Button) pref_dialog_cicle.findViewById(R.id.manuallyButt);
		Button on_average_butt = (Button) pref_dialog_cicle.findViewById(R.id.on_averageButt);
		
		final CheckBox checkBox_cycles_less = (CheckBox) pref_dialog_cicle.findViewById(R.id.checkBox_cycles_less);
		final CheckBox checkBox_cycles_more = (CheckBox) pref_dialog_cicle.findViewById(R.id.checkBox_cycles_more);
		
		final RadioGroup radioCycle = (RadioGroup) pref_dialog_cicle.findViewById(R.id.radioCycle);
		
		checkBox_cycles_less.setChecked(ignore_cycles_less_than);
		checkBox_cycles_more.setChecked(ignore_cycles_more_than);
		
		// The captions include the current limits, for example the ignore_cycles_less_than string,
		// " 10 " and days for the default lower limit.
		checkBox_cycles_less.setText(getString(R.string.ignore_cycles_less_than) +" "+ignore_cycles_less_than_days+" "+getString(R.string.days));
		checkBox_cycles_more.setText(getString(R.string.ignore_cycles_more_than) +" "+ignore_cycles_more_than_days+" "+getString(R.string.days));
		
		// average_cycle_time 0 to 3 checks the 1-month, 3-month, 6-month or all-time radio;
		// another value checks none.
		if(average_cycle_time == 0){
			radioCycle.check( R.id.radio1month );
		}else if(average_cycle_time == 1){
			radioCycle.check( R.id.radio3month );
		}else if(average_cycle_time == 2){
			radioCycle.check( R.id.radio6month );
		}else if(average_cycle_time == 3){
			radioCycle.check( R.id.radioallmonth );
		}
		
		// This dialog uses the start_butt_bg_* drawables for every theme from 1 to 10, while the
		// secret question, language, translate, week and unit dialogs use plain background
		// drawables for themes 4 to 10.
		if (Them==1){
			back_butt.setBackgroundResource(R.drawable.start_butt_bg);
			cancel_butt.setBackgroundResource(R.drawable.start_butt_bg);
			
		}
		else if (Them==2){
			back_butt.setBackgroundResource(R.drawable.start_butt_bg_blue);
			cancel_butt.setBackgroundResource(R.drawable.start_butt_bg_blue);
		}
		else if (Them==3){
			back_butt.setBackgroundResource(R.drawable.start_butt_bg_blue1);
			cancel_butt.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		}
		else if (Them==4){
			back_butt.setBackgroundResource(R.drawable.start_butt_bg_gray);
			cancel_butt.setBackgroundResource(R.drawable.start_butt_bg_gray);
		}
		else if (Them==5){
			back_butt.setBackgroundResource(R.drawable.start_butt_bg_green);
			cancel_butt.setBackgroundResource(R.drawable.start_butt_bg_green);
		}
		else if (Them==6){
			back_butt.setBackgroundResource(R.drawable.start_butt_bg_green1);
			cancel_butt.setBackgroundResource(R.drawable.start_butt_bg_green1);
		}
		else if (Them==7){
			back_butt.setBackgroundResource(R.drawable.start_butt_bg_pink);
			cancel_butt.setBackgroundResource(R.drawable.start_butt_bg_pink);
		}
		else if (Them==8){
			back_butt.setBackgroundResource(R.drawable.start_butt_bg_purple);
			cancel_butt.setBackgroundResource(R.drawable.start_butt_bg_purple);
		}
		else if (Them==9){
			back_butt.setBackgroundResource(R.drawable.start_butt_bg_rad);
			cancel_butt.setBackgroundResource(R.drawable.start_butt_bg_rad);
		}
		else if (Them==10){
			back_butt.setBackgroundResource(R.drawable.start_butt_bg_yellow);
			cancel_butt.setBackgroundResource(R.drawable.start_butt_bg_yellow);
		}
		
        // the wheel lists 15..100 days, so item index = days - 15
        final WheelView WVdaysCicle = (WheelView) pref_dialog_cicle.findViewById(R.id.days);
	 	WVdaysCicle.setViewAdapter(new NumericWheelAdapter(this, 15, 100));
	 	// With the default 28 days the wheel starts at item 13. CicleTEMP starts equal to Cicle,
	 	// so OK without touching the wheel keeps the stored length.
	 	WVdaysCicle.setCurrentItem(Cicle - 15);
	 	
	 	CicleTEMP = Cicle;
         
        addChangingListener(WVdaysCicle, "WVdaysCicle");
        WVdaysCicle.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                
                // Changes that arrive while a drag is in progress are ignored; other changes
                // update CicleTEMP at once. Item 13, for example, gives 28 days.
                if (!CicleScrolled) {
                    CicleChanged = true;
                    CicleTEMP = WVdaysCicle.getCurrentItem() + 15;
                    CicleChanged = false;
                }
            }
        });
 
        WVdaysCicle.addClickingListener(new OnWheelClickedListener() {
            public void onItemClicked(WheelView wheel, int itemIndex) {
                // A tap scrolls the wheel to the tapped item with animation, and the listeners
                // here then record the new value.
                wheel.setCurrentItem(itemIndex, true);
            }
        });
 
        WVdaysCicle.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
                CicleScrolled = true;
            }
            // When a drag settles, the final item is converted to days once: item 0 is 15 days and
            // item 85 is 100.
            public void onScrollingFinished(WheelView wheel) {
                CicleScrolled = false;
                CicleChanged = true;
                CicleTEMP = WVdaysCicle.getCurrentItem() + 15;
                CicleChanged = false;
            }
        });
        
        // The checkbox is stored immediately, whatever OK or Cancel does later. Checking it also
        // opens the picker for the lower limit, while unchecking only saves false.
        checkBox_cycles_less.setOnClickListener(new View.OnClickListener() {				
			public void onClick(View v) {
				if(checkBox_cycles_less.isChecked()){
					ignore_cycles_less_than = true;
					SharedPreferences.Editor editor = mSettings.edit();
	    			editor.putBoolean("ignore_cycles_less_than", ignore_cycles_less_than);   			
	    			editor.commit();
					cycles_less_day_dialog();
				}else{
					ignore_cycles_less_than = false;
					SharedPreferences.Editor editor = mSettings.edit();
	    			editor.putBoolean("ignore_cycles_less_than", ignore_cycles_less_than);   			
	    			editor.commit();                                         
				}	
			}
		});
        
        // Same immediate storing for the upper-limit checkbox; checking it opens
        // cycles_more_day_dialog.
        checkBox_cycles_more.setOnClickListener(new View.OnClickListener() {				
			public void onClick(View v) {
				if(checkBox_cycles_more.isChecked()){
					ignore_cycles_more_than = true;
					SharedPreferences.Editor editor = mSettings.edit();
	    			editor.putBoolean("ignore_cycles_more_than", ignore_cycles_more_than);   			
	    			editor.commit();
					cycles_more_day_dialog();  
				}else{
					ignore_cycles_more_than = false;
					SharedPreferences.Editor editor = mSettings.edit();
	    			editor.putBoolean("ignore_cycles_more_than", ignore_cycles_more_than);   			
	    			editor.commit();                                         
				}
			}
		});
        
        // Switches to the manual pane only while the average pane is showing. The slide animations
        // follow swonoff, and with it off the flipper changes pane without animation. The mode is
        // stored on OK.
        manually_butt.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
			if (manually_on_average_cycle==1){
				ViewFlipper viewFlipper = (ViewFlipper) pref_dialog_cicle.findViewById(R.id.viewFlipperCycle);
				if (swonoff) {
					viewFlipper.setInAnimation(AnimationUtils.loadAnimation(v.getContext(),R.anim.view_transition_in_right));
					viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(v.getContext(),R.anim.view_transition_out_right));
				} else {
					viewFlipper.setInAnimation(null);
					viewFlipper.setOutAnimation(null);
				}
				viewFlipper.showPrevious();
				manually_on_average_cycle=0;
			}	
			}				
		});
        
        // Switches to the average pane only while the manual pane is showing, sliding in the
        // opposite direction.
        on_average_butt.setOnClickListener(new View.OnClickListener() {				
			public void onClick(View v) {
			if (manually_on_average_cycle==0){
				ViewFlipper viewFlipper = (ViewFlipper) pref_dialog_cicle.findViewById(R.id.viewFlipperCycle);
				if (swonoff) {
					viewFlipper.setInAnimation(AnimationUtils.loadAnimation(v.getContext(),R.anim.view_transition_in_left));
					viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(v.getContext(),R.anim.view_transition_out_left));
				} else {
					viewFlipper.setInAnimation(null);
					viewFlipper.setOutAnimation(null);
				}
				viewFlipper.showNext();
				manually_on_average_cycle=1;
			}
			}
		});
                                             
      // Reads the checked radio's child index as average_cycle_time, so the radios have to stay in
      // 1-month, 3-month, 6-month, all-time order. Example: the third radio gives 2, which showUI
      // shows as last_6_month when the mode is 1.
      back_butt.setOnClickListener(new View.OnClickListener() {				
			public void onClick(View v) {
    			int checkedId = radioCycle.getCheckedRadioButtonId();
    			View radioButton = radioCycle.findViewById(checkedId);
    			int idx = radioCycle.indexOfChild(radioButton);
    			
    			average_cycle_time = idx;
    			                      
    			pref_dialog_cicle.dismiss();
    			// Cicle is copied from CicleTEMP in either mode, so the last manual length stays
    			// stored beside the average settings.
    			Cicle = CicleTEMP;
    			SharedPreferences.Editor editor = mSettings.edit();
    			editor.putInt("average_cycle_time", average_cycle_time);
    			editor.putInt("cicle", Cicle);   			
    			editor.putInt("manually_on_average_cycle", manually_on_average_cycle);   			
    			editor.commit();
    			showUI();
            }				
		});
        
        // Cancel stores nothing; showUI redraws from the fields.
        cancel_butt.setOnClickListener(new View.OnClickListener() {				
			public void onClick(View v) {
				pref_dialog_cicle.dismiss();
				showUI();
            }
		});
      // The dialog opens on the pane of the saved mode: for mode 1 the flipper advances once
      // before the dialog is shown.
      if (manually_on_average_cycle==1){
    	  ViewFlipper viewFlipper = (ViewFlipper) pref_dialog_cicle.findViewById(R.id.viewFlipperCycle);
			viewFlipper.showNext();
    	  }
		pref_dialog_cicle.show();
}

	/**
	 * Picks the upper limit for ignored cycles on a 50..100 wheel, starting at the stored
	 * ignore_cycles_more_than_days (default 60, item 10). DayTEMP holds the pending value. OK
	 * stores it, refreshes the screen and rewrites the caption of the upper-limit checkbox in the
	 * still-open cycle dialog. Close leaves the limit unchanged, while the checkbox that opened
	 * this dialog has already been stored as checked.
	 */
	public void cycles_more_day_dialog(){
		final Dialog dialog = new Dialog(this);
	    dialog.setContentView(R.layout.pref_dialog_select_day);
	 // анимация диалогов и тостов (true - включить, false - вЫключить)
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
	    final Button button = (Button) dialog.findViewById(R.id.button1); // Ok
        final Button butt2 = (Button) dialog.findViewById(R.id.button2); // Close
   	 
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
	    
	          
	    // Item index is days minus 50; 72 days, for example, is item 22.
	    final WheelView WVdaysPeriod = (WheelView)dialog.findViewById(R.id.days);
	    WVdaysPeriod.setViewAdapter(new NumericWheelAdapter(this, 50, 100));
        WVdaysPeriod.setCurrentItem(ignore_cycles_more_than_days-50);
        DayTEMP = ignore_cycles_more_than_days;
        addChangingListener(WVdaysPeriod, "WVdaysPeriod");
	    // Запоминаем выбранное число дней
	    WVdaysPeriod.addChangingListener(new OnWheelChangedListener() {
		    	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		    			// Same drag guard as the cycle wheel, using DayScrolled.
		    			if (DayScrolled == false) {
		    			DayChanged = true;
		    			DayTEMP = WVdaysPeriod.getCurrentItem()+50;
		    			DayChanged = false;
		    			}
		    		}
		    	});
	    // Прокрутка к нажатому значению
	    WVdaysPeriod.addClickingListener(new OnWheelClickedListener() {
	            public void onItemClicked(WheelView wheel, int itemIndex) {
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

	                            DayTEMP = WVdaysPeriod.getCurrentItem()+50;
	                            DayChanged = false;
	                    }
	    });
	                    
	    button.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {
	    		dialog.dismiss();
	    		ignore_cycles_more_than_days = DayTEMP;
	    		SharedPreferences.Editor editor = mSettings.edit();
        		editor.putInt("ignore_cycles_more_than_days", ignore_cycles_more_than_days);
        		editor.commit(); showUI();
	    	    
        		// pref_dialog_cicle is the cycle dialog whose checkbox opened this one, so it is
        		// set here.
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
	 * Lower-limit counterpart: a 5..15 wheel, item index days minus 5, and the default 10 at item
	 * 5. OK stores ignore_cycles_less_than_days and updates the lower-limit checkbox caption in
	 * the cycle dialog; Close changes nothing.
	 */
	public void cycles_less_day_dialog(){
		final Dialog dialog = new Dialog(this);
	    dialog.setContentView(R.layout.pref_dialog_select_day);
	 // анимация диалогов и тостов (true - включить, false - вЫключить)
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
	    final Button button = (Button) dialog.findViewById(R.id.button1); // Ok
        final Button butt2 = (Button) dialog.findViewById(R.id.button2); // Close
   	 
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
        WVdaysPeriod.setCurrentItem(ignore_cycles_less_than_days-5);
        DayTEMP = ignore_cycles_less_than_days;
        addChangingListener(WVdaysPeriod, "WVdaysPeriod");
	    // Запоминаем выбранное число дней
	    WVdaysPeriod.addChangingListener(new OnWheelChangedListener() {
		    	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		    			if (DayScrolled == false) {
		    			DayChanged = true;
		    			DayTEMP = WVdaysPeriod.getCurrentItem()+5;
		    			DayChanged = false;
		    			}
		    		}
		    	});
	    // Прокрутка к нажатому значению
	    WVdaysPeriod.addClickingListener(new OnWheelClickedListener() {
	            public void onItemClicked(WheelView wheel, int itemIndex) {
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
        		editor.commit(); showUI();
	    	    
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
    	
    	// Edits the name shown on the screen. OK stores the field's text as it is, untrimmed and
    	// also when empty, commits it to "name", refreshes the screen and closes. Close discards
    	// the edit. Exceptions while building the dialog are logged.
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
		    name.setText( Name);
		    
		    final Button button = (Button) dialog.findViewById(R.id.button1); // Ok
	        final Button butt2 = (Button) dialog.findViewById(R.id.button2); // Close
	   	 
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
		    		// Appending "" turns the Editable into a String.
		    		Name = name.getText()+"";
		    		// Сохраняем имя в настройках
		    		SharedPreferences.Editor editor = mSettings.edit();
		    		editor.putString("name", Name);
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

    /**
     * Period-length dialog built like the cycle one: a 2..20 day wheel feeding PeriodTEMP, a
     * flipper between the manual and average panes, and the averaging-window radios. OK dismisses,
     * then stores period, average_period_time and manually_on_average_period in one commit. Cancel
     * only closes and redraws. It has no ignore checkboxes.
     */
    public void Period(View v) {
    	 
    	final Dialog dialog1 = new Dialog(this);
    	dialog1.setContentView(R.layout.pref_dialog_period);
  		
        if (swonoff) {
        	Random randomGenerator = new Random();
        	int LaunchAT = randomGenerator.nextInt(6);
        	
        	if (LaunchAT == 0) {
      	     dialog1.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
        	}
        	else if (LaunchAT == 1) {
      	     dialog1.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
        	}
        	else if (LaunchAT == 2) {
            dialog1.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
        	}
           	else if (LaunchAT == 3) {
            dialog1.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
        	}
           	else if (LaunchAT == 4) {
            dialog1.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
        	}	
           	else if (LaunchAT == 5) {
            dialog1.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
        	}	
       	}		
        
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        
	    Button ok = (Button) dialog1.findViewById(R.id.button1);
	    Button cancel = (Button) dialog1.findViewById(R.id.button2);
	 	Button manuallyButt = (Button) dialog1.findViewById(R.id.manuallyButt);
	 	Button on_averageButt = (Button) dialog1.findViewById(R.id.on_averageButt); 	
	 		 	
	    final RadioGroup radioPeriod = (RadioGroup) dialog1.findViewById(R.id.radioPeriod);
	    
	    if (average_period_time == 0) {
			radioPeriod.check(R.id.radio1month);
		}
	    else if (average_period_time == 1) {
			radioPeriod.check(R.id.radio3month);
		}
	    else if (average_period_time == 2) {
			radioPeriod.check(R.id.radio6month);
		}
	    else if (average_period_time == 3) {
			radioPeriod.check(R.id.radioallmonth);
		}
	    
	    // Separate ifs rather than else-if; Them holds one value, so at most one block takes
	    // effect.
	    if (Them == 1) {
	      	ok.setBackgroundResource(R.drawable.start_butt_bg);  
	      	cancel.setBackgroundResource(R.drawable.start_butt_bg);
		}
	      if (Them == 2) {
	      	ok.setBackgroundResource(R.drawable.start_butt_bg_blue);
	      	cancel.setBackgroundResource(R.drawable.start_butt_bg_blue);
	        }
	      if (Them == 3) {
		  	ok.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		  	cancel.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		  	}
		  if (Them == 4) {
		  	ok.setBackgroundResource(R.drawable.start_butt_bg_gray);
		  	cancel.setBackgroundResource(R.drawable.start_butt_bg_gray);
		  	}
		  if (Them == 5) {
		  	ok.setBackgroundResource(R.drawable.start_butt_bg_green);
		  	cancel.setBackgroundResource(R.drawable.start_butt_bg_green);
		  	}
		  
		  if (Them == 6) {
		  	ok.setBackgroundResource(R.drawable.start_butt_bg_green1);
		  	cancel.setBackgroundResource(R.drawable.start_butt_bg_green1);
		  	}
		  
		  if (Them == 7) {
		  	ok.setBackgroundResource(R.drawable.start_butt_bg_pink);
		  	cancel.setBackgroundResource(R.drawable.start_butt_bg_pink);
		  	}
		  
		  if (Them == 8) {
		  	ok.setBackgroundResource(R.drawable.start_butt_bg_purple);
		  	cancel.setBackgroundResource(R.drawable.start_butt_bg_purple);
		  	}
		  
		  if (Them == 9) {
		  	ok.setBackgroundResource(R.drawable.start_butt_bg_rad);
		  	cancel.setBackgroundResource(R.drawable.start_butt_bg_rad);
		  	}
		    
		  if (Them == 10) {
		  	ok.setBackgroundResource(R.drawable.start_butt_bg_yellow);
		  	cancel.setBackgroundResource(R.drawable.start_butt_bg_yellow);
		  	}
	    
	    final WheelView WVdaysPeriod = (WheelView) dialog1.findViewById(R.id.days);
	    WVdaysPeriod.setViewAdapter(new NumericWheelAdapter(this, 2, 20));
		// The default 4 days starts at item 2; item index is days minus 2.
		WVdaysPeriod.setCurrentItem(Period - 2);
		
		PeriodTEMP = Period;
		
		addChangingListener(WVdaysPeriod, "WVdaysPeriod");
		
		WVdaysPeriod.addChangingListener(new OnWheelChangedListener() {
	        	public void onChanged(WheelView wheel, int oldValue, int newValue) {
					if (!PeriodScrolled) {
						PeriodChanged = true;
						PeriodTEMP = (WVdaysPeriod.getCurrentItem() + 2);
						PeriodChanged = false;
					}
				}
		});
		
		WVdaysPeriod.addClickingListener(new OnWheelClickedListener() {
			public void onItemClicked(WheelView wheel, int itemIndex) {
				wheel.setCurrentItem(itemIndex, true);
			}
		});

		WVdaysPeriod.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				PeriodScrolled = true;
			}
			public void onScrollingFinished(WheelView wheel) {
				PeriodScrolled = false;
				PeriodChanged = true;
				PeriodTEMP = (WVdaysPeriod.getCurrentItem() + 2);
				PeriodChanged = false;
			}
		});

		// The flipper is looked up once here and used by both pane buttons.
		final ViewFlipper flipper = (ViewFlipper) dialog1.findViewById(R.id.viewFlipperPeriod);

        // определяем поведение ViewFlipper при клике по кнопке
	 	manuallyButt.setOnClickListener(new View.OnClickListener() {
	 	    public void onClick(View v) {
	 	 		
	 	 		if (manually_on_average_period ==1) {

	 	 		if (swonoff) {
	 	 			flipper.setInAnimation(AnimationUtils.loadAnimation(v.getContext(),
	 	 	                    R.anim.view_transition_in_right));
	 	 			flipper.setOutAnimation(AnimationUtils.loadAnimation(v.getContext(),
	 	 	                    R.anim.view_transition_out_right));  
	 	 	     }
	 	 		else {
	 	 			flipper.setInAnimation(null);
	 	 			flipper.setOutAnimation(null);
	 	 	     }
	 	 		flipper.showPrevious();
	 	 		
	 			manually_on_average_period = 0;

	 	 		}
	 	    }
	 	});
	 	
	 	on_averageButt.setOnClickListener(new View.OnClickListener() {
	 	    public void onClick(View v) {
	 	 		if (manually_on_average_period ==0) {
	 	 		
	 	 		if (swonoff) {
	 	 			flipper.setInAnimation(AnimationUtils.loadAnimation(v.getContext(),
	 	 	                    R.anim.view_transition_in_left));
	 	 			flipper.setOutAnimation(AnimationUtils.loadAnimation(v.getContext(),
	 	 	                    R.anim.view_transition_out_left));
	 	 	     }
	 	 		else {
	 	 			flipper.setInAnimation(null);
	 	 			flipper.setOutAnimation(null);
	 	 	     }
	 	 		flipper.showNext();
	 	 		
	 			manually_on_average_period = 1;
	 	 		
	 	 		}
	 	 	}
	 	});
	 
	    ok.setOnClickListener(new View.OnClickListener() {
      		public void onClick(View v) {
      			
      			dialog1.dismiss();
          	 	
          	 	int selectedId = radioPeriod.getCheckedRadioButtonId();
          	 	View radioButton = radioPeriod.findViewById(selectedId);
          	 	// Child index of the checked radio, 0 to 3, in the same order that
          	 	// average_period_time uses.
          	 	int idx2 = radioPeriod.indexOfChild(radioButton);
          	 	
          	 	average_period_time = idx2;
          	 	Period = PeriodTEMP;
          	 	
          	 	SharedPreferences.Editor editor = mSettings.edit();
          	 	editor.putInt("period", Period);
          	 	editor.putInt("average_period_time", average_period_time);
      	 		editor.putInt("manually_on_average_period", manually_on_average_period);
      	 		editor.commit();	
          	 	
          	 	showUI();	
      				 
      		}
      	});
      	
      	cancel.setOnClickListener(new View.OnClickListener() {
      		public void onClick(View v) {
      			dialog1.dismiss();
      			showUI();	
      		}
      	});
      	
        if (manually_on_average_period == 1) {
        	flipper.showNext();
      	 }
        
        dialog1.show();	
    }

    /**
     * Four-option date format dialog. OK maps the checked child index to date_format as index + 1:
     * the third radio gives 3, shown as mm_dd_yyyy, and the first gives 1, shown as the system
     * format. Exceptions while building the dialog are logged.
     */
    public void dateFormatClick(View v) {
    	
    	try {
		
    	final Dialog dialog2 = new Dialog(this);
    	dialog2.setContentView(R.layout.pref_dialog_date_format);

    	if (swonoff) {
    		Random randomGenerator = new Random();
        	int LaunchAT = randomGenerator.nextInt(6);
        	
        	if (LaunchAT == 0) {
      	     dialog2.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
        	}
        	else if (LaunchAT == 1) {
      	     dialog2.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
        	}
        	else if (LaunchAT == 2) {
            dialog2.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
        	}
           	else if (LaunchAT == 3) {
            dialog2.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
        	}
           	else if (LaunchAT == 4) {
            dialog2.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
        	}	
           	else if (LaunchAT == 5) {
            dialog2.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
        	}	
       	}
    	
    	dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    	
      	Button ok = (Button) dialog2.findViewById(R.id.button1);
      	Button cancel = (Button) dialog2.findViewById(R.id.button2);
      	
      		if (Them == 1) {
      	      	ok.setBackgroundResource(R.drawable.start_butt_bg);
      	      	cancel.setBackgroundResource(R.drawable.start_butt_bg);
      		  }
      		  if (Them == 2) {
      	      	ok.setBackgroundResource(R.drawable.start_butt_bg_blue);
      	      	cancel.setBackgroundResource(R.drawable.start_butt_bg_blue);
      		  }
      		  if (Them == 3) {
      	      	ok.setBackgroundResource(R.drawable.start_butt_bg_blue1);
      	      	cancel.setBackgroundResource(R.drawable.start_butt_bg_blue1);
      		  }
      		  if (Them == 4) {
      	      	ok.setBackgroundResource(R.drawable.start_butt_bg_gray);
      	      	cancel.setBackgroundResource(R.drawable.start_butt_bg_gray);
      		  }
      		  if (Them == 5) {
      	      	ok.setBackgroundResource(R.drawable.start_butt_bg_green);
      	      	cancel.setBackgroundResource(R.drawable.start_butt_bg_green);
      		  }
      		  if (Them == 6) {
      	      	ok.setBackgroundResource(R.drawable.start_butt_bg_green1);
      	      	cancel.setBackgroundResource(R.drawable.start_butt_bg_green1);
      		  }
        	  if (Them == 7) {
        	      	ok.setBackgroundResource(R.drawable.start_butt_bg_pink);
        	      	cancel.setBackgroundResource(R.drawable.start_butt_bg_pink);
        	  }
        	  if (Them == 8) {
        	      	ok.setBackgroundResource(R.drawable.start_butt_bg_purple);
        	      	cancel.setBackgroundResource(R.drawable.start_butt_bg_purple);
        	  }
        	  if (Them == 9) {
        	      	ok.setBackgroundResource(R.drawable.start_butt_bg_rad);
        	      	cancel.setBackgroundResource(R.drawable.start_butt_bg_rad);
        	  }
        	  if (Them == 10) {
        	      	ok.setBackgroundResource(R.drawable.start_butt_bg_yellow);
        	      	cancel.setBackgroundResource(R.drawable.start_butt_bg_yellow);
        	  }

      	 	final RadioGroup radioButtonGroup = (RadioGroup) dialog2.findViewById(R.id.radioButtonGroup);
  			
      		// Stored 2, 3 and 4 check radio2 to radio4, and anything else checks radio1, so the
      		// default 1 starts on the system format.
      		if (date_format == 2) {
      			radioButtonGroup.check(R.id.radio2);
      		}
      		else if (date_format == 3) {
      			radioButtonGroup.check(R.id.radio3);
      		}
      		else if (date_format == 4) {
      			radioButtonGroup.check(R.id.radio4);
      		}
      		else {
      			radioButtonGroup.check(R.id.radio1);
      		}
      	    
      	    ok.setOnClickListener(new View.OnClickListener() {
          		public void onClick(View v) {
          			int selectedId = radioButtonGroup.getCheckedRadioButtonId();
          			View radioButton = radioButtonGroup.findViewById(selectedId);
              	 	int idx = radioButtonGroup.indexOfChild(radioButton);
              	 	
              	 	if (idx == 0) {
              	 		date_format = 1;
              	 		
              	 		SharedPreferences.Editor editor = mSettings.edit();
              	 		editor.putInt("date_format", date_format);
              	 		editor.commit();
              	 	}
              	 	else if (idx == 1) {
              	 		date_format = 2;
              	 		
              	 		SharedPreferences.Editor editor = mSettings.edit();
              	 		editor.putInt("date_format", date_format);
              	 		editor.commit();
              	 	}
              	 	else if (idx == 2) {
              	 		date_format = 3;
              	 		
              	 		SharedPreferences.Editor editor = mSettings.edit();
              	 		editor.putInt("date_format", date_format);
              	 		editor.commit();
              	 	}
              	 	else if (idx == 3) {
              	 		date_format = 4;
              	 		
              	 		SharedPreferences.Editor editor = mSettings.edit();
              	 		editor.putInt("date_format", date_format);
              	 		editor.commit();
              	 	}	
              	 
              	 	// The dialog closes and the screen refreshes even when the index matched no
              	 	// option, which leaves date_format unchanged.
              	 	dialog2.dismiss();
              	 	
              	 	showUI();
          				 
          		}
          	});
      	    
      	    cancel.setOnClickListener(new View.OnClickListener() {
          		public void onClick(View v) {
          			dialog2.dismiss();
          		}
          	});

      	 	dialog2.show();
    	}
    	catch(Exception ex) {
    		Log.e("Error", "Cannot launch", ex);
      	}
    
    }

    /**
     * Luteal-phase dialog built like the period one, with a 10..30 day wheel feeding LutealTEMP.
     * OK stores luteal, average_luteal_time and manually_on_average_luteal together; Cancel only
     * closes and redraws.
     */
    public void Luteal(View v) {
    	
    	final Dialog dialog3 = new Dialog(this);
    	dialog3.setContentView(R.layout.pref_dialog_luteal);
  		
        if (swonoff) {
        	Random randomGenerator = new Random();
        	int LaunchAT = randomGenerator.nextInt(6);
        	
        	if (LaunchAT == 0) {
      	     dialog3.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
        	}
        	else if (LaunchAT == 1) {
      	     dialog3.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
        	}
        	else if (LaunchAT == 2) {
            dialog3.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
        	}
           	else if (LaunchAT == 3) {
            dialog3.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
        	}
           	else if (LaunchAT == 4) {
            dialog3.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
        	}	
           	else if (LaunchAT == 5) {
            dialog3.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
        	}	
       	}
        
        dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        
	    Button ok = (Button) dialog3.findViewById(R.id.button1);
	    Button cancel = (Button) dialog3.findViewById(R.id.button2);
	    Button manuallyButt = (Button) dialog3.findViewById(R.id.manuallyButt);
	 	Button on_averageButt = (Button) dialog3.findViewById(R.id.on_averageButt);
	 	
	 	final RadioGroup radioLuteal = (RadioGroup) dialog3.findViewById(R.id.radioLuteal);
		
		if (average_luteal_time == 0) {
			radioLuteal.check(R.id.radio1month);
		}
	    else if (average_luteal_time == 1) {
			radioLuteal.check(R.id.radio3month);
		}
	    else if (average_luteal_time == 2) {
			radioLuteal.check(R.id.radio6month);
		}
	    else if (average_luteal_time == 3) {
			radioLuteal.check(R.id.radioallmonth);
		}
        
      	if (Them == 1) {
      	ok.setBackgroundResource(R.drawable.start_butt_bg);
      	cancel.setBackgroundResource(R.drawable.start_butt_bg);
      	}
      	if (Them == 2) {
      	ok.setBackgroundResource(R.drawable.start_butt_bg_blue);
      	cancel.setBackgroundResource(R.drawable.start_butt_bg_blue);
      	}
     	if (Them == 3) {
      	ok.setBackgroundResource(R.drawable.start_butt_bg_blue1);
      	cancel.setBackgroundResource(R.drawable.start_butt_bg_blue1);
      	}
     	if (Them == 4) {
      	ok.setBackgroundResource(R.drawable.start_butt_bg_gray);
      	cancel.setBackgroundResource(R.drawable.start_butt_bg_gray);
      	}
     	if (Them == 5) {
      	ok.setBackgroundResource(R.drawable.start_butt_bg_green);
      	cancel.setBackgroundResource(R.drawable.start_butt_bg_green);
      	}
	  	if (Them == 6) {
	  	ok.setBackgroundResource(R.drawable.start_butt_bg_green1);
	  	cancel.setBackgroundResource(R.drawable.start_butt_bg_green1);
	  	}
	  	if (Them == 7) {
	  	ok.setBackgroundResource(R.drawable.start_butt_bg_pink);
	  	cancel.setBackgroundResource(R.drawable.start_butt_bg_pink);
	  	}
	  	if (Them == 8) {
	  	ok.setBackgroundResource(R.drawable.start_butt_bg_purple);
	  	cancel.setBackgroundResource(R.drawable.start_butt_bg_purple);
	  	}
	  	if (Them == 9) {
	  	ok.setBackgroundResource(R.drawable.start_butt_bg_rad);
	  	cancel.setBackgroundResource(R.drawable.start_butt_bg_rad);
	  	}
	  	if (Them == 10) {
	  	ok.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	  	cancel.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	  	}
     	
      	final WheelView WVdaysLuteal = (WheelView) dialog3.findViewById(R.id.days);
     	WVdaysLuteal.setViewAdapter(new NumericWheelAdapter(this, 10, 30));
     	// The default 14 days starts at item 4; item index is days minus 10.
     	WVdaysLuteal.setCurrentItem(Luteal - 10);
     	
     	LutealTEMP = Luteal;

     	addChangingListener(WVdaysLuteal, "WVdaysLuteal");
      	
      	WVdaysLuteal.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				if (!LutealScrolled) {
					LutealChanged = true;
					LutealTEMP = (WVdaysLuteal.getCurrentItem() + 10);
					LutealChanged = false;
				}
			}
		});
		
		WVdaysLuteal.addClickingListener(new OnWheelClickedListener() {
			public void onItemClicked(WheelView wheel, int itemIndex) {
				wheel.setCurrentItem(itemIndex, true);
			}
		});

		WVdaysLuteal.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				LutealScrolled = true;
			}
			public void onScrollingFinished(WheelView wheel) {
				LutealScrolled = false;
				LutealChanged = true;
				LutealTEMP = (WVdaysLuteal.getCurrentItem() + 10);
				LutealChanged = false;
			}
		});

		final ViewFlipper flipper = (ViewFlipper) dialog3.findViewById(R.id.viewFlipperLuteal);
		
	 	manuallyButt.setOnClickListener(new View.OnClickListener() {
	 	    public void onClick(View v) {
	 	 		
	 	 		if (manually_on_average_luteal ==1) {
	 	 		 
	 	 		if (swonoff) {
	 	 			flipper.setInAnimation(AnimationUtils.loadAnimation(v.getContext(),
	 	 	                    R.anim.view_transition_in_right));
	 	 			flipper.setOutAnimation(AnimationUtils.loadAnimation(v.getContext(),
	 	 	                    R.anim.view_transition_out_right));
	 	 	     }
	 	 		else {
	 	 			flipper.setInAnimation(null);
	 	 			flipper.setOutAnimation(null);
	 	 	     }
	 	 		flipper.showPrevious();
	 	 		
	 			manually_on_average_luteal = 0;
	 			
	 	 		}
	 	    	}
	 	});
	 	
	 	on_averageButt.setOnClickListener(new View.OnClickListener() {
	 	    public void onClick(View v) {
	 	 		if (manually_on_average_luteal ==0) {
		 	 	
		 	 		if (swonoff) {
		 	 			flipper.setInAnimation(AnimationUtils.loadAnimation(v.getContext(),
		 	 	                    R.anim.view_transition_in_left));
		 	 			flipper.setOutAnimation(AnimationUtils.loadAnimation(v.getContext(),
		 	 	                    R.anim.view_transition_out_left));
		 	 	     }
		 	 		else {
		 	 			flipper.setInAnimation(null);
		 	 			flipper.setOutAnimation(null);
		 	 	     }
		 	 		flipper.showNext();
		 	 		
		 			manually_on_average_luteal = 1;
	 	 		 
		 	 		}
	 	 	}
	 	});

	 
	    ok.setOnClickListener(new View.OnClickListener() {
      		public void onClick(View v) {
      			
      			dialog3.dismiss();
          	 	
          	 	int selectedId = radioLuteal.getCheckedRadioButtonId();
          	 	View radioButton = radioLuteal.findViewById(selectedId);
          	 	int idx2 = radioLuteal.indexOfChild(radioButton);
          	 	
          	 	average_luteal_time = idx2;
          	 	Luteal = LutealTEMP;
          	 	
          	 	SharedPreferences.Editor editor = mSettings.edit();
          	 	editor.putInt("luteal", Luteal);
          	 	editor.putInt("average_luteal_time", average_luteal_time);
      	 		editor.putInt("manually_on_average_luteal", manually_on_average_luteal);
      	 		editor.commit();	
          	 	
          	 	showUI();
      				 
      		}
      	});
      	
      	cancel.setOnClickListener(new View.OnClickListener() {
      		public void onClick(View v) {
      			dialog3.dismiss();
      			showUI();
      		}
      	});
      	
        if (manually_on_average_luteal == 1) {
        	flipper.showNext();
      	 }
        
        dialog3.show();

    }

    /**
     * Password switch. When it is on, the click turns the password off, commits passOnOff false
     * and redraws. When it is off, the click opens the set-password dialog with two panes: a typed
     * password entered twice, or four digits set on wheels 1 to 4 and repeated on wheels 5 to 8.
     * The switch turns on only when the two entries match, and the secret question dialog then
     * follows.
     */
    public void swonoffpass(View view) {

  	  // Restarts at 0 so the dialog opens on the typed-password pane, the flipper's first child.
  	  digitalPass = 0;
  	  if(passOnOff)
  	  {
  		  passOnOff = false;
  		  SharedPreferences.Editor editor = mSettings.edit();
  		  editor.putBoolean("passOnOff", passOnOff);
  		  editor.commit();
  		  showUI();
  	  }
  	  else
  	  {
  		  
  			try {

  		    final Dialog dialog = new Dialog(this);

  		    dialog.setContentView(R.layout.add_dialog_password);
  		    
  			if(swonoff)
  			{
  				Random rand = new Random();
  				int anim = rand.nextInt(6);
  				
  				if(anim == 0)
  				{
  					// Same six-way random animation, set here through the window's LayoutParams.
  					Window window = dialog.getWindow();
  					WindowManager.LayoutParams wlp = window.getAttributes();
  					wlp.windowAnimations = R.style.dialog_animation1;
  				}
  				else if(anim == 1)
  				{
  					Window window = dialog.getWindow();
  					WindowManager.LayoutParams wlp = window.getAttributes();
  					wlp.windowAnimations = R.style.dialog_animation2;
  				}
  				else if(anim == 2)
  				{
  					Window window = dialog.getWindow();
  					WindowManager.LayoutParams wlp = window.getAttributes();
  					wlp.windowAnimations = R.style.dialog_animation3;
  				}
  				else if(anim == 3)
  				{
  					Window window = dialog.getWindow();
  					WindowManager.LayoutParams wlp = window.getAttributes();
  					wlp.windowAnimations = R.style.dialog_animation4;
  				}
  				else if(anim == 4)
  				{
  					Window window = dialog.getWindow();
  					WindowManager.LayoutParams wlp = window.getAttributes();
  					wlp.windowAnimations = R.style.dialog_animation5;
  				}
  				else if(anim == 5)
  				{
  					Window window = dialog.getWindow();
  					WindowManager.LayoutParams wlp = window.getAttributes();
  					wlp.windowAnimations = R.style.dialog_animation6;
  				}
  			}

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));	
  		    Button button1 = (Button) dialog.findViewById(R.id.button1);
  		    Button button2 = (Button) dialog.findViewById(R.id.button2);
  		    
  		    Button anyPassButt = (Button) dialog.findViewById(R.id.anyPassButt);
  		    Button digitalPassButt = (Button) dialog.findViewById(R.id.digitalPassButt);
  		    
  		    final WheelView wheel_passw_1 = (WheelView) dialog.findViewById(R.id.passw_1);
  			final WheelView wheel_passw_2 = (WheelView) dialog.findViewById(R.id.passw_2);
  			final WheelView wheel_passw_3 = (WheelView) dialog.findViewById(R.id.passw_3);
  			final WheelView wheel_passw_4 = (WheelView) dialog.findViewById(R.id.passw_4);
  			final WheelView wheel_passw_5 = (WheelView) dialog.findViewById(R.id.passw_5);
  			final WheelView wheel_passw_6 = (WheelView) dialog.findViewById(R.id.passw_6);
  			final WheelView wheel_passw_7 = (WheelView) dialog.findViewById(R.id.passw_7);
  			final WheelView wheel_passw_8 = (WheelView) dialog.findViewById(R.id.passw_8);

  			// Wheel scrolled listener
  			OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
  				// One scroll listener and one change listener are shared by all eight wheels. Each
  				// handled event rereads all eight current items into wheelPass1..8, so after any
  				// settled change the fields hold the whole code.
  				public void onScrollingStarted(WheelView wheel) {
  					passWheelScrolled = true;
  				}
  				public void onScrollingFinished(WheelView wheel) {
  					passWheelScrolled = false;
  					wheelPass1 = wheel_passw_1.getCurrentItem();
  					wheelPass2 = wheel_passw_2.getCurrentItem();
  					wheelPass3 = wheel_passw_3.getCurrentItem();
  					wheelPass4 = wheel_passw_4.getCurrentItem();
  					wheelPass5 = wheel_passw_5.getCurrentItem();
  					wheelPass6 = wheel_passw_6.getCurrentItem();
  					wheelPass7 = wheel_passw_7.getCurrentItem();
  					wheelPass8 = wheel_passw_8.getCurrentItem();
  				}
  			};

  			// Wheel changed listener
  			OnWheelChangedListener changedListener = new OnWheelChangedListener() {
  				// Ignores changes during a drag, like the single-day wheels; the scroll-finished
  				// listener covers those.
  				public void onChanged(WheelView wheel, int oldValue, int newValue) {
  					if (!passWheelScrolled) {
  						wheelPass1 = wheel_passw_1.getCurrentItem();
  						wheelPass2 = wheel_passw_2.getCurrentItem();
  						wheelPass3 = wheel_passw_3.getCurrentItem();
  						wheelPass4 = wheel_passw_4.getCurrentItem();
  						wheelPass5 = wheel_passw_5.getCurrentItem();
  						wheelPass6 = wheel_passw_6.getCurrentItem();
  						wheelPass7 = wheel_passw_7.getCurrentItem();
  						wheelPass8 = wheel_passw_8.getCurrentItem();
  					}
  				}
  			};
  			
  			{
  				 // Each wheel shows 0..9, so its current item equals its digit. It starts at 0,
  				 // wraps around because it is cyclic, and eases with an anticipate-overshoot
  				 // interpolator.
  				 NumericWheelAdapter meterAdapter3 = new NumericWheelAdapter(16, page_pref.this, 0, 9);
  				 wheel_passw_1.setViewAdapter(meterAdapter3);  	 	 
  				 wheel_passw_1.setCurrentItem(0);
  				 wheel_passw_1.addChangingListener(changedListener);
  				 wheel_passw_1.addScrollingListener(scrolledListener);
  				 wheel_passw_1.setCyclic(true);
  				 wheel_passw_1.setInterpolator(new AnticipateOvershootInterpolator());
  			}
  			{
  				 NumericWheelAdapter meterAdapter3 = new NumericWheelAdapter(16, page_pref.this, 0, 9);
  				 wheel_passw_2.setViewAdapter(meterAdapter3);  	 	 
  				 wheel_passw_2.setCurrentItem(0);
  				 wheel_passw_2.addChangingListener(changedListener);
  				 wheel_passw_2.addScrollingListener(scrolledListener);
  				 wheel_passw_2.setCyclic(true);
  				 wheel_passw_2.setInterpolator(new AnticipateOvershootInterpolator());
  			}
  			{
  				 NumericWheelAdapter meterAdapter3 = new NumericWheelAdapter(16, page_pref.this, 0, 9);
  				 wheel_passw_3.setViewAdapter(meterAdapter3);  	 	 
  				 wheel_passw_3.setCurrentItem(0);
  				 wheel_passw_3.addChangingListener(changedListener);
  				 wheel_passw_3.addScrollingListener(scrolledListener);
  				 wheel_passw_3.setCyclic(true);
  				 wheel_passw_3.setInterpolator(new AnticipateOvershootInterpolator());
  			}
  			{
  				 NumericWheelAdapter meterAdapter3 = new NumericWheelAdapter(16, page_pref.this, 0, 9);
  				 wheel_passw_4.setViewAdapter(meterAdapter3);  	 	 
  				 wheel_passw_4.setCurrentItem(0);
  				 wheel_passw_4.addChangingListener(changedListener);
  				 wheel_passw_4.addScrollingListener(scrolledListener);
  				 wheel_passw_4.setCyclic(true);
  				 wheel_passw_4.setInterpolator(new AnticipateOvershootInterpolator());
  				 }
  			{
  				 NumericWheelAdapter meterAdapter3 = new NumericWheelAdapter(16, page_pref.this, 0, 9);
  				 wheel_passw_5.setViewAdapter(meterAdapter3);  	 	 
  				 wheel_passw_5.setCurrentItem(0);
  				 wheel_passw_5.addChangingListener(changedListener);
  				 wheel_passw_5.addScrollingListener(scrolledListener);
  				 wheel_passw_5.setCyclic(true);
  				 wheel_passw_5.setInterpolator(new AnticipateOvershootInterpolator());
  			}
  			{
  				 NumericWheelAdapter meterAdapter3 = new NumericWheelAdapter(16, page_pref.this, 0, 9);
  				 wheel_passw_6.setViewAdapter(meterAdapter3);  	 	 
  				 wheel_passw_6.setCurrentItem(0);
  				 wheel_passw_6.addChangingListener(changedListener);
  				 wheel_passw_6.addScrollingListener(scrolledListener);
  				 wheel_passw_6.setCyclic(true);
  				 wheel_passw_6.setInterpolator(new AnticipateOvershootInterpolator());
  			}
  			{
  				 NumericWheelAdapter meterAdapter3 = new NumericWheelAdapter(16, page_pref.this, 0, 9);
  				 wheel_passw_7.setViewAdapter(meterAdapter3);  	 	 
  				 wheel_passw_7.setCurrentItem(0);
  				 wheel_passw_7.addChangingListener(changedListener);
  				 wheel_passw_7.addScrollingListener(scrolledListener);
  				 wheel_passw_7.setCyclic(true);
  				 wheel_passw_7.setInterpolator(new AnticipateOvershootInterpolator());
  			}
  			{
  				 NumericWheelAdapter meterAdapter3 = new NumericWheelAdapter(16, page_pref.this, 0, 9);
  				 wheel_passw_8.setViewAdapter(meterAdapter3);  	 	 
  				 wheel_passw_8.setCurrentItem(0);
  				 wheel_passw_8.addChangingListener(changedListener);
  				 wheel_passw_8.addScrollingListener(scrolledListener);
  				 wheel_passw_8.setCyclic(true);
  				 wheel_passw_8.setInterpolator(new AnticipateOvershootInterpolator());
  			}
  			
  			if(Them == 1)
  			{
  				button1.setBackgroundResource(R.drawable.start_butt_bg);
  				button2.setBackgroundResource(R.drawable.start_butt_bg);
  			}
  			else if(Them == 2)
  			{
  				button1.setBackgroundResource(R.drawable.start_butt_bg_blue);
  				button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
  			}
  			else if(Them == 3)
  			{
  				button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
  				button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
  			}
  			else if(Them == 4)
  			{
  				button1.setBackgroundResource(R.drawable.start_butt_bg_gray);
  				button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
  			}
  			else if(Them == 5)
  			{
  				button1.setBackgroundResource(R.drawable.start_butt_bg_green);
  				button2.setBackgroundResource(R.drawable.start_butt_bg_green);
  			}
  			else if(Them == 6)
  			{
  				button1.setBackgroundResource(R.drawable.start_butt_bg_green1);
  				button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
  			}
  			else if(Them == 7)
  			{
  				button1.setBackgroundResource(R.drawable.start_butt_bg_pink);
  				button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
  			}
  			else if(Them == 8)
  			{
  				button1.setBackgroundResource(R.drawable.start_butt_bg_purple);
  				button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
  			}
  			else if(Them == 9)
  			{
  				button1.setBackgroundResource(R.drawable.start_butt_bg_rad);
  				button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
  			}
  			else if(Them == 10)
  			{
  				button1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
  				button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
  			}
  			
  			// Returns from the digit pane to the typed-password pane and sets digitalPass to 0; on
  			// the typed pane already, the click does nothing.
  			anyPassButt.setOnClickListener(new OnClickListener() {
			    @Override
			    public void onClick(View v) {
			    	if(digitalPass == 1)
			    	{
	  		    	  	ViewFlipper v1 = (ViewFlipper) dialog.findViewById(R.id.viewFlipperPass);
	  		    	    
				    	 if(swonoff)
				    	 {
				    		 Animation in = AnimationUtils.loadAnimation(v.getContext(), R.anim.view_transition_in_right);
				    		 v1.setInAnimation(in);		
					    	 Animation out = AnimationUtils.loadAnimation(v.getContext(), R.anim.view_transition_out_right);
					    	 v1.setOutAnimation(out);
				    	 }
				    	 else
				    	 {
				    		 v1.setInAnimation(null);		
					    	 v1.setOutAnimation(null);
				    	 }
						 v1.showPrevious();
				    	 digitalPass = 0;
			    	}

			    }
			});
  			
  			// Moves to the digit pane and sets digitalPass to 1; on the digit pane already, the
  			// click does nothing.
  			digitalPassButt.setOnClickListener(new OnClickListener() {
			    @Override
			    public void onClick(View v) {
			    	
			    	if(digitalPass == 0)
			    	{
	  		    	  	ViewFlipper v1 = (ViewFlipper) dialog.findViewById(R.id.viewFlipperPass);

				    	 if(swonoff)
				    	 {
				    		 Animation in = AnimationUtils.loadAnimation(v.getContext(), R.anim.view_transition_in_left);
				    		 v1.setInAnimation(in);		
					    	 Animation out = AnimationUtils.loadAnimation(v.getContext(), R.anim.view_transition_out_left);
					    	 v1.setOutAnimation(out);
				    	 }
				    	 else
				    	 {
				    		 v1.setInAnimation(null);		
					    	 v1.setOutAnimation(null);
				    	 }
						 v1.showNext();
				    	 
				    	 digitalPass = 1;
			    	}
			    	
			    }
			});
  			
  			
  				  		      
  			// OK checks the pane given by digitalPass. For typed text the two fields must be equal
  			// exactly as typed, and two empty fields count as equal. For digits, wheels 1 to 4
  			// must match wheels 5 to 8 position by position.
  			button1.setOnClickListener(new OnClickListener() {
			    @Override
			    public void onClick(View v) {
			    	
			    	if(digitalPass == 0)
			    	{
				    	final TextView text = (TextView) dialog.findViewById(R.id.textView2);

				    	EditText Password1 = (EditText) dialog.findViewById(R.id.Password1);
				    	EditText Password2 = (EditText) dialog.findViewById(R.id.Password2);

				    	String pass1 = Password1.getText().toString();
				    	String pass2 = Password2.getText().toString();

				    	// On a match the dialog closes, the entry, passOnOff true and digitalPass
				    	// are committed, the switch is redrawn, and the secret question dialog
				    	// opens. The commit comes first, so that dialog already sees passOnOff
				    	// true and hides its Cancel button.
				    	if(pass1.equals(pass2))
				    	{
				    		dialog.dismiss();

				            SharedPreferences.Editor editor = mSettings.edit();
				            editor.putString("PasswordText", pass1);
				            editor.putBoolean("passOnOff", true);
				            editor.putInt("digitalPass", digitalPass);
				            editor.commit();  

				            passOnOff = true;
				            showUI();
				            
				            TitleSecretQuestionClick(null);
				    	}
				    	else
				    	{
				    		// On a mismatch the dialog stays open and shows passwords_do_not_match
				    		// both in its label and as a toast.
				    		text.setText(getText(R.string.passwords_do_not_match));
    		    			Toast.makeText(page_pref.this, R.string.passwords_do_not_match, Toast.LENGTH_LONG).show();
				    	}
			    	}
			    	else
			    	{
				    	final TextView text = (TextView) dialog.findViewById(R.id.textView2);
				    	

				    	if((wheelPass1 == wheelPass5)&&(wheelPass2 == wheelPass6)&&(wheelPass3 == wheelPass7)&&(wheelPass4 == wheelPass8))
				    	{
				    		dialog.dismiss();

				            SharedPreferences.Editor editor = mSettings.edit();
				            // The four digits are concatenated into a string: wheels at 1, 9, 0
				            // and 5 give "1905". Wheels 5 to 8 serve only for the comparison.
				            editor.putString("PasswordText", ""+wheelPass1+wheelPass2+wheelPass3+wheelPass4);
				            editor.putBoolean("passOnOff", true);
				            editor.putInt("digitalPass", digitalPass);
				            editor.commit();

				            passOnOff = true;
				            showUI();
				            
				            TitleSecretQuestionClick(null);
				    	}
				    	else
				    	{
				    		text.setText(getText(R.string.passwords_do_not_match));
    		    			Toast.makeText(page_pref.this, R.string.passwords_do_not_match, Toast.LENGTH_LONG).show();
				    	}
			    	}

			    }
			});

  			// Cancel leaves storage untouched and sets the field to false, so the switch is drawn
  			// off.
  			button2.setOnClickListener(new OnClickListener() {
  					    @Override
  					    public void onClick(View v) {


  					    	dialog.dismiss();
  					    	passOnOff = false;
  					    	showUI();
  					    }
  					});

  		    dialog.show();

  		} catch (Exception e) {
  		  Log.e("Error", "Cannot launch", e);
  		}
  		  
  	  }
    }

    /**
     * Flips assistantOnOff, repaints its switch and commits the value under "assistantOnOff".
     */
    public void swonoffassistantClick(View view)
    {
    	if(assistantOnOff)
    	{
    		buttonswonoffassistant.setBackgroundResource(R.drawable.swoff);
    		assistantOnOff = false;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("assistantOnOff", assistantOnOff);
            editor.commit();
    	}
    	else
    	{
    		buttonswonoffassistant.setBackgroundResource(R.drawable.swon);
    		assistantOnOff = true;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("assistantOnOff", assistantOnOff);
            editor.commit();
    	}
    }

    /**
     * Flips quotesOnOff and commits it under "show_quotes". Turning it on also opens the quote
     * language dialog; turning it off does not.
     */
    public void swonoffquotesClick(View view)
    {
    	if(quotesOnOff)
    	{
    		buttonswonoffquotes.setBackgroundResource(R.drawable.swoff);
    		quotesOnOff = false;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("show_quotes", quotesOnOff);
            editor.commit();
    	}
    	else
    	{
    		buttonswonoffquotes.setBackgroundResource(R.drawable.swon);
    		quotesOnOff = true;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("show_quotes", quotesOnOff);
            editor.commit();
            
            pref_dialog_langs_quotes();
    	}
    }

    /**
     * Opens the quote language dialog while quotes are switched on; otherwise the click does
     * nothing.
     */
    public void dialog_langs_quotes(View view)
    {
    	if(quotesOnOff)
    	{
    		pref_dialog_langs_quotes();
    	}
    }

    /**
     * Shows four quote-language checkboxes, prefilled from "show_en_quotes" (default true) and
     * "show_ru_quotes", "show_de_quotes" and "show_fr_quotes" (default false). Each click commits
     * its checkbox at once, so both buttons just close the dialog and there is nothing left to
     * confirm.
     */
    void pref_dialog_langs_quotes()
    {
				    final Dialog dialog = new Dialog(this);

		  		    dialog.setContentView(R.layout.pref_dialog_langs_quotes);
		  		    
		  			if(mSettings.getBoolean("swonoff", true))
		  			{
		  				Random rand = new Random();
		  				int anim = rand.nextInt(6);
		  				
		  				if(anim == 0)
		  				{
		  					Window window = dialog.getWindow();
		  					WindowManager.LayoutParams wlp = window.getAttributes();
		  					wlp.windowAnimations = R.style.dialog_animation1;
		  				}
		  				else if(anim == 1)
		  				{
		  					Window window = dialog.getWindow();
		  					WindowManager.LayoutParams wlp = window.getAttributes();
		  					wlp.windowAnimations = R.style.dialog_animation2;
		  				}
		  				else if(anim == 2)
		  				{
		  					Window window = dialog.getWindow();
		  					WindowManager.LayoutParams wlp = window.getAttributes();
		  					wlp.windowAnimations = R.style.dialog_animation3;
		  				}
		  				else if(anim == 3)
		  				{
		  					Window window = dialog.getWindow();
		  					WindowManager.LayoutParams wlp = window.getAttributes();
		  					wlp.windowAnimations = R.style.dialog_animation4;
		  				}
		  				else if(anim == 4)
		  				{
		  					Window window = dialog.getWindow();
		  					WindowManager.LayoutParams wlp = window.getAttributes();
		  					wlp.windowAnimations = R.style.dialog_animation5;
		  				}
		  				else if(anim == 5)
		  				{
		  					Window window = dialog.getWindow();
		  					WindowManager.LayoutParams wlp = window.getAttributes();
		  					wlp.windowAnimations = R.style.dialog_animation6;
		  				}
		  			}
		  			
		            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));	

		            Button button1 = (Button) dialog.findViewById(R.id.button1);

		            CheckBox checkBox_en = (CheckBox) dialog.findViewById(R.id.checkBox_en);
		            CheckBox checkBox_ru = (CheckBox) dialog.findViewById(R.id.checkBox_ru);
		            CheckBox checkBox_de = (CheckBox) dialog.findViewById(R.id.checkBox_de);
		            CheckBox checkBox_fr = (CheckBox) dialog.findViewById(R.id.checkBox_fr);

		            checkBox_en.setChecked(mSettings.getBoolean("show_en_quotes", true));
		            checkBox_ru.setChecked(mSettings.getBoolean("show_ru_quotes", false));
		            checkBox_de.setChecked(mSettings.getBoolean("show_de_quotes", false));
		            checkBox_fr.setChecked(mSettings.getBoolean("show_fr_quotes", false));

		            checkBox_en.setOnClickListener(new OnClickListener() {
					    @Override
					    public void onClick(View v) {
					    	CheckBox checkBox_en = (CheckBox) dialog.findViewById(R.id.checkBox_en);
				            SharedPreferences.Editor editor = mSettings.edit();
				            editor.putBoolean("show_en_quotes", checkBox_en.isChecked());
				            editor.commit();		
					    }
					});
		            
		            checkBox_ru.setOnClickListener(new OnClickListener() {
					    @Override
					    public void onClick(View v) {
					    	CheckBox checkBox_ru = (CheckBox) dialog.findViewById(R.id.checkBox_ru);
				            SharedPreferences.Editor editor = mSettings.edit();
				            editor.putBoolean("show_ru_quotes", checkBox_ru.isChecked());
				            editor.commit();
					    }
					});
		            
		            checkBox_de.setOnClickListener(new OnClickListener() {
					    @Override
					    public void onClick(View v) {
					    	CheckBox checkBox_de = (CheckBox) dialog.findViewById(R.id.checkBox_de);
				            SharedPreferences.Editor editor = mSettings.edit();
				            editor.putBoolean("show_de_quotes", checkBox_de.isChecked());
				            editor.commit();		
					    }
					});
		            
		            checkBox_fr.setOnClickListener(new OnClickListener() {
					    @Override
					    public void onClick(View v) {
					    	CheckBox checkBox_fr = (CheckBox) dialog.findViewById(R.id.checkBox_fr);
				            SharedPreferences.Editor editor = mSettings.edit();
				            editor.putBoolean("show_fr_quotes", checkBox_fr.isChecked());
				            editor.commit();
					    }
					});
					      
		    			button1.setOnClickListener(new OnClickListener() {
					    @Override
					    public void onClick(View v) {
                            dialog.dismiss();
					    }
					    
					});
		    			
		            Button button2 = (Button) dialog.findViewById(R.id.button2);		            
		            button2.setOnClickListener(new OnClickListener() {
							    @Override
					    		public void onClick(View v) {
					    			dialog.dismiss();
					    		}
					});
		            
	            	if(Them == 1)
	            	{
	            		button1.setBackgroundResource(R.drawable.start_butt_bg);
	            		button2.setBackgroundResource(R.drawable.start_butt_bg);
	            	}
	            	else if(Them == 2)
	            	{
	            		button1.setBackgroundResource(R.drawable.start_butt_bg_blue);
	            		button2.setBackgroundResource(R.drawable.start_butt_bg_blue);
	            	}
	            	else if(Them == 3)
	            	{
	            		button1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	            		button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);
	            	}
	            	else if(Them == 4)
	            	{
	            		button1.setBackgroundResource(R.drawable.start_butt_bg_gray);
	            		button2.setBackgroundResource(R.drawable.start_butt_bg_gray);
	            	}
	            	else if(Them == 5)
	            	{
	            		button1.setBackgroundResource(R.drawable.start_butt_bg_green);
	            		button2.setBackgroundResource(R.drawable.start_butt_bg_green);
	            	}
	            	else if(Them == 6)
	            	{
	            		button1.setBackgroundResource(R.drawable.start_butt_bg_green1);
	            		button2.setBackgroundResource(R.drawable.start_butt_bg_green1);
	            	}
	            	else if(Them == 7)
	            	{
	            		button1.setBackgroundResource(R.drawable.start_butt_bg_pink);
	            		button2.setBackgroundResource(R.drawable.start_butt_bg_pink);
	            	}
	            	else if(Them == 8)
	            	{
	            		button1.setBackgroundResource(R.drawable.start_butt_bg_purple);
	            		button2.setBackgroundResource(R.drawable.start_butt_bg_purple);
	            	}
	            	else if(Them == 9)
	            	{
	            		button1.setBackgroundResource(R.drawable.start_butt_bg_rad);
	            		button2.setBackgroundResource(R.drawable.start_butt_bg_rad);
	            	}
	            	else if(Them == 10)
	            	{
	            		button1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	            		button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);
	            	}
		            
		    	    dialog.show();	    	
    }

    /**
     * Flips the automatic backup switch and commits it. Through a new AlMenBroadcastReceiver it
     * then calls CancelAlarmMidNightWeeklyBackup when turning off, or SetAlarmMidNightWeeklyBackup
     * when turning on, passing this activity.
     */
    public void swonoffAutomaticBackapClick(View v) {
        if (automaticBackap == true) {
            buttonswonoffAutomaticBackap.setBackgroundResource(R.drawable.swoff);
            automaticBackap = false;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("automaticBackap", false);
            editor.commit();
            AlMenBroadcastReceiver alarm = new AlMenBroadcastReceiver();
            alarm.CancelAlarmMidNightWeeklyBackup(this);
        } else {
            buttonswonoffAutomaticBackap.setBackgroundResource(R.drawable.swon);
            automaticBackap = true;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("automaticBackap", true);
            editor.commit();
            AlMenBroadcastReceiver alarm = new AlMenBroadcastReceiver();
            alarm.SetAlarmMidNightWeeklyBackup(this);
        }
    }

    /**
     * Shares a plain-text invitation, the share_friends_text string followed by the store page
     * address, through the system chooser.
     */
    public void shareFriendsClick(View v) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, (getString(R.string.share_friends_text) + " http://play.google.com/store/apps/details?id=com.calririo.diary"));
        startActivity(Intent.createChooser(send, getString(R.string.share)));
    }

    /**
     * Opens a mail chooser for feedback with a fixed subject. The body starts with system info:
     * the device model directly followed by the locale's country code, the short standard-time
     * name of the default time zone, the OS release and the app versionName. If no activity is
     * found, the ActivityNotFoundException is swallowed and nothing is shown.
     */
    public void feedbackClick(View v) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("message/rfc822");

        send.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@diary.example"});
        send.putExtra(Intent.EXTRA_SUBJECT, "Woman diary");

        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = pInfo.versionName;

        // getDisplayName(false, SHORT) gives the standard-time abbreviation even while daylight
        // time applies, for example CET rather than CEST.
        String timeZoneName = TimeZone.getDefault().getID();
        TimeZone timeZone = TimeZone.getTimeZone(timeZoneName);
        String zoneName = timeZone.getDisplayName(false, TimeZone.SHORT);

        send.putExtra(Intent.EXTRA_TEXT, "System info( Model:" + Build.MODEL + getResources().getConfiguration().locale.getCountry() + " " + zoneName + "  OS:" + Build.VERSION.RELEASE + " App v:" + version + "). Hello.");
        try {
            startActivity(Intent.createChooser(send, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
        }
    }

    /**
     * Tries the store app through the market: scheme first. When no app handles that scheme,
     * startActivity throws ActivityNotFoundException and the same listing opens as a web page
     * instead.
     */
    public void rateUsClick(View v) {
        Intent intent = null;
        try {
            intent = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.calririo.diary")
            );
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=com.calririo.diary")
            ));
        }
    }

    public void moreAppsClick(View v) {
        Intent intent = new Intent(this, page_more_apps.class);
        startActivity(intent);
    }

    /**
     * Same store-app-first, web-fallback order as rateUsClick, but for the com.calririo.diary.pro
     * listing.
     */
    public void GetPro(View v) {
        Intent intent = null;
        try {
            intent = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.calririo.diary.pro")
            );
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=com.calririo.diary.pro")
            ));
        }
    }

    /**
     * Hands the import choice to page_pref_import_dialog, passing the static instance set in
     * onCreate.
     */
    public void importClick(View v) {
        page_pref_import_dialog.getInstance().page_pref_import_dialog(page_prefInstanse);
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Reads the content behind uri as text in the default charset, one line at a time, and ends
     * every line with \r\n, the last one included: "a\nb" comes back as "a\r\nb\r\n". An
     * IOException from opening or reading propagates to the caller.
     */
    private String readTextFromUri(Uri uri) throws IOException {
        InputStream inputStream = getContentResolver().openInputStream(uri);
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                inputStream));
        StringBuilder stringBuilder = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            stringBuilder.append(line);
            stringBuilder
                    .append("\r\n");
        }
        inputStream.close();
        return stringBuilder.toString();
    }

    /**
     * Handles a file picked for import (RESULT_OK with PICKFILE_RESULT_CODE). The picked content
     * is copied into WomanDiary/temp_bd.csv on external storage, imported with import_bd, and the
     * copy deleted. Other results are ignored, and an IOException is printed and logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        super.onActivityResult(requestCode, resultCode, returnIntent);

        if (resultCode == RESULT_OK && requestCode == PICKFILE_RESULT_CODE) {
            String path = Environment.getExternalStorageDirectory()+ File.separator + "WomanDiary";
            File appFolder = new File(path);
            // mkdir creates only the last folder level, under the external storage directory.
            if(!appFolder.exists()){appFolder.mkdir();}

            File file = new File(appFolder, "temp_bd.csv");
            if (returnIntent != null) {
                Uri uri = returnIntent.getData();
                Log.i("TAG", "Uri: " + uri.toString());
                try {
                    // createNewFile does nothing when the temp file already exists.
                    // FileOutputStream then truncates it, so an earlier copy is overwritten.
                    file.createNewFile();
                    FileOutputStream fOut = new FileOutputStream(file);
                    OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
                    myOutWriter.append(readTextFromUri(uri));

                    // Closing the writer flushes its buffer into fOut, so the whole text is in the
                    // file before the import reads it.
                    myOutWriter.close();

                    fOut.flush();
                    fOut.close();

                    import_bd.getInstance().import_bd_from_file(this, file);
                    file.delete();
                } catch (IOException e) {
                    e.printStackTrace();

                    Log.e("Exception", "File write failed: " + e.toString());
                }
            }
        }
    }

    /**
     * Lists the .csv files in WomanDiary on external storage and imports the one picked. When the
     * listing fails, the exception message is toasted, and the picker still opens with the names
     * collected so far.
     */
    public void importLocalStorage(View v) {

        ArrayList<String> folderList = new ArrayList<String>();

        // путь к папке
        try {
            File yourDir = new File(Environment.getExternalStorageDirectory()+ File.separator + "WomanDiary");
            // listFiles returns null when the folder does not exist; the loop then throws and the
            // catch below takes over, leaving the list empty.
            for (File f : yourDir.listFiles()) {
                String name = f.getName();
                if (name.endsWith(".csv") == true) {
                    folderList.add(name);
                }
            }

        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        final CharSequence items[] = folderList.toArray(new CharSequence[folderList.size()]);  // преобразуем массив строк в массив CharSequence[]

        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setTitle(getString(R.string.select_import_file));  // заголовок
        ad.setItems(items, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                // путь к папке
                File file = new File(Environment.getExternalStorageDirectory()+ File.separator + "WomanDiary", "" + items[which]);

                // The picked name is joined to the same folder again, so "backup.csv" becomes
                // WomanDiary/backup.csv under external storage.
                import_bd.getInstance().import_bd_from_file(page_pref.this, file);
            }

        });

        ad.create().show();
    }

    /**
     * Same as importLocalStorage, but for a WomanDiary folder under the path returned by
     * external_SD_card.getExternalSdCardPath, which both the listing and the click handler ask
     * for.
     */
    public void import_external_SD(View v) {

        ArrayList<String> folderList = new ArrayList<String>();

        // путь к папке
        try {
            external_SD_card.getInstance();
            String targetLocation = external_SD_card.getExternalSdCardPath() + File.separator + "WomanDiary";
            File yourDir = new File(targetLocation);
            for (File f : yourDir.listFiles()) {
                String name = f.getName();
                if (name.endsWith(".csv") == true) {
                    folderList.add(name);
                }
            }

        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        final CharSequence items[] = folderList.toArray(new CharSequence[folderList.size()]);  // преобразуем массив строк в массив CharSequence[]

        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setTitle(getString(R.string.select_import_file));  // заголовок
        ad.setItems(items, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                // путь к папке
                external_SD_card.getInstance();
                String targetLocation = external_SD_card.getExternalSdCardPath() + File.separator + "WomanDiary";
                File file = new File(targetLocation, "" + items[which]);

                import_bd.getInstance().import_bd_from_file(page_pref.this, file);
            }

        });

        ad.create().show();
    }

    /**
     * Parses text as a float and returns 0 for text that is not a number. "2.5" gives 2.5, " 2.5 "
     * also gives 2.5 because Float.valueOf ignores surrounding spaces, and "2,5" gives 0. Only
     * NumberFormatException is caught.
     */
    public static float toFloat(String my_text) {
        try {
            return Float.valueOf(my_text);
        } catch (NumberFormatException mynfe) {
            return (float) 0;
        }
    }

    /**
     * Parses a decimal int and returns 0 on NumberFormatException. "42" gives 42, while " 42",
     * "4.2", "" and null give 0, since Integer.parseInt does not trim and throws
     * NumberFormatException for null.
     */
    public static int toInt(String my_text) {
        try {
            return Integer.parseInt(my_text);
        } catch (NumberFormatException mynfe) {
            return 0;
        }
    }

    /**
     * Hands the export choice to page_pref_export_dialog, passing the static instance set in
     * onCreate.
     */
    public void exportClick(View v) {

        page_pref_export_dialog.getInstance().page_pref_export_dialog(page_prefInstanse);

    }

    public void move_to_new_deviceClick(View v) {
        Intent intent = new Intent(this, page_backup_help.class);
        startActivity(intent);
    }

    //DropBox

    public void ExportDropBox() {

        // Writes a backup with export_bd using mode argument 2, where local storage uses 0 and the
        // SD card 3. The returned File becomes a file URI in fileToUpload, and UPLOAD starts
        // through the permission check, which ends in uploadFile.
        File fileBackup = export_bd.getInstance().export_bd_to_file(2, this);

        fileToUpload = Uri.fromFile(fileBackup);

        performWithPermissions(FileAction.UPLOAD);
    }

    //Firebase
    public void exportFirebase(String UserEmail, String UserPassword) {
        // Hands the Firebase export, with the given e-mail and password, to export_bd_firebase.
        export_bd_firebase.getInstance().export_bd_to_firebase(this, UserEmail, UserPassword);
    }

    /**
     * Hands the Firebase import for userId to import_bd_firebase.
     */
    public void importFirebase(String userId) {
        import_bd_firebase.getInstance().import_bd_from_firebase(this, userId);
    }

    /**
     * Exports a backup file with mode argument 0, the local-storage variant.
     */
    public void exportLocalStorage(View v) {
        export_bd.getInstance().export_bd_to_file(0, this);
    }

    /**
     * Exports a backup file with mode argument 3, the SD-card variant.
     */
    public void export_external_SD(View v) {

        export_bd.getInstance().export_bd_to_file(3, this);
    }

    /**
     * Opens the interface settings dialog of page_pref_interface_dialog for this activity.
     */
    public void Interface(View v) {

        page_pref_interface_dialog.getInstance().dialogIU(this);

    }

    public void Interface_sysms(View v) {
        Intent intent = new Intent(this, input_sysms.class);
        startActivity(intent);
    }

    public void Interface_mood(View v) {
        Intent intent = new Intent(this, input_mood.class);
        startActivity(intent);
    }

    /**
     * Rename dialog for the first additional parameter, prefilled with its current name. OK with
     * an empty field shows the enter_name_parameter toast and keeps the dialog open. Otherwise it
     * stores the text under "textViewParameter_1String", updates the field, redraws and closes.
     * Exceptions while building the dialog are logged.
     */
    public void parameter_1_сlick(View v) {

        try {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.pref_dialog_parameter_name);
            if(mSettings.getBoolean("swonoff", true))
            {
                Random rand = new Random();
                int  n = rand.nextInt(6) ;
                if(n == 0){dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;}
                else if(n == 1){dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;}
                else if(n == 2){dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;}
                else if(n == 3){dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;}
                else if(n == 4){dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;}
                else if(n == 5){dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;}
            }
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            Button button = (Button) dialog.findViewById(R.id.button1);
            EditText editText = (EditText) dialog.findViewById(R.id.editText1);

            editText.setText(textViewParameter_1String);

            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // сохранить название параметра и обновить экран
                    EditText editText1 = (EditText) dialog.findViewById(R.id.editText1);
                    String parameterName = "" + editText1.getText();
                    // Only the exact empty string is rejected; a name of spaces is accepted as
                    // typed.
                    if (parameterName.equals("") == false) {
                        textViewParameter_1String = "" + editText1.getText();

                        SharedPreferences.Editor editor = mSettings.edit();
                        editor.putString("textViewParameter_1String", "" + editText1.getText());
                        editor.commit();

                        showUI();

                        dialog.dismiss();
                    } else
                        Toast.makeText(page_pref.this, getString(R.string.enter_name_parameter),
                                Toast.LENGTH_LONG).show();
                }
            });

            Button button2 = (Button) dialog.findViewById(R.id.button2);
            button2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            //цвет Them
            if(Them == 1){ button.setBackgroundResource(R.drawable.start_butt_bg);
                button2.setBackgroundResource(R.drawable.start_butt_bg);}//1
            else if(Them == 2){ button.setBackgroundResource(R.drawable.start_butt_bg_blue);
                button2.setBackgroundResource(R.drawable.start_butt_bg_blue);}//2
            else if(Them == 3){ button.setBackgroundResource(R.drawable.start_butt_bg_blue1);
                button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);}//3
            else if(Them == 4){ button.setBackgroundResource(R.drawable.start_butt_bg_gray);
                button2.setBackgroundResource(R.drawable.start_butt_bg_gray);}//4
            else if(Them == 5){ button.setBackgroundResource(R.drawable.start_butt_bg_green);
                button2.setBackgroundResource(R.drawable.start_butt_bg_green);}//5
            else if(Them == 6){ button.setBackgroundResource(R.drawable.start_butt_bg_green1);
                button2.setBackgroundResource(R.drawable.start_butt_bg_green1);}//6
            else if(Them == 7){ button.setBackgroundResource(R.drawable.start_butt_bg_pink);
                button2.setBackgroundResource(R.drawable.start_butt_bg_pink);}//7
            else if(Them == 8){ button.setBackgroundResource(R.drawable.start_butt_bg_purple);
                button2.setBackgroundResource(R.drawable.start_butt_bg_purple);}//8
            else if(Them == 9){ button.setBackgroundResource(R.drawable.start_butt_bg_rad);
                button2.setBackgroundResource(R.drawable.start_butt_bg_rad);}//9
            else if(Them == 10){button.setBackgroundResource(R.drawable.start_butt_bg_yellow);
                button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);}//10

            dialog.show();

        } catch (Exception e) {
            Log.e("Error", "Cannot launch", e);
        }
    }

    /**
     * Same rename dialog for the second parameter, stored under "textViewParameter_2String".
     */
    public void parameter_2_сlick(View v) {

        try {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.pref_dialog_parameter_name);
            if(mSettings.getBoolean("swonoff", true))
            {
                Random rand = new Random();
                int  n = rand.nextInt(6) ;
                if(n == 0){dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;}
                else if(n == 1){dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;}
                else if(n == 2){dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;}
                else if(n == 3){dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;}
                else if(n == 4){dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;}
                else if(n == 5){dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;}
            }
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            Button button = (Button) dialog.findViewById(R.id.button1);
            EditText editText = (EditText) dialog.findViewById(R.id.editText1);

            editText.setText(textViewParameter_2String);

            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // сохранить название параметра и обновить экран
                    EditText editText1 = (EditText) dialog.findViewById(R.id.editText1);
                    String parameterName = "" + editText1.getText();
                    if (parameterName.equals("") == false) {
                        textViewParameter_2String = "" + editText1.getText();

                        SharedPreferences.Editor editor = mSettings.edit();
                        editor.putString("textViewParameter_2String", "" + editText1.getText());
                        editor.commit();

                        showUI();

                        dialog.dismiss();
                    } else
                        Toast.makeText(page_pref.this, getString(R.string.enter_name_parameter),
                                Toast.LENGTH_LONG).show();
                }
            });

            Button button2 = (Button) dialog.findViewById(R.id.button2);
            button2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            //цвет Them
            if(Them == 1){ button.setBackgroundResource(R.drawable.start_butt_bg);
                button2.setBackgroundResource(R.drawable.start_butt_bg);}//1
            else if(Them == 2){ button.setBackgroundResource(R.drawable.start_butt_bg_blue);
                button2.setBackgroundResource(R.drawable.start_butt_bg_blue);}//2
            else if(Them == 3){ button.setBackgroundResource(R.drawable.start_butt_bg_blue1);
                button2.setBackgroundResource(R.drawable.start_butt_bg_blue1);}//3
            else if(Them == 4){ button.setBackgroundResource(R.drawable.start_butt_bg_gray);
                button2.setBackgroundResource(R.drawable.start_butt_bg_gray);}//4
            else if(Them == 5){ button.setBackgroundResource(R.drawable.start_butt_bg_green);
                button2.setBackgroundResource(R.drawable.start_butt_bg_green);}//5
            else if(Them == 6){ button.setBackgroundResource(R.drawable.start_butt_bg_green1);
                button2.setBackgroundResource(R.drawable.start_butt_bg_green1);}//6
            else if(Them == 7){ button.setBackgroundResource(R.drawable.start_butt_bg_pink);
                button2.setBackgroundResource(R.drawable.start_butt_bg_pink);}//7
            else if(Them == 8){ button.setBackgroundResource(R.drawable.start_butt_bg_purple);
                button2.setBackgroundResource(R.drawable.start_butt_bg_purple);}//8
            else if(Them == 9){ button.setBackgroundResource(R.drawable.start_butt_bg_rad);
                button2.setBackgroundResource(R.drawable.start_butt_bg_rad);}//9
            else if(Them == 10){button.setBackgroundResource(R.drawable.start_butt_bg_yellow);
                button2.setBackgroundResource(R.drawable.start_butt_bg_yellow);}//10

            dialog.show();

        } catch (Exception e) {
            Log.e("Error", "Cannot launch", e);
        }
    }

    /**
     * Same rename dialog for the third parameter, stored under "textViewParameter_3String".
     */
    public void parameter_3_сlick(View v) {
        try {
            final Dialog dialog = new Dialog(page_pref.this);
            dialog.setContentView(R.layout.pref_dialog_parameter_name);
            if (mSettings.getBoolean("swonoff", true)) {
                Random r = new Random();
                int i1 = r.nextInt(6);
                if (i1 == 0) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
                else if (i1 == 1) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
                else if (i1 == 2) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
                else if (i1 == 3) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
                else if (i1 == 4) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
                else if (i1 == 5) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
            }
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

            Button selfDialogButton = (Button) dialog.findViewById(R.id.button1);

            EditText EditText_ = (EditText) dialog.findViewById(R.id.editText1);
            EditText_.setText(textViewParameter_3String);

            selfDialogButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    EditText EditText_ = (EditText) dialog.findViewById(R.id.editText1);

                    if (!(EditText_.getText().toString()+"").equals("")) {

                        textViewParameter_3String = EditText_.getText().toString()+"";

                        SharedPreferences.Editor editor = mSettings.edit();
                        editor.putString("textViewParameter_3String", EditText_.getText().toString()+"");
                        editor.commit();

                        showUI();

                        dialog.dismiss();

                    }
                    else Toast.makeText(page_pref.this, getString(R.string.enter_name_parameter), Toast.LENGTH_LONG).show();

                }
            });

            Button selfDialogButton1 = (Button) dialog.findViewById(R.id.button2);
            selfDialogButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });




            if (Them==1) {
                selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg);
                selfDialogButton1.setBackgroundResource(R.drawable.start_butt_bg);
            }
            else if (Them==2) {
                selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg_blue);
                selfDialogButton1.setBackgroundResource(R.drawable.start_butt_bg_blue);
            }
            else if (Them==3) {
                selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg_blue1);
                selfDialogButton1.setBackgroundResource(R.drawable.start_butt_bg_blue1);
            }
            else if (Them==4) {
                selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg_gray);
                selfDialogButton1.setBackgroundResource(R.drawable.start_butt_bg_gray);
            }
            else if (Them==5) {
                selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg_green);
                selfDialogButton1.setBackgroundResource(R.drawable.start_butt_bg_green);
            }
            else if (Them==6) {
                selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg_green1);
                selfDialogButton1.setBackgroundResource(R.drawable.start_butt_bg_green1);
            }
            else if (Them==7) {
                selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg_pink);
                selfDialogButton1.setBackgroundResource(R.drawable.start_butt_bg_pink);
            }
            else if (Them==8) {
                selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg_purple);
                selfDialogButton1.setBackgroundResource(R.drawable.start_butt_bg_purple);
            }
            else if (Them==9) {
                selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg_rad);
                selfDialogButton1.setBackgroundResource(R.drawable.start_butt_bg_rad);
            }
            else if (Them==10) {
                selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg_yellow);
                selfDialogButton1.setBackgroundResource(R.drawable.start_butt_bg_yellow);
            }

            dialog.show();
        } catch (Exception e) {
            Log.e("Error", "Cannot launch", e);
        }
    }

    /**
     * Flips the first parameter's switch and commits the same value under "parameter_1_onoff" and
     * "interface15" in one edit, so the two keys end up equal.
     */
    public void swonoffparameter_1 (View v) {
        if (parameter_1_onoff) {

            button_parameter_1.setBackgroundResource(R.drawable.swoff);
            parameter_1_onoff = false;

            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("parameter_1_onoff", false);
            editor.putBoolean("interface15", false);
            editor.commit();
        } else {
            button_parameter_1.setBackgroundResource(R.drawable.swon);
            parameter_1_onoff = true;

            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("parameter_1_onoff", true);
            editor.putBoolean("interface15", true);
            editor.commit();
        }
    }

    /**
     * Same switch for the second parameter, writing "parameter_2_onoff" and "interface16"
     * together.
     */
    public void swonoffparameter_2 (View v) {
        if (parameter_2_onoff) {

            button_parameter_2.setBackgroundResource(R.drawable.swoff);
            parameter_2_onoff = false;

            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("parameter_2_onoff", false);
            editor.putBoolean("interface16", false);
            editor.commit();
        } else {
            button_parameter_2.setBackgroundResource(R.drawable.swon);
            parameter_2_onoff = true;

            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("parameter_2_onoff", true);
            editor.putBoolean("interface16", true);
            editor.commit();
        }
    }

    /**
     * Same switch for the third parameter, writing "parameter_3_onoff" and "interface17" together.
     */
    public void swonoffparameter_3 (View v) {
        if (parameter_3_onoff) {

            button_parameter_3.setBackgroundResource(R.drawable.swoff);
            parameter_3_onoff = false;

            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("parameter_3_onoff", false);
            editor.putBoolean("interface17", false);
            editor.commit();
        } else {
            button_parameter_3.setBackgroundResource(R.drawable.swon);
            parameter_3_onoff = true;

            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean("parameter_3_onoff", true);
            editor.putBoolean("interface17", true);
            editor.commit();
        }
    }

    /**
     * Pet picker. A check mark marks the stored Pet among four choices, and each of the first four
     * buttons stores its number at once and moves the mark. Buttons 5 to 7 store nothing and open
     * the pro listing through GetPro. OK closes and redraws so the new pet image appears; until
     * showUI runs, the screen keeps the old image.
     */
    public void selAssistantClick(View v) {
        try {
            final Dialog dialog = new Dialog(page_pref.this);
            dialog.setContentView(R.layout.pref_dialog_pet);
            if (mSettings.getBoolean("swonoff", true)) {
                Random r = new Random();
                int i1 = r.nextInt(6);
                if (i1 == 0) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
                else if (i1 == 1) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
                else if (i1 == 2) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
                else if (i1 == 3) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
                else if (i1 == 4) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
                else if (i1 == 5) dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
            }
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

            Button selfDialogButton = (Button) dialog.findViewById(R.id.button1);

            if (Them==1) selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg);
            else if (Them==2) selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg_blue);
            else if (Them==3) selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg_blue1);
            else if (Them==4) selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg_gray);
            else if (Them==5) selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg_green);
            else if (Them==6) selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg_green1);
            else if (Them==7) selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg_pink);
            else if (Them==8) selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg_purple);
            else if (Them==9) selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg_rad);
            else if (Them==10) selfDialogButton.setBackgroundResource(R.drawable.start_butt_bg_yellow);

            ImageView CheckImg1 = (ImageView) dialog.findViewById(R.id.imageView1);
            ImageView CheckImg2 = (ImageView) dialog.findViewById(R.id.imageView2);
            ImageView CheckImg3 = (ImageView) dialog.findViewById(R.id.imageView3);
            ImageView CheckImg4 = (ImageView) dialog.findViewById(R.id.imageView4);

            // At most one mark is shown, the one matching Pet 1 to 4; a Pet outside that range
            // marks none.
            if (Pet==1) CheckImg1.setImageResource(R.drawable.checkmark);
            else CheckImg1.setImageResource(0);

            if (Pet==2) CheckImg2.setImageResource(R.drawable.checkmark);
            else CheckImg2.setImageResource(0);

            if (Pet==3) CheckImg3.setImageResource(R.drawable.checkmark);
            else CheckImg3.setImageResource(0);

            if (Pet==4) CheckImg4.setImageResource(R.drawable.checkmark);
            else CheckImg4.setImageResource(0);


            Button petButton1 = (Button) dialog.findViewById(R.id.petButton1);
            Button petButton2 = (Button) dialog.findViewById(R.id.petButton2);
            Button petButton3 = (Button) dialog.findViewById(R.id.petButton3);
            Button petButton4 = (Button) dialog.findViewById(R.id.petButton4);
            Button petButton5 = (Button) dialog.findViewById(R.id.petButton5);
            Button petButton6 = (Button) dialog.findViewById(R.id.petButton6);
            Button petButton7 = (Button) dialog.findViewById(R.id.petButton7);

            petButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    ImageView CheckImg1 = (ImageView) dialog.findViewById(R.id.imageView1);
                    ImageView CheckImg2 = (ImageView) dialog.findViewById(R.id.imageView2);
                    ImageView CheckImg3 = (ImageView) dialog.findViewById(R.id.imageView3);
                    ImageView CheckImg4 = (ImageView) dialog.findViewById(R.id.imageView4);

                    CheckImg1.setImageResource(R.drawable.checkmark);
                    CheckImg2.setImageResource(0);
                    CheckImg3.setImageResource(0);
                    CheckImg4.setImageResource(0);

                    SharedPreferences.Editor editor = mSettings.edit();
                    editor.putInt("pet", 1);
                    editor.commit();
                    Pet =1;

                }
            });

            petButton2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    ImageView CheckImg1 = (ImageView) dialog.findViewById(R.id.imageView1);
                    ImageView CheckImg2 = (ImageView) dialog.findViewById(R.id.imageView2);
                    ImageView CheckImg3 = (ImageView) dialog.findViewById(R.id.imageView3);
                    ImageView CheckImg4 = (ImageView) dialog.findViewById(R.id.imageView4);

                    CheckImg1.setImageResource(0);
                    CheckImg2.setImageResource(R.drawable.checkmark);
                    CheckImg3.setImageResource(0);
                    CheckImg4.setImageResource(0);

                    SharedPreferences.Editor editor = mSettings.edit();
                    editor.putInt("pet", 2);
                    editor.commit();
                    Pet =2;

                }
            });

            petButton3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    ImageView CheckImg1 = (ImageView) dialog.findViewById(R.id.imageView1);
                    ImageView CheckImg2 = (ImageView) dialog.findViewById(R.id.imageView2);
                    ImageView CheckImg3 = (ImageView) dialog.findViewById(R.id.imageView3);
                    ImageView CheckImg4 = (ImageView) dialog.findViewById(R.id.imageView4);

                    CheckImg1.setImageResource(0);
                    CheckImg2.setImageResource(0);
                    CheckImg3.setImageResource(R.drawable.checkmark);
                    CheckImg4.setImageResource(0);

                    SharedPreferences.Editor editor = mSettings.edit();
                    editor.putInt("pet", 3);
                    editor.commit();
                    Pet =3;

                }
            });

            petButton4.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    ImageView CheckImg1 = (ImageView) dialog.findViewById(R.id.imageView1);
                    ImageView CheckImg2 = (ImageView) dialog.findViewById(R.id.imageView2);
                    ImageView CheckImg3 = (ImageView) dialog.findViewById(R.id.imageView3);
                    ImageView CheckImg4 = (ImageView) dialog.findViewById(R.id.imageView4);

                    CheckImg1.setImageResource(0);
                    CheckImg2.setImageResource(0);
                    CheckImg3.setImageResource(0);
                    CheckImg4.setImageResource(R.drawable.checkmark);

                    SharedPreferences.Editor editor = mSettings.edit();
                    editor.putInt("pet", 4);
                    editor.commit();
                    Pet =4;

                }
            });

            petButton5.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    GetPro(null);
                }
            });

            petButton6.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    GetPro(null);
                }
            });

            petButton7.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    GetPro(null);
                }
            });

            selfDialogButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                    showUI();
                }
            });
            dialog.show();
        } catch (Exception e) {
            Log.e("Error", "Cannot launch", e);
        }
    }

	//***************************
	//  тема

	public void themeClick(View v) {
    	
   	 // Theme picker. Each of the twelve buttons stores its number in "them" at once, sets Them and
   	 // moves the check mark. OK closes and applies the theme with set_Them and showUI. The mark
   	 // starts on the stored theme, or on the random button when "them" is 99. Exceptions while
   	 // building the dialog are logged.
   	 try {
   	 
      final Dialog dialog = new Dialog(this);  
      dialog.setContentView(R.layout.pref_dialog_them);
        
      

      if (mSettings.getBoolean("swonoff", true)) {
    	  
			Random r = new Random();
			int rr  = r.nextInt(6);
			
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
    	 

			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		 
			
        
	        Button b;		

			b = (Button)dialog.findViewById(R.id.button1);

			// The OK button follows Them, which for a stored 99 is the theme already drawn by
			// set_Them.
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
			
			
			
			// The preference is tested rather than Them, because for 99 set_Them has already
			// replaced Them with a drawn 1..11. A stored 99 with a drawn 5, for example, still
			// shows the mark on the random button.
			if (mSettings.getInt("them", 1)!=99) {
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

	    
	        // Buttons 1 to 11 select their own theme number; each clears every other mark and sets
	        // its own before committing.
	        b1.setOnClickListener(new View.OnClickListener() { 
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
	        	 
			    editor.putInt("them", 1);
			    editor.commit();
			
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
	        

	        // The random button stores 99. set_Them draws a concrete theme from it when OK is
	        // pressed, and again on each onResume.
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
			    editor.putInt("them", 99);
			    editor.commit();
			
			Them=99;
	           
	        	}
	        });  
	        
	        
			// OK applies the new Them. A dialog closed another way keeps the stored choice, which
			// onResume applies later.
			b.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					dialog.dismiss();
					
					set_Them();
					showUI();

				}
			});
      
                dialog.show();
        }catch (Exception e) {
        	 Log.e("Error","Cannot launch", e);
        }
    }
	
	//конец темы
	//************************

	public void menuClick(View v) 
	{
		// Main menu style picker. The two buttons store mainMenuMode 1 or 2 at once and move the
		// check mark. OK closes, redraws and restarts the app through restartApplication, so the
		// other screens are rebuilt with the chosen menu. Exceptions while building the dialog are
		// logged.
		try {		 
			 final Dialog dialog = new Dialog(this);
			 dialog.setContentView(R.layout.pref_dialog_menu);
			 // This local hides the field of the same name and is read from the preference.
			 boolean swonoff = mSettings.getBoolean("swonoff", true);
			 if(swonoff)
			 {
				 Random random = new Random();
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
			 
			 // Mode 1 marks the first option and mode 2 the second; any other value marks neither.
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
					dialog.dismiss();						 					
					set_Them();
					showUI();
					// The mode was already committed by the option buttons, so the restarted
					// process reads it in onCreate.
					restartApplication();
										
					}
				});
			          dialog.show();
			 
	 } catch (Exception e) {
			        Log.e("Error", "Cannot launch", e);
	 }
}

	/**
	 * Animates a collapsed view open. It measures the content, starts from height 0 and visible,
	 * grows the height linearly with the interpolated time, and on the last frame switches to
	 * WRAP_CONTENT so later content changes still fit. The duration in ms equals the height in dp:
	 * a 300 px body at density 2.0 takes 150 ms.
	 */
	public static void expand(final View v) {  
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targtetHeight = v.getMeasuredHeight();        
        
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
               // With a 300 px target, interpolatedTime 0.5 gives a height of 150 px.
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
        
         v.startAnimation(a);
         
     }

	/**
	 * Animates a view shut from its current measured height to zero, then hides it with GONE on
	 * the last frame. Example: 400 px at density 2.0 takes 200 ms, and at interpolatedTime 0.25
	 * the height is 400 - 100 = 300 px.
	 */
	public static void collapse(final View v) {  
	    final int initialHeight =  v.getMeasuredHeight();  
	    Animation a = new Animation()
	     {
	         @Override
	         protected void applyTransformation(float interpolatedTime, Transformation t) {
	             if(interpolatedTime == 1){
	                 v.setVisibility(View.GONE);
	             }else{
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

	private void ImportDropBox() {	
		
	}
}
