/*
 * Runs one synchronization pass for the start screen: it may upload local user data, then
 * downloads each service set up for full receive, one service at a time. startSynchronizationTask
 * decodes the flag mask and starts the worker, and doInBackground either hands the upload to
 * TaskSendToBlob or calls loadData, which sets the counters and the queue. cleanSyncLogic sends
 * the first request and attaches an observer on the synchronization view model; each successful
 * answer lowers the counters, posts progress and takes the next service from the queue, while a
 * failed answer cancels the run. When countWait reaches zero, finishAllReq does the cleanup and
 * posts the next screen step as a sticky EventBus event.
 */
package renbevio.app.com.renbevio.main.communication.apk_sync;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.Q;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SyncServices;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.data.local.dto.NeuralItemViewDto;
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo;
import renbevio.app.com.renbevio.main.clean.data.remote.model.GetVisitsBody;
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.ChangePointInfoViewModel;
import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences;
import renbevio.app.com.renbevio.main.communication.FilesDownloader;
import renbevio.app.com.renbevio.main.communication.sync_blob_file.TaskSendToBlob;
import renbevio.app.com.renbevio.main.communication.sync_logs.SyncLogs;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.model.LoadEventHandler;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.DocHelper;
import renbevio.app.com.renbevio.main.utils.FileUtils;
import renbevio.app.com.renbevio.main.utils.SharedStorage;
import renbevio.app.com.renbevio.main.utils.SharedStorageKt;
import renbevio.app.com.renbevio.main.utils.language.LangSetter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

/**
 * Progress is reported by the private publishProgress below, which takes no value and posts
 * LoadEventHandler events, and only when showEvents is true.
 */
public class SynchronizeLogicTask extends CoroutinesWorker<Integer, Integer, Integer>{
    private StartActivity startActivity;

    private CallBackSyncListener callBackListener;

    /**
     * Raw flag mask given to startSynchronizationTask; finishAllReq passes it on to the finish
     * log.
     */
    private int synCall;
    private boolean receiveALLUserData;
    private boolean sendAllUserData;
    /**
     * Set only by pressCancelLoad and handed to the view-model observer in cleanSyncLogic, so the
     * observer can see that the user cancelled.
     */
    private AtomicBoolean cancelPressed = new AtomicBoolean(false);
    private final boolean showEvents;
    private int syncCondition;


    /**
     * countWait counts services still pending and countAll the total for this run; publishProgress
     * derives the percentage from both, and loadData sets both.
     */
    private int countWait = 0;
    private int countAll = 0;
    /**
     * Replaced in cleanSyncLogic by the same AtomicInteger the observer receives, so skips in the
     * default branch lower the counter the observer reads.
     */
    private AtomicInteger remainingTasks = new AtomicInteger(0);

    /**
     * Конструктор, установка данных
     * */
    public SynchronizeLogicTask(StartActivity startActivity, boolean showEvents, int syncCatalog) {
        super("SynchronizeLogicTask");
        SyncConditions.SYNC_DEFAULT.getId();

        this.startActivity = startActivity;
        this.showEvents = showEvents;
        // syncCatalog is kept as syncCondition and used only when TaskSendToBlob is built.
        this.syncCondition = syncCatalog;
    }

    /**
     * Upload-phase listener: onUploadStart is called directly in doInBackground, before the
     * guide-mode check, while finish and error are relayed from TaskSendToBlob.
     */
    public interface CallBackSyncListener{
        public void onUploadStart();
        public void onUploadFinish();
        public void onUploadError(Exception e);
    }
    public interface CallBackInsertListener{
        public void onFinishInsert(Object result);
    }
    public void setCallBackListener (CallBackSyncListener l){
        this.callBackListener = l;
    }

