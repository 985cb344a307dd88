/*
 * Adds only a full clear of DocTypes to the BaseDao insert, update and delete calls.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query

import renbevio.app.com.renbevio.main.clean.data.local.entity.DocTypesEntity

@Dao
interface DocTypesDao : BaseDao<DocTypesEntity> {

    @Query("DELETE FROM DocTypes")
    fun clearTable()
}
