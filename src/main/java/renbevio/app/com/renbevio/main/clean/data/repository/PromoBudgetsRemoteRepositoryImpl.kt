/*
 * Requests promo budgets by sending the token, the PromoBudgetBody request body and the url to
 * PromoBudgetRemoteSource.loadPromoBudgets.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PromoBudgetsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.PromoBudgetBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.PromoBudgetRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoBudgetsRemoteRepository

class PromoBudgetsRemoteRepositoryImpl(
    private val dataRemoteSource: PromoBudgetRemoteSource
): PromoBudgetsRemoteRepository {
    override suspend fun getPromoBudgets(
        token: String,
        promoBudgetBody: PromoBudgetBody,
        url: String
    ): NetworkResponse<List<PromoBudgetsResponse>, String> {
        // The NetworkResponse is returned as the source built it, so the caller handles both the
        // success list and the String case.
        return dataRemoteSource.loadPromoBudgets(token, promoBudgetBody, url)
    }
}
