/*
 * Creates SaveReturnDocumentsUseCase for Koin from three repositories in the resolving scope: a
 * remote one, a local documents one and a local document details one.
 * SyncReturnDocumentsUseCaseDefinition depends on the instance produced here.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.ReturnDocumentsDetailsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ReturnDocumentsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ReturnDocumentsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.returndocuments.SaveReturnDocumentsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveReturnDocumentsUseCaseDefinition : Function2<Scope, ParametersHolder, SaveReturnDocumentsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveReturnDocumentsUseCase {
        // The remote repository comes first, then the documents repository and the details
        // repository, matching the constructor positionally.
        return SaveReturnDocumentsUseCase(
            scope.get<ReturnDocumentsRemoteRepository>(),
            scope.get<ReturnDocumentsRepository>(),
            scope.get<ReturnDocumentsDetailsRepository>()
        )
    }
}
