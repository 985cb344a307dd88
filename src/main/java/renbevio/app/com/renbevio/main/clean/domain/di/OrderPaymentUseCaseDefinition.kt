/*
 * Builds an OrderPaymentUseCase for Koin from the one repository it needs, taken from the
 * resolving scope. The object has Koin's definition shape: a scope plus parameters in, an instance
 * out.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.OrderPaymentFormRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.orderpaymentform.OrderPaymentUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderPaymentUseCaseDefinition : Function2<Scope, ParametersHolder, OrderPaymentUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderPaymentUseCase {
        return OrderPaymentUseCase(scope.get<OrderPaymentFormRepository>())
    }
}
