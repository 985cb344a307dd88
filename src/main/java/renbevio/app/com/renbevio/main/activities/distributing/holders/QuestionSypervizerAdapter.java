/*
 * Shows a list of QuestItems in a RecyclerView grid. Question rows show the name, aim, previous
 * answer, completion percent, current answer and photo, comment and task indicators; header rows
 * show only a name. getItemViewType returns the position, so onCreateViewHolder runs per position
 * and does all the binding, including an answer editor chosen by the item's answer format ID,
 * while onBindViewHolder only paints the selected-row highlight. The editors write through the
 * row's QuestAnswers object, save each change to the database and then recolour the row through
 * updateQIIndicators, setColorsByQI or yesNoCommentsLogic. The clickPosition field holds the
 * selected row, and most editors first select their row through tableRowQuest.callOnClick, so the
 * QuestClickListener hears of it before a dialog, camera or task screen opens.
 */
package renbevio.app.com.renbevio.main.activities.distributing.holders;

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
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.MyFilesActivity;
import renbevio.app.com.renbevio.main.activities.personal_assignments.TaskCreateActivity;
import renbevio.app.com.renbevio.main.businessLayer.QuestItemsObligatoryByFormatLogic;
import renbevio.app.com.renbevio.main.businessLayer.QuestItemsUtils;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.LastAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QItemPA;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StorageFiles;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardAdapter;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardViewHolder;
import renbevio.app.com.renbevio.main.controlls.keyboards.RangeKeyboard;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.DeviceUtils;
import renbevio.app.com.renbevio.main.utils.FileUtils;
import renbevio.app.com.renbevio.main.utils.SharedStorage;
import renbevio.app.com.renbevio.main.utils.language.LocaleValuesLoader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.ArrayUtils;
import org.joda.time.DateTime;

public class QuestionSypervizerAdapter extends RecyclerView.Adapter<QuestionSypervizerAdapter.QuestSupViewHolder> implements IKeyboardAdapter {

    /**
     * Absolute path of the image file last handed to the system camera by photoReportLogic. It is
     * kept so a caller can read it back through getPhotoURI when the capture result arrives.
     */
    private String photoURI;
    /**
     * Time key of an earlier visit. When it is non-zero and gridCheckBoxLastByVisit is set, it
     * picks which stored answer fills the last-answer column. It is also passed on to the task
     * screen.
     */
    private double lastAnswTime;
    /**
     * Held by reference: getQuestions returns this same list, and binding writes into its items,
     * for example replacing last_answerText with the last-visit answer or with localized yes/no
     * text.
     */
    private final List<QuestItems> questions;
     private QuestClickListener questClickListener;
    /**
     * -1 means no row is selected. Row clicks set it and onBindViewHolder compares against it to
     * highlight. The click guards skip all work when the tapped row is already selected, so the
     * repeated callOnClick calls made by the editors notify the listener only once per selection.
     */
    private int clickPosition = -1;
    /**
     * Read once in the constructor and left null if no visit is current at that moment. It is used
     * only to look up an existing personal assignment for a question.
     */
    private String visitID;

    /**
     * Column switches. Each one makes a column and its border view VISIBLE or GONE in every
     * question row. gridCheckBoxAnswerAndComment also decides whether the answer colouring in
     * setColorsByQI and setColorsByEnabled runs at all.
     */
    private boolean gridCheckBoxAim;
    private boolean gridCheckBoxLastByVisit;
    private boolean gridCheckBoxLastAnswer;
    private boolean gridCheckBoxPercentComplete;
    private boolean gridCheckBoxPersonalAssignment;
    private boolean gridCheckBoxAnswerAndComment;

    /**
     * Passed into the default QuestAnswers that is created when a question has no stored answer
     * for the visit.
     */
    private boolean isUrgentActivity = false;

