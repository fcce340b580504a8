package com.calririo.diary;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.ListFolderResult;
import com.dropbox.core.v2.files.Metadata;
import com.dropbox.core.v2.users.FullAccount;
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
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

public class page_pref extends DropboxActivity {
    String secret_Question;

    private SharedPreferences mSettings;

    int color = Color.parseColor("#44230d");
    int color1 = Color.parseColor("#613b9e");

    boolean assistantOnOff;
    boolean automaticBackap;
    Button buttonswonoff,
            buttonswonoffpass,
            buttonswonoffassistant,
            buttonswonoffquotes,
            button_parameter_1,
            button_parameter_2,
            button_parameter_3,
            SecretQuestion_entered;

    Button buttonswonoffAutomaticBackap;
    ImageView sel_assistant_view,them_view ,menu_view;
    LinearLayout root_layout;
    private AdView mAdView;
    int selected_lang = 0;
    int AfterLogged = 0;
    int digitalPass = 0;

    boolean passWheelScrolled = false;

    Dialog pref_dialog_cicle;
    List<Metadata> List1;
    LinearLayout LLCicleTitle,LLScreenTitle,LLTitleLang,LLSecurityTitle,LLTitleAdditPar,LLTitleData, LLPetTitle;


    int Cicle, CicleTEMP,Period,PeriodTEMP,Luteal, LutealTEMP,Them,first_day_week;
    boolean quotesOnOff;

    int Pet;

    int mainMenuMode;
    int weight_unit;
    int length_unit;
    int degrees_unit;
    int date_format;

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

    boolean parameter_1_onoff, parameter_2_onoff, parameter_3_onoff;

    String textViewParameter_1String,textViewParameter_2String,textViewParameter_3String;
    TextView textViewParameter_1Text,textViewParameter_2Text,textViewParameter_3Text,
    textView_additional_parameters_Title,textViewLang;

    boolean swonoff;
    boolean passOnOff;

    String answer;
    private ViewGroup m_contentView = null;
    private static page_pref page_prefInstanse;

    private boolean CicleChanged = false, CicleScrolled = false;
    private boolean PeriodChanged = false, PeriodScrolled = false;
    private boolean LutealChanged = false, LutealScrolled = false;
    private boolean DayChanged=false, DayScrolled = false;

    int DayTEMP;
    String Name;
    ArrayList<String> myList;

    boolean CicleTitleOpen = false, TitlePetOpen = false,
            TitleScreenOpen = false, TitleLangOpen = false,
            TitleSecurityOpen = false, TitleAdditParOpen = false,
            TitleDataOpen = false;

    public static final int PICKFILE_RESULT_CODE = 5;
    public static final String BACKUP_DIR = "/WomanDiary";

    int manually_on_average_cycle = 0,
            manually_on_average_period = 0,
            manually_on_average_luteal = 0;
    boolean ignore_cycles_less_than = true, ignore_cycles_more_than = true;
    int ignore_cycles_less_than_days = 10, ignore_cycles_more_than_days = 60;
    int average_cycle_time = 0;
    int	average_period_time = 0;
    int average_luteal_time = 0;

    public String DropboxEmail="";
    Uri fileToUpload = null;

    private enum FileAction {
        DOWNLOAD("android.permission.WRITE_EXTERNAL_STORAGE"),
        UPLOAD("android.permission.READ_EXTERNAL_STORAGE");

        /**
         * Cached once because values() returns a fresh copy of the array on every call.
         */
        private static final FileAction[] values = values();

        private final String[] permissions;

        /**
         * Takes varargs, so an action may carry more than one permission; both current actions
         * carry exactly one.
         */
        FileAction(String... permissions) {
            this.permissions = permissions;
        }

        /**
         * The code is the ordinal, so reordering or inserting constants changes the code of every
         * later action. For example, DOWNLOAD is 0 and UPLOAD is 1.
         */
        public int getCode() {
            return ordinal();
        }

        public String[] getPermissions() {
            return permissions;
        }

        /**
         * Inverse of getCode. Anything outside 0 to values.length - 1 throws instead of mapping to
         * a default action.
         */
        public static FileAction fromCode(int code) {
            if (code < 0 || code >= values.length) {
                throw new IllegalArgumentException("Invalid FileAction code: " + code);
            }
            return values[code];
        }
    }

    private FileMetadata mSelectedFile;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Static handle to the latest created instance; each onCreate replaces it.
        page_prefInstanse = this;
        mSettings = PreferenceManager.getDefaultSharedPreferences(this);
        selected_lang = mSettings.getInt("selected_lang", 0);
        mainMenuMode = mSettings.getInt("mainMenuMode", 1);
        // Runs before setContentView, so the layout is inflated only after set_language has run.
        set_language();
        setContentView(R.layout.page_pref);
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

        // Preference defaults apply only when a key was never written. The field initializers
        // above are overwritten here and in the following reads.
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

        manually_on_average_cycle =  mSettings.getInt("manually_on_average_cycle", 0);
        manually_on_average_period =  mSettings.getInt("manually_on_average_period", 0);
        manually_on_average_luteal =  mSettings.getInt("manually_on_average_luteal", 0);
        ignore_cycles_less_than =  mSettings.getBoolean("ignore_cycles_less_than", true);
        ignore_cycles_more_than =  mSettings.getBoolean("ignore_cycles_more_than", true);
        // Default bounds are 10 and 60, the same values as the field initializers, so a fresh
        // install gives the same values either way.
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


