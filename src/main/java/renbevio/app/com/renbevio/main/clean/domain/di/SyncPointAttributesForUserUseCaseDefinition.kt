/*
 * Supplies SyncPointAttributesForUserUseCase to Koin, built on SavePointAttributesForUserUseCase
 * from the same scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.pointattributesforuser.SavePointAttributesForUserUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.pointattributesforuser.SyncPointAttributesForUserUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncPointAttributesForUserUseCaseDefinition : Function2<Scope, ParametersHolder, SyncPointAttributesForUserUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncPointAttributesForUserUseCase {
        // The save use case needs all four of its own dependencies, including the DAO, to be
        // registered. If any is missing, this definition fails too.
        return SyncPointAttributesForUserUseCase(
            scope.get<SavePointAttributesForUserUseCase>()
        )
    }
}
