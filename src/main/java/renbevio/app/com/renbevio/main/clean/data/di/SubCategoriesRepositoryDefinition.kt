/*
 * Wraps the data source built by SubCategoriesDataSourceDefinition in SubCategoriesRepositoryImpl
 * and returns it as the SubCategoriesRepository interface, chaining DAO to data source to
 * repository.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.SubCategoriesDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.SubCategoriesRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.SubCategoriesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The declared interface type is what other definitions and consumers must request.
 */
internal object SubCategoriesRepositoryDefinition : Function2<Scope, ParametersHolder, SubCategoriesRepository> {
    /**
     * The repository and its data source are resolved from the same scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubCategoriesRepository =
        SubCategoriesRepositoryImpl(
            scope.get<SubCategoriesDataSource>(),
        )
}
