/*
 * Declares the app's Room database as an abstract RoomDatabase subclass that fixes the database
 * file name and exposes one abstract accessor for each DAO type. Room supplies the concrete class
 * and implements every accessor. Callers first get a database instance and then ask it for the DAO
 * they need, so all DAOs taken from that instance share its connection and its transactions. The
 * class keeps no state of its own beyond what RoomDatabase holds, and the accessors take no
 * arguments, so they can be called in any order.
 */
package renbevio.app.com.renbevio.main.clean.data.local.db

import androidx.room.RoomDatabase
import renbevio.app.com.renbevio.main.clean.data.local.dao.AssignmentDefaultNamesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.AssignmentPostponeCommentsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.AssignmentTypesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.AttributesForMKDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.BalancesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.BrandsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.CategoriesOfProductsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.CatmatchDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.ChannelSalesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.ClientsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.ContactsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.ContractHeadersDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.ContractPricesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.DashboardsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountCustomTypesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramChannelSalesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramClientsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramLinksDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramOrderAmountsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramPaymentDelayDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramResultsTempDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramTTDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocOrderPromoDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocTypesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocWarehouseRemainsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocWarehouseRemainsItemDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributeValuesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.EmployeeTTsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.EmployeesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.EmployeesTimesheetDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.EquipmentAttributesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.EquipmentAttributesValuesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.EquipmentDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.FEMerchRatingDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.FakeEventsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationAnswerDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationQuestHeaderDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationQuestItemDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationVisitDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationVisitedDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.FinanceInfoDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.GridColumnsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.GroupsOfProductsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.InvoicesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.LastAnswerFilesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.LastAnswersDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.LastOrderAndVisitsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.LicensesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.ManufacturersDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.NeuralNetworksDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderBudgetUsageDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderCommentPatternsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderHeaderDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderPaymentFormDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PaymentDocumentsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PersonalAssignmentsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PlanogramsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PlanogramsPointOfSalesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PlanogramsScenesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointAttributesForUserDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointOfSaleFormatDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointOfSaleRegionDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsAttributesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleFacetDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleManufacturersDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSalePhotoDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleTempInfoDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleUpdatedInfoDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceForClientTTsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceForTwinsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceHeadersDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductForTtByChannelDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsConditionsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsConditionsFactsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsSaleAmountsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductUnitsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductsInGroupsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoActionDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetActivitiesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetUsedDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoGroupBenefitDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoGroupBenefitItemDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoGroupConditionDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoGroupConditionItemDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoGroupDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoNeedSetsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoSalePointDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuantityBySalePointsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestAnswerCommentsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestAnswersDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestCategoriesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestHeadersDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestItemConditionsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestItemsUrgentDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.RecommendedOrdersDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemainsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemnantDocumentsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemnantDocumentsDetailsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.ReturnDocumentsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.ReturnDocumentsDetailsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.ReturnReasonsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanItemTTDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanSoldItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanSoldItemsTTDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanUnitsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlansDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesManufacturersDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalesDocumentItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalesDocumentsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SettingsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SmartCameraClassDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.StagesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.StepsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileChannelSalesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileQuestHeadersDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileQuestItemDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileRetailersDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileTTDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFilesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFoldersDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SubBrandsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SubCategoriesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SubCategoryLinesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SupportContactsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SyncLoggerDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SyncServicesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempBudgetUsageDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderPromoDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.TerritorialFeaturesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.TradePromoActionDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.TradePromoBenefitsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.TwinPromoActionsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.TwinsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.UrgentActivityDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitEndReasonsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitManufacturersDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitTypesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.WarehousesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.WebRolesDao

/**
 * Stays abstract because Room supplies the implementation. To add a DAO, add an abstract
 * no-argument getter here that returns the DAO type, and Room fills in the body. Removing a getter
 * makes that DAO unreachable through this class, even though the DAO type itself still exists.
 */
abstract class RenbevioRoomDataBase : RoomDatabase() {
    /**
     * The constant sits in the companion object so it can be read before any database instance
     * exists, for example when passing the file name to Room's database builder.
     */
    companion object {
        /**
         * A compile-time constant, so annotations can use it too. Room opens the database file by
         * this name. If the value changes, a different file is created or opened, and rows stored
         * under the old name are no longer read.
         */
        const val DATABASE_NAME = "renbevio.db"
    }

