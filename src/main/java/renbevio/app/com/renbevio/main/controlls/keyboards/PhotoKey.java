/*
 * Builds the photo-question control panel and wires its three buttons. The photo button forwards
 * to the holder's indicator click. The clear button and the can't-answer button both go through
 * deletePhotos, which asks before removing the question's stored photo files for the current visit
 * and then calls clearQi to reset the answer. loadInfoPanel must run first, because it stores the
 * holder, question, answer and adapter in fields that every listener and helper reads at click
 * time.
 */
package renbevio.app.com.renbevio.main.controlls.keyboards;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardActivity;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardAdapter;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardViewHolder;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.io.File;
import java.util.ArrayList;

public class PhotoKey {
    private View infoPanel;
    private IKeyboardViewHolder questViewHolder;
    private QuestItems questElement;
    private AutoCompleteTextView commentsTextView;
    private QuestAnswers answe;
    private IKeyboardAdapter questionAdapterRec;
    /**
     * When true, the panel serves an urgent header row: clearQi then resets the header's indicator
     * icon itself and skips updateQIIndicators.
     */
    private boolean isUrgentQuestHeader = false;

    /**
     * Runs once per panel after inflation. The skip button gets a listener only when hideSkipPhoto
     * is false, so a hidden skip button has no click handler.
     */
    private void loadClickers() {
        View.OnClickListener clearProc = view -> deletePhotos(false);
        infoPanel.findViewById(R.id.buttonC).setOnClickListener(clearProc);
        ImageView cbtn = (ImageView) infoPanel.findViewById(R.id.buttonPhoto);

        // Questions marked for online recognition get a different photo button icon.
        if (questElement.getIsForOnLineRecognition() && cbtn!=null) {
            cbtn.setImageResource(R.drawable.ic_online_rec_photo_white);
        }

        cbtn.setOnClickListener(view -> questViewHolder.callQuestIndicatorClick());
        ImageView canNot = (ImageView) infoPanel.findViewById(R.id.buttonCannotAnswer);
        if (questElement.hideSkipPhoto) {
            canNot.setVisibility(View.GONE);
        }else {
            canNot.setVisibility(View.VISIBLE);
            View.OnClickListener canNotAns = view -> deletePhotos(true);
            canNot.setOnClickListener(canNotAns);
        }
    }

    /**
     * Resets the on-screen answer and its stored copy in one of two ways. With isCannotAnswer
     * false, answer and comment are blanked in memory and in the database, and the question name
     * is coloured #EF5350 if obligatoryFlag is 1, otherwise #90000000. With isCannotAnswer true,
     * only the answer changes, to "-1", and the name always gets #90000000, so the comment is
     * kept.
     */
    private void clearQi(boolean isCannotAnswer) {
        if (!isCannotAnswer) {
            questViewHolder.getAnswer().setText("");
            answe.setAnswer("");
            answe.updateAnswerInDb("");
            answe.setComments("");
            answe.updateCommentInDb("");
            //тут нужно убрать ключик с комментом
            questViewHolder.getQuestIndicatorComment().setVisibility(View.INVISIBLE);
            if(commentsTextView != null) commentsTextView.setText("");
            questViewHolder.getAnswer().setBackgroundColor(0);
            if (questElement.obligatoryFlag == 1) {
                questViewHolder.getQuestName().setTextColor(Color.parseColor("#EF5350"));
                // Only urgent header rows swap the indicator icon here; ordinary rows get theirs
                // from updateQIIndicators below.
                if (isUrgentQuestHeader) {
                    int resId;
                    if (!questElement.getIsForOnLineRecognition()) {
                        resId = R.drawable.ic_add_a_photo_need_24dp;
                    } else {
                        resId = R.drawable.ic_online_rec_photo_need;
                    }

                    questViewHolder.getQuestIndicator().setImageResource(resId);
                }
            } else {
                questViewHolder.getQuestName().setTextColor(Color.parseColor("#90000000"));
                if (isUrgentQuestHeader) {
                    int resId;
                    if (!questElement.getIsForOnLineRecognition()) {
                        resId = R.drawable.ic_add_a_photo_black_24dp;
                    } else {
                        resId = R.drawable.ic_online_rec_photo_black;
                    }

                    questViewHolder.getQuestIndicator().setImageResource(resId);

                }
            }
        } else {
            questViewHolder.getAnswer().setText("-1");
            answe.setAnswer("-1");
            answe.updateAnswerInDb("-1");
            questViewHolder.getQuestName().setTextColor(Color.parseColor("#90000000"));
            if (isUrgentQuestHeader) {
                int resId;
                if (!questElement.getIsForOnLineRecognition()) {
                    resId = R.drawable.ic_add_a_photo_black_24dp;
                } else {
                    resId = R.drawable.ic_online_rec_photo_black;
                }

                questViewHolder.getQuestIndicator().setImageResource(resId);

            }
        }
        // The adapter calls run after the answer is written, so linked items, indicators and the
        // planogram logic all see the new value, whether blank or "-1".
        if (questionAdapterRec != null) {
            questionAdapterRec.updateQIbyLinks(false, questElement, answe.getAnswer());
            if (!isUrgentQuestHeader) {
                questionAdapterRec.updateQIIndicators(questViewHolder, questElement, answe.getAnswer() != null ? answe.getAnswer() : "", answe.getComments() != null ? answe.getComments() : "");
            }
            questionAdapterRec.initPlanogramMasterQuestItem(questElement, answe, questViewHolder);
        }
    }

