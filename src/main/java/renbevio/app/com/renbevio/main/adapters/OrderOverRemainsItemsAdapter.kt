/*
 * Flattens remain items into one row list, either grouped under bold warehouse headers or as plain
 * product names, and renders each row as a single TextView. The list is built once in init from a
 * settings check and is never rebuilt, so a later change to that setting or to orderItems has no
 * effect on an existing adapter. onBindViewHolder picks the bold or plain binding by the row's
 * runtime type.
 */
package renbevio.app.com.renbevio.main.adapters

import android.graphics.Typeface
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.clean.data.local.dto.RemainItemsDto
import renbevio.app.com.renbevio.main.services.LocalSettings

class OrderOverRemainsItemsAdapter(private val orderItems: List<RemainItemsDto>) :
    RecyclerView.Adapter<OrderOverRemainsItemsAdapter.RemainVH>() {

    private val list = mutableListOf<Name>()

    init {
        // With multiple warehouses enabled, rows come out as a header followed by its products,
        // e.g. A, -x, -y, B, -z.
        if (LocalSettings.isEnableMultiWarehousesInOrder()) {
            val map = mutableMapOf<String, MutableList<RemainItemsDto>>()
            orderItems.forEach {
                val key = it.warehouseName
                // Groups items by warehouseName; mutableMapOf keeps insertion order, so warehouses
                // appear in the order they are first met in orderItems.
                if (!map.containsKey(key)) {
                    map[key] = mutableListOf()
                }
                map[key]?.add(it)
            }

            map.forEach { entry ->
                list.add(Warehouse(entry.key))

                // Products within a warehouse come out in hash order rather than input order, and
                // equal items collapse only as far as RemainItemsDto equality allows; two
                // different items with the same productName still give two rows.
                val set = entry.value.toHashSet()
                set.forEach {
                    list.add(Product(it.productName))
                }
            }

        } else {
            // Without warehouse grouping there are no headers, only product rows.
            val set = orderItems.toHashSet()
            set.forEach {
                list.add(Product(it.productName))
            }
        }
    }

    /**
     * Common type for header and product rows so one list can hold both and getItemCount counts
     * them together.
     */
    private interface Name {
        fun getValue(): String
    }

    private class Warehouse(val warehouseName: String) : Name {
        override fun getValue(): String {
            return warehouseName
        }
    }

    private class Product(val productName: String) : Name {
        override fun getValue(): String {
            return productName
        }
    }

    /**
     * One view class serves both row kinds; the bind methods set text and weight, so any reused
     * holder can switch kinds.
     */
    class RemainVH(val textView: TextView) : RecyclerView.ViewHolder(textView) {
        init {
            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                textView.context.resources.getDimension(R.dimen.text_size_normal)
            )
        }

        fun bindProductName(value: String) {
            textView.text = "- $value"
            textView.setTypeface(null, Typeface.NORMAL)
        }

        fun bindWarehouseName(value: String) {
            textView.text = value
            textView.setTypeface(null, Typeface.BOLD)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RemainVH {
        return RemainVH(TextView(parent.context))
    }

    /**
     * Any row that is not a Product is treated as a warehouse header.
     */
    override fun onBindViewHolder(holder: RemainVH, position: Int) {
        if (list[position] is Product) {
            holder.bindProductName(list[position].getValue())
        } else {
            holder.bindWarehouseName(list[position].getValue())
        }
    }
}
