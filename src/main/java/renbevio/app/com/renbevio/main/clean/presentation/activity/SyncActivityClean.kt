/*
 * Gives screens built on this activity one set of entry points for data synchronization, plus a
 * few local-state checks. Almost every method passes its arguments unchanged to the shared
 * SynchronizationViewModel. Token registration and logout go to UserInfoHelperViewModel. The
 * dashboard, neural-record, draft, below-minimum-order and sent-visit checks read DAOs or helpers
 * directly. View models and DAOs come from Koin lazily, so nothing is resolved until first use.
 * Each method makes one independent call, and this class imposes no order between them.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity

import renbevio.app.com.renbevio.main.activities.RenbevioSpiceManagerActivity
import renbevio.app.com.renbevio.main.clean.data.local.dao.DashboardsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.NeuralNetworksDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderBudgetUsageDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderHeaderDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSalePhotoDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemnantDocumentsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitsDao
import renbevio.app.com.renbevio.main.clean.data.remote.model.GetVisitsBody
import renbevio.app.com.renbevio.main.clean.presentation.activity.neural_networks.viewmodels.DownloadNeuralFilesViewModel
import renbevio.app.com.renbevio.main.clean.presentation.activity.order.OrderDocActivityViewModel
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.SynchronizationViewModel
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.UserInfoHelperViewModel
import renbevio.app.com.renbevio.main.communication.sync_blob_file.VisitBlob
import renbevio.app.com.renbevio.main.utils.Utils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Abstract, so only subclasses are created. The many open members let a subclass swap in its own
 * view model or DAO, or replace a single sync step, without touching the rest.
 */
abstract class SyncActivityClean : RenbevioSpiceManagerActivity() {
	/**
	 * Koin's viewModel() delegate resolves lazily on first access and scopes the instance to this
	 * activity's ViewModelStore. Every forwarding method below therefore shares one
	 * SynchronizationViewModel, and it outlives configuration changes. If a subclass overrides
	 * this property, all those methods use the override.
	 */
	open val synchronizationViewModel: SynchronizationViewModel by viewModel()
	/**
	 * Resolved the same lazy, activity-scoped way as the synchronization view model, and open so
	 * subclasses can reach or replace it.
	 */
	open val downloadNeuralFilesViewModel: DownloadNeuralFilesViewModel by viewModel()
	/**
	 * Serves only the push-token registration and logout calls below.
	 */
	open val userParamsViewModel: UserInfoHelperViewModel by viewModel()

	/**
	 * Private because only this class's own checks read these three: hasDashboards, hasDraftDocs
	 * and getNotSentBelowMinAmountOrdersCount. inject() resolves each one lazily on first access.
	 */
	private val dashboardsDao: DashboardsDao by inject()
	private val orderHeaderDao: OrderHeaderDao by inject()
	private val remnantDocumentsDao: RemnantDocumentsDao by inject()

	/**
	 * Open and public so subclasses can use or override them. Of this group, only visitsDao and
	 * neuralNetworksDao are read inside this class, by isHasSentVisitToday and hasNeuralNetworks.
	 */
	open val orderItemsDao: OrderItemsDao by inject()
	open val visitsDao: VisitsDao by inject()
	open val pointsOfSalePhotoDao: PointsOfSalePhotoDao by inject()
	open val salerRoutesDao: SalerRoutesDao by inject()
	open val promoBudgetsDao: PromoBudgetsDao by inject()
	open val orderBudgetUsageDao: OrderBudgetUsageDao by inject()
	open val neuralNetworksDao: NeuralNetworksDao by inject()

	/**
	 * Forwards the three strings positionally in the same order. Because all three are String,
	 * swapping them at a call site would still compile.
	 */
	open fun registerFirebaseToken(authToken: String, tokenFirebase: String, guid: String){
		userParamsViewModel.registerFirebaseUserToken(authToken,tokenFirebase,guid)
	}

	/**
	 * Only the Firebase token is passed on. No auth token or user guid reaches the logout call
	 * from here.
	 */
	open fun userLogOutOnServer(tokenFirebase: String){
		userParamsViewModel.logOutUser(tokenFirebase)
	}

