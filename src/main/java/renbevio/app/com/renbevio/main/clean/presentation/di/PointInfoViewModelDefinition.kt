/*
 * Builds a PointInfoViewModel for Koin from the photo repository and the attributes DAO, both
 * taken from the scope.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.AttributesForMKDao
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSalePhotoRepository
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.PointInfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PointInfoViewModelDefinition : Function2<Scope, ParametersHolder, PointInfoViewModel> {
    /**
     * Both are resolved in argument order, and a missing definition makes Koin throw. The
     * parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = PointInfoViewModel(
        scope.get<PointsOfSalePhotoRepository>(),
        scope.get<AttributesForMKDao>(),
    )
}
