/*
 * Describes the settings a camera options panel can list. Each Option reads the current value from
 * a CameraView, lists the values the camera offers through CameraOptions, and applies a chosen
 * value. ControlOption and GestureOption cover the library's controls and gesture mappings
 * generically, and SizeOption changes the view's layout parameters. The rest read their own
 * sources, such as the grid colour or shared preferences. toString labels each value: an enum
 * value such as AUTO_FOCUS is shown as "auto focus".
 */
package renbevio.app.com.renbevio.main.camera.view

import android.graphics.Color
import android.preference.PreferenceManager
import androidx.core.util.Pair
import android.view.ViewGroup
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Control
import com.otaliastudios.cameraview.gesture.Gesture
import com.otaliastudios.cameraview.gesture.GestureAction

/**
 * One setting of the camera settings panel: its name, the values it can take on this camera,
 * and how to read and apply it.
 */
abstract class Option<T : Any>(val name: String) {

    /**
     * Reads the value now in effect on the view.
     */
    abstract fun get(view: CameraView): T

    /**
     * Gives the choices to list. The view is passed as well, so size options can measure the
     * screen.
     */
    abstract fun getAll(view: CameraView, options: CameraOptions): Collection<T>

    abstract fun set(view: CameraView, value: T)

    /** The text a value is listed under. */
    open fun toString(value: T): String = value.toString().replace("_", " ").lowercase()

    /** A setting backed by one of the camera view's controls. */
    open class ControlOption<T : Control>(private val controlClass: Class<T>, name: String) : Option<T>(name) {
        // view.get returns the control of the given class that the view currently uses.
        override fun get(view: CameraView): T = view.get(controlClass)

        // Only the values this camera reports as supported are listed.
        override fun getAll(view: CameraView, options: CameraOptions): Collection<T> = options.getSupportedControls(controlClass)

        // The view works out which control to change from the value's own type.
        override fun set(view: CameraView, value: T) = view.set(value)
    }

    /** The action a gesture triggers. */
    open class GestureOption(private val gesture: Gesture, name: String) : Option<GestureAction>(name) {
        override fun get(view: CameraView): GestureAction = view.getGestureAction(gesture)

        /**
         * An action is offered only when the gesture can be mapped to it and the camera supports
         * it.
         */
        override fun getAll(view: CameraView, options: CameraOptions): Collection<GestureAction> =
            GestureAction.values().filter { gesture.isAssignableTo(it) && options.supports(it) }

        override fun set(view: CameraView, value: GestureAction) {
            view.mapGesture(gesture, value)
        }
    }

    /** Size of the camera view along one side. */
    abstract class SizeOption(name: String) : Option<Int>(name) {
        override fun getAll(view: CameraView, options: CameraOptions): Collection<Int> {
            val root = view.rootView
            // Sizes are given in dp and converted to pixels, and any larger than the longer side
            // of the root view are dropped. With density 4 and a 1080 by 1920 root, 450 dp becomes
            // 1800 px and stays, while 500 dp becomes 2000 px and is dropped.
            val sizes = listOf(100, 150, 200, 250, 300, 350, 400, 450, 500, 550, 600)
                .map { (it * view.resources.displayMetrics.density).toInt() }
                .filter { it <= maxOf(root.width, root.height) }
            // The two layout constants lead the list, ahead of the fixed sizes.
            return listOf(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT) + sizes
        }

        /**
         * MATCH_PARENT and WRAP_CONTENT are negative constants, so they are labelled by name
         * instead of by number.
         */
        override fun toString(value: Int): String = when (value) {
            ViewGroup.LayoutParams.MATCH_PARENT -> "match parent"
            ViewGroup.LayoutParams.WRAP_CONTENT -> "wrap content"
            else -> value.toString()
        }
    }

    class Width : SizeOption("Width") {
        override fun get(view: CameraView): Int = view.layoutParams.width

        override fun set(view: CameraView, value: Int) {
            view.layoutParams.width = value
            // Setting the params back on the view makes it request a new layout; changing the
            // field alone would not resize the view.
            view.layoutParams = view.layoutParams
        }
    }

    class Height : SizeOption("Height") {
        override fun get(view: CameraView): Int = view.layoutParams.height

        override fun set(view: CameraView, value: Int) {
            view.layoutParams.height = value
            // The params are reassigned for the same reason as in Width, so the new height takes
            // effect.
            view.layoutParams = view.layoutParams
        }
    }

    class Engine : ControlOption<com.otaliastudios.cameraview.controls.Engine>(com.otaliastudios.cameraview.controls.Engine::class.java, "Engine")

