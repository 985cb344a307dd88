/*
 * Builds a date-entry panel for one question. loadInfoPanel inflates the layout, wires a clear
 * button and a calendar button, and stores the view holder, question, answer and adapter in fields
 * that the later click handlers read. Picking a date formats it and writes it to the answer field,
 * the answer object and its database row. It then tells the adapter through updateQIbyLinks and,
 * unless the panel is for an urgent header, updateQIIndicators. Answer format 12 limits the picker
 * to a window around a start date read from the question's recommendation; any other format opens
 * an unbounded picker on today.
 */
package renbevio.app.com.renbevio.main.controlls.keyboards;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardActivity;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardAdapter;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardViewHolder;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;

public class CalendarKey {

    /**
     * Inflated quest_key_calendar view; loadClickers looks its buttons up in it, so it must be
     * assigned first.
     */
    private View infoPanel;
    private QuestAnswers questAnswer;
    private IKeyboardViewHolder questViewHolder;
    private AutoCompleteTextView commentsTextView;
    private QuestItems questElement;
    /**
     * Taken from the activity and may be null, in which case every adapter notification is
     * skipped.
     */
    private IKeyboardAdapter questionAdapterRec;
    /**
     * When true, answer changes still go to updateQIbyLinks but updateQIIndicators is not called.
     */
    private boolean isUrgentQuestHeader = false;

