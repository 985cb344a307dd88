/*
 * Supplies SaveSyncServicesUseCase to Koin, built from the remote and local sync services
 * repositories found in the scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.SyncServicesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SyncServicesRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.syncservices.SaveSyncServicesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveSyncServicesDefinition : Function2<Scope, ParametersHolder, SaveSyncServicesUseCase> {
  /**
   * LoadSyncServicesFromServerDefinition obtains its dependency by resolving this use case; the
   * ParametersHolder argument is not read.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SaveSyncServicesUseCase = SaveSyncServicesUseCase(
		scope.get<SyncServicesRemoteRepository>(),
		scope.get<SyncServicesRepository>()
	)
}
