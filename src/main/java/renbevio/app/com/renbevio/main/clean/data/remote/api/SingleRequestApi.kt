/*
 * Retrofit declarations for one-off requests: order statuses, neural network lists and their file
 * link, password change, logout, push token registration, support contacts and sync service URLs.
 * Fixed paths starting with a slash resolve against the base URL host root, while methods taking
 * @Url go wherever the caller points them. Every method except getSupportContactsRequest sends the
 * token under the RenbevioApi.authToken header.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.api

import renbevio.app.com.renbevio.main.clean.data.remote.dto.NeuralNetworksResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.OrdersStatusesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SupportContactsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SyncServicesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.NeuralNetworkPostBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.ChangePasswordBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.FirebaseRegisterBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.LogOutBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.OrdersStatusesBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface SingleRequestApi {

    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST("/v1/core-mobileapi/api/Orders/GetStatuses")
    suspend fun getOrdersStatusesRequest(
        @Header(RenbevioApi.authToken) token: String,
        @Body ordersStatusesBody: OrdersStatusesBody
    ): NetworkResponse<List<OrdersStatusesResponse>, String>


    /**
     * Unlike the JSON calls here, this declares text/plain and expects the whole response body
     * back as a single String.
     */
    @Headers("Content-Type:text/plain;charset=UTF-8")
    @GET
    suspend fun getNeuralFileUrlSas(
        @Header(RenbevioApi.authToken) token: String,
        @Url savePhotoUrl: String
    ): NetworkResponse<String, String>

    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun loadAllNeuralNetworks(
        @Header(RenbevioApi.authToken) token: String,
        @Body versionBody: NeuralNetworkPostBody,
        @Url fullUrl: String
    ): NetworkResponse<List<NeuralNetworksResponse>, String>


    /**
     * Uses PUT on a fixed path, with the body carrying the password data; no response payload is
     * read.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @PUT("/v1/identityservice/ChangePassword")
    suspend fun changePasswordRequest(
        @Header(RenbevioApi.authToken)
        authToken: String,
        @Body body: ChangePasswordBody
    ): NetworkResponse<Void, String>

    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST("/v1/core/api/UserAccount/Logout")
    suspend fun logOutRequest(
        @Header(RenbevioApi.authToken) token: String,
        @Body body: LogOutBody
    ): NetworkResponse<Void, String>

    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST("/v1/core/api/UserAccount/RegisterPush")
    suspend fun registerFirebaseTokenRequest(
        @Header(RenbevioApi.authToken) token: String,
        @Body fcmBody: FirebaseRegisterBody
    ): NetworkResponse<Void, String>

    /**
     * Sends no token header, so it can be called without a token.
     */
    @GET("/v1/core/api/SupportContacts")
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun getSupportContactsRequest(): NetworkResponse<List<SupportContactsResponse>, String>

    /**
     * With encoded = true, platform and version go into the query without percent-encoding, so
     * callers must pass text that is already encoded. A value like RenbevioApi.PLATFORM (android)
     * contains no characters that need escaping. The final URL is the caller's fullUrl with these
     * two parameters appended.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @GET
    suspend fun getSyncServicesUrlsFromApi(
        @Header(RenbevioApi.authToken) token: String,
        @Url fullUrl: String,
        @Query("platform", encoded = true) platform: String,
        @Query("version", encoded = true) version: String
    ): NetworkResponse<List<SyncServicesResponse>, String>
}
