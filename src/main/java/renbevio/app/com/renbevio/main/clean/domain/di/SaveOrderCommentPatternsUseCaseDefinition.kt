/*
 * Koin definition for SaveOrderCommentPatternsUseCase, pairing a remote repository with a local
 * one resolved from the invoking scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.OrderCommentPatternsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderCommentPatternsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.ordercommentpatterns.SaveOrderCommentPatternsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveOrderCommentPatternsUseCaseDefinition :
    Function2<Scope, ParametersHolder, SaveOrderCommentPatternsUseCase> {
  /**
   * Both dependencies are looked up on each invoke, and a new use case is constructed every time
   * this runs. Any reuse depends on how the definition is registered.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SaveOrderCommentPatternsUseCase = SaveOrderCommentPatternsUseCase(
      repoRemoteOrderCommentPatterns = scope.get<OrderCommentPatternsRemoteRepository>(), repoLocalOrderCommentPatterns = scope.get<OrderCommentPatternsRepository>())
}
