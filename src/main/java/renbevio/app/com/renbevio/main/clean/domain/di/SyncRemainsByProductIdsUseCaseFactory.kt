/*
 * Builds a SyncRemainsByProductIdsUseCase whose only dependency is a RemainsRemoteUseCase from the
 * Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.remains.RemainsRemoteUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.remains.SyncRemainsByProductIdsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncRemainsByProductIdsUseCaseFactory : (Scope, ParametersHolder) -> SyncRemainsByProductIdsUseCase {
    /**
     * The expression body gives a return type of SyncRemainsByProductIdsUseCase, which matches the
     * function type this object implements.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        SyncRemainsByProductIdsUseCase(scope.get<RemainsRemoteUseCase>())
}
