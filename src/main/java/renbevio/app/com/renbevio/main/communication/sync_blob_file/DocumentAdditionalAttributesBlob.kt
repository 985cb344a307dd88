/*
 * Collects the unsent document attribute values of one visit for a sync blob. Order attributes go
 * through a raw SQL filter when the sale point type has a positive minimum order amount, and are
 * loaded directly otherwise. Payment and return attributes are then appended after them. The DAO
 * is fetched from Koin once, when the object is first used.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file

import androidx.sqlite.db.SimpleSQLiteQuery

import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributeValuesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributeValues
import renbevio.app.com.renbevio.main.clean.presentation.activity.order.OrderDocActivityViewModel
import renbevio.app.com.renbevio.main.services.LocalSettings

import org.koin.java.KoinJavaComponent

object DocumentAdditionalAttributesBlob {
    /**
     * Resolved when the object initializes, so the DAO must already be defined in Koin by then.
     */
    private val attributeValuesDao: DocumentAttributeValuesDao = KoinJavaComponent.get(DocumentAttributeValuesDao::class.java)

    fun getNewDocumentAttributeValuesForBlob(visitID: String, pointOfSaleExtId: String, salerRoutesDao: SalerRoutesDao):
            DocumentAdditionalAttributeList {
        val resultList = DocumentAdditionalAttributeList()

        // A value above zero selects the filtered query below; zero or less means no minimum
        // applies.
        val minOrderAmountForPoint = OrderDocActivityViewModel.getMinOrdersAmountForSalePointType(pointOfSaleExtId, salerRoutesDao)

        // Two threshold modes: one-order mode needs a single same-day, non-draft order with SKUs
        // for the same TTExtID whose TotalSum reaches the minimum; otherwise the summed TotalSum
        // (0 if none) must reach it. With a minimum of 100 and today's orders of 60 and 50, only
        // the sum mode passes (110 >= 100).
        if (minOrderAmountForPoint > 0) {

            // Order attributes are taken only when the order has no SKUs or the minimum order amount is reached
            val sqliteQuery = SimpleSQLiteQuery(
                """SELECT dav.* FROM OrderHeaders oh
                    JOIN DocumentAttributeValues dav ON oh.ID = dav.documentId
                    JOIN Twins t ON oh.TwinID = t.ID
                    WHERE oh.VisitID = ? AND oh.Sent = 0 AND oh.isDraft = 0 AND oh.isBlocked = 0
                    AND ((${OrderItemsDao.getCountSKUQuery("oh")}) = 0
                    ${
                if (LocalSettings.isMinOrdersAmountInOneOrder(minOrderAmountForPoint))
                    """OR (SELECT COUNT(ohh.ID) FROM OrderHeaders ohh
                                 JOIN Twins tt ON ohh.TwinID = tt.ID AND tt.TTExtID = t.TTExtID
                                 WHERE ohh.isDraft = 0 AND DATE() = DATE(ohh.CreateDate)
                                     AND (${OrderItemsDao.getCountSKUQuery("ohh")}) > 0
                                     AND ohh.TotalSum >= ${LocalSettings.getMinOrdersAmountForSalePoint(minOrderAmountForPoint)} 
                              ) > 0 
                        """.trimIndent()
                else
                    """OR COALESCE((SELECT SUM(ohh.TotalSum) FROM OrderHeaders ohh
                                        JOIN Twins tt ON ohh.TwinID = tt.ID AND tt.TTExtID = t.TTExtID
                                        WHERE ohh.isDraft = 0 AND DATE() = DATE(ohh.CreateDate)
                                            AND (${OrderItemsDao.getCountSKUQuery("ohh")}) > 0
                              ), 0) >= ${LocalSettings.getMinOrdersAmountForSalePoint(minOrderAmountForPoint)}
                        """.trimIndent()
            })"""
                    .trimIndent(),
                arrayOf<Any?>(visitID)
            )

            // Only unsent, non-draft, unblocked headers of this visit qualify. The same-day check
            // counts every non-draft order of that TTExtID, sent or not.
            resultList.addAll(
                attributeValuesDao.loadNotSendOrderAttributesByMinOrderValue(sqliteQuery))
        } else {
            resultList.addAll(attributeValuesDao.loadNotSendOrderAttributes(visitID))
        }

        resultList.addAll(attributeValuesDao.loadNotSendPaymentAttributes(visitID))

        resultList.addAll(attributeValuesDao.loadNotSendReturnAttributes(visitID))

        return resultList
    }

    /**
     * Named ArrayList subtype that adds no members of its own.
     */
    class DocumentAdditionalAttributeList : ArrayList<DocumentAttributeValues>()
}
