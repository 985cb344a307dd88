/*
 * Backs the promo-discount selection screen for one order: it loads the order's discount programs
 * once, filters them by search text, products in the order, a selected product and custom discount
 * types, and marks each one visible, available and selected. Availability comes from three checks
 * that run in a fixed order: products already used by active trade promo actions or by other
 * selected discounts, promo budgets loaded through PromoBudgetManager, and budget use from the
 * order's temporary items. Screen state reaches the UI through LiveData and the loading
 * ObservableField. Work runs in viewModelScope on the IO dispatcher, and results are published on
 * Main. loadArguments must run before loadData, because the order ids it stores feed every query.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount

import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Base64
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.ResCopyActivity
import renbevio.app.com.renbevio.main.activities.order.OrderDocActivity
import renbevio.app.com.renbevio.main.businessLayer.promobudget.BudgetActivityTypes
import renbevio.app.com.renbevio.main.businessLayer.promobudget.BudgetByPromoAction
import renbevio.app.com.renbevio.main.businessLayer.promobudget.BudgetOptions
import renbevio.app.com.renbevio.main.businessLayer.promobudget.PromoBudgetManager
import renbevio.app.com.renbevio.main.businessLayer.promobudget.formatBudgetText
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountCustomTypesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.TempOrderItem
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.usecase.promoDiscount.PromoDiscountUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.tradePromoActions.TradePromoActionUseCase
import renbevio.app.com.renbevio.main.clean.extensions.collections.getContext
import renbevio.app.com.renbevio.main.clean.presentation.activity.order.getCurrentPointOfSaleIdOrEmpty
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.entity.TradePromoDiscountProductView
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.entity.TradePromoDiscountView
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.enum_.DiscountProgramType
import renbevio.app.com.renbevio.main.clean.utils.isNetworkAvailable
import renbevio.app.com.renbevio.main.communication.ServiceSearcherForURL
import renbevio.app.com.renbevio.main.dialogs.LoadingDialog
import renbevio.app.com.renbevio.main.dialogs.discountfilters.DiscountFilterView
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.services.LocalSettings
import renbevio.app.com.renbevio.main.utils.C
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps discount state between calls: allDiscounts holds the full list, _promoDiscounts holds the
 * filtered list on screen, and selectedDiscountMap holds the user's choices, which win over each
 * discount's saved-in-order flag.
 */
