/*
 * Clears OrderPaymentForm and streams its rows. getById's Flow emits null while no row has that id
 * and emits again whenever the table changes.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.OrderPaymentForm
import kotlinx.coroutines.flow.Flow

@Dao
interface OrderPaymentFormDao : BaseDao<OrderPaymentForm> {

    @Query("SELECT * FROM OrderPaymentForm")
    fun getAll(): Flow<List<OrderPaymentForm>>

    @Query("DELETE FROM OrderPaymentForm")
    fun clearTable()

    @Query("select * from OrderPaymentForm where id=:id")
    fun getById(id: Int): Flow<OrderPaymentForm?>
}
