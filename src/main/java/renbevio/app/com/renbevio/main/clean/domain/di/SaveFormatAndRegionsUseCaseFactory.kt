/*
 * Builds a SaveFormatAndRegionsUseCase for Koin from a remote and a local formats-and-regions
 * repository found in the scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.formatsandregions.SaveFormatAndRegionsUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveFormatAndRegionsUseCaseFactory
    : Function2<Scope, ParametersHolder, SaveFormatAndRegionsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveFormatAndRegionsUseCase {
        // Both lookups rely on type inference from the constructor and pass no qualifier, so each
        // type must have a definition registered without one.
        return SaveFormatAndRegionsUseCase(
            repoRemoteFormatsAndRegions = scope.get(),
            repoLocalFormatsAndRegions = scope.get()
        )
    }
}
