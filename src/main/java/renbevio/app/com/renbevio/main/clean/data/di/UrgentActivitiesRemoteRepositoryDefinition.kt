/*
 * Supplies Koin with the urgent-activities repository, exposed as the domain interface and built
 * on the remote source from the scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.UrgentActivitiesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.UrgentActivitiesRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.UrgentActivitiesRemoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UrgentActivitiesRemoteRepositoryDefinition : Function2<Scope, ParametersHolder, UrgentActivitiesRemoteRepository> {

    /**
     * That source needs both SyncReceiveDataApi and SendDataApi, so both must be resolvable before
     * this repository can be created.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): UrgentActivitiesRemoteRepository = UrgentActivitiesRemoteRepositoryImpl(
        scope.get<UrgentActivitiesRemoteSource>()
    )

}
