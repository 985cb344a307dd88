/*
 * Supplies the discount program clients repository through Koin as its domain interface, so
 * callers depend on DiscountProgramClientsRepository rather than the implementation class.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.repository.DiscountProgramClientsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramClientsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
*** discountProgramClientsRepository ***
 */

internal object DiscountProgramClientsRepositoryFactory :
    Function2<Scope, ParametersHolder, DiscountProgramClientsRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): DiscountProgramClientsRepository {
        // Each invoke builds a new implementation around a data source resolved from the same
        // scope, so that data source must also have a definition.
        return DiscountProgramClientsRepositoryImpl(
            discountProgramClientsDataSource = scope.get(),
        )
    }
}
