/*
 * Provides SavePaymentDocumentsUseCase to Koin, wired with the remote and local payment documents
 * repositories from the resolving scope. SyncPaymentDocumentsUseCaseDefinition asks Koin for this
 * use case.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.PaymentDocumentsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PaymentDocumentsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.paymentdocuments.SavePaymentDocumentsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SavePaymentDocumentsUseCaseDefinition : Function2<Scope, ParametersHolder, SavePaymentDocumentsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SavePaymentDocumentsUseCase {
        // The remote repository is passed first and the local one second, following the
        // constructor's parameter order.
        return SavePaymentDocumentsUseCase(
            scope.get<PaymentDocumentsRemoteRepository>(),
            scope.get<PaymentDocumentsRepository>()
        )
    }
}
