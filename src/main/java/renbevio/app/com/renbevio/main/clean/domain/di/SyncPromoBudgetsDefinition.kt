/*
 * Constructs SyncPromoBudgetsUseCase for Koin from the remote promo budgets repository and the
 * SavePromoBudgetsUseCase, both resolved from the calling scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.PromoBudgetsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.promobudgets.SavePromoBudgetsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.promobudgets.SyncPromoBudgetsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncPromoBudgetsDefinition : Function2<Scope, ParametersHolder, SyncPromoBudgetsUseCase> {
  /**
   * This is the only sync definition here that takes a repository directly, while the save use
   * case it wraps is built only from local DAOs.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SyncPromoBudgetsUseCase = SyncPromoBudgetsUseCase(
		scope.get<PromoBudgetsRemoteRepository>(),
		scope.get<SavePromoBudgetsUseCase>()
	)
}
