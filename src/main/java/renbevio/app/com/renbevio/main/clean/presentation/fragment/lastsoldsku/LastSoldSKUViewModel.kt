/*
 * Loads a per-day history of orders, remnants and sales for one outlet id and one product id from
 * the local database, and publishes it as LiveData for the fragment. loadSoldSKUTotals runs one
 * raw SQL query through ProductsDao on the IO dispatcher and sorts the result. It then switches to
 * the main thread to set the value, which the fragment's observer hands to the adapter.
 */
package renbevio.app.com.renbevio.main.clean.presentation.fragment.lastsoldsku

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.sqlite.db.SimpleSQLiteQuery
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductsDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.SoldProductsDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ProductsDao comes through the constructor; the fragment obtains this view model from Koin's
 * viewModel delegate.
 */
class LastSoldSKUViewModel(
    private val productsDao: ProductsDao
    ) : ViewModel() {
    /**
     * Only this class writes it; callers get the read-only data view.
     */
    private val _data = MutableLiveData<List<SoldProductsDto>>()
    val data: LiveData<List<SoldProductsDto>> = _data

    fun loadSoldSKUTotals(ttExtId: String, productId: String) {
        // Runs the query off the main thread; viewModelScope cancels it if the view model is
        // cleared before it finishes.
        viewModelScope.launch(Dispatchers.IO) {
            // ?1 is the outlet's ttExtId, ?2 the productId
            val query =
            """
                SELECT p.ProductId, p.Name, sum(coalesce(oi.Quantity, 0)) AS Quantity,
                       oh.CreateDate AS CreateTime, strftime('%Y-%m-%d',oh.CreateDate) AS CreateDay,
                       CASE WHEN oh.RGB = 'W' THEN 'I'
                            WHEN oh.RGB = 'B' THEN 'II'
                            ELSE ''
                       END AS Form,
                       coalesce((SELECT sum(coalesce(rdd.Quantity, '-'))
                                 FROM RemnantDocumentsDetails rdd
                                 JOIN RemnantDocuments rd ON p.ProductId = rdd.ProductId
                                    AND rdd.RemnantDocID = rd.id
                                    AND rd.TtExtId = t.TTExtID
                                    AND strftime('%Y-%m-%d', rd.CreateDate) = strftime('%Y-%m-%d',oh.CreateDate)), '-') AS Remnant,
                       oh.ID AS DocId,
                       coalesce((SELECT sum(coalesce(sdi.Quantity, '-'))
                                 FROM SalesDocumentItems sdi
                                 JOIN SalesDocuments sd ON p.ProductId = sdi.ProductId 
                                    AND sdi.SalesDocumentExtId = sd.ExtId 
                                    AND sd.TTExtId = t.TTExtID
                                        AND strftime('%Y-%m-%d', sd.DocDate) = strftime('%Y-%m-%d',oh.CreateDate)), '-') AS Sales 
                FROM Products p
                LEFT JOIN OrderItems oi ON p.ProductId = oi.ProductExtID
                JOIN OrderHeaders oh ON oi.OrderHeaderID = oh.ID
                JOIN Twins t ON t.TTExtID = ?1 AND oh.TwinID = t.ID 
                WHERE p.ProductID = ?2
                GROUP BY CreateDay, Form
                UNION
                SELECT p.ProductId, p.Name, '-' AS Quantity, rd.CreateDate AS CreateTime,
                       strftime('%Y-%m-%d',rd.CreateDate) AS CreateDay, '-' AS Form,
                       sum(coalesce(rdd.Quantity, 0)) AS Remnant, rd.id AS DocId, 
                       coalesce((SELECT sum(coalesce(sdi.Quantity, '-'))
                                 FROM SalesDocumentItems sdi
                                 JOIN SalesDocuments sd ON p.ProductId = sdi.ProductId
                                     AND sdi.SalesDocumentExtId = sd.ExtId
                                     AND sd.TTExtId = rd.TtExtId
                                     AND strftime('%Y-%m-%d', sd.DocDate) = strftime('%Y-%m-%d',rd.CreateDate)), '-') AS Sales
                FROM Products p
                LEFT JOIN RemnantDocumentsDetails rdd ON p.ProductId = rdd.ProductId
                JOIN RemnantDocuments rd ON rdd.RemnantDocID = rd.id AND TtExtId = ?1
                WHERE p.ProductID = ?2 
                    AND coalesce((SELECT sum(coalesce(oi.Quantity, 0)) 
                                  FROM OrderItems oi
                                  JOIN OrderHeaders oh ON oi.OrderHeaderID = oh.ID 
                                      AND p.ProductId = oi.ProductExtID 
                                      AND strftime('%Y-%m-%d',oh.CreateDate) = strftime('%Y-%m-%d',rd.CreateDate) 
                                  JOIN Twins t ON t.TTExtID = ?1 
                                      AND oh.TwinID = t.ID ), 0) <= 0
                GROUP BY CreateDay 
                UNION
                SELECT p.ProductId, p.Name, '-' AS Quantity, sd.DocDate AS CreateTime,
                       strftime('%Y-%m-%d', sd.DocDate) AS CreateDay, '-' AS Form, '-' AS Remnant,
                       sd.ExtId as DocId, sum(coalesce(sdi.Quantity, 0)) AS Sales
                FROM Products p
                LEFT JOIN SalesDocumentItems sdi ON p.ProductId = sdi.ProductId
                JOIN SalesDocuments sd ON sdi.SalesDocumentExtId = sd.ExtId
                    AND sd.TTExtId = ?1
                WHERE p.ProductID = ?2
                    AND coalesce((SELECT sum(coalesce(oi.Quantity, 0))
                                  FROM OrderItems oi
                                  JOIN OrderHeaders oh ON oi.OrderHeaderID = oh.ID
                                       AND p.ProductId = oi.ProductExtID
                                       AND strftime('%Y-%m-%d',oh.CreateDate) = strftime('%Y-%m-%d',sd.DocDate)
                                  JOIN Twins t ON t.TTExtID = ?1
                                          AND oh.TwinID = t.ID ), 0) <= 0
                    AND coalesce((SELECT sum(coalesce(rdd.Quantity, 0))
                                  FROM RemnantDocumentsDetails rdd
                                  JOIN RemnantDocuments rd ON p.ProductId = rdd.ProductId
                                       AND rdd.RemnantDocID = rd.id
                                       AND rd.TtExtId = ?1
                                       AND strftime('%Y-%m-%d', rd.CreateDate) = strftime('%Y-%m-%d',sd.DocDate)), 0) <= 0
                GROUP BY CreateDay
            """.trimIndent()

            // Numbered parameters let every branch reuse the same two values: array element 0
            // binds to ?1 and element 1 to ?2, so the array order must match.
            val list = productsDao.getSoldProducts(SimpleSQLiteQuery(query, arrayOf<Any>(ttExtId, productId))).toMutableList()
            // Sorting and then reversing leaves the list in descending natural order of
            // SoldProductsDto.
            list.sort()
            list.reverse()

            // LiveData.value may only be set on the main thread, so the result is handed back
            // there while the IO coroutine waits.
            withContext(Dispatchers.Main) {
                _data.value = list
            }
        }
    }
}
