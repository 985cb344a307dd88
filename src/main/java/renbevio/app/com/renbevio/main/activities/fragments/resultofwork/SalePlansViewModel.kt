/*
 * Builds the progress rows for the locally stored sale plans and publishes them through viewData.
 * For each plan it takes the fact already recorded on the plan items, adds today's saved orders
 * and, when a temporary order is open, the items still in it, then works out percentages against
 * the plan values. initData must run first to set the document and sale-point context and the
 * localized texts. loadData then runs on the IO dispatcher: it reads the plans through
 * SalePlansDao, queries order items with SQL built from each item's link type and the plan's
 * conditions, and posts a copy of data on the main thread. setDiscountProducts fills the prices
 * used for money-unit temporary items, and the companion helpers apply the same rules to a single
 * sale point.
 */
package renbevio.app.com.renbevio.main.activities.fragments.resultofwork

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.sqlite.db.SimpleSQLiteQuery
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.businessLayer.Q
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlansDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.OrderItemBySalePlanDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.SalePlansDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.TempOrderItemBySalePlanDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanSoldItemsTTEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.entity.ResultDiscountProduct
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper
import renbevio.app.com.renbevio.main.enums.SalePlanPeriods
import renbevio.app.com.renbevio.main.enums.SalePlanProductUnits
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.apache.commons.lang3.time.DateUtils
import org.joda.time.LocalDate
import org.koin.java.KoinJavaComponent.inject

/**
 * Keeps the context from initData between loads; data is the shared result list that only the
 * running load coroutine writes, and viewData receives copies of it.
 */
class SalePlansViewModel: ViewModel() {

    /**
     * Order header that is left out of today's saved orders when isTempOrder is set, so that its
     * items are counted only through the temporary-order query.
     */
    private var currentDocId: String? = null

    /**
     * When set, only this sale point gets per-point rows and visible details, and in average mode
     * the temporary-order ids are credited to it; when null, no per-point rows are built.
     */
    private var ttExtId: String? = null
    private var isTempOrder: Boolean = false
    private val salePointsNames = HashMap<String, String>()
    /**
     * Cache of link item names keyed by linkItemId alone, kept for the life of the ViewModel, so a
     * name is looked up in the database once per id.
     */
    private val linkItemNames = HashMap<String, String>()
    private var employeeExtId: String? = null

    /**
     * The most recent load; the next load joins it before touching data.
     */
    private var job: Job? = null

    /**
     * Defaults until initData replaces it; the load reads result_plans_not_exist from it when
     * there are no plans.
     */
    private var localization = ResultLocalization()

    private val salePlansDao: SalePlansDao by inject(SalePlansDao::class.java)
    private val orderItemsDao: OrderItemsDao by inject(OrderItemsDao::class.java)
    private val tempOrderItemsDao : TempOrderItemsDao by inject(TempOrderItemsDao::class.java)

    private var discountProductsI = HashMap<String,Double>()
    private var discountProductsII = HashMap<String,Double>()

    /**
     * Working list that each load clears and refills; it is read and written only inside the load
     * coroutine, which the join on the previous job keeps to one at a time.
     */
    private val data: java.util.ArrayList<Result> = java.util.ArrayList()
    private val _viewData = MutableLiveData<List<Result>>()
    val viewData: LiveData<List<Result>> = _viewData

    /**
     * Maps a plan item's linkItemTypeId to the product attribute its orders are grouped by; ids 7
     * and 8 have no entry.
     */
    enum class PlanNames(val id: Int) {
        PRODUCT(1),
        BRAND(2),
        SUB_BRAND(3),
        CATEGORY(4),
        GROUP(5),
        MANUFACTURER(6),
        ASSORT_LIST(9),
        ;

        companion object {
            /**
             * Linear search over the entries; returns null for any id not listed, and callers then
             * leave the item without a column filter or a name.
             */
            fun getPlanNameById(id: Int): PlanNames? {
                return entries.firstOrNull { it.id == id }
            }
        }
    }

    /**
     * Must be called before loadData. It reads every localized string here so the background load
     * never needs the Context.
     */
    fun initData(
        currentDocId: String?,
        isTempOrder: Boolean,
        ttExtId: String?,
        employeeExtId: String?,
        context: Context
    ) {
        this.currentDocId = currentDocId
        this.isTempOrder = isTempOrder
        this.ttExtId = ttExtId
        this.employeeExtId = employeeExtId

        val result_of_sale_plans_by_without_tt = context.getString(R.string.result_of_sale_plans_by_without_tt)
        val empty = context.getString(R.string.empty)
        val result_of_work_title_block_main = context.getString(R.string.result_of_work_title_block_main)
        val result_of_work_title_block_main_mount = context.getString(R.string.result_of_work_title_block_main_mount)
        val result_of_work_title_block = context.getString(R.string.result_of_work_title_block)
        val result_of_work_title_block_mount = context.getString(R.string.result_of_work_title_block_mount)
        val result_plans_not_exist = context.getString(R.string.result_plans_not_exist)

        localization = ResultLocalization(
            without_tt = result_of_sale_plans_by_without_tt,
            empty_result = empty,
            title_block_main = result_of_work_title_block_main,
            title_block_main_mount = result_of_work_title_block_main_mount,
            title_block = result_of_work_title_block,
            title_block_mount = result_of_work_title_block_mount,
            result_plans_not_exist = result_plans_not_exist
        )
    }


    /**
     * This cancels the previous load without blocking. The new load waits for it to finish before
     * touching data, so two loads never fill data at the same time. Cancellation is only seen at
     * suspension points, so that wait can last through a whole database pass.
     */
    fun reloadData() {
        job?.cancel()

        loadData()
    }

    /**
     * Starts a load on the IO dispatcher. Calling it twice in a row chains the loads, because each
     * new coroutine first cancels and joins the one before it.
     */
    fun loadData() {
        // The previous job is captured before job is overwritten, so the new coroutine joins
        // exactly the load it replaces and not itself.
        val previousJob = job
        job = viewModelScope.launch(Dispatchers.IO) {
            previousJob?.cancelAndJoin()
            // Clearing happens only after the join, so a cancelled load can no longer add rows to
            // the list.
            data.clear()

            // Each DTO carries a plan with its items, each item's per-point rows and the recorded
            // sold facts that loadSalePlans walks through.
            val salePlansList = salePlansDao.loadFullData()

            loadSalePlans(salePlansDto = salePlansList)
        }
    }

