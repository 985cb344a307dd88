/*
 * Creates the online-recognition remote source for Koin, giving it the SendDataApi resolved from
 * the scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SendDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.RecognitionOnlineRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RecognitionOnlineRemoteSourceDefinition : Function2<Scope, ParametersHolder, RecognitionOnlineRemoteSource> {

    /**
     * This is the only source definition in the package that takes SendDataApi alone, with no
     * SyncReceiveDataApi.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): RecognitionOnlineRemoteSource = RecognitionOnlineRemoteSource(
        scope.get<SendDataApi>()
    )

}
