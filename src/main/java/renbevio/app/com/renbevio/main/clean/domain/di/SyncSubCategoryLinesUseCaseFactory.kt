/*
 * Creates a SyncSubCategoryLinesUseCase with a single dependency looked up in the Koin scope; the
 * object can stand in for a Koin definition lambda, and it ignores the parameters holder.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.subcategorylines.SyncSubCategoryLinesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncSubCategoryLinesUseCaseFactory :
    Function2<Scope, ParametersHolder, SyncSubCategoryLinesUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncSubCategoryLinesUseCase{
        return SyncSubCategoryLinesUseCase(
            scope.get()
        )
    }
}
