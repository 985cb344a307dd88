/*
 * Supplies SyncSupportContactsUseCase to Koin, built around a SaveSupportContactsUseCase resolved
 * from the invoking scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.supportcontacts.SaveSupportContactsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.supportcontacts.SyncSupportContactsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncSupportContactsUseCaseDefinition :
    Function2<Scope, ParametersHolder, SyncSupportContactsUseCase> {
  /**
   * Because the lookup is by type, a save use case with no registered definition fails here at
   * resolution, not at compile time. The parameters holder is unused.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SyncSupportContactsUseCase = SyncSupportContactsUseCase(saveSupportContactsUseCase = scope.get<SaveSupportContactsUseCase>())
}
