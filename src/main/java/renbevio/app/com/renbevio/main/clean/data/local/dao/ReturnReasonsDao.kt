/*
 * Access to the return reasons table. BaseDao supplies insert, update and delete, and clearTable
 * removes every row in one statement.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.ReturnReasonsEntity

/**
 * Data access for ReturnReasons; Room generates ReturnReasonsDao_Impl from these declarations.
 */
@Dao
interface ReturnReasonsDao : BaseDao<ReturnReasonsEntity> {
    @Query("DELETE FROM ReturnReasons")
    fun clearTable()
}
