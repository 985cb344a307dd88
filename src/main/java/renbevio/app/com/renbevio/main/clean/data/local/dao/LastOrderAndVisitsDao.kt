/*
 * Adds to BaseDao a full delete of LastOrderAndVisits and a LiveData list of all its rows,
 * requeried whenever the table changes.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.LastOrderAndVisitsEntity

@Dao
interface LastOrderAndVisitsDao : BaseDao<LastOrderAndVisitsEntity> {

    @Query("DELETE FROM LastOrderAndVisits")
    fun clearTable()

    @Query("SELECT * FROM LastOrderAndVisits")
    fun loadData(): LiveData<List<LastOrderAndVisitsEntity>>

}
