/*
 * Shows the steps of the current visit stage as a list with a floating action menu, reading the
 * stage code and the current visit from the RenbevioContext singleton. newInstance registers the
 * fragment in that context and can reopen the step whose position was saved under
 * "step_fragment_current_step". onCreateView binds the views, wires the menu only for stage code
 * 8, tries to restore an unfinished order, and then builds the rows through refreshSteps and
 * getData. A choice in the manufacturers dialog is saved through the view model and the list is
 * rebuilt. The menu closes on back or on a touch outside it.
 */
package renbevio.app.com.renbevio.main.activities.fragments;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.FragmentStepsDrawerBinding;
import renbevio.app.com.renbevio.main.activities.documents.MyDocsActivity;
import renbevio.app.com.renbevio.main.activities.fragments.interfaces.FragmentEventHandler;
import renbevio.app.com.renbevio.main.activities.personal_assignments.TaskEditActivity;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.adapters.StagesHelper;
import renbevio.app.com.renbevio.main.adapters.StepsAdapter;
import renbevio.app.com.renbevio.main.adapters.adaptersItems.StepDrawerItem;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Steps;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StepsLogs;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.domain.entity.VisitManufacturersDomain;
import renbevio.app.com.renbevio.main.clean.presentation.abstractions.InitBindings;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order.OrderDocActivityViewModel;
import renbevio.app.com.renbevio.main.clean.presentation.fragment.StepsFragmentClean;
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.StepsViewModel;
import renbevio.app.com.renbevio.main.dialogs.ManufacturersFilterDialog;
import renbevio.app.com.renbevio.main.guide.GuideModeLogger;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.SharedStorage;
import renbevio.app.com.renbevio.main.utils.SharedStorageKt;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import ua.at.tsvetkov.util.logger.Log;

public class StepsFragment extends StepsFragmentClean implements FragmentEventHandler, InitBindings {
    private ListView viewSteps;
    private StepsAdapter adapter;
    private FloatingActionMenu floatMenu;
    private FloatingActionButton goToNextStep;
    private FloatingActionButton actionNewVisitType;
    private FloatingActionButton addAssignmentMenu;
    private FloatingActionButton visitCancelMenu;
    /**
     * Manufacturer list shared by the filter dialog and the adapter callback; it is loaded in
     * onCreateView only for stage code 8 with the setting on, and replaced when the dialog returns
     * a choice.
     */
    List<VisitManufacturersDomain> manufacturers = new ArrayList<>();
    /**
     * Kept so onDestroyView can dismiss a dialog that is still open.
     */
    ManufacturersFilterDialog manufacturersFilterDialog = null;
    private FragmentStepsDrawerBinding binding;
    private SharedStorageKt sharedStorage;
    private FloatingActionButton actionManufacturersFilter;