	/**
	 * Like most methods here, this is a pure pass-through with no checks or defaults, so empty
	 * strings or empty lists reach the view model as given.
	 */
	open fun syncPoints(authToken: String, userGuid: String, url: String){
		synchronizationViewModel.syncPoints(authToken,userGuid,url)
	}

	open fun syncLastAnswers(authToken: String, url: String){
		synchronizationViewModel.syncLastAnswers(authToken,url)
	}

	/**
	 * Maps to the view model's syncQuestItems, the unfiltered counterpart of
	 * syncQuestItemsForPoints below.
	 */
	open fun syncQuestItemsAll(authToken: String, url: String){
		synchronizationViewModel.syncQuestItems(authToken,url)
	}

	/**
	 * The point ids list is forwarded as-is. Any handling of an empty list is left to the view
	 * model.
	 */
	open fun syncQuestItemsForPoints(authToken: String,pointsIds: List<String>, url: String){
		synchronizationViewModel.syncQuestItemsByPoints(authToken,pointsIds,url)
	}

	open fun syncAllLastAnswersByPoints(authToken: String,pointsIds: List<String>, url: String){
		synchronizationViewModel.syncAllLastAnswersByPoints(authToken,pointsIds,url)
	}

	open fun syncRemains(authToken: String, userGuid: String, url: String){
		synchronizationViewModel.syncRemains(authToken,userGuid,url)
	}

	open fun syncRemainsByProductIds(authToken: String, userGuid: String, productIds: List<String>, url: String){
		synchronizationViewModel.syncRemainsByProductIds(authToken,userGuid,productIds,url)
	}

	open fun syncTwins(authToken: String, userGuid: String, url: String){
		synchronizationViewModel.syncTwins(authToken,userGuid,url)
	}

	open fun syncTwinsByPoints(authToken: String,pointsIds: List<String>, url: String){
		synchronizationViewModel.syncTwinsByPoints(authToken,pointsIds,url)
	}

	/**
	 * Unlike most methods, the flag and the point ids come before the token and url here. Keep
	 * that order when adding callers.
	 */
	open fun syncPriceHeadersByTwinsInRoute(syncByPoints: Boolean, pointsIds: List<String>, authToken: String, url: String){
		synchronizationViewModel.syncPriceHeadersByTwinsInRoute(syncByPoints,pointsIds,authToken,url)
	}

	/**
	 * Maps to the view model's syncPriceHeadersIds despite the different name here.
	 */
	open fun syncPriceHeadersByPriceForTwins(authToken: String, url: String){
		synchronizationViewModel.syncPriceHeadersIds(authToken,url)
	}

	/**
	 * Maps to syncPriceItemsByPriceIds, adding the syncFromPoints flag ahead of the token.
	 */
	open fun syncPriceItemsByPriceForTwins(syncFromPoints: Boolean, authToken: String, url: String){
		synchronizationViewModel.syncPriceItemsByPriceIds(syncFromPoints,authToken,url)
	}

	open fun syncSalerRoutes(authToken: String, userGuid: String, url: String){
		synchronizationViewModel.syncSalerRoutes(authToken,userGuid,url)
	}

	open fun syncProductsForTraditionalTrade(authToken: String, userGuid: String, url: String){
		synchronizationViewModel.syncProductsForTraditionalTrade(authToken, userGuid, url)
	}

	/**
	 * Takes the order flag, token, ids, url. syncBalancesByIds and syncInvoicesByClientsIds below
	 * put url before the ids instead.
	 */
	open fun syncClientsByIds(syncFromPoints: Boolean, authToken: String,
							  clientsIds: List<String>, url: String){
		synchronizationViewModel.syncClientsByIds(syncFromPoints, authToken, clientsIds, url)
	}

