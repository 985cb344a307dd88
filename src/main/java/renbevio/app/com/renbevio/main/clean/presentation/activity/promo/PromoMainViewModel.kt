/*
 * Drives a promo-action screen for the open sales order. loadPromoViewDataList reads the promo
 * actions for a sale point. It loads their condition and benefit products through two UNION
 * queries and applies promo budgets. It marks products, benefits, groups and actions as available
 * or blocked, then publishes the available ones as list rows. selectPromo must come after that
 * load, because it searches the loaded list. It builds a PromoTabViewController whose callbacks
 * feed activeGroup and activeConditionIndex. The quantity methods move amounts between each
 * product's order fields and its working tmpInPromo, checking stock and the condition's maxCycle
 * through PromoGroupLogicManager. savePromoAction writes the result into TempOrderItems,
 * TempOrderPromo and TempBudgetUsage.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

import android.database.DatabaseUtils
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.ISODateTimeFormat
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.fragments.resultofwork.ResultOfWorkAdapter
import renbevio.app.com.renbevio.main.activities.order.OrderDocActivity
import renbevio.app.com.renbevio.main.businessLayer.promobudget.BudgetActivityTypes
import renbevio.app.com.renbevio.main.businessLayer.promobudget.BudgetByPromoAction
import renbevio.app.com.renbevio.main.businessLayer.promobudget.BudgetOptions
import renbevio.app.com.renbevio.main.businessLayer.promobudget.PromoBudgetManager
import renbevio.app.com.renbevio.main.businessLayer.promobudget.formatBudgetText
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoActionDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderPromoDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.promo.PromoActionDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.promo.PromoConditionItemsDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.promo.PromoGroupBenefitsDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.promo.PromoGroupConditionsDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoActionEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.TempOrderPromo
import renbevio.app.com.renbevio.main.clean.extensions.collections.getContext
import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper
import renbevio.app.com.renbevio.main.enums.OrderReasonTypes
import renbevio.app.com.renbevio.main.services.ErrorHandler
import renbevio.app.com.renbevio.main.services.LocalSettings
import renbevio.app.com.renbevio.main.services.RenbevioContext

/**
 * Keeps one promo screen's state between calls: the loaded actions, the tab controller of the
 * selected action, and the working quantities held in each product's tmpInPromo until
 * savePromoAction stores them. Most methods read the selection through promoTabViewController,
 * which stays null until selectPromo runs. Until then they return null, false or an empty list, or
 * do nothing.
 */
