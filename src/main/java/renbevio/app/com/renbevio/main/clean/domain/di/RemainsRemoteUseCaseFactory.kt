/*
 * Builds a RemainsRemoteUseCase from a RemainsRemoteRepository and a RemainsRepository, each
 * resolved from the Koin scope when invoked.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.RemainsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.RemainsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.remains.RemainsRemoteUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemainsRemoteUseCaseFactory : (Scope, ParametersHolder) -> RemainsRemoteUseCase {
    /**
     * Arguments are positional, so their order must match the constructor; parameters is never
     * read, so values passed at injection time are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = RemainsRemoteUseCase(
        scope.get<RemainsRemoteRepository>(),
        scope.get<RemainsRepository>()
    )
}
