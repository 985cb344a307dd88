/*
 * Builds the ChannelSalesRemoteRepository for dependency injection by wrapping a
 * ChannelSalesRemoteSource pulled from the Koin scope, so that source's own definition has to be
 * resolvable first.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.ChannelSalesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.ChannelSalesRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.ChannelSalesRemoteRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChannelSalesRemoteRepositoryDefinition : Function2<Scope, ParametersHolder, ChannelSalesRemoteRepository> {
    /**
     * Each call constructs a new ChannelSalesRemoteRepositoryImpl, typed as the domain interface;
     * the params argument does not affect the result.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ChannelSalesRemoteRepository {
        return ChannelSalesRemoteRepositoryImpl(scope.get<ChannelSalesRemoteSource>())
    }
}
