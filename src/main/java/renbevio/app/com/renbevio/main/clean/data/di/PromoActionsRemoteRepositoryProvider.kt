/*
 * Builds the promo-actions repository for Koin. It resolves PromoActionsRemoteSource from the
 * scope and wraps it in PromoActionsRemoteRepositoryImpl.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.PromoActionsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.PromoActionsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoActionsRemoteRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Being an object implementing Function2, it can be passed wherever Koin expects a definition
 * lambda taking a scope and parameters.
 */
internal object PromoActionsRemoteRepositoryProvider : Function2<Scope, ParametersHolder, PromoActionsRemoteRepository> {
	/**
	 * The lookup happens on each invocation, so the source definition only has to exist by then,
	 * not at registration time. A missing definition makes get throw.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): PromoActionsRemoteRepository =
		PromoActionsRemoteRepositoryImpl(
			dataRemoteSource = scope.get(clazz = PromoActionsRemoteSource::class, qualifier = null, parameters = null)
		)
}
