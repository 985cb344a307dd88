/*
 * Wires ProductGroupsRemoteRepositoryImpl to the ProductGroupsRemoteSource found in the Koin
 * scope, and that source in turn depends on SyncReceiveDataApi through its own definition.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.ProductGroupsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.ProductGroupsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductGroupsRemoteRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductGroupsRemoteRepositoryDefinition : Function2<Scope, ParametersHolder, ProductGroupsRemoteRepository> {
    /**
     * The constructor runs on each call; whether instances are shared depends on how this
     * definition is registered with Koin.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ProductGroupsRemoteRepository {
        return ProductGroupsRemoteRepositoryImpl(scope.get<ProductGroupsRemoteSource>())
    }
}
