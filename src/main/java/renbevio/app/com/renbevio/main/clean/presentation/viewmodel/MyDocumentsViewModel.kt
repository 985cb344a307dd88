/*
 * Lists, deletes and exports the locally stored documents of several kinds (orders, van-selling
 * sales, payments, remnant counts, warehouse remains and returns) by running raw SQL through the
 * Db singleton and publishing the results through LiveData. loadData chooses loaders from the
 * filter flags. Each loader appends the WHERE tail built by getSqlFilters to its own query, maps
 * cursor rows into a Document subclass and, for orders, van-selling and payments, posts a running
 * money total. The merged list is sorted newest first, stored in documentsList and posted, and
 * changedSearchText later filters a copy of that same list. deleteDoc picks a type-specific set of
 * SQL deletes that may also remove the visit once nothing else refers to it. The companion object
 * writes Apache POI .xls workbooks into the cache directory for sharing, while
 * createExcelWithPayments keeps its workbook in a field so trySaveExcelFile can write it to a Uri
 * supplied later.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.documents.Document
import renbevio.app.com.renbevio.main.activities.documents.DocumentOrderInfo
import renbevio.app.com.renbevio.main.activities.documents.DocumentPaymentInfo
import renbevio.app.com.renbevio.main.activities.documents.DocumentRemnantInfo
import renbevio.app.com.renbevio.main.activities.documents.DocumentReturnInfo
import renbevio.app.com.renbevio.main.activities.documents.DocumentVansellingInfo
import renbevio.app.com.renbevio.main.activities.documents.DocumentWarehouseRemainsInfo
import renbevio.app.com.renbevio.main.businessLayer.Q
import renbevio.app.com.renbevio.main.businessLayer.helpers.FinanceInfoH
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits
import renbevio.app.com.renbevio.main.businessLayer.promobudget.getOverBudgetActivityNamesByDocumentId
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocOrderPromoDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributeValuesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderHeaderDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PaymentDocumentsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalesDocumentItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalesDocumentsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.DocsTotalInfo
import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductWarehouseRemainsDto
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.WarehousesRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.orderheaderStatus.GetStatsAndUpdateDocsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.promobudgets.SyncPromoBudgetsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.questctpr.STPRQuestionnairesUseCase
import renbevio.app.com.renbevio.main.clean.presentation.activity.order.OrderDocActivityViewModel
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.form.adapter.BasketElement
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.form.entity.ProductView
import renbevio.app.com.renbevio.main.clean.utils.isNetworkAvailable
import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.dialogs.ExecutedDocumentsFilterDialog
import renbevio.app.com.renbevio.main.enums.PaymentTypes
import renbevio.app.com.renbevio.main.enums.UnitsType
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.services.LocalSettings
import renbevio.app.com.renbevio.main.utils.C
import renbevio.app.com.renbevio.main.utils.Convert
import renbevio.app.com.renbevio.main.utils.Utils
import renbevio.app.com.renbevio.main.utils.VansellingPDFUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.poi.hssf.usermodel.HSSFRow
import org.apache.poi.hssf.usermodel.HSSFSheet
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.koin.java.KoinJavaComponent

/**
 * Listing and deletion go straight to Db.getInstance() with hand-built SQL. The injected DAOs,
 * repositories and use cases serve narrower lookups: document attributes, payment form names,
 * promo budgets, minimum order amounts, receipt data and warehouse-remains rows.
 */
