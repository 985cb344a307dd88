/*
 * Builds a SyncEquipmentAttributesUseCase for Koin around the SaveEquipmentAttributesUseCase
 * resolved from the calling scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.equipmentattributes.SaveEquipmentAttributesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.equipmentattributes.SyncEquipmentAttributesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncEquipmentAttributesUseCaseDefinition : (Scope, ParametersHolder) -> SyncEquipmentAttributesUseCase {

    /**
     * When SaveEquipmentAttributesUseCaseDefinition builds the Save use case, resolving it also
     * needs both equipment attributes repositories.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SyncEquipmentAttributesUseCase(
            scope.get<SaveEquipmentAttributesUseCase>()
    )
}
