/*
 * Keeps TempOrderPromo rows that tie order item ids to promo groups, conditions and benefits for a
 * form. getSQLInsertToTempOrderPromo builds SQL that copies an order header's DocOrderPromo rows
 * into this table. The deletes remove rows by group and form or by condition.
 * getPromosByOrderHeaderId totals the stored quantities per promo for one header.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.dto.PromoOrderBasketDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.TempOrderPromo
import renbevio.app.com.renbevio.main.services.LocalSettings

@Dao
interface TempOrderPromoDao: BaseDao<TempOrderPromo> {
    @Query("DELETE FROM TempOrderPromo")
    fun clearTable()

    @Query("SELECT * FROM TempOrderPromo")
    fun getAll(): List<TempOrderPromo>

    /**
     * promoId is matched against promoConditionId; each group appears once however many rows use
     * it.
     */
    @Query("SELECT DISTINCT(promoGroupId)\n" +
            "FROM TempOrderPromo\n" +
            "WHERE promoConditionId = :promoId")
    fun getUsedPromoGroupIdsByPromoId(promoId: String): List<String>

    @Query("SELECT DISTINCT(promoBenefitId)\n" +
            "FROM TempOrderPromo\n" +
            "WHERE promoConditionId = :promoId")
    fun getUsedPromoBenefitGroupIdsByPromoId(promoId: String): List<String>

    /**
     * Only rows matching both group and form are removed; the same group stored under the other
     * form stays.
     */
    @Query("DELETE FROM TempOrderPromo " +
            "WHERE promoGroupId = :promoGroupId " +
            "AND form = :form")
    fun deleteByPromoGroupId(promoGroupId: String, form: String)

    @Query("DELETE FROM TempOrderPromo " +
            "WHERE promoGroupId = :promoGroupId " +
            "AND form = :form")
    fun deleteByPromoGroupIdAndForm(promoGroupId: String, form: String)

    /**
     * The promoActionId argument is compared with promoConditionId.
     */
    @Query("DELETE FROM TempOrderPromo " +
            "WHERE promoConditionId = :promoActionId")
    fun deleteByPromoActionId(promoActionId: String)

    /**
     * Sums quantity per condition over two sets of rows: those whose item id is in the header's
     * DocOrderPromo entries, and those from order items of headers whose pairedPromoOrderId is
     * this header. Two rows of 3 and 2 for one promo give 5. The inner join drops promos with no
     * TradePromoAction row.
     */
    @Query("""
        SELECT promoCondition.promoId AS promoId, promoCondition.description AS promoName, SUM(tempPromo.quantity) AS bonusCondPromoQuantityProductsCount
        FROM TempOrderPromo AS tempPromo -- по таблице сохраненных акций в результате заказа
        JOIN TradePromoAction AS promoCondition ON promoCondition.promoId = tempPromo.promoConditionId -- условие продвижения
        WHERE tempOrderItemUUId IN (SELECT orderItemId FROM DocOrderPromo WHERE orderHeaderId = :orderHeaderId)     --условия для условий
            OR tempOrderItemUUId IN ( SELECT ID FROM OrderItems WHERE OrderHeaderID IN(        -- услвоия для подарков
                                                                     SELECT ID FROM OrderHeaders WHERE pairedPromoOrderId = :orderHeaderId))
        GROUP BY promoId
    """)
    fun getPromosByOrderHeaderId(orderHeaderId: String): List<PromoOrderBasketDto>

    companion object{
        // Each copied row takes its form from the header: RGB 'W' gives 'I', and any other value,
        // NULL included, gives 'II'. An id with no header row leaves form NULL. When
        // isEnableDifferentOrdersForEachPromo is on at build time, rows for items of headers
        // paired through pairedPromoOrderId are copied too.
        fun getSQLInsertToTempOrderPromo(orderHeaderID: String): String {
            // Quotes are doubled so the id stays inside the SQL string literal
            val headerId = orderHeaderID.replace("'", "''")
            return "INSERT INTO TempOrderPromo (tempOrderItemUUId, promoGroupId, promoConditionId, \n" +
                    "                                           promoBenefitId, quantity, price, discount, form) \n" +
                    "               SELECT orderItemId AS tempOrderItemUUId, promoGroupId, promoConditionId, \n" +
                    "                      promoBenefitId, quantity, price, discount, \n" +
                    "                          (SELECT CASE WHEN RGB = 'W' THEN 'I' ELSE 'II' END AS form\n" +
                    "                          FROM OrderHeaders oh\n" +
                    "                          WHERE oh.ID = '$headerId')\n" +
                    "               FROM DocOrderPromo \n" +
                    "               WHERE orderItemId IN (\n" +
                    "                 SELECT ID FROM OrderItems WHERE OrderHeaderId = '$headerId'\n" +
                    "               )" +
                    if (LocalSettings.isEnableDifferentOrdersForEachPromo())
                        " OR orderItemId IN (SELECT ID \n" +
                             "                              FROM OrderItems\n" +
                             "                              WHERE OrderHeaderID IN (\n" +
                             "                                 SELECT ID \n" +
                             "                                 FROM OrderHeaders \n" +
                             "                                 WHERE pairedPromoOrderId = '$headerId')\n" +
                             "                             )"
                    else
                        ""
        }
    }
}
