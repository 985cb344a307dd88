/*
 * Stores order headers and updates their draft, status and block flags, and reads totals and
 * counts through fixed queries and caller-built @RawQuery SQL. The companion object never touches
 * the database. It only builds UPDATE statements for isBlocked, which the caller must execute. The
 * Flows from getAll and getById emit again after each change to OrderHeaders.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import renbevio.app.com.renbevio.main.clean.data.local.entity.OrderHeaderEntity
import renbevio.app.com.renbevio.main.utils.Convert
import kotlinx.coroutines.flow.Flow

@Dao
interface OrderHeaderDao {
    /**
     * Returns the SQLite row id of the row that was inserted or that replaced an existing one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: OrderHeaderEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<OrderHeaderEntity>)

    @Query("SELECT * FROM OrderHeaders")
    fun getAll(): Flow<List<OrderHeaderEntity>>

    @Query("SELECT * FROM OrderHeaders WHERE ID = :id")
    fun getById(id: String): Flow<OrderHeaderEntity>

    @RawQuery
    fun getOrdersAmountByPointOfSaleExtId(query: SupportSQLiteQuery): Double

    /**
     * Only a draft is removed; a header under that id with IsDraft = 0 stays.
     */
    @Query("DELETE FROM OrderHeaders WHERE ID =:orderHeaderId AND IsDraft = 1")
    fun deleteById(orderHeaderId: String)

    /**
     * DateCreated is compared with sqlDayEnd as text, so both must share one format. Remove the
     * items first with OrderItemsDao.deleteOldNotDraftByTwinIds, because its subquery looks up
     * these headers and finds none after this call.
     */
    @Query("DELETE FROM OrderHeaders WHERE PointOfSaleID in (:twinIDs) AND IsDraft = 0 AND DateCreated < :sqlDayEnd")
    fun deleteOldNotDraftByTwinIds(twinIDs: List<String>, sqlDayEnd: String)

    @Query("UPDATE OrderHeaders SET status = :extStatus WHERE ID =:orderHeaderId")
    fun updateStatusByHeader(orderHeaderId: String, extStatus: String)

    /**
     * The text comparison with today's UTC date keeps every DateCreated from today onward, whether
     * or not it carries a time part.
     */
    @Query("SELECT ID FROM OrderHeaders WHERE DateCreated >= date('now') AND IsDraft = 0")
    fun getSendDocsIds(): List<String>

    @Query("SELECT COUNT(ID) FROM OrderHeaders WHERE IsDraft = 1")
    fun loadDraftOrderCount(): Int

    @Query("UPDATE OrderHeaders SET IsDraft = 0 WHERE PointOfSaleID = :ttExtId AND Sent = 0")
    fun updateDraftStatusByPointAndNotSent(ttExtId: String)

    /**
     * The argument is matched against PointOfSale.code, and the unsent orders of every point with
     * that code leave draft state.
     */
    @Query("UPDATE OrderHeaders SET IsDraft = 0 WHERE PointOfSaleID IN(SELECT ID FROM PointOfSale WHERE code = :ttExtId) AND Sent = 0")
    fun updateDraftStatusByPointAndNotSentAndSKU(ttExtId: String)

    /**
     * Takes the most recent sent header by DateCreated; returns null when the point has no sent
     * order.
     */
    @Query("SELECT PaymentFormID FROM OrderHeaders WHERE PointOfSaleID =:twinId and Sent = 1 ORDER BY DateCreated DESC LIMIT 1")
    fun getPaymentFormFromLastDocument(twinId: String): String?

    @Query("SELECT WarehouseID FROM OrderHeaders WHERE PointOfSaleID =:twinId order by DateUpdate DESC LIMIT 1")
    fun getWarehouseFromLastDocument(twinId: String): String?

    @Query("SELECT COUNT(p.ID) FROM PointOfSale p " +
            "JOIN Visits v ON p.ID = v.PointOfSaleID " +
            "JOIN OrderHeaders oh ON oh.PointOfSaleID = p.ID " +
            "JOIN OrderItems oi ON oi.OrderHeaderID = oh.ID " +
            "JOIN Products p_item ON p_item.ProductId = oi.ProductExtID " +
            "WHERE oh.IsDraft = 1 AND oh.Sent = 0 AND oh.PointOfSaleID = :ttExtId AND p_item.typeId = 1 " +
            "GROUP BY oh.ID")
    /**
     * Only rows for draft, unsent orders of the point are counted, and only where the point has a
     * visit row and the item's product has typeId 1.
     */
    fun loadDraftOrderCountByVisit(ttExtId: String): Int

    @RawQuery
    fun getOverBudgetActivityNamesByDocumentId(query: SupportSQLiteQuery): List<String>

    @RawQuery
    fun getCountOrdersAboveMinAmount(query: SupportSQLiteQuery): Int

    @RawQuery
    fun getNotSentBelowMinAmountOrdersCount(query: SupportSQLiteQuery): Int

    companion object {
        /**
         * Builds SQL text only. The ids are copied into an ArrayList for Convert.fromListToSQLIn,
         * whose output completes the WHERE clause after 'ID '.
         */
        fun getSQLSetBlockedByIds(orderHeaderIds: List<String>): String {
            return "UPDATE OrderHeaders SET isBlocked = 1 WHERE ID " +
                    Convert.fromListToSQLIn(ArrayList(orderHeaderIds)) + " "
        }

        fun getSQLClearBlockedById(orderHeaderId: String): String {
            // Quotes are doubled so the id stays inside the SQL string literal
            return "UPDATE OrderHeaders SET isBlocked = 0 WHERE ID = '${orderHeaderId.replace("'", "''")}' "
        }

        /**
         * Clears the block on every unsent order, whatever its id.
         */
        val sQLClearBlockedByNotSent: String
            get() = "UPDATE OrderHeaders SET isBlocked = 0 WHERE Sent = 0 "
    }
}
