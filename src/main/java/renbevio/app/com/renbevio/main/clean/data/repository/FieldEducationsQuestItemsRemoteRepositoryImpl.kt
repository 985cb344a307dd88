/*
 * Loads education quest items from the server by forwarding the token and url to
 * FieldEducationsQuestItemsRemoteSource. It returns the NetworkResponse unchanged, with a list of
 * FieldEducationQuestItemResponse on success or a String on failure.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.education.FieldEducationQuestItemResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.FieldEducationsQuestItemsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.FieldEducationsQuestItemsRemoteRepository

class FieldEducationsQuestItemsRemoteRepositoryImpl(
    private val fieldEducationsQuestItemsRemoteSource: FieldEducationsQuestItemsRemoteSource
) : FieldEducationsQuestItemsRemoteRepository {

    override suspend fun getFieldEducationsQuestItems(
        token: String,
        url: String
    ): NetworkResponse<out List<FieldEducationQuestItemResponse>, String> {
        // No mapping to entity types happens here, so callers receive the raw response list
        // exactly as the remote source produced it.
        return this.fieldEducationsQuestItemsRemoteSource.getFieldEducationsQuestItems(token, url)
    }
}
