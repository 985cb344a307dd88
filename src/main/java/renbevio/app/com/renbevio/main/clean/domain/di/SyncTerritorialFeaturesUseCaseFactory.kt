/*
 * Creates a SyncTerritorialFeaturesUseCase for Koin, pairing a save-territorial-features use case
 * with a local points-of-sale repository, both taken from the scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.territorialreature.SyncTerritorialFeaturesUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncTerritorialFeaturesUseCaseFactory
    : Function2<Scope, ParametersHolder, SyncTerritorialFeaturesUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncTerritorialFeaturesUseCase {
        // The use case is resolved first and then the repository, and a failure in either lookup
        // stops construction.
        return SyncTerritorialFeaturesUseCase(
            saveTerritorialFeaturesUseCase = scope.get(),
            repoLocalPointsOfSale = scope.get()
        )
    }
}