	/**
	 * Here url precedes clientIds. The list cannot be swapped with a String by mistake, but
	 * authToken and url are both String, so mixing those two up compiles silently.
	 */
	open fun syncBalancesByIds(syncFromPoints: Boolean, authToken: String, url: String,
							   clientIds: List<String>){
		synchronizationViewModel.syncBalancesByIds(syncFromPoints, authToken, url, clientIds)
	}

	open fun syncContractsByTwinsIds(syncFromPoints: Boolean, authToken: String,
									 twinsIds: List<String>, url: String){
		synchronizationViewModel.syncContractsByTwinsIds(syncFromPoints, authToken, twinsIds, url)
	}

	/**
	 * Same flag, token, url, ids order as syncBalancesByIds, passed straight through.
	 */
	open fun syncInvoicesByClientsIds(syncFromPoints: Boolean, authToken: String, url: String,
									  clientsIds: List<String>){
		synchronizationViewModel.syncInvoicesByClientsIds(syncFromPoints, authToken, url, clientsIds)
	}

	open fun syncProductsByPointsIds(syncFromPoints: Boolean, authToken: String,
									 pointsIds: List<String>, url: String){
		synchronizationViewModel.syncProductsByPointsIds(syncFromPoints, authToken, pointsIds, url)
	}

	open fun syncSteps(authToken: String, url: String){
		synchronizationViewModel.syncSteps(authToken,url)
	}

	open fun syncSettings(authToken: String, userGuid: String, url: String){
		synchronizationViewModel.syncSettings(authToken,userGuid,url)
	}

	/**
	 * The push and send methods from here take only the token, or nothing, with no url. They rely
	 * on whatever endpoint the view model itself uses.
	 */
	open fun sendAllSyncLogs(authToken: String){
		synchronizationViewModel.sendAllSyncLogs(authToken)
	}

	open fun sendAllUrgentStatuses(authToken: String){
		synchronizationViewModel.sendAllUrgentStatuses(authToken)
	}

	open fun sendAllUrgentResults(authToken: String){
		synchronizationViewModel.sendAllUrgentResults(authToken)
	}

	/**
	 * Takes no arguments at all, so no token or guid from the caller reaches this send.
	 */
	open fun sendWarehouseRemainsDocs(){
		synchronizationViewModel.sendWarehouseRemainsDocs()
	}

	/**
	 * The guid comes before authToken here, the reverse of the token-first order used elsewhere.
	 * Both are String, so a swap would compile.
	 */
	open fun sendFakeEventsWithoutVisit(guid: String, authToken: String){
		synchronizationViewModel.sendFakeEventsWithoutVisit(guid, authToken)
	}

	open fun syncVisitTypes(authToken: String, url: String){
		synchronizationViewModel.syncVisitTypes(authToken,url)
	}

	open fun syncQuestCategories(authToken: String, url: String){
		synchronizationViewModel.syncQuestCategories(authToken,url)
	}

	/**
	 * No arguments are passed, so whatever this step needs must already be held by the view model.
	 */
	open fun syncUnknownUrl(){
		synchronizationViewModel.syncUnknownUrl()
	}

	open fun syncQuestHeaders(authToken: String, url: String){
		synchronizationViewModel.syncQuestHeaders(authToken,url)
	}

	/**
	 * Carries both a user guid and a point id list, along with the flag choosing between them, in
	 * flag, token, guid, ids, url order.
	 */
	open fun syncQuantityBySalePoints(syncFromPoints: Boolean, authToken: String, guid: String,
									  pointsIds: List<String>, url: String){
		synchronizationViewModel.syncQuantityBySalePoints(syncFromPoints, authToken, guid, pointsIds, url)
	}

	/**
	 * The onlyBySalePoint flag sits in the middle of the list here, after guid, unlike the other
	 * flag-taking methods where it comes first.
	 */
	open fun syncStorageFiles(authToken: String, guid: String, onlyBySalePoint: Boolean,
							  pointsIds: List<String>, url: String){
		synchronizationViewModel.syncStorageFiles(authToken, guid, onlyBySalePoint, pointsIds, url)
	}

	open fun syncSubCategories(authToken: String, userGuid: String, url: String){
		synchronizationViewModel.syncSubCategories(authToken,userGuid,url)
	}

