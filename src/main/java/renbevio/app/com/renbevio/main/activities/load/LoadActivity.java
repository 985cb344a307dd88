/*
 * Runs a load or upload screen. It reads launch extras, may first ask about guide mode, logs in
 * with stored credentials, and then asks LoadViewModel to sync. Each LoadEventHandler event from
 * the view model's result LiveData sets what the progress bar, Lottie image, texts and buttons
 * show and what each button does. The latest event is kept in `result` for later handlers. Success
 * animations then finish with RESULT_OK, show a work-report fragment, or move on to files, neural
 * files or extra points. Flags such as showDialogLoadFile and isNeedFinisLoadDashboard are set in
 * one handler and read in another.
 */
package renbevio.app.com.renbevio.main.activities.load;

import android.animation.Animator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.transition.TransitionManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.lottie.LottieAnimationView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.ActivityLoadBinding;
import renbevio.app.com.renbevio.main.activities.FeedbackActivity;
import renbevio.app.com.renbevio.main.activities.LoginActivity;
import renbevio.app.com.renbevio.main.activities.documents.MyDocsActivity;
import renbevio.app.com.renbevio.main.activities.fragments.HistoryReportFragment;
import renbevio.app.com.renbevio.main.activities.fragments.WorkReportFragment;
import renbevio.app.com.renbevio.main.activities.fragments.interfaces.WorkReportListener;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.helpers.GridColumnsH;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRouteGuideVisits;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SyncLog;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.WorkReportResponse;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.presentation.abstractions.InitBindings;
import renbevio.app.com.renbevio.main.clean.presentation.activity.load_data_points.LoadDataPointsActivity;
import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.communication.apk_sync.SyncConditions;
import renbevio.app.com.renbevio.main.communication.httpErrors.ExceptionForSyncMessage;
import renbevio.app.com.renbevio.main.communication.login_logic.UserLoginLogic;
import renbevio.app.com.renbevio.main.dialogs.CustomDialog;
import renbevio.app.com.renbevio.main.dialogs.ExitDialogs;
import renbevio.app.com.renbevio.main.dialogs.SentWithOverBudgetsDialog;
import renbevio.app.com.renbevio.main.dialogs.SentWithOverRemainsDialog;
import renbevio.app.com.renbevio.main.guide.GuideModeHandler;
import renbevio.app.com.renbevio.main.model.LoadEventHandler;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.ForegroundService;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Constants;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.FileUtils;
import renbevio.app.com.renbevio.main.utils.SharedStorage;
import renbevio.app.com.renbevio.main.utils.SharedStorageKt;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements InitBindings. Its initBindings copies views from the generated binding into fields,
 * so it must run before any view field is touched.
 */
public class LoadActivity extends AppCompatActivity implements InitBindings {

    /**
     * Intent extra keys read in onCreate. When the sync-conditions key is absent,
     * SyncConditions.SYNC_DEFAULT's id is used; when the other keys are absent, they read as 0 or
     * false.
     */
    public static final String LOAD_ACTIVITY_SYNC_CONDITIONS = "load_activity_sync_conditions";
    public static final String LOAD_ACTIVITY_UPLOAD = "load_activity_upload";
    public static final String LOAD_ACTIVITY_UPLOAD_END_WORK = "load_activity_upload_end_work";
    public static final String LOAD_ACTIVITY_START_LOAD_BY_COMMAND = "load_activity_start_load_by_command";
    public static final String LOAD_ACTIVITY_START_HARD_LOAD = "load_activity_start_hard_load";
    /**
     * Values compared with typeUpload. A missing extra leaves typeUpload at 0, which onGuidMode
     * and onPressFinishLoad treat as a plain load. Any value above 0 takes the upload branch of
     * LOAD_DISMISS, and TYPE_UPLOAD_ONLY skips the view model call in onPressFinishUpLoad.
     */
    public static final int TYPE_UPLOAD_WITH_DASBOARD = 1;
    public static final int TYPE_UPLOAD_ONLY = 2;
    /**
     * Its text and click listener are replaced by almost every event handler. The listener set at
     * the end of initViews applies only until the first event rebinds it.
     */
    public Button btnCancelLoad;
    private Button btnLoadDoc;
    private Button btnStartDay;
    private Button btnStartWithoutSync;
    private LottieAnimationView imageLoadResult;
    /**
     * Last report from getWorkReportResult. Caching it lets syncWorkReport give it straight to a
     * fragment without another request.
     */
    private WorkReportResponse workReport;
    private SharedStorageKt sharedStorage;
    private ActivityLoadBinding binding;
    private int typeUpload;
    /**
     * Sync-condition id passed unchanged to every sync and startSync call, set from the extra or
     * SYNC_DEFAULT.
     */
    private int synchCondition;
    /**
     * Point ids refreshed by the getOtherNotSyncPoints observer with clear and addAll, so the same
     * list instance is sent to LoadDataPointsActivity and later to markSyncWithoutRouteByExtIds.
     */
    private ArrayList<String> additionalPointsForSync;
    /**
     * Passed as the first argument of every loadViewModel.sync call.
     */
    private boolean hardLoad = false;
    /**
     * True when the screen was opened to upload at the end of work. Cancel and back then go to
     * LoginActivity, and a finished upload goes to StartActivity.
     */
    private boolean isEndWork = false;
    /**
     * Set to true before the report fragment is shown after a load and to false after an upload.
     * It selects the fragment's mode and which finish path the back button takes.
     */
    private boolean isStartWork;
    /**
     * When set, onPrepareSync does not start the sync. The sync starts only when a COMMAND_LOAD
     * event arrives.
     */
    private boolean startLoadByCommand;
    private Toolbar toolbar;
    private ProgressBar progressBar;
    private FragmentManager mFragmentManager;
    private TextView textSyncInfo;
    private TextView textPercentage;
    private TextView textLoadInfo;
    private TextView textViewUserName;
    private TextView textLoadAddInfo;
    private TextView textViewInfoWork;
    private TextView textCountFiles;
    private LinearLayout containerCountFiles;

    /**
     * Latest event from the view model, null until the first one arrives. Later code reads its
     * percentage as a file count, its needRestart flag and its exception.
     */
    private LoadEventHandler result;
    /**
     * Set by SHOW_SYNC_TIME_DIALOG and showDialogLoadFile. The next LOAD_STARTED consumes it to
     * show a cancel button that stops file loading, then clears it, so later LOAD_STARTED events
     * use the normal cancel.
     */
    private boolean showDialogLoadFile;
    private LoadViewModel loadViewModel;

    /**
     * Registered in onCreate, before the activity starts, as the Activity Result API requires. It
     * is unregistered and set to null in onDestroy.
     */
    private ActivityResultLauncher<Intent> syncByPointsResultLauncher;

