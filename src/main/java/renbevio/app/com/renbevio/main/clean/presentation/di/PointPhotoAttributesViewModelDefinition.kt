package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.PointAttributesForUserDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsAttributesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSalePhotoDao
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSalePhotoRepository
import renbevio.app.com.renbevio.main.clean.presentation.activity.photoatrributes.PointPhotoAttributesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Combines four DAOs with the photo repository. All five are resolved eagerly in argument order,
 * and the first missing definition aborts construction. parameters is ignored.
 */
internal object PointPhotoAttributesViewModelDefinition : Function2<Scope, ParametersHolder, PointPhotoAttributesViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = PointPhotoAttributesViewModel(
        scope.get<PointsOfSaleDao>(),
        scope.get<PointsOfSalePhotoDao>(),
        scope.get<PointsAttributesDao>(),
        scope.get<PointAttributesForUserDao>(),
        scope.get<PointsOfSalePhotoRepository>(),
    )
}
