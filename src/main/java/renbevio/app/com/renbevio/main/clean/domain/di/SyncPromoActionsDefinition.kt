/*
 * Koin definition for SyncPromoActionsUseCase, whose only dependency is a SavePromoActionsUseCase
 * resolved from the scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.promoActions.SavePromoActionsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.promoActions.SyncPromoActionsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncPromoActionsDefinition : Function2<Scope, ParametersHolder, SyncPromoActionsUseCase> {
  /**
   * If SavePromoActionsDefinition supplies the dependency, building this runs its nine lookups;
   * parameters are ignored.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SyncPromoActionsUseCase = SyncPromoActionsUseCase(
		scope.get<SavePromoActionsUseCase>()
	)
}
