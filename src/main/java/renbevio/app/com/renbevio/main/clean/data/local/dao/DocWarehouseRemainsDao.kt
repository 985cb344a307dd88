/*
 * Reads warehouse remains documents as DTOs, checks for and marks unsent headers, and clears the
 * header table, with writes from BaseDao. The sent flag is set per header through
 * updateAllNotSentDocs, paired with the item update in DocWarehouseRemainsItemDao.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import renbevio.app.com.renbevio.main.clean.data.local.dto.DocWarehouseRemainsDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocWarehouseRemainsEntity

@Dao
interface DocWarehouseRemainsDao : BaseDao<DocWarehouseRemainsEntity> {
    @Transaction
    @Query("SELECT * FROM DocWarehouseRemainsHeader WHERE ID=:docId")
    fun getDocById(docId: String): DocWarehouseRemainsDto?

    @Transaction
    @Query("SELECT * FROM DocWarehouseRemainsHeader WHERE isSentServer = 0")
    fun getAllNotSentDocs(): List<DocWarehouseRemainsDto>

    /**
     * EXISTS stops at the first unsent header and maps to a Boolean.
     */
    @Query("SELECT EXISTS (SELECT ID FROM DocWarehouseRemainsHeader WHERE isSentServer = 0)")
    fun hasNotSentDocs(): Boolean

    /**
     * Marks the unsent header with this id. Run DocWarehouseRemainsItemDao.updateAllNotSentDocs
     * first, because it finds items through headers still at 0.
     */
    @Query("UPDATE DocWarehouseRemainsHeader SET isSentServer = 1 WHERE isSentServer = 0 AND ID = :docId")
    @Transaction
    fun updateAllNotSentDocs(docId: String)

    @Query("DELETE FROM DocWarehouseRemainsHeader")
    fun clearTable()


    /**
     * Joins five header fields with commas. If any of them is NULL, the whole string is NULL. Only
     * the first unsent header's string is returned.
     */
    @Query("SELECT uid || ',' || salePointId || ',' || employeeId || ',' || typeUid || ',' || createDate FROM DocWarehouseRemainsHeader WHERE isSentServer = 0")
    fun getUrl(): String
}
