/*
 * Provides the TwinPromoActionsRemoteRepository by resolving TwinPromoActionsRemoteSource from the
 * Koin scope and handing it to the implementation, so the source definition must be registered
 * alongside it.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.TwinPromoActionsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.TwinPromoActionsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.TwinPromoActionsRemoteRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TwinPromoActionsRemoteRepositoryDefinition : Function2<Scope, ParametersHolder, TwinPromoActionsRemoteRepository> {
    /**
     * Returns the implementation as the domain interface, and every invocation creates a new
     * TwinPromoActionsRemoteRepositoryImpl.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): TwinPromoActionsRemoteRepository {
        return TwinPromoActionsRemoteRepositoryImpl(scope.get<TwinPromoActionsRemoteSource>())
    }
}
