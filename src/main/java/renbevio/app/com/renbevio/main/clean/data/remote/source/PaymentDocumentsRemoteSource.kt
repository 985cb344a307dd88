/*
 * Requests payment documents for a user and a set of sale points through the sync receive API.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PaymentDocumentsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.GuidAndPointsId
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class PaymentDocumentsRemoteSource(
    private val api: SyncReceiveDataApi
) {

    /**
     * Builds GuidAndPointsId from userGuid, salePointsIds and syncByPoints in that order. It
     * differs from GuidAndSalePointsId, used for last orders, which carries no flag.
     */
    suspend fun getPaymentDocuments(
        token: String,
        userGuid: String,
        salePointsIds: List<String>,
        syncByPoints: Boolean,
        url: String
    ): NetworkResponse<List<PaymentDocumentsResponse>, String> =
        api.getPaymentDocuments(
            token,
            GuidAndPointsId(userGuid, salePointsIds, syncByPoints),
            url
        )
}
