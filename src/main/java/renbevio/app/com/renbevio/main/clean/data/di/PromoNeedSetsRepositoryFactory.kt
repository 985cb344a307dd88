/*
 * Wraps the need-sets data source in PromoNeedSetsRepositoryImpl and returns it as the domain
 * PromoNeedSetsRepository. It depends on the definition produced by PromoNeedSetsDataSourceFactory
 * being available in the scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.PromoNeedSetsDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.PromoNeedSetsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoNeedSetsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PromoNeedSetsRepositoryFactory:
    Function2<Scope, ParametersHolder, PromoNeedSetsRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): PromoNeedSetsRepository {
        // Default lookup with no qualifier or parameters; params goes unused.
        return PromoNeedSetsRepositoryImpl(scope.get<PromoNeedSetsDataSource>(null,null))
    }
}
