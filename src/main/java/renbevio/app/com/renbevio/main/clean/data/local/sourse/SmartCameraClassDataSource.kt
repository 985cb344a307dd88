/*
 * Adapts a SmartCameraClassDao by implementing that same interface and forwarding each call, with
 * unchanged arguments, to the wrapped instance. It holds no state and adds no checks, so results,
 * ordering and failures are exactly those of the wrapped DAO.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.SmartCameraClassDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.SmartCameraClassEntity

class SmartCameraClassDataSource(private val dao: SmartCameraClassDao) : SmartCameraClassDao {

    override fun clearTable() = dao.clearTable()

    override fun delete(entity: SmartCameraClassEntity) = dao.delete(entity)

    override fun delete(entity: List<SmartCameraClassEntity>) = dao.delete(entity)

    /**
     * Returns the wrapped DAO's String directly, with no fallback or check applied in this layer.
     */
    override fun getSyncUrl(): String = dao.getSyncUrl()

    override fun insert(entity: SmartCameraClassEntity) = dao.insert(entity)

    override fun insert(entity: List<SmartCameraClassEntity>) = dao.insert(entity)

    override fun insertListIgnore(entity: List<SmartCameraClassEntity>) = dao.insertListIgnore(entity)

    override fun loadData(): List<SmartCameraClassEntity> = dao.loadData()

    override fun update(entity: SmartCameraClassEntity) = dao.update(entity)

    override fun update(entity: List<SmartCameraClassEntity>) = dao.update(entity)
}
