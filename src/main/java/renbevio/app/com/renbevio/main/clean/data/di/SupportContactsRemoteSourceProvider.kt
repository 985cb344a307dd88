/*
 * Creates SupportContactsRemoteSource for Koin. Unlike the sync-receive sources, it is backed by
 * the unqualified SingleRequestApi taken from the given scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SingleRequestApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.SupportContactsRemoteSource
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SupportContactsRemoteSourceProvider :
	Function2<Scope, ParametersHolder, SupportContactsRemoteSource> {


	/**
	 * Swapping the API type here would also require a matching definition for the new type. The
	 * lookup happens on each invocation and throws if none is found.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): SupportContactsRemoteSource =
		SupportContactsRemoteSource(
			api = scope.get(clazz = SingleRequestApi::class, qualifier = null, parameters = null)
		)
}
