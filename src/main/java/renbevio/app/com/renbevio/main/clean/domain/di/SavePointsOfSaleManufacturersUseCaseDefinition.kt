/*
 * Builds a SavePointsOfSaleManufacturersUseCase for Koin, giving it the remote and local
 * points-of-sale manufacturers repositories taken from the calling scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleManufacturersRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleManufacturersRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.pointsofsalemanufacturers.SavePointsOfSaleManufacturersUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SavePointsOfSaleManufacturersUseCaseDefinition : (Scope, ParametersHolder) -> SavePointsOfSaleManufacturersUseCase {

    /**
     * With an expression body, the return type is inferred as
     * SavePointsOfSaleManufacturersUseCase, which matches the function type the object declares.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SavePointsOfSaleManufacturersUseCase(
            scope.get<PointsOfSaleManufacturersRemoteRepository>(),
            scope.get<PointsOfSaleManufacturersRepository>()
    )
}
