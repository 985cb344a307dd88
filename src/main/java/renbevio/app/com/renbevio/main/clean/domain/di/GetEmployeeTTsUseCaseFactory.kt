package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.EmployeeTTsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.employeetts.GetEmployeeTTsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetEmployeeTTsUseCaseFactory : Function2<Scope, ParametersHolder, GetEmployeeTTsUseCase> {
  /**
   * A null qualifier and null parameters resolve only the unnamed EmployeeTTsRepository
   * definition; parameters goes unused.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetEmployeeTTsUseCase = GetEmployeeTTsUseCase(
      scope.get(EmployeeTTsRepository::class, null, null),
      )
}
