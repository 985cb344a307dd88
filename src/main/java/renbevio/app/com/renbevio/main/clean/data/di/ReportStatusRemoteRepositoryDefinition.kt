/*
 * Builds the report status repository for Koin and returns the implementation typed as its domain
 * interface.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.repository.ReportStatusRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.ReportStatusRemoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReportStatusRemoteRepositoryDefinition :
    Function2<Scope, ParametersHolder, ReportStatusRemoteRepository> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ReportStatusRemoteRepository {
    // The remote source comes from the same scope, and Koin throws here if no definition for its
    // type exists.
    return ReportStatusRemoteRepositoryImpl(
      dataRemoteSource = scope.get()
    )
  }
}
