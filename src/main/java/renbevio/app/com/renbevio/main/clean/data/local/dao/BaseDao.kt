/*
 * Generic insert, update and delete calls shared by the DAO interfaces that extend it with their
 * own entity type; Room generates each one per entity.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

@Dao
interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: List<T>)

    /**
     * IGNORE skips each row whose key already exists and keeps the stored row, while the rest of
     * the list is still inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertListIgnore(entity: List<T>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(entity: T)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(entity: List<T>)

    @Delete
    fun delete(entity: T)

    @Delete
    fun delete(entity: List<T>)
}
