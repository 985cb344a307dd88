/*
 * Builds the sales-plan and assortment KPI rows for one point of sale and publishes them as a
 * LiveData list of five-string rows. loadKpiData runs on the IO dispatcher and works in two steps.
 * First, loadSalePlans groups the outlet's plan items, computes today's facts per item (including
 * temp-order values and unique-SKU deltas), caches them, and merges them with stored totals in
 * calculateKPIAndGetViewDataList. Second, loadAssortList and loadKPIByAssortLists query the
 * applicable product groups and count their distinct sold SKUs. The three caches are shared
 * between passes, so updateKPIByTempData gives full plan rows only after loadKpiData has filled
 * them. Discount prices from setDiscountProducts are read during temp-order money calculations, so
 * they affect only loads that run after they are set.
 */
package renbevio.app.com.renbevio.main.clean.presentation.fragment.workresult.kpi

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.sqlite.db.SimpleSQLiteQuery
import renbevio.app.com.renbevio.main.activities.fragments.resultofwork.ResultOfWorkAdapter.Companion.formatValue
import renbevio.app.com.renbevio.main.activities.fragments.resultofwork.SalePlansViewModel
import renbevio.app.com.renbevio.main.activities.fragments.resultofwork.SalePlansViewModel.PlanNames
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanItemTTDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanSoldItemsTTDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.KpiSalePlanByTtDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.TempOrderItemBySalePlanDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.entity.ResultDiscountProduct
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper
import renbevio.app.com.renbevio.main.enums.SalePlanProductUnits
import renbevio.app.com.renbevio.main.enums.SalePlanProductUnits.Companion.getUnitById
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.LocalDate
import org.joda.time.format.ISODateTimeFormat
import org.koin.java.KoinJavaComponent.inject

class KpiViewModel : ViewModel() {

    /**
     * Each DAO is resolved lazily from Koin on first access, which here happens inside the IO
     * coroutine rather than at construction.
     */
    private val salePlanItemTTDao: SalePlanItemTTDao by inject(SalePlanItemTTDao::class.java)
    private val salePlanSoldItemsTTDao: SalePlanSoldItemsTTDao by inject(SalePlanSoldItemsTTDao::class.java)
    private val orderItemsDao: OrderItemsDao by inject(OrderItemsDao::class.java)
    private val tempOrderItemsDao: TempOrderItemsDao by inject(TempOrderItemsDao::class.java)

    /**
     * Written only on the Main dispatcher after a full recomputation, so observers always receive
     * a complete list: plan rows first, then assortment rows.
     */
    val _data = MutableLiveData<List<Array<String>>>()
    val data: LiveData<List<Array<String>>> = _data

    /**
     * Filled by loadSalePlans and reread by updateKPIByTempData, which recomputes only the
     * temp-order part from the per-item query pieces cached here.
     */
    private val salePlanFactsTodayMap = mutableMapOf<String, KpiSalePlanFactsToday>() // [PlanId, KpiSalePlanFactsToday]
    /**
     * Stored per-plan totals for the outlet, refreshed at the end of loadSalePlans;
     * calculateKPIAndGetViewDataList mutates these objects in place to add today's values and
     * percentages.
     */
    private val salePlansTotalFactsByPointOfSale = mutableListOf<KpiSalePlanByTtDto>()
    /**
     * Keyed by product group id; cleared and refilled on every assortment load, first with
     * validity data and then with counted SKU amounts.
     */
    private val salePlanByAssortDataMap =
        mutableMapOf<String, KpiPlanByAssortData>() // [PlanId, KpiPlanByAssortData]
    /**
     * Product id to discount unit price for the first order column, consulted only for MONEY plans
     * that are not calculated by base price; discountProductsII plays the same role for the second
     * column.
     */
    private var discountProductsI = HashMap<String, Double>()
    private var discountProductsII = HashMap<String, Double>()


