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
 */
val repositoryRemoteModule = module {
    // Each line binds the interface named in the type argument, not the concrete class the
    // container returns. Callers must ask Koin for the interface; asking for the implementation
    // class finds nothing unless some other module binds it. The type get() resolves comes from
    // the container function's parameter, so that type must itself be registered in a loaded
    // module. Definitions come in pairs, repository line then source line, and new entities follow
    // the same shape. Binding the same interface a second time, here or in another module, either
    // replaces the earlier definition or fails when modules load, depending on the application's
    // override setting. Keep each type to a single line.
    single<PointsOfSaleRemoteRepository> { PointsOfSaleRemoteRepositoryContainer.provideRepository(get()) }
    // The container functions are called inside the definition lambda. Because single caches the
    // result, a container function that would return a fresh object on every call still yields
    // only one shared instance here. The *Container objects are used without imports, so they sit
    // in this same package. Moving one to another package needs an import added in this file.
    single<PointsOfSaleRemoteSource> { PointsOfSaleRemoteSourceContainer.provideRemoteSource(get()) }
    single<QuestItemsRemoteRepository> { QuestItemsRemoteRepositoryContainer.provideRepository(get()) }
    // Source containers are not uniform. Some expose provideSource and others provideRemoteSource,
    // as this line and the one above it show. When copying a line for a new entity, call the name
    // the specific container declares.
    single<QuestItemsRemoteSource> { QuestItemsRemoteSourceContainer.provideSource(get()) }
    single<LastAnswersRemoteRepository> { LastAnswersRemoteRepositoryContainer.provideRepository(get()) }
    single<LastAnswersRemoteSource> { LastAnswersRemoteSourceContainer.provideSource(get()) }
    single<RemainsRemoteRepository> { RemainsRemoteRepositoryContainer.provideRepository(get()) }
    single<RemainsRemoteSource> { RemainsRemoteSourceContainer.provideRemoteSource(get()) }
    single<TwinsRemoteRepository> { TwinsRemoteRepositoryContainer.provideRepository(get()) }
    single<TwinsRemoteSource> { TwinsRemoteSourceContainer.provideRemoteSource(get()) }
    single<PriceHeaderTwinRemoteRepository> { PriceHeaderTwinRemoteRepositoryContainer.provideRepository(get()) }
    single<PriceHeaderTwinRemoteSource> { PriceHeaderTwinRemoteSourceContainer.provideRemoteSource(get()) }
    single<PriceHeaderClientTTsRemoteRepository> { PriceHeaderClientTTsRemoteRepositoryContainer.provideRepository(get()) }
    single<PriceHeaderClientTTsRemoteSource> { PriceHeaderClientTTsRemoteSourceContainer.provideRemoteSource(get()) }
    single<PriceHeadersRemoteRepository> { PriceHeadersRemoteRepositoryContainer.provideRepository(get()) }
    single<PriceHeadersRemoteSource> { PriceHeadersRemoteSourceContainer.provideRemoteSource(get()) }
    single<PriceItemsRemoteRepository> { PriceItemsRemoteRepositoryContainer.provideRepository(get()) }
    single<PriceItemsRemoteSource> { PriceItemsRemoteSourceContainer.provideRemoteSource(get()) }
    single<SalerRoutesRemoteRepository> { SalerRoutesRemoteRepositoryContainer.provideRepository(get()) }
    single<SalerRoutesRemoteSource> { SalerRoutesRemoteSourceContainer.provideRemoteSource(get()) }
    single<ProductsRemoteRepository> { ProductsRemoteRepositoryContainer.provideRepository(get()) }
    single<ProductsRemoteSource> { ProductsRemoteSourceContainer.provideRemoteSource(get()) }
    // UserHelperRemoteSource is registered on its own, with no repository line beside it. Deleting
    // this line compiles fine but fails at runtime, the first time anything requests this type.
    single<UserHelperRemoteSource> { UserHelperRemoteSourceContainer.provideRemoteSource(get()) }
    // The bound interface is OrdersStatusesRemoteRepository, while its container and the source
    // use OrderStatuses. When tracing who consumes this binding, search by the interface name as
    // written here.
    single<OrdersStatusesRemoteRepository> { OrderStatusesRemoteRepositoryContainer.provideRepository(get()) }
    single<OrderStatusesRemoteSource> { OrderStatusesRemoteSourceContainer.provideRemoteSource(get()) }
    single<ClientsRemoteRepository> { ClientsRemoteRepositoryContainer.provideRepository(get()) }
    single<ClientsRemoteSource> { ClientsRemoteSourceContainer.provideRemoteSource(get()) }
    single<BalancesRemoteRepository> { BalancesRemoteRepositoryContainer.provideRepository(get()) }
    single<BalancesRemoteSource> { BalancesRemoteSourceContainer.provideRemoteSource(get()) }
    // The repository interface uses the singular Contract and the source uses the plural
    // Contracts. A text search for one spelling will not find the other.
    single<ContractRemoteRepository> { ContractRemoteRepositoryContainer.provideRepository(get()) }
    single<ContractsRemoteSource> { ContractsRemoteSourceContainer.provideRemoteSource(get()) }
    single<InvoicesRemoteRepository> { InvoicesRemoteRepositoryContainer.provideRepository(get()) }
    single<InvoicesRemoteSource> { InvoicesRemoteSourceContainer.provideRemoteSource(get()) }
    single<ProductForTtByChannelRemoteRepository> { ProductForTtByChannelRemoteRepositoryContainer.provideRepository(get()) }
    single<ProductForTtByChannelRemoteSource> { ProductForTtByChannelRemoteSourceContainer.provideRemoteSource(get()) }
    single<StepsRemoteRepository> { StepsRemoteRepositoryContainer.provideRepository(get()) }
    single<StepsRemoteSource> { StepsRemoteSourceContainer.provideRemoteSource(get()) }
    single<VisitTypesRemoteRepository> { VisitTypesRemoteRepositoryContainer.provideRepository(get()) }
    single<VisitTypesRemoteSource> { VisitTypesRemoteSourceContainer.provideRemoteSource(get()) }
    single<QuestCategoriesRemoteRepository> { QuestCategoriesRemoteRepositoryContainer.provideRepository(get()) }
    single<QuestCategoriesRemoteSource> { QuestCategoriesRemoteSourceContainer.provideRemoteSource(get()) }
    single<QuestHeadersRemoteRepository> { QuestHeadersRemoteRepositoryContainer.provideRepository(get()) }
    single<QuestHeadersRemoteSource> { QuestHeadersRemoteSourceContainer.provideRemoteSource(get()) }
    // This repository container is named QuantityBySalePointsRepositoryContainer, without Remote,
    // although the interface it is bound to keeps Remote.
    single<QuantityBySalePointsRemoteRepository> { QuantityBySalePointsRepositoryContainer.provideRepository(get()) }
    single<QuantityBySalePointsRemoteSource> { QuantityBySalePointsRemoteSourceContainer.provideRemoteSource(get()) }
    single<StorageFilesRemoteRepository> { StorageFilesRemoteRepositoryContainer.provideRepository(get()) }
    single<StorageFilesRemoteSource> { StorageFilesRemoteSourceContainer.provideRemoteSource(get()) }
    single<SubCategoriesRemoteRepository> { SubCategoriesRemoteRepositoryContainer.provideRepository(get()) }
    single<SubCategoriesRemoteSource> { SubCategoriesRemoteSourceContainer.provideRemoteSource(get()) }
    single<SubCategoryLinesRemoteRepository> { SubCategoryLinesRemoteRepositoryContainer.provideRepository(get()) }
    single<SubCategoryLinesRemoteSource> { SubCategoryLinesRemoteSourceContainer.provideRemoteSource(get()) }
    single<SyncLoggerRemoteRepository> { SyncLoggerRemoteRepositoryContainer.provideRepository(get()) }
    single<SyncLoggerRemoteSource> { SyncLoggerRemoteSourceContainer.provideRemoteSource(get()) }
    single<PersonalAssignmentsRemoteRepository> { PersonalAssignmentsRemoteRepositoryContainer.provideRepository(get()) }
    single<PersonalAssignmentsRemoteSource> { PersonalAssignmentsRemoteSourceContainer.provideRemoteSource(get()) }
    single<SettingsRemoteRepository> { SettingsRemoteRepositoryContainer.provideRepository(get()) }
    single<SettingsRemoteSource> { SettingsRemoteSourceContainer.provideRemoteSource(get()) }
    // The repository side is plural, Dashboards, while the source interface and its container are
    // singular, Dashboard.
    single<DashboardsRemoteRepository> { DashboardsRemoteRepositoryContainer.provideRepository(get()) }
    single<DashboardRemoteSource> { DashboardRemoteSourceContainer.provideRemoteSource(get()) }
    single<SalePlansRemoteRepository> { SalePlansRemoteRepositoryContainer.provideRepository(get()) }
    single<SalePlansRemoteSource> { SalePlansRemoteSourceContainer.provideRemoteSource(get()) }
    single<SalePlanUnitsRemoteRepository> { SalePlanUnitsRemoteRepositoryContainer.provideRepository(get()) }
    single<SalePlanUnitsRemoteSource> { SalePlanUnitsRemoteSourceContainer.provideRemoteSource(get()) }
    // SyncHelperRemoteSource is the other source registered without a paired repository in this
    // module. As with UserHelperRemoteSource, removing it surfaces only when the type is first
    // requested.
    single<SyncHelperRemoteSource> { SyncHelperRemoteSourceContainer.provideRemoteSource(get()) }
    single<AssignmentTypesRemoteRepository> { AssignmentTypesRemoteRepositoryContainer.provideRepository(get()) }
    single<AssignmentTypesRemoteSource> { AssignmentTypesRemoteSourceContainer.provideRemoteSource(get()) }
    single<StagesRemoteRepository> { StagesRemoteRepositoryContainer.provideRepository(get()) }
    single<StagesRemoteSource> { StagesRemoteSourceContainer.provideRemoteSource(get()) }
    single<VisitEndReasonsRemoteRepository> { VisitEndReasonsRemoteRepositoryContainer.provideRepository(get()) }
    single<VisitEndReasonsRemoteSource> { VisitEndReasonsRemoteSourceContainer.provideRemoteSource(get()) }
    single<QuestAnswerCommentsRemoteRepository> { QuestAnswerCommentsRemoteRepositoryContainer.provideRepository(get()) }
    single<QuestAnswerCommentsRemoteSource> { QuestAnswerCommentsRemoteSourceContainer.provideRemoteSource(get()) }
    single<CatmatchRemoteRepository> { CatmatchRemoteRepositoryContainer.provideRepository(get()) }
    single<CatmatchRemoteSource> { CatmatchRemoteSourceContainer.provideRemoteSource(get()) }
    single<WebRolesRemoteRepository> { WebRolesRemoteRepositoryContainer.provideRepository(get()) }
    single<WebRolesRemoteSource> { WebRolesRemoteSourceContainer.provideRemoteSource(get()) }
    single<VisitsRemoteRepository> { VisitsRemoteRepositoryContainer.provideRepository(get()) }
    single<VisitsRemoteSource> { VisitsRemoteSourceContainer.provideRemoteSource(get()) }
    single<ChannelSalesRemoteRepository> { ChannelSalesRemoteRepositoryContainer.provideRepository(get()) }
    single<ChannelSalesRemoteSource> { ChannelSalesRemoteSourceContainer.provideRemoteSource(get()) }
    single<EmployeesRemoteRepository> { EmployeesRemoteRepositoryContainer.provideRepository(get()) }
    single<EmployeesRemoteSource> { EmployeesRemoteSourceContainer.provideRemoteSource(get()) }
    single<EmployeeTTsRemoteRepository> { EmployeeTTsRemoteRepositoryContainer.provideRepository(get()) }
    single<EmployeeTTsRemoteSource> { EmployeeTTsRemoteSourceContainer.provideRemoteSource(get()) }
    single<ProductGroupsRemoteRepository> { ProductGroupsRemoteRepositoryContainer.provideRepository(get()) }
    single<ProductGroupsRemoteSource> { ProductGroupsRemoteSourceContainer.provideRemoteSource(get()) }
    single<TwinPromoActionsRemoteRepository> { TwinPromoActionsRemoteRepositoryContainer.provideRepository(get()) }
    single<TwinPromoActionsRemoteSource> { TwinPromoActionsRemoteSourceContainer.provideRemoteSource(get()) }
    single<TradePromoActionsRemoteRepository> { TradePromoActionsRemoteRepositoryContainer.provideRepository(get()) }
    single<TradePromoActionsRemoteSource> { TradePromoActionsRemoteSourceContainer.provideRemoteSource(get()) }
    single<RecommendedOrdersRemoteRepository> { RecommendedOrdersRemoteRepositoryContainer.provideRepository(get()) }
    single<RecommendedOrdersRemoteSource> { RecommendedOrdersRemoteSourceContainer.provideRemoteSource(get()) }
    single<WarehousesRemoteRepository> { WarehousesRemoteRepositoryContainer.provideRepository(get()) }
    single<WarehousesRemoteSource> { WarehousesRemoteSourceContainer.provideRemoteSource(get()) }
    single<ContactsRemoteRepository> { ContactsRemoteRepositoryContainer.provideRepository(get()) }
    single<ContactsRemoteSource> { ContactsRemoteSourceContainer.provideRemoteSource(get()) }
    single<PointsAttributesRemoteRepository> { PointsAttributesRemoteRepositoryContainer.provideRepository(get()) }
    single<PointsAttributesRemoteSource> { PointsAttributesRemoteSourceContainer.provideRemoteSource(get()) }
    single<PointAttributesForUserRemoteRepository> { PointAttributesForUserRemoteRepositoryContainer.provideRepository(get()) }
    single<PointAttributesForUserRemoteSource> { PointAttributesForUserRemoteSourceContainer.provideRemoteSource(get()) }
    single<LicensesRemoteRepository> { LicensesRemoteRepositoryContainer.provideRepository(get()) }
    single<LicensesRemoteSource> { LicensesRemoteSourceContainer.provideRemoteSource(get()) }
    single<RemnantDocumentsRemoteRepository> { RemnantDocumentsRemoteRepositoryContainer.provideRepository(get()) }
    single<RemnantDocumentsRemoteSource> { RemnantDocumentsRemoteSourceContainer.provideRemoteSource(get()) }
    single<ReturnDocumentsRemoteRepository> { ReturnDocumentsRemoteRepositoryContainer.provideRepository(get()) }
    single<ReturnDocumentsRemoteSource> { ReturnDocumentsRemoteSourceContainer.provideRemoteSource(get()) }
    single<LastOrderAndVisitsRemoteRepository> { LastOrderAndVisitsRemoteRepositoryContainer.provideRepository(get()) }
    single<LastOrderAndVisitsRemoteSource> { LastOrderAndVisitsRemoteSourceContainer.provideRemoteSource(get()) }
    single<PaymentDocumentsRemoteRepository> { PaymentDocumentsRemoteRepositoryContainer.provideRepository(get()) }
    single<PaymentDocumentsRemoteSource> { PaymentDocumentsRemoteSourceContainer.provideRemoteSource(get()) }
    single<UrgentActivitiesRemoteRepository> { UrgentActivitiesRemoteRepositoryContainer.provideRepository(get()) }
    single<UrgentActivitiesRemoteSource> { UrgentActivitiesRemoteSourceContainer.provideRemoteSource(get()) }
    single<QuestItemsUrgentRemoteRepository> { QuestItemsUrgentRemoteRepositoryContainer.provideRepository(get()) }
    single<QuestItemsUrgentRemoteSource> { QuestItemsUrgentRemoteSourceContainer.provideSource(get()) }
    // RecognitionOnlineRemoteRepository is built by RecognitionRemoteRepositoryContainer, whose
    // name drops Online. The source interface and its container keep Online.
    single<RecognitionOnlineRemoteRepository> { RecognitionRemoteRepositoryContainer.provideRepository(get()) }
    single<RecognitionOnlineRemoteSource> { RecognitionOnlineRemoteSourceContainer.provideRemoteSource(get()) }
    single<OrderHeadersRemoteRepository> { OrderHeadersRemoteRepositoryContainer.provideRepository(get()) }
    single<OrderHeadersRemoteSource> { OrderHeadersRemoteSourceContainer.provideSource(get()) }
    single<CategoriesOfProductsRemoteRepository> { CategoriesOfProductsRemoteRepositoryContainer.provideRepository(get()) }
    single<CategoriesOfProductsRemoteSource> { CategoriesOfProductsRemoteSourceContainer.provideSource(get()) }
    single<DocTypesRemoteRepository> { DocTypesRemoteRepositoryContainer.provideRepository(get()) }
    single<DocTypesRemoteSource> { DocTypesRemoteSourceContainer.provideSource(get()) }
    single<GroupsOfProductsRemoteRepository> { GroupsOfProductsRemoteRepositoryContainer.provideRepository(get()) }
    single<GroupsOfProductsRemoteSource> { GroupsOfProductsRemoteSourceContainer.provideSource(get()) }
    single<OrderPaymentFormsRemoteRepository> { OrderPaymentFormsRemoteRepositoryContainer.provideRepository(get()) }
    single<OrderPaymentFormsRemoteSource> { OrderPaymentFormsRemoteSourceContainer.provideSource(get()) }
    single<ProductUnitsRemoteRepository> { ProductUnitsRemoteRepositoryContainer.provideRepository(get()) }
    single<ProductUnitsRemoteSource> { ProductUnitsRemoteSourceContainer.provideSource(get()) }
    single<ReturnReasonsRemoteRepository> { ReturnReasonsRemoteRepositoryContainer.provideRepository(get()) }
    single<ReturnReasonsRemoteSource> { ReturnReasonsRemoteSourceContainer.provideSource(get()) }
    single<DocumentAttributesRemoteRepository> { DocumentAttributesRemoteRepositoryContainer.provideRepository(get()) }
    single<DocumentAttributesRemoteSource> { DocumentAttributesRemoteSourceContainer.provideSource(get()) }
    single<OrderCommentPatternsRemoteRepository> { OrderCommentPatternsRemoteRepositoryContainer.provideRepository(get()) }
    single<OrderCommentPatternsRemoteSource> { OrderCommentPatternsRemoteSourceContainer.provideSource(get()) }
    single<ReportStatusRemoteRepository> { ReportStatusRemoteRepositoryContainer.provideRepository(get()) }
    single<ReportStatusRemoteSource> { ReportStatusRemoteSourceContainer.provideSource(get()) }
    single<SalesDocumentsRemoteRepository> { SalesDocumentsRemoteRepositoryContainer.provideRepository(get()) }
    single<SalesDocumentsRemoteSource> { SalesDocumentsRemoteSourceContainer.provideSource(get()) }
    single<SmartCameraClassRemoteRepository> { SmartCameraClassRemoteRepositoryContainer.provideRepository(get()) }
    single<SmartCameraClassRemoteSource> { SmartCameraClassRemoteSourceContainer.provideSource(get()) }
    single<SyncServicesRemoteRepository> { SyncServicesRemoteRepositoryContainer.provideRepository(get()) }
    single<SyncServicesRemoteSource> { SyncServicesRemoteSourceContainer.provideSource(get()) }
    single<RatingRemoteRepository> { RatingRemoteRepositoryContainer.provideRepository(get()) }
    single<RatingRemoteSource> { RatingRemoteSourceContainer.provideSource(get()) }
    single<FinanceInfoRemoteRepository> { FinanceInfoRemoteRepositoryContainer.provideRepository(get()) }
    single<FinanceInfoRemoteSource> { FinanceInfoRemoteSourceContainer.provideSource(get()) }
    single<SupportContactsRemoteRepository> { SupportContactsRemoteRepositoryContainer.provideRepository(get()) }
    single<SupportContactsRemoteSource> { SupportContactsRemoteSourceContainer.provideSource(get()) }
    single<PromoActionsRemoteRepository> { PromoActionsRemoteRepositoryContainer.provideRepository(get()) }
    single<PromoActionsRemoteSource> { PromoActionsRemoteSourceContainer.provideSource(get()) }
    single<EmployeesTimesheetRemoteRepository> { EmployeesTimesheetRemoteRepositoryContainer.provideRepository(get()) }
    single<EmployeesTimesheetRemoteSource> { EmployeesTimesheetRemoteSourceContainer.provideSource(get()) }
    single<TerritorialFeaturesRemoteRepository> { TerritorialFeaturesRemoteRepositoryContainer.provideRepository(get()) }
    single<TerritorialFeaturesRemoteSource> { TerritorialFeaturesRemoteSourceContainer.provideSource(get()) }
    // The interface PromoBudgetsRemoteRepository is plural. Its container
    // PromoBudgetRemoteRepositoryContainer and the paired PromoBudgetRemoteSource are singular.
    single<PromoBudgetsRemoteRepository> { PromoBudgetRemoteRepositoryContainer.provideRepository(get()) }
    single<PromoBudgetRemoteSource> { PromoBudgetRemoteSourceContainer.provideSource(get()) }
    single<DiscountCustomTypeRemoteRepository> { DiscountCustomTypeRemoteRepositoryContainer.provideRepository(get()) }
    // This source container uses provideRemoteSource, although most source lines near it call
    // provideSource.
    single<DiscountCustomTypeRemoteSource> { DiscountCustomTypeRemoteSourceContainer.provideRemoteSource(get()) }
    // As with QuantityBySalePoints, the repository container name omits Remote while the bound
    // interface keeps it.
    single<PointFormatsAndRegionsRemoteRepository> { PointFormatsAndRegionsRepositoryContainer.provideRepository(get()) }
    single<PointFormatsAndRegionsRemoteSource> { PointFormatsAndRegionsRemoteSourceContainer.provideSource(get()) }
    single<AssignmentDefaultNamesRemoteRepository> { AssignmentDefaultNamesRemoteRepositoryContainer.provideRepository(get()) }
    single<AssignmentDefaultNamesRemoteSource> { AssignmentDefaultNamesRemoteSourceContainer.provideRemoteSource(get()) }
    single<FakeEventsRemoteRepository> { FakeEventsRemoteRepositoryContainer.provideRepository(get()) }
    single<FakeEventsRemoteSource> { FakeEventsRemoteSourceContainer.provideSource(get()) }
    single<EquipmentRemoteRepository> { EquipmentRemoteRepositoryContainer.provideRepository(get()) }
    single<EquipmentRemoteSource> { EquipmentRemoteSourceContainer.provideSource(get()) }
    single<EquipmentAttributesRemoteRepository> { EquipmentAttributesRemoteRepositoryContainer.provideRepository(get()) }
    single<EquipmentAttributesRemoteSource> { EquipmentAttributesRemoteSourceContainer.provideRemoteSource(get()) }
    single<PlanogramsRemoteRepository> { PlanogramsRemoteRepositoryContainer.provideRepository(get()) }
    single<PlanogramsRemoteSource> { PlanogramsRemoteSourceContainer.provideSource(get()) }
    single<PointsOfSaleManufacturersRemoteRepository> { PointsOfSaleManufacturersRemoteRepositoryContainer.provideRepository(get()) }
    single<PointsOfSaleManufacturersRemoteSource> { PointsOfSaleManufacturersRemoteSourceContainer.provideRemoteSource(get()) }
    single<NeuralNetworksRemoteRepository> { NeuralNetworksRemoteRepositoryContainer.provideRepository(get()) }
    single<NeuralNetworksRemoteSource> { NeuralNetworksRemoteSourceContainer.provideRemoteSource(get()) }
    single<FieldEducationsRemoteRepository> { FieldEducationsRemoteRepositoryContainer.provideRepository(get()) }
    single<FieldEducationsRemoteSource> { FieldEducationsRemoteSourceContainer.provideRemoteSource(get()) }
    single<FieldEducationsQuestItemsRemoteRepository> { FieldEducationsQuestItemsRemoteRepositoryContainer.provideRepository(get()) }
    single<FieldEducationsQuestItemsRemoteSource> { FieldEducationsQuestItemsRemoteSourceContainer.provideRemoteSource(get()) }
    single<WarehouseRemainsRemoteRepository> { WarehouseRemainsRemoteRepositoryContainer.provideRepository(get()) }
    single<WarehouseRemainsRemoteSource> { WarehouseRemainsRemoteSourceContainer.provideRemoteSource(get()) }
}
