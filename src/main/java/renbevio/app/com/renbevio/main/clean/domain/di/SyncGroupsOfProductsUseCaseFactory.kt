/*
 * Builds a SyncGroupsOfProductsUseCase that delegates to a SaveGroupsOfProductsUseCase resolved
 * from the Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.groupsofproducts.SaveGroupsOfProductsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.groupsofproducts.SyncGroupsOfProductsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncGroupsOfProductsUseCaseFactory : (Scope, ParametersHolder) -> SyncGroupsOfProductsUseCase {
    /**
     * SaveGroupsOfProductsUseCase needs a definition reachable from this scope, or scope.get
     * throws. The ParametersHolder is never read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncGroupsOfProductsUseCase =
        SyncGroupsOfProductsUseCase(
            saveGroupsOfProductsUseCase = scope.get<SaveGroupsOfProductsUseCase>()
        )
}
