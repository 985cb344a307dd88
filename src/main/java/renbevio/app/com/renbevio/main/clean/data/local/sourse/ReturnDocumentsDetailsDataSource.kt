/*
 * Lets callers use ReturnDocumentsDetailsDao through this class, because it implements that
 * interface and passes every call to the wrapped dao unchanged. The only state it keeps is that
 * reference. Results, threading and conflict handling all come from the DAO.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import androidx.lifecycle.LiveData
import renbevio.app.com.renbevio.main.clean.data.local.dao.ReturnDocumentsDetailsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.ReturnDocumentsDetailsEntity

class ReturnDocumentsDetailsDataSource(private val dao: ReturnDocumentsDetailsDao ) :
    ReturnDocumentsDetailsDao {

    override fun insert(entity: ReturnDocumentsDetailsEntity) {
        dao.insert(entity)
    }

    override fun insert(entity: List<ReturnDocumentsDetailsEntity>) {
        dao.insert(entity)
    }

    override fun update(entity: ReturnDocumentsDetailsEntity) {
        dao.update(entity)
    }

    override fun update(entity: List<ReturnDocumentsDetailsEntity>) {
        dao.update(entity)
    }

    override fun delete(entity: ReturnDocumentsDetailsEntity) {
        dao.delete(entity)
    }

    override fun delete(entity: List<ReturnDocumentsDetailsEntity>) {
        dao.delete(entity)
    }

    override
    /**
     * Passes the sale point id list and the day-end string through as given. How an empty list or
     * the date format is handled depends on the DAO query.
     */
    fun deleteBySalePointsIds(
        salePointsIds: List<String>,
        sqlDayEnd: String
    ) {
        dao.deleteBySalePointsIds(salePointsIds, sqlDayEnd)
    }

    override
    fun clearTable() {
        dao.clearTable()
    }

    /**
     * Kept apart from insert(List) in the interface. This wrapper adds no duplicate handling of
     * its own, so the DAO's insert strategy decides what happens to clashing rows.
     */
    override fun insertListIgnore(entity: List<ReturnDocumentsDetailsEntity>) {
        dao.insertListIgnore(entity)
    }


    /**
     * Returns the DAO's LiveData object itself, so observers get whatever updates the DAO emits.
     */
    override fun loadData(): LiveData<List<ReturnDocumentsDetailsEntity>> {
        return dao.loadData()
    }
}
