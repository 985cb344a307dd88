/*
 * Exposes SalePlansDataSource, the five-DAO source from SalePlansDataSourceDefinition, as the
 * domain SalePlansRepository through SalePlansRepositoryImpl.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.SalePlansDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.SalePlansRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.SalePlansRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Consumers depend on the SalePlansRepository interface alone, which keeps the data layer types
 * out of the domain.
 */
internal object SalePlansRepositoryDefinition : Function2<Scope, ParametersHolder, SalePlansRepository> {
    /**
     * Only the single data source is passed here, since the DAOs are already gathered inside it.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SalePlansRepository =
        SalePlansRepositoryImpl(
            scope.get<SalePlansDataSource>(),
        )
}
