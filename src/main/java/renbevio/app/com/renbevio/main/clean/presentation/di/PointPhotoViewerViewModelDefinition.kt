/*
 * Koin definition that builds a PointPhotoViewerViewModel from the pointsOfSalePhotoRepository and
 * the attributesDao, both taken from the scope.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.presentation.activity.photoatrributes.PointPhotoViewerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PointPhotoViewerViewModelDefinition : Function2<Scope, ParametersHolder, PointPhotoViewerViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): PointPhotoViewerViewModel {
        // The call-time parameters are ignored, and each dependency's type comes from its named
        // parameter.
        return PointPhotoViewerViewModel(
            pointsOfSalePhotoRepository = scope.get(),
            attributesDao = scope.get(),
        )
    }
}
