/*
 * Resolves a VisitsRemoteSource from the Koin scope and wraps it in VisitsRemoteRepositoryImpl,
 * forming the repository, source, API chain.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.VisitsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.VisitsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.VisitsRemoteRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VisitsRemoteRepositoryDefinition : Function2<Scope, ParametersHolder, VisitsRemoteRepository> {
    /**
     * The result depends only on the scope, and each call builds a new instance.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): VisitsRemoteRepository {
        return VisitsRemoteRepositoryImpl(scope.get<VisitsRemoteSource>())
    }
}
