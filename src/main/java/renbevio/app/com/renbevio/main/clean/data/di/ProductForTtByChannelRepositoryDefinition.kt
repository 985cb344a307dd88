/*
 * Binds the domain ProductForTtByChannelRepository to ProductForTtByChannelRepositoryImpl, which
 * is fed by the ProductForTtByChannelDataSource produced by its own definition.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.ProductForTtByChannelDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.ProductForTtByChannelRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductForTtByChannelRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductForTtByChannelRepositoryDefinition : (Scope, ParametersHolder) ->
ProductForTtByChannelRepository {
    /**
     * The declared return type is the domain interface, so callers see only
     * ProductForTtByChannelRepository. Resolution fails if no ProductForTtByChannelDataSource is
     * registered in or above this scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductForTtByChannelRepository =
        ProductForTtByChannelRepositoryImpl(scope.get<ProductForTtByChannelDataSource>())
}