    /**
     * ttExtId selects the point of sale; isTempOrder enables the temp-order contribution and,
     * together with currentDocId, excludes the current document from today's orders in the
     * assortment query.
     */
    fun loadKpiData(ttExtId: String, isTempOrder: Boolean, currentDocId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val list = mutableListOf<Array<String>>().apply {
                // Plan rows come before assortment rows, and the view receives them in that order
                // as one list.
                addAll(loadSalePlans(ttExtId, isTempOrder, currentDocId))
                addAll(loadAssortList(ttExtId, isTempOrder, currentDocId))
            }

            // LiveData.value may only be set on the main thread, hence the switch back from IO.
            withContext(Dispatchers.Main) {
                _data.value = list
            }
        }
    }

    /**
     * Computes today's fact per plan item, caches it in salePlanFactsTodayMap, reloads the stored
     * totals and returns the formatted plan rows; called only from the IO coroutine.
     */
    private fun loadSalePlans(
        ttExtId: String,
        isTempOrder: Boolean,
        currentDocId: String?
    ): List<Array<String>> {
        // One row per plan item link for this outlet; several rows can share the same plan id.
        val fullSalePlanByTT = salePlanItemTTDao.getFullSalePlanByTT(ttExtId)

        //Map<SalePlanId, List<KpiSalePlanLinkItemsData>>
        val salePlansMap = mutableMapOf<String, MutableList<KpiSalePlanLinkItemsData>>()

        // Groups the rows by plan id: the first row of a plan creates its list and later rows
        // append, keeping query order within each plan.
        fullSalePlanByTT.forEach { item ->
            if (salePlansMap.containsKey(item.id)) {
                salePlansMap[item.id]?.add(
                    KpiSalePlanLinkItemsData(
                        id = item.id,
                        salePlanItemId = item.salePlanItemId,
                        linkItemTypeId = item.linkItemTypeId,
                        linkItemId = item.linkItemId,
                        productUnitId = item.productUnitId,
                        isCalculationByBasePrice = item.isCalculationByBasePrice,
                        period = item.period,
                        isCalculateProductWithGifts = item.isCalculateProductWithGifts,
                        isCalculateProductWithDiscount = item.isCalculateProductWithDiscount,
                        accountDocumentWithProduct = item.accountDocumentWithProduct,
                        accountDocumentWithProductCondition = item.accountDocumentWithProductCondition,
                        accountDocumentWithProductCount = item.accountDocumentWithProductCount,
                        accountProductByPeriod = item.accountProductByPeriod,
                        accountProductByPeriodCondition = item.accountProductByPeriodCondition,
                        accountProductByPeriodCount = item.accountProductByPeriodCount
                    )
                )
            } else {
                salePlansMap[item.id] = mutableListOf(
                    KpiSalePlanLinkItemsData(
                        id = item.id,
                        salePlanItemId = item.salePlanItemId,
                        linkItemTypeId = item.linkItemTypeId,
                        linkItemId = item.linkItemId,
                        productUnitId = item.productUnitId,
                        isCalculationByBasePrice = item.isCalculationByBasePrice,
                        period = item.period,
                        isCalculateProductWithGifts = item.isCalculateProductWithGifts,
                        isCalculateProductWithDiscount = item.isCalculateProductWithDiscount,
                        accountDocumentWithProduct = item.accountDocumentWithProduct,
                        accountDocumentWithProductCondition = item.accountDocumentWithProductCondition,
                        accountDocumentWithProductCount = item.accountDocumentWithProductCount,
                        accountProductByPeriod = item.accountProductByPeriod,
                        accountProductByPeriodCondition = item.accountProductByPeriodCondition,
                        accountProductByPeriodCount = item.accountProductByPeriodCount,
                    )
                )
            }
        }

        // Cleared before refilling so that plans no longer assigned to the outlet do not keep
        // stale today values.
        salePlanFactsTodayMap.clear()
        salePlansMap.keys.forEach { planId ->
            val salePlanLinkItemsData = salePlansMap[planId]!!

            // Reused across the plan's items but cleared per item, so ids found for one item never
            // leak into the count of the next.
            val factSoldIds = LinkedHashSet<String>()
            val factTodaySoldIds = LinkedHashSet<String>()

            // Items lacking either link type or link id; if any exists, every item of the plan is
            // treated as a plan without link in the queries below.
            val gropedByWithoutLink =
                salePlanLinkItemsData.filterNot { it.linkItemTypeId != null && it.linkItemId != null }
            val isPlanWithoutLink = gropedByWithoutLink.isNotEmpty()

            var factTotalValueToday = 0.0
            var tempOrderFactTotalValueToday = 0.0
            val kpiSalePlanFactsToday = KpiSalePlanFactsToday(planId)


            salePlanLinkItemsData.forEach { item ->

                val isUniqueItemsLogic = isUniqueItemsLogic(item.productUnitId)


                factSoldIds.clear()
                factTodaySoldIds.clear()

                var columnName = ""
                // Quoted, escaped link id by default, for example it's becomes 'it''s'; empty when
                // there is no link id.
                var args = if (item.linkItemId != null) "'${escapeSqlString(item.linkItemId)}'" else ""

                // Only fully linked items get a column; for an unknown type or a missing link,
                // columnName stays empty and the shared helpers receive args as set above.
                if (item.linkItemId != null && item.linkItemTypeId != null) {
                    when (PlanNames.getPlanNameById(item.linkItemTypeId)) {
                        PlanNames.PRODUCT -> {
                            columnName = "oi.ProductExtID"
                        }

                        PlanNames.BRAND -> {
                            columnName = "p.BrandId"
                        }

                        PlanNames.SUB_BRAND -> {
                            columnName = "p.SubBrandId"
                        }

                        PlanNames.CATEGORY -> {
                            columnName = "p.CategoryId"
                        }

                        PlanNames.GROUP -> {
                            columnName = "p.GroupId"
                        }

                        PlanNames.MANUFACTURER -> {
                            columnName = "p.ManufacturerId"
                        }

                        // For an assortment list, args becomes a subquery of the group's product
                        // ids rather than a single quoted value, so it is meant to be used with an
                        // IN-style comparison against p.productId.
                        PlanNames.ASSORT_LIST -> {
                            args = """SELECT productId
                                   FROM ProductsInGroups
                                   WHERE groupId = '${escapeSqlString(item.linkItemId)}'
                                """.trimIndent()

                            columnName = "p.productId"
                        }

                        else -> {}

                    }
                }

                // A throwaway SalePlanEntity carrying this item's period, unit and counting
                // conditions, in the form the shared SalePlansViewModel helpers take.
                val salePlan = SalePlanEntity(
                    item.id,
                    "",
                    null,
                    item.period,
                    item.productUnitId,
                    null,
                    item.isCalculationByBasePrice,
                    item.isCalculateProductWithGifts,
                    item.isCalculateProductWithDiscount,
                    item.accountDocumentWithProduct,
                    item.accountDocumentWithProductCondition,
                    item.accountDocumentWithProductCount,
                    item.accountProductByPeriod,
                    item.accountProductByPeriodCondition,
                    item.accountProductByPeriodCount
                )


                // Today's fact from saved orders, computed by the shared helper; factSoldIds is
                // passed in, and whatever it holds after the call is copied into the item below.
                val factValueToday = SalePlansViewModel.loadSalePlanByTT(
                    orderItemsDao = orderItemsDao,
                    salePlan = salePlan,
                    currentSoldIdsByTT = factSoldIds,
                    isPlanWithoutLink = isPlanWithoutLink,
                    columnName = columnName,
                    args = args,
                    ttExtId = ttExtId,
                    isTempOrder = isTempOrder,
                    currentDocId = currentDocId
                )

                factTotalValueToday += factValueToday
                // Caches everything needed to rerun the temp-order query later, so
                // updateKPIByTempData can recompute without rebuilding columnName and args.
                val kpiSalePlanItemFactsToday = KpiSalePlanItemFactsToday(
                    salePlanItemId = item.salePlanItemId,
                    factValueToday = factValueToday,
                    productUnitId = item.productUnitId,
                    isPlanWithoutLink = isPlanWithoutLink,
                    isCalculationByBasePrice = item.isCalculationByBasePrice,
                    columnName = columnName,
                    args = args,
                    period = item.period,
                    isCalculateProductWithGifts = item.isCalculateProductWithGifts,
                    isCalculateProductWithDiscount = item.isCalculateProductWithDiscount,
                    accountDocumentWithProduct = item.accountDocumentWithProduct,
                    accountDocumentWithProductCondition = item.accountDocumentWithProductCondition,
                    accountDocumentWithProductCount = item.accountDocumentWithProductCount,
                    accountProductByPeriod = item.accountProductByPeriod,
                    accountProductByPeriodCondition = item.accountProductByPeriodCondition,
                    accountProductByPeriodCount = item.accountProductByPeriodCount,
                )
                kpiSalePlanItemFactsToday.factSoldIdsToday.addAll(factSoldIds)

                // --------------------- START for tempOrder KPI --------------------

                if(isTempOrder){
                    // Adds the not-yet-saved order lines; for unique-SKU units this returns 0 and
                    // collects ids into factTodaySoldIds instead.
                    val factTempValueToday =
                        loadPlanValueByTempOrder(
                            salePlan = salePlan,
                            isPlanWithoutLink = isPlanWithoutLink,
                            columnName = columnName,
                            args = args,
                            soldIds = factTodaySoldIds
                        )

                    tempOrderFactTotalValueToday += factTempValueToday
                    kpiSalePlanItemFactsToday.factTempValueToday = factTempValueToday
                }
                // --------------------- END for tempOrder KPI --------------------

                if(isUniqueItemsLogic){
                    // Merges temp-order ids into today's set so the unique count below covers
                    // saved and unsaved orders together.
                    factSoldIds.addAll(factTodaySoldIds)
                    // Ids already counted in the stored facts for this item and outlet, kept on
                    // the item for later temp-only refreshes.
                    val factSalePlanFacts = getSoldIdsBySalePlanAndTTExtId(salePlan = salePlan, salePlanItemId = item.salePlanItemId, ttExtId = ttExtId)

                    kpiSalePlanItemFactsToday.factSoldIds.addAll(factSalePlanFacts)
                    // For example, stored [A, B] and today {B, C, D} give 2, since only C and D
                    // are new SKUs.
                    val factValueTodayByUniqueSKU = calculateNewFactsByUniqueSKU(
                        factSoldIds = factSalePlanFacts,
                        factTodaySoldIds = factSoldIds
                    )
                    factTotalValueToday += factValueTodayByUniqueSKU
                    // For unique units, the item's today value is replaced by the new-SKU count
                    // rather than the amount from loadSalePlanByTT.
                    kpiSalePlanItemFactsToday.factValueToday = factValueTodayByUniqueSKU
                }

                kpiSalePlanFactsToday.salePlanItemFacts.add(kpiSalePlanItemFactsToday)

            }
            // Plan totals are the sums over its items, so a plan's today value is the total of its
            // item contributions.
            kpiSalePlanFactsToday.factValueToday = factTotalValueToday
            kpiSalePlanFactsToday.factTempValueToday = tempOrderFactTotalValueToday
            salePlanFactsTodayMap[planId] = kpiSalePlanFactsToday
        }

        salePlansTotalFactsByPointOfSale.clear()
        // Totals are reloaded after the per-plan facts, because calculateKPIAndGetViewDataList
        // joins the two by plan id.
        salePlansTotalFactsByPointOfSale.addAll(getTotalFactInSalePlansByTT(ttExtId))
        return calculateKPIAndGetViewDataList()

    }

    /**
     * Combines stored totals with cached today values and returns one row per plan, sorted by
     * abbreviation: abbr, plan name, plan amount, fact and percentage.
     */
    private fun calculateKPIAndGetViewDataList(): List<Array<String>> {
        salePlansTotalFactsByPointOfSale.forEach { kpi ->
            val isUniqueItemsLogic = isUniqueItemsLogic(kpi.productUnitId)

            // Unique-SKU plans use the distinct-sold-id count from the totals query; other plans
            // use the summed stored fact value.
            val factValue = if (isUniqueItemsLogic) {
                kpi.factValueBySKU
            } else {
                kpi.factValue
            }

            // A plan with no today entry, for example one not returned by getFullSalePlanByTT,
            // contributes 0 today.
            val factValueToday = salePlanFactsTodayMap[kpi.planId]?.factValueToday ?: 0.0
            val factTempValueToday = salePlanFactsTodayMap[kpi.planId]?.factTempValueToday ?: 0.0

            // Example: plan 200, stored fact 50, today 10, temp 5 gives today 15, total 65,
            // percentage 32.5 and today percentage 7.5.
            kpi.factValueToday = (factValueToday) + (factTempValueToday)
            kpi.factValueTotal = (factValue ?: 0.0) + kpi.factValueToday
            kpi.percentage = (kpi.factValueTotal / kpi.sumValue) * 100
            kpi.percentageToday = (kpi.factValueToday / kpi.sumValue) * 100
        }

        val viewDataKPIList = mutableListOf<Array<String>>()
        salePlansTotalFactsByPointOfSale.sortedBy { it.abbr }.forEach { item ->
            viewDataKPIList.run {
                //Abbr, Plan Name, Plan Amount, Fact Amount, %
                val planName = item.abbr.replace("+", "+\n")
                // Total fact and today's increment share a cell separated by a line break, as do
                // the two percentages below.
                val fact = "${formatValue(item.factValueTotal)}\n(+${formatValue(item.factValueToday)})"
                val percentage = "${formatValue(item.percentage)}\n(+${formatValue(item.percentageToday)})"

                val sPlanKPIData = arrayOf(
                    if (item.abbr.contains("+")) planName else item.abbr,
                    item.planName,
                    formatValue(item.sumValue),
                    fact,
                    percentage
                )
                add(sPlanKPIData)
            }
        }

        return viewDataKPIList
    }

    /**
     * Builds the temp-order query from the cached column, args and plan conditions, runs it, and
     * converts the rows into a value; unique-SKU units instead add ids to soldIds.
     */
    private fun loadPlanValueByTempOrder(
        salePlan: SalePlanEntity,
        isPlanWithoutLink: Boolean,
        columnName: String,
        args: String,
        soldIds: MutableSet<String>,
    ): Double {

        // The select and link filter from TempOrderItemsDao are concatenated with the plan's
        // condition clause; trimIndent is applied to the whole string before it is wrapped in a
        // raw query.
        val condition =
            TempOrderItemsDao.getTempOrderItemsBySalePlan(
                columnName,
                args,
                isPlanWithoutLink,
                salePlan.isCalculationByBasePrice
            ) + SalePlansViewModel.generateConditionsQuery(
                true,
                salePlan
            )

        val tempOrderedProductsToday = tempOrderItemsDao.getTempOrderItemsTodayBySalePlan(
            SimpleSQLiteQuery(condition.trimIndent())
        )
        return calculateTempFactAmount(
            isCalculationByBasePrice = salePlan.isCalculationByBasePrice,
            productUnitId = salePlan.productUnitId,
            tempOrderedProductsToday = tempOrderedProductsToday,
            soldIds = soldIds
        )
    }

    /**
     * Sums one value per temp order line whose first or second ordered quantity is positive; lines
     * with both at zero are skipped entirely, so they add no id either.
     */
    private fun calculateTempFactAmount(
        isCalculationByBasePrice: Boolean,
        productUnitId: Int,
        tempOrderedProductsToday: List<TempOrderItemBySalePlanDto>,
        soldIds: MutableSet<String>
    ): Double {
        var tempOrderFactValueToday = 0.0

        tempOrderedProductsToday.forEach { item ->
            if (item.ordersI > 0 || item.ordersII > 0) {
                // Pieces add both quantities; for example 3 and 2 give 5.
                val result = when (getUnitById(productUnitId)) {
                    SalePlanProductUnits.PIECES_AMOUNT -> {
                        item.ordersI + item.ordersII
                    }

                    // Example: 3 at price 10 with a discount price of 8 gives 24, plus 2 at 12
                    // without a discount gives 24, so the line adds 48; with
                    // isCalculationByBasePrice both columns use list prices, giving 54.
                    SalePlanProductUnits.MONEY -> {

                        //If isCalculationByBasePrice -> use current price
                        //else if exist valid discount -> use discount price
                        //else use current price
                        val sumI = if (!isCalculationByBasePrice && discountProductsI.containsKey(item.productExtID) && item.ordersI > 0) {
                                discountProductsI[item.productExtID]!!.toDouble() * item.ordersI
                            } else {
                                item.ordersI * item.priceI
                            }

                        val sumII = if (!isCalculationByBasePrice && discountProductsII.containsKey(item.productExtID) && item.ordersII > 0) {
                                discountProductsII[item.productExtID]!!.toDouble() * item.ordersII
                            } else {
                                item.ordersII * item.priceII
                            }

                        sumI + sumII
                    }

                    // Quantity times the per-product measure, for example (3 + 2) times 0.5 gives
                    // 2.5; a missing measure counts as 0.
                    SalePlanProductUnits.KILOGRAMS -> {
                        (item.ordersI + item.ordersII) * (item.productQuantity ?: 0.0)
                    }

                    SalePlanProductUnits.LITERS -> {
                        (item.ordersI + item.ordersII) * (item.productQuantity ?: 0.0)
                    }

                    // Unique-group units collect the product's group id, skipping empty or null
                    // ones, and return null so nothing is added to the amount.
                    SalePlanProductUnits.UNIQUE_GROUP_SKU -> {
                        val productGroupId = item.groupId

                        if (!TextUtils.isEmpty(productGroupId))
                            soldIds.add(productGroupId!!)

                        null
                    }

                    // Unique-SKU units collect the product id; the count happens later in
                    // calculateNewFactsByUniqueSKU.
                    SalePlanProductUnits.UNIQUE_SKU,
                    SalePlanProductUnits.AVERAGE_COUNT_UNIQUE_SKU -> {
                        soldIds.add(item.productExtID)
                        null
                    }

                    else -> {
                        null
                    }

                }
                // A null result, from the unique and unknown units, leaves the running total
                // unchanged.
                result?.let {
                    tempOrderFactValueToday += it
                }
            }
        }
        return tempOrderFactValueToday
    }

    /**
     * Counts the ids in factTodaySoldIds that are absent from factSoldIds; when there are no
     * stored facts, every id in today's set counts.
     */
    private fun calculateNewFactsByUniqueSKU(factSoldIds: List<String>, factTodaySoldIds: Set<String>): Double {
        return if (factSoldIds.isEmpty()) {
            factTodaySoldIds.count().toDouble()
        } else {
            var resultFact = 0.0

            factTodaySoldIds.forEach { newSoldId ->
                if (!factSoldIds.contains(newSoldId)) {
                    resultFact++
                }
            }
            resultFact
        }

    }

    /**
     * Reads the product groups that apply to this outlet and are valid today, seeds
     * salePlanByAssortDataMap with zero amounts and validity dates, then delegates counting to
     * loadKPIByAssortLists.
     */
    private fun loadAssortList(
        ttExtId: String,
        isTempOrder: Boolean,
        currentDocId: String?
    ): List<Array<String>> {
        val today = LocalDate.now()
        // First and last day of the current month, used both in the SQL and as fallback validity
        // bounds.
        val monthStart = today.dayOfMonth().withMinimumValue()
        val monthEnd = today.dayOfMonth().withMaximumValue()

        // Cleared here, so groups that no longer qualify disappear from the next result list.
        salePlanByAssortDataMap.clear()

        //ASSORT LIST DATA
        val assortListDataQuery = StringBuilder()
            .append(
                """SELECT pg.id, pg.name, pg.uniqueProductQuantity, pg.validFrom, pg.validTill, pg.extdPeriodValue, pg.extdPeriodType
                   FROM ProductsInGroups pig
                   JOIN PointsOfSale pos ON pos.ExtID = '${escapeSqlString(ttExtId)}'
                   JOIN ProductGroups pg ON pig.groupId = pg.id 
                       AND (pig.ttExtId = pos.ExtID 
                            OR (pig.ttExtId = '' 
                                AND (pig.channelId = '' AND pig.retailerId = '' AND pig.territorialFeatureId = ''
                                    OR pig.channelId != '' AND pig.channelId = pos.ChannelSaleID
                                    OR pig.retailerId != '' AND pig.retailerId = pos.RetailerId
                                    OR pig.territorialFeatureId != '' AND pig.territorialFeatureId = pos.territorialFeatureId
                                )
                            )
                       ) 
                   """
            )
            .append(if (!TextUtils.isEmpty(currentDocId)) " JOIN TempOrderItems toi ON toi.productExtId = pig.productId " else "")
            .append("""
                   WHERE 
                       CASE 
                           WHEN pg.isExtendedFactCalculation = 1
                           THEN --TT-5381 Extended period
                               CASE  
                                   WHEN coalesce(pg.validTill, '') = ''
                                   THEN DATE('$today') >= ${ProductGroupsDao.getExtendedDateQuery("'$monthStart'")} 
                                       AND DATE('$today') <= DATE('$monthEnd')
                                   ELSE DATE('$today') >= ${ProductGroupsDao.getExtendedDateQuery("pg.validFrom")} 
                                       AND DATE('$today') <= DATE(pg.validTill)
                               END   
                           ELSE
                             ((DATE(pg.validFrom) <= DATE('$today') AND DATE(pg.validTill) >= DATE('$today')) OR pg.validTill IS NULL)
                       END
                       AND pg.uniqueProductQuantity > 0
                   GROUP BY pg.id"""
            )

        // LocalDate values are interpolated in ISO form, matching the DATE() comparisons in the
        // SQL.
        var query = assortListDataQuery.toString()

        var cursor = RenbevioCursorWrapper(query)
        try {
            // An empty result leaves the map empty; the counting query can still add groups
            // afterwards.
            if (cursor.moveToFirst()) {
                val idIndex = cursor.getColumnIndex("id")
                val nameIndex = cursor.getColumnIndex("name")
                val uniqueProductQuantityIndex = cursor.getColumnIndex("uniqueProductQuantity")
                val pgValidFromIndex = cursor.getColumnIndex("validFrom")
                val pgValidTillIndex = cursor.getColumnIndex("validTill")
                val extdPeriodValueIndex = cursor.getColumnIndex("extdPeriodValue")
                val extdPeriodTypeIndex = cursor.getColumnIndex("extdPeriodType")
                do {
                    val id: String = cursor.getString(idIndex)
                    val pgName: String = cursor.getString(nameIndex)
                    val uniqueProductQuantity: Double = cursor.getDouble(uniqueProductQuantityIndex)
                    // Stored dates must match the ISO date-hour-minute-second pattern; a null date
                    // falls back to the month bound.
                    val pgValidFrom: LocalDate = if (cursor.isNull(pgValidFromIndex)) monthStart
                        else ISODateTimeFormat.dateHourMinuteSecond().parseLocalDate(cursor.getString(pgValidFromIndex))
                    val pgValidTill: LocalDate = if (cursor.isNull(pgValidTillIndex)) monthEnd
                        else ISODateTimeFormat.dateHourMinuteSecond().parseLocalDate(cursor.getString(pgValidTillIndex))
                    val extdPeriodValue: Int? = if (cursor.isNull(extdPeriodValueIndex)) null else cursor.getInt(extdPeriodValueIndex)
                    val extdPeriodType: String? =  if (cursor.isNull(extdPeriodTypeIndex)) null else cursor.getString(extdPeriodTypeIndex)
                    salePlanByAssortDataMap[id] = KpiPlanByAssortData(
                        pgName = pgName,
                        valueUniqueSKU = uniqueProductQuantity,
                        uniqueSKUAmount = 0.0,
                        uniqueSKUAmountToday = 0.0,
                        validFrom = pgValidFrom,
                        validTill = pgValidTill,
                        extdPeriodValue = extdPeriodValue,
                        extdPeriodType = extdPeriodType
                    )
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Closed on every path, including after an exception.
            cursor.close()
        }

        return loadKPIByAssortLists(ttExtId, isTempOrder, currentDocId)
    }

    /**
     * Declares Exception although failures inside are caught and logged.
     */
    @Throws(Exception::class)
    private fun loadKPIByAssortLists(
        ttExtId: String,
        isTempOrder: Boolean,
        currentDocId: String?
    ): List<Array<String>> {
        val today = LocalDate.now()
        val monthStart = today.dayOfMonth().withMinimumValue()
        val monthEnd = today.dayOfMonth().withMaximumValue()

        // The union has three branches: products sold in the outlet's sales documents within each
        // group's window (today id NULL), products in today's saved orders, and products in temp
        // order lines with positive quantities. COUNT(DISTINCT) ignores NULL, so history counts
        // only toward uniqueSKU. Example: history A,B, today's orders B,C, temp D gives uniqueSKU
        // 4 and uniqueSKUToday 3.
        val assortListDataByOrdersQuery = StringBuilder()
            .append(
                """   
            SELECT x.groupId, x.pgName, x.uniqueProductQuantity,
              COUNT(DISTINCT x.productId) AS uniqueSKU, 
              COUNT(DISTINCT x.productIdToday) AS uniqueSKUToday
            FROM 
            (--Обрати усі товари по АС в його період дії 
                SELECT DISTINCT pig.groupId AS groupId, pg.name AS pgName, 
                    uniqueProductQuantity, pig.productId, NULL AS productIdToday
                FROM SalesDocumentItems sdi
                JOIN SalesDocuments sd ON sdi.SalesDocumentExtId = sd.ExtId
                    AND sd.TTExtId = '${escapeSqlString(ttExtId)}'
                JOIN PointsOfSale pos ON pos.ExtID = '${escapeSqlString(ttExtId)}'
                JOIN ProductsInGroups pig ON sdi.ProductId = pig.productId 
                    AND (pig.ttExtId = pos.ExtID 
                        OR (pig.ttExtId = '' 
                            AND (pig.channelId = '' AND pig.retailerId = '' AND pig.territorialFeatureId = ''
                                OR pig.channelId != '' AND pig.channelId = pos.ChannelSaleID
                                OR pig.retailerId != '' AND pig.retailerId = pos.RetailerId
                                OR pig.territorialFeatureId != '' AND pig.territorialFeatureId = pos.territorialFeatureId
                            )
                        )
                    )
                JOIN ProductGroups pg ON pg.id = pig.groupId
                """
            )
            .append(if (!TextUtils.isEmpty(currentDocId)) " JOIN TempOrderItems toi ON toi.productExtId = pig.productId " else "")
            .append(
                """
                WHERE              
                    CASE --Перевірка що документ попадає в границі АС (з - по дату)  
                        WHEN pg.isExtendedFactCalculation = 1
                        THEN --TT-5381 Extended period
                            CASE  
                                WHEN coalesce(pg.validTill, '') = ''
                                THEN DATE(sd.DocDate) >= ${ProductGroupsDao.getExtendedDateQuery("'$monthStart'")} 
                                    AND DATE(sd.DocDate) <= DATE('$monthEnd')
                                ELSE DATE(sd.DocDate) >= ${ProductGroupsDao.getExtendedDateQuery("pg.validFrom")} 
                                    AND DATE(sd.DocDate) <= DATE(pg.validTill)
                            END   
                        ELSE
                            CASE  
                                WHEN coalesce(pg.validTill, '') = ''
                                THEN sd.DocDate >= '$monthStart' AND sd.DocDate <= '$monthEnd'
                                ELSE DATE(sd.DocDate) >= DATE(pg.validFrom) AND DATE(sd.DocDate) <= DATE(pg.validTill)
                            END  
                    END                    
                    AND uniqueProductQuantity > 0
                    AND 
                        CASE --Перевірка що АС доступний на сьогодні
                        WHEN pg.isExtendedFactCalculation = 1
                        THEN --TT-5381 Extended period
                            CASE  
                                WHEN coalesce(pg.validTill, '') = ''
                                THEN DATE('$today') >= ${ProductGroupsDao.getExtendedDateQuery("'$monthStart'")} 
                                    AND DATE('$today') <= DATE('$monthEnd')
                                ELSE DATE('$today') >= ${ProductGroupsDao.getExtendedDateQuery("pg.validFrom")} 
                                    AND DATE('$today') <= DATE(pg.validTill)
                            END  
                        ELSE 
                            ((DATE(pg.validFrom) <= DATE('$today') AND DATE(pg.validTill) >= DATE('$today'))
                                OR pg.validTill IS NULL)
                        END
                UNION --Обрати усі товари по АС на сьогодні
                SELECT DISTINCT pig.groupId AS groupId, pg.name AS pgName, 
                    uniqueProductQuantity, pig.productId, pig.productId AS productIdToday
                FROM ProductGroups pg
                JOIN PointsOfSale pos ON pos.ExtID = '${escapeSqlString(ttExtId)}'
                JOIN ProductsInGroups pig ON pig.groupId = pg.id 
                    AND (pig.ttExtId = pos.ExtID 
                        OR (pig.ttExtId = '' 
                            AND (pig.channelId = '' AND pig.retailerId = '' AND pig.territorialFeatureId = ''
                                OR pig.channelId != '' AND pig.channelId = pos.ChannelSaleID
                                OR pig.retailerId != '' AND pig.retailerId = pos.RetailerId
                                OR pig.territorialFeatureId != '' AND pig.territorialFeatureId = pos.territorialFeatureId
                            )
                        )
                    )
                JOIN OrderItems oi ON oi.productExtId = pig.productId
                JOIN OrderHeaders oh ON oi.OrderHeaderId = oh.ID 
                JOIN Twins t ON oh.TwinID = t.ID AND t.TTExtID = '${escapeSqlString(ttExtId)}'
                ${if (TextUtils.isEmpty(currentDocId)) "" else " JOIN TempOrderItems toi ON toi.productExtId = pig.productId " }
                WHERE oh.CreateDate >= '$today' AND oh.CreateDate < '${today.plusDays(1)}'
                  AND ((DATE(validFrom) <= DATE('$today') AND DATE(validTill) >= DATE('$today')) OR validTill IS NULL)
                  AND (pig.ttExtId = '${escapeSqlString(ttExtId)}' OR pig.ttExtId = '' OR pig.ttExtId IS NULL)
                  AND uniqueProductQuantity > 0
                  ${if(isTempOrder && !TextUtils.isEmpty(currentDocId)) "AND oh.ID NOT IN ('${escapeSqlString(currentDocId)}')" else ""}
                UNION --Обрати усі товари по АС з темпового документу
                SELECT DISTINCT pig.groupId AS groupId, pg.name AS pgName,
                    uniqueProductQuantity, pig.productId, pig.productId AS productIdToday
                FROM ProductGroups pg
                JOIN PointsOfSale pos ON pos.ExtID = '${escapeSqlString(ttExtId)}'
                JOIN ProductsInGroups pig ON pig.groupId = pg.id 
                    AND (pig.ttExtId = pos.ExtID 
                        OR (pig.ttExtId = '' 
                            AND (pig.channelId = '' AND pig.retailerId = '' AND pig.territorialFeatureId = ''
                                OR pig.channelId != '' AND pig.channelId = pos.ChannelSaleID
                                OR pig.retailerId != '' AND pig.retailerId = pos.RetailerId
                                OR pig.territorialFeatureId != '' AND pig.territorialFeatureId = pos.territorialFeatureId
                            )
                        )
                    )
                JOIN TempOrderItems toi ON toi.productExtId = pig.productId
                WHERE ((DATE(validFrom) <= DATE('$today') AND DATE(validTill) >= DATE('$today')) OR validTill IS NULL)
                  AND (pig.ttExtId = '${escapeSqlString(ttExtId)}' OR pig.ttExtId = '' OR pig.ttExtId IS NULL)
                  AND (toi.OrdersI > 0 OR toi.OrdersII > 0)
                  AND uniqueProductQuantity > 0
            ) AS x
            GROUP BY x.groupId
        """
            )

        // The row ordering and deduplication come from UNION and GROUP BY, so each group id
        // appears at most once.
        var query = assortListDataByOrdersQuery.toString()

        val wrapper = RenbevioCursorWrapper(query)
        try {
            if (wrapper.moveToFirst()) {
                val idIndex = wrapper.getColumnIndex("groupId")
                val nameIndex = wrapper.getColumnIndex("pgName")
                val uniqueProductQuantityIndex = wrapper.getColumnIndex("uniqueProductQuantity")
                val uniqueSKUIndex = wrapper.getColumnIndex("uniqueSKU")
                val uniqueSKUTodayIndex = wrapper.getColumnIndex("uniqueSKUToday")
                do {
                    val id: String = wrapper.getString(idIndex)
                    val pgName: String = wrapper.getString(nameIndex)
                    val uniqueProductQuantity: Double = wrapper.getDouble(uniqueProductQuantityIndex)
                    val uniqueSKU: Double = wrapper.getDouble(uniqueSKUIndex)
                    val uniqueSKUToday: Double = wrapper.getDouble(uniqueSKUTodayIndex)
                    // Groups already seeded keep their validity dates and extended-period
                    // settings; only the counts and name are refreshed.
                    if (salePlanByAssortDataMap.containsKey(id)) {
                        val pgValidFrom = salePlanByAssortDataMap[id]!!.validFrom
                        val pgValidTill = salePlanByAssortDataMap[id]!!.validTill
                        val extdPeriodValue = salePlanByAssortDataMap[id]!!.extdPeriodValue
                        val extdPeriodType = salePlanByAssortDataMap[id]!!.extdPeriodType
                        salePlanByAssortDataMap[id] =
                            KpiPlanByAssortData(
                                pgName = pgName,
                                valueUniqueSKU = uniqueProductQuantity,
                                uniqueSKUAmount = uniqueSKU,
                                uniqueSKUAmountToday = uniqueSKUToday,
                                validFrom = pgValidFrom,
                                validTill = pgValidTill,
                                extdPeriodValue = extdPeriodValue,
                                extdPeriodType = extdPeriodType
                            )
                    } else {
                        // Groups found only by this query get the current month as validity and no
                        // extended-period suffix.
                        salePlanByAssortDataMap[id] =
                            KpiPlanByAssortData(
                                pgName = pgName,
                                valueUniqueSKU = uniqueProductQuantity,
                                uniqueSKUAmount = uniqueSKU,
                                uniqueSKUAmountToday = uniqueSKUToday,
                                validFrom = monthStart,
                                validTill = monthEnd
                            )
                    }
                } while (wrapper.moveToNext())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            wrapper.close()
        }

        return getKPIByAssortsViewDataList()
    }

    /**
     * One row per group sorted by name: id label, name, target count, counted amount with today's
     * increment, and percentages.
     */
    private fun getKPIByAssortsViewDataList(): List<Array<String>> {
        val viewDataKPIList = mutableListOf<Array<String>>()

        salePlanByAssortDataMap.values.sortedBy { it.pgName }.forEach { item ->
            viewDataKPIList.run {
                //SPlan ID, Name, Plan Amount, Fact Amount, %

                val extendedPeriodLetter = when (item.extdPeriodType?.lowercase()) {
                    "day" -> { "+\n${item.extdPeriodValue}PD" }
                    "week" -> { "+\n${item.extdPeriodValue}PW"}
                    "month" -> { "+\n${item.extdPeriodValue}PM"}
                    else -> { "" }
                }

                val arrayId = "CM" + extendedPeriodLetter
                val arrayName = item.pgName.replace("+", "\n+")

                val arrayValueUniqueSKU = formatValue(item.valueUniqueSKU)
                val arrayUniqueSKUAmount = formatValue(item.uniqueSKUAmount) +
                        "\n(+${formatValue(item.uniqueSKUAmountToday)})"
                // Example: target 10, counted 4, today 3 gives 40 and 30 percent; with a zero
                // target the raw count is used as the ratio.
                val arrayUniqueSKUPercent = if (item.valueUniqueSKU == 0.0) item.uniqueSKUAmount else item.uniqueSKUAmount / item.valueUniqueSKU
                val arrayUniqueSKUPercentToday = item.uniqueSKUAmountToday / item.valueUniqueSKU

                val salePlanKPIData = arrayOf(
                    arrayId,
                    if (item.pgName.contains("+")) arrayName else item.pgName,
                    arrayValueUniqueSKU,
                    arrayUniqueSKUAmount,
                    (formatValue(arrayUniqueSKUPercent * 100) + "\n(+${formatValue(arrayUniqueSKUPercentToday * 100)})")
                )

                add(salePlanKPIData)
            }
        }

        return viewDataKPIList
    }

    /**
     * Distinct sold ids recorded for this plan item at this outlet, filtered by the plan's
     * conditions; the item and outlet ids are bound as parameters, not interpolated.
     */
    private fun getSoldIdsBySalePlanAndTTExtId(
        salePlan: SalePlanEntity,
        salePlanItemId: String,
        ttExtId: String
    ): List<String> {
        val query = """
           SELECT DISTINCT(spsitt.soldId)
           FROM SalePlanSoldItemsTT spsitt
           JOIN SalePlanItemTT spitt ON spsitt.salePlanItemTTId = spitt.id
           WHERE spitt.salePlanItemId = ? AND spitt.ttExtId = ?
           ${SalePlansViewModel.generateConditionsQueryForFactsSoldItemsTT(salePlan)}""".trimIndent()

        return salePlanSoldItemsTTDao.getSoldIdsBySalePlanAndTTExtId(
            SimpleSQLiteQuery(query, arrayOf<Any>(salePlanItemId, ttExtId))
        )
    }

    /**
     * One row per plan for the outlet with summed target and fact. For product units 1, 8 and 9 it
     * also counts distinct sold ids per outlet item, filtered by the plan's quantity condition
     * (eq, neq, gt, gte, lt, lte, or none), and sums these counts. Example: condition gte with
     * count 3 and sold quantities 5, 2 and 3 gives 2.
     */
    fun getTotalFactInSalePlansByTT(ttExtId: String): List<KpiSalePlanByTtDto> {
        val condition =
            """
            SELECT abbr, sp.id AS planId, sp.name AS planName, 
                SUM(sptt.value) AS sumValue, SUM(sptt.factValue) AS factValue,
                CASE WHEN sp.productUnitId = 1 OR sp.productUnitId = 8 OR sp.productUnitId = 9
                    THEN 
                        CASE WHEN sp.accountProductByPeriod = 1 AND sp.accountProductByPeriodCondition = 'eq'
                             THEN COALESCE(SUM((SELECT COUNT(DISTINCT spsitt.soldId) 
                                                FROM SalePlanSoldItemsTT spsitt 
                                                WHERE spsitt.salePlanItemTTId = sptt.id
                                                    AND spsitt.quantity = sp.accountProductByPeriodCount)), 0)
                             WHEN sp.accountProductByPeriod = 1 AND sp.accountProductByPeriodCondition = 'neq'
                             THEN COALESCE(SUM((SELECT COUNT(DISTINCT spsitt.soldId) 
                                                FROM SalePlanSoldItemsTT spsitt 
                                                WHERE spsitt.salePlanItemTTId = sptt.id
                                                    AND spsitt.quantity != sp.accountProductByPeriodCount)), 0)
                             WHEN sp.accountProductByPeriod = 1 AND sp.accountProductByPeriodCondition = 'gt'
                             THEN COALESCE(SUM((SELECT COUNT(DISTINCT spsitt.soldId) 
                                                FROM SalePlanSoldItemsTT spsitt 
                                                WHERE spsitt.salePlanItemTTId = sptt.id
                                                    AND spsitt.quantity > sp.accountProductByPeriodCount)), 0)
                             WHEN sp.accountProductByPeriod = 1 AND sp.accountProductByPeriodCondition = 'gte'
                             THEN COALESCE(SUM((SELECT COUNT(DISTINCT spsitt.soldId) 
                                                FROM SalePlanSoldItemsTT spsitt 
                                                WHERE spsitt.salePlanItemTTId = sptt.id
                                                    AND spsitt.quantity >= sp.accountProductByPeriodCount)), 0)
                             WHEN sp.accountProductByPeriod = 1 AND sp.accountProductByPeriodCondition = 'lt'
                             THEN COALESCE(SUM((SELECT COUNT(DISTINCT spsitt.soldId) 
                                                FROM SalePlanSoldItemsTT spsitt 
                                                WHERE spsitt.salePlanItemTTId = sptt.id
                                                    AND spsitt.quantity < sp.accountProductByPeriodCount)), 0)
                             WHEN sp.accountProductByPeriod = 1 AND sp.accountProductByPeriodCondition = 'lte'
                             THEN COALESCE(SUM((SELECT COUNT(DISTINCT spsitt.soldId) 
                                                FROM SalePlanSoldItemsTT spsitt 
                                                WHERE spsitt.salePlanItemTTId = sptt.id
                                                    AND spsitt.quantity <= sp.accountProductByPeriodCount)), 0)
                             ELSE COALESCE(SUM((SELECT COUNT(DISTINCT spsitt.soldId) 
                                                FROM SalePlanSoldItemsTT spsitt 
                                                WHERE spsitt.salePlanItemTTId = sptt.id)), 0)
                             END
                    ELSE 0 
                    END AS factValueBySKU,
                sp.productUnitId AS productUnitId     
            FROM SalePlanItemTT sptt
            JOIN SalePlanItems spi ON spi.id = sptt.salePlanItemId
            JOIN SalePlans sp ON sp.id = spi.planId
            WHERE ttExtId = ?
            GROUP BY sp.id
        """.trimIndent()

        // Stored into salePlansTotalFactsByPointOfSale by loadSalePlans, which is where
        // percentages are later added.
        return salePlanItemTTDao.getTotalFactInSalePlansByTT(SimpleSQLiteQuery(condition, arrayOf(ttExtId)))
    }

    /**
     * Recomputes only temp-order contributions from the cached plan items, without rerunning the
     * saved-order query, then rebuilds all plan rows and reloads the assortment rows; the temp
     * value is recomputed for every item whatever isTempOrder is.
     */
    fun updateKPIByTempData(ttExtId: String, isTempOrder: Boolean, currentDocId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Iterates over a snapshot of the keys while updating the cached objects' fields.
            salePlanFactsTodayMap.keys.toList().forEach { planId ->
                salePlanFactsTodayMap[planId]?.salePlanItemFacts?.let { factsToday ->
                    factsToday.forEach { item ->

                        val soldIds = LinkedHashSet<String>().apply { addAll(item.factSoldIdsToday) }
                        val factTodaySoldIds = LinkedHashSet<String>()

                        item.factTempValueToday = loadPlanValueByTempOrder(
                            salePlan = SalePlanEntity(
                                planId,
                                "",
                                null,
                                item.period,
                                item.productUnitId,
                                null,
                                item.isCalculationByBasePrice,
                                item.isCalculateProductWithGifts,
                                item.isCalculateProductWithDiscount,
                                item.accountDocumentWithProduct,
                                item.accountDocumentWithProductCondition,
                                item.accountDocumentWithProductCount,
                                item.accountProductByPeriod,
                                item.accountProductByPeriodCondition,
                                item.accountProductByPeriodCount
                            ),
                            isPlanWithoutLink = item.isPlanWithoutLink,
                            columnName = item.columnName,
                            args = item.args,
                            soldIds = factTodaySoldIds
                        )

                        // For unique units the today value becomes the count of new ids among
                        // saved and current temp ids against the stored facts; other units keep
                        // the saved-order value from the full load.
                        if(isUniqueItemsLogic(item.productUnitId)) {
                            soldIds.addAll(factTodaySoldIds)
                            item.factValueToday = calculateNewFactsByUniqueSKU(
                                factSoldIds = item.factSoldIds,
                                factTodaySoldIds = soldIds
                            )
                        }
                    }

                    // Plan totals are re-summed from all items, so an item's change is reflected
                    // at plan level.
                    var summaryFactValueToday = 0.0
                    for (item in factsToday) {
                        summaryFactValueToday += item.factValueToday
                    }
                    salePlanFactsTodayMap[planId]?.factValueToday = summaryFactValueToday

                    var summaryFactTempValueToday = 0.0
                    for (item in factsToday) {
                        summaryFactTempValueToday += item.factTempValueToday
                    }
                    salePlanFactsTodayMap[planId]?.factTempValueToday = summaryFactTempValueToday
                }
            }

            val kpiData = mutableListOf<Array<String>>()
                .apply {
                    // Uses the stored totals from the last full load; if loadKpiData has not yet
                    // run, this adds no plan rows.
                    addAll(calculateKPIAndGetViewDataList())
                    addAll(loadAssortList(ttExtId, isTempOrder, currentDocId))
                }

            withContext(Dispatchers.Main) {
                _data.value = kpiData
            }
        }
    }

    /**
     * True for the three unique units, whose facts are counts of distinct ids rather than summed
     * amounts.
     */
    private fun isUniqueItemsLogic(productUnitId: Int) =
        getUnitById(productUnitId) == SalePlanProductUnits.UNIQUE_SKU ||
                getUnitById(productUnitId) == SalePlanProductUnits.UNIQUE_GROUP_SKU ||
                getUnitById(productUnitId) == SalePlanProductUnits.AVERAGE_COUNT_UNIQUE_SKU

    /**
     * Doubles single quotes so values can sit inside quoted SQL literals; null becomes an empty
     * string.
     */
    private fun escapeSqlString(value: String?): String = value.orEmpty().replace("'", "''")

    /**
     * Replaces both discount maps; with duplicate product ids, the last price wins.
     */
    fun setDiscountProducts(
        discountProductsI: List<ResultDiscountProduct>,
        discountProductsII: List<ResultDiscountProduct>
    ) {
        this.discountProductsI.clear()
        this.discountProductsII.clear()
        discountProductsI.forEach {
            this.discountProductsI.put(it.productId, it.price)
        }
        discountProductsII.forEach {
            this.discountProductsII.put(it.productId, it.price)
        }
    }

    /**
     * Per product group: target count of unique products, counted amounts overall and today,
     * validity bounds, and an optional extended period used only for the label.
     */
    class KpiPlanByAssortData(
        val pgName: String,
        val valueUniqueSKU: Double,
        var uniqueSKUAmount: Double,
        var uniqueSKUAmountToday: Double,
        val validFrom: LocalDate,
        val validTill: LocalDate,
        var extdPeriodValue: Int? = null,
        var extdPeriodType: String? = null
    )

    /**
     * Today's values for one plan, summed from its items; factTempValueToday holds the unsaved
     * temp-order part separately.
     */
    private class KpiSalePlanFactsToday (
        var salePlanId: String,
        var factValueToday: Double = 0.0,
        var factTempValueToday: Double = 0.0,
        var salePlanItemFacts: MutableList<KpiSalePlanItemFactsToday> = mutableListOf()
    )

    /**
     * Per plan item: today's values, the stored sold ids and today's saved-order ids, plus the
     * column, args and plan conditions needed to rerun the temp-order query.
     */
    private class KpiSalePlanItemFactsToday (
        val salePlanItemId: String,
        var factValueToday: Double = 0.0,
        var factTempValueToday: Double = 0.0,
        var factSoldIds: MutableList<String> = mutableListOf(),
        var factSoldIdsToday: MutableList<String> = mutableListOf(),
        var productUnitId: Int,
        val isPlanWithoutLink: Boolean,
        val isCalculationByBasePrice: Boolean,
        val columnName: String,
        val args: String,

        val period: Int,
        val isCalculateProductWithGifts: Boolean,
        val isCalculateProductWithDiscount: Boolean,
        val accountDocumentWithProduct: Boolean,
        val accountDocumentWithProductCondition: String,
        val accountDocumentWithProductCount: Int,

        val accountProductByPeriod: Boolean,
        val accountProductByPeriodCondition: String,
        val accountProductByPeriodCount: Int,
    )

    /**
     * One link row of a plan item as read from getFullSalePlanByTT; id is the plan id used as the
     * grouping key.
     */
    private class KpiSalePlanLinkItemsData (
        val id: String,
        val salePlanItemId: String,
        val linkItemTypeId: Int?,
        val linkItemId: String?,
        val productUnitId: Int,
        val isCalculationByBasePrice: Boolean,
        val period: Int,
        val isCalculateProductWithGifts: Boolean,
        val isCalculateProductWithDiscount: Boolean,
        val accountDocumentWithProduct: Boolean,
        val accountDocumentWithProductCondition: String,
        val accountDocumentWithProductCount: Int,

        val accountProductByPeriod: Boolean,
        val accountProductByPeriodCondition: String,
        val accountProductByPeriodCount: Int,
    )

}
