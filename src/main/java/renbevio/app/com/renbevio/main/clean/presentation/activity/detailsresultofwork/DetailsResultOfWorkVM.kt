/*
 * Builds per-product totals for a results-of-work detail list from one of two sources. The first
 * source is order history in OrderItems and OrderHeaders, filtered by period. The second is the
 * TempOrderItems rows of one document, where discount prices can replace the sums. Each loadData
 * overload starts a coroutine on Dispatchers.IO, builds SQL and reads it through
 * RenbevioCursorWrapper into ResultOfWorkDetailItem objects, then posts the list to data on
 * Dispatchers.Main. A query failure is printed, and the list gathered up to that point is posted,
 * which may be empty.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.detailsresultofwork

import android.database.DatabaseUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import renbevio.app.com.renbevio.main.activities.fragments.resultofwork.ResultOfWorkViewModel
import renbevio.app.com.renbevio.main.businessLayer.Q
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.entity.ResultDiscountProduct
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.utils.Convert
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel для экрана DetailsResultOfWork.
 * Переносит тяжёлую логику загрузки данных на IO-диспетчер,
 * освобождая main-thread и UI.
 */
class DetailsResultOfWorkVM : ViewModel() {

    /**
     * One display row: the nullable string fields hold text ready to show, and the body fields
     * below hold the raw numbers behind it.
     */
    data class ResultOfWorkDetailItem(
        var code: String? = null,
        var name: String? = null,
        var sum: String? = null,
        var count: String? = null,
        var countUnit: String? = null
    ) {
        /**
         * Declared in the body, so these are left out of equals, hashCode and copy; only the
         * document path fills and sums them, and the history path leaves them at 0.0.
         */
        var sumN: Double = 0.0
        var countN: Double = 0.0
        var countUnitN: Double = 0.0
    }

    /**
     * Only assigned on Main, and each finished load replaces the whole list, so if two loads
     * overlap the one that finishes last is what observers keep.
     */
    private val _data = MutableLiveData<List<ResultOfWorkDetailItem>>()
    val data: LiveData<List<ResultOfWorkDetailItem>> = _data

    /**
     * History variant: periodType picks a current-month window or today's window for the order
     * dates.
     */
    fun loadData(
        unitId: Int?,
        detailItemId: String?,
        detailItemType: String,
        periodType: Int
    ) {
        // LiveData.value must be set on the main thread, hence the switch back after the database
        // work on IO.
        viewModelScope.launch(Dispatchers.IO) {
            val result = loadProducts(unitId, detailItemId, detailItemType, periodType)
            withContext(Dispatchers.Main) {
                _data.value = result
            }
        }
    }

