/*
 * Builds SyncSalesDocumentsUseCase from the sales documents save use case plus the local
 * TwinsRepository, both resolved from the calling Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.TwinsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.salesdocuments.SaveSalesDocumentsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.salesdocuments.SyncSalesDocumentsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncSalesDocumentsUseCaseDefinition :
    Function2<Scope, ParametersHolder, SyncSalesDocumentsUseCase> {
  /**
   * Resolving this pulls in SaveSalesDocumentsUseCase and, through its definition, three sales
   * repositories, so all of them must be registered before the first lookup.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SyncSalesDocumentsUseCase =
      SyncSalesDocumentsUseCase(saveSalesDocumentsUseCase = scope.get<SaveSalesDocumentsUseCase>(),
          repoLocalTwins = scope.get<TwinsRepository>())
}
