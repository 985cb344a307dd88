/*
 * Turns the configuration rows stored in the local database into typed static getters, and adds a
 * few helpers backed by Android SharedPreferences and display metrics. The singleton built by
 * getInstance runs the settings query once and keeps a map from setting name to text value. Every
 * static getter goes through getInstance, so after setIsNeedReInit(true) or setNeedReinit(true)
 * the next getter call reloads the table. The private helpers parse the stored text as a long,
 * int, double, boolean or string. When the name is absent, or its value is null or blank, they
 * return a default given by each call. A few getters combine several settings, such as the
 * update-priority calculation and the minimum order amount checks.
 */
package renbevio.app.com.renbevio.main.services;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.DisplayMetrics;
import android.util.Log;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.Q;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Stages;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.enums.PaymentTypes;
import renbevio.app.com.renbevio.main.enums.SalePointVisitPeriods;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.HashMap;

/**
 * Holds one loaded snapshot of the settings table. Instances are only created by getInstance; the
 * constructor is private.
 */
public class LocalSettings {

    /**
     * Each constant is a value of the Name column in the rows loaded by the constructor, and
     * getters pass it to the typed helpers below. If a string matches no row, the getter quietly
     * returns its default, so a mistyped key never raises an error.
     */
    private static final String PROPNAME_MODE_OF_ROUTE = "mode_of_route";
    private static final String PROPNAME_PA_BY_ALLPOINTS = "load_assignment_orgstruct_tt";
    private static final String PROPNAME_WORK_DAY = "workday_duration_minutes";
    private static final String PROPNAME_HIGH_RES_SCREEN = "high_res";
    private static final String PROPNAME_DEFAULT_ORDER_FORM = "default_order_form";
    private static final String PROPNAME_AVAILABLE_ORDER_OVER_REMAINS = "available_order_over_remains";
    private static final String PROPNAME_FILTER_ORDER_BY_MANUFACTURER = "filter_order_by_manufacturer";
    private static final String PROPNAME_ORDERS_COUNT_IN_HISTORY = "orders_count_in_history";
    private static final String PROPNAME_MAKE_BACKUP = "make_backup_data";
    private static final String PROPNAME_BLOB_BACKGROUND_RENEWAL = "blob_background_renewal";
    private static final String PROPNAME_ENABLE_CAM = "enable_renbevio_camera_android";
    private static final String PROPNAME_ENABLE_NEW_ONLINE_RECOGNITION = "use_new_online_recognition";
    private static final String PROPNAME_NOT_AVAILABLE_SHIPPING_DAYS = "list_of_disabled_week_days_for_delivery";
    private static final String PROPNAME_MAX_DELAY_SHIPPING_DATE = "max_delay_shipping_date";
    private static final String PROPNAME_CHECK_PHOTO_RACURS = "check_photo_perspective";
    private static final String PROPNAME_PHOTO_LIGHT = "photo_light";
    private static final String PROPNAME_FORCED_END_WORK_TIME = "forced_end_of_work_time";
    private static final String PROPNAME_FORCED_END_WORK_MODE = "end_of_work_mode";
    private static final String PROPNAME_VISIT_END_REASON = "visit_end_reason";
    private static final String PROPNAME_IS_ASSORTMENTLIST_TOP = "assortment_lists_top";
    /**
     * The three assignment keys hold whole-day counts read as ints. getDefaultAssignmentPeriod
     * defaults to 7, getMinAssignmentExecutionPeriod to 0 and getAssignmentsDaysBeforeStart to 1.
     */
    private static final String ASSIGNMENT_DAYS_BEFORE_START = "assignments_days_count_before_start";
    private static final String ASSIGNMENT_DEFAULT_EXEC_PERIOD = "assignment_default_exec_period";
    private static final String ASSIGNMENT_MIN_EXEC_PERIOD = "assignment_min_exec_period";
    private static final String ENABLE_CHECK_QUOTAS_FOR_PROMO_AND_DISCOUNT =  "enable_check_quotas_for_promo_and_discount";
    private static final String PROPNAME_VANSELLING_CREATE_CHEK_AND_INVOICE = "vanselling_create_check_and_invoice";

    /**
     * Read by getValueRangeSyncTime with default "00:00;00:00". isSyncReceiveNotAvailable treats
     * that default and the text "0" as meaning no range is set.
     */
    private static final String PROPNAME_SYNC_NO_AVAILABLE = "task_time_synchronization";
    private static final String PROPNAME_GPS_CHECK_ENABLE = "distance_check";
    /**
     * Read as a long by getDistanceRadiusCheck with default 300. PROPNAME_GPS_ATTEMPTS defaults to
     * 3 in getGPSMaxAttemptsCheck.
     */
    private static final String PROPNAME_GPS_DISTANCE = "distance_check_radius";
    private static final String PROPNAME_GPS_IN_FINISH_VISIT = "check_gps_finish_vis";
    private static final String PROPNAME_GPS_ATTEMPTS = "gps_max_attempts";
    private static final String PROPNAME_ENABLE_GPS_LOG = "enable_gps_log";
    private static final String PROPNAME_ENABLE_ROUTE_OBLIGATORY = "enable_obligatory_for_route";
    private static final String PROPNAME_ENABLE_TYPE_VISIT_FILTER = "visit_type_filter_enabled";
    private static final String PROPNAME_ORDER_MENU_VISIT_TYPE = "visit_type_outside_tt";
    private static final String PROPNAME_PAYMENT_MENU_VISIT_TYPE = "visit_type_outside_tt_for_payment";


    private static final String PROPNAME_STEPS_BY_VISIT_MENU_ENABLE = "enable_menu_steps";
    private static final String STEPS_LOG_ENABLED = "steps_log";
    private static final String PROPNAME_MAX_REQUEST_ROUTE_BUILDING = "max_requests_route_building";
    private static final String PROPNAME_ENABLE_ASSIGNMENT_WITHOUT_VISIT_TT = "enable_assignment_without_visit_tt";

    private static final String PROPNAME_ENABLE_AUTO_TIME = "enable_auto_time_and_zone";
    /**
     * The name is capitalised, unlike most keys. Lookups in the HashMap are case-sensitive, so it
     * must match the stored row exactly.
     */
    private static final String PROPNAME_TIME_ZONE = "TimeZone";
    private static final String PROPNAME_ENABLE_TIME = "enable_timer";
    private static final String PROPNAME_ENABLE_TODAY_FILTER = "enable_points_today";
    private static final String PROPNAME_ENABLE_LOGO_ON_PHOTO = "enable_photo_watermark";

    private static final String PROPNAME_CANCEL_VISIT_ON_DIST_FAIL = "disable_visit_distance_exceed";
    private static final String PROPNAME_LOAD_ALL_PA_TO_2WEEK = "upload_route_assignments";
    private static final String PROPNAME_APK_BLOB_SOURCE = "alternative_apk_source";
    private static final String PROPNAME_AUTO_FILL_PAYMENT_BY_DEBT = "auto_fill_payment_by_debt";
    private static final String PROPNAME_DIFFERENT_ORDERS_FOR_EACH_PROMO = "different_orders_for_each_promo";
    private static final String ENABLE_FILTER_BY_PROMO_BUDGETS = "enable_filter_by_promo_budgets";
    private static final String PROPNAME_LOAD_SUBORDINATE_SALEPOINT = "load_subordinate_salepoint";
    private static final String PROPNAME_FILL_ORDER_RECOMMEND = "fill_order_recommend";
    private static final String ENABLE_ORDER_FILL_RESPITE_MAX_VALUE = "fill_respite_max_value";
    private static final String PROPNAME_OBLIGATORY_RETURN_REASON = "obligatory_return_reason";
    private static final String PROPNAME_TYPE_OF_WATERMARK_IN_PHOTO = "type_of_watermark_on_photo";
    private static final String PROPNAME_ENABLE_METADATA_IN_PHOTO = "enable_exif_data";
    private static final String PROPNAME_OBLIGATORY_EXECUTOR_ROLE_IN_ASSIGNMENT = "obligatory_executor_role_in_assignment";
    private static final String PROPNAME_DEFAULT_ROLE_ID_FOR_COMMUNICATION_ASSIGNMENT = "default_roleid_for_communication_assignment";
    private static final String PROPNAME_DEFAULT_ROLE_ID_FOR_MOBILE_ASSIGNMENT = "default_roleid_set_assignement_for_mobile";
    /**
     * The photo size and the two compression keys are read as doubles, with defaults 1920, 50 and
     * 0.
     */
    private static final String PROPNAME_MAX_PIXELS_PHOTO = "photo_size_pixels";
    private static final String PROPNAME_COMPRESS_PHOTO_INT = "photo_compression_rate";
    private static final String PROPNAME_COMPRESS_PHOTO_FOR_IR = "ir_photo_compression_rate";
    private static final String PROPNAME_ENABLE_TYPE_VERSION = "product_version";
    private static final String PROPNAME_ENABLE_RENBEVIO_CAMERA_NN = "renbevio_camera_enable_nn";
    private static final String PROPNAME_TAKE_PAYMENT_FROM_CLIENTS_LVL = "take_payment_from_clients_lvl";
    private static final String PROPNAME_IS_SHOW_DEVICE_CAMERA_FOR_FILL_ASSIGNMENT = "users_list_device_camera_for_assignment";
    private static final String PROPNAME_DISPLAY_REPORT_HISTORY = "display_report_history";
    private static final String PROPNAME_INCLUDEVAT = "IncludeVAT";
    private static final String PROPNAME_ENABLE_CONTRACT_IN_ORDER = "enable_contract_in_order";
    private static final String PROPNAME_ENABLE_EDITING_ORDER_PRICE = "enable_editing_order_price";
    private static final String ENABLE_ADDITIONAL_TT_SYNC = "enable_additional_tt_sync";
    private static final String PROPNAME_ENABLE_SYNCHRONIZE_IN_BACKGROUND = "enable_synchronize_in_background";
    /**
     * Both periodic keys hold minutes. Their getters convert them to milliseconds.
     */
    private static final String PROPNAME_PERIOD_SYNCHRONIZE_IN_BACKGROUND = "period_synchronize_in_background";
    private static final String PROPNAME_SYNC_GPS_F = "gps_background_check_frequency";
    private static final String PROPNAME_MODIFY_SALEPOINT = "modify_salepoint_on_mobile";

