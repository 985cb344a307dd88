/*
 * Declares local FakeEventEntity storage with bulk insert, two suspending clears and a
 * non-suspending read that returns a plain list.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.FakeEventEntity

interface FakeEventsRepository {
    fun insertList(list: List<FakeEventEntity>)
    suspend fun clearTable()
    fun getNotSendEventsWithoutVisit(): List<FakeEventEntity>
    suspend fun clearTableBySentLogs()
}
