/*
 * Adds to BaseDao a full delete of FinanceInfo and a Flow of all its rows that emits again after
 * each change to the table.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.FinanceInfoEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface FinanceInfoDao : BaseDao<FinanceInfoEntity> {
    @Query("DELETE FROM FinanceInfo")
    fun clearFinanceInfoTable()

    @Query("SELECT * FROM FinanceInfo")
    fun getAll(): Flow<List<FinanceInfoEntity>>

}
