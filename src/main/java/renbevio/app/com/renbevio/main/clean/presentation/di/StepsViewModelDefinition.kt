/*
 * Koin definition that builds a StepsViewModel from two dependencies resolved from the scope and
 * leaves the call-time parameters unused.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.StepsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StepsViewModelDefinition : Function2<Scope, ParametersHolder, StepsViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): StepsViewModel {
        // The arguments are positional, so each get() infers the type of the constructor parameter
        // at its position.
        return StepsViewModel(
            scope.get(), scope.get()
        )
    }

}
