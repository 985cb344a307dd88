/*
 * Creates the settings local data source as a Koin definition, passing in a DAO resolved from the
 * current scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.SettingsDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
Data/Local module
*** DataSource ***
 */

internal object SettingsDataSourceFactory : Function2<Scope, ParametersHolder, SettingsDataSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): SettingsDataSource {
        // The DAO is resolved by the constructor parameter's type, and resolution fails if it is
        // missing.
        return SettingsDataSource(dao = scope.get())
    }
}
