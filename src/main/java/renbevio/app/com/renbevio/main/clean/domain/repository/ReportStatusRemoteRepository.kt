/*
 * Suspend contract that fetches the work report status from a url with a token. Unlike its
 * neighbours, it returns one WorkReportResponse inside a NetworkResponse instead of a list.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.businessLayer.json_objects.WorkReportResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface ReportStatusRemoteRepository {

    suspend fun getReportStatus(
        token: String,
        url: String
    ): NetworkResponse<WorkReportResponse, String>

}
