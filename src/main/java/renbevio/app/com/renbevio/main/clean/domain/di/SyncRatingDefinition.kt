/*
 * Koin definition building SyncRatingUseCase around a SaveRatingUseCase resolved from the scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.rating.SaveRatingUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.rating.SyncRatingUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncRatingDefinition : Function2<Scope, ParametersHolder, SyncRatingUseCase> {
  /**
   * The rating repositories reach this use case only through the save use case; runtime parameters
   * are unused.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SyncRatingUseCase = SyncRatingUseCase(
		scope.get<SaveRatingUseCase>()
	)
}
