/*
 * Binds the domain VisitTypesRepository to VisitTypesRepositoryImpl, which is fed by the
 * VisitTypesDataSource produced by its own definition.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.VisitTypesDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.VisitTypesRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.VisitTypesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VisitTypesRepositoryDefinition : (Scope, ParametersHolder) ->
VisitTypesRepository {
    /**
     * The declared return type is the domain interface, so callers see only VisitTypesRepository.
     * Resolution fails if no VisitTypesDataSource is registered in or above this scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): VisitTypesRepository =
        VisitTypesRepositoryImpl(scope.get<VisitTypesDataSource>())
}
