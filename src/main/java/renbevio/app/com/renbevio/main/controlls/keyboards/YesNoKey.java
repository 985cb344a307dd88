/*
 * Builds the yes/no question panel. The yes and no buttons store the locale's YES or NO text as
 * the answer, the photo button forwards to the holder's indicator click, and the clear button
 * blanks answer and comment. After each change, the holder type decides which adapter's
 * yesNoCommentsLogic runs, and the activity's adapter refreshes master/slave and linked items. A
 * recommended answer on the question can colour the answer view and drive the master/slave update.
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
import renbevio.app.com.renbevio.main.activities.distributing.holders.QuestionAdapter;
import renbevio.app.com.renbevio.main.activities.distributing.holders.QuestionAdapter.QuestViewHolder;
import renbevio.app.com.renbevio.main.activities.distributing.holders.QuestionSypervizerAdapter;
import renbevio.app.com.renbevio.main.activities.distributing.holders.QuestionSypervizerAdapter.QuestSupViewHolder;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardActivity;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardAdapter;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardViewHolder;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.language.LocaleValuesLoader;

public class YesNoKey {
	private View infoPanel;
	private IKeyboardViewHolder questViewHolder;
	private QuestItems questElement;
	private AutoCompleteTextView commentsTextView;
	private QuestAnswers answer;
	private IKeyboardAdapter questionAdapterRec;
	private boolean isUrgentQuestHeader = false;
	/**
	 * The fields must be set first; the click handlers read them only when tapped.
	 */
	private void loadClickers() {
		setlistener(infoPanel.findViewById(R.id.buttonYes), LocaleValuesLoader.INSTANCE.getYES());
		setlistener(infoPanel.findViewById(R.id.buttonNo), LocaleValuesLoader.INSTANCE.getNO());
		// Hides the photo button but keeps its space in two cases: an urgent header without photo
		// report, or an ordinary row without obligatory-format photo report.
		if ((isUrgentQuestHeader && !questElement.getPhotoReport()) || (!isUrgentQuestHeader && !questElement.getPhotoReportByObligatoryFormat())){
			ImageView canNot = (ImageView) infoPanel.findViewById(R.id.buttonPhoto);
			canNot.setVisibility(View.INVISIBLE);
		}
		ImageView cbtn = (ImageView) infoPanel.findViewById(R.id.buttonPhoto);
		if (questElement.getIsForOnLineRecognition() && cbtn != null) {
			cbtn.setImageResource(R.drawable.ic_online_rec_photo_white);
		}

		cbtn.setOnClickListener(view -> questViewHolder.callQuestIndicatorClick());
		infoPanel.findViewById(R.id.buttonC).setOnClickListener(view -> {
			questViewHolder.getAnswer().setText("");
			answer.setAnswer("");
			answer.updateAnswerInDb("");
			answer.setComments("");
			answer.updateCommentInDb("");
			if(commentsTextView != null) commentsTextView.setText("");
			questViewHolder.getAnswer().setBackgroundColor(0);
			// Only QuestViewHolder and QuestSupViewHolder get comment handling; any other holder
			// type skips it.
			if (questViewHolder instanceof QuestViewHolder){
				QuestionAdapter.yesNoCommentsLogic((QuestViewHolder) questViewHolder, questElement, answer);
			}else if (questViewHolder instanceof QuestSupViewHolder){
				QuestionSypervizerAdapter.yesNoCommentsLogic((QuestSupViewHolder) questViewHolder, questElement, answer);
			}
			if (questionAdapterRec != null) {
				// Clearing passes 1 to updateQIbyMasterSlave, the same value the #00E676 case in
				// setlistener uses.
				questionAdapterRec.updateQIbyMasterSlave(questElement, 1);
				questionAdapterRec.updateQIbyLinks(false, questElement, answer.getAnswer());
			}
		});
	}

	public void loadInfoPanel(IKeyboardActivity context, IKeyboardViewHolder holder, LinearLayout placeholder, QuestItems element, final QuestAnswers finalAnswer, boolean isUrgentQuestHeader) {
		questViewHolder = holder;
		answer = finalAnswer;
		questElement = element;
		this.isUrgentQuestHeader = isUrgentQuestHeader;

		LayoutInflater via = (context.getThisActivity()).getLayoutInflater();
		infoPanel = via.inflate(R.layout.quest_key_yes_no, null);
		commentsTextView = context.getCommentsTextView();
		placeholder.addView(infoPanel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// loadClickers runs before questionAdapterRec is assigned. The listeners read that field
		// at click time, so they still see the adapter.
		loadClickers();
		questionAdapterRec = context.getActivityAdapter();
	}

    /**
     * Each tap writes val to the view, the answer object and the database. Urgent header rows stop
     * there and skip colouring, adapter updates and comment logic.
     */
    private void setlistener(final View button, final String val){
        button.setOnClickListener(view -> {
            questViewHolder.getAnswer().setText(val);
            answer.setAnswer(val);
            answer.updateAnswerInDb(val);
            if (isUrgentQuestHeader){
                return;
            }
			// A non-blank recommendation is converted into two flags. If fl[0] is false, the view
			// is left as is. Otherwise, fl[1] true gives an #EF5350 background and master/slave
			// value 0, and fl[1] false gives #00E676 and value 1; both cases use white text.
			if (!questElement.getAnswerRecommend().trim().equals("")) {
				boolean[] fl = Convert.convertRecommendValueToYesNo(questElement.getAnswerRecommend(), val);
				if (fl[0]) {
					if (fl[1]) {
						questViewHolder.getAnswer().setBackgroundColor(Color.parseColor("#EF5350"));
						questViewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
						//THIS is master quest!!!!!!!!!!!!!!
						if (questionAdapterRec != null) {
							questionAdapterRec.updateQIbyMasterSlave(questElement, 0);
						}
					} else {
						questViewHolder.getAnswer().setBackgroundColor(Color.parseColor("#00E676"));
						questViewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
						//THIS is master quest!!!!!!!!!!!!!!
						if (questionAdapterRec != null) {
							questionAdapterRec.updateQIbyMasterSlave(questElement, 1);
						}
					}
				}
			}
			// Linked items are refreshed with the new answer whether or not a recommendation
			// applied.
			if (questionAdapterRec != null) {
				questionAdapterRec.updateQIbyLinks(false, questElement, answer.getAnswer());
			}
			if (questViewHolder instanceof QuestViewHolder){
				QuestionAdapter.yesNoCommentsLogic((QuestViewHolder) questViewHolder, questElement, answer);
			}else if (questViewHolder instanceof QuestSupViewHolder){
				QuestionSypervizerAdapter.yesNoCommentsLogic((QuestSupViewHolder) questViewHolder, questElement, answer);
			}
		});
	}
}
