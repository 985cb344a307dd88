/*
 * Binds the domain StepsRepository to StepsRepositoryImpl, which is fed by the StepsDataSource
 * produced by its own definition.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.StepsDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.StepsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.StepsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StepsRepositoryDefinition : (Scope, ParametersHolder) ->
StepsRepository {
    /**
     * The declared return type is the domain interface, so callers see only StepsRepository.
     * Resolution fails if no StepsDataSource is registered in or above this scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): StepsRepository =
        StepsRepositoryImpl(scope.get<StepsDataSource>())
}
