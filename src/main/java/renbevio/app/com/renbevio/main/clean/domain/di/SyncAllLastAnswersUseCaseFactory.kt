/*
 * Builds a SyncAllLastAnswersUseCase on top of a LastAnswersRemoteUseCase, so it depends on
 * another use case rather than on a repository.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.lastanswers.LastAnswersRemoteUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.lastanswers.SyncAllLastAnswersUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncAllLastAnswersUseCaseFactory : (Scope, ParametersHolder) -> SyncAllLastAnswersUseCase {
    /**
     * LastAnswersRemoteUseCase must itself have a definition in this scope, or get throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SyncAllLastAnswersUseCase(
        scope.get<LastAnswersRemoteUseCase>()
    )
}