    /**
     * установка данных для синхронизации
     * @param syncCall - тип синхронизации, можно отправлять и получать
     * */
    public void startSynchronizationTask(final int syncCall){
        this.synCall = syncCall;
        // Each flag is true when syncCall shares any bit with that type's id, so a mask that holds
        // both ids sets both, and the upload runs with the receive flag handed on.
        this.receiveALLUserData =  (SyncTypes.SYNC_GET_ALL.getId() & syncCall) > 0;
        this.sendAllUserData = (SyncTypes.SYNC_SEND_ALL.getId() & syncCall) > 0;
        // In guide mode no start log is written; doInBackground makes the same check to skip the
        // upload.
        if (!this.startActivity.getSharedStorage().isGuideModeEnabled()) {
            SyncLogs.createSyncStartLog(this.startActivity, syncCall);
        }
        // The flags above must be set before execute, since doInBackground reads them.
        this.execute();
    }
    @Override
    public void onPreExecute() {
        // postSticky keeps this as the latest event of its type, so a screen that subscribes later
        // still gets the loading state with a starting percentage of 0.
        if (showEvents) EventBus.getDefault().postSticky(LoadEventHandler.builder().typeResult(LoadEventHandler.LOAD_STARTED).percentage(0).build());

    }
    public TaskSendToBlob taskSendToBlob;
    @Override
    public Integer doInBackground(Integer... voids) {

        // Four outcomes: with the send flag and guide mode off, the upload goes to TaskSendToBlob
        // and loadData is not called here; with the send flag and guide mode on, the upload is
        // skipped and loadData runs even if the receive flag is unset; with only the receive flag,
        // loadData runs; with neither flag, nothing happens.
        if (sendAllUserData) {
            if(this.callBackListener != null) this.callBackListener.onUploadStart();
            if (!this.startActivity.getSharedStorage().isGuideModeEnabled()) {
                int syncCall = SyncTypes.SYNC_SEND_ALL.getId();
                // The receive flag and syncCondition are passed on, so the blob task gets this
                // run's receive request and condition.
                taskSendToBlob = new TaskSendToBlob(this.startActivity, true, this.receiveALLUserData, syncCondition);

                //отслеживание завершения выгрузки
                taskSendToBlob.setCallBackListener(new TaskSendToBlob.CallBackUploadUserDataListener() {
                    @Override
                    public void onUploadStart() {
                        Log.d("TaskSendToBlob", "onUploadStart");
                    }
                    @Override
                    public void onUploadFinish() {
                        if (callBackListener != null) {
                            callBackListener.onUploadFinish();
                        }
                    }
                    @Override
                    public void onUploadError(Exception e) {
                        if (callBackListener != null) {
                            callBackListener.onUploadError(e);
                        }
                    }
                    @Override
                    public void onPublishProgress(int val) {
                        Log.d("TaskSendToBlob", "onPublishProgress");
                    }
                });
                taskSendToBlob.startSynchronizeLogicTaskSendToBlob(syncCall);

            } else loadData();
        } else if (receiveALLUserData) {
            loadData();
        }
        // The result is always 0 and says nothing about the outcome; the observer posted in
        // cleanSyncLogic runs later on the main looper, so the download pass outlasts this call.
        return 0;
    }
    private void loadData(){
        // When the list is empty, an error event is posted and the task is neither cancelled nor
        // finished.
        List<SyncServices> syncServices = Q.getSyncServiceListByTypeID(SyncTypes.SYNC_GET_ALL.getId());
        if (syncServices.isEmpty()){
            if (showEvents) EventBus.getDefault().postSticky(LoadEventHandler.builder().typeResult(LoadEventHandler.LOAD_ERROR).title(RenbevioContext.getInstance().getContext().getString(R.string.attention)).message(RenbevioContext.getInstance().getContext().getString(R.string.info_metods)).build());
        }
        else {
            // The counters are set only for a non-empty list, so countAll is never zero when
            // publishProgress divides by it. With 4 services, the first publishProgress posts 0%.
            countWait = syncServices.size();
            countAll = syncServices.size();
            publishProgress();
            // The list is consumed: each request removes its head entry.
            cleanSyncLogic(syncServices);
        }

    }



