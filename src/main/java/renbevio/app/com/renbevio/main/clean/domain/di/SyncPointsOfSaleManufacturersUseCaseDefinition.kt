/*
 * Builds a SyncPointsOfSaleManufacturersUseCase for Koin around the
 * SavePointsOfSaleManufacturersUseCase resolved from the calling scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.pointsofsalemanufacturers.SavePointsOfSaleManufacturersUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.pointsofsalemanufacturers.SyncPointsOfSaleManufacturersUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncPointsOfSaleManufacturersUseCaseDefinition : (Scope, ParametersHolder) -> SyncPointsOfSaleManufacturersUseCase {

    /**
     * Koin throws, and nothing is built, if the scope has no definition for the Save use case or
     * for the repositories that use case needs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SyncPointsOfSaleManufacturersUseCase(
            scope.get<SavePointsOfSaleManufacturersUseCase>()
    )
}
