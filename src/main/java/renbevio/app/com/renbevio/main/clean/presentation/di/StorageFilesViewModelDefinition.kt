/*
 * Koin definition that builds a StorageFilesViewModel from a single syncStorageFilesUseCase
 * resolved from the scope and leaves the call-time parameters unused.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.presentation.activity.myfiles.StorageFilesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StorageFilesViewModelDefinition : Function2<Scope, ParametersHolder, StorageFilesViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StorageFilesViewModel {
        // Koin throws at creation time if no definition matches the use case's type.
        return StorageFilesViewModel(
            syncStorageFilesUseCase = scope.get(),
        )
    }
}
