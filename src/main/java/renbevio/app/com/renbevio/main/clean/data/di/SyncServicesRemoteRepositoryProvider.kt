/*
 * Builds the sync-services repository for Koin. It resolves SyncServicesRemoteSource from the
 * scope and wraps it in SyncServicesRemoteRepositoryImpl, giving a chain of repository, then
 * source, then SingleRequestApi.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.SyncServicesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.SyncServicesRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.SyncServicesRemoteRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncServicesRemoteRepositoryProvider :
	Function2<Scope, ParametersHolder, SyncServicesRemoteRepository> {

	/**
	 * Injection parameters are unused. A missing unqualified source definition makes the scope
	 * lookup throw rather than yield null.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): SyncServicesRemoteRepository =
		SyncServicesRemoteRepositoryImpl(
			dataRemoteSource = scope.get(clazz = SyncServicesRemoteSource::class, qualifier = null, parameters = null)
		)
}
