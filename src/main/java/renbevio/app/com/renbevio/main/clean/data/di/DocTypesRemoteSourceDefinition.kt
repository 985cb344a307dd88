/*
 * Creates the doc-types remote source for Koin around the SyncReceiveDataApi obtained from the
 * scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.DocTypesRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DocTypesRemoteSourceDefinition : Function2<Scope, ParametersHolder, DocTypesRemoteSource> {

    /**
     * The API is looked up by type alone, with no qualifier, so whichever SyncReceiveDataApi
     * binding exists is used.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): DocTypesRemoteSource = DocTypesRemoteSource(
        scope.get<SyncReceiveDataApi>()
    )

}
