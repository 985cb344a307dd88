/*
 * Shows a list of strings in a RecyclerView as plain-text rows, one per item, each prefixed with a
 * dash and drawn at the normal text size.
 */
package renbevio.app.com.renbevio.main.adapters

import android.graphics.Typeface
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.R

class ExpiredDiscountOrPromoItemsAdapter(private val items: List<String>) :
    RecyclerView.Adapter<ExpiredDiscountOrPromoItemsAdapter.ItemsViewHolder>() {

    class ItemsViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView) {
        /**
         * getDimension returns pixels already scaled for the screen, so the size is set in px to
         * keep it from being scaled a second time.
         */
        init {
            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                textView.context.resources.getDimension(R.dimen.text_size_normal)
            )
        }

        /**
         * Typeface is reset to normal on every bind because holders are reused between rows.
         */
        fun bindItemName(value: String) {
            textView.text = "- $value"
            textView.setTypeface(null, Typeface.NORMAL)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemsViewHolder {
        return ItemsViewHolder(TextView(parent.context))
    }

    override fun onBindViewHolder(holder: ItemsViewHolder, position: Int) {
        holder.bindItemName(items[position])
    }
}
