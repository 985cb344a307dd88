/*
 * Wires the domain layer's use cases into a Koin container so that callers can resolve them by
 * type. One declaration block registers every use case as a single, and the block is wrapped in
 * one Koin module that is exported as a list. Most use cases are built by separate definition
 * objects; a few are built inline from repositories, and each Sync use case shown inline receives
 * the matching Save use case. Koin resolves each `get` when an instance is first requested, not
 * when this block runs, so the order of declarations does not matter.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.priceheaderclienttts.GetPriceHeaderClientTTsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.priceheaderclienttts.SavePriceHeaderClientTTsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.priceheaderclienttts.SyncPriceHeaderClientTTsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.priceheaders.PriceHeadersRemoteUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.priceheaders.SyncAllPriceHeadersUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.priceheadertwin.PriceHeaderTwinRemoteUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.priceheadertwin.SyncAllPriceHeadersTwinUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.priceitems.PriceItemsRemoteUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.priceitems.SyncAllPriceItemsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.products.ProductsForTraditionalInsertUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.salerroutes.SalerRoutesRemoteUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.salerroutes.SyncSalerRoutesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.assignmentdefaultnames.SaveAssignmentDefaultNamesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.assignmentdefaultnames.SyncAssignmentDefaultNamesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.assignmenttypes.SaveAssignmentTypesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.assignmenttypes.SyncAssignmentTypesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.balances.SaveBalancesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.balances.SyncBalancesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.categoriesofproducts.SaveCategoriesOfProductsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.categoriesofproducts.SyncCategoriesOfProductsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.cleardata.ClearTablesAfterSyncReceive
import renbevio.app.com.renbevio.main.clean.domain.usecase.clients.SaveClientsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.clients.SyncClientsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.contacts.ContactsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.contacts.GetAllContactsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.contacts.SaveContactsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.contacts.SyncContactsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.contracts.GetContractsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.contracts.SaveContractsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.contracts.SyncContractsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.dashboards.SaveDashboardsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.dashboards.SyncDashboardsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.discountprogram.SaveDiscountProgramUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.discountprogram.SyncDiscountProgramUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.doctypes.SaveDocTypesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.doctypes.SyncDocTypesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.documentattributes.SaveDocumentAttributesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.documentattributes.SyncDocumentAttributesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.employees.SyncEmployeesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.employeestimesheet.IsAllowWeekendVisitsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.employeestimesheet.SaveEmployeesTimesheetUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.employeestimesheet.SyncEmployeesTimesheetUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.employeetts.GetEmployeeTTsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.employeetts.SaveEmployeeTTsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.employeetts.SyncEmployeeTTsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.equipment.SaveEquipmentUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.equipment.SyncEquipmentUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.equipmentattributes.SaveEquipmentAttributesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.equipmentattributes.SyncEquipmentAttributesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.fakeevents.SendFakeEventsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.fieldeducation.SaveFieldEducationQuestItemsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.fieldeducation.SaveFieldEducationUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.fieldeducation.SyncEducationQuestItemUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.fieldeducation.SyncFieldEducationUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.financeinfo.SaveFinanceInfoUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.financeinfo.SyncFinanceInfoUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.formatsandregions.SaveFormatAndRegionsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.formatsandregions.SyncFormatAndRegionsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.groupsofproducts.SaveGroupsOfProductsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.groupsofproducts.SyncGroupsOfProductsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.invoices.SaveInvoicesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.invoices.SyncInvoicesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.lastanswers.LastAnswersRemoteUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.lastanswers.SyncAllLastAnswersUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.lastorderandvisit.SaveLastOrderAndVisitsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.lastorderandvisit.SyncLastOrderAndVisitsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.licenses.SaveLicensesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.licenses.SyncLicensesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.neuralnetwork.GetSAForDownloadFileUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.neuralnetwork.SaveNeuralNetworksUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.neuralnetwork.SyncNeuralNetworksUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.ordercommentpatterns.SaveOrderCommentPatternsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.ordercommentpatterns.SyncOrderCommentPatternsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.orderheader.OrderCommentPatternsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.orderheader.SaveOrderHeadersUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.orderheader.SyncOrderHeadersUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.orderheaderStatus.GetStatsAndUpdateDocsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.orderpaymentform.OrderPaymentUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.orderpaymentform.SaveOrderPaymentFormsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.orderpaymentform.SyncOrderPaymentFormsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.pa.SavePersonalAssignmentsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.pa.SyncPersonalAssignmentsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.paymentdocuments.SavePaymentDocumentsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.paymentdocuments.SyncPaymentDocumentsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.planograms.SavePlanogramsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.planograms.SyncPlanogramsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.pointattributesforuser.PointAttributesForUserCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.pointattributesforuser.SavePointAttributesForUserUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.pointattributesforuser.SyncPointAttributesForUserUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.pointofsaleinfo.PointsOfSaleInfoUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.pointsattributes.PointsAttributesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.pointsattributes.SavePointsAttributesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.pointsattributes.SyncPointsAttributesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.pointsofsale.PointsOfSaleRemoteUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.pointsofsale.SyncAllPointsOfSaleUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.pointsofsalemanufacturers.SavePointsOfSaleManufacturersUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.pointsofsalemanufacturers.SyncPointsOfSaleManufacturersUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.productgroups.GetAllProductGroupsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.productgroups.ProductGroupsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.productgroups.SaveProductGroupsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.productgroups.SyncProductGroupsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.products.GetAllProductsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.products.SyncTraditionalProductsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.productsFortt.SaveProductForTTUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.productsFortt.SyncProductForTTUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.productunits.SaveProductUnitsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.productunits.SyncProductUnitsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.promoActions.PromoActionUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.promoActions.SavePromoActionsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.promoActions.SyncPromoActionsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.promoDiscount.PromoDiscountUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.promobudgets.SaveDiscountCustomTypesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.promobudgets.SavePromoBudgetsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.promobudgets.SyncDiscountCustomTypesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.promobudgets.SyncPromoBudgetsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.qitems.QuestItemsRemoteUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.qitems.SyncAllQuestItemsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.quantitypoints.SaveQuantityBySalePointsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.quantitypoints.SyncQuantityBySalePointsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.questCategories.SaveQuestCategoriesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.questCategories.SyncQuestCategoriesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.questHeaders.SaveQuestHeadersUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.questHeaders.SyncQuestHeadersUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.questctpr.STPRQuestionnairesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.rating.SaveRatingUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.rating.SyncRatingUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.recognition.SendPhotosRecognitionOnlineUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.recommendedoders.SaveRecommendedOrdersUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.recommendedoders.SyncRecommendedOrderUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.remains.RemainsRemoteUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.remains.SyncAllRemainsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.remains.SyncRemainsByProductIdsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.remains.SyncRemainsByStockUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.remnantsdocuments.GetAllRemnantDocumentsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.remnantsdocuments.SaveRemnantDocumentsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.remnantsdocuments.SyncRemnantDocumentsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.remnantsdocumentsdetails.GetAllRemnantDocumentsDetailsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.reportstatus.SyncReportStatusUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.returndocuments.SaveReturnDocumentsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.returndocuments.SyncReturnDocumentsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.returnreasons.SaveReturnReasonsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.returnreasons.SyncReturnReasonsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.saleplans.SaveSalePlansUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.saleplans.SyncSalePlansUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.saleplanunits.SaveSalePlanUnitsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.saleplanunits.SyncSalePlanUnitsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.salesdocuments.SaveSalesDocumentsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.salesdocuments.SyncSalesDocumentsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.settings.GetProductVersionUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.settings.SaveSettingsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.settings.SyncSettingsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.smartcamera.SaveSmartCameraClassUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.smartcamera.SyncSmartCameraClassUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.stages.SaveStagesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.stages.SyncStagesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.steps.SaveStepsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.steps.SyncStepsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.storagefiles.SaveStorageFilesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.storagefiles.SyncStorageFilesByQuestHeadersUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.storagefiles.SyncStorageFilesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.subcategories.SaveSubCategoriesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.subcategories.SyncSubCategoriesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.subcategorylines.SaveSubCategoryLinesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.subcategorylines.SyncSubCategoryLinesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.supportcontacts.SaveSupportContactsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.supportcontacts.SyncSupportContactsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.synchelpers.SendFileToQueueUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.synclogs.FinishAndSendLogsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.synclogs.FinishSyncLogUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.synclogs.SendAllLogsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.syncservices.LoadSyncServicesFromServerUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.syncservices.SaveSyncServicesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.territorialreature.SaveTerritorialFeaturesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.territorialreature.SyncTerritorialFeaturesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.tradePromoActions.SaveTradePromoActionsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.tradePromoActions.SyncTradePromoActionsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.tradePromoActions.TradePromoActionUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.twinpromoactions.SaveTwinPromoActionsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.twinpromoactions.SyncTwinPromoActionsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.twins.GetAllTwinsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.twins.SyncAllTwinsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.twins.TwinsRemoteUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.urgentactiv.SaveUrgentActivitiesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.urgentactiv.SendUrgentActivitiesResultsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.urgentactiv.SendUrgentStatusesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.urgentactiv.SyncUrgentActivitiesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.urgentactiv.SyncUrgentActivitiesWithSubEntitiesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.urgentquestions.SaveQuestItemsUrgentUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.urgentquestions.SyncQuestItemsUrgentUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.user.ChangePasswordUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.user.LogOutUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.user.RegisterFirebaseUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.visitTypes.SaveVisitTypesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.visitTypes.SyncVisitTypesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.warehouseremains.SyncWarehouseRemainsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.warehouses.GetWarehousesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.warehouses.SaveWarehousesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.warehouses.SendWarehouseRemainsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.warehouses.SyncWarehousesUseCase
import renbevio.app.com.renbevio.main.clean.domain.repository.CatmatchRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.CatmatchRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ChannelSalesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ChannelSalesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.EmployeesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.EmployeesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderHeaderRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestAnswerCommentsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestAnswerCommentsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.VisitEndReasonsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.VisitEndReasonsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.VisitsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.VisitsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.WebRolesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.WebRolesRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.catmatch.SaveCatmatchUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.catmatch.SyncCatmatchUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.channelsales.SaveChannelSalesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.channelsales.SyncChannelSalesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.discountprogram.GetAllDiscountProgramUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.discountprogram.GetDiscountProgramByIdUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.employees.SaveEmployeesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.orderheader.GetAllOrderHeadersUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.questanswercomments.SaveQuestAnswerCommentsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.questanswercomments.SyncQuestAnswerCommentsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.visitendreasons.SaveVisitEndReasonsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.visitendreasons.SyncVisitEndReasonsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.visits.SaveVisitsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.visits.SyncVisitsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.webroles.SaveWebRolesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.webroles.SyncWebRolesUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Runs against a Koin Module and adds every binding to it. Each `single` keeps one instance per
 * Koin application and builds it on first request, so all consumers share it. For example, the
 * first caller to resolve `SyncVisitsUseCase` builds it, and that build resolves
 * `SaveVisitsUseCase` from the same container. Any later request for `SaveVisitsUseCase` gets that
 * same object. Repositories such as `VisitsRepository` are not declared here. They must come from
 * another module loaded into the same container, or Koin throws when the use case that needs them
 * is first built.
 */
