package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.employees.SaveEmployeesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.employees.SyncEmployeesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for SyncEmployeesUseCase; parameters is ignored, so any parameters passed at injection
 * are dropped.
 */
internal object SyncEmployeesUseCaseFactory : Function2<Scope, ParametersHolder, SyncEmployeesUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): SyncEmployeesUseCase = SyncEmployeesUseCase(
      scope.get(SaveEmployeesUseCase::class, null, null),
      )
}
