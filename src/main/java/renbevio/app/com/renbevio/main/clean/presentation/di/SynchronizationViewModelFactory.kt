/*
 * Builds a SynchronizationViewModel by pulling each of its use cases out of a Koin scope and
 * passing them straight to its constructor. The object is a function from a Scope and a
 * ParametersHolder to the ViewModel. Kotlin treats that shape as interchangeable with the
 * Scope-receiver lambda Koin uses for a definition, so this object can stand wherever Koin expects
 * one. It keeps no state of its own, and every call does a fresh round of lookups. Whether a use
 * case comes back shared or newly built is decided by how its type is declared in the Koin
 * modules, not here.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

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
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.SynchronizationViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin viewModel definition: resolves every sync use case from the scope and builds SynchronizationViewModel.
internal object SynchronizationViewModelFactory : Function2<Scope, ParametersHolder, SynchronizationViewModel> {
    /**
     * Arguments reach the constructor by position, so this list must follow the constructor's
     * parameter order. Adding a use case needs both a Koin definition for its type and an argument
     * in the matching slot. Kotlin evaluates arguments left to right, so the lookups run in the
     * order written. scope.get throws at the first type that has no definition reachable from this
     * scope, which leaves the later types unresolved and builds no ViewModel. A missing
     * registration therefore surfaces only when this function runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SynchronizationViewModel =
            SynchronizationViewModel(
                    scope.get<SyncAllPointsOfSaleUseCase>(),
                    scope.get<SyncAllQuestItemsUseCase>(),
                    scope.get<SyncAllLastAnswersUseCase>(),
                    scope.get<SyncAllRemainsUseCase>(),
                    scope.get<SyncRemainsByProductIdsUseCase>(),
                    scope.get<SyncAllTwinsUseCase>(),
                    scope.get<SyncAllPriceHeadersTwinUseCase>(),
                    scope.get<SyncPriceHeaderClientTTsUseCase>(),
                    scope.get<SyncAllPriceHeadersUseCase>(),
                    scope.get<SyncAllPriceItemsUseCase>(),
                    scope.get<SyncSalerRoutesUseCase>(),
                    scope.get<SyncTraditionalProductsUseCase>(),
                    scope.get<SyncClientsUseCase>(),
                    scope.get<SyncBalancesUseCase>(),
                    scope.get<SyncContractsUseCase>(),
                    scope.get<SyncInvoicesUseCase>(),
                    scope.get<SyncProductForTTUseCase>(),
                    scope.get<SyncStepsUseCase>(),
                    scope.get<SyncVisitTypesUseCase>(),
                    scope.get<SyncQuestCategoriesUseCase>(),
                    scope.get<SyncQuestHeadersUseCase>(),
                    scope.get<SyncQuantityBySalePointsUseCase>(),
                    scope.get<SyncStorageFilesUseCase>(),
                    scope.get<SyncSubCategoriesUseCase>(),
                    scope.get<SyncSubCategoryLinesUseCase>(),
                    scope.get<SyncPersonalAssignmentsUseCase>(),
                    scope.get<SyncSettingsUseCase>(),
                    scope.get<SyncDashboardsUseCase>(),
                    scope.get<SendFileToQueueUseCase>(),
                    scope.get<SyncProductGroupsUseCase>(),
                    scope.get<SyncTwinPromoActionsUseCase>(),
                    scope.get<SyncTradePromoActionsUseCase>(),
                    scope.get<SyncAssignmentTypesUseCase>(),
                    scope.get<SyncStagesUseCase>(),
                    scope.get<SyncVisitEndReasonsUseCase>(),
                    scope.get<SyncQuestAnswerCommentsUseCase>(),
                    scope.get<SyncCatmatchUseCase>(),
                    scope.get<SyncWebRolesUseCase>(),
                    scope.get<SyncVisitsUseCase>(),
                    scope.get<SyncChannelSalesUseCase>(),
                    scope.get<SyncEmployeesUseCase>(),
                    scope.get<SyncEmployeeTTsUseCase>(),
                    scope.get<SyncRecommendedOrderUseCase>(),
                    scope.get<SyncWarehousesUseCase>(),
                    scope.get<SyncContactsUseCase>(),
                    scope.get<SyncPointsAttributesUseCase>(),
                    scope.get<SyncLicensesUseCase>(),
                    scope.get<SyncRemnantDocumentsUseCase>(),
                    scope.get<SyncReturnDocumentsUseCase>(),
                    scope.get<SyncLastOrderAndVisitsUseCase>(),
                    scope.get<SyncPaymentDocumentsUseCase>(),
                    scope.get<SyncOrderHeadersUseCase>(),
                    scope.get<SendAllLogsUseCase>(),
                    scope.get<SyncSalePlansUseCase>(),
                    scope.get<SyncSalePlanUnitsUseCase>(),
                    scope.get<SyncUrgentActivitiesWithSubEntitiesUseCase>(),
                    scope.get<SendUrgentStatusesUseCase>(),
                    scope.get<SendFakeEventsUseCase>(),
                    scope.get<SendUrgentActivitiesResultsUseCase>(),
                    scope.get<SyncDiscountProgramUseCase>(),
                    scope.get<SyncDocTypesUseCase>(),
                    scope.get<SyncCategoriesOfProductsUseCase>(),
                    scope.get<SyncGroupsOfProductsUseCase>(),
                    scope.get<SyncProductUnitsUseCase>(),
                    scope.get<SyncReturnReasonsUseCase>(),
                    scope.get<SyncOrderPaymentFormsUseCase>(),
                    scope.get<SyncDocumentAttributesUseCase>(),
                    scope.get<SyncOrderCommentPatternsUseCase>(),
                    scope.get<ClearTablesAfterSyncReceive>(),
                    scope.get<SyncSalesDocumentsUseCase>(),
                    scope.get<SyncSmartCameraClassUseCase>(),
                    scope.get<LoadSyncServicesFromServerUseCase>(),
                    scope.get<SyncRatingUseCase>(),
                    scope.get<SyncFinanceInfoUseCase>(),
                    scope.get<SyncPromoActionsUseCase>(),
                    scope.get<SyncEmployeesTimesheetUseCase>(),
                    scope.get<SyncPromoBudgetsUseCase>(),
                    scope.get<SyncTerritorialFeaturesUseCase>(),
                    scope.get<SyncPointAttributesForUserUseCase>(),
                    scope.get<SyncDiscountCustomTypesUseCase>(),
                    scope.get<SyncFormatAndRegionsUseCase>(),
                    scope.get<SyncAssignmentDefaultNamesUseCase>(),
                    scope.get<SyncEquipmentUseCase>(),
                    scope.get<SyncEquipmentAttributesUseCase>(),
                    scope.get<SyncNeuralNetworksUseCase>(),
                    scope.get<SyncPlanogramsUseCase>(),
                    scope.get<SyncPointsOfSaleManufacturersUseCase>(),
                    scope.get<SyncFieldEducationUseCase>(),
                    scope.get<SyncEducationQuestItemUseCase>(),
                    scope.get<SyncWarehouseRemainsUseCase>(),
                    scope.get<SendWarehouseRemainsUseCase>()
            )
}
