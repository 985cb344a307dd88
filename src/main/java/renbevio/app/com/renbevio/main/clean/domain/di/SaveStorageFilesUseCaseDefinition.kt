/*
 * Builds a SaveStorageFilesUseCase for Koin from eight repositories resolved from one scope. The
 * first is StorageFilesRemoteRepository, and the rest cover storage files and their links to TT,
 * folders, quest items, quest headers, channel sales and retailers. Koin must be able to resolve
 * all eight for construction to succeed.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileChannelSalesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileQuestHeadersRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileQuestItemRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileRetailersRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileTTRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFilesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFilesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFoldersRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.storagefiles.SaveStorageFilesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveStorageFilesUseCaseDefinition : Function2<Scope, ParametersHolder, SaveStorageFilesUseCase> {
	/**
	 * The lookups run in the order listed here and match the constructor's parameter order. If any
	 * binding is missing, Koin throws partway through, and the repositories already resolved are
	 * simply dropped. None of the lookups uses a qualifier or parameters, and the ParametersHolder
	 * argument is never read.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): SaveStorageFilesUseCase = 
		SaveStorageFilesUseCase(
			scope.get(StorageFilesRemoteRepository::class, null, null),
			scope.get(StorageFilesRepository::class, null, null),
			scope.get(StorageFileTTRepository::class, null, null),
			scope.get(StorageFoldersRepository::class, null, null),
			scope.get(StorageFileQuestItemRepository::class, null, null),
			scope.get(StorageFileQuestHeadersRepository::class, null, null),
			scope.get(StorageFileChannelSalesRepository::class, null, null),
			scope.get(StorageFileRetailersRepository::class, null, null)
		)
}