    /**
     * If a report is cached and the current fragment is a WorkReportListener, hands the report
     * over directly. Otherwise it asks the view model, and the answer comes back through the
     * getWorkReportResult observer, which caches it and forwards it to the fragment.
     */
    public void syncWorkReport() {
        if (workReport != null && selectedFragment instanceof WorkReportListener) {
            WorkReportListener listener = (WorkReportListener) selectedFragment;
            listener.onResult(workReport);
        } else {
            loadViewModel.syncWorkReport(isStartWork);
        }
    }

    /**
     * Updated by every fragment-showing method and by setSelectedFragment. onBackPressed and
     * report delivery branch on its runtime type.
     */
    private Fragment selectedFragment;

    public void setSelectedFragment(Fragment selectedFragment) {
        this.selectedFragment = selectedFragment;
    }

    /**
     * Order matters. initBindings fills the toolbar field before setSupportActionBar, and
     * showToolBar needs that action bar. The view model must exist before initViews attaches
     * observers. The result launcher must be registered here, during creation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults used when the activity is launched without extras.
        synchCondition = SyncConditions.SYNC_DEFAULT.getId();
        additionalPointsForSync = new ArrayList<>();
        binding = ActivityLoadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initBindings();
        setSupportActionBar(toolbar);
        // Lets the screen turn off normally while the sync runs.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mFragmentManager = getSupportFragmentManager();
        showToolBar(false, "");

        loadViewModel = new ViewModelProvider(this, new LoadViewModelFactory()).get(LoadViewModel.class);
        sharedStorage = new SharedStorageKt(App.getApp());
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // typeUpload falls back to 0 here, which marks a plain load.
            synchCondition = bundle.getInt(LOAD_ACTIVITY_SYNC_CONDITIONS, SyncConditions.SYNC_DEFAULT.getId());
            typeUpload = bundle.getInt(LOAD_ACTIVITY_UPLOAD);
            startLoadByCommand = bundle.getBoolean(LOAD_ACTIVITY_START_LOAD_BY_COMMAND);
            hardLoad = bundle.getBoolean(LOAD_ACTIVITY_START_HARD_LOAD);
            isEndWork = bundle.getBoolean(LOAD_ACTIVITY_UPLOAD_END_WORK);
        }
        // From here on, every result event is handled by the observers attached in initViews.
        initViews();

        textLoadInfo.setText(getString(R.string.dialog_load));

        initSyncOtherPointsLauncher();

        // In guide mode, the dialog decides whether and how to sync. Otherwise login and sync
        // start at once.
        if (sharedStorage.isGuideModeEnabled()) {
            onGuidMode();
        } else {
            onPrepareSync();
        }
    }

    /**
     * Runs UserLoginLogic with the login and password from EncryptedPreferences. On success it
     * starts the sync, unless the sync waits for a command. On failure it posts a sticky
     * LOAD_ERROR event carrying the login message, which stays on the default EventBus for
     * subscribers that register later.
     */
    private void onPrepareSync() {
        new UserLoginLogic(this, new UserLoginLogic.CallBackListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    // When there is no network, a sticky LOAD_ERROR is posted, but the method goes
                    // on, so the code below still runs.
                    if (!NetworkUtilsKt.isNetworkAvailable(LoadActivity.this))
                        EventBus.getDefault().postSticky(LoadEventHandler.builder()
                                .typeResult(LoadEventHandler.LOAD_ERROR)
                                .percentage(0)
                                .title(getString(R.string.sync_error_sent))
                                .message(getString(R.string.no_internet_connection))
                                .build());
                    // A command-started load only shows the info text here. The sync call comes
                    // from the COMMAND_LOAD handler. The second argument is false on this first
                    // attempt and true on retries and commanded loads.
                    if (startLoadByCommand) {
                        textPercentage.setVisibility(View.INVISIBLE);
                        textSyncInfo.setVisibility(View.VISIBLE);
                    } else
                        loadViewModel.sync(hardLoad, false, synchCondition);

                    // A stored time in milliseconds. When it is above 0, a long toast shows it
                    // formatted with Constants.DATE_TIME_FORMAT, and then it is reset to 0 so the
                    // toast appears once per stored value.
                    long everyTimeTtnTimer = SharedStorage.getLong(LoadActivity.this, "last_time_end_work", 0);

                    if (everyTimeTtnTimer > 0) {
                        Toast.makeText(LoadActivity.this, Constants.DATE_TIME_FORMAT.format(new Date(everyTimeTtnTimer)) + " " + getString(R.string.last_time_end_work_info), Toast.LENGTH_LONG).show();
                        SharedStorage.setLong(LoadActivity.this, "last_time_end_work", 0);
                    }
                    // Clears the stored need_upload_data flag after a successful login.
                    SharedStorage.setBoolean(LoadActivity.this, "need_upload_data", false);

                } catch (Exception e) {
                    // Any failure in this callback is passed to ErrorHandler instead of crashing
                    // the login callback.
                    ErrorHandler.catchError(e);
                }

            }

