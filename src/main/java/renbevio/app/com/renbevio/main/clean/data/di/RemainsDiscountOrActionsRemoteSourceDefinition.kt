/*
 * Creates a RemainsDiscountOrActionsRemoteSource on top of a CodaApi instance resolved from the
 * Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.CodaApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.RemainsDiscountOrActionsRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemainsDiscountOrActionsRemoteSourceDefinition :
    (Scope, ParametersHolder) -> RemainsDiscountOrActionsRemoteSource {
    /**
     * CodaApi must be registered in a scope reachable from this one, or Koin throws when invoke
     * runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        RemainsDiscountOrActionsRemoteSource(scope.get(CodaApi::class))
}
