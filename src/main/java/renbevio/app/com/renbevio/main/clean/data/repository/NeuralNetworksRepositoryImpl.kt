/*
 * Local repository for neural network entities that delegates lookup, single and bulk insert,
 * deletion by network id, listing and clearing to NeuralNetworksDataSource. Only the id lookup and
 * clearTable suspend; the rest are blocking.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.NeuralNetworkEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.NeuralNetworksDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.NeuralNetworksRepository

class NeuralNetworksRepositoryImpl(private val dataSource: NeuralNetworksDataSource):
    NeuralNetworksRepository{

    override suspend fun getNeuralNetworkId(id: String): NeuralNetworkEntity {
        return dataSource.getNeuralNetworkId(id)
    }

    /**
     * insertList and insert both call the source's insert, one with a list and one with a single
     * item.
     */
    override fun insertList(list: List<NeuralNetworkEntity>) {
        return dataSource.insert(list)
    }

    override fun insert(item: NeuralNetworkEntity) {
        return dataSource.insert(item)
    }

    override fun deleteItemByNetworkId(id: String) {
        return dataSource.deleteItemByNetworkId(id)
    }
    /**
     * loadAll is backed by the source's loadExistsNetworks, so it returns exactly what that call
     * yields.
     */
    override fun loadAll(): List<NeuralNetworkEntity> {
        return dataSource.loadExistsNetworks()
    }

    override suspend fun clearTable() {
        dataSource.clearTable()
    }
}
