/*
 * Keeps a table from request key strings to the class that each key is paired with. The public
 * constants are the key strings, and the private constructor fills a static HashMap from key to
 * Class. getInstance creates the single instance on its first call. getRequestServices hands out
 * the map, but the map only exists once the constructor has run, so getInstance must be called at
 * least once before it. Several constants share the same text and so share one entry, and many
 * keys are paired with Class.class rather than a specific response type.
 */
package renbevio.app.com.renbevio.main.communication;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.AssignmentTypes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.AttributesForMK;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Balances;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.CategoriesOfProducts;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.ChannelSales;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Clients;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Contacts;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.ContractHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.DiscountProgramResponseJava;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.DocTypes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Employees;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FEMerchRating;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FinanceInfo;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.GPSBackgroundLog;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.GroupsOfProducts;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Invoices;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.LastAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.LastOrderAndVisits;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Licenses;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Manufacturers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Order;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.OrderCommentPattern;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.OrderHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.OrderItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.OrderPaymentForm;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Payments;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PriceForTwins;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PriceHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PriceItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.ProductForTtByChannel;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.ProductGroups;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.ProductUnits;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Products;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuantityBySalePoints;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswerComments;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestCategories;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.RecommendedOrders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Remains;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.RemnantDocuments;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.ReturnDocuments;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.ReturnReasons;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Settings;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Stages;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StepsLogs;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StorageFilesFromApi2;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SubCategories;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SubCategoryLines;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.TradePromoActions;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.TradeTwinPromoActions;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Twins;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UrgentActivityResults;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.VisitEndReasons;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.VisitTypes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Warehouses;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.WebRoles;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignment;
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributeValues;
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributes;
import renbevio.app.com.renbevio.main.clean.data.local.entity.EmployeesTimesheetEntity;
import renbevio.app.com.renbevio.main.clean.data.local.entity.NeuralNetworkEntity;
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SmartCameraClassResponse;
import renbevio.app.com.renbevio.main.clean.data.remote.dto.StepsResponse;

import java.util.HashMap;

/**
 * The instance has no fields of its own; creating it matters only because the constructor builds
 * the static table that getRequestServices returns.
 */
public class ServiceSearcherHelper {

