/*
 * Builds the sales summary blocks shown by a result-of-work screen and publishes them through
 * viewData. loadData runs on an IO coroutine: for today, and for the current month when enabled,
 * it builds one main block over all units plus one block per unit type. Each block is filled
 * either from saved orders of the current employee or from the single temporary order named by
 * currentDocId. Rows are grouped by a detail item (brand, category and so on) chosen from
 * preferences. initData must run first to set the document, strings and detail item, and
 * setDiscountProducts supplies tier prices that only the temporary-order path reads.
 */
package renbevio.app.com.renbevio.main.activities.fragments.resultofwork

import android.content.Context
import android.preference.PreferenceManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.businessLayer.Q
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.entity.ResultDiscountProduct
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper
import renbevio.app.com.renbevio.main.enums.ResultOfWorkDetalizationItems
import renbevio.app.com.renbevio.main.enums.UnitsType
import renbevio.app.com.renbevio.main.services.RenbevioContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.jsoup.helper.StringUtil
import java.util.Calendar

class ResultOfWorkViewModel : ViewModel() {

    companion object {
        /**
         * Period codes passed through loadResultOfWorkByType and compared against in
         * loadResultOfWorkByBlock to pick the date condition and block titles.
         */
        val RESULT_OF_WORK_PERIOD_TYPE_TODAY = 1
        val RESULT_OF_WORK_PERIOD_TYPE_MOUNT = 2

        /**
         * Maps a detail item id to the LEFT JOIN that adds the alias detailItem, which every query
         * here groups, orders and names rows by; an id matching none of the listed entries falls
         * back to the Brands join.
         */
        fun getDetailItemJoinQueryByType(detailItemType: String): String {
            return when (detailItemType) {
                ResultOfWorkDetalizationItems.BRAND.id -> " LEFT JOIN Brands detailItem ON p.BrandId = detailItem.id "
                ResultOfWorkDetalizationItems.CATEGORY.id -> " LEFT JOIN CategoriesOfProducts detailItem ON p.CategoryId = detailItem.ID "
                ResultOfWorkDetalizationItems.GROUP.id -> " LEFT JOIN GroupsOfProducts detailItem ON p.GroupId = detailItem.ID "
                ResultOfWorkDetalizationItems.SUBCATEGORY.id -> " LEFT JOIN SubCategories detailItem ON p.SubCategoryId = detailItem.id "
                ResultOfWorkDetalizationItems.LINE.id -> " LEFT JOIN SubCategoryLines detailItem ON p.SubCategoryLineId = detailItem.id "
                ResultOfWorkDetalizationItems.SUBBRAND.id -> " LEFT JOIN SubBrands detailItem ON p.SubBrandId = detailItem.id "
                ResultOfWorkDetalizationItems.MANUFACTURER.id -> " LEFT JOIN Manufacturers detailItem ON p.ManufacturerId = detailItem.id "
                else -> " LEFT JOIN Brands detailItem ON p.BrandId = detailItem.id "
            }
        }
    }

    /**
     * Latest load coroutine; loadData chains each new job behind it.
     */
    private var job: Job? = null

    /**
     * A non-blank value makes every block read the temporary order with this ID instead of saved
     * orders.
     */
    private var currentDocId: String? = null
    private var isTempOrder = false
    private var ttExtId: String? = null
    private var employeeExtId: String? = null

    private var isShowMountPeriodType: Boolean = false

    /**
     * Detail item id read from preferences in initData and turned into a join by
     * getDetailItemJoinQueryByType.
     */
    private var resultOfWorkDetalizationItem = ""
    /**
     * Holds constructor defaults until initData fills it with resource strings.
     */
    private var localization: ResultLocalization = ResultLocalization()

    /**
     * Product ID to tier-I price, filled by setDiscountProducts and read only when totalling a
     * temporary order.
     */
    private val discountProductsI: HashMap<String, Double>  = HashMap()
    private val discountProductsII: HashMap<String, Double>  = HashMap()

    /**
     * Rebuilt on the IO thread by each load; only copies of it reach viewData.
     */
    private val data: MutableList<Result> =  mutableListOf()
    private val _viewData = MutableLiveData<List<Result>>()
    val viewData: LiveData<List<Result>> = _viewData