private val domainModuleDeclaration: Module.() -> Unit = {

    //discount program
    single<GetAllDiscountProgramUseCase> { GetAllDiscountProgramUseCase(get<DiscountProgramRepository>()) }
    single<GetDiscountProgramByIdUseCase> { GetDiscountProgramByIdUseCase(get<DiscountProgramRepository>()) }


    //orderheader
    single<GetAllOrderHeadersUseCase> { GetAllOrderHeadersUseCase(get<OrderHeaderRepository>()) }

    //visitendreason
    single<SaveVisitEndReasonsUseCase>(definition = SaveVisitEndReasonsDefinition)
    single<SyncVisitEndReasonsUseCase> { SyncVisitEndReasonsUseCase(get<SaveVisitEndReasonsUseCase>() ) }

    //questansewrcomment
    single<SaveQuestAnswerCommentsUseCase> { SaveQuestAnswerCommentsUseCase(get<QuestAnswerCommentsRemoteRepository>(),get<QuestAnswerCommentsRepository>() ) }
    single<SyncQuestAnswerCommentsUseCase> { SyncQuestAnswerCommentsUseCase(get<SaveQuestAnswerCommentsUseCase>() ) }

    //webroles
    single<SaveWebRolesUseCase> { SaveWebRolesUseCase(get<WebRolesRemoteRepository>(),get<WebRolesRepository>() ) }
    single<SyncWebRolesUseCase> { SyncWebRolesUseCase(get<SaveWebRolesUseCase>() ) }

    //catmatch
    single<SaveCatmatchUseCase> { SaveCatmatchUseCase(get<CatmatchRemoteRepository>(),get<CatmatchRepository>() ) }
    single<SyncCatmatchUseCase> { SyncCatmatchUseCase(get<SaveCatmatchUseCase>() ) }

    //channelsales
    single<SaveChannelSalesUseCase> { SaveChannelSalesUseCase(get<ChannelSalesRemoteRepository>(),get<ChannelSalesRepository>() ) }
    single<SyncChannelSalesUseCase> { SyncChannelSalesUseCase(get<SaveChannelSalesUseCase>() ) }

    //employees
    single<SaveEmployeesUseCase> { SaveEmployeesUseCase(get<EmployeesRemoteRepository>(),get<EmployeesRepository>() ) }

    //visits
    single<SaveVisitsUseCase> { SaveVisitsUseCase(get<VisitsRemoteRepository>(),get<VisitsRepository>() ) }
    single<SyncVisitsUseCase> { SyncVisitsUseCase(get<SaveVisitsUseCase>() ) }

    // Use cases built by the definition objects of this package.
    single<ChangePasswordUseCase>(definition = ChangePasswordUseCaseFactory)
    single<ClearTablesAfterSyncReceive>(definition = ClearTablesAfterSyncReceiveDefinition)
    single<ContactsUseCase>(definition = ContactsUseCaseFactory)
    single<FinishAndSendLogsUseCase>(definition = FinishAndSendLogsUseCaseFactory)
    single<FinishSyncLogUseCase>(definition = FinishSyncLogUseCaseFactory)
    single<GetAllContactsUseCase> { GetAllContactsUseCaseFactory.invoke(this, it) }
    single<GetAllProductGroupsUseCase>(definition = GetAllProductGroupsUseCaseDefinition)
    single<GetAllProductsUseCase>(definition = GetAllProductsUseCaseFactory)
    single<GetAllRemnantDocumentsDetailsUseCase>(definition = GetAllRemnantDocumentsDetailsUseCaseProvider)
    single<GetAllRemnantDocumentsUseCase>(definition = GetAllRemnantDocumentsUseCaseFactory)
    single<GetAllTwinsUseCase>(definition = GetAllTwinsUseCaseFactory)
    single<GetContractsUseCase>(definition = GetContractsUseCaseFactory)
    single<GetEmployeeTTsUseCase>(definition = GetEmployeeTTsUseCaseFactory)
    single<GetProductVersionUseCase>(definition = GetProductVersionUseCaseFactory)
    single<GetSAForDownloadFileUseCase>(definition = GetSAForDownloadFileUseCaseDefinition)
    single<GetStatsAndUpdateDocsUseCase>(definition = GetStatsAndUpdateDocsUseCaseFactory)
    single<GetWarehousesUseCase>(definition = GetWarehousesUseCaseFactory)
    single<IsAllowWeekendVisitsUseCase> { IsAllowWeekendVisitsUseCaseFactory.invoke(this, it) }
    single<LastAnswersRemoteUseCase>(definition = LastAnswersRemoteUseCaseDefinition)
    single<LoadSyncServicesFromServerUseCase>(definition = LoadSyncServicesFromServerDefinition)
    single<LogOutUseCase>(definition = LogOutUseCaseFactory)
    single<OrderCommentPatternsUseCase>(definition = OrderCommentPatternsUseCaseFactory)
    single<OrderPaymentUseCase>(definition = OrderPaymentUseCaseDefinition)
    single<PointAttributesForUserCase>(definition = PointAttributesForUserCaseDefinition)
    single<PointsAttributesUseCase>(definition = PointsAttributesUseCaseFactory)
    single<PointsOfSaleInfoUseCase> { PointsOfSaleInfoUseCaseFactory.invoke(this, it) }
    single<PointsOfSaleRemoteUseCase>(definition = PointsOfSaleRemoteUseCaseDefinition)
    single<ProductGroupsUseCase>(definition = ProductGroupsUseCaseFactory)
    single<PromoActionUseCase>(definition = PromoActionDefinition)
    single<PromoDiscountUseCase>(definition = PromoDiscountUseCaseDefinition)
    single<QuestItemsRemoteUseCase> { QuestItemsRemoteUseCaseFactory.invoke(this, it) }
    single<RegisterFirebaseUseCase>(definition = RegisterFirebaseUseCaseFactory)
    single<RemainsRemoteUseCase>(definition = RemainsRemoteUseCaseFactory)
    single<STPRQuestionnairesUseCase> { STPRQuestionnairesUseCaseFactory.invoke(this, it) }
    single<SaveAssignmentDefaultNamesUseCase> { SaveAssignmentDefaultNamesUseCaseFactory.invoke(this, it) }
    single<SaveAssignmentTypesUseCase>(definition = SaveAssignmentTypesDefinition)
    single<SaveBalancesUseCase>(definition = SaveBalancesUseCaseFactory)
    single<SaveCategoriesOfProductsUseCase>(definition = SaveCategoriesOfProductsUseCaseFactory)
    single<SaveClientsUseCase>(definition = SaveClientsUseCaseFactory)
    single<SaveContactsUseCase>(definition = SaveContactsUseCaseFactory)
    single<SaveContractsUseCase>(definition = SaveContractsUseCaseFactory)
    single<SaveDashboardsUseCase>(definition = SaveDashboardsUseCaseProvider)
    single<SaveDiscountCustomTypesUseCase> { SaveDiscountCustomTypesUseCaseFactory.invoke(this, it) }
    single<SaveDiscountProgramUseCase>(definition = SaveDiscountProgramUseCaseFactory)
    single<SaveDocTypesUseCase>(definition = SaveDocTypesUseCaseFactory)
    single<SaveDocumentAttributesUseCase>(definition = SaveDocumentAttributesUseCaseDefinition)
    single<SaveEmployeeTTsUseCase>(definition = SaveEmployeeTTsUseCaseFactory)
    single<SaveEmployeesTimesheetUseCase>(definition = SaveEmployeesTimesheetDefinition)
    single<SaveEquipmentAttributesUseCase>(definition = SaveEquipmentAttributesUseCaseDefinition)
    single<SaveEquipmentUseCase>(definition = SaveEquipmentUseCaseDefinition)
    single<SaveFieldEducationQuestItemsUseCase>(definition = SaveFieldEducationQuestItemsUseCaseFactory)
    single<SaveFieldEducationUseCase>(definition = SaveFieldEducationUseCaseFactory)
    single<SaveFinanceInfoUseCase>(definition = SaveFinanceInfoDefinition)
    single<SaveFormatAndRegionsUseCase> { SaveFormatAndRegionsUseCaseFactory.invoke(this, it) }
    single<SaveGroupsOfProductsUseCase>(definition = SaveGroupsOfProductsUseCaseFactory)
    single<SaveInvoicesUseCase>(definition = SaveInvoicesUseCaseFactory)
    single<SaveLastOrderAndVisitsUseCase>(definition = SaveLastOrderAndVisitsUseCaseDefinition)
    single<SaveLicensesUseCase>(definition = SaveLicensesUseCaseDefinition)
    single<SaveNeuralNetworksUseCase>(definition = SaveNeuralNetworksUseCaseDefinition)
    single<SaveOrderCommentPatternsUseCase>(definition = SaveOrderCommentPatternsUseCaseDefinition)
    single<SaveOrderHeadersUseCase>(definition = SaveOrderHeadersUseCaseDefinition)
    single<SaveOrderPaymentFormsUseCase>(definition = SaveOrderPaymentFormsUseCaseFactory)
    single<SavePaymentDocumentsUseCase>(definition = SavePaymentDocumentsUseCaseDefinition)
    single<SavePersonalAssignmentsUseCase>(definition = SavePersonalAssignmentsUseCaseFactory)
    single<SavePlanogramsUseCase>(definition = SavePlanogramsUseCaseDefinition)
    single<SavePointAttributesForUserUseCase>(definition = SavePointAttributesForUserUseCaseDefinition)
    single<SavePointsAttributesUseCase>(definition = SavePointsAttributesUseCaseFactory)
    single<SavePointsOfSaleManufacturersUseCase>(definition = SavePointsOfSaleManufacturersUseCaseDefinition)
    single<SaveProductForTTUseCase>(definition = SaveProductForTTUseCaseDefinition)
    single<SaveProductGroupsUseCase>(definition = SaveProductGroupsUseCaseProvider)
    single<SaveProductUnitsUseCase>(definition = SaveProductUnitsUseCaseFactory)
    single<SavePromoActionsUseCase>(definition = SavePromoActionsDefinition)
    single<SavePromoBudgetsUseCase>(definition = SavePromoBudgetsDefinition)
    single<SaveQuantityBySalePointsUseCase>(definition = SaveQuantityBySalePointsUseCaseFactory)
    single<SaveQuestCategoriesUseCase>(definition = SaveQuestCategoriesUseCaseDefinition)
    single<SaveQuestHeadersUseCase>(definition = SaveQuestHeadersUseCaseDefinition)
    single<SaveQuestItemsUrgentUseCase>(definition = SaveQuestItemsUrgentUseCaseDefinition)
    single<SaveRatingUseCase>(definition = SaveRatingDefinition)
    single<SaveRecommendedOrdersUseCase>(definition = SaveRecommendedOrdersUseCaseFactory)
    single<SaveRemnantDocumentsUseCase>(definition = SaveRemnantDocumentsUseCaseDefinition)
    single<SaveReturnDocumentsUseCase>(definition = SaveReturnDocumentsUseCaseDefinition)
    single<SaveReturnReasonsUseCase>(definition = SaveReturnReasonsUseCaseFactory)
    single<SaveSalePlanUnitsUseCase>(definition = SaveSalePlanUnitsUseCaseProvider)
    single<SaveSalePlansUseCase>(definition = SaveSalePlansUseCaseProvider)
    single<SaveSalesDocumentsUseCase>(definition = SaveSalesDocumentsUseCaseDefinition)
    single<SaveSettingsUseCase>(definition = SaveSettingsUseCaseFactory)
    single<SaveSmartCameraClassUseCase>(definition = SaveSmartCameraClassUseCaseDefinition)
    single<SaveStagesUseCase>(definition = SaveStagesDefinition)
    single<SaveStepsUseCase>(definition = SaveStepsUseCaseDefinition)
    single<SaveStorageFilesUseCase>(definition = SaveStorageFilesUseCaseDefinition)
    single<SaveSubCategoriesUseCase>(definition = SaveSubCategoriesUseCaseFactory)
    single<SaveSubCategoryLinesUseCase>(definition = SaveSubCategoryLinesUseCaseFactory)
    single<SaveSupportContactsUseCase>(definition = SaveSupportContactsUseCaseDefinition)
    single<SaveSyncServicesUseCase>(definition = SaveSyncServicesDefinition)
    single<SaveTerritorialFeaturesUseCase> { SaveTerritorialFeaturesUseCaseFactory.invoke(this, it) }
    single<SaveTradePromoActionsUseCase>(definition = SaveTradePromoActionsUseCaseProvider)
    single<SaveTwinPromoActionsUseCase>(definition = SaveTwinPromoActionsUseCaseProvider)
    single<SaveUrgentActivitiesUseCase>(definition = SaveUrgentActivitiesUseCaseDefinition)
    single<SaveVisitTypesUseCase>(definition = SaveVisitTypesUseCaseDefinition)
    single<SaveWarehousesUseCase>(definition = SaveWarehousesUseCaseFactory)
    single<SendAllLogsUseCase>(definition = SendAllLogsUseCaseFactory)
    single<SendFakeEventsUseCase>(definition = SendFakeEventsUseCaseDefinition)
    single<SendFileToQueueUseCase>(definition = SendFileToQueueUseCaseProvider)
    single<SendPhotosRecognitionOnlineUseCase>(definition = SendPhotosRecognitionOnlineUseCaseDefinition)
    single<SendUrgentActivitiesResultsUseCase>(definition = SendUrgentActivitiesResultsUseCaseDefinition)
    single<SendUrgentStatusesUseCase>(definition = SendUrgentStatusesUseCaseDefinition)
    single<SendWarehouseRemainsUseCase>(definition = SendWarehouseRemainsUseCaseFactory)
    single<SyncAllLastAnswersUseCase>(definition = SyncAllLastAnswersUseCaseFactory)
    single<SyncAllPointsOfSaleUseCase>(definition = SyncAllPointsOfSaleDefinition)
    single<SyncAllQuestItemsUseCase> { SyncAllQuestItemsUseCaseFactory.invoke(this, it) }
    single<SyncAllRemainsUseCase>(definition = SyncAllRemainsUseCaseFactory)
    single<SyncAllTwinsUseCase>(definition = SyncAllTwinsUseCaseFactory)
    single<SyncAssignmentDefaultNamesUseCase>(definition = SyncAssignmentDefaultNamesUseCaseDefinition)
    single<SyncAssignmentTypesUseCase>(definition = SyncAssignmentTypesDefinition)
    single<SyncBalancesUseCase>(definition = SyncBalancesUseCaseFactory)
    single<SyncCategoriesOfProductsUseCase>(definition = SyncCategoriesOfProductsUseCaseFactory)
    single<SyncClientsUseCase>(definition = SyncClientsUseCaseFactory)
    single<SyncContactsUseCase>(definition = SyncContactsUseCaseFactory)
    single<SyncContractsUseCase>(definition = SyncContractsUseCaseFactory)
    single<SyncDashboardsUseCase>(definition = SyncDashboardsUseCaseProvider)
    single<SyncDiscountCustomTypesUseCase> { SyncDiscountCustomTypesUseCaseFactory.invoke(this, it) }
    single<SyncDiscountProgramUseCase>(definition = SyncDiscountProgramUseCaseFactory)
    single<SyncDocTypesUseCase>(definition = SyncDocTypesUseCaseFactory)
    single<SyncDocumentAttributesUseCase>(definition = SyncDocumentAttributesUseCaseDefinition)
    single<SyncEducationQuestItemUseCase>(definition = SyncEducationQuestItemUseCaseFactory)
    single<SyncEmployeeTTsUseCase>(definition = SyncEmployeeTTsUseCaseFactory)
    single<SyncEmployeesTimesheetUseCase> { SyncEmployeesTimesheetUseCaseFactory.invoke(this, it) }
    single<SyncEmployeesUseCase>(definition = SyncEmployeesUseCaseFactory)
    single<SyncEquipmentAttributesUseCase>(definition = SyncEquipmentAttributesUseCaseDefinition)
    single<SyncEquipmentUseCase>(definition = SyncEquipmentUseCaseDefinition)
    single<SyncFieldEducationUseCase>(definition = SyncFieldEducationUseCaseFactory)
    single<SyncFinanceInfoUseCase>(definition = SyncFinanceInfoDefinition)
    single<SyncFormatAndRegionsUseCase> { SyncFormatAndRegionsUseCaseFactory.invoke(this, it) }
    single<SyncGroupsOfProductsUseCase>(definition = SyncGroupsOfProductsUseCaseFactory)
    single<SyncInvoicesUseCase>(definition = SyncInvoicesUseCaseFactory)
    single<SyncLastOrderAndVisitsUseCase>(definition = SyncLastOrderAndVisitsUseCaseDefinition)
    single<SyncLicensesUseCase>(definition = SyncLicensesUseCaseDefinition)
    single<SyncNeuralNetworksUseCase>(definition = SyncNeuralNetworksUseCaseDefinition)
    single<SyncOrderCommentPatternsUseCase>(definition = SyncOrderCommentPatternsUseCaseDefinition)
    single<SyncOrderHeadersUseCase>(definition = SyncOrderHeadersUseCaseDefinition)
    single<SyncOrderPaymentFormsUseCase>(definition = SyncOrderPaymentFormsUseCaseDefinition)
    single<SyncPaymentDocumentsUseCase>(definition = SyncPaymentDocumentsUseCaseDefinition)
    single<SyncPersonalAssignmentsUseCase>(definition = SyncPersonalAssignmentsUseCaseFactory)
    single<SyncPlanogramsUseCase>(definition = SyncPlanogramsUseCaseDefinition)
    single<SyncPointAttributesForUserUseCase>(definition = SyncPointAttributesForUserUseCaseDefinition)
    single<SyncPointsAttributesUseCase>(definition = SyncPointsAttributesUseCaseFactory)
    single<SyncPointsOfSaleManufacturersUseCase>(definition = SyncPointsOfSaleManufacturersUseCaseDefinition)
    single<SyncProductForTTUseCase>(definition = SyncProductForTTUseCaseDefinition)
    single<SyncProductGroupsUseCase>(definition = SyncProductGroupsUseCaseProvider)
    single<SyncProductUnitsUseCase>(definition = SyncProductUnitsUseCaseFactory)
    single<SyncPromoActionsUseCase>(definition = SyncPromoActionsDefinition)
    single<SyncPromoBudgetsUseCase>(definition = SyncPromoBudgetsDefinition)
    single<SyncQuantityBySalePointsUseCase>(definition = SyncQuantityBySalePointsUseCaseFactory)
    single<SyncQuestCategoriesUseCase>(definition = SyncQuestCategoriesUseCaseDefinition)
    single<SyncQuestHeadersUseCase>(definition = SyncQuestHeadersUseCaseDefinition)
    single<SyncQuestItemsUrgentUseCase>(definition = SyncQuestItemsUrgentUseCaseDefinition)
    single<SyncRatingUseCase>(definition = SyncRatingDefinition)
    single<SyncRecommendedOrderUseCase>(definition = SyncRecommendedOrderUseCaseFactory)
    single<SyncRemainsByProductIdsUseCase>(definition = SyncRemainsByProductIdsUseCaseFactory)
    single<SyncRemainsByStockUseCase>(definition = SyncRemainsByStockUseCaseFactory)
    single<SyncRemnantDocumentsUseCase>(definition = SyncRemnantDocumentsUseCaseDefinition)
    single<SyncReportStatusUseCase>(definition = SyncReportStatusUseCaseDefinition)
    single<SyncReturnDocumentsUseCase>(definition = SyncReturnDocumentsUseCaseDefinition)
    single<SyncReturnReasonsUseCase>(definition = SyncReturnReasonsUseCaseFactory)
    single<SyncSalePlanUnitsUseCase>(definition = SyncSalePlanUnitsDefinition)
    single<SyncSalePlansUseCase>(definition = SyncSalePlansUseCaseProvider)
    single<SyncSalesDocumentsUseCase>(definition = SyncSalesDocumentsUseCaseDefinition)
    single<SyncSettingsUseCase>(definition = SyncSettingsUseCaseFactory)
    single<SyncSmartCameraClassUseCase>(definition = SyncSmartCameraClassUseCaseDefinition)
    single<SyncStagesUseCase>(definition = SyncStagesDefinition)
    single<SyncStepsUseCase>(definition = SyncStepsUseCaseDefinition)
    single<SyncStorageFilesByQuestHeadersUseCase>(definition = SyncStorageFilesByQuestHeadersUseCaseDefinition)
    single<SyncStorageFilesUseCase>(definition = SyncStorageFilesUseCaseDefinition)
    single<SyncSubCategoriesUseCase>(definition = SyncSubCategoriesUseCaseFactory)
    single<SyncSubCategoryLinesUseCase>(definition = SyncSubCategoryLinesUseCaseFactory)
    single<SyncSupportContactsUseCase>(definition = SyncSupportContactsUseCaseDefinition)
    single<SyncTerritorialFeaturesUseCase> { SyncTerritorialFeaturesUseCaseFactory.invoke(this, it) }
    single<SyncTradePromoActionsUseCase>(definition = SyncTradePromoActionsUseCaseProvider)
    single<SyncTraditionalProductsUseCase>(definition = SyncTraditionalProductsUseCaseFactory)
    single<SyncTwinPromoActionsUseCase>(definition = SyncTwinPromoActionsUseCaseProvider)
    single<SyncUrgentActivitiesUseCase>(definition = SyncUrgentActivitiesUseCaseDefinition)
    single<SyncUrgentActivitiesWithSubEntitiesUseCase>(definition = SyncUrgentActivitiesWithSubEntitiesUseCaseDefinition)
    single<SyncVisitTypesUseCase>(definition = SyncVisitTypesUseCaseDefinition)
    single<SyncWarehouseRemainsUseCase>(definition = SyncWarehouseRemainsUseCaseFactory)
    single<SyncWarehousesUseCase>(definition = SyncWarehousesUseCaseFactory)
    single<TradePromoActionUseCase>(definition = TradePromoActionUseCaseDefinition)
    single<TwinsRemoteUseCase>(definition = TwinsRemoteUseCaseFactory)

    // Use cases that no definition object builds.
    single { GetPriceHeaderClientTTsUseCase(get()) }
    single { ProductsForTraditionalInsertUseCase(get(), get(), get(), get(), get()) }
    single { SyncAllPriceHeadersTwinUseCase(get(), get()) }
    single { PriceHeaderTwinRemoteUseCase(get(), get()) }
    single { SyncAllPriceHeadersUseCase(get(), get(), get()) }
    single { PriceHeadersRemoteUseCase(get(), get()) }
    single { SyncAllPriceItemsUseCase(get(), get(), get()) }
    single { PriceItemsRemoteUseCase(get(), get()) }
    single { SyncPriceHeaderClientTTsUseCase(get(), get()) }
    single { SavePriceHeaderClientTTsUseCase(get(), get()) }
    single { SyncSalerRoutesUseCase(get()) }
    single { SalerRoutesRemoteUseCase(get(), get(), get()) }
}

/**
 * Koin's `module` defaults `createdAtStart` to false, so none of these singles is built when the
 * module loads. A missing dependency therefore shows up only when the affected use case is first
 * requested, not at startup.
 */
private val module = module(moduleDeclaration = domainModuleDeclaration)

/**
 * Holds the single module in a list so it can be handed to APIs that take a list of modules. A
 * module added to this list later is loaded together with the existing one.
 */
val domainModules = listOf(module)
