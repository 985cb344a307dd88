/*
 * Produces SaveTwinPromoActionsUseCase with a remote and a local twin promo actions repository,
 * both taken from the Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.TwinPromoActionsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.TwinPromoActionsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.twinpromoactions.SaveTwinPromoActionsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveTwinPromoActionsUseCaseProvider : (Scope, ParametersHolder) -> SaveTwinPromoActionsUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SaveTwinPromoActionsUseCase =
            parametersHolder
                    .run {
                        // The remote repository comes first and the local one second, matching the
                        // constructor order. SyncTwinPromoActionsUseCaseProvider resolves the
                        // finished use case from the same scope.
                        SaveTwinPromoActionsUseCase(
                                scope.get<TwinPromoActionsRemoteRepository>(),
                                scope.get<TwinPromoActionsRepository>()
                        )
                    }

}
