/*
 * Builds a PromoDiscountUseCase for the Koin container from two repositories looked up in the
 * resolving scope. Its Function2 shape of Scope and ParametersHolder matches the function type
 * Koin accepts as a definition.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.RemainsDiscountOrActionsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.promoDiscount.PromoDiscountUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PromoDiscountUseCaseDefinition : Function2<Scope, ParametersHolder, PromoDiscountUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): PromoDiscountUseCase {
        // Each get runs when the definition is invoked, and it throws if that type has no
        // definition reachable from the scope.
        return PromoDiscountUseCase(
                scope.get<DiscountProgramRepository>(),
                scope.get<RemainsDiscountOrActionsRemoteRepository>()
        )
    }

}
