/*
 * Builds the product units remote source for Koin from the API object in the calling scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.ProductUnitsRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/********************** EntityProductUnits  *****************************/
internal object ProductUnitsRemoteSourceDefinition :
    Function2<Scope, ParametersHolder, ProductUnitsRemoteSource> {
  /**
   * Its signature matches Koin's definition shape, letting the object be passed directly as a
   * definition.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): ProductUnitsRemoteSource {
    return ProductUnitsRemoteSource(
        api = scope.get(),
    )
  }
}
