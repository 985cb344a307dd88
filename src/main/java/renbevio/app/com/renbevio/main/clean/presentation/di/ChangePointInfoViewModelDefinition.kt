package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleDao
import renbevio.app.com.renbevio.main.clean.domain.usecase.pointofsaleinfo.PointsOfSaleInfoUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.pointsattributes.PointsAttributesUseCase
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.ChangePointInfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves three dependencies from the scope in constructor order. A missing definition makes Koin
 * throw, and no view model is built. parameters is unused.
 */
internal object ChangePointInfoViewModelDefinition : Function2<Scope, ParametersHolder, ChangePointInfoViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ChangePointInfoViewModel(
        scope.get<PointsAttributesUseCase>(),
        scope.get<PointsOfSaleInfoUseCase>(),
        scope.get<PointsOfSaleDao>(),
    )
}
