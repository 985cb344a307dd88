/*
 * Koin definition for SavePromoActionsUseCase. It resolves the remote promo actions repository,
 * the same seven local promo repositories that PromoActionDefinition uses, and a TempOrderPromoDao
 * from the data layer's local DAOs. All nine are then passed to the constructor in that order.
 * SyncPromoActionsDefinition takes what this produces from the scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderPromoDao
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoActionsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoActionsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoGroupBenefitItemsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoGroupBenefitsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoGroupConditionItemsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoGroupConditionsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoGroupsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoSalePointsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.promoActions.SavePromoActionsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SavePromoActionsDefinition : Function2<Scope, ParametersHolder, SavePromoActionsUseCase> {
  /**
   * A missing definition for any of the nine lookups makes get throw before construction; the
   * ParametersHolder is ignored.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SavePromoActionsUseCase = SavePromoActionsUseCase(
		scope.get<PromoActionsRemoteRepository>(),
		scope.get<PromoActionsRepository>(),
		scope.get<PromoGroupBenefitItemsRepository>(),
		scope.get<PromoGroupBenefitsRepository>(),
		scope.get<PromoGroupConditionItemsRepository>(),
		scope.get<PromoGroupConditionsRepository>(),
		scope.get<PromoGroupsRepository>(),
		scope.get<PromoSalePointsRepository>(),
		scope.get<TempOrderPromoDao>()
	)
}
