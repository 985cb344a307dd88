/*
 * Creates a SendPhotosRecognitionOnlineUseCase for Koin, passing it only the remote recognition
 * repository resolved from the scope. The use case gets no local store here.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.RecognitionOnlineRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.recognition.SendPhotosRecognitionOnlineUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SendPhotosRecognitionOnlineUseCaseDefinition : Function2<Scope, ParametersHolder, SendPhotosRecognitionOnlineUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SendPhotosRecognitionOnlineUseCase {
        // The lookup throws if no RecognitionOnlineRemoteRepository definition is reachable from
        // this scope.
        return SendPhotosRecognitionOnlineUseCase(
            scope.get<RecognitionOnlineRemoteRepository>()
        )
    }

}
