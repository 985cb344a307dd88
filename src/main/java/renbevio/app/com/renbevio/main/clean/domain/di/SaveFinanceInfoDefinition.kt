/*
 * Constructs SaveFinanceInfoUseCase for Koin, wiring in the remote and local finance info
 * repositories taken from the resolving scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.FinanceInfoRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.FinanceInfoRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.financeinfo.SaveFinanceInfoUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveFinanceInfoDefinition : Function2<Scope, ParametersHolder, SaveFinanceInfoUseCase> {
  /**
   * SyncFinanceInfoDefinition asks the scope for this use case, so failing to resolve either
   * repository also stops that one from being built.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SaveFinanceInfoUseCase = SaveFinanceInfoUseCase(
		scope.get<FinanceInfoRemoteRepository>(),
		scope.get<FinanceInfoRepository>()
	)
}
