/*
 * Builds a GetSAForDownloadFileUseCase for Koin by resolving the SaveNeuralNetworksUseCase it
 * wraps from the calling scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.neuralnetwork.GetSAForDownloadFileUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.neuralnetwork.SaveNeuralNetworksUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSAForDownloadFileUseCaseDefinition : (Scope, ParametersHolder) -> GetSAForDownloadFileUseCase {

    /**
     * If the scope cannot supply a SaveNeuralNetworksUseCase, Koin throws and no use case is made.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetSAForDownloadFileUseCase(
            scope.get<SaveNeuralNetworksUseCase>()
    )
}
