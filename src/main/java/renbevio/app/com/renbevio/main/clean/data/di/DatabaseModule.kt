/*
 * Registers a Koin module that hands out the app's database and its DAOs by type. When a class
 * asks Koin for a DAO, Koin runs that DAO's definition. Most definitions are inline lambdas that
 * first resolve the RenbevioRoomDataBase binding and then call the matching accessor on it. Koin
 * stores the result and returns it on later requests. A few bindings instead pass a named
 * definition value, whose body lives outside this block. Nothing here runs until the module is
 * loaded into Koin and a binding is requested.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.AssignmentDefaultNamesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.AssignmentPostponeCommentsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.AssignmentTypesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.AttributesForMKDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.BalancesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.BrandsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.CategoriesOfProductsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.CatmatchDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ChannelSalesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ClientsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ContactsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ContractHeadersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ContractPricesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DashboardsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountCustomTypesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountItemsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramChannelSalesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramClientsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramLinksDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramOrderAmountsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramPaymentDelayDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramResultsTempDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramTTDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocOrderPromoDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocTypesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocWarehouseRemainsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocWarehouseRemainsItemDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributeValuesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.EmployeeTTsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.EmployeesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.EmployeesTimesheetDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.EquipmentAttributesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.EquipmentAttributesValuesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.EquipmentDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FEMerchRatingDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FakeEventsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationAnswerDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationQuestHeaderDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationQuestItemDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationVisitDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationVisitedDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FinanceInfoDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.GridColumnsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.GroupsOfProductsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.InvoicesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.LastAnswerFilesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.LastAnswersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.LastOrderAndVisitsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.LicensesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ManufacturersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.NeuralNetworksDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderBudgetUsageDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderCommentPatternsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderHeaderDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderItemsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderPaymentFormDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PaymentDocumentsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PersonalAssignmentsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PlanogramsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PlanogramsPointOfSalesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PlanogramsScenesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointAttributesForUserDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointOfSaleFormatDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointOfSaleRegionDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsAttributesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleFacetDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleManufacturersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSalePhotoDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleTempInfoDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleUpdatedInfoDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceForClientTTsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceForTwinsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceHeadersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceItemsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductForTtByChannelDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsConditionsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsConditionsFactsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsSaleAmountsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductUnitsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductsInGroupsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoActionDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetActivitiesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetItemsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetUsedDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoGroupBenefitDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoGroupBenefitItemDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoGroupConditionDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoGroupConditionItemDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoGroupDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoNeedSetsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoSalePointDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuantityBySalePointsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestAnswerCommentsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestAnswersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestCategoriesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestHeadersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestItemConditionsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestItemsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestItemsUrgentDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.RecommendedOrdersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemainsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemnantDocumentsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemnantDocumentsDetailsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ReturnDocumentsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ReturnDocumentsDetailsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ReturnReasonsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanItemTTDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanItemsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanSoldItemsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanSoldItemsTTDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanUnitsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlansDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesManufacturersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalesDocumentItemsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalesDocumentsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SettingsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SmartCameraClassDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StagesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StepsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileChannelSalesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileQuestHeadersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileQuestItemDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileRetailersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileTTDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFilesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFoldersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SubBrandsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SubCategoriesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SubCategoryLinesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SupportContactsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SyncLoggerDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SyncServicesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempBudgetUsageDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderItemsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderPromoDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TerritorialFeaturesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TradePromoActionDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TradePromoBenefitsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TwinPromoActionsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TwinsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.UrgentActivityDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitEndReasonsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitManufacturersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitTypesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.WarehousesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.WebRolesDao;
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase;

import org.koin.android.ext.koin.androidContext;
import org.koin.dsl.module;
import org.koin.core.module.Module

// Room database and each of its DAOs, registered as singletons
/**
 * Every binding here is a single, built on first request and then reused. Each DAO is taken from
 * the one RenbevioRoomDataBase, so resolving any DAO first builds the database.
 */
