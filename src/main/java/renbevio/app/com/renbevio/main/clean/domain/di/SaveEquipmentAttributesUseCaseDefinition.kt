/*
 * Builds a SaveEquipmentAttributesUseCase for Koin, pairing the remote equipment attributes
 * repository with the local one, both resolved from the calling scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.EquipmentAttributesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.EquipmentAttributesRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.equipmentattributes.SaveEquipmentAttributesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This object has the same shape as Koin's definition lambda, Scope.(ParametersHolder) -> T, so it
 * can be passed to a module declaration in place of a lambda.
 */
internal object SaveEquipmentAttributesUseCaseDefinition : (Scope, ParametersHolder) -> SaveEquipmentAttributesUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = SaveEquipmentAttributesUseCase(
            scope.get<EquipmentAttributesRemoteRepository>(),
            scope.get<EquipmentAttributesRepository>()
    )
}