    /**
     * Each accessor returns the DAO bound to this database object. DAO calls made inside this
     * object's runInTransaction block commit or roll back together. A DAO taken from another
     * database object is not part of that transaction.
     */
    abstract fun clientsDao(): ClientsDao
    abstract fun contactsDao(): ContactsDao
    abstract fun contractHeadersDao(): ContractHeadersDao
    abstract fun contractPricesDao(): ContractPricesDao
    abstract fun employeesDao(): EmployeesDao
    abstract fun employeesTimesheetDao(): EmployeesTimesheetDao
    abstract fun tempBudgetUsageDao(): TempBudgetUsageDao
    /**
     * Header and item rows are reached through separate DAOs. When both must be written as one
     * unit, run the calls in a single transaction on this database, so a failure partway through
     * cannot leave items stored without their header.
     */
    abstract fun orderHeaderDao(): OrderHeaderDao
    abstract fun orderItemsDao(): OrderItemsDao
    /**
     * The temp and non-temp order DAOs are separate accessors. Moving rows from one to the other
     * takes two DAO calls, and they stay consistent only when run in one transaction.
     */
    abstract fun tempOrderItemsDao(): TempOrderItemsDao
    abstract fun tempOrderPromoDao(): TempOrderPromoDao
    abstract fun docOrderPromoDao(): DocOrderPromoDao
    abstract fun orderPaymentFormDao(): OrderPaymentFormDao
    abstract fun assignmentDefaultNamesDao(): AssignmentDefaultNamesDao
    abstract fun assignmentPostponeCommentsDao(): AssignmentPostponeCommentsDao
    abstract fun productsDao(): ProductsDao
    abstract fun productUnitsDao(): ProductUnitsDao
    abstract fun productGroupsDao(): ProductGroupsDao
    abstract fun productGroupsConditionsDao(): ProductGroupsConditionsDao
    abstract fun productGroupsConditionsFactsDao(): ProductGroupsConditionsFactsDao
    abstract fun productGroupsSaleAmountsDao(): ProductGroupsSaleAmountsDao
    abstract fun productsInGroupsDao(): ProductsInGroupsDao
    abstract fun remainsDao(): RemainsDao
    abstract fun pointsOfSaleDao(): PointsOfSaleDao
    abstract fun pointsOfSalePhotoDao(): PointsOfSalePhotoDao
    abstract fun pointsOfSaleManufacturersDao(): PointsOfSaleManufacturersDao
    abstract fun pointsOfSaleTempInfoDao(): PointsOfSaleTempInfoDao
    /**
     * The document DAO and the details DAO are separate accessors. Writes that must keep documents
     * and their detail rows in step need a shared transaction on this database.
     */
    abstract fun returnDocumentsDao(): ReturnDocumentsDao
    abstract fun returnDocumentsDetailsDao(): ReturnDocumentsDetailsDao
    abstract fun returnReasonsDao(): ReturnReasonsDao
    abstract fun salePlanItemsDao(): SalePlanItemsDao
    abstract fun salePlanItemTTDao(): SalePlanItemTTDao
    abstract fun visitsDao(): VisitsDao
    abstract fun personalAssignmentsDao(): PersonalAssignmentsDao
    abstract fun urgentActivityDao(): UrgentActivityDao
    abstract fun assignmentTypesDao(): AssignmentTypesDao
    abstract fun questHeadersDao(): QuestHeadersDao
    abstract fun questItemsDao(): QuestItemsDao
    abstract fun questItemsUrgentDao(): QuestItemsUrgentDao
    abstract fun questItemConditionsDao(): QuestItemConditionsDao
    abstract fun questCategoriesDao(): QuestCategoriesDao
    abstract fun questAnswersDao(): QuestAnswersDao
    abstract fun questAnswerCommentsDao(): QuestAnswerCommentsDao
    /**
     * The discount program accessors are declared one after another, but Room treats each
     * independently. Their order here has no effect on queries or on the tables Room creates.
     */
    abstract fun discountProgramDao(): DiscountProgramDao
    /**
     * The accessor name is singular while the returned type is DiscountCustomTypesDao. Search for
     * both names when tracing callers.
     */
    abstract fun discountCustomTypeDao(): DiscountCustomTypesDao
    abstract fun discountProgramLinksDao(): DiscountProgramLinksDao
    abstract fun discountProgramClientsDao(): DiscountProgramClientsDao
    abstract fun discountProgramChannelSalesDao(): DiscountProgramChannelSalesDao
    abstract fun discountProgramTTDao(): DiscountProgramTTDao
    abstract fun discountProgramPaymentDelayDao(): DiscountProgramPaymentDelayDao
    abstract fun discountProgramOrderAmountsDao(): DiscountProgramOrderAmountsDao
    abstract fun discountItemsDao(): DiscountItemsDao
    abstract fun licensesDao(): LicensesDao
    abstract fun visitEndReasonsDao(): VisitEndReasonsDao
    abstract fun documentAttributesDao(): DocumentAttributesDao
    abstract fun documentAttributeValuesDao(): DocumentAttributeValuesDao
    /**
     * The accessor name adds a leading temp to the DAO type name DiscountProgramResultsTempDao.
     * Callers use the accessor name, not the type name.
     */
    abstract fun tempDiscountProgramResultsTempDao(): DiscountProgramResultsTempDao
    abstract fun territorialFeaturesDao(): TerritorialFeaturesDao
    abstract fun docTypesDao(): DocTypesDao
    abstract fun dashboardsDao(): DashboardsDao
    abstract fun lastOrderAndVisitsDao(): LastOrderAndVisitsDao
    abstract fun salesDocumentItemsDao(): SalesDocumentItemsDao
    abstract fun warehousesDao(): WarehousesDao
    abstract fun invoicesDao(): InvoicesDao
    abstract fun paymentDocumentsDao(): PaymentDocumentsDao
    abstract fun remnantDocumentsDao(): RemnantDocumentsDao
    abstract fun salesDocumentsDao(): SalesDocumentsDao
    abstract fun catmatchDao(): CatmatchDao
    abstract fun docWarehouseRemainsItemDao(): DocWarehouseRemainsItemDao
    abstract fun docWarehouseRemainsDao(): DocWarehouseRemainsDao
    abstract fun remnantDocumentsDetailsDao(): RemnantDocumentsDetailsDao
    /**
     * The sync logger DAO comes from the same database object as the data DAOs. A log write placed
     * inside a data transaction is rolled back along with that transaction if it fails.
     */
    abstract fun syncLoggerDao(): SyncLoggerDao
    abstract fun visitTypesDao(): VisitTypesDao
    abstract fun priceHeadersDao(): PriceHeadersDao
    abstract fun priceItemsDao(): PriceItemsDao
    abstract fun supportContactsDao(): SupportContactsDao
    abstract fun stagesDao(): StagesDao
    abstract fun stepsDao(): StepsDao
    abstract fun twinsDao(): TwinsDao
    abstract fun pointOfSaleFormatDao(): PointOfSaleFormatDao
    abstract fun pointOfSaleRegionDao(): PointOfSaleRegionDao
    abstract fun planogramsDao(): PlanogramsDao
    abstract fun planogramsScenesDao(): PlanogramsScenesDao
    abstract fun pointsOfSaleFacetDao(): PointsOfSaleFacetDao
    abstract fun productForTtByChannelDao(): ProductForTtByChannelDao
    abstract fun balancesDao(): BalancesDao
    abstract fun salePlanUnitsDao(): SalePlanUnitsDao
    abstract fun salePlanSoldItemsDao(): SalePlanSoldItemsDao
    abstract fun salePlansDao(): SalePlansDao
    abstract fun channelSalesDao(): ChannelSalesDao
    abstract fun groupsOfProductsDao(): GroupsOfProductsDao
    abstract fun subCategoryLinesDao(): SubCategoryLinesDao
    abstract fun categoriesOfProductsDao(): CategoriesOfProductsDao
    abstract fun tradePromoActionDao(): TradePromoActionDao
    /**
     * The accessor is named promoBenefitsDao but returns TradePromoBenefitsDao. Callers look it up
     * by the accessor name, not the type name.
     */
    abstract fun promoBenefitsDao(): TradePromoBenefitsDao
    abstract fun twinPromoActionsDao(): TwinPromoActionsDao
    abstract fun pointsOfSaleUpdatedInfoDao(): PointsOfSaleUpdatedInfoDao
    abstract fun brandsDao(): BrandsDao
    abstract fun subCategoriesDao(): SubCategoriesDao
    abstract fun subBrandsDao(): SubBrandsDao
    abstract fun gridColumnsDao(): GridColumnsDao
    abstract fun attributesForMKDao(): AttributesForMKDao
    abstract fun smartCameraClassDao(): SmartCameraClassDao
    abstract fun equipmentDao(): EquipmentDao
    abstract fun equipmentAttributesDao(): EquipmentAttributesDao
    abstract fun equipmentAttributesValuesDao(): EquipmentAttributesValuesDao
    abstract fun employeeTTsDao(): EmployeeTTsDao
    abstract fun priceForTwinsDao(): PriceForTwinsDao
    abstract fun quantityBySalePointsDao(): QuantityBySalePointsDao
    abstract fun salePlanSoldItemsTTDao(): SalePlanSoldItemsTTDao
    abstract fun financeInfoDao(): FinanceInfoDao
    abstract fun syncServicesDao(): SyncServicesDao
    /**
     * This group of accessors, from promoGroups through promoSalePoints, drops the Dao suffix that
     * the other accessors use, but each still returns a DAO type. Search by return type when
     * looking for them.
     */
    abstract fun promoGroups(): PromoGroupDao
    abstract fun promoGroupConditions(): PromoGroupConditionDao
    abstract fun promoGroupBenefits(): PromoGroupBenefitDao
    abstract fun promoGroupConditionItems(): PromoGroupConditionItemDao
    abstract fun promoGroupBenefitItems(): PromoGroupBenefitItemDao
    abstract fun promoSalePoints(): PromoSalePointDao
    abstract fun promoActionDao(): PromoActionDao
    abstract fun promoNeedSetsDao(): PromoNeedSetsDao
    abstract fun pointAttributesForUserDao(): PointAttributesForUserDao
    abstract fun pointsAttributesDao(): PointsAttributesDao
    abstract fun orderBudgetUsageDao(): OrderBudgetUsageDao
    /**
     * The budget, budget item, budget activity and budget used DAOs are separate accessors.
     * Updates that must keep budget totals and usage rows consistent have to run in one
     * transaction on this database.
     */
    abstract fun promoBudgetsDao(): PromoBudgetsDao
    abstract fun promoBudgetItemsDao(): PromoBudgetItemsDao
    abstract fun promoBudgetActivitiesDao(): PromoBudgetActivitiesDao
    abstract fun promoBudgetUsedDao(): PromoBudgetUsedDao
    abstract fun priceForClientTTsDao(): PriceForClientTTsDao
    abstract fun manufacturersDao(): ManufacturersDao
    abstract fun planogramsPointOfSalesDao(): PlanogramsPointOfSalesDao
    abstract fun fieldEducationVisitedDao(): FieldEducationVisitedDao
    abstract fun fieldEducationDao(): FieldEducationDao
    abstract fun fieldEducationQuestHeaderDao(): FieldEducationQuestHeaderDao
    abstract fun fieldEducationQuestItemDao(): FieldEducationQuestItemDao
    abstract fun fieldEducationAnswerDao(): FieldEducationAnswerDao
    abstract fun fieldEducationVisitDao(): FieldEducationVisitDao
    abstract fun lastAnswerFilesDao(): LastAnswerFilesDao
    abstract fun visitManufacturersDao(): VisitManufacturersDao
    abstract fun lastAnswersDao(): LastAnswersDao
    abstract fun recommendedOrdersDao(): RecommendedOrdersDao
    abstract fun salerRoutesDao(): SalerRoutesDao
    abstract fun salerRoutesManufacturersDao(): SalerRoutesManufacturersDao
    abstract fun orderCommentPatternsDao(): OrderCommentPatternsDao
    abstract fun neuralNetworksDao(): NeuralNetworksDao
    abstract fun webRolesDao(): WebRolesDao
    /**
     * The storage file DAO and the link DAOs below it, for channel sales, TT, quest headers, quest
     * items and retailers, are reached separately. Deleting a file and its link rows atomically
     * needs a single transaction on this database.
     */
    abstract fun storageFilesDao(): StorageFilesDao
    abstract fun storageFoldersDao(): StorageFoldersDao
    abstract fun storageFileChannelSalesDao(): StorageFileChannelSalesDao
    abstract fun storageFileTTDao(): StorageFileTTDao
    abstract fun storageFileQuestHeadersDao(): StorageFileQuestHeadersDao
    abstract fun storageFileQuestItemDao(): StorageFileQuestItemDao
    abstract fun fakeEventsDao(): FakeEventsDao
    abstract fun feMerchRatingDao(): FEMerchRatingDao
    abstract fun storageFileRetailersDao(): StorageFileRetailersDao
    /**
     * Accessor order carries no meaning for Room, so a new DAO getter can go anywhere in the
     * class.
     */
    abstract fun settingsDao(): SettingsDao
}
