/*
 * Builds a SyncNeuralNetworksUseCase for Koin around the SaveNeuralNetworksUseCase resolved from
 * the calling scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.neuralnetwork.SaveNeuralNetworksUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.neuralnetwork.SyncNeuralNetworksUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncNeuralNetworksUseCaseDefinition : (Scope, ParametersHolder) -> SyncNeuralNetworksUseCase {

    /**
     * GetSAForDownloadFileUseCaseDefinition asks the scope for the same Save use case type, so
     * both rely on whatever definition supplies it.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SyncNeuralNetworksUseCase(
            scope.get<SaveNeuralNetworksUseCase>()
    )
}
