/*
 * Creates SyncPaymentDocumentsUseCase for Koin from SavePaymentDocumentsUseCase and
 * PointsOfSaleRepository, both taken from the resolving scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.paymentdocuments.SavePaymentDocumentsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.paymentdocuments.SyncPaymentDocumentsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncPaymentDocumentsUseCaseDefinition : Function2<Scope, ParametersHolder, SyncPaymentDocumentsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncPaymentDocumentsUseCase {
        // The save use case goes first and the points-of-sale repository second. Resolving the
        // save use case also pulls in its remote and local payment documents repositories.
        return SyncPaymentDocumentsUseCase(
            scope.get<SavePaymentDocumentsUseCase>(),
            scope.get<PointsOfSaleRepository>()
        )
    }
}
