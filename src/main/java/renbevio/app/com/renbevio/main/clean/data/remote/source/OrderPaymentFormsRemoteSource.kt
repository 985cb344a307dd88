/*
 * Retrieves the order payment forms available to a user from the sync receive API.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.OrderPaymentFormsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class OrderPaymentFormsRemoteSource(
    private val api: SyncReceiveDataApi
) {
    /**
     * Only userGuid goes into the body, through UserGuidBody. The token and url pass through, and
     * the API result, success or String error, is returned unchanged.
     */
    suspend fun getOrderPaymentForms(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<OrderPaymentFormsResponse>, String> =
        api.getOrderPaymentForms(token, UserGuidBody(userGuid), url)
}
