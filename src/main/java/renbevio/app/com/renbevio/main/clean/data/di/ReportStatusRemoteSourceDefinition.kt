/*
 * Builds the report status remote source for Koin by handing it the API object resolved from the
 * scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.ReportStatusRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/********************** Report of status  *****************************/
internal object ReportStatusRemoteSourceDefinition :
    Function2<Scope, ParametersHolder, ReportStatusRemoteSource> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ReportStatusRemoteSource {
    // The API type is taken from the constructor parameter and must be registered in Koin.
    return ReportStatusRemoteSource(
        api = scope.get(),
    )
  }
}