    /**
     * Only stores its arguments, apart from reading the current visit ID from RenbevioContext.
     * byLastByVisit becomes gridCheckBoxLastByVisit and lastAnswtim becomes lastAnswTime.
     */
    public QuestionSypervizerAdapter(List<QuestItems> products,
                                     QuestClickListener clickListener,
                                     boolean byLastByVisit, double lastAnswtim,
                                     boolean isUrgentActivity, boolean gridCheckBoxAim,
                                     boolean gridCheckBoxLastAnswer, boolean gridCheckBoxPercentComplete,
                                     boolean gridCheckBoxPersonalAssignment, boolean gridCheckBoxAnswerAndComment
    ) {
        this.questions = products;
        this.questClickListener = clickListener;
        if (RenbevioContext.getInstance().getCurrentVisit() != null)
            visitID = RenbevioContext.getInstance().getCurrentVisit().getId();
        this.gridCheckBoxLastByVisit = byLastByVisit;
        this.lastAnswTime = lastAnswtim;
        this.isUrgentActivity = isUrgentActivity;

        this.gridCheckBoxAim = gridCheckBoxAim;
        this.gridCheckBoxLastAnswer = gridCheckBoxLastAnswer;
        this.gridCheckBoxPercentComplete = gridCheckBoxPercentComplete;
        this.gridCheckBoxPersonalAssignment = gridCheckBoxPersonalAssignment;
        this.gridCheckBoxAnswerAndComment = gridCheckBoxAnswerAndComment;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public QuestSupViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int position) {
        final QuestItems items = questions.get(position);
        View view;
        // Header rows inflate the category layout and only get a name and a click handler in the
        // else branch at the end. Question rows get the full grid layout.
        if (!items.isHeader)
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.quest_grid_item_supervizer, viewGroup, false);
        else view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.quest_grid_item_category, viewGroup, false);
        final QuestSupViewHolder holder = new QuestSupViewHolder(view);
        if (!items.isHeader) {
            holder.qname.setText(items.name);
            // checkQuestionName can later replace this plain name with a starred, coloured version
            // from a background thread once it has checked the stored answer and files.
            checkQuestionName(holder.qname, items);
            holder.aim.setText(items.answerRecommend);
            // Single-element array so the click lambda can overwrite the assignment ID. It starts
            // with the ID found for this visit and question, or null when there is none.
            final String[] assignmentId = {QItemPA.getPAIdByQiAndVi(visitID, items.iD)};
            // A question that already has a personal assignment shows the blue plus icon instead
            // of the layout's default image.
            if (assignmentId[0] != null)
                holder.quest_indicator_add_pa.setImageResource(R.drawable.ic_plus_blue);
            holder.quest_indicator_add_pa.setOnClickListener((v) -> { //ADD TASK
                // Looked up again on every tap, so a task created after this row was built
                // switches the button from create mode to edit mode without rebuilding the row.
                assignmentId[0] = QItemPA.getPAIdByQiAndVi(visitID, items.iD);
                // Selects the row first, so the QuestClickListener knows the current question
                // before the task screen opens.
                holder.tableRowQuest.callOnClick();
                // getActivity unwraps the view's context; when no Activity is found, the intent is
                // built but not started.
                Activity activity = getActivity(v);
                Intent taskIntent = new Intent(activity, TaskCreateActivity.class);
                // With no assignment yet, the task screen opens in create mode under request code
                // 1932; otherwise it opens the existing assignment under request code 3232. The
                // result handler can tell the two cases apart by these codes.
                if (assignmentId[0] == null) {
                    taskIntent.putExtra("CreateNew", true);
                    taskIntent.putExtra("qitemID", items.iD);
                    taskIntent.putExtra("CreateFromVisit", true);
                    taskIntent.putExtra("ItemNameHeader", items.name);
                    taskIntent.putExtra("lastAnswTime", lastAnswTime);
                    if (activity != null)
                        activity.startActivityForResult(taskIntent, 1932);
                } else {
                    taskIntent.putExtra("qitemID", items.iD);
                    taskIntent.putExtra("assignmentID", assignmentId[0]);
                    taskIntent.putExtra("lastAnswTime", lastAnswTime);
                    if (activity != null)
                        activity.startActivityForResult(taskIntent, 3232);
                }
            });
            // The aim text was already set above. For date questions ("2"), the recommended date
            // is parsed and reformatted with Convert.FORMAT_ANSWER_DATE. If parsing throws, the
            // raw recommendation set above stays on screen.
            if (!items.getAnswerFormatID().equals("2")) { //если это не дата, то заносим формулировку аим, иначе конвертируем
                // js-дату в формат из настроек и вносим ее
                holder.aim.setText(items.answerRecommend);
            } else {
                if (!items.getAnswerRecommend().isEmpty()) {
                    try {

                        Calendar c = Convert.getDateFromString(items.answerRecommend);
                        String dateFormat = new SimpleDateFormat(Convert.FORMAT_ANSWER_DATE, Locale.US).format(c.getTime());

                        holder.aim.setText(dateFormat);

                    } catch (Exception ignored) {

                    }
                }
            }
            // Answer for this question in the current visit. When none exists, a default one is
            // inserted right away, so every editor below has a stored row to update instead of
            // having to create one.
            final QuestAnswers answer_from_db = QuestAnswers.findAnswerByVisitAndQuest(items.getiD());
            final QuestAnswers answer;
            //по дефолту, если ответов нет, сохраняем с кодом 3
            if (answer_from_db == null) {
                // The last constructor argument is true only for items whose obligatoryFlag is 1;
                // the new row is written with code 3 before any editor can touch it.
                QuestAnswers DeafultAnswer = new QuestAnswers(items.getiD(), isUrgentActivity, null, items.obligatoryFlag == 1);
                DeafultAnswer.insertAnswerToDb(3);
                answer = DeafultAnswer;
            } else {
                answer = answer_from_db;
            }

            // The answer text comes from the stored or freshly inserted answer, so a question
            // without history shows whatever the default answer holds.
            holder.answer_comment.setText(answer.getAnswer());




            // Acts only when a different row is tapped. The listener call and the
            // notifyDataSetChanged that moves the highlight are posted to the main looper, so they
            // run after the current click dispatch has returned.
            holder.tableRowQuest.setOnClickListener((v) -> { //тут вешаем листенер на клик по строке вопроса
                if (clickPosition != position) {
                    clickPosition = position;
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> {
                        questClickListener.onQuestClickListener(holder, position, items, answer);
                        notifyDataSetChanged();
                    });
                }
            });

            // The answer field is an EditText that cannot be typed into: with no cursor and no key
            // listener, its text changes only through the touch handlers and dialogs wired below.
            holder.answer_comment.setCursorVisible(false);
            holder.answer_comment.setBackground(null);
            holder.answer_comment.setEnabled(true);
            holder.answer_comment.setKeyListener(null);

            // The cycle index lives as long as this holder, which stays bound to one position, so
            // successive taps on the same row continue the same yes/no/empty sequence.
            final int[] p = new int[1]; //хранит состояние цикла нажатий для да, нет и пусто
            // The answer editor is wired by answer format ID. An ID with no case here gets no
            // touch handler on the answer field.
            switch (items.getAnswerFormatID()) {
                case "1": {
                    // Yes/no questions answer on ACTION_DOWN. Returning false at the end leaves
                    // the touch unconsumed, which is also true of every other format's handler
                    // below.
                    holder.answer_comment.setOnTouchListener((v, event) -> {

                        if (event.getAction() == MotionEvent.ACTION_DOWN) {

                            // On a row that is not selected, the tap both answers and selects.
                            // Here the listener is called directly, not posted, and clickPosition
                            // changes only after callYesNoClick has saved the new answer.
                            if (clickPosition != position) {
                                callYesNoClick(holder, items, answer, p[0]);

                                // The index runs 0, 1, 2, 0 and so on. Starting from an empty
                                // answer, taps give YES, NO, empty, YES; starting from a stored
                                // NO, the first tap gives YES because index 0 turns anything other
                                // than YES into YES.
                                p[0]++;
                                if (p[0] > 2)
                                    p[0] = 0;
                                if (clickPosition != position) {
                                    clickPosition = position;
                                    questClickListener.onQuestClickListener(holder, position, items, answer);
                                    notifyDataSetChanged();
                                }
                            } else {
                                callYesNoClick(holder, items, answer, p[0]);

                                p[0]++;
                                if (p[0] > 2)
                                    p[0] = 0;
                            }

                        }
                        return false;
                    });

                    break;
                }
                case "2": { //Календарь
                    // Date questions: the picker opens on today's date rather than on the stored
                    // answer. Choosing a day saves it through updateLabel in the answer date
                    // format.
                    holder.answer_comment.setOnTouchListener((v, event) -> {

                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            holder.tableRowQuest.callOnClick();
                            final Calendar myCalendar = Calendar.getInstance();
                            DatePickerDialog.OnDateSetListener date = (picker, year, monthOfYear, dayOfMonth) -> {
                                myCalendar.set(Calendar.YEAR, year);
                                myCalendar.set(Calendar.MONTH, monthOfYear);
                                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                updateLabel(myCalendar, answer, holder, items);
                            };
                            new DatePickerDialog(v.getContext(), date, myCalendar
                                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                                    myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                        }

                        return false;
                    });
                    break;
                }

                case "3":
                case "5":
                case "6": {
                    // Formats "3", "5" and "6" only select the row. This runs on every touch
                    // event, not just ACTION_DOWN, but after the first event the row click handler
                    // finds the row already selected and does nothing.
                    holder.answer_comment.setOnTouchListener((v, event) -> {
                        holder.tableRowQuest.callOnClick();
                        return false;
                    });
                    break;
                }

                case "4": {
                    holder.answer_comment.setOnTouchListener((v, event) -> {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            holder.tableRowQuest.callOnClick();
                            // Free-text editor: a dialog that cannot be dismissed by tapping
                            // outside, accepts 0 to 1024 characters and is prefilled with the
                            // current answer text from the holder.
                            new MaterialDialog.Builder(viewGroup.getContext())
                                    .content(QuestItems.getQuestNameByID(items.iD))
                                    .cancelable(false)
                                    .inputRange(0, 1024)
                                    .negativeText(viewGroup.getContext().getString(R.string.cancel))
                                    .inputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                                    .input(v.getContext().getString(R.string.answerr), holder.getAnswer().getText(), (dialog, sequence) -> {
                                        holder.answer_comment.setText(sequence);
                                        answer.setAnswer(sequence.toString());
                                        // The answer is set on the object and saved to the
                                        // database on every confirm, including an empty confirm,
                                        // which stores an empty answer.
                                        answer.updateAnswerInDb(sequence.toString());

                                        // For obligatory questions the name colour tracks the
                                        // answer: normal text once something is entered, #EF5350
                                        // when the answer has been emptied.
                                        if (items.obligatoryFlag == 1) {
                                            if (sequence.length() > 0) {
                                                holder.qname.setTextColor(Color.parseColor("#90000000"));
                                            } else {
                                                holder.qname.setTextColor(Color.parseColor("#EF5350"));
                                            }
                                        }

                                        updateQIIndicators(holder, items, answer.getAnswer() != null ? answer.getAnswer() : "", answer.getComments() != null ? answer.getComments() : "");

                                    })
                                    .show();
                        }
                        return false;
                    });
                    break;
                }

                case "8": {
                    // Choice list: answerRecommend holds options separated by ';', and an option
                    // wrapped in '*' marks the aim. The stars are stripped in place so the dialog
                    // shows plain text, and with several starred options the last one becomes the
                    // aim. For example, "Red;*Blue*;Green" gives the options Red, Blue and Green
                    // with the aim Blue.
                    boolean ist = false;
                    String[] ss1 = items.answerRecommend.split(";");

                    int i = 0;
                    for (String s : ss1) {
                        if (s.startsWith("*") && s.endsWith("*")) {
                            // A lone "*" passes both checks, but substring(1, 0) throws. The catch
                            // skips it, so it stays in the option list as "*" and does not count
                            // as an aim.
                            try {

                                String aim = s.substring(1, (s.length() - 1));
                                holder.aim.setText(aim);
                                ss1[i] = aim;
                                ist = true;

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        i++;
                    }

                    //если не уставновлен аим, то пусто
                    if (!ist)
                        holder.aim.setText("");

                    // Colours the stored answer when the row is built: red (#EF5350) when it
                    // differs from the aim, green (#00E676) when it matches. Nothing is coloured
                    // without an aim or with an empty answer.
                    if (ist && !answer.getAnswer().isEmpty())
                        if (!holder.aim.getText().equals(answer.getAnswer())) {
                            holder.answer_comment.setBackgroundColor(Color.parseColor("#EF5350"));
                            holder.answer_comment.setTextColor(Color.parseColor("#ffffff"));
                        } else {
                            holder.answer_comment.setBackgroundColor(Color.parseColor("#00E676"));
                            holder.answer_comment.setTextColor(Color.parseColor("#ffffff"));
                        }


                    // A trailing ';' adds an extra own-answer entry at the end of the list. split
                    // drops the trailing empty string, so "A;*B*;" gives A, B and that entry
                    // rather than an empty option.
                    if (items.answerRecommend.endsWith(";")) {
                        ss1 = ArrayUtils.add(ss1, viewGroup.getContext().getString(R.string.drop_my_variant));
                    }
                    final boolean finalIst = ist;
                    final String[] finalSs1 = ss1;

                    holder.answer_comment.setOnTouchListener((v, event) -> {

                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            holder.tableRowQuest.callOnClick();

                            try {
                                // The options dialog opens with nothing preselected (-1). Its
                                // title holds the question name followed by the answer label.
                                final MaterialDialog dialog = new MaterialDialog.Builder(viewGroup.getContext())
                                        .title(items.getName() + "\n\n" + viewGroup.getContext().getResources().getString(R.string.answerr))
                                        .items(finalSs1)
                                        .itemsCallbackSingleChoice(-1, (dialog1, v1, which, text) -> {

                                            String name = "";

                                            if (text != null) {
                                                // Picking the own-answer entry opens a second text
                                                // dialog. Only a non-empty input is saved, so
                                                // cancelling or confirming an empty field leaves the
                                                // previous answer untouched.
                                                if (text.equals(viewGroup.getContext().getString(R.string.drop_my_variant))) {
                                                    new MaterialDialog.Builder(viewGroup.getContext())
                                                            .content(items.getName())
                                                            .cancelable(false)
                                                            .inputRange(0, 1024)
                                                            .negativeText(viewGroup.getContext().getString(R.string.cancel))
                                                            .inputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                                                            .input(viewGroup.getContext().getResources().getString(R.string.answerr), "", (dialog11, sequence1) -> {
                                                                if (sequence1.length() > 0) {
                                                                    holder.answer_comment.setText(sequence1);
                                                                    answer.setAnswer(sequence1.toString());
                                                                    answer.updateAnswerInDb(sequence1.toString());

                                                                    if (items.obligatoryFlag == 1) {
                                                                        holder.qname.setTextColor(Color.parseColor("#90000000"));
                                                                    }

                                                                    // When an aim exists, the typed text is compared
                                                                    // with it. A mismatch colours red and passes 0 to
                                                                    // updateQIbyMasterSlave; a match colours green and
                                                                    // passes 1. Without an aim, no colour is applied.
                                                                    if (finalIst) {
                                                                        if (!holder.aim.getText().toString().equals(sequence1.toString())) {
                                                                            holder.answer_comment.setBackgroundColor(Color.parseColor("#EF5350"));
                                                                            holder.answer_comment.setTextColor(Color.parseColor("#ffffff"));
                                                                            updateQIbyMasterSlave(items, 0);
                                                                        } else {
                                                                            holder.answer_comment.setBackgroundColor(Color.parseColor("#00E676"));
                                                                            holder.answer_comment.setTextColor(Color.parseColor("#ffffff"));
                                                                            updateQIbyMasterSlave(items, 1);
                                                                        }
                                                                    }

                                                                    updateQIIndicators(holder, items, answer.getAnswer() != null ? answer.getAnswer() : "", answer.getComments() != null ? answer.getComments() : "");

                                                                }

                                                            }).show();


                                                } else {

                                                    // A listed option is saved exactly as displayed,
                                                    // which is the star-stripped text, so it can be
                                                    // compared directly with the aim shown in
                                                    // holder.aim.
                                                    holder.answer_comment.setText(text);
                                                    answer.setAnswer(text.toString());
                                                    answer.updateAnswerInDb(text.toString());

                                                    if (items.obligatoryFlag == 1) {
                                                        holder.qname.setTextColor(Color.parseColor("#90000000"));
                                                    }

                                                    if (finalIst) {
                                                        if (!holder.aim.getText().toString().equals(text.toString())) {
                                                            holder.answer_comment.setBackgroundColor(Color.parseColor("#EF5350"));
                                                            holder.answer_comment.setTextColor(Color.parseColor("#ffffff"));
                                                            updateQIbyMasterSlave(items, 0);
                                                        } else {
                                                            holder.answer_comment.setBackgroundColor(Color.parseColor("#00E676"));
                                                            holder.answer_comment.setTextColor(Color.parseColor("#ffffff"));
                                                            updateQIbyMasterSlave(items, 1);
                                                        }
                                                    }

                                                    updateQIIndicators(holder, items, answer.getAnswer() != null ? answer.getAnswer() : "", answer.getComments() != null ? answer.getComments() : name);

                                                }
                                            }

                                            return true;
                                        }).show();

                                try {
                                    // Question names over 30 characters get a scrollable 13sp
                                    // title capped at a quarter of the screen height. A failure
                                    // here is caught separately, so the dialog that is already
                                    // shown stays open.
                                    if (items.getName().length() > 30 && dialog.getTitleView() != null) {
                                        dialog.getTitleView().setMovementMethod(new ScrollingMovementMethod());
                                        dialog.getTitleView().setTextSize(13);
                                        dialog.getTitleView().setMaxHeight(DeviceUtils.getDeviceMetrics(App.getApp()).heightPixels / 4);
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        }

                        return false;
                    });
                    break;
                }

                case "9": {
                    // Range questions with decimals: RangeKeyboard.initShowDouble builds the
                    // editor. The callback forwards master-slave and indicator updates to this
                    // adapter and ignores the state-action and link hooks.
                    RangeKeyboard.initShowDouble(items, holder, position, answer, viewGroup, false, new RangeKeyboard.CallBackListener() {
                        @Override
                        public void updateQIbyMasterSlave(QuestItems qi_forUp, int enabled) {
                            QuestionSypervizerAdapter.this.updateQIbyMasterSlave(qi_forUp, enabled);
                        }

                        @Override
                        public void updateQIIndicators(IKeyboardViewHolder questViewHolder, QuestItems questItem, String answer, String comment) {
                            QuestionSypervizerAdapter.this.updateQIIndicators(questViewHolder, questItem, answer, comment);
                        }

                        @Override
                        public void checkQIStateAndDoAction(int position, QuestionAdapter.UpdateQIByActionListener updateQIByActionListener) {
                            //do nothing
                        }

                        @Override
                        public void updateQIbyLinks(QuestItems questItem, String recommendValue) {
                            //do nothing
                        }
                    });
                    break;
                }

                case "10": {
                    // Photo questions: touching the answer field selects the row and then runs the
                    // photo indicator's click handler, so it goes through the same photo-limit
                    // check and capture flow as tapping the icon.
                    holder.answer_comment.setOnTouchListener((v, event) -> {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {

                            //Camera

                            holder.tableRowQuest.callOnClick();
                            // NEED TO CLEAR IF HAVE PHOTO
                            holder.quest_indicator.callOnClick();

                        }
                        return false;
                    });
                    break;
                }


                case "11": {
                    // Integer range questions use RangeKeyboard.initShowInt. Unlike format "9",
                    // only indicator updates are forwarded here; master-slave, link and
                    // state-action requests are dropped.
                    RangeKeyboard.initShowInt(items, holder, position, answer, viewGroup, false, new RangeKeyboard.CallBackListener() {
                        @Override
                        public void updateQIIndicators(IKeyboardViewHolder questViewHolder, QuestItems questItem, String answer, String comment) {
                            QuestionSypervizerAdapter.this.updateQIIndicators(questViewHolder, questItem, answer, comment);
                        }

                        @Override
                        public void checkQIStateAndDoAction(int position, QuestionAdapter.UpdateQIByActionListener updateQIByActionListener) {
                            //do nothing
                        }

                        @Override
                        public void updateQIbyLinks(QuestItems questItem, String recommendValue) {
                            //do nothing
                        }

                        @Override
                        public void updateQIbyMasterSlave(QuestItems qi_forUp, int enabled) {
                            //do nothing
                        }
                    });
                    break;
                }


                case "12": {
                    // The aim column stays empty for date-range questions, because answerRecommend
                    // holds the range definition instead of a displayable aim.
                    holder.aim.setText("");
                    holder.answer_comment.setOnTouchListener((v, event) -> {

                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            holder.tableRowQuest.callOnClick();

                            try {

                                // answerRecommend is read as "start;anchor;end", where start and
                                // end are day offsets and anchor is a date string or "today". An
                                // empty recommendation means today only, with both offsets 0.
                                String start = "0", end = "0", anchor = "today";

                                if (items.answerRecommend.length() > 0) {

                                    start = items.answerRecommend.substring(0, items.answerRecommend.indexOf(';'));
                                    end = items.answerRecommend.substring(items.answerRecommend.lastIndexOf(';') + 1);
                                    // The anchor is the text between the first and last ';'. With
                                    // a single ';', such as "1;5", the substring bounds are
                                    // reversed and the call throws, so the catch below shows no
                                    // picker.
                                    anchor = items.answerRecommend.substring(items.answerRecommend.indexOf(';') + 1, items.answerRecommend.lastIndexOf(';'));
                                }

                                // A non-numeric offset throws here, and the catch below then shows
                                // no picker at all.
                                int startInt = Integer.valueOf(start);
                                int endInt = Integer.valueOf(end);

                                // Reversed offsets are swapped, so "2;today;-1" behaves like
                                // "-1;today;2".
                                if (startInt > endInt) {
                                    int needStart = endInt, needEnd = startInt;
                                    startInt = needStart;
                                    endInt = needEnd;
                                }

                                Date anchorDate = new Date();

                                // Any anchor other than "today" is parsed with
                                // Convert.stringToDate; the default is the current moment.
                                if (!anchor.equals("today"))
                                    anchorDate = Convert.stringToDate(anchor);

                                final Calendar myCalendar = Calendar.getInstance();
                                myCalendar.setTime(anchorDate);
                                // minusDays(-start) is the same as adding start days, so both
                                // offsets are signed. For example, "-3;today;5" allows dates from
                                // three days before today to five days after it, and the picker
                                // opens on the anchor date.
                                Date minDate = new DateTime(anchorDate).minusDays(-startInt).toDate();
                                Date maxDate = new DateTime(anchorDate).plusDays(endInt).toDate();


                                final QuestAnswers finalAnswer = answer;
                                DatePickerDialog.OnDateSetListener date = (picker, year, monthOfYear, dayOfMonth) -> {
                                    myCalendar.set(Calendar.YEAR, year);
                                    myCalendar.set(Calendar.MONTH, monthOfYear);
                                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                    updateLabel(myCalendar, finalAnswer, holder, items);
                                };

                                DatePickerDialog datePickerDialog = new DatePickerDialog(v.getContext(), date, myCalendar
                                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                                        myCalendar.get(Calendar.DAY_OF_MONTH));

                                // Both limits are set in epoch milliseconds, so days outside the
                                // range cannot be picked, and a chosen day is saved through
                                // updateLabel like a plain date answer.
                                datePickerDialog.getDatePicker().setMinDate(minDate.getTime());

                                datePickerDialog.getDatePicker().setMaxDate(maxDate.getTime());

                                datePickerDialog.show();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        }
                        return false;
                    });
                    break;
                }

            }

            final QuestAnswers finalAnswer1 = answer;

            // Photo button. When the visit already has files for this question and the item limits
            // the photo count, the user must confirm a rewrite before capturing; otherwise capture
            // starts at once.
            holder.quest_indicator.setOnClickListener((v) -> {
                //проверка на лимит фоток
                if (Files.doFilesExistForVisitQuestionID(items.getiD(), RenbevioContext.getInstance().getCurrentVisit().getId()) && items.isLimitPhotoNumber()) {
                    (new MaterialDialog.Builder(v.getContext()))
                            .title(v.getContext().getString(R.string.dialog_base_attention))
                            .content(v.getContext().getString(R.string.dialog_photo_limit_description))
                            .positiveText(v.getContext().getString(R.string.dialog_photo_limit_rewrite))
                            .negativeText(v.getContext().getString(R.string.dialog_base_cancel))
                            .onPositive((dialog, which) -> {
                                // Rewrite order: old photos are deleted, a format "10" answer is
                                // cleared, the icon and colours are reset, and only then does
                                // capture start. The negative button does nothing.
                                QuestItemsUtils.Companion.deletePhotosForQuestItem(items, RenbevioContext.getInstance().getCurrentVisit().getId());
                                clearAnswerForTypePhoto(items, finalAnswer1, holder);
                                holder.quest_indicator.setImageResource(R.drawable.ic_add_a_photo_black_24dp);
                                setColorsByQI(holder, finalAnswer1, items);
                                photoReportLogic(v.getContext(), holder, position, items, finalAnswer1);
                            }).show();

                } else {
                    photoReportLogic(v.getContext(), holder, position, items, finalAnswer1);
                }
            });

            // The previous answer is shown read-only, like the answer field. The text set here can
            // be replaced just below.
            holder.last_answer.setText(items.last_answerText);
            holder.last_answer.setCursorVisible(false);
            holder.last_answer.setBackground(null);
            holder.last_answer.setEnabled(true);
            holder.last_answer.setKeyListener(null);


            // When last-by-visit mode is on and a visit time was given, the item's last_answerText
            // is replaced with the answer stored for that earlier visit before it is displayed.
            if (gridCheckBoxLastByVisit) {
                if (lastAnswTime!=0) {
                    items.last_answerText = LastAnswers.getQHLastVisitAnswer(lastAnswTime, items.iD);
                }
            }

            if (items.last_answerText != null) {

                try {

                    //если это чекбокс со скрытыми ответами "Да-Нет" отображаем как "Да-Нет", а не true\false
                    if (items.getAnswerFormatID().equals("1")) {
                        // For yes/no questions a stored "1" or "0" is rewritten on the item itself
                        // into the localized YES or NO, so the percent check below compares
                        // localized text.
                        if (items.last_answerText.equals("1"))
                            items.last_answerText = LocaleValuesLoader.INSTANCE.getYES();
                        if (items.last_answerText.equals("0"))
                            items.last_answerText = LocaleValuesLoader.INSTANCE.getNO();
                    }

                    // An empty last answer is shown as a single space rather than an empty string.
                    holder.last_answer.setText(items.last_answerText.isEmpty() ? " " : items.last_answerText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Returning false leaves the long press unconsumed after the listener has been told.
            holder.tableRowQuest.setOnLongClickListener((v) -> {
                questClickListener.onLongClickListener(holder, position, items);
                return false;
            });


            try {
                //Для ДА-НЕТ
                if (items.getAnswerFormatID().equals("1")) {
                    //если это чекбокс со скрытыми ответами "Да-Нет" отображаем как "Да-Нет", а не true\false
                    if (!items.answerRecommend.isEmpty()) {
                        // A yes/no aim is shown as the localized YES or NO, according to
                        // Convert.isAimPositive on the recommendation.
                        if (Convert.isAimPositive(items.answerRecommend)) {
                            holder.aim.setText(LocaleValuesLoader.INSTANCE.getYES());
                        } else {
                            holder.aim.setText(LocaleValuesLoader.INSTANCE.getNO());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            //КОНВЕРТИРУЕМ ДА-НЕТ в процент выбранных
            if ((items.getAnswerFormatID().equals("1")) &&items.last_answerText != null) {
                if (!items.getAnswerRecommend().trim().equals("")&& !items.last_answerText.isEmpty()) {
                    // For yes/no questions the percent cell is all or nothing. When
                    // convertRecommendValueToYesNo reports a result in res[0], res[1] true shows a
                    // red 0% and false shows a green 100%.
                    boolean[] res = Convert.convertRecommendValueToYesNo(items.getAnswerRecommend(), items.last_answerText);
                    if (res[0]) {
                        if (res[1]) {
                            holder.aim_percent.setBackgroundColor(Color.parseColor("#EF5350"));
                            holder.aim_percent.setTextColor(Color.parseColor("#ffffff"));
                            holder.aim_percent.setText("0%");
                        } else {
                            holder.aim_percent.setBackgroundColor(Color.parseColor("#00E676"));
                            holder.aim_percent.setTextColor(Color.parseColor("#ffffff"));
                            holder.aim_percent.setText("100%");
                        }
                    }
                }
            }

            try {
                //КОНВЕРТИРУЕМ ПРОЦ, ЧИСЛО В ПРОЦЕНТ выполнения аима
                if (items.last_answerText != null &&!items.answerRecommend.equals("") && !items.last_answerText.equals(""))
                    //Для вопросов-типов'3', '5', '6'  не '1' (ДА-НЕТ)
                    if ((Integer.parseInt(items.getAnswerFormatID()) == 3 || Integer.parseInt(items.getAnswerFormatID()) == 5 || Integer.parseInt(items.getAnswerFormatID()) == 6) && !items.answerRecommend.equals("")) {

                        // The percent is (int)(last / recommend * 100), truncated, with any "%"
                        // removed from the last answer first. For example, recommend 80 and last
                        // answer "60%" gives red 75%, because 80 is greater than 60; last answer
                        // 100 gives green 125%. A zero recommendation leaves the cell unset.
                        double recomendValue = Float.valueOf(items.getAnswerRecommend());
                        double lastAnswer = Float.valueOf(items.last_answerText.replace("%", ""));

                        if (recomendValue != 0) {
                            //Если рекомендованный больше введенного
                            if (recomendValue > lastAnswer) {
                                //красное
                                holder.aim_percent.setBackgroundColor(Color.parseColor("#EF5350"));
                                holder.aim_percent.setTextColor(Color.parseColor("#ffffff"));
                                holder.aim_percent.setText(String.format("%s%%", String.valueOf((int) (lastAnswer / recomendValue * 100))));
                            } else {
                                //зеленое
                                holder.aim_percent.setBackgroundColor(Color.parseColor("#00E676"));
                                holder.aim_percent.setTextColor(Color.parseColor("#ffffff"));
                                holder.aim_percent.setText(String.format("%s%%", String.valueOf((int) (lastAnswer / recomendValue * 100))));
                            }
                        }
                    }


                //КОНВЕРТИРУЕМ ТЕКСТ в процент выполнения аима
                if (items.last_answerText != null && items.getAnswerFormatID().equals("8")) {

                    // Text-choice percent: the starred option is extracted as in the format "8"
                    // editor, and the last answer scores 100% when it equals that aim and 0%
                    // otherwise.
                    boolean ist = false;
                    String[] ss1 = items.answerRecommend.split(";");

                    int i = 0;
                    for (String s : ss1) {
                        if (s.startsWith("*") && s.endsWith("*")) {
                            String aim = s.substring(1, (s.length() - 1));
                            holder.aim.setText(aim);
                            ss1[i] = aim;
                            ist = true;
                        }
                        i++;
                    }

                    if (ist && !items.last_answerText.isEmpty()) {
                        if (!holder.aim.getText().equals(items.last_answerText)) {
                            holder.aim_percent.setBackgroundColor(Color.parseColor("#EF5350"));
                            holder.aim_percent.setTextColor(Color.parseColor("#ffffff"));
                            holder.aim_percent.setText("0%");
                        } else {
                            holder.aim_percent.setBackgroundColor(Color.parseColor("#00E676"));
                            holder.aim_percent.setTextColor(Color.parseColor("#ffffff"));
                            holder.aim_percent.setText("100%");
                        }
                    }

                }

                //вопрос-форма 9 по диапазону
                if (items.getAnswerFormatID().equals("9")) {
                    // For range questions the aim column shows the starred value from the
                    // recommendation instead of the whole range string.
                    for (String s : items.answerRecommend.split(";")) {
                        if (s.startsWith("*") && s.endsWith("*")) {
                            String aim = s.substring(1, (s.length() - 1));
                            holder.aim.setText(aim);
                        }
                    }
                }


                // Each unticked column switch hides the column together with its border view, and
                // a ticked one restores both, so columns keep their alignment across rows.
                if (!gridCheckBoxAim) {

                    holder.border_q_aim.setVisibility(View.GONE);
                    holder.aim.setVisibility(View.GONE);

                } else {
                    holder.border_q_aim.setVisibility(View.VISIBLE);
                    holder.aim.setVisibility(View.VISIBLE);
                }

                if (!gridCheckBoxLastAnswer) {

                    holder.border_last_answer.setVisibility(View.GONE);
                    holder.last_answer.setVisibility(View.GONE);

                } else {
                    holder.border_last_answer.setVisibility(View.VISIBLE);
                    holder.last_answer.setVisibility(View.VISIBLE);
                }

                if (!gridCheckBoxPercentComplete) {

                    holder.border_aim_percent.setVisibility(View.GONE);
                    holder.aim_percent.setVisibility(View.GONE);

                } else {
                    holder.border_aim_percent.setVisibility(View.VISIBLE);
                    holder.aim_percent.setVisibility(View.VISIBLE);
                }

                if (!gridCheckBoxPersonalAssignment) {

                    holder.border_quest_indicator_add_pa.setVisibility(View.GONE);
                    holder.quest_indicator_add_pa.setVisibility(View.GONE);

                } else {
                    holder.border_quest_indicator_add_pa.setVisibility(View.VISIBLE);
                    holder.quest_indicator_add_pa.setVisibility(View.VISIBLE);
                }

                if (!gridCheckBoxAnswerAndComment) {

                    // The answer-and-comment switch hides the answer field, the photo indicator
                    // with its border, and the comment indicator together.
                    holder.border_answer_comment.setVisibility(View.GONE);
                    holder.answer_comment.setVisibility(View.GONE);

                    holder.border_quest_indicator.setVisibility(View.GONE);
                    holder.quest_indicator.setVisibility(View.GONE);

                    holder.quest_indicator_comment.setVisibility(View.GONE);

                } else {
                    holder.border_answer_comment.setVisibility(View.VISIBLE);
                    holder.answer_comment.setVisibility(View.VISIBLE);

                    holder.border_quest_indicator.setVisibility(View.VISIBLE);
                    holder.quest_indicator.setVisibility(View.VISIBLE);

                    holder.quest_indicator_comment.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Stored files for this question at the current point of sale add an attachment icon
            // that opens MyFilesActivity filtered by the question ID.
            if (StorageFiles.getCountFilesByQuestionId(items.iD, RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()) > 0) {
                holder.questAttachments.setVisibility(View.VISIBLE);
                holder.questAttachments.setOnClickListener(v -> {
                    Intent intent = new Intent(v.getContext(), MyFilesActivity.class);
                    intent.putExtra("files_hierarchy_type", "for_quest_item_id");
                    intent.putExtra("quest_item_id", items.iD);
                    v.getContext().startActivity(intent);
                });
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.qname.getLayoutParams();
                // While the icon is visible, the name column takes weight 3.2 instead of 4.
                params.weight = 3.2f;
                holder.qname.setLayoutParams(params);
            } else {
                holder.questAttachments.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.qname.getLayoutParams();
                params.weight = 4f;
                holder.qname.setLayoutParams(params);
            }

            // Colouring runs only when the answer column is visible. setColorsByEnabled runs last,
            // so for a disabled linked item its dimmed colours replace the red or green from
            // setColorsByQI.
            if (gridCheckBoxAnswerAndComment) {
                setColorsByQI(holder, answer, items);
                setColorsByEnabled(holder, items, answer);
            }


        } else {
            holder.qname.setText(items.name);
            checkQuestionName(holder.qname, items);
            // Header rows use the same select-once logic as question rows but pass a null answer
            // to the listener.
            holder.tableRowQuest.setOnClickListener((v) -> {
                if (clickPosition != position) {
                    clickPosition = position;
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> {
                        questClickListener.onQuestClickListener(holder, position, items, null);
                        notifyDataSetChanged();
                    });
                }
            });


        }


        return holder;
    }

    @Override
    public void onBindViewHolder(final QuestSupViewHolder holder, final int position) {
        if (clickPosition == position) {
            holder.itemView.setBackgroundColor(Color.parseColor("#FDFFBC"));
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public long getItemId(int position) {
        // The ID comes from the item's hashCode, so it depends on however QuestItems defines
        // hashCode.
        return questions.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holds each row's views, looked up once. It implements IKeyboardViewHolder so RangeKeyboard
     * and the indicator logic can reach the answer field, aim, name and indicators. The header
     * branch only uses qname and tableRowQuest.
     */
    public static class QuestSupViewHolder extends RecyclerView.ViewHolder
            implements IKeyboardViewHolder {
        public final TextView qname;
        public final TextView aim;
        public final TextView aim_percent;
        public final ImageView quest_indicator_add_pa;
        public final ImageView questAttachments;
        public final EditText last_answer;
        public final ImageView quest_indicator;
        public final ImageView quest_indicator_comment;
        public final EditText answer_comment;
        public final TableRow tableRowQuest;
        public final View border_quest_indicator;
        public final View border_q_aim;
        public final View border_last_answer;

        public final View border_answer_comment;
        public final View border_aim_percent;

        public final View border_quest_indicator_add_pa;

        QuestSupViewHolder(View itemView) {
            super(itemView);
            qname = (TextView) itemView.findViewById(R.id.q_name);
            aim = (TextView) itemView.findViewById(R.id.q_aim);
            tableRowQuest = (TableRow) itemView.findViewById(R.id.tableRowQuest);
            aim_percent = (TextView) itemView.findViewById(R.id.aim_percent);
            quest_indicator_add_pa = (ImageView) itemView.findViewById(R.id.quest_indicator_add_pa);
            questAttachments = (ImageView) itemView.findViewById(R.id.questAttachments);
            last_answer = (EditText) itemView.findViewById(R.id.last_answer);
            this.border_quest_indicator = itemView.findViewById(R.id.border_quest_indicator);
            this.border_q_aim = itemView.findViewById(R.id.border_q_aim);
            this.border_last_answer = itemView.findViewById(R.id.border_last_answer);
            this.border_answer_comment = itemView.findViewById(R.id.border_answer_comment);
            this.border_aim_percent = itemView.findViewById(R.id.border_aim_percent);
            this.border_quest_indicator_add_pa = itemView.findViewById(R.id.border_quest_indicator_add_pa);
            quest_indicator = (ImageView) itemView.findViewById(R.id.quest_indicator);
            quest_indicator_comment = (ImageView) itemView.findViewById(R.id.quest_indicator_comment);
            answer_comment = (EditText) itemView.findViewById(R.id.answer_comment);
        }

        public TextView getAim() {
            return aim;
        }

        public EditText getAnswer() {
            return answer_comment;
        }

        /**
         * Runs the click handlers attached in onCreateViewHolder, letting outside code start the
         * photo flow or select the row exactly as a tap would.
         */
        public void callQuestIndicatorClick() {
            quest_indicator.callOnClick();
        }

        public void callTableRowQuestClick() {
            tableRowQuest.callOnClick();
        }

        public ImageView getQuestIndicator() {
            return quest_indicator;
        }

        public ImageView getQuestIndicatorComment() {
            return quest_indicator_comment;
        }

        @Override
        public TextView getQuestName() {
            return qname;
        }
    }

    /**
     * Refreshes the photo indicator from the obligatory rules for the given answer. The comment
     * indicator is refreshed only when the item's format requires obligatory-comment validation.
     * Callers pass "" in place of a null answer or comment.
     */
    public void updateQIIndicators(IKeyboardViewHolder questViewHolder, QuestItems questItem, String answer, String comments) {
        QuestItemsObligatoryByFormatLogic logic = new QuestItemsObligatoryByFormatLogic();
        logic.initPhotoIndicatorByObligatory(questViewHolder.getQuestIndicator(), questItem, answer);
        if (logic.isCommentObligatoryByFormatValidation(questItem.answerFormatID))
            logic.initCommentIndicatorByObligatory(questViewHolder.getQuestIndicatorComment(), questItem, answer, comments);
    }

    /**
     * Reads the stored answer and photo files on a new thread. If the question has an answer, a
     * comment or at least one file, it posts back to the view to prefix the name with "*".
     * Category "2" questions also change the name colour: #5359b7 with an answer, #EF5350 without
     * one. Other categories keep their name colour and get a red star.
     */
    private void checkQuestionName(TextView nameTV, QuestItems qi) {
        new Thread(() -> {
            QuestAnswers answersFromDb = QuestAnswers.findAnswerByVisitAndQuest(qi.getiD());
            if (answersFromDb != null) {
                ArrayList<String> filesUrl = Files.getFilesUrlByVisitQuestionID(qi.getiD(), RenbevioContext.getInstance().getCurrentVisit().getId(), true);
                if (!TextUtils.isEmpty(answersFromDb.getAnswer()) || !TextUtils.isEmpty(answersFromDb.getComments()) || filesUrl.size() > 0) {
                    // View changes must happen on the main thread, so the spans are applied
                    // through nameTV.post instead of directly from the worker thread.
                    nameTV.post(() -> {
                        if (qi.questCategoryID.equals("2")) {
                            if (!TextUtils.isEmpty(answersFromDb.getAnswer())) {
                                nameTV.setTextColor(Color.parseColor("#5359b7"));
                                SpannableStringBuilder sb = new SpannableStringBuilder();

                                final String obligatoryMask = "*";
                                SpannableString ss1 = new SpannableString(obligatoryMask);
                                ss1.setSpan(new ForegroundColorSpan(Color.parseColor("#5359b7")), 0, 1, 0);
                                sb.append(ss1);
                                SpannableString str_b = new SpannableString(qi.name);
                                sb.append(str_b);
                                nameTV.setText(sb, TextView.BufferType.SPANNABLE);
                            } else {
                                nameTV.setTextColor(Color.parseColor("#EF5350"));
                                SpannableStringBuilder sb = new SpannableStringBuilder();

                                final String obligatoryMask = "*";
                                SpannableString ss1 = new SpannableString(obligatoryMask);
                                ss1.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, 0);
                                sb.append(ss1);
                                SpannableString str_b = new SpannableString(qi.name);
                                sb.append(str_b);
                                nameTV.setText(sb, TextView.BufferType.SPANNABLE);
                            }
                        } else {
                            SpannableStringBuilder sb = new SpannableStringBuilder();

                            final String obligatoryMask = "*";
                            SpannableString ss1 = new SpannableString(obligatoryMask);
                            ss1.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, 0);
                            sb.append(ss1);
                            SpannableString str_b = new SpannableString(qi.name);
                            sb.append(str_b);
                            nameTV.setText(sb, TextView.BufferType.SPANNABLE);
                        }
                    });
                }
            }
        }).start();
    }

    public int getClickPosition() {
        return clickPosition;
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found. It returns null when the chain
     * ends without one.
     */
    private Activity getActivity(View v) {
        Context context = v.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public List<QuestItems> getQuestions() {
        return questions;
    }

    /**
     * Callbacks to the screen hosting the grid. onQuestClickListener receives a null answer for
     * header rows, and onShowCameraActivity is used only when the in-app camera is selected in
     * photoReportLogic.
     */
    public interface QuestClickListener {
        void onLongClickListener(QuestSupViewHolder holder, int position, final QuestItems items);

        void onQuestClickListener(QuestSupViewHolder holder, int position, QuestItems items, QuestAnswers answers);

        void onShowCameraActivity(int position, final QuestItems items, String fileName);
    }

    public String getPhotoURI() {
        return photoURI;
    }

    public void setPhotoURI(String photoURI) {
        this.photoURI = photoURI;
    }


    /**
     * Sets the yes/no answer for cycle index p. Index 2 clears the answer and its background; 0
     * and 1 toggle from the stored answer, giving NO when it is YES and YES otherwise. The new
     * text is saved, compared with the recommendation to colour it red or green, and the
     * indicators are refreshed through yesNoCommentsLogic. Any exception goes to
     * ErrorHandler.catchError.
     */
    private void callYesNoClick(QuestionSypervizerAdapter.QuestSupViewHolder holder, QuestItems q, QuestAnswers answer, int p) {
        try {

            String text = "";
            if (p == 2) {
                holder.answer_comment.setBackground(null);
                updateQIbyMasterSlave(q, 1);
            } else {

                if (answer.getAnswer().isEmpty())
                    text = LocaleValuesLoader.INSTANCE.getYES();
                else if (answer.getAnswer().equals(LocaleValuesLoader.INSTANCE.getYES()))
                    text = LocaleValuesLoader.INSTANCE.getNO();
                else
                    text = LocaleValuesLoader.INSTANCE.getYES();

            }

            holder.answer_comment.setText(text);
            answer.setAnswer(text);
            answer.updateAnswerInDb(text);

            // A cleared answer gets no colouring, because its background was already removed.
            // Colours apply only when convertRecommendValueToYesNo reports a result in res[0].
            if (!q.getAnswerRecommend().trim().equals(""))
                if (!text.isEmpty()) {
                    boolean[] res = Convert.convertRecommendValueToYesNo(q.getAnswerRecommend(), text);
                    if (res[0]) {
                        if (res[1]) {
                            holder.answer_comment.setBackgroundColor(Color.parseColor("#EF5350"));
                            holder.answer_comment.setTextColor(Color.parseColor("#ffffff"));
                            updateQIbyMasterSlave(q, 0);
                        } else {
                            holder.answer_comment.setBackgroundColor(Color.parseColor("#00E676"));
                            holder.answer_comment.setTextColor(Color.parseColor("#ffffff"));
                            updateQIbyMasterSlave(q, 1);
                        }
                    }
                }

            yesNoCommentsLogic(holder, q, answer);

        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }
    }

    /**
     * Static, so it works on any holder. It refreshes the photo indicator, then either the
     * obligatory-comment indicator or a plain "comment added" icon when comments exist, and hides
     * the comment icon otherwise.
     */
    public static void yesNoCommentsLogic(QuestionSypervizerAdapter.QuestSupViewHolder vh,
                                          QuestItems q, QuestAnswers answer) {
        // A null answer leaves the indicators as they are.
        if (answer.getAnswer() == null)
            return;

        QuestItemsObligatoryByFormatLogic logic = new QuestItemsObligatoryByFormatLogic();
        logic.initPhotoIndicatorByObligatory(vh.quest_indicator, q,
                answer.getAnswer() != null ? answer.getAnswer() : "");
        if (logic.isCommentObligatoryByFormatValidation(q.answerFormatID))
            logic.initCommentIndicatorByObligatory(vh.quest_indicator_comment, q,
                    answer.getAnswer() != null ? answer.getAnswer() : "",
                    answer.getComments() != null ? answer.getComments() : "");
        else if (!answer.getComments().isEmpty()) {
            vh.quest_indicator_comment.setVisibility(View.VISIBLE);
            vh.quest_indicator_comment.setImageResource(R.drawable.ic_comment_added_24dp);
        } else {
            // With no comment, the comment icon is hidden before the threshold checks below for
            // numeric formats.
            vh.quest_indicator_comment.setVisibility(View.INVISIBLE);

            //если не нулл, не пустой, то работаем
            if (!answer.getAnswer().isEmpty()) {
                //Для форм 3,5,6,9 - проценты
                if ((q.getAnswerFormatID().equals("3") || q.getAnswerFormatID().equals("5") || q.getAnswerFormatID().equals("6") || q.getAnswerFormatID().equals("9"))) {
                    //если для такого типа вообще выбрали обязательный комментарий
                    if (q.ObligatoryCommentId > 0) {

                        double lastAnswerDouble;
                        double minValueDouble = 0;

                        try {
                            // Any "%" is stripped before parsing, and an unparseable answer counts
                            // as 0.
                            lastAnswerDouble = Double.parseDouble(answer.getAnswer().replace("%", ""));
                        } catch (Exception e) {
                            e.printStackTrace();
                            lastAnswerDouble = 0;
                        }

                        //если выбрали "меньше числа", тогда ноль
                        //если выбрали "меньше % рекомендованного", тогда высчитываем
                        if (q.ObligatoryCommentId == 2) {
                            try {
                                // For ObligatoryCommentId 2, the threshold is the starred aim for
                                // range questions ("9") and the whole recommendation for the other
                                // numeric formats, where an empty recommendation counts as 0.
                                if (q.getAnswerFormatID().equals("9")) {
                                    try {
                                        for (String s : q.answerRecommend.split(";")) {
                                            try {
                                                if (s.startsWith("*") && s.endsWith("*")) {
                                                    String aim = s.substring(1, (s.length() - 1));
                                                    minValueDouble = Double.parseDouble(aim);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }else{
                                    minValueDouble = Double.valueOf(TextUtils.isEmpty(q.answerRecommend) ? "0" : q.answerRecommend);
                                }
                            } catch (Exception ignored) { }
                        }

                        //определители меньшего/большего значения
                        boolean greaterPercent = (q.ObligatoryCommentId == 1 && lastAnswerDouble < q.ObligatoryCommentValue);
                        boolean lessWant = (q.ObligatoryCommentId == 2 && lastAnswerDouble < minValueDouble);
                        if ((greaterPercent || lessWant) && !answer.getComments().isEmpty()) {
                            vh.quest_indicator_comment.setVisibility(View.VISIBLE);
                            vh.quest_indicator_comment.setImageResource(R.drawable.ic_comment_added_24dp);
                        }
                    }

                }

            }


        }
    }

    /**
     * Formats the chosen day with Convert.FORMAT_ANSWER_DATE in Locale.US, shows it, saves it,
     * restores the normal name colour for obligatory items and refreshes the indicators. Both date
     * editors use it.
     */
    private void updateLabel(Calendar myCalendar, QuestAnswers finalAnswer, QuestSupViewHolder holder, QuestItems items) {
        String dateFormat = new SimpleDateFormat(Convert.FORMAT_ANSWER_DATE, Locale.US).format(myCalendar.getTime());
        holder.answer_comment.setText(dateFormat);
        finalAnswer.setAnswer(dateFormat);
        finalAnswer.updateAnswerInDb(dateFormat);

        if (items.obligatoryFlag == 1) {
            holder.qname.setTextColor(Color.parseColor("#90000000"));
        }

        updateQIIndicators(holder, items, finalAnswer.getAnswer() != null ? finalAnswer.getAnswer() : "", finalAnswer.getComments() != null ? finalAnswer.getComments() : "");


    }

    /**
     * Recolours indicators and the answer field from the stored answer: red when below or
     * different from the aim, green when meeting it. Each format block has its own try, so a
     * failure in one leaves the others applied.
     */
    private void setColorsByQI(QuestSupViewHolder holder, QuestAnswers answer, QuestItems qi) {
        QuestItemsObligatoryByFormatLogic logic = new QuestItemsObligatoryByFormatLogic();
        logic.initPhotoIndicatorByObligatory(holder.quest_indicator, qi, answer.getAnswer() != null ? answer.getAnswer() : "");
        if (logic.isCommentObligatoryByFormatValidation(qi.answerFormatID))
            logic.initCommentIndicatorByObligatory(holder.quest_indicator_comment, qi, answer.getAnswer() != null ? answer.getAnswer() : "", answer.getComments() != null ? answer.getComments() : "");

        //если не нулл, не пустой, то работаем
        if (!TextUtils.isEmpty(answer.getAnswer()))
            //Для форм 3,5,6,9 - проценты
            if ((qi.getAnswerFormatID().equals("3") || qi.getAnswerFormatID().equals("5") || qi.getAnswerFormatID().equals("6") || qi.getAnswerFormatID().equals("9"))) {
                //если для такого типа вообще выбрали обязательный комментарий
                if (qi.ObligatoryCommentId > 0) {

                    double lastAnswerDouble;
                    double minValueDouble = 0;

                    try {
                        lastAnswerDouble = Double.parseDouble(answer.getAnswer().replace("%", ""));
                    } catch (Exception e) {

                        lastAnswerDouble = 0;
                    }

                    //если выбрали "меньше числа", тогда ноль
                    //если выбрали "меньше % рекомендованного", тогда высчитываем
                    if (qi.getAnswerFormatID().equals("9") && qi.ObligatoryCommentId == 2) {
                        try {
                            for (String s : qi.answerRecommend.split(";")) {
                                try {
                                    if (s.startsWith("*") && s.endsWith("*")) {
                                        String aim = s.substring(1, (s.length() - 1));
                                        minValueDouble = Double.parseDouble(aim);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }

        // Any non-empty comment shows the "comment added" icon, whatever the obligatory logic
        // above decided.
        if (!TextUtils.isEmpty(answer.getComments())) {
            holder.quest_indicator_comment.setVisibility(View.VISIBLE);
            holder.quest_indicator_comment.setImageResource(R.drawable.ic_comment_added_24dp);
        }

        //КОНВЕРТИРУЕМ ПРОЦ, ЧИСЛО В ПРОЦЕНТ выполнения аима
        try {
            if ((qi.getAnswerFormatID().equals("1")) ) {
                if (!qi.getAnswerRecommend().trim().equals("")) {
                    if(!answer.getAnswer().isEmpty()) {
                        // For yes/no questions the answer field is coloured by the same
                        // convertRecommendValueToYesNo rule that the percent column uses for the
                        // last answer.
                        boolean[] res = Convert.convertRecommendValueToYesNo(qi.getAnswerRecommend(), answer.getAnswer());
                        if (res[0]) {
                            if (res[1]) {
                                holder.answer_comment.setBackgroundColor(Color.parseColor("#EF5350"));
                                holder.answer_comment.setTextColor(Color.parseColor("#ffffff"));
                            } else {
                                holder.answer_comment.setBackgroundColor(Color.parseColor("#00E676"));
                                holder.answer_comment.setTextColor(Color.parseColor("#ffffff"));
                            }
                        }
                    }
                }
            }


            // For numeric questions the current answer is compared with the recommendation:
            // recommend 80 with answer "90%" colours green, and answer "abc" counts as 0 and
            // colours red. A non-numeric recommendation throws, and the catch skips only this
            // block.
            if (!qi.answerRecommend.equals("") && !answer.getAnswer().equals(""))
                //Для вопросов-типов'3', '5', '6'  не '1' (ДА-НЕТ)
                if ((Integer.parseInt(qi.getAnswerFormatID()) == 3 || Integer.parseInt(qi.getAnswerFormatID()) == 5 || Integer.parseInt(qi.getAnswerFormatID()) == 6) && !qi.answerRecommend.equals("")) {

                    double recomendValue = Double.parseDouble(qi.getAnswerRecommend());
                    double lastAnswer;

                    try {
                        lastAnswer = Double.parseDouble(answer.getAnswer().replace("%", ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                        lastAnswer = 0;
                    }

                    //Если рекомендованный больше введенного
                    if (recomendValue > lastAnswer) {
                        //красное
                        holder.answer_comment.setBackgroundColor(Color.parseColor("#EF5350"));
                        holder.answer_comment.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        holder.answer_comment.setBackgroundColor(Color.parseColor("#00E676"));
                        holder.answer_comment.setTextColor(Color.parseColor("#ffffff"));
                    }

                }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //КОНВЕРТИРУЕМ ТЕКСТ в процент выполнения аима
        try {
            // This uses the aim text that the format "8" setup in onCreateViewHolder placed in
            // holder.aim, so it has to run after that setup.
            if (qi.getAnswerFormatID().equals("8") && !answer.getAnswer().isEmpty() && !qi.answerRecommend.isEmpty()) {
                if (qi.answerRecommend.contains("*")) {
                    if (!holder.aim.getText().equals(answer.getAnswer())) {
                        holder.answer_comment.setBackgroundColor(Color.parseColor("#EF5350"));
                        holder.answer_comment.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        holder.answer_comment.setBackgroundColor(Color.parseColor("#00E676"));
                        holder.answer_comment.setTextColor(Color.parseColor("#ffffff"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // For range formats, d is the aim shown in holder.aim. Aim 10 with answer 7 colours red,
        // and with answer 12 green; an unparseable answer counts as 0. A zero or unparseable aim
        // leaves just the neutral text colour.
        if ((qi.getAnswerFormatID().equals("9") || qi.getAnswerFormatID().equals("11")) && !answer.getAnswer().isEmpty() && !qi.answerRecommend.isEmpty()) {
            if (qi.answerRecommend.contains("*")) {
                if (!qi.answerRecommend.equals(answer.getAnswer())) {
                    holder.answer_comment.setTextColor(Color.parseColor("#90000000"));
                    try {
                        double d = Double.parseDouble(holder.aim.getText().toString());
                        if (d != 0) {
                            double answerD = 0;
                            try {
                                answerD = Double.parseDouble(answer.getAnswer());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (d> answerD) {
                                //красное
                                holder.answer_comment.setBackgroundColor(Color.parseColor("#EF5350"));
                                holder.answer_comment.setTextColor(Color.parseColor("#ffffff"));
                            } else {
                                holder.answer_comment.setBackgroundColor(Color.parseColor("#00E676"));
                                holder.answer_comment.setTextColor(Color.parseColor("#ffffff"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // An "NA" answer always ends neutral, with the background reset to 0, whatever the
                // comparison above chose.
                if (answer.getAnswer().equals("NA")) {
                    holder.answer_comment.setTextColor(Color.parseColor("#90000000"));
                    holder.answer_comment.setBackgroundColor(0);
                }
            }
        }

    }

    /**
     * Applies the enabled or disabled state of linked items with LinkItemTypeId 1. Header items
     * and other link types are left unchanged.
     */
    private void setColorsByEnabled(QuestSupViewHolder holder, QuestItems questItem, QuestAnswers questAnswer) {
        if (!questItem.isHeader) {
            if (questItem.LinkItemTypeId == 1) {
                if (questItem.isEnabled == 0) {

                    // A disabled linked item is made unresponsive and drawn in #40000000, and its
                    // photo and comment indicators are hidden.
                    holder.answer_comment.setEnabled(false);
                    holder.answer_comment.setEnabled(false);
                    holder.aim.setEnabled(false);
                    holder.quest_indicator.setEnabled(false);
                    holder.quest_indicator_comment.setEnabled(false);

                    holder.answer_comment.setBackgroundColor(Color.parseColor("#00000000"));
                    holder.answer_comment.setTextColor(Color.parseColor("#40000000"));
                    holder.qname.setTextColor(Color.parseColor("#40000000"));

                    holder.answer_comment.setTextColor(Color.parseColor("#40000000"));
                    holder.aim.setTextColor(Color.parseColor("#40000000"));
                    holder.aim.setTextColor(Color.parseColor("#40000000"));

                    holder.quest_indicator.setVisibility(View.INVISIBLE);
                    holder.quest_indicator_comment.setVisibility(View.INVISIBLE);

                    try {

                        // An empty stored answer of a disabled item is deleted from the database,
                        // together with its photo files, which are removed both from disk and from
                        // the files table. The comment is emptied on the object whether or not the
                        // answer was deleted.
                        if (questAnswer != null) {
                            if (questAnswer.getAnswer().equals("")) {
                                questAnswer.deleteAnswerInDb();

                                if (Files.getFilesOfPhotosByAnswID(questAnswer.getID(), false).size() > 0) {
                                    ArrayList<Files> files = Files.getFilesOfPhotosByAnswID(questAnswer.getID(), false);

                                    for (int i = 0; i < files.size(); i++) {
                                        FileUtils.deleteFile(new File(files.get(i).getFilePath()));
                                        Files.deleteFileFromDbByUrl(files.get(i).getFilePath());
                                    }
                                }
                            }
                            questAnswer.setComments("");
                        }

                        // A disabled item with an AutoAnswer shows that value with the localized
                        // auto comment and a grey comment icon, set on the answer object rather
                        // than saved here.
                        if (questItem.AutoAnswer != null) {
                            if (!questItem.AutoAnswer.isEmpty()) {
                                questAnswer.setAnswer(questItem.AutoAnswer);
                                questAnswer.setComments(LocaleValuesLoader.INSTANCE.getAutoComment());
                                holder.quest_indicator_comment.setVisibility(View.VISIBLE);
                                holder.answer_comment.setText(questAnswer.getAnswer());
                                holder.quest_indicator_comment.setImageResource(R.drawable.ic_comment_gray_24dp);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {

                        // On an enabled item, an AutoAnswer combined with a disabled answer field
                        // means auto-filled values are on screen, so the answer and comment are
                        // emptied and the icon cleared. Otherwise the stored values are shown
                        // again, with the comment icon when a comment exists.
                        if (questItem.AutoAnswer != null &&!questItem.AutoAnswer.isEmpty()&& !holder.answer_comment.isEnabled()) {
                            questAnswer.setAnswer("");
                            questAnswer.setComments("");

                            holder.answer_comment.setText(questAnswer.getAnswer());
                            holder.quest_indicator_comment.setImageResource(android.R.color.transparent);
                        }else {
                            questAnswer.setAnswer(questAnswer.getAnswer());
                            questAnswer.setComments(questAnswer.getComments());
                            if (questAnswer.getComments()!=null&&!questAnswer.getComments().isEmpty()) {
                                holder.quest_indicator_comment.setVisibility(View.VISIBLE);
                                holder.quest_indicator_comment.setImageResource(R.drawable.ic_comment_added_24dp);
                            }
                            holder.answer_comment.setText(questAnswer.getAnswer());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // The widgets are re-enabled and given normal colours, then setColorsByQI runs
                    // again so the red or green colouring just overwritten is reapplied.
                    holder.answer_comment.setEnabled(true);
                    holder.last_answer.setEnabled(true);
                    holder.aim.setEnabled(true);
                    holder.quest_indicator.setEnabled(true);
                    holder.quest_indicator_comment.setEnabled(true);

                    holder.answer_comment.setTextColor(Color.parseColor("#90000000"));
                    holder.qname.setTextColor(Color.parseColor("#90000000"));

                    holder.last_answer.setTextColor(Color.parseColor("#90000000"));
                    holder.aim.setTextColor(Color.parseColor("#90000000"));
                    holder.aim.setTextColor(Color.parseColor("#90000000"));
                    setColorsByQI(holder, questAnswer, questItem);
                }
            }
        }
    }

    /**
     * Acts only on photo questions ("10"): the answer is emptied on the object, in the database
     * and on screen before the old photos are replaced.
     */
    private void clearAnswerForTypePhoto(QuestItems questItem, QuestAnswers questAnswer, QuestSupViewHolder questSupViewHolder) {
        if (questItem.getAnswerFormatID().equals("10")) {
            questAnswer.setAnswer("");
            questAnswer.updateAnswerInDb("");
            questSupViewHolder.getAnswer().setText("");
        }
    }

    /**
     * Starts a photo capture for the row: it selects the row, checks the camera permission,
     * records the answer ID for photo questions, then opens either the system camera writing to a
     * new file or the in-app camera through the listener.
     */
    private void photoReportLogic(Context context, QuestSupViewHolder holder, int position, final QuestItems items, final QuestAnswers answer) {

        holder.tableRowQuest.callOnClick();

        // The preview-result flag in SharedStorage is reset to -1 before every capture attempt.
        SharedStorage.setInteger(context, "online_recognition_need_preview_result", -1);

        Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // The context is the clicked view's context, cast to Activity for the request. No
            // photo is taken in this branch, so the user has to tap again after granting
            // permission.
            ActivityCompat.requestPermissions((Activity) context, new String[]{android.Manifest.permission.CAMERA},
                    1338);
        } else {

            try {
                if (items.getAnswerFormatID().equals("10")) {

                    // For photo questions, the answer ID is stored under
                    // "online_recognition_last_pick_answer" so code handling the captured image
                    // can find the answer to update.
                    SharedStorage.setString(RenbevioContext.getInstance().getContext(), "online_recognition_last_pick_answer", answer.getID());

                }
            } catch (Exception e) {

                e.printStackTrace();
            }

            String picName = FileUtils.getFileName();

            // The camera choice comes from the preference stored under preference_key_camera,
            // defaulting to "1" for the system camera. A non-numeric value keeps 1, and
            // LocalSettings.isRenbevioCameraEnabled forces 2, the in-app camera.
            int output = 1;

            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(App.getApp());
            if (settings != null) {
                try {
                    output = Integer.parseInt(settings.getString(RenbevioContext.getInstance().getContext().getString(R.string.preference_key_camera), "1"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (LocalSettings.isRenbevioCameraEnabled())
                output = 2;

            if (output == 1) {
                if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        File photoFile;
                        photoFile = FileUtils.createImageForQuestion(picName);

                        Uri photoURI = FileProvider.getUriForFile(App.getCurrentActivity(),
                                App.getCurrentActivity().getPackageName() + ".fileProv",
                                photoFile);

                        // The absolute path is stored before the camera starts, so it is available
                        // through getPhotoURI when result code 3391 comes back.
                        setPhotoURI(photoFile.getAbsolutePath());

                        photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        App.getCurrentActivity().startActivityForResult(photoIntent, 3391);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    File photoFile = FileUtils.createImageForQuestion(picName);
                    setPhotoURI(photoFile.getAbsolutePath());
                    photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    App.getCurrentActivity().startActivityForResult(photoIntent, 3391);
                }
            } else {
                // Any camera choice other than 1 goes to the host screen through
                // onShowCameraActivity with the generated file name, and this adapter stores no
                // photo path.
                questClickListener.onShowCameraActivity(position, items, picName);
            }
        }
    }

    @Override
    public void updateQIbyLinks(boolean isFromStart, QuestItems questItem, String answer) {

    }

    /**
     * IKeyboardAdapter hook with an empty body: the updateQIbyMasterSlave calls made by the
     * yes/no, choice and range editors in this adapter change no other rows.
     */
    @Override
    public void updateQIbyMasterSlave(QuestItems qi_forUp, int enabled) {

    }

    @Override
    public void initPlanogramMasterQuestItem(QuestItems questItem, QuestAnswers questAnswer, IKeyboardViewHolder questViewHolder) {

    }

    @Override
    public void refreshSlavesPlanogramQuestItems(QuestItems questItem) {

    }
}
