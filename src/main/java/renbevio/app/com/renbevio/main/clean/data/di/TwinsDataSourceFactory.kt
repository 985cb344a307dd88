/*
 * Builds the twins local data source for Koin, handing it a DAO resolved from the scope that runs
 * this definition.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.TwinsDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
Data/Local module
*** Local DataSource **
 */

internal object TwinsDataSourceFactory :
    Function2<Scope, ParametersHolder, TwinsDataSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): TwinsDataSource {
        // The dao argument is looked up by type, so a matching DAO definition must exist.
        return TwinsDataSource(dao = scope.get())
    }
}
