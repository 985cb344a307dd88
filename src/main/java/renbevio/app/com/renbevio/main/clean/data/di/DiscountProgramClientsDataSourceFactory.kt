/*
 * Builds the local data source for discount program clients as a Koin definition (a
 * Scope-and-parameters function), taking its DAO from the resolving scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.DiscountProgramClientsDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
Data/Local module
*** DataSource ***
 */

internal object DiscountProgramClientsDataSourceFactory :
    Function2<Scope, ParametersHolder, DiscountProgramClientsDataSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): DiscountProgramClientsDataSource {
        // The DAO type is inferred from the constructor parameter, and resolution fails if that
        // DAO has no definition.
        return DiscountProgramClientsDataSource(discountProgramClientsDao = scope.get())
    }
}
