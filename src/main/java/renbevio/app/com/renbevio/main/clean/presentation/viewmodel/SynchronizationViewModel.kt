/*
 * Exposes the app's data synchronization to the UI as one ViewModel that hands each request to a
 * dedicated use case. With each request it passes its viewModelScope and a LiveData on which the
 * use case reports a NetworkResponseInfo. Most sync calls post to the shared onSyncReady.
 * reobserveData swaps in a fresh instance, while a use case keeps posting to whichever instance it
 * was handed when called. Urgent activities, menu ratings, visit blob uploads and fake events
 * report on their own fields, and the log, urgent-result, status and warehouse-remains senders get
 * a throwaway LiveData. Some promo calls post a success response without a request, depending on
 * LocalSettings.isEnableNewPromoLogic(), and observeOnceForLast ends a counted run by clearing old
 * sent data.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.model.GetVisitsBody
import renbevio.app.com.renbevio.main.clean.domain.usecase.assignmentdefaultnames.SyncAssignmentDefaultNamesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.assignmenttypes.SyncAssignmentTypesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.balances.SyncBalancesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.categoriesofproducts.SyncCategoriesOfProductsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.catmatch.SyncCatmatchUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.channelsales.SyncChannelSalesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.cleardata.ClearTablesAfterSyncReceive
import renbevio.app.com.renbevio.main.clean.domain.usecase.clients.SyncClientsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.contacts.SyncContactsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.contracts.SyncContractsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.dashboards.SyncDashboardsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.discountprogram.SyncDiscountProgramUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.doctypes.SyncDocTypesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.documentattributes.SyncDocumentAttributesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.employees.SyncEmployeesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.employeestimesheet.SyncEmployeesTimesheetUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.employeetts.SyncEmployeeTTsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.equipment.SyncEquipmentUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.equipmentattributes.SyncEquipmentAttributesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.fakeevents.SendFakeEventsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.fieldeducation.SyncEducationQuestItemUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.fieldeducation.SyncFieldEducationUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.financeinfo.SyncFinanceInfoUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.formatsandregions.SyncFormatAndRegionsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.groupsofproducts.SyncGroupsOfProductsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.invoices.SyncInvoicesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.lastanswers.SyncAllLastAnswersUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.lastorderandvisit.SyncLastOrderAndVisitsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.licenses.SyncLicensesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.neuralnetwork.SyncNeuralNetworksUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.ordercommentpatterns.SyncOrderCommentPatternsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.orderheader.SyncOrderHeadersUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.orderpaymentform.SyncOrderPaymentFormsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.pa.SyncPersonalAssignmentsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.paymentdocuments.SyncPaymentDocumentsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.planograms.SyncPlanogramsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.pointattributesforuser.SyncPointAttributesForUserUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.pointsattributes.SyncPointsAttributesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.pointsofsale.SyncAllPointsOfSaleUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.pointsofsalemanufacturers.SyncPointsOfSaleManufacturersUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.priceheaderclienttts.SyncPriceHeaderClientTTsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.priceheaders.SyncAllPriceHeadersUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.priceheadertwin.SyncAllPriceHeadersTwinUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.priceitems.SyncAllPriceItemsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.productgroups.SyncProductGroupsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.products.SyncTraditionalProductsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.productsFortt.SyncProductForTTUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.productunits.SyncProductUnitsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.promoActions.SyncPromoActionsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.promobudgets.SyncDiscountCustomTypesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.promobudgets.SyncPromoBudgetsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.qitems.SyncAllQuestItemsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.quantitypoints.SyncQuantityBySalePointsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.questCategories.SyncQuestCategoriesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.questHeaders.SyncQuestHeadersUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.questanswercomments.SyncQuestAnswerCommentsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.rating.SyncRatingUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.recommendedoders.SyncRecommendedOrderUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.remains.SyncAllRemainsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.remains.SyncRemainsByProductIdsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.remnantsdocuments.SyncRemnantDocumentsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.returndocuments.SyncReturnDocumentsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.returnreasons.SyncReturnReasonsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.saleplans.SyncSalePlansUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.saleplanunits.SyncSalePlanUnitsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.salerroutes.SyncSalerRoutesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.salesdocuments.SyncSalesDocumentsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.settings.SyncSettingsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.smartcamera.SyncSmartCameraClassUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.stages.SyncStagesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.steps.SyncStepsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.storagefiles.SyncStorageFilesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.subcategories.SyncSubCategoriesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.subcategorylines.SyncSubCategoryLinesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.synchelpers.SendFileToQueueUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.synclogs.SendAllLogsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.syncservices.LoadSyncServicesFromServerUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.territorialreature.SyncTerritorialFeaturesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.tradePromoActions.SyncTradePromoActionsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.twinpromoactions.SyncTwinPromoActionsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.twins.SyncAllTwinsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.urgentactiv.SendUrgentActivitiesResultsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.urgentactiv.SendUrgentStatusesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.urgentactiv.SyncUrgentActivitiesWithSubEntitiesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.visitTypes.SyncVisitTypesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.visitendreasons.SyncVisitEndReasonsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.visits.SyncVisitsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.warehouseremains.SyncWarehouseRemainsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.warehouses.SendWarehouseRemainsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.warehouses.SyncWarehousesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.webroles.SyncWebRolesUseCase
import renbevio.app.com.renbevio.main.communication.ServiceSearcherForURL
import renbevio.app.com.renbevio.main.communication.sync_blob_file.VisitBlob
import renbevio.app.com.renbevio.main.services.LocalSettings

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Holds one reference per use case and contains no sync logic of its own. Each public method picks
 * a use case, adds viewModelScope and the LiveData that should receive the outcome, and returns at
 * once. The spauc parameter is not declared as a property; it is copied into a field below.
 */
