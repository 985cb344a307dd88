/*
 * Provides RemainsDiscountOrActionsRemoteRepository as a
 * RemainsDiscountOrActionsRemoteRepositoryImpl built on a RemainsDiscountOrActionsRemoteSource
 * from the Koin scope. RemainsDiscountOrActionsRemoteSourceDefinition constructs that source from
 * a CodaApi.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.RemainsDiscountOrActionsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.RemainsDiscountOrActionsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.RemainsDiscountOrActionsRemoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemainsDiscountOrActionsRemoteRepositoryDefinition :
    (Scope, ParametersHolder) -> RemainsDiscountOrActionsRemoteRepository {
    /**
     * The source is looked up from the scope on every call, and this object never stores it.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RemainsDiscountOrActionsRemoteRepository =
        RemainsDiscountOrActionsRemoteRepositoryImpl(scope.get(RemainsDiscountOrActionsRemoteSource::class))
}