            @Override
            public void onError(String message) {
                // Turns a failed login into the same LOAD_ERROR event shape used for sync errors,
                // with zero percentage.
                EventBus.getDefault().postSticky(LoadEventHandler.builder()
                        .typeResult(LoadEventHandler.LOAD_ERROR)
                        .percentage(0)
                        .title(getString(R.string.sync_error_sent))
                        .message(message)
                        .build());
            }
        }).execute(EncryptedPreferences.INSTANCE.getLogin(), EncryptedPreferences.INSTANCE.getPassword());
    }

    private void initViews() {

        // Keeps each event in `result` and then switches on its type. The whole switch sits in a
        // try, so a failing handler only prints a stack trace and the observer keeps receiving
        // later events.
        loadViewModel.getResultSync().observe(this, result -> {
            try {

                this.result = result;

                switch (result.getTypeResult()) {
                    // Shows the error text in a custom dialog. There is no break, so the
                    // LOAD_ERROR layout below is also applied.
                    case LoadEventHandler.SHOW_CUSTOM_DIALOG_ERROR:
                        CustomDialog.show(this, "Error", this.result.getMessage());
                        // continues with the common error handling below
                    case LoadEventHandler.LOAD_ERROR: {
                        binding.progressBar.setVisibility(View.GONE);
                        imageLoadResult.setVisibility(View.GONE);
                        textPercentage.setVisibility(View.GONE);
                        textLoadAddInfo.setVisibility(View.INVISIBLE);
                        textLoadInfo.setVisibility(View.VISIBLE);
                        textLoadInfo.setText(this.result.getTitle());
                        textSyncInfo.setVisibility(View.VISIBLE);
                        // For an exception, the message is mapped to user text and written as a
                        // failed SyncLog entry. The visible text is then chosen by current
                        // connectivity: the sync-error string plus either the no-internet string
                        // or the http_error_500 string.
                        if (this.result.getException() != null) {
                            final String messageForUserByException = ExceptionForSyncMessage.getMessageForUserByException(this.result.getException(), this);
                            SyncLog.insertFailLogToDB(messageForUserByException);
                            // five taps on the info text open a dialog to copy the error
                            int[] clickCount = {0};
                            textSyncInfo.setOnClickListener(view -> {
                                        clickCount[0]++;
                                        if (clickCount[0] == 5) {
                                            showCopyDialog(messageForUserByException);
                                            clickCount[0] = 0;
                                        }
                                    }
                                    );

                            final boolean isOffline = !NetworkUtilsKt.isNetworkAvailable(this);
                            String syncError = getString(R.string.sync_error);
                            textSyncInfo.setText(isOffline ? syncError + ". " + getString(R.string.no_internet_connection)
                                    : syncError + ". " + getString(R.string.http_error_500));
                        } else {
                            // Without an exception, the event's own message is shown, and pharma
                            // users who are offline are offered offline work.
                            textSyncInfo.setText(this.result.getMessage());
                            onNoInternetUserStoreEmployeePharma();
                        }
                        // The attempt count is kept by the view model. From the third failure on,
                        // working without sync is offered. The event's needRestart flag decides
                        // which finish call the emergency path makes.
                        if (loadViewModel.getNumberOfSyncAttempts() >= 3) {
                            btnStartWithoutSync.setVisibility(View.VISIBLE);
                            btnStartWithoutSync.setOnClickListener(onRunEmergencyMode(this.result.isNeedRestart()));
                        }
                        // Default text for a retry. It is replaced by "continue" when the event
                        // asks for the finishing dialog.
                        btnCancelLoad.setText(getString(R.string.retry_sync));

                        if (this.result.isShowFinishingDialog()) {
                            btnCancelLoad.setText(getString(R.string.contin));
                            btnCancelLoad.setOnClickListener(v -> loadViewModel.finishLoadPress());
                        } else
                            btnCancelLoad.setOnClickListener(v -> {
                                binding.progressBar.setVisibility(View.VISIBLE);
                                textSyncInfo.setText(getString(R.string.sync));
                                loadViewModel.sync(hardLoad, true, synchCondition);
                                textLoadInfo.setVisibility(View.GONE);
                            });
                    }
                    break;
                    case LoadEventHandler.UPLOAD_FINISH:
                        onUploadFinished();
                        break;
                    // LOAD_DISMISS plays the success animation. For uploads (typeUpload > 0), when
                    // it ends, the result is set to OK, the view model is told, and the activity
                    // finishes 1000 ms later. For loads, after 300 ms it calls onPressFinishLoad,
                    // sets OK and finishes.
                    case LoadEventHandler.LOAD_DISMISS:
                        if (typeUpload > 0) {
                            binding.progressBar.setVisibility(View.INVISIBLE);
                            imageLoadResult.setVisibility(View.VISIBLE);
                            imageLoadResult.setAnimation(R.raw.animation_sucsess);
                            textPercentage.setVisibility(View.GONE);
                            textSyncInfo.setVisibility(View.GONE);
                            textLoadAddInfo.setVisibility(View.GONE);
                            textLoadInfo.setText(getString(R.string.data_sended));
                            btnCancelLoad.setVisibility(View.GONE);
                            textViewInfoWork.setVisibility(View.GONE);
                            imageLoadResult.addAnimatorListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animator) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    LoadActivity.this.setResult(Activity.RESULT_OK, new Intent());

                                    loadViewModel.onLocalPressFinishUpLoad();
                                    new Handler().postDelayed(() -> {
                                        LoadActivity.this.finish();
                                    }, 1000);

                                    // Removing the listener stops a later playAnimation on the
                                    // same view from running this finish logic again.
                                    LoadActivity.this.imageLoadResult.removeAllAnimatorListeners();
                                }

                                @Override
                                public void onAnimationCancel(Animator animator) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animator) {

                                }
                            });
                            imageLoadResult.playAnimation();
                        } else {
                            // Load branch. All buttons are hidden, so nothing can interrupt the
                            // finish that follows the animation.
                            binding.progressBar.setVisibility(View.INVISIBLE);
                            imageLoadResult.setVisibility(View.VISIBLE);
                            textPercentage.setVisibility(View.GONE);
                            textLoadInfo.setText(getString(R.string.data_get_compl));
                            textLoadAddInfo.setVisibility(View.GONE);
                            textPercentage.setVisibility(View.GONE);
                            textSyncInfo.setVisibility(View.GONE);
                            btnCancelLoad.setVisibility(View.GONE);
                            btnStartDay.setVisibility(View.GONE);
                            btnLoadDoc.setVisibility(View.GONE);
                            textViewInfoWork.setVisibility(View.GONE);
                            imageLoadResult.setAnimation(R.raw.animation_sucsess);

                            imageLoadResult.addAnimatorListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animator) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    new Handler().postDelayed(() -> {
                                        loadViewModel.onPressFinishLoad();
                                        setResult(Activity.RESULT_OK, new Intent());
                                        finish();
                                    }, 300);

                                    LoadActivity.this.imageLoadResult.removeAllAnimatorListeners();
                                }

                                @Override
                                public void onAnimationCancel(Animator animator) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animator) {

                                }
                            });
                            imageLoadResult.playAnimation();
                        }
                        break;
                    // Before updating the screen, an entry is added with
                    // Files.addObligatoryPhotoLog and FileUtils.deletePhotoGood is called. This
                    // happens on every LOAD_STARTED event, including progress updates.
                    case LoadEventHandler.LOAD_STARTED:
                        Files.addObligatoryPhotoLog("Synchronization");
                        FileUtils.deletePhotoGood();
                        progressBar.setVisibility(View.VISIBLE);
                        imageLoadResult.setVisibility(View.GONE);
                        textPercentage.setVisibility(View.VISIBLE);
                        textLoadAddInfo.setText("");
                        if (!TextUtils.isEmpty(this.result.getTitle()))
                            textLoadInfo.setText(this.result.getTitle());
                        // The receiving_data string is applied after the event title, so it is the
                        // text left on screen.
                        textLoadInfo.setText(getString(R.string.receiving_data));

                        if (!TextUtils.isEmpty(this.result.getMessage())) {
                            textLoadAddInfo.setText(this.result.getMessage());
                            textLoadAddInfo.setVisibility(View.VISIBLE);
                        }
                        // Formats the percentage with a literal percent sign, for example 42
                        // becomes "42%".
                        textPercentage.setText(String.format("%s%%", this.result.getPercentage()));
                        textSyncInfo.setText(getString(R.string.wait_for_sync));
                        // This is the file-loading phase entered from the time or file dialogs.
                        // Only cancel stays visible, it stops file loading, and the flag is
                        // cleared so later LOAD_STARTED events use the branch below.
                        if (showDialogLoadFile) {
                            btnCancelLoad.setVisibility(View.VISIBLE);
                            btnStartDay.setVisibility(View.GONE);
                            btnLoadDoc.setVisibility(View.GONE);
                            containerCountFiles.setVisibility(View.GONE);
                            showDialogLoadFile = false;
                            btnCancelLoad.setOnClickListener(v -> {
                                RenbevioContext.getInstance().sentCancelLoadByUser();
                                loadViewModel.cancelLoadFile();
                                setResult(Activity.RESULT_CANCELED, new Intent());
                                finish();
                            });
                        } else {
                            // Normal loading cancel. It tells RenbevioContext the user cancelled,
                            // stops both load and upload, and returns RESULT_CANCELED.
                            btnCancelLoad.setText(getString(R.string.canc));
                            btnCancelLoad.setOnClickListener(v -> {
                                RenbevioContext.getInstance().sentCancelLoadByUser();
                                loadViewModel.cancelLoad();
                                loadViewModel.cancelUpLoad();
                                setResult(Activity.RESULT_CANCELED, new Intent());
                                finish();
                            });
                        }
                        break;
                    // A non-empty title replaces the percentage display. Without one, the
                    // percentage and the sending_data text are shown. The optional message appears
                    // below in either case.
                    case LoadEventHandler.UPLOAD_STARTED:
                        progressBar.setVisibility(View.VISIBLE);
                        imageLoadResult.setVisibility(View.GONE);

                        if (!TextUtils.isEmpty(this.result.getTitle())) {
                            textPercentage.setVisibility(View.INVISIBLE);
                            textLoadInfo.setText(this.result.getTitle());
                            textLoadAddInfo.setVisibility(View.INVISIBLE);
                        } else {
                            textPercentage.setVisibility(View.VISIBLE);
                            textPercentage.setText(this.result.getPercentage() + "%");
                            textLoadInfo.setText(getString(R.string.sending_data));
                        }
                        if (!TextUtils.isEmpty(this.result.getMessage())) {
                            textLoadAddInfo.setVisibility(View.VISIBLE);
                            textLoadAddInfo.setText(this.result.getMessage());
                        } else {
                            textLoadAddInfo.setVisibility(View.INVISIBLE);
                        }
                        textSyncInfo.setText(getString(R.string.wait_for_sync));
                        btnCancelLoad.setText(getString(R.string.canc));
                        // Upload cancel stops upload, load and file loading. At the end of work it
                        // opens LoginActivity with CLEAR_TOP and NEW_TASK and skipView false
                        // before finishing. Otherwise it returns RESULT_CANCELED.
                        btnCancelLoad.setOnClickListener(v -> {
                            RenbevioContext.getInstance().sentCancelLoadByUser();
                            loadViewModel.cancelUpLoad();
                            loadViewModel.cancelLoad();
                            loadViewModel.cancelLoadFile();
                            setResult(Activity.RESULT_CANCELED, new Intent());
                            if (isEndWork) {
                                Intent unLoad = new Intent(LoadActivity.this, LoginActivity.class);
                                unLoad.putExtra("skipView", false);
                                unLoad.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                unLoad.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(unLoad);
                            } else
                                setResult(Activity.RESULT_CANCELED, new Intent());
                            finish();
                        });

                        break;
                    // Reuses the two lower buttons: Start Day becomes "skip" and calls skipLoad,
                    // and Load Doc starts the sync with the current condition. Setting
                    // showDialogLoadFile makes the next LOAD_STARTED show the file-cancel layout.
                    case LoadEventHandler.SHOW_SYNC_TIME_DIALOG:
                        progressBar.setVisibility(View.GONE);
                        imageLoadResult.setVisibility(View.GONE);
                        textPercentage.setVisibility(View.GONE);
                        textSyncInfo.setVisibility(View.VISIBLE);
                        textSyncInfo.setText(this.result.getMessage() + getString(R.string.sync_more));
                        btnCancelLoad.setText(getString(R.string.retry_sync));
                        btnCancelLoad.setVisibility(View.GONE);
                        btnStartDay.setText(getString(R.string.skip));
                        btnStartDay.setVisibility(View.VISIBLE);
                        btnStartDay.setOnClickListener(v -> loadViewModel.skipLoad());
                        btnLoadDoc.setText(getString(R.string.sync_act));
                        btnLoadDoc.setVisibility(View.VISIBLE);
                        btnLoadDoc.setOnClickListener(v -> loadViewModel.startSync(synchCondition));
                        showDialogLoadFile = true;
                        break;
                    case LoadEventHandler.SHOW_DIALOG_LOAD_FILE:
                        showDialogLoadFile();
                        break;
                    case LoadEventHandler.SHOW_DIALOG_LOAD_OTHER_POINTS:
                        startSyncOtherPointsLogic();
                        break;
                    case LoadEventHandler.SHOW_DIALOG_LOAD_NEURAL_FILES:
                        showLoadNeuralFiles();
                        break;
                    case LoadEventHandler.LOAD_FINISH:
                        onLoadFinished();
                        break;
                    // Shows a dialog that cannot be cancelled, with the time until sync is
                    // allowed. Its OK button finishes the activity.
                    case LoadEventHandler.LOAD_NOT_AVAILABLE:
                        checkTimeAndShowInfoDialog(LoadActivity.this);
                        break;
                    // Title and message replace the current texts only when they are non-empty, so
                    // earlier text stays visible for progress-only events.
                    case LoadEventHandler.SHOW_DATA_LOAD_NEURAL_FILES:
                        progressBar.setVisibility(View.VISIBLE);
                        imageLoadResult.setVisibility(View.GONE);
                        containerCountFiles.setVisibility(View.GONE);
                        if (this.result.getMessage() != null && !this.result.getMessage().isEmpty()) {
                            textSyncInfo.setText(this.result.getMessage());
                        }
                        textSyncInfo.setVisibility(View.VISIBLE);
                        textPercentage.setVisibility(View.VISIBLE);
                        textPercentage.setText(this.result.getPercentage() + "%");

                        if (this.result.getTitle() != null && !this.result.getTitle().isEmpty()) {
                            textLoadInfo.setText(this.result.getTitle());
                        }

                        break;

                    // Clears the screen through onCancelUpload. The over-remains and over-budgets
                    // dialogs below post this same type to the EventBus.
                    case LoadEventHandler.PRESS_CANCEL_BY_DOCS:
                        onCancelUpload();
                        break;
                    case LoadEventHandler.COMMAND_LOAD:
                        // Ignored unless the activity was launched to wait for a command. Then it
                        // starts the sync the way a retry does.
                        if (startLoadByCommand) {
                            loadViewModel.sync(hardLoad, true, synchCondition);
                        }
                        break;
                    case LoadEventHandler.OVER_REMAINS_ORDERS: {
                        // Positive opens MyDocsActivity filtered by extra_over_remains_filter and
                        // finishes, after posting a sticky PRESS_CANCEL_BY_DOCS event. Negative
                        // asks the view model to restart synchronization. Failures in either are
                        // only printed.
                        new SentWithOverRemainsDialog().init(this, null, new SentWithOverRemainsDialog.IButtonsClickListener() {
                            @Override
                            public void onPositive() {
                                try {
                                    EventBus.getDefault().postSticky(LoadEventHandler.builder().typeResult(LoadEventHandler.PRESS_CANCEL_BY_DOCS).build());
                                    Intent intent = new Intent(LoadActivity.this, MyDocsActivity.class);
                                    intent.putExtra("extra_over_remains_filter", true);
                                    startActivity(intent);
                                    finish();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onNegative() {
                                try {
                                    loadViewModel.restartSynchronization();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        break;
                    }
                    case LoadEventHandler.OVER_REMAINS_BUDGETS: {
                        // Three callbacks. The first opens MyDocsActivity with the budgets filter
                        // and finishes. The second moves the view model to its check-remains
                        // stage. The third does nothing.
                        new SentWithOverBudgetsDialog().init(this,
                                () -> {
                                    try {
                                        EventBus.getDefault().postSticky(LoadEventHandler.builder().typeResult(LoadEventHandler.PRESS_CANCEL_BY_DOCS).build());
                                        Intent intent = new Intent(LoadActivity.this, MyDocsActivity.class);
                                        intent.putExtra("extra_over_budgets_filter", true);
                                        startActivity(intent);
                                        finish();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return null;
                                },
                                () -> {
                                    loadViewModel.setCheckRemainsStage();
                                    return null;
                                },
                                () -> null);
                        break;
                    }


                    case LoadEventHandler.SHOW_DIALOG_NEURAL_LOAD_FINISH:
                        // Lets the view model decide whether points or files are loaded next.
                        loadViewModel.continueLoadPointsOrFiles();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Caches each report so syncWorkReport can reuse it, and forwards it when the visible
        // fragment listens for reports.
        loadViewModel.getWorkReportResult().observe(this, (workReportResponse) -> {
            workReport = workReportResponse;
            if (selectedFragment instanceof WorkReportListener) {
                WorkReportListener workReportListener = (WorkReportListener) selectedFragment;
                workReportListener.onResult(workReport);
            }
        });

        // A step code of 1 shows a greeting with the user's name. A code of 32 clears the name and
        // shows the finish text. onUploadFinished sets 32 before opening StartActivity.
        if (RenbevioContext.getInstance().getCodeOfSteps() == 1) {
            textViewUserName.setText(String.format(getString(R.string.hello_frag),
                    RenbevioContext.getInstance().getUserRenbevio().getUserName()));
        }
        if (RenbevioContext.getInstance().getCodeOfSteps() == 32)
        {
            textViewUserName.setText("");
            textSyncInfo.setText(getString(R.string.finish_frag_text));
        }
        // Initial listeners, used until an event handler replaces them.
        btnCancelLoad.setOnClickListener(v -> {
            loadViewModel.cancelUpLoad();
            loadViewModel.cancelLoad();
            setResult(Activity.RESULT_CANCELED, new Intent());
            finish();
        });
        btnLoadDoc.setOnClickListener(v -> loadViewModel.startLoadFile());
        // Start Day tells the view model loading is finished and closes the screen without setting
        // a result.
        btnStartDay.setOnClickListener(v -> {
            loadViewModel.finishLoadPress();
            finish();
        });

        // Underlines the info text and makes it open FeedbackActivity with show_add_backup.
        textViewInfoWork.setPaintFlags(textViewInfoWork.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textViewInfoWork.setOnClickListener(v -> startActivity(new Intent(this, FeedbackActivity.class).putExtra("show_add_backup", true)));

        // Fires after startSyncOtherPointsLogic asks the view model. If extra points are enabled
        // and any exist, a dialog offers them. Otherwise the success screen runs while
        // isNeedFinisLoadDashboard is true, and the screen closes at once when it is false.
        loadViewModel.getOtherNotSyncPoints().observe(this, points -> {
            additionalPointsForSync.clear();
            additionalPointsForSync.addAll(points);
            if (LocalSettings.isEnableAdditionalTTSync() && additionalPointsForSync.size() > 0)
                showSyncOtherPointsDialog();
            else {
                if (isNeedFinisLoadDashboard) {
                    onLoadFinished();
                } else {
                    loadViewModel.finishLoadPress();
                    finish();
                }
            }
        });
    }

    /**
     * Shows the upload success animation. When it ends, an end-of-work upload sets step code 32,
     * opens StartActivity with the user and only_dash_board, and finishes 2000 ms later. Otherwise
     * pharma users with history enabled get the report fragment, and everyone else goes through
     * onPressFinishUpLoad(false).
     */
    public void onUploadFinished() {
        binding.progressBar.setVisibility(View.INVISIBLE);
        imageLoadResult.setVisibility(View.VISIBLE);
        imageLoadResult.setAnimation(R.raw.animation_sucsess);
        textPercentage.setVisibility(View.GONE);
        textSyncInfo.setVisibility(View.GONE);
        textLoadAddInfo.setVisibility(View.GONE);
        textLoadInfo.setText(getString(R.string.data_sended));
        btnCancelLoad.setVisibility(View.GONE);
        textViewInfoWork.setVisibility(View.GONE);

        imageLoadResult.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                try {
                    if (isEndWork) {
                        RenbevioContext.getInstance().setCodeOfSteps(32);
                        Intent intent = new Intent(LoadActivity.this, StartActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("userRenbevio", RenbevioContext.getInstance().getUserRenbevio());
                        intent.putExtra("only_dash_board", true);
                        startActivity(intent);
                        new Handler().postDelayed(() -> {
                            LoadActivity.this.finish();
                        }, 2000);
                    } else {
                        // After an upload, the report fragment and back handling work in upload
                        // mode.
                        isStartWork = false;
                        if (LocalSettings.isUserStoreEmployeePharma() && LocalSettings.isDisplayReportHistory())
                            showReportFragment();
                        else
                            onPressFinishUpLoad(false);
                    }
                    LoadActivity.this.imageLoadResult.removeAllAnimatorListeners();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        imageLoadResult.playAnimation();
    }

    /**
     * Tells the view model the upload was cancelled from a dialog, stops the animation, and hides
     * every widget, including all buttons.
     */
    private void onCancelUpload() {
        loadViewModel.cancelUpLoadByDialog();
        imageLoadResult.cancelAnimation();
        binding.progressBar.setVisibility(View.INVISIBLE);
        textViewUserName.setVisibility(View.INVISIBLE);
        imageLoadResult.setVisibility(View.GONE);
        textPercentage.setVisibility(View.GONE);
        textSyncInfo.setVisibility(View.GONE);
        textLoadAddInfo.setVisibility(View.GONE);
        btnCancelLoad.setVisibility(View.GONE);
        textViewInfoWork.setVisibility(View.GONE);
        btnLoadDoc.setVisibility(View.GONE);
        btnStartDay.setVisibility(View.GONE);
        containerCountFiles.setVisibility(View.GONE);
    }

    /**
     * Runs onFinishLoadActions before the success animation. When the animation ends, pharma users
     * with history enabled get the report fragment in start-work mode. Everyone else reaches
     * onPressFinishLoad 300 ms later.
     */
    private void onLoadFinished() {
        onFinishLoadActions();
        binding.progressBar.setVisibility(View.INVISIBLE);
        textViewUserName.setVisibility(View.INVISIBLE);
        imageLoadResult.setVisibility(View.VISIBLE);
        imageLoadResult.setAnimation(R.raw.animation_sucsess);
        textPercentage.setVisibility(View.GONE);
        textSyncInfo.setVisibility(View.GONE);
        textLoadAddInfo.setVisibility(View.GONE);
        textLoadInfo.setText(getString(R.string.data_get_compl));
        btnCancelLoad.setVisibility(View.GONE);
        textViewInfoWork.setVisibility(View.GONE);
        btnLoadDoc.setVisibility(View.GONE);
        btnStartDay.setVisibility(View.GONE);
        containerCountFiles.setVisibility(View.GONE);

        imageLoadResult.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (LocalSettings.isUserStoreEmployeePharma() && LocalSettings.isDisplayReportHistory()) {
                    isStartWork = true;
                    showReportFragment();
                } else
                    new Handler().postDelayed(() -> onPressFinishLoad(), 300);
                LoadActivity.this.imageLoadResult.removeAllAnimatorListeners();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        imageLoadResult.playAnimation();
    }

    /**
     * Checks in order: report fragment, history fragment, end of work, then the sync prompt.
     * super.onBackPressed is never called, so every back press goes through one of these paths.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (selectedFragment instanceof WorkReportFragment) {
            // After a load, finishes as a load. After an upload, onPressFinishUpLoad(true) stops
            // ForegroundService and calls ExitDialogs.onAppExit instead of just finishing.
            if (isStartWork)
                onPressFinishLoad();
            else
                onPressFinishUpLoad(true);
        } else if (selectedFragment instanceof HistoryReportFragment) {
            fragmentManager.popBackStack();
        } else if (isEndWork) {
            Intent unLoad = new Intent(LoadActivity.this, LoginActivity.class);
            unLoad.putExtra("skipView", false);
            unLoad.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            unLoad.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(unLoad);
            finish();
        } else
            onBackPressedDuringSync();
    }

    /**
     * Starts true. It is cleared only when Start Day is pressed in the new-files screen, and it
     * tells the other-points observer whether to show the success screen or close at once.
     */
    boolean isNeedFinisLoadDashboard = true;

    /**
     * If the last event carried an exception, cancels the upload and closes without asking.
     * Otherwise a yes/no dialog confirms, and yes cancels upload, load and file loading, reports
     * the user cancel, and returns RESULT_CANCELED.
     */
    public void onBackPressedDuringSync() {
        if (result != null && result.getException() != null) {
            loadViewModel.cancelUpLoad();
            finish();
        } else {
            new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.dialog_base_attention))
                    .content(getResources().getString(R.string.load_act_interrupt_synchronization))
                    .positiveText(getResources().getString(R.string.dialog_base_yes))
                    .negativeText(getResources().getString(R.string.dialog_base_no))
                    .cancelable(true)
                    .autoDismiss(true)
                    .onPositive((dialog, which) -> {
                        loadViewModel.cancelUpLoad();
                        RenbevioContext.getInstance().sentCancelLoadByUser();
                        setResult(Activity.RESULT_CANCELED, new Intent());
                        loadViewModel.cancelLoad();
                        loadViewModel.cancelLoadFile();
                        finish();
                    }).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag stays true from onResume until onStop, including while the activity is paused
        // but still visible.
        RenbevioContext.getInstance().setLoadActivityOpen(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        RenbevioContext.getInstance().setLoadActivityOpen(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and clearing the launcher makes the null check in
        // showSyncOtherPointsDialog skip launching afterwards.
        if (syncByPointsResultLauncher != null)
            syncByPointsResultLauncher.unregister();
        syncByPointsResultLauncher = null;
    }

    /**
     * With needCloseApp false, sets RESULT_OK and finishes after 1000 ms. With true, no result is
     * set, ForegroundService is stopped (failures are printed), and ExitDialogs.onAppExit runs.
     * The view model hears about it unless typeUpload is TYPE_UPLOAD_ONLY: for example, 1 calls it
     * and 2 skips it.
     */
    public void onPressFinishUpLoad(boolean needCloseApp) {
        if (!needCloseApp)
            setResult(Activity.RESULT_OK, new Intent());
        if (typeUpload != TYPE_UPLOAD_ONLY)
            loadViewModel.onPressFinishUpLoad();

        new Handler().postDelayed(() -> {
            if (needCloseApp) {
                try {
                    stopService(new Intent(this, ForegroundService.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ExitDialogs.onAppExit(this);
            } else
                finish();
        }, 1000);
    }

    /**
     * Always sets RESULT_OK. Only for a plain load (typeUpload 0) does it pick the view model
     * call: onPressFinishLoad when the last event needs a restart, finishLoadPress otherwise.
     * Exceptions are printed, not rethrown.
     */
    public void onPressFinishLoad() {
        setResult(Activity.RESULT_OK, new Intent());
        try {
            if (typeUpload == 0)
                if (result.isNeedRestart())
                    loadViewModel.onPressFinishLoad();
                else
                    loadViewModel.finishLoadPress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Moves the main container up so its bottom meets the parent's top, and stretches
     * report_container from below the app bar to the parent's bottom. beginDelayedTransition must
     * run before applyTo for the change to animate. A WorkReportFragment in the current
     * isStartWork mode is then placed.
     */
    public void showReportFragment() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.mainContainer);

        // set new constraints for container
        constraintSet.clear(R.id.container, ConstraintSet.TOP);
        constraintSet.clear(R.id.container, ConstraintSet.BOTTOM);
        constraintSet.connect(R.id.container, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.TOP);

        // set new constraints for report_container
        constraintSet.clear(R.id.report_container, ConstraintSet.TOP);
        constraintSet.connect(R.id.report_container, ConstraintSet.TOP, R.id.app_bar_layout_settings, ConstraintSet.BOTTOM);
        constraintSet.connect(R.id.report_container, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);

        TransitionManager.beginDelayedTransition(binding.mainContainer);

        // apply new constraints for container and report_container
        constraintSet.applyTo(binding.mainContainer);

        initSelectedFragment(WorkReportFragment.getInstance(isStartWork));
    }

    /**
     * Relies on setSupportActionBar having run in onCreate, otherwise getSupportActionBar has no
     * bar to configure. Hiding also removes the up arrow.
     */
    public void showToolBar(boolean isShow, String title) {
        if (isShow) {
            getSupportActionBar().setTitle(title);
            binding.toolbar.setVisibility(View.VISIBLE);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
            binding.toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        } else {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            binding.toolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow follows the same paths as the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Not added to the back stack, so back is handled by the selectedFragment checks in
     * onBackPressed. commitAllowingStateLoss does not throw if state was already saved; this
     * matters because the call comes from an animation-end callback.
     */
    private void initSelectedFragment(Fragment fragment) {
        final FragmentTransaction ft = mFragmentManager.beginTransaction();
        selectedFragment = fragment;
        ft.replace(R.id.content_main_frame, selectedFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Horizontal slide animations, with the transaction on the back stack so back pops to the
     * previous fragment.
     */
    public void showNextFragment(Fragment fragment) {
        final FragmentTransaction ft = mFragmentManager.beginTransaction();
        selectedFragment = fragment;
        ft.setCustomAnimations(R.anim.enter_from_right,
                R.anim.exit_to_left, R.anim.enter_from_left,
                R.anim.exit_to_right);
        ft.replace(R.id.content_main_frame, selectedFragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Same as showNextFragment but with vertical slide animations.
     */
    public void showDownFragment(Fragment selectedFragment) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        this.selectedFragment = selectedFragment;

        ft.setCustomAnimations(R.anim.enter_from_bottom,
                R.anim.exit_to_top, R.anim.enter_from_top,
                R.anim.exit_to_bottom);
        ft.replace(R.id.content_main_frame, this.selectedFragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * The dialog cannot be cancelled and does not auto-dismiss, so only OK closes it. OK also
     * finishes the given activity. The message ends with the value from
     * Convert.getValueUntilAvailableSyncTime.
     */
    public void checkTimeAndShowInfoDialog(final LoadActivity activity) {
        new MaterialDialog.Builder(activity)
                .title(activity.getResources().getString(R.string.dialog_base_attention))
                .content(activity.getResources().getString(R.string.sync_time_message_warning) + " " + Convert.getValueUntilAvailableSyncTime())
                .positiveText(activity.getString(R.string.ok))
                .cancelable(false)
                .autoDismiss(false)
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    activity.finish();
                }).show();
    }

    /**
     * Copies the binding's views into fields. btnWorkWithoutSync and btnLoadDos are stored as
     * btnStartWithoutSync and btnLoadDoc.
     */
    @Override
    public void initBindings() {
        toolbar = binding.toolbar;
        progressBar = binding.progressBar;
        imageLoadResult = binding.imageLoadResult;
        textPercentage = binding.textPercentage;
        textLoadInfo = binding.textLoadInfo;
        textViewUserName = binding.textViewUserName;
        textLoadAddInfo = binding.textLoadAddInfo;
        textSyncInfo = binding.textSyncInfo;
        textCountFiles = binding.textCountFiles;
        containerCountFiles = binding.containerCountFiles;
        btnStartWithoutSync = binding.btnWorkWithoutSync;
        btnCancelLoad = binding.btnCancelLoad;
        btnLoadDoc = binding.btnLoadDos;
        btnStartDay = binding.btnStartDay;
        textViewInfoWork = binding.textViewInfoWork;

    }

    /**
     * Builds the app's own MaterialDialog, fully qualified to tell it apart from the imported
     * library class. Confirming stores enabled_work_without_sync as true, sets RESULT_OK, and
     * calls onPressFinishLoad or finishLoadPress depending on needPressDone. onFinishLoadActions
     * resets the stored flag to false.
     */
    private View.OnClickListener onRunEmergencyMode(boolean needPressDone) {
        return view -> {
            String title = getString(R.string.attention);
            String content = getString(R.string.start_work_without_sync_message);
            String positiveButton = getString(R.string.start_work_without_sync_message_ok);
            String negativeButton = getString(R.string.cancel);


            renbevio.app.com.renbevio.main.dialogs.MaterialDialog startWorkWithoutSync = new renbevio.app.com.renbevio.main.dialogs.MaterialDialog(LoadActivity.this);
            startWorkWithoutSync.setTitle(title);
            startWorkWithoutSync.setMessage(content);
            startWorkWithoutSync.setPositiveButton(positiveButton, view1 -> {
                SharedStorage.setBoolean(this, "enabled_work_without_sync", true);
                setResult(Activity.RESULT_OK, new Intent());

                if (needPressDone)
                    loadViewModel.onPressFinishLoad();
                else
                    loadViewModel.finishLoadPress();

                startWorkWithoutSync.getmAlertDialog().dismiss();
            });
            startWorkWithoutSync.setNegativeButton(negativeButton, view1 -> startWorkWithoutSync.getmAlertDialog().dismiss());
            startWorkWithoutSync.show();
        };
    }

    /**
     * Runs onFinishLoadActions and arms showDialogLoadFile. Pharma users, or users with
     * planograms, start file loading at once. Otherwise a screen shows the number of new files and
     * offers Get or Start Day.
     */
    public void showDialogLoadFile() {
        onFinishLoadActions();

        showDialogLoadFile = true;
        if (LocalSettings.isUserStoreEmployeePharma() || loadViewModel.hasPlanograms()) {
            loadViewModel.startLoadFile();
        } else {
            binding.progressBar.setVisibility(View.INVISIBLE);
            imageLoadResult.setVisibility(View.VISIBLE);
            imageLoadResult.setAnimation(R.raw.animation_load_doc);
            imageLoadResult.playAnimation();
            textPercentage.setVisibility(View.GONE);
            textLoadAddInfo.setVisibility(View.GONE);
            textLoadInfo.setText(getString(R.string.data_get_compl));
            textSyncInfo.setText(getString(R.string.detect_new_files));
            // The file count comes from the percentage field of the event that led here.
            textCountFiles.setText(String.valueOf(result.getPercentage()));
            btnCancelLoad.setVisibility(View.GONE);
            btnStartDay.setText(getString(R.string.start_day));
            btnStartDay.setVisibility(View.VISIBLE);
            btnLoadDoc.setText(getString(R.string.gett));
            btnLoadDoc.setVisibility(View.VISIBLE);
            containerCountFiles.setVisibility(View.VISIBLE);
            btnLoadDoc.setOnClickListener(v -> loadViewModel.startLoadFile());
            // Start Day clears isNeedFinisLoadDashboard before checking extra points, so if the
            // observer finds none, it closes the screen instead of replaying the success screen.
            btnStartDay.setOnClickListener(v -> {
                isNeedFinisLoadDashboard = false;
                if (LocalSettings.isEnableAdditionalTTSync())
                    startSyncOtherPointsLogic();
                else {
                    loadViewModel.finishLoadPress();
                    finish();
                }
            });
        }
    }

    /**
     * The count of new neural files also comes from the event's percentage. Update starts the
     * download and hides its own button so it cannot be tapped twice. Skip cancels any download
     * and lets the view model continue with points or files.
     */
    public void showLoadNeuralFiles() {
        binding.progressBar.setVisibility(View.INVISIBLE);
        imageLoadResult.setVisibility(View.VISIBLE);
        imageLoadResult.setAnimation(R.raw.animation_load_doc);
        imageLoadResult.playAnimation();
        textPercentage.setVisibility(View.GONE);
        textLoadAddInfo.setVisibility(View.GONE);
        textLoadInfo.setText(getString(R.string.neural_networks_find_new));
        textSyncInfo.setText(getString(R.string.neural_networks_update_now));
        textCountFiles.setText(String.valueOf(result.getPercentage()));
        btnCancelLoad.setVisibility(View.GONE);
        btnStartDay.setText(getString(R.string.skip));
        btnStartDay.setVisibility(View.VISIBLE);
        btnLoadDoc.setText(R.string.update);
        btnLoadDoc.setVisibility(View.VISIBLE);
        containerCountFiles.setVisibility(View.VISIBLE);
        btnLoadDoc.setOnClickListener(v -> {
            loadViewModel.downloadNeuralFiles();
            btnLoadDoc.setVisibility(View.INVISIBLE);
        });
        btnStartDay.setOnClickListener(v -> {
            loadViewModel.cancelDownloadNeuralFiles();
            loadViewModel.continueLoadPointsOrFiles();
        });

    }

    /**
     * Shown only to pharma users who are offline. Its positive button switches the view model to
     * offline work. Cancelling leaves the error screen as it was.
     */
    private void onNoInternetUserStoreEmployeePharma() {
        if (LocalSettings.isUserStoreEmployeePharma() && !NetworkUtilsKt.isNetworkAvailable(this)) {
            new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.dialog_base_attention))
                    .content(getResources().getString(R.string.ofline_work))
                    .positiveText(getResources().getString(R.string.feedback_activity_run_emergency_mode))
                    .cancelable(true)
                    .autoDismiss(true)
                    .onPositive((dialog, which) -> {
                        loadViewModel.onPressGoOfflinePharma();
                    }).show();
        }
    }


    /**
     * A plain load (typeUpload 0) asks whether to keep guide data. Yes syncs with it. No deletes
     * the guide data, turns guide mode off, and then syncs. For an upload, OK syncs and Back
     * finishes. When visits exist during a load, the dialog text is replaced after it is shown.
     */
    private void onGuidMode() {
        boolean hasNoVisits = SalerRouteGuideVisits.getAllVisits().isEmpty();
        final boolean isLoad = typeUpload == 0;

        final MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.dialog_base_attention))
                .content(isLoad ? getResources().getString(R.string.guide_mode_get) :
                        getResources().getString(R.string.guide_mode_send))
                .positiveText(isLoad ? getResources().getString(R.string.yes_key) :
                        getResources().getString(R.string.ok))
                .negativeText(isLoad ? getResources().getString(R.string.no_key) :
                        getResources().getString(R.string.back))
                .cancelable(false)
                .autoDismiss(true)
                .onPositive((dialog, which) -> onPrepareSync())
                .onNegative((dialog, which) -> {
                    if (isLoad) {
                        GuideModeHandler.deleteGuideData();
                        sharedStorage.setGuideMode(false);
                        onPrepareSync();
                    } else {
                        finish();
                    }
                }).show();
        if (!hasNoVisits && isLoad)
            materialDialog.setContent(getResources().getString(R.string.guide_mode_send_like_ios));
    }

    /**
     * The null guard prevents a second registration. The screen closes only when extra points are
     * enabled and LoadDataPointsActivity returned RESULT_OK: the points are marked as synced
     * without a route, then the load is finished. Any other result leaves this screen as it was.
     */
    private void initSyncOtherPointsLauncher() {
        if (syncByPointsResultLauncher == null)
            syncByPointsResultLauncher = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(), result -> {
                        if (LocalSettings.isEnableAdditionalTTSync() && result.getResultCode() == RESULT_OK) {
                            loadViewModel.markSyncWithoutRouteByExtIds(additionalPointsForSync);

                            loadViewModel.finishLoadPress();
                            finish();
                        }
                    });
    }

    public void startSyncOtherPointsLogic() {
        // The answer arrives at the getOtherNotSyncPoints observer in initViews.
        loadViewModel.observableOtherNotSyncPoints();
    }

    /**
     * Runs onFinishLoadActions and shows the success image with two choices. Get this data
     * launches LoadDataPointsActivity for the stored point ids in without-visit mode. Start Day
     * finishes loading and closes.
     */
    public void showSyncOtherPointsDialog() {
        onFinishLoadActions();
        binding.progressBar.setVisibility(View.INVISIBLE);
        imageLoadResult.setVisibility(View.VISIBLE);
        imageLoadResult.setAnimation(R.raw.animation_sucsess);
        textPercentage.setVisibility(View.GONE);
        textLoadAddInfo.setVisibility(View.GONE);
        containerCountFiles.setVisibility(View.GONE);
        textLoadInfo.setText(getString(R.string.data_get_compl));
        textSyncInfo.setText(R.string.sync_other_points_description);
        btnCancelLoad.setVisibility(View.GONE);
        btnStartDay.setText(getString(R.string.start_day));
        btnStartDay.setVisibility(View.VISIBLE);
        btnLoadDoc.setText(R.string.get_this_data);
        btnLoadDoc.setVisibility(View.VISIBLE);

        imageLoadResult.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                LoadActivity.this.imageLoadResult.removeAllAnimatorListeners();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        imageLoadResult.playAnimation();

        btnLoadDoc.setOnClickListener(v -> {
            try {
                Intent intent = new Intent(this, LoadDataPointsActivity.class);
                intent.putStringArrayListExtra("points_ids", additionalPointsForSync);
                intent.putExtra("isSyncWithoutVisit", true);
                if (syncByPointsResultLauncher != null)
                    syncByPointsResultLauncher.launch(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        btnStartDay.setOnClickListener(v -> {
            loadViewModel.finishLoadPress();
            finish();
        });

        textViewInfoWork.setPaintFlags(textViewInfoWork.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textViewInfoWork.setOnClickListener(v -> startActivity(new Intent(this, FeedbackActivity.class).putExtra("show_add_backup", true)));
    }

    /**
     * A plain platform AlertDialog, opened by five taps on the error text. Copy places the text on
     * the clipboard, and both buttons dismiss it.
     */
    private void showCopyDialog(String copyText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Copy error");
        builder.setMessage(copyText);

        builder.setPositiveButton("Copy", (dialog, which) -> {
            copyToClipboard(copyText);
            dialog.dismiss();
        });

        builder.setNegativeButton("Cancel", (dialog, which) -> {
            dialog.dismiss();
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Sets a single plain-text clip labelled "Copied Text" as the primary clip.
     */
    private void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);
    }



    /**
     * Shared by every path that finishes a load. The need_set_default_value flag is cleared before
     * default values are applied, so they are applied once per time the flag is set. Storing
     * enabled_work_without_sync as false ends any emergency mode started from the error screen.
     */
    private void onFinishLoadActions() {
        GridColumnsH.setIsEnableEditingOrderPrice();

        if (SharedStorage.getBoolean(App.getCurrentActivity(), "need_set_default_value", false)) {
            SharedStorage.setBoolean(App.getCurrentActivity(), "need_set_default_value", false);
            GridColumnsH.setDefaultValue(App.getCurrentActivity());
        }

        SharedStorage.setBoolean(RenbevioContext.getInstance().getContext(), "enabled_work_without_sync", false);
    }
}
