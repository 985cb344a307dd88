/*
 * Builds a SyncInvoicesUseCase for Koin, delegating to the SaveInvoicesUseCase resolved from the
 * calling scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.invoices.SaveInvoicesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.invoices.SyncInvoicesUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncInvoicesUseCaseFactory : (Scope, ParametersHolder) -> SyncInvoicesUseCase {
    /**
     * scope.get throws if no SaveInvoicesUseCase definition is reachable, so that use case must be
     * registered alongside this one.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SyncInvoicesUseCase(
        scope.get<SaveInvoicesUseCase>()
    )
}