    /**
     * Each call adds a new view to questInfoPanel without removing what is already there.
     */
    public void loadInfoPanel(final IKeyboardActivity iActivity, IKeyboardViewHolder questViewHolder, LinearLayout questInfoPanel, QuestItems questElement, final QuestAnswers finalAnswer, boolean isUrgentQuestHeader) {
        this.questViewHolder = questViewHolder;
        this.questElement = questElement;
        this.questAnswer = finalAnswer;
        this.isUrgentQuestHeader = isUrgentQuestHeader;
        LayoutInflater inflater = iActivity.getThisActivity().getLayoutInflater();
        infoPanel = inflater.inflate(R.layout.quest_key_calendar, null);
        questInfoPanel.addView(infoPanel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Wiring the clear button before commentsTextView and questionAdapterRec are assigned
        // works because the listener reads those fields only on click, after this method has
        // returned.
        loadClickers();
        commentsTextView = iActivity.getCommentsTextView();
        questionAdapterRec = iActivity.getActivityAdapter();
        final ImageView iv = infoPanel.findViewById(R.id.buttonCalendar);
        iv.setOnClickListener(v -> {
            if(Integer.parseInt(questElement.getAnswerFormatID()) == 12) { // дата выборочная по периоду ±N от ДД.ММ.ГГГГ
                try {
                    String minusDaysText = "0";
                    String plusDaysText = "0";
                    String startDateText = "today";  // по умолчанию обозначаем как сегодняшаняя дата
                    // The recommendation holds 'minus;start;plus': the text before the first ';',
                    // between the first and last ';', and after the last ';'. For '-3;today;5'
                    // that gives -3, 'today' and 5. A non-empty value without ';' makes substring
                    // throw, which the catch below absorbs, so no dialog opens.
                    if (questElement.answerRecommend.length() > 0) {
                        minusDaysText = questElement.answerRecommend.substring(0, questElement.answerRecommend.indexOf(';'));
                        plusDaysText = questElement.answerRecommend.substring(questElement.answerRecommend.lastIndexOf(';') + 1);
                        startDateText = questElement.answerRecommend.substring(questElement.answerRecommend.indexOf(';') + 1, questElement.answerRecommend.lastIndexOf(';'));
                    }
                    int minusDays = Integer.valueOf(minusDaysText);
                    int plusDays = Integer.valueOf(plusDaysText);
                    // Orders the two offsets so minusDays is the smaller one; '5;today;-3' becomes
                    // -3 and 5.
                    if(minusDays > plusDays) {
                        int temp = plusDays;
                        plusDays = minusDays;
                        minusDays = temp;
                    }
                    Date startDate = new Date();
                    // 'today' is the sentinel for the current date; any other text goes through
                    // Convert.stringToDate.
                    if(!startDateText.equals("today")) {
                        startDate = Convert.stringToDate(startDateText);
                    }
                    final Calendar myCalendar = Calendar.getInstance();
                    myCalendar.setTime(startDate);
                    // minusDays(-minusDays) shifts by the stored offset itself, so a stored -3
                    // puts the minimum three days before the start, and a stored 5 puts the
                    // maximum five days after it.
                    Date minDate = new DateTime(startDate).minusDays(-minusDays).toDate();
                    Date maxDate = new DateTime(startDate).plusDays(plusDays).toDate();

                    DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
                        myCalendar.set(Calendar.YEAR, year);
                        // DatePickerDialog and Calendar both count months from 0, so monthOfYear
                        // goes in unchanged.
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updateLabel(myCalendar, finalAnswer);
                    };
                    // The dialog opens on the start date, and the bounds are set on its DatePicker
                    // in milliseconds before show().
                    DatePickerDialog dpd = new DatePickerDialog(iActivity.getThisActivity(), date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                    dpd.getDatePicker().setMinDate(minDate.getTime());
                    dpd.getDatePicker().setMaxDate(maxDate.getTime());
                    dpd.show();
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }else { // обычная работа с календарем
                // A fresh Calendar opens the picker on today, with no minimum or maximum date.
                final Calendar myCalendar = Calendar.getInstance();
                DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    updateLabel(myCalendar, finalAnswer);
                };
                new DatePickerDialog(iActivity.getThisActivity(), date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    /**
     * Clear button: empties the answer and the comment in memory and in the database, hides the
     * comment indicator and resets the answer background to transparent. It then marks obligatory
     * questions red again and notifies the adapter with the now empty answer.
     */
    private void loadClickers() {
        View ic = infoPanel.findViewById(R.id.buttonC);
        ic.setOnClickListener(v -> {
            final EditText answer = questViewHolder.getAnswer();
            answer.setText("");
            questAnswer.setAnswer("");
            questAnswer.updateAnswerInDb("");
            questAnswer.setComments("");
            questAnswer.updateCommentInDb("");
            if (commentsTextView != null) commentsTextView.setText("");
            questViewHolder.getQuestIndicatorComment().setVisibility(View.INVISIBLE);
            questViewHolder.getAnswer().setBackgroundColor(0); //цвет фона поля с ответом
            if (questElement.obligatoryFlag == 1) //красный цвет текста обязательного вопроса
                questViewHolder.getQuestName().setTextColor(Color.parseColor("#EF5350"));
            if (questionAdapterRec != null) {
                questionAdapterRec.updateQIbyLinks(false, questElement, questAnswer.getAnswer());
                if(!isUrgentQuestHeader) {
                    questionAdapterRec.updateQIIndicators(questViewHolder, questElement,
                            (questAnswer.getAnswer() != null) ? questAnswer.getAnswer() : "",
                            (questAnswer.getComments() != null) ? questAnswer.getComments() : "");
                }
            }
        });
    }

    /**
     * Formats the picked date with Convert.FORMAT_ANSWER_DATE in Locale.US, so the text does not
     * depend on the device locale. It stores the same string in the view, the answer object and
     * its database row.
     */
    private void updateLabel(Calendar myCalendar, QuestAnswers finalAnswer) {
        String myFormat = Convert.FORMAT_ANSWER_DATE;
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        final String newAnswer = sdf.format(myCalendar.getTime());
        questViewHolder.getAnswer().setText(newAnswer);
        finalAnswer.setAnswer(newAnswer);
        finalAnswer.updateAnswerInDb(newAnswer);
        if (questElement.obligatoryFlag == 1) //обычный цвет текста обязательного вопроса после ответа
            questViewHolder.getQuestName().setTextColor(Color.parseColor("#90000000"));
        if (questionAdapterRec != null) {
            questionAdapterRec.updateQIbyLinks(false, questElement, finalAnswer.getAnswer());
            if(!isUrgentQuestHeader) {
                // questAnswer and finalAnswer are the same object, because loadInfoPanel stores
                // finalAnswer in questAnswer, so the indicators see the new date.
                questionAdapterRec.updateQIIndicators(questViewHolder, questElement,
                        (questAnswer.getAnswer() != null) ? questAnswer.getAnswer() : "",
                        (questAnswer.getComments() != null) ? questAnswer.getComments() : "");
            }
        }
    }
}
