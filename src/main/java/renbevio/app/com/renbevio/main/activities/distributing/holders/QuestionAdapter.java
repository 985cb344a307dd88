/*
 * RecyclerView adapter for a questionnaire grid. It renders question rows, category headers and
 * bottom group panels, wires each answer format to its input (yes/no toggle, date pickers, text
 * and list dialogs, range keyboards, camera, planogram screen), saves answers through
 * QuestAnswers, and colors rows against the recommended value. getItemViewType returns the
 * position, so onCreateViewHolder builds one holder per position and does all listener wiring
 * there. onBindViewHolder only refreshes the selection highlight, link-based visibility and, while
 * isNeedBindRefresh is set, the enabled state. Shared state (clickPosition, answer_questions, the
 * pending master selection and questItemsByLinksStatuses) is read by the listeners. Most actions
 * go through checkQIStateAndDoAction, which may ask for confirmation before running them.
 */
package renbevio.app.com.renbevio.main.activities.distributing.holders;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.MyFilesActivity;
import renbevio.app.com.renbevio.main.activities.distributing.ReportingActivityGrid;
import renbevio.app.com.renbevio.main.businessLayer.QuestAnswerMaskValidator;
import renbevio.app.com.renbevio.main.businessLayer.QuestAnswersUtils;
import renbevio.app.com.renbevio.main.businessLayer.QuestItemsLinksLogic;
import renbevio.app.com.renbevio.main.businessLayer.QuestItemsObligatoryByFormatLogic;
import renbevio.app.com.renbevio.main.businessLayer.QuestItemsUtils;
import renbevio.app.com.renbevio.main.businessLayer.QuestItemsViewsController;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.LastAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswerComments;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StepsByGoodsLogicCreator;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StorageFiles;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.presentation.activity.photoplanogram.PhotoPlanogramMasterActivity;
import renbevio.app.com.renbevio.main.clean.presentation.activity.reporting.ReportingGridViewModel;
import renbevio.app.com.renbevio.main.clean.presentation.entity.QuestItemConditionsView;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardAdapter;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardViewHolder;
import renbevio.app.com.renbevio.main.controlls.keyboards.RangeKeyboard;
import renbevio.app.com.renbevio.main.enums.QuestItemsAnswerFormats;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.DeviceUtils;
import renbevio.app.com.renbevio.main.utils.DialogUtils;
import renbevio.app.com.renbevio.main.utils.FileUtils;
import renbevio.app.com.renbevio.main.utils.SharedStorage;
import renbevio.app.com.renbevio.main.utils.language.LocaleValuesLoader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.Predicate;
import org.apache.commons.lang3.ArrayUtils;
import org.joda.time.DateTime;

/**
 * Besides building rows, the adapter implements IKeyboardAdapter. The overridden
 * updateQIbyMasterSlave, updateQIbyLinks, updateQIIndicators, initPlanogramMasterQuestItem and
 * refreshSlavesPlanogramQuestItems are the hooks that keyboard-driven input uses to push answer
 * changes back into the grid.
 */
