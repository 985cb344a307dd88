/*
 * Provides the Tt discount program repository to Koin as its domain interface, and keeps the
 * implementation class behind that interface.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.repository.DiscountProgramTtRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramTtRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
*** discountProgramTtRepository ***
 */

internal object DiscountProgramTtRepositoryFactory :
    Function2<Scope, ParametersHolder, DiscountProgramTtRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): DiscountProgramTtRepository {
        // Each call wraps a data source resolved from the scope, so DiscountProgramTtDataSource
        // needs its own definition first.
        return DiscountProgramTtRepositoryImpl(
            discountProgramTtDataSource = scope.get(),
        )
    }
}
