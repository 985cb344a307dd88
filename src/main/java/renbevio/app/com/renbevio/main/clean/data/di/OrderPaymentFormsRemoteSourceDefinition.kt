/*
 * Builds the order payment forms remote source for Koin by passing in the API object resolved from
 * the scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.OrderPaymentFormsRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/********************** EntityOrderPaymentForms  *****************************/
internal object OrderPaymentFormsRemoteSourceDefinition :
    Function2<Scope, ParametersHolder, OrderPaymentFormsRemoteSource> {
  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder
  ): OrderPaymentFormsRemoteSource {
    // Each call builds a new source, and whether it is reused depends on how Koin registers this
    // definition.
    return OrderPaymentFormsRemoteSource(
        api = scope.get(),
    )
  }
}
