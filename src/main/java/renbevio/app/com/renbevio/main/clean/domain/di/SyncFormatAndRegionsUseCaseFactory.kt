/*
 * Koin definition for SyncFormatAndRegionsUseCase, which receives a single use-case dependency
 * from the invoking scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.formatsandregions.SyncFormatAndRegionsUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncFormatAndRegionsUseCaseFactory
    : Function2<Scope, ParametersHolder, SyncFormatAndRegionsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncFormatAndRegionsUseCase {
        // The argument name formatAndRegionsUseCase fixes which constructor parameter is filled,
        // and that parameter's declared type picks the definition.
        return SyncFormatAndRegionsUseCase(
            formatAndRegionsUseCase = scope.get()
        )
    }
}