class PromoMainViewModel(
    private val promoActionDao: PromoActionDao,
    private val tempOrderPromoDao: TempOrderPromoDao,
    private val tempOrderItemsDao: TempOrderItemsDao,
    private val promoBudgetsDao: PromoBudgetsDao): ViewModel() {

    /**
     * Created by selectPromo for the chosen action. getSelectedGroupDto, getSelectedCondition,
     * loadUsedGroupIds and the budget code all reach the current action, group and condition
     * through it.
     */
    private var promoTabViewController: PromoTabViewController? = null
    /**
     * Acts as a cache flag as well as the list. loadPromoViewDataList returns early while it holds
     * a value, so savePromoAction and deleteCurrentPromo set it to null to force the next load to
     * query again.
     */
    internal val _promoData = MutableLiveData<List<PromoActionDataView>>()
    val promoData: LiveData<List<PromoActionDataView>> = _promoData
    /**
     * Set only by selectPromo. isEnableUseSeveralGroup, getQuantityProductInAllGroups,
     * productOverRemains and the budget reload read the action from here.
     */
    private val _activePromoAction = MutableLiveData<PromoActionDto>()
    val activePromoAction: LiveData<PromoActionDto> = _activePromoAction
    /**
     * Receives the controller of the selected group from the tab controller's callback.
     * changeSelectBenefitGroup assigns the same object again so that observers redraw the benefit
     * selection.
     */
    private val _activeGroup = MutableLiveData<PromoSelectController>()
    val activeGroup: LiveData<PromoSelectController> = _activeGroup
    /**
     * Index of the condition tab inside the active group. It is republished by updateCondition
     * whenever a filter changes, so observers fetch getSelectedCondition again.
     */
    private val _activeConditionIndex = MutableLiveData<Int>()
    val activeConditionIndex: LiveData<Int> = _activeConditionIndex

    /**
     * Filled by calcAvailableDiscountProducts with the ordered discount rows and the position of
     * the changed row, or with DiscountItemChanges.empty() when nothing is selected.
     */
    internal val _discountItemChanges = MutableLiveData<DiscountItemChanges>()
    val discountItemChanges: LiveData<DiscountItemChanges> = _discountItemChanges
    /**
     * These three totals are published together at the end of calcAvailableDiscountProducts. They
     * are the discounted sum, the undiscounted sum and the summed quantity of the discount
     * products.
     */
    internal val _totalSumProductsWithDiscount = MutableLiveData<Double>()
    val totalSumProductsWithDiscount: LiveData<Double> = _totalSumProductsWithDiscount
    internal val _totalSumProductsWithoutDiscount = MutableLiveData<Double>()
    val totalSumProductsWithoutDiscount: LiveData<Double> = _totalSumProductsWithoutDiscount
    internal val _totalSKUProducts = MutableLiveData<Double>()
    val totalSKUProducts: LiveData<Double> = _totalSKUProducts

    /**
     * The quantity callbacks below apply a tentative change only when this holds no value. Any
     * error set during the same operation therefore also cancels the change.
     */
    internal val _errorMessage = SingleLiveEvent<PromoErrorTypes>()
    val errorMessage: LiveData<PromoErrorTypes> = _errorMessage
    /**
     * Either "I" or "II". It picks which order, promo and price fields and which table columns are
     * used. Change it through setForm, which keeps isFirstForm and the logic manager in step; a
     * direct assignment updates neither.
     */
    internal var form: String = "I"
    internal var isFirstForm: Boolean = form == "I"

    /**
     * A single calculator shared by all condition checks of the screen. isAvailableBudgetCondition
     * creates separate instances when it recomputes other saved groups.
     */
    private val logicManager = PromoGroupLogicManager(viewModelScope)

    /**
     * Read by getSelectedCondition on every call. clearFilters resets it at each load request.
     */
    private var promoFilter: PromoFilter = PromoFilter("", false)//загруженный фильтр по промоакциям
    /**
     * Applied only to the discount-products list built by calcAvailableDiscountProducts, not to
     * condition products.
     */
    private var searchInDiscountProductsText: String = ""//текст поиска в секции со скидоными товарами

    /**
     * Replaced on the IO thread by loadPromoViewDataList, including actions that end up blocked.
     * selectPromo finds the chosen action here.
     */
    private var promoActionDtoList = listOf<PromoActionDto>()


    fun setForm(form: String) {
        this.form = form
        this.isFirstForm = form == "I"
        // Passes the form on so that condition calculations read the matching quantity and price
        // fields.
        logicManager.changeOrderForm(isFirstForm)
    }


    /**
     * Функция запускает поставщик данных
     *
     * @param promoId - id запускаемой промоакции
     */
    fun selectPromo(promoId: String) {
        // An unknown id leaves the screen unchanged. So does an action whose sortedPromoGroups is
        // still empty. That list is filled only during loadPromoViewDataList, so an action cannot
        // be selected before that load has finished.
        val promoAction = promoActionDtoList.find {
            it.promoAction.id == promoId
        } ?: return
        if (promoAction.sortedPromoGroups.isEmpty()) {
            return
        }
        _activePromoAction.value = promoAction

        // Starts editing from the quantities already saved for the current form by copying
        // inPromoI or inPromoII into tmpInPromo. Only products in each condition's
        // conditionProductsFiltered are reset this way.
        promoAction.promoGroups.forEach {
            it.promoGroupConditions.forEach {
                it.conditionProductsFiltered.forEach {
                    it.tmpInPromo = if (isFirstForm) it.inPromoI else it.inPromoII
                }
            }
        }

        //инициализируем контроллер табов
        promoTabViewController =
            PromoTabViewController(promoAction,
                { promoController: PromoSelectController ->
                    avtiveGroupIndex = promoController.selectedGroupIndex
                    // On each group change the controller is published first and its selected
                    // condition index second. Observers of activeGroup therefore already see the
                    // new group when the condition index arrives.
                    _activeGroup.value = promoController
                    _activeConditionIndex.value = promoController.selectedConditionIndex
                },
                { conditionPosition: Int ->
                    _activeConditionIndex.value = conditionPosition
                })

        // Selects the first available group in promoGroupId order, and the return ends selectPromo
        // there. If no group is available, no tab is selected and activeGroup keeps its previous
        // value.
        promoAction.sortedPromoGroups.forEachIndexed { index, promoGroupDto ->
            if (promoGroupDto.isAvailable) {
                avtiveGroupIndex = index
                promoTabViewController?.changeSelectedGroup(index)
                return
            }
        }
    }

    fun updateCondition() {
        // Falls back to index 0 when no controller exists yet. Republishing even an unchanged
        // index makes observers call getSelectedCondition, which applies the current filter.
        _activeConditionIndex.value = promoTabViewController?.getActiveController()?.selectedConditionIndex ?: 0
    }

    fun getUpdatePromoGroupConditionListener(): UpdatePromoGroupConditionListener? {
        return updatePromoGroupConditionListener
    }

    fun setUpdatePromoGroupConditionListener(updatePromoGroupConditionListener: UpdatePromoGroupConditionListener?) {
        this.updatePromoGroupConditionListener = updatePromoGroupConditionListener
    }

    fun getUpdateBenefitGroupSelect(): UpdateBenefitGroupSelect? {
        return updateBenefitGroupSelect
    }

    fun setUpdateBenefitGroupSelect(updateBenefitGroupSelect: UpdateBenefitGroupSelect?) {
        this.updateBenefitGroupSelect = updateBenefitGroupSelect
    }

    /**
     * Both selection methods forward to the tab controller and do nothing before selectPromo. The
     * controller's callbacks then update activeGroup and activeConditionIndex.
     */
    fun selectGroupByIndex(index: Int) {
        promoTabViewController?.changeSelectedGroup(index)
    }

    fun selectConditionByIndex(index: Int) {
        promoTabViewController?.changeSelectedConditionByIndex(index)
    }

    /**
     * Tab index of the active group. The group-change callback and the first-available-group
     * search in selectPromo both write it.
     */
    var avtiveGroupIndex: Int = 0

    // метод для обновления данных в настоящих или  реализованных акциях
    interface UpdatePromoGroupConditionListener {
        /**
         * Called by recalculateCurrentCondition with the calculator's answer and the list position
         * of the edited row, or -1 when no row is given.
         */
        fun onConditionUpdate(
            answer: PromoGroupLogicManager.PromoConditionAnswer,
            itemPosition: Int
        )
    }

    fun interface UpdateBenefitGroupSelect{
        fun onUpdate()
    }

    fun isFirstForm(): Boolean {
        return isFirstForm
    }

    /**
     * The screen registers this listener, and every quantity change that is accepted ends in a
     * call to it through recalculateCurrentCondition.
     */
    internal var updatePromoGroupConditionListener: UpdatePromoGroupConditionListener? = null
    internal var updateBenefitGroupSelect: UpdateBenefitGroupSelect? = null

    fun isUsedGroupByIndex(selectGroupIndex: Int): Boolean {
        // Maps the tab index to a group id and checks it against the group ids that have
        // TempOrderPromo rows for this action. The database is queried on every call.
        val groupId = promoTabViewController?.getGroupIdByIndex(selectGroupIndex) ?: ""
        return loadUsedGroupIds().contains(groupId)
    }

// Loads the promo list for a price header and sale point, applies budgets, marks groups,
// conditions and benefits as available or blocked, and publishes the resulting rows.
    fun loadPromoViewDataList(priceHeaderId: String, currentSalePointId: String) {
        // The filters are reset before the cache check, so a repeated call clears search and
        // ordered-only filters even when no reload happens.
        clearFilters()
        if (_promoData.value != null) return
        // All database work runs on the IO dispatcher. The finished rows are handed to the main
        // thread at the end, so observers never see a half-built list.
        viewModelScope.launch(Dispatchers.IO) {
            val currentDate = LocalDate.now()

            // Actions are requested for the sale point and for today's date as LocalDate prints
            // it, year-month-day.
            promoActionDtoList = promoActionDao.loadFullPromoActions(currentSalePointId, currentDate.toString())

            // The point-of-sale id comes from the open sale document. Budgets are looked up with
            // an empty id when no document is open.
            val docSale = OrderDocActivity.getDocSale()
            val posId = docSale?.mDocHeader?.posId ?: ""
            val budgetManager = PromoBudgetManager(promoBudgetsDao)

            // Ids are uppercased because the budget maps are keyed that way. Every lookup in the
            // loops below uppercases the action id as well.
            val actionIds = promoActionDtoList.map { it.promoAction.id.uppercase() }
            val budgetMaps = budgetManager.loadBudgetsByActivityIds(actionIds, BudgetActivityTypes.PromoConstructor, isFirstForm(), true, posId)

            // Each value is a list of budget entries shared by several actions, and each entry
            // carries the activityId of the action it belongs to.
            val multiBudgets = budgetManager.loadMultiPromoBudgets(actionIds, isFirstForm(), true, posId)

            // With budget filtering switched on, an action stays in the list only if it has its
            // own budget or appears in one of the shared budget lists.
            if (LocalSettings.isEnableFilterByPromoBudgets()) {
                val outletPromoIds = ArrayList<String>()
                for (budgets in multiBudgets.values) {
                    for (budget in budgets) {
                        outletPromoIds.add(budget.activityId)
                    }
                }
                promoActionDtoList = promoActionDtoList
                    .filter { budgetMaps.containsKey(it.promoAction.id.uppercase()) || outletPromoIds.contains(it.promoAction.id.uppercase()) }
            }

            // Distinct link-item types collected here decide how many SELECT branches each product
            // query gets. One branch is built per type, not per condition.
            val uniqueConditionLinkItems = mutableSetOf<Int>()
            val uniqueLinkItems = mutableSetOf<Int>()

            for (promoActionDto in promoActionDtoList) {
                for (group in promoActionDto.promoGroups) {
                    for (benefit in group.promoGroupBenefits) {
                        val linkId = benefit.promoGroupBenefitEntity.linkItemTypeId
                        if (!uniqueLinkItems.contains(linkId)) {
                            uniqueLinkItems.add(linkId)
                        }
                    }
                    for (condition in group.promoGroupConditions) {
                        val linkId = condition.conditionEntity.linkItemTypeId
                        if (!uniqueConditionLinkItems.contains(linkId)) {
                            uniqueConditionLinkItems.add(linkId)
                        }
                    }
                }

                // The action's own budgets are attached first. A matching shared budget list below
                // replaces them with that list's entry.
                if (budgetMaps.containsKey(promoActionDto.promoAction.id.uppercase())) {
                    promoActionDto.budgets = budgetMaps[promoActionDto.promoAction.id.uppercase()]!!
                }

                // Usage by the other actions in a shared list lowers what is left for this action.
                // For example, available 100 with 30 and 20 used by other actions gives available
                // 50 and adds 50 to usedBudgetLocal, with the floor at zero. When several lists
                // hold this action, the last one processed wins.
                for (budgets in multiBudgets.values) {
                    var budgetAvailableTemp = 0.0
                    for (budget in budgets) {
                        if (!budget.activityId.equals(promoActionDto.promoAction.id, ignoreCase = true)) {
                            budgetAvailableTemp += budget.usedBudgetTemp
                        }
                    }
                    for (budget in budgets) {
                        if (budget.activityId.equals(promoActionDto.promoAction.id, ignoreCase = true)) {
                            budget.usedBudgetLocal += budgetAvailableTemp
                            budget.budgetAvailable = max((budget.budgetAvailable - budgetAvailableTemp), 0.0)
                            promoActionDto.budgets = mutableListOf(budget)
                            promoActionDto.multiPromoBudgets = budgets
                            break
                        }
                    }
                }
            }

            // Two queries cover every action at once. Condition products come back keyed by promo
            // group id, and benefit products by benefit id and then product id.
            val conditionProductsMapByGroups = loadAllProductsByGroupConditions(priceHeaderId, uniqueConditionLinkItems)
            val linkItemProductsMap = loadAllBenefitProducts(priceHeaderId, uniqueLinkItems)

            for (promoActionDto in promoActionDtoList) {
                // This order decides the tab order and which group selectPromo opens first.
                promoActionDto.sortedPromoGroups = promoActionDto.promoGroups.sortedBy { it.promoGroup.promoGroupId }
                // Becomes true as soon as one group of the action has TempOrderPromo rows in the
                // current form, and then feeds the used flag and colour of the list row.
                var usedPromoAction = false

                for (promoGroupDto in promoActionDto.sortedPromoGroups) {
                    // These counters restart for every group, so benefits are numbered within
                    // their own group by type.
                    var rewardCount = 0
                    var discountCount = 0
                    val promoGroupProductsByConditions = conditionProductsMapByGroups[promoGroupDto.promoGroup.promoGroupId]
                    if (promoGroupProductsByConditions != null) {
                        for (condition in promoGroupDto.promoGroupConditions) {
                            val condId = condition.conditionEntity.id
                            var unavailableProductsCount = 0
                            // A condition that has no rows in the query result is skipped here.
                            // Its group can still be blocked by the benefit checks further down.
                            val group = promoGroupProductsByConditions.conditions[condId]
                            if (group != null) {
                                val productList = group.products

                                var allCount = productList.size
                                // When ordering above remains is not allowed, a product with zero
                                // stock is blocked as well as one missing from the grid. Otherwise
                                // only grid absence blocks it.
                                val promoOverStock = LocalSettings.isAvailableOrderOverRemains()
                                if (!promoOverStock) {
                                    for ((key, value) in productList) {
                                        if (value.amountInStock == 0.0 || !value.isAvailableInGrid) {
                                            value.isAvailable = false
                                            value.blockCause = "Product not enough in stock"
                                            unavailableProductsCount++
                                        }
                                    }
                                } else {
                                    for ((key, value) in productList) {
                                        if (!value.isAvailableInGrid) {
                                            value.isAvailable = false
                                            value.blockCause = "Product not enough in stock"
                                            unavailableProductsCount++
                                        }
                                    }
                                }

                                // The group-wide map is keyed by product id, so a product present
                                // in two conditions ends up as the object from the later
                                // condition.
                                promoGroupDto.conditionProductsMap.putAll(productList)
                                condition.conditionProducts.addAll(productList.values)
                                // The filtered list drops products that are not in the grid and
                                // puts available products before blocked ones, each part ordered
                                // by product id.
                                condition.conditionProductsFiltered = condition.conditionProducts
                                    .filter { it.isAvailableInGrid }
                                    .sortedWith(compareBy<ConditionProduct>({ !it.isAvailable }, { it.productId }))

                                if (productList.values.isEmpty()) {
                                    promoGroupDto.isAvailable = false
                                    promoGroupDto.blockCause = "At least one condition does not contain more than one available product"
                                }

                                // The count query runs once per group only until some group of the
                                // action is found to be used.
                                if (!usedPromoAction) {
                                    val countPromoGroups =
                                        Db.getInstance().getDataIntValue(
                                            "SELECT COUNT(top.promoGroupId)\n" +
                                                    "                                   FROM TempOrderPromo top \n" +
                                                    "                                   WHERE top.promoGroupId = '" + promoGroupDto.promoGroup.promoGroupId.replace("'", "''") + "' \n" +
                                                    "                                     AND form = '" + form.replace("'", "''") + "'\n" +
                                                    "                                ", 0
                                        )
                                    // Only rows of the current form count, so an action saved only
                                    // in the other form is shown as not used.
                                    usedPromoAction = countPromoGroups > 0
                                }

                                // A condition whose products are all blocked blocks its group. For
                                // example, 3 products of which 3 are unavailable gives 3 >= 3.
                                if (unavailableProductsCount >= allCount) {
                                    promoGroupDto.isAvailable = false
                                    promoGroupDto.blockCause = "Product not enough in stock"
                                }
                            }
                        }

                        // Products present in several conditions are replaced by the instance of the earlier condition
                        if (promoGroupDto.promoGroupConditions.size > 1 && !isEnableUseSeveralGroup()) {
                            // Compares every pair i < j of conditions. After this, both conditions
                            // hold the same product object, so a quantity typed in one condition
                            // is seen in the other. isEnableUseSeveralGroup reads the action in
                            // _activePromoAction, and it returns false before any selection.
                            for (i in 0 until promoGroupDto.promoGroupConditions.size - 1) {
                                val firstCondition = promoGroupDto.promoGroupConditions[i]
                                for (j in i + 1 until promoGroupDto.promoGroupConditions.size) {
                                    val secondCondition = promoGroupDto.promoGroupConditions[j]
                                    for (firstIndex in 0 until firstCondition.conditionProducts.size) {
                                        val firstProduct = firstCondition.conditionProducts[firstIndex]
                                        val secondProducts = secondCondition.conditionProducts
                                        for (secondConditionIndex in 0 until secondProducts.size) {
                                            val secondProduct = secondProducts[secondConditionIndex]
                                            if (firstProduct.productId == secondProduct.productId) {
                                                secondProducts.removeAt(secondConditionIndex)
                                                secondProducts.add(secondConditionIndex, firstProduct)
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        for (promoGroupBenefit in promoGroupDto.promoGroupBenefits) {

                            if (promoGroupBenefit.promoGroupBenefitEntity.benefitTypeId == PromoBenefitType.BENEFIT.typeId) {
                                // Names are numbered separately per type. Two rewards followed by
                                // a discount become reward 1, reward 2 and discount 1.
                                promoGroupBenefit.name = App.getApp().getString(R.string.promo_benefit_group_reward, (++rewardCount).toString())
                            } else {
                                promoGroupBenefit.name = App.getApp().getString(R.string.promo_benefit_group_discount, (++discountCount).toString())
                            }

                            // A benefit id missing from the query result gets an empty map and is
                            // blocked by the emptiness check below.
                            val promoGroupBenefitProducts = ArrayList<BenefitProduct>()
                            var currentLinkItemProducts: HashMap<String, BenefitProduct> = hashMapOf()
                            if (linkItemProductsMap.containsKey(promoGroupBenefit.promoGroupBenefitEntity.id))
                                currentLinkItemProducts = linkItemProductsMap[promoGroupBenefit.promoGroupBenefitEntity.id]!!
                            promoGroupBenefitProducts.addAll(currentLinkItemProducts.values)
                            promoGroupBenefit.benefitProductsMap.putAll(currentLinkItemProducts)

                            val promoOverStock = LocalSettings.isAvailableOrderOverRemains()
                            // Without ordering over remains, a reward benefit is blocked as a
                            // whole at its first product that is out of stock or off the grid. For
                            // other benefit types, only that first product is marked and the
                            // benefit stays available. Both loops stop at the first hit.
                            if (!promoOverStock) {
                                for ((_, v) in currentLinkItemProducts) {
                                    if (promoGroupBenefit.promoGroupBenefitEntity.benefitTypeId == PromoBenefitType.BENEFIT.typeId) {
                                        if (v.amountInStock == 0.0 || !v.isAvailableInGrid) {
                                            v.isAvailable = false
                                            v.blockCause = if (!v.isAvailableInGrid) "product unavailable in grid" else "Product not enough in stock"
                                            promoGroupBenefit.isAvailable = false
                                            promoGroupBenefit.blockCause = "At least one condition does not contain more than one available product"
                                            break
                                        }
                                    } else {
                                        if (v.amountInStock == 0.0 || !v.isAvailableInGrid) {
                                            v.isAvailable = false
                                            v.blockCause = if (!v.isAvailableInGrid) "product unavailable in grid" else "Product not enough in stock"
                                            break
                                        }
                                    }
                                }
                            } else {
                                // When ordering over remains is allowed, only grid absence
                                // matters. A reward is blocked if any of its products is off the
                                // grid, while a discount marks each such product and stays
                                // available.
                                if (promoGroupBenefit.promoGroupBenefitEntity.benefitTypeId == PromoBenefitType.BENEFIT.typeId) {
                                    val notAvailableProduct = currentLinkItemProducts.values.find { !it.isAvailableInGrid }
                                    notAvailableProduct?.let {
                                        it.isAvailable = false
                                        it.blockCause = "product not available in grid"
                                        promoGroupBenefit.isAvailable = false
                                        promoGroupBenefit.blockCause = "At least one condition does not contain more than one available product"
                                    }
                                } else {
                                    for ((_, v) in currentLinkItemProducts) {
                                        if (!v.isAvailableInGrid) {
                                            v.isAvailable = false
                                            v.blockCause = "product unavailable in grid"
                                        }
                                    }
                                }
                            }

                            // A benefit without products blocks both itself and its whole group.
                            if (currentLinkItemProducts.isEmpty()) {
                                promoGroupBenefit.isAvailable = false
                                promoGroupBenefit.blockCause = "not available benefits in order"
                                promoGroupDto.isAvailable = false
                                promoGroupDto.blockCause = "not available benefits in order"
                            }

                            // The view gets every product of the benefit, blocked ones included.
                            // Its isSelected flag is set later by the single-benefit rule or by
                            // changeSelectBenefitGroup.
                            promoGroupBenefit.benefitGroupView = BenefitGroupView(promoGroupBenefit.promoGroupBenefitEntity.id, PromoBenefitType.getTypeByTypeId(promoGroupBenefit.promoGroupBenefitEntity.benefitTypeId), promoGroupBenefitProducts)
                        }

                        // A group needs at least one available benefit to stay available.
                        val firstAvailableGroup = promoGroupDto.promoGroupBenefits.find { it.isAvailable }
                        firstAvailableGroup ?: run {
                            promoGroupDto.isAvailable = false
                            promoGroupDto.blockCause = "not available benefits in order"
                        }

                        // For discount benefits only, condition products whose id is also a
                        // benefit product are recorded under that id in
                        // conditionProductsInBenefit.
                        for (condition in promoGroupDto.promoGroupConditions) {
                            for (benefit in promoGroupDto.promoGroupBenefits) {
                                if (benefit.promoGroupBenefitEntity.benefitTypeId != PromoBenefitType.DISCOUNT.typeId) continue
                                for (product in condition.conditionProducts) {
                                    if (benefit.benefitProductsMap.containsKey(product.productId))
                                        benefit.conditionProductsInBenefit[product.productId] = product
                                }
                            }
                        }

                        logicManager.verifiedBenefitGroupsProductsAvailability(promoGroupDto.promoGroupBenefits)

                        // A lone available benefit is preselected. savePromoAction and the budget
                        // check refuse to proceed without a selected benefit.
                        if (promoGroupDto.promoGroupBenefits.size == 1 && promoGroupDto.promoGroupBenefits.first().isAvailable) {
                            promoGroupDto.promoGroupBenefits.first().benefitGroupView.isSelected = true
                        }
                    } else {
                        // A group with no condition products in the query result at all is blocked
                        // without a block cause.
                        promoGroupDto.isAvailable = false
                    }
                }

                promoActionDto.isUsedPromo = usedPromoAction

                // An action stays available only while at least one of its groups is available.
                var isAvailableAction = false
                for (group in promoActionDto.sortedPromoGroups) {
                    if (group.isAvailable) {
                        isAvailableAction = true
                        break
                    }
                }
                if (!isAvailableAction) {
                    promoActionDto.isAvailable = false
                    promoActionDto.blockCause = "No group meets the requirements"
                }
            }

            // Start and end strings are parsed with this pattern and shown as day, month and
            // two-digit year joined by a dash.
            val dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss")

            // Blocked actions are left out of the published rows but stay in promoActionDtoList.
            val availableDtoList = promoActionDtoList.filter { it.isAvailable }

            val list = mutableListOf<PromoActionDataView>()
            for (promoList in availableDtoList) {
                val fmt = ISODateTimeFormat.dateTime()
                val promoAction = promoList.promoAction
                val pStart = dateTimeFormatter
                    .parseDateTime(promoAction.startDate)
                    .toString("dd.MM.yy")
                val pEnd = dateTimeFormatter
                    .parseDateTime(promoAction.endDate)
                    .toString("dd.MM.yy")
                // The used flag picks both the "1" or "0" marker and the row colour. The budget
                // text is added only when the action has budgets attached.
                list.add(PromoActionDataView(
                    promoAction.id, promoAction.name, promoAction.description,
                    "0",
                    if (promoList.isUsedPromo) "1" else "0",
                    "$pStart - $pEnd",
                    if (promoList.isUsedPromo) R.color.promo_full_filled else R.color.inactive_promo,
                    promoList.isUsedPromo,
                    promoList.isAvailable,
                    promoList.blockCause,
                    if (promoList.budgets.isNotEmpty()) {
                        // Each budget gives one line. The flag passed to formatBudgetText is true
                        // only while some amount is still available.
                        val sb = StringBuilder();
                        promoList.budgets.forEach { budget ->
                            if (sb.isNotEmpty()) {
                                sb.append("\n");
                            };
                            sb.append(
                                formatBudgetText(
                                    getContext(),
                                    budget,
                                    budget.budgetAvailable > 0.0,
                                    0.0
                                )
                            );
                        };
                        sb.toString();
                    } else "",
                ))
            }

            // Assigning on the main thread is required for LiveData.value, and it also marks the
            // cache as filled.
            withContext(Dispatchers.Main) {
                _promoData.value = list
            }
        }
    }

    fun checkActiveCondition(conditionId: String, onAnswer: (PromoGroupLogicManager.PromoConditionAnswer) -> Unit) {
        // onAnswer runs only when a group is active and conditionId matches the condition selected
        // right now. For any other id the callback is silently not called. getSelectedCondition
        // also rebuilds the filtered product list as a side effect.
        activeGroup.value?.promoGroupDto?.let { groupDto ->
            getSelectedCondition()?.let { conditionDto ->
                if (conditionDto.conditionEntity.id == conditionId) {
                    logicManager.calculateByGroup(groupDto, groupDto.promoGroupBenefits, conditionDto, onAnswer)
                }
            }
        }
    }

    private fun clearFilters() {
        // Only the fields change, so the PromoFilter object read by getSelectedCondition stays the
        // same.
        promoFilter.searchText = ""
        promoFilter.isOnlyByOrderProducts = false
    }

    fun changeSearchTextFilter(searchText: String) {
        // Both filter setters republish the condition index, so the screen reloads the condition
        // through getSelectedCondition with the new filter.
        promoFilter.searchText = searchText
        updateCondition()
    }

    fun changeOnlyOrderedProductsFilter(isOnlyByOrderProducts: Boolean) {
        promoFilter.isOnlyByOrderProducts = isOnlyByOrderProducts
        updateCondition()
    }

    // Кнопка увеличить количество в промо
    fun increasePromoProduct(promoProduct: PromoProduct, itemPosition: Int) {
        // Over remains, one multiplicity step is added with no stock check. Otherwise the quantity
        // already taken must leave room for one more step. For example, with stock 10, 8 taken and
        // multiplicity 3, 8 + 3 = 11 exceeds 10 and PRODUCT_OUT_OF_STOCK is published.
        if (LocalSettings.isAvailableOrderOverRemains()) {
            promoProduct.tmpInPromo += promoProduct.multiplicity
        } else {
            var qntInAllOrders: Double
            // With several groups, quantities of every other group and of the current group count.
            // Otherwise both forms' orders and promos of this product count.
            if (isEnableUseSeveralGroup()) {
                qntInAllOrders = getQuantityProductInAllGroups(promoProduct, false)
            } else {
                qntInAllOrders = getQuantityProductInOrders(promoProduct)
            }
            if (promoProduct.amountInStock < qntInAllOrders + promoProduct.multiplicity) {
                _errorMessage.value = PromoErrorTypes.PRODUCT_OUT_OF_STOCK
                return
            } else {
                promoProduct.tmpInPromo += promoProduct.multiplicity
            }

        }
        // If no condition is selected, the added step stays in tmpInPromo without any
        // recalculation.
        getSelectedCondition()?.let {
            val repeatCount = it.conditionEntity.maxCycle

            if (repeatCount > 0) {
                // The new value is kept, the step is taken back, and the callback restores the
                // value only when the answer passes.
                val newTmpInPromo = promoProduct.tmpInPromo
                promoProduct.tmpInPromo -= promoProduct.multiplicity;
                // The new quantity is applied only while the condition stays within its cycle limit
                val callback = { answer: PromoGroupLogicManager.PromoConditionAnswer ->
                    val canApply = answer.amountCompletedTimes <= repeatCount
                    if (canApply && _errorMessage.value == null) {
                        promoProduct.tmpInPromo = newTmpInPromo
                        recalculateCurrentCondition(itemPosition)
                    } else {
                        if (!canApply)
                            _errorMessage.value = PromoErrorTypes.OVER_MAX_CYCLE
                    }
                }

                getSelectedCondition()?.let {
                    checkActiveCondition(it.conditionEntity.id, callback)
                }
            } else {
                // A maxCycle of zero or less means no cycle limit, so the step is applied and the
                // condition recalculated at once.
                recalculateCurrentCondition(itemPosition)
            }
        }
    }

    // Recalculates the budgets of the current promo action and checks that none exceeds its limit
    private fun isAvailableBudgetCondition(isDeletedGroup: Boolean = false, usedPromoGroupIdsBeforeDelete: List<String> = listOf(), selectedBenefitGroupIdsBeforeDelete: List<String> = listOf()): Boolean {
        // Without a controller the budgets are treated as not within limits.
        val tmpPromoAction = promoTabViewController?.promoAction

        if (tmpPromoAction != null) {
            val availableBenefitGroups = getBenefitGroups()
            val selectedBenefitGroup = getSelectedBenefitGroup(availableBenefitGroups) ?: run {
                Toast.makeText(RenbevioContext.getInstance().context, "Benefit not selected!", Toast.LENGTH_SHORT).show()
                return false
            }

            val tmpBudgets = mutableListOf<BudgetByPromoAction>()
            // The setting comes from the action held by the tab controller. It decides whether
            // budgets cover only the current group or every group saved for the action.
            val enableUseSeveralGroup = tmpPromoAction.promoAction.enableUseSeveralGroup
            val promoGroups = mutableListOf<PromoGroupConditionsDto>()
            val currentPromoGroup = getSelectedGroupDto()!!

            // During a delete, the caller passes the ids read before the rows were removed,
            // because the tables no longer contain them.
            val usedBenefitGroupIds = if (selectedBenefitGroupIdsBeforeDelete.isNotEmpty()) selectedBenefitGroupIdsBeforeDelete else loadUsedBenefitGroupIds()

            if (enableUseSeveralGroup) {
                val usedPromoGroupIds = if (usedPromoGroupIdsBeforeDelete.isNotEmpty()) usedPromoGroupIdsBeforeDelete else tempOrderPromoDao.getUsedPromoGroupIdsByPromoId(tmpPromoAction.promoAction.id)

                // The current group is counted with its unsaved state unless it is being deleted.
                // Other saved groups are recomputed in their own calculator and counted only if
                // their conditions are still complete.
                tmpPromoAction.promoGroups.forEach { promoGroup ->
                    if (currentPromoGroup.promoGroup.promoGroupId == promoGroup.promoGroup.promoGroupId && !isDeletedGroup) {
                        promoGroups.add(promoGroup)
                    } else {
                        if (usedPromoGroupIds.contains(promoGroup.promoGroup.promoGroupId)) {
                            val groupLogicManager = PromoGroupLogicManager(viewModelScope)

                            val firstCondition = promoGroup.promoGroupConditions.firstOrNull()
                            if (firstCondition != null && promoGroup.promoGroupBenefits.isNotEmpty()) {
                                groupLogicManager.calculateByGroupSyncBlocking(promoGroup, promoGroup.promoGroupBenefits, firstCondition, if (isFirstForm) "I" else "II")
                                if (groupLogicManager.isGroupConditionsComplete(promoGroup)) {
                                    promoGroups.add(promoGroup)
                                }
                            }
                        }
                    }
                }
            } else {
                promoGroups.add(currentPromoGroup)
            }

            var isWithinLimits = true
            // Each budget is recalculated from zero for the groups collected above, and the
            // recalculated copy replaces it in tmpBudgets.
            tmpPromoAction.budgets.forEach { budgetAction ->
                var usedAmount = 0.0
                when (budgetAction.budgetOptions) {
                    BudgetOptions.Sum -> {
                        promoGroups.forEach { promoGroup ->
                            val currentBenefitGroup = when (promoGroup.promoGroup.promoGroupId) {
                                currentPromoGroup.promoGroup.promoGroupId -> selectedBenefitGroup
                                else -> promoGroup.promoGroupBenefits.firstOrNull { benefit -> usedBenefitGroupIds.contains(benefit.promoGroupBenefitEntity.id) } ?: return@forEach
                            }

                            val isDiscount = currentBenefitGroup.promoGroupBenefitEntity.benefitTypeId == PromoBenefitType.DISCOUNT.typeId

                            // In several-group mode the discounted prices are recomputed first, so
                            // the sums below use up-to-date newPrice values.
                            if (enableUseSeveralGroup && isDiscount) {
                                calcBenefitsDiscount(currentBenefitGroup, ::calcDiscount)
                            }

                            promoGroup.conditionProductsMap.values.forEach { conditionProduct ->
                                if (conditionProduct.tmpInPromo > 0 && isDiscount) {
                                    // The discount a condition product gets is its form price
                                    // minus the discounted price, read from the matching benefit
                                    // product when there is one. For example, 4 units at 100 with
                                    // new price 85 add 60.
                                    val newPrice = (currentBenefitGroup.benefitProductsMap[conditionProduct.productId] ?: conditionProduct).newPrice
                                    usedAmount += conditionProduct.tmpInPromo * ((if (isFirstForm) conditionProduct.priceI else conditionProduct.priceII) - newPrice)
                                }
                            }

                            val completedTimes = promoGroup.completedTimesAmount
                            currentBenefitGroup.benefitProductsMap.values.forEach { benefitProduct ->
                                if ((isDiscount && benefitProduct.tmpInPromo > 0) || (!isDiscount && benefitProduct.quantity > 0)) {
                                    // Discount products that are also condition products were
                                    // already counted in the loop above, so they are skipped here.
                                    // Gift products are always counted.
                                    val skipGift = !isDiscount || !currentBenefitGroup.benefitExistInCondition(benefitProduct)
                                    if (skipGift) {
                                        // For gifts the cost is newPrice minus benefitPrice for
                                        // each unit, times the gift quantity per completion and
                                        // the completion count. For example, 50 minus 10 with 2
                                        // units and 3 completions adds 240.
                                        val price = if (isDiscount) ((if (isFirstForm) benefitProduct.priceI else benefitProduct.priceII) - benefitProduct.newPrice) else (benefitProduct.newPrice - benefitProduct.benefitPrice)
                                        val qty = if (isDiscount) benefitProduct.tmpInPromo else (benefitProduct.quantity * completedTimes)
                                        usedAmount += qty * price
                                    }
                                }
                            }
                        }
                        val newBudgetAction = budgetAction.copyWithNewUsedBudgetTemp(usedAmount)
                        tmpBudgets.add(newBudgetAction)
                    }
                    // The gift count adds the gift quantity times the benefit group's completion
                    // count. For example, 2 units and 3 completions count 6. The current group
                    // adds nothing when it is being deleted.
                    BudgetOptions.GiftsCount -> {
                        promoGroups.forEach { promoGroup ->
                            val benefits = promoGroup.promoGroupBenefits
                            val currentBenefitGroup = when (promoGroup.promoGroup.promoGroupId) {
                                currentPromoGroup.promoGroup.promoGroupId -> if (isDeletedGroup) return@forEach else selectedBenefitGroup
                                else -> benefits.firstOrNull { benefit -> usedBenefitGroupIds.contains(benefit.promoGroupBenefitEntity.id) } ?: return@forEach
                            }

                            currentBenefitGroup.benefitProductsMap.values.forEach { benefitProduct ->
                                usedAmount += benefitProduct.quantity * currentBenefitGroup.completedTimesAmount
                            }
                        }
                        val newBudgetAction = budgetAction.copyWithNewUsedBudgetTemp(usedAmount)
                        tmpBudgets.add(newBudgetAction)
                    }
                    // Counts how many times each collected group's conditions were completed.
                    BudgetOptions.OperationCount -> {
                        promoGroups.forEach { promoGroup ->
                            usedAmount += promoGroup.completedTimesAmount
                        }
                        val newBudgetAction = budgetAction.copyWithNewUsedBudgetTemp(usedAmount)
                        tmpBudgets.add(newBudgetAction)
                    }
                    // Budgets of unknown type are kept unchanged. Their usedAmount stays 0, so
                    // only the local usage is compared with the limit.
                    BudgetOptions.UNKNOWN -> tmpBudgets.add(budgetAction)
                }
                // Each budget counts what is already used locally plus the recalculated amount.
                // For example, 40 used + 15 new against a limit of 50 fails, and the method
                // returns false when any budget is over its limit.
                if (budgetAction.localUsedBudgetAmount + usedAmount > budgetAction.budgetLimit) {
                    isWithinLimits = false
                }
            }
            // The budgets are replaced by the recalculated copies, so the new temporary
            // amounts stay on the action.
            tmpPromoAction.budgets = tmpBudgets
            if (!isWithinLimits) {
                return false
            }
        } else {
            return false
        }

        return true
    }

    /**
     * Nothing changes when less than one multiplicity step is in the promo. Decreasing skips the
     * cycle check because fewer units cannot exceed the cycle limit.
     */
    fun decreasePromoProduct(promoProduct: PromoProduct, itemPosition: Int) {
        if (!(promoProduct.tmpInPromo >= promoProduct.multiplicity))
            return
        promoProduct.tmpInPromo -= promoProduct.multiplicity
        recalculateCurrentCondition(itemPosition)
    }

    /**
     * Moves one multiplicity step from the working promo quantity to the current form's order
     * quantity. No stock check is needed because the total amount of the product stays the same.
     */
    fun moveProductFromPromoToOrder(promoProduct: PromoProduct, itemPosition: Int) {
        if (LocalSettings.isAvailableOrderOverRemains()) {
            if (promoProduct.tmpInPromo >= promoProduct.multiplicity) {
                promoProduct.tmpInPromo -= promoProduct.multiplicity
                if (isFirstForm) {
                    promoProduct.inOrderI += promoProduct.multiplicity
                } else
                    promoProduct.inOrderII += promoProduct.multiplicity
            } else {
                return
            }
        } else {  // == false => stop on remains and higher
            if (isFirstForm) {
                if (promoProduct.tmpInPromo >= promoProduct.multiplicity) {
                    promoProduct.tmpInPromo -= promoProduct.multiplicity
                    promoProduct.inOrderI += promoProduct.multiplicity
                } else {
                    return
                }
            } else {
                if (promoProduct.tmpInPromo >= promoProduct.multiplicity) {
                    promoProduct.tmpInPromo -= promoProduct.multiplicity
                    promoProduct.inOrderII += promoProduct.multiplicity
                } else {
                    return
                }
            }
        }
        recalculateCurrentCondition(itemPosition)
    }

    fun moveProductFromOrderToPromo(promoProduct: PromoProduct, itemPosition: Int) {
        // The value before the move is kept for the cycle check below, which restores it while the
        // calculator decides.
        val oldTmpInPromo = promoProduct.tmpInPromo;
        if (LocalSettings.isAvailableOrderOverRemains()) {
            if (isFirstForm && promoProduct.inOrderI >= promoProduct.multiplicity) {
                promoProduct.inOrderI -= promoProduct.multiplicity
                promoProduct.tmpInPromo += promoProduct.multiplicity

            } else if (!isFirstForm && promoProduct.inOrderII >= promoProduct.multiplicity) {
                promoProduct.inOrderII -= promoProduct.multiplicity
                promoProduct.tmpInPromo += promoProduct.multiplicity
            } else
                return
        } else {
            // Before taking a step from order I, stock minus the other uses minus the working
            // promo quantity must cover one step. For example, stock 12, other uses 5 and
            // tmpInPromo 4 leave 3, which allows a step of 3. inOrderI is left out of the other
            // uses because the step comes from it.
            if (isFirstForm && promoProduct.inOrderI >= promoProduct.multiplicity) {
                var qntInAllOrders: Double
                if (isEnableUseSeveralGroup()) {
                    qntInAllOrders = getQuantityProductInAllGroups(promoProduct, true)
                } else {
                    qntInAllOrders = promoProduct.inOrderII + promoProduct.inPromoI + promoProduct.inPromoII
                }

                if (promoProduct.amountInStock - (qntInAllOrders + promoProduct.tmpInPromo) >= promoProduct.multiplicity) {
                    promoProduct.inOrderI -= promoProduct.multiplicity
                    promoProduct.tmpInPromo += promoProduct.multiplicity
                } else {
                    _errorMessage.value = PromoErrorTypes.PRODUCT_OUT_OF_STOCK
                    return
                }
            } else if (!isFirstForm && promoProduct.inOrderII >= promoProduct.multiplicity) {
                var qntInAllOrders: Double
                if (isEnableUseSeveralGroup()) {
                    qntInAllOrders = getQuantityProductInAllGroups(promoProduct, true)
                } else {
                    qntInAllOrders = promoProduct.inPromoI + promoProduct.inOrderI + promoProduct.inPromoII
                }

                if (promoProduct.amountInStock - (qntInAllOrders + promoProduct.tmpInPromo) >= promoProduct.multiplicity) {
                    promoProduct.inOrderII -= promoProduct.multiplicity
                    promoProduct.tmpInPromo += promoProduct.multiplicity
                } else {
                    _errorMessage.value = PromoErrorTypes.PRODUCT_OUT_OF_STOCK
                    return
                }
            } else
                return
        }
        getSelectedCondition()?.let {
            val repeatCount = it.conditionEntity.maxCycle
            if (repeatCount > 0) {
                val newTmpInPromo = promoProduct.tmpInPromo
                // The promo quantity is put back while the check runs, but the order quantity has
                // already been reduced.
                promoProduct.tmpInPromo = oldTmpInPromo
                // The moved quantity is applied only while the condition stays within its cycle limit
                val callback = { answer: PromoGroupLogicManager.PromoConditionAnswer ->
                    val canApply = answer.amountCompletedTimes <= repeatCount
                    if (canApply && _errorMessage.value == null) {
                        promoProduct.tmpInPromo = newTmpInPromo
                        recalculateCurrentCondition(itemPosition)
                    } else {
                        // When the answer is rejected, the step is returned to the order quantity
                        // of the current form. tmpInPromo already holds the old value.
                        if (isFirstForm) {
                            promoProduct.inOrderI += promoProduct.multiplicity
                        } else {
                            promoProduct.inOrderII += promoProduct.multiplicity
                        }
                        if (!canApply) {
                            _errorMessage.value = PromoErrorTypes.OVER_MAX_CYCLE
                        }
                    }
                }

                getSelectedCondition()?.let {
                    checkActiveCondition(it.conditionEntity.id, callback)
                }
            } else {
                recalculateCurrentCondition(itemPosition)
            }
        }
    }

    /**
     * Counts the product across both order forms and both promo forms, using the working quantity
     * for the current form instead of its saved value. For example, in form I: 2 + 1 + tmpInPromo
     * 3 + inPromoII 4 = 10.
     */
    private fun getQuantityProductInOrders(promoProduct: PromoProduct): Double =
        promoProduct.inOrderI +
                promoProduct.inOrderII +
                (if (isFirstForm) promoProduct.tmpInPromo else promoProduct.inPromoI) +
                (if (!isFirstForm) promoProduct.tmpInPromo else promoProduct.inPromoII)

    /**
     * Получить общее количество определенного товара во всех группах акции
     * для расчета доступного товара под заказ для остальных активных групп
     */
    private fun getQuantityProductInAllGroups(
        promoProduct: PromoProduct,
        ignoreProductCurrentQnt: Boolean = false
    ): Double {
        // Order quantities are shared by every group that lists the product, so they are added
        // once per product id. Promo quantities are added for each condition that lists the
        // product. Only products in each condition's filtered list are seen.
        val listAlreadyCounted = mutableSetOf<String>()
        var sum = 0.0
        val currentPromoAction = _activePromoAction.value
        val currentSelectedGroup = getSelectedGroupDto()

        currentPromoAction?.promoGroups?.forEach { group ->
            if (group.promoGroup.promoGroupId != currentSelectedGroup?.promoGroup?.promoGroupId) {
                group.promoGroupConditions.forEach { condition ->
                    condition.conditionProductsFiltered.forEach { product ->
                        if (!listAlreadyCounted.contains(product.productId)
                            && product.productId == promoProduct.productId
                        ) {
                            // количество и в заказе
                            sum += product.inOrderI + product.inOrderII
                            listAlreadyCounted.add(product.productId)
                        }

                        if (product.productId == promoProduct.productId) {
                            sum += product.inPromoI + product.inPromoII
                        }
                    }
                }
            }
        }

        // учитываем текущее количество товара в выбранной группе
        if (!ignoreProductCurrentQnt) {
            // Skipped when the caller moves quantity out of an order amount, since that amount is
            // handled by the caller.
            currentSelectedGroup?.promoGroupConditions?.forEach { condition ->
                condition.conditionProductsFiltered.forEach { product ->
                    if (!listAlreadyCounted.contains(product.productId)
                        && product.productId == promoProduct.productId
                    ) {
                        sum += product.inOrderI + product.inOrderII
                        listAlreadyCounted.add(product.productId)
                    }

                    if (product.productId == promoProduct.productId) {
                        if (isFirstForm) {
                            sum += product.tmpInPromo
                        } else {
                            sum += product.inPromoI + if (!isFirstForm) product.tmpInPromo else product.inPromoII
                        }
                    }
                }
            }
        }

        return sum
    }

    /**
     * Добавить весь товар из заказа в акцию
     */
    fun moveAllProductFromOrderToPromo(promoProduct: PromoProduct, itemPosition: Int) {
        // Keeps the current form's order amount and the promo amount as they were before the move,
        // and both go to MoveAllProductFromOrderToPromoAnswer.
        val inOrderFormI = promoProduct.inOrderI.takeIf { isFirstForm } ?: promoProduct.inOrderII
        val tempInPromo = promoProduct.tmpInPromo

        if (isFirstForm && promoProduct.inOrderI > 0) {

            // Over remains, the largest multiple of the multiplicity moves. For example, 7 ordered
            // with multiplicity 3 moves 6 and leaves 1 in the order.
            if (LocalSettings.isAvailableOrderOverRemains()) {
                // если заказы превышают остаток
                val availableForDrag = getAvailableProductInOrderByMultiplicity(
                    promoProduct.inOrderI,
                    promoProduct.multiplicity
                )
                promoProduct.inOrderI = promoProduct.inOrderI - availableForDrag
                promoProduct.tmpInPromo += availableForDrag
            } else {
                // если заказы ограничены остатками
                if (promoProduct.amountInStock > promoProduct.inPromoI) {
                    val sumQuantityInOtherGroups = if (isEnableUseSeveralGroup()) {
                        getQuantityProductInAllGroups(promoProduct, true)
                    } else {
                        promoProduct.inPromoI + promoProduct.inOrderII + promoProduct.inPromoII
                    }

                    // Free stock is stock minus the other uses minus the working promo quantity.
                    // For example, 20 minus 5 minus 2 leaves 13.
                    val availableQuantity =
                        (promoProduct.amountInStock - (sumQuantityInOtherGroups + promoProduct.tmpInPromo))
                    // With a multiplicity, the whole order amount must fit in free stock, and then
                    // only full steps move. For example, 8 ordered with multiplicity 3 gives (8 -
                    // 2) / 3 = 2 steps, so 6 move and 2 stay ordered.
                    if (promoProduct.multiplicity > 1) {
                        if (availableQuantity >= promoProduct.inOrderI) {
                            if (availableQuantity / promoProduct.multiplicity > 0) {
                                val divideResultToInt =
                                    ((promoProduct.inOrderI) - promoProduct.inOrderI % promoProduct.multiplicity) / promoProduct.multiplicity

                                if (divideResultToInt > 0) {
                                    val availForOrder =
                                        (promoProduct.multiplicity * divideResultToInt).toDouble()
                                    promoProduct.inOrderI -= availForOrder
                                    promoProduct.tmpInPromo = promoProduct.tmpInPromo + availForOrder
                                } else {
                                    _errorMessage.value = PromoErrorTypes.PRODUCT_OUT_OF_STOCK
                                    return
                                }
                            } else {
                                _errorMessage.value = PromoErrorTypes.PRODUCT_OUT_OF_STOCK
                                return
                            }
                        } else {
                            _errorMessage.value = PromoErrorTypes.PRODUCT_OUT_OF_STOCK
                            return
                        }


                    } else {
                        // проверяем можно ли перенести количество
                        if (isEnableUseSeveralGroup()) {
                            // Without a multiplicity the whole order amount moves or nothing
                            // moves. A shortage publishes the error but does not return, so the
                            // cycle check or recalculation below still runs.
                            if (availableQuantity >= promoProduct.inOrderI) {
                                promoProduct.tmpInPromo += promoProduct.inOrderI
                                promoProduct.inOrderI = 0.0
                            } else {
                                _errorMessage.value = PromoErrorTypes.PRODUCT_OUT_OF_STOCK
                            }
                        } else {
                            if (availableQuantity >= promoProduct.inOrderI) {
                                promoProduct.tmpInPromo += promoProduct.inOrderI
                                promoProduct.inOrderI = 0.0
                            } else {
                                _errorMessage.value = PromoErrorTypes.PRODUCT_OUT_OF_STOCK
                            }

                        }
                    }
                } else {
                    _errorMessage.value = PromoErrorTypes.PRODUCT_OUT_OF_STOCK
                    return
                }
            }
        } else if (!isFirstForm && promoProduct.inOrderII > 0) {
            if (LocalSettings.isAvailableOrderOverRemains()) {
                // если заказы превышают остаток
                val availableForDrag = getAvailableProductInOrderByMultiplicity(
                    promoProduct.inOrderII,
                    promoProduct.multiplicity
                )
                promoProduct.tmpInPromo += availableForDrag
                promoProduct.inOrderII = promoProduct.inOrderII - availableForDrag
            } else {
                // если заказы ограничены остатками
                if (promoProduct.amountInStock > promoProduct.inPromoII) {
                    val sumQuantityInOtherGroups =
                        if (isEnableUseSeveralGroup())
                            getQuantityProductInAllGroups(
                                promoProduct,
                                true
                            ) else promoProduct.inPromoII + promoProduct.inOrderI + promoProduct.inPromoI
                    val availableQuantity =
                        (promoProduct.amountInStock - (sumQuantityInOtherGroups + promoProduct.tmpInPromo))

                    if (promoProduct.multiplicity > 1) {
                        if (availableQuantity >= promoProduct.inOrderII) {
                            if (availableQuantity / promoProduct.multiplicity > 0) {
                                val divideResultToInt =
                                    ((promoProduct.inOrderII) - promoProduct.inOrderII % promoProduct.multiplicity) / promoProduct.multiplicity

                                if (divideResultToInt > 0) {
                                    val availForOrder =
                                        (promoProduct.multiplicity * divideResultToInt).toDouble()
                                    promoProduct.tmpInPromo = promoProduct.tmpInPromo + availForOrder
                                    promoProduct.inOrderII -= availForOrder
                                } else {
                                    _errorMessage.value = PromoErrorTypes.PRODUCT_OUT_OF_STOCK
                                    return
                                }
                            } else {
                                _errorMessage.value = PromoErrorTypes.PRODUCT_OUT_OF_STOCK
                                return
                            }
                        } else {
                            _errorMessage.value = PromoErrorTypes.PRODUCT_OUT_OF_STOCK
                            return
                        }

                    } else {
                        if (isEnableUseSeveralGroup()) {
                            if (availableQuantity >= promoProduct.inOrderII) {
                                promoProduct.tmpInPromo += promoProduct.inOrderII
                                promoProduct.inOrderII = 0.0
                            } else {
                                _errorMessage.value = PromoErrorTypes.PRODUCT_OUT_OF_STOCK
                            }
                        } else {
                            if (availableQuantity >= promoProduct.inOrderII) {
                                promoProduct.tmpInPromo += promoProduct.inOrderII
                                promoProduct.inOrderII = 0.0
                            } else {
                                _errorMessage.value = PromoErrorTypes.PRODUCT_OUT_OF_STOCK
                            }
                        }
                    }
                } else {
                    _errorMessage.value = PromoErrorTypes.PRODUCT_OUT_OF_STOCK
                    return
                }
            }
        }


        // Without a selected condition the method returns here, so neither the cycle check nor the
        // recalculation happens.
        val maxCycle = getSelectedCondition()?.conditionEntity?.maxCycle ?: return
        if (maxCycle > 0) {
            // With a cycle limit, the answer object decides what happens after the check. It
            // receives maxCycle, the values from before the move and the row position.
            checkActiveCondition(
                getSelectedCondition()?.conditionEntity?.id ?: return,
                MoveAllProductFromOrderToPromoAnswer(
                    maxCycle =  maxCycle,
                    promoProduct,
                    tempInPromo,
                    this,
                    inOrderFormI,
                    itemPosition
                )
            )
        } else {
            recalculateCurrentCondition(itemPosition)
        }

    }


    /**
     *  Убрать весь товар из акции в заказ
     */
    fun moveAllProductFromPromoToOrder(promoProduct: PromoProduct, itemPosition: Int) {
        // Returns the whole working quantity to the current form's order. There is no stock or
        // cycle check, since the product's total does not grow.
        if (isFirstForm && promoProduct.tmpInPromo > 0) {
            promoProduct.inOrderI = promoProduct.inOrderI + promoProduct.tmpInPromo
            promoProduct.tmpInPromo = 0.0
        } else if (!isFirstForm && promoProduct.tmpInPromo > 0) {
            promoProduct.inOrderII = promoProduct.inOrderII + promoProduct.tmpInPromo
            promoProduct.tmpInPromo = 0.0
        }

        recalculateCurrentCondition(itemPosition)
    }

    /**
     * Установить введенное значение из калькулятора
     */
    fun setValueFromCalculatorDialog(
        promoProduct: PromoProduct,
        enterNumber: Double,
        itemPosition: Int,
        onCalcComplete: (result: Boolean) -> Unit,
    ) {

        if (!LocalSettings.isAvailableOrderOverRemains()) {
            // In several-group mode the entered value plus the other groups' use must fit in
            // stock. For example, 4 used elsewhere and 7 entered exceeds stock 10.
            if (isEnableUseSeveralGroup()) {
                val sumOtherGroup = getQuantityProductInAllGroups(promoProduct, true)
                if (promoProduct.amountInStock < (sumOtherGroup + enterNumber)) {
                    // The product name is stored in msgValue on the shared enum constant before it
                    // is published, so the constant keeps the last value set.
                    _errorMessage.value = PromoErrorTypes.REMAINS_NOT_ENOUGH_PRODUCT.apply {
                        msgValue = promoProduct.productName
                    }

                    onCalcComplete(false)
                    return
                }
            }
        }

        // Without ordering over remains, the entered value alone must not exceed stock.
        if (!LocalSettings.isAvailableOrderOverRemains() && promoProduct.amountInStock < enterNumber) {
            _errorMessage.value = PromoErrorTypes.REMAINS_NOT_ENOUGH_PRODUCT.apply {
                msgValue = promoProduct.productName
            }

            onCalcComplete(false)
            return
        }

        // The entered value must be a whole number of steps. For example, 7 with multiplicity 3
        // leaves 1 and is refused, with the multiplicity shown in the message.
        if (enterNumber % promoProduct.multiplicity > 0) {

            _errorMessage.value = PromoErrorTypes.PRODUCT_NEED_MULTIPLE_VALUE.apply {
                msgValue = ResultOfWorkAdapter.formatValue(promoProduct.multiplicity.toDouble())
            }

            onCalcComplete(false)
            return
        }

        // Without a selected condition the method returns here and onCalcComplete is not called.
        val maxCycle = getSelectedCondition()?.conditionEntity?.maxCycle ?: return
        if (maxCycle > 0) {
            // The entered value is set before the check so the calculator sees it. The previous
            // value goes to the answer object.
            val previousValue = promoProduct.tmpInPromo
            promoProduct.tmpInPromo = enterNumber
            checkActiveCondition(
                getSelectedCondition()?.conditionEntity?.id ?: return,
                SetValueFromCalculatorDialogAnswer(
                    maxCycle,
                    promoProduct,
                    previousValue,
                    onCalcComplete,
                    this,
                    itemPosition
                ) // TODO - посмотреть не нужно ли здесь определять статус и выводить сообщение
            )
        } else {
            promoProduct.tmpInPromo = enterNumber
            recalculateCurrentCondition(itemPosition)
        }


        // Reached in both paths once the value has been set. It reports true whatever the cycle
        // check later answers.
        onCalcComplete(true)
    }

    fun recalculateCurrentCondition(itemPosition: Int = -1) {
        // Only the selected condition is recalculated. The listener gets the answer with the row
        // position, -1 when no particular row is meant.
        getSelectedCondition()?.conditionEntity?.id?.let { activeConditionId ->
            checkActiveCondition(activeConditionId) {
                updatePromoGroupConditionListener?.onConditionUpdate(
                    answer = it,
                    itemPosition
                )
            }
        }
    }

    /**
     * Maps the link-item type ids stored on conditions and benefits to the product column used in
     * the join. Unknown ids fall back to the product id column.
     */
    private enum class LinkItemType(val typeId: Int) {
        PRODUCT(1),
        BRAND(2),
        SUB_BRAND(3),
        CATEGORY(4),
        GROUP(5),
        MANUFACTURER(6),
        ASSORT_LIST(9)
    }

    //выгрузка всех групп условий на промо с продуктами - одним запросом
    //важно, что здесь подбираются группы именно по акциям и по тВому клиенту
    private fun loadAllProductsByGroupConditions(
        priceHeaderId: String,
        uniqueConditionLinkItems: Set<Int>,
    ): HashMap<String, ProductsInGroups> {

        // Keyed by promoGroupId. Each ProductsInGroups holds the products of its conditions keyed
        // by condition id.
        val products = HashMap<String, ProductsInGroups>()

        // quotes are doubled so the id stays inside its SQL string literal
        val safePriceHeaderId = priceHeaderId.replace("'", "''")

        // The %s slot receives the product column that matches the link type. Order rows with the
        // ORDER reason supply stock, the ordered amounts and the price row. Rows with the NEED_SET
        // reason, joined to TempOrderPromo of the same group, give the saved promo quantities
        // summed per form. A product counts as in the grid when an order row exists for it.
        val innerSelectQuery = """
              SELECT 
                 toi.UUID, p.ProductId AS xProductId, p.Name AS xName, p.fullName, p.EAN,
                 toi.OrdersI AS OrdersI, toi.OrdersII AS OrdersII,
                 SUM((CASE WHEN top.form = 'I'  THEN ifnull(top.quantity, 0) ELSE 0 END)) AS PromoI,
                 SUM((CASE WHEN top.form = 'II' THEN ifnull(top.quantity, 0) ELSE 0 END)) AS PromoII,
                 ifnull(toi.Amount, 0) AS Amount, toi.TradePromoReason, pi.Price AS productPrice,
                 p.Quantity AS UnitCount, p.UnitId AS UnitType,
                 ifnull(p.Multiplicity, 1) AS Multiplicity,
                 pg.promoGroupId, pgc.id AS promoGroupConditionId,
                 toi.Amount IS NOT NULL AS isAvailableInGrid
               FROM PromoActions pa
               JOIN TempOrderHeaders toh ON 1=1
               JOIN Twins t ON t.ID = toh.TwinId
               JOIN PromoSalePoints dpc ON pa.id = dpc.promoId
                                        AND dpc.salePointId = t.TTExtID
               JOIN PromoGroups pg ON pa.Id = pg.promoId
               JOIN PromoGroupConditions pgc ON pg.promoGroupId = pgc.promoGroupId
               JOIN PromoGroupConditionItems pgci ON pgc.Id = pgci.conditionId
               JOIN Products p ON %s = pgci.linkItemId
               LEFT JOIN TempOrderItems toi ON p.ProductId = toi.ProductExtId 
                 AND toi.TradePromoReason IS ${OrderReasonTypes.ORDER.id}
               LEFT JOIN TempOrderItems tpns ON p.ProductId = tpns.ProductExtId
                 AND tpns.TradePromoReason IS  ${OrderReasonTypes.NEED_SET.id}
               LEFT JOIN PriceItems pi ON pi.productId = toi.ProductExtID  
                                       AND pi.PriceHeaderId = '$safePriceHeaderId'
               LEFT JOIN TempOrderPromo top ON tpns.UUID = top.tempOrderItemUUId
                   AND pg.promoGroupId = top.promoGroupId
               GROUP BY xProductId, pg.promoGroupId, promoGroupConditionId
        """

        // One SELECT is built for each distinct link type, and the SELECTs are joined with UNION,
        // which also drops identical rows.
        var queryBody = ""
        for (item in uniqueConditionLinkItems) {
            if (queryBody.isNotEmpty())
                queryBody += "\n UNION \n"
            queryBody +=
                if (item == LinkItemType.PRODUCT.typeId)
                    String.format(innerSelectQuery, "p.ProductId")
                else if (item == LinkItemType.BRAND.typeId)
                    String.format(innerSelectQuery, "p.BrandId")
                else if (item == LinkItemType.SUB_BRAND.typeId)
                    String.format(innerSelectQuery, "p.SubBrandId")
                else if (item == LinkItemType.CATEGORY.typeId)
                    String.format(innerSelectQuery, "p.CategoryId")
                else if (item == LinkItemType.GROUP.typeId)
                    String.format(innerSelectQuery, "p.GroupId")
                else if (item == LinkItemType.MANUFACTURER.typeId)
                    String.format(innerSelectQuery, "p.ManufacturerId")
                else if (item == LinkItemType.ASSORT_LIST.typeId) {
                    // Assortment lists match products through ProductsInGroups, so the equality is
                    // turned into an IN subquery and the column becomes the product id.
                    String.format(innerSelectQuery.replace("= pgci.linkItemId", "IN (\n" +
                            "                                SELECT productId \n" +
                            "                                       FROM ProductsInGroups \n" +
                            "                                       WHERE groupId = pgci.linkItemId\n" +
                            "                            )", false
                    ), "p.ProductId")
                }
                else String.format(innerSelectQuery, "p.ProductId")

        }

        // No link types means no conditions, and the query is not run.
        if (queryBody.isEmpty()) return products

        // A failing query yields an empty map. Every group then ends up blocked by the caller.
        val dataWrapper = try {
            RenbevioCursorWrapper(queryBody)
        } catch (e: Exception) {
            e.printStackTrace()
            return products
        }

        try {
            //повышает скорость выгрузки - тут только получение индексов колонок, лучше сразу
            val uuidIndex = dataWrapper.getColumnIndex("UUID")
            val idIndex = dataWrapper.getColumnIndex("xProductId")
            val nameIndex = dataWrapper.getColumnIndex("xName")
            val fullNameIndex = dataWrapper.getColumnIndex("fullName")
            val eanIndex = dataWrapper.getColumnIndex("EAN")
            val multiplicityIndex = dataWrapper.getColumnIndex("Multiplicity")
            val ordersIIndex = dataWrapper.getColumnIndex("OrdersI")
            val ordersIIIndex = dataWrapper.getColumnIndex("OrdersII")
            val promoIIndex = dataWrapper.getColumnIndex("PromoI")
            val promoIIIndex = dataWrapper.getColumnIndex("PromoII")
            val amountIndex = dataWrapper.getColumnIndex("Amount")
            val priceIndex = dataWrapper.getColumnIndex("productPrice")
            val stockIndex = dataWrapper.getColumnIndex("UnitCount")
            val unitTypeIndex = dataWrapper.getColumnIndex("UnitType")
            val promoGroupIdIndex = dataWrapper.getColumnIndex("promoGroupId")
            val promoGroupConditionIdIndex = dataWrapper.getColumnIndex("promoGroupConditionId")
            val isAvailableInGridIndex = dataWrapper.getColumnIndex("isAvailableInGrid")

            // The cursor is moved before the first row so that the moveToNext loop reads every
            // row.
            dataWrapper.moveToPosition(-1)

            while (dataWrapper.moveToNext()) {
                // Null text becomes an empty string and null amounts become 0.0. isAvailableInGrid
                // is read as the 0 or 1 the SQL comparison returns.
                val product = ConditionProduct(
                    tempOrderItemUUId = (if (dataWrapper.isNull(uuidIndex)) null else dataWrapper.getString(
                        uuidIndex
                    )) ?: "",
                    productName = dataWrapper.getString(nameIndex),
                    productId = dataWrapper.getString(idIndex),
                    productFullName = if (dataWrapper.isNull(fullNameIndex)) null else dataWrapper.getString(
                        fullNameIndex
                    ),
                    ean = if (dataWrapper.isNull(eanIndex)) null else dataWrapper.getString(
                        eanIndex
                    ),
                    multiplicity = dataWrapper.getInt(multiplicityIndex),
                    inOrderI = (if (dataWrapper.isNull(ordersIIndex)) null else dataWrapper.getDouble(
                        ordersIIndex
                    )) ?: 0.0,
                    inOrderII = (if (dataWrapper.isNull(ordersIIIndex)) null else dataWrapper.getDouble(
                        ordersIIIndex
                    )) ?: 0.0,
                    inPromoI = (if (dataWrapper.isNull(promoIIndex)) null else dataWrapper.getDouble(
                        promoIIndex
                    )) ?: 0.0,
                    inPromoII = (if (dataWrapper.isNull(promoIIIndex)) null else dataWrapper.getDouble(
                        promoIIIndex
                    )) ?: 0.0,
                    amountInStock = dataWrapper.getDouble(amountIndex),
                    price = dataWrapper.getDouble(priceIndex),
                    unitCount = (if (dataWrapper.isNull(stockIndex)) null else dataWrapper.getDouble(
                        stockIndex
                    )) ?: 0.0,
                    isAvailableInGrid = dataWrapper.getInt(isAvailableInGridIndex) == 1
                )

                val promoGroupId = dataWrapper.getString(promoGroupIdIndex)
                val promoCondId = dataWrapper.getString(promoGroupConditionIdIndex)

                // The first row of a group creates its ProductsInGroups and later rows are added
                // to it.
                if (products.containsKey(promoGroupId))
                    products[promoGroupId]!!.putProduct(conditionId = promoCondId, conditionProduct = product)
                else
                    products[promoGroupId] =
                        ProductsInGroups(conditionId = promoCondId, conditionProduct = product)
            }
        } catch (e: Exception) {
            // A failure while reading keeps the rows read so far, and the cursor is closed in both
            // cases.
            e.printStackTrace()
        } finally {
            dataWrapper.close()
        }

        return products
    }

    fun getBenefitGroups(): List<PromoGroupBenefitsDto> {
        // Returns an empty list when no group is selected. Otherwise it rechecks the availability
        // of the benefit products on every call before returning them.
        val selectedGroupDto = getSelectedGroupDto()
            ?: return emptyList()

        /** заповнюємо наявність по замовленням для товарів в бонусах */
        logicManager.verifiedBenefitGroupsProductsAvailability(selectedGroupDto.promoGroupBenefits)
        return selectedGroupDto.promoGroupBenefits
    }


    /**
     * Повертає активну умову з відфільтрованим і відсортованим списком товарів
     */
    fun getSelectedCondition(): PromoConditionItemsDto? {
        // Returns null before selectPromo. Otherwise it filters the active condition's grid
        // products by the search text and the ordered-only flag, for the current form. It sorts
        // them by name and then full name, and writes the result into conditionProductsFiltered.
        // That replaces the available-first order set during loading.
        val selectedConditionDto =
            promoTabViewController?.getActiveCondition() ?: return null
        // === 1   фільтруємо товари умови ===
        val products = selectedConditionDto.conditionProducts.filter { it.isAvailableInGrid }
        val filteredProducts = when {

            // When both filters are set, a product must match the text and also be ordered, saved
            // in the promo or in the working quantity for the current form.
            promoFilter.searchText.isNotBlank() && promoFilter.isOnlyByOrderProducts -> {
                if (isFirstForm) {
                    products.filter {
                        productContainsText(
                            pp = it,
                            containsText = promoFilter.searchText
                        )
                                && (it.inOrderI > 0
                                || it.inPromoI > 0
                                || it.tmpInPromo > 0
                                )
                    }
                } else {
                    products.filter {
                        productContainsText(
                            pp = it,
                            containsText = promoFilter.searchText
                        )
                                && (it.inOrderII > 0
                                || it.inPromoII > 0
                                || it.tmpInPromo > 0
                                )
                    }
                }
            }

            promoFilter.searchText.isNotBlank()->{
                products.filter {
                    productContainsText(
                        pp = it,
                        containsText = promoFilter.searchText
                    )
                }
            }

            promoFilter.isOnlyByOrderProducts -> {
                if (isFirstForm) {
                    products.filter {
                        it.inOrderI > 0
                                || it.inPromoI > 0
                                || it.tmpInPromo > 0
                    }
                } else {
                    products.filter {
                        it.inOrderII > 0
                                || it.inPromoII > 0
                                || it.tmpInPromo > 0
                    }
                }
            }

            else -> {
                products
            }
        }
        // === 2 сортуємо товари умови ===
        selectedConditionDto.conditionProductsFiltered = filteredProducts
            .sortedWith(
                compareBy<ConditionProduct>({ it.productName }, { it.productFullName })
            )

        return selectedConditionDto
    }

    private fun productContainsText(pp: PromoProduct, containsText: String): Boolean {
        // Matching ignores case and checks the name, the full name and the EAN. A blank search
        // text matches nothing.
        if (containsText.isBlank()) return false
        if (pp.productName.contains(containsText, true)) return true
        if (pp.productFullName.orEmpty().contains(containsText, true)) return true
        if (pp.ean.orEmpty().contains(containsText, true)) return true
        return false
    }

    /**
     * ===================================================
     *  Block: BenefitProducts
     *  ===================================================
     */

    private fun loadAllBenefitProducts(
        priceHeaderId: String,
        uniqueLinkItems: Set<Int>
    ): HashMap<String, HashMap<String, BenefitProduct>> {
        // === 1 === SQL
        val sqlPart1 = """
            SELECT 
              toi.UUID, p.ProductId AS xProductId, p.Name AS xName, p.fullName, p.EAN, 
              toi.OrdersI, toi.OrdersII, tpns.OrdersI AS PromoI, tpns.OrdersII AS PromoII,
              ifnull(toi.Amount, 0) AS Amount, pi.Price AS productPrice,
              p.Quantity AS UnitCount, p.UnitId AS UnitType,
              ifnull(p.Multiplicity, 1) AS Multiplicity, 
              pgbi.quantity AS benefitQuantity, pgbi.price AS benefitPrice, 
              pgbi.discount AS benefitDiscount, pgb.Id AS PromoGroupBenefitId,
              ifnull(toi.Amount, 0) > 0 AS isAvailableInGrid, pgb.benefitTypeId AS BenefitTypeId
            FROM PromoActions dp
            JOIN TempOrderHeaders toh ON 1=1
            JOIN Twins t ON t.ID = toh.TwinId
            JOIN PromoSalePoints dpc ON dp.id = dpc.promoId
                                     AND dpc.salePointId = t.TTExtID
            JOIN PromoGroups pg ON dp.Id = pg.promoId
            JOIN PromoGroupBenefits pgb ON pg.promoGroupId = pgb.promoGroupId
            JOIN PromoGroupBenefitItems pgbi ON pgb.Id = pgbi.groupBenefitId
            JOIN Products p ON %s = pgbi.linkItemId
            LEFT JOIN TempOrderItems toi ON p.ProductId = toi.ProductExtId
              AND toi.TradePromoReason IS ${OrderReasonTypes.ORDER.id}
            LEFT JOIN TempOrderItems tpns ON p.ProductId = tpns.ProductExtId
              AND tpns.TradePromoReason IS ${OrderReasonTypes.BENEFIT.id}
            LEFT JOIN PriceItems pi ON pi.ProductId = toi.ProductExtID 
                                    AND pi.PriceHeaderId = '${priceHeaderId.replace("'", "''")}'
        """

        // === 2 === запит збираємо з порожнього рядка
        var query = ""

        // === 3 === для кожної унікальної умови формуємо свій вирізаний запит
        for (linkItemType in uniqueLinkItems) {
            // Each link type adds one SELECT, as in the condition query. Unlike that query there
            // is no GROUP BY, the promo quantities come from order rows with the BENEFIT reason,
            // and a product counts as in the grid only when its stock is above zero.
            if (query.isNotEmpty()) query += "\n UNION \n"

            val linkItemId = when (linkItemType) {
                LinkItemType.PRODUCT.typeId -> "p.ProductId"
                LinkItemType.BRAND.typeId -> "p.BrandId"
                LinkItemType.SUB_BRAND.typeId -> "p.SubBrandId"
                LinkItemType.CATEGORY.typeId -> "p.CategoryId"
                LinkItemType.GROUP.typeId -> "p.GroupId"
                LinkItemType.MANUFACTURER.typeId -> "p.ManufacturerId"
                // The assortment branch appends its own rewritten SELECT and skips the shared
                // append below.
                LinkItemType.ASSORT_LIST.typeId -> {
                    sqlPart1.replace(
                        "= pgbi.linkItemId", """IN (
                                SELECT productId 
                                       FROM ProductsInGroups 
                                       WHERE groupId = pgbi.linkItemId
                            )"""
                    ).also {
                        query += String.format(it, "p.ProductId")
                    }
                    continue
                }
                else -> "p.ProductId"
            }
            query += String.format(sqlPart1, linkItemId)
        }
        // === 4 === формуємо мапу товарів, згруповану за PromoGroupBenefitId
        val resultSet = HashMap<String, HashMap<String, BenefitProduct>>()

        // No benefits means no query.
        if (query.isEmpty()) return resultSet

        var bdCursor: RenbevioCursorWrapper? = null

        try {
            bdCursor = RenbevioCursorWrapper(query)
            val uuidIndex = bdCursor.getColumnIndex("UUID")
            val productIdIndex = bdCursor.getColumnIndex("xProductId")
            val productNameIndex = bdCursor.getColumnIndex("xName")
            val productFullNameIndex = bdCursor.getColumnIndex("fullName")
            val productEanIndex = bdCursor.getColumnIndex("EAN")
            val multiplicityIndex = bdCursor.getColumnIndex("Multiplicity")
            val inOrderIIndex = bdCursor.getColumnIndex("OrdersI")
            val inOrderIIIndex = bdCursor.getColumnIndex("OrdersII")
            val inPromoIIndex = bdCursor.getColumnIndex("PromoI")
            val inPromoIIIndex = bdCursor.getColumnIndex("PromoII")
            val amountIndex = bdCursor.getColumnIndex("Amount")
            val priceIndex = bdCursor.getColumnIndex("productPrice")
            val quantityIndex = bdCursor.getColumnIndex("benefitQuantity")
            val benefitPriceIndex = bdCursor.getColumnIndex("benefitPrice")
            val benefitDiscountIndex = bdCursor.getColumnIndex("benefitDiscount")
            val promoGroupBenefitIdIndex = bdCursor.getColumnIndex("PromoGroupBenefitId")
            val promoItemTypeIndex = bdCursor.getColumnIndex("BenefitTypeId")
            val isAvailableInGridIndex = bdCursor.getColumnIndex("isAvailableInGrid")

            // An empty result returns at once, and the finally block still closes the cursor.
            if (!bdCursor.moveToFirst()) {
                return resultSet
            }

            do {
                val uuid: String = if (bdCursor
                        .isNull(uuidIndex)
                ) "" else bdCursor.getString(uuidIndex) ?: ""
                // The benefit quantity is read as 0.0 where the column is null in SQLite, while
                // the discount has its own null check.
                val productId: String = bdCursor.getString(productIdIndex)
                val quantity = bdCursor.getDouble(quantityIndex)
                val discount = if (bdCursor
                        .isNull(benefitDiscountIndex)
                ) 0.0 else bdCursor.getDouble(benefitDiscountIndex)
                val promoGroupBenefitId: String = bdCursor.getString(promoGroupBenefitIdIndex)
                val benefitTypeId = bdCursor.getInt(promoItemTypeIndex)

                // для знижки замість кількості бонусу береться розмір знижки
                val benefitQuantity =
                    if (benefitTypeId == PromoBenefitType.BENEFIT.typeId)
                        quantity
                    else if (
                        benefitTypeId == PromoBenefitType.DISCOUNT.typeId
                    )
                        discount
                    else quantity

                val conditionItem = BenefitProduct(
                    uuid,
                    productId,
                    bdCursor.getString(productNameIndex),
                    if (bdCursor
                            .isNull(productFullNameIndex)
                    ) null else bdCursor.getString(productFullNameIndex),
                    if (bdCursor
                            .isNull(productEanIndex)
                    ) null else bdCursor.getString(productEanIndex),
                    bdCursor.getInt(multiplicityIndex),
                    if (bdCursor.isNull(
                            inOrderIIndex
                        )
                    ) 0.0 else bdCursor.getDouble(inOrderIIndex),
                    if (bdCursor
                            .isNull(inOrderIIIndex)
                    ) 0.0 else bdCursor.getDouble(inOrderIIIndex),
                    if (bdCursor
                            .isNull(inPromoIIndex)
                    ) 0.0 else bdCursor.getDouble(inPromoIIndex),
                    if (bdCursor
                            .isNull(inPromoIIIndex)
                    ) 0.0 else bdCursor.getDouble(inPromoIIIndex),
                    bdCursor.getDouble(priceIndex),
                    bdCursor.getDouble(benefitPriceIndex),
                    discount,
                    0.0,
                    bdCursor.getDouble(amountIndex),
                    benefitQuantity,
                    promoGroupBenefitId,
                    bdCursor.getInt(isAvailableInGridIndex) == 1
                )

                // Rows are grouped by benefit id and then product id. A product that comes back
                // from several UNION branches keeps the last row read.
                if (resultSet.containsKey(promoGroupBenefitId))
                    resultSet[promoGroupBenefitId]!![productId] = conditionItem
                else {
                    resultSet[promoGroupBenefitId] = HashMap()
                    resultSet[promoGroupBenefitId]!![productId] = conditionItem
                }
            } while (bdCursor.moveToNext())

        } catch (e: Exception) {
            // Errors go both to the log and to ErrorHandler, and the benefits read so far are
            // returned.
            e.printStackTrace()
            ErrorHandler.catchError(e)
        } finally {
            bdCursor?.close()
        }

        return resultSet
    }

    fun changeSelectBenefitGroup(promoGroupBenefitsDto: PromoGroupBenefitsDto, itemPosition: Int) {
        // Clicking the selected benefit clears it, and clicking another selects it and clears the
        // rest, so at most one benefit is selected.
        viewModelScope.launch(Dispatchers.IO) {
            val promoSelectController = _activeGroup.value ?: return@launch
            val currentGroup = promoSelectController.promoGroupDto ?: return@launch

            currentGroup.promoGroupBenefits.forEach {
                if (it.promoGroupBenefitEntity.id == promoGroupBenefitsDto.promoGroupBenefitEntity.id) {
                    it.benefitGroupView.isSelected = !it.benefitGroupView.isSelected
                }else{
                    it.benefitGroupView.isSelected = false
                }
            }

            withContext(Dispatchers.Main) {
                // Setting the same controller again notifies observers, because the objects were
                // changed in place.
                _activeGroup.value = _activeGroup.value
            }
        }
    }

    fun isConditionComplete(condition: PromoConditionItemsDto): Boolean {
        return logicManager.isConditionComplete(condition)
    }

    fun isGroupConditionsComplete(): Boolean {
        return if (activeGroup.value != null) {
            logicManager.isGroupConditionsComplete(activeGroup.value!!.promoGroupDto)
        } else false
    }

    fun savePromoAction(): Boolean {
        // A group can be saved only with exactly one benefit chosen, which the single-benefit rule
        // or changeSelectBenefitGroup sets.
        val getSelectedBenefit= getSelectedBenefitGroup(getBenefitGroups())
        if (getSelectedBenefit == null) {
            val msg = "Benefit not selected!"
            val duration = Toast.LENGTH_SHORT
            val toast = Toast.makeText(RenbevioContext.getInstance().context, msg, duration)
            toast.show()
            return false
        }

        // Every condition of the group is saved, not only the one on screen.
        val selectedCondition = promoTabViewController?.getActiveController()?.promoGroupDto?.promoGroupConditions
        if (selectedCondition == null) {
            val msg = "Condition not selected!"
            val duration = Toast.LENGTH_SHORT
            val toast = Toast.makeText(RenbevioContext.getInstance().context, msg, duration)
            toast.show()
            return false
        }
        val promoGroupDto = getSelectedGroupDto() ?: return false
        val promoId = promoGroupDto.promoGroup.promoId
        val promoGroupId = promoGroupDto.promoGroup.promoGroupId

        // The on-screen condition id is used to look up hand discounts and to tag benefit rows
        // that carry a discount.
        val conditionId = getSelectedCondition()?.conditionEntity?.id ?: ""

        // The TempOrderPromo row count is logged before and after each delete and insert step to
        // trace the save.
        val tempPromoCount = Db.getInstance().getDataIntValue("SELECT COUNT(*) FROM TempOrderPromo", -1)
        Db.getInstance().saveLog("PromoMainVM.savePromoAction",
            "BeforeDeletePromoTempOrderItems", "$tempPromoCount promoActionId: $promoId  promoGroupId: $promoGroupId")

        // сохраняем список записей которых мы удалим позиции промо
        // если стоит настройка замечать ручные скидки на промо позиции
        val tmpRowsFromOrdersByPromoCondition = if (LocalSettings.getDiscountMaxValue() > 0.0) {
            // Hand discounts are read before the promo rows are deleted, so the new rows can take
            // them over through coalesce.
            tempOrderItemsDao.loadOnlyOrderedPromoWithHandDiscountByConditionId(conditionId)
        } else emptyList()

        val tmpRowsFromOrdersByPromoGift = if (LocalSettings.getDiscountMaxValue() > 0.0) {
            tempOrderItemsDao.loadOnlyOrderedPromoWithHandDiscountByBenefitId(getSelectedBenefit.promoGroupBenefitEntity.id)
        } else emptyList()

        // With several groups only this group's previous rows go, in both forms. Otherwise every
        // promo row of the action goes, in both forms.
        if(isEnableUseSeveralGroup()){
            tempOrderItemsDao.deleteByPromoGroupIdAndForm(promoGroupId, "I")
            tempOrderItemsDao.deleteByPromoGroupIdAndForm(promoGroupId, "II")
        }else{
            tempOrderItemsDao.deleteByPromoActionIdAndFormI(promoId)
            tempOrderItemsDao.deleteByPromoActionIdAndFormII(promoId)
        }
        // The column names are built from the form. For example, in form II the promo price goes
        // into PriceII and PriceI is copied unchanged.
        val noForm = if (form == "I") "II" else "I"
        val afterDeleteTempPromoCount = Db.getInstance().getDataIntValue("SELECT COUNT(*) FROM TempOrderPromo", -1)
        Db.getInstance().saveLog("PromoMainVM.savePromoAction",
            "AfterDeletePromoTempOrderItems", "$afterDeleteTempPromoCount promoActionId: $promoId  promoGroupId: $promoGroupId")

        // For a discount benefit, a condition product that is also a benefit product gets the
        // discounted price on its condition row. It is not added again as a benefit row below.
        val isAutoAddActionBenefit = getSelectedBenefit.promoGroupBenefitEntity.benefitTypeId == PromoBenefitType.DISCOUNT.typeId
        // New row ids continue from the largest id in TempOrderItems and grow by one for each
        // inserted row.
        var i = Db.getInstance()
            .getDataIntValue("SELECT max(ID) FROM TempOrderItems", 0)
        // A product shared by several conditions is written once, from the first condition that
        // lists it.
        val usedProductsBySearch = mutableSetOf<String>()
        val promoGroupTempRows = mutableListOf<TempOrderPromo>()

        selectedCondition.forEach { condition ->
            condition.conditionProducts.forEach { item ->
                // если продукт уже не присутствует в группе
                if (!usedProductsBySearch.contains(item.productId) && item.tmpInPromo > 0) {
                    usedProductsBySearch.add(item.productId)
                    i += 1

                    val promoProductRowId = UUID.randomUUID().toString()

                    // The price is rounded to three places half-up and then up to two places. For
                    // example, 10.0049 becomes 10.005 and then 10.01.
                    var price = BigDecimal(item.price).setScale(3, RoundingMode.HALF_UP).setScale(2, RoundingMode.UP).toDouble()
                    val orderPrice = BigDecimal(item.price).setScale(3, RoundingMode.HALF_UP).setScale(2, RoundingMode.UP).toDouble()
                    var discountValue = 0.0

                    val giftInCondition = if (isAutoAddActionBenefit) {
                        getSelectedBenefit.benefitProductsMap[item.productId]
                    } else null

                    if (giftInCondition != null) {
                        // цена со скидкой
                        val discount = getSelectedBenefit.benefitProductsMap[item.productId]
                        discountValue = discount?.discount ?: 0.0
                        price = BigDecimal(giftInCondition.newPrice)
                            .setScale(3, RoundingMode.HALF_UP)
                            .setScale(2, RoundingMode.UP).toDouble()
                    }

                    // The order row is first updated to the order quantities left after moving
                    // units into the promo.
                    val query =
                        """
                        UPDATE TempOrderItems 
                            SET OrdersI = ${item.inOrderI}, OrdersII = ${item.inOrderII}
                        WHERE productExtID = ${sqlLiteral(item.productId)} AND tradePromoReason IS ${OrderReasonTypes.ORDER.id}
                        """

                    Db.getInstance().execSQL(query)

                    val tmpPromoRowByOrderProduct = tmpRowsFromOrdersByPromoCondition.firstOrNull { it.productExtID == item.productId }
                    val handDiscount = if(isFirstForm)tmpPromoRowByOrderProduct?.discountHandI else tmpPromoRowByOrderProduct?.discountHandII

                    // Copies the product's ORDER row into a new NEED_SET row carrying the promo
                    // quantity, price, action id and promo discount for the current form. The
                    // other form's columns are copied unchanged. No row is inserted when the
                    // product has no ORDER row.
                    val insertConditionRowQuery = "INSERT INTO TempOrderItems\n" +
                            " (ID, UUID, OrderHeaderID, ProductExtID, Name, Amount, \n" +
                            " Price$form, Price$noForm,\n" +
                            " PriceBasic,\n" +
                            " RowSumI, RowSumII, EAN, \n" +
                            " Discount$form, Discount$noForm, \n" +
                            " PromoActionId$form, PromoActionId$noForm, \n" +
                            " Orders$form, Orders$noForm,\n" +
                            " TradePromoReason," +
                            " DiscountHand$form," +
                            " DiscountHand$noForm," +
                            " DiscountPromo$form," +
                            " DiscountPromo$noForm)" +
                            " SELECT $i AS ID, '$promoProductRowId'," +
                            " OrderHeaderID, ProductExtID, \n" +
                            "   Name, Amount, \n" +
                            "   $price AS Price$form, \n" +
                            "   Price$noForm, \n" +
                            "   $orderPrice," +
                            " 0 AS RowSumI, 0 AS RowSumII, EAN, \n" +
                            "   0 AS Discount$form, Discount$noForm," +
                            " ${sqlLiteral(promoId)} AS PromoActionId$form, \n" +
                            "   PromoActionId$noForm, \n" +
                            "   ${item.tmpInPromo} AS Orders$form," +
                            " Orders$noForm," +
                            " ${OrderReasonTypes.NEED_SET.id} AS TradePromoReason," +
                            " coalesce($handDiscount, DiscountHand$form)" +
                            " AS DiscountHand$form," +
                            " DiscountHand$noForm," +
                            " $discountValue" +
                            " AS DiscountPromo$form," +
                            " DiscountPromo$noForm" +
                            " FROM TempOrderItems" +
                            " WHERE ProductExtID = ${sqlLiteral(item.productId)} AND TradePromoReason IS ${OrderReasonTypes.ORDER.id}" +
                            " LIMIT 1"

                    Db.getInstance().execSQL(insertConditionRowQuery)
                    Db.getInstance()
                        .saveLog(
                            "PromoMainVM.savePromoAction",
                            "Add_TempOrderPromo_by_condition",
                            "newUUID: $promoProductRowId promoActionId: $promoId conditionId: $conditionId promoGroupId $promoGroupId"
                        )

                    // Links the new order row to the group and condition. The benefit id is set
                    // only when a discount was applied to the row.
                    val tempOrderPromo = TempOrderPromo(
                        tempOrderItemUUId = promoProductRowId,
                        promoGroupId = promoGroupId,
                        promoConditionId = condition.conditionEntity.id,
                        promoBenefitId = if (discountValue > 0) getSelectedBenefit.promoGroupBenefitEntity.id else null,
                        quantity = item.tmpInPromo,
                        price = price,
                        discount = discountValue,
                        form = form
                    )
                    promoGroupTempRows.add(tempOrderPromo)
                    // In several-group mode the saved amount is also updated in memory, so stock
                    // checks against other groups see it without a reload.
                    if(isEnableUseSeveralGroup()){
                        if(isFirstForm){
                            item.inPromoI = item.tmpInPromo
                        } else {
                            item.inPromoII = item.tmpInPromo
                        }
                    }
                }
            }
        }

        val beforeDeletePromoGroupsTempPromoCount = Db.getInstance().getDataIntValue("SELECT COUNT(*) FROM TempOrderPromo", -1)
        Db.getInstance().saveLog("PromoMainVM.savePromoAction",
            "beforeDeletePromoGroups", "$beforeDeletePromoGroupsTempPromoCount promoActionId: $promoId  promoGroupId: $promoGroupId")
        // удаляем старые промо позиции
        tempOrderPromoDao.deleteByPromoGroupId(promoGroupId, form)
        // Both forms of the group are cleared before the new links are inserted.
        tempOrderPromoDao.deleteByPromoGroupId(promoGroupId, if (form == "I") "II" else "I")

        val afterDeletePromoGroupsTempPromoCount = Db.getInstance().getDataIntValue("SELECT COUNT(*) FROM TempOrderPromo", -1)
        Db.getInstance().saveLog("PromoMainVM.savePromoAction",
            "afterDeletePromoGroups", "$afterDeletePromoGroupsTempPromoCount promoActionId: $promoId  promoGroupId: $promoGroupId")
        // сохранение подарков в список
        getSelectedBenefit.benefitProductsMap.values.forEach { product ->
            // если product не находится в условии group. значит его необходимо добавить. Иначе нет,
            // т.к он добавлененный на основании записей TempOrderItems
            if (isAutoAddActionBenefit && getSelectedBenefit.benefitExistInCondition(product)) {
                return@forEach
            }
            i += 1
            val promoBenefitRowId = UUID.randomUUID().toString()

            // Gift quantities scale with the completion count. For example, 2 per completion and 3
            // completions give 6.
            val multiplier = promoGroupDto.completedTimesAmount// сколько раз выполнено условие

            val tempOrderPromoItem = TempOrderPromo(
                tempOrderItemUUId = promoBenefitRowId,
                promoGroupId = promoGroupId,
                promoConditionId = if (product.discount > 0) {
                    // A benefit link gets the condition id only when it carries a discount.
                    conditionId
                } else null,
                promoBenefitId = product.promoGroupBenefitId,
                quantity = if (isAutoAddActionBenefit) product.tmpInPromo else multiplier * product.quantity,
                price = BigDecimal(if (isAutoAddActionBenefit) product.newPrice else product.benefitPrice)
                    .setScale(2, RoundingMode.HALF_UP)
                    .toDouble(),
                discount = product.discount,
                form = form
            )

            // количество позиций
            val quantity = if (isAutoAddActionBenefit) product.tmpInPromo else multiplier * product.quantity
            // продукта может и небыло в Заказах, но поле DiscountHand важно сохранить
            val tmpPromoRowByOrderProduct = tmpRowsFromOrdersByPromoGift.firstOrNull { it.productExtID == product.productId }
            val handDiscount = if(isFirstForm)tmpPromoRowByOrderProduct?.discountHandI else tmpPromoRowByOrderProduct?.discountHandII

            // Copies the product's ORDER row into a BENEFIT row with the gift or discounted price,
            // the base price and the promo discount. Hand-discount columns are written only for
            // discount benefits. Without an ORDER row nothing is inserted, while the
            // TempOrderPromo link is still added.
            val insertBenefitRowQuery = StringBuilder()
                .append(
                    "INSERT OR REPLACE INTO TempOrderItems\n" +
                            " (ID, UUID, OrderHeaderID, ProductExtID, Name, Amount, \n" +
                            " Price$form, Price$noForm, \n" +
                            " RowSumI, RowSumII, EAN, \n" +
                            " Discount$form, Discount$noForm, \n" +
                            " PromoActionId$form, PromoActionId$noForm, \n" +
                            " Orders$form, Orders$noForm, TradePromoReason, \n" +
                            " PricePromo$form, PricePromo$noForm, PriceBasic,\n" +
                            " ${if (isAutoAddActionBenefit) "DiscountHand$form, DiscountHand$noForm," else ""}" +
                            "\n DiscountPromo$form, DiscountPromo$noForm) \n" +
                            " SELECT $i AS ID, " +
                            "'${promoBenefitRowId}' AS UUID, " +
                            "OrderHeaderID, ProductExtID, \n" +
                            "    Name, Amount, \n" +
                            "    ${BigDecimal(if (isAutoAddActionBenefit) product.newPrice else product.benefitPrice).setScale(2, RoundingMode.HALF_UP)} AS Price$form, " +
                            "Price$noForm, \n" +
                            "    0 AS RowSumI, 0 AS RowSumII, EAN, \n" +
                            "    0 AS Discount$form, Discount$noForm, \n" +
                            "    ${sqlLiteral(promoGroupDto.promoGroup.promoId)} AS PromoActionId$form, \n" +
                            "    PromoActionId$noForm, \n" +
                            "    $quantity AS Orders$form," +
                            "    Orders$noForm," +
                            " ${OrderReasonTypes.BENEFIT.id} AS TradePromoReason,\n" +
                            "    ${BigDecimal(if (isAutoAddActionBenefit) product.newPrice else product.benefitPrice).setScale(2, RoundingMode.HALF_UP)} AS PricePromo$form, " +
                            "PricePromo$noForm," +
                            " ${BigDecimal(product.productPrice).setScale(3, RoundingMode.HALF_UP).setScale(2, RoundingMode.UP)}, \n" +
                            "${if (isAutoAddActionBenefit) " coalesce($handDiscount, DiscountHand$form)" +
                                    " AS DiscountHand$form, DiscountHand$noForm,\n" else ""}" +
                            "    ${product.discount} AS DiscountPromo$form, DiscountPromo$noForm\n" +
                            "    FROM TempOrderItems \n" +
                            "    WHERE ProductExtID = ${sqlLiteral(product.productId)} AND TradePromoReason IS ${OrderReasonTypes.ORDER.id}" +
                            "\n LIMIT 1"
                )

            // вставляем в основную
            Db.getInstance()
                .execSQL(insertBenefitRowQuery.toString())

            promoGroupTempRows.add(tempOrderPromoItem)
        }

        val afterSaveGiftsFromOrdersTempPromoCount = Db.getInstance().getDataIntValue("SELECT COUNT(*) FROM TempOrderPromo", -1)
        Db.getInstance().saveLog("PromoMainVM.savePromoAction",
            "beforeSaveTempOrderPromo", "$afterSaveGiftsFromOrdersTempPromoCount promoActionId: $promoId  promoGroupId: $promoGroupId")

        // сохранение в TempOrderPromo
        tempOrderPromoDao.insert(promoGroupTempRows)

        val afterSaveTempOrderPromoCount = Db.getInstance().getDataIntValue("SELECT COUNT(*) FROM TempOrderPromo", -1)
        Db.getInstance().saveLog("PromoMainVM.savePromoAction",
            "afterSaveTempOrderPromo", "$afterSaveTempOrderPromoCount promoActionId: $promoId  promoGroupId: $promoGroupId")

        // сохранение бюджета
        val budgetByPromoAction = promoTabViewController?.promoAction?.budgets?.groupBy { it.budgetId }
        savePromoBudgets(budgetByPromoAction)

        onUseSeveralGroupReloadPromoBudget()
        _promoData.value = null

        return true
    }

    // записи промобюджета.
    fun savePromoBudgets(usedPromoBudgets: Map<String, List<BudgetByPromoAction>>?) {
        // Each budget item first has its usage row for this document, form, sale point and action
        // removed. A new row is inserted only when its usage is above zero. For example, 12.345 is
        // stored as 12.35.
        if (usedPromoBudgets == null || usedPromoBudgets.isEmpty()) return
        val form = if (isFirstForm) "I" else "II"
        val pointOfSaleId = OrderDocActivity.getDocSale().mDocHeader.posId
        usedPromoBudgets.forEach {
            it.value.forEach { item ->
                // сначала удаляем записи tempbudget с текущим ttextid чтобы еще раз записать
                deleteTempBudget(item.budgetItemId, OrderDocActivity.getDocSale().docId, isFirstForm,
                    pointOfSaleId, item.activityId)

                if(item.usedBudgetTemp <= 0.0){
                    return@forEach
                }
                val roundedStr = BigDecimal.valueOf(item.usedBudgetTemp).setScale(2, RoundingMode.HALF_UP).toDouble()
                val query = "INSERT OR REPLACE INTO TempBudgetUsage " +
                        "(promoBudgetItemId, docOrderId, promoBudgetId, activityId, levelId, ttExtId, usedBudget, form)" +
                        "VALUES (${sqlLiteral(item.budgetItemId)}, ${sqlLiteral(OrderDocActivity.getDocSale().docId)}, ${sqlLiteral(item.budgetId)}, ${sqlLiteral(item.activityId)}, ${item.budgetLevel.id},${sqlLiteral(pointOfSaleId)}" +
                        ",$roundedStr" +
                        ", '$form')"
                Db.getInstance().execSQL(query)

            }
        }
    }

    fun deleteTempBudget(budgetItemId: String, docId: String, isFirstForm: Boolean, pointOfSaleId: String, activityId: String){
        // Matches exactly one budget usage entry by budget item, document, form, sale point and
        // action.
        val query = "DELETE FROM TempBudgetUsage " +
                " WHERE promoBudgetItemId = ${sqlLiteral(budgetItemId)}" +
                "   AND docOrderId = ${sqlLiteral(docId)}" +
                "   AND form = '${if(isFirstForm) "I" else "II"}' " +
                "   AND ttExtId = ${sqlLiteral(pointOfSaleId)} " +
                "   AND activityId = ${sqlLiteral(activityId)}"

        Db.getInstance().execSQL(query)
    }

    /**
     * Quotes the value through DatabaseUtils.sqlEscapeString. A null value becomes the quoted text
     * null.
     */
    private fun sqlLiteral(value: Any?): String = DatabaseUtils.sqlEscapeString(value.toString())

    private fun getSelectedBenefitGroup(
        availableBenefitGroups: List<PromoGroupBenefitsDto>,
    ): PromoGroupBenefitsDto? {
        // Returns the first selected benefit, or null when none is selected.
        for (groupDto in availableBenefitGroups) {
            if (groupDto.benefitGroupView.isSelected) {
                return groupDto
            }
        }
        return null
    }

    fun isDiscountPromo(): Boolean {
        // Only the group's first benefit decides the type.
        val groupDto: PromoGroupConditionsDto = getSelectedGroupDto() ?: return  false
        val benefit: PromoGroupBenefitsDto = groupDto.promoGroupBenefits.firstOrNull() ?: return false
        return benefit.promoGroupBenefitEntity.benefitTypeId == PromoBenefitType.DISCOUNT.typeId
    }

    /**
     * Without a selected group or benefit, an empty change is published and the totals keep their
     * old values.
     */
    fun calcAvailableDiscountProducts(changedItemPosition: Int? = null) {
        val groupDto : PromoGroupConditionsDto? = getSelectedGroupDto()
        if(groupDto == null) {
            _discountItemChanges.value = DiscountItemChanges.empty()
            return
        }
        val selectedGroup = getSelectedBenefitGroup(groupDto.promoGroupBenefits)
        if (selectedGroup == null ) {
            _discountItemChanges.value = DiscountItemChanges.empty()
            return
        }
        viewModelScope.launch {
            var sumWithDiscount = 0.0
            var productNumber = 0.0
            var sumWithoutDiscount = 0.0
            // Recalculates the discounted price of each product and accumulates the totals
            val calFun: (PromoProduct, BenefitProduct) -> Unit = { promoProduct, benefitProduct ->
                val quantity = promoProduct.tmpInPromo
                productNumber += quantity
                val newPrice = calcDiscount(promoProduct, benefitProduct)
                sumWithDiscount += newPrice * quantity
                sumWithoutDiscount += (if (isFirstForm) promoProduct.priceI else promoProduct.priceII) * quantity
            }
            calcBenefitsDiscount(selectedGroup, calFun)
            val discountProductsInPromo = ArrayList<ConditionProductWithDiscount>()
            val discountProductsNotInPromo = ArrayList<ConditionProductWithDiscount>()
            // Each benefit product is shown through its matching condition product when one
            // exists, otherwise through itself. It is listed with the price from the discount step
            // above.
            for (benefitProduct in selectedGroup.benefitProductsMap.values) {
                val conditionProducts = selectedGroup.getBenefitProductCondition(benefitProduct)
                if (conditionProducts != null) {
                    if(searchInDiscountProductsText.isNotBlank() && !productContainsText(conditionProducts, searchInDiscountProductsText)) {
                        continue
                    }
                    val product = ConditionProductWithDiscount(conditionProducts, benefitProduct.newPrice)
                    if (conditionProducts.tmpInPromo > 0) {
                        discountProductsInPromo.add(product)
                    } else {
                        discountProductsNotInPromo.add(product)
                    }
                } else {
                    if(searchInDiscountProductsText.isNotBlank() && !productContainsText(benefitProduct, searchInDiscountProductsText)) {
                        continue
                    }
                    val product = ConditionProductWithDiscount(benefitProduct, benefitProduct.newPrice)
                    if (benefitProduct.tmpInPromo > 0) {
                        discountProductsInPromo.add(product)
                    } else {
                        discountProductsNotInPromo.add(product)
                    }
                }
            }
            // Products already in the promo come first, in map order. The rest follow sorted by
            // name.
            if (discountProductsNotInPromo.size > 1) {
                discountProductsNotInPromo.sortBy { it.promoProduct.productName }
            }
            val promoDiscountProducts =  ArrayList<ConditionProductWithDiscount>()
            promoDiscountProducts.addAll(discountProductsInPromo)
            promoDiscountProducts.addAll(discountProductsNotInPromo)
            withContext(Dispatchers.Main) {
                _totalSumProductsWithDiscount.value = sumWithDiscount
                _totalSKUProducts.value = productNumber
                _totalSumProductsWithoutDiscount.value = sumWithoutDiscount
                _discountItemChanges.value = DiscountItemChanges(
                    promoDiscountProducts,
                    changedItemPosition,
                )
            }
        }
    }

    /**
     * Calls calFun once for each benefit product, paired with its condition product when there is
     * one and with itself otherwise.
     */
    private fun calcBenefitsDiscount(
        selectedGroup: PromoGroupBenefitsDto,
        calFun: (promoProduct: PromoProduct, benefitProduct: BenefitProduct) -> Unit,
    ) {
        val values: Collection<BenefitProduct> = selectedGroup.benefitProductsMap.values
        for (benefitProduct in values) {
            val promoProduct: PromoProduct? =
                selectedGroup.getBenefitProductCondition(benefitProduct)
            promoProduct?.let {
                calFun(it, benefitProduct)
            } ?: run {
                calFun(benefitProduct, benefitProduct)
            }
        }
    }

    internal fun calcDiscount(
        promoProduct: PromoProduct,
        benefitProduct: BenefitProduct,
    ): Double {

        // Applies the discount percentage to the current form's price and stores the result on the
        // benefit product before returning it. For example, 10.99 at 10 percent gives 9.891, then
        // 9.891, then 9.90.
        val discountedPrice = BigDecimal(
            calcPriceByDiscount(
                when(isFirstForm) {
                    true -> promoProduct.priceI
                    else -> promoProduct.priceII
                },
                benefitProduct.discount,
            ),
        )
        benefitProduct.newPrice = discountedPrice.setScale(3, RoundingMode.HALF_UP)
            .setScale(2, RoundingMode.UP).toDouble()
        return benefitProduct.newPrice
    }

    fun deleteCurrentPromo() {
        // Does nothing without an active action. A selected group is required, because activeGroup
        // is read with a non-null assertion.
        val promoActionDto = activePromoAction.value ?: return
        val appliedBudgets = activePromoAction.value?.budgets ?: emptyList()
        val dto = activeGroup.value!!.promoGroupDto
        val promoId: String = dto.promoGroup.promoId
        val promoGroupId: String = dto.promoGroup.promoGroupId
        Db.getInstance().saveLog(
            "PromoMainVM",
            "deleteCurrentPromo",
            "DocId: " + OrderDocActivity.getDocSale().docId + " Delete_PromoId: " + promoId + " promoGroupId: " + promoGroupId + " " + Db.getInstance()
                .getDataIntValue("SELECT COUNT(*) FROM TempOrderPromo", -1)
        )
        var usedPromoGroupIdsBeforeDelete: List<String> = emptyList()
        var selectedBenefitGroupIdsBeforeDelete: List<String> = emptyList()
        // In several-group mode the used group and benefit ids are read before the delete, because
        // the budget recalculation below needs them.
        if (promoActionDto.promoAction.enableUseSeveralGroup) {
            usedPromoGroupIdsBeforeDelete =
                tempOrderPromoDao.getUsedPromoGroupIdsByPromoId(promoActionDto.promoAction.id)
            selectedBenefitGroupIdsBeforeDelete =
                tempOrderPromoDao.getUsedPromoBenefitGroupIdsByPromoId(promoActionDto.promoAction.id)

            // This group's product quantities are cleared in memory, and its rows are removed in
            // the current form only.
            for(group in dto.promoGroupConditions) {
                for(product in group.conditionProducts) {
                    product.inPromoI = 0.0
                    product.inPromoII = 0.0
                    product.tmpInPromo = 0.0
                }
            }
            tempOrderItemsDao.deleteByPromoGroupIdAndForm(
                promoGroupId = dto.promoGroup.promoGroupId,
                form = form,
            )
            tempOrderPromoDao.deleteByPromoGroupId(promoGroupId,form)
        } else {
            // Otherwise the action's order rows in the current form are removed, along with all
            // its promo links.
            if (isFirstForm) {
                tempOrderItemsDao.deleteByPromoActionIdAndFormI(promoId)
            } else {
                tempOrderItemsDao.deleteByPromoActionIdAndFormII(promoId)
            }
            tempOrderPromoDao.deleteByPromoActionId(promoActionDto.promoAction.id)
        }

        // The usage rows of every budget applied to the action are removed, including when the
        // group was not the only saved one.
        OrderDocActivity.getDocSale()?.let { docSale ->
            for (budget in appliedBudgets) {
                deleteTempBudget(
                    budget.budgetItemId,
                    docSale.docId,
                    isFirstForm,
                    OrderDocActivity.getDocSale().mDocHeader.posId,
                    budget.activityId,
                )
            }
        }

        if (isEnableUseSeveralGroup()) {
            // The budgets are reloaded, then recalculated without the deleted group, saved, and
            // reloaded again so the action holds the stored state.
            onUseSeveralGroupReloadPromoBudget()
            isAvailableBudgetCondition(
                true, usedPromoGroupIdsBeforeDelete,
                selectedBenefitGroupIdsBeforeDelete
            )
            val budgets = promoTabViewController?.promoAction?.budgets ?: emptyList()
            val groupedBudgets = LinkedHashMap<String, MutableList<BudgetByPromoAction>>()
            for (budget in budgets) {
                groupedBudgets.getOrPut(budget.budgetId) { mutableListOf() }.add(budget)
            }
            savePromoBudgets(groupedBudgets)
            onUseSeveralGroupReloadPromoBudget()
        }
        _promoData.value = null
    }

    private fun onUseSeveralGroupReloadPromoBudget() {
        // Repeats the budget setup of the load for the active action only, and only in
        // several-group mode.
        if (isEnableUseSeveralGroup()) {
            val promoAction = _activePromoAction.value ?: return
            val promoActionId = promoAction.promoAction.id
            val docSale = OrderDocActivity.getDocSale()
            val pointOfSaleId = docSale?.mDocHeader?.posId ?: ""

            val promoBudgetManager = PromoBudgetManager(promoBudgetsDao)
            val updatedPromosBudgets = promoBudgetManager.loadBudgetsByActivityIds(
                listOf(promoActionId.uppercase()),
                BudgetActivityTypes.PromoConstructor,
                isFirstForm,
                true,
                pointOfSaleId,
            )

            if (updatedPromosBudgets.containsKey(promoActionId.uppercase())) {
                promoAction.budgets = updatedPromosBudgets[promoActionId.uppercase()]!!
            }

            val multiPromosBudgets = promoBudgetManager.loadMultiPromoBudgets(
                listOf(promoActionId.uppercase()),
                isFirstForm,
                true,
                pointOfSaleId,
            )

            // As during loading, usage of the other actions in a shared list reduces this action's
            // available amount, with the floor at zero.
            for (entry in multiPromosBudgets) {
                val budgets = entry.value
                var sum = 0.0
                for (b in budgets) {
                    if (!b.activityId.equals(promoAction.promoAction.id, ignoreCase = true)) {
                        sum += b.usedBudgetTemp
                    }
                }

                for (b in budgets) {
                    if (b.activityId.equals(promoAction.promoAction.id, ignoreCase = true)) {
                        b.usedBudgetLocal += sum
                        b.budgetAvailable = max(b.budgetAvailable - sum, 0.0)
                        promoAction.budgets = mutableListOf(b)
                        promoAction.multiPromoBudgets = budgets
                        break
                    }
                }
            }
        }
    }


    fun deleteCurrentPromoById(promoActionId: String) {
        // Removes the action's order rows in both forms and all its promo links. Budget usage rows
        // are not touched here.
        Db.getInstance().saveLog(
            "PromoMainVM",
            "deleteCurrentPromoById",
            "DocId: " + OrderDocActivity.getDocSale().docId + " Delete_PromoId: " + promoActionId + " " + Db.getInstance()
                .getDataIntValue("SELECT COUNT(*) FROM TempOrderPromo", -1)
        )
        tempOrderItemsDao.deleteByPromoActionIdAndFormI(promoActionId)
        tempOrderItemsDao.deleteByPromoActionIdAndFormII(promoActionId)
        tempOrderPromoDao.deleteByPromoActionId(promoActionId)
    }

    fun searchInDiscountProducts(text: String) {
        // The list is rebuilt at once with the new search text.
        searchInDiscountProductsText = text
        calcAvailableDiscountProducts()
    }

    fun hasAvailableBenefitGroups(): Boolean {
        // True when at least one benefit of the selected group is available.
        val dto = getSelectedGroupDto() ?: return false
        var enabledCount = dto.promoGroupBenefits.size
        for (promoGroupBenefitsDto in dto.promoGroupBenefits) {
            if (!promoGroupBenefitsDto.isAvailable) {
                enabledCount--
            }
        }
        return enabledCount >= 1
    }

    fun hasSelectedBenefit(): Boolean {
        val dto = getSelectedGroupDto() ?: return false
        return getSelectedBenefitGroup(dto.promoGroupBenefits) != null
    }

    fun hasCycleDiscountPromo(): Boolean {
        val dto = getSelectedGroupDto() ?: return false
        return dto.hasCycle
    }

    fun hasDifferentCycleAmount(): Boolean {
        val dto = getSelectedGroupDto() ?: return false
        // True when the group has been completed fewer or more times than its maximum allows.
        return dto.completedTimesAmount != dto.maxCompletedTimesAmount
    }

    private fun getSelectedGroupDto(): PromoGroupConditionsDto? {
        // Null before selectPromo. Once a controller exists, the active controller is read
        // directly.
        return (promoTabViewController ?: return null).getActiveController().promoGroupDto
    }

    fun checkBudgets(): Boolean {
        // The recalculation always runs and replaces the action's budgets. Its result blocks
        // saving only when the block-over-limit setting is on.
        val isAvailable = isAvailableBudgetCondition()
        return !LocalSettings.isEnableBlockPromoOverLimit() || isAvailable
    }

    fun isEnableUseSeveralGroup(): Boolean {
        val promoActionDto = _activePromoAction.value ?: return false
        val promoActionEntity: PromoActionEntity = promoActionDto.promoAction ?: return false
        return promoActionEntity.enableUseSeveralGroup
    }

    fun loadUsedGroupIds(): List<String> {
        // Both lookups return an empty list before selectPromo and otherwise read the saved ids
        // from TempOrderPromo.
        val tabViewController = promoTabViewController ?: return emptyList()
        val promoAction = tabViewController.promoAction ?: return emptyList()
        return tempOrderPromoDao.getUsedPromoGroupIdsByPromoId(promoAction.promoAction.id)
    }

    fun loadUsedBenefitGroupIds(): List<String> {
        val promoAction = promoTabViewController?.promoAction
        return if (promoAction != null) {
            tempOrderPromoDao.getUsedPromoBenefitGroupIdsByPromoId(promoAction.promoAction.id)
        } else {
            emptyList()
        }
    }

    // Sums the quantities of condition and benefit products of the selected and used groups
    // and returns the first product whose total exceeds its stock
    fun productOverRemains(): PromoProduct? {
        // Quantities are summed per product id across all groups. The first product whose running
        // total exceeds its stock is returned. For example, 3 in a condition and 3 as a gift
        // exceed stock 5 at the gift.
        val promoMap = HashMap<String, Double>()
        val usedGroupIds = loadUsedGroupIds()
        val usedBenefitGroupIds = loadUsedBenefitGroupIds()
        _activePromoAction.value?.let {
            if (it.promoGroups != null) {
                // Returns null when no group or no benefit is selected.
                val groupDto = getSelectedGroupDto() ?: return null
                val benGroupDto = getSelectedBenefitGroup(getBenefitGroups()) ?: return null
                it.promoGroups?.forEach { promoGroupDto ->

                    val isCurrentGroup = promoGroupDto.promoGroup.promoGroupId == groupDto.promoGroup.promoGroupId
                    // Only the current group, with its working quantities, and groups already
                    // saved, with both forms' saved promo quantities, are counted.
                    if (!isCurrentGroup && !usedGroupIds.contains(promoGroupDto.promoGroup.promoGroupId)) return@forEach

                    promoGroupDto.promoGroupConditions.forEach {  condition ->
                        condition.conditionProducts.forEach {  product ->
                            val itemQuantity = if (isCurrentGroup) {product.tmpInPromo} else {product.inPromoI + product.inPromoII}
                            if (itemQuantity > 0.0) {
                                if (promoMap.containsKey(product.productId)) {
                                    promoMap[product.productId] = promoMap[product.productId]!! + itemQuantity
                                } else {
                                    promoMap[product.productId] = itemQuantity
                                }
                                if (promoMap[product.productId]!! > product.amountInStock) {
                                    return product
                                }
                            }
                        }
                    }

                    // Only benefits already saved or the one selected now are counted.
                    promoGroupDto.promoGroupBenefits.forEach { groupBen ->
                        if (!usedBenefitGroupIds.contains(groupBen.promoGroupBenefitEntity.id) && groupBen.promoGroupBenefitEntity.id != benGroupDto.promoGroupBenefitEntity.id) return@forEach //todo maybe include conditions benefits with modifier

                        val isDiscount = groupBen.promoGroupBenefitEntity.benefitTypeId == PromoBenefitType.DISCOUNT.typeId
                        groupBen.benefitProductsMap.values.forEach { product ->
                            if (isDiscount && groupBen.benefitExistInCondition(product)) return@forEach /*которые использованы в условии для бенефита со скидкой между условиями и бенефитом (автоматически)*/

                            // Gift quantities are multiplied by the group's completion count.
                            // Discount products taken from conditions are skipped because the
                            // condition loop already counted them.
                            val prodValue = (product.quantity * promoGroupDto.completedTimesAmount)
                            if (promoMap.containsKey(product.productId)) {
                                val current = promoMap[product.productId]!!
                                promoMap[product.productId] = current + prodValue
                            } else {
                                promoMap[product.productId] = prodValue
                            }
                            if (promoMap[product.productId]!! > product.amountInStock) {
                                return product
                            }
                        }
                    }
                }
            }
        }

        return null
    }

    /**
     * The discount is a percentage. For example, 200 at 25 gives 150.
     */
    private fun calcPriceByDiscount(price: Double, discount: Double) = price * (100 - discount)/100

    private fun getAvailableProductInOrderByMultiplicity(inOrder: Double, multiplicity: Int): Double {
        // Keeps only whole multiples of the multiplicity. For example, 7 with multiplicity 3 gives
        // 6, and a multiplicity of 1 or less keeps the full amount.
        return if (multiplicity > 1) {
            inOrder - (inOrder % multiplicity)
        } else {
            inOrder
        }
    }

    private fun savePromoBenefitsToTempOrder(multiply: Int) {}
}
