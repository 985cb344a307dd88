/*
 * Holds the state of the order being entered in OrderDocActivity and runs its database work:
 * counting ordered products, totals by warehouse, storing document attributes, and finding promos
 * over budget. Slow queries run in viewModelScope on the IO dispatcher, and their results come
 * back on the main thread. The companion needs no instance and works directly on Db and
 * LocalSettings. It builds one SQL condition for not sent orders below their point's minimum and
 * reuses it both to count such orders and to requeue visits. It also finds an unfinished temporary
 * order, checks it and offers it again.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import renbevio.app.com.renbevio.main.activities.order.OrderDocActivity
import renbevio.app.com.renbevio.main.businessLayer.DocSale
import renbevio.app.com.renbevio.main.businessLayer.Q
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits
import renbevio.app.com.renbevio.main.businessLayer.promobudget.OverBudgetInfo
import renbevio.app.com.renbevio.main.businessLayer.promobudget.loadPromoNamesOverBudgetByTemp
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderHeaderDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitsDao
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.domain.usecase.promobudgets.SyncPromoBudgetsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.questctpr.STPRQuestionnairesUseCase
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.entity.ProductCalculateEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.entity.ResultDiscountProduct
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.QuoteRefreshStatus
import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.dialogs.ordercreateerror.OrderCreateErrorDialog
import renbevio.app.com.renbevio.main.services.LocalSettings
import renbevio.app.com.renbevio.main.services.RenbevioContext
import java.util.Calendar
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * View model of the order document (OrderDocActivity): the state of the order being entered, and,
 * in the companion, the checks on temporary orders left unfinished and on orders below the
 * minimum amount of their point that the route, the visit steps and the upload use.
 */