    private static final String PROPNAME_PAYMENT_TYPE = "default_payment_type";
    private static final String PROPNAME_ENABLE_COPY_LAST_ANSWERS = "enable_copy_last_answers";
    private static final String PROPNAME_CALCULATE_PRICE_IN_REAL_TIME = "display_price_with_discount";

    private static final String PROPNAME_REMAINS_BACKGROUND_SYNCHRONIZE = "remains_background_synchronize";
    private static final String PROPNAME_PROMO_ACTIONS_BACKGROUND_SYNCHRONIZE = "promo_actions_background_synchronize";

    /**
     * The four obligatory and four optional keys hold thresholds: how many versions the installed
     * build may fall behind, one threshold per priority level from 0 to 3.
     * calcObligatoryUpdateByPriorityDays reads them, and their default of -1 switches a level off.
     */
    final private static String PROPNAME_DISABLE_ROOT_WORK = "disable_root_access";
    final private static String PROPNAME_UPDATE_OBLIGATORY1 = "android_obligatory_update_priority_1";
    final private static String PROPNAME_UPDATE_OBLIGATORY2 = "android_obligatory_update_priority_2";
    final private static String PROPNAME_UPDATE_OBLIGATORY3 = "android_obligatory_update_priority_3";
    final private static String PROPNAME_UPDATE_OBLIGATORY4 = "android_obligatory_update_priority_4";

    final private static String PROPNAME_UPDATE_OPTIONAL1 = "android_optional_update_priority_1";
    final private static String PROPNAME_UPDATE_OPTIONAL2 = "android_optional_update_priority_2";
    final private static String PROPNAME_UPDATE_OPTIONAL3 = "android_optional_update_priority_3";
    final private static String PROPNAME_UPDATE_OPTIONAL4 = "android_optional_update_priority_4";
    private static final String ENABLE_MULTI_WAREHOUSES_IN_ORDER = "enable_few_warehouses_in_order";
    private static final String DOC_INVOICE_ENABLED_IN_RETURN_DOC = "docinvoice_available_in_docreturn";
    private static final String ENABLE_AUTO_PHOTO_BURST = "enable_auto_photo_burst";
    private static final String ENABLE_BLOCK_PROMO_AND_DISCOUNT_TO_SAME_PRODUCT = "block_promo_and_discount_to_same_product";
    private static final String BLOCK_ALL_DISCOUNT_TO_SAME_PRODUCT = "block_all_discount_to_same_product";
    private static final String ENABLE_BLOCK_PROMO_OVER_LIMIT = "block_promo_over_limit";
    private static final String CHANGE_COLOR_IN_ONE_PRODUCT_LIST = "change_color_in_one_product_list";
    private static final String SHOW_COLOR_FOR_PRODUCT_LIST_CONDITION = "show_color_for_product_list_condition";
    private static final String ALLOW_WEEKEND_VISITS = "allow_weekend_visits";
    private static final String ENABLE_KPI_FORM = "enable_kpi_form";
    private static final String RECALC_DISCOUNTS_BEFORE_ORDER_APPROVE = "recalc_discounts_before_order_approve";
    private static final String DISABLE_RESTOREGRIDPOS_ON_ANDROID = "disable_restoreGridPos_on_android";
    private static final String DISABLE_TEXT_WRAPPING_IN_DOCORDER = "disable_text_wrapping_in_docorder";
    private static final String FILL_ORDER_RECOMMEND_BY_SALES = "fill_order_recommend_by_sales";
    private static final String MERGE_EACH_SERIES_OF_PHOTOS = "merge_each_series_of_photos";
    private static final String MIN_ORDER_AMOUNT_TT_FROM_ROUTE = "min_order_amount_tt_from_route";
    private static final String MIN_ORDER_AMOUNT_TT_OUT_OF_ROUTE = "min_order_amount_tt_out_of_route";
    private static final String MIN_SUM_ORDER_AMOUNT_TT = "min_sum_order_amount_tt";
    private static final String MIN_SUM_ORDER_AMOUNT_TT_WITHOUT_ROUTE = "min_sum_order_amount_tt_without_route";
    private static final String ONE_ORDER_TT_WITH_MIN_AMOUNT = "one_order_tt_with_min_amount";
    private static final String ONE_ORDER_TT_WITH_MIN_AMOUNT_WITHOUT_ROUTE = "one_order_tt_with_min_amount_without_route";
    private static final String POSSIBLE_ORDER_FORM = "possible_order_form";
    private static final String PROPNAME_ADD_POINTS_BUTTON = "AddPointOnRoute";
    private static final String PROPNAME_ENABLE_EDIT_QCOMMENTS = "enable_edit_on_predefined_comments";
    private static final String PROPNAME_ENABLE_EMUB = "enable_emu_block";
    /**
     * Declared here but read by none of the getters in this class.
     */
    private static final String PROPNAME_NEED_SET_DEFAULT_VALUE = "propname_need_set_default_value";
    private static final String PROPNAME_ORDER_HEADER_END_FIELDS = "order_header_end_fields_list";
    private static final String PROPNAME_ORDER_HEADER_START_FIELDS = "order_header_start_fields_list";
    private static final String PROPNAME_SHOW_FILTER_AT_OPEN_ORDER = "show_filter_at_open_order";
    private static final String PROPNAME_USE_NEW_PROMO = "enable_promo_constructor_for_mobile_client";


    private static final String PROPNAME_ENABLE_ORDER_FILTER_CATEGORY = "enable_order_filter_category";
    private static final String PROPNAME_ENABLE_ORDER_FILTER_SUBCATEGORY = "enable_order_filter_subcategory";
    private static final String PROPNAME_ENABLE_ORDER_FILTER_SUBCATEGORYLINE = "enable_order_filter_subcategoryline";
    private static final String PROPNAME_ENABLE_ORDER_FILTER_MANUFACTURER = "enable_order_filter_manufacturer";
    private static final String PROPNAME_ENABLE_ORDER_FILTER_BRAND = "enable_order_filter_brand";
    private static final String PROPNAME_ENABLE_ORDER_FILTER_SUBBRAND = "enable_order_filter_subbrand";
    private static final String DISABLE_DECIMAL_POINT_IN_PRICE = "disable_decimal_point_in_price";

    private static final String PROPNAME_ENABLE_GYROSCOPE_VIEW = "gyroscope_enabled";
    private static final String PROPNAME_GYROSCOPE_HORIZONTAL_ALIGNMENT = "gyroscope_horizontal_alignment";
    private static final String SHOW_PRICES_IN_ORDER_WITH_AUTO_DISCOUNTS = "show_prices_in_order_with_auto_discounts";

