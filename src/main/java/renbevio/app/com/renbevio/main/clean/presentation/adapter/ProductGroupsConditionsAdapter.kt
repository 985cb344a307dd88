/*
 * Lists product group conditions as rows, each with a name beside a color swatch. The adapter owns
 * a mutable list given at construction, and setItems refills that same list in place before
 * redrawing all rows.
 */
package renbevio.app.com.renbevio.main.clean.presentation.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import renbevio.app.com.renbevio.databinding.ItemOrderSortConditionBinding
import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductGroupsConditionShortDto

class ProductGroupsConditionsAdapter(
    private val conditions: MutableList<ProductGroupsConditionShortDto>,
) : RecyclerView.Adapter<ProductGroupsConditionsAdapter.ViewHolder>() {
    class ViewHolder(val binding : ItemOrderSortConditionBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductGroupsConditionsAdapter.ViewHolder {
        val binding = ItemOrderSortConditionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val sortCondition = conditions[position]
        with(holder.binding) {
            tvName.text = sortCondition.name
            // Color.parseColor expects a string such as "#FF0000" or a known color name; any other
            // value throws IllegalArgumentException during binding.
            tvColor.setBackgroundColor(Color.parseColor(sortCondition.color))
        }
    }

    override fun getItemCount(): Int {
        return conditions.size
    }

    fun setItems(items: List<ProductGroupsConditionShortDto>) {
        // Clears and refills the list object given to the constructor, so whoever passed it in
        // sees the new contents too.
        with(conditions) {
            clear()
            addAll(items)
        }
        notifyDataSetChanged()
    }
}
