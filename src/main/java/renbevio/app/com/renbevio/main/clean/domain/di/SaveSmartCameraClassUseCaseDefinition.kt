/*
 * Koin definition producing SaveSmartCameraClassUseCase, with its remote and local smart camera
 * class repositories resolved from the scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.SmartCameraClassRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SmartCameraClassRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.smartcamera.SaveSmartCameraClassUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveSmartCameraClassUseCaseDefinition :
    Function2<Scope, ParametersHolder, SaveSmartCameraClassUseCase> {
  /**
   * SyncSmartCameraClassUseCaseDefinition resolves this use case by type, so it must be registered
   * in a scope reachable from there.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder):
      SaveSmartCameraClassUseCase = SaveSmartCameraClassUseCase(repoRemoteSmartCameraClass =
      scope.get<SmartCameraClassRemoteRepository>(), repoLocalSmartCameraClass = scope.get<SmartCameraClassRepository>())
}
