package renbevio.app.com.renbevio.main.clean.data.local.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import renbevio.app.com.renbevio.main.clean.data.local.dao.AssignmentDefaultNamesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.AssignmentDefaultNamesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.AssignmentPostponeCommentsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.AssignmentPostponeCommentsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.AssignmentTypesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.AssignmentTypesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.AttributesForMKDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.AttributesForMKDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.BalancesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.BalancesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.BrandsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.BrandsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.CategoriesOfProductsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.CategoriesOfProductsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.CatmatchDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.CatmatchDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ChannelSalesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ChannelSalesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ClientsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ClientsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ContactsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ContactsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ContractHeadersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ContractHeadersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ContractPricesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ContractPricesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DashboardsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DashboardsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountCustomTypesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountCustomTypesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountItemsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountItemsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramChannelSalesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramChannelSalesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramClientsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramClientsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramLinksDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramLinksDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramOrderAmountsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramOrderAmountsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramPaymentDelayDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramPaymentDelayDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramResultsTempDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramResultsTempDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramTTDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramTTDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocOrderPromoDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocOrderPromoDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocTypesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocTypesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocWarehouseRemainsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocWarehouseRemainsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocWarehouseRemainsItemDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocWarehouseRemainsItemDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributeValuesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributeValuesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.EmployeeTTsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.EmployeeTTsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.EmployeesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.EmployeesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.EmployeesTimesheetDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.EmployeesTimesheetDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.EquipmentAttributesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.EquipmentAttributesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.EquipmentAttributesValuesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.EquipmentAttributesValuesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.EquipmentDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.EquipmentDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FEMerchRatingDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FEMerchRatingDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FakeEventsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FakeEventsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationAnswerDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationAnswerDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationQuestHeaderDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationQuestHeaderDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationQuestItemDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationQuestItemDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationVisitDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationVisitDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationVisitedDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationVisitedDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FinanceInfoDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FinanceInfoDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.GridColumnsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.GridColumnsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.GroupsOfProductsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.GroupsOfProductsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.InvoicesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.InvoicesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.LastAnswerFilesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.LastAnswerFilesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.LastAnswersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.LastAnswersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.LastOrderAndVisitsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.LastOrderAndVisitsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.LicensesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.LicensesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ManufacturersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ManufacturersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.NeuralNetworksDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.NeuralNetworksDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderBudgetUsageDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderBudgetUsageDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderCommentPatternsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderCommentPatternsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderHeaderDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderHeaderDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderItemsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderItemsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderPaymentFormDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderPaymentFormDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PaymentDocumentsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PaymentDocumentsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PersonalAssignmentsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PersonalAssignmentsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PlanogramsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PlanogramsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PlanogramsPointOfSalesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PlanogramsPointOfSalesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PlanogramsScenesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PlanogramsScenesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointAttributesForUserDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointAttributesForUserDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointOfSaleFormatDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointOfSaleFormatDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointOfSaleRegionDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointOfSaleRegionDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsAttributesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsAttributesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleFacetDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleFacetDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleManufacturersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleManufacturersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSalePhotoDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSalePhotoDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleTempInfoDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleTempInfoDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleUpdatedInfoDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleUpdatedInfoDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceForClientTTsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceForClientTTsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceForTwinsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceForTwinsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceHeadersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceHeadersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceItemsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceItemsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductForTtByChannelDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductForTtByChannelDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsConditionsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsConditionsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsConditionsFactsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsConditionsFactsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsSaleAmountsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsSaleAmountsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductUnitsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductUnitsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductsInGroupsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductsInGroupsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoActionDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoActionDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetActivitiesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetActivitiesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetItemsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetItemsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetUsedDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetUsedDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoGroupBenefitDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoGroupBenefitDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoGroupBenefitItemDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoGroupBenefitItemDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoGroupConditionDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoGroupConditionDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoGroupConditionItemDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoGroupConditionItemDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoGroupDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoGroupDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoNeedSetsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoNeedSetsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoSalePointDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoSalePointDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuantityBySalePointsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuantityBySalePointsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestAnswerCommentsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestAnswerCommentsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestAnswersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestAnswersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestCategoriesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestCategoriesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestHeadersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestHeadersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestItemConditionsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestItemConditionsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestItemsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestItemsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestItemsUrgentDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestItemsUrgentDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.RecommendedOrdersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.RecommendedOrdersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemainsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemainsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemnantDocumentsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemnantDocumentsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemnantDocumentsDetailsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemnantDocumentsDetailsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ReturnDocumentsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ReturnDocumentsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ReturnDocumentsDetailsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ReturnDocumentsDetailsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ReturnReasonsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ReturnReasonsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanItemTTDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanItemTTDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanItemsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanItemsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanSoldItemsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanSoldItemsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanSoldItemsTTDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanSoldItemsTTDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanUnitsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanUnitsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlansDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlansDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesManufacturersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesManufacturersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalesDocumentItemsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalesDocumentItemsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalesDocumentsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalesDocumentsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SettingsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SettingsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SmartCameraClassDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SmartCameraClassDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StagesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StagesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StepsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StepsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileChannelSalesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileChannelSalesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileQuestHeadersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileQuestHeadersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileQuestItemDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileQuestItemDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileRetailersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileRetailersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileTTDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileTTDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFilesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFilesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFoldersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFoldersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SubBrandsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SubBrandsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SubCategoriesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SubCategoriesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SubCategoryLinesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SubCategoryLinesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SupportContactsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SupportContactsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SyncLoggerDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SyncLoggerDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SyncServicesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SyncServicesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempBudgetUsageDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempBudgetUsageDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderItemsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderItemsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderPromoDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderPromoDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TerritorialFeaturesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TerritorialFeaturesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TradePromoActionDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TradePromoActionDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TradePromoBenefitsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TradePromoBenefitsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TwinPromoActionsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TwinPromoActionsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TwinsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TwinsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.UrgentActivityDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.UrgentActivityDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitEndReasonsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitEndReasonsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitManufacturersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitManufacturersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitTypesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitTypesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.WarehousesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.WarehousesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.WebRolesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.WebRolesDao_Impl;

/**
 * Room database implementation. Every entity table must appear both in the invalidation tracker
 * list and in clearAllTables, or it will miss change notifications or keep its rows after a clear.
 *
 * Database class that tells Room which type converters each DAO needs. Only the
 * converter-requirement method is shown. The class is final, so the requirements come from this
 * one map and a further subclass cannot change them.
 *
 * This is the concrete database. It hands out one lazily created DAO per type and declares no
 * auto-migrations. All thirty DAO accessors follow the same double-checked pattern, so a new DAO
 * needs a volatile field and an accessor of the same shape.
 *
 * Room database implementation of RenbevioRoomDataBase. Each DAO accessor lazily
 * creates and caches its data access object.
 *
 * Holds one lazily created DAO per accessor for the lifetime of this database object. Every
 * accessor follows the same pattern as productsInGroupsDao(): a lock-free read first, then
 * creation under the monitor of this instance. The fields are never reset here, so once created, a
 * DAO is returned for every later call on the same database object.
 *
 * Hands out one lazily built DAO per type for this database instance. Each accessor passes this
 * instance to the DAO it builds, so every DAO is bound to the database object that created it.
 *
 * Database implementation. Holds the lazily created, cached data access objects
 * and returns each one on request, creating it on first use under a lock.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RenbevioRoomDataBase_Impl extends RenbevioRoomDataBase {

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1014) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `OrderHeaders` (`ID` TEXT NOT NULL, `Code` TEXT, `DocTypeID` TEXT, `TwinID` TEXT NOT NULL, `EmployeeExtID` TEXT NOT NULL, `CreateDate` TEXT NOT NULL, `DocDate` TEXT NOT NULL, `UploadDate` TEXT, `DelayLimit` INTEGER NOT NULL, `DocSum` REAL NOT NULL, `DocTaxSum` REAL NOT NULL, `TotalSum` REAL NOT NULL, `PrepSum` REAL NOT NULL, `PriceHeaderExtID` TEXT, `Comments` TEXT, `RGB` TEXT, `Payment` TEXT, `VisitID` TEXT, `WarehouseExtID` TEXT NOT NULL, `PromoDiscountSum` REAL, `DeliveryTimeFrom` TEXT NOT NULL, `DeliveryTimeTo` TEXT NOT NULL, `ContactExtID` TEXT, `ExtStatus` TEXT, `Sent` INTEGER, `idPairedOrderOtherForm` TEXT, `idPairedRemnantDocument` TEXT, `pairedPromoOrderId` TEXT, `IsPromoOrder` INTEGER NOT NULL DEFAULT 0, `OrderPaymentFormId` TEXT, `contractId` TEXT, `isDraft` INTEGER NOT NULL, `isBlocked` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`ID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `OrderItems` (`ID` TEXT NOT NULL, `OrderHeaderID` TEXT, `ProductExtID` TEXT, `Quantity` REAL NOT NULL, `Price` REAL NOT NULL, `Discount` REAL NOT NULL, `PromoActionId` TEXT, `Sent` INTEGER, `TradePromoReason` INTEGER, `isChangedPrice` INTEGER, `DiscountHand` REAL NOT NULL, `DiscountPromo` REAL NOT NULL, `RecommendedQuantity` REAL, `warehouseExtId` TEXT, `basePrice` REAL NOT NULL, PRIMARY KEY(`ID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DocOrderPromo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderItemId` TEXT, `promoConstructorId` TEXT, `promoGroupId` TEXT, `promoConditionId` TEXT, `promoBenefitId` TEXT, `quantity` REAL NOT NULL, `price` REAL NOT NULL, `discount` REAL NOT NULL, `sent` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProductGroups` (`id` TEXT NOT NULL, `extId` TEXT, `name` TEXT, `color` TEXT, `sortId` INTEGER, `description` TEXT, `checkRemains` INTEGER NOT NULL DEFAULT 0, `invisibleInOrder` INTEGER NOT NULL, `validFrom` TEXT, `validTill` TEXT, `uniqueProductQuantity` INTEGER NOT NULL, `changeColorBySale` INTEGER NOT NULL, `colorForSale` TEXT, `isExtendedFactCalculation` INTEGER, `extdPeriodType` TEXT, `extdPeriodValue` INTEGER, `sortByProduct` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RemnantDocuments` (`id` TEXT NOT NULL, `DocTypeID` TEXT, `CreateDate` TEXT, `TwinId` TEXT, `TtExtId` TEXT, `VisitID` TEXT, `Comment` TEXT, `Sent` INTEGER, `idPairedOrderFirstForm` TEXT, `idPairedOrderSecondForm` TEXT, `clientExtId` TEXT, `warehouseExtId` TEXT, `priceHeaderExtId` TEXT, `contractExtId` TEXT, `isDraft` INTEGER NOT NULL, `employeeExtId` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Products` (`ProductId` TEXT NOT NULL, `ExtID` TEXT, `Name` TEXT, `SubBrandId` TEXT, `PerPack` REAL, `PerCase` REAL, `PerPall` REAL, `UnitWeight` REAL, `Volume` INTEGER, `ShelfLife` INTEGER, `ItemTax` REAL, `ItemExt` TEXT, `License` TEXT, `EAN` TEXT, `PhotoName` TEXT, `PhotoChangeDateTime` REAL, `UnitFactor` INTEGER, `CategoryName` TEXT, `FindName` TEXT, `IsNew` INTEGER, `UnitId` INTEGER, `Quantity` REAL, `GroupId` TEXT, `CategoryId` TEXT, `SortId` INTEGER, `ManufacturerId` TEXT, `BrandId` TEXT, `Multiplicity` INTEGER, `SubCategoryId` TEXT, `SubCategoryLineId` TEXT, `isEnableSellByPack` INTEGER DEFAULT 0, `isPromoGift` INTEGER DEFAULT 0, `fullName` TEXT, `typeId` INTEGER, `minOrder` REAL, `basePrice` REAL, `additionalUnitId` INTEGER, PRIMARY KEY(`ProductId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PriceItems` (`PriceHeaderID` TEXT NOT NULL, `ProductID` TEXT NOT NULL, `Price` REAL, `PricePromo` REAL, `discountFix` REAL, `discountPercent` REAL, `additionalCost` REAL, PRIMARY KEY(`PriceHeaderID`, `ProductID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PointsOfSale` (`ExtID` TEXT NOT NULL, `Name` TEXT, `LegalAddress` TEXT, `StreetAddress` TEXT, `Address_1` TEXT, `Address_2` TEXT, `Address_3` TEXT, `Address_4` TEXT, `Customer_ISIS` TEXT, `TimeInTT` INTEGER, `RecTimeBeg` TEXT, `RecTimeEnd` TEXT, `Latitude` REAL, `Longitude` REAL, `RetailerId` TEXT, `Assortformat` TEXT, `BranchID` TEXT, `BranchName` TEXT, `Customer` TEXT, `RD` TEXT, `RD_ISIS` TEXT, `Segment` TEXT, `RecDays` INTEGER, `Recurrence` INTEGER, `ChannelSaleID` TEXT, `wasVisitThisMonth` INTEGER, `Banner` TEXT, `SyncWithoutRoute` INTEGER NOT NULL DEFAULT 0, `ChannelSaleName` TEXT, `RetailerName` TEXT, `TerritorialFeatureId` INTEGER, `PhotoUrl` TEXT, `objectId` TEXT, `formatId` TEXT, `regionId` TEXT, `qrCode` TEXT, `isNotSync` INTEGER, `anyPriceGroup` INTEGER, PRIMARY KEY(`ExtID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PointsOfSaleFacet` (`pointId` TEXT NOT NULL, `condition` TEXT, PRIMARY KEY(`pointId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PointsOfSalePhoto` (`pointId` TEXT NOT NULL, `photoServerUrl` TEXT, `photoLocalUrl` TEXT, `addedByUser` INTEGER NOT NULL DEFAULT 0, `needDeleteOnServer` INTEGER NOT NULL DEFAULT 0, `downloaded` INTEGER NOT NULL DEFAULT 0, `sentToAzure` INTEGER NOT NULL DEFAULT 1, `sentWithVisit` INTEGER NOT NULL DEFAULT 1, `attributeId` TEXT, PRIMARY KEY(`pointId`, `addedByUser`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Contacts` (`ExtID` TEXT NOT NULL, `TtExtId` TEXT NOT NULL, `FIO` TEXT, `Position` TEXT, `Phone` TEXT, `Email` TEXT, `Comments` TEXT, `Sent` INTEGER, PRIMARY KEY(`ExtID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RemnantDocumentsDetails` (`RemnantDocID` TEXT NOT NULL, `ProductId` TEXT NOT NULL, `Quantity` REAL, `Sent` INTEGER, PRIMARY KEY(`RemnantDocID`, `ProductId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DiscountProgram` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `discountProgramTypeId` INTEGER NOT NULL, `priority` INTEGER, `contractHeaderId` TEXT, `beginDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `linkItemTypeId` INTEGER NOT NULL, `extId` TEXT, `isAutoUse` INTEGER NOT NULL, `isConditionByDiscountItems` INTEGER NOT NULL, `shortName` TEXT, `beforeDiscountQuestHeaderId` TEXT, `afterDiscountQuestHeaderId` TEXT, `customTypeId` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DiscountProgramLinks` (`id` TEXT NOT NULL, `discountProgramId` TEXT NOT NULL, `discount` REAL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DiscountProgramOrderAmount` (`id` TEXT NOT NULL, `discountProgramId` TEXT NOT NULL, `sumMin` REAL NOT NULL, `sumMax` REAL NOT NULL, `discount` REAL NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DiscountProgramPaymentDelay` (`id` TEXT NOT NULL, `discountProgramId` TEXT, `daysMin` INTEGER NOT NULL, `daysMax` INTEGER NOT NULL, `discount` REAL NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TradePromoActions` (`id` TEXT NOT NULL, `Name` TEXT, `Description` TEXT, `StartDate` TEXT, `EndDate` TEXT, `ExtId` TEXT, `Type` INTEGER NOT NULL, `NeedBuy` REAL NOT NULL, `TotalQnt` REAL NOT NULL, `GiftChoiseAbility` INTEGER NOT NULL, `Priority` INTEGER, `shortName` TEXT, `form` INTEGER, `ignoreMultiplicity` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TradePromoBenefits` (`promoActionId` TEXT NOT NULL, `productId` TEXT NOT NULL, `discount` REAL NOT NULL, `giftPrice` REAL NOT NULL, `giftQnt` REAL NOT NULL, `warehouseId` TEXT, PRIMARY KEY(`promoActionId`, `productId`, `discount`, `giftPrice`, `giftQnt`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TradePromoNeedSets` (`promoActionId` TEXT NOT NULL, `productId` TEXT NOT NULL, `needOrder` REAL NOT NULL, `groupName` TEXT, `uniqueQntInGroup` REAL, PRIMARY KEY(`promoActionId`, `productId`, `needOrder`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TradeTwinPromoActions` (`PromoActionId` TEXT NOT NULL, `TwinId` TEXT NOT NULL, `totalLimit` INTEGER, `usedLimit` INTEGER, PRIMARY KEY(`PromoActionId`, `TwinId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TempOrderItems` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UUID` TEXT, `OrderHeaderID` TEXT, `Name` TEXT, `ProductExtID` TEXT, `OrdersI` REAL NOT NULL, `OrdersII` REAL NOT NULL, `Remnants` REAL, `PriceI` REAL NOT NULL, `PriceII` REAL NOT NULL, `PricePromoI` REAL NOT NULL DEFAULT 0, `PricePromoII` REAL NOT NULL DEFAULT 0, `DiscountI` REAL NOT NULL, `DiscountII` REAL NOT NULL, `DiscountHandI` REAL NOT NULL DEFAULT 0, `DiscountHandII` REAL NOT NULL DEFAULT 0, `DiscountPromoI` REAL NOT NULL, `DiscountPromoII` REAL NOT NULL, `Amount` REAL NOT NULL, `RowSumI` REAL NOT NULL, `RowSumII` REAL NOT NULL, `EAN` TEXT, `PromoActionIdI` TEXT, `PromoActionIdII` TEXT, `TradePromoReason` INTEGER, `isChangedPrice` INTEGER, `RecommendedOrder` REAL, `warehouseExtId` TEXT, `PriceBasic` REAL NOT NULL, `PriceCalculated` REAL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DiscountProgramTT` (`discountProgramId` TEXT NOT NULL, `ttExtId` TEXT NOT NULL, `totalLimit` INTEGER, `usedLimit` INTEGER, PRIMARY KEY(`discountProgramId`, `ttExtId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DiscountProgramClients` (`discountProgramId` TEXT NOT NULL, `clientExtId` TEXT NOT NULL, PRIMARY KEY(`discountProgramId`, `clientExtId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DiscountProgramResultsTemp` (`orderHeaderId` TEXT NOT NULL, `discountProgramId` TEXT NOT NULL, `productId` TEXT NOT NULL, `formId` TEXT NOT NULL, `discount` REAL NOT NULL, `amount` REAL NOT NULL, `quantity` REAL NOT NULL, PRIMARY KEY(`orderHeaderId`, `discountProgramId`, `productId`, `formId`, `discount`, `amount`, `quantity`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DiscountItems` (`orderHeaderID` TEXT NOT NULL, `discountProgramId` TEXT NOT NULL, `productId` TEXT NOT NULL, `discount` REAL NOT NULL, `discountSum` REAL NOT NULL, `quantity` REAL NOT NULL, PRIMARY KEY(`orderHeaderID`, `discountProgramId`, `productId`, `discount`, `discountSum`, `quantity`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Settings` (`Name` TEXT NOT NULL, `Value` TEXT, `Descript` TEXT, PRIMARY KEY(`Name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `OrderPaymentForm` (`id` INTEGER NOT NULL, `extId` TEXT, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Twins` (`ID` TEXT NOT NULL, `ClientExtID` TEXT, `TTExtID` TEXT, `IsDefaultClient` INTEGER NOT NULL, PRIMARY KEY(`ID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `QuestItems` (`iD` TEXT NOT NULL, `questHeaderID` TEXT, `questCategoryID` TEXT, `channelSaleID` TEXT, `name` TEXT, `startDate` TEXT, `endDate` TEXT, `answerFormatID` TEXT, `photoReport` INTEGER NOT NULL, `tTExtID` TEXT, `answerRecommend` TEXT, `catWeight` REAL NOT NULL, `activityFreq` TEXT, `activityMeasure` TEXT, `planCo` TEXT, `activityDesc` INTEGER, `activityTypeHQ` INTEGER, `categoryName` TEXT, `categoryNameEN` TEXT, `categoryPSR2` TEXT, `categoryRD` TEXT, `brand` TEXT, `ProductCategoryId` TEXT, `RetailerId` TEXT, `ProductCategoryName` TEXT, `mnfct` TEXT, `LinkItemTypeId` INTEGER, `LinkItemName` TEXT, `LinkItemId` TEXT, `isNeedDL` INTEGER NOT NULL, `isNeedIR` INTEGER NOT NULL, `isNeedCS` INTEGER NOT NULL, `sortID` INTEGER NOT NULL, `category` TEXT, `obligatoryFlag` INTEGER, `eq_guid` TEXT, `eq_delete_flag` INTEGER NOT NULL, `eq_order` INTEGER, `isEnabled` INTEGER NOT NULL, `ProductPhotoName` TEXT, `ObligatoryCommentId` INTEGER, `ObligatoryCommentValue` REAL, `AutoAnswer` TEXT, `ProductEAN` TEXT, `IsOnLineRecognition` INTEGER NOT NULL, `Description` TEXT, `HideRecAnswer` INTEGER NOT NULL, `calcAfterIR` TEXT, `PhotoQualityCheck` INTEGER NOT NULL, `isLimitPhotoNumber` INTEGER NOT NULL, `hideSkipPhoto` INTEGER NOT NULL, `isVisibleByLinks` INTEGER NOT NULL, `isLinkMaster` INTEGER NOT NULL, `RecognitionTypeId` INTEGER NOT NULL, `linkMasterQuestItemId` TEXT, `photoObligatoryFormatId` INTEGER NOT NULL, `commentObligatoryFormatId` INTEGER NOT NULL, `mask` TEXT, PRIMARY KEY(`iD`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_QuestItems_id` ON `QuestItems` (`iD`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_QuestItems_questHeaderID` ON `QuestItems` (`questHeaderID`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_QuestItems_channelSaleID` ON `QuestItems` (`channelSaleID`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_QuestItems_startDate` ON `QuestItems` (`startDate`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_QuestItems_endDate` ON `QuestItems` (`endDate`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `QuestItemConditions` (`questItemId` TEXT NOT NULL, `tTExtID` TEXT NOT NULL, `channelSaleID` TEXT NOT NULL, `slaveQuestItemId` TEXT NOT NULL, `condition` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`questItemId`, `tTExtID`, `channelSaleID`, `slaveQuestItemId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `LastAnswers` (`questItemId` TEXT NOT NULL, `ttId` TEXT NOT NULL, `begDate` REAL NOT NULL, `questAnswerId` TEXT, `answerText` TEXT, `answerComment` TEXT, `answerCreator` TEXT, `employeeRole` TEXT, PRIMARY KEY(`questItemId`, `ttId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `LastAnswerFiles` (`ExtID` TEXT NOT NULL, `FilePath` TEXT, `questItemId` TEXT, `Load` INTEGER NOT NULL, `begDate` REAL NOT NULL, `isNewStorage` INTEGER NOT NULL, PRIMARY KEY(`ExtID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DocumentAttributes` (`id` TEXT NOT NULL, `mobileName` TEXT, `valueOptions` TEXT, `documentTypeId` INTEGER NOT NULL, `answerFormatId` TEXT, `sortId` INTEGER NOT NULL, `isObligatory` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DocumentAttributeValues` (`id` TEXT NOT NULL, `documentId` TEXT NOT NULL, `documentAttrId` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Remains` (`Id` TEXT NOT NULL, `WarehouseExtID` TEXT, `ProductId` TEXT, `Amount` REAL, PRIMARY KEY(`Id`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Remains_WarehouseExtID_ProductId` ON `Remains` (`WarehouseExtID`, `ProductId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PriceForTwins` (`TwinID` TEXT NOT NULL, `PriceHeaderID` TEXT NOT NULL, `TTExtId` TEXT, `ClientExtId` TEXT, `DefaultPrice` INTEGER, PRIMARY KEY(`TwinID`, `PriceHeaderID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PriceForClientTTs` (`PriceHeaderID` TEXT NOT NULL, `DefaultPrice` INTEGER NOT NULL, `ClientExtId` TEXT NOT NULL, `TTExtId` TEXT NOT NULL, PRIMARY KEY(`PriceHeaderID`, `ClientExtId`, `TTExtId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PriceHeaders` (`Id` TEXT NOT NULL, `Name` TEXT, PRIMARY KEY(`Id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Payments` (`id` TEXT NOT NULL, `visitId` TEXT, `clientId` TEXT, `docInvoiceId` TEXT, `contractHeaderId` TEXT, `contactExtId` TEXT, `amount` REAL NOT NULL, `comment` TEXT, `createDateTime` TEXT, `balanceId` TEXT, `sent` INTEGER NOT NULL, `ttExtId` TEXT, `paymentType` INTEGER NOT NULL, `employeeExtId` TEXT, `form` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SalerRoutes` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ArrivalTime` TEXT, `DepartureTime` TEXT, `TimeOnPoint` INTEGER, `TTExtID` TEXT, `RouteDate` TEXT, `TTSortID` INTEGER, `Visited` INTEGER NOT NULL, `Sync` INTEGER NOT NULL, `isAddByUser` INTEGER NOT NULL, `isEducation` INTEGER NOT NULL, `clientExtId` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Manufacturers` (`id` TEXT NOT NULL, `Name` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Brands` (`id` TEXT NOT NULL, `Name` TEXT, `ManufacturerId` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SubBrands` (`id` TEXT NOT NULL, `Name` TEXT, `BrandId` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `OrderCommentPatterns` (`id` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Clients` (`ExtID` TEXT NOT NULL, `Name` TEXT, `LegalAddress` TEXT, `StreetAddress` TEXT, `RegNumb` TEXT, `RegDate` TEXT, `SubjCode` TEXT, `BankInfo` TEXT, `CorporationCode` TEXT, PRIMARY KEY(`ExtID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Balances` (`iD` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `employeeExtID` TEXT, `ttExtID` TEXT, `clientExtID` TEXT, `contractHeaderExtID` TEXT, `balance` REAL, `balanceOverdue` REAL, `balanceDate` TEXT, `limitOverdue` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ContractHeaders` (`id` TEXT NOT NULL, `clientExtId` TEXT, `name` TEXT, `code` TEXT, `contractDate` TEXT, `validFrom` TEXT, `validTo` TEXT, `form` INTEGER, `paymentDelay` INTEGER, `isDefault` INTEGER, `creditLimit` REAL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ContractPrices` (`id` TEXT NOT NULL, `contractId` TEXT, `priceHeaderId` TEXT, `validFrom` TEXT, `validTo` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Invoices` (`iD` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `extID` TEXT, `docTypeID` TEXT, `docStatusID` TEXT, `contractHeaderExtID` TEXT, `invSum` REAL, `invDebSum` REAL, `invDate` TEXT, `invDelayDate` TEXT, `orderHeaderID` TEXT, `employeeExtID` TEXT, `tTExtID` TEXT, `employeeName` TEXT, `clientExtID` TEXT, `clientName` TEXT, `code` TEXT, `comments` TEXT, `paymentFormId` INTEGER, `form` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProductForTtByChannel` (`posId` TEXT NOT NULL, `ProductID` TEXT NOT NULL, PRIMARY KEY(`posId`, `ProductID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Steps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `StepID` TEXT, `StageID` TEXT, `Name` TEXT, `QuestHeaderID` TEXT, `QuestType` INTEGER, `IsObligatory` INTEGER NOT NULL, `SortID` INTEGER NOT NULL, `Done` INTEGER NOT NULL, `visitTypesIds` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `steps_entity_step_id_index` ON `Steps` (`StepID`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Steps_id` ON `Steps` (`id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Steps_sortID` ON `Steps` (`SortID`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `VisitTypes` (`ID` TEXT NOT NULL, `Name` TEXT, `displayOnMC` TEXT, PRIMARY KEY(`ID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `QuestCategories` (`ID` TEXT NOT NULL, `Name` TEXT, `CalcFlag` INTEGER, `IsRepeatingCategory` INTEGER NOT NULL, PRIMARY KEY(`ID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `QuestHeaders` (`ID` TEXT NOT NULL, `Name` TEXT, `VisitTypes` TEXT, `autofillAnswerId` INTEGER, `questFilter` INTEGER, `MasterQuestHeaderId` TEXT, `IsMaster` INTEGER, `questHeaderTypeId` INTEGER, `questionnairePurpose` TEXT, `answerGuide` TEXT, `answerRecommendDetails` TEXT, `commentGuide` TEXT, `photoGuide` TEXT, `withLinkQuestItem` INTEGER NOT NULL, `manufacturerId` TEXT, `OnlineRecognitionCalculationTypeId` INTEGER, PRIMARY KEY(`ID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `QuantityBySalePoints` (`salePointExtId` TEXT NOT NULL, `equipmentQuantity` INTEGER, PRIMARY KEY(`salePointExtId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `StorageFiles` (`iD` TEXT NOT NULL, `FileName` TEXT, `folderID` TEXT, `begDate` TEXT, `endDate` TEXT, `changeDateTime` TEXT, `relationType` INTEGER, PRIMARY KEY(`iD`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `StorageFileTT` (`StorageFileID` TEXT NOT NULL, `TTExtID` TEXT NOT NULL, PRIMARY KEY(`StorageFileID`, `TTExtID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `StorageFolders` (`ID` TEXT NOT NULL, `FolderName` TEXT, PRIMARY KEY(`ID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `StorageFileQuestItem` (`StorageFileID` TEXT NOT NULL, `QuestItemId` TEXT NOT NULL, PRIMARY KEY(`StorageFileID`, `QuestItemId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `StorageFileQuestHeaders` (`StorageFileID` TEXT NOT NULL, `QuestHeaderID` TEXT NOT NULL, PRIMARY KEY(`StorageFileID`, `QuestHeaderID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `StorageFileChannelSales` (`StorageFileID` TEXT NOT NULL, `ChannelSaleID` TEXT NOT NULL, PRIMARY KEY(`StorageFileID`, `ChannelSaleID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `StorageFileRetailers` (`StorageFileID` TEXT NOT NULL, `retailerId` TEXT NOT NULL, PRIMARY KEY(`StorageFileID`, `retailerId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SubCategories` (`id` TEXT NOT NULL, `categoryId` TEXT, `name` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SubCategoryLines` (`id` TEXT NOT NULL, `subCategoryId` TEXT, `name` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SyncLogger` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `syncGuid` TEXT, `logId` TEXT, `connectionType` TEXT, `deviceModel` TEXT, `mobileClientVersion` TEXT, `imei` TEXT, `beginDate` TEXT, `endDate` TEXT, `status` TEXT, `userGuid` TEXT, `userName` TEXT, `login` TEXT, `schemaName` TEXT, `sent` INTEGER NOT NULL, `inProgress` INTEGER NOT NULL, `traceId` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `logThreadId_index` ON `SyncLogger` (`syncGuid`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Dashboards` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `sortId` INT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `GridColumns` (`ID` INTEGER NOT NULL, `SetID` INTEGER NOT NULL, `Header` TEXT NOT NULL, `DbField` TEXT, `Description` TEXT, `DataType` INTEGER, `Ordinal` INTEGER NOT NULL, `Width` INTEGER NOT NULL, `Flags` INTEGER NOT NULL, `Linked` INTEGER, `Sent` INTEGER, `isDeleted` INTEGER, PRIMARY KEY(`ID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProductsInGroups` (`groupId` TEXT NOT NULL, `productId` TEXT NOT NULL, `channelId` TEXT NOT NULL, `retailerId` TEXT NOT NULL, `territorialFeatureId` TEXT NOT NULL, `ttExtId` TEXT NOT NULL, PRIMARY KEY(`groupId`, `productId`, `ttExtId`, `channelId`, `retailerId`, `territorialFeatureId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PersonalAssignments` (`id` TEXT NOT NULL, `clientId` TEXT, `tradePointId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `assignedTo` TEXT, `createdAt` TEXT, `status` TEXT, `createdBy` TEXT, `createdByFio` TEXT, `comment` TEXT, `executedTime` TEXT, `sent` INTEGER NOT NULL, `createFilesList` TEXT DEFAULT '', `execFilesList` TEXT DEFAULT '', `editable` INTEGER NOT NULL, `needPhotoReport` INTEGER NOT NULL, `type` TEXT DEFAULT '', `parentId` TEXT DEFAULT '', `toExec` INTEGER NOT NULL DEFAULT 0, `execUserFIO` TEXT DEFAULT '', `webRoleId` TEXT DEFAULT '', `execUserId` TEXT DEFAULT '', `questAnswerId` TEXT, `extID` TEXT, `visitId` TEXT, `source` TEXT, `execFileLog` TEXT, `validateTime` TEXT DEFAULT '', `subjectId` TEXT DEFAULT '', `questItemId` TEXT DEFAULT '', PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AssignmentTypes` (`id` TEXT NOT NULL, `name` TEXT, `isDefault` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Stages` (`ID` INTEGER NOT NULL, `Name` TEXT NOT NULL, `Done` INTEGER NOT NULL, `InProgress` INTEGER NOT NULL, PRIMARY KEY(`ID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `VisitEndReasons` (`ID` TEXT NOT NULL, `Name` TEXT NOT NULL, PRIMARY KEY(`ID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `QuestAnswerComments` (`iD` TEXT NOT NULL, `questCategoryID` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `QuestAnswers` (`ID` TEXT NOT NULL, `VisitID` TEXT NOT NULL, `QuestItemID` TEXT NOT NULL, `Answer` TEXT, `Comments` TEXT, `Sent` INTEGER NOT NULL DEFAULT 0, `questType` INTEGER, `eq_guid` TEXT, `urg_id` TEXT, `answerCategoryGroupName` TEXT, `SentLastAnswer` INTEGER NOT NULL DEFAULT 0, `isObligatory` INTEGER NOT NULL, PRIMARY KEY(`ID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Catmatch` (`CodeBasic` TEXT NOT NULL, `NameRU` TEXT NOT NULL, PRIMARY KEY(`CodeBasic`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WebRoles` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Visits` (`ID` TEXT NOT NULL, `TTExtID` TEXT NOT NULL, `EmployeeExtID` TEXT, `BegDate` TEXT NOT NULL, `EndDate` TEXT NOT NULL, `VisitEndReasonID` TEXT, `VisitTypeMS` INTEGER, `UploadDate` TEXT, `SessionID` TEXT, `GPSMatched` INTEGER NOT NULL DEFAULT 0, `Start_latitude` REAL, `Start_longitude` REAL, `Finish_latitude` REAL, `TimeInRoad` INTEGER, `Finish_longitude` REAL, `Active` INTEGER NOT NULL, `StartBatteryLevel` REAL, `EndBatteryLevel` REAL, `resCopy` INTEGER NOT NULL DEFAULT 0, `updateSalePointCoordinates` INTEGER NOT NULL DEFAULT 0, `Sent` INTEGER NOT NULL DEFAULT 0, `VisitTypeIds` TEXT NOT NULL, `EnabledInternetOnGpsStep` INTEGER, `EnabledInternetOnEndGpsVisit` INTEGER, `SpeedInternetOnGpsStep` REAL, `SpeedInternetOnEndGpsVisit` REAL, `VersionNumber` INTEGER NOT NULL, `linkEmployeeId` TEXT, PRIMARY KEY(`ID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChannelSales` (`ID` TEXT NOT NULL, `Name` TEXT, PRIMARY KEY(`ID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Employees` (`ExtID` TEXT NOT NULL, `Name` TEXT, `Email` TEXT, `OrgStructName` TEXT, `id` TEXT, PRIMARY KEY(`ExtID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SalePlans` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `period` INTEGER NOT NULL, `productUnitId` INTEGER NOT NULL, `abbr` TEXT, `isCalculationByBasePrice` INTEGER NOT NULL DEFAULT 0, `isCalculateProductWithGifts` INTEGER NOT NULL DEFAULT 1, `isCalculateProductWithDiscount` INTEGER NOT NULL DEFAULT 1, `accountDocumentWithProduct` INTEGER NOT NULL DEFAULT 0, `accountDocumentWithProductCondition` TEXT NOT NULL DEFAULT '', `accountDocumentWithProductCount` INTEGER NOT NULL DEFAULT 0, `accountProductByPeriod` INTEGER NOT NULL DEFAULT 0, `accountProductByPeriodCondition` TEXT NOT NULL DEFAULT '', `accountProductByPeriodCount` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SalePlanItems` (`id` TEXT NOT NULL, `planId` TEXT NOT NULL, `linkItemTypeId` INTEGER, `linkItemId` TEXT, `value` REAL NOT NULL, `factValue` REAL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SalePlanUnits` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `EmployeeTTs` (`employeeExtId` TEXT NOT NULL, `employeeName` TEXT NOT NULL, `ttExtId` TEXT NOT NULL, PRIMARY KEY(`employeeExtId`, `ttExtId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecommendedOrders` (`TwinId` TEXT NOT NULL, `ProductId` TEXT NOT NULL, `Quantity` REAL NOT NULL, PRIMARY KEY(`TwinId`, `ProductId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Warehouses` (`ExtID` TEXT NOT NULL, `Name` TEXT NOT NULL, `IsDefault` INTEGER NOT NULL DEFAULT 0, `typeId` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`ExtID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AttributesForMK` (`attributeId` TEXT NOT NULL, `salePointId` TEXT NOT NULL, `value` TEXT, `originalName` TEXT, `localizedName` TEXT, `sortId` INTEGER, `showInSalerRoutes` INTEGER, `isEditable` INTEGER NOT NULL, PRIMARY KEY(`attributeId`, `salePointId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PointsAttributes` (`attributeId` TEXT NOT NULL, `salePointId` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`attributeId`, `salePointId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PointAttributesForUser` (`attributeId` TEXT NOT NULL, `originalName` TEXT, `localizedName` TEXT, `sortId` INTEGER, `isEditable` INTEGER NOT NULL, `isDynamic` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `IsObligatory` INTEGER NOT NULL, `answerFormatId` TEXT, PRIMARY KEY(`attributeId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Licenses` (`id` TEXT NOT NULL, `extId` TEXT, `clientExtId` TEXT, `salePointExtId` TEXT, `descript` TEXT, `validFrom` TEXT, `validTill` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `LastOrderAndVisits` (`extId` TEXT NOT NULL, `lastOrderDate` TEXT, `lastVisitDate` TEXT, PRIMARY KEY(`extId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ReturnDocumentsDetails` (`ReturnDocID` TEXT NOT NULL, `ProductId` TEXT NOT NULL, `ReasonId` INTEGER NOT NULL, `Quantity` REAL NOT NULL, `ExpirationProductDate` TEXT, `Sent` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ReturnDocuments` (`id` TEXT NOT NULL, `DocTypeID` TEXT, `CreateDate` TEXT, `TwinId` TEXT, `VisitID` TEXT, `Contact` TEXT, `Comment` TEXT, `DocumentForm` INTEGER, `Sent` INTEGER, `isDraft` INTEGER NOT NULL DEFAULT 0, `employeeExtId` TEXT, `docInvoiceId` TEXT, `extStatus` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `QuestItemsUrgent` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `answerRecommend` TEXT, `answerFormatId` TEXT NOT NULL, `brand` TEXT, `category` TEXT, `endDate` TEXT NOT NULL, `obligatoryFlag` INTEGER NOT NULL, `photoReport` INTEGER NOT NULL, `planCo` TEXT, `questCategoryId` TEXT, `autoAnswer` TEXT, `questHeaderId` TEXT NOT NULL, `sortId` INTEGER NOT NULL, `startDate` TEXT NOT NULL, `isLimitPhotoNumber` INTEGER NOT NULL DEFAULT 0, `hideSkipPhoto` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `UrgentActivity` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `questHeaderId` TEXT NOT NULL, `beginDateTime` TEXT NOT NULL, `endDateTime` TEXT NOT NULL, `questItemQty` INTEGER NOT NULL, `preparationTimeMin` INTEGER NOT NULL, `caption` TEXT, `body` TEXT, `status` INTEGER NOT NULL, `beginDateTimeWork` TEXT, `isStatSent` INTEGER NOT NULL, `isResultsSent` INTEGER NOT NULL, `endDateTimeWork` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DocTypes` (`ID` TEXT NOT NULL, `Name` TEXT, PRIMARY KEY(`ID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CategoriesOfProducts` (`ID` TEXT NOT NULL, `ExtID` TEXT, `Name` TEXT, PRIMARY KEY(`ID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `GroupsOfProducts` (`ID` TEXT NOT NULL, `ExtID` TEXT, `Name` TEXT, PRIMARY KEY(`ID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProductUnits` (`id` INTEGER NOT NULL, `name` TEXT, `shortName` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ReturnReasons` (`id` INTEGER NOT NULL, `name` TEXT, `abbreviation` TEXT, `needDateCheck` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SalesDocuments` (`ExtId` TEXT NOT NULL, `TTExtId` TEXT, `ClientExtId` TEXT, `DocOrderId` TEXT, `DocDate` TEXT, `EmployeeExtId` TEXT, `ContractHeaderId` TEXT, `visitId` TEXT, `code` TEXT, `comment` TEXT, `form` INTEGER, `totalSum` REAL, `createDate` TEXT, `delayLimit` INTEGER, `warehouseId` TEXT, `priceHeaderId` TEXT, `sent` INTEGER NOT NULL, PRIMARY KEY(`ExtId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SalesDocumentItems` (`id` TEXT NOT NULL, `SalesDocumentExtId` TEXT NOT NULL, `ProductId` TEXT NOT NULL, `Quantity` REAL NOT NULL, `Price` REAL NOT NULL, `tradePromoActionId` TEXT, `tradePromoReason` INTEGER, `discount` REAL, `discountHand` REAL, `discountPromo` REAL, `sent` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SalePlanItemTT` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `salePlanItemId` TEXT, `ttExtId` TEXT, `value` REAL NOT NULL, `factValue` REAL NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DiscountProgramChannelSales` (`discountProgramId` TEXT NOT NULL, `channelSaleId` TEXT NOT NULL, PRIMARY KEY(`discountProgramId`, `channelSaleId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SmartCameraClass` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `exclusionGroup` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SyncServices` (`Name` TEXT NOT NULL, `Url` TEXT NOT NULL, `SyncTypeID` INTEGER NOT NULL, `QueryOrder` INTEGER NOT NULL DEFAULT 0, `retrofitSync` INTEGER NOT NULL DEFAULT 0, `SyncStatus` INTEGER, PRIMARY KEY(`Name`, `SyncTypeID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FEMerchRating` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `year` INTEGER, `month` INTEGER, `fullName` TEXT, `route` TEXT, `storeCheckRes` REAL, `personalAchievementRes` REAL, `initiativeRes` REAL, `categoricalRes` REAL, `otherRes` REAL, `totalRes` REAL, `rating` INTEGER, `recTrainingCount` INTEGER, `trainingSubject` TEXT, `recTrainingPlanCount` INTEGER, `recTrainingDoneCount` INTEGER, `recTrainingRemainCount` INTEGER, `recTrainingRemainSubject` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FinanceInfo` (`accountNumber` TEXT NOT NULL, `taxCode` TEXT, PRIMARY KEY(`accountNumber`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PromoActions` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `shortName` TEXT NOT NULL, `description` TEXT NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `productBlockingTypeId` INTEGER NOT NULL, `enableUseSeveralGroup` INTEGER NOT NULL, `totalLimit` INTEGER, `salePointLimit` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PromoGroupBenefitItems` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupBenefitId` TEXT NOT NULL, `linkItemId` TEXT NOT NULL, `quantity` REAL NOT NULL, `price` REAL NOT NULL, `discount` REAL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PromoGroupBenefits` (`id` TEXT NOT NULL, `promoGroupId` TEXT NOT NULL, `benefitTypeId` INTEGER NOT NULL, `benefitCount` INTEGER, `linkItemTypeId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PromoGroupConditionItems` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conditionId` TEXT NOT NULL, `linkItemId` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PromoGroupConditions` (`id` TEXT NOT NULL, `promoGroupId` TEXT NOT NULL, `conditionTypeId` INTEGER NOT NULL, `productUnitId` INTEGER NOT NULL, `minUniqueProductQuantity` REAL NOT NULL, `minAmount` REAL NOT NULL, `maxAmount` REAL NOT NULL, `linkItemTypeId` INTEGER NOT NULL, `maxCycle` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PromoGroups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `promoId` TEXT NOT NULL, `promoGroupId` TEXT NOT NULL, `groupName` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TempOrderPromo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tempOrderItemUUId` TEXT NOT NULL, `promoGroupId` TEXT NOT NULL, `promoConditionId` TEXT, `promoBenefitId` TEXT, `quantity` REAL NOT NULL DEFAULT (0), `price` REAL NOT NULL DEFAULT (0), `discount` REAL, `form` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PromoSalePoints` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `promoId` TEXT NOT NULL, `salePointId` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SupportContacts` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `isoCode` TEXT, `telegram` TEXT, `viber` TEXT, `whatsapp` TEXT, `phones` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProductGroupsSaleAmounts` (`groupId` TEXT NOT NULL, `groupOfProductId` TEXT NOT NULL, `ttExtId` TEXT NOT NULL, `amount` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`groupId`, `ttExtId`, `groupOfProductId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `EmployeesTimesheet` (`dayOfYear` TEXT NOT NULL, `isWorkDay` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`dayOfYear`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PointsOfSaleTempInfo` (`pointOfSaleExtId` TEXT NOT NULL, `visitId` TEXT NOT NULL, `attributeId` TEXT NOT NULL, `propertyName` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`pointOfSaleExtId`, `visitId`, `attributeId`, `propertyName`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PointsOfSaleUpdatedInfo` (`pointOfSaleExtId` TEXT NOT NULL, `visitId` TEXT NOT NULL, `attributeId` TEXT NOT NULL, `propertyName` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`pointOfSaleExtId`, `visitId`, `attributeId`, `propertyName`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TerritorialFeatures` (`territorialFeatureId` INTEGER NOT NULL, `productId` TEXT NOT NULL, `sortId` INTEGER NOT NULL DEFAULT 0, `minOrder` REAL, PRIMARY KEY(`territorialFeatureId`, `productId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProductGroupsConditions` (`id` TEXT NOT NULL, `groupId` TEXT NOT NULL, `name` TEXT NOT NULL, `typeId` INTEGER NOT NULL DEFAULT 0, `periodId` INTEGER NOT NULL DEFAULT 0, `color` TEXT NOT NULL, `sortId` INTEGER NOT NULL DEFAULT 0, `hasReverseCondition` INTEGER NOT NULL DEFAULT 0, `reverseConditionName` TEXT, PRIMARY KEY(`id`, `groupId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProductGroupsConditionsFacts` (`groupConditionId` TEXT NOT NULL, `productId` TEXT NOT NULL, `ttExtId` TEXT NOT NULL, `isApplied` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`groupConditionId`, `productId`, `ttExtId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PromoBudgets` (`id` TEXT NOT NULL, `activityId` TEXT NOT NULL, `activityTypeId` INTEGER NOT NULL, `optionId` INTEGER NOT NULL, `levelId` INTEGER NOT NULL, `isSeparate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PromoBudgetItems` (`id` TEXT NOT NULL, `promoBudgetId` TEXT NOT NULL, `objectId` TEXT, `promoBudget` REAL NOT NULL, `usedPromoBudget` REAL NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PromoBudgetUsedBySalePoints` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `promoBudgetItemId` TEXT NOT NULL, `ttExtId` TEXT NOT NULL, `usedPromoBudget` REAL NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TempBudgetUsage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `promoBudgetItemId` TEXT NOT NULL, `docOrderId` TEXT NOT NULL, `promoBudgetId` TEXT NOT NULL, `activityId` TEXT NOT NULL, `levelId` INTEGER NOT NULL, `ttExtId` TEXT NOT NULL, `usedBudget` REAL NOT NULL, `form` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `OrderBudgetUsage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `promoBudgetItemId` TEXT NOT NULL, `docOrderId` TEXT NOT NULL, `promoBudgetId` TEXT NOT NULL, `activityId` TEXT NOT NULL, `levelId` INTEGER NOT NULL, `ttExtId` TEXT NOT NULL, `usedBudget` REAL NOT NULL, `isSent` INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DiscountCustomType` (`id` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PointOfSaleRegion` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PointOfSaleFormat` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AssignmentDefaultNames` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FakeEvent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `visitId` TEXT, `employeeId` TEXT, `fakeEventId` INTEGER, `eventDescription` TEXT, `sent` INTEGER NOT NULL DEFAULT 0, `SentWithoutVisit` INTEGER NOT NULL DEFAULT 0, `Status` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Equipment` (`id` TEXT NOT NULL, `extId` TEXT, `name` TEXT, `salePointExtId` TEXT NOT NULL, `qrCode` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `EquipmentAttributesValues` (`equipmentId` TEXT NOT NULL, `attributeId` TEXT NOT NULL, `attributeValue` TEXT NOT NULL, PRIMARY KEY(`equipmentId`, `attributeId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `EquipmentAttributes` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Planograms` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `equipmentAttrId` TEXT, `equipmentAttrValue` TEXT, `photoName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PlanogramsPointOfSales` (`planogramId` TEXT NOT NULL, `salePointExtId` TEXT NOT NULL, PRIMARY KEY(`planogramId`, `salePointExtId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PlanogramsScenes` (`id` TEXT NOT NULL, `planogramId` TEXT NOT NULL, `topLeftX` REAL NOT NULL, `topLeftY` REAL NOT NULL, `bottomRightX` REAL NOT NULL, `bottomRightY` REAL NOT NULL, `color` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PointsOfSaleManufacturers` (`salePointExtId` TEXT NOT NULL, `manufacturerId` TEXT NOT NULL, `visitDurationMinutes` INTEGER NOT NULL, PRIMARY KEY(`salePointExtId`, `manufacturerId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `VisitManufacturers` (`visitId` TEXT NOT NULL, `manufacturerId` TEXT NOT NULL, PRIMARY KEY(`visitId`, `manufacturerId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SalerRoutesManufacturers` (`salerRouteId` INTEGER NOT NULL, `manufacturerId` TEXT NOT NULL, `visitDurationMinutes` INTEGER NOT NULL, PRIMARY KEY(`salerRouteId`, `manufacturerId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `NeuralNetworks` (`neuralNetworkId` TEXT NOT NULL, `neuralNetworkVersion` TEXT, `nnPath` TEXT, `nnLocalPath` TEXT, `configPath` TEXT, `configLocalPath` TEXT, `nnFileName` TEXT, `configFileName` TEXT, `description` TEXT, `downloaded` INTEGER NOT NULL, `needUpdate` INTEGER NOT NULL, PRIMARY KEY(`neuralNetworkId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AssignmentPostponeComments` (`personalAssignmentId` TEXT NOT NULL, `visitId` TEXT NOT NULL, `dateTime` TEXT NOT NULL, `comment` TEXT NOT NULL, PRIMARY KEY(`personalAssignmentId`, `visitId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FieldEducation` (`id` TEXT NOT NULL, `employeeId` TEXT NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FieldEducationQuestHeader` (`id` TEXT NOT NULL, `questHeaderName` TEXT NOT NULL, `questHeaderId` TEXT NOT NULL, `educationId` TEXT NOT NULL, `status` INTEGER NOT NULL, `value` REAL NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FieldEducationVisit` (`id` TEXT NOT NULL, `questHeaderId` TEXT NOT NULL, `employeeId` TEXT NOT NULL, `educationId` TEXT NOT NULL, `salePointExtId` TEXT NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FieldEducationAnswer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `questHeaderId` TEXT NOT NULL, `visitId` TEXT NOT NULL, `questItemName` TEXT NOT NULL, `answer` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FieldEducationQuestItem` (`iD` TEXT NOT NULL, `name` TEXT, `answerFormatID` TEXT, `answerRecommend` TEXT, `brand` TEXT, `category` TEXT, `channelSaleID` TEXT NOT NULL, `startDate` TEXT, `endDate` TEXT, `photoReport` INTEGER NOT NULL, `obligatoryFlag` INTEGER, `ObligatoryCommentId` INTEGER, `ObligatoryCommentValue` REAL, `questHeaderID` TEXT, `questCategoryID` TEXT, `tTExtID` TEXT NOT NULL, `sortID` INTEGER NOT NULL, `categoryName` TEXT, `mnfct` TEXT, `isNeedDL` INTEGER NOT NULL, `isNeedIR` INTEGER NOT NULL, `isNeedCS` INTEGER NOT NULL, `IsOnLineRecognition` INTEGER NOT NULL, `LinkItemTypeId` INTEGER, `LinkItemId` TEXT, `LinkItemName` TEXT, `ProductCategoryId` TEXT, `ProductCategoryName` TEXT, `RetailerId` TEXT, `ProductPhotoName` TEXT, `AutoAnswer` TEXT, `ProductEAN` TEXT, `Description` TEXT, `HideRecAnswer` INTEGER NOT NULL, `calcAfterIR` TEXT, `PhotoQualityCheck` INTEGER NOT NULL, `isLimitPhotoNumber` INTEGER NOT NULL, `hideSkipPhoto` INTEGER NOT NULL, `photoObligatoryFormatId` INTEGER NOT NULL, `commentObligatoryFormatId` INTEGER NOT NULL, `withLinkQuestItem` INTEGER NOT NULL, `startQuestion` INTEGER NOT NULL, `RecognitionTypeId` INTEGER NOT NULL, PRIMARY KEY(`iD`, `tTExtID`, `channelSaleID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FieldEducationVisited` (`visitId` TEXT NOT NULL, `checkedEmployeeId` TEXT NOT NULL, `educationId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PromoBudgetActivity` (`promoExtId` TEXT NOT NULL, `promoBudgetExtId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SalePlanSoldItems` (`salePlanItemId` TEXT NOT NULL, `soldId` TEXT NOT NULL, `quantity` INTEGER NOT NULL, PRIMARY KEY(`salePlanItemId`, `soldId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SalePlanSoldItemsTT` (`salePlanItemTTId` INTEGER NOT NULL, `soldId` TEXT NOT NULL, `quantity` INTEGER NOT NULL, PRIMARY KEY(`salePlanItemTTId`, `soldId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DocWarehouseRemains` (`id` TEXT NOT NULL, `docDate` TEXT NOT NULL, `employeeId` TEXT NOT NULL, `warehouseId` TEXT NOT NULL, `sent` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DocWarehouseRemainsItem` (`id` TEXT NOT NULL, `docWarehouseRemainsId` TEXT NOT NULL, `productId` TEXT NOT NULL, `quantity` REAL NOT NULL, `sent` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_DocWarehouseRemainsItem_docWarehouseRemainsId` ON `DocWarehouseRemainsItem` (`docWarehouseRemainsId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7c86876e9251ae59968fd9af425e6f8c')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `OrderHeaders`");
        db.execSQL("DROP TABLE IF EXISTS `OrderItems`");
        db.execSQL("DROP TABLE IF EXISTS `DocOrderPromo`");
        db.execSQL("DROP TABLE IF EXISTS `ProductGroups`");
        db.execSQL("DROP TABLE IF EXISTS `RemnantDocuments`");
        db.execSQL("DROP TABLE IF EXISTS `Products`");
        db.execSQL("DROP TABLE IF EXISTS `PriceItems`");
        db.execSQL("DROP TABLE IF EXISTS `PointsOfSale`");
        db.execSQL("DROP TABLE IF EXISTS `PointsOfSaleFacet`");
        db.execSQL("DROP TABLE IF EXISTS `PointsOfSalePhoto`");
        db.execSQL("DROP TABLE IF EXISTS `Contacts`");
        db.execSQL("DROP TABLE IF EXISTS `RemnantDocumentsDetails`");
        db.execSQL("DROP TABLE IF EXISTS `DiscountProgram`");
        db.execSQL("DROP TABLE IF EXISTS `DiscountProgramLinks`");
        db.execSQL("DROP TABLE IF EXISTS `DiscountProgramOrderAmount`");
        db.execSQL("DROP TABLE IF EXISTS `DiscountProgramPaymentDelay`");
        db.execSQL("DROP TABLE IF EXISTS `TradePromoActions`");
        db.execSQL("DROP TABLE IF EXISTS `TradePromoBenefits`");
        db.execSQL("DROP TABLE IF EXISTS `TradePromoNeedSets`");
        db.execSQL("DROP TABLE IF EXISTS `TradeTwinPromoActions`");
        db.execSQL("DROP TABLE IF EXISTS `TempOrderItems`");
        db.execSQL("DROP TABLE IF EXISTS `DiscountProgramTT`");
        db.execSQL("DROP TABLE IF EXISTS `DiscountProgramClients`");
        db.execSQL("DROP TABLE IF EXISTS `DiscountProgramResultsTemp`");
        db.execSQL("DROP TABLE IF EXISTS `DiscountItems`");
        db.execSQL("DROP TABLE IF EXISTS `Settings`");
        db.execSQL("DROP TABLE IF EXISTS `OrderPaymentForm`");
        db.execSQL("DROP TABLE IF EXISTS `Twins`");
        db.execSQL("DROP TABLE IF EXISTS `QuestItems`");
        db.execSQL("DROP TABLE IF EXISTS `QuestItemConditions`");
        db.execSQL("DROP TABLE IF EXISTS `LastAnswers`");
        db.execSQL("DROP TABLE IF EXISTS `LastAnswerFiles`");
        db.execSQL("DROP TABLE IF EXISTS `DocumentAttributes`");
        db.execSQL("DROP TABLE IF EXISTS `DocumentAttributeValues`");
        db.execSQL("DROP TABLE IF EXISTS `Remains`");
        db.execSQL("DROP TABLE IF EXISTS `PriceForTwins`");
        db.execSQL("DROP TABLE IF EXISTS `PriceForClientTTs`");
        db.execSQL("DROP TABLE IF EXISTS `PriceHeaders`");
        db.execSQL("DROP TABLE IF EXISTS `Payments`");
        db.execSQL("DROP TABLE IF EXISTS `SalerRoutes`");
        db.execSQL("DROP TABLE IF EXISTS `Manufacturers`");
        db.execSQL("DROP TABLE IF EXISTS `Brands`");
        db.execSQL("DROP TABLE IF EXISTS `SubBrands`");
        db.execSQL("DROP TABLE IF EXISTS `OrderCommentPatterns`");
        db.execSQL("DROP TABLE IF EXISTS `Clients`");
        db.execSQL("DROP TABLE IF EXISTS `Balances`");
        db.execSQL("DROP TABLE IF EXISTS `ContractHeaders`");
        db.execSQL("DROP TABLE IF EXISTS `ContractPrices`");
        db.execSQL("DROP TABLE IF EXISTS `Invoices`");
        db.execSQL("DROP TABLE IF EXISTS `ProductForTtByChannel`");
        db.execSQL("DROP TABLE IF EXISTS `Steps`");
        db.execSQL("DROP TABLE IF EXISTS `VisitTypes`");
        db.execSQL("DROP TABLE IF EXISTS `QuestCategories`");
        db.execSQL("DROP TABLE IF EXISTS `QuestHeaders`");
        db.execSQL("DROP TABLE IF EXISTS `QuantityBySalePoints`");
        db.execSQL("DROP TABLE IF EXISTS `StorageFiles`");
        db.execSQL("DROP TABLE IF EXISTS `StorageFileTT`");
        db.execSQL("DROP TABLE IF EXISTS `StorageFolders`");
        db.execSQL("DROP TABLE IF EXISTS `StorageFileQuestItem`");
        db.execSQL("DROP TABLE IF EXISTS `StorageFileQuestHeaders`");
        db.execSQL("DROP TABLE IF EXISTS `StorageFileChannelSales`");
        db.execSQL("DROP TABLE IF EXISTS `StorageFileRetailers`");
        db.execSQL("DROP TABLE IF EXISTS `SubCategories`");
        db.execSQL("DROP TABLE IF EXISTS `SubCategoryLines`");
        db.execSQL("DROP TABLE IF EXISTS `SyncLogger`");
        db.execSQL("DROP TABLE IF EXISTS `Dashboards`");
        db.execSQL("DROP TABLE IF EXISTS `GridColumns`");
        db.execSQL("DROP TABLE IF EXISTS `ProductsInGroups`");
        db.execSQL("DROP TABLE IF EXISTS `PersonalAssignments`");
        db.execSQL("DROP TABLE IF EXISTS `AssignmentTypes`");
        db.execSQL("DROP TABLE IF EXISTS `Stages`");
        db.execSQL("DROP TABLE IF EXISTS `VisitEndReasons`");
        db.execSQL("DROP TABLE IF EXISTS `QuestAnswerComments`");
        db.execSQL("DROP TABLE IF EXISTS `QuestAnswers`");
        db.execSQL("DROP TABLE IF EXISTS `Catmatch`");
        db.execSQL("DROP TABLE IF EXISTS `WebRoles`");
        db.execSQL("DROP TABLE IF EXISTS `Visits`");
        db.execSQL("DROP TABLE IF EXISTS `ChannelSales`");
        db.execSQL("DROP TABLE IF EXISTS `Employees`");
        db.execSQL("DROP TABLE IF EXISTS `SalePlans`");
        db.execSQL("DROP TABLE IF EXISTS `SalePlanItems`");
        db.execSQL("DROP TABLE IF EXISTS `SalePlanUnits`");
        db.execSQL("DROP TABLE IF EXISTS `EmployeeTTs`");
        db.execSQL("DROP TABLE IF EXISTS `RecommendedOrders`");
        db.execSQL("DROP TABLE IF EXISTS `Warehouses`");
        db.execSQL("DROP TABLE IF EXISTS `AttributesForMK`");
        db.execSQL("DROP TABLE IF EXISTS `PointsAttributes`");
        db.execSQL("DROP TABLE IF EXISTS `PointAttributesForUser`");
        db.execSQL("DROP TABLE IF EXISTS `Licenses`");
        db.execSQL("DROP TABLE IF EXISTS `LastOrderAndVisits`");
        db.execSQL("DROP TABLE IF EXISTS `ReturnDocumentsDetails`");
        db.execSQL("DROP TABLE IF EXISTS `ReturnDocuments`");
        db.execSQL("DROP TABLE IF EXISTS `QuestItemsUrgent`");
        db.execSQL("DROP TABLE IF EXISTS `UrgentActivity`");
        db.execSQL("DROP TABLE IF EXISTS `DocTypes`");
        db.execSQL("DROP TABLE IF EXISTS `CategoriesOfProducts`");
        db.execSQL("DROP TABLE IF EXISTS `GroupsOfProducts`");
        db.execSQL("DROP TABLE IF EXISTS `ProductUnits`");
        db.execSQL("DROP TABLE IF EXISTS `ReturnReasons`");
        db.execSQL("DROP TABLE IF EXISTS `SalesDocuments`");
        db.execSQL("DROP TABLE IF EXISTS `SalesDocumentItems`");
        db.execSQL("DROP TABLE IF EXISTS `SalePlanItemTT`");
        db.execSQL("DROP TABLE IF EXISTS `DiscountProgramChannelSales`");
        db.execSQL("DROP TABLE IF EXISTS `SmartCameraClass`");
        db.execSQL("DROP TABLE IF EXISTS `SyncServices`");
        db.execSQL("DROP TABLE IF EXISTS `FEMerchRating`");
        db.execSQL("DROP TABLE IF EXISTS `FinanceInfo`");
        db.execSQL("DROP TABLE IF EXISTS `PromoActions`");
        db.execSQL("DROP TABLE IF EXISTS `PromoGroupBenefitItems`");
        db.execSQL("DROP TABLE IF EXISTS `PromoGroupBenefits`");
        db.execSQL("DROP TABLE IF EXISTS `PromoGroupConditionItems`");
        db.execSQL("DROP TABLE IF EXISTS `PromoGroupConditions`");
        db.execSQL("DROP TABLE IF EXISTS `PromoGroups`");
        db.execSQL("DROP TABLE IF EXISTS `TempOrderPromo`");
        db.execSQL("DROP TABLE IF EXISTS `PromoSalePoints`");
        db.execSQL("DROP TABLE IF EXISTS `SupportContacts`");
        db.execSQL("DROP TABLE IF EXISTS `ProductGroupsSaleAmounts`");
        db.execSQL("DROP TABLE IF EXISTS `EmployeesTimesheet`");
        db.execSQL("DROP TABLE IF EXISTS `PointsOfSaleTempInfo`");
        db.execSQL("DROP TABLE IF EXISTS `PointsOfSaleUpdatedInfo`");
        db.execSQL("DROP TABLE IF EXISTS `TerritorialFeatures`");
        db.execSQL("DROP TABLE IF EXISTS `ProductGroupsConditions`");
        db.execSQL("DROP TABLE IF EXISTS `ProductGroupsConditionsFacts`");
        db.execSQL("DROP TABLE IF EXISTS `PromoBudgets`");
        db.execSQL("DROP TABLE IF EXISTS `PromoBudgetItems`");
        db.execSQL("DROP TABLE IF EXISTS `PromoBudgetUsedBySalePoints`");
        db.execSQL("DROP TABLE IF EXISTS `TempBudgetUsage`");
        db.execSQL("DROP TABLE IF EXISTS `OrderBudgetUsage`");
        db.execSQL("DROP TABLE IF EXISTS `DiscountCustomType`");
        db.execSQL("DROP TABLE IF EXISTS `PointOfSaleRegion`");
        db.execSQL("DROP TABLE IF EXISTS `PointOfSaleFormat`");
        db.execSQL("DROP TABLE IF EXISTS `AssignmentDefaultNames`");
        db.execSQL("DROP TABLE IF EXISTS `FakeEvent`");
        db.execSQL("DROP TABLE IF EXISTS `Equipment`");
        db.execSQL("DROP TABLE IF EXISTS `EquipmentAttributesValues`");
        db.execSQL("DROP TABLE IF EXISTS `EquipmentAttributes`");
        db.execSQL("DROP TABLE IF EXISTS `Planograms`");
        db.execSQL("DROP TABLE IF EXISTS `PlanogramsPointOfSales`");
        db.execSQL("DROP TABLE IF EXISTS `PlanogramsScenes`");
        db.execSQL("DROP TABLE IF EXISTS `PointsOfSaleManufacturers`");
        db.execSQL("DROP TABLE IF EXISTS `VisitManufacturers`");
        db.execSQL("DROP TABLE IF EXISTS `SalerRoutesManufacturers`");
        db.execSQL("DROP TABLE IF EXISTS `NeuralNetworks`");
        db.execSQL("DROP TABLE IF EXISTS `AssignmentPostponeComments`");
        db.execSQL("DROP TABLE IF EXISTS `FieldEducation`");
        db.execSQL("DROP TABLE IF EXISTS `FieldEducationQuestHeader`");
        db.execSQL("DROP TABLE IF EXISTS `FieldEducationVisit`");
        db.execSQL("DROP TABLE IF EXISTS `FieldEducationAnswer`");
        db.execSQL("DROP TABLE IF EXISTS `FieldEducationQuestItem`");
        db.execSQL("DROP TABLE IF EXISTS `FieldEducationVisited`");
        db.execSQL("DROP TABLE IF EXISTS `PromoBudgetActivity`");
        db.execSQL("DROP TABLE IF EXISTS `SalePlanSoldItems`");
        db.execSQL("DROP TABLE IF EXISTS `SalePlanSoldItemsTT`");
        db.execSQL("DROP TABLE IF EXISTS `DocWarehouseRemains`");
        db.execSQL("DROP TABLE IF EXISTS `DocWarehouseRemainsItem`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final RoomOpenHelper.ValidationResult _onValidateSchema1 = onValidateSchema1(db);
        if (!_onValidateSchema1.isValid) {
          return _onValidateSchema1;
        }
        final RoomOpenHelper.ValidationResult _onValidateSchema2 = onValidateSchema2(db);
        if (!_onValidateSchema2.isValid) {
          return _onValidateSchema2;
        }
        final RoomOpenHelper.ValidationResult _onValidateSchema3 = onValidateSchema3(db);
        if (!_onValidateSchema3.isValid) {
          return _onValidateSchema3;
        }
        final RoomOpenHelper.ValidationResult _onValidateSchema4 = onValidateSchema4(db);
        if (!_onValidateSchema4.isValid) {
          return _onValidateSchema4;
        }
        final RoomOpenHelper.ValidationResult _onValidateSchema5 = onValidateSchema5(db);
        if (!_onValidateSchema5.isValid) {
          return _onValidateSchema5;
        }
        final RoomOpenHelper.ValidationResult _onValidateSchema6 = onValidateSchema6(db);
        if (!_onValidateSchema6.isValid) {
          return _onValidateSchema6;
        }
        final RoomOpenHelper.ValidationResult _onValidateSchema7 = onValidateSchema7(db);
        if (!_onValidateSchema7.isValid) {
          return _onValidateSchema7;
        }
        final RoomOpenHelper.ValidationResult _onValidateSchema8 = onValidateSchema8(db);
        if (!_onValidateSchema8.isValid) {
          return _onValidateSchema8;
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @NonNull
      private RoomOpenHelper.ValidationResult onValidateSchema1(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsOrderHeaders = new HashMap<String, TableInfo.Column>(33);
        _columnsOrderHeaders.put("ID", new TableInfo.Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("Code", new TableInfo.Column("Code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("DocTypeID", new TableInfo.Column("DocTypeID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("TwinID", new TableInfo.Column("TwinID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("EmployeeExtID", new TableInfo.Column("EmployeeExtID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("CreateDate", new TableInfo.Column("CreateDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("DocDate", new TableInfo.Column("DocDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("UploadDate", new TableInfo.Column("UploadDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("DelayLimit", new TableInfo.Column("DelayLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("DocSum", new TableInfo.Column("DocSum", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("DocTaxSum", new TableInfo.Column("DocTaxSum", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("TotalSum", new TableInfo.Column("TotalSum", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("PrepSum", new TableInfo.Column("PrepSum", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("PriceHeaderExtID", new TableInfo.Column("PriceHeaderExtID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("Comments", new TableInfo.Column("Comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("RGB", new TableInfo.Column("RGB", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("Payment", new TableInfo.Column("Payment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("VisitID", new TableInfo.Column("VisitID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("WarehouseExtID", new TableInfo.Column("WarehouseExtID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("PromoDiscountSum", new TableInfo.Column("PromoDiscountSum", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("DeliveryTimeFrom", new TableInfo.Column("DeliveryTimeFrom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("DeliveryTimeTo", new TableInfo.Column("DeliveryTimeTo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("ContactExtID", new TableInfo.Column("ContactExtID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("ExtStatus", new TableInfo.Column("ExtStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("Sent", new TableInfo.Column("Sent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("idPairedOrderOtherForm", new TableInfo.Column("idPairedOrderOtherForm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("idPairedRemnantDocument", new TableInfo.Column("idPairedRemnantDocument", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("pairedPromoOrderId", new TableInfo.Column("pairedPromoOrderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("IsPromoOrder", new TableInfo.Column("IsPromoOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("OrderPaymentFormId", new TableInfo.Column("OrderPaymentFormId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("contractId", new TableInfo.Column("contractId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("isDraft", new TableInfo.Column("isDraft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("isBlocked", new TableInfo.Column("isBlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderHeaders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderHeaders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderHeaders = new TableInfo("OrderHeaders", _columnsOrderHeaders, _foreignKeysOrderHeaders, _indicesOrderHeaders);
        final TableInfo _existingOrderHeaders = TableInfo.read(db, "OrderHeaders");
        if (!_infoOrderHeaders.equals(_existingOrderHeaders)) {
          return new RoomOpenHelper.ValidationResult(false, "OrderHeaders(renbevio.app.com.renbevio.main.clean.data.local.entity.OrderHeaderEntity).\n"
                  + " Expected:\n" + _infoOrderHeaders + "\n"
                  + " Found:\n" + _existingOrderHeaders);
        }
        final HashMap<String, TableInfo.Column> _columnsOrderItems = new HashMap<String, TableInfo.Column>(15);
        _columnsOrderItems.put("ID", new TableInfo.Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItems.put("OrderHeaderID", new TableInfo.Column("OrderHeaderID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItems.put("ProductExtID", new TableInfo.Column("ProductExtID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItems.put("Quantity", new TableInfo.Column("Quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItems.put("Price", new TableInfo.Column("Price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItems.put("Discount", new TableInfo.Column("Discount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItems.put("PromoActionId", new TableInfo.Column("PromoActionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItems.put("Sent", new TableInfo.Column("Sent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItems.put("TradePromoReason", new TableInfo.Column("TradePromoReason", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItems.put("isChangedPrice", new TableInfo.Column("isChangedPrice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItems.put("DiscountHand", new TableInfo.Column("DiscountHand", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItems.put("DiscountPromo", new TableInfo.Column("DiscountPromo", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItems.put("RecommendedQuantity", new TableInfo.Column("RecommendedQuantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItems.put("warehouseExtId", new TableInfo.Column("warehouseExtId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItems.put("basePrice", new TableInfo.Column("basePrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderItems = new TableInfo("OrderItems", _columnsOrderItems, _foreignKeysOrderItems, _indicesOrderItems);
        final TableInfo _existingOrderItems = TableInfo.read(db, "OrderItems");
        if (!_infoOrderItems.equals(_existingOrderItems)) {
          return new RoomOpenHelper.ValidationResult(false, "OrderItems(renbevio.app.com.renbevio.main.clean.data.local.entity.OrderItemsEntity).\n"
                  + " Expected:\n" + _infoOrderItems + "\n"
                  + " Found:\n" + _existingOrderItems);
        }
        final HashMap<String, TableInfo.Column> _columnsDocOrderPromo = new HashMap<String, TableInfo.Column>(10);
        _columnsDocOrderPromo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocOrderPromo.put("orderItemId", new TableInfo.Column("orderItemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocOrderPromo.put("promoConstructorId", new TableInfo.Column("promoConstructorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocOrderPromo.put("promoGroupId", new TableInfo.Column("promoGroupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocOrderPromo.put("promoConditionId", new TableInfo.Column("promoConditionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocOrderPromo.put("promoBenefitId", new TableInfo.Column("promoBenefitId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocOrderPromo.put("quantity", new TableInfo.Column("quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocOrderPromo.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocOrderPromo.put("discount", new TableInfo.Column("discount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocOrderPromo.put("sent", new TableInfo.Column("sent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocOrderPromo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocOrderPromo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocOrderPromo = new TableInfo("DocOrderPromo", _columnsDocOrderPromo, _foreignKeysDocOrderPromo, _indicesDocOrderPromo);
        final TableInfo _existingDocOrderPromo = TableInfo.read(db, "DocOrderPromo");
        if (!_infoDocOrderPromo.equals(_existingDocOrderPromo)) {
          return new RoomOpenHelper.ValidationResult(false, "DocOrderPromo(renbevio.app.com.renbevio.main.clean.data.local.entity.DocOrderPromoEntity).\n"
                  + " Expected:\n" + _infoDocOrderPromo + "\n"
                  + " Found:\n" + _existingDocOrderPromo);
        }
        final HashMap<String, TableInfo.Column> _columnsProductGroups = new HashMap<String, TableInfo.Column>(17);
        _columnsProductGroups.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroups.put("extId", new TableInfo.Column("extId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroups.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroups.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroups.put("sortId", new TableInfo.Column("sortId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroups.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroups.put("checkRemains", new TableInfo.Column("checkRemains", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroups.put("invisibleInOrder", new TableInfo.Column("invisibleInOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroups.put("validFrom", new TableInfo.Column("validFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroups.put("validTill", new TableInfo.Column("validTill", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroups.put("uniqueProductQuantity", new TableInfo.Column("uniqueProductQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroups.put("changeColorBySale", new TableInfo.Column("changeColorBySale", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroups.put("colorForSale", new TableInfo.Column("colorForSale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroups.put("isExtendedFactCalculation", new TableInfo.Column("isExtendedFactCalculation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroups.put("extdPeriodType", new TableInfo.Column("extdPeriodType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroups.put("extdPeriodValue", new TableInfo.Column("extdPeriodValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroups.put("sortByProduct", new TableInfo.Column("sortByProduct", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductGroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductGroups = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductGroups = new TableInfo("ProductGroups", _columnsProductGroups, _foreignKeysProductGroups, _indicesProductGroups);
        final TableInfo _existingProductGroups = TableInfo.read(db, "ProductGroups");
        if (!_infoProductGroups.equals(_existingProductGroups)) {
          return new RoomOpenHelper.ValidationResult(false, "ProductGroups(renbevio.app.com.renbevio.main.clean.data.local.entity.ProductGroupsEntity).\n"
                  + " Expected:\n" + _infoProductGroups + "\n"
                  + " Found:\n" + _existingProductGroups);
        }
        final HashMap<String, TableInfo.Column> _columnsRemnantDocuments = new HashMap<String, TableInfo.Column>(16);
        _columnsRemnantDocuments.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemnantDocuments.put("DocTypeID", new TableInfo.Column("DocTypeID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemnantDocuments.put("CreateDate", new TableInfo.Column("CreateDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemnantDocuments.put("TwinId", new TableInfo.Column("TwinId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemnantDocuments.put("TtExtId", new TableInfo.Column("TtExtId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemnantDocuments.put("VisitID", new TableInfo.Column("VisitID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemnantDocuments.put("Comment", new TableInfo.Column("Comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemnantDocuments.put("Sent", new TableInfo.Column("Sent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemnantDocuments.put("idPairedOrderFirstForm", new TableInfo.Column("idPairedOrderFirstForm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemnantDocuments.put("idPairedOrderSecondForm", new TableInfo.Column("idPairedOrderSecondForm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemnantDocuments.put("clientExtId", new TableInfo.Column("clientExtId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemnantDocuments.put("warehouseExtId", new TableInfo.Column("warehouseExtId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemnantDocuments.put("priceHeaderExtId", new TableInfo.Column("priceHeaderExtId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemnantDocuments.put("contractExtId", new TableInfo.Column("contractExtId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemnantDocuments.put("isDraft", new TableInfo.Column("isDraft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemnantDocuments.put("employeeExtId", new TableInfo.Column("employeeExtId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemnantDocuments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemnantDocuments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemnantDocuments = new TableInfo("RemnantDocuments", _columnsRemnantDocuments, _foreignKeysRemnantDocuments, _indicesRemnantDocuments);
        final TableInfo _existingRemnantDocuments = TableInfo.read(db, "RemnantDocuments");
        if (!_infoRemnantDocuments.equals(_existingRemnantDocuments)) {
          return new RoomOpenHelper.ValidationResult(false, "RemnantDocuments(renbevio.app.com.renbevio.main.clean.data.local.entity.RemnantDocumentsEntity).\n"
                  + " Expected:\n" + _infoRemnantDocuments + "\n"
                  + " Found:\n" + _existingRemnantDocuments);
        }
        final HashMap<String, TableInfo.Column> _columnsProducts = new HashMap<String, TableInfo.Column>(37);
        _columnsProducts.put("ProductId", new TableInfo.Column("ProductId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("ExtID", new TableInfo.Column("ExtID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("SubBrandId", new TableInfo.Column("SubBrandId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("PerPack", new TableInfo.Column("PerPack", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("PerCase", new TableInfo.Column("PerCase", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("PerPall", new TableInfo.Column("PerPall", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("UnitWeight", new TableInfo.Column("UnitWeight", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("Volume", new TableInfo.Column("Volume", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("ShelfLife", new TableInfo.Column("ShelfLife", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("ItemTax", new TableInfo.Column("ItemTax", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("ItemExt", new TableInfo.Column("ItemExt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("License", new TableInfo.Column("License", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("EAN", new TableInfo.Column("EAN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("PhotoName", new TableInfo.Column("PhotoName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("PhotoChangeDateTime", new TableInfo.Column("PhotoChangeDateTime", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("UnitFactor", new TableInfo.Column("UnitFactor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("CategoryName", new TableInfo.Column("CategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("FindName", new TableInfo.Column("FindName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("IsNew", new TableInfo.Column("IsNew", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("UnitId", new TableInfo.Column("UnitId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("Quantity", new TableInfo.Column("Quantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("GroupId", new TableInfo.Column("GroupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("CategoryId", new TableInfo.Column("CategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("SortId", new TableInfo.Column("SortId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("ManufacturerId", new TableInfo.Column("ManufacturerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("BrandId", new TableInfo.Column("BrandId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("Multiplicity", new TableInfo.Column("Multiplicity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("SubCategoryId", new TableInfo.Column("SubCategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("SubCategoryLineId", new TableInfo.Column("SubCategoryLineId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("isEnableSellByPack", new TableInfo.Column("isEnableSellByPack", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("isPromoGift", new TableInfo.Column("isPromoGift", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("typeId", new TableInfo.Column("typeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("minOrder", new TableInfo.Column("minOrder", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("basePrice", new TableInfo.Column("basePrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("additionalUnitId", new TableInfo.Column("additionalUnitId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProducts = new TableInfo("Products", _columnsProducts, _foreignKeysProducts, _indicesProducts);
        final TableInfo _existingProducts = TableInfo.read(db, "Products");
        if (!_infoProducts.equals(_existingProducts)) {
          return new RoomOpenHelper.ValidationResult(false, "Products(renbevio.app.com.renbevio.main.clean.data.local.entity.ProductsEntity).\n"
                  + " Expected:\n" + _infoProducts + "\n"
                  + " Found:\n" + _existingProducts);
        }
        final HashMap<String, TableInfo.Column> _columnsPriceItems = new HashMap<String, TableInfo.Column>(4);
        _columnsPriceItems.put("PriceHeaderID", new TableInfo.Column("PriceHeaderID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceItems.put("ProductID", new TableInfo.Column("ProductID", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceItems.put("Price", new TableInfo.Column("Price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceItems.put("PricePromo", new TableInfo.Column("PricePromo", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceItems.put("discountFix", new TableInfo.Column("discountFix", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceItems.put("discountPercent", new TableInfo.Column("discountPercent", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceItems.put("additionalCost", new TableInfo.Column("additionalCost", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPriceItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPriceItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPriceItems = new TableInfo("PriceItems", _columnsPriceItems, _foreignKeysPriceItems, _indicesPriceItems);
        final TableInfo _existingPriceItems = TableInfo.read(db, "PriceItems");
        if (!_infoPriceItems.equals(_existingPriceItems)) {
          return new RoomOpenHelper.ValidationResult(false, "PriceItems(renbevio.app.com.renbevio.main.clean.data.local.entity.PriceItemsEntity).\n"
                  + " Expected:\n" + _infoPriceItems + "\n"
                  + " Found:\n" + _existingPriceItems);
        }
        final HashMap<String, TableInfo.Column> _columnsPointsOfSale = new HashMap<String, TableInfo.Column>(35);
        _columnsPointsOfSale.put("ExtID", new TableInfo.Column("ExtID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("LegalAddress", new TableInfo.Column("LegalAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("StreetAddress", new TableInfo.Column("StreetAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("Address_1", new TableInfo.Column("Address_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("Address_2", new TableInfo.Column("Address_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("Address_3", new TableInfo.Column("Address_3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("Address_4", new TableInfo.Column("Address_4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("Customer_ISIS", new TableInfo.Column("Customer_ISIS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("TimeInTT", new TableInfo.Column("TimeInTT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("RecTimeBeg", new TableInfo.Column("RecTimeBeg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("RecTimeEnd", new TableInfo.Column("RecTimeEnd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("Latitude", new TableInfo.Column("Latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("Longitude", new TableInfo.Column("Longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("RetailerId", new TableInfo.Column("RetailerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("Assortformat", new TableInfo.Column("Assortformat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("BranchID", new TableInfo.Column("BranchID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("BranchName", new TableInfo.Column("BranchName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("Customer", new TableInfo.Column("Customer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("RD", new TableInfo.Column("RD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("RD_ISIS", new TableInfo.Column("RD_ISIS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("Segment", new TableInfo.Column("Segment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("RecDays", new TableInfo.Column("RecDays", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("Recurrence", new TableInfo.Column("Recurrence", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("ChannelSaleID", new TableInfo.Column("ChannelSaleID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("wasVisitThisMonth", new TableInfo.Column("wasVisitThisMonth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("Banner", new TableInfo.Column("Banner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("SyncWithoutRoute", new TableInfo.Column("SyncWithoutRoute", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("ChannelSaleName", new TableInfo.Column("ChannelSaleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("RetailerName", new TableInfo.Column("RetailerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("TerritorialFeatureId", new TableInfo.Column("TerritorialFeatureId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("PhotoUrl", new TableInfo.Column("PhotoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("objectId", new TableInfo.Column("objectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("formatId", new TableInfo.Column("formatId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("regionId", new TableInfo.Column("regionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("qrCode", new TableInfo.Column("qrCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("isNotSync", new TableInfo.Column("isNotSync", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("anyPriceGroup", new TableInfo.Column("anyPriceGroup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPointsOfSale = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPointsOfSale = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPointsOfSale = new TableInfo("PointsOfSale", _columnsPointsOfSale, _foreignKeysPointsOfSale, _indicesPointsOfSale);
        final TableInfo _existingPointsOfSale = TableInfo.read(db, "PointsOfSale");
        if (!_infoPointsOfSale.equals(_existingPointsOfSale)) {
          return new RoomOpenHelper.ValidationResult(false, "PointsOfSale(renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSaleEntity).\n"
                  + " Expected:\n" + _infoPointsOfSale + "\n"
                  + " Found:\n" + _existingPointsOfSale);
        }
        final HashMap<String, TableInfo.Column> _columnsPointsOfSaleFacet = new HashMap<String, TableInfo.Column>(2);
        _columnsPointsOfSaleFacet.put("pointId", new TableInfo.Column("pointId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSaleFacet.put("condition", new TableInfo.Column("condition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPointsOfSaleFacet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPointsOfSaleFacet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPointsOfSaleFacet = new TableInfo("PointsOfSaleFacet", _columnsPointsOfSaleFacet, _foreignKeysPointsOfSaleFacet, _indicesPointsOfSaleFacet);
        final TableInfo _existingPointsOfSaleFacet = TableInfo.read(db, "PointsOfSaleFacet");
        if (!_infoPointsOfSaleFacet.equals(_existingPointsOfSaleFacet)) {
          return new RoomOpenHelper.ValidationResult(false, "PointsOfSaleFacet(renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSaleFacetEntity).\n"
                  + " Expected:\n" + _infoPointsOfSaleFacet + "\n"
                  + " Found:\n" + _existingPointsOfSaleFacet);
        }
        final HashMap<String, TableInfo.Column> _columnsPointsOfSalePhoto = new HashMap<String, TableInfo.Column>(9);
        _columnsPointsOfSalePhoto.put("pointId", new TableInfo.Column("pointId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSalePhoto.put("photoServerUrl", new TableInfo.Column("photoServerUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSalePhoto.put("photoLocalUrl", new TableInfo.Column("photoLocalUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSalePhoto.put("addedByUser", new TableInfo.Column("addedByUser", "INTEGER", true, 2, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSalePhoto.put("needDeleteOnServer", new TableInfo.Column("needDeleteOnServer", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSalePhoto.put("downloaded", new TableInfo.Column("downloaded", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSalePhoto.put("sentToAzure", new TableInfo.Column("sentToAzure", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSalePhoto.put("sentWithVisit", new TableInfo.Column("sentWithVisit", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSalePhoto.put("attributeId", new TableInfo.Column("attributeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPointsOfSalePhoto = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPointsOfSalePhoto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPointsOfSalePhoto = new TableInfo("PointsOfSalePhoto", _columnsPointsOfSalePhoto, _foreignKeysPointsOfSalePhoto, _indicesPointsOfSalePhoto);
        final TableInfo _existingPointsOfSalePhoto = TableInfo.read(db, "PointsOfSalePhoto");
        if (!_infoPointsOfSalePhoto.equals(_existingPointsOfSalePhoto)) {
          return new RoomOpenHelper.ValidationResult(false, "PointsOfSalePhoto(renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSalePhotoEntity).\n"
                  + " Expected:\n" + _infoPointsOfSalePhoto + "\n"
                  + " Found:\n" + _existingPointsOfSalePhoto);
        }
        final HashMap<String, TableInfo.Column> _columnsContacts = new HashMap<String, TableInfo.Column>(8);
        _columnsContacts.put("ExtID", new TableInfo.Column("ExtID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("TtExtId", new TableInfo.Column("TtExtId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("FIO", new TableInfo.Column("FIO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("Position", new TableInfo.Column("Position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("Phone", new TableInfo.Column("Phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("Email", new TableInfo.Column("Email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("Comments", new TableInfo.Column("Comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("Sent", new TableInfo.Column("Sent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContacts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContacts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContacts = new TableInfo("Contacts", _columnsContacts, _foreignKeysContacts, _indicesContacts);
        final TableInfo _existingContacts = TableInfo.read(db, "Contacts");
        if (!_infoContacts.equals(_existingContacts)) {
          return new RoomOpenHelper.ValidationResult(false, "Contacts(renbevio.app.com.renbevio.main.clean.data.local.entity.ContactsEntity).\n"
                  + " Expected:\n" + _infoContacts + "\n"
                  + " Found:\n" + _existingContacts);
        }
        final HashMap<String, TableInfo.Column> _columnsRemnantDocumentsDetails = new HashMap<String, TableInfo.Column>(4);
        _columnsRemnantDocumentsDetails.put("RemnantDocID", new TableInfo.Column("RemnantDocID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemnantDocumentsDetails.put("ProductId", new TableInfo.Column("ProductId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemnantDocumentsDetails.put("Quantity", new TableInfo.Column("Quantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemnantDocumentsDetails.put("Sent", new TableInfo.Column("Sent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemnantDocumentsDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemnantDocumentsDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemnantDocumentsDetails = new TableInfo("RemnantDocumentsDetails", _columnsRemnantDocumentsDetails, _foreignKeysRemnantDocumentsDetails, _indicesRemnantDocumentsDetails);
        final TableInfo _existingRemnantDocumentsDetails = TableInfo.read(db, "RemnantDocumentsDetails");
        if (!_infoRemnantDocumentsDetails.equals(_existingRemnantDocumentsDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "RemnantDocumentsDetails(renbevio.app.com.renbevio.main.clean.data.local.entity.RemnantDocumentsDetailsEntity).\n"
                  + " Expected:\n" + _infoRemnantDocumentsDetails + "\n"
                  + " Found:\n" + _existingRemnantDocumentsDetails);
        }
        final HashMap<String, TableInfo.Column> _columnsDiscountProgram = new HashMap<String, TableInfo.Column>(16);
        _columnsDiscountProgram.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgram.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgram.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgram.put("discountProgramTypeId", new TableInfo.Column("discountProgramTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgram.put("priority", new TableInfo.Column("priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgram.put("contractHeaderId", new TableInfo.Column("contractHeaderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgram.put("beginDate", new TableInfo.Column("beginDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgram.put("endDate", new TableInfo.Column("endDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgram.put("linkItemTypeId", new TableInfo.Column("linkItemTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgram.put("extId", new TableInfo.Column("extId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgram.put("isAutoUse", new TableInfo.Column("isAutoUse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgram.put("isConditionByDiscountItems", new TableInfo.Column("isConditionByDiscountItems", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgram.put("shortName", new TableInfo.Column("shortName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgram.put("beforeDiscountQuestHeaderId", new TableInfo.Column("beforeDiscountQuestHeaderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgram.put("afterDiscountQuestHeaderId", new TableInfo.Column("afterDiscountQuestHeaderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgram.put("customTypeId", new TableInfo.Column("customTypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiscountProgram = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiscountProgram = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiscountProgram = new TableInfo("DiscountProgram", _columnsDiscountProgram, _foreignKeysDiscountProgram, _indicesDiscountProgram);
        final TableInfo _existingDiscountProgram = TableInfo.read(db, "DiscountProgram");
        if (!_infoDiscountProgram.equals(_existingDiscountProgram)) {
          return new RoomOpenHelper.ValidationResult(false, "DiscountProgram(renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramTable).\n"
                  + " Expected:\n" + _infoDiscountProgram + "\n"
                  + " Found:\n" + _existingDiscountProgram);
        }
        final HashMap<String, TableInfo.Column> _columnsDiscountProgramLinks = new HashMap<String, TableInfo.Column>(3);
        _columnsDiscountProgramLinks.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramLinks.put("discountProgramId", new TableInfo.Column("discountProgramId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramLinks.put("discount", new TableInfo.Column("discount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiscountProgramLinks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiscountProgramLinks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiscountProgramLinks = new TableInfo("DiscountProgramLinks", _columnsDiscountProgramLinks, _foreignKeysDiscountProgramLinks, _indicesDiscountProgramLinks);
        final TableInfo _existingDiscountProgramLinks = TableInfo.read(db, "DiscountProgramLinks");
        if (!_infoDiscountProgramLinks.equals(_existingDiscountProgramLinks)) {
          return new RoomOpenHelper.ValidationResult(false, "DiscountProgramLinks(renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramLinksTable).\n"
                  + " Expected:\n" + _infoDiscountProgramLinks + "\n"
                  + " Found:\n" + _existingDiscountProgramLinks);
        }
        final HashMap<String, TableInfo.Column> _columnsDiscountProgramOrderAmount = new HashMap<String, TableInfo.Column>(5);
        _columnsDiscountProgramOrderAmount.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramOrderAmount.put("discountProgramId", new TableInfo.Column("discountProgramId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramOrderAmount.put("sumMin", new TableInfo.Column("sumMin", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramOrderAmount.put("sumMax", new TableInfo.Column("sumMax", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramOrderAmount.put("discount", new TableInfo.Column("discount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiscountProgramOrderAmount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiscountProgramOrderAmount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiscountProgramOrderAmount = new TableInfo("DiscountProgramOrderAmount", _columnsDiscountProgramOrderAmount, _foreignKeysDiscountProgramOrderAmount, _indicesDiscountProgramOrderAmount);
        final TableInfo _existingDiscountProgramOrderAmount = TableInfo.read(db, "DiscountProgramOrderAmount");
        if (!_infoDiscountProgramOrderAmount.equals(_existingDiscountProgramOrderAmount)) {
          return new RoomOpenHelper.ValidationResult(false, "DiscountProgramOrderAmount(renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramOrderAmountTable).\n"
                  + " Expected:\n" + _infoDiscountProgramOrderAmount + "\n"
                  + " Found:\n" + _existingDiscountProgramOrderAmount);
        }
        final HashMap<String, TableInfo.Column> _columnsDiscountProgramPaymentDelay = new HashMap<String, TableInfo.Column>(5);
        _columnsDiscountProgramPaymentDelay.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramPaymentDelay.put("discountProgramId", new TableInfo.Column("discountProgramId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramPaymentDelay.put("daysMin", new TableInfo.Column("daysMin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramPaymentDelay.put("daysMax", new TableInfo.Column("daysMax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramPaymentDelay.put("discount", new TableInfo.Column("discount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiscountProgramPaymentDelay = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiscountProgramPaymentDelay = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiscountProgramPaymentDelay = new TableInfo("DiscountProgramPaymentDelay", _columnsDiscountProgramPaymentDelay, _foreignKeysDiscountProgramPaymentDelay, _indicesDiscountProgramPaymentDelay);
        final TableInfo _existingDiscountProgramPaymentDelay = TableInfo.read(db, "DiscountProgramPaymentDelay");
        if (!_infoDiscountProgramPaymentDelay.equals(_existingDiscountProgramPaymentDelay)) {
          return new RoomOpenHelper.ValidationResult(false, "DiscountProgramPaymentDelay(renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramPaymentDelayTable).\n"
                  + " Expected:\n" + _infoDiscountProgramPaymentDelay + "\n"
                  + " Found:\n" + _existingDiscountProgramPaymentDelay);
        }
        final HashMap<String, TableInfo.Column> _columnsTradePromoActions = new HashMap<String, TableInfo.Column>(14);
        _columnsTradePromoActions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradePromoActions.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradePromoActions.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradePromoActions.put("StartDate", new TableInfo.Column("StartDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradePromoActions.put("EndDate", new TableInfo.Column("EndDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradePromoActions.put("ExtId", new TableInfo.Column("ExtId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradePromoActions.put("Type", new TableInfo.Column("Type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradePromoActions.put("NeedBuy", new TableInfo.Column("NeedBuy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradePromoActions.put("TotalQnt", new TableInfo.Column("TotalQnt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradePromoActions.put("GiftChoiseAbility", new TableInfo.Column("GiftChoiseAbility", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradePromoActions.put("Priority", new TableInfo.Column("Priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradePromoActions.put("shortName", new TableInfo.Column("shortName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradePromoActions.put("form", new TableInfo.Column("form", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradePromoActions.put("ignoreMultiplicity", new TableInfo.Column("ignoreMultiplicity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTradePromoActions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTradePromoActions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTradePromoActions = new TableInfo("TradePromoActions", _columnsTradePromoActions, _foreignKeysTradePromoActions, _indicesTradePromoActions);
        final TableInfo _existingTradePromoActions = TableInfo.read(db, "TradePromoActions");
        if (!_infoTradePromoActions.equals(_existingTradePromoActions)) {
          return new RoomOpenHelper.ValidationResult(false, "TradePromoActions(renbevio.app.com.renbevio.main.clean.data.local.entity.TradePromoAction).\n"
                  + " Expected:\n" + _infoTradePromoActions + "\n"
                  + " Found:\n" + _existingTradePromoActions);
        }
        final HashMap<String, TableInfo.Column> _columnsTradePromoBenefits = new HashMap<String, TableInfo.Column>(6);
        _columnsTradePromoBenefits.put("promoActionId", new TableInfo.Column("promoActionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradePromoBenefits.put("productId", new TableInfo.Column("productId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradePromoBenefits.put("discount", new TableInfo.Column("discount", "REAL", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradePromoBenefits.put("giftPrice", new TableInfo.Column("giftPrice", "REAL", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradePromoBenefits.put("giftQnt", new TableInfo.Column("giftQnt", "REAL", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradePromoBenefits.put("warehouseId", new TableInfo.Column("warehouseId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTradePromoBenefits = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTradePromoBenefits = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTradePromoBenefits = new TableInfo("TradePromoBenefits", _columnsTradePromoBenefits, _foreignKeysTradePromoBenefits, _indicesTradePromoBenefits);
        final TableInfo _existingTradePromoBenefits = TableInfo.read(db, "TradePromoBenefits");
        if (!_infoTradePromoBenefits.equals(_existingTradePromoBenefits)) {
          return new RoomOpenHelper.ValidationResult(false, "TradePromoBenefits(renbevio.app.com.renbevio.main.clean.data.local.entity.TradePromoBenefit).\n"
                  + " Expected:\n" + _infoTradePromoBenefits + "\n"
                  + " Found:\n" + _existingTradePromoBenefits);
        }
        final HashMap<String, TableInfo.Column> _columnsTradePromoNeedSets = new HashMap<String, TableInfo.Column>(5);
        _columnsTradePromoNeedSets.put("promoActionId", new TableInfo.Column("promoActionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradePromoNeedSets.put("productId", new TableInfo.Column("productId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradePromoNeedSets.put("needOrder", new TableInfo.Column("needOrder", "REAL", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradePromoNeedSets.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradePromoNeedSets.put("uniqueQntInGroup", new TableInfo.Column("uniqueQntInGroup", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTradePromoNeedSets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTradePromoNeedSets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTradePromoNeedSets = new TableInfo("TradePromoNeedSets", _columnsTradePromoNeedSets, _foreignKeysTradePromoNeedSets, _indicesTradePromoNeedSets);
        final TableInfo _existingTradePromoNeedSets = TableInfo.read(db, "TradePromoNeedSets");
        if (!_infoTradePromoNeedSets.equals(_existingTradePromoNeedSets)) {
          return new RoomOpenHelper.ValidationResult(false, "TradePromoNeedSets(renbevio.app.com.renbevio.main.clean.data.local.entity.TradePromoNeedSet).\n"
                  + " Expected:\n" + _infoTradePromoNeedSets + "\n"
                  + " Found:\n" + _existingTradePromoNeedSets);
        }
        final HashMap<String, TableInfo.Column> _columnsTradeTwinPromoActions = new HashMap<String, TableInfo.Column>(4);
        _columnsTradeTwinPromoActions.put("PromoActionId", new TableInfo.Column("PromoActionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeTwinPromoActions.put("TwinId", new TableInfo.Column("TwinId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeTwinPromoActions.put("totalLimit", new TableInfo.Column("totalLimit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeTwinPromoActions.put("usedLimit", new TableInfo.Column("usedLimit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTradeTwinPromoActions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTradeTwinPromoActions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTradeTwinPromoActions = new TableInfo("TradeTwinPromoActions", _columnsTradeTwinPromoActions, _foreignKeysTradeTwinPromoActions, _indicesTradeTwinPromoActions);
        final TableInfo _existingTradeTwinPromoActions = TableInfo.read(db, "TradeTwinPromoActions");
        if (!_infoTradeTwinPromoActions.equals(_existingTradeTwinPromoActions)) {
          return new RoomOpenHelper.ValidationResult(false, "TradeTwinPromoActions(renbevio.app.com.renbevio.main.clean.data.local.entity.TradeTwinPromoAction).\n"
                  + " Expected:\n" + _infoTradeTwinPromoActions + "\n"
                  + " Found:\n" + _existingTradeTwinPromoActions);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @NonNull
      private RoomOpenHelper.ValidationResult onValidateSchema2(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsTempOrderItems = new HashMap<String, TableInfo.Column>(30);
        _columnsTempOrderItems.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("UUID", new TableInfo.Column("UUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("OrderHeaderID", new TableInfo.Column("OrderHeaderID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("ProductExtID", new TableInfo.Column("ProductExtID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("OrdersI", new TableInfo.Column("OrdersI", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("OrdersII", new TableInfo.Column("OrdersII", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("Remnants", new TableInfo.Column("Remnants", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("PriceI", new TableInfo.Column("PriceI", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("PriceII", new TableInfo.Column("PriceII", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("PricePromoI", new TableInfo.Column("PricePromoI", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("PricePromoII", new TableInfo.Column("PricePromoII", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("DiscountI", new TableInfo.Column("DiscountI", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("DiscountII", new TableInfo.Column("DiscountII", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("DiscountHandI", new TableInfo.Column("DiscountHandI", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("DiscountHandII", new TableInfo.Column("DiscountHandII", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("DiscountPromoI", new TableInfo.Column("DiscountPromoI", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("DiscountPromoII", new TableInfo.Column("DiscountPromoII", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("Amount", new TableInfo.Column("Amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("RowSumI", new TableInfo.Column("RowSumI", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("RowSumII", new TableInfo.Column("RowSumII", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("EAN", new TableInfo.Column("EAN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("PromoActionIdI", new TableInfo.Column("PromoActionIdI", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("PromoActionIdII", new TableInfo.Column("PromoActionIdII", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("TradePromoReason", new TableInfo.Column("TradePromoReason", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("isChangedPrice", new TableInfo.Column("isChangedPrice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("RecommendedOrder", new TableInfo.Column("RecommendedOrder", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("warehouseExtId", new TableInfo.Column("warehouseExtId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("PriceBasic", new TableInfo.Column("PriceBasic", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("PriceCalculated", new TableInfo.Column("PriceCalculated", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTempOrderItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTempOrderItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTempOrderItems = new TableInfo("TempOrderItems", _columnsTempOrderItems, _foreignKeysTempOrderItems, _indicesTempOrderItems);
        final TableInfo _existingTempOrderItems = TableInfo.read(db, "TempOrderItems");
        if (!_infoTempOrderItems.equals(_existingTempOrderItems)) {
          return new RoomOpenHelper.ValidationResult(false, "TempOrderItems(renbevio.app.com.renbevio.main.clean.data.local.entity.TempOrderItem).\n"
                  + " Expected:\n" + _infoTempOrderItems + "\n"
                  + " Found:\n" + _existingTempOrderItems);
        }
        final HashMap<String, TableInfo.Column> _columnsDiscountProgramTT = new HashMap<String, TableInfo.Column>(4);
        _columnsDiscountProgramTT.put("discountProgramId", new TableInfo.Column("discountProgramId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramTT.put("ttExtId", new TableInfo.Column("ttExtId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramTT.put("totalLimit", new TableInfo.Column("totalLimit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramTT.put("usedLimit", new TableInfo.Column("usedLimit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiscountProgramTT = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiscountProgramTT = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiscountProgramTT = new TableInfo("DiscountProgramTT", _columnsDiscountProgramTT, _foreignKeysDiscountProgramTT, _indicesDiscountProgramTT);
        final TableInfo _existingDiscountProgramTT = TableInfo.read(db, "DiscountProgramTT");
        if (!_infoDiscountProgramTT.equals(_existingDiscountProgramTT)) {
          return new RoomOpenHelper.ValidationResult(false, "DiscountProgramTT(renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramTT).\n"
                  + " Expected:\n" + _infoDiscountProgramTT + "\n"
                  + " Found:\n" + _existingDiscountProgramTT);
        }
        final HashMap<String, TableInfo.Column> _columnsDiscountProgramClients = new HashMap<String, TableInfo.Column>(2);
        _columnsDiscountProgramClients.put("discountProgramId", new TableInfo.Column("discountProgramId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramClients.put("clientExtId", new TableInfo.Column("clientExtId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiscountProgramClients = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiscountProgramClients = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiscountProgramClients = new TableInfo("DiscountProgramClients", _columnsDiscountProgramClients, _foreignKeysDiscountProgramClients, _indicesDiscountProgramClients);
        final TableInfo _existingDiscountProgramClients = TableInfo.read(db, "DiscountProgramClients");
        if (!_infoDiscountProgramClients.equals(_existingDiscountProgramClients)) {
          return new RoomOpenHelper.ValidationResult(false, "DiscountProgramClients(renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramClients).\n"
                  + " Expected:\n" + _infoDiscountProgramClients + "\n"
                  + " Found:\n" + _existingDiscountProgramClients);
        }
        final HashMap<String, TableInfo.Column> _columnsDiscountProgramResultsTemp = new HashMap<String, TableInfo.Column>(7);
        _columnsDiscountProgramResultsTemp.put("orderHeaderId", new TableInfo.Column("orderHeaderId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramResultsTemp.put("discountProgramId", new TableInfo.Column("discountProgramId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramResultsTemp.put("productId", new TableInfo.Column("productId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramResultsTemp.put("formId", new TableInfo.Column("formId", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramResultsTemp.put("discount", new TableInfo.Column("discount", "REAL", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramResultsTemp.put("amount", new TableInfo.Column("amount", "REAL", true, 6, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramResultsTemp.put("quantity", new TableInfo.Column("quantity", "REAL", true, 7, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiscountProgramResultsTemp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiscountProgramResultsTemp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiscountProgramResultsTemp = new TableInfo("DiscountProgramResultsTemp", _columnsDiscountProgramResultsTemp, _foreignKeysDiscountProgramResultsTemp, _indicesDiscountProgramResultsTemp);
        final TableInfo _existingDiscountProgramResultsTemp = TableInfo.read(db, "DiscountProgramResultsTemp");
        if (!_infoDiscountProgramResultsTemp.equals(_existingDiscountProgramResultsTemp)) {
          return new RoomOpenHelper.ValidationResult(false, "DiscountProgramResultsTemp(renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramResultTemp).\n"
                  + " Expected:\n" + _infoDiscountProgramResultsTemp + "\n"
                  + " Found:\n" + _existingDiscountProgramResultsTemp);
        }
        final HashMap<String, TableInfo.Column> _columnsDiscountItems = new HashMap<String, TableInfo.Column>(6);
        _columnsDiscountItems.put("orderHeaderID", new TableInfo.Column("orderHeaderID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountItems.put("discountProgramId", new TableInfo.Column("discountProgramId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountItems.put("productId", new TableInfo.Column("productId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountItems.put("discount", new TableInfo.Column("discount", "REAL", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountItems.put("discountSum", new TableInfo.Column("discountSum", "REAL", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountItems.put("quantity", new TableInfo.Column("quantity", "REAL", true, 6, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiscountItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiscountItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiscountItems = new TableInfo("DiscountItems", _columnsDiscountItems, _foreignKeysDiscountItems, _indicesDiscountItems);
        final TableInfo _existingDiscountItems = TableInfo.read(db, "DiscountItems");
        if (!_infoDiscountItems.equals(_existingDiscountItems)) {
          return new RoomOpenHelper.ValidationResult(false, "DiscountItems(renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountItems).\n"
                  + " Expected:\n" + _infoDiscountItems + "\n"
                  + " Found:\n" + _existingDiscountItems);
        }
        final HashMap<String, TableInfo.Column> _columnsSettings = new HashMap<String, TableInfo.Column>(3);
        _columnsSettings.put("Name", new TableInfo.Column("Name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("Value", new TableInfo.Column("Value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("Descript", new TableInfo.Column("Descript", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettings = new TableInfo("Settings", _columnsSettings, _foreignKeysSettings, _indicesSettings);
        final TableInfo _existingSettings = TableInfo.read(db, "Settings");
        if (!_infoSettings.equals(_existingSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "Settings(renbevio.app.com.renbevio.main.clean.data.local.entity.SettingsEntity).\n"
                  + " Expected:\n" + _infoSettings + "\n"
                  + " Found:\n" + _existingSettings);
        }
        final HashMap<String, TableInfo.Column> _columnsOrderPaymentForm = new HashMap<String, TableInfo.Column>(5);
        _columnsOrderPaymentForm.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderPaymentForm.put("extId", new TableInfo.Column("extId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderPaymentForm.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderPaymentForm.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderPaymentForm.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderPaymentForm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderPaymentForm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderPaymentForm = new TableInfo("OrderPaymentForm", _columnsOrderPaymentForm, _foreignKeysOrderPaymentForm, _indicesOrderPaymentForm);
        final TableInfo _existingOrderPaymentForm = TableInfo.read(db, "OrderPaymentForm");
        if (!_infoOrderPaymentForm.equals(_existingOrderPaymentForm)) {
          return new RoomOpenHelper.ValidationResult(false, "OrderPaymentForm(renbevio.app.com.renbevio.main.clean.data.local.entity.OrderPaymentForm).\n"
                  + " Expected:\n" + _infoOrderPaymentForm + "\n"
                  + " Found:\n" + _existingOrderPaymentForm);
        }
        final HashMap<String, TableInfo.Column> _columnsTwins = new HashMap<String, TableInfo.Column>(4);
        _columnsTwins.put("ID", new TableInfo.Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTwins.put("ClientExtID", new TableInfo.Column("ClientExtID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTwins.put("TTExtID", new TableInfo.Column("TTExtID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTwins.put("IsDefaultClient", new TableInfo.Column("IsDefaultClient", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTwins = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTwins = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTwins = new TableInfo("Twins", _columnsTwins, _foreignKeysTwins, _indicesTwins);
        final TableInfo _existingTwins = TableInfo.read(db, "Twins");
        if (!_infoTwins.equals(_existingTwins)) {
          return new RoomOpenHelper.ValidationResult(false, "Twins(renbevio.app.com.renbevio.main.clean.data.local.entity.TwinsEntity).\n"
                  + " Expected:\n" + _infoTwins + "\n"
                  + " Found:\n" + _existingTwins);
        }
        final HashMap<String, TableInfo.Column> _columnsQuestItems = new HashMap<String, TableInfo.Column>(58);
        _columnsQuestItems.put("iD", new TableInfo.Column("iD", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("questHeaderID", new TableInfo.Column("questHeaderID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("questCategoryID", new TableInfo.Column("questCategoryID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("channelSaleID", new TableInfo.Column("channelSaleID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("answerFormatID", new TableInfo.Column("answerFormatID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("photoReport", new TableInfo.Column("photoReport", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("tTExtID", new TableInfo.Column("tTExtID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("answerRecommend", new TableInfo.Column("answerRecommend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("catWeight", new TableInfo.Column("catWeight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("activityFreq", new TableInfo.Column("activityFreq", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("activityMeasure", new TableInfo.Column("activityMeasure", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("planCo", new TableInfo.Column("planCo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("activityDesc", new TableInfo.Column("activityDesc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("activityTypeHQ", new TableInfo.Column("activityTypeHQ", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("categoryNameEN", new TableInfo.Column("categoryNameEN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("categoryPSR2", new TableInfo.Column("categoryPSR2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("categoryRD", new TableInfo.Column("categoryRD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("ProductCategoryId", new TableInfo.Column("ProductCategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("RetailerId", new TableInfo.Column("RetailerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("ProductCategoryName", new TableInfo.Column("ProductCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("mnfct", new TableInfo.Column("mnfct", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("LinkItemTypeId", new TableInfo.Column("LinkItemTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("LinkItemName", new TableInfo.Column("LinkItemName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("LinkItemId", new TableInfo.Column("LinkItemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("isNeedDL", new TableInfo.Column("isNeedDL", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("isNeedIR", new TableInfo.Column("isNeedIR", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("isNeedCS", new TableInfo.Column("isNeedCS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("sortID", new TableInfo.Column("sortID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("obligatoryFlag", new TableInfo.Column("obligatoryFlag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("eq_guid", new TableInfo.Column("eq_guid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("eq_delete_flag", new TableInfo.Column("eq_delete_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("eq_order", new TableInfo.Column("eq_order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("ProductPhotoName", new TableInfo.Column("ProductPhotoName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("ObligatoryCommentId", new TableInfo.Column("ObligatoryCommentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("ObligatoryCommentValue", new TableInfo.Column("ObligatoryCommentValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("AutoAnswer", new TableInfo.Column("AutoAnswer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("ProductEAN", new TableInfo.Column("ProductEAN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("IsOnLineRecognition", new TableInfo.Column("IsOnLineRecognition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("HideRecAnswer", new TableInfo.Column("HideRecAnswer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("calcAfterIR", new TableInfo.Column("calcAfterIR", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("PhotoQualityCheck", new TableInfo.Column("PhotoQualityCheck", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("isLimitPhotoNumber", new TableInfo.Column("isLimitPhotoNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("hideSkipPhoto", new TableInfo.Column("hideSkipPhoto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("isVisibleByLinks", new TableInfo.Column("isVisibleByLinks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("isLinkMaster", new TableInfo.Column("isLinkMaster", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("RecognitionTypeId", new TableInfo.Column("RecognitionTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("linkMasterQuestItemId", new TableInfo.Column("linkMasterQuestItemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("photoObligatoryFormatId", new TableInfo.Column("photoObligatoryFormatId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("commentObligatoryFormatId", new TableInfo.Column("commentObligatoryFormatId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("mask", new TableInfo.Column("mask", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestItems = new HashSet<TableInfo.Index>(5);
        _indicesQuestItems.add(new TableInfo.Index("index_QuestItems_id", false, Arrays.asList("iD"), Arrays.asList("ASC")));
        _indicesQuestItems.add(new TableInfo.Index("index_QuestItems_questHeaderID", false, Arrays.asList("questHeaderID"), Arrays.asList("ASC")));
        _indicesQuestItems.add(new TableInfo.Index("index_QuestItems_channelSaleID", false, Arrays.asList("channelSaleID"), Arrays.asList("ASC")));
        _indicesQuestItems.add(new TableInfo.Index("index_QuestItems_startDate", false, Arrays.asList("startDate"), Arrays.asList("ASC")));
        _indicesQuestItems.add(new TableInfo.Index("index_QuestItems_endDate", false, Arrays.asList("endDate"), Arrays.asList("ASC")));
        final TableInfo _infoQuestItems = new TableInfo("QuestItems", _columnsQuestItems, _foreignKeysQuestItems, _indicesQuestItems);
        final TableInfo _existingQuestItems = TableInfo.read(db, "QuestItems");
        if (!_infoQuestItems.equals(_existingQuestItems)) {
          return new RoomOpenHelper.ValidationResult(false, "QuestItems(renbevio.app.com.renbevio.main.clean.data.local.entity.QuestItemsEntity).\n"
                  + " Expected:\n" + _infoQuestItems + "\n"
                  + " Found:\n" + _existingQuestItems);
        }
        final HashMap<String, TableInfo.Column> _columnsQuestItemConditions = new HashMap<String, TableInfo.Column>(6);
        _columnsQuestItemConditions.put("questItemId", new TableInfo.Column("questItemId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItemConditions.put("tTExtID", new TableInfo.Column("tTExtID", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItemConditions.put("channelSaleID", new TableInfo.Column("channelSaleID", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItemConditions.put("slaveQuestItemId", new TableInfo.Column("slaveQuestItemId", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItemConditions.put("condition", new TableInfo.Column("condition", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItemConditions.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestItemConditions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestItemConditions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestItemConditions = new TableInfo("QuestItemConditions", _columnsQuestItemConditions, _foreignKeysQuestItemConditions, _indicesQuestItemConditions);
        final TableInfo _existingQuestItemConditions = TableInfo.read(db, "QuestItemConditions");
        if (!_infoQuestItemConditions.equals(_existingQuestItemConditions)) {
          return new RoomOpenHelper.ValidationResult(false, "QuestItemConditions(renbevio.app.com.renbevio.main.clean.data.local.entity.QuestItemConditionsEntity).\n"
                  + " Expected:\n" + _infoQuestItemConditions + "\n"
                  + " Found:\n" + _existingQuestItemConditions);
        }
        final HashMap<String, TableInfo.Column> _columnsLastAnswers = new HashMap<String, TableInfo.Column>(8);
        _columnsLastAnswers.put("questItemId", new TableInfo.Column("questItemId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastAnswers.put("ttId", new TableInfo.Column("ttId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastAnswers.put("begDate", new TableInfo.Column("begDate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastAnswers.put("questAnswerId", new TableInfo.Column("questAnswerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastAnswers.put("answerText", new TableInfo.Column("answerText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastAnswers.put("answerComment", new TableInfo.Column("answerComment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastAnswers.put("answerCreator", new TableInfo.Column("answerCreator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastAnswers.put("employeeRole", new TableInfo.Column("employeeRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastAnswers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastAnswers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastAnswers = new TableInfo("LastAnswers", _columnsLastAnswers, _foreignKeysLastAnswers, _indicesLastAnswers);
        final TableInfo _existingLastAnswers = TableInfo.read(db, "LastAnswers");
        if (!_infoLastAnswers.equals(_existingLastAnswers)) {
          return new RoomOpenHelper.ValidationResult(false, "LastAnswers(renbevio.app.com.renbevio.main.clean.data.local.entity.LastAnswersEntity).\n"
                  + " Expected:\n" + _infoLastAnswers + "\n"
                  + " Found:\n" + _existingLastAnswers);
        }
        final HashMap<String, TableInfo.Column> _columnsLastAnswerFiles = new HashMap<String, TableInfo.Column>(6);
        _columnsLastAnswerFiles.put("ExtID", new TableInfo.Column("ExtID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastAnswerFiles.put("FilePath", new TableInfo.Column("FilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastAnswerFiles.put("questItemId", new TableInfo.Column("questItemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastAnswerFiles.put("Load", new TableInfo.Column("Load", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastAnswerFiles.put("begDate", new TableInfo.Column("begDate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastAnswerFiles.put("isNewStorage", new TableInfo.Column("isNewStorage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastAnswerFiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastAnswerFiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastAnswerFiles = new TableInfo("LastAnswerFiles", _columnsLastAnswerFiles, _foreignKeysLastAnswerFiles, _indicesLastAnswerFiles);
        final TableInfo _existingLastAnswerFiles = TableInfo.read(db, "LastAnswerFiles");
        if (!_infoLastAnswerFiles.equals(_existingLastAnswerFiles)) {
          return new RoomOpenHelper.ValidationResult(false, "LastAnswerFiles(renbevio.app.com.renbevio.main.clean.data.local.entity.LastAnswerFilesEntity).\n"
                  + " Expected:\n" + _infoLastAnswerFiles + "\n"
                  + " Found:\n" + _existingLastAnswerFiles);
        }
        final HashMap<String, TableInfo.Column> _columnsDocumentAttributes = new HashMap<String, TableInfo.Column>(7);
        _columnsDocumentAttributes.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentAttributes.put("mobileName", new TableInfo.Column("mobileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentAttributes.put("valueOptions", new TableInfo.Column("valueOptions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentAttributes.put("documentTypeId", new TableInfo.Column("documentTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentAttributes.put("answerFormatId", new TableInfo.Column("answerFormatId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentAttributes.put("sortId", new TableInfo.Column("sortId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentAttributes.put("isObligatory", new TableInfo.Column("isObligatory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentAttributes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentAttributes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentAttributes = new TableInfo("DocumentAttributes", _columnsDocumentAttributes, _foreignKeysDocumentAttributes, _indicesDocumentAttributes);
        final TableInfo _existingDocumentAttributes = TableInfo.read(db, "DocumentAttributes");
        if (!_infoDocumentAttributes.equals(_existingDocumentAttributes)) {
          return new RoomOpenHelper.ValidationResult(false, "DocumentAttributes(renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributes).\n"
                  + " Expected:\n" + _infoDocumentAttributes + "\n"
                  + " Found:\n" + _existingDocumentAttributes);
        }
        final HashMap<String, TableInfo.Column> _columnsDocumentAttributeValues = new HashMap<String, TableInfo.Column>(4);
        _columnsDocumentAttributeValues.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentAttributeValues.put("documentId", new TableInfo.Column("documentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentAttributeValues.put("documentAttrId", new TableInfo.Column("documentAttrId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentAttributeValues.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentAttributeValues = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentAttributeValues = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentAttributeValues = new TableInfo("DocumentAttributeValues", _columnsDocumentAttributeValues, _foreignKeysDocumentAttributeValues, _indicesDocumentAttributeValues);
        final TableInfo _existingDocumentAttributeValues = TableInfo.read(db, "DocumentAttributeValues");
        if (!_infoDocumentAttributeValues.equals(_existingDocumentAttributeValues)) {
          return new RoomOpenHelper.ValidationResult(false, "DocumentAttributeValues(renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributeValues).\n"
                  + " Expected:\n" + _infoDocumentAttributeValues + "\n"
                  + " Found:\n" + _existingDocumentAttributeValues);
        }
        final HashMap<String, TableInfo.Column> _columnsRemains = new HashMap<String, TableInfo.Column>(4);
        _columnsRemains.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemains.put("WarehouseExtID", new TableInfo.Column("WarehouseExtID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemains.put("ProductId", new TableInfo.Column("ProductId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemains.put("Amount", new TableInfo.Column("Amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemains = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemains = new HashSet<TableInfo.Index>(1);
        _indicesRemains.add(new TableInfo.Index("index_Remains_WarehouseExtID_ProductId", true, Arrays.asList("WarehouseExtID", "ProductId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoRemains = new TableInfo("Remains", _columnsRemains, _foreignKeysRemains, _indicesRemains);
        final TableInfo _existingRemains = TableInfo.read(db, "Remains");
        if (!_infoRemains.equals(_existingRemains)) {
          return new RoomOpenHelper.ValidationResult(false, "Remains(renbevio.app.com.renbevio.main.clean.data.local.entity.RemainsEntity).\n"
                  + " Expected:\n" + _infoRemains + "\n"
                  + " Found:\n" + _existingRemains);
        }
        final HashMap<String, TableInfo.Column> _columnsPriceForTwins = new HashMap<String, TableInfo.Column>(5);
        _columnsPriceForTwins.put("TwinID", new TableInfo.Column("TwinID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceForTwins.put("PriceHeaderID", new TableInfo.Column("PriceHeaderID", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceForTwins.put("TTExtId", new TableInfo.Column("TTExtId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceForTwins.put("ClientExtId", new TableInfo.Column("ClientExtId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceForTwins.put("DefaultPrice", new TableInfo.Column("DefaultPrice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPriceForTwins = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPriceForTwins = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPriceForTwins = new TableInfo("PriceForTwins", _columnsPriceForTwins, _foreignKeysPriceForTwins, _indicesPriceForTwins);
        final TableInfo _existingPriceForTwins = TableInfo.read(db, "PriceForTwins");
        if (!_infoPriceForTwins.equals(_existingPriceForTwins)) {
          return new RoomOpenHelper.ValidationResult(false, "PriceForTwins(renbevio.app.com.renbevio.main.clean.data.local.entity.PriceForTwinsEntity).\n"
                  + " Expected:\n" + _infoPriceForTwins + "\n"
                  + " Found:\n" + _existingPriceForTwins);
        }
        final HashMap<String, TableInfo.Column> _columnsPriceForClientTTs = new HashMap<String, TableInfo.Column>(4);
        _columnsPriceForClientTTs.put("PriceHeaderID", new TableInfo.Column("PriceHeaderID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceForClientTTs.put("DefaultPrice", new TableInfo.Column("DefaultPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceForClientTTs.put("ClientExtId", new TableInfo.Column("ClientExtId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceForClientTTs.put("TTExtId", new TableInfo.Column("TTExtId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPriceForClientTTs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPriceForClientTTs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPriceForClientTTs = new TableInfo("PriceForClientTTs", _columnsPriceForClientTTs, _foreignKeysPriceForClientTTs, _indicesPriceForClientTTs);
        final TableInfo _existingPriceForClientTTs = TableInfo.read(db, "PriceForClientTTs");
        if (!_infoPriceForClientTTs.equals(_existingPriceForClientTTs)) {
          return new RoomOpenHelper.ValidationResult(false, "PriceForClientTTs(renbevio.app.com.renbevio.main.clean.data.local.entity.PriceForClientTTsEntity).\n"
                  + " Expected:\n" + _infoPriceForClientTTs + "\n"
                  + " Found:\n" + _existingPriceForClientTTs);
        }
        final HashMap<String, TableInfo.Column> _columnsPriceHeaders = new HashMap<String, TableInfo.Column>(2);
        _columnsPriceHeaders.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceHeaders.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPriceHeaders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPriceHeaders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPriceHeaders = new TableInfo("PriceHeaders", _columnsPriceHeaders, _foreignKeysPriceHeaders, _indicesPriceHeaders);
        final TableInfo _existingPriceHeaders = TableInfo.read(db, "PriceHeaders");
        if (!_infoPriceHeaders.equals(_existingPriceHeaders)) {
          return new RoomOpenHelper.ValidationResult(false, "PriceHeaders(renbevio.app.com.renbevio.main.clean.data.local.entity.PriceHeadersEntity).\n"
                  + " Expected:\n" + _infoPriceHeaders + "\n"
                  + " Found:\n" + _existingPriceHeaders);
        }
        final HashMap<String, TableInfo.Column> _columnsPayments = new HashMap<String, TableInfo.Column>(15);
        _columnsPayments.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("visitId", new TableInfo.Column("visitId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("clientId", new TableInfo.Column("clientId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("docInvoiceId", new TableInfo.Column("docInvoiceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("contractHeaderId", new TableInfo.Column("contractHeaderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("contactExtId", new TableInfo.Column("contactExtId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("createDateTime", new TableInfo.Column("createDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("balanceId", new TableInfo.Column("balanceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("sent", new TableInfo.Column("sent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("ttExtId", new TableInfo.Column("ttExtId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("paymentType", new TableInfo.Column("paymentType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("employeeExtId", new TableInfo.Column("employeeExtId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("form", new TableInfo.Column("form", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPayments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPayments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPayments = new TableInfo("Payments", _columnsPayments, _foreignKeysPayments, _indicesPayments);
        final TableInfo _existingPayments = TableInfo.read(db, "Payments");
        if (!_infoPayments.equals(_existingPayments)) {
          return new RoomOpenHelper.ValidationResult(false, "Payments(renbevio.app.com.renbevio.main.clean.data.local.entity.PaymentsEntity).\n"
                  + " Expected:\n" + _infoPayments + "\n"
                  + " Found:\n" + _existingPayments);
        }
        final HashMap<String, TableInfo.Column> _columnsSalerRoutes = new HashMap<String, TableInfo.Column>(12);
        _columnsSalerRoutes.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalerRoutes.put("ArrivalTime", new TableInfo.Column("ArrivalTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalerRoutes.put("DepartureTime", new TableInfo.Column("DepartureTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalerRoutes.put("TimeOnPoint", new TableInfo.Column("TimeOnPoint", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalerRoutes.put("TTExtID", new TableInfo.Column("TTExtID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalerRoutes.put("RouteDate", new TableInfo.Column("RouteDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalerRoutes.put("TTSortID", new TableInfo.Column("TTSortID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalerRoutes.put("Visited", new TableInfo.Column("Visited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalerRoutes.put("Sync", new TableInfo.Column("Sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalerRoutes.put("isAddByUser", new TableInfo.Column("isAddByUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalerRoutes.put("isEducation", new TableInfo.Column("isEducation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalerRoutes.put("clientExtId", new TableInfo.Column("clientExtId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSalerRoutes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSalerRoutes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSalerRoutes = new TableInfo("SalerRoutes", _columnsSalerRoutes, _foreignKeysSalerRoutes, _indicesSalerRoutes);
        final TableInfo _existingSalerRoutes = TableInfo.read(db, "SalerRoutes");
        if (!_infoSalerRoutes.equals(_existingSalerRoutes)) {
          return new RoomOpenHelper.ValidationResult(false, "SalerRoutes(renbevio.app.com.renbevio.main.clean.data.local.entity.SalerRoutesEntity).\n"
                  + " Expected:\n" + _infoSalerRoutes + "\n"
                  + " Found:\n" + _existingSalerRoutes);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @NonNull
      private RoomOpenHelper.ValidationResult onValidateSchema3(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsManufacturers = new HashMap<String, TableInfo.Column>(2);
        _columnsManufacturers.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManufacturers.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysManufacturers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesManufacturers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoManufacturers = new TableInfo("Manufacturers", _columnsManufacturers, _foreignKeysManufacturers, _indicesManufacturers);
        final TableInfo _existingManufacturers = TableInfo.read(db, "Manufacturers");
        if (!_infoManufacturers.equals(_existingManufacturers)) {
          return new RoomOpenHelper.ValidationResult(false, "Manufacturers(renbevio.app.com.renbevio.main.clean.data.local.entity.ManufacturersEntity).\n"
                  + " Expected:\n" + _infoManufacturers + "\n"
                  + " Found:\n" + _existingManufacturers);
        }
        final HashMap<String, TableInfo.Column> _columnsBrands = new HashMap<String, TableInfo.Column>(3);
        _columnsBrands.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("ManufacturerId", new TableInfo.Column("ManufacturerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrands = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrands = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBrands = new TableInfo("Brands", _columnsBrands, _foreignKeysBrands, _indicesBrands);
        final TableInfo _existingBrands = TableInfo.read(db, "Brands");
        if (!_infoBrands.equals(_existingBrands)) {
          return new RoomOpenHelper.ValidationResult(false, "Brands(renbevio.app.com.renbevio.main.clean.data.local.entity.BrandsEntity).\n"
                  + " Expected:\n" + _infoBrands + "\n"
                  + " Found:\n" + _existingBrands);
        }
        final HashMap<String, TableInfo.Column> _columnsSubBrands = new HashMap<String, TableInfo.Column>(3);
        _columnsSubBrands.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubBrands.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubBrands.put("BrandId", new TableInfo.Column("BrandId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubBrands = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubBrands = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubBrands = new TableInfo("SubBrands", _columnsSubBrands, _foreignKeysSubBrands, _indicesSubBrands);
        final TableInfo _existingSubBrands = TableInfo.read(db, "SubBrands");
        if (!_infoSubBrands.equals(_existingSubBrands)) {
          return new RoomOpenHelper.ValidationResult(false, "SubBrands(renbevio.app.com.renbevio.main.clean.data.local.entity.SubBrandsEntity).\n"
                  + " Expected:\n" + _infoSubBrands + "\n"
                  + " Found:\n" + _existingSubBrands);
        }
        final HashMap<String, TableInfo.Column> _columnsOrderCommentPatterns = new HashMap<String, TableInfo.Column>(2);
        _columnsOrderCommentPatterns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderCommentPatterns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderCommentPatterns = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderCommentPatterns = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderCommentPatterns = new TableInfo("OrderCommentPatterns", _columnsOrderCommentPatterns, _foreignKeysOrderCommentPatterns, _indicesOrderCommentPatterns);
        final TableInfo _existingOrderCommentPatterns = TableInfo.read(db, "OrderCommentPatterns");
        if (!_infoOrderCommentPatterns.equals(_existingOrderCommentPatterns)) {
          return new RoomOpenHelper.ValidationResult(false, "OrderCommentPatterns(renbevio.app.com.renbevio.main.clean.data.local.entity.OrderCommentPatternEntity).\n"
                  + " Expected:\n" + _infoOrderCommentPatterns + "\n"
                  + " Found:\n" + _existingOrderCommentPatterns);
        }
        final HashMap<String, TableInfo.Column> _columnsClients = new HashMap<String, TableInfo.Column>(9);
        _columnsClients.put("ExtID", new TableInfo.Column("ExtID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("LegalAddress", new TableInfo.Column("LegalAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("StreetAddress", new TableInfo.Column("StreetAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("RegNumb", new TableInfo.Column("RegNumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("RegDate", new TableInfo.Column("RegDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("SubjCode", new TableInfo.Column("SubjCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("BankInfo", new TableInfo.Column("BankInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("CorporationCode", new TableInfo.Column("CorporationCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClients = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClients = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClients = new TableInfo("Clients", _columnsClients, _foreignKeysClients, _indicesClients);
        final TableInfo _existingClients = TableInfo.read(db, "Clients");
        if (!_infoClients.equals(_existingClients)) {
          return new RoomOpenHelper.ValidationResult(false, "Clients(renbevio.app.com.renbevio.main.clean.data.local.entity.ClientsEntity).\n"
                  + " Expected:\n" + _infoClients + "\n"
                  + " Found:\n" + _existingClients);
        }
        final HashMap<String, TableInfo.Column> _columnsBalances = new HashMap<String, TableInfo.Column>(9);
        _columnsBalances.put("iD", new TableInfo.Column("iD", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBalances.put("employeeExtID", new TableInfo.Column("employeeExtID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBalances.put("ttExtID", new TableInfo.Column("ttExtID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBalances.put("clientExtID", new TableInfo.Column("clientExtID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBalances.put("contractHeaderExtID", new TableInfo.Column("contractHeaderExtID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBalances.put("balance", new TableInfo.Column("balance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBalances.put("balanceOverdue", new TableInfo.Column("balanceOverdue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBalances.put("balanceDate", new TableInfo.Column("balanceDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBalances.put("limitOverdue", new TableInfo.Column("limitOverdue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBalances = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBalances = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBalances = new TableInfo("Balances", _columnsBalances, _foreignKeysBalances, _indicesBalances);
        final TableInfo _existingBalances = TableInfo.read(db, "Balances");
        if (!_infoBalances.equals(_existingBalances)) {
          return new RoomOpenHelper.ValidationResult(false, "Balances(renbevio.app.com.renbevio.main.clean.data.local.entity.BalancesEntity).\n"
                  + " Expected:\n" + _infoBalances + "\n"
                  + " Found:\n" + _existingBalances);
        }
        final HashMap<String, TableInfo.Column> _columnsContractHeaders = new HashMap<String, TableInfo.Column>(11);
        _columnsContractHeaders.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractHeaders.put("clientExtId", new TableInfo.Column("clientExtId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractHeaders.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractHeaders.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractHeaders.put("contractDate", new TableInfo.Column("contractDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractHeaders.put("validFrom", new TableInfo.Column("validFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractHeaders.put("validTo", new TableInfo.Column("validTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractHeaders.put("form", new TableInfo.Column("form", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractHeaders.put("paymentDelay", new TableInfo.Column("paymentDelay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractHeaders.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractHeaders.put("creditLimit", new TableInfo.Column("creditLimit", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContractHeaders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContractHeaders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContractHeaders = new TableInfo("ContractHeaders", _columnsContractHeaders, _foreignKeysContractHeaders, _indicesContractHeaders);
        final TableInfo _existingContractHeaders = TableInfo.read(db, "ContractHeaders");
        if (!_infoContractHeaders.equals(_existingContractHeaders)) {
          return new RoomOpenHelper.ValidationResult(false, "ContractHeaders(renbevio.app.com.renbevio.main.clean.data.local.entity.ContractHeadersEntity).\n"
                  + " Expected:\n" + _infoContractHeaders + "\n"
                  + " Found:\n" + _existingContractHeaders);
        }
        final HashMap<String, TableInfo.Column> _columnsContractPrices = new HashMap<String, TableInfo.Column>(5);
        _columnsContractPrices.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractPrices.put("contractId", new TableInfo.Column("contractId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractPrices.put("priceHeaderId", new TableInfo.Column("priceHeaderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractPrices.put("validFrom", new TableInfo.Column("validFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractPrices.put("validTo", new TableInfo.Column("validTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContractPrices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContractPrices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContractPrices = new TableInfo("ContractPrices", _columnsContractPrices, _foreignKeysContractPrices, _indicesContractPrices);
        final TableInfo _existingContractPrices = TableInfo.read(db, "ContractPrices");
        if (!_infoContractPrices.equals(_existingContractPrices)) {
          return new RoomOpenHelper.ValidationResult(false, "ContractPrices(renbevio.app.com.renbevio.main.clean.data.local.entity.ContractPricesEntity).\n"
                  + " Expected:\n" + _infoContractPrices + "\n"
                  + " Found:\n" + _existingContractPrices);
        }
        final HashMap<String, TableInfo.Column> _columnsInvoices = new HashMap<String, TableInfo.Column>(19);
        _columnsInvoices.put("iD", new TableInfo.Column("iD", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoices.put("extID", new TableInfo.Column("extID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoices.put("docTypeID", new TableInfo.Column("docTypeID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoices.put("docStatusID", new TableInfo.Column("docStatusID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoices.put("contractHeaderExtID", new TableInfo.Column("contractHeaderExtID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoices.put("invSum", new TableInfo.Column("invSum", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoices.put("invDebSum", new TableInfo.Column("invDebSum", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoices.put("invDate", new TableInfo.Column("invDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoices.put("invDelayDate", new TableInfo.Column("invDelayDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoices.put("orderHeaderID", new TableInfo.Column("orderHeaderID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoices.put("employeeExtID", new TableInfo.Column("employeeExtID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoices.put("tTExtID", new TableInfo.Column("tTExtID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoices.put("employeeName", new TableInfo.Column("employeeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoices.put("clientExtID", new TableInfo.Column("clientExtID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoices.put("clientName", new TableInfo.Column("clientName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoices.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoices.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoices.put("paymentFormId", new TableInfo.Column("paymentFormId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoices.put("form", new TableInfo.Column("form", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInvoices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInvoices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInvoices = new TableInfo("Invoices", _columnsInvoices, _foreignKeysInvoices, _indicesInvoices);
        final TableInfo _existingInvoices = TableInfo.read(db, "Invoices");
        if (!_infoInvoices.equals(_existingInvoices)) {
          return new RoomOpenHelper.ValidationResult(false, "Invoices(renbevio.app.com.renbevio.main.clean.data.local.entity.InvoicesEntity).\n"
                  + " Expected:\n" + _infoInvoices + "\n"
                  + " Found:\n" + _existingInvoices);
        }
        final HashMap<String, TableInfo.Column> _columnsProductForTtByChannel = new HashMap<String, TableInfo.Column>(2);
        _columnsProductForTtByChannel.put("posId", new TableInfo.Column("posId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductForTtByChannel.put("ProductID", new TableInfo.Column("ProductID", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductForTtByChannel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductForTtByChannel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductForTtByChannel = new TableInfo("ProductForTtByChannel", _columnsProductForTtByChannel, _foreignKeysProductForTtByChannel, _indicesProductForTtByChannel);
        final TableInfo _existingProductForTtByChannel = TableInfo.read(db, "ProductForTtByChannel");
        if (!_infoProductForTtByChannel.equals(_existingProductForTtByChannel)) {
          return new RoomOpenHelper.ValidationResult(false, "ProductForTtByChannel(renbevio.app.com.renbevio.main.clean.data.local.entity.ProductForTtByChannelEntity).\n"
                  + " Expected:\n" + _infoProductForTtByChannel + "\n"
                  + " Found:\n" + _existingProductForTtByChannel);
        }
        final HashMap<String, TableInfo.Column> _columnsSteps = new HashMap<String, TableInfo.Column>(10);
        _columnsSteps.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteps.put("StepID", new TableInfo.Column("StepID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteps.put("StageID", new TableInfo.Column("StageID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteps.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteps.put("QuestHeaderID", new TableInfo.Column("QuestHeaderID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteps.put("QuestType", new TableInfo.Column("QuestType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteps.put("IsObligatory", new TableInfo.Column("IsObligatory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteps.put("SortID", new TableInfo.Column("SortID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteps.put("Done", new TableInfo.Column("Done", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteps.put("visitTypesIds", new TableInfo.Column("visitTypesIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSteps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSteps = new HashSet<TableInfo.Index>(3);
        _indicesSteps.add(new TableInfo.Index("steps_entity_step_id_index", true, Arrays.asList("StepID"), Arrays.asList("ASC")));
        _indicesSteps.add(new TableInfo.Index("index_Steps_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesSteps.add(new TableInfo.Index("index_Steps_sortID", false, Arrays.asList("SortID"), Arrays.asList("ASC")));
        final TableInfo _infoSteps = new TableInfo("Steps", _columnsSteps, _foreignKeysSteps, _indicesSteps);
        final TableInfo _existingSteps = TableInfo.read(db, "Steps");
        if (!_infoSteps.equals(_existingSteps)) {
          return new RoomOpenHelper.ValidationResult(false, "Steps(renbevio.app.com.renbevio.main.clean.data.local.entity.StepsEntity).\n"
                  + " Expected:\n" + _infoSteps + "\n"
                  + " Found:\n" + _existingSteps);
        }
        final HashMap<String, TableInfo.Column> _columnsVisitTypes = new HashMap<String, TableInfo.Column>(3);
        _columnsVisitTypes.put("ID", new TableInfo.Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitTypes.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitTypes.put("displayOnMC", new TableInfo.Column("displayOnMC", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVisitTypes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVisitTypes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVisitTypes = new TableInfo("VisitTypes", _columnsVisitTypes, _foreignKeysVisitTypes, _indicesVisitTypes);
        final TableInfo _existingVisitTypes = TableInfo.read(db, "VisitTypes");
        if (!_infoVisitTypes.equals(_existingVisitTypes)) {
          return new RoomOpenHelper.ValidationResult(false, "VisitTypes(renbevio.app.com.renbevio.main.clean.data.local.entity.VisitTypesEntity).\n"
                  + " Expected:\n" + _infoVisitTypes + "\n"
                  + " Found:\n" + _existingVisitTypes);
        }
        final HashMap<String, TableInfo.Column> _columnsQuestCategories = new HashMap<String, TableInfo.Column>(4);
        _columnsQuestCategories.put("ID", new TableInfo.Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestCategories.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestCategories.put("CalcFlag", new TableInfo.Column("CalcFlag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestCategories.put("IsRepeatingCategory", new TableInfo.Column("IsRepeatingCategory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestCategories = new TableInfo("QuestCategories", _columnsQuestCategories, _foreignKeysQuestCategories, _indicesQuestCategories);
        final TableInfo _existingQuestCategories = TableInfo.read(db, "QuestCategories");
        if (!_infoQuestCategories.equals(_existingQuestCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "QuestCategories(renbevio.app.com.renbevio.main.clean.data.local.entity.QuestCategoriesEntity).\n"
                  + " Expected:\n" + _infoQuestCategories + "\n"
                  + " Found:\n" + _existingQuestCategories);
        }
        final HashMap<String, TableInfo.Column> _columnsQuestHeaders = new HashMap<String, TableInfo.Column>(16);
        _columnsQuestHeaders.put("ID", new TableInfo.Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestHeaders.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestHeaders.put("VisitTypes", new TableInfo.Column("VisitTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestHeaders.put("autofillAnswerId", new TableInfo.Column("autofillAnswerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestHeaders.put("questFilter", new TableInfo.Column("questFilter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestHeaders.put("MasterQuestHeaderId", new TableInfo.Column("MasterQuestHeaderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestHeaders.put("IsMaster", new TableInfo.Column("IsMaster", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestHeaders.put("questHeaderTypeId", new TableInfo.Column("questHeaderTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestHeaders.put("questionnairePurpose", new TableInfo.Column("questionnairePurpose", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestHeaders.put("answerGuide", new TableInfo.Column("answerGuide", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestHeaders.put("answerRecommendDetails", new TableInfo.Column("answerRecommendDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestHeaders.put("commentGuide", new TableInfo.Column("commentGuide", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestHeaders.put("photoGuide", new TableInfo.Column("photoGuide", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestHeaders.put("withLinkQuestItem", new TableInfo.Column("withLinkQuestItem", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestHeaders.put("manufacturerId", new TableInfo.Column("manufacturerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestHeaders.put("OnlineRecognitionCalculationTypeId", new TableInfo.Column("OnlineRecognitionCalculationTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestHeaders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestHeaders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestHeaders = new TableInfo("QuestHeaders", _columnsQuestHeaders, _foreignKeysQuestHeaders, _indicesQuestHeaders);
        final TableInfo _existingQuestHeaders = TableInfo.read(db, "QuestHeaders");
        if (!_infoQuestHeaders.equals(_existingQuestHeaders)) {
          return new RoomOpenHelper.ValidationResult(false, "QuestHeaders(renbevio.app.com.renbevio.main.clean.data.local.entity.QuestHeadersEntity).\n"
                  + " Expected:\n" + _infoQuestHeaders + "\n"
                  + " Found:\n" + _existingQuestHeaders);
        }
        final HashMap<String, TableInfo.Column> _columnsQuantityBySalePoints = new HashMap<String, TableInfo.Column>(2);
        _columnsQuantityBySalePoints.put("salePointExtId", new TableInfo.Column("salePointExtId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuantityBySalePoints.put("equipmentQuantity", new TableInfo.Column("equipmentQuantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuantityBySalePoints = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuantityBySalePoints = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuantityBySalePoints = new TableInfo("QuantityBySalePoints", _columnsQuantityBySalePoints, _foreignKeysQuantityBySalePoints, _indicesQuantityBySalePoints);
        final TableInfo _existingQuantityBySalePoints = TableInfo.read(db, "QuantityBySalePoints");
        if (!_infoQuantityBySalePoints.equals(_existingQuantityBySalePoints)) {
          return new RoomOpenHelper.ValidationResult(false, "QuantityBySalePoints(renbevio.app.com.renbevio.main.clean.data.local.entity.QuantityBySalePointsEntity).\n"
                  + " Expected:\n" + _infoQuantityBySalePoints + "\n"
                  + " Found:\n" + _existingQuantityBySalePoints);
        }
        final HashMap<String, TableInfo.Column> _columnsStorageFiles = new HashMap<String, TableInfo.Column>(7);
        _columnsStorageFiles.put("iD", new TableInfo.Column("iD", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageFiles.put("FileName", new TableInfo.Column("FileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageFiles.put("folderID", new TableInfo.Column("folderID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageFiles.put("begDate", new TableInfo.Column("begDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageFiles.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageFiles.put("changeDateTime", new TableInfo.Column("changeDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageFiles.put("relationType", new TableInfo.Column("relationType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStorageFiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStorageFiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStorageFiles = new TableInfo("StorageFiles", _columnsStorageFiles, _foreignKeysStorageFiles, _indicesStorageFiles);
        final TableInfo _existingStorageFiles = TableInfo.read(db, "StorageFiles");
        if (!_infoStorageFiles.equals(_existingStorageFiles)) {
          return new RoomOpenHelper.ValidationResult(false, "StorageFiles(renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFilesEntity).\n"
                  + " Expected:\n" + _infoStorageFiles + "\n"
                  + " Found:\n" + _existingStorageFiles);
        }
        final HashMap<String, TableInfo.Column> _columnsStorageFileTT = new HashMap<String, TableInfo.Column>(2);
        _columnsStorageFileTT.put("StorageFileID", new TableInfo.Column("StorageFileID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageFileTT.put("TTExtID", new TableInfo.Column("TTExtID", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStorageFileTT = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStorageFileTT = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStorageFileTT = new TableInfo("StorageFileTT", _columnsStorageFileTT, _foreignKeysStorageFileTT, _indicesStorageFileTT);
        final TableInfo _existingStorageFileTT = TableInfo.read(db, "StorageFileTT");
        if (!_infoStorageFileTT.equals(_existingStorageFileTT)) {
          return new RoomOpenHelper.ValidationResult(false, "StorageFileTT(renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileTTEntity).\n"
                  + " Expected:\n" + _infoStorageFileTT + "\n"
                  + " Found:\n" + _existingStorageFileTT);
        }
        final HashMap<String, TableInfo.Column> _columnsStorageFolders = new HashMap<String, TableInfo.Column>(2);
        _columnsStorageFolders.put("ID", new TableInfo.Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageFolders.put("FolderName", new TableInfo.Column("FolderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStorageFolders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStorageFolders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStorageFolders = new TableInfo("StorageFolders", _columnsStorageFolders, _foreignKeysStorageFolders, _indicesStorageFolders);
        final TableInfo _existingStorageFolders = TableInfo.read(db, "StorageFolders");
        if (!_infoStorageFolders.equals(_existingStorageFolders)) {
          return new RoomOpenHelper.ValidationResult(false, "StorageFolders(renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFoldersEntity).\n"
                  + " Expected:\n" + _infoStorageFolders + "\n"
                  + " Found:\n" + _existingStorageFolders);
        }
        final HashMap<String, TableInfo.Column> _columnsStorageFileQuestItem = new HashMap<String, TableInfo.Column>(2);
        _columnsStorageFileQuestItem.put("StorageFileID", new TableInfo.Column("StorageFileID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageFileQuestItem.put("QuestItemId", new TableInfo.Column("QuestItemId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStorageFileQuestItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStorageFileQuestItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStorageFileQuestItem = new TableInfo("StorageFileQuestItem", _columnsStorageFileQuestItem, _foreignKeysStorageFileQuestItem, _indicesStorageFileQuestItem);
        final TableInfo _existingStorageFileQuestItem = TableInfo.read(db, "StorageFileQuestItem");
        if (!_infoStorageFileQuestItem.equals(_existingStorageFileQuestItem)) {
          return new RoomOpenHelper.ValidationResult(false, "StorageFileQuestItem(renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileQuestItemEntity).\n"
                  + " Expected:\n" + _infoStorageFileQuestItem + "\n"
                  + " Found:\n" + _existingStorageFileQuestItem);
        }
        final HashMap<String, TableInfo.Column> _columnsStorageFileQuestHeaders = new HashMap<String, TableInfo.Column>(2);
        _columnsStorageFileQuestHeaders.put("StorageFileID", new TableInfo.Column("StorageFileID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageFileQuestHeaders.put("QuestHeaderID", new TableInfo.Column("QuestHeaderID", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStorageFileQuestHeaders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStorageFileQuestHeaders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStorageFileQuestHeaders = new TableInfo("StorageFileQuestHeaders", _columnsStorageFileQuestHeaders, _foreignKeysStorageFileQuestHeaders, _indicesStorageFileQuestHeaders);
        final TableInfo _existingStorageFileQuestHeaders = TableInfo.read(db, "StorageFileQuestHeaders");
        if (!_infoStorageFileQuestHeaders.equals(_existingStorageFileQuestHeaders)) {
          return new RoomOpenHelper.ValidationResult(false, "StorageFileQuestHeaders(renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileQuestHeadersEntity).\n"
                  + " Expected:\n" + _infoStorageFileQuestHeaders + "\n"
                  + " Found:\n" + _existingStorageFileQuestHeaders);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @NonNull
      private RoomOpenHelper.ValidationResult onValidateSchema4(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsStorageFileChannelSales = new HashMap<String, TableInfo.Column>(2);
        _columnsStorageFileChannelSales.put("StorageFileID", new TableInfo.Column("StorageFileID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageFileChannelSales.put("ChannelSaleID", new TableInfo.Column("ChannelSaleID", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStorageFileChannelSales = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStorageFileChannelSales = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStorageFileChannelSales = new TableInfo("StorageFileChannelSales", _columnsStorageFileChannelSales, _foreignKeysStorageFileChannelSales, _indicesStorageFileChannelSales);
        final TableInfo _existingStorageFileChannelSales = TableInfo.read(db, "StorageFileChannelSales");
        if (!_infoStorageFileChannelSales.equals(_existingStorageFileChannelSales)) {
          return new RoomOpenHelper.ValidationResult(false, "StorageFileChannelSales(renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileChannelSalesEntity).\n"
                  + " Expected:\n" + _infoStorageFileChannelSales + "\n"
                  + " Found:\n" + _existingStorageFileChannelSales);
        }
        final HashMap<String, TableInfo.Column> _columnsStorageFileRetailers = new HashMap<String, TableInfo.Column>(2);
        _columnsStorageFileRetailers.put("StorageFileID", new TableInfo.Column("StorageFileID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageFileRetailers.put("retailerId", new TableInfo.Column("retailerId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStorageFileRetailers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStorageFileRetailers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStorageFileRetailers = new TableInfo("StorageFileRetailers", _columnsStorageFileRetailers, _foreignKeysStorageFileRetailers, _indicesStorageFileRetailers);
        final TableInfo _existingStorageFileRetailers = TableInfo.read(db, "StorageFileRetailers");
        if (!_infoStorageFileRetailers.equals(_existingStorageFileRetailers)) {
          return new RoomOpenHelper.ValidationResult(false, "StorageFileRetailers(renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileRetailersEntity).\n"
                  + " Expected:\n" + _infoStorageFileRetailers + "\n"
                  + " Found:\n" + _existingStorageFileRetailers);
        }
        final HashMap<String, TableInfo.Column> _columnsSubCategories = new HashMap<String, TableInfo.Column>(3);
        _columnsSubCategories.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCategories.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCategories.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubCategories = new TableInfo("SubCategories", _columnsSubCategories, _foreignKeysSubCategories, _indicesSubCategories);
        final TableInfo _existingSubCategories = TableInfo.read(db, "SubCategories");
        if (!_infoSubCategories.equals(_existingSubCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "SubCategories(renbevio.app.com.renbevio.main.clean.data.local.entity.SubCategoriesEntity).\n"
                  + " Expected:\n" + _infoSubCategories + "\n"
                  + " Found:\n" + _existingSubCategories);
        }
        final HashMap<String, TableInfo.Column> _columnsSubCategoryLines = new HashMap<String, TableInfo.Column>(3);
        _columnsSubCategoryLines.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCategoryLines.put("subCategoryId", new TableInfo.Column("subCategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCategoryLines.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubCategoryLines = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubCategoryLines = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubCategoryLines = new TableInfo("SubCategoryLines", _columnsSubCategoryLines, _foreignKeysSubCategoryLines, _indicesSubCategoryLines);
        final TableInfo _existingSubCategoryLines = TableInfo.read(db, "SubCategoryLines");
        if (!_infoSubCategoryLines.equals(_existingSubCategoryLines)) {
          return new RoomOpenHelper.ValidationResult(false, "SubCategoryLines(renbevio.app.com.renbevio.main.clean.data.local.entity.SubCategoryLinesEntity).\n"
                  + " Expected:\n" + _infoSubCategoryLines + "\n"
                  + " Found:\n" + _existingSubCategoryLines);
        }
        final HashMap<String, TableInfo.Column> _columnsSyncLogger = new HashMap<String, TableInfo.Column>(17);
        _columnsSyncLogger.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogger.put("syncGuid", new TableInfo.Column("syncGuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogger.put("logId", new TableInfo.Column("logId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogger.put("connectionType", new TableInfo.Column("connectionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogger.put("deviceModel", new TableInfo.Column("deviceModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogger.put("mobileClientVersion", new TableInfo.Column("mobileClientVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogger.put("imei", new TableInfo.Column("imei", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogger.put("beginDate", new TableInfo.Column("beginDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogger.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogger.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogger.put("userGuid", new TableInfo.Column("userGuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogger.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogger.put("login", new TableInfo.Column("login", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogger.put("schemaName", new TableInfo.Column("schemaName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogger.put("sent", new TableInfo.Column("sent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogger.put("inProgress", new TableInfo.Column("inProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogger.put("traceId", new TableInfo.Column("traceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncLogger = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncLogger = new HashSet<TableInfo.Index>(1);
        _indicesSyncLogger.add(new TableInfo.Index("logThreadId_index", true, Arrays.asList("syncGuid"), Arrays.asList("ASC")));
        final TableInfo _infoSyncLogger = new TableInfo("SyncLogger", _columnsSyncLogger, _foreignKeysSyncLogger, _indicesSyncLogger);
        final TableInfo _existingSyncLogger = TableInfo.read(db, "SyncLogger");
        if (!_infoSyncLogger.equals(_existingSyncLogger)) {
          return new RoomOpenHelper.ValidationResult(false, "SyncLogger(renbevio.app.com.renbevio.main.clean.data.local.entity.SyncLoggerEntity).\n"
                  + " Expected:\n" + _infoSyncLogger + "\n"
                  + " Found:\n" + _existingSyncLogger);
        }
        final HashMap<String, TableInfo.Column> _columnsDashboards = new HashMap<String, TableInfo.Column>(3);
        _columnsDashboards.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboards.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboards.put("sortId", new TableInfo.Column("sortId", "INT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDashboards = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDashboards = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDashboards = new TableInfo("Dashboards", _columnsDashboards, _foreignKeysDashboards, _indicesDashboards);
        final TableInfo _existingDashboards = TableInfo.read(db, "Dashboards");
        if (!_infoDashboards.equals(_existingDashboards)) {
          return new RoomOpenHelper.ValidationResult(false, "Dashboards(renbevio.app.com.renbevio.main.clean.data.local.entity.DashboardEntity).\n"
                  + " Expected:\n" + _infoDashboards + "\n"
                  + " Found:\n" + _existingDashboards);
        }
        final HashMap<String, TableInfo.Column> _columnsGridColumns = new HashMap<String, TableInfo.Column>(12);
        _columnsGridColumns.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridColumns.put("SetID", new TableInfo.Column("SetID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridColumns.put("Header", new TableInfo.Column("Header", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridColumns.put("DbField", new TableInfo.Column("DbField", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridColumns.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridColumns.put("DataType", new TableInfo.Column("DataType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridColumns.put("Ordinal", new TableInfo.Column("Ordinal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridColumns.put("Width", new TableInfo.Column("Width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridColumns.put("Flags", new TableInfo.Column("Flags", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridColumns.put("Linked", new TableInfo.Column("Linked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridColumns.put("Sent", new TableInfo.Column("Sent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridColumns.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGridColumns = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGridColumns = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGridColumns = new TableInfo("GridColumns", _columnsGridColumns, _foreignKeysGridColumns, _indicesGridColumns);
        final TableInfo _existingGridColumns = TableInfo.read(db, "GridColumns");
        if (!_infoGridColumns.equals(_existingGridColumns)) {
          return new RoomOpenHelper.ValidationResult(false, "GridColumns(renbevio.app.com.renbevio.main.clean.data.local.entity.GridColumnsEntity).\n"
                  + " Expected:\n" + _infoGridColumns + "\n"
                  + " Found:\n" + _existingGridColumns);
        }
        final HashMap<String, TableInfo.Column> _columnsProductsInGroups = new HashMap<String, TableInfo.Column>(6);
        _columnsProductsInGroups.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInGroups.put("productId", new TableInfo.Column("productId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInGroups.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInGroups.put("retailerId", new TableInfo.Column("retailerId", "TEXT", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInGroups.put("territorialFeatureId", new TableInfo.Column("territorialFeatureId", "TEXT", true, 6, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsInGroups.put("ttExtId", new TableInfo.Column("ttExtId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductsInGroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductsInGroups = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductsInGroups = new TableInfo("ProductsInGroups", _columnsProductsInGroups, _foreignKeysProductsInGroups, _indicesProductsInGroups);
        final TableInfo _existingProductsInGroups = TableInfo.read(db, "ProductsInGroups");
        if (!_infoProductsInGroups.equals(_existingProductsInGroups)) {
          return new RoomOpenHelper.ValidationResult(false, "ProductsInGroups(renbevio.app.com.renbevio.main.clean.data.local.entity.ProductsInGroupsEntity).\n"
                  + " Expected:\n" + _infoProductsInGroups + "\n"
                  + " Found:\n" + _existingProductsInGroups);
        }
        final HashMap<String, TableInfo.Column> _columnsPersonalAssignments = new HashMap<String, TableInfo.Column>(33);
        _columnsPersonalAssignments.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAssignments.put("clientId", new TableInfo.Column("clientId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAssignments.put("tradePointId", new TableInfo.Column("tradePointId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAssignments.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAssignments.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAssignments.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAssignments.put("endDate", new TableInfo.Column("endDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAssignments.put("assignedTo", new TableInfo.Column("assignedTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAssignments.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAssignments.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAssignments.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAssignments.put("createdByFio", new TableInfo.Column("createdByFio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAssignments.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAssignments.put("executedTime", new TableInfo.Column("executedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAssignments.put("sent", new TableInfo.Column("sent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAssignments.put("createFilesList", new TableInfo.Column("createFilesList", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAssignments.put("execFilesList", new TableInfo.Column("execFilesList", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAssignments.put("editable", new TableInfo.Column("editable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAssignments.put("needPhotoReport", new TableInfo.Column("needPhotoReport", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAssignments.put("type", new TableInfo.Column("type", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAssignments.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAssignments.put("toExec", new TableInfo.Column("toExec", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAssignments.put("execUserFIO", new TableInfo.Column("execUserFIO", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAssignments.put("webRoleId", new TableInfo.Column("webRoleId", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAssignments.put("execUserId", new TableInfo.Column("execUserId", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAssignments.put("questAnswerId", new TableInfo.Column("questAnswerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAssignments.put("extID", new TableInfo.Column("extID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAssignments.put("visitId", new TableInfo.Column("visitId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAssignments.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAssignments.put("execFileLog", new TableInfo.Column("execFileLog", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAssignments.put("validateTime", new TableInfo.Column("validateTime", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAssignments.put("subjectId", new TableInfo.Column("subjectId", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAssignments.put("questItemId", new TableInfo.Column("questItemId", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalAssignments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersonalAssignments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPersonalAssignments = new TableInfo("PersonalAssignments", _columnsPersonalAssignments, _foreignKeysPersonalAssignments, _indicesPersonalAssignments);
        final TableInfo _existingPersonalAssignments = TableInfo.read(db, "PersonalAssignments");
        if (!_infoPersonalAssignments.equals(_existingPersonalAssignments)) {
          return new RoomOpenHelper.ValidationResult(false, "PersonalAssignments(renbevio.app.com.renbevio.main.clean.data.local.entity.PersonalAssignmentsEntity).\n"
                  + " Expected:\n" + _infoPersonalAssignments + "\n"
                  + " Found:\n" + _existingPersonalAssignments);
        }
        final HashMap<String, TableInfo.Column> _columnsAssignmentTypes = new HashMap<String, TableInfo.Column>(3);
        _columnsAssignmentTypes.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignmentTypes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignmentTypes.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssignmentTypes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssignmentTypes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssignmentTypes = new TableInfo("AssignmentTypes", _columnsAssignmentTypes, _foreignKeysAssignmentTypes, _indicesAssignmentTypes);
        final TableInfo _existingAssignmentTypes = TableInfo.read(db, "AssignmentTypes");
        if (!_infoAssignmentTypes.equals(_existingAssignmentTypes)) {
          return new RoomOpenHelper.ValidationResult(false, "AssignmentTypes(renbevio.app.com.renbevio.main.clean.data.local.entity.AssignmentTypesEntity).\n"
                  + " Expected:\n" + _infoAssignmentTypes + "\n"
                  + " Found:\n" + _existingAssignmentTypes);
        }
        final HashMap<String, TableInfo.Column> _columnsStages = new HashMap<String, TableInfo.Column>(4);
        _columnsStages.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStages.put("Name", new TableInfo.Column("Name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStages.put("Done", new TableInfo.Column("Done", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStages.put("InProgress", new TableInfo.Column("InProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStages = new TableInfo("Stages", _columnsStages, _foreignKeysStages, _indicesStages);
        final TableInfo _existingStages = TableInfo.read(db, "Stages");
        if (!_infoStages.equals(_existingStages)) {
          return new RoomOpenHelper.ValidationResult(false, "Stages(renbevio.app.com.renbevio.main.clean.data.local.entity.StagesEntity).\n"
                  + " Expected:\n" + _infoStages + "\n"
                  + " Found:\n" + _existingStages);
        }
        final HashMap<String, TableInfo.Column> _columnsVisitEndReasons = new HashMap<String, TableInfo.Column>(2);
        _columnsVisitEndReasons.put("ID", new TableInfo.Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitEndReasons.put("Name", new TableInfo.Column("Name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVisitEndReasons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVisitEndReasons = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVisitEndReasons = new TableInfo("VisitEndReasons", _columnsVisitEndReasons, _foreignKeysVisitEndReasons, _indicesVisitEndReasons);
        final TableInfo _existingVisitEndReasons = TableInfo.read(db, "VisitEndReasons");
        if (!_infoVisitEndReasons.equals(_existingVisitEndReasons)) {
          return new RoomOpenHelper.ValidationResult(false, "VisitEndReasons(renbevio.app.com.renbevio.main.clean.data.local.entity.VisitEndReasonsEntity).\n"
                  + " Expected:\n" + _infoVisitEndReasons + "\n"
                  + " Found:\n" + _existingVisitEndReasons);
        }
        final HashMap<String, TableInfo.Column> _columnsQuestAnswerComments = new HashMap<String, TableInfo.Column>(3);
        _columnsQuestAnswerComments.put("iD", new TableInfo.Column("iD", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestAnswerComments.put("questCategoryID", new TableInfo.Column("questCategoryID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestAnswerComments.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestAnswerComments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestAnswerComments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestAnswerComments = new TableInfo("QuestAnswerComments", _columnsQuestAnswerComments, _foreignKeysQuestAnswerComments, _indicesQuestAnswerComments);
        final TableInfo _existingQuestAnswerComments = TableInfo.read(db, "QuestAnswerComments");
        if (!_infoQuestAnswerComments.equals(_existingQuestAnswerComments)) {
          return new RoomOpenHelper.ValidationResult(false, "QuestAnswerComments(renbevio.app.com.renbevio.main.clean.data.local.entity.QuestAnswerCommentsEntity).\n"
                  + " Expected:\n" + _infoQuestAnswerComments + "\n"
                  + " Found:\n" + _existingQuestAnswerComments);
        }
        final HashMap<String, TableInfo.Column> _columnsQuestAnswers = new HashMap<String, TableInfo.Column>(12);
        _columnsQuestAnswers.put("ID", new TableInfo.Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestAnswers.put("VisitID", new TableInfo.Column("VisitID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestAnswers.put("QuestItemID", new TableInfo.Column("QuestItemID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestAnswers.put("Answer", new TableInfo.Column("Answer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestAnswers.put("Comments", new TableInfo.Column("Comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestAnswers.put("Sent", new TableInfo.Column("Sent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestAnswers.put("questType", new TableInfo.Column("questType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestAnswers.put("eq_guid", new TableInfo.Column("eq_guid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestAnswers.put("urg_id", new TableInfo.Column("urg_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestAnswers.put("answerCategoryGroupName", new TableInfo.Column("answerCategoryGroupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestAnswers.put("SentLastAnswer", new TableInfo.Column("SentLastAnswer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestAnswers.put("isObligatory", new TableInfo.Column("isObligatory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestAnswers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestAnswers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestAnswers = new TableInfo("QuestAnswers", _columnsQuestAnswers, _foreignKeysQuestAnswers, _indicesQuestAnswers);
        final TableInfo _existingQuestAnswers = TableInfo.read(db, "QuestAnswers");
        if (!_infoQuestAnswers.equals(_existingQuestAnswers)) {
          return new RoomOpenHelper.ValidationResult(false, "QuestAnswers(renbevio.app.com.renbevio.main.clean.data.local.entity.QuestAnswersEntity).\n"
                  + " Expected:\n" + _infoQuestAnswers + "\n"
                  + " Found:\n" + _existingQuestAnswers);
        }
        final HashMap<String, TableInfo.Column> _columnsCatmatch = new HashMap<String, TableInfo.Column>(2);
        _columnsCatmatch.put("CodeBasic", new TableInfo.Column("CodeBasic", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatmatch.put("NameRU", new TableInfo.Column("NameRU", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatmatch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatmatch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatmatch = new TableInfo("Catmatch", _columnsCatmatch, _foreignKeysCatmatch, _indicesCatmatch);
        final TableInfo _existingCatmatch = TableInfo.read(db, "Catmatch");
        if (!_infoCatmatch.equals(_existingCatmatch)) {
          return new RoomOpenHelper.ValidationResult(false, "Catmatch(renbevio.app.com.renbevio.main.clean.data.local.entity.CatmatchEntity).\n"
                  + " Expected:\n" + _infoCatmatch + "\n"
                  + " Found:\n" + _existingCatmatch);
        }
        final HashMap<String, TableInfo.Column> _columnsWebRoles = new HashMap<String, TableInfo.Column>(2);
        _columnsWebRoles.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebRoles.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWebRoles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWebRoles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWebRoles = new TableInfo("WebRoles", _columnsWebRoles, _foreignKeysWebRoles, _indicesWebRoles);
        final TableInfo _existingWebRoles = TableInfo.read(db, "WebRoles");
        if (!_infoWebRoles.equals(_existingWebRoles)) {
          return new RoomOpenHelper.ValidationResult(false, "WebRoles(renbevio.app.com.renbevio.main.clean.data.local.entity.WebRolesEntity).\n"
                  + " Expected:\n" + _infoWebRoles + "\n"
                  + " Found:\n" + _existingWebRoles);
        }
        final HashMap<String, TableInfo.Column> _columnsVisits = new HashMap<String, TableInfo.Column>(28);
        _columnsVisits.put("ID", new TableInfo.Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("TTExtID", new TableInfo.Column("TTExtID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("EmployeeExtID", new TableInfo.Column("EmployeeExtID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("BegDate", new TableInfo.Column("BegDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("EndDate", new TableInfo.Column("EndDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("VisitEndReasonID", new TableInfo.Column("VisitEndReasonID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("VisitTypeMS", new TableInfo.Column("VisitTypeMS", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("UploadDate", new TableInfo.Column("UploadDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("SessionID", new TableInfo.Column("SessionID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("GPSMatched", new TableInfo.Column("GPSMatched", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("Start_latitude", new TableInfo.Column("Start_latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("Start_longitude", new TableInfo.Column("Start_longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("Finish_latitude", new TableInfo.Column("Finish_latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("TimeInRoad", new TableInfo.Column("TimeInRoad", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("Finish_longitude", new TableInfo.Column("Finish_longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("Active", new TableInfo.Column("Active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("StartBatteryLevel", new TableInfo.Column("StartBatteryLevel", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("EndBatteryLevel", new TableInfo.Column("EndBatteryLevel", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("resCopy", new TableInfo.Column("resCopy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("updateSalePointCoordinates", new TableInfo.Column("updateSalePointCoordinates", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("Sent", new TableInfo.Column("Sent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("VisitTypeIds", new TableInfo.Column("VisitTypeIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("EnabledInternetOnGpsStep", new TableInfo.Column("EnabledInternetOnGpsStep", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("EnabledInternetOnEndGpsVisit", new TableInfo.Column("EnabledInternetOnEndGpsVisit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("SpeedInternetOnGpsStep", new TableInfo.Column("SpeedInternetOnGpsStep", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("SpeedInternetOnEndGpsVisit", new TableInfo.Column("SpeedInternetOnEndGpsVisit", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("VersionNumber", new TableInfo.Column("VersionNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisits.put("linkEmployeeId", new TableInfo.Column("linkEmployeeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVisits = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVisits = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVisits = new TableInfo("Visits", _columnsVisits, _foreignKeysVisits, _indicesVisits);
        final TableInfo _existingVisits = TableInfo.read(db, "Visits");
        if (!_infoVisits.equals(_existingVisits)) {
          return new RoomOpenHelper.ValidationResult(false, "Visits(renbevio.app.com.renbevio.main.clean.data.local.entity.VisitsEntity).\n"
                  + " Expected:\n" + _infoVisits + "\n"
                  + " Found:\n" + _existingVisits);
        }
        final HashMap<String, TableInfo.Column> _columnsChannelSales = new HashMap<String, TableInfo.Column>(2);
        _columnsChannelSales.put("ID", new TableInfo.Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelSales.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannelSales = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannelSales = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannelSales = new TableInfo("ChannelSales", _columnsChannelSales, _foreignKeysChannelSales, _indicesChannelSales);
        final TableInfo _existingChannelSales = TableInfo.read(db, "ChannelSales");
        if (!_infoChannelSales.equals(_existingChannelSales)) {
          return new RoomOpenHelper.ValidationResult(false, "ChannelSales(renbevio.app.com.renbevio.main.clean.data.local.entity.ChannelSalesEntity).\n"
                  + " Expected:\n" + _infoChannelSales + "\n"
                  + " Found:\n" + _existingChannelSales);
        }
        final HashMap<String, TableInfo.Column> _columnsEmployees = new HashMap<String, TableInfo.Column>(5);
        _columnsEmployees.put("ExtID", new TableInfo.Column("ExtID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("Email", new TableInfo.Column("Email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("OrgStructName", new TableInfo.Column("OrgStructName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmployees = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmployees = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmployees = new TableInfo("Employees", _columnsEmployees, _foreignKeysEmployees, _indicesEmployees);
        final TableInfo _existingEmployees = TableInfo.read(db, "Employees");
        if (!_infoEmployees.equals(_existingEmployees)) {
          return new RoomOpenHelper.ValidationResult(false, "Employees(renbevio.app.com.renbevio.main.clean.data.local.entity.EmployeesEntity).\n"
                  + " Expected:\n" + _infoEmployees + "\n"
                  + " Found:\n" + _existingEmployees);
        }
        final HashMap<String, TableInfo.Column> _columnsSalePlans = new HashMap<String, TableInfo.Column>(15);
        _columnsSalePlans.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalePlans.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalePlans.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalePlans.put("period", new TableInfo.Column("period", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalePlans.put("productUnitId", new TableInfo.Column("productUnitId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalePlans.put("abbr", new TableInfo.Column("abbr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalePlans.put("isCalculationByBasePrice", new TableInfo.Column("isCalculationByBasePrice", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSalePlans.put("isCalculateProductWithGifts", new TableInfo.Column("isCalculateProductWithGifts", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSalePlans.put("isCalculateProductWithDiscount", new TableInfo.Column("isCalculateProductWithDiscount", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSalePlans.put("accountDocumentWithProduct", new TableInfo.Column("accountDocumentWithProduct", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSalePlans.put("accountDocumentWithProductCondition", new TableInfo.Column("accountDocumentWithProductCondition", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSalePlans.put("accountDocumentWithProductCount", new TableInfo.Column("accountDocumentWithProductCount", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSalePlans.put("accountProductByPeriod", new TableInfo.Column("accountProductByPeriod", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSalePlans.put("accountProductByPeriodCondition", new TableInfo.Column("accountProductByPeriodCondition", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSalePlans.put("accountProductByPeriodCount", new TableInfo.Column("accountProductByPeriodCount", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSalePlans = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSalePlans = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSalePlans = new TableInfo("SalePlans", _columnsSalePlans, _foreignKeysSalePlans, _indicesSalePlans);
        final TableInfo _existingSalePlans = TableInfo.read(db, "SalePlans");
        if (!_infoSalePlans.equals(_existingSalePlans)) {
          return new RoomOpenHelper.ValidationResult(false, "SalePlans(renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanEntity).\n"
                  + " Expected:\n" + _infoSalePlans + "\n"
                  + " Found:\n" + _existingSalePlans);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @NonNull
      private RoomOpenHelper.ValidationResult onValidateSchema5(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsSalePlanItems = new HashMap<String, TableInfo.Column>(6);
        _columnsSalePlanItems.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalePlanItems.put("planId", new TableInfo.Column("planId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalePlanItems.put("linkItemTypeId", new TableInfo.Column("linkItemTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalePlanItems.put("linkItemId", new TableInfo.Column("linkItemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalePlanItems.put("value", new TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalePlanItems.put("factValue", new TableInfo.Column("factValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSalePlanItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSalePlanItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSalePlanItems = new TableInfo("SalePlanItems", _columnsSalePlanItems, _foreignKeysSalePlanItems, _indicesSalePlanItems);
        final TableInfo _existingSalePlanItems = TableInfo.read(db, "SalePlanItems");
        if (!_infoSalePlanItems.equals(_existingSalePlanItems)) {
          return new RoomOpenHelper.ValidationResult(false, "SalePlanItems(renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanItemEntity).\n"
                  + " Expected:\n" + _infoSalePlanItems + "\n"
                  + " Found:\n" + _existingSalePlanItems);
        }
        final HashMap<String, TableInfo.Column> _columnsSalePlanUnits = new HashMap<String, TableInfo.Column>(2);
        _columnsSalePlanUnits.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalePlanUnits.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSalePlanUnits = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSalePlanUnits = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSalePlanUnits = new TableInfo("SalePlanUnits", _columnsSalePlanUnits, _foreignKeysSalePlanUnits, _indicesSalePlanUnits);
        final TableInfo _existingSalePlanUnits = TableInfo.read(db, "SalePlanUnits");
        if (!_infoSalePlanUnits.equals(_existingSalePlanUnits)) {
          return new RoomOpenHelper.ValidationResult(false, "SalePlanUnits(renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanUnitsEntity).\n"
                  + " Expected:\n" + _infoSalePlanUnits + "\n"
                  + " Found:\n" + _existingSalePlanUnits);
        }
        final HashMap<String, TableInfo.Column> _columnsEmployeeTTs = new HashMap<String, TableInfo.Column>(3);
        _columnsEmployeeTTs.put("employeeExtId", new TableInfo.Column("employeeExtId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeTTs.put("employeeName", new TableInfo.Column("employeeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeTTs.put("ttExtId", new TableInfo.Column("ttExtId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmployeeTTs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmployeeTTs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmployeeTTs = new TableInfo("EmployeeTTs", _columnsEmployeeTTs, _foreignKeysEmployeeTTs, _indicesEmployeeTTs);
        final TableInfo _existingEmployeeTTs = TableInfo.read(db, "EmployeeTTs");
        if (!_infoEmployeeTTs.equals(_existingEmployeeTTs)) {
          return new RoomOpenHelper.ValidationResult(false, "EmployeeTTs(renbevio.app.com.renbevio.main.clean.data.local.entity.EmployeeTTEntity).\n"
                  + " Expected:\n" + _infoEmployeeTTs + "\n"
                  + " Found:\n" + _existingEmployeeTTs);
        }
        final HashMap<String, TableInfo.Column> _columnsRecommendedOrders = new HashMap<String, TableInfo.Column>(3);
        _columnsRecommendedOrders.put("TwinId", new TableInfo.Column("TwinId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendedOrders.put("ProductId", new TableInfo.Column("ProductId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendedOrders.put("Quantity", new TableInfo.Column("Quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecommendedOrders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecommendedOrders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecommendedOrders = new TableInfo("RecommendedOrders", _columnsRecommendedOrders, _foreignKeysRecommendedOrders, _indicesRecommendedOrders);
        final TableInfo _existingRecommendedOrders = TableInfo.read(db, "RecommendedOrders");
        if (!_infoRecommendedOrders.equals(_existingRecommendedOrders)) {
          return new RoomOpenHelper.ValidationResult(false, "RecommendedOrders(renbevio.app.com.renbevio.main.clean.data.local.entity.RecommendedOrdersEntity).\n"
                  + " Expected:\n" + _infoRecommendedOrders + "\n"
                  + " Found:\n" + _existingRecommendedOrders);
        }
        final HashMap<String, TableInfo.Column> _columnsWarehouses = new HashMap<String, TableInfo.Column>(4);
        _columnsWarehouses.put("ExtID", new TableInfo.Column("ExtID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWarehouses.put("Name", new TableInfo.Column("Name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWarehouses.put("IsDefault", new TableInfo.Column("IsDefault", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsWarehouses.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWarehouses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWarehouses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWarehouses = new TableInfo("Warehouses", _columnsWarehouses, _foreignKeysWarehouses, _indicesWarehouses);
        final TableInfo _existingWarehouses = TableInfo.read(db, "Warehouses");
        if (!_infoWarehouses.equals(_existingWarehouses)) {
          return new RoomOpenHelper.ValidationResult(false, "Warehouses(renbevio.app.com.renbevio.main.clean.data.local.entity.WarehousesEntity).\n"
                  + " Expected:\n" + _infoWarehouses + "\n"
                  + " Found:\n" + _existingWarehouses);
        }
        final HashMap<String, TableInfo.Column> _columnsAttributesForMK = new HashMap<String, TableInfo.Column>(8);
        _columnsAttributesForMK.put("attributeId", new TableInfo.Column("attributeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributesForMK.put("salePointId", new TableInfo.Column("salePointId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributesForMK.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributesForMK.put("originalName", new TableInfo.Column("originalName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributesForMK.put("localizedName", new TableInfo.Column("localizedName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributesForMK.put("sortId", new TableInfo.Column("sortId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributesForMK.put("showInSalerRoutes", new TableInfo.Column("showInSalerRoutes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributesForMK.put("isEditable", new TableInfo.Column("isEditable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttributesForMK = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttributesForMK = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttributesForMK = new TableInfo("AttributesForMK", _columnsAttributesForMK, _foreignKeysAttributesForMK, _indicesAttributesForMK);
        final TableInfo _existingAttributesForMK = TableInfo.read(db, "AttributesForMK");
        if (!_infoAttributesForMK.equals(_existingAttributesForMK)) {
          return new RoomOpenHelper.ValidationResult(false, "AttributesForMK(renbevio.app.com.renbevio.main.clean.data.local.entity.AttributesForMKEntity).\n"
                  + " Expected:\n" + _infoAttributesForMK + "\n"
                  + " Found:\n" + _existingAttributesForMK);
        }
        final HashMap<String, TableInfo.Column> _columnsPointsAttributes = new HashMap<String, TableInfo.Column>(3);
        _columnsPointsAttributes.put("attributeId", new TableInfo.Column("attributeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsAttributes.put("salePointId", new TableInfo.Column("salePointId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsAttributes.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPointsAttributes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPointsAttributes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPointsAttributes = new TableInfo("PointsAttributes", _columnsPointsAttributes, _foreignKeysPointsAttributes, _indicesPointsAttributes);
        final TableInfo _existingPointsAttributes = TableInfo.read(db, "PointsAttributes");
        if (!_infoPointsAttributes.equals(_existingPointsAttributes)) {
          return new RoomOpenHelper.ValidationResult(false, "PointsAttributes(renbevio.app.com.renbevio.main.clean.data.local.entity.PointsAttributesEntity).\n"
                  + " Expected:\n" + _infoPointsAttributes + "\n"
                  + " Found:\n" + _existingPointsAttributes);
        }
        final HashMap<String, TableInfo.Column> _columnsPointAttributesForUser = new HashMap<String, TableInfo.Column>(9);
        _columnsPointAttributesForUser.put("attributeId", new TableInfo.Column("attributeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointAttributesForUser.put("originalName", new TableInfo.Column("originalName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointAttributesForUser.put("localizedName", new TableInfo.Column("localizedName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointAttributesForUser.put("sortId", new TableInfo.Column("sortId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointAttributesForUser.put("isEditable", new TableInfo.Column("isEditable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointAttributesForUser.put("isDynamic", new TableInfo.Column("isDynamic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointAttributesForUser.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointAttributesForUser.put("IsObligatory", new TableInfo.Column("IsObligatory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointAttributesForUser.put("answerFormatId", new TableInfo.Column("answerFormatId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPointAttributesForUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPointAttributesForUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPointAttributesForUser = new TableInfo("PointAttributesForUser", _columnsPointAttributesForUser, _foreignKeysPointAttributesForUser, _indicesPointAttributesForUser);
        final TableInfo _existingPointAttributesForUser = TableInfo.read(db, "PointAttributesForUser");
        if (!_infoPointAttributesForUser.equals(_existingPointAttributesForUser)) {
          return new RoomOpenHelper.ValidationResult(false, "PointAttributesForUser(renbevio.app.com.renbevio.main.clean.data.local.entity.PointAttributesForUserEntity).\n"
                  + " Expected:\n" + _infoPointAttributesForUser + "\n"
                  + " Found:\n" + _existingPointAttributesForUser);
        }
        final HashMap<String, TableInfo.Column> _columnsLicenses = new HashMap<String, TableInfo.Column>(7);
        _columnsLicenses.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenses.put("extId", new TableInfo.Column("extId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenses.put("clientExtId", new TableInfo.Column("clientExtId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenses.put("salePointExtId", new TableInfo.Column("salePointExtId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenses.put("descript", new TableInfo.Column("descript", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenses.put("validFrom", new TableInfo.Column("validFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenses.put("validTill", new TableInfo.Column("validTill", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLicenses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLicenses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLicenses = new TableInfo("Licenses", _columnsLicenses, _foreignKeysLicenses, _indicesLicenses);
        final TableInfo _existingLicenses = TableInfo.read(db, "Licenses");
        if (!_infoLicenses.equals(_existingLicenses)) {
          return new RoomOpenHelper.ValidationResult(false, "Licenses(renbevio.app.com.renbevio.main.clean.data.local.entity.LicensesEntity).\n"
                  + " Expected:\n" + _infoLicenses + "\n"
                  + " Found:\n" + _existingLicenses);
        }
        final HashMap<String, TableInfo.Column> _columnsLastOrderAndVisits = new HashMap<String, TableInfo.Column>(3);
        _columnsLastOrderAndVisits.put("extId", new TableInfo.Column("extId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastOrderAndVisits.put("lastOrderDate", new TableInfo.Column("lastOrderDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastOrderAndVisits.put("lastVisitDate", new TableInfo.Column("lastVisitDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastOrderAndVisits = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastOrderAndVisits = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastOrderAndVisits = new TableInfo("LastOrderAndVisits", _columnsLastOrderAndVisits, _foreignKeysLastOrderAndVisits, _indicesLastOrderAndVisits);
        final TableInfo _existingLastOrderAndVisits = TableInfo.read(db, "LastOrderAndVisits");
        if (!_infoLastOrderAndVisits.equals(_existingLastOrderAndVisits)) {
          return new RoomOpenHelper.ValidationResult(false, "LastOrderAndVisits(renbevio.app.com.renbevio.main.clean.data.local.entity.LastOrderAndVisitsEntity).\n"
                  + " Expected:\n" + _infoLastOrderAndVisits + "\n"
                  + " Found:\n" + _existingLastOrderAndVisits);
        }
        final HashMap<String, TableInfo.Column> _columnsReturnDocumentsDetails = new HashMap<String, TableInfo.Column>(7);
        _columnsReturnDocumentsDetails.put("ReturnDocID", new TableInfo.Column("ReturnDocID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnDocumentsDetails.put("ProductId", new TableInfo.Column("ProductId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnDocumentsDetails.put("ReasonId", new TableInfo.Column("ReasonId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnDocumentsDetails.put("Quantity", new TableInfo.Column("Quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnDocumentsDetails.put("ExpirationProductDate", new TableInfo.Column("ExpirationProductDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnDocumentsDetails.put("Sent", new TableInfo.Column("Sent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnDocumentsDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReturnDocumentsDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReturnDocumentsDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReturnDocumentsDetails = new TableInfo("ReturnDocumentsDetails", _columnsReturnDocumentsDetails, _foreignKeysReturnDocumentsDetails, _indicesReturnDocumentsDetails);
        final TableInfo _existingReturnDocumentsDetails = TableInfo.read(db, "ReturnDocumentsDetails");
        if (!_infoReturnDocumentsDetails.equals(_existingReturnDocumentsDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "ReturnDocumentsDetails(renbevio.app.com.renbevio.main.clean.data.local.entity.ReturnDocumentsDetailsEntity).\n"
                  + " Expected:\n" + _infoReturnDocumentsDetails + "\n"
                  + " Found:\n" + _existingReturnDocumentsDetails);
        }
        final HashMap<String, TableInfo.Column> _columnsReturnDocuments = new HashMap<String, TableInfo.Column>(13);
        _columnsReturnDocuments.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnDocuments.put("DocTypeID", new TableInfo.Column("DocTypeID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnDocuments.put("CreateDate", new TableInfo.Column("CreateDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnDocuments.put("TwinId", new TableInfo.Column("TwinId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnDocuments.put("VisitID", new TableInfo.Column("VisitID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnDocuments.put("Contact", new TableInfo.Column("Contact", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnDocuments.put("Comment", new TableInfo.Column("Comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnDocuments.put("DocumentForm", new TableInfo.Column("DocumentForm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnDocuments.put("Sent", new TableInfo.Column("Sent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnDocuments.put("isDraft", new TableInfo.Column("isDraft", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnDocuments.put("employeeExtId", new TableInfo.Column("employeeExtId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnDocuments.put("docInvoiceId", new TableInfo.Column("docInvoiceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnDocuments.put("extStatus", new TableInfo.Column("extStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReturnDocuments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReturnDocuments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReturnDocuments = new TableInfo("ReturnDocuments", _columnsReturnDocuments, _foreignKeysReturnDocuments, _indicesReturnDocuments);
        final TableInfo _existingReturnDocuments = TableInfo.read(db, "ReturnDocuments");
        if (!_infoReturnDocuments.equals(_existingReturnDocuments)) {
          return new RoomOpenHelper.ValidationResult(false, "ReturnDocuments(renbevio.app.com.renbevio.main.clean.data.local.entity.ReturnDocumentsEntity).\n"
                  + " Expected:\n" + _infoReturnDocuments + "\n"
                  + " Found:\n" + _existingReturnDocuments);
        }
        final HashMap<String, TableInfo.Column> _columnsQuestItemsUrgent = new HashMap<String, TableInfo.Column>(17);
        _columnsQuestItemsUrgent.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItemsUrgent.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItemsUrgent.put("answerRecommend", new TableInfo.Column("answerRecommend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItemsUrgent.put("answerFormatId", new TableInfo.Column("answerFormatId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItemsUrgent.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItemsUrgent.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItemsUrgent.put("endDate", new TableInfo.Column("endDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItemsUrgent.put("obligatoryFlag", new TableInfo.Column("obligatoryFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItemsUrgent.put("photoReport", new TableInfo.Column("photoReport", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItemsUrgent.put("planCo", new TableInfo.Column("planCo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItemsUrgent.put("questCategoryId", new TableInfo.Column("questCategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItemsUrgent.put("autoAnswer", new TableInfo.Column("autoAnswer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItemsUrgent.put("questHeaderId", new TableInfo.Column("questHeaderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItemsUrgent.put("sortId", new TableInfo.Column("sortId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItemsUrgent.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItemsUrgent.put("isLimitPhotoNumber", new TableInfo.Column("isLimitPhotoNumber", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItemsUrgent.put("hideSkipPhoto", new TableInfo.Column("hideSkipPhoto", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestItemsUrgent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestItemsUrgent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestItemsUrgent = new TableInfo("QuestItemsUrgent", _columnsQuestItemsUrgent, _foreignKeysQuestItemsUrgent, _indicesQuestItemsUrgent);
        final TableInfo _existingQuestItemsUrgent = TableInfo.read(db, "QuestItemsUrgent");
        if (!_infoQuestItemsUrgent.equals(_existingQuestItemsUrgent)) {
          return new RoomOpenHelper.ValidationResult(false, "QuestItemsUrgent(renbevio.app.com.renbevio.main.clean.data.local.entity.QuestItemsUrgentEntity).\n"
                  + " Expected:\n" + _infoQuestItemsUrgent + "\n"
                  + " Found:\n" + _existingQuestItemsUrgent);
        }
        final HashMap<String, TableInfo.Column> _columnsUrgentActivity = new HashMap<String, TableInfo.Column>(14);
        _columnsUrgentActivity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUrgentActivity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUrgentActivity.put("questHeaderId", new TableInfo.Column("questHeaderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUrgentActivity.put("beginDateTime", new TableInfo.Column("beginDateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUrgentActivity.put("endDateTime", new TableInfo.Column("endDateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUrgentActivity.put("questItemQty", new TableInfo.Column("questItemQty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUrgentActivity.put("preparationTimeMin", new TableInfo.Column("preparationTimeMin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUrgentActivity.put("caption", new TableInfo.Column("caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUrgentActivity.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUrgentActivity.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUrgentActivity.put("beginDateTimeWork", new TableInfo.Column("beginDateTimeWork", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUrgentActivity.put("isStatSent", new TableInfo.Column("isStatSent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUrgentActivity.put("isResultsSent", new TableInfo.Column("isResultsSent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUrgentActivity.put("endDateTimeWork", new TableInfo.Column("endDateTimeWork", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUrgentActivity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUrgentActivity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUrgentActivity = new TableInfo("UrgentActivity", _columnsUrgentActivity, _foreignKeysUrgentActivity, _indicesUrgentActivity);
        final TableInfo _existingUrgentActivity = TableInfo.read(db, "UrgentActivity");
        if (!_infoUrgentActivity.equals(_existingUrgentActivity)) {
          return new RoomOpenHelper.ValidationResult(false, "UrgentActivity(renbevio.app.com.renbevio.main.clean.data.local.entity.UrgentActivityEntity).\n"
                  + " Expected:\n" + _infoUrgentActivity + "\n"
                  + " Found:\n" + _existingUrgentActivity);
        }
        final HashMap<String, TableInfo.Column> _columnsDocTypes = new HashMap<String, TableInfo.Column>(2);
        _columnsDocTypes.put("ID", new TableInfo.Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocTypes.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocTypes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocTypes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocTypes = new TableInfo("DocTypes", _columnsDocTypes, _foreignKeysDocTypes, _indicesDocTypes);
        final TableInfo _existingDocTypes = TableInfo.read(db, "DocTypes");
        if (!_infoDocTypes.equals(_existingDocTypes)) {
          return new RoomOpenHelper.ValidationResult(false, "DocTypes(renbevio.app.com.renbevio.main.clean.data.local.entity.DocTypesEntity).\n"
                  + " Expected:\n" + _infoDocTypes + "\n"
                  + " Found:\n" + _existingDocTypes);
        }
        final HashMap<String, TableInfo.Column> _columnsCategoriesOfProducts = new HashMap<String, TableInfo.Column>(3);
        _columnsCategoriesOfProducts.put("ID", new TableInfo.Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoriesOfProducts.put("ExtID", new TableInfo.Column("ExtID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoriesOfProducts.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoriesOfProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoriesOfProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoriesOfProducts = new TableInfo("CategoriesOfProducts", _columnsCategoriesOfProducts, _foreignKeysCategoriesOfProducts, _indicesCategoriesOfProducts);
        final TableInfo _existingCategoriesOfProducts = TableInfo.read(db, "CategoriesOfProducts");
        if (!_infoCategoriesOfProducts.equals(_existingCategoriesOfProducts)) {
          return new RoomOpenHelper.ValidationResult(false, "CategoriesOfProducts(renbevio.app.com.renbevio.main.clean.data.local.entity.CategoriesOfProductsEntity).\n"
                  + " Expected:\n" + _infoCategoriesOfProducts + "\n"
                  + " Found:\n" + _existingCategoriesOfProducts);
        }
        final HashMap<String, TableInfo.Column> _columnsGroupsOfProducts = new HashMap<String, TableInfo.Column>(3);
        _columnsGroupsOfProducts.put("ID", new TableInfo.Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsOfProducts.put("ExtID", new TableInfo.Column("ExtID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupsOfProducts.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupsOfProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupsOfProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupsOfProducts = new TableInfo("GroupsOfProducts", _columnsGroupsOfProducts, _foreignKeysGroupsOfProducts, _indicesGroupsOfProducts);
        final TableInfo _existingGroupsOfProducts = TableInfo.read(db, "GroupsOfProducts");
        if (!_infoGroupsOfProducts.equals(_existingGroupsOfProducts)) {
          return new RoomOpenHelper.ValidationResult(false, "GroupsOfProducts(renbevio.app.com.renbevio.main.clean.data.local.entity.GroupsOfProductsEntity).\n"
                  + " Expected:\n" + _infoGroupsOfProducts + "\n"
                  + " Found:\n" + _existingGroupsOfProducts);
        }
        final HashMap<String, TableInfo.Column> _columnsProductUnits = new HashMap<String, TableInfo.Column>(3);
        _columnsProductUnits.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductUnits.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductUnits.put("shortName", new TableInfo.Column("shortName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductUnits = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductUnits = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductUnits = new TableInfo("ProductUnits", _columnsProductUnits, _foreignKeysProductUnits, _indicesProductUnits);
        final TableInfo _existingProductUnits = TableInfo.read(db, "ProductUnits");
        if (!_infoProductUnits.equals(_existingProductUnits)) {
          return new RoomOpenHelper.ValidationResult(false, "ProductUnits(renbevio.app.com.renbevio.main.clean.data.local.entity.ProductUnitsEntity).\n"
                  + " Expected:\n" + _infoProductUnits + "\n"
                  + " Found:\n" + _existingProductUnits);
        }
        final HashMap<String, TableInfo.Column> _columnsReturnReasons = new HashMap<String, TableInfo.Column>(4);
        _columnsReturnReasons.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnReasons.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnReasons.put("abbreviation", new TableInfo.Column("abbreviation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnReasons.put("needDateCheck", new TableInfo.Column("needDateCheck", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReturnReasons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReturnReasons = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReturnReasons = new TableInfo("ReturnReasons", _columnsReturnReasons, _foreignKeysReturnReasons, _indicesReturnReasons);
        final TableInfo _existingReturnReasons = TableInfo.read(db, "ReturnReasons");
        if (!_infoReturnReasons.equals(_existingReturnReasons)) {
          return new RoomOpenHelper.ValidationResult(false, "ReturnReasons(renbevio.app.com.renbevio.main.clean.data.local.entity.ReturnReasonsEntity).\n"
                  + " Expected:\n" + _infoReturnReasons + "\n"
                  + " Found:\n" + _existingReturnReasons);
        }
        final HashMap<String, TableInfo.Column> _columnsSalesDocuments = new HashMap<String, TableInfo.Column>(17);
        _columnsSalesDocuments.put("ExtId", new TableInfo.Column("ExtId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesDocuments.put("TTExtId", new TableInfo.Column("TTExtId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesDocuments.put("ClientExtId", new TableInfo.Column("ClientExtId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesDocuments.put("DocOrderId", new TableInfo.Column("DocOrderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesDocuments.put("DocDate", new TableInfo.Column("DocDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesDocuments.put("EmployeeExtId", new TableInfo.Column("EmployeeExtId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesDocuments.put("ContractHeaderId", new TableInfo.Column("ContractHeaderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesDocuments.put("visitId", new TableInfo.Column("visitId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesDocuments.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesDocuments.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesDocuments.put("form", new TableInfo.Column("form", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesDocuments.put("totalSum", new TableInfo.Column("totalSum", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesDocuments.put("createDate", new TableInfo.Column("createDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesDocuments.put("delayLimit", new TableInfo.Column("delayLimit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesDocuments.put("warehouseId", new TableInfo.Column("warehouseId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesDocuments.put("priceHeaderId", new TableInfo.Column("priceHeaderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesDocuments.put("sent", new TableInfo.Column("sent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSalesDocuments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSalesDocuments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSalesDocuments = new TableInfo("SalesDocuments", _columnsSalesDocuments, _foreignKeysSalesDocuments, _indicesSalesDocuments);
        final TableInfo _existingSalesDocuments = TableInfo.read(db, "SalesDocuments");
        if (!_infoSalesDocuments.equals(_existingSalesDocuments)) {
          return new RoomOpenHelper.ValidationResult(false, "SalesDocuments(renbevio.app.com.renbevio.main.clean.data.local.entity.SalesDocumentsEntity).\n"
                  + " Expected:\n" + _infoSalesDocuments + "\n"
                  + " Found:\n" + _existingSalesDocuments);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @NonNull
      private RoomOpenHelper.ValidationResult onValidateSchema6(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsSalesDocumentItems = new HashMap<String, TableInfo.Column>(11);
        _columnsSalesDocumentItems.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesDocumentItems.put("SalesDocumentExtId", new TableInfo.Column("SalesDocumentExtId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesDocumentItems.put("ProductId", new TableInfo.Column("ProductId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesDocumentItems.put("Quantity", new TableInfo.Column("Quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesDocumentItems.put("Price", new TableInfo.Column("Price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesDocumentItems.put("tradePromoActionId", new TableInfo.Column("tradePromoActionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesDocumentItems.put("tradePromoReason", new TableInfo.Column("tradePromoReason", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesDocumentItems.put("discount", new TableInfo.Column("discount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesDocumentItems.put("discountHand", new TableInfo.Column("discountHand", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesDocumentItems.put("discountPromo", new TableInfo.Column("discountPromo", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesDocumentItems.put("sent", new TableInfo.Column("sent", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSalesDocumentItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSalesDocumentItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSalesDocumentItems = new TableInfo("SalesDocumentItems", _columnsSalesDocumentItems, _foreignKeysSalesDocumentItems, _indicesSalesDocumentItems);
        final TableInfo _existingSalesDocumentItems = TableInfo.read(db, "SalesDocumentItems");
        if (!_infoSalesDocumentItems.equals(_existingSalesDocumentItems)) {
          return new RoomOpenHelper.ValidationResult(false, "SalesDocumentItems(renbevio.app.com.renbevio.main.clean.data.local.entity.SalesDocumentItemsEntity).\n"
                  + " Expected:\n" + _infoSalesDocumentItems + "\n"
                  + " Found:\n" + _existingSalesDocumentItems);
        }
        final HashMap<String, TableInfo.Column> _columnsSalePlanItemTT = new HashMap<String, TableInfo.Column>(5);
        _columnsSalePlanItemTT.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalePlanItemTT.put("salePlanItemId", new TableInfo.Column("salePlanItemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalePlanItemTT.put("ttExtId", new TableInfo.Column("ttExtId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalePlanItemTT.put("value", new TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalePlanItemTT.put("factValue", new TableInfo.Column("factValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSalePlanItemTT = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSalePlanItemTT = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSalePlanItemTT = new TableInfo("SalePlanItemTT", _columnsSalePlanItemTT, _foreignKeysSalePlanItemTT, _indicesSalePlanItemTT);
        final TableInfo _existingSalePlanItemTT = TableInfo.read(db, "SalePlanItemTT");
        if (!_infoSalePlanItemTT.equals(_existingSalePlanItemTT)) {
          return new RoomOpenHelper.ValidationResult(false, "SalePlanItemTT(renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanItemTTEntity).\n"
                  + " Expected:\n" + _infoSalePlanItemTT + "\n"
                  + " Found:\n" + _existingSalePlanItemTT);
        }
        final HashMap<String, TableInfo.Column> _columnsDiscountProgramChannelSales = new HashMap<String, TableInfo.Column>(2);
        _columnsDiscountProgramChannelSales.put("discountProgramId", new TableInfo.Column("discountProgramId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramChannelSales.put("channelSaleId", new TableInfo.Column("channelSaleId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiscountProgramChannelSales = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiscountProgramChannelSales = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiscountProgramChannelSales = new TableInfo("DiscountProgramChannelSales", _columnsDiscountProgramChannelSales, _foreignKeysDiscountProgramChannelSales, _indicesDiscountProgramChannelSales);
        final TableInfo _existingDiscountProgramChannelSales = TableInfo.read(db, "DiscountProgramChannelSales");
        if (!_infoDiscountProgramChannelSales.equals(_existingDiscountProgramChannelSales)) {
          return new RoomOpenHelper.ValidationResult(false, "DiscountProgramChannelSales(renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramChannelSalesEntity).\n"
                  + " Expected:\n" + _infoDiscountProgramChannelSales + "\n"
                  + " Found:\n" + _existingDiscountProgramChannelSales);
        }
        final HashMap<String, TableInfo.Column> _columnsSmartCameraClass = new HashMap<String, TableInfo.Column>(4);
        _columnsSmartCameraClass.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartCameraClass.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartCameraClass.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartCameraClass.put("exclusionGroup", new TableInfo.Column("exclusionGroup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSmartCameraClass = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSmartCameraClass = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSmartCameraClass = new TableInfo("SmartCameraClass", _columnsSmartCameraClass, _foreignKeysSmartCameraClass, _indicesSmartCameraClass);
        final TableInfo _existingSmartCameraClass = TableInfo.read(db, "SmartCameraClass");
        if (!_infoSmartCameraClass.equals(_existingSmartCameraClass)) {
          return new RoomOpenHelper.ValidationResult(false, "SmartCameraClass(renbevio.app.com.renbevio.main.clean.data.local.entity.SmartCameraClassEntity).\n"
                  + " Expected:\n" + _infoSmartCameraClass + "\n"
                  + " Found:\n" + _existingSmartCameraClass);
        }
        final HashMap<String, TableInfo.Column> _columnsSyncServices = new HashMap<String, TableInfo.Column>(6);
        _columnsSyncServices.put("Name", new TableInfo.Column("Name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncServices.put("Url", new TableInfo.Column("Url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncServices.put("SyncTypeID", new TableInfo.Column("SyncTypeID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncServices.put("QueryOrder", new TableInfo.Column("QueryOrder", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncServices.put("retrofitSync", new TableInfo.Column("retrofitSync", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncServices.put("SyncStatus", new TableInfo.Column("SyncStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncServices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncServices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncServices = new TableInfo("SyncServices", _columnsSyncServices, _foreignKeysSyncServices, _indicesSyncServices);
        final TableInfo _existingSyncServices = TableInfo.read(db, "SyncServices");
        if (!_infoSyncServices.equals(_existingSyncServices)) {
          return new RoomOpenHelper.ValidationResult(false, "SyncServices(renbevio.app.com.renbevio.main.clean.data.local.entity.SyncServicesEntity).\n"
                  + " Expected:\n" + _infoSyncServices + "\n"
                  + " Found:\n" + _existingSyncServices);
        }
        final HashMap<String, TableInfo.Column> _columnsFEMerchRating = new HashMap<String, TableInfo.Column>(18);
        _columnsFEMerchRating.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFEMerchRating.put("year", new TableInfo.Column("year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFEMerchRating.put("month", new TableInfo.Column("month", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFEMerchRating.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFEMerchRating.put("route", new TableInfo.Column("route", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFEMerchRating.put("storeCheckRes", new TableInfo.Column("storeCheckRes", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFEMerchRating.put("personalAchievementRes", new TableInfo.Column("personalAchievementRes", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFEMerchRating.put("initiativeRes", new TableInfo.Column("initiativeRes", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFEMerchRating.put("categoricalRes", new TableInfo.Column("categoricalRes", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFEMerchRating.put("otherRes", new TableInfo.Column("otherRes", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFEMerchRating.put("totalRes", new TableInfo.Column("totalRes", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFEMerchRating.put("rating", new TableInfo.Column("rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFEMerchRating.put("recTrainingCount", new TableInfo.Column("recTrainingCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFEMerchRating.put("trainingSubject", new TableInfo.Column("trainingSubject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFEMerchRating.put("recTrainingPlanCount", new TableInfo.Column("recTrainingPlanCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFEMerchRating.put("recTrainingDoneCount", new TableInfo.Column("recTrainingDoneCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFEMerchRating.put("recTrainingRemainCount", new TableInfo.Column("recTrainingRemainCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFEMerchRating.put("recTrainingRemainSubject", new TableInfo.Column("recTrainingRemainSubject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFEMerchRating = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFEMerchRating = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFEMerchRating = new TableInfo("FEMerchRating", _columnsFEMerchRating, _foreignKeysFEMerchRating, _indicesFEMerchRating);
        final TableInfo _existingFEMerchRating = TableInfo.read(db, "FEMerchRating");
        if (!_infoFEMerchRating.equals(_existingFEMerchRating)) {
          return new RoomOpenHelper.ValidationResult(false, "FEMerchRating(renbevio.app.com.renbevio.main.clean.data.local.entity.FEMerchRatingEntity).\n"
                  + " Expected:\n" + _infoFEMerchRating + "\n"
                  + " Found:\n" + _existingFEMerchRating);
        }
        final HashMap<String, TableInfo.Column> _columnsFinanceInfo = new HashMap<String, TableInfo.Column>(2);
        _columnsFinanceInfo.put("accountNumber", new TableInfo.Column("accountNumber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFinanceInfo.put("taxCode", new TableInfo.Column("taxCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFinanceInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFinanceInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFinanceInfo = new TableInfo("FinanceInfo", _columnsFinanceInfo, _foreignKeysFinanceInfo, _indicesFinanceInfo);
        final TableInfo _existingFinanceInfo = TableInfo.read(db, "FinanceInfo");
        if (!_infoFinanceInfo.equals(_existingFinanceInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "FinanceInfo(renbevio.app.com.renbevio.main.clean.data.local.entity.FinanceInfoEntity).\n"
                  + " Expected:\n" + _infoFinanceInfo + "\n"
                  + " Found:\n" + _existingFinanceInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsPromoActions = new HashMap<String, TableInfo.Column>(10);
        _columnsPromoActions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoActions.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoActions.put("shortName", new TableInfo.Column("shortName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoActions.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoActions.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoActions.put("endDate", new TableInfo.Column("endDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoActions.put("productBlockingTypeId", new TableInfo.Column("productBlockingTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoActions.put("enableUseSeveralGroup", new TableInfo.Column("enableUseSeveralGroup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoActions.put("totalLimit", new TableInfo.Column("totalLimit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoActions.put("salePointLimit", new TableInfo.Column("salePointLimit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromoActions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPromoActions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPromoActions = new TableInfo("PromoActions", _columnsPromoActions, _foreignKeysPromoActions, _indicesPromoActions);
        final TableInfo _existingPromoActions = TableInfo.read(db, "PromoActions");
        if (!_infoPromoActions.equals(_existingPromoActions)) {
          return new RoomOpenHelper.ValidationResult(false, "PromoActions(renbevio.app.com.renbevio.main.clean.data.local.entity.PromoActionEntity).\n"
                  + " Expected:\n" + _infoPromoActions + "\n"
                  + " Found:\n" + _existingPromoActions);
        }
        final HashMap<String, TableInfo.Column> _columnsPromoGroupBenefitItems = new HashMap<String, TableInfo.Column>(6);
        _columnsPromoGroupBenefitItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoGroupBenefitItems.put("groupBenefitId", new TableInfo.Column("groupBenefitId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoGroupBenefitItems.put("linkItemId", new TableInfo.Column("linkItemId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoGroupBenefitItems.put("quantity", new TableInfo.Column("quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoGroupBenefitItems.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoGroupBenefitItems.put("discount", new TableInfo.Column("discount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromoGroupBenefitItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPromoGroupBenefitItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPromoGroupBenefitItems = new TableInfo("PromoGroupBenefitItems", _columnsPromoGroupBenefitItems, _foreignKeysPromoGroupBenefitItems, _indicesPromoGroupBenefitItems);
        final TableInfo _existingPromoGroupBenefitItems = TableInfo.read(db, "PromoGroupBenefitItems");
        if (!_infoPromoGroupBenefitItems.equals(_existingPromoGroupBenefitItems)) {
          return new RoomOpenHelper.ValidationResult(false, "PromoGroupBenefitItems(renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupBenefitItemEntity).\n"
                  + " Expected:\n" + _infoPromoGroupBenefitItems + "\n"
                  + " Found:\n" + _existingPromoGroupBenefitItems);
        }
        final HashMap<String, TableInfo.Column> _columnsPromoGroupBenefits = new HashMap<String, TableInfo.Column>(5);
        _columnsPromoGroupBenefits.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoGroupBenefits.put("promoGroupId", new TableInfo.Column("promoGroupId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoGroupBenefits.put("benefitTypeId", new TableInfo.Column("benefitTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoGroupBenefits.put("benefitCount", new TableInfo.Column("benefitCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoGroupBenefits.put("linkItemTypeId", new TableInfo.Column("linkItemTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromoGroupBenefits = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPromoGroupBenefits = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPromoGroupBenefits = new TableInfo("PromoGroupBenefits", _columnsPromoGroupBenefits, _foreignKeysPromoGroupBenefits, _indicesPromoGroupBenefits);
        final TableInfo _existingPromoGroupBenefits = TableInfo.read(db, "PromoGroupBenefits");
        if (!_infoPromoGroupBenefits.equals(_existingPromoGroupBenefits)) {
          return new RoomOpenHelper.ValidationResult(false, "PromoGroupBenefits(renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupBenefitEntity).\n"
                  + " Expected:\n" + _infoPromoGroupBenefits + "\n"
                  + " Found:\n" + _existingPromoGroupBenefits);
        }
        final HashMap<String, TableInfo.Column> _columnsPromoGroupConditionItems = new HashMap<String, TableInfo.Column>(3);
        _columnsPromoGroupConditionItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoGroupConditionItems.put("conditionId", new TableInfo.Column("conditionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoGroupConditionItems.put("linkItemId", new TableInfo.Column("linkItemId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromoGroupConditionItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPromoGroupConditionItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPromoGroupConditionItems = new TableInfo("PromoGroupConditionItems", _columnsPromoGroupConditionItems, _foreignKeysPromoGroupConditionItems, _indicesPromoGroupConditionItems);
        final TableInfo _existingPromoGroupConditionItems = TableInfo.read(db, "PromoGroupConditionItems");
        if (!_infoPromoGroupConditionItems.equals(_existingPromoGroupConditionItems)) {
          return new RoomOpenHelper.ValidationResult(false, "PromoGroupConditionItems(renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupConditionItemEntity).\n"
                  + " Expected:\n" + _infoPromoGroupConditionItems + "\n"
                  + " Found:\n" + _existingPromoGroupConditionItems);
        }
        final HashMap<String, TableInfo.Column> _columnsPromoGroupConditions = new HashMap<String, TableInfo.Column>(9);
        _columnsPromoGroupConditions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoGroupConditions.put("promoGroupId", new TableInfo.Column("promoGroupId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoGroupConditions.put("conditionTypeId", new TableInfo.Column("conditionTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoGroupConditions.put("productUnitId", new TableInfo.Column("productUnitId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoGroupConditions.put("minUniqueProductQuantity", new TableInfo.Column("minUniqueProductQuantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoGroupConditions.put("minAmount", new TableInfo.Column("minAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoGroupConditions.put("maxAmount", new TableInfo.Column("maxAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoGroupConditions.put("linkItemTypeId", new TableInfo.Column("linkItemTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoGroupConditions.put("maxCycle", new TableInfo.Column("maxCycle", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromoGroupConditions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPromoGroupConditions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPromoGroupConditions = new TableInfo("PromoGroupConditions", _columnsPromoGroupConditions, _foreignKeysPromoGroupConditions, _indicesPromoGroupConditions);
        final TableInfo _existingPromoGroupConditions = TableInfo.read(db, "PromoGroupConditions");
        if (!_infoPromoGroupConditions.equals(_existingPromoGroupConditions)) {
          return new RoomOpenHelper.ValidationResult(false, "PromoGroupConditions(renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupConditionEntity).\n"
                  + " Expected:\n" + _infoPromoGroupConditions + "\n"
                  + " Found:\n" + _existingPromoGroupConditions);
        }
        final HashMap<String, TableInfo.Column> _columnsPromoGroups = new HashMap<String, TableInfo.Column>(4);
        _columnsPromoGroups.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoGroups.put("promoId", new TableInfo.Column("promoId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoGroups.put("promoGroupId", new TableInfo.Column("promoGroupId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoGroups.put("groupName", new TableInfo.Column("groupName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromoGroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPromoGroups = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPromoGroups = new TableInfo("PromoGroups", _columnsPromoGroups, _foreignKeysPromoGroups, _indicesPromoGroups);
        final TableInfo _existingPromoGroups = TableInfo.read(db, "PromoGroups");
        if (!_infoPromoGroups.equals(_existingPromoGroups)) {
          return new RoomOpenHelper.ValidationResult(false, "PromoGroups(renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupEntity).\n"
                  + " Expected:\n" + _infoPromoGroups + "\n"
                  + " Found:\n" + _existingPromoGroups);
        }
        final HashMap<String, TableInfo.Column> _columnsTempOrderPromo = new HashMap<String, TableInfo.Column>(9);
        _columnsTempOrderPromo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderPromo.put("tempOrderItemUUId", new TableInfo.Column("tempOrderItemUUId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderPromo.put("promoGroupId", new TableInfo.Column("promoGroupId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderPromo.put("promoConditionId", new TableInfo.Column("promoConditionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderPromo.put("promoBenefitId", new TableInfo.Column("promoBenefitId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderPromo.put("quantity", new TableInfo.Column("quantity", "REAL", true, 0, "(0)", TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderPromo.put("price", new TableInfo.Column("price", "REAL", true, 0, "(0)", TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderPromo.put("discount", new TableInfo.Column("discount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderPromo.put("form", new TableInfo.Column("form", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTempOrderPromo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTempOrderPromo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTempOrderPromo = new TableInfo("TempOrderPromo", _columnsTempOrderPromo, _foreignKeysTempOrderPromo, _indicesTempOrderPromo);
        final TableInfo _existingTempOrderPromo = TableInfo.read(db, "TempOrderPromo");
        if (!_infoTempOrderPromo.equals(_existingTempOrderPromo)) {
          return new RoomOpenHelper.ValidationResult(false, "TempOrderPromo(renbevio.app.com.renbevio.main.clean.data.local.entity.TempOrderPromo).\n"
                  + " Expected:\n" + _infoTempOrderPromo + "\n"
                  + " Found:\n" + _existingTempOrderPromo);
        }
        final HashMap<String, TableInfo.Column> _columnsPromoSalePoints = new HashMap<String, TableInfo.Column>(3);
        _columnsPromoSalePoints.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoSalePoints.put("promoId", new TableInfo.Column("promoId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoSalePoints.put("salePointId", new TableInfo.Column("salePointId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromoSalePoints = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPromoSalePoints = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPromoSalePoints = new TableInfo("PromoSalePoints", _columnsPromoSalePoints, _foreignKeysPromoSalePoints, _indicesPromoSalePoints);
        final TableInfo _existingPromoSalePoints = TableInfo.read(db, "PromoSalePoints");
        if (!_infoPromoSalePoints.equals(_existingPromoSalePoints)) {
          return new RoomOpenHelper.ValidationResult(false, "PromoSalePoints(renbevio.app.com.renbevio.main.clean.data.local.entity.PromoSalePointEntity).\n"
                  + " Expected:\n" + _infoPromoSalePoints + "\n"
                  + " Found:\n" + _existingPromoSalePoints);
        }
        final HashMap<String, TableInfo.Column> _columnsSupportContacts = new HashMap<String, TableInfo.Column>(7);
        _columnsSupportContacts.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupportContacts.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupportContacts.put("isoCode", new TableInfo.Column("isoCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupportContacts.put("telegram", new TableInfo.Column("telegram", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupportContacts.put("viber", new TableInfo.Column("viber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupportContacts.put("whatsapp", new TableInfo.Column("whatsapp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupportContacts.put("phones", new TableInfo.Column("phones", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSupportContacts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSupportContacts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSupportContacts = new TableInfo("SupportContacts", _columnsSupportContacts, _foreignKeysSupportContacts, _indicesSupportContacts);
        final TableInfo _existingSupportContacts = TableInfo.read(db, "SupportContacts");
        if (!_infoSupportContacts.equals(_existingSupportContacts)) {
          return new RoomOpenHelper.ValidationResult(false, "SupportContacts(renbevio.app.com.renbevio.main.clean.data.local.entity.SupportContactsEntity).\n"
                  + " Expected:\n" + _infoSupportContacts + "\n"
                  + " Found:\n" + _existingSupportContacts);
        }
        final HashMap<String, TableInfo.Column> _columnsProductGroupsSaleAmounts = new HashMap<String, TableInfo.Column>(4);
        _columnsProductGroupsSaleAmounts.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupsSaleAmounts.put("groupOfProductId", new TableInfo.Column("groupOfProductId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupsSaleAmounts.put("ttExtId", new TableInfo.Column("ttExtId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupsSaleAmounts.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductGroupsSaleAmounts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductGroupsSaleAmounts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductGroupsSaleAmounts = new TableInfo("ProductGroupsSaleAmounts", _columnsProductGroupsSaleAmounts, _foreignKeysProductGroupsSaleAmounts, _indicesProductGroupsSaleAmounts);
        final TableInfo _existingProductGroupsSaleAmounts = TableInfo.read(db, "ProductGroupsSaleAmounts");
        if (!_infoProductGroupsSaleAmounts.equals(_existingProductGroupsSaleAmounts)) {
          return new RoomOpenHelper.ValidationResult(false, "ProductGroupsSaleAmounts(renbevio.app.com.renbevio.main.clean.data.local.entity.ProductGroupsSaleAmountsEntity).\n"
                  + " Expected:\n" + _infoProductGroupsSaleAmounts + "\n"
                  + " Found:\n" + _existingProductGroupsSaleAmounts);
        }
        final HashMap<String, TableInfo.Column> _columnsEmployeesTimesheet = new HashMap<String, TableInfo.Column>(2);
        _columnsEmployeesTimesheet.put("dayOfYear", new TableInfo.Column("dayOfYear", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeesTimesheet.put("isWorkDay", new TableInfo.Column("isWorkDay", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmployeesTimesheet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmployeesTimesheet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmployeesTimesheet = new TableInfo("EmployeesTimesheet", _columnsEmployeesTimesheet, _foreignKeysEmployeesTimesheet, _indicesEmployeesTimesheet);
        final TableInfo _existingEmployeesTimesheet = TableInfo.read(db, "EmployeesTimesheet");
        if (!_infoEmployeesTimesheet.equals(_existingEmployeesTimesheet)) {
          return new RoomOpenHelper.ValidationResult(false, "EmployeesTimesheet(renbevio.app.com.renbevio.main.clean.data.local.entity.EmployeesTimesheetEntity).\n"
                  + " Expected:\n" + _infoEmployeesTimesheet + "\n"
                  + " Found:\n" + _existingEmployeesTimesheet);
        }
        final HashMap<String, TableInfo.Column> _columnsPointsOfSaleTempInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsPointsOfSaleTempInfo.put("pointOfSaleExtId", new TableInfo.Column("pointOfSaleExtId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSaleTempInfo.put("visitId", new TableInfo.Column("visitId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSaleTempInfo.put("attributeId", new TableInfo.Column("attributeId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSaleTempInfo.put("propertyName", new TableInfo.Column("propertyName", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSaleTempInfo.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPointsOfSaleTempInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPointsOfSaleTempInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPointsOfSaleTempInfo = new TableInfo("PointsOfSaleTempInfo", _columnsPointsOfSaleTempInfo, _foreignKeysPointsOfSaleTempInfo, _indicesPointsOfSaleTempInfo);
        final TableInfo _existingPointsOfSaleTempInfo = TableInfo.read(db, "PointsOfSaleTempInfo");
        if (!_infoPointsOfSaleTempInfo.equals(_existingPointsOfSaleTempInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "PointsOfSaleTempInfo(renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSaleTempInfoEntity).\n"
                  + " Expected:\n" + _infoPointsOfSaleTempInfo + "\n"
                  + " Found:\n" + _existingPointsOfSaleTempInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsPointsOfSaleUpdatedInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsPointsOfSaleUpdatedInfo.put("pointOfSaleExtId", new TableInfo.Column("pointOfSaleExtId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSaleUpdatedInfo.put("visitId", new TableInfo.Column("visitId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSaleUpdatedInfo.put("attributeId", new TableInfo.Column("attributeId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSaleUpdatedInfo.put("propertyName", new TableInfo.Column("propertyName", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSaleUpdatedInfo.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPointsOfSaleUpdatedInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPointsOfSaleUpdatedInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPointsOfSaleUpdatedInfo = new TableInfo("PointsOfSaleUpdatedInfo", _columnsPointsOfSaleUpdatedInfo, _foreignKeysPointsOfSaleUpdatedInfo, _indicesPointsOfSaleUpdatedInfo);
        final TableInfo _existingPointsOfSaleUpdatedInfo = TableInfo.read(db, "PointsOfSaleUpdatedInfo");
        if (!_infoPointsOfSaleUpdatedInfo.equals(_existingPointsOfSaleUpdatedInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "PointsOfSaleUpdatedInfo(renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSaleUpdatedInfoEntity).\n"
                  + " Expected:\n" + _infoPointsOfSaleUpdatedInfo + "\n"
                  + " Found:\n" + _existingPointsOfSaleUpdatedInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @NonNull
      private RoomOpenHelper.ValidationResult onValidateSchema7(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsTerritorialFeatures = new HashMap<String, TableInfo.Column>(4);
        _columnsTerritorialFeatures.put("territorialFeatureId", new TableInfo.Column("territorialFeatureId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerritorialFeatures.put("productId", new TableInfo.Column("productId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerritorialFeatures.put("sortId", new TableInfo.Column("sortId", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTerritorialFeatures.put("minOrder", new TableInfo.Column("minOrder", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTerritorialFeatures = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTerritorialFeatures = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTerritorialFeatures = new TableInfo("TerritorialFeatures", _columnsTerritorialFeatures, _foreignKeysTerritorialFeatures, _indicesTerritorialFeatures);
        final TableInfo _existingTerritorialFeatures = TableInfo.read(db, "TerritorialFeatures");
        if (!_infoTerritorialFeatures.equals(_existingTerritorialFeatures)) {
          return new RoomOpenHelper.ValidationResult(false, "TerritorialFeatures(renbevio.app.com.renbevio.main.clean.data.local.entity.TerritorialFeaturesEntity).\n"
                  + " Expected:\n" + _infoTerritorialFeatures + "\n"
                  + " Found:\n" + _existingTerritorialFeatures);
        }
        final HashMap<String, TableInfo.Column> _columnsProductGroupsConditions = new HashMap<String, TableInfo.Column>(9);
        _columnsProductGroupsConditions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupsConditions.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupsConditions.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupsConditions.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupsConditions.put("periodId", new TableInfo.Column("periodId", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupsConditions.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupsConditions.put("sortId", new TableInfo.Column("sortId", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupsConditions.put("hasReverseCondition", new TableInfo.Column("hasReverseCondition", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupsConditions.put("reverseConditionName", new TableInfo.Column("reverseConditionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductGroupsConditions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductGroupsConditions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductGroupsConditions = new TableInfo("ProductGroupsConditions", _columnsProductGroupsConditions, _foreignKeysProductGroupsConditions, _indicesProductGroupsConditions);
        final TableInfo _existingProductGroupsConditions = TableInfo.read(db, "ProductGroupsConditions");
        if (!_infoProductGroupsConditions.equals(_existingProductGroupsConditions)) {
          return new RoomOpenHelper.ValidationResult(false, "ProductGroupsConditions(renbevio.app.com.renbevio.main.clean.data.local.entity.ProductGroupsConditionsEntity).\n"
                  + " Expected:\n" + _infoProductGroupsConditions + "\n"
                  + " Found:\n" + _existingProductGroupsConditions);
        }
        final HashMap<String, TableInfo.Column> _columnsProductGroupsConditionsFacts = new HashMap<String, TableInfo.Column>(4);
        _columnsProductGroupsConditionsFacts.put("groupConditionId", new TableInfo.Column("groupConditionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupsConditionsFacts.put("productId", new TableInfo.Column("productId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupsConditionsFacts.put("ttExtId", new TableInfo.Column("ttExtId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupsConditionsFacts.put("isApplied", new TableInfo.Column("isApplied", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductGroupsConditionsFacts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductGroupsConditionsFacts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductGroupsConditionsFacts = new TableInfo("ProductGroupsConditionsFacts", _columnsProductGroupsConditionsFacts, _foreignKeysProductGroupsConditionsFacts, _indicesProductGroupsConditionsFacts);
        final TableInfo _existingProductGroupsConditionsFacts = TableInfo.read(db, "ProductGroupsConditionsFacts");
        if (!_infoProductGroupsConditionsFacts.equals(_existingProductGroupsConditionsFacts)) {
          return new RoomOpenHelper.ValidationResult(false, "ProductGroupsConditionsFacts(renbevio.app.com.renbevio.main.clean.data.local.entity.ProductGroupsConditionsFactsEntity).\n"
                  + " Expected:\n" + _infoProductGroupsConditionsFacts + "\n"
                  + " Found:\n" + _existingProductGroupsConditionsFacts);
        }
        final HashMap<String, TableInfo.Column> _columnsPromoBudgets = new HashMap<String, TableInfo.Column>(6);
        _columnsPromoBudgets.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoBudgets.put("activityId", new TableInfo.Column("activityId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoBudgets.put("activityTypeId", new TableInfo.Column("activityTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoBudgets.put("optionId", new TableInfo.Column("optionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoBudgets.put("levelId", new TableInfo.Column("levelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoBudgets.put("isSeparate", new TableInfo.Column("isSeparate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromoBudgets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPromoBudgets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPromoBudgets = new TableInfo("PromoBudgets", _columnsPromoBudgets, _foreignKeysPromoBudgets, _indicesPromoBudgets);
        final TableInfo _existingPromoBudgets = TableInfo.read(db, "PromoBudgets");
        if (!_infoPromoBudgets.equals(_existingPromoBudgets)) {
          return new RoomOpenHelper.ValidationResult(false, "PromoBudgets(renbevio.app.com.renbevio.main.clean.data.local.entity.PromoBudgetEntity).\n"
                  + " Expected:\n" + _infoPromoBudgets + "\n"
                  + " Found:\n" + _existingPromoBudgets);
        }
        final HashMap<String, TableInfo.Column> _columnsPromoBudgetItems = new HashMap<String, TableInfo.Column>(5);
        _columnsPromoBudgetItems.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoBudgetItems.put("promoBudgetId", new TableInfo.Column("promoBudgetId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoBudgetItems.put("objectId", new TableInfo.Column("objectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoBudgetItems.put("promoBudget", new TableInfo.Column("promoBudget", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoBudgetItems.put("usedPromoBudget", new TableInfo.Column("usedPromoBudget", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromoBudgetItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPromoBudgetItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPromoBudgetItems = new TableInfo("PromoBudgetItems", _columnsPromoBudgetItems, _foreignKeysPromoBudgetItems, _indicesPromoBudgetItems);
        final TableInfo _existingPromoBudgetItems = TableInfo.read(db, "PromoBudgetItems");
        if (!_infoPromoBudgetItems.equals(_existingPromoBudgetItems)) {
          return new RoomOpenHelper.ValidationResult(false, "PromoBudgetItems(renbevio.app.com.renbevio.main.clean.data.local.entity.PromoBudgetItemEntity).\n"
                  + " Expected:\n" + _infoPromoBudgetItems + "\n"
                  + " Found:\n" + _existingPromoBudgetItems);
        }
        final HashMap<String, TableInfo.Column> _columnsPromoBudgetUsedBySalePoints = new HashMap<String, TableInfo.Column>(4);
        _columnsPromoBudgetUsedBySalePoints.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoBudgetUsedBySalePoints.put("promoBudgetItemId", new TableInfo.Column("promoBudgetItemId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoBudgetUsedBySalePoints.put("ttExtId", new TableInfo.Column("ttExtId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoBudgetUsedBySalePoints.put("usedPromoBudget", new TableInfo.Column("usedPromoBudget", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromoBudgetUsedBySalePoints = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPromoBudgetUsedBySalePoints = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPromoBudgetUsedBySalePoints = new TableInfo("PromoBudgetUsedBySalePoints", _columnsPromoBudgetUsedBySalePoints, _foreignKeysPromoBudgetUsedBySalePoints, _indicesPromoBudgetUsedBySalePoints);
        final TableInfo _existingPromoBudgetUsedBySalePoints = TableInfo.read(db, "PromoBudgetUsedBySalePoints");
        if (!_infoPromoBudgetUsedBySalePoints.equals(_existingPromoBudgetUsedBySalePoints)) {
          return new RoomOpenHelper.ValidationResult(false, "PromoBudgetUsedBySalePoints(renbevio.app.com.renbevio.main.clean.data.local.entity.PromoBudgetUsedBySalePoint).\n"
                  + " Expected:\n" + _infoPromoBudgetUsedBySalePoints + "\n"
                  + " Found:\n" + _existingPromoBudgetUsedBySalePoints);
        }
        final HashMap<String, TableInfo.Column> _columnsTempBudgetUsage = new HashMap<String, TableInfo.Column>(9);
        _columnsTempBudgetUsage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempBudgetUsage.put("promoBudgetItemId", new TableInfo.Column("promoBudgetItemId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempBudgetUsage.put("docOrderId", new TableInfo.Column("docOrderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempBudgetUsage.put("promoBudgetId", new TableInfo.Column("promoBudgetId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempBudgetUsage.put("activityId", new TableInfo.Column("activityId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempBudgetUsage.put("levelId", new TableInfo.Column("levelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempBudgetUsage.put("ttExtId", new TableInfo.Column("ttExtId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempBudgetUsage.put("usedBudget", new TableInfo.Column("usedBudget", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempBudgetUsage.put("form", new TableInfo.Column("form", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTempBudgetUsage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTempBudgetUsage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTempBudgetUsage = new TableInfo("TempBudgetUsage", _columnsTempBudgetUsage, _foreignKeysTempBudgetUsage, _indicesTempBudgetUsage);
        final TableInfo _existingTempBudgetUsage = TableInfo.read(db, "TempBudgetUsage");
        if (!_infoTempBudgetUsage.equals(_existingTempBudgetUsage)) {
          return new RoomOpenHelper.ValidationResult(false, "TempBudgetUsage(renbevio.app.com.renbevio.main.clean.data.local.entity.TempBudgetUsage).\n"
                  + " Expected:\n" + _infoTempBudgetUsage + "\n"
                  + " Found:\n" + _existingTempBudgetUsage);
        }
        final HashMap<String, TableInfo.Column> _columnsOrderBudgetUsage = new HashMap<String, TableInfo.Column>(9);
        _columnsOrderBudgetUsage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderBudgetUsage.put("promoBudgetItemId", new TableInfo.Column("promoBudgetItemId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderBudgetUsage.put("docOrderId", new TableInfo.Column("docOrderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderBudgetUsage.put("promoBudgetId", new TableInfo.Column("promoBudgetId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderBudgetUsage.put("activityId", new TableInfo.Column("activityId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderBudgetUsage.put("levelId", new TableInfo.Column("levelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderBudgetUsage.put("ttExtId", new TableInfo.Column("ttExtId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderBudgetUsage.put("usedBudget", new TableInfo.Column("usedBudget", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderBudgetUsage.put("isSent", new TableInfo.Column("isSent", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderBudgetUsage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderBudgetUsage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderBudgetUsage = new TableInfo("OrderBudgetUsage", _columnsOrderBudgetUsage, _foreignKeysOrderBudgetUsage, _indicesOrderBudgetUsage);
        final TableInfo _existingOrderBudgetUsage = TableInfo.read(db, "OrderBudgetUsage");
        if (!_infoOrderBudgetUsage.equals(_existingOrderBudgetUsage)) {
          return new RoomOpenHelper.ValidationResult(false, "OrderBudgetUsage(renbevio.app.com.renbevio.main.clean.data.local.entity.OrderBudgetUsage).\n"
                  + " Expected:\n" + _infoOrderBudgetUsage + "\n"
                  + " Found:\n" + _existingOrderBudgetUsage);
        }
        final HashMap<String, TableInfo.Column> _columnsDiscountCustomType = new HashMap<String, TableInfo.Column>(2);
        _columnsDiscountCustomType.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountCustomType.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiscountCustomType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiscountCustomType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiscountCustomType = new TableInfo("DiscountCustomType", _columnsDiscountCustomType, _foreignKeysDiscountCustomType, _indicesDiscountCustomType);
        final TableInfo _existingDiscountCustomType = TableInfo.read(db, "DiscountCustomType");
        if (!_infoDiscountCustomType.equals(_existingDiscountCustomType)) {
          return new RoomOpenHelper.ValidationResult(false, "DiscountCustomType(renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountCustomType).\n"
                  + " Expected:\n" + _infoDiscountCustomType + "\n"
                  + " Found:\n" + _existingDiscountCustomType);
        }
        final HashMap<String, TableInfo.Column> _columnsPointOfSaleRegion = new HashMap<String, TableInfo.Column>(2);
        _columnsPointOfSaleRegion.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfSaleRegion.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPointOfSaleRegion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPointOfSaleRegion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPointOfSaleRegion = new TableInfo("PointOfSaleRegion", _columnsPointOfSaleRegion, _foreignKeysPointOfSaleRegion, _indicesPointOfSaleRegion);
        final TableInfo _existingPointOfSaleRegion = TableInfo.read(db, "PointOfSaleRegion");
        if (!_infoPointOfSaleRegion.equals(_existingPointOfSaleRegion)) {
          return new RoomOpenHelper.ValidationResult(false, "PointOfSaleRegion(renbevio.app.com.renbevio.main.clean.data.local.entity.PointOfSaleRegionEntity).\n"
                  + " Expected:\n" + _infoPointOfSaleRegion + "\n"
                  + " Found:\n" + _existingPointOfSaleRegion);
        }
        final HashMap<String, TableInfo.Column> _columnsPointOfSaleFormat = new HashMap<String, TableInfo.Column>(2);
        _columnsPointOfSaleFormat.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfSaleFormat.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPointOfSaleFormat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPointOfSaleFormat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPointOfSaleFormat = new TableInfo("PointOfSaleFormat", _columnsPointOfSaleFormat, _foreignKeysPointOfSaleFormat, _indicesPointOfSaleFormat);
        final TableInfo _existingPointOfSaleFormat = TableInfo.read(db, "PointOfSaleFormat");
        if (!_infoPointOfSaleFormat.equals(_existingPointOfSaleFormat)) {
          return new RoomOpenHelper.ValidationResult(false, "PointOfSaleFormat(renbevio.app.com.renbevio.main.clean.data.local.entity.PointOfSaleFormatEntity).\n"
                  + " Expected:\n" + _infoPointOfSaleFormat + "\n"
                  + " Found:\n" + _existingPointOfSaleFormat);
        }
        final HashMap<String, TableInfo.Column> _columnsAssignmentDefaultNames = new HashMap<String, TableInfo.Column>(2);
        _columnsAssignmentDefaultNames.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignmentDefaultNames.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssignmentDefaultNames = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssignmentDefaultNames = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssignmentDefaultNames = new TableInfo("AssignmentDefaultNames", _columnsAssignmentDefaultNames, _foreignKeysAssignmentDefaultNames, _indicesAssignmentDefaultNames);
        final TableInfo _existingAssignmentDefaultNames = TableInfo.read(db, "AssignmentDefaultNames");
        if (!_infoAssignmentDefaultNames.equals(_existingAssignmentDefaultNames)) {
          return new RoomOpenHelper.ValidationResult(false, "AssignmentDefaultNames(renbevio.app.com.renbevio.main.clean.data.local.entity.AssignmentDefaultNamesEntity).\n"
                  + " Expected:\n" + _infoAssignmentDefaultNames + "\n"
                  + " Found:\n" + _existingAssignmentDefaultNames);
        }
        final HashMap<String, TableInfo.Column> _columnsFakeEvent = new HashMap<String, TableInfo.Column>(6);
        _columnsFakeEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFakeEvent.put("visitId", new TableInfo.Column("visitId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFakeEvent.put("employeeId", new TableInfo.Column("employeeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFakeEvent.put("fakeEventId", new TableInfo.Column("fakeEventId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFakeEvent.put("eventDescription", new TableInfo.Column("eventDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFakeEvent.put("sent", new TableInfo.Column("sent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFakeEvent.put("SentWithoutVisit", new TableInfo.Column("SentWithoutVisit", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsFakeEvent.put("Status", new TableInfo.Column("Status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFakeEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFakeEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFakeEvent = new TableInfo("FakeEvent", _columnsFakeEvent, _foreignKeysFakeEvent, _indicesFakeEvent);
        final TableInfo _existingFakeEvent = TableInfo.read(db, "FakeEvent");
        if (!_infoFakeEvent.equals(_existingFakeEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "FakeEvent(renbevio.app.com.renbevio.main.clean.data.local.entity.FakeEventEntity).\n"
                  + " Expected:\n" + _infoFakeEvent + "\n"
                  + " Found:\n" + _existingFakeEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsEquipment = new HashMap<String, TableInfo.Column>(5);
        _columnsEquipment.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEquipment.put("extId", new TableInfo.Column("extId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEquipment.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEquipment.put("salePointExtId", new TableInfo.Column("salePointExtId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEquipment.put("qrCode", new TableInfo.Column("qrCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEquipment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEquipment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEquipment = new TableInfo("Equipment", _columnsEquipment, _foreignKeysEquipment, _indicesEquipment);
        final TableInfo _existingEquipment = TableInfo.read(db, "Equipment");
        if (!_infoEquipment.equals(_existingEquipment)) {
          return new RoomOpenHelper.ValidationResult(false, "Equipment(renbevio.app.com.renbevio.main.clean.data.local.entity.EquipmentEntity).\n"
                  + " Expected:\n" + _infoEquipment + "\n"
                  + " Found:\n" + _existingEquipment);
        }
        final HashMap<String, TableInfo.Column> _columnsEquipmentAttributesValues = new HashMap<String, TableInfo.Column>(3);
        _columnsEquipmentAttributesValues.put("equipmentId", new TableInfo.Column("equipmentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEquipmentAttributesValues.put("attributeId", new TableInfo.Column("attributeId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEquipmentAttributesValues.put("attributeValue", new TableInfo.Column("attributeValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEquipmentAttributesValues = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEquipmentAttributesValues = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEquipmentAttributesValues = new TableInfo("EquipmentAttributesValues", _columnsEquipmentAttributesValues, _foreignKeysEquipmentAttributesValues, _indicesEquipmentAttributesValues);
        final TableInfo _existingEquipmentAttributesValues = TableInfo.read(db, "EquipmentAttributesValues");
        if (!_infoEquipmentAttributesValues.equals(_existingEquipmentAttributesValues)) {
          return new RoomOpenHelper.ValidationResult(false, "EquipmentAttributesValues(renbevio.app.com.renbevio.main.clean.data.local.entity.EquipmentAttributesValuesEntity).\n"
                  + " Expected:\n" + _infoEquipmentAttributesValues + "\n"
                  + " Found:\n" + _existingEquipmentAttributesValues);
        }
        final HashMap<String, TableInfo.Column> _columnsEquipmentAttributes = new HashMap<String, TableInfo.Column>(3);
        _columnsEquipmentAttributes.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEquipmentAttributes.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEquipmentAttributes.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEquipmentAttributes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEquipmentAttributes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEquipmentAttributes = new TableInfo("EquipmentAttributes", _columnsEquipmentAttributes, _foreignKeysEquipmentAttributes, _indicesEquipmentAttributes);
        final TableInfo _existingEquipmentAttributes = TableInfo.read(db, "EquipmentAttributes");
        if (!_infoEquipmentAttributes.equals(_existingEquipmentAttributes)) {
          return new RoomOpenHelper.ValidationResult(false, "EquipmentAttributes(renbevio.app.com.renbevio.main.clean.data.local.entity.EquipmentAttributesEntity).\n"
                  + " Expected:\n" + _infoEquipmentAttributes + "\n"
                  + " Found:\n" + _existingEquipmentAttributes);
        }
        final HashMap<String, TableInfo.Column> _columnsPlanograms = new HashMap<String, TableInfo.Column>(7);
        _columnsPlanograms.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanograms.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanograms.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanograms.put("endDate", new TableInfo.Column("endDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanograms.put("equipmentAttrId", new TableInfo.Column("equipmentAttrId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanograms.put("equipmentAttrValue", new TableInfo.Column("equipmentAttrValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanograms.put("photoName", new TableInfo.Column("photoName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlanograms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlanograms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlanograms = new TableInfo("Planograms", _columnsPlanograms, _foreignKeysPlanograms, _indicesPlanograms);
        final TableInfo _existingPlanograms = TableInfo.read(db, "Planograms");
        if (!_infoPlanograms.equals(_existingPlanograms)) {
          return new RoomOpenHelper.ValidationResult(false, "Planograms(renbevio.app.com.renbevio.main.clean.data.local.entity.PlanogramsEntity).\n"
                  + " Expected:\n" + _infoPlanograms + "\n"
                  + " Found:\n" + _existingPlanograms);
        }
        final HashMap<String, TableInfo.Column> _columnsPlanogramsPointOfSales = new HashMap<String, TableInfo.Column>(2);
        _columnsPlanogramsPointOfSales.put("planogramId", new TableInfo.Column("planogramId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanogramsPointOfSales.put("salePointExtId", new TableInfo.Column("salePointExtId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlanogramsPointOfSales = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlanogramsPointOfSales = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlanogramsPointOfSales = new TableInfo("PlanogramsPointOfSales", _columnsPlanogramsPointOfSales, _foreignKeysPlanogramsPointOfSales, _indicesPlanogramsPointOfSales);
        final TableInfo _existingPlanogramsPointOfSales = TableInfo.read(db, "PlanogramsPointOfSales");
        if (!_infoPlanogramsPointOfSales.equals(_existingPlanogramsPointOfSales)) {
          return new RoomOpenHelper.ValidationResult(false, "PlanogramsPointOfSales(renbevio.app.com.renbevio.main.clean.data.local.entity.PlanogramsPointOfSalesEntity).\n"
                  + " Expected:\n" + _infoPlanogramsPointOfSales + "\n"
                  + " Found:\n" + _existingPlanogramsPointOfSales);
        }
        final HashMap<String, TableInfo.Column> _columnsPlanogramsScenes = new HashMap<String, TableInfo.Column>(7);
        _columnsPlanogramsScenes.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanogramsScenes.put("planogramId", new TableInfo.Column("planogramId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanogramsScenes.put("topLeftX", new TableInfo.Column("topLeftX", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanogramsScenes.put("topLeftY", new TableInfo.Column("topLeftY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanogramsScenes.put("bottomRightX", new TableInfo.Column("bottomRightX", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanogramsScenes.put("bottomRightY", new TableInfo.Column("bottomRightY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanogramsScenes.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlanogramsScenes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlanogramsScenes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlanogramsScenes = new TableInfo("PlanogramsScenes", _columnsPlanogramsScenes, _foreignKeysPlanogramsScenes, _indicesPlanogramsScenes);
        final TableInfo _existingPlanogramsScenes = TableInfo.read(db, "PlanogramsScenes");
        if (!_infoPlanogramsScenes.equals(_existingPlanogramsScenes)) {
          return new RoomOpenHelper.ValidationResult(false, "PlanogramsScenes(renbevio.app.com.renbevio.main.clean.data.local.entity.PlanogramsScenesEntity).\n"
                  + " Expected:\n" + _infoPlanogramsScenes + "\n"
                  + " Found:\n" + _existingPlanogramsScenes);
        }
        final HashMap<String, TableInfo.Column> _columnsPointsOfSaleManufacturers = new HashMap<String, TableInfo.Column>(3);
        _columnsPointsOfSaleManufacturers.put("salePointExtId", new TableInfo.Column("salePointExtId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSaleManufacturers.put("manufacturerId", new TableInfo.Column("manufacturerId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSaleManufacturers.put("visitDurationMinutes", new TableInfo.Column("visitDurationMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPointsOfSaleManufacturers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPointsOfSaleManufacturers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPointsOfSaleManufacturers = new TableInfo("PointsOfSaleManufacturers", _columnsPointsOfSaleManufacturers, _foreignKeysPointsOfSaleManufacturers, _indicesPointsOfSaleManufacturers);
        final TableInfo _existingPointsOfSaleManufacturers = TableInfo.read(db, "PointsOfSaleManufacturers");
        if (!_infoPointsOfSaleManufacturers.equals(_existingPointsOfSaleManufacturers)) {
          return new RoomOpenHelper.ValidationResult(false, "PointsOfSaleManufacturers(renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSaleManufacturersEntity).\n"
                  + " Expected:\n" + _infoPointsOfSaleManufacturers + "\n"
                  + " Found:\n" + _existingPointsOfSaleManufacturers);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @NonNull
      private RoomOpenHelper.ValidationResult onValidateSchema8(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsVisitManufacturers = new HashMap<String, TableInfo.Column>(2);
        _columnsVisitManufacturers.put("visitId", new TableInfo.Column("visitId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitManufacturers.put("manufacturerId", new TableInfo.Column("manufacturerId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVisitManufacturers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVisitManufacturers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVisitManufacturers = new TableInfo("VisitManufacturers", _columnsVisitManufacturers, _foreignKeysVisitManufacturers, _indicesVisitManufacturers);
        final TableInfo _existingVisitManufacturers = TableInfo.read(db, "VisitManufacturers");
        if (!_infoVisitManufacturers.equals(_existingVisitManufacturers)) {
          return new RoomOpenHelper.ValidationResult(false, "VisitManufacturers(renbevio.app.com.renbevio.main.clean.data.local.entity.VisitManufacturersEntity).\n"
                  + " Expected:\n" + _infoVisitManufacturers + "\n"
                  + " Found:\n" + _existingVisitManufacturers);
        }
        final HashMap<String, TableInfo.Column> _columnsSalerRoutesManufacturers = new HashMap<String, TableInfo.Column>(3);
        _columnsSalerRoutesManufacturers.put("salerRouteId", new TableInfo.Column("salerRouteId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalerRoutesManufacturers.put("manufacturerId", new TableInfo.Column("manufacturerId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalerRoutesManufacturers.put("visitDurationMinutes", new TableInfo.Column("visitDurationMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSalerRoutesManufacturers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSalerRoutesManufacturers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSalerRoutesManufacturers = new TableInfo("SalerRoutesManufacturers", _columnsSalerRoutesManufacturers, _foreignKeysSalerRoutesManufacturers, _indicesSalerRoutesManufacturers);
        final TableInfo _existingSalerRoutesManufacturers = TableInfo.read(db, "SalerRoutesManufacturers");
        if (!_infoSalerRoutesManufacturers.equals(_existingSalerRoutesManufacturers)) {
          return new RoomOpenHelper.ValidationResult(false, "SalerRoutesManufacturers(renbevio.app.com.renbevio.main.clean.data.local.entity.SalerRoutesManufacturersEntity).\n"
                  + " Expected:\n" + _infoSalerRoutesManufacturers + "\n"
                  + " Found:\n" + _existingSalerRoutesManufacturers);
        }
        final HashMap<String, TableInfo.Column> _columnsNeuralNetworks = new HashMap<String, TableInfo.Column>(11);
        _columnsNeuralNetworks.put("neuralNetworkId", new TableInfo.Column("neuralNetworkId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNeuralNetworks.put("neuralNetworkVersion", new TableInfo.Column("neuralNetworkVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNeuralNetworks.put("nnPath", new TableInfo.Column("nnPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNeuralNetworks.put("nnLocalPath", new TableInfo.Column("nnLocalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNeuralNetworks.put("configPath", new TableInfo.Column("configPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNeuralNetworks.put("configLocalPath", new TableInfo.Column("configLocalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNeuralNetworks.put("nnFileName", new TableInfo.Column("nnFileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNeuralNetworks.put("configFileName", new TableInfo.Column("configFileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNeuralNetworks.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNeuralNetworks.put("downloaded", new TableInfo.Column("downloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNeuralNetworks.put("needUpdate", new TableInfo.Column("needUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNeuralNetworks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNeuralNetworks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNeuralNetworks = new TableInfo("NeuralNetworks", _columnsNeuralNetworks, _foreignKeysNeuralNetworks, _indicesNeuralNetworks);
        final TableInfo _existingNeuralNetworks = TableInfo.read(db, "NeuralNetworks");
        if (!_infoNeuralNetworks.equals(_existingNeuralNetworks)) {
          return new RoomOpenHelper.ValidationResult(false, "NeuralNetworks(renbevio.app.com.renbevio.main.clean.data.local.entity.NeuralNetworkEntity).\n"
                  + " Expected:\n" + _infoNeuralNetworks + "\n"
                  + " Found:\n" + _existingNeuralNetworks);
        }
        final HashMap<String, TableInfo.Column> _columnsAssignmentPostponeComments = new HashMap<String, TableInfo.Column>(4);
        _columnsAssignmentPostponeComments.put("personalAssignmentId", new TableInfo.Column("personalAssignmentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignmentPostponeComments.put("visitId", new TableInfo.Column("visitId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignmentPostponeComments.put("dateTime", new TableInfo.Column("dateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignmentPostponeComments.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssignmentPostponeComments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssignmentPostponeComments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssignmentPostponeComments = new TableInfo("AssignmentPostponeComments", _columnsAssignmentPostponeComments, _foreignKeysAssignmentPostponeComments, _indicesAssignmentPostponeComments);
        final TableInfo _existingAssignmentPostponeComments = TableInfo.read(db, "AssignmentPostponeComments");
        if (!_infoAssignmentPostponeComments.equals(_existingAssignmentPostponeComments)) {
          return new RoomOpenHelper.ValidationResult(false, "AssignmentPostponeComments(renbevio.app.com.renbevio.main.clean.data.local.entity.AssignmentPostponeCommentsEntity).\n"
                  + " Expected:\n" + _infoAssignmentPostponeComments + "\n"
                  + " Found:\n" + _existingAssignmentPostponeComments);
        }
        final HashMap<String, TableInfo.Column> _columnsFieldEducation = new HashMap<String, TableInfo.Column>(3);
        _columnsFieldEducation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducation.put("employeeId", new TableInfo.Column("employeeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducation.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFieldEducation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFieldEducation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFieldEducation = new TableInfo("FieldEducation", _columnsFieldEducation, _foreignKeysFieldEducation, _indicesFieldEducation);
        final TableInfo _existingFieldEducation = TableInfo.read(db, "FieldEducation");
        if (!_infoFieldEducation.equals(_existingFieldEducation)) {
          return new RoomOpenHelper.ValidationResult(false, "FieldEducation(renbevio.app.com.renbevio.main.clean.data.local.entity.FieldEducationEntity).\n"
                  + " Expected:\n" + _infoFieldEducation + "\n"
                  + " Found:\n" + _existingFieldEducation);
        }
        final HashMap<String, TableInfo.Column> _columnsFieldEducationQuestHeader = new HashMap<String, TableInfo.Column>(6);
        _columnsFieldEducationQuestHeader.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestHeader.put("questHeaderName", new TableInfo.Column("questHeaderName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestHeader.put("questHeaderId", new TableInfo.Column("questHeaderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestHeader.put("educationId", new TableInfo.Column("educationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestHeader.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestHeader.put("value", new TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFieldEducationQuestHeader = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFieldEducationQuestHeader = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFieldEducationQuestHeader = new TableInfo("FieldEducationQuestHeader", _columnsFieldEducationQuestHeader, _foreignKeysFieldEducationQuestHeader, _indicesFieldEducationQuestHeader);
        final TableInfo _existingFieldEducationQuestHeader = TableInfo.read(db, "FieldEducationQuestHeader");
        if (!_infoFieldEducationQuestHeader.equals(_existingFieldEducationQuestHeader)) {
          return new RoomOpenHelper.ValidationResult(false, "FieldEducationQuestHeader(renbevio.app.com.renbevio.main.clean.data.local.entity.FieldEducationQuestHeaderEntity).\n"
                  + " Expected:\n" + _infoFieldEducationQuestHeader + "\n"
                  + " Found:\n" + _existingFieldEducationQuestHeader);
        }
        final HashMap<String, TableInfo.Column> _columnsFieldEducationVisit = new HashMap<String, TableInfo.Column>(6);
        _columnsFieldEducationVisit.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationVisit.put("questHeaderId", new TableInfo.Column("questHeaderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationVisit.put("employeeId", new TableInfo.Column("employeeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationVisit.put("educationId", new TableInfo.Column("educationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationVisit.put("salePointExtId", new TableInfo.Column("salePointExtId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationVisit.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFieldEducationVisit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFieldEducationVisit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFieldEducationVisit = new TableInfo("FieldEducationVisit", _columnsFieldEducationVisit, _foreignKeysFieldEducationVisit, _indicesFieldEducationVisit);
        final TableInfo _existingFieldEducationVisit = TableInfo.read(db, "FieldEducationVisit");
        if (!_infoFieldEducationVisit.equals(_existingFieldEducationVisit)) {
          return new RoomOpenHelper.ValidationResult(false, "FieldEducationVisit(renbevio.app.com.renbevio.main.clean.data.local.entity.FieldEducationVisitEntity).\n"
                  + " Expected:\n" + _infoFieldEducationVisit + "\n"
                  + " Found:\n" + _existingFieldEducationVisit);
        }
        final HashMap<String, TableInfo.Column> _columnsFieldEducationAnswer = new HashMap<String, TableInfo.Column>(5);
        _columnsFieldEducationAnswer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationAnswer.put("questHeaderId", new TableInfo.Column("questHeaderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationAnswer.put("visitId", new TableInfo.Column("visitId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationAnswer.put("questItemName", new TableInfo.Column("questItemName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationAnswer.put("answer", new TableInfo.Column("answer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFieldEducationAnswer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFieldEducationAnswer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFieldEducationAnswer = new TableInfo("FieldEducationAnswer", _columnsFieldEducationAnswer, _foreignKeysFieldEducationAnswer, _indicesFieldEducationAnswer);
        final TableInfo _existingFieldEducationAnswer = TableInfo.read(db, "FieldEducationAnswer");
        if (!_infoFieldEducationAnswer.equals(_existingFieldEducationAnswer)) {
          return new RoomOpenHelper.ValidationResult(false, "FieldEducationAnswer(renbevio.app.com.renbevio.main.clean.data.local.entity.FieldEducationAnswerEntity).\n"
                  + " Expected:\n" + _infoFieldEducationAnswer + "\n"
                  + " Found:\n" + _existingFieldEducationAnswer);
        }
        final HashMap<String, TableInfo.Column> _columnsFieldEducationQuestItem = new HashMap<String, TableInfo.Column>(43);
        _columnsFieldEducationQuestItem.put("iD", new TableInfo.Column("iD", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("answerFormatID", new TableInfo.Column("answerFormatID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("answerRecommend", new TableInfo.Column("answerRecommend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("channelSaleID", new TableInfo.Column("channelSaleID", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("photoReport", new TableInfo.Column("photoReport", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("obligatoryFlag", new TableInfo.Column("obligatoryFlag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("ObligatoryCommentId", new TableInfo.Column("ObligatoryCommentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("ObligatoryCommentValue", new TableInfo.Column("ObligatoryCommentValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("questHeaderID", new TableInfo.Column("questHeaderID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("questCategoryID", new TableInfo.Column("questCategoryID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("tTExtID", new TableInfo.Column("tTExtID", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("sortID", new TableInfo.Column("sortID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("mnfct", new TableInfo.Column("mnfct", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("isNeedDL", new TableInfo.Column("isNeedDL", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("isNeedIR", new TableInfo.Column("isNeedIR", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("isNeedCS", new TableInfo.Column("isNeedCS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("IsOnLineRecognition", new TableInfo.Column("IsOnLineRecognition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("LinkItemTypeId", new TableInfo.Column("LinkItemTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("LinkItemId", new TableInfo.Column("LinkItemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("LinkItemName", new TableInfo.Column("LinkItemName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("ProductCategoryId", new TableInfo.Column("ProductCategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("ProductCategoryName", new TableInfo.Column("ProductCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("RetailerId", new TableInfo.Column("RetailerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("ProductPhotoName", new TableInfo.Column("ProductPhotoName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("AutoAnswer", new TableInfo.Column("AutoAnswer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("ProductEAN", new TableInfo.Column("ProductEAN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("HideRecAnswer", new TableInfo.Column("HideRecAnswer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("calcAfterIR", new TableInfo.Column("calcAfterIR", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("PhotoQualityCheck", new TableInfo.Column("PhotoQualityCheck", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("isLimitPhotoNumber", new TableInfo.Column("isLimitPhotoNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("hideSkipPhoto", new TableInfo.Column("hideSkipPhoto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("photoObligatoryFormatId", new TableInfo.Column("photoObligatoryFormatId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("commentObligatoryFormatId", new TableInfo.Column("commentObligatoryFormatId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("withLinkQuestItem", new TableInfo.Column("withLinkQuestItem", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("startQuestion", new TableInfo.Column("startQuestion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationQuestItem.put("RecognitionTypeId", new TableInfo.Column("RecognitionTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFieldEducationQuestItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFieldEducationQuestItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFieldEducationQuestItem = new TableInfo("FieldEducationQuestItem", _columnsFieldEducationQuestItem, _foreignKeysFieldEducationQuestItem, _indicesFieldEducationQuestItem);
        final TableInfo _existingFieldEducationQuestItem = TableInfo.read(db, "FieldEducationQuestItem");
        if (!_infoFieldEducationQuestItem.equals(_existingFieldEducationQuestItem)) {
          return new RoomOpenHelper.ValidationResult(false, "FieldEducationQuestItem(renbevio.app.com.renbevio.main.clean.data.local.entity.EducationQuestItemEntity).\n"
                  + " Expected:\n" + _infoFieldEducationQuestItem + "\n"
                  + " Found:\n" + _existingFieldEducationQuestItem);
        }
        final HashMap<String, TableInfo.Column> _columnsFieldEducationVisited = new HashMap<String, TableInfo.Column>(4);
        _columnsFieldEducationVisited.put("visitId", new TableInfo.Column("visitId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationVisited.put("checkedEmployeeId", new TableInfo.Column("checkedEmployeeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationVisited.put("educationId", new TableInfo.Column("educationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFieldEducationVisited.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFieldEducationVisited = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFieldEducationVisited = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFieldEducationVisited = new TableInfo("FieldEducationVisited", _columnsFieldEducationVisited, _foreignKeysFieldEducationVisited, _indicesFieldEducationVisited);
        final TableInfo _existingFieldEducationVisited = TableInfo.read(db, "FieldEducationVisited");
        if (!_infoFieldEducationVisited.equals(_existingFieldEducationVisited)) {
          return new RoomOpenHelper.ValidationResult(false, "FieldEducationVisited(renbevio.app.com.renbevio.main.clean.data.local.entity.FieldEducationVisitedEntity).\n"
                  + " Expected:\n" + _infoFieldEducationVisited + "\n"
                  + " Found:\n" + _existingFieldEducationVisited);
        }
        final HashMap<String, TableInfo.Column> _columnsPromoBudgetActivity = new HashMap<String, TableInfo.Column>(3);
        _columnsPromoBudgetActivity.put("promoExtId", new TableInfo.Column("promoExtId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoBudgetActivity.put("promoBudgetExtId", new TableInfo.Column("promoBudgetExtId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoBudgetActivity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromoBudgetActivity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPromoBudgetActivity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPromoBudgetActivity = new TableInfo("PromoBudgetActivity", _columnsPromoBudgetActivity, _foreignKeysPromoBudgetActivity, _indicesPromoBudgetActivity);
        final TableInfo _existingPromoBudgetActivity = TableInfo.read(db, "PromoBudgetActivity");
        if (!_infoPromoBudgetActivity.equals(_existingPromoBudgetActivity)) {
          return new RoomOpenHelper.ValidationResult(false, "PromoBudgetActivity(renbevio.app.com.renbevio.main.clean.data.local.entity.PromoBudgetActivityEntity).\n"
                  + " Expected:\n" + _infoPromoBudgetActivity + "\n"
                  + " Found:\n" + _existingPromoBudgetActivity);
        }
        final HashMap<String, TableInfo.Column> _columnsSalePlanSoldItems = new HashMap<String, TableInfo.Column>(3);
        _columnsSalePlanSoldItems.put("salePlanItemId", new TableInfo.Column("salePlanItemId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalePlanSoldItems.put("soldId", new TableInfo.Column("soldId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalePlanSoldItems.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSalePlanSoldItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSalePlanSoldItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSalePlanSoldItems = new TableInfo("SalePlanSoldItems", _columnsSalePlanSoldItems, _foreignKeysSalePlanSoldItems, _indicesSalePlanSoldItems);
        final TableInfo _existingSalePlanSoldItems = TableInfo.read(db, "SalePlanSoldItems");
        if (!_infoSalePlanSoldItems.equals(_existingSalePlanSoldItems)) {
          return new RoomOpenHelper.ValidationResult(false, "SalePlanSoldItems(renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanSoldItemsEntity).\n"
                  + " Expected:\n" + _infoSalePlanSoldItems + "\n"
                  + " Found:\n" + _existingSalePlanSoldItems);
        }
        final HashMap<String, TableInfo.Column> _columnsSalePlanSoldItemsTT = new HashMap<String, TableInfo.Column>(3);
        _columnsSalePlanSoldItemsTT.put("salePlanItemTTId", new TableInfo.Column("salePlanItemTTId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalePlanSoldItemsTT.put("soldId", new TableInfo.Column("soldId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalePlanSoldItemsTT.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSalePlanSoldItemsTT = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSalePlanSoldItemsTT = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSalePlanSoldItemsTT = new TableInfo("SalePlanSoldItemsTT", _columnsSalePlanSoldItemsTT, _foreignKeysSalePlanSoldItemsTT, _indicesSalePlanSoldItemsTT);
        final TableInfo _existingSalePlanSoldItemsTT = TableInfo.read(db, "SalePlanSoldItemsTT");
        if (!_infoSalePlanSoldItemsTT.equals(_existingSalePlanSoldItemsTT)) {
          return new RoomOpenHelper.ValidationResult(false, "SalePlanSoldItemsTT(renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanSoldItemsTTEntity).\n"
                  + " Expected:\n" + _infoSalePlanSoldItemsTT + "\n"
                  + " Found:\n" + _existingSalePlanSoldItemsTT);
        }
        final HashMap<String, TableInfo.Column> _columnsDocWarehouseRemains = new HashMap<String, TableInfo.Column>(5);
        _columnsDocWarehouseRemains.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocWarehouseRemains.put("docDate", new TableInfo.Column("docDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocWarehouseRemains.put("employeeId", new TableInfo.Column("employeeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocWarehouseRemains.put("warehouseId", new TableInfo.Column("warehouseId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocWarehouseRemains.put("sent", new TableInfo.Column("sent", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocWarehouseRemains = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocWarehouseRemains = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocWarehouseRemains = new TableInfo("DocWarehouseRemains", _columnsDocWarehouseRemains, _foreignKeysDocWarehouseRemains, _indicesDocWarehouseRemains);
        final TableInfo _existingDocWarehouseRemains = TableInfo.read(db, "DocWarehouseRemains");
        if (!_infoDocWarehouseRemains.equals(_existingDocWarehouseRemains)) {
          return new RoomOpenHelper.ValidationResult(false, "DocWarehouseRemains(renbevio.app.com.renbevio.main.clean.data.local.entity.DocWarehouseRemainsEntity).\n"
                  + " Expected:\n" + _infoDocWarehouseRemains + "\n"
                  + " Found:\n" + _existingDocWarehouseRemains);
        }
        final HashMap<String, TableInfo.Column> _columnsDocWarehouseRemainsItem = new HashMap<String, TableInfo.Column>(5);
        _columnsDocWarehouseRemainsItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocWarehouseRemainsItem.put("docWarehouseRemainsId", new TableInfo.Column("docWarehouseRemainsId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocWarehouseRemainsItem.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocWarehouseRemainsItem.put("quantity", new TableInfo.Column("quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocWarehouseRemainsItem.put("sent", new TableInfo.Column("sent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocWarehouseRemainsItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocWarehouseRemainsItem = new HashSet<TableInfo.Index>(1);
        _indicesDocWarehouseRemainsItem.add(new TableInfo.Index("index_DocWarehouseRemainsItem_docWarehouseRemainsId", false, Arrays.asList("docWarehouseRemainsId"), Arrays.asList("ASC")));
        final TableInfo _infoDocWarehouseRemainsItem = new TableInfo("DocWarehouseRemainsItem", _columnsDocWarehouseRemainsItem, _foreignKeysDocWarehouseRemainsItem, _indicesDocWarehouseRemainsItem);
        final TableInfo _existingDocWarehouseRemainsItem = TableInfo.read(db, "DocWarehouseRemainsItem");
        if (!_infoDocWarehouseRemainsItem.equals(_existingDocWarehouseRemainsItem)) {
          return new RoomOpenHelper.ValidationResult(false, "DocWarehouseRemainsItem(renbevio.app.com.renbevio.main.clean.data.local.entity.DocWarehouseRemainsItemEntity).\n"
                  + " Expected:\n" + _infoDocWarehouseRemainsItem + "\n"
                  + " Found:\n" + _existingDocWarehouseRemainsItem);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7c86876e9251ae59968fd9af425e6f8c", "4293cf40fac6c5c8dba59b2802dc601b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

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

  /**
   * Builds a map from each DAO interface to the converter classes its implementation says it
   * needs. Room reads this while initializing the database. It checks each listed class against
   * the converter instances handed to the database builder, and fails at open if one is missing
   * rather than at the first query that would use it. A converter instance given to the builder
   * that no DAO lists here is also rejected, so this map and the builder's converters must agree
   * in both directions. Room keeps converter instances only for classes that appear in these
   * lists, so a DAO left out of the map gets no converter when it asks for one.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A new map is built on every call and returned as is, with nothing cached or shared, so the
    // caller may keep or change it freely. HashMap order is irrelevant: Room looks entries up by
    // class, so the order of the puts below carries no meaning. With the default capacity of 16
    // and load factor 0.75, the 155 entries force four resizes (past 12, 24, 48 and 96 entries),
    // ending at 256 buckets. That cost is paid only during initialization.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // Each key is the DAO interface, not the _Impl class, because Room matches requirements by the
    // interface the database exposes. The value must come from that same interface's _Impl.
    // Pairing a key with another DAO's _Impl would check and register the wrong converter classes
    // for it. getRequiredConverters is static, so no DAO instance is created here. A DAO that
    // needs no builder-supplied converter still gets an entry, with an empty list, which Room
    // accepts.
    _typeConvertersMap.put(OrderHeaderDao.class, OrderHeaderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderItemsDao.class, OrderItemsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductGroupsDao.class, ProductGroupsDao_Impl.getRequiredConverters());
    // Each DAO appears exactly once. put replaces an earlier value for the same key, so listing a
    // DAO twice would silently keep only the later list.
    _typeConvertersMap.put(RemnantDocumentsDao.class, RemnantDocumentsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductsDao.class, ProductsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PriceItemsDao.class, PriceItemsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PointsOfSaleDao.class, PointsOfSaleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PointsOfSaleFacetDao.class, PointsOfSaleFacetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PointsOfSalePhotoDao.class, PointsOfSalePhotoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactsDao.class, ContactsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RemnantDocumentsDetailsDao.class, RemnantDocumentsDetailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SettingsDao.class, SettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderPaymentFormDao.class, OrderPaymentFormDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DiscountProgramDao.class, DiscountProgramDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DiscountProgramLinksDao.class, DiscountProgramLinksDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DiscountProgramOrderAmountsDao.class, DiscountProgramOrderAmountsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DiscountProgramPaymentDelayDao.class, DiscountProgramPaymentDelayDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TradePromoActionDao.class, TradePromoActionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TempOrderItemsDao.class, TempOrderItemsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DiscountProgramResultsTempDao.class, DiscountProgramResultsTempDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DiscountItemsDao.class, DiscountItemsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DiscountProgramClientsDao.class, DiscountProgramClientsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DiscountProgramTTDao.class, DiscountProgramTTDao_Impl.getRequiredConverters());
    // A DAO's list holds only the converters that DAO itself reports. Two DAOs that need the same
    // converter class each list it, and Room resolves both to the single instance given to the
    // builder.
    _typeConvertersMap.put(TwinsDao.class, TwinsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestItemsDao.class, QuestItemsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestItemConditionsDao.class, QuestItemConditionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LastAnswersDao.class, LastAnswersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LastAnswerFilesDao.class, LastAnswerFilesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocumentAttributesDao.class, DocumentAttributesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocumentAttributeValuesDao.class, DocumentAttributeValuesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderCommentPatternsDao.class, OrderCommentPatternsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RemainsDao.class, RemainsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PriceForTwinsDao.class, PriceForTwinsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PriceForClientTTsDao.class, PriceForClientTTsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PriceHeadersDao.class, PriceHeadersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SalerRoutesDao.class, SalerRoutesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ManufacturersDao.class, ManufacturersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BrandsDao.class, BrandsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubBrandsDao.class, SubBrandsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ClientsDao.class, ClientsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BalancesDao.class, BalancesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContractHeadersDao.class, ContractHeadersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContractPricesDao.class, ContractPricesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InvoicesDao.class, InvoicesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductForTtByChannelDao.class, ProductForTtByChannelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StepsDao.class, StepsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VisitTypesDao.class, VisitTypesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestCategoriesDao.class, QuestCategoriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestHeadersDao.class, QuestHeadersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuantityBySalePointsDao.class, QuantityBySalePointsDao_Impl.getRequiredConverters());
    // The storage-file DAOs are keyed separately even where they share a table family. Each _Impl
    // reports its own requirements, and one DAO's list says nothing about another's.
    _typeConvertersMap.put(StorageFilesDao.class, StorageFilesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StorageFileTTDao.class, StorageFileTTDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StorageFoldersDao.class, StorageFoldersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StorageFileQuestItemDao.class, StorageFileQuestItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StorageFileQuestHeadersDao.class, StorageFileQuestHeadersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StorageFileChannelSalesDao.class, StorageFileChannelSalesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StorageFileRetailersDao.class, StorageFileRetailersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SyncLoggerDao.class, SyncLoggerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubCategoriesDao.class, SubCategoriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubCategoryLinesDao.class, SubCategoryLinesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PersonalAssignmentsDao.class, PersonalAssignmentsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DashboardsDao.class, DashboardsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GridColumnsDao.class, GridColumnsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductsInGroupsDao.class, ProductsInGroupsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductGroupsSaleAmountsDao.class, ProductGroupsSaleAmountsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TradePromoBenefitsDao.class, TradePromoBenefitsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PromoNeedSetsDao.class, PromoNeedSetsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TwinPromoActionsDao.class, TwinPromoActionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AssignmentTypesDao.class, AssignmentTypesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StagesDao.class, StagesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VisitEndReasonsDao.class, VisitEndReasonsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestAnswerCommentsDao.class, QuestAnswerCommentsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CatmatchDao.class, CatmatchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WebRolesDao.class, WebRolesDao_Impl.getRequiredConverters());
    // A DAO whose queries use a builder-supplied converter must be listed here. Otherwise that
    // converter is never registered for it and the lookup the DAO makes at query time finds
    // nothing.
    _typeConvertersMap.put(VisitsDao.class, VisitsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChannelSalesDao.class, ChannelSalesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EmployeesDao.class, EmployeesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SalePlansDao.class, SalePlansDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SalePlanUnitsDao.class, SalePlanUnitsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SalePlanItemsDao.class, SalePlanItemsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SalePlanSoldItemsDao.class, SalePlanSoldItemsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SalePlanSoldItemsTTDao.class, SalePlanSoldItemsTTDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EmployeeTTsDao.class, EmployeeTTsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecommendedOrdersDao.class, RecommendedOrdersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WarehousesDao.class, WarehousesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AttributesForMKDao.class, AttributesForMKDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PointsAttributesDao.class, PointsAttributesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PointAttributesForUserDao.class, PointAttributesForUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LicensesDao.class, LicensesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LastOrderAndVisitsDao.class, LastOrderAndVisitsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReturnDocumentsDao.class, ReturnDocumentsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReturnDocumentsDetailsDao.class, ReturnDocumentsDetailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PaymentDocumentsDao.class, PaymentDocumentsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestItemsUrgentDao.class, QuestItemsUrgentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UrgentActivityDao.class, UrgentActivityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoriesOfProductsDao.class, CategoriesOfProductsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocTypesDao.class, DocTypesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupsOfProductsDao.class, GroupsOfProductsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductUnitsDao.class, ProductUnitsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReturnReasonsDao.class, ReturnReasonsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SalesDocumentsDao.class, SalesDocumentsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SalesDocumentItemsDao.class, SalesDocumentItemsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DiscountProgramChannelSalesDao.class, DiscountProgramChannelSalesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SalePlanItemTTDao.class, SalePlanItemTTDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SmartCameraClassDao.class, SmartCameraClassDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SyncServicesDao.class, SyncServicesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FEMerchRatingDao.class, FEMerchRatingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FinanceInfoDao.class, FinanceInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SupportContactsDao.class, SupportContactsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PromoActionDao.class, PromoActionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PromoGroupBenefitItemDao.class, PromoGroupBenefitItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PromoGroupBenefitDao.class, PromoGroupBenefitDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PromoGroupConditionItemDao.class, PromoGroupConditionItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PromoGroupConditionDao.class, PromoGroupConditionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PromoGroupDao.class, PromoGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TempOrderPromoDao.class, TempOrderPromoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PromoSalePointDao.class, PromoSalePointDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EmployeesTimesheetDao.class, EmployeesTimesheetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocOrderPromoDao.class, DocOrderPromoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PointsOfSaleTempInfoDao.class, PointsOfSaleTempInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PointsOfSaleUpdatedInfoDao.class, PointsOfSaleUpdatedInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestAnswersDao.class, QuestAnswersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TerritorialFeaturesDao.class, TerritorialFeaturesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductGroupsConditionsDao.class, ProductGroupsConditionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductGroupsConditionsFactsDao.class, ProductGroupsConditionsFactsDao_Impl.getRequiredConverters());
    // The promo-budget DAOs follow the same rule as every other entry: interface as key, the
    // matching _Impl's static list as value. Nothing here depends on them being adjacent.
    _typeConvertersMap.put(PromoBudgetsDao.class, PromoBudgetsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PromoBudgetItemsDao.class, PromoBudgetItemsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PromoBudgetUsedDao.class, PromoBudgetUsedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TempBudgetUsageDao.class, TempBudgetUsageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderBudgetUsageDao.class, OrderBudgetUsageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PromoBudgetActivitiesDao.class, PromoBudgetActivitiesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DiscountCustomTypesDao.class, DiscountCustomTypesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PointOfSaleRegionDao.class, PointOfSaleRegionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PointOfSaleFormatDao.class, PointOfSaleFormatDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AssignmentDefaultNamesDao.class, AssignmentDefaultNamesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FakeEventsDao.class, FakeEventsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EquipmentDao.class, EquipmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EquipmentAttributesValuesDao.class, EquipmentAttributesValuesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EquipmentAttributesDao.class, EquipmentAttributesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlanogramsDao.class, PlanogramsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlanogramsPointOfSalesDao.class, PlanogramsPointOfSalesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlanogramsScenesDao.class, PlanogramsScenesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PointsOfSaleManufacturersDao.class, PointsOfSaleManufacturersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VisitManufacturersDao.class, VisitManufacturersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SalerRoutesManufacturersDao.class, SalerRoutesManufacturersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NeuralNetworksDao.class, NeuralNetworksDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AssignmentPostponeCommentsDao.class, AssignmentPostponeCommentsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FieldEducationDao.class, FieldEducationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FieldEducationQuestHeaderDao.class, FieldEducationQuestHeaderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FieldEducationVisitDao.class, FieldEducationVisitDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FieldEducationAnswerDao.class, FieldEducationAnswerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FieldEducationQuestItemDao.class, FieldEducationQuestItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FieldEducationVisitedDao.class, FieldEducationVisitedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocWarehouseRemainsDao.class, DocWarehouseRemainsDao_Impl.getRequiredConverters());
    // Last entry. A DAO added to the database needs both its interface and _Impl imports and a put
    // line of the same shape, or its converter requirements are neither checked at open nor
    // registered.
    _typeConvertersMap.put(DocWarehouseRemainsItemDao.class, DocWarehouseRemainsItemDao_Impl.getRequiredConverters());
    // The map is returned without being wrapped as read-only. Room only reads it during
    // initialization, and this method holds no reference to it afterward.
    return _typeConvertersMap;
  }

  // Every DAO field is volatile so that the unlocked null check in its accessor sees either null
  // or a fully constructed instance. Without volatile, a thread could see a non-null reference
  // before the constructor's writes are visible. Each field starts null and is written at most
  // once, inside the lock.
  private volatile ContactsDao _contactsDao;

  private volatile DiscountItemsDao _discountItemsDao;

  private volatile DiscountProgramClientsDao _discountProgramClientsDao;

  private volatile DiscountProgramDao _discountProgramDao;

  private volatile DiscountProgramLinksDao _discountProgramLinksDao;

  private volatile DiscountProgramOrderAmountsDao _discountProgramOrderAmountsDao;

  private volatile DiscountProgramPaymentDelayDao _discountProgramPaymentDelayDao;

  private volatile DiscountProgramResultsTempDao _discountProgramResultsTempDao;

  private volatile DiscountProgramTTDao _discountProgramTTDao;

  private volatile DocumentAttributeValuesDao _documentAttributeValuesDao;

  private volatile DocumentAttributesDao _documentAttributesDao;

  private volatile LastAnswerFilesDao _lastAnswerFilesDao;

  private volatile LastAnswersDao _lastAnswersDao;

  private volatile OrderHeaderDao _orderHeaderDao;

  private volatile OrderItemsDao _orderItemsDao;

  private volatile OrderPaymentFormDao _orderPaymentFormDao;

  private volatile PointsOfSaleDao _pointsOfSaleDao;

  private volatile PointsOfSaleFacetDao _pointsOfSaleFacetDao;

  private volatile PointsOfSalePhotoDao _pointsOfSalePhotoDao;

  private volatile PriceItemsDao _priceItemsDao;

  private volatile ProductGroupsDao _productGroupsDao;

  private volatile ProductsDao _productsDao;

  private volatile QuestItemConditionsDao _questItemConditionsDao;

  private volatile QuestItemsDao _questItemsDao;

  private volatile RemnantDocumentsDao _remnantDocumentsDao;

  private volatile RemnantDocumentsDetailsDao _remnantDocumentsDetailsDao;

  private volatile SettingsDao _settingsDao;

  private volatile TempOrderItemsDao _tempOrderItemsDao;

  private volatile TradePromoActionDao _tradePromoActionDao;

  private volatile TwinsDao _twinsDao;

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new, empty set is built on each call, so callers never share one mutable set. Empty means
    // no auto-migration spec classes are required. A builder given extra spec instances therefore
    // has nothing here that needs them.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  // The spec map is ignored because no auto-migrations exist. The result is the same empty list
  // for any input, including an empty map.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // An empty list means schema upgrades cannot come from auto-migrations. Any version change
    // must be covered by migrations or behaviour configured elsewhere on the builder.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // The first call creates the order header DAO and later calls return that same instance. The
  // same holds for every accessor below.
  @Override
  public OrderHeaderDao orderHeaderDao() {
    // This is the fast path. Once the DAO exists, callers return it without taking the lock, so
    // repeated calls after the first never contend.
    if (_orderHeaderDao != null) {
      return _orderHeaderDao;
    } else {
      // The lock is the database object itself. It is the same monitor for every accessor in this
      // class, so the first call to two different DAOs on two threads is serialised, and so is any
      // other code that synchronises on this instance.
      synchronized(this) {
        // The null check is repeated inside the lock because another thread may have created the
        // DAO between the unlocked check and acquiring the monitor. Without it, two instances
        // could be built and one caller would keep a different object.
        if(_orderHeaderDao == null) {
          // The DAO is bound to this database instance. Each database object has its own DAOs, and
          // they are not shared across databases.
          _orderHeaderDao = new OrderHeaderDao_Impl(this);
        }
        // Returning inside the synchronized block reads the field while still holding the lock.
        // The caller therefore gets the instance this or an earlier thread stored, never null.
        return _orderHeaderDao;
      }
    }
  }

  @Override
  public OrderItemsDao orderItemsDao() {
    if (_orderItemsDao != null) {
      return _orderItemsDao;
    } else {
      synchronized(this) {
        if(_orderItemsDao == null) {
          _orderItemsDao = new OrderItemsDao_Impl(this);
        }
        return _orderItemsDao;
      }
    }
  }

  @Override
  public ProductGroupsDao productGroupsDao() {
    if (_productGroupsDao != null) {
      return _productGroupsDao;
    } else {
      synchronized(this) {
        if(_productGroupsDao == null) {
          _productGroupsDao = new ProductGroupsDao_Impl(this);
        }
        return _productGroupsDao;
      }
    }
  }

  @Override
  public RemnantDocumentsDao remnantDocumentsDao() {
    if (_remnantDocumentsDao != null) {
      return _remnantDocumentsDao;
    } else {
      synchronized(this) {
        if(_remnantDocumentsDao == null) {
          _remnantDocumentsDao = new RemnantDocumentsDao_Impl(this);
        }
        return _remnantDocumentsDao;
      }
    }
  }

  @Override
  public ProductsDao productsDao() {
    if (_productsDao != null) {
      return _productsDao;
    } else {
      synchronized(this) {
        if(_productsDao == null) {
          _productsDao = new ProductsDao_Impl(this);
        }
        return _productsDao;
      }
    }
  }

  // The first call creates the price items DAO, and later calls return that same object.
  @Override
  public PriceItemsDao priceItemsDao() {
    if (_priceItemsDao != null) {
      return _priceItemsDao;
    } else {
      synchronized(this) {
        if(_priceItemsDao == null) {
          _priceItemsDao = new PriceItemsDao_Impl(this);
        }
        return _priceItemsDao;
      }
    }
  }

  @Override
  public PointsOfSaleDao pointsOfSaleDao() {
    if (_pointsOfSaleDao != null) {
      return _pointsOfSaleDao;
    } else {
      synchronized(this) {
        if(_pointsOfSaleDao == null) {
          _pointsOfSaleDao = new PointsOfSaleDao_Impl(this);
        }
        return _pointsOfSaleDao;
      }
    }
  }

  @Override
  public PointsOfSaleFacetDao pointsOfSaleFacetDao() {
    if (_pointsOfSaleFacetDao != null) {
      return _pointsOfSaleFacetDao;
    } else {
      synchronized(this) {
        if(_pointsOfSaleFacetDao == null) {
          _pointsOfSaleFacetDao = new PointsOfSaleFacetDao_Impl(this);
        }
        return _pointsOfSaleFacetDao;
      }
    }
  }

  @Override
  public PointsOfSalePhotoDao pointsOfSalePhotoDao() {
    if (_pointsOfSalePhotoDao != null) {
      return _pointsOfSalePhotoDao;
    } else {
      synchronized(this) {
        if(_pointsOfSalePhotoDao == null) {
          _pointsOfSalePhotoDao = new PointsOfSalePhotoDao_Impl(this);
        }
        return _pointsOfSalePhotoDao;
      }
    }
  }

  @Override
  public ContactsDao contactsDao() {
    if (_contactsDao != null) {
      return _contactsDao;
    } else {
      synchronized(this) {
        if(_contactsDao == null) {
          _contactsDao = new ContactsDao_Impl(this);
        }
        return _contactsDao;
      }
    }
  }

  @Override
  public RemnantDocumentsDetailsDao remnantDocumentsDetailsDao() {
    if (_remnantDocumentsDetailsDao != null) {
      return _remnantDocumentsDetailsDao;
    } else {
      synchronized(this) {
        if(_remnantDocumentsDetailsDao == null) {
          _remnantDocumentsDetailsDao = new RemnantDocumentsDetailsDao_Impl(this);
        }
        return _remnantDocumentsDetailsDao;
      }
    }
  }

  @Override
  public SettingsDao settingsDao() {
    if (_settingsDao != null) {
      return _settingsDao;
    } else {
      synchronized(this) {
        if(_settingsDao == null) {
          _settingsDao = new SettingsDao_Impl(this);
        }
        return _settingsDao;
      }
    }
  }

  @Override
  public OrderPaymentFormDao orderPaymentFormDao() {
    if (_orderPaymentFormDao != null) {
      return _orderPaymentFormDao;
    } else {
      synchronized(this) {
        if(_orderPaymentFormDao == null) {
          _orderPaymentFormDao = new OrderPaymentFormDao_Impl(this);
        }
        return _orderPaymentFormDao;
      }
    }
  }

  @Override
  public DiscountProgramDao discountProgramDao() {
    if (_discountProgramDao != null) {
      return _discountProgramDao;
    } else {
      synchronized(this) {
        if(_discountProgramDao == null) {
          _discountProgramDao = new DiscountProgramDao_Impl(this);
        }
        return _discountProgramDao;
      }
    }
  }

  @Override
  public DiscountProgramLinksDao discountProgramLinksDao() {
    if (_discountProgramLinksDao != null) {
      return _discountProgramLinksDao;
    } else {
      synchronized(this) {
        if(_discountProgramLinksDao == null) {
          _discountProgramLinksDao = new DiscountProgramLinksDao_Impl(this);
        }
        return _discountProgramLinksDao;
      }
    }
  }

  @Override
  public DiscountProgramOrderAmountsDao discountProgramOrderAmountsDao() {
    if (_discountProgramOrderAmountsDao != null) {
      return _discountProgramOrderAmountsDao;
    } else {
      synchronized(this) {
        if(_discountProgramOrderAmountsDao == null) {
          _discountProgramOrderAmountsDao = new DiscountProgramOrderAmountsDao_Impl(this);
        }
        return _discountProgramOrderAmountsDao;
      }
    }
  }

  @Override
  public DiscountProgramPaymentDelayDao discountProgramPaymentDelayDao() {
    if (_discountProgramPaymentDelayDao != null) {
      return _discountProgramPaymentDelayDao;
    } else {
      synchronized(this) {
        if(_discountProgramPaymentDelayDao == null) {
          _discountProgramPaymentDelayDao = new DiscountProgramPaymentDelayDao_Impl(this);
        }
        return _discountProgramPaymentDelayDao;
      }
    }
  }

  @Override
  public TradePromoActionDao tradePromoActionDao() {
    if (_tradePromoActionDao != null) {
      return _tradePromoActionDao;
    } else {
      synchronized(this) {
        if(_tradePromoActionDao == null) {
          _tradePromoActionDao = new TradePromoActionDao_Impl(this);
        }
        return _tradePromoActionDao;
      }
    }
  }

  // The temporary order items DAO follows the same rule: it is created once per database instance,
  // on first request.
  @Override
  public TempOrderItemsDao tempOrderItemsDao() {
    if (_tempOrderItemsDao != null) {
      return _tempOrderItemsDao;
    } else {
      synchronized(this) {
        if(_tempOrderItemsDao == null) {
          _tempOrderItemsDao = new TempOrderItemsDao_Impl(this);
        }
        return _tempOrderItemsDao;
      }
    }
  }

  // The accessor name differs from the field and type name. The field holds the
  // DiscountProgramResultsTempDao, and callers must use this method name as it stands.
  @Override
  public DiscountProgramResultsTempDao tempDiscountProgramResultsTempDao() {
    if (_discountProgramResultsTempDao != null) {
      return _discountProgramResultsTempDao;
    } else {
      synchronized(this) {
        if(_discountProgramResultsTempDao == null) {
          _discountProgramResultsTempDao = new DiscountProgramResultsTempDao_Impl(this);
        }
        return _discountProgramResultsTempDao;
      }
    }
  }

  // The discount items DAO is created lazily under the shared database lock and then reused.
  @Override
  public DiscountItemsDao discountItemsDao() {
    if (_discountItemsDao != null) {
      return _discountItemsDao;
    } else {
      synchronized(this) {
        if(_discountItemsDao == null) {
          _discountItemsDao = new DiscountItemsDao_Impl(this);
        }
        return _discountItemsDao;
      }
    }
  }

  @Override
  public DiscountProgramClientsDao discountProgramClientsDao() {
    if (_discountProgramClientsDao != null) {
      return _discountProgramClientsDao;
    } else {
      synchronized(this) {
        if(_discountProgramClientsDao == null) {
          _discountProgramClientsDao = new DiscountProgramClientsDao_Impl(this);
        }
        return _discountProgramClientsDao;
      }
    }
  }

  @Override
  public DiscountProgramTTDao discountProgramTTDao() {
    if (_discountProgramTTDao != null) {
      return _discountProgramTTDao;
    } else {
      synchronized(this) {
        if(_discountProgramTTDao == null) {
          _discountProgramTTDao = new DiscountProgramTTDao_Impl(this);
        }
        return _discountProgramTTDao;
      }
    }
  }

  // The twins DAO is created on first use, and concurrent first calls still receive a single
  // instance.
  @Override
  public TwinsDao twinsDao() {
    if (_twinsDao != null) {
      return _twinsDao;
    } else {
      synchronized(this) {
        if(_twinsDao == null) {
          _twinsDao = new TwinsDao_Impl(this);
        }
        return _twinsDao;
      }
    }
  }

  @Override
  public QuestItemsDao questItemsDao() {
    if (_questItemsDao != null) {
      return _questItemsDao;
    } else {
      synchronized(this) {
        if(_questItemsDao == null) {
          _questItemsDao = new QuestItemsDao_Impl(this);
        }
        return _questItemsDao;
      }
    }
  }

  @Override
  public QuestItemConditionsDao questItemConditionsDao() {
    if (_questItemConditionsDao != null) {
      return _questItemConditionsDao;
    } else {
      synchronized(this) {
        if(_questItemConditionsDao == null) {
          _questItemConditionsDao = new QuestItemConditionsDao_Impl(this);
        }
        return _questItemConditionsDao;
      }
    }
  }

  @Override
  public LastAnswersDao lastAnswersDao() {
    if (_lastAnswersDao != null) {
      return _lastAnswersDao;
    } else {
      synchronized(this) {
        if(_lastAnswersDao == null) {
          _lastAnswersDao = new LastAnswersDao_Impl(this);
        }
        return _lastAnswersDao;
      }
    }
  }

  @Override
  public LastAnswerFilesDao lastAnswerFilesDao() {
    if (_lastAnswerFilesDao != null) {
      return _lastAnswerFilesDao;
    } else {
      synchronized(this) {
        if(_lastAnswerFilesDao == null) {
          _lastAnswerFilesDao = new LastAnswerFilesDao_Impl(this);
        }
        return _lastAnswerFilesDao;
      }
    }
  }

  // The document attributes DAO is kept apart from the attribute values DAO below. Each has its
  // own field and is created independently.
  @Override
  public DocumentAttributesDao documentAttributesDao() {
    if (_documentAttributesDao != null) {
      return _documentAttributesDao;
    } else {
      synchronized(this) {
        if(_documentAttributesDao == null) {
          _documentAttributesDao = new DocumentAttributesDao_Impl(this);
        }
        return _documentAttributesDao;
      }
    }
  }

  // The document attribute values DAO is the last accessor. Creating it takes the same monitor as
  // all the others.
  @Override
  public DocumentAttributeValuesDao documentAttributeValuesDao() {
    if (_documentAttributeValuesDao != null) {
      return _documentAttributeValuesDao;
    } else {
      synchronized(this) {
        if(_documentAttributeValuesDao == null) {
          _documentAttributeValuesDao = new DocumentAttributeValuesDao_Impl(this);
        }
        return _documentAttributeValuesDao;
      }
    }
  }

  /**
   * Every cached DAO field is volatile because each accessor first reads it outside any lock.
   * Without volatile, a thread could see a non-null reference before the DAO's constructor has
   * finished writing its state, and then use a half-built object. Each field starts null and is
   * written at most once, inside synchronized(this). After that it keeps the same instance for the
   * life of this database object.
   */
  private volatile OrderCommentPatternsDao _orderCommentPatternsDao;

  private volatile RemainsDao _remainsDao;

  private volatile PriceForTwinsDao _priceForTwinsDao;

  private volatile PriceForClientTTsDao _priceForClientTTsDao;

  private volatile PriceHeadersDao _priceHeadersDao;

  private volatile SalerRoutesDao _salerRoutesDao;

  private volatile ManufacturersDao _manufacturersDao;

  private volatile BrandsDao _brandsDao;

  private volatile SubBrandsDao _subBrandsDao;

  private volatile ClientsDao _clientsDao;

  private volatile BalancesDao _balancesDao;

  private volatile ContractHeadersDao _contractHeadersDao;

  private volatile ContractPricesDao _contractPricesDao;

  private volatile InvoicesDao _invoicesDao;

  private volatile ProductForTtByChannelDao _productForTtByChannelDao;

  private volatile StepsDao _stepsDao;

  private volatile VisitTypesDao _visitTypesDao;

  private volatile QuestCategoriesDao _questCategoriesDao;

  private volatile QuestHeadersDao _questHeadersDao;

  private volatile QuantityBySalePointsDao _quantityBySalePointsDao;

  private volatile StorageFilesDao _storageFilesDao;

  private volatile StorageFileTTDao _storageFileTTDao;

  private volatile StorageFoldersDao _storageFoldersDao;

  private volatile StorageFileQuestItemDao _storageFileQuestItemDao;

  private volatile StorageFileQuestHeadersDao _storageFileQuestHeadersDao;

  private volatile StorageFileChannelSalesDao _storageFileChannelSalesDao;

  private volatile StorageFileRetailersDao _storageFileRetailersDao;

  private volatile SyncLoggerDao _syncLoggerDao;

  private volatile SubCategoriesDao _subCategoriesDao;

  private volatile SubCategoryLinesDao _subCategoryLinesDao;

  private volatile PersonalAssignmentsDao _personalAssignmentsDao;

  private volatile DashboardsDao _dashboardsDao;

  private volatile GridColumnsDao _gridColumnsDao;

  /**
   * Returns the one OrderCommentPatternsDao bound to this database, creating it on first use.
   * Every accessor below follows the same pattern, and the notes here apply to all of them. The
   * result is never null: either construction succeeds and the field is set, or the constructor
   * throws, the exception reaches the caller, and the field stays null so the next call tries
   * again.
   */
  @Override
  public OrderCommentPatternsDao orderCommentPatternsDao() {
    // This fast path takes no lock, so repeat calls after the first creation cost only a volatile
    // read. Removing it would still be correct, but every DAO lookup would then contend on the
    // database monitor.
    if (_orderCommentPatternsDao != null) {
      return _orderCommentPatternsDao;
    } else {
      // The lock is this database object, and all accessors share it. Two threads creating
      // different DAOs at the same time therefore wait for each other. Any other code that
      // synchronizes on this instance also competes with first-time DAO creation. Once every field
      // is set, the lock is no longer taken.
      synchronized(this) {
        // This second check is required. Another thread may have created the DAO between the
        // unlocked check above and taking the lock. Without it, two instances would be built, the
        // later one would overwrite the earlier, and callers could keep different DAO objects for
        // the same database.
        if(_orderCommentPatternsDao == null) {
          // The DAO receives this database instance, so it is tied to this object. A DAO taken
          // from one database instance is never handed out by another.
          _orderCommentPatternsDao = new OrderCommentPatternsDao_Impl(this);
        }
        // The return reads the field while still holding the lock. That is the value this thread
        // just wrote or found there, and no later write can replace it, because the field is only
        // written while it is null.
        return _orderCommentPatternsDao;
      }
    }
  }

  @Override
  public RemainsDao remainsDao() {
    if (_remainsDao != null) {
      return _remainsDao;
    } else {
      synchronized(this) {
        if(_remainsDao == null) {
          _remainsDao = new RemainsDao_Impl(this);
        }
        return _remainsDao;
      }
    }
  }

  @Override
  public PriceForTwinsDao priceForTwinsDao() {
    if (_priceForTwinsDao != null) {
      return _priceForTwinsDao;
    } else {
      synchronized(this) {
        if(_priceForTwinsDao == null) {
          _priceForTwinsDao = new PriceForTwinsDao_Impl(this);
        }
        return _priceForTwinsDao;
      }
    }
  }

  @Override
  public PriceForClientTTsDao priceForClientTTsDao() {
    if (_priceForClientTTsDao != null) {
      return _priceForClientTTsDao;
    } else {
      synchronized(this) {
        if(_priceForClientTTsDao == null) {
          _priceForClientTTsDao = new PriceForClientTTsDao_Impl(this);
        }
        return _priceForClientTTsDao;
      }
    }
  }

  @Override
  public PriceHeadersDao priceHeadersDao() {
    if (_priceHeadersDao != null) {
      return _priceHeadersDao;
    } else {
      synchronized(this) {
        if(_priceHeadersDao == null) {
          _priceHeadersDao = new PriceHeadersDao_Impl(this);
        }
        return _priceHeadersDao;
      }
    }
  }

  @Override
  public SalerRoutesDao salerRoutesDao() {
    if (_salerRoutesDao != null) {
      return _salerRoutesDao;
    } else {
      synchronized(this) {
        if(_salerRoutesDao == null) {
          _salerRoutesDao = new SalerRoutesDao_Impl(this);
        }
        return _salerRoutesDao;
      }
    }
  }

  @Override
  public ManufacturersDao manufacturersDao() {
    if (_manufacturersDao != null) {
      return _manufacturersDao;
    } else {
      synchronized(this) {
        if(_manufacturersDao == null) {
          _manufacturersDao = new ManufacturersDao_Impl(this);
        }
        return _manufacturersDao;
      }
    }
  }

  @Override
  public BrandsDao brandsDao() {
    if (_brandsDao != null) {
      return _brandsDao;
    } else {
      synchronized(this) {
        if(_brandsDao == null) {
          _brandsDao = new BrandsDao_Impl(this);
        }
        return _brandsDao;
      }
    }
  }

  @Override
  public SubBrandsDao subBrandsDao() {
    if (_subBrandsDao != null) {
      return _subBrandsDao;
    } else {
      synchronized(this) {
        if(_subBrandsDao == null) {
          _subBrandsDao = new SubBrandsDao_Impl(this);
        }
        return _subBrandsDao;
      }
    }
  }

  @Override
  public ClientsDao clientsDao() {
    if (_clientsDao != null) {
      return _clientsDao;
    } else {
      synchronized(this) {
        if(_clientsDao == null) {
          _clientsDao = new ClientsDao_Impl(this);
        }
        return _clientsDao;
      }
    }
  }

  @Override
  public BalancesDao balancesDao() {
    if (_balancesDao != null) {
      return _balancesDao;
    } else {
      synchronized(this) {
        if(_balancesDao == null) {
          _balancesDao = new BalancesDao_Impl(this);
        }
        return _balancesDao;
      }
    }
  }

  @Override
  public ContractHeadersDao contractHeadersDao() {
    if (_contractHeadersDao != null) {
      return _contractHeadersDao;
    } else {
      synchronized(this) {
        if(_contractHeadersDao == null) {
          _contractHeadersDao = new ContractHeadersDao_Impl(this);
        }
        return _contractHeadersDao;
      }
    }
  }

  @Override
  public ContractPricesDao contractPricesDao() {
    if (_contractPricesDao != null) {
      return _contractPricesDao;
    } else {
      synchronized(this) {
        if(_contractPricesDao == null) {
          _contractPricesDao = new ContractPricesDao_Impl(this);
        }
        return _contractPricesDao;
      }
    }
  }

  @Override
  public InvoicesDao invoicesDao() {
    if (_invoicesDao != null) {
      return _invoicesDao;
    } else {
      synchronized(this) {
        if(_invoicesDao == null) {
          _invoicesDao = new InvoicesDao_Impl(this);
        }
        return _invoicesDao;
      }
    }
  }

  @Override
  public ProductForTtByChannelDao productForTtByChannelDao() {
    if (_productForTtByChannelDao != null) {
      return _productForTtByChannelDao;
    } else {
      synchronized(this) {
        if(_productForTtByChannelDao == null) {
          _productForTtByChannelDao = new ProductForTtByChannelDao_Impl(this);
        }
        return _productForTtByChannelDao;
      }
    }
  }

  @Override
  public StepsDao stepsDao() {
    if (_stepsDao != null) {
      return _stepsDao;
    } else {
      synchronized(this) {
        if(_stepsDao == null) {
          _stepsDao = new StepsDao_Impl(this);
        }
        return _stepsDao;
      }
    }
  }

  @Override
  public VisitTypesDao visitTypesDao() {
    if (_visitTypesDao != null) {
      return _visitTypesDao;
    } else {
      synchronized(this) {
        if(_visitTypesDao == null) {
          _visitTypesDao = new VisitTypesDao_Impl(this);
        }
        return _visitTypesDao;
      }
    }
  }

  @Override
  public QuestCategoriesDao questCategoriesDao() {
    if (_questCategoriesDao != null) {
      return _questCategoriesDao;
    } else {
      synchronized(this) {
        if(_questCategoriesDao == null) {
          _questCategoriesDao = new QuestCategoriesDao_Impl(this);
        }
        return _questCategoriesDao;
      }
    }
  }

  @Override
  public QuestHeadersDao questHeadersDao() {
    if (_questHeadersDao != null) {
      return _questHeadersDao;
    } else {
      synchronized(this) {
        if(_questHeadersDao == null) {
          _questHeadersDao = new QuestHeadersDao_Impl(this);
        }
        return _questHeadersDao;
      }
    }
  }

  @Override
  public QuantityBySalePointsDao quantityBySalePointsDao() {
    if (_quantityBySalePointsDao != null) {
      return _quantityBySalePointsDao;
    } else {
      synchronized(this) {
        if(_quantityBySalePointsDao == null) {
          _quantityBySalePointsDao = new QuantityBySalePointsDao_Impl(this);
        }
        return _quantityBySalePointsDao;
      }
    }
  }

  @Override
  public StorageFilesDao storageFilesDao() {
    if (_storageFilesDao != null) {
      return _storageFilesDao;
    } else {
      synchronized(this) {
        if(_storageFilesDao == null) {
          _storageFilesDao = new StorageFilesDao_Impl(this);
        }
        return _storageFilesDao;
      }
    }
  }

  @Override
  public StorageFileTTDao storageFileTTDao() {
    if (_storageFileTTDao != null) {
      return _storageFileTTDao;
    } else {
      synchronized(this) {
        if(_storageFileTTDao == null) {
          _storageFileTTDao = new StorageFileTTDao_Impl(this);
        }
        return _storageFileTTDao;
      }
    }
  }

  @Override
  public StorageFoldersDao storageFoldersDao() {
    if (_storageFoldersDao != null) {
      return _storageFoldersDao;
    } else {
      synchronized(this) {
        if(_storageFoldersDao == null) {
          _storageFoldersDao = new StorageFoldersDao_Impl(this);
        }
        return _storageFoldersDao;
      }
    }
  }

  @Override
  public StorageFileQuestItemDao storageFileQuestItemDao() {
    if (_storageFileQuestItemDao != null) {
      return _storageFileQuestItemDao;
    } else {
      synchronized(this) {
        if(_storageFileQuestItemDao == null) {
          _storageFileQuestItemDao = new StorageFileQuestItemDao_Impl(this);
        }
        return _storageFileQuestItemDao;
      }
    }
  }

  @Override
  public StorageFileQuestHeadersDao storageFileQuestHeadersDao() {
    if (_storageFileQuestHeadersDao != null) {
      return _storageFileQuestHeadersDao;
    } else {
      synchronized(this) {
        if(_storageFileQuestHeadersDao == null) {
          _storageFileQuestHeadersDao = new StorageFileQuestHeadersDao_Impl(this);
        }
        return _storageFileQuestHeadersDao;
      }
    }
  }

  @Override
  public StorageFileChannelSalesDao storageFileChannelSalesDao() {
    if (_storageFileChannelSalesDao != null) {
      return _storageFileChannelSalesDao;
    } else {
      synchronized(this) {
        if(_storageFileChannelSalesDao == null) {
          _storageFileChannelSalesDao = new StorageFileChannelSalesDao_Impl(this);
        }
        return _storageFileChannelSalesDao;
      }
    }
  }

  @Override
  public StorageFileRetailersDao storageFileRetailersDao() {
    if (_storageFileRetailersDao != null) {
      return _storageFileRetailersDao;
    } else {
      synchronized(this) {
        if(_storageFileRetailersDao == null) {
          _storageFileRetailersDao = new StorageFileRetailersDao_Impl(this);
        }
        return _storageFileRetailersDao;
      }
    }
  }

  @Override
  public SyncLoggerDao syncLoggerDao() {
    if (_syncLoggerDao != null) {
      return _syncLoggerDao;
    } else {
      synchronized(this) {
        if(_syncLoggerDao == null) {
          _syncLoggerDao = new SyncLoggerDao_Impl(this);
        }
        return _syncLoggerDao;
      }
    }
  }

  @Override
  public SubCategoriesDao subCategoriesDao() {
    if (_subCategoriesDao != null) {
      return _subCategoriesDao;
    } else {
      synchronized(this) {
        if(_subCategoriesDao == null) {
          _subCategoriesDao = new SubCategoriesDao_Impl(this);
        }
        return _subCategoriesDao;
      }
    }
  }

  @Override
  public SubCategoryLinesDao subCategoryLinesDao() {
    if (_subCategoryLinesDao != null) {
      return _subCategoryLinesDao;
    } else {
      synchronized(this) {
        if(_subCategoryLinesDao == null) {
          _subCategoryLinesDao = new SubCategoryLinesDao_Impl(this);
        }
        return _subCategoryLinesDao;
      }
    }
  }

  @Override
  public PersonalAssignmentsDao personalAssignmentsDao() {
    if (_personalAssignmentsDao != null) {
      return _personalAssignmentsDao;
    } else {
      synchronized(this) {
        if(_personalAssignmentsDao == null) {
          _personalAssignmentsDao = new PersonalAssignmentsDao_Impl(this);
        }
        return _personalAssignmentsDao;
      }
    }
  }

  @Override
  public DashboardsDao dashboardsDao() {
    if (_dashboardsDao != null) {
      return _dashboardsDao;
    } else {
      synchronized(this) {
        if(_dashboardsDao == null) {
          _dashboardsDao = new DashboardsDao_Impl(this);
        }
        return _dashboardsDao;
      }
    }
  }

  /**
   * Any new DAO accessor added to this class needs its own volatile field and the same two null
   * checks around synchronized(this). Dropping volatile, or either check, brings back the
   * visibility or duplicate-instance problems described above.
   */
  @Override
  public GridColumnsDao gridColumnsDao() {
    if (_gridColumnsDao != null) {
      return _gridColumnsDao;
    } else {
      synchronized(this) {
        if(_gridColumnsDao == null) {
          _gridColumnsDao = new GridColumnsDao_Impl(this);
        }
        return _gridColumnsDao;
      }
    }
  }

  /**
   * Every DAO field is volatile because the accessors read it outside the lock. Without volatile,
   * a thread on the fast path could see a non-null reference before the DAO's constructor writes
   * are visible and use a half-built object. Any new DAO field must also be volatile.
   */
  private volatile EmployeesDao _employeesDao;

  private volatile VisitsDao _visitsDao;

  private volatile RecommendedOrdersDao _recommendedOrdersDao;

  private volatile EmployeeTTsDao _employeeTTsDao;

  private volatile WarehousesDao _warehousesDao;

  private volatile ProductsInGroupsDao _productsInGroupsDao;

  private volatile WebRolesDao _webRolesDao;

  private volatile QuestAnswerCommentsDao _questAnswerCommentsDao;

  private volatile ChannelSalesDao _channelSalesDao;

  private volatile LicensesDao _licensesDao;

  private volatile TwinPromoActionsDao _twinPromoActionsDao;

  private volatile ProductGroupsSaleAmountsDao _productGroupsSaleAmountsDao;

  private volatile VisitEndReasonsDao _visitEndReasonsDao;

  private volatile AttributesForMKDao _attributesForMKDao;

  private volatile PromoNeedSetsDao _promoNeedSetsDao;

  private volatile StagesDao _stagesDao;

  private volatile SalePlansDao _salePlansDao;

  private volatile TradePromoBenefitsDao _tradePromoBenefitsDao;

  private volatile ReturnDocumentsDao _returnDocumentsDao;

  private volatile ReturnDocumentsDetailsDao _returnDocumentsDetailsDao;

  private volatile PaymentDocumentsDao _paymentDocumentsDao;

  private volatile SalePlanUnitsDao _salePlanUnitsDao;

  private volatile SalePlanItemsDao _salePlanItemsDao;

  private volatile SalePlanSoldItemsDao _salePlanSoldItemsDao;

  private volatile SalePlanSoldItemsTTDao _salePlanSoldItemsTTDao;

  private volatile QuestItemsUrgentDao _questItemsUrgentDao;

  private volatile UrgentActivityDao _urgentActivityDao;

  private volatile AssignmentTypesDao _assignmentTypesDao;

  private volatile PointsAttributesDao _pointsAttributesDao;

  private volatile PointAttributesForUserDao _pointAttributesForUserDao;

  private volatile CatmatchDao _catmatchDao;

  private volatile LastOrderAndVisitsDao _lastOrderAndVisitsDao;

  @Override
  public ProductsInGroupsDao productsInGroupsDao() {
    // Fast path. Once the DAO exists, callers return it without taking the lock, so repeated
    // lookups cost one volatile read.
    if (_productsInGroupsDao != null) {
      return _productsInGroupsDao;
    } else {
      // All accessors lock on this same database object, not on a per-field lock. The first
      // creation of different DAOs is therefore serialized across threads, and any other code that
      // synchronizes on this instance contends with it. The lock is taken only until each DAO
      // exists.
      synchronized(this) {
        // This second check is required. Two threads can both see null at the fast path, and the
        // one that enters second must find the instance the first one stored. Without this check,
        // two DAOs would be built and the first caller's reference would be replaced.
        if(_productsInGroupsDao == null) {
          // Each DAO is built with this database instance. A DAO therefore works only against the
          // database object that created it and is never shared with another instance.
          _productsInGroupsDao = new ProductsInGroupsDao_Impl(this);
        }
        // The field is read again inside the lock, so a caller that lost the race receives the
        // instance created by the winning thread, not a new one.
        return _productsInGroupsDao;
      }
    }
  }

  @Override
  public ProductGroupsSaleAmountsDao productGroupsSaleAmountsDao() {
    if (_productGroupsSaleAmountsDao != null) {
      return _productGroupsSaleAmountsDao;
    } else {
      synchronized(this) {
        if(_productGroupsSaleAmountsDao == null) {
          _productGroupsSaleAmountsDao = new ProductGroupsSaleAmountsDao_Impl(this);
        }
        return _productGroupsSaleAmountsDao;
      }
    }
  }

  /**
   * The accessor name differs from its type and field: promoBenefitsDao() is backed by
   * _tradePromoBenefitsDao and returns a TradePromoBenefitsDao. Any rename must keep the name
   * declared in RenbevioRoomDataBase, because this method overrides it.
   */
  @Override
  public TradePromoBenefitsDao promoBenefitsDao() {
    if (_tradePromoBenefitsDao != null) {
      return _tradePromoBenefitsDao;
    } else {
      synchronized(this) {
        if(_tradePromoBenefitsDao == null) {
          _tradePromoBenefitsDao = new TradePromoBenefitsDao_Impl(this);
        }
        return _tradePromoBenefitsDao;
      }
    }
  }

  @Override
  public PromoNeedSetsDao promoNeedSetsDao() {
    if (_promoNeedSetsDao != null) {
      return _promoNeedSetsDao;
    } else {
      synchronized(this) {
        if(_promoNeedSetsDao == null) {
          _promoNeedSetsDao = new PromoNeedSetsDao_Impl(this);
        }
        return _promoNeedSetsDao;
      }
    }
  }

  @Override
  public TwinPromoActionsDao twinPromoActionsDao() {
    if (_twinPromoActionsDao != null) {
      return _twinPromoActionsDao;
    } else {
      synchronized(this) {
        if(_twinPromoActionsDao == null) {
          _twinPromoActionsDao = new TwinPromoActionsDao_Impl(this);
        }
        return _twinPromoActionsDao;
      }
    }
  }

  @Override
  public AssignmentTypesDao assignmentTypesDao() {
    if (_assignmentTypesDao != null) {
      return _assignmentTypesDao;
    } else {
      synchronized(this) {
        if(_assignmentTypesDao == null) {
          _assignmentTypesDao = new AssignmentTypesDao_Impl(this);
        }
        return _assignmentTypesDao;
      }
    }
  }

  @Override
  public StagesDao stagesDao() {
    if (_stagesDao != null) {
      return _stagesDao;
    } else {
      synchronized(this) {
        if(_stagesDao == null) {
          _stagesDao = new StagesDao_Impl(this);
        }
        return _stagesDao;
      }
    }
  }

  @Override
  public VisitEndReasonsDao visitEndReasonsDao() {
    if (_visitEndReasonsDao != null) {
      return _visitEndReasonsDao;
    } else {
      synchronized(this) {
        if(_visitEndReasonsDao == null) {
          _visitEndReasonsDao = new VisitEndReasonsDao_Impl(this);
        }
        return _visitEndReasonsDao;
      }
    }
  }

  @Override
  public QuestAnswerCommentsDao questAnswerCommentsDao() {
    if (_questAnswerCommentsDao != null) {
      return _questAnswerCommentsDao;
    } else {
      synchronized(this) {
        if(_questAnswerCommentsDao == null) {
          _questAnswerCommentsDao = new QuestAnswerCommentsDao_Impl(this);
        }
        return _questAnswerCommentsDao;
      }
    }
  }

  @Override
  public CatmatchDao catmatchDao() {
    if (_catmatchDao != null) {
      return _catmatchDao;
    } else {
      synchronized(this) {
        if(_catmatchDao == null) {
          _catmatchDao = new CatmatchDao_Impl(this);
        }
        return _catmatchDao;
      }
    }
  }

  @Override
  public WebRolesDao webRolesDao() {
    if (_webRolesDao != null) {
      return _webRolesDao;
    } else {
      synchronized(this) {
        if(_webRolesDao == null) {
          _webRolesDao = new WebRolesDao_Impl(this);
        }
        return _webRolesDao;
      }
    }
  }

  /**
   * Same pattern as above. Concurrent first calls still return one shared VisitsDao_Impl for this
   * database object.
   */
  @Override
  public VisitsDao visitsDao() {
    if (_visitsDao != null) {
      return _visitsDao;
    } else {
      synchronized(this) {
        if(_visitsDao == null) {
          _visitsDao = new VisitsDao_Impl(this);
        }
        return _visitsDao;
      }
    }
  }

  @Override
  public ChannelSalesDao channelSalesDao() {
    if (_channelSalesDao != null) {
      return _channelSalesDao;
    } else {
      synchronized(this) {
        if(_channelSalesDao == null) {
          _channelSalesDao = new ChannelSalesDao_Impl(this);
        }
        return _channelSalesDao;
      }
    }
  }

  /**
   * Same pattern as above. Concurrent first calls still return one shared EmployeesDao_Impl for
   * this database object.
   */
  @Override
  public EmployeesDao employeesDao() {
    if (_employeesDao != null) {
      return _employeesDao;
    } else {
      synchronized(this) {
        if(_employeesDao == null) {
          _employeesDao = new EmployeesDao_Impl(this);
        }
        return _employeesDao;
      }
    }
  }

  /**
   * The sale-plan DAOs (plans, units, items, sold items, sold items TT) each have their own field.
   * Creating one never creates the others, and each is built only on its own first call.
   */
  @Override
  public SalePlansDao salePlansDao() {
    if (_salePlansDao != null) {
      return _salePlansDao;
    } else {
      synchronized(this) {
        if(_salePlansDao == null) {
          _salePlansDao = new SalePlansDao_Impl(this);
        }
        return _salePlansDao;
      }
    }
  }

  @Override
  public SalePlanUnitsDao salePlanUnitsDao() {
    if (_salePlanUnitsDao != null) {
      return _salePlanUnitsDao;
    } else {
      synchronized(this) {
        if(_salePlanUnitsDao == null) {
          _salePlanUnitsDao = new SalePlanUnitsDao_Impl(this);
        }
        return _salePlanUnitsDao;
      }
    }
  }

  @Override
  public SalePlanItemsDao salePlanItemsDao() {
    if (_salePlanItemsDao != null) {
      return _salePlanItemsDao;
    } else {
      synchronized(this) {
        if(_salePlanItemsDao == null) {
          _salePlanItemsDao = new SalePlanItemsDao_Impl(this);
        }
        return _salePlanItemsDao;
      }
    }
  }

  @Override
  public SalePlanSoldItemsDao salePlanSoldItemsDao() {
    if (_salePlanSoldItemsDao != null) {
      return _salePlanSoldItemsDao;
    } else {
      synchronized(this) {
        if(_salePlanSoldItemsDao == null) {
          _salePlanSoldItemsDao = new SalePlanSoldItemsDao_Impl(this);
        }
        return _salePlanSoldItemsDao;
      }
    }
  }

  @Override
  public SalePlanSoldItemsTTDao salePlanSoldItemsTTDao() {
    if (_salePlanSoldItemsTTDao != null) {
      return _salePlanSoldItemsTTDao;
    } else {
      synchronized(this) {
        if(_salePlanSoldItemsTTDao == null) {
          _salePlanSoldItemsTTDao = new SalePlanSoldItemsTTDao_Impl(this);
        }
        return _salePlanSoldItemsTTDao;
      }
    }
  }

  @Override
  public EmployeeTTsDao employeeTTsDao() {
    if (_employeeTTsDao != null) {
      return _employeeTTsDao;
    } else {
      synchronized(this) {
        if(_employeeTTsDao == null) {
          _employeeTTsDao = new EmployeeTTsDao_Impl(this);
        }
        return _employeeTTsDao;
      }
    }
  }

  @Override
  public RecommendedOrdersDao recommendedOrdersDao() {
    if (_recommendedOrdersDao != null) {
      return _recommendedOrdersDao;
    } else {
      synchronized(this) {
        if(_recommendedOrdersDao == null) {
          _recommendedOrdersDao = new RecommendedOrdersDao_Impl(this);
        }
        return _recommendedOrdersDao;
      }
    }
  }

  @Override
  public WarehousesDao warehousesDao() {
    if (_warehousesDao != null) {
      return _warehousesDao;
    } else {
      synchronized(this) {
        if(_warehousesDao == null) {
          _warehousesDao = new WarehousesDao_Impl(this);
        }
        return _warehousesDao;
      }
    }
  }

  @Override
  public AttributesForMKDao attributesForMKDao() {
    if (_attributesForMKDao != null) {
      return _attributesForMKDao;
    } else {
      synchronized(this) {
        if(_attributesForMKDao == null) {
          _attributesForMKDao = new AttributesForMKDao_Impl(this);
        }
        return _attributesForMKDao;
      }
    }
  }

  @Override
  public PointsAttributesDao pointsAttributesDao() {
    if (_pointsAttributesDao != null) {
      return _pointsAttributesDao;
    } else {
      synchronized(this) {
        if(_pointsAttributesDao == null) {
          _pointsAttributesDao = new PointsAttributesDao_Impl(this);
        }
        return _pointsAttributesDao;
      }
    }
  }

  @Override
  public PointAttributesForUserDao pointAttributesForUserDao() {
    if (_pointAttributesForUserDao != null) {
      return _pointAttributesForUserDao;
    } else {
      synchronized(this) {
        if(_pointAttributesForUserDao == null) {
          _pointAttributesForUserDao = new PointAttributesForUserDao_Impl(this);
        }
        return _pointAttributesForUserDao;
      }
    }
  }

  @Override
  public LicensesDao licensesDao() {
    if (_licensesDao != null) {
      return _licensesDao;
    } else {
      synchronized(this) {
        if(_licensesDao == null) {
          _licensesDao = new LicensesDao_Impl(this);
        }
        return _licensesDao;
      }
    }
  }

  @Override
  public LastOrderAndVisitsDao lastOrderAndVisitsDao() {
    if (_lastOrderAndVisitsDao != null) {
      return _lastOrderAndVisitsDao;
    } else {
      synchronized(this) {
        if(_lastOrderAndVisitsDao == null) {
          _lastOrderAndVisitsDao = new LastOrderAndVisitsDao_Impl(this);
        }
        return _lastOrderAndVisitsDao;
      }
    }
  }

  /**
   * Return documents and their details use two separate DAOs with separate fields. Getting one
   * does not create the other.
   */
  @Override
  public ReturnDocumentsDao returnDocumentsDao() {
    if (_returnDocumentsDao != null) {
      return _returnDocumentsDao;
    } else {
      synchronized(this) {
        if(_returnDocumentsDao == null) {
          _returnDocumentsDao = new ReturnDocumentsDao_Impl(this);
        }
        return _returnDocumentsDao;
      }
    }
  }

  @Override
  public ReturnDocumentsDetailsDao returnDocumentsDetailsDao() {
    if (_returnDocumentsDetailsDao != null) {
      return _returnDocumentsDetailsDao;
    } else {
      synchronized(this) {
        if(_returnDocumentsDetailsDao == null) {
          _returnDocumentsDetailsDao = new ReturnDocumentsDetailsDao_Impl(this);
        }
        return _returnDocumentsDetailsDao;
      }
    }
  }

  /**
   * Same pattern as above. The first call creates a PaymentDocumentsDao_Impl bound to this
   * database, and every later call returns that same object.
   */
  @Override
  public PaymentDocumentsDao paymentDocumentsDao() {
    if (_paymentDocumentsDao != null) {
      return _paymentDocumentsDao;
    } else {
      synchronized(this) {
        if(_paymentDocumentsDao == null) {
          _paymentDocumentsDao = new PaymentDocumentsDao_Impl(this);
        }
        return _paymentDocumentsDao;
      }
    }
  }

  @Override
  public QuestItemsUrgentDao questItemsUrgentDao() {
    if (_questItemsUrgentDao != null) {
      return _questItemsUrgentDao;
    } else {
      synchronized(this) {
        if(_questItemsUrgentDao == null) {
          _questItemsUrgentDao = new QuestItemsUrgentDao_Impl(this);
        }
        return _questItemsUrgentDao;
      }
    }
  }

  @Override
  public UrgentActivityDao urgentActivityDao() {
    if (_urgentActivityDao != null) {
      return _urgentActivityDao;
    } else {
      synchronized(this) {
        if(_urgentActivityDao == null) {
          _urgentActivityDao = new UrgentActivityDao_Impl(this);
        }
        return _urgentActivityDao;
      }
    }
  }

  /**
   * Each DAO field is volatile so that a thread reading it outside the lock sees either null or a
   * fully constructed DAO. Without volatile, the unlocked read in the accessors could see a
   * reference before the constructor's writes are visible. Fields stay null until their accessor
   * is first called, and nothing here resets them.
   */
  private volatile CategoriesOfProductsDao _categoriesOfProductsDao;

  private volatile GroupsOfProductsDao _groupsOfProductsDao;

  private volatile ProductUnitsDao _productUnitsDao;

  private volatile ReturnReasonsDao _returnReasonsDao;

  private volatile SalesDocumentsDao _salesDocumentsDao;

  private volatile SalesDocumentItemsDao _salesDocumentItemsDao;

  private volatile SmartCameraClassDao _smartCameraClassDao;

  private volatile SyncServicesDao _syncServicesDao;

  private volatile FEMerchRatingDao _fEMerchRatingDao;

  private volatile FinanceInfoDao _financeInfoDao;

  private volatile SupportContactsDao _supportContactsDao;

  private volatile PromoActionDao _promoActionDao;

  private volatile PromoGroupDao _promoGroupDao;

  private volatile PromoGroupConditionDao _promoGroupConditionDao;

  private volatile PromoGroupConditionItemDao _promoGroupConditionItemDao;

  private volatile PromoGroupBenefitDao _promoGroupBenefitDao;

  private volatile PromoGroupBenefitItemDao _promoGroupBenefitItemDao;

  private volatile PromoSalePointDao _promoSalePointDao;

  private volatile TempOrderPromoDao _tempOrderPromoDao;

  private volatile DocOrderPromoDao _docOrderPromoDao;

  private volatile PointsOfSaleTempInfoDao _pointsOfSaleTempInfoDao;

  private volatile PointsOfSaleUpdatedInfoDao _pointsOfSaleUpdatedInfoDao;

  private volatile EmployeesTimesheetDao _employeesTimesheetDao;

  private volatile QuestAnswersDao _questAnswersDao;

  private volatile TerritorialFeaturesDao _territorialFeaturesDao;

  private volatile DocTypesDao _docTypesDao;

  private volatile DiscountProgramChannelSalesDao _discountProgramChannelSalesDao;

  private volatile SalePlanItemTTDao _salePlanItemTTDao;

  private volatile ProductGroupsConditionsDao _productGroupsConditionsDao;

  private volatile ProductGroupsConditionsFactsDao _productGroupsConditionsFactsDao;

  private volatile PromoBudgetsDao _promoBudgetsDao;

  /**
   * Double-checked lazy initialization, repeated by every accessor below. An unlocked read serves
   * the common case, and a locked re-check ensures at most one instance is ever created per field,
   * even when several threads call the accessor at once.
   */
  @Override
  public CategoriesOfProductsDao categoriesOfProductsDao() {
    // Fast path. Once set, the field is never changed here, so later calls return without taking
    // the lock.
    if (_categoriesOfProductsDao != null) {
      return _categoriesOfProductsDao;
    } else {
      // All accessors lock on this same object. First-time construction of any DAO therefore
      // briefly blocks first-time construction of every other DAO, as well as any other code that
      // synchronizes on this database instance.
      synchronized(this) {
        // Re-check under the lock, because another thread may have built the DAO between the
        // unlocked read and taking the lock. Without this check two instances could exist, with
        // different callers holding different ones.
        if(_categoriesOfProductsDao == null) {
          // The volatile field is written only after the constructor returns, which is what makes
          // the unlocked read above see a complete object. If the constructor throws, the field
          // stays null and the next call tries again.
          _categoriesOfProductsDao = new CategoriesOfProductsDao_Impl(this);
        }
        // Returned while still holding the lock, so this is the value written either by this
        // thread or by the thread that won the race.
        return _categoriesOfProductsDao;
      }
    }
  }

  /**
   * Accessors are not declared in field order. Each method touches only its own field, so the
   * order has no effect on behaviour.
   */
  @Override
  public DocTypesDao docTypesDao() {
    if (_docTypesDao != null) {
      return _docTypesDao;
    } else {
      synchronized(this) {
        if(_docTypesDao == null) {
          _docTypesDao = new DocTypesDao_Impl(this);
        }
        return _docTypesDao;
      }
    }
  }

  @Override
  public GroupsOfProductsDao groupsOfProductsDao() {
    if (_groupsOfProductsDao != null) {
      return _groupsOfProductsDao;
    } else {
      synchronized(this) {
        if(_groupsOfProductsDao == null) {
          _groupsOfProductsDao = new GroupsOfProductsDao_Impl(this);
        }
        return _groupsOfProductsDao;
      }
    }
  }

  @Override
  public ProductUnitsDao productUnitsDao() {
    if (_productUnitsDao != null) {
      return _productUnitsDao;
    } else {
      synchronized(this) {
        if(_productUnitsDao == null) {
          _productUnitsDao = new ProductUnitsDao_Impl(this);
        }
        return _productUnitsDao;
      }
    }
  }

  @Override
  public ReturnReasonsDao returnReasonsDao() {
    if (_returnReasonsDao != null) {
      return _returnReasonsDao;
    } else {
      synchronized(this) {
        if(_returnReasonsDao == null) {
          _returnReasonsDao = new ReturnReasonsDao_Impl(this);
        }
        return _returnReasonsDao;
      }
    }
  }

  @Override
  public SalesDocumentsDao salesDocumentsDao() {
    if (_salesDocumentsDao != null) {
      return _salesDocumentsDao;
    } else {
      synchronized(this) {
        if(_salesDocumentsDao == null) {
          _salesDocumentsDao = new SalesDocumentsDao_Impl(this);
        }
        return _salesDocumentsDao;
      }
    }
  }

  @Override
  public SalesDocumentItemsDao salesDocumentItemsDao() {
    if (_salesDocumentItemsDao != null) {
      return _salesDocumentItemsDao;
    } else {
      synchronized(this) {
        if(_salesDocumentItemsDao == null) {
          _salesDocumentItemsDao = new SalesDocumentItemsDao_Impl(this);
        }
        return _salesDocumentItemsDao;
      }
    }
  }

  @Override
  public DiscountProgramChannelSalesDao discountProgramChannelSalesDao() {
    if (_discountProgramChannelSalesDao != null) {
      return _discountProgramChannelSalesDao;
    } else {
      synchronized(this) {
        if(_discountProgramChannelSalesDao == null) {
          _discountProgramChannelSalesDao = new DiscountProgramChannelSalesDao_Impl(this);
        }
        return _discountProgramChannelSalesDao;
      }
    }
  }

  @Override
  public SalePlanItemTTDao salePlanItemTTDao() {
    if (_salePlanItemTTDao != null) {
      return _salePlanItemTTDao;
    } else {
      synchronized(this) {
        if(_salePlanItemTTDao == null) {
          _salePlanItemTTDao = new SalePlanItemTTDao_Impl(this);
        }
        return _salePlanItemTTDao;
      }
    }
  }

  @Override
  public SmartCameraClassDao smartCameraClassDao() {
    if (_smartCameraClassDao != null) {
      return _smartCameraClassDao;
    } else {
      synchronized(this) {
        if(_smartCameraClassDao == null) {
          _smartCameraClassDao = new SmartCameraClassDao_Impl(this);
        }
        return _smartCameraClassDao;
      }
    }
  }

  @Override
  public SyncServicesDao syncServicesDao() {
    if (_syncServicesDao != null) {
      return _syncServicesDao;
    } else {
      synchronized(this) {
        if(_syncServicesDao == null) {
          _syncServicesDao = new SyncServicesDao_Impl(this);
        }
        return _syncServicesDao;
      }
    }
  }

  /**
   * The accessor name uses a lowercase "fe", while the backing field is _fEMerchRatingDao. Callers
   * and the superclass rely on the method name; the field name is local to this class.
   */
  @Override
  public FEMerchRatingDao feMerchRatingDao() {
    if (_fEMerchRatingDao != null) {
      return _fEMerchRatingDao;
    } else {
      synchronized(this) {
        if(_fEMerchRatingDao == null) {
          _fEMerchRatingDao = new FEMerchRatingDao_Impl(this);
        }
        return _fEMerchRatingDao;
      }
    }
  }

  @Override
  public FinanceInfoDao financeInfoDao() {
    if (_financeInfoDao != null) {
      return _financeInfoDao;
    } else {
      synchronized(this) {
        if(_financeInfoDao == null) {
          _financeInfoDao = new FinanceInfoDao_Impl(this);
        }
        return _financeInfoDao;
      }
    }
  }

  @Override
  public SupportContactsDao supportContactsDao() {
    if (_supportContactsDao != null) {
      return _supportContactsDao;
    } else {
      synchronized(this) {
        if(_supportContactsDao == null) {
          _supportContactsDao = new SupportContactsDao_Impl(this);
        }
        return _supportContactsDao;
      }
    }
  }

  @Override
  public PromoActionDao promoActionDao() {
    if (_promoActionDao != null) {
      return _promoActionDao;
    } else {
      synchronized(this) {
        if(_promoActionDao == null) {
          _promoActionDao = new PromoActionDao_Impl(this);
        }
        return _promoActionDao;
      }
    }
  }

  /**
   * The promo-group accessors below are named after their rows (promoGroupBenefitItems,
   * promoGroups and so on) rather than their DAO types. Each one still returns a single cached
   * DAO, not a collection.
   */
  @Override
  public PromoGroupBenefitItemDao promoGroupBenefitItems() {
    if (_promoGroupBenefitItemDao != null) {
      return _promoGroupBenefitItemDao;
    } else {
      synchronized(this) {
        if(_promoGroupBenefitItemDao == null) {
          _promoGroupBenefitItemDao = new PromoGroupBenefitItemDao_Impl(this);
        }
        return _promoGroupBenefitItemDao;
      }
    }
  }

  @Override
  public PromoGroupBenefitDao promoGroupBenefits() {
    if (_promoGroupBenefitDao != null) {
      return _promoGroupBenefitDao;
    } else {
      synchronized(this) {
        if(_promoGroupBenefitDao == null) {
          _promoGroupBenefitDao = new PromoGroupBenefitDao_Impl(this);
        }
        return _promoGroupBenefitDao;
      }
    }
  }

  @Override
  public PromoGroupConditionItemDao promoGroupConditionItems() {
    if (_promoGroupConditionItemDao != null) {
      return _promoGroupConditionItemDao;
    } else {
      synchronized(this) {
        if(_promoGroupConditionItemDao == null) {
          _promoGroupConditionItemDao = new PromoGroupConditionItemDao_Impl(this);
        }
        return _promoGroupConditionItemDao;
      }
    }
  }

  @Override
  public PromoGroupConditionDao promoGroupConditions() {
    if (_promoGroupConditionDao != null) {
      return _promoGroupConditionDao;
    } else {
      synchronized(this) {
        if(_promoGroupConditionDao == null) {
          _promoGroupConditionDao = new PromoGroupConditionDao_Impl(this);
        }
        return _promoGroupConditionDao;
      }
    }
  }

  @Override
  public PromoGroupDao promoGroups() {
    if (_promoGroupDao != null) {
      return _promoGroupDao;
    } else {
      synchronized(this) {
        if(_promoGroupDao == null) {
          _promoGroupDao = new PromoGroupDao_Impl(this);
        }
        return _promoGroupDao;
      }
    }
  }

  @Override
  public TempOrderPromoDao tempOrderPromoDao() {
    if (_tempOrderPromoDao != null) {
      return _tempOrderPromoDao;
    } else {
      synchronized(this) {
        if(_tempOrderPromoDao == null) {
          _tempOrderPromoDao = new TempOrderPromoDao_Impl(this);
        }
        return _tempOrderPromoDao;
      }
    }
  }

  @Override
  public PromoSalePointDao promoSalePoints() {
    if (_promoSalePointDao != null) {
      return _promoSalePointDao;
    } else {
      synchronized(this) {
        if(_promoSalePointDao == null) {
          _promoSalePointDao = new PromoSalePointDao_Impl(this);
        }
        return _promoSalePointDao;
      }
    }
  }

  @Override
  public EmployeesTimesheetDao employeesTimesheetDao() {
    if (_employeesTimesheetDao != null) {
      return _employeesTimesheetDao;
    } else {
      synchronized(this) {
        if(_employeesTimesheetDao == null) {
          _employeesTimesheetDao = new EmployeesTimesheetDao_Impl(this);
        }
        return _employeesTimesheetDao;
      }
    }
  }

  @Override
  public DocOrderPromoDao docOrderPromoDao() {
    if (_docOrderPromoDao != null) {
      return _docOrderPromoDao;
    } else {
      synchronized(this) {
        if(_docOrderPromoDao == null) {
          _docOrderPromoDao = new DocOrderPromoDao_Impl(this);
        }
        return _docOrderPromoDao;
      }
    }
  }

  @Override
  public PointsOfSaleTempInfoDao pointsOfSaleTempInfoDao() {
    if (_pointsOfSaleTempInfoDao != null) {
      return _pointsOfSaleTempInfoDao;
    } else {
      synchronized(this) {
        if(_pointsOfSaleTempInfoDao == null) {
          _pointsOfSaleTempInfoDao = new PointsOfSaleTempInfoDao_Impl(this);
        }
        return _pointsOfSaleTempInfoDao;
      }
    }
  }

  @Override
  public PointsOfSaleUpdatedInfoDao pointsOfSaleUpdatedInfoDao() {
    if (_pointsOfSaleUpdatedInfoDao != null) {
      return _pointsOfSaleUpdatedInfoDao;
    } else {
      synchronized(this) {
        if(_pointsOfSaleUpdatedInfoDao == null) {
          _pointsOfSaleUpdatedInfoDao = new PointsOfSaleUpdatedInfoDao_Impl(this);
        }
        return _pointsOfSaleUpdatedInfoDao;
      }
    }
  }

  @Override
  public QuestAnswersDao questAnswersDao() {
    if (_questAnswersDao != null) {
      return _questAnswersDao;
    } else {
      synchronized(this) {
        if(_questAnswersDao == null) {
          _questAnswersDao = new QuestAnswersDao_Impl(this);
        }
        return _questAnswersDao;
      }
    }
  }

  @Override
  public TerritorialFeaturesDao territorialFeaturesDao() {
    if (_territorialFeaturesDao != null) {
      return _territorialFeaturesDao;
    } else {
      synchronized(this) {
        if(_territorialFeaturesDao == null) {
          _territorialFeaturesDao = new TerritorialFeaturesDao_Impl(this);
        }
        return _territorialFeaturesDao;
      }
    }
  }

  @Override
  public ProductGroupsConditionsDao productGroupsConditionsDao() {
    if (_productGroupsConditionsDao != null) {
      return _productGroupsConditionsDao;
    } else {
      synchronized(this) {
        if(_productGroupsConditionsDao == null) {
          _productGroupsConditionsDao = new ProductGroupsConditionsDao_Impl(this);
        }
        return _productGroupsConditionsDao;
      }
    }
  }

  @Override
  public ProductGroupsConditionsFactsDao productGroupsConditionsFactsDao() {
    if (_productGroupsConditionsFactsDao != null) {
      return _productGroupsConditionsFactsDao;
    } else {
      synchronized(this) {
        if(_productGroupsConditionsFactsDao == null) {
          _productGroupsConditionsFactsDao = new ProductGroupsConditionsFactsDao_Impl(this);
        }
        return _productGroupsConditionsFactsDao;
      }
    }
  }

  /**
   * A new DAO needs its own volatile field and an accessor of this same shape. Leaving out
   * volatile or the inner null check breaks the one-instance-per-database rule the other accessors
   * keep.
   */
  @Override
  public PromoBudgetsDao promoBudgetsDao() {
    if (_promoBudgetsDao != null) {
      return _promoBudgetsDao;
    } else {
      synchronized(this) {
        if(_promoBudgetsDao == null) {
          _promoBudgetsDao = new PromoBudgetsDao_Impl(this);
        }
        return _promoBudgetsDao;
      }
    }
  }


    /**
     * Every cached DAO field is volatile because the getters read it without holding the lock.
     * Without volatile, a thread on the fast path could see a non-null reference before the
     * constructor's writes are visible and use a partly built DAO. Each field starts null and is
     * only ever written once, from null to a new instance, so a non-null value stays valid for the
     * life of this database object.
     */
    private volatile PromoBudgetItemsDao _promoBudgetItemsDao;

    private volatile PromoBudgetUsedDao _promoBudgetUsedDao;

    private volatile TempBudgetUsageDao _tempBudgetUsageDao;

    private volatile OrderBudgetUsageDao _orderBudgetUsageDao;

    private volatile PromoBudgetActivitiesDao _promoBudgetActivitiesDao;

    private volatile DiscountCustomTypesDao _discountCustomTypesDao;

    private volatile PointOfSaleRegionDao _pointOfSaleRegionDao;

    private volatile PointOfSaleFormatDao _pointOfSaleFormatDao;

    private volatile AssignmentDefaultNamesDao _assignmentDefaultNamesDao;

    private volatile FakeEventsDao _fakeEventsDao;

    private volatile EquipmentDao _equipmentDao;

    private volatile EquipmentAttributesValuesDao _equipmentAttributesValuesDao;

    private volatile EquipmentAttributesDao _equipmentAttributesDao;

    private volatile PlanogramsDao _planogramsDao;

    private volatile PlanogramsPointOfSalesDao _planogramsPointOfSalesDao;

    private volatile PlanogramsScenesDao _planogramsScenesDao;

    private volatile PointsOfSaleManufacturersDao _pointsOfSaleManufacturersDao;

    private volatile VisitManufacturersDao _visitManufacturersDao;

    private volatile SalerRoutesManufacturersDao _salerRoutesManufacturersDao;

    private volatile NeuralNetworksDao _neuralNetworksDao;

    private volatile AssignmentPostponeCommentsDao _assignmentPostponeCommentsDao;

    private volatile FieldEducationDao _fieldEducationDao;

    private volatile FieldEducationQuestHeaderDao _fieldEducationQuestHeaderDao;

    private volatile FieldEducationVisitDao _fieldEducationVisitDao;

    private volatile FieldEducationAnswerDao _fieldEducationAnswerDao;

    private volatile FieldEducationQuestItemDao _fieldEducationQuestItemDao;

    private volatile FieldEducationVisitedDao _fieldEducationVisitedDao;

    private volatile DocWarehouseRemainsDao _docWarehouseRemainsDao;

    /**
     * A new DAO needs the same pieces as the ones above: a volatile field, an overriding getter,
     * and the two null checks around creation under the lock on this object. Leaving out volatile
     * or the inner check reopens the races described in promoBudgetItemsDao.
     */
    private volatile DocWarehouseRemainsItemDao _docWarehouseRemainsItemDao;

    /**
     * Returns the single PromoBudgetItemsDao for this database and creates it on the first call.
     * Every getter below has this exact shape, so a change to the locking here should be made in
     * all of them.
     */
    @Override
    public PromoBudgetItemsDao promoBudgetItemsDao() {
        // This is the fast path with no lock. Once the field is set it is never cleared, so the
        // read here and the read in the return give the same instance.
        if (_promoBudgetItemsDao != null) {
            return _promoBudgetItemsDao;
        } else {
            // Every getter locks on this same object. First-time creation of different DAOs
            // therefore runs one at a time, and any other code synchronizing on this database
            // waits as well. The lock is reentrant, so a DAO constructor that calls another getter
            // on the same thread does not deadlock.
            synchronized(this) {
                // This second check is required. Two threads can both see null above. Without it,
                // the thread that enters second would build another instance and overwrite the
                // field, leaving callers holding different DAO objects.
                if(_promoBudgetItemsDao == null) {
                    // The DAO is given this database, so it is bound to this instance, and another
                    // database object builds its own set. If the constructor throws, the field
                    // stays null and the next call tries again.
                    _promoBudgetItemsDao = new PromoBudgetItemsDao_Impl(this);
                }
                // Reading the field under the lock returns either the instance this thread just
                // stored or the one another thread stored first. Both this path and the fast path
                // hand out the same object.
                return _promoBudgetItemsDao;
            }
        }
    }

    /**
     * Uses the same lazy, once-only creation as promoBudgetItemsDao, with its own field but the
     * shared lock.
     */
    @Override
    public PromoBudgetUsedDao promoBudgetUsedDao() {
        if (_promoBudgetUsedDao != null) {
            return _promoBudgetUsedDao;
        } else {
            synchronized(this) {
                if(_promoBudgetUsedDao == null) {
                    // Removing this inner check from any single getter lets that one DAO be
                    // created twice when first calls race, even though the others stay correct.
                    _promoBudgetUsedDao = new PromoBudgetUsedDao_Impl(this);
                }
                return _promoBudgetUsedDao;
            }
        }
    }

    @Override
    public TempBudgetUsageDao tempBudgetUsageDao() {
        if (_tempBudgetUsageDao != null) {
            return _tempBudgetUsageDao;
        } else {
            synchronized(this) {
                if(_tempBudgetUsageDao == null) {
                    _tempBudgetUsageDao = new TempBudgetUsageDao_Impl(this);
                }
                return _tempBudgetUsageDao;
            }
        }
    }

    @Override
    public OrderBudgetUsageDao orderBudgetUsageDao() {
        if (_orderBudgetUsageDao != null) {
            return _orderBudgetUsageDao;
        } else {
            synchronized(this) {
                if(_orderBudgetUsageDao == null) {
                    _orderBudgetUsageDao = new OrderBudgetUsageDao_Impl(this);
                }
                return _orderBudgetUsageDao;
            }
        }
    }

    @Override
    public PromoBudgetActivitiesDao promoBudgetActivitiesDao() {
        if (_promoBudgetActivitiesDao != null) {
            return _promoBudgetActivitiesDao;
        } else {
            synchronized(this) {
                if(_promoBudgetActivitiesDao == null) {
                    _promoBudgetActivitiesDao = new PromoBudgetActivitiesDao_Impl(this);
                }
                return _promoBudgetActivitiesDao;
            }
        }
    }

    @Override
    public DiscountCustomTypesDao discountCustomTypeDao() {
        if (_discountCustomTypesDao != null) {
            return _discountCustomTypesDao;
        } else {
            synchronized(this) {
                if(_discountCustomTypesDao == null) {
                    _discountCustomTypesDao = new DiscountCustomTypesDao_Impl(this);
                }
                return _discountCustomTypesDao;
            }
        }
    }

    @Override
    public PointOfSaleRegionDao pointOfSaleRegionDao() {
        if (_pointOfSaleRegionDao != null) {
            return _pointOfSaleRegionDao;
        } else {
            synchronized(this) {
                if(_pointOfSaleRegionDao == null) {
                    _pointOfSaleRegionDao = new PointOfSaleRegionDao_Impl(this);
                }
                return _pointOfSaleRegionDao;
            }
        }
    }

    @Override
    public PointOfSaleFormatDao pointOfSaleFormatDao() {
        if (_pointOfSaleFormatDao != null) {
            return _pointOfSaleFormatDao;
        } else {
            synchronized(this) {
                if(_pointOfSaleFormatDao == null) {
                    _pointOfSaleFormatDao = new PointOfSaleFormatDao_Impl(this);
                }
                return _pointOfSaleFormatDao;
            }
        }
    }

    @Override
    public AssignmentDefaultNamesDao assignmentDefaultNamesDao() {
        if (_assignmentDefaultNamesDao != null) {
            return _assignmentDefaultNamesDao;
        } else {
            synchronized(this) {
                if(_assignmentDefaultNamesDao == null) {
                    _assignmentDefaultNamesDao = new AssignmentDefaultNamesDao_Impl(this);
                }
                return _assignmentDefaultNamesDao;
            }
        }
    }

    @Override
    public FakeEventsDao fakeEventsDao() {
        if (_fakeEventsDao != null) {
            return _fakeEventsDao;
        } else {
            synchronized(this) {
                if(_fakeEventsDao == null) {
                    _fakeEventsDao = new FakeEventsDao_Impl(this);
                }
                return _fakeEventsDao;
            }
        }
    }

    @Override
    public EquipmentDao equipmentDao() {
        if (_equipmentDao != null) {
            return _equipmentDao;
        } else {
            synchronized(this) {
                if(_equipmentDao == null) {
                    _equipmentDao = new EquipmentDao_Impl(this);
                }
                return _equipmentDao;
            }
        }
    }

    @Override
    public EquipmentAttributesValuesDao equipmentAttributesValuesDao() {
        if (_equipmentAttributesValuesDao != null) {
            return _equipmentAttributesValuesDao;
        } else {
            synchronized(this) {
                if(_equipmentAttributesValuesDao == null) {
                    _equipmentAttributesValuesDao = new EquipmentAttributesValuesDao_Impl(this);
                }
                return _equipmentAttributesValuesDao;
            }
        }
    }

    @Override
    public EquipmentAttributesDao equipmentAttributesDao() {
        if (_equipmentAttributesDao != null) {
            return _equipmentAttributesDao;
        } else {
            synchronized(this) {
                if(_equipmentAttributesDao == null) {
                    _equipmentAttributesDao = new EquipmentAttributesDao_Impl(this);
                }
                return _equipmentAttributesDao;
            }
        }
    }

    @Override
    public PlanogramsDao planogramsDao() {
        if (_planogramsDao != null) {
            return _planogramsDao;
        } else {
            synchronized(this) {
                if(_planogramsDao == null) {
                    _planogramsDao = new PlanogramsDao_Impl(this);
                }
                return _planogramsDao;
            }
        }
    }

    @Override
    public PlanogramsPointOfSalesDao planogramsPointOfSalesDao() {
        if (_planogramsPointOfSalesDao != null) {
            return _planogramsPointOfSalesDao;
        } else {
            synchronized(this) {
                if(_planogramsPointOfSalesDao == null) {
                    _planogramsPointOfSalesDao = new PlanogramsPointOfSalesDao_Impl(this);
                }
                return _planogramsPointOfSalesDao;
            }
        }
    }

    @Override
    public PlanogramsScenesDao planogramsScenesDao() {
        if (_planogramsScenesDao != null) {
            return _planogramsScenesDao;
        } else {
            synchronized(this) {
                if(_planogramsScenesDao == null) {
                    _planogramsScenesDao = new PlanogramsScenesDao_Impl(this);
                }
                return _planogramsScenesDao;
            }
        }
    }

    @Override
    public PointsOfSaleManufacturersDao pointsOfSaleManufacturersDao() {
        if (_pointsOfSaleManufacturersDao != null) {
            return _pointsOfSaleManufacturersDao;
        } else {
            synchronized(this) {
                if(_pointsOfSaleManufacturersDao == null) {
                    _pointsOfSaleManufacturersDao = new PointsOfSaleManufacturersDao_Impl(this);
                }
                return _pointsOfSaleManufacturersDao;
            }
        }
    }

    @Override
    public VisitManufacturersDao visitManufacturersDao() {
        if (_visitManufacturersDao != null) {
            return _visitManufacturersDao;
        } else {
            synchronized(this) {
                if(_visitManufacturersDao == null) {
                    _visitManufacturersDao = new VisitManufacturersDao_Impl(this);
                }
                return _visitManufacturersDao;
            }
        }
    }

    @Override
    public SalerRoutesManufacturersDao salerRoutesManufacturersDao() {
        if (_salerRoutesManufacturersDao != null) {
            return _salerRoutesManufacturersDao;
        } else {
            synchronized(this) {
                if(_salerRoutesManufacturersDao == null) {
                    _salerRoutesManufacturersDao = new SalerRoutesManufacturersDao_Impl(this);
                }
                return _salerRoutesManufacturersDao;
            }
        }
    }

    @Override
    public NeuralNetworksDao neuralNetworksDao() {
        if (_neuralNetworksDao != null) {
            return _neuralNetworksDao;
        } else {
            synchronized(this) {
                if(_neuralNetworksDao == null) {
                    _neuralNetworksDao = new NeuralNetworksDao_Impl(this);
                }
                return _neuralNetworksDao;
            }
        }
    }

    @Override
    public AssignmentPostponeCommentsDao assignmentPostponeCommentsDao() {
        if (_assignmentPostponeCommentsDao != null) {
            return _assignmentPostponeCommentsDao;
        } else {
            synchronized(this) {
                if(_assignmentPostponeCommentsDao == null) {
                    _assignmentPostponeCommentsDao = new AssignmentPostponeCommentsDao_Impl(this);
                }
                return _assignmentPostponeCommentsDao;
            }
        }
    }

    @Override
    public FieldEducationDao fieldEducationDao() {
        if (_fieldEducationDao != null) {
            return _fieldEducationDao;
        } else {
            synchronized(this) {
                if(_fieldEducationDao == null) {
                    _fieldEducationDao = new FieldEducationDao_Impl(this);
                }
                return _fieldEducationDao;
            }
        }
    }

    @Override
    public FieldEducationQuestHeaderDao fieldEducationQuestHeaderDao() {
        if (_fieldEducationQuestHeaderDao != null) {
            return _fieldEducationQuestHeaderDao;
        } else {
            synchronized(this) {
                if(_fieldEducationQuestHeaderDao == null) {
                    _fieldEducationQuestHeaderDao = new FieldEducationQuestHeaderDao_Impl(this);
                }
                return _fieldEducationQuestHeaderDao;
            }
        }
    }

    @Override
    public FieldEducationVisitDao fieldEducationVisitDao() {
        if (_fieldEducationVisitDao != null) {
            return _fieldEducationVisitDao;
        } else {
            synchronized(this) {
                if(_fieldEducationVisitDao == null) {
                    _fieldEducationVisitDao = new FieldEducationVisitDao_Impl(this);
                }
                return _fieldEducationVisitDao;
            }
        }
    }

    @Override
    public FieldEducationAnswerDao fieldEducationAnswerDao() {
        if (_fieldEducationAnswerDao != null) {
            return _fieldEducationAnswerDao;
        } else {
            synchronized(this) {
                if(_fieldEducationAnswerDao == null) {
                    _fieldEducationAnswerDao = new FieldEducationAnswerDao_Impl(this);
                }
                return _fieldEducationAnswerDao;
            }
        }
    }

    @Override
    public FieldEducationQuestItemDao fieldEducationQuestItemDao() {
        if (_fieldEducationQuestItemDao != null) {
            return _fieldEducationQuestItemDao;
        } else {
            synchronized(this) {
                if(_fieldEducationQuestItemDao == null) {
                    _fieldEducationQuestItemDao = new FieldEducationQuestItemDao_Impl(this);
                }
                return _fieldEducationQuestItemDao;
            }
        }
    }

    @Override
    public FieldEducationVisitedDao fieldEducationVisitedDao() {
        if (_fieldEducationVisitedDao != null) {
            return _fieldEducationVisitedDao;
        } else {
            synchronized(this) {
                if(_fieldEducationVisitedDao == null) {
                    _fieldEducationVisitedDao = new FieldEducationVisitedDao_Impl(this);
                }
                return _fieldEducationVisitedDao;
            }
        }
    }

    @Override
    public DocWarehouseRemainsDao docWarehouseRemainsDao() {
        if (_docWarehouseRemainsDao != null) {
            return _docWarehouseRemainsDao;
        } else {
            synchronized(this) {
                if(_docWarehouseRemainsDao == null) {
                    _docWarehouseRemainsDao = new DocWarehouseRemainsDao_Impl(this);
                }
                return _docWarehouseRemainsDao;
            }
        }
    }

    @Override
    public DocWarehouseRemainsItemDao docWarehouseRemainsItemDao() {
        if (_docWarehouseRemainsItemDao != null) {
            return _docWarehouseRemainsItemDao;
        } else {
            synchronized(this) {
                if(_docWarehouseRemainsItemDao == null) {
                    _docWarehouseRemainsItemDao = new DocWarehouseRemainsItemDao_Impl(this);
                }
                return _docWarehouseRemainsItemDao;
            }
        }
    }
}
