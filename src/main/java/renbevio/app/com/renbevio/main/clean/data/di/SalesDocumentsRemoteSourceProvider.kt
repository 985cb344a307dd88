/*
 * Creates SalesDocumentsRemoteSource for Koin from the unqualified SyncReceiveDataApi in the given
 * scope. The sales-documents repository provider asks the scope for this type.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.SalesDocumentsRemoteSource
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SalesDocumentsRemoteSourceProvider :
	Function2<Scope, ParametersHolder, SalesDocumentsRemoteSource> {

	/**
	 * The API must be resolvable from this scope when the call runs, or the lookup throws. Each
	 * invocation constructs a new source.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): SalesDocumentsRemoteSource =
		SalesDocumentsRemoteSource(
			api = scope.get(clazz = SyncReceiveDataApi::class, qualifier = null, parameters = null)
		)
}
