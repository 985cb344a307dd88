package renbevio.app.com.renbevio.main.activities.distributing;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import de.congrace.exp4j.ExpressionBuilder;
import de.congrace.exp4j.UnknownFunctionException;
import de.congrace.exp4j.UnparsableExpressionException;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.MyFilesActivity;
import renbevio.app.com.renbevio.main.activities.distributing.holders.InputFilterMinMaxCalc;
import renbevio.app.com.renbevio.main.activities.distributing.holders.QuestionSypervizerAdapter;
import renbevio.app.com.renbevio.main.activities.personal_assignments.TaskCreateActivity;
import renbevio.app.com.renbevio.main.adapters.CommentAdapter;
import renbevio.app.com.renbevio.main.adapters.ImageListAdapter;
import renbevio.app.com.renbevio.main.adapters.ImageListAdapterForGoods;
import renbevio.app.com.renbevio.main.businessLayer.QuestAnswerMaskValidator;
import renbevio.app.com.renbevio.main.businessLayer.QuestItemsUtils;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.LastAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuantityBySalePoints;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswerComments;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestCategories;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.camera.CameraActivity;
import renbevio.app.com.renbevio.main.camera.PhotoSaver;
import renbevio.app.com.renbevio.main.clean.data.local.dto.LastAnswerPhotosDto;
import renbevio.app.com.renbevio.main.clean.presentation.activity.reporting.ReportingGridActivity;
import renbevio.app.com.renbevio.main.clean.presentation.adapter.LastAnswerPhotosRecyclerAdapter;
import renbevio.app.com.renbevio.main.controlls.FilterAdapter;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardActivity;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardAdapter;
import renbevio.app.com.renbevio.main.controlls.keyboards.CalendarKey;
import renbevio.app.com.renbevio.main.controlls.keyboards.DigKey;
import renbevio.app.com.renbevio.main.controlls.keyboards.ListKey;
import renbevio.app.com.renbevio.main.controlls.keyboards.PercentKey;
import renbevio.app.com.renbevio.main.controlls.keyboards.PhotoKey;
import renbevio.app.com.renbevio.main.controlls.keyboards.RangeKeyboard;
import renbevio.app.com.renbevio.main.controlls.keyboards.ScanerKey;
import renbevio.app.com.renbevio.main.controlls.keyboards.TextKeyboard;
import renbevio.app.com.renbevio.main.controlls.keyboards.YesNoKey;
import renbevio.app.com.renbevio.main.dialogs.QuestionnaireHelpDialog;
import renbevio.app.com.renbevio.main.model.CameraResult;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.DialogUtils;
import renbevio.app.com.renbevio.main.utils.FileUtils;
import renbevio.app.com.renbevio.main.utils.SharedStorage;
import renbevio.app.com.renbevio.main.utils.language.LocaleValuesLoader;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import me.sudar.zxingorient.Barcode;
import me.sudar.zxingorient.ZxingOrient;
import me.sudar.zxingorient.ZxingOrientResult;

import org.joda.time.DateTime;

/**
 * Implements IKeyboardActivity so the answer keyboards loaded into the bottom panel can reach this
 * activity, its shared comment box and its grid adapter through the three getters near the end.
 * The view model used for last-answer photos, setUrgentContentView and the mResourcesGrpr and
 * mResourcesFilters label arrays are not declared here, so they come from ReportingGridActivity.
 */
public class SupervizerActivity extends ReportingGridActivity implements IKeyboardActivity {
    // region Private properties
    private RecyclerView quest_recycler;
    /**
     * The single comment box under the grid, shared by every row. initGrid binds it, the row tap
     * handler points it at the tapped question, and questCommentsTextWatcher saves each change
     * into the processed answer.
     */
    private AutoCompleteTextView commentsTextView;
    /**
     * ID of the question header, read from the QuestHeaderID extra in onCreate. It keys every
     * question, category, copy and last-answer query in this class, and it keeps its empty default
     * when the activity starts without extras.
     */
    private String qHeader = "";
    /**
     * Label above the grid. fillData and initGrid write the grouping text into it, and updateTitle
     * writes the filter and grouping names.
     */
    private TextView title_filter;
    /**
     * Layout for an empty search result; the query listener hides it again as soon as the search
     * text is cleared.
     */
    private RelativeLayout noFindLay;
    /**
     * Recreated by every fillData and initGrid call. The up and down buttons, the detail dialog
     * and the result handlers read it through this field, so they always reach the adapter that is
     * currently attached.
     */
    private QuestionSypervizerAdapter questionSypervizerAdapter;
    /**
     * Created on the main thread in onCreate; any message it gets runs fillData and then closes
     * the shared progress dialog. setData is the only sender.
     */
    private Handler hQuestData;
    /**
     * Runs initGrid again once the background thread in onCreate has built the comment adapter.
     */
    private Handler hInitData;
    /**
     * Kept from onCreateOptionsMenu so the two last-answer menu items can be switched later; it is
     * null until the menu has been created.
     */
    private Menu menu_q;
    /**
     * Absolute path of the last capture file handed to a camera. onActivityResult falls back to it
     * for request 3391 when the camera returns no file_p extra.
     */
    private String photoCamerPath;
    /**
     * Search view above the grid. A barcode scan started from the search scan button writes its
     * content here and submits it.
     */
    private SearchView sv;
    /**
     * Default shared preferences that hold the DefGroper grouping mode and the last_answ_by_visit
     * switch.
     */
    private SharedPreferences sharedPref;
    /**
     * Grouping mode: 0 groups by question category ID, 1 by brand, 2 by product category, and any
     * other value falls back to the category ID grouping. It is stored under DefGroper and also
     * indexes mResourcesGrpr for the title.
     */
    private int currentGroper = 0;
    /**
     * True when the header's type ID is 16. onCreate copies question blocks for such headers, and
     * the loaders then use the equipment query without a filter.
     */
    private boolean isHeaderType16;
    /**
     * True when the header's type ID is 8; for such headers, category rows whose first question
     * has eq_order 0 get " 1" added to their name.
     */
    private boolean isHeaderType8;
    /**
     * Passed to each new adapter as the last-answer mode. The itemDoneLast and itemDoneLastByVis
     * menu items flip it and reload the list.
     */
    private boolean isLastByVisit = false;
    /**
     * Time of the last visit for this point of sale and header, loaded in initGrid and passed to
     * the adapter. It keeps its previous value when that lookup throws.
     */
    private double lastVisitTime = 0;
    /**
     * Adapter of the shared comment box. onCreate first builds an empty one on a background
     * thread, and the two-argument setTextListenerSavingToDBComment replaces it for each tapped
     * question. The box's item click handler reads it to map a dropdown position to text.
     */
    private CommentAdapter commentAdapter;
    /**
     * Original key listener of the comment box, saved before any code removes it. Restoring it
     * makes the box typeable again for categories that have no preset comments.
     */
    private KeyListener keyListenerComment;
    /**
     * Set by the search scan button so onActivityResult puts the scanned code into the search
     * view. When it is false, a scan result is treated as the answer to the processed question.
     */
    private boolean searchScan = false;
    private QuestionnaireHelpDialog questionnaireHelpDialog = null;
    /**
     * These five fields mirror the grid_supervisor_* SharedStorage switches that decide which grid
     * columns are shown. Each defaults to true and is read again from storage before use, so
     * storage remains the value that counts.
     */
    private boolean gridCheckBoxAim = true;
    private boolean gridCheckBoxLastAnswer = true;
    private boolean gridCheckBoxPercentComplete = true;
    private boolean gridCheckBoxPersonalAssignment = true;
    private boolean gridCheckBoxAnswerAndComment = true;
    /**
     * Set by any checkbox change in the grid settings dialog. Apply reloads the grid only when
     * this is true.
     */
    private boolean isGridSettingChange = false;
    /**
     * Column header views and their borders, shown or hidden by initHeaderItemsVisibility
     * according to the grid switches.
     */
    private TextView q_aim;
    private TextView summary;
    private TextView aim_percent;
    private TextView quest_indicator;
    private TextView quest_indicator_req;
    private View q_ind;
    private TextView answer_comment;
    private View border_summary;
    private View border_percent;
    private View border_answer_comment;
    private View border_quest;
    private View border_indicator_req;
    /**
     * Holds either the info panel or the answer keyboard of the selected row. It is emptied before
     * each new panel is added, so panels never stack.
     */
    private LinearLayout bottomPanel;
    /**
     * Search area that the action_elapsed menu item shows and hides.
     */
    private LinearLayout searchPanel;
    /**
     * Activity-level question labels. fillData only clears them when no first row can be found;
     * showInfoSelectedItem fills its own copies inside the panel it inflates.
     */
    private TextView qname;
    private TextView textCategory;
    private TextView textPerid;
    private TextView textBrand;
    /**
     * Filter applied by the non-equipment query. Headers of type 16 ignore it and always load with
     * NO_FILTER.
     */
    private QuestionFilter currentQuestionsFilter = QuestionFilter.NO_FILTER;
    /**
     * Row holder of the question that was last tapped or long-pressed. The answer, photo, scan and
     * comment handlers write their results into this holder, so it must point at the processed
     * question's row.
     */
    private QuestionSypervizerAdapter.QuestSupViewHolder currentAnswerView;
    /**
     * Question that camera, scan and comment results apply to. Row taps, info panel loads and the
     * detail dialog set it.
     */
    private QuestItems processedQuestion;
    /**
     * Answer that camera, scan and comment results are written into. It stays paired with
     * processedQuestion; the tap handler and showInfoSelectedItem set both.
     */
    private QuestAnswers processedQuestionAnswer;
    /**
     * Adapter position of the current question. The up and down buttons step from the adapter's
     * click position and store it here, and the detail dialog refresh reopens the dialog at this
     * position.
     */
    private int currentPosition;
    /**
     * Detail dialog for the long-pressed question. It is non-null only while the dialog is open,
     * because its onAny handler sets it back to null, so result handlers use it to check whether
     * the dialog needs refreshing.
     */
    private MaterialDialog detailDialog;
    /**
     * Text of the submitted search, passed to both question loaders; null means no search filter.
     */
    private String searchText;
    /**
     * Shared loading dialog. showProgressDialog creates it once and shows it again later, and the
     * list loaders cancel it when they finish.
     */
    private ProgressDialog pd;
    /**
     * Saves each change of the shared comment box to the processed answer. The tap handler removes
     * it before filling the box with a stored comment and adds it back afterwards, so filling the
     * box is not saved as a new comment.
     */
    private final TextWatcher questCommentsTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(
                CharSequence s, int start, int before, int count
        ) {
            // Every keystroke is written through updateCommentByItemInDB at once, with no
            // debounce, so the database always holds the current text.
            final String qText = s.toString();
            updateCommentByItemInDB(qText);
        }

        @Override
        public void beforeTextChanged(
                CharSequence s, int start, int count, int after
        ) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    // endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The whole setup is wrapped in one try block. Any exception is passed to ErrorHandler and
        // ends the setup at that step, leaving the screen partly built.
        try {
            super.onCreate(savedInstanceState);

            setUrgentContentView(R.layout.supervizer_summary);

            // The toolbar becomes the action bar, so the home arrow reaches onOptionsItemSelected
            // as android.R.id.home and runs the back confirmation.
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }

            noFindLay = findViewById(R.id.noFindLay);
            ImageButton scan = findViewById(R.id.imageButtonScanner);
            searchPanel = findViewById(R.id.searchPanel);
            qname = findViewById(R.id.qname);
            textCategory = findViewById(R.id.textCategory);
            textPerid = findViewById(R.id.textPerid);
            textBrand = findViewById(R.id.textBrand);
            border_indicator_req = findViewById(R.id.border_indicator_req);

            q_ind = findViewById(R.id.q_ind);
            border_summary = findViewById(R.id.border_summary);
            border_percent = findViewById(R.id.border_percent);
            border_answer_comment = findViewById(R.id.border_answer_comment);
            border_quest = findViewById(R.id.border_quest);
            bottomPanel = findViewById(R.id.infoPanelKeyboard);
            quest_indicator_req = findViewById(R.id.quest_indicator_req);
            q_aim = findViewById(R.id.q_aim);
            summary = findViewById(R.id.summary);
            aim_percent = findViewById(R.id.aim_percent);
            answer_comment = findViewById(R.id.answer_comment);
            quest_indicator = findViewById(R.id.quest_indicator);
            // The grouping chosen last time is restored from DefGroper; when nothing is stored,
            // grouping by category ID (0) is used.
            sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
            currentGroper = sharedPref.getInt("DefGroper", 0);

            // The point of sale is restored here because the code below and initGrid call
            // getCurrentPointOfSale().getExtID().
            if (RenbevioContext.getInstance().getCurrentPointOfSale() == null) {
                RenbevioContext.getInstance().tryRestoreActivePoint();
            }

            title_filter = findViewById(R.id.title_filter);

