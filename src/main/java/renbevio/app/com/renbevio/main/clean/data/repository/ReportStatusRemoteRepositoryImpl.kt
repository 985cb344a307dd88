/*
 * Forwards a report-status request to the remote source and returns its NetworkResponse unchanged.
 * The request carries only a token and a URL, and the response is a WorkReportResponse or a String
 * error.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.businessLayer.json_objects.WorkReportResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.ReportStatusRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.ReportStatusRemoteRepository

class ReportStatusRemoteRepositoryImpl(
    private val dataRemoteSource: ReportStatusRemoteSource
) : ReportStatusRemoteRepository {

    override suspend fun getReportStatus(
        token: String,

        url: String
    ): NetworkResponse<WorkReportResponse, String> {

        return dataRemoteSource.getReportStatus(token,url)

    }
}
