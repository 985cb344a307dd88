/*
 * Builds a SyncStorageFilesUseCase for Koin around a SaveStorageFilesUseCase resolved from the
 * current scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.storagefiles.SaveStorageFilesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.storagefiles.SyncStorageFilesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncStorageFilesUseCaseDefinition : Function2<Scope, ParametersHolder, SyncStorageFilesUseCase> {
	/**
	 * The lookup uses no qualifier or parameters. It succeeds only if every repository that
	 * SaveStorageFilesUseCase needs is also bound.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): SyncStorageFilesUseCase = 
		SyncStorageFilesUseCase(
			scope.get(SaveStorageFilesUseCase::class, null, null)
		)
}
