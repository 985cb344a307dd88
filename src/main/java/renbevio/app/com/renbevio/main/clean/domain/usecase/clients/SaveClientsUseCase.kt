/*
 * Fetches client records by id from a remote repository and replaces the matching local rows. The
 * caller first gets a NetworkResponse from getClientsFromApi and, on success, passes its body to
 * saveClients. saveClients always clears before inserting. It removes either just the requested
 * ids or the whole table, then maps each DTO to a ClientsEntity and inserts the batch.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.clients

import renbevio.app.com.renbevio.main.clean.data.local.entity.ClientsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ClientsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.ClientsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ClientsRepository

import ua.at.tsvetkov.util.logger.Log

class SaveClientsUseCase(
    private val repoRemoteClients: ClientsRemoteRepository,
    private val repoLocalClients: ClientsRepository,
) {

    /**
     * This passes straight through to the remote repository, and the String type parameter carries
     * the error body.
     */
    suspend fun getClientsFromApi(
        token: String,
        clientsIdList: List<String>,
        url: String
    ): NetworkResponse<List<ClientsResponse>, String> {
        return repoRemoteClients.getClientsByIds(
            token,
            clientsIdList,
            url
        )
    }

    suspend fun saveClients(
        clientsList: List<ClientsResponse>,
        syncFromPoints: Boolean,
        clientIds: List<String>
    ): Boolean {
        // In points mode only the requested clients are cleared, and otherwise every stored client
        // is dropped.
        if (syncFromPoints) {
            // Duplicates are removed before chunking, e.g. 1,200 ids with 300 repeats become 900
            // ids, which is a single delete call.
            val list = clientIds.distinct()
            clearDataByClientsIds(list)
        } else {
            clearDataBeforeSave()
        }

        // The clearing above has already happened, so an empty response leaves the cleared clients
        // absent and still reports true.
        if (clientsList.isEmpty()) {
            return true
        }

        val mapped = clientsList.map { mapToClientDB(it) }
        repoLocalClients.insertResponseList(clientsList = mapped)
        Log.d("save ClientsList ok")
        return true
    }

    /**
     * The arguments are positional, so their order must match the ClientsEntity constructor
     * parameters.
     */
    private fun mapToClientDB(clientsResponse: ClientsResponse): ClientsEntity {
        return ClientsEntity(
            clientsResponse.extID,
            clientsResponse.name,
            clientsResponse.legalAddress,
            clientsResponse.streetAddress,
            clientsResponse.regNumb,
            clientsResponse.regDate,
            clientsResponse.subjCode,
            clientsResponse.bankInfo,
            clientsResponse.corporationCode
        )
    }

    private suspend fun clearDataBeforeSave() {
        repoLocalClients.clearTable()
    }

    private suspend fun clearDataByClientsIds(clientIds: List<String>) {
        // Deleted in chunks to stay within the SQLite bound-parameter limit
        clientIds.chunked(999).forEach {
            // For example, 2,000 distinct ids produce chunks of 999, 999 and 2, which means three
            // delete calls.
            repoLocalClients.deleteByClientIdList(it)
        }
    }

}
