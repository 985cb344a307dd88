/*
 * Shows an urgent activity's questionnaire as a RecyclerView in which every row gets its own
 * holder, filled once in onCreateViewHolder with the question's text, the recommended answer and
 * the answer stored for urgId (or a fresh one). Taps reach the hosting screen through
 * QuestClickListener. clickPosition is the only shared state: a row tap sets it, and
 * onBindViewHolder reads it after notifyDataSetChanged to highlight that row. The IKeyboardAdapter
 * callbacks let the input panel refresh a row's photo and comment marks.
 */
package renbevio.app.com.renbevio.main.activities.urgent;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.distributing.holders.QuestionAdapter;
import renbevio.app.com.renbevio.main.businessLayer.QuestItemsObligatoryByFormatLogic;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardAdapter;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardViewHolder;
import renbevio.app.com.renbevio.main.utils.FileUtils;

/**
 * Rows of an urgent activity's questionnaire in ReportingActivityUrgent: category headers and
 * questions with their answers of the urgent activity (urgId). A tap selects the row and hands it
 * to the screen's input panel; the photo mark opens the camera for it; a long tap on the name
 * shows the question's details.
 */
public class QuestionAdapterUrgent extends RecyclerView.Adapter<QuestionAdapterUrgent.QuestViewHolder> implements IKeyboardAdapter {

    public interface QuestClickListener {
        /**
         * Called from a task posted to the main thread once a row becomes the selected one, with
         * that row's holder and the answer object the row was built with.
         */
        void onQuestClickListener(QuestViewHolder view, int position, QuestItems questElement, QuestAnswers finalAnswer);

        void onShowItemDetail(int position, QuestItems questItem, QuestAnswers finalAnswer, ViewGroup viewGroup, QuestViewHolder vh);

        /**
         * photoFileName is taken from FileUtils.getFileName() at the moment the photo mark is
         * tapped.
         */
        void onShowCameraActivity(int position, QuestItems questItem, String photoFileName);
    }

    /** The row views, the same as the rows of the visit questionnaire grid. */
    public static class QuestViewHolder extends QuestionAdapter.QuestViewHolder {
        public QuestViewHolder(View itemView) {
            super(itemView);
        }
    }

    private final List<QuestItems> questions;
    private final QuestClickListener questClickListener;
    private final boolean showAim;
    private final String urgId;
    private final QuestItemsObligatoryByFormatLogic obligatoryLogic = new QuestItemsObligatoryByFormatLogic();
    /**
     * Position of the highlighted row; -1 until the first tap, so no row starts highlighted.
     */
    private int clickPosition = -1;
    private String photoURI;

    /**
     * The list is kept as passed, not copied, so positions refer to the caller's list.
     */
    public QuestionAdapterUrgent(List<QuestItems> questions, QuestClickListener questClickListener, boolean showAim, String urgId) {
        this.questions = questions;
        this.questClickListener = questClickListener;
        this.showAim = showAim;
        this.urgId = urgId;
    }

    /**
     * The name turns red while an obligatory question has no answer; the photo and comment marks
     * follow the obligatory rules of the answer format.
     */
    public static void yesNoCommentsLogic(QuestViewHolder holder, QuestItems questItems, QuestAnswers questAnswer) {
        // Delegates to the visit grid's logic, which accepts this holder because this holder
        // extends that grid's holder.
        QuestionAdapter.yesNoCommentsLogic(holder, questItems, questAnswer);
    }

    @NonNull
    @Override
    public QuestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        // The int parameter is the view type, which getItemViewType makes equal to the adapter
        // position, so it indexes questions directly and the lambdas below capture this row's own
        // position.
        final QuestItems questItem = questions.get(position);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Header rows get only the category name and no listeners; onBindViewHolder skips them
        // too.
        if (questItem.isHeader) {
            QuestViewHolder holder = new QuestViewHolder(inflater.inflate(R.layout.quest_grid_item_category, parent, false));
            holder.qname.setText(questItem.name);
            return holder;
        }