    /**
     * Lookups compare the text, not the constant, so two constants with equal text reach the same
     * entry. A constant's name and its text can also differ.
     */
    public final static String SYNC_QUEST_ITEMS = "QuestItems";
    public final static String SYNC_QUEST_HEADERS = "QuestHeaders";
    public final static String SYNC_CLIENTS = "Clients";
    /**
     * The key text is "TT", so a lookup must use this constant or that exact string;
     * "PointsOfSale" finds nothing.
     */
    public final static String SYNC_POINTS_OF_SALE = "TT";
    public final static String SYNC_EMPLOYEES = "Employees";
    /**
     * The key is "LocalSettings", and it is paired with Settings.SettingsList.
     */
    public final static String SYNC_SETTINGS = "LocalSettings";
    public final static String SYNC_DOC_TYPES = "DocTypes";
    public final static String SYNC_PRODUCTS = "Products";
    public final static String SYNC_MANUFACTURERS = "Manufacturers";
    public final static String SYNC_PRODUCT_UNITS = "ProductUnits";
    public final static String SYNC_WAREHOUSES = "Warehouses";
    public final static String SYNC_REMAINS = "Remains";
    public final static String SYNC_PRICE_HEADERS = "PriceHeaders";
    public final static String SYNC_PRICE_ITEMS = "PriceItems";
    /**
     * The key "Contracts" is paired with ContractHeaders.ContractHeadersList, not with a type
     * named after contracts.
     */
    public final static String SYNC_CONTRACTS = "Contracts";
    public final static String SYNC_VISIT_TYPES = "VisitTypes";
    public final static String SYNC_VISIT_END_REASONS = "VisitEndReasons";
    public final static String SYNC_CHANNEL_SALES = "ChannelSales";
    public final static String SYNC_STAGES = "Stages";
    public final static String SYNC_ROUTE = "SalerRoutes";
    /**
     * Same text as SEND_CONTACTS, so the single put of this constant in the constructor also
     * answers lookups by SEND_CONTACTS.
     */
    public final static String SYNC_CONTACTS = "Contacts";
    /**
     * Paired with Class.class in the constructor, not with a response type.
     */
    public final static String SYNC_TERRITORIAL_FEATURE = "TerritorialFeature";
    public final static String SYNC_PRODUCTS_CHANNEL = "ProductForTtByChannel";
    public final static String SYNC_RECOMMENDED_ORDERS = "RecommendedOrders";
    /**
     * The key text is "StepConfigClient". Its entry is StepsResponse, a standalone class rather
     * than a nested list type.
     */
    public final static String SYNC_STEPS = "StepConfigClient";
    /**
     * Has no SYNC_ prefix but is registered like the rest. Its text differs from
     * SYNC_GROUPS_OF_PRODUCTS, so the two are separate entries with different classes.
     */
    public final static String PRODUCT_GROUPS = "ProductGroups";
    public final static String SYNC_GROUPS_OF_PRODUCTS = "GroupsOfProducts";
    public final static String SYNC_CATEGORIESOFPRODUCTS = "CategoriesOfProducts";
    public final static String SYNC_TWINS = "Twins";
    public final static String SYNC_ORDER_PAYMENTS_FORM = "OrderPaymentForm";
    public final static String SYNC_DISCOUNT_PROGRAM = "DiscountProgram";
    public final static String SYNC_DOCUMENT_ATTRIBUTES = "DocumentAttributes";
    /**
     * The text starts with "Get", unlike the constant's name; the entry is
     * OrderCommentPattern.OrderCommentPatternsList.
     */
    public final static String SYNC_GET_COMMENTS = "GetComments";
    public final static String SYNC_SUB_CATEGORIES = "GetSubCategories";
    public final static String SYNC_SUB_CATEGORY_LINES = "GetSubCategoryLines";
    public final static String SYNC_PRICE_FOR_TWINS = "PriceForTwins";
    /**
     * Dashboards, sale plans and sale plan units are all paired with Class.class.
     */
    public final static String SYNC_DASHBOARDS = "Dashboards";
    public final static String SYNC_SALE_PLANS = "GetSalePlans";
    public final static String SYNC_SALE_PLAN_UNITS = "SalePlanUnit";
    public final static String SYNC_EMPLOYEE_TTS = "EmployeesTradePoint";
    public final static String SYNC_SALES_DOCUMENTS = "Sales";
    public final static String PROMO_CONSTRUCTOR = "PromoConstructor";
    public final static String SYNC_PROMO_BUDGETS = "PromoBudgets";
    public final static String SYNC_DISCOUNT_CUSTOM_TYPES = "DiscountProgramTypes";
    public final static String SYNC_POINT_FORMAT_AND_REGIONS = "SalePointRelatedEntities";
    public final static String SYNC_FIELD_EDUCATION = "FieldEducation";
    public final static String SYNC_FIELD_EDUCATION_QUEST_ITEMS = "FieldEducationQuestItems";
    public final static String SYNC_WAREHOUSE_REMAINS = "WarehouseRemainsDocuments";
    public final static String SYNC_POINTS_ATTRIBUTES = "SalePointAttributes";
    public final static String SYNC_POINTS_OF_SALE_MANUFACTURERS = "SalePointManufacturer";
    public final static String SYNC_ASSIGNMENT_DEFAULT_NAMES = "AssignmentDefaultNames";
    public final static String SYNC_EQUIPMENT = "Equipment";
    public final static String SYNC_EQUIPMENT_ATTRIBUTES = "EquipmentAttr";
    public final static String SYNC_PLANOGRAMS = "Planogram";
    /**
     * Has its own key but the same class as SYNC_QUEST_ITEMS: QuestItems.QuestItemsList.
     */
    public final static String SYNC_QUEST_ITEMS_TT = "QuestItemsForTT";
    public final static String SYNC_QUEST_CATEGORIES = "QuestCategories";
    public final static String SYNC_QUEST_COMMENTS = "QuestAnswerComments";
    /**
     * "GetLastAnswers" and POST_LAST_ANSWERS ("PostLastAnswers") are two keys that share
     * LastAnswers.LastAnswersList.
     */
    public final static String SYNC_LAST_ANSWERS = "GetLastAnswers";
    public final static String SYNC_INVOICES = "Invoices";
    public final static String SYNC_BALANCES = "Balances";
    public final static String SYNC_RETURN_REASONS = "ReturnReasons";
    /**
     * Paired with FinanceInfo.class itself, not a list wrapper, so a lookup yields a single-object
     * type.
     */
    public final static String SYNC_FINANCE_INFO = "FinanceInfo";
    /**
     * Same text as SEND_VISITS. Only this constant is put, and the entry serves both.
     */
    public final static String SYNC_VISITS = "Visits";
    /**
     * Same text as SEND_ORDER_HEADERS. The entry is put through SEND_ORDER_HEADERS, and a lookup
     * with this constant finds it because the strings are equal.
     */
    public static final String SYNC_ORDER_HEADERS = "OrderHeaders";
    /**
     * Has a SEND_ name among SYNC constants. It is paired with QuestAnswers.QuestAnswersList.
     */
    public final static String SEND_QUEST_ANSWERS_ITEMS = "QuestAnswers";
    public final static String SYNC_STORAGE_FILES = "StorageFiles";
    public static final String SYNC_A_TYPES = "AssignmentTypes";
    /**
     * This constant and the two below map to classes from the remote dto and local entity packages
     * rather than json_objects list wrappers.
     */
    public final static String SYNC_SMART_CAMERA_CLASS = "SmartCameraClass";
    public final static String SYNC_EMP_TIMESHEET = "EmployeesTimesheet";
    public static final String SYNC_MOBILE_NEURAL_NETWORKS = "MobileNeuralNetworks";
    public static final String SYNC_ROLES = "WebRoles";
    public static final String SYNC_LICENSES = "Licenses";


