/*
 * Tracks neural network records through two download markers, the IsDownloaded flag and the
 * LocalUrl path, together with IsNeedUpdate and IsAvialable. Queries that filter on IsDownloaded
 * and queries that filter on LocalUrl agree only while both markers change together. setDownloaded
 * and setNewLocalUrl set them, and setNotDownloaded clears both in one statement.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.dto.NeuralItemViewDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.NeuralNetworkEntity

@Dao
interface NeuralNetworksDao : BaseDao<NeuralNetworkEntity> {
    @Query("DELETE FROM NeuralNetworks")
    fun clearTable()

    @Query("SELECT COUNT(ID) FROM NeuralNetworks")
    fun calcCountNeuralRecords(): Int

    @Query("DELETE FROM NeuralNetworks WHERE ID == :neuralNetworkId")
    fun deleteItemByNetworkId(neuralNetworkId: String)

    /**
     * getNeuralNetworkId and getByNeuralNetworkId run the same lookup by ID; == and = mean the
     * same in SQLite.
     */
    @Query("SELECT * FROM NeuralNetworks WHERE ID == :neuralNetworkId")
    fun getNeuralNetworkId(neuralNetworkId: String): NeuralNetworkEntity

    @Query("SELECT * FROM NeuralNetworks where ID=:neuralNetworkId")
    fun getByNeuralNetworkId(neuralNetworkId: String): NeuralNetworkEntity

    /**
     * Unlike loadNotDownloadedOrNorUpdatedNetworks, this count ignores IsAvialable, so it can
     * exceed the size of that list.
     */
    @Query("SELECT COUNT (1) from NeuralNetworks where IsDownloaded = 0 or IsNeedUpdate = 1")
    fun loadCountNotDownloadedOrNorUpdatedNetworks(): Int

    @Query("SELECT * from NeuralNetworks where (IsDownloaded = 0 or IsNeedUpdate = 1) and IsAvialable = 1")
    fun loadNotDownloadedOrNorUpdatedNetworks(): List<NeuralItemViewDto>

    @Query("SELECT * from NeuralNetworks WHERE LocalUrl IS NOT null")
    fun loadDownloadedNetworks(): List<NeuralItemViewDto>

    @Query("SELECT * FROM NeuralNetworks")
    fun loadAllNetworks(): List<NeuralItemViewDto>

    @Query("SELECT * FROM NeuralNetworks WHERE LocalUrl IS NOT null")
    fun loadExistsNetworks(): List<NeuralNetworkEntity>

    /**
     * Selects by a missing LocalUrl rather than by IsDownloaded, and only rows with IsAvialable =
     * 1.
     */
    @Query("SELECT * FROM NeuralNetworks WHERE LocalUrl IS null AND IsAvialable = 1")
    fun loadNotDownloadedNetworks(): List<NeuralItemViewDto>

    @Query("UPDATE NeuralNetworks SET IsDownloaded = 0, LocalUrl = null WHERE ID == :id")
    fun setNotDownloaded(id: String)

    @Query("UPDATE NeuralNetworks SET IsNeedUpdate = 0, LastVersionNumber = 0 WHERE ID == :id")
    fun setUpdated(id: String)

    @Query("UPDATE NeuralNetworks SET IsDownloaded = 1 WHERE ID == :id")
    fun setDownloaded(id: String)

    @Query("UPDATE NeuralNetworks SET LocalUrl = :localUrl WHERE ID == :id")
    fun setNewLocalUrl(localUrl: String, id: String)

    @Query("UPDATE NeuralNetworks SET IsNeedUpdate = 1 WHERE ID == :id")
    fun setNeedUpdated(id: String)
}
