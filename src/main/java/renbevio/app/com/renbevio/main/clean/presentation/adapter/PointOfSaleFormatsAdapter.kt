/*
 * Feeds a spinner or autocomplete field with point-of-sale formats, each shown by its name. The
 * adapter's rows start as a copy of the source list. The filter rebuilds them in two steps:
 * performFiltering scans the untouched source list into the shared suggestions buffer, then
 * publishResults swaps the rows for that buffer and redraws. Because every pass starts from the
 * source rather than the current rows, deleting typed characters brings filtered-out items back.
 * Collapsed rows come from getView and expanded rows from getDropDownView.
 */
package renbevio.app.com.renbevio.main.clean.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointOfSaleFormatEntity

import java.util.Locale

class PointOfSaleFormatsAdapter(
    private val context: Context,
    resource: Int,
    itemsSrc: MutableList<PointOfSaleFormatEntity>
) : ArrayAdapter<PointOfSaleFormatEntity?>(context, resource, ArrayList<PointOfSaleFormatEntity?>(itemsSrc)) {
    /**
     * Scratch buffer reused by every filter pass; it is cleared at the start of each pass, so it
     * only ever holds the matches for the latest constraint.
     */
    private val suggestions: MutableList<PointOfSaleFormatEntity> = ArrayList(itemsSrc)
    @JvmField
    val filter: Filter = object : Filter() {
        // Supplies the text placed in the input box when a suggestion is picked, which is the
        // entity's name.
        override fun convertResultToString(resultValue: Any?): CharSequence {
            val card = resultValue as PointOfSaleFormatEntity
            return card.name
        }

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            suggestions.clear()
            if (constraint != null) {
                for (itemSrc in itemsSrc) {
                    // Case-insensitive substring match: typing "MARK" keeps "Minimarket" but drops
                    // "Kiosk", and an empty constraint keeps every item.
                    if (itemSrc.name.lowercase(Locale.ROOT)
                            .contains(
                                constraint.toString().lowercase(
                                    Locale.ROOT
                                ), ignoreCase = true
                            ) || constraint.isEmpty()
                    ) {
                        suggestions.add(itemSrc)
                    }
                }
                filterResults.values = suggestions
                filterResults.count = suggestions.size
            } else {
                suggestions.addAll(itemsSrc)
                filterResults.values = suggestions
                filterResults.count = suggestions.size
            }
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // If the results carry anything other than a list, the current rows are left as they
            // are.
            val filteredList: List<PointOfSaleFormatEntity> =
                results?.values as? List<PointOfSaleFormatEntity> ?: return
            // The items are copied into the adapter's own list, so clearing suggestions on the
            // next pass does not empty the visible rows.
            clear()
            addAll(filteredList)
            notifyDataSetChanged()
        }

    }

    override fun getFilter(): Filter {
        return filter
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            // The layout is fixed here, so the constructor's resource is not used for collapsed
            // rows; this layout must contain a TextView with id android.R.id.text1.
            convertView = LayoutInflater.from(context).inflate(
                R.layout.simple_spinner_item_grav_left,
                parent,
                false
            )
        }
        (convertView?.findViewById<View>(android.R.id.text1) as TextView).text =
            (getItem(position) as PointOfSaleFormatEntity).name
        return convertView
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // The superclass builds the row from the constructor's resource, whose root has to be a
        // TextView for the cast below to succeed.
        val dropDownView: View = super.getDropDownView(position, convertView, parent)
        val formTextView = dropDownView as TextView
        // Allows long names to wrap onto several lines instead of being cut off.
        formTextView.isSingleLine = false
        formTextView.text = (getItem(position) as PointOfSaleFormatEntity).name
        return dropDownView
    }
}
