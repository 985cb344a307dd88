/*
 * Stores Invoices and serves them as a Flow of all rows or as a filtered blocking list for a sale
 * point. It deletes them all or by Client, and both inserts replace rows whose key already exists.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.InvoicesEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface InvoicesDao {
    @Query("SELECT * FROM Invoices")
    fun getAll(): Flow<List<InvoicesEntity>>

    /**
     * A row matches when SalePoint equals either id, the status equals the literal in the query,
     * AmountRak exceeds AmountDoc, and DateFrom passed through Int64ToDate lies within the last 30
     * days. form is a LIKE pattern, so it can carry % wildcards.
     */
    @Query(
        "SELECT * FROM Invoices WHERE (SalePoint = :twinId OR SalePoint = :ttId)" +
                " AND Status='Согласован' AND AmountRak > AmountDoc" +
                " AND DATETIME(Int64ToDate(DateFrom)) >= DATETIME('now', '-30 day')" +
                " AND PaymentForms LIKE :form" +
                " ORDER BY Client, DocNumber"
    )
    fun loadInvoicesByClient(ttId: String, twinId: String, form: String): List<InvoicesEntity>

    @Query("DELETE FROM Invoices")
    fun clearInvoicesTable()

    @Query("DELETE FROM Invoices WHERE Client == :clientExtID")
    fun deleteByClientExtID(clientExtID: String)

    /**
     * An empty list deletes nothing, because SQLite's IN () matches no row.
     */
    @Query("DELETE FROM Invoices WHERE Client IN(:ids)")
    fun deleteByClientList(ids: List<String>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: InvoicesEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<InvoicesEntity>)
}
