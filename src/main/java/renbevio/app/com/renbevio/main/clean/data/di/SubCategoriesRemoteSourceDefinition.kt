/*
 * Produces the sub-categories remote source for Koin, passing in the SyncReceiveDataApi that the
 * scope supplies.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.SubCategoriesRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SubCategoriesRemoteSourceDefinition :
    Function2<Scope, ParametersHolder, SubCategoriesRemoteSource> {
    /**
     * Relies on the API being registered, otherwise Koin's get throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SubCategoriesRemoteSource(
        scope.get<SyncReceiveDataApi>()
    )
}
