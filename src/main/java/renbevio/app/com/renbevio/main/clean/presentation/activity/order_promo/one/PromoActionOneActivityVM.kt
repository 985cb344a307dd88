/*
 * Backs a screen that edits one trade promo inside an order document: it loads the promo, lets the
 * user move quantities of each product between the promo and the ordinary order, and shows
 * progress toward the promo's conditions. loadArguments must run first to fill the ids and budgets
 * from the Intent; loadData then fetches the promo on the IO dispatcher and publishes it on the
 * main thread, which is also when the lazily chosen helper first becomes usable. Each quantity
 * change can pass a budget check, when a setting enables it, and a stock check through the shared
 * ActionManager, when ordering over remains is off. It then calls calculateBenefits and
 * updateCountSelected to refresh the bound text and colors. save validates through the helper,
 * writes the promo through the use case, and then pushes each product's order quantity into the
 * TempOrderItems table; the nested controller splits products by group name for promos that work
 * per group.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one

import android.app.Application
import android.content.Intent
import android.database.DatabaseUtils
import android.os.Build
import android.preference.PreferenceManager

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.fragments.resultofwork.ResultOfWorkAdapter
import renbevio.app.com.renbevio.main.businessLayer.promobudget.BudgetByPromoAction
import renbevio.app.com.renbevio.main.businessLayer.promobudget.BudgetOptions
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.clean.domain.entity.ProductAvailableInGridEntity
import renbevio.app.com.renbevio.main.clean.domain.usecase.tradePromoActions.TradePromoActionUseCase
import renbevio.app.com.renbevio.main.clean.extensions.collections.getContext
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all.ActionManager
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoActionViewEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoBenefitViewEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.PromoValidationResult
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.TradePromoActionHelperProvider
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.logic.ActionBaseHelper
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.logic.ActionByNOfMInGroupsGetBonusHelper
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.logic.ActionByNOfMUniqueGetBonusHelper
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.logic.ActionByNofMUniqueGetDiscountForThemHelper
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one.mappers.map
import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.enums.ActionTypes
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.services.LocalSettings
import renbevio.app.com.renbevio.main.utils.Convert

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the promo being edited in _promoAction and changes its product entities in place. The
 * bound ObservableFields are rewritten after each change rather than derived, so any new change to
 * the entities must be followed by calculateBenefits and updateCountSelected to keep the screen in
 * step.
 */
