/*
 * Adapter that shows device names as plain text rows and reports each tap through the onSelect
 * callback as a list position. The caller must map that index back to its own device list.
 */
package renbevio.app.com.renbevio.main.clean.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.databinding.ItemDeviceBinding

class DevicesSelectAdapter(private val devices: List<String>, val onSelect: (position: Int) -> Unit) : RecyclerView.Adapter<DevicesSelectAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemDeviceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = devices[position]
        holder.binding.tvName.text = item
        // The position passed on is the one captured when the row was bound.
        holder.binding.tvName.setOnClickListener { onSelect.invoke(position) }
    }

    override fun getItemCount() = devices.size


}
