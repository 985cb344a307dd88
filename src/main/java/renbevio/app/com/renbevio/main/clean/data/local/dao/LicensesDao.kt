/*
 * Adds to BaseDao a full delete of Licenses and a LiveData list of all its rows, with rows whose
 * isFirst is set sorted ahead of the rest.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.LicensesEntity

@Dao
interface LicensesDao : BaseDao<LicensesEntity> {
    @Query("DELETE FROM Licenses")
    fun clearTable()

    @Query("SELECT * FROM Licenses ORDER BY isFirst DESC")
    fun loadData(): LiveData<List<LicensesEntity>>

}
