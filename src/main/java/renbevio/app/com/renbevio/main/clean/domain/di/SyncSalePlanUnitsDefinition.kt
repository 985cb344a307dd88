/*
 * Supplies a SyncSalePlanUnitsUseCase to Koin, built around a SaveSalePlanUnitsUseCase taken from
 * the scope it is invoked with.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.saleplanunits.SaveSalePlanUnitsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.saleplanunits.SyncSalePlanUnitsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncSalePlanUnitsDefinition :
    Function2<Scope, ParametersHolder, SyncSalePlanUnitsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncSalePlanUnitsUseCase =
        SyncSalePlanUnitsUseCase(
            scope.get<SaveSalePlanUnitsUseCase>(qualifier = null)
        )
}
