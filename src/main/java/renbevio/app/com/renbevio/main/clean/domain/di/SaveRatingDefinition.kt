/*
 * Koin definition producing SaveRatingUseCase from the remote and local rating repositories
 * resolved in the calling scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.RatingRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.RatingRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.rating.SaveRatingUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveRatingDefinition : Function2<Scope, ParametersHolder, SaveRatingUseCase> {
  /**
   * SyncRatingDefinition resolves this use case in turn, so both repositories must be registered
   * before rating sync can be built.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SaveRatingUseCase = SaveRatingUseCase(
		scope.get<RatingRemoteRepository>(),
		scope.get<RatingRepository>()
	)
}
