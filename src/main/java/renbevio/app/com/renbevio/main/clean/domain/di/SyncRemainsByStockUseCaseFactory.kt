/*
 * Builds a SyncRemainsByStockUseCase whose only dependency is a RemainsRemoteUseCase resolved from
 * the Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.remains.RemainsRemoteUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.remains.SyncRemainsByStockUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncRemainsByStockUseCaseFactory : (Scope, ParametersHolder) -> SyncRemainsByStockUseCase {
    /**
     * Nothing from parameters is read, so every call depends only on what the scope provides.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        SyncRemainsByStockUseCase(scope.get<RemainsRemoteUseCase>())
}
