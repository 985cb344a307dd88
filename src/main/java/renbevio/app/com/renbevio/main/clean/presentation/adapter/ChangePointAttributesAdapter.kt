/*
 * RecyclerView adapter that shows editable point attributes, one row per entry, with the label
 * taken from localizedName and the current value placed in an edit field. It keeps the list passed
 * to its constructor rather than a copy, so setItems replaces the contents of that caller-owned
 * list in place and then redraws every row.
 */
package renbevio.app.com.renbevio.main.clean.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ItemEditedPointAttributeBinding
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.clean.domain.entity.PointAttributesDomain

class ChangePointAttributesAdapter(val attributes: MutableList<PointAttributesDomain>) : RecyclerView.Adapter<ChangePointAttributesAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemEditedPointAttributeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemEditedPointAttributeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = attributes[position]
        val binding = holder.binding
        binding.labelAttribute.text = item.localizedName
        binding.etAttribute.setText(item.value)
        // Marks only mandatory attributes, those with IsObligatory equal to 1, whose value is null
        // or empty. The error text is read through the application object rather than through the
        // row's view.
        if (item.value.isNullOrEmpty() && item.IsObligatory == 1) {
            binding.etAttribute.error = App.getApp().getString(R.string.feedback_req_field)
        }
    }

    override fun getItemCount() = attributes.size

    fun setItems(items: List<PointAttributesDomain>) {
        attributes.clear()
        attributes.addAll(items)
        notifyDataSetChanged()
    }


}
