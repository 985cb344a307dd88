/*
 * Range-type question input: a number is typed into a decimal dialog, checked against bounds
 * parsed from the question's semicolon-separated answerRecommend string, written to the
 * QuestAnswers object and its database copy, and shown through the row's colours and comment
 * indicator. The three loadInfoPanel* methods inflate a panel with clear, cannot-answer and pencil
 * buttons and store the question context in instance fields. They then call loadClickers, which
 * reads those fields, and attach the pencil listener. The two static initShow* methods instead put
 * a touch listener on a holder's answer view and report every saved change through
 * CallBackListener.
 */
package renbevio.app.com.renbevio.main.controlls.keyboards;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.distributing.holders.QuestionAdapter;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardActivity;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardAdapter;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardViewHolder;
import renbevio.app.com.renbevio.main.utils.ActivityUtils;

/**
 * Holds the context of one panel at a time: each loadInfoPanel* call overwrites every instance
 * field, and listeners created earlier on the same instance read those fields when clicked, so
 * they act on the most recently loaded question.
 */
public class RangeKeyboard {

    /**
     * Inflated quest_key_range view; loadClickers looks up its buttons immediately, so it has to
     * be assigned before loadClickers runs.
     */
    private View infoPanel = null;
    /**
     * Comment input supplied by the activity; it can be null, which is why the clear button checks
     * it before emptying it.
     */
    private AutoCompleteTextView commentsTextView;
    /**
     * Row holder whose answer view, name and comment indicator every button updates; the pencil
     * callbacks read it through RangeKeyboard.this when OK is pressed, not when the listener is
     * created.
     */
    private IKeyboardViewHolder questViewHolder;
    /**
     * Question definition; the code reads hideSkipPhoto, obligatoryFlag, answerRecommend, name,
     * ObligatoryCommentId and ObligatoryCommentValue from it.
     */
    private QuestItems questElement;
    /**
     * Answer object; every change is written both in memory (setAnswer/setComments) and through
     * updateAnswerInDb/updateCommentInDb, and both writes are needed to keep the two in step.
     */
    private QuestAnswers answe;
    /**
     * When true, updateQIIndicators is skipped after a change, while the master/slave and link
     * updates still run.
     */
    private boolean isUrgentQuestHeader = false;
    /**
     * Adapter obtained from the activity; it is assigned after loadClickers, which works because
     * the button lambdas read it only when clicked, and most uses check it for null first.
     */
    private IKeyboardAdapter questionAdapterRec;



    /**
     * Wires the clear (buttonC) and cannot-answer buttons of infoPanel. It needs infoPanel,
     * questViewHolder, questElement and answe to be set first: questElement.hideSkipPhoto is read
     * at once, the rest at click time.
     */
    private void loadClickers() {

        //Очистить вводимый текст
        infoPanel.findViewById(R.id.buttonC).setOnClickListener(v -> {
            //очистить ответ (стереть) из БД и Холдера
            questViewHolder.getAnswer().setText("");
            // Both the in-memory answer and the copy written by updateAnswerInDb are emptied, so a
            // later getAnswer and the stored value agree.
            answe.setAnswer("");
            answe.updateAnswerInDb("");
            //так же очищаем комментарий
            answe.setComments("");
            questViewHolder.getQuestIndicatorComment().setVisibility(View.INVISIBLE);
            answe.updateCommentInDb("");
            // The activity may not provide a comment field; without this check the clear button
            // would throw on activities that lack one.
            if (this.commentsTextView != null) {
                commentsTextView.setText("");
            }

            // Removes the red or green fill that the pencil dialog sets when it compares an answer
            // with the recommended value; an empty answer has nothing to compare.
            questViewHolder.getAnswer().setBackgroundColor(Color.TRANSPARENT);

            //меняем цвет обязового вопроса
            if(questElement.obligatoryFlag == 1) questViewHolder.getQuestName().setTextColor(Color.parseColor("#EF5350"));

            // After a clear, updateQIbyMasterSlave gets 1 and updateQIbyLinks gets the now-empty
            // answer; the null-to-empty substitutions keep updateQIIndicators from ever receiving
            // null strings.
            if (questionAdapterRec != null) {
                this.questionAdapterRec.updateQIbyMasterSlave(questElement, 1);
                this.questionAdapterRec.updateQIbyLinks(false, questElement, answe.getAnswer());

                //показать в QI и Шапке что ответ на данный вопрос введен
                //не обновим QI Indicators if Urgent. Тока для [общих] Questions.
                if (!isUrgentQuestHeader) questionAdapterRec.updateQIIndicators(questViewHolder, questElement,
                        answe.getAnswer() != null?answe.getAnswer():"",
                        answe.getComments() != null?answe.getComments():"");
            }


        });

        // The cannot-answer button is looked up even when hidden, because its visibility has to be
        // set explicitly in both branches.
        ImageView buttonCannotAnswer = infoPanel.findViewById(R.id.buttonCannotAnswer);
        //кнопка "не могу ответить" скрыта, если так задано для вопроса
        if (questElement.hideSkipPhoto) {
            // GONE also removes the button's space from the layout, so no listener is attached and
            // the answer cannot be set to "NA" from this panel.
            buttonCannotAnswer.setVisibility(View.GONE);
        } else {
            buttonCannotAnswer.setVisibility(View.VISIBLE);
            // Stores the literal "NA" as the answer; the pencil listeners turn a stored "NA" back
            // into an empty prefill before opening the dialog.
            buttonCannotAnswer.setOnClickListener(v -> {

                //записать ответ NA в БД и Холдер
                questViewHolder.getAnswer().setText("NA");
                answe.setAnswer("NA");
                answe.updateAnswerInDb("NA");

                //меняем цвет обязового вопроса
                if(questElement.obligatoryFlag == 1) questViewHolder.getQuestName().setTextColor(Color.parseColor("#90000000"));

                // Same notifications as the clear button, but with "NA" as the answer passed to
                // updateQIbyLinks and updateQIIndicators; any existing comment is left as it is.
                if (questionAdapterRec != null) {
                    this.questionAdapterRec.updateQIbyMasterSlave(questElement, 1);
                    this.questionAdapterRec.updateQIbyLinks(false, questElement, answe.getAnswer());

                    //показать в QI и Шапке что ответ на данный вопрос введен
                    //не обновим QI Indicators if Urgent. Тока для [общих] Questions.
                    if (!isUrgentQuestHeader) questionAdapterRec.updateQIIndicators(questViewHolder, questElement,
                            answe.getAnswer() != null?answe.getAnswer():"",
                            answe.getComments() != null?answe.getComments():"");
                }

                // The background is reset after the adapter calls, so "NA" never keeps a fill from
                // an earlier numeric comparison.
                questViewHolder.getAnswer().setBackgroundColor(Color.TRANSPARENT);

            });
        }

    }