    /**
     * Asks for confirmation only when the question has files; with none, the reset happens at
     * once.
     */
    private void deletePhotos(final boolean isCannotAnswer) {
        // Without a current visit, the lookup uses the visit id "-1".
        String visId = RenbevioContext.getInstance().getCurrentVisit() != null ? RenbevioContext.getInstance().getCurrentVisit().getId() : "-1";
        final ArrayList<String> pathList = Files.getFilesUrlByVisitQuestionID(questElement.getiD(), visId, false);
        if (pathList.size() > 0) {
            Context ctx = infoPanel.getContext();
            String name = questElement.getName();
            // Shortens long names for the dialog. For example, a 45-character name shows its first
            // 30 characters plus "...".
            if (name.length() > 30) {
                name = name.substring(0, 30) + "...";
            }
            new MaterialDialog.Builder(ctx)
                    .title(ctx.getString(R.string.delete_p))
                    .content(ctx.getString(R.string.delete_photo_by_question) + " " + name + "?")
                    .negativeText(ctx.getString(R.string.canc))
                    .cancelable(false)
                    .positiveText(ctx.getString(R.string.yesss))
                    .onPositive((dialog, which) -> {
                        // A database row is removed only when its file was actually deleted. A
                        // failure on one file is reported and the loop moves on, and clearQi runs
                        // whatever the outcome.
                        for (int i = 0; i < pathList.size(); i++) {
                            try {
                                File ft = new File(pathList.get(i));
                                if (ft.delete()) {
                                    Files.deleteFileFromDbByUrl(pathList.get(i));
                                }
                            } catch (Exception es) {
                                ErrorHandler.catchError(es);
                            }
                        }
                        clearQi(isCannotAnswer);
                    })
                    .cancelable(true)
                    .onNegative((dialog, which) -> dialog.dismiss())
                    .show();
        } else {
            clearQi(isCannotAnswer);
        }
    }

    /**
     * Stores the arguments in fields, inflates quest_key_photo, appends it to placeholder at full
     * width and wrapped height, then wires the buttons. loadClickers needs infoPanel and
     * questElement to be set already.
     */
    public void loadInfoPanel(IKeyboardActivity context,  IKeyboardViewHolder holder, LinearLayout placeholder, QuestItems element, final QuestAnswers finalAnswer,  boolean isUrgentQuestheader) {
        questViewHolder = holder;
        questElement = element;
        answe = finalAnswer;
        isUrgentQuestHeader = isUrgentQuestheader;

        LayoutInflater via = (context.getThisActivity()).getLayoutInflater();
        infoPanel = via.inflate(R.layout.quest_key_photo, null);

        commentsTextView = context.getCommentsTextView();
        placeholder.addView(infoPanel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        questionAdapterRec = context.getActivityAdapter();
        loadClickers();
    }
}
