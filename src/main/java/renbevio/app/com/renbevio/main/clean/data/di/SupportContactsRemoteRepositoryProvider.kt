/*
 * Builds the support-contacts repository for Koin. It resolves SupportContactsRemoteSource from
 * the scope and wraps it in SupportContactsRemoteRepositoryImpl, so that source must be resolvable
 * when this runs.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.SupportContactsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.SupportContactsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.SupportContactsRemoteRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SupportContactsRemoteRepositoryProvider :
	Function2<Scope, ParametersHolder, SupportContactsRemoteRepository> {

	/**
	 * Parameters are ignored. The source lookup uses no qualifier, so only its default definition
	 * is matched, and if no definition exists the get call throws.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): SupportContactsRemoteRepository =
		SupportContactsRemoteRepositoryImpl(
			dataRemoteSource = scope.get(clazz = SupportContactsRemoteSource::class, qualifier = null, parameters = null)
		)
}
