/*
 * Tracks FakeEvent rows through two flags. Events are read while SentWithoutVisit is not 1, then
 * setFakeEventSentWithoutVisit flags every unflagged row, and rows with both Sent and
 * SentWithoutVisit set to 1 can be purged.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.FakeEventEntity

@Dao
interface FakeEventsDao : BaseDao<FakeEventEntity> {
    @Query("DELETE FROM FakeEvent")
    fun clearTable()

    @Query("UPDATE FakeEvent SET SentWithoutVisit = 1 WHERE SentWithoutVisit = 0")
    fun setFakeEventSentWithoutVisit()

    @Query("DELETE FROM FakeEvent WHERE Sent = 1 AND SentWithoutVisit = 1")
    fun clearTableBySentLogsSentWithoutVisit()

    /**
     * A NULL SentWithoutVisit is skipped, because NULL <> 1 is not true. A NULL Status is kept,
     * because IS NOT treats NULL as an ordinary value, and only the one status named here is
     * excluded.
     */
    @Query("SELECT * FROM FakeEvent WHERE SentWithoutVisit <> 1 AND Status IS NOT 'ОбязательныйСнимокНеСделан'")
    fun getNotSendEventsWithoutVisit(): List<FakeEventEntity>

}
