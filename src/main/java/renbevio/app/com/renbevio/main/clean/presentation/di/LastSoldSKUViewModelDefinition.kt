package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductsDao
import renbevio.app.com.renbevio.main.clean.presentation.fragment.lastsoldsku.LastSoldSKUViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for LastSoldSKUViewModel. It takes ProductsDao from the scope and ignores p2.
 */
internal object LastSoldSKUViewModelDefinition : Function2<Scope, ParametersHolder, LastSoldSKUViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = LastSoldSKUViewModel(
        p1.get<ProductsDao>(),
    )
}
