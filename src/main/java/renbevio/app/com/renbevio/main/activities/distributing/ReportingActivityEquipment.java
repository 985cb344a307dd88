/*
 * Runs the equipment questionnaire screen for one question header: questions are listed grouped by
 * question category, brand or product category, each is answered through a format-specific input
 * panel plus a shared comment field, and whole equipment blocks can be copied or removed. onCreate
 * wires the views, then a background thread builds the comment adapter and hands control to
 * initGrid on the main thread, which seeds answers and builds the first list. Later refreshes go
 * through setData, which posts to a handler that calls fillData. The clicked row's question and
 * answer are shared state, read by the comment saving, camera, scanner and photo-deletion paths.
 */
package renbevio.app.com.renbevio.main.activities.distributing;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.clans.fab.FloatingActionButton;
import com.google.gson.Gson;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.MyFilesActivity;
import renbevio.app.com.renbevio.main.activities.distributing.holders.QuestionAdapter;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.adapters.CommentAdapter;
import renbevio.app.com.renbevio.main.adapters.ImageListAdapter;
import renbevio.app.com.renbevio.main.businessLayer.QuestAnswerMaskValidator;
import renbevio.app.com.renbevio.main.businessLayer.QuestItemsObligatoryByFormatLogic;
import renbevio.app.com.renbevio.main.businessLayer.QuestItemsUtils;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.LastAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuantityBySalePoints;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswerComments;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestCategories;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StepsLogs;
import renbevio.app.com.renbevio.main.camera.CameraActivity;
import renbevio.app.com.renbevio.main.camera.PhotoSaver;
import renbevio.app.com.renbevio.main.clean.data.local.dto.LastAnswerPhotosDto;
import renbevio.app.com.renbevio.main.clean.presentation.adapter.LastAnswerPhotosRecyclerAdapter;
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
import renbevio.app.com.renbevio.main.enums.QuestItemsAnswerFormats;
import renbevio.app.com.renbevio.main.guide.GuideModeDialog;
import renbevio.app.com.renbevio.main.model.CameraResult;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.DialogUtils;
import renbevio.app.com.renbevio.main.utils.FileUtils;
import renbevio.app.com.renbevio.main.utils.language.LangSetter;
import renbevio.app.com.renbevio.main.utils.language.LocaleValuesLoader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import me.sudar.zxingorient.ZxingOrient;
import me.sudar.zxingorient.ZxingOrientResult;

public class ReportingActivityEquipment extends ReportingActivityGrid
{
    /**
     * Request code for CameraActivity, started by showCameraActivity. onActivityResult reads the
     * JSON list of camera results it returns and saves the entries not yet processed.
     */
    public static final int REQUEST_IMAGE_CAPTURE_RENBEVIO_CAMERA = 3399;
    /**
     * Request code for the system camera intent launched from the detail dialog when the camera
     * preference resolves to 1. The photo path is not returned by the camera; it is read back from
     * questionAdapter.getPhotoURI(), where it was stored before launching.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 3391;
    /**
     * Each message posted here runs fillData on the main thread. setData is the sender and checks
     * it for null, because the handler is only created partway through onCreate.
     */
    private Handler hQuestData;
    /**
     * Receives the signal from the background thread in onCreate once commentAdapter exists, and
     * then calls initGrid. The grid is therefore only built after the adapter that initGrid
     * attaches to the comment field is ready.
     */
    private Handler hInitData;
    private TextView title_filter;
    /**
     * True when QuestHeaders.getHeaderTypeID returns 16. Set in initGrid and used to choose the
     * copy method, passed to category insertion and passed to the required-answer checks.
     */
    private boolean if16;
    /**
     * Id of the question header, taken from the starting intent. Every query on this screen is
     * keyed by it. It stays empty when the intent has no extras.
     */
    private String qHeader = "";
    /**
     * Question of the row last clicked. Together with processedQuestionAnswer it is the target of
     * comment edits, camera results, scanner results and photo deletion. It stays null until the
     * first row with an answer is clicked.
     */
    private QuestItems processedQuestion;
    private QuestAnswers processedQuestionAnswer;
    private AutoCompleteTextView commentsTextView;
    /**
     * Read from the header in onCreate. When true, rows can be hidden by link conditions and
     * navigation skips them. Grouping is also not restored from preferences, and back, done and
     * the settings actions first pass through checkQIStateAndDoAction.
     */
    boolean isQuestHeaderWithLinks = false;
    /**
     * Adapter instances
     */
    private CommentAdapter commentAdapter;
    private Menu menu_q;
    private FloatingActionButton removeBlock_q;
    /**
     * Filter passed to the question query in fillData. initGrid replaces it with the header's
     * default filter. Its id indexes mResourcesFilters for the title text.
     */
    private QuestionFilter currentQuestionsFilter = QuestionFilter.NO_FILTER;

