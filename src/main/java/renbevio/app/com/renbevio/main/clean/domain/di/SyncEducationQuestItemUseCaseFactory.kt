/*
 * Builds a SyncEducationQuestItemUseCase from SaveFieldEducationQuestItemsUseCase and
 * FieldEducationsQuestItemsRemoteRepository, both resolved from the Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.FieldEducationsQuestItemsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.fieldeducation.SaveFieldEducationQuestItemsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.fieldeducation.SyncEducationQuestItemUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncEducationQuestItemUseCaseFactory : (Scope, ParametersHolder) -> SyncEducationQuestItemUseCase {
    /**
     * Resolving the save use case needs whatever its own definition needs, such as
     * FieldEducationQuestItemsLocalRepository when SaveFieldEducationQuestItemsUseCaseFactory
     * supplies it.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SyncEducationQuestItemUseCase(
        scope.get<SaveFieldEducationQuestItemsUseCase>(),
        scope.get<FieldEducationsQuestItemsRemoteRepository>()
    )
}
