/*
 * Provides an on-screen numeric keypad for one question's answer. loadInfoPanel replaces the
 * panel's contents with a fresh keypad and stores the holder, question, answer and adapter that
 * the button listeners later share. Each key press rebuilds the answer string and writes it to the
 * answer field, the answer object and its database row. Most formats then recolour the field
 * against the recommendation, update the comment indicator and notify the adapter. Format 6 hides
 * the dot key and strips leading zeros, while format 9 skips the checks and notifications.
 */
package renbevio.app.com.renbevio.main.controlls.keyboards;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardActivity;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardAdapter;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardViewHolder;

import java.util.StringTokenizer;

public class DigKey {

    private View infoPanel;
    private QuestAnswers answer;
    private IKeyboardViewHolder questViewHolder;
    /**
     * Set by the dot key and consumed by the next digit, which is then appended as '.' plus the
     * digit; the clear button also resets it.
     */
    private boolean dotPresed;
    private AutoCompleteTextView commentsTextView;
    private QuestItems questElement;
    /**
     * May be null, in which case master/slave, link and indicator updates are all skipped.
     */
    private IKeyboardAdapter questionAdapterRec;
    private boolean isUrgentQuestHeader = false;

    /**
     * Unlike the calendar panel, removeAllViews runs first, so calling this again leaves a single
     * keypad in the panel.
     */
    public void loadInfoPanel(IKeyboardActivity iActivity, IKeyboardViewHolder questViewHolder, LinearLayout questInfoPanelDig, QuestItems questElement, QuestAnswers finalAnswer, boolean isUrgentQuestHeader) {
        this.questViewHolder = questViewHolder;
        this.answer = finalAnswer;
        this.questElement = questElement;
        this.isUrgentQuestHeader = isUrgentQuestHeader;
        questInfoPanelDig.setVisibility(View.VISIBLE);
        questInfoPanelDig.removeAllViews();
        LayoutInflater inflater = iActivity.getThisActivity().getLayoutInflater();
        infoPanel = inflater.inflate(R.layout.quest_key_dig, null);
        questInfoPanelDig.addView(infoPanel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Listeners are attached before commentsTextView and questionAdapterRec are set; they read
        // those fields only when a key is pressed.
        loadClickers();
        commentsTextView = iActivity.getCommentsTextView();
        questionAdapterRec = iActivity.getActivityAdapter();
        // The minus key is made visible for every format, including format 6.
        infoPanel.findViewById(R.id.buttonNegative).setVisibility(View.VISIBLE);
    }

    private void loadClickers() {
        setListener(infoPanel.findViewById(R.id.buttonOne), "1");
        setListener(infoPanel.findViewById(R.id.buttonTwo), "2");
        setListener(infoPanel.findViewById(R.id.buttonTre), "3");
        setListener(infoPanel.findViewById(R.id.buttonFour), "4");
        setListener(infoPanel.findViewById(R.id.buttonFive), "5");
        // Format 6 gets no dot listener and an invisible dot key, so its integer branch never sees
        // a pending dot.
        if (!questElement.getAnswerFormatID().equals("6")) { /*Целое*/
            setListener(infoPanel.findViewById(R.id.buttonDot), ".");
        }else
            infoPanel.findViewById(R.id.buttonDot).setVisibility(View.INVISIBLE);
        setListener(infoPanel.findViewById(R.id.buttonSix), "6");
        setListener(infoPanel.findViewById(R.id.buttonSeven), "7");
        setListener(infoPanel.findViewById(R.id.buttonEight), "8");
        setListener(infoPanel.findViewById(R.id.buttonNine), "9");
        setListener(infoPanel.findViewById(R.id.buttonZero), "0");
        setListener(infoPanel.findViewById(R.id.buttonNegative), "-");
        // Clearing also drops any pending dot and reports state 1 to updateQIbyMasterSlave, the
        // same state that a value at or above the recommendation gives.
        infoPanel.findViewById(R.id.buttonClear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dotPresed = false;
                final EditText answer = questViewHolder.getAnswer();
                answer.setText("");
                DigKey.this.answer.setAnswer("");
                DigKey.this.answer.updateAnswerInDb("");
                DigKey.this.answer.setComments("");
                DigKey.this.answer.updateCommentInDb("");
                if (commentsTextView != null) commentsTextView.setText("");
                questViewHolder.getQuestIndicatorComment().setVisibility(View.INVISIBLE);
                questViewHolder.getAnswer().setBackgroundColor(0); //цвет фона поля с ответом
                if (questElement.obligatoryFlag == 1) //красный цвет текста обязательного вопроса
                    questViewHolder.getQuestName().setTextColor(Color.parseColor("#EF5350"));
                if (questionAdapterRec != null) {
                    questionAdapterRec.updateQIbyMasterSlave(questElement, 1);
                    questionAdapterRec.updateQIbyLinks(false, questElement, DigKey.this.answer.getAnswer());
                    if(!isUrgentQuestHeader) {
                        questionAdapterRec.updateQIIndicators(questViewHolder, questElement,
                                (DigKey.this.answer.getAnswer() != null) ? DigKey.this.answer.getAnswer() : "",
                                (DigKey.this.answer.getComments() != null) ? DigKey.this.answer.getComments() : "");
                    }
                }
            }
        });
    }

    /**
     * Builds the click handler for one key, where insetValue is the text that key adds. The
     * current answer is read from the answer object, so it must not be null.
     */
    private void setListener(View buttonImg, final String insetValue) {
        buttonImg.setOnClickListener(view -> {
            final String answer = DigKey.this.answer.getAnswer();
            // Ignores a second dot and a dot on an empty answer, so a number never starts with a
            // dot or gets two.
            if ((answer.contains(".") && insetValue.equals(".")) || (insetValue.equals(".") && answer.isEmpty())) return;

            // The dot itself is not stored yet: '12', dot, '5' yields '12.5' only when the 5
            // arrives.
            if (insetValue.equals(".")) { //"dot" pressed, applied with the next digit
                dotPresed = true;
            } else { //any value except "dot"
                // Format 9 appends and formats like the decimal path, but the recommendation
                // colouring, comment checks and adapter notifications further down do not run for
                // it. A minus press is appended as plain text here.
                if (questElement.getAnswerFormatID().equals("9")) {
                    String newValue = answer + ((dotPresed) ? "." + insetValue : insetValue);
                    newValue = getDecimalFormattedString(newValue);
                    if (dotPresed) dotPresed = false;
                    final EditText answertmp = questViewHolder.getAnswer();
                    answertmp.setText(newValue);
                    DigKey.this.answer.setAnswer(newValue);
                    DigKey.this.answer.updateAnswerInDb(newValue);
                    if (questElement.obligatoryFlag == 1) //обычный цвет текста обязательного вопроса после ответа
                        questViewHolder.getQuestName().setTextColor(Color.parseColor("#90000000"));
                } else {
                    String newValue;
                    // The minus key toggles the sign: '12' becomes '-12', and '-12' becomes '12'
                    // because every '-' is removed.
                    if (insetValue.equals("-")) {
                        newValue = (answer.contains("-")) ? (answer.replaceAll("-", "")) : ("-" + answer);
                    } else {
                        if (!questElement.getAnswerFormatID().equals("6")) {/*Дробное*/
                            newValue = answer + ((dotPresed) ? "." + insetValue : insetValue);
                            newValue = getDecimalFormattedString(newValue);
                            if (dotPresed) dotPresed = false;
                        }else { /*Целое*/
                            // The integer path reads the visible text rather than the stored
                            // answer, then drops leading zeros while keeping a lone zero: '0' plus
                            // '7' gives '7', and '0' plus '0' gives '0'.
                            newValue = questViewHolder.getAnswer().getText() + insetValue;
                            newValue = newValue.replaceFirst("^0+(?!$)", "");
                        }
                    }
                    final EditText answertmp = questViewHolder.getAnswer();
                    answertmp.setText(newValue);
                    DigKey.this.answer.setAnswer(newValue);
                    DigKey.this.answer.updateAnswerInDb(newValue);
                    if (questElement.obligatoryFlag == 1) //обычный цвет текста обязательного вопроса после ответа
                        questViewHolder.getQuestName().setTextColor(Color.parseColor("#90000000"));
                    // If the recommendation or the answer does not parse as a number, this block
                    // throws. The catch then skips the colouring and the comment check, but the
                    // adapter is still notified below.
                    try {
                        if (!questElement.answerRecommend.equals("")) {
                            float recVal = Float.parseFloat(questElement.getAnswerRecommend());
                            float newAnswerVal = Float.parseFloat(DigKey.this.answer.getAnswer().replace("%",""));
                            // Example: a recommendation of '10' and an answer of '8' give a red
                            // field and state 0; an answer of '10' or more gives green and state
                            // 1.
                            if (recVal > newAnswerVal) { //как только ответ меньше рекомендации, то фон красный и master = 0 (не зелёный)
                                questViewHolder.getAnswer().setBackgroundColor(Color.parseColor("#EF5350"));
                                questViewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                                if (questionAdapterRec != null)
                                    questionAdapterRec.updateQIbyMasterSlave(questElement, 0);
                            } else {
                                questViewHolder.getAnswer().setBackgroundColor(Color.parseColor("#00E676"));
                                questViewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                                if (questionAdapterRec != null)
                                    questionAdapterRec.updateQIbyMasterSlave(questElement, 1);
                            }
                        }
                        //заданные условия по дополнениям
                        if (!DigKey.this.answer.getAnswer().isEmpty() && (questElement.getAnswerFormatID().equals("5") || questElement.getAnswerFormatID().equals("6")) && questElement.ObligatoryCommentId > 0) {
                            double answerD = Double.parseDouble(DigKey.this.answer.getAnswer().replace("%", ""));
                            if ((questElement.ObligatoryCommentId == 1 && answerD < questElement.ObligatoryCommentValue) || //сравнение с жесткой цифрой
                                    (questElement.ObligatoryCommentId == 2 && answerD < Double.valueOf(TextUtils.isEmpty(questElement.answerRecommend) ? "0" : questElement.answerRecommend))) { //сравнение с рекомендацией
                                if (DigKey.this.answer.getComments().isEmpty()) {
                                    questViewHolder.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                                    questViewHolder.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_need_24dp);
                                } else {
                                    questViewHolder.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                                    questViewHolder.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_added_24dp);
                                }
                            } else if (!DigKey.this.answer.getComments().isEmpty()) {
                                questViewHolder.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                                questViewHolder.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_added_24dp);
                            } else {
                                questViewHolder.getQuestIndicatorComment().setVisibility(View.INVISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (questionAdapterRec != null) {
                        // Links get the answer with '%' removed, while the indicators get it as
                        // stored.
                        questionAdapterRec.updateQIbyLinks(false, questElement, DigKey.this.answer.getAnswer().replace("%", ""));
                        if(!isUrgentQuestHeader) {
                            questionAdapterRec.updateQIIndicators(questViewHolder, questElement,
                                    (DigKey.this.answer.getAnswer() != null) ? DigKey.this.answer.getAnswer() : "",
                                    (DigKey.this.answer.getComments() != null) ? DigKey.this.answer.getComments() : "");
                        }
                    }
                }
            }
        });
    }

    /**
     * Normalises a typed number by stripping '%' and turning the leading zeros of a dot-less value
     * into '0.': '05' becomes '0.5', '007' becomes '0.7', and '0' stays '0'. It keeps at most the
     * first two dot-separated parts, so '1.2.3' gives '1.2'. The integer characters come back
     * unchanged, so '12.5' returns '12.5', and empty input returns ''.
     */
    static String getDecimalFormattedString(String value) {
        /*cut off % character*/
        value = value.replace("%","");
        StringTokenizer lst;
        String integerPart = value;
        String fractionPart = "";
        if (integerPart != null && !integerPart.contains(".")) integerPart = integerPart.replaceFirst("^0+(?!$)", "0.");
        if (integerPart != null && !integerPart.equalsIgnoreCase("")) {
            lst = new StringTokenizer(integerPart, ".");

            // Without a dot there is one token, and integerPart stays the whole value.
            if (lst.countTokens() > 1) {
                integerPart = lst.nextToken();
                fractionPart = lst.nextToken();
            }
            StringBuilder str = new StringBuilder();
            int count = 0;
            int ctr = 0;
            ctr = integerPart.length() - 1;
            // Applies only when a single token still ends in a dot, as in '12.': the dot is kept
            // and the copy starts before it, so the result is '12.'.
            if (integerPart.charAt(integerPart.length() - 1) == '.') {
                ctr--;
                str = new StringBuilder(".");
            }
            for (int i = ctr; i >= 0; i--) {
                if (count == 3) {
                    str.insert(0, "");
                    count = 0;
                }
                str.insert(0, integerPart.charAt(i));
                count++;
            }
            // The fraction part, if any, is re-attached after a single dot.
            if (fractionPart.length() > 0) {
                str.append(".");
                str.append(fractionPart);
            }
            return (str.toString());
        } else return "";
    }
}
