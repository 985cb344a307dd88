/*
 * Builds an OrderCreateErrorViewModel for Koin by resolving GetWarehousesUseCase,
 * GetPriceHeaderClientTTsUseCase and GetContractsUseCase from the scope passed to invoke.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.contracts.GetContractsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.priceheaderclienttts.GetPriceHeaderClientTTsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.warehouses.GetWarehousesUseCase
import renbevio.app.com.renbevio.main.dialogs.ordercreateerror.OrderCreateErrorViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderCreateErrorViewModelDefinition : Lambda<OrderCreateErrorViewModel>(2), Function2<Scope, ParametersHolder, OrderCreateErrorViewModel> {
    override fun invoke(scope: Scope, args: ParametersHolder): OrderCreateErrorViewModel {
        // These lookups happen in this order on every invoke, and a missing unqualified definition
        // for any of the three makes Koin throw, so no view model is created.
        val getWarehousesUseCase = scope.get<GetWarehousesUseCase>(GetWarehousesUseCase::class, null, null)
        val getPriceHeaderClientTTsUseCase = scope.get<GetPriceHeaderClientTTsUseCase>(GetPriceHeaderClientTTsUseCase::class, null, null)
        val getContractsUseCase = scope.get<GetContractsUseCase>(GetContractsUseCase::class, null, null)
        // Constructor arguments are positional, in the same order as they were resolved above:
        // warehouses, then price headers, then contracts.
        return OrderCreateErrorViewModel(getWarehousesUseCase, getPriceHeaderClientTTsUseCase, getContractsUseCase)
    }
}
