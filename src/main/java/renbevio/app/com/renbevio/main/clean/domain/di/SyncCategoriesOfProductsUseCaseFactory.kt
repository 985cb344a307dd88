/*
 * Builds a SyncCategoriesOfProductsUseCase on top of a SaveCategoriesOfProductsUseCase resolved
 * from the Koin scope, rather than on repositories directly.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.categoriesofproducts.SaveCategoriesOfProductsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.categoriesofproducts.SyncCategoriesOfProductsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncCategoriesOfProductsUseCaseFactory :
    (Scope, ParametersHolder) -> SyncCategoriesOfProductsUseCase {
    /**
     * A definition for SaveCategoriesOfProductsUseCase must be reachable from this scope, or
     * scope.get throws. The parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncCategoriesOfProductsUseCase =
        SyncCategoriesOfProductsUseCase(
            saveCategoriesOfProductsUseCase = scope.get<SaveCategoriesOfProductsUseCase>()
        )
}
