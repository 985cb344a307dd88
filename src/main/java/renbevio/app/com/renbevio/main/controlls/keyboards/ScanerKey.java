/*
 * Builds the scanner-question panel with three controls: a scan button that opens a barcode
 * scanner screen, a clear button that blanks answer and comment, and an optional can't-answer
 * button that stores "-1". Each answer handler writes the value to the view, the answer object and
 * the database. It then lets the activity's adapter refresh linked items and, outside urgent
 * headers, the indicators. loadInfoPanel sets the shared fields before any listener can fire.
 */
package renbevio.app.com.renbevio.main.controlls.keyboards;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardActivity;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardAdapter;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardViewHolder;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import me.sudar.zxingorient.Barcode;
import me.sudar.zxingorient.ZxingOrient;

public class ScanerKey {
    private View infoPanel;
    private IKeyboardViewHolder questViewHolder;
    private QuestItems questElement;
    private AutoCompleteTextView commentsTextView;
    private QuestAnswers answe;
    private IKeyboardAdapter questionAdapterRec;
    private boolean isUrgentQuestHeader = false;

    /**
     * Clear touches no photo files: it only blanks answer and comment, hides the comment marker
     * and, for obligatory questions, recolours the name to #EF5350.
     */
    private void loadClickers() {
        infoPanel.findViewById(R.id.buttonC).setOnClickListener(view -> {
            questViewHolder.getAnswer().setText("");
            answe.setAnswer("");
            answe.updateAnswerInDb("");
            answe.setComments("");
            answe.updateCommentInDb("");
            questViewHolder.getQuestIndicatorComment().setVisibility(View.INVISIBLE);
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
        });

        // The can't-answer listener exists only when hideSkipPhoto is false.
        ImageView canNot = (ImageView) infoPanel.findViewById(R.id.buttonCannotAnswer);
        if (questElement.hideSkipPhoto) {
            canNot.setVisibility(View.GONE);
        }else {
            canNot.setVisibility(View.VISIBLE);
            View.OnClickListener canNotAns = view -> {
                questViewHolder.getAnswer().setText("-1");
                answe.setAnswer("-1");
                answe.updateAnswerInDb("-1");
                // Only obligatory questions have their name recoloured to #90000000 here; other
                // questions keep their current colour.
                if (questElement.obligatoryFlag == 1) {
                    questViewHolder.getQuestName().setTextColor(Color.parseColor("#90000000"));
                }
                if (questionAdapterRec != null) {
                    questionAdapterRec.updateQIbyLinks(false, questElement, answe.getAnswer());
                    if (!isUrgentQuestHeader) {
                        questionAdapterRec.updateQIIndicators(questViewHolder, questElement, answe.getAnswer() != null ? answe.getAnswer() : "", answe.getComments() != null ? answe.getComments() : "");
                    }
                }
            };
            canNot.setOnClickListener(canNotAns);
        }
    }



    /**
     * Wires loadClickers first, then the scan button. Both rely on the fields and the inflated
     * quest_key_scanner panel set just before.
     */
    public void loadInfoPanel(final IKeyboardActivity context, IKeyboardViewHolder holder, LinearLayout placeholder, QuestItems element, final QuestAnswers finalAnswer, boolean isUrgentHeader) {
        questViewHolder = holder;
        questElement = element;
        answe = finalAnswer;
        isUrgentQuestHeader = isUrgentHeader;
        LayoutInflater via = (context.getThisActivity()).getLayoutInflater();
        infoPanel = via.inflate(R.layout.quest_key_scanner, null);
        commentsTextView= context.getCommentsTextView();
        placeholder.addView(infoPanel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        questionAdapterRec = context.getActivityAdapter();
        loadClickers();

        infoPanel.findViewById(R.id.buttonScan).setOnClickListener(view -> {
            // A fresh scanner setup is built on each tap: toolbar and info box colours, prompt
            // text and icon, then the frame size.
            ZxingOrient orient = new ZxingOrient(context.getThisActivity());
            orient.setToolbarColor("#AA3F51B5");
            orient.setInfoBoxColor("#AA3F51B5");
            orient.setInfo(context.getThisActivity().getString(R.string.scanqr));
            orient.setInfo(context.getThisActivity().getString(R.string.scanwtrix));
            orient.setIcon(R.drawable.ic_photo_red);
            // Width and height fall back to 0 when the keys size_camera_scanner_width and
            // size_camera_scanner_height are not stored.
            orient.setSizeScanner(
                    SharedStorage.getInteger(App.getCurrentActivity(), "size_camera_scanner_width", 0),
                    SharedStorage.getInteger(App.getCurrentActivity(), "size_camera_scanner_height", 0));
            // Scanning accepts the library's default set of code types.
            orient.initiateScan(Barcode.DEFAULT_CODE_TYPES);
        });
    }
}
