/*
 * Builds SyncPersonalAssignmentsViewModel for Koin by resolving its single dependency from the
 * scope by type.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.SyncPersonalAssignmentsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SyncPersonalAssignmentsViewModelFactory : (Scope, ParametersHolder) -> SyncPersonalAssignmentsViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncPersonalAssignmentsViewModel {
        // If no definition for that type is registered, this call fails and so does creating the
        // ViewModel.
        return SyncPersonalAssignmentsViewModel(
            scope.get(),
        )
    }

}