    /**
     * Turns the plan DTOs into ResultOfSalePlan rows. Per item it gathers today's order amount or
     * sold ids, adds temporary-order values, builds per-point and per-item detail rows, and adds
     * the results into the plan totals. It then posts the list on the main thread.
     */
    private suspend fun loadSalePlans(salePlansDto: List<SalePlansDto>) {
        // With no plans, a single message row built from result_plans_not_exist is posted, and no
        // database query for points or orders is made.
        if (salePlansDto.isEmpty()) {
            val errorData = ArrayList<Result>().apply {
                add(
                    ResultOfSalePlan(
                        localization.result_plans_not_exist
                    )
                )
                addAll(data)
            }
            data.clear()
            data.addAll(errorData)

            withContext(Dispatchers.Main) {
                // A copy is posted so that observers never see the list change during a later
                // load.
                _viewData.value = ArrayList(data)
            }
            return
        }

        // Point names are loaded once per pass and shared by every plan.
        val salePointsName: Map<String, String> = loadTTNames()

        val salePlans = ArrayList<ResultOfSalePlan>()

        for (salePlanDto in salePlansDto) {
            val salePlan: SalePlanEntity = salePlanDto.salePlan

            // Plans whose unit id is not a known SalePlanProductUnits value are skipped silently
            // and produce no row.
            if (!SalePlanProductUnits.isExistedUnit(salePlan.productUnitId)) {
                continue
            }

            val salePlanUnit = SalePlanProductUnits.getUnitById(salePlan.productUnitId)

            // These three units count distinct product or group ids instead of summing amounts, so
            // their orders come from id sets rather than from the returned totals.
            val isUniqueSkuUnit: Boolean = (salePlanUnit === SalePlanProductUnits.UNIQUE_SKU
                    || salePlanUnit === SalePlanProductUnits.UNIQUE_GROUP_SKU
                    || salePlanUnit === SalePlanProductUnits.AVERAGE_COUNT_UNIQUE_SKU)
            val isAverageCountUniqueSku: Boolean = salePlanUnit === SalePlanProductUnits.AVERAGE_COUNT_UNIQUE_SKU

            val salePlanDetails = ArrayList<ResultOfSalePlanDetails>()
            // Plan-level totals that are summed over all items: planned value, fact, and today's
            // orders including temporary items.
            var salePlanValue = 0.0
            var factValue = 0.0
            var orders = 0.0
            var salePlanItemFactValue: Double
            var salePlanItemOrderValue: Double
            var uniqueSkuOrders: Double
            var itemOrders: Double
            var resultOfSalePlanDetailsFactValue: Double

            // Reassigned only when isTempOrder is set, so without a temporary order it stays 0 for
            // every item of the plan.
            var tempOrderItems = 0.0

            // A single item without a link type or link id makes the whole plan unlinked. Its
            // queries are then not filtered by column, and its point rows go straight into the
            // plan details instead of under item rows.
            val isSalePlanWithoutLinkId: Boolean = salePlanDto.salePlanItems.any { salePlanItemDto ->
                (salePlanItemDto.salePlanItem.linkItemTypeId == null || salePlanItemDto.salePlanItem.linkItemId == null)
            }

            for (salePlanItemDto in salePlanDto.salePlanItems) {
                val salePlanItem: SalePlanItemEntity = salePlanItemDto.salePlanItem

                salePlanItemFactValue = salePlanItem.factValue ?: 0.0

                uniqueSkuOrders = 0.0
                itemOrders = 0.0

                // Per-item id sets: ids from today's saved orders, ids from the temporary order,
                // today's ids per point, and recorded sold ids per point.
                val currentSoldIdsItems = LinkedHashSet<String>()
                val tempOrderSoldIds = LinkedHashSet<String>()
                val currentSoldIdsBySalePointsTT = mutableMapOf<String, MutableSet<String>>()
                val soldIdsBySalePointsTT = mutableMapOf<String, MutableSet<String>>()

                // Average mode first collects each point's recorded sold ids that pass the period
                // condition, so they can be compared with today's ids per point.
                if (isAverageCountUniqueSku) {
                    for (salePlanItemTTDto in salePlanItemDto.salePlanItemTTs) {
                        val filteredSoldItems = filterSoldFactsByConditions(
                            salePlan,
                            salePlanItemTTDto.soldItems
                        )

                        if (filteredSoldItems.isNotEmpty()) {
                            val ttExtId = salePlanItemTTDto.salePlanItemTT.ttExtId

                            // A point that appears in several TT rows of one item has its ids
                            // merged into one set.
                            if (soldIdsBySalePointsTT.containsKey(ttExtId)) {
                                soldIdsBySalePointsTT[ttExtId]?.addAll(
                                    filteredSoldItems.map {
                                        it.soldId
                                    }
                                )
                            } else {
                                soldIdsBySalePointsTT[ttExtId] = mutableSetOf<String>().apply {
                                    addAll(
                                        filteredSoldItems.map {
                                            it.soldId
                                        }
                                    )
                                }
                            }
                        }
                    }

                }

                val salePlanItemLinkId = salePlanItem.linkItemId

                // An id of 42 becomes '42', and O'Brien becomes 'O''Brien', so the value can be
                // put into the IN list as an SQL string literal.
                var linkItems = if(salePlanItemLinkId != null) quoteSqlLiteral(salePlanItem.linkItemId) else ""
                var groupColumn = ""

                val linkItemTypeId = salePlanItem.linkItemTypeId

                if(linkItemTypeId != null && salePlanItemLinkId != null) {

                    val linkItemTypeName = PlanNames.getPlanNameById(linkItemTypeId)

                    // Chooses which column of the order row or its product is matched against the
                    // link id in the IN filter.
                    when(linkItemTypeName) {
                        PlanNames.PRODUCT -> {
                            groupColumn = "oi.ProductExtID"
                        }
                        PlanNames.BRAND -> {
                            groupColumn = "p.BrandId"
                        }
                        PlanNames.SUB_BRAND -> {
                            groupColumn = "p.SubBrandId"
                        }
                        PlanNames.CATEGORY -> {
                            groupColumn = "p.CategoryId"
                        }
                        PlanNames.GROUP -> {
                            groupColumn = "p.GroupId"
                        }
                        PlanNames.MANUFACTURER -> {
                            groupColumn = "p.ManufacturerId"
                        }
                        PlanNames.ASSORT_LIST -> {
                            // An assortment list matches by product, so the literal becomes a
                            // subquery, giving IN (SELECT productId FROM ProductsInGroups WHERE
                            // groupId = '42').
                            groupColumn = "p.productId"
                            linkItems = """SELECT productId
                                      FROM ProductsInGroups
                                      WHERE groupId = $linkItems
                                      """
                        }

                        // An unknown type id leaves groupColumn empty.
                        null -> {}
                    }
                }

                // ЗАКАЗЫ
                salePlanItemOrderValue = loadPlanOrderItems(
                    salePlan = salePlan,
                    isPlanWithoutLink = isSalePlanWithoutLinkId,
                    columnName = groupColumn,
                    args = linkItems,
                    soldIds = currentSoldIdsItems,
                    soldPoints = currentSoldIdsBySalePointsTT
                )
                // For unique-id units the call returns 0 and only fills the id sets, so this sum
                // grows only for amount units.
                orders += salePlanItemOrderValue

                if (isTempOrder) {
                    // tempOrderSoldIds is filled with product or group ids for the unique units,
                    // and the returned amount covers all items of the temporary order that match.
                    tempOrderItems = loadPlanTempOrderItems(
                        salePlan = salePlan,
                        columnName = groupColumn,
                        args = linkItems,
                        isPlanWithoutLink = isSalePlanWithoutLinkId,
                        tempSoldIds = tempOrderSoldIds
                    )

                    orders += tempOrderItems
                }

                if (isUniqueSkuUnit) {
                    if (isAverageCountUniqueSku) {
                        // Temporary-order ids carry no point of their own, so they are credited to
                        // the selected point; without a non-empty ttExtId they are ignored in
                        // average mode.
                        if (tempOrderSoldIds.isNotEmpty() && !ttExtId.isNullOrEmpty()) {
                            if (currentSoldIdsBySalePointsTT.containsKey(ttExtId)) {
                                currentSoldIdsBySalePointsTT[ttExtId]?.addAll(tempOrderSoldIds)
                            } else {
                                currentSoldIdsBySalePointsTT[ttExtId!!] =
                                    mutableSetOf<String>().apply {
                                        addAll(tempOrderSoldIds)
                                    }
                            }
                        }

                        // For each point, today's ids that are not among its recorded ids are
                        // counted as new products, and a point counts once if it has at least one.
                        // Example: point A has today {p1, p2} and recorded {p1}, and point B has
                        // today {p3} and nothing recorded. Then new = 2 and points = 2, giving
                        // 1.00.
                        var tradePointWithProducts = 0.0
                        var tradePointWithoutProducts = 0.0

                        currentSoldIdsBySalePointsTT.keys.forEach { ttExtId ->
                            var hasUniqueProducts = false
                            if (soldIdsBySalePointsTT.containsKey(ttExtId)) {
                                for (productId in currentSoldIdsBySalePointsTT[ttExtId]!!) {
                                    if (!soldIdsBySalePointsTT[ttExtId]!!.contains(productId)) {
                                        tradePointWithoutProducts++
                                        hasUniqueProducts = true
                                    }
                                }

                                if (hasUniqueProducts) {
                                    tradePointWithProducts++
                                }
                            } else {
                                tradePointWithoutProducts += currentSoldIdsBySalePointsTT[ttExtId]!!.size
                                if (currentSoldIdsBySalePointsTT[ttExtId]!!.isNotEmpty()) {
                                    tradePointWithProducts++
                                }
                            }
                        }

                        // The division is done in BigDecimal at scale 2 with HALF_UP, so 5 new
                        // products over 3 points gives 1.67. Building it from the string form
                        // keeps the double's binary fraction out of the quotient. With no
                        // qualifying point the value is 0.
                        itemOrders = if (tradePointWithProducts > 0) {
                            BigDecimal(tradePointWithoutProducts.toString())
                                .divide(
                                    BigDecimal(tradePointWithProducts.toString()),
                                    2,
                                    RoundingMode.HALF_UP
                                )
                                .toDouble()
                        } else {
                            0.0
                        }

                        orders += itemOrders

                        // After the average is taken, the recorded ids are merged into today's
                        // per-point sets, so from here on each set holds the union that the fact
                        // averages below rely on.
                        soldIdsBySalePointsTT.keys.forEach { ttExtId ->
                            if (currentSoldIdsBySalePointsTT.containsKey(ttExtId)) {
                                currentSoldIdsBySalePointsTT[ttExtId]?.addAll(soldIdsBySalePointsTT[ttExtId]!!)
                            } else {
                                currentSoldIdsBySalePointsTT[ttExtId] =
                                    mutableSetOf<String>().apply {
                                        addAll(
                                            soldIdsBySalePointsTT[ttExtId]!!
                                        )
                                    }
                            }
                        }

                        // Average mode contributes to orders only through itemOrders.
                        uniqueSkuOrders = 0.0
                    } else {
                        currentSoldIdsItems.addAll(tempOrderSoldIds)

                        // Orders in unique mode are today's ids, including temporary ones, that
                        // are not already among the item's recorded sold ids. Example: today {p1,
                        // p2, p3} with recorded {p2} gives 2.
                        uniqueSkuOrders = if (salePlanItemDto.soldItems.isEmpty()) {
                            currentSoldIdsItems.size.toDouble()
                        } else {
                            currentSoldIdsItems.filter { soldId ->
                                !(salePlanItemDto.soldItems.map {
                                    it.soldId
                                }).contains(soldId)
                            }.size.toDouble()
                        }

                        orders += uniqueSkuOrders

                        itemOrders = 0.0
                    }
                }

                // Per-point rows for a linked item, which are nested under that item's row.
                val salePlanDetailsTT = ArrayList<ResultOfSalePlanDetailsTT>()

                for (summaryData in salePlanItemDto.salePlanItemTTs) {
                    // With a selected point, every other point's row is skipped before any query
                    // runs.
                    if (ttExtId != null && summaryData.salePlanItemTT.ttExtId != ttExtId) {
                        continue
                    }

                    val filteredSoldItems =
                        filterSoldFactsByConditions(
                            salePlan,
                            summaryData.soldItems
                        )

                    // Собранный факт торговой точки
                    val summaryFactValue: Double = if (isUniqueSkuUnit) {
                        // For unique units a point's fact is the count of its recorded sold ids
                        // that pass the period condition; for the other units it is the stored
                        // factValue of the TT row.
                        filteredSoldItems.size.toDouble()
                    } else {
                        summaryData.salePlanItemTT.factValue
                    }

                    // Receives the ids ordered today at this point, for unique units only.
                    val ttCompanyIdsSoldKeys = LinkedHashSet<String>()
                    var summaryOrders = loadSalePlanByTT(
                        orderItemsDao = orderItemsDao,
                        salePlan = salePlan,
                        currentSoldIdsByTT = ttCompanyIdsSoldKeys,
                        isPlanWithoutLink = isSalePlanWithoutLinkId,
                        columnName = groupColumn,
                        args = linkItems,
                        ttExtId = summaryData.salePlanItemTT.ttExtId,
                        isTempOrder = isTempOrder,
                        currentDocId = currentDocId
                    )

                    if (isTempOrder) {
                        // The temporary-order amount added here is the item's whole total,
                        // computed without any point filter.
                        summaryOrders += tempOrderItems
                    }

                    // For unique units the amount from the query is replaced by the count of
                    // distinct ids not yet recorded at the point. Example: today {p1, p4} plus
                    // temporary {p5}, with recorded {p1}, gives 2.
                    if (isUniqueSkuUnit) {
                        if (isTempOrder) {
                            ttCompanyIdsSoldKeys.addAll(tempOrderSoldIds)
                        }

                        if (filteredSoldItems.isEmpty()) {
                            summaryOrders = ttCompanyIdsSoldKeys.size.toDouble()
                        } else {
                            summaryOrders = ttCompanyIdsSoldKeys.filter { productId ->
                                !filteredSoldItems.map { it.soldId }.contains(productId)
                            }.size.toDouble()
                        }
                    }

                    // Rows are produced only for the selected point, so nothing is added when
                    // ttExtId is null.
                    if (ttExtId != null && summaryData.salePlanItemTT.ttExtId == ttExtId) {
                        val displayNameTT =
                            if (salePointsName.containsKey(summaryData.salePlanItemTT.ttExtId)) {
                                salePointsName[summaryData.salePlanItemTT.ttExtId]!!
                            } else {
                                "TT Name not found"
                            }
                        val summaryValue: Double = summaryData.salePlanItemTT.value
                        val summaryFactValueTT = summaryFactValue + summaryOrders
                        // Example: a fact of 30 plus orders of 10 against a value of 80 gives 50
                        // percent overall and 12.5 percent current. A value of 0 makes these
                        // Double divisions give Infinity or NaN instead of throwing.
                        val summaryPercent: Double = summaryFactValueTT/summaryValue*100
                        val sumOrdersPercent: Double = summaryOrders/summaryValue*100

                        // Unlinked plans have no item rows, so the point row is placed directly in
                        // the plan's details.
                        if(isSalePlanWithoutLinkId) {
                            salePlanDetails.add(
                                ResultOfSalePlanDetails(
                                    label = displayNameTT,
                                    planTotalCount = summaryData.salePlanItemTT.value,
                                    planActual = summaryFactValueTT,
                                    planActualCurrent = summaryOrders,
                                    planPercent = summaryPercent,
                                    planPercentCurrent = sumOrdersPercent
                                )
                            )
                        } else {
                            salePlanDetailsTT.add(
                                ResultOfSalePlanDetailsTT(
                                    label = displayNameTT,
                                    planCount = summaryData.salePlanItemTT.value,
                                    planActual = summaryFactValueTT,
                                    planActualCurrent = summaryOrders,
                                    planPercent = summaryPercent,
                                    planPercentCurrent = sumOrdersPercent,
                                )
                            )
                        }

                    }
                }

                if(!isSalePlanWithoutLinkId) {
                    // The name is cached in linkItemNames after the first successful lookup.
                    val displayName: String = loadPlanLinkItemName(salePlanItem)

                    // The row's current orders are the per-point average in average mode, the
                    // count of new ids for the other unique units, and the saved plus temporary
                    // amount for every other unit.
                    if (isUniqueSkuUnit) {
                        if (!isAverageCountUniqueSku) {
                            itemOrders = uniqueSkuOrders
                        }
                    } else {
                        itemOrders = salePlanItemOrderValue + tempOrderItems
                    }

                    // The row fact is as follows. In average mode it is the mean size of the
                    // merged per-point sets: A {p1, p2} and B {p3} give 3 / 2 = 1.50. For other
                    // unique units it is the union of today's ids and the recorded ids. For amount
                    // units it is the stored fact plus the orders.
                    resultOfSalePlanDetailsFactValue = if (isUniqueSkuUnit) {
                        if (isAverageCountUniqueSku) {
                            if (currentSoldIdsBySalePointsTT.isNotEmpty()) {
                                var sumSoldIds = 0

                                currentSoldIdsBySalePointsTT.keys.forEach { ttExtId ->
                                    sumSoldIds += currentSoldIdsBySalePointsTT[ttExtId]!!.size
                                }

                                BigDecimal(sumSoldIds.toString())
                                    .divide(
                                        BigDecimal(currentSoldIdsBySalePointsTT.size.toString()),
                                        2,
                                        RoundingMode.HALF_UP
                                    )
                                    .toDouble()
                            } else {
                                0.0
                            }
                        } else {
                            (currentSoldIdsItems + salePlanItemDto.soldItems.map { it.soldId }).size.toDouble()
                        }
                    } else {
                        salePlanItemFactValue + itemOrders
                    }

                    val details = ResultOfSalePlanDetails(
                        label = displayName,
                        planTotalCount = salePlanItem.value,
                        planActual = resultOfSalePlanDetailsFactValue,
                        planActualCurrent = itemOrders,
                        planPercent = resultOfSalePlanDetailsFactValue / salePlanItem.value * 100,
                        planPercentCurrent = itemOrders / salePlanItem.value * 100,
                        isVisibleTTDetails = ttExtId != null,
                        salePlanDetailsByTtList = salePlanDetailsTT,
                    )

                    salePlanDetails.add(details)
                }

                // Every item adds to the plan value, including the items of unlinked plans that
                // have no row of their own.
                salePlanValue += salePlanItem.value

                // This plan-level fact leaves out today's orders for every mode except average,
                // because orders are added to the plan fact once after the loop; average mode
                // already holds the merged sets.
                resultOfSalePlanDetailsFactValue = if (isUniqueSkuUnit) {
                    if (isAverageCountUniqueSku) {
                        if (currentSoldIdsBySalePointsTT.isNotEmpty()) {
                            var persentSumOrders = 0

                            currentSoldIdsBySalePointsTT.keys.forEach { ttExtId ->
                                persentSumOrders += currentSoldIdsBySalePointsTT[ttExtId]!!.size
                            }

                            BigDecimal(persentSumOrders.toString())
                                .divide(
                                    BigDecimal(currentSoldIdsBySalePointsTT.size.toString()),
                                    2,
                                    RoundingMode.HALF_UP
                                )
                                .toDouble()
                        } else {
                            0.0
                        }

                    } else {
                        salePlanItemDto.soldItems.size.toDouble()
                    }
                } else {
                    salePlanItemFactValue
                }
                factValue += resultOfSalePlanDetailsFactValue
            }

            // Linked plans whose items produced no rows are dropped; unlinked plans are always
            // shown.
            if (salePlanDetails.isNotEmpty() || isSalePlanWithoutLinkId) {
                // Period ids that are not recognized get the UNKNOWN label.
                val datePeriod: String? = when (SalePlanPeriods.getById(salePlan.period)) {
                    SalePlanPeriods.SEMESTER -> SalePlanPeriods.SEMESTER.label
                    SalePlanPeriods.QUARTER -> SalePlanPeriods.QUARTER.label
                    SalePlanPeriods.MOUNT -> SalePlanPeriods.MOUNT.label
                    else -> SalePlanPeriods.UNKNOWN.label
                }

                val salePlanName = salePlan.name
                val salePlanAbbr = salePlan.abbr
                val isTTExist = ttExtId != null

                // In average mode the fact already includes today's ids, so adding orders again
                // would count them twice.
                if (!isAverageCountUniqueSku) {
                    factValue += orders
                }

                // As with the item rows, a plan value of 0 yields non-finite percentages.
                val salePlanObj = ResultOfSalePlan(
                    title = salePlanName,
                    mark = datePeriod,
                    planTotalCount = salePlanValue,
                    planActual = factValue,
                    planActualCurrent = orders,
                    planPercent = factValue / salePlanValue * 100,
                    planPercentCurrent = orders / salePlanValue * 100,
                    isVisibleDetails = isTTExist,
                    salePlanDetails = salePlanDetails,
                    abbr = salePlanAbbr
                )

                salePlans.add(salePlanObj)
            }

        }
        // The new plan rows are placed ahead of any entries already held in data.
        val resultData = ArrayList<Result>().apply {
            addAll(data)
        }
        data.clear()
        data.addAll(salePlans)
        data.addAll(resultData)

        withContext(Dispatchers.Main) {
            _viewData.value = ArrayList(data)
        }
    }

