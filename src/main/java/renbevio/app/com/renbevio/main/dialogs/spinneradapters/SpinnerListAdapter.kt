/*
 * Adapts a list of strings for a spinner, with getItem and getCount reading dataList directly
 * rather than the base adapter's own item storage. Drop-down rows use the multiline spinner layout
 * passed to the base adapter.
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

class SpinnerListAdapter(
    context: Context,
    val dataList: List<String>
) : ArrayAdapter<String>(context, R.layout.spinner_item_multiline) {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * A position outside dataList throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): String {
        return dataList[position]
    }

    override fun getCount(): Int {
        return dataList.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = (inflater.inflate(android.R.layout.simple_expandable_list_item_1, null) as TextView).apply {
            setTextColor(ContextCompat.getColor(this@SpinnerListAdapter.context, R.color.black_de))
            setPadding(0, paddingTop, paddingRight, paddingBottom)
        }
        // The base adapter fills the prepared view with getItem(position), so the closed spinner
        // shows dataList[position] in black without left padding. A new view is inflated on every
        // call.
        return super.getView(position, view, parent)
    }
}
