/*
 * Implements TerritorialFeaturesDao by passing each call to the injected instance unchanged, and
 * adds no state, validation or batching.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.TerritorialFeaturesDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.TerritorialFeaturesEntity

class TerritorialFeaturesDataSource(private val dao: TerritorialFeaturesDao) : TerritorialFeaturesDao {

    override fun clearTable() = dao.clearTable()

    override fun delete(entity: TerritorialFeaturesEntity) = dao.delete(entity)

    override fun delete(entity: List<TerritorialFeaturesEntity>) = dao.delete(entity)

    /**
     * deleteByIds hands the id list to the wrapped DAO exactly as given, so duplicates or an empty
     * list are not filtered here, and their effect depends on that DAO.
     */
    override fun deleteByIds(ids: List<Int>) = dao.deleteByIds(ids)

    override fun insert(entity: TerritorialFeaturesEntity) = dao.insert(entity)

    override fun insert(entity: List<TerritorialFeaturesEntity>) = dao.insert(entity)

    override fun insertListIgnore(entity: List<TerritorialFeaturesEntity>) = dao.insertListIgnore(entity)

    override fun update(entity: TerritorialFeaturesEntity) = dao.update(entity)

    override fun update(entity: List<TerritorialFeaturesEntity>) = dao.update(entity)
}
