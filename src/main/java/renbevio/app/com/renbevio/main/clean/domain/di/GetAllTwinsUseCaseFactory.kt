/*
 * Builds a GetAllTwinsUseCase for Koin by resolving a TwinsRepository from the scope it receives
 * and passing it to the use case constructor.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.TwinsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.twins.GetAllTwinsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetAllTwinsUseCaseFactory : (Scope, ParametersHolder) -> GetAllTwinsUseCase {
    /**
     * The ParametersHolder is never read. If the scope has no TwinsRepository definition,
     * scope.get throws and no use case is created.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetAllTwinsUseCase =
        GetAllTwinsUseCase(
            twinsRepository = scope.get<TwinsRepository>()
        )
}
