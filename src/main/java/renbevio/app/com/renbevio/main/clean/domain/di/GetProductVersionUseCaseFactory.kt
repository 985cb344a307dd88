/*
 * Supplies GetProductVersionUseCase to Koin, backed by whichever SettingsRepository is bound
 * without a qualifier in the calling scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.SettingsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.settings.GetProductVersionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetProductVersionUseCaseFactory : Function2<Scope, ParametersHolder, GetProductVersionUseCase> {
  /**
   * scope.get throws when no SettingsRepository definition can be found, so that binding must be
   * registered before this runs.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetProductVersionUseCase = GetProductVersionUseCase(
      scope.get(SettingsRepository::class, null, null),
      )
}
