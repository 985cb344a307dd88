/*
 * Creates a StorageFileRetailersDataSource backed by the StorageFileRetailersDao that the calling
 * Koin scope resolves.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileRetailersDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StorageFileRetailersDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Its single object instance acts as the definition function handed to Koin for this data source
 * type.
 */
internal object StorageFileRetailersDataSourceDefinition : Function2<Scope, ParametersHolder, StorageFileRetailersDataSource> {
    /**
     * The DAO lookup throws when no matching binding is loaded, so registration order across
     * modules does not matter, only presence does.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): StorageFileRetailersDataSource =
        StorageFileRetailersDataSource(
            scope.get<StorageFileRetailersDao>(),
        )
}
