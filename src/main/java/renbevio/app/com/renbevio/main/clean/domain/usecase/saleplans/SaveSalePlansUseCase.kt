/*
 * Fetches sale plans from the remote repository and replaces the local copy: loadSalePlansFromApi
 * passes the token, user guid body and URL through and returns the NetworkResponse unchanged,
 * while saveSalePlans wipes the local table and then inserts the given list.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.saleplans

import renbevio.app.com.renbevio.main.clean.data.remote.dto.SalePlansResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.SalePlansRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SalePlansRepository

class SaveSalePlansUseCase (
    private val repoRemoteSalePlans: SalePlansRemoteRepository,
    private val repoLocalSalePlans: SalePlansRepository
) {

    suspend fun loadSalePlansFromApi(
        token: String,
        userGuidBody: UserGuidBody,
        url: String
    ): NetworkResponse<List<SalePlansResponse>, String> {
        return repoRemoteSalePlans.loadSalePlans(token, userGuidBody, url)
    }

    fun saveSalePlans(
        data: List<SalePlansResponse>
    ): Boolean {
        // Clearing before inserting makes the table hold exactly the latest list, so an empty list
        // leaves it empty; true is returned on every normal return, and a repository exception
        // propagates instead.
        repoLocalSalePlans.clearTable()
        repoLocalSalePlans.insertSalePlansList(data)
        return true
    }

}
