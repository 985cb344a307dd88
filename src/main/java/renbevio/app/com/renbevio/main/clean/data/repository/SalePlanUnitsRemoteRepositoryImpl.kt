/*
 * Loads sale plan units from the remote source using only a token and a URL. It returns the
 * source's NetworkResponse list or String error without change and adds no handling of its own.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.SalePlanUnitsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.SalePlanUnitsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.SalePlanUnitsRemoteRepository

class SalePlanUnitsRemoteRepositoryImpl(
    private val dataSource: SalePlanUnitsRemoteSource
) : SalePlanUnitsRemoteRepository {

    override suspend fun loadSalePlanUnits(token: String,url: String ): NetworkResponse<List<SalePlanUnitsResponse>, String> {
        return dataSource.loadSalePlanUnits(token,url)
    }

}
