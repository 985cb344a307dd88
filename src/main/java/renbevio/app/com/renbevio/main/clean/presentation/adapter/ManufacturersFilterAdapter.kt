/*
 * Lists manufacturers as checkable rows for a filter. Each tap flips both the row's check mark and
 * the isChecked flag of its entry. It then recomputes whether every entry is checked and pushes
 * that into the shared select-all box passed in by the caller.
 */
package renbevio.app.com.renbevio.main.clean.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView

import androidx.recyclerview.widget.RecyclerView

import renbevio.app.com.renbevio.databinding.ItemSelectManufacturerBinding
import renbevio.app.com.renbevio.main.clean.domain.entity.VisitManufacturersDomain

class ManufacturersFilterAdapter(
    private val manufacturers: List<VisitManufacturersDomain>,
    private val cbSelectAll: CheckedTextView
) : RecyclerView.Adapter<ManufacturersFilterAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ItemSelectManufacturerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val domain = manufacturers[position]
        holder.ctvItem.text = domain.manufacturerName
        holder.ctvItem.isChecked = domain.isChecked
        holder.ctvItem.setOnClickListener {
            // The new flag is worked out from the view's state before the view is flipped, so the
            // entry and the check mark end up equal.
            domain.isChecked = !holder.ctvItem.isChecked
            holder.ctvItem.isChecked = !holder.ctvItem.isChecked
            cbSelectAll.isChecked = isAllSelected()
        }
    }

    override fun getItemCount() = manufacturers.size

    inner class ViewHolder(binding: ItemSelectManufacturerBinding) : RecyclerView.ViewHolder(binding.root) {
        val ctvItem = binding.ctvItem
    }

    /**
     * True for an empty list, so with no manufacturers the select-all box is shown as checked
     * after any update.
     */
    fun isAllSelected() = manufacturers.all { it.isChecked }
}
