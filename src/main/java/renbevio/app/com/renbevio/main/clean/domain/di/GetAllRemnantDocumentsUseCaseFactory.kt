/*
 * Produces a GetAllRemnantDocumentsUseCase, taking its single dependency from the Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.remnantsdocuments.GetAllRemnantDocumentsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetAllRemnantDocumentsUseCaseFactory :
    Function2<Scope, ParametersHolder, GetAllRemnantDocumentsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetAllRemnantDocumentsUseCase {
        // scope.get() infers the type it looks up from the constructor parameter, and Koin throws
        // if the scope has no definition for that type.
        return GetAllRemnantDocumentsUseCase(
            scope.get()
        )
    }
}
