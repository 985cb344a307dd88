/*
 * Builds one settings row from a title and a dropdown, and keeps the dropdown in step with an open
 * camera. setOption must be called first: it stores the Option and the Callback, and until it runs
 * both onCameraOpened and onItemSelected return at once. onCameraOpened fills `values` from the
 * Option's getAll for this camera and marks the camera's current value. onItemSelected passes each
 * new pick to the callback and records it as `selected` only when the callback returns true.
 */
package renbevio.app.com.renbevio.main.camera.view

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraView

/**
 * One row of the camera settings panel: the option's name and a list of its values. Once the
 * camera is open the list holds what this camera supports; a choice goes to the callback, and the
 * old value comes back when the callback refuses it.
 */
class OptionView<T : Any>(context: Context) : LinearLayout(context), AdapterView.OnItemSelectedListener {

    interface Callback {
        fun <T : Any> onValueChanged(option: Option<T>, value: T, name: String): Boolean
    }

    private val title = TextView(context)
    private val spinner = Spinner(context)
    private val divider = View(context)
    private var option: Option<T>? = null
    private var callback: Callback? = null
    private var camera: CameraView? = null
    private var values: List<T> = emptyList()
    /**
     * Index in values of the value the camera holds, or -1 when option.get returned something not
     * in the list; it is the only position onItemSelected moves the spinner back to.
     */
    private var selected = -1

    init {
        orientation = VERTICAL
        val row = LinearLayout(context)
        row.orientation = HORIZONTAL
        row.addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        row.addView(spinner, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        divider.setBackgroundColor(0x1F000000)
        // The divider is one density-independent pixel tall, truncated to whole pixels;
        // coerceAtLeast keeps it visible on screens whose density is below 1, where 0.75 would
        // otherwise truncate to 0.
        addView(divider, LayoutParams(LayoutParams.MATCH_PARENT, (resources.displayMetrics.density).toInt().coerceAtLeast(1)))
    }

    fun setHasDivider(hasDivider: Boolean) {
        divider.visibility = if (hasDivider) View.VISIBLE else View.GONE
    }

    fun setOption(option: Option<T>, callback: Callback) {
        this.option = option
        this.callback = callback
        title.text = option.name
    }

    fun onCameraOpened(view: CameraView, options: CameraOptions) {
        val option = option ?: return
        camera = view
        values = option.getAll(view, options).toList()
        // The listener is detached while the adapter and selection change, so filling the list
        // never reaches the callback as if the user had picked something; it is attached again
        // once the selection is set.
        spinner.onItemSelectedListener = null
        spinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, values.map { option.toString(it) })
        // indexOf relies on equals; if the current value is missing from the list, selected stays
        // -1 and the spinner shows its first item.
        selected = values.indexOf(option.get(view))
        if (selected >= 0) spinner.setSelection(selected, false)
        spinner.onItemSelectedListener = this
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val option = option ?: return
        // Picking the recorded item again does nothing, and neither does the spinner echoing a
        // setSelection(selected), so the callback fires only for a real change.
        if (position == selected) return
        val value = values[position]
        if (callback?.onValueChanged(option, value, option.name) == true) {
            selected = position
        } else if (selected >= 0) {
            // On refusal the spinner moves back to the recorded item; with selected at -1 there is
            // nothing to move back to, so the refused item stays shown.
            spinner.setSelection(selected, false)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
