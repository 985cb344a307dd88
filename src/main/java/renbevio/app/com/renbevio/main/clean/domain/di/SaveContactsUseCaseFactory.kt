/*
 * Wires SaveContactsUseCase to a remote and a local contacts repository, both resolved by type
 * from the same Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.ContactsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ContactsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.contacts.SaveContactsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveContactsUseCaseFactory : Function2<Scope, ParametersHolder, SaveContactsUseCase> {
  /**
   * The arguments are positional, so remote then local must match the constructor order; they are
   * also resolved in that order, so a missing remote binding throws before the local one is looked
   * up.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SaveContactsUseCase = SaveContactsUseCase(
      scope.get(ContactsRemoteRepository::class, null, null),
      scope.get(ContactsRepository::class, null, null),
      )
}
