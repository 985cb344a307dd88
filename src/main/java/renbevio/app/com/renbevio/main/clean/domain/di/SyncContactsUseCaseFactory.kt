/*
 * Builds SyncContactsUseCase on top of SaveContactsUseCase, so resolving it also resolves whatever
 * definition supplies that save use case and its dependencies.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.contacts.SaveContactsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.contacts.SyncContactsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncContactsUseCaseFactory : Function2<Scope, ParametersHolder, SyncContactsUseCase> {
  /**
   * The parameters passed to this definition are not forwarded to the SaveContactsUseCase lookup.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SyncContactsUseCase = SyncContactsUseCase(
      scope.get(SaveContactsUseCase::class, null, null),
      )
}
