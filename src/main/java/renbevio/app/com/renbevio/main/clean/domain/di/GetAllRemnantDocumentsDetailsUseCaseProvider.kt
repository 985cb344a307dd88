/*
 * Creates the use case that reads all remnant document details, giving it one repository resolved
 * from the Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.RemnantDocumentsDetailsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.remnantsdocumentsdetails.GetAllRemnantDocumentsDetailsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The object is itself a (Scope, ParametersHolder) function, so a Koin module can pass it as a
 * definition body. Being an object, one stateless instance serves every resolution.
 */
internal object GetAllRemnantDocumentsDetailsUseCaseProvider : (Scope, ParametersHolder) -> GetAllRemnantDocumentsDetailsUseCase {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetAllRemnantDocumentsDetailsUseCase =
            parametersHolder
                    .run {
                        // The repository is looked up by type on each call. A
                        // RemnantDocumentsDetailsRepository definition must be visible from this
                        // scope, or Koin throws during resolution. The supplied parameters are not
                        // read.
                        GetAllRemnantDocumentsDetailsUseCase(
                                scope.get<RemnantDocumentsDetailsRepository>()
                        )
                    }

}
