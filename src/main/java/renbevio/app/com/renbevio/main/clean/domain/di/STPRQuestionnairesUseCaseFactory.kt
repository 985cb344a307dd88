/*
 * Koin definition for STPRQuestionnairesUseCase that resolves five dependencies from the scope it
 * is invoked in, named for steps, quest items, answers, discount program and visits.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.questctpr.STPRQuestionnairesUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object STPRQuestionnairesUseCaseFactory
    : Function2<Scope, ParametersHolder, STPRQuestionnairesUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): STPRQuestionnairesUseCase {
        // Each scope.get() infers its type from the matching constructor parameter, so retyping a
        // parameter changes what is looked up.
        return STPRQuestionnairesUseCase(
            stepsLocalRepository = scope.get(),
            questItemsLocalRepository = scope.get(),
            questAnswersRepository = scope.get(),
            discountProgramRepository = scope.get(),
            visitsRepository = scope.get()
        )
    }
}
