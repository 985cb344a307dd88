package renbevio.app.com.renbevio.main.clean.data.local.db;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.HashMap;
import java.util.Set;

/**
 * Room database implementation. Every entity table must appear both in the invalidation tracker
 * list and in clearAllTables, or it will miss change notifications or keep its rows after a clear.
 */
public final class RenbevioRoomDataBase_Impl extends RenbevioRoomDataBase {

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views are declared, so both maps stay empty and are created with
    // capacity 0.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the tables named here trigger observer invalidation. A query on an unlisted table is
    // never refreshed after a write, so a new entity's table must be added here.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "OrderHeaders","OrderItems","DocOrderPromo","ProductGroups","RemnantDocuments","Products","PriceItems","PointsOfSale","PointsOfSaleFacet","PointsOfSalePhoto","Contacts","RemnantDocumentsDetails","DiscountProgram","DiscountProgramLinks","DiscountProgramOrderAmount","DiscountProgramPaymentDelay","TradePromoActions","TradePromoBenefits","TradePromoNeedSets","TradeTwinPromoActions","TempOrderItems","DiscountProgramTT","DiscountProgramClients","DiscountProgramResultsTemp","DiscountItems","Settings","OrderPaymentForm","Twins","QuestItems","QuestItemConditions","LastAnswers","LastAnswerFiles","DocumentAttributes","DocumentAttributeValues","Remains","PriceForTwins","PriceForClientTTs","PriceHeaders","Payments","SalerRoutes","Manufacturers","Brands","SubBrands","OrderCommentPatterns","Clients","Balances","ContractHeaders","ContractPrices","Invoices","ProductForTtByChannel","Steps","VisitTypes","QuestCategories","QuestHeaders","QuantityBySalePoints","StorageFiles","StorageFileTT","StorageFolders","StorageFileQuestItem","StorageFileQuestHeaders","StorageFileChannelSales","StorageFileRetailers","SubCategories","SubCategoryLines","SyncLogger","Dashboards","GridColumns","ProductsInGroups","PersonalAssignments","AssignmentTypes","Stages","VisitEndReasons","QuestAnswerComments","QuestAnswers","Catmatch","WebRoles","Visits","ChannelSales","Employees","SalePlans","SalePlanItems","SalePlanUnits","EmployeeTTs","RecommendedOrders","Warehouses","AttributesForMK","PointsAttributes","PointAttributesForUser","Licenses","LastOrderAndVisits","ReturnDocumentsDetails","ReturnDocuments","QuestItemsUrgent","UrgentActivity","DocTypes","CategoriesOfProducts","GroupsOfProducts","ProductUnits","ReturnReasons","SalesDocuments","SalesDocumentItems","SalePlanItemTT","DiscountProgramChannelSales","SmartCameraClass","SyncServices","FEMerchRating","FinanceInfo","PromoActions","PromoGroupBenefitItems","PromoGroupBenefits","PromoGroupConditionItems","PromoGroupConditions","PromoGroups","TempOrderPromo","PromoSalePoints","SupportContacts","ProductGroupsSaleAmounts","EmployeesTimesheet","PointsOfSaleTempInfo","PointsOfSaleUpdatedInfo","TerritorialFeatures","ProductGroupsConditions","ProductGroupsConditionsFacts","PromoBudgets","PromoBudgetItems","PromoBudgetUsedBySalePoints","TempBudgetUsage","OrderBudgetUsage","DiscountCustomType","PointOfSaleRegion","PointOfSaleFormat","AssignmentDefaultNames","FakeEvent","Equipment","EquipmentAttributesValues","EquipmentAttributes","Planograms","PlanogramsPointOfSales","PlanogramsScenes","PointsOfSaleManufacturers","VisitManufacturers","SalerRoutesManufacturers","NeuralNetworks","AssignmentPostponeComments","FieldEducation","FieldEducationQuestHeader","FieldEducationVisit","FieldEducationAnswer","FieldEducationQuestItem","FieldEducationVisited","PromoBudgetActivity","SalePlanSoldItems","SalePlanSoldItemsTT","DocWarehouseRemains","DocWarehouseRemainsItem");
  }

  /**
   * Removes every row from every table but keeps the schema, then compacts the file.
   */
  @Override
  public void clearAllTables() {
    // The work is blocking disk I/O, so calls from the main thread are rejected before anything is
    // opened.
    super.assertNotMainThread();
    // The database is opened before the try block, so the finally block can always use it. If
    // opening fails, no transaction has begun and nothing needs to be ended.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so the database ends up either fully cleared or
      // unchanged.
      super.beginTransaction();
      // Foreign key checks are postponed until commit, so the deletes can run in any order. For
      // example, SalePlanItems is cleared before SalePlans. By commit time every table is empty,
      // so no reference is left dangling. SQLite turns this setting off again when the transaction
      // ends.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Each table listed in the invalidation tracker needs its own DELETE here. A table left out
      // keeps its data after a clear.
      _db.execSQL("DELETE FROM `OrderHeaders`");
      _db.execSQL("DELETE FROM `OrderItems`");
      _db.execSQL("DELETE FROM `DocOrderPromo`");
      _db.execSQL("DELETE FROM `ProductGroups`");
      _db.execSQL("DELETE FROM `RemnantDocuments`");
      _db.execSQL("DELETE FROM `Products`");
      _db.execSQL("DELETE FROM `PriceItems`");
      _db.execSQL("DELETE FROM `PointsOfSale`");
      _db.execSQL("DELETE FROM `PointsOfSaleFacet`");
      _db.execSQL("DELETE FROM `PointsOfSalePhoto`");
      _db.execSQL("DELETE FROM `Contacts`");
      _db.execSQL("DELETE FROM `RemnantDocumentsDetails`");
      _db.execSQL("DELETE FROM `DiscountProgram`");
      _db.execSQL("DELETE FROM `DiscountProgramLinks`");
      _db.execSQL("DELETE FROM `DiscountProgramOrderAmount`");
      _db.execSQL("DELETE FROM `DiscountProgramPaymentDelay`");
      _db.execSQL("DELETE FROM `TradePromoActions`");
      _db.execSQL("DELETE FROM `TradePromoBenefits`");
      _db.execSQL("DELETE FROM `TradePromoNeedSets`");
      _db.execSQL("DELETE FROM `TradeTwinPromoActions`");
      _db.execSQL("DELETE FROM `TempOrderItems`");
      _db.execSQL("DELETE FROM `DiscountProgramTT`");
      _db.execSQL("DELETE FROM `DiscountProgramClients`");
      _db.execSQL("DELETE FROM `DiscountProgramResultsTemp`");
      _db.execSQL("DELETE FROM `DiscountItems`");
      _db.execSQL("DELETE FROM `Settings`");
      _db.execSQL("DELETE FROM `OrderPaymentForm`");
      _db.execSQL("DELETE FROM `Twins`");
      _db.execSQL("DELETE FROM `QuestItems`");
      _db.execSQL("DELETE FROM `QuestItemConditions`");
      _db.execSQL("DELETE FROM `LastAnswers`");
      _db.execSQL("DELETE FROM `LastAnswerFiles`");
      _db.execSQL("DELETE FROM `DocumentAttributes`");
      _db.execSQL("DELETE FROM `DocumentAttributeValues`");
      _db.execSQL("DELETE FROM `Remains`");
      _db.execSQL("DELETE FROM `PriceForTwins`");
      _db.execSQL("DELETE FROM `PriceForClientTTs`");
      _db.execSQL("DELETE FROM `PriceHeaders`");
      _db.execSQL("DELETE FROM `Payments`");
      _db.execSQL("DELETE FROM `SalerRoutes`");
      _db.execSQL("DELETE FROM `Manufacturers`");
      _db.execSQL("DELETE FROM `Brands`");
      _db.execSQL("DELETE FROM `SubBrands`");
      _db.execSQL("DELETE FROM `OrderCommentPatterns`");
      _db.execSQL("DELETE FROM `Clients`");
      _db.execSQL("DELETE FROM `Balances`");
      _db.execSQL("DELETE FROM `ContractHeaders`");
      _db.execSQL("DELETE FROM `ContractPrices`");
      _db.execSQL("DELETE FROM `Invoices`");
      _db.execSQL("DELETE FROM `ProductForTtByChannel`");
      _db.execSQL("DELETE FROM `Steps`");
      _db.execSQL("DELETE FROM `VisitTypes`");
      _db.execSQL("DELETE FROM `QuestCategories`");
      _db.execSQL("DELETE FROM `QuestHeaders`");
      _db.execSQL("DELETE FROM `QuantityBySalePoints`");
      _db.execSQL("DELETE FROM `StorageFiles`");
      _db.execSQL("DELETE FROM `StorageFileTT`");
      _db.execSQL("DELETE FROM `StorageFolders`");
      _db.execSQL("DELETE FROM `StorageFileQuestItem`");
      _db.execSQL("DELETE FROM `StorageFileQuestHeaders`");
      _db.execSQL("DELETE FROM `StorageFileChannelSales`");
      _db.execSQL("DELETE FROM `StorageFileRetailers`");
      _db.execSQL("DELETE FROM `SubCategories`");
      _db.execSQL("DELETE FROM `SubCategoryLines`");
      _db.execSQL("DELETE FROM `SyncLogger`");
      _db.execSQL("DELETE FROM `Dashboards`");
      _db.execSQL("DELETE FROM `GridColumns`");
      _db.execSQL("DELETE FROM `ProductsInGroups`");
      _db.execSQL("DELETE FROM `PersonalAssignments`");
      _db.execSQL("DELETE FROM `AssignmentTypes`");
      _db.execSQL("DELETE FROM `Stages`");
      _db.execSQL("DELETE FROM `VisitEndReasons`");
      _db.execSQL("DELETE FROM `QuestAnswerComments`");
      _db.execSQL("DELETE FROM `QuestAnswers`");
      _db.execSQL("DELETE FROM `Catmatch`");
      _db.execSQL("DELETE FROM `WebRoles`");
      _db.execSQL("DELETE FROM `Visits`");
      _db.execSQL("DELETE FROM `ChannelSales`");
      _db.execSQL("DELETE FROM `Employees`");
      _db.execSQL("DELETE FROM `SalePlanItems`");
      _db.execSQL("DELETE FROM `SalePlans`");
      _db.execSQL("DELETE FROM `SalePlanUnits`");
      _db.execSQL("DELETE FROM `EmployeeTTs`");
      _db.execSQL("DELETE FROM `RecommendedOrders`");
      _db.execSQL("DELETE FROM `Warehouses`");
      _db.execSQL("DELETE FROM `AttributesForMK`");
      _db.execSQL("DELETE FROM `PointsAttributes`");
      _db.execSQL("DELETE FROM `PointAttributesForUser`");
      _db.execSQL("DELETE FROM `Licenses`");
      _db.execSQL("DELETE FROM `LastOrderAndVisits`");
      _db.execSQL("DELETE FROM `ReturnDocumentsDetails`");
      _db.execSQL("DELETE FROM `ReturnDocuments`");
      _db.execSQL("DELETE FROM `QuestItemsUrgent`");
      _db.execSQL("DELETE FROM `UrgentActivity`");
      _db.execSQL("DELETE FROM `DocTypes`");
      _db.execSQL("DELETE FROM `CategoriesOfProducts`");
      _db.execSQL("DELETE FROM `GroupsOfProducts`");
      _db.execSQL("DELETE FROM `ProductUnits`");
      _db.execSQL("DELETE FROM `ReturnReasons`");
      _db.execSQL("DELETE FROM `SalesDocuments`");
      _db.execSQL("DELETE FROM `SalesDocumentItems`");
      _db.execSQL("DELETE FROM `SalePlanItemTT`");
      _db.execSQL("DELETE FROM `DiscountProgramChannelSales`");
      _db.execSQL("DELETE FROM `SmartCameraClass`");
      _db.execSQL("DELETE FROM `SyncServices`");
      _db.execSQL("DELETE FROM `FEMerchRating`");
      _db.execSQL("DELETE FROM `FinanceInfo`");
      _db.execSQL("DELETE FROM `PromoActions`");
      _db.execSQL("DELETE FROM `PromoGroupBenefitItems`");
      _db.execSQL("DELETE FROM `PromoGroupBenefits`");
      _db.execSQL("DELETE FROM `PromoGroupConditionItems`");
      _db.execSQL("DELETE FROM `PromoGroupConditions`");
      _db.execSQL("DELETE FROM `PromoGroups`");
      _db.execSQL("DELETE FROM `TempOrderPromo`");
      _db.execSQL("DELETE FROM `PromoSalePoints`");
      _db.execSQL("DELETE FROM `SupportContacts`");
      _db.execSQL("DELETE FROM `ProductGroupsSaleAmounts`");
      _db.execSQL("DELETE FROM `EmployeesTimesheet`");
      _db.execSQL("DELETE FROM `PointsOfSaleTempInfo`");
      _db.execSQL("DELETE FROM `PointsOfSaleUpdatedInfo`");
      _db.execSQL("DELETE FROM `TerritorialFeatures`");
      _db.execSQL("DELETE FROM `ProductGroupsConditions`");
      _db.execSQL("DELETE FROM `ProductGroupsConditionsFacts`");
      _db.execSQL("DELETE FROM `PromoBudgets`");
      _db.execSQL("DELETE FROM `PromoBudgetUsedBySalePoints`");
      _db.execSQL("DELETE FROM `PromoBudgetItems`");
      _db.execSQL("DELETE FROM `TempBudgetUsage`");
      _db.execSQL("DELETE FROM `OrderBudgetUsage`");
      _db.execSQL("DELETE FROM `DiscountCustomType`");
      _db.execSQL("DELETE FROM `PointOfSaleRegion`");
      _db.execSQL("DELETE FROM `PointOfSaleFormat`");
      _db.execSQL("DELETE FROM `AssignmentDefaultNames`");
      _db.execSQL("DELETE FROM `FakeEvent`");
      _db.execSQL("DELETE FROM `Equipment`");
      _db.execSQL("DELETE FROM `EquipmentAttributesValues`");
      _db.execSQL("DELETE FROM `EquipmentAttributes`");
      _db.execSQL("DELETE FROM `Planograms`");
      _db.execSQL("DELETE FROM `PlanogramsPointOfSales`");
      _db.execSQL("DELETE FROM `PlanogramsScenes`");
      _db.execSQL("DELETE FROM `PointsOfSaleManufacturers`");
      _db.execSQL("DELETE FROM `VisitManufacturers`");
      _db.execSQL("DELETE FROM `SalerRoutesManufacturers`");
      _db.execSQL("DELETE FROM `NeuralNetworks`");
      _db.execSQL("DELETE FROM `AssignmentPostponeComments`");
      _db.execSQL("DELETE FROM `FieldEducation`");
      _db.execSQL("DELETE FROM `FieldEducationQuestHeader`");
      _db.execSQL("DELETE FROM `FieldEducationVisit`");
      _db.execSQL("DELETE FROM `FieldEducationAnswer`");
      _db.execSQL("DELETE FROM `FieldEducationQuestItem`");
      _db.execSQL("DELETE FROM `FieldEducationVisited`");
      _db.execSQL("DELETE FROM `PromoBudgetActivity`");
      _db.execSQL("DELETE FROM `SalePlanSoldItems`");
      _db.execSQL("DELETE FROM `SalePlanSoldItemsTT`");
      _db.execSQL("DELETE FROM `DocWarehouseRemains`");
      _db.execSQL("DELETE FROM `DocWarehouseRemainsItem`");
      // This is reached only if every DELETE succeeded. Any exception skips it, and endTransaction
      // then rolls the whole clear back.
      super.setTransactionSuccessful();
    } finally {
      // The transaction is always closed here, committing after success and rolling back after a
      // failure.
      super.endTransaction();
      // A full checkpoint moves the write-ahead log into the main database file. The query returns
      // a cursor that must be closed even though its rows are never read.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If a caller still holds an outer transaction,
      // the vacuum is skipped rather than failing.
      if (!_db.inTransaction()) {
        // Rebuilds the database file so the pages freed by the deletes are given back to the file
        // system instead of staying allocated.
        _db.execSQL("VACUUM");
      }
    }
  }

}
