/*
 * Shows the questions of one questionnaire header for the current visit as a list grouped into
 * sections with header rows, with a detail panel above the list for the tapped row. onCreate reads
 * the header and education visit ids from the intent, then initGrid builds the first list. Later
 * rebuilds go through setData, which posts to the hQuestData handler so that fillData runs on the
 * main thread and then closes the shared progress dialog. The grouping mode, the last-answer mode
 * and the visible columns are kept in default shared preferences and are changed from the options
 * menu or the column settings dialog. For header type 16, missing copies of the question block are
 * inserted before the list is refreshed. A barcode scan feeds its text into the search box as a
 * submitted query.
 */
package renbevio.app.com.renbevio.main.activities.distributing;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.MyFilesActivity;
import renbevio.app.com.renbevio.main.activities.distributing.holders.QuestionTypeQAdapter;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.LastAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuantityBySalePoints;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestCategories;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.dialogs.QuestionnaireHelpDialog;
import renbevio.app.com.renbevio.main.dialogs.expirydate.ExpiryCalculatorDialogFragment;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.util.UUID;

import me.sudar.zxingorient.Barcode;
import me.sudar.zxingorient.ZxingOrient;
import me.sudar.zxingorient.ZxingOrientResult;


public class TasksOnVisitActivity extends ReportingActivityGrid {
    /**
     * Last non-header question the user tapped, set only from the adapter's row callback; tapping
     * a header row leaves it unchanged.
     */
    private QuestItems processedQuestion;
    private QuestionTypeQAdapter questionSypervizerAdapter;
    private RecyclerView quest_recycler;
    private SearchView searchView;

    /**
     * Grouping mode read by initGrid and fillData: 0 groups by questCategoryID, 1 by brand, 2 by
     * getCategory(), and any other value falls to the default branch, which also keys on
     * questCategoryID. It is loaded from and saved to the DefGroper preference, so the choice
     * survives reopening the screen.
     */
    private int currentGroper = 0;
    private SharedPreferences sharedPref;
    private ProgressDialog progressDialog;
    private TextView qname, textCategory, textPerid, textBrand, cats_syp, brends_syp, pets_syp, title_filter;
    /**
     * Filter passed to both question queries, where null means no filter. It is set on search
     * submit, including the submit a barcode scan triggers, and reset to null when the search box
     * is emptied.
     */
    private String searchText;
    /**
     * Questionnaire header id from the QuestHeaderID extra. It stays empty if the activity starts
     * without extras, and it drives the header type checks, every query and the help dialog.
     */
    private String qHeader = "";
    /**
     * Non-empty when the screen is opened for an education visit; then initGrid skips loading
     * lastVisitTime and the category list is requested with its education flag set.
     */
    private String qEducationVisitId = "";
    private RelativeLayout noFindLay;
    private View aim_line_spacer_header;
    private View hor_line, hor_line1, hor_line2, hor_line3, hor_line4, last_answer_line;
    private TextView q_last_answer, q_aim_header;
    private Menu menu_q;
    private LinearLayout searchPanel;
    /**
     * Created in onCreate on the main thread, so its callback runs there even though setData sends
     * the message from a worker thread; that is what lets fillData touch views.
     */
    private Handler hQuestData;
    private boolean isHeaderType16;
    /**
     * Mirrors the last_answ_by_visit preference and is passed to each new adapter, so a change
     * shows only after setData builds a fresh adapter.
     */
    private boolean isLastByVisit = false;
    /**
     * Stays 0 when an education visit id is present or when the lookup in initGrid throws; every
     * adapter receives it unchanged.
     */
    private double lastVisitTime = 0;
    /**
     * Target row of the up and down buttons, one before or one after the adapter's clicked
     * position.
     */
    private int currentPosition;
    /**
     * Created near the end of onCreate; onCreateOptionsMenu and the help menu item depend on this
     * instance.
     */
    private QuestionnaireHelpDialog questionnaireHelpDialog = null;
    /**
     * When true, a section header whose first matching question has eq_order 0 gets a " 1" suffix
     * before its count.
     */
    private boolean isHeaderType8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // All setup runs inside one try, so an exception part way through leaves the later views
        // and listeners unset and is passed to ErrorHandler instead of escaping.
        try {
            super.onCreate(savedInstanceState);
            setUrgentContentView(R.layout.tasks_on_q);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            final ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            noFindLay = findViewById(R.id.noFindLay);
            final ImageButton imageButton = this.findViewById(R.id.imageButtonScanner);

            searchPanel = findViewById(R.id.searchPanel);
            qname = findViewById(R.id.qname);
            textCategory = findViewById(R.id.textCategory);
            textPerid = findViewById(R.id.textPerid);
            textBrand = findViewById(R.id.textBrand);
            cats_syp = findViewById(R.id.cats_syp);
            pets_syp = findViewById(R.id.pets_syp);
            brends_syp = findViewById(R.id.brends_syp);
            hor_line = findViewById(R.id.hor_line);
            hor_line1 = findViewById(R.id.hor_line1);
            hor_line2 = findViewById(R.id.hor_line2);
            hor_line3 = findViewById(R.id.hor_line3);
            hor_line4 = findViewById(R.id.hor_line4);
            sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
            // With nothing saved yet, the grouping mode starts at 0 and last answers are not taken
            // per visit.
            currentGroper = sharedPref.getInt("DefGroper", 0);
            isLastByVisit = sharedPref.getBoolean("last_answ_by_visit", false);

            // Starts a barcode scan. The result comes back through onActivityResult, which puts it
            // into the search view as a submitted query.
            imageButton.setOnClickListener(view -> {
                ZxingOrient instance = new ZxingOrient(this);
                instance.setToolbarColor("#AA3F51B5");
                instance.setInfoBoxColor("#AA3F51B5");
                instance.setInfo(getString(R.string.scan_info));
                instance.setInfo(getString(R.string.scan_item));
                instance.setIcon(R.drawable.ic_photo_red);
                instance.setSizeScanner(SharedStorage.getInteger(view.getContext(), "size_camera_scanner_width", 0),
                        SharedStorage.getInteger(view.getContext(), "size_camera_scanner_height", 0));
                instance.initiateScan(Barcode.DEFAULT_CODE_TYPES);
            });

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            q_last_answer = findViewById(R.id.q_last_ans);
            last_answer_line = findViewById(R.id.last_answer_l);

            q_aim_header = findViewById(R.id.q_aim_header);
            aim_line_spacer_header = findViewById(R.id.aim_line_spacer_header);

            // These header columns use the same preference keys and defaults as the adapter
            // arguments and the column settings dialog, so all three places must stay in step.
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
            } else {
                q_aim_header.setVisibility(View.GONE);
                aim_line_spacer_header.setVisibility(View.GONE);
            }

