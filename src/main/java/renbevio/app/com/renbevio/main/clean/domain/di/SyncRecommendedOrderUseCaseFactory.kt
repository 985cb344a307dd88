package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.recommendedoders.SaveRecommendedOrdersUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.recommendedoders.SyncRecommendedOrderUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncRecommendedOrderUseCaseFactory : Function2<Scope, ParametersHolder, SyncRecommendedOrderUseCase> {
  /**
   * Built on SaveRecommendedOrdersUseCase, which must be resolvable from scope when this factory
   * runs, or Koin throws.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SyncRecommendedOrderUseCase = SyncRecommendedOrderUseCase(
      scope.get(SaveRecommendedOrdersUseCase::class, null, null),
      )
}
