/*
 * Supplies Koin with the last-answers repository: it wraps the remote source in its implementation
 * class and hands callers only the domain interface.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.LastAnswersRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.LastAnswersRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.LastAnswersRemoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LastAnswersRemoteRepositoryDefinition :
    Function2<Scope, ParametersHolder, LastAnswersRemoteRepository> {
    /**
     * The remote source comes from the scope passed in, so it must already be registered there;
     * otherwise Koin's get throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LastAnswersRemoteRepository =
        LastAnswersRemoteRepositoryImpl(
            scope.get<LastAnswersRemoteSource>()
        )
}
