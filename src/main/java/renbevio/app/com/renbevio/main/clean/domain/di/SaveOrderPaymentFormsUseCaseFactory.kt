/*
 * Assembles a SaveOrderPaymentFormsUseCase from the remote order payment forms repository and the
 * local order payment form repository, both resolved from the Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.OrderPaymentFormRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderPaymentFormsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.orderpaymentform.SaveOrderPaymentFormsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveOrderPaymentFormsUseCaseFactory :
    (Scope, ParametersHolder) -> SaveOrderPaymentFormsUseCase {
    /**
     * The two types differ by plural and singular naming, and each is looked up by its exact
     * class. The parameters are unused. An unregistered type makes scope.get throw, and each call
     * creates a new use case.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveOrderPaymentFormsUseCase =
        SaveOrderPaymentFormsUseCase(
            repoRemoteOrderPaymentForms = scope.get<OrderPaymentFormsRemoteRepository>(),
            repoLocalOrderPaymentForm = scope.get<OrderPaymentFormRepository>()
        )
}
