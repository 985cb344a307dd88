/*
 * Koin definition for SyncLicensesUseCase, built on SaveLicensesUseCase from the same scope.
 * Resolving it therefore also requires both licenses repositories to be registered.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.licenses.SaveLicensesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.licenses.SyncLicensesUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncLicensesUseCaseDefinition : Function2<Scope, ParametersHolder, SyncLicensesUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncLicensesUseCase {
        return SyncLicensesUseCase(scope.get<SaveLicensesUseCase>())
    }
}