    /**
     * Maps the external id to the name for every sale point referenced by a SalePlanItemTT row.
     * Any exception is printed and ends the read, and the entries read so far are returned.
     */
    private fun loadTTNames(): Map<String, String> {
        val sql = """SELECT ExtId AS ttId, Name
              FROM PointsOfSale 
              WHERE ExtId IN (
                  SELECT DISTINCT ttExtId 
                  FROM SalePlanItemTT
              )"""

        val salePointsNames = mutableMapOf<String, String>()

        var cursor: RenbevioCursorWrapper? = null

        try {
            cursor = RenbevioCursorWrapper(sql)

            if (cursor.moveToFirst()) {
                val colId: Int = cursor.getColumnIndex("ttId")
                val colName: Int = cursor.getColumnIndex("Name")

                do {
                    val ttId: String? = cursor.getString(colId)
                    val ttName: String? = cursor.getString(colName)

                    // A null id or name throws here and is caught below, which ends the read early
                    // with a partial map.
                    salePointsNames[ttId!!] = ttName!!
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The cursor is closed on every path, including after an exception.
            cursor?.apply {
                if (!isClosed) close()
            }
        }

        return salePointsNames
    }


    /**
     * Reads today's saved order items that match the plan, optionally leaving out the current
     * document. It returns the summed amount for the amount units and adds ids into soldIds or per
     * point into soldPoints for the unique units, which add nothing to the returned value.
     */
    private fun loadPlanOrderItems(
        salePlan: SalePlanEntity,
        isPlanWithoutLink: Boolean,
        columnName: String,
        args: String,
        soldIds: MutableSet<String>,
        soldPoints: MutableMap<String, MutableSet<String>>,
    ): Double {
        // Joda LocalDate prints as yyyy-MM-dd, so the WHERE keeps headers whose CreateDate text
        // falls from today's date up to, but not including, tomorrow's.
        val todayDate: LocalDate = LocalDate.now()

        val sql = """
              SELECT oi.ID AS orderItemId,
                     ${if (salePlan.isCalculationByBasePrice) "COALESCE(p.basePrice, oi.Price)" else "oi.Price"} * oi.Quantity AS orderSum,
                     oi.Quantity AS quantity,
                     p.quantity AS productQuantity,
                     oi.ProductExtID AS productExtId,
                     p.GroupId,
                     t.TTExtID AS pointOfSaleExtId
              FROM OrderItems oi
              LEFT JOIN OrderHeaders oh ON oh.ID = oi.orderHeaderId
              LEFT JOIN Products p ON oi.ProductExtID = p.productId
              JOIN Twins t ON oh.TwinID = t.ID
              WHERE oh.CreateDate >= '$todayDate' AND oh.CreateDate < '${todayDate.plusDays(1)}'
                  ${if (isTempOrder && !TextUtils.isEmpty(currentDocId)) " AND oh.ID NOT IN (${quoteSqlLiteral(currentDocId)}) " else ""}
                  ${if (!isPlanWithoutLink) " AND $columnName IN ($args) " else ""}
                  ${generateConditionsQuery(isForTempOrder = false, salePlan = salePlan)}${" "}
          """.trimIndent()

        var ordersValue = 0.0

        val orders: List<OrderItemBySalePlanDto> =
            orderItemsDao.getOrderItemsTodayBySalePlan(
                SimpleSQLiteQuery(sql)
            )

        for (orderItem in orders) {
            // The unit is looked up again for every row but is the same for the whole plan.
            val salePlanProductUnit: SalePlanProductUnits? =
                SalePlanProductUnits.getUnitById(salePlan.productUnitId)

            when (salePlanProductUnit) {
                SalePlanProductUnits.PIECES_AMOUNT -> {
                    ordersValue += orderItem.quantity
                }

                SalePlanProductUnits.MONEY -> {
                    ordersValue += orderItem.orderSum
                }

                SalePlanProductUnits.KILOGRAMS, SalePlanProductUnits.LITERS -> {
                    // Weight or volume is the order quantity times the product's unit size: 3
                    // pieces of 0.5 give 1.5. A missing size counts as 0.
                    ordersValue += orderItem.quantity * (orderItem.productQuantity ?: 0.0)
                }

                SalePlanProductUnits.UNIQUE_SKU -> {
                    soldIds.add(orderItem.productExtId)
                }

                SalePlanProductUnits.UNIQUE_GROUP_SKU -> {
                    val groupId: String? = orderItem.groupId

                    // Orders whose product has no group id add nothing to the group count.
                    if (!TextUtils.isEmpty(groupId)) {
                        soldIds.add(groupId!!)
                    }
                }

                SalePlanProductUnits.AVERAGE_COUNT_UNIQUE_SKU -> {
                    val ttId = orderItem.pointOfSaleExtId

                    // Product ids are grouped by the sale point of the order's twin, creating a
                    // set the first time a point is seen.
                    if (soldPoints.containsKey(ttId)) {
                        soldPoints[ttId]?.add(orderItem.productExtId)
                    } else {
                        val productIds = LinkedHashSet<String>()
                        productIds.add(orderItem.productExtId)
                        soldPoints[ttId] = productIds
                    }
                }

                else -> {}
            }

        }

        return ordersValue
    }

    private fun loadPlanTempOrderItems(
        salePlan: SalePlanEntity,
        columnName: String,
        args: String,
        isPlanWithoutLink: Boolean,
        tempSoldIds: MutableSet<String>
    ): Double {
        val conditionsQuery = TempOrderItemsDao.getTempOrderItemsBySalePlan(
            columnName = columnName,
            args = args,
            isPlanWithoutLink = isPlanWithoutLink,
            isCalculationByBasePrice = salePlan.isCalculationByBasePrice,
        ) + generateConditionsQuery(
            isForTempOrder = true,
            salePlan = salePlan
        )

        var ordersValue = 0.0

        val tempOrders: List<TempOrderItemBySalePlanDto> =
            tempOrderItemsDao.getTempOrderItemsTodayBySalePlan(
                SimpleSQLiteQuery(conditionsQuery.trimIndent())
            )

        for (tempOrderItem in tempOrders) {
            val salePlanProductUnit: SalePlanProductUnits? =
                SalePlanProductUnits.getUnitById(salePlan.productUnitId)

            when (salePlanProductUnit) {
                SalePlanProductUnits.PIECES_AMOUNT -> {
                    ordersValue += tempOrderItem.ordersI + tempOrderItem.ordersII
                }

                SalePlanProductUnits.MONEY -> {
                    val productPriceI = if (!salePlan.isCalculationByBasePrice && discountProductsI.containsKey(tempOrderItem.productExtID) && tempOrderItem.ordersI > 0) {
                        discountProductsI[tempOrderItem.productExtID]!! * tempOrderItem.ordersI //Цена со скидкой I
                    } else
                        tempOrderItem.ordersI * tempOrderItem.priceI

                    val productPriceII = if (!salePlan.isCalculationByBasePrice && discountProductsII.containsKey(tempOrderItem.productExtID) && tempOrderItem.ordersII > 0 ) {
                        discountProductsII[tempOrderItem.productExtID]!! * tempOrderItem.ordersII
                    } else
                        tempOrderItem.ordersII * tempOrderItem.priceII

                    ordersValue += productPriceI + productPriceII
                }

                SalePlanProductUnits.KILOGRAMS, SalePlanProductUnits.LITERS -> {
                    // Both columns' quantities are summed before they are multiplied by the
                    // product's unit size.
                    ordersValue += (tempOrderItem.ordersI + tempOrderItem.ordersII) * (tempOrderItem.productQuantity ?: 0.0)
                }

                SalePlanProductUnits.UNIQUE_SKU,
                SalePlanProductUnits.AVERAGE_COUNT_UNIQUE_SKU -> {
                    tempSoldIds.add(tempOrderItem.productExtID)
                }

                SalePlanProductUnits.UNIQUE_GROUP_SKU -> {
                    val groupId: String? = tempOrderItem.groupId

                    if (!TextUtils.isEmpty(groupId)) {
                        tempSoldIds.add(groupId!!)
                    }
                }

                else -> {}
            }

        }
        return ordersValue
    }

    /**
     * Returns a display name for a linked item, reading it from the table that matches the link
     * type and caching it. Missing link data, an unknown type, an error and a missing row each
     * return their own fixed text.
     */
    private fun loadPlanLinkItemName(
        salePlanItem: SalePlanItemEntity
    ): String {
        val linkItemTypeId = salePlanItem.linkItemTypeId
        val linkItemId = salePlanItem.linkItemId

        if (linkItemTypeId == null || linkItemId == null) {
            return "Unknown sale plan linkItem"
        }

        // The cache is keyed by link id without the type, so two types that share an id would
        // share a name.
        if (linkItemNames.containsKey(linkItemId)) {
            return linkItemNames[linkItemId]!!
        }

        val linkItemTypeName: PlanNames =
            PlanNames.getPlanNameById(linkItemTypeId) ?: return "Unknown sale plan linkItem"

        val linkItems: String
        val idName: String

        // Each link type picks its table and key column; products are keyed by ProductId and all
        // other types by id.
        when (linkItemTypeName) {
            PlanNames.PRODUCT -> {
                linkItems = "Products"
                idName = "ProductId"
            }
            PlanNames.BRAND -> {
                linkItems = "Brands"
                idName = "id"
            }
            PlanNames.SUB_BRAND -> {
                linkItems = "SubBrands"
                idName = "id"
            }
            PlanNames.CATEGORY -> {
                linkItems = "CategoriesOfProducts"
                idName = "id"
            }
            PlanNames.GROUP -> {
                linkItems = "GroupsOfProducts"
                idName = "id"
            }
            PlanNames.MANUFACTURER -> {
                linkItems = "Manufacturers"
                idName = "id"
            }
            PlanNames.ASSORT_LIST -> {
                linkItems = "ProductGroups"
                idName = "id"
            }
        }

        // The LEFT JOIN keeps the item's row even when the linked record is missing, and the name
        // is then null.
        val sql = """SELECT t.Name AS linkItemName
FROM SalePlanItems spi
LEFT JOIN $linkItems t ON t.$idName = spi.linkItemId
WHERE spi.id = ${quoteSqlLiteral(salePlanItem.id)}
"""

        var cursor: RenbevioCursorWrapper? = null

        try {
            cursor = RenbevioCursorWrapper(sql)

            if (cursor.moveToFirst()) {
                val linkItemName: String? = cursor.getString("linkItemName")
                // A null name throws here, which the catch turns into the error text without
                // caching anything.
                linkItemNames[linkItemId] = linkItemName!!
                return linkItemName
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()

            return "SalePlanName Error"
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
        }
        // Reached only when no SalePlanItems row has this id.
        return "Sale plan linkItemName not found"
    }

    /**
     * Replaces both discount maps, and when a product id is listed twice the later price is kept.
     * It has to be called before a load for the prices to apply to that load.
     */
    fun setDiscountProducts(discountProductsI: List<ResultDiscountProduct>, discountProductsII: List<ResultDiscountProduct>) {

        this.discountProductsI.clear()
        this.discountProductsII.clear()
        for (product in discountProductsI) {
            this.discountProductsI[product.productId] = product.price
        }
        for (product in discountProductsII) {
            this.discountProductsII[product.productId] = product.price
        }
    }

    companion object {
        /**
         * Wraps the value in single quotes and doubles any quote inside, so it's becomes 'it''s'.
         * A null value gives the text 'null', because toString on a null reference returns "null".
         */
        private fun quoteSqlLiteral(value: Any?): String {
            return "'" + value.toString().replace("'", "''") + "'"
        }

        /**
         * Same selection and unit handling as loadPlanOrderItems, but for a single sale point
         * given by ttExtId. It returns the summed amount for amount units and adds ids into
         * currentSoldIdsByTT for the unique units. It is public so that other code can get
         * per-point orders with the same rules.
         */
        fun loadSalePlanByTT(
            orderItemsDao: OrderItemsDao,
            salePlan: SalePlanEntity,
            currentSoldIdsByTT: MutableSet<String>?,
            isPlanWithoutLink: Boolean,
            columnName: String,
            args: String,
            ttExtId: String,
            isTempOrder: Boolean,
            currentDocId: String?
        ): Double {
            val todayDate = LocalDate.now()

            val sql = """
                SELECT oi.ID AS orderItemId,
                    ${if (salePlan.isCalculationByBasePrice) "COALESCE(p.basePrice, oi.Price)" else "oi.Price"} * oi.Quantity AS orderSum,
                    oi.Quantity AS quantity,
                    p.Quantity AS productQuantity,
                    oi.ProductExtID as productExtId, 
                    p.GroupId,
                    t.TTExtID AS pointOfSaleExtId
                FROM OrderItems oi
                JOIN OrderHeaders oh ON oi.orderHeaderId = oh.ID 
                    ${if (isTempOrder && !TextUtils.isEmpty(currentDocId)) " AND oh.ID != ${quoteSqlLiteral(currentDocId)} " else ""}
                JOIN Twins t ON oh.TwinID = t.ID AND t.TTExtID = ${quoteSqlLiteral(ttExtId)}
                LEFT JOIN Products p ON oi.ProductExtID = p.productId 
                WHERE oh.CreateDate >= '$todayDate' AND oh.CreateDate < '${todayDate.plusDays(1)}'
                    ${if (!isPlanWithoutLink) " AND $columnName IN ($args) " else ""}
                    ${generateConditionsQuery(isForTempOrder = false, salePlan = salePlan)}
            """

            var ordersValue = 0.0

            val orders: List<OrderItemBySalePlanDto> =
                orderItemsDao.getOrderItemsTodayBySalePlan(
                    SimpleSQLiteQuery(sql)
                )

            for (orderItem in orders) {
                val salePlanProductUnit: SalePlanProductUnits? =
                    SalePlanProductUnits.getUnitById(salePlan.productUnitId)

                when (salePlanProductUnit) {
                    SalePlanProductUnits.PIECES_AMOUNT -> {
                        ordersValue += orderItem.quantity
                    }

                    SalePlanProductUnits.MONEY -> {
                        ordersValue += orderItem.orderSum
                    }

                    SalePlanProductUnits.KILOGRAMS, SalePlanProductUnits.LITERS -> {
                        ordersValue += orderItem.quantity * (orderItem.productQuantity ?: 0.0)
                    }

                    SalePlanProductUnits.UNIQUE_SKU,
                    SalePlanProductUnits.AVERAGE_COUNT_UNIQUE_SKU -> {
                        currentSoldIdsByTT?.add(orderItem.productExtId)
                    }

                    SalePlanProductUnits.UNIQUE_GROUP_SKU -> {
                        val groupId: String? = orderItem.groupId

                        if (!TextUtils.isEmpty(groupId) && currentSoldIdsByTT != null) {
                            currentSoldIdsByTT.add(groupId!!)
                        }
                    }

                    else -> {}
                }

            }

            return ordersValue
        }

        /**
         * Builds extra AND clauses from the plan's settings. They refer to the aliases oi, oh and
         * t, so they can only be appended to queries that define those aliases. An empty string is
         * returned when no setting applies.
         */
        fun generateConditionsQuery(isForTempOrder: Boolean, salePlan: SalePlanEntity): String {
            var conditionsQuery: String = ""

            // The product-by-period rule adds up three quantities and compares the sum with the
            // plan's count: the product's ordered quantity at the same point within the period,
            // its recorded sold quantity for this plan, and, for temporary orders, its quantity in
            // the temporary items.
            if (salePlan.accountProductByPeriod) {
                conditionsQuery +=
                    """ AND
                        COALESCE((SELECT SUM(oii.Quantity) FROM OrderItems oii
                                  JOIN OrderHeaders ohh ON oii.OrderHeaderID = ohh.ID
                                  JOIN Twins tt ON ohh.TwinID = tt.ID AND t.TTExtID = tt.TTExtID
                                  WHERE oi.ProductExtID = oii.ProductExtID
                                      AND ohh.CreateDate 
                                         """
                when (SalePlanPeriods.getById(salePlan.period)) {
                    SalePlanPeriods.SEMESTER -> {
                        // A semester spans from six months before now at 00:00:00 to six months
                        // after now at 23:59:59, formatted as yyyy-MM-dd text.
                        val oldDate: Date = DateUtils.addMonths(Date(), -6)
                        val newDate: Date = DateUtils.addMonths(Date(), 6)

                        conditionsQuery +=
                            "BETWEEN '" + SimpleDateFormat("yyyy-MM-dd").format(oldDate) + " 00:00:00'" +
                                    "\n                                                     AND '" + SimpleDateFormat(
                                "yyyy-MM-dd"
                            ).format(
                                newDate
                            ) + " 23:59:59'"
                    }

                    SalePlanPeriods.QUARTER -> {
                        conditionsQuery += Q.getSqlBetweenCurrentQuarterNoT()
                    }

                    SalePlanPeriods.MOUNT -> {
                        conditionsQuery += Q.getSqlBetweenCurrentMountNoT()
                    }

                    else -> {
                        conditionsQuery += Q.getSqlBetweenCurrentMountNoT()
                    }
                }
                conditionsQuery += """), 0)
                        +
                        COALESCE((SELECT SUM(spsitt.quantity) FROM SalePlans sp
                                  JOIN SalePlanItems spi ON sp.id = spi.planId
                                  JOIN SalePlanItemTT spitt ON spi.id = spitt.salePlanItemId
                                      AND spitt.ttExtId = t.TTExtID  
                                  JOIN SalePlanSoldItemsTT spsitt ON spitt.id = spsitt.salePlanItemTTId
                                  WHERE sp.id = ${quoteSqlLiteral(salePlan.id)} AND spsitt.soldId = oi.ProductExtID), 0)
                        ${if (isForTempOrder) " + COALESCE((SELECT SUM(toi.OrdersI + toi.OrdersII) FROM TempOrderItems toi\n                                            WHERE toi.ProductExtID = oi.ProductExtID), 0) " else ""
                         }
                        """

                // Condition codes become SQL operators, and any unrecognized code becomes "=".
                // Example: gte with a count of 2 appends ">= 2".
                conditionsQuery += when (salePlan.accountProductByPeriodCondition) {
                    "eq" -> {
                        "="
                    }

                    "lt" -> {
                        "<"
                    }

                    "gt" -> {
                        ">"
                    }

                    "lte" -> {
                        "<="
                    }

                    "gte" -> {
                        ">="
                    }

                    "neq" -> {
                        "!="
                    }

                    else -> {
                        "="
                    }
                }

                conditionsQuery += """
                        ${salePlan.accountProductByPeriodCount}
                    """
            }

            // The document rule compares the total quantity of the whole order document, or of the
            // temporary order, with the plan's count.
            if (salePlan.accountDocumentWithProduct) {
                conditionsQuery += " AND COALESCE(\n                    "
                conditionsQuery +=
                    if (isForTempOrder) {
                        " (SELECT SUM(toii.OrdersI + toii.OrdersII) FROM TempOrderItems toii WHERE oh.ID = toii.OrderHeaderID) "
                    } else {
                        " (SELECT SUM(oii.Quantity) FROM OrderItems oii WHERE oh.ID = oii.OrderHeaderID) "
                    }
                conditionsQuery += """
                    , 0)
                    """
                conditionsQuery += when (salePlan.accountDocumentWithProductCondition) {
                    "eq" -> {
                        "="
                    }

                    "lt" -> {
                        "<"
                    }

                    "gt" -> {
                        ">"
                    }

                    "lte" -> {
                        "<="
                    }

                    "gte" -> {
                        ">="
                    }

                    "neq" -> {
                        "!="
                    }

                    else -> {
                        "="
                    }
                }
                conditionsQuery +=
                    """
                    ${salePlan.accountDocumentWithProductCount}
                """
            }

            // In SQL, AND binds tighter than OR, so the temporary-order clause keeps rows that
            // have no promo action in either column or whose TradePromoReason is not 2.
            if(!salePlan.isCalculateProductWithGifts) {
                conditionsQuery +=
                    if (isForTempOrder)
                        " AND (oi.PromoActionIdI IS NULL AND oi.PromoActionIdII IS NULL OR oi.TradePromoReason != 2) "
                    else
                        " AND (oi.PromoActionId IS NULL OR oi.TradePromoReason != 2) "
            }

            // When discounted products are not counted, a temporary item must have no discount in
            // both columns.
            if(!salePlan.isCalculateProductWithDiscount) {
                conditionsQuery +=
                    if (isForTempOrder) " AND oi.DiscountI = 0 AND oi.DiscountII = 0 " else " AND oi.Discount = 0"
            }

            return conditionsQuery
        }

        /**
         * Builds the period condition against the recorded sold quantity, under the alias spsitt.
         * Unrecognized condition codes become "=", and the result is empty when the plan has no
         * period rule.
         */
        fun generateConditionsQueryForFactsSoldItemsTT(salePlan: SalePlanEntity): String {
            var conditionsQuery: String

            if (salePlan.accountProductByPeriod) {
                conditionsQuery = " AND spsitt.quantity\n                    "

                conditionsQuery +=
                    when (salePlan.accountProductByPeriodCondition) {
                        "eq" -> {
                            "="
                        }
                        "lt" -> {
                            "<"
                        }
                        "gt" -> {
                            ">"
                        }
                        "lte" -> {
                            "<="
                        }
                        "gte" -> {
                            ">="
                        }
                        "neq" -> {
                            "!="
                        }
                        else -> {
                            "="
                        }
                    }

                conditionsQuery +=
                    "\n                    ${salePlan.accountProductByPeriodCount}\n                "
            } else {
                conditionsQuery = ""
            }

            return conditionsQuery
        }

        /**
         * Applies the plan's period condition in memory to recorded sold facts by comparing each
         * quantity with the plan's count. Example: gt with a count of 3 keeps quantities above 3.
         * When the plan has no period rule, or the condition code is not recognized, the list is
         * returned unchanged.
         */
        fun filterSoldFactsByConditions(salePlan: SalePlanEntity, soldItems: List<SalePlanSoldItemsTTEntity>): List<SalePlanSoldItemsTTEntity> {
            var filteredSoldItems = soldItems

            if (salePlan.accountProductByPeriod) {
                val count = salePlan.accountProductByPeriodCount

                when (salePlan.accountProductByPeriodCondition) {
                    "eq" -> {
                        filteredSoldItems = filteredSoldItems.filter { it.quantity == count }
                    }
                    "lt" -> {
                        filteredSoldItems = filteredSoldItems.filter { it.quantity < count }
                    }
                    "gt" -> {
                        filteredSoldItems = filteredSoldItems.filter { it.quantity > count }
                    }
                    "lte" -> {
                        filteredSoldItems = filteredSoldItems.filter { it.quantity <= count }
                    }
                    "gte" -> {
                        filteredSoldItems = filteredSoldItems.filter { it.quantity >= count }
                    }
                    "neq" -> {
                        filteredSoldItems = filteredSoldItems.filter { it.quantity != count }
                    }
                }
            }

            return filteredSoldItems
        }
    }

}
