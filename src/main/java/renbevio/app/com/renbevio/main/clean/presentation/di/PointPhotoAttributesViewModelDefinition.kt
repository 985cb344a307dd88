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
 * and the first missing definition aborts construction. p2 is ignored.
 */
internal object PointPhotoAttributesViewModelDefinition : Function2<Scope, ParametersHolder, PointPhotoAttributesViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = PointPhotoAttributesViewModel(
        p1.get<PointsOfSaleDao>(),
        p1.get<PointsOfSalePhotoDao>(),
        p1.get<PointsAttributesDao>(),
        p1.get<PointAttributesForUserDao>(),
        p1.get<PointsOfSalePhotoRepository>(),
    )
}
