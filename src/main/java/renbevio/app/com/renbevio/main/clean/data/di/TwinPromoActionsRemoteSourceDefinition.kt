/*
 * Builds a TwinPromoActionsRemoteSource around the SyncReceiveDataApi taken from the Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.TwinPromoActionsRemoteSource

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TwinPromoActionsRemoteSourceDefinition : Function2<Scope, ParametersHolder, TwinPromoActionsRemoteSource> {
    /**
     * The scope lookup fails with an exception if SyncReceiveDataApi has no definition, and the
     * params value is ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): TwinPromoActionsRemoteSource {
        return TwinPromoActionsRemoteSource(scope.get<SyncReceiveDataApi>())
    }
}
