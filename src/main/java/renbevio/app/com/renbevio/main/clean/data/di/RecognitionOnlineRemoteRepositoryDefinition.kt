/*
 * Provides Koin with the online-recognition repository as its domain interface, wrapping the
 * remote source that the scope resolves.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.RecognitionOnlineRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.RecognitionOnlineRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.RecognitionOnlineRemoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RecognitionOnlineRemoteRepositoryDefinition : Function2<Scope, ParametersHolder, RecognitionOnlineRemoteRepository> {

    /**
     * Its source is built from SendDataApi rather than SyncReceiveDataApi, so resolving this
     * repository pulls in the send-side API.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): RecognitionOnlineRemoteRepository = RecognitionOnlineRemoteRepositoryImpl(
        scope.get<RecognitionOnlineRemoteSource>()
    )

}
