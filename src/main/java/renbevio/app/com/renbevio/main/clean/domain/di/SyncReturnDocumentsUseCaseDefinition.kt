/*
 * Creates SyncReturnDocumentsUseCase for Koin from SaveReturnDocumentsUseCase and
 * PointsOfSaleRepository, both fetched from the resolving scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.returndocuments.SaveReturnDocumentsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.returndocuments.SyncReturnDocumentsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncReturnDocumentsUseCaseDefinition : Function2<Scope, ParametersHolder, SyncReturnDocumentsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncReturnDocumentsUseCase {
        // The save use case comes first and the points-of-sale repository second. The save use
        // case in turn needs its three return document repositories to resolve.
        return SyncReturnDocumentsUseCase(
            scope.get<SaveReturnDocumentsUseCase>(),
            scope.get<PointsOfSaleRepository>()
        )
    }
}
