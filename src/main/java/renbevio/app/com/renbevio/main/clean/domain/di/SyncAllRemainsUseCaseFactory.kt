/*
 * Builds a SyncAllRemainsUseCase that wraps a RemainsRemoteUseCase taken from the Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.remains.RemainsRemoteUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.remains.SyncAllRemainsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncAllRemainsUseCaseFactory : (Scope, ParametersHolder) -> SyncAllRemainsUseCase {
    /**
     * SyncRemainsByProductIdsUseCaseFactory and SyncRemainsByStockUseCaseFactory request the same
     * type; whether they share one instance depends on how it is defined.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SyncAllRemainsUseCase(
        scope.get<RemainsRemoteUseCase>()
    )
}
