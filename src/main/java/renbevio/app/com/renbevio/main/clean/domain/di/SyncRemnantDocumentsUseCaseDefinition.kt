/*
 * Builds SyncRemnantDocumentsUseCase for Koin from SaveRemnantDocumentsUseCase and
 * PointsOfSaleRepository, both resolved from the calling scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.remnantsdocuments.SaveRemnantDocumentsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.remnantsdocuments.SyncRemnantDocumentsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncRemnantDocumentsUseCaseDefinition : Function2<Scope, ParametersHolder, SyncRemnantDocumentsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncRemnantDocumentsUseCase {
        // The save use case is passed first and the points-of-sale repository second. Resolving
        // the save use case also needs its three remnant document repositories registered.
        return SyncRemnantDocumentsUseCase(
            scope.get<SaveRemnantDocumentsUseCase>(),
            scope.get<PointsOfSaleRepository>()
        )
    }
}
