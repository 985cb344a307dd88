/*
 * Builds a SyncEquipmentUseCase for Koin from the SaveEquipmentUseCase and the
 * PointsOfSaleRepository, both resolved from the calling scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.equipment.SaveEquipmentUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.equipment.SyncEquipmentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncEquipmentUseCaseDefinition : (Scope, ParametersHolder) -> SyncEquipmentUseCase {

    /**
     * Like the planograms definition, this Sync definition also takes PointsOfSaleRepository. The
     * other Sync definitions take only their Save use case.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SyncEquipmentUseCase(
            scope.get<SaveEquipmentUseCase>(),
            scope.get<PointsOfSaleRepository>()
    )
}
