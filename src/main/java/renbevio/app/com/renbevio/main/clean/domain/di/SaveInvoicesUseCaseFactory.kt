/*
 * Creates a SaveInvoicesUseCase for Koin by joining the remote invoices repository with the local
 * InvoicesRepository from the calling scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.InvoicesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.InvoicesRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.invoices.SaveInvoicesUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveInvoicesUseCaseFactory : (Scope, ParametersHolder) -> SaveInvoicesUseCase {
    /**
     * The remote repository comes first and the local one second. A missing definition for either
     * makes scope.get throw during construction.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SaveInvoicesUseCase(
        scope.get<InvoicesRemoteRepository>(),
        scope.get<InvoicesRepository>()
    )
}
