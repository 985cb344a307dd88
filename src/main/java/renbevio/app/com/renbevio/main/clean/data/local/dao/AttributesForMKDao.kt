/*
 * Reads and edits the AttributesForMK rows of points of sale, with writes from BaseDao. Lookups go
 * by the point's PointOfSale_uid, and the update only changes rows marked editable.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import renbevio.app.com.renbevio.main.clean.data.local.entity.AttributesForMKEntity

@Dao
interface AttributesForMKDao : BaseDao<AttributesForMKEntity>{

    @Query("SELECT * FROM AttributesForMK")
    fun loadData(): LiveData<List<AttributesForMKEntity>>

    /**
     * This returns a single value, so when several rows match, Room takes the first row's qrDate.
     */
    @Query("SELECT qrDate FROM AttributesForMK WHERE PointOfSale_uid=:salePointId")
    fun loadQrDate(salePointId: String): String

    @Query("SELECT bankUid FROM AttributesForMK WHERE PointOfSale_uid=:salePointId")
    fun loadQrBank(salePointId: String): String

    @Query("DELETE FROM AttributesForMK")
    fun clearTable()

    /**
     * isEditable is an Int, so callers pass 1 for the rows that
     * updateAttributeBySalePointIdAndEditable can change.
     */
    @Query("SELECT * FROM AttributesForMK WHERE PointOfSale_uid=:salePointId AND isEditable=:isEditable")
    fun getAttributesBySalePointIdAndEditable(salePointId: String, isEditable: Int): List<AttributesForMKEntity>

    /**
     * The isEditable=1 filter skips every other row; if no row matches, nothing changes and no
     * error is raised.
     */
    @Query("UPDATE AttributesForMK SET value =:value WHERE PointOfSale_uid=:salePointId AND attributeUid =:attributeId AND isEditable=1")
    fun updateAttributeBySalePointIdAndEditable(salePointId: String, attributeId: String,
                                                value: String
    )
}
