/*
 * Requests field education data from the server by passing the token and url to
 * FieldEducationsRemoteSource and handing back its result untouched.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.education.FieldEducationDataResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.FieldEducationsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.FieldEducationsRemoteRepository

class FieldEducationsRemoteRepositoryImpl(
    private val fieldEducationsRemoteSource: FieldEducationsRemoteSource
) : FieldEducationsRemoteRepository {

    /**
     * The interface method is loadFieldEducations, while the source call is getFieldEducations.
     * Success holds a list of FieldEducationDataResponse and failure holds a String.
     */
    override suspend fun loadFieldEducations(
        token: String,
        url: String
    ): NetworkResponse<out List<FieldEducationDataResponse>, String> {
        return this.fieldEducationsRemoteSource.getFieldEducations(token, url)
    }
}
