/*
 * Builds TradePromoBenefitsDataSource from the scope's TradePromoBenefitsDao.
 * PromoBenefitsRepositoryFactory consumes its result, so this definition sits beneath that
 * repository.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.TradePromoBenefitsDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.TradePromoBenefitsDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TradePromoBenefitsDataSourceFactory:
    Function2<Scope, ParametersHolder, TradePromoBenefitsDataSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): TradePromoBenefitsDataSource {
        // Unqualified, parameterless lookup; Koin throws when the DAO is absent.
        return TradePromoBenefitsDataSource(scope.get<TradePromoBenefitsDao>(null,null))
    }
}