public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestViewHolder> implements IKeyboardAdapter {

    /**
     * This is the caller's list itself, not a copy. Positions in the adapter index straight into
     * it, and link logic writes isVisibleByLinks on its elements, so changes here are visible to
     * the owner of the list.
     */
    private final List<QuestItems> questions;
    /**
     * One entry is appended for every holder created, including an empty placeholder for header
     * rows. Entries are looked up by question id (findQuestAnswerById) and are only appended in
     * this class.
     */
    private final List<QuestAnswers> answer_questions;
    /**
     * Index of the selected row, or -1 when none. onBindViewHolder highlights this row, and click
     * handlers compare against it so that a second click on the selected row does nothing.
     */
    private int clickPosition = -1;

    private final QuestActionListener questActionListener;
    private boolean gridCheckBoxAim;
    private boolean gridCheckBoxLastAnswer;
    private boolean gridCheckBoxLastByVisit;
    /**
     * Timestamp of the last visit. At 0.0 the last-answer column keeps the item's own
     * last_answerText instead of looking up the answer from that visit.
     */
    private double lastAnswTime;
    /**
     * Holds the inverse of the constructor's one_aim_is_last flag. When it is true and aims are
     * shown, the aim text is moved into the q_aim_header_last view.
     */
    private boolean isAimLast;
    /**
     * Taken from the most recently inflated row view. Dialogs built later, such as the
     * slave-removal and link warning dialogs, use this context.
     */
    private Context context;
    private String photoURI;
    /**
     * Absolute paths of the photos sent to online recognition. Paths are stored after passing
     * through FileUtils.addPointDivinerToFilePath. getPhotosForRecognition hands out this live
     * list.
     */
    private List<String> photosForRecognition = new ArrayList<>();
    /**
     * Master item whose slave-disabling is deferred until the user confirms in a dialog. It is set
     * together with selectedEnabled; -1 means nothing is pending.
     */
    private QuestItems selectedQi = null;
    private int selectedEnabled = -1;
    /**
     * Masters whose answers missed their aim. Slaves are re-enabled only once no remaining entry
     * shares the released master's original master and category (see updateQIbyMasterSlave).
     */
    private final List<QuestItems> questionsMasterNotAimQuest;
    /**
     * While true, onBindViewHolder reapplies the enabled/disabled state and planogram state to
     * each bound row. It is cleared once the last position is bound and needBindAllItemsCount has
     * run down to zero.
     */
    private boolean isNeedBindRefresh;
    private boolean isUrgentActivity;
    /**
     * Number of upcoming binds that must still perform the refresh pass. It is set to the list
     * size after a confirmed slave removal, so the whole list gets rebound before
     * isNeedBindRefresh can be cleared.
     */
    private int needBindAllItemsCount = 0;
    private QuestHeaders questHeader;
    private MaterialDialog dialogRemoveSlavesQI = null;
    private MaterialDialog dialogHideLinksQI = null;
    /**
     * Pending visibility changes from link conditions, keyed by index into questions. A non-empty
     * map makes a click on another row ask for confirmation first (checkAndUpdateQIbyLinks).
     */
    HashMap<Integer, Boolean> questItemsByLinksStatuses = new HashMap<>();
    QuestItemsViewsController questItemsViewsController = new QuestItemsViewsController();
    QuestItemsLinksLogic questItemsLinksLogic;
    QuestItemsObligatoryByFormatLogic questItemsObligatoryByFormatLogic = new QuestItemsObligatoryByFormatLogic();
    /**
     * Read from the "item_by_cat" preference. It gates all master/slave logic and selects where
     * the header type comes from in isDisableAnswerForFacingType.
     */
    private boolean isQHbyGoods;

    /**
     * Stores the display flags and the question list and starts with an empty answer list. No
     * views are touched here; everything per row happens in onCreateViewHolder.
     */
    public QuestionAdapter(List<QuestItems> quest, QuestActionListener questActionListener,
                           boolean one_aim, boolean one_last_answer, boolean one_aim_is_last,
                           boolean oneLastByVisit, double lastAnswTime, boolean isUrgentActivity) {
        this.questions = quest;
        this.answer_questions = new QuestAnswers.QuestAnswersList();
        this.questActionListener = questActionListener;
        this.gridCheckBoxAim = one_aim;
        this.gridCheckBoxLastAnswer = one_last_answer;
        this.gridCheckBoxLastByVisit = oneLastByVisit;
        this.lastAnswTime = lastAnswTime;
        isAimLast = !one_aim_is_last;
        questionsMasterNotAimQuest = new ArrayList<>();
        this.isUrgentActivity = isUrgentActivity;
        // If reading the default preferences throws, the exception is printed and isQHbyGoods
        // keeps its default of false.
        try {
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(RenbevioContext.getInstance().getContext());
            isQHbyGoods = sharedPrefs.getBoolean("item_by_cat", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Resolves every child view of a row once. aim is not final because onCreateViewHolder may
     * swap it for q_aim_header_last. Fields may be null when the inflated layout lacks an id,
     * since findViewById returns null then.
     */
    public static class QuestViewHolder extends RecyclerView.ViewHolder implements IKeyboardViewHolder {
        public final TextView qname;
        public TextView aim;
        public final TableRow tableRowQuest;
        public final ImageView quest_indicator;
        public final ImageView quest_indicator_comment;
        public final EditText answer;
        final TextView q_last_answer;
        final View last_answer_line;
        final View aim_line;
        public final TextView q_aim_header_last;
        View aim_last_line;

        public final ImageView buttonRemoveGroup;
        public final ImageView buttonCopyGroup;
        public final ImageView questAttachments;

        public QuestViewHolder(View itemView) {
            super(itemView);
            qname = (TextView) itemView.findViewById(R.id.q_name);
            aim = (TextView) itemView.findViewById(R.id.q_aim);
            tableRowQuest = (TableRow) itemView.findViewById(R.id.tableRowQuest);
            quest_indicator = (ImageView) itemView.findViewById(R.id.quest_indicator);
            quest_indicator_comment = (ImageView) itemView.findViewById(R.id.quest_indicator_comment);
            answer = (EditText) itemView.findViewById(R.id.answer);
            q_last_answer = (TextView) itemView.findViewById(R.id.q_last_answer);
            last_answer_line = itemView.findViewById(R.id.last_answer_line);
            aim_line = itemView.findViewById(R.id.aim_line);
            q_aim_header_last = (TextView) itemView.findViewById(R.id.q_aim_header_last);
            aim_last_line = itemView.findViewById(R.id.aim_last);
            buttonRemoveGroup = (ImageView) itemView.findViewById(R.id.buttonRemoveGroup);
            buttonCopyGroup = (ImageView) itemView.findViewById(R.id.buttonCopyGroup);
            questAttachments = (ImageView) itemView.findViewById(R.id.questAttachments);
        }

        @Override
        public TextView getAim() {
            return aim;
        }

        @Override
        public ImageView getQuestIndicatorComment() {
            return quest_indicator_comment;
        }

        @Override
        public EditText getAnswer() {
            return answer;
        }

        @Override
        public TextView getQuestName() {
            return qname;
        }

        /**
         * Lets keyboard code select the row exactly as a user tap on it would, by running the
         * row's click listener.
         */
        @Override
        public void callTableRowQuestClick() {
            tableRowQuest.callOnClick();
        }

        /**
         * Triggers the camera flow bound to the photo indicator, the same as tapping it.
         */
        @Override
        public void callQuestIndicatorClick() {
            quest_indicator.callOnClick();
        }

        @Override
        public ImageView getQuestIndicator() {
            return quest_indicator;
        }
    }

    public void setPhotoURI(String photoURI) {
        this.photoURI = photoURI;
    }

    public String getPhotoURI() {
        return photoURI;
    }

    public void clearPhotosForRecognition() {
        photosForRecognition.clear();
    }

    /**
     * The path is adjusted through FileUtils.addPointDivinerToFilePath before it is appended. In
     * photoReportLogic, earlier photos are added first and the new capture last.
     */
    public void addPhotoForRecognition(String photoURI) {
        String adjustedPhotoURI = FileUtils.addPointDivinerToFilePath(photoURI);
        photosForRecognition.add(adjustedPhotoURI);
    }

    /**
     * Replaces the whole list with the given paths as they are, without the path adjustment that
     * addPhotoForRecognition applies.
     */
    public void updatePhotosForRecognition(List<String> photoURIs) {
        this.photosForRecognition.clear();
        this.photosForRecognition.addAll(photoURIs);
    }

    public List<String> getPhotosForRecognition() {
        return photosForRecognition;
    }

    public void setQuestHeader(QuestHeaders questHeader) {
        this.questHeader = questHeader;
    }

    /**
     * The second parameter is really the view type. Because getItemViewType returns the position,
     * it equals the adapter position, which is why questions.get(position) is valid here and why
     * listeners can capture position. Every row gets its own holder, inflated from one of three
     * layouts, with its answer loaded or created in the database and listeners chosen by answer
     * format.
     */
    @Override
    public QuestViewHolder onCreateViewHolder(final ViewGroup parent, final int position) {
//        если элемент это в действительности категория
        final QuestItems questItems = questions.get(position);
        View v;
        if (!questItems.isHeader) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.quest_grid_item, parent, false);
        } else {
            if (questItems.isPanelDown) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.quest_grid_item_down_panel, parent, false);
            } else {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.quest_grid_item_category, parent, false);
            }
        }

        // Overwrites the adapter-wide context on every creation. Later dialogs and Toasts use
        // whichever row view was inflated last.
        context = v.getContext();
        final QuestViewHolder holder = new QuestViewHolder(v);
        if (!questItems.isHeader) {
            // A one-element array so the lambda can change it. It counts taps on a yes/no answer
            // for this row only; callYesNoClick clears the answer on the third tap.
            final int[] clicks = {0};
            holder.qname.setText(questItems.name);

            if (gridCheckBoxLastAnswer) {
                // When last answers are tied to a visit and a visit time is known, the item's last
                // answer is replaced with the answer stored for that visit.
                if (gridCheckBoxLastByVisit && lastAnswTime != 0.0) {
                    questItems.last_answerText = LastAnswers.getQHLastVisitAnswer(lastAnswTime, questItems.iD);
                }
                if (questItems.last_answerText != null) {
                    // For yes/no items the stored codes "1" and "0" are replaced with the
                    // localized yes and no words before display. Any other value is shown as it
                    // is.
                    if (questItems.getAnswerFormatID().equals("1")) {
                        if (questItems.last_answerText.equals("1")) {
                            questItems.last_answerText = LocaleValuesLoader.INSTANCE.getYES();
                        }
                        if (questItems.last_answerText.equals("0")) {
                            questItems.last_answerText = LocaleValuesLoader.INSTANCE.getNO();
                        }
                    }
                    // An empty last answer is shown as a single space rather than nothing.
                    holder.q_last_answer.setText(questItems.last_answerText.isEmpty() ? " " : questItems.last_answerText);
                }
                holder.q_last_answer.setVisibility(View.VISIBLE);
                holder.last_answer_line.setVisibility(View.VISIBLE);
            } else {
                holder.q_last_answer.setVisibility(View.GONE);
                holder.last_answer_line.setVisibility(View.GONE);
            }

            if (gridCheckBoxAim) {
                holder.aim.setVisibility(View.VISIBLE);
                holder.aim_line.setVisibility(View.VISIBLE);
                if (isAimLast) {
                    holder.aim.setVisibility(View.GONE);
                    holder.aim_line.setVisibility(View.GONE);
                    holder.aim_last_line.setVisibility(View.VISIBLE);
                    // From here on, holder.aim points at the last-column view, so every later
                    // setText on aim, including in setColorsByQI, writes into that view.
                    holder.aim = holder.q_aim_header_last;
                    holder.aim.setVisibility(View.VISIBLE);
                }
            } else {
                holder.aim.setVisibility(View.GONE);
                holder.aim_line.setVisibility(View.GONE);
            }

            // Date-format items ("2") parse the recommendation and reformat it with
            // FORMAT_ANSWER_DATE. If parsing fails, the exception is swallowed and the aim stays
            // empty. Other formats show the recommendation text unchanged.
            if (!questItems.getAnswerFormatID().equals("2")) {
                holder.aim.setText(questItems.answerRecommend);
            } else {
                if (!questItems.getAnswerRecommend().isEmpty()) {
                    try {
                        Calendar calendar = Convert.getDateFromString(questItems.answerRecommend);
                        SimpleDateFormat sdf = new SimpleDateFormat(Convert.FORMAT_ANSWER_DATE, Locale.US);
                        String str = sdf.format(calendar.getTime());
                        holder.aim.setText(str);
                    } catch (Exception ignored) {
                    }
                }
            }
            try {
                // For yes/no items a non-empty recommendation replaces the aim text with the
                // localized yes or no, according to Convert.isAimPositive.
                if (questItems.getAnswerFormatID().equals("1") && !questItems.answerRecommend.isEmpty()) {
                    if (Convert.isAimPositive(questItems.answerRecommend)) {
                        holder.aim.setText(LocaleValuesLoader.INSTANCE.getYES());
                    } else {
                        holder.aim.setText(LocaleValuesLoader.INSTANCE.getNO());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reuses the answer stored for this item in the current visit. When none exists, a new
            // one is created (marked obligatory when obligatoryFlag is 1) and inserted at once, so
            // later updates have a database row to change.
            QuestAnswers questAnswers = QuestAnswers.findAnswerByVisitAndQuest(questItems.getiD());
            if (questAnswers == null) {
                questAnswers = new QuestAnswers(questItems.getiD(), isUrgentActivity, null, questItems.obligatoryFlag == 1);
                questAnswers.insertAnswerToDb(2);
            }
            final QuestAnswers answer_questions = questAnswers;
            this.answer_questions.add(answer_questions);
            holder.answer.setText(answer_questions.getAnswer());

            // The photo indicator starts the camera flow with isRewriteAnswer false. For
            // planogram-format items ("14") this opens the planogram screen instead.
            holder.quest_indicator.setOnClickListener(view ->
                    onCameraAction(false, false, holder, questItems, answer_questions, position));

            // Row taps on an already selected row are ignored. With link items the tap may first
            // need link confirmation; otherwise a pending master/slave removal is resolved first.
            holder.tableRowQuest.setOnClickListener(view -> {
                if (clickPosition != position) {
                    if (questHeader.withLinkQuestItem) {
                        checkQIStateAndDoAction(position, () -> onRowClickAction(holder, position, questItems, answer_questions));
                    } else {
                        updateIfSelectedByMasterSlave(() -> onRowClickAction(holder, position, questItems, answer_questions));
                    }

                }
            });
            // Selects the row, then decides how to edit the comment. When the category has no
            // comment answer formats (count 0), a free-text dialog of up to 1000 characters opens;
            // otherwise the activity's own comment field is clicked. Any exception, including a
            // failed cast of the context, is printed.
            holder.quest_indicator_comment.setOnClickListener(v2 -> {
                checkQIStateAndDoAction(position, () -> {
                    try {
                        holder.tableRowQuest.callOnClick();
                        EditText commentTxt = ((ReportingActivityGrid) parent.getContext()).getCommentsTextView();
                        if (QuestAnswerComments.getAnswerFormatsNameCount(questItems.getQuestCategoryID()) == 0) {
                            new MaterialDialog.Builder(parent.getContext())
                                    .contentColor(parent.getContext().getResources().getColor(R.color.text_opacity90_black))
                                    .content(R.string.comment_to_answer)
                                    .cancelable(true)
                                    .inputRange(0, 1000)
                                    .positiveText(parent.getContext().getResources().getString(R.string.ok))
                                    .negativeText(parent.getContext().getResources().getString(R.string.cancel))
                                    .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                                    .input("",
                                            answer_questions.getComments() != null ? answer_questions.getComments() : "",
                                            (dialog, input) -> {
                                                // Saves the comment to the view, the answer object
                                                // and the database, then recomputes the indicators
                                                // through yesNoCommentsLogic before the extra
                                                // threshold check below.
                                                commentTxt.setText(input);
                                                answer_questions.setComments(input.toString());
                                                answer_questions.updateCommentInDb(input.toString());
                                                yesNoCommentsLogic(holder, questItems, answer_questions);
                                                commentTxt.clearFocus();
                                                // Only when the comment was cleared on a
                                                // numeric-format answer (3, 5, 6, 9, 11) whose item
                                                // requires comments below a threshold is the
                                                // "comment needed" icon recalculated here.
                                                if (input.length() == 0 && !answer_questions.getAnswer().isEmpty() &&
                                                        (questItems.getAnswerFormatID().equals("3") ||
                                                                questItems.getAnswerFormatID().equals("5") ||
                                                                questItems.getAnswerFormatID().equals("6") ||
                                                                questItems.getAnswerFormatID().equals("9") ||
                                                                questItems.getAnswerFormatID().equals("11")
                                                        ) && questItems.ObligatoryCommentId > 0
                                                        ) {
                                                    // "%" is removed before parsing. Example: answer
                                                    // "8%" parses to 8. A non-number leaves the value at
                                                    // 0.
                                                    double answerValue = 0;
                                                    try {
                                                        answerValue = Double.parseDouble(answer_questions.getAnswer().replace("%", ""));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    double recomValue = 0;
                                                    // ObligatoryCommentId 2 compares against the
                                                    // recommendation. Formats 9 and 11 take the starred
                                                    // element of a ";"-separated list; if several are
                                                    // starred, the last one wins. Example: "10;*20*;30"
                                                    // gives 20. Other formats parse the whole
                                                    // recommendation, with an empty one giving 0.
                                                    if (questItems.ObligatoryCommentId == 2) {
                                                        try {
                                                            if (!questItems.getAnswerFormatID().equals("9") && !questItems.getAnswerFormatID().equals("11")) {
                                                                recomValue = Double.parseDouble(TextUtils.isEmpty(questItems.answerRecommend) ? "0" : questItems.answerRecommend);
                                                            } else {
                                                                try {
                                                                    String[] arr = questItems.answerRecommend.split(";");
                                                                    for (String s : arr) {
                                                                        try {
                                                                            if (s.startsWith("*") && s.endsWith("*")) {
                                                                                recomValue = Double.parseDouble(s.substring(1, s.length() - 1));
                                                                            }
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                    }
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                    // Because && binds tighter than ||, the condition
                                                    // reads: (Id 1 and answer below
                                                    // ObligatoryCommentValue) or (Id 2 and answer below
                                                    // the recommendation). Example: Id 1, value 10,
                                                    // answer 8 → the comment is required.
                                                    if (questItems.ObligatoryCommentId == 1
                                                            && answerValue < questItems.ObligatoryCommentValue
                                                            || questItems.ObligatoryCommentId == 2
                                                            && answerValue < recomValue) {
                                                        if (answer_questions.getComments().isEmpty()) {
                                                            holder.quest_indicator_comment.setVisibility(View.VISIBLE);
                                                            holder.quest_indicator_comment.setImageResource(R.drawable.ic_comment_need_24dp);
                                                        } else {
                                                            holder.quest_indicator_comment.setVisibility(View.VISIBLE);
                                                            holder.quest_indicator_comment.setImageResource(R.drawable.ic_comment_added_24dp);
                                                        }
                                                    }
                                                }
                                            }).show();
                        } else {
                            commentTxt.callOnClick();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            });

            // The answer field looks like text but takes no typing, because its key listener is
            // removed. Every input comes through the touch listeners, dialogs or keyboards wired
            // below.
            holder.answer.setCursorVisible(false);
            holder.answer.setBackground(null);
            holder.answer.setEnabled(true);
            holder.answer.setKeyListener(null);
            final String[] vals;

            // Chooses the touch behaviour from the answer format id. Formats missing from this
            // switch keep a field that does nothing on touch.
            switch (questItems.getAnswerFormatID()) {
                //"да":
                case "1": {
                    final QuestAnswers finalAnswer_questions = answer_questions;
                    // Yes/no input. If a pending master with commented or photographed slaves
                    // exists and another row is touched, the removal dialog is shown instead and
                    // the toggle is skipped. The listener returns false, so the touch is not
                    // consumed.
                    holder.answer.setOnTouchListener((arg0, event) -> {
                        if (checkSelectedMasterWithCommentOrPhotoSlaves(questItems.iD)) {
                            return false;
                        }
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN: {
                                checkQIStateAndDoAction(position, () -> {
                                    // The counter is passed before it is incremented, so
                                    // successive taps pass 0, 1, 2. The call with 2 clears the
                                    // answer, and the counter then wraps back to 0.
                                    callYesNoClick(holder, questItems, finalAnswer_questions, clicks[0]);
                                    if (++clicks[0] > 2) //если нажали 3 раза - сбрасываем состояние
                                        clicks[0] = 0;
                                    // The row is selected directly here instead of through a row
                                    // click, so the listener and refresh run once, on the first
                                    // tap.
                                    if (clickPosition != position) {
                                        clickPosition = position;
                                        questActionListener.onQuestClickListener(holder, position, questItems, finalAnswer_questions);
                                        notifyDataSetChanged();
                                    }
                                    // The link update is posted to the main looper, so it runs
                                    // after this touch has been fully handled and the selection
                                    // refresh has been queued.
                                    new Handler(Looper.getMainLooper()).post(() -> {
                                        updateQIbyLinks(false, questItems, finalAnswer_questions.getAnswer());
                                    });
                                });
                                break;
                            }
                        }
                        return false;
                    });
                    break;
                }
                //"дата":
                case "2": {
                    // Date format: the picker opens on today's date, not on the stored answer. The
                    // chosen date is saved through updateLabel.
                    holder.answer.setOnTouchListener((v1, event) -> {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN: {
                                checkQIStateAndDoAction(position, () -> {
                                    holder.tableRowQuest.callOnClick();
                                    final Calendar myCalendar = Calendar.getInstance();
                                    DatePickerDialog.OnDateSetListener date = (view12, year, monthOfYear, dayOfMonth) -> {
                                        myCalendar.set(Calendar.YEAR, year);
                                        myCalendar.set(Calendar.MONTH, monthOfYear);
                                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                        updateLabel(myCalendar, answer_questions, holder, questItems);
                                    };
                                    new DatePickerDialog(v1.getContext(), date, myCalendar
                                            .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                                            myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                                });
                                break;
                            }
                        }
                        return false;
                    });
                    break;
                }
                case "3":
                case "5":
                case "6": {
                    // Formats 3, 5 and 6 only select the row on any touch event. No editor is
                    // opened from here.
                    holder.answer.setOnTouchListener((v1, event) -> {
                        holder.tableRowQuest.callOnClick();
                        return false;
                    });
                    break;
                }
                // Free text (format 4). A dialog that cannot be cancelled by tapping outside takes
                // up to 1024 characters, prefilled with the current answer. The input is checked
                // against the item's mask; invalid input only shows an error dialog and nothing is
                // saved.
                case "4": {
                    final QuestAnswers finalAnswer_questions2 = answer_questions;
                    holder.answer.setOnTouchListener((v1, event) -> {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN: {
                                checkQIStateAndDoAction(position, () -> {
                                    holder.tableRowQuest.callOnClick();
                                    new MaterialDialog.Builder(parent.getContext())
                                            .content(QuestItems.getQuestNameByID(questItems.iD))
                                            .cancelable(false).inputRange(0, 1024)
                                            .negativeText(parent.getContext().getString(R.string.cancel))
                                            .inputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                                            .input(
                                                    v1.getContext().getString(R.string.answerr),
                                                    finalAnswer_questions2.getAnswer(),
                                                    (dialog, input) -> {
                                                        boolean isSuccess = new QuestAnswerMaskValidator().validate(input.toString(), questItems.mask);
                                                        if (isSuccess) {
                                                            holder.answer.setText(input);
                                                            finalAnswer_questions2.setAnswer(input.toString());
                                                            finalAnswer_questions2.updateAnswerInDb(input.toString());
                                                            // Obligatory items turn their name back to the
                                                            // normal color once an answer exists, or to the
                                                            // warning color when the answer was emptied.
                                                            if (questItems.obligatoryFlag == 1) {
                                                                if (input.length() > 0) {
                                                                    holder.qname.setTextColor(Color.parseColor("#90000000"));
                                                                } else {
                                                                    holder.qname.setTextColor(Color.parseColor("#EF5350"));
                                                                }
                                                            }
                                                            updateQIbyLinks(false, questItems, finalAnswer_questions2.getAnswer());
                                                            updateQIIndicators(holder, questItems,
                                                                    finalAnswer_questions2.getAnswer() != null ? finalAnswer_questions2.getAnswer() : "",
                                                                    finalAnswer_questions2.getComments() != null ? finalAnswer_questions2.getComments() : ""
                                                            );
                                                        } else {
                                                            DialogUtils.INSTANCE.showQuestAnswerMaskValidationDialog(
                                                                    context,
                                                                    context.getString(R.string.quest_answer_mask_validation_error_text)
                                                            );
                                                        }
                                                    }).show();
                                });
                                break;
                            }
                        }
                        return false;
                    });
                    break;
                }
                // Format 7 selects the row on touch-down only.
                case "7": {
                    holder.answer.setOnTouchListener((v1, event) -> {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            holder.tableRowQuest.callOnClick();
                        }
                        return false;
                    });
                    break;
                }
                //"выбор ответа из списка":
                case "8": {
                    // Format 8 (list choice). The recommendation is split on ";". A starred
                    // element is the recommended choice: its stars are removed in the list and it
                    // becomes the aim. Example: "A;*B*;C" gives choices A, B, C with aim B. A one-
                    // or two-character "*" element fails substring and is skipped.
                    vals = questItems.answerRecommend.split(";");// разбираем значения
                    final String[][] finalItems = {vals};
                    int i = 0;
                    boolean flag = false;// признак наличия рекомендации
                    for (String s : vals) {
                        if (s.startsWith("*") && s.endsWith("*")) {
                            try {
                                String value = s.substring(1, s.length() - 1);
                                holder.aim.setText(value);
                                finalItems[0][i] = value;
                                flag = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        i++;
                    }
                    if (!flag) {
                        holder.aim.setText("");
                    }
                    // With a recommendation and an existing answer, a mismatch paints the answer
                    // red and records the item as a master that missed its aim. A match paints it
                    // green.
                    if (flag && !answer_questions.getAnswer().isEmpty()) {
                        if (!holder.aim.getText().equals(answer_questions.getAnswer())) {
                            holder.answer.setBackgroundColor(Color.parseColor("#EF5350"));
                            holder.answer.setTextColor(Color.parseColor("#ffffff"));
                            firstStartMaster(questItems);
                        } else {
                            holder.answer.setBackgroundColor(Color.parseColor("#00E676"));
                            holder.answer.setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                    // Java's split drops trailing empty strings, so "A;B;" yields only A and B. A
                    // trailing ";" adds the localized "own variant" entry, which lets the user
                    // type a custom answer.
                    if (questItems.answerRecommend.endsWith(";")) {
                        finalItems[0] = ArrayUtils.add(finalItems[0], parent.getContext().getString(R.string.drop_my_variant));
                    }
                    final boolean finalFlag = flag;
                    final QuestAnswers finalAnswer_questions3 = answer_questions;
                    holder.answer.setOnTouchListener((v1, event) -> {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            checkQIStateAndDoAction(position, () -> {
                                holder.tableRowQuest.callOnClick();
                                try {
                                    MaterialDialog dialog = new MaterialDialog.Builder(parent.getContext())
                                            .title(questItems.getName() + "\n" + "\n" + parent.getContext().getResources().getString(R.string.answerr))
                                            .items(finalItems[0])
                                            .itemsCallbackSingleChoice(-1, (materialDialog, view, which, charSequence) -> {
                                                // Keeps the previous answer so that slave planogram
                                                // items are cleared only when the choice really
                                                // changed.
                                                String ansOld = finalAnswer_questions3.getAnswer();
                                                if (charSequence != null) {
                                                    // The "own variant" entry opens a free-text dialog.
                                                    // Empty input is ignored; other input is
                                                    // mask-checked, then saved and colored the same way
                                                    // as a list choice.
                                                    if (charSequence.equals(parent.getContext().getString(R.string.drop_my_variant))) {
                                                        new MaterialDialog.Builder(parent.getContext()).content(questItems.getName())
                                                                .cancelable(false).inputRange(0, 1024)
                                                                .negativeText(parent.getContext().getString(R.string.cancel))
                                                                .inputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                                                                .input(parent.getContext().getResources().getString(R.string.answerr), "", (dialog1, input) -> {
                                                                    if (input.length() > 0) {
                                                                        boolean isSuccess = new QuestAnswerMaskValidator().validate(input.toString(), questItems.mask);
                                                                        if (isSuccess) {
                                                                            holder.answer.setText(input);
                                                                            finalAnswer_questions3.setAnswer(input.toString());
                                                                            finalAnswer_questions3.updateAnswerInDb(input.toString());
                                                                            if (questItems.obligatoryFlag == 1) {
                                                                                holder.qname.setTextColor(Color.parseColor("#90000000"));
                                                                            }
                                                                            // Coloring and master/slave updates apply only when
                                                                            // a recommendation exists. A mismatch disables
                                                                            // slaves (0) and a match re-enables them (1).
                                                                            if (finalFlag) {
                                                                                if (!(holder.aim.getText().toString().equals(input.toString()))) {
                                                                                    holder.answer.setBackgroundColor(Color.parseColor("#EF5350"));
                                                                                    holder.answer.setTextColor(Color.parseColor("#ffffff"));
                                                                                    updateQIbyMasterSlave(questItems, 0);
                                                                                } else {
                                                                                    holder.answer.setBackgroundColor(Color.parseColor("#00E676"));
                                                                                    holder.answer.setTextColor(Color.parseColor("#ffffff"));
                                                                                    updateQIbyMasterSlave(questItems, 1);
                                                                                }
                                                                            }
                                                                            if (!finalAnswer_questions3.getAnswer().equals(ansOld)) {
                                                                                refreshSlavesPlanogramQuestItems(questItems);
                                                                            }
                                                                            updateQIbyLinks(false, questItems, finalAnswer_questions3.getAnswer());
                                                                            updateQIIndicators(holder, questItems,
                                                                                    finalAnswer_questions3.getAnswer() != null ? finalAnswer_questions3.getAnswer() : "",
                                                                                    finalAnswer_questions3.getComments() != null ? finalAnswer_questions3.getComments() : ""
                                                                            );
                                                                        } else {
                                                                            DialogUtils.INSTANCE.showQuestAnswerMaskValidationDialog(
                                                                                    context,
                                                                                    context.getString(R.string.quest_answer_mask_validation_error_text)
                                                                            );
                                                                        }
                                                                    }
                                                                }).show();
                                                    } else {
                                                        // A regular list choice is mask-checked too. On
                                                        // failure the error dialog is shown and the stored
                                                        // answer stays unchanged.
                                                        boolean isSuccess = new QuestAnswerMaskValidator().validate(charSequence.toString(), questItems.mask);
                                                        if (isSuccess) {
                                                            holder.answer.setText(charSequence);
                                                            finalAnswer_questions3.setAnswer(charSequence.toString());
                                                            finalAnswer_questions3.updateAnswerInDb(charSequence.toString());
                                                            if (questItems.obligatoryFlag == 1) {
                                                                holder.qname.setTextColor(Color.parseColor("#90000000"));
                                                            }
                                                            if (finalFlag) {
                                                                if (!(holder.aim.getText().toString().equals(charSequence.toString()))) {
                                                                    holder.answer.setBackgroundColor(Color.parseColor("#EF5350"));
                                                                    holder.answer.setTextColor(Color.parseColor("#ffffff"));
                                                                    updateQIbyMasterSlave(questItems, 0);
                                                                } else {
                                                                    holder.answer.setBackgroundColor(Color.parseColor("#00E676"));
                                                                    holder.answer.setTextColor(Color.parseColor("#ffffff"));
                                                                    updateQIbyMasterSlave(questItems, 1);
                                                                }
                                                            }
                                                            if (!finalAnswer_questions3.getAnswer().equals(ansOld)) {
                                                                refreshSlavesPlanogramQuestItems(questItems);
                                                            }
                                                            updateQIbyLinks(false, questItems, finalAnswer_questions3.getAnswer());
                                                            updateQIIndicators(holder, questItems,
                                                                    finalAnswer_questions3.getAnswer() != null ? finalAnswer_questions3.getAnswer() : "",
                                                                    finalAnswer_questions3.getComments() != null ? finalAnswer_questions3.getComments() : ""
                                                            );
                                                        } else {
                                                            DialogUtils.INSTANCE.showQuestAnswerMaskValidationDialog(
                                                                    context,
                                                                    context.getString(R.string.quest_answer_mask_validation_error_text)
                                                            );
                                                            return true;
                                                        }
                                                    }
                                                }
                                                return true;
                                            })
                                            .show();
                                    try {
                                        // Titles longer than 30 characters become scrollable at
                                        // 13sp, capped at a quarter of the screen height, so the
                                        // choice list stays visible.
                                        if (questItems.getName().length() > 30) {
                                            if (dialog.getTitleView() != null) {
                                                dialog.getTitleView().setMovementMethod(new ScrollingMovementMethod());
                                                dialog.getTitleView().setTextSize(13);
                                                dialog.getTitleView().setMaxHeight(
                                                        DeviceUtils.getDeviceMetrics(App.getApp()).heightPixels / 4
                                                );
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } catch (Exception e) {
                                    ErrorHandler.catchError(e);
                                }
                            });
                        }
                        return false;
                    });
                    break;
                }
                case "9": {
                    // Format 9 uses the decimal range keyboard. Its callbacks are forwarded to
                    // this adapter's methods, and link updates are always passed with isFromStart
                    // false.
                    RangeKeyboard.initShowDouble(questItems, holder, position, answer_questions, parent, false, new RangeKeyboard.CallBackListener() {
                        @Override
                        public void updateQIbyMasterSlave(QuestItems qi_forUp, int enabled) {
                            QuestionAdapter.this.updateQIbyMasterSlave(qi_forUp, enabled);
                        }

                        @Override
                        public void updateQIbyLinks(QuestItems questItems, String answerNew) {
                            QuestionAdapter.this.updateQIbyLinks(false, questItems, answerNew);
                        }

                        @Override
                        public void checkQIStateAndDoAction(int position, UpdateQIByActionListener updateQIByActionListener) {
                            QuestionAdapter.this.checkQIStateAndDoAction(position, updateQIByActionListener);
                        }

                        @Override
                        public void updateQIIndicators(IKeyboardViewHolder questViewHolder, QuestItems questItems, String answerNew, String comment) {
                            QuestionAdapter.this.updateQIIndicators(questViewHolder, questItems, answerNew, comment);
                        }
                    });
                    break;
                }
                // Format 10 selects the row and then runs the photo indicator's click, which
                // starts the camera flow.
                case "10": {
                    holder.answer.setOnTouchListener((v1, event) -> {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN: {
                                checkQIStateAndDoAction(position, () -> {
                                    holder.tableRowQuest.callOnClick();
                                    holder.quest_indicator.callOnClick();
                                });
                                break;
                            }
                        }
                        return false;
                    });
                    break;
                }
                case "11": {
                    // Format 11 is the integer version of the range keyboard, with the same
                    // forwarded callbacks as format 9.
                    RangeKeyboard.initShowInt(questItems, holder, position, answer_questions, parent, false, new RangeKeyboard.CallBackListener() {
                        @Override
                        public void updateQIbyMasterSlave(QuestItems qi_forUp, int enabled) {
                            QuestionAdapter.this.updateQIbyMasterSlave(qi_forUp, enabled);
                        }

                        @Override
                        public void updateQIbyLinks(QuestItems questItems, String answerNew) {
                            QuestionAdapter.this.updateQIbyLinks(false, questItems, answerNew);
                        }

                        @Override
                        public void checkQIStateAndDoAction(int position, UpdateQIByActionListener updateQIByActionListener) {
                            QuestionAdapter.this.checkQIStateAndDoAction(position, updateQIByActionListener);
                        }

                        @Override
                        public void updateQIIndicators(IKeyboardViewHolder questViewHolder, QuestItems questItems, String answerNew, String comment) {
                            QuestionAdapter.this.updateQIIndicators(questViewHolder, questItems, answerNew, comment);
                        }
                    });
                    break;
                }
                case "12": {
                    // дата в диапазоне: рекомендация вида "мин;дата|today;макс"
                    holder.aim.setText("");
                    holder.answer.setOnTouchListener((v1, event) -> {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN: {
                                checkQIStateAndDoAction(position, () -> {
                                    holder.tableRowQuest.callOnClick();
                                    try {
                                        String min = "0";
                                        String max = "0";
                                        String val = "today";
                                        if (questItems.answerRecommend.length() > 0) {
                                            // The recommendation is parsed as "min;date;max".
                                            // Example: "-3;today;5" gives min -3, reference date
                                            // today, max 5. Without a recommendation the picker is
                                            // limited to the reference day (0;today;0). Malformed
                                            // text throws and is only printed, so no picker
                                            // appears.
                                            min = questItems.answerRecommend.substring(0, questItems.answerRecommend.indexOf(';'));
                                            max = questItems.answerRecommend.substring(questItems.answerRecommend.lastIndexOf(';') + 1);
                                            val = questItems.answerRecommend.substring(questItems.answerRecommend.indexOf(';') + 1, questItems.answerRecommend.lastIndexOf(';'));
                                        }
                                        int nmin = Integer.valueOf(min);
                                        int nmax = Integer.valueOf(max);
                                        // If min is larger than max the two are swapped, so
                                        // "5;today;-3" behaves like "-3;today;5".
                                        if (nmin > nmax) {
                                            int t = nmin;
                                            nmin = nmax;
                                            nmax = t;
                                        }
                                        Date dateReg = new Date();
                                        if (!val.equals("today")) {
                                            dateReg = Convert.stringToDate(val);
                                        }
                                        final Calendar myCalendar = Calendar.getInstance();
                                        myCalendar.setTime(dateReg);
                                        // minusDays(-nmin) equals plusDays(nmin). With nmin -3 the
                                        // earliest date is three days before the reference, and
                                        // with nmax 5 the latest is five days after it.
                                        Date dateMin = new DateTime(dateReg).minusDays(-nmin).toDate();
                                        Date dateMax = new DateTime(dateReg).plusDays(nmax).toDate();
                                        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
                                            myCalendar.set(Calendar.YEAR, year);
                                            myCalendar.set(Calendar.MONTH, monthOfYear);
                                            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                            updateLabel(myCalendar, answer_questions, holder, questItems);
                                        };
                                        DatePickerDialog datePicker = new DatePickerDialog(v1.getContext(), date, myCalendar
                                                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                                                myCalendar.get(Calendar.DAY_OF_MONTH));
                                        datePicker.getDatePicker().setMinDate(dateMin.getTime());
                                        datePicker.getDatePicker().setMaxDate(dateMax.getTime());
                                        datePicker.show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                });
                                break;
                            }
                        }
                        return false;
                    });
                    break;
                }
                // Planogram format (14) selects the row and opens the planogram flow, which falls
                // back to the camera when no planogram exists.
                case "14": {
                    holder.answer.setOnTouchListener((v1, event) -> {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN: {
                                checkQIStateAndDoAction(position, () -> {
                                    holder.tableRowQuest.callOnClick();
                                    loadPlanogramMasterLogic(context, holder, position, questItems, answer_questions);
                                });
                                break;
                            }
                        }
                        return false;
                    });
                    break;
                }
                default:
                    break;
            }

            // Runs after the switch and replaces whatever touch listener it set. For facing
            // headers with formats 6 or 11, a touch only selects the row and no keyboard or dialog
            // opens.
            if (isDisableAnswerForFacingType(
                    isQHbyGoods,
                    questItems.iD,
                    questHeader.getQuestHeaderTypeId(),
                    questItems.getAnswerFormatID()
            )) {
                holder.answer.setOnTouchListener((v12, event) -> {
                    holder.tableRowQuest.callOnClick();
                    return false;
                });
            }

            final QuestAnswers finalAnswer_questions1 = answer_questions;
            // A long press asks the host to show item details. Returning false leaves the event
            // unconsumed.
            holder.tableRowQuest.setOnLongClickListener(v1 -> {
                questActionListener.onShowItemDetail(position, questItems, finalAnswer_questions1, parent, holder);
                return false;
            });

            // Counts attached storage files for this item at the current point of sale. With
            // files, an attachment icon opens MyFilesActivity filtered to this item, and the name
            // weight drops from 5 to 4.2 to make room for the icon.
            int count = StorageFiles.getCountFilesByQuestionId(
                    questItems.iD,
                    (RenbevioContext.getInstance().getCurrentPointOfSale().getExtID())
            );
            if (count > 0) {
                holder.questAttachments.setVisibility(View.VISIBLE);
                holder.questAttachments.setOnClickListener(view -> {
                    Intent intent = new Intent(view.getContext(), MyFilesActivity.class);
                    intent.putExtra("files_hierarchy_type", "for_quest_item_id");
                    intent.putExtra("quest_item_id", questItems.iD);
                    view.getContext().startActivity(intent);
                });
                LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) holder.qname.getLayoutParams();
                llp.weight = (float) 4.2;
                holder.qname.setLayoutParams(llp);
            } else {
                holder.questAttachments.setVisibility(View.GONE);
                LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) holder.qname.getLayoutParams();
                llp.weight = 5;
                holder.qname.setLayoutParams(llp);
            }

            // Applies the recommendation and obligatory colors first. setColorsByEnabled may then
            // override them for rows disabled by a master, and the planogram state is applied
            // last.
            if (answer_questions.getAnswer() != null) {
                setColorsByQI(holder, answer_questions, questItems);
            }
            setColorsByEnabled(holder, questItems, answer_questions);
            initPlanogramMasterQuestItem(questItems, answer_questions, holder);

        } else {

            // Header and panel rows still add an empty answer placeholder to the adapter's answer
            // list.
            answer_questions.add(new QuestAnswers());
            if (questItems.isPanelDown) {
                // The remove button is shown only for groups the user added. INVISIBLE keeps its
                // space, so the row layout does not shift.
                if (questItems.isAddUser) {
                    holder.buttonRemoveGroup.setVisibility(View.VISIBLE);
                } else {
                    holder.buttonRemoveGroup.setVisibility(View.INVISIBLE);
                }
                // Copy and remove go through checkQIStateAndDoAction, so pending link changes are
                // confirmed first. A null listener makes both do nothing.
                holder.buttonCopyGroup.setOnClickListener(view ->
                        checkQIStateAndDoAction(position, () -> {
                            if (questActionListener != null) {
                                questActionListener.onCopyCategory(position, questItems);
                            }
                        })
                );
                holder.buttonRemoveGroup.setOnClickListener(view -> {
                    checkQIStateAndDoAction(position, () -> {
                        if (questActionListener != null) {
                            questActionListener.onRemoveCategory(position, questItems);
                        }
                    });
                });
            } else {
                // Category header rows can be selected too. The host receives a null answer for
                // them.
                holder.qname.setText(questItems.name);
                holder.tableRowQuest.setOnClickListener(view -> {
                    if (clickPosition != position) {
                        if (questHeader.withLinkQuestItem) {
                            checkQIStateAndDoAction(position, () -> {
                                onRowClickAction(holder, position, questItems, null);
                            });
                        } else {
                            updateIfSelectedByMasterSlave(() -> {
                                onRowClickAction(holder, position, questItems, null);
                            });
                        }
                    }
                });
            }
        }

        return holder;
    }

    /**
     * clickPosition is set right away, so repeated taps on this row are ignored before the posted
     * work runs. The host callback and the full list refresh are posted to the main looper.
     */
    private void onRowClickAction(QuestViewHolder holder, int position, QuestItems questItems,
                                  QuestAnswers answer_questions) {
        if (clickPosition != position) {
            clickPosition = position;
            new Handler(Looper.getMainLooper()).post(() -> {
                questActionListener.onQuestClickListener(holder, position, questItems, answer_questions);
                notifyDataSetChanged();
            });
        }
    }

//    блокирует или разблокирует строку по признаку isEnabled
    private void setColorsByEnabled(QuestViewHolder holder, QuestItems questItems, QuestAnswers questAnswer) {
        if (!questItems.isHeader && questItems.LinkItemTypeId == 1) {
            if (questItems.isEnabled == 0) {
                holder.answer.setEnabled(false);
                holder.q_last_answer.setEnabled(false);
                holder.q_aim_header_last.setEnabled(false);
                holder.quest_indicator.setEnabled(false);
                holder.quest_indicator_comment.setEnabled(false);
                holder.answer.setBackgroundColor(Color.parseColor("#00000000"));
                holder.answer.setTextColor(Color.parseColor("#40000000"));
                holder.qname.setTextColor(Color.parseColor("#40000000"));
                holder.q_last_answer.setTextColor(Color.parseColor("#40000000"));
                holder.q_aim_header_last.setTextColor(Color.parseColor("#40000000"));
                holder.aim.setTextColor(Color.parseColor("#40000000"));
                holder.quest_indicator.setVisibility(View.INVISIBLE);
                holder.quest_indicator_comment.setVisibility(View.INVISIBLE);
                if (questAnswer != null) {
                    try {
                        questAnswer.setAnswer("");
                        questAnswer.setComments("");
                        if (questItems.AutoAnswer != null && !questItems.AutoAnswer.isEmpty()) {
                            questAnswer.setAnswer(questItems.AutoAnswer);
                            questAnswer.setComments(LocaleValuesLoader.INSTANCE.getAutoComment());
                            holder.quest_indicator_comment.setVisibility(View.VISIBLE);
                            holder.answer.setText(questAnswer.getAnswer());
                            holder.quest_indicator_comment.setImageResource(R.drawable.ic_comment_gray_24dp);
                        }
                        if (questAnswer.getAnswer().equals("")) {
                            questAnswer.deleteAnswerInDb();
                            // Photo files are removed from storage and from the files table, so a
                            // disabled row leaves no photos behind.
                            if ((Files.getFilesOfPhotosByAnswID(questAnswer.getID(), false)).size() > 0) {
                                ArrayList<Files> storeFiles = Files.getFilesOfPhotosByAnswID(questAnswer.getID(), false);
                                for (int i0 = 0; i0 < storeFiles.size(); i0++) {
                                    FileUtils.deleteFile(new File((storeFiles.get(i0)).getFilePath()));
                                    Files.deleteFileFromDbByUrl((storeFiles.get(i0)).getFilePath());
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Enabled branch. It first makes sure a database row exists, because a newly
                // created quest has no stored answer yet.
                try {
                    // after creation of a new quest there is no answer in the database yet, insert an empty one
                    if (QuestAnswers.findAnswerByVisitAndQuest(questItems.getiD()) == null) {
                        questAnswer.insertAnswerToDb(2);
                    }
                    if (!(questItems.AutoAnswer == null || questItems.AutoAnswer.isEmpty()) && !holder.answer.isEnabled()) {
                        questAnswer.setAnswer("");
                        questAnswer.setComments("");
                        holder.answer.setText(questAnswer.getAnswer());
                        holder.quest_indicator_comment.setImageResource(android.R.color.transparent);
                    } else {
                        questAnswer.setAnswer(questAnswer.getAnswer());
                        questAnswer.setComments(questAnswer.getComments());
                        // A non-empty comment brings back the "comment added" icon that the
                        // disabled state had hidden.
                        if (questAnswer.getComments() != null && !questAnswer.getComments().isEmpty()) {
                            holder.quest_indicator_comment.setVisibility(View.VISIBLE);
                            holder.quest_indicator_comment.setImageResource(R.drawable.ic_comment_added_24dp);
                        }
                        holder.answer.setText(questAnswer.getAnswer());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.answer.setEnabled(true);
                holder.q_last_answer.setEnabled(true);
                holder.q_aim_header_last.setEnabled(true);
                holder.quest_indicator.setEnabled(true);
                holder.quest_indicator_comment.setEnabled(true);
                holder.answer.setTextColor(Color.parseColor("#90000000"));
                holder.qname.setTextColor(Color.parseColor("#90000000"));
                holder.q_last_answer.setTextColor(Color.parseColor("#90000000"));
                holder.q_aim_header_last.setTextColor(Color.parseColor("#90000000"));
                holder.aim.setTextColor(Color.parseColor("#90000000"));
                // After the neutral colors are restored, the recommendation and obligatory
                // coloring is reapplied to the answer.
                if (questAnswer.getAnswer() != null) {
                    setColorsByQI(holder, questAnswer, questItems);
                }
            }
        }
    }

    /**
     * Holders are never shared between positions (one view type per position), so binding only
     * updates what can change after creation: link visibility, the selection highlight and, during
     * a refresh pass, enabled and planogram state.
     */
    @Override
    public void onBindViewHolder(final QuestViewHolder holder, final int position) {
        updateQuestViewHolderByLinks(holder, position);
        if (clickPosition == position) {
            holder.itemView.setBackgroundColor(Color.parseColor("#FDFFBC"));
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        if (isNeedBindRefresh) {
            // Returns early only for positions above the list size.
            if (position > questions.size()) {
                return;
            }
            QuestItems boundQuestItem = questions.get(position);
            // Header rows have a null id and get a null answer. setColorsByEnabled skips headers,
            // so the null is not used there.
            QuestAnswers boundAnswer = boundQuestItem.getiD() != null
                    ? QuestAnswersUtils.Companion.findQuestAnswerById(boundQuestItem.getiD(), answer_questions)
                    : null;
            setColorsByEnabled(holder, boundQuestItem, boundAnswer);
            initPlanogramMasterQuestItem(boundQuestItem, boundAnswer, holder);
            // The refresh pass ends only when the last position binds and the counter is already
            // used up. Example: a counter of 20 keeps refreshing for the next 20 binds before the
            // last position can clear the flag.
            if (position == questions.size() - 1 && needBindAllItemsCount <= 0) {
                isNeedBindRefresh = false;
            }
            if (needBindAllItemsCount > 0) {
                needBindAllItemsCount--;
            }
        }
    }

    /**
     * Only for headers with link items. A row stays visible when it is a link master or marked
     * visible by links. A hidden row is collapsed to 0×0 size, its answer text and background are
     * cleared, and its stored answer and photos are deleted on every bind while it stays hidden.
     */
    private void updateQuestViewHolderByLinks(QuestViewHolder holder, int position) {
        if (!questHeader.withLinkQuestItem) return;
        if (questions.get(position).isLinkMaster || questions.get(position).isVisibleByLinks) {
            // Sizes are restored only when the row was collapsed, so a visible row keeps its
            // layout on normal binds.
            if (holder.tableRowQuest.getVisibility() == View.GONE) {
                holder.tableRowQuest.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = holder.tableRowQuest.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.tableRowQuest.setLayoutParams(layoutParams);
            }
        } else {
            holder.tableRowQuest.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = holder.tableRowQuest.getLayoutParams();
            layoutParams.width = 0;
            layoutParams.height = 0;
            holder.tableRowQuest.setLayoutParams(layoutParams);
            if (holder.answer != null) {
                holder.answer.setText("");
                holder.answer.setBackgroundColor(0);
            }
            if (holder.quest_indicator_comment != null) {
                holder.quest_indicator_comment.setVisibility(View.INVISIBLE);
            }
            QuestAnswers qa = QuestAnswers.findAnswerByVisitAndQuest(
                    questions.get(position).getiD());
            if (qa != null) {
                // The photo indicator is reset from the stored answer before
                // clearAnswerByQuestItemId empties that answer.
                questItemsObligatoryByFormatLogic.initPhotoIndicatorByObligatory(holder.quest_indicator,
                        questions.get(position),
                        qa.getAnswer() != null ? qa.getAnswer() : "");
            }
            if (questions.get(position).getiD() != null) {
                clearAnswerByQuestItemId(questions.get(position).getiD());
            }
        }
    }

//    устанавливает цвета для QI
    private void setColorsByQI(QuestViewHolder holder, QuestAnswers questAnswer, QuestItems questItems) {

//            для строк с обязательной или нет фотографией скрываю или показываю индикатор
        questItemsObligatoryByFormatLogic.initPhotoIndicatorByObligatory(holder.quest_indicator,
                questItems,
                questAnswer.getAnswer() != null ? questAnswer.getAnswer() : "");

        // Formats covered by QuestItemsObligatoryByFormatLogic set the comment icon themselves.
        // Other formats use the older threshold rule below for numeric formats with
        // ObligatoryCommentId above 0.
        if (questItemsObligatoryByFormatLogic.isCommentObligatoryByFormatValidation(questItems.answerFormatID)) {
            questItemsObligatoryByFormatLogic.initCommentIndicatorByObligatory(
                    holder.quest_indicator_comment,
                    questItems,
                    questAnswer.getAnswer() != null ? questAnswer.getAnswer() : "",
                    questAnswer.getComments() != null ? questAnswer.getComments() : ""
            );
        } else {
            if (!questAnswer.getAnswer().isEmpty() &&
                    (questItems.getAnswerFormatID().equals("3") ||
                            questItems.getAnswerFormatID().equals("5") ||
                            questItems.getAnswerFormatID().equals("6") ||
                            questItems.getAnswerFormatID().equals("9") ||
                            questItems.getAnswerFormatID().equals("11")
                    ) && questItems.ObligatoryCommentId > 0
                    ) {
                double answerValue = 0;
                try {
                    answerValue = Double.parseDouble(questAnswer.getAnswer().replace("%", ""));
                } catch (Exception ignored) {
                }
                double recomValue = 0;
                try {
                    // Unlike the comment dialog, this branch parses the whole recommendation
                    // unless the format is 9 or 11 and ObligatoryCommentId is 2. Only that
                    // combination reads the starred list element. An unparsable recommendation is
                    // caught and leaves the value at 0.
                    if (!questItems.getAnswerFormatID().equals("9") && !questItems.getAnswerFormatID().equals("11")
                            || questItems.ObligatoryCommentId != 2) {
                        recomValue = Double.parseDouble(TextUtils.isEmpty(questItems.answerRecommend) ? "0" : questItems.answerRecommend);
                    } else {
                        try {
                            String[] arr = questItems.answerRecommend.split(";");
                            for (String s : arr) {
                                try {
                                    if (s.startsWith("*") && s.endsWith("*")) {
                                        recomValue = Double.parseDouble(s.substring(1, s.length() - 1));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (questItems.ObligatoryCommentId == 1
                        && answerValue < questItems.ObligatoryCommentValue
                        || questItems.ObligatoryCommentId == 2
                        && answerValue < recomValue) {
                    if (questAnswer.getComments().isEmpty()) {
                        holder.quest_indicator_comment.setVisibility(View.VISIBLE);
                        holder.quest_indicator_comment.setImageResource(R.drawable.ic_comment_need_24dp);
                    } else {
                        holder.quest_indicator_comment.setVisibility(View.VISIBLE);
                        holder.quest_indicator_comment.setImageResource(R.drawable.ic_comment_added_24dp);
                    }
                }
            }
        }
        // Any non-empty comment shows the "comment added" icon, whatever the threshold rules
        // decided above.
        if (!questAnswer.getComments().isEmpty()) {
            holder.quest_indicator_comment.setVisibility(View.VISIBLE);
            holder.quest_indicator_comment.setImageResource(R.drawable.ic_comment_added_24dp);
        }

        //"да":
        if (questItems.getAnswerFormatID().equals("1")) {
            // convertRecommendValueToYesNo returns two flags. The first says whether a comparison
            // was made; when it was, the second chooses red (and registers the item as a master
            // that missed its aim) over green.
            if ((!questItems.getAnswerRecommend().trim().equals("")) && !questAnswer.getAnswer().isEmpty()) {
                boolean[] vals = Convert.convertRecommendValueToYesNo(questItems.getAnswerRecommend(), questAnswer.getAnswer());
                if (vals[0]) { // если вернул признак что отработал
                    if (vals[1]) {
                        holder.answer.setBackgroundColor(Color.parseColor("#EF5350"));
                        holder.answer.setTextColor(Color.parseColor("#ffffff"));
                        firstStartMaster(questItems);
                    } else {
                        holder.answer.setBackgroundColor(Color.parseColor("#00E676"));
                        holder.answer.setTextColor(Color.parseColor("#ffffff"));
                    }
                }
            }
        }

        try {
            if (!questItems.answerRecommend.equals("") && !questAnswer.getAnswer().equals("")) {
                // Numeric formats 3, 5 and 6 turn red when the recommendation is larger than the
                // answer. Example: recommendation "10" and answer "8%" give 8 < 10, so the answer
                // is red. A recommendation that is not a number throws and leaves the colors
                // unchanged.
                int answerFormatKeyForQuestItems = Integer.parseInt(questItems.getAnswerFormatID());
                if ((answerFormatKeyForQuestItems == 3)
                        || (answerFormatKeyForQuestItems == 5) ||
                        (answerFormatKeyForQuestItems == 6)) {
                    if (!questItems.answerRecommend.equals("")) {
                        double questItemsAnswerRecommend = Double.parseDouble(questItems.getAnswerRecommend());
                        double aqa;
                        try {
                            aqa = Double.parseDouble(questAnswer.getAnswer().replace("%", ""));
                        } catch (Exception e) {
                            e.printStackTrace();
                            aqa = 0;
                        }
                        if (questItemsAnswerRecommend > aqa) {
                            holder.answer.setBackgroundColor(Color.parseColor("#EF5350"));
                            holder.answer.setTextColor(Color.parseColor("#ffffff"));
                            firstStartMaster(questItems);
                        } else {
                            holder.answer.setBackgroundColor(Color.parseColor("#00E676"));
                            holder.answer.setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
//            отметка красным обязательных заданий
        if (questItems.obligatoryFlag == 1) {
            if (!questAnswer.getAnswer().isEmpty()) {
                holder.qname.setTextColor(Color.parseColor("#90000000"));
            } else {
                holder.qname.setTextColor(Color.parseColor("#EF5350"));
            }
        }
        try {
            // Format 7 compares the displayed aim text with the answer. Equal text is green,
            // anything else red.
            if (questItems.getAnswerFormatID().equals("7")) {
                if (!questAnswer.getAnswer().isEmpty() && questItems.answerRecommend != null && !questItems.answerRecommend.isEmpty()) {
                    if (!holder.aim.getText().equals(questAnswer.getAnswer())) {
                        holder.answer.setBackgroundColor(Color.parseColor("#EF5350"));
                        holder.answer.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        holder.answer.setBackgroundColor(Color.parseColor("#00E676"));
                        holder.answer.setTextColor(Color.parseColor("#ffffff"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Format 8 colors only when the recommendation has a starred choice, comparing the aim
            // (the unstarred value) with the answer.
            if (questItems.getAnswerFormatID().equals("8")) {
                if (!questAnswer.getAnswer().isEmpty() && !questItems.answerRecommend.isEmpty() &&
                        questItems.answerRecommend.contains("*")) {
                    if (!holder.aim.getText().equals(questAnswer.getAnswer())) {
                        holder.answer.setBackgroundColor(Color.parseColor("#EF5350"));
                        holder.answer.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        holder.answer.setBackgroundColor(Color.parseColor("#00E676"));
                        holder.answer.setTextColor(Color.parseColor("#ffffff"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // For formats 9 and 11 the displayed aim is parsed as a number. An aim of 0 skips
        // coloring. Otherwise an answer below the aim is red. Example: aim "20" with answer "15"
        // is red, with "25" green. The answer "NA" is always drawn neutral.
        if (questItems.getAnswerFormatID().equals("9") || questItems.getAnswerFormatID().equals("11")) {
            if ((!questAnswer.getAnswer().isEmpty() && !questItems.answerRecommend.isEmpty() &&
                    questItems.answerRecommend.contains("*"))) {
                if (!questItems.answerRecommend.equals(questAnswer.getAnswer())) {
                    holder.answer.setTextColor(Color.parseColor("#90000000"));
                    try {
                        double recom = Double.parseDouble(holder.aim.getText().toString());
                        if (recom != 0) {
                            double aqa;
                            try {
                                aqa = Double.parseDouble(questAnswer.getAnswer());
                            } catch (Exception e) {
                                e.printStackTrace();
                                aqa = 0;
                            }
                            if (recom > aqa) {
                                holder.answer.setBackgroundColor(Color.parseColor("#EF5350"));
                                holder.answer.setTextColor(Color.parseColor("#ffffff"));
                            } else {
                                holder.answer.setBackgroundColor(Color.parseColor("#00E676"));
                                holder.answer.setTextColor(Color.parseColor("#ffffff"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (questAnswer.getAnswer().equals("NA")) {
                    holder.answer.setTextColor(Color.parseColor("#90000000"));
                    holder.answer.setBackgroundColor(Color.parseColor("#00000000"));
                }
            }
        }
    }

    /**
     * Cycles a yes/no answer. A null answer does nothing. clickCount 2 clears the answer and
     * re-enables slaves. Otherwise empty becomes yes, yes becomes no, and anything else becomes
     * yes. Example from empty: yes, no, then cleared.
     */
    private void callYesNoClick(QuestViewHolder holder, QuestItems questItems, QuestAnswers questAnswer, int clickCount) {
        if (questAnswer.getAnswer() == null) {
            return;
        }
        String newAnswer;
        // третий клик сбрасывает ответ, иначе переключаем да/нет
        if (clickCount == 2) {
            holder.answer.setBackground(null);
            updateQIbyMasterSlave(questItems, 1);
            newAnswer = "";
        } else if (questAnswer.getAnswer().isEmpty()) {
            newAnswer = LocaleValuesLoader.INSTANCE.getYES();
        } else if (questAnswer.getAnswer().equals(LocaleValuesLoader.INSTANCE.getYES())) {
            newAnswer = LocaleValuesLoader.INSTANCE.getNO();
        } else {
            newAnswer = LocaleValuesLoader.INSTANCE.getYES();
        }
        holder.answer.setText(newAnswer);
        questAnswer.setAnswer(newAnswer);
        questAnswer.updateAnswerInDb(newAnswer);
        // A non-empty answer with a recommendation is colored, and master/slave state follows the
        // result: a mismatch disables slaves (0), a match enables them (1).
        if (!questItems.getAnswerRecommend().trim().equals("") && !newAnswer.isEmpty()) {
            boolean[] vals = Convert.convertRecommendValueToYesNo(questItems.getAnswerRecommend(), newAnswer);
            if (vals[0]) { // если вернул признак что отработал
                if (vals[1]) {
                    holder.answer.setBackgroundColor(Color.parseColor("#EF5350"));
                    holder.answer.setTextColor(Color.parseColor("#ffffff"));
                    updateQIbyMasterSlave(questItems, 0);
                } else {
                    holder.answer.setBackgroundColor(Color.parseColor("#00E676"));
                    holder.answer.setTextColor(Color.parseColor("#ffffff"));
                    updateQIbyMasterSlave(questItems, 1);
                }
            }
        }
        yesNoCommentsLogic(holder, questItems, questAnswer);
    }

    /**
     * Static, so the comment dialog can reuse it. It updates the obligatory name color and the
     * photo indicator, then either lets the format-specific logic set the comment icon and
     * returns, or applies the older threshold rule. Exceptions, such as a null comment, are
     * printed and stop the update.
     */
    public static void yesNoCommentsLogic(QuestViewHolder holder, QuestItems questItems, QuestAnswers questAnswer) {
        try {
            if (questItems.obligatoryFlag == 1) {
                if (questAnswer.getAnswer().isEmpty()) {
                    holder.qname.setTextColor(Color.parseColor("#EF5350"));
                } else {
                    holder.qname.setTextColor(Color.parseColor("#90000000"));
                }
            }
            QuestItemsObligatoryByFormatLogic obligatoryLogic = new QuestItemsObligatoryByFormatLogic();
            obligatoryLogic.initPhotoIndicatorByObligatory(holder.quest_indicator, questItems,
                    questAnswer.getAnswer() != null ? questAnswer.getAnswer() : "");
            if (obligatoryLogic.isCommentObligatoryByFormatValidation(questItems.answerFormatID)) {
                obligatoryLogic.initCommentIndicatorByObligatory(
                        holder.quest_indicator_comment,
                        questItems,
                        questAnswer.getAnswer() != null ? questAnswer.getAnswer() : "",
                        questAnswer.getComments() != null ? questAnswer.getComments() : ""
                );
                return;
            }
            if (!questAnswer.getComments().isEmpty()) {
                holder.quest_indicator_comment.setVisibility(View.VISIBLE);
                holder.quest_indicator_comment.setImageResource(R.drawable.ic_comment_added_24dp);
            } else {
                // With no comment the icon is hidden first. It is shown again only if the
                // threshold rule below demands a comment.
                holder.quest_indicator_comment.setVisibility(View.INVISIBLE);
                if (!questAnswer.getAnswer().isEmpty() &&
                        (questItems.getAnswerFormatID().equals("3") ||
                                questItems.getAnswerFormatID().equals("5") ||
                                questItems.getAnswerFormatID().equals("6") ||
                                questItems.getAnswerFormatID().equals("9") ||
                                questItems.getAnswerFormatID().equals("11")
                        ) && questItems.ObligatoryCommentId > 0
                        ) {
                    double answerValue;
                    try {
                        answerValue = Double.parseDouble(questAnswer.getAnswer().replace("%", ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                        answerValue = 0;
                    }
                    double recomValue = 0;
                    if (questItems.ObligatoryCommentId == 2) {
                        try {
                            if (!questItems.getAnswerFormatID().equals("9") && !questItems.getAnswerFormatID().equals("11")) {
                                recomValue = Double.parseDouble(TextUtils.isEmpty(questItems.answerRecommend) ? "0" : questItems.answerRecommend);
                            } else {
                                try {
                                    String[] arr = questItems.answerRecommend.split(";");
                                    for (String s : arr) {
                                        try {
                                            if (s.startsWith("*") && s.endsWith("*")) {
                                                recomValue = Double.parseDouble(s.substring(1, s.length() - 1));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (questItems.ObligatoryCommentId == 1
                            && answerValue < questItems.ObligatoryCommentValue
                            || questItems.ObligatoryCommentId == 2
                            && answerValue < recomValue) {
                        if (questAnswer.getComments().isEmpty()) {
                            holder.quest_indicator_comment.setVisibility(View.VISIBLE);
                            holder.quest_indicator_comment.setImageResource(R.drawable.ic_comment_need_24dp);
                        } else {
                            holder.quest_indicator_comment.setVisibility(View.VISIBLE);
                            holder.quest_indicator_comment.setImageResource(R.drawable.ic_comment_added_24dp);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only records the master in the missed-aim list. It does this only when the obligatory-steps
     * setting is on, the header is by goods and the item is an original master. Slaves are not
     * disabled here.
     */
    private void firstStartMaster(QuestItems qi_forUp) {
        try {
            if (LocalSettings.isDisableObligatorySteps()) {
                if (isQHbyGoods &&
                        StepsByGoodsLogicCreator.isOriginalMaster(qi_forUp)
                ) {
                    if (!questionsMasterNotAimQuest.contains(qi_forUp)) {
                        questionsMasterNotAimQuest.add(qi_forUp);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Master/slave toggling, active only with the setting on, by-goods headers and an original
     * master. Enabling removes the master from the missed-aim list and re-enables its slaves
     * unless other entries still share its original master and its category. Disabling is deferred
     * as a pending selection when slaves hold comments or photos; otherwise it happens at once.
     */
    @Override
    public void updateQIbyMasterSlave(QuestItems qi_forUp, int enabled) {
        try {
            if (LocalSettings.isDisableObligatorySteps()) {
                if (isQHbyGoods &&
                        StepsByGoodsLogicCreator.isOriginalMaster(qi_forUp)
                ) {
                    if (enabled == 1) {
                        questionsMasterNotAimQuest.remove(qi_forUp);
                        if (questionsMasterNotAimQuest.isEmpty()) {
                            StepsByGoodsLogicCreator.updateQIbyMaster(qi_forUp, enabled, questions);
                            isNeedBindRefresh = true;
                            notifyDataSetChanged();
                        } else {
                            boolean isOriginalMasterFound = false;
                            boolean isCategoryFound = false;
                            // The two flags are set by any entries independently, not necessarily
                            // by the same entry. Re-enabling is skipped only when both are found.
                            for (int i = 0; i < questionsMasterNotAimQuest.size(); i++) {
                                QuestItems item = questionsMasterNotAimQuest.get(i);
                                if (StepsByGoodsLogicCreator.getOriginalMaster(qi_forUp.getiD())
                                        .equals(
                                                StepsByGoodsLogicCreator.getOriginalMaster(item.getiD())
                                        )
                                ) {
                                    isOriginalMasterFound = true;
                                }
                                if (item.questCategoryID.equals(qi_forUp.questCategoryID)) {
                                    isCategoryFound = true;
                                }
                            }
                            if (!isOriginalMasterFound || !isCategoryFound) {
                                StepsByGoodsLogicCreator.updateQIbyMaster(qi_forUp, enabled, questions);
                                isNeedBindRefresh = true;
                                notifyDataSetChanged();
                            }
                        }
//                        after enabled selected master should be cleared
                        clearSelectedMaster();
                    } else {
                        int slavesHaveCommentOrPhotoCount =
                                StepsByGoodsLogicCreator.isSlavesHaveCommentOrPhotoCount(qi_forUp);
                        if (slavesHaveCommentOrPhotoCount > 0) {
                            //                    slaves have comment or photo - remember master, removal is confirmed later by dialog
                            setSelectedMaster(qi_forUp, enabled);
                        } else {
                            disableSlavesQIbyMaster(qi_forUp, enabled);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only the first time a master is added to the missed-aim list. It disables the slaves
     * and then forces a full rebind so that setColorsByEnabled runs for each row.
     */
    private void disableSlavesQIbyMaster(QuestItems qi_forUp, int enabled) {
        try {
            if (!questionsMasterNotAimQuest.contains(qi_forUp)) {
                questionsMasterNotAimQuest.add(qi_forUp);
                StepsByGoodsLogicCreator.updateQIbyMaster(qi_forUp, enabled, questions);
                isNeedBindRefresh = true;
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same decisions as updateQIbyMasterSlave, without the pending-dialog path and without
     * rebinding. Disabling happens immediately, and the caller has to refresh the list afterwards.
     */
    public void updateQIbyMasterSlaveFromRecognitionResult(QuestItems qi_forUp, int enabled) {
        try {
            if (LocalSettings.isDisableObligatorySteps()) {
                if (isQHbyGoods &&
                        StepsByGoodsLogicCreator.isOriginalMaster(qi_forUp)
                ) {
                    if (enabled == 1) {
                        questionsMasterNotAimQuest.remove(qi_forUp);
                        if (questionsMasterNotAimQuest.isEmpty()) {
                            StepsByGoodsLogicCreator.updateQIbyMaster(qi_forUp, enabled, questions);
                        } else {
                            boolean masterFaund = false;
                            boolean categoryFaund = false;
                            for (int i = 0; i < questionsMasterNotAimQuest.size(); i++) {
                                QuestItems item = questionsMasterNotAimQuest.get(i);
                                if (StepsByGoodsLogicCreator.getOriginalMaster(qi_forUp.getiD())
                                        .equals(
                                                StepsByGoodsLogicCreator.getOriginalMaster(item.getiD())
                                        )
                                ) {
                                    masterFaund = true;
                                }
                                if (item.questCategoryID.equals(qi_forUp.questCategoryID)) {
                                    categoryFaund = true;
                                }
                            }
                            if (!masterFaund || !categoryFaund) {
                                StepsByGoodsLogicCreator.updateQIbyMaster(qi_forUp, enabled, questions);
                            }
                        }
//                        after enabled selected master should be cleared
                        clearSelectedMaster();
                    } else {
                        if (!questionsMasterNotAimQuest.contains(qi_forUp)) {
                            questionsMasterNotAimQuest.add(qi_forUp);
                            StepsByGoodsLogicCreator.updateQIbyMaster(qi_forUp, enabled, questions);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats the picked date with FORMAT_ANSWER_DATE in Locale.US and saves it to the view, the
     * answer and the database. It then refreshes the obligatory color, link visibility and
     * indicators.
     */
    private void updateLabel(Calendar cal, QuestAnswers finalAnswer, QuestViewHolder holder, QuestItems questItems) {
        String myFormat = Convert.FORMAT_ANSWER_DATE;
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        String str = sdf.format(cal.getTime());
        holder.answer.setText(str);
        finalAnswer.setAnswer(str);
        finalAnswer.updateAnswerInDb(str);
        if (questItems.obligatoryFlag == 1) {
            holder.qname.setTextColor(Color.parseColor("#90000000"));
        }
        updateQIbyLinks(false, questItems, finalAnswer.getAnswer());
        updateQIIndicators(holder, questItems,
                finalAnswer.getAnswer() != null ? finalAnswer.getAnswer() : "",
                finalAnswer.getComments() != null ? finalAnswer.getComments() : ""
        );
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    public void setNeedBindRefresh(boolean needBindRefresh) {
        this.isNeedBindRefresh = needBindRefresh;
    }

    /**
     * Callbacks the host screen supplies: row selection, details, camera, group copy and remove,
     * link visibility changes, and planogram lookup.
     */
    public interface QuestActionListener {
        void onQuestClickListener(QuestViewHolder holder, int position, QuestItems questElement, QuestAnswers answerElement);

        void onShowItemDetail(int position, final QuestItems questElement, final QuestAnswers answerElement,
                              final ViewGroup parent, final QuestViewHolder holder);

        void onShowCameraActivity(int position, final QuestItems questElement, String fileName, boolean isPlanogramMasterLogic);

        void onCopyCategory(int position, final QuestItems questElement);

        void onRemoveCategory(int position, final QuestItems questElement);

        void onUpdateVisibilityByLinks(
                String originalQuestItemId,
                String linkMasterQuestItemId,
                boolean isVisible
        );

        String getPlanogramIfExist(
                QuestItems questItem,
                List<QuestItems> questItemsList,
                List<QuestAnswers> questAnswersList
        );
    }

    /**
     * Uses the item object's hashCode as the row id.
     */
    @Override
    public long getItemId(int position) {
        return questions.get(position).hashCode();
    }

    public int getClickPosition() {
        return this.clickPosition;
    }

    /**
     * Follows ContextWrapper base contexts until an Activity is found. Returns null when the chain
     * ends without one.
     */
    private Activity getActivity(View view) {
        Context viewContext = view.getContext();
        while (!(viewContext instanceof Activity) && (viewContext instanceof ContextWrapper)) {
            viewContext = ((ContextWrapper) viewContext).getBaseContext();
        }
        return viewContext instanceof Activity ? (Activity) viewContext : null;
    }

    public List<QuestItems> getQuestions() {
        return questions;
    }

    /**
     * Gate for user actions. With link items the action may wait behind a confirmation dialog;
     * otherwise it runs immediately.
     */
    public void checkQIStateAndDoAction(int position, UpdateQIByActionListener updateQIByActionListener) {
        if (questHeader.withLinkQuestItem) {
            checkAndUpdateQIbyLinks(position, updateQIByActionListener);
        } else {
            updateQIByActionListener.doAction();
        }
    }

    /**
     * Resolves a pending master disable before the action runs. When its slaves hold comments or
     * photos, a confirmation dialog is shown: Yes marks the whole list for rebinding, disables the
     * slaves, clears the selection and runs the action 50 ms later. Cancel leaves the selection
     * pending and the action does not run.
     */
    public void updateIfSelectedByMasterSlave(UpdateQIByActionListener updateQIByActionListener) {
        try {
            if (selectedQi != null && selectedEnabled >= 0) {
                int slavesHaveCommentOrPhotoCount =
                        StepsByGoodsLogicCreator.isSlavesHaveCommentOrPhotoCount(selectedQi);
                if (slavesHaveCommentOrPhotoCount > 0) {
                    initSlavesRemoveDialog(slavesHaveCommentOrPhotoCount);
                    // The cached dialog's builder receives a new positive callback on each call,
                    // so the latest action is the one run.
                    dialogRemoveSlavesQI.getBuilder()
                            .onPositive((dialog, which) -> {
                                needBindAllItemsCount = questions.size();
                                disableSlavesQIbyMaster(selectedQi, selectedEnabled);
                                clearSelectedMaster();
                                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                    updateQIByActionListener.doAction();
                                }, 50);
                            })
                            .build();
                    if (!dialogRemoveSlavesQI.isShowing()) {
                        dialogRemoveSlavesQI.show();
                    }
                } else {
                    disableSlavesQIbyMaster(selectedQi, selectedEnabled);
                    clearSelectedMaster();
                    updateQIByActionListener.doAction();
                }
            } else {
                updateQIByActionListener.doAction();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setSelectedMaster(QuestItems qi_forUp, int enabled) {
        selectedQi = qi_forUp;
        selectedEnabled = enabled;
    }

    private void clearSelectedMaster() {
        selectedQi = null;
        selectedEnabled = -1;
    }

    /**
     * Applies a pending master disable without asking, then marks the whole list for rebinding.
     */
    public void forceDisableSlavesForSelectedMasterQI() {
        if (selectedQi != null && selectedEnabled >= 0) {
            needBindAllItemsCount = questions.size();
            disableSlavesQIbyMaster(selectedQi, selectedEnabled);
            clearSelectedMaster();
        }
    }

    /**
     * Returns true when a row other than the pending master is touched while that master's slaves
     * hold comments or photos. In that case the removal dialog is shown with an empty follow-up
     * action.
     */
    public boolean checkSelectedMasterWithCommentOrPhotoSlaves(String qiClickedId) {
        try {
            if (selectedQi != null && selectedEnabled >= 0) {
                if (
                        !qiClickedId.equals(selectedQi.getiD())
                                &&
                                StepsByGoodsLogicCreator.isSlavesHaveCommentOrPhotoCount(selectedQi) > 0
                ) {
                    updateIfSelectedByMasterSlave(() -> {
                    });
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The dialog is built once and then reused, so the slave count in its text is the count at
     * first creation.
     */
    private void initSlavesRemoveDialog(int slavesHaveCommentOrPhotoCount) {
        if (dialogRemoveSlavesQI == null) {
            dialogRemoveSlavesQI = new MaterialDialog.Builder(context)
                    .title(context.getString(R.string.dialog_base_attention))
                    .content(
                            context.getString(
                                    R.string.dialog_count_answer
                            ) + " " + slavesHaveCommentOrPhotoCount + "\n" +
                                    context.getString(R.string.dialog_message_delete_answer)
                    )
                    .positiveText(RenbevioContext.getInstance().getContext().getString(R.string.dialog_base_yes))
                    .negativeText(RenbevioContext.getInstance()
                            .getContext()
                            .getResources().getString(R.string.dialog_base_cancel))
                    .build();
        }
    }

    /**
     * Header type comes from StepsByGoodsLogicCreator for by-goods headers with an item id,
     * otherwise from the argument. Example: type 9804 with format "6" or "11" returns true; any
     * other type or format returns false.
     */
    public boolean isDisableAnswerForFacingType(
            boolean isQHbyGoods,
            String qiId,
            int questHeaderTypeId,
            String answerFormatId
    ) {
        return (
                isQHbyGoods && qiId != null ?
                        StepsByGoodsLogicCreator.getOldQuestHeaderTypeId(qiId)
                        :
                        questHeaderTypeId
        ) == 9804 && // facing quest header type
                (answerFormatId.equals("6") ||
                        answerFormatId.equals("11"));
    }

    /**
     * Only photo-format answers ("10") are cleared, in the object, in the database and on screen.
     * Other formats keep their answer when photos are retaken.
     */
    private void clearAnswerForTypePhoto(
            QuestItems questItem,
            QuestAnswers questAnswer,
            QuestViewHolder holder
    ) {
        if (questItem.getAnswerFormatID().equals("10")) {
            questAnswer.setAnswer("");
            questAnswer.updateAnswerInDb("");
            holder.getAnswer().setText("");
        }
    }

    /**
     * Remembers this row's position, selects the row and resets the recognition preview flag.
     * Without camera permission it only requests it (code 1338) and stops, so the user has to tap
     * again. Otherwise it picks the system camera or the host's own camera activity.
     */
    private void photoReportLogic(Context context, QuestViewHolder holder, int position,
                                  final QuestItems questElement, final QuestAnswers finalAnswer,
                                  boolean isPlanogramMasterLogic) {
        //сохраним последнюю отмеченную позицию в айтемах
        SharedStorage.setInteger(App.getCurrentActivity(), "reporting_quest_item_last_position", position);
        holder.tableRowQuest.callOnClick();
        SharedStorage.setInteger(App.getCurrentActivity(), "online_recognition_need_preview_result", -1);
        Intent cameraIntent;

        //фотографируем
        cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //проверка разрешения на доступ к камере
        if (ActivityCompat.checkSelfPermission(
                App.getCurrentActivity(),
                Manifest.permission.CAMERA
        ) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    (Activity) context,
                    new String[]{Manifest.permission.CAMERA},
                    1338
            );
        } else {
            try {
                // For photo-format items the answer id is stored, so the result handler knows
                // which answer the recognition belongs to.
                if (questElement.getAnswerFormatID().equals("10")) {
                    SharedStorage.setString(
                            RenbevioContext.getInstance().getContext(),
                            "online_recognition_last_pick_answer",
                            finalAnswer.getID()
                    );
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String url = FileUtils.getFileName();
            int cameraType = 1;
            try {
                SharedPreferences sharedPrefs = PreferenceManager
                        .getDefaultSharedPreferences(App.getApp());
                String defValue = "1";
                // Camera type comes from preferences and defaults to "1". A bad value keeps 1.
                // When LocalSettings.isRenbevioCameraEnabled returns true, type 2 is forced, which
                // hands the capture to the host listener.
                cameraType = Integer.parseInt(sharedPrefs.getString(
                        App.getApp().getString(R.string.preference_key_camera), defValue));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (LocalSettings.isRenbevioCameraEnabled()) {
                cameraType = 2;
            }
            if (cameraType == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        File photoFile = FileUtils.createImageForQuestion(url);
                        Uri photoURI = FileProvider.getUriForFile(App.getCurrentActivity(),
                                App.getCurrentActivity().getPackageName() + ".fileProv",
                                photoFile);
                        setPhotoURI(photoFile.getAbsolutePath());
                        clearPhotosForRecognition();
                        // For online-recognition items, the photos already taken for this item in
                        // this visit are queued first and the new file is added last. Otherwise
                        // only the new file is queued.
                        if (questElement.getIsForOnLineRecognition()) {
                            List<String> photosFromDbForRecognition = Files.getFilesForRecognition(
                                    questElement.getiD(),
                                    RenbevioContext.getInstance().getCurrentVisit().getId(),
                                    false
                            );
                            for (String s : photosFromDbForRecognition) {
                                addPhotoForRecognition(s);
                            }
                        }
                        addPhotoForRecognition(photoFile.getAbsolutePath());
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        App.getCurrentActivity().startActivityForResult(cameraIntent, 3391);
                    } catch (Exception e) {
                        ErrorHandler.catchError(e);
                    }
                } else {
                    File photoFile = FileUtils.createImageForQuestion(url);
                    setPhotoURI(photoFile.getAbsolutePath());
                    clearPhotosForRecognition();
                    if (questElement.getIsForOnLineRecognition()) {
                        List<String> photosFromDbForRecognition = Files.getFilesForRecognition(
                                questElement.getiD(),
                                RenbevioContext.getInstance().getCurrentVisit().getId(),
                                false
                        );
                        for (String s : photosFromDbForRecognition) {
                            addPhotoForRecognition(s);
                        }
                    }
                    addPhotoForRecognition(photoFile.getAbsolutePath());
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    App.getCurrentActivity().startActivityForResult(cameraIntent, 3391);
                }

            } else {
                questActionListener.onShowCameraActivity(position, questElement, url, isPlanogramMasterLogic);
            }
        }
    }

    /**
     * When link changes are pending and a different row is touched, a warning dialog is shown. Yes
     * applies the pending visibility (clearing the map and refreshing) and then runs the action.
     * The same row, no pending changes, or any exception run the action directly.
     */
    public void checkAndUpdateQIbyLinks(int position, UpdateQIByActionListener updateQIByActionListener) {
        try {
            if (questHeader.withLinkQuestItem && questItemsByLinksStatuses.size() > 0) {
                if (clickPosition != position) {
                    initLinksHideDialog();
                    dialogHideLinksQI.getBuilder()
                            .onPositive((dialog, which) -> {
                                setStateForLinksQuestions(false, true, questItemsByLinksStatuses);
                                updateQIByActionListener.doAction();
                            })
                            .build();
                    if (!dialogHideLinksQI.isShowing()) {
                        dialogHideLinksQI.show();
                    }
                } else {
                    updateQIByActionListener.doAction();
                }
            } else {
                updateQIByActionListener.doAction();
            }
        } catch (Exception e) {
            e.printStackTrace();
            updateQIByActionListener.doAction();
        }
    }

    /**
     * Built once with the link warning text and reused on every later call.
     */
    private void initLinksHideDialog() {
        if (dialogHideLinksQI == null) {
            dialogHideLinksQI = new MaterialDialog.Builder(context)
                    .title(context.getString(R.string.dialog_base_attention))
                    .content(
                            RenbevioContext.getInstance()
                                    .getContext()
                                    .getString(R.string.qi_links_warning_dialog_description)
                    )
                    .positiveText(RenbevioContext.getInstance().getContext().getString(R.string.dialog_base_yes))
                    .negativeText(RenbevioContext.getInstance()
                            .getContext()
                            .getResources().getString(R.string.dialog_base_cancel))
                    .build();
        }
    }

    public interface UpdateQIByActionListener {
        void doAction();
    }

    /**
     * No effect unless the header uses link items. The link logic is created on first use. It
     * writes visibility decisions into questItemsByLinksStatuses and may call
     * setStateForLinksQuestions to apply them.
     */
    @Override
    public void updateQIbyLinks(boolean isFromStart, QuestItems questItem, String answer) {
        if (!questHeader.withLinkQuestItem) return;
        if (questItemsLinksLogic == null) {
            questItemsLinksLogic = new QuestItemsLinksLogic();
        }
        questItemsLinksLogic.setLinksVisibilityByConditions(isFromStart, questHeader.getiD(), questItem, answer, questions, questItemsByLinksStatuses,
                this::setStateForLinksQuestions);
    }

    /**
     * Sets the photo indicator from the answer. The comment indicator is touched only for formats
     * with format-driven comment rules.
     */
    @Override
    public void updateQIIndicators(
            IKeyboardViewHolder questViewHolder,
            QuestItems questItem,
            String answer,
            String comment
    ) {
        questItemsObligatoryByFormatLogic.initPhotoIndicatorByObligatory(
                questViewHolder.getQuestIndicator(),
                questItem,
                answer
        );
        if (questItemsObligatoryByFormatLogic.isCommentObligatoryByFormatValidation(questItem.answerFormatID)) {
            questItemsObligatoryByFormatLogic.initCommentIndicatorByObligatory(
                    questViewHolder.getQuestIndicatorComment(),
                    questItem,
                    answer,
                    comment
            );
        }
    }

    /**
     * Only for link-item headers, planogram-format items and answers other than "-1". Without a
     * planogram the stored answer is shown as usual. With one, the answer view shows "1" when the
     * planogram answer is complete, or stays blank. Exceptions are printed.
     */
    @Override
    public void initPlanogramMasterQuestItem(
            QuestItems questItem,
            QuestAnswers questAnswer,
            IKeyboardViewHolder currentAnswerView
    ) {
        try {
            if (!questHeader.withLinkQuestItem) return;
            if (!questItem.answerFormatID.equals(QuestItemsAnswerFormats.PLANOGRAM_MASTER.getId()) ||
                    questAnswer.getAnswer().equals("-1")) return;
            String planogramId = questActionListener.getPlanogramIfExist(questItem,
                    questions,
                    answer_questions);
            if (planogramId == null) {
                currentAnswerView.getAnswer().setText(questAnswer.getAnswer());
                if (questItem.obligatoryFlag == 1 &&
                        questAnswer.getAnswer().isEmpty()) {
                    currentAnswerView.getQuestName().setTextColor(Color.parseColor("#EF5350"));
                } else {
                    currentAnswerView.getQuestName().setTextColor(Color.parseColor("#90000000"));
                }
                updateQIIndicators(
                        currentAnswerView,
                        questItem,
                        questAnswer.getAnswer(),
                        questAnswer.getComments()
                );
            } else {
                boolean isAnswerFull = ReportingGridViewModel.Companion.isPlanogramaAnswerComplete(
                        planogramId,
                        questItem.iD,
                        questAnswer.getID(),
                        RenbevioContext.getInstance().getCurrentVisit().getId()
                );
                boolean isAnswerFree = questAnswer.getAnswer().isEmpty();
                // Example truth table: obligatory and empty → red; optional and empty → normal;
                // answered but incomplete → red; answered and complete → normal.
                boolean isSetColorRed = (!isAnswerFree || questItem.obligatoryFlag == 1) &&
                        (isAnswerFree ||
                                !isAnswerFull);
                if (isAnswerFull) {
                    currentAnswerView.getAnswer().setText("1");
                } else {
                    currentAnswerView.getAnswer().setText("");
                }
                if (isSetColorRed) {
                    currentAnswerView.getQuestName().setTextColor(Color.parseColor("#EF5350"));
                    currentAnswerView.getQuestIndicator().setImageResource(
                            (questItem.getIsForOnLineRecognition()) ?
                                    R.drawable.ic_online_rec_photo_need :
                                    R.drawable.ic_add_a_photo_need_24dp
                    );
                } else {
                    currentAnswerView.getQuestName().setTextColor(Color.parseColor("#90000000"));
                    // When the row is not red, the photo icon depends on whether files already
                    // exist for this item in the current visit.
                    boolean doFilesExistForCurrentQuest =
                            (Files.doFilesExistForVisitQuestionID(questItem.getiD(), RenbevioContext.getInstance().getCurrentVisit().getId()));
                    questItemsViewsController.initNotObligatoryPhotoByExist(
                            questItem.getIsForOnLineRecognition(),
                            doFilesExistForCurrentQuest,
                            currentAnswerView.getQuestIndicator()
                    );
                }
                if (questItemsObligatoryByFormatLogic.isCommentObligatoryByFormatValidation(questItem.answerFormatID)) {
                    questItemsObligatoryByFormatLogic.initCommentIndicatorByObligatory(
                            currentAnswerView.getQuestIndicatorComment(),
                            questItem,
                            questAnswer.getAnswer(),
                            questAnswer.getComments()
                    );
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For link headers, clears the stored answers of every planogram-format slave named in this
     * item's conditions, then rebinds all rows with the refresh pass on.
     */
    @Override
    public void refreshSlavesPlanogramQuestItems(QuestItems questItem) {
        if (!questHeader.withLinkQuestItem) return;
        if (questItem.conditions == null) return;
        for (QuestItemConditionsView condition : questItem.conditions) {
            QuestItems slaveQI = QuestItemsUtils.Companion.findQuestionById(
                    condition.getSlaveQuestItemId(),
                    questions
            );
            if (slaveQI != null && slaveQI.answerFormatID != null) {
                if (slaveQI.answerFormatID.equals(QuestItemsAnswerFormats.PLANOGRAM_MASTER.getId())) {
                    clearAnswerByQuestItemId(slaveQI.iD);
                }
            }
        }
        isNeedBindRefresh = true;
        notifyDataSetChanged();
    }

    /**
     * Keys are indices into questions. Each entry sets isVisibleByLinks, and items with an id are
     * reported to the host. During the initial pass, hidden items also lose their answers.
     * Category visibility is recomputed afterwards, except in that pass.
     */
    public void setStateForLinksQuestions(
            boolean isFromStart,
            boolean isNeedClearAndUpdate,
            HashMap<Integer, Boolean> questItemsByLinksStatuses
    ) {
        for (Map.Entry<Integer, Boolean> entry : questItemsByLinksStatuses.entrySet()) {
            Integer questItemOrderNo = entry.getKey();
            Boolean isQVisible = entry.getValue();
            questions.get(questItemOrderNo).isVisibleByLinks = isQVisible;
            if (questions.get(questItemOrderNo).iD != null) {
                questActionListener.onUpdateVisibilityByLinks(
                        questions.get(questItemOrderNo).iD,
                        questions.get(questItemOrderNo).linkMasterQuestItemId,
                        isQVisible
                );
                if (isFromStart) {
                    if (!isQVisible) {
                        clearAnswerByQuestItemId(questions.get(questItemOrderNo).iD);
                    }

                }
            }
        }
        if (!isFromStart) {
            setVisibilityForCategoriesByLinkConditions();
        }
        // When asked, the pending map is emptied, so checkAndUpdateQIbyLinks stops asking for
        // confirmation. The list is refreshed only outside the initial pass.
        if (isNeedClearAndUpdate) {
            questItemsByLinksStatuses.clear();
            if (!isFromStart) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Re-evaluates every item's link conditions with its stored answer (empty when none) as an
     * initial pass, then updates category visibility and refreshes the list.
     */
    public void refreshVisibilityByLinkConditions() {
        if (!questHeader.withLinkQuestItem) return;
        for (int i = 0; i < questions.size(); i++) {
            if (questions.get(i).getiD() != null) {
                QuestAnswers qa = QuestAnswers.findAnswerByVisitAndQuest(
                        questions.get(i).getiD()
                );
                updateQIbyLinks(
                        true,
                        questions.get(i),
                        qa != null && qa.getAnswer() != null ?
                                qa.getAnswer()
                                :
                                ""
                );
            }
        }
        setVisibilityForCategoriesByLinkConditions();
        notifyDataSetChanged();
    }

    /**
     * A category header is visible only while at least one of its items is visible.
     */
    public void setVisibilityForCategoriesByLinkConditions() {
        for (int i = 0; i < questions.size(); i++) {
            if (questions.get(i).isHeader) {
                questions.get(i).isVisibleByLinks =
                        isHaveVisibleItemInCategory(questions.get(i).questCategoryID);
            }
        }
    }

    /**
     * True when any non-header item of the category is a link master or visible by links. A null
     * category id matches nothing.
     */
    private boolean isHaveVisibleItemInCategory(String questCategoryId) {
        return ((ArrayList<QuestItems>) CollectionUtils.select(questions, new Predicate<QuestItems>() {
            @Override
            public boolean evaluate(QuestItems q) {
                return !q.isHeader &&
                        q.questCategoryID != null &&
                        q.questCategoryID.equals(questCategoryId) &&
                        (
                                q.isLinkMaster ||
                                        q.isVisibleByLinks
                        );
            }
        })).size() > 0;
    }

    /**
     * Prefers the answer object held by the adapter, so the rows already built see the change, and
     * falls back to the database copy. Answer and comment are cleared in one database update, and
     * the item's photo files are deleted from storage and from the files table.
     */
    private void clearAnswerByQuestItemId(String questItemId) {
        QuestAnswers questAnswers = QuestAnswersUtils.Companion.findQuestAnswerById(
                questItemId,
                answer_questions
        );
        if (questAnswers == null) {
            questAnswers = QuestAnswers.findAnswerByVisitAndQuest(questItemId);
        }
        if (questAnswers != null) {
            questAnswers.setAnswer("");
            questAnswers.setComments("");
            questAnswers.updateAnswerInDbAndCommentInDB("",
                    ""
            );
            if (Files.getCountOfPhotosByQuestAndVisit(questItemId) > 0) {
                ArrayList<Files> storeFiles = Files.getFilesOfPhotosByAnswID(questAnswers.getID(), false);
                for (int i0 = 0; i0 < storeFiles.size(); i0++) {
                    FileUtils.deleteFile(new File((storeFiles.get(i0)).getFilePath()));
                    Files.deleteFileFromDbByUrl((storeFiles.get(i0)).getFilePath());
                }
            }
        }
    }

    /**
     * Camera entry point. A planogram item opens the planogram flow unless isRewriteAnswer is
     * true. Otherwise, when the item already has photos in this visit and limits the photo count,
     * the user must confirm a retake. Confirming deletes the photos, clears a photo-type answer
     * and recolors the row before capturing.
     */
    public void onCameraAction(
            boolean isRewriteAnswer,
            boolean isPlanogramMasterLogic,
            QuestViewHolder holder,
            QuestItems questElement,
            QuestAnswers finalAnswer,
            int position
    ) {
        checkQIStateAndDoAction(position, () -> {
            if (questElement.answerFormatID.equals("14") &&
                    !isRewriteAnswer) {
                holder.tableRowQuest.callOnClick();
                loadPlanogramMasterLogic(
                        context,
                        holder,
                        position,
                        questElement,
                        finalAnswer
                );
            } else {
                if (Files.doFilesExistForVisitQuestionID(
                        questElement.getiD(),
                        RenbevioContext.getInstance().getCurrentVisit().getId()
                ) && questElement.isLimitPhotoNumber()) {
                    new MaterialDialog.Builder(context)
                            .title(context.getString(R.string.dialog_base_attention))
                            .content(context.getString(R.string.dialog_photo_limit_description))
                            .positiveText(context.getString(R.string.dialog_photo_limit_rewrite))
                            .negativeText(context.getString(R.string.dialog_base_cancel))
                            .onPositive((dialog, which) -> {
                                // при пересъемке очищаем ответ к вопросу, если это фото
                                QuestItemsUtils.Companion.deletePhotosForQuestItem(
                                        questElement,
                                        RenbevioContext.getInstance().getCurrentVisit().getId()
                                );
                                clearAnswerForTypePhoto(
                                        questElement,
                                        finalAnswer,
                                        holder
                                );
                                if (finalAnswer.getAnswer() != null) {
                                    setColorsByQI(holder, finalAnswer, questElement);
                                }

                                photoReportLogic(context, holder, position, questElement, finalAnswer, isPlanogramMasterLogic);
                            })
                            .show();
                } else {
                    photoReportLogic(context, holder, position, questElement, finalAnswer, isPlanogramMasterLogic);
                }
            }
        });
    }

    /**
     * With a planogram, PhotoPlanogramMasterActivity is opened for result 3411, receiving the
     * planogram id, the item as JSON and the answer id. Without one, a Toast is shown and
     * onCameraAction is called with isRewriteAnswer true, which takes the plain photo path and
     * does not come back here.
     */
    private void loadPlanogramMasterLogic(
            Context context,
            QuestViewHolder holder,
            int position,
            QuestItems questElement,
            QuestAnswers finalAnswer
    ) {
        String planogramId = questActionListener.getPlanogramIfExist(questElement,
                questions,
                answer_questions);
        if (planogramId != null) {
            ((Activity) context).startActivityForResult(
                    new Intent(context, PhotoPlanogramMasterActivity.class)
                            .putExtra(
                                    "planogramId",
                                    planogramId
                            )
                            .putExtra(
                                    "questItem",
                                    new Gson().toJson(questElement)
                            )
                            .putExtra(
                                    "questAnswerId",
                                    finalAnswer.getID()
                            ),
                    3411
            );
        } else {
            Toast.makeText(context,
                    context.getString(R.string.planogram_not_found_error),
                    Toast.LENGTH_SHORT).show();
            onCameraAction(
                    true,
                    true,
                    holder,
                    questElement,
                    finalAnswer,
                    position
            );
        }
    }

    public boolean isPlanogramExist(QuestItems questItem) {
        return questActionListener.getPlanogramIfExist(
                questItem,
                questions,
                answer_questions
        ) != null;
    }

    /**
     * Copies the stored database answer into the given object, using empty text for a null answer.
     * When no stored answer exists, the object is left unchanged.
     */
    public void syncQuestAnswer(String questItemId, QuestAnswers qa) {
        QuestAnswers questAnswers = QuestAnswers.findAnswerByVisitAndQuest(questItemId);
        if (questAnswers != null) {
            qa.setAnswer(questAnswers.getAnswer() != null ? questAnswers.getAnswer() : "");
        }
    }

    /**
     * Returning the position makes every row its own view type, so holders are never reused across
     * positions and onCreateViewHolder receives the position as its view type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
