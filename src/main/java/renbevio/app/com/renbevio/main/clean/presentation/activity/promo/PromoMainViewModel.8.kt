package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import renbevio.app.com.renbevio.main.activities.order.OrderDocActivity
import renbevio.app.com.renbevio.main.businessLayer.promobudget.BudgetActivityTypes
import renbevio.app.com.renbevio.main.businessLayer.promobudget.BudgetByPromoAction
import renbevio.app.com.renbevio.main.businessLayer.promobudget.PromoBudgetManager
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderPromoDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.promo.PromoActionDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.promo.PromoGroupBenefitsDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.promo.PromoGroupConditionsDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoActionEntity
import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.services.LocalSettings
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PromoMainViewModel : ViewModel() {
    private var promoTabViewController: PromoTabViewController? = null

    private lateinit var tempOrderPromoDao: TempOrderPromoDao
    private lateinit var tempOrderItemsDao: TempOrderItemsDao
    private lateinit var promoBudgetsDao: PromoBudgetsDao

    private lateinit var _promoData: MutableLiveData<List<PromoActionDataView>>
    private lateinit var _activePromoAction: MutableLiveData<PromoActionDto?>
    private lateinit var activePromoAction: LiveData<PromoActionDto?>
    private lateinit var activeGroup: LiveData<PromoSelectController?>
    private lateinit var _discountItemChanges: MutableLiveData<DiscountItemChanges>
    private lateinit var form: String
    private var isFirstForm = false
    private var searchInDiscountProductsText: String = ""

    private fun getSelectedBenefitGroup(
        availableBenefitGroups: List<PromoGroupBenefitsDto>,
    ): PromoGroupBenefitsDto? {
        // The first selected group wins if more than one is flagged.
        for (groupDto in availableBenefitGroups) {
            if (groupDto.benefitGroupView.isSelected) {
                return groupDto
            }
        }
        return null
    }

    fun isDiscountPromo(): Boolean {
        val groupDto: PromoGroupConditionsDto = getSelectedGroupDto() ?: return  false
        // Only the first benefit group decides whether this is a discount promo.
        val benefit: PromoGroupBenefitsDto = groupDto.promoGroupBenefits.firstOrNull() ?: return false
        return benefit.promoGroupBenefitEntity.benefitTypeId == PromoBenefitType.DISCOUNT.typeId
    }

    fun calcAvailableDiscountProducts(changedItemPosition: Int? = null) {
        val groupDto : PromoGroupConditionsDto? = getSelectedGroupDto()
        if(groupDto == null) {
            // An empty change is published so that observers clear their state when there is no
            // group or no selected benefit.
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
            // This must run before the lists are built, because it sets each
            // benefitProduct.newPrice that the lists read. The totals cover every product,
            // whatever the search text is.
            calcBenefitsDiscount(selectedGroup, calFun)
            val discountProductsInPromo = ArrayList<ConditionProductWithDiscount>()
            val discountProductsNotInPromo = ArrayList<ConditionProductWithDiscount>()
            for (benefitProduct in selectedGroup.benefitProductsMap.values) {
                val conditionProducts = selectedGroup.getBenefitProductCondition(benefitProduct)
                if (conditionProducts != null) {
                    // The search is matched against the condition product when there is one, and
                    // otherwise against the benefit product.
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
            // Products already in the promo keep map order and come first. Only the rest are
            // sorted by name.
            if (discountProductsNotInPromo.size > 1) {
                discountProductsNotInPromo.sortBy { it.product.name }
            }
            val promoDiscountProducts =  ArrayList<ConditionProductWithDiscount>()
            promoDiscountProducts.addAll(discountProductsInPromo)
            promoDiscountProducts.addAll(discountProductsNotInPromo)
            withContext(Dispatchers.Main) {
                _discountItemChanges.value = DiscountItemChanges(
                    sumWithDiscount,
                    productNumber,
                    sumWithoutDiscount,
                    promoDiscountProducts,
                    changedItemPosition,
                )
            }
        }
    }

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
                // When a benefit product has no condition product, it supplies both the quantity
                // and the price itself.
                calFun(benefitProduct, benefitProduct)
            }
        }
    }

    private fun calcDiscount(
        promoProduct: PromoProduct,
        benefitProduct: BenefitProduct,
    ): Double {

        val n = BigDecimal(
            calcPriceByDiscount(
                when(isFirstForm) {
                    true -> promoProduct.priceI
                    else -> promoProduct.priceII
                },
                benefitProduct.discount,
            ),
        )
        // The price is rounded twice: first to 3 places (HALF_UP), then up to 2 places. For
        // example, 12.3441 becomes 12.344 and then 12.35. A value like 12.3000000001 becomes
        // 12.300 and stays 12.30 instead of going up to 12.31. The result is stored on the benefit
        // product, and the product lists below read it from there.
        benefitProduct.newPrice = n.setScale(3, RoundingMode.HALF_UP)
            .setScale(2, RoundingMode.UP).toDouble()
        return benefitProduct.newPrice
    }

    fun deleteCurrentPromo() {
        val promoActionDto = activePromoAction.value ?: return
        // The applied budgets are captured before the rows are deleted. They are released below
        // only when a sale document exists.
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
        // These ids are read before the delete, because afterwards the rows are gone. The budget
        // check below needs the state before the delete.
        var usedPromoGroupIdsBeforeDelete: List<String> = emptyList()
        var selectedBenefitGroupIdsBeforeDelete: List<String> = emptyList()
        if (promoActionDto.promoAction.enableUseSeveralGroup) {
            usedPromoGroupIdsBeforeDelete =
                tempOrderPromoDao.getUsedPromoGroupIdsByPromoId(promoActionDto.promoAction.id)
            selectedBenefitGroupIdsBeforeDelete =
                tempOrderPromoDao.getUsedPromoBenefitGroupIdsByPromoId(promoActionDto.promoAction.id)

            // Quantities are cleared for every condition group of the active group, for both
            // forms.
            for(group in dto.promoGroupConditions) {
                for(product in group.conditionProducts) {
                    product.inPromoI = 0.0
                    product.inPromoII = 0.0
                    product.tmpInPromo = 0.0
                }
            }
            tempOrderItemsDao.deleteByPromoGroupIdAndForm(
                promoGroupId = dto.promoGroup.promoGroupId,
                formId = form,
            )
            // With several groups, only this group's rows for the current form are removed. Other
            // groups of the same promo stay.
            tempOrderPromoDao.deleteByPromoGroupId(promoGroupId,form)
        } else {
            // Otherwise, order items of the whole promo action are removed for the current form
            // only. Promo rows are removed by action id.
            if (isFirstForm) {
                tempOrderItemsDao.deleteByPromoActionIdAndFormI(promoId)
            } else {
                tempOrderItemsDao.deleteByPromoActionIdAndFormII(promoId)
            }
            tempOrderPromoDao.deleteByPromoActionId(promoActionDto.promoAction.id)
        }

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
            onUseSeveralGroupReloadPromoBudget()
            // Budgets are recalculated after reloading, using the group ids from before the
            // delete. They are then saved grouped by budgetId and reloaded again, so the action
            // shows the saved usage.
            isAvailableBudgetCondition(
                true, usedPromoGroupIdsBeforeDelete,
                selectedBenefitGroupIdsBeforeDelete
            )
            val budgets = promoTabViewController?.promoAction?.budgets ?: emptyList()
            // LinkedHashMap keeps budgetIds in the order they are first seen.
            val groupedBudgets = LinkedHashMap<String, MutableList<BudgetByPromoAction>>()
            for (budget in budgets) {
                groupedBudgets.getOrPut(budget.budgetId) { mutableListOf() }.add(budget)
            }
            savePromoBudgets(groupedBudgets)
            onUseSeveralGroupReloadPromoBudget()
        }
        // Observers receive null after a delete.
        _promoData.value = null
    }

    private fun onUseSeveralGroupReloadPromoBudget() {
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

            // A shared budget is also drained by other actions' temporary usage. That usage is
            // added to this action's local usage and taken off what is available. For example, if
            // 100 is available and others use 30 + 50, then 20 is left. If others use 120, the
            // result is clamped to 0.
            for (entry in multiPromosBudgets) {
                val budgets = entry.value
                var sum = 0.0
                for (b in budgets) {
                    // Ids are compared ignoring case, because budgets are keyed by the upper-cased
                    // id.
                    if (!b.activityId.equals(promoAction.promoAction.id, ignoreCase = true)) {
                        sum += b.usedBudgetTemp
                    }
                }

                for (b in budgets) {
                    if (b.activityId.equals(promoAction.promoAction.id, ignoreCase = true)) {
                        b.usedBudgetLocal += sum
                        b.budgetAvailable = max(b.budgetAvailable - sum, 0.0)
                        // Only the matching budget stays on the action, and the full shared list
                        // goes to multiPromoBudgets. When several entries match, the last one
                        // processed wins.
                        promoAction.budgets = listOf(b)
                        promoAction.multiPromoBudgets = budgets
                        break
                    }
                }
            }
        }
    }


    fun deleteCurrentPromoById(promoActionId: String) {
        Db.getInstance().saveLog(
            "PromoMainVM",
            "deleteCurrentPromoById",
            "DocId: " + OrderDocActivity.getDocSale().docId + " Delete_PromoId: " + promoActionId + " " + Db.getInstance()
                .getDataIntValue("SELECT COUNT(*) FROM TempOrderPromo", -1)
        )
        // Both forms are cleared here, unlike deleteCurrentPromo, which clears only the current
        // form.
        tempOrderItemsDao.deleteByPromoActionIdAndFormI(promoActionId)
        tempOrderItemsDao.deleteByPromoActionIdAndFormII(promoActionId)
        tempOrderPromoDao.deleteByPromoActionId(promoActionId)
    }

    fun searchInDiscountProducts(text: String) {
        searchInDiscountProductsText = text
        calcAvailableDiscountProducts()
    }

    fun hasAvailableBenefitGroups(): Boolean {
        val dto = getSelectedGroupDto() ?: return false
        // The result is true when at least one benefit group is available. An empty list gives
        // false.
        var enabledCount = dto.promoGroupBenefits.size
        for (promoGroupBenefitsDto in dto.promoGroupBenefits) {
            if (!promoGroupBenefitsDto.isAvailable()) {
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
        // This is true when the promo's cycle count has not reached its maximum.
        return dto.completedTimesAmount != dto.maxCompletedTimesAmount
    }

    private fun getSelectedGroupDto(): PromoGroupConditionsDto? {
        // Returns null when no tab controller is set.
        return (promoTabViewController ?: return null).activeController.promoGroupDto
    }

    fun checkBudgets(): Boolean {
        val isAvailable = isAvailableBudgetCondition()
        // When blocking over the limit is turned off, this passes even if the budget is exceeded.
        // The condition is still evaluated first.
        return !LocalSettings.isEnableBlockPromoOverLimit() || isAvailable
    }

    fun isEnableUseSeveralGroup(): Boolean {
        val promoActionDto = _activePromoAction.value ?: return false
        val promoActionEntity: PromoActionEntity = promoActionDto.promoAction ?: return false
        return promoActionEntity.enableUseSeveralGroup
    }

    fun loadUsedGroupIds(): List<String> {
        val tabViewController = promoTabViewController ?: return emptyList()
        val promoAction = tabViewController.promoAction ?: return emptyList()
        val usedGroupPromoIds = tempOrderPromoDao.getUsedPromoGroupIdsByPromoId(promoAction.promoAction.id)
        return usedGroupPromoIds
    }

}
