/*
 * Holds the app's session state in one lazily created shared instance: the current context, user,
 * active visit and point of sale, workflow stage, step position on the steps screen, sync logger
 * and blob tokens. Stages are tracked as an index into a fixed list of stage codes (1, 2, 8, 32)
 * built by initStages, and the code at that index is copied into codeOfSteps, which other methods
 * test. initStagesFromDb picks the index from the Stages table, then restoreStageByID restores the
 * active visit or resets stage 8. A static fragment manager set by the host activity drives
 * showFragment, and reinit swaps in a fresh instance but keeps that manager.
 */
package renbevio.app.com.renbevio.main.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.fragments.RouteFragment;
import renbevio.app.com.renbevio.main.activities.fragments.StepsFragment;
import renbevio.app.com.renbevio.main.activities.load.LoadActivity;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.adapters.adaptersItems.StepDrawerItem;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Stages;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Steps;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SyncLogger;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UserRenbevio;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.controlls.DataGrid;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dialogs.CustomDialog;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RenbevioContext {

    private static RenbevioContext renbevioContext;
    /**
     * Static, so it survives reinit; showFragment does nothing while it is null.
     */
    private static FragmentManager renbevioFragmentManager;

    private Context context = null;

    private UserRenbevio userRenbevio = null;

    /**
     * Stage names keyed by stage ID (such as 8) and filled by initStagesFromDb.
     */
    private final Map<Integer, String> mapStages = new HashMap<>();
    /**
     * Index into stages rather than a stage code: index 2 means code 8.
     */
    private int stage = 0;
    private String step = "";

    private SyncLogger activeSync;

    /**
     * Code of the active stage, which the stage moves set to 1, 2, 8 or 32; getCurrentVisit
     * restores from the database only when it is 8.
     */
    private int codeOfSteps = 0;


    /**
     * Adapter position of the step being worked on. saveCurrentStepView sets it, and
     * setCurrentStepDone, setCurrentStepNotDone and getCurrentStep read it.
     */
    private int stepPositionOnStepsFragment;
    private StepsFragment stepsFragment;
    private PointsOfSale tempCoveragePoint = null;
    private Visits tempCoverageVisit = null;

    private List<PointsOfSale> selectedAdr;

    private LinkedList<Integer> stages;

    private PointsOfSale currentPointOfSale = null;
    private Visits current_visit = null;

    private DataGrid.CellStyleCollection cellStyles = null;

    //session tokens for blob storage
    private String tokenForAzureForBlob;
    private String tokenForAzureAssignForBlob;
    private String tokenForAzureOnlineRecogForBlob;

    private boolean isLoadActivityOpen = false;



    public PointsOfSale getCurrentPointOfSale() {
        // Built lazily from the current visit's TtExtId; it stays null while there is no visit or
        // the visit has no such ID.
        if(currentPointOfSale == null) {
            Visits currentVisit = getCurrentVisit();
            if((currentVisit != null) && (currentVisit.getTtExtId() != null)) {
                currentPointOfSale = new PointsOfSale(currentVisit.getTtExtId());
            }
        }
        return currentPointOfSale;
    }

    public void setCurrentPointOfSale(PointsOfSale currentPoint) {
        this.currentPointOfSale = currentPoint;
    }

    public void refreshPointOfSale() {
        // Unlike the getter, this rebuilds even when a point is already cached, so it reflects a
        // changed visit; with no usable visit the old point is kept.
        Visits currentVisit = getCurrentVisit();
        if((currentVisit != null) && (currentVisit.getTtExtId() != null)) {
            this.currentPointOfSale = new PointsOfSale(currentVisit.getTtExtId());
        }
    }

    /**
     * Replaces the singleton with a fresh instance.
     */
    public static void reinit() {
        // Drops all instance state, including the user, visit, cached styles and blob tokens, but
        // keeps the static fragment manager.
        renbevioContext = new RenbevioContext();
    }


    public void clearAzureKeys() {
        // After clearing, the token getters return null until new tokens are set.
        tokenForAzureForBlob = null ;
        tokenForAzureAssignForBlob = null;
        tokenForAzureOnlineRecogForBlob = null;
    }

    public Visits getCurrentVisit() {
        // The lazy restore runs only in stage code 8 and only while no visit is cached; it also
        // replaces the current point of sale.
        if((RenbevioContext.getInstance().getCodeOfSteps()== 8) &&
                current_visit ==null){//restore the active visit from the database
            Visits activeVisit =  Visits.getActiveVisit();
            if(activeVisit != null){
                setCurrent_visit(activeVisit);
                setCurrentPointOfSale(new PointsOfSale(activeVisit.getTtExtId()));
            }
        }

        return current_visit;
    }

    public void setCurrent_visit(Visits current_visit) {
        this.current_visit = current_visit;
    }

    /**
     * create visit when selected from route
     * @param pos
     * @return whether the visit was saved
     *
     */
    public boolean startVisit( PointsOfSale pos, ArrayList<Integer> visitType, String operativeEmpl) {
        // The field is replaced before saving, so it holds the new visit even when the save
        // returns false.
        current_visit = new Visits(pos, visitType, -1);
        return Visits.saveVisitInDB(current_visit,1, operativeEmpl);
    }

    public static FragmentManager getRenbevioFragmentManager() {
        return renbevioFragmentManager;
    }

    /**
     * Show Fragment from tag
     *
     * @param view
     * @param fragment
     * @param tag
     * @param typeFragmentLoading - 1 commitAllowingStateLoss, 3 commitNow, 4 commitNowAllowingStateLoss, otherwise commit
     */
    public static void showFragment(int view, Fragment fragment, String tag, int typeFragmentLoading) {

        // For a store pharma employee, a request for the route screen instead sets stage code 32
        // and starts LoadActivity for a result with request code 999. The held context must be an
        // Activity for this cast.
        if (fragment instanceof RouteFragment && LocalSettings.isUserStoreEmployeePharma()) {

            getInstance().setCodeOfSteps(32);

            Intent intent = new Intent(getInstance().getContext(), LoadActivity.class);
            intent.putExtra("load_activity_upload", 1);
            ((Activity) getInstance().getContext()).startActivityForResult(intent, 999);
            return;

        }

        if (renbevioFragmentManager == null)
            return;

        // Case 0, 2 and any other unlisted value use plain commit; only 1, 3 and 4 change how the
        // transaction is committed.
        switch (typeFragmentLoading) {
            case 0:
                renbevioFragmentManager.beginTransaction().replace(view, fragment, tag).commit();
                break;

            case 1:
                renbevioFragmentManager.beginTransaction().replace(view, fragment, tag).commitAllowingStateLoss();
                break;

            case 3:
                renbevioFragmentManager.beginTransaction().replace(view, fragment, tag).commitNow();
                break;

            case 4:
                renbevioFragmentManager.beginTransaction().replace(view, fragment, tag).commitNowAllowingStateLoss();
                break;

            default:
                renbevioFragmentManager.beginTransaction().replace(view, fragment, tag).commit();
                break;
        }
    }

    public static void setRenbevioFragmentManager(FragmentManager fragmentManager) {
        renbevioFragmentManager = fragmentManager;
    }

    public DataGrid.CellStyleCollection getStyles() {
        // Loaded from the database once and then cached until reinit.
        if (cellStyles == null) {
            cellStyles = new DataGrid.CellStyleCollection();
            cellStyles.loadFromDatabase();
        }
        return cellStyles;
    }


    public static RenbevioContext getInstance() {
        if (renbevioContext == null)
            renbevioContext = new RenbevioContext();

        return renbevioContext;
    }

    //returns the current instance without creating one
    public static RenbevioContext getContextForChecking() {
        // May return null, which lets callers test for an instance without getInstance creating
        // one.
        return renbevioContext;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public static LocalSettings getSettings() {
        return LocalSettings.getInstance();
    }

    public StepsFragment getStepsFragment() {
        return stepsFragment;
    }

    public void setStepsFragment(StepsFragment stepsFragment) {
        this.stepsFragment = stepsFragment;
    }

    public void saveCurrentStepView(int click) {
        stepPositionOnStepsFragment = click;
    }

    public int getCodeOfSteps() {
        return codeOfSteps;
    }

    public void setCodeOfSteps(int codeOfSteps) {
        this.codeOfSteps = codeOfSteps;
    }



    public void setCurrentStepDone() {
        try {
            if (getStepsFragment() != null)
                getStepsFragment().getAdapter().setStepDone(stepPositionOnStepsFragment);
            // Resets the position to 0 even when no steps fragment is set; if marking the step
            // throws, the reset is skipped.
            stepPositionOnStepsFragment = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCurrentStepNotDone() {
        try {
            if (getStepsFragment() != null) {
                // Leaves the saved position unchanged, unlike setCurrentStepDone.
                getStepsFragment().getAdapter().setStepStateNotDone(stepPositionOnStepsFragment);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshStepsView() {
        try {
            if (getStepsFragment() != null)
                RenbevioContext.getInstance().getStepsFragment().refreshAdapterViews();
        }  catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshSteps() {
        try {
            if (getStepsFragment() != null)
                RenbevioContext.getInstance().getStepsFragment().refreshSteps();
        }  catch (Exception e) {
            e.printStackTrace();
        }
    }

    public StepDrawerItem getCurrentStep(){
        StepDrawerItem step = null;
        try {
            if (getStepsFragment() != null)
                step = getStepsFragment().getAdapter().getStepList().get(stepPositionOnStepsFragment);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return step;
    }

    //refresh start activity header and day time indication
    public void setPanelByStage(){

        try {
            // Works only while the held context is a StartActivity; any other context throws a
            // ClassCastException, which is caught, and nothing is refreshed.
            StartActivity act = (StartActivity) RenbevioContext.getInstance().getContext();

            act.refreshStartActivityHeader();
            act.getStartActivityViewModel().refreshDayTimeIndication();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initStages() {
        // The insertion order fixes the index-to-code mapping: 0 to 1, 1 to 2, 2 to 8 and 3 to 32.
        // It must run before initStagesFromDb, because the restore step reads this list.
        stages = new LinkedList<>();
        stages.addLast(1);
        stages.addLast(2);
        stages.addLast(8);
        stages.addLast(32);
    }

    public void initStagesFromDb() {
        Db DB = Db.getInstance();
        // IDs 4 and 16 are left out so the remaining rows can line up with the four codes in
        // stages.
        Cursor cursor = DB.selectSQL("SELECT ID, Name, Done, InProgress FROM Stages WHERE ID IS NOT '4' AND ID IS NOT '16' ORDER BY ID ");

        // A null cursor returns before the restore and leaves the stage untouched; an empty cursor
        // keeps the old index but still runs the restore.
        if (cursor == null)
            return;

        try {
            if (cursor.getCount() > 0) {
                int indID = cursor.getColumnIndex("ID");
                int indName = cursor.getColumnIndex("Name");
                int indDone = cursor.getColumnIndex("Done");
                int indInProgress = cursor.getColumnIndex("InProgress");

                // A later row overrides an earlier one, so the last row that is done, or in
                // progress but not done, sets the index. With rows 1 and 2 done, 8 in progress and
                // 32 untouched, the index ends at 2, which is code 8.
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    mapStages.put(cursor.getInt(indID), cursor.getString(indName));
                    if (cursor.getInt(indDone) == 1) {
                        stage = i;
                    }
                    if ((cursor.getInt(indDone) != 1) && (cursor.getInt(indInProgress) == 1)) {
                        stage = i;
                    }
                }
            }
        } catch (Exception e) {
            ErrorHandler.catchError("Exception", e);
        } finally {
            cursor.close();
        }
        restoreStageByID();
    }

    private void restoreStageByID() {
        try {
            // If initStages has not run, the list is null; the exception lands in the catch, which
            // shows the error dialog.
            RenbevioContext.getInstance().setCodeOfSteps(stages.get(stage));
            int State = stages.get(stage);
            Visits activeVisit = Visits.getActiveVisit();
            // Stage code 32, or any other code, needs no restore.
            switch (State) {
                case 1:
                case 2:
                    // A visit that is still active while the session sits in an early stage moves
                    // the session forward into the visit steps.
                    if(activeVisit!=null) {
                        checkActiveVisitExists(activeVisit);
                    }
                    break;
                case 8:
                    if(activeVisit!=null) {
                        setCurrent_visit(activeVisit);
                        PointsOfSale point = new PointsOfSale(activeVisit.getTtExtId());
                        setCurrentPointOfSale(point);
                    } else {
                        // Stage 8 with no active visit is undone: the stage and its steps are
                        // reset and the session returns to the route stage (index 1, code 2).
                        Stages.markStageNotDone(8);
                        Steps.resetStepsByStage(8);
                        RenbevioContext.getInstance().moveToRouteStage();
                    }
                    break;
            }
        } catch (Exception e) {
            CustomDialog.show(RenbevioContext.getInstance().getContext(), "Error", "Error in restore");
            ErrorHandler.catchError("Error tryRestoreActivePoint", e);
        }
    }

    public void tryRestoreActivePoint() {
        try {
            // Restores the visit and its point of sale without changing the stage or showing any
            // screen.
            Visits activeVisit = Visits.getActiveVisit();

            if(activeVisit != null) {
                setCurrent_visit(activeVisit);
                PointsOfSale point = new PointsOfSale(activeVisit.getTtExtId());
                setCurrentPointOfSale(point);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkActiveVisitExists(Visits visit) {
        if(visit != null){
            try {
                setCurrent_visit(visit);
                PointsOfSale point = new PointsOfSale(visit.getTtExtId());
                setCurrentPointOfSale(point);

                // Advances the index by one, then fixes the code at 8 regardless of where the
                // index landed. The route position is stored, stage 8 is marked in progress, and
                // the steps screen is shown with commitAllowingStateLoss.
                RenbevioContext.getInstance().moveToNextStage();
                SharedStorage.setInteger(App.getApp(), "id_route", point.getIdInRoute());

                Stages.markStageProgress(8);

                RenbevioContext.getInstance().setCodeOfSteps(8);
                RenbevioContext.showFragment(R.id.container_body, new StepsFragment(), "FRAGMENT_STEPS", 1);

            } catch (Exception e) {
                e.printStackTrace();
                ErrorHandler.catchError(e);
            }
        }

    }

    public void moveToNextStage() {
        if (stages == null) {
            initStages();
        }

        // Must not be called at the last index (3), since get(4) would throw
        // IndexOutOfBoundsException.
        stage = ++stage;
        RenbevioContext.getInstance().setCodeOfSteps(stages.get(stage));
    }

    public void moveToRouteStage() {
        if (stages == null) {
            initStages();
        }

        // Index 1 maps to code 2.
        stage = 1;

        RenbevioContext.getInstance().setCodeOfSteps(stages.get(stage));
    }

    //stage zero - prepare route
    public void moveToPrepareRoute() {
        if (stages == null) {
            initStages();
        }

        stage = 0;
        RenbevioContext.getInstance().setCodeOfSteps(stages.get(stage));
    }


    public String getStageName(int stage) {
        // The key is a stage ID such as 8, not the index; the result is null until
        // initStagesFromDb has stored that ID.
        return mapStages.get(stage);
    }

    public String getCurStep() {
        return step;
    }

    public void setCurStep(String step) {
        this.step = step;
    }


    public UserRenbevio getUserRenbevio() {
        if (userRenbevio == null) {
            // Retried on every call while the database returns no user. isUserRenbevioExist does not
            // load, so it is false until this or setUserRenbevio assigns one.
            userRenbevio = UserRenbevio.getUserFromDb();
        }

        return userRenbevio;
    }

    public boolean isUserRenbevioExist() {
        return userRenbevio != null;
    }


    public void setUserRenbevio(UserRenbevio userRenbevio) {
        this.userRenbevio = userRenbevio;
    }

    public PointsOfSale getTempPointsOfSale() {
        return tempCoveragePoint;
    }

    public void setTempPointsOfSale(PointsOfSale tempPointsOfSale) {
        this.tempCoveragePoint = tempPointsOfSale;
    }

    public Visits getTempCoverageVisit() {
        return tempCoverageVisit;
    }

    public void setTempCoverageVisit(Visits tempVisit) {
        this.tempCoverageVisit = tempVisit;
    }

    public List<PointsOfSale> getSelectedAdr() {
        return selectedAdr;
    }

    public void setSelectedAdr(List<PointsOfSale> selectedAdr) {
        this.selectedAdr = selectedAdr;
    }

    public String getTokenForAzureForBlob() {
        return tokenForAzureForBlob;
    }

    public void setTokenForAzureForBlob(String tokenForAzureForBlob) {
        this.tokenForAzureForBlob = tokenForAzureForBlob;
    }

    public String getTokenForAzureAssignForBlob() {
        return tokenForAzureAssignForBlob;
    }

    public void setTokenForAzureAssignForBlob(String tokenForAzureAssignForBlob) {
        this.tokenForAzureAssignForBlob = tokenForAzureAssignForBlob;
    }

    public String getTokenForAzureOnlineRecogForBlob() {
        return tokenForAzureOnlineRecogForBlob;
    }

    public void setTokenForAzureOnlineRecogForBlob(String tokenForAzureOnlineRecogForBlob) {
        this.tokenForAzureOnlineRecogForBlob = tokenForAzureOnlineRecogForBlob;
    }

    public SyncLogger getActiveSync() {
        return activeSync;
    }

    public boolean isLoadActivityOpen() {
        return isLoadActivityOpen;
    }

    public void setLoadActivityOpen(boolean loadActivityOpen) {
        isLoadActivityOpen = loadActivityOpen;
    }

    //finish the active sync log as cancelled by the user
    public void sentCancelLoadByUser() {
        try {
           // Acts only when both a sync log and a context exist, otherwise the sync is kept. The
           // log is finished with status 0, all records are sent, and the reference is dropped,
           // even when one of these steps throws.
           if (getActiveSync() != null && context != null) {
               getActiveSync().finishSyncLog( getContext(), "sync fail - sync cancel by USER", 0, null);
               SyncLogger.sendSyncAllRecordAndMarkDb();
               activeSync = null;
           }
        } catch (Exception e) {
            e.printStackTrace();
            activeSync = null;
        }
    }

    public void setActiveSync(SyncLogger activeSync) {
        this.activeSync = activeSync;
    }
}
