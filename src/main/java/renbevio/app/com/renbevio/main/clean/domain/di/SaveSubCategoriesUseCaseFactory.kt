/*
 * Produces a SaveSubCategoriesUseCase whose two constructor dependencies Koin resolves from the
 * scope, each by the parameter type in its position.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.subcategories.SaveSubCategoriesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveSubCategoriesUseCaseFactory :
    Function2<Scope, ParametersHolder, SaveSubCategoriesUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveSubCategoriesUseCase {
        return SaveSubCategoriesUseCase(
            scope.get(),
            scope.get()
        )
    }
}
