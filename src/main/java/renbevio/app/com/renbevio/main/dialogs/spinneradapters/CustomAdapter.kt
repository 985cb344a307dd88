/*
 * Adapts a list for a spinner and shows each element through its toString, in both the closed view
 * and the drop-down. The closed view is built on a freshly inflated black text row with its left
 * padding removed. The drop-down uses the multiline spinner row layout passed to the base adapter.
 */
package renbevio.app.com.renbevio.main.dialogs.spinneradapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import renbevio.app.com.renbevio.R

class CustomAdapter<T : List<*>>(
    context: Context,
    val data: T
) : ArrayAdapter<T>(context, R.layout.spinner_item_multiline) {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItem(position: Int): T? {
        return data
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new view is inflated on every call and convertView is ignored. The base adapter then
        // reuses this view, and the text it sets there is replaced below with data[position].
        val view = (inflater.inflate(android.R.layout.simple_list_item_1, null) as TextView).apply {
            setTextColor(ContextCompat.getColor(this@CustomAdapter.context, R.color.black_de))
            setPadding(0, paddingTop, paddingRight, paddingBottom)
        }
        return (super.getView(position, view, parent) as TextView).apply {
            text = data[position].toString()
        }
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return (super.getDropDownView(position, convertView, parent) as TextView).apply {
            text = data[position].toString()
        }
    }
}
