/*
 * Provides RatingRemoteSource to Koin, built around the unqualified SyncReceiveDataApi taken from
 * the calling scope. The rating repository provider resolves this source type in turn.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.RatingRemoteSource
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RatingRemoteSourceProvider :
    Function2<Scope, ParametersHolder, RatingRemoteSource> {

    /**
     * A fresh source is constructed per call. Any reuse depends on the Koin registration, which is
     * not made here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RatingRemoteSource =
        RatingRemoteSource(
            api = scope.get(SyncReceiveDataApi::class, null, null)
        )
}
