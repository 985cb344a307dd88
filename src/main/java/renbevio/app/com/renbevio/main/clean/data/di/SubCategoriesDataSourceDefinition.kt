/*
 * Produces a SubCategoriesDataSource by resolving its SubCategoriesDao from the Koin scope that
 * invokes this definition.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.SubCategoriesDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SubCategoriesDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Fits Koin's definition signature, so it can be registered in place of an inline factory lambda.
 */
internal object SubCategoriesDataSourceDefinition : Function2<Scope, ParametersHolder, SubCategoriesDataSource> {
    /**
     * Resolution fails here if SubCategoriesDao is not registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubCategoriesDataSource =
        SubCategoriesDataSource(
            scope.get<SubCategoriesDao>(),
        )
}
