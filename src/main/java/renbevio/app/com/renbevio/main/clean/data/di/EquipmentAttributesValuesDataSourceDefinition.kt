/*
 * Builds an EquipmentAttributesValuesDataSource whose constructor argument Koin resolves by the
 * parameter's type in the given scope; runtime parameters passed through params are ignored.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.EquipmentAttributesValuesDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EquipmentAttributesValuesDataSourceDefinition :
        Function2<Scope, ParametersHolder, EquipmentAttributesValuesDataSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): EquipmentAttributesValuesDataSource =
            EquipmentAttributesValuesDataSource(scope.get())
}
