/*
 * Creates a SaveCategoriesOfProductsUseCase from two repositories taken from the Koin scope: the
 * remote categories of products source and the local categories of products store.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.CategoriesOfProductsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.CategoriesOfProductsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.categoriesofproducts.SaveCategoriesOfProductsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The object holds no state and has the shape of a Koin definition function, so one instance can
 * serve every resolution of this use case.
 */
internal object SaveCategoriesOfProductsUseCaseFactory :
    (Scope, ParametersHolder) -> SaveCategoriesOfProductsUseCase {
    /**
     * The remote repository is resolved before the local one. If either type is unregistered,
     * scope.get throws. Each call returns a new use case.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveCategoriesOfProductsUseCase =
        SaveCategoriesOfProductsUseCase(
            repoRemoteCategoriesOfProducts = scope.get<CategoriesOfProductsRemoteRepository>(),
            repoLocalCategoriesOfProducts = scope.get<CategoriesOfProductsRepository>()
        )
}
