/*
 * Builds the document attributes remote source for Koin from the API object held in the calling
 * scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.DocumentAttributesRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/********************** EntityDocumentAttributes  *****************************/
internal object DocumentAttributesRemoteSourceDefinition :
    Function2<Scope, ParametersHolder, DocumentAttributesRemoteSource> {
  /**
   * Its scope-and-parameters signature matches a Koin definition, so the object can stand where a
   * definition lambda is expected.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): DocumentAttributesRemoteSource {
    return DocumentAttributesRemoteSource(
      api = scope.get(),
    )
  }
}
