/*
 * Backs the screen that lists trade promo actions for one order document and lets the user move
 * order quantities into or out of them. loadArguments copies the order context from the launching
 * Intent. loadData then reloads promo entities through the use case, runs availability checks
 * (stock, collectability, budgets, products already in selected discounts), maps each entity into
 * a TradePromoActionView and publishes the list, filtered if a search is active. The multiply and
 * left/right handlers change counts on the in-memory entities, write order lines to TempOrderItems
 * and promo state through a type-specific helper, and finish by calling loadData again. The entity
 * and view lists are shared between these coroutines; listsMutex guards them during loading,
 * searching and the left/right moves.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all

import android.app.Application
import android.content.Context
import android.content.Intent
import android.database.DatabaseUtils
import android.util.Base64
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.ResCopyActivity
import renbevio.app.com.renbevio.main.activities.fragments.resultofwork.ResultOfWorkAdapter
import renbevio.app.com.renbevio.main.activities.order.OrderDocActivity
import renbevio.app.com.renbevio.main.businessLayer.promobudget.BudgetActivityTypes
import renbevio.app.com.renbevio.main.businessLayer.promobudget.BudgetByPromoAction
import renbevio.app.com.renbevio.main.businessLayer.promobudget.BudgetLevels
import renbevio.app.com.renbevio.main.businessLayer.promobudget.BudgetOptions
import renbevio.app.com.renbevio.main.businessLayer.promobudget.PromoBudgetManager
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetsDao
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.ProductAvailableInGridEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoActionEntity
import renbevio.app.com.renbevio.main.clean.domain.usecase.promoDiscount.PromoDiscountUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.tradePromoActions.TradePromoActionUseCase
import renbevio.app.com.renbevio.main.clean.extensions.collections.getContext
import renbevio.app.com.renbevio.main.clean.presentation.activity.order.getCurrentPointOfSaleIdOrEmpty
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.enum_.DiscountProgramType
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.loadPromoDiscounts
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all.entity_view.TradePromoActionView
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoActionViewEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.TradePromoActionHelperProvider
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.logic.ActionByNOfMSumGetBonusHelper
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one.mappers.map
import renbevio.app.com.renbevio.main.clean.utils.isNetworkAvailable
import renbevio.app.com.renbevio.main.communication.ServiceSearcherForURL
import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.dialogs.LoadingDialog
import renbevio.app.com.renbevio.main.enums.ActionTypes
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.services.LocalSettings
import renbevio.app.com.renbevio.main.utils.C
import renbevio.app.com.renbevio.main.utils.Convert
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Order fields such as mDocId and mForm are empty until loadArguments runs, and every query and
 * SQL update here uses them, so loadArguments has to be called before loadData or any multiply
 * handler.
 */
