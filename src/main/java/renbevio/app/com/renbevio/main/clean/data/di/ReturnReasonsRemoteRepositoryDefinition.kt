/*
 * Builds the return reasons repository for Koin and exposes the implementation only through its
 * domain interface.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.repository.ReturnReasonsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.ReturnReasonsRemoteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReturnReasonsRemoteRepositoryDefinition :
    Function2<Scope, ParametersHolder, ReturnReasonsRemoteRepository> {
  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder
  ): ReturnReasonsRemoteRepository {
    // The remote source is looked up by type in the scope, so this needs the matching source
    // definition to be registered.
    return ReturnReasonsRemoteRepositoryImpl(
        dataRemoteSource = scope.get()
    )
  }
}
