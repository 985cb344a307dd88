/*
 * Implements FakeEventsDao by forwarding each override, including the parameterless clear, query
 * and set calls, to the wrapped dao and returning its results unchanged. Nothing here links these
 * calls to one another. Any order between getNotSendEventsWithoutVisit,
 * setFakeEventSentWithoutVisit and clearTableBySentLogsSentWithoutVisit is up to the caller.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.FakeEventsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.FakeEventEntity

class FakeEventsDataSource(
    private val dao: FakeEventsDao
) : FakeEventsDao {

    override fun clearTable() = dao.clearTable()

    override fun clearTableBySentLogsSentWithoutVisit() = dao.clearTableBySentLogsSentWithoutVisit()

    override fun delete(entity: FakeEventEntity) = dao.delete(entity)

    override fun delete(entity: List<FakeEventEntity>) = dao.delete(entity)

    /**
     * The list comes straight from the dao; this wrapper does no filtering or mapping.
     */
    override fun getNotSendEventsWithoutVisit(): List<FakeEventEntity> =  dao.getNotSendEventsWithoutVisit()

    override fun insert(entity: FakeEventEntity) = dao.insert(entity)

    override fun insert(entity: List<FakeEventEntity>) = dao.insert(entity)

    override fun insertListIgnore(entity: List<FakeEventEntity>) = dao.insertListIgnore(entity)

    override fun setFakeEventSentWithoutVisit() = dao.setFakeEventSentWithoutVisit()

    override fun update(entity: FakeEventEntity) = dao.update(entity)

    override fun update(entity: List<FakeEventEntity>) = dao.update(entity)
}
