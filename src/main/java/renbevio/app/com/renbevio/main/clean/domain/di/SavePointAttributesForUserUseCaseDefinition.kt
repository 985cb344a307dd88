/*
 * Assembles SavePointAttributesForUserUseCase for Koin from four dependencies resolved from the
 * scope. These are the remote and local point attribute repositories, the point attributes DAO
 * from the data layer, and the points-of-sale photo repository.
 * SyncPointAttributesForUserUseCaseDefinition resolves this use case in turn.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.PointAttributesForUserDao
import renbevio.app.com.renbevio.main.clean.domain.repository.PointAttributesForUserRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PointAttributesForUserRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSalePhotoRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.pointattributesforuser.SavePointAttributesForUserUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SavePointAttributesForUserUseCaseDefinition : Function2<Scope, ParametersHolder, SavePointAttributesForUserUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SavePointAttributesForUserUseCase {
        // The DAO is injected next to the repositories, so a DAO definition must also be
        // registered for this use case to resolve. The argument order follows the constructor.
        return SavePointAttributesForUserUseCase(
            scope.get<PointAttributesForUserRemoteRepository>(),
            scope.get<PointAttributesForUserRepository>(),
            scope.get<PointAttributesForUserDao>(),
            scope.get<PointsOfSalePhotoRepository>()
        )
    }
}