class PromoActionOneActivityVM(application: Application, val useCase: TradePromoActionUseCase) :
    AndroidViewModel(application) {
    /**
     * Resolved through App.getApp() on every access and used for string and color lookups.
     */
    private val ctx: App get() = App.getApp()

    var curProduct: ProductAvailableInGridEntity? = null
    var curProductType: ActionTypes? = null


    /**
     * Created in loadData before the promo is published, so it is null until the first load
     * finishes; updateCountSelectedGroup dereferences it with !!.
     */
    var promoActiveGroupController: PromoActiveGroupController? = null
    private set

    private val tradePromoHelperProvider: TradePromoActionHelperProvider by lazy {
        TradePromoActionHelperProvider()
    }

    /**
     * Chosen once from the first promo value and then cached by lazy. Reading it before loadData
     * sets _promoAction throws NullPointerException from the !!, and a later promo value does not
     * change the helper.
     */
    val promoHelper: ActionBaseHelper by lazy {
        tradePromoHelperProvider.getHelper(_promoAction.value!!)
    }
    /**
     * mDocId, mPromoId, mPriceId, mForm and warehouseId stay empty unless the matching Intent
     * extra is present. mForm is also spliced into column names in updateProductsCountInOrder.
     */
    var mDocId: String = ""
    private var mPromoId: String = ""
    private var mPriceId: String = ""
    var mForm: String = ""
    private var warehouseId: String = ""
    /**
     * Budgets passed in the Intent. When this is null, checkAvailableBudgetAfterIncrease finds
     * nothing to check and allows the change, whatever the setting says.
     */
    private var budgetsByPromoAction: List<BudgetByPromoAction>? = null

    /**
     * Benefits the user picked. save refuses with SAVING_STATUS_ERROR_SELECT_BENEFIT when gift
     * choice is on and this list is empty.
     */
    private var selectedBenefits = mutableListOf<TradePromoBenefitViewEntity>()

    /**
     * Loader fill used while saving or deleting, whereas colorFill is used during loadData.
     */
    val colorTransparent =
        ContextCompat.getColor(getContext(), R.color.calculation_loader_fill)
    val colorFill = ContextCompat.getColor(getContext(), R.color.loader_fill)

    var alreadyDone = ObservableField<String>()
    var alreadyDoneUnits = ObservableField<String>()
    var alreadyDoneColor = ObservableField<Int>()
    var alreadyDoneUnitsVisible = ObservableField<Boolean>()
    var giftChooseAbilityVisible = ObservableField<Boolean>()
    /**
     * Copied from the group helper in updateCountSelectedGroup and empty until a group promo is
     * shown.
     */
    var groupsMultiply = HashMap<Int, Int>()
    var groupsMultiplyDone = ObservableField<String>()
    var loading = ObservableField<Boolean>(true)
    var loadingFill = ObservableField<Int>(colorFill)

    /**
     * Public mutable source of the promo. PromoActiveGroupController re-posts the same entity
     * through it so that observers redraw.
     */
    val _promoAction = MutableLiveData<TradePromoActionViewEntity>()
    val promoAction: LiveData<TradePromoActionViewEntity> get() = _promoAction

    /**
     * A Pair of a SAVING_STATUS_ code and an error text; the text is empty except for validation
     * failures.
     */
    val saving: MutableLiveData<Pair<Int, String>> = MutableLiveData<Pair<Int, String>>()
    val deleting = MutableLiveData<Boolean>()

    private val _errorMessage: MutableLiveData<PromoErrorMsg> = MutableLiveData()
    val errorMessage: LiveData<PromoErrorMsg> get() = _errorMessage
    /**
     * The grid list captured on load. Filters and progress counts read this list, not whatever
     * list the entity holds at the time.
     */
    private var originalProductsAvailableInGrid: MutableList<ProductAvailableInGridEntity> = mutableListOf()

    /**
     * Reads the ids and budgets from the launching Intent. It must run before loadData, which
     * passes these ids to the use case.
     */
    fun loadArguments(
        intent: Intent
    ) {

        intent.getStringExtra("cur_action_id")?.let { mPromoId = it }
        intent.getStringExtra("cur_doc_id")?.let { mDocId = it }
        intent.getStringExtra("cur_price_id")?.let { mPriceId = it }
        intent.getStringExtra("cur_form_id")?.let { mForm = it }
        intent.getStringExtra("warehouse_id")?.let { warehouseId = it }

        // From Android 13 the class-typed overload is used, and older versions fall back to the
        // untyped deprecated call. A missing extra leaves budgetsByPromoAction unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(
                "BUDGET_BY_PROMO_ACTION",
                BudgetByPromoAction::class.java
            )?.let { budgetsByPromoAction = it }
        } else {
            intent.getParcelableArrayListExtra<BudgetByPromoAction>("BUDGET_BY_PROMO_ACTION")?.let {
                budgetsByPromoAction = it
            }
        }
    }

    /**
     * Shows the loader, then loads the promo off the main thread. All LiveData and helper work
     * after the load is done back on the main thread.
     */
    fun loadData() {
        loadingFill.set(colorFill)
        loading.set(true)
        viewModelScope.launch(Dispatchers.IO) {
            var curPromo: TradePromoActionViewEntity? = null

            // Each emission overwrites curPromo, so only the last mapped value is used once the
            // flow completes. An empty flow leaves it null, and then only the loader is hidden.
            useCase.getById(mPromoId, mDocId, mPriceId, mForm, warehouseId).collect {
                curPromo = it.map()
            }

            curPromo?.let { item ->
                if (item.giftChoiseAbility) {
                    giftChooseAbilityVisible.set(true)
                    item.tradePromoBenefits.forEach { benefit ->
                        if (benefit.countInPromo > 0.0) {
                            selectedBenefits.add(benefit)
                        }
                    }
                } else {
                    giftChooseAbilityVisible.set(false)
                }
                // Items with no promo quantity and nothing to transfer are marked unavailable only
                // when ordering beyond stock is off.
                if (!LocalSettings.isAvailableOrderOverRemains()) {
                    blockOutOfStockItems(item)
                }
                originalProductsAvailableInGrid = item.productsAvailableInGrid
                // Budgets from the Intent are attached to the entity as a copy of the list.
                item.promoBudgets = budgetsByPromoAction?.toMutableList()
                promoActiveGroupController = PromoActiveGroupController(item, _promoAction)

                // The value must be set first, because the lazy promoHelper reads it on its first
                // use in calculateBenefits.
                withContext(Dispatchers.Main) {
                    _promoAction.value = item
                    calculateBenefits()
                    updateCountSelected(item)
                }
            }

            withContext(Dispatchers.Main) {
                loading.set(false)
            }
        }
    }

    /**
     * Clears the shared selectedPromoProduct map. It then marks as unavailable each product that
     * has nothing in the promo and for which ActionManager reports nothing available from the
     * right; filterProducts hides these products.
     */
    private fun blockOutOfStockItems(promo: TradePromoActionViewEntity) {
        selectedPromoProduct.clear()
        promo.productsAvailableInGrid.forEach { ite ->
            if (ite.countInPromo <= 0.0 && !ActionManager.getInstance()
                    .isAvailableFromRightInner(ite)
            ) {
                ite.isAvailable = false
            }
        }
    }

    /**
     * Adds one step of needOrder to the promo quantity. With budget blocking on, a failed check
     * returns early and nothing changes; the check has already posted the error.
     */
    private fun increaseProducts(needSetFromGrid: ProductAvailableInGridEntity) {

        if (LocalSettings.isEnableBlockPromoOverLimit()) {
            val availableCountAfterIncreaseProduct = checkAvailableBudgetAfterIncrease(
                needSetFromGrid,
                needSetFromGrid.needOrder
            )

            if (!availableCountAfterIncreaseProduct) {
                return
            }
        }

        // Rounding to three places removes binary drift: 0.1 + 0.2 gives 0.30000000000000004,
        // which becomes 0.3.
        needSetFromGrid.countInPromo += needSetFromGrid.needOrder
        needSetFromGrid.countInPromo =
            BigDecimal(needSetFromGrid.countInPromo).setScale(3, RoundingMode.HALF_UP).toDouble()
        calculateBenefits()
        _promoAction.value?.let { updateCountSelected(it) }
        // ActionManager tracks stock moves only when ordering over remains is off. The last two
        // arguments are the change to the order quantity and to the promo quantity, here 0 and
        // +needOrder.
        if (!LocalSettings.isAvailableOrderOverRemains()) {
            ActionManager.getInstance()
                .movePromoProducts(needSetFromGrid, 0.0, needSetFromGrid.needOrder)
        }
    }

    /**
     * Decides whether the promo's budgets still hold if this product's promo quantity grows by
     * increaseProductCount, or is set to it when isSetValue is true. For each budget it adds the
     * projected use to the used amount and compares the total with budgetLimit. The first budget
     * exceeded posts an error and returns false. It returns false when no promo is loaded and true
     * when there are no budgets.
     */
    private fun checkAvailableBudgetAfterIncrease(
        needSetFromGrid: ProductAvailableInGridEntity,
        increaseProductCount: Double,
        isSetValue: Boolean = false
    ): Boolean {
        val promo = _promoAction.value ?: return false
        var canIncrease = true

        budgetsByPromoAction?.forEach { action ->

            // При выборе подарков бюджет по количеству подарков не проверяется.
            if (promo.giftChoiseAbility && action.budgetOptions == BudgetOptions.GiftsCount) {
                return@forEach
            } else {
                var sumThisProductAfterIncrease = 0.0
                var sumForAnotherProduct = 0.0
                var quantityThisProductPromoWithBenefitAfterIncrease = 0.0

                // Each budget kind fills only its own projected part and the other parts stay
                // zero, so the sum below adds just the part for this kind.
                when (action.budgetOptions) {
                    BudgetOptions.Sum -> {
                        // For a Sum budget the projection is the money given away as discount, and
                        // it is computed only for BY_ALL_UNIQUE_GET_DISCOUNT. Other promo types
                        // add nothing beyond localUsedBudgetAmount.
                        if(promo.type == ActionTypes.BY_ALL_UNIQUE_GET_DISCOUNT) {
                            val tradePromoBenefit =
                                promo.tradePromoBenefits.associateBy { it.productId }

                            promo.productsAvailableInGrid
                                .forEach {

                                    // Every other product adds its discount money. At price 10,
                                    // quantity 3 and discount 20 the amount is 30 and the
                                    // contribution is 30 - 0.8 × 30 = 6.
                                    if (it.productId != needSetFromGrid.productId) {
                                        val amount = it.countInPromo * it.price
                                        val discount = tradePromoBenefit[it.productId]?.discount ?: 0.0
                                        val discountAmount = (1 - discount / 100) * amount

                                        sumForAnotherProduct += (amount - discountAmount)
                                    }
                                }

                            val needSet = tradePromoBenefit[needSetFromGrid.productId]
                            val discount = needSet?.discount ?: 0.0
                            // Worked case: price 10, current quantity 2, increase 3, discount 20.
                            // Adding gives an amount of 50 and a discount of 10; setting the
                            // quantity to 3 gives 30 and a discount of 6.
                            val needAmount = if (isSetValue) {
                                needSetFromGrid.price * increaseProductCount
                            } else {
                                (needSetFromGrid.countInPromo + increaseProductCount) * needSetFromGrid.price
                            }

                            sumThisProductAfterIncrease = needAmount - (1 - discount / 100) * needAmount
                        }

                    }

                    // Trial run: the quantity is changed on the live entity and the helper
                    // recomputes multiplyUse. The gift total is then each benefit's giftQnt times
                    // the new multiplyUse, summed over all benefits; for example, two benefits of
                    // 1 and 2 gifts with multiplyUse 3 give 9.
                    BudgetOptions.GiftsCount -> {
                        val countInPromoBeforeIncrease = needSetFromGrid.countInPromo
                        val multiplyUseBeforeIncrease = _promoAction.value!!.multiplyUse
                        if (isSetValue) {
                            needSetFromGrid.countInPromo = increaseProductCount
                        } else {
                            needSetFromGrid.countInPromo += increaseProductCount
                        }

                        // Пересчет бонусов
                        promoHelper.calculateMultiply(promo)
                        promo.tradePromoBenefits.forEach { benefit ->
                            quantityThisProductPromoWithBenefitAfterIncrease += benefit.giftQnt * promo.multiplyUse
                        }

                        // After the trial only this product's countInPromo and multiplyUse are put
                        // back; the caller then applies the real change.
                        needSetFromGrid.countInPromo = countInPromoBeforeIncrease
                        _promoAction.value!!.multiplyUse = multiplyUseBeforeIncrease
                    }

                    // The operation count is the number of times the promo applies after the trial
                    // change, which is the recomputed multiplyUse.
                    BudgetOptions.OperationCount -> {
                        val countInPromoBeforeIncrease = needSetFromGrid.countInPromo
                        val multiplyUseBeforeIncrease = _promoAction.value!!.multiplyUse
                        if (isSetValue) {
                            needSetFromGrid.countInPromo = increaseProductCount
                        } else {
                            needSetFromGrid.countInPromo += increaseProductCount
                        }

                        promoHelper.calculateMultiply(promo)
                        quantityThisProductPromoWithBenefitAfterIncrease = promo.multiplyUse.toDouble()

                        needSetFromGrid.countInPromo = countInPromoBeforeIncrease
                        _promoAction.value!!.multiplyUse = multiplyUseBeforeIncrease
                    }

                    else -> {}
                }

                // Использованный бюджет акции после увеличения.
                val thisPromoUsedAfterIncrease = action.localUsedBudgetAmount +
                        sumForAnotherProduct +
                        quantityThisProductPromoWithBenefitAfterIncrease +
                        sumThisProductAfterIncrease

                action.availableBudgetWithTempPromoAmount
                // Example: localUsedBudgetAmount 3, other products 4 and this product 10 give 17.
                // Against a limit of 15 the increase is refused, and both 17 and 15 go into the
                // message args.
                if (thisPromoUsedAfterIncrease > action.budgetLimit) {
                    canIncrease = false
                    // stringResName and msg carry resource names as strings. The two args are the
                    // projected use and the limit, formatted by ResultOfWorkAdapter.
                    val errMsg = PromoErrorMsg(
                        stringResName = "promo_budget_limit_exceeded",
                        productName = "",
                        msg = "promo_budget_limit_exceeded_msg",
                        args = arrayOf(
                            ResultOfWorkAdapter.formatValue(thisPromoUsedAfterIncrease),
                            ResultOfWorkAdapter.formatValue(action.budgetLimit)
                        )
                    )
                    _errorMessage.value = errMsg
                    return false
                }
            }
        }

        return canIncrease
    }

    /**
     * Handles the promo plus button. When ordering over remains is allowed it goes straight to
     * increaseProducts; otherwise ActionManager must confirm that one more step is in stock. If it
     * is not, the message says whether stock could be transferred from the order side or is simply
     * short. It returns false only for this stock refusal, so a budget refusal inside
     * increaseProducts still returns true.
     */
    fun ivMultiplyUp(needSetFromGrid: ProductAvailableInGridEntity): Boolean {
        if (LocalSettings.isAvailableOrderOverRemains()) {
            increaseProducts(needSetFromGrid)
        } else {
            if (ActionManager.getInstance().isAvailableFromSetUpOneInner(needSetFromGrid)) {
                increaseProducts(needSetFromGrid)
            } else {
                if (ActionManager.getInstance().isAvailableFromRightInner(needSetFromGrid)) {
                    _errorMessage.value = PromoErrorMsg(
                        "promo_out_of_stock_but_can_transfer",
                        needSetFromGrid.name
                    )
                } else {
                    _errorMessage.value =
                        PromoErrorMsg("promo_remains_not_enough", needSetFromGrid.name)
                }
                return false
            }
        }
        return true
    }

    /**
     * Lowers the promo quantity by needOrder if that would not go below zero. For example, 6 with
     * a step of 6 goes to 0, while 4 with a step of 6 is refused and returns false. Any decrease
     * also resets every chosen gift quantity to zero, in both selectedBenefits and the promo's own
     * benefit list.
     */
    fun ivMultiplyDown(needSetFromGrid: ProductAvailableInGridEntity): Boolean {
        if (needSetFromGrid.countInPromo - needSetFromGrid.needOrder >= 0) {
            selectedBenefits.forEach { benefit -> benefit.countInPromo = 0.0 }
            promoAction.value?.tradePromoBenefits?.forEach { benefit -> benefit.countInPromo = 0.0 }
            needSetFromGrid.countInPromo -= needSetFromGrid.needOrder
            needSetFromGrid.countInPromo =
                BigDecimal(needSetFromGrid.countInPromo).setScale(
                    3,
                    RoundingMode.HALF_UP
                ).toDouble()
            calculateBenefits()
            _promoAction.value?.let { updateCountSelected(it) }
            if (!LocalSettings.isAvailableOrderOverRemains()) {
                ActionManager.getInstance()
                    .movePromoProducts(needSetFromGrid, 0.0, -needSetFromGrid.needOrder)
            }
            return true
        }
        return false
    }

    /**
     * Moves one step from the promo to the ordinary order: the promo quantity drops and the order
     * quantity rises by needOrder, each rounded to three places, and ActionManager receives
     * +needOrder and -needOrder. No budget check is made here, since the promo only shrinks.
     */
    fun ivInOrderLeft(needSetFromGrid: ProductAvailableInGridEntity): Boolean {
        if (needSetFromGrid.countInPromo - needSetFromGrid.needOrder >= 0) {
            needSetFromGrid.countInPromo =
                BigDecimal(needSetFromGrid.countInPromo - needSetFromGrid.needOrder).setScale(
                    3,
                    RoundingMode.HALF_UP
                ).toDouble()
            needSetFromGrid.countInOrder =
                BigDecimal(needSetFromGrid.countInOrder + needSetFromGrid.needOrder).setScale(
                    3,
                    RoundingMode.HALF_UP
                ).toDouble()
            calculateBenefits()
            _promoAction.value?.let { updateCountSelected(it) }
            if (!LocalSettings.isAvailableOrderOverRemains()) {
                ActionManager.getInstance().movePromoProducts(
                    needSetFromGrid,
                    needSetFromGrid.needOrder,
                    -needSetFromGrid.needOrder
                )
            }
            return true
        }
        return false
    }

    /**
     * Moves one step from the order into the promo after the same budget check as an increase.
     * ActionManager receives -needOrder for the order and +needOrder for the promo.
     */
    private fun moveFromOrder(needSetFromGrid: ProductAvailableInGridEntity) {
        if (LocalSettings.isEnableBlockPromoOverLimit()) {
            val availableCountAfterIncreaseProduct = checkAvailableBudgetAfterIncrease(
                needSetFromGrid,
                needSetFromGrid.needOrder
            )

            if (!availableCountAfterIncreaseProduct) {
                return
            }
        }
        needSetFromGrid.countInOrder =
            BigDecimal(needSetFromGrid.countInOrder - needSetFromGrid.needOrder).setScale(
                3,
                RoundingMode.HALF_UP
            ).toDouble()
        needSetFromGrid.countInPromo =
            BigDecimal(needSetFromGrid.countInPromo + needSetFromGrid.needOrder).setScale(
                3,
                RoundingMode.HALF_UP
            ).toDouble()
        calculateBenefits()
        _promoAction.value?.let { updateCountSelected(it) }
        if (!LocalSettings.isAvailableOrderOverRemains()) {
            ActionManager.getInstance().movePromoProducts(
                needSetFromGrid,
                -needSetFromGrid.needOrder,
                needSetFromGrid.needOrder
            )
        }
    }

    /**
     * Returns false when the order holds less than one step or, with stock limits on, when
     * ActionManager reports nothing available from the right. A budget refusal inside
     * moveFromOrder still returns true.
     */
    fun ivFromOrderRight(needSetFromGrid: ProductAvailableInGridEntity): Boolean {
        if (needSetFromGrid.countInOrder - needSetFromGrid.needOrder >= 0) {
            if (LocalSettings.isAvailableOrderOverRemains()) {
                moveFromOrder(needSetFromGrid)
            } else {
                if (!ActionManager.getInstance().isAvailableFromRightInner(needSetFromGrid)) {
                    _errorMessage.value =
                        PromoErrorMsg("promo_remains_not_enough", needSetFromGrid.name)
                    return false
                }
                moveFromOrder(needSetFromGrid)
            }
        } else {
            return false
        }
        return true
    }

    fun ivInOrderLongLeft(needSetFromGrid: ProductAvailableInGridEntity): Boolean {
        // Moves the whole promo quantity to the order in one go.
        if (needSetFromGrid.countInPromo > 0) {
            // Saved before zeroing so that ActionManager receives the amount actually moved.
            val movedCount = needSetFromGrid.countInPromo
            needSetFromGrid.countInOrder =
                BigDecimal(needSetFromGrid.countInOrder + needSetFromGrid.countInPromo).setScale(
                    3,
                    RoundingMode.HALF_UP
                ).toDouble()
            needSetFromGrid.countInPromo = 0.0
            calculateBenefits()
            _promoAction.value?.let { updateCountSelected(it) }
            if (!LocalSettings.isAvailableOrderOverRemains()) {
                ActionManager.getInstance()
                    .movePromoProducts(needSetFromGrid, movedCount, -movedCount)
            }
            return true
        } else {
            return false
        }
    }

    /**
     * Moves the whole order quantity into the promo. With stock limits on, the full countInOrder
     * must pass isAvailableFromRightInner. An empty order returns false in both modes.
     */
    fun ivFromOrderLongRight(needSetFromGrid: ProductAvailableInGridEntity): Boolean {
        if (LocalSettings.isAvailableOrderOverRemains()) {
            if (needSetFromGrid.countInOrder > 0.0) {
                moveAllFromOrder(needSetFromGrid)
            } else {
                return false
            }
        } else {
            if (needSetFromGrid.countInOrder > 0.0) {
                if (!ActionManager.getInstance()
                        .isAvailableFromRightInner(needSetFromGrid, needSetFromGrid.countInOrder)
                ) {
                    _errorMessage.value =
                        PromoErrorMsg("promo_remains_not_enough", needSetFromGrid.name)
                    return false
                }
                moveAllFromOrder(needSetFromGrid)
            } else {
                return false
            }
        }
        return true
    }

    /**
     * The budget is checked with the whole order quantity as the increase, and on refusal nothing
     * moves.
     */
    private fun moveAllFromOrder(needSetFromGrid: ProductAvailableInGridEntity) {
        if (LocalSettings.isEnableBlockPromoOverLimit()) {
            val availableCountAfterIncreaseProduct = checkAvailableBudgetAfterIncrease(
                needSetFromGrid,
                needSetFromGrid.countInOrder
            )

            if (!availableCountAfterIncreaseProduct) {
                return
            }
        }

        val movedCount = needSetFromGrid.countInOrder
        needSetFromGrid.countInPromo =
            BigDecimal(needSetFromGrid.countInPromo + needSetFromGrid.countInOrder).setScale(
                3,
                RoundingMode.HALF_UP
            ).toDouble()
        needSetFromGrid.countInOrder = 0.0
        calculateBenefits()
        _promoAction.value?.let { updateCountSelected(it) }
        if (!LocalSettings.isAvailableOrderOverRemains()) {
            ActionManager.getInstance()
                .movePromoProducts(needSetFromGrid, -movedCount, movedCount)
        }
    }

    /**
     * Sets the promo quantity to an exact value typed in the calculator, and the budget check
     * treats count as the new total. With stock limits on, ActionManager first records the amount
     * before the edit and afterwards receives the new count. If the stock check fails, nothing
     * changes and no message is posted. It returns true on every path.
     */
    fun setFromCalculatorDialog(
        needSetFromGrid: ProductAvailableInGridEntity,
        count: Double
    ): Boolean {

        if (LocalSettings.isEnableBlockPromoOverLimit()) {
            val availableCountAfterIncreaseProduct = checkAvailableBudgetAfterIncrease(
                needSetFromGrid,
                count,
                isSetValue = true
            )

            if (!availableCountAfterIncreaseProduct) {
                return true
            }
        }

        if (LocalSettings.isAvailableOrderOverRemains()) {
            needSetFromGrid.countInPromo = count
            calculateBenefits()
            _promoAction.value?.let { updateCountSelected(it) }
        } else if (ActionManager.getInstance().isAvailableFromSetUpInner(needSetFromGrid, count)) {
            ActionManager.getInstance().setPromoAmountBeforeEdit(needSetFromGrid)
            needSetFromGrid.countInPromo = count
            calculateBenefits()
            _promoAction.value?.let { updateCountSelected(it) }
            ActionManager.getInstance().updatePromoTempProduct(needSetFromGrid, count)
        }
        return true
    }

    /**
     * Replaces the chosen benefits. The promo's own list becomes a new copy of the argument, so
     * the two lists are separate while the benefit objects in them are shared.
     */
    fun setSelectedBenefits(selectedBenefits: List<TradePromoBenefitViewEntity>) {
        this.selectedBenefits.clear()
        this.selectedBenefits.addAll(selectedBenefits)
        _promoAction.value?.tradePromoBenefits = selectedBenefits.toMutableList()
    }

    /**
     * Delegates to the helper chosen for the promo type and does nothing until the promo is
     * loaded.
     */
    fun calculateBenefits() {
        _promoAction.value?.let { promoHelper.calculateBenefits(it) }
    }

    /**
     * Progress text for group promos, covering only the active group, and it returns at once for
     * any other helper type. The needed amount is the first product's needOrder times the number
     * of unique products the group needs, so a step of 6 and 3 unique products give 18. The color
     * becomes full only when the group's summed promo quantity reaches that amount and the bought
     * unique count equals the needed count.
     */
    fun updateCountSelectedGroup() {
        _promoAction.value?.let { curPromo ->
            if (promoHelper !is ActionByNOfMInGroupsGetBonusHelper) return@let
            val promoHelper = promoHelper as ActionByNOfMInGroupsGetBonusHelper
            val curGroup = promoActiveGroupController!!.activeGroupProducts
            // multiplyUse is recomputed here so that the multiply text below reflects the current
            // quantities.
            promoHelper.calculateMultiply(curPromo)
            val countAlreadyBought =
                promoHelper.getSelectedGroupBoughtUniqueProductsByGroupIndex(curGroup).toDouble()

            val countNeedToBy =
                promoHelper.getSelectedGroupNeedBuyUniqueProducts(curGroup)

            val countNeedToAmount =
                (curGroup.firstOrNull()?.needOrder ?: 0.0) * countNeedToBy

            alreadyDone.set(
                ctx.getString(
                    R.string.promo_one_count_selected,
                    ResultOfWorkAdapter.formatValue(curGroup.sumOf { it.countInPromo }),
                    ResultOfWorkAdapter.formatValue(countNeedToAmount)
                )
            )
            alreadyDoneUnits.set(
                ctx.getString(
                    R.string.promo_one_count_selected_squ,
                    ResultOfWorkAdapter.formatValue(countAlreadyBought),
                    ResultOfWorkAdapter.formatValue(countNeedToBy)
                )
            )

            groupsMultiplyDone.set(
                ctx.getString(
                    R.string.promo_multiply_use_quantity,
                    ResultOfWorkAdapter.formatValue(curPromo.multiplyUse.toDouble())
                )
            )
            alreadyDoneColor.set(
                ContextCompat.getColor(
                    ctx,
                    if (curGroup.sumOf { it.countInPromo } >= countNeedToAmount && countAlreadyBought == countNeedToBy) {
                        R.color.promo_full_filled
                    } else {
                        R.color.promo_not_filled
                    }
                )
            )
            groupsMultiply = promoHelper.groupsMultiply
        }
    }

    /**
     * Rewrites the progress text and color for the loaded promo type. While the helper counts, the
     * entity's grid list is swapped for the list captured in loadData, then put back, so the
     * counts cover that list. Group promos delegate to updateCountSelectedGroup, which also sets
     * the color, so the final color step skips them.
     */
    fun updateCountSelected(promoAction: TradePromoActionViewEntity) {
        val productsAvailableInGrid = promoAction.productsAvailableInGrid
        promoAction.productsAvailableInGrid = originalProductsAvailableInGrid
        val countAlreadyBought = promoHelper.getCountAlreadyBought(promoAction)
        val countNeedToBy = promoHelper.getCountNeedToBy(promoAction)
        when (promoAction.type) {
            // Discount promos with a total quantity show the amount bought against totalQnt and
            // the unique products bought against needed, joined in one line. Without totalQnt only
            // the unique counts appear. The values are rounded to whole numbers, so 2.6 shows as
            // 3.
            ActionTypes.BY_ALL_UNIQUE_GET_DISCOUNT -> {
                alreadyDoneUnitsVisible.set(false)
                if (promoAction.totalQnt > 0.0) {
                    val promoHelper = promoHelper as ActionByNofMUniqueGetDiscountForThemHelper
                    val textOne = ctx.getString(
                        R.string.promo_one_count_selected,
                        promoHelper.getAmountAlreadyBought(promoAction)
                            .roundToInt().toString(),
                        promoAction.totalQnt
                            .roundToInt().toString()
                    )

                    val textTwo = ctx.getString(
                        R.string.promo_one_count_selected_squ,
                        countAlreadyBought
                            .roundToInt().toString(),
                        countNeedToBy
                            .roundToInt().toString()
                    )

                    alreadyDone.set("$textOne   $textTwo")
                } else {
                    alreadyDone.set(
                        ctx.getString(
                            R.string.promo_one_count_selected_squ,
                            countAlreadyBought
                                .roundToInt().toString(),
                            countNeedToBy
                                .roundToInt().toString()
                        )
                    )
                }
            }

            // Unit promos show the items bought in the first line and, when the promo has a unit
            // type, the bought and needed units in the second.
            ActionTypes.BY_ANY_N_OF_M_UNITS_RECEIVE_BONUS -> {
                alreadyDoneUnitsVisible.set(true)
                alreadyDone.set(
                    ctx.getString(
                        R.string.promo_one_count_selected_units,
                        ctx.getString(R.string.items),
                        "" + promoHelper.getCountAlreadyBoughtItems(promoAction)
                    )
                )

                promoAction.unitType?.let {
                    alreadyDoneUnits.set(
                        ctx.getString(
                            R.string.promo_one_count_selected_units_need_selected,
                            it.shortLabel,
                            Convert.doubleUnitToStringWithS(countAlreadyBought),
                            Convert.doubleUnitToStringWithS(countNeedToBy)
                        )
                    )
                }
            }

            // When totalQnt is above 1, the first line is the summed promo quantity against
            // totalQnt and the second is the unique counts. Otherwise a single rounded line shows
            // bought against needed.
            ActionTypes.BY_ANY_N_OF_M_UNIQUE_RECEIVE_BONUS -> {
                if (promoAction.totalQnt > 1.0) {
                    val countThisSku = promoAction.productsAvailableInGrid.sumOf { it.countInPromo }
                    alreadyDoneUnitsVisible.set(true)
                    alreadyDone.set(
                        ctx.getString(
                            R.string.promo_one_count_selected,
                            ResultOfWorkAdapter.formatValue(countThisSku),
                            ResultOfWorkAdapter.formatValue(promoAction.totalQnt)
                        )
                    )
                    alreadyDoneUnits.set(
                        ctx.getString(
                            R.string.promo_one_count_selected_squ,
                            ResultOfWorkAdapter.formatValue(countAlreadyBought),
                            ResultOfWorkAdapter.formatValue(countNeedToBy)
                        )
                    )
                } else {
                    alreadyDoneUnitsVisible.set(false)
                    alreadyDone.set(
                        ctx.getString(
                            R.string.promo_one_count_selected,
                            countAlreadyBought
                                .roundToInt().toString(),
                            countNeedToBy
                                .roundToInt().toString()
                        )
                    )
                }

            }

            // Sum promos show money in the #.## format with HALF_DOWN, so 3.125 shows as 3.12 and
            // 5.0 as 5.
            ActionTypes.BY_ANY_N_OF_M_SUM_RECEIVE_BONUS -> {
                alreadyDoneUnitsVisible.set(true)

                val decFormat = DecimalFormat("#.##")
                decFormat.roundingMode = RoundingMode.HALF_DOWN

                alreadyDone.set(
                    ctx.getString(
                        R.string.promo_one_count_selected_units,
                        ctx.getString(R.string.item_short),
                        promoHelper.getCountAlreadyBoughtItems(promoAction).toString()
                    )
                )

                alreadyDoneUnits.set(
                    ctx.getString(
                        R.string.promo_sum_selected,
                        decFormat.format(countAlreadyBought),
                        decFormat.format(promoAction.needBuy)
                    )
                )
            }

            ActionTypes.BY_ANY_N_OF_M_IN_GROUPS_RECEIVE_BONUS -> {
                updateCountSelectedGroup()
            }

            else -> {
                // Only this default branch catches exceptions; it prints them and leaves the
                // previous text in place.
                try {
                    alreadyDoneUnitsVisible.set(false)
                    alreadyDone.set(
                        ctx.getString(
                            R.string.promo_one_count_selected,
                            countAlreadyBought
                                .roundToInt().toString(),
                            countNeedToBy
                                .roundToInt().toString()
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        promoAction.productsAvailableInGrid = productsAvailableInGrid

        // For discount promos the full color needs both the unique count and the bought amount to
        // reach their targets.
        if (promoAction.type == ActionTypes.BY_ALL_UNIQUE_GET_DISCOUNT
            && promoAction.totalQnt > 0.0
        ) {
            val promoHelper = promoHelper as ActionByNofMUniqueGetDiscountForThemHelper
            alreadyDoneColor.set(
                ContextCompat.getColor(
                    ctx,
                    if (countAlreadyBought >= countNeedToBy
                        && promoHelper.getAmountAlreadyBought(promoAction) >= promoAction.totalQnt
                    ) {
                        R.color.promo_full_filled
                    } else {
                        R.color.promo_not_filled
                    }
                )
            )

        } else if (promoAction.type == ActionTypes.BY_ANY_N_OF_M_UNIQUE_RECEIVE_BONUS
            && promoAction.totalQnt > 1.0
        ) {
            // For unique-bonus promos the summed items must also be an exact multiple of totalQnt.
            // With totalQnt 12, 24 items counts as full but 18 does not.
            val promoHelper = promoHelper as ActionByNOfMUniqueGetBonusHelper
            alreadyDoneColor.set(
                ContextCompat.getColor(
                    ctx,
                    if (countAlreadyBought >= countNeedToBy
                        && promoHelper.getCountAlreadyBoughtItems(promoAction) % promoAction.totalQnt == 0.0
                    ) {
                        R.color.promo_full_filled
                    } else {
                        R.color.promo_not_filled
                    }
                )
            )
        } else if (promoAction.type != ActionTypes.BY_ANY_N_OF_M_IN_GROUPS_RECEIVE_BONUS) {
            // All other types except group promos turn full once the bought count reaches the
            // needed count.
            alreadyDoneColor.set(
                ContextCompat.getColor(
                    ctx,
                    if (countAlreadyBought >= countNeedToBy) {
                        R.color.promo_full_filled
                    } else {
                        R.color.promo_not_filled
                    }
                )
            )
        }


    }

    /**
     * Compares the bought count truncated to Int, so 0.7 counts as nothing bought. Returns false
     * when no promo is loaded.
     */
    fun isNotBoughtItems(): Boolean {
        val promo = promoAction.value ?: return false

        return promoHelper.getCountAlreadyBought(promo).toInt() == 0
    }

    /**
     * The needed count truncated to Int, or 0 when there is no promo.
     */
    val needToBuy: Int get() {
        val promo = promoAction.value ?: return 0

        return promoHelper.getCountNeedToBy(promo).toInt()
    }

    /**
     * Sets the transparent loader fill, deletes through the use case on IO, then signals deleting
     * on the main thread.
     */
    fun delete() {
        viewModelScope.launch(Dispatchers.Main) {
            loadingFill.set(colorTransparent)
            loading.set(true)

            // Работа с базой в IO
            withContext(Dispatchers.IO) {
                useCase.delete(mPromoId, mDocId, mForm)
            }

            loading.set(false)
            deleting.value = true
        }
    }

    /**
     * Runs the helper's validation on demand and returns null before the load.
     */
    val validationResult: PromoValidationResult? get() {
        val promo = promoAction.value ?: return null
        return promoHelper.validate(promo, ctx)
    }


    /**
     * The gift selection check comes first, then the helper's validation, and only a passing promo
     * is written. The write and the order-quantity update run on IO, so the success status uses
     * postValue, while the error statuses set value directly on the main thread. The loader is
     * hidden after all of this, because withContext suspends until the IO block ends.
     */
    fun save() {
        viewModelScope.launch(Dispatchers.Main) {
            loadingFill.set(colorTransparent)
            loading.set(true)

            promoAction.value?.let {
                val validationResult = promoHelper.validate(it, ctx)

                if (it.giftChoiseAbility && selectedBenefits.isEmpty()) {
                    saving.value = Pair(SAVING_STATUS_ERROR_SELECT_BENEFIT, "")
                } else {
                    if (!validationResult.result) {
                        saving.value =
                            Pair(SAVING_STATUS_ERROR_EXTRA_ITEMS, validationResult.errorMessage)
                    } else {
                        withContext(Dispatchers.IO) {
                            useCase.save(it, mDocId, mForm)
                            updateProductsCountInOrder()
                            saving.postValue(Pair(SAVING_STATUS_SUCCES, ""))
                        }
                    }
                }
            }
            loading.set(false)
        }
    }

    /**
     * After the promo is saved, writes each grid product's countInOrder back to the temporary
     * order rows for this document. Only rows whose promo-action column for this form is null are
     * updated. The column names come from mForm: form A targets OrdersA and PromoActionIdA.
     */
    fun updateProductsCountInOrder() {
        promoAction.value?.let { promoAction ->
            promoAction.productsAvailableInGrid?.forEach { product ->

                val query = String.format(
                    "UPDATE TempOrderItems SET %s = %s WHERE ProductExtID = %s AND OrderHeaderID = %s AND %s is null;",
                    quoteIdentifier("Orders$mForm"),
                    product.countInOrder.formatValue(),
                    DatabaseUtils.sqlEscapeString(product.productId.toString()),
                    DatabaseUtils.sqlEscapeString(mDocId),
                    quoteIdentifier("PromoActionId$mForm")
                )
                Db.getInstance().execSQL(query)
            }
        }
    }

    /**
     * Wraps a name in double quotes and doubles any inner quote, so a"b becomes "a""b".
     */
    private fun quoteIdentifier(name: String): String {
        return "\"" + name.replace("\"", "\"\"") + "\""
    }

    /**
     * Whole values print without a decimal part, so 5.0 prints as 5; other values print as
     * Double.toString gives them, so 2.5 prints as 2.5.
     */
    private fun Double.formatValue(): String {
        val longNum = this.toLong()
        return if (this.compareTo(longNum) == 0) {
            String.format("%d", longNum)
        } else {
            this.toString().replace(",", ".")
        }
    }

    /**
     * Filters the full grid list captured on load.
     */
    fun loadDataWithFilter(
        searchText: String,
        isEnableOnlyAvailableProductsFilter: Boolean,
        isEnableAvailableProductsInStockFilter: Boolean,
    ): List<ProductAvailableInGridEntity> {
        return filterProducts(
            searchText,
            isEnableOnlyAvailableProductsFilter,
            isEnableAvailableProductsInStockFilter,
            originalProductsAvailableInGrid
        )
    }

    /**
     * Filters only the active group's products and returns an empty list before the controller
     * exists.
     */
    fun loadPromoGroupWithFilter(
        searchText: String,
        isEnableOnlyAvailableProductsFilter: Boolean,
        isEnableAvailableProductsInStockFilter: Boolean
    ): List<ProductAvailableInGridEntity> {
        val curGroup = promoActiveGroupController?.activeGroupProducts
        return if (curGroup == null) {
            emptyList()
        } else {
            filterProducts(
                searchText,
                isEnableOnlyAvailableProductsFilter,
                isEnableAvailableProductsInStockFilter,
                curGroup
            )
        }
    }

    /**
     * Builds a new list in this order: unavailable products are dropped; then, optionally, those
     * with nothing in the order or promo; then, optionally, those whose remains are below one
     * step. A case-insensitive name search follows unless the text is empty. If the sort-by-EAN
     * preference is on (it is off by default), the result is sorted by ean.
     */
    private fun filterProducts(
        searchText: String,
        isEnableOnlyAvailableProductsFilter: Boolean,
        isEnableAvailableProductsInStockFilter: Boolean,
        products: List<ProductAvailableInGridEntity>
    ): List<ProductAvailableInGridEntity> {
        return mutableListOf<ProductAvailableInGridEntity>().apply {
            products
                .filter { it.isAvailable }
                .filter { !isEnableOnlyAvailableProductsFilter || it.countInOrder > 0.0 || it.countInPromo > 0.0 }
                .filter { !isEnableAvailableProductsInStockFilter || it.amountRemains >= it.needOrder }
                .forEach {
                    if (searchText.isNotEmpty()) {
                        if (it.name.contains(searchText, true)) {
                            add(it)
                        }
                    } else {
                        add(it)
                    }
                }
        }.let { products ->
            if (PreferenceManager.getDefaultSharedPreferences(RenbevioContext.getInstance().context)
                    .getBoolean(
                        RenbevioContext.getInstance().context.getString(R.string.preference_key_sort_promo_products_by_ean),
                        false
                    )
            ) {
                products.sortedBy { it.ean }
            } else {
                products
            }
        }
    }

    /**
     * Status codes posted through saving.
     */
    companion object {
        const val SAVING_STATUS_SUCCES = 0 // saved
        const val SAVING_STATUS_ERROR_EXTRA_ITEMS = 1 // extra items
        const val SAVING_STATUS_ERROR_OTHER = 3
        const val SAVING_STATUS_ERROR_SELECT_BENEFIT = 2 // selectSKU

        /**
         * Lives in the companion, so every instance of this view model shares it;
         * blockOutOfStockItems clears it on each load with stock limits on.
         */
        val selectedPromoProduct = mutableMapOf<String, SelectedPromoProduct>()

        class SelectedPromoProduct(
            var countInPromoBeforeSelected: Double,
            var countInPromoSelected: Double
        )
    }

    class PromoGroupAnswer(val groupName: String, val groupCompletedTimes: Int)
    /**
     * Carries resource names rather than ids. msg and args are optional and used here only for the
     * budget message.
     */
    class PromoErrorMsg(
        val stringResName: String,
        val productName: String,
        val msg: String? = null,
        val args: Array<String>? = null
    )

    /**
     * Splits the promo's products into groups by groupName, treating a null name as an empty one,
     * and exposes one active group. Groups named by need sets come first and in need-set order,
     * because the map keeps insertion order, so a need set without products still gets an empty
     * group. Products that name other groups add new groups after these.
     */
    class PromoActiveGroupController(
        private val currentPromoAction: TradePromoActionViewEntity,
        private val liveData: MutableLiveData<TradePromoActionViewEntity>
    ) {
        var activeGroupIndex: Int = 0
            private set
        private val promoProductAvailableInGridGroups =
            mutableMapOf<String, MutableList<ProductAvailableInGridEntity>>()
        var groupNames: List<String> = emptyList()
            private set
        var activeGroupProducts: List<ProductAvailableInGridEntity> = emptyList()
            private set

        init {
            currentPromoAction.tradePromoNeedSets.forEach {
                if (!promoProductAvailableInGridGroups.containsKey(it.groupName ?: "")) {
                    promoProductAvailableInGridGroups[it.groupName ?: ""] = mutableListOf()
                }
            }
            currentPromoAction.productsAvailableInGrid.forEach { promoProductFromGrid ->
                val groupName = promoProductFromGrid.groupName ?: ""

                if (promoProductAvailableInGridGroups.containsKey(groupName)) {
                    promoProductAvailableInGridGroups[groupName]?.add(promoProductFromGrid)
                } else {
                    promoProductAvailableInGridGroups[groupName] =
                        mutableListOf(promoProductFromGrid)
                }
            }

            groupNames = promoProductAvailableInGridGroups.keys.toList()

            // Selects the first group without posting, because the promo is not yet published when
            // loadData builds the controller.
            changeGroup(0, false)
        }

        /**
         * Ignores an out-of-range index and an empty group list. With update true it re-posts the
         * same entity so that observers rebuild with the new group.
         */
        fun changeGroup(index: Int, update: Boolean) {
            if (groupNames.isEmpty() || index >= groupNames.size || index < 0) {
                return
            }

            activeGroupIndex = index
            val curGroupName = groupNames[index]

            if (promoProductAvailableInGridGroups.containsKey(curGroupName)) {
                activeGroupProducts = promoProductAvailableInGridGroups[curGroupName]!!
            }

            if (update) {
                liveData.value = currentPromoAction
            }
        }
    }
}
