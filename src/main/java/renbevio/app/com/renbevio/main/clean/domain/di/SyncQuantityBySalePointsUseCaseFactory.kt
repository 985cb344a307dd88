/*
 * Creates a SyncQuantityBySalePointsUseCase for Koin, resolving its single constructor dependency
 * from the scope and ignoring the parameters; Koin throws if that dependency is undefined.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.quantitypoints.SyncQuantityBySalePointsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncQuantityBySalePointsUseCaseFactory :
    Function2<Scope, ParametersHolder, SyncQuantityBySalePointsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncQuantityBySalePointsUseCase {
        return SyncQuantityBySalePointsUseCase(
            scope.get()
        )
    }
}
