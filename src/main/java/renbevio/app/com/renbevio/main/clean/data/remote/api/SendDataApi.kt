/*
 * Retrofit declarations for uploading app data: recognition photos, fake events, sync logs,
 * warehouse remains, blob queue entries, and urgent results and statuses. Every method sends the
 * token under the RenbevioApi.authToken header, along with a JSON body. All methods but
 * sendSyncLogsRequest take the full target URL from the caller via @Url, so host and path come
 * from the caller rather than the base URL. Only sendPhotosRecognitionOnline declares a response
 * body; the rest declare Void, so a success carries no payload.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.api

import renbevio.app.com.renbevio.main.clean.data.remote.dto.RecognitionOnlineResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.BlobFileToQueuePostBody
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.FakeEventsPostBody
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.RecognitionOnlinePostBody
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.SyncLoggerPostBody
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.UrgUpdateStatusesPostBody
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.UrgentResultsPostBody
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.WarehouseRemainsPostBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface SendDataApi {

    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun sendPhotosRecognitionOnline(
        @Header(RenbevioApi.authToken) token: String,
        @Body recognitionOnlinePostBody: RecognitionOnlinePostBody,
        @Url fullUrl: String
    ): NetworkResponse<List<RecognitionOnlineResponse>, String>

    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun sendFakeEventsRequest(
        @Header(RenbevioApi.authToken) token: String,
        @Body data: FakeEventsPostBody,
        @Url url: String
    ): NetworkResponse<Void, String>


    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST("/v1/core-mobileapi/api/SyncConnectionLogs")
    suspend fun sendSyncLogsRequest(
        @Header(RenbevioApi.authToken) token: String,
        @Body syncLoggerPostBody: List<SyncLoggerPostBody>
    ): NetworkResponse<Void, String>

    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun sendWarehouseRemainsDocsRequest(
        @Header(RenbevioApi.authToken) token: String,
        @Body warehouseRemainsPostBody: List<WarehouseRemainsPostBody>,
        @Url url: String
    ): NetworkResponse<Void, String>

    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun setBlobFileToQueueRequest(
        @Header(RenbevioApi.authToken) token: String,
        @Body syncBlobBody: BlobFileToQueuePostBody,
        @Url url: String
    ): NetworkResponse<Void, String>

    /**
     * Like urgUpdateStatusesRequest below, this takes a list body and a caller-supplied URL. The
     * two share the token header and the Void result, and differ only in body type and URL.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun urgSendResultsRequest(
        @Header(RenbevioApi.authToken) token: String,
        @Body urgentResultsPostBody: List<UrgentResultsPostBody>,
        @Url sendResultsUrl: String

    ): NetworkResponse<Void, String>

    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    suspend fun urgUpdateStatusesRequest(
        @Header(RenbevioApi.authToken) token: String,
        @Body urgUpdateStatusesPostBody: List<UrgUpdateStatusesPostBody>,
        @Url updateStatusesUrl: String

    ): NetworkResponse<Void, String>
}
