/*
 * Builds a SubCategoryLinesRemoteSource for Koin from the SyncReceiveDataApi in the given scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.SubCategoryLinesRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SubCategoryLinesRemoteSourceDefinition : (Scope, ParametersHolder) -> SubCategoryLinesRemoteSource {
    /**
     * The API is passed by position as the first constructor argument, and the parameters passed
     * in are not used.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubCategoryLinesRemoteSource =
        SubCategoryLinesRemoteSource(scope.get<SyncReceiveDataApi>())
}
