/*
 * Implements FinanceInfoDao by delegation: every override forwards to the wrapped dao with
 * unchanged arguments and returns its result, so this class has no state of its own.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.FinanceInfoDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.FinanceInfoEntity
import kotlinx.coroutines.flow.Flow

class FinanceInfoDataSource(
    private val dao: FinanceInfoDao
) : FinanceInfoDao {

    override fun clearFinanceInfoTable() = dao.clearFinanceInfoTable()

    override fun delete(entity: FinanceInfoEntity) = dao.delete(entity)

    override fun delete(entity: List<FinanceInfoEntity>) = dao.delete(entity)

    /**
     * Returns the dao's Flow as is, so collectors receive exactly the lists it emits and no
     * mapping happens here.
     */
    override fun getAll(): Flow<List<FinanceInfoEntity>> = dao.getAll()

    override fun insert(entity: FinanceInfoEntity) = dao.insert(entity)

    override fun insert(entity: List<FinanceInfoEntity>) = dao.insert(entity)

    override fun insertListIgnore(entity: List<FinanceInfoEntity>) = dao.insertListIgnore(entity)

    override fun update(entity: FinanceInfoEntity) = dao.update(entity)

    override fun update(entity: List<FinanceInfoEntity>) = dao.update(entity)
}
