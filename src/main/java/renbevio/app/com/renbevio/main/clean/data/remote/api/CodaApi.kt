/*
 * Retrofit declaration of one GET call whose address is passed whole on each call, with the token
 * in the Authorization header and saler, promo action and department as query parameters.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.api

import renbevio.app.com.renbevio.main.clean.data.remote.dto.CodaQuotesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The quotes service (GetCodaQuotes): remains left for a saler under a promo action or discount.
 */
interface CodaApi {

    @Headers("Content-Type:application/json; charset=UTF-8")
    @GET
    suspend fun getDiscountOrActionsRemains(
        @Url fullUrl: String,
        @Header("Authorization") token: String,
        @Query("saler") saler: Long,
        @Query("promoaction") promoaction: Long,
        @Query("department") department: Long
    ): NetworkResponse<List<CodaQuotesResponse>, String>
}
