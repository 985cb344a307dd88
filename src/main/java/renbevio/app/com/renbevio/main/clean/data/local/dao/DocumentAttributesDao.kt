/*
 * Loads attribute definitions for a set of document types in sortId order, clears the table, and
 * inherits the BaseDao writes.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query

import renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributes

@Dao
interface DocumentAttributesDao: BaseDao<DocumentAttributes> {

    /**
     * An empty docTypes list returns no rows.
     */
    @Query("SELECT * FROM DocumentAttributes WHERE documentTypeId IN (:docTypes) ORDER BY sortId")
    fun loadAllByDocTypes(docTypes: List<Int>): List<DocumentAttributes>

    @Query("DELETE FROM DocumentAttributes")
    fun clearTable()
}
