/*
 * Binds the domain SubBrandsRepository to SubBrandsRepositoryImpl, which is fed by the
 * SubBrandsDataSource produced by its own definition.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.SubBrandsDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.SubBrandsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.SubBrandsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SubBrandsRepositoryDefinition : (Scope, ParametersHolder) ->
SubBrandsRepository {
    /**
     * The declared return type is the domain interface, so callers see only SubBrandsRepository.
     * Resolution fails if no SubBrandsDataSource is registered in or above this scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubBrandsRepository =
        SubBrandsRepositoryImpl(scope.get<SubBrandsDataSource>())
}
