package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.GridColumnsEntity

@Dao
interface GridColumnsDao {

    @Query("SELECT RowOrdinal, Flags FROM GridColumns WHERE ColumnKey = :header")
    fun getOrdinalByHeader(header: String): Int?

    @Query("UPDATE GridColumns SET Flags = :id WHERE ID >= :id")
    fun updateIsDeletedByMoreEqualId(id: Int)

    /**
     * Returns null when no row has this ColumnKey; with duplicate keys, the first row's Flags is
     * returned.
     */
    @Query("SELECT Flags FROM GridColumns where ColumnKey = :header")
    fun getFlagsByHeader(header: String): Int?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<GridColumnsEntity>)

}
