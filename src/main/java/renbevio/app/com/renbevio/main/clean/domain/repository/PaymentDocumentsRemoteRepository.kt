/*
 * Declares the payment documents fetch for a user GUID and sale point ids, with a syncByPoints
 * flag like the order header fetch.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PaymentDocumentsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface PaymentDocumentsRemoteRepository {
    suspend fun getPaymentDocuments(
        token: String,
        userGuid: String,
        salePointsIds: List<String>,
        syncByPoints: Boolean,
        url: String
    ): NetworkResponse<List<PaymentDocumentsResponse>, String>
}
