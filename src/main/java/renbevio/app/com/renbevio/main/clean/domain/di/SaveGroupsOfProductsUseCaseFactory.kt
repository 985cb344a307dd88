/*
 * Builds a SaveGroupsOfProductsUseCase by handing it the remote groups of products repository and
 * the local one, both resolved from the given Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.GroupsOfProductsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.GroupsOfProductsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.groupsofproducts.SaveGroupsOfProductsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveGroupsOfProductsUseCaseFactory : (Scope, ParametersHolder) -> SaveGroupsOfProductsUseCase {
    /**
     * The remote repository is resolved first, then the local one. A missing definition for either
     * makes scope.get throw. The parameters are ignored, and each call yields a fresh use case.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveGroupsOfProductsUseCase =
        SaveGroupsOfProductsUseCase(
            repoRemoteGroupsOfProducts = scope.get<GroupsOfProductsRemoteRepository>(),
            repoLocalGroupsOfProducts = scope.get<GroupsOfProductsRepository>()
        )
}
