/*
 * Offers the coincidence level as a camera option by listing the localized names of LOW, MEDIUM
 * and HIGH, and stores the chosen name in the current activity's private preferences under
 * Coincidence2ImagesMode. get passes the stored name through CoincidenceMode.fromString and
 * returns that mode's name. An unknown or stale string, such as one saved while another language
 * was active, therefore comes back as MEDIUM's name.
 */
package renbevio.app.com.renbevio.main.camera.view.options

import android.content.Context

import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraView

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.camera.view.Option
import renbevio.app.com.renbevio.main.clean.App

class Coincidence2ImagesMode :
    Option<String>(App.currentActivity.getString(R.string.camera_coincidence_name)) {

    override fun getAll(view: CameraView, options: CameraOptions): Collection<String> {
        val context = view.context
        return ArrayList(listOf(
            CoincidenceMode.LOW.getName(context),
            CoincidenceMode.MEDIUM.getName(context),
            CoincidenceMode.HIGH.getName(context)))
    }

    override fun set(view: CameraView, value: String) {
        with(App.currentActivity.getPreferences(Context.MODE_PRIVATE).edit()) {
            putString("Coincidence2ImagesMode", value)
            apply()
        }
    }

    override fun get(view: CameraView): String {
        val sp = App.currentActivity.getPreferences(Context.MODE_PRIVATE)
        return CoincidenceMode.fromString(view.context, sp.getString("Coincidence2ImagesMode",
            CoincidenceMode.MEDIUM.getName(view.context))).getName(view.context)
    }

    companion object{
        // Custom method to convert String to CoincidenceMode
        fun fromString(context: Context, name: String): CoincidenceMode {
            // Names are compared case-insensitively against the localized labels, and a string
            // with no match gives MEDIUM.
            return CoincidenceMode.entries.find { it.getName(context).equals(name, ignoreCase = true) } ?: CoincidenceMode.MEDIUM
        }
    }
}
