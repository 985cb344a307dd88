/*
 * Supplies PriceHeaderClientTTsRemoteSource to Koin, backed by the same SyncReceiveDataApi type
 * that the finance, rating, sales and camera sources resolve. No repository provider for it
 * appears alongside.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.PriceHeaderClientTTsRemoteSource
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PriceHeaderClientTTsRemoteSourceProvider :
	Function2<Scope, ParametersHolder, PriceHeaderClientTTsRemoteSource> {

	/**
	 * The parameters holder is unused. The API is looked up with no qualifier, so only the default
	 * SyncReceiveDataApi definition is matched.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): PriceHeaderClientTTsRemoteSource =
		PriceHeaderClientTTsRemoteSource(
			api = scope.get(clazz = SyncReceiveDataApi::class, qualifier = null, parameters = null)
		)
}
