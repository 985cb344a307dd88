package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.SmartCameraClassDao
import renbevio.app.com.renbevio.main.clean.domain.usecase.smartcamera.SyncSmartCameraClassUseCase
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.SyncLangDataDataViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Combines the smart camera class sync use case with its DAO, both taken from the scope. The parameters
 * are unused.
 */
internal object SyncLangDataDataViewModelDefinition : Function2<Scope, ParametersHolder, SyncLangDataDataViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SyncLangDataDataViewModel(
        scope.get<SyncSmartCameraClassUseCase>(),
        scope.get<SmartCameraClassDao>(),
    )
}
