/*
 * Supplies a SyncStagesUseCase to Koin, handing it the SaveStagesUseCase from the current scope,
 * the type SaveStagesDefinition builds.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.stages.SaveStagesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.stages.SyncStagesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncStagesDefinition : Function2<Scope, ParametersHolder, SyncStagesUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncStagesUseCase =
        SyncStagesUseCase(
            scope.get<SaveStagesUseCase>(qualifier = null)
        )
}
