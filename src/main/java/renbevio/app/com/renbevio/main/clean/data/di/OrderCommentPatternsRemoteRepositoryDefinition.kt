/*
 * Builds the order comment patterns repository for Koin and exposes the implementation only
 * through its domain interface.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.repository.OrderCommentPatternsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderCommentPatternsRemoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderCommentPatternsRemoteRepositoryDefinition :
    Function2<Scope, ParametersHolder, OrderCommentPatternsRemoteRepository> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): OrderCommentPatternsRemoteRepository {
    // The constructor gets its remote source from the scope, which ties this repository to the
    // source definition in the same module set.
    return OrderCommentPatternsRemoteRepositoryImpl(
      dataRemoteSource = scope.get()
    )
  }
}
