/*
 * Koin definition for SaveLicensesUseCase. It resolves the remote and local licenses repositories
 * from the current scope and hands them to the use case in that order.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.LicensesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.LicensesRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.licenses.SaveLicensesUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveLicensesUseCaseDefinition : Function2<Scope, ParametersHolder, SaveLicensesUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveLicensesUseCase {
        // Both repositories must be registered in Koin before this use case is requested, or the
        // get call throws.
        return SaveLicensesUseCase(
            scope.get<LicensesRemoteRepository>(),
            scope.get<LicensesRepository>()
        )
    }
}
