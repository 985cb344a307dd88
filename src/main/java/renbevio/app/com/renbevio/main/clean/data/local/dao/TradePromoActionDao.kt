/*
 * Stores trade promo actions and reads them back for ordering. Fixed queries look actions up by
 * id, twin, delivery date and today's date. @RawQuery methods run SQL supplied by callers.
 * getSQLSelectedPromoByForm builds one such query, returning the actions referenced by
 * TempOrderItems in the chosen form's promo column.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductAvailableInGridDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.TradePromoActionShortDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.TradePromoBenefitDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.TradePromoNeedSetDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.TradePromoAction
import renbevio.app.com.renbevio.main.clean.data.local.entity.TradeTwinPromoAction

@Dao
interface TradePromoActionDao {

    @Insert
    fun insertList(list: List<TradePromoAction>)

    @Query("DELETE FROM TradePromoActions")
    fun clearTable()

    /**
     * An empty id list makes IN () false for every row, so nothing is deleted.
     */
    @Query("DELETE FROM TradePromoActions WHERE id IN (:promoActionIds)")
    fun clearTableByPromoActionIds(promoActionIds: List<String>)

    @RawQuery
    fun getSelectedPromo(query: SupportSQLiteQuery): List<TradePromoAction>

    @RawQuery
    fun getPromoAvailableInGrid(query: SupportSQLiteQuery): List<TradePromoAction>

    @RawQuery
    fun getPromoNeedSets(query: SupportSQLiteQuery): List<TradePromoNeedSetDto>

    @RawQuery
    fun getPromoBenefits(query: SupportSQLiteQuery): List<TradePromoBenefitDto>

    @RawQuery
    fun getProductsAvailableInGrid(query: SupportSQLiteQuery): List<ProductAvailableInGridDto>

    @RawQuery
    fun getActiveShortPromoActionsByOrderId(query: SupportSQLiteQuery): List<TradePromoActionShortDto>

    @RawQuery
    fun getTwinPromoActions(query: SupportSQLiteQuery): TradeTwinPromoAction

    @Query("SELECT * FROM TradePromoActions WHERE id = :id")
    fun getById(id: String): TradePromoAction

    /**
     * Returns actions linked to the twin through TwinPromoActions that match the delivery date,
     * have status 0, and are active today by local date. Their code must be LIKE the form number
     * or empty; with no wildcards, form 1 matches code '1' but not '12'. dateStart and dateEnd are
     * compared as text with a YYYY-MM-DD string, so they must be stored in a form that sorts the
     * same way.
     */
    @Query("SELECT TradePromoActions.* FROM TradePromoActions " +
            "JOIN TwinPromoActions ON TwinPromoActions.promoActionId = TradePromoActions.id " +
            "AND TwinPromoActions.twinId = :twinId " +
            "AND TradePromoActions.deliveryDate = :deliveryDate " +
            "AND TradePromoActions.status = 0 " +
            "AND (TradePromoActions.code LIKE :form OR TradePromoActions.code = '') " +
            "AND TradePromoActions.dateStart <= date('now', 'localtime') AND TradePromoActions.dateEnd >= date('now', 'localtime')" +
            "ORDER BY TradePromoActions.promoName ASC")
    fun getActual(twinId: String, deliveryDate: String, form: Int): List<TradePromoAction>

    @RawQuery
    fun getActualActionNamesByForm(query: SupportSQLiteQuery): List<String>

    @Query("SELECT promoUnitType FROM TradePromoActions WHERE id = :id")
    fun getPromoUnitType(id: String): Int

    /**
     * Returns one name per matching action in no fixed order; repeated ids in the list do not
     * repeat names.
     */
    @Query("SELECT promoName FROM TradePromoActions WHERE id IN (:promoIds)")
    fun loadPromoActionNamesByIds(promoIds: List<String>): List<String>

    /**
     * form 1 selects PromoActionIdI and any other value selects PromoActionIdII. The number is
     * also bound to :form, keeping items whose form column equals it or is NULL. The subquery is
     * correlated on tpa.id, so each action appears once however many items use it.
     */
    fun getSQLSelectedPromoByForm(form: Int): SimpleSQLiteQuery {
        return SimpleSQLiteQuery("SELECT tpa.*\n" +
                "              FROM TradePromoActions tpa\n" +
                "              WHERE tpa.id IN (\n" +
                "                  SELECT DISTINCT PromoActionId${if (form == 1) "I" else "II"} AS PromoActionId\n" +
                "                  FROM TempOrderItems i \n" +
                "                  WHERE i.PromoActionId${if (form == 1) "I" else "II"} IS NOT NULL \n" +
                "                    AND i.PromoActionId${if (form == 1) "I" else "II"} = tpa.id\n" +
                "                    AND (form = :form OR form IS NULL)\n" +
                "              )", arrayOf<Any>(form))
    }
}
