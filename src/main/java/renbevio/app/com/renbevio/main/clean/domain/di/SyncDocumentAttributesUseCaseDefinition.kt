/*
 * Builds SyncDocumentAttributesUseCase on top of SaveDocumentAttributesUseCase, which is itself
 * resolved through Koin. This definition works only when SaveDocumentAttributesUseCaseDefinition,
 * or another provider of that type, is registered.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.documentattributes.SaveDocumentAttributesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.documentattributes.SyncDocumentAttributesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncDocumentAttributesUseCaseDefinition :
    Function2<Scope, ParametersHolder, SyncDocumentAttributesUseCase> {
  /**
   * The parameters holder is ignored, and the save use case is the sole dependency.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SyncDocumentAttributesUseCase =
      SyncDocumentAttributesUseCase(saveDocumentAttributesUseCase = scope.get<SaveDocumentAttributesUseCase>())
}
