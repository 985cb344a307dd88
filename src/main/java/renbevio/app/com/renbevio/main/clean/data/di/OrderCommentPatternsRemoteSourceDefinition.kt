/*
 * Builds the order comment patterns remote source for Koin, taking its API object from the calling
 * scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.OrderCommentPatternsRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/********************** EntityOrderCommentPatterns  *****************************/
internal object OrderCommentPatternsRemoteSourceDefinition :
    Function2<Scope, ParametersHolder, OrderCommentPatternsRemoteSource> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): OrderCommentPatternsRemoteSource {
    // The type of the API object is inferred from the constructor parameter, and the lookup fails
    // if Koin holds no matching definition.
    return OrderCommentPatternsRemoteSource(
      api = scope.get(),
    )
  }
}
