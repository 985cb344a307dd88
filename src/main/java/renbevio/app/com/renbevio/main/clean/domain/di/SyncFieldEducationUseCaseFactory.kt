/*
 * Builds a SyncFieldEducationUseCase from SaveFieldEducationUseCase and
 * FieldEducationsRemoteRepository, both taken from the Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.FieldEducationsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.fieldeducation.SaveFieldEducationUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.fieldeducation.SyncFieldEducationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncFieldEducationUseCaseFactory : (Scope, ParametersHolder) -> SyncFieldEducationUseCase {
    /**
     * If SaveFieldEducationUseCaseFactory supplies the save use case, this call also needs its
     * repository and four DAOs to be resolvable, and any missing one makes get throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SyncFieldEducationUseCase(
        scope.get<SaveFieldEducationUseCase>(),
        scope.get<FieldEducationsRemoteRepository>()
    )
}
