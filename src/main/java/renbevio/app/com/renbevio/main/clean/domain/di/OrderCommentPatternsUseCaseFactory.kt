/*
 * Builds an OrderCommentPatternsUseCase by resolving its single repository from the Koin scope at
 * each call.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.OrderCommentPatternsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.orderheader.OrderCommentPatternsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * As a function of Scope and ParametersHolder, this object fits the shape of a Koin definition, so
 * it can be passed where Koin expects one.
 */
internal object OrderCommentPatternsUseCaseFactory : (Scope, ParametersHolder) -> OrderCommentPatternsUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = OrderCommentPatternsUseCase(
        scope.get<OrderCommentPatternsRepository>()
    )
}
