/*
 * Exposes an ON/OFF camera option and keeps the choice in the current activity's private
 * preferences under the key AutoPhotoMode. Until a value has been saved, get falls back to ON or
 * OFF according to LocalSettings.isEnableAutoPhotoBurst.
 */
package renbevio.app.com.renbevio.main.camera.view.options

import android.content.Context

import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraView

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.camera.view.Option
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.services.LocalSettings

class AutoPhotoMode :
    Option<String>(App.currentActivity.getString(R.string.camera_auto_photo_mode)) {

    override fun getAll(view: CameraView, options: CameraOptions): Collection<String> {
        return listOf("ON", "OFF").toCollection(ArrayList())
    }

    override fun set(view: CameraView, value: String) {
        with(App.currentActivity.getPreferences(Context.MODE_PRIVATE).edit()) {
            putString("AutoPhotoMode", value)
            apply()
        }
    }

    override fun get(view: CameraView): String {
        val sp = App.currentActivity.getPreferences(Context.MODE_PRIVATE)
        // A missing key returns the non-null default, so the !! depends only on stored values,
        // which set always writes as non-null strings.
        return sp.getString("AutoPhotoMode",
            if (LocalSettings.isEnableAutoPhotoBurst()) "ON" else "OFF")!!
    }
}
