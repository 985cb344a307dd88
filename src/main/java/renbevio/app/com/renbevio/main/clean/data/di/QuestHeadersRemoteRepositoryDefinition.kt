/*
 * Acts as a Koin definition for the quest-headers repository, delegating to the headers remote
 * source taken from the scope and exposing it through the domain interface.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.QuestHeadersRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.QuestHeadersRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestHeadersRemoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QuestHeadersRemoteRepositoryDefinition :
    Function2<Scope, ParametersHolder, QuestHeadersRemoteRepository> {
    /**
     * The remote source has to be resolvable in this scope, which its own definition provides.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): QuestHeadersRemoteRepository =
        QuestHeadersRemoteRepositoryImpl(scope.get<QuestHeadersRemoteSource>())
}