    /**
     * The markup and discount limits are read as doubles defaulting to 0. DeliveryDelay is read as
     * an int defaulting to 0.
     */
    private static final String PROPNAME_MAX_MARKUP = "MarkupMaxValue";
    private static final String PROPNAME_MAX_DISCOUNT = "DiscountMaxValue";
    private static final String PROPNAME_DELIV_DEL = "DeliveryDelay";
    private static final String PROPNAME_FILTER_MATRIX = "filter_ordered_product_based_on_am";
    private static final String PROPNAME_ENABLE_PA_ONLIG = "pa_step_obligatory_enabled";
    private static final String PROPNAME_ENABLE_RANDOM_STEPS = "random_step_order_enabled";
    private static final String PROPNAME_ENABLE_KPI_IN_ORDER_GRID = "enable_kpi_in_order_grid";
    private static final String PROPNAME_SHOW_SALEPOINTS_WITH_VISITS_BY_PERIOD = "show_salepoints_with_visits_by_period";
    private static final String PROPNAME_SHOW_MANUFACTURERS_ON_VISITS_BY_SALEPOINT = "show_manufacturers_on_visits_by_salepoint";
    private static final String PROPNAME_ENABLE_POSTPONE_ASSIGNMENT_NEXT_VISIT = "enable_postpone_assignment_next_visit";
    private static final String SHOW_QRCODE_IN_DEBTS = "show_qrcode_in_debts";
    private static final String PROPNAME_SHOW_DEBTS_WITH_DIFFERENT_LEVEL = "show_debts_with_different_level";
    private static final String PROPNAME_ENABLE_REMAINS_FOR_PROMO_AND_DISCOUNT = "enable_remains_for_promo_and_discount";
    private static final String PROPNAME_ENABLE_REMAINS_ON_ORDER_RECOMMEND = "enable_remains_on_order_recommend";
    private static final String PROPNAME_PROMO_PRODUCTS_IN_SEPARATE_ORDER_I = "promo_products_in_separate_order_1";
    private static final String PROPNAME_PROMO_PRODUCTS_IN_SEPARATE_ORDER_II = "promo_products_in_separate_order_2";
    private static final String PROPNAME_FORM_FOR_SEPARATE_PROMO_ORDER_I = "form_for_separate_promo_order_1";
    private static final String PROPNAME_FORM_FOR_SEPARATE_PROMO_ORDER_II = "form_for_separate_promo_order_2";
    private static final String PROPNAME_PAYFORM_FOR_SEPARATE_PROMO_ORDER_I = "payform_for_separate_promo_order_1";
    private static final String PROPNAME_PAYFORM_FOR_SEPARATE_PROMO_ORDER_II = "payform_for_separate_promo_order_2";
    private static final String PROPNAME_WAREHOUSE_FROM_LAST_DOCUMENT = "warehouse_from_last_document";
    private static final String PROPNAME_PAYMENTFORM_FROM_LAST_DOCUMENT = "paymentform_from_last_document";
    private static final String PROPNAME_ENABLE_ASSIGNMENTS_OBLIGATORY_COMMENT = "enable_assignments_obligatory_comment";
    private static final String PROPNAME_VANSELLING_SELL_WITHOUT_SALEPOINT = "vanselling_sell_without_salepoint";

    private static final String PROPNAME_ENABLE_FIELD_EDUCATION= "field_education";

    private static final String PROPNAME_SHOW_NO_ANSWER_DIALOG = "check_empty_answers";
    private static final String PROPNAME_CONTACT_FILL_OBLIGATORY = "contact_fill_obligatority";
    private static final String PROPNAME_ENABLE_CREATE_ORDER_WITH_LICENSE_EXPIRED = "enable_create_order_with_license_expired";
    private static final String ENABLE_MULTIPLICITY_IN_ORDER = "enable_multiplicity_in_order";


    private static final String PROPNAME_CATEGY_ANSWER_ALL = "all_quest_items_by_category_enabled";
    private static final String PROPNAME_OVERWRITE_LAST_ANSWER = "record_last_answer";
    private static final String PROPNAME_SHOW_LAST_ANSWER = "show_last_answer_in_questionnaire";



    /**
     * getInstance replaces this object rather than updating it. A caller that kept an older
     * reference keeps reading the older map.
     */
    private static LocalSettings _instance;
    /**
     * Starts as true, so the first getInstance call builds an instance. getInstance sets it back
     * to false after each rebuild.
     */
    private static boolean _isNeedReinit = true;
    /**
     * Stays null when Db had no instance at construction time. getPropertyFromSettings then
     * returns the caller's default for every name.
     */
    private HashMap<String, Setting> _settings;