    private void cleanSyncLogic(final List<SyncServices> queue){
        // tasksCount starts at the queue size and is also stored in remainingTasks, so both
        // decrement paths touch one counter.
        AtomicInteger tasksCount = new AtomicInteger(queue.size());
        remainingTasks = tasksCount;
        startActivity.getSynchronizationViewModel().reobserveData();
        addOneCleanRequest(queue,startActivity);
        // The first request is sent on the current thread before the observer exists;
        // observeOnceForLast is posted to the main looper rather than called here.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            startActivity.getSynchronizationViewModel().observeOnceForLast(
                    startActivity.getSynchronizationViewModel().getOnSyncReady(),
                    tasksCount, cancelPressed,
                    info -> {
                        // On a failed answer, an error event is posted and the worker is
                        // cancelled; the remaining queue entries are never requested.
                        if (info.isOk()) {
                            decreaseCountOfWaitServices();
                            tasksCount.getAndDecrement();
                            publishProgress();
                            // countWait reaches 0 only after every service has answered
                            // successfully or been skipped, so finishAllReq runs once per
                            // completed download.
                            if (countWait == 0) {
                                finishAllReq();
                            } else {
                                // With 3 services, the first success leaves countWait at 2:
                                // 2/3*100 = 66.6, truncated to 66, so 34% is posted and the next
                                // entry is requested.
                                addOneCleanRequest(queue,startActivity);
                            }
                        } else showErrorByObserverAndCancel(info);
                    }
            );
        });
    }

    private void addOneCleanRequest(List<SyncServices> queue, StartActivity startActivity){
        // An empty queue returns without a request and without finishing; completion is detected
        // only through countWait.
        if (queue.isEmpty()) return;
        SyncServices sync = queue.get(0);
        queue.remove(sync);
        // The token is read fresh for each service.
        String apiKey = EncryptedPreferences.INSTANCE.getNetworkToken();
        // Only the first element of the returned array is checked. When it is set, only
        // "LocalSettings" may go ahead; any other name posts the not-available event and cancels,
        // and the rest of the queue is dropped.
        if (LocalSettings.isSyncReceiveNotAvailable()[0] && !sync.getName().equals("LocalSettings")) {
            showSyncNotAvailable();
            return;
        }
        // Case labels must match the service names exactly, since String switch is case-sensitive.
        // A name with no case sends no request and is skipped, and the next service is requested
        // at once. A null name throws NullPointerException here.
        switch (sync.getName()) {
            case "WebRoles":
                startActivity.syncWebRoles(apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), sync.getUrl());
                break;
            case "DiscountProgramTypes":
                startActivity.syncDiscountCustomTypes(apiKey, SalerRoutes.getAllPointsRouteIds(), sync.getUrl());
                break;
            case "Contacts":
                startActivity.syncContacts(apiKey, sync.getUrl());
                break;
            case "Remains":
                startActivity.syncRemains(apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), sync.getUrl());
                break;
            case "QuestCategories":
                startActivity.syncQuestCategories(apiKey, sync.getUrl());
                break;
            case "Licenses":
                // The client ExtIDs are read from the local Clients table at the moment this entry
                // is reached, so they depend on where this entry sits in the queue.
                startActivity.syncLicenses(apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), Db.getInstance().selectColumnValues("select c.ExtID from Clients c", String.class), sync.getUrl());
                break;
            case "QuestItems":
                startActivity.syncQuestItemsAll(apiKey, sync.getUrl());
                break;
            case "Contracts":
                ArrayList<String> empty = new ArrayList<>();
                startActivity.syncContractsByTwinsIds(false, apiKey, empty, sync.getUrl());
                break;
            case "DocTypes":
                startActivity.syncDocTypes(apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), sync.getUrl());
                break;
            case "LastOrderAndVisits":
                startActivity.syncLastOrderAndVisits(apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), SalerRoutes.getAllPointsIds(), sync.getUrl());
                break;
            case "VisitEndReasons":
                startActivity.syncVisitEndReasons(apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), sync.getUrl());
                break;
            case "FinanceInfo":
                startActivity.syncFinanceInfo(apiKey, sync.getUrl());
                break;
            case "Stages":
                startActivity.syncStages(apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), sync.getUrl());
                break;
            case "PersonalAssignmentsTradepoints":
                // The stored "CountDoneP" counter is reset to 0 before the request. This case does
                // not pass sync.getUrl(), and isEnablePaFromAllPoints chooses between all point
                // ids and route point ids.
                SharedStorage.setInteger(startActivity, "CountDoneP", 0);
                if (LocalSettings.isEnablePaFromAllPoints()){
                    startActivity.getPersonalAssignmentsAll(true, apiKey, SalerRoutes.getAllPointsIds());
                } else {
                    startActivity.getPersonalAssignmentsAll(true, apiKey, SalerRoutes.getAllPointsRouteIds());
                }
                break;
            case "Visits":
                // The visits window runs from the start to the end of today, taken from the
                // Convert helpers, together with the user guid and the employee id.
                startActivity.syncDoneVisits(apiKey, new GetVisitsBody(RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), RenbevioContext.getInstance().getUserRenbevio().getEmployeeID(), Convert.getSqlDateFromCalendarStToday(), Convert.getSqlDateFromCaleEndToday()), sync.getUrl());
                break;
            case "MobileNeuralNetworks":
                startActivity.syncMobileNeuralNetworks(apiKey, sync.getUrl());
                break;
            case "Dashboards":
                startActivity.syncDashboards(apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), sync.getUrl());
                break;
            case "VisitTypes":
                startActivity.syncVisitTypes(apiKey, sync.getUrl());
                break;
            case "TT":
                startActivity.syncPoints(apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), sync.getUrl());
                break;
            case "GetSubCategories":
                startActivity.syncSubCategories(apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), sync.getUrl());
                break;
            case "SalerRoutes":
                startActivity.syncSalerRoutes(apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), sync.getUrl());
                break;
            case "Sales":
                startActivity.syncSalesDocuments(false, apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), new ArrayList<>(), sync.getUrl());
                break;
            case "RemnantDocuments":
                startActivity.syncRemnantDocuments(false, apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), new ArrayList<>(), sync.getUrl());
                break;
            case "CategoriesOfProducts":
                startActivity.syncCategoriesOfProducts(apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), sync.getUrl());
                break;
            case "GroupsOfProducts":
                startActivity.syncGroupsOfProducts(apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), sync.getUrl());
                break;
            case "Manufacturers":
                startActivity.syncProductsForTraditionalTrade(apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), sync.getUrl());
                break;
            case "StorageFiles":
                // The point list here is the distinct TTExtID values in the SalerRoutes table.
                startActivity.syncStorageFiles(apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), false, Db.getInstance().selectColumnValues("select distinct sl.TTExtID from SalerRoutes sl", String.class), sync.getUrl());
                break;
            case "QuantityBySalePoints":
                startActivity.syncQuantityBySalePoints(false, apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), SalerRoutes.getAllPointsRouteIds(), sync.getUrl());
                break;
            case "ReturnDocuments":
                startActivity.syncReturnDocuments(false, apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), new ArrayList<>(), sync.getUrl());
                break;
            case "ReturnReasons":
                startActivity.syncReturnReasons(apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), sync.getUrl());
                break;
            case "RecommendedOrders":
                startActivity.syncRecommendedOrders(apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), sync.getUrl());
                break;
            case "FEMerchRating":
                startActivity.syncRating(apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), RenbevioContext.getInstance().getUserRenbevio().getEmployeeID(), sync.getUrl(), false);
                break;
            case "Planogram":
                startActivity.syncPlanograms(false, new ArrayList<>(), apiKey, sync.getUrl());
                break;
            case "FieldEducationQuestItems":
                startActivity.syncFieldEducationQuestItems(apiKey, sync.getUrl());
                break;
            case "FieldEducation":
                startActivity.syncFieldEducationUseCase(apiKey, sync.getUrl());
                break;
            case "Clients":
                startActivity.syncClientsByIds(false, apiKey, new ArrayList<>(), sync.getUrl());
                break;
            case "EquipmentAttr":
                startActivity.syncEquipmentAttributes(apiKey, sync.getUrl());
                break;
            case "ProductGroups":
                startActivity.syncProductGroups(false, new ArrayList<>(), apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), sync.getUrl());
                break;
            case "QuestAnswerComments":
                startActivity.syncQuestAnswerComments(apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), sync.getUrl());
                break;
            case "PaymentDocuments":
                startActivity.syncPaymentDocuments(false, apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), new ArrayList<>(), sync.getUrl());
                break;
            case "Invoices":
                startActivity.syncInvoicesByClientsIds(false, apiKey, sync.getUrl(), Db.getInstance().selectColumnValues("select c.ExtID from Clients c", String.class));
                break;
            case "Balances":
                startActivity.syncBalancesByIds(false, apiKey, sync.getUrl(), Db.getInstance().selectColumnValues("select c.ExtID from Clients c", String.class));
                break;
            case "WarehouseRemainsDocuments":
                startActivity.syncWarehouseRemains(apiKey, sync.getUrl());
                break;
            case "SalePlanUnit":
                startActivity.syncSalePlanUnits(apiKey, sync.getUrl());
                break;
            case "GetSalePlans":
                startActivity.syncSalePlans(apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), sync.getUrl());
                break;
            case "ProductUnits":
                startActivity.syncProductUnits(apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), sync.getUrl());
                break;
            case "ProductForTtByChannel":
                startActivity.syncProductsByPointsIds(false, apiKey, new ArrayList<>(), sync.getUrl());
                break;
            case "GetSubCategoryLines":
                startActivity.syncSubCategoryLines(apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), sync.getUrl());
                break;
            case "Equipment":
                startActivity.syncEquipment(false, new ArrayList<>(), apiKey, sync.getUrl());
                break;
            case "GetLastAnswers":
                startActivity.syncLastAnswers(apiKey, sync.getUrl());
                break;
            case "StepConfigClient":
                startActivity.syncSteps(apiKey, sync.getUrl());
                break;
            case "PromoBudgets":
                startActivity.syncPromoBudgets(apiKey, SalerRoutes.getAllPointsRouteIds(), sync.getUrl());
                break;
            case "EmployeesTimesheet":
                startActivity.syncEmployeesTimesheet(apiKey, sync.getUrl());
                break;
            case "SalePointAttributes":
                // The locale is taken from the activity App reports as current, not from
                // startActivity.
                startActivity.syncAttributesForUserGroup(apiKey, LangSetter.getLocaleApp(App.getCurrentActivity()), sync.getUrl(), SalerRoutes.getAllPointsRouteIds());
                break;
            case "AttributesForMK":
                startActivity.syncAttributesForMK(apiKey,RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), LangSetter.getLocaleApp(App.getCurrentActivity()), SalerRoutes.getAllPointsIds(), sync.getUrl());
                break;
            case "PriceHeaders":
                startActivity.syncPriceHeadersByPriceForTwins(apiKey, sync.getUrl());
                break;
            case "PriceForTwins":
                startActivity.syncPriceHeadersByTwinsInRoute(false, new ArrayList<>(), apiKey, sync.getUrl());
                break;
            case "SalePointManufacturer":
                startActivity.syncPointsOfSaleManufacturers(false, SalerRoutes.getAllPointsIds(), apiKey, sync.getUrl());
                break;
            case "Twins":
                startActivity.syncTwins(apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), sync.getUrl());
                break;
            case "TerritorialFeature":
                startActivity.syncTerritorialFeature(false, new ArrayList<>(), apiKey, sync.getUrl());
                break;
            case "AssignmentTypes":
                startActivity.syncAssignmentTypes(apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), sync.getUrl());
                break;
            case "AssignmentDefaultNames":
                startActivity.syncAssignmentNames(apiKey, sync.getUrl());
                break;
            case "Warehouses":
                startActivity.syncWarehouses(apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), sync.getUrl());
                break;
            case "ChannelSales":
                startActivity.syncChannelSales(apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), sync.getUrl());
                break;
            case "PromoConstructor":
                // Same choice between all points and route points as in
                // PersonalAssignmentsTradepoints.
                if (LocalSettings.isEnablePaFromAllPoints()){
                    startActivity.syncPromoActions(false, SalerRoutes.getAllPointsIds(), apiKey, sync.getUrl());
                } else {
                    startActivity.syncPromoActions(false, SalerRoutes.getAllPointsRouteIds(), apiKey, sync.getUrl());
                }
                break;
            case "PriceItems":
                startActivity.syncPriceItemsByPriceForTwins(false,apiKey, sync.getUrl());
                break;
            case "QuestHeaders":
                startActivity.syncQuestHeaders(apiKey, sync.getUrl());
                break;
            case "DiscountProgram":
                startActivity.syncDiscountPrograms(apiKey, sync.getUrl());
                break;
            case "SalePointRelatedEntities":
                startActivity.syncFormatAndRegions(apiKey, sync.getUrl());
                break;
            case "LocalSettings":
                startActivity.syncSettings(apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(),  sync.getUrl());
                break;
            case "TradePromoActions":
                startActivity.syncTradePromoActions(false, new ArrayList<>(), apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), sync.getUrl());
                break;
            case "EmployeesTradePoint":
                startActivity.syncEmployeeTTs(apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), sync.getUrl());
                break;
            case "TradeTwinPromoActions":
                startActivity.syncTradeTwinPromoActions(false, new ArrayList<>(), apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), sync.getUrl());
                break;
            case "DocumentAttributes":
                startActivity.syncDocumentAttributes(apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(),  sync.getUrl());
                break;
            case "OrderHeaders":
                startActivity.syncOrderHeaders(false, apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), new ArrayList<>(), sync.getUrl());
                break;
            case "OrderPaymentForm":
                startActivity.syncOrderPaymentForm(apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), sync.getUrl());
                break;
            case "SmartCameraClass":
                startActivity.syncSmartCameraClass(apiKey, LangSetter.getLocaleApp(App.getCurrentActivity()), sync.getUrl());
                break;
            case "GetComments":
                startActivity.syncOrderCommentPatterns(apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), sync.getUrl());
                break;
            case "Employees":
                startActivity.syncEmployees(apiKey, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), sync.getUrl());
                break;
            // Mirrors the observer's success path, but synchronously: unknown names in a row
            // recurse one frame each, and if the last entry is unknown, finishAllReq is called
            // from here. Example: with queue [X, "TT"] and countWait 2, X drops countWait to 1,
            // 50% is posted, and "TT" is requested.
            default:
                decreaseCountOfWaitServices();
                remainingTasks.getAndDecrement();
                publishProgress();
                if (countWait == 0) {
                    finishAllReq();
                } else {
                    addOneCleanRequest(queue, startActivity);
                }
                break;
        }
    }
    /**
     * The exception text joins the HTTP code and the message, so code 500 with message m gives
     * "500 m"; the message also serves as traceId. cancel(true) runs even when showEvents is
     * false, so the run stops without an event.
     */
    private void showErrorByObserverAndCancel(NetworkResponseInfo info){
        if (showEvents)EventBus.getDefault().postSticky(LoadEventHandler.builder().typeResult(LoadEventHandler.LOAD_ERROR).title(startActivity.getResources().getString(R.string.sync_error_sent))
                .message(startActivity.getResources().getString(R.string.sync_error_receive_m))
                .exception(new Exception(info.getHttpCode() + " " + info.getMessage()))
                .traceId(info.getMessage())
                .build());
        this.cancel(true);
    }
    private void showSyncNotAvailable(){
        if (showEvents) EventBus.getDefault().postSticky(LoadEventHandler.builder().typeResult(LoadEventHandler.LOAD_NOT_AVAILABLE).title(startActivity.getResources().getString(R.string.sync_error_sent))
                .message(startActivity.getResources().getString(R.string.sync_error_receive_m)).build());
        // Cancels whether or not the event is posted.
        this.cancel(true);
    }
    private void showFinishDialog(){
        if (showEvents) EventBus.getDefault().postSticky(LoadEventHandler.builder().typeResult(LoadEventHandler.LOAD_FINISH).build());
    }
    /**
     * Order: pending network requests are cancelled, the flag is set for the observer, and then
     * the worker is cancelled. An Exception from any step is printed and swallowed, and the steps
     * after it are skipped.
     */
    public void pressCancelLoad(){
        try {
            startActivity.getSpiceManager().cancelAllRequests();
            cancelPressed.set(true);
            cancel(true);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    public FilesDownloader startLoadDocuments(){
        // The second argument is null; the receive flag and showEvents are passed on, so the file
        // check follows this run's settings.
        return DocHelper.compareAndDownloadFiles(startActivity, null, receiveALLUserData, showEvents);
    }
    private void showFilesDialog(int countFiles){
        if (showEvents)EventBus.getDefault().postSticky(LoadEventHandler.builder().typeResult(LoadEventHandler.SHOW_DIALOG_LOAD_FILE).percentage(countFiles).build());
    }
    private void showNeuralFilesDialog(int countFiles){
        if (showEvents) EventBus.getDefault().postSticky(LoadEventHandler.builder().percentage(countFiles).typeResult(LoadEventHandler.SHOW_DIALOG_LOAD_NEURAL_FILES).build());
    }
    private void showSyncOtherPointsDialog(){
        if (showEvents) EventBus.getDefault().postSticky(LoadEventHandler.builder().typeResult(LoadEventHandler.SHOW_DIALOG_LOAD_OTHER_POINTS).build());
    }
    private void publishProgress(){
        // The fraction left is computed in float and truncated, then subtracted from 100. Example:
        // countWait 1 and countAll 3 give 33.3, truncated to 33, so 67 is posted; countWait 0
        // gives 100.
        int val = 100 - (int)((float)countWait / countAll * 100);
        if (showEvents)  EventBus.getDefault().postSticky(LoadEventHandler.builder().typeResult(LoadEventHandler.LOAD_STARTED).percentage(val).build());
    }
    private void finishAllReq() {
        // Cleanup and settings come first: old send data and unused files are removed, the
        // first-sync-after-login flag is cleared, and in route mode 3 the points are marked as not
        // synced, before the next screen step is chosen.
        startActivity.getSynchronizationViewModel().clearOldSendData();
        FileUtils.deleteUnusableFiles();
        SharedStorageKt sharedStorage = new SharedStorageKt(App.getApp());
        sharedStorage.setFirstSyncAfterLogin(false);
        if (LocalSettings.getModeOfRoute() == 3) {
            SalerRoutes.setTTsNotSync();
        }
        SyncLogs.sendFinishLogGetData(startActivity, synCall);
        if (LocalSettings.isAllowModifySalePoint()) {
            ChangePointInfoViewModel.Companion.updateActualPointsInfo(null);
        }
        updateDefaultAssignmentPeriod();

        // Counts neural networks that are not downloaded or not up to date; if there are any, only
        // their dialog is shown here. continueLoadPointsOrFiles is public so it can also be called
        // once that dialog is handled.
        int count = startActivity.getNeuralNetworksDao().loadCountNotDownloadedOrNorUpdatedNetworks();
        if (count > 0) {
            showNeuralFilesDialog(count);
        } else {
            continueLoadPointsOrFiles();
        }
    }

    public void continueLoadPointsOrFiles() {
        // Priority order: the new-files dialog, then the extra-points dialog, then the finish
        // event; only one of them is posted, and only when showEvents is true.
        int countFiles = DocHelper.getNewFiles();
        if (countFiles > 0) {
            showFilesDialog(countFiles);
        } else {
            if (LocalSettings.isEnableAdditionalTTSync()) {
                showSyncOtherPointsDialog();
            } else {
                showFinishDialog();
            }
        }
    }

    public void cancelDownloadNeuralFiles() {
        startActivity.getDownloadNeuralFilesViewModel().cancelDownload();
    }

    public void downloadNeuralFiles() {
        // The list comes from the DAO held by the download view model and is passed back to the
        // same view model with true.
        List<NeuralItemViewDto> list = startActivity.getDownloadNeuralFilesViewModel().getNeuralNetworksDao().loadNotDownloadedOrNorUpdatedNetworks();
        startActivity.getDownloadNeuralFilesViewModel().getSasTokenAndDownloadMultiFiles(list, true);
    }

    private void decreaseCountOfWaitServices(){
        // Plain decrement with no bound; each caller compares the result with 0 right after.
        countWait--;
    }
    private void updateDefaultAssignmentPeriod() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(App.getApp());
        // The period is stored as a String and defaults to LocalSettings' default period;
        // Integer.parseInt throws NumberFormatException if the stored value is not numeric.
        String periodString =  sharedPref.getString(startActivity.getString(R.string.preference_key_assignment_default_period), String.valueOf(LocalSettings.getDefaultAssignmentPeriod()));
        int minPeriod =  LocalSettings.getMinAssignmentExecutionPeriod();
        // Only raises the period, never lowers it: a stored "3" with a minimum of 7 is rewritten
        // as "7", and "10" stays. commit writes synchronously before finishAllReq continues.
        if (Integer.parseInt(periodString) < minPeriod) {
            sharedPref.edit().putString(startActivity.getString(R.string.preference_key_assignment_default_period), String.valueOf(minPeriod)).commit();
        }
    }
}
