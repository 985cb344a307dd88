/*
 * Declares the network fetch of order payment forms for a user GUID, returning a list of
 * OrderPaymentFormsResponse wrapped in NetworkResponse.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.OrderPaymentFormsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface OrderPaymentFormsRemoteRepository {
    suspend fun getOrderPaymentForms(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<OrderPaymentFormsResponse>, String>
}
