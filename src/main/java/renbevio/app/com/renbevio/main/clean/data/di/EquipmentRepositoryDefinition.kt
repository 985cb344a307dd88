/*
 * Provides EquipmentRepository as an EquipmentRepositoryImpl built from one scope-resolved
 * dependency; if that dependency has no registration, scope.get() throws at creation time.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.repository.EquipmentRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.EquipmentRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EquipmentRepositoryDefinition : Function2<Scope, ParametersHolder, EquipmentRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): EquipmentRepository =
        EquipmentRepositoryImpl(scope.get())
}
