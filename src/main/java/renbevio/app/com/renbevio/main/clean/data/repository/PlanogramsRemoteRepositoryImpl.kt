/*
 * Forwards planogram requests for the given point ids to the remote source.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.source.PlanogramsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.PlanogramsRemoteRepository

class PlanogramsRemoteRepositoryImpl(private val dataRemoteSource: PlanogramsRemoteSource):
    PlanogramsRemoteRepository {

    /**
     * Arguments are passed by position, in the order token, pointsIds, url.
     */
    override suspend fun getPlanograms(
        token: String,
        pointsIds: List<String>,
        url: String
    ) = dataRemoteSource.getPlanograms(token, pointsIds, url)
}
