/*
 * Loads promo budgets through SyncReceiveDataApi, taking a ready-built PromoBudgetBody from the
 * caller instead of assembling one.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PromoBudgetsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.PromoBudgetBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class PromoBudgetRemoteSource(private val api:SyncReceiveDataApi){

    /**
     * The body is handed to the api's parameter named promoActionsBody; the token and url pass
     * through unchanged.
     */
    suspend fun loadPromoBudgets(token: String, promoBudgetBody: PromoBudgetBody, url: String): NetworkResponse<List<PromoBudgetsResponse>, String> {
        return api.loadPromoBudgets(token = token,
            promoActionsBody = promoBudgetBody,
            url = url)
    }
}
