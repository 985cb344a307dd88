/*
 * Creates the remote source for the discount program, handing it an api object resolved from the
 * Koin scope that runs this definition.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.DiscountProgramRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
Data/Remote module
*** Source **
 */

internal object DiscountProgramRemoteSourceFactory :
    Function2<Scope, ParametersHolder, DiscountProgramRemoteSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): DiscountProgramRemoteSource {
        // The api type is inferred from the constructor parameter, and resolution fails if nothing
        // provides it.
        return DiscountProgramRemoteSource(api = scope.get())
    }
}