    /**
     * Call before loadData, since the queries embed localization.empty_result and the join chosen
     * by the stored detail item.
     */
    fun initData(
        currentDocId: String?,
        isTempOrder: Boolean,
        isShowMountPeriodType: Boolean,
        ttExtId: String?,
        employeeExtId: String?,
        context: Context
    ) {
        this.currentDocId = currentDocId
        this.isTempOrder = isTempOrder
        this.isShowMountPeriodType = isShowMountPeriodType
        this.ttExtId = ttExtId
        this.employeeExtId = employeeExtId
        localization = ResultLocalization(
            context.getString(R.string.result_of_sale_plans_by_without_tt),
            context.getString(R.string.empty),
            context.getString(R.string.result_of_work_title_block_main),
            context.getString(R.string.result_of_work_title_block_main_mount),
            context.getString(R.string.result_of_work_title_block),
            context.getString(R.string.result_of_work_title_block_mount),
            context.getString(R.string.result_plans_not_exist)
        )

        // Uses the app-wide default preferences, with the resource default when the key is not
        // set.
        resultOfWorkDetalizationItem = PreferenceManager.getDefaultSharedPreferences(App.app).getString(
            context.getString(R.string.preference_key_result_of_work_detail_item),
            context.getString(R.string.preference_result_of_work_detail_item_default_value)
        )!!
    }

    private fun loadResultOfWorkByBlock(resultOfWork: ResultOfWork, employeeID: String, periodType: Int) {
        // The join defines detailItem; products without a match get ID 000000 and the empty_result
        // name through COALESCE.
        val detailItemSql = ResultOfWorkViewModel.getDetailItemJoinQueryByType(resultOfWorkDetalizationItem)

        // Month blocks use the fragment from Q for the current month; anything else uses the
        // fragment for today's date.
        val periodConditionSQL = if (periodType == RESULT_OF_WORK_PERIOD_TYPE_MOUNT) {
            " oh.CreateDate " + Q.getSqlBetweenCurrentMount() + " "
        } else {
            " oh.CreateDate " + Q.getSqlBetweenDayStartAndEnd_No_T(Calendar.getInstance().time) + " "
        }

        // Single quotes are doubled so the embedded strings stay inside their SQL literals.
        // QuantityUnit multiplies the product's own Quantity by the ordered quantity, with a
        // missing product Quantity counting as 0: 4 items of a product with Quantity 0.5 add 2.
        val sql = "SELECT COALESCE(detailItem.id, '000000') AS ID, \n" +
                "                 COALESCE(detailItem.Name, '${localization.empty_result.replace("'", "''")}') AS Name, \n" +
                "                 sum(oi.Price * oi.Quantity) AS Sum, \n" +
                "                 sum(oi.Quantity) AS Quantity, \n" +
                "                 sum(coalesce(p.Quantity, 0) * oi.Quantity) AS QuantityUnit, p.UnitId\n" +
                "               FROM Products p \n" +
                "               JOIN OrderItems oi ON p.ProductId = oi.ProductExtID \n" +
                "               JOIN OrderHeaders oh ON oi.OrderHeaderID = oh.ID \n" +
                "                    AND $periodConditionSQL\n" +
                "                    AND oh.EmployeeExtId = '${employeeID.replace("'", "''")}'\n" +
                "               $detailItemSql     \n" +
                "            WHERE 1=1 "

        // The main block leaves unitId null and so counts every unit; unit blocks append an AND,
        // which WHERE 1=1 makes valid.
        val sqlUnit  = if (resultOfWork.unitId == null) "\n" else "AND p.UnitId = ${resultOfWork.unitId}\n"
        // Grouping yields one row per detail item, already totalled by SQL.
        val orderBy = "GROUP BY detailItem.id ORDER BY detailItem.Name"
        val res = sql + sqlUnit + orderBy

