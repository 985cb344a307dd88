/*
 * Declares the queries for the SmartCameraClass table: wiping it, reading every row into entities
 * and looking up its sync URL. Single-row and list writes come from BaseDao, so callers combine
 * clearTable with those inserts to refresh the table.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.SmartCameraClassEntity

/**
 * Recognition classes of the smart camera; the sync address is the SmartCameraClass row of
 * SyncServices.
 */
@Dao
interface SmartCameraClassDao : BaseDao<SmartCameraClassEntity> {
    @Query("DELETE FROM SmartCameraClass")
    fun clearTable()

    @Query("SELECT Url FROM SyncServices WHERE Name = 'SmartCameraClass' LIMIT 1")
    fun getSyncUrl(): String

    @Query("SELECT * FROM SmartCameraClass")
    fun loadData(): List<SmartCameraClassEntity>
}
