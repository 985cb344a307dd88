package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import renbevio.app.com.renbevio.main.clean.data.local.dto.RemainItemsDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.SalesDocumentItemsVansellingDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.TempOrderItemBySalePlanDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.TempOrderItemNamesXlsDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.TempOrderItem
import renbevio.app.com.renbevio.main.enums.OrderReasonTypes
import renbevio.app.com.renbevio.main.services.LocalSettings

@Dao
interface TempOrderItemsDao {
    /**
     * On a key collision the stored row is replaced, so saving the same list twice leaves one row
     * per key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAll(tempOrderItems: List<TempOrderItem>)

    @Query("SELECT * FROM TempOrderItems WHERE OrderHeaderId=:orderHeaderID")
    fun getAll(orderHeaderID: String): List<TempOrderItem>

    /**
     * Searches across all order headers. AND binds tighter than OR, so a line qualifies when
     * either form has a positive quantity: OrdersI 0 with OrdersII 3 is returned, while both 0 or
     * both NULL is not.
     */
    @Query("SELECT * FROM TempOrderItems WHERE ProductExtID =:productId AND (OrdersI NOT NULL AND OrdersI > 0 OR OrdersII NOT NULL AND OrdersII > 0) ")
    fun loadTempOrderItemsById(productId: String): List<TempOrderItem>

    /**
     * Returns products whose lines have typeId other than 1, zero quantity in both forms, and a
     * warehouse that is unset or differs from stockId. A product is left out if any line in the
     * table has a non-zero OrdersI or OrdersII, so a 0/0 line plus a line with OrdersI 2 excludes
     * it. Lines with NULL quantities fail OrdersI = 0. The warehouse title comes from Stocks for
     * each row and is NULL when no stock matches.
     */
    @Query("SELECT DISTINCT productExtId, (SELECT title FROM Stocks WHERE id = warehouseId) AS warehouseName " +
            "FROM TempOrderItems\n" +
            "WHERE typeId != 1 \n" +
            "AND OrdersI = 0 AND OrdersII = 0 \n" +
            "AND productExtId NOT IN (\n" +
            "    SELECT productExtId " +
            "  FROM TempOrderItems \n" +
            "  WHERE OrdersI != 0 OR OrdersII != 0 )\n" +
            "  AND (warehouseId IS NULL OR warehouseId != :stockId )")
    fun loadProductIdsFromOnlyOtherWarehouses(stockId: String): List<String>

    /**
     * Only the listed columns are read into each TempOrderItem, so fields outside this list are
     * not filled by this call.
     */
    @Query(
        "SELECT ID,ProductExtID,OrderHeaderId,TempOrderItemPriceId," +
                "OrdersI,OrdersII," +
                "PriceI,PriceII," +
                "RemnantsI,RemnantsII,PromoSetIdI,PromoActionIdI,PriceTypeIdI," +
                "DiscountPercentI,DiscountPriceI,TradePromoReason,FreeQuantity," +
                "PromoSetIdII,PromoActionIdII,PriceTypeIdII," +
                "FreeQuantityI, FreeQuantityII, ActionFreeQuantity, ActionFreeQuantityRecurrence, " +
                "PriceRecommended FROM TempOrderItems" +
                " WHERE OrderHeaderID=:orderHeaderID"
    )
    fun loadTempOrderItems(orderHeaderID: String): List<TempOrderItem>

    /**
     * A NULL quantity fails the > 0 test, so only lines with a positive quantity in at least one
     * form are returned.
     */
    @Query("SELECT ID,ProductExtID,OrderHeaderId,TempOrderItemPriceId,OrdersI,OrdersII,PriceI,PriceII," +
            "RemnantsI,RemnantsII,PromoSetIdI,PromoActionIdI,PriceTypeIdI," +
            "DiscountPercentI,DiscountPriceI,TradePromoReason,FreeQuantity," +
            "PromoSetIdII,PromoActionIdII,PriceTypeIdII," +
            "FreeQuantityI, FreeQuantityII, ActionFreeQuantity, ActionFreeQuantityRecurrence, " +
            "PriceRecommended FROM TempOrderItems" +
            " WHERE OrderHeaderID=:orderHeaderID AND (OrdersI > 0 OR OrdersII > 0)")
    fun loadOnlyOrderedTempItems(orderHeaderID: String): List<TempOrderItem>

