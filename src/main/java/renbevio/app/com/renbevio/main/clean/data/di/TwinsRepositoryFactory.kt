/*
 * Provides the twins repository to Koin as its domain interface, built around a data source
 * resolved from the scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.repository.TwinsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.TwinsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
*** Repository ***
 */

internal object TwinsRepositoryFactory : Function2<Scope, ParametersHolder, TwinsRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): TwinsRepository {
        // Each call creates a new implementation, and resolution fails if the data source has no
        // definition.
        return TwinsRepositoryImpl(dataSource = scope.get())
    }
}
