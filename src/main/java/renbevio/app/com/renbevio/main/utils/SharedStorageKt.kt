/*
 * Keeps user settings in one SharedPreferences instance through typed getters and setters: login
 * details, document, points, assignments and debtor filters, display toggles, the app language and
 * one-time flags. Each setter writes its key or group of keys in one edit. The matching getter
 * reads the same key with a fixed default, so key names must stay identical on both sides.
 * Instances come from the constructor or from instance.
 */
package renbevio.app.com.renbevio.main.utils

import android.content.Context
import android.content.SharedPreferences

import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.dialogs.ExecutedDocumentsFilterDialog
import renbevio.app.com.renbevio.main.utils.language.LangSetter

class SharedStorageKt(context: Context) : SharedStorage() {
    /**
     * Obtained once at construction through getSharedPreferences, which is inherited from
     * SharedStorage; every accessor below goes through it.
     */
    private val preferences: SharedPreferences = getSharedPreferences(context)

    /**
     * All nine values go into one editor and one apply, so they are saved together. Each key must
     * match the one loadDocumentFilter reads, including docs_filter_docOnlyMe for the docOnlyMy
     * field.
     */
    fun saveDocumentFilter(filter: ExecutedDocumentsFilterDialog.Filter) {
        preferences!!.edit()
            .putInt("docs_filter_period", filter.period)
            .putBoolean("docs_filter_docOnlyMe", filter.docOnlyMy)
            .putBoolean("docs_filter_docOther", filter.docOther)
            .putBoolean("docs_filter_docTypeOrder", filter.docTypeOrder)
            .putBoolean("docs_filter_docTypePayment", filter.docTypePayment)
            .putBoolean("docs_filter_docTypeRemnants", filter.docTypeRemnants)
            .putBoolean("docs_filter_docTypeReturns", filter.docTypeReturns)
            .putBoolean("docs_filter_docTypeVanselling", filter.docTypeVanselling)
            .putBoolean(
                "docs_filter_docTypeVansellingRemnants",
                filter.docTypeVansellingRemnants
            )
            .apply()
    }

    /**
     * Fills the given filter in place instead of returning one. With nothing saved, period is 0,
     * docOnlyMy is true, docOther is false and every document type is true, so a first load
     * selects only the user's own documents of all types.
     */
    fun loadDocumentFilter(filter: ExecutedDocumentsFilterDialog.Filter) {
        filter.period = preferences!!.getInt("docs_filter_period", 0)
        filter.docOnlyMy = preferences.getBoolean("docs_filter_docOnlyMe", true)
        filter.docOther = preferences.getBoolean("docs_filter_docOther", false)
        filter.docTypeOrder = preferences.getBoolean("docs_filter_docTypeOrder", true)
        filter.docTypePayment = preferences.getBoolean("docs_filter_docTypePayment", true)
        filter.docTypeRemnants =
            preferences.getBoolean("docs_filter_docTypeRemnants", true)
        filter.docTypeReturns = preferences.getBoolean("docs_filter_docTypeReturns", true)
        filter.docTypeVanselling =
            preferences.getBoolean("docs_filter_docTypeVanselling", true)
        filter.docTypeVansellingRemnants = preferences.getBoolean(
            "docs_filter_docTypeVansellingRemnants", true
        )
    }

    /**
     * A missing password becomes an empty string, which is then passed through
     * StringUtils.removeNonPrintable; the !! asserts that the call returns non-null.
     */
    fun getPassword(): String {
        val password = preferences!!.getString("Password", "")
        return StringUtils.removeNonPrintable(password)!!
    }

    fun setIsUserImpersonated(impersonated: Boolean) {
        preferences!!.edit().putBoolean("impersonated", impersonated).apply()
    }

    fun setPassword(password: String) {
        preferences!!.edit().putString("Password", password).apply()
    }

    fun setLogin(login: String) {
        preferences!!.edit().putString("Login", login).apply()
    }

    fun isUserImpersonated(): Boolean {
        return preferences!!.getBoolean("impersonated", false)
    }

    /**
     * Read the same way as getPassword, with an empty string when no login was saved.
     */
    fun getLogin(): String {
        val savedLogin = preferences!!.getString("Login", "")
        return StringUtils.removeNonPrintable(savedLogin)!!
    }

    /**
     * Written under is_today_forcibly_finish and read back by isDayAlreadyFinished, which defaults
     * to false.
     */
    fun saveDayFinished(isFinish: Boolean) {
        preferences!!.edit().putBoolean("is_today_forcibly_finish", isFinish).apply()
    }

    val isDayAlreadyFinished: Boolean
        get() = preferences!!.getBoolean("is_today_forcibly_finish", false)

    fun setIfSkipDeviceCheck(isFinish: Boolean) {
        preferences!!.edit().putBoolean("skip_device_check_login", isFinish).apply()
    }

    fun isSkipDeviceCheck(): Boolean {
        return preferences!!.getBoolean("skip_device_check_login", false)
    }

    fun setFirstSyncAfterLogin(isFirstSyncAfterLogin: Boolean) {
        preferences!!.edit().putBoolean("is_first_synch_after_login", isFirstSyncAfterLogin)
            .apply()
    }