    /**
     * This second block mixes SEND_, SYNC_, GET_ and unprefixed names. All of them go into the
     * same map as the first block.
     */
    public final static String SEND_STEPS_LOG = "StepsLogs";
    public final static String SYNC_REMNANTS = "RemnantDocuments";
    public final static String SYNC_RETURNS = "ReturnDocuments";
    public final static String SEND_PAYMENTS = "Payments";
    public final static String SEND_ORDERS = "Orders";
    public final static String POST_LAST_ANSWERS = "PostLastAnswers";
    /**
     * The text "UrgentPostResults" is paired with UrgentActivityResults.UrgentActivityResultsList.
     */
    public final static String SEND_URGENT = "UrgentPostResults";
    /**
     * The constructor puts no entry for this key, so looking it up in the map returns null.
     */
    public final static String SEND_URGENT_ACTIVIS = "UrgentActivityResults";
    /**
     * Equal in text to SYNC_VISITS, so it reaches the entry put for that constant.
     */
    public final static String SEND_VISITS = "Visits";
    /**
     * PAD and PAC both map to PersonalAssignment.PersonalAssignmentsList.
     */
    public final static String PAD = "PersonalAssignmentsTradepoints";
    /**
     * Private, yet its entry sits in the public map. Outside code can only reach that entry with
     * the literal string.
     */
    private static final String PAC = "PersonalAssignmentsCreator";
    public static final String SEND_DOCUMENT_ATTRIBUTE_VALUES = "DocumentAttributeValues";
    public final static String SYNC_QUANTITY_BY_SALE_POINTS = "QuantityBySalePoints";
    public static final String FE_MERCH_RATING = "FEMerchRating";
    /**
     * The map entry for "OrderHeaders" is created through this constant.
     */
    public static final String SEND_ORDER_HEADERS = "OrderHeaders";
    public static final String SEND_ORDER_ITEMS = "OrderItems";
    /**
     * Never put itself; lookups find the entry created through SYNC_CONTACTS because both strings
     * are "Contacts".
     */
    public static final String SEND_CONTACTS = "Contacts";
    public static final String TRADE_TWIN_PROMO_ACTION = "TradeTwinPromoActions";
    public static final String TRADE_PROMO_ACTION = "TradePromoActions";
    public static final String SEND_GPS_BACK_LOG = "GPSBackgroundLogs";
    public static final String GET_ATTRIBUTES_TT = "AttributesForMK";
    public static final String GET_LAST_VISIT_ORDER = "LastOrderAndVisits";
    /**
     * The key "PaymentDocuments" shares Payments.PaymentsList with SEND_PAYMENTS ("Payments").
     */
    public static final String SYNC_PAYMENTS = "PaymentDocuments";


