/*
 * Builds a SaveReturnReasonsUseCase from the remote return reasons repository and the local return
 * reasons repository, both obtained from the Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.ReturnReasonsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ReturnReasonsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.returnreasons.SaveReturnReasonsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveReturnReasonsUseCaseFactory : (Scope, ParametersHolder) -> SaveReturnReasonsUseCase {
    /**
     * The lookups run in argument order, remote first. A missing definition makes scope.get throw
     * before the constructor runs. The ParametersHolder is ignored, and every call produces a new
     * use case.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveReturnReasonsUseCase =
        SaveReturnReasonsUseCase(
            repoRemoteReturnReasons = scope.get<ReturnReasonsRemoteRepository>(),
            repoLocalReturnReasons = scope.get<ReturnReasonsRepository>()
        )
}
