/*
 * Declares an open activity base that exposes a picture preview view model provided by Koin.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity

import androidx.appcompat.app.AppCompatActivity
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.CleanPicturePreviewViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

open class CameraPreviewActivityClean: AppCompatActivity() {
    /**
     * Koin resolves it lazily on first access and ties it to this activity's lifecycle.
     */
    val cleanPicturePreviewViewModel by viewModel<CleanPicturePreviewViewModel>()
}
