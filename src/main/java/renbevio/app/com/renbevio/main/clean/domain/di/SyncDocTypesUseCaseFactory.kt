/*
 * Builds a SyncDocTypesUseCase around a SaveDocTypesUseCase obtained from the Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.doctypes.SaveDocTypesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.doctypes.SyncDocTypesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncDocTypesUseCaseFactory : (Scope, ParametersHolder) -> SyncDocTypesUseCase {
    /**
     * Uses the KClass overload of scope.get, which performs the same class-based lookup as
     * get<T>(). The call throws if the save use case is unregistered, and the parameters are
     * unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncDocTypesUseCase =
        SyncDocTypesUseCase(
            saveDocTypesUseCase = scope.get(SaveDocTypesUseCase::class)
        )
}