    /**
     * Document variant: reads one document's temporary order lines, with optional per-tier
     * discount prices keyed by product id.
     */
    fun loadData(
        currentDocId: String,
        unitId: Int?,
        detailItemId: String?,
        _discountProductsI: List<ResultDiscountProduct>?,
        _discountProductsII: List<ResultDiscountProduct>?,
        detailItemType: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null list leaves its map empty, so the SQL sums are used; if a productId appears
            // twice, the later price overwrites the earlier one.
            val discountI = LinkedHashMap<String, Double>()
            val discountII = LinkedHashMap<String, Double>()
            _discountProductsI?.forEach { discountI[it.productId] = it.price }
            _discountProductsII?.forEach { discountII[it.productId] = it.price }
            val result = loadProductsByDocId(currentDocId, unitId, detailItemId, discountI, discountII, detailItemType)
            withContext(Dispatchers.Main) {
                _data.value = result
            }
        }
    }

    // ===================== Приватные методы загрузки =====================

    private fun loadProducts(
        unitId: Int?,
        detailItemId: String?,
        detailItemType: String,
        periodType: Int
    ): List<ResultOfWorkDetailItem> {
        // Without a logged-in user the employee filter compares against an empty string.
        val employeeId = RenbevioContext.getInstance().userRenbevio?.employeeID ?: ""
        val displayList = ArrayList<ResultOfWorkDetailItem>()

        // Supplies the join that defines the detailItem alias used in the condition below.
        val detailItemJoinSQL = ResultOfWorkViewModel.getDetailItemJoinQueryByType(detailItemType)
        // Only the month constant selects the month range; any other periodType value falls to the
        // current day's range.
        val periodFilter = if (periodType == ResultOfWorkViewModel.RESULT_OF_WORK_PERIOD_TYPE_MOUNT)
            " oh.CreateDate " + Q.getSqlBetweenCurrentMount() + " "
        else
            " oh.CreateDate " + Q.getSqlBetweenDayStartAndEnd_No_T(Calendar.getInstance().time) + " "

        // "000000" is handled like null and selects products with no detail item; the employee
        // filter is added only in the specific-item branch.
        val detailItemCondition = if (detailItemId != null && detailItemId != "000000")
            " AND detailItem.id =${DatabaseUtils.sqlEscapeString(detailItemId)}\n  AND oh.EmployeeExtID = ${DatabaseUtils.sqlEscapeString(employeeId)}"
        else
            " AND (detailItem.id IS NULL OR detailItem.id = '' )\n"

        // unitId null or 0 turns the unit filter off; an Int can be inlined, while string ids go
        // through sqlEscapeString.
        val unitFilter = if (unitId == null || unitId == 0) "" else " AND p.UnitId = $unitId"

        // Grouped by product code, so each product yields one row; example: p.Quantity 0.5 with
        // order lines of 2 and 4 gives Quantity 6 and QuantityUnit 3.
        val query = "SELECT p.ExtID AS Code,\n" +
                "               p.Name AS Name,\n" +
                "               sum(oi.Price * oi.Quantity) AS Sum, \n" +
                "               sum(oi.Quantity) AS Quantity, \n" +
                "               sum(coalesce(p.Quantity, 0) * oi.Quantity) AS QuantityUnit, \n" +
                "               p.UnitId\n" +
                "            FROM Products p\n" +
                "            JOIN OrderItems oi ON p.ProductId = oi.ProductExtID\n" +
                "            JOIN OrderHeaders oh ON oi.OrderHeaderID = oh.ID \n" +
                "                AND $periodFilter\n" +
                "            $detailItemJoinSQL\n" +
                "            WHERE 1=1 $unitFilter\n" +
                "            $detailItemCondition\n" +
                "            GROUP BY p.ExtID\n" +
                "            ORDER BY p.Name;"

        // Nullable so the finally block can still run if the wrapper constructor throws before a
        // cursor exists.
        var cursor: RenbevioCursorWrapper? = null
        try {
            cursor = RenbevioCursorWrapper(query)
            if (cursor.moveToFirst()) {
                do {
                    val item = ResultOfWorkDetailItem()
                    item.code = cursor.getString("Code")
                    item.name = cursor.getString("Name")
                    item.sum = Convert.moneyToStringDebitWithS(cursor.getDouble("Sum"))
                    item.count = Convert.moneyToStringDebitWithS(cursor.getDouble("Quantity"))
                    item.countUnit = Convert.moneyToStringDebitWithS(cursor.getDouble("QuantityUnit"))
                    displayList.add(item)
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            // Errors are swallowed: rows read before the failure are still returned and posted.
            e.printStackTrace()
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
        }
        return displayList
    }

    /**
     * Unlike loadProducts, there is no period or employee filter here; lines whose two tier
     * quantities add up to 0 are excluded in SQL.
     */
    private fun loadProductsByDocId(
        currentDocId: String,
        unitId: Int?,
        detailItemId: String?,
        discountProductsI: Map<String, Double>,
        discountProductsII: Map<String, Double>,
        detailItemType: String
    ): List<ResultOfWorkDetailItem> {
        val displayList = ArrayList<ResultOfWorkDetailItem>()

        // No GROUP BY: one row per document line, so the Kotlin loop can replace per-line sums
        // with discount prices before totals are added up.
        val sql = ("\n"
                + "            SELECT p.productId AS productId,\n"
                + "                p.ExtID AS Code,\n"
                + "                p.Name AS Name,\n"
                + "                oi.PriceI * oi.OrdersI AS SumI, \n"
                + "                oi.PriceII * oi.OrdersII AS SumII, \n"
                + "                oi.OrdersI AS QuantityI, \n"
                + "                oi.OrdersII AS QuantityII, \n"
                + "                COALESCE(p.Quantity, 0) * (oi.OrdersI + oi.OrdersII) AS QuantityUnit, \n"
                + "                p.UnitId\n"
                + "            FROM Products p\n"
                + "            JOIN TempOrderItems oi ON p.ProductId = oi.ProductExtID AND oi.orderHeaderId = " + DatabaseUtils.sqlEscapeString(currentDocId) + "\n"
                + "            " + ResultOfWorkViewModel.getDetailItemJoinQueryByType(detailItemType) + "\n"
                + "            WHERE 1=1 "
                + (if (unitId == null || unitId == 0) "" else "AND p.UnitId = $unitId")
                + " "
                + (if (detailItemId != null && detailItemId != "000000") " AND detailItem.id =" + DatabaseUtils.sqlEscapeString(detailItemId) + "\n" else "AND (detailItem.id IS NULL OR detailItem.id = '' )\n")
                + " AND (oi.OrdersI + oi.OrdersII) > 0\n"
                + "            ORDER BY p.Name;")

        var cursor: RenbevioCursorWrapper? = null
        try {
            cursor = RenbevioCursorWrapper(sql)
            if (cursor.moveToFirst()) {
                val productList = ArrayList<ResultOfWorkDetailItem>()
                do {
                    val item = ResultOfWorkDetailItem()
                    item.code = cursor.getString("Code")
                    item.name = cursor.getString("Name")
                    val qntI = cursor.getDouble("QuantityI")
                    val qntII = cursor.getDouble("QuantityII")
                    val productId = cursor.getString("productId")
                    // Example: qntI 3 with a discount price of 10 gives sumI 30 whatever SumI
                    // holds; with no map entry the SumI column is used.
                    val sumI = discountProductsI[productId]?.let { qntI * it } ?: cursor.getDouble("SumI")
                    // A price from the discount map, keyed by productId, is multiplied by that
                    // tier's quantity and takes the place of the SumI or SumII column for that
                    // product, which already holds price times quantity.
                    item.sumN = sumI + (discountProductsII[productId]?.let { qntII * it }
                        ?: cursor.getDouble("SumII"))
                    // The count adds both tiers, while QuantityUnit from SQL already multiplies
                    // p.Quantity by both tiers together.
                    item.countN = qntI + qntII
                    item.countUnitN = cursor.getDouble("QuantityUnit")
                    productList.add(item)
                } while (cursor.moveToNext())

                // Merges lines that share a Code into the first item seen, which then accumulates
                // the rest; insertion order keeps the SQL's name ordering, and null codes merge
                // with each other.
                val tmpHash = LinkedHashMap<String?, ResultOfWorkDetailItem>()
                for (item in productList) {
                    val existing = tmpHash[item.code]
                    if (existing != null) {
                        existing.sumN += item.sumN
                        existing.countN += item.countN
                        existing.countUnitN += item.countUnitN
                    } else {
                        tmpHash[item.code] = item
                    }
                }

                // Text is formatted only after merging, so the strings show the summed totals, not
                // single lines.
                for (item in tmpHash.values) {
                    item.sum = Convert.moneyToStringDebitWithS(item.sumN)
                    item.count = Convert.moneyToStringDebitWithS(item.countN)
                    item.countUnit = Convert.moneyToStringDebitWithS(item.countUnitN)
                    displayList.add(item)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Closing happens on both success and failure; the isClosed check avoids closing
            // twice.
            if (cursor != null && !cursor.isClosed) cursor.close()
        }
        return displayList
    }
}
