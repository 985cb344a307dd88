/*
 * Supplies SaveSalePlanUnitsUseCase with its remote and local sale plan unit repositories. Both
 * are looked up by type in the Koin scope each time the definition runs.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.SalePlanUnitsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SalePlanUnitsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.saleplanunits.SaveSalePlanUnitsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveSalePlanUnitsUseCaseProvider : (Scope, ParametersHolder) -> SaveSalePlanUnitsUseCase {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SaveSalePlanUnitsUseCase =
            parametersHolder
                    .run {
                        // The parameters holder serves only as the receiver of run and nothing
                        // from it reaches the constructor, so any parameters a caller passes to
                        // this definition are ignored.
                        SaveSalePlanUnitsUseCase(
                                scope.get<SalePlanUnitsRemoteRepository>(),
                                scope.get<SalePlanUnitsRepository>()
                        )
                    }

}
