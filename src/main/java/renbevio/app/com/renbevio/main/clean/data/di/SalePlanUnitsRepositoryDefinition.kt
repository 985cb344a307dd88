/*
 * Resolves SalePlanUnitsDataSource from the Koin scope and wraps it in
 * SalePlanUnitsRepositoryImpl, exposing it only as the domain SalePlanUnitsRepository.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.SalePlanUnitsDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.SalePlanUnitsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.SalePlanUnitsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Because the return type is the interface, Koin consumers must ask for SalePlanUnitsRepository
 * rather than the implementation class.
 */
internal object SalePlanUnitsRepositoryDefinition : Function2<Scope, ParametersHolder, SalePlanUnitsRepository> {
    /**
     * A missing SalePlanUnitsDataSource binding makes this lookup fail.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SalePlanUnitsRepository =
        SalePlanUnitsRepositoryImpl(
            scope.get<SalePlanUnitsDataSource>(),
        )
}
