/*
 * Builds the smart-camera-class repository for Koin. It resolves SmartCameraClassRemoteSource from
 * the calling scope and wraps it in SmartCameraClassRemoteRepositoryImpl, giving a chain of
 * repository, then source, then SyncReceiveDataApi.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.SmartCameraClassRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.SmartCameraClassRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.SmartCameraClassRemoteRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SmartCameraClassRemoteRepositoryProvider :
    Function2<Scope, ParametersHolder, SmartCameraClassRemoteRepository> {

    /**
     * Injection parameters are ignored. The source is looked up without a qualifier at call time,
     * so its definition need only exist by then, and a missing one makes get throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SmartCameraClassRemoteRepository =
        SmartCameraClassRemoteRepositoryImpl(
            dataRemoteSource = scope.get(clazz = SmartCameraClassRemoteSource::class, qualifier = null, parameters = null)
        )
}
