/*
 * Declares the network load of field education data for a token and URL, returning a list of
 * FieldEducationDataResponse wrapped in NetworkResponse.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.education.FieldEducationDataResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface FieldEducationsRemoteRepository {
    suspend fun loadFieldEducations(
        token: String,
        url: String
    ): NetworkResponse<List<FieldEducationDataResponse>, String>
}
