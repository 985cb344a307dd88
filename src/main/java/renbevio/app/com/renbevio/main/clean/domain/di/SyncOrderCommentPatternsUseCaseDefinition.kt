/*
 * Koin definition wrapping SaveOrderCommentPatternsUseCase in SyncOrderCommentPatternsUseCase.
 * Resolving it triggers resolution of the save use case and, through that definition, both order
 * comment pattern repositories.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.ordercommentpatterns.SaveOrderCommentPatternsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.ordercommentpatterns.SyncOrderCommentPatternsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncOrderCommentPatternsUseCaseDefinition :
    Function2<Scope, ParametersHolder, SyncOrderCommentPatternsUseCase> {
  /**
   * The use case takes a single named argument, and the parameters holder is not used.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SyncOrderCommentPatternsUseCase = SyncOrderCommentPatternsUseCase(saveOrderCommentPatternsUseCase = scope.get<SaveOrderCommentPatternsUseCase>())
}
