/*
 * Binds FakeEventsRepository to FakeEventsRepositoryImpl, resolving the implementation's single
 * constructor argument from the scope; the object holds no state, so one definition can serve
 * every invocation.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.repository.FakeEventsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.FakeEventsRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FakeEventsRepositoryDefinition : Function2<Scope, ParametersHolder, FakeEventsRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): FakeEventsRepository =
        FakeEventsRepositoryImpl(scope.get())
}
