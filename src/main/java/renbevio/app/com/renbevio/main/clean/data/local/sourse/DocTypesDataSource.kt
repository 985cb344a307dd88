/*
 * Implements DocTypesDao by forwarding each insert, update, delete and clear call to the wrapped
 * dao. Nothing is held besides that dao, so this class has no state of its own to keep in sync.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.DocTypesDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocTypesEntity

class DocTypesDataSource(private val dao: DocTypesDao) : DocTypesDao {
    override fun clearTable() {
        dao.clearTable()
    }

    override fun delete(entity: DocTypesEntity) {
        dao.delete(entity)
    }

    override fun delete(entity: List<DocTypesEntity>) {
        dao.delete(entity)
    }

    override fun insert(entity: DocTypesEntity) {
        dao.insert(entity)
    }

    override fun insert(entity: List<DocTypesEntity>) {
        dao.insert(entity)
    }

    /**
     * Forwarded as is; an empty list goes to the dao unchanged.
     */
    override fun insertListIgnore(entity: List<DocTypesEntity>) {
        dao.insertListIgnore(entity)
    }

    override fun update(entity: DocTypesEntity) {
        dao.update(entity)
    }

    override fun update(entity: List<DocTypesEntity>) {
        dao.update(entity)
    }
}
