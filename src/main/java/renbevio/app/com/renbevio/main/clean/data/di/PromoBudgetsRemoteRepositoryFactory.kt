/*
 * Creates the promo budgets repository by resolving the singular-named PromoBudgetRemoteSource
 * from the Koin scope and wrapping it in the implementation class.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.PromoBudgetRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.PromoBudgetsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoBudgetsRemoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PromoBudgetsRemoteRepositoryFactory :
    Function2<Scope, ParametersHolder, PromoBudgetsRemoteRepository> {
    /**
     * The parameters are unused. Resolution depends on the definition that
     * PromoBudgetRemoteSourceFactory can supply.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PromoBudgetsRemoteRepository =
        PromoBudgetsRemoteRepositoryImpl(scope.get(PromoBudgetRemoteSource::class))
}
