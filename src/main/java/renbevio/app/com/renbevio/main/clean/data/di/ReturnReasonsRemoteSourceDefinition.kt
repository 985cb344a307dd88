/*
 * Builds the return reasons remote source for Koin, taking its API object from the calling scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.ReturnReasonsRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/********************** EntityReturnReasons  *****************************/
internal object ReturnReasonsRemoteSourceDefinition :
    Function2<Scope, ParametersHolder, ReturnReasonsRemoteSource> {
  /**
   * Its scope-and-parameters signature fits a Koin definition, so the object can be registered
   * directly.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): ReturnReasonsRemoteSource {
    return ReturnReasonsRemoteSource(
        api = scope.get(),
    )
  }
}
