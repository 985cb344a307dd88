/*
 * Supplies SaveRecommendedOrdersUseCase to Koin by pairing the remote and local RecommendedOrders
 * repositories found in the calling scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.RecommendedOrdersRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.RecommendedOrdersRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.recommendedoders.SaveRecommendedOrdersUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveRecommendedOrdersUseCaseFactory : Function2<Scope, ParametersHolder, SaveRecommendedOrdersUseCase> {
  /**
   * Both lookups pass null qualifiers, so only unnamed bindings match, and they are resolved in
   * constructor order, remote first; swapping the lines would break compilation or mismatch the
   * arguments.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SaveRecommendedOrdersUseCase = SaveRecommendedOrdersUseCase(
      scope.get(RecommendedOrdersRemoteRepository::class, null, null),
      scope.get(RecommendedOrdersRepository::class, null, null),
      )
}
