package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.SmartCameraClassDao
import renbevio.app.com.renbevio.main.clean.domain.usecase.smartcamera.SyncSmartCameraClassUseCase
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.SyncLangDataDataViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Combines the smart camera class sync use case with its DAO, both taken from the scope. p2 is
 * unused.
 */
internal object SyncLangDataDataViewModelDefinition : Function2<Scope, ParametersHolder, SyncLangDataDataViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = SyncLangDataDataViewModel(
        p1.get<SyncSmartCameraClassUseCase>(),
        p1.get<SmartCameraClassDao>(),
    )
}
