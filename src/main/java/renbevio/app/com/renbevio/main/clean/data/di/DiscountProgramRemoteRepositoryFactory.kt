/*
 * Supplies Koin with the remote discount-program repository. Each call resolves the registered
 * DiscountProgramRemoteSource and wraps it in a new DiscountProgramRemoteRepositoryImpl, exposed
 * only through the domain interface.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.DiscountProgramRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.DiscountProgramRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramRemoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DiscountProgramRemoteRepositoryFactory:
    Function2<Scope, ParametersHolder, DiscountProgramRemoteRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): DiscountProgramRemoteRepository {
        // Both nulls request the unqualified definition without parameters, and params is never
        // read; Koin throws if no source is registered.
        return DiscountProgramRemoteRepositoryImpl(scope.get<DiscountProgramRemoteSource>(null,null))
    }
}
