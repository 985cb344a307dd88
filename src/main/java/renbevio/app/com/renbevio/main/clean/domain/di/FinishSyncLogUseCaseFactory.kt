/*
 * Creates a FinishSyncLogUseCase from one dependency resolved out of the Koin scope; the object
 * has the shape of a Koin definition lambda, so it can be passed where one is expected.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.synclogs.FinishSyncLogUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FinishSyncLogUseCaseFactory : Function2<Scope, ParametersHolder, FinishSyncLogUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FinishSyncLogUseCase {
        return FinishSyncLogUseCase(
            scope.get()
        )
    }
}