class PromoDiscountVM(
    app: Application,
    val useCase: PromoDiscountUseCase,
    val actionUseCase: TradePromoActionUseCase,
    val tempOrderItemsDAO: TempOrderItemsDao,
    val promoBudgetsDao: PromoBudgetsDao,
    val promoCustomTypesDao: DiscountCustomTypesDao,
) : AndroidViewModel(app) {

    /**
     * Payment delay and order total from the intent. They are passed unchanged to
     * useCase.getDiscounts.
     */
    var mRespite: Int = 0
    var mTotalSum: Double = 0.toDouble()

    val sdf = SimpleDateFormat(C.dateFormat, Locale.US)

    var mDocId = ""
    var mTwinId = ""
    var mPriceId = ""
    /**
     * Holds "I" when the intent's cur_form char is 'W' and "II" for any other value, including a
     * missing extra. disablePromoOverBudget treats "I" as the first form.
     */
    var mForm = ""
    /**
     * Holds the intent's delivery date with a fixed time of day appended, so the promo action and
     * discount queries receive a date plus time.
     */
    var mDeliveryDate = ""
    var warehouseId = ""

    var selectedProductId = ""
    var selectedProductName = ""

    /**
     * The filtered list shown to the user. The code often reassigns its own value to push in-place
     * item changes to observers.
     */
    val _promoDiscounts = MutableLiveData<ArrayList<TradePromoDiscountView>>(ArrayList())
    val promoDiscounts: LiveData<ArrayList<TradePromoDiscountView>> = _promoDiscounts

    /**
     * Starts as true. refreshItemLimits posts true again after it writes a fresh balance into a
     * discount.
     */
    private val _refreshItemLimitsAction = MutableLiveData<Boolean>().apply { this.value = true }
    val refreshItemLimitsAction: LiveData<Boolean> = _refreshItemLimitsAction

    val colorTransparent =
        ContextCompat.getColor(getContext(), R.color.calculation_loader_fill)

    /**
     * True while a load, save or recalculation runs. It is set from coroutines on both the Main
     * and IO dispatchers.
     */
    var loading = ObservableField(false)
    val savingAction = MutableLiveData<Boolean>()
    /**
     * Receives newline-separated names of the selected discounts whose budget would be exceeded by
     * the order's temporary items. save sets it.
     */
    val overBudgetByDiscounts = MutableLiveData<String>()

    val _hasDiscountTypeFilters = MutableLiveData<Boolean>()
    val hasDiscountTypeFilters: LiveData<Boolean> = _hasDiscountTypeFilters

    /**
     * Number of discounts whose selection was changed by the last select-all or clear-all.
     */
    val _availableDiscountAmount = MutableLiveData<Int>()
    val availableDiscountAmount: LiveData<Int> = _availableDiscountAmount

    /**
     * Product ids from every actual trade promo action that has at least one product with a
     * positive promo count. A discount that contains any of these products is made unavailable.
     */
    private val activePromoActionProductIds = mutableSetOf<String>()

    /**
     * Budget lists keyed by upper-case discount id. disablePromoOverBudget clears and refills it
     * on each call.
     */
    private val usedPromoBudgets = hashMapOf<String, ArrayList<BudgetByPromoAction>>()

    /**
     * The unfiltered discount list, loaded once by the first loadData. Filtering marks items in
     * place and never removes them from here.
     */
    val allDiscounts = arrayListOf<TradePromoDiscountView>()
    /**
     * Discount id mapped to the user's explicit choice. An entry, even a false one, overrides
     * isSavedInOrder when selection is restored.
     */
    val selectedDiscountMap = hashMapOf<String, Boolean>()

    /**
     * Cached ordered temporary items of the document, filled lazily by
     * calculateBudgetsWithTempProducts.
     */
    private var tempOrderedProducts = listOf<TempOrderItem>()

    /**
     * The last filter values given to loadData, reused by filterAndDisableDiscounts.
     */
    private var searchText: String = ""
    private var filterProductsInOrder: Boolean = false
    private var filterCurrentProductExtId: Boolean = false
    private var filterDiscountTypes: List<DiscountFilterView> = listOf()

    /**
     * Copies the order context from the intent extras. When extras is null nothing changes and
     * every field keeps its empty or zero default.
     */
    fun loadArguments(intent: Intent) {
        val extras = intent.extras
        if (extras != null) {
            extras.getString("curDocId")?.let {
                mDocId = it
            }
            extras.getString("curTwinId")?.let {
                mTwinId = it
            }
            extras.getString("cur_price_id")?.let {
                mPriceId = it
            }
            // getChar returns the zero char when the key is missing, so a missing form ends up as
            // "II".
            val fff = extras.getChar("cur_form")
            mForm = if (fff == 'W') {
                "I"
            } else {
                "II"
            }
            extras.getString("delivery_date")?.let {
                mDeliveryDate = it + " " + "00:00:10"
            }
            mTotalSum = extras.getDouble("total_sum")
            mRespite = extras.getInt("respite")
            warehouseId = extras.getString("warehouse_id").orEmpty()
            selectedProductId = extras.getString("selected_product_id").orEmpty()
            selectedProductName = extras.getString("selected_product_name").orEmpty()
        }
    }

    /**
     * Saves the chosen discounts only if none of them exceeds its budget once the freshly reloaded
     * temporary order items are counted. Otherwise it reports the offending names and leaves the
     * order untouched.
     */
    fun save() {
        viewModelScope.launch(Dispatchers.Main) {
            loading.set(true)
            // Takes the discounts that have an entry in selectedDiscountMap, with the order of
            // allDiscounts kept.
            val selectedDiscounts = allDiscounts.filter { selectedDiscountMap.containsKey(it.id) }
            var isOrderSaveAction = false
            val discountOverTemporaryBudget = arrayListOf<TradePromoDiscountView>()
            // The budget check and the save run off the main thread. The save runs only when the
            // check returns no discounts, so an over-budget result skips saveSelectedDiscounts
            // completely.
            withContext(Dispatchers.IO) {
                discountOverTemporaryBudget.addAll(
                    calculateBudgetsWithTempProducts(selectedDiscounts, reloadTempOrderedProducts = true)
                )
                if (discountOverTemporaryBudget.isEmpty()) {
                    isOrderSaveAction = useCase.saveSelectedDiscounts(mDocId, selectedDiscounts, mForm)
                }
            }
            // Two outcomes: the names of the over-budget discounts go to overBudgetByDiscounts, or
            // savingAction receives the boolean returned by saveSelectedDiscounts.
            if (discountOverTemporaryBudget.isNotEmpty()) {
                overBudgetByDiscounts.value = discountOverTemporaryBudget.map { it.name }.joinToString(
                    separator = "\n"
                ) { it }
                // Re-posting the same list redraws the budget texts that the temporary budget
                // calculation just changed.
                _promoDiscounts.value = _promoDiscounts.value
                loading.set(false)
            } else {
                loading.set(false)
                savingAction.value = isOrderSaveAction
            }
        }
    }

    /**
     * Records the choice and updates the matching displayed item. Availability is recalculated
     * only when one of the two same-product blocking settings is on; then every shown discount is
     * made available again, product conflicts and budgets are rechecked, and the temporary item
     * budget is skipped.
     */
    fun selectDiscount(discountId: String, isSelected: Boolean) {
        selectedDiscountMap[discountId] = isSelected
        _promoDiscounts.value?.firstOrNull { it.id == discountId }?.isSelected = isSelected
        if (LocalSettings.isEnableBlockPromoAndDiscountToSameProduct() || LocalSettings.isEnableBlockAllPromoToSameProduct()) {
            if (_promoDiscounts.value != null) {
                viewModelScope.launch(Dispatchers.Main) {
                    loading.set(true)

                    withContext(Dispatchers.IO) {
                        // Resets availability first, because both following checks only ever set
                        // isAvailable to false.
                        val discounts = _promoDiscounts.value.orEmpty()
                        discounts.forEach { it.isAvailable = true }
                        disablePromoWithSameProducts(discounts)
                        disablePromoOverBudget(discounts)
                    }

                    _promoDiscounts.value = _promoDiscounts.value
                    loading.set(false)
                }
            }
        }
    }

    /**
     * Loads promo budgets for the discounts that are still available and applies the budget rules
     * to all given discounts. Auto-use discounts that have budgets are hidden. Discounts with no
     * budget entry are hidden only when filtering by promo budgets is on.
     */
    private suspend fun disablePromoOverBudget(discounts: List<TradePromoDiscountView>) {
        usedPromoBudgets.clear()
        val promoManager = PromoBudgetManager(promoBudgetsDao)
        // Budget keys are upper-case discount ids, so every lookup below upper-cases the id too.
        val discountsActivityIds = discounts.filter { it.isAvailable }.map { it.id.uppercase() }
        // Reads the point of sale from OrderDocActivity.getDocSale(), so an order document must be
        // loaded before this runs. Temporary orders are excluded here;
        // calculateBudgetsWithTempProducts adds them later.
        val loadedAvailablePromoBudgets = promoManager.loadBudgetsByActivityIds(
            activityIds = discountsActivityIds,
            activityType = BudgetActivityTypes.DiscountPrograms,
            isFirstForm = mForm == "I",
            isLoadTempOrders = false,
            currentPointOfSaleId = OrderDocActivity.getDocSale().mDocHeader.posId
        )
        usedPromoBudgets.putAll(loadedAvailablePromoBudgets)

        for (discount in discounts) {
            val discountId = discount.id.uppercase()
            if (discountId in loadedAvailablePromoBudgets) {
                if (discount.isAutoUse) {
                    discount.isAvailable = false
                    discount.isVisible = false
                    continue
                }
                val promoBudgets = loadedAvailablePromoBudgets[discount.id.uppercase()]!!
                discount.promoBudgets = promoBudgets
                for (promoAction in promoBudgets) {
                    var actionAvailable = true
                    // With over-limit blocking on, an unselected discount whose budget is used up
                    // even before this promo's own amount becomes unavailable. Selected discounts
                    // stay available, so the user can still clear them.
                    if (LocalSettings.isEnableBlockPromoOverLimit() && promoAction.availableBudgetWithoutCurrentPromoAmount <= 0.0 && !discount.isSelected) {
                        discount.isAvailable = false
                    } else if (LocalSettings.isEnableBlockPromoOverLimit() && promoAction.budgetAvailable <= 0.0) {
                        if (LocalSettings.isEnableFilterByPromoBudgets() && !discount.isSelected) {
                            discount.isAvailable = false
                        }
                        actionAvailable = false
                    }
                    val sumBudgetText = formatBudgetText(
                        getContext(),
                        promoAction,
                        actionAvailable,
                        0.0
                    )
                    // With no balance text, the budget text is replaced by this line. Otherwise
                    // the line is appended after an HTML line break, so a discount with several
                    // budgets shows one line each.
                    if (discount.balance.isNullOrEmpty()) {
                        discount.budgetText = sumBudgetText
                    } else {
                        discount.budgetText = "${discount.budgetText}<br>${sumBudgetText}"
                    }
                }
            } else {
                if (LocalSettings.isEnableFilterByPromoBudgets()) {
                    discount.isAvailable = false
                    discount.isVisible = false
                }
            }
        }
    }

    /**
     * Returns true when the discount should be hidden. Because && binds tighter than ||, any one
     * of three tests is enough: the products-in-order filter is on and none of its products is
     * ordered; the search text is non-blank and is found in neither the name, the description nor
     * any product name, EAN or link name; or a product id is given and the discount does not
     * contain it. Example: search "cola" with name "Summer" and a product named "Cola 0.5" is not
     * hidden.
     */
    private fun isFilteredDiscount(
        filterProductsInOrder: Boolean,
        searchText: String,
        selectedProductExtId: String,
        promoDiscount: TradePromoDiscountView,
        listProducts: List<TradePromoDiscountProductView>,
    ) = filterProductsInOrder && !isHasProductsInOrder(listProducts)
            || searchText.isNotBlank() && (!promoDiscount.name.contains(
        searchText,
        true
    )) && (!promoDiscount.description.orEmpty()
        .contains(
            searchText,
            true
        )) && !filterByProducts(
        searchText,
        listProducts
    )
            || selectedProductExtId != "" && !isHasCurrentProductInOrder(
        selectedProductExtId,
        listProducts
    )

    /**
     * A null countInOrder counts as zero, so only a positive quantity counts as ordered.
     */
    private fun isHasProductsInOrder(listProducts: List<TradePromoDiscountProductView>): Boolean {
        return listProducts.firstOrNull { (it.countInOrder ?: 0.0) > 0 } != null
    }

    /**
     * Compares the selected product id with discount product ids exactly, case included.
     */
    private fun isHasCurrentProductInOrder(
        selectedProductExtId: String,
        listProducts: List<TradePromoDiscountProductView>,
    ): Boolean {
        return listProducts.any { it.id == selectedProductExtId }
    }

    /**
     * Case-insensitive match against product name, EAN and link name. Null fields count as empty
     * strings.
     */
    private fun filterByProducts(
        searchQuery: String,
        discountProducts: List<TradePromoDiscountProductView>,
    ): Boolean {
        return discountProducts.any { product ->
            product.name.orEmpty().contains(searchQuery, true)
                    || product.ean.orEmpty().contains(searchQuery, true)
                    || product.linkName.orEmpty().contains(searchQuery, true)
        }
    }

    /**
     * Stores the filters for later recalculation, clears the visible list, then fills it with the
     * filtered result. Only the first call loads active promo actions and discounts; later calls
     * just refilter the cached allDiscounts.
     */
    fun loadData(
        searchText: String,
        filterProductsInOrder: Boolean,
        filterCurrentProductExtId: Boolean,
        filterDiscountTypes: List<DiscountFilterView>,
    ) {
        this.searchText = searchText
        this.filterProductsInOrder = filterProductsInOrder
        this.filterCurrentProductExtId = filterCurrentProductExtId
        this.filterDiscountTypes = filterDiscountTypes

        viewModelScope.launch(Dispatchers.Main) {
            loading.set(true)
            _promoDiscounts.value = arrayListOf()
            var promoDiscounts: List<TradePromoDiscountView> = emptyList()
            withContext(Dispatchers.IO) {
                // Active promo product ids are loaded before the discounts, because
                // disablePromoWithSameProducts inside filterAndDisableDiscounts reads them.
                if (allDiscounts.isEmpty()) {
                    loadActivePromoActions()
                    allDiscounts.addAll(
                        useCase.getDiscounts(
                            mTwinId,
                            mDeliveryDate,
                            mDocId,
                            mPriceId,
                            mForm,
                            mTotalSum,
                            mRespite
                        )
                    )
                }
                promoDiscounts = filterAndDisableDiscounts()
            }
            _promoDiscounts.value?.addAll(promoDiscounts)
            // addAll changes the list in place, so the value is assigned again to notify
            // observers.
            _promoDiscounts.value = _promoDiscounts.value
            loading.set(false)
        }
    }

    /**
     * Runs the full pipeline over allDiscounts: reset availability, apply the visibility filters,
     * block same-product conflicts, apply promo budget rules, price the temporary items, then drop
     * hidden discounts and those outside the chosen custom types. The returned list holds only
     * discounts that stay visible.
     */
    suspend fun filterAndDisableDiscounts(): ArrayList<TradePromoDiscountView> {
        val filteredDiscounts = arrayListOf<TradePromoDiscountView>()
        for (discount in allDiscounts) {
            // Availability starts true for every discount on each run, and the checks below can
            // only clear it.
            discount.isAvailable = true
            val isFilteredDiscount = isFilteredDiscount(
                filterProductsInOrder,
                searchText.trim(),
                if (filterCurrentProductExtId) selectedProductId else "",
                discount,
                discount.listProducts
            )
            if (isFilteredDiscount) {
                discount.isVisible = false
            } else {
                discount.isVisible = true
                filteredDiscounts.add(discount)
            }
        }
        when {
            // Both settings lead to the same call. disablePromoWithSameProducts reads the settings
            // itself to decide which discounts take part.
            LocalSettings.isEnableBlockPromoAndDiscountToSameProduct() -> {
                disablePromoWithSameProducts(filteredDiscounts)
            }
            LocalSettings.isEnableBlockAllPromoToSameProduct() -> {
                disablePromoWithSameProducts(filteredDiscounts)
            }
        }
        // Budget rules apply only to the discounts left after text and product filtering. The
        // temporary item pass does not reload cached items, so a previously loaded list is reused.
        disablePromoOverBudget(filteredDiscounts)
        calculateBudgetsWithTempProducts(filteredDiscounts, reloadTempOrderedProducts = false)
        // Only filters the user checked count. With none checked, this step just removes hidden
        // discounts.
        val discountTypeFilters = filterDiscountTypes.filter { it.isSelected }
        val filterIterator = filteredDiscounts.iterator()
        while (filterIterator.hasNext()) {
            val discount = filterIterator.next()
            // With type filters, a discount stays only if it is visible and its customTypeId
            // equals the id of one checked filter.
            if (discountTypeFilters.isNotEmpty()) {
                if (discount.isVisible) {
                    val customType =
                        discountTypeFilters.firstOrNull { it.id == discount.customTypeId }
                    if (customType == null) {
                        filterIterator.remove()
                        continue
                    }
                } else {
                    filterIterator.remove()
                    continue
                }
            } else {
                if (!discount.isVisible) {
                    filterIterator.remove()
                    continue
                }
            }
            // Selection is restored only for available manual discounts, so unavailable or
            // auto-use ones keep their current flag. Example: no map entry and isSavedInOrder true
            // gives selected.
            if (discount.isAvailable && !discount.isAutoUse) {
                discount.isSelected =
                    selectedDiscountMap[discount.id] ?: discount.isSavedInOrder
            }
        }
        return filteredDiscounts
    }

    /**
     * Adds the budget that the order's temporary items would use to each budget of the given
     * discounts. It returns the selected discounts that go over a limit while over-limit blocking
     * is on, and writes budget texts for saved or selected discounts.
     */
    fun calculateBudgetsWithTempProducts(
        filteredDiscounts: List<TradePromoDiscountView>,
        reloadTempOrderedProducts: Boolean
    ): List<TradePromoDiscountView> {
        // Clearing the cache makes the lazy load below read the database again, which save relies
        // on to see the latest quantities.
        if (reloadTempOrderedProducts) {
            tempOrderedProducts = listOf()
        }
        val temporaryOverBudgetPromoActions = arrayListOf<TradePromoDiscountView>()

        // With budget filtering on, hidden discounts are skipped. Otherwise every given discount
        // is priced.
        val discountsForBudgetCalculationWithTempProducts =
            if (LocalSettings.isEnableFilterByPromoBudgets()) {
                filteredDiscounts.filter { it.isVisible }
            } else {
                filteredDiscounts
            }

        var dataLoadedFromDB = true

        for (discount in discountsForBudgetCalculationWithTempProducts) {
            // Order amount discounts take their percent from the first selected target. Other
            // programs start from 0 and rely on per-product percents.
            val discountPercentLists = if (discount.discountProgramType == DiscountProgramType.ORDER_AMOUNT_DISCOUNT) {
                discount.listTargets.firstOrNull { it.isSelected }?.discount ?: 0.0
            } else 0.0
            // Discounts without loaded budgets are skipped. Only disablePromoOverBudget assigns
            // promoBudgets.
            val promoBudgets = discount.promoBudgets ?: continue
            promoBudgets@ for (promoAction in promoBudgets) {
                // Loads at most once per call. If the database returns no items, the flag stops
                // any more queries in the same call.
                if (tempOrderedProducts.isEmpty() && dataLoadedFromDB) {
                    tempOrderedProducts = tempOrderItemsDAO.loadOnlyOrderedTempItems(mDocId)
                    dataLoadedFromDB = false
                }
                var tempBudget = 0.0
                // For each temporary item, the first discount product with the same id is priced,
                // and the break that follows stops the search for that item.
                for (tempProduct in tempOrderedProducts) {
                    for (discountProduct in discount.listProducts) {
                        if (discountProduct.id == tempProduct.productExtID) {
                            when (promoAction.budgetOptions) {
                                // Counts the money given away: for 10 units at 5.0 with a 20
                                // percent discount, sum1 is 50.0, discountPercent is 0.8, and
                                // tempBudget grows by 10.0. A per-product percent above zero takes
                                // precedence over the target percent.
                                BudgetOptions.Sum -> {
                                    val sum1 = tempProduct.ordersI * tempProduct.priceI
                                    val sum2 = tempProduct.ordersII * tempProduct.priceII
                                    val discountValue = if (discountProduct.discount > 0.0) {
                                        discountProduct.discount
                                    } else discountPercentLists
                                    val discountPercent = 1 - discountValue / 100.0
                                    tempBudget += sum1 - (sum1 * discountPercent) + (sum2 - (discountPercent * sum2))
                                    // The check runs after each matched item, against the budget
                                    // already used locally plus the running temporary amount.
                                    if ((promoAction.localUsedBudgetAmount + tempBudget) > promoAction.budgetLimit) {
                                        if (LocalSettings.isEnableBlockPromoOverLimit()
                                            && discount.isSelected
                                        ) {
                                            temporaryOverBudgetPromoActions.add(discount)
                                        }
                                        // Over the limit, the budget text is shown as unavailable
                                        // together with the temporary amount. break@promoBudgets
                                        // then ends work on this discount, so its remaining
                                        // budgets and the text update at the end of the loop are
                                        // skipped.
                                        if (discount.isSavedInOrder || discount.isSelected) {
                                            val budgetText = formatBudgetText(
                                                getContext(),
                                                promoAction,
                                                false,
                                                tempBudget
                                            )
                                            if (discount.balance.isNullOrEmpty()) {
                                                discount.budgetText = budgetText
                                            } else {
                                                discount.budgetText = "<br>$budgetText"
                                            }
                                        }
                                        break@promoBudgets
                                    }
                                }
                                // Counts order units instead of money: ordersI plus ordersII of
                                // each matching item is added to the operation budget.
                                BudgetOptions.OperationCount -> {
                                    tempBudget += tempProduct.ordersI + tempProduct.ordersII
                                    if ((promoAction.localUsedBudgetAmount + tempBudget) > promoAction.budgetLimit) {
                                        if (LocalSettings.isEnableBlockPromoOverLimit()
                                            && discount.isSelected
                                        ) {
                                            temporaryOverBudgetPromoActions.add(discount)
                                        }
                                        if (discount.isSavedInOrder || discount.isSelected) {
                                            val budgetText = formatBudgetText(
                                                getContext(),
                                                promoAction,
                                                false,
                                                tempBudget
                                            )
                                            if (discount.balance.isNullOrEmpty()) {
                                                discount.budgetText = budgetText
                                            } else {
                                                discount.budgetText = "<br>$budgetText"
                                            }
                                        }
                                        break@promoBudgets
                                    }
                                }
                                else -> {
                                }
                            }
                            break
                        }
                    }
                }
                // Reached only when this budget stayed within its limit. The text shows the budget
                // as available along with the temporary amount.
                if (discount.isSavedInOrder || discount.isSelected) {
                    val budgetText =
                        formatBudgetText(getContext(), promoAction, true, tempBudget)
                    if (discount.balance.isNullOrEmpty()) {
                        discount.budgetText = budgetText
                    } else {
                        discount.budgetText = "<br>$budgetText"
                    }
                }
            }
        }
        return temporaryOverBudgetPromoActions
    }

    /**
     * Fetches the current stock balance of a discount's product from the remote service and stores
     * it in the discount's balance. The try block covers only the synchronous setup; failures
     * inside the launched coroutine are handled by its own branches.
     */
    fun refreshItemLimits(
        context: Context,
        fragmentManager: FragmentManager,
        tradePromoDiscountView: TradePromoDiscountView
    ) {
        val loadingDialog =
            LoadingDialog(context.getString(R.string.dlg_last_remnants_title))
        try {
            // Without a network connection, the method shows a toast and returns before the dialog
            // is shown.
            if (!isNetworkAvailable(context)) {
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.sync_not_online),
                    Toast.LENGTH_LONG
                ).show()
                return
            }
            loadingDialog.show(fragmentManager)

            // The service URL and the auth value are built here. A fixed string is read as
            // UTF-16LE bytes, Base64-decoded and passed to ResCopyActivity.decrypt, and the result
            // is used as the auth argument.
            val resURL = ServiceSearcherForURL.getCodaQuotesURL()
            val encodedAuth =
                "vo4F6ROgtNcGByVYjVmpBIUpnmaMo1IY4FYJQXEDb50jm3EW3RVTvSDtfy7nLFKnSTTbVKd+k2jIiiFI3l0MLvyEOXRmpLd2h/XaYDXfDhY=".toByteArray(
                    charset = Charset.forName("UTF-16LE")
                )
            val encryptedAuth =
                Base64.decode(encodedAuth, Base64.DEFAULT)
            val resAuth: String = ResCopyActivity.decrypt(encryptedAuth)

            val employeeId = RenbevioContext.getInstance().userRenbevio.employeeID.toLong()
            // Keeps only the part before the first underscore: "12345_7" becomes 12345. An empty
            // or non-numeric id throws NumberFormatException, which the catch turns into an error
            // toast.
            val productExtId = tradePromoDiscountView.extId.orEmpty().let { extId ->
                if (extId.contains("_")) {
                    extId.removeRange(extId.indexOfFirst { it.toString() == "_" }, extId.length)
                        .toString()
                } else {
                    extId
                }
            }.toLong()
            val isFakeOrder = OrderDocActivity.getDocSale()?.isFakeVisit ?: false
            val posId = getCurrentPointOfSaleIdOrEmpty(isFakeOrder).toLong()
            // On success with a non-empty body, the first entry's rest becomes the balance and
            // refreshItemLimitsAction fires. An empty body or any other response shows an error
            // toast on Main.
            viewModelScope.launch(Dispatchers.IO) {
                with(useCase.getItemRemainsAll(resURL, resAuth, employeeId, productExtId, posId)) {
                    when (this) {
                        is NetworkResponse.Success -> {
                            if (body.isNotEmpty()) {
                                val balance =
                                    body[0].rest.toString()
                                tradePromoDiscountView.balance = balance
                                _refreshItemLimitsAction.postValue(true)

                            } else {
                                withContext(Dispatchers.Main) {
                                    Toast.makeText(
                                        context,
                                        context.resources.getString(R.string.error),
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                        }
                        else -> {
                            withContext(Dispatchers.Main) {
                                Toast.makeText(
                                    context,
                                    context.resources.getString(R.string.error),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
                }
                // Dismissed after every response branch, since the dialog stays open while the
                // request runs.
                loadingDialog.dismiss()
            }
        } catch (e: Exception) {
            // Covers failures before launch, such as number parsing. The dialog is dismissed, and
            // an error toast is shown.
            e.printStackTrace()
            loadingDialog.dismiss()
            Toast.makeText(context, context.resources.getString(R.string.error), Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Delivers only the first change to observer and then detaches the wrapper. observeForever
     * requires the main thread.
     */
    fun <T> LiveData<T>.observeOnce(observer: Observer<T>) {
        val wrappedObserver = object : Observer<T> {
            override fun onChanged(t: T) {
                observer.onChanged(t)
                this@observeOnce.removeObserver(this)
            }
        }

        observeForever(wrappedObserver)
    }

    /**
     * Changes the discount: every product whose id matches no temporary item's productExtID is
     * removed from listProducts. It returns true when no products remain or the discount has no
     * targets.
     */
    fun hasUnavailableProducts(
        discount: TradePromoDiscountView,
        tempProducts: List<TempOrderItem>
    ): Boolean {
        val iterator = discount.listProducts.iterator()
        while (iterator.hasNext()) {
            val product = iterator.next()
            var isEnough = false
            for (tempProduct in tempProducts) {
                if (tempProduct.productExtID == product.id) {
                    isEnough = true
                }
            }
            if (!isEnough) {
                iterator.remove()
            }
        }
        return discount.listProducts.isEmpty() || discount.listTargets.isEmpty()
    }

    /**
     * Rebuilds activePromoActionProductIds from the actual promo actions for the current order. If
     * any product in an action's grid has a positive promo count, all products of that grid are
     * added, including those with zero count.
     */
    fun loadActivePromoActions() {
        activePromoActionProductIds.clear()

        val promoActions = actionUseCase.getActual(
            twinId = mTwinId,
            deliveryDate = mDeliveryDate,
            docId = mDocId,
            priceId = mPriceId,
            form = mForm,
            warehouseId = warehouseId
        )
        for (promoAction in promoActions) {
            for (promoProduct in promoAction.productsAvailableInGrid) {
                if (promoProduct.countInPromo > 0) {
                    for (product in promoAction.productsAvailableInGrid) {
                        activePromoActionProductIds.add(product.productId)
                    }
                    break
                }
            }
        }
    }

    /**
     * Makes discounts unavailable when their products clash with active promo actions or with
     * already selected discounts. Selected discounts are checked only against promo action
     * products, never against each other.
     */
    fun disablePromoWithSameProducts(filteredDiscounts: List<TradePromoDiscountView>) {
        if (filteredDiscounts.isEmpty()) return
        val budgetActivitySelectedDiscountProductMap = hashMapOf<String, MutableSet<String>>()
        // Without the block-all setting, order amount, payment delay and auto-use discounts
        // neither fill the conflict map nor get checked below.
        val ignoreAutoUseCache = !LocalSettings.isEnableBlockAllPromoToSameProduct()
        // Maps each selected discount id to its product ids. With block-all on, every selected
        // discount is included; otherwise only manual product discounts are.
        if (LocalSettings.isEnableBlockAllPromoToSameProduct()) {
            for (discount in filteredDiscounts) {
                if (discount.isSelected) {
                    val actionsMap =
                        budgetActivitySelectedDiscountProductMap.getOrPut(discount.id) { mutableSetOf() }

                    for (discountProductId in discount.listProducts) {
                        actionsMap.add(discountProductId.id)
                    }
                }
            }
        } else {
            for (discount in filteredDiscounts) {
                if (discount.discountProgramType != DiscountProgramType.ORDER_AMOUNT_DISCOUNT
                    && discount.discountProgramType != DiscountProgramType.PAYMENT_DELAY_DISCOUNT
                    && !discount.isAutoUse
                ) {
                    if (discount.isSelected) {
                        val actionsMap = budgetActivitySelectedDiscountProductMap
                            .getOrPut(discount.id) { mutableSetOf() }

                        for (actionProduct in discount.listProducts) {
                            actionsMap.add(actionProduct.id)
                        }
                    }
                }
            }
        }

        // Example: discount A is selected with product P, and discount B is unselected with
        // product P. A stays available unless P belongs to an active promo action, while B becomes
        // unavailable.
        discount@ for (discount in filteredDiscounts) {
            //Ignore auto discounts
            if (ignoreAutoUseCache
                && (discount.discountProgramType == DiscountProgramType.ORDER_AMOUNT_DISCOUNT
                        || discount.discountProgramType == DiscountProgramType.PAYMENT_DELAY_DISCOUNT
                        || discount.isAutoUse)
            ) continue


            // A product shared with an active promo action disables the discount, whether or not
            // it is selected.
            for (discountProduct in discount.listProducts) {
                if (activePromoActionProductIds.contains(discountProduct.id)) {
                    discount.isAvailable = false
                    continue@discount
                }
            }
            // Selected discounts keep their availability, so the map entry built from their own
            // products never blocks them.
            if (discount.isSelected) {
                continue
            }
            for (discountProduct in discount.listProducts) {
                for (set in budgetActivitySelectedDiscountProductMap.values) {
                    if (set.contains(discountProduct.id)) {
                        discount.isAvailable = false
                        continue@discount
                    }
                }
            }
        }
    }

    /**
     * The job of the last select-all or clear-all request. Children of the previous job are
     * cancelled before a new one starts.
     */
    private var changeSelectedDiscountsJob: Job? = null

    /**
     * Selects or clears every displayed discount that is available and not auto-use, in both the
     * map and the item. Example: 5 shown, 2 unavailable and 1 auto-use gives a count of 2.
     */
    fun changeSelectedDiscounts(isSelectAll: Boolean) {
        loading.set(true)
        var filteredDiscountSize = 0
        changeSelectedDiscountsJob?.cancelChildren()
        changeSelectedDiscountsJob = viewModelScope.launch(Dispatchers.IO) {
            _promoDiscounts.value?.forEach { discount ->
                if (discount.isAvailable && !discount.isAutoUse) {
                    selectedDiscountMap[discount.id] = isSelectAll
                    discount.isSelected = isSelectAll
                    filteredDiscountSize++
                }
            }
            // postValue is used because this runs on the IO dispatcher. The list is re-posted
            // unchanged to redraw the selection flags.
            _availableDiscountAmount.postValue(filteredDiscountSize)
            _promoDiscounts.postValue(_promoDiscounts.value)
            loading.set(false)
        }
    }
}
