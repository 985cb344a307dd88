/*
 * Binds the domain ContractPricesRepository to ContractPricesRepositoryImpl, which is fed by the
 * ContractPricesDataSource produced by its own definition.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.ContractPricesDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.ContractPricesRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.ContractPricesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContractPricesRepositoryDefinition : (Scope, ParametersHolder) ->
ContractPricesRepository {
    /**
     * The declared return type is the domain interface, so callers resolving it see only
     * ContractPricesRepository. Resolution fails if no ContractPricesDataSource is registered in
     * or above this scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContractPricesRepository =
        ContractPricesRepositoryImpl(scope.get<ContractPricesDataSource>())
}
