/*
 * Supplies SaveSupportContactsUseCase to Koin, resolving the remote and local support contacts
 * repositories from the invoking scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.SupportContactsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SupportContactsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.supportcontacts.SaveSupportContactsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveSupportContactsUseCaseDefinition :
    Function2<Scope, ParametersHolder, SaveSupportContactsUseCase> {
  /**
   * The remote repository is passed as repoSupportContacts and the local one as
   * repoLocalSupportContacts. SyncSupportContactsUseCaseDefinition obtains the result of this
   * definition by type.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SaveSupportContactsUseCase = SaveSupportContactsUseCase(
      repoSupportContacts = scope.get<SupportContactsRemoteRepository>(), repoLocalSupportContacts = scope.get<SupportContactsRepository>())
}
