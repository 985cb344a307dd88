/*
 * Declares the Retrofit contract the app uses to pull reference and working data from the server.
 * Every call is a suspend function that takes an auth token, sent as the AuthToken header, and a
 * URL supplied by the caller in place of a fixed path, so the caller alone decides which endpoint
 * is hit. A request carries either no body or one request model, which the converter configured on
 * the Retrofit instance serializes. Each result is typed as NetworkResponse, with the decoded DTO
 * (usually a list) as the first type argument and String as the second. Several request models and
 * DTOs are shared between calls, so changing one model's fields changes several requests or
 * decodings at once. The interface holds no state; Retrofit builds its implementation, and callers
 * must invoke it from a coroutine.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.api

import renbevio.app.com.renbevio.main.businessLayer.json_objects.GetLastAnswersSendIds
import renbevio.app.com.renbevio.main.businessLayer.json_objects.WorkReportResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.AssignmentDefaultNamesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.AssignmentTypesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.BalancesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.CategoriesOfProductsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.CatmatchResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ChannelSalesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ClientsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ContactsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ContractsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.DashboardResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.DiscountCustomTypeResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.DiscountProgramResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.DocTypesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.DocumentAttributesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.EmployeeTTResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.EmployeesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.EquipmentAttributesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.EquipmentResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.FinanceInfoResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.FormatsAndRegionsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.GroupsOfProductsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.InvoicesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.LastAnswersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.LastOrderAndVisitsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.LicensesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.OrderCommentPatternsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.OrderHeadersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.OrderPaymentFormsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PaymentDocumentsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PlanogramsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PointAttributesForUserResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PointsAttributesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PointsOfSaleManufacturersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PointsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceHeaderClientTTsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceHeaderTwinResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceHeadersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceItemsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ProductForTTResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ProductGroupsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ProductUnitsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ProductsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PromoActionsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PromoBudgetsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuantityBySalePointsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestAnswerCommentsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestCategoriesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestHeadersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestItemsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.RatingResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.RecommendedOrdersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.RemainsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.RemnantDocumentsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ReturnDocumentsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ReturnReasonsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SalePlanUnitsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SalePlansResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SalerRoutesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SalesDocumentsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SettingsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SmartCameraClassResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.StagesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.StepsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.StorageFilesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SubCategoriesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SubCategoryLinesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.TerritorialFeaturesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.TradePromoActionsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.TwinPromoActionsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.TwinsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.UrgQuestItemsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.UrgentActivitiesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.VisitEndReasonsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.VisitTypesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.VisitsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.WarehouseRemainsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.WarehousesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.WebRolesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.education.FieldEducationDataResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.education.FieldEducationQuestItemResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.AttributesForMKBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.AttributesForUserGroupBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.ClientExtIdsBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.ClientIdsBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.ClientsBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.DiscountProgramBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.DocumentByQuestHeadersBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.GetVisitsBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.GuidAndPointsId
import renbevio.app.com.renbevio.main.clean.data.remote.model.GuidAndSalePointsId
import renbevio.app.com.renbevio.main.clean.data.remote.model.OrderHeadersBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.PointIdsBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.PointsIds
import renbevio.app.com.renbevio.main.clean.data.remote.model.PointsIdsBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.PriceHeadersBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.ProductGroupsBySalePointsBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.PromoActionsBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.PromoBudgetBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.QuantityBySalePointsBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.RatingBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.RemainsByProductsBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.RemainsStockBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.SalePointIdsBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.SalesDocumentsBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.StorageFilesBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.TTIdsBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.TerritorialFeaturesBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.TradePromoActionsBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.TradeTwinPromoActionsBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.TwinIdsBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.UrgQuestionsGetBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface SyncReceiveDataApi {

    /**
     * This is a GET with no body, so Retrofit adds the static Content-Type as an ordinary request
     * header. Only the token and the URL vary. The decoded result is a list of
     * QuestHeadersResponse.
     */
    @GET
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun getQuestHeaders(
        @Header("AuthToken") token: String,
        @Url url: String,
    ): NetworkResponse<List<QuestHeadersResponse>, String>

    /**
     * This call has the same GET shape as getQuestHeaders. The response type is bound here and not
     * by the URL, so the compiler cannot catch a URL paired with the wrong method.
     */
    @GET
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun getUrgentActivities(
        @Header("AuthToken") token: String,
        @Url url: String,
    ): NetworkResponse<List<UrgentActivitiesResponse>, String>

    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getRecommendedOrders(
        @Header("AuthToken") token: String,
        @Body userGuid: UserGuidBody,
        @Url url: String,
    ): NetworkResponse<List<RecommendedOrdersResponse>, String>

    /**
     * Posts the same UserGuidBody as getRecommendedOrders but decodes PointsResponse items. Only
     * the element type and the URL the caller passes tell the two calls apart.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getSalePoints(
        @Header("AuthToken") token: String,
        @Body userGuid: UserGuidBody,
        @Url url: String,
    ): NetworkResponse<List<PointsResponse>, String>

    /**
     * No paging or range argument exists in this signature, so the product list comes back in a
     * single response for the posted user GUID.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getProducts(
        @Header("AuthToken") token: String,
        @Body userGuid: UserGuidBody,
        @Url url: String,
    ): NetworkResponse<List<ProductsResponse>, String>

    /**
     * The result is typed as a list even though only one user GUID is posted, so callers have to
     * cope with zero or several SettingsResponse entries.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getSettings(
        @Header("AuthToken") token: String,
        @Body userGuid: UserGuidBody,
        @Url url: String,
    ): NetworkResponse<List<SettingsResponse>, String>

    /**
     * Shares PriceHeadersBody with getPriceHeaders, so one body instance can drive both calls. Any
     * change to that model alters both requests.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getPriceItems(
        @Header("AuthToken") token: String,
        @Body priceHeaders: PriceHeadersBody,
        @Url url: String,
    ): NetworkResponse<List<PriceItemsResponse>, String>

    /**
     * Posts the same PriceHeadersBody as getPriceItems but decodes PriceHeadersResponse elements
     * rather than price items.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getPriceHeaders(
        @Header("AuthToken") token: String,
        @Body priceHeaders: PriceHeadersBody,
        @Url url: String,
    ): NetworkResponse<List<PriceHeadersResponse>, String>

    /**
     * Keyed by TwinIdsBody, which getContractsByTwins and getPriceHeadersClientTTs also post. The
     * results decode into PriceHeaderTwinResponse.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getPriceHeadersByTwins(
        @Header("AuthToken") token: String,
        @Body twinIds: TwinIdsBody,
        @Url url: String,
    ): NetworkResponse<List<PriceHeaderTwinResponse>, String>

    /**
     * Warehouses are selected by the user GUID. getWarehouseRemains, by contrast, posts no body at
     * all.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getWarehouses(
        @Header("AuthToken") token: String,
        @Body userGuid: UserGuidBody,
        @Url url: String,
    ): NetworkResponse<List<WarehousesResponse>, String>

    /**
     * This is one of three calls that decode RemainsResponse. This one filters by UserGuidBody,
     * getRemainsByStockId by RemainsStockBody and getRemainsByProductId by RemainsByProductsBody.
     * A change to that DTO therefore affects all three.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getRemains(
        @Header("AuthToken") token: String,
        @Body userGuid: UserGuidBody,
        @Url url: String,
    ): NetworkResponse<List<RemainsResponse>, String>


    /**
     * Uses a dedicated OrderHeadersBody rather than UserGuidBody, so the order-header filter lives
     * entirely in that model.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getOrderHeaders(
        @Header("AuthToken") token: String,
        @Body orderHeadersBody: OrderHeadersBody,
        @Url url: String,
    ): NetworkResponse<List<OrderHeadersResponse>, String>


    /**
     * The parameter is named twinIds, but its type is DiscountProgramBody. Retrofit serializes by
     * annotation and type, so the name has no effect on what is sent.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getDiscountProgram(
        @Header("AuthToken") token: String,
        @Body twinIds: DiscountProgramBody,
        @Url url: String,
    ): NetworkResponse<List<DiscountProgramResponse>, String>

    /**
     * Posts TradePromoActionsBody and decodes TradePromoActionsResponse. The twin variant that
     * follows uses a different body and a different response type.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getTradePromoActions(
        @Header("AuthToken") token: String,
        @Body tradePromoActionsBody: TradePromoActionsBody,
        @Url url: String,
    ): NetworkResponse<List<TradePromoActionsResponse>, String>

    /**
     * Posts TradeTwinPromoActionsBody and decodes TwinPromoActionsResponse, a response type that
     * getTradePromoActions does not share.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getTradeTwinPromoActions(
        @Header("AuthToken") token: String,
        @Body tradeTwinPromoActionsBody: TradeTwinPromoActionsBody,
        @Url url: String,
    ): NetworkResponse<List<TwinPromoActionsResponse>, String>

    /**
     * This call is separate from both trade variants. It posts PromoActionsBody and returns
     * PromoActionsResponse items.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getPromoActions(
        @Header("AuthToken") token: String,
        @Body promoActionsBody: PromoActionsBody,
        @Url url: String,
    ): NetworkResponse<List<PromoActionsResponse>, String>

    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getGetStepConfigClient(
        @Header("AuthToken") token: String,
        @Url url: String,
    ): NetworkResponse<List<StepsResponse>, String>

    /**
     * Comments on quest answers are fetched per user GUID and decoded as
     * QuestAnswerCommentsResponse.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getQuestAnswerComments(
        @Header("AuthToken") token: String,
        @Body userGuid: UserGuidBody,
        @Url url: String,
    ): NetworkResponse<List<QuestAnswerCommentsResponse>, String>


    /**
     * Narrows the remains request to the stock named in RemainsStockBody. The items decode into
     * the same RemainsResponse type as getRemains.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getRemainsByStockId(
        @Header("AuthToken") token: String,
        @Body stockId: RemainsStockBody,
        @Url url: String,
    ): NetworkResponse<List<RemainsResponse>, String>

    /**
     * Unlike most calls here, the result is a single WorkReportResponse object from the
     * businessLayer json_objects package, not a list of clean-layer DTOs.
     */
    @GET
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun getReportStatus(
        @Header("AuthToken") token: String,
        @Url url: String,
    ): NetworkResponse<WorkReportResponse, String>


    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getGetVisitTypes(
        @Body body: HashMap<String, String>,
        @Header("AuthToken") token: String,
        @Url url: String,
    ): NetworkResponse<List<VisitTypesResponse>, String>

    /**
     * Uses the same map body and the same body-first parameter order as getGetVisitTypes. Whatever
     * entries the caller puts in the map are exactly what gets posted.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getGetQuestCategories(
        @Body body: HashMap<String, String>,
        @Header("AuthToken") token: String,
        @Url url: String,
    ): NetworkResponse<List<QuestCategoriesResponse>, String>

    /**
     * Urgent questions are requested with UrgQuestionsGetBody and come back as
     * UrgQuestItemsResponse items. This is a different element type from the QuestItemsResponse
     * returned by the other quest calls.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getUrgentQuestions(
        @Header("AuthToken") token: String,
        @Body urgQuestionsGetBody: UrgQuestionsGetBody,
        @Url url: String,
    ): NetworkResponse<List<UrgQuestItemsResponse>, String>

    /**
     * Routes are fetched per user GUID, with the same request body as most lookups in this
     * interface.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getSalerRoutes(
        @Header("AuthToken") token: String,
        @Body userGuid: UserGuidBody,
        @Url url: String,
    ): NetworkResponse<List<SalerRoutesResponse>, String>

    /**
     * Stages are listed for the posted user GUID and decoded as StagesResponse.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getStages(
        @Header("AuthToken") token: String,
        @Body userGuid: UserGuidBody,
        @Url url: String,
    ): NetworkResponse<List<StagesResponse>, String>


    /**
     * Fetches twins by user GUID. getTwinsByPoints returns the same TwinsResponse type but keys
     * the request by TTIdsBody.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getTwins(
        @Header("AuthToken") token: String,
        @Body userGuid: UserGuidBody,
        @Url url: String,
    ): NetworkResponse<List<TwinsResponse>, String>

    /**
     * Posts the user GUID and decodes EmployeeTTResponse links, which are separate from the plain
     * employee list returned by getEmployees.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getEmployeeTTs(
        @Header("AuthToken") token: String,
        @Body userGuid: UserGuidBody,
        @Url url: String,
    ): NetworkResponse<List<EmployeeTTResponse>, String>

    /**
     * The employee list for the posted user GUID, decoded as EmployeesResponse.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getEmployees(
        @Header("AuthToken") token: String,
        @Body userGuid: UserGuidBody,
        @Url url: String,
    ): NetworkResponse<List<EmployeesResponse>, String>

    /**
     * Posts UserGuidBody and decodes GroupsOfProductsResponse. It is distinct from
     * getProductGroups, which posts ProductGroupsBySalePointsBody and returns
     * ProductGroupsResponse.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getGroupsOfProducts(
        @Header("AuthToken") token: String,
        @Body userGuidBody: UserGuidBody,
        @Url url: String,
    ): NetworkResponse<List<GroupsOfProductsResponse>, String>

    /**
     * Document types come back for the user GUID as DocTypesResponse items.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getDocTypes(
        @Header("AuthToken") token: String,
        @Body userGuidBody: UserGuidBody,
        @Url url: String,
    ): NetworkResponse<List<DocTypesResponse>, String>

    /**
     * Return reasons are a per-user lookup list decoded as ReturnReasonsResponse.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getReturnReasons(
        @Header("AuthToken") token: String,
        @Body userGuidBody: UserGuidBody,
        @Url url: String,
    ): NetworkResponse<List<ReturnReasonsResponse>, String>

    /**
     * Payment forms for orders are fetched with the shared UserGuidBody request.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getOrderPaymentForms(
        @Header("AuthToken") token: String,
        @Body userGuidBody: UserGuidBody,
        @Url url: String,
    ): NetworkResponse<List<OrderPaymentFormsResponse>, String>

    /**
     * Reasons for ending a visit come back as a list of VisitEndReasonsResponse.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getVisitEndReasons(
        @Header("AuthToken") token: String,
        @Body userGuid: UserGuidBody,
        @Url url: String,
    ): NetworkResponse<List<VisitEndReasonsResponse>, String>

    /**
     * Document attributes for the user GUID, decoded as DocumentAttributesResponse.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getDocumentAttributes(
        @Header("AuthToken") token: String,
        @Body userGuidBody: UserGuidBody,
        @Url url: String,
    ): NetworkResponse<List<DocumentAttributesResponse>, String>

    /**
     * Product categories come from this call. Sub-categories and their lines come from the two
     * calls that follow, each posting the same UserGuidBody.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getCategoriesOfProducts(
        @Header("AuthToken") token: String,
        @Body userGuidBody: UserGuidBody,
        @Url url: String,
    ): NetworkResponse<List<CategoriesOfProductsResponse>, String>

    /**
     * Sub-category lines are decoded as SubCategoryLinesResponse.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getSubCategoryLines(
        @Header("AuthToken") token: String,
        @Body userGuid: UserGuidBody,
        @Url url: String,
    ): NetworkResponse<List<SubCategoryLinesResponse>, String>

    /**
     * Sub-categories are decoded as SubCategoriesResponse.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getSubCategories(
        @Header("AuthToken") token: String,
        @Body userGuid: UserGuidBody,
        @Url url: String,
    ): NetworkResponse<List<SubCategoriesResponse>, String>

    /**
     * This is the third remains variant. RemainsByProductsBody selects the products, and the
     * results share the RemainsResponse type with getRemains.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getRemainsByProductId(
        @Header("AuthToken") token: String,
        @Body body: RemainsByProductsBody,
        @Url url: String,
    ): NetworkResponse<List<RemainsResponse>, String>

    /**
     * Contracts are requested by TwinIdsBody, the same model that getPriceHeadersByTwins posts.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getContractsByTwins(
        @Header("AuthToken") token: String,
        @Body twinIds: TwinIdsBody,
        @Url url: String,
    ): NetworkResponse<List<ContractsResponse>, String>

    /**
     * Posts the user GUID and decodes CatmatchResponse items.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getCatmatch(
        @Header("AuthToken") token: String,
        @Body userGuid: UserGuidBody,
        @Url url: String,
    ): NetworkResponse<List<CatmatchResponse>, String>

    /**
     * Licenses are filtered by the client external ids in ClientExtIdsBody, not by the user GUID.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getLicenses(
        @Header("AuthToken") token: String,
        @Body clientExtIdsBody: ClientExtIdsBody,
        @Url url: String,
    ): NetworkResponse<List<LicensesResponse>, String>

    /**
     * Product groups here are selected through ProductGroupsBySalePointsBody rather than through
     * the user GUID.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getProductGroups(
        @Header("AuthToken") token: String,
        @Body productGroupsBySalePointsBody: ProductGroupsBySalePointsBody,
        @Url url: String,
    ): NetworkResponse<List<ProductGroupsResponse>, String>


    /**
     * This is a POST with no body that returns a single FormatsAndRegionsResponse object, not a
     * list. Callers read both formats and regions from that one object.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getRegionsAndFormats(
        @Header("AuthToken") token: String,
        @Url url: String,
    ): NetworkResponse<FormatsAndRegionsResponse, String>

    /**
     * This is also a POST with no body. Discount custom types arrive as a list for whatever
     * endpoint the URL names.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getDiscountCustomTypes(
        @Header("AuthToken") token: String,
        @Url url: String,
    ): NetworkResponse<List<DiscountCustomTypeResponse>, String>

    /**
     * A bodiless POST that decodes one FinanceInfoResponse object rather than a list.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getFinanceInfo(
        @Header("AuthToken") token: String,
        @Url url: String,
    ): NetworkResponse<FinanceInfoResponse, String>

    /**
     * Product units are fetched per user GUID and decoded as ProductUnitsResponse.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getProductUnits(
        @Header("AuthToken") token: String,
        @Body userGuidBody: UserGuidBody,
        @Url url: String,
    ): NetworkResponse<List<ProductUnitsResponse>, String>

    /**
     * Posts QuantityBySalePointsBody and decodes QuantityBySalePointsResponse items.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getQuantityBySalePoints(
        @Header("AuthToken") token: String,
        @Body quantityBySalePointsBody: QuantityBySalePointsBody,
        @Url url: String,
    ): NetworkResponse<List<QuantityBySalePointsResponse>, String>

    /**
     * The parameter is named salePointsExtIds, but its type is PointsIdsBody. The result type is
     * the same as getQuestItemsAll, which uses a GET with no filter.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getQuestItemsByPoints(
        @Header("AuthToken") token: String,
        @Body salePointsExtIds: PointsIdsBody,
        @Url url: String,
    ): NetworkResponse<List<QuestItemsResponse>, String>

    /**
     * GuidAndPointsId is shared with getReturnDocuments and getPaymentDocuments. A single instance
     * can request all three document kinds.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getRemnantDocuments(
        @Header("AuthToken") token: String,
        @Body guidAndPointsId: GuidAndPointsId,
        @Url url: String,
    ): NetworkResponse<List<RemnantDocumentsResponse>, String>

    /**
     * This call takes GuidAndSalePointsId, a different model from the GuidAndPointsId used by the
     * document calls, so the two cannot be swapped.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getLastOrderAndVisits(
        @Header("AuthToken") token: String,
        @Body guidAndSalePointsId: GuidAndSalePointsId,
        @Url url: String,
    ): NetworkResponse<List<LastOrderAndVisitsResponse>, String>

    /**
     * Return documents are requested with the shared GuidAndPointsId body.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getReturnDocuments(
        @Header("AuthToken") token: String,
        @Body guidAndPointsId: GuidAndPointsId,
        @Url url: String,
    ): NetworkResponse<List<ReturnDocumentsResponse>, String>

    /**
     * Payment documents are requested with the same GuidAndPointsId body as remnant and return
     * documents.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getPaymentDocuments(
        @Header("AuthToken") token: String,
        @Body guidAndPointsId: GuidAndPointsId,
        @Url url: String,
    ): NetworkResponse<List<PaymentDocumentsResponse>, String>

    /**
     * Storage files are selected by StorageFilesBody and decoded as StorageFilesResponse.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getStorageFiles(
        @Header("AuthToken") token: String,
        @Body filesPostBody: StorageFilesBody,
        @Url url: String,
    ): NetworkResponse<List<StorageFilesResponse>, String>

    /**
     * Posts DocumentByQuestHeadersBody but decodes StorageFilesResponse, the same element type as
     * getStorageFiles.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getDocumentByQuestHeaders(
        @Header("AuthToken") token: String,
        @Body documentByQuestHeadersBody: DocumentByQuestHeadersBody,
        @Url url: String,
    ): NetworkResponse<List<StorageFilesResponse>, String>

    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getInvoicesByClientIds(
        @Header("AuthToken") token: String,
        @Url url: String,
        @Body clientsIds: ClientsBody,
    ): NetworkResponse<List<InvoicesResponse>, String>

    /**
     * Uses the same ClientsBody and the same URL-before-body order as getInvoicesByClientIds, and
     * decodes BalancesResponse items.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getBalancesByClientIds(
        @Header("AuthToken") token: String,
        @Url url: String,
        @Body clients: ClientsBody,
    ): NetworkResponse<List<BalancesResponse>, String>

    /**
     * Takes ClientIdsBody, a separate model from the ClientsBody used by the invoice and balance
     * calls.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getClientsByClientIds(
        @Header("AuthToken") token: String,
        @Body clientIds: ClientIdsBody,
        @Url url: String,
    ): NetworkResponse<List<ClientsResponse>, String>

    /**
     * Visits are filtered by GetVisitsBody and decoded as VisitsResponse.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getVisits(
        @Header("AuthToken") token: String,
        @Body visitsBody: GetVisitsBody,
        @Url url: String,
    ): NetworkResponse<List<VisitsResponse>, String>

    /**
     * Sales documents are requested with SalesDocumentsBody and decoded as SalesDocumentsResponse.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getSalesDocuments(
        @Header("AuthToken") token: String,
        @Body salesDocumentsBody: SalesDocumentsBody,
        @Url url: String,
    ): NetworkResponse<List<SalesDocumentsResponse>, String>


    /**
     * Assignment types come back per user GUID as AssignmentTypesResponse items.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getAssignmentTypes(
        @Header("AuthToken") token: String,
        @Body userGuid: UserGuidBody,
        @Url url: String,
    ): NetworkResponse<List<AssignmentTypesResponse>, String>

    /**
     * This method has the same body type, response type and parameters as getPointsAttributes.
     * Only the URL the caller supplies separates the two requests.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getAttributesForMK(
        @Header("AuthToken") token: String,
        @Body attributesForMKBody: AttributesForMKBody,
        @Url url: String,
    ): NetworkResponse<List<PointsAttributesResponse>, String>

    /**
     * Same signature as getAttributesForMK. Both decode PointsAttributesResponse from an
     * AttributesForMKBody request.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getPointsAttributes(
        @Header("AuthToken") token: String,
        @Body attributesForMKBody: AttributesForMKBody,
        @Url url: String,
    ): NetworkResponse<List<PointsAttributesResponse>, String>

    /**
     * Attributes are requested for a user group through AttributesForUserGroupBody and decoded as
     * PointAttributesForUserResponse.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getPointAttributesForUser(
        @Header("AuthToken") token: String,
        @Body attributesForUserGroupBody: AttributesForUserGroupBody,
        @Url url: String,
    ): NetworkResponse<List<PointAttributesForUserResponse>, String>

    /**
     * A GET with no filter body. Equipment attributes depend only on the token and the URL.
     */
    @GET
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun getEquipmentAttributes(
        @Header("AuthToken") token: String,
        @Url url: String,
    ): NetworkResponse<List<EquipmentAttributesResponse>, String>

    /**
     * PointIdsBody is shared with getPlanograms, so both calls can reuse one id list.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getEquipment(
        @Header("AuthToken") token: String,
        @Body pointsIdsBody: PointIdsBody,
        @Url url: String,
    ): NetworkResponse<List<EquipmentResponse>, String>

    /**
     * A GET that returns quest items without a filter body, in contrast to getQuestItemsByPoints.
     */
    @GET
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun getQuestItemsAll(
        @Header("AuthToken") token: String,
        @Url url: String,
    ): NetworkResponse<List<QuestItemsResponse>, String>

    /**
     * Named getComments but decodes OrderCommentPatternsResponse items for the posted user GUID.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getComments(
        @Header("AuthToken") token: String,
        @Body userGuidBody: UserGuidBody,
        @Url url: String,
    ): NetworkResponse<List<OrderCommentPatternsResponse>, String>

    /**
     * Planograms are requested with the same PointIdsBody as getEquipment.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getPlanograms(
        @Header("AuthToken") token: String,
        @Body pointsIdsBody: PointIdsBody,
        @Url url: String,
    ): NetworkResponse<List<PlanogramsResponse>, String>

    /**
     * Contacts come from a plain GET. The token and the URL are the only inputs.
     */
    @GET
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun getContacts(
        @Header("AuthToken") token: String,
        @Url url: String,
    ): NetworkResponse<List<ContactsResponse>, String>

    /**
     * The body type is the nested GetLastAnswersSendIds.GetLastAnswersSendIdsList from the
     * businessLayer json_objects package, not a clean-layer request model.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getLastAnswers(
        @Header("AuthToken") token: String,
        @Body salePointsExtIds: GetLastAnswersSendIds.GetLastAnswersSendIdsList,
        @Url url: String,
    ): NetworkResponse<List<LastAnswersResponse>, String>

    /**
     * Sales channels are fetched per user GUID and decoded as ChannelSalesResponse.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getChannelSales(
        @Header("AuthToken") token: String,
        @Body userGuid: UserGuidBody,
        @Url url: String,
    ): NetworkResponse<List<ChannelSalesResponse>, String>


    /**
     * Web roles come back for the posted user GUID as WebRolesResponse items.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getWebRoles(
        @Header("AuthToken") token: String,
        @Body userGuid: UserGuidBody,
        @Url url: String,
    ): NetworkResponse<List<WebRolesResponse>, String>

    /**
     * Despite the load prefix, this call has the same POST-with-UserGuidBody shape as the get
     * calls.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun loadSalePlans(
        @Header("AuthToken") token: String,
        @Body userGuid: UserGuidBody,
        @Url url: String,
    ): NetworkResponse<List<SalePlansResponse>, String>

    /**
     * Sale plan units come from a GET with no body, while the sale plans in loadSalePlans are
     * posted per user GUID.
     */
    @GET
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun loadSalePlanUnits(
        @Header("AuthToken") token: String,
        @Url url: String,
    ): NetworkResponse<List<SalePlanUnitsResponse>, String>

    /**
     * A POST without a body. Retrofit sends an empty request body, and the result is a list of
     * FieldEducationDataResponse.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getFieldEducations(
        @Header("AuthToken") token: String,
        @Url url: String,
    ): NetworkResponse<List<FieldEducationDataResponse>, String>

    /**
     * Also a bodiless POST. Quest items for field educations decode into
     * FieldEducationQuestItemResponse.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getFieldEducationsQuestItems(
        @Header("AuthToken") token: String,
        @Url url: String,
    ): NetworkResponse<List<FieldEducationQuestItemResponse>, String>

    /**
     * Default assignment names come from a GET with no filter.
     */
    @GET
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun getAssignmentDefaultNames(
        @Header("AuthToken") token: String,
        @Url url: String,
    ): NetworkResponse<List<AssignmentDefaultNamesResponse>, String>

    /**
     * The parameter is named promoActionsBody, but its type is PromoBudgetBody, and that type
     * decides what is serialized.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun loadPromoBudgets(
        @Header("AuthToken") token: String,
        @Body promoActionsBody: PromoBudgetBody,
        @Url url: String,
    ): NetworkResponse<List<PromoBudgetsResponse>, String>

    /**
     * Smart camera classes come from a plain GET and decode as SmartCameraClassResponse.
     */
    @GET
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun loadSmartCameraClass(
        @Header("AuthToken") token: String,
        @Url url: String,
    ): NetworkResponse<List<SmartCameraClassResponse>, String>

    /**
     * The rating is requested with RatingBody and decoded as a list of RatingResponse.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun loadFEMerchRating(
        @Header("AuthToken") token: String,
        @Body ratingBody: RatingBody,
        @Url url: String,
    ): NetworkResponse<List<RatingResponse>, String>

    /**
     * The result is a list of raw strings with no DTO, so any structure inside each element is
     * left to the caller.
     */
    @GET
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun loadEmployeesTimesheet(
        @Header("AuthToken") token: String,
        @Url url: String,
    ): NetworkResponse<List<String>, String>

    /**
     * Dashboards are posted per user GUID and decoded as DashboardResponse.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun loadDashboards(
        @Header("AuthToken") token: String,
        @Body userGuid: UserGuidBody,
        @Url url: String,
    ): NetworkResponse<List<DashboardResponse>, String>

    /**
     * Territorial features are selected by TerritorialFeaturesBody.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getTerritorialFeatures(
        @Header("AuthToken") token: String,
        @Body territorialFeaturesBody: TerritorialFeaturesBody,
        @Url url: String,
    ): NetworkResponse<List<TerritorialFeaturesResponse>, String>

    /**
     * This call takes PointsIds. That type is neither PointsIdsBody nor PointIdsBody, so the three
     * similarly named models must not be mixed up.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getProductForTtByChannelByTTExtIds(
        @Header("AuthToken") token: String,
        @Body pointsIds: PointsIds,
        @Url url: String,
    ): NetworkResponse<List<ProductForTTResponse>, String>

    /**
     * Manufacturers are requested through SalePointIdsBody and decoded as
     * PointsOfSaleManufacturersResponse.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getPointsOfSaleManufacturers(
        @Header("AuthToken") token: String,
        @Body salePointIdsBody: SalePointIdsBody,
        @Url url: String,
    ): NetworkResponse<List<PointsOfSaleManufacturersResponse>, String>

    /**
     * A bodiless POST. Warehouse remains depend only on the token and the URL, unlike the remains
     * calls that post a filter.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getWarehouseRemains(
        @Header("AuthToken") token: String,
        @Url url: String,
    ): NetworkResponse<List<WarehouseRemainsResponse>, String>

    /**
     * Posts TwinIdsBody and decodes PriceHeaderClientTTsResponse, a different element type from
     * getPriceHeadersByTwins.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getPriceHeadersClientTTs(
        @Header("AuthToken") token: String,
        @Body twinIds: TwinIdsBody,
        @Url url: String,
    ): NetworkResponse<List<PriceHeaderClientTTsResponse>, String>

    /**
     * Returns the same TwinsResponse type as getTwins, but the request is keyed by the ids in
     * TTIdsBody.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getTwinsByPoints(
        @Header("AuthToken") token: String,
        @Body ttIds: TTIdsBody,
        @Url url: String,
    ): NetworkResponse<List<TwinsResponse>, String>
}