    /**
     * Not limited to one header. A line qualifies when it has an order in either form, RemnantsI
     * above zero and PromoActionIdI equal to the given id.
     */
    @Query("SELECT ID,ProductExtID,OrderHeaderId,TempOrderItemPriceId,OrdersI,OrdersII,PriceI,PriceII," +
            "RemnantsI,RemnantsII,PromoSetIdI,PromoActionIdI,PriceTypeIdI," +
            "DiscountPercentI,DiscountPriceI,TradePromoReason,FreeQuantity," +
            "FreeQuantityI, FreeQuantityII, ActionFreeQuantity, ActionFreeQuantityRecurrence, " +
            "PriceRecommended FROM TempOrderItems" +
            " WHERE (OrdersI > 0 OR OrdersII > 0) AND (RemnantsI > 0) AND (PromoActionIdI = :promoConditionId)")
    fun loadOnlyOrderedPromoWithHandDiscountByConditionId(promoConditionId: String): List<TempOrderItem>

    /**
     * Same filter as the condition-id variant but matched on PromoItemIdI, which is filtered on
     * without being selected.
     */
    @Query("SELECT ID,ProductExtID,OrderHeaderId,TempOrderItemPriceId,OrdersI,OrdersII,PriceI,PriceII," +
            "RemnantsI,RemnantsII,PromoSetIdI,PromoActionIdI,PriceTypeIdI," +
            "DiscountPercentI,DiscountPriceI,TradePromoReason,FreeQuantity," +
            "PromoSetIdII,PromoActionIdII,PriceTypeIdII," +
            "FreeQuantityI, FreeQuantityII, ActionFreeQuantity, ActionFreeQuantityRecurrence, " +
            "PriceRecommended FROM TempOrderItems" +
            " WHERE (OrdersI > 0 OR OrdersII > 0) AND (RemnantsI > 0) AND (PromoItemIdI = :promoBenefitId)")
    fun loadOnlyOrderedPromoWithHandDiscountByBenefitId(promoBenefitId: String): List<TempOrderItem>

    /**
     * Also keeps lines that carry only remnants. OrdersI 0, OrdersII NULL and RemnantsI 5 is
     * returned; RemnantsI 0 with no orders is not.
     */
    @Query("SELECT ID,ProductExtID,OrderHeaderId,TempOrderItemPriceId,OrdersI,OrdersII,PriceI,PriceII," +
            "RemnantsI,RemnantsII,PromoSetIdI,PromoActionIdI,PriceTypeIdI," +
            "DiscountPercentI,DiscountPriceI,TradePromoReason,FreeQuantity," +
            "PromoSetIdII,PromoActionIdII,PriceTypeIdII," +
            "FreeQuantityI, FreeQuantityII, ActionFreeQuantity, ActionFreeQuantityRecurrence, " +
            "PriceRecommended FROM TempOrderItems" +
            " WHERE OrderHeaderID=:orderHeaderID AND(OrdersI > 0 OR OrdersII > 0 OR RemnantsI IS NOT NULL AND RemnantsI > 0)")
    fun loadOrderedOrRemnantItems(orderHeaderID: String): List<TempOrderItem>

    @RawQuery
    fun loadTempOrderItemsUniqueCount(query: SupportSQLiteQuery): Long

    /**
     * getVansellingDocProductsQuery builds SQL with the Name, Quantity, unitId and Price columns
     * used for this list.
     */
    @RawQuery
    fun getVansellingDocProducts(query: SupportSQLiteQuery): List<SalesDocumentItemsVansellingDto>

