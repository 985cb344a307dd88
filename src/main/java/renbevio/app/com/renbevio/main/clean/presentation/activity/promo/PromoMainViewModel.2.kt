package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.order.OrderDocActivity
import renbevio.app.com.renbevio.main.businessLayer.promobudget.BudgetActivityTypes
import renbevio.app.com.renbevio.main.businessLayer.promobudget.PromoBudgetManager
import renbevio.app.com.renbevio.main.businessLayer.promobudget.formatBudgetText
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoActionDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetsDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.promo.PromoActionDto
import renbevio.app.com.renbevio.main.clean.extensions.collections.getContext
import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.services.LocalSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.ISODateTimeFormat
import kotlin.math.max

// Loads the promo list for a price header and sale point, applies budgets, marks groups,
// conditions and benefits as available or blocked, and publishes the resulting rows.
class PromoMainViewModel : ViewModel() {

    private lateinit var promoActionDao: PromoActionDao
    private lateinit var promoBudgetsDao: PromoBudgetsDao

    val _promoData = MutableLiveData<List<PromoActionDataView>>()

    private lateinit var form: String
    private var isFirstForm = false
    private lateinit var logicManager: PromoGroupLogicManager

    private var promoActionDtoList: List<PromoActionDto> = emptyList()

    fun loadPromoViewDataList(priceHeaderId: String, currentSalePointId: String) {
        clearFilters()
        // Once a list has been published, later calls only clear the filters and keep the cached
        // rows. The database is not read again for a new price header or sale point.
        if (_promoData.value != null) return
        viewModelScope.launch(Dispatchers.IO) {
            val currentDate = LocalDate.now()

            promoActionDtoList = promoActionDao.loadFullPromoActions(currentSalePointId, currentDate.toString())

            val docSale = OrderDocActivity.getDocSale()
            val posId = docSale?.mDocHeader?.posId ?: ""
            val budgetManager = PromoBudgetManager(promoBudgetsDao)

            // Ids are uppercased because budgetMaps is keyed and looked up in uppercase.
            // Multi-budget matches below compare ignoring case instead.
            val actionIds = promoActionDtoList.map { it.promoAction.id.uppercase() }
            val budgetMaps = budgetManager.loadBudgetsByActivityIds(actionIds, BudgetActivityTypes.PromoConstructor, isFirstForm(), true, posId)

            val multiBudgets = budgetManager.loadMultiPromoBudgets(actionIds, isFirstForm(), true, posId)

            // When enabled, only actions with their own budget, or with membership in any
            // multi-promo budget group, stay in the list.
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

            // Distinct link item type ids are collected so condition and benefit products are
            // loaded in one batch each rather than per group.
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

                if (budgetMaps.containsKey(promoActionDto.promoAction.id.uppercase())) {
                    promoActionDto.budgets = budgetMaps[promoActionDto.promoAction.id.uppercase()]!!
                }

                // For each multi-promo budget group, the temporary usage of every other action in
                // the group is charged against this action's budget. For example, with 100
                // available and others using 30 and 80, usedBudgetLocal grows by 110 and
                // budgetAvailable becomes max(100 - 110, 0) = 0.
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
                            // This replaces any budget taken from budgetMaps with the single group
                            // budget. If the action sits in several groups, the last group
                            // iterated wins.
                            promoActionDto.budgets = listOf(budget)
                            promoActionDto.multiPromoBudgets = budgets
                            break
                        }
                    }
                }
            }

            val conditionProductsMapByGroups = loadAllProductsByGroupConditions(priceHeaderId, uniqueConditionLinkItems)
            val linkItemProductsMap = loadAllBenefitProducts(priceHeaderId, uniqueLinkItems)

            for (promoActionDto in promoActionDtoList) {
                // Groups are processed and later shown in promoGroupId order.
                promoActionDto.sortedPromoGroups = promoActionDto.promoGroups.sortedBy { it.promoGroup.promoGroupId }
                // Becomes true once TempOrderPromo holds a row for any group of this action in the
                // current form. After that, the count query is skipped for the remaining
                // conditions.
                var usedPromoAction = false

                for (promoGroupDto in promoActionDto.sortedPromoGroups) {
                    var rewardCount = 0
                    var discountCount = 0
                    val promoGroupProductsByConditions = conditionProductsMapByGroups[promoGroupDto.promoGroup.promoGroupId]
                    if (promoGroupProductsByConditions != null) {
                        for (condition in promoGroupDto.promoGroupConditions) {
                            val condId = condition.conditionEntity.id
                            var unavailableProductsCount = 0
                            val group = promoGroupProductsByConditions.conditions[condId]
                            if (group != null) {
                                val productList = group.products

                                // When ordering over remains is allowed, only grid membership
                                // blocks a condition product. Otherwise zero stock blocks it as
                                // well.
                                var allCount = productList.size
                                val promoOverStock = LocalSettings.isAvailableOrderOverRemains()
                                if (!promoOverStock) {
                                    for ((key, value) in productList) {
                                        if (value.amountInStock == 0.0 || !value.isAvailableInGrid) {
                                            value.setAvailable(false)
                                            value.setBlockCause("Product not enough in stock")
                                            unavailableProductsCount++
                                        }
                                    }
                                } else {
                                    for ((key, value) in productList) {
                                        if (!value.isAvailableInGrid) {
                                            value.setAvailable(false)
                                            value.setBlockCause("Product not enough in stock")
                                            unavailableProductsCount++
                                        }
                                    }
                                }

                                promoGroupDto.conditionProductsMap.putAll(productList)
                                condition.conditionProducts.addAll(productList.values)
                                // Off-grid products are hidden. Available products sort first,
                                // because false orders before true, and then sort by productId.
                                condition.conditionProductsFiltered = condition.conditionProducts
                                    .filter { it.isAvailableInGrid }
                                    .sortedWith(compareBy<ConditionProduct>({ !it.isAvailable() }, { it.productId }))

                                if (productList.values.isEmpty()) {
                                    promoGroupDto.setAvailable(false)
                                    promoGroupDto.setBlockCause("At least one condition does not contain more than one available product")
                                }

                                if (!usedPromoAction) {
                                    // Single quotes are doubled so the ids and form can be
                                    // embedded in the SQL string literal.
                                    val countPromoGroups =
                                        Db.getInstance().getDataIntValue(
                                            "SELECT COUNT(top.promoGroupId)\n" +
                                                    "                                   FROM TempOrderPromo top \n" +
                                                    "                                   WHERE top.promoGroupId = '" + promoGroupDto.promoGroup.promoGroupId.replace("'", "''") + "' \n" +
                                                    "                                     AND form = '" + form.replace("'", "''") + "'\n" +
                                                    "                                ", 0
                                        )
                                    usedPromoAction = countPromoGroups > 0
                                }

                                // With an empty product list, 0 >= 0 also holds, so an empty
                                // condition blocks the group here as well as above.
                                if (unavailableProductsCount >= allCount) {
                                    promoGroupDto.setAvailable(false)
                                    promoGroupDto.setBlockCause("Product not enough in stock")
                                }
                            }
                        }

                        // Products present in several conditions are replaced by the instance of the earlier condition
                        if (promoGroupDto.promoGroupConditions.size > 1 && !isEnableUseSeveralGroup()) {
                            // Replacement is done in place with removeAt and add at the same
                            // index, so list sizes and positions never change while the indices
                            // are walked. This only runs when several groups cannot be used
                            // together.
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

                            if (promoGroupBenefit.promoGroupBenefitEntity.benefitTypeId == 1) {
                                // Rewards (type id 1) and discounts are numbered separately within
                                // each group, starting from 1. For example, reward, reward,
                                // discount gives names 1, 2 and 1.
                                promoGroupBenefit.name = App.getApp().getString(R.string.promo_benefit_group_reward, (++rewardCount).toString())
                            } else {
                                promoGroupBenefit.name = App.getApp().getString(R.string.promo_benefit_group_discount, (++discountCount).toString())
                            }

                            val promoGroupBenefitProducts = ArrayList<BenefitProduct>()
                            // A benefit without loaded products keeps an empty map and is blocked
                            // below as having no available benefits.
                            var currentLinkItemProducts: HashMap<String, BenefitProduct> = hashMapOf()
                            if (linkItemProductsMap.containsKey(promoGroupBenefit.promoGroupBenefitEntity.id))
                                currentLinkItemProducts = linkItemProductsMap[promoGroupBenefit.promoGroupBenefitEntity.id]!!
                            promoGroupBenefitProducts.addAll(currentLinkItemProducts.values)
                            promoGroupBenefit.benefitProductsMap.putAll(currentLinkItemProducts)

                            val promoOverStock = LocalSettings.isAvailableOrderOverRemains()
                            // Without ordering over remains, a product with zero stock or outside
                            // the grid blocks it. For the BENEFIT type the whole benefit is
                            // blocked too. Both branches stop at the first such product, and which
                            // product that is follows HashMap iteration order.
                            if (!promoOverStock) {
                                for ((_, v) in currentLinkItemProducts) {
                                    if (promoGroupBenefit.promoGroupBenefitEntity.benefitTypeId == PromoBenefitType.BENEFIT.typeId) {
                                        if (v.amountInStock == 0.0 || !v.isAvailableInGrid) {
                                            v.setAvailable(false)
                                            v.setBlockCause(if (!v.isAvailableInGrid) "product unavailable in grid" else "Product not enough in stock")
                                            promoGroupBenefit.setAvailable(false)
                                            promoGroupBenefit.setBlockCause("At least one condition does not contain more than one available product")
                                            break
                                        }
                                    } else {
                                        if (v.amountInStock == 0.0 || !v.isAvailableInGrid) {
                                            v.setAvailable(false)
                                            v.setBlockCause(if (!v.isAvailableInGrid) "product unavailable in grid" else "Product not enough in stock")
                                            break
                                        }
                                    }
                                }
                            } else {
                                // With ordering over remains, stock is ignored and only grid
                                // membership counts. A BENEFIT-type benefit is blocked by any
                                // off-grid product. Other types mark each off-grid product but
                                // stay available themselves.
                                if (promoGroupBenefit.promoGroupBenefitEntity.benefitTypeId == PromoBenefitType.BENEFIT.typeId) {
                                    val notAvailableProduct = currentLinkItemProducts.values.find { !it.isAvailableInGrid }
                                    notAvailableProduct?.let {
                                        it.setAvailable(false)
                                        it.setBlockCause("product not available in grid")
                                        promoGroupBenefit.setAvailable(false)
                                        promoGroupBenefit.setBlockCause("At least one condition does not contain more than one available product")
                                    }
                                } else {
                                    for ((_, v) in currentLinkItemProducts) {
                                        if (!v.isAvailableInGrid) {
                                            v.setAvailable(false)
                                            v.setBlockCause("product unavailable in grid")
                                        }
                                    }
                                }
                            }

                            if (currentLinkItemProducts.isEmpty()) {
                                promoGroupBenefit.setAvailable(false)
                                promoGroupBenefit.setBlockCause("not available benefits in order")
                                promoGroupDto.setAvailable(false)
                                promoGroupDto.setBlockCause("not available benefits in order")
                            }

                            promoGroupBenefit.benefitGroupView = BenefitGroupView(promoGroupBenefit.promoGroupBenefitEntity.id, PromoBenefitType.getTypeByTypeId(promoGroupBenefit.promoGroupBenefitEntity.benefitTypeId), promoGroupBenefitProducts)
                        }

                        // A group with no available benefit, including one with no benefits at
                        // all, is blocked.
                        val firstAvailableGroup = promoGroupDto.promoGroupBenefits.find { it.isAvailable() }
                        firstAvailableGroup ?: run {
                            promoGroupDto.setAvailable(false)
                            promoGroupDto.setBlockCause("not available benefits in order")
                        }

                        // For discount benefits, condition products that also appear among the
                        // benefit's products are indexed by productId. After the replacement
                        // above, these are the shared condition instances.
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

                        // A lone available benefit is preselected, so the user has nothing to
                        // choose.
                        if (promoGroupDto.promoGroupBenefits.size == 1 && promoGroupDto.promoGroupBenefits.first().isAvailable()) {
                            promoGroupDto.promoGroupBenefits.first().benefitGroupView.setSelected(true)
                        }
                    } else {
                        // A group whose conditions produced no loaded products is unavailable, and
                        // its benefits are left unprocessed.
                        promoGroupDto.setAvailable(false)
                    }
                }

                promoActionDto.setUsedPromo(usedPromoAction)

                var isAvailableAction = false
                for (group in promoActionDto.sortedPromoGroups) {
                    if (group.isAvailable()) {
                        isAvailableAction = true
                        break
                    }
                }
                // An action stays available only if at least one group is available. An action
                // without groups is blocked.
                if (!isAvailableAction) {
                    promoActionDto.setAvailable(false)
                    promoActionDto.setBlockCause("No group meets the requirements")
                }
            }

            // Start and end dates must match this pattern exactly, or parseDateTime throws and the
            // coroutine fails. They are shown as dd.MM.yy.
            val dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss")

            // Only available actions become rows, so every published row carries isAvailable true.
            val availableDtoList = promoActionDtoList.filter { it.isAvailable() }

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
                list.add(PromoActionDataView(
                    promoAction.id, promoAction.name, promoAction.description,
                    "0",
                    if (promoList.isUsedPromo()) "1" else "0",
                    "$pStart - $pEnd",
                    if (promoList.isUsedPromo()) R.color.promo_full_filled else R.color.inactive_promo,
                    promoList.isUsedPromo(),
                    promoList.isAvailable(),
                    promoList.getBlockCause(),
                    if (promoList.budgets.isNotEmpty()) {
                        // Budget texts are joined with newlines. The flag passed on marks whether
                        // any budget is still left.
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

            // LiveData.setValue must run on the main thread, so publishing switches off the IO
            // dispatcher.
            withContext(Dispatchers.Main) {
                _promoData.value = list
            }
        }
    }

}
