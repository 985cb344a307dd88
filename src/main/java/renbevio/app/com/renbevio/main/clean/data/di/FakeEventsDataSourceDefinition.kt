/*
 * Builds a FakeEventsDataSource from one dependency fetched from the Koin scope, ignoring any
 * definition parameters supplied at injection time.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.FakeEventsDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FakeEventsDataSourceDefinition : Function2<Scope, ParametersHolder, FakeEventsDataSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): FakeEventsDataSource =
        FakeEventsDataSource(scope.get())
}
