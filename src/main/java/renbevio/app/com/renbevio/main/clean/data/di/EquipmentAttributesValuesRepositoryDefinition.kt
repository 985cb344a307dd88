/*
 * Binds EquipmentAttributesValuesRepository to EquipmentAttributesValuesRepositoryImpl. Because
 * invoke returns the interface type, consumers that request the domain type receive this
 * data-layer implementation without depending on it directly.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.repository.EquipmentAttributesValuesRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.EquipmentAttributesValuesRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EquipmentAttributesValuesRepositoryDefinition : Function2<Scope, ParametersHolder, EquipmentAttributesValuesRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): EquipmentAttributesValuesRepository =
        EquipmentAttributesValuesRepositoryImpl(scope.get())
}
