/*
 * Builds a SyncSubCategoriesUseCase for Koin, resolving its one dependency from the scope by the
 * constructor's parameter type; each invoke returns a new instance.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.subcategories.SyncSubCategoriesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncSubCategoriesUseCaseFactory :
    Function2<Scope, ParametersHolder, SyncSubCategoriesUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncSubCategoriesUseCase{
        return SyncSubCategoriesUseCase(
            scope.get()
        )
    }
}