	open fun syncAssignmentTypes(authToken: String, userGuid: String, url: String){
		synchronizationViewModel.syncAssignmentTypes(authToken,userGuid,url)
	}

	open fun syncStages(authToken: String, userGuid: String, url: String){
		synchronizationViewModel.syncStages(authToken,userGuid,url)
	}

	open fun syncVisitEndReasons(authToken: String, userGuid: String, url: String){
		synchronizationViewModel.syncVisitEndReasons(authToken,userGuid,url)
	}

	open fun syncQuestAnswerComments(authToken: String, userGuid: String, url: String){
		synchronizationViewModel.syncQuestAnswerComments(authToken,userGuid,url)
	}

	open fun syncCatmatch(authToken: String, userGuid: String, url: String){
		synchronizationViewModel.syncCatmatch(authToken,userGuid,url)
	}

	open fun syncWebRoles(authToken: String, userGuid: String, url: String){
		synchronizationViewModel.syncWebRoles(authToken,userGuid, url)
	}

	/**
	 * The request is described by a prepared GetVisitsBody rather than a user guid, and it is
	 * forwarded unchanged.
	 */
	open fun syncDoneVisits(authToken: String, visitsBody: GetVisitsBody, url: String){
		synchronizationViewModel.syncDoneVisits(authToken,visitsBody, url)
	}

	open fun syncChannelSales(authToken: String, userGuid: String, url: String){
		synchronizationViewModel.syncChannelSales(authToken,userGuid, url)
	}
	open fun syncEmployees(authToken: String, userGuid: String, url: String){
		synchronizationViewModel.syncEmployees(authToken,userGuid,url)
	}
	open fun syncSubCategoryLines(authToken: String, userGuid: String, url: String){
		synchronizationViewModel.syncSubCategoryLines(authToken,userGuid,url)
	}
	open fun syncDashboards(authToken: String, userGuid: String, url: String){
		synchronizationViewModel.syncDashboards(authToken, userGuid, url)
	}
	open fun syncSalePlans(authToken: String, userGuid: String, url: String){
		synchronizationViewModel.syncSalePlans(authToken,userGuid,url)
	}

	open fun syncSalePlanUnits(authToken: String, url: String){
		synchronizationViewModel.syncSalePlanUnits(authToken,url)
	}

	/**
	 * Takes only the token, matching the send methods above rather than the url-taking sync
	 * methods.
	 */
	open fun syncUrgentActivities(authToken: String){
		synchronizationViewModel.syncUrgentActivities(authToken)
	}

	/**
	 * Not open, so subclasses cannot replace it. needClear and the point list are forwarded
	 * unchanged.
	 */
	fun getPersonalAssignmentsByPoints(needClear: Boolean, authToken: String, points: List<String>){
		synchronizationViewModel.getPersonalAssignmentsByPoints(needClear, authToken,points)
	}

	/**
	 * Has the same signature as the by-points variant, including the point list, but calls
	 * getPersonalAssignmentsAll.
	 */
	fun getPersonalAssignmentsAll(needClear: Boolean, authToken: String, points: List<String>){
		synchronizationViewModel.getPersonalAssignmentsAll(needClear, authToken, points)
	}

	/**
	 * Reorders the arguments: the view model receives visit first, then authToken, then fileUrl.
	 */
	open fun sendUrlFileToQueue(authToken: String, fileUrl: String, visit: VisitBlob){

		synchronizationViewModel.sendUrlBlobFileToQueue(visit,authToken,fileUrl)
	}

	/**
	 * hasData() returns a count, and any positive value counts as present. For example, 0 gives
	 * false and 3 gives true.
	 */
	fun hasDashboards(): Boolean{
		return dashboardsDao.hasData() > 0
	}

	/**
	 * Uses the same positive-count test on the number of neural network records: 0 gives false,
	 * and any count of 1 or more gives true.
	 */
	fun hasNeuralNetworks(): Boolean{
		return neuralNetworksDao.calcCountNeuralRecords() > 0
	}

