/*
 * Wires SendFileToQueueUseCase to a SyncHelperRemoteSource. That is a data-layer remote source
 * taken directly from the Koin scope rather than a domain repository interface.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.SyncHelperRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.usecase.synchelpers.SendFileToQueueUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Фабрика для создания [SendFileToQueueUseCase].
 */
internal object SendFileToQueueUseCaseProvider : (Scope, ParametersHolder) -> SendFileToQueueUseCase {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SendFileToQueueUseCase =
        parametersHolder
            .run {
                // The remote source must be registered in a scope this definition can see. The
                // parameters holder is not consulted.
                SendFileToQueueUseCase(
                    scope.get<SyncHelperRemoteSource>()
                )
            }

}