        getResultOfWork(res.trimIndent(), resultOfWork, periodType)
    }

    /**
     * Each row becomes one detail item tagged with periodType, and its sum, count and unit count
     * are added to the block totals. A query failure is only printed, so the block keeps whatever
     * rows were read before it.
     */
    private fun getResultOfWork(sql: String, resultOfWork: ResultOfWork, periodType: Int) {
        var cursor: RenbevioCursorWrapper? = null
        try {
            cursor = RenbevioCursorWrapper(sql)

            if (cursor.moveToFirst()) {
                do {
                    val resultOfWorkDetailItem = ResultOfWorkDetailItem()
                    resultOfWorkDetailItem.id = cursor.getString("ID")
                    resultOfWorkDetailItem.name = cursor.getString("Name")
                    resultOfWorkDetailItem.count = cursor.getDouble("Quantity")
                    resultOfWorkDetailItem.countUnit = cursor.getDouble("QuantityUnit")
                    resultOfWorkDetailItem.sum = cursor.getDouble("Sum")
                    resultOfWorkDetailItem.periodType = periodType
                    resultOfWork.orderSum += resultOfWorkDetailItem.sum
                    resultOfWork.orderCount += resultOfWorkDetailItem.count
                    resultOfWork.orderCountUnit += resultOfWorkDetailItem.countUnit
                    resultOfWork.resultOfWorkDetailItems.add(resultOfWorkDetailItem)
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The cursor is null when its constructor threw, and is closed only if still open.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close()
            }
        }
    }

    /**
     * Has no GROUP BY, so each order line of the document comes back as its own row; lines with no
     * tier-I or tier-II orders are filtered out, and the unit condition is appended after that
     * filter.
     */
    private fun loadTempResultOfWorkByBlock(resultOfWork: ResultOfWork) {
        val detailItemSql = ResultOfWorkViewModel.getDetailItemJoinQueryByType(resultOfWorkDetalizationItem)

        val sql = "SELECT COALESCE(detailItem.id, '000000') AS ID, p.productId AS productId,\n" +
                "                 oi.OrdersI AS OrdersI, oi.OrdersII AS OrdersII, \n" +
                "                 COALESCE(detailItem.Name, '${localization.empty_result.replace("'", "''")}') AS Name, \n" +
                "                 oi.PriceI * oi.OrdersI + oi.PriceII * oi.OrdersII AS Sum, \n" +
                "                 oi.PriceI * oi.OrdersI AS SumI, oi.PriceII * oi.OrdersII AS SumII, \n" +
                "                 oi.OrdersI + oi.OrdersII AS Quantity, \n" +
                "                 (coalesce(p.Quantity, 0) * (oi.OrdersI + oi.OrdersII)) AS QuantityUnit, p.UnitId \n" +
                "               FROM Products p \n" +
                "               JOIN TempOrderItems oi ON p.ProductId = oi.ProductExtID\n" +
                "               JOIN TempOrderHeaders oh ON oi.OrderHeaderID = oh.ID AND oh.ID = '${currentDocId?.replace("'", "''")}' \n" +
                "               $detailItemSql\n" +
                "               WHERE (oi.OrdersI > 0 OR oi.OrdersII > 0) "

        val sqlUnit  = if (resultOfWork.unitId == null) "\n" else "AND p.UnitId = ${resultOfWork.unitId}\n"
        val orderBy = "ORDER BY detailItem.Name"
        val res = sql + sqlUnit + orderBy
        getTempResultOfWork(res.trimIndent(), resultOfWork)
    }

    /**
     * Works in two stages: rows are first summed per product, where tier discount prices can
     * replace the order prices, and then per-product items are summed per detail item ID into the
     * block.
     */
    private fun getTempResultOfWork(sql: String, resultOfWork: ResultOfWork) {
        var cursor: RenbevioCursorWrapper? = null
        try {
            cursor = RenbevioCursorWrapper(sql)
            // rows accumulated per product
            val data: MutableMap<String, ResultOfWorkDetailItem?> = mutableMapOf()
            if (cursor.moveToFirst()) {
                do {
                    val productId = cursor.getString("productId")
                    // Several lines for one product add into the item created from the first such
                    // line.
                    val resultOfWorkDetailItem = if(data.containsKey(productId)) {
                        data[productId] as ResultOfWorkDetailItem
                    } else {
                        val item = ResultOfWorkDetailItem()
                        item.id = cursor.getString("ID")
                        item.name = cursor.getString("Name")
                        data[productId] = item
                         item
                    }

                    val countORI = cursor.getDouble("Quantity")
                    val countORIUnit = cursor.getDouble("QuantityUnit")
                    resultOfWorkDetailItem.count += countORI
                    resultOfWorkDetailItem.countUnit += countORIUnit
                    // discounted prices take precedence; a tier without one uses its own order sum
                    var sumORI =
                        if (discountProductsI.containsKey(productId)) discountProductsI[productId]!! *  cursor.getDouble("OrdersI") else cursor.getDouble("SumI")
                    sumORI += if (discountProductsII.containsKey(productId)) discountProductsII[productId]!! *  cursor.getDouble("OrdersII") else cursor.getDouble("SumII")
                    // Each tier takes its discount price times its orders, or else its own
                    // PriceI*OrdersI or PriceII*OrdersII; for example, a tier-I discount price of
                    // 10 with OrdersI 3, and OrdersII 2 at PriceII 4 with no tier-II discount
                    // price, gives 38. Only when both parts come to 0.0 is the query's Sum used.
                    val sum = if(sumORI == 0.0) cursor.getDouble("Sum") else sumORI
                    resultOfWorkDetailItem.sum += sum

                    // Block totals take the discounted sum per row, so they match the sum of the
                    // detail items.
                    resultOfWork.orderSum += sum
                    resultOfWork.orderCount += countORI
                    resultOfWork.orderCountUnit += countORIUnit
                } while (cursor.moveToNext())

                // products merged by detail item id
                val map = mutableMapOf<String, ResultOfWorkDetailItem?>()

                // mutableMapOf keeps insertion order, so detail items appear in the order their
                // first product came from the name-ordered query. Example: two products under one
                // brand with sums 38 and 12 give one item with sum 50.
                for(key in data.keys) {
                    val value = data[key]
                    value?.let {
                        val id = it.id
                        if (!map.containsKey(id)) {
                            // A new item is built so the per-product items are not changed by
                            // later additions.
                            val resultOfWorkDetailItem = ResultOfWorkDetailItem()
                            resultOfWorkDetailItem.id = value.id
                            resultOfWorkDetailItem.name = value.name
                            resultOfWorkDetailItem.sum = value.sum
                            resultOfWorkDetailItem.count = value.count
                            resultOfWorkDetailItem.countUnit = value.countUnit
                            map[id] = resultOfWorkDetailItem
                        } else {
                            val resultOfWorkDetailItem = map[id]
                            resultOfWorkDetailItem?.sum = (resultOfWorkDetailItem?.sum ?: 0.0) + value.sum
                            resultOfWorkDetailItem?.count = (resultOfWorkDetailItem?.count ?: 0.0) + value.count
                            resultOfWorkDetailItem?.countUnit = (resultOfWorkDetailItem?.countUnit ?: 0.0) + value.countUnit
                        }
                    }
                }


                // Added to the block in the map's insertion order.
                for(key in map.keys) {
                    resultOfWork.resultOfWorkDetailItems.add(map[key]!!)
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close()
            }
        }
    }

    /**
     * Replaces both price maps; when a product ID repeats in a list, its last price wins. The
     * prices take effect on the next load.
     */
    fun setDiscountProducts(discountProductsI: List<ResultDiscountProduct>, discountProductsII: List<ResultDiscountProduct>) {
        this.discountProductsI.clear()
        this.discountProductsII.clear()
        discountProductsI.forEach {
            this.discountProductsI[it.productId] = it.price
        }
        discountProductsII.forEach {
            this.discountProductsII[it.productId] = it.price
        }
    }

    fun reloadData() {
        // The previous job is cancelled without blocking the calling thread. loadData waits for it
        // to finish, so two jobs never clear and fill the shared data list at the same time.
        // loadData on its own does not cancel anything.
        job?.cancel()
        loadData()
    }

    fun loadData() {
        // The previous job is captured before job is reassigned, so the new coroutine can wait on
        // it.
        val previousJob = job
        job = viewModelScope.launch(Dispatchers.IO) {
            previousJob?.join()
            // Cleared only after the previous job has finished, so its rows cannot mix with these.
            data.clear()
            loadResultOfWorkByType(RESULT_OF_WORK_PERIOD_TYPE_TODAY)
            if (isShowMountPeriodType) {
                loadResultOfWorkByType(RESULT_OF_WORK_PERIOD_TYPE_MOUNT)
            }

            withContext(Dispatchers.Main) {
                // A copy is posted so that the next load's clear does not change the list the
                // observers already hold.
                _viewData.setValue(data.toList())
            }
        }
    }

    /**
     * With the month enabled, data ends up as today's main block, today's unit blocks, then the
     * same for the month.
     */
    private fun loadResultOfWorkByType(periodType: Int) {
        // Without a signed-in user the employee ID is empty, and the saved-order query filters on
        // that empty value.
        val employeeID: String = RenbevioContext.getInstance().getUserRenbevio()?.getEmployeeID() ?: ""

        var resultOfWork = ResultOfWork()
        resultOfWork.isMainBlock = true
        resultOfWork.title = if (periodType == RESULT_OF_WORK_PERIOD_TYPE_MOUNT) localization.title_block_main_mount else localization.title_block_main

        // The temporary-order path ignores periodType, so both period passes read the same
        // document.
        if (StringUtil.isBlank(currentDocId)) {
            loadResultOfWorkByBlock(resultOfWork, employeeID, periodType)
        } else {
            loadTempResultOfWorkByBlock(resultOfWork)
        }
        // The main block is added even when it has no rows.
        data.add(resultOfWork)

        for (unitsType in UnitsType.get().unitsTypes) {
            resultOfWork = ResultOfWork()
            // The unit's caseLabel is formatted into the period's block title.
            val title =  if (periodType == RESULT_OF_WORK_PERIOD_TYPE_MOUNT) java.lang.String.format(localization.title_block_mount, unitsType.caseLabel) else String.format(localization.title_block, unitsType.caseLabel)
            resultOfWork.title = title
            resultOfWork.unitId = unitsType.id
            if (StringUtil.isBlank(currentDocId)) {
                loadResultOfWorkByBlock(resultOfWork, employeeID, periodType)
            } else {
                loadTempResultOfWorkByBlock(resultOfWork)
            }
            // Unit blocks with no rows are dropped.
            if (resultOfWork.resultOfWorkDetailItems.size > 0) {
                data.add(resultOfWork)
            }
        }
    }

}
