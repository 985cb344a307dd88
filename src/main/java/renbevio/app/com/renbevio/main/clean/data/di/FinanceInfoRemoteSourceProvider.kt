/*
 * Creates the finance-info remote source for Koin by handing it the unqualified SyncReceiveDataApi
 * found in the given scope. The finance-info repository provider then asks the scope for this
 * source type.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.FinanceInfoRemoteSource
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FinanceInfoRemoteSourceProvider :
    Function2<Scope, ParametersHolder, FinanceInfoRemoteSource> {

    /**
     * Each call constructs a new source. Whether Koin reuses it depends on how this object is
     * registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FinanceInfoRemoteSource =
        FinanceInfoRemoteSource(
            api = scope.get(SyncReceiveDataApi::class, null, null)
        )
}
