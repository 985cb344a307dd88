/*
 * Provides ProductsRemoteRepositoryImpl typed as ProductsRemoteRepository, so callers depend only
 * on the interface. get() resolves productsRemoteSource by its type.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.repository.ProductsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductsRemoteRepository
import org.koin.core.definition.Definition

internal val ProductsRemoteRepositoryDefinition : Definition<ProductsRemoteRepository> = {
    ProductsRemoteRepositoryImpl(
        productsRemoteSource = get(),
    )
}
