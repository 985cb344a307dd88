/*
 * Builds a SyncReturnReasonsUseCase that wraps a SaveReturnReasonsUseCase resolved from the Koin
 * scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.returnreasons.SaveReturnReasonsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.returnreasons.SyncReturnReasonsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncReturnReasonsUseCaseFactory : (Scope, ParametersHolder) -> SyncReturnReasonsUseCase {
    /**
     * The save use case must have a definition reachable from this scope, or scope.get throws. The
     * ParametersHolder is ignored, and each call returns a new object.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncReturnReasonsUseCase =
        SyncReturnReasonsUseCase(
            saveReturnReasonsUseCase = scope.get<SaveReturnReasonsUseCase>()
        )
}
