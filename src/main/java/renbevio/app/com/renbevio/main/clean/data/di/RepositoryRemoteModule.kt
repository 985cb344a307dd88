/*
 * Registers the remote data layer in one Koin module: for each entity, a repository interface
 * bound to an implementation and, for most entities, a source object bound next to it. The module
 * does no work when loaded. It only records how to build each object, and Koin runs that recipe
 * when code requests the bound type. Three construction forms appear: calling a constructor with
 * get(), passing a prebuilt definition value through the definition parameter, and a lambda that
 * forwards the resolving scope and parameters to such a value. Two lifetimes appear: single, which
 * caches one instance per context, and factory, which builds a new object on every request.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.AssignmentDefaultNamesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.AssignmentTypesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.BalancesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.CategoriesOfProductsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.CatmatchRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.ChannelSalesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.ClientsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.ContactsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.ContractsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.DashboardRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.DiscountCustomTypeRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.DocTypesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.DocumentAttributesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.EmployeeTTsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.EmployeesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.EmployeesTimesheetRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.EquipmentAttributesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.EquipmentRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.FakeEventsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.FieldEducationsQuestItemsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.FieldEducationsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.FinanceInfoRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.GroupsOfProductsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.InvoicesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.LastAnswersRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.LastOrderAndVisitsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.LicensesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.NeuralNetworksRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.OrderCommentPatternsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.OrderHeadersRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.OrderPaymentFormsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.OrderStatusesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.PaymentDocumentsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.PersonalAssignmentsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.PlanogramsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.PointAttributesForUserRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.PointFormatsAndRegionsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.PointsAttributesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.PointsOfSaleManufacturersRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.PointsOfSaleRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.PriceHeaderClientTTsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.PriceHeaderTwinRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.PriceHeadersRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.PriceItemsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.ProductForTtByChannelRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.ProductGroupsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.ProductUnitsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.ProductsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.PromoActionsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.PromoBudgetRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.QuantityBySalePointsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.QuestAnswerCommentsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.QuestCategoriesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.QuestHeadersRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.QuestItemsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.QuestItemsUrgentRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.RatingRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.RecognitionOnlineRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.RecommendedOrdersRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.RemainsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.RemnantDocumentsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.ReportStatusRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.ReturnDocumentsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.ReturnReasonsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.SalePlanUnitsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.SalePlansRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.SalerRoutesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.SalesDocumentsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.SettingsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.SmartCameraClassRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.StagesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.StepsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.StorageFilesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.SubCategoriesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.SubCategoryLinesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.SupportContactsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.SyncHelperRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.SyncLoggerRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.SyncServicesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.TerritorialFeaturesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.TradePromoActionsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.TwinPromoActionsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.TwinsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.UrgentActivitiesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.UserHelperRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.VisitEndReasonsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.VisitTypesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.VisitsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.WarehouseRemainsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.WarehousesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.WebRolesRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.AssignmentDefaultNamesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.AssignmentTypesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.BalancesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.CategoriesOfProductsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.CatmatchRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ChannelSalesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ClientsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ContactsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ContractRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DashboardsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountCustomTypeRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DocTypesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DocumentAttributesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.EmployeeTTsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.EmployeesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.EmployeesTimesheetRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.EquipmentAttributesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.EquipmentRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.FakeEventsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.FieldEducationsQuestItemsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.FieldEducationsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.FinanceInfoRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.GroupsOfProductsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.InvoicesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.LastAnswersRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.LastOrderAndVisitsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.LicensesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.NeuralNetworksRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderCommentPatternsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderHeadersRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderPaymentFormsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.OrdersStatusesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PaymentDocumentsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PersonalAssignmentsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PlanogramsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PointAttributesForUserRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PointFormatsAndRegionsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsAttributesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleManufacturersRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeaderClientTTsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeaderTwinRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeadersRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceItemsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductForTtByChannelRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductGroupsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductUnitsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoActionsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoBudgetsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuantityBySalePointsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestAnswerCommentsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestCategoriesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestHeadersRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemsUrgentRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.RatingRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.RecognitionOnlineRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.RecommendedOrdersRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.RemainsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.RemnantDocumentsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ReportStatusRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ReturnDocumentsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ReturnReasonsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SalePlanUnitsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SalePlansRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SalerRoutesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SalesDocumentsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SettingsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SmartCameraClassRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StagesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StepsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFilesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SubCategoriesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SubCategoryLinesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SupportContactsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SyncLoggerRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SyncServicesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.TerritorialFeaturesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.TradePromoActionsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.TwinPromoActionsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.TwinsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.UrgentActivitiesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.VisitEndReasonsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.VisitTypesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.VisitsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.WarehouseRemainsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.WarehousesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.WebRolesRemoteRepository
import org.koin.dsl.module
import renbevio.app.com.renbevio.main.clean.data.repository.AssignmentTypesRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.BalancesRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.CatmatchRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.ClientsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.ContactsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.ContractRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.EquipmentAttributesRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.EquipmentRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.FakeEventsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.InvoicesRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.NeuralNetworksRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.PlanogramsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.PointsAttributesRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.PointsOfSaleManufacturersRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.PriceItemsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.ProductForTtByChannelRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.QuestAnswerCommentsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.QuestItemsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.RecommendedOrdersRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.RemainsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.StagesRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.StepsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.TradePromoActionsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.VisitEndReasonsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.WarehousesRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.WebRolesRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.FormRemnantRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.LastOrderAndVisitsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.LicensesRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.PaymentDocumentsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.PointAttributesForUserRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.PointsOfSaleRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.PriceHeaderRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.PriceHeaderTwinRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.PriceRowRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.RemnantDocumentsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.ReturnDocumentsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.SalesDocumPointRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.SalesDocumRowRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.TwinsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.TypeDocumentsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.TypeRemnantsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.UserRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.VersionDataBaseRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.WarehouseRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.FormRemnantRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeaderRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceRowRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SalesDocumPointRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SalesDocumRowRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.TypeDocumentsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.TypeRemnantsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.UserRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.VersionDataBaseRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.WarehouseRemoteRepository
import org.koin.core.module.Module

/**
 * Every definition in this module is a Koin single. Each bound interface gets one shared instance
 * per started Koin context, and that instance is built the first time something requests it, not
 * when the module is loaded. Any state a repository or source holds is therefore shared by every
 * caller and every thread for the life of that context. Stopping and starting Koin again builds
 * new instances. Because construction is deferred, the order of lines in this block does not
 * matter: a repository may be declared above the source listed next to it, since get() runs only
 * when that definition is first resolved. The flip side is that an unresolvable get() does not
 * fail at startup. It throws from Koin at the first injection that reaches it, which can be far
 * from this file.
 *
 * Koin resolves each get() by the constructor parameter's type only when an instance is first
 * requested, so declaration order here does not matter, and an unresolvable type fails at that
 * request rather than when the module loads.
 */
