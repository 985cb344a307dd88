package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsConditionsDao
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.SortOrderDialogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each call yields a new SortOrderDialogViewModel wired to the scope's ProductGroupsConditionsDao.
 * p2 is ignored.
 */
internal object SortOrderDialogViewModelDefinition : Function2<Scope, ParametersHolder, SortOrderDialogViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = SortOrderDialogViewModel(
        p1.get<ProductGroupsConditionsDao>(),
    )
}
