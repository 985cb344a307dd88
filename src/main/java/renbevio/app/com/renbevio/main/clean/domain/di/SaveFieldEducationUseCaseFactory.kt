/*
 * Builds a SaveFieldEducationUseCase from a repository plus four DAOs from the data.local package,
 * all pulled from the Koin scope, so this domain-layer factory depends directly on data-layer
 * types.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationAnswerDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationQuestHeaderDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationVisitDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationVisitedDao
import renbevio.app.com.renbevio.main.clean.domain.repository.FieldEducationLocalRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.fieldeducation.SaveFieldEducationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveFieldEducationUseCaseFactory : (Scope, ParametersHolder) -> SaveFieldEducationUseCase {
    /**
     * The five get calls run left to right each time invoke is called; if any definition is
     * missing, get throws and no use case is created.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SaveFieldEducationUseCase(
        scope.get<FieldEducationLocalRepository>(),
        scope.get<FieldEducationQuestHeaderDao>(),
        scope.get<FieldEducationVisitDao>(),
        scope.get<FieldEducationVisitedDao>(),
        scope.get<FieldEducationAnswerDao>(),
    )
}
