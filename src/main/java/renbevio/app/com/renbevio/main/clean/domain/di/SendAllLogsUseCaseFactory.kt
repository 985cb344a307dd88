/*
 * Supplies a SendAllLogsUseCase to Koin, filling its only constructor argument from the scope by
 * type; a new instance comes from each invoke.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.synclogs.SendAllLogsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SendAllLogsUseCaseFactory :
    Function2<Scope, ParametersHolder, SendAllLogsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SendAllLogsUseCase {
        return SendAllLogsUseCase(
            scope.get()
        )
    }
}
