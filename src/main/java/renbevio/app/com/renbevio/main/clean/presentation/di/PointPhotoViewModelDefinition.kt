/*
 * Koin definition that wires a new PointPhotoViewModel to the scope's PointsOfSalePhotoRepository
 * on every call.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSalePhotoRepository
import renbevio.app.com.renbevio.main.clean.presentation.activity.point_photo.PointPhotoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PointPhotoViewModelDefinition : Function2<Scope, ParametersHolder, PointPhotoViewModel> {
    /**
     * Any parameters passed in are dropped, and a missing repository definition makes Koin throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = PointPhotoViewModel(
        scope.get<PointsOfSalePhotoRepository>(),
    )
}
