/*
 * Creates a SaveProductUnitsUseCase whose remote and local product units repositories come from
 * the Koin scope passed in.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.ProductUnitsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductUnitsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.productunits.SaveProductUnitsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveProductUnitsUseCaseFactory : (Scope, ParametersHolder) -> SaveProductUnitsUseCase {
    /**
     * The remote repository is resolved before the local one. If either has no definition,
     * scope.get throws. The parameters are not read, and each call returns a new instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveProductUnitsUseCase =
        SaveProductUnitsUseCase(
            repoRemoteProductUnits = scope.get<ProductUnitsRemoteRepository>(),
            repoLocalProductUnits = scope.get<ProductUnitsRepository>()
        )
}
