/*
 * Adds to BaseDao a full delete of FEMerchRating and a LiveData list filtered by
 * NomenclatureExtId.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.FEMerchRatingEntity

@Dao
interface FEMerchRatingDao : BaseDao<FEMerchRatingEntity> {
    @Query("DELETE FROM FEMerchRating")
    fun clearTable()

    /**
     * Room reruns the query and pushes a new list to observers each time FEMerchRating changes.
     */
    @Query("SELECT * FROM FEMerchRating WHERE NomenclatureExtId = :id")
    fun loadData(id: String): LiveData<List<FEMerchRatingEntity>>

}
