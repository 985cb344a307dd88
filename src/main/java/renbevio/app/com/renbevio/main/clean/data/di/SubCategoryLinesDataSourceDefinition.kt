/*
 * Builds a SubCategoryLinesDataSource from the SubCategoryLinesDao fetched out of the calling Koin
 * scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.SubCategoryLinesDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SubCategoryLinesDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A single object instance whose invoke matches the Scope-plus-parameters signature Koin calls for
 * a definition.
 */
internal object SubCategoryLinesDataSourceDefinition : Function2<Scope, ParametersHolder, SubCategoryLinesDataSource> {
    /**
     * If no SubCategoryLinesDao binding exists, the lookup throws and nothing is constructed.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubCategoryLinesDataSource =
        SubCategoryLinesDataSource(
            scope.get<SubCategoryLinesDao>(),
        )
}