val databaseModule: Module = module {
    // The type argument here is the exact key that each inline DAO lambda below looks up with
    // get<RenbevioRoomDataBase>(). Changing it to a supertype or interface would make those
    // lookups fail with no definition found. RenbevioRoomDataBaseDefinition alone decides how the
    // database is built; it goes through the same definition parameter the trailing lambdas use.
    // It runs once, the first time the database is requested directly or through an inline DAO
    // lambda. If it throws, the error comes out of whichever lookup triggered it.
    single<RenbevioRoomDataBase>(definition = RenbevioRoomDataBaseDefinition)
    // Every DAO is obtained through get<RenbevioRoomDataBase>() rather than a fresh getDatabase call,
    // which keeps all DAOs tied to the one database instance above. The type argument is the key
    // Koin registers the definition under, so consumers must ask for exactly ContactsDao. A second
    // definition of the same type in any loaded module would clash with this one. To add a DAO, it
    // needs an accessor on RenbevioRoomDataBase, an import and a line in this block. Injecting a DAO
    // that is not listed here fails at runtime, not at compile time.
    single<ContactsDao> { get<RenbevioRoomDataBase>().contactsDao() }
    single<OrderHeaderDao> { get<RenbevioRoomDataBase>().orderHeaderDao() }
    // Trace for a first request for OrderItemsDao after OrderHeaderDao was already served: Koin
    // finds this single with nothing stored and runs its lambda. get<RenbevioRoomDataBase>()
    // returns the database stored while OrderHeaderDao was built, and orderItemsDao() is called on
    // it once. Had neither been requested before, that get call would first have run the database
    // definition. The lambdas run only at lookup time, so the order of lines in this block has no
    // effect on resolution.
    single<OrderItemsDao> { get<RenbevioRoomDataBase>().orderItemsDao() }
    // The compiler checks the explicit type argument against the accessor's return type. The
    // instance is registered under that type only, so a class asking for a supertype of
    // PointsOfSaleDao does not receive this binding unless it is added with bind.
    single<PointsOfSaleDao> { get<RenbevioRoomDataBase>().pointsOfSaleDao() }
    single<PointsOfSaleFacetDao> { get<RenbevioRoomDataBase>().pointsOfSaleFacetDao() }
    single<PointsOfSalePhotoDao> { get<RenbevioRoomDataBase>().pointsOfSalePhotoDao() }
    single<PriceItemsDao> { get<RenbevioRoomDataBase>().priceItemsDao() }
    single<ProductsDao> { get<RenbevioRoomDataBase>().productsDao() }
    // The body comes from ProductGroupsDaoDefinition rather than an inline lambda. Nothing here
    // shows whether that value reads from the same database, so a change to how ProductGroupsDao
    // is obtained belongs in that value, not on this line. The type argument must still match what
    // that definition returns, or the line will not compile.
    single<ProductGroupsDao>(definition = ProductGroupsDaoDefinition)
    single<RemnantDocumentsDao> { get<RenbevioRoomDataBase>().remnantDocumentsDao() }
    single<RemnantDocumentsDetailsDao> { get<RenbevioRoomDataBase>().remnantDocumentsDetailsDao() }
    // The inline lambdas ignore the parameters Koin passes them. Values supplied with parametersOf
    // when injecting SettingsDao, or any other inline-bound DAO here, change nothing; the first
    // lookup creates the stored instance and later callers get that same object.
    single<SettingsDao> { get<RenbevioRoomDataBase>().settingsDao() }
    single<OrderPaymentFormDao> { get<RenbevioRoomDataBase>().orderPaymentFormDao() }
    // The discount program DAOs that follow are separate bindings, and nothing links them except
    // the shared database. A class that reads a program together with its links, order amounts or
    // payment delays has to inject each type on its own.
    single<DiscountProgramDao> { get<RenbevioRoomDataBase>().discountProgramDao() }
    single<DiscountProgramLinksDao> { get<RenbevioRoomDataBase>().discountProgramLinksDao() }
    single<DiscountProgramOrderAmountsDao> { get<RenbevioRoomDataBase>().discountProgramOrderAmountsDao() }
    single<DiscountProgramPaymentDelayDao> { get<RenbevioRoomDataBase>().discountProgramPaymentDelayDao() }
    single<TradePromoActionDao> { get<RenbevioRoomDataBase>().tradePromoActionDao() }
    single<TwinsDao> { get<RenbevioRoomDataBase>().twinsDao() }
    single<DiscountItemsDao> { get<RenbevioRoomDataBase>().discountItemsDao() }
    // The binding is keyed by DiscountProgramResultsTempDao, but the accessor called is
    // tempDiscountProgramResultsTempDao. Injectors use the type, so renaming the accessor means
    // editing only the call inside this lambda. Searching the database class by the type's name
    // will not find this accessor.
    single<DiscountProgramResultsTempDao> { get<RenbevioRoomDataBase>().tempDiscountProgramResultsTempDao() }
    single<TempOrderItemsDao> { get<RenbevioRoomDataBase>().tempOrderItemsDao() }
    single<DiscountProgramClientsDao> { get<RenbevioRoomDataBase>().discountProgramClientsDao() }
    single<DiscountProgramTTDao> { get<RenbevioRoomDataBase>().discountProgramTTDao() }
    // The database and each DAO are singles, so every class that injects QuestItemsDao receives
    // the same object. Any state held inside that DAO instance is shared by all its users for as
    // long as Koin keeps it.
    single<QuestItemsDao> { get<RenbevioRoomDataBase>().questItemsDao() }
    single<QuestItemConditionsDao> { get<RenbevioRoomDataBase>().questItemConditionsDao() }
    single<LastAnswersDao> { get<RenbevioRoomDataBase>().lastAnswersDao() }
    single<LastAnswerFilesDao> { get<RenbevioRoomDataBase>().lastAnswerFilesDao() }
    single<DocumentAttributesDao> { get<RenbevioRoomDataBase>().documentAttributesDao() }
    single<DocumentAttributeValuesDao> { get<RenbevioRoomDataBase>().documentAttributeValuesDao() }
    single<RemainsDao> { get<RenbevioRoomDataBase>().remainsDao() }
    single<PriceForTwinsDao> { get<RenbevioRoomDataBase>().priceForTwinsDao() }
    single<PriceForClientTTsDao> { get<RenbevioRoomDataBase>().priceForClientTTsDao() }
    single<PriceHeadersDao> { get<RenbevioRoomDataBase>().priceHeadersDao() }
    // These definitions sit in Koin's root scope, not in an Activity or Fragment scope. A DAO
    // obtained here outlives the screen that asked for it, and Koin keeps it until the module is
    // unloaded or Koin is stopped.
    single<SalerRoutesDao> { get<RenbevioRoomDataBase>().salerRoutesDao() }
    single<ManufacturersDao> { get<RenbevioRoomDataBase>().manufacturersDao() }
    single<BrandsDao> { get<RenbevioRoomDataBase>().brandsDao() }
    single<SubBrandsDao> { get<RenbevioRoomDataBase>().subBrandsDao() }
    single<OrderCommentPatternsDao> { get<RenbevioRoomDataBase>().orderCommentPatternsDao() }
    // A consumer using by inject() defers this lookup until the property is first read, and with
    // it the database build if that has not happened yet. A consumer using get() at construction
    // resolves both immediately.
    single<ClientsDao> { get<RenbevioRoomDataBase>().clientsDao() }
    single<BalancesDao> { get<RenbevioRoomDataBase>().balancesDao() }
    single<ContractHeadersDao> { get<RenbevioRoomDataBase>().contractHeadersDao() }
    single<ContractPricesDao> { get<RenbevioRoomDataBase>().contractPricesDao() }
    single<InvoicesDao> { get<RenbevioRoomDataBase>().invoicesDao() }
    single<ProductForTtByChannelDao> { get<RenbevioRoomDataBase>().productForTtByChannelDao() }
    single<StepsDao> { get<RenbevioRoomDataBase>().stepsDao() }
    single<VisitTypesDao> { get<RenbevioRoomDataBase>().visitTypesDao() }
    single<QuestCategoriesDao> { get<RenbevioRoomDataBase>().questCategoriesDao() }
    single<QuestHeadersDao> { get<RenbevioRoomDataBase>().questHeadersDao() }
    single<QuantityBySalePointsDao> { get<RenbevioRoomDataBase>().quantityBySalePointsDao() }
    // Each storage file DAO below takes its own accessor result from the one database object.
    // Writes made through StorageFilesDao and reads through StorageFileTTDao or its neighbours
    // therefore reach the same underlying store.
    single<StorageFilesDao> { get<RenbevioRoomDataBase>().storageFilesDao() }
    single<StorageFileTTDao> { get<RenbevioRoomDataBase>().storageFileTTDao() }
    single<StorageFoldersDao> { get<RenbevioRoomDataBase>().storageFoldersDao() }
    single<StorageFileQuestItemDao> { get<RenbevioRoomDataBase>().storageFileQuestItemDao() }
    single<StorageFileQuestHeadersDao> { get<RenbevioRoomDataBase>().storageFileQuestHeadersDao() }
    single<StorageFileChannelSalesDao> { get<RenbevioRoomDataBase>().storageFileChannelSalesDao() }
    single<StorageFileRetailersDao> { get<RenbevioRoomDataBase>().storageFileRetailersDao() }
    // A DAO listed here but never requested is never created. Until a lookup happens, this long
    // list costs only the definitions themselves.
    single<SyncLoggerDao> { get<RenbevioRoomDataBase>().syncLoggerDao() }
    single<SubCategoriesDao> { get<RenbevioRoomDataBase>().subCategoriesDao() }
    single<SubCategoryLinesDao> { get<RenbevioRoomDataBase>().subCategoryLinesDao() }
    single<PersonalAssignmentsDao> { get<RenbevioRoomDataBase>().personalAssignmentsDao() }
    single<DashboardsDao> { get<RenbevioRoomDataBase>().dashboardsDao() }
    // Consumers should be given SalePlansDao and its neighbours through Koin rather than calling
    // salePlansDao() on a database they build themselves. A second database object would not share
    // the instance stored here.
    single<SalePlansDao> { get<RenbevioRoomDataBase>().salePlansDao() }
    single<SalePlanUnitsDao> { get<RenbevioRoomDataBase>().salePlanUnitsDao() }
    single<SalePlanItemsDao> { get<RenbevioRoomDataBase>().salePlanItemsDao() }
    single<SalePlanSoldItemsDao> { get<RenbevioRoomDataBase>().salePlanSoldItemsDao() }
    single<SalePlanSoldItemsTTDao> { get<RenbevioRoomDataBase>().salePlanSoldItemsTTDao() }
    single<GridColumnsDao> { get<RenbevioRoomDataBase>().gridColumnsDao() }
    single<ProductsInGroupsDao> { get<RenbevioRoomDataBase>().productsInGroupsDao() }
    single<ProductGroupsSaleAmountsDao> { get<RenbevioRoomDataBase>().productGroupsSaleAmountsDao() }
    // TradePromoBenefitsDao is served by promoBenefitsDao(), another case where the key type and
    // the accessor name differ. Code asking for TradePromoBenefitsDao gets whatever that accessor
    // returns.
    single<TradePromoBenefitsDao> { get<RenbevioRoomDataBase>().promoBenefitsDao() }
    single<PromoNeedSetsDao> { get<RenbevioRoomDataBase>().promoNeedSetsDao() }
    single<TwinPromoActionsDao> { get<RenbevioRoomDataBase>().twinPromoActionsDao() }
    single<AssignmentTypesDao> { get<RenbevioRoomDataBase>().assignmentTypesDao() }
    single<StagesDao> { get<RenbevioRoomDataBase>().stagesDao() }
    single<VisitEndReasonsDao> { get<RenbevioRoomDataBase>().visitEndReasonsDao() }
    single<QuestAnswerCommentsDao> { get<RenbevioRoomDataBase>().questAnswerCommentsDao() }
    single<CatmatchDao> { get<RenbevioRoomDataBase>().catmatchDao() }
    single<WebRolesDao> { get<RenbevioRoomDataBase>().webRolesDao() }
    // After Koin is stopped and started again, these singles are rebuilt. Each lambda then asks
    // the new container for its database, so a VisitsDao held from before the restart is not the
    // one handed out afterwards.
    single<VisitsDao> { get<RenbevioRoomDataBase>().visitsDao() }
    single<ChannelSalesDao> { get<RenbevioRoomDataBase>().channelSalesDao() }
    single<EmployeesDao> { get<RenbevioRoomDataBase>().employeesDao() }
    single<EmployeeTTsDao> { get<RenbevioRoomDataBase>().employeeTTsDao() }
    single<RecommendedOrdersDao> { get<RenbevioRoomDataBase>().recommendedOrdersDao() }
    single<WarehousesDao> { get<RenbevioRoomDataBase>().warehousesDao() }
    single<AttributesForMKDao> { get<RenbevioRoomDataBase>().attributesForMKDao() }
    single<PointsAttributesDao> { get<RenbevioRoomDataBase>().pointsAttributesDao() }
    single<PointAttributesForUserDao> { get<RenbevioRoomDataBase>().pointAttributesForUserDao() }
    single<LicensesDao> { get<RenbevioRoomDataBase>().licensesDao() }
    single<ReturnDocumentsDao> { get<RenbevioRoomDataBase>().returnDocumentsDao() }
    single<ReturnDocumentsDetailsDao> { get<RenbevioRoomDataBase>().returnDocumentsDetailsDao() }
    single<LastOrderAndVisitsDao> { get<RenbevioRoomDataBase>().lastOrderAndVisitsDao() }
    single<PaymentDocumentsDao> { get<RenbevioRoomDataBase>().paymentDocumentsDao() }
    single<QuestItemsUrgentDao> { get<RenbevioRoomDataBase>().questItemsUrgentDao() }
    // The bindings from here to DiscountProgramChannelSalesDao pass named values through the
    // definition parameter instead of trailing lambdas. Whether a name ends in Provider or
    // Definition, Koin receives the same kind of value and treats it as a single. Their bodies are
    // not in this block. Before changing one, check its value to see which database or object it
    // draws from and whether it calls a matching accessor.
    single<UrgentActivityDao>(definition = UrgentActivityDaoProvider)
    single<CategoriesOfProductsDao>(definition = CategoriesOfProductsDaoProvider)
    single<DocTypesDao>(definition = DocTypesDaoProvider)
    single<GroupsOfProductsDao>(definition = GroupsOfProductsDaoProvider)
    // On these named-definition lines the type argument is the only place the key is stated. It
    // must stay in step with what ProductUnitsDaoDefinition and the others produce, since the
    // definition parameter is typed by it and a mismatch will not compile.
    single<ProductUnitsDao>(definition = ProductUnitsDaoDefinition)
    single<ReturnReasonsDao>(definition = ReturnReasonsDaoDefinition)
    single<SalesDocumentsDao>(definition = SalesDocumentsDaoDefinition)
    single<SalesDocumentItemsDao>(definition = SalesDocumentItemsDaoDefinition)
    single<DiscountProgramChannelSalesDao>(definition = DiscountProgramChannelSalesDaoDefinition)
    // From here the block returns to inline lambdas that resolve the database through get and call
    // one accessor each. These behave exactly like the lambdas before the named definitions above.
    single<SalePlanItemTTDao> { get<RenbevioRoomDataBase>().salePlanItemTTDao() }
    single<FEMerchRatingDao> { get<RenbevioRoomDataBase>().feMerchRatingDao() }
    single<SmartCameraClassDao> { get<RenbevioRoomDataBase>().smartCameraClassDao() }
    single<SyncServicesDao> { get<RenbevioRoomDataBase>().syncServicesDao() }
    single<FinanceInfoDao> { get<RenbevioRoomDataBase>().financeInfoDao() }
    single<SupportContactsDao> { get<RenbevioRoomDataBase>().supportContactsDao() }
    single<PromoActionDao> { get<RenbevioRoomDataBase>().promoActionDao() }
    // The promo group bindings call accessors without a Dao suffix, such as
    // promoGroupBenefitItems(). The DAO types are still the keys, so injectors never see these
    // accessor names, and a rename on the database side touches only these lambdas.
    single<PromoGroupBenefitItemDao> { get<RenbevioRoomDataBase>().promoGroupBenefitItems() }
    single<PromoGroupBenefitDao> { get<RenbevioRoomDataBase>().promoGroupBenefits() }
    single<PromoGroupConditionItemDao> { get<RenbevioRoomDataBase>().promoGroupConditionItems() }
    single<PromoGroupConditionDao> { get<RenbevioRoomDataBase>().promoGroupConditions() }
    single<PromoGroupDao> { get<RenbevioRoomDataBase>().promoGroups() }
    // Like the other temp DAOs, TempOrderPromoDao is a single: the DAO object is shared by all
    // injectors. Nothing in this module resets or replaces it between uses, whatever its tables
    // hold.
    single<TempOrderPromoDao> { get<RenbevioRoomDataBase>().tempOrderPromoDao() }
    single<PromoSalePointDao> { get<RenbevioRoomDataBase>().promoSalePoints() }
    single<EmployeesTimesheetDao> { get<RenbevioRoomDataBase>().employeesTimesheetDao() }
    single<DocOrderPromoDao> { get<RenbevioRoomDataBase>().docOrderPromoDao() }
    single<PointsOfSaleTempInfoDao> { get<RenbevioRoomDataBase>().pointsOfSaleTempInfoDao() }
    single<PointsOfSaleUpdatedInfoDao> { get<RenbevioRoomDataBase>().pointsOfSaleUpdatedInfoDao() }
    // QuestAnswersDao is bound separately from QuestAnswerCommentsDao and LastAnswersDao higher
    // up. Code that works across answers has to inject each of them, and all three resolve to
    // accessors on the same database object.
    single<QuestAnswersDao> { get<RenbevioRoomDataBase>().questAnswersDao() }
    single<TerritorialFeaturesDao> { get<RenbevioRoomDataBase>().territorialFeaturesDao() }
    single<ProductGroupsConditionsDao> { get<RenbevioRoomDataBase>().productGroupsConditionsDao() }
    single<ProductGroupsConditionsFactsDao> { get<RenbevioRoomDataBase>().productGroupsConditionsFactsDao() }
    // The promo budget DAOs are resolved one at a time on demand. A class that works with
    // PromoBudgetUsedDao and TempBudgetUsageDao together holds two DAO objects that both came from
    // the single database returned by get.
    single<PromoBudgetsDao> { get<RenbevioRoomDataBase>().promoBudgetsDao() }
    single<PromoBudgetItemsDao> { get<RenbevioRoomDataBase>().promoBudgetItemsDao() }
    single<PromoBudgetUsedDao> { get<RenbevioRoomDataBase>().promoBudgetUsedDao() }
    single<TempBudgetUsageDao> { get<RenbevioRoomDataBase>().tempBudgetUsageDao() }
    single<OrderBudgetUsageDao> { get<RenbevioRoomDataBase>().orderBudgetUsageDao() }
    single<PromoBudgetActivitiesDao> { get<RenbevioRoomDataBase>().promoBudgetActivitiesDao() }
    single<PointOfSaleRegionDao> { get<RenbevioRoomDataBase>().pointOfSaleRegionDao() }
    single<PointOfSaleFormatDao> { get<RenbevioRoomDataBase>().pointOfSaleFormatDao() }
    // DiscountCustomTypesDao is keyed in the plural while discountCustomTypeDao() is singular.
    // Only the type argument matters to injectors; the accessor name appears nowhere outside this
    // lambda.
    single<DiscountCustomTypesDao> { get<RenbevioRoomDataBase>().discountCustomTypeDao() }
    single<AssignmentDefaultNamesDao> { get<RenbevioRoomDataBase>().assignmentDefaultNamesDao() }
    single<FakeEventsDao> { get<RenbevioRoomDataBase>().fakeEventsDao() }
    // The three equipment bindings each call a different accessor and do not depend on one
    // another. Requesting EquipmentAttributesDao first, for example, builds only that DAO, plus
    // the database if it is not built yet.
    single<EquipmentDao> { get<RenbevioRoomDataBase>().equipmentDao() }
    single<EquipmentAttributesValuesDao> { get<RenbevioRoomDataBase>().equipmentAttributesValuesDao() }
    single<EquipmentAttributesDao> { get<RenbevioRoomDataBase>().equipmentAttributesDao() }
    // The planogram DAOs follow the same pattern. A class that needs planograms, their points of
    // sale and their scenes must declare all three types, because Koin resolves each key on its
    // own.
    single<PlanogramsDao> { get<RenbevioRoomDataBase>().planogramsDao() }
    single<PlanogramsPointOfSalesDao> { get<RenbevioRoomDataBase>().planogramsPointOfSalesDao() }
    single<PlanogramsScenesDao> { get<RenbevioRoomDataBase>().planogramsScenesDao() }
    single<PointsOfSaleManufacturersDao> { get<RenbevioRoomDataBase>().pointsOfSaleManufacturersDao() }
    single<VisitManufacturersDao> { get<RenbevioRoomDataBase>().visitManufacturersDao() }
    single<SalerRoutesManufacturersDao> { get<RenbevioRoomDataBase>().salerRoutesManufacturersDao() }
    // NeuralNetworksDao is an ordinary single like the rest. Its lambda does nothing beyond
    // calling neuralNetworksDao() on the shared database, so any setup it needs happens inside
    // that accessor or the DAO, not here.
    single<NeuralNetworksDao> { get<RenbevioRoomDataBase>().neuralNetworksDao() }
    single<AssignmentPostponeCommentsDao> { get<RenbevioRoomDataBase>().assignmentPostponeCommentsDao() }
    // The six field education bindings from here on each call their own accessor. None refers to
    // another, so they can be requested in any order.
    single<FieldEducationDao> { get<RenbevioRoomDataBase>().fieldEducationDao() }
    single<FieldEducationQuestHeaderDao> { get<RenbevioRoomDataBase>().fieldEducationQuestHeaderDao() }
    single<FieldEducationVisitDao> { get<RenbevioRoomDataBase>().fieldEducationVisitDao() }
    single<FieldEducationAnswerDao> { get<RenbevioRoomDataBase>().fieldEducationAnswerDao() }
    single<FieldEducationQuestItemDao> { get<RenbevioRoomDataBase>().fieldEducationQuestItemDao() }
    single<FieldEducationVisitedDao> { get<RenbevioRoomDataBase>().fieldEducationVisitedDao() }
    // DocWarehouseRemainsDao and DocWarehouseRemainsItemDao close the block. A new DAO can go here
    // or anywhere else in the module, because the order of definitions does not affect how Koin
    // resolves them.
    single<DocWarehouseRemainsDao> { get<RenbevioRoomDataBase>().docWarehouseRemainsDao() }
    single<DocWarehouseRemainsItemDao> { get<RenbevioRoomDataBase>().docWarehouseRemainsItemDao() }
}
