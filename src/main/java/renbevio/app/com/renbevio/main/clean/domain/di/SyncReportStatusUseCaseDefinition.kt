/*
 * Koin definition for SyncReportStatusUseCase, which depends directly on the remote report status
 * repository rather than on a save use case.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.ReportStatusRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.reportstatus.SyncReportStatusUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncReportStatusUseCaseDefinition :
    Function2<Scope, ParametersHolder, SyncReportStatusUseCase> {
  /**
   * The repository is looked up on each invoke, and runtime parameters are ignored.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SyncReportStatusUseCase =
      SyncReportStatusUseCase(repoRemoteReportStatus = scope.get<ReportStatusRemoteRepository>())
}
