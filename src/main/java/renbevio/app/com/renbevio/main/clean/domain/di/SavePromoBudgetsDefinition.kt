/*
 * Builds SavePromoBudgetsUseCase for Koin directly from four promo budget DAOs resolved from the
 * scope, with no repository layer in between.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetActivitiesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetUsedDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetsDao
import renbevio.app.com.renbevio.main.clean.domain.usecase.promobudgets.SavePromoBudgetsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SavePromoBudgetsDefinition : Function2<Scope, ParametersHolder, SavePromoBudgetsUseCase> {
  /**
   * The DAOs go in as budgets, items, used and activities, in the constructor's order;
   * SyncPromoBudgetsDefinition depends on the use case made here.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SavePromoBudgetsUseCase = SavePromoBudgetsUseCase(
		scope.get<PromoBudgetsDao>(),
		scope.get<PromoBudgetItemsDao>(),
		scope.get<PromoBudgetUsedDao>(),
		scope.get<PromoBudgetActivitiesDao>()
	)
}
