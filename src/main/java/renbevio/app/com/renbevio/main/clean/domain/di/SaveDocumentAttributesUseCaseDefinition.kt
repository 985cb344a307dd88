/*
 * Builds SaveDocumentAttributesUseCase for Koin by pulling one remote repository and two local
 * ones from the scope that invokes it.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.DocumentAttributeValuesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DocumentAttributesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DocumentAttributesRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.documentattributes.SaveDocumentAttributesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveDocumentAttributesUseCaseDefinition :
    Function2<Scope, ParametersHolder, SaveDocumentAttributesUseCase> {
  /**
   * Named arguments tie each resolved repository to its constructor slot, so reordering the
   * constructor does not break this call. Every type must still be registered, or scope.get fails.
   * The parameters holder is ignored.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SaveDocumentAttributesUseCase
      = SaveDocumentAttributesUseCase(
    repoRemoteDocumentAttributes = scope.get<DocumentAttributesRemoteRepository>(),
    repoLocalDocumentAttributes = scope.get<DocumentAttributesRepository>(),
    repoLocalDocumentAttributeValues = scope.get<DocumentAttributeValuesRepository>()
  )
}
