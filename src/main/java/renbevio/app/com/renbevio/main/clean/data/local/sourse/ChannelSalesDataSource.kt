/*
 * Implements ChannelSalesDao as a thin delegate. Every method calls the same method on the wrapped
 * dao and returns its result unchanged, including the getAll Flow.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.ChannelSalesDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.ChannelSalesEntity
import kotlinx.coroutines.flow.Flow

class ChannelSalesDataSource(private val dao: ChannelSalesDao) : ChannelSalesDao {

    override fun clearChannelSalesTable() {
        dao.clearChannelSalesTable()
    }

    override fun getAll(): Flow<List<ChannelSalesEntity>> {
        return dao.getAll()
    }

    override fun insert(entity: ChannelSalesEntity) {
        dao.insert(entity)
    }

    override fun insertList(list: List<ChannelSalesEntity>) {
        dao.insertList(list)
    }
}
