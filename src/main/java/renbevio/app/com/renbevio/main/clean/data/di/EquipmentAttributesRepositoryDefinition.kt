/*
 * Maps the EquipmentAttributesRepository interface to EquipmentAttributesRepositoryImpl for Koin.
 * Each invoke call constructs a new implementation; whether callers share one instance depends on
 * how the module registers this definition.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.repository.EquipmentAttributesRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.EquipmentAttributesRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EquipmentAttributesRepositoryDefinition : Function2<Scope, ParametersHolder, EquipmentAttributesRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): EquipmentAttributesRepository =
        EquipmentAttributesRepositoryImpl(scope.get())
}
