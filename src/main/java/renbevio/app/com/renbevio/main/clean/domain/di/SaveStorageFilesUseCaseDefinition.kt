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

/**
 * Eight repositories are resolved in constructor order; the StorageFile types are distinct, so
 * each needs its own unqualified binding or this definition fails.
 */
internal object SaveStorageFilesUseCaseDefinition : Function2<Scope, ParametersHolder, SaveStorageFilesUseCase> {
	/**
	 * Adding, removing or reordering constructor parameters requires the same change to these get
	 * calls.
	 */
	override fun invoke(_this: Scope, parameters: ParametersHolder): SaveStorageFilesUseCase = 
		SaveStorageFilesUseCase(
			_this.get(StorageFilesRemoteRepository::class, null, null),
			_this.get(StorageFilesRepository::class, null, null),
			_this.get(StorageFileTTRepository::class, null, null),
			_this.get(StorageFoldersRepository::class, null, null),
			_this.get(StorageFileQuestItemRepository::class, null, null),
			_this.get(StorageFileQuestHeadersRepository::class, null, null),
			_this.get(StorageFileChannelSalesRepository::class, null, null),
			_this.get(StorageFileRetailersRepository::class, null, null)
		)
}
