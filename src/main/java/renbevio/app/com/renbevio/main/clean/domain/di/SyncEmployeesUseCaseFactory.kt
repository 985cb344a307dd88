package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.employees.SaveEmployeesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.employees.SyncEmployeesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for SyncEmployeesUseCase; p2 is ignored, so any parameters passed at injection
 * are dropped.
 */
internal object SyncEmployeesUseCaseFactory : Function2<Scope, ParametersHolder, SyncEmployeesUseCase> {
  override fun invoke(p1: Scope, p2: ParametersHolder): SyncEmployeesUseCase = SyncEmployeesUseCase(
      p1.get(SaveEmployeesUseCase::class, null, null),
      )
}
