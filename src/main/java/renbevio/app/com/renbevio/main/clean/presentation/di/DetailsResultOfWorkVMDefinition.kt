/*
 * Supplies Koin with a DetailsResultOfWorkVM built by its no-argument constructor, so nothing is
 * resolved from the scope.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.presentation.activity.detailsresultofwork.DetailsResultOfWorkVM
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DetailsResultOfWorkVMDefinition : Lambda<DetailsResultOfWorkVM>(2), Function2<Scope, ParametersHolder, DetailsResultOfWorkVM> {
    override fun invoke(scope: Scope, args: ParametersHolder): DetailsResultOfWorkVM {

        // A new instance is created on every invoke call.
        return DetailsResultOfWorkVM()
    }
}
