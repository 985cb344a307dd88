/*
 * Provides SmartCameraClassRemoteSource to Koin, constructed around the default SyncReceiveDataApi
 * found in the calling scope. The smart-camera-class repository provider resolves this source
 * type.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.SmartCameraClassRemoteSource
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SmartCameraClassRemoteSourceProvider :
    Function2<Scope, ParametersHolder, SmartCameraClassRemoteSource> {

    /**
     * A new source is constructed per call. Reuse across injections depends solely on how Koin
     * registers this object.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SmartCameraClassRemoteSource =
        SmartCameraClassRemoteSource(
            api = scope.get(clazz = SyncReceiveDataApi::class, qualifier = null, parameters = null)
        )
}
