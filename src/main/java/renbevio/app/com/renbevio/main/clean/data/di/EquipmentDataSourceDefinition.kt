/*
 * Creates an EquipmentDataSource for Koin, filling its single constructor argument with
 * scope.get(), which infers the wanted type from that parameter.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.EquipmentDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EquipmentDataSourceDefinition : Function2<Scope, ParametersHolder, EquipmentDataSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): EquipmentDataSource =
            EquipmentDataSource(scope.get())
}
