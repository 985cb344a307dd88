/*
 * Forwards each NeuralNetworksDao call to the wrapped dao without change. The methods fall into
 * reads that return plain values (counts, entity lists and NeuralItemViewDto lists), writes of
 * whole entities, and status setters keyed by a String id. Callers read a network's state through
 * the load methods and move it between downloaded, not downloaded, needs update and updated
 * through the setters. The order of those transitions is up to the caller, since this class keeps
 * no state.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.NeuralNetworksDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.NeuralItemViewDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.NeuralNetworkEntity

/**
 * do not use Flows in dao methods
 * */
class NeuralNetworksDataSource(private val dao: NeuralNetworksDao) : NeuralNetworksDao {
    /**
     * The count comes from the dao at call time and is not cached, so two calls can differ if the
     * table changed between them.
     */
    override fun calcCountNeuralRecords(): Int {
        return dao.calcCountNeuralRecords()
    }

    override fun clearTable() {
        return dao.clearTable()
    }

    override fun delete(entity: NeuralNetworkEntity) {
        return dao.delete(entity)
    }

    override fun delete(entity: List<NeuralNetworkEntity>) {
        return dao.delete(entity)
    }
    override fun deleteItemByNetworkId(neuralNetworkId: String) {
        return dao.deleteItemByNetworkId(neuralNetworkId)
    }

    /**
     * Both this and getNeuralNetworkId take a neural network id and declare a non-null entity;
     * each forwards to its own dao method, so the two may run different queries.
     */
    override fun getByNeuralNetworkId(neuralNetworkId: String): NeuralNetworkEntity {
        return dao.getByNeuralNetworkId(neuralNetworkId)
    }

    override fun getNeuralNetworkId(neuralNetworkId: String): NeuralNetworkEntity {
        return dao.getNeuralNetworkId(neuralNetworkId)
    }

    override fun insert(entity: NeuralNetworkEntity) {
        return dao.insert(entity)
    }

    override fun insert(entity: List<NeuralNetworkEntity>) {
       return dao.insert(entity)
    }

    override fun insertListIgnore(entity: List<NeuralNetworkEntity>) {
       return dao.insertListIgnore(entity)
    }

    override fun loadAllNetworks(): List<NeuralItemViewDto> {
        return dao.loadAllNetworks()
    }

    override fun loadCountNotDownloadedOrNorUpdatedNetworks(): Int {
        return dao.loadCountNotDownloadedOrNorUpdatedNetworks()
    }

    override fun loadDownloadedNetworks(): List<NeuralItemViewDto> {
        return dao.loadDownloadedNetworks()
    }

    override fun loadExistsNetworks(): List<NeuralNetworkEntity> {
        return dao.loadExistsNetworks()
    }

    override fun loadNotDownloadedNetworks(): List<NeuralItemViewDto> {
        return dao.loadNotDownloadedNetworks()
    }

    override fun loadNotDownloadedOrNorUpdatedNetworks(): List<NeuralItemViewDto> {
        return dao.loadNotDownloadedOrNorUpdatedNetworks()
    }

    override fun setDownloaded(id: String) {
        return dao.setDownloaded(id)
    }

    override fun setNeedUpdated(id: String) {
        return dao.setNeedUpdated(id)
    }

    /**
     * localUrl comes first and id second; both are Strings, so swapped arguments compile without
     * warning.
     */
    override fun setNewLocalUrl(localUrl: String, id: String) {
       return dao.setNewLocalUrl(localUrl, id)
    }

    override fun setNotDownloaded(id: String) {
        return dao.setNotDownloaded(id)
    }

    override fun setUpdated(id: String) {
        return dao.setUpdated(id)
    }

    override fun update(entity: NeuralNetworkEntity) {
        return dao.update(entity)
    }

    override fun update(entity: List<NeuralNetworkEntity>) {
        return dao.update(entity)
    }
}
