/*
 * Builds the document attributes repository for Koin and returns the implementation typed as its
 * domain interface.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.repository.DocumentAttributesRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.DocumentAttributesRemoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DocumentAttributesRemoteRepositoryDefinition :
    Function2<Scope, ParametersHolder, DocumentAttributesRemoteRepository> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): DocumentAttributesRemoteRepository {
    // The remote source comes from the same scope, so a definition for it must exist or Koin fails
    // at this call.
    return DocumentAttributesRemoteRepositoryImpl(
      dataRemoteSource = scope.get()
    )
  }
}
