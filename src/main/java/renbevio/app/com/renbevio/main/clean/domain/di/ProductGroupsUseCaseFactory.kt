/*
 * Supplies ProductGroupsUseCase instances to Koin, filling their one constructor argument from the
 * scope and ignoring any definition parameters; every invoke builds a new use case.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.productgroups.ProductGroupsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductGroupsUseCaseFactory :
    Function2<Scope, ParametersHolder, ProductGroupsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductGroupsUseCase {
        return ProductGroupsUseCase(
            scope.get()
        )
    }
}