            // The search scan button sets searchScan before starting the scanner. That flag is how
            // onActivityResult tells a search scan from an answer scan.
            scan.setOnClickListener(v -> {
                searchScan = true;
                ZxingOrient zing = new ZxingOrient(SupervizerActivity.this);
                zing.setToolbarColor("#AA3F51B5");
                zing.setInfoBoxColor("#AA3F51B5");
                zing.setInfo(getString(R.string.scan_info));
                zing.setInfo(getString(R.string.scan_item));
                zing.setIcon(R.drawable.ic_photo_red);
                // The scanner frame size comes from SharedStorage, with 0 for both width and
                // height when nothing is stored.
                zing.setSizeScanner(
                        SharedStorage.getInteger(v.getContext(), "size_camera_scanner_width", 0),
                        SharedStorage.getInteger(v.getContext(), "size_camera_scanner_height", 0)
                );
                zing.initiateScan(Barcode.DEFAULT_CODE_TYPES);
            });
            // Without extras, qHeader stays empty and the title is not set from the intent.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                qHeader = extras.getString("QuestHeaderID");
                setTitle(extras.getString("QuestHeaderName"));
            }
            // For header type 14, FLAG_SECURE makes the system block screenshots and screen
            // recording of this window.
            if (QuestHeaders.getHeaderTypeID(qHeader) == 14) {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE
                );
            }
            sv = findViewById(R.id.search_view);
            // Tapping the collapsed search icon expands it for typing.
            sv.setOnClickListener(v -> {
                sv.setIconified(false);
            });
            sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                // A submitted query becomes searchText and the list is reloaded. Returning false
                // leaves the SearchView's default submit handling in place.
                @Override
                public boolean onQueryTextSubmit(String query) {
                    showProgressDialog();
                    searchText = query;
                    SupervizerActivity.this.setData();
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Emptying the field clears the search and reloads the full list; other text
                    // changes do nothing until submit.
                    if (newText.isEmpty()) {
                        noFindLay.setVisibility(View.GONE);
                        showProgressDialog();
                        searchText = null;
                        SupervizerActivity.this.setData();
                    }
                    return false;
                }
            });
            // Runs on the main thread because the handler was created there, so fillData can touch
            // views. Returning false marks the message as not consumed.
            hQuestData = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    fillData();
                    if (pd != null && pd.isShowing()) {
                        pd.cancel();
                    }
                    return false;
                }
            });
            // Both header-type flags are computed once here. initGrid, called next, already
            // depends on isHeaderType16 to choose its loader.
            isHeaderType16 = QuestHeaders.getHeaderTypeID(qHeader) == 16;
            isHeaderType8 = QuestHeaders.getHeaderTypeID(qHeader) == 8;
            // initGrid runs here and again through hInitData once the comment adapter exists. This
            // first call binds the comment box with whatever commentAdapter holds at that moment,
            // and the second call rebinds it.
            initGrid();

            //Копируем заданное количество блоков вопросов по # TT на мдр заголовки
            if (isHeaderType16) {
                // For header type 16 the question blocks are copied until the point of sale has as
                // many copies as questCountEQbyTTid reports. A count of 0 means no copying. When
                // copies are missing, only the missing number is passed to the copy routine.
                int questCountEQbyTTid = QuantityBySalePoints.questCountEQbyTTid(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID());
                if (questCountEQbyTTid != 0) {
                    if (QuestItems.questItemsHaveCopiesByTTEQ(qHeader) < questCountEQbyTTid) {
                        // Worked example: with 3 copies required and 1 already present, countEQ is
                        // 3 - 1 = 2.
                        copyBlockQuestionsByCountServer(questCountEQbyTTid - QuestItems.questItemsHaveCopiesByTTEQ(qHeader));
                    }
                }
            }

            // Must run after initGrid, because it sets the visibility of commentsTextView, which
            // initGrid looks up.
            initHeaderItemsVisibility();

            // Handler created on the main thread, so the initGrid it runs can touch views when the
            // background thread signals it.
            hInitData = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    initGrid();
                    return false;
                }
            });
            // The empty CommentAdapter is built off the main thread. The signal to hInitData then
            // runs initGrid on the main thread so the comment box gets this adapter.
            new Thread(() -> {
                commentAdapter = new CommentAdapter(
                        SupervizerActivity.this, R.layout.item_comments, new ArrayList<>()
                );
                if (hInitData != null) {
                    hInitData.sendEmptyMessage(1);
                }
            }).start();
            // The help dialog is built for this header; it may show itself at once.
            // onCreateOptionsMenu also asks it whether the help menu item should be visible.
            questionnaireHelpDialog = new QuestionnaireHelpDialog(qHeader);
            questionnaireHelpDialog.autoShowHelpDialog(this);
        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs on the main thread after a 100 ms delay so the blocking dialog can appear before the
     * copying starts. Each pass copies every original question once more as a new numbered block
     * and then reloads the grid. The dialog here is a local one, separate from the shared pd
     * field.
     */
    private void copyBlockQuestionsByCountServer(int countEQ) {
        try {
            ProgressDialog pd = new ProgressDialog(SupervizerActivity.this);
            pd.setTitle(getResources().getString(R.string.dialog_load));
            pd.setMessage(getResources().getString(R.string.dialog_load_text));
            pd.setCancelable(false);
            pd.show();
            Handler h = new Handler();
            h.postDelayed(() -> {
                for (int i = 0; i < countEQ; i++) {
                    // Counted again at the start of each pass, so the block number always comes
                    // from the current count of blocks plus one.
                    int eqOederNum = QuestItems.questItemsByCurrent(qHeader) + 1; //Кол-во блоков вопросов + 1
                    //Копируем текущие вопросы в новый блок
                    List<QuestItems> list = QuestItems.getQuestItemsByCurrentTTorChannelEqip(
                            qHeader, "", QuestionFilter.NO_FILTER, true
                    );
                    // One new UUID per copied block; every question copied in this pass gets the
                    // same value.
                    String uid = UUID.randomUUID().toString();
                    String addedCategory = null;
                    // Only original questions (eq_order 0) are copied. All questions of one copy
                    // share one UUID, and a category row is inserted whenever the category
                    // changes, so each category of the block gets its row.
                    for (QuestItems qItem : list) {
                        if (!qItem.isHeader) {
                            if (qItem.eq_order == 0) {
                                qItem.insertCopyOfQuestEQ(eqOederNum, uid, 1);
                                if (!qItem.questCategoryID.equals(addedCategory)) {
                                    QuestCategories.insertNewCategory(qItem, eqOederNum, isHeaderType16);
                                    addedCategory = qItem.questCategoryID;
                                }
                            }
                        }
                    }
                }
                // The reload is started before the dialog closes; fillData runs later when
                // hQuestData handles the message.
                setData();
                pd.dismiss();
            }, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the flat row list and the adapter. It runs on the main thread whenever hQuestData
     * gets a message, and its grouping code must stay in step with the copy in initGrid.
     */
    private void fillData() {
        QuestItems.QuestItemsList questItemsList = new QuestItems.QuestItemsList();
        QuestItems.QuestItemsList currentQuestItem;
        // Headers of type 16 load through the equipment query with NO_FILTER, so the chosen filter
        // has no effect on them, while searchText still applies.
        if (isHeaderType16) {
            currentQuestItem = QuestItems.getQuestItemsByCurrentTTorChannelEqip(
                    qHeader, searchText, QuestionFilter.NO_FILTER, false
            );
        } else {
            currentQuestItem = QuestItems.getQuestItemsByCurrentTTorChannel(
                    qHeader, searchText, currentQuestionsFilter
            );
        }
        // The groups are fetched for the current grouping mode. The switch below then matches each
        // group's ID against the question's category ID, brand or product category depending on
        // that mode.
        QuestCategories.QuestCategoriesList questCategoriesList = QuestCategories.getAllQuestCategoriesList(
                qHeader, currentGroper
        );
        // Writes the "grouped by" text, with the grouping name taken from mResourcesGrpr at index
        // currentGroper.
        title_filter.setText(String.format(
                getString(R.string.group_by), getString(R.string.qwestik), mResourcesGrpr[currentGroper]
        ));
        // Trace for mode 0: questions A (category X), B (no category) and C (category X), with one
        // group X named Drinks, give the rows B, "Drinks (2)", A, C. Ungrouped questions always
        // come first, followed by each group's header and its questions in load order.
        switch (currentGroper) {
            case 0:
                // Questions with an empty category ID are listed first, without a header row.
                for (QuestItems qi : currentQuestItem) {
                    if (qi.getQuestCategoryID().equals("")) {
                        questItemsList.add(qi);
                    }
                }
                for (QuestCategories cat : questCategoriesList) {
                    boolean categoryNotAdded = true;
                    int count = 0;
                    QuestItems itemCat = null;
                    for (QuestItems qi : currentQuestItem) {
                        if (qi.getQuestCategoryID().equals(cat.getiD())) {
                            // The header row is created only when the first matching question
                            // appears, so a group with no questions produces no row.
                            if (categoryNotAdded) {
                                itemCat = new QuestItems();
                                itemCat.isHeader = true;
                                itemCat.name = cat.getName();
                                // For header type 8, when the group's first question has eq_order
                                // 0, the name gets " 1": "Drinks" becomes "Drinks 1", and after
                                // counting "Drinks 1 (2)".
                                if (isHeaderType8) {
                                    if (qi.eq_order == 0) {
                                        itemCat.name = String.format("%s 1", itemCat.name);
                                    }
                                }
                                questItemsList.add(itemCat);
                                categoryNotAdded = false;
                            }
                            questItemsList.add(qi);
                            count++;
                        }
                    }
                    // The header was already added to the list as an object, so renaming it after
                    // the loop changes the row the adapter shows. The count covers only the
                    // questions of this group.
                    if (itemCat != null) {
                        itemCat.name = String.format("%s (%s)", itemCat.name, count);
                    }
                }
                break;
            case 1:
                // Brand mode: a null or empty brand places the question in the ungrouped part at
                // the top.
                for (QuestItems qi : currentQuestItem) {
                    if (qi.getBrand() == null || qi.getBrand().equals("")) {
                        questItemsList.add(qi);
                    }
                }
                for (QuestCategories cat : questCategoriesList) {
                    boolean categoryNotAdded = true;
                    int count = 0;
                    QuestItems itemCat = null;
                    for (QuestItems qi : currentQuestItem) {
                        // The null and empty checks keep questions without a brand from matching
                        // any group.
                        if (qi.getBrand() != null && !qi.getBrand().isEmpty() && qi.getBrand().equals(cat.getiD())) {
                            if (categoryNotAdded) {
                                itemCat = new QuestItems();
                                itemCat.isHeader = true;
                                itemCat.name = cat.getName();
                                if (isHeaderType8) {
                                    if (qi.eq_order == 0) {
                                        itemCat.name = String.format("%s 1", itemCat.name);
                                    }
                                }
                                questItemsList.add(itemCat);
                                categoryNotAdded = false;
                            }
                            questItemsList.add(qi);
                            count++;
                        }
                    }
                    if (itemCat != null) {
                        itemCat.name = String.format("%s (%s)", itemCat.name, count);
                    }
                }
                break;
            case 2:
                // Product category mode works the same way, using getCategory() in place of the
                // brand.
                for (QuestItems qi : currentQuestItem) {
                    if (qi.getCategory() == null || qi.getCategory().equals("")) {
                        questItemsList.add(qi);
                    }
                }
                for (QuestCategories cat : questCategoriesList) {
                    boolean categoryNotAdded = true;
                    int count = 0;
                    QuestItems itemCat = null;
                    for (QuestItems qi : currentQuestItem) {
                        if (qi.getCategory() != null && !qi.getCategory().isEmpty() && qi.getCategory().equals(cat.getiD())) {
                            if (categoryNotAdded) {
                                itemCat = new QuestItems();
                                itemCat.isHeader = true;
                                itemCat.name = cat.getName();
                                if (isHeaderType8) {
                                    if (qi.eq_order == 0) {
                                        itemCat.name = String.format("%s 1", itemCat.name);
                                    }
                                }
                                questItemsList.add(itemCat);
                                categoryNotAdded = false;
                            }
                            questItemsList.add(qi);
                            count++;
                        }
                    }
                    if (itemCat != null) {
                        itemCat.name = String.format("%s (%s)", itemCat.name, count);
                    }
                }
                break;
            default:
                // Any other grouping value falls back to grouping by category ID.
                for (QuestItems qi : currentQuestItem) {
                    if (qi.getQuestCategoryID().equals("")) {
                        questItemsList.add(qi);
                    }
                }
                for (QuestCategories cat : questCategoriesList) {
                    boolean categoryNotAdded = true;
                    int count = 0;
                    QuestItems itemCat = null;
                    for (QuestItems qi : currentQuestItem) {
                        if (qi.getQuestCategoryID().equals(cat.getiD())) {
                            if (categoryNotAdded) {
                                itemCat = new QuestItems();
                                itemCat.isHeader = true;
                                itemCat.name = cat.getName();
                                if (isHeaderType8) {
                                    if (qi.eq_order == 0) {
                                        itemCat.name = String.format("%s 1", itemCat.name);
                                    }
                                }
                                questItemsList.add(itemCat);
                                categoryNotAdded = false;
                            }
                            questItemsList.add(qi);
                            count++;
                        }
                        if (itemCat != null) {
                            itemCat.name = String.format("%s (%s)", itemCat.name, count);
                        }
                    }
                }
                break;
        }
        // A new adapter is built for every load. The last five booleans, read from SharedStorage,
        // choose which columns its rows show.
        questionSypervizerAdapter = new QuestionSypervizerAdapter(questItemsList,
                new QuestionSypervizerAdapter.QuestClickListener() {
                    @Override
                    public void onQuestClickListener(
                            QuestionSypervizerAdapter.QuestSupViewHolder holder,
                            int position,
                            QuestItems qi,
                            QuestAnswers answerQi
                    ) {
                        // The watcher is removed first. At this point the processed answer still
                        // belongs to the previously selected question, and the setText calls below
                        // would otherwise save this question's comment into it.
                        commentsTextView.removeTextChangedListener(questCommentsTextWatcher);
                        // Read again on every tap, because the grid settings dialog may have
                        // changed it since the adapter was built.
                        gridCheckBoxAnswerAndComment = SharedStorage.getBoolean(
                                getApplicationContext(), "grid_supervisor_answer_and_comment", true
                        );
                        // This branch runs when the answer-and-comment column is on and the row
                        // has an answer. It points the comment box's dropdown at this question's
                        // presets, loads the keyboard, sets the processed pair and then rearms the
                        // watcher.
                        if (gridCheckBoxAnswerAndComment && answerQi != null) {
                            setTextListenerSavingToDBComment(commentsTextView, qi);
                            commentsTextView.setText(answerQi.getComments());
                            setInputTextByType(qi, holder, answerQi);
                            currentAnswerView = holder;
                            setProcessedQuestionAnswer(answerQi);
                            setProcessedQuestion(qi);
                            // The comment is set again after the processed pair changes, because
                            // the watcher is not attached yet and the first setText ran with the
                            // old pair.
                            commentsTextView.setText(answerQi.getComments());
                            commentsTextView.addTextChangedListener(questCommentsTextWatcher);
                        } else {
                            commentsTextView.setVisibility(View.GONE);
                            showInfoSelectedItem(holder, position, qi);
                        }
                    }

                    // A long press first makes the row the processed question, then opens the
                    // detail dialog for it.
                    @Override
                    public void onLongClickListener(QuestionSypervizerAdapter.QuestSupViewHolder holder, int position, QuestItems qi) {
                        showInfoSelectedItem(holder, position, qi);
                        showDetailListItem(position, qi);
                    }

                    // Camera requests from a row start CameraActivity directly, with the file name
                    // the adapter supplies.
                    @Override
                    public void onShowCameraActivity(int position, QuestItems quest, String fileName) {
                        showCameraActivity(quest, fileName);
                    }
                }, isLastByVisit, lastVisitTime, false,
                SharedStorage.getBoolean(this, "grid_supervisor_aim", true),
                SharedStorage.getBoolean(this, "grid_supervisor_last_answer", true),
                SharedStorage.getBoolean(this, "grid_supervisor_percent_complete", true),
                SharedStorage.getBoolean(this, "grid_supervisor_personal_assignment", true),
                SharedStorage.getBoolean(this, "grid_supervisor_answer_and_comment", true));
        quest_recycler.setAdapter(questionSypervizerAdapter);

        // After 10 ms, once the RecyclerView has had a chance to lay out, the first row is tapped
        // so the panel and comment box show a question at once. If that row has no holder, for
        // example because the list is empty, the labels are cleared instead.
        Handler h = new Handler();
        h.postDelayed(() -> {
            RecyclerView.ViewHolder holder = quest_recycler.findViewHolderForAdapterPosition(0);
            if (holder != null) {
                holder.itemView.findViewById(R.id.tableRowQuest).callOnClick();
            } else {
                qname.setText("");
                textCategory.setText("");
                textPerid.setText("");
                textBrand.setText("");
            }
            // Closes the loading dialog here as well, because this delayed block runs after the
            // hQuestData handler has already returned.
            if (pd != null && pd.isShowing()) {
                pd.cancel();
            }
        }, 10);
    }

    /**
     * Does the one-time wiring of the comment box, the RecyclerView and the up and down buttons,
     * then builds the same grouped list as fillData. It runs twice during start-up, once directly
     * from onCreate and once through hInitData, so each listener set here is set again on the
     * second call.
     */
    private void initGrid() {
        try {
            // Shows the shared loading dialog; the delayed first-row tap at the end of this method
            // closes it.
            showProgressDialog();
            try {
                // When there is no point of sale or the lookup fails, the exception is only
                // printed and lastVisitTime keeps its previous value, which is 0 on the first
                // call.
                lastVisitTime = LastAnswers.getLastVisitTime(
                        RenbevioContext.getInstance().getCurrentPointOfSale().getExtID(), qHeader
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The comment box gets the adapter commentAdapter holds at this moment; on the first
            // call that is whatever the onCreate thread has built so far.
            commentsTextView = findViewById(R.id.input_comments);
            commentsTextView.setAdapter(commentAdapter);
            // The Search, Done and Enter key actions save the box's current text to the processed
            // answer. Returning false lets the default editor action continue.
            commentsTextView.setOnEditorActionListener((v, actionId, event) -> {
                try {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                            actionId == EditorInfo.IME_ACTION_DONE ||
                            event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        updateCommentByItemInDB(v.getText().toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            });
            // The position indexes the commentAdapter field, which the two-argument
            // setTextListenerSavingToDBComment swaps for each tapped question, so the names match
            // the list the user sees.
            commentsTextView.setOnItemClickListener((parent, view, position, id) -> {
                // The "other reason" entry clears the box and asks for free text of up to 1000
                // characters, which is then saved and shown. Any other entry is saved as it is.
                if (commentAdapter.getNames().get(position).equals(getString(R.string.other_reas_comments))) {
                    commentsTextView.setText("");
                    new MaterialDialog.Builder(SupervizerActivity.this)
                            .contentColor(getResources().getColor(R.color.text_opacity90_black))
                            .content(R.string.comment_to_answer)
                            .cancelable(false)
                            .inputRange(0, 1000)
                            .positiveText(getResources().getString(R.string.ok))
                            .inputType(InputType.TYPE_CLASS_TEXT)
                            .input(getString(R.string.comment_to_answer), "", (dialog, input) -> {
                                commentsTextView.setText(input);
                                updateCommentByItemInDB(input.toString());
                                commentsTextView.requestFocus();
                            }).show();
                } else {
                    updateCommentByItemInDB(commentAdapter.getNames().get(position));
                }
            });
            // A tap refocuses the box and, when there are presets, resets the filter with null so
            // the dropdown lists every entry.
            commentsTextView.setOnClickListener(v -> {
                commentsTextView.requestFocus();
                if (commentAdapter != null && commentAdapter.getNames().size() > 0) {
                    commentAdapter.getFilter().filter(null);
                    commentsTextView.showDropDown();
                }
            });
            // Saved before any call removes the key listener, so typing can be restored for
            // questions without preset comments.
            keyListenerComment = commentsTextView.getKeyListener();
            commentsTextView.setThreshold(0);
            // The RecyclerView gets a vertical layout manager, a scrollbar on the left and
            // dividers drawn with quest_divider when that drawable is found.
            quest_recycler = findViewById(R.id.quest_supervizer_view);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            quest_recycler.setLayoutManager(mLayoutManager);
            quest_recycler.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_LEFT);
            DividerItemDecoration divider = new DividerItemDecoration(
                    this,
                    DividerItemDecoration.VERTICAL
            );
            Drawable dr = ContextCompat.getDrawable(this, R.drawable.quest_divider);
            if (dr != null) {
                divider.setDrawable(dr);
            }
            quest_recycler.addItemDecoration(divider);
            // The list building below is the same as in fillData, including the grouping switch,
            // and a change to one must be made in the other as well.
            QuestItems.QuestItemsList questItemsList = new QuestItems.QuestItemsList();
            QuestItems.QuestItemsList currentQuestItem;
            if (isHeaderType16) {
                currentQuestItem = QuestItems.getQuestItemsByCurrentTTorChannelEqip(
                        qHeader, searchText, QuestionFilter.NO_FILTER, false
                );
            } else {
                currentQuestItem = QuestItems.getQuestItemsByCurrentTTorChannel(
                        qHeader, searchText, currentQuestionsFilter
                );
            }
            QuestCategories.QuestCategoriesList questCategoriesList = QuestCategories.getAllQuestCategoriesList(
                    qHeader, currentGroper
            );
            title_filter.setText(String.format(
                    getString(R.string.group_by), getString(R.string.qwestik), mResourcesGrpr[currentGroper]
            ));
            // Same grouping modes as fillData: 0 by category ID, 1 by brand, 2 by product
            // category, anything else by category ID.
            switch (currentGroper) {
                case 0:
                    for (QuestItems qi : currentQuestItem) {
                        if (qi.getQuestCategoryID().equals("")) {
                            questItemsList.add(qi);
                        }
                    }
                    for (QuestCategories cat : questCategoriesList) {
                        boolean categoryNotAdded = true;
                        int count = 0;
                        QuestItems itemCat = null;
                        for (QuestItems qi : currentQuestItem) {
                            if (qi.getQuestCategoryID().equals(cat.getiD())) {
                                if (categoryNotAdded) {
                                    itemCat = new QuestItems();
                                    itemCat.isHeader = true;
                                    itemCat.name = cat.getName();
                                    if (isHeaderType8) {
                                        if (qi.eq_order == 0) {
                                            itemCat.name = String.format("%s 1", itemCat.name);
                                        }
                                    }
                                    questItemsList.add(itemCat);
                                    categoryNotAdded = false;
                                }
                                questItemsList.add(qi);
                                count++;
                            }
                        }
                        if (itemCat != null) {
                            itemCat.name = String.format("%s (%s)", itemCat.name, count);
                        }
                    }
                    break;
                case 1:
                    for (QuestItems qi : currentQuestItem) {
                        if (qi.getBrand() == null || qi.getBrand().equals("")) {
                            questItemsList.add(qi);
                        }
                    }
                    for (QuestCategories cat : questCategoriesList) {
                        boolean categoryNotAdded = true;
                        int count = 0;
                        QuestItems itemCat = null;
                        for (QuestItems qi : currentQuestItem) {
                            if (qi.getBrand() != null && !qi.getBrand().isEmpty() && qi.getBrand().equals(cat.getiD())) {
                                if (categoryNotAdded) {
                                    itemCat = new QuestItems();
                                    itemCat.isHeader = true;
                                    itemCat.name = cat.getName();
                                    if (isHeaderType8) {
                                        if (qi.eq_order == 0) {
                                            itemCat.name = String.format("%s 1", itemCat.name);
                                        }
                                    }
                                    questItemsList.add(itemCat);
                                    categoryNotAdded = false;
                                }
                                questItemsList.add(qi);
                                count++;
                            }
                        }
                        if (itemCat != null) {
                            itemCat.name = String.format("%s (%s)", itemCat.name, count);
                        }
                    }
                    break;
                case 2:
                    for (QuestItems qi : currentQuestItem) {
                        if (qi.getCategory() == null || qi.getCategory().equals("")) {
                            questItemsList.add(qi);
                        }
                    }
                    for (QuestCategories cat : questCategoriesList) {
                        boolean categoryNotAdded = true;
                        int count = 0;
                        QuestItems itemCat = null;
                        for (QuestItems qi : currentQuestItem) {
                            if (qi.getCategory() != null && !qi.getCategory().isEmpty() && qi.getCategory().equals(cat.getiD())) {
                                if (categoryNotAdded) {
                                    itemCat = new QuestItems();
                                    itemCat.isHeader = true;
                                    itemCat.name = cat.getName();
                                    if (isHeaderType8) {
                                        if (qi.eq_order == 0) {
                                            itemCat.name = String.format("%s 1", itemCat.name);
                                        }
                                    }
                                    questItemsList.add(itemCat);
                                    categoryNotAdded = false;
                                }
                                questItemsList.add(qi);
                                count++;
                            }
                        }
                        if (itemCat != null) {
                            itemCat.name = String.format("%s (%s)", itemCat.name, count);
                        }
                    }
                    break;
                default:
                    for (QuestItems qi : currentQuestItem) {
                        if (qi.getQuestCategoryID().equals("")) {
                            questItemsList.add(qi);
                        }
                    }
                    for (QuestCategories cat : questCategoriesList) {
                        boolean categoryNotAdded = true;
                        int count = 0;
                        QuestItems itemCat = null;
                        for (QuestItems qi : currentQuestItem) {
                            if (qi.getQuestCategoryID().equals(cat.getiD())) {
                                if (categoryNotAdded) {
                                    itemCat = new QuestItems();
                                    itemCat.isHeader = true;
                                    itemCat.name = cat.getName();
                                    if (isHeaderType8) {
                                        if (qi.eq_order == 0) {
                                            itemCat.name = String.format("%s 1", itemCat.name);
                                        }
                                    }
                                    questItemsList.add(itemCat);
                                    categoryNotAdded = false;
                                }
                                questItemsList.add(qi);
                                count++;
                            }
                            if (itemCat != null) {
                                itemCat.name = String.format("%s (%s)", itemCat.name, count);
                            }
                        }
                    }
                    break;
            }
            // Same click handling as in fillData: a tap binds the comment box and keyboard, a long
            // press opens the detail dialog, and camera requests start CameraActivity.
            questionSypervizerAdapter = new QuestionSypervizerAdapter(questItemsList,
                    new QuestionSypervizerAdapter.QuestClickListener() {
                        @Override
                        public void onQuestClickListener(
                                QuestionSypervizerAdapter.QuestSupViewHolder holder,
                                int position,
                                QuestItems qi,
                                QuestAnswers answerQi
                        ) {
                            commentsTextView.removeTextChangedListener(questCommentsTextWatcher);
                            gridCheckBoxAnswerAndComment = SharedStorage.getBoolean(
                                    getApplicationContext(), "grid_supervisor_answer_and_comment", true
                            );
                            if (gridCheckBoxAnswerAndComment && answerQi != null) {
                                setTextListenerSavingToDBComment(commentsTextView, qi);
                                commentsTextView.setText(answerQi.getComments());
                                setInputTextByType(qi, holder, answerQi);
                                currentAnswerView = holder;
                                setProcessedQuestionAnswer(answerQi);
                                setProcessedQuestion(qi);
                                commentsTextView.setText(answerQi.getComments());
                                commentsTextView.addTextChangedListener(questCommentsTextWatcher);
                            } else {
                                commentsTextView.setVisibility(View.GONE);
                                showInfoSelectedItem(holder, position, qi);
                            }
                        }

                        @Override
                        public void onLongClickListener(QuestionSypervizerAdapter.QuestSupViewHolder holder, int position, QuestItems qi) {
                            showInfoSelectedItem(holder, position, qi);
                            showDetailListItem(position, qi);
                        }

                        @Override
                        public void onShowCameraActivity(int position, QuestItems quest, String fileName) {
                            showCameraActivity(quest, fileName);
                        }
                    }, isLastByVisit, lastVisitTime, false,
                    SharedStorage.getBoolean(this, "grid_supervisor_aim", true),
                    SharedStorage.getBoolean(this, "grid_supervisor_last_answer", true),
                    SharedStorage.getBoolean(this, "grid_supervisor_percent_complete", true),
                    SharedStorage.getBoolean(this, "grid_supervisor_personal_assignment", true),
                    SharedStorage.getBoolean(this, "grid_supervisor_answer_and_comment", true));
            quest_recycler.setAdapter(questionSypervizerAdapter);

            // The up and down arrows step one row from the adapter's last clicked position, scroll
            // there and tap that row. If the row has no holder yet after scrolling, no tap happens
            // and the selection stays where it was.
            ImageView btnUp = findViewById(R.id.buttonLineUp);
            ImageView btnDown = findViewById(R.id.buttonLineDown);
            btnUp.setOnClickListener(v -> {
                currentPosition = questionSypervizerAdapter.getClickPosition();
                currentPosition--;
                quest_recycler.scrollToPosition(currentPosition);
                RecyclerView.ViewHolder holder = quest_recycler.findViewHolderForAdapterPosition(currentPosition);
                if (holder != null) {
                    holder.itemView.findViewById(R.id.tableRowQuest).callOnClick();
                }
            });
            btnDown.setOnClickListener(v -> {
                currentPosition = questionSypervizerAdapter.getClickPosition();
                currentPosition++;
                quest_recycler.scrollToPosition(currentPosition);
                RecyclerView.ViewHolder holder = quest_recycler.findViewHolderForAdapterPosition(currentPosition);
                if (holder != null) {
                    holder.itemView.findViewById(R.id.tableRowQuest).callOnClick();
                }
            });
            // The first row is tapped after 10 ms so the panel is filled once the list has been
            // laid out; the loading dialog shown at the start of this method is closed here.
            Handler h = new Handler();
            h.postDelayed(() -> {
                RecyclerView.ViewHolder holder = quest_recycler.findViewHolderForAdapterPosition(0);
                if (holder != null) {
                    holder.itemView.findViewById(R.id.tableRowQuest).callOnClick();
                }
                if (pd != null && pd.isShowing()) {
                    pd.cancel();
                }
            }, 10);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Replaces the bottom panel with an info panel for the row. For a real question it also makes
     * that question and its answer the processed pair, inserting an empty answer when none exists
     * yet. For a group header row it shows only the name.
     */
    private void showInfoSelectedItem(
            QuestionSypervizerAdapter.QuestSupViewHolder holder,
            int position,
            QuestItems qi
    ) {
        // Removes the previous panel or keyboard first, so only one panel is ever shown.
        bottomPanel.removeAllViews();
        // Inflated without a parent; the layout parameters are given in addView below.
        View v = getLayoutInflater().inflate(R.layout.layout_info_panel_keyboard, null);
        TextView qname = v.findViewById(R.id.qname);
        TextView textCategory = v.findViewById(R.id.textCategory);
        TextView textPerid = v.findViewById(R.id.textPerid);
        TextView textBrand = v.findViewById(R.id.textBrand);
        TextView cats = v.findViewById(R.id.cats_syp);
        TextView pets = v.findViewById(R.id.pets_syp);
        TextView brands = v.findViewById(R.id.brends_syp);
        View horLine = v.findViewById(R.id.hor_line);
        View horLine1 = v.findViewById(R.id.hor_line1);
        View horLine2 = v.findViewById(R.id.hor_line2);
        View horLine3 = v.findViewById(R.id.hor_line3);
        View horLine4 = v.findViewById(R.id.hor_line4);
        if (!qi.isHeader) {
            currentAnswerView = holder;
            setProcessedQuestion(qi);
            // Selecting a question creates its answer row in the database right away.
            // deleteEmptyAnswers, run from the back dialog, removes rows that stay without an
            // answer, comment or photo.
            QuestAnswers answer = QuestAnswers.findAnswerByVisitAndQuest(qi.getiD());
            if (answer == null) {
                answer = new QuestAnswers(qi.getiD(), false, null, qi.obligatoryFlag == 1);
                answer.insertAnswerToDb(3);
            }
            setProcessedQuestionAnswer(answer);
            qname.setText(qi.name);
            textCategory.setText(qi.cat_Name);
            // The period is shown as two lines, start date and end date, with the labels written
            // into the format string.
            textPerid.setText(String.format(" c  %s\nпо %s", qi.getStartDate(), qi.getEndDate()));
            textBrand.setText(qi.getBrand());
            cats.setVisibility(View.VISIBLE);
            pets.setVisibility(View.VISIBLE);
            horLine.setVisibility(View.VISIBLE);
            horLine1.setVisibility(View.VISIBLE);
            horLine2.setVisibility(View.VISIBLE);
            horLine3.setVisibility(View.VISIBLE);
            horLine4.setVisibility(View.VISIBLE);
            brands.setVisibility(View.VISIBLE);
        } else {
            textPerid.setText("");
            textBrand.setText("");
            textCategory.setText("");
            cats.setVisibility(View.INVISIBLE);
            pets.setVisibility(View.INVISIBLE);
            brands.setVisibility(View.INVISIBLE);
            qname.setText(String.format("%s", qi.name));
            horLine.setVisibility(View.INVISIBLE);
            horLine1.setVisibility(View.INVISIBLE);
            horLine2.setVisibility(View.INVISIBLE);
            horLine3.setVisibility(View.INVISIBLE);
            horLine4.setVisibility(View.INVISIBLE);
        }
        bottomPanel.addView(v, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Exactly one of the two last-answer items is enabled, the one that switches to the mode
        // not currently active.
        getMenuInflater().inflate(R.menu.menu_questionare_supervizer_grid, menu);
        menu_q = menu;
        menu_q.findItem(R.id.itemDoneLast).setEnabled(isLastByVisit);
        menu_q.findItem(R.id.itemDoneLastByVis).setEnabled(!isLastByVisit);
        // The help item is made visible only when the help dialog reports valid content for this
        // header.
        if (questionnaireHelpDialog.checkIsDialogValid()) {
            menu_q.findItem(R.id.action_help).setVisible(true);
        }
        return true;
    }

    /**
     * For answer format "10", a saved photo sets the answer to "1" in the database and in the row,
     * then refreshes the row's indicators with the stored answer and comment, using "" for null.
     */
    private void updateQT10() {
        if (getProcessedQuestion().getAnswerFormatID().equals("10")) {
            getProcessedQuestionAnswer().updateAnswerInDb("1");
            currentAnswerView.getAnswer().setText("1");
            questionSypervizerAdapter.updateQIIndicators(
                    currentAnswerView,
                    getProcessedQuestion(),
                    (getProcessedQuestionAnswer().getAnswer() != null) ? getProcessedQuestionAnswer().getAnswer() : "",
                    (getProcessedQuestionAnswer().getComments() != null) ? getProcessedQuestionAnswer().getComments() : ""
            );
        }
    }

    /**
     * Does the opposite of updateQT10 for format "10" once no photos are left: the answer becomes
     * "" in the dialog field when one is passed, in the database and in the row. customView may be
     * null when there is no dialog field to clear.
     */
    private void updateQTNoPhotos(View customView) {
        try {
            if (getProcessedQuestion().getAnswerFormatID().equals("10")) {
                if (customView != null) {
                    ((AutoCompleteTextView) customView.findViewById(R.id.input_answer)).setText("");
                }
                getProcessedQuestionAnswer().updateAnswerInDb("");
                currentAnswerView.getAnswer().setText("");
                questionSypervizerAdapter.updateQIIndicators(
                        currentAnswerView,
                        getProcessedQuestion(),
                        (getProcessedQuestionAnswer().getAnswer() != null) ? getProcessedQuestionAnswer().getAnswer() : "",
                        (getProcessedQuestionAnswer().getComments() != null) ? getProcessedQuestionAnswer().getComments() : ""
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The three request codes are handled only on RESULT_OK; the assignment-deletion check and
        // the scan parsing below run for any result.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request 3391 is the system camera started by photoReportLogic. The file path is
                // taken from the file_p extra, then from photoCamerPath, and only when it is still
                // null from the adapter's photo URI; an empty extra with no recorded path leaves
                // an empty string.
                case 3391: {
                    String path = null;
                    if (data != null) {
                        path = data.getStringExtra("file_p");
                    }
                    if (TextUtils.isEmpty(path) && !TextUtils.isEmpty(photoCamerPath)) {
                        path = photoCamerPath;
                    }
                    if (path == null) {
                        if (questionSypervizerAdapter != null) {
                            path = questionSypervizerAdapter.getPhotoURI();
                        }
                    }
                    // The row's photo indicator changes as soon as the camera returns, before the
                    // photo has been saved.
                    if (currentAnswerView != null && currentAnswerView.quest_indicator != null) {
                        currentAnswerView.quest_indicator.setImageResource(R.drawable.ic_add_a_photo_accc_24dp);
                    }
                    // The handler belongs to the main thread and the new thread only posts to it,
                    // so savePhotoFile itself runs on the main thread.
                    Handler h = new Handler();
                    String finalPath = path;
                    new Thread(() -> h.post(() -> {
                        if (finalPath != null) {
                            PhotoSaver.savePhotoFile(finalPath, getProcessedQuestion(), getProcessedQuestionAnswer(), null,
                                    RenbevioContext.getInstance().getCurrentVisit(), null, () -> {
                                        // After the save, a format "10" answer is set to "1", and
                                        // an open detail dialog has its photo list rebuilt on the
                                        // UI thread.
                                        updateQT10();
                                        if (detailDialog != null) {
                                            runOnUiThread(this::updateDetailDialogPhotoReportState);
                                        }
                                    });
                        }
                    })).start();
                    break;
                }
                // For request 1932 a toast announces the new assignment and the row's assignment
                // icon is switched to ic_plus_blue. An exception, for example from a missing row
                // holder, is only printed.
                case 1932:
                    try {
                        Toast.makeText(this, R.string.create_new_assign, Toast.LENGTH_SHORT).show();
                        currentAnswerView.quest_indicator_add_pa.setImageResource(R.drawable.ic_plus_blue);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Request 3399 is CameraActivity started by showCameraActivity. It returns a JSON
                // list of shots: shots not yet processed are saved against the processed question
                // and answer, while processed ones only refresh the open dialog and the row icon.
                case 3399: {
                    final List<CameraResult> cameraResultList = CameraResult.fromJsonToList(data.getStringExtra("picture_preview_not_pocess_photo_list"));
                    Handler h = new Handler();
                    new Thread(() -> h.post(() -> {
                        if (cameraResultList != null) {
                            for (CameraResult cameraResult : cameraResultList) {
                                if (!cameraResult.isProcessed()) {
                                    PhotoSaver.savePhotoFile(cameraResult.getPhotoName(), getProcessedQuestion(),
                                            getProcessedQuestionAnswer(), null, RenbevioContext
                                                    .getInstance().getCurrentVisit(), cameraResult, () -> {
                                                        if (detailDialog != null) {
                                                            runOnUiThread(() -> showDetailListItem(currentPosition, processedQuestion));
                                                        }
                                                        if (currentAnswerView != null && currentAnswerView.quest_indicator != null) {
                                                            currentAnswerView.quest_indicator.setImageResource(R.drawable.ic_add_a_photo_accc_24dp);
                                                        }
                                                    });
                                } else {
                                    if (detailDialog != null) {
                                        runOnUiThread(() -> showDetailListItem(currentPosition, processedQuestion));
                                    }
                                    if (currentAnswerView != null && currentAnswerView.quest_indicator != null) {
                                        currentAnswerView.quest_indicator.setImageResource(R.drawable.ic_add_a_photo_accc_24dp);
                                    }
                                }
                            }
                        }
                    })).start();
                    break;
                }
            }
        }
        // Checked against the result code for any request:
        // TaskCreateActivity.REQUEST_CODE_DELETE_PA announces the deletion and switches the row's
        // assignment icon to ic_plus_gray.
        if (resultCode == TaskCreateActivity.REQUEST_CODE_DELETE_PA) {
            try {
                Toast.makeText(this, R.string.pa_s_delete, Toast.LENGTH_SHORT).show();
                currentAnswerView.quest_indicator_add_pa.setImageResource(R.drawable.ic_plus_gray);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Every result with data is offered to the scanner parser; a null result means it did not
        // come from a scan and nothing more happens.
        try {
            if (data != null) {
                ZxingOrientResult scanningResult = ZxingOrient.parseActivityResult(requestCode, resultCode, data);
                if (scanningResult != null) {
                    final String scanContent = scanningResult.getContents();
                    // For a search scan, the flag is reset and the code is put into the search
                    // view and submitted, which runs onQueryTextSubmit and reloads the list.
                    if (searchScan) {
                        searchScan = false;
                        if (sv != null) {
                            sv.setIconified(false);
                            sv.setQuery(scanContent, true);
                        }
                    } else {
                        // For an answer scan, the code must match the processed question's mask.
                        // On a mismatch a dialog names the code and nothing is saved.
                        if (!new QuestAnswerMaskValidator().validate(scanContent, getProcessedQuestion().mask)) {
                            DialogUtils.INSTANCE.showQuestAnswerMaskValidationDialog(this,
                                    getString(R.string.quest_answer_mask_validation_error_code, scanContent));
                        } else {
                            // A valid code is stored on the answer, in the database and in the
                            // row; the detail dialog is reopened when it is showing, and the row
                            // indicators are refreshed.
                            getProcessedQuestionAnswer().setAnswer(scanContent);
                            getProcessedQuestionAnswer().updateAnswerInDb(scanContent);
                            currentAnswerView.getAnswer().setText(scanContent);
                            if (detailDialog != null) {
                                runOnUiThread(() -> showDetailListItem(currentPosition, processedQuestion));
                            }
                            questionSypervizerAdapter.updateQIIndicators(
                                    currentAnswerView,
                                    getProcessedQuestion(),
                                    (getProcessedQuestionAnswer().getAnswer() != null) ? getProcessedQuestionAnswer().getAnswer() : "",
                                    (getProcessedQuestionAnswer().getComments() != null) ? getProcessedQuestionAnswer().getComments() : ""
                            );
                        }
                    }
                }
            } else if (requestCode == 49374) {
                searchScan = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home arrow goes through the same confirmation dialog as the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            // Marks the current step done and closes at once, without the back confirmation and
            // without deleting empty answers.
            case R.id.action_preview_done:
                RenbevioContext.getInstance().setCurrentStepDone();
                finish();
                return true;
            // Toggles the search panel between shown and gone.
            case R.id.action_elapsed:
                if (searchPanel.getVisibility() == View.GONE) {
                    searchPanel.setVisibility(View.VISIBLE);
                } else {
                    searchPanel.setVisibility(View.GONE);
                }
                return true;
            // The three grouping items map to currentGroper 0, 1 and 2 and save the choice.
            case R.id.item_by_cat_id:
                updateGroperAndSetData(0);
                return true;
            case R.id.item_by_brand:
                updateGroperAndSetData(1);
                return true;
            case R.id.item_by_cat_prod:
                updateGroperAndSetData(2);
                return true;

            // Filter items change currentQuestionsFilter and reload; headers of type 16 still load
            // with no filter.
            case R.id.itemAll:
                updateFilterAndSetData(QuestionFilter.NO_FILTER);
                return true;
            case R.id.itemWitAnsw:
                updateFilterAndSetData(QuestionFilter.WITH_LAST_ANSWERS);
                return true;
            case R.id.itemDoneQ:
                updateFilterAndSetData(QuestionFilter.WITH_ANSWERS);
                return true;
            case R.id.itemWitoutAnsw:
                updateFilterAndSetData(QuestionFilter.NO_ANSWERS);
                return true;
            case R.id.itemObligatory:
                updateFilterAndSetData(QuestionFilter.OBLIGATORY);
                return true;
            // Switches to the plain last-answer mode: the preference is stored, the menu items
            // swap their enabled state, and the list is reloaded with the new flag.
            case R.id.itemDoneLast:
                sharedPref.edit().putBoolean("last_answ_by_visit", false).apply();
                menu_q.findItem(R.id.itemDoneLast).setEnabled(false);
                menu_q.findItem(R.id.itemDoneLastByVis).setEnabled(true);
                isLastByVisit = false;
                setData();
                return true;
            // Switches to the last-answer-by-visit mode, the mirror of itemDoneLast.
            case R.id.itemDoneLastByVis:
                sharedPref.edit().putBoolean("last_answ_by_visit", true).apply();
                menu_q.findItem(R.id.itemDoneLast).setEnabled(true);
                menu_q.findItem(R.id.itemDoneLastByVis).setEnabled(false);
                isLastByVisit = true;
                setData();
                return true;
            case R.id.action_files: {
                // Opens the file browser with files_hierarchy_type set to from_ank.
                Intent intent = new Intent(this, MyFilesActivity.class);
                intent.putExtra("files_hierarchy_type", "from_ank");
                startActivity(intent);
                return true;
            }
            case R.id.action_display:
                gridSettingsDialog();
                return true;
            case R.id.action_calc_expiry_date_dialog:
                showExpiryCalculatorDialog();
                return true;
            case R.id.filter_menu_aim:
                updateFilterAndSetData(QuestionFilter.NOT_IN_AIM);
                return true;
            case R.id.action_help:
                questionnaireHelpDialog.showHelpDialog(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Changes the filter, updates the title and reloads. Unlike a grouping change, it shows no
     * loading dialog first.
     */
    private void updateFilterAndSetData(QuestionFilter questionFilter) {
        this.currentQuestionsFilter = questionFilter;
        updateTitle();
        setData();
    }

    /**
     * Shows the loading dialog, then saves the mode under DefGroper so the next onCreate starts
     * with it, and reloads.
     */
    private void updateGroperAndSetData(int groper) {
        showProgressDialog();
        this.currentGroper = groper;
        sharedPref.edit().putInt("DefGroper", currentGroper).apply();
        updateTitle();
        setData();
    }

    /**
     * Writes "filter (grouping)" using the filter's ID as the index into mResourcesFilters.
     * fillData writes title_filter again when the reload arrives, so this text shows until then.
     */
    private void updateTitle() {
        title_filter.setText(
                String.format(
                        "%s (%s)",
                        mResourcesFilters[currentQuestionsFilter.getId()],
                        mResourcesGrpr[currentGroper]
                )
        );
    }

    /**
     * Builds the dialog on first use and only shows it again afterwards; the list loaders cancel
     * it. Being synchronized keeps two callers from building two dialogs at once.
     */
    private synchronized void showProgressDialog() {
        if (pd == null) {
            pd = new ProgressDialog(SupervizerActivity.this);
            pd.setTitle(getResources().getString(R.string.dialog_load));
            pd.setMessage(getResources().getString(R.string.dialog_load_text));
            pd.setCancelable(false);
            pd.show();
        } else {
            pd.show();
        }
    }

    /**
     * Goes through every question of the header, without search or filter, and deletes answers
     * that have an empty or null value, an empty or null comment and no photos for the visit. This
     * removes the rows created just by selecting questions.
     */
    private void deleteEmptyAnswers() {
        List<QuestItems> items = QuestItems.getQuestItemsByCurrentTTorChannel(
                qHeader, null, QuestionFilter.NO_FILTER
        );
        for (QuestItems questItem : items) {
            QuestAnswers answer = QuestAnswers.findAnswerByVisitAndQuest(questItem.getiD());
            if (answer != null) {
                if ((answer.getAnswer() == null || answer.getAnswer().equals("")) &&
                        (answer.getComments() == null || answer.getComments().equals("")) &&
                        Files.getCountOfPhotosByQuestAndVisit(questItem.getiD()) == 0) {
                    answer.deleteAnswerInDb();
                }
            }
        }
    }

    /**
     * Asks before leaving. Yes deletes the empty answers and finishes; Cancel only closes the
     * dialog. The default back behaviour is never called.
     */
    @Override
    public void onBackPressed() {
        final renbevio.app.com.renbevio.main.dialogs.MaterialDialog materialDialog =
                new renbevio.app.com.renbevio.main.dialogs.MaterialDialog(this);
        materialDialog.setTitle(getString(R.string.back));
        materialDialog.setMessage(getString(R.string.exit_cur_step));
        materialDialog.setPositiveButton(getString(R.string.dialog_base_yes), v -> {
            materialDialog.dismiss();
            deleteEmptyAnswers();
            finish();
        });
        materialDialog.setNegativeButton(getString(R.string.dialog_base_cancel), v -> materialDialog.dismiss());
        try {
            materialDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setProcessedQuestion(QuestItems question) {
        this.processedQuestion = question;
    }

    private QuestItems getProcessedQuestion() {
        return this.processedQuestion;
    }

    private QuestAnswers getProcessedQuestionAnswer() {
        return processedQuestionAnswer;
    }

    private void setProcessedQuestionAnswer(QuestAnswers processedQuestionAnswer) {
        this.processedQuestionAnswer = processedQuestionAnswer;
    }

    /**
     * Returns at once. The thread only sends a message, and hQuestData runs fillData on the main
     * thread when it handles it, so results are not visible right after this call.
     */
    private void setData() {
        try {
            new Thread(() -> {
                if (hQuestData != null) {
                    hQuestData.sendEmptyMessage(1);
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // region Detail dialog logic
    private void showDetailListItem(int position, final QuestItems qi) {
        // Only one detail dialog is kept; an open one is closed before the new one is built.
        if (detailDialog != null && detailDialog.isShowing()) {
            detailDialog.dismiss();
        }
        // Sets the position and the processed question for this dialog; result handlers reopen the
        // dialog with these two values.
        currentPosition = position;
        processedQuestion = qi;
        // Like the info panel, the detail dialog inserts an empty answer when none exists, so the
        // controls below always have an answer object to write into.
        QuestAnswers answer = QuestAnswers.findAnswerByVisitAndQuest(qi.getiD());
        if (answer == null) {
            answer = new QuestAnswers(qi.getiD(), false, null, qi.obligatoryFlag == 1);
            answer.insertAnswerToDb(3);
        }
        final QuestAnswers answerFin = answer;
        // The dialog cannot be cancelled by touch or by the back key; the OK button is the only
        // way out and runs onAny.
        detailDialog = new MaterialDialog.Builder(SupervizerActivity.this)
                .customView(R.layout.layout_dialog_quest_grid, true)
                .positiveText(getString(R.string.ok))
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .onNegative((dialog, which) -> { })
                .onAny((dialog, which) -> {
                    // On close, detailDialog becomes null so the result handlers stop refreshing
                    // it. answerFin is the answer found or inserted above, so the check passes,
                    // and isAnswered turns false only when the answer is empty and gets deleted.
                    detailDialog = null;
                    boolean isAnswered = false;
                    if (answerFin != null) {
                        isAnswered = true;
                        if ((answerFin.getAnswer() == null || answerFin.getAnswer().equals("")) &&
                                (answerFin.getComments() == null || answerFin.getComments().equals("")) &&
                                Files.getCountOfPhotosByQuestAndVisit(qi.iD) == 0) {
                            answerFin.deleteAnswerInDb();
                            isAnswered = false;
                        }
                        // The row's indicators are refreshed with the final answer and comment,
                        // using "" for null, then the whole list is redrawn.
                        questionSypervizerAdapter.updateQIIndicators(
                                currentAnswerView,
                                qi,
                                (answerFin.getAnswer() != null) ? answerFin.getAnswer() : "",
                                (answerFin.getComments() != null) ? answerFin.getComments() : ""
                        );
                    }
                    questionSypervizerAdapter.notifyDataSetChanged();
                    try {
                        // An answered question's row name gets a red asterisk at the front;
                        // otherwise the plain name is restored. Exceptions, for example with no
                        // row holder, are ignored.
                        if (isAnswered) {
                            final SpannableStringBuilder quest = new SpannableStringBuilder();
                            final SpannableString sb = new SpannableString("*");
                            sb.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, 0);
                            quest.append(sb);
                            quest.append(new SpannableString(qi.name));
                            currentAnswerView.qname.setText(quest, TextView.BufferType.SPANNABLE);
                        } else {
                            currentAnswerView.qname.setText(qi.name);
                        }
                    } catch (Exception ignored) { }
                })
                .show();

        final View customView = detailDialog.getCustomView();
        if (customView != null) {
            ((TextView) customView.findViewById(R.id.textQuest)).setText(qi.name);
            final AutoCompleteTextView textPrevVis = customView.findViewById(R.id.textPrevVis);

            // Last answers appear only when the setting is on. For answer format "1", stored "1"
            // and "0" are replaced by the localized yes and no; this changes the question object
            // itself, so later opens see the localized text. An empty value is shown as one space.
            if (LocalSettings.isEnableShowLastAnswer()) {
                if (qi.last_answerText != null) {
                    if (qi.getAnswerFormatID().equals("1")) {
                        if (qi.last_answerText.equals("1")) {
                            qi.last_answerText = LocaleValuesLoader.INSTANCE.getYES();
                        }
                        if (qi.last_answerText.equals("0")) {
                            qi.last_answerText = LocaleValuesLoader.INSTANCE.getNO();
                        }
                    }
                    textPrevVis.setText(qi.last_answerText.isEmpty() ? " " : qi.last_answerText);
                }
            } else {
                textPrevVis.setVisibility(View.GONE);
            }
            AutoCompleteTextView textPrevVisComment = customView.findViewById(R.id.input_prev_comments);

            if (LocalSettings.isEnableShowLastAnswer()) {
                if (qi.last_answerComment != null) {
                    textPrevVisComment.setText(qi.last_answerComment.isEmpty() ? " " : qi.last_answerComment);
                }
                // Photos from the last answer are loaded for this question and the visit's
                // point-of-sale ID; the horizontal list is shown only when there is at least one.
                List<LastAnswerPhotosDto> photosList = getReportingGridViewModel().loadLastAnswersFiles(qi.getiD(),
                        RenbevioContext.getInstance().getCurrentVisit().getTtExtId());
                if (photosList.size() > 0) {
                    LinearLayout answerPhotoContainer = customView.findViewById(R.id.photo_prev_container);
                    answerPhotoContainer.setVisibility(View.VISIBLE);
                    LinearLayoutManager linearLayoutManager
                            = new LinearLayoutManager(SupervizerActivity.this, LinearLayoutManager.HORIZONTAL, false);
                    RecyclerView imageListPrevious = customView.findViewById(R.id.photo_prev_listView);
                    imageListPrevious.setLayoutManager(linearLayoutManager);
                    LastAnswerPhotosRecyclerAdapter adapterPhoto = new LastAnswerPhotosRecyclerAdapter(SupervizerActivity.this, photosList);
                    adapterPhoto.setSizePhoto(getResources().getDimension(R.dimen.size_icon_image));
                    imageListPrevious.setAdapter(adapterPhoto);
                }
            } else {
                textPrevVisComment.setVisibility(View.GONE);
            }

            // Product photos for the question, shown in their own horizontal list only when there
            // are any.
            ArrayList<String> goodsUrlsList = QuestItems.getPhotoGoods(qi.getiD());
            if (goodsUrlsList.size() > 0) {
                LinearLayout photoContainerGoods = customView.findViewById(R.id.photo_container_goods);
                photoContainerGoods.setVisibility(View.VISIBLE);
                LinearLayoutManager goodsLinearLayoutManager = new LinearLayoutManager(SupervizerActivity.this, LinearLayoutManager.HORIZONTAL, false);
                RecyclerView imageListGoods = customView.findViewById(R.id.photo_listView_goods);
                imageListGoods.setLayoutManager(goodsLinearLayoutManager);
                ImageListAdapterForGoods adapterPhotoGoods = new ImageListAdapterForGoods(SupervizerActivity.this, goodsUrlsList);
                adapterPhotoGoods.setSizePhoto(getResources().getDimension(R.dimen.size_icon_image));
                imageListGoods.setAdapter(adapterPhotoGoods);
            }

            final AutoCompleteTextView textOrdinary = customView.findViewById(R.id.textRecommend);
            // The recommendation is shown as given, or as the "no data" text when it is empty; the
            // format checks below may replace it.
            textOrdinary.setText((qi.answerRecommend.isEmpty()) ?
                    getString(R.string.no_data) : qi.answerRecommend);
            AutoCompleteTextView textDat = customView.findViewById(R.id.textPrevVis_date);
            // A begDate of 0 is shown as "no data".
            textDat.setText((qi.begDate == 0) ? getString(R.string.no_data) : Convert.timeToStringLastAnswer(qi.begDate));

            TextInputLayout textCreatorWrapper = customView.findViewById(R.id.input_textPrevVisText_creator);
            textCreatorWrapper.setVisibility(View.VISIBLE);
            AutoCompleteTextView textCreator = customView.findViewById(R.id.textPrevVis_creator);
            textCreator.setText((TextUtils.isEmpty(qi.last_answerCreator)) ? getString(R.string.no_data) : qi.last_answerCreator);

            //устанавливаем рекоммендованное значение в формате слайдер
            if (qi.getAnswerFormatID().equals("8") || qi.getAnswerFormatID().equals("9")) {
                // Formats 8 and 9 keep their options in answerRecommend separated by ";", and the
                // entry wrapped in asterisks is the recommended one: "1;*3*;5" shows "3". When
                // several entries are starred, the last one wins.
                String[] arr = qi.answerRecommend.split(";");
                for (String s : arr) {
                    if (s.startsWith("*") && s.endsWith("*")) {
                        try {
                            textOrdinary.setText(
                                    s.substring(1, s.length() - 1)
                            );
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            //для формата ДА/НЕТ, проставляем значение
            try {
                // For yes/no questions, a non-empty recommendation is shown as the localized yes
                // or no, depending on Convert.isAimPositive.
                if (qi.getAnswerFormatID().equals("1")) {
                    if (!qi.answerRecommend.isEmpty()) {
                        if (Convert.isAimPositive(qi.answerRecommend)) {
                            textOrdinary.setText(LocaleValuesLoader.INSTANCE.getYES());
                        } else {
                            textOrdinary.setText(LocaleValuesLoader.INSTANCE.getNO());
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            //вручную введенный комментарий настраиваем
            final AutoCompleteTextView commentText = customView.findViewById(R.id.input_comments);
            // The comment is filled before its listeners are attached at
            // setTextListenerSavingToDBComment below, so filling it does not write to the
            // database. An empty comment is shown as one space.
            commentText.setText((!answer.getComments().isEmpty()) ? answer.getComments() : " ");
            commentText.setFocusableInTouchMode(true);
            commentText.setFocusable(true);
            commentText.setEnabled(true);
            commentText.setClickable(true);
            commentText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

            // The clear button empties the field and saves "" through updateCommentByItemInDB,
            // which writes into the processed answer.
            final Button btnClearComment = customView.findViewById(R.id.btn_clear_comment);
            btnClearComment.setVisibility(View.VISIBLE);
            btnClearComment.setOnClickListener(v -> {
                commentText.setText("");
                updateCommentByItemInDB("");
            });

            // Attaches the preset dropdown and the save-on-change watcher to this dialog's comment
            // field, for this question's answer.
            setTextListenerSavingToDBComment(qi, answer, commentText, customView);
            commentText.setThreshold(0);

            final LinearLayout addPhotoContainer = customView.findViewById(R.id.add_photo_container);
            // The add-photo area is offered only when the question's format and obligatory
            // settings call for a photo report.
            if (qi.getPhotoReportByObligatoryFormat()) {
                addPhotoContainer.setVisibility(View.VISIBLE);
                addPhotoContainer.setOnClickListener(v -> {
                    // When photos already exist for this visit and the question limits the number
                    // of photos, the user must agree to replace them: the old photos are deleted,
                    // the row icon is reset, a format "10" answer is cleared, the dialog's photo
                    // list is rebuilt, and then a new capture starts.
                    if (Files.doFilesExistForVisitQuestionID(qi.getiD(), RenbevioContext.getInstance().getCurrentVisit().getId()) && qi.isLimitPhotoNumber()) {
                        new MaterialDialog.Builder(this)
                                .title(getString(R.string.dialog_base_attention))
                                .content(getString(R.string.dialog_photo_limit_description))
                                .positiveText(getString(R.string.dialog_photo_limit_rewrite))
                                .negativeText(getString(R.string.dialog_base_cancel))
                                .onPositive((dialog, which) -> {
                                    QuestItemsUtils.Companion.deletePhotosForQuestItem(qi,
                                            RenbevioContext.getInstance().getCurrentVisit().getId());
                                    if (currentAnswerView != null && currentAnswerView.quest_indicator != null) {
                                        currentAnswerView.quest_indicator.setImageResource(R.drawable.ic_add_a_photo_black_24dp);
                                    }
                                    updateQTNoPhotos(detailDialog.getCustomView());
                                    updateDetailDialogPhotoReportState();
                                    photoReportLogic(qi);
                                })
                                .show();
                    } else {
                        photoReportLogic(qi);
                    }
                });
            }
            LinearLayout photoContainer;
            RecyclerView imageList;
            ImageListAdapter adapter = null;
            // Photos already taken in this visit. The adapter reports how many remain after each
            // deletion, and at 0 the list is hidden, a format "10" answer is cleared and the row
            // icon is reset.
            ArrayList<String> imageUrls = Files.
                    getFilesUrlByVisitQuestionID(qi.getiD(), RenbevioContext.getInstance().getCurrentVisit().getId(), true);
            if (imageUrls.size() > 0) {
                photoContainer = customView.findViewById(R.id.photo_container);
                photoContainer.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager
                        = new LinearLayoutManager(SupervizerActivity.this, LinearLayoutManager.HORIZONTAL, false);
                imageList = customView.findViewById(R.id.photo_listView);
                imageList.setLayoutManager(linearLayoutManager);
                adapter = new ImageListAdapter(SupervizerActivity.this, imageUrls);
                final LinearLayout photoContainerUseAmend = photoContainer;
                adapter.setInputInputListener(quantityPhotoAfterDE -> {
                    if (quantityPhotoAfterDE == 0) {
                        photoContainerUseAmend.setVisibility(View.GONE);
                        updateQTNoPhotos(customView);
                        currentAnswerView.quest_indicator.setImageResource(R.drawable.ic_add_a_photo_black_24dp);
                    }
                });
                imageList.setAdapter(adapter);
            }
            // Fills the answer field and its controls for the question's answer format; adapter
            // stays null when there are no photos.
            setInputTextByType(qi, answer, customView, commentText, adapter);
            final AutoCompleteTextView textMask = customView.findViewById(R.id.inputMask);
            // Shows the question's mask, or "no data" when it has none.
            textMask.setText(qi.mask != null && !qi.mask.isEmpty() ? qi.mask : getString(R.string.no_data));
        }
    }

    /**
     * Starts the in-app camera for the question with the target file path, a planogram flag for
     * header type 15, a recognition flag when any of isNeedDL, isNeedIR or isNeedCS is non-zero,
     * and the question as JSON. It starts only when the processed answer has an ID, and only then
     * is photoCamerPath recorded; the result arrives as request 3399.
     */
    private void showCameraActivity(final QuestItems qi, String fileName) {
        File capturePicture = FileUtils.createImageForQuestion(fileName);
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("file_p", capturePicture.getAbsolutePath());
        QuestHeaders questHeaders = QuestHeaders.getGhById(qHeader);
        if (questHeaders != null) {
            intent.putExtra("picture_preview_is_type_planogram",
                    questHeaders.getQuestHeaderTypeId() == 15);
        }
        intent.putExtra("picture_preview_is_need_recognition", qi.isNeedDL != 0 || qi.isNeedIR != 0 || qi.isNeedCS != 0);
        intent.putExtra("picture_preview_question", new Gson().toJson(qi));
        if (getProcessedQuestionAnswer() != null && getProcessedQuestionAnswer().getID() != null) {
            intent.putExtra("picture_preview_question_answer_id", getProcessedQuestionAnswer().getID());
            startActivityForResult(intent, 3399);
            photoCamerPath = capturePicture.getAbsolutePath();
        }
    }

    /**
     * If currentAnswerView == null - null pointer exception
     */
    private void setInputTextByType(final QuestItems qi, QuestAnswers answer, final View customView,
                                    AutoCompleteTextView commentText, ImageListAdapter adapter) {
        // Shared answer field of the detail dialog. The stored answer, or one space when it is
        // empty, is filled in before any listener is attached, so it is not saved back.
        final AutoCompleteTextView commonAnswerText = customView.findViewById(R.id.input_answer);
        commonAnswerText.setText(answer.getAnswer().isEmpty() ? " " : answer.getAnswer());
        commonAnswerText.setFocusableInTouchMode(true);
        commonAnswerText.setFocusable(true);
        commonAnswerText.setEnabled(true);
        commonAnswerText.setClickable(true);

        final Button btnClearAnswer = customView.findViewById(R.id.btn_clear_answer);
        btnClearAnswer.setVisibility(View.VISIBLE);
        // The clear button empties the answer and the comment in the database, but on screen it
        // clears only the answer field and the row's answer, comment marker and background.
        btnClearAnswer.setOnClickListener(v -> {
            answer.setAnswer("");
            answer.updateAnswerInDb("");
            commonAnswerText.setText("");
            answer.updateCommentInDb("");
            currentAnswerView.getAnswer().setText("");
            currentAnswerView.getQuestIndicatorComment().setVisibility(View.INVISIBLE);
            currentAnswerView.getAnswer().setBackgroundColor(0);
        });
        // The format ID must be numeric, because parseInt throws on anything else. Formats that
        // match no case keep the plain editable field.
        switch (Integer.parseInt(qi.getAnswerFormatID())) {
            case 1:

                // Format 1 hides the text field and uses Yes, No and Clear buttons. The values
                // stored are the quest_yes and quest_no strings, and each choice also recolours
                // the row through initLogicByAnswerFormat.
                commonAnswerText.setVisibility(View.INVISIBLE);
                btnClearAnswer.setVisibility(View.GONE);
                RelativeLayout container = customView.findViewById(R.id.answer_yes_no_container);
                container.setVisibility(View.VISIBLE);
                Button buttonYes = container.findViewById(R.id.btn_answer_yes);
                Button buttonNo = container.findViewById(R.id.btn_answer_no);
                final Button buttonClear = container.findViewById(R.id.btn_answer_yes_no_clear);
                final Button finalButtonYes = buttonYes;
                buttonYes.setOnClickListener(v -> {
                    finalButtonYes.setBackground(getResources().getDrawable(R.drawable.dig_button_circle_color_fill));
                    finalButtonYes.setTextColor(getResources().getColor(R.color.white));

                    buttonNo.setBackground(getResources().getDrawable(R.drawable.dig_button_circle_color));
                    buttonNo.setTextColor(getResources().getColor(R.color.accent));
                    answer.updateAnswerInDb(getString(R.string.quest_yes));
                    answer.setAnswer(getString(R.string.quest_yes));
                    initLogicByAnswerFormat(qi, answer, getString(R.string.quest_yes));
                });
                final Button finalButtonNo = buttonNo;
                buttonNo.setOnClickListener(v -> {
                    finalButtonNo.setBackground(getResources().getDrawable(R.drawable.dig_button_circle_color_fill));
                    finalButtonYes.setTextColor(getResources().getColor(R.color.accent));
                    finalButtonYes.setBackground(getResources().getDrawable(R.drawable.dig_button_circle_color));
                    finalButtonNo.setTextColor(getResources().getColor(R.color.white));
                    answer.updateAnswerInDb(getString(R.string.quest_no));
                    answer.setAnswer(getString(R.string.quest_no));
                    initLogicByAnswerFormat(qi, answer, getString(R.string.quest_no));
                });
                final Button finalButtonNo1 = buttonNo;
                // Clear resets both buttons and stores "" on the answer and in the database, then
                // blanks the row's answer and background.
                buttonClear.setOnClickListener(v -> {
                    finalButtonYes.setBackground(getResources().getDrawable(R.drawable.dig_button_circle_color));
                    finalButtonNo1.setBackground(getResources().getDrawable(R.drawable.dig_button_circle_color));
                    finalButtonNo1.setTextColor(getResources().getColor(R.color.accent));
                    finalButtonYes.setTextColor(getResources().getColor(R.color.accent));
                    answer.updateAnswerInDb("");
                    answer.setAnswer("");
                    currentAnswerView.getAnswer().setText("");
                    currentAnswerView.getAnswer().setBackgroundColor(0);
                });
                //выставляем в зависимости от какого текуший ответ
                if (!answer.getAnswer().equals("")) {
                    // Existing answers select a button: the quest_yes string selects Yes, and any
                    // other non-empty value selects No.
                    if (answer.getAnswer().equals(getString(R.string.quest_yes))) {
                        buttonYes.setBackground(getResources().getDrawable(R.drawable.dig_button_circle_color_fill));
                        buttonYes.setTextColor(getResources().getColor(R.color.white));
                        buttonNo.setBackground(getResources().getDrawable(R.drawable.dig_button_circle_color));
                        buttonNo.setTextColor(getResources().getColor(R.color.accent));
                    } else {
                        buttonYes.setTextColor(getResources().getColor(R.color.accent));
                        buttonYes.setBackground(getResources().getDrawable(R.drawable.dig_button_circle_color));
                        buttonNo.setBackground(getResources().getDrawable(R.drawable.dig_button_circle_color_fill));
                        buttonNo.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 2:
                // Format 2 opens a date picker instead of the keyboard. It starts on today's date
                // and then on the last date picked, and it stores the date formatted with
                // Convert.FORMAT_ANSWER_DATE in Locale.US.
                commonAnswerText.setFocusable(false);
                final Calendar myCalendar = Calendar.getInstance();
                DatePickerDialog.OnDateSetListener date = (v, year, monthOfYear, dayOfMonth) -> {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    SimpleDateFormat sdf = new SimpleDateFormat(Convert.FORMAT_ANSWER_DATE, Locale.US);
                    String selectedDate = sdf.format(myCalendar.getTime());
                    commonAnswerText.setText(selectedDate);
                    answer.updateAnswerInDb(selectedDate);
                    answer.setAnswer(selectedDate);
                    initLogicByAnswerFormat(qi, answer, selectedDate);
                };
                commonAnswerText.setOnClickListener(v -> {
                    DatePickerDialog datePickerDialog = new DatePickerDialog(SupervizerActivity.this, date, myCalendar.get(Calendar.YEAR),
                            myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                    datePickerDialog.show();
                });
                break;
            case 3:
                // Format 3 blocks typing and opens the percent calculator on tap, titled with the
                // question's product category.
                commonAnswerText.setFocusable(false);
                commonAnswerText.setKeyListener(null);
                commonAnswerText.setOnClickListener(v -> {
                    showDialogInputPercentDialog(qi, answer, commonAnswerText,
                            getString(R.string.categ_dialog_calc) + " " +
                                    qi.getCategory(), getString(R.string.size_shelf),
                            getString(R.string.produsct_size));
                });
                break;
            case 4:
                // Formats 4, 5 and 6 differ only in keyboard type: free text, decimal number,
                // whole number. setTextListenerAnswer saves each change.
                commonAnswerText.setInputType(InputType.TYPE_CLASS_TEXT);
                setTextListenerAnswer(Integer.parseInt(qi.getAnswerFormatID()), qi, answer,
                        commonAnswerText);
                break;
            case 5:
                commonAnswerText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                setTextListenerAnswer(Integer.parseInt(qi.getAnswerFormatID()), qi, answer,
                        commonAnswerText);
                break;
            case 6:
                commonAnswerText.setInputType(InputType.TYPE_CLASS_NUMBER);
                setTextListenerAnswer(Integer.parseInt(qi.getAnswerFormatID()), qi, answer,
                        commonAnswerText);
                break;
            case 7:
                // Format 7 shows the scanner button. searchScan is false on this path, so
                // onActivityResult validates the code against the mask and stores it as the answer
                // to the processed question.
                ImageButton scan = customView.findViewById(R.id.imageButtonScanner);
                scan.setVisibility(View.VISIBLE);
                scan.setOnClickListener(v -> {
                    ZxingOrient zing = new ZxingOrient(SupervizerActivity.this);
                    zing.setToolbarColor("#AA3F51B5");
                    zing.setInfoBoxColor("#AA3F51B5");
                    zing.setInfo(getString(R.string.scanqr));
                    zing.setInfo(getString(R.string.scanwtrix));
                    zing.setIcon(R.drawable.ic_photo_red);
                    zing.setSizeScanner(
                            SharedStorage.getInteger(v.getContext(), "size_camera_scanner_width", 0),
                            SharedStorage.getInteger(v.getContext(), "size_camera_scanner_height", 0)
                    );
                    zing.initiateScan(Barcode.DEFAULT_CODE_TYPES);
                });
                ImageButton imageButtonCannot = customView.findViewById(R.id.imageButtonCannot);
                // Unless hideSkipPhoto is set, the cannot-answer button stores "-1" as the answer.
                if (qi.hideSkipPhoto) {
                    imageButtonCannot.setVisibility(View.GONE);
                } else {
                    imageButtonCannot.setVisibility(View.VISIBLE);
                    imageButtonCannot.setOnClickListener(v -> {
                        answer.setAnswer("-1");
                        answer.updateAnswerInDb("-1");
                        commonAnswerText.setText("-1");
                    });
                }
                // With the key listener removed the field cannot be typed in, but its watcher
                // still saves text set by code, such as the "-1" above.
                commonAnswerText.setKeyListener(null);
                setTextListenerAnswer(Integer.parseInt(qi.getAnswerFormatID()), qi, answer,
                        commonAnswerText);
                break;
            case 8:
                commonAnswerText.setInputType(InputType.TYPE_CLASS_TEXT);
                setTextListenerAnswer(Integer.parseInt(qi.getAnswerFormatID()), qi, answer,
                        commonAnswerText);
                // Format 8 allows typing only when answerRecommend ends with ";"; otherwise the
                // answer must come from the dropdown.
                if (!(qi.answerRecommend.endsWith(";"))) {
                    commonAnswerText.setKeyListener(null);
                }
                try {
                    // Stars are stripped from the options and an empty option is put first so the
                    // answer can be cleared. "a;*b*;c" gives "", "a", "b", "c"; split drops
                    // trailing empty parts, so "a;b;" gives "", "a", "b".
                    String[] arr = qi.answerRecommend.split(";");
                    int i = 0;
                    for (String s : arr) {
                        if (s.startsWith("*") && s.endsWith("*")) {
                            arr[i] = s.substring(1, s.length() - 1);
                        }
                        i = i + 1;
                    }
                    if (arr.length > 0) {
                        // Any touch opens the dropdown; returning false lets the field handle the
                        // touch normally as well.
                        commonAnswerText.setOnTouchListener((v, event) -> {
                            commonAnswerText.showDropDown();
                            return false;
                        });
                        ArrayList<String> arrayOfAnswers = new ArrayList<String>(Arrays.asList(arr));
                        arrayOfAnswers.add(0, "");
                        FilterAdapter<String> filterAdapter = new FilterAdapter<>(SupervizerActivity.this,
                                android.R.layout.simple_spinner_dropdown_item, arrayOfAnswers);
                        commonAnswerText.setThreshold(0);
                        commonAnswerText.setAdapter(filterAdapter);
                        commonAnswerText.enoughToFilter();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 9:
            case 11:
                // Formats 9 and 11 take their input through a dialog, so the field itself cannot
                // be typed in.
                commonAnswerText.setKeyListener(null);
                setTextListenerAnswer(Integer.parseInt(qi.getAnswerFormatID()), qi, answer,
                        commonAnswerText);
                // The range comes from the first and last options, with stars stripped and commas
                // read as decimal points. "0;*5*;10" gives "from 0.0 to 10.0" for format 9 and
                // "from 0 to 10" for format 11. With fewer than two options, or when parsing
                // fails, warningMsg stays null and no range is enforced.
                String[] arrAim = qi.answerRecommend.split(";");
                int i = 0;
                for (String s : arrAim) {
                    if (s.startsWith("*") && s.endsWith("*")) {
                        arrAim[i] = s.substring(1, s.length() - 1);
                    }
                    i = i + 1;
                }
                String warningMsg = null;
                float intervalStart = 0;
                float intervalEnd = 0;
                int intIntervalStart = 0;
                int intIntervalEnd = 0;
                if (arrAim.length >= 2) {
                    if (Integer.parseInt(qi.getAnswerFormatID()) == 9) {
                        try {
                            intervalStart = Float.parseFloat(arrAim[0].replaceAll(",", "."));
                            intervalEnd = Float.parseFloat(arrAim[arrAim.length - 1].replaceAll(",", "."));
                            warningMsg = getString(R.string.from) + " " + intervalStart + " " + getString(R.string.to) + " " + intervalEnd;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            intIntervalStart = Integer.parseInt(arrAim[0].replaceAll(",", "."));
                            intIntervalEnd = Integer.parseInt(arrAim[arrAim.length - 1].replaceAll(",", "."));
                            warningMsg = getString(R.string.from) + " " + intIntervalStart + " " + getString(R.string.to) + " " + intIntervalEnd;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Format 11 allows signed whole numbers and format 9 decimals; onAnswerInputTouch
                // adds either flag to TYPE_CLASS_NUMBER.
                int intType = Integer.parseInt(qi.getAnswerFormatID()) == 11 ? InputType.TYPE_NUMBER_FLAG_SIGNED : InputType.TYPE_NUMBER_FLAG_DECIMAL;
                final String finalWarningMsg = warningMsg;
                final float finalIntervalStart = intervalStart;
                final float finalIntervalEnd = intervalEnd;
                final int finalIntIntervalStart = intIntervalStart;
                final int finalIntIntervalEnd = intIntervalEnd;
                commonAnswerText.setOnTouchListener((v, event) -> onAnswerInputTouch(qi, finalWarningMsg,
                        intType,
                        answer,
                        Integer.parseInt(qi.getAnswerFormatID()),
                        finalIntervalStart,
                        finalIntervalEnd,
                        finalIntIntervalStart,
                        finalIntIntervalEnd,
                        commonAnswerText,
                        customView,
                        v,
                        event));
                break;
            case 10: //ответ является фото (фото2)
                // Format 10 takes photos as its answer. The add-photo area is hidden, but the
                // photo button calls its click listener, so the same limit check and capture path
                // run.
                LinearLayout addButton = customView.findViewById(R.id.add_photo_container);
                addButton.setVisibility(View.GONE);
                commonAnswerText.setEnabled(false);
                btnClearAnswer.setVisibility(View.GONE);
                LinearLayout filePhotoLayout = customView.findViewById(R.id.answer_photo_container);
                filePhotoLayout.setVisibility(View.VISIBLE);

                ImageView photoButton2 = filePhotoLayout.findViewById(R.id.buttonPhoto2);
                photoButton2.setOnClickListener(v -> addButton.callOnClick());

                // Unless hideSkipPhoto is set, cannot-answer sets the row to "-1" and goes through
                // deletePhotos with isMinus true, which asks before deleting existing photos and
                // then stores "-1".
                ImageView cannotButton2 = filePhotoLayout.findViewById(R.id.buttonCannotAnswer2);
                if (qi.hideSkipPhoto) {
                    cannotButton2.setVisibility(View.GONE);
                } else {
                    cannotButton2.setVisibility(View.VISIBLE);
                    cannotButton2.setOnClickListener(v -> {
                        currentAnswerView.getAnswer().setText("-1");
                        deletePhotos(true, answer, qi, commentText, commonAnswerText, adapter);
                    });
                }
                // Clear-all sets the row to "" and goes through deletePhotos with isMinus false,
                // which also clears the answer and the comment.
                final Button btnClearPhotoAll = filePhotoLayout.findViewById(R.id.buttonC2);
                btnClearPhotoAll.setOnClickListener(v -> {
                    currentAnswerView.getAnswer().setText("");
                    deletePhotos(false, answer, qi, commentText, commonAnswerText, adapter);
                });
                break;
            case 12:
                // Format 12 limits the picker to a window read from answerRecommend as
                // "from;date;to", where date may be "today". For "-3;today;5" the window runs from
                // 3 days before today to 5 days after; when from is larger than to, the two are
                // swapped. A string with fewer than two ";" makes a substring call throw, and the
                // catch leaves the field without a picker.
                commonAnswerText.setFocusable(false);
                try {
                    String fromDay = "0";
                    String toDay = "0";
                    String fakeDate = "today";
                    if (qi.answerRecommend.length() > 0) {
                        fromDay = qi.answerRecommend.substring(0, qi.answerRecommend.indexOf(';'));
                        toDay = qi.answerRecommend.substring(qi.answerRecommend.lastIndexOf(';') + 1);
                        fakeDate = qi.answerRecommend.substring(qi.answerRecommend.indexOf(';') + 1,
                                qi.answerRecommend.lastIndexOf(';'));
                    }
                    int fromDate = Integer.valueOf(fromDay);
                    int toDate = Integer.valueOf(toDay);
                    if (fromDate > toDate) {
                        int buffer = fromDate;
                        fromDate = toDate;
                        toDate = buffer;
                    }
                    Date fakeDateObj = fakeDate.equals("today") ? new Date() : Convert.stringToDate(fakeDate);
                    final Calendar myCalendarKey12 = Calendar.getInstance();
                    myCalendarKey12.setTime(fakeDateObj);
                    DatePickerDialog.OnDateSetListener dateKey12 = (v, year, monthOfYear, dayOfMonth) -> {
                        myCalendarKey12.set(Calendar.YEAR, year);
                        myCalendarKey12.set(Calendar.MONTH, monthOfYear);
                        myCalendarKey12.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        SimpleDateFormat sdf = new SimpleDateFormat(Convert.FORMAT_ANSWER_DATE, Locale.US);
                        String selectedDate = sdf.format(myCalendarKey12.getTime());
                        commonAnswerText.setText(selectedDate);
                        answer.updateAnswerInDb(selectedDate);
                        answer.setAnswer(selectedDate);
                        initLogicByAnswerFormat(qi, answer, selectedDate);
                    };
                    // The picker is built once and reopened on each tap, so it shows the last date
                    // chosen.
                    DatePickerDialog datePickerDialog = new DatePickerDialog(SupervizerActivity.this, dateKey12,
                            myCalendarKey12.get(Calendar.YEAR), myCalendarKey12.get(Calendar.MONTH),
                            myCalendarKey12.get(Calendar.DAY_OF_MONTH));
                    Date dateFrom = new DateTime(fakeDateObj).minusDays(-fromDate).toDate();
                    Date dateTo = new DateTime(fakeDateObj).plusDays(toDate).toDate();
                    datePickerDialog.getDatePicker().setMinDate(dateFrom.getTime());
                    datePickerDialog.getDatePicker().setMaxDate(dateTo.getTime());
                    commonAnswerText.setOnClickListener(v -> datePickerDialog.show());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * On the first touch event, opens a number dialog prefilled with the answer. A non-empty entry
     * outside the range keeps the dialog open with an error, because autoDismiss is off: with the
     * range 0 to 10, entering 12 shows "from 0 to 10". Accepted input goes to the field, the
     * answer and the database, and an empty entry stores "".
     */
    boolean onAnswerInputTouch(QuestItems qi, String warningMsg, int intType, QuestAnswers answer, int answerFormat,
                               float interStart, float interFin, int interStartInt,
                               int interFinInt,
                               final AutoCompleteTextView commonAnswerTextKey12,
                               final View customView,
                               View touchedView,
                               MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            new MaterialDialog.Builder(SupervizerActivity.this)
                    .contentColor(getResources().getColor(R.color.black_de))
                    .content(qi.name + " (" + warningMsg + ")")
                    .cancelable(false)
                    .inputRange(0, 512)
                    .autoDismiss(false)
                    .onNegative((dialog1, which) -> dialog1.dismiss())
                    .negativeText(getString(R.string.cancel))
                    .inputType(InputType.TYPE_CLASS_NUMBER | intType)
                    .input(getString(R.string.answerik) + " " + warningMsg, answer.getAnswer(), (dialog, input) -> {
                        try {
                            // The range check runs only when a range exists. If parsing the input
                            // throws, the exception is caught and the input is saved as typed.
                            if (input.length() > 0 && warningMsg != null) {
                                if (answerFormat == 9) {
                                    float floatInput = Float.parseFloat(input.toString());
                                    if (floatInput < interStart || floatInput > interFin) {
                                        if (dialog.getInputEditText() != null) {
                                            dialog.getInputEditText().setError(warningMsg);
                                        }
                                        return;
                                    }
                                } else {
                                    int intInput = Integer.parseInt(input.toString());
                                    if (intInput < interStartInt || intInput > interFinInt) {
                                        if (dialog.getInputEditText() != null) {
                                            dialog.getInputEditText().setError(warningMsg);
                                        }
                                        return;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        commonAnswerTextKey12.setText(input);
                        answer.setAnswer(input.toString());
                        answer.updateAnswerInDb(input.toString());
                        customView.requestFocus();
                        dialog.dismiss();
                    }).show();
        }
        // Returning false does not consume the touch, so the field still handles it.
        return false;
    }

    /**
     * @param isMinus если ответ надо объявить как недоступный
     */
    private void clearQi(boolean isMinus, QuestAnswers answer, final AutoCompleteTextView commentText,
                         final AutoCompleteTextView commonAnswerText) {
        // The minus case stores "-1" and leaves the comment alone. Otherwise both the answer and
        // the comment are emptied in memory, in the database and in both fields.
        if (isMinus) {
            answer.setAnswer("-1");
            answer.updateAnswerInDb("-1");
            commonAnswerText.setText("-1");

        } else {
            answer.setAnswer("");
            answer.updateAnswerInDb("");
            answer.setComments("");
            answer.updateCommentInDb("");
            commentText.setText("");
            commonAnswerText.setText("");

        }
    }

    /**
     * When photos exist for the question in this visit, asks first and deletes them one by one; a
     * database row is removed only when its file was deleted, and then the adapter list is emptied
     * and refreshed. The answer is cleared afterwards. With no photos, the answer is cleared
     * without asking.
     */
    private void deletePhotos(boolean isMinus, QuestAnswers answer, QuestItems qi, final AutoCompleteTextView commentText,
                              final AutoCompleteTextView commonAnswerText, ImageListAdapter adapter) {
        ArrayList<String> imageUrls = Files.
                getFilesUrlByVisitQuestionID(qi.getiD(), RenbevioContext.getInstance().getCurrentVisit().getId(), false);
        if (imageUrls.size() > 0) {
            String qName = qi.getName();
            // Long names are cut to 30 characters plus "...": a 35-character name shows only its
            // first 30.
            if (qName.length() > 30) {
                qName = qName.substring(0, 30) + "...";
            }
            final String question = qName;
            new MaterialDialog.Builder(this)
                    .title("Очистить")
                    .content("Удалить фото по вопросу " + question + "?")
                    .negativeText(getString(R.string.canc))
                    .cancelable(false)
                    .positiveText(getString(R.string.yesss))
                    .onPositive((dialog, which) -> {
                        for (int i = 0; i < imageUrls.size(); i++) {
                            try {
                                File photoFile = new File(imageUrls.get(i));
                                if (photoFile.delete()) {
                                    Files.deleteFileFromDbByUrl(imageUrls.get(i));
                                    if (adapter != null) {
                                        adapter.getImageUrls().clear();
                                        adapter.notifyDataAndCounter();
                                    }
                                }
                            } catch (Exception e) {
                                ErrorHandler.catchError(e);
                            }
                        }
                        clearQi(isMinus, answer, commentText, commonAnswerText);
                    })
                    .cancelable(true)
                    .onNegative((dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        } else {
            clearQi(isMinus, answer, commentText, commonAnswerText);
        }

    }

    //диалог, вызываемый при вводе процента
    private void showDialogInputPercentDialog(QuestItems qi, QuestAnswers answe, final TextView textView,
                                              String title,
                                              String val_all, String val_real) {
        // Percent calculator. The total and the part fields take sums such as "10+10", which exp4j
        // evaluates, and the result is part * 100 / total in the "#0.00" format: a total of
        // "10+10" and a part of "5" give "25.00%". res holds the last value, whether calculated or
        // typed by hand.
        final DecimalFormat df = new DecimalFormat("#0.00");
        final Float[] res = new Float[1];
        // Keeps the soft keyboard hidden while the dialog opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        final renbevio.app.com.renbevio.main.dialogs.MaterialDialog materialDialog =
                new renbevio.app.com.renbevio.main.dialogs.MaterialDialog(this);
        materialDialog.setTitle(title);
        View dialogCustomView = getLayoutInflater().inflate(R.layout.merch_pricass_input_count_cass, null);
        materialDialog.setView(dialogCustomView);

        TextView textView_title = dialogCustomView.findViewById(R.id.textView_title);
        ImageView plus_button = dialogCustomView.findViewById(R.id.button_plus_dialog);
        ImageView minus_button = dialogCustomView.findViewById(R.id.button_plus2_dialog);
        Button button_result = dialogCustomView.findViewById(R.id.button_result);
        final EditText all_count_text = dialogCustomView.findViewById(R.id.input_input_count_cass);
        final EditText real_count_text = dialogCustomView.findViewById(R.id.input_input_count_cass_with_k);
        final EditText name_result_text = dialogCustomView.findViewById(R.id.input_result_edit);
        name_result_text.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // When the result field gets focus, its "%" is removed so only the number is edited:
        // "25.00%" becomes "25.00" with the cursor at the end.
        name_result_text.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                String text = name_result_text.getText().toString();
                if (text.contains("%")) {
                    String newText = text.replace("%", "");
                    name_result_text.setText(newText);
                    name_result_text.setSelection(newText.length());
                }
            }
        });

        // The result button replaces the total's expression with its value as a float: "2+3"
        // becomes "5.0". Unparsable text is left as it is.
        button_result.setOnClickListener(v -> {
            try {
                all_count_text.setText(String.valueOf((float) new ExpressionBuilder(all_count_text.getText().toString())
                        .build().calculate()));

            } catch (UnknownFunctionException | UnparsableExpressionException e) {
                e.printStackTrace();
            }
        });

        // These two buttons append "+" and move the cursor to the end, so another term can be
        // typed into the second or the first field.
        minus_button.setOnClickListener(v -> {
            real_count_text.requestFocus();
            real_count_text.setText(String.format("%s+", real_count_text.getText().toString()));
            real_count_text.setSelection(real_count_text.getText().length());
        });

        plus_button.setOnClickListener(v -> {
            all_count_text.requestFocus();
            all_count_text.setText(String.format("%s+", all_count_text.getText().toString()));
            all_count_text.setSelection(all_count_text.getText().length());
        });

        all_count_text.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // The calculation waits until both fields are filled and neither ends with
                    // "+". Errors, such as unparsable text, are only printed and leave the result
                    // unchanged.
                    if (!all_count_text.getText().toString().endsWith("+") &&
                            !real_count_text.getText().toString().endsWith("+") &&
                            !all_count_text.getText().toString().equals("") &&
                            !real_count_text.getText().toString().equals("")) {
                        float totalCassDouble = (float) new ExpressionBuilder(all_count_text.getText().toString()).build().calculate();
                        float blCass = (float) new ExpressionBuilder(real_count_text.getText().toString()).build().calculate();
                        res[0] = (blCass * 100 / totalCassDouble);
                        name_result_text.setText(String.format("%s%%", df.format(res[0])));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        real_count_text.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (!all_count_text.getText().toString().endsWith("+") &&
                            !real_count_text.getText().toString().endsWith("+") &&
                            !all_count_text.getText().toString().equals("") &&
                            !real_count_text.getText().toString().equals("")) {
                        float totalCassDouble = (float) new ExpressionBuilder(all_count_text.getText().toString()).build().calculate();
                        float blCass = (float) new ExpressionBuilder(real_count_text.getText().toString()).build().calculate();
                        res[0] = (blCass * 100 / totalCassDouble);
                        name_result_text.setText(String.format("%s%%", df.format(res[0])));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        name_result_text.setFilters(new InputFilter[]{new InputFilterMinMaxCalc()});
        name_result_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            // Typing in the result field updates res: commas become points and "%" is dropped, so
            // "12,5%" gives 12.5.
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                try {
                    String text = name_result_text.getText().toString().replace(",", ".");
                    if (!text.equals("")) {
                        String text1 = text.replace("%", "");
                        if (!text1.equals("")) {
                            res[0] = Float.parseFloat(text1);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        TextInputLayout textInputLayout1 = dialogCustomView.findViewById(R.id.input_count_cass);
        textInputLayout1.setHint(val_all);
        textInputLayout1.setHintEnabled(true);
        TextInputLayout textInputLayout2 = dialogCustomView.findViewById(R.id.input_count_cass_with_k);
        textInputLayout2.setHint(val_real);
        textInputLayout2.setHintEnabled(true);
        textView_title.setText(title);
        textView_title.setTextSize(18);
        textView_title.setTextColor(ContextCompat.getColor(this, R.color.white));
        textView_title.setBackgroundResource(R.color.primary);
        // Converts dp to pixels with rounding: at density 2.0, 14 dp gives 28 px and 24 dp gives
        // 48 px. The title has 24 dp on the left and 14 dp on the other sides.
        final float scale = getResources().getDisplayMetrics().density;
        int dpAsPixels = (int) (14 * scale + 0.5f);
        int dpAsPixels2 = (int) (24 * scale + 0.5f);
        textView_title.setPadding(dpAsPixels2, dpAsPixels, dpAsPixels, dpAsPixels);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView_title.setLayoutParams(params);
        materialDialog.setPositiveButton(getString(R.string.accept_dialog), view -> {
            try {
                // When res holds a value, the result is rewritten from it with the default float
                // text, so 25.0 becomes "25.0%". A leading point then gets a zero: ".5%" becomes
                // "0.5%".
                if (res[0] != null) {
                    name_result_text.setText(String.format("%s%%", String.valueOf(res[0])));
                } else {
                    if (!name_result_text.getText().toString().isEmpty()) {
                        name_result_text.setText(String.format("%s%%", name_result_text.getText()));
                    }
                }
                if (name_result_text.getText().toString().startsWith(".")) {
                    name_result_text.setText(String.format("0%s", name_result_text.getText()));
                }
                textView.setText(name_result_text.getText());
                answe.setAnswer(name_result_text.getText().toString());
                // Colouring of the answer field: red when the numeric recommendation is higher
                // than the answer, green otherwise. A recommendation that is not a number throws,
                // and the colour is left unchanged.
                try {
                    if (!name_result_text.getText().toString().replace("%", "").equals("") &&
                            !qi.answerRecommend.equals("")) {
                        float recVal = Float.valueOf(qi.getAnswerRecommend());
                        float answerVal = Float.valueOf(answe.getAnswer().replace("%", ""));
                        if (recVal > answerVal) {
                            textView.setTextColor(Color.parseColor("#EF5350"));
                        } else {
                            textView.setTextColor(Color.parseColor("#00E676"));
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // A non-empty result is saved with "%" added when it is missing, then the row is
                // recoloured; an empty result clears the answer.
                if (!name_result_text.getText().toString().replace("%", "").equals("")) {
                    Toast.makeText(SupervizerActivity.this, getResources().getString(R.string.answer_record), Toast.LENGTH_LONG).show();
                    if (!textView.getText().toString().contains("%")) {
                        answe.updateAnswerInDb(textView.getText().toString() + "%");
                        answe.setAnswer(textView.getText().toString() + "%");
                        initLogicByAnswerFormat(qi, answe, textView.getText().toString() + "%");
                    } else {
                        answe.updateAnswerInDb(textView.getText().toString());
                        answe.setAnswer(textView.getText().toString());
                        initLogicByAnswerFormat(qi, answe, textView.getText().toString());
                    }
                } else {
                    answe.setAnswer("");
                    textView.setText("");
                    answe.updateAnswerInDb("");
                    initLogicByAnswerFormat(qi, answe, "");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            materialDialog.dismiss();
        });
        materialDialog.setNegativeButton(getString(R.string.c_dialog), view -> {
            try {
                materialDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        materialDialog.show();
    }

    //записываем текстовое значение ответа
    private void setTextListenerAnswer(int qanswerFormat, QuestItems qi, QuestAnswers answe,
                                       final AutoCompleteTextView tv) {
        tv.setOnEditorActionListener((v, actionId, event) -> {
            // The key event is null for plain editor actions, so it is checked before use; the
            // keyboard is then hidden and focus dropped.
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_DONE ||
                    event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(tv.getWindowToken(), 0);
                }
                tv.clearFocus();
            }
            return false;
        });
        tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // In format 3, text without "%" is stored with it, while text that has one, or
                    // empty text, is stored as typed.
                    if (qanswerFormat == 3) {
                        if (!s.toString().contains("%") && s.length() > 0) {
                            answe.updateAnswerInDb(s.toString() + "%");
                            answe.setAnswer(tv.getText().toString() + "%");
                        } else {
                            answe.setAnswer(tv.getText().toString());
                            answe.updateAnswerInDb(s.toString());
                        }
                    } else {
                        answe.setAnswer(tv.getText().toString());
                        answe.updateAnswerInDb(s.toString());
                    }
                    // The row is recoloured from the trimmed stored answer.
                    initLogicByAnswerFormat(qi, answe, answe.getAnswer().trim());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        if (qanswerFormat == 3) {
            // On Done, format 3 turns ".5" into "0.5%" and colours the field against the
            // recommendation. Each setText also fires the watcher above, which saves the new text.
            // Returning true marks the action as handled.
            tv.setOnEditorActionListener((v, actionId, event) -> {
                try {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH
                            || actionId == EditorInfo.IME_ACTION_DONE ||
                            event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        if (tv.getText().toString().length() > 0) {
                            //Проверяем корректность введеных данных
                            if (tv.getText().toString().startsWith(".")) {
                                tv.setText(String.format("0%s", tv.getText()));
                            }
                            //Добавляем визуально знак процента для пользователя
                            if (!tv.getText().toString().contains("%")) {
                                tv.setText(String.format("%s%%", tv.getText().toString()));
                            }
                            try {
                                if (!qi.answerRecommend.equals("")) {
                                    float recVal = Float.valueOf(qi.getAnswerRecommend());
                                    float answerVal = Float.valueOf(answe.getAnswer().replace("%", ""));
                                    if (recVal > answerVal) {
                                        tv.setTextColor(Color.parseColor("#EF5350"));
                                    } else {
                                        tv.setTextColor(Color.parseColor("#00E676"));
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(tv.getWindowToken(), 0);
                        }
                        tv.clearFocus();
                        return true;
                    }
                } catch (Exception e) {
                    ErrorHandler.catchError(e);
                }
                return false;
            });
        }
        // On Done, format 8 closes the options list as well as the keyboard.
        if (qanswerFormat == 8) {
            tv.setOnEditorActionListener((v, actionId, event) -> {
                try {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH
                            || actionId == EditorInfo.IME_ACTION_DONE ||
                            event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        tv.dismissDropDown();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(tv.getWindowToken(), 0);
                        }
                        tv.clearFocus();
                        return true;
                    }
                } catch (Exception e) {
                    ErrorHandler.catchError(e);
                }
                return false;
            });
        }
        // On Done, formats 5 and 6 add a leading zero to text that starts with a point, so ".5"
        // becomes "0.5".
        if (qanswerFormat == 5 || qanswerFormat == 6) {
            tv.setOnEditorActionListener((v, actionId, event) -> {
                try {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH
                            || actionId == EditorInfo.IME_ACTION_DONE ||
                            event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        if (tv.getText().toString().length() > 0) {
                            try {
                                if (tv.getText().toString().startsWith(".")) {
                                    tv.setText(String.format("0%s", tv.getText()));
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(tv.getWindowToken(), 0);
                        }
                        tv.clearFocus();
                        return true;
                    }
                } catch (Exception e) {
                    ErrorHandler.catchError(e);
                }
                return false;
            });
        }
    }

    //диалог отображаемый для вввода колличества касс
    private void showDialogInputKusch(final QuestItems qi, final QuestAnswers answe, final TextView textView,
                                      String hintAnsw, String title,
                                      String val_all, String val_real) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        final renbevio.app.com.renbevio.main.dialogs.MaterialDialog materialDialog =
                new renbevio.app.com.renbevio.main.dialogs.MaterialDialog(this);
        View dialogCustomView = getLayoutInflater().inflate(R.layout.merch_pricass_input_count_cass, null);
        materialDialog.setView(dialogCustomView);

        TextView textView_title = (TextView) dialogCustomView
                .findViewById(R.id.textView_title);
        final EditText all_count_text = (EditText) dialogCustomView
                .findViewById(R.id.input_input_count_cass);
        final EditText real_count_text = (EditText) dialogCustomView
                .findViewById(R.id.input_input_count_cass_with_k);
        TextView textViewPercent = (TextView) dialogCustomView
                .findViewById(R.id.textViewPercent);

        final EditText name_result_text = (EditText) dialogCustomView
                .findViewById(R.id.input_result_edit);
        textViewPercent.setText(hintAnsw);
        name_result_text.setEnabled(false);
        ImageView plus_button = (ImageView) dialogCustomView.findViewById(R.id.button_plus_dialog);
        ImageView minus_button = (ImageView) dialogCustomView.findViewById(R.id.button_plus2_dialog);
        Button button_result = (Button) dialogCustomView.findViewById(R.id.button_result);

        button_result.setVisibility(View.GONE);

        plus_button.setOnClickListener(view -> {
            all_count_text.requestFocus();
            all_count_text.setText(all_count_text.getText().toString() + "+");
            all_count_text.setSelection(all_count_text.getText().length());
        });

        minus_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                real_count_text.requestFocus();
                real_count_text.setText(real_count_text.getText().toString() + "+");
                real_count_text.setSelection(real_count_text.getText().length());
            }
        });

        real_count_text.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    if (!all_count_text.getText().toString().endsWith("+") &&
                            !real_count_text.getText().toString().endsWith("+")) {
                        if (!all_count_text.getText().toString().equals("") &&
                                !real_count_text.getText().toString().equals("")) {
                            float totalCass = (int) new ExpressionBuilder(all_count_text.getText().toString()).build().calculate();
                            float blCass = (int) new ExpressionBuilder(real_count_text.getText().toString()).build().calculate();

                            if (totalCass != 0) {
                                int kuschevInt = Math.round(blCass / totalCass);
                                name_result_text.setText(String.valueOf(kuschevInt));
                            } else {
                                Toast.makeText(SupervizerActivity.this, getString(R.string.dil_nulik), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(SupervizerActivity.this, getResources().getString(R.string.input_all_data), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        real_count_text.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (!all_count_text.getText().toString().endsWith("+") &&
                            !real_count_text.getText().toString().endsWith("+")) {
                        if (!all_count_text.getText().toString().equals("") &&
                                !real_count_text.getText().toString().equals("")) {
                            float totalCass = (int) new ExpressionBuilder(all_count_text.getText().toString()).build().calculate();
                            float blCass = (int) new ExpressionBuilder(real_count_text.getText().toString()).build().calculate();

                            if (totalCass != 0) {
                                int kuschevInt = Math.round(blCass / totalCass);
                                name_result_text.setText(String.valueOf(kuschevInt));
                            } else {
                                Toast.makeText(SupervizerActivity.this, getString(R.string.dil_nulik), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(SupervizerActivity.this, getResources().getString(R.string.input_all_data), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        TextInputLayout textInputLayout1 = (TextInputLayout) dialogCustomView.findViewById(R.id.input_count_cass);
        textInputLayout1.setHint(val_all);
        textInputLayout1.setHintEnabled(true);
        TextInputLayout textInputLayout2 = (TextInputLayout) dialogCustomView.findViewById(R.id.input_count_cass_with_k);
        textInputLayout2.setHint(val_real);
        textInputLayout2.setHintEnabled(true);
        textView_title.setText(title);
        textView_title.setTextSize(20);
        textView_title.setTextColor(ContextCompat.getColor(this, R.color.white));
        textView_title.setBackgroundResource(R.color.primary);
        final float scale = getResources().getDisplayMetrics().density;
        int dpAsPixels = (int) (14 * scale + 0.5f);
        textView_title.setPadding(dpAsPixels, dpAsPixels, dpAsPixels, dpAsPixels);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView_title.setLayoutParams(params);
        materialDialog.setPositiveButton("ОК", view -> {
            try {
                if (!all_count_text.getText().toString().endsWith("+") &&
                        !real_count_text.getText().toString().endsWith("+")) {
                    if (!all_count_text.getText().toString().equals("") &&
                            !real_count_text.getText().toString().equals("")) {
                        float totalCass = (int) new ExpressionBuilder(all_count_text.getText().toString()).build().calculate();
                        int kuschevInt = Math.round((int) new ExpressionBuilder(real_count_text.getText().toString()).build()
                                .calculate() / totalCass);

                        if (totalCass != 0) {
                            name_result_text.setText(String.valueOf(kuschevInt));
                        } else {
                            Toast.makeText(SupervizerActivity.this, getString(R.string.dil_nulik), Toast.LENGTH_LONG).show();
                            return;
                        }
                        textView.setText(name_result_text.getText());
                        try {
                            if (!qi.answerRecommend.equals("")) {
                                float recVal = Float.valueOf(qi.getAnswerRecommend());
                                float answerVal = Float.valueOf(answe.getAnswer().replace("%", ""));
                                if (recVal > answerVal) {
                                    textView.setTextColor(Color.parseColor("#EF5350"));
                                } else {
                                    textView.setTextColor(Color.parseColor("#00E676"));
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        if (!textView.getText().toString().contains("%")) {
                            answe.updateAnswerInDb(textView.getText().toString());
                            answe.setAnswer(textView.getText().toString());
                        } else {
                            answe.updateAnswerInDb(textView.getText().toString());
                            answe.setAnswer(textView.getText().toString());
                        }
                        materialDialog.dismiss();
                    } else {
                        Toast.makeText(SupervizerActivity.this, getResources().getString(R.string.input_all_data), Toast.LENGTH_LONG).show();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
        materialDialog.setNegativeButton(getResources().getString(R.string.dialog_base_cancel), view -> {
            try {
                materialDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        materialDialog.show();
    }

    //записываем комментарий к ответу
    private void setTextListenerSavingToDBComment(final QuestItems qi, final QuestAnswers answer,
                                                  final AutoCompleteTextView tv, final View
                                                          customView) {
        // One-element arrays let the lambdas below change the remembered custom comment and the
        // "other" flag.
        final String[] otherComment = {""};
        final boolean[] isOtherClicked = {false};
        try {
            ArrayList<String> commentsList = QuestAnswerComments.getAnswerFormatsNameArrayByCatID(qi.getQuestCategoryID());
            if (commentsList.size() > 0) {
                // With presets, typing is turned off so a comment must come from the list; the
                // "other reason" entry is added only when LocalSettings allows editing comments.
                tv.setKeyListener(null);
                if (LocalSettings.enable_edit_qcomments()) {
                    commentsList.add(getString(R.string.other_reas_comments));
                }
                // A blank entry at the end lets the user clear the comment by picking it.
                commentsList.add("");
                final CommentAdapter commentAdapter = new CommentAdapter(this,
                        R.layout.item_comments, commentsList);

                tv.setAdapter(commentAdapter);
                tv.setThreshold(0);
                // A stored comment that is not in the list is taken as an earlier custom text and
                // prefilled when "other reason" is picked again: for example, "broken shelf".
                if (!commentsList.contains(tv.getText().toString())) {
                    isOtherClicked[0] = true;
                    otherComment[0] = tv.getText().toString();
                }
                // Focus, touch and tap each reset the filter with null, so the dropdown always
                // lists every entry.
                tv.setOnFocusChangeListener((view, hasFocus) -> {
                    if (hasFocus) {
                        commentAdapter.getFilter().filter(null);
                        tv.showDropDown();
                    }
                });

                commentAdapter.getFilter().filter(null);
                tv.setOnTouchListener((v, event) -> {
                    commentAdapter.getFilter().filter(null);
                    return false;
                });

                tv.setOnClickListener(view -> {
                    commentAdapter.getFilter().filter(null);
                    tv.showDropDown();
                });

                // Picking "other reason" empties the field, which saves "" through the watcher,
                // and asks for free text. Picking any other entry clears the "other" flag and
                // calls the click listener, which opens the dropdown again.
                tv.setOnItemClickListener((parent, view, position, id) -> {
                    customView.requestFocus();
                    if (commentsList.get(position).equals(getString(R.string.other_reas_comments))) {
                        tv.setText("");
                        new MaterialDialog.Builder(SupervizerActivity.this)
                                .contentColor(getResources().getColor(R.color.black_de))
                                .content(R.string.comment_to_answer)
                                .inputType(InputType.TYPE_CLASS_TEXT)
                                .input(getString(R.string.comment_to_answer), (isOtherClicked[0]) ? otherComment[0] : "", (dialog, input) -> {
                                    customView.requestFocus();
                                    otherComment[0] = input.toString();
                                    tv.setText(input);
                                    isOtherClicked[0] = true;
                                }).show();
                    } else {
                        isOtherClicked[0] = false;
                        tv.callOnClick();
                    }
                });
            } else {
                // Without presets, any editor action hides the keyboard and moves focus to the
                // dialog view; returning true marks every action as handled.
                tv.setOnEditorActionListener((v, actionId, event) -> {
                    try {
                        if (actionId == EditorInfo.IME_ACTION_SEARCH
                                || actionId == EditorInfo.IME_ACTION_DONE ||
                                event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                            InputMethodManager imm = (InputMethodManager) tv.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(tv.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                            tv.clearFocus();
                            customView.requestFocus();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                });
            }
            // Each change is written to the database first and then set on the answer object, one
            // keystroke at a time.
            tv.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    answer.updateCommentInDb(s.toString());
                    answer.setComments(s.toString());

                }

                @Override
                public void afterTextChanged(Editable s) {
                }


            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the dialog of grid column switches. Each checkbox writes its SharedStorage key as soon
     * as it is toggled; Apply reloads the grid and the headers only when something was toggled,
     * and Cancel only closes the dialog.
     */
    public void gridSettingsDialog() {
        try {
            MaterialDialog.Builder dialog = new MaterialDialog.Builder(this);
            dialog.title(getResources().getString(R.string.view_grid_set));
            dialog.customView(R.layout.layout_dialog_columls_grid_supervizer, true);
            dialog.positiveText(R.string.apply_as);
            dialog.negativeText(R.string.cancelist);
            dialog.autoDismiss(false);
            dialog.canceledOnTouchOutside(false);
            dialog.cancelable(false);
            final MaterialDialog materialDialog = dialog.show();
            dialog.onNegative((dialog1, which1) -> {
                materialDialog.dismiss();
            });

            // Reset for each opening, so Apply compares against this session's toggles.
            isGridSettingChange = false;
            View dialogView = materialDialog.getCustomView();
            // The checkboxes start from the stored values, not from the fields, which may be
            // older.
            gridCheckBoxAim = SharedStorage.getBoolean(
                    this, "grid_supervisor_aim", true
            );
            gridCheckBoxLastAnswer = SharedStorage.getBoolean(
                    this, "grid_supervisor_last_answer", true
            );
            gridCheckBoxPercentComplete = SharedStorage.getBoolean(
                    this, "grid_supervisor_percent_complete", true
            );
            gridCheckBoxPersonalAssignment = SharedStorage.getBoolean(
                    this, "grid_supervisor_personal_assignment", true
            );
            gridCheckBoxAnswerAndComment = SharedStorage.getBoolean(
                    this, "grid_supervisor_answer_and_comment", true
            );
            if (dialogView != null) {
                CheckBox checkBoxAim = dialogView.findViewById(R.id.checkBoxAim);
                checkBoxAim.setChecked(gridCheckBoxAim);
                checkBoxAim.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    gridCheckBoxAim = isChecked;
                    SharedStorage.setBoolean(this, "grid_supervisor_aim", isChecked);
                    isGridSettingChange = true;
                });
                CheckBox checkBoxLastAnswer = dialogView.findViewById(R.id.checkBoxLastAnswer);
                checkBoxLastAnswer.setChecked(gridCheckBoxLastAnswer);
                checkBoxLastAnswer.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    gridCheckBoxLastAnswer = isChecked;
                    SharedStorage.setBoolean(this, "grid_supervisor_last_answer", isChecked);
                    isGridSettingChange = true;
                });
                CheckBox checkBoxPercentComplete = dialogView.findViewById(R.id.checkBoxPercentComplete);
                checkBoxPercentComplete.setChecked(gridCheckBoxPercentComplete);
                checkBoxPercentComplete.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    gridCheckBoxPercentComplete = isChecked;
                    SharedStorage.setBoolean(this, "grid_supervisor_percent_complete", isChecked);
                    isGridSettingChange = true;
                });
                CheckBox checkBoxPersonalAssignment = dialogView.findViewById(R.id.checkBoxPersonalAssignment);
                checkBoxPersonalAssignment.setChecked(gridCheckBoxPersonalAssignment);
                checkBoxPersonalAssignment.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    gridCheckBoxPersonalAssignment = isChecked;
                    SharedStorage.setBoolean(this, "grid_supervisor_personal_assignment", isChecked);
                    isGridSettingChange = true;
                });
                CheckBox checkBoxAnswerAndComment = dialogView.findViewById(R.id.checkBoxAnswerAndComment);
                checkBoxAnswerAndComment.setChecked(gridCheckBoxAnswerAndComment);
                checkBoxAnswerAndComment.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    gridCheckBoxAnswerAndComment = isChecked;
                    SharedStorage.setBoolean(this, "grid_supervisor_answer_and_comment", isChecked);
                    isGridSettingChange = true;
                });
            }
            dialog.onPositive((dialog1, which) -> {
                // A change reloads the rows and reapplies the header visibility before the dialog
                // closes.
                if (isGridSettingChange) {
                    setData();
                    Toast.makeText(this, "Refreshed", Toast.LENGTH_SHORT).show();
                    initHeaderItemsVisibility();
                }
                materialDialog.dismiss();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the five grid switches again and shows or hides the matching header cells and borders.
     * The answer-and-comment switch also covers the required-indicator header and the shared
     * comment box, so initGrid must have found that box first.
     */
    private void initHeaderItemsVisibility() {
        gridCheckBoxAim = SharedStorage.getBoolean(this, "grid_supervisor_aim", true);
        gridCheckBoxLastAnswer = SharedStorage.getBoolean(this, "grid_supervisor_last_answer", true);
        gridCheckBoxPercentComplete = SharedStorage.getBoolean(this, "grid_supervisor_percent_complete", true);
        gridCheckBoxPersonalAssignment = SharedStorage.getBoolean(this, "grid_supervisor_personal_assignment", true);
        gridCheckBoxAnswerAndComment = SharedStorage.getBoolean(this, "grid_supervisor_answer_and_comment", true);
        if (gridCheckBoxAim) {
            q_ind.setVisibility(View.VISIBLE);
            q_aim.setVisibility(View.VISIBLE);
        } else {
            q_ind.setVisibility(View.GONE);
            q_aim.setVisibility(View.GONE);
        }
        if (gridCheckBoxLastAnswer) {
            border_summary.setVisibility(View.VISIBLE);
            summary.setVisibility(View.VISIBLE);
        } else {
            border_summary.setVisibility(View.GONE);
            summary.setVisibility(View.GONE);
        }
        if (gridCheckBoxPercentComplete) {
            border_percent.setVisibility(View.VISIBLE);
            aim_percent.setVisibility(View.VISIBLE);
        } else {
            border_percent.setVisibility(View.GONE);
            aim_percent.setVisibility(View.GONE);
        }
        if (gridCheckBoxAnswerAndComment) {
            border_answer_comment.setVisibility(View.VISIBLE);
            answer_comment.setVisibility(View.VISIBLE);
            border_indicator_req.setVisibility(View.VISIBLE);
            quest_indicator_req.setVisibility(View.VISIBLE);
            commentsTextView.setVisibility(View.VISIBLE);
        } else {
            border_answer_comment.setVisibility(View.GONE);
            answer_comment.setVisibility(View.GONE);
            border_indicator_req.setVisibility(View.GONE);
            quest_indicator_req.setVisibility(View.GONE);
            commentsTextView.setVisibility(View.GONE);
        }
        if (gridCheckBoxPersonalAssignment) {
            border_quest.setVisibility(View.VISIBLE);
            quest_indicator.setVisibility(View.VISIBLE);
        } else {
            border_quest.setVisibility(View.GONE);
            quest_indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the answer keyboard for the tapped row's format into the bottom panel. Formats 9 and
     * 11 use the decimal and whole-number variants of RangeKeyboard, and 12 uses the same
     * CalendarKey as 2. An unknown format instead enables and focuses the row's own comment field.
     */
    private void setInputTextByType(
            final QuestItems qi, QuestionSypervizerAdapter.QuestSupViewHolder holder, QuestAnswers questionAnswer
    ) {
        // Removes the previous panel and shows the comment box, which may have been hidden for a
        // row without an answer.
        bottomPanel.removeAllViews();
        commentsTextView.setVisibility(View.VISIBLE);
        switch (qi.getAnswerFormatID()) {
            case "1":
                holder.answer_comment.setEnabled(true);
                YesNoKey yesNoKey = new YesNoKey();
                yesNoKey.loadInfoPanel(
                        this, holder, bottomPanel, qi, questionAnswer, false
                );
                break;
            case "2":
                CalendarKey calendarKey = new CalendarKey();
                calendarKey.loadInfoPanel(
                        this, holder, bottomPanel, qi, questionAnswer, false
                );
                break;
            case "3":
                PercentKey percentKey = new PercentKey();
                percentKey.loadInfoPanel(
                        this, holder, bottomPanel, qi, questionAnswer, false
                );
                break;
            case "4":
                holder.answer_comment.setEnabled(true);
                holder.answer_comment.setTextColor(Color.parseColor("#90000000"));
                TextKeyboard textKeyboard = new TextKeyboard();
                textKeyboard.loadInfoPanel(
                        this, holder, bottomPanel, qi, questionAnswer, false
                );
                break;
            case "5":
            case "6":
                DigKey digKey = new DigKey();
                digKey.loadInfoPanel(
                        this, holder, bottomPanel, qi, questionAnswer, false
                );
                break;
            case "7":
                ScanerKey scanerKey = new ScanerKey();
                scanerKey.loadInfoPanel(
                        this, holder, bottomPanel, qi, questionAnswer, false
                );
                break;
            case "8":
                ListKey listKey = new ListKey();
                listKey.loadInfoPanel(
                        this, holder, bottomPanel, qi, questionAnswer, false
                );
                break;
            case "9":
                RangeKeyboard rangeKeyboard1 = new RangeKeyboard();
                rangeKeyboard1.loadInfoPanelDouble(
                        this, holder, bottomPanel, qi, questionAnswer, false
                );
                break;
            case "10":
                PhotoKey photoKey = new PhotoKey();
                photoKey.loadInfoPanel(
                        this, holder, bottomPanel, qi, questionAnswer, false
                );
                break;
            case "11":
                RangeKeyboard rangeKeyboard2 = new RangeKeyboard();
                rangeKeyboard2.loadInfoPanelInt(
                        this, holder, bottomPanel, qi, questionAnswer, false
                );
                break;
            case "12":
                CalendarKey calendarKey1 = new CalendarKey();
                calendarKey1.loadInfoPanel(
                        this, holder, bottomPanel, qi, questionAnswer, false
                );
                break;
            default:
                holder.answer_comment.setTextColor(Color.parseColor("#90000000"));
                holder.answer_comment.setEnabled(true);
                holder.answer_comment.setFocusable(true);
                holder.answer_comment.requestFocus();
                break;

        }
    }

    /**
     * Points the shared comment box at the question's preset comments. The commentAdapter field is
     * replaced so the item click handler from initGrid reads the same list. Without presets, the
     * box has no adapter and gets its original key listener back; saving is left to
     * questCommentsTextWatcher.
     */
    private void setTextListenerSavingToDBComment(
            final AutoCompleteTextView tv, final QuestItems questItem
    ) {
        try {
            tv.dismissDropDown();
            ArrayList<String> commentsList = QuestAnswerComments.getAnswerFormatsNameArrayByCatID(
                    questItem.getQuestCategoryID()
            );
            // With presets the box is pick-only, may offer "other reason", and ends with a blank
            // entry for clearing, as in the detail dialog version.
            if (commentsList.size() > 0) {
                tv.setKeyListener(null);
                if (LocalSettings.enable_edit_qcomments()) {
                    commentsList.add(getString(R.string.other_reas_comments));
                }
                commentsList.add("");
                commentAdapter = new CommentAdapter(
                        this, R.layout.item_comments, commentsList
                );
                tv.setAdapter(commentAdapter);
            } else {
                tv.setAdapter(null);
                tv.setKeyListener(keyListenerComment);
            }
            // Focus is dropped so the box does not stay focused with the previous question's
            // dropdown.
            tv.clearFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Activity getThisActivity() {
        return this;
    }

    @Override
    public AutoCompleteTextView getCommentsTextView() {
        return commentsTextView;
    }

    @Override
    public IKeyboardAdapter getActivityAdapter() {
        return questionSypervizerAdapter;
    }

    /**
     * Writes the answer text into the current row and colours it against the recommendation.
     * Exceptions, such as an answer that is not a number, are printed and leave the colour as it
     * was.
     */
    private void initLogicByAnswerFormat(QuestItems qi, QuestAnswers answe, String answerString) {
        try {
            currentAnswerView.getAnswer().setText(answerString);
            switch (qi.getAnswerFormatID()) {
                case "1":
                    if (!qi.getAnswerRecommend().trim().equals("")) {
                        // Format 1: the first flag says whether the recommendation applies at all,
                        // and the second picks red over green. yesNoCommentsLogic then updates the
                        // row's comment state.
                        boolean[] res = Convert.convertRecommendValueToYesNo(qi.getAnswerRecommend(), answerString);
                        if (res[0]) {
                            if (res[1]) {
                                currentAnswerView.getAnswer().setBackgroundColor(Color.parseColor("#EF5350"));
                                currentAnswerView.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                            } else {
                                currentAnswerView.getAnswer().setBackgroundColor(Color.parseColor("#00E676"));
                                currentAnswerView.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                            }
                        }
                    }
                    QuestionSypervizerAdapter.yesNoCommentsLogic(currentAnswerView, qi, answe);
                    break;
                case "3":
                case "5":
                case "6": {
                    // Formats 3, 5 and 6: the answer is red when it is below the numeric
                    // recommendation, after "%" is removed, and green otherwise. A recommendation
                    // of 50 makes "40%" red and "60%" green, and an empty answer removes the
                    // background.
                    if (!qi.answerRecommend.equals("") && !answerString.trim().equals("")) {
                        float recVal = Float.parseFloat(qi.getAnswerRecommend());
                        float answerVal = Float.parseFloat(answerString.replace("%", ""));
                        if (recVal > answerVal) {
                            currentAnswerView.getAnswer().setBackgroundColor(Color.parseColor("#EF5350"));
                            currentAnswerView.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                        } else {
                            currentAnswerView.getAnswer().setBackgroundColor(Color.parseColor("#00E676"));
                            currentAnswerView.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                    if (answerString.trim().equals("")) {
                        currentAnswerView.getAnswer().setBackgroundColor(0);
                    }
                }
                break;
                case "9":
                case "11": {
                    // Formats 9 and 11 compare against the starred option: with "0;*5*;10", an
                    // answer of "3" turns red and "7" green. A starred value of 0, or none at all,
                    // leaves the row uncoloured.
                    String[] arrAim = qi.answerRecommend.split(";");
                    int f = 0;
                    float valueFromRecommendVal = 0;
                    for (String s : arrAim) {
                        try {
                            if (s.startsWith("*") && s.endsWith("*")) {
                                String recVal = s.substring(1, s.length() - 1);
                                arrAim[f] = recVal;
                                if (qi.getAnswerFormatID().equals("9")) {
                                    valueFromRecommendVal = Float.parseFloat(recVal);
                                } else {
                                    valueFromRecommendVal = Integer.parseInt(recVal);
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        f = f + 1;
                    }
                    //выставляем красный, или зеленый цвет в зависимости от рекоммендации
                    if (valueFromRecommendVal != 0) {
                        float answerVal = Float.parseFloat(answerString);
                        if (valueFromRecommendVal > answerVal) {
                            currentAnswerView.getAnswer().setBackgroundColor(Color.parseColor("#EF5350"));
                            currentAnswerView.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                        } else {
                            currentAnswerView.getAnswer().setBackgroundColor(Color.parseColor("#00E676"));
                            currentAnswerView.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                }
                break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the open dialog's photo list from the visit's files for the processed question.
     * When none are left, or the last one is deleted from the list, the list is hidden and a
     * format "10" answer is cleared.
     */
    private void updateDetailDialogPhotoReportState() {
        if (detailDialog != null) {
            ArrayList<String> imageUrls = Files.getFilesUrlByVisitQuestionID(processedQuestion.getiD(),
                    RenbevioContext.getInstance().getCurrentVisit().getId(), true);
            LinearLayout photoContainer = detailDialog.getCustomView().findViewById(R.id.photo_container);
            if (imageUrls.size() > 0) {
                photoContainer.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager
                        = new LinearLayoutManager(SupervizerActivity.this, LinearLayoutManager.HORIZONTAL, false);
                RecyclerView imageList = detailDialog.getCustomView().findViewById(R.id.photo_listView);
                imageList.setLayoutManager(linearLayoutManager);
                ImageListAdapter adapter = new ImageListAdapter(SupervizerActivity.this, imageUrls);
                adapter.setInputInputListener(quantityPhotoAfterDE -> {
                    if (quantityPhotoAfterDE == 0) {
                        photoContainer.setVisibility(View.GONE);
                        updateQTNoPhotos(detailDialog.getCustomView());
                    }
                });
                imageList.setAdapter(adapter);
            } else {
                photoContainer.setVisibility(View.GONE);
                updateQTNoPhotos(detailDialog.getCustomView());
            }
        }
    }

    /**
     * Starts a capture for the question with either the system camera or the in-app
     * CameraActivity. A camera preference that is not a number leaves the default of 1.
     */
    private void photoReportLogic(final QuestItems qi) {
        // The generated name is used both for the file given to the system camera and as the file
        // name given to CameraActivity.
        String pictureNamePrefix = FileUtils.getFileName();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(RenbevioContext.getInstance().getContext());
        int camera_may_be = 1;
        if (sharedPreferences != null) {
            try {
                camera_may_be = Integer.parseInt(
                        sharedPreferences.getString(
                                RenbevioContext.getInstance().getContext().getString(R.string.preference_key_camera),
                                "1"
                        )
                );
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // When LocalSettings.isRenbevioCameraEnabled() is true, the in-app camera is used regardless of the camera
        // preference. With the preference at "1" (the default) the system camera app is used.
        if (LocalSettings.isRenbevioCameraEnabled()) {
            camera_may_be = 2;
        }
        if (camera_may_be == 1) {
            // The system camera writes to a file created in advance, whose path is kept in
            // photoCamerPath as the fallback for request 3391.
            Intent intPhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File capturePicture = FileUtils.createImageForQuestion(pictureNamePrefix);
            photoCamerPath = capturePicture.getAbsolutePath();
            // From API 24, file URIs may not be passed to other apps, so the file is shared
            // through the FileProvider with authority packageName + ".fileProv"; older versions
            // pass the plain file URI.
            if (Build.VERSION.SDK_INT >= 24) {
                try {
                    intPhoto.putExtra(
                            MediaStore.EXTRA_OUTPUT,
                            FileProvider.getUriForFile(this, getPackageName() + ".fileProv", capturePicture)
                    );
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                intPhoto.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(capturePicture));
            }
            startActivityForResult(intPhoto, 3391);
        } else {
            // The in-app camera returns through request 3399.
            showCameraActivity(qi, pictureNamePrefix);
        }
    }

    /**
     * Saves a comment into the processed answer, both in memory and in the database, and refreshes
     * the row's comment state. Before any question is selected the processed answer is null and
     * nothing happens.
     */
    private void updateCommentByItemInDB(String commentValue) {
        if (getProcessedQuestionAnswer() != null) {
            getProcessedQuestionAnswer().setComments(commentValue);
            getProcessedQuestionAnswer().updateCommentInDb(commentValue);
            QuestionSypervizerAdapter.yesNoCommentsLogic(currentAnswerView, getProcessedQuestion(), getProcessedQuestionAnswer());
        }
    }
    // endregion
}
