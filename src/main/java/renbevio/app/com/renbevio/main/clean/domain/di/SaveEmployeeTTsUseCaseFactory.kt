/*
 * Wires SaveEmployeeTTsUseCase to the remote and local EmployeeTTs repositories, both resolved
 * from the calling Koin scope without qualifiers.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.EmployeeTTsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.EmployeeTTsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.employeetts.SaveEmployeeTTsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveEmployeeTTsUseCaseFactory : Function2<Scope, ParametersHolder, SaveEmployeeTTsUseCase> {
  /**
   * Remote comes first to match the constructor's positional order; it is also resolved first, so
   * if it is missing, the local repository is never fetched.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SaveEmployeeTTsUseCase = SaveEmployeeTTsUseCase(
      scope.get(EmployeeTTsRemoteRepository::class, null, null),
      scope.get(EmployeeTTsRepository::class, null, null),
      )
}
