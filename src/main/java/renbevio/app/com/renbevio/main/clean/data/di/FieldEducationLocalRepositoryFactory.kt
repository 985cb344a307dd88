/*
 * Second step of the field-education chain. Each call takes the FieldEducationDataSource that Koin
 * builds, for example through FieldEducationDataSourceFactory, and returns a
 * FieldEducationLocalRepositoryImpl typed as the domain interface.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.FieldEducationDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.FieldEducationLocalRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.FieldEducationLocalRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FieldEducationLocalRepositoryFactory:
    Function2<Scope, ParametersHolder, FieldEducationLocalRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): FieldEducationLocalRepository {
        // The null qualifier and null parameters pick the default binding, and incoming params are
        // dropped.
        return FieldEducationLocalRepositoryImpl(scope.get<FieldEducationDataSource>(null,null))
    }
}
