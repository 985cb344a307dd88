/*
 * Creates a RemnantDocumentsDetailsDataSource with one constructor dependency resolved from the
 * scope; that resolution happens each time Koin runs this definition, not when the object is
 * loaded.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.RemnantDocumentsDetailsDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object  RemnantDocumentsDetailsDataSourceDefinition : Function2<Scope, ParametersHolder, RemnantDocumentsDetailsDataSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): RemnantDocumentsDetailsDataSource =
            RemnantDocumentsDetailsDataSource(scope.get())
}
