/*
 * Creates a SaveSubCategoryLinesUseCase for Koin, leaving the parameters holder unread.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.subcategorylines.SaveSubCategoryLinesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveSubCategoryLinesUseCaseFactory :
    Function2<Scope, ParametersHolder, SaveSubCategoryLinesUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveSubCategoryLinesUseCase {

        // Both dependencies come from the scope in constructor order, each resolved by its
        // parameter's type.
        return SaveSubCategoryLinesUseCase(
            scope.get(),
            scope.get()
        )
    }
}
