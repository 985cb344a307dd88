/*
 * Builds a list-style answer panel for one question and keeps the answer record, its database
 * copy, the row's colors and the activity's adapter in step. loadInfoPanel stores the view holder,
 * question and answer in fields, inflates the panel into the placeholder, and wires two listeners
 * that read those fields when clicked. The clear button empties the answer and comment. The list
 * button splits the question's recommended answers on ';' and shows them in a single-choice
 * dialog. A picked or typed value is checked against the question's mask, stored, colored against
 * the aim when any item was starred, and then passed to the adapter.
 */
package renbevio.app.com.renbevio.main.controlls.keyboards;

import android.graphics.Color;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.QuestAnswerMaskValidator;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardActivity;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardAdapter;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardViewHolder;
import renbevio.app.com.renbevio.main.utils.DeviceUtils;
import renbevio.app.com.renbevio.main.utils.DialogUtils;

import org.apache.commons.lang3.ArrayUtils;

public class ListKey {

    /**
     * Panel inflated from quest_key_list; both click listeners are looked up inside it, so it must
     * exist before loadClickers runs.
     */
    private View infoPanel;
    /**
     * Taken from the activity and possibly null; every adapter call in this class is guarded by a
     * null check.
     */
    private IKeyboardAdapter questionAdapterRec;
    private AutoCompleteTextView commentsTextView;

    /**
     * When true, the adapter's indicator refresh is skipped after both clearing and answering.
     */
    private boolean isUrgentQuestHeader=false;

    /**
     * Answer record shared by both listeners; each change is written to the object and then to the
     * database through its update methods.
     */
    private QuestAnswers answe;
    private QuestItems questElement;
    private IKeyboardViewHolder questViewHolder;

    /**
     * Does no setup; nothing works until loadInfoPanel has filled the fields.
     */
    public ListKey(){  }

    /**
     * The clear button resets the answer and the comment both in memory and in the database, and
     * also empties the activity's comments view when there is one.
     */
    private void loadClickers(){
        infoPanel.findViewById(R.id.buttonC).setOnClickListener(v -> {

            questViewHolder.getAnswer().setText("");
            answe.setAnswer("");
            answe.updateAnswerInDb("");
            answe.setComments("");
            answe.updateCommentInDb("");
            if (commentsTextView != null) commentsTextView.setText("");


            // With the comment gone, the comment indicator is hidden but keeps its layout space.
            questViewHolder.getQuestIndicatorComment().setVisibility(View.INVISIBLE);

            questViewHolder.getAnswer().setBackgroundColor(Color.TRANSPARENT);
            // An obligatory question turns its name red again to mark it unanswered; a later valid
            // answer sets it back to #90000000.
            if (questElement.obligatoryFlag == 1){
                questViewHolder.getQuestName().setTextColor(Color.parseColor("#EF5350"));
            }

            if (questionAdapterRec != null){
                // Passes 1, the same flag the starred path sends when the answer matches the aim.
                questionAdapterRec.updateQIbyMasterSlave(questElement, 1);
                // Linked items are refreshed with the answer that was just set to the empty
                // string.
                questionAdapterRec.updateQIbyLinks(false, questElement, answe.getAnswer());

                if (!isUrgentQuestHeader){
                    questionAdapterRec.updateQIIndicators(questViewHolder, questElement, answe.getAnswer()!=null?answe.getAnswer():"", answe.getComments()!=null?answe.getComments():"");
                }
            }

        });
    }

