package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import renbevio.app.com.renbevio.main.clean.data.local.entity.DocWarehouseRemainsItemEntity

@Dao
interface DocWarehouseRemainsItemDao : BaseDao<DocWarehouseRemainsItemEntity> {

    /**
     * Marks the items of the unsent header with this id. Must run before the header update,
     * because it finds items through headers still marked 0, and that update clears the mark.
     */
    @Query("UPDATE DocWarehouseRemainsItems SET isSentServer = 1 WHERE docHeaderId IN (SELECT ID FROM DocWarehouseRemainsHeader WHERE isSentServer = 0 AND ID = :docId)")
    @Transaction
    fun updateAllNotSentDocs(docId: String)

    @Query("DELETE FROM DocWarehouseRemainsItems")
    fun clearTable()
}
