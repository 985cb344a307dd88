/*
 * Gives Koin a SendFakeEventsUseCase that pairs a remote fake-events repository with a local one,
 * both fetched from the scope when the definition is invoked.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.FakeEventsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.FakeEventsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.fakeevents.SendFakeEventsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SendFakeEventsUseCaseDefinition : Function2<Scope, ParametersHolder, SendFakeEventsUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SendFakeEventsUseCase {
        // Constructor arguments are positional: the remote repository first, then the local one.
        return  SendFakeEventsUseCase(
            scope.get<FakeEventsRemoteRepository>(),
            scope.get<FakeEventsRepository>()
        )
    }

}