    /**
     * State need objects and params
     */
    // Current question answer view
    private QuestionAdapter.QuestViewHolder currentAnswerView;
    /**
     * Adapter position worked out by the up and down arrow buttons before they scroll to that row
     * and click it.
     */
    private int currentPosition;
    /**
     * Loaded in initGrid from the header. It is passed together with lastVisitTime to
     * setAutofillAnswer for every question listed at start.
     */
    private Integer autofillAnswerTypeId;
    private LinearLayout bottomPanel, searchPanel;
    private RelativeLayout noFindLay;
    private QuestionAdapter questionAdapter;
    private RecyclerView quest_recycler_view;
    private SearchView sv;
    private View last_answer_line;
    /**
     * Set by the toolbar scanner button, so that the next scan result fills the search view
     * instead of answering the current question. It is reset when that result arrives, or when
     * request code 49374 returns without data.
     */
    private boolean searchScan = false;
    private TextView q_last_answer;
    private SharedPreferences sharedPref;
    private View aim_line_spacer_header;
    private TextView q_aim_header;
    /**
     * Current search query; null means no search. It is set when a query is submitted and cleared
     * when the query text becomes empty.
     */
    private String searchText;
    /**
     * Time of the last visit for the current point of sale and this header, loaded in initGrid. It
     * stays 0 until then, and it is handed to both autofill and the adapter.
     */
    private double lastVisitTime = 0;
    /**
     * Grouping mode used when building rows: 1 groups by brand, 2 by product category, and 0 or
     * any other value by question category. The value is persisted under DefGroper and indexes
     * mResourcesGrpr in the title.
     */
    private int currentGroper = 0;
    /**
     * Passed to the adapter to choose how last answers are compared. The two last-answer menu
     * items toggle it and also store it as last_answ_by_visit.
     */
    private boolean isLastByVisit=false;
    /**
     * Kept so that attachDividerToRecyclerView can remove the previous decoration before adding a
     * new one. Without that, each refresh would stack another divider on the list.
     */
    DividerItemDecoration itemDecorator;
    /**
     * Original key listener of the comment field, saved in initGrid. Free typing can be restored
     * from it after a category with preset comments has set the listener to null.
     */
    private KeyListener keyListenerComment;
    /**
     * When true, the next fillData scrolls to the last row and clicks it. The copy and delete
     * actions set it, and the delayed step in fillData clears it again.
     */
    private boolean isLastScrol=false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        try
        {
            super.onCreate(savedInstanceState);
            sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
            // Inflates the equipment grid layout. Every findViewById call below depends on this
            // layout being set first.
            setUrgentContentView(R.layout.activity_reporting_grid_eq);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            if(getSupportActionBar()!=null)
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            noFindLay=(RelativeLayout)findViewById(R.id.noFindLay);
            bottomPanel = (LinearLayout) findViewById(R.id.infoPanelKeyboard);
            ImageButton scaner = (ImageButton) findViewById(R.id.imageButtonScanner);
            searchPanel=(LinearLayout)findViewById(R.id.searchPanel);
            FloatingActionButton addQuestionButton=(FloatingActionButton) findViewById(R.id.floatingActionButtonAddQ);
            removeBlock_q=(FloatingActionButton) findViewById(R.id.floatingActionButtonDeleteQ);
            title_filter = (TextView) findViewById(R.id.title_filter);
            q_last_answer = (TextView) findViewById(R.id.q_last_ans);
            last_answer_line=findViewById(R.id.last_answer_l);
            q_aim_header = (TextView) findViewById(R.id.q_aim_header);
            aim_line_spacer_header= findViewById(R.id.aim_line_spacer_header);
            // When the aim column is not first, the leading aim header and its spacer are hidden
            // and q_aim_header is pointed at the trailing header view. All later visibility
            // changes then act on the trailing one. The preference defaults to true, so by default
            // the leading header stays.
            if (!sharedPref.getBoolean("gridCheckBoxAimFirst", true)) {
                q_aim_header.setVisibility(View.GONE);
                aim_line_spacer_header.setVisibility(View.GONE);
                View line= findViewById(R.id.aim_last);
                q_aim_header = (TextView) findViewById(R.id.q_aim_header_last);
                line.setVisibility(View.VISIBLE);
            }
            // The last-answer column is shown only when gridCheckBoxLastAnswer is set, and that
            // preference defaults to false.
            if (sharedPref.getBoolean("gridCheckBoxLastAnswer", false)) {
                q_last_answer.setVisibility(View.VISIBLE);
                last_answer_line.setVisibility(View.VISIBLE);
            } else {
                q_last_answer.setVisibility(View.GONE);
                last_answer_line.setVisibility(View.GONE);
            }
            if (sharedPref.getBoolean("gridCheckBoxAim", true)) {
                q_aim_header.setVisibility(View.VISIBLE);
                aim_line_spacer_header.setVisibility(View.VISIBLE);
                // The spacer belongs to the leading position, so it is hidden again when the aim
                // column is placed last.
                if(!sharedPref.getBoolean("gridCheckBoxAimFirst", true)) aim_line_spacer_header.setVisibility(View.GONE);
            } else {
                q_aim_header.setVisibility(View.GONE);
                aim_line_spacer_header.setVisibility(View.GONE);
            }
            // Label arrays indexed by QuestionFilter id and by currentGroper. updateTitle formats
            // them as "%s (%s)", so filter id 0 with grouping 1 shows the all_q label followed by
            // the by_brend label in parentheses.
            mResourcesFilters=new String[]{getString(R.string.all_q),getString(R.string.obligatory),getString(R.string.lat_answer_filter),getString(R.string.done_q),getString(R.string.q_wito_a),getString(R.string.reporting_filter_menu_aim),getString(R.string.q_wito_a_but_comment_or_photo)};
            mResourcesGrpr=new String[]{getString(R.string.by_cat_q),getString(R.string.by_brend),getString(R.string.by_cat_product)};

            // Marks the scan as a search scan before the scanner is launched, so onActivityResult
            // routes the decoded text into the search view instead of the answer.
            scaner.setOnClickListener(v -> {
                searchScan = true;
                ZxingOrient zol = new ZxingOrient(ReportingActivityEquipment.this);
                zol.setToolbarColor("#AA3F51B5");
                zol.setInfoBoxColor("#AA3F51B5");
                zol.setInfo(getString(R.string.scan_info));
                zol.setInfo(getString(R.string.scan_item));
                zol.setIcon(R.drawable.ic_photo_red);
                zol.showInfoBox(true);
                zol.initiateScan();
            });

            // Without extras, qHeader stays empty and isQuestHeaderWithLinks stays false. With
            // extras, getGhById must return a header, because its withLinkQuestItem field is read
            // directly.
            Bundle extras = getIntent().getExtras();
            if (extras != null)
            {
                qHeader = extras.getString("QuestHeaderID");
                isQuestHeaderWithLinks = QuestHeaders.getGhById(qHeader).withLinkQuestItem;
                setTitle(extras.getString("QuestHeaderName"));
            }
            // Headers with links keep grouping 0. The saved grouping applies only to headers
            // without links.
            if(!isQuestHeaderWithLinks)currentGroper= sharedPref.getInt("DefGroper", 0);
            /**
             * Add new question with copy
             * */
            addQuestionButton.setOnClickListener(v -> {
                // Copying goes through checkQIStateAndDoAction like the other structural actions.
                // Header type 16 uses copyBlockQuestionsFor16; every other type uses
                // copyBlockQuestions. if16 is read at click time, after initGrid has set it.
                questionAdapter.checkQIStateAndDoAction(-2, () -> {
                    if (if16) copyBlockQuestionsFor16();
                    else copyBlockQuestions();
                });

            });
            /**
             * Delete last question block
             * */
            removeBlock_q.setOnClickListener(v -> {
                // Deletion goes through the same state check first, and then asks for confirmation
                // in deleteLastBlockQuestionsAndAnswers.
                questionAdapter.checkQIStateAndDoAction(-2, this::deleteLastBlockQuestionsAndAnswers);
            });

            sv =(SearchView) findViewById(R.id.search_view);
            sv.setOnClickListener(v -> sv.setIconified(false));
            sv.setOnQueryTextListener(new SearchView.OnQueryTextListener()
            {
                @Override
                public boolean onQueryTextSubmit(String query)
                {
                    // Submitting stores the query and rebuilds the list. Returning false leaves
                    // the default submit handling to SearchView.
                    searchText=query;
                    setData();
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText)
                {
                    // Only an emptied query resets the list: the no-results view is hidden, the
                    // search text is cleared and the full list is reloaded. Typing without
                    // submitting does not filter.
                    if(newText.isEmpty()) {
                        noFindLay. setVisibility(View.GONE);
                        searchText=null;
                        setData();
                    }
                    return false;
                }
            });
            // Both handlers are created on the main thread during onCreate, so their callbacks run
            // there even when the message is sent from another thread.
            hQuestData=new Handler(msg -> {
                fillData(isLastScrol);
                return false;
            });

            hInitData =new Handler(msg -> {
                initGrid();
                return false;
            });
             // The comment adapter is built off the main thread, and hInitData then runs initGrid
             // back on the main thread. initGrid attaches commentAdapter to the comment field, so
             // it must not run before this message arrives.
             new Thread(() -> {
                 commentAdapter = new CommentAdapter(ReportingActivityEquipment.this, R.layout.item_comments, new ArrayList<>());
                 if(hInitData!=null)hInitData.sendEmptyMessage(1);
              }).start();
             RenbevioContext.getInstance().getCurrentPointOfSale();
        }
        catch (Exception ex){ErrorHandler.catchError(ex);}
    }
    @Override
    public void onResume()
    {
        super.onResume();
    }

    /**
     * Copies the equipment question block the given number of times
     * */
    private void copyBlockQuestionsByCountServer(int copyCount){
        // Adds copyCount equipment blocks in one pass; initGrid uses it to bring header type 16 up
        // to the server count. The template block is fetched once, with the true flag of the Eqip
        // query. Each pass re-reads the order from questItemsByCurrent and creates one eqGuid
        // shared by every item of that copy. These copies pass 1 to insertCopyOfQuestEQ, while the
        // button copies pass 0.
        try {
            final ProgressDialog p=new ProgressDialog(this);
            p.setTitle(getResources().getString(R.string.dialog_load));
            p.setMessage(getResources().getString(R.string.dialog_load_text));
            p.setCancelable(false);
            p.show();
            final Handler h=new Handler();
            // The work runs on the main looper 100 ms after the dialog is shown, and it still
            // blocks the UI thread while inserting. Setting isLastScrol makes the following
            // fillData scroll to the new last row and select it.
            h.postDelayed(() -> {
                isLastScrol=true;
                QuestItems.QuestItemsList questElements = QuestItems.getQuestItemsByCurrentTTorChannelEqip(qHeader, "", QuestionFilter.NO_FILTER, true);
                for (int i=0; i<copyCount; i++) {
                    int order = QuestItems.questItemsByCurrent(qHeader) + 1;
                    // Each copy gets its own guid, so all items of one copy can be identified
                    // together. The deletion code matches items by order and a non-null guid.
                    String eqGuid=UUID.randomUUID().toString();
                    String copyCategory=null;
                    for (QuestItems qi : questElements) {
                        // Header rows are skipped. A category row is inserted whenever the
                        // category changes, so each category of a copy gets its row.
                        if (!qi.isHeader && qi.eq_order == 0) {
                            qi.insertCopyOfQuestEQ(order,eqGuid,1);
                            if (isQuestHeaderWithLinks) {
                                // Link conditions of the template item are duplicated for the copy
                                // under an id made of the item id plus "++" plus the order. For
                                // example, item "q7" in copy 3 becomes "q7++3".
                                getReportingGridViewModel().copyLinkConditions(qi.iD, qi.iD + "++" + order, order);
                            }
                            if (!qi.questCategoryID.equals(copyCategory)) {
                                copyCategory=qi.questCategoryID;
                                QuestCategories.insertNewCategory(qi,order,if16);
                            }
                        }
                    }
                }
                // setData only posts a message, so the dialog closes before fillData rebuilds the
                // list.
                setData();
                p.dismiss();
            },100);
         } catch (Exception ex) { ex.printStackTrace(); }
    }

    /**
     * Adds one equipment block for header type 16. Items with eq_order 0 form the template and are
     * fetched with the true flag of the Eqip query. All copied items share one new eqGuid and the
     * order questItemsByCurrent(qHeader) + 1, which is read once before the loop.
     */
    private void copyBlockQuestionsFor16(){
        final ProgressDialog p=new ProgressDialog(this);
        p.setTitle(getResources().getString(R.string.dialog_load));
        p.setMessage(getResources().getString(R.string.dialog_load_text));
        p.setCancelable(false);
        p.show();
        final Handler h=new Handler();
        h.postDelayed(() -> {
        isLastScrol=true;
        int order= QuestItems.questItemsByCurrent(qHeader)+1;
        QuestItems.QuestItemsList questElements = QuestItems.getQuestItemsByCurrentTTorChannelEqip(qHeader, "", QuestionFilter.NO_FILTER, true);
        String eqGuid=UUID.randomUUID().toString();
        String copyCategory=null;
            for (QuestItems qi : questElements) {
               if(qi.isHeader) {
                   continue;
               }
               if(qi.eq_order==0) {
                   qi.insertCopyOfQuestEQ(order,eqGuid,0);
                   if(isQuestHeaderWithLinks){
                       getReportingGridViewModel().copyLinkConditions(qi.iD,qi.iD+"++"+order,order);
                   }
                   // a new category is copied again
                   if(!qi.questCategoryID.equals(copyCategory)){
                       // Only the previous category is remembered. For example, template items in
                       // categories c1, c1, c2 insert two category rows for the new copy.
                       copyCategory=qi.questCategoryID;
                       QuestCategories.insertNewCategory(qi,order,if16);
                   }
               }
            }
            setData();
            p.dismiss();
        },100);
    }

    /**
     * Works like copyBlockQuestionsFor16, except that the template is fetched with the false flag
     * of the Eqip query. It is used for headers whose type is not 16.
     */
    private void copyBlockQuestions(){
        final ProgressDialog p=new ProgressDialog(this);
        p.setTitle(getResources().getString(R.string.dialog_load));
        p.setMessage(getResources().getString(R.string.dialog_load_text));
        p.setCancelable(false);
        p.show();
        final Handler h=new Handler();
         h.postDelayed(() -> {
            isLastScrol=true;
            // The order for the new block is read once, so every item of this copy gets the same
            // order value.
            int order= QuestItems.questItemsByCurrent(qHeader)+1;
            QuestItems.QuestItemsList questElements = QuestItems.getQuestItemsByCurrentTTorChannelEqip(qHeader, "", QuestionFilter.NO_FILTER, false);
            String eqGuid=UUID.randomUUID().toString();
            String copyCategory=null;
            for (QuestItems qi : questElements) {
                if(qi.isHeader) {
                    continue;
                }
                if(qi.eq_order==0) {
                    qi.insertCopyOfQuestEQ(order,eqGuid,0);
                    if(isQuestHeaderWithLinks){
                        getReportingGridViewModel().copyLinkConditions(qi.iD,qi.iD+"++"+order,order);
                    }
                    // a new category is copied again
                    if(!qi.questCategoryID.equals(copyCategory)){
                        copyCategory=qi.questCategoryID;
                        QuestCategories.insertNewCategory(qi,order,if16);
                    }
                }
            }
             setData();
             p.dismiss();
         },100);
     }

    /**
     * Asks for confirmation, then removes the block whose eq_order equals
     * questItemsByCurrent(qHeader). This is read without the + 1 that the copy methods add to the
     * same value. Cancelling or dismissing the dialog changes nothing.
     */
    private void deleteLastBlockQuestionsAndAnswers(){
        new MaterialDialog.Builder(this)
                .title(R.string.delete_eq_cat)
                .content(R.string.delete_eq_content)
                .positiveText(getResources().getString(R.string.yes_key))
                .negativeText(getResources().getString(R.string.cancel))
                .onPositive((dialog, which) -> {
                    final ProgressDialog p=new ProgressDialog(this);
                    p.setTitle(getResources().getString(R.string.dialog_load));
                    p.setMessage(getResources().getString(R.string.dialog_load_text));
                    p.setCancelable(false);
                    p.show();
                    // Set before the delay, so the rebuild started below scrolls to the new last
                    // row.
                    isLastScrol=true;
                    final Handler h=new Handler();
                    h.postDelayed(() -> {
                        int order= QuestItems.questItemsByCurrent(qHeader);
                        // All items of the header are checked, whatever filter or search is
                        // active. Rows whose delete flag is already set are skipped.
                        for(QuestItems qi:QuestItems.getQuestItemsByCurrentTTorChannelEqip(qHeader, "", QuestionFilter.NO_FILTER, false)) {
                            // An item is removed only when all of these hold: it is not a header,
                            // it has an eq_guid, it carries the target order, and its delete flag
                            // is 0.
                            if(!qi.isHeader&&null!=qi.getEq_guid()&&qi.getEq_order()==order&&qi.getEq_delete_flag()==0) {
                                qi.delQantasAllInfoAboutQuestion();
                                // For link headers, conditions in which the item is either master
                                // or slave are also removed, scoped to the current point of sale's
                                // external id.
                                if(isQuestHeaderWithLinks&&qi.getiD()!=null)
                                    getReportingGridViewModel().
                                            deleteLinkConditionsByMasterOrSlaveId(qi.getiD(),
                                                    RenbevioContext.getInstance().
                                                            getCurrentPointOfSale().getExtID());
                        }
                     }
                        setData();
                        p.dismiss();
                    },100);
                })
                .cancelable(true)
                .show();
    }

    /**
     * Rebuilds the whole list. It queries items with the current search and filter, flattens them
     * into rows grouped by currentGroper with added header rows, and replaces the adapter. After
     * 10 ms it selects a row: the last row when isScroll is set, otherwise the first, or for link
     * headers the last or first row visible by links.
     */
    private void fillData(boolean isScroll){
            QuestItems.QuestItemsList questItemsListForAdapter = new QuestItems.QuestItemsList();
            QuestItems.QuestItemsList questElements = QuestItems.getQuestItemsByCurrentTTorChannelEqip(qHeader, searchText, currentQuestionsFilter, false);
            QuestCategories.QuestCategoriesList questCategories = QuestCategories.getAllQuestCategoriesList(qHeader, currentGroper);
            // In groupings 0, 1 and 2, items without a group value come first, ungrouped. Each
            // category then gets a new header row before its first matching item. The header
            // carries the category name, with " 1" appended when that first item has eq_order 0,
            // and the count is appended after the loop. For example, two template items in
            // category "Cooler" give "Cooler 1 (2)" followed by both items.
            switch (currentGroper){
                case 1:
                    // Brand grouping compares getBrand() with the ids of the categories loaded for
                    // grouping 1. A null or empty brand puts the item among the ungrouped rows.
                    for (QuestItems qi : questElements) {
                        if (qi.getBrand()==null||qi.getBrand().equals(""))
                            questItemsListForAdapter.add(qi);
                    }
                    for (QuestCategories qc : questCategories) {
                        QuestItems avgItems = null;
                        int size = 0;
                        boolean isAddCategoryTitle = false;
                        for (QuestItems qi : questElements) {
                            if (qi.getBrand()==null||qi.getBrand().isEmpty()) {
                            } else {
                                if (qi.getBrand().equals(qc.getiD())) {
                                    if (!isAddCategoryTitle) {
                                        avgItems = new QuestItems();
                                        avgItems.isHeader = true;
                                        avgItems.name = qc.getName();
                                        avgItems.questCategoryID=qc.getiD();
                                        if(qi.eq_order==0)avgItems.name=String.format("%s %s",avgItems.name,"1");
                                        questItemsListForAdapter.add(avgItems);
                                        isAddCategoryTitle = true;
                                    }
                                    questItemsListForAdapter.add(qi);
                                    size++;
                                }
                            }
                        }
                        if(null!=avgItems)avgItems.name=String.format("%s (%s)",avgItems.name,String.valueOf(size));
                    }
                    break;
                case 2:
                    // Product-category grouping compares getCategory() in the same way; a null or
                    // empty value leaves the item ungrouped.
                    for (QuestItems qi : questElements) {
                        if (qi.getCategory()==null||qi.getCategory().equals(""))
                        questItemsListForAdapter.add(qi);
                    }
                    for (QuestCategories qc : questCategories) {
                        int size = 0;
                        QuestItems avgItems = null;
                        boolean isAddCategoryTitle = false;
                        for (QuestItems qi : questElements) {
                            if (qi.getCategory()==null||qi.getCategory().isEmpty()) {
                            } else {
                                if (qi.getCategory().equals(qc.getiD())) {
                                    if (!isAddCategoryTitle) {
                                        avgItems = new QuestItems();
                                        avgItems.isHeader = true;
                                        avgItems.name = qc.getName();
                                        avgItems.questCategoryID=qc.getiD();
                                        if(qi.eq_order==0)avgItems.name=String.format("%s %s",avgItems.name,"1");
                                        questItemsListForAdapter.add(avgItems);
                                        isAddCategoryTitle = true;
                                    }
                                    questItemsListForAdapter.add(qi);
                                    size++;
                                }
                            }
                        }
                        if(avgItems!=null)avgItems.name=String.format("%s (%s)",avgItems.name,String.valueOf(size));
                    }
                    break;
                case 0:
                    // questCategoryID is compared with equals directly, so every item needs a
                    // non-null value here.
                    for (QuestItems qi : questElements) {
                        if (qi.questCategoryID.equals(""))
                            questItemsListForAdapter.add(qi);
                    }
                    for (QuestCategories qc : questCategories) {
                        int size = 0;
                        QuestItems avgItems = null;
                        boolean isAddCategoryTitle = false;
                        for (QuestItems qi : questElements) {
                            if (!qi.questCategoryID.equals(qc.getiD()))
                                continue;
                                if (!isAddCategoryTitle) {
                                    avgItems = new QuestItems();
                                    avgItems.isHeader = true;
                                    avgItems.name = qc.getName();
                                    avgItems.questCategoryID = qc.getiD();
                                    if(qi.eq_order==0)avgItems.name=String.format("%s %s",avgItems.name,"1");
                                    questItemsListForAdapter.add(avgItems);
                                    isAddCategoryTitle = true;
                                }
                                questItemsListForAdapter.add(qi);
                                size++;
                        }
                        if(avgItems!=null)avgItems.name=String.format("%s (%s)",avgItems.name,String.valueOf(size));
                    }
                    break;
                default:
                    for (QuestItems qi : questElements) {
                        if (qi.questCategoryID.equals(""))
                            questItemsListForAdapter.add(qi);
                    }
                    for (QuestCategories qc : questCategories) {
                        int size = 0;
                        QuestItems avgItems = null;
                        boolean isAddCategoryTitle = false;
                        for (QuestItems qi : questElements) {
                            if (qi.questCategoryID.equals(qc.getiD())) {
                                if (!isAddCategoryTitle) {
                                    avgItems = new QuestItems();
                                    avgItems.isHeader = true;
                                    avgItems.name = qc.getName();
                                    avgItems.questCategoryID = qc.getiD();
                                    if(qi.eq_order==0)avgItems.name=String.format("%s %s",avgItems.name,"1");
                                    questItemsListForAdapter.add(avgItems);
                                    isAddCategoryTitle = true;
                                }
                                questItemsListForAdapter.add(qi);
                                size++;
                            }
                            if(avgItems!=null)avgItems.name=String.format("%s (%s)",avgItems.name,String.valueOf(size));
                        }
                    }
                    break;
            }

            // The remove-block button follows the last row's delete flag. It is enabled when the
            // flag is 0, and disabled for any other value or when the list is empty.
            if(questItemsListForAdapter.size()>0) {
                if (questItemsListForAdapter.get(questItemsListForAdapter.size()-1).getEq_delete_flag()==0) {
                    removeBlock_q.setEnabled(true);
                } else {
                    removeBlock_q.setEnabled(false);
                }
            }
            else removeBlock_q.setEnabled(false);
            // Link conditions are attached to the new rows before the adapter is built, so the
            // adapter's visibility refresh below can see them.
            if (isQuestHeaderWithLinks) {
                getReportingGridViewModel().initLinkConditionsForQuestItems(questItemsListForAdapter);
            }

            // A fresh decoration is bound to this list, because the divider offsets read row
            // visibility from the list they captured.
            attachDividerToRecyclerView(questItemsListForAdapter);
            // The listener sends row clicks, detail and camera requests, planogram lookups and
            // link-visibility updates back to this activity. The three preference flags are read
            // again on every rebuild, so settings changed in gridSettingsDialog take effect here.
            questionAdapter=new QuestionAdapter(questItemsListForAdapter,
                new QuestionAdapter.QuestActionListener() {
                    @Override
                    public void onQuestClickListener(QuestionAdapter.QuestViewHolder viewAnswer, final int position, final QuestItems finalQuest, final QuestAnswers finalAnswer)
                    {
                        try
                        {
                            // A row with an answer becomes the processed row. The comment field
                            // gets this question's preset comments and its current text, and the
                            // bottom panel gets the input for its format. A row without an answer
                            // only shows its name in an info panel and hides the comment field.
                            if (finalAnswer != null) {
                                setTextListenerSavingToDBComment(commentsTextView, finalQuest);
                                commentsTextView.setText(finalAnswer.getComments());
                                setInputTextByType(finalQuest, viewAnswer, finalAnswer);
                                currentAnswerView = viewAnswer;
                                setProcessedQuestionAnswer(finalAnswer);
                                setProcessedQuestion(finalQuest);
                                commentsTextView.setText(finalAnswer.getComments());
                            } else {
                                bottomPanel.removeAllViews();
                                commentsTextView.setVisibility(View.GONE);
                                View toInflate = getLayoutInflater().inflate(R.layout.info_q, null);
                                bottomPanel.addView(toInflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                TextView textViewSpecName = (TextView) toInflate.findViewById(R.id.qname);
                                textViewSpecName.setText(finalQuest.name);
                            }
                        }
                        catch (Exception ex){ex.printStackTrace();}
                    }

                    @Override
                    public void onShowItemDetail(int position, QuestItems qi, QuestAnswers finalAnswer, ViewGroup viewGroup, QuestionAdapter.QuestViewHolder vh) {
                        showDetailItem(qi,finalAnswer,viewGroup,vh);
                    }

                    @Override
                    public void onShowCameraActivity(int position, QuestItems qi, String quest_q_id, boolean isPlanogramMasterLogic) {
                       showCameraActivity(qi,quest_q_id,isPlanogramMasterLogic);
                    }

                    @Override
                        public void onUpdateVisibilityByLinks(String masterQuestItemId,String qid, boolean finalAnsw_value) {
                            getReportingGridViewModel().updateVisibilityByLinks(masterQuestItemId,qid,finalAnsw_value);

                        }

                    @Override
                    public void onCopyCategory(int position, QuestItems category) {

                    }

                    @Override
                    public void onRemoveCategory(int position, QuestItems category) {

                    }
                    @Override
                    public String getPlanogramIfExist(QuestItems slaveQuestItem,List<QuestItems> questItemListForAdapter, List<QuestAnswers> questAnswersListForAdapter) {
                        return getReportingGridViewModel().getPlanogramIfExist(slaveQuestItem,questItemListForAdapter, questAnswersListForAdapter);
                    }

                },sharedPref.getBoolean("gridCheckBoxAim", true),sharedPref.getBoolean("gridCheckBoxLastAnswer", false),
                    sharedPref.getBoolean("gridCheckBoxAimFirst", true),isLastByVisit,lastVisitTime,false);
            questionAdapter.setQuestHeader(QuestHeaders.getGhById(qHeader));
            // quest_recycler_view is assigned in initGrid. Before that the adapter is built here
            // but not attached.
            if(quest_recycler_view !=null) {
                quest_recycler_view.setAdapter(questionAdapter);
            }
            questionAdapter.refreshVisibilityByLinkConditions();
            // The 10 ms delay lets the RecyclerView lay out the new adapter, so
            // findViewHolderForAdapterPosition can return a holder. A null holder simply skips the
            // click.
            new Handler().postDelayed(() -> {
                try {
                    RecyclerView.ViewHolder viewHolder;
                    if(isScroll) {
                        if(quest_recycler_view.getAdapter()!=null) {
                            int position = questionAdapter.getItemCount()-1;
                            if (isQuestHeaderWithLinks) {
                                position = QuestItemsUtils.Companion.findLastVisibleByLinksPosition(questItemsListForAdapter);
                            }
                            if (position>= 0) {
                                quest_recycler_view.scrollToPosition(position);
                                int finalPosition = position;
                                // After scrolling there is a further 200 ms wait, so the target
                                // row has time to be bound before its row view is clicked to
                                // select it.
                                new Handler().postDelayed(() -> {
                                    try {
                                        RecyclerView.ViewHolder viewHolderLast = quest_recycler_view.findViewHolderForAdapterPosition(finalPosition);
                                        if (viewHolderLast != null)
                                            viewHolderLast.itemView.findViewById(R.id.tableRowQuest).callOnClick();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }, 200);
                            }
                        }
                    }
                    else{
                        int position=0;
                        if(isQuestHeaderWithLinks){
                            // With links, the first row visible by links is chosen. A negative
                            // position selects nothing.
                            position=QuestItemsUtils.Companion.findFirstVisibleByLinksPosition(questItemsListForAdapter);
                        }
                        if(position>=0) {
                            viewHolder = quest_recycler_view.findViewHolderForAdapterPosition(position);
                        }
                        else viewHolder=null;
                        if (viewHolder != null&&viewHolder.itemView.findViewById(R.id.tableRowQuest)!=null) {
                            viewHolder.itemView.findViewById(R.id.tableRowQuest).callOnClick();
                        }
                    }
                    // Reset here, so only the refresh right after a copy or delete scrolls to the
                    // end.
                    isLastScrol=false;
                }
                catch (Exception e) {e.printStackTrace();}
            },10);
        try
        {
            // When the query returns no items, the input panel and comment field are cleared so
            // they do not keep serving a row that is no longer listed.
            if (questElements.size() == 0)
            {
                bottomPanel.removeAllViews();
                commentsTextView.setVisibility(View.GONE);
            }
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        // The saved locale is reapplied before the superclass handles the new configuration.
        LangSetter.setLocale(this);
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Runs once on the main thread after commentAdapter is ready. It loads header settings, wires
     * the comment field and the arrow buttons, and gives each listed question an eq_guid and an
     * answer row. It then builds and selects the first grouped list. For header type 16 it also
     * adds blocks until the server count is reached.
     */
    private void initGrid(){
        try {
            QuestItems.QuestItemsList questItemsListForAdapter = new QuestItems.QuestItemsList();
            try{
                // Failures in this block are swallowed, so the grid is still built using the
                // values left over from onCreate.
                autofillAnswerTypeId = QuestHeaders.getQuestHeaderAutofillAnswerTypeId(qHeader);
                lastVisitTime = LastAnswers.getLastVisitTime(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID(), qHeader);
                currentQuestionsFilter= QuestionFilter.Companion.fromId(QuestHeaders.getDefFilterByHeader(qHeader));
                // fromId can return null. In that case the title is not set and the filter stays
                // null for the query below.
                if(currentQuestionsFilter!=null) title_filter.setText(String.format("%s (%s)", mResourcesFilters[currentQuestionsFilter.getId()],mResourcesGrpr[currentGroper]));
            }
            catch (Exception e){e.printStackTrace();}
            commentsTextView = (AutoCompleteTextView) findViewById(R.id.input_comments);
            commentsTextView.setAdapter(commentAdapter);
            quest_recycler_view = (RecyclerView) findViewById(R.id.quest_recycler_view);
            quest_recycler_view.setLayoutManager(new LinearLayoutManager(this));
            quest_recycler_view.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_LEFT);
            // The decoration captures this list object. The list is filled further down, before
            // the adapter is attached, so the offsets are computed from the filled list.
            attachDividerToRecyclerView(questItemsListForAdapter);
            commentsTextView.setOnEditorActionListener((v, actionId, event) -> {
                try {
                    // Search, Done or an Enter key-down saves the typed text as the processed
                    // answer's comment, both in memory and in the database, and then updates the
                    // row through yesNoCommentsLogic. Returning false keeps the default IME
                    // handling.
                    if ((actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                        if (getProcessedQuestionAnswer() == null) return false;
                        getProcessedQuestionAnswer().setComments(v.getText().toString());
                        getProcessedQuestionAnswer().updateCommentInDb(v.getText().toString());
                        QuestionAdapter.yesNoCommentsLogic(currentAnswerView, getProcessedQuestion(), getProcessedQuestionAnswer());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            });

            // Picking the other_reas_comments entry clears the field and asks for free text of up
            // to 1000 characters, which is then saved like a normal pick. Any other entry is saved
            // as the comment immediately, provided a row has been clicked.
            commentsTextView.setOnItemClickListener((parent, view, p, id) -> {
                String nameString = commentAdapter.getNames().get(p);
                if (nameString
                        .equals(getString(R.string.other_reas_comments))) {
                    commentsTextView.setText("");
                    new MaterialDialog.Builder(this)
                            .contentColor(getResources().getColor(R.color.text_opacity90_black))
                            .content(R.string.comment_to_answer)
                            .cancelable(false)
                            .inputRange(0, 1000)
                            .positiveText(getResources().getString(R.string.ok))
                            .inputType(InputType.TYPE_CLASS_TEXT)
                            .input(getString(R.string.comment_to_answer), "",
                                    (dialog1, input) -> {
                                        commentsTextView.setText(input);
                                        if (getProcessedQuestionAnswer() != null) {
                                            getProcessedQuestionAnswer()
                                                    .setComments(input
                                                            .toString());
                                            getProcessedQuestionAnswer()
                                                    .updateCommentInDb(input
                                                            .toString());
                                            QuestionAdapter.yesNoCommentsLogic(currentAnswerView,
                                                    getProcessedQuestion(), getProcessedQuestionAnswer());
                                        }
                                        commentsTextView.requestFocus();
                                    })
                            .show();
                } else {
                    if (getProcessedQuestionAnswer() != null) {
                        getProcessedQuestionAnswer()
                                .setComments(commentAdapter
                                        .getNames().get(p));
                        getProcessedQuestionAnswer()
                                .updateCommentInDb(commentAdapter
                                        .getNames().get(p));
                        QuestionAdapter.yesNoCommentsLogic(currentAnswerView,
                                getProcessedQuestion(), getProcessedQuestionAnswer());
                    }
                }
            });
            // Clicking the field with a non-empty adapter clears the filter and opens the full
            // list, so all preset comments are offered whatever text is in the field.
            commentsTextView.setOnClickListener(v -> {
                commentsTextView.requestFocus();
                if (commentAdapter != null) {
                    if (commentAdapter
                            .getNames().size() > 0) {
                        commentAdapter.getFilter().filter(null);
                        commentsTextView.showDropDown();
                    }
                }
            });
            // Saved before setTextListenerSavingToDBComment can replace the listener with null.
            // For the threshold, AutoCompleteTextView treats values of 0 or below as 1.
            keyListenerComment = commentsTextView.getKeyListener();
            commentsTextView.setThreshold(0);
            QuestItems.QuestItemsList questElements = QuestItems.getQuestItemsByCurrentTTorChannelEqip(qHeader, searchText, currentQuestionsFilter, false);
            QuestCategories.QuestCategoriesList questCategories = QuestCategories.getAllQuestCategoriesList(qHeader, currentGroper);

            // One guid is created for this run and given to every listed item that has none, so
            // all such items count as one block.
            String eqGuid=UUID.randomUUID().toString();
            for (final QuestItems qi : questElements) {
                qi.setAutofillAnswer(autofillAnswerTypeId, lastVisitTime);
                // Each question without an answer for the current visit gets an empty answer
                // inserted, flagged obligatory when obligatoryFlag is 1. Only items returned by
                // the current filter query are seeded.
                final QuestAnswers qa = QuestAnswers.findAnswerByVisitAndQuest(qi.getiD());
                if(qi.eq_guid==null||qi.eq_guid.isEmpty()){
                    qi.updateQI_eqGUID(eqGuid);
                }
                if (qa == null) {
                    final QuestAnswers qans=new QuestAnswers(qi.getiD(),false,null,qi.obligatoryFlag==1);
                    qans.insertAnswerToDb(2);
                }
            }
            // Builds the rows with the same grouping rules as fillData, so the first list looks
            // like later refreshes.
            switch (currentGroper) {
                case 1:
                    for (QuestItems qi : questElements) {
                        if (qi.getBrand()==null||qi.getBrand().equals(""))
                            questItemsListForAdapter.add(qi);
                    }
                    for (QuestCategories qc : questCategories) {
                        QuestItems avgItems = null;
                        int size = 0;
                        boolean isAddCategoryTitle = false;
                        for (QuestItems qi : questElements) {
                            if (qi.getBrand()==null||qi.getBrand().isEmpty()) {
                            } else {
                                if (qi.getBrand().equals(qc.getiD())) {
                                    if (!isAddCategoryTitle) {
                                        avgItems = new QuestItems();
                                        avgItems.isHeader = true;
                                        avgItems.name = qc.getName();
                                        avgItems.questCategoryID=qc.getiD();
                                        if(qi.eq_order==0)avgItems.name=String.format("%s %s",avgItems.name,"1");
                                        questItemsListForAdapter.add(avgItems);
                                        isAddCategoryTitle = true;
                                    }
                                    questItemsListForAdapter.add(qi);
                                    size++;
                                }
                            }
                        }
                        if(null!=avgItems)avgItems.name=String.format("%s (%s)",avgItems.name,String.valueOf(size));
                    }
                    break;
                case 2:
                    for (QuestItems qi : questElements) {
                        if (qi.getCategory()==null||qi.getCategory().equals(""))
                            questItemsListForAdapter.add(qi);
                    }
                    for (QuestCategories qc : questCategories) {
                        int size = 0;
                        QuestItems avgItems = null;
                        boolean isAddCategoryTitle = false;
                        for (QuestItems qi : questElements) {
                            if (qi.getCategory()==null||qi.getCategory().isEmpty()) {
                            } else {
                                if (qi.getCategory().equals(qc.getiD())) {
                                    if (!isAddCategoryTitle) {
                                        avgItems = new QuestItems();
                                        avgItems.isHeader = true;
                                        avgItems.name = qc.getName();
                                        avgItems.questCategoryID=qc.getiD();
                                        if(qi.eq_order==0)avgItems.name=String.format("%s %s",avgItems.name,"1");
                                        questItemsListForAdapter.add(avgItems);
                                        isAddCategoryTitle = true;
                                    }
                                    questItemsListForAdapter.add(qi);
                                    size++;
                                }
                            }
                        }
                        if(avgItems!=null)avgItems.name=String.format("%s (%s)",avgItems.name,String.valueOf(size));
                    }
                    break;
                case 0:
                    for (QuestItems qi : questElements) {
                        if (qi.questCategoryID.equals(""))
                            questItemsListForAdapter.add(qi);
                    }
                    for (QuestCategories qc : questCategories) {
                        int size = 0;
                        QuestItems avgItems = null;
                        boolean isAddCategoryTitle = false;
                        for (QuestItems qi : questElements) {
                            if (!qi.questCategoryID.equals(qc.getiD()))
                                continue;
                            if (!isAddCategoryTitle) {
                                avgItems = new QuestItems();
                                avgItems.isHeader = true;
                                avgItems.name = qc.getName();
                                avgItems.questCategoryID=qc.getiD();
                                if(qi.eq_order==0)avgItems.name=String.format("%s %s",avgItems.name,"1");
                                questItemsListForAdapter.add(avgItems);
                                isAddCategoryTitle = true;
                            }
                            questItemsListForAdapter.add(qi);
                            size++;
                        }
                        if(avgItems!=null)avgItems.name=String.format("%s (%s)",avgItems.name,String.valueOf(size));
                    }
                    break;
                default:
                    for (QuestItems qi : questElements) {
                        if (qi.questCategoryID.equals(""))
                            questItemsListForAdapter.add(qi);
                    }
                    for (QuestCategories qc : questCategories) {
                        int size = 0;
                        QuestItems avgItems = null;
                        boolean isAddCategoryTitle = false;
                        for (QuestItems qi : questElements) {
                            if (qi.questCategoryID.equals(qc.getiD())) {
                                if (!isAddCategoryTitle) {
                                    avgItems = new QuestItems();
                                    avgItems.isHeader = true;
                                    avgItems.name = qc.getName();
                                    avgItems.questCategoryID=qc.getiD();
                                    if(qi.eq_order==0)avgItems.name=String.format("%s %s",avgItems.name,"1");
                                    questItemsListForAdapter.add(avgItems);
                                    isAddCategoryTitle = true;
                                }
                                questItemsListForAdapter.add(qi);
                                size++;
                            }
                            if(avgItems!=null)avgItems.name=String.format("%s (%s)",avgItems.name,String.valueOf(size));
                        }
                    }
                    break;
            }

            // The remove-block button uses the same rule as in fillData: it is enabled only when
            // the last row's delete flag is 0.
            if(questItemsListForAdapter.size()>0) {
                if (questItemsListForAdapter.get(questItemsListForAdapter.size()-1).getEq_delete_flag()==0) {
                    removeBlock_q.setEnabled(true);
                } else {
                    removeBlock_q.setEnabled(false);
                }
            }
            else removeBlock_q.setEnabled(false);
            if (isQuestHeaderWithLinks) {
                getReportingGridViewModel().initLinkConditionsForQuestItems(questItemsListForAdapter);
            }

            // First adapter for the grid. fillData replaces it on every refresh, and both listener
            // copies handle the same callbacks.
            questionAdapter=new QuestionAdapter(questItemsListForAdapter,
                    new QuestionAdapter.QuestActionListener() {
                        @Override
                        public void onQuestClickListener(QuestionAdapter.QuestViewHolder viewAnswer, final int position, final QuestItems finalQuest, final QuestAnswers finalAnswer)
                        {
                            if (finalAnswer != null) {
                                setTextListenerSavingToDBComment(commentsTextView, finalQuest);
                                commentsTextView.setText(finalAnswer.getComments());
                                setInputTextByType(finalQuest, viewAnswer, finalAnswer);
                                currentAnswerView = viewAnswer;
                                setProcessedQuestionAnswer(finalAnswer);
                                setProcessedQuestion(finalQuest);
                                commentsTextView.setText(finalAnswer.getComments());
                            } else {
                                bottomPanel.removeAllViews();
                                commentsTextView.setVisibility(View.GONE);
                                View toInflate = getLayoutInflater().inflate(R.layout.info_q, null);
                                bottomPanel.addView(toInflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                TextView textViewSpecName = (TextView) toInflate.findViewById(R.id.qname);
                                textViewSpecName.setText(finalQuest.name);

                            }
                        }

                        @Override
                        public void onShowItemDetail(int position, QuestItems qi, QuestAnswers finalAnswer, ViewGroup viewGroup, QuestionAdapter.QuestViewHolder vh) {
                            showDetailItem(qi,finalAnswer,viewGroup,vh);
                        }

                        @Override
                        public void onShowCameraActivity(int position, QuestItems qi, String quest_q_id, boolean isPlanogramMasterLogic) {
                            showCameraActivity(qi,quest_q_id,isPlanogramMasterLogic);
                        }
                        @Override
                        public void onUpdateVisibilityByLinks(String masterQuestItemId,String qid, boolean finalAnsw_value) {
                            getReportingGridViewModel().updateVisibilityByLinks(masterQuestItemId,qid,finalAnsw_value);
                        }
                        @Override
                        public void onCopyCategory(int position, QuestItems category) {
                        }

                        @Override
                        public void onRemoveCategory(int position, QuestItems category) {
                        }

                        @Override
                        public String getPlanogramIfExist(QuestItems slaveQuestItem,List<QuestItems> questItemListForAdapter, List<QuestAnswers> questAnswersListForAdapter) {
                            return getReportingGridViewModel().getPlanogramIfExist(slaveQuestItem,questItemListForAdapter, questAnswersListForAdapter);
                        }

                    },sharedPref.getBoolean("gridCheckBoxAim", true),sharedPref.getBoolean("gridCheckBoxLastAnswer", false),
                    sharedPref.getBoolean("gridCheckBoxAimFirst", true),isLastByVisit,lastVisitTime,false);
                questionAdapter.setQuestHeader(QuestHeaders.getGhById(qHeader));
                quest_recycler_view.setAdapter(questionAdapter);
                questionAdapter.refreshVisibilityByLinkConditions();

            ImageView buttonLineUp=(ImageView)findViewById(R.id.buttonLineUp);
            ImageView buttonLineDown=(ImageView)findViewById(R.id.buttonLineDown);

            buttonLineUp.setOnClickListener(v -> {
                // Up moves to the row above the clicked one. For link headers, rows that are
                // hidden by links and are not masters are skipped, and then one panel-down row is
                // skipped. For example, with row 5 clicked and row 4 panel-down, row 3 is
                // selected.
                currentPosition=questionAdapter.getClickPosition()-1;
                if(isQuestHeaderWithLinks){
                    while (currentPosition>=0&&(!questionAdapter.getQuestions().get(currentPosition).isVisibleByLinks&&!questionAdapter.getQuestions().get(currentPosition).isLinkMaster)) {
                        currentPosition--;
                    }
                }
                if(currentPosition>=0&& questionAdapter.getQuestions().get(currentPosition).isPanelDown){
                    currentPosition--;
                }
                quest_recycler_view.scrollToPosition(currentPosition);
                RecyclerView.ViewHolder viewHolder = quest_recycler_view.findViewHolderForAdapterPosition(currentPosition);
                // Only a row whose holder is already bound gets clicked. After a long scroll the
                // holder can be null, and the selection then stays where it was.
                if (viewHolder != null) viewHolder.itemView.findViewById(R.id.tableRowQuest).callOnClick();
            });
            buttonLineDown.setOnClickListener(v -> {
                // Down mirrors Up. Starting from the clicked row + 1, hidden link rows are skipped
                // and one panel-down row is stepped over, all bounded by the list size.
                currentPosition=questionAdapter.getClickPosition()+1;
                if(isQuestHeaderWithLinks){
                    while (currentPosition<=questionAdapter.getQuestions().size()-1&&(!questionAdapter.getQuestions().get(currentPosition).isVisibleByLinks&&!questionAdapter.getQuestions().get(currentPosition).isLinkMaster)) {
                        currentPosition++;
                    }
                }
                if(currentPosition<= questionAdapter.getQuestions().size()-1&& questionAdapter.getQuestions().get(currentPosition).isPanelDown){
                    currentPosition++;
                }
                quest_recycler_view.scrollToPosition(currentPosition);
                RecyclerView.ViewHolder viewHolder = quest_recycler_view.findViewHolderForAdapterPosition(currentPosition);
                if (viewHolder != null)viewHolder.itemView.findViewById(R.id.tableRowQuest).callOnClick();
            });

            // Selects the first row, or for link headers the first row visible by links, after 10
            // ms so the list has been laid out.
            new Handler().postDelayed(() -> {
                int position = 0;
                if (isQuestHeaderWithLinks) {
                    position = QuestItemsUtils.Companion.findFirstVisibleByLinksPosition(questItemsListForAdapter);
                }
                RecyclerView.ViewHolder viewHolder;
                if (position >= 0) {
                    viewHolder = quest_recycler_view.findViewHolderForAdapterPosition(position);
                } else viewHolder = null;
                if (viewHolder != null&&viewHolder.itemView.findViewById(R.id.tableRowQuest)!=null) {
                    viewHolder.itemView.findViewById(R.id.tableRowQuest).callOnClick();
                }
            },10);
            // if16 is only known from this point on. The add button reads it at click time.
            if (QuestHeaders.getHeaderTypeID(qHeader) == 16)
                if16 = true;
            else
                if16 = false;
            if (if16){
                // For header type 16, the number of equipment blocks comes from
                // QuantityBySalePoints for the current point of sale. A count of 0 skips the
                // top-up.
                int countResult = QuantityBySalePoints.questCountEQbyTTid(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID());
                if (countResult != 0) {
                    if (QuestItems.questItemsHaveCopiesByTTEQ(qHeader) < countResult){
                        // Only the missing difference is copied. With a server count of 3 and 1
                        // existing copy, two more blocks are added.
                        copyBlockQuestionsByCountServer(countResult - QuestItems.questItemsHaveCopiesByTTEQ(qHeader));
                    }
                }
            }
        }catch (Exception e){e.printStackTrace();}

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        try
        {
            // Link headers hide the search-panel toggle and the filter menu. Errors while
            // inflating are ignored, and the method still returns true.
            menu_q = menu;
            getMenuInflater().inflate(R.menu.menu_questionare_taks_edit_grid_eq, menu);
            if(isQuestHeaderWithLinks) {
                menu_q.findItem(R.id.action_elapsed).setVisible(false);
                menu_q.findItem(R.id.action_filter_q).setVisible(false);
            }
            else {
                menu_q.findItem(R.id.action_elapsed).setVisible(true);
                menu_q.findItem(R.id.action_filter_q).setVisible(true);
            }
        }
        catch (Exception ex){}
        return true;
    }

    @Override
    public void gridSettingsDialog() {
        try {
            MaterialDialog.Builder builder=new MaterialDialog.Builder(this);
            builder.customView(R.layout.layout_dialog_columls_grid,true);
            builder.positiveText(R.string.apply_as);
            builder.negativeText(R.string.cancelist);
            // autoDismiss is false, so the dialog stays open after a button press and each
            // callback dismisses it itself.
            builder.autoDismiss(false);
            builder.canceledOnTouchOutside(false);
            builder.cancelable(false);
            final MaterialDialog dialog=builder.show();
            builder.onNegative((dialog1, which) -> dialog.dismiss());
            // One-element arrays let the lambdas below change values captured from this scope.
            final boolean[] isUpdateValues = {false};
            View customView=dialog.getCustomView();
            boolean[] cheked={sharedPref.getBoolean("gridCheckBoxAim", true),sharedPref.getBoolean("gridCheckBoxAimFirst", true)};
            boolean[] cheked_last={sharedPref.getBoolean("gridCheckBoxLastAnswer", false),sharedPref.getBoolean("gridCheckBoxLastAnswerFirst", false)};
            if(customView!=null){
                RadioButton rbAim=(RadioButton)customView.findViewById(R.id.radioButtonAim);
                RadioButton rbLast=(RadioButton)customView.findViewById(R.id.radioButtonAnswer);
                CheckBox aim=(CheckBox)customView.findViewById(R.id.checkBoxAim);
                CheckBox last=(CheckBox)customView.findViewById(R.id.checkBoxLastAnswer);
                aim.setChecked(cheked[0]);
                last.setChecked(cheked_last[0]);
                if(cheked[1])rbAim.setChecked(true);
                else rbLast.setChecked(true);
                rbAim.setOnCheckedChangeListener((compoundButton, isChanged) -> {
                    // The aim radio button stores whether the aim column comes first, which
                    // onCreate and the apply step both read.
                    sharedPref.edit().putBoolean("gridCheckBoxAimFirst", isChanged).apply();
                    isUpdateValues[0]=true;

                });
                rbLast.setOnCheckedChangeListener((compoundButton, isChanged) -> {
                    sharedPref.edit().putBoolean("gridCheckBoxLastAnswerFirst", isChanged).apply();
                    isUpdateValues[0]=true;
                });
                aim.setOnCheckedChangeListener((compoundButton, isChanged) -> {
                            cheked[0]=isChanged;
                            sharedPref.edit().putBoolean("gridCheckBoxAim", isChanged).apply();
                            isUpdateValues[0]=true;
                    });
                last.setOnCheckedChangeListener((compoundButton, isChanged) -> {
                            cheked_last[0]=isChanged;
                            sharedPref.edit().putBoolean("gridCheckBoxLastAnswer", isChanged).apply();
                            isUpdateValues[0]=true;
                    });
                }
                builder.onPositive((dialog12, which) -> {
                        questionAdapter.checkQIStateAndDoAction(-2,()->{
                        if(isUpdateValues[0]){
                           setData();
                            Toast.makeText(ReportingActivityEquipment.this,"Refreshed",Toast.LENGTH_SHORT).show();
                                    // Same placement logic as onCreate. With aim not first, the
                                    // trailing header is shown and becomes q_aim_header; otherwise
                                    // the leading one is restored.
                                    if(!sharedPref.getBoolean("gridCheckBoxAimFirst", true)){
                                        q_aim_header.setVisibility(View.GONE);
                                        aim_line_spacer_header.setVisibility(View.GONE);
                                        findViewById(R.id.aim_last).setVisibility(View.VISIBLE);
                                        findViewById(R.id.q_aim_header_last).setVisibility(View.VISIBLE);
                                        q_aim_header = (TextView) findViewById(R.id.q_aim_header_last);

                                    }
                                    else {
                                        q_aim_header = (TextView) findViewById(R.id.q_aim_header);
                                        findViewById(R.id.q_aim_header_last).setVisibility(View.GONE);
                                        findViewById(R.id.aim_last).setVisibility(View.GONE);
                                        q_aim_header.setVisibility(View.VISIBLE);
                                        last_answer_line.setVisibility(View.GONE);
                                    }
                                    if(cheked_last[0]) {
                                        q_last_answer.setVisibility(View.VISIBLE);
                                        last_answer_line.setVisibility(View.VISIBLE);
                                    }
                                    else {
                                        q_last_answer.setVisibility(View.GONE);
                                        last_answer_line.setVisibility(View.GONE);
                                    }
                                    if(cheked[0]) {
                                        q_aim_header.setVisibility(View.VISIBLE);
                                        aim_line_spacer_header.setVisibility(View.VISIBLE);
                                        if(!sharedPref.getBoolean("gridCheckBoxAimFirst", true)) aim_line_spacer_header.setVisibility(View.GONE);
                                    }
                                    else{
                                        q_aim_header.setVisibility(View.GONE);
                                        aim_line_spacer_header.setVisibility(View.GONE);
                                    } }
                        dialog.dismiss();
                    });
                });
        }
       catch (Exception e){e.printStackTrace();}
    }

    /**
     * Filter items set currentQuestionsFilter and grouping items set currentGroper, each followed
     * by a title update and a rebuild. The two last-answer items persist last_answ_by_visit and
     * swap which of the two is enabled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_files:
                Intent intent = new Intent(this, MyFilesActivity.class);
                intent.putExtra("files_hierarchy_type", "from_ank");
                startActivity(intent);
                return true;
            case R.id.action_preview_done:
                // Link headers run the state check before the done logic; other headers go
                // straight to it.
                if(isQuestHeaderWithLinks) {
                    questionAdapter.checkQIStateAndDoAction(-2, this::onActionDone);
                }
                else{
                    onActionDone();
                }
                return true;
            case R.id.action_share:
                shareQ();
                return true;
            case R.id.itemDoneQ:
                updateFilterAndSetData(QuestionFilter.WITH_ANSWERS);
                return true;
            case R.id.itemObligatory:
                updateFilterAndSetData(QuestionFilter.OBLIGATORY);
                return true;
            case R.id.itemAll:
                updateFilterAndSetData(QuestionFilter.NO_FILTER);
                return true;
            case R.id.itemWitoutAnsw:
                updateFilterAndSetData(QuestionFilter.NO_ANSWERS);
                return true;
            case R.id.itemWitAnsw:
                updateFilterAndSetData(QuestionFilter.WITH_LAST_ANSWERS);
                return true;
            case R.id.item_by_cat_id:
                updateGroperAndSetData(0);
                return true;
            case R.id.item_by_brand:
                updateGroperAndSetData(1);
                return true;
            case R.id.filter_menu_aim:
                updateFilterAndSetData(QuestionFilter.NOT_IN_AIM);
                return true;
            case R.id.item_by_cat_prod:
                updateGroperAndSetData(2);
                return true;
            // The Up arrow goes through onBackPressed, so the same exit confirmation applies.
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.itemDoneLast:
                questionAdapter.checkQIStateAndDoAction(-2, () -> {
                    sharedPref.edit().putBoolean("last_answ_by_visit", false).apply();
                    menu_q.findItem(R.id.itemDoneLast).setEnabled(false);
                    menu_q.findItem(R.id.itemDoneLastByVis).setEnabled(true);
                    isLastByVisit=false;
                    setData();
                });
                return true;
            case R.id.itemDoneLastByVis:
                questionAdapter.checkQIStateAndDoAction(-2, () -> {
                    sharedPref.edit().putBoolean("last_answ_by_visit", true).apply();
                    menu_q.findItem(R.id.itemDoneLast).setEnabled(true);
                    menu_q.findItem(R.id.itemDoneLastByVis).setEnabled(false);
                    isLastByVisit=true;
                    setData();
                });
                return true;
            case R.id.action_elapsed:
                // Toggles the search panel between visible and gone.
                if(searchPanel.getVisibility()==View.GONE) {
                    searchPanel.setVisibility(View.VISIBLE);
                }
                else
                    searchPanel.setVisibility(View.GONE);
                return true;
            case R.id.action_column_set:
                 gridSettingsDialog();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void updateFilterAndSetData(QuestionFilter questionFilter) {
        currentQuestionsFilter = questionFilter;
        updateTitle();
        setData();
    }

    /**
     * The grouping is saved under DefGroper, which onCreate restores only for headers without
     * links.
     */
    private void updateGroperAndSetData(int num) {
        currentGroper= num;
        sharedPref.edit().putInt("DefGroper", currentGroper).apply();
        updateTitle();
        setData();
    }

    /**
     * Requires a non-null currentQuestionsFilter, because its id indexes the label array.
     */
    private void updateTitle() {
        title_filter.setText(String.format("%s (%s)", mResourcesFilters[currentQuestionsFilter.getId()], mResourcesGrpr[currentGroper]));
    }

    private void shareQ(){
            try
            {
                // In guide mode, sharing is blocked by a dialog and nothing is sent.
                if (getSharedStorage().isGuideModeEnabled())
                {
                    GuideModeDialog.showBlockingGuideDialog(this);
                    return;
                }
                String newLine = System.getProperty("line.separator");

                // Message lines are the point-of-sale name, street address, screen title and the
                // answers from getAllAboveAimAnswerByHeader. A blank line follows, then the user's
                // name and phone separated by a comma.
                String msgBody =
                        RenbevioContext.getInstance().getCurrentPointOfSale().getName() + newLine +
                        RenbevioContext.getInstance().getCurrentPointOfSale().getStreetAddress() + newLine +
                        getTitle() + newLine +
                        QuestHelper.getAllAboveAimAnswerByHeader(qHeader)+ newLine + newLine +
                        RenbevioContext.getInstance().getUserRenbevio().getUserName() + ", " +
                        RenbevioContext.getInstance().getUserRenbevio().getPhone();

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, msgBody);
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, getString(R.string.share_q_mes)));

            }
            catch (Exception ignored){ignored.printStackTrace();};
       }

    /**
     * Uses the equipment query with no search and no filter, so every item of the header is
     * checked, not only the visible ones. For example, an answer with the comment "ok" or with one
     * photo is kept even when its value is empty.
     */
    private void deleteEmptyAnswers()
    {
        /* ***********************************************************************
         * Разрешено удалять только ответы которые абсолютно пусты.
         */
        QuestItems.QuestItemsList qitems = QuestItems.getQuestItemsByCurrentTTorChannelEqip(qHeader,null, QuestionFilter.NO_FILTER, false);
        for (QuestItems qi : qitems)
        {
            QuestAnswers qa = QuestAnswers.findAnswerByVisitAndQuest(qi.iD);
            if (qa != null)
            {
                if ((qa.getAnswer() == null || qa.getAnswer().equals(""))
                        && (qa.getComments() == null || qa.getComments().equals(""))
                        && Files.getCountOfPhotosByQuestAndVisit(qi.iD) == 0)
                {
                    // Ok, delete empty answer
                    qa.deleteAnswerInDb();
                }
            }
        }
    }
    /**
     * Iterates the non-equipment query getQuestItemsByCurrentTTorChannel. Unlike
     * deleteEmptyAnswers, an empty value alone is enough, whatever the comment says. The answer's
     * photo files are then removed from disk and from the Files table.
     */
    private void deleteNotFullAnswers()
    {
        /* ***********************************************************************
         * Удаляются ответы с пустым значением вместе с их фото
         */
        for (QuestItems qi : QuestItems.getQuestItemsByCurrentTTorChannel(qHeader, null, QuestionFilter.NO_FILTER))
        {
            QuestAnswers qa = QuestAnswers.findAnswerByVisitAndQuest(qi.iD);
            if (qa != null)
            {
                if ((qa.getAnswer() == null || qa.getAnswer().equals("")))
                {
                    // Ok, delete empty answer
                    qa.deleteAnswerInDb();
                    // удаление фото если существуют
                    if (Files.getCountOfPhotosByQuestAndVisit(qi.iD) > 0)
                    {
                        ArrayList<Files> listFiles = Files.getFilesOfPhotosByAnswID(qa.getID(), false);
                        for (int i = 0; i < listFiles.size(); i++)
                        {
                            FileUtils.deleteFile(new File(listFiles.get(i).getFilePath()));
                            Files.deleteFileFromDbByUrl(listFiles.get(i).getFilePath());
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles the system camera photo, the CameraActivity photo list and request code 3411. Any
     * result carrying data is then also offered to the barcode scanner parser. Every branch acts
     * on the processed question and answer set by the last row click.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        try
        {
            if ((requestCode == REQUEST_IMAGE_CAPTURE) && resultCode == RESULT_OK)
            {
                String photoUri = null;
                if (questionAdapter != null)
                {
                    photoUri = questionAdapter.getPhotoURI();
                }
                // The row's indicator switches to a photo icon, using the online-recognition
                // variant when the question asks for it.
                if (currentAnswerView != null && currentAnswerView.quest_indicator != null)
                    currentAnswerView.quest_indicator.setImageResource(
                            processedQuestion.getIsForOnLineRecognition() ?
                                    R.drawable.ic_online_rec_photo_accc
                                    : R.drawable.ic_add_a_photo_accc_24dp);
                // Formats that are answered by taking a photo get the answer "1" before the file
                // is saved.
                updateQT10();
                Handler hString = new Handler();
                String finalPhotoUri = photoUri;
                // The new thread only posts back to the main-thread handler, so savePhotoFile
                // itself runs on the main thread. photoUri is copied to a final local so the
                // lambda can capture it.
                new Thread(()->{
                    hString.post(()->{
                        if (finalPhotoUri != null) {
                            PhotoSaver.savePhotoFile(finalPhotoUri, getProcessedQuestion(), getProcessedQuestionAnswer(), null, RenbevioContext.getInstance().getCurrentVisit(), null, null);
                        }
                    });}).start();
            }
            if ((requestCode == REQUEST_IMAGE_CAPTURE_RENBEVIO_CAMERA) && resultCode == RESULT_OK)
            {
                List<CameraResult> cameraResultList = CameraResult.fromJsonToList(data.getStringExtra("picture_preview_not_pocess_photo_list"));
                // Only a non-empty result list updates the indicator and saves files, and entries
                // already marked processed are skipped.
                if (cameraResultList != null && cameraResultList.size() > 0)
                {
                    if (currentAnswerView != null && currentAnswerView.quest_indicator != null)
                        currentAnswerView.quest_indicator.setImageResource(
                                !processedQuestion.getIsForOnLineRecognition() ?
                                        R.drawable.ic_add_a_photo_accc_24dp
                                        : R.drawable.ic_online_rec_photo_accc);
                    updateQT10();

                    Handler hString = new Handler();
                    new Thread(()-> hString.post(()-> {
                        if (cameraResultList != null) {
                            for (CameraResult cameraResult : cameraResultList) {
                                if (cameraResult.isProcessed()) continue;
                                PhotoSaver.savePhotoFile(cameraResult.getPhotoName(), getProcessedQuestion(), getProcessedQuestionAnswer(), null, RenbevioContext.getInstance().getCurrentVisit(), cameraResult, null);
                            }
                        }
                    })).start();


                }
            }
            if ((requestCode == 3411)
                    && (resultCode == RESULT_OK)) {
                try {
                    // After that activity returns, the adapter reloads the processed answer and
                    // re-initialises the planogram master row.
                    questionAdapter.syncQuestAnswer(getProcessedQuestion().getiD(), getProcessedQuestionAnswer());
                    questionAdapter.initPlanogramMasterQuestItem(getProcessedQuestion(), getProcessedQuestionAnswer(), currentAnswerView);
                } catch (Exception ignored) { ignored.printStackTrace();}
            }

            if (data != null) {
                // parseActivityResult returns null for results that are not scans, so camera
                // results do not reach the answer code below.
                ZxingOrientResult scanResult = ZxingOrient.parseActivityResult(requestCode,
                        resultCode, data);
                if (scanResult != null) {
                    String r = scanResult.getContents();
                    if (!searchScan) {
                        QuestAnswerMaskValidator questAnswerMaskValidator=new QuestAnswerMaskValidator();
                        // Scanned text must match the question's mask. On a mismatch, an error
                        // dialog shows the value and nothing is saved.
                        if (!questAnswerMaskValidator.validate(r,getProcessedQuestion().mask))
                        {
                            DialogUtils.INSTANCE.showQuestAnswerMaskValidationDialog(ReportingActivityEquipment.this,getString(R.string.quest_answer_mask_validation_error_code,r));
                            return;
                        }
                        else{
                            if(currentAnswerView!=null) {
                               currentAnswerView.answer.setText(r);
                            }
                        }
                        // The previous value is kept to decide whether planogram slave questions
                        // need refreshing.
                        String prevAnswer=getProcessedQuestionAnswer().getAnswer();
                        getProcessedQuestionAnswer().setAnswer(r);
                        getProcessedQuestionAnswer().updateAnswerInDb(r);
                        // For obligatory questions, the name colour shows whether an answer is now
                        // present.
                        if (getProcessedQuestion().obligatoryFlag == 1) {
                            if (!getProcessedQuestionAnswer().getAnswer().isEmpty())
                                currentAnswerView.qname.setTextColor(Color.parseColor("#90000000"));
                            else
                                currentAnswerView.qname.setTextColor(Color.parseColor("#EF5350"));
                        }
                        if(!prevAnswer.equals(getProcessedQuestionAnswer().getAnswer())) {
                            questionAdapter.refreshSlavesPlanogramQuestItems(getProcessedQuestion());
                        }
                        questionAdapter.updateQIbyLinks(false
                                ,getProcessedQuestion(),getProcessedQuestionAnswer().getAnswer());
                    }
                    else {
                        // A search scan submits the decoded text as the query. That triggers
                        // onQueryTextSubmit, which stores it and rebuilds the list.
                        searchScan=false;
                        if(sv!=null) {
                            sv.setIconified(false);
                            sv.setQuery(r,true);
                     }
                    }
            } } else if (requestCode == 49374) {
                // Request code 49374 without data only clears the search-scan mode, so the next
                // scan answers a question again.
                searchScan=false;
            }
        } catch (Exception ex) { ex.printStackTrace();}
    }

    private void setProcessedQuestion(QuestItems processedQuestion)
    {
        this.processedQuestion = processedQuestion;
    }
    /**
     * Applies to format "10" in every case, and to PLANOGRAM_MASTER only when the adapter reports
     * no planogram for it, because && binds tighter than ||. It sets the answer to "1" in memory,
     * in the database and in the row view, then propagates it through the link conditions.
     */
    private void updateQT10(){
        if (getProcessedQuestion().getAnswerFormatID().equals("10") ||getProcessedQuestion().getAnswerFormatID().equals(QuestItemsAnswerFormats.PLANOGRAM_MASTER.getId())&&!questionAdapter.isPlanogramExist(getProcessedQuestion())) {
            getProcessedQuestionAnswer().setAnswer("1");
            getProcessedQuestionAnswer().updateAnswerInDb("1");
            currentAnswerView.answer.setText("1");
            currentAnswerView.qname.setTextColor(Color.parseColor("#90000000"));
            questionAdapter.updateQIbyLinks(false
                    , getProcessedQuestion(),getProcessedQuestionAnswer().getAnswer());
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Link headers check the row state before the exit dialog appears.
            if(isQuestHeaderWithLinks) {
                questionAdapter.checkQIStateAndDoAction(-2, this::onActionBack);
            }
            else{
                onActionBack();
            }
        }
        catch (Exception e){e.printStackTrace();}
    }

    private void onActionBack() {
        new MaterialDialog.Builder(this)
                    .title(getString(R.string.back))
                    .content(getString(R.string.exit_cur_step))
                    .positiveText(getString(R.string.dialog_base_yes))
                    .negativeText(getResources().getString(R.string.dialog_base_cancel))
                    .onPositive((materialDialog, dialogAction) -> { onConfirmQuitQuestionnaire(); })
                    .onNegative(((dialog, which) ->  { /*Do nothing*/ }))
                    .show();
    }

    /**
     * If the step is not done yet, empty answers are removed and the screen closes. A step already
     * done is checked again: with all required answers it stays done and closes; otherwise it is
     * marked not done and closes without deleting anything.
     */
    private void onConfirmQuitQuestionnaire(){
        try {
            if(!RenbevioContext.getInstance().getCurrentStep().isDone()) {
                deleteEmptyAnswers();
                finish();
                if(isQuestHeaderWithLinks) RenbevioContext.getInstance().refreshStepsView();
             }
                else if(TextUtils.isEmpty(QuestHelper.checkAllRequiredQuestionAnsw(qHeader, if16)))
                {
                    RenbevioContext.getInstance().setCurrentStepDone();
                    deleteEmptyAnswers();
                    finish();
                    try {
                        // Relies on the context held by RenbevioContext being a StartActivity. A
                        // failure here is caught without stopping the close, which has already
                        // been requested.
                        if(LocalSettings.isDisableObligatorySteps()&&StepsLogs.ifDoneQh()) {
                            ((StartActivity) (RenbevioContext.getInstance().getContext())).getMenu().findItem(R.id.visit_menu).setVisible(false);
                        }
                    }catch (Exception e){e.printStackTrace();}
                }
                else
                    {
                        RenbevioContext.getInstance().setCurrentStepNotDone();
                        finish();
                    }
        }catch (Exception e){e.printStackTrace();}
    }

    private void onActionDone() {
        // Finishing needs every required question answered. An empty result lets the step be
        // marked done; otherwise the returned text is shown and nothing changes.
        String notEnterAnswersTaskNum = QuestHelper.checkAllRequiredQuestionAnsw(qHeader,if16);
        if (TextUtils.isEmpty(notEnterAnswersTaskNum))
        {
            RenbevioContext.getInstance().setCurrentStepDone();
            try {
                if(LocalSettings.isDisableObligatorySteps()&&StepsLogs.ifDoneQh()) {
                    ((StartActivity) (RenbevioContext.getInstance().getContext())).getMenu().findItem(R.id.visit_menu).setVisible(false);
                }
                // With unanswered items, OK hides the visit menu, removes empty and value-less
                // answers along with their photos, and closes. Cancel switches to the filter for
                // answers that lack a value but have a photo or comment. The step stays marked
                // done either way.
                int countWithoutAnswers = QuestAnswers.getCountItemWithoutAnswers(qHeader, RenbevioContext.getInstance().getCurrentVisit().getId());
                if (countWithoutAnswers > 0)
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getString(R.string.warnning));
                    builder.setMessage(getString(R.string.dialog_count_answer) + countWithoutAnswers + "\n" + getString(R.string.dialog_message_delete_answer));
                    builder.setPositiveButton(R.string.ok, (dialog, id) -> {
                        ((StartActivity) (RenbevioContext.getInstance().getContext())).getMenu().findItem(R.id.visit_menu).setVisible(false);
                        deleteEmptyAnswers();
                        deleteNotFullAnswers();
                        finish();
                    });
                    builder.setNegativeButton(R.string.cancel, (dialog, id) -> {
                        try
                        {

                            currentQuestionsFilter =QuestionFilter.NO_ANSWER_BUT_PHOTO_OR_COMMENT;
                            title_filter.setText(String.format("%s (%s)",mResourcesFilters[currentQuestionsFilter.getId()],mResourcesGrpr[currentGroper]));
                            setData();
                            dialog.cancel();
                        }
                        catch (Exception ex){ex.printStackTrace();}
                    });
                    builder.show();
                }
                else
                {
                        ((StartActivity) (RenbevioContext.getInstance().getContext())).getMenu().findItem(R.id.visit_menu).setVisible(false);
                        // With nothing unanswered, only completely empty answers are removed
                        // before closing.
                        deleteEmptyAnswers();
                        finish();
                }
            }
            catch (Exception ignored){ignored.printStackTrace();}
        }
        else
        {
            notQAnsweredMessage(notEnterAnswersTaskNum);
        }
    }

    private QuestItems getProcessedQuestion()
    {
        return this.processedQuestion;
    }

    private QuestAnswers getProcessedQuestionAnswer()
    {
        return this.processedQuestionAnswer;
    }

    private void setProcessedQuestionAnswer(QuestAnswers processedQuestionAnswer)
    {
        this.processedQuestionAnswer = processedQuestionAnswer;
    }

    private void notQAnsweredMessage(String msg)
    {
        new MaterialDialog.Builder(this)
                .contentColor(getResources().getColor(R.color.text_opacity90_black))
                .title(getString(R.string.warnning))
                .content(msg)
                .cancelable(true)
                .positiveText(getResources().getString(R.string.ok))
                .show();
    }

    /**
     * Does nothing until onCreate has created hQuestData. Otherwise fillData runs later on the
     * main thread, using whatever isLastScrol holds at that moment.
     */
    private void setData(){
       if(hQuestData!=null) hQuestData.sendEmptyMessage(1);
    }

    /**
     * Replaces the bottom panel with the input for the question's format. "1" uses YesNoKey, "2"
     * and "12" CalendarKey, "3" PercentKey, "4" TextKeyboard, "5" and "6" DigKey, "7" ScanerKey,
     * "8" ListKey, "9" RangeKeyboard doubles, "11" RangeKeyboard ints, and "10" and "14" PhotoKey.
     * Any other id, such as "13", makes the row's answer field directly editable.
     */
    private void setInputTextByType(QuestItems q, QuestionAdapter.QuestViewHolder qw, QuestAnswers qa)
    {
        bottomPanel.removeAllViews();
        commentsTextView.setVisibility(View.VISIBLE);

        // getAnswerFormatID must be non-null, because a switch on a null String throws.
        String thisFormatId = q.getAnswerFormatID();
        // answer format ordinal
        int afo = -1;
        switch (thisFormatId) {
            case "1":
                afo = 0;
                break;
            case "2":
                afo = 1;
                break;
            case "3":
                afo = 2;
                break;
            case "4":
                afo = 3;
                break;
            case "5":
                afo = 4;
                break;
            case "6":
                afo = 5;
                break;
            case "7":
                afo = 6;
                break;
            case "8":
                afo = 7;
                break;
            case "9":
                afo = 8;
                break;
            case "10":
                afo = 9;
                break;
            case "11":
                afo = 10;
                break;
            case "12":
                afo = 11;
                break;
            case "14":
                afo = 12;
                break;
        }
        switch (afo) {
            case 0:
                qw.answer.setEnabled(true);
                new YesNoKey().loadInfoPanel(this, qw, bottomPanel, q, qa,false);
                break;
            case 2:
                new PercentKey().loadInfoPanel(this, qw, bottomPanel, q, qa,false);
                break;
            case 3:
                qw.answer.setEnabled(true);
                qw.answer.setTextColor(Color.parseColor("#90000000"));
                new TextKeyboard().loadInfoPanel(this, qw, bottomPanel, q, qa,false);
                break;
            case 1:
                new CalendarKey().loadInfoPanel(this, qw, bottomPanel, q, qa,false);
                break;
            case 11:
                new CalendarKey().loadInfoPanel(this, qw, bottomPanel, q, qa,false);
                break;
            case 4:
            case 5:
                new DigKey().loadInfoPanel(this, qw, bottomPanel, q, qa,false);
                break;
            case 10:
                new RangeKeyboard().loadInfoPanelInt(this, qw, bottomPanel, q, qa,false);
                break;
            case 7:
                new ListKey().loadInfoPanel(this, qw, bottomPanel, q, qa,false);
                break;
            case 6:
                new ScanerKey().loadInfoPanel(this, qw, bottomPanel, q, qa,false);
                break;
            case 9:
                new PhotoKey().loadInfoPanel(this, qw, bottomPanel, q, qa,false);
                break;
            case 8:
                new RangeKeyboard().loadInfoPanelDouble(this, qw, bottomPanel, q, qa,false);
                break;
            case 12:
                new PhotoKey().loadInfoPanel(this, qw, bottomPanel, q, qa,false);
                break;
                default:
                    qw.answer.setTextColor(Color.parseColor("#90000000"));
                    qw.answer.setEnabled(true);
                    qw.answer.setFocusable(true);
                    qw.answer.requestFocus();
                    break;
        }
    }

    /**
     * Configures the comment field for the clicked question's category. With preset comments,
     * typing is disabled and the field gets a new adapter. The list gains the other_reas_comments
     * entry when enable_edit_qcomments is set, and an empty entry last so the comment can be
     * cleared. Without presets, the adapter is removed and typing restored from
     * keyListenerComment.
     */
    private void setTextListenerSavingToDBComment(final AutoCompleteTextView commentsTv, final QuestItems q) {
            try {
                commentsTv.dismissDropDown();
                ArrayList<String> items = QuestAnswerComments.getAnswerFormatsNameArrayByCatID(q.getQuestCategoryID());
                if (items.size() > 0) {
                    commentsTv.setKeyListener(null);
                    if(LocalSettings.enable_edit_qcomments()) items.add(getString(R.string.other_reas_comments));
                    items.add("");
                    commentAdapter = new CommentAdapter(this,
                            R.layout.item_comments, items);
                    commentsTv.setAdapter(commentAdapter);
                } else {
                    commentsTv.setAdapter((CommentAdapter) null);
                    commentsTv.setKeyListener(keyListenerComment);
                }
                commentsTv.clearFocus();
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    @Override
    public AutoCompleteTextView getCommentsTextView() {
        return commentsTextView;
    }

    /**
     * Returns the current questionAdapter, which fillData replaces on every refresh, as the
     * keyboard adapter.
     */
    @Override
    public IKeyboardAdapter getActivityAdapter() {
        return questionAdapter;
    }
    /**
     * Creates the target file, stores its path in the adapter and starts CameraActivity with the
     * question as JSON. The planogram flag is set for planogram master logic or header type 15.
     * Recognition is requested when isNeedDL, isNeedIR or isNeedCS is non-zero, or for planogram
     * master logic. Without a processed answer id the camera is not started, although the path is
     * already stored.
     */
    public void showCameraActivity(final QuestItems qi, String quest_q_id,boolean isPlanogramMasterLogic){
        // Both calls only ask the runtime to collect garbage before the camera opens.
        System.gc();
        Runtime.getRuntime().gc();
        File photoFile = null;
        photoFile =FileUtils.createImageForQuestion(quest_q_id);
        questionAdapter.setPhotoURI(photoFile.getAbsolutePath());
        Intent cameraIntent = new Intent(ReportingActivityEquipment.this,CameraActivity.class);
        cameraIntent.putExtra("file_p", photoFile.getAbsolutePath());
        QuestHeaders header = QuestHeaders.getGhById(qHeader);
        boolean isTypePlanogram = header != null && header.getQuestHeaderTypeId() == 15;
        cameraIntent.putExtra("picture_preview_is_type_planogram",isPlanogramMasterLogic?isPlanogramMasterLogic:isTypePlanogram);
        cameraIntent.putExtra("picture_preview_is_need_recognition",qi.isNeedDL!=0||qi.isNeedIR!=0||qi.isNeedCS!=0||isPlanogramMasterLogic);
        cameraIntent.putExtra("picture_preview_question", new Gson().toJson(qi));
        cameraIntent.putExtra("from_photo_planogram_master", isPlanogramMasterLogic);
        if(getProcessedQuestionAnswer() == null || getProcessedQuestionAnswer().getID() == null) return;
        cameraIntent.putExtra("picture_preview_question_answer_id",  getProcessedQuestionAnswer().getID());
        startActivityForResult(cameraIntent, REQUEST_IMAGE_CAPTURE_RENBEVIO_CAMERA);
    }
    /**
     * Shows a dialog for one row with its current comment and answer, the last visit's answer,
     * comment and photos when enabled, the recommendation and the mask. It also lists this visit's
     * photos and offers a tile for a new photo. Empty texts are shown as a single space.
     */
    private void showDetailItem(final QuestItems qi, final QuestAnswers qa, final ViewGroup viewGroup,final QuestionAdapter.QuestViewHolder vh) {
        MaterialDialog builder = new MaterialDialog.Builder(this)
                .customView(R.layout.layout_dialog_quest_grid,true)
                .positiveText(viewGroup.getContext().getString(R.string.ok))
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .onNegative((dialog, which) -> {})
                .show();
        View view=builder.getCustomView();
        if(view!=null){
            AutoCompleteTextView comment=(AutoCompleteTextView)view.findViewById(R.id.input_comments);
            comment.setText(qa.getComments().isEmpty()?" ":qa.getComments());
            TextView qName=(TextView)view.findViewById(R.id.textQuest);
            qName.setText(qi.name);
            AutoCompleteTextView prevAnswer=(AutoCompleteTextView)view.findViewById(R.id.textPrevVis);
            if(LocalSettings.isEnableShowLastAnswer()) {
                if (qi.last_answerText != null) {
                    if(qi.getAnswerFormatID().equals("1")){
                        // For format "1", a stored 1 or 0 is replaced by the localized yes or no.
                        // This rewrites last_answerText on the item object itself.
                        if(qi.last_answerText.equals("1"))qi.last_answerText= LocaleValuesLoader.INSTANCE.getYES();
                        if(qi.last_answerText.equals("0"))qi.last_answerText=LocaleValuesLoader.INSTANCE.getNO();
                    }
                    prevAnswer.setText(qi.last_answerText.isEmpty() ? " " : qi.last_answerText);
                }
            }
            else prevAnswer.setVisibility(View.GONE);
            AutoCompleteTextView prevCom=(AutoCompleteTextView)view.findViewById(R.id.input_prev_comments);
            if(LocalSettings.isEnableShowLastAnswer()) {
                if (qi.last_answerComment != null)
                    prevCom.setText(qi.last_answerComment.isEmpty() ? " " : qi.last_answerComment);
            }
            else prevCom.setVisibility(View.GONE);
            // Previous photos are looked up by question id and the visit's point-of-sale external
            // id. Their container stays hidden when there are none.
            List<LastAnswerPhotosDto> prevFromDb= getReportingGridViewModel().loadLastAnswersFiles(qi.getiD(),RenbevioContext.getInstance().getCurrentVisit().getTtExtId());
            if (!prevFromDb.isEmpty()) {
                LinearLayout prevPhotoContainer =(LinearLayout)view.findViewById(R.id.photo_prev_container);
                prevPhotoContainer.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                RecyclerView photo_list = (RecyclerView) view.findViewById(R.id.photo_prev_listView);
                photo_list.setLayoutManager(linearLayoutManager);
                LastAnswerPhotosRecyclerAdapter adapterPrev = new LastAnswerPhotosRecyclerAdapter(this,prevFromDb);
                adapterPrev.setSizePhoto(getResources().getDimension(R.dimen.size_icon_image));
                photo_list.setAdapter(adapterPrev);
            }
            AutoCompleteTextView recom=(AutoCompleteTextView)view.findViewById(R.id.textRecommend);
            recom.setText(qi.answerRecommend.isEmpty()?viewGroup.getContext().getString(R.string.no_data):qi.answerRecommend);
            // Format "8" recommendations are ";"-separated, and the option wrapped in asterisks is
            // shown without them, e.g. "a;*b*;c" shows b. With several starred options the last
            // one wins; with none, no_data is shown. A lone "*" passes both checks, but
            // substring(1, 0) throws and is caught.
            if(qi.getAnswerFormatID().equals("8")){
                String logicalArray[] = qi.answerRecommend.split(";");
                boolean isRecomendExist=false;
                int pos=0;
                for (String s : logicalArray) {
                    if (s.startsWith("*") && s.endsWith("*")) {
                        try{
                            recom.setText(s.substring(1, s.length() - 1));
                            logicalArray[pos] = s.substring(1, s.length() - 1);
                            isRecomendExist=true;
                        }catch (Exception e){e.printStackTrace();}
                    }
                    pos++;
                }
                if(!isRecomendExist)recom.setText(viewGroup.getContext().getString(R.string.no_data));
            }
            // Format "9" shows the starred option in the same way, but keeps the raw
            // recommendation when none is starred.
            if(qi.getAnswerFormatID().equals("9")) {
                String logicalArray[] = qi.answerRecommend.split(";");
                for (String s : logicalArray) {
                    if (s.startsWith("*") && s.endsWith("*")) {
                        try {
                            recom.setText(s.substring(1, s.length() - 1));
                        } catch (Exception e) {e.printStackTrace();}
                    }
                }
            }
            // Format "2" recommendations are reformatted with Convert.FORMAT_ANSWER_DATE. An
            // unparsable value keeps the raw text.
            if(qi.getAnswerFormatID().equals("2")&&!qi.getAnswerRecommend().isEmpty()) {
                try{
                    Calendar calendar = Convert.getDateFromString(qi.answerRecommend);
                    SimpleDateFormat sdf = new SimpleDateFormat(Convert.FORMAT_ANSWER_DATE, Locale.US);
                    recom.setText(sdf.format(calendar.getTime()));
                }catch (Exception e) {}
            }
            try{
                // Format "1" recommendations become yes or no according to Convert.isAimPositive.
                if(qi.getAnswerFormatID().equals("1")&&!qi.answerRecommend.isEmpty()){
                    if(Convert.isAimPositive(qi.answerRecommend))recom.setText(LocaleValuesLoader.INSTANCE.getYES());
                    else recom.setText(LocaleValuesLoader.INSTANCE.getNO());
                }
            }catch (Exception e){e.printStackTrace();}
            AutoCompleteTextView answer=(AutoCompleteTextView)view.findViewById(R.id.input_answer);
            answer.setText(qa.getAnswer().isEmpty()?" ":qa.getAnswer());
            LinearLayout photoContainer=(LinearLayout)view.findViewById(R.id.add_photo_container);
            photoContainer.setOnClickListener(v -> {
                // A fresh name from FileUtils.getFileName() names the photo, whichever camera
                // takes it.
                String quest_q_id=FileUtils.getFileName();
               int deFormat = 1;
                int cameraRenbevioApp;
                SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(RenbevioContext.getInstance().getContext());
                try {
                    // Camera choice: 1 means the system camera and anything else the app's camera.
                    // Unreadable values fall back to 1, and isRenbevioCameraEnabled() forces 2.
                    cameraRenbevioApp = Integer.parseInt(sPref.getString(RenbevioContext.getInstance().getContext().getString(R.string.preference_key_camera), "" + deFormat));
                } catch (Exception e) {
                    e.printStackTrace();
                    cameraRenbevioApp = deFormat;
                }
                if(LocalSettings.isRenbevioCameraEnabled())cameraRenbevioApp=2;
                if (cameraRenbevioApp == 1) {
                    File photoFile = FileUtils.createImageForQuestion(quest_q_id);
                    questionAdapter.setPhotoURI(photoFile.getAbsolutePath());
                    // From Android N on, the file is shared through the FileProvider authority
                    // made of the package name plus ".fileProv", since file Uris cannot be exposed
                    // to other apps there. Older versions pass a file Uri directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri photoURI = FileProvider.getUriForFile(this, getPackageName() + ".fileProv", photoFile);
                        Intent takePictureIntent = new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        startActivityForResult(takePictureIntent,
                                REQUEST_IMAGE_CAPTURE);
                    } else {
                        Intent takePictureIntent = new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(photoFile));
                        startActivityForResult(takePictureIntent,
                                REQUEST_IMAGE_CAPTURE);
                    }
                } else {
                    showCameraActivity(qi,quest_q_id,false);
                }
            });
            ArrayList<String> photoList;
            // This visit's photos for the question. The list is shown only when it is non-empty.
            photoList = Files.getFilesUrlByVisitQuestionID(qi.getiD(), RenbevioContext.getInstance().getCurrentVisit().getId(),true);
            if (!photoList.isEmpty()) {
                LinearLayout lvPhoto=(LinearLayout)view.findViewById(R.id.photo_container);
                lvPhoto.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                RecyclerView photo_list = (RecyclerView) view.findViewById(R.id.photo_listView);
                photo_list.setLayoutManager(linearLayoutManager);
                ImageListAdapter adapter = new ImageListAdapter(this, photoList);
                photo_list.setAdapter(adapter);
                adapter.setInputInputListener(position -> {
                    // When the adapter reports position 0, the list is hidden. For
                    // obligatory-by-format photo questions the indicator is refreshed from the
                    // stored answer and photo-driven answers are cleared. A planogram master with
                    // an existing planogram also loses its answer. The planogram master row is
                    // re-initialised on every report.
                    if (position == 0)
                    {
                        lvPhoto.setVisibility(View.GONE);
                        if (qi.getPhotoReportByObligatoryFormat())
                        {
                            QuestAnswers qa1 = QuestAnswers.findAnswerByVisitAndQuest(qi.getiD());
                            new QuestItemsObligatoryByFormatLogic().
                                    initPhotoIndicatorByObligatory(vh.quest_indicator, qi, qa1.getAnswer() != null ? qa1.getAnswer() : "");
                            // Acts on the processed question and answer rather than on qi, so it
                            // assumes the dialog belongs to the row last clicked.
                            updateQT10DeletePhotos(view);

                        }

                        if (qi.answerFormatID.equals(QuestItemsAnswerFormats.PLANOGRAM_MASTER.getId())&&questionAdapter.isPlanogramExist(qi)) {
                            qa.setAnswer("");
                            qa.updateAnswerInDb("");
                        }
                    }
                    questionAdapter.initPlanogramMasterQuestItem(qi, qa, vh);

                });
            }
            AutoCompleteTextView mask=(AutoCompleteTextView)view.findViewById(R.id.inputMask);
            // A null or empty mask shows no_data.
            mask.setText(qi.mask == null || qi.mask.isEmpty() ? getString(R.string.no_data) : qi.mask);
        }
    }

    /**
     * Reverses updateQT10 for the same formats. It clears the answer in memory, in the database,
     * in the row view and in the dialog field, and recolours the name of an obligatory question.
     */
    private void updateQT10DeletePhotos(View view) {
        try {
            if (getProcessedQuestion().getAnswerFormatID().equals("10") ||
                    getProcessedQuestion().getAnswerFormatID().equals(QuestItemsAnswerFormats.PLANOGRAM_MASTER.getId())&&!questionAdapter.isPlanogramExist(getProcessedQuestion())) {
                AutoCompleteTextView answer = (AutoCompleteTextView) view.findViewById(R.id.input_answer);
                getProcessedQuestionAnswer().setAnswer("");
                getProcessedQuestionAnswer().updateAnswerInDb("");
                currentAnswerView.answer.setText("");
                answer.setText("");
                if (getProcessedQuestion().obligatoryFlag == 1)
                    currentAnswerView.qname.setTextColor(Color.parseColor("#EF5350"));
            }
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Replaces the divider decoration. Offsets are empty for the last adapter position and, for
     * link headers, for rows that are neither link masters nor visible by links, so hidden rows
     * take no divider space. Any exception, such as position -1 for a view being removed, falls
     * back to the default offsets.
     */
    private void attachDividerToRecyclerView(final QuestItems.QuestItemsList questItemsListForAdapter) {
        if (itemDecorator != null) {
            quest_recycler_view.removeItemDecoration(itemDecorator);
        }
        itemDecorator = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                try {
                    if (position == state.getItemCount() - 1
                            || (isQuestHeaderWithLinks
                            && !questItemsListForAdapter.get(position).isLinkMaster
                            && !questItemsListForAdapter.get(position).isVisibleByLinks)) {
                        outRect.setEmpty();
                    } else {
                        super.getItemOffsets(outRect, view, parent, state);
                    }
                } catch (Exception e) {
                    super.getItemOffsets(outRect, view, parent, state);
                }
            }
        };
        // If the quest_divider drawable is not found, the decoration keeps its default divider.
        Drawable dividerDrawable = ContextCompat.getDrawable(this, R.drawable.quest_divider);
        if (dividerDrawable != null) {
            itemDecorator.setDrawable(dividerDrawable);
        }
        quest_recycler_view.addItemDecoration(itemDecorator);
    }

    @Override
    public Activity getThisActivity()
    {
        return this;
    }
}
