/*
 * Keeps promo rows tied to order items. It reads all rows or one item's rows, clears them, and
 * deletes the rows of sent documents for given twins that were created before a day end. The
 * companion only builds SQL text, which callers must run themselves. That text is either two
 * INSERT ... SELECT statements that copy a temporary item's TempOrderPromo rows under a new item
 * id, or a DELETE of an order header's promo rows.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query

import renbevio.app.com.renbevio.main.clean.data.local.entity.DocOrderPromoEntity

@Dao
interface DocOrderPromoDao : BaseDao<DocOrderPromoEntity> {

    @Query("SELECT * FROM DocOrderPromo")
    fun loadData(): List<DocOrderPromoEntity>

    @Query("SELECT * FROM DocOrderPromo WHERE orderItemId =:orderItemId")
    fun loadPromoByOrderItemId(orderItemId: String): List<DocOrderPromoEntity>

    @Query("DELETE FROM DocOrderPromo")
    fun clearTable()

    @Query("DELETE FROM DocOrderPromo WHERE orderItemId IN (" +
            "SELECT ID FROM DocOrder WHERE twinId IN(:twinIDs) " +
            "AND isSentServer = 1 AND (createDate IS NULL OR createDate < :sqlDayEnd)" +
            ")")
    /**
     * Only documents with isSentServer = 1 lose their promo rows, and a NULL createDate counts as
     * old. sqlDayEnd is compared directly with createDate, so it must share its format.
     */
    fun deleteOldNotDraftByTwinIds(twinIDs: List<String>, sqlDayEnd: String)

    companion object {
        // form is appended to the column name, so with form "2" the constructor id is read from
        // PromoActionId2 of the temporary item with tempUUID. Every TempOrderPromo row of that
        // item becomes one row for newUUID.
        fun getSQLInsertPromoToDocOrderPromo(
            form: String,
            newUUID: String,
            tempUUID: String
        ): String {
            // A NULL discount in TempOrderPromo is written as 0.
            return "INSERT INTO DocOrderPromo (orderItemId, promoConstructorId, promoGroupId, \n" +
                    "               promoBenefitId, quantity, price, discount) \n" +
                    "               SELECT '$newUUID', \n" +
                    "               (SELECT PromoActionId$form FROM TempOrderItems WHERE UUID = '$tempUUID'), \n" +
                    "               promoGroupId, \n" +
                    "               promoBenefitId, quantity, price, IFNULL(discount, 0) \n" +
                    "               FROM TempOrderPromo WHERE TempOrderItemUUId = '$tempUUID'"
        }

        // Builds the same copy as getSQLInsertPromoToDocOrderPromo, but also carries
        // promoConditionId over.
        fun getSQLInsertOrderToDocOrderPromo(
            form: String,
            newUUID: String,
            tempUUID: String
        ): String {
            return "INSERT INTO DocOrderPromo (orderItemId, promoConstructorId, promoGroupId, \n" +
                    "               promoConditionId, promoBenefitId, quantity, price, discount) \n" +
                    "               SELECT '$newUUID', \n" +
                    "               (SELECT PromoActionId$form FROM TempOrderItems WHERE UUID = '$tempUUID'), \n" +
                    "               promoGroupId, promoConditionId, promoBenefitId, \n" +
                    "               quantity, price, IFNULL(discount, 0) \n" +
                    "               FROM TempOrderPromo WHERE TempOrderItemUUId = '$tempUUID'"
        }

        // The built DELETE removes promo rows of the header's items whose constructor id is one of
        // the PromoActionId values on that header's items; rows of other headers are never
        // touched.
        fun getSQLDeleteFromDocOrderPromoByOrderHeader(orderHeaderId: String): String? {
            return "DELETE FROM DocOrderPromo \n" +
                        "                WHERE orderItemId IN (\n" +
                        "                        SELECT ID FROM OrderItems WHERE orderHeaderId = '$orderHeaderId'\n" +
                        "                    ) \n" +
                        "                    AND promoConstructorId IN (\n" +
                        "                        SELECT DISTINCT PromoActionId FROM OrderItems WHERE orderHeaderId = '$orderHeaderId'\n" +
                        "                    )"
        }
    }
}