    /**
     * Float-bounds panel for a QuestionAdapter.QuestViewHolder, stored in the IKeyboardViewHolder
     * field. It inflates the panel, appends it to llQuest, wires the clear and cannot-answer
     * buttons, then attaches a pencil listener that parses the bounds on each click and opens the
     * decimal dialog.
     */
    public void loadInfoPanel(final IKeyboardActivity activity, final QuestionAdapter.QuestViewHolder questViewHolder,
                              LinearLayout llQuest, final QuestItems questElement,
                              final QuestAnswers answe, boolean isUrgentQuestHeader) {

        // These assignments have to come before loadClickers, because it reads the fields, and
        // before any click, because the callbacks read them through RangeKeyboard.this.
        this.questViewHolder = questViewHolder;
        this.questElement = questElement;
        this.answe = answe;
        this.isUrgentQuestHeader = isUrgentQuestHeader;

        // Inflating with a null root applies no parent layout params, so addView passes
        // MATCH_PARENT width and WRAP_CONTENT height explicitly.
        infoPanel = activity.getThisActivity().getLayoutInflater().inflate(R.layout.quest_key_range, null);
        llQuest.addView(infoPanel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Kept only so the clear button can empty the comment field.
        this.commentsTextView = activity.getCommentsTextView();

        final ImageView buttonPencil = infoPanel.findViewById(R.id.buttonPencil);
        // Runs while questionAdapterRec may still hold an older value or null; that is harmless
        // because the listeners read it only when clicked.
        loadClickers();

        // From here on, the button listeners and the dialog callback reach the activity's adapter
        // through this field.
        questionAdapterRec = activity.getActivityAdapter();

        // Alias captured by the lambda and the anonymous callback; it is the same object as the
        // answe field set above.
        final QuestAnswers finalAnswer = answe;
        // Bounds are recomputed from answerRecommend on every click, so a change to the question
        // object between clicks takes effect.
        buttonPencil.setOnClickListener(view -> {

                //раздеть строку на значения
                String[] slItems = questElement.answerRecommend.split(";");
                // Everything defaults to 0. A recommended value of 0, whether absent or written as
                // *0*, turns colouring off later, because the check is finalRec != 0.
                float st = 0; float last = 0; float recommend;
                //просмотреть перечисление на присутствие символа *
                String asterixed = null; recommend = 0; int i=0;
                // Finds items wrapped in asterisks: "1;*5*;10" splits into 1, *5* and 10, the
                // middle item becomes "5" in place, and recommend becomes 5. If several items are
                // starred, the last one wins. A lone "*" makes substring(1, 0) throw, and the
                // catch skips it.
                for (String item : slItems) {
                    try {
                        if (item.startsWith("*") && item.endsWith("*")) {
                            asterixed = item.substring(1, item.length() - 1);
                            // Written back before parsing, so a starred first or last item still
                            // works as a bound; "*2*;10" gives bounds 2 and 10 and recommendation
                            // 2.
                            slItems[i] = asterixed;
                            recommend = Float.parseFloat(asterixed);
                        }
                    } catch (Exception e) {e.printStackTrace(); }
                    // The index is advanced outside the try, so a failed parse does not shift
                    // later replacements onto the wrong item.
                    i++;
                }

                // Stays null unless both bounds parse; it is also the error text shown on rejected
                // input.
                String res = null;
                // At least two items are required. String.split drops trailing empty items, so
                // "1;10;" still counts as two. "1;*5*;10" gives st=1.0, last=10.0 and res built
                // from the from/to strings with "1.0" and "10.0". If a bound fails to parse, res
                // stays null and any bound not yet parsed stays 0.
                if (slItems.length >= 2) {
                    try {
                        st = Float.parseFloat(slItems[0]);
                        last = Float.parseFloat(slItems[slItems.length-1]);
                        res = activity.getThisActivity().getString(R.string.from) + " " + st + " " + activity.getThisActivity().getString(R.string.to) + " " + last;
                    } catch (Exception e) { //если тип указан но значения не корректны
                        e.printStackTrace();
                    }
                }

                // Turns a stored "NA" into an empty prefill for the dialog. Only the in-memory
                // answer changes here; updateAnswerInDb is called only once a value is confirmed.
                if(finalAnswer.getAnswer().equals("NA")) finalAnswer.setAnswer("");

                // The anonymous callback can capture only effectively-final locals, and st, last,
                // recommend and res are reassigned above, so these copies are needed.
                final String finalRes = res;
                final float finalSt = st;
                final float finalLast = last;
                final float finalRec = recommend;

                // Title and hint both include the range text, and the current answer prefills the
                // input; when no range was parsed, string concatenation puts "(null)" into the
                // title.
                ActivityUtils.showInputDecimalNegative(
                        activity.getThisActivity(),
                        questElement.name + " (" + res + ")",
                        activity.getThisActivity().getString(R.string.answerik) + " " + res,
                        finalAnswer.getAnswer(),
                        10,
                        1,
                        new ActivityUtils.InputDecimalCallback() {
                            // Validates the input, then saves and repaints. Empty text skips the
                            // range check and is saved as an empty answer. ".", unparsable text
                            // and values outside [st, last] set the range text as the field error
                            // and return without saving or dismissing.
                            @Override
                            public void onPressOk(MaterialDialog dialog, EditText editText, String text) {

                                try {
                                    if (text.length() > 0) {
                                        // A lone "." would also fail in parseFloat; catching it
                                        // here returns before the parse and shows the same error.
                                        if (text.equals(".")) {
                                            if (editText != null)
                                            editText.setError(finalRes);
                                            return;
                                        }
                                        //проверка на соотвествие диапазону
                                        float res = Float.parseFloat(text);
                                        // The bounds are inclusive: with 1..10, both 1 and 10 pass
                                        // while 0.5 and 10.5 fail. If no range was parsed, both
                                        // bounds are 0 and only 0 passes.
                                        if (res < finalSt || res > finalLast) {
                                            if (editText != null)
                                            editText.setError(finalRes);
                                            return;
                                        }
                                    }
                                } catch (Exception e) {
                                    // A parse failure such as "-" is reported exactly like an
                                    // out-of-range value, and the dialog stays open.
                                    e.printStackTrace();
                                        if (editText != null)
                                    editText.setError(finalRes);
                                    return;
                                }


                                // The order is view text, then in-memory answer, then the database
                                // write; the colouring and notifications below read the saved
                                // answer.
                                RangeKeyboard.this.questViewHolder.getAnswer().setText(text);
                                finalAnswer.setAnswer(text);
                                finalAnswer.updateAnswerInDb(text);

                                //меняем цвет обязового вопроса
                                if(questElement.obligatoryFlag == 1) {
                                    // For obligatory questions the name colour follows whether the
                                    // text is non-empty, using the same two colours the clear and
                                    // NA buttons set.
                                    if(text.length() > 0)
                                        RangeKeyboard.this.questViewHolder.getQuestName().setTextColor(Color.parseColor("#90000000"));
                                    else
                                        RangeKeyboard.this.questViewHolder.getQuestName().setTextColor(Color.parseColor("#EF5350"));
                                }

                                //покраска ответа
                                try {
                                    // Colouring and the comment-indicator logic both run only when
                                    // a recommended value exists. For empty text, parseFloat
                                    // throws here, the catch skips the whole block, and the
                                    // previous colours and indicator remain.
                                    if (finalRec != 0) {
                                        double answValue = Float.parseFloat(text.toString());
                                        // A value below the recommendation is painted red and
                                        // reported to updateQIbyMasterSlave with 0; an equal or
                                        // higher value is green and reported with 1. With *5*, an
                                        // answer of 3 gives red/0 and an answer of 5 gives
                                        // green/1.
                                        if (finalRec > answValue) {
                                            RangeKeyboard.this.questViewHolder.getAnswer().setBackgroundColor(Color.parseColor("#EF5350"));
                                            RangeKeyboard.this.questViewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                                            //красный
                                            if (questionAdapterRec != null)
                                                questionAdapterRec.updateQIbyMasterSlave(questElement, 0);
                                        } else {
                                            RangeKeyboard.this.questViewHolder.getAnswer().setBackgroundColor(Color.parseColor("#00E676"));
                                            //зеленный
                                            RangeKeyboard.this.questViewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                                            //зеленный
                                            if (questionAdapterRec != null)
                                                questionAdapterRec.updateQIbyMasterSlave(questElement, 1);
                                        }

                                        //показывать приоритет комментов
                                        if (questElement.ObligatoryCommentId > 0) {
                                            // ObligatoryCommentId 1 compares the answer with
                                            // ObligatoryCommentValue, and 2 compares it with the
                                            // recommended value; any other positive id never
                                            // matches and falls to the else branch. On a match,
                                            // the need-comment icon appears if there is no
                                            // comment, otherwise the added icon.
                                            if ((questElement.ObligatoryCommentId == 1 && answValue < questElement.ObligatoryCommentValue) ||
                                                    (questElement.ObligatoryCommentId == 2 && answValue < Double.valueOf(finalRec))) {
                                                //если значение вышло за границу - и нет коммента
                                                if (finalAnswer.getComments().isEmpty()) {
                                                    //необходим коммент
                                                    RangeKeyboard.this.questViewHolder.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                                                    RangeKeyboard.this.questViewHolder.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_need_24dp);
                                                } else { //комент не пустой
                                                    //коммент уже добавлен
                                                    RangeKeyboard.this.questViewHolder.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                                                    RangeKeyboard.this.questViewHolder.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_added_24dp);
                                                }
                                            } else { //значение не вышло границу
                                                // When the condition is not met, an existing comment
                                                // still shows the added icon; with no comment, the
                                                // indicator is hidden.
                                                if (!finalAnswer.getComments().isEmpty()) { //НО коммент был указан раньше
                                                    //показать что комент есть
                                                    RangeKeyboard.this.questViewHolder.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                                                    RangeKeyboard.this.questViewHolder.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_added_24dp);
                                                } else {
                                                    //скрыть
                                                    RangeKeyboard.this.questViewHolder.getQuestIndicatorComment().setVisibility(View.INVISIBLE);
                                                }

                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    // Only the colouring and indicator step is abandoned on an
                                    // exception; the save above has already happened and the
                                    // notifications below still run.
                                    e.printStackTrace();
                                }
// update

                                if (questionAdapterRec != null) {
                                    // Runs after every accepted input when an adapter is present,
                                    // even if colouring threw. The indicator values are read
                                    // through the answe field rather than finalAnswer, so they
                                    // reflect the latest loadInfoPanel* call on this instance.
                                    questionAdapterRec.updateQIbyLinks(false, questElement, finalAnswer.getAnswer());

                                    //показать в QI и Шапке что ответ на данный вопрос введен
                                    //не обновим QI Indicators if Urgent. Тока для [общих] Questions.
                                    if (!isUrgentQuestHeader) questionAdapterRec.updateQIIndicators(RangeKeyboard.this.questViewHolder, questElement,
                                            RangeKeyboard.this.answe.getAnswer() != null?RangeKeyboard.this.answe.getAnswer():"",
                                            RangeKeyboard.this.answe.getComments() != null?RangeKeyboard.this.answe.getComments():"");
                                }

                                // Reached only by accepted input; every rejection returns earlier,
                                // so the dialog stays open with its error.
                                dialog.dismiss();
                            }

                            // Cancel changes nothing, so an "NA" answer cleared to "" before the
                            // dialog opened stays "" in memory while the database keeps its last
                            // written value.
                            @Override
                            public void onPressCancel() {

                            }
                        });



        });
    }

    /**
     * Same setup, parsing and dialog flow as loadInfoPanel with float bounds, but it accepts any
     * IKeyboardViewHolder instead of only QuestionAdapter.QuestViewHolder.
     */
    public void loadInfoPanelDouble(final IKeyboardActivity activity, final IKeyboardViewHolder questViewHolder,
                                    LinearLayout llQuest, final QuestItems questElement,
                                    final QuestAnswers answe, boolean isUrgentQuestHeader) {


        // Overwrites the context of any earlier panel built by this instance; listeners already
        // attached will see these values from now on.
        this.questViewHolder = questViewHolder;
        this.questElement = questElement;
        this.answe = answe;
        this.isUrgentQuestHeader = isUrgentQuestHeader;

        // Same inflation as loadInfoPanel: a null root followed by explicit layout params in
        // addView.
        infoPanel = activity.getThisActivity().getLayoutInflater().inflate(R.layout.quest_key_range, null);
        llQuest.addView(infoPanel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        this.commentsTextView = activity.getCommentsTextView();

        final ImageView buttonPencil = infoPanel.findViewById(R.id.buttonPencil);
        // Called before the adapter is fetched; the buttons resolve questionAdapterRec only when
        // pressed.
        loadClickers();

        questionAdapterRec = activity.getActivityAdapter();

        final QuestAnswers finalAnswer = answe;
        // Bounds and recommendation are parsed anew on each pencil click.
        buttonPencil.setOnClickListener(view -> {

            //раздеть строку на значения
            String[] slItems = questElement.answerRecommend.split(";");
            // Float parsing accepts negative items, so "-5;*0*;5" gives bounds -5 and 5 with a
            // recommendation of 0, which means no colouring.
            float st = 0; float last = 0; float recommend = 0;
            //просмотреть перечисление на присутствие символа *
            String asterixed = null; int i=0;
            // Each starred item is replaced in place, and the last starred item that parses sets
            // recommend; a starred item that fails to parse is still unwrapped in the array.
            for (String item : slItems) {
                try {
                    if (item.startsWith("*") && item.endsWith("*")) {
                        asterixed = item.substring(1, item.length() - 1);
                        slItems[i] = asterixed;
                        recommend = Float.parseFloat(asterixed);
                    }
                } catch (Exception e) {e.printStackTrace(); }
                i++;
            }

            String res = null;
            // "2.5;7.5" yields st=2.5, last=7.5 and res with "2.5" and "7.5"; a single item leaves
            // res null and both bounds 0.
            if (slItems.length >= 2) {
                try {
                    st = Float.parseFloat(slItems[0]);
                    last = Float.parseFloat(slItems[slItems.length-1]);
                    res = activity.getThisActivity().getString(R.string.from) + " " + st + " " + activity.getThisActivity().getString(R.string.to) + " " + last;
                } catch (Exception e) { //если тип указан но значения не корректны
                    e.printStackTrace();
                }
            }

            // An "NA" answer prefills as empty text, and it is persisted only if the user
            // confirms.
            if(finalAnswer.getAnswer().equals("NA")) finalAnswer.setAnswer("");

            final String finalRes = res;
            final float finalSt = st;
            final float finalLast = last;
            final float finalRec = recommend;

            // Same dialog arguments as loadInfoPanel; the prefill is whatever getAnswer holds
            // after the "NA" reset.
            ActivityUtils.showInputDecimalNegative(
                    activity.getThisActivity(),
                    questElement.name + " (" + res + ")",
                    activity.getThisActivity().getString(R.string.answerik) + " " + res,
                    finalAnswer.getAnswer(),
                    10,
                    1,
                    new ActivityUtils.InputDecimalCallback() {
                        @Override
                        public void onPressOk(MaterialDialog dialog, EditText editText, String text) {
                            // Empty text bypasses validation and is saved, which lets the user
                            // clear a value from the dialog; "+" and "-" reach parseFloat, throw,
                            // and are rejected.
                            try {
                                if (text.length() > 0) {
                                    if (text.equals(".")) {
                                        if (editText != null)
                                        editText.setError(finalRes);
                                        return;
                                    }
                                    //проверка на соотвествие диапазону
                                    float res = Float.parseFloat(text);
                                    // With bounds -5..5, "-6" and "5.1" are rejected while "-5"
                                    // and "5" are accepted.
                                    if (res < finalSt || res > finalLast) {
                                        if (editText != null)
                                        editText.setError(finalRes);
                                        return;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                    if (editText != null)
                                editText.setError(finalRes);
                                return;
                            }


                            // The holder is read through RangeKeyboard.this, so the text goes to
                            // the holder of the most recent load on this instance.
                            RangeKeyboard.this.questViewHolder.getAnswer().setText(text);
                            finalAnswer.setAnswer(text);
                            finalAnswer.updateAnswerInDb(text);

                            //меняем цвет обязового вопроса
                            if(questElement.obligatoryFlag == 1) {
                                if(text.length() > 0)
                                    RangeKeyboard.this.questViewHolder.getQuestName().setTextColor(Color.parseColor("#90000000"));
                                else
                                    RangeKeyboard.this.questViewHolder.getQuestName().setTextColor(Color.parseColor("#EF5350"));
                            }

                            //покраска ответа
                            try {
                                // Skipped entirely when no recommendation is set; the earlier fill
                                // then stays as it was.
                                if (finalRec != 0) {
                                    double answValue = Float.parseFloat(text.toString());
                                    if (finalRec > answValue) {
                                        RangeKeyboard.this.questViewHolder.getAnswer().setBackgroundColor(Color.parseColor("#EF5350"));
                                        RangeKeyboard.this.questViewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                                        //красный
                                        questionAdapterRec.updateQIbyMasterSlave(questElement, 0);
                                    } else {
                                        RangeKeyboard.this.questViewHolder.getAnswer().setBackgroundColor(Color.parseColor("#00E676"));
                                        //зеленный
                                        RangeKeyboard.this.questViewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                                        //зеленный
                                        questionAdapterRec.updateQIbyMasterSlave(questElement, 1);
                                    }

                                    //показывать приоритет комментов
                                    if (questElement.ObligatoryCommentId > 0) {
                                        // For example, with ObligatoryCommentId 1,
                                        // ObligatoryCommentValue 3 and an answer of 2 with no
                                        // comment, the need-comment icon is shown; an answer of 4
                                        // hides the indicator unless a comment exists.
                                        if ((questElement.ObligatoryCommentId == 1 && answValue < questElement.ObligatoryCommentValue) ||
                                                (questElement.ObligatoryCommentId == 2 && answValue < Double.valueOf(finalRec))) {
                                            //если значение вышло за границу - и нет коммента
                                            if (finalAnswer.getComments().isEmpty()) {
                                                //необходим коммент
                                                RangeKeyboard.this.questViewHolder.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                                                RangeKeyboard.this.questViewHolder.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_need_24dp);
                                            } else { //комент не пустой
                                                //коммент уже добавлен
                                                RangeKeyboard.this.questViewHolder.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                                                RangeKeyboard.this.questViewHolder.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_added_24dp);
                                            }
                                        } else { //значение не вышло границу
                                            // A comment entered earlier keeps the added icon
                                            // visible even when the new value no longer requires
                                            // one.
                                            if (!finalAnswer.getComments().isEmpty()) { //НО коммент был указан раньше
                                                //показать что комент есть
                                                RangeKeyboard.this.questViewHolder.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                                                RangeKeyboard.this.questViewHolder.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_added_24dp);
                                            } else {
                                                //скрыть
                                                RangeKeyboard.this.questViewHolder.getQuestIndicatorComment().setVisibility(View.INVISIBLE);
                                            }

                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
// update

                            if (questionAdapterRec != null) {
                                // The adapter's link update takes a leading boolean, which this
                                // method passes as false, plus the saved answer text.
                                questionAdapterRec.updateQIbyLinks(false, questElement, finalAnswer.getAnswer());

                                //показать в QI и Шапке что ответ на данный вопрос введен
                                //не обновим QI Indicators if Urgent. Тока для [общих] Questions.
                                if (!isUrgentQuestHeader) questionAdapterRec.updateQIIndicators(RangeKeyboard.this.questViewHolder, questElement,
                                        RangeKeyboard.this.answe.getAnswer() != null?RangeKeyboard.this.answe.getAnswer():"",
                                        RangeKeyboard.this.answe.getComments() != null?RangeKeyboard.this.answe.getComments():"");
                            }
                            // Closes the dialog only after the save and all notifications are
                            // done.
                            dialog.dismiss();
                        }

                        @Override
                        public void onPressCancel() {

                        }
                    });



        });
    }

    /**
     * Integer-bounds panel: bounds and recommendation come from Integer.parseInt, so an item like
     * "1.5" fails and leaves its bound at 0, while the entered text is still checked with
     * Float.parseFloat against those int bounds.
     */
    public void loadInfoPanelInt(final IKeyboardActivity activity, final IKeyboardViewHolder questViewHolder,
                                 LinearLayout llQuest, final QuestItems questElement,
                                 final QuestAnswers answe, boolean isUrgentQuestHeader) {


        // Same field handover as the float variants; it has to happen before loadClickers.
        this.questViewHolder = questViewHolder;
        this.questElement = questElement;
        this.answe = answe;
        this.isUrgentQuestHeader = isUrgentQuestHeader;

        // The panel layout is the same quest_key_range used by the other two loaders.
        infoPanel = activity.getThisActivity().getLayoutInflater().inflate(R.layout.quest_key_range, null);
        llQuest.addView(infoPanel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        this.commentsTextView = activity.getCommentsTextView();

        final ImageView buttonPencil = infoPanel.findViewById(R.id.buttonPencil);
        // Clear and cannot-answer behave exactly as in the float panels; only the pencil parsing
        // differs.
        loadClickers();

        // Adapter fetched after the buttons are wired, as in the other loaders.
        questionAdapterRec = activity.getActivityAdapter();

        final QuestAnswers finalAnswer = answe;

        // Re-parses the integer settings on each click.
        buttonPencil.setOnClickListener(view -> {

            //раздеть строку на значения
            String[] slItems = questElement.answerRecommend.split(";");
            // All three values are int here; recommend is widened to float when captured below.
            int st = 0; int last = 0; int recommend = 0;
            String asterixed = null; int i=0;
            // "*7*" gives recommend 7, while "*7.5*" fails Integer.parseInt and leaves recommend
            // at 0, but the item has already been unwrapped to "7.5".
            for (String item : slItems) {
                try {
                    if (item.startsWith("*") && item.endsWith("*")) {
                        asterixed = item.substring(1, item.length() - 1);
                        slItems[i] = asterixed;
                        recommend = Integer.parseInt(asterixed);
                    }
                } catch (Exception e) {e.printStackTrace(); }
                i++;
            }


            String res = null;
            // "1;10" yields res with "1" and "10" and no ".0", because st and last are int.
            if (slItems.length >= 2) {
                try {
                    st = Integer.parseInt(slItems[0]);
                    last = Integer.parseInt(slItems[slItems.length-1]);
                    res = activity.getThisActivity().getString(R.string.from) + " " + st + " " + activity.getThisActivity().getString(R.string.to) + " " + last;
                } catch (Exception e) { //если тип указан но значения не корректны
                    e.printStackTrace();
                }
            }

            // Same "NA" reset as the float panels, done before the prefill is read.
            if(finalAnswer.getAnswer().equals("NA")) finalAnswer.setAnswer("");

            // The int recommendation widens to float, so the comparisons below treat 7 as 7.0.
            final float finalRec = recommend;
            final String finalRes = res;
            final int finalSt = st;
            final int finalLast = last;

            // The dialog call is identical to the float panels apart from the range text it
            // displays.
            ActivityUtils.showInputDecimalNegative(
                    activity.getThisActivity(),
                    questElement.name + " (" + res + ")",
                    activity.getThisActivity().getString(R.string.answerik) + " " + res,
                    finalAnswer.getAnswer(),
                    10,
                    1,
                    new ActivityUtils.InputDecimalCallback() {
                        @Override
                        public void onPressOk(MaterialDialog dialog, EditText editText, String text) {
                            // Same empty, "." and parse rules as the float panels.
                            try {
                                if (text.length() > 0) {
                                    if (text.equals(".")) {
                                        if (editText != null)
                                        editText.setError(finalRes);
                                        return;
                                    }
                                    //проверка на соотвествие диапазону
                                    float res = Float.parseFloat(text);
                                    // The int bounds widen to float for this check, so with 1..10,
                                    // "3.5" passes and is saved as the text "3.5".
                                    if (res < finalSt || res > finalLast) {
                                        if (editText != null)
                                        editText.setError(finalRes);
                                        return;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                    if (editText != null)
                                editText.setError(finalRes);
                                return;
                            }


                            // Text is stored exactly as typed, so no rounding to an integer
                            // happens.
                            RangeKeyboard.this.questViewHolder.getAnswer().setText(text);
                            finalAnswer.setAnswer(text);
                            finalAnswer.updateAnswerInDb(text);

                            //меняем цвет обязового вопроса
                            if(questElement.obligatoryFlag == 1) {
                                if(text.length() > 0)
                                    RangeKeyboard.this.questViewHolder.getQuestName().setTextColor(Color.parseColor("#90000000"));
                                else
                                    RangeKeyboard.this.questViewHolder.getQuestName().setTextColor(Color.parseColor("#EF5350"));
                            }

                            //покраска ответа
                            try {
                                // The answer is parsed as a float and compared with the widened
                                // recommendation; with *7*, 6.5 is red and 7 is green.
                                if (finalRec != 0) {
                                    double answValue = Float.parseFloat(text.toString());
                                    if (finalRec > answValue) {
                                        RangeKeyboard.this.questViewHolder.getAnswer().setBackgroundColor(Color.parseColor("#EF5350"));
                                        RangeKeyboard.this.questViewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                                        //красный
                                        questionAdapterRec.updateQIbyMasterSlave(questElement, 0);
                                    } else {
                                        RangeKeyboard.this.questViewHolder.getAnswer().setBackgroundColor(Color.parseColor("#00E676"));
                                        //зеленный
                                        RangeKeyboard.this.questViewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                                        //зеленный
                                        questionAdapterRec.updateQIbyMasterSlave(questElement, 1);
                                    }

                                    //показывать приоритет комментов
                                    if (questElement.ObligatoryCommentId > 0) {
                                        // Same two comment rules; for id 2 the int recommendation
                                        // is widened to double for the comparison.
                                        if ((questElement.ObligatoryCommentId == 1 && answValue < questElement.ObligatoryCommentValue) ||
                                                (questElement.ObligatoryCommentId == 2 && answValue < Double.valueOf(finalRec))) {
                                            //если значение вышло за границу - и нет коммента
                                            if (finalAnswer.getComments().isEmpty()) {
                                                //необходим коммент
                                                RangeKeyboard.this.questViewHolder.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                                                RangeKeyboard.this.questViewHolder.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_need_24dp);
                                            } else { //комент не пустой
                                                //коммент уже добавлен
                                                RangeKeyboard.this.questViewHolder.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                                                RangeKeyboard.this.questViewHolder.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_added_24dp);
                                            }
                                        } else { //значение не вышло границу
                                            // With no comment and the condition unmet, the
                                            // indicator is hidden rather than left as it was.
                                            if (!finalAnswer.getComments().isEmpty()) { //НО коммент был указан раньше
                                                //показать что комент есть
                                                RangeKeyboard.this.questViewHolder.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                                                RangeKeyboard.this.questViewHolder.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_added_24dp);
                                            } else {
                                                //скрыть
                                                RangeKeyboard.this.questViewHolder.getQuestIndicatorComment().setVisibility(View.INVISIBLE);
                                            }

                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
// update

                            if (questionAdapterRec != null) {
                                // Runs for every accepted input when an adapter is present,
                                // including saved empty answers.
                                questionAdapterRec.updateQIbyLinks(false, questElement, finalAnswer.getAnswer());

                                //показать в QI и Шапке что ответ на данный вопрос введен
                                //не обновим QI Indicators if Urgent. Тока для [общих] Questions.
                                if (!isUrgentQuestHeader) questionAdapterRec.updateQIIndicators(RangeKeyboard.this.questViewHolder, questElement,
                                        RangeKeyboard.this.answe.getAnswer() != null?RangeKeyboard.this.answe.getAnswer():"",
                                        RangeKeyboard.this.answe.getComments() != null?RangeKeyboard.this.answe.getComments():"");
                            }
                            // Reached only on the accepted path, as in the other panels.
                            dialog.dismiss();
                        }

                        @Override
                        public void onPressCancel() {

                        }
                    });



        });
    }


    /**
     * Static float variant for list rows. It parses answerRecommend once when called, fills the
     * holder's aim view, and attaches a touch listener to the answer view. On ACTION_DOWN it hands
     * callBackListener an action that opens the decimal dialog; results are reported through
     * callBackListener instead of an adapter.
     */
    public static void initShowDouble(final QuestItems qi, final IKeyboardViewHolder vh, final int position,
                                    final QuestAnswers finalAnswer, ViewGroup prnt,
                                    final boolean isUrgentQuestHeader, final CallBackListener callBackListener) {


        //раздеть строку на значения
        String[] slItems = qi.answerRecommend.split(";");
        // Parsed once here, not per touch, so later changes to qi.answerRecommend are not seen
        // until this method runs again.
        float st = 0; float last = 0; float recommend = 0;
        //просмотреть перечисление на присутствие символа *
        String asterixed = null; int i=0;
        // Set before the parse, so a starred item that is not a number still appears in the aim
        // view while recommend stays 0.
        boolean foundAsterix = false;
        for (String item : slItems) {
            try {
                if (item.startsWith("*") && item.endsWith("*")) {
                    asterixed = item.substring(1, item.length() - 1);
                    // The unwrapped starred text is shown as the target, exactly as written, e.g.
                    // "5" for "*5*".
                    vh.getAim().setText(asterixed);
                    slItems[i] = asterixed;
                    foundAsterix = true;
                    recommend = Float.parseFloat(asterixed);
                    foundAsterix = true;
                }
            } catch (Exception e) {e.printStackTrace(); }
            i++;
        }
        // The aim view is otherwise written only when a starred item exists, so it is cleared here
        // to avoid showing text from an earlier call on the same holder.
        if (!foundAsterix) {
            vh.getAim().setText("");
        }

        String res = null;
        // Both bounds must parse; with a single item the range stays 0..0 and finalRes stays null.
        if (slItems.length >= 2) {//два обязательно
            try {
                st = Float.parseFloat(slItems[0]);
                last = Float.parseFloat(slItems[slItems.length-1]);
                res = prnt.getContext().getString(R.string.from) + " " + st + " " + prnt.getContext().getString(R.string.to) + " " + last;
            } catch (Exception e) { //если тип указан но значения не корректны
                e.printStackTrace();
            }
        }

        // Captured by the touch lambda and reused for every later touch on this view.
        final String finalRes = res;
        final float finalSt = st;
        final float finalLast = last;
        final float finalRec = recommend;


        // Reacts only to ACTION_DOWN and returns false, so the event is not consumed and the
        // view's own touch handling still runs.
        vh.getAnswer().setOnTouchListener((v, event) -> {

            if(event.getAction() == MotionEvent.ACTION_DOWN){
                // The dialog opens only if the listener invokes the action it is given for this
                // position.
                callBackListener.checkQIStateAndDoAction(position, () -> {

                    //расширить сценарий по нажатию в зависимости от статуса
                    vh.callTableRowQuestClick();


                    // Unlike the loadInfoPanel* paths, a stored "NA" is not reset, so it prefills
                    // the input as "NA".
                    ActivityUtils.showInputDecimalNegative(
                            prnt.getContext(),
                            qi.name + " (" + finalRes + ")",
                            prnt.getContext().getString(R.string.answerik) + " " + finalRes,
                            finalAnswer.getAnswer(),
                            1024,
                            1,
                            new ActivityUtils.InputDecimalCallback() {
                                @Override
                                public void onPressOk(MaterialDialog dialog, EditText editText, String text) {

                                    // Empty text is not accepted here: "" fails Float.parseFloat
                                    // and takes the error path, so this dialog cannot clear an
                                    // answer. ".", "-" and "+" are rejected before parsing.
                                    try {
                                        if (text.equals(".") || text.equals("-") || text.equals("+")) {
                                            if (editText != null)
                                            editText.setError(finalRes);
                                            return;
                                        }
                                        //проверка на соотвествие диапазону

                                        float res = Float.parseFloat(text);
                                        // Inclusive bounds: with 0..100, 100 is accepted and 100.5
                                        // is rejected.
                                        if (res < finalSt || res > finalLast) {
                                            if (editText != null)
                                            editText.setError(finalRes);
                                            return;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                            if (editText != null)
                                        editText.setError(finalRes);
                                        return;
                                    }


                                    // Only validated, non-empty text reaches the save.
                                    vh.getAnswer().setText(text);
                                    finalAnswer.setAnswer(text);
                                    finalAnswer.updateAnswerInDb(text);

                                    //меняем цвет обязового вопроса
                                    if(qi.obligatoryFlag == 1) {
                                        // Since text is never empty at this point, obligatory
                                        // questions always receive the answered colour here.
                                        if(text.length() > 0)
                                            vh.getQuestName().setTextColor(Color.parseColor("#90000000"));
                                        else
                                                vh.getQuestName().setTextColor(Color.parseColor("#EF5350"));
                                    }

                                    // The answer is parsed before the recommendation check, so the
                                    // comment-indicator logic below runs even when no recommended
                                    // value is set, unlike the loadInfoPanel* callbacks.
                                    try {
                                        double answValue = Float.parseFloat(text);
                                        //покраска
                                        if (finalRec != 0) {
                                            // Below the recommendation is red with 0 sent to
                                            // updateQIbyMasterSlave; otherwise green with 1. It is
                                            // skipped when recommend is 0.
                                            if (finalRec > answValue) {
                                                vh.getAnswer().setBackgroundColor(Color.parseColor("#EF5350"));
                                                //красный
                                                vh.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                                                //красный
                                                callBackListener.updateQIbyMasterSlave(qi, 0);
                                            } else {
                                                vh.getAnswer().setBackgroundColor(Color.parseColor("#00E676"));
                                                //зеленный
                                                vh.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                                                //зеленный
                                                callBackListener.updateQIbyMasterSlave(qi, 1);
                                            }
                                        }

                                        //показывать приоритет комментов
                                        if(qi.ObligatoryCommentId > 0) {
                                            // With no recommendation, finalRec is 0, so id 2
                                            // matches only negative answers, such as -1, which
                                            // shows the need-comment icon when there is no
                                            // comment.
                                            if ((qi.ObligatoryCommentId == 1 && answValue < qi.ObligatoryCommentValue) ||
                                                    (qi.ObligatoryCommentId == 2 && answValue < Double.valueOf(finalRec))) {
                                                //если значение вышло за границу - и нет коммента
                                                if (finalAnswer.getComments().isEmpty()) {
                                                    //необходим коммент
                                                    vh.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                                                    vh.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_need_24dp);
                                                } else { //комент не пустой
                                                    //коммент уже добавлен
                                                    vh.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                                                    vh.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_added_24dp);
                                                }
                                            } else { //значение не вышло границу
                                                // Outside the condition, an existing comment keeps
                                                // the added icon and no comment hides the indicator.
                                                if (!finalAnswer.getComments().isEmpty()) { //НО коммент был указан раньше
                                                    //показать что комент есть
                                                    vh.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                                                    vh.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_added_24dp);
                                                } else {
                                                    //скрыть
                                                    vh.getQuestIndicatorComment().setVisibility(View.INVISIBLE);
                                                }

                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
// update
                                    //не обновим QI Indicators if Urgent. Тока для [общих] Questions.
                                    if (callBackListener != null) {
                                        callBackListener.updateQIbyLinks(qi, finalAnswer.getAnswer());
                                        if (!isUrgentQuestHeader) callBackListener.updateQIIndicators(vh, qi,
                                                finalAnswer.getAnswer() != null ? finalAnswer.getAnswer() : "",
                                                finalAnswer.getComments() != null ? finalAnswer.getComments() : "");
                                    }
                                    // Dismissed only after the save and all listener calls have
                                    // run.
                                    dialog.dismiss();

                                }

                                @Override
                                public void onPressCancel() {

                                }
                            });

                });
            }

            return false;
        });
    }

    /**
     * Integer variant of initShowDouble: bounds, recommendation and the entered value all go
     * through Integer.parseInt, so decimal input is rejected and answValue holds the validated
     * int.
     */
    public static void initShowInt(final QuestItems qi, final IKeyboardViewHolder vh, final int position,
                                      final QuestAnswers finalAnswer, ViewGroup prnt,
                                      final boolean isUrgentQuestHeader, final CallBackListener callBackListener) {


        //раздеть строку на значения
        String[] slItems = qi.answerRecommend.split(";");
        // The int defaults make a missing recommendation 0, which turns colouring off.
        int st = 0; int last = 0; int recommend = 0;
        //просмотреть перечисление на присутствие символа *
        String asterixed = null; int i=0;
        boolean foundAsterix = false;
        // "*7.5*" fails Integer.parseInt but still sets the aim text to "7.5" and the found flag,
        // while recommend stays 0.
        for (String item : slItems) {
            try {
                if (item.startsWith("*") && item.endsWith("*")) {
                    asterixed = item.substring(1, item.length() - 1);
                    vh.getAim().setText(asterixed);
                    slItems[i] = asterixed;
                    foundAsterix = true;
                    recommend = Integer.parseInt(asterixed);
                    foundAsterix = true;
                }
            } catch (Exception e) {e.printStackTrace(); }
            i++;
        }
        if (!foundAsterix) {
            vh.getAim().setText("");
        }

        String res = null;
        // "1;10" gives bounds 1 and 10; "1.5;10" fails on the first bound and leaves both at 0.
        if (slItems.length >= 2) {// два обязательно
            try {
                st = Integer.parseInt(slItems[0]);
                last = Integer.parseInt(slItems[slItems.length-1]);
                res = prnt.getContext().getString(R.string.from) + " " + st + " " + prnt.getContext().getString(R.string.to) + " " + last;
            } catch (Exception e) { //если тип указан но значения не корректны
                e.printStackTrace();
            }
        }

        final String finalRes = res;
        final int finalSt = st;
        final int finalLast = last;
        final int finalRec = recommend;

        // Same ACTION_DOWN gating and non-consuming return as initShowDouble.
        vh.getAnswer().setOnTouchListener((v, event) -> {

            if(event.getAction() == MotionEvent.ACTION_DOWN){
                callBackListener.checkQIStateAndDoAction(position, () -> {

                    //расширить сценарий по нажатию в зависимости от статуса
                    vh.callTableRowQuestClick();


                    // Same dialog as initShowDouble except for the last numeric argument, which is
                    // passed to ActivityUtils as it stands.
                    ActivityUtils.showInputDecimalNegative(
                            prnt.getContext(),
                            qi.name + " (" + finalRes + ")",
                            prnt.getContext().getString(R.string.answerik) + " " + finalRes,
                            finalAnswer.getAnswer(),
                            1024,
                            2,
                            new ActivityUtils.InputDecimalCallback() {
                                @Override
                                public void onPressOk(MaterialDialog dialog, EditText editText, String text) {

                                    // Stays 0 unless the range check passes, and the save is
                                    // reached only after that assignment.
                                    int answValue = 0;
                                    try {

                                        // Empty text hides the indicator when there is no comment,
                                        // but Integer.parseInt("") then throws and the error path
                                        // returns, so the empty answer itself is not saved.
                                        if (text.length() == 0) {

                                            if (finalAnswer.getComments().isEmpty()) {
                                                //скрыть
                                                vh.getQuestIndicatorComment().setVisibility(View.INVISIBLE);
                                            }

                                        }


                                        // These single symbols would also fail Integer.parseInt;
                                        // catching them here returns before the parse with the
                                        // same error.
                                        if (text.equals(".") || text.equals("-") || text.equals("+")) {
                                            if (editText != null)
                                            editText.setError(finalRes);
                                            return;
                                        }
                                        //проверка на соотвествие диапазону

                                        int res = Integer.parseInt(text);
                                        // With bounds 1..10, "11" and "0" are rejected and "7" is
                                        // accepted; "7.0" fails the parse and is rejected as well.
                                        if (res < finalSt || res > finalLast) {
                                            if (editText != null)
                                            editText.setError(finalRes);
                                            return;
                                        }
                                        // Keeps the parsed int so the checks below need not parse
                                        // the text again.
                                        answValue = res;

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                            if (editText != null)
                                        editText.setError(finalRes);
                                        return;
                                    }


                                    // Stored as typed, which after validation is always a plain
                                    // integer string.
                                    vh.getAnswer().setText(text);
                                    finalAnswer.setAnswer(text);
                                    finalAnswer.updateAnswerInDb(text);

                                    //меняем цвет обязового вопроса
                                    if(qi.obligatoryFlag == 1) {
                                        if(text.length() > 0)
                                            vh.getQuestName().setTextColor(Color.parseColor("#90000000"));
                                        else
                                                vh.getQuestName().setTextColor(Color.parseColor("#EF5350"));
                                    }

                                    // Wrapped in a try like the other variants, although here only
                                    // the listener and view calls could throw.
                                    try {
                                        //покраска
                                        if (finalRec != 0) {
                                            // An int comparison: with *5*, 4 is red/0 and 5 is
                                            // green/1.
                                            if (finalRec > answValue) {
                                                vh.getAnswer().setBackgroundColor(Color.parseColor("#EF5350"));
                                                //красный
                                                vh.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                                                //красный
                                                callBackListener.updateQIbyMasterSlave(qi, 0);
                                            } else {
                                                vh.getAnswer().setBackgroundColor(Color.parseColor("#00E676"));
                                                //зеленный
                                                vh.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                                                //зеленный
                                                callBackListener.updateQIbyMasterSlave(qi, 1);
                                            }
                                        }

                                        //показывать приоритет комментов
                                        if(qi.ObligatoryCommentId > 0) {
                                            // For id 2 the int recommendation is widened to
                                            // double; with no recommendation, only negative
                                            // answers match.
                                            if ((qi.ObligatoryCommentId == 1 && answValue < qi.ObligatoryCommentValue) ||
                                                    (qi.ObligatoryCommentId == 2 && answValue < Double.valueOf(finalRec))) {
                                                //если значение вышло за границу - и нет коммента
                                                if (finalAnswer.getComments().isEmpty()) {
                                                    //необходим коммент
                                                    vh.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                                                    vh.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_need_24dp);
                                                } else { //комент не пустой
                                                    //коммент уже добавлен
                                                    vh.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                                                    vh.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_added_24dp);
                                                }
                                            } else { //значение не вышло границу
                                                if (!finalAnswer.getComments().isEmpty()) { //НО коммент был указан раньше
                                                    //показать что комент есть
                                                    vh.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                                                    vh.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_added_24dp);
                                                } else {
                                                    //скрыть
                                                    vh.getQuestIndicatorComment().setVisibility(View.INVISIBLE);
                                                }

                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
// update
                                    //не обновим QI Indicators if Urgent. Тока для [общих] Questions.
                                    if (callBackListener != null) {
                                        // Receives the saved integer text once the value is
                                        // accepted.
                                        callBackListener.updateQIbyLinks(qi, finalAnswer.getAnswer());
                                        if (!isUrgentQuestHeader) callBackListener.updateQIIndicators(vh, qi,
                                                finalAnswer.getAnswer() != null ? finalAnswer.getAnswer() : "",
                                                finalAnswer.getComments() != null ? finalAnswer.getComments() : "");
                                    }
                                    // The dialog closes only on the accepted path.
                                    dialog.dismiss();

                                }

                                @Override
                                public void onPressCancel() {

                                }
                            });

                });
            }

            return false;
        });
    }


    /**
     * Callbacks that the static initShow* methods use in place of the activity adapter: one
     * decides whether the dialog may open for a row, and three propagate a saved answer.
     */
    public interface CallBackListener {

        /**
         * Receives the row position and the action that opens the dialog; nothing appears unless
         * the implementation runs that action.
         */
        void checkQIStateAndDoAction(int position, QuestionAdapter.UpdateQIByActionListener updateQIByActionListener);

        /**
         * val is 0 when the answer is below the recommended value and 1 otherwise; it is called
         * only when a recommended value is set.
         */
        void updateQIbyMasterSlave(QuestItems qi, int val);

        /**
         * Receives the question and the saved answer text after every accepted input.
         */
        void updateQIbyLinks(QuestItems questItem, String anws);

        /**
         * Receives the holder, the question, and the answer and comment with null replaced by "";
         * it is not called for urgent headers.
         */
        void updateQIIndicators(IKeyboardViewHolder vh, QuestItems qi, String answer_str, String comment_text);
    }

}
