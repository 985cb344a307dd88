/*
 * Defines three coincidence levels, each pairing a string resource for its localized label with a
 * numeric value from 0.2 to 0.9.
 */
package renbevio.app.com.renbevio.main.camera.view.options

import android.content.Context

import renbevio.app.com.renbevio.R

enum class CoincidenceMode(private val nameResId: Int, val value: Double, ) {
    LOW(R.string.camera_coincidence_low, 0.2),
    MEDIUM(R.string.camera_coincidence_medium, 0.5),
    HIGH(R.string.camera_coincidence_high, 0.9);

    fun getName(context: Context): String = context.getString(nameResId)

    companion object {
        // Custom method to convert String to CoincidenceMode
        fun fromString(context: Context, name: String?): CoincidenceMode {
            // A null or unmatched name falls back to MEDIUM, whose value is 0.5.
            return entries.find { it.getName(context).equals(name, ignoreCase = true) } ?: MEDIUM
        }
    }
}
