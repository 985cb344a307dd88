/*
 * Retrofit declarations for fetching personal assignments, both returning a list of
 * PersonalAssignmentsResponse wrapped in NetworkResponse. The caller supplies the complete URL at
 * runtime through @Url, plus the token value, which is sent under the header name
 * RenbevioApi.authToken.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.api

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PersonalAssignmentsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface PersonalAssignmentsApi {


    @Headers("Content-Type:application/json; charset=UTF-8")
    @GET
    suspend fun getPersonalAssignmentsCreator(
        @Url url: String,
        @Header(RenbevioApi.authToken) authToken: String
    ): NetworkResponse<List<PersonalAssignmentsResponse>, String>


    /**
     * POST lets the list of strings travel as the request body, encoded by the configured
     * converter as a JSON array.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun getPersonalAssignmentsTradePoints(
        @Url url: String,
        @Header(RenbevioApi.authToken) authToken: String,
        @Body tradeAgentsPayers: List<String>
    ): NetworkResponse<List<PersonalAssignmentsResponse>, String>
}
