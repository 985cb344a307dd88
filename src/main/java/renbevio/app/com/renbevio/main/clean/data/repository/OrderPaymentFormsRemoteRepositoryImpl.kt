/*
 * Forwards a request for order payment forms to the remote source unchanged and returns whatever
 * that source returns.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.source.OrderPaymentFormsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderPaymentFormsRemoteRepository

class OrderPaymentFormsRemoteRepositoryImpl(private val dataRemoteSource: OrderPaymentFormsRemoteSource):
    OrderPaymentFormsRemoteRepository {

    /**
     * All three arguments are passed by name, so their order here does not have to match the
     * source's signature.
     */
    override suspend fun getOrderPaymentForms(
        token: String,
        userGuid: String,
        url: String
    ) = dataRemoteSource.getOrderPaymentForms(
                                        token = token,
                                        userGuid = userGuid,
                                        url = url
    )

}