    /**
     * The text of one settings row. value comes from the Value column, and the map key comes from
     * the Name column.
     */
    private class Setting{
        String value;
        String defValue;
    }
    /**
     * If Db has no instance, the constructor returns before creating the map. getInstance keeps
     * that empty instance until a reinit is requested, so settings read before the database is
     * ready keep returning defaults.
     */
    private LocalSettings() {
        if (Db.getInstance() == null)
            return;

        _settings = new HashMap<>();

        // The query text comes from Q. The loop below needs only the Name and Value columns from
        // its result.
        String sqlSelect = Q.settings_get();
        Cursor c = Db.getInstance().selectSQL(sqlSelect);

        // A null cursor leaves an empty but non-null map, so every lookup falls back to its
        // default.
        if (c != null) {
            try {

                // Column positions are looked up once by name before the loop, so the column order
                // in the query does not matter.
                int nameIndex = c.getColumnIndex("Name");
                int valueIndex = c.getColumnIndex("Value");

                for (int i = 0; i < c.getCount(); i++) {
                    // Each row has its own try block. A row that fails to read is printed and
                    // skipped, and the remaining rows still load.
                    try {
                        c.moveToPosition(i);

                        String name = c.getString(nameIndex);
                        Setting setting = new Setting();
                        setting.value = c.getString(valueIndex);

                        // If a name repeats, the later row overwrites the earlier one, so the last
                        // row in cursor order wins.
                        _settings.put(name, setting);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                // Catches failures outside the per-row handling. Rows already put into the map
                // stay there.
                e.printStackTrace();
            } finally {
                // Closing in finally releases the cursor even when reading throws.
                c.close();
            }
        }
    }

    /**
     * Static counterpart of setNeedReinit. Both only set the flag; the reload happens on the next
     * getInstance call.
     */
    public static void setIsNeedReInit(boolean _isNeedReInit) {
        LocalSettings._isNeedReinit = _isNeedReInit;
    }

    /**
     * Returns defValue when the map is null, when the name is missing, or when the stored text is
     * null or blank per Convert.isNullOrBlank. Otherwise it returns the stored text. Example: an
     * absent name with defValue "x" returns "x".
     */
    private String getPropertyFromSettings(String propName, String defValue) {
        Setting setting = _settings != null ? _settings.get(propName) : null;
        String res = setting != null ? Convert.toString(setting.value, setting.defValue) : null;

        return !Convert.isNullOrBlank(res) ? res : defValue;
    }

    /**
     * Defaults to the empty string. The typed helpers below therefore get "" for a missing or
     * blank setting, and their own Convert call supplies the fallback.
     */
    private String getPropertyFromSettings(String propName) {
        return getPropertyFromSettings(propName, "");
    }

    /**
     * Replaces dots with commas in the name, not in the value, before the lookup. For example,
     * "a.b" is read from the row named "a,b". Unlike the private overload, code outside this class
     * can call it.
     */
    public long getLongPropertyFromSettingsDot(String propName, long defValue) {
        return Convert.toLong(getPropertyFromSettings(propName.replace(".", ",")), defValue);
    }
    /**
     * Private overload that takes a caller default and is used by most long getters. The public
     * one-argument form passes 0.
     */
    private long getLongPropertyFromSettings(String propName, long defValue) {
        return Convert.toLong(getPropertyFromSettings(propName), defValue);
    }

    /**
     * Public form with 0 as the fallback, for callers that pass their own key.
     */
    public long getLongPropertyFromSettings(String propName) {
        return Convert.toLong(getPropertyFromSettings(propName), 0);
    }

    /**
     * Public int read with 0 as the fallback. The private overload below takes an explicit
     * default.
     */
    public int getIntPropertyFromSettings(String propName) {
        return Convert.toInt(getPropertyFromSettings(propName), 0);
    }

    private int getIntPropertyFromSettings(String propName, int defValue) {
        return Convert.toInt(getPropertyFromSettings(propName), defValue);
    }

    /**
     * Parses the text as an int and treats any positive number as true. defValue is turned into 1
     * or 0 and passed as the fallback for Convert.toInt. Example: "1" or "2" gives true, and "0"
     * or "-1" gives false. Getters that compare getIntPropertyFromSettings with 1 instead treat
     * "2" as false.
     */
    private boolean getBooleanProperty(String propName, boolean defValue) {
        return Convert.toInt(getPropertyFromSettings(propName), defValue ? 1 : 0) > 0;
    }

    /**
     * The result of Convert.toString is checked again for length, so an empty conversion also
     * gives defValue.
     */
    private String getStringProperty(String propName, String defValue) {
        String v = Convert.toString(getPropertyFromSettings(propName), defValue);
        return v.length() > 0 ? v : defValue;
    }

    private double getDoubleProperty(String propName, double defValue) {
        return Convert.toDouble(getPropertyFromSettings(propName), defValue);
    }

    /**
     * Builds a new instance on the first call and on any call after the reinit flag is set, then
     * clears the flag; otherwise it returns the cached instance. Every static getter calls this,
     * so a reinit costs one settings query at the next read of any setting.
     */
    public static LocalSettings getInstance() {
        if (LocalSettings._instance == null || LocalSettings._isNeedReinit) {
            LocalSettings._instance = new LocalSettings();
            LocalSettings._isNeedReinit = false;
        }
        return LocalSettings._instance;
    }

    /**
     * An instance method, but it writes the static flag, so it affects every caller, not only this
     * instance.
     */
    public void setNeedReinit(boolean isNeed) {
        _isNeedReinit = isNeed;
    }
    /**
     * Sync preferences are kept in SharedPreferences, apart from the database settings map. A
     * reinit neither reloads nor clears them.
     */
    public void setStringSyncPreference(String propName, String propValue) {
        String fileName = "sync_preferences";
        setStringActivityPreference(fileName, propName, propValue);
    }
    /**
     * Returns defValue when propName was never saved to the sync preference file.
     */
    public String getStringSyncPreference(String propName, String defValue) {
        String fileName = "sync_preferences";
        return getStringActivityPreference(fileName, propName, defValue);
    }

    /**
     * The file name is prefixed with "renbevio.app.com.renbevio_", so "sync_preferences" becomes
     * "renbevio.app.com.renbevio_sync_preferences". apply() updates the preferences in memory at
     * once and writes them to disk in the background, so a following read in this process sees the
     * new value.
     */
    public void setStringActivityPreference(String fileName, String propName, String propValue) {
        Context context = RenbevioContext.getInstance().getContext();
        SharedPreferences.Editor editor = context.getSharedPreferences("renbevio.app.com.renbevio_" + fileName, android.content.Context.MODE_PRIVATE).edit();
        editor.putString(propName, propValue);
        editor.apply();
    }

    /**
     * Reads the same prefixed private file that setStringActivityPreference writes to. defValue is
     * returned when the key is absent.
     */
    private String getStringActivityPreference(String fileName, String propertyName, String defValue) {
        Context context = RenbevioContext.getInstance().getContext();
        SharedPreferences prefs;
        String result;
        prefs = context.getSharedPreferences("renbevio.app.com.renbevio_" + fileName, android.content.Context.MODE_PRIVATE);
        result = prefs.getString(propertyName, defValue);
        return result;
    }

    /**
     * Like most boolean getters below, it goes through getBooleanProperty, so any positive stored
     * number enables it and a missing row gives false.
     */
    public static boolean isFilterOrderByManufacturer() {
        return getInstance().getBooleanProperty(PROPNAME_FILTER_ORDER_BY_MANUFACTURER, false);
    }

    public static boolean isAvailableOrderOverRemains() {
        return getInstance().getBooleanProperty(PROPNAME_AVAILABLE_ORDER_OVER_REMAINS, false);
    }

    public static boolean isEnableBackupData() {
        return getInstance().getBooleanProperty(PROPNAME_MAKE_BACKUP, false);
    }

    /**
     * Enabled only when the value is exactly 1, unlike getBooleanProperty, where any positive
     * value counts. The other getters that compare with 1 behave the same way.
     */
    public static boolean isDisableDecimalPointInPrice() {
        return getInstance().getIntPropertyFromSettings(DISABLE_DECIMAL_POINT_IN_PRICE, 0) == 1;
    }

    public static boolean isGyroscopeViewEnabled() {
        return getInstance().getIntPropertyFromSettings(PROPNAME_ENABLE_GYROSCOPE_VIEW, 0) == 1;
    }

    /**
     * Returns the raw int code with default 0. This class does not interpret the code.
     */
    public static int getGyroscopeHorizontalAlignment() {
        return getInstance().getIntPropertyFromSettings(PROPNAME_GYROSCOPE_HORIZONTAL_ALIGNMENT, 0);
    }

    public static boolean showPricesInOrderWithAutoDiscounts() {
        return getInstance().getIntPropertyFromSettings(SHOW_PRICES_IN_ORDER_WITH_AUTO_DISCOUNTS, 0) == 1;
    }

    /**
     * An int read with default 0, so a missing row gives 0.
     */
    public static int getMaxDelayShippingDate() {
        return getInstance().getIntPropertyFromSettings(PROPNAME_MAX_DELAY_SHIPPING_DATE, 0);
    }

    /**
     * Defaults to the text "[]" rather than the empty string, so callers always get a non-empty
     * string.
     */
    public static String getNotAvailableShippingDays() {
        return getInstance().getStringProperty(PROPNAME_NOT_AVAILABLE_SHIPPING_DAYS, "[]");
    }

    public static boolean enableFillRespiteMaxDays() {
        return getInstance().getBooleanProperty(ENABLE_ORDER_FILL_RESPITE_MAX_VALUE, false);
    }

    public static boolean isFilterShowAtStartOrder() {
        return getInstance().getBooleanProperty(PROPNAME_SHOW_FILTER_AT_OPEN_ORDER, false);
    }

    public static boolean isEnableAssortMatrixFilter() {
        return getInstance().getBooleanProperty(PROPNAME_FILTER_MATRIX, false);
    }

    public static boolean isEnableSynchronizeInBackground() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_SYNCHRONIZE_IN_BACKGROUND, false);
    }

    /**
     * The setting is in minutes, and multiplying by 60 * 1000 gives milliseconds. With the default
     * of 60 the result is 3,600,000 ms. The int factor becomes a long because the other operand is
     * a long.
     */
    public static long getPeriodSynchronizeInBackground() {
        return 60 * 1000 * getInstance()
                .getLongPropertyFromSettings(PROPNAME_PERIOD_SYNCHRONIZE_IN_BACKGROUND, 60);
    }

    /**
     * Returns 0 once Stages.isFinishDay() is true, without reading the setting. Otherwise it
     * converts minutes to milliseconds, with a default of 0, so a missing row also gives 0.
     */
    public static long getPeriodSynchronizeGPS() {
        if (Stages.isFinishDay())
            return 0;
        return 60 * 1000 * getInstance()
                .getLongPropertyFromSettings(PROPNAME_SYNC_GPS_F, 0);
    }

    /**
     * Defaults to the empty string. getTypeOfVisitForPayment reads a separate key in the same way.
     */
    public static String getTypeOfVisitForOrder() {
        return getInstance().getStringProperty(PROPNAME_ORDER_MENU_VISIT_TYPE, "");
    }

    public static String getTypeOfVisitForPayment() {
        return getInstance().getStringProperty(PROPNAME_PAYMENT_MENU_VISIT_TYPE, "");
    }

    /**
     * Converts minutes to milliseconds. The default of 540 minutes gives 32,400,000 ms, which is
     * nine hours.
     */
    public static long getWorkDayLen() {
        return 60000 * getInstance().getLongPropertyFromSettings(PROPNAME_WORK_DAY, 540);
    }

    public static boolean isEnableDistanceGPScheck() {
        return getInstance().getBooleanProperty(PROPNAME_GPS_CHECK_ENABLE, false);
    }

