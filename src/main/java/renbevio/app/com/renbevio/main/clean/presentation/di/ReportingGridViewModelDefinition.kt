/*
 * Builds a ReportingGridViewModel for Koin from three repositories plus PlanogramsDao and
 * QuestAnswersDao. All five come from the scope passed to invoke, the repository interfaces
 * included, so Koin must hold bindings that map each interface to an implementation.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.PlanogramsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestAnswersDao
import renbevio.app.com.renbevio.main.clean.domain.repository.LastAnswerFilesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemConditionsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemsRepository
import renbevio.app.com.renbevio.main.clean.presentation.activity.reporting.ReportingGridViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReportingGridViewModelDefinition : Lambda<ReportingGridViewModel>(2), Function2<Scope, ParametersHolder, ReportingGridViewModel> {
    override fun invoke(scope: Scope, args: ParametersHolder): ReportingGridViewModel {
        // Each get uses a null qualifier and null parameters, so only the default definition of
        // each type is considered.
        val questItemConditionsRepository = scope.get<QuestItemConditionsRepository>(QuestItemConditionsRepository::class, null, null)
        val questItemsRepository = scope.get<QuestItemsRepository>(QuestItemsRepository::class, null, null)
        val lastAnswerFilesRepository = scope.get<LastAnswerFilesRepository>(LastAnswerFilesRepository::class, null, null)
        val planogramsDao = scope.get<PlanogramsDao>(PlanogramsDao::class, null, null)
        val questAnswersDao = scope.get<QuestAnswersDao>(QuestAnswersDao::class, null, null)
        // The positional order here must match the constructor: the three repositories first, then
        // the two DAOs.
        return ReportingGridViewModel(questItemConditionsRepository,questItemsRepository,lastAnswerFilesRepository, planogramsDao, questAnswersDao)
    }
}
