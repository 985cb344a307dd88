/*
 * Builds SyncSalePlansUseCase with a single dependency, the SaveSalePlansUseCase resolved from the
 * Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.saleplans.SaveSalePlansUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.saleplans.SyncSalePlansUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncSalePlansUseCaseProvider : (Scope, ParametersHolder) -> SyncSalePlansUseCase {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SyncSalePlansUseCase =
            parametersHolder
                    .run {
                        // No repository is passed here directly; the constructor receives only the
                        // save use case. Changes to the sale plan repositories therefore belong in
                        // SaveSalePlansUseCaseProvider.
                        SyncSalePlansUseCase(
                                scope.get<SaveSalePlansUseCase>()
                        )
                    }

}
