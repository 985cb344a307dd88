/*
 * Stores links between twins and promo actions and reads the action ids linked to one twin,
 * several twins or all of them.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.TradeTwinPromoAction

@Dao
interface TwinPromoActionsDao {

    @Insert
    fun insertList(list: List<TradeTwinPromoAction>)

    @Query("DELETE FROM TwinPromoActions")
    fun clearTable()

    /**
     * pointOfSaleId is matched against the twinId column.
     */
    @Query("SELECT promoActionId FROM TwinPromoActions WHERE twinId = :pointOfSaleId")
    fun getPromoActionIdsByPointOfSale(pointOfSaleId: String): List<String>

    @Query("DELETE FROM TwinPromoActions WHERE twinId IN (:twinIds)")
    fun clearTableByTwinIds(twinIds: List<String>)

    /**
     * Not DISTINCT, so an action linked to several of the given twins appears once per link.
     */
    @Query("SELECT promoActionId FROM TwinPromoActions WHERE twinId IN (:pointsIds)")
    fun getPromoActionIdsByPoints(pointsIds: List<String>): List<String>

    @Query("SELECT promoActionId FROM TwinPromoActions")
    fun getPromoActionIds(): List<String>
}
