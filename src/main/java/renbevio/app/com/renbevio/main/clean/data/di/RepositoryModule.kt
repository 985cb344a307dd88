/*
 * Registers the app's local and remote data sources and its repository implementations as Koin
 * singletons in one module value, so consumers ask Koin for a repository type and get one shared
 * instance wired to its data source. Nothing is built when the module is loaded. Each definition
 * runs the first time its type is requested, resolves its own constructor arguments through get(),
 * and is then cached for later requests. A request therefore travels from a repository's
 * definition down to its data source, and from there to whatever that data source's constructor
 * needs, such as a DAO. Three styles of registration appear: lambdas with an explicit class
 * lookup, named values passed as definition, and short lambdas that rely on type inference.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeadersRepository
import renbevio.app.com.renbevio.main.clean.data.repository.PriceHeadersRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PriceHeadersDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.LastAnswersRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.LastAnswersRepository
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PointsOfSaleTempInfoDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PointsOfSaleUpdatedInfoDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.QuestItemConditionsDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.PointsOfSaleTempInfoRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.PointsOfSaleUpdatedInfoRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleTempInfoRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleUpdatedInfoRepository
import renbevio.app.com.renbevio.main.clean.data.local.sourse.AssignmentPostponeCommentsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.AssignmentTypesDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.CategoriesOfProductsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.CatmatchDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ChannelSalesDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ClientsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ContactsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.DiscountProgramChannelSalesDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.DiscountProgramDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.DiscountProgramLinksDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.DiscountProgramOrderAmountsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.DiscountProgramPaymentDelayDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.DocOrderPromoDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.DocTypesDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.DocumentAttributeValuesDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.DocumentAttributesDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.EmployeeTTsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.EmployeesDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.EmployeesTimesheetDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.FinanceInfoDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.GridColumnsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.GroupsOfProductsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.LastAnswerFilesDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.LastOrderAndVisitsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.LicensesDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.NeuralNetworksDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.OrderCommentPatternsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PaymentDocumentsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PlanogramsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PlanogramsPointOfSalesDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PlanogramsScenesDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PointAttributesForUserDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PointsAttributesDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PointsOfSaleManufacturersDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PriceForClientTTsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PriceHeaderTwinDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PriceItemsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ProductGroupsConditionsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ProductGroupsConditionsFactsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ProductGroupsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ProductGroupsSaleAmountsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ProductUnitsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ProductsInGroupsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PromoActionsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PromoGroupBenefitItemsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PromoGroupBenefitsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PromoGroupConditionItemsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PromoGroupConditionsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PromoGroupsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PromoSalePointsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.QuestAnswerCommentsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.QuestAnswersDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.QuestItemsUrgentDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.RatingDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.RecommendedOrdersDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.RemnantDocumentsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.RemnantDocumentsDetailsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ReturnDocumentsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ReturnDocumentsDetailsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ReturnReasonsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SalePlanUnitsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SalerRoutesDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SalerRoutesManufacturersDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SalesDocumentItemsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SalesDocumentsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SmartCameraClassDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StagesDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SupportContactsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SyncServicesDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.TerritorialFeaturesDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.UrgentActivityDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.VisitEndReasonsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.VisitsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.WarehousesDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.WebRolesDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.AssignmentPostponeCommentsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.AssignmentTypesRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.BalancesRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.BrandsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.CategoriesOfProductsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.CatmatchRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.ChannelSalesRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.ClientsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.ContactsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.ContractHeadersRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.DiscountProgramChannelSalesRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.DiscountProgramLinksRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.DiscountProgramOrderAmountsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.DiscountProgramPaymentDelayRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.DiscountProgramRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.DocOrderPromoRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.DocTypesRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.DocumentAttributeValuesRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.DocumentAttributesRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.EmployeeTTsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.EmployeesRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.EmployeesTimesheetRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.FinanceInfoRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.GridColumnsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.GroupsOfProductsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.LastAnswerFilesRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.LastOrderAndVisitsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.LicensesRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.ManufacturersRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.NeuralNetworksRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.OrderCommentPatternsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.PaymentDocumentsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.PlanogramsPointOfSalesRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.PlanogramsScenesRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.PointAttributesForUserRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.PointsAttributesRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.PointsOfSaleManufacturersRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.PointsOfSaleRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.PriceForClientTTsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.PriceHeaderTwinRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.PriceItemsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.ProductGroupsConditionsFactsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.ProductGroupsConditionsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.ProductGroupsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.ProductGroupsSaleAmountsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.ProductUnitsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.ProductsInGroupsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.PromoActionsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.PromoGroupBenefitItemsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.PromoGroupBenefitsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.PromoGroupConditionItemsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.PromoGroupConditionsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.PromoGroupsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.PromoSalePointsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.QuestAnswerCommentsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.QuestAnswersRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.QuestItemsUrgentRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.RatingRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.RecommendedOrdersRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.RemainsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.RemnantDocumentsDetailsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.RemnantDocumentsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.ReturnDocumentsDetailsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.ReturnDocumentsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.ReturnReasonsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.SalerRoutesManufacturersRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.SalerRoutesRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.SalesDocumentItemsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.SalesDocumentsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.SmartCameraClassRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.StagesRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.SupportContactsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.SyncServicesRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.TerritorialFeaturesRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.UrgentActivitiesRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.VisitEndReasonsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.VisitsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.WarehousesRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.WebRolesRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.AssignmentPostponeCommentsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.AssignmentTypesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.BalancesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.BrandsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.CategoriesOfProductsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.CatmatchRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ChannelSalesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ClientsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ContactsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ContractHeadersRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramChannelSalesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramLinksRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramOrderAmountsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramPaymentDelayRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DocOrderPromoRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DocTypesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DocumentAttributeValuesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DocumentAttributesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.EmployeeTTsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.EmployeesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.EmployeesTimesheetRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.FinanceInfoRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.GridColumnsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.GroupsOfProductsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.LastAnswerFilesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.LastOrderAndVisitsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.LicensesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ManufacturersRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.NeuralNetworksRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderCommentPatternsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PaymentDocumentsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PlanogramsPointOfSalesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PlanogramsScenesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PointAttributesForUserRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsAttributesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleManufacturersRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceForClientTTsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeaderTwinRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceItemsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductGroupsConditionsFactsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductGroupsConditionsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductGroupsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductGroupsSaleAmountsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductUnitsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductsInGroupsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoActionsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoGroupBenefitItemsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoGroupBenefitsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoGroupConditionItemsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoGroupConditionsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoGroupsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoSalePointsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestAnswerCommentsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestAnswersRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemsUrgentRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.RatingRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.RecommendedOrdersRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.RemainsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.RemnantDocumentsDetailsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.RemnantDocumentsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ReturnDocumentsDetailsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ReturnDocumentsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ReturnReasonsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SalerRoutesManufacturersRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SalerRoutesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SalesDocumentItemsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SalesDocumentsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SmartCameraClassRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StagesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SupportContactsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SyncServicesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.TerritorialFeaturesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.UrgentActivitiesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.VisitEndReasonsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.VisitsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.WarehousesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.WebRolesRepository
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSalePhotoDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileChannelSalesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileQuestHeadersDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileQuestItemDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileTTDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFilesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFoldersDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.OrderHeadersDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PointsOfSalePhotoDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ProductsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StorageFileChannelSalesDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StorageFileQuestHeadersDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StorageFileQuestItemDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StorageFileRetailersDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StorageFileTTDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StorageFilesDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StorageFoldersDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.OrderHeaderRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.ProductsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.StorageFileChannelSalesRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.StorageFileQuestHeadersRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.StorageFileQuestItemRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.StorageFileRetailersRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.StorageFileTTRepositoryImpl
import renbevio.app.com.renbevio.main.clean.data.repository.StorageFoldersRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderHeaderRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileChannelSalesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileQuestHeadersRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileQuestItemRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileRetailersRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileTTRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFoldersRepository
import renbevio.app.com.renbevio.main.clean.data.local.sourse.AssignmentDefaultNamesDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ContractHeadersDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ContractPricesDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.DashboardsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.DiscountProgramClientsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.DiscountProgramTtDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.EquipmentAttributesDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.EquipmentAttributesValuesDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.EquipmentDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.FakeEventsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.FieldEducationDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.FieldEducationQuestItemsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.InvoicesDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.OrderItemsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.OrderPaymentFormDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PersonalAssignmentsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PointOfSaleFormatsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PointOfSaleRegionsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PointsOfSaleDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ProductForTtByChannelDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PromoNeedSetsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.QuantityBySalePointsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.QuestCategoriesDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.QuestHeadersDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.QuestItemsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SalePlansDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SettingsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StepsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SubBrandsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SubCategoriesDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SubCategoryLinesDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SyncLoggerDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.TradePromoActionsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.TradePromoBenefitsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.TwinPromoActionsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.TwinsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.VisitTypesDataSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.DiscountProgramRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.RemainsDiscountOrActionsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.AssignmentDefaultNamesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ContractPricesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DashboardsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramClientsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramTtRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.EquipmentAttributesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.EquipmentAttributesValuesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.EquipmentRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.FakeEventsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.FieldEducationLocalRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.FieldEducationQuestItemsLocalRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.InvoicesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderItemsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderPaymentFormRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PersonalAssignmentsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PlanogramsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PointFormatsAndRegionsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSalePhotoRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductForTtByChannelRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoBenefitsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoNeedSetsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuantityBySalePointsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestCategoriesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestHeadersRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemConditionsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.RemainsDiscountOrActionsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SalePlanUnitsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SalePlansRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SettingsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StepsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFilesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SubBrandsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SubCategoriesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SubCategoryLinesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SyncLoggerRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.TradePromoActionsRepositoryI
import renbevio.app.com.renbevio.main.clean.domain.repository.TwinPromoActionsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.TwinsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.VisitTypesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.WarehouseRemainsLocalRepository
import org.koin.dsl.module

/**
 * Koin's module builder only collects the declarations in this block into a Module value; it
 * neither starts Koin nor creates any instance. The module takes effect only once it is passed to
 * the Koin application's module list. Because every get() inside a definition runs later, when an
 * instance is first requested, the order of declarations here does not affect lookups. That is why
 * a repository can appear above the data source it resolves, as StorageFileTTRepository does above
 * StorageFileTTDataSource.
 */
