/*
 * Passes a request for payment documents to the remote source without changing any argument. The
 * result type is whatever the source's call returns.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.source.PaymentDocumentsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.PaymentDocumentsRemoteRepository

class PaymentDocumentsRemoteRepositoryImpl(private val dataRemoteSource: PaymentDocumentsRemoteSource):
    PaymentDocumentsRemoteRepository {

    /**
     * The list of sale point ids and the syncByPoints flag go to the source as they are, with no
     * filtering or defaulting at this level.
     */
    override suspend fun getPaymentDocuments(
        token: String,
        userGuid: String,
        salePointsIds: List<String>,
        syncByPoints: Boolean,
        url: String
    ) = dataRemoteSource.getPaymentDocuments(
                                        token = token,
                                        userGuid = userGuid,
                                        salePointsIds = salePointsIds,
                                        syncByPoints = syncByPoints,
                                        url = url
    )

}
