/*
 * Gives Koin the SalePlansRemoteRepository interface. The chosen implementation is
 * SyncSalePlansRemoteRepositoryImpl, built around the SalePlansRemoteSource from the scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.SalePlansRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.SyncSalePlansRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.SalePlansRemoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SalePlansRemoteRepositoryDefinition :
    (Scope, ParametersHolder) -> SalePlansRemoteRepository {
    /**
     * Swapping the class that backs the interface only takes this line. The parameters are not
     * read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SalePlansRemoteRepository =
        SyncSalePlansRemoteRepositoryImpl(dataRemoteSource = scope.get<SalePlansRemoteSource>())
}
