/*
 * Supplies Koin with a PromoActionUseCase assembled from seven promo repositories looked up in the
 * calling scope. The object is a plain function of (Scope, ParametersHolder), the same shape as a
 * Koin definition lambda with a Scope receiver, so it can be passed where such a definition is
 * expected; runtime parameters are not read.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.PromoActionsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoGroupBenefitItemsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoGroupBenefitsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoGroupConditionItemsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoGroupConditionsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoGroupsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoSalePointsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.promoActions.PromoActionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PromoActionDefinition : Function2<Scope, ParametersHolder, PromoActionUseCase> {
  /**
   * Arguments are positional and follow the constructor's parameter order; if any of the seven
   * repositories has no definition reachable from the scope, get throws before the use case
   * exists.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): PromoActionUseCase = PromoActionUseCase(
		scope.get<PromoActionsRepository>(),
		scope.get<PromoGroupBenefitItemsRepository>(),
		scope.get<PromoGroupBenefitsRepository>(),
		scope.get<PromoGroupConditionItemsRepository>(),
		scope.get<PromoGroupConditionsRepository>(),
		scope.get<PromoGroupsRepository>(),
		scope.get<PromoSalePointsRepository>()
	)
}
