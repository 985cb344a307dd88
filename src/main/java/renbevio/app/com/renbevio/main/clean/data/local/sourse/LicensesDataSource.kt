/*
 * Passes every LicensesDao call through to the wrapped dao unchanged, so callers can use it
 * interchangeably with the dao.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import androidx.lifecycle.LiveData
import renbevio.app.com.renbevio.main.clean.data.local.dao.LicensesDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.LicensesEntity

class LicensesDataSource(private val dao: LicensesDao) : LicensesDao {
    override fun clearTable() {
        return dao.clearTable()
    }

    override fun delete(entity: LicensesEntity) {
        return dao.delete(entity)
    }

    override fun delete(entity: List<LicensesEntity>) {
        return dao.delete(entity)
    }

    /**
     * The single and list overloads each map one-to-one onto the dao overload with the same
     * parameter type.
     */
    override fun insert(entity: LicensesEntity) {
        return dao.insert(entity)
    }

    override fun insert(entity: List<LicensesEntity>) {
        return dao.insert(entity)
    }

    override fun insertListIgnore(entity: List<LicensesEntity>) {
        return dao.insertListIgnore(entity)
    }

    /**
     * The LiveData comes straight from the dao; the wrapper holds no copy of the license rows.
     */
    override fun loadData(): LiveData<List<LicensesEntity>> {
        return dao.loadData()
    }

    override fun update(entity: LicensesEntity) {
        return dao.update(entity)
    }

    override fun update(entity: List<LicensesEntity>) {
        return dao.update(entity)
    }
}
