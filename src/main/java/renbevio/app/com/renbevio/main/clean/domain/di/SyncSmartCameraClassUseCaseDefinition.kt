/*
 * Koin definition wrapping SaveSmartCameraClassUseCase in SyncSmartCameraClassUseCase.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.smartcamera.SaveSmartCameraClassUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.smartcamera.SyncSmartCameraClassUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncSmartCameraClassUseCaseDefinition :
    Function2<Scope, ParametersHolder, SyncSmartCameraClassUseCase> {
  /**
   * The save use case is resolved by type from the scope, so SaveSmartCameraClassUseCaseDefinition
   * or an equivalent provider must be registered. The parameters holder is ignored.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder):
      SyncSmartCameraClassUseCase = SyncSmartCameraClassUseCase(saveSmartCameraClassUseCase =
      scope.get<SaveSmartCameraClassUseCase>())
}
