/*
 * Builds a SaveNeuralNetworksUseCase for Koin from the remote and local neural network
 * repositories found in the calling scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.NeuralNetworksRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.NeuralNetworksRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.neuralnetwork.SaveNeuralNetworksUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveNeuralNetworksUseCaseDefinition : (Scope, ParametersHolder) -> SaveNeuralNetworksUseCase {

    /**
     * If this definition serves SaveNeuralNetworksUseCase, then the GetSA and Sync neural network
     * definitions also need both of these repositories to be resolvable.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SaveNeuralNetworksUseCase(
            scope.get<NeuralNetworksRemoteRepository>(),
            scope.get<NeuralNetworksRepository>()
    )
}
