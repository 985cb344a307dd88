/*
 * Builds a FinishAndSendLogsUseCase for Koin by resolving its three constructor dependencies from
 * the given scope, each by the type its constructor position expects; the parameters holder is
 * ignored.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.synclogs.FinishAndSendLogsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FinishAndSendLogsUseCaseFactory :
    Function2<Scope, ParametersHolder, FinishAndSendLogsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FinishAndSendLogsUseCase {
        return FinishAndSendLogsUseCase(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
