/*
 * Koin definition for SyncDiscountCustomTypesUseCase that combines a discount-custom-types
 * repository with a SaveDiscountCustomTypesUseCase, both resolved from the same scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.promobudgets.SyncDiscountCustomTypesUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncDiscountCustomTypesUseCaseFactory
    : Function2<Scope, ParametersHolder, SyncDiscountCustomTypesUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncDiscountCustomTypesUseCase {
        // The save use case is itself looked up in the container, so a definition for it must be
        // registered in a scope reachable from this one.
        return SyncDiscountCustomTypesUseCase(
            repoDiscountCustomTypes = scope.get(),
            saveDiscountCustomTypesUseCase = scope.get()
        )
    }
}
