/*
 * Koin definition that builds a NeuralNetworksViewModel from three dependencies resolved from the
 * scope and leaves the call-time parameters unused.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.presentation.activity.neural_networks.viewmodels.NeuralNetworksViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NeuralNetworksViewModelDefinition : Function2<Scope, ParametersHolder, NeuralNetworksViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): NeuralNetworksViewModel {
        // Each scope.get() takes its type from the named parameter it fills, and a missing
        // registration fails here, when the view model is created.
        return NeuralNetworksViewModel(app = scope.get(),
                syncNeuralNetworksUseCase = scope.get(),
                neuralNetworksDao = scope.get()
            )
    }

}
