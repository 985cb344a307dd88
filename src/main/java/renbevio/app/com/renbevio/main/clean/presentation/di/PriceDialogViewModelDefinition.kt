package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.WarehousesDao
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeadersRepository
import renbevio.app.com.renbevio.main.clean.presentation.activity.products.PriceDialogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes the price headers repository and the warehouses DAO from the scope. Caller parameters
 * are ignored.
 */
internal object PriceDialogViewModelDefinition : Function2<Scope, ParametersHolder, PriceDialogViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = PriceDialogViewModel(
        scope.get<PriceHeadersRepository>(),
        scope.get<WarehousesDao>(),
    )
}
