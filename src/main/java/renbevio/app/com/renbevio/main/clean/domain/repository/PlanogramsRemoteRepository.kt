/*
 * Declares one suspending network read of planograms for a list of point ids. Here the token comes
 * first and the url comes last, so argument order differs from some sibling calls.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PlanogramsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface PlanogramsRemoteRepository {
    suspend fun getPlanograms(
        token: String,
        pointsIds: List<String>,
        url: String
    ): NetworkResponse<List<PlanogramsResponse>, String>
}
