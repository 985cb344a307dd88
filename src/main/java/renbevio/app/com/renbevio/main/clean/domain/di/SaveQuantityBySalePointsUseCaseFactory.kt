/*
 * Creates a SaveQuantityBySalePointsUseCase by resolving both constructor dependencies from the
 * Koin scope; any parameters passed with the request are not read.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.quantitypoints.SaveQuantityBySalePointsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveQuantityBySalePointsUseCaseFactory :
    Function2<Scope, ParametersHolder, SaveQuantityBySalePointsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveQuantityBySalePointsUseCase {
        // A missing definition for either argument makes Koin throw here, so no use case is
        // returned.
        return SaveQuantityBySalePointsUseCase(
            scope.get(),
            scope.get()
        )
    }
}
