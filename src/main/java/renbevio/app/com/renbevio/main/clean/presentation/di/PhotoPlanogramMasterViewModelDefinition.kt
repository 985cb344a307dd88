/*
 * Koin definition that builds a PhotoPlanogramMasterViewModel from four DAOs resolved from the
 * scope and leaves the call-time parameters unused.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.presentation.activity.photoplanogram.PhotoPlanogramMasterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PhotoPlanogramMasterViewModelDefinition : Function2<Scope, ParametersHolder, PhotoPlanogramMasterViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PhotoPlanogramMasterViewModel {
        // Each DAO is looked up by the type of its named parameter, so all four must be registered
        // in Koin.
        return PhotoPlanogramMasterViewModel(
            planogramsDao = scope.get(),
            planogramsScenesDao = scope.get(),
            storageFilesDao = scope.get(),
            questAnswersDao = scope.get(),
        )
    }
}
