/*
 * Reads and deletes order item rows. One query shapes a document's items for spreadsheet export,
 * another lists the product ids of unsent orders created today, and a raw query serves sale-plan
 * figures. The companion builds subquery text that counts an order's items whose product has
 * typeId 1.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import renbevio.app.com.renbevio.main.clean.data.local.dto.OrderItemBySalePlanDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.TempOrderItemsXlsDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.OrderItemsEntity

@Dao
interface OrderItemsDao : BaseDao<OrderItemsEntity> {
    /**
     * The inner join drops items whose product is missing from Products, the filter drops items
     * with Qty 0 or below, and rows come sorted by product name.
     */
    @Query("SELECT  P.ProductID AS productId,\n" +
            "        P.Product AS productName,\n" +
            "        P.BarCode AS productBarCode,\n" +
            "        P.ScaleFactor AS nomenScaleFactor,\n" +
            "        OI.ID AS itemId,\n" +
            "        OI.ProductExtID AS itemProductExtId,\n" +
            "        OI.Qty AS qty,\n" +
            "        OI.Price AS price,\n" +
            "        OI.Discount AS discount,\n" +
            "        OI.DiscountAuto AS discountAuto,\n" +
            "        OI.PriceNDS AS priceNDS,\n" +
            "        OI.Comment AS comment\n" +
            "        FROM OrderItems OI\n" +
            "        INNER JOIN [Products] P ON P.[ProductID] = OI.ProductExtID\n" +
            "        WHERE OI.OrderHeaderID = :orderHeaderId and OI.Qty > 0 ORDER BY P.Product")
    fun getOrderItemsToXlsByDocId(orderHeaderId: String): List<TempOrderItemsXlsDto>

    /**
     * Must run before OrderHeaderDao.deleteOldNotDraftByTwinIds, because the subquery finds
     * exactly the headers that call removes.
     */
    @Query("DELETE FROM OrderItems WHERE OrderHeaderID IN(SELECT ID FROM OrderHeaders WHERE PointOfSaleID IN(:twinIDs) AND IsDraft = 0 AND DateCreated < :sqlDayEnd)")
    fun deleteOldNotDraftByTwinIds(twinIDs: List<String>, sqlDayEnd: String)

    @RawQuery
    fun getOrderItemsTodayBySalePlan(query: SupportSQLiteQuery): List<OrderItemBySalePlanDto>

    /**
     * DateCreated must equal today's UTC date exactly, so a value with a time part does not match.
     * A product that appears in two such orders is listed twice.
     */
    @Query("SELECT ProductExtID FROM OrderItems WHERE OrderHeaderID IN (SELECT ID FROM OrderHeaders WHERE Sent = 0 AND DateCreated = date('now') AND OrderHeaderID IS NOT NULL)")
    fun getProductExtIdsByNotSentVisits(): List<String>

    companion object {
        // The argument is inserted as the outer table alias. For example, getCountSKUQuery("oh")
        // ends with 'WHERE oi.OrderHeaderID = oh.ID AND p.typeId = 1', ready to embed as a
        // correlated subquery.
        fun getCountSKUQuery(orderHeaderParam: String): String {
            return "SELECT COUNT(oi.ID) FROM OrderItems oi \n" +
                    "               JOIN Products p ON oi.ProductExtID = p.ProductId\n" +
                    "               WHERE oi.OrderHeaderID = " + orderHeaderParam + ".ID AND p.typeId = 1"
        }
    }
}