	/**
	 * From here on most methods are final. Only the ones still marked open can be overridden by
	 * subclasses.
	 */
	fun syncProductGroups(syncFromPoints: Boolean, pointsIds: List<String>, authToken: String,
						  userGuid: String, url: String){
		synchronizationViewModel.syncProductGroups(syncFromPoints, pointsIds, authToken,
											userGuid, url)
	}

	fun syncTradeTwinPromoActions(syncFromPoints: Boolean, pointIds: List<String>,
								  authToken: String, userGuid: String, url: String){
		synchronizationViewModel.syncTradeTwinPromoActions(syncFromPoints, pointIds,
											authToken, userGuid, url)
	}

	/**
	 * Takes promo action ids rather than point ids, yet passes them in the same position as the
	 * point list in syncTradeTwinPromoActions.
	 */
	fun syncTradePromoActions(syncFromPoints: Boolean, promoActionIds: List<String>,
							  authToken: String, userGuid: String, url: String){
		synchronizationViewModel.syncTradePromoActions(syncFromPoints, promoActionIds,
											authToken, userGuid, url)
	}

	fun syncEmployeeTTs(authToken: String, userGuid: String, url: String){
		synchronizationViewModel.syncEmployeeTTs(authToken, userGuid, url)
	}

	fun syncRecommendedOrders(authToken: String, userGuid: String, url: String){
		synchronizationViewModel.syncRecommendedOrders(authToken, userGuid, url)
	}

	fun syncWarehouses(authToken: String, userGuid: String, url: String){
		synchronizationViewModel.syncWarehouses(authToken, userGuid, url)
	}

	fun syncContacts(authToken: String, url: String){
		synchronizationViewModel.syncContacts(authToken, url)
	}

	/**
	 * The token parameter is named token rather than authToken. The translation string and sale
	 * point ids are passed in the given order.
	 */
	fun syncAttributesForMK(
		token: String,
		userGuid: String,
		translation: String,
		salePointsIds: List<String>,
		url: String) {
		synchronizationViewModel.syncAttributesForMK(token, userGuid, translation, salePointsIds, url)
	}

	fun syncLicenses(authToken: String, userGuid: String, clientIds: List<String>, url: String){
		synchronizationViewModel.syncLicenses(authToken, userGuid, clientIds, url)
	}

	fun syncRemnantDocuments(syncFromPoints: Boolean, authToken: String, userGuid: String,
							 clientIds: List<String>, url: String){
		synchronizationViewModel.syncRemnantDocuments(syncFromPoints, authToken, userGuid, clientIds, url)
	}

	fun syncReturnDocuments(syncFromPoints: Boolean, authToken: String, userGuid: String,
							clientIds: List<String>, url: String){
		synchronizationViewModel.syncReturnDocuments(syncFromPoints, authToken, userGuid, clientIds, url)
	}

	fun syncLastOrderAndVisits(authToken: String, userGuid: String, clientIds: List<String>, url: String){
		synchronizationViewModel.syncLastOrderAndVisits(authToken, userGuid, clientIds, url)
	}

	/**
	 * Named syncByPoints here but used in the same first position as syncFromPoints elsewhere.
	 */
	fun syncPaymentDocuments(syncByPoints: Boolean, authToken: String, userGuid: String,
							 clientIds: List<String>, url: String){
		synchronizationViewModel.syncPaymentDocuments(syncByPoints ,authToken, userGuid, clientIds, url)
	}

	fun syncOrderHeaders(syncFromPoints: Boolean, authToken: String, userGuid: String,
						 pointsIds: List<String>, url: String){
		synchronizationViewModel.syncOrderHeaders(syncFromPoints, authToken, userGuid, pointsIds, url)
	}

	fun syncDiscountPrograms(authToken: String, url: String){
		synchronizationViewModel.syncDiscountPrograms(authToken, url)
	}

	fun syncDocTypes(authToken: String, userGuid: String, url: String){
		synchronizationViewModel.syncDocTypes(authToken, userGuid, url)
	}

