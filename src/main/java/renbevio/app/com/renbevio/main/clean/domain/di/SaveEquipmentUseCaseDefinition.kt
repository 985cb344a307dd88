/*
 * Builds a SaveEquipmentUseCase for Koin from three repositories taken from the calling scope:
 * remote equipment, local equipment and equipment attribute values.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.EquipmentAttributesValuesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.EquipmentRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.EquipmentRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.equipment.SaveEquipmentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveEquipmentUseCaseDefinition : (Scope, ParametersHolder) -> SaveEquipmentUseCase {

    /**
     * Arguments are positional, so the get calls must follow the constructor's parameter order.
     * Each has a different type, so a mismatch fails to compile.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SaveEquipmentUseCase(
            scope.get<EquipmentRemoteRepository>(),
            scope.get<EquipmentRepository>(),
            scope.get<EquipmentAttributesValuesRepository>()
    )
}
