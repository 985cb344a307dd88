/*
 * Drives an on-screen keypad that edits a percentage answer for one question item, plus an
 * optional calculator dialog that derives the percentage from two counts. loadInfoPanel must run
 * first: it stores the view holder, answer and question, inflates the keypad into the given panel
 * and wires the buttons. Each key press or dialog confirmation then writes the new text to the
 * answer view, the QuestAnswers object and its database row. It then recolours the answer against
 * the recommended value, refreshes the comment indicator through initQuestCommentState and
 * notifies the activity adapter about master/slave, link and indicator changes.
 */
package renbevio.app.com.renbevio.main.controlls.keyboards;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import de.congrace.exp4j.ExpressionBuilder;
import de.congrace.exp4j.UnknownFunctionException;
import de.congrace.exp4j.UnparsableExpressionException;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.distributing.holders.InputFilterMinMaxCalc;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardActivity;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardAdapter;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardViewHolder;
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog;

import java.text.DecimalFormat;

/**
 * One instance serves one bound question at a time. loadInfoPanel fills its fields and the click
 * lambdas read them when they fire, so rebinding changes the target of every key.
 */
public class PercentKey {

    private IKeyboardViewHolder questViewHolder;
    private QuestAnswers answer;
    private QuestItems questElement;
    /**
     * When true, the adapter's updateQIIndicators call is skipped after each change; the other
     * adapter updates still run.
     */
    private boolean isUrgentQuestHeader = false;
    /**
     * Comment box taken from the activity; it may be null, and Clear then skips clearing its text.
     */
    private AutoCompleteTextView commentsTextView;
    /**
     * Adapter taken from the activity; every notification is guarded by a null check, so a null
     * adapter just means no indicator updates.
     */
    private IKeyboardAdapter questionAdapterRec;
    private View infoPanel;
    /**
     * Set by the dot key instead of writing anything. The next digit or minus press consumes and
     * resets it, so a dot with no following digit never reaches the answer.
     */
    private boolean dotPresed;

    /**
     * Binds each digit key, the dot and the minus key to setlistener with the character it
     * inserts, and gives Clear its own handler.
     */
    private void loadClickers() {
        setlistener(infoPanel.findViewById(R.id.buttonOne), "1");
        setlistener(infoPanel.findViewById(R.id.buttonTwo), "2");
        setlistener(infoPanel.findViewById(R.id.buttonTre), "3");
        setlistener(infoPanel.findViewById(R.id.buttonFour), "4");
        setlistener(infoPanel.findViewById(R.id.buttonFive), "5");
        setlistener(infoPanel.findViewById(R.id.buttonDot), ".");
        setlistener(infoPanel.findViewById(R.id.buttonSix), "6");
        setlistener(infoPanel.findViewById(R.id.buttonSeven), "7");
        setlistener(infoPanel.findViewById(R.id.buttonEight), "8");
        setlistener(infoPanel.findViewById(R.id.buttonNine), "9");
        setlistener(infoPanel.findViewById(R.id.buttonZero), "0");
        setlistener(infoPanel.findViewById(R.id.buttonNegative), "-");
        // Clear wipes both the answer and the comment in memory and in the database, hides the
        // comment indicator and removes the recommendation colour.
        infoPanel.findViewById(R.id.buttonClear).setOnClickListener(view -> {
            questViewHolder.getAnswer().setText("");
            answer.setAnswer("");
            answer.updateAnswerInDb("");
            answer.setComments("");
            questViewHolder.getQuestIndicatorComment().setVisibility(View.INVISIBLE);
            answer.updateCommentInDb("");
            if (commentsTextView != null) {
                commentsTextView.setText("");
            }

            questViewHolder.getAnswer().setBackgroundColor(Color.TRANSPARENT);

            // A required question shows its name in red again once it has no answer.
            if (questElement.obligatoryFlag == 1) {
                questViewHolder.getQuestName().setTextColor(Color.parseColor("#EF5350"));
            }
            //update indicators_notif free
            if (questionAdapterRec != null) {
                // Passes 1 for the emptied answer, the same value the key handler reports when the
                // answer is not below the recommendation.
                questionAdapterRec.updateQIbyMasterSlave(questElement, 1);
                questionAdapterRec.updateQIbyLinks(false, questElement, answer.getAnswer());
                if (!isUrgentQuestHeader) {
                    questionAdapterRec.updateQIIndicators(questViewHolder, questElement,
                            answer.getAnswer() != null ? answer.getAnswer() : "",
                            answer.getComments() != null ? answer.getComments() : "");
                }
            }
        });
    }

