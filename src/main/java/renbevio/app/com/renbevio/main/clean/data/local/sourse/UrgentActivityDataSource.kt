/*
 * Forwards every UrgentActivityDao call to the wrapped dao while implementing that same interface,
 * holding nothing but the dao reference.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import androidx.lifecycle.LiveData
import renbevio.app.com.renbevio.main.clean.data.local.dao.UrgentActivityDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.UrgentActivityEntity

class UrgentActivityDataSource(private val dao: UrgentActivityDao) : UrgentActivityDao{

    override fun clearOldActivities() = dao.clearOldActivities()

    /**
     * Both delete overloads, like those of insert and update, pass through to the dao overload
     * with the matching parameter type, either a single entity or a list.
     */
    override fun delete(entity: UrgentActivityEntity) = dao.delete(entity)

    override fun delete(entity: List<UrgentActivityEntity>) = dao.delete(entity)

    override fun getNewUrgentActivities(): List<UrgentActivityEntity> = dao.getNewUrgentActivities()

    override fun getUrgentAll(): List<UrgentActivityEntity> = dao.getUrgentAll()

    override fun insert(entity: UrgentActivityEntity) = dao.insert(entity)

    override fun insert(entity: List<UrgentActivityEntity>) = dao.insert(entity)

    override fun insertListIgnore(entity: List<UrgentActivityEntity>) = dao.insertListIgnore(entity)

    /**
     * Returns the dao's LiveData object itself, so observers see whatever the dao emits.
     */
    override fun loadData(): LiveData<List<UrgentActivityEntity>> = dao.loadData()

    override fun update(entity: UrgentActivityEntity) = dao.update(entity)

    override fun update(entity: List<UrgentActivityEntity>) = dao.update(entity)

}
