/*
 * Provides SyncServicesRemoteSource to Koin, built around the default SingleRequestApi from the
 * calling scope. It shares that API type with the support-contacts source.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SingleRequestApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.SyncServicesRemoteSource
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncServicesRemoteSourceProvider :
	Function2<Scope, ParametersHolder, SyncServicesRemoteSource> {

	/**
	 * Each call builds a new source. The API must be resolvable from this scope at that moment.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): SyncServicesRemoteSource =
		SyncServicesRemoteSource(
			api = scope.get(clazz = SingleRequestApi::class, qualifier = null, parameters = null)
		)
}
