/*
 * Builds an AssignmentDefaultNamesDataSource for Koin, taking its one constructor dependency from
 * the scope by inferred type; the ParametersHolder argument goes unused.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.AssignmentDefaultNamesDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AssignmentDefaultNamesDataSourceDefinition : Function2<Scope, ParametersHolder, AssignmentDefaultNamesDataSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): AssignmentDefaultNamesDataSource =
        AssignmentDefaultNamesDataSource(scope.get())
}
