package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.GridColumnsEntity

@Dao
interface GridColumnsDao {

    @Query("SELECT Ordinal FROM GridColumns WHERE Header LIKE :header")
    fun getOrdinalByHeader(header: String): Int?

    @Query("UPDATE GridColumns SET isDeleted = 1 WHERE ID >= :id")
    fun updateIsDeletedByMoreEqualId(id: Int)

    /**
     * Returns null when no row's Header matches; with several matches, the first row's Flags is
     * returned.
     */
    @Query("SELECT Flags FROM GridColumns WHERE Header LIKE :header")
    fun getFlagsByHeader(header: String): Int?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<GridColumnsEntity>)

}
