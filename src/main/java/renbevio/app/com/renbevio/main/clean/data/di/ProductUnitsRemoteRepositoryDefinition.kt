/*
 * Builds the product units repository for Koin, exposing the implementation only through its
 * domain interface.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.repository.ProductUnitsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductUnitsRemoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductUnitsRemoteRepositoryDefinition :
    Function2<Scope, ParametersHolder, ProductUnitsRemoteRepository> {
  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder
  ): ProductUnitsRemoteRepository {
    // The remote source is resolved from the scope by type, so its own definition must be present
    // first.
    return ProductUnitsRemoteRepositoryImpl(
        dataRemoteSource = scope.get()
    )
  }
}