    /**
     * Handles every key press: it reads the current answer, builds the new text and, unless the
     * press is ignored, stores it and refreshes colours, comment state and adapter indicators. Any
     * exception, including a null answer or an unparsable number, is printed and the remaining
     * steps of that press are skipped.
     */
    private void setlistener(View view, final String value) {
        view.setOnClickListener(view1 -> {
            try {
                String mainAnswer = answer.getAnswer();

                // A dot is dropped when the answer already has one or is still empty, so a leading
                // dot or a second dot cannot be typed.
                if (answer.getAnswer().contains(".") && value.equals(".")
                        || value.equals(".")
                        && answer.getAnswer().isEmpty()) {
                    // a second dot or a leading dot is ignored
                } else {
                    String result;
                    // The dot itself only arms dotPresed; nothing is written until the next key
                    // arrives.
                    if (value.equals(".")) {
                        dotPresed = true;
                    } else {
                        // Minus toggles the sign: existing minus signs are removed, otherwise one
                        // is put in front, and the rest of the text, including any '%', is kept as
                        // it is.
                        if (value.equals("-")) {
                            if (mainAnswer.contains("-")) {
                                result = mainAnswer.replaceAll("-", "");
                            } else {
                                result = "-" + mainAnswer;
                            }
                        } else {

                            // Example: answer '12%' with a pending dot and key '5' gives '12%.5';
                            // without a pending dot key '5' gives '12%5'. This string goes to
                            // DigKey.getDecimalFormattedString, and a '%' is always appended to
                            // its output.
                            String prerezull = mainAnswer + (dotPresed ? "." + value : value);

                            result = DigKey.getDecimalFormattedString(prerezull) + "%";
                        }
                        // The pending dot is consumed by this press, whether it was a digit or the
                        // minus key.
                        if (dotPresed) dotPresed = false;
                        questViewHolder.getAnswer().setText(result);
                        answer.setAnswer(result);
                        answer.updateAnswerInDb(result);

                        // Any answer turns a required question's name back from red to the
                        // semi-transparent dark colour.
                        if (questElement.obligatoryFlag == 1) {
                            questViewHolder.getQuestName().setTextColor(Color.parseColor("#90000000"));

                        }
                        // With a recommended value set, the answer is compared numerically after
                        // stripping '%'. Below the recommendation it is painted red and 0 goes to
                        // the adapter; otherwise it is painted green and 1 goes to the adapter.
                        // Example: recommendation '50' and answer '42%' give 50 > 42, so red.
                        if (!questElement.answerRecommend.equals("")) {
                            if (Float.parseFloat(questElement.getAnswerRecommend()) > Float.parseFloat(answer.getAnswer().replace("%", ""))) {
                                questViewHolder.getAnswer().setBackgroundColor(Color.parseColor("#EF5350"));
                                questViewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                                //update indicators_notif
                                if (questionAdapterRec != null) {
                                    questionAdapterRec.updateQIbyMasterSlave(questElement, 0);
                                }
                            } else {
                                questViewHolder.getAnswer().setBackgroundColor(Color.parseColor("#00E676"));
                                questViewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                                //update indicators_notif free
                                if (questionAdapterRec != null) {
                                    questionAdapterRec.updateQIbyMasterSlave(questElement, 1);
                                }
                            }
                        }
                        // Runs after the answer is stored because it parses answer.getAnswer() to
                        // decide on the comment indicator.
                        initQuestCommentState();
                        if (questionAdapterRec != null) {
                            questionAdapterRec.updateQIbyLinks(false, questElement, answer.getAnswer());
                            if (!isUrgentQuestHeader) {
                                questionAdapterRec.updateQIIndicators(questViewHolder, questElement,
                                        answer.getAnswer() != null ? answer.getAnswer() : "",
                                        answer.getComments() != null ? answer.getComments() : "");
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Entry point: binds this keypad to one question and answer and replaces whatever was in
     * infoPanelView with a freshly inflated keypad.
     */
    public void loadInfoPanel(final IKeyboardActivity activity, final IKeyboardViewHolder viewHolder,
                              LinearLayout infoPanelView, final QuestItems questElement,
                              QuestAnswers finalAnswer, boolean isUrgentQuestHeader) {
        this.questViewHolder = viewHolder;
        this.answer = finalAnswer;
        this.questElement = questElement;
        this.isUrgentQuestHeader = isUrgentQuestHeader;

        infoPanelView.setVisibility(View.VISIBLE);
        // Clearing first keeps only one keypad in the panel when it is loaded again for another
        // question.
        infoPanelView.removeAllViews();
        LayoutInflater ltInflater = activity.getThisActivity().getLayoutInflater();
        infoPanel = ltInflater.inflate(R.layout.quest_key_dig, null);
        infoPanelView.addView(infoPanel, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // The listeners read commentsTextView and questionAdapterRec only when clicked, so
        // assigning them after this call still takes effect.
        loadClickers();
        commentsTextView = activity.getCommentsTextView();
        questionAdapterRec = activity.getActivityAdapter();

        // Answer format '3' swaps the space key for a calculator key that opens the count dialog,
        // and shows the minus key.
        if (questElement.getAnswerFormatID().equals("3")) {
            infoPanel.findViewById(R.id.buttonSpace).setVisibility(View.GONE);
            infoPanel.findViewById(R.id.buttonCalc).setVisibility(View.VISIBLE);
            infoPanel.findViewById(R.id.buttonCalc).setOnClickListener(view -> {
                showDialogInputPGDialog(questViewHolder.getAnswer(),
                        activity.getThisActivity().getString(R.string.categ_dialog_calc) + " " + questElement.getCategory(),
                        activity.getThisActivity().getString(R.string.size_shelf),
                        activity.getThisActivity().getString(R.string.produsct_size),
                        activity.getThisActivity());
            });
            infoPanel.findViewById(R.id.buttonNegative).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a dialog with two count fields that accept sums typed with the plus buttons. It
     * computes second count * 100 / first count as a two-decimal percentage in the result field,
     * and on confirmation stores that result as the answer the way a key press does.
     */
    private void showDialogInputPGDialog(final TextView input_processor,
                                         String dialog_title,
                                         String kaskovsto_s,
                                         String kasov_promo_p,
                                         final Activity activity) {

        // Single-element arrays let the lambdas and anonymous watchers below write these values,
        // since captured locals must be effectively final.
        final Float[] res = new Float[1];

        final Float[] all_count = new Float[1];

        final Float[] real_count = new Float[1];

        // Asks the activity window to keep the soft keyboard hidden.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        final MaterialDialog alert = new MaterialDialog(activity);
        alert.setTitle(dialog_title);
        View view_okno = activity.getLayoutInflater().inflate(R.layout.merch_pricass_input_count_cass, null);

        alert.setView(view_okno);

        final EditText all_count_te = view_okno.findViewById(R.id.input_input_count_cass);
        final EditText real_count_te = view_okno.findViewById(R.id.input_input_count_cass_with_k);
        final EditText result = view_okno.findViewById(R.id.input_result_edit);

        result.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Focusing the result field strips the '%' so it can be edited as a plain number, with the
        // cursor placed at the end.
        result.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                String resultString = result.getText().toString();
                if (resultString.contains("%")) {
                    String newString = resultString.replace("%", "");
                    result.setText(newString);
                    result.setSelection(newString.length());
                }
            }
        });

        final ImageView button_a = view_okno.findViewById(R.id.button_plus_dialog);
        final ImageView button_k = view_okno.findViewById(R.id.button_plus2_dialog);

        Button button = view_okno.findViewById(R.id.button_result);

        // Evaluates the first count's expression with exp4j and writes the float back, e.g.
        // '40+10' becomes '50.0'; that text change also fires the watcher below. An unparsable
        // expression is printed and the field stays as typed.
        button.setOnClickListener(v -> {
            try {
                all_count_te.setText(String.valueOf((float) new ExpressionBuilder(all_count_te.getText().toString()).build().calculate()));
            } catch (UnknownFunctionException | UnparsableExpressionException e) {
                e.printStackTrace();
            }
        });

        // Appends '+' to the second count so another addend can be typed; while the text ends in
        // '+' the watchers skip recalculation.
        button_k.setOnClickListener(view14 -> {
            real_count_te.requestFocus();
            String input = real_count_te.getText().toString() + "+";
            real_count_te.setText(input);
            real_count_te.setSelection(real_count_te.getText().length());
        });


        button_a.setOnClickListener(view13 -> {
            all_count_te.requestFocus();
            String input = all_count_te.getText().toString() + "+";
            all_count_te.setText(input);
            all_count_te.setSelection(all_count_te.getText().length());

        });

        // Both count watchers run the same calculation, so editing either field refreshes the
        // result.
        all_count_te.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Recalculation waits until both fields are non-empty and neither ends in '+',
                    // which keeps half-typed sums out of the parser.
                    if (!all_count_te.getText().toString().endsWith("+")
                            && !real_count_te.getText().toString().endsWith("+")
                            && !all_count_te.getText().toString().equals("")
                            && !real_count_te.getText().toString().equals("")) {

                        all_count[0] = (float) new ExpressionBuilder(all_count_te.getText().toString()).build().calculate();
                        real_count[0] = (float) new ExpressionBuilder(real_count_te.getText().toString()).build().calculate();

                        // A first count of zero shows a toast instead of dividing, and the result
                        // field keeps its previous text.
                        if (all_count[0] == 0) {
                            Toast.makeText(activity, activity.getString(R.string.dil_nulik), Toast.LENGTH_LONG).show();
                        } else {
                            // Example: first count '40+10' = 50 and second count '20' give 20 *
                            // 100 / 50 = 40, shown as '40.00%'. DecimalFormat uses the default
                            // locale, so the separator may be a comma, which the accept button
                            // turns into a dot.
                            res[0] = (real_count[0] * 100) / all_count[0];
                            DecimalFormat df2 = new DecimalFormat("#0.00");
                            String formattedPercent = String.format("%s%%", df2.format(res[0]));
                            result.setText(formattedPercent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Same guard, zero check and formula as the first count's watcher.
        real_count_te.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {
                    if (!all_count_te.getText().toString().endsWith("+") && !real_count_te.getText().toString().endsWith("+")
                            && !all_count_te.getText().toString().equals("") && !real_count_te.getText().toString().equals("")) {

                        all_count[0] = (float) new ExpressionBuilder(all_count_te.getText().toString()).build().calculate();
                        real_count[0] = (float) new ExpressionBuilder(real_count_te.getText().toString()).build().calculate();

                        if (all_count[0] == 0) {
                            Toast.makeText(activity, activity.getString(R.string.dil_nulik), Toast.LENGTH_LONG).show();
                        } else {
                            res[0] = (real_count[0] * 100) / all_count[0];
                            DecimalFormat df2 = new DecimalFormat("#0.00");
                            String formattedPercent = String.format("%s%%", df2.format(res[0]));
                            result.setText(formattedPercent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        // setFilters replaces any filters the layout gave the result field with
        // InputFilterMinMaxCalc alone.
        InputFilter[] inputFilters = new InputFilter[1];
        inputFilters[0] = new InputFilterMinMaxCalc();

        result.setFilters(inputFilters);
        result.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {


            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Keeps res[0] in step with the typed result: commas become dots and '%' is removed
            // before parsing; text that doesn't parse is printed and res[0] keeps its previous
            // value.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    String resultText = result.getText().toString().replace(",", ".");
                    if (!resultText.equals("")) {
                        resultText = resultText.replace("%", "");
                        if (!resultText.equals("")) {
                            res[0] = Float.parseFloat(resultText);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        TextInputLayout input_count_cass = view_okno.findViewById(R.id.input_count_cass);
        input_count_cass.setHint(kaskovsto_s);
        input_count_cass.setHintEnabled(true);
        TextInputLayout input_count_cass_with_k = view_okno.findViewById(R.id.input_count_cass_with_k);
        input_count_cass_with_k.setHint(kasov_promo_p);
        input_count_cass_with_k.setHintEnabled(true);


        TextView textView_title = view_okno.findViewById(R.id.textView_title);
        textView_title.setText(dialog_title);
        textView_title.setTextSize(18);
        textView_title.setTextColor(ContextCompat.getColor(activity, R.color.white));
        textView_title.setBackgroundResource(R.color.primary);
        // Converts dp to pixels with rounding, e.g. at density 2.0 the 14dp padding is 14 * 2 +
        // 0.5 = 28.5, truncated to 28 px.
        float density = activity.getResources().getDisplayMetrics().density;
        int verticalPadding = (int) (14 * density + 0.5f);
        int horizontalPadding = (int) (24 * density + 0.5f);
        // The larger horizontal padding goes on the left only; top, right and bottom use the
        // vertical value.
        textView_title.setPadding(horizontalPadding, verticalPadding, verticalPadding, verticalPadding);
        textView_title.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Accepting with an empty result just closes the dialog and leaves the answer untouched.
        alert.setPositiveButton(activity.getString(R.string.accept_dialog), view12 -> {

                    String percentAnswer = "";

                    if (!result.getText().toString().isEmpty()) {

                        // Normalises the text to end in '%', use a dot separator and have a
                        // leading zero, e.g. '.5' becomes '0.5%' and '12,5%' becomes '12.5%'.
                        if (!result.getText().toString().contains("%")) {

                            percentAnswer = result.getText().toString() + "%";
                        } else {
                            percentAnswer = result.getText().toString();
                        }

                        percentAnswer = percentAnswer.replace(",", ".");
                        if (percentAnswer.startsWith(".")) percentAnswer = "0" + percentAnswer;

                        // The same text goes to the answer view, the answer object and the
                        // database before any check below can throw, so a later parse error still
                        // leaves the new answer saved.
                        input_processor.setText(percentAnswer);

                        answer.setAnswer(percentAnswer);
                        answer.updateAnswerInDb(percentAnswer);

                        try {
                            // Same recommendation colouring as the key handler; an empty
                            // recommendation leaves the colours unchanged.
                            if (!questElement.answerRecommend.equals("")) {
                                if (Float.parseFloat(questElement.getAnswerRecommend()) > Float.parseFloat(answer.getAnswer().replace("%", ""))) {
                                    questViewHolder.getAnswer().setBackgroundColor(Color.parseColor("#EF5350"));
                                    questViewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                                    //update indicators_notif
                                    if (questionAdapterRec != null) {
                                        questionAdapterRec.updateQIbyMasterSlave(questElement, 0);
                                    }
                                } else {
                                    questViewHolder.getAnswer().setBackgroundColor(Color.parseColor("#00E676"));
                                    questViewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                                    //update indicators_notif
                                    if (questionAdapterRec != null) {
                                        questionAdapterRec.updateQIbyMasterSlave(questElement, 1);
                                    }
                                }
                            }

                            if (questElement.obligatoryFlag == 1 && !percentAnswer.isEmpty()) {
                                questViewHolder.getQuestName().setTextColor(Color.parseColor("#90000000"));

                            }
                            if (questElement.obligatoryFlag == 1 && percentAnswer.isEmpty()) {
                                questViewHolder.getQuestName().setTextColor(Color.parseColor("#EF5350"));

                            }
                            initQuestCommentState();
                            if (questionAdapterRec != null) {
                                questionAdapterRec.updateQIbyLinks(false, questElement, answer.getAnswer());
                                if (!isUrgentQuestHeader) {
                                    questionAdapterRec.updateQIIndicators(questViewHolder, questElement,
                                            answer.getAnswer() != null ? answer.getAnswer() : "",
                                            answer.getComments() != null ? answer.getComments() : "");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The dialog closes whether or not an answer was stored.
                    alert.dismiss();
                }

        );

        alert.setNegativeButton(activity.getString(R.string.c_dialog), view1 -> {
            try {
                alert.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        alert.show();

    }

    /**
     * Updates the comment indicator only for questions whose ObligatoryCommentId is above 0. The
     * answer must parse as a number once '%' is removed; otherwise NumberFormatException reaches
     * the caller's catch.
     */
    private void initQuestCommentState() {

        if (questElement.ObligatoryCommentId > 0) {

            double answerValue = Float.parseFloat(answer.getAnswer().replace("%", ""));

            // Id 1 compares against ObligatoryCommentValue, id 2 against the recommended answer,
            // with an empty recommendation counting as 0. Example: id 2, recommendation '50' and
            // answer '42%' meet the condition, so the 'comment needed' icon shows until a comment
            // exists.
            if ((questElement.ObligatoryCommentId == 1 //на условии низкий
                    && answerValue < questElement.ObligatoryCommentValue) ||
                    (questElement.ObligatoryCommentId == 2
                            && answerValue < Double.valueOf(TextUtils.isEmpty(questElement.answerRecommend) ? "0" : questElement.answerRecommend))) {

                if (answer.getComments().isEmpty()) {
                    questViewHolder.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                    questViewHolder.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_need_24dp);
                } else {
                    questViewHolder.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                    questViewHolder.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_added_24dp);
                }

            } else if (answer.getComments().isEmpty()) {
                questViewHolder.getQuestIndicatorComment().setVisibility(View.INVISIBLE);
            } else {
                questViewHolder.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                questViewHolder.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_added_24dp);
            }
        }
    }
}
