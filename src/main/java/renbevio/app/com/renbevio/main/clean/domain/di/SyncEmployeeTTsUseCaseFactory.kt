package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.employeetts.SaveEmployeeTTsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.employeetts.SyncEmployeeTTsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncEmployeeTTsUseCaseFactory : Function2<Scope, ParametersHolder, SyncEmployeeTTsUseCase> {
  /**
   * SaveEmployeeTTsUseCase must be resolvable from scope when this runs, or resolving this definition
   * throws at injection time.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SyncEmployeeTTsUseCase = SyncEmployeeTTsUseCase(
      scope.get(SaveEmployeeTTsUseCase::class, null, null),
      )
}
