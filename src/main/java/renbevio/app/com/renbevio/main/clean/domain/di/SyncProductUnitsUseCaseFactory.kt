/*
 * Builds a SyncProductUnitsUseCase around a SaveProductUnitsUseCase looked up in the Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.productunits.SaveProductUnitsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.productunits.SyncProductUnitsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncProductUnitsUseCaseFactory : (Scope, ParametersHolder) -> SyncProductUnitsUseCase {
    /**
     * If no definition for SaveProductUnitsUseCase can be reached, scope.get throws. The
     * parameters are unused, and each call creates a new use case.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncProductUnitsUseCase =
        SyncProductUnitsUseCase(
            saveProductUnitsUseCase = scope.get<SaveProductUnitsUseCase>()
        )
}