val repositoryRemoteModule: Module = module {
    // Each line binds the interface named in the type argument, not the concrete class the
    // container returns. Callers must ask Koin for the interface; asking for the implementation
    // class finds nothing unless some other module binds it. The type get() resolves comes from
    // the container function's parameter, so that type must itself be registered in a loaded
    // module. Definitions come in pairs, repository line then source line, and new entities follow
    // the same shape. Binding the same interface a second time, here or in another module, either
    // replaces the earlier definition or fails when modules load, depending on the application's
    // override setting. Keep each type to a single line.
    // The container functions are called inside the definition lambda. Because single caches the
    // result, a container function that would return a fresh object on every call still yields
    // only one shared instance here. The *Container objects are used without imports, so they sit
    // in this same package. Moving one to another package needs an import added in this file.
    single<PointsOfSaleRemoteSource>(definition = PointsOfSaleRemoteSourceDefinition)
    // Builds the implementation directly. get() takes its type from
    // QuestItemsRemoteRepositoryImpl's constructor parameter, so changing that parameter's type
    // changes what this line asks Koin for without any edit here. If that type is
    // QuestItemsRemoteSource, the next line supplies it, and every injection of this repository
    // then shares that one source instance.
    single<QuestItemsRemoteRepository> { QuestItemsRemoteRepositoryImpl(get()) }
    // Passes a prebuilt definition value instead of a lambda. The value must have Koin's
    // definition shape: a function with a Scope receiver that takes a ParametersHolder and returns
    // a QuestItemsRemoteSource or a subtype. Any other shape fails to compile. What gets built,
    // and what it asks the scope for, lives in that value and not on this line.
    single<QuestItemsRemoteSource>(definition = QuestItemsRemoteSourceDefinition)
    // Both halves of this pair come from definition values, so neither the concrete repository
    // class nor its dependencies show in this block. To learn what the repository needs, read
    // LastAnswersRemoteRepositoryDefinition itself.
    single<LastAnswersRemoteRepository>(definition = LastAnswersRemoteRepositoryDefinition)
    single<LastAnswersRemoteSource>(definition = LastAnswersRemoteSourceDefinition)
    single<RemainsRemoteRepository> { RemainsRemoteRepositoryImpl(get()) }
    // Wraps the definition value in a lambda that passes on this, the resolving Scope, and it, the
    // ParametersHolder, unchanged. The result is the same object that passing
    // RemainsRemoteSourceDefinition as definition would give. Because single caches that object,
    // parameters reach the value only on the first request. If a later caller passes
    // parametersOf(x), x is ignored and the earlier instance is returned.
    single<RemainsRemoteSource> { RemainsRemoteSourceDefinition.invoke(this, it) }
    // Only the source of this entity is bound here. PriceHeaderTwinRemoteRepository is declared
    // much further down with a direct Impl constructor. Deferred resolution lets the two lines sit
    // far apart, but deleting either one breaks the other at its first request.
    single<PriceHeaderTwinRemoteSource>(definition = PriceHeaderTwinRemoteSourceDefinition)
    // The repository comes from a Definition value, while the source on the next line forwards to
    // a Provider value. Both end up as singles and behave alike. The suffix of the referenced
    // value says nothing about lifetime, which is set only by the single or factory call on each
    // line.
    single<PriceHeaderClientTTsRemoteRepository>(definition = PriceHeaderClientTTsRemoteRepositoryDefinition)
    single<PriceHeaderClientTTsRemoteSource> { PriceHeaderClientTTsRemoteSourceProvider.invoke(this, it) }
    // Although the referenced values end in Factory, single on this line caches their first
    // result. For a new object on each request, this line itself would have to use factory.
    single<PriceHeadersRemoteRepository>(definition = PriceHeadersRemoteRepositoryFactory)
    single<PriceHeadersRemoteSource>(definition = PriceHeadersRemoteSourceFactory)
    // Direct construction again. The source this repository may depend on is the definition value
    // bound on the next line, resolved only when get() runs inside this lambda.
    single<PriceItemsRemoteRepository> { PriceItemsRemoteRepositoryImpl(get()) }
    single<PriceItemsRemoteSource>(definition = PriceItemsRemoteSourceDefinition)
    // Routes, products and the user helper below are all bound from definition values. Their
    // constructors and dependencies are visible only inside those values.
    single<SalerRoutesRemoteRepository>(definition = SalerRoutesRemoteRepositoryDefinition)
    single<SalerRoutesRemoteSource>(definition = SalerRoutesRemoteSourceDefinition)
    single<ProductsRemoteRepository>(definition = ProductsRemoteRepositoryDefinition)
    single<ProductsRemoteSource>(definition = ProductsRemoteSourceDefinition)
    // UserHelperRemoteSource has no repository bound in this block. Through Koin it can be reached
    // only by requesting this type directly, or by declaring it as a constructor parameter of
    // something Koin builds.
    single<UserHelperRemoteSource>(definition = UserHelperRemoteSourceDefinition)
    // The repository interface is OrdersStatusesRemoteRepository while the source is
    // OrderStatusesRemoteSource. Koin looks up by exact type, so injecting code must use each name
    // exactly as spelled.
    single<OrdersStatusesRemoteRepository>(definition = OrdersStatusesRemoteRepositoryDefinition)
    // The class named in the type argument is also the class constructed, so Koin registers the
    // source under OrderStatusesRemoteSource itself. Its constructor dependency, resolved by
    // get(), must be bound in some loaded module, or this line throws on first use.
    single<OrderStatusesRemoteSource> { OrderStatusesRemoteSource(get()) }
    // From here to the Steps pair, every line constructs its class directly with a single get().
    // Each of these constructors must therefore accept one argument, with any further parameters
    // having defaults. Adding a required parameter needs another get() here, or the file stops
    // compiling.
    single<ClientsRemoteRepository> { ClientsRemoteRepositoryImpl(get()) }
    single<ClientsRemoteSource> { ClientsRemoteSource(get()) }
    single<BalancesRemoteRepository> { BalancesRemoteRepositoryImpl(get()) }
    single<BalancesRemoteSource> { BalancesRemoteSource(get()) }
    // The interface is the singular ContractRemoteRepository, while the source beside it is the
    // plural ContractsRemoteSource. Both must be requested by these exact names.
    single<ContractRemoteRepository> { ContractRemoteRepositoryImpl(get()) }
    single<ContractsRemoteSource> { ContractsRemoteSource(get()) }
    single<InvoicesRemoteRepository> { InvoicesRemoteRepositoryImpl(get()) }
    single<InvoicesRemoteSource> { InvoicesRemoteSource(get()) }
    single<ProductForTtByChannelRemoteRepository> { ProductForTtByChannelRemoteRepositoryImpl(get()) }
    single<ProductForTtByChannelRemoteSource> { ProductForTtByChannelRemoteSource(get()) }
    single<StepsRemoteRepository> { StepsRemoteRepositoryImpl(get()) }
    single<StepsRemoteSource> { StepsRemoteSource(get()) }
    // This run, through SalePlans, binds both halves from named definition values. Those values
    // are referenced as ordinary Kotlin identifiers, so renaming or deleting one breaks
    // compilation of this file rather than resolution at runtime.
    single<VisitTypesRemoteRepository>(definition = VisitTypesRemoteRepositoryDefinition)
    single<VisitTypesRemoteSource>(definition = VisitTypesRemoteSourceDefinition)
    single<QuestCategoriesRemoteRepository>(definition = QuestCategoriesRemoteRepositoryDefinition)
    single<QuestCategoriesRemoteSource>(definition = QuestCategoriesRemoteSourceDefinition)
    single<QuestHeadersRemoteRepository>(definition = QuestHeadersRemoteRepositoryDefinition)
    single<QuestHeadersRemoteSource>(definition = QuestHeadersRemoteSourceDefinition)
    single<QuantityBySalePointsRemoteRepository>(definition = QuantityBySalePointsRemoteRepositoryDefinition)
    single<QuantityBySalePointsRemoteSource>(definition = QuantityBySalePointsRemoteSourceDefinition)
    single<StorageFilesRemoteRepository>(definition = StorageFilesRemoteRepositoryDefinition)
    single<StorageFilesRemoteSource>(definition = StorageFilesRemoteSourceDefinition)
    single<SubCategoriesRemoteRepository>(definition = SubCategoriesRemoteRepositoryDefinition)
    single<SubCategoriesRemoteSource>(definition = SubCategoriesRemoteSourceDefinition)
    single<SubCategoryLinesRemoteRepository>(definition = SubCategoryLinesRemoteRepositoryDefinition)
    single<SubCategoryLinesRemoteSource>(definition = SubCategoryLinesRemoteSourceDefinition)
    // The sync logger pair follows the same definition-value form. Since it is a single, every
    // part of the app that injects SyncLoggerRemoteRepository receives the same object.
    single<SyncLoggerRemoteRepository>(definition = SyncLoggerRemoteRepositoryDefinition)
    single<SyncLoggerRemoteSource>(definition = SyncLoggerRemoteSourceDefinition)
    single<PersonalAssignmentsRemoteRepository>(definition = PersonalAssignmentsRemoteRepositoryDefinition)
    single<PersonalAssignmentsRemoteSource>(definition = PersonalAssignmentsRemoteSourceDefinition)
    single<SettingsRemoteRepository>(definition = SettingsRemoteRepositoryDefinition)
    single<SettingsRemoteSource>(definition = SettingsRemoteSourceDefinition)
    // DashboardsRemoteRepository pairs with DashboardRemoteSource, one plural and one singular.
    // Look each up by its own spelling.
    single<DashboardsRemoteRepository>(definition = DashboardsRemoteRepositoryDefinition)
    single<DashboardRemoteSource>(definition = DashboardRemoteSourceDefinition)
    single<SalePlansRemoteRepository>(definition = SalePlansRemoteRepositoryDefinition)
    single<SalePlansRemoteSource>(definition = SalePlansRemoteSourceDefinition)
    // This pair mixes forms: the repository comes from a definition value, while the source on the
    // next line is a direct constructor call. Koin cares only about the bound type, so either form
    // can be swapped for the other without touching callers.
    single<SalePlanUnitsRemoteRepository>(definition = SalePlanUnitsRemoteRepositoryDefinition)
    single<SalePlanUnitsRemoteSource> { SalePlanUnitsRemoteSource(get()) }
    // SyncHelperRemoteSource is another source with no repository line in this block. It is built
    // only when something asks for it by this exact type.
    single<SyncHelperRemoteSource> { SyncHelperRemoteSource(get()) }
    // A run of direct constructor pairs follows, through Catmatch. Each repository's get() is
    // typed by its Impl constructor, so the compiler, not Koin, checks that the argument type
    // exists. Whether a binding for that type is registered is checked only when the lambda runs.
    single<AssignmentTypesRemoteRepository> { AssignmentTypesRemoteRepositoryImpl(get()) }
    single<AssignmentTypesRemoteSource> { AssignmentTypesRemoteSource(get()) }
    single<StagesRemoteRepository> { StagesRemoteRepositoryImpl(get()) }
    single<StagesRemoteSource> { StagesRemoteSource(get()) }
    single<VisitEndReasonsRemoteRepository> { VisitEndReasonsRemoteRepositoryImpl(get()) }
    single<VisitEndReasonsRemoteSource> { VisitEndReasonsRemoteSource(get()) }
    single<QuestAnswerCommentsRemoteRepository> { QuestAnswerCommentsRemoteRepositoryImpl(get()) }
    single<QuestAnswerCommentsRemoteSource> { QuestAnswerCommentsRemoteSource(get()) }
    single<CatmatchRemoteRepository> { CatmatchRemoteRepositoryImpl(get()) }
    single<CatmatchRemoteSource> { CatmatchRemoteSource(get()) }
    // The repository is constructed directly while its source, on the next line, comes from a
    // definition value. A source's form can change without editing the repository's line, because
    // get() resolves by type.
    single<WebRolesRemoteRepository> { WebRolesRemoteRepositoryImpl(get()) }
    single<WebRolesRemoteSource>(definition = WebRolesRemoteSourceDefinition)
    // From here to TwinPromoActions, each binding forwards to a Definition value through a lambda.
    // With single, that lambda runs once per Koin context, so a breakpoint or log inside it fires
    // on the first request only, not on every injection.
    single<VisitsRemoteRepository> { VisitsRemoteRepositoryDefinition.invoke(this, it) }
    single<VisitsRemoteSource> { VisitsRemoteSourceDefinition.invoke(this, it) }
    single<ChannelSalesRemoteRepository> { ChannelSalesRemoteRepositoryDefinition.invoke(this, it) }
    single<ChannelSalesRemoteSource> { ChannelSalesRemoteSourceDefinition.invoke(this, it) }
    // The employee and employee-TT pairs differ only by the TTs part of their names. They are four
    // separate Koin keys, and requesting one never returns another.
    single<EmployeesRemoteRepository> { EmployeesRemoteRepositoryDefinition.invoke(this, it) }
    single<EmployeesRemoteSource> { EmployeesRemoteSourceDefinition.invoke(this, it) }
    single<EmployeeTTsRemoteRepository> { EmployeeTTsRemoteRepositoryDefinition.invoke(this, it) }
    single<EmployeeTTsRemoteSource> { EmployeeTTsRemoteSourceDefinition.invoke(this, it) }
    single<ProductGroupsRemoteRepository> { ProductGroupsRemoteRepositoryDefinition.invoke(this, it) }
    single<ProductGroupsRemoteSource> { ProductGroupsRemoteSourceDefinition.invoke(this, it) }
    single<TwinPromoActionsRemoteRepository> { TwinPromoActionsRemoteRepositoryDefinition.invoke(this, it) }
    single<TwinPromoActionsRemoteSource> { TwinPromoActionsRemoteSourceDefinition.invoke(this, it) }
    // Back to direct construction for trade promo actions through point attributes. Each Impl
    // takes its single dependency from get().
    single<TradePromoActionsRemoteRepository> { TradePromoActionsRemoteRepositoryImpl(get()) }
    single<TradePromoActionsRemoteSource> { TradePromoActionsRemoteSource(get()) }
    single<RecommendedOrdersRemoteRepository> { RecommendedOrdersRemoteRepositoryImpl(get()) }
    single<RecommendedOrdersRemoteSource> { RecommendedOrdersRemoteSource(get()) }
    // WarehousesRemoteRepository here, WarehouseRemainsRemoteRepository further down, and the
    // factory-bound WarehouseRemoteRepository near the end are three distinct interfaces. Each is
    // resolved only by its exact name, each with its own lifetime.
    single<WarehousesRemoteRepository> { WarehousesRemoteRepositoryImpl(get()) }
    single<WarehousesRemoteSource> { WarehousesRemoteSource(get()) }
    single<ContactsRemoteRepository> { ContactsRemoteRepositoryImpl(get()) }
    single<ContactsRemoteSource> { ContactsRemoteSource(get()) }
    single<PointsAttributesRemoteRepository> { PointsAttributesRemoteRepositoryImpl(get()) }
    single<PointsAttributesRemoteSource> { PointsAttributesRemoteSource(get()) }
    // This run, through ReportStatus, again binds every half from a named definition value passed
    // as definition.
    single<UrgentActivitiesRemoteRepository>(definition = UrgentActivitiesRemoteRepositoryDefinition)
    single<UrgentActivitiesRemoteSource>(definition = UrgentActivitiesRemoteSourceDefinition)
    single<QuestItemsUrgentRemoteRepository>(definition = QuestItemsUrgentRemoteRepositoryDefinition)
    single<QuestItemsUrgentRemoteSource>(definition = QuestItemsUrgentRemoteSourceDefinition)
    single<RecognitionOnlineRemoteRepository>(definition = RecognitionOnlineRemoteRepositoryDefinition)
    single<RecognitionOnlineRemoteSource>(definition = RecognitionOnlineRemoteSourceDefinition)
    single<OrderHeadersRemoteRepository>(definition = OrderHeadersRemoteRepositoryDefinition)
    single<OrderHeadersRemoteSource>(definition = OrderHeadersRemoteSourceDefinition)
    single<CategoriesOfProductsRemoteRepository>(definition = CategoriesOfProductsRemoteRepositoryDefinition)
    single<CategoriesOfProductsRemoteSource>(definition = CategoriesOfProductsRemoteSourceDefinition)
    single<DocTypesRemoteRepository>(definition = DocTypesRemoteRepositoryDefinition)
    single<DocTypesRemoteSource>(definition = DocTypesRemoteSourceDefinition)
    single<GroupsOfProductsRemoteRepository>(definition = GroupsOfProductsRemoteRepositoryDefinition)
    single<GroupsOfProductsRemoteSource>(definition = GroupsOfProductsRemoteSourceDefinition)
    single<OrderPaymentFormsRemoteRepository>(definition = OrderPaymentFormsRemoteRepositoryDefinition)
    single<OrderPaymentFormsRemoteSource>(definition = OrderPaymentFormsRemoteSourceDefinition)
    single<ProductUnitsRemoteRepository>(definition = ProductUnitsRemoteRepositoryDefinition)
    single<ProductUnitsRemoteSource>(definition = ProductUnitsRemoteSourceDefinition)
    single<ReturnReasonsRemoteRepository>(definition = ReturnReasonsRemoteRepositoryDefinition)
    single<ReturnReasonsRemoteSource>(definition = ReturnReasonsRemoteSourceDefinition)
    single<DocumentAttributesRemoteRepository>(definition = DocumentAttributesRemoteRepositoryDefinition)
    single<DocumentAttributesRemoteSource>(definition = DocumentAttributesRemoteSourceDefinition)
    single<OrderCommentPatternsRemoteRepository>(definition = OrderCommentPatternsRemoteRepositoryDefinition)
    single<OrderCommentPatternsRemoteSource>(definition = OrderCommentPatternsRemoteSourceDefinition)
    single<ReportStatusRemoteRepository>(definition = ReportStatusRemoteRepositoryDefinition)
    single<ReportStatusRemoteSource>(definition = ReportStatusRemoteSourceDefinition)
    // These Provider values are called through lambdas in the same way as the Definition values
    // above. Each value's type must take the Scope receiver first and the ParametersHolder second,
    // matching invoke(this, it), or this line does not compile.
    single<SalesDocumentsRemoteRepository> { SalesDocumentsRemoteRepositoryProvider.invoke(this, it) }
    single<SalesDocumentsRemoteSource> { SalesDocumentsRemoteSourceProvider.invoke(this, it) }
    single<SmartCameraClassRemoteRepository> { SmartCameraClassRemoteRepositoryProvider.invoke(this, it) }
    single<SmartCameraClassRemoteSource> { SmartCameraClassRemoteSourceProvider.invoke(this, it) }
    single<SyncServicesRemoteRepository> { SyncServicesRemoteRepositoryProvider.invoke(this, it) }
    single<SyncServicesRemoteSource> { SyncServicesRemoteSourceProvider.invoke(this, it) }
    // Rating and finance info follow the Provider form. Like every single here, each object is
    // built on its first request and reused afterwards.
    single<RatingRemoteRepository> { RatingRemoteRepositoryProvider.invoke(this, it) }
    single<RatingRemoteSource> { RatingRemoteSourceProvider.invoke(this, it) }
    single<FinanceInfoRemoteRepository> { FinanceInfoRemoteRepositoryProvider.invoke(this, it) }
    single<FinanceInfoRemoteSource> { FinanceInfoRemoteSourceProvider.invoke(this, it) }
    single<SupportContactsRemoteRepository> { SupportContactsRemoteRepositoryProvider.invoke(this, it) }
    single<SupportContactsRemoteSource> { SupportContactsRemoteSourceProvider.invoke(this, it) }
    // The repository uses the Provider lambda form, while its source on the next line is passed as
    // a Factory definition value. Both lines are singles, so the mix changes nothing about how
    // many objects exist.
    single<PromoActionsRemoteRepository> { PromoActionsRemoteRepositoryProvider.invoke(this, it) }
    single<PromoActionsRemoteSource>(definition = PromoActionsRemoteSourceFactory)
    // From here through PointFormatsAndRegions, both halves are passed as Factory definition
    // values directly, with no wrapping lambda.
    single<EmployeesTimesheetRemoteRepository>(definition = EmployeesTimesheetRemoteRepositoryFactory)
    single<EmployeesTimesheetRemoteSource>(definition = EmployeesTimesheetRemoteSourceFactory)
    single<TerritorialFeaturesRemoteRepository>(definition = TerritorialFeaturesRemoteRepositoryFactory)
    single<TerritorialFeaturesRemoteSource>(definition = TerritorialFeaturesRemoteSourceFactory)
    // PromoBudgetsRemoteRepository is plural and PromoBudgetRemoteSource singular. Inject each by
    // its exact spelling.
    single<PromoBudgetsRemoteRepository>(definition = PromoBudgetsRemoteRepositoryFactory)
    single<PromoBudgetRemoteSource>(definition = PromoBudgetRemoteSourceFactory)
    single<DiscountCustomTypeRemoteRepository>(definition = DiscountCustomTypeRemoteRepositoryFactory)
    single<DiscountCustomTypeRemoteSource>(definition = DiscountCustomTypeRemoteSourceFactory)
    single<PointFormatsAndRegionsRemoteRepository>(definition = PointFormatsAndRegionsRemoteRepositoryFactory)
    single<PointFormatsAndRegionsRemoteSource>(definition = PointFormatsAndRegionsRemoteSourceFactory)
    // The repository comes from a Factory value while the source is constructed directly on the
    // next line. The mix is allowed because each line only has to produce its bound type.
    single<AssignmentDefaultNamesRemoteRepository>(definition = AssignmentDefaultNamesRemoteRepositoryFactory)
    single<AssignmentDefaultNamesRemoteSource> { AssignmentDefaultNamesRemoteSource(get()) }
    // Direct construction resumes for fake events through neural networks. Each Impl's one
    // constructor argument is resolved by get() when the repository is first requested.
    single<FakeEventsRemoteRepository> { FakeEventsRemoteRepositoryImpl(get()) }
    single<FakeEventsRemoteSource> { FakeEventsRemoteSource(get()) }
    single<EquipmentRemoteRepository> { EquipmentRemoteRepositoryImpl(get()) }
    single<EquipmentRemoteSource> { EquipmentRemoteSource(get()) }
    single<EquipmentAttributesRemoteRepository> { EquipmentAttributesRemoteRepositoryImpl(get()) }
    single<EquipmentAttributesRemoteSource> { EquipmentAttributesRemoteSource(get()) }
    single<PlanogramsRemoteRepository> { PlanogramsRemoteRepositoryImpl(get()) }
    single<PlanogramsRemoteSource> { PlanogramsRemoteSource(get()) }
    single<PointsOfSaleManufacturersRemoteRepository> { PointsOfSaleManufacturersRemoteRepositoryImpl(get()) }
    single<PointsOfSaleManufacturersRemoteSource> { PointsOfSaleManufacturersRemoteSource(get()) }
    single<NeuralNetworksRemoteRepository> { NeuralNetworksRemoteRepositoryImpl(get()) }
    single<NeuralNetworksRemoteSource> { NeuralNetworksRemoteSource(get()) }
    // The field-education pairs and the warehouse-remains pair return to Definition values passed
    // as definition.
    single<FieldEducationsRemoteRepository>(definition = FieldEducationsRemoteRepositoryDefinition)
    single<FieldEducationsRemoteSource>(definition = FieldEducationsRemoteSourceDefinition)
    single<FieldEducationsQuestItemsRemoteRepository>(definition = FieldEducationsQuestItemsRemoteRepositoryDefinition)
    single<FieldEducationsQuestItemsRemoteSource>(definition = FieldEducationsQuestItemsRemoteSourceDefinition)
    single<WarehouseRemainsRemoteRepository>(definition = WarehouseRemainsRemoteRepositoryDefinition)
    single<WarehouseRemainsRemoteSource>(definition = WarehouseRemainsRemoteSourceDefinition)
    // factory builds a new repository object on every request. Two classes that inject this
    // interface hold two different objects, and a field set on one is not seen by the other. get()
    // runs again for each new object. If it resolves the single on the next line, every repository
    // built here receives the same cached source.
    factory<PointAttributesForUserRemoteRepository>  { PointAttributesForUserRemoteRepositoryImpl(get()) }
    // There is no type argument, so Koin binds the type the lambda returns: the concrete
    // PointAttributesForUserRemoteSource class. A request for a supertype or an interface it
    // implements finds nothing from this line. A constructor parameter typed as this exact class
    // does find it.
    single { PointAttributesForUserRemoteSource(get()) }
    // This repository is a single, unlike the factory just above. Each injection shares one
    // object.
    single<LastOrderAndVisitsRemoteRepository>  { LastOrderAndVisitsRemoteRepositoryImpl(get()) }
    // Untyped again: the binding key is the LastOrderAndVisitsRemoteSource class itself.
    single { LastOrderAndVisitsRemoteSource(get()) }
    // PriceHeaderRemoteRepository differs by one letter from PriceHeadersRemoteRepository bound
    // above, and they are separate keys with separate lifetimes. That one is a single; this one is
    // a new object per request.
    factory<PriceHeaderRemoteRepository>  { PriceHeaderRemoteRepositoryImpl(get()) }
    // From here to SalesDocumRow, each repository is a factory, and no source named after it is
    // bound in this block. Whatever their constructor parameters are, Koin must find them by type
    // in some loaded module each time a repository is created. A missing binding throws at that
    // moment.
    factory<PriceRowRemoteRepository>  { PriceRowRemoteRepositoryImpl(get()) }
    factory<FormRemnantRemoteRepository>  { FormRemnantRemoteRepositoryImpl(get()) }
    factory<SalesDocumPointRemoteRepository>  { SalesDocumPointRemoteRepositoryImpl(get()) }
    factory<SalesDocumRowRemoteRepository>  { SalesDocumRowRemoteRepositoryImpl(get()) }
    // The repository is rebuilt on every request while the source on the next line stays one
    // cached object. If the repository's constructor takes TwinsRemoteSource, every repository
    // instance wraps that same source.
    factory<TwinsRemoteRepository>  { TwinsRemoteRepositoryImpl(get()) }
    single { TwinsRemoteSource(get()) }
    // Document types, remnant types, user, warehouse and database-version repositories are all
    // factories. Code that injects one of them in several places gets a separate object in each
    // place.
    factory<TypeDocumentsRemoteRepository> { TypeDocumentsRemoteRepositoryImpl(get()) }
    factory<TypeRemnantsRemoteRepository> { TypeRemnantsRemoteRepositoryImpl(get()) }
    factory<UserRemoteRepository> { UserRemoteRepositoryImpl(get()) }
    // WarehouseRemoteRepository is singular, distinct from WarehousesRemoteRepository above. This
    // one is a factory and that one a single.
    factory<WarehouseRemoteRepository> { WarehouseRemoteRepositoryImpl(get()) }
    factory<VersionDataBaseRemoteRepository> { VersionDataBaseRemoteRepositoryImpl(get()) }
    // The last group returns to single repositories paired with untyped single sources. Each
    // source is registered under its own class, not under any interface.
    single<PaymentDocumentsRemoteRepository>  { PaymentDocumentsRemoteRepositoryImpl(get()) }
    single { PaymentDocumentsRemoteSource(get()) }
    single<ReturnDocumentsRemoteRepository>  { ReturnDocumentsRemoteRepositoryImpl(get()) }
    single { ReturnDocumentsRemoteSource(get()) }
    // This repository's source was bound near the top of the block with a type argument,
    // PriceHeaderTwinRemoteSource. Unlike its untyped neighbours, that source is registered under
    // the type named there, not under whatever class its definition value returns.
    single<PriceHeaderTwinRemoteRepository>  { PriceHeaderTwinRemoteRepositoryImpl(get()) }
    // The matching PointsOfSaleRemoteSource is the first binding in the block. Moving or deleting
    // that line breaks this repository at its first request, not at startup.
    single<PointsOfSaleRemoteRepository>  { PointsOfSaleRemoteRepositoryImpl(get()) }
    single<RemnantDocumentsRemoteRepository>  { RemnantDocumentsRemoteRepositoryImpl(get()) }
    // Untyped single: requests must use the RemnantDocumentsRemoteSource class itself.
    single { RemnantDocumentsRemoteSource(get()) }
    single<LicensesRemoteRepository>  { LicensesRemoteRepositoryImpl(get()) }
    // Built at most once per Koin context: on the first direct request, or the first time some
    // definition's get() asks for this exact class, whichever comes first.
    single { LicensesRemoteSource(get()) }
}
