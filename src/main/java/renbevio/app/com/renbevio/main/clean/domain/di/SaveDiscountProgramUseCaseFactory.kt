/*
 * Wires a SaveDiscountProgramUseCase to eight repositories fetched from the Koin scope. One is the
 * remote discount program source. The others are local stores for the program itself and for its
 * clients, TT, links, order amounts, payment delay and channel sales. Every invocation builds a
 * new use case object around whatever instances the scope returns.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramChannelSalesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramClientsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramLinksRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramOrderAmountsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramPaymentDelayRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramTtRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.discountprogram.SaveDiscountProgramUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The object has no fields, so each call repeats all eight lookups rather than caching them.
 */
internal object SaveDiscountProgramUseCaseFactory : (Scope, ParametersHolder) -> SaveDiscountProgramUseCase {
    /**
     * Kotlin evaluates the named arguments in the order they are written. Resolution therefore
     * stops at the first repository type in this list that has no definition in scope, where
     * scope.get throws. The ParametersHolder is ignored, so values passed at injection time have
     * no effect on the result.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveDiscountProgramUseCase = SaveDiscountProgramUseCase(
        repoRemoteDiscountPrograms = scope.get<DiscountProgramRemoteRepository>(),
        repoDiscountProgram = scope.get<DiscountProgramRepository>(),
        repoDiscountProgramClients = scope.get<DiscountProgramClientsRepository>(),
        repoDiscountProgramTT = scope.get<DiscountProgramTtRepository>(),
        repoDiscountProgramLinks = scope.get<DiscountProgramLinksRepository>(),
        repoDiscountProgramOrderAmounts = scope.get<DiscountProgramOrderAmountsRepository>(),
        repoDiscountProgramPaymentDelay = scope.get<DiscountProgramPaymentDelayRepository>(),
        repoDiscountProgramChannelSales = scope.get<DiscountProgramChannelSalesRepository>()
    )
}
