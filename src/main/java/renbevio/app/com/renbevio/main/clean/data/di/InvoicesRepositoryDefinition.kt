/*
 * Binds the domain InvoicesRepository to InvoicesRepositoryImpl, which is fed by the
 * InvoicesDataSource produced by its own definition.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.InvoicesDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.InvoicesRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.InvoicesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InvoicesRepositoryDefinition : (Scope, ParametersHolder) ->
InvoicesRepository {
    /**
     * The declared return type is the domain interface, so callers see only InvoicesRepository.
     * Resolution fails if no InvoicesDataSource is registered in or above this scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): InvoicesRepository =
        InvoicesRepositoryImpl(scope.get<InvoicesDataSource>())
}
