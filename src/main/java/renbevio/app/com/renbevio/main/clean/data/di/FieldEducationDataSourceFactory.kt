/*
 * Koin definition for FieldEducationDataSource. Its invoke has the Scope-plus-parameters shape
 * Koin expects and builds a new data source over the registered FieldEducationDao.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.FieldEducationDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FieldEducationDataSourceFactory:
    Function2<Scope, ParametersHolder, FieldEducationDataSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): FieldEducationDataSource {
        // The DAO must already be resolvable in this scope, or resolution fails.
        return FieldEducationDataSource(scope.get<FieldEducationDao>(null,null))
    }
}
