/*
 * Exposes the data source from SubCategoryLinesDataSourceDefinition as the domain
 * SubCategoryLinesRepository, so resolving the repository first resolves the data source, and that
 * in turn resolves the DAO.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.SubCategoryLinesDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.SubCategoryLinesRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.SubCategoryLinesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Returning the interface type means SubCategoryLinesRepositoryImpl stays hidden from consumers.
 */
internal object SubCategoryLinesRepositoryDefinition : Function2<Scope, ParametersHolder, SubCategoryLinesRepository> {
    /**
     * Changing which implementation backs the repository only requires editing this constructor
     * call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubCategoryLinesRepository =
        SubCategoryLinesRepositoryImpl(
            scope.get<SubCategoryLinesDataSource>(),
        )
}
