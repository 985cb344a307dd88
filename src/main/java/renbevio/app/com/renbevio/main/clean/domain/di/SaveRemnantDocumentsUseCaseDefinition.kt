/*
 * Builds SaveRemnantDocumentsUseCase for Koin from three repositories resolved out of the calling
 * scope: a remote one, a local documents one and a local document details one.
 * SyncRemnantDocumentsUseCaseDefinition resolves this use case in turn.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.RemnantDocumentsDetailsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.RemnantDocumentsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.RemnantDocumentsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.remnantsdocuments.SaveRemnantDocumentsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveRemnantDocumentsUseCaseDefinition : Function2<Scope, ParametersHolder, SaveRemnantDocumentsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveRemnantDocumentsUseCase {
        // The order follows the constructor's positions: the remote repository first, then the
        // documents repository, then the details repository.
        return SaveRemnantDocumentsUseCase(
            scope.get<RemnantDocumentsRemoteRepository>(),
            scope.get<RemnantDocumentsRepository>(),
            scope.get<RemnantDocumentsDetailsRepository>()
        )
    }
}