    /**
     * Uses the raw Class type. It is static, assigned only in the constructor and null until the
     * first getInstance call. Each constructor run replaces it with a new map.
     */
    private static HashMap<String, Class> requestServices;

    /**
     * Returns the map object itself, so a change made by one caller is seen by every other caller.
     */
    public static HashMap<String, Class> getRequestServices() {
        return requestServices;
    }

    /**
     * Held so that only the first getInstance call runs the constructor.
     */
    private static ServiceSearcherHelper _instance;

    /**
     * The first call builds the instance and its map. Later calls return the same instance without
     * rebuilding anything.
     */
    public static ServiceSearcherHelper getInstance() {
        if (_instance == null) {
            _instance = new ServiceSearcherHelper();
        }
        return _instance;
    }

    /**
     * No key is put twice, so the order of the puts has no effect. If a new constant repeated
     * existing text, its put would overwrite the earlier class, or be overwritten, depending on
     * which line comes later.
     */
    private ServiceSearcherHelper() {
        requestServices = new HashMap<>();
        requestServices.put(SYNC_QUEST_ITEMS, QuestItems.QuestItemsList.class);
        // Same class as the line above under a different key. Both lookups return
        // QuestItems.QuestItemsList.
        requestServices.put(SYNC_QUEST_ITEMS_TT, QuestItems.QuestItemsList.class);
        requestServices.put(SYNC_CLIENTS, Clients.ClientsList.class);
        requestServices.put(SYNC_POINTS_OF_SALE, PointsOfSale.PointsOfSaleList.class);
        requestServices.put(SYNC_EMPLOYEES, Employees.EmployeesList.class);
        requestServices.put(SYNC_SETTINGS, Settings.SettingsList.class);
        requestServices.put(SYNC_DOC_TYPES, DocTypes.DocTypesList.class);
        requestServices.put(SYNC_PRODUCTS, Products.ProductsList.class);
        requestServices.put(SYNC_MANUFACTURERS, Manufacturers.ManufacturersList.class);
        requestServices.put(SYNC_PRODUCT_UNITS, ProductUnits.ProductUnitsList.class);
        requestServices.put(SYNC_WAREHOUSES, Warehouses.WarehousesList.class);
        requestServices.put(SYNC_REMAINS, Remains.RemainsList.class);
        requestServices.put(SYNC_PRICE_HEADERS, PriceHeaders.PriceHeadersList.class);
        requestServices.put(SYNC_PRICE_ITEMS, PriceItems.PriceItemsList.class);
        requestServices.put(SYNC_CONTRACTS, ContractHeaders.ContractHeadersList.class);
        requestServices.put(SYNC_VISIT_TYPES, VisitTypes.VisitTypesList.class);
        requestServices.put(SYNC_VISIT_END_REASONS, VisitEndReasons.VisitEndReasonsList.class);
        // Stores StepsResponse directly; there is no nested list class for this key.
        requestServices.put(SYNC_STEPS, StepsResponse.class);
        requestServices.put(SYNC_STAGES, Stages.StagesList.class);
        requestServices.put(SYNC_CHANNEL_SALES, ChannelSales.ChannelSalesList.class);
        requestServices.put(SYNC_TWINS, Twins.TwinsList.class);
        requestServices.put(SYNC_ROUTE, SalerRoutes.SalerRoutesList.class);
        requestServices.put(SYNC_PRODUCTS_CHANNEL, ProductForTtByChannel.ProductForTtByChannelList.class);
        requestServices.put(SYNC_PRICE_FOR_TWINS, PriceForTwins.PriceForTwinsList.class);
        requestServices.put(SYNC_RECOMMENDED_ORDERS, RecommendedOrders.RecommendedOrdersList.class);
        requestServices.put(PRODUCT_GROUPS, ProductGroups.ProductGroupsList.class);
        requestServices.put(SYNC_GROUPS_OF_PRODUCTS, GroupsOfProducts.GroupsOfProductsList.class);
        requestServices.put(SYNC_CATEGORIESOFPRODUCTS, CategoriesOfProducts.CategoriesOfProductsList.class);
        // Class.class is stored for these keys. containsKey reports true, but get returns
        // java.lang.Class itself rather than a response type.
        requestServices.put(SYNC_DASHBOARDS, Class.class);
        requestServices.put(SYNC_SALE_PLANS, Class.class);
        requestServices.put(SYNC_SALE_PLAN_UNITS, Class.class);
        requestServices.put(SYNC_ORDER_PAYMENTS_FORM, OrderPaymentForm.OrderPaymentFormList.class);
        requestServices.put(SYNC_DISCOUNT_PROGRAM, DiscountProgramResponseJava.DiscountProgramResponseList.class);
        // Also Class.class, like the keys at 221 to 223.
        requestServices.put(SYNC_EMPLOYEE_TTS, Class.class);
        requestServices.put(SYNC_SALES_DOCUMENTS, Class.class);
        requestServices.put(SYNC_DOCUMENT_ATTRIBUTES, DocumentAttributes.DocumentAttributesList.class);
        requestServices.put(SYNC_GET_COMMENTS, OrderCommentPattern.OrderCommentPatternsList.class);
        // This line and the three below it store Class.class as well.
        requestServices.put(PROMO_CONSTRUCTOR, Class.class);
        requestServices.put(SYNC_TERRITORIAL_FEATURE, Class.class);
        requestServices.put(SYNC_PROMO_BUDGETS, Class.class);
        requestServices.put(SYNC_DISCOUNT_CUSTOM_TYPES, Class.class);
        requestServices.put(SYNC_SUB_CATEGORIES, SubCategories.SubCategoriesList.class);
        requestServices.put(SYNC_SUB_CATEGORY_LINES, SubCategoryLines.SubCategoryLinesList.class);
        // This line through the planograms line all store Class.class.
        requestServices.put(SYNC_POINT_FORMAT_AND_REGIONS, Class.class);
        requestServices.put(SYNC_FIELD_EDUCATION, Class.class);
        requestServices.put(SYNC_FIELD_EDUCATION_QUEST_ITEMS, Class.class);
        requestServices.put(SYNC_WAREHOUSE_REMAINS, Class.class);
        requestServices.put(SYNC_POINTS_ATTRIBUTES, Class.class);
        requestServices.put(SYNC_POINTS_OF_SALE_MANUFACTURERS, Class.class);
        requestServices.put(SYNC_ASSIGNMENT_DEFAULT_NAMES, Class.class);
        requestServices.put(SYNC_EQUIPMENT, Class.class);
        requestServices.put(SYNC_EQUIPMENT_ATTRIBUTES, Class.class);
        requestServices.put(SYNC_PLANOGRAMS, Class.class);
        requestServices.put(SYNC_QUEST_HEADERS, QuestHeaders.QuestHeadersList.class);
        requestServices.put(SYNC_QUEST_CATEGORIES, QuestCategories.QuestCategoriesList.class);
        requestServices.put(SYNC_QUEST_COMMENTS, QuestAnswerComments.QuestAnswerCommentsList.class);
        // The post and get last-answers keys share LastAnswers.LastAnswersList.
        requestServices.put(POST_LAST_ANSWERS, LastAnswers.LastAnswersList.class);
        requestServices.put(SYNC_LAST_ANSWERS, LastAnswers.LastAnswersList.class);
        requestServices.put(SYNC_INVOICES, Invoices.InvoicesList.class);
        requestServices.put(SYNC_BALANCES, Balances.BalancesList.class);
        requestServices.put(SYNC_RETURN_REASONS, ReturnReasons.ReturnReasonsList.class);
        // The only json_objects entry here stored as the class itself rather than a nested list
        // type.
        requestServices.put(SYNC_FINANCE_INFO, FinanceInfo.class);
        // The single entry for "Contacts", reached by SYNC_CONTACTS and SEND_CONTACTS alike.
        requestServices.put(SYNC_CONTACTS, Contacts.ContactsList.class);
        // The single entry for "Visits", reached by SYNC_VISITS and SEND_VISITS alike.
        requestServices.put(SYNC_VISITS, Visits.VisitsList.class);
        // The single entry for "OrderHeaders", reached by SEND_ORDER_HEADERS and
        // SYNC_ORDER_HEADERS alike.
        requestServices.put(SEND_ORDER_HEADERS, OrderHeaders.OrderHeadersList.class);
        requestServices.put(SEND_ORDER_ITEMS, OrderItems.OrderItemsList.class);
        requestServices.put(SEND_QUEST_ANSWERS_ITEMS, QuestAnswers.QuestAnswersList.class);
        requestServices.put(SEND_STEPS_LOG, StepsLogs.StepsLogsList.class);
        requestServices.put(SYNC_REMNANTS, RemnantDocuments.RemnantDocumentsList.class);
        requestServices.put(SYNC_RETURNS, ReturnDocuments.ReturnDocumentsList.class);
        requestServices.put(SEND_PAYMENTS, Payments.PaymentsList.class);
        requestServices.put(SEND_ORDERS, Order.OrdersList.class);
        // The key text is "UrgentPostResults". SEND_URGENT_ACTIVIS, whose text matches this class
        // name, is not put.
        requestServices.put(SEND_URGENT, UrgentActivityResults.UrgentActivityResultsList.class);
        // The class comes from the local entity package, unlike most list types, which come from
        // json_objects.
        requestServices.put(SEND_DOCUMENT_ATTRIBUTE_VALUES, DocumentAttributeValues.DocumentAttributeValuesList.class);
        requestServices.put(SYNC_STORAGE_FILES, StorageFilesFromApi2.StorageFilesFromApi2List.class);
        // PAC and PAD get the same class, so lookups with "PersonalAssignmentsCreator" and
        // "PersonalAssignmentsTradepoints" return the same type.
        requestServices.put(PAC, PersonalAssignment.PersonalAssignmentsList.class);
        requestServices.put(PAD, PersonalAssignment.PersonalAssignmentsList.class);
        requestServices.put(FE_MERCH_RATING, FEMerchRating.FEMerchRatingList.class);
        requestServices.put(SYNC_ROLES, WebRoles.WebRolesList.class);
        requestServices.put(TRADE_TWIN_PROMO_ACTION, TradeTwinPromoActions.TradeTwinPromoActionsList.class);
        requestServices.put(TRADE_PROMO_ACTION, TradePromoActions.TradePromoActionsList.class);
        requestServices.put(SYNC_A_TYPES, AssignmentTypes.AssignmentTypesList.class);
        requestServices.put(SEND_GPS_BACK_LOG, GPSBackgroundLog.GPSBackgroundLogsList.class);
        requestServices.put(SYNC_QUANTITY_BY_SALE_POINTS, QuantityBySalePoints.QuantityBySalePointsList.class);
        requestServices.put(GET_LAST_VISIT_ORDER, LastOrderAndVisits.LastOrderAndVisitsList.class);
        requestServices.put(GET_ATTRIBUTES_TT, AttributesForMK.AttributesForMKList.class);
        requestServices.put(SYNC_LICENSES, Licenses.LicensesList.class);
        // Same class as SEND_PAYMENTS at 263, under the different key "PaymentDocuments".
        requestServices.put(SYNC_PAYMENTS, Payments.PaymentsList.class);
        // This line and the two below store standalone classes, not list wrappers; a lookup yields
        // the type itself.
        requestServices.put(SYNC_SMART_CAMERA_CLASS, SmartCameraClassResponse.class);
        requestServices.put(SYNC_EMP_TIMESHEET, EmployeesTimesheetEntity.class);
        requestServices.put(SYNC_MOBILE_NEURAL_NETWORKS, NeuralNetworkEntity.class);
    }
}