    val isFirstSyncAfterLogin: Boolean
        get() = preferences!!.getBoolean("is_first_synch_after_login", false)

    fun isGuideModeEnabled(): Boolean =
        preferences!!.getBoolean("guide_mode", false)

    fun setGuideMode(enabled: Boolean) {
        preferences!!.edit().putBoolean("guide_mode", enabled).apply()
    }

    fun setShowFullProductName(isShowFullProductName: Boolean) {
        preferences!!.edit().putBoolean("is_show_full_product_name", isShowFullProductName).apply()
    }

    val isShowFullProductName: Boolean
        get() = preferences!!.getBoolean("is_show_full_product_name", false)

    /**
     * Uses commit rather than apply, so the value is written synchronously before the method
     * returns.
     */
    fun setAppLanguage(language: String) {
        preferences!!.edit().putString("lang", language).commit()
    }

    /**
     * A saved language always wins; only when none exists does it fall back to
     * LangSetter.getLocaleApp(context).
     */
    fun getAppLanguage(context: Context): String {
        return preferences!!.getString("lang", LangSetter.getLocaleApp(context))!!
    }

    /**
     * Points and assignments filters are each kept under two independent string keys, one plain
     * and one GSON-suffixed. Their getters return an empty string when a key is absent.
     */
    fun savePointsFilters(filters: String) {
        preferences!!.edit().putString("PointsFilter", filters).apply()
    }

    fun savePointsFiltersAsGson(filters: String) {
        preferences!!.edit().putString("PointsFilterGSON", filters).apply()
    }

    val pointsFiltersGson: String
        get() = preferences!!.getString("PointsFilterGSON", "")!!

    val pointsFilters: String
        get() = preferences!!.getString("PointsFilter", "")!!

    /**
     * Clears by writing empty strings rather than removing the keys, so the getters cannot tell a
     * cleared filter from one that was never saved.
     */
    fun clearSavedPointsFilters() {
        savePointsFilters("")
        savePointsFiltersAsGson("")
    }

    fun setAssignmentsFilters(filters: String) {
        preferences!!.edit().putString("AssignmentsFilter", filters).apply()
    }

    val assignmentsFilters: String
        get() = preferences!!.getString("AssignmentsFilter", "")!!

    fun setAssignmentsFiltersGson(filters: String) {
        preferences!!.edit().putString("AssignmentsFilterGSON", filters).apply()
    }

    val assignmentsFiltersGson: String
        get() = preferences!!.getString("AssignmentsFilterGSON", "")!!

    fun clearAssignmentsFilters() {
        setAssignmentsFilters("")
        setAssignmentsFiltersGson("")
    }

    fun saveIsShowOnlyAvailableUseDiscountProgram(showOnlyAvailableDiscounts: Boolean) {
        preferences!!.edit()
            .putBoolean("show_only_available_discounts", showOnlyAvailableDiscounts).apply()
    }

    fun getIsShowOnlyAvailableUseDiscountProgram(): Boolean {
        return preferences!!.getBoolean("show_only_available_discounts", false)
    }

    fun setPowerSavingShowing(isShowed: Boolean) {
        preferences!!.edit().putBoolean("batteryOptimization", isShowed).apply()
    }

    val isPowerSavingShowing: Boolean
        get() = preferences!!.getBoolean("batteryOptimization", false)

    /**
     * The three debtor flags are written in one apply, and each reads back false if it was never
     * saved.
     */
    fun saveDebtorsFilters(
        filterByTT: Boolean,
        filterByInvoices: Boolean,
        filterByRouteToday: Boolean
    ) {
        preferences!!.edit()
            .putBoolean("DebtorFilterByTT", filterByTT)
            .putBoolean("DebtorFilterByInvoices", filterByInvoices)
            .putBoolean("DebtorFilterByRouteToday", filterByRouteToday)
            .apply()
    }

    val debtorsFilterByTT: Boolean
        get() = preferences!!.getBoolean("DebtorFilterByTT", false)

    val debtorsFilterByInvoices: Boolean
        get() = preferences!!.getBoolean("DebtorFilterByInvoices", false)

    val debtorsFilterByRouteToday: Boolean
        get() = preferences!!.getBoolean("DebtorFilterByRouteToday", false)

    fun saveExpiryCalculatorUnit(typeUnit: Int) {
        preferences!!.edit().putInt("expiryCalculatorUnit", typeUnit).apply()
    }

    fun getExpiryCalculatorUnit(): Int =
        preferences!!.getInt("expiryCalculatorUnit", 0)

    /**
     * Reading queries the key with a default of false; assigning writes it with apply.
     */
    var isShowVisitManufacturerDialog: Boolean
        get() = preferences!!.getBoolean("isShowVisitManufacturerDialog", false)
        set(isShowVisitManufacturerDialog) {
        preferences!!.edit()
            .putBoolean("isShowVisitManufacturerDialog", isShowVisitManufacturerDialog)
            .apply()
    }

    companion object {
        /**
         * Builds a new SharedStorageKt from the application context on every access, so callers
         * need no Context of their own.
         */
        val instance: SharedStorageKt
            get() {
                val context = App.getApp().applicationContext
                return SharedStorageKt(context)
            }
    }
}
