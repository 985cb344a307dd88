/*
 * Draws the numbered step list of the current stage and turns taps on its rows into step launches
 * or the end of the stage. getView reads the items of a shared LinkedList and also changes their
 * enabled flags, so drawing a row can change how other rows look. Taps start a step through
 * StagesHelper, or, on the final row, go through showFinishStage, then showFinish, then
 * onFinishVisit. Those checks open dialogs, and each dialog's positive button calls the next
 * method in that chain. setStepDone and setStepStateNotDone are the outside entry points that save
 * step state and redraw the list.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.distributing.QuestionFilter;
import renbevio.app.com.renbevio.main.activities.fragments.RouteFragment;
import renbevio.app.com.renbevio.main.activities.load.LoadActivity;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivityViewModelHolder;
import renbevio.app.com.renbevio.main.adapters.adaptersItems.StepDrawerItem;
import renbevio.app.com.renbevio.main.businessLayer.QSaleDocs;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FakeEvent;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Stages;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Steps;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StepsLogs;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignment;
import renbevio.app.com.renbevio.main.businessLayer.q_items.QItemsLogicSQL;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderHeaderDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemnantDocumentsDao;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order.OrderDocActivityViewModel;
import renbevio.app.com.renbevio.main.clean.presentation.fragment.DraftDocsFragmentClean;
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.StepsViewModel;
import renbevio.app.com.renbevio.main.communication.apk_sync.SendUserDataBackground;
import renbevio.app.com.renbevio.main.communication.apk_sync.SyncConditions;
import renbevio.app.com.renbevio.main.dialogs.BelowMinAmountOrdersDialog;
import renbevio.app.com.renbevio.main.dialogs.SelectVisitEndReasonsDialog;
import renbevio.app.com.renbevio.main.gps.GPSHelper;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.BackupRuntime;
import renbevio.app.com.renbevio.main.utils.Connectivity;
import renbevio.app.com.renbevio.main.utils.Constants;
import renbevio.app.com.renbevio.main.utils.DeviceUtils;
import renbevio.app.com.renbevio.main.utils.DialogUtils;
import renbevio.app.com.renbevio.main.utils.GPS;
import renbevio.app.com.renbevio.main.utils.SharedStorage;
import renbevio.app.com.renbevio.main.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * ListView adapter with one row per StepDrawerItem. It writes the items' enabled and done flags in
 * place, so the caller's list always holds the state on screen.
 */
public class StepsAdapter extends BaseAdapter {

    /**
     * One row of the unanswered-questions warning: the step name and an "answered/total" counter,
     * shown through FinishVisitAdapterHeaders.
     */
    static class ItemForDialog {
        String name;
        String namesCounters;
    }

    /**
     * Callback run when the user closes the hidden-obligatory-questionnaire dialog in
     * showFinishStage.
     */
    public interface IActionListener {
        void onAction();
    }

    /**
     * Set by the constructor and called only from the dialog in showFinishStage. It is not
     * null-checked there.
     */
    IActionListener listener;

    private final Context context;
    /**
     * The caller's list, not a copy. The last item is handled apart from the others by the loops
     * below, which stop at size() - 1.
     */
    private final LinkedList<StepDrawerItem> stepList;

    /**
     * Koin lazy injection: the DAO is looked up on the first getValue() call, which happens in
     * showFinishStage, not when the adapter is built.
     */
    private Lazy<OrderHeaderDao> orderHeaderDao = KoinJavaComponent.inject(OrderHeaderDao.class);
    private Lazy<RemnantDocumentsDao> remnantDocumentsDao = KoinJavaComponent.inject(RemnantDocumentsDao.class);

    /**
     * Keeps references to all three arguments. Later changes to stepList by the caller show up on
     * the next redraw.
     */
    public StepsAdapter(Context context, LinkedList<StepDrawerItem> stepList, IActionListener listener) {
        this.context = context;
        this.stepList = stepList;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return stepList.size();
    }

