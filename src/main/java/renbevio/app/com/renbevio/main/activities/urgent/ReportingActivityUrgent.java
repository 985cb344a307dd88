/*
 * Runs one urgent questionnaire activity on screen. It loads the activity's question items, groups
 * them under category header rows in a RecyclerView, and lets the user answer each item through an
 * input panel chosen by its answer format, add comments, take photos and scan codes. Clicking a
 * row makes it the processed question, and the comment field, keyboards, camera and scanner
 * results all write into that item's answer, in memory and in the database at once. List rebuilds
 * run on the main thread through Handler messages sent from short background threads. Outside
 * guide mode, opening clears earlier answers and marks the activity viewed, and finishing, from
 * the menu or when the countdown ends, removes empty answers, sets the finished status and posts a
 * sync event.
 */
package renbevio.app.com.renbevio.main.activities.urgent;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.google.gson.Gson;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.ActivityReportingUrgentBinding;
import renbevio.app.com.renbevio.main.activities.RenbevioActivity;
import renbevio.app.com.renbevio.main.activities.MyFilesActivity;
import renbevio.app.com.renbevio.main.activities.urgent.sync.UrgentActivitiesStatus;
import renbevio.app.com.renbevio.main.adapters.CommentAdapter;
import renbevio.app.com.renbevio.main.adapters.ImageListAdapter;
import renbevio.app.com.renbevio.main.adapters.ImageListAdapterForGoods;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswerComments;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestCategories;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItemsUrgent;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UrgentActivities;
import renbevio.app.com.renbevio.main.camera.CameraActivity;
import renbevio.app.com.renbevio.main.camera.PhotoSaver;
import renbevio.app.com.renbevio.main.clean.presentation.abstractions.InitBindings;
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
import renbevio.app.com.renbevio.main.events.responses.SyncUrgentActEvent;
import renbevio.app.com.renbevio.main.model.CameraResult;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.FileUtils;
import renbevio.app.com.renbevio.main.utils.SharedStorage;
import renbevio.app.com.renbevio.main.utils.language.LocaleValuesLoader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.sudar.zxingorient.Barcode;
import me.sudar.zxingorient.ZxingOrient;
import me.sudar.zxingorient.ZxingOrientResult;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements IKeyboardActivity so the keyboard panels can reach the comment field and the current
 * adapter through getCommentsTextView and getActivityAdapter. It implements InitBindings for
 * initBindings, which onCreate calls right after inflating the layout.
 */
public class ReportingActivityUrgent extends RenbevioActivity implements InitBindings, IKeyboardActivity {

    /**
     * onActivityResult tells the two photo paths apart by these request codes: one for the in-app
     * CameraActivity and one for the system camera.
     */
    public static final int REQUEST_IMAGE_CAPTURE_RENBEVIO_CAMERA = 3399;
    public static final int REQUEST_IMAGE_CAPTURE = 3391;
    private ImageButton imageButtonScanner;
    private LinearLayout searchPanel;
    private SearchView sv;
    /**
     * Replaced by a new adapter on every list rebuild, in initGrid and in fillData, so anything
     * holding the old one sees stale rows.
     */
    public QuestionAdapterUrgent questionAdapter;
    /**
     * Urgent activity id read from the "QuestUrgID" intent extra; this activity's answers and
     * photo files are deleted by it on entry and on back.
     */
    private String urg_id = "";
    /**
     * Search filter passed to the item query. Null means no filter, and it is set back to null
     * when the search box is cleared.
     */
    private String searchText;
    /**
     * True while a scan started from the search button is pending, so its result goes into the
     * search query instead of into the processed answer.
     */
    private boolean searchScan = false;
    private UrgentActivities urgAct;
    private ProgressDialog progressDialog;
    /**
     * Both handlers are created on the main thread in onCreate, so messages sent to them from
     * background threads run fillData and initGrid on the UI thread.
     */
    private Handler hQuestData;
    private Handler hInitData;
    private AutoCompleteTextView commentsTextView;
    /**
     * Key listener the comment field had at start. It is set to null for items with preset
     * comments and restored for items without them.
     */
    private KeyListener keyListenerComment;
    private CommentAdapter commentAdapter;
    private LinearLayout bottomPanel;
    private RecyclerView quest_recycler_view;
    /**
     * The row last clicked and its answer. Every save from the comment field, the camera and the
     * scanner goes to these, so a row must have been clicked first.
     */
    private QuestItems processedQuestion;
    private QuestAnswers processedQuestionAnswer;
    /**
     * View holder of the last clicked row; answers and name colours are written straight into it
     * without rebinding the list.
     */
    private QuestionAdapterUrgent.QuestViewHolder currentAnswerView;
    /**
     * Countdown to the activity's end time. It is cancelled in onDestroy so that onFinish cannot
     * close or update a destroyed screen.
     */
    private CountDownTimer timr;
    private RelativeLayout noFindLay;
    private View last_answer_line;
    /**
     * Menu saved in onCreateOptionsMenu so the settings dialog can show or hide the last-answer
     * action.
     */
    private Menu menu_q;
    private TextView q_last_answer;
    private SharedPreferences sharedPref;
    /**
     * Points at either the top aim header or the q_aim_header_last view, depending on the
     * aim-first setting applied in gridSettingsDialog.
     */
    private TextView q_aim_header;
    private View aim_line_spacer_header;
    /**
     * Passed to each keyboard panel's loadInfoPanel; nothing in this class changes it.
     */
    private boolean isUrgentQuestHeader = true;
    private ImageView buttonLineUp;
    private ImageView buttonLineDown;
    /**
     * Target row for the up and down buttons: one before or one after the adapter's last clicked
     * position.
     */
    private int currentPosition;
    private QuestItems.QuestItemsList questItemsList;
    private Toolbar toolbar;
    private ActivityReportingUrgentBinding binding;
    private LinearLayout llGuideModeIndicator;

