/*
 * Supplies a SaveVisitEndReasonsUseCase to Koin; the object has the scope-and-parameters function
 * shape of a Koin definition, so it can stand in for a definition lambda.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.VisitEndReasonsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.VisitEndReasonsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.visitendreasons.SaveVisitEndReasonsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveVisitEndReasonsDefinition :
    Function2<Scope, ParametersHolder, SaveVisitEndReasonsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveVisitEndReasonsUseCase =
        SaveVisitEndReasonsUseCase(
            scope.get<VisitEndReasonsRemoteRepository>(qualifier = null),
            scope.get<VisitEndReasonsRepository>(qualifier = null)
        )
}
