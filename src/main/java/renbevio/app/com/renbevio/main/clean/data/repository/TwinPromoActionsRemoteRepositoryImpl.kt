/*
 * Requests twin promo actions from the remote source for one user and a list of twin ids.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.source.TwinPromoActionsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.TwinPromoActionsRemoteRepository

class TwinPromoActionsRemoteRepositoryImpl (private val dataRemoteSource: TwinPromoActionsRemoteSource) :
    TwinPromoActionsRemoteRepository {

    /**
     * The twin id list is passed whole in one call, with no batching at this layer.
     */
    override suspend fun getTwinPromoActions(
        token: String,
        userGuid: String,
        twinIds: List<String>,
        url: String
    ) = dataRemoteSource.getTwinPromoActions(token, userGuid, twinIds, url)

}
