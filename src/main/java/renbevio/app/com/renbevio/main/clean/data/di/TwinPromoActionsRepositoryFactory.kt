/*
 * Second layer of the twin-promo chain. It takes the data source defined by
 * TwinPromoActionsDataSourceFactory and exposes it as the domain TwinPromoActionsRepository
 * through TwinPromoActionsRepositoryImpl.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.TwinPromoActionsDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.TwinPromoActionsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.TwinPromoActionsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TwinPromoActionsRepositoryFactory:
    Function2<Scope, ParametersHolder, TwinPromoActionsRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): TwinPromoActionsRepository {
        // Resolves the unqualified source; the params argument is never read.
        return TwinPromoActionsRepositoryImpl(scope.get<TwinPromoActionsDataSource>(null,null))
    }
}