    @Override
    public Object getItem(int position) {
        return stepList.get(position);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // ListView does not keep views of the ignored type for recycling, so rows are normally
        // inflated fresh in getView.
        return IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public long getItemId(int position) {
        // indexOf matches with equals, so when two items are equal this returns the index of the
        // first one rather than position.
        return stepList.indexOf(getItem(position));
    }

    /**
     * Binds one row. In visit mode (step code 8 with obligatory steps disabled in settings) it
     * first works out the row's enabled state from the other rows. It then sets the text and
     * styling, and attaches one of two click handlers. Any exception is printed and the row is
     * returned partly bound.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View rowView = convertView;
        // The row is inflated without a parent, so layout params from the ListView are not applied
        // to its root.
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                rowView = inflater.inflate(R.layout.step_row, null);
            }
        }

        if (rowView != null) {
            try {
                StepDrawerItem item = stepList.get(position);

                // In visit mode the final row starts disabled and every other row starts enabled.
                // If some row before the last holds the DD8758F4 step and is not done,
                // isContainGPSAndItNotDone enables that row and returns false, and this check then
                // disables every other non-final row. In effect that step has to be done first.
                if (LocalSettings.isDisableObligatorySteps() && RenbevioContext.getInstance().getCodeOfSteps() == 8) {
                    item.setEnabled(!item.isFinal());
                    if (!item.isFinal() && !item.getStepId().equals("DD8758F4-91AF-443F-93F3-256EC1A20D57") && !isContainGPSAndItNotDone()) {
                        item.setEnabled(false);
                    }
                }

                // Runs once per row drawn, so the stage progress for the current step code is
                // written again on every redraw.
                Stages.markStageProgress(RenbevioContext.getInstance().getCodeOfSteps());

                Button button = rowView.findViewById(R.id.step_button);
                TextView mainView = rowView.findViewById(R.id.step_number);
                TextView icoView = rowView.findViewById(R.id.step_number2);

                ImageView mainIco = rowView.findViewById(R.id.step_ico_imageView);
                setIcoForStep(item, mainIco);

                View lineTop = rowView.findViewById(R.id.line_1_steps);
                View lineBottom = rowView.findViewById(R.id.line_2_steps);


                // The counter shows the 1-based position. Done rows clear it below and show a
                // check icon instead.
                mainView.setText(String.valueOf(position + 1));

                //for manufacturer
                if (LocalSettings.isShowManufacturersOnVisitsBySalepoint()
                        && item.getQuestHeaderID() != null && !item.getQuestHeaderID().equals("")
                        && item.getManufacturerName() != null && !item.getManufacturerName().equals("")) {
                    // Every ")" is removed from the step name and the manufacturer is added before
                    // a new closing one. For example, "Audit (2)" with manufacturer "M" becomes
                    // "Audit (2, M)".
                    button.setText(
                            item.getStepName().replace(")", "") + ", " + item.getManufacturerName() + ")");
                } else {
                    button.setText(item.getStepName());
                }


                // Base styling follows the enabled flag. The done and visit-mode blocks below may
                // then override it.
                if (item.isEnabled()) {
                    mainView.setBackgroundResource(R.drawable.counter_bg_enable);
                    button.setTextColor(context.getResources().getColor(R.color.blue_semi_transparent));
                } else {
                    button.setTextColor(context.getResources().getColor(R.color.card_shadow_1));
                    mainView.setBackgroundResource(R.drawable.counter_bg_no_active);
                }


                // A done row shows a bordered counter with a check icon and accent-colored text,
                // whatever its enabled state.
                if (item.isDone()) {
                    mainView.setBackgroundResource(R.drawable.counter_bg_border);
                    icoView.setBackgroundResource(R.drawable.ic_done_wh_24dp);
                    mainView.setText("");
                    button.setTextColor(context.getResources().getColor(R.color.accent));
                    // Drawing a done, non-final row enables the next item in the list. This is how
                    // progress unlocks the following step even when setStepDone was not the
                    // caller.
                    if (!item.isFinal()) {
                        stepList.get(position + 1).setEnabled(true);
                    }
                } else {
                    icoView.setBackgroundResource(0);
                }

                // Connector lines are hidden at the two ends of the list: below the final row and
                // above the first.
                if (item.isFinal()) {
                    lineBottom.setVisibility(View.GONE);
                }

                if (position == 0) {
                    lineTop.setVisibility(View.GONE);
                }

                // Only visit mode (step code 8) gets setClicker. Every other combination gets
                // setClickerNotVisit, which has its own order and completion checks.
                if (LocalSettings.isDisableObligatorySteps()) {
                    if (RenbevioContext.getInstance().getCodeOfSteps() == 8) {
                        setClicker(mainView, item, position);
                        setClicker(icoView, item, position);
                        setClicker(button, item, position);
                        setClicker(mainIco, item, position);
                        // The final row becomes enabled and blue only when isDoneAllRSteps finds
                        // no blocking unfinished step and the list has more than one row.
                        // Otherwise it keeps the disabled styling and the disabled flag set above.
                        if (item.isFinal()) {
                            if (isDoneAllRSteps() && stepList.size() > 1) {
                                mainView.setBackgroundResource(R.drawable.counter_bg_enable);
                                button.setTextColor(context.getResources().getColor(R.color.blue_semi_transparent));
                                item.setEnabled(true);
                            } else {
                                button.setTextColor(context.getResources().getColor(R.color.card_shadow_1));
                                mainView.setBackgroundResource(R.drawable.counter_bg_no_active);
                            }
                        } else {
                            // An enabled, unfinished questionnaire step of quest type 2 turns pink
                            // (counter_bg_done) when calculateObligatoryStepByQuestHeader reports
                            // obligatory questions for its header. Otherwise it keeps the enabled
                            // styling.
                            if (item.isEnabled() && !item.isDone() && !item.getQuestHeaderID().isEmpty() && item.getQuestType().equals(2)) {
                                if (QuestItems.calculateObligatoryStepByQuestHeader(item.getQuestHeaderID())) {
                                    mainView.setBackgroundResource(R.drawable.counter_bg_done);
                                    button.setTextColor(context.getResources().getColor(R.color.pink));
                                } else {
                                    if (item.isEnabled()) {
                                        mainView.setBackgroundResource(R.drawable.counter_bg_enable);
                                        button.setTextColor(context.getResources().getColor(R.color.blue_semi_transparent));
                                    }
                                }
                            }

                            // isContainPAAndItNotDone returns false, and enables that row, when an
                            // unfinished 192FE79B step lies before the last row. So this branch
                            // applies to that step while it is still pending, and turns it pink
                            // when getPaForStep reports more than zero.
                            if (item.isEnabled() && item.getStepId().equals("192FE79B-8E86-4317-9D63-7001DCB0F355") && !isContainPAAndItNotDone()) {
                                if (isContainPAAndHaveExecuted()) {
                                    mainView.setBackgroundResource(R.drawable.counter_bg_done);
                                    button.setTextColor(context.getResources().getColor(R.color.pink));
                                }
                            }

                        }

                    } else {
                        setClickerNotVisit(mainView, item, position);
                        setClickerNotVisit(icoView, item, position);
                        setClickerNotVisit(button, item, position);
                        setClickerNotVisit(mainIco, item, position);
                    }
                } else {
                    setClickerNotVisit(mainView, item, position);
                    setClickerNotVisit(icoView, item, position);
                    setClickerNotVisit(button, item, position);
                    setClickerNotVisit(mainIco, item, position);
                }
            } catch (Exception e) {
                // Errors here, including a failed lookup of position + 1 or a null quest header
                // id, only leave the row partly bound.
                e.printStackTrace();
            }
        }

        return rowView;
    }

    /**
     * True when every item except the last is done. The last item is not checked. With zero or one
     * item the loop never runs and the result is true.
     */
    private boolean isAllStepsDone() {
        boolean b = true;
        for (int i = 0; i < stepList.size() - 1; i++) {
            if (!stepList.get(i).isDone()) {
                b = false;
            }
        }
        return b;
    }

    /**
     * Returns false when any item before the last is an unfinished 192FE79B step, and enables each
     * such item as a side effect. Callers therefore change the list just by asking.
     */
    private boolean isContainPAAndItNotDone() {
        boolean b = true;
        for (int i = 0; i < stepList.size() - 1; i++) {
            if (stepList.get(i).getStepId().equals("192FE79B-8E86-4317-9D63-7001DCB0F355") && !stepList.get(i).isDone()) {
                stepList.get(i).setEnabled(true);
                b = false;
            }
        }
        return b;
    }

    /**
     * Counts only the assignments reported by PersonalAssignment. The item list is not read.
     */
    private boolean isContainPAAndHaveExecuted() {
        return PersonalAssignment.getPaForStep() > 0;
    }

    /**
     * Same pattern as isContainPAAndItNotDone for the DD8758F4 step: returns false and enables
     * each unfinished match found before the last item.
     */
    private boolean isContainGPSAndItNotDone() {
        boolean b = true;
        for (int i = 0; i < stepList.size() - 1; i++) {
            if (stepList.get(i).getStepId().equals("DD8758F4-91AF-443F-93F3-256EC1A20D57") && !stepList.get(i).isDone()) {
                stepList.get(i).setEnabled(true);
                b = false;
            }
        }
        return b;
    }

    /**
     * Decides whether the final row may be enabled in visit mode. An unfinished item before the
     * last blocks it when it is a quest type 2 questionnaire with obligatory questions, a 192FE79B
     * step while assignments exist, or the DD8758F4 step. Other unfinished steps do not block.
     */
    private boolean isDoneAllRSteps() {
        boolean b = true;
        for (int i = 0; i < stepList.size() - 1; i++) {
            // A null quest header id throws here, and getView's catch then stops binding the final
            // row.
            if (!stepList.get(i).isDone() && !stepList.get(i).getQuestHeaderID().isEmpty() && stepList.get(i).getQuestType().equals(2)) {
                if (QuestItems.calculateObligatoryStepByQuestHeader(stepList.get(i).getQuestHeaderID())) {
                    b = false;
                }
            }
            if (!stepList.get(i).isDone() && stepList.get(i).getStepId().equals("192FE79B-8E86-4317-9D63-7001DCB0F355")) {
                if (isContainPAAndHaveExecuted()) {
                    b = false;
                }
            }
            if (!stepList.get(i).isDone() && stepList.get(i).getStepId().equals("DD8758F4-91AF-443F-93F3-256EC1A20D57")) {
                b = false;
            }
        }
        return b;
    }

    /**
     * Returns false when a 192FE79B step appears before the last item, and true otherwise,
     * including for an empty list.
     */
    public boolean isContainPAStep() {
        boolean b = true;
        for (int i = 0; i < stepList.size() - 1; i++) {
            if (stepList.get(i).getStepId().equals("192FE79B-8E86-4317-9D63-7001DCB0F355")) {
                b = false;
            }
        }
        return b;
    }

    /**
     * Click handling outside visit mode. Row taps do nothing while the item is disabled. The final
     * row opens the finish flow only after isAllStepsDone; otherwise it shows a warning dialog.
     */
    private void setClickerNotVisit(View view, final StepDrawerItem stepItem, final int position) {

        view.setOnClickListener(v -> {

            // A list with a single item can only be finished, since there is no step before it to
            // start.
            if (stepList.size() > 1) {
                if (stepItem.isEnabled()) {
                    // A done DD8758F4 step cannot be reopened once the step after it is done. The
                    // toast ends the click.
                    if (!stepItem.isFinal() && (stepItem.getStepId().equals("DD8758F4-91AF-443F-93F3-256EC1A20D57")) && stepItem.isDone() && !stepItem.isFinal() && stepList.get(position + 1).isDone()) {
                        Toast.makeText(RenbevioContext.getInstance().getContext(), R.string.gps_done_warning, Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The first row starts its step only while it is not done. The final row does
                    // nothing in this block and is handled by the checks below.
                    if ((position == 0 && !stepItem.isDone()) || stepItem.isFinal()) {

                        if (!stepItem.isFinal() && !stepItem.isDone()) {

                            SharedStorage.setInteger(view.getContext(), "step_fragment_current_step", position);
                            StagesHelper.startStepByID(stepItem);
                            RenbevioContext.getInstance().saveCurrentStepView(position);
                        }
                    } else {
                        // A tap on a step other than the one in progress goes through
                        // showGoToStep, which also saves the current step view. A tap on the step
                        // in progress only stores the position and restarts it.
                        if (!stepItem.getStepId().equals(RenbevioContext.getInstance().getCurStep())) {
                            showGoToStep(position);
                        } else {
                            // The stored "step_fragment_current_step" position is written before
                            // the step starts, so the step screen can read it when it opens.
                            SharedStorage.setInteger(view.getContext(), "step_fragment_current_step", position);
                            StagesHelper.startStepByID(stepItem);
                        }
                    }
                    // The completion check is done separately for the finish and warning branches.
                    // Only one of the two runs for a given click.
                    if (stepItem.isFinal() && isAllStepsDone()) {
                        showFinishStage(stepItem);
                    }
                    if (stepItem.isFinal() && !isAllStepsDone()) {
                        new MaterialDialog.Builder(context)
                                .title(context.getString(R.string.warnning))
                                .content(context.getString(R.string.not_done_steps))
                                .positiveText(
                                        context.getString(R.string.ok))
                                .show();
                    }
                }
            } else {
                // Single-row list: a tap on the final row goes straight to the finish checks, with
                // no completion test.
                if (stepItem.isFinal()) {
                    showFinishStage(stepItem);
                }
            }
        });

    }

    /**
     * Visit-mode click handling. Unlike setClickerNotVisit, a done DD8758F4 step is blocked
     * whether or not the next step is done. The final row goes straight to showFinishStage,
     * because getView enables it only after isDoneAllRSteps passes.
     */
    private void setClicker(View view, final StepDrawerItem stepItem, final int position) {
        view.setOnClickListener(v -> {
            if (stepList.size() > 1) {
                if (stepItem.isEnabled()) {
                    if (!stepItem.isFinal() && stepItem.getStepId().equals("DD8758F4-91AF-443F-93F3-256EC1A20D57") && stepItem.isDone() && !stepItem.isFinal()) {
                        Toast.makeText(RenbevioContext.getInstance().getContext(), R.string.gps_done_warning, Toast.LENGTH_LONG).show();
                        return;
                    }
                    // At position 0, a done non-final step falls through to the else branch below,
                    // so it can be reopened if it is not the DD8758F4 step.
                    if ((position == 0 && !stepItem.isDone()) || stepItem.isFinal()) {

                        if (!stepItem.isFinal() && !stepItem.isDone()) {

                            SharedStorage.setInteger(view.getContext(), "step_fragment_current_step", position);
                            StagesHelper.startStepByID(stepItem);
                            RenbevioContext.getInstance().saveCurrentStepView(position);
                        }
                    } else {
                        if (!stepItem.getStepId().equals(RenbevioContext.getInstance().getCurStep())) {
                            showGoToStep(position);
                        } else {
                            // Unlike setClickerNotVisit, the step in progress also saves its view
                            // position before restarting.
                            RenbevioContext.getInstance().saveCurrentStepView(position);
                            SharedStorage.setInteger(view.getContext(), "step_fragment_current_step", position);
                            StagesHelper.startStepByID(stepItem);
                        }
                    }
                    if (stepItem.isFinal()) {
                        showFinishStage(stepItem);
                    }
                }
            } else {
                if (stepItem.isFinal()) {
                    showFinishStage(stepItem);
                }
            }
        });
    }

    /**
     * Marks the step done in memory, in storage through Steps, and in the step log, then enables
     * the following item. Indexes outside the list are printed and ignored.
     */
    @SuppressLint({"ResourceAsColor", "NewApi"})
    public void setStepDone(final int position) {
        try {
            stepList.get(position).setDone(true);
            Steps.markStepDone(stepList.get(position).getStepId());
            StepsLogs.finishLogStep(stepList.get(position).getStepId());
            // The ListView binds rows again on a later layout pass, so enabling the next item
            // after this call still shows on screen.
            notifyDataSetChanged();
            // Checks object identity against the last element. Only an item other than the last
            // one enables the item after it.
            if (!(stepList.get(position) == stepList.getLast())) {
                stepList.get(position + 1).setEnabled(true);
            }

            // Finishing the DD8758F4 step at the first position refreshes the StartActivity
            // header. If the shared context is not a StartActivity, the cast fails and the error
            // is only printed.
            if (position == 0 && stepList.get(position).getStepId().equals("DD8758F4-91AF-443F-93F3-256EC1A20D57")) {
                try {
                    ((StartActivity) RenbevioContext.getInstance().getContext()).refreshStartActivityHeader();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only clears the done flag in memory and in storage. Nothing is written to the step log, and
     * no other item's enabled flag changes.
     */
    @SuppressLint({"ResourceAsColor", "NewApi"})
    public void setStepStateNotDone(final int position) {
        try {
            stepList.get(position).setDone(false);
            Steps.markStepNotDone(stepList.get(position).getStepId());
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Saves the view position and the shared-storage position, then starts the step at that
     * position. Errors are printed and the step is not opened.
     */
    private void showGoToStep(final int position) {
        try {
            RenbevioContext.getInstance().saveCurrentStepView(position);
            SharedStorage.setInteger(context, "step_fragment_current_step", position);
            StagesHelper.startStepByID(stepList.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gatekeeper before a stage ends. It runs up to three kinds of check, and each one ends in a
     * dialog whose positive path calls showFinish. Which checks run depends on settings: the
     * unanswered-question check replaces the draft and minimum-amount checks rather than adding to
     * them.
     */
    private void showFinishStage(final StepDrawerItem stepItem) {

        if (LocalSettings.isShowManufacturersOnVisitsBySalepoint()) {
            // The route id comes from shared storage. When none was saved, the default -1 is
            // passed to the hidden-header check.
            int idHeader = SharedStorage.getInteger(App.getApp(), "id_route", -1);
            // Hidden obligatory questionnaires block the finish outright. The only exit is the
            // listener callback, and showFinish is never reached from this path.
            if (StepsViewModel.Companion.isHasHiddenObligatoryQuestHeaders(idHeader)){
                DialogUtils.INSTANCE.showOkDialog(context,
                        context.getString(R.string.dialog_obligatory_quest_headers_error),
                        context.getString(R.string.attention),
                        () -> {
                            listener.onAction();
                            return null;
                        });
                return;
            }
        }

        if (LocalSettings.isEnableCheckNoanswer()) {
            // Each questionnaire header of the current outlet is compared against its answers
            // below.
            LinkedList<StepDrawerItem> headerInTT = Steps.getHeadersInTT(false);
            ArrayList<ItemForDialog> itemsForDialogs = new ArrayList<>();
            boolean isWarning = false;

            for (int i = 0; i < headerInTT.size(); i++) {
                String questHeaderId = headerInTT.get(i).getQuestHeaderID();
                int countQuestItems;
                QuestItems.QuestItemsList questItemsList;

                // Header type 16 loads its questions through the equipment query with no filter.
                // All other types use the SQL query.
                if (QuestHeaders.getHeaderTypeID(questHeaderId) == 16) {
                    questItemsList = QuestItems.getQuestItemsByCurrentTTorChannelEqip(
                            questHeaderId,
                            null,
                            QuestionFilter.NO_FILTER,
                            false);
                } else {
                    questItemsList = QItemsLogicSQL.questItemsByCurrentTTorChannel(questHeaderId,
                            null,
                            true,
                            false);
                }

                countQuestItems = questItemsList.size();

                int answeredQuestions = 0;
                for (QuestItems qItem : questItemsList) {
                    QuestAnswers qAnswers = QuestAnswers.findAnswerByVisitAndQuest(qItem.iD);
                    // A question counts as answered when its answer text is not empty or at least
                    // one photo is attached to that answer.
                    if ((qAnswers != null && (!qAnswers.getAnswer().isEmpty()
                            || Files.getCountOfPhotosByAnswerVisit(qAnswers.getID()) > 0))) {
                        answeredQuestions++;
                    }
                }

                // Headers with every question answered are skipped. A header with some answers is
                // listed, e.g. 3 of 5 answered gives "3/5". A header with none answered sets the
                // warning flag but is not listed.
                if (countQuestItems != answeredQuestions) {
                    if (answeredQuestions == 0) {
                        //nothing
                    } else {
                        ItemForDialog nextItem = new ItemForDialog();
                        nextItem.name = headerInTT.get(i).getStepName();
                        nextItem.namesCounters = answeredQuestions + "/" + countQuestItems;
                        itemsForDialogs.add(nextItem);
                    }
                    isWarning = true;
                }

            }

            // The flag is cleared when nothing was listed. So headers that are entirely unanswered
            // never stop the finish; only partly answered ones do.
            if (itemsForDialogs.size() == 0) {
                isWarning = false;
            }


            // The warning dialog cannot be cancelled. Its positive button continues to showFinish
            // and its negative button returns to the visit. The button labels depend on the user
            // role.
            if (isWarning) {
                MaterialDialog dialog1 = new MaterialDialog.Builder(context)
                        .title(context.getString(R.string.heder_dialog))
                        .customView(R.layout.end_visit_warning, false)
                        .positiveText(LocalSettings.isUserStoreEmployeePharma() ? context.getString(R.string.send_report) : context.getString(R.string.fin_vis))
                        .cancelable(false)
                        .negativeText(LocalSettings.isUserStoreEmployeePharma() ? context.getString(R.string.to_report) : context.getString(R.string.to_visit))
                        .onPositive((dialog, which) -> {
                            try {
                                showFinish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        })
                        .onNegative((dialog, which) -> dialog.dismiss())
                        .show();
                // The list is filled after show(), through the dialog's custom view. A missing
                // list view id is only printed.
                View view = dialog1.getCustomView();
                if (view != null) {
                    try {
                        ListView listViewFinish = view.findViewById(R.id.list_view_finish_dialog_warn);
                        FinishVisitAdapterHeaders arrayAdapterHead = new FinishVisitAdapterHeaders(context, itemsForDialogs);
                        if (itemsForDialogs.size() > 0) {
                            listViewFinish.setAdapter(arrayAdapterHead);
                            listViewFinish.setDivider(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                showFinish();
            }
        } else {
            // Counted once, before any dialog, so the callbacks below use the count from the
            // moment the finish was requested.
            int countNotSentOrders = OrderDocActivityViewModel.Companion.getNotSentBelowMinimumAmountOrdersCount(orderHeaderDao.getValue());
            // With draft documents, the draft dialog opens first. Its callback then runs the same
            // minimum-amount check as the branch without drafts, so both paths end in showFinish.
            if (Utils.visitHasDraftDocs(
                    RenbevioContext.getInstance().getCurrentVisit().getTtExtId(),
                    orderHeaderDao.getValue(),
                    remnantDocumentsDao.getValue()
            )) {
                new DraftDocsFragmentClean((dialog, which) -> {
                    if (countNotSentOrders > 0) {
                        BelowMinAmountOrdersDialog dialog2 =
                                new BelowMinAmountOrdersDialog(countNotSentOrders, (dialog1, which1) -> showFinish());
                        dialog2.show(RenbevioContext.getRenbevioFragmentManager(), null);
                    } else {
                        showFinish();
                    }
                }).show(RenbevioContext.getRenbevioFragmentManager(), null);
            } else {
                if (countNotSentOrders > 0) {
                    BelowMinAmountOrdersDialog dialog = new BelowMinAmountOrdersDialog(countNotSentOrders, (dialog1, which) -> showFinish());
                    dialog.show(RenbevioContext.getRenbevioFragmentManager(), null);
                } else {
                    showFinish();
                }
            }
        }


    }

    /**
     * Last confirmation before a stage ends. Step code 8 (the visit) checks obligatory photos and
     * then calls onFinishVisit. Every other code asks for confirmation and then changes the stage
     * itself on OK.
     */
    private void showFinish() {
        if (RenbevioContext.getInstance().getCodeOfSteps() == 8) {
            // A non-empty message means the photo check found a problem, and the user must choose
            // whether to go on. An empty message finishes at once.
            String message = Files.addObligatoryPhotoLogByVisitId("Finish visit", RenbevioContext.getInstance().getCurrentVisit().getId());
            if (!TextUtils.isEmpty(message)) {
                final renbevio.app.com.renbevio.main.dialogs.MaterialDialog dialog = new renbevio.app.com.renbevio.main.dialogs.MaterialDialog(RenbevioContext.getInstance().getContext());
                dialog.setTitle(RenbevioContext.getInstance().getContext().getResources().getString(R.string.stage));
                dialog.setMessage(message);
                dialog.setNegativeButton(RenbevioContext.getInstance().getContext().getResources().getString(R.string.no_key),
                        v1 -> {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                dialog.setPositiveButton(RenbevioContext.getInstance().getContext().getResources().getString(R.string.yes_key),
                        v1 -> {
                            dialog.dismiss();

                            // Continuing despite the photo problem records an event with the free
                            // external memory and the current time before the visit finishes.
                            FakeEvent.insertVisitFakePhotosFromRes(App.getCurrentActivity(),
                                    RenbevioContext.getInstance().getCurrentVisit().getId(),
                                    "user press continue in message about error not found photo file." + " Free memory: " + DeviceUtils.getAvailableExternalMemorySize() + " " +
                                            Constants.DATE_TIME_FORMAT.format(new Date()), "Finish visit");
                            onFinishVisit();

                        }
                );
                dialog.show();
            } else {
                onFinishVisit();
            }

        } else {

            // The message is built from three parts: the stage_finish text, the name of the
            // current stage, and the stage_finish_end text.
            final renbevio.app.com.renbevio.main.dialogs.MaterialDialog dialog = new renbevio.app.com.renbevio.main.dialogs.MaterialDialog(RenbevioContext.getInstance().getContext());
            dialog.setTitle(RenbevioContext.getInstance().getContext().getResources().getString(R.string.stage));
            dialog.setMessage(RenbevioContext.getInstance().getContext().getResources().getString(R.string.stage_finish)
                    + RenbevioContext.getInstance().getStageName(RenbevioContext.getInstance().getCodeOfSteps())
                    + RenbevioContext.getInstance().getContext().getResources().getString(R.string.stage_finish_end));
            dialog.setNegativeButton(RenbevioContext.getInstance().getContext().getResources().getString(R.string.dialog_base_cancel),
                    v1 -> {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
            dialog.setPositiveButton(RenbevioContext.getInstance().getContext().getResources().getString(R.string.dialog_base_ok),
                    v1 -> {
                        // With the distance check enabled, a failed fake-GPS validation records an
                        // event and closes the dialog. The stage is left not done.
                        if (LocalSettings.isEnableDistanceGPScheckInFinishVisit()) {
                            if (!GPS.validateFakeGPS(RenbevioContext.getInstance().getContext())) {
                                //case - fake gps on
                                Toast.makeText(RenbevioContext.getInstance().getContext(), R.string.del_fake_gps, Toast.LENGTH_LONG).show();
                                FakeEvent.insertGPSFakeEvent(RenbevioContext.getInstance().getContext());
                                dialog.dismiss();
                                return;
                            }
                        }

                        // The stage is marked done before the code-specific work. An exception
                        // later in this block leaves it done without the follow-up steps.
                        Stages.markStageDone(RenbevioContext.getInstance().getCodeOfSteps());
                        try {
                            // Step code 32 resets all stages and steps, goes back to route
                            // preparation, clears sync_confirmed and empties the back stack. It
                            // then opens LoadActivity to upload and sync, with request code 999.
                            if (RenbevioContext.getInstance().getCodeOfSteps() == 32) {
                                SharedStorage.setBoolean(RenbevioContext.getInstance().getContext(), "DayTimerRun", false);
                                TextView timer = ((StartActivity) RenbevioContext.getInstance().getContext()).getTvDayTimer();
                                if (timer != null) {
                                    timer.setVisibility(View.GONE);
                                }
                                dialog.dismiss();
                                Toast.makeText(RenbevioContext.getInstance().getContext(), R.string.all_done, Toast.LENGTH_LONG).show();
                                Stages.resetStages();
                                Steps.resetAllSteps();
                                RenbevioContext.getInstance().moveToPrepareRoute();
                                Stages.markStageProgress(1);
                                SharedStorage.setBoolean(RenbevioContext.getInstance().getContext(), "sync_confirmed", false);
                                // Passing null with POP_BACK_STACK_INCLUSIVE removes every
                                // fragment entry before LoadActivity starts.
                                RenbevioContext.getRenbevioFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                Intent syncActivity = new Intent(RenbevioContext.getInstance().getContext(), LoadActivity.class);
                                syncActivity.putExtra("load_activity_upload", 1);
                                syncActivity.putExtra("load_activity_sync_conditions", SyncConditions.SYNC_END_DAY.getId());

                                ((Activity) RenbevioContext.getInstance().getContext()).startActivityForResult(syncActivity, 999);
                                RenbevioContext.getInstance().setPanelByStage();
                            } else {
                                // Each code moves to its own next screen. Codes not listed here
                                // only get the stage marked done and the current step cleared.
                                switch (RenbevioContext.getInstance().getCodeOfSteps()) {
                                    case 8:
                                        dialog.dismiss();

                                        if (RenbevioContext.getInstance().getCurrentVisit() != null) {
                                            SalerRoutes.setTTVisited(RenbevioContext.getInstance().getCurrentVisit().getTtExtId());
                                        }

                                        // Only version types 1 and 3 may ask for a visit end
                                        // reason. Other types finish the visit directly.
                                        if (LocalSettings.getTypeVersion() == 1
                                                || LocalSettings.getTypeVersion() == 3) {
                                            // The non-short-circuit & evaluates all three checks
                                            // even when an earlier one is false. A reason is asked
                                            // for only when the visit has no orders, its types
                                            // include 1, and the steps contain an order step.
                                            if (!QSaleDocs.findOrdersByVisit(RenbevioContext.getInstance().getCurrentVisit())
                                                    & RenbevioContext.getInstance().getCurrentVisit().getVisitTypeIds().contains(1) & Steps.ifConsistOrder()) {
                                                SelectVisitEndReasonsDialog.show(context, reason -> {
                                                    RenbevioContext.getInstance().getCurrentVisit().finishVisitWthReason(
                                                            RenbevioContext.getInstance().getCurrentVisit(),
                                                            reason);
                                                    if (LocalSettings.isEnableTimers()) {
                                                        StartActivityViewModelHolder.cancelVisitTimers();
                                                    }
                                                });
                                            } else {
                                                RenbevioContext.getInstance().getCurrentVisit().finishVisit(
                                                        RenbevioContext.getInstance().getCurrentVisit());
                                                if (LocalSettings.isEnableTimers()) {
                                                    StartActivityViewModelHolder.cancelVisitTimers();
                                                }
                                            }
                                        } else {
                                            RenbevioContext.getInstance().getCurrentVisit().finishVisit(
                                                    RenbevioContext.getInstance().getCurrentVisit());
                                            if (LocalSettings.isEnableTimers()) {
                                                StartActivityViewModelHolder.cancelVisitTimers();
                                            }
                                        }
                                        // The visit stage is reset to not done with its steps
                                        // cleared, so the next visit starts from a clean list. The
                                        // app then moves back to the route stage.
                                        Stages.markStageNotDone(8);
                                        Steps.resetStepsByStage(8);
                                        RenbevioContext.getInstance().moveToRouteStage();
                                        RenbevioContext.showFragment(R.id.container_body, new RouteFragment(), "ROUTE", 0);
                                        RenbevioContext.getInstance().setPanelByStage();
                                        Stages.markStageProgress(RenbevioContext.getInstance().getCodeOfSteps());
                                        dialog.dismiss();
                                        if (LocalSettings.isEnableBackupData()) {
                                            BackupRuntime backupRuntime = new BackupRuntime();
                                            backupRuntime.createBackup();
                                        }
                                        break;
                                    // This code only goes back to the route screen. The stage
                                    // itself is not changed here.
                                    case 2:
                                        dialog.dismiss();
                                        RenbevioContext.showFragment(R.id.container_body, new RouteFragment(), "ROUTE", 0);
                                        Stages.markStageProgress(RenbevioContext.getInstance().getCodeOfSteps());
                                        break;
                                    // Here the stage moves to the route before its progress is
                                    // marked, so the progress is written for the new step code.
                                    case 1:
                                        RenbevioContext.getInstance().moveToRouteStage();
                                        RenbevioContext.showFragment(R.id.container_body, new RouteFragment(), "ROUTE", 0);
                                        RenbevioContext.getInstance().setPanelByStage();
                                        Stages.markStageProgress(RenbevioContext.getInstance().getCodeOfSteps());
                                        dialog.dismiss();
                                        break;
                                }
                            }
                            // Clearing the current step id means the next step tap goes through
                            // showGoToStep, since no step id equals "".
                            RenbevioContext.getInstance().setCurStep("");
                        } catch (
                                Exception e) {
                            e.printStackTrace();
                        }
                    });
            dialog.show();

        }
    }

    /**
     * Ends the visit. The finish time is always set and the timers stopped. With the distance
     * check enabled, this method only starts the GPS check or shows a warning, and does no stage
     * reset or route navigation. With it disabled, it finishes the visit in full here.
     */
    private void onFinishVisit() {
        RenbevioContext.getInstance().getCurrentVisit().finishTimeSet(RenbevioContext.getInstance().getCurrentVisit());
        notifyDataSetChanged();
        if (LocalSettings.isEnableTimers()) {
            StartActivityViewModelHolder.cancelVisitTimers();
        }

        if (LocalSettings.isEnableDistanceGPScheckInFinishVisit()) {
            boolean fakeGPSNotOn = GPS.validateFakeGPS(RenbevioContext.getInstance().getContext());
            if (fakeGPSNotOn) {
                if (GPSHelper.checkGpsStatus(context)) {
                    // The GPS check runs only when location is on and airplane mode is off. Each
                    // failed condition shows its own warning instead.
                    if (Settings.Global.getInt(context.getContentResolver(),
                            Settings.Global.AIRPLANE_MODE_ON, 0) == 0) {
                        // The preference holds the check setting as a string that is parsed to an
                        // int, with "3" used when it was never set.
                        GPSHelper.runGPSChecking(Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(
                                RenbevioContext.getInstance().getContext()).getString(
                                RenbevioContext.getInstance().getContext().getString(R.string.preference_key_gps),
                                "3")), false);
                    } else {
                        GPSHelper.showAirplaneModeWarning(context);
                    }
                } else {
                    GPSHelper.showSettingsAlert(context);
                }
            } else {
                //case - fake gps on
                FakeEvent.insertGPSFakeEvent(RenbevioContext.getInstance().getContext());
                Toast.makeText(RenbevioContext.getInstance().getContext(), R.string.del_fake_gps, Toast.LENGTH_LONG).show();
            }

        } else {
            // The outlet is marked visited only when a current visit exists. The next line reads
            // the visit again without that check.
            if (RenbevioContext.getInstance().getCurrentVisit() != null) {
                SalerRoutes.setTTVisited(RenbevioContext.getInstance().getCurrentVisit().getTtExtId());
            }
            RenbevioContext.getInstance().getCurrentVisit().finishVisit(RenbevioContext.getInstance().getCurrentVisit());
            if (LocalSettings.isEnableTimers()) {
                StartActivityViewModelHolder.cancelVisitTimers();
            }
            Stages.markStageNotDone(8);
            Steps.resetStepsByStage(8);
            RenbevioContext.getInstance().moveToRouteStage();
            RenbevioContext.showFragment(R.id.container_body, new RouteFragment(), "ROUTE", 0);
            RenbevioContext.getInstance().setPanelByStage();

            Stages.markStageProgress(RenbevioContext.getInstance().getCodeOfSteps());

            //Синхронизация данных по окончанию визита на точке
            if (LocalSettings.isEnableSynchronizeInBackground() && Connectivity.isConnectedFast(RenbevioContext.getInstance().getContext())) {
                // Background upload runs only when the setting allows it and the connection counts
                // as fast. Otherwise the data waits for a later sync.
                SendUserDataBackground sendDataToServerBackground = new SendUserDataBackground();
                sendDataToServerBackground.sendData();
            }

            if (LocalSettings.isEnableBackupData()) {
                BackupRuntime backupRuntime = new BackupRuntime();
                backupRuntime.createBackup();
            }
        }
    }

    /**
     * Picks the row icon. A table of known step ids sets it first, then three overrides follow,
     * and a later one wins: a quest header gives the question icon, a null step id gives the
     * done-stage icon, and a step id equal to its quest header id gives the basket.
     */
    private void setIcoForStep(StepDrawerItem stepItem, ImageView mainIco) {
        try {
            if (stepItem.getStepId() != null) {
                String stepId = stepItem.getStepId();
                int icoType;
                // The switch maps a step id to an icon type, and a second switch maps the type to
                // a drawable. Unknown ids get -1, which leaves the image as it was.
                switch (stepId) {
                    case "DD8758F4-91AF-443F-93F3-256EC1A20D57":
                        icoType = 4;
                        break;
                    case "CFDDB347-D6C3-456C-81EB-EE186A2743A0":
                        icoType = 0;
                        break;
                    case "CB8BE609-4D51-4344-A991-5D303482BB27":
                        icoType = 3;
                        break;
                    case "05C4BDEF-55DE-4506-9A90-22E7EDCB05F2":
                        icoType = 1;
                        break;
                    case "1CFB90BD-0DAF-45CC-AD1D-2BEB99401F98":
                        icoType = 2;
                        break;
                    default:
                        icoType = -1;

                }
                switch (icoType) {
                    case 4:
                        mainIco.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_target, null));
                        break;
                    case 3:
                        mainIco.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_order, null));
                        break;
                    case 2:
                        mainIco.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_resultsday, null));
                        break;
                    case 1:
                        mainIco.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_tt, null));
                        break;
                    case 0:
                        mainIco.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_synchronization, null));
                        break;
                }
            }

            if (stepItem.getQuestHeaderID() != null && !stepItem.getQuestHeaderID().isEmpty()) {
                mainIco.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_ques, null));
            }

            // The step id null-check at the top skips the table, so null ids get their icon only
            // here.
            if (stepItem.getStepId() == null) {
                mainIco.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_done_stage, null));
            }

            // Runs after the quest header check, so a step whose id equals its header id shows the
            // basket icon, not the question icon.
            try {
                if (stepItem.getStepId() != null) {
                    if (stepItem.getStepId().equals(stepItem.getQuestHeaderID())) {
                        mainIco.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_shopping_basket_24dp, null));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Returns the adapter's live list. Changes made through it also change the rows, which show on
     * the next redraw.
     */
    public LinkedList<StepDrawerItem> getStepList() {
        return stepList;
    }
}
