package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.FakeEventEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.FakeEventsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.FakeEventsRepository

class FakeEventsRepositoryImpl(
    private val dataSource: FakeEventsDataSource
) : FakeEventsRepository {

    override suspend fun clearTable() {

        return dataSource.clearTable()
    }

    /**
     * Despite the shorter name, this first marks the events just sent without a visit, then
     * delegates to clearTableBySentLogsSentWithoutVisit, while clearTable above delegates to the
     * data source's full clearTable.
     */
    override suspend fun clearTableBySentLogs() {
        dataSource.setFakeEventSentWithoutVisit()
        return dataSource.clearTableBySentLogsSentWithoutVisit()
    }

    override fun getNotSendEventsWithoutVisit(): List<FakeEventEntity> {

        return dataSource.getNotSendEventsWithoutVisit()
    }

    override fun insertList(list: List<FakeEventEntity>) {

        return dataSource.insert(list)
    }

}