    /**
     * Defaults to true, so a missing row enables it, unlike most boolean getters here.
     */
    public static boolean isEmub() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_EMUB, true);
    }

    /**
     * Reads the steps_log row, not the enable_timer row used by isNeedTime. It defaults to true.
     */
    public static boolean isEnableTimers() {
        return getInstance().getBooleanProperty(STEPS_LOG_ENABLED, true);
    }

    public static boolean isCancelVisitOnFail() {
        return getInstance().getBooleanProperty(PROPNAME_CANCEL_VISIT_ON_DIST_FAIL, false);
    }

    public static boolean isLoadForAllRoutes() {
        return getInstance().getBooleanProperty(PROPNAME_LOAD_ALL_PA_TO_2WEEK, false);
    }

    public static boolean isEnableVAT() {
        return getInstance().getBooleanProperty(PROPNAME_INCLUDEVAT, false);
    }

    /**
     * Reads enable_renbevio_camera_android.
     */
    public static boolean isRenbevioCameraEnabled() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_CAM, false);
    }

    /**
     * The setting is a semicolon-separated list. Each entry is trimmed and compared exactly, case
     * included, with mCurrentUser. Example: "u1; u2" matches "u2" but not "U2". An empty setting
     * or a null user gives false.
     */
    public static boolean isDeviceCameraForAssignment(String mCurrentUser) {
        String users = getInstance().getStringProperty(PROPNAME_IS_SHOW_DEVICE_CAMERA_FOR_FILL_ASSIGNMENT, "");
        if (!users.isEmpty()) {
            String[] str = users.split(";");
            for (String aStr : str) {
                if (aStr.trim().equals(mCurrentUser)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isNeedTime() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_TIME, false);
    }

    public static boolean isEnableDistanceGPScheckInFinishVisit() {
        return getInstance().getBooleanProperty(PROPNAME_GPS_IN_FINISH_VISIT, false);
    }

    /**
     * Defaults to true when the row is missing. isEnableAddButton below does the same.
     */
    public static boolean isEnableTodayFilter() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_TODAY_FILTER, true);
    }

    public static boolean isEnableAddButton() {
        return getInstance().getBooleanProperty(PROPNAME_ADD_POINTS_BUTTON, true);
    }

    /**
     * Package-private, unlike the other getters, so only classes in this package can call it.
     */
    static boolean isEnableAutoTimeSettings() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_AUTO_TIME, false);
    }

    public static boolean isEnableGPSLog() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_GPS_LOG, false);
    }

    public static boolean isEnableMarkOnPhoto() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_LOGO_ON_PHOTO, false);
    }

    /**
     * Defaults to true when the row is missing.
     */
    public static boolean isEnableApkBlob() {
        return getInstance().getBooleanProperty(PROPNAME_APK_BLOB_SOURCE, true);
    }
    public static boolean isEnableCheckNoanswer() {
        return getInstance().getBooleanProperty(PROPNAME_SHOW_NO_ANSWER_DIALOG, false);
    }

    public static boolean isEnablePaFromAllPoints() {
        return getInstance().getBooleanProperty(PROPNAME_PA_BY_ALLPOINTS, false);
    }

    public static boolean isEnableObligatiryRoute() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_ROUTE_OBLIGATORY, false);
    }

    public static boolean isEnableVisitTypeFilter() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_TYPE_VISIT_FILTER, false);
    }

    public static boolean isEnableObligatoryPAStep() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_PA_ONLIG, false);
    }

    /**
     * Defaults to true when the row is missing.
     */
    public static boolean isEnableAnswerMenu() {
        return getInstance().getBooleanProperty(PROPNAME_CATEGY_ANSWER_ALL, true);
    }

    public static boolean isEnableOverwriteLastAnswer() {
        return getInstance().getBooleanProperty(PROPNAME_OVERWRITE_LAST_ANSWER, false);
    }

    public static boolean isEnableShowLastAnswer() {
        return getInstance().getBooleanProperty(PROPNAME_SHOW_LAST_ANSWER, false);
    }

    public static boolean isEnableHighResByServer() {
        return getInstance().getBooleanProperty( PROPNAME_HIGH_RES_SCREEN, false);
    }

    public static boolean isDisableObligatorySteps() {
        return getInstance().getBooleanProperty( PROPNAME_ENABLE_RANDOM_STEPS, false);
    }

    public static boolean isEnableCopyLastAnswers() {
        return getInstance().getBooleanProperty( PROPNAME_ENABLE_COPY_LAST_ANSWERS, false);
    }

    /**
     * Returns the stored long with default 300. This class does not convert units.
     */
    public static long getDistanceRadiusCheck() {
        return getInstance().getLongPropertyFromSettings(PROPNAME_GPS_DISTANCE, 300);
    }

    /**
     * Default of 1920, returned as a double even when the stored text is a whole number.
     */
    public static double getMaxPixelSizePhoto() {
        return getInstance().getDoubleProperty(PROPNAME_MAX_PIXELS_PHOTO, 1920);
    }

    /**
     * The default compression value is 50. getCompressValueIR below defaults to 0.
     */
    public static double getCompressValue() {
        return getInstance().getDoubleProperty(PROPNAME_COMPRESS_PHOTO_INT, 50);
    }

    public static double getCompressValueIR() {
        return getInstance().getDoubleProperty(PROPNAME_COMPRESS_PHOTO_FOR_IR, 0);
    }
    public static double getDiscountMaxValue() {
        return getInstance().getDoubleProperty(PROPNAME_MAX_DISCOUNT, 0);
    }

    public static double getMarkupMaxValue() {
        return getInstance().getDoubleProperty(PROPNAME_MAX_MARKUP, 0);
    }

    public static int getDeliveryDelay() {
        return getInstance().getIntPropertyFromSettings(PROPNAME_DELIV_DEL, 0);
    }

    public static long getGPSMaxAttemptsCheck() {
        return getInstance().getLongPropertyFromSettings(PROPNAME_GPS_ATTEMPTS, 3);
    }


    /**
     * Reads type_of_watermark_on_photo as a long with default 0, and returns the code without
     * interpreting it.
     */
    public static long getTypeOfMetadataInPhoto() {
        return getInstance().getLongPropertyFromSettings(PROPNAME_TYPE_OF_WATERMARK_IN_PHOTO, 0);
    }

    public static long getModeOfRoute() {
        return getInstance().getLongPropertyFromSettings(PROPNAME_MODE_OF_ROUTE, 0);
    }

    public static boolean enableExif() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_METADATA_IN_PHOTO, false);
    }

    /**
     * Defaults to true, so a missing row allows editing.
     */
    public static boolean enable_edit_qcomments() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_EDIT_QCOMMENTS, true);
    }

    /**
     * Defaults to 3 when the row is missing or blank.
     */
    public static int getOrdersCountInHistory() {
        return getInstance().getIntPropertyFromSettings(PROPNAME_ORDERS_COUNT_IN_HISTORY, 3);
    }

    /**
     * The same key also drives isUserStoreEmployeePharma (code 2), isVansellingMode (code 3) and
     * the two name lookups. The default is 1.
     */
    public static int getTypeVersion() {
        return getInstance().getIntPropertyFromSettings(PROPNAME_ENABLE_TYPE_VERSION, 1);
    }

    /**
     * Reads the same key as getTypeVersion, with the same default of 1, and is true only for code
     * 2.
     */
    public static boolean isUserStoreEmployeePharma() {
        return getInstance().getIntPropertyFromSettings(PROPNAME_ENABLE_TYPE_VERSION, 1) == 2;
    }

    public static boolean isDisplayReportHistory() {
        return getInstance().getBooleanProperty(PROPNAME_DISPLAY_REPORT_HISTORY, false);
    }

    public static boolean isBlobBackgroundRenewal() {
        return getInstance().getBooleanProperty(PROPNAME_BLOB_BACKGROUND_RENEWAL, false);
    }

    public static boolean isEnableToTakePaymentFromClientsLvl() {
        return getInstance().getBooleanProperty(PROPNAME_TAKE_PAYMENT_FROM_CLIENTS_LVL, false);
    }

    /**
     * A missing or blank row defaults to BANK.id. Any other parsed id maps to CASHBOX, so only
     * these two payment types can be returned.
     */
    public static PaymentTypes getPaymentType() {
        int pt = getInstance().getIntPropertyFromSettings(PROPNAME_PAYMENT_TYPE, PaymentTypes.BANK.id);
        return (pt == PaymentTypes.BANK.id) ? PaymentTypes.BANK : PaymentTypes.CASHBOX;
    }

    public static boolean isNeedCheckRemains() {
        return getInstance().getBooleanProperty(PROPNAME_REMAINS_BACKGROUND_SYNCHRONIZE, false);
    }
    public static boolean isNeedCheckPromoAndDiscount() {
        return getInstance().getBooleanProperty(PROPNAME_PROMO_ACTIONS_BACKGROUND_SYNCHRONIZE, false);
    }
    /**
     * Returns a boxed Boolean made from the primitive result. It is never null.
     */
    public static Boolean isEnableContractInOrder() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_CONTRACT_IN_ORDER, false);
    }

    public static Boolean isEnableAssignmentWithoutVisitTT() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_ASSIGNMENT_WITHOUT_VISIT_TT, false);
    }
    public static Boolean isEnableEditingOrderPrice() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_EDITING_ORDER_PRICE, false);
    }

    public static Boolean isEnableNNonCamera() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_RENBEVIO_CAMERA_NN, false);
    }
    public static int getMinOrderAmountTtFromRoute() {
        return getInstance().getIntPropertyFromSettings(MIN_ORDER_AMOUNT_TT_FROM_ROUTE, 0);
    }
    public static int getMinOrderAmountTtOutOfRoute() {
        return getInstance().getIntPropertyFromSettings(MIN_ORDER_AMOUNT_TT_OUT_OF_ROUTE, 0);
    }
    /**
     * True when either minimum amount is positive. Both default to 0, so missing rows switch the
     * check off.
     */
    public static boolean isEnableCheckMinOrderAmount() {
        return getMinOrderAmountTtFromRoute() > 0 || getMinOrderAmountTtOutOfRoute() > 0;
    }

    public static Boolean isEnableMultiWarehousesInOrder() {
        return getInstance().getBooleanProperty(ENABLE_MULTI_WAREHOUSES_IN_ORDER, false);
    }

    public static boolean isEnableInvoiceInDoc() {
        return getInstance().getBooleanProperty(DOC_INVOICE_ENABLED_IN_RETURN_DOC, false);
    }

    public static Boolean isEnableAutoPhotoBurst() {
        return getInstance().getBooleanProperty(ENABLE_AUTO_PHOTO_BURST, false);
    }

    public static Boolean isEnableBlockPromoAndDiscountToSameProduct() {
        return getInstance().getBooleanProperty(ENABLE_BLOCK_PROMO_AND_DISCOUNT_TO_SAME_PRODUCT, false);

    }

    public static Boolean isEnableBlockAllPromoToSameProduct() {
        return getInstance().getBooleanProperty(BLOCK_ALL_DISCOUNT_TO_SAME_PRODUCT, false);
    }

    /**
     * True unless the stored text is exactly "W". A missing row gives "", so the result is true.
     */
    public static Boolean isDefaultSecondOrderForm() {
        String form = getInstance().getStringProperty(PROPNAME_DEFAULT_ORDER_FORM, "");
        return !form.equals("W");
    }

    /**
     * Covers codes 0 to 3 and returns the empty string for any other code.
     */
    public static String getTypeVersionNameLocaled(Context context) {
        switch (getTypeVersion()) {
            case 0:
                return context.getString(R.string.worker_type_merchandiser);
            case 1:
                return context.getString(R.string.worker_type_sales);
            case 2:
                return context.getString(R.string.worker_type_representative_trading_hall);
            case 3:
                return context.getString(R.string.worker_type_vanselling);
        }
        return "";
    }
    /**
     * Covers only codes 0 to 2, so vanselling mode (3) and unknown codes return "". It uses the
     * string resources whose names start with an underscore.
     */
    public static String getTypeVersionName(Context context) {
        switch (getTypeVersion()) {
            case 0:
                return context.getString(R.string._worker_type_merchandiser);
            case 1:
                return context.getString(R.string._worker_type_sales);
            case 2:
                return context.getString(R.string._worker_type_representative_trading_hall);
        }
        return "";
    }

    /**
     * Defaults to the text "0", not to a number.
     */
    public static String getTimeZone() {
        return getInstance().getStringProperty(PROPNAME_TIME_ZONE, "0");
    }

    /**
     * Defaults to 0 when the row is missing.
     */
    public static int getMaxRequestRouteBuilding() {
        return getInstance().getIntPropertyFromSettings(PROPNAME_MAX_REQUEST_ROUTE_BUILDING, 0);
    }

    public static boolean isCheckPhotoLight() {
        return getInstance().getBooleanProperty(PROPNAME_PHOTO_LIGHT, false);
    }

    public static boolean isCheckPhotoRacurs() {
        return getInstance().getBooleanProperty(PROPNAME_CHECK_PHOTO_RACURS, false);
    }

    /**
     * Comes from the display metrics of the current context, not from the settings table.
     * getDensity below works the same way.
     */
    public static float getScaledDensity() {
        Context context = RenbevioContext.getInstance().getContext();
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static float getDensity() {
        Context context = RenbevioContext.getInstance().getContext();
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Defaults to null, so callers must handle null when the row is missing or blank.
     */
    public static String getTimeForcedEndWork() {
        return getInstance().getStringProperty(PROPNAME_FORCED_END_WORK_TIME, null);
    }

    public static int getModeForcedEndWork() {
        return getInstance().getIntPropertyFromSettings(PROPNAME_FORCED_END_WORK_MODE, 0);
    }

    /**
     * Also defaults to null.
     */
    public static String getVisitEndReason() {
        return getInstance().getStringProperty(PROPNAME_VISIT_END_REASON, null);
    }

    /**
     * Computes the screen diagonal in inches: pixels divided by dpi gives width and height in
     * inches, and Pythagoras combines them. Example: 1080 x 1920 px at 420 dpi on both axes gives
     * 2.571 and 4.571 inches, a diagonal of about 5.245. Any exception is printed and 0 is
     * returned.
     */
    public static double getScreenInches(Activity act){
        try {
            DisplayMetrics dm = new DisplayMetrics();
            act.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // widthPixels is an int and xdpi is a float, so the division is done in floating point
            // and fractions are kept.
            return Math.sqrt(Math.pow(dm.widthPixels / dm.xdpi, 2) + Math.pow(dm.heightPixels / dm.ydpi, 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static boolean isAssortmentListTop() {
        return getInstance().getBooleanProperty(PROPNAME_IS_ASSORTMENTLIST_TOP, false);
    }

    public static boolean isContactFillObligatory() {
        return getInstance().getBooleanProperty(PROPNAME_CONTACT_FILL_OBLIGATORY, false);
    }

    /**
     * Returns a one-element false array when the range is the default "00:00;00:00" or "0",
     * without checking the current time. Otherwise the array comes from
     * Convert.isNowTimeInRangeFromStr, so its length and meaning follow that method.
     */
    public static boolean[] isSyncReceiveNotAvailable() {
        String valueTime = getValueRangeSyncTime();
        // The comparison uses the exact text, so a range spelled differently from these two values
        // goes to the time check.
        if (valueTime.equals("00:00;00:00") || valueTime.equals("0")) {
            return new boolean[]{false};
        } else {
            return Convert.isNowTimeInRangeFromStr(valueTime);
        }
    }
    public static String getValueRangeSyncTime() {
        return getInstance().getStringProperty(PROPNAME_SYNC_NO_AVAILABLE, "00:00;00:00");
    }
    /**
     * Defaults to true, so a missing row makes a return reason required.
     */
    public static Boolean isEnabledObligatoryReturnReason() {
        return getInstance().getBooleanProperty(PROPNAME_OBLIGATORY_RETURN_REASON, true);
    }
    /**
     * The default of -1 turns this level off in calcObligatoryUpdateByPriorityDays. The other
     * seven threshold getters use the same default.
     */
    public static int getVersionCountToObligatoryUpdateByPriority1() {
        return getInstance().getIntPropertyFromSettings(PROPNAME_UPDATE_OBLIGATORY1, -1);
    }
    public static int getVersionCountToObligatoryUpdateByPriority2() {
        return getInstance().getIntPropertyFromSettings(PROPNAME_UPDATE_OBLIGATORY2, -1);
    }
    public static int getVersionCountToObligatoryUpdateByPriority3() {
        return getInstance().getIntPropertyFromSettings(PROPNAME_UPDATE_OBLIGATORY3, -1);
    }
    public static int getVersionCountToObligatoryUpdateByPriority4() {
        return getInstance().getIntPropertyFromSettings(PROPNAME_UPDATE_OBLIGATORY4, -1);
    }

    public static int getVersionCountToOptionalUpdateByPriority1() {
        return getInstance().getIntPropertyFromSettings(PROPNAME_UPDATE_OPTIONAL1, -1);
    }
    public static int getVersionCountToOptionalUpdateByPriority2() {
        return getInstance().getIntPropertyFromSettings(PROPNAME_UPDATE_OPTIONAL2, -1);
    }
    public static int getVersionCountToOptionalUpdateByPriority3() {
        return getInstance().getIntPropertyFromSettings(PROPNAME_UPDATE_OPTIONAL3, -1);
    }
    public static int getVersionCountToOptionalUpdateByPriority4() {
        return getInstance().getIntPropertyFromSettings(PROPNAME_UPDATE_OPTIONAL4, -1);
    }
    //return 1 - необходимо, 0 - опционально, -1 - ничего не предпринимать;
    public static int calcObligatoryUpdateByPriorityDays(int app_update_priority, int version_code) {
        // Subtracting the installed version code from version_code gives how many versions behind
        // the device is. Each threshold is compared with this lag.
        int currVersionCode = version_code- DeviceInfoHelper.getVersionCode();
        // The optional thresholds are checked first and can only give 0. The obligatory loop runs
        // afterwards, so a match there overrides the result with 1.
        int[] OptionalPriority = {
                getVersionCountToOptionalUpdateByPriority1(),
                getVersionCountToOptionalUpdateByPriority2(),
                getVersionCountToOptionalUpdateByPriority3(),
                getVersionCountToOptionalUpdateByPriority4()
        };
        int result = -1;
        // Level i counts only when app_update_priority >= i. Priority 0 checks only level 0,
        // priority 3 or more checks all four, and a negative priority checks none. Thresholds of
        // -1 are skipped. Example: priority 1, lag 3 and optional thresholds {-1, 2, -1, -1}:
        // level 0 is skipped, level 1 matches, and the result is 0.
        for (int i = 0; i < 4 ; i++) {
            if (app_update_priority >= i && currVersionCode >= OptionalPriority[i] && OptionalPriority[i] != -1) {
                result = 0;
                break;
            }
        }
        int[] ObligatoryPriority = {
                getVersionCountToObligatoryUpdateByPriority1(),
                getVersionCountToObligatoryUpdateByPriority2(),
                getVersionCountToObligatoryUpdateByPriority3(),
                getVersionCountToObligatoryUpdateByPriority4()
        };
        // Continuing the example with obligatory thresholds {5, -1, -1, -1}: at level 0 the lag of
        // 3 is below 5, level 1 is skipped, and levels 2 and 3 are above the priority, so the
        // result stays 0. A threshold of 3 at level 0 would make it 1.
        for (int i = 0; i < 4 ; i++) {
            if(app_update_priority >= i && currVersionCode >= ObligatoryPriority[i] && ObligatoryPriority[i] != -1){
                result = 1;
                break;
            }
        }
        // The log tag is calcUpdateType, and the message is the final code.
        Log.d("calcUpdateType", String.valueOf(result));
        return result;
    }
    /**
     * Each order filter defaults to 1, so a missing row switches it on. Only the exact value 1
     * counts as on.
     */
    public static boolean isEnableOrderFilterCategories() {
        return getInstance().getIntPropertyFromSettings(PROPNAME_ENABLE_ORDER_FILTER_CATEGORY, 1) == 1;
    }
    public static boolean isEnableOrderFilterSubcategory() {
        return getInstance().getIntPropertyFromSettings(PROPNAME_ENABLE_ORDER_FILTER_SUBCATEGORY, 1) == 1;
    }
    public static boolean isEnableOrderFilterSubcategoryLine() {
        return getInstance().getIntPropertyFromSettings(PROPNAME_ENABLE_ORDER_FILTER_SUBCATEGORYLINE, 1) == 1;
    }
    public static boolean isEnableOrderFilterManufacturer() {
        return getInstance().getIntPropertyFromSettings(PROPNAME_ENABLE_ORDER_FILTER_MANUFACTURER, 1) == 1;
    }
    public static boolean isEnableOrderFilterBrand() {
        return getInstance().getIntPropertyFromSettings(PROPNAME_ENABLE_ORDER_FILTER_BRAND, 1) == 1;
    }
    public static boolean isEnableOrderFilterSubbrand() {
        return getInstance().getIntPropertyFromSettings(PROPNAME_ENABLE_ORDER_FILTER_SUBBRAND, 1) == 1;
    }
    /**
     * True if any of the six filters is on, which includes the case where all their rows are
     * missing. Evaluation stops at the first filter that is on.
     */
    public static boolean isEnableProductsFilters() {
        return isEnableOrderFilterCategories() || isEnableOrderFilterSubcategory() ||
                isEnableOrderFilterSubcategoryLine() || isEnableOrderFilterManufacturer() ||
                isEnableOrderFilterBrand() || isEnableOrderFilterSubbrand();
    }
    /**
     * The key is passed as a literal string rather than as one of the constants above.
     */
    public static boolean isEnableDetectMockLoc() {
        return getInstance().getBooleanProperty("enable_mock_location_detect", false);
    }

    /**
     * Reads the same key as getTypeVersion and is true only for code 3.
     */
    public static boolean isVansellingMode() {
        return getTypeVersion() == 3;
    }

    public static boolean isObligatoryExecutorRoleInAssignment() {
        return getInstance().getBooleanProperty(PROPNAME_OBLIGATORY_EXECUTOR_ROLE_IN_ASSIGNMENT, false);
    }

    public static boolean isEnableCreateOrderWithLicenseExpired() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_CREATE_ORDER_WITH_LICENSE_EXPIRED, false);
    }

    public static boolean isEnableRemainsForPromoAndDiscount() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_REMAINS_FOR_PROMO_AND_DISCOUNT, false);
    }

    public static boolean isEnableRemainsOnOrderRecommend() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_REMAINS_ON_ORDER_RECOMMEND, false);
    }

    /**
     * Defaults to true when the row is missing.
     */
    public static boolean isEnableAutoFillPaymentByDebt() {
        return getInstance().getBooleanProperty(PROPNAME_AUTO_FILL_PAYMENT_BY_DEBT, true);
    }

    public static boolean isShowQRcodeInDebts() {
        return getInstance().getBooleanProperty(SHOW_QRCODE_IN_DEBTS, false);
    }

    /**
     * Defaults to true. isEnableFillOrderRecommend below defaults to true as well.
     */
    public static boolean isEnableDifferentOrdersForEachPromo() {
        return getInstance().getBooleanProperty(PROPNAME_DIFFERENT_ORDERS_FOR_EACH_PROMO, true);
    }

    public static boolean isEnableFillOrderRecommend() {
        return getInstance().getBooleanProperty(PROPNAME_FILL_ORDER_RECOMMEND, true);
    }

    public static boolean isEnableLoadSubordinateSalePoint() {
        return getInstance().getBooleanProperty(PROPNAME_LOAD_SUBORDINATE_SALEPOINT, false);
    }

    /**
     * Defaults to the empty string. getOrderHeaderEndFields reads its own key in the same way.
     */
    public static String getOrderHeaderStartFields() {
        return getInstance().getStringProperty(PROPNAME_ORDER_HEADER_START_FIELDS, "");
    }

    public static String getOrderHeaderEndFields() {
        return getInstance().getStringProperty(PROPNAME_ORDER_HEADER_END_FIELDS, "");
    }

    public static boolean isDisableRestoreGridPos() {
        return getInstance().getBooleanProperty(DISABLE_RESTOREGRIDPOS_ON_ANDROID, false);
    }

    public static boolean isEnableAdditionalTTSync() {
        return getInstance().getBooleanProperty(ENABLE_ADDITIONAL_TT_SYNC, false);
    }

    public static String getPossibleOrderForm() {
        return getInstance().getStringProperty(POSSIBLE_ORDER_FORM, "");
    }

    /**
     * Defaults to true, so a missing row turns this on.
     */
    public static boolean isEnableNewPromoLogic() {
        return getInstance().getBooleanProperty(PROPNAME_USE_NEW_PROMO, true);
    }

    public static boolean isEnableFilterByPromoBudgets() {
        return getInstance().getBooleanProperty(ENABLE_FILTER_BY_PROMO_BUDGETS, false);
    }

    public static boolean isEnableBlockPromoOverLimit() {
        return getInstance().getBooleanProperty(ENABLE_BLOCK_PROMO_OVER_LIMIT, false);
    }

    public static boolean getChangeColorInOneProductList() {
        return getInstance().getBooleanProperty(CHANGE_COLOR_IN_ONE_PRODUCT_LIST, false);
    }

    /**
     * Defaults to true when the row is missing.
     */
    public static boolean allowWeekendVisits() {
        return getInstance().getBooleanProperty(ALLOW_WEEKEND_VISITS, true);
    }

    /**
     * Compares with exactly 1, so values above 1 give false here, unlike getBooleanProperty.
     */
    public static boolean isEnableKpiForm() {
        return getInstance().getIntPropertyFromSettings(ENABLE_KPI_FORM, 0) == 1;
    }

    public static boolean fillOrderRecommendBySales() {
        return getInstance().getBooleanProperty(FILL_ORDER_RECOMMEND_BY_SALES, false);
    }

    /**
     * The default is 7 when the row is missing or blank.
     */
    public static int getDefaultAssignmentPeriod() {
        return getInstance().getIntPropertyFromSettings(ASSIGNMENT_DEFAULT_EXEC_PERIOD, 7);
    }

    public static int getMinAssignmentExecutionPeriod() {
        return getInstance().getIntPropertyFromSettings(ASSIGNMENT_MIN_EXEC_PERIOD, 0);
    }

    public static int getAssignmentsDaysBeforeStart() {
        return getInstance().getIntPropertyFromSettings(ASSIGNMENT_DAYS_BEFORE_START, 1);
    }

    /**
     * Reads the row recalc_discounts_before_order_approve through
     * RECALC_DISCOUNTS_BEFORE_ORDER_APPROVE, with default false.
     */
    public static Boolean isDeleteTempOrderTablesAfterSaveOrder() {
        return getInstance().getBooleanProperty(RECALC_DISCOUNTS_BEFORE_ORDER_APPROVE, false);
    }

    public static boolean isDisableTextWrappingInDocOrder() {
        return getInstance().getBooleanProperty(DISABLE_TEXT_WRAPPING_IN_DOCORDER, false);
    }

    public static boolean isEnableCalculatePriceInRealTime() {
        return getInstance().getBooleanProperty(PROPNAME_CALCULATE_PRICE_IN_REAL_TIME, false);
    }

    /**
     * The stored value is read as an int and widened to a double, so a fractional amount in the
     * row is not read as a fraction. The default is 0.
     */
    public static double getMinOrdersAmountForSalePointInRoute() {
        return getInstance().getIntPropertyFromSettings(MIN_SUM_ORDER_AMOUNT_TT, 0);
    }

    public static double getMinOrdersAmountForSalePointWithoutRoute() {
        return getInstance().getIntPropertyFromSettings(MIN_SUM_ORDER_AMOUNT_TT_WITHOUT_ROUTE, 0);
    }

    public static boolean isMinOrdersAmountInOneOrderInRoute() {
        return getInstance().getBooleanProperty(ONE_ORDER_TT_WITH_MIN_AMOUNT, false);
    }

    public static boolean isMinOrdersAmountInOneOrderWithoutRoute() {
        return getInstance().getBooleanProperty(ONE_ORDER_TT_WITH_MIN_AMOUNT_WITHOUT_ROUTE, false);
    }

    // minOrderAmountType: 1 - in route, 2 - without route
    public static double getMinOrdersAmountForSalePoint(int minOrderAmountType) {
        // Any type code other than 1 or 2 gives 0.
        if (minOrderAmountType == 1) {
            return getMinOrdersAmountForSalePointInRoute();
        }
        if (minOrderAmountType == 2) {
            return getMinOrdersAmountForSalePointWithoutRoute();
        }
        return 0;
    }

    /**
     * Uses the same type codes as above. Any other code gives false.
     */
    public static boolean isMinOrdersAmountInOneOrder(int minOrderAmountType) {
        if (minOrderAmountType == 1) {
            return isMinOrdersAmountInOneOrderInRoute();
        }
        if (minOrderAmountType == 2) {
            return isMinOrdersAmountInOneOrderWithoutRoute();
        }
        return false;
    }

    /**
     * True when the minimum amount for the chosen type is positive. Type codes other than 1 and 2
     * give false without reading any setting.
     */
    public static boolean isEnableMinOrdersAmountForSalePoint(int minOrderAmountType) {
        if (minOrderAmountType == 1) {
            return getMinOrdersAmountForSalePointInRoute() > 0;
        }
        return minOrderAmountType == 2 && getMinOrdersAmountForSalePointWithoutRoute() > 0;
    }

    public static boolean isAllowModifySalePoint() {
        return getInstance().getBooleanProperty(PROPNAME_MODIFY_SALEPOINT, false);
    }

    public static boolean isShowColorForProductListByCondition() {
        return getInstance().getBooleanProperty(SHOW_COLOR_FOR_PRODUCT_LIST_CONDITION, false);
    }

    /**
     * Defaults to true when the row is missing.
     */
    public static boolean isEnableMultiplicityInOrder() {
        return getInstance().getBooleanProperty(ENABLE_MULTIPLICITY_IN_ORDER, true);
    }

    public static boolean isPromoProductsInSeparateOrderI() {
        return getInstance().getBooleanProperty(PROPNAME_PROMO_PRODUCTS_IN_SEPARATE_ORDER_I, false);
    }

    public static boolean isPromoProductsInSeparateOrderII() {
        return getInstance().getBooleanProperty(PROPNAME_PROMO_PRODUCTS_IN_SEPARATE_ORDER_II, false);
    }

    /**
     * Defaults to the empty string. The pay-form getters below default to null instead.
     */
    public static String getFormForSeparatePromoOrderI() {
        return getInstance().getStringProperty(PROPNAME_FORM_FOR_SEPARATE_PROMO_ORDER_I, "");
    }

    public static String getFormForSeparatePromoOrderII() {
        return getInstance().getStringProperty(PROPNAME_FORM_FOR_SEPARATE_PROMO_ORDER_II, "");
    }

    /**
     * Defaults to null, so callers must handle null. The same applies to the order II form below.
     */
    public static String getPayFormForSeparatePromoOrderI() {
        return getInstance().getStringProperty(PROPNAME_PAYFORM_FOR_SEPARATE_PROMO_ORDER_I, null);
    }

    public static String getPayFormForSeparatePromoOrderII() {
        return getInstance().getStringProperty(PROPNAME_PAYFORM_FOR_SEPARATE_PROMO_ORDER_II, null);
    }

    public static boolean isEnableCheckQuotasForPromoAndDiscount() {
        return getInstance().getBooleanProperty(ENABLE_CHECK_QUOTAS_FOR_PROMO_AND_DISCOUNT, false);
    }

    /**
     * Defaults to null when no role id is stored. The mobile-assignment role id below behaves the
     * same way.
     */
    public static String getDefaultRoleIdForCommunicationAssignment() {
        return getInstance().getStringProperty(PROPNAME_DEFAULT_ROLE_ID_FOR_COMMUNICATION_ASSIGNMENT, null);
    }

    public static String getDefaultRoleIdForMobileAssignment() {
        return getInstance().getStringProperty(PROPNAME_DEFAULT_ROLE_ID_FOR_MOBILE_ASSIGNMENT, null);
    }

    public static boolean isEnableKPIInOrderGrid() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_KPI_IN_ORDER_GRID, false);
    }

    public static boolean isDisableRootWork() {
        return getInstance().getBooleanProperty(PROPNAME_DISABLE_ROOT_WORK, false);
    }

    /**
     * Defaults to the id of SalePointVisitPeriods.MOUNT, read through getId.
     */
    public static int getSalePointWithVisitPeriod() {
        return getInstance().getIntPropertyFromSettings(PROPNAME_SHOW_SALEPOINTS_WITH_VISITS_BY_PERIOD,
                SalePointVisitPeriods.MOUNT.getId());
    }

    public static boolean isShowManufacturersOnVisitsBySalepoint() {
        return getInstance().getBooleanProperty(PROPNAME_SHOW_MANUFACTURERS_ON_VISITS_BY_SALEPOINT, false);
    }

    public static boolean isEnableFieldEducation()  {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_FIELD_EDUCATION, false);
    }

    public static boolean isEnablePostponeAssignmentNextVisit() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_POSTPONE_ASSIGNMENT_NEXT_VISIT, false);
    }

    public static boolean isShowDebtsWithDifferentLevel() {
        return getInstance().getBooleanProperty(PROPNAME_SHOW_DEBTS_WITH_DIFFERENT_LEVEL, false);
    }

    public static boolean isWarehouseFromLastDocument() {
        return getInstance().getBooleanProperty(PROPNAME_WAREHOUSE_FROM_LAST_DOCUMENT, false);
    }

    public static boolean isPaymentFormFromLastDocument() {
        return getInstance().getBooleanProperty(PROPNAME_PAYMENTFORM_FROM_LAST_DOCUMENT, false);
    }

    public static boolean isEnableAssignmentsObligatoryComment() {
        return getInstance().getBooleanProperty(PROPNAME_ENABLE_ASSIGNMENTS_OBLIGATORY_COMMENT, false);
    }

    public static boolean isVansellingCreateCheckAndInvoice() {
        return getInstance().getBooleanProperty(PROPNAME_VANSELLING_CREATE_CHEK_AND_INVOICE, false);
    }
    /**
     * Defaults to false, like the other vanselling flag above it.
     */
    public static boolean isEnableVansellingSellWithoutSalePoint() {
        return getInstance().getBooleanProperty(PROPNAME_VANSELLING_SELL_WITHOUT_SALEPOINT, false);
    }
}
