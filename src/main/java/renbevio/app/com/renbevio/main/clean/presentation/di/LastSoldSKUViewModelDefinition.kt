package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductsDao
import renbevio.app.com.renbevio.main.clean.presentation.fragment.lastsoldsku.LastSoldSKUViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for LastSoldSKUViewModel. It takes ProductsDao from the scope and ignores parameters.
 */
internal object LastSoldSKUViewModelDefinition : Function2<Scope, ParametersHolder, LastSoldSKUViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = LastSoldSKUViewModel(
        scope.get<ProductsDao>(),
    )
}
