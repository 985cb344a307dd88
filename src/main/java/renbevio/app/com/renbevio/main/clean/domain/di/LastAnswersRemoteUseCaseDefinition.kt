/*
 * Builds a LastAnswersRemoteUseCase for Koin from three repositories resolved from the calling
 * scope: the remote answers one, the local answers one and the answer files one.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.LastAnswerFilesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.LastAnswersRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.LastAnswersRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.lastanswers.LastAnswersRemoteUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LastAnswersRemoteUseCaseDefinition : (Scope, ParametersHolder) -> LastAnswersRemoteUseCase {

    /**
     * Kotlin evaluates arguments left to right, so the repositories are resolved in the listed
     * order, and the first one Koin cannot supply stops construction.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = LastAnswersRemoteUseCase(
            scope.get<LastAnswersRemoteRepository>(),
            scope.get<LastAnswersRepository>(),
            scope.get<LastAnswerFilesRepository>()
    )
}
