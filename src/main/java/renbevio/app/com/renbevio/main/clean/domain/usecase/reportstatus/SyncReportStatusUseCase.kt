/*
 * Passes the auth token and URL straight to the remote report-status repository and returns its
 * network response unchanged, with nothing stored locally.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.reportstatus

import renbevio.app.com.renbevio.main.businessLayer.json_objects.WorkReportResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.ReportStatusRemoteRepository

class SyncReportStatusUseCase(private val repoRemoteReportStatus: ReportStatusRemoteRepository) {

    /**
     * Suspends until the repository call finishes; every outcome comes back inside the
     * NetworkResponse.
     */
    suspend fun syncReportStatus(authToken: String, url: String): NetworkResponse<WorkReportResponse, String> {
        return repoRemoteReportStatus.getReportStatus(authToken, url)
    }
}