	fun syncCategoriesOfProducts(authToken: String, userGuid: String, url: String) {
		synchronizationViewModel.syncCategoriesOfProducts(authToken, userGuid, url)
	}

	fun syncGroupsOfProducts(authToken: String, userGuid: String, url: String) {
		synchronizationViewModel.syncGroupsOfProducts(authToken, userGuid, url)
	}

	fun syncProductUnits(authToken: String, userGuid: String, url: String){
		synchronizationViewModel.syncProductUnits(authToken, userGuid, url)
	}

	fun syncReturnReasons(authToken: String, userGuid: String, url: String) {
		synchronizationViewModel.syncReturnReasons(authToken, userGuid, url)
	}

	fun syncOrderPaymentForm(authToken: String, userGuid: String, url: String) {
		synchronizationViewModel.syncOrderPaymentForm(authToken, userGuid, url)
	}

	fun syncDocumentAttributes(authToken: String, userGuid: String, url: String) {
		synchronizationViewModel.syncDocumentAttributes(authToken, userGuid, url)
	}

	fun syncOrderCommentPatterns(authToken: String, userGuid: String, url: String) {
		synchronizationViewModel.syncOrderCommentPatterns(authToken, userGuid, url)
	}

	fun syncSalesDocuments(syncByPoints: Boolean ,authToken: String, userGuid: String,
						   pointIds: List<String>, url: String) {
		synchronizationViewModel.syncSalesDocuments(syncByPoints,authToken, userGuid, pointIds, url)
	}

	/**
	 * Adds employeeID and a fromMenu flag after the user guid. Both go through unchanged.
	 */
	fun syncRating(token: String, userGuid: String, employeeID: String, url: String, fromMenu: Boolean) {
		synchronizationViewModel.syncRating(token, userGuid, employeeID, url, fromMenu)
	}

	fun syncTerritorialFeature(syncByPoints: Boolean, pointIds: List<String>, authToken: String,
							   url: String) {
		synchronizationViewModel.syncTerritorialFeature(syncByPoints, pointIds, authToken, url)
	}

	/**
	 * Forwards to the view model's syncPointAttributesForUserGroup. It requires an ArrayList, so
	 * callers holding a read-only List must copy it first.
	 */
	fun syncAttributesForUserGroup(
		token: String,
		translation: String,
		url: String,
		pointIdsList: ArrayList<String>
	) {
		synchronizationViewModel.syncPointAttributesForUserGroup(
			token,
			translation,
			url,
			pointIdsList
		)
	}

	fun syncPromoBudgets(
		token: String,
		ttExtIds: List<String>,
		url: String
	) {
		synchronizationViewModel.syncPromoBudgets(
			token,
			ttExtIds,
			url
		)
	}

	/**
	 * Has the same three arguments as syncPromoBudgets but calls the view model's optional
	 * variant.
	 */
	fun syncPromoBudgetsOptionally(
		token: String,
		ttExtIds: List<String>,
		url: String
	) {
		synchronizationViewModel.syncPromoBudgetsOptionally(
			token,
			ttExtIds,
			url
		)
	}

	/**
	 * Also keyed by the ttExtIds list, like the promo budget methods above.
	 */
	fun syncDiscountCustomTypes(
		token: String,
		ttExtIds: List<String>,
		url: String
	) {
		synchronizationViewModel.syncDiscountCustomTypes(
			token,
			ttExtIds,
			url
		)
	}

	/**
	 * Expression body, so the return type is whatever Utils.hasDraftDocs returns. It checks both
	 * the order headers and the remnant documents.
	 */
	fun hasDraftDocs() =
		Utils.hasDraftDocs(orderHeaderDao, remnantDocumentsDao)

	/**
	 * Calls a member on the OrderDocActivityViewModel type itself, not an instance, passing this
	 * activity's injected orderHeaderDao. No view model instance is created for it.
	 */
	fun getNotSentBelowMinAmountOrdersCount() =
		OrderDocActivityViewModel.getNotSentBelowMinimumAmountOrdersCount(orderHeaderDao)

