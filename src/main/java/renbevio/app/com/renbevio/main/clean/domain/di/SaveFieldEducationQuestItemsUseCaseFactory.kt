/*
 * Builds a SaveFieldEducationQuestItemsUseCase around the one repository resolved from the Koin
 * scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.FieldEducationQuestItemsLocalRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.fieldeducation.SaveFieldEducationQuestItemsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveFieldEducationQuestItemsUseCaseFactory : (Scope, ParametersHolder) -> SaveFieldEducationQuestItemsUseCase {
    /**
     * If the scope has no definition for FieldEducationQuestItemsLocalRepository, Koin's get
     * throws, so that definition has to exist by the time this is resolved.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SaveFieldEducationQuestItemsUseCase(
        scope.get<FieldEducationQuestItemsLocalRepository>(),
    )
}
