/*
 * Suspending network fetch of visit end reasons, parameterised by token, userGuid and url; the
 * NetworkResponse carries either the response list or a String-typed error body.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.VisitEndReasonsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface VisitEndReasonsRemoteRepository {
    suspend fun getVisitEndReasons(
        token: String,
        userGuid: String,
        url: String,
    ): NetworkResponse<List<VisitEndReasonsResponse>, String>
}
