package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.WarehousesDao
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeadersRepository
import renbevio.app.com.renbevio.main.clean.presentation.activity.products.PriceDialogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes the price headers repository and the warehouses DAO from the scope. Caller parameters in
 * p2 are ignored.
 */
internal object PriceDialogViewModelDefinition : Function2<Scope, ParametersHolder, PriceDialogViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = PriceDialogViewModel(
        p1.get<PriceHeadersRepository>(),
        p1.get<WarehousesDao>(),
    )
}
