/*
 * Fetches report status by passing only the token and url to SyncReceiveDataApi; the success type
 * is a single WorkReportResponse, not a list.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.businessLayer.json_objects.WorkReportResponse
import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class ReportStatusRemoteSource(private val api:SyncReceiveDataApi){

    suspend fun getReportStatus(token: String, url: String) : NetworkResponse<WorkReportResponse, String>{
        return api.getReportStatus(token = token,
            url = url)
    }
}
