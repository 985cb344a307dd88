/*
 * Shows point attributes as rows labelled with their localized name, and passes the attribute of a
 * tapped row to the onItemClick callback given at construction. The list stays empty until
 * updateDate supplies one, and each update redraws every row.
 */
package renbevio.app.com.renbevio.main.clean.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import renbevio.app.com.renbevio.databinding.ItemPointPhotoAttributeBinding
import renbevio.app.com.renbevio.main.clean.domain.entity.PointAttributesDomain

class PointPhotoAttributesAdapter(
    private val onItemClick: (PointAttributesDomain) -> Unit,
) : RecyclerView.Adapter<PointPhotoAttributesAdapter.ViewHolder>() {

    /**
     * Empty until the first updateDate call, so getItemCount returns zero before then.
     */
    private var data: List<PointAttributesDomain> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemPointPhotoAttributeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position], onItemClick)
    }

    /**
     * Replaces the whole list and rebinds all rows, so no per-item change animations are produced.
     */
    fun updateDate(data: List<PointAttributesDomain>) {
        this.data = data
        notifyDataSetChanged()
    }

    class ViewHolder(
        val binding: ItemPointPhotoAttributeBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(attribute: PointAttributesDomain, onItemClick: (PointAttributesDomain) -> Unit) {
            with(binding) {
                attributeName.text = attribute.localizedName
                // The listener is set again on every bind, so a recycled holder reports the
                // attribute it now shows, not the one it first showed.
                binding.pointPhotoAttributeItem.setOnClickListener {
                    onItemClick(attribute)
                }
            }
        }
    }
}