class SynchronizationViewModel(
    private val pointsOfSaleRemoteUseCase: SyncAllPointsOfSaleUseCase,
    private val syncQuestQuestItemsUseCase: SyncAllQuestItemsUseCase,
    private val syncLastAnswersUseCase: SyncAllLastAnswersUseCase,
    private val remainsUseCase: SyncAllRemainsUseCase,
    private val remainsByProductIdsUseCase: SyncRemainsByProductIdsUseCase,
    private val twinsUseCase: SyncAllTwinsUseCase,
    private val priceHeaderTwinRemoteUseCase: SyncAllPriceHeadersTwinUseCase,
    private val priceHeaderClientTTsUseCase: SyncPriceHeaderClientTTsUseCase,
    private val priceHeadersRemoteUseCase: SyncAllPriceHeadersUseCase,
    private val priceItemsRemoteUseCase: SyncAllPriceItemsUseCase,
    private val sellerRouteRemoteUseCase: SyncSalerRoutesUseCase,
    private val productsRemoteUseCase: SyncTraditionalProductsUseCase,
    private val syncClientsUseCase: SyncClientsUseCase,
    private val syncBalancesUseCase: SyncBalancesUseCase,
    private val syncContractsUseCase: SyncContractsUseCase,
    private val syncInvoicesUseCase: SyncInvoicesUseCase,
    private val syncProductForTTUseCase: SyncProductForTTUseCase,
    private val syncStepsUseCase: SyncStepsUseCase,
    private val syncVisitTypesUseCase: SyncVisitTypesUseCase,
    private val syncQuestCategoriesUseCase: SyncQuestCategoriesUseCase,
    private val syncQuestHeadersUseCase: SyncQuestHeadersUseCase,
    private val syncQuantityBySalePointsUseCase: SyncQuantityBySalePointsUseCase,
    private val syncStorageFilesUseCase: SyncStorageFilesUseCase,
    private val syncSubCategoriesUseCase: SyncSubCategoriesUseCase,
    private val syncSubCategoryLinesUseCase: SyncSubCategoryLinesUseCase,
    private val syncPersonalAssignmentsUseCase: SyncPersonalAssignmentsUseCase,
    private val syncSettingsUseCase: SyncSettingsUseCase,
    private val syncDashboardsUseCase: SyncDashboardsUseCase,
    private val sendFileToQueueUseCase: SendFileToQueueUseCase,
    private val syncProductGroupsUseCase: SyncProductGroupsUseCase,
    private val syncTwinPromoActionsUseCase: SyncTwinPromoActionsUseCase,
    private val syncTradePromoActionsUseCase: SyncTradePromoActionsUseCase,
    private val syncAssignmentTypesUseCase: SyncAssignmentTypesUseCase,
    private val syncStagesUseCase: SyncStagesUseCase,
    private val syncVisitEndReasonsUseCase: SyncVisitEndReasonsUseCase,
    private val syncQuestAnswerCommentsUseCase: SyncQuestAnswerCommentsUseCase,
    private val syncCatmatchUseCase: SyncCatmatchUseCase,
    private val syncWebRolesUseCase: SyncWebRolesUseCase,
    private val syncVisitsUseCase: SyncVisitsUseCase,
    private val syncChannelSalesUseCase: SyncChannelSalesUseCase,
    private val syncEmployeesUseCase: SyncEmployeesUseCase,
    private val syncEmployeeTTsUseCase: SyncEmployeeTTsUseCase,
    private val syncRecommendedOrdersUseCase: SyncRecommendedOrderUseCase,
    private val syncWarehousesUseCase: SyncWarehousesUseCase,
    private val syncContactsUseCase: SyncContactsUseCase,
    spauc: SyncPointsAttributesUseCase,
    private val syncLicensesUseCase:SyncLicensesUseCase,
    private val syncRemnantDocumentsUseCase: SyncRemnantDocumentsUseCase,
    private val syncReturnDocumentsUseCase: SyncReturnDocumentsUseCase,
    private val syncLastOrderAndVisitsUseCase: SyncLastOrderAndVisitsUseCase,
    private val syncPaymentDocumentsUseCase: SyncPaymentDocumentsUseCase,
    private val syncOrderHeadersUseCase: SyncOrderHeadersUseCase,
    private val sendAllLogsUseCase: SendAllLogsUseCase,
    private val syncSalePlans: SyncSalePlansUseCase,
    private val syncSalePlanUnitsUseCase: SyncSalePlanUnitsUseCase,
    private val syncUrgentActivitiesUseCase: SyncUrgentActivitiesWithSubEntitiesUseCase,
    private val sendUrgentStatuses: SendUrgentStatusesUseCase,
    private val sendFakeEvents: SendFakeEventsUseCase,
    private val sendUrgentActivitiesResultsUseCase: SendUrgentActivitiesResultsUseCase,
    private val syncDiscountProgramUseCase: SyncDiscountProgramUseCase,
    private val syncDocTypesUseCase: SyncDocTypesUseCase,
    private val syncCategoriesOfProductsUseCase: SyncCategoriesOfProductsUseCase,
    private val syncGroupsOfProductsUseCase: SyncGroupsOfProductsUseCase,
    private val syncProductUnitsUseCase: SyncProductUnitsUseCase,
    private val syncReturnReasonsUseCase: SyncReturnReasonsUseCase,
    private val syncOrderPaymentFormsUseCase: SyncOrderPaymentFormsUseCase,
    private val syncDocumentAttributesUseCase: SyncDocumentAttributesUseCase,
    private val syncOrderCommentPatternsUseCase: SyncOrderCommentPatternsUseCase,
    private val clearOldSendData: ClearTablesAfterSyncReceive,
    private val syncSalesDocumentsUseCase: SyncSalesDocumentsUseCase,
    private val syncSmartCameraClassUseCase: SyncSmartCameraClassUseCase,
    private val loadSyncServicesFromServerUseCase: LoadSyncServicesFromServerUseCase,
    private val syncRatingUseCase: SyncRatingUseCase,
    private val syncFinanceInfoUseCase: SyncFinanceInfoUseCase,
    private val syncPromoActionsUseCase: SyncPromoActionsUseCase,
    private val syncEmployeesTimesheetUseCase: SyncEmployeesTimesheetUseCase,
    private val syncPromoBudgetsUseCase: SyncPromoBudgetsUseCase,
    private val syncTerritorialFeaturesUseCase: SyncTerritorialFeaturesUseCase,
    private val syncPointAttributesForUserUseCase: SyncPointAttributesForUserUseCase,
    private val syncDiscountCustomTypesUseCase: SyncDiscountCustomTypesUseCase,
    private val syncFormatAndRegionsUseCase: SyncFormatAndRegionsUseCase,
    private val syncAssignmentDefaultNamesUseCase: SyncAssignmentDefaultNamesUseCase,
    private val syncEquipmentUseCase: SyncEquipmentUseCase,
    private val syncEquipmentAttributesUseCase: SyncEquipmentAttributesUseCase,
    private val syncNeuralNetworksUseCase: SyncNeuralNetworksUseCase,
    private val syncPlanogramsUseCase: SyncPlanogramsUseCase,
    private val syncPointsOfSaleManufacturersUseCase:SyncPointsOfSaleManufacturersUseCase,
    private val syncFieldEducationUseCase: SyncFieldEducationUseCase,
    private val syncEducationQuestItemUseCase: SyncEducationQuestItemUseCase,
    private val syncWarehousesRemainsUseCase: SyncWarehouseRemainsUseCase,
    private val sendWarehouseRemainsUseCase : SendWarehouseRemainsUseCase,
) : ViewModel() {

    // Declared lateinit and assigned in init rather than inline. It is a var because reobserveData
    // replaces the instance, so code that observes it must read the field again after that call
    // instead of keeping an old reference.
    lateinit var onSyncReady: MutableLiveData<NetworkResponseInfo>
    // Separate result channel for syncUrgentActivities, so urgent-activity outcomes do not mix
    // with the ordinary results on onSyncReady; no method here replaces this instance.
    lateinit var onSyncUrgentActivitiesReady: MutableLiveData<NetworkResponseInfo>

    // Boolean LiveData created without an initial value; an observer added before anything sets it
    // gets no callback until a value arrives.
    val dataSave = MutableLiveData<Boolean>()
    // Receives the result of sendUrlBlobFileToQueue. reobserveVisitUploadResponse swaps it for a
    // fresh instance, so the next upload's observer is not handed the previous upload's response.
    var onVisitUploadReady : MutableLiveData<NetworkResponseInfo> = MutableLiveData()

    // Keeps the constructor's spauc under a capitalized name. Inside this class that name resolves
    // to this property, so syncAttributesForMK reaches the use case through it.
    private val SyncPointsAttributesUseCase : SyncPointsAttributesUseCase = spauc

    // Runs after the property initializers written above it and before those written below, so
    // both lateinit fields are set before any method can be called on the instance.
    init {
        onSyncReady = MutableLiveData()
        onSyncUrgentActivitiesReady = MutableLiveData()
    }

    // Used by syncRating only when the request comes from the menu, so that refresh does not emit
    // on onSyncReady.
    var onSyncRatingReady: MutableLiveData<NetworkResponseInfo> = MutableLiveData()

    // Result channel for sendFakeEventsWithoutVisit; reobserveSendingFakeEvents replaces it with a
    // fresh instance.
    var onSyncEventsReady: MutableLiveData<NetworkResponseInfo> = MutableLiveData()

    // Fire-and-forget: the MutableLiveData handed to the use case is created in the call and
    // referenced by nothing else in this class, so whatever the use case posts is not observed
    // through this ViewModel.
    fun sendAllSyncLogs(authToken: String){
        sendAllLogsUseCase.sendSyncLogs(
            authToken = authToken,
            viewModelScope,
            MutableLiveData()
        )
    }

    // Same pattern as sendAllSyncLogs: the outcome goes into a fresh LiveData that nothing here
    // keeps or observes.
    fun sendAllUrgentResults(authToken: String){
        sendUrgentActivitiesResultsUseCase.sendUrgentResults(authToken ,viewModelScope , MutableLiveData())
    }

    // Sends urgent statuses with a discarded result channel; work the use case launches in
    // viewModelScope is cancelled when the ViewModel is cleared.
    fun sendAllUrgentStatuses(authToken: String){
        sendUrgentStatuses.sendUrgentStatuses(authToken ,viewModelScope , MutableLiveData())
    }

    // Unlike the other senders it takes no token or URL; the use case gets only the scope and a
    // throwaway LiveData.
    fun sendWarehouseRemainsDocs(){
        sendWarehouseRemainsUseCase.sendWarehouseRemainsDocs(viewModelScope,MutableLiveData())
    }

    // Typical forwarding method: the use case gets the caller's token and URL, plus viewModelScope
    // and the onSyncReady instance current at the time of the call, and reports its outcome there.
    // Nothing is returned to the caller.
    fun syncSteps(authToken: String, url: String) {
        syncStepsUseCase.syncSteps(authToken, url, viewModelScope, onSyncReady)
    }

    // userGuid sits between the token and the URL, matching the use case's positional order.
    fun syncSettings(authToken: String, userGuid: String, url: String) {

        syncSettingsUseCase.syncSettings(authToken, userGuid, url, viewModelScope, onSyncReady)
    }

    // syncFromPoints and pointsIds are forwarded untouched; how the flag narrows the request is
    // left to the use case.
    fun syncQuantityBySalePoints(
        syncFromPoints: Boolean,
        authToken: String,
        guid: String,
        pointsIds: List<String>,
        url: String
    ) {

        syncQuantityBySalePointsUseCase.syncQuantityBySalePoints(
            syncFromPoints, authToken, guid, pointsIds, url,
            viewModelScope, onSyncReady
        )
    }

    // The use case takes onSyncReady before url, unlike most calls in this class, so keep the
    // positional order when editing this call.
    fun syncStorageFiles(
        authToken: String,
        guid: String,
        onlyBySalePoint: Boolean,
        pointsIds: List<String>,
        url: String
    ) {

        syncStorageFilesUseCase.syncStorageFiles(
            authToken,
            guid,
            onlyBySalePoint,
            pointsIds,
            viewModelScope,
            onSyncReady,
            url
        )
    }

    // Token-and-URL sync only; no user or point filter is passed.
    fun syncVisitTypes(authToken: String, url: String) {

        syncVisitTypesUseCase.syncVisitTypes(authToken, url, viewModelScope, onSyncReady)
    }

    fun syncQuestCategories(authToken: String, url: String) {

        syncQuestCategoriesUseCase.syncQuestCategories(authToken, url, viewModelScope, onSyncReady)
    }

    // Sends no request. It posts a NetworkResponseInfo of (true, 200, null) to onSyncReady, so
    // whatever waits on that field gets a success-shaped result and can move on. postValue
    // delivers on the main thread after this returns, so the method can be called from any thread.
    fun syncUnknownUrl() {
        onSyncReady.postValue(NetworkResponseInfo(true, 200, null))
    }

    fun syncQuestHeaders(authToken: String,  url: String) {

        syncQuestHeadersUseCase.syncQuestHeaders(authToken, url, viewModelScope, onSyncReady)
    }

    // Uses named arguments, so the use case's parameter order does not have to match here.
    fun syncPoints(authToken: String,  userGuid: String, url: String) {

        pointsOfSaleRemoteUseCase.syncPoints(
            authToken = authToken,
            userGuid = userGuid,
            viewModelScope = viewModelScope,
            onSyncReady = onSyncReady, url = url
        )
    }


    // Pulls all last answers. syncAllLastAnswersByPoints below calls the same use case restricted
    // to the given point ids.
    fun syncLastAnswers(authToken: String,  url: String) {

        syncLastAnswersUseCase.syncAllLastAnswers(authToken, url, viewModelScope, onSyncReady)
    }
    fun syncAllLastAnswersByPoints(authToken: String, pointsIds: List<String>, url: String) {

        syncLastAnswersUseCase.syncAllLastAnswersByPoints(authToken, pointsIds, url, viewModelScope, onSyncReady)
    }

    // Calls the use case's syncSalerRoutesByIds with the userGuid, not with an id list.
    fun syncSalerRoutes(authToken: String,  userGuid: String, url: String) {

        sellerRouteRemoteUseCase.syncSalerRoutesByIds(authToken, userGuid, url, viewModelScope, onSyncReady)
    }

    // The use case takes url last, after the scope and onSyncReady.
    fun syncProductsForTraditionalTrade(authToken: String, userGuid: String, url: String) {

        productsRemoteUseCase.syncAllProductsForTraditionalTrade(
            authToken,
            userGuid,
            viewModelScope,
            onSyncReady, url
        )
    }

    fun syncRemains(authToken: String,  userGuid: String, url: String) {

        remainsUseCase.syncAllRemains(authToken, userGuid, url, viewModelScope, onSyncReady)
    }

    // productIds goes between userGuid and url; what an empty list does is decided by the use
    // case.
    fun syncRemainsByProductIds(authToken: String,  userGuid: String, productIds: List<String>, url: String) {

        remainsByProductIdsUseCase.syncRemainsByProductIds(authToken, userGuid, productIds,
            url, viewModelScope, onSyncReady
        )
    }

    // Full twin sync. syncTwinsByPoints further down uses the same use case for a list of points.
    fun syncTwins(authToken: String,  userGuid: String, url: String) {

        twinsUseCase.syncAllTwins(authToken, userGuid, url, viewModelScope, onSyncReady)
    }

    // Chooses between two use cases by the URL text, and both report on onSyncReady with the same
    // arguments. For example, a URL ending in /GetPriceHeaderClientTts goes to the client-TT price
    // header use case, and any other URL goes to the twin-in-route price header use case.
    fun syncPriceHeadersByTwinsInRoute(syncByPoints: Boolean, pointsIds: List<String>, authToken: String, url: String) {
        // String.contains is case-sensitive by default, so the same endpoint name written in
        // different letter case takes the twin branch.
        if(url.contains("GetPriceHeaderClientTts")){
            priceHeaderClientTTsUseCase.syncPriceHeaderClientTTs(
                syncByPoints =  syncByPoints,
                pointsIds =  pointsIds,
                authToken =  authToken,
                url = url,
                viewModelScope =  viewModelScope,
                onSyncReady =  onSyncReady
            )
        }
        else priceHeaderTwinRemoteUseCase.syncAllPriceHeadersTwinInRoute(
            syncByPoints = syncByPoints,
            pointsIds = pointsIds,
            authToken = authToken,
            url = url,
            viewModelScope,
            onSyncReady
        )
    }

    fun syncPriceHeadersIds(authToken: String, url: String) {

        priceHeadersRemoteUseCase.syncAllPriceHeadersByIds(authToken, url, viewModelScope, onSyncReady)
    }

    // Only the syncFromPoints flag selects the scope; no id list is handed over here.
    fun syncPriceItemsByPriceIds(syncFromPoints: Boolean, authToken: String, url: String) {

        priceItemsRemoteUseCase.syncAllPriceItems(syncFromPoints, authToken, url, viewModelScope, onSyncReady)
    }

    fun syncTwinsByPoints(authToken: String, pointsIds: List<String>, url: String) {

        twinsUseCase.syncTwinsByPoints(authToken, pointsIds, url, viewModelScope, onSyncReady)
    }

    // The caller supplies the client ids; syncFromPoints is passed on for the use case to
    // interpret.
    fun syncClientsByIds(syncFromPoints: Boolean, authToken: String, clientsIds: List<String>, url: String) {

        syncClientsUseCase.syncClientsByIds(syncFromPoints, authToken, clientsIds, url, viewModelScope, onSyncReady)
    }

    // The use case takes url before clientIds, the reverse of syncClientsByIds above.
    fun syncBalancesByIds(syncFromPoints: Boolean, authToken: String, url: String, clientIds: List<String>) {

        syncBalancesUseCase.syncBalancesByIds(syncFromPoints, authToken, url, clientIds, viewModelScope, onSyncReady)
    }

    // The twins id list is what the contracts use case receives as its ids.
    fun syncContractsByTwinsIds(syncFromPoints: Boolean, authToken: String, twinsIds: List<String>, url: String) {

        syncContractsUseCase.syncContractsByIds(syncFromPoints, authToken, twinsIds, url, viewModelScope, onSyncReady)
    }

    // As in syncBalancesByIds, url comes before the client id list.
    fun syncInvoicesByClientsIds(syncFromPoints: Boolean, authToken: String, url: String, clientsIds: List<String>) {

        syncInvoicesUseCase.syncInvoicesByIds(syncFromPoints, authToken, url, clientsIds, viewModelScope, onSyncReady)
    }

    // Point ids are passed to the use case's syncProductForTtByChannelByIds.
    fun syncProductsByPointsIds(syncFromPoints: Boolean, authToken: String, pointsIds: List<String>, url: String) {

        syncProductForTTUseCase.syncProductForTtByChannelByIds(syncFromPoints, authToken, pointsIds, url, viewModelScope, onSyncReady)
    }

    fun syncQuestItems(authToken: String,  url: String) {

        syncQuestQuestItemsUseCase.syncAllQuestItems(authToken, url, viewModelScope, onSyncReady)
    }

    // Same use case as syncQuestItems, restricted to the given point ids.
    fun syncQuestItemsByPoints(authToken: String, pointsIds: List<String>, url: String) {

        syncQuestQuestItemsUseCase.syncQuestItemsByPoints(authToken, pointsIds, url, viewModelScope, onSyncReady)
    }

    // This method and those down to syncWebRoles share one shape: token, userGuid and URL in,
    // outcome on onSyncReady.
    fun syncSubCategories(authToken: String, userGuid: String, url: String) {

        syncSubCategoriesUseCase.syncSubCategories(authToken, userGuid, url, viewModelScope, onSyncReady)
    }

    fun syncSubCategoryLines(authToken: String, userGuid: String, url: String) {

        syncSubCategoryLinesUseCase.syncSubCategoryLines(authToken, userGuid, url, viewModelScope, onSyncReady)
    }

    fun syncAssignmentTypes(authToken: String, userGuid: String, url: String) {

        syncAssignmentTypesUseCase.syncAssignmentTypes(authToken, userGuid, url, viewModelScope, onSyncReady)
    }

    fun syncStages(authToken: String, userGuid: String, url: String) {

           syncStagesUseCase.syncStages(authToken, userGuid, url, viewModelScope, onSyncReady)
    }

    fun syncVisitEndReasons(authToken: String, userGuid: String,  url: String) {

        syncVisitEndReasonsUseCase.syncVisitEndReasons(authToken, userGuid, url, viewModelScope, onSyncReady)
    }

    fun syncQuestAnswerComments(authToken: String, userGuid: String,  url: String) {

        syncQuestAnswerCommentsUseCase.syncQuestAnswerComments(authToken, userGuid, url, viewModelScope, onSyncReady)
    }

    fun syncCatmatch(authToken: String, userGuid: String,  url: String) {

        syncCatmatchUseCase.syncCatmatch(authToken, userGuid, url, viewModelScope, onSyncReady)
    }

    fun syncWebRoles(authToken: String, userGuid: String, url: String) {

        syncWebRolesUseCase.syncWebRoles(authToken, userGuid, url, viewModelScope, onSyncReady)
    }

    // The request contents come in a prebuilt GetVisitsBody rather than as separate ids.
    fun syncDoneVisits(authToken: String, visitsBody: GetVisitsBody, url: String) {
        syncVisitsUseCase.syncDoneVisits(authToken, visitsBody, url, viewModelScope, onSyncReady)
    }

    fun syncChannelSales(authToken: String, userGuid: String, url: String) {

        syncChannelSalesUseCase.syncChannelSales(authToken, userGuid, url, viewModelScope, onSyncReady)
    }

    fun syncEmployees(authToken: String, userGuid: String, url: String) {

        syncEmployeesUseCase.syncEmployees(authToken, userGuid, url, viewModelScope, onSyncReady)
    }

    fun syncDashboards(authToken: String, userGuid: String,  url: String) {

        syncDashboardsUseCase.syncDashboards(authToken, userGuid, url, viewModelScope, onSyncReady)
    }

    // The constructor property has the same name as this method. syncSalePlans followed by a dot
    // refers to the property, so this call does not recurse; url goes last.
    fun syncSalePlans(authToken: String, userGuid: String, url: String) {

        syncSalePlans.syncSalePlans(authToken, userGuid, viewModelScope, onSyncReady, url)
    }

    // Takes no userGuid; url is passed after the scope and onSyncReady.
    fun syncSalePlanUnits(authToken: String, url: String) {

        syncSalePlanUnitsUseCase.syncSalePlanUnits(authToken,viewModelScope, onSyncReady, url)
    }

    // Reports on onSyncUrgentActivitiesReady, and the caller passes no URL for this request.
    fun syncUrgentActivities(authToken: String) {

        syncUrgentActivitiesUseCase.syncUrgentActivitiesAll(authToken, viewModelScope, onSyncUrgentActivitiesReady)
    }

    // Replaces only onSyncReady; the urgent-activity, rating, upload and events channels keep
    // their instances. LiveData hands its latest value to a newly added observer, so a fresh
    // instance keeps an earlier result from reaching the next observer. A use case started before
    // this call still posts to the old instance.
    fun reobserveData() {

        onSyncReady = MutableLiveData()
    }
    // Fresh upload channel, for the same reason reobserveData replaces onSyncReady.
    fun reobserveVisitUploadResponse(){
        onVisitUploadReady = MutableLiveData()
    }
    // Fresh channel for fake event results, so a new observer is not handed the previous send's
    // response.
    fun reobserveSendingFakeEvents(){
        onSyncEventsReady = MutableLiveData()
    }
    //complete sync
    private val _onSyncComplete = MutableLiveData<List<String>>()

    // A var typed as read-only LiveData over the private backing field, so outside code cannot set
    // values through it.
    var onSyncComplete: LiveData<List<String>> = _onSyncComplete
    // Uses setValue, which LiveData accepts only on the main thread, and delivers the list at once
    // to active observers.
    fun onSynchronizationComplete(pointsToSync: List<String>) {
        _onSyncComplete.value = pointsToSync
    }

    // Member extension, so it can be called only where this ViewModel is in scope as a receiver.
    // observeForever ignores lifecycles, so the wrapper stays attached until it first fires. If
    // the LiveData already holds a value, it fires right away with that value.
    fun <T : Any> LiveData<T>.observeOnce(observer: Observer<T>) {
        observeForever(object : Observer<T> {
            override fun onChanged(value: T) {
                // only the first value is delivered
                removeObserver(this)
                // The wrapper is removed before the caller's observer runs, so a value the
                // callback sets on the same LiveData is not delivered to this observer again.
                observer.onChanged(value)
            }
        })
    }

    // Assignment sync for the given points; needClear is forwarded as given, and the result goes
    // to onSyncReady.
    fun getPersonalAssignmentsAll(needClear: Boolean, authToken: String, points: List<String>){
        syncPersonalAssignmentsUseCase.getPersonalAssignmentsAll(needClear, authToken, points, viewModelScope, onSyncReady)
    }
    // Same use case through its by-point-ids entry, with the same arguments and result channel.
    fun getPersonalAssignmentsByPoints(needClear: Boolean, authToken: String, points: List<String>){
        syncPersonalAssignmentsUseCase.getPersonalAssignmentsByPointsIds(needClear, authToken, points, viewModelScope, onSyncReady)
    }

    // The endpoint comes from ServiceSearcherForURL.getUrlSetBlobFileToQueue, not from the caller.
    // fileUrl is passed as its own argument, and the result goes to onVisitUploadReady rather than
    // onSyncReady.
    fun sendUrlBlobFileToQueue(visit: VisitBlob, authToken: String, fileUrl:String){
        sendFileToQueueUseCase.sendFileToQueue(
            visit = visit, tokenUser = authToken, fileUrl = fileUrl, url = ServiceSearcherForURL.getUrlSetBlobFileToQueue(),
            viewModelScope = viewModelScope, onSendReady = onVisitUploadReady
        )
    }

    // The flag and point ids come first, then token, userGuid and URL, all in this method's order.
    fun syncProductGroups(syncFromPoints:Boolean, pointsIds:List<String>, authToken:String, userGuid: String, url: String){
        syncProductGroupsUseCase.syncProductGroups(syncFromPoints, pointsIds, authToken, userGuid, url,viewModelScope, onSyncReady)
    }
    // When the new promo logic is enabled, no request is made and a (true, 200, null) response is
    // posted, so the caller's sequence continues. Otherwise the twin promo action use case runs.
    // syncPromoActions tests the same setting the other way round.
    fun syncTradeTwinPromoActions(syncFromPoints:Boolean, pointIds:List<String>, authToken:String, userGuid: String, url: String){
        //синхронизация старых данных акций не происходит, т.к. происходит синхр новых
        if (LocalSettings.isEnableNewPromoLogic())
            // postValue is used, so the response reaches observers on the main thread after this
            // method returns.
            onSyncReady.postValue(NetworkResponseInfo(true, 200, null))
        else
        syncTwinPromoActionsUseCase.syncTwinPromoActions(syncFromPoints, pointIds, authToken, userGuid, url,viewModelScope, onSyncReady)
    }
    // Same switch as syncTradeTwinPromoActions, here for the trade promo actions selected by
    // promoActionIds.
    fun syncTradePromoActions(syncFromPoints:Boolean, promoActionIds:List<String>, authToken:String, userGuid: String,url: String){
        //синхронизация старых данных акций не происходит, т.к. происходит синхр новых
        if (LocalSettings.isEnableNewPromoLogic())
        onSyncReady.postValue(NetworkResponseInfo(true, 200, null))
        else
        syncTradePromoActionsUseCase.syncPromoActions(syncFromPoints, promoActionIds, authToken, userGuid, url,viewModelScope, onSyncReady)
    }
//EfMobileEmployeeTTs
    fun syncEmployeeTTs(authToken: String, userGuid: String, url: String){
        // Token, userGuid and URL forwarded; scope and onSyncReady go last.
        syncEmployeeTTsUseCase.syncEmployeeTTs(authToken, userGuid, url,viewModelScope, onSyncReady)
    }
//EfMobileRecommendedOrders
    fun syncRecommendedOrders(authToken: String, userGuid: String, url: String){
        syncRecommendedOrdersUseCase.syncRecommendedOrder(authToken, userGuid, url,viewModelScope, onSyncReady)
    }
//EfMobileWarehouses
    fun syncWarehouses(authToken: String, userGuid: String,  url: String){
        syncWarehousesUseCase.syncWarehouses(authToken, userGuid, url,viewModelScope, onSyncReady)
    }

    //EfMobileContacts
    fun syncContacts(authToken: String, url: String) {

        // This use case takes only the token and URL.
        syncContactsUseCase.syncContacts(authToken,url,viewModelScope, onSyncReady)
    }

    //точки
    fun syncAttributesForMK(token:String,userGuid: String, translation:String, salePointsIds: List<String>, url: String) {
        // Goes through the capitalized property; translation and the sale point ids are passed
        // between userGuid and url.
        SyncPointsAttributesUseCase.syncPointsAttributes(
            token, userGuid,
            translation, salePointsIds, url,viewModelScope,onSyncReady)
    }

    //EfMobileLicenses
    fun syncLicenses(authToken: String, userGuid: String, clientIds:List<String>, url: String ) {
        // clientIds is forwarded to the license request, with url after the id list.
        syncLicensesUseCase.syncLicenses(authToken, userGuid, clientIds, url, viewModelScope, onSyncReady)
    }
    //точки
    fun syncRemnantDocuments(syncFromPoints: Boolean, token: String,userGuid: String, salePointsIds: List<String>, url: String) {
        // syncFromPoints and salePointsIds are both forwarded; this and the other document syncs
        // below pass the scope and onSyncReady last.
        syncRemnantDocumentsUseCase.syncRemnantDocuments(syncFromPoints,  token,userGuid, salePointsIds, url,viewModelScope,onSyncReady)
    }
    //точки
    fun syncReturnDocuments(syncFromPoints: Boolean, token: String,userGuid: String, salePointsIds: List<String>,url: String) {
        syncReturnDocumentsUseCase.syncReturnDocuments(syncFromPoints,  token,userGuid, salePointsIds,url,viewModelScope,onSyncReady)
    }
    //точки
    fun syncLastOrderAndVisits(token: String, userGuid: String, salePointsIds: List<String>, url: String ){
        // Unlike the document syncs around it there is no syncFromPoints flag; the point list is
        // passed on every call.
        syncLastOrderAndVisitsUseCase.syncLastOrderAndVisits(token, userGuid, salePointsIds,url,viewModelScope,onSyncReady)
    }
    //точки
    fun syncPaymentDocuments(syncByPoints: Boolean, token: String, userGuid: String, salePointsIds: List<String>, url: String){
        // The flag is named syncByPoints here but fills the same position as syncFromPoints in the
        // neighbouring calls.
        syncPaymentDocumentsUseCase.syncPaymentDocuments(syncByPoints,  token,userGuid, salePointsIds,
            url,viewModelScope,onSyncReady)
    }
    //точки
    fun syncSalesDocuments(syncByPoints: Boolean, authToken: String, userGuid: String, pointIds: List<String>, url: String){
        syncSalesDocumentsUseCase.syncSalesDocuments(syncByPoints, authToken, userGuid, pointIds,
            url, viewModelScope,onSyncReady)
    }
    //EfMobileDocTypes
    fun syncDocTypes(token: String, userGuid: String, url: String ){
        // Token, userGuid and URL forwarded, outcome on onSyncReady.
        syncDocTypesUseCase.syncDocTypes(token, userGuid, url,viewModelScope, onSyncReady)
    }
    //EfMobileCategoriesOfProducts
    fun syncCategoriesOfProducts(token: String, userGuid: String, url: String){
        syncCategoriesOfProductsUseCase.syncCategoriesOfProducts(token, userGuid, url,
            viewModelScope, onSyncReady)
    }
    //EfMobileGroupsOfProducts
    fun syncGroupsOfProducts(token: String, userGuid: String, url: String){
        syncGroupsOfProductsUseCase.syncGroupsOfProducts(token, userGuid, url,
            viewModelScope, onSyncReady)
    }
    //EfMobileProductUnits
    fun syncProductUnits(token: String, userGuid: String, url: String){
        syncProductUnitsUseCase.syncProductUnits(token, userGuid, url,viewModelScope, onSyncReady)
    }
    //EfMobileReturnReasons
    fun syncReturnReasons(token: String, userGuid: String,  url: String){
        syncReturnReasonsUseCase.syncReturnReasons(token, userGuid, url,viewModelScope,onSyncReady)
    }
    //EfMobileOrderPaymentForm
    fun syncOrderPaymentForm(token: String, userGuid: String, url: String){
        syncOrderPaymentFormsUseCase.syncOrderPaymentForms(token, userGuid, url,viewModelScope,onSyncReady)
    }
    //EfMobileOrderHeaders
    fun syncOrderHeaders(syncFromPoints:Boolean, token: String, userGuid: String, pointsIds:List<String>, url: String){
        // The use case takes pointsIds right after the flag and before token and userGuid, which
        // differs from this method's parameter order.
        syncOrderHeadersUseCase.syncOrderHeaders(syncFromPoints, pointsIds, token, userGuid, url,viewModelScope, onSyncReady)
    }
//EfMobileDiscountPrograms
    fun syncDiscountPrograms(token:String, url:String){
        //синхронизация старых данных скидок не происходит, т.к. происходит синхр новых
        if (LocalSettings.isEnableNewPromoLogic())
        // Same success response as in the promo action switches, posted without contacting the
        // server.
        onSyncReady.postValue(NetworkResponseInfo(true, 200, null))
        else
            syncDiscountProgramUseCase.syncDiscountPrograms(token, url, viewModelScope, onSyncReady)
    }
    //EfMobileDocumentAttributes
    fun syncDocumentAttributes(token:String, userGuid:String, url:String){
        syncDocumentAttributesUseCase.syncDocumentAttributes(token, userGuid, url, viewModelScope, onSyncReady)
    }
    //EfMobileOrderCommentPatterns
    fun syncOrderCommentPatterns(token:String, userGuid:String, url:String){
        syncOrderCommentPatternsUseCase.syncOrderCommentPatterns(token, userGuid, url, viewModelScope, onSyncReady)
    }

    // Clears stored data that has already been sent. It calls the use case directly, with no scope
    // and no result LiveData. The method shares its name with the constructor property; the call
    // inside resolves to the property, and observeOnceForLast reaches this method through
    // this@SynchronizationViewModel.
    fun clearOldSendData(){
        clearOldSendData.clearSentData()
    }

    // The use case receives url before translation, the reverse of this method's parameter order.
    fun syncSmartCameraClass(authToken: String, translation: String, url: String) {
        syncSmartCameraClassUseCase.syncSmartCameraClass(authToken, url,translation, viewModelScope, onSyncReady)
    }
//EfMobileEmployeesTimesheet
    fun syncEmployeesTimesheet(authToken: String, url: String){
        syncEmployeesTimesheetUseCase.syncEmployeesTimesheet(authToken, url, viewModelScope, onSyncReady)
    }
    //promo budgets
    fun syncPromoBudgets(authToken:String, ttExtIds:List<String>, url: String){
        // ttExtIds sits between token and url. syncPromoBudgetsOptionally below takes the same
        // arguments and calls another method of the same use case.
        syncPromoBudgetsUseCase.syncAllPromoBudgets(authToken, ttExtIds, url,viewModelScope,onSyncReady)
    }

    fun syncPromoBudgetsOptionally(authToken: String, ttExtIds: List<String>, url: String){
        // Same arguments and result channel as syncPromoBudgets; only the use case method differs.
        syncPromoBudgetsUseCase.syncPromoBudgetsOptionally(authToken, ttExtIds, url,viewModelScope,onSyncReady)
    }

    // The use case takes url before ttExtIds.
    fun syncDiscountCustomTypes(authToken:String,ttExtIds:List<String>, url: String){
        syncDiscountCustomTypesUseCase.syncDiscountCustomTypes(authToken, url, ttExtIds,viewModelScope,onSyncReady)
    }

    // The method has the same name as the property, and the call inside resolves to the use case.
    // No LiveData is passed, so completion is not reported through this ViewModel; showEvents is
    // forwarded as given.
    fun loadSyncServicesFromServerUseCase(authToken: String, showEvents: Boolean){
        loadSyncServicesFromServerUseCase.loadSyncServicesFromServer(authToken, showEvents, viewModelScope)
    }

    //EfMobileFinanceInfo
    fun syncFinanceInfo(token: String, url: String){
        syncFinanceInfoUseCase.syncFinanceInfo(token, url, viewModelScope, onSyncReady)
    }

    //EfMobileRatings
    fun syncRating(token: String, userGuid: String, employeeID:String, url: String, fromMenu:Boolean){
        // fromMenu picks the result channel: true posts to onSyncRatingReady and false to
        // onSyncReady, so a menu refresh does not emit on the general channel.
        syncRatingUseCase.syncRating(token, userGuid, employeeID, url, viewModelScope, if(fromMenu)onSyncRatingReady else onSyncReady)
    }
    //EfMobilePromoActions
    fun syncPromoActions(syncFromPoints:Boolean, pointsIds: List<String>, authToken: String, url: String ){
        // Runs the new promo action use case only when the new promo logic is on; this is the
        // opposite of the checks in the older promo and discount syncs above.
        if (LocalSettings.isEnableNewPromoLogic())
        // url is passed before pointsIds in the use case call.
        syncPromoActionsUseCase.syncPromoActions(syncFromPoints, authToken, url, pointsIds, viewModelScope, onSyncReady)
        else{
            // Posts the same (true, 200, null) response so a waiting observer is not left without
            // a value.
            onSyncReady.postValue(NetworkResponseInfo(true, 200, null))
        }
    }
    //EfMobileTerritorialFeatures
    fun syncTerritorialFeature(syncFromPoints:Boolean, pointsIds: List<String>, authToken: String, url: String ){
        // Flag and point ids first, then token and URL, matching the use case's positional order.
        syncTerritorialFeaturesUseCase.syncTerritorialFeatures(syncFromPoints, pointsIds, authToken, url, viewModelScope, onSyncReady)
    }
    //EfMobilePointAttributesForUser
    fun syncPointAttributesForUserGroup(authToken: String, translation: String, url: String, pointIdsList: ArrayList<String>){
        // Takes an ArrayList rather than a List, so a caller holding a read-only List must copy it
        // first.
        syncPointAttributesForUserUseCase.syncAttributesForUserGroup(authToken, translation, url, pointIdsList, viewModelScope, onSyncReady)
    }

    fun syncFormatAndRegions(authToken: String, url: String){
        syncFormatAndRegionsUseCase.syncFormatAndRegions(authToken, url, viewModelScope, onSyncReady)
    }

    //сообщение о невыполнении события
    fun sendFakeEventsWithoutVisit( guid: String,authToken: String){
        // guid goes first; the outcome is posted to onSyncEventsReady, not onSyncReady.
        sendFakeEvents.sendFakeEventsWithoutVisit(guid,authToken,viewModelScope, onSyncEventsReady)
    }

    //EfMobileAssignmentNames

    fun syncAssignmentNames(authToken: String, url: String){
        syncAssignmentDefaultNamesUseCase.syncAssignmentDefaultNames(authToken, url, viewModelScope, onSyncReady)
    }

    //EfMobileEquipment
    fun syncEquipment(syncByPoints:Boolean, pointsIds: List<String>, authToken: String, url: String ){
        // Scope flag and point ids first, as in syncPlanograms and syncPointsOfSaleManufacturers
        // below.
        syncEquipmentUseCase.syncEquipment(syncByPoints, pointsIds, authToken, url,viewModelScope, onSyncReady)
    }
    //EfMobileMobileNeuralNetworks

    fun syncMobileNeuralNetworks(authToken: String, url: String){
        syncNeuralNetworksUseCase.syncNeuralNetworks(authToken, url, viewModelScope, onSyncReady)
    }
    //EfMobileEquipmentAttributes

    fun syncEquipmentAttributes(authToken: String, url: String){
        syncEquipmentAttributesUseCase.syncEquipmentAttributes(authToken, url, viewModelScope, onSyncReady)
    }
    //EfMobilePlanograms

    fun syncPlanograms(syncByPoints:Boolean, pointsIds: List<String>, authToken: String, url: String){
        syncPlanogramsUseCase.syncPlanograms(syncByPoints, pointsIds, authToken, url,viewModelScope, onSyncReady)
    }

    // Named arguments, so the order here need not match the use case.
    fun syncPointsOfSaleManufacturers(syncFromPoints: Boolean, pointsIds: List<String>, authToken: String, url: String){
        syncPointsOfSaleManufacturersUseCase.syncPointsOfSaleManufacturers(
            syncFromPoints = syncFromPoints, pointsIds = pointsIds, authToken = authToken, url = url,
            viewModelScope =  viewModelScope, onSyncReady =  onSyncReady
        )
    }

    //обучения для сотрудника
    fun syncFieldEducationUseCase(authToken: String, url: String){
        // The method name ends in UseCase, but it is a plain call through the property of the same
        // name.
        syncFieldEducationUseCase.syncFieldEducation(authToken, url, viewModelScope, onSyncReady)
    }

    //квест обучения для сотрудника
    fun syncFieldEducationQuestItems(authToken: String, url: String){
        syncEducationQuestItemUseCase.syncFieldEducationQuestItems(authToken, url, viewModelScope, onSyncReady)
    }

    fun syncWarehouseRemains(authToken: String, url: String){
        // Uses syncWarehousesRemainsUseCase, a different property from
        // sendWarehouseRemainsUseCase, which sendWarehouseRemainsDocs uses.
        syncWarehousesRemainsUseCase.syncWarehouseRemains(authToken, url, viewModelScope, onSyncReady)
    }

    // Observer that stays until the counter its caller counts down reaches zero; then it is
    // removed and clears the old sent data.
    fun <T : Any> LiveData<T>.observeOnceForLast(
        countClean: AtomicInteger,
        isCancel: AtomicBoolean,
        observer: Observer<T>
    ) {
        // Attached with observeForever, so it ignores lifecycles until it is removed below or on
        // cancel. If the LiveData already holds a value, that value arrives at once.
        observeForever(object : Observer<T> {
            // On cancel the observer is removed without running the caller's callback or the
            // clearing step.
            override fun onChanged(value: T) {
                // a cancelled sync delivers nothing further
                if (isCancel.get()) { removeObserver(this); return }
                // The caller decrements the counter inside observer.onChanged and sends the next
                // request from there, so the observer stays until the count reaches zero.
                observer.onChanged(value)
                // the last finished observer clears the old sent data
                if (countClean.get() == 0) {
                    // Example: with the counter set to 3, the first two deliveries leave it at 2
                    // and 1 and the observer stays. The third brings it to 0, so the observer is
                    // removed here.
                    removeObserver(this)
                    // Calls the ViewModel's clearOldSendData method, which runs the clearing use
                    // case on the main thread, where LiveData delivers values.
                    this@SynchronizationViewModel.clearOldSendData()
                }
            }
        })
    }

}