class PromoActionsVM(
    app: Application,
    val useCase: TradePromoActionUseCase,
    val discountUseCase: PromoDiscountUseCase,
    val promoBudgetsDao: PromoBudgetsDao
) : AndroidViewModel(app) {

    companion object {
        /**
         * blockPromo copies this flag into isVisible, so a promo blocked by the collectability
         * checks stays in the list as unavailable, whereas the budget filter in blockByOverBudget
         * sets isVisible to false.
         */
        private const val isVisiblePromoDemo = true
    }

    /**
     * Formats the start and end dates on each card and is passed to loadPromoDiscounts; it uses
     * Locale.US, so the output does not depend on the device language.
     */
    private val sdf = SimpleDateFormat(C.dateFormat, Locale.US)

    /**
     * Set by setCurrentPromo and read by setCurrentPromoMultiply; it is null until a promo has
     * been selected, and setCurrentPromoMultiply then does nothing.
     */
    var curPromoActionView: TradePromoActionViewEntity? = null

    val tradePromoHelperProvider by lazy {
        TradePromoActionHelperProvider()
    }

    var mDocId = ""
    var mTwinId = ""
    var mPriceId = ""
    /**
     * Column suffix for order quantities: loadArguments sets "I" for form 'W' and "II" for
     * anything else, and it is placed directly into the TempOrderItems column names in
     * updateProductsCountInOrder.
     */
    var mForm = ""
    var mDeliveryDate = ""
    var mTotalSum = 0.0
    var mRespite = 0
    var warehouseId: String = ""

    /**
     * Mutable entities that the move handlers edit in place; loadData clears and refills this list
     * and promoActionsView together, so both always describe the same load.
     */
    val promoActionsEntity = arrayListOf<TradePromoActionViewEntity>()
    val promoActionsView = arrayListOf<TradePromoActionView>()
    val _promoActions = MutableLiveData<ArrayList<TradePromoActionView>>().apply {
        value = arrayListOf()
    }
    val promoActions: LiveData<ArrayList<TradePromoActionView>> = _promoActions
    val _messageId = MutableLiveData<Int>()
    val messageId: LiveData<Int> = _messageId
    /**
     * Holds the running search coroutine so that changedSearchText can cancel it before starting a
     * new one.
     */
    private var searchJob: Job? = null
    /**
     * Serialises access to promoActionsEntity and promoActionsView between the IO part of
     * loadData, changedSearchText, setMultiplyLeft and setMultiplyRight.
     */
    private val listsMutex = Mutex()
    private val _refreshItemLimitsAction = MutableLiveData<Boolean>().apply {
        value = true
    }
    val refreshItemLimitsAction: LiveData<Boolean> = _refreshItemLimitsAction

    /**
     * Loader background for reloads; the first load uses colorFill, so the list stays visible
     * behind the loader only when data is being refreshed.
     */
    val colorTransparent =
        ContextCompat.getColor(getContext(), R.color.calculation_loader_fill)
    val colorFill = ContextCompat.getColor(getContext(), R.color.loader_fill)
    var loading = ObservableField<Boolean>(true)
    var loadingFill = ObservableField<Int>(colorFill)
    /**
     * Product ids that are part of selected discounts, filled by loadActiveDiscounts;
     * disablePromoWithSameProducts marks any promo holding one of them unavailable, and while the
     * set is empty no promo is disabled for this reason.
     */
    private val activeDiscountProductsSet = mutableSetOf<String>()
    /**
     * Last non-blank search text; it survives reloads so that loadData reapplies the filter after
     * every change.
     */
    private var searchText = ""
    /**
     * Budgets per promo id from the latest blockByOverBudget run, cleared at the start of each
     * run.
     */
    private val usedPromoBudgets = HashMap<String, ArrayList<BudgetByPromoAction>>()

    /**
     * first throws NoSuchElementException when no loaded entity has this id, for example if a
     * reload has just cleared the list.
     */
    fun setCurrentPromo(id: String) {
        curPromoActionView = promoActionsEntity.first { it.id == id }
    }

    /**
     * Sets an absolute multiply, unlike setMultiplyUp and setMultiplyDown, which apply a
     * difference. When ordering over remains is allowed any value is accepted; otherwise only
     * values of zero and above are checked against ActionManager, and negative values are silently
     * ignored.
     */
    fun setCurrentPromoMultiply(multiply: Int) {
        val curPromoActionView = this.curPromoActionView ?: return
        when {
            LocalSettings.isAvailableOrderOverRemains() -> {
                tradePromoHelperProvider.getHelper(curPromoActionView)
                    .setMultiply(curPromoActionView, multiply)
                // The helper has already changed the entity on the calling thread; only the
                // database write and the reload run on IO, and loadData replaces the list with
                // fresh entities.
                viewModelScope.launch(Dispatchers.IO) {
                    tradePromoHelperProvider.getHelper(curPromoActionView)
                        .updateInDb(curPromoActionView, mForm, mDocId)
                    loadData()
                }
            }
            multiply >= 0 -> {
                val isAvailableMultiply = ActionManager.getInstance()
                    .isAvailableFromSetUp(curPromoActionView, multiply)
                if (isAvailableMultiply) {
                    tradePromoHelperProvider.getHelper(curPromoActionView)
                        .setMultiply(curPromoActionView, multiply)
                    viewModelScope.launch(Dispatchers.IO) {
                        tradePromoHelperProvider.getHelper(curPromoActionView)
                            .updateInDb(curPromoActionView, mForm, mDocId)
                        loadData()
                    }
                } else {
                    _messageId.value = R.string.promo_remains_not_enough
                }
            }
        }
    }

    /**
     * Bundle.getChar returns the zero char for a missing key, so without "cur_form" the form
     * becomes "II". Missing string extras keep the previous field values, apart from warehouseId,
     * which becomes empty.
     */
    fun loadArguments(intent: Intent) {
        val extras = intent.extras
        if (extras != null) {
            extras.getString("curDocId")?.let { mDocId = it }
            extras.getString("curTwinId")?.let { mTwinId = it }
            extras.getString("cur_price_id")?.let { mPriceId = it }
            mForm = if (extras.getChar("cur_form") == 'W') "I" else "II"
            extras.getString("delivery_date")?.let {
                // The time of day is appended to the delivery date, giving a full date-time string
                // that the use case and loadPromoDiscounts receive.
                mDeliveryDate = "$it 00:00:10"
            }
            mTotalSum = extras.getDouble("total_sum")
            mRespite = extras.getInt("respite")
            warehouseId = extras.getString("warehouse_id") ?: ""
        }
    }

    /**
     * Adds difference to the current multiply. When ordering over remains is not allowed,
     * ActionManager.isAvailableSetUpOne must approve the promo first; otherwise a message id is
     * posted and nothing changes.
     */
    fun setMultiplyUp(id: String, difference: Int) {
        when {
            LocalSettings.isAvailableOrderOverRemains() -> setMultiply(
                id,
                difference
            )
            else -> promoActionsEntity.first { it.id == id }.let { promo ->
                val isAvailableUp = ActionManager.getInstance()
                    .isAvailableSetUpOne(promo)
                if (isAvailableUp) {
                    setDifference(promo, difference)
                } else {
                    _messageId.value = R.string.promo_remains_not_enough
                }
            }
        }
    }

    /**
     * Decreasing is never checked against remains, so it goes straight to setMultiply with the
     * sign flipped, e.g. difference 1 becomes -1.
     */
    fun setMultiplyDown(id: String, difference: Int) = setMultiply(
        id,
        difference * -1
    )

    private fun setMultiply(id: String, difference: Int) {
        promoActionsEntity.first { it.id == id }.let { promo ->
            setDifference(promo, difference)
        }
    }

    /**
     * The new multiply is the current multiplyUse plus difference, e.g. 2 + (-1) = 1; the helper
     * applies it before the IO write, so the entity is already changed when updateInDb reads it.
     */
    private fun setDifference(promo: TradePromoActionViewEntity, difference: Int) {
        val helper = tradePromoHelperProvider.getHelper(promo)
        helper.setMultiply(promo, promo.multiplyUse + difference)
        viewModelScope.launch(Dispatchers.IO) {
            helper.updateInDb(promo, mForm, mDocId)
            loadData()
        }
    }

    /**
     * Removes one set of products from the promo and returns them to the order, then writes order
     * lines and promo state and reloads. Runs on IO; only the lookup of the entity is taken under
     * listsMutex.
     */
    fun setMultiplyLeft(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val promo = listsMutex.withLock { promoActionsEntity.first { it.id == id } }
            val helper = tradePromoHelperProvider.getHelper(promo)
            // Only products that have something in the promo are considered, largest promo
            // quantity first, so sets are taken back from the best-filled products.
            val availableProducts =
                promo.productsAvailableInGrid.filter { it.countInPromo > 0 }
                    .sortedByDescending { it.countInPromo }

            // For the sum-bonus type, and for discount promos with a total quantity, sets are not
            // tracked one by one, so the whole promo is emptied: every promo quantity goes back to
            // the order, multiplyUse becomes 0 and all benefits are cleared.
            if (promo.type == ActionTypes.BY_ANY_N_OF_M_SUM_RECEIVE_BONUS
                || promo.totalQnt > 0 && promo.type == ActionTypes.BY_ALL_UNIQUE_GET_DISCOUNT
            ) {
                availableProducts.forEach { product ->
                    product.countInOrder = product.countInOrder + product.countInPromo
                    product.countInPromo = 0.0
                }
                promo.multiplyUse = 0
                promo.tradePromoBenefits.forEach { benefit ->
                    benefit.countInPromo = 0.0
                }
            } else {
                // Takes back needOrder units from each of up to countNeedToBy products that hold
                // at least needOrder in the promo. Quantities are rounded to three decimals with
                // HALF_UP, so drift such as 0.30000000000000004 becomes 0.3.
                var counter = 0
                val countNeedToBy = helper.getCountNeedToBy(promo)
                for (product in availableProducts) {
                    if (product.countInPromo >= product.needOrder) {
                        val value =
                            BigDecimal(product.countInPromo - product.needOrder).setScale(
                                3,
                                RoundingMode.HALF_UP
                            ).toDouble()
                        product.countInOrder =
                            BigDecimal(product.countInOrder + product.needOrder).setScale(
                                3,
                                RoundingMode.HALF_UP
                            ).toDouble()
                        product.countInPromo =
                            BigDecimal(product.countInPromo - product.needOrder).setScale(
                                3,
                                RoundingMode.HALF_UP
                            ).toDouble()
                        counter++
                        if (counter >= countNeedToBy) {
                            break
                        }
                    }
                }
                promo.multiplyUse--
                promo.tradePromoBenefits.forEach { benefit ->
                    if (benefit.countInPromo <= 0 || benefit.giftQnt != 0.0) {
                        if (benefit.countInPromo > 0) {
                            if (promo.type == ActionTypes.BY_ANY_N_OF_M_UNIQUE_RECEIVE_BONUS) {
                                benefit.countInPromo =
                                    BigDecimal(benefit.countInPromo / benefit.giftQnt).setScale(
                                        3,
                                        RoundingMode.HALF_UP
                                    ).toDouble() - 1
                            } else {
                                // Other types recompute the benefit from the decremented multiply,
                                // e.g. giftQnt 2 with multiplyUse now 1 gives 2.0.
                                benefit.countInPromo = BigDecimal(promo.multiplyUse * benefit.giftQnt)
                                    .setScale(3, RoundingMode.HALF_UP).toDouble()
                            }
                        }
                    } else {
                        benefit.countInPromo = 0.0
                    }
                }
            }
            // Order lines are written for the changed products before the helper saves promo
            // state, and loadData then replaces the in-memory entities with what was stored.
            updateProductsCountInOrder(availableProducts)
            helper.updateInDb(promo, mForm, mDocId)
            loadData()
        }
    }

    /**
     * Callers run on IO, so the toast is shown on the main thread.
     */
    private suspend fun toastMsg(stringId: Int) {
        withContext(Dispatchers.Main) {
            Toast.makeText(getContext(), stringId, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Moves needOrder × multiply units from the order to the promo, rounded to three decimals. It
     * does no bounds check; every caller first ensures countInOrder >= needOrder.
     */
    private fun moveFromOrderToPromo(product: ProductAvailableInGridEntity, multiply: Int = 1) {
        product.apply {
            countInOrder = BigDecimal(countInOrder - (needOrder * multiply)).setScale(
                3,
                RoundingMode.HALF_UP
            ).toDouble()
            countInPromo = BigDecimal(countInPromo + (needOrder * multiply)).setScale(
                3,
                RoundingMode.HALF_UP
            ).toDouble()
        }
    }

    /**
     * Shared end step of the discount moves: raise the multiply, write order quantities, let the
     * helper recalculate benefits and store promo state, then reload the list.
     */
    private fun savePromoChanges(
        promo: TradePromoActionViewEntity,
        availableProducts: MutableList<ProductAvailableInGridEntity>,
        multiply: Int
    ) {
        promo.multiplyUse += multiply
        updateProductsCountInOrder(availableProducts)
        val helper = tradePromoHelperProvider.getHelper(promo).apply {
            calculateBenefits(promo)
            updateInDb(promo, mForm, mDocId)
        }
        loadData()
    }

    /**
     * Fills the promo up to promo.totalQnt starting from inPromo, moving one needOrder at a time
     * from each product in list order. Example: inPromo 2, totalQnt 6, a product with needOrder 1
     * and 4 in the order gives four steps, 3, 4, 5, 6, after which the next check returns from the
     * whole function.
     */
    private fun moveProductsFromOrder(
        inPromo: Double,
        promo: TradePromoActionViewEntity,
        availableProducts: MutableList<ProductAvailableInGridEntity>
    ) {
        var percentInPromo = inPromo
        val needCheckRemains = !LocalSettings.isAvailableOrderOverRemains()
        availableProducts.forEach { product ->
            while (product.countInOrder >= product.needOrder) {
                if (percentInPromo >= promo.totalQnt) {
                    return
                }
                // With remains checking on, a product whose needOrder exceeds what ActionManager
                // reports as available stops being used, and the loop moves on to the next
                // product.
                if (needCheckRemains) {
                    val availableRemains =
                        ActionManager.getInstance().getAvailableRemainsByProduct(product)
                    if (product.needOrder > availableRemains) break
                }
                moveFromOrderToPromo(product)
                percentInPromo += product.needOrder
            }
        }
    }

    /**
     * Counts how much of a product can move in whole needOrder steps, limited by both the order
     * quantity and the remains. Example: needOrder 2, countInOrder 7, remains 5 gives 2 and then
     * 4; the third step fails because only 1 is left in remains, so the result is 4.
     */
    private fun getAvailableSKUInOrder(
        product: ProductAvailableInGridEntity,
        availableRemains: Double
    ): Double {
        var inOrder = product.countInOrder
        var result = 0.0
        var remains = availableRemains
        while (inOrder >= product.needOrder && remains >= product.needOrder) {
            result += product.needOrder
            inOrder -= product.needOrder
            remains -= product.needOrder
        }
        return result
    }

    /**
     * Used for a discount promo that already holds products: it collects order products until
     * their movable quantity reaches totalQnt, adds what sits in the incomplete set, and moves one
     * further set if the total is enough.
     */
    private suspend fun fromOrderToDiscountPromoActive(promo: TradePromoActionViewEntity) {
        val availableProducts = arrayListOf<ProductAvailableInGridEntity>()
        val needCheckRemains = !LocalSettings.isAvailableOrderOverRemains()
        var availableInOrder = 0.0
        // With remains checking on, a product is skipped when even one needOrder exceeds its
        // remains; otherwise its whole order quantity counts.
        for (product in promo.productsAvailableInGrid) {
            if (product.countInOrder >= product.needOrder) {
                val skuAvailable = when {
                    needCheckRemains -> {
                        val availableRemains =
                            ActionManager.getInstance().getAvailableRemainsByProduct(product)
                        if (product.needOrder > availableRemains) continue
                        getAvailableSKUInOrder(product, availableRemains)
                    }
                    else -> product.countInOrder
                }
                availableInOrder += skuAvailable
                availableProducts.add(product)
            }
            if (availableInOrder >= promo.totalQnt) {
                break
            }
        }
        //Учитываем остаток в акции
        var inPromo = 0.0
        if (promo.multiplyUse > 0) {
            promo.productsAvailableInGrid.forEach { product ->
                inPromo += product.countInPromo
            }
            // Only the part of the promo quantity beyond complete sets counts, e.g. 23 units in
            // the promo with totalQnt 10 leave 3 toward the next set.
            inPromo %= promo.totalQnt
        }
        //Проверка на доступность
        if (promo.totalQnt > inPromo + availableInOrder) {
            toastMsg(R.string.products_not_enough_in_order)
            return
        }
        //Переносим товары из заказа в акцию
        moveProductsFromOrder(inPromo, promo, availableProducts)
        //Пересчитываем кратность
        tradePromoHelperProvider.getHelper(promo).calculateMultiply(promo)
        savePromoChanges(promo, availableProducts, 1)
    }

    /**
     * Used for a discount promo that holds nothing yet: it needs at least needBuy distinct
     * products and totalQnt units in the order. It moves one needOrder from each of the first
     * needBuy usable products, then tops up to totalQnt.
     */
    private suspend fun fromOrderToDiscountPromoFirst(promo: TradePromoActionViewEntity) {
        val availableProducts = arrayListOf<ProductAvailableInGridEntity>()
        val needCheckRemains = !LocalSettings.isAvailableOrderOverRemains()
        var inOrder = 0.0
        var skuAvailable = 0
        // Scanning stops once both conditions hold, e.g. needBuy 2, totalQnt 6 with A offering 5
        // and B offering 3 stops after B with 8 units and 2 products.
        for (product in promo.productsAvailableInGrid) {
            if (product.countInOrder >= product.needOrder) {
                val available = when {
                    needCheckRemains -> {
                        val availableRemains =
                            ActionManager.getInstance().getAvailableRemainsByProduct(product)
                        if (product.needOrder > availableRemains) continue
                        getAvailableSKUInOrder(product, availableRemains)
                    }
                    else -> product.countInOrder
                }
                inOrder += available
                availableProducts.add(product)
                skuAvailable++
            }
            if (inOrder >= promo.totalQnt && skuAvailable >= promo.needBuy) {
                break
            }
        }
        //Проверка на доступность
        if (promo.needBuy > skuAvailable) {
            toastMsg(R.string.sku_not_enough_in_order)
            return
        } else if (promo.totalQnt > inOrder) {
            toastMsg(R.string.products_not_enough_in_order)
            return
        }
        //Переносим товары из заказа в акцию
        var inPromo = 0.0
        var status = 0
        // Continuing the example with needOrder 1, A and B each give 1 here (inPromo 2);
        // moveProductsFromOrder then takes 4 more from A, giving exactly 6.
        for (product in availableProducts) {
            if (product.countInOrder >= product.needOrder) {
                if (needCheckRemains) {
                    val availableRemains =
                        ActionManager.getInstance().getAvailableRemainsByProduct(product)
                    if (product.needOrder > availableRemains) continue
                }
                moveFromOrderToPromo(product)
                inPromo += product.needOrder
                status++
            }
            if (status >= promo.needBuy) {
                break
            }
        }
        moveProductsFromOrder(inPromo, promo, availableProducts)
        savePromoChanges(promo, availableProducts, 1)
        //Пересчитываем кратность
        tradePromoHelperProvider.getHelper(promo).calculateMultiply(promo)
    }

    /**
     * Adds one set to the promo by moving products from the order, choosing the method by promo
     * type. It proceeds when ordering over remains is allowed or
     * ActionManager.isAvailableFromRightUpper approves; otherwise it posts a message id.
     */
    fun setMultiplyRight(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val promo = listsMutex.withLock { promoActionsEntity.first { it.id == id } }
            val helper = tradePromoHelperProvider.getHelper(promo)
            val countNeedToBy = helper.getCountNeedToBy(promo)
            var status = 0

            when {
                LocalSettings.isAvailableOrderOverRemains() ||
                        ActionManager.getInstance().isAvailableFromRightUpper(promo) -> {
                    when (promo.type) {
                        ActionTypes.BY_ALL_UNIQUE_GET_DISCOUNT -> {
                            // Discount promos with both a total quantity and a product count use
                            // the two dedicated routines; the rest of this type falls through to
                            // the generic move below.
                            if (promo.totalQnt > 0 && promo.needBuy > 0) {
                                var productInPromo: ProductAvailableInGridEntity? = null
                                // return@forEach only skips to the next product, so the loop runs
                                // to the end; only whether any product holds a promo quantity
                                // matters.
                                promo.productsAvailableInGrid.forEach { product ->
                                    if (product.countInPromo > 0) {
                                        productInPromo = product
                                        return@forEach
                                    }
                                }
                                if (productInPromo != null) {
                                    fromOrderToDiscountPromoActive(promo)
                                } else {
                                    fromOrderToDiscountPromoFirst(promo)
                                }
                                return@launch
                            }
                        }
                        ActionTypes.BY_ANY_N_OF_M_SUM_RECEIVE_BONUS -> {
                            // Returns without any message when the grid cannot supply a full set;
                            // otherwise the sum helper moves the products and returns the ones it
                            // changed, which are then written to the order.
                            if (countNeedToBy > helper.getCountAvailableInGrid(promo)) return@launch
                            helper as ActionByNOfMSumGetBonusHelper
                            val availableProducts = helper.checkAndMoveProductsToPromo(promo)
                            promo.multiplyUse++
                            updateProductsCountInOrder(availableProducts)
                            helper.calculateBenefits(promo)
                            helper.updateInDb(promo, mForm, mDocId)
                            loadData()
                            return@launch
                        }
                        else -> {}
                    }
                    // Generic move: products with an order quantity, largest first. The first pass
                    // only counts products that can give a full needOrder; the second pass moves
                    // only when that count reached countNeedToBy, so a set is never half moved.
                    val availableProducts = promo.productsAvailableInGrid.filter {
                        it.countInOrder > 0.0
                    }.sortedByDescending { it.countInOrder }
                    //Проверяем - возможно ли перенести товар в акцию
                    for (product in availableProducts) {
                        if (product.countInOrder >= product.needOrder) {
                            if (++status >= countNeedToBy) break
                        }
                    }
                    // Example: countNeedToBy 2 and products with 5 (needOrder 2), 3 (needOrder 1)
                    // and 1 (needOrder 2) in the order; the first two qualify, so 2 and 1 units
                    // move and multiplyUse goes up by one.
                    if (status >= countNeedToBy) {
                        status = 0
                        for (product in availableProducts) {
                            if (product.countInOrder >= product.needOrder) {
                                moveFromOrderToPromo(product)
                                if (++status >= countNeedToBy) break
                            }
                        }
                        if (status >= countNeedToBy) {
                            promo.multiplyUse++
                            updateProductsCountInOrder(availableProducts)
                            helper.calculateBenefits(promo)
                            helper.updateInDb(promo, mForm, mDocId)
                            loadData()
                        }
                    } else return@launch
                }
                else -> {
                    withContext(Dispatchers.Main) {
                        _messageId.value = R.string.promo_remains_not_enough
                    }
                    return@launch
                }
            }
        }
    }

    /**
     * Writes each product's remaining order quantity into column Orders plus mForm of its
     * TempOrderItems line, touching only lines of this document whose PromoActionId column for the
     * same form is null. Product and document ids are quoted with DatabaseUtils.sqlEscapeString;
     * the quantity goes through formatValue.
     */
    private fun updateProductsCountInOrder(availableProducts: List<ProductAvailableInGridEntity>) {
        availableProducts.forEach { product ->
            val str =
                String.format(
                    "UPDATE TempOrderItems SET Orders%s = %s WHERE ProductExtID = %s AND OrderHeaderID = %s AND PromoActionId%s is null;",
                    mForm,
                    formatValue(product.countInOrder),
                    DatabaseUtils.sqlEscapeString(product.productId),
                    DatabaseUtils.sqlEscapeString(mDocId),
                    mForm
                )
            Db.getInstance().execSQL(str)
        }
    }

    /**
     * Whole numbers are written without a fractional part, e.g. 5.0 becomes "5", while 2.5 stays
     * "2.5".
     */
    private fun formatValue(value: Double): String =
        if (value.compareTo(value.toLong()) == 0) String.format(
            "%d",
            value.toLong()
        ) else value.toString().replace(",", ".")

    /**
     * Builds the card for one promo: progress, multiply text and colours, date range and
     * promoCount, the number of full sets the current order could fill. A filled promo
     * (multiplyUse > 0) shows progress from getCountAlreadyBought, an empty one from
     * getCountAvailableInGrid.
     */
    fun mapEntityIntoView(promoFullEntity: TradePromoActionViewEntity): TradePromoActionView {
        val color = ContextCompat.getColor(
            getApplication(),
            when {
                promoFullEntity.multiplyUse > 0 -> R.color.promo_full_filled
                else -> R.color.primary
            }
        )
        val progressMax: Int
        val progressNow: Int
        val progressText: String
        val helper = tradePromoHelperProvider.getHelper(promoFullEntity)
        val countAlreadyBought = if (promoFullEntity.multiplyUse > 0) {
            helper.getCountAlreadyBought(promoFullEntity)
        } else helper.getCountAvailableInGrid(promoFullEntity)
        val countNeedToBy = helper.getCountNeedToBy(promoFullEntity)
        when (promoFullEntity.type) {
            ActionTypes.BY_ALL_UNIQUE_GET_DISCOUNT,
            ActionTypes.BY_ANY_N_OF_M_RECEIVE_BONUS,
            ActionTypes.BY_ANY_N_OF_M_UNIQUE_RECEIVE_BONUS -> {
                progressText = String.format(
                    "%d/%d",
                    countAlreadyBought.roundToInt(),
                    countNeedToBy.roundToInt()
                )
                progressMax = countNeedToBy.roundToInt()
                progressNow = countAlreadyBought.roundToInt()
            }
            ActionTypes.BY_ANY_N_OF_M_SUM_RECEIVE_BONUS -> {
                // For the sum type the text shows what the grid offers against the need, while the
                // bar uses the same count as the other types.
                progressText = String.format(
                    "%d/%d",
                    helper.getCountAvailableInGrid(promoFullEntity).roundToInt(),
                    countNeedToBy.roundToInt()
                )
                progressMax = countNeedToBy.roundToInt()
                progressNow = countAlreadyBought.roundToInt()
            }
            ActionTypes.BY_ANY_N_OF_M_UNITS_RECEIVE_BONUS -> {
                progressText = String.format(
                    "%s/%s",
                    Convert.doubleUnitToStringWithS(countAlreadyBought),
                    Convert.doubleUnitToStringWithS(countNeedToBy)
                )
                // Unit promos can have fractional amounts, so progress is scaled by 100 to fit an
                // Int, e.g. 1.5 of 3 gives 150 of 300.
                progressMax = (countNeedToBy * 100).toInt()
                progressNow = (countAlreadyBought * 100).toInt()
            }
            ActionTypes.BY_ANY_N_OF_M_IN_GROUPS_RECEIVE_BONUS -> {
                //Считаем сумму группы
                var sumGroups = 0.0
                // The group total adds needOrder × uniqueQntInGroup of the first product in each
                // group, e.g. groups of 2×3 and 1×4 give 10; progress is then just filled or not.
                promoFullEntity.productsAvailableInGrid
                    .groupBy { it.groupName }
                    .forEach { (groupName, items) ->
                        sumGroups += items.firstOrNull()?.let {
                            it.needOrder * it.uniqueQntInGroup
                        } ?: return@forEach
                    }
                progressText = ResultOfWorkAdapter.formatValue(promoFullEntity.multiplyUse * sumGroups) +
                        "/" + ResultOfWorkAdapter.formatValue(sumGroups)
                if (promoFullEntity.multiplyUse > 0) {
                    progressMax = 1
                    progressNow = 1
                } else {
                    progressMax = 1
                    progressNow = 0
                }
            }
            else -> {
                progressText = ""
                progressMax = 0
                progressNow = 0
            }
        }
        val multiplyText = String.format("x%d", promoFullEntity.multiplyUse)
        val multiplyColor = ContextCompat.getColor(
            getApplication(),
            when {
                promoFullEntity.multiplyUse > 0 -> R.color.promo_full_filled
                else -> R.color.text_color_primary_dark
            }
        )
        // Only the unique-bonus and discount types can show the total amount, and only when the
        // promo needs every product in the grid exactly once, without a larger total quantity or,
        // for the unique type, a choice of gift.
        val isVisibleTotalAmount = when (promoFullEntity.type) {
            ActionTypes.BY_ANY_N_OF_M_SUM_RECEIVE_BONUS -> false
            ActionTypes.BY_ANY_N_OF_M_UNITS_RECEIVE_BONUS -> false
            ActionTypes.BY_ANY_N_OF_M_UNIQUE_RECEIVE_BONUS -> !(promoFullEntity.totalQnt > 1
                    || countNeedToBy.roundToInt() != promoFullEntity.productsAvailableInGrid.size
                    || promoFullEntity.giftChoiseAbility)
            ActionTypes.BY_ALL_UNIQUE_GET_DISCOUNT -> !(promoFullEntity.totalQnt > 0
                    || countNeedToBy.roundToInt() != promoFullEntity.productsAvailableInGrid.size)
            ActionTypes.BY_ANY_N_OF_M_IN_GROUPS_RECEIVE_BONUS -> false
            ActionTypes.BY_ANY_N_OF_M_RECEIVE_BONUS -> false
        }
        val isSingleQnt = when (promoFullEntity.type) {
            ActionTypes.BY_ANY_N_OF_M_SUM_RECEIVE_BONUS -> true
            ActionTypes.BY_ANY_N_OF_M_UNITS_RECEIVE_BONUS -> true
            ActionTypes.BY_ANY_N_OF_M_UNIQUE_RECEIVE_BONUS -> promoFullEntity.totalQnt <= 1
            ActionTypes.BY_ALL_UNIQUE_GET_DISCOUNT -> promoFullEntity.totalQnt <= 1
            ActionTypes.BY_ANY_N_OF_M_IN_GROUPS_RECEIVE_BONUS -> false
            ActionTypes.BY_ANY_N_OF_M_RECEIVE_BONUS -> true
        }
        val date = String.format(
            "%s - %s",
            sdf.format(Convert.getDateFromString(promoFullEntity.startDate).time),
            sdf.format(Convert.getDateFromString(promoFullEntity.endDate).time)
        )
        var promoCount = 0
        if (promoFullEntity.type == ActionTypes.BY_ALL_UNIQUE_GET_DISCOUNT
            || promoFullEntity.type == ActionTypes.BY_ANY_N_OF_M_UNIQUE_RECEIVE_BONUS
        ) {
            val countInFilter = linkedMapOf<String, Int>()
            if (promoFullEntity.type == ActionTypes.BY_ALL_UNIQUE_GET_DISCOUNT
                && promoFullEntity.totalQnt > 0
            ) {
                // For discount promos with a total quantity, promoCount is how many totalQnt
                // portions the leftover promo quantity plus movable order quantity would fill,
                // e.g. 3 left over plus 14 movable with totalQnt 5 gives 3.
                var totalEnoughQty = 0.0
                var availableProductsCount = 0
                var isFoundProductInPromo = false
                promoFullEntity.productsAvailableInGrid.forEach {
                    if (it.countInPromo > 0) {
                        isFoundProductInPromo = true
                        return@forEach
                    }
                }
                when {
                    isFoundProductInPromo -> {
                        val inPromo = when {
                            promoFullEntity.multiplyUse > 0 -> {
                                var totalQntPromo = 0.0
                                promoFullEntity.productsAvailableInGrid.forEach {
                                    totalQntPromo += it.countInPromo
                                }
                                totalQntPromo % promoFullEntity.totalQnt
                            }
                            else -> 0.0
                        }
                        totalEnoughQty += inPromo
                        val needCheckRemains = !LocalSettings.isAvailableOrderOverRemains()
                        promoFullEntity.productsAvailableInGrid.forEach { product ->
                            if (product.countInOrder >= product.needOrder) {
                                val skuAvailable = when {
                                    needCheckRemains -> {
                                        val availableRemains =
                                            ActionManager.getInstance()
                                                .getAvailableRemainsByProduct(product)
                                        // return@forEach here only skips this product, matching
                                        // the continue in the matching loop below.
                                        if (product.needOrder > availableRemains) return@forEach
                                        getAvailableSKUInOrder(product, availableRemains)
                                    }
                                    else -> product.countInOrder
                                }
                                totalEnoughQty += skuAvailable
                            }
                        }
                        if (totalEnoughQty >= promoFullEntity.totalQnt) {
                            promoCount = (totalEnoughQty / promoFullEntity.totalQnt).toInt()
                        }
                    }
                    else -> {
                        val needCheckRemains = !LocalSettings.isAvailableOrderOverRemains()
                        // With nothing in the promo yet, counting stops as soon as both the
                        // quantity and needBuy distinct products are reached, so promoCount covers
                        // only the products scanned so far.
                        for (product in promoFullEntity.productsAvailableInGrid) {
                            if (product.countInOrder >= product.needOrder) {
                                val skuAvailable = when {
                                    needCheckRemains -> {
                                        val availableRemains =
                                            ActionManager.getInstance()
                                                .getAvailableRemainsByProduct(product)
                                        if (product.needOrder > availableRemains) continue
                                        getAvailableSKUInOrder(product, availableRemains)
                                    }
                                    else -> product.countInOrder
                                }
                                totalEnoughQty += skuAvailable
                                availableProductsCount++
                            }
                            if (totalEnoughQty >= promoFullEntity.totalQnt
                                && availableProductsCount >= promoFullEntity.needBuy
                            ) {
                                promoCount = (totalEnoughQty / promoFullEntity.totalQnt).toInt()
                                break
                            }
                        }
                    }
                }
            } else {
                // Works on copies of the products, so building the card does not change the
                // entities.
                val productsCopy = promoFullEntity.productsAvailableInGrid.map { it.copy() }
                var amount = Int.MAX_VALUE
                productsCopy.forEach { product ->
                    if (product.countInOrder >= product.needOrder) {
                        countInFilter[product.productId] =
                            (product.countInOrder / product.needOrder).toInt()
                        if (countInFilter[product.productId]!! < amount) {
                            amount = countInFilter[product.productId]!!
                        }
                    }
                }
                val amountList = arrayListOf<Int>()
                var min = Int.MAX_VALUE
                // Whole needOrder multiples per product are sorted in descending order and cut
                // into groups of countNeedToBy, each group adding its smallest value; an
                // incomplete last group adds nothing. Example: values 5, 3, 2, 1 with
                // countNeedToBy 2 give 3 + 1 = 4.
                countInFilter.values.sortedByDescending { it }.forEachIndexed { ind, i ->
                    if (min > i) {
                        min = i
                    }
                    if ((ind + 1) % countNeedToBy == 0.0) {
                        if (min != Int.MAX_VALUE) {
                            amountList.add(min)
                            min = Int.MAX_VALUE
                        }
                    }
                }
                amountList.forEach { value ->
                    promoCount += value
                }
            }
        } else if (promoFullEntity.type == ActionTypes.BY_ANY_N_OF_M_SUM_RECEIVE_BONUS) {
            // For the sum type, promoCount is how many times the grid amount covers needBuy,
            // truncated, e.g. 2500 / 1000 gives 2.
            promoCount = (helper.getCountAvailableInGrid(promoFullEntity) / promoFullEntity.needBuy)
                .toInt()
        }
        return TradePromoActionView(
            promoFullEntity.id,
            promoFullEntity.extId,
            promoFullEntity.name,
            promoFullEntity.description,
            doneUse = promoFullEntity.multiplyUse.toDouble(),
            progressColor = color,
            progressValue = progressNow,
            progressMax = progressMax,
            progressText = progressText,
            multiplyUse = multiplyText,
            multiplyColor = multiplyColor,
            multiplyShow = isVisibleTotalAmount,
            date = date,
            totalLimit = promoFullEntity.totalLimit,
            usedLimit = promoFullEntity.usedLimit,
            type = promoFullEntity.type,
            budgetText = promoFullEntity.budgetText ?: "",
            hasInOrderPackCount = promoCount,
            isAvailable = promoFullEntity.isAvailable,
            hasAvailableRemains = promoFullEntity.hasAvailableRemains,
            showRightLeftMultiply = isSingleQnt
        )
    }

    /**
     * The visible list is cleared first, then the IO block under listsMutex refills the entities
     * and views. A non-blank searchText replaces the stored one; a blank one keeps the earlier
     * filter, so a reload after a move keeps the user's search.
     */
    fun loadData(firstLoad: Boolean = false, searchText: String = "") {
        viewModelScope.launch(Dispatchers.Main) {
            loading.set(true)
            when {
                firstLoad -> loadingFill.set(colorFill)
                else -> loadingFill.set(colorTransparent)
            }
            _promoActions.value?.clear()
            withContext(Dispatchers.IO) { listsMutex.withLock {
                promoActionsEntity.clear()
                promoActionsView.clear()
                val promoActions = useCase.getPromoActionsByMaterials(
                    mDocId,
                    mForm,
                    mTwinId,
                    mDeliveryDate,
                    OrderDocActivity.getDocSale()?.isFakeVisit ?: false,
                    getCurrentPointOfSaleIdOrEmpty(OrderDocActivity.getDocSale()?.isFakeVisit ?: false),
                    warehouseId
                )
                // With no promo actions both lists stay empty, and the empty view list is what
                // gets published.
                if (promoActions.isEmpty()) return@withContext
                promoActionsEntity.addAll(promoActions.map { it.map() })
                // Check order: blockOutOfStockItems hands the fresh entities to ActionManager
                // before the other checks run; blockByOverBudget only queries budgets for promos
                // still available; and disablePromoWithSameProducts can then only remove further
                // promos.
                blockOutOfStockItems(promoActions)
                blockPromoIfImpossibleCollect()
                blockByOverBudget()
                disablePromoWithSameProducts(promoActionsEntity)
                promoActionsEntity.forEach { promoFullEntity ->
                    promoActionsView.add(mapEntityIntoView(promoFullEntity))
                }
            } }
            if (searchText.isNotBlank()) {
                this@PromoActionsVM.searchText = searchText
            }
            if (this@PromoActionsVM.searchText.isNotBlank()) {
                changedSearchText(this@PromoActionsVM.searchText)
            } else {
                _promoActions.value = promoActionsView
            }
            loading.set(false)
        }
    }

    /**
     * A promo that already holds products is never marked, nor is one that is unavailable or for
     * which ActionManager allows a right move or a set-up; all other promos get
     * hasAvailableRemains = false.
     */
    fun blockOutOfStockItems(promoActions: List<TradePromoActionEntity>) {
        ActionManager.initActionManager(promoActions)
        promoActionsEntity@ for (promoActionEntity in promoActionsEntity) {
            for (product in promoActionEntity.productsAvailableInGrid) {
                if (product.countInPromo > 0) continue@promoActionsEntity
            }
            if (!promoActionEntity.isAvailable ||
                ActionManager.getInstance().isAvailableFromRightUpper(promoActionEntity) ||
                ActionManager.getInstance().isAvailableFromSetUp(promoActionEntity)
            ) {
                continue
            }
            promoActionEntity.hasAvailableRemains = false
        }
    }

    /**
     * Проверка на полный сбор и доступность
     */
    fun blockPromoIfImpossibleCollect() {
        // Any promo without grid products is blocked. The rules after that depend on whether
        // ordering over remains is allowed: if it is, only the structure of the gifts, products
        // and groups is checked; if not, amountRemains must also cover the quantities needed.
        promoActionsEntity@ for (promoActionEntity in promoActionsEntity) {
            if (promoActionEntity.productsAvailableInGrid.isEmpty()) {
                blockPromo(promoActionEntity)
                continue
            }
            when {
                promoActionEntity.type == ActionTypes.BY_ALL_UNIQUE_GET_DISCOUNT -> {
                    when {
                        LocalSettings.isAvailableOrderOverRemains() -> {
                            // Discount promos are blocked when fewer products have remains of at
                            // least needOrder than needBuy, or when a set total quantity exceeds
                            // the summed remains.
                            if (promoActionEntity.needBuy > promoActionEntity.productsAvailableInGrid.size)
                                blockPromo(promoActionEntity)
                        }
                        else -> {
                            var totalItemsAmount = 0.0
                            var uniqueItemsAmount = 0
                            promoActionEntity.productsAvailableInGrid.forEach {
                                totalItemsAmount += it.amountRemains
                                if (it.needOrder <= it.amountRemains) {
                                    uniqueItemsAmount++
                                }
                            }
                            if (uniqueItemsAmount < promoActionEntity.needBuy
                                || (promoActionEntity.totalQnt > 0
                                        && totalItemsAmount < promoActionEntity.totalQnt)
                            ) {
                                blockPromo(promoActionEntity)
                            }
                        }
                    }
                }
                LocalSettings.isAvailableOrderOverRemains() -> {
                    //Проверка на полный сбор призов
                    when (promoActionEntity.giftChoiseAbility) {
                        true -> {
                            // With a gift choice, one benefit present in the grid is enough;
                            // without a choice, every benefit must be in the grid and at least one
                            // benefit must exist.
                            promoActionEntity.tradePromoBenefits.find { it.isAvailableInGrid }
                                ?: blockPromo(promoActionEntity)
                        }
                        else -> {
                            if (promoActionEntity.tradePromoBenefits.find { !it.isAvailableInGrid } != null
                                || promoActionEntity.tradePromoBenefits.isEmpty()
                            ) {
                                blockPromo(promoActionEntity)
                            }
                        }
                    }
                    if (promoActionEntity.type == ActionTypes.BY_ANY_N_OF_M_UNIQUE_RECEIVE_BONUS &&
                        promoActionEntity.productsAvailableInGrid.size < promoActionEntity.needBuy
                    ) {
                        blockPromo(promoActionEntity)
                    }
                    //Проверка на полный сбор продуктов для нескольких групп
                    if (promoActionEntity.type == ActionTypes.BY_ANY_N_OF_M_IN_GROUPS_RECEIVE_BONUS) {
                        //Получаем все группы
                        val groups = promoActionEntity.productsAvailableInGrid.groupBy { it.groupName }
                        // Blocks when the grid covers fewer group names than the promo's need
                        // sets, or when a group has fewer products than the uniqueQntInGroup of
                        // its first product.
                        val data = promoActionEntity.tradePromoNeedSets.groupBy { it.groupName }
                        if (groups.keys.size < data.keys.size) {
                            blockPromo(promoActionEntity)
                            continue@promoActionsEntity
                        }
                        //Проверка на полный сбор
                        for ((groupName, items) in groups) {
                            if (items.isEmpty()) {
                                blockPromo(promoActionEntity)
                                break
                            }
                            val itemsCount = items.firstOrNull()?.uniqueQntInGroup ?: 0.0
                            if (itemsCount > items.size) {
                                blockPromo(promoActionEntity)
                                break
                            }
                        }
                    }
                }
                else -> {
                    //Проверка на полный сбор призов
                    when (promoActionEntity.giftChoiseAbility) {
                        true -> {
                            // With a choice of gift, some benefit in the grid needs remains
                            // strictly above giftQnt; without a choice, a benefit in the grid with
                            // remains equal to giftQnt is enough.
                            if (promoActionEntity.tradePromoBenefits.find {
                                    it.isAvailableInGrid && it.amountRemains > it.giftQnt
                                } == null
                            ) {
                                blockPromo(promoActionEntity)
                                continue@promoActionsEntity
                            }
                        }
                        else -> {
                            if (promoActionEntity.tradePromoBenefits.find {
                                    !it.isAvailableInGrid || it.amountRemains < it.giftQnt
                                } != null
                            ) {
                                blockPromo(promoActionEntity)
                                continue@promoActionsEntity
                            }
                        }
                    }
                    //Проверка на полный сбор продуктов
                    when (promoActionEntity.type) {
                        ActionTypes.BY_ANY_N_OF_M_RECEIVE_BONUS -> {
                            var totalItemsAmount = 0.0
                            promoActionEntity.productsAvailableInGrid.forEach {
                                totalItemsAmount += it.amountRemains
                            }
                            if (totalItemsAmount < promoActionEntity.totalQnt) {
                                blockPromo(promoActionEntity)
                            }
                        }
                        ActionTypes.BY_ANY_N_OF_M_SUM_RECEIVE_BONUS -> {
                            var totalSum = 0.0
                            promoActionEntity.productsAvailableInGrid.forEach {
                                // For the sum type needBuy is compared with money, the sum of
                                // price × remains over the grid.
                                totalSum += it.price * it.amountRemains
                            }
                            if (totalSum < promoActionEntity.needBuy) {
                                blockPromo(promoActionEntity)
                            }
                        }
                        ActionTypes.BY_ANY_N_OF_M_UNIQUE_RECEIVE_BONUS -> {
                            var totalItemsAmount = 0.0
                            var uniqueItemsAmount = 0
                            promoActionEntity.productsAvailableInGrid.forEach {
                                totalItemsAmount += it.amountRemains
                                if (it.needOrder <= it.amountRemains) {
                                    uniqueItemsAmount++
                                }
                            }
                            if (uniqueItemsAmount < promoActionEntity.needBuy
                                || totalItemsAmount < promoActionEntity.totalQnt
                            ) {
                                blockPromo(promoActionEntity)
                            }
                        }
                        ActionTypes.BY_ANY_N_OF_M_UNITS_RECEIVE_BONUS -> {
                            var totalItemsAmount = 0.0
                            promoActionEntity.productsAvailableInGrid.forEach {
                                // Remains are converted to units, so a pack count of 4 with
                                // unitCount 0.5 gives 2 units to compare with totalQnt.
                                totalItemsAmount += it.amountRemains * it.unitCount
                            }
                            if (totalItemsAmount < promoActionEntity.totalQnt) {
                                blockPromo(promoActionEntity)
                            }
                        }
                        ActionTypes.BY_ANY_N_OF_M_IN_GROUPS_RECEIVE_BONUS -> {
                            //Получаем все группы
                            val groups =
                                promoActionEntity.productsAvailableInGrid.groupBy { it.groupName }
                            val data =
                                promoActionEntity.tradePromoNeedSets.groupBy { it.groupName }
                            if (groups.keys.size < data.keys.size) {
                                blockPromo(promoActionEntity)
                                continue@promoActionsEntity
                            }
                            //Проверка на полный сбор
                            for ((groupName, items) in groups) {
                                if (items.isEmpty()) {
                                    blockPromo(promoActionEntity)
                                    continue@promoActionsEntity
                                }
                                // A group is collectable when uniqueQntInGroup of its products
                                // each have needOrder in remains and their total remains reach
                                // uniqueQntInGroup × needOrder. Example: 2 × 3 = 6 with remains 4,
                                // 1, 5 succeeds at the third product, with 2 qualifying and a
                                // total of 10.
                                val itemsCount = items.firstOrNull()?.uniqueQntInGroup ?: 0.0
                                val amount = items.firstOrNull()?.needOrder ?: 0.0
                                val countAmount = itemsCount * amount
                                var availableAmountForCollectGroup = 0.0
                                var availableQntForCollectGroup = 0
                                for (item in items) {
                                    availableAmountForCollectGroup += item.amountRemains
                                    if (item.needOrder <= item.amountRemains) {
                                        availableQntForCollectGroup++
                                    }
                                    if (itemsCount <= availableQntForCollectGroup &&
                                        countAmount <= availableAmountForCollectGroup
                                    ) {
                                        break
                                    }
                                }
                                if (itemsCount > availableQntForCollectGroup ||
                                    countAmount > availableAmountForCollectGroup
                                ) {
                                    blockPromo(promoActionEntity)
                                    break
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Does not touch hasAvailableRemains; only availability and visibility change.
     */
    private fun blockPromo(promoActionEntity: TradePromoActionViewEntity) {
        promoActionEntity.isAvailable = false
        promoActionEntity.isVisible = isVisiblePromoDemo
    }

    /**
     * Returns null for a promo with no budget in the last load.
     */
    fun getBudgetsByPromoAction(promoId: String) = usedPromoBudgets[promoId]

    /**
     * Loads budgets for the promos still available and stores them on each entity. Each budget
     * adds one line to budgetText, joined with <br>, in red when nothing is left of it. A promo
     * with no budget is hidden and made unavailable only when the budget filter setting is on.
     */
    suspend fun blockByOverBudget() {
        usedPromoBudgets.clear()
        val helper = PromoBudgetManager(promoBudgetsDao)
        val pointOfSaleId = OrderDocActivity.getDocSale()?.mDocHeader?.posId ?: ""
        val promoActionIds = promoActionsEntity.filter { it.isAvailable }.map { it.id }
        val resultBudgets = helper.loadBudgetsByActivityIds(
            promoActionIds, BudgetActivityTypes.PromoAction, mForm == "I", true, pointOfSaleId
        )
        usedPromoBudgets.putAll(resultBudgets)

        promoActionsEntity.forEach { promoActionEntity ->
            if (resultBudgets.containsKey(promoActionEntity.id)) {
                val budgets = resultBudgets[promoActionEntity.id]!!
                promoActionEntity.promoBudgets = budgets
                budgets.forEach { budget ->
                    val budgetLevel = when (budget.budgetLevel) {
                        BudgetLevels.Company -> getContext().getString(R.string.promo_budget_company)
                        BudgetLevels.ChannelSale -> getContext().getString(R.string.promo_budget_channel_sale)
                        BudgetLevels.Retailer -> getContext().getString(R.string.promo_budget_seller)
                        BudgetLevels.SalePoint -> getContext().getString(R.string.promo_budget_tt)
                        BudgetLevels.EmployeeGroup -> getContext().getString(R.string.promo_budget_user_group)
                        BudgetLevels.Employee -> getContext().getString(R.string.promo_budget_user)
                        BudgetLevels.TerritorialFeature -> getContext().getString(R.string.promo_budget_ter_fut)
                        else -> "UNKNOWN"
                    }
                    val budgetType = StringBuilder().append(
                        when (budget.budgetOptions) {
                            BudgetOptions.Sum -> getContext().getString(R.string.promo_budget_money)
                            BudgetOptions.GiftsCount -> getContext().getString(R.string.promo_budget_gift)
                            BudgetOptions.OperationCount -> getContext().getString(R.string.promo_budget_used)
                            else -> "unknown budget type"
                        }
                    ).append(budgetLevel).toString()

                    val remains = getContext().getString(
                        R.string.promo_budget_remains,
                        ResultOfWorkAdapter.formatValue(budget.budgetAvailable),
                        ResultOfWorkAdapter.formatValue(budget.budgetLimit),
                        budgetType
                    ).let { if (budget.budgetAvailable <= 0.0) "<font color='#FF0000'>$it</font>" else it }
                    promoActionEntity.budgetText = when {
                        // The comparison is true for both null and empty text, so the first budget
                        // starts the text instead of being appended.
                        promoActionEntity.budgetText?.isEmpty() != false -> remains
                        else -> promoActionEntity.budgetText + "<br>" + remains
                    }
                }
            } else if (LocalSettings.isEnableFilterByPromoBudgets()) {
                promoActionEntity.isAvailable = false
                promoActionEntity.isVisible = false
            }
        }
    }

    /**
     * Fills activeDiscountProductsSet from the selected discounts. When blocking all promos on the
     * same product is enabled, every selected discount counts; otherwise only manually selected
     * ones count, leaving out order-amount and payment-delay programs. The set is only read by
     * loadData, so this has to run before loadData for it to take effect.
     */
    fun loadActiveDiscounts() {
        val data = loadPromoDiscounts(
            discountUseCase, sdf,
            mTwinId, mDeliveryDate, mDocId, mForm, mTotalSum, mRespite,
            false, null, "", false, ""
        )
        //Проверка на наличие в скидке отмеченного товара
        activeDiscountProductsSet.clear()
        when {
            LocalSettings.isEnableBlockAllPromoToSameProduct() -> {
                data.forEach { discount ->
                    if (discount.isSelected) {
                        discount.listProducts.forEach {
                            activeDiscountProductsSet.add(it.id)
                        }
                    }
                }
            }
            else -> {
                data.forEach { discount ->
                    val isCurrentOrderDiscount =
                        discount.discountProgramType == DiscountProgramType.ORDER_AMOUNT_DISCOUNT
                    val isCurrentSpecialCondition =
                        discount.discountProgramType == DiscountProgramType.PAYMENT_DELAY_DISCOUNT
                    if (!isCurrentOrderDiscount && !isCurrentSpecialCondition &&
                        !discount.isAutoUse && discount.isSelected
                    ) {
                        discount.listProducts.forEach {
                            activeDiscountProductsSet.add(it.id)
                        }
                    }
                }
            }
        }
    }

    /**
     * Promos already unavailable are skipped; one product found in a selected discount is enough
     * to make the promo unavailable.
     */
    fun disablePromoWithSameProducts(data: List<TradePromoActionViewEntity>) {
        data.forEach { promo ->
            if (!promo.isAvailable) return@forEach
            for (product in promo.productsAvailableInGrid) {
                if (activeDiscountProductsSet.contains(product.productId)) {
                    promo.isAvailable = false
                    break
                }
            }
        }
    }

    /**
     * Fetches the current remains of one promo from the remote service and stores the first
     * result's rest in the view's balance, then posts to refreshItemLimitsAction so the screen can
     * redraw. Without a network connection it shows a toast and the dialog never opens.
     */
    fun refreshItemLimits(
        context: Context,
        fragmentManager: FragmentManager,
        tradePromoActionView: TradePromoActionView
    ) {
        val loadingDialog = LoadingDialog(context.getString(R.string.dlg_last_remnants_title))
        try {
            if (!isNetworkAvailable(context)) {
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.sync_not_online),
                    Toast.LENGTH_LONG
                ).show()
                return
            }
            loadingDialog.show(fragmentManager)
            val urlPath = ServiceSearcherForURL.getCodaQuotesURL()
            val urlPass = ResCopyActivity.decrypt(
                Base64.decode(
                    "vo4F6ROgtNcGByVYjVmpBIUpnmaMo1IY4FYJQXEDb50jm3EW3RVTvSDtfy7nLFKnSTTbVKd+k2jIiiFI3l0MLvyEOXRmpLd2h/XaYDXfDhY="
                        .toByteArray(charset("UTF-16LE")), Base64.DEFAULT
                )
            )
            val userId = RenbevioContext.getInstance().userRenbevio.employeeID.toLong()
            // actionId and contractId must parse as Long; a parse failure is caught below, which
            // closes the dialog and shows the error toast.
            val actionId = (tradePromoActionView.extId ?: "").let {
                if (it.contains("_")) it.replaceRange(it.indexOf("_"), it.length - 1, "")
                else it
            }.toLong()
            val contractId =
                getCurrentPointOfSaleIdOrEmpty(OrderDocActivity.getDocSale()?.isFakeVisit ?: false)
                    .toLong()
            // The request runs on IO; toasts switch to the main thread, and the dialog is
            // dismissed after every outcome of the request.
            viewModelScope.launch(Dispatchers.IO) {
                val result =
                    useCase.getItemRemainsAll(urlPath, urlPass, userId, actionId, contractId)
                if (result is NetworkResponse.Success) {
                    if (result.body.isNotEmpty()) {
                        tradePromoActionView.balance = result.body[0].rest.toString()
                        _refreshItemLimitsAction.postValue(true)
                    } else {
                        withContext(Dispatchers.Main) {
                            Toast.makeText(
                                context,
                                context.resources.getString(R.string.promo_remains_not_enough),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            context,
                            context.resources.getString(R.string.error),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                loadingDialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            loadingDialog.dismiss()
            Toast.makeText(
                context,
                context.resources.getString(R.string.error),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * A blank text resets the stored search and shows the full list at once. Otherwise a promo
     * matches when its name or any of its product names contains the text, ignoring case, and
     * matching entities are mapped to fresh views under listsMutex.
     */
    fun changedSearchText(searchText: String) {
        if (searchText.isBlank()) {
            this.searchText = ""
            _promoActions.value = promoActionsView
            return
        }
        // Cancels the previous search; its result is published on the main thread, so a cancelled
        // search cannot overwrite a newer one.
        searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            val filteredList = arrayListOf<TradePromoActionView>()
            listsMutex.withLock { promoActionsEntity.forEach { promoAction ->
                when {
                    promoAction.name.contains(searchText, true) -> {
                        filteredList.add(mapEntityIntoView(promoAction))
                    }
                    else -> {
                        for (promoActionProduct in promoAction.productsAvailableInGrid) {
                            if (promoActionProduct.name.contains(searchText, true)) {
                                filteredList.add(mapEntityIntoView(promoAction))
                                break
                            }
                        }
                    }
                }
            } }
            withContext(Dispatchers.Main) {
                _promoActions.value = filteredList
            }
        }
    }
}