    class Flash : ControlOption<com.otaliastudios.cameraview.controls.Flash>(com.otaliastudios.cameraview.controls.Flash::class.java, "Flash")

    class WhiteBalance : ControlOption<com.otaliastudios.cameraview.controls.WhiteBalance>(com.otaliastudios.cameraview.controls.WhiteBalance::class.java, "White Balance")

    class Hdr : ControlOption<com.otaliastudios.cameraview.controls.Hdr>(com.otaliastudios.cameraview.controls.Hdr::class.java, "HDR")

    class Grid : ControlOption<com.otaliastudios.cameraview.controls.Grid>(com.otaliastudios.cameraview.controls.Grid::class.java, "Grid Lines")

    class Preview : ControlOption<com.otaliastudios.cameraview.controls.Preview>(com.otaliastudios.cameraview.controls.Preview::class.java, "Preview Surface")

    class PictureFormat : ControlOption<com.otaliastudios.cameraview.controls.PictureFormat>(com.otaliastudios.cameraview.controls.PictureFormat::class.java, "Picture Format")

    class VideoCodec : ControlOption<com.otaliastudios.cameraview.controls.VideoCodec>(com.otaliastudios.cameraview.controls.VideoCodec::class.java, "Video Codec")

    class Pinch : GestureOption(Gesture.PINCH, "Pinch")

    class HorizontalScroll : GestureOption(Gesture.SCROLL_HORIZONTAL, "Horizontal Scroll")

    class VerticalScroll : GestureOption(Gesture.SCROLL_VERTICAL, "Vertical Scroll")

    class Tap : GestureOption(Gesture.TAP, "Tap")

    class LongTap : GestureOption(Gesture.LONG_TAP, "Long Tap")

    /** Colour of the grid lines, as (colour, name) pairs. */
    class GridColor : Option<Pair<Int, String>>("Grid Color") {
        /**
         * All colours share alpha 160, so the grid lines are partly see-through.
         */
        private val all = listOf(
            Pair(Color.argb(160, 255, 255, 255), "white"),
            Pair(Color.argb(160, 0, 0, 0), "black"),
            Pair(Color.argb(160, 255, 0, 0), "red"),
            Pair(Color.argb(160, 0, 255, 0), "green"),
            Pair(Color.argb(160, 0, 0, 255), "blue")
        )

        /**
         * A colour that is not in the list is reported as the first entry, white.
         */
        override fun get(view: CameraView): Pair<Int, String> = all.firstOrNull { it.first == view.gridColor } ?: all[0]

        override fun getAll(view: CameraView, options: CameraOptions): Collection<Pair<Int, String>> = all

        override fun set(view: CameraView, value: Pair<Int, String>) {
            view.gridColor = value.first
        }

        override fun toString(value: Pair<Int, String>): String = value.second
    }

    class UseDeviceOrientation : Option<Boolean>("Use Device Orientation") {
        override fun get(view: CameraView): Boolean = view.useDeviceOrientation

        override fun getAll(view: CameraView, options: CameraOptions): Collection<Boolean> = listOf(true, false)

        override fun set(view: CameraView, value: Boolean) {
            view.useDeviceOrientation = value
        }
    }

    /** How many frames per second the panorama video is cut into. */
    class FrameCount : Option<Int>("Panorama Frames Per Second") {
        /**
         * Reads the activity's private preferences under "FrameRatePanorama". When the view's
         * context is not an Activity, or nothing is stored, the value is 2.
         */
        override fun get(view: CameraView): Int =
            (view.context as? android.app.Activity)?.getPreferences(android.content.Context.MODE_PRIVATE)?.getInt("FrameRatePanorama", 2) ?: 2

        override fun getAll(view: CameraView, options: CameraOptions): Collection<Int> = listOf(1, 2, 3, 4, 5)

        override fun set(view: CameraView, value: Int) {}
    }

    /** Stitching mode of panoramas: SCANS (flat shelves) or PANORAMA. */
    class OpenCVMode : Option<String>("Stitching Mode") {
        /**
         * Reads the app's default shared preferences; a missing key or a null value gives "SCANS".
         */
        override fun get(view: CameraView): String =
            PreferenceManager.getDefaultSharedPreferences(view.context).getString("OpenVCMODE", "SCANS") ?: "SCANS"

        override fun getAll(view: CameraView, options: CameraOptions): Collection<String> = listOf("SCANS", "PANORAMA")

        override fun set(view: CameraView, value: String) {}
    }
}
