/*
 * Builds a CleanPicturePreviewViewModel for Koin, resolving its single dependency,
 * SendPhotosRecognitionOnlineUseCase, from the scope passed to invoke.
 */
package renbevio.app.com.renbevio.main.clean.presentation.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.recognition.SendPhotosRecognitionOnlineUseCase
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.CleanPicturePreviewViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Extending Lambda with arity 2 and implementing Function2 lets this singleton be passed wherever
 * Koin expects a definition that takes a Scope and a ParametersHolder.
 */
internal object CleanPicturePreviewViewModelDefinition : Lambda<CleanPicturePreviewViewModel>(2), Function2<Scope, ParametersHolder, CleanPicturePreviewViewModel> {
    override fun invoke(scope: Scope, args: ParametersHolder): CleanPicturePreviewViewModel {
        val sendPhotosRecognitionOnlineUseCase = scope.get<SendPhotosRecognitionOnlineUseCase>(SendPhotosRecognitionOnlineUseCase::class, null, null)
        return CleanPicturePreviewViewModel(sendPhotosRecognitionOnlineUseCase)
    }
}
