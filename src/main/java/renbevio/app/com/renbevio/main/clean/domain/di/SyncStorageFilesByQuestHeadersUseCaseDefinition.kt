/*
 * Builds a SyncStorageFilesByQuestHeadersUseCase for Koin, giving it the SaveStorageFilesUseCase
 * resolved from the current scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.storagefiles.SaveStorageFilesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.storagefiles.SyncStorageFilesByQuestHeadersUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncStorageFilesByQuestHeadersUseCaseDefinition : Function2<Scope, ParametersHolder, SyncStorageFilesByQuestHeadersUseCase> {
	/**
	 * Resolving the save use case pulls in all eight storage-related repositories it depends on,
	 * so a missing binding for any of them makes this lookup fail as well.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): SyncStorageFilesByQuestHeadersUseCase = 
		SyncStorageFilesByQuestHeadersUseCase(
			scope.get(SaveStorageFilesUseCase::class, null, null)
		)
}
