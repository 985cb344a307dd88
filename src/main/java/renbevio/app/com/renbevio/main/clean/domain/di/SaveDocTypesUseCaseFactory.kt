/*
 * Produces a SaveDocTypesUseCase from a remote and a local doc types repository, both looked up in
 * the Koin scope passed to invoke.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.DocTypesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DocTypesRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.doctypes.SaveDocTypesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveDocTypesUseCaseFactory : (Scope, ParametersHolder) -> SaveDocTypesUseCase {
    /**
     * Uses the KClass overload of scope.get, which looks up by class just as the reified get<T>()
     * does. The parameters argument is unused, and an unregistered type makes the call throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveDocTypesUseCase =
        SaveDocTypesUseCase(
            repoRemoteDocTypes = scope.get(DocTypesRemoteRepository::class),
            repoLocalDocTypes = scope.get(DocTypesRepository::class)
        )
}
