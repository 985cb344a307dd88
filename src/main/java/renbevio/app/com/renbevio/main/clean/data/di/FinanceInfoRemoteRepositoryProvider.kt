/*
 * Builds the finance-info repository for Koin. It asks the calling scope for the unqualified
 * FinanceInfoRemoteSource and wraps it in FinanceInfoRemoteRepositoryImpl, so that source must
 * already be resolvable when this runs.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.FinanceInfoRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.FinanceInfoRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.FinanceInfoRemoteRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FinanceInfoRemoteRepositoryProvider :
    Function2<Scope, ParametersHolder, FinanceInfoRemoteRepository> {

    /**
     * The Koin parameters are ignored. If the scope holds no matching source definition, the get
     * call throws instead of returning null.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FinanceInfoRemoteRepository =
        FinanceInfoRemoteRepositoryImpl(
            dataRemoteSource = scope.get(FinanceInfoRemoteSource::class, null, null)
        )
}