        final QuestViewHolder holder = new QuestViewHolder(inflater.inflate(R.layout.quest_grid_item, parent, false));
        holder.qname.setText(questItem.name);
        holder.aim.setText(questItem.answerRecommend);
        holder.aim.setVisibility(showAim ? View.VISIBLE : View.GONE);
        // The previous-answer line and its divider from the shared row layout are always hidden in
        // this list.
        holder.itemView.findViewById(R.id.q_last_answer).setVisibility(View.GONE);
        holder.itemView.findViewById(R.id.last_answer_line).setVisibility(View.GONE);

        QuestAnswers found = QuestAnswers.findAnswerByVisitAndQuestUrg(questItem.getiD(), urgId);
        // With no stored answer for this question and urgId, a new answer object is made and
        // marked obligatory when obligatoryFlag is 1; this same object then goes to every listener
        // of the row.
        final QuestAnswers answer = found != null ? found : new QuestAnswers(questItem.getiD(), true, urgId, questItem.obligatoryFlag == 1);
        holder.answer.setText(answer.getAnswer());
        yesNoCommentsLogic(holder, questItem, answer);

        holder.tableRowQuest.setOnClickListener(view -> {
            // Tapping the row that is already highlighted does nothing. Otherwise the position is
            // stored at once, so a quick second tap is ignored, while the listener call and the
            // redraw that moves the highlight are posted to the main looper and run after the
            // current event.
            if (clickPosition != position) {
                clickPosition = position;
                new Handler(Looper.getMainLooper()).post(() -> {
                    questClickListener.onQuestClickListener(holder, position, questItem, answer);
                    notifyDataSetChanged();
                });
            }
        });
        holder.quest_indicator.setOnClickListener(view -> {
            // Selecting the row comes first, but that row's listener call is posted, so for a row
            // not yet selected onShowCameraActivity runs before onQuestClickListener.
            holder.tableRowQuest.callOnClick();
            questClickListener.onShowCameraActivity(position, questItem, FileUtils.getFileName());
        });
        holder.qname.setOnLongClickListener(view -> {
            questClickListener.onShowItemDetail(position, questItem, answer, parent, holder);
            // Returning true consumes the long tap so that it is not also handled as a click.
            return true;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull QuestViewHolder holder, int position) {
        // Headers keep the background of their own layout.
        if (questions.get(position).isHeader) return;
        // Each rebind after notifyDataSetChanged repaints every question row: the highlight colour
        // for clickPosition and white for all the others.
        holder.itemView.setBackgroundColor(Color.parseColor(clickPosition == position ? "#FDFFBC" : "#FFFFFF"));
    }

    /** Each row has its own view type, so a holder is bound to one question only. */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    public int getClickPosition() {
        return clickPosition;
    }

    public String getPhotoURI() {
        return photoURI;
    }

    public void setPhotoURI(String photoURI) {
        this.photoURI = photoURI;
    }

    @Override
    public void updateQIIndicators(IKeyboardViewHolder holder, QuestItems questItem, String answer, String comment) {
        // The photo mark is always re-evaluated from the current answer; the comment mark is
        // re-evaluated only for formats whose validation demands a comment and is otherwise left
        // as it is.
        obligatoryLogic.initPhotoIndicatorByObligatory(holder.getQuestIndicator(), questItem, answer);
        if (obligatoryLogic.isCommentObligatoryByFormatValidation(questItem.answerFormatID))
            obligatoryLogic.initCommentIndicatorByObligatory(holder.getQuestIndicatorComment(), questItem, answer, comment);
    }

    /** Urgent questionnaires have no planogram master questions. */
    @Override
    public void initPlanogramMasterQuestItem(QuestItems questionItem, QuestAnswers answer, IKeyboardViewHolder questViewHolder) {
    }

    @Override
    public void refreshSlavesPlanogramQuestItems(QuestItems masterItem) {
    }

    /** Urgent questionnaires have no linked or master/slave questions; the rows are redrawn. */
    @Override
    public void updateQIbyMasterSlave(QuestItems questionItem, int state) {
        notifyDataSetChanged();
    }

    /**
     * Answer links between questions are not applied in this list.
     */
    @Override
    public void updateQIbyLinks(boolean context, QuestItems questionItem, String newAnswer) {
    }
}