class OrderDocActivityViewModel(
    private val tempOrderItemsDao: TempOrderItemsDao,
    val stprQuestionnairesUseCase: STPRQuestionnairesUseCase,
    private val syncPromoBudgetsUseCase: SyncPromoBudgetsUseCase,
) : ViewModel() {

    /** Discounts by calculation step, published after the totals are recalculated. */
    val productDiscount = MutableLiveData<Map<Int, ProductCalculateEntity>>()
    /**
     * Loading flag of the over-budget check, set at the start of
     * recalculationDiscountProgramsBudgets.
     */
    val _calculatePromoBudgetLoadingStatus = MutableLiveData<Boolean>()
    /**
     * Passed to the promo budget sync as the place its result is delivered.
     */
    var _syncPromoLiveCallback = MutableLiveData<NetworkResponseInfo>()
    var responseObserver: Observer<NetworkResponseInfo>? = null
    val _syncPromoBudgetSuccessStatus = MutableLiveData<Boolean>()
    val quoteRefreshStatus = MutableLiveData<QuoteRefreshStatus?>()
    var quoteRefreshJob: Job? = null

    /** The order form values are entered in: 'W' form I, 'B' form II. */
    val inputFieldSwitcher = InputFieldSwitcher()
    var curItemExtId: String? = null
    var curItemName: String? = null

    /**
     * Holder of the current form, starting at 'W', so a new document opens in form I.
     */
    class InputFieldSwitcher {
        var currentFieldId: Char = 'W'
    }

    /**
     * Only 'W' counts as form I, and any other character is treated as form II.
     */
    fun isFirstDocForm() = inputFieldSwitcher.currentFieldId == 'W'

    /**
     * Called before the grid is sorted anew. Quantities already stand in the temp order tables and the
     * row under edit in this view model, so there is nothing more to keep.
     */
    fun saveState() {}

    /** Number of different products ordered in the given form ("I" or "II") of the order. */
    fun loadTempOrderItemsUniqueCount(orderHeaderID: String, orderForm: String): Long {
        // A column name cannot be a bound parameter, so one of two fixed names is written into the
        // text, and anything but "I" selects OrdersII. Example: with "II", a product on two rows
        // with OrdersII of 2 and 1 counts once because of DISTINCT.
        val column = if (orderForm == "I") "OrdersI" else "OrdersII"
        return tempOrderItemsDao.loadTempOrderItemsUniqueCount(
            SimpleSQLiteQuery(
                "SELECT COUNT(DISTINCT ProductExtID) FROM TempOrderItems WHERE OrderHeaderId = ? AND $column > 0",
                arrayOf(orderHeaderID)
            )
        )
    }

    /** Refreshes the promo budgets of the point from the server; the result comes to _syncPromoLiveCallback. */
    suspend fun syncPromoBudgets(pointOfSaleIdExt: String) {
        // The view model's scope is passed on, so the sync ends when the view model is cleared.
        syncPromoBudgetsUseCase.suspendSyncPromoBudgetsOptionally(listOf(pointOfSaleIdExt), viewModelScope, _syncPromoLiveCallback)
    }

    /** Sum and quantity of the order in work by warehouse, delivered on the main thread. */
    fun loadWarehousePrices(onLoaded: (List<OrderByWarehouseTotals>) -> Unit) {
        // Without a document in work nothing is loaded and onLoaded is never called.
        val docId = OrderDocActivity.getDocSale()?.docId ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val totals = ArrayList<OrderByWarehouseTotals>()
            // For each row the two forms are added, with missing values taken as 0, and rows with
            // no quantity are left out. Warehouses are matched ignoring case, and a warehouse id
            // with no match gives a group with a null name. Example: rows of 2 pcs for 100 and 3
            // pcs for 150 at one warehouse give a total of 250 and a count of 5.
            Db.getInstance().selectSQL(
                "SELECT w.Name, SUM(COALESCE(toi.RowSumI, 0) + COALESCE(toi.RowSumII, 0)), " +
                        "SUM(COALESCE(toi.OrdersI, 0) + COALESCE(toi.OrdersII, 0)) FROM TempOrderItems toi " +
                        "LEFT JOIN Warehouses w ON lower(w.ExtId) = lower(toi.warehouseExtId) " +
                        "WHERE toi.OrderHeaderID = ? AND (COALESCE(toi.OrdersI, 0) + COALESCE(toi.OrdersII, 0)) > 0 " +
                        "GROUP BY toi.warehouseExtId", arrayOf(docId)
            )?.use { cursor ->
                while (cursor.moveToNext())
                    totals.add(OrderByWarehouseTotals(cursor.getString(0), cursor.getDouble(1), cursor.getDouble(2)))
            }
            // Switches back to the main thread so onLoaded may update views.
            withContext(Dispatchers.Main) { onLoaded(totals) }
        }
    }

    /** Removes the extra attribute values stored for the document before it is saved again. */
    fun clearDocAttributesByDoc(docSale: DocSale) {
        // With a null or empty id there is nothing to delete.
        if (docSale.docId.isNullOrEmpty()) return
        Db.getInstance().execSQL("DELETE FROM DocumentAttributeValues WHERE documentId = ?", arrayOf<Any>(docSale.docId))
    }

    /**
     * Stores the extra attributes of the header for every order saved from the document: the
     * orders of both forms and the promo orders. replaceExisting first removes values already
     * stored for those orders.
     */
    fun saveDocAttributes(docSale: DocSale, docI: String?, docII: String?, promoOrderIList: List<String>?,
                          promoOrderIIList: List<String>?, replaceExisting: Boolean) {
        val documentIds = ArrayList<String>()
        // Null or empty ids for the two forms are skipped, while promo order ids are taken as
        // given.
        listOf(docI, docII).forEach { if (!it.isNullOrEmpty()) documentIds.add(it) }
        promoOrderIList?.let { documentIds.addAll(it) }
        promoOrderIIList?.let { documentIds.addAll(it) }
        for (documentId in documentIds) {
            // Without replaceExisting, earlier values stay and the new rows are added beside them.
            if (replaceExisting)
                Db.getInstance().execSQL("DELETE FROM DocumentAttributeValues WHERE documentId = ?", arrayOf<Any>(documentId))
            // Every attribute of the header is written for every order id, each row with a fresh
            // random id. Example: two orders and three attributes give six rows.
            for ((attributeId, value) in docSale.mDocHeader.additionalAttributes) {
                Db.getInstance().execSQL(
                    "INSERT INTO DocumentAttributeValues (id, documentId, documentAttrId, value) VALUES (?, ?, ?, ?)",
                    arrayOf<Any?>(UUID.randomUUID().toString(), documentId, attributeId, value)
                )
            }
        }
    }

    /**
     * After the budgets of the point were refreshed: the promos of the order in work that are over
     * their budget, delivered to budgetListener on the main thread.
     */
    fun recalculationDiscountProgramsBudgets(twinId: String, priceId: String, deliveryDate: String, docId: String?,
                                             orderRespite: Int, warehouseId: String, budgetListener: OnCompleteBudgetListener) {
        // Assigned through value before the launch, so the loading state shows at once. This needs
        // the caller to be on the main thread.
        _calculatePromoBudgetLoadingStatus.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val promoOverBudgetInfoList = Ref.ObjectRef<List<OverBudgetInfo>>()
            // The over-budget list is loaded on the IO dispatcher. It is then passed, on the main
            // thread, to RecalculationDiscountProgramsBudgetsComplete together with
            // budgetListener.
            promoOverBudgetInfoList.element = loadPromoNamesOverBudgetByTemp()
            withContext(Dispatchers.Main) {
                RecalculationDiscountProgramsBudgetsComplete(this@OrderDocActivityViewModel, budgetListener, promoOverBudgetInfoList).invoke()
            }
        }
    }

    /** Sum and quantity of the order by warehouse, for the totals popup. */
    class OrderByWarehouseTotals(val warehouseName: String?, val total: Double, val count: Double)

    /** Steps of preparing the temporary order for the grid, reported to the order screen. */
    interface InitTempOrderStepsCallback {
        fun onComplete()
        fun updateFillGridWithData()
        fun updateGridColumns(additionalCondition: String)
        fun updatePromoInPrice(promoInPrice: Boolean)
    }

    /**
     * Receives the promos over budget found by recalculationDiscountProgramsBudgets.
     */
    interface OnCompleteBudgetListener {
        fun onComplete(overBudgetInfoList: List<OverBudgetInfo>?)
    }

    interface OnCompleteListener {
        fun onComplete(discountProductsI: ArrayList<ResultDiscountProduct>, discountProductsII: ArrayList<ResultDiscountProduct>)
    }

    /**
     * Result of the minimum amount check: either the minimum and the form that fell short, or
     * success.
     */
    interface SalesRouteCallback {
        fun onOrderAmountNotEnough(minOrderAmount: Int, form: String)
        fun onSuccess()
    }

    companion object {
        /** Minimum amount type of a point: 1 on today's route, 2 out of route, 0 no minimum. */
        private const val MIN_AMOUNT_IN_ROUTE = 1
        private const val MIN_AMOUNT_WITHOUT_ROUTE = 2

        /**
         * Counts the items of the order under alias oh whose product has typeId 1. Above 0 it
         * means the order holds SKU, and it is copied with the alias renamed for inner queries.
         */
        private const val SQL_SKU_COUNT = "(SELECT COUNT(oi.ID) FROM OrderItems oi JOIN Products p ON oi.ProductExtID = p.ProductId " +
                "WHERE oi.OrderHeaderID = oh.ID AND p.typeId = 1)"

        /**
         * Gives type 1 when the point has a route starting today and type 2 otherwise, but 0 when
         * that type's minimum setting is not positive. Example: out of route with a minimum of 0
         * gives 0, so callers skip the check.
         */
        fun getMinOrdersAmountForSalePointType(pointOfSaleExtId: String, salerRoutesDao: SalerRoutesDao): Int {
            val today = Calendar.getInstance().time
            val type = if (salerRoutesDao.hasSaleRouteFromToday(pointOfSaleExtId, Q.getSqlDayStart(today), Q.getSqlDayEnd(today)))
                MIN_AMOUNT_IN_ROUTE else MIN_AMOUNT_WITHOUT_ROUTE
            return if (LocalSettings.getMinOrdersAmountForSalePoint(type) > 0) type else 0
        }

        /**
         * Not sent orders with SKU whose point has not reached its minimum amount on the order's day: in one
         * order, or in the sum of that day's orders, as the settings of the point's type say.
         */
        private fun belowMinAmountCondition(): Pair<String, Array<Any>> {
            val minInRoute = LocalSettings.getMinOrdersAmountForSalePoint(MIN_AMOUNT_IN_ROUTE)
            val minWithoutRoute = LocalSettings.getMinOrdersAmountForSalePoint(MIN_AMOUNT_WITHOUT_ROUTE)
            // The route is tested on the order's own date rather than today, and routes the user
            // added by hand do not count.
            val inRoute = "EXISTS (SELECT 1 FROM SalerRoutes sr WHERE sr.TTExtID = t.TTExtID AND DATE(sr.RouteDate) = DATE(oh.CreateDate) AND sr.isAddByUser = 0)"
            // Non-draft orders with SKU of the same point on the same date, sent or not, from
            // which the reached amount is taken.
            val todayOrders = "FROM OrderHeaders ohh JOIN Twins tt ON ohh.TwinID = tt.ID AND tt.TTExtID = t.TTExtID " +
                    "WHERE ohh.isDraft = 0 AND DATE(oh.CreateDate) = DATE(ohh.CreateDate) AND " + SQL_SKU_COUNT.replace("oh.ID", "ohh.ID") + " > 0"
            // In one-order mode the largest single order counts, otherwise the day's sum. Example:
            // minimum 500 and orders of 300 and 250: one-order mode reaches 300 and stays below,
            // while sum mode reaches 550 and passes.
            val reached = "CASE WHEN $inRoute THEN (CASE WHEN CAST(? AS INTEGER) = 1 THEN COALESCE((SELECT MAX(ohh.TotalSum) $todayOrders), 0) " +
                    "ELSE COALESCE((SELECT SUM(ohh.TotalSum) $todayOrders), 0) END) " +
                    "ELSE (CASE WHEN CAST(? AS INTEGER) = 1 THEN COALESCE((SELECT MAX(ohh.TotalSum) $todayOrders), 0) " +
                    "ELSE COALESCE((SELECT SUM(ohh.TotalSum) $todayOrders), 0) END) END"
            // A minimum of 0 for the point's route kind turns the check off through the ($min) > 0
            // test.
            val min = "CASE WHEN $inRoute THEN CAST(? AS REAL) ELSE CAST(? AS REAL) END"
            val where = "oh.Sent = 0 AND oh.isDraft = 0 AND $SQL_SKU_COUNT > 0 AND ($min) > 0 AND ($reached) < ($min)"
            // The values must follow the order of the ? marks: two for the first $min, the two
            // one-order flags for $reached, then two for the last $min.
            val args: Array<Any> = arrayOf(
                minInRoute, minWithoutRoute,
                if (LocalSettings.isMinOrdersAmountInOneOrder(MIN_AMOUNT_IN_ROUTE)) 1 else 0,
                if (LocalSettings.isMinOrdersAmountInOneOrder(MIN_AMOUNT_WITHOUT_ROUTE)) 1 else 0,
                minInRoute, minWithoutRoute
            )
            return Pair(where, args)
        }

        /**
         * The args are bound through SimpleSQLiteQuery with their own numeric types.
         */
        fun getNotSentBelowMinimumAmountOrdersCount(orderHeaderDao: OrderHeaderDao): Int {
            val (where, args) = belowMinAmountCondition()
            return orderHeaderDao.getNotSentBelowMinAmountOrdersCount(
                SimpleSQLiteQuery("SELECT COUNT(oh.ID) FROM OrderHeaders oh JOIN Twins t ON oh.TwinID = t.ID WHERE $where", args)
            )
        }

        /**
         * After an order of the point was changed or deleted, the visits of the point's not sent
         * orders are queued again, so the next upload checks the minimum amount anew.
         */
        fun updateOrdersStatusBelowMinAmount(enableMinOrderAmountType: Int, pointOfSaleExtId: String, orderHeaderDao: OrderHeaderDao) {
            // Type 0 means no minimum applies, so no visit is requeued.
            if (enableMinOrderAmountType <= 0) return
            // Every not sent, non-draft order of the point that has a visit gets its visit version
            // raised and is marked not sent, whatever its amount.
            val cursor = Db.getInstance().selectSQL(
                "SELECT DISTINCT oh.VisitID FROM OrderHeaders oh JOIN Twins t ON oh.TwinID = t.ID " +
                        "WHERE t.TTExtID = ? AND oh.Sent = 0 AND oh.isDraft = 0 AND oh.VisitID IS NOT NULL", arrayOf(pointOfSaleExtId)
            ) ?: return
            cursor.use { while (it.moveToNext()) Visits.upVisitVersionAndSetNotSend(it.getString(0)) }
        }

        /**
         * Before an upload: visits already sent that hold orders kept back below the minimum, whose
         * point has reached it since, are sent again with a new version.
         */
        fun upVisitVersionForNotSentAndAboveMinOrders(visitsDao: VisitsDao) {
            // Under the outer filters, NOT of the whole condition keeps orders whose minimum is 0
            // or already reached, and only visits already sent are picked.
            val (where, args) = belowMinAmountCondition()
            // Arguments are passed as strings here, and the CASTs inside the condition turn them
            // back into numbers for the comparisons.
            val cursor = Db.getInstance().selectSQL(
                "SELECT DISTINCT oh.VisitID FROM OrderHeaders oh JOIN Twins t ON oh.TwinID = t.ID JOIN Visits v ON v.ID = oh.VisitID " +
                        "WHERE v.Sent = 1 AND oh.Sent = 0 AND oh.isDraft = 0 AND $SQL_SKU_COUNT > 0 AND NOT ($where)",
                args.map { it.toString() }.toTypedArray()
            ) ?: return
            cursor.use { while (it.moveToNext()) Visits.upVisitVersionAndSetNotSend(it.getString(0)) }
        }

        /**
         * An empty list of actual promo actions lets every promo action pass.
         */
        fun isActualPromoAction(promoActionId: String): Boolean =
            OrderDocActivity.actualPromoActions.isEmpty() || OrderDocActivity.actualPromoActions.contains(promoActionId)

        /**
         * An empty list of actual discount programs lets every program pass.
         */
        fun isActualDiscountProgram(discountProgramId: String): Boolean =
            OrderDocActivity.actualDiscountPrograms.isEmpty() || OrderDocActivity.actualDiscountPrograms.contains(discountProgramId)

        /**
         * FROM part of the query of the unfinished temporary order: of the current visit, or, for
         * an order without a visit, of the temporary point.
         */
        fun getRestoreDocQueryConditions(isFakeVisit: Boolean): String {
            val base = "FROM TempOrderHeaders toh LEFT JOIN Warehouses w ON lower(w.ExtId) = lower(toh.WarehouseExtID) "
            return if (isFakeVisit) {
                // The point or visit id is written into the text as a literal, with single quotes
                // doubled so it stays one string.
                val pointId = RenbevioContext.getInstance().tempPointsOfSale?.extID ?: ""
                base + "JOIN Twins t ON toh.TwinID = t.ID WHERE t.TTExtID = '" + pointId.replace("'", "''") + "' "
            } else {
                val visitId = RenbevioContext.getInstance().currentVisit?.id ?: ""
                base + "WHERE toh.VisitID = '" + visitId.replace("'", "''") + "' "
            }
        }

        /**
         * The stored temporary order may be restored: it has items, and a visit order belongs to a
         * visit that still exists.
         */
        fun validationRestoredDocOrder(isFakeVisit: Boolean, tempOrderId: String?, visitId: String?): Boolean {
            // Without a temporary order id there is nothing to restore.
            if (tempOrderId.isNullOrEmpty()) return false
            val itemsCount = Db.getInstance().getDataIntValue(
                "SELECT COUNT(*) FROM TempOrderItems WHERE OrderHeaderId = '" + tempOrderId.replace("'", "''") + "'", 0
            )
            // A header without items is never offered.
            if (itemsCount <= 0) return false
            // An order without a visit needs no visit check, otherwise its visit must still be
            // found. Example: 4 items with a visit id that is no longer found gives false.
            return isFakeVisit || (!visitId.isNullOrEmpty() && Visits.getVisitByIdOrNull(visitId) != null)
        }

        /** An unfinished temporary order exists for the visit (or, isFakeVisit, for the temporary point). */
        fun isHaveOldOrder(isFakeVisit: Boolean): Boolean {
            // When no cursor is returned, no old order is reported.
            val cursor = Db.getInstance().selectSQL("SELECT toh.ID, toh.VisitID " + getRestoreDocQueryConditions(isFakeVisit)) ?: return false
            return cursor.use {
                // Only the first header found is checked.
                it.moveToFirst() && validationRestoredDocOrder(isFakeVisit, it.getString(0), it.getString(1))
            }
        }

        /** The temporary order is the copy of an order already saved in the documents. */
        fun isHaveCreatedOldOrderInDocs(isFakeVisit: Boolean): Boolean = getOldEditOrderDoc().isNotEmpty()

        /** Id of the saved order the temporary order was opened from, or "". */
        fun getOldEditOrderDoc(): String =
            Db.getInstance().getDataStringValue(
                "SELECT oh.ID FROM TempOrderHeaders toh JOIN OrderHeaders oh ON oh.ID = toh.ID", ""
            ) ?: ""

        /** The point of the unfinished temporary order, when it is not the point of an open visit. */
        fun tryRestorePointsOfSaleByTempOrderHeader(): PointsOfSale? {
            // Takes the point of a header that has no visit, or whose visit is not active. A
            // header of an active visit yields nothing here.
            val pointId = Db.getInstance().getDataStringValue(
                "SELECT t.TTExtID FROM TempOrderHeaders toh JOIN Twins t ON toh.TwinID = t.ID " +
                        "WHERE toh.VisitID IS NULL OR toh.VisitID NOT IN (SELECT ID FROM Visits WHERE Active = 1)", ""
            )
            // Null when there is no such header, so a point is restored only for an order without
            // a live visit.
            return if (pointId.isNullOrEmpty()) null else PointsOfSale(pointId)
        }

        /** Offers the unfinished order of the visit again, through the order checks. */
        fun tryRestoreOrderDoc() {
            // isFakeVisit is false, so the restored order is looked up by the current visit.
            showRestoreDialog(false)
        }

        /** Offers the unfinished order of the temporary point (order without a visit) again. */
        fun tryRestoreFakeOrderDoc() {
            showRestoreDialog(true)
        }

        private fun showRestoreDialog(isFakeVisit: Boolean) {
            val context = RenbevioContext.getInstance().context
            try {
                // Choosing to create the order opens OrderDocActivity with extras. One asks it to
                // restore the saved order without another dialog, and the other tells it whether
                // this is an order without a visit.
                OrderCreateErrorDialog(object : OrderCreateErrorDialog.ICloseDialogCallBack {
                    override fun createOrder() {
                        context.startActivity(Intent(context, OrderDocActivity::class.java)
                            .putExtra("restore_doc_without_dialog", true)
                            .putExtra("TempOrder", isFakeVisit))
                    }
                }).show(RenbevioContext.getRenbevioFragmentManager(), "OrderCreateErrorDialog")
            } catch (e: Exception) {
                // When the dialog cannot be shown, RestoreDocCloseCallBack's createOrder runs
                // instead of asking the user.
                e.printStackTrace()
                RestoreDocCloseCallBack().createOrder()
            }
        }
    }
}
