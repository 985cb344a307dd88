/*
 * Maintains the Twins table through bulk and single inserts and deletes by TTID. Reads twins as
 * Flows that Room re-emits when the table changes. Also pulls distinct twin ids from Visits, split
 * by whether a visit's status is the literal 'isSent'.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.dto.XLSClientDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.TwinsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface TwinsDao {
    @Query("DELETE FROM Twins")
    fun clearTwinsTable()

    @Query("DELETE FROM Twins WHERE TTID IN (:ttIds)")
    fun deleteByTTIdList(ttIds: List<String>)

    @Insert
    fun insertList(list: List<TwinsEntity>)

    @Insert
    fun insert(entity: TwinsEntity): Long

    @Query("SELECT * FROM Twins")
    fun getAll(): Flow<List<TwinsEntity>>

    @Query("SELECT * FROM Twins WHERE ID = :id")
    fun getById(id: String): Flow<TwinsEntity>

    /**
     * Returns region and city of a twin with the given TTID that is linked to the client in
     * TwinClients, or null when no twin qualifies.
     */
    @Query("SELECT regionID, cityID FROM Twins WHERE TTID = :ttExtId AND EXISTS (SELECT * FROM TwinClients WHERE clientID = :twinClientID AND Twins.ID = twinID)")
    fun getXLSClientInfo(ttExtId: String, twinClientID: String): XLSClientDto?

    @Query("DELETE FROM Twins WHERE TTID = :ttExtID")
    fun deleteByTTId(ttExtID: String)

    @Query("SELECT DISTINCT twinId FROM Visits")
    fun getAllTwinIds(): List<String>

    /**
     * A NULL status makes <> yield NULL, so such visits are left out as well as 'isSent' ones.
     */
    @Query("SELECT DISTINCT twinId FROM Visits WHERE status <> 'isSent'")
    fun getTwinsByRoute(): List<String>

    @Query("SELECT DISTINCT twinId FROM Visits WHERE status = 'isSent'")
    fun getTwinsByRouteAndDraftDocs(): List<String>

    @Query("SELECT DISTINCT twinId FROM Visits WHERE status <> 'isSent' AND pointOfSaleId IN (:pointsIds)")
    fun getTwinsByPointsAndRoute(pointsIds: List<String>): List<String>

    @Query("SELECT DISTINCT twinId FROM Visits WHERE status = 'isSent' AND pointOfSaleId IN (:pointsIds)")
    fun getTwinsByPoints(pointsIds: List<String>): List<String>
}
