/*
 * Koin definition for PromoBenefitsRepository. It is backed by TradePromoBenefitsDataSource, the
 * source built by TradePromoBenefitsDataSourceFactory, so that definition must exist in the same
 * scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.TradePromoBenefitsDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.PromoBenefitsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoBenefitsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PromoBenefitsRepositoryFactory:
    Function2<Scope, ParametersHolder, PromoBenefitsRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): PromoBenefitsRepository {
        // Null qualifier and parameters select the plain binding, and a new implementation is made
        // per invoke.
        return PromoBenefitsRepositoryImpl(scope.get<TradePromoBenefitsDataSource>(null,null))
    }
}
