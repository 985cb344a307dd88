/*
 * Declares the network fetch of field education quest items for a token and URL, returning a list
 * of FieldEducationQuestItemResponse wrapped in NetworkResponse.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.education.FieldEducationQuestItemResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface FieldEducationsQuestItemsRemoteRepository {
    suspend fun getFieldEducationsQuestItems(
        token: String,
        url: String
    ): NetworkResponse<List<FieldEducationQuestItemResponse>, String>
}
