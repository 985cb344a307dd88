/*
 * Acts as a Koin definition for the sale-point quantity repository, turning the remote source into
 * the domain-facing implementation that callers see only as the repository interface.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.QuantityBySalePointsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.QuantityBySalePointsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.QuantityBySalePointsRemoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QuantityBySalePointsRemoteRepositoryDefinition :
    Function2<Scope, ParametersHolder, QuantityBySalePointsRemoteRepository> {
    /**
     * Each call asks the given scope for the remote source, so that source's own definition must
     * be registered in Koin beforehand.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): QuantityBySalePointsRemoteRepository =
        QuantityBySalePointsRemoteRepositoryImpl(
            scope.get<QuantityBySalePointsRemoteSource>()
        )
}
