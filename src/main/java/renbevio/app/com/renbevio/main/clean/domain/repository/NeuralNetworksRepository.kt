/*
 * Declares local neural network storage: single and bulk insert, a suspending lookup whose result
 * is nullable, a full synchronous read, and deletion by network id.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.NeuralNetworkEntity

interface NeuralNetworksRepository {
    fun insert(item: NeuralNetworkEntity)
    fun insertList(list: List<NeuralNetworkEntity>)
    suspend fun getNeuralNetworkId(id: String): NeuralNetworkEntity?
    fun loadAll(): List<NeuralNetworkEntity>
    suspend fun clearTable()
    fun deleteItemByNetworkId(id: String)
}
