/*
 * Contract for fetching promo actions bound to twins, for one user and the listed twin ids,
 * returning a NetworkResponse over TwinPromoActionsResponse.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.TwinPromoActionsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface TwinPromoActionsRemoteRepository {

   suspend fun getTwinPromoActions(token: String,
                                        userGuid: String,
                                        twinIds: List<String>,
                                        url: String):
            NetworkResponse<List<TwinPromoActionsResponse>, String>
}
