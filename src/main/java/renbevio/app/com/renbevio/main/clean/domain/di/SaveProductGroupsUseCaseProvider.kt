/*
 * Builds SaveProductGroupsUseCase from one remote product groups repository and six local
 * repositories for grid columns, groups, products in groups, sale amounts, conditions and
 * condition facts. Each is fetched from the Koin scope by type. All seven must have a definition
 * reachable from the scope, or construction fails with an exception and no use case is produced.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.GridColumnsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductGroupsConditionsFactsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductGroupsConditionsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductGroupsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductGroupsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductGroupsSaleAmountsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductsInGroupsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.productgroups.SaveProductGroupsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * SyncProductGroupsUseCaseProvider obtains this use case through scope.get, so a failed lookup
 * here also stops that sync use case from being built.
 */
internal object SaveProductGroupsUseCaseProvider : (Scope, ParametersHolder) -> SaveProductGroupsUseCase {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SaveProductGroupsUseCase =
            parametersHolder
                    .run {
                        // The seven get calls run top to bottom in argument order, and their
                        // results are passed positionally. Adding or reordering a constructor
                        // parameter of SaveProductGroupsUseCase requires the same change in this
                        // list.
                        SaveProductGroupsUseCase(
                                scope.get<ProductGroupsRemoteRepository>(),
                                scope.get<GridColumnsRepository>(),
                                scope.get<ProductGroupsRepository>(),
                                scope.get<ProductsInGroupsRepository>(),
                                scope.get<ProductGroupsSaleAmountsRepository>(),
                                scope.get<ProductGroupsConditionsRepository>(),
                                scope.get<ProductGroupsConditionsFactsRepository>()
                        )
                    }

}
