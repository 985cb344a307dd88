/*
 * Builds the sales-documents repository for Koin. It resolves SalesDocumentsRemoteSource from the
 * scope and wraps it in SalesDocumentsRemoteRepositoryImpl, so resolving the repository also
 * resolves the source and its API.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.SalesDocumentsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.SalesDocumentsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.SalesDocumentsRemoteRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SalesDocumentsRemoteRepositoryProvider :
	Function2<Scope, ParametersHolder, SalesDocumentsRemoteRepository> {

	/**
	 * Parameters are ignored. The null qualifier means only the default definition of the source
	 * type is used, and if none exists the get call throws.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): SalesDocumentsRemoteRepository =
		SalesDocumentsRemoteRepositoryImpl(
			dataRemoteSource = scope.get(clazz = SalesDocumentsRemoteSource::class, qualifier = null, parameters = null)
		)
}
