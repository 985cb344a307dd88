/*
 * Supplies a SaveStagesUseCase to Koin by resolving the remote and the plain stages repositories
 * from the calling scope and passing them in that order.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.StagesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StagesRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.stages.SaveStagesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveStagesDefinition : Function2<Scope, ParametersHolder, SaveStagesUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveStagesUseCase =
        SaveStagesUseCase(
            scope.get<StagesRemoteRepository>(qualifier = null),
            scope.get<StagesRepository>(qualifier = null)
        )
}
