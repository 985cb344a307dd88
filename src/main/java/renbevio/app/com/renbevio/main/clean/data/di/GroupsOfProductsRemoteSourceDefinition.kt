/*
 * Builds the product groups remote source for Koin by passing it the API object resolved from the
 * calling scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.GroupsOfProductsRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/********************** EntityGroupsOfProducts  *****************************/
internal object GroupsOfProductsRemoteSourceDefinition :
    Function2<Scope, ParametersHolder, GroupsOfProductsRemoteSource> {
  /**
   * Koin resolves the API by the constructor parameter's type, so that type needs its own
   * registered definition.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): GroupsOfProductsRemoteSource {
    return GroupsOfProductsRemoteSource(
        api = scope.get(),
    )
  }
}