class MyDocumentsViewModel(
    private val statusesSyncUseCase: GetStatsAndUpdateDocsUseCase,
    private val orderHeaderDao: OrderHeaderDao,
    val stprQuestionnairesUseCase: STPRQuestionnairesUseCase,
    private val documentAttributeValuesDao: DocumentAttributeValuesDao,
    private val salesRouteDao: SalerRoutesDao,
    private val promoBudgetsDao: PromoBudgetsDao,
    private val pointsOfSaleDao: PointsOfSaleDao,
    private val paymentDocumentsDao: PaymentDocumentsDao,
    private val syncPromoBudgetsUseCase: SyncPromoBudgetsUseCase,
    private val salesDocumentsDao: SalesDocumentsDao,
    private val salesDocumentItemsDao: SalesDocumentItemsDao,
    val productsRepository: ProductsRepository,
    private val warehousesRepository: WarehousesRepository,
) : ViewModel() {
    /**
     * Handed to the status sync use case together with viewModelScope in docsStatusesSync, so the
     * sync result reaches observers through this LiveData instead of a return value.
     */
    val onSyncReady = MutableLiveData<NetworkResponseInfo>()
    /**
     * Set here to a failure response when there is no network and to a success response when no
     * point of sale has blocked documents. In every other case it is handed to
     * syncPromoBudgetsUseCase to report through.
     */
    val onSyncBudgetsReady = MutableLiveData<NetworkResponseInfo>()
    /**
     * Refreshed at the start of every loadData run, before any loader runs, because
     * loadOrderDocuments reads it to decide whether to look up over-budget activity names for
     * blocked orders.
     */
    private var isHasPromoBudgets = false

    /**
     * Only starts the use case. This view model keeps no sync state of its own and does not reload
     * the document list when the result arrives.
     */
    fun docsStatusesSync(authToken: String, userGuid: String) {
        statusesSyncUseCase.getStatusesFromRemoteRep(authToken, userGuid, viewModelScope, onSyncReady)
    }

    /**
     * Rebuilds the whole list for one filter. All loaders run one after another inside a single IO
     * coroutine. Only the final hand-over to documentsList and the LiveData fields happens on the
     * main thread, so observers never see a half-built list.
     */
    fun loadData(filter: ExecutedDocumentsFilterDialog.Filter) {
        // Placeholders are shown while loading. Each remains if no loader that posts that total
        // finds any rows, because those loaders return early on an empty cursor.
        _docsTotalSum.value = "-"
        _docsPaymentSum.value = "-"

        viewModelScope.launch(Dispatchers.IO) {
            val loadedDocs = mutableListOf<Document>()
            // Read before any query is built, because getSqlFilters uses userEmployeeId for the
            // "only my" and "others" employee clauses.
            userEmployeeId = RenbevioContext.getInstance().userRenbevio.employeeID
            isHasPromoBudgets = hasPromoBudgets()

            // Van-selling documents and warehouse-remains documents are loaded only when
            // LocalSettings.getTypeVersion() returns 3; with any other version these filter flags
            // have no effect.
            if (filter.docTypeVanselling && LocalSettings.getTypeVersion() == 3) {
                loadedDocs.addAll(loadVansellingDocuments(filter))
            }

            // The van-selling and order loaders both post to _docsTotalSum. Orders load later, so
            // when both kinds are selected and orders are found, the shown total is the order
            // total alone, not a sum of the two.
            if (filter.docTypeOrder) {
                loadedDocs.addAll(loadOrderDocuments(filter))
            }

            if (filter.docTypePayment) {
                loadedDocs.addAll(loadPaymentDocuments(filter))
            }

            if (filter.docTypeRemnants) {
                loadedDocs.addAll(loadRemnantDocuments(filter))
            }

            if (filter.docTypeVansellingRemnants && LocalSettings.getTypeVersion() == 3) {
                loadedDocs.addAll(loadWarehouseRemainsDocuments(filter))
            }

            if (filter.docTypeReturns) {
                loadedDocs.addAll(loadReturnDocuments(filter))
            }

            // Sorting the merged list interleaves all document kinds by createDateInMs, which each
            // loader parses from its raw date column.
            loadedDocs.sortByDescending { it.createDateInMs }

            // Queried while still on the IO thread because it hits the database. It covers every
            // order created today and ignores the filter, so this figure can include orders that
            // are not in the shown list.
            val ordersByUnitsData = loadAmountsByUnitForOrdersToday()
            withContext(Dispatchers.Main) {
                // documentsList is changed only here, on the main thread. changedSearchText copies
                // it before filtering on IO, so a reload cannot alter a search that is already
                // running.
                documentsList.clear()
                documentsList.addAll(loadedDocs)
                // Counted after documentsList is replaced and before posting, so the
                // totals always describe the list that is shown.
                _docsTotalInfo.value = calculateDocsTotals()
                _ordersByUnitsData.value = ordersByUnitsData
                // _data receives the documentsList instance itself, not a copy, so the next clear
                // and addAll change the object that observers already hold.
                _data.value = documentsList
            }
        }
    }

    // Counts documents by status: 1 - sent, -1 - draft, anything else - not sent
    private fun calculateDocsTotals(): DocsTotalInfo {
        var notSentCount = 0
        var draftCount = 0
        var sentCount = 0
        // Example: statuses 1, -1, 0 and 1 give sent 2, draft 1 and not sent 1. The value -1
        // exists only because the order, remnant and return queries turn isDraft = 1 into -1;
        // van-selling, payment and warehouse-remains rows pass their sent column through
        // unchanged.
        for (document in documentsList) {
            when (document.docStatus) {
                1 -> sentCount++
                -1 -> draftCount++
                else -> notSentCount++
            }
        }
        // The arguments are positional, in the order not sent, draft, sent, so they must stay
        // aligned with DocsTotalInfo's parameter order.
        return DocsTotalInfo(notSentCount, draftCount, sentCount)
    }

    /**
     * Runs the type-specific delete on the IO dispatcher, then calls onDeleted back on
     * viewModelScope's own dispatcher. A DocumentVansellingInfo, or any subtype not listed,
     * matches no branch: nothing is deleted, but onDeleted still runs. The list is not reloaded
     * here, so the caller decides whether to call loadData again.
     */
    fun deleteDoc(document: Document, onDeleted: () -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                when (document) {
                    is DocumentOrderInfo -> deleteOrderDoc(document.docId, stprQuestionnairesUseCase)
                    is DocumentPaymentInfo -> deletePaymentDoc(document.docId)
                    is DocumentRemnantInfo -> deleteRemainDoc(document.docId)
                    is DocumentWarehouseRemainsInfo -> deleteWarehouseRemainsDoc(document.docId)
                    is DocumentReturnInfo -> deleteReturnDoc(document.docId)
                }
            }
            onDeleted()
        }
    }

    /**
     * Removes an order and, when pairedPromoOrderId is set, its paired order, together with their
     * items, attribute values, discount lines, promo links and budget usage. The visit goes as
     * well when no other order or remnant document refers to it. Each statement is a separate
     * execSQL call, run in the order shown.
     */
    fun deleteOrderDoc(docId: String, stprQuestionnairesUseCase: STPRQuestionnairesUseCase) {
        Db.getInstance().saveLog("MyDocumentsViewModel", "deleteOrderDoc", "docId: $docId",)
        val docIdSql = escapeSqlLiteral(docId)
        // The paired id has to be read first, because the OrderHeaders row that holds it is
        // deleted further down.
        val pairedDocId = Db.getInstance().getDataStringValue(
            "select pairedPromoOrderId from OrderHeaders where id = '$docIdSql'", null
        )
        val pairedDocIdSql = pairedDocId?.let { escapeSqlLiteral(it) }

        // The visit id comes back only when the visit would be left with no other order headers
        // (apart from this order and its pair) and no remnant documents. Otherwise the join
        // conditions fail, the query yields no row, and the visit stays.
        val query = buildString {
            append("SELECT v.ID FROM OrderHeaders oh  JOIN Visits v ON v.ID = oh.VisitID ")
            append("   AND (SELECT COUNT(ohh.ID) FROM OrderHeaders ohh WHERE ohh.VisitID = v.ID ")
            append("           AND ohh.ID != '$docIdSql' ")
            // With no paired order, this exclusion is left out entirely instead of being compared
            // with a null literal.
            append(if (pairedDocId != null) "AND ohh.ID != '$pairedDocIdSql'" else "")
            append(") = 0 ")
            append("   AND (SELECT COUNT(rdd.id) FROM RemnantDocuments rdd WHERE rdd.VisitID = v.ID) = 0 ")
            append(" WHERE oh.ID = '$docIdSql' ")
        }

        val visitId = Db.getInstance().getDataStringValue(query, null)
        // Even an unused visit is deleted only when Visits.isFakeVisit accepts it. The same id
        // with the opposite result goes to the questionnaire clean-up below, so exactly one of
        // these two branches runs for a found visit.
        if (visitId != null && Visits.isFakeVisit(visitId, 0)) {
            Db.getInstance().execSQL("DELETE FROM Visits WHERE ID = '${escapeSqlLiteral(visitId)}'")
        }

        if (visitId != null && !(Visits.isFakeVisit(visitId, 0))) {
            // Called for both this order and its pair. pairedDocId can be null at this point and
            // is passed on as it is.
            stprQuestionnairesUseCase.disablePriceControlBeforeDiscount(docId, visitId)
            stprQuestionnairesUseCase.disablePriceControlBeforeDiscount(pairedDocId, visitId)
        }

        // Rows keyed by the order id are removed first. DocOrderPromoDao builds its own statement
        // from the id it is given, and it is called a second time for the paired order.
        Db.getInstance().execSQL("DELETE FROM DocumentAttributeValues WHERE documentId = '$docIdSql'")
        Db.getInstance().execSQL("DELETE FROM DiscountItems WHERE orderHeaderId = '$docIdSql'")
        Db.getInstance().execSQL(DocOrderPromoDao.getSQLDeleteFromDocOrderPromoByOrderHeader(docId))
        if (pairedDocId != null) {
            Db.getInstance().execSQL(DocOrderPromoDao.getSQLDeleteFromDocOrderPromoByOrderHeader(pairedDocId))
        }

        // With separate orders per promo enabled, child orders point back to this one through
        // pairedPromoOrderId. Their attribute values and items are deleted before their headers,
        // because both subqueries reach them through OrderHeaders and would find nothing once
        // those header rows were gone.
        if (LocalSettings.isEnableDifferentOrdersForEachPromo()) {
            Db.getInstance().execSQL("DELETE FROM DocumentAttributeValues \n               WHERE documentId IN (\n                 SELECT ID FROM OrderHeaders WHERE pairedPromoOrderId = '$docIdSql')")

            Db.getInstance().execSQL("DELETE FROM OrderItems\n            WHERE ID IN (\n              SELECT oi.ID\n              FROM OrderItems oi\n              LEFT JOIN OrderHeaders oh ON oi.orderHeaderId = oh.ID\n              WHERE pairedPromoOrderId = '$docIdSql'\n            )")

            Db.getInstance().execSQL("DELETE FROM OrderHeaders WHERE pairedPromoOrderId = '$docIdSql'")
        }

        Db.getInstance().execSQL("DELETE FROM OrderBudgetUsage WHERE docOrderId = '$docIdSql'")

        // The item deletes key directly on OrderHeaderID, so removing the header first does not
        // stop them from finding their rows.
        Db.getInstance().execSQL("DELETE FROM OrderHeaders WHERE id = '$docIdSql'")
        Db.getInstance().execSQL("DELETE FROM OrderItems WHERE OrderHeaderID = '$docIdSql'")

        // With no pair, pairedDocIdSql is null, and Kotlin's string template writes it as the word
        // null inside the quotes. These two statements then match only a row whose id is that
        // exact text.
        Db.getInstance().execSQL("DELETE FROM OrderHeaders WHERE id = '$pairedDocIdSql'")
        Db.getInstance().execSQL("DELETE FROM OrderItems WHERE OrderHeaderID = '$pairedDocIdSql'")
    }

    /**
     * Doubles every single quote so that a value can sit inside a quoted SQL literal. For example,
     * O'Neil becomes O''Neil. Every id embedded in the statements of this class passes through
     * here.
     */
    private fun escapeSqlLiteral(value: String): String = value.replace("'", "''")

    /**
     * Unlike the order and remnant paths, visit removal here looks only at other payments on the
     * same visit, not at orders or remnant documents, and it passes 1 rather than 0 to
     * Visits.isFakeVisit.
     */
    fun deletePaymentDoc(docId: String) {
        Db.getInstance()
            .saveLog("DeletePayment", "MyDocumentsViewModel", "deletePaymentDoc Id: $docId")
        val docIdSql = escapeSqlLiteral(docId)

        // Yields the visit id only when no payment other than this one uses that visit; any second
        // payment makes the count non-zero, and the visit is kept.
        val query = "SELECT v.ID FROM Payments p " +
                " JOIN Visits v ON p.visitId = v.ID " +
                "     AND (SELECT COUNT(pp.id) FROM Payments pp " +
                "          WHERE pp.visitId = v.ID AND pp.id != '$docIdSql') = 0 " +
                " WHERE p.id = '$docIdSql' "

        val visitId = Db.getInstance().getDataStringValue(query, null)
        if (visitId != null && Visits.isFakeVisit(visitId, 1)) {
            Db.getInstance().execSQL("DELETE FROM Visits WHERE ID = '${escapeSqlLiteral(visitId)}'")
        }

        Db.getInstance().execSQL("DELETE FROM DocumentAttributeValues WHERE documentId = '$docIdSql'")
        Db.getInstance().execSQL("DELETE FROM Payments WHERE id = '$docIdSql'")
    }

    /**
     * Mirrors the order path from the other side: the visit is a candidate only when no other
     * remnant document and no order header at all refers to it. Attribute values are not touched
     * for remnant documents.
     */
    fun deleteRemainDoc(docId: String) {
        val docIdSql = escapeSqlLiteral(docId)
        val query = "SELECT v.ID FROM RemnantDocuments rd " +
                " JOIN Visits v ON v.ID = rd.VisitID " +
                "   AND (SELECT COUNT(rdd.id) FROM RemnantDocuments rdd WHERE rdd.VisitID = v.ID " +
                "           AND rdd.id != '$docIdSql') = 0 " +
                "   AND (SELECT COUNT(ohh.ID) FROM OrderHeaders ohh WHERE ohh.VisitID = v.ID) = 0 " +
                " WHERE rd.id = '$docIdSql' "

        val visitId = Db.getInstance().getDataStringValue(query, null)
        if (visitId != null && Visits.isFakeVisit(visitId, 0)) {
            Db.getInstance().execSQL("DELETE FROM Visits WHERE ID = '${escapeSqlLiteral(visitId)}'")
        }

        // The header is deleted before its detail rows. The detail delete keys on RemnantDocID
        // directly, so it still finds them.
        Db.getInstance().execSQL("DELETE FROM RemnantDocuments WHERE id = '$docIdSql'")
        Db.getInstance().execSQL("DELETE FROM RemnantDocumentsDetails WHERE RemnantDocID = '$docIdSql'")
    }

    /**
     * Warehouse-remains documents have no visit, so only the items and then the header are
     * removed.
     */
    fun deleteWarehouseRemainsDoc(docId: String) {
        val docIdSql = escapeSqlLiteral(docId)
        Db.getInstance().execSQL("DELETE FROM DocWarehouseRemainsItem WHERE docWarehouseRemainsId = '$docIdSql'")
        Db.getInstance().execSQL("DELETE FROM DocWarehouseRemains WHERE id = '$docIdSql'")
    }

    /**
     * No visit handling here: the header, its detail rows and its attribute values are deleted,
     * all keyed on the same escaped id.
     */
    fun deleteReturnDoc(docId: String) {
        val docIdSql = escapeSqlLiteral(docId)
        Db.getInstance().execSQL("DELETE FROM ReturnDocuments WHERE id = '$docIdSql'")
        Db.getInstance().execSQL("DELETE FROM ReturnDocumentsDetails WHERE ReturnDocID = '$docIdSql'")
        Db.getInstance().execSQL("DELETE FROM DocumentAttributeValues WHERE documentId = '$docIdSql'")
    }

    /**
     * Builds the WHERE tail appended to every loader query. The column argument is the date column
     * to filter on, and its alias prefix also decides whether the order-only clauses apply, since
     * those need the alias oh. Every query using this must join Employees as e, because the
     * employee clauses name e.ExtID.
     */
    private fun getSqlFilters(column: String, filter: ExecutedDocumentsFilterDialog.Filter): String {
        val filters = buildString {
            // Only-my without others gives an equality test, and others without only-my gives NOT
            // LIKE. Both flags, neither flag, or a blank userEmployeeId give no employee limit.
            // NOT LIKE treats % and _ in the id as wildcards and compares ASCII letters
            // case-insensitively. A document with no matching employee has a null e.ExtID, so
            // either comparison drops it.
            append(
                if (filter.docOnlyMy && !filter.docOther && !userEmployeeId.isNullOrBlank()) {
                    "\nWHERE 1=1\n  AND e.ExtID = '${escapeSqlLiteral(userEmployeeId)}'"
                } else if (!filter.docOnlyMy && filter.docOther && !userEmployeeId.isNullOrBlank()) {
                    "\nWHERE 1=1\n  AND e.ExtID NOT LIKE '${escapeSqlLiteral(userEmployeeId)}'"
                } else "\nWHERE 1=1"
            )
            // Period 0 keeps dates later than yesterday, so today and any future date. Period 2
            // keeps exactly yesterday. Period 3 keeps only the chosen day D through the strict
            // bounds D-1 < date < D+1. Any other value, such as 1, adds no date limit at all.
            when (filter.period) {
                0 -> {
                    append("\n  AND DATE($column) > DATE(DATE(), '-1 day')")
                }
                2 -> {
                    Calendar.getInstance().add(Calendar.DATE, -1)
                    append("\n AND DATE($column) = DATE(DATE(), '-1 day')")
                }
                3 -> {
                    val date = filter.date
                    // The result is placed inside quotes and handed to SQLite's DATE(), so it must
                    // be in a form that DATE() can read, or both comparisons yield null and no row
                    // passes.
                    val sqlDate = Q.getSqlDay(date.time)
                    append("\n AND DATE($column) > DATE('$sqlDate', '-1 day') AND DATE($column) < DATE('$sqlDate', '+1 day')")
                }
            }

            // Keeps unsent orders in which some product's total ordered quantity is positive and
            // larger than the largest Remains amount for it. The Remains row is taken from the
            // item's warehouse, or from the header's warehouse when the item has none, and a
            // missing row counts as 0. A promo order paired to this one can qualify it the same
            // way. Example: 5 ordered against a largest remain of 3 qualifies, while 3 against 3
            // does not.
            if (filter.docOrderOverRemains && column.contains("oh.")) {
                append(
                    "\n" +
                            "             AND (\n" +
                            "                 (SELECT COUNT(oi.ProductExtId)  \n" +
                            "                 FROM OrderItems oi  \n" +
                            "                 WHERE oi.OrderHeaderID = oh.ID   \n" +
                            "                 GROUP BY oi.ProductExtId \n" +
                            "                 HAVING SUM(oi.Quantity) > 0 AND SUM(oi.Quantity) >  \n" +
                            "                         COALESCE( \n" +
                            "                             (SELECT MAX(r.Amount) FROM Remains r  \n" +
                            "                                 WHERE r.ProductID = oi.ProductExtId  \n" +
                            "                                     AND (r.WarehouseExtID = oi.warehouseExtId  \n" +
                            "                                         OR (r.WarehouseExtID = oh.WarehouseExtID  \n" +
                            "                                             AND oi.warehouseExtId IS NULL))  \n" +
                            "                             )  \n" +
                            "                         , 0)  \n" +
                            "                 ) > 0 \n" +
                            "                 OR  \n" +
                            "                 EXISTS (SELECT ohh.ID FROM OrderHeaders ohh \n" +
                            "                         WHERE ohh.IsPromoOrder = 1 AND ohh.pairedPromoOrderId = oh.ID\n" +
                            "                              AND (SELECT COUNT(oi.ProductExtId)\n" +
                            "                                   FROM OrderItems oi\n" +
                            "                                   WHERE oi.OrderHeaderID = ohh.ID\n" +
                            "                                   GROUP BY oi.ProductExtId\n" +
                            "                                   HAVING SUM(oi.Quantity) > 0 AND SUM(oi.Quantity) >\n" +
                            "                                      COALESCE(\n" +
                            "                                          (SELECT MAX(r.Amount) FROM Remains r\n" +
                            "                                              WHERE r.ProductID = oi.ProductExtId\n" +
                            "                                                  AND (r.WarehouseExtID = oi.warehouseExtId\n" +
                            "                                                      OR (r.WarehouseExtID = ohh.WarehouseExtID\n" +
                            "                                                          AND oi.warehouseExtId IS NULL))\n" +
                            "                                          )\n" +
                            "                                      , 0)\n" +
                            "                                  ) > 0\n" +
                            "                         )\n" +
                            "                 )\n" +
                            "            AND oh.Sent = 0 "
                )
            }

            // This clause names the alias oh, so it is added only for the order query. The
            // remnant query adds it itself through its join to paired orders.
            if (filter.docOrderOverBudgets && column.contains("oh.")) {
                append(" AND oh.isBlocked = 1 ")
            }
        }

        return filters
    }

    /**
     * Thin pass-through that lets the screen reuse the order screen's minimum-amount status update
     * with this view model's OrderHeaderDao.
     */
    fun updateOrdersStatusBelowMinAmountByPoint(
        enableMinOrderAmountType: Int, pointOfSaleExtId: String
    ) {
        OrderDocActivityViewModel.updateOrdersStatusBelowMinAmount(enableMinOrderAmountType, pointOfSaleExtId, orderHeaderDao)
    }

    /**
     * Pass-through to the order screen's lookup, using this view model's SalerRoutesDao.
     */
    fun getMinOrdersAmountForSalePointType(pointOfSaleExtId: String): Int {
        return OrderDocActivityViewModel.getMinOrdersAmountForSalePointType(pointOfSaleExtId, salesRouteDao)
    }

    /**
     * Sums today's ordered quantity per product unit across all orders. Each item quantity is
     * multiplied by the product's Quantity, and a null Quantity counts as 1. Example: 4 items of a
     * product whose Quantity is 6 add 24 to that product's unit.
     */
    private suspend fun loadAmountsByUnitForOrdersToday(): HashMap<String, Double> {
        val dateOnly = Calendar.getInstance().time
        val query = buildString {
            append("SELECT pu.id AS unitId, SUM(oi.Quantity * COALESCE(p.Quantity, 1)) as quantityByUnit\n")
            append("                   FROM OrderItems oi\n")
            append("                   JOIN OrderHeaders oh ON oi.OrderHeaderID = oh.ID\n")
            append("                   JOIN Products p ON oi.ProductExtID = p.ProductId\n")
            append("                   LEFT JOIN ProductUnits pu ON p.UnitId = pu.id\n")
            // Q builds the day-range condition for the current date, so the window is today only,
            // measured on the header's CreateDate.
            append("                   WHERE oh.CreateDate ${Q.getSqlBetweenDayStartAndEnd_No_T(dateOnly)}\n")
            append("                   GROUP BY p.UnitId")
        }

        val data: HashMap<String, Double> = HashMap()
        val cursor = Db.getInstance().selectSQL(query)
        if (cursor != null && cursor.moveToFirst()) {
            val unitIdIndex = cursor.getColumnIndex("unitId")
            val quantityIndex = cursor.getColumnIndex("quantityByUnit")
            do {
                // A product with no ProductUnits match has a null unitId, which Android's getInt
                // reads as 0 before the label lookup.
                val unitId = cursor.getInt(unitIdIndex)
                val quantity = cursor.getDouble(quantityIndex)

                val unitName = UnitsType.getUnitShortLabelOrDefault(unitId)

                // Keys are the short labels, not the unit ids. If two unit ids map to the same
                // label, the later row replaces the earlier one instead of adding to it.
                data.put(unitName, quantity)
            } while (cursor.moveToNext())
        }

        if (cursor != null && !cursor.isClosed) {
            cursor.close()
        }
        return data
    }

    /**
     * Holds the full result of the last loadData. calculateDocsTotals counts it, and an empty
     * search puts it back on screen.
     */
    val documentsList = mutableListOf<Document>()

    /**
     * Written from the IO search coroutine and then posted to _data on the main thread. It holds
     * only the most recent search result.
     */
    var filteredDocumentsList = emptyList<Document>()

    /**
     * Carries either documentsList itself or the latest search result, whichever was set last.
     */
    val _data = MutableLiveData<List<Document>>()
    public val data: LiveData<List<Document>> = _data

    /**
     * Starts at "0.00" and is set to "-" at the start of each load. After that, only the order and
     * van-selling loaders change it, and only when they find rows.
     */
    val _docsTotalSum: MutableLiveData<String> = MutableLiveData("0.00")
    val docsTotalSum: LiveData<String> = _docsTotalSum

    /**
     * Same lifecycle as _docsTotalSum, but it is set only by loadPaymentDocuments.
     */
    val _docsPaymentSum: MutableLiveData<String> = MutableLiveData("0.00")
    val docsPaymentSum: LiveData<String> = _docsPaymentSum

    val _deleteDocResultStringId: MutableLiveData<Int> = MutableLiveData<Int>()
    val deleteDocResultStringId: LiveData<Int> = _deleteDocResultStringId

    /**
     * Set only by trySaveExcelFile: false for a missing Uri or workbook or for an IO error, and
     * true otherwise.
     */
    val _onCreateExcelResult = MutableLiveData<Boolean>()
    val onCreateExcelResult: LiveData<Boolean> = _onCreateExcelResult

    val _ordersByUnitsData: MutableLiveData<HashMap<String, Double>> = MutableLiveData()
    val ordersByUnitsData: LiveData<HashMap<String, Double>> = _ordersByUnitsData

    val _docsTotalInfo = MutableLiveData<DocsTotalInfo>()
    val docsTotalInfo: LiveData<DocsTotalInfo> = _docsTotalInfo

    /**
     * The %s placeholder receives the current time, formatted with C.dateTimeFormatWithT.
     */
    private val PAYMENT_DOC_NAME = "Payment_%s.xls"

    /**
     * Set at the start of each loadData run. While it is blank, getSqlFilters applies no employee
     * restriction.
     */
    private var userEmployeeId = ""
    private var searchText = ""
    /**
     * Holds at most one running search, so that a newer search text can cancel the older one.
     */
    var searchDocsByTextJob: Job? = null

    /**
     * Kept between createExcelWithPayments and trySaveExcelFile, because on Android 11 and later
     * the workbook is written only once a Uri arrives. Each export call replaces it.
     */
    var workbook: HSSFWorkbook? = null

    /**
     * Resolved lazily from Koin on first access instead of through the constructor.
     * createOrderDocXls is the only reader here.
     */
    val orderItemsDao: OrderItemsDao by KoinJavaComponent.inject(OrderItemsDao::class.java)

    /**
     * Filters documentsList by text in the background. A blank text puts the full list back at
     * once on the calling thread. Matching is case-insensitive over sale point name, client name,
     * point of sale id and address; for example, "central" matches the address "Central Ave 3".
     */
    fun changedSearchText(
        searchText: String
    ) {
        this.searchText = searchText
        // Cancelling the older job stops it from posting a stale result. Cancellation takes effect
        // at its withContext switch to Main, which checks for it.
        if (searchDocsByTextJob != null) {
            searchDocsByTextJob?.cancel()
        }
        searchDocsByTextJob = null

        if (searchText.isBlank()) {
            _data.value = documentsList
            return
        }

        // A snapshot is taken because loadData may clear and refill documentsList on the main
        // thread while this filter is still running on IO.
        val docs = documentsList.toList()
        searchDocsByTextJob = viewModelScope.launch(Dispatchers.IO) {
            filteredDocumentsList = docs.filter {
                it.salePointName.contains(searchText, true) || it.clientName.contains(
                    searchText, true
                ) || it.pointOfSaleExtId.contains(searchText, true) || it.address.contains(
                    searchText, true
                )
            }.sortedByDescending { it.createDateInMs }

            withContext(Dispatchers.Main) {
                _data.value = filteredDocumentsList
            }
        }
    }

    /**
     * Called from loadData's IO coroutine, so the DAO query does not run on the main thread.
     */
    fun hasPromoBudgets(): Boolean {
        return promoBudgetsDao.hasPromoBudgets()
    }

    /**
     * The network check and the offline result happen on the calling thread, using value, so this
     * must be called from the main thread. Otherwise the points with blocked documents are looked
     * up on IO.
     */
    fun syncBudgetsByBlockedOrders() {
        if (!isNetworkAvailable(App.getApp())) {
            onSyncBudgetsReady.value = NetworkResponseInfo(false, -1, null)
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Nothing to sync when no point has blocked documents, so success is reported straight
            // away. The list is queried a second time below to pass it to the use case.
            if (pointsOfSaleDao.getPointIdsByBlockedDocs().isEmpty()) {
                onSyncBudgetsReady.postValue(NetworkResponseInfo(true, -1, null))
                return@launch
            }
            syncPromoBudgetsUseCase.suspendSyncPromoBudgetsOptionally(
                pointsOfSaleDao.getPointIdsByBlockedDocs(), viewModelScope, onSyncBudgetsReady
            )
        }
    }

    /**
     * The workbook comes from createShareDocSaleXls, which reads this document's sales document
     * items, not warehouse remains. onFileSaveResult runs on the IO thread.
     */
    fun createVansellingRemnantDocXls(
        ctx: Context, document: Document, onFileSaveResult: (File?) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            createShareDocSaleXls(ctx, document, onFileSaveResult)
        }
    }

    /**
     * Order items are read through the lazily injected orderItemsDao. onFileSaveResult is called
     * on the IO thread, so the caller has to switch threads before touching views.
     */
    fun createOrderDocXls(
        ctx: Context, document: Document, onFileSaveResult: (File?) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            createShareDocXls(ctx, document, orderItemsDao, onFileSaveResult)
        }
    }

    /**
     * Exports today's bank payments to one sheet. Below Android 11 the file is written to the
     * public Downloads directory and its name is shown in a toast. On Android 11 and later nothing
     * is written here: only the file name goes to onSaveFileApi30Plus, and trySaveExcelFile later
     * writes the workbook kept in the field.
     */
    fun createExcelWithPayments(ctx: Context, onSaveFileApi30Plus: (String) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            var success = true
            val dateFormatMs = SimpleDateFormat(C.dateTimeFormatWithT)
            val convertedFormat = SimpleDateFormat(C.paymentDateFormat)

            workbook = HSSFWorkbook()

            val sheet = workbook!!.createSheet("Payments")
            // Supplies the account number and tax code that are repeated on every data row.
            val renbevioSettings = FinanceInfoH.getFirst()

            // Only bank-type payments created today are listed. The inner join to Clients drops
            // payments whose client row is missing, while the left join to Invoices keeps payments
            // without an invoice, leaving their number and date cells empty.
            val innerPaymentQuery = ("SELECT p.docInvoiceId, i.invDate, p.amount, c.Name \n"
                    + "           FROM Payments p \n"
                    + "             LEFT JOIN Invoices i ON p.docInvoiceId = i.extID\n"
                    + "             JOIN Clients c ON p.clientId = c.ExtID \n"
                    + "           WHERE p.paymentType = " + PaymentTypes.BANK.id + " \n"
                    + "             AND p.createDateTime "
                    + Q.getSqlBetweenDayStartAndEnd_No_T(Calendar.getInstance().time)
                    + "\n      ")

            try {
                // The use block closes the cursor. When there are no rows, the sheet stays empty,
                // not even a header row is written, success stays true, and the empty file is
                // still produced.
                Db.getInstance().selectSQL(innerPaymentQuery).use { cursor ->
                    if (cursor != null && cursor.moveToFirst()) {
                        // Create a header row and fill it with data
                        val headerRow = sheet.createRow(0)
                        headerRow.createCell(0)
                            .setCellValue(ctx.getString(R.string.payment_title_eban))
                        headerRow.createCell(1)
                            .setCellValue(ctx.getString(R.string.payment_title_score))
                        headerRow.createCell(2)
                            .setCellValue(ctx.getString(R.string.payment_title_edrpou))
                        headerRow.createCell(3)
                            .setCellValue(ctx.getString(R.string.payment_title_product_name))
                        headerRow.createCell(4)
                            .setCellValue(ctx.getString(R.string.payment_title_type))
                        headerRow.createCell(5)
                            .setCellValue(ctx.getString(R.string.payment_title_doc_number))
                        headerRow.createCell(6)
                            .setCellValue(ctx.getString(R.string.payment_title_doc_date))
                        headerRow.createCell(7).setCellValue(ctx.getString(R.string.payment_title_sum))
                        headerRow.createCell(8)
                            .setCellValue(ctx.getString(R.string.payment_title_sum_pdv))
                        headerRow.createCell(9).setCellValue(ctx.getString(R.string.payment_title_pib))

                        val invoiceId = cursor.getColumnIndex("docInvoiceId")
                        val date = cursor.getColumnIndex("invDate")
                        val summa = cursor.getColumnIndex("amount")
                        val pib = cursor.getColumnIndex("Name")

                        // Row 0 holds the header, so data starts at row 1. Three payments fill
                        // rows 1 to 3.
                        var index = 1
                        do {
                            val row = sheet.createRow(index)
                            row.createCell(0).setCellValue(renbevioSettings.accountNumber)
                            row.createCell(1)
                                .setCellValue(ctx.getString(R.string.payment_const_rr))
                            row.createCell(2).setCellValue(renbevioSettings.taxCode)
                            row.createCell(3)
                                .setCellValue(ctx.getString(R.string.payment_const_product))
                            row.createCell(4)
                                .setCellValue(ctx.getString(R.string.payment_const_invoice))
                            row.createCell(5)
                                .setCellValue(if (cursor.isNull(invoiceId)) "" else cursor.getString(invoiceId))
                            // The invoice date is parsed with the T format and printed in the
                            // payment format. A value that does not parse throws, and the catch
                            // below marks the whole export as failed.
                            row.createCell(6).setCellValue(
                                if (cursor.isNull(date)) "" else convertedFormat.format(
                                    dateFormatMs.parse(cursor.getString(date))
                                )
                            )
                            row.createCell(7).setCellValue(cursor.getDouble(summa))
                            row.createCell(8).setCellValue("")
                            row.createCell(9).setCellValue(cursor.getString(pib))
                            index++
                        } while (cursor.moveToNext())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                success = false
            }

            var fileName = ""

            if (success) {
                // For example, Payment_ followed by the formatted current time and the .xls
                // extension.
                fileName = String.format(PAYMENT_DOC_NAME, dateFormatMs.format(Calendar.getInstance().time))

                val publicDirectory = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                )
                val path = publicDirectory.toString()
                val directory = File(path)
                // mkdir only returns false when the directory already exists, so repeated exports
                // go on.
                directory.mkdir()
                val excelFile = File(directory, fileName)

                // Returning here skips both the direct write and the toast below; the caller's
                // callback takes over.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    withContext(Dispatchers.Main) {
                        onSaveFileApi30Plus(fileName)
                    }
                    return@launch
                } else {
                    // IO errors here are only printed. success was fixed earlier, so the toast
                    // with the file name is shown either way.
                    try {
                        excelFile.createNewFile()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    try {
                        val fos =
                            FileOutputStream(excelFile) // Save to the output stream
                        workbook!!.write(fos)
                        fos.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            // Reached only below Android 11, or after a failed query, in which case no toast
            // appears.
            withContext(Dispatchers.Main) {
                if (success) {
                    Toast.makeText(ctx, fileName, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Writes the workbook kept by createExcelWithPayments to a Uri picked after the callback. A
     * null Uri or no workbook reports false at once, on the calling thread. When openOutputStream
     * returns null, the ?. call skips writing and true is still posted.
     */
    fun trySaveExcelFile(
        uri: Uri?, contentResolver: ContentResolver
    ) {
        if (uri == null || workbook == null) {
            _onCreateExcelResult.value = false
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            try {
                contentResolver.openOutputStream(uri)?.use { stream ->
                    workbook?.write(stream)
                }
                _onCreateExcelResult.postValue(true)
            } catch (e: IOException) {
                e.printStackTrace()
                _onCreateExcelResult.postValue(false)
            }
        }
    }

    /**
     * Drafts map to status -1, and other orders keep their Sent value. Twins, points of sale and
     * clients are inner joins, so an order whose twin, point or client row is missing is not
     * listed. For each order, a second query and several DAO lookups add unit quantities,
     * attributes, an over-budget message and a payment form name. Afterwards the sum of DocSum
     * over the listed orders is posted to _docsTotalSum.
     */
    private suspend fun loadOrderDocuments(filter: ExecutedDocumentsFilterDialog.Filter): List<DocumentOrderInfo> {
        // OrderHeaders
        val orderDocsQuery = (""
                + "SELECT\n"
                + "           oh.ID AS ID,\n"
                + "           CASE WHEN oh.isDraft = 1 THEN -1\n"
                + "                ELSE oh.Sent\n"
                + "           END AS SentStatus,\n"
                + "           oh.IsPromoOrder,\n"
                + "           pos.StreetAddress,\n"
                + "           pos.ExtID AS pointOfSaleExtId,\n"
                + "           pos.Name AS salePointName,\n"
                + "           c.Name AS ClientName,\n"
                + "           CASE WHEN ph.Name IS NOT NULL THEN ph.Name \n"
                + "                ELSE ''\n"
                + "           END AS PriceName,\n"
                + "           oh.CreateDate,\n"
                + "           (strftime('%d.%m.' || substr(strftime('%Y', oh.CreateDate), 3, 2) \n"
                + "              || ' %H:%M', oh.CreateDate)) AS CreateDateFormat,\n"
                + "           (strftime('%d.%m.' || substr(strftime('%Y', oh.DocDate), 3, 2) \n"
                + "              || ' %H:%M', oh.DocDate)) AS SendDocDate,\n"
                + "           CASE WHEN oh.RGB = 'W' THEN 'I'\n"
                + "                WHEN oh.RGB = 'B' THEN 'II'\n"
                + "                ELSE ''\n"
                + "           END AS OrderForm,\n"
                + "           oh.ExtStatus,\n"
                + "           oh.Comments,\n"
                + "           coalesce(e.Name, '') AS Employee,\n"
                + "           oh.DocSum,\n"
                + "           w.Name AS WarehouseName,\n"
                + "           ch.Name AS ContractName,\n"
                + "           oh.isBlocked,\n"
                + "           oh.OrderPaymentFormId\n"
                + "         FROM OrderHeaders oh \n"
                + "           JOIN Twins t ON t.ID = oh.TwinID\n"
                + "           JOIN PointsOfSale pos ON t.TTExtID = pos.ExtID\n"
                + "           JOIN Clients c ON c.ExtID = t.ClientExtID\n"
                + "           LEFT JOIN PriceHeaders ph ON oh.PriceHeaderExtID = ph.ID\n"
                + "           LEFT JOIN Employees e ON oh.EmployeeExtID = e.ExtID\n"
                + "           LEFT JOIN Warehouses w ON lower(w.ExtId) = lower(oh.WarehouseExtId)\n"
                + "           LEFT JOIN ContractHeaders ch ON ch.id = oh.contractId"
                + getSqlFilters("oh.CreateDate", filter))

        // With no rows, the function returns before posting, so _docsTotalSum keeps whatever it
        // held: "-" from loadData, or the van-selling total.
        val cursorDocs = Db.getInstance().selectSQL(orderDocsQuery) ?: return emptyList()
        if (!cursorDocs.moveToFirst()) {
            return emptyList()
        }

        val orderIndex = cursorDocs.getColumnIndex("ID")
        val sentIndex = cursorDocs.getColumnIndex("SentStatus")
        val isPromoOrderIndex = cursorDocs.getColumnIndex("IsPromoOrder")
        val addressIndex = cursorDocs.getColumnIndex("StreetAddress")
        val posIndex = cursorDocs.getColumnIndex("salePointName")
        val pointOfSaleExtIdColIndex = cursorDocs.getColumnIndex("pointOfSaleExtId")
        val clientColIndex = cursorDocs.getColumnIndex("ClientName")
        val pricelistColIndex = cursorDocs.getColumnIndex("PriceName")
        val docSumIndex = cursorDocs.getColumnIndex("DocSum")
        val docDateColIndex = cursorDocs.getColumnIndex("CreateDate")
        val docDateFormatColIndex = cursorDocs.getColumnIndex("CreateDateFormat")
        val docSendDateColIndex = cursorDocs.getColumnIndex("SendDocDate")
        val extStatusColIndex = cursorDocs.getColumnIndex("ExtStatus")
        val rgbColIndex = cursorDocs.getColumnIndex("OrderForm")
        val commentColIndex = cursorDocs.getColumnIndex("Comments")
        val employeeColIndex = cursorDocs.getColumnIndex("Employee")
        val warehouseColIndex = cursorDocs.getColumnIndex("WarehouseName")
        val contractColIndex = cursorDocs.getColumnIndex("ContractName")
        val isBlockedIndex = cursorDocs.getColumnIndex("isBlocked")
        val orderPaymentFormIndex = cursorDocs.getColumnIndex("OrderPaymentFormId")
        val listDocs = mutableListOf<DocumentOrderInfo>()
        var allDocsTotalSum = 0.0

        do {
            val docId = cursorDocs.getString(orderIndex)
            val docSent = cursorDocs.getInt(sentIndex)
            val isPromoOrder = cursorDocs.getInt(isPromoOrderIndex)
            val address = cursorDocs.getString(addressIndex)
            val posName = cursorDocs.getString(posIndex)
            val pointOfSaleExtId = cursorDocs.getString(pointOfSaleExtIdColIndex)
            val clientName = cursorDocs.getString(clientColIndex)
            val pricelist = cursorDocs.getString(pricelistColIndex)
            val docSum = cursorDocs.getDouble(docSumIndex)
            val docDateString = cursorDocs.getString(docDateColIndex)
            // The SQL formats these as day.month, then a two-digit year, hours and minutes,
            // cutting the year with substr to its last two digits. createDateInMs is parsed from
            // the raw CreateDate instead.
            val docDate = cursorDocs.getString(docDateFormatColIndex)
            val docDateSend = cursorDocs.getString(docSendDateColIndex)
            val rgb = cursorDocs.getString(rgbColIndex)
            val comment = cursorDocs.getString(commentColIndex)
            val employeeName = cursorDocs.getString(employeeColIndex)
            val warehouseName = cursorDocs.getString(warehouseColIndex)
            val contractName = cursorDocs.getString(contractColIndex)
            val extStatus = cursorDocs.getString(extStatusColIndex)
            val isBlocked = cursorDocs.getInt(isBlockedIndex) > 0
            val orderPaymentFormId = cursorDocs.getString(orderPaymentFormIndex)

            // Same unit grouping as the daily totals but limited to this one order, so the card
            // can show its own quantities per unit label.
            var ordersByUnitMap = HashMap<String, Double>()

            val orderItemsUnitsDataQuery = (""
                    + "SELECT pu.id AS unitId, SUM(oi.Quantity * COALESCE(p.Quantity, 1)) as quantityByUnit\n"
                    + "                   FROM OrderItems oi\n"
                    + "                   JOIN Products p ON oi.ProductExtID = p.ProductId\n"
                    + "                   LEFT JOIN ProductUnits pu ON p.UnitId = pu.id\n"
                    + "                   WHERE oi.OrderHeaderID = '" + escapeSqlLiteral(docId) + "'\n"
                    + "                   GROUP BY p.UnitId")

            val unitsDataCursor = Db.getInstance().selectSQL(orderItemsUnitsDataQuery)
            if (unitsDataCursor != null && unitsDataCursor.moveToFirst()) {
                val unitIdIndex = unitsDataCursor.getColumnIndex("unitId")
                val quantityIndex = unitsDataCursor.getColumnIndex("quantityByUnit")

                do {
                    val unitId = unitsDataCursor.getInt(unitIdIndex)
                    val quantity = unitsDataCursor.getDouble(quantityIndex)

                    val unitName = UnitsType.getUnitShortLabelOrDefault(unitId)

                    ordersByUnitMap.put(unitName, quantity)
                } while (unitsDataCursor.moveToNext())
            }

            if (unitsDataCursor != null && !unitsDataCursor.isClosed) {
                unitsDataCursor.close()
            }

            val documentAttributes = documentAttributeValuesDao.getDocumentAttributesById(docId)

            // The message is built only when the promo over-limit block setting is on, budgets
            // exist and this order is blocked. Its form is the localized prefix, a colon, then the
            // activity names joined with comma and space. With no names found it is empty.
            val overBudgetInfoMessage = if (LocalSettings.isEnableBlockPromoOverLimit() && isHasPromoBudgets && isBlocked) {
                val budgets = getOverBudgetActivityNamesByDocumentId(
                    orderHeaderDao, docId, isPromoOrder > 0
                )

                if (budgets.isNotEmpty()) {
                    "${RenbevioContext.getInstance().context.getString(R.string.over_budget_error_message)}: ${budgets.joinToString()}"
                } else {
                    ""
                }
            } else {
                ""
            }

            // An empty or null payment form id, or an id that the DAO does not find, leaves the
            // name empty.
            val orderPaymentFormName = if (!orderPaymentFormId.isNullOrEmpty()) {
                paymentDocumentsDao.getPaymentFormNameById(orderPaymentFormId) ?: ""
            } else {
                ""
            }

            // The raw double is summed, not the formatted string. Example: 100.5 and 49.5 give
            // 150.0 before Convert formats it.
            allDocsTotalSum += docSum

            listDocs.add(
                DocumentOrderInfo(
                    docId = docId,
                    isPromoOrder = isPromoOrder == 1,
                    docTotalSum = Utils.formatNumber(docSum),
                    createDocDate = docDate,
                    deliveryDocDate = docDateSend ?: "",
                    clientName = clientName,
                    salePointName = posName,
                    address = address,
                    authorName = employeeName,
                    docForm = rgb,
                    warehouseName = warehouseName ?: "",
                    contract = contractName ?: "",
                    price = pricelist,
                    paymentForm = orderPaymentFormName,
                    comment = comment ?: "",
                    docStatus = docSent,
                    createDateInMs = Convert.getDateFromString(docDateString).timeInMillis,
                    extStatus = extStatus,
                    blockedByBudgetsError = overBudgetInfoMessage,
                    pointOfSaleExtId = pointOfSaleExtId,
                    quantityByUnits = ordersByUnitMap,
                    docAttributes = documentAttributes
                )
            )
        } while (cursorDocs.moveToNext())

        if (!cursorDocs.isClosed) {
            cursorDocs.close()
        }

        // The loader is suspend only so that it can post here on the main thread partway through
        // the IO coroutine.
        withContext(Dispatchers.Main) {
            _docsTotalSum.value = Convert.moneyToStringDebitWithS(allDocsTotalSum)
        }

        return listDocs
    }

    private suspend fun loadVansellingDocuments(filter: ExecutedDocumentsFilterDialog.Filter): List<DocumentVansellingInfo> {
        val vansellingDocumentsQuery = (""
                + "SELECT\n"
                + "                   sd.ExtId AS ID,\n"
                + "                   sd.sent AS SentStatus,\n"
                + "                   CASE WHEN ph.Name IS NOT NULL THEN ph.Name \n"
                + "                        ELSE ''\n"
                + "                   END AS PriceName,\n"
                + "                   c.Name AS clientName,\n"
                + "                   pos.Name AS salePointName,\n"
                + "                   sd.DocDate,\n"
                + "                   (strftime('%d.%m.' || substr(strftime('%Y', sd.DocDate), 3, 2) \n"
                + "                      || ' %H:%M', sd.DocDate)) AS CreateDateFormat,\n"
                + "                   CASE WHEN sd.form = '1' THEN 'I'\n"
                + "                        WHEN sd.form = '2' THEN 'II'\n"
                + "                        ELSE ''\n"
                + "                   END AS OrderForm,\n"
                + "                   sd.comment,\n"
                + "                   coalesce(e.Name, '') AS Employee,\n"
                + "                   sd.totalSum,\n"
                + "                   w.Name AS WarehouseName,\n"
                + "                   ch.Name AS ContractName,\n"
                + "                   sd.code\n"
                + "               FROM SalesDocuments sd \n"
                + "               LEFT JOIN PointsOfSale pos ON pos.ExtID = sd.TTExtId\n"
                + "               LEFT JOIN PriceHeaders ph ON sd.priceHeaderId = ph.ID\n"
                + "               LEFT JOIN Employees e ON sd.EmployeeExtID = e.ExtID\n"
                + "               LEFT JOIN Warehouses w ON lower(w.ExtId) = lower(sd.warehouseId)\n"
                + "               LEFT JOIN ContractHeaders ch ON ch.id = sd.ContractHeaderId\n"
                + "               LEFT JOIN Clients c ON c.ExtId = sd.ClientExtId" + getSqlFilters(
            "sd.DocDate", filter
        ))

        val cursorDocs =
            Db.getInstance().selectSQL(vansellingDocumentsQuery) ?: return emptyList()

        if (!cursorDocs.moveToFirst()) {
            return emptyList()
        }

        val orderIndex = cursorDocs.getColumnIndex("ID")
        val sentIndex = cursorDocs.getColumnIndex("SentStatus")
        val priceNameIndex = cursorDocs.getColumnIndex("PriceName")
        val clientNameIndex = cursorDocs.getColumnIndex("clientName")
        val salePointNameIndex = cursorDocs.getColumnIndex("salePointName")
        val docDateIndex = cursorDocs.getColumnIndex("DocDate")
        val createDtFormatIndex = cursorDocs.getColumnIndex("CreateDateFormat")
        val formIndex = cursorDocs.getColumnIndex("OrderForm")
        val commentIndex = cursorDocs.getColumnIndex("comment")
        val employeeColIndex = cursorDocs.getColumnIndex("Employee")
        val warehouseColIndex = cursorDocs.getColumnIndex("WarehouseName")
        val contractColIndex = cursorDocs.getColumnIndex("ContractName")
        val codeColIndex = cursorDocs.getColumnIndex("code")

        val listDocs = mutableListOf<DocumentVansellingInfo>()
        var allDocsTotalSum = 0.0
        do {
            val id = cursorDocs.getString(orderIndex)
            val sent = cursorDocs.getInt(sentIndex)
            val priceName = cursorDocs.getString(priceNameIndex)
            val clientName = cursorDocs.getString(clientNameIndex) ?: ""
            val salePointName = cursorDocs.getString(salePointNameIndex)
            // A null date falls back to a fixed constant string, so Convert.getDateFromString
            // always receives a value.
            val createDdate = cursorDocs.getString(docDateIndex) ?: "2024-01-01T00:00:00"
            val createDtFormat = cursorDocs.getString(createDtFormatIndex) ?: "2024-01-01T00:00:00"
            val form = cursorDocs.getString(formIndex)
            val comment = cursorDocs.getString(commentIndex) ?: ""
            val employeeName = cursorDocs.getString(employeeColIndex)
            val warehouseName = cursorDocs.getString(warehouseColIndex) ?: ""
            val contractName = cursorDocs.getString(contractColIndex) ?: ""
            val code = cursorDocs.getString(codeColIndex) ?: ""

            // One row per unit group for this document. totalSum adds quantity times price over
            // every group. Example: groups summing to 120.5 and 30 give 150.5.
            val vansellingQuery = (""
                    + "SELECT pu.id AS unitId, SUM(sdi.Quantity * COALESCE(p.Quantity, 1)) AS quantityByUnit,\n"
                    + "                    SUM(sdi.quantity * sdi.price) AS totalSum\n"
                    + "                   FROM SalesDocumentItems sdi\n"
                    + "                   JOIN Products p ON sdi.ProductId = p.ProductId\n"
                    + "                   LEFT JOIN ProductUnits pu ON p.UnitId = pu.id\n"
                    + "                   WHERE sdi.SalesDocumentExtId = '" + escapeSqlLiteral(id) + "'\n"
                    + "                   GROUP BY p.UnitId")

            var ordersByUnitMap = HashMap<String, Double>()
            val vansellingDocsCursor = Db.getInstance().selectSQL(vansellingQuery)
            var totalSum = 0.0

            if (vansellingDocsCursor != null && vansellingDocsCursor.moveToFirst()) {
                val unitIdIndex = vansellingDocsCursor.getColumnIndex("unitId")
                val quantityIndex = vansellingDocsCursor.getColumnIndex("quantityByUnit")
                val totalSumIndex = vansellingDocsCursor.getColumnIndex("totalSum")

                do {
                    totalSum += vansellingDocsCursor.getDouble(totalSumIndex)
                    val unitId = vansellingDocsCursor.getInt(unitIdIndex)
                    val quantity = vansellingDocsCursor.getDouble(quantityIndex)

                    val unitName = UnitsType.getUnitShortLabelOrDefault(unitId)

                    ordersByUnitMap.put(unitName, quantity)
                } while (vansellingDocsCursor.moveToNext())
            }

            if (vansellingDocsCursor != null && !vansellingDocsCursor.isClosed) {
                vansellingDocsCursor.close()
            }

            allDocsTotalSum += totalSum

            listDocs.add(
                DocumentVansellingInfo(
                    docId = id,
                    docTotalSum = Utils.formatNumber(totalSum),
                    createDocDate = createDtFormat,
                    clientName = clientName,
                    salePointName = salePointName,
                    authorName = employeeName,
                    docForm = form,
                    docCode = code,
                    warehouseName = warehouseName,
                    contract = contractName,
                    price = priceName,
                    comment = comment,
                    docStatus = sent,
                    createDateInMs = Convert.getDateFromString(createDdate).timeInMillis,
                    quantityByUnits = ordersByUnitMap,
                )
            )
        } while (cursorDocs.moveToNext())

        if (!cursorDocs.isClosed) {
            cursorDocs.close()
        }

        withContext(Dispatchers.Main) {
            _docsTotalSum.value = Convert.moneyToStringDebitWithS(allDocsTotalSum)
        }
        return listDocs
    }

    /**
     * Points of sale and clients are inner joins, so payments without them are left out. Status is
     * the sent column with no draft mapping. The total of all listed amounts is posted to
     * _docsPaymentSum, which loadData had set to "-".
     */
    private suspend fun loadPaymentDocuments(filter: ExecutedDocumentsFilterDialog.Filter): List<DocumentPaymentInfo> {
        val paymentDocsQuery = (""
                + "SELECT\n"
                + "           p.id AS ID,\n"
                + "           p.sent AS SentStatus,\n"
                + "           pos.StreetAddress,\n"
                + "           pos.Name AS salePointName,\n"
                + "           c.Name AS ClientName,\n"
                + "           p.createDateTime,\n"
                + "           (strftime('%d.%m.' || substr(strftime('%Y', p.createDateTime), 3, 2) \n"
                + "              || ' %H:%M', p.createDateTime)) AS CreateDateFormat,\n"
                + "           ch.Name AS ContractName,\n"
                + "           p.comment,\n"
                + "           p.amount,\n"
                + "           e.Name AS EmployeeName,\n"
                + "           p.form\n"
                + "         FROM Payments p\n"
                + "           LEFT JOIN ContractHeaders ch ON ch.id = p.contractHeaderId\n"
                + "           JOIN PointsOfSale pos ON p.ttExtId = pos.ExtID\n"
                + "           JOIN Clients c ON p.clientId = c.ExtID\n"
                + "           LEFT JOIN Employees e ON e.ExtID = p.employeeExtId"
                + getSqlFilters("p.createDateTime", filter))

        val cursorDocs = Db.getInstance().selectSQL(paymentDocsQuery) ?: return emptyList()
        if (!cursorDocs.moveToFirst()) {
            return emptyList()
        }

        val idIndex = cursorDocs.getColumnIndex("ID")
        val sentIndex = cursorDocs.getColumnIndex("SentStatus")
        val addressIndex = cursorDocs.getColumnIndex("StreetAddress")
        val contractColIndex = cursorDocs.getColumnIndex("ContractName")
        val clientColIndex = cursorDocs.getColumnIndex("ClientName")
        val posIndex = cursorDocs.getColumnIndex("salePointName")
        val docDateColIndex = cursorDocs.getColumnIndex("createDateTime")
        val docDateFormatColIndex = cursorDocs.getColumnIndex("CreateDateFormat")
        val commentColIndex = cursorDocs.getColumnIndex("comment")
        val amountColIndex = cursorDocs.getColumnIndex("amount")
        val employeeColIndex = cursorDocs.getColumnIndex("EmployeeName")
        val formColIndex = cursorDocs.getColumnIndex("form")
        val listDocs = mutableListOf<DocumentPaymentInfo>()
        var allDocsPaymentSum = 0.0

        do {
            val docId = cursorDocs.getString(idIndex)
            val docSent = cursorDocs.getInt(sentIndex)
            val address = cursorDocs.getString(addressIndex)
            val clientName = cursorDocs.getString(clientColIndex)
            val posName = cursorDocs.getString(posIndex)
            val contractName = cursorDocs.getString(contractColIndex)
            val docDateString = cursorDocs.getString(docDateColIndex)
            val docDate = cursorDocs.getString(docDateFormatColIndex)
            val comment = cursorDocs.getString(commentColIndex)
            val amount = cursorDocs.getDouble(amountColIndex)
            val employeeName = cursorDocs.getString(employeeColIndex)
            val form = cursorDocs.getString(formColIndex)

            val documentAttributes = documentAttributeValuesDao.getDocumentAttributesById(docId)

            allDocsPaymentSum += amount

            // The arguments are positional, so their order must follow DocumentPaymentInfo's
            // parameter list exactly; a swap of two strings would still compile.
            listDocs.add(
                DocumentPaymentInfo(
                    docId,
                    Utils.formatNumber(amount),
                    docDate,
                    clientName,
                    posName,
                    contractName ?: "",
                    address,
                    employeeName ?: "",
                    comment ?: "",
                    docSent,
                    Convert.getDateFromString(docDateString).timeInMillis,
                    form,
                    documentAttributes
                )
            )
        } while (cursorDocs.moveToNext())

        if (!cursorDocs.isClosed) {
            cursorDocs.close()
        }

        withContext(Dispatchers.Main) {
            _docsPaymentSum.value = Convert.moneyToStringDebitWithS(allDocsPaymentSum)
        }

        return listDocs
    }

    /**
     * DISTINCT is needed because the left join to OrderHeaders matches either paired order id and
     * can produce two rows per remnant document. None of the order columns are selected, so those
     * rows collapse into one. The over-budget clause is appended here because getSqlFilters adds
     * it only when the date column has the oh. prefix. For the same reason, the over-remains
     * filter never applies to remnants. No total is posted.
     */
    private fun loadRemnantDocuments(filter: ExecutedDocumentsFilterDialog.Filter): List<DocumentRemnantInfo> {
        val remnantDocsQuery = (""
                + "SELECT DISTINCT\n"
                + "           rd.id AS ID,\n"
                + "           CASE WHEN rd.isDraft = 1 THEN -1\n"
                + "                ELSE rd.sent\n"
                + "           END AS SentStatus,\n"
                + "           pos.StreetAddress,\n"
                + "           pos.Name AS salePointName,\n"
                + "           c.Name AS clientName,\n"
                + "           rd.CreateDate,\n"
                + "           (strftime('%d.%m.' || substr(strftime('%Y', rd.CreateDate), 3, 2) \n"
                + "              || ' %H:%M', rd.CreateDate)) AS CreateDateFormat,\n"
                + "           rd.Comment,\n"
                + "           e.Name AS EmployeeName\n"
                + "         FROM RemnantDocuments rd \n"
                + "           JOIN PointsOfSale pos ON rd.TtExtId = pos.ExtID\n"
                + "           LEFT JOIN Employees e ON e.ExtID = rd.employeeExtId\n"
                + "           LEFT JOIN OrderHeaders oh ON oh.ID = idPairedOrderFirstForm OR oh.ID = idPairedOrderSecondForm \n"
                + "           LEFT JOIN Twins t ON rd.TwinID = t.ID\n"
                + "           LEFT JOIN Clients c ON t.ClientExtID = c.ExtID"
                + getSqlFilters("rd.CreateDate", filter)
                + (if (filter.docOrderOverBudgets) " AND oh.isBlocked = 1 " else ""))

        val cursorDocs = Db.getInstance().selectSQL(remnantDocsQuery)
        if (cursorDocs != null && cursorDocs.moveToFirst()) {
            val idIndex = cursorDocs.getColumnIndex("ID")
            val sentIndex = cursorDocs.getColumnIndex("SentStatus")
            val addressIndex = cursorDocs.getColumnIndex("StreetAddress")
            val clientColIndex = cursorDocs.getColumnIndex("clientName")
            val posIndex = cursorDocs.getColumnIndex("salePointName")
            val docDateColIndex = cursorDocs.getColumnIndex("CreateDate")
            val docDateFormatColIndex = cursorDocs.getColumnIndex("CreateDateFormat")
            val commentColIndex = cursorDocs.getColumnIndex("Comment")
            val employeeColIndex = cursorDocs.getColumnIndex("EmployeeName")
            val listDocs = mutableListOf<DocumentRemnantInfo>()

            do {
                val docId = cursorDocs.getString(idIndex)
                val docSent = cursorDocs.getInt(sentIndex)
                val address = cursorDocs.getString(addressIndex)
                val clientName = cursorDocs.getString(clientColIndex)
                val posName = cursorDocs.getString(posIndex)
                val docDateString = cursorDocs.getString(docDateColIndex)
                val docDate = cursorDocs.getString(docDateFormatColIndex)
                val comment = cursorDocs.getString(commentColIndex)
                val employeeName = cursorDocs.getString(employeeColIndex)

                listDocs.add(
                    DocumentRemnantInfo(
                        docId,
                        docDate,
                        clientName ?: "",
                        posName ?: "",
                        address,
                        employeeName ?: "",
                        comment ?: "",
                        docSent,
                        Convert.getDateFromString(docDateString).timeInMillis
                    )
                )
            } while (cursorDocs.moveToNext())

            return listDocs
        }

        return emptyList()
    }

    /**
     * Listed by warehouse and employee only, with no point of sale or client. Both joins are left
     * joins, and status is the sent column with no draft mapping.
     */
    private fun loadWarehouseRemainsDocuments(filter: ExecutedDocumentsFilterDialog.Filter): List<DocumentWarehouseRemainsInfo> {
        val warehouseRemainsDocsQuery = (""
                + "SELECT\n"
                + "           wr.id AS ID,\n"
                + "           wr.sent AS SentStatus,\n"
                + "           wr.docDate,\n"
                + "           w.Name AS warehouseName,\n"
                + "           (strftime('%d.%m.' || substr(strftime('%Y', wr.docDate), 3, 2) \n"
                + "              || ' %H:%M', wr.docDate)) AS createDateFormat,\n"
                + "           e.Name AS employeeName\n"
                + "         FROM DocWarehouseRemains wr \n"
                + "         LEFT JOIN Employees e ON e.ExtID = wr.employeeId\n"
                + "         LEFT JOIN Warehouses w ON w.ExtID = wr.warehouseId"
                + getSqlFilters("wr.docDate", filter))

        val cursorDocs = Db.getInstance().selectSQL(warehouseRemainsDocsQuery)
        if (cursorDocs != null && cursorDocs.moveToFirst()) {
            val idIndex = cursorDocs.getColumnIndex("ID")
            val sentIndex = cursorDocs.getColumnIndex("SentStatus")
            val docDateColIndex = cursorDocs.getColumnIndex("docDate")
            val docDateFormatColIndex = cursorDocs.getColumnIndex("createDateFormat")
            val employeeColIndex = cursorDocs.getColumnIndex("employeeName")
            val warehouseColIndex = cursorDocs.getColumnIndex("warehouseName")
            val listDocs = mutableListOf<DocumentWarehouseRemainsInfo>()

            do {
                val docId = cursorDocs.getString(idIndex)
                val docSent = cursorDocs.getInt(sentIndex)
                val docDateString = cursorDocs.getString(docDateColIndex)
                val docDate = cursorDocs.getString(docDateFormatColIndex)
                val employeeName = cursorDocs.getString(employeeColIndex)
                val warehouseName = cursorDocs.getString(warehouseColIndex)

                listDocs.add(
                    DocumentWarehouseRemainsInfo(
                        docId,
                        docDate,
                        employeeName ?: "",
                        warehouseName,
                        docSent,
                        Convert.getDateFromString(docDateString).timeInMillis
                    )
                )
            } while (cursorDocs.moveToNext())

            return listDocs
        }

        return emptyList()
    }

    /**
     * Twins, points of sale and clients are inner joins, so a return missing any of them is left
     * out. Drafts map to -1. Attributes are read once per returned document.
     */
    private fun loadReturnDocuments(filter: ExecutedDocumentsFilterDialog.Filter): List<DocumentReturnInfo> {
        val returnDocsQuery = (""
                + "SELECT\n"
                + "           rd.id AS ID,\n"
                + "           CASE WHEN rd.isDraft = 1 THEN -1\n"
                + "                ELSE rd.sent\n"
                + "           END AS SentStatus,\n"
                + "           pos.StreetAddress,\n"
                + "           pos.Name AS salePointName,\n"
                + "           c.Name AS ClientName,\n"
                + "           rd.CreateDate,\n"
                + "           (strftime('%d.%m.' || substr(strftime('%Y', rd.CreateDate), 3, 2) \n"
                + "              || ' %H:%M', rd.CreateDate)) AS CreateDateFormat,\n"
                + "           rd.Comment,\n"
                + "           e.Name AS EmployeeName,\n"
                + "           rd.extStatus\n"
                + "         FROM ReturnDocuments rd \n"
                + "           JOIN Twins t ON rd.TwinID = t.ID\n"
                + "           JOIN PointsOfSale pos ON t.TTExtID = pos.ExtID\n"
                + "           JOIN Clients c ON t.ClientExtID = c.ExtID\n"
                + "           LEFT JOIN Employees e ON e.ExtID = rd.employeeExtId"
                + getSqlFilters("rd.CreateDate", filter))

        val cursorDocs = Db.getInstance().selectSQL(returnDocsQuery)
        if (cursorDocs != null && cursorDocs.moveToFirst()) {
            val idIndex = cursorDocs.getColumnIndex("ID")
            val sentIndex = cursorDocs.getColumnIndex("SentStatus")
            val addressIndex = cursorDocs.getColumnIndex("StreetAddress")
            val clientColIndex = cursorDocs.getColumnIndex("ClientName")
            val posIndex = cursorDocs.getColumnIndex("salePointName")
            val docDateColIndex = cursorDocs.getColumnIndex("CreateDate")
            val docDateFormatColIndex = cursorDocs.getColumnIndex("CreateDateFormat")
            val commentColIndex = cursorDocs.getColumnIndex("Comment")
            val employeeColIndex = cursorDocs.getColumnIndex("EmployeeName")
            val extStatusColIndex = cursorDocs.getColumnIndex("extStatus")
            val listDocs = mutableListOf<DocumentReturnInfo>()

            do {
                val docId = cursorDocs.getString(idIndex)
                val docSent = cursorDocs.getInt(sentIndex)
                val address = cursorDocs.getString(addressIndex)
                val clientName = cursorDocs.getString(clientColIndex)
                val posName = cursorDocs.getString(posIndex)
                val docDateString = cursorDocs.getString(docDateColIndex)
                val docDate = cursorDocs.getString(docDateFormatColIndex)
                val comment = cursorDocs.getString(commentColIndex)
                val employeeName = cursorDocs.getString(employeeColIndex)
                val extStatus = cursorDocs.getString(extStatusColIndex)

                val documentAttributes = documentAttributeValuesDao.getDocumentAttributesById(docId)

                listDocs.add(
                    DocumentReturnInfo(
                        docId,
                        docDate,
                        clientName,
                        posName,
                        address,
                        employeeName ?: "",
                        comment ?: "",
                        docSent,
                        Convert.getDateFromString(docDateString).timeInMillis,
                        extStatus ?: "",
                        documentAttributes
                    )
                )
            } while (cursorDocs.moveToNext())

            return listDocs
        }

        return emptyList()
    }

    /**
     * Runs on IO. onFileSaveResult receives the cached file, or null, on that IO thread.
     */
    fun createWarehouseRemainsFile(
        ctx: Context, documentId: String, onFileSaveResult: (File?) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val productRemains = productsRepository.getAllProductsByDocIdForXls(documentId)
            createShareVansellingRemnantDocXls(ctx, productRemains, onFileSaveResult)
        }
    }

    /**
     * Runs the DAO queries and PDF generation on the calling thread. From Android N on, the file
     * is shared through a FileProvider content Uri with read permission. That branch adds no
     * new-task flag, so startActivity needs an Activity context there. getUriForFile also needs a
     * provider declared with this authority whose paths cover the file.
     */
    fun generateVansellingReceipt(context: Context, docId: String) {
        val vansellingDoc = salesDocumentsDao.getDocReceiptData(docId)
        val vansellingDocItems = salesDocumentItemsDao.getDocReceiptProducts(docId)

        val file = VansellingPDFUtils.generateVansellingReceipt(context, vansellingDoc, vansellingDocItems)

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val pdfFileUri = FileProvider.getUriForFile(
                    context, context.packageName + ".fileProv", file
                )

                val target = Intent(Intent.ACTION_VIEW)
                target.setDataAndType(pdfFileUri, "application/pdf")
                target.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

                context.startActivity(target)
            } else {
                val target = Intent(Intent.ACTION_VIEW)
                target.setDataAndType(Uri.fromFile(file), "application/pdf")
                target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                context.startActivity(target)
            }
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "No available application to view PDF", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /**
         * Truncates to 250 characters before replacing characters and adding .xls, so a name is at
         * most 254 characters. Spaces become underscores, and characters that file systems reject
         * become dots. Example: "Shop A", "St 5/2" and "10:30" give Shop_A_St_5.2_10.30.xls.
         * Callers pass the address as the middle part.
         */
        private fun formatFileName(clientName: String, sfa: String, createDocDate: String): String {
            var fileName = "${clientName}_${sfa}_${createDocDate}"
            if (fileName.length > 250) {
                fileName = fileName.subSequence(0, 250).toString()
            }

            fileName =
                fileName.replace(" ", "_").replace(":", ".").replace("<", ".").replace(">", ".")
                    .replace("\"", ".").replace("/", ".").replace("\\", ".").replace("|", ".")
                    .replace("?", ".").replace("*", ".") + ".xls"
            return fileName
        }

        /**
         * The companion has no injected fields, so the sales item DAO is resolved from Koin on
         * each call. Row 0 is the header, items start at row 1, and the totals follow directly.
         * Three items fill rows 1 to 3 with totals on row 4, while no items put the totals on row
         * 1.
         */
        suspend fun createShareDocSaleXls(
            ctx: Context, document: Document, onFileSaveResult: ((File?) -> Unit)
        ) {
            val workbook = HSSFWorkbook()
            val workSheet: HSSFSheet =
                workbook.createSheet(ctx.getString(R.string.title_docSale))
            setColumnsWidth(workSheet)
            createHeader(ctx, workSheet)
            var i = 0
            var totalSum = 0.0
            var totalQuantity = 0.0

            val items = KoinJavaComponent.inject<SalesDocumentItemsDao>(SalesDocumentItemsDao::class.java).value
                .getOrderItemsToXlsByDocId(document.docId)

            for (dto in items) {
                i++
                val row = workSheet.createRow(i)

                createRow(
                    row,
                    dto.form,
                    dto.ean,
                    dto.fullName ?: (dto.productName ?: ""),
                    dto.quantity,
                    dto.price,
                    dto.quantity * dto.price
                )

                totalQuantity += dto.quantity
                // Totals add quantity times price per row. Example: 2 at 10.0 and 3 at 5.0 give
                // quantity 5.0 and sum 35.0.
                totalSum += dto.price * dto.quantity
            }

            val totalFooterText = ctx.getString(R.string.xls_totals)
            createTotalsRow(workSheet, i + 1, totalFooterText, totalQuantity, totalSum)
            val fileName = formatFileName(
                document.clientName, document.address, document.createDocDate
            )
            trySaveDataToFile(ctx.cacheDir, fileName, workbook, onFileSaveResult)
        }

        /**
         * Same layout as the sales export, but reads order items through the DAO passed in, so it
         * can be called without Koin resolving anything.
         */
        suspend fun createShareDocXls(
            ctx: Context, document: Document, orderItemsDAO: OrderItemsDao,
            onFileSaveResult: ((File?) -> Unit)
        ) {
            val workbook = HSSFWorkbook()
            val workSheet: HSSFSheet =
                workbook.createSheet(ctx.getString(R.string.title_docSale))
            setColumnsWidth(workSheet)
            createHeader(ctx, workSheet)
            var i = 0
            var totalSum = 0.0
            var totalQuantity = 0.0

            val items = orderItemsDAO.getOrderItemsToXlsByDocId(document.docId)

            for (dto in items) {
                i++
                val row = workSheet.createRow(i)

                createRow(
                    row,
                    dto.form,
                    dto.ean,
                    dto.fullName ?: (dto.productName ?: ""),
                    dto.quantity,
                    dto.price,
                    dto.quantity * dto.price
                )

                totalQuantity += dto.quantity
                totalSum += dto.price * dto.quantity
            }

            val totalFooterText = ctx.getString(R.string.xls_totals)
            createTotalsRow(workSheet, i + 1, totalFooterText, totalQuantity, totalSum)
            val fileName = formatFileName(
                document.clientName, document.address, document.createDocDate
            )
            trySaveDataToFile(ctx.cacheDir, fileName, workbook, onFileSaveResult)
        }

        /**
         * The workbook parameter lets a caller add this sheet to an existing workbook; Apache POI
         * rejects a second sheet with the same name. The file name comes from the first row, so an
         * empty list yields __.xls and still writes a file holding only the header.
         */
        suspend fun createShareVansellingRemnantDocXls(
            ctx: Context, productRemains: List<ProductWarehouseRemainsDto>,
            onFileSaveResult: ((File?) -> Unit),
            workbook: HSSFWorkbook = HSSFWorkbook()
        ) {
            val workSheet: HSSFSheet =
                workbook.createSheet(ctx.getString(R.string.document_docType_remnants))
            setColumnsWidth(workSheet)
            var rowIndex = 0

            val headerRow = workSheet.createRow(rowIndex)
            headerRow.createCell(0)
                .setCellValue(ctx.getString(R.string.doc_info_panel_date))
            headerRow.createCell(1)
                .setCellValue(ctx.getString(R.string.the_time))
            headerRow.createCell(2).setCellValue(
                ctx.getString(R.string.header_warehouse_name)
            )
            headerRow.createCell(3).setCellValue(
                ctx.getString(R.string.description_warehouse_name)
            )
            headerRow.createCell(4)
                .setCellValue(ctx.getString(R.string.ean_goods_title))
            headerRow.createCell(5).setCellValue(
                ctx.getString(R.string.products_preview_activity_product_name)
            )
            headerRow.createCell(6).setCellValue(
                ctx.getString(R.string.vanselling_remains_on_stock)
            )

            for (dto in productRemains) {
                rowIndex++
                val row = workSheet.createRow(rowIndex)

                createRowRemains(
                    row,
                    dto.createFileDate,
                    dto.createFileTime,
                    dto.warehouseId,
                    dto.warehouseName,
                    dto.ean,
                    dto.productName,
                    dto.remains
                )
            }

            val remain: ProductWarehouseRemainsDto? = productRemains.firstOrNull()

            val fileName = formatFileName(
                remain?.warehouseName ?: "",
                remain?.createFileDate ?: "",
                remain?.createFileTime ?: ""
            )
            trySaveDataToFile(ctx.cacheDir, fileName, workbook, onFileSaveResult)
        }

        suspend fun createShareDocXlsFromBasket(
            ctx: Context,
            productsFormI: List<BasketElement>,
            productsFormII: List<BasketElement>,
            tempOrderItemsDAO: TempOrderItemsDao,
            clientName: String,
            address: String,
            createDocDate: String,
            onFileSaveResult: ((File?) -> Unit)
        ) {
            val dtosList = tempOrderItemsDAO.loadTempOrderItemProductFullNames()
            val productsFullNamesMap: MutableMap<String, String?> = HashMap()
            for (dto in dtosList) {
                productsFullNamesMap[dto.productId] = dto.fullName
            }

            val workbook = HSSFWorkbook()
            val workSheet: HSSFSheet =
                workbook.createSheet(ctx.getString(R.string.title_docSale))
            setColumnsWidth(workSheet)
            createHeader(ctx, workSheet)
            var i = 0
            var totalSum = 0.0
            var totalQuantity = 0.0

            for (`object` in productsFormI) {
                if (`object` is ProductView) {
                    i++
                    val row = workSheet.createRow(i)

                    createRow(
                        row,
                        "I",
                        `object`.ean,
                        productsFullNamesMap[`object`.sort] ?: (`object`.name),
                        `object`.count,
                        `object`.price,
                        `object`.sum
                    )

                    totalQuantity += `object`.count
                    totalSum += `object`.price * `object`.count
                }
            }

            for (`object` in productsFormII) {
                if (`object` is ProductView) {
                    i++
                    val row = workSheet.createRow(i)

                    createRow(
                        row,
                        "II",
                        `object`.ean,
                        productsFullNamesMap[`object`.sort] ?: (`object`.name),
                        `object`.count,
                        `object`.price,
                        `object`.sum
                    )

                    totalQuantity += `object`.count
                    totalSum += `object`.price * `object`.count
                }
            }

            // Moves one row below the last item, which is the same position as i + 1 in the other
            // exports.
            i++
            val totalFooterText = ctx.getString(R.string.xls_totals)
            createTotalsRow(workSheet, i, totalFooterText, totalQuantity, totalSum)
            trySaveDataToFile(
                ctx.cacheDir, formatFileName(
                    clientName, address, createDocDate
                ), workbook, onFileSaveResult
            )
        }

        /**
         * Shares the file through a FileProvider content Uri with read permission. The chooser
         * title comes from resources, and the new-task flag is set on the inner send intent.
         */
        fun shareXlsFile(ctx: Context, file: File) {
            val xlsUri = FileProvider.getUriForFile(
                ctx, ctx.packageName + ".fileProv", file
            )
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "application/xls"
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            shareIntent.putExtra(Intent.EXTRA_STREAM, xlsUri)
            ctx.startActivity(
                Intent.createChooser(
                    shareIntent, ctx.getString(R.string.xls_share_order)
                )
            )
        }

        /**
         * Six columns, in the same order that createRow and createTotalsRow fill them.
         */
        private fun createHeader(ctx: Context, workSheet: HSSFSheet) {
            val headerRow = workSheet.createRow(0)
            headerRow.createCell(0).setCellValue(ctx.getString(R.string.form))
            headerRow.createCell(1).setCellValue(ctx.getString(R.string.code))
            headerRow.createCell(2)
                .setCellValue(ctx.getString(R.string.xls_name_of_product))
            headerRow.createCell(3).setCellValue(ctx.getString(R.string.count))
            headerRow.createCell(4).setCellValue(ctx.getString(R.string.header_price))
            headerRow.createCell(5)
                .setCellValue(ctx.getString(R.string.header_totalsum))
        }

        private fun createRow(
            row: HSSFRow, form: String?, productEan: String?, fullName: String,
            quantity: Double, unitPrice: Double, totalPrice: Double
        ) {
            row.createCell(0).setCellValue(form)
            row.createCell(1).setCellValue(productEan ?: "")
            row.createCell(2).setCellValue(fullName)
            row.createCell(3).setCellValue(quantity)
            row.createCell(4).setCellValue(unitPrice)
            row.createCell(5).setCellValue(totalPrice)
        }

        /**
         * Writes into a sharedXLS folder under the cache directory. A leading slash in a child
         * path still resolves under the parent, and an existing file with the same name is
         * overwritten. Any exception ends in onFileSaveResult(null). The callback runs on the
         * caller's thread, which is IO for every caller in this class.
         */
        private suspend fun trySaveDataToFile(
            cacheDir: File, fileName: String, workbook: HSSFWorkbook,
            onFileSaveResult: ((File?) -> Unit)
        ) {
            try {
                val sharedXlsDirectory = File(cacheDir, "/sharedXLS")
                sharedXlsDirectory.deleteOnExit()

                sharedXlsDirectory.mkdir()

                val excelFile = File(sharedXlsDirectory, "/$fileName")
                if (!excelFile.exists()) {
                    excelFile.createNewFile()
                }

                val fos = FileOutputStream(excelFile) // Save to the output stream
                workbook.write(fos)

                fos.flush()
                fos.close()

                onFileSaveResult(excelFile)
            } catch (e: Exception) {
                e.printStackTrace()
                onFileSaveResult(null)
            }
        }

        /**
         * Widths are in 1/256 of a character, so 8000 gives column 2, the product name, about 31
         * characters, and 3000 gives price and total about 11.
         */
        private fun setColumnsWidth(workSheet: HSSFSheet) {
            workSheet.setColumnWidth(2, 8000)
            workSheet.setColumnWidth(4, 3000)
            workSheet.setColumnWidth(5, 3000)
        }

        /**
         * Only the quantity and sum columns carry numbers; the other cells hold empty strings so
         * the row spans all six header columns.
         */
        private fun createTotalsRow(
            workSheet: HSSFSheet, rowIndex: Int, totalFooterText: String,
            totalQuantity: Double, totalSum: Double
        ) {
            val lastRow = workSheet.createRow(rowIndex)

            lastRow.createCell(0).setCellValue(totalFooterText)
            lastRow.createCell(1).setCellValue("")
            lastRow.createCell(2).setCellValue("")
            lastRow.createCell(3).setCellValue(totalQuantity)
            lastRow.createCell(4).setCellValue("")
            lastRow.createCell(5).setCellValue(totalSum)
        }

        /**
         * Fills the seven columns that createShareVansellingRemnantDocXls sets in its header; a
         * null EAN is written as an empty string.
         */
        private fun createRowRemains(
            row: HSSFRow,
            createFileDate: String,
            createFileTime: String,
            warehouseId: String,
            warehouseName: String,
            ean: String?,
            productName: String,
            remains: Double
        ) {
            row.createCell(0).setCellValue(createFileDate)
            row.createCell(1).setCellValue(createFileTime)
            row.createCell(2).setCellValue(warehouseId)
            row.createCell(3).setCellValue(warehouseName)
            row.createCell(4).setCellValue(ean ?: "")
            row.createCell(5).setCellValue(productName)
            row.createCell(6).setCellValue(remains)
        }
    }
}
