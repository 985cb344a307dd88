/*
 * Stores web roles by single or bulk insert, wipes the table, and exposes all rows as a Flow.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.WebRolesEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface WebRolesDao {

    @Insert
    fun insertList(list: List<WebRolesEntity>)

    @Insert
    fun insert(entity: WebRolesEntity)

    @Query("DELETE FROM WebRoles")
    fun clearWebRolesTable()

    @Query("SELECT * FROM WebRoles")
    fun getAll(): Flow<List<WebRolesEntity>>
}