        // Every section starts collapsed at height 0, which matches the *Open flags all starting
        // false. The params are changed in place before the first layout pass.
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

        // Custom labels fall back to the localized resource strings when the user has not saved
        // one.
        textViewParameter_1String = mSettings.getString("textViewParameter_1String", getString(R.string.parameter_1));
        textViewParameter_2String = mSettings.getString("textViewParameter_2String", getString(R.string.parameter_2));
        textViewParameter_3String = mSettings.getString("textViewParameter_3String", getString(R.string.parameter_3));

        textViewLang = (TextView) findViewById(R.id.textViewLang);

        parameter_1_onoff = mSettings.getBoolean("parameter_1_onoff", false);
        parameter_2_onoff = mSettings.getBoolean("parameter_2_onoff", false);
        parameter_3_onoff = mSettings.getBoolean("parameter_3_onoff", false);

        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Relies on getPackageInfo having succeeded, since pInfo is still null if the catch ran.
        String version = pInfo.versionName;

        textViewVersion.setText(getString(R.string.version)+": "+version);
        set_lang_text();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if( mAdView != null ) {
            mAdView.resume();
        }
        // Reread on every resume, so a theme saved elsewhere takes effect when returning to this
        // screen. set_Them runs before showUI.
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
     * Fetches the linked account's email in the background. DropboxEmail stays at its previous
     * value, initially "", if the request fails.
     */
    @Override
    protected void loadData()
    {
        new GetCurrentAccountTask(DropboxClientFactory.getClient(), new GetCurrentAccountTask.Callback()
        {
            @Override
            public void onComplete(FullAccount result)
            {
                // Runs on completion, after onCreate has finished. Code reading DropboxEmail
                // earlier sees the old value.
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

    public void loadFilesListFromDropbox() {

        // Not cancelable, so every callback path must dismiss it. Both onDataLoaded and onError
        // do.
        final ProgressDialog dialog = new ProgressDialog(page_pref.this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(false);
        dialog.setMessage("Loading");
        dialog.show();

        new ListFolderTask(DropboxClientFactory.getClient(), new ListFolderTask.Callback() {
            @Override
            public void onDataLoaded(ListFolderResult result) {
                dialog.dismiss();

                // Rebuilt on every load, so names from an earlier listing never carry over.
                myList = new ArrayList<>();
                try {
                    List1 = result.getEntries();
                    // Only names ending in ".csv" are offered, and the match is case-sensitive.
                    // For example, "backup.CSV" would be left out.
                    for (int i=0; i < List1.size(); ++i)
                        if(List1.get(i).getName().endsWith(".csv"))
                        {
                            myList.add(List1.get(i).getName());
                        }
                } catch (Exception error) {
                    Toast.makeText(page_pref.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // Item positions in the dialog match positions in myList, not in List1. The click
                // handler maps them back by name.
                final CharSequence[] charSequenceItems = myList.toArray(new CharSequence[myList.size()]);


                final AlertDialog.Builder build = new AlertDialog.Builder(page_pref.this);

                build.setTitle(getString(R.string.select_import_file));

                build.setItems(charSequenceItems, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        // Matched by name because the .csv filter makes myList positions differ
                        // from List1 positions. Names are unique within one Dropbox folder, so at
                        // most one entry matches.
                        for (int i=0; i < List1.size(); ++i)
                        {
                            if(List1.get(i).getName().equals(myList.get(item)))
                            {
                                Metadata metadata = List1.get(i);
                                // A folder whose name ends in ".csv" also appears in the list, but
                                // selecting it starts nothing.
                                if (metadata instanceof FileMetadata) {
                                    mSelectedFile = (FileMetadata) metadata;
                                    // Goes through the permission step rather than calling
                                    // performAction directly, since DOWNLOAD needs write access.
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

    void uploadFile(String fileUri)
    {

        // Same non-cancelable pattern as the listing dialog; each callback dismisses it.
        final ProgressDialog dialog = new ProgressDialog(page_pref.this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(false);
        dialog.setMessage("Uploading");
        dialog.show();

        new UploadFileTask(page_pref.this, DropboxClientFactory.getClient(), new UploadFileTask.Callback() {
            @Override
            public void onUploadComplete(FileMetadata result) {
                dialog.dismiss();

                // For example, this yields "name size 2048 modified" followed by the locale's
                // date-time form of the client-side modification time.
                String message = result.getName() + " size " + result.getSize() + " modified " +
                        DateFormat.getDateTimeInstance().format(result.getClientModified());
                Toast.makeText(page_pref.this, message, Toast.LENGTH_SHORT).show();

                // Refreshes the account details after a successful upload.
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
     * Runs only for an action whose permissions have already been handled by
     * performWithPermissions.
     */
    private void performAction(FileAction action) {
        switch (action) {
            case UPLOAD:
               // UPLOAD requires fileToUpload to be set first, because toString is called on it
               // with no null check.
               uploadFile(fileToUpload.toString());
                break;
            case DOWNLOAD:
                // mSelectedFile is set only from the import list dialog. Without a selection the
                // download is skipped with a log entry.
                if (mSelectedFile != null) {
                    downloadFile(mSelectedFile);
                } else {
                    Log.e("TAG", "No file selected to download.");
                }
                break;
            // Not reachable with the two current constants. A new constant added without a case
            // ends up here.
            default:
                Log.e("TAG", "Can't perform unhandled file action: " + action);
        }
    }
}
