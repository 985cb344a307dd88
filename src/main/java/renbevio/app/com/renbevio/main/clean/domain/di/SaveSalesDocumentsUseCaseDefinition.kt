/*
 * Constructs SaveSalesDocumentsUseCase for Koin from the remote sales documents repository plus
 * local repositories for documents and their items, all taken from the calling scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.SalesDocumentItemsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SalesDocumentsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SalesDocumentsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.salesdocuments.SaveSalesDocumentsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveSalesDocumentsUseCaseDefinition :
    Function2<Scope, ParametersHolder, SaveSalesDocumentsUseCase> {
  /**
   * Nothing is read from the parameters holder, so callers cannot pass runtime values here. Each
   * repository type must already be resolvable, or construction fails.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder):
      SaveSalesDocumentsUseCase = SaveSalesDocumentsUseCase(repoRemoteSalesDocuments = scope.get<SalesDocumentsRemoteRepository>(),
      repoLocalSalesDocuments = scope.get<SalesDocumentsRepository>(), repoLocalSalesDocumentItems = scope.get<SalesDocumentItemsRepository>())
}
