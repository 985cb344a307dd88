/*
 * Builds a SyncPersonalAssignmentsUseCase from one dependency resolved in the Koin scope, matching
 * the signature of a Koin definition lambda so it can be used as one.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.pa.SyncPersonalAssignmentsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncPersonalAssignmentsUseCaseFactory :
    Function2<Scope, ParametersHolder, SyncPersonalAssignmentsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncPersonalAssignmentsUseCase{
        return SyncPersonalAssignmentsUseCase(
            scope.get()
        )
    }
}
