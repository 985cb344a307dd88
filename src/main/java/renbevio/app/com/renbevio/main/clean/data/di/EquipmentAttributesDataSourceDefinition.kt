/*
 * Creates an EquipmentAttributesDataSource from one dependency looked up in the Koin scope;
 * because the object implements Function2<Scope, ParametersHolder, T>, it fits Koin's definition
 * lambda shape.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.EquipmentAttributesDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EquipmentAttributesDataSourceDefinition : Function2<Scope, ParametersHolder, EquipmentAttributesDataSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): EquipmentAttributesDataSource =
            EquipmentAttributesDataSource(scope.get())
}