    /**
     * Reads the header's hasRemains flag. The deprecation note points callers to AllRepository.
     */
    @Deprecated("Используй AllRepository для получения остатков")
    @Query("SELECT hasRemains FROM OrderHeaders WHERE ID=:orderHeaderID")
    fun hasOnlyRemnants(orderHeaderID: String): Boolean

    @Query("SELECT COUNT(toi.ID) > 0\n" +
            "FROM TempOrderItems toi \n" +
            "LEFT JOIN Products p ON p.productId = toi.ProductExtID \n" +
            "WHERE p.typeId = 1 AND (OrdersI > 0)")
    fun hasProductsTypeSKU(): Boolean

    @RawQuery
    fun getOverRemains(query: SupportSQLiteQuery): List<RemainItemsDto>

    @RawQuery
    fun updateRemains(query: SupportSQLiteQuery): Int

    /**
     * Meant for getSqlHasProductsTypeSKUByForm. That builder splices the form text into the column
     * name rather than binding it: "II" gives OrdersII. Any value must therefore be a suffix that
     * exists as an Orders column.
     */
    @RawQuery
    fun hasProductsTypeSKUByForm(query: SupportSQLiteQuery): Boolean

    @RawQuery
    fun getProductNamesWithNotFilledRemains(query: SupportSQLiteQuery): List<String>

    @Query("DELETE FROM TempOrderItems WHERE PromoActionIdI = :promoActionId AND OrdersI IS NULL AND RemnantsI IS NULL AND ApproveQuantityI IS NULL")
    fun deleteByPromoActionIdAndFormI(promoActionId: String)

    /**
     * Form II counterpart, in which only OrdersII and ApproveQuantityII must be NULL.
     */
    @Query("DELETE FROM TempOrderItems WHERE PromoActionIdII = :promoActionId AND OrdersII IS NULL AND ApproveQuantityII IS NULL")
    fun deleteByPromoActionIdAndFormII(promoActionId: String)

    @Query("DELETE FROM TempOrderItems WHERE PromoGroupId = :promoGroupId AND OrdersI IS NULL AND RemnantsI IS NULL AND ApproveQuantityI IS NULL AND ('1' = :form)")
    fun deleteByPromoGroupIdAndForm(promoGroupId: String, form: String)

    /**
     * Covers every line; a line whose product is missing keeps a NULL name.
     */
    @Query("SELECT toi.ProductExtID, p.Name FROM TempOrderItems toi LEFT JOIN Products p ON p.productId = toi.ProductExtID")
    fun loadTempOrderItemProductFullNames(): List<TempOrderItemNamesXlsDto>

    @RawQuery
    fun getTempOrderItemsTodayBySalePlan(query: SupportSQLiteQuery): List<TempOrderItemBySalePlanDto>

    // form is the order form suffix of the Orders column (I or II)
    fun getSqlHasProductsTypeSKUByForm(form: String) = SimpleSQLiteQuery(String.format("""
            SELECT COUNT(toi.ID) > 0
            FROM TempOrderItems toi 
            LEFT JOIN Products p ON p.productId = toi.ProductExtID 
            WHERE p.typeId = 1 AND (Orders%s > 0)""", form))