    /**
     * Sets up the screen in a fixed order: layout and bindings, window flags and toolbar, the
     * activity record from the intent, the countdown, the database reset, the listeners and
     * handlers, and finally the background start of initGrid. Any exception goes to ErrorHandler,
     * and the screen stays as far as it was built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

            // initBindings must run before setSupportActionBar, which reads the toolbar field it
            // assigns, and before the listeners below use sv and the other bound views.
            binding = ActivityReportingUrgentBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            initBindings();

            // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);

            setSupportActionBar(toolbar);

            // The extra is needed in practice. urgAct is dereferenced below, and without it that
            // throws into the catch block.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                urg_id = bundle.getString("QuestUrgID");
                urgAct = UrgentActivities.getUrgActByID(urg_id);
            }

            // The countdown header lives in the support action bar, so the timer is started only
            // when one is set.
            if (getSupportActionBar() != null)
                startTime();

            // Outside guide mode, each opening calls questItemsReshuffle for the header, drops
            // earlier photos and answers for this activity, marks it viewed and logs a work-start
            // event, so answering always starts from empty. Guide mode leaves the database
            // untouched.
            if (!getSharedStorage().isGuideModeEnabled()) {
                QuestItemsUrgent.questItemsReshuffle(urgAct.getQuestHeaderId());
                Files.deleteFilesPhotosByUrg(urg_id);
                QuestAnswers.deleteUrgAnswers(urg_id);
                urgAct.updateStatusInDB(UrgentActivitiesStatus.STATUS_VIEWED.getId());
                urgAct.updateWorkTimeEvent(UrgentActivities.WORK_START_EVENT);
            }

            // These views are looked up again by id. The last-answer and aim header views are not
            // bound in initBindings and are found only here.
            noFindLay = findViewById(R.id.noFindLay);
            bottomPanel = findViewById(R.id.infoPanelKeyboard);
            imageButtonScanner = findViewById(R.id.imageButtonScanner);

            searchPanel = findViewById(R.id.searchPanel);

            q_last_answer = findViewById(R.id.q_last_ans);
            last_answer_line = findViewById(R.id.last_answer_l);

            q_aim_header = findViewById(R.id.q_aim_header);
            aim_line_spacer_header = findViewById(R.id.aim_line_spacer_header);

            // Setting searchScan before launching the scanner tells onActivityResult to put the
            // code into the search box rather than into the processed answer. The scanner size
            // comes from stored settings, with 0 when a value is unset.
            imageButtonScanner.setOnClickListener((v) -> {
                searchScan = true;
                final ZxingOrient integrator = new ZxingOrient(ReportingActivityUrgent.this);
                integrator.setToolbarColor("#AA3F51B5");
                integrator.setInfoBoxColor("#AA3F51B5");
                integrator.setInfo(getString(R.string.scan_info));
                integrator.setInfo(getString(R.string.scan_item));
                integrator.setIcon(R.drawable.ic_photo_red);
                integrator.setSizeScanner(
                        SharedStorage.getInteger(v.getContext(), "size_camera_scanner_width", 0),
                        SharedStorage.getInteger(v.getContext(), "size_camera_scanner_height", 0)
                );
                integrator.initiateScan(Barcode.DEFAULT_CODE_TYPES);
            });

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            sv.setOnClickListener((v) -> sv.setIconified(false));
            // Both callbacks return false, so SearchView still runs its default handling.
            // Submitting filters the list by the query. Clearing the text removes the filter and
            // hides the no-results layout. Either path shows the progress dialog, which the reload
            // then closes.
            sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    showProgressDialog();
                    searchText = query;
                    setData();
                    return false;
                }
                @Override
                public boolean onQueryTextChange(String newText) {
                    if (newText.isEmpty()) {
                        noFindLay.setVisibility(View.GONE);
                        showProgressDialog();
                        searchText = null;
                        setData();
                    }
                    return false;
                }
            });
            // Runs on the main thread after setData's background thread sends a message. It
            // rebuilds the list for the current searchText and closes the progress dialog.
            hQuestData = new Handler(message -> {
                fillData();
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.cancel();
                return false;
            });
            // Fires once, after the background thread below has built the empty comment adapter,
            // so initGrid can attach it.
            hInitData = new Handler(message -> {
                initGrid();
                return false;
            });

            // The message is handled on the main looper, so initGrid always runs after onCreate
            // has returned, with commentAdapter already assigned.
            new Thread(() -> {
                commentAdapter = new CommentAdapter(ReportingActivityUrgent.this, R.layout.item_comments, new ArrayList<>()
                );
                if (hInitData != null) hInitData.sendEmptyMessage(1);
            }).start();

        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guide-mode indicator is set up on every resume, not only when the screen is created.
        initGuideModeIndicator(binding.getRoot(), llGuideModeIndicator);
    }

    @Override
    protected void onDestroy() {
        if (timr != null) timr.cancel();
        super.onDestroy();
    }

    /**
     * Rebuilds the visible list for the current searchText and swaps in a new adapter. Unlike
     * initGrid, it inserts no answer rows. Uncategorised items, those with an empty category ID,
     * come first. Then each category with matching items gets a synthetic header row followed by
     * its items. Items whose category ID is neither empty nor in the category list are left out.
     */
    private void fillData() {
        QuestItems.QuestItemsList list = new QuestItems.QuestItemsList();
        questItemsList = QuestItemsUrgent.questItemsUrgent(urgAct.getQuestHeaderId(), searchText, this.urgAct.getQuestItemQty());
        QuestCategories.QuestCategoriesList questCategoriesList = QuestCategories.getAllUrgentQuestCategoriesList(urgAct.getQuestHeaderId(), 0);


        for (QuestItems element : questItemsList) if (element.getQuestCategoryID().equals("")) list.add(element);
        boolean headerCategoryChecked;
        int count;
        // Each header is added before its items but named only after the inner loop, when the
        // count is known. The list holds the same object, so renaming it updates the row; a
        // category "Shelf" with 3 items shows as "Shelf (3)".
        for (QuestCategories category : questCategoriesList) {
            QuestItems headerCategory = null;
            headerCategoryChecked = false;
            count = 0;
            for (QuestItems element : questItemsList)
                if (element.getQuestCategoryID().equals((category.getiD()))) {
                    if (!headerCategoryChecked) {
                        headerCategory = new QuestItems();
                        headerCategory.isHeader = true;
                        headerCategory.name = category.getName();
                        list.add(headerCategory);
                        headerCategoryChecked = true;
                    }
                    list.add(element);
                    count++;
                }
            if (headerCategory != null) {
                headerCategory.name = String.format("%s (%s)", headerCategory.name, count);
            }
        }

        questionAdapter = new QuestionAdapterUrgent(list,
                new QuestionAdapterUrgent.QuestClickListener() {


                    @Override
                    public void onQuestClickListener(QuestionAdapterUrgent.QuestViewHolder view, final int position, QuestItems questElement, QuestAnswers finalAnswer) {
                        try {
                            // The watcher is removed first because the setText calls below would
                            // otherwise fire it and write the new item's comment into the
                            // previously processed answer, which is still current at that point.
                            commentsTextView.removeTextChangedListener(questCommentsTextWatcher);

                            // A row with an answer gets its comment presets and its input panel,
                            // and becomes the processed question. The watcher is added back only
                            // after that, so later typing saves to the new answer.
                            if (finalAnswer != null) {
                                setTextListenerSavingToDBComment(commentsTextView, questElement);
                                commentsTextView.setText(finalAnswer.getComments());
                                setInputTextByType(questElement, view, finalAnswer);
                                currentAnswerView = view;
                                setProcessedQuestionAnswer(finalAnswer);
                                setProcessedQuestion(questElement);
                                commentsTextView.setText(finalAnswer.getComments());

                                commentsTextView.addTextChangedListener(questCommentsTextWatcher);

                            } else {
                                // A row without an answer shows only its name in the bottom panel,
                                // and the comment field is hidden.
                                bottomPanel.removeAllViews();
                                commentsTextView.setVisibility(View.GONE);
                                View child = getLayoutInflater().inflate(R.layout.info_q, null);
                                bottomPanel.addView(child, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                TextView info_qname = child.findViewById(R.id.qname);
                                info_qname.setText(questElement.name);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onShowItemDetail(int position, QuestItems questItem, QuestAnswers finalAnswer, ViewGroup viewGroup, QuestionAdapterUrgent.QuestViewHolder vh) {
                        showDetailItem(questItem, finalAnswer, viewGroup, vh);
                    }

                    @Override
                    public void onShowCameraActivity(int position, QuestItems questItem, String photoFileName) {
                        showCameraActivity(questItem, photoFileName);
                    }
                }, true, urg_id
        );
        quest_recycler_view.setAdapter(questionAdapter);

        // Delayed so the RecyclerView has laid out. Before layout,
        // findViewHolderForAdapterPosition returns null and the first row would not be selected.
        // Clicking its row selects it as if tapped.
        new Handler().postDelayed(() -> {
            try {
                RecyclerView.ViewHolder view = quest_recycler_view.findViewHolderForAdapterPosition(0);
                if (view != null) {
                    view.itemView.findViewById(R.id.tableRowQuest).callOnClick();
                }
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 10);
        // An empty result hides both the input panel and the comment field, so nothing can be
        // edited until a search finds items.
        try {
            if (questItemsList.isEmpty()) {
                bottomPanel.removeAllViews();
                commentsTextView.setVisibility(View.GONE);
            } else{
                commentsTextView.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }
    }

    /**
     * One-time setup run from hInitData. It configures the comment field and the RecyclerView,
     * creates an answer row for every loaded item, builds the first list and wires the up and down
     * buttons. Later reloads go through fillData instead.
     */
    private void initGrid() {
        try {
            showProgressDialog();

            commentsTextView.setAdapter(commentAdapter);

            quest_recycler_view.setLayoutManager(new LinearLayoutManager(this));
            quest_recycler_view.setVerticalScrollbarPosition(RecyclerView.SCROLLBAR_POSITION_LEFT);
            DividerItemDecoration itemDecorator = new DividerItemDecoration(this,
                    DividerItemDecoration.VERTICAL);
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.quest_divider);

            if (drawable != null) {
                itemDecorator.setDrawable(drawable);
            }
            quest_recycler_view.addItemDecoration(itemDecorator);

            // Saves the comment on the IME search or done action, or on an Enter key-down.
            // keyEvent is read only when the action id is neither of those. Returning false keeps
            // the default editor handling.
            commentsTextView.setOnEditorActionListener((textView, i, keyEvent) -> {
                try {
                    if ((i == EditorInfo.IME_ACTION_SEARCH || i == EditorInfo.IME_ACTION_DONE)
                            || (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        updateCommentByItemInDB(textView.getText().toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            });

            // Picking the "other reason" entry clears the field and asks for free text of up to
            // 1000 characters, in a dialog that cannot be cancelled. Any other entry is saved as
            // the comment directly.
            commentsTextView.setOnItemClickListener((parent, view, position, id) -> {

                if (commentAdapter.getNames().get(position).equals(getString(R.string.other_reas_comments))) {
                    commentsTextView.setText("");
                    new MaterialDialog.Builder(this)
                            .contentColor(getResources().getColor(R.color.text_opacity90_black))
                            .content(R.string.comment_to_answer)
                            .cancelable(false)
                            .inputRange(0, 1000)
                            .positiveText(
                                    getResources().getString(R.string.ok))
                            .inputType(InputType.TYPE_CLASS_TEXT)
                            .input(getString(R.string.comment_to_answer), "",
                                    (dialog, input) -> {
                                        commentsTextView.setText(input);
                                        updateCommentByItemInDB(input.toString());
                                        commentsTextView.requestFocus();
                                    }
                            )
                            .show();
                } else {
                    updateCommentByItemInDB(commentAdapter.getNames().get(position));
                }

            });
            // A tap resets the filter with a null constraint and opens the whole preset list, but
            // only when the current adapter has names.
            commentsTextView.setOnClickListener(v -> {
                commentsTextView.requestFocus();

                if (commentAdapter != null && !commentAdapter.getNames().isEmpty()) {
                    commentAdapter.getFilter().filter(null);
                    commentsTextView.showDropDown();
                }
            });

            // Captured before any item sets the key listener to null, so
            // setTextListenerSavingToDBComment can restore free typing later.
            keyListenerComment = commentsTextView.getKeyListener();
            commentsTextView.setThreshold(0);

            QuestItems.QuestItemsList list = new QuestItems.QuestItemsList();
            questItemsList = QuestItemsUrgent.questItemsUrgent(urgAct.getQuestHeaderId(), searchText, this.urgAct.getQuestItemQty());
            QuestCategories.QuestCategoriesList questCategoriesList = QuestCategories.getAllUrgentQuestCategoriesList(urgAct.getQuestHeaderId(), 0);

            // Before the list is built, each loaded item gets an answer row for this activity,
            // flagged obligatory when its obligatoryFlag is 1. Only items that match the current
            // searchText get a row here.
            for (QuestItems element : questItemsList) {
                new QuestAnswers(element.getiD(),
                        true, urg_id, (element.obligatoryFlag == 1)
                ).insertAnswerToDb(2);
            }

            // Same grouping as fillData: uncategorised items first, then a counted header followed
            // by the items of each non-empty category.
            for (QuestItems element : questItemsList) if (element.getQuestCategoryID().equals("")) list.add(element);
            boolean headerCategoryChecked;
            int count;
            for (QuestCategories category : questCategoriesList) {
                QuestItems headerCategory = null;
                headerCategoryChecked = false;
                count = 0;
                for (QuestItems element : questItemsList)
                    if (element.getQuestCategoryID().equals((category.getiD()))) {
                        if (!headerCategoryChecked) {
                            headerCategory = new QuestItems();
                            headerCategory.isHeader = true;
                            headerCategory.name = category.getName();
                            list.add(headerCategory);
                            headerCategoryChecked = true;
                        }
                        list.add(element);
                        count++;
                    }
                if (headerCategory != null) {
                    headerCategory.name = String.format("%s (%s)", headerCategory.name, count);
                }
            }


            questionAdapter = new QuestionAdapterUrgent(list,
                    new QuestionAdapterUrgent.QuestClickListener() {

                        // Same click handling as in fillData, except that for a row without an
                        // answer the info panel fills the bottom panel in both directions, and
                        // exceptions are not caught here.
                        @Override
                        public void onQuestClickListener(QuestionAdapterUrgent.QuestViewHolder view, final int position, QuestItems questElement, QuestAnswers finalAnswer) {
                            commentsTextView.removeTextChangedListener(questCommentsTextWatcher);

                            if (finalAnswer != null) {
                                setTextListenerSavingToDBComment(commentsTextView, questElement);
                                commentsTextView.setText(finalAnswer.getComments());
                                setInputTextByType(questElement, view, finalAnswer);
                                currentAnswerView = view;
                                setProcessedQuestionAnswer(finalAnswer);
                                setProcessedQuestion(questElement);
                                commentsTextView.setText(finalAnswer.getComments());

                                commentsTextView.addTextChangedListener(questCommentsTextWatcher);

                            } else {
                                bottomPanel.removeAllViews();
                                commentsTextView.setVisibility(View.GONE);
                                View child = getLayoutInflater().inflate(R.layout.info_q, null);
                                bottomPanel.addView(child, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                TextView info_qname = child.findViewById(R.id.qname);
                                info_qname.setText(questElement.name);
                            }
                        }

                        @Override
                        public void onShowItemDetail(int position, QuestItems questItem, QuestAnswers finalAnswer, ViewGroup viewGroup, QuestionAdapterUrgent.QuestViewHolder vh) {
                            showDetailItem(questItem, finalAnswer, viewGroup, vh);
                        }

                        @Override
                        public void onShowCameraActivity(int position, QuestItems questItem, String photoFileName) {
                            showCameraActivity(questItem, photoFileName);
                        }
                    }, true, urg_id);
            quest_recycler_view.setAdapter(questionAdapter);

// LINE UP
            buttonLineUp.setOnClickListener((v -> {
                // Moves the selection one row up from the last clicked one. No range check is
                // made. scrollToPosition lays out later, so if the target row is not on screen
                // yet, no holder is found and no click happens.
                currentPosition = questionAdapter.getClickPosition() - 1;
                quest_recycler_view.scrollToPosition(currentPosition);
                RecyclerView.ViewHolder view = quest_recycler_view.findViewHolderForAdapterPosition(currentPosition);
                if (view != null)
                    view.itemView.findViewById(R.id.tableRowQuest).callOnClick();
            }));

// LINE DOWN
            buttonLineDown.setOnClickListener((v -> {
                // Same as the up button, one row further down.
                currentPosition = questionAdapter.getClickPosition() + 1;
                quest_recycler_view.scrollToPosition(currentPosition);
                RecyclerView.ViewHolder view = quest_recycler_view.findViewHolderForAdapterPosition(currentPosition);
                if (view != null)
                    view.itemView.findViewById(R.id.tableRowQuest).callOnClick();
            }));
            // Selects the first row once layout has run, and closes the progress dialog opened at
            // the start of initGrid.
            new Handler().postDelayed(() -> {
                RecyclerView.ViewHolder view = quest_recycler_view.findViewHolderForAdapterPosition(0);
                if (view != null) {
                    view.itemView.findViewById(R.id.tableRowQuest).callOnClick();
                }
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.cancel();
            }, 10);

        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }
    }

    /**
     * Saves the comment on every text change, so each keystroke updates the processed answer in
     * memory and in the database. It is detached while a row click replaces the text.
     */
    private final TextWatcher questCommentsTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int offset, int before, int count) {
            updateCommentByItemInDB(charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Keeps the menu for later visibility changes. Inflation errors are ignored, and the method
     * still returns true so the menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            menu_q = menu;
            getMenuInflater().inflate(R.menu.menu_questionare_urgent, menu);

        } catch (Exception e) {
        }
        return true;
    }

    /// Настройки отображения
    public void gridSettingsDialog() {
        // Shows the display settings: whether the aim and the last answer are shown, and whether
        // the aim comes first. Each checkbox and radio change is written to preferences at once,
        // so Cancel does not undo it. Apply refreshes the list and rearranges the header views
        // only when something changed.
        try {
            final MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.customView(R.layout.layout_dialog_columls_grid, true);
            builder.positiveText(R.string.apply_as);
            builder.negativeText(R.string.cancelist);
            // With autoDismiss off, the dialog closes only through the explicit dismiss calls in
            // the button callbacks.
            builder.autoDismiss(false);
            builder.canceledOnTouchOutside(false);
            builder.cancelable(false);
            final MaterialDialog dialog = builder.show();
            builder.onNegative((dialog1, which) -> dialog.dismiss());

            // One-element arrays act as mutable holders that the lambdas below can change.
            final boolean[] need_refresh = {false};

            View v = dialog.getCustomView();
            // Defaults: the aim is shown and first, and the last answer is hidden.
            final boolean[] enabled_aim = {sharedPref.getBoolean("gridCheckBoxAim", true)};
            final boolean[] enabled_aim_first = {sharedPref.getBoolean("gridCheckBoxAimFirst", true)};

            final boolean[] enabled_last_answer = {sharedPref.getBoolean("gridCheckBoxLastAnswer", false)};
            final boolean[] enabled_last_answer_first = {sharedPref.getBoolean("gridCheckBoxLastAnswerFirst", false)};


            if (v != null) {

                RadioButton radioButtonAim, radioButtonAnswer;
                CheckBox checkBoxAim, checkBoxLastAnswer;

                radioButtonAim = v.findViewById(R.id.radioButtonAim);
                radioButtonAnswer = v.findViewById(R.id.radioButtonAnswer);

                checkBoxAim = v.findViewById(R.id.checkBoxAim);

                checkBoxLastAnswer = v.findViewById(R.id.checkBoxLastAnswer);

                checkBoxAim.setChecked(enabled_aim[0]);
                checkBoxLastAnswer.setChecked(enabled_last_answer[0]);

                if (enabled_aim_first[0])
                    radioButtonAim.setChecked(true);
                else
                    radioButtonAnswer.setChecked(true);


                // Each radio button stores its own key; only gridCheckBoxAimFirst is read back on
                // Apply to place the aim header.
                radioButtonAim.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    sharedPref.edit().putBoolean("gridCheckBoxAimFirst", isChecked).apply();
                    need_refresh[0] = true;
                });
                radioButtonAnswer.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    sharedPref.edit().putBoolean("gridCheckBoxLastAnswerFirst", isChecked).apply();
                    need_refresh[0] = true;
                });

                checkBoxAim.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    enabled_aim[0] = isChecked;
                    sharedPref.edit().putBoolean("gridCheckBoxAim", isChecked).apply();
                    need_refresh[0] = true;
                });
                checkBoxLastAnswer.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    enabled_last_answer[0] = isChecked;
                    sharedPref.edit().putBoolean("gridCheckBoxLastAnswer", isChecked).apply();
                    need_refresh[0] = true;
                    // The last-answer menu action follows the checkbox at once, before Apply.
                    menu_q.findItem(R.id.action_show_last_ans).setVisible(isChecked);
                });
            }

            builder.onPositive((dialog12, which) -> {
                // With no change recorded, Apply only closes the dialog.
                if (need_refresh[0]) {
                    setData();

                    Toast.makeText(ReportingActivityUrgent.this, "Refreshed" , Toast.LENGTH_SHORT).show();

                    // When the aim is not first, the top header and its spacer are hidden and the
                    // bottom aim views are shown. q_aim_header is repointed to the bottom view, so
                    // the visibility rules below and later calls act on it.
                    if (!sharedPref.getBoolean("gridCheckBoxAimFirst", true)) {
                        q_aim_header.setVisibility(View.GONE);
                        aim_line_spacer_header.setVisibility(View.GONE);
                        findViewById(R.id.aim_last).setVisibility(View.VISIBLE);
                        findViewById(R.id.q_aim_header_last).setVisibility(View.VISIBLE);
                        q_aim_header = findViewById(R.id.q_aim_header_last);

                    }else{
                        q_aim_header = findViewById(R.id.q_aim_header);
                        findViewById(R.id.q_aim_header_last).setVisibility(View.GONE);
                        findViewById(R.id.aim_last).setVisibility(View.GONE);
                        q_aim_header.setVisibility(View.VISIBLE);
                        last_answer_line.setVisibility(View.GONE);
                    }

                    if (enabled_last_answer[0]) {
                        q_last_answer.setVisibility(View.VISIBLE);
                        last_answer_line.setVisibility(View.VISIBLE);
                    } else {
                        q_last_answer.setVisibility(View.GONE);
                        last_answer_line.setVisibility(View.GONE);
                    }

                    // When the aim is placed last, its spacer stays hidden even though the aim
                    // itself is enabled.
                    if (enabled_aim[0]) {
                        q_aim_header.setVisibility(View.VISIBLE);
                        aim_line_spacer_header.setVisibility(View.VISIBLE);

                        if (!sharedPref.getBoolean("gridCheckBoxAimFirst", true))
                            aim_line_spacer_header.setVisibility(View.GONE);
                    } else {
                        q_aim_header.setVisibility(View.GONE);
                        aim_line_spacer_header.setVisibility(View.GONE);
                    }
                }
                dialog.dismiss();
            });

        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow goes through onBackPressed, so it asks the same discard question as the
            // back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_column_set:
                gridSettingsDialog();
                return true;

            // Toggles the search panel between visible and gone.
            case R.id.action_elapsed:
                if (searchPanel.getVisibility() == View.GONE) {
                    searchPanel.setVisibility(View.VISIBLE);
                } else {
                    searchPanel.setVisibility(View.GONE);
                }
                return true;

            // Opens the file list with the "from_ank" hierarchy type.
            case R.id.action_files: {
                Intent intent = new Intent(ReportingActivityUrgent.this, MyFilesActivity.class);
                intent.putExtra("files_hierarchy_type", "from_ank");
                startActivity(intent);
                return true;
            }

            // Finishing asks twice when items are unanswered: first for confirmation, then with
            // the count of unanswered items. A yes at the last step leads to onActionDone.
            case R.id.action_preview_done: {
                new MaterialDialog.Builder(ReportingActivityUrgent.this)
                        .title(R.string.finish_act)
                        .content(R.string.finish_act_exit)
                        .positiveText(getString(R.string.dialog_base_yes))
                        .negativeText(getString(R.string.dialog_base_no))
                        .onPositive((dialog, which) -> {
                            int countAnswer = QuestAnswers.getCountItemWithoutAnswersUrgent(urgAct.getQuestHeaderId(), urgAct.getId());
                            if (countAnswer > 0) {
                                new MaterialDialog.Builder(ReportingActivityUrgent.this)
                                        .title(R.string.warnning)
                                        .content(getString(R.string.dialog_count_answer) + countAnswer + "\n" + getString(R.string.dialog_message_delete_answer))
                                        .positiveText(getString(R.string.ok))
                                        .negativeText(getString(R.string.cancel))
                                        .onPositive((dialog1, which1) -> {
                                            onActionDone();
                                        }).cancelable(false).show();

                            } else {
                                onActionDone();
                            }
                        })
                        .cancelable(false)
                        .show();
                return true;
            }

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * deleteEmptyAnswersAndCheck both cleans up and counts. With at least one answered item, the
     * finished status is set through updateStatusInDB; with none, through
     * updateStatusInDBByIDByIsntSend. In guide mode nothing is written. The sync event is posted
     * in both cases, after finish.
     */
    private void onActionDone() {
        if (!getSharedStorage().isGuideModeEnabled()) {
            if (deleteEmptyAnswersAndCheck() != 0) {
                urgAct.updateStatusInDB(UrgentActivitiesStatus.STATUS_FINISHED.getId());
            } else {
                urgAct.updateStatusInDBByIDByIsntSend(UrgentActivitiesStatus.STATUS_FINISHED.getId());
            }
            urgAct.updateWorkTimeEvent(UrgentActivities.WORK_END_EVENT);
        }
        finish();
        EventBus.getDefault().post(new SyncUrgentActEvent());
    }

    /**
     * Creates the dialog once and reuses it. The user cannot cancel it, so every load path that
     * shows it must close it.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle(getResources().getString(R.string.dialog_load));
            progressDialog.setMessage(getResources().getString(R.string.dialog_load_text));
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else {
            progressDialog.show();
        }
    }

    /**
     * Called from the photo list callback in showDetailItem. For answer format 10, the answer is
     * cleared in memory, in the database, in the row and in the dialog field inside v. An
     * obligatory item's name gets #EF5350, the colour the scan path also uses for an empty
     * obligatory answer.
     */
    private void updateQT10DeletePhotos(View v) {
        try {
            if (getProcessedQuestion().getAnswerFormatID().equals("10")) {
                final AutoCompleteTextView inputAnswer = v.findViewById(R.id.input_answer);
                getProcessedQuestionAnswer().setAnswer("");
                getProcessedQuestionAnswer().updateAnswerInDb("");

                currentAnswerView.answer.setText("");
                inputAnswer.setText("");
                if (getProcessedQuestion().obligatoryFlag == 1)
                    currentAnswerView.qname.setTextColor(Color.parseColor("#EF5350"));
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Counterpart for a newly taken photo. A format 10 answer becomes "1" and the name colour
     * becomes #90000000, the colour the scan path uses for a filled answer. Other formats are left
     * untouched.
     */
    private void updateQT10() {
        if (getProcessedQuestion().getAnswerFormatID().equals("10")) {
            getProcessedQuestionAnswer().setAnswer(String.valueOf(1));
            getProcessedQuestionAnswer().updateAnswerInDb("1");

            currentAnswerView.answer.setText("1");
            currentAnswerView.qname.setTextColor(Color.parseColor("#90000000"));
        }
    }

    /**
     * Three kinds of result land here: the system camera, the in-app camera and the barcode
     * scanner. Both camera paths update the row's photo indicator and any format 10 answer, then
     * save the files against the processed question and answer.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try{
            if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
                // The file path was stored on the adapter just before the system camera was
                // launched.
                final String file_path = (questionAdapter != null) ? questionAdapter.getPhotoURI() : null;
                if (currentAnswerView != null && currentAnswerView.quest_indicator != null) {
                    currentAnswerView.quest_indicator.setImageResource(R.drawable.ic_add_a_photo_accc_24dp);
                }
                updateQT10();
                Handler handler = new Handler();
                // The thread only posts back to a Handler made on the main thread, so
                // savePhotoFile itself runs on the UI thread, after this method returns.
                new Thread(() -> handler.post(() -> {
                    if (file_path != null) {
                        PhotoSaver.savePhotoFile(file_path, getProcessedQuestion(), getProcessedQuestionAnswer(),
                                null, null, null, null);
                    }
                })).start();
            }
            if (requestCode == REQUEST_IMAGE_CAPTURE_RENBEVIO_CAMERA && resultCode == RESULT_OK) {
                // The in-app camera returns its shots as a JSON list. Entries already marked
                // processed are skipped when saving.
                final List<CameraResult> file_path = CameraResult.fromJsonToList(data.getStringExtra("picture_preview_not_pocess_photo_list"));

                if (file_path != null && file_path.size()>0) {
                    if (currentAnswerView != null && currentAnswerView.quest_indicator != null) {
                        currentAnswerView.quest_indicator.setImageResource(R.drawable.ic_add_a_photo_accc_24dp);
                    }
                    updateQT10();
                    Handler handler = new Handler();
                    new Thread(() -> handler.post(() -> {
                        for (CameraResult camRes : file_path) {
                            if (!camRes.isProcessed())
                                PhotoSaver.savePhotoFile(camRes.getPhotoName(), getProcessedQuestion(), getProcessedQuestionAnswer(),
                                        null, null, camRes, null);
                        }
                    })).start();
                }
            }
            // Any result that carries data is also given to ZxingOrient, which returns null for
            // results that are not from its scanner.
            if(data != null) {
                final ZxingOrientResult result = ZxingOrient.parseActivityResult(requestCode, resultCode, data);
                if (result != null) {
                    final String contents = result.getContents();

                    // A scan started from the search button submits the code as a search query,
                    // which runs onQueryTextSubmit and reloads the list. The flag is cleared
                    // first, so the next scan goes to an answer again.
                    if (searchScan) {

                        searchScan = false;

                        if (sv != null) {
                            sv.setIconified(false);
                            sv.setQuery(contents, true);

                        }
                    } else {

                        // A scan for an answer writes the code into the row and the processed
                        // answer. For an obligatory item, the name colour follows the answer:
                        // #90000000 when filled, #EF5350 when empty.
                        if (currentAnswerView != null) {
                            currentAnswerView.answer.setText(contents);
                        }
                        getProcessedQuestionAnswer().setAnswer(contents);
                        getProcessedQuestionAnswer().updateAnswerInDb(contents);

                        if (getProcessedQuestion().obligatoryFlag == 1)
                            if (!getProcessedQuestionAnswer().getAnswer().isEmpty())
                                currentAnswerView.qname.setTextColor(Color.parseColor("#90000000"));
                            else currentAnswerView.qname.setTextColor(Color.parseColor("#EF5350"));
                    }
                }
            }
            else if (requestCode == 49374) {
                // With no data and request code 49374, searchScan is reset, so a later answer scan
                // is not taken for a search.
                searchScan = false;
            }


        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * After confirmation, leaving by back deletes this activity's answers and photo files but
     * leaves its status as set on entry. No just closes the dialog.
     */
    @Override
    public void onBackPressed() {
        new MaterialDialog.Builder(this)
                .title(getString(R.string.back))
                .content(R.string.data_cansel)
                .positiveText(getString(R.string.dialog_base_yes))
                .negativeText(getResources().getString(R.string.dialog_base_no))
                .onPositive((dialog, which) -> {
                    try {
                        Files.deleteFilesPhotosByUrg(urg_id);
                        QuestAnswers.deleteUrgAnswers(urg_id);
                        finish();
                    }catch (Exception e){
                        ErrorHandler.catchError(e);
                    }
                })
                .onNegative((dialog, which) -> {
                })
                .show();
    }

    //GETTERS && SETTERS

    private QuestItems getProcessedQuestion() {
        return processedQuestion;
    }

    private void setProcessedQuestion(QuestItems processedQuestion) {
        this.processedQuestion = processedQuestion;
    }

    private QuestAnswers getProcessedQuestionAnswer() {
        return processedQuestionAnswer;
    }

    private void setProcessedQuestionAnswer(QuestAnswers processedQuestionAnswer) {
        this.processedQuestionAnswer = processedQuestionAnswer;
    }

    /**
     * The thread only sends a message; fillData then runs on the main thread through hQuestData.
     * If the handler does not exist yet, nothing happens.
     */
    private void setData() {
        try {
            new Thread(() -> {
                if (hQuestData != null) hQuestData.sendEmptyMessage(1);
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the bottom panel and fills it with the keyboard for the item's answer format. Formats
     * 5 and 6 share DigKey, formats 2 and 12 share CalendarKey, and 9 and 11 use RangeKeyboard's
     * loadInfoPanel and loadInfoPanelInt. Disabled items and headers leave the panel empty, with
     * the comment field still visible.
     */
    private void setInputTextByType(final QuestItems Quest, final QuestionAdapterUrgent.QuestViewHolder view, QuestAnswers finalAnswer) {
        bottomPanel.removeAllViews();
        commentsTextView.setVisibility(View.VISIBLE);

        // Pick the input panel by the question's answer format
        if (Quest.isEnabled == 1 && !Quest.isHeader) {
            switch (Quest.getAnswerFormatID()) {
                case "1":
                    view.answer.setEnabled(true);
                    new YesNoKey().loadInfoPanel(this, view, bottomPanel, Quest, finalAnswer, isUrgentQuestHeader);
                    break;
                case "2":
                    new CalendarKey().loadInfoPanel(this, view, bottomPanel, Quest, finalAnswer, isUrgentQuestHeader);
                    break;
                case "3":
                    new PercentKey().loadInfoPanel(this, view, bottomPanel, Quest, finalAnswer, isUrgentQuestHeader);
                    break;
                case "4":
                    view.answer.setEnabled(true);
                    view.answer.setTextColor(Color.parseColor("#90000000"));
                    new TextKeyboard().loadInfoPanel(this, view, bottomPanel, Quest, finalAnswer, isUrgentQuestHeader);
                    break;
                case "5":
                case "6":
                    new DigKey().loadInfoPanel(this, view, bottomPanel, Quest, finalAnswer, isUrgentQuestHeader);
                    break;
                case "7":
                    new ScanerKey().loadInfoPanel(this, view, bottomPanel, Quest, finalAnswer, isUrgentQuestHeader);
                    break;
                case "8":
                    new ListKey().loadInfoPanel(this, view, bottomPanel, Quest, finalAnswer, isUrgentQuestHeader);
                    break;
                case "9":
                    new RangeKeyboard().loadInfoPanel(this, view, bottomPanel, Quest, finalAnswer, isUrgentQuestHeader);
                    break;
                case "10":
                    new PhotoKey().loadInfoPanel(this, view, bottomPanel, Quest, finalAnswer, isUrgentQuestHeader);
                    break;
                case "11":
                    new RangeKeyboard().loadInfoPanelInt(this, view, bottomPanel, Quest, finalAnswer, isUrgentQuestHeader);
                    break;
                case "12":
                    new CalendarKey().loadInfoPanel(this, view, bottomPanel, Quest, finalAnswer, isUrgentQuestHeader);
                    break;
                // An unknown format lets the user type straight into the row's answer field.
                default:
                    view.answer.setTextColor(Color.parseColor("#90000000"));
                    view.answer.setEnabled(true);
                    view.answer.setFocusable(true);
                    view.answer.requestFocus();
                    break;
            }
        }
    }

    /**
     * Loads preset comments for the item's category. With presets, the key listener is removed so
     * the field only takes picks, an "other reason" entry is added when comment editing is
     * allowed, and an empty entry is appended last; presets [A, B] become [A, B, other reason,
     * ""]. Without presets, the saved key listener returns for free typing. Disabled items and
     * headers get a disabled field.
     */
    private void setTextListenerSavingToDBComment(final AutoCompleteTextView actv, final QuestItems questItem) {
        if (questItem.isEnabled != 0 && !questItem.isHeader) {
            actv.setEnabled(true);
            try {
                actv.dismissDropDown();
                ArrayList<String> list = QuestAnswerComments
                        .getAnswerFormatsNameArrayByCatID(questItem.getQuestCategoryID());

                if (list.size() > 0) {

                    actv.setKeyListener(null);
                    if (LocalSettings.enable_edit_qcomments()) {
                        list.add(getString(R.string.other_reas_comments));
                    }
                    list.add("");
                    // The new adapter replaces commentAdapter, which the item click listener reads
                    // names from.
                    commentAdapter = new CommentAdapter(this, R.layout.item_comments, list);
                    actv.setAdapter(commentAdapter);

                } else {
                    actv.setAdapter(null);
                    actv.setKeyListener(keyListenerComment);
                }
                actv.clearFocus();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else actv.setEnabled(false);
    }

    /**
     * Exposed through IKeyboardActivity so the keyboard panels can read and change the comment
     * field.
     */
    @Override
    public AutoCompleteTextView getCommentsTextView() {
        return commentsTextView;
    }

    @Override
    public IKeyboardAdapter getActivityAdapter() {
        return questionAdapter;
    }

    /**
     * Shows a detail dialog for one item: its comment, the previous answer and comment when last
     * answers are enabled, goods photos, the recommended answer, the previous answer date, the
     * current answer and its photos, plus a button to add a photo. finalAnswer must not be null,
     * since its comment and answer are read. Empty texts show as a single space.
     */
    private void showDetailItem(final QuestItems questItem, final QuestAnswers finalAnswer, final ViewGroup viewGroup, final QuestionAdapterUrgent.QuestViewHolder vh) {
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.layout_dialog_quest_grid, true)
                .positiveText(viewGroup.getContext().getString(R.string.ok))
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .onNegative((dialog1, which) -> {
                })
                .show();
        final View v = dialog.getCustomView();

        if (v != null) {

            AutoCompleteTextView input_comments = v.findViewById(R.id.input_comments);
            input_comments.setText(finalAnswer.getComments().isEmpty() ? " " : finalAnswer.getComments());

            TextView qName = v.findViewById(R.id.textQuest);
            qName.setText(questItem.name);

            AutoCompleteTextView prev_vis = v.findViewById(R.id.textPrevVis);
            if (LocalSettings.isEnableShowLastAnswer()) {
                if (questItem.last_answerText != null) {
                    // For yes/no items, a stored "1" or "0" is replaced in questItem itself with
                    // the localized yes or no, so the item keeps the translated text afterwards.
                    if (questItem.getAnswerFormatID().equals("1")) {
                        if (questItem.last_answerText.equals("1"))
                            questItem.last_answerText = LocaleValuesLoader.INSTANCE.getYES();
                        if (questItem.last_answerText.equals("0"))
                            questItem.last_answerText = LocaleValuesLoader.INSTANCE.getNO();
                    }
                    prev_vis.setText(questItem.last_answerText.isEmpty() ? " " : questItem.last_answerText);
                }
            } else prev_vis.setVisibility(View.GONE);

            AutoCompleteTextView input_prev_comments = v.findViewById(R.id.input_prev_comments);
            if (LocalSettings.isEnableShowLastAnswer()) {
                if (questItem.last_answerComment != null) {
                    input_prev_comments.setText(questItem.last_answerComment.isEmpty() ? " " : questItem.last_answerComment);
                }
            } else input_prev_comments.setVisibility(View.GONE);

            //LOAD LIST IMAGE GOODS
            ArrayList<String> fileUrlsGoods = QuestItems.getPhotoGoods(questItem.getiD());
            if (fileUrlsGoods.size() > 0) {
                LinearLayout containerGoods = v.findViewById(R.id.photo_container_goods);
                containerGoods.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManagerGoods = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
                RecyclerView listViewGoods = v.findViewById(R.id.photo_listView_goods);
                listViewGoods.setLayoutManager(layoutManagerGoods);
                ImageListAdapterForGoods adapterGoods = new ImageListAdapterForGoods(this, fileUrlsGoods);
                adapterGoods.setSizePhoto(getResources().getDimension(R.dimen.size_icon_image));
                listViewGoods.setAdapter(adapterGoods);
            }

            // The recommendation starts as the raw answerRecommend, or no_data when empty, and is
            // then reformatted by answer format below.
            AutoCompleteTextView textRecommend = v.findViewById(R.id.textRecommend);
            textRecommend.setText(questItem.answerRecommend.isEmpty() ? getString(R.string.no_data) : questItem.answerRecommend);

            AutoCompleteTextView prev_date = v.findViewById(R.id.textPrevVis_date);
            prev_date.setText(questItem.begDate == 0 ? getString(R.string.no_data) : Convert.timeToStringLastAnswer(questItem.begDate));

            // List format: answerRecommend holds options separated by ';', with the recommended
            // one wrapped in asterisks, so "a;*b*;c" shows "b". With no starred option it shows
            // no_data; with several, the last one wins.
            if (questItem.getAnswerFormatID().equals("8")) {
                boolean is_answer_item = false;
                String[] items = questItem.answerRecommend.split(";");
                for (int i = 0; i < items.length; i++) {
                    if (items[i].startsWith("*") && items[i].endsWith("*")) {
                        try {
                            String tempAnsRec = items[i].substring(1, items[i].length() - 1);
                            textRecommend.setText(tempAnsRec);
                            items[i] = tempAnsRec;
                            is_answer_item = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (!is_answer_item)
                    textRecommend.setText(v.getContext().getString(R.string.no_data));
            }
            // Range format uses the same star marking, but keeps the raw text when nothing is
            // starred.
            if (questItem.getAnswerFormatID().equals("9")) {
                String[] items_recommends = questItem.answerRecommend.split(";");
                for (String range : items_recommends) {
                    try {
                        if (range.startsWith("*") && range.endsWith("*")) {
                            String temp = range.substring(1, range.length() - 1);
                            textRecommend.setText(temp);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Date format: the recommendation is parsed and rewritten with FORMAT_ANSWER_DATE in
            // the US locale. A parse failure keeps the raw text.
            if (questItem.getAnswerFormatID().equals("2") && !questItem.getAnswerRecommend().isEmpty()) {
                try {
                    Calendar calendar = Convert.getDateFromString(questItem.answerRecommend);
                    String correctDate = new SimpleDateFormat(Convert.FORMAT_ANSWER_DATE, Locale.US).format(calendar.getTime());
                    textRecommend.setText(correctDate);
                } catch (Exception e) {
                }
            }
            try {
                // Yes/no format: the recommendation shows as the localized yes or no, chosen by
                // Convert.isAimPositive.
                if (questItem.getAnswerFormatID().equals("1") && !questItem.answerRecommend.isEmpty()) {
                    if (Convert.isAimPositive(questItem.answerRecommend)) {
                        textRecommend.setText(LocaleValuesLoader.INSTANCE.getYES());
                    } else {
                        textRecommend.setText(LocaleValuesLoader.INSTANCE.getNO());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            AutoCompleteTextView input_answer = v.findViewById(R.id.input_answer);

            input_answer.setText(!finalAnswer.getAnswer().isEmpty() ? finalAnswer.getAnswer() : " ");

            LinearLayout add_photo_container = v.findViewById(R.id.add_photo_container);
            add_photo_container.setOnClickListener(v1 -> {
                // The camera choice comes from preferences, defaulting to "1", with 1 also used
                // when parsing fails. LocalSettings.isRenbevioCameraEnabled forces the in-app camera (2).
                String photoFileName = FileUtils.getFileName();
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(RenbevioContext.getInstance().getContext());
                int camera_t;
                try {
                    camera_t = Integer.parseInt(sharedPref.getString(RenbevioContext.getInstance().getContext().getString(R.string.preference_key_camera), "1"));
                } catch (Exception e) {
                    e.printStackTrace();
                    camera_t = 1;
                }
                if (LocalSettings.isRenbevioCameraEnabled())
                    camera_t = 2;
                if (camera_t == 1) {

                    File photoFile = FileUtils.createImageForQuestion(photoFileName);
                    questionAdapter.setPhotoURI(photoFile.getAbsolutePath());
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (Build.VERSION.SDK_INT >= 24) {
                        final Uri photoURI = FileProvider.getUriForFile(this, getPackageName() + ".fileProv", photoFile);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    } else {
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    }
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);

                } else {
                    showCameraActivity(questItem, photoFileName);
                }
            });

            // Existing photos of the item. When the adapter reports position 0, the row is hidden.
            // For photo-report items, the row indicator is also reset to the needed or the plain
            // icon by obligatoryFlag, and a format 10 answer is cleared.
            ArrayList<String> fileUrls = Files.getFilesUrlByVisitQuestionID(questItem.getiD(), "-1", true);
            if (fileUrls.size() > 0) {
                LinearLayout container = v.findViewById(R.id.photo_container);
                container.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
                RecyclerView listView = v.findViewById(R.id.photo_listView);
                listView.setLayoutManager(layoutManager);
                ImageListAdapter adapter = new ImageListAdapter(this, fileUrls);

                listView.setAdapter(adapter);
                adapter.setInputInputListener(position -> {
                    if (position == 0) {
                        container.setVisibility(View.GONE);
                        if (questItem.getPhotoReport()) {
                            if (questItem.obligatoryFlag == 1)
                                vh.quest_indicator.setImageResource(R.drawable.ic_add_a_photo_need_24dp);
                            else
                                vh.quest_indicator.setImageResource(R.drawable.ic_add_a_photo_black_24dp);

                            updateQT10DeletePhotos(v);
                        }
                    }
                });
            }
        }
    }

    /**
     * Launches the in-app camera with the target path, the item as JSON, the from_urg flag, and a
     * planogram flag that is true when the questionnaire header's type ID is 15. It starts only
     * when the processed answer has an ID. Otherwise the photo file is still created and its path
     * stored, but no camera opens.
     */
    private void showCameraActivity(final QuestItems questItem, String photoFileName) {
        File photoFile = FileUtils.createImageForQuestion(photoFileName);
        questionAdapter.setPhotoURI(photoFile.getAbsolutePath());
        Intent takePictureIntent = new Intent(this, CameraActivity.class);
        takePictureIntent.putExtra("file_p", photoFile.getAbsolutePath());
        takePictureIntent.putExtra("picture_preview_is_type_planogram", QuestHeaders.getGhById(urgAct.getQuestHeaderId()).getQuestHeaderTypeId() == 15);
        takePictureIntent.putExtra("picture_preview_question", new Gson().toJson(questItem));
        takePictureIntent.putExtra("from_urg", true);
        if (getProcessedQuestionAnswer() != null && getProcessedQuestionAnswer().getID() != null) {
            takePictureIntent.putExtra("picture_preview_question_answer_id", getProcessedQuestionAnswer().getID());
            startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE_RENBEVIO_CAMERA);
        }
    }

    /**
     * Does nothing before any row has been clicked. Otherwise the comment goes to memory and to
     * the database, and yesNoCommentsLogic is then run for the current row, question and answer.
     */
    private void updateCommentByItemInDB(String commentValue) {
        if (getProcessedQuestionAnswer() != null) {
            getProcessedQuestionAnswer().setComments(commentValue);
            getProcessedQuestionAnswer().updateCommentInDb(commentValue);
            QuestionAdapterUrgent.yesNoCommentsLogic(currentAnswerView, getProcessedQuestion(), getProcessedQuestionAnswer());
        }
    }

    /**
     * Replaces the action bar with a custom header showing the questionnaire name and a countdown
     * to the activity's end. getTimeToCancelActiv gives the remaining milliseconds; at zero or
     * below, no timer starts and the second header line stays as inflated.
     */
    private void startTime(){
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setCustomView(R.layout.action_bar_header_qh);

            TextView title = getSupportActionBar().getCustomView().findViewById(R.id.renbevio_text_header);
            title.setText(QuestHeaders.getGHnameByID(urgAct.getQuestHeaderId()));
            final TextView tv2 = getSupportActionBar().getCustomView().findViewById(R.id.renbevio_text_header2);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            final long begDateForTiming = UrgentActivities.getTimeToCancelActiv(urgAct);

            if (begDateForTiming > 0) {
                // Ticks every second with the remaining time as HH:MM:SS. For 3,725,000 ms that is
                // 1 h, 62 − 60 = 2 min and 3,725 − 3,720 = 5 s, so 01:02:05. Hours do not wrap at
                // 24.
                timr = new CountDownTimer(begDateForTiming, 1000) {
                    public void onTick(long millisUntilFinished) {
                        tv2.setText(((String.format(getString(R.string.urg_time_end) + " %02d:%02d:%02d",
                                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
                        )));
                    }

                    // When time runs out, the activity is closed the same way as onActionDone,
                    // without the confirmation dialogs.
                    public void onFinish() {
                        if (!getSharedStorage().isGuideModeEnabled()) {
                            if (deleteEmptyAnswersAndCheck() != 0)
                                urgAct.updateStatusInDB(UrgentActivitiesStatus.STATUS_FINISHED.getId());
                            else
                                urgAct.updateStatusInDBByIDByIsntSend(UrgentActivitiesStatus.STATUS_FINISHED.getId());
                            urgAct.updateWorkTimeEvent(UrgentActivities.WORK_END_EVENT);
                        }
                        finish();
                        EventBus.getDefault().post(new SyncUrgentActEvent());

                    }
                }.start();
            }
        }
    }

    /**
     * Deletes the answer rows left empty, plus any photo files on them, and returns how many items
     * have a non-empty answer. For example, 5 items with 2 answered returns 2. Items with no
     * answer row also count as unanswered. All items of the activity are checked, whatever the
     * current search filter.
     */
    private int deleteEmptyAnswersAndCheck() {
        QuestItems.QuestItemsList allItems = QuestItemsUrgent.questItemsUrgent(urgAct.getQuestHeaderId(), null, this.urgAct.getQuestItemQty());
        int countAnswer = allItems.size();
        for (QuestItems element : allItems) {
            QuestAnswers answer = QuestAnswers.findAnswerByVisitAndQuestUrg(element.iD, urgAct.getId());
            // An answered item skips the decrement at the end of the loop. Every other item, with
            // an empty or missing answer row, lowers the count by one.
            if (answer != null) {
                if (answer.getAnswer() != null && !answer.getAnswer().equals("")) {
                    continue;
                }
                answer.deleteAnswerInDb();

                // Photo files are looked up by the deleted answer's ID and removed from storage
                // first, then from the database.
                if (Files.getCountOfPhotosByQuestAndVisitUrg(element.iD) > 0) {
                    ArrayList<Files> files = Files.getFilesOfPhotosByAnswID(answer.getID(), true);
                    for (int i = 0; i < files.size(); i++) {
                        FileUtils.deleteFile(new File(files.get(i).getFilePath()));
                        Files.deleteFileFromDbByUrl(files.get(i).getFilePath());
                    }
                }
            }
            countAnswer--;
        }
        return countAnswer;
    }

    /**
     * Copies the view-binding views into fields, including those inside the included content
     * layout. It must run before any of these fields is used.
     */
    @Override
    public void initBindings() {
        try {
            toolbar = binding.toolbar;
            noFindLay = binding.noFindLay;
            bottomPanel = binding.include.infoPanelKeyboard;
            imageButtonScanner = binding.imageButtonScanner;
            commentsTextView = binding.include.inputComments;
            searchPanel = binding.searchPanel;
            sv = binding.searchView;
            quest_recycler_view = binding.include.questRecyclerView;
            buttonLineUp = binding.include.buttonLineUp;
            buttonLineDown = binding.include.buttonLineDown;

            llGuideModeIndicator = binding.include.includeGuideMode.llGuideModeIndicator;
        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }
    }

    @Override
    public Activity getThisActivity() {
        return this;
    }
}
