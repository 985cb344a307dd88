/*
 * Builds the local warehouse-remains repository directly from two DAOs, with no separate data
 * source in between. Both the document DAO and the item DAO must be registered, or resolution
 * fails.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.DocWarehouseRemainsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocWarehouseRemainsItemDao
import renbevio.app.com.renbevio.main.clean.data.repository.WarehouseRemainsLocalRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.WarehouseRemainsLocalRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WarehouseRemainsLocalRepositoryFactory:
    Function2<Scope, ParametersHolder, WarehouseRemainsLocalRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): WarehouseRemainsLocalRepository {
        // Argument order matters: the document DAO is passed first and the item DAO second, each
        // resolved unqualified and without parameters.
        return WarehouseRemainsLocalRepositoryImpl(scope.get<DocWarehouseRemainsDao>(null,null), scope.get<DocWarehouseRemainsItemDao>(null,null))
    }
}
