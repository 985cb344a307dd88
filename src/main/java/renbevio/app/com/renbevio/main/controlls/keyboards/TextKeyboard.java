/*
 * Builds the free-text question panel. A pencil button opens an input dialog prefilled with the
 * current answer, and a clear button blanks answer and comment. Entered text is checked against
 * the question's mask before anything is saved. Accepted text goes to the row view, the answer
 * object and the database, and the adapter then refreshes linked items and, outside urgent
 * headers, the indicators.
 */
package renbevio.app.com.renbevio.main.controlls.keyboards;

import android.graphics.Color;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.QuestAnswerMaskValidator;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardActivity;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardAdapter;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardViewHolder;
import renbevio.app.com.renbevio.main.utils.DialogUtils;

public class TextKeyboard {
    private View infoPanel;
    private IKeyboardViewHolder questViewHolder;
    private QuestItems questElement;
    private IKeyboardAdapter questionAdapterRec;
    private AutoCompleteTextView commentsTextView;
    private QuestAnswers answe;
    private boolean isUrgentQuestHeader = false;

    /**
     * Clear blanks the answer and comment both in memory and in the database, hides the comment
     * marker, and recolours the name to #EF5350 for obligatory questions.
     */
    private void loadClickers() {
        View.OnClickListener clearProc = view -> {
            questViewHolder.getAnswer().setText("");
            answe.setAnswer("");
            answe.updateAnswerInDb("");
            answe.setComments("");

            questViewHolder.getQuestIndicatorComment().setVisibility(View.INVISIBLE);
            answe.updateCommentInDb("");
            if(commentsTextView != null) commentsTextView.setText("");
            questViewHolder.getAnswer().setBackgroundColor(0);
            if (questElement.obligatoryFlag == 1) {
                questViewHolder.getQuestName().setTextColor(Color.parseColor("#EF5350"));
            }
            if (questionAdapterRec != null) {
                questionAdapterRec.updateQIbyLinks(false, questElement, answe.getAnswer());
                if (!isUrgentQuestHeader) {
                    questionAdapterRec.updateQIIndicators(questViewHolder, questElement, answe.getAnswer() != null ? answe.getAnswer() : "", answe.getComments() != null ? answe.getComments() : "");
                }
            }
        };
        infoPanel.findViewById(R.id.buttonC).setOnClickListener(clearProc);

    }


    public void loadInfoPanel(final IKeyboardActivity context, final IKeyboardViewHolder holder, LinearLayout placeholder, final QuestItems element, final QuestAnswers finalAnswer, boolean isUrgentHeader) {
        questViewHolder = holder;
        questElement = element;
        answe = finalAnswer;
        isUrgentQuestHeader = isUrgentHeader;
        // The adapter is fetched before loadClickers, though the listeners read the field only
        // when tapped.
        questionAdapterRec = context.getActivityAdapter();
        LayoutInflater via = (context.getThisActivity()).getLayoutInflater();
        infoPanel = via.inflate(R.layout.quest_key_text, null);
        commentsTextView = context.getCommentsTextView();

        // The pencil button is looked up on the inflated view before it is added to placeholder;
        // the lookup does not need the view to be attached.
        ImageView cbtn = (ImageView) infoPanel.findViewById(R.id.buttonPencil);
        placeholder.addView(infoPanel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadClickers();

        cbtn.setOnClickListener(view -> new MaterialDialog.Builder(context.getThisActivity())
                .content(element.name)
                .cancelable(false)
                .inputRange(0, 1024)
                .negativeText(context.getThisActivity().getString(R.string.cancel))
                .inputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
                .input(context.getThisActivity().getString(R.string.ans), questViewHolder.getAnswer().getText(), (dialog, input) -> {
                    // A mask mismatch shows an error dialog and returns before any field or
                    // database write, so the previous answer stays.
                    QuestAnswerMaskValidator validator = new QuestAnswerMaskValidator();
                    boolean isQuestAnswerValid = validator.validate(input.toString(), element.mask);
                    if (!isQuestAnswerValid) {
                        DialogUtils.INSTANCE.showQuestAnswerMaskValidationDialog(questViewHolder.getAnswer().getContext(), questViewHolder.getAnswer().getContext().getString(R.string.quest_answer_mask_validation_error_text));
                        return;
                    }
                    questViewHolder.getAnswer().setText(input);
                    // finalAnswer is the same object as the answe field, so the indicator call
                    // below reads the value just set.
                    finalAnswer.setAnswer(input.toString());
                    finalAnswer.updateAnswerInDb(input.toString());
                    // For obligatory questions the name colour follows the input: any text gives
                    // #90000000, and empty text gives #EF5350.
                    if (element.obligatoryFlag == 1) {
                        if (input.length() > 0) {
                            questViewHolder.getQuestName().setTextColor(Color.parseColor("#90000000"));
                        } else {
                            questViewHolder.getQuestName().setTextColor(Color.parseColor("#EF5350"));
                        }
                    }
                    if (questionAdapterRec != null) {
                        questionAdapterRec.updateQIbyLinks(false, element, finalAnswer.getAnswer());
                        if (!isUrgentQuestHeader) {
                            questionAdapterRec.updateQIIndicators(questViewHolder, element, answe.getAnswer() != null ? answe.getAnswer() : "", answe.getComments() != null ? answe.getComments() : "");
                        }
                    }
                }).show());
    }
}
