/*
 * Supplies the AssignmentDefaultNamesRepository binding: invoke creates an
 * AssignmentDefaultNamesRepositoryImpl whose single dependency Koin resolves from the calling
 * scope, so that type must already be registered there or get throws.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.repository.AssignmentDefaultNamesRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.AssignmentDefaultNamesRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AssignmentDefaultNamesRepositoryDefinition : Function2<Scope, ParametersHolder, AssignmentDefaultNamesRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): AssignmentDefaultNamesRepository =
        AssignmentDefaultNamesRepositoryImpl(scope.get())
}
