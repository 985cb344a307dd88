/*
 * Suspend contract that sends a PromoBudgetBody with a token to the given url. It answers with a
 * NetworkResponse typed over a PromoBudgetsResponse list and String.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PromoBudgetsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.PromoBudgetBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface PromoBudgetsRemoteRepository {

    suspend fun getPromoBudgets(
        token: String,
        promoBudgetBody: PromoBudgetBody,
        url: String
    ): NetworkResponse<List<PromoBudgetsResponse>, String>

}
