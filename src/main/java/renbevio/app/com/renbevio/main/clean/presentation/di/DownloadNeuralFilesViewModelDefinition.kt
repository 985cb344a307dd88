/*
 * Koin definition that builds a DownloadNeuralFilesViewModel from three dependencies resolved from
 * the scope and leaves the call-time parameters unused.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.presentation.activity.neural_networks.viewmodels.DownloadNeuralFilesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DownloadNeuralFilesViewModelDefinition : Function2<Scope, ParametersHolder, DownloadNeuralFilesViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): DownloadNeuralFilesViewModel {
        // Because the arguments are named, each scope.get() takes its type from the parameter it
        // fills, so argument order does not matter.
        return DownloadNeuralFilesViewModel(
            application = scope.get(),
            getSAForDownloadFileUseCase = scope.get(),
            neuralNetworksDao = scope.get(),
        )
    }

}
