/*
 * Binds PointFormatsAndRegionsRepository to an implementation that needs two dependencies, each
 * resolved separately from the Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.repository.PointFormatsAndRegionsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.PointFormatsAndRegionsRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PointFormatsAndRegionsRepositoryDefinition : Function2<Scope, ParametersHolder, PointFormatsAndRegionsRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): PointFormatsAndRegionsRepository =
        PointFormatsAndRegionsRepositoryImpl(
            scope.get(),
            scope.get()
        )
}
