/*
 * Serves as a shared base for grid screens and, when started as itself, forwards to
 * ReportingActivityEquipment. onCreate compares the exact runtime class, copies the intent extras
 * into the new intent and finishes, so only subclasses stay on screen. The rest are defaults
 * shared by subclasses. The IKeyboardActivity hooks report no comments field and no keyboard
 * adapter. There is also a handler for the categories dialog and a saver for question photos.
 */
package renbevio.app.com.renbevio.main.activities.distributing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.AutoCompleteTextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.distributing.holders.QuestionAdapter;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestCategories;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.camera.PhotoSaver;
import renbevio.app.com.renbevio.main.clean.presentation.activity.reporting.ReportingGridActivity;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardActivity;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardAdapter;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

/**
 * Questionnaire grid of an "action" step (extras QuestHeaderID, QuestHeaderName) and the base of
 * the grid screens TasksOnVisitActivity and ReportingActivityEquipment, which lay out and fill
 * their own grids. Started itself, it shows the questions in the grid of
 * ReportingActivityEquipment, where a header without equipment blocks is one block of questions.
 */
public class ReportingActivityGrid extends ReportingGridActivity implements IKeyboardActivity {

    /**
     * Switches master questions on or off after their slave answers were changed, for example by
     * the result of the online recognition.
     */
    public interface IUpdateMasterQuestionsCallBack {
        void onUpdate(QuestItems.QuestItemsList questItems);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An exact class test rather than instanceof: a subclass instance passes through and is
        // not forwarded.
        if (getClass() == ReportingActivityGrid.class) {
            Intent intent = new Intent(this, ReportingActivityEquipment.class);
            // Extras are copied only when there are any; otherwise the equipment screen starts
            // without them.
            if (getIntent().getExtras() != null)
                intent.putExtras(getIntent().getExtras());
            startActivity(intent);
            // Finishing keeps this base screen out of the back stack, so Back from the equipment
            // screen does not return to it.
            finish();
        }
    }

    /**
     * Grid columns and sizes; each grid screen opens its own settings dialog.
     */
    public void gridSettingsDialog() {
    }

    @Override
    public Activity getThisActivity() {
        return this;
    }

    @Override
    public AutoCompleteTextView getCommentsTextView() {
        // Both keyboard hooks return null in this base.
        return null;
    }

    @Override
    public IKeyboardAdapter getActivityAdapter() {
        return null;
    }

    /**
     * The categories dialog: the chosen category is put into the field.
     */
    public void onCategoriesDialogButton(
            AutoCompleteTextView view, QuestCategories.QuestCategoriesList list, boolean checked,
            MaterialDialog materialDialog, String[] options, MaterialDialog dialog, DialogAction action) {
        if (action == DialogAction.POSITIVE) {
            int index = materialDialog.getSelectedIndex();
            // getSelectedIndex can be -1 when nothing was chosen; the range test leaves the field
            // unchanged then.
            if (index >= 0 && index < options.length)
                view.setText(options[index]);
        }
        // Dismissed for every action, positive or not.
        dialog.dismiss();
    }

    /**
     * A photo came back for a question: it is saved as a photo of the answer in the current
     * visit, and the row shows the photo mark.
     */
    public void saveAnswerPhoto(
            String name, QuestItems items, QuestAnswers answers, Handler handler,
            QuestionAdapter.QuestViewHolder holder, List list) {
        // A null name returns before any change.
        if (name == null) return;
        // The row's mark is changed only when a holder with an indicator view was given.
        if (holder != null && holder.quest_indicator != null)
            holder.quest_indicator.setImageResource(R.drawable.ic_add_a_photo_accc_24dp);
        // The photo is filed against the current visit from RenbevioContext.
        PhotoSaver.savePhotoFile(name, items, answers, null, RenbevioContext.getInstance().getCurrentVisit(), null, null);
    }
}