            title_filter = findViewById(R.id.title_filter);
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                qHeader = extras.getString("QuestHeaderID");
                qEducationVisitId = extras.getString("field_education_visit_id");
                setTitle(extras.getString("QuestHeaderName"));
            }

            // FLAG_SECURE applies only to header type 14 and keeps the window content out of
            // screenshots and non-secure displays.
            if (QuestHeaders.getHeaderTypeID(qHeader) == 14) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }

            searchView = findViewById(R.id.search_view);
            searchView.setOnClickListener(v -> searchView.setIconified(false));

            // Only a submit or an emptied box reloads the list, so typing alone does not filter.
            // Both paths show the progress dialog first, and hQuestData's callback closes it after
            // fillData. Returning false leaves the default handling to the SearchView.
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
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

            // Runs for any message, whatever its number. It rebuilds the list and then cancels the
            // shared dialog if it is still showing.
            hQuestData = new Handler(msg -> {
                fillData();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.cancel();
                }
                return false;
            });


            // Both flags must be set before initGrid, which reads them to choose the query and the
            // header naming.
            isHeaderType16 = QuestHeaders.getHeaderTypeID(qHeader) == 16;
            isHeaderType8 = QuestHeaders.getHeaderTypeID(qHeader) == 8;
            initGrid();

            // Copies are made only when the server count is non-zero and the block has fewer
            // copies than that count; only the missing number is copied. Otherwise the existing
            // items are shown as they are.
            if (isHeaderType16) {
                // Example: with a server count of 3 and 1 existing copy,
                // copyBlockQuestionsByCountServer receives 2; a count of 0, or 3 existing copies,
                // inserts nothing.
                int questCount = QuantityBySalePoints.questCountEQbyTTid(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID());

                if (questCount != 0 && QuestItems.questItemsHaveCopiesByTTEQ(qHeader) < questCount) {
                    copyBlockQuestionsByCountServer(questCount - QuestItems.questItemsHaveCopiesByTTEQ(qHeader));
                }
            }

            // autoShowHelpDialog runs after the grid is built. The same instance later decides
            // whether the help menu item is made visible.
            questionnaireHelpDialog = new QuestionnaireHelpDialog(qHeader);
            questionnaireHelpDialog.autoShowHelpDialog(this);

        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Inserts questCount rounds of copies of the base block, where a base row is a non-header item
     * with eq_order 0. The work runs in a callback posted 100 ms later on the main thread behind a
     * non-cancelable local dialog. That dialog shadows the progressDialog field and is dismissed
     * only here. Each round gets its own group UUID, shared by all copies made in that round, and
     * every copy is inserted with 1 as the last argument.
     */
    private void copyBlockQuestionsByCountServer(int questCount) {
        try {
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setTitle(getResources().getString(R.string.dialog_load));
            progressDialog.setMessage(getResources().getString(R.string.dialog_load_text));
            progressDialog.setCancelable(false);
            progressDialog.show();

            new Handler().postDelayed(() -> {
                for (int i = 0; i < questCount; i++) {
                    // Read again at the start of every round instead of being kept in a local
                    // counter, so each round numbers its copies one above what the stored data
                    // holds at that moment.
                    int maxCurrentEQ = QuestItems.questItemsByCurrent(qHeader);

                    maxCurrentEQ = maxCurrentEQ + 1;

                    // The query passes true as its last argument, while fillData and initGrid pass
                    // false for the same query.
                    QuestItems.QuestItemsList list = QuestItems.getQuestItemsByCurrentTTorChannelEqip(qHeader, "", QuestionFilter.NO_FILTER, true);
                    String group_uuid = UUID.randomUUID().toString();
                    String analisedCategory = null;

                    // Example: base rows in categories A, A, B insert three question copies and
                    // two categories, A at the first row and B at the third. Because
                    // analisedCategory starts as null, the first base row always inserts its
                    // category.
                    for (QuestItems row : list) {
                        if (!row.isHeader && row.eq_order == 0) {

                            row.insertCopyOfQuestEQ(maxCurrentEQ, group_uuid, 1);

                            // A category is inserted whenever the category changes, so each
                            // category of the round gets its row.
                            if (!row.questCategoryID.equals(analisedCategory)) {
                                QuestCategories.insertNewCategory(row, maxCurrentEQ, isHeaderType16);
                                analisedCategory = row.questCategoryID;
                            }
                        }
                    }
                }
                // Refreshes the list once, after all rounds. An exception thrown inside this
                // posted callback is not caught by the try around the posting, because it happens
                // later.
                setData();
                progressDialog.dismiss();
            }, 100);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (intent != null) {
            try {
                final ZxingOrientResult scanResult = ZxingOrient.parseActivityResult(requestCode, resultCode, intent);
                if (scanResult != null) {
                    String scanResultContents = scanResult.getContents();

                    if (searchView != null) {
                        searchView.setIconified(false);
                        // Passing true submits the text, which runs onQueryTextSubmit and so sets
                        // searchText, shows the dialog and reloads the list.
                        searchView.setQuery(scanResultContents, true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Rebuilds the shown list on the main thread. It queries items and categories, flattens them
     * into emptyQIL with header rows, sets a new adapter and, 10 ms later, clicks the first row.
     * It is reached only through hQuestData after setData. Its grouping code matches initGrid
     * branch for branch, so a change to one must be made in both.
     */
    private void fillData() {
        // Despite its name, emptyQIL becomes the full list shown: ungrouped items first, then, in
        // questCategoriesList order, a header row followed by that category's items. Items whose
        // key is set but matches no listed category are not shown.
        QuestItems.QuestItemsList emptyQIL = new QuestItems.QuestItemsList();
        QuestItems.QuestItemsList questItemsList;
        if (isHeaderType16) {
            questItemsList = QuestItems.getQuestItemsByCurrentTTorChannelEqip(qHeader, searchText, QuestionFilter.NO_FILTER, false);
        } else {
            questItemsList = QuestItems.getQuestItemsByCurrentTTorChannel(qHeader, searchText, QuestionFilter.NO_FILTER, qEducationVisitId);
        }

        // The category list is fetched for the current grouping mode. In modes 1 and 2 its ids are
        // compared with brand and getCategory() values instead of questCategoryID.
        QuestCategories.QuestCategoriesList questCategoriesList = QuestCategories.getAllQuestCategoriesList(qHeader, this.currentGroper, !TextUtils.isEmpty(qEducationVisitId));

        String groprBy = getString(R.string.group_by);
        // The title combines the group_by format with the label at index currentGroper of
        // mResourcesGrpr.
        title_filter.setText(String.format(groprBy, getString(R.string.qwestik), mResourcesGrpr[this.currentGroper]));

        switch (this.currentGroper) {
            case 0:
                for (QuestItems questItems : questItemsList) {
                    if (questItems.questCategoryID.equals("")) {
                        emptyQIL.add(questItems);
                    }
                }
                for (QuestCategories categories : questCategoriesList) {
                    QuestItems headerItems = null;
                    boolean analisedCategory = false;
                    int countof = 0;
                    for (QuestItems questItems : questItemsList) {
                        if (questItems.questCategoryID.equals(categories.getiD())) {
                            // Only the first matching item creates the header, so each category
                            // gets at most one header row, and all its items follow that header
                            // even when they are not adjacent in questItemsList.
                            if (!analisedCategory) {
                                headerItems = new QuestItems();
                                headerItems.isHeader = true;
                                headerItems.name = categories.getName();

                                // Example: a category named Drinks whose first matching item has
                                // eq_order 0 becomes "Drinks 1", and with three matching items
                                // ends as "Drinks 1 (3)".
                                if (isHeaderType8) {
                                    if (questItems.eq_order == 0)
                                        headerItems.name = String.format("%s 1", headerItems.name);
                                }

                                emptyQIL.add(headerItems);
                                analisedCategory = true;
                            }
                            emptyQIL.add(questItems);
                            countof++;
                        }
                    }
                    // The count is appended after the inner loop, which works because the header
                    // object is already in emptyQIL by reference. A category with no matching
                    // items adds nothing, not even a header.
                    if (headerItems != null) {
                        headerItems.name = String.format("%s (%s)", headerItems.name, String.valueOf(countof));
                    }
                }
                break;
            case 1:
                for (QuestItems questItems : questItemsList) {
                    // In brand mode an item is ungrouped when its brand is null or empty; the
                    // TextUtils check below keeps such items out of every section.
                    if (questItems.getBrand() == null ||
                            questItems.getBrand().equals("")) {
                        emptyQIL.add(questItems);
                    }
                }
                for (QuestCategories categories : questCategoriesList) {
                    QuestItems headerItems = null;
                    boolean analisedCategory = false;
                    int countof = 0;
                    for (QuestItems questItems : questItemsList) {
                        if (!TextUtils.isEmpty(questItems.getBrand()) && questItems.getBrand().equals(categories.getiD())) {
                            if (!analisedCategory) {
                                headerItems = new QuestItems();
                                headerItems.isHeader = true;
                                headerItems.name = categories.getName();

                                if (isHeaderType8) {
                                    if (questItems.eq_order == 0)
                                        headerItems.name = String.format("%s 1", headerItems.name);
                                }

                                emptyQIL.add(headerItems);
                                analisedCategory = true;
                            }
                            emptyQIL.add(questItems);
                            countof++;
                        }
                    }
                    if (headerItems != null) {
                        headerItems.name = String.format("%s (%s)", headerItems.name, String.valueOf(countof));
                    }
                }
                break;
            case 2:
                // Product-category mode treats a null or empty getCategory() as ungrouped, in the
                // same way as the brand mode above.
                for (QuestItems questItems : questItemsList) {
                    if (questItems.getCategory() == null ||
                            questItems.getCategory().equals("")) {
                        emptyQIL.add(questItems);
                    }
                }
                for (QuestCategories categories : questCategoriesList) {
                    QuestItems headerItems = null;
                    boolean analisedCategory = false;
                    int countof = 0;
                    for (QuestItems questItems : questItemsList) {
                        if (!TextUtils.isEmpty(questItems.getCategory()) && questItems.getCategory().equals(categories.getiD())) {
                            if (!analisedCategory) {
                                headerItems = new QuestItems();
                                headerItems.isHeader = true;
                                headerItems.name = categories.getName();

                                if (isHeaderType8) {
                                    if (questItems.eq_order == 0)
                                        headerItems.name = String.format("%s 1", headerItems.name);
                                }

                                emptyQIL.add(headerItems);
                                analisedCategory = true;
                            }
                            emptyQIL.add(questItems);
                            countof++;
                        }
                    }
                    if (headerItems != null) {
                        headerItems.name = String.format("%s (%s)", headerItems.name, String.valueOf(countof));
                    }
                }
                break;
            default:
                // Any other saved mode groups by questCategoryID, as mode 0 does.
                for (QuestItems questItems : questItemsList) {
                    if (questItems.questCategoryID.equals("")) {
                        emptyQIL.add(questItems);
                    }
                }
                for (QuestCategories categories : questCategoriesList) {
                    QuestItems headerItems = null;
                    boolean analisedCategory = false;
                    int countof = 0;
                    for (QuestItems questItems : questItemsList) {
                        if (questItems.questCategoryID.equals(categories.getiD())) {
                            if (!analisedCategory) {
                                headerItems = new QuestItems();
                                headerItems.isHeader = true;
                                headerItems.name = categories.getName();

                                if (isHeaderType8) {
                                    if (questItems.eq_order == 0)
                                        headerItems.name = String.format("%s 1", headerItems.name);
                                }

                                emptyQIL.add(headerItems);
                                analisedCategory = true;
                            }
                            emptyQIL.add(questItems);
                            countof++;
                        }
                        if (headerItems != null) {
                            headerItems.name = String.format("%s (%s)", headerItems.name, String.valueOf(countof));
                        }
                    }
                }
                break;
        }
        // The row callback fills the detail panel. A question shows its name, category, period and
        // brand with every separator visible. A header row clears those fields, hides them and
        // shows only the section name in qname.
        questionSypervizerAdapter = new QuestionTypeQAdapter(emptyQIL, (holder, pos, question) -> {
            if (!question.isHeader) {
                setProcessedQuestion(question);
                qname.setText(question.name);
                textCategory.setText(question.cat_Name);
                // The start and end dates are placed on two lines.
                textPerid.setText(String.format(" c  %s\nпо %s", question.getStartDate(), question.getEndDate()));
                textBrand.setText(question.getBrand());
                cats_syp.setVisibility(View.VISIBLE);
                pets_syp.setVisibility(View.VISIBLE);
                hor_line.setVisibility(View.VISIBLE);
                hor_line1.setVisibility(View.VISIBLE);
                hor_line2.setVisibility(View.VISIBLE);
                hor_line3.setVisibility(View.VISIBLE);
                hor_line4.setVisibility(View.VISIBLE);
                brends_syp.setVisibility(View.VISIBLE);

            } else {
                textPerid.setText("");
                textBrand.setText("");
                textCategory.setText("");
                cats_syp.setVisibility(View.INVISIBLE);
                pets_syp.setVisibility(View.INVISIBLE);
                brends_syp.setVisibility(View.INVISIBLE);
                qname.setText(String.format("%s", question.name));
                hor_line.setVisibility(View.INVISIBLE);
                hor_line1.setVisibility(View.INVISIBLE);
                hor_line2.setVisibility(View.INVISIBLE);
                hor_line3.setVisibility(View.INVISIBLE);
                hor_line4.setVisibility(View.INVISIBLE);
            }
        }, sharedPref.getBoolean("gridCheckBoxAim", true), sharedPref.getBoolean("gridCheckBoxLastAnswer", false), isLastByVisit, lastVisitTime);

        // Each rebuild replaces the adapter. The up and down buttons read
        // questionSypervizerAdapter at click time, so they always use the current one.
        quest_recycler.setAdapter(questionSypervizerAdapter);


        // Posted 10 ms later so that row 0 can be laid out first. If no holder is found, as with
        // an empty list, the panel fields are cleared instead.
        new Handler().postDelayed(() -> {

            RecyclerView.ViewHolder viewHolderRow = quest_recycler.findViewHolderForAdapterPosition(0);
            if (viewHolderRow != null) {
                // callOnClick runs the row's own click listener, as a tap would, so the panel
                // shows the first row.
                viewHolderRow.itemView.findViewById(R.id.tableRowQuest).callOnClick();
            } else {
                qname.setText("");
                textCategory.setText("");
                textPerid.setText("");
                textBrand.setText("");
            }
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
            }
        }, 10);
    }

    /**
     * One-time setup called from onCreate. It shows the progress dialog, loads lastVisitTime,
     * configures the RecyclerView with a vertical divider, builds the same grouped list as
     * fillData and wires the up and down buttons. Unlike fillData, it leaves the panel unchanged
     * when row 0 is not found.
     */
    private void initGrid() {
        try {
            showProgressDialog();

            if (TextUtils.isEmpty(qEducationVisitId)) {
                try {
                    // The lookup is keyed by the current point of sale and the header. If it
                    // fails, the stack trace is printed and lastVisitTime keeps 0.
                    lastVisitTime = LastAnswers.getLastVisitTime(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID(), qHeader);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            quest_recycler = findViewById(R.id.quest_supervizer_view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            quest_recycler.setLayoutManager(layoutManager);
            quest_recycler.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_LEFT);
            DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            Drawable dividerDrawable = ContextCompat.getDrawable(this, R.drawable.quest_divider);
            // If the divider drawable cannot be loaded, the decoration keeps its default drawable.
            if (dividerDrawable != null) {
                itemDecoration.setDrawable(dividerDrawable);
            }

            quest_recycler.addItemDecoration(itemDecoration);

            QuestItems.QuestItemsList emptyQIL = new QuestItems.QuestItemsList();
            QuestItems.QuestItemsList questItemsList;
            if (isHeaderType16) {
                questItemsList = QuestItems.getQuestItemsByCurrentTTorChannelEqip(qHeader, searchText, QuestionFilter.NO_FILTER, false);
            } else {
                questItemsList = QuestItems.getQuestItemsByCurrentTTorChannel(qHeader, searchText, QuestionFilter.NO_FILTER, qEducationVisitId);
            }

            QuestCategories.QuestCategoriesList questCategoriesList = QuestCategories.getAllQuestCategoriesList(qHeader, this.currentGroper, !TextUtils.isEmpty(qEducationVisitId));

            String groprBy = getString(R.string.group_by);
            title_filter.setText(String.format(groprBy, getString(R.string.qwestik), mResourcesGrpr[this.currentGroper]));

            switch (this.currentGroper) {
                case 0:
                    for (QuestItems questItems : questItemsList) {
                        if (questItems.questCategoryID.equals("")) {
                            emptyQIL.add(questItems);
                        }
                    }
                    for (QuestCategories categories : questCategoriesList) {
                        QuestItems headerItems = null;
                        boolean analisedCategory = false;
                        int countof = 0;
                        for (QuestItems questItems : questItemsList) {
                            if (questItems.questCategoryID.equals(categories.getiD())) {
                                if (!analisedCategory) {
                                    headerItems = new QuestItems();
                                    headerItems.isHeader = true;
                                    headerItems.name = categories.getName();

                                    if (isHeaderType8) {
                                        if (questItems.eq_order == 0)
                                            headerItems.name = String.format("%s 1", headerItems.name);
                                    }

                                    emptyQIL.add(headerItems);
                                    analisedCategory = true;
                                }
                                emptyQIL.add(questItems);
                                countof++;
                            }
                        }
                        if (headerItems != null) {
                            // Here the count is passed as an int, where fillData passes
                            // String.valueOf; %s prints both the same way, for example "(3)".
                            headerItems.name = String.format("%s (%s)", headerItems.name, countof);
                        }
                    }
                    break;
                case 1:
                    for (QuestItems questItems : questItemsList) {
                        if (questItems.getBrand() == null ||
                                questItems.getBrand().equals("")) {
                            emptyQIL.add(questItems);
                        }
                    }
                    for (QuestCategories categories : questCategoriesList) {
                        QuestItems headerItems = null;
                        boolean analisedCategory = false;
                        int countof = 0;
                        for (QuestItems questItems : questItemsList) {
                            if (!TextUtils.isEmpty(questItems.getBrand()) && questItems.getBrand().equals(categories.getiD())) {
                                if (!analisedCategory) {
                                    headerItems = new QuestItems();
                                    headerItems.isHeader = true;
                                    headerItems.name = categories.getName();

                                    if (isHeaderType8) {
                                        if (questItems.eq_order == 0)
                                            headerItems.name = String.format("%s 1", headerItems.name);
                                    }

                                    emptyQIL.add(headerItems);
                                    analisedCategory = true;
                                }
                                emptyQIL.add(questItems);
                                countof++;
                            }
                        }
                        if (headerItems != null) {
                            headerItems.name = String.format("%s (%s)", headerItems.name, countof);
                        }
                    }

                    break;
                case 2:
                    for (QuestItems questItems : questItemsList) {
                        if (questItems.getCategory() == null ||
                                questItems.getCategory().equals("")) {
                            emptyQIL.add(questItems);
                        }
                    }
                    for (QuestCategories categories : questCategoriesList) {
                        QuestItems headerItems = null;
                        boolean analisedCategory = false;
                        int countof = 0;
                        for (QuestItems questItems : questItemsList) {
                            if (!TextUtils.isEmpty(questItems.getCategory()) && questItems.getCategory().equals(categories.getiD())) {
                                if (!analisedCategory) {
                                    headerItems = new QuestItems();
                                    headerItems.isHeader = true;
                                    headerItems.name = categories.getName();

                                    if (isHeaderType8) {
                                        if (questItems.eq_order == 0)
                                            headerItems.name = String.format("%s 1", headerItems.name);
                                    }

                                    emptyQIL.add(headerItems);
                                    analisedCategory = true;
                                }
                                emptyQIL.add(questItems);
                                countof++;
                            }
                        }
                        if (headerItems != null) {
                            headerItems.name = String.format("%s (%s)", headerItems.name, countof);
                        }
                    }
                    break;
                default:
                    for (QuestItems questItems : questItemsList) {
                        if (questItems.questCategoryID.equals("")) {
                            emptyQIL.add(questItems);
                        }
                    }
                    for (QuestCategories categories : questCategoriesList) {
                        QuestItems headerItems = null;
                        boolean analisedCategory = false;
                        int countof = 0;
                        for (QuestItems questItems : questItemsList) {
                            if (questItems.questCategoryID.equals(categories.getiD())) {
                                if (!analisedCategory) {
                                    headerItems = new QuestItems();
                                    headerItems.isHeader = true;
                                    headerItems.name = categories.getName();

                                    if (isHeaderType8) {
                                        if (questItems.eq_order == 0)
                                            headerItems.name = String.format("%s 1", headerItems.name);
                                    }

                                    emptyQIL.add(headerItems);
                                    analisedCategory = true;
                                }
                                emptyQIL.add(questItems);
                                countof++;
                            }
                            if (headerItems != null) {
                                headerItems.name = String.format("%s (%s)", headerItems.name, countof);
                            }
                        }
                    }
                    break;
            }
            questionSypervizerAdapter = new QuestionTypeQAdapter(emptyQIL, (holder, pos, question) -> {
                if (!question.isHeader) {
                    setProcessedQuestion(question);
                    qname.setText(question.name);
                    textCategory.setText(question.cat_Name);
                    textPerid.setText(String.format(" c  %s\nпо %s", question.getStartDate(), question.getEndDate()));
                    textBrand.setText(question.getBrand());
                    cats_syp.setVisibility(View.VISIBLE);
                    pets_syp.setVisibility(View.VISIBLE);
                    hor_line.setVisibility(View.VISIBLE);
                    hor_line1.setVisibility(View.VISIBLE);
                    hor_line2.setVisibility(View.VISIBLE);
                    hor_line3.setVisibility(View.VISIBLE);
                    hor_line4.setVisibility(View.VISIBLE);
                    brends_syp.setVisibility(View.VISIBLE);

                } else {
                    textPerid.setText("");
                    textBrand.setText("");
                    textCategory.setText("");
                    cats_syp.setVisibility(View.INVISIBLE);
                    pets_syp.setVisibility(View.INVISIBLE);
                    brends_syp.setVisibility(View.INVISIBLE);
                    qname.setText(String.format("%s", question.name));
                    hor_line.setVisibility(View.INVISIBLE);
                    hor_line1.setVisibility(View.INVISIBLE);
                    hor_line2.setVisibility(View.INVISIBLE);
                    hor_line3.setVisibility(View.INVISIBLE);
                    hor_line4.setVisibility(View.INVISIBLE);
                }
            }, sharedPref.getBoolean("gridCheckBoxAim", true), sharedPref.getBoolean("gridCheckBoxLastAnswer", false), isLastByVisit, lastVisitTime);

            quest_recycler.setAdapter(questionSypervizerAdapter);

            ImageView buttonLineUp = findViewById(R.id.buttonLineUp);
            ImageView buttonLineDown = findViewById(R.id.buttonLineDown);


            // If the target position is below 0, past the end or not bound after the scroll,
            // findViewHolderForAdapterPosition returns null. Then nothing is clicked and the panel
            // keeps showing the previous row.
            buttonLineUp.setOnClickListener(v -> {
                currentPosition = questionSypervizerAdapter.getClickPosition() - 1;

                quest_recycler.scrollToPosition(currentPosition);

                RecyclerView.ViewHolder viewHolderRow = quest_recycler.findViewHolderForAdapterPosition(currentPosition);
                if (viewHolderRow != null) {
                    viewHolderRow.itemView.findViewById(R.id.tableRowQuest).callOnClick();
                }
            });

            buttonLineDown.setOnClickListener(v -> {
                currentPosition = questionSypervizerAdapter.getClickPosition() + 1;

                quest_recycler.scrollToPosition(currentPosition);

                RecyclerView.ViewHolder viewHolderRow = quest_recycler.findViewHolderForAdapterPosition(currentPosition);
                if (viewHolderRow != null) {
                    viewHolderRow.itemView.findViewById(R.id.tableRowQuest).callOnClick();
                }
            });

            // Clicks row 0 after 10 ms so the panel opens on the first item, then closes the
            // dialog shown at the start of initGrid.
            new Handler().postDelayed(() -> {

                RecyclerView.ViewHolder viewHolderRow = quest_recycler.findViewHolderForAdapterPosition(0);
                if (viewHolderRow != null) {
                    viewHolderRow.itemView.findViewById(R.id.tableRowQuest).callOnClick();
                }
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.cancel();
                }
            }, 10);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_questionare_tas, menu);
        menu_q = menu;

        // Only one of the two last-answer items is enabled at a time: the one that switches to the
        // other mode.
        menu_q.findItem(R.id.itemDoneLast).setEnabled(isLastByVisit);
        menu_q.findItem(R.id.itemDoneLastByVis).setEnabled(!isLastByVisit);

        menu_q.findItem(R.id.action_show_last_ans).setVisible(sharedPref.getBoolean("gridCheckBoxLastAnswer", false));

        // The help item is only ever made visible here and never hidden, so otherwise its
        // visibility comes from the menu resource.
        if (questionnaireHelpDialog.checkIsDialogValid()) {
            menu_q.findItem(R.id.action_help).setVisible(true);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_elapsed:

                if (searchPanel.getVisibility() == View.GONE) {
                    searchPanel.setVisibility(View.VISIBLE);
                } else {
                    searchPanel.setVisibility(View.GONE);
                }
                return true;
            case R.id.action_help:
                questionnaireHelpDialog.showHelpDialog(this);
                return true;

            case R.id.action_calc_expiry_date_dialog:
                ExpiryCalculatorDialogFragment expiryCalculatorDialogFragment = new ExpiryCalculatorDialogFragment();
                expiryCalculatorDialogFragment.show(getSupportFragmentManager(), "expiryCalculatorDialog");
                return true;

            case R.id.action_files:
                Intent intent = new Intent(this, MyFilesActivity.class);
                intent.putExtra("files_hierarchy_type", "from_ank");
                startActivity(intent);
                return true;

            case R.id.action_column_set:
                gridSettingsDialog();
                return true;
            // Saves the per-visit mode, swaps which item is enabled and rebuilds the list so the
            // new adapter gets the changed flag. No progress dialog is shown for this change.
            case R.id.itemDoneLastByVis:
                sharedPref.edit().putBoolean("last_answ_by_visit", true).apply();

                menu_q.findItem(R.id.itemDoneLast).setEnabled(true);
                menu_q.findItem(R.id.itemDoneLastByVis).setEnabled(false);

                isLastByVisit = true;
                setData();

                return true;

            case R.id.itemDoneLast:
                sharedPref.edit().putBoolean("last_answ_by_visit", false).apply();

                menu_q.findItem(R.id.itemDoneLast).setEnabled(false);
                menu_q.findItem(R.id.itemDoneLastByVis).setEnabled(true);

                isLastByVisit = false;
                setData();

                return true;

            // Each grouping item writes DefGroper to the same default preferences that sharedPref
            // reads, so the next opening of the screen starts in this mode. The dialog it shows is
            // closed by hQuestData's callback.
            case R.id.item_by_brand:
                showProgressDialog();
                currentGroper = 1;
                PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("DefGroper", currentGroper).apply();
                setData();
                return true;

            case R.id.item_by_cat_id:
                showProgressDialog();
                currentGroper = 0;
                PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("DefGroper", currentGroper).apply();
                setData();
                return true;

            case R.id.item_by_cat_prod:
                showProgressDialog();
                currentGroper = 2;
                PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("DefGroper", currentGroper).apply();
                setData();
                return true;

            // Marks the current step done in RenbevioContext before closing, whereas back
            // navigation only finishes.
            case R.id.action_preview_done:
                RenbevioContext.getInstance().setCurrentStepDone();
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void gridSettingsDialog() {

        try {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.customView(R.layout.layout_dialog_columls_grid, true);
            builder.positiveText(R.string.apply_as);
            builder.negativeText(R.string.cancelist);
            // With autoDismiss off, neither button closes the dialog by itself, so both callbacks
            // call dismiss.
            builder.autoDismiss(false);
            builder.canceledOnTouchOutside(false);
            builder.cancelable(false);
            MaterialDialog materialDialog = builder.show();
            builder.onNegative((dialog, which) -> materialDialog.dismiss());

            // One-element arrays let the lambdas below change these values, since captured locals
            // must be effectively final.
            final boolean[] changed = {false};

            // If the custom view is null, no checkboxes are wired, changed stays false and Apply
            // only closes the dialog.
            View mView = materialDialog.getCustomView();

            final boolean[] checkBox_AllSis = {sharedPref.getBoolean("gridCheckBoxAim", true)};

            final boolean[] checkBoxLastAnswer = {sharedPref.getBoolean("gridCheckBoxLastAnswer", false)};


            if (mView != null) {
                final CheckBox checkBoxAim = mView.findViewById(R.id.checkBoxAim);
                final CheckBox checkBoxLastAnswer_ = mView.findViewById(R.id.checkBoxLastAnswer);

                checkBoxAim.setChecked(checkBox_AllSis[0]);
                checkBoxLastAnswer_.setChecked(checkBoxLastAnswer[0]);

                checkBoxAim.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    checkBox_AllSis[0] = isChecked;
                    // The preference is saved on every toggle, not on Apply, so Cancel does not
                    // undo it; changed only decides whether Apply rebuilds.
                    sharedPref.edit().putBoolean("gridCheckBoxAim", isChecked).apply();
                    changed[0] = true;
                });

                checkBoxLastAnswer_.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    checkBoxLastAnswer[0] = isChecked;
                    sharedPref.edit().putBoolean("gridCheckBoxLastAnswer", isChecked).apply();
                    changed[0] = true;

                    menu_q.findItem(R.id.action_show_last_ans).setVisible(isChecked);
                });
            }

            builder.onPositive((dialog, which) -> {
                if (changed[0]) {
                    // setData runs the rebuild later through hQuestData, and the new adapter then
                    // reads the preferences saved by the toggles.
                    setData();
                    Toast.makeText(TasksOnVisitActivity.this, "Refreshed", Toast.LENGTH_SHORT).show();

                    if (checkBoxLastAnswer[0]) {

                        q_last_answer.setVisibility(View.VISIBLE);
                        last_answer_line.setVisibility(View.VISIBLE);
                    } else {
                        q_last_answer.setVisibility(View.GONE);
                        last_answer_line.setVisibility(View.GONE);

                    }

                    if (checkBox_AllSis[0]) {
                        q_aim_header.setVisibility(View.VISIBLE);
                        aim_line_spacer_header.setVisibility(View.VISIBLE);

                    } else {
                        q_aim_header.setVisibility(View.GONE);
                        aim_line_spacer_header.setVisibility(View.GONE);
                    }
                }
                materialDialog.dismiss();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates one non-cancelable dialog on first use and reuses it afterwards, so every caller and
     * hQuestData's callback deal with the same instance. It shows a dialog, so it must be called
     * on the main thread.
     */
    private synchronized void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(TasksOnVisitActivity.this);
            progressDialog.setTitle(getResources().getString(R.string.dialog_load));
            progressDialog.setMessage(getResources().getString(R.string.dialog_load_text));
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else {
            progressDialog.show();
        }
    }

    private void setProcessedQuestion(QuestItems question) {
        processedQuestion = question;
    }

    private QuestItems getProcessedQuestion() {
        return processedQuestion;
    }

    /**
     * Back closes the screen without marking the step done.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Schedules a rebuild instead of doing it here. The worker thread only sends message 1 to
     * hQuestData, whose callback runs fillData on the main thread once the current work there
     * finishes. Callers that want the progress dialog show it before calling. If hQuestData is
     * still null, the request is dropped.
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
}
