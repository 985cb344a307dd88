/*
 * Supplies the settings repository to Koin as its domain interface, wrapping a data source
 * resolved from the same scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.repository.SettingsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.SettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
*** Repository ***
 */

internal object SettingsRepositoryFactory : Function2<Scope, ParametersHolder, SettingsRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): SettingsRepository {
        // Each invoke builds a new implementation, and Koin resolves the data source from the
        // declared parameter type.
        return SettingsRepositoryImpl(dataSource = scope.get())
    }
}
