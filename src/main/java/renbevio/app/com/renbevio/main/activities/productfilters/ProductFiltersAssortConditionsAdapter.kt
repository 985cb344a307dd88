/*
 * Shows a flat list of condition checkboxes and serves as the nested list inside each
 * ProductFiltersAssortAdapter row. It reuses the parent rows' item layout through
 * ProductFilterItemBinding but hides the arrow. The constructor's list is the one setItems clears
 * and refills. Checkbox changes are written into the condition objects themselves.
 */
package renbevio.app.com.renbevio.main.activities.productfilters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.databinding.ProductFilterItemBinding
import renbevio.app.com.renbevio.main.activities.productfilters.fragments.AssortListsFilterFragment

class ProductFiltersAssortConditionsAdapter(
    private val conditions: MutableList<AssortListsFilterFragment.FilterAssortCondition>
) : RecyclerView.Adapter<ProductFiltersAssortConditionsAdapter.ViewHolder>() {

    class ViewHolder(val binding: ProductFilterItemBinding)
        : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ProductFilterItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        conditions[position].let { condition ->
            holder.binding.apply {
                checkbox.text = condition.name
                checkbox.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1.0f
                )
                // The listener is cleared first so that restoring the state on a recycled checkbox
                // does not write into the previously bound condition.
                checkbox.setOnCheckedChangeListener(null)
                checkbox.isChecked = condition.isChecked
                checkbox.setOnCheckedChangeListener { _, isChecked ->
                    condition.isChecked = isChecked
                }
                // Conditions have no further level, so the layout's arrow is always hidden.
                arrow.visibility = View.GONE
            }
        }
    }

    override fun getItemCount() = conditions.size

    /**
     * The adapter keeps its own copy of the references, so later edits to the caller's list are
     * not shown until setItems is called again.
     */
    fun setItems(items: List<AssortListsFilterFragment.FilterAssortCondition>) {
        conditions.run {
            clear()
            addAll(items)
            notifyDataSetChanged()
        }
    }
}
