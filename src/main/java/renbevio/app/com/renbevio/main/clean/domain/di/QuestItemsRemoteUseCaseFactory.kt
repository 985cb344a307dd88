/*
 * Constructs a QuestItemsRemoteUseCase for Koin by pulling three repositories from the scope: the
 * remote quest-item repository plus two local ones for items and item conditions.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemConditionsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.qitems.QuestItemsRemoteUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QuestItemsRemoteUseCaseFactory
    : Function2<Scope, ParametersHolder, QuestItemsRemoteUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): QuestItemsRemoteUseCase {
        // The lookups run top to bottom, and if any of the three types has no definition in the
        // scope, Koin throws and no use case is built.
        return QuestItemsRemoteUseCase(
            repoRemote = scope.get<QuestItemsRemoteRepository>(),
            repoLocal = scope.get<QuestItemsRepository>(),
            repoLocalQuestItemConditions = scope.get<QuestItemConditionsRepository>()
        )
    }
}
