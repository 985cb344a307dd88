/*
 * Builds a SyncDiscountProgramUseCase from a SaveDiscountProgramUseCase and the local
 * TwinsRepository, both resolved from the Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.TwinsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.discountprogram.SaveDiscountProgramUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.discountprogram.SyncDiscountProgramUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncDiscountProgramUseCaseFactory : (Scope, ParametersHolder) -> SyncDiscountProgramUseCase {
    /**
     * The save use case is looked up before the twins repository, following argument order. A
     * missing definition for either makes scope.get throw. The parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncDiscountProgramUseCase =
        SyncDiscountProgramUseCase(
            saveDiscountProgramUseCase = scope.get<SaveDiscountProgramUseCase>(),
            repoLocalTwins = scope.get<TwinsRepository>()
        )
}