    public void loadInfoPanel(IKeyboardActivity activity, IKeyboardViewHolder qvh, LinearLayout placeholder, QuestItems questElement, QuestAnswers ans, boolean isUrgentQuestHeader){
        this.questViewHolder = qvh;
        this.questElement = questElement;
        this.answe = ans;
        this.isUrgentQuestHeader = isUrgentQuestHeader;

        // Inflated with a null parent, so the width and height come from the addView call below
        // (match parent, wrap content).
        infoPanel = activity.getThisActivity().getLayoutInflater().inflate(R.layout.quest_key_list, null);
        placeholder.addView(infoPanel, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        ImageView infoButton = (ImageView) infoPanel.findViewById(R.id.buttonShowList);

        // The listeners can be attached before the adapter and comments view are assigned, because
        // the lambdas read those fields only when clicked.
        loadClickers();

        questionAdapterRec = activity.getActivityAdapter();

        commentsTextView = activity.getCommentsTextView();

        infoButton.setOnClickListener(view -> {
            try {
                boolean isStarred = false;

                // Strip '*' markers; any marked item enables comparison with the aim
                String[] rawArr = questElement.answerRecommend.split(";");
                int counter = 0;
                for(String sl :rawArr){
                    if (sl.startsWith("*") && sl.endsWith("*")){
                        sl = sl.substring(1, sl.length() - 1);
                        isStarred = true;
                    }
                    // Writes back through the index because reassigning the loop variable alone
                    // would leave the array unchanged.
                    rawArr[counter]=sl;
                    counter++;
                }

                if (questElement.answerRecommend.endsWith(";")) rawArr = ArrayUtils.add(rawArr, activity.getThisActivity().getString(R.string.drop_my_variant));

                // Copied into an effectively final variable so the dialog lambdas can read it.
                boolean finalIsStarred = isStarred;
                MaterialDialog testsDiallog = new MaterialDialog.Builder(activity.getThisActivity())
                        .title(questElement.getName() + "\n\n" + activity.getThisActivity().getResources().getString(R.string.answerr))
                        .items(rawArr)
                        .itemsCallbackSingleChoice(-1, (dialog, view1, which, text) -> {
                            if (text != null){
                                // Saved before any change so the slave planogram items are
                                // refreshed only when the answer really differs.
                                String prevAnsCopy = answe.getAnswer();
                                // The free-input entry is recognised by its localised text, so a
                                // recommended item with exactly that text also opens the input
                                // dialog.
                                if (text.equals(activity.getThisActivity().getString(R.string.drop_my_variant))){
                                    new MaterialDialog.Builder(activity.getThisActivity())
                                            .content(questElement.getName())
                                            .cancelable(false)
                                            .inputRange(0, 1024)
                                            .negativeText(activity.getThisActivity().getString(R.string.cancel))
                                            .inputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
                                            .input(activity.getThisActivity().getResources().getString(R.string.answerr), "", (dialog2, input) -> {
                                                // Empty input closes the dialog without touching the
                                                // answer.
                                                if (input.length()>0) {
                                                    // If the input fails the question's mask, an error
                                                    // dialog is shown and nothing is stored.
                                                    if (new QuestAnswerMaskValidator().validate(input.toString(), questElement.mask)) {
                                                        this.questViewHolder.getAnswer().setText(input.toString());
                                                        answe.setAnswer(input.toString());
                                                        answe.updateAnswerInDb(input.toString());

                                                        if (questElement.obligatoryFlag == 1){
                                                            questViewHolder.getQuestName().setTextColor(Color.parseColor("#90000000"));
                                                        }

                                                        // Starred lists are graded against the aim text: a
                                                        // mismatch gives a red background and master/slave
                                                        // flag 0, and an exact match gives green and flag 1.
                                                        if (finalIsStarred){
                                                            if (!this.questViewHolder.getAim().getText().toString().equals(input.toString())){
                                                                this.questViewHolder.getAnswer().setBackgroundColor(Color.parseColor("#EF5350"));
                                                                this.questViewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                                                                if (questionAdapterRec != null) {
                                                                    questionAdapterRec.updateQIbyMasterSlave(questElement, 0);
                                                                }
                                                            }else{
                                                                this.questViewHolder.getAnswer().setBackgroundColor(Color.parseColor("#00E676"));
                                                                this.questViewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                                                                if (questionAdapterRec != null) {
                                                                    questionAdapterRec.updateQIbyMasterSlave(questElement, 1);
                                                                }
                                                            }
                                                        }

                                                        if (questionAdapterRec != null) {
                                                            // Picking the same value again skips the planogram
                                                            // refresh, while the link and indicator updates
                                                            // still run.
                                                            if (!answe.getAnswer().equals(prevAnsCopy)) questionAdapterRec.refreshSlavesPlanogramQuestItems(questElement);
                                                            questionAdapterRec.updateQIbyLinks(false, questElement, answe.getAnswer());

                                                            if (!isUrgentQuestHeader){
                                                                questionAdapterRec.updateQIIndicators(questViewHolder, questElement, answe.getAnswer()!=null?answe.getAnswer():"", answe.getComments()!=null?answe.getComments():"");
                                                            }
                                                        }
                                                    }else {
                                                        DialogUtils.INSTANCE.showQuestAnswerMaskValidationDialog(
                                                                this.questViewHolder.getAnswer().getContext(),
                                                                this.questViewHolder.getAnswer().getContext().getString(R.string.quest_answer_mask_validation_error_text)
                                                        );
                                                    }

                                                }})
                                            .show();
                                }else {
                                    // A picked list item takes the same validate, store, color and
                                    // notify path as typed input, using the item text as the
                                    // answer.
                                    if (new QuestAnswerMaskValidator().validate(text.toString(), questElement.mask)) {
                                        this.questViewHolder.getAnswer().setText(text.toString());
                                        answe.setAnswer(text.toString());
                                        answe.updateAnswerInDb(text.toString());

                                        if (questElement.obligatoryFlag == 1){
                                            questViewHolder.getQuestName().setTextColor(Color.parseColor("#90000000"));
                                        }

                                        if (finalIsStarred){
                                            if (!this.questViewHolder.getAim().getText().toString().equals(text.toString())){
                                                this.questViewHolder.getAnswer().setBackgroundColor(Color.parseColor("#EF5350"));
                                                this.questViewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                                                if (questionAdapterRec != null) {
                                                    questionAdapterRec.updateQIbyMasterSlave(questElement, 0);
                                                }
                                            }else{
                                                this.questViewHolder.getAnswer().setBackgroundColor(Color.parseColor("#00E676"));
                                                this.questViewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                                                if (questionAdapterRec != null) {
                                                    questionAdapterRec.updateQIbyMasterSlave(questElement, 1);
                                                }
                                            }
                                        }
                                        // Runs after storing, so the adapter reads the new answer
                                        // from answe.
                                        if (questionAdapterRec != null) {
                                            if (!answe.getAnswer().equals(prevAnsCopy)) questionAdapterRec.refreshSlavesPlanogramQuestItems(questElement);
                                            questionAdapterRec.updateQIbyLinks(false, questElement, answe.getAnswer());

                                            if (!isUrgentQuestHeader){
                                                questionAdapterRec.updateQIIndicators(questViewHolder, questElement, answe.getAnswer()!=null?answe.getAnswer():"", answe.getComments()!=null?answe.getComments():"");
                                            }
                                        }
                                    }else {
                                        DialogUtils.INSTANCE.showQuestAnswerMaskValidationDialog(
                                                this.questViewHolder.getAnswer().getContext(),
                                                this.questViewHolder.getAnswer().getContext().getString(R.string.quest_answer_mask_validation_error_text)
                                        );
                                    }
                                }
                            }
                            return true;
                        }).show();
                try {
                    // Titles longer than 30 characters scroll and use 13-size text, capped at a
                    // quarter of the screen height; for example, 480 pixels on a screen 1920
                    // pixels tall.
                    if (questElement.getName().length()>30 &&  testsDiallog.getTitleView() != null){
                        testsDiallog.getTitleView().setMovementMethod(new ScrollingMovementMethod());
                        testsDiallog.getTitleView().setTextSize(13);
                        testsDiallog.getTitleView().setMaxHeight(DeviceUtils.getDeviceMetrics(App.getApp()).heightPixels/4);
                    }
                }catch (Exception er){
                    er.printStackTrace();
                }
            } catch (Exception e) {
                // Any exception while building the list or the dialog is logged, and no dialog
                // appears.
                e.printStackTrace();
            }
        });
    }

}
