/*
 * Builds the price header client repository for Koin and returns the implementation typed as its
 * domain interface.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.repository.PriceHeaderClientTTsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeaderClientTTsRemoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PriceHeaderClientTTsRemoteRepositoryDefinition :
    Function2<Scope, ParametersHolder, PriceHeaderClientTTsRemoteRepository> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): PriceHeaderClientTTsRemoteRepository {
    // This constructor's argument is named dataSource rather than dataRemoteSource, so a rename on
    // either side must keep the two in step.
    return PriceHeaderClientTTsRemoteRepositoryImpl(
      dataSource = scope.get()
    )
  }
}
