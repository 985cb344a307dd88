/*
 * Creates SyncOrderPaymentFormsUseCase for Koin from a SaveOrderPaymentFormsUseCase resolved out
 * of the scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.orderpaymentform.SaveOrderPaymentFormsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.orderpaymentform.SyncOrderPaymentFormsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncOrderPaymentFormsUseCaseDefinition :
    Function2<Scope, ParametersHolder, SyncOrderPaymentFormsUseCase> {
  /**
   * scope.get fails at resolution time if no SaveOrderPaymentFormsUseCase definition is reachable
   * from this scope. The parameters holder is ignored.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SyncOrderPaymentFormsUseCase = SyncOrderPaymentFormsUseCase(
    saveOrderPaymentFormsUseCase = scope.get<SaveOrderPaymentFormsUseCase>()
  )
}
