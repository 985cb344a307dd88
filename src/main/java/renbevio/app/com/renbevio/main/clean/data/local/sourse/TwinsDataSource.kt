/*
 * Wraps a TwinsDao and satisfies the same interface by forwarding every call unchanged to the
 * wrapped instance, so callers typed against TwinsDao can receive either one. It keeps no state
 * beyond that reference and adds no caching, threading or checks. Results come straight from the
 * dao, including the Flow streams from getAll and getById.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.TwinsDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.XLSClientDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.TwinsEntity
import kotlinx.coroutines.flow.Flow

class TwinsDataSource(private val dao: TwinsDao) : TwinsDao{

    override fun clearTwinsTable() = dao.clearTwinsTable()

    override fun deleteByTTId(ttExtID: String) = dao.deleteByTTId(ttExtID)

    override fun deleteByTTIdList(ttIds: List<String>) = dao.deleteByTTIdList(ttIds)

    override fun getAll(): Flow<List<TwinsEntity>> = dao.getAll()

    override fun getAllTwinIds(): List<String> = dao.getAllTwinIds()

    override fun getById(id: String): Flow<TwinsEntity> = dao.getById(id)

    override fun getTwinsByPoints(pointsIds: List<String>): List<String> = dao.getTwinsByPoints(pointsIds)

    /**
     * Takes the same list argument as getTwinsByPoints; any difference between the two results
     * comes from the dao alone.
     */
    override fun getTwinsByPointsAndRoute(pointsIds: List<String>): List<String> = dao.getTwinsByPointsAndRoute(pointsIds)

    override fun getTwinsByRoute(): List<String> = dao.getTwinsByRoute()


    override fun getTwinsByRouteAndDraftDocs(): List<String> = dao.getTwinsByRouteAndDraftDocs()

    /**
     * Null when no twin qualifies; the dao's result reaches the caller without any null check here.
     */
    override fun getXLSClientInfo(ttExtId: String, twinClientID: String): XLSClientDto? = dao.getXLSClientInfo(ttExtId, twinClientID)

    override fun insert(entity: TwinsEntity): Long = dao.insert(entity)

    override fun insertList(list: List<TwinsEntity>) = dao.insertList(list)

}
