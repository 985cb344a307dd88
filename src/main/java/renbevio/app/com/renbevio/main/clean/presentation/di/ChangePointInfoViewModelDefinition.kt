package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleDao
import renbevio.app.com.renbevio.main.clean.domain.usecase.pointofsaleinfo.PointsOfSaleInfoUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.pointsattributes.PointsAttributesUseCase
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.ChangePointInfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves three dependencies from the scope in constructor order. A missing definition makes Koin
 * throw, and no view model is built. p2 is unused.
 */
internal object ChangePointInfoViewModelDefinition : Function2<Scope, ParametersHolder, ChangePointInfoViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = ChangePointInfoViewModel(
        p1.get<PointsAttributesUseCase>(),
        p1.get<PointsOfSaleInfoUseCase>(),
        p1.get<PointsOfSaleDao>(),
    )
}
