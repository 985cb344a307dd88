/*
 * Builds a LoadSyncServicesFromServerUseCase for Koin by taking its single dependency, a
 * SaveSyncServicesUseCase, from the resolving scope; the supplied parameters are never read.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.syncservices.LoadSyncServicesFromServerUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.syncservices.SaveSyncServicesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadSyncServicesFromServerDefinition : Function2<Scope, ParametersHolder, LoadSyncServicesFromServerUseCase> {
  /**
   * If no SaveSyncServicesUseCase definition is reachable from this scope, Koin's get throws and
   * nothing is built.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): LoadSyncServicesFromServerUseCase = LoadSyncServicesFromServerUseCase(
		scope.get<SaveSyncServicesUseCase>()
	)
}
