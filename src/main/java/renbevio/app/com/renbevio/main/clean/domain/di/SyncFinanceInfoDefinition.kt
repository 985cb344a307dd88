/*
 * Builds SyncFinanceInfoUseCase for Koin around the SaveFinanceInfoUseCase taken from the
 * resolving scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.financeinfo.SaveFinanceInfoUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.financeinfo.SyncFinanceInfoUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncFinanceInfoDefinition : Function2<Scope, ParametersHolder, SyncFinanceInfoUseCase> {
  /**
   * When SaveFinanceInfoDefinition supplies the dependency, resolving this also triggers its two
   * repository lookups.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SyncFinanceInfoUseCase = SyncFinanceInfoUseCase(
		scope.get<SaveFinanceInfoUseCase>()
	)
}
