/*
 * Builds the order payment forms repository for Koin, returning the implementation typed as its
 * domain interface.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.repository.OrderPaymentFormsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderPaymentFormsRemoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderPaymentFormsRemoteRepositoryDefinition :
    Function2<Scope, ParametersHolder, OrderPaymentFormsRemoteRepository> {
  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder
  ): OrderPaymentFormsRemoteRepository {
    // The data source is fetched from the scope by type, so a missing source definition makes this
    // factory throw when invoked.
    return OrderPaymentFormsRemoteRepositoryImpl(
        dataRemoteSource = scope.get()
    )
  }
}
