/*
 * Creates SaveSalePlansUseCase from a remote and a local sale plans repository resolved from the
 * Koin scope. SyncSalePlansUseCaseProvider obtains this use case through the same scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.SalePlansRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SalePlansRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.saleplans.SaveSalePlansUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveSalePlansUseCaseProvider : (Scope, ParametersHolder) -> SaveSalePlansUseCase {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SaveSalePlansUseCase =
            parametersHolder
                    .run {
                        // Dependencies are resolved on every invocation. Whether the repositories
                        // are shared or new instances depends on how they are declared in the Koin
                        // module.
                        SaveSalePlansUseCase(
                                scope.get<SalePlansRemoteRepository>(),
                                scope.get<SalePlansRepository>()
                        )
                    }

}
