/*
 * Routes every DocWarehouseRemainsDao call to the wrapped dao and implements the same interface,
 * so it can replace the dao directly. Most members are expression bodies that return the dao's
 * result. updateAllNotSentDocs uses a block body instead and returns Unit.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.DocWarehouseRemainsDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.DocWarehouseRemainsDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocWarehouseRemainsEntity

class WarehouseRemainsDataSource (private val dao: DocWarehouseRemainsDao): DocWarehouseRemainsDao{

    override fun clearTable()=dao.clearTable()

    override fun delete(entity: DocWarehouseRemainsEntity)=dao.delete(entity)

    override fun delete(entity: List<DocWarehouseRemainsEntity>)=dao.delete(entity)

    override fun getAllNotSentDocs(): List<DocWarehouseRemainsDto> = dao.getAllNotSentDocs()

    /**
     * A null from the dao reaches the caller unchanged.
     */
    override fun getDocById(docId: String): DocWarehouseRemainsDto? = dao.getDocById(docId)

    /**
     * The return type is a non-null String; the value is whatever the dao supplies, with no
     * fallback here.
     */
    override fun getUrl(): String = dao.getUrl()

    override fun hasNotSentDocs(): Boolean =dao.hasNotSentDocs()

    override fun insert(entity: DocWarehouseRemainsEntity)=dao.insert(entity)

    override fun insert(entity: List<DocWarehouseRemainsEntity>)=dao.insert(entity)

    override fun insertListIgnore(entity: List<DocWarehouseRemainsEntity>)=dao.insertListIgnore(entity)

    override fun update(entity: DocWarehouseRemainsEntity)=dao.update(entity)

    override fun update(entity: List<DocWarehouseRemainsEntity>)=dao.update(entity)

    override fun updateAllNotSentDocs(docId: String) {
        dao.updateAllNotSentDocs(docId)
    }
}
