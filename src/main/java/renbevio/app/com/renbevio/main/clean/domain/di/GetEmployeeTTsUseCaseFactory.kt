package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.EmployeeTTsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.employeetts.GetEmployeeTTsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetEmployeeTTsUseCaseFactory : Function2<Scope, ParametersHolder, GetEmployeeTTsUseCase> {
  /**
   * A null qualifier and null parameters resolve only the unnamed EmployeeTTsRepository
   * definition; p2 goes unused.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): GetEmployeeTTsUseCase = GetEmployeeTTsUseCase(
      p1.get(EmployeeTTsRepository::class, null, null),
      )
}
