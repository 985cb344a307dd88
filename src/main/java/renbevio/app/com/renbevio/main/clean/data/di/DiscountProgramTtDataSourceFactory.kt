/*
 * Builds the local data source for the Tt side of the discount program as a Koin definition,
 * taking its DAO from the resolving scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.DiscountProgramTtDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
Data/Local module
*** DataSource ***
 */

internal object DiscountProgramTtDataSourceFactory :
    Function2<Scope, ParametersHolder, DiscountProgramTtDataSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): DiscountProgramTtDataSource {
        // The DAO type comes from the constructor parameter's declared type, so it must be
        // registered in this scope.
        return DiscountProgramTtDataSource(discountProgramTtDao = scope.get())
    }
}