val repositoryModule = module {
    // The type argument makes the interface ProductsRepository the lookup key, so callers must
    // request the interface. A request for ProductsRepositoryImpl itself finds no definition,
    // because single registers only the declared type. Since this is a single, one repository
    // instance is created and then shared by every consumer for as long as the Koin application
    // lives.
    single<ProductsRepository> {
        // The class argument names the definition to look up instead of leaving it to inference
        // from the constructor's parameter type. Trace: the first request for ProductsRepository
        // runs this lambda, which asks for ProductsDataSource. That runs
        // ProductsDataSourceDefinition once and caches its result, and the repository is then
        // built and cached. A second request returns the cached repository without running either
        // step again.
        ProductsRepositoryImpl(get(ProductsDataSource::class))
    }
    // The key is the interface OrderHeaderRepository, so injecting OrderHeaderRepositoryImpl by
    // its class fails to resolve.
    single<OrderHeaderRepository> {
        // OrderHeadersDataSource is registered further down in the inference-based group as a
        // plain single, so its key is the concrete class. This explicit class lookup matches that
        // key exactly, and the repository receives that shared data source instance.
        OrderHeaderRepositoryImpl(get(OrderHeadersDataSource::class))
    }
    // With no type argument, Koin infers the key from the constructed value, so this registers the
    // concrete class PointsOfSalePhotoDataSource. PointsOfSalePhotoRepository is registered
    // separately through PointsOfSalePhotoRepositoryDefinition. Whether that repository receives
    // this instance is decided inside that definition value, not here.
    single {
        // This module registers no DAO type: every declaration here is keyed by a repository or
        // data source type. The lookup therefore succeeds only if another loaded module registers
        // PointsOfSalePhotoDao. If none does, Koin reports a missing definition when this data
        // source is first requested, not when the module is loaded.
        PointsOfSalePhotoDataSource(get(PointsOfSalePhotoDao::class))
    }
    // Registered under the concrete class StorageFilesDataSource. The matching repository key,
    // StorageFilesRepository, is supplied by StorageFilesRepositoryDefinition in the block of
    // named definitions.
    single {
        // The DAO is resolved once, when this single is first created. From then on the cached
        // data source keeps using that same DAO instance.
        StorageFilesDataSource(get(StorageFilesDao::class))
    }
    // This appears above the data source it needs, which works because Koin resolves dependencies
    // by key only when the instance is first requested. Moving the two declarations apart, or into
    // different modules loaded together, does not change the wiring.
    single<StorageFileTTRepository> {
        // If StorageFileTTDataSource were not registered in any loaded module, the failure would
        // surface only when something first injects StorageFileTTRepository.
        StorageFileTTRepositoryImpl(get(StorageFileTTDataSource::class))
    }
    // One StorageFileTTDataSource instance is cached. The repository above and any class that
    // injects this data source directly therefore share the same object, including any state it
    // holds.
    single {
        StorageFileTTDataSource(get(StorageFileTTDao::class))
    }
    // The storage folders pair follows the same chain of three singletons: the repository resolves
    // the data source by class, and the data source resolves its DAO by class.
    single<StorageFoldersRepository> {
        StorageFoldersRepositoryImpl(get(StorageFoldersDataSource::class))
    }
    // The key is the concrete StorageFoldersDataSource class, which is exactly what the explicit
    // lookup in the repository definition above asks for.
    single {
        StorageFoldersDataSource(get(StorageFoldersDao::class))
    }
    // The quest item, quest header and channel sales storage-file pairs repeat that pattern. Each
    // link is its own singleton, so replacing how a data source is built changes what its
    // repository receives without any edit to the repository line.
    single<StorageFileQuestItemRepository> {
        StorageFileQuestItemRepositoryImpl(get(StorageFileQuestItemDataSource::class))
    }
    // The DAO class given here decides which DAO definition is used. Resolution is by that class,
    // so the DAO's definition elsewhere must be registered under StorageFileQuestItemDao itself
    // and not only under a supertype.
    single {
        StorageFileQuestItemDataSource(get(StorageFileQuestItemDao::class))
    }
    // The repository key is the interface StorageFileQuestHeadersRepository; the implementation
    // class is visible only inside this lambda.
    single<StorageFileQuestHeadersRepository> {
        StorageFileQuestHeadersRepositoryImpl(get(StorageFileQuestHeadersDataSource::class))
    }
    // This data source is created lazily, on the first request for it or for the repository above,
    // whichever comes first. After that both paths get the cached instance.
    single {
        StorageFileQuestHeadersDataSource(get(StorageFileQuestHeadersDao::class))
    }
    // The channel sales storage-file repository needs an instance registered exactly as
    // StorageFileChannelSalesDataSource, which the next definition provides.
    single<StorageFileChannelSalesRepository> {
        StorageFileChannelSalesRepositoryImpl(get(StorageFileChannelSalesDataSource::class))
    }
    // The DAO lookup by class runs inside Koin's resolution of this single. A failure there
    // propagates to whichever injection first triggered the chain.
    single {
        StorageFileChannelSalesDataSource(get(StorageFileChannelSalesDao::class))
    }
    // No lambda in this group builds StorageFileRetailersDataSource. Its definition comes from
    // StorageFileRetailersDataSourceDefinition in the named block below, which is registered under
    // exactly that type, so the class lookup matches it.
    single<StorageFileRetailersRepository> {
        StorageFileRetailersRepositoryImpl(get(StorageFileRetailersDataSource::class))
    }
    // Local repositories and data sources built by the definition objects of this package.
    single<AssignmentDefaultNamesDataSource>(definition = AssignmentDefaultNamesDataSourceDefinition)
    // Passing a named value as definition requires it to have Koin's definition type: a function
    // on a Scope that takes the parameters holder and returns the declared type. What it
    // constructs and which dependencies it resolves are decided inside that value. This line fixes
    // only the lookup key and the single lifetime.
    single<AssignmentDefaultNamesRepository>(definition = AssignmentDefaultNamesRepositoryDefinition)
    // ContractHeadersDataSource is registered here, but its repository, ContractHeadersRepository,
    // is registered by an inference-based lambda further down. That lambda receives this data
    // source only if its constructor parameter is of this type.
    single<ContractHeadersDataSource>(definition = ContractHeadersDataSourceDefinition)
    single<ContractPricesDataSource>(definition = ContractPricesDataSourceDefinition)
    single<ContractPricesRepository>(definition = ContractPricesRepositoryDefinition)
    // Dashboards follows the data source and repository pairing of the named block: each type gets
    // its own definition value, so the two can be built independently.
    single<DashboardsDataSource>(definition = DashboardsDataSourceDefinition)
    single<DashboardsRepository>(definition = DashboardsRepositoryDefinition)
    // Names ending in Factory are still registered with single, so Koin runs them once and caches
    // the result. A fresh instance on every request would need Koin's factory declaration instead
    // of single.
    single<DiscountProgramClientsDataSource>(definition = DiscountProgramClientsDataSourceFactory)
    single<DiscountProgramClientsRepository>(definition = DiscountProgramClientsRepositoryFactory)
    // DiscountProgramRemoteSource and RemainsDiscountOrActionsRemoteSource are the only types from
    // the remote source package that this module imports and registers. As singletons, each remote
    // source instance is shared across every caller.
    single<DiscountProgramRemoteRepository>(definition = DiscountProgramRemoteRepositoryFactory)
    // This is declared after the repository that may depend on it; as with the other pairs,
    // declaration order has no effect on resolution.
    single<DiscountProgramRemoteSource>(definition = DiscountProgramRemoteSourceFactory)
    single<DiscountProgramTtDataSource>(definition = DiscountProgramTtDataSourceFactory)
    single<DiscountProgramTtRepository>(definition = DiscountProgramTtRepositoryFactory)
    // The equipment attributes, attribute values and equipment entries each register a data source
    // and a repository as separate keys. Replacing one of them does not alter the others unless
    // their definitions resolve one another.
    single<EquipmentAttributesDataSource>(definition = EquipmentAttributesDataSourceDefinition)
    single<EquipmentAttributesRepository>(definition = EquipmentAttributesRepositoryDefinition)
    single<EquipmentAttributesValuesDataSource>(definition = EquipmentAttributesValuesDataSourceDefinition)
    single<EquipmentAttributesValuesRepository>(definition = EquipmentAttributesValuesRepositoryDefinition)
    single<EquipmentDataSource>(definition = EquipmentDataSourceDefinition)
    single<EquipmentRepository>(definition = EquipmentRepositoryDefinition)
    // FakeEvents registers a data source and a repository like any other pair. Its definition
    // values alone decide what is built.
    single<FakeEventsDataSource>(definition = FakeEventsDataSourceDefinition)
    single<FakeEventsRepository>(definition = FakeEventsRepositoryDefinition)
    // The field education repository keys end in Local: callers must request
    // FieldEducationLocalRepository and FieldEducationQuestItemsLocalRepository by those exact
    // names.
    single<FieldEducationDataSource>(definition = FieldEducationDataSourceFactory)
    single<FieldEducationLocalRepository>(definition = FieldEducationLocalRepositoryFactory)
    single<FieldEducationQuestItemsDataSource>(definition = FieldEducationQuestItemsDataSourceFactory)
    single<FieldEducationQuestItemsLocalRepository>(definition = FieldEducationQuestItemsLocalRepositoryFactory)
    // Invoices and order items each register their data source next to their repository, so both
    // keys exist whenever this module is loaded.
    single<InvoicesDataSource>(definition = InvoicesDataSourceDefinition)
    single<InvoicesRepository>(definition = InvoicesRepositoryDefinition)
    single<OrderItemsDataSource>(definition = OrderItemsDataSourceFactory)
    single<OrderItemsRepository>(definition = OrderItemsRepositoryFactory)
    // The order payment form data source and repository are separate singletons, both built from
    // Factory-named values but cached like every other single.
    single<OrderPaymentFormDataSource>(definition = OrderPaymentFormDataSourceFactory)
    single<OrderPaymentFormRepository>(definition = OrderPaymentFormRepositoryFactory)
    // PersonalAssignments pairs a data source with a repository through Definition-named values.
    single<PersonalAssignmentsDataSource>(definition = PersonalAssignmentsDataSourceDefinition)
    single<PersonalAssignmentsRepository>(definition = PersonalAssignmentsRepositoryDefinition)
    // PlanogramsRepository is built through its definition value, while PlanogramsDataSource is
    // registered by an inference-based lambda further down. The link between them exists only if
    // the definition resolves that type.
    single<PlanogramsRepository>(definition = PlanogramsRepositoryDefinition)
    // A single repository key sits next to two separate data source keys, formats and regions.
    // What the repository's definition resolves decides which of them it uses.
    single<PointFormatsAndRegionsRepository>(definition = PointFormatsAndRegionsRepositoryDefinition)
    single<PointOfSaleFormatsDataSource>(definition = PointOfSaleFormatsDataSourceDefinition)
    single<PointOfSaleRegionsDataSource>(definition = PointOfSaleRegionsDataSourceDefinition)
    // PointsOfSaleDataSource is registered here, while PointsOfSaleRepository is registered in the
    // inference-based group. That repository gets this instance only if its constructor parameter
    // is of this type.
    single<PointsOfSaleDataSource>(definition = PointsOfSaleDataSourceDefinition)
    // The photo repository's definition may resolve the PointsOfSalePhotoDataSource registered
    // near the top of the module; which instance it receives is decided inside
    // PointsOfSalePhotoRepositoryDefinition.
    single<PointsOfSalePhotoRepository>(definition = PointsOfSalePhotoRepositoryDefinition)
    single<ProductForTtByChannelDataSource>(definition = ProductForTtByChannelDataSourceDefinition)
    single<ProductForTtByChannelRepository>(definition = ProductForTtByChannelRepositoryDefinition)
    // This is the data source that ProductsRepository asks for by class at the top of the module.
    // If the declared type here changed, that explicit lookup would no longer find a definition.
    single<ProductsDataSource>(definition = ProductsDataSourceDefinition)
    // PromoBenefitsRepository is registered without a data source of the same name; the nearest
    // related key in this module is TradePromoBenefitsDataSource. What it actually resolves is
    // decided inside its definition value.
    single<PromoBenefitsRepository>(definition = PromoBenefitsRepositoryFactory)
    single<PromoNeedSetsDataSource>(definition = PromoNeedSetsDataSourceFactory)
    single<PromoNeedSetsRepository>(definition = PromoNeedSetsRepositoryFactory)
    // Quantity by sale points, quest categories and quest headers each add a data source and
    // repository pair. QuestHeadersDataSource is also the type a storage-file quest headers chain
    // may sit beside, but the two are independent keys.
    single<QuantityBySalePointsDataSource>(definition = QuantityBySalePointsDataSourceDefinition)
    single<QuantityBySalePointsRepository>(definition = QuantityBySalePointsRepositoryDefinition)
    single<QuestCategoriesDataSource>(definition = QuestCategoriesDataSourceDefinition)
    single<QuestCategoriesRepository>(definition = QuestCategoriesRepositoryDefinition)
    single<QuestHeadersDataSource>(definition = QuestHeadersDataSourceDefinition)
    single<QuestHeadersRepository>(definition = QuestHeadersRepositoryDefinition)
    // QuestItemConditionsRepository is built by its Factory-named value, while
    // QuestItemConditionsDataSource is registered at the end of the module by a lambda. The link
    // between them depends on what that value resolves.
    single<QuestItemConditionsRepository>(definition = QuestItemConditionsRepositoryFactory)
    single<QuestItemsDataSource>(definition = QuestItemsDataSourceFactory)
    single<QuestItemsRepository>(definition = QuestItemsRepositoryFactory)
    // The remains remote repository and remote source form the second remote pair in this module.
    // The repository is declared first, which is harmless because lookups are lazy.
    single<RemainsDiscountOrActionsRemoteRepository>(definition = RemainsDiscountOrActionsRemoteRepositoryDefinition)
    single<RemainsDiscountOrActionsRemoteSource>(definition = RemainsDiscountOrActionsRemoteSourceDefinition)
    // SalePlanUnitsRepository comes from a definition value, while its likely data source type,
    // SalePlanUnitsDataSource, is registered by a lambda in the later group. The named value
    // decides whether it uses it.
    single<SalePlanUnitsRepository>(definition = SalePlanUnitsRepositoryDefinition)
    single<SalePlansDataSource>(definition = SalePlansDataSourceDefinition)
    single<SalePlansRepository>(definition = SalePlansRepositoryDefinition)
    // Settings follows the Factory-named style but is still a single, so every settings consumer
    // shares one repository and one data source instance.
    single<SettingsDataSource>(definition = SettingsDataSourceFactory)
    single<SettingsRepository>(definition = SettingsRepositoryFactory)
    single<StepsDataSource>(definition = StepsDataSourceDefinition)
    single<StepsRepository>(definition = StepsRepositoryDefinition)
    // This registration is what satisfies the explicit StorageFileRetailersDataSource lookup made
    // by the retailers repository near the top of the module.
    single<StorageFileRetailersDataSource>(definition = StorageFileRetailersDataSourceDefinition)
    // StorageFilesRepository is registered here, while StorageFilesDataSource is built near the
    // top of the module by a lambda that resolves StorageFilesDao by class.
    single<StorageFilesRepository>(definition = StorageFilesRepositoryDefinition)
    single<SubBrandsDataSource>(definition = SubBrandsDataSourceDefinition)
    single<SubBrandsRepository>(definition = SubBrandsRepositoryDefinition)
    single<SubCategoriesDataSource>(definition = SubCategoriesDataSourceDefinition)
    single<SubCategoriesRepository>(definition = SubCategoriesRepositoryDefinition)
    single<SubCategoryLinesDataSource>(definition = SubCategoryLinesDataSourceDefinition)
    single<SubCategoryLinesRepository>(definition = SubCategoryLinesRepositoryDefinition)
    // The sync logger pair is a singleton like the rest, so any records it buffers in memory, if
    // it does, would be shared across all callers.
    single<SyncLoggerDataSource>(definition = SyncLoggerDataSourceDefinition)
    single<SyncLoggerRepository>(definition = SyncLoggerRepositoryDefinition)
    single<TradePromoActionsDataSource>(definition = TradePromoActionsDataSourceFactory)
    // The key type is TradePromoActionsRepositoryI exactly as named. Callers must request that
    // interface, and the Factory-named value must return an instance of it.
    single<TradePromoActionsRepositoryI>(definition = TradePromoActionsRepositoryFactory)
    // TradePromoBenefitsDataSource has no repository registered under a matching name in this
    // module. It is reachable only by direct injection or through a definition that resolves it.
    single<TradePromoBenefitsDataSource>(definition = TradePromoBenefitsDataSourceFactory)
    single<TwinPromoActionsDataSource>(definition = TwinPromoActionsDataSourceFactory)
    single<TwinPromoActionsRepository>(definition = TwinPromoActionsRepositoryFactory)
    // Twins and twin promo actions each pair a data source and a repository, all built from
    // Factory-named values and cached as singles.
    single<TwinsDataSource>(definition = TwinsDataSourceFactory)
    single<TwinsRepository>(definition = TwinsRepositoryFactory)
    single<VisitTypesDataSource>(definition = VisitTypesDataSourceDefinition)
    single<VisitTypesRepository>(definition = VisitTypesRepositoryDefinition)
    // WarehouseRemainsLocalRepository is registered with no data source of a matching name beside
    // it. Everything it depends on is resolved inside its definition value.
    single<WarehouseRemainsLocalRepository>(definition = WarehouseRemainsLocalRepositoryFactory)
    // Local repositories and their data sources that no definition object builds.
    single<AssignmentPostponeCommentsRepository> { AssignmentPostponeCommentsRepositoryImpl(get()) }
    // A plain single with no type argument registers the concrete
    // AssignmentPostponeCommentsDataSource class. In this group, get() with no arguments asks for
    // whatever type the constructor parameter declares, so changing that parameter's type silently
    // changes the lookup without any edit here.
    single { AssignmentPostponeCommentsDataSource(get()) }
    // For each repository in this group, the implementation's constructor parameter type is the
    // only thing that links it to a data source. Declaring the data source on the next line does
    // not by itself connect the two.
    single<AssignmentTypesRepository> { AssignmentTypesRepositoryImpl(get()) }
    single { AssignmentTypesDataSource(get()) }
    // No balances data source is imported or registered in this module. The type
    // BalancesRepositoryImpl's constructor needs must therefore be provided by another definition
    // here whose key matches, or by another loaded module.
    single<BalancesRepository> { BalancesRepositoryImpl(get()) }
    single<CategoriesOfProductsRepository> { CategoriesOfProductsRepositoryImpl(get()) }
    single { CategoriesOfProductsDataSource(get()) }
    single<CatmatchRepository> { CatmatchRepositoryImpl(get()) }
    single { CatmatchDataSource(get()) }
    single<ChannelSalesRepository> { ChannelSalesRepositoryImpl(get()) }
    single { ChannelSalesDataSource(get()) }
    single<ClientsRepository> { ClientsRepositoryImpl(get()) }
    single { ClientsDataSource(get()) }
    single<ContactsRepository> { ContactsRepositoryImpl(get()) }
    single { ContactsDataSource(get()) }
    // No ContractHeadersDataSource lambda appears in this group, because
    // ContractHeadersDataSourceDefinition registers it in the named block. If that is the
    // constructor's parameter type, this repository gets that instance.
    single<ContractHeadersRepository> { ContractHeadersRepositoryImpl(get()) }
    single<DiscountProgramChannelSalesRepository> { DiscountProgramChannelSalesRepositoryImpl(get()) }
    single { DiscountProgramChannelSalesDataSource(get()) }
    single<DiscountProgramLinksRepository> { DiscountProgramLinksRepositoryImpl(get()) }
    single { DiscountProgramLinksDataSource(get()) }
    single<DiscountProgramOrderAmountsRepository> { DiscountProgramOrderAmountsRepositoryImpl(get()) }
    single { DiscountProgramOrderAmountsDataSource(get()) }
    single<DiscountProgramPaymentDelayRepository> { DiscountProgramPaymentDelayRepositoryImpl(get()) }
    single { DiscountProgramPaymentDelayDataSource(get()) }
    // The discount program repository and data source registered here are separate from
    // DiscountProgramRemoteRepository and DiscountProgramRemoteSource; each key resolves to its
    // own singleton.
    single<DiscountProgramRepository> { DiscountProgramRepositoryImpl(get()) }
    single { DiscountProgramDataSource(get()) }
    single<DocOrderPromoRepository> { DocOrderPromoRepositoryImpl(get()) }
    single { DocOrderPromoDataSource(get()) }
    single<DocTypesRepository> { DocTypesRepositoryImpl(get()) }
    single { DocTypesDataSource(get()) }
    single<DocumentAttributeValuesRepository> { DocumentAttributeValuesRepositoryImpl(get()) }
    single { DocumentAttributeValuesDataSource(get()) }
    single<DocumentAttributesRepository> { DocumentAttributesRepositoryImpl(get()) }
    single { DocumentAttributesDataSource(get()) }
    single<EmployeeTTsRepository> { EmployeeTTsRepositoryImpl(get()) }
    single { EmployeeTTsDataSource(get()) }
    single<EmployeesRepository> { EmployeesRepositoryImpl(get()) }
    single { EmployeesDataSource(get()) }
    single<EmployeesTimesheetRepository> { EmployeesTimesheetRepositoryImpl(get()) }
    single { EmployeesTimesheetDataSource(get()) }
    single<FinanceInfoRepository> { FinanceInfoRepositoryImpl(get()) }
    single { FinanceInfoDataSource(get()) }
    // Declaration order is not alphabetical here, and it does not need to be: each single is
    // independent, and lookups are by type, not by position.
    single<PriceForClientTTsRepository> { PriceForClientTTsRepositoryImpl(get()) }
    single { PriceForClientTTsDataSource(get()) }
    single<GridColumnsRepository> { GridColumnsRepositoryImpl(get()) }
    single { GridColumnsDataSource(get()) }
    single<GroupsOfProductsRepository> { GroupsOfProductsRepositoryImpl(get()) }
    single { GroupsOfProductsDataSource(get()) }
    single<LastAnswerFilesRepository> { LastAnswerFilesRepositoryImpl(get()) }
    single { LastAnswerFilesDataSource(get()) }
    single<LastOrderAndVisitsRepository> { LastOrderAndVisitsRepositoryImpl(get()) }
    single { LastOrderAndVisitsDataSource(get()) }
    single<LicensesRepository> { LicensesRepositoryImpl(get()) }
    single { LicensesDataSource(get()) }
    single<NeuralNetworksRepository> { NeuralNetworksRepositoryImpl(get()) }
    single { NeuralNetworksDataSource(get()) }
    single<OrderCommentPatternsRepository> { OrderCommentPatternsRepositoryImpl(get()) }
    single { OrderCommentPatternsDataSource(get()) }
    // This plain registration is what the explicit OrderHeadersDataSource lookup in
    // OrderHeaderRepository's definition resolves.
    single { OrderHeadersDataSource(get()) }
    single<PaymentDocumentsRepository> { PaymentDocumentsRepositoryImpl(get()) }
    single { PaymentDocumentsDataSource(get()) }
    // PlanogramsDataSource has no repository lambda beside it. It reaches PlanogramsRepository
    // only if that repository's definition value resolves this type.
    single { PlanogramsDataSource(get()) }
    single<PlanogramsPointOfSalesRepository> { PlanogramsPointOfSalesRepositoryImpl(get()) }
    single { PlanogramsPointOfSalesDataSource(get()) }
    single<PlanogramsScenesRepository> { PlanogramsScenesRepositoryImpl(get()) }
    single { PlanogramsScenesDataSource(get()) }
    single<PointAttributesForUserRepository> { PointAttributesForUserRepositoryImpl(get()) }
    single { PointAttributesForUserDataSource(get()) }
    single<PointsAttributesRepository> { PointsAttributesRepositoryImpl(get()) }
    single { PointsAttributesDataSource(get()) }
    single<PointsOfSaleManufacturersRepository> { PointsOfSaleManufacturersRepositoryImpl(get()) }
    single { PointsOfSaleManufacturersDataSource(get()) }
    // PointsOfSaleRepositoryImpl's argument is inferred from its constructor. If that parameter is
    // PointsOfSaleDataSource, it receives the instance from PointsOfSaleDataSourceDefinition in
    // the named block.
    single<PointsOfSaleRepository> { PointsOfSaleRepositoryImpl(get()) }
    single<ProductGroupsConditionsFactsRepository> { ProductGroupsConditionsFactsRepositoryImpl(get()) }
    single { ProductGroupsConditionsFactsDataSource(get()) }
    single<ProductGroupsConditionsRepository> { ProductGroupsConditionsRepositoryImpl(get()) }
    single { ProductGroupsConditionsDataSource(get()) }
    single<ProductGroupsRepository> { ProductGroupsRepositoryImpl(get()) }
    single { ProductGroupsDataSource(get()) }
    single<ProductGroupsSaleAmountsRepository> { ProductGroupsSaleAmountsRepositoryImpl(get()) }
    single { ProductGroupsSaleAmountsDataSource(get()) }
    single<ProductUnitsRepository> { ProductUnitsRepositoryImpl(get()) }
    single { ProductUnitsDataSource(get()) }
    // Manufacturers and brands register only repositories in this group. Their constructor
    // arguments must come from keys registered elsewhere in this module or in another loaded
    // module.
    single<ManufacturersRepository> { ManufacturersRepositoryImpl(get()) }
    single<BrandsRepository> { BrandsRepositoryImpl(get()) }
    single<ProductsInGroupsRepository> { ProductsInGroupsRepositoryImpl(get()) }
    single { ProductsInGroupsDataSource(get()) }
    single<PromoActionsRepository> { PromoActionsRepositoryImpl(get()) }
    single { PromoActionsDataSource(get()) }
    single<PromoGroupBenefitItemsRepository> { PromoGroupBenefitItemsRepositoryImpl(get()) }
    single { PromoGroupBenefitItemsDataSource(get()) }
    single<PromoGroupBenefitsRepository> { PromoGroupBenefitsRepositoryImpl(get()) }
    single { PromoGroupBenefitsDataSource(get()) }
    single<PromoGroupConditionItemsRepository> { PromoGroupConditionItemsRepositoryImpl(get()) }
    single { PromoGroupConditionItemsDataSource(get()) }
    single<PromoGroupConditionsRepository> { PromoGroupConditionsRepositoryImpl(get()) }
    single { PromoGroupConditionsDataSource(get()) }
    // Promo groups, with their conditions, condition items, benefits and benefit items, each have
    // their own data source singleton. Callers that combine these share the same instances the
    // repositories hold.
    single<PromoGroupsRepository> { PromoGroupsRepositoryImpl(get()) }
    single { PromoGroupsDataSource(get()) }
    single<PromoSalePointsRepository> { PromoSalePointsRepositoryImpl(get()) }
    single { PromoSalePointsDataSource(get()) }
    single<QuestAnswerCommentsRepository> { QuestAnswerCommentsRepositoryImpl(get()) }
    single { QuestAnswerCommentsDataSource(get()) }
    single<QuestAnswersRepository> { QuestAnswersRepositoryImpl(get()) }
    single { QuestAnswersDataSource(get()) }
    single<QuestItemsUrgentRepository> { QuestItemsUrgentRepositoryImpl(get()) }
    single { QuestItemsUrgentDataSource(get()) }
    single<RatingRepository> { RatingRepositoryImpl(get()) }
    single { RatingDataSource(get()) }
    single<RecommendedOrdersRepository> { RecommendedOrdersRepositoryImpl(get()) }
    single { RecommendedOrdersDataSource(get()) }
    // RemainsRepository is registered alone, with no data source of a matching name. Its
    // constructor's parameter type decides what is injected.
    single<RemainsRepository> { RemainsRepositoryImpl(get()) }
    single<RemnantDocumentsDetailsRepository> { RemnantDocumentsDetailsRepositoryImpl(get()) }
    single { RemnantDocumentsDetailsDataSource(get()) }
    single<RemnantDocumentsRepository> { RemnantDocumentsRepositoryImpl(get()) }
    single { RemnantDocumentsDataSource(get()) }
    single<ReturnDocumentsDetailsRepository> { ReturnDocumentsDetailsRepositoryImpl(get()) }
    single { ReturnDocumentsDetailsDataSource(get()) }
    single<ReturnDocumentsRepository> { ReturnDocumentsRepositoryImpl(get()) }
    single { ReturnDocumentsDataSource(get()) }
    single<ReturnReasonsRepository> { ReturnReasonsRepositoryImpl(get()) }
    single { ReturnReasonsDataSource(get()) }
    // SalePlanUnitsDataSource is registered by a lambda, while SalePlanUnitsRepository comes from
    // a definition value in the named block. The two connect only if that definition resolves this
    // class.
    single { SalePlanUnitsDataSource(get()) }
    single<SalesDocumentItemsRepository> { SalesDocumentItemsRepositoryImpl(get()) }
    single { SalesDocumentItemsDataSource(get()) }
    single<SalesDocumentsRepository> { SalesDocumentsRepositoryImpl(get()) }
    single { SalesDocumentsDataSource(get()) }
    single<SmartCameraClassRepository> { SmartCameraClassRepositoryImpl(get()) }
    single { SmartCameraClassDataSource(get()) }
    single<StagesRepository> { StagesRepositoryImpl(get()) }
    single { StagesDataSource(get()) }
    single<SupportContactsRepository> { SupportContactsRepositoryImpl(get()) }
    single { SupportContactsDataSource(get()) }
    // The price header twin pair and the price items pair are registered like the rest: repository
    // by interface, data source by concrete class.
    single<PriceHeaderTwinRepository> { PriceHeaderTwinRepositoryImpl(get()) }
    single { PriceHeaderTwinDataSource(get()) }
    single<PriceItemsRepository> { PriceItemsRepositoryImpl(get()) }
    single { PriceItemsDataSource(get()) }
    single<SalerRoutesRepository> { SalerRoutesRepositoryImpl(get()) }
    single { SalerRoutesDataSource(get()) }
    single<SalerRoutesManufacturersRepository> { SalerRoutesManufacturersRepositoryImpl(get()) }
    single { SalerRoutesManufacturersDataSource(get()) }
    // Repositories in this group are cached on first use, so the data source each one captured at
    // creation stays fixed for the lifetime of the Koin application.
    single<SyncServicesRepository> { SyncServicesRepositoryImpl(get()) }
    single { SyncServicesDataSource(get()) }
    single<TerritorialFeaturesRepository> { TerritorialFeaturesRepositoryImpl(get()) }
    single { TerritorialFeaturesDataSource(get()) }
    // The names are used as they stand: the plural UrgentActivitiesRepository sits beside the
    // singular UrgentActivityDataSource. The link between them is only the constructor's parameter
    // type.
    single<UrgentActivitiesRepository> { UrgentActivitiesRepositoryImpl(get()) }
    single { UrgentActivityDataSource(get()) }
    single<VisitEndReasonsRepository> { VisitEndReasonsRepositoryImpl(get()) }
    single { VisitEndReasonsDataSource(get()) }
    single<VisitsRepository> { VisitsRepositoryImpl(get()) }
    single { VisitsDataSource(get()) }
    single<WarehousesRepository> { WarehousesRepositoryImpl(get()) }
    single { WarehousesDataSource(get()) }
    single<WebRolesRepository> { WebRolesRepositoryImpl(get()) }
    single { WebRolesDataSource(get()) }
    // The points-of-sale temp info and updated info pairs are separate singletons with separate
    // keys, even though both relate to points of sale.
    single<PointsOfSaleTempInfoRepository> { PointsOfSaleTempInfoRepositoryImpl(get()) }
    single { PointsOfSaleTempInfoDataSource(get()) }
    single<PointsOfSaleUpdatedInfoRepository> { PointsOfSaleUpdatedInfoRepositoryImpl(get()) }
    single { PointsOfSaleUpdatedInfoDataSource(get()) }
    // QuestItemConditionsDataSource is registered here, while its repository key comes from
    // QuestItemConditionsRepositoryFactory in the named block. The Factory name does not change
    // that both are cached singles.
    single { QuestItemConditionsDataSource(get()) }
    // LastAnswersRepository has no data source of a matching name imported or registered here. Its
    // constructor argument must resolve from some other key available to Koin.
    single<LastAnswersRepository> { LastAnswersRepositoryImpl(get()) }
    // The price headers pair closes the module. As elsewhere, the repository is registered under
    // its interface and the data source under its concrete class, and both are created only on
    // first request.
    single<PriceHeadersRepository> { PriceHeadersRepositoryImpl(get()) }
    single { PriceHeadersDataSource(get()) }
}
