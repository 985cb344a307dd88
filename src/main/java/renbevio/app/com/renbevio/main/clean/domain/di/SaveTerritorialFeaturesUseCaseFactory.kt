/*
 * Koin definition for SaveTerritorialFeaturesUseCase that resolves the remote and the local
 * territorial-features repositories from the scope, passes them by name and ignores any
 * parameters.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.TerritorialFeaturesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.TerritorialFeaturesRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.territorialreature.SaveTerritorialFeaturesUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveTerritorialFeaturesUseCaseFactory
    : Function2<Scope, ParametersHolder, SaveTerritorialFeaturesUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveTerritorialFeaturesUseCase {
        // The remote repository is resolved before the local one, and a missing definition for
        // either aborts construction, so the use case is never built with only one repository.
        return SaveTerritorialFeaturesUseCase(
            repoRemoteTerritorialFeatures = scope.get<TerritorialFeaturesRemoteRepository>(),
            repoLocalTerritorialFeatures = scope.get<TerritorialFeaturesRepository>()
        )
    }
}