    companion object {
        // The inner joins to TempOrderHeaders and Twins drop lines whose header or twin row is
        // missing. columnName and args are inserted as SQL text, so args must already be a valid
        // SQL list such as quoted ids; isPlanWithoutLink leaves that filter out. With
        // isCalculationByBasePrice, a basePrice of 50 overrides a PriceI of 45, and a NULL
        // basePrice or missing product falls back to 45.
        fun getTempOrderItemsBySalePlan(columnName: String, args: String, isPlanWithoutLink: Boolean, isCalculationByBasePrice: Boolean): String {
            return """
            SELECT oi.ID AS orderItemId, oi.ProductExtID, 
                oi.OrdersI, oi.OrdersII, 
                ${if (isCalculationByBasePrice) "COALESCE(p.basePrice, oi.PriceI)" else "oi.PriceI"} AS PriceI,
                ${if (isCalculationByBasePrice) "COALESCE(p.basePrice, oi.PriceII)" else "oi.PriceII"} AS PriceII,
                p.quantity AS productQuantity, p.GroupId 
            FROM TempOrderItems oi
            JOIN TempOrderHeaders oh ON oh.ID = oi.OrderHeaderID
            JOIN Twins t ON oh.TwinID = t.ID
            LEFT JOIN Products p ON oi.ProductExtID = p.productId
            WHERE (oi.OrdersI > 0 OR oi.OrdersII > 0) 
                ${if (isPlanWithoutLink) "" else " AND $columnName IN ($args) "}
        """
        }

        // Builds one SELECT per form joined by UNION, which also collapses rows identical in both
        // parts. The PriceItems join adds no columns and only keeps products listed under the
        // given price header. isEnableNewPromoLogic is read when the string is built, and when it
        // is on, the plain price is used.
        fun getVansellingDocProductsQuery(docHeaderPriceId: String): String {
            // Quotes are doubled so the id stays inside the SQL string literal
            val priceHeaderId = docHeaderPriceId.replace("'", "''")
            // Under the older logic a promo line uses its promo price unless that price is NULL,
            // or is 0 with a reason other than BENEFIT. PricePromoI 0 gives Price 0 with BENEFIT
            // and PriceI with another reason. A NULL TradePromoReason makes the != test NULL, so a
            // 0 promo price is kept.
            return """
            SELECT p.Name, toi.OrdersI AS Quantity, p.UnitId as unitId,
                ${if (LocalSettings.isEnableNewPromoLogic())
                    "toi.PriceI AS Price"
                else 
                    "CASE WHEN toi.PromoActionIdI IS NOT NULL\n" +
                            "                            THEN CASE WHEN (toi.PricePromoI = 0 AND toi.TradePromoReason != ${OrderReasonTypes.BENEFIT.id}) \n" +
                            "                                        OR toi.PricePromoI IS NULL\n" +
                            "                                      THEN toi.PriceI\n" +
                            "                                      ELSE toi.PricePromoI\n" +
                            "                                      END\n" +
                            "                            ELSE toi.PriceI\n" +
                            "                            END AS Price "}
            FROM TempOrderItems toi      
            JOIN PriceItems pi ON toi.ProductExtId = pi.ProductId AND pi.PriceHeaderId = '${priceHeaderId}'
            JOIN Products p ON toi.ProductExtID = p.ProductId
            WHERE toi.OrdersI > 0
            UNION
            SELECT p.Name, toi.OrdersII AS Quantity, p.UnitId as unitId,
                ${if (LocalSettings.isEnableNewPromoLogic())
                    "toi.PriceII AS Price"
                else 
                    "CASE WHEN toi.PromoActionIdII IS NOT NULL\n" +
                            "                            THEN CASE WHEN (toi.PricePromoII = 0 AND toi.TradePromoReason != ${OrderReasonTypes.BENEFIT.id}) \n" +
                            "                                        OR toi.PricePromoII IS NULL\n" +
                            "                                      THEN toi.PriceII\n" +
                            "                                      ELSE toi.PricePromoII\n" +
                            "                                      END\n" +
                            "                            ELSE toi.PriceII\n" +
                            "                            END AS Price "}
            FROM TempOrderItems toi      
            JOIN PriceItems pi ON toi.ProductExtId = pi.ProductId AND pi.PriceHeaderId = '${priceHeaderId}'
            JOIN Products p ON toi.ProductExtID = p.ProductId
            WHERE toi.OrdersII > 0"""
        }
    }
}