    /**
     * When a position other than -1 was stored, the steps are rebuilt for the current stage code
     * and that one is restarted. Example: stored 3 gives item 3; if it has a quest header ID it is
     * started, the position goes to the context, and 1000 ms later 3 is written back to the key,
     * after any reset to -1 that onResume makes within that second.
     */
    public static StepsFragment newInstance() {
        Log.d ("newInstance");
        StepsFragment fragment = new StepsFragment();
        RenbevioContext.getInstance().setStepsFragment(fragment);

        int currentStepPosition = SharedStorage.getInteger(App.getApp(), "step_fragment_current_step", -1);
        if (currentStepPosition != -1){
            // An index past the end of the list, or any other failure, is printed, and the
            // fragment is still returned.
            try {
                LinkedList<StepDrawerItem> steps = Steps.initStepsByStageID ( RenbevioContext.getInstance().getCodeOfSteps());
                StepDrawerItem currentStep = steps.get(currentStepPosition);
                if (!TextUtils.isEmpty(currentStep.getQuestHeaderID())){
                    StagesHelper.startStepByID(currentStep);
                    RenbevioContext.getInstance ().saveCurrentStepView (currentStepPosition);
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        SharedStorage.setInteger(App.getCurrentActivity(), "step_fragment_current_step", currentStepPosition);
                    }, 1000);
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        return fragment;
    }

    /**
     * Builds the rows for the current stage code. The first step is enabled so it can be opened,
     * and for every code except 2 a final row is appended, labelled send report for a pharma store
     * employee and finish stage otherwise. Example: 3 steps give 4 rows, and only the first is
     * enabled here; 0 steps give a single final row, which the size check enables.
     */
    private LinkedList<StepDrawerItem> getData(){
        LinkedList<StepDrawerItem> stepsList = Steps.initStepsByStageID ( RenbevioContext.getInstance().getCodeOfSteps());

        try {
            if (!stepsList.isEmpty()){
                stepsList.getFirst().setEnabled(true);
            }
                       // добавляем последний итем - это завершение этой стадии
            if ( RenbevioContext.getInstance().getCodeOfSteps() != 2){
                StepDrawerItem lastStep = new StepDrawerItem();
                lastStep.setStepName(LocalSettings.isUserStoreEmployeePharma() ? getString (R.string.send_report) : getString (R.string.finishStage));
                lastStep.setIsFinal(true);
                stepsList.addLast (lastStep);
                if (stepsList.size() == 1){
                    // значит в визите только кнопка сохранить, тогда она активна первая
                    stepsList.getFirst().setEnabled(true);
                }
            }
            // если у шага есть объекты, показываем меню визита
            try {
                // With obligatory steps disabled, each step whose quest header has at least one
                // quest goods item posts its own UI task. That task shows the visit menu item only
                // when StepsLogs.ifDoneQh() is false, the type version is not 2, and the menu and
                // item exist. The context must be a StartActivity for the cast.
                if (LocalSettings.isDisableObligatorySteps()){
                    for (int i = 0; i < stepsList.size(); i++) {
                        if((stepsList.get(i).getQuestHeaderID() != null && !stepsList.get(i).getQuestHeaderID().isEmpty()) && QuestItems.getCountQGoodsByGH(stepsList.get(i).getQuestHeaderID()) > 0){
                            ((StartActivity) RenbevioContext.getInstance().getContext()).runOnUiThread(() -> {
                                try {
                                    if (!StepsLogs.ifDoneQh() && LocalSettings.getTypeVersion() != 2 && RenbevioContext.getInstance().getContext() != null && ((StartActivity) RenbevioContext.getInstance().getContext()).getMenu() != null && ((StartActivity) RenbevioContext.getInstance().getContext()).getMenu().findItem(R.id.visit_menu) != null)
                                        ((StartActivity) RenbevioContext.getInstance().getContext()).getMenu().findItem(R.id.visit_menu).setVisible(true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                        }
                    }
                }
            } catch (Exception e){
                e.printStackTrace ();
            }
        } catch (Exception e){
            e.printStackTrace ();
        }
        return stepsList;
    }

    /**
     * Only logs; nothing is written to the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.d ("onSaveInstanceState");
    }

    /**
     * For stage code 2 it returns at once and keeps the current adapter. Otherwise it makes a new
     * adapter from fresh getData rows, with a callback that checks every manufacturer and applies
     * them without replacing the stored list. viewSteps must exist, so this works only between
     * onCreateView and onDestroyView.
     */
    public void refreshSteps() throws InterruptedException {
        if(RenbevioContext.getInstance().getCodeOfSteps() == 2){
            return;
        }
        adapter = new StepsAdapter ( RenbevioContext.getInstance().getContext(), getData(), () -> {
            for(VisitManufacturersDomain manuf : manufacturers){
                manuf.setChecked(true);
            }
            refreshStateByManufacturers(manufacturers, false);
        });
        viewSteps.setAdapter(adapter);
        RenbevioContext.getInstance ().setStepsFragment (this);
    }

    /**
     * Needs an adapter, which exists only after refreshSteps has run and before onDestroyView
     * clears it.
     */
    public void refreshAdapterViews (){
        adapter.notifyDataSetChanged ();
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        GuideModeLogger.sendAction(this.getClass().getName());
        // Created here because onResume reads its dialog flag.
        sharedStorage = new SharedStorageKt(App.getApp());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting to -1 keeps a later newInstance from reopening a step, unless its delayed
        // write lands afterwards.
        SharedStorage.setInteger(App.getCurrentActivity(), "step_fragment_current_step", -1);
        // Back from a step's screen, the rows are drawn again (with the step its screen marked done).
        RenbevioContext.getInstance().refreshStepsView();
        // The filter dialog opens on resume only for stage code 8 with the setting on and the
        // stored flag still set; a choice in the dialog clears the flag, so it keeps appearing
        // until the first choice.
        if(LocalSettings.isShowManufacturersOnVisitsBySalepoint() && sharedStorage.isShowVisitManufacturerDialog() && RenbevioContext.getInstance().getCodeOfSteps() == 8) {
            showManufacturerDialog();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /*
         * at first we have to define a view to be displayed for the current fragment
         * by using the inflater
         */
        binding = FragmentStepsDrawerBinding.inflate(inflater, container, false);
        // Every view field is read from the binding, so this must run right after inflation and
        // before any view is used.
        initBindings();

        try {
            // Stage code 8 hides the next-step button and wires visit type, manufacturer filter,
            // new assignment and order restore; every other code hides the whole floating menu.
            if (RenbevioContext.getInstance ().getCodeOfSteps() == 8) {
                goToNextStep.setVisibility (View.GONE);
                actionNewVisitType.setOnClickListener ( (v) -> {
                    if (getActivity () instanceof StartActivity) {
                        ((StartActivity) getActivity ()).editVisitType ();
                    }
                    floatMenu.close (true);
                } );

                if(LocalSettings.isShowManufacturersOnVisitsBySalepoint()){
                    try{
                        // Manufacturers for the current visit are fetched by visit id, the stored
                        // route id (-1 when none) and the quest header codes of the visit's types.
                        // A failure is printed and leaves the filter button without a click
                        // listener.
                        int routeID = SharedStorage.getInteger(App.getApp(), "id_route", -1);
                        List<String> qhCodesOfQgCode = StepsViewModel.Companion.getStepsQuestHeadersByVisitTypes(RenbevioContext.getInstance().getCurrentVisit().getVisitTypeIds());
                        manufacturers.clear();
                        manufacturers.addAll(getStepsViewModel().getManufacturersByVisitId(RenbevioContext.getInstance().getCurrentVisit().getId(), routeID, qhCodesOfQgCode));
                        actionManufacturersFilter.setOnClickListener((v) -> {
                            showManufacturerDialog();
                            floatMenu.close(true);
                        });
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    actionManufacturersFilter.setVisibility(View.GONE);
                }

                // Opens the task editor to create a new task marked as created from the visit,
                // then closes the menu.
                addAssignmentMenu.setOnClickListener ( (v) -> {
                    Intent i = new Intent (RenbevioContext.getInstance().getContext(), TaskEditActivity.class);
                    i.putExtra ("CreateNew", true);
                    i.putExtra ("CreateFromVisit", true);

                    startActivityForResult (i, 1932);
                    floatMenu.close (true);
                } );

                // The point of sale from a temporary order header is stored in the context even
                // when null. An old order is restored directly. Otherwise, with a point found, a
                // Visits built from it becomes the temporary coverage visit: its old order is
                // logged and restored, or a created order found in documents is reopened for
                // editing in MyDocsActivity when its id is not empty.
                PointsOfSale lostPoint = OrderDocActivityViewModel.Companion.tryRestorePointsOfSaleByTempOrderHeader();
                RenbevioContext.getInstance().setTempPointsOfSale(lostPoint);
                if(OrderDocActivityViewModel.Companion.isHaveOldOrder(false)){
                    OrderDocActivityViewModel.Companion.tryRestoreOrderDoc();
                } else {
                    if(lostPoint != null){
                        Visits fakeVisit = new Visits(lostPoint, new ArrayList<>(0), 0);
                        RenbevioContext.getInstance().setTempCoverageVisit(fakeVisit);
                        if (OrderDocActivityViewModel.Companion.isHaveOldOrder(true)){
                            StepsLogs.startLogStepFakeOrder(RenbevioContext.getInstance().getTempCoverageVisit().getId());
                            OrderDocActivityViewModel.Companion.tryRestoreFakeOrderDoc();
                        } else if(OrderDocActivityViewModel.Companion.isHaveCreatedOldOrderInDocs(false)){
                            String orderDocId = OrderDocActivityViewModel.Companion.getOldEditOrderDoc();
                            if(!TextUtils.isEmpty(orderDocId)){
                                Intent intent = new Intent(getContext(), MyDocsActivity.class);
                                intent.putExtra("restore_edit_doc_id", orderDocId);
                                startActivity(intent);
                            }
                        }
                    }
                }

            } else {
                floatMenu.setVisibility (View.GONE);

            }
            // The cancel item is shown for every stage code and needs a StartActivity host; its
            // label and the visit-type label switch for a pharma store employee.
            visitCancelMenu.setVisibility(View.VISIBLE);
            visitCancelMenu.setOnClickListener((v) -> {
                ((StartActivity) getActivity ()).cancelVisit ();
            });
            visitCancelMenu.setLabelText(LocalSettings.isUserStoreEmployeePharma() ? getString(R.string.cancel_report) : getString(R.string.cancel_visit));
            if (LocalSettings.isUserStoreEmployeePharma()){
                actionNewVisitType.setLabelText(getString(R.string.ch_report_type));
            }
            try {
                // Builds the rows; the declared InterruptedException is caught and printed.
                refreshSteps();
            } catch (InterruptedException e) {
                e.printStackTrace ();
            }
            // The listener is empty, so a tap on a row does nothing at list level.
            viewSteps.setOnItemClickListener ( (parent, view, position, id) -> {
            } );

            // Any exception in the setup is printed and the inflated root is returned anyway, so
            // the screen can appear with part of its wiring missing.
            return binding.getRoot();
        } catch (Exception e){
            e.printStackTrace ();
        }
        return binding.getRoot();

    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press only while the menu is open.
        if(floatMenu.isOpened()) {
            floatMenu.close(true);
            return true;
        }
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // Drops the view, adapter and dialog references so none outlive the view; refreshSteps and
        // refreshAdapterViews must not be called after this.
        super.onDestroyView ();
        binding = null;
        viewSteps = null;
        adapter = null;
        if(manufacturersFilterDialog != null) {
            manufacturersFilterDialog.dismiss();
            manufacturersFilterDialog = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The menu's on-screen rectangle is compared with the raw screen coordinates of the touch;
        // false lets every other touch pass on.
        boolean ret = false;
        Rect outRect = new Rect();
        floatMenu.getGlobalVisibleRect(outRect);

        // a touch outside the open menu closes it and is consumed
        if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY()) && floatMenu.isOpened()) {
            ret = true;
            floatMenu.close(true);
        }
        return ret;
    }

    public StepsAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(StepsAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The dialog gets the shared list; on a choice it clears the show flag and applies the chosen
     * list, replacing the stored one.
     */
    private void showManufacturerDialog(){
        manufacturersFilterDialog = new ManufacturersFilterDialog(manufacturers, (list) -> {
            sharedStorage.setShowVisitManufacturerDialog(false);
            refreshStateByManufacturers(list, true);
            return null;
        });
        manufacturersFilterDialog.show(getActivity().getSupportFragmentManager());
    }
    /**
     * The new list is saved through the view model for the current visit id, and the rows are
     * rebuilt. The adapter callback passes false because it hands in manufacturers itself: clear()
     * followed by addAll of the same list would leave it empty.
     */
    private void refreshStateByManufacturers(List<VisitManufacturersDomain> list, boolean isNeedRefreshList) {
        try {
            if(isNeedRefreshList) {
                manufacturers.clear();
                manufacturers.addAll(list);
            }
            getStepsViewModel().updateManufacturersByVisitId(RenbevioContext.getInstance().getCurrentVisit().getId(), list);
            refreshSteps();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void initBindings() {
        // Copies the inflated binding's views into fields; binding must be set first.
        viewSteps = binding.stepsView;
        floatMenu = binding.visitFloatMenu;
        goToNextStep = binding.goToNextStep;
        actionNewVisitType = binding.actionNewVisitType;
        addAssignmentMenu = binding.addAsignmentMenu;
        visitCancelMenu = binding.visitCancelMenu;
        actionManufacturersFilter = binding.actionManufacturersFilter;
    }

}
