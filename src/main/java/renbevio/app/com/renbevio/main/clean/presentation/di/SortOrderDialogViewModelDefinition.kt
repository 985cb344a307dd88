package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsConditionsDao
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.SortOrderDialogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each call yields a new SortOrderDialogViewModel wired to the scope's ProductGroupsConditionsDao.
 * parameters is ignored.
 */
internal object SortOrderDialogViewModelDefinition : Function2<Scope, ParametersHolder, SortOrderDialogViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SortOrderDialogViewModel(
        scope.get<ProductGroupsConditionsDao>(),
    )
}
