/*
 * Forwards each DocumentAttributesDao operation to the wrapped dao, implementing the same
 * interface so the two can be swapped. It keeps no state and adds no checks of its own.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributesDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributes

class DocumentAttributesDataSource(private val dao: DocumentAttributesDao) : DocumentAttributesDao {
    override fun clearTable() {
        dao.clearTable()
    }

    override fun delete(entity: DocumentAttributes) {
        dao.delete(entity)
    }

    override fun delete(entity: List<DocumentAttributes>) {
        dao.delete(entity)
    }

    override fun insert(entity: DocumentAttributes) {
        dao.insert(entity)
    }

    override fun insert(entity: List<DocumentAttributes>) {
        dao.insert(entity)
    }

    override fun insertListIgnore(entity: List<DocumentAttributes>) {
        dao.insertListIgnore(entity)
    }

    /**
     * The docTypes list is handed over unchanged; duplicates or an empty list are resolved by the
     * dao's query, not here.
     */
    override fun loadAllByDocTypes(docTypes: List<Int>): List<DocumentAttributes> {
        return dao.loadAllByDocTypes(docTypes)
    }

    override fun update(entity: DocumentAttributes) {
        return dao.update(entity)
    }

    override fun update(entity: List<DocumentAttributes>) {
        dao.update(entity)
    }
}
