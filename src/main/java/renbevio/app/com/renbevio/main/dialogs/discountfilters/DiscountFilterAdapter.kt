/*
 * Binds a list of DiscountFilterView items to check boxes built in code. The adapter keeps its own
 * list, but the items in it are shared with the caller. A tap writes the new checked state into
 * the item before calling onClick.
 */
package renbevio.app.com.renbevio.main.dialogs.discountfilters

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows of discount filter types, each a check box with the type name and how many discount
 * programs it has; a tap passes the row to onClick.
 */
class DiscountFilterAdapter(private val onClick: (DiscountFilterView) -> Unit) :
    RecyclerView.Adapter<DiscountFilterAdapter.ViewHolder>() {

    private val items = mutableListOf<DiscountFilterView>()

    class ViewHolder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val checkBox = CheckBox(parent.context)
        checkBox.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(checkBox)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Clears any checked-change listener left on the recycled box, so setting isChecked below
        // triggers none.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.text = "${item.name} (${item.availableDiscountProgramAmount})"
        holder.checkBox.isChecked = item.isSelected
        // The click arrives after the box has toggled, so isChecked already holds the new state.
        // The listener is replaced on every bind, so a recycled box always acts on its current
        // item.
        holder.checkBox.setOnClickListener {
            item.isSelected = holder.checkBox.isChecked
            onClick(item)
        }
    }

    override fun getItemCount() = items.size

    /**
     * Replaces all rows and rebinds every one.
     */
    fun updateData(data: List<DiscountFilterView>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }
}