	/**
	 * The only suspend method here. It must be called from a coroutine, and the caller resumes
	 * only after clearOldSendData returns.
	 */
	suspend fun clearFilesAndSentData(){
		synchronizationViewModel.clearOldSendData()
	}

	open fun syncSmartCameraClass(
		authToken: String,
		translation: String,
		url: String
	){
		synchronizationViewModel.syncSmartCameraClass(
			authToken,
			translation,
			url
		)
	}

	/**
	 * Takes only the token and url, so any user filtering is left to the view model.
	 */
	open fun syncEmployeesTimesheet(
		authToken: String,
		url: String
	){
		synchronizationViewModel.syncEmployeesTimesheet(
			authToken,
			url
		)
	}

	/**
	 * Uses named arguments, so this call does not depend on the view model's parameter order,
	 * unlike the positional calls elsewhere.
	 */
	open fun loadSyncServicesFromServer(
		authToken: String,
		showEvents: Boolean)
	{
		synchronizationViewModel.loadSyncServicesFromServerUseCase(
			authToken = authToken,
			showEvents = showEvents
		)
	}

	open fun syncFinanceInfo(authToken: String, url: String){
		synchronizationViewModel.syncFinanceInfo(authToken, url)
	}

	fun syncPromoActions(syncFromPoints: Boolean, pointsIds: List<String>, authToken: String, url: String){
		synchronizationViewModel.syncPromoActions(syncFromPoints, pointsIds, authToken, url)
	}

	open fun syncFormatAndRegions(authToken: String, url: String){
		synchronizationViewModel.syncFormatAndRegions(authToken, url)
	}

	fun syncAssignmentNames(token: String, url: String) {
		synchronizationViewModel.syncAssignmentNames(
			token,
			url
		)
	}

	/**
	 * Takes the flag, point ids, token, url order, the same as syncPlanograms and
	 * syncTerritorialFeature.
	 */
	fun syncEquipment(syncByPoints: Boolean, pointIds: List<String>, authToken: String, url: String) {
		synchronizationViewModel.syncEquipment(syncByPoints, pointIds, authToken, url)
	}

	fun syncEquipmentAttributes(authToken: String, url: String) {
		synchronizationViewModel.syncEquipmentAttributes(authToken, url)
	}

	/**
	 * Only the download is triggered here. hasNeuralNetworks above reads the local record count
	 * directly from the DAO.
	 */
	fun syncMobileNeuralNetworks(authToken: String, url: String) {
		synchronizationViewModel.syncMobileNeuralNetworks(authToken, url)
	}

	fun syncPlanograms(syncByPoints: Boolean, pointIds: List<String>, authToken: String, url: String) {
		synchronizationViewModel.syncPlanograms(syncByPoints, pointIds, authToken, url)
	}

	fun syncPointsOfSaleManufacturers(syncFromPoints: Boolean, pointsIds: List<String>, authToken: String,
									  url: String) {
		synchronizationViewModel.syncPointsOfSaleManufacturers(syncFromPoints, pointsIds, authToken, url)
	}

	/**
	 * Forwards to a view model method with the same name, including the UseCase suffix.
	 */
	fun syncFieldEducationUseCase(
		token: String,
		url: String
	) {
		synchronizationViewModel.syncFieldEducationUseCase(token, url)
	}

	fun syncFieldEducationQuestItems(
		token: String,
		url: String
	) {
		synchronizationViewModel.syncFieldEducationQuestItems(
			token,
			url
		)
	}

	/**
	 * Forwards the token and url only, unlike sendWarehouseRemainsDocs, which passes nothing.
	 */
	fun syncWarehouseRemains(
		authToken: String,
		url: String
	) {
		synchronizationViewModel.syncWarehouseRemains(authToken, url)
	}


	/**
	 * Reads straight from visitsDao with no view model in between, and returns whatever the DAO
	 * returns.
	 */
	fun isHasSentVisitToday() = visitsDao.isHasSentVisitToday()

}
